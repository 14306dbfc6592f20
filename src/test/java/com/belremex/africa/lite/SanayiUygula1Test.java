/*
 * Robolectric tests for the heavy industry hub, Activity_sanayi_uygula1. Each test starts a new
 * game, writes up to five production slots as '#'-separated strings under sanayi_stok1 to
 * sanayi_stok5, builds the screen and checks its text, its inventory dialog and the screens it
 * starts. In the seeded records the first field marks the slot state (0, TAMAM or DEVAM) and field
 * 4 holds the unit count. The slots must be written before the activity is built, because the
 * assertions run straight after setup without reopening the screen.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SanayiUygula1Test {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every test file here opens this same preferences file, so the keys written and read are the
     * game's own saved state.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game, then the heavy industry screen started directly (the free edition's hub shows the premium prompt). */
    private Activity_sanayi_uygula1 start(String... stock) {
        NewGame.start();
        // Slots are written only for the arguments given, in order, so stock[0] lands in
        // sanayi_stok1; slots with no argument keep whatever the new game stored.
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < stock.length; i++) {
            edit.putString("sanayi_stok" + (i + 1), stock[i]);
        }
        // apply() updates the in-memory preferences at once, so the activity built on the next
        // line already reads the new slots.
        edit.apply();
        Activity_sanayi_uygula1 screen = Robolectric.buildActivity(Activity_sanayi_uygula1.class).setup().get();
        // Lets a second of scheduled work run, so the screen's text is settled before any test
        // reads it.
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(Dialog dialog, int id) {
        // The cast throws if the id is missing from the dialog or is not a TextView, which fails
        // the test loudly rather than comparing against null.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void productButtonsOpenTheOrderScreenWithTheirTypeAndIndex() {
        Activity_sanayi_uygula1 screen = start();
        assertEquals("Ready...", ((TextView) screen.findViewById(R.id.xml_sanayi_pah_text_detay)).getText().toString());
        String[][] buttons = {{"xml_sanayi_pah_uret_tank", "TANK", "0"}, {"xml_sanayi_pah_uret_ucak", "UCAK", "1"},
                {"xml_sanayi_pah_uret_gemi", "GEMI", "2"}, {"xml_sanayi_pah_uret_iha", "IHA", "3"}, {"xml_sanayi_pah_uret_mermi", "MERMI", "4"}};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // started by its own tap. The extras are strings, with sanNO running from "0" for tanks to
        // "4" for ammunition.
        for (String[] button : buttons) {
            Phone.tap(screen, button[0]);
            Intent order = shadowOf(screen).getNextStartedActivity();
            assertEquals(Activity_sanayi_uygula2.class.getName(), order.getComponent().getClassName());
            assertEquals(button[1], order.getStringExtra("sanDETAY"));
            assertEquals(button[2], order.getStringExtra("sanNO"));
        }
    }

    @Test
    public void inventoryListsTheFiveSlots() {
        // Slot 3 is TAMAM but has 0 in field 4, and the dialog lists it as "Empty slot", so the
        // count decides emptiness rather than the state word. Slot 2 has a count of 4 and is
        // listed by its name as "Light tank (4 units)".
        Activity_sanayi_uygula1 screen = start("0#0#0#0#0#0#0#0#0#0", "TAMAM#0#1#0#4#31#19#Light tank#degiskenler#bos",
                "TAMAM#0#1#2#0#8#6#Frigate#degiskenler#bos");
        Phone.tap(screen, "xml_sanayi_pah_btn_envanter");

        Dialog dialog = Phone.openDialog();
        assertTrue(text(dialog, R.id.xml_custom_99_text1).startsWith("INVENTORY"));
        assertEquals("1) Empty slot\n2) Light tank (4 units)\n3) Empty slot\n4) Empty slot\n5) Empty slot",
                text(dialog, R.id.xml_custom_99_text2));
        Phone.tap(screen, "xml_custom_99_btn_kapat");
        // The close button dismisses the dialog rather than only hiding its content.
        assertNull(Phone.openDialog());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_sanayi_uygula1 screen = start();
        Phone.tap(screen, "xml_sanayi_pah_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRunningOrderHidesTheProductLinesButNotTheInventory() {
        // A DEVAM record reads as the running order: field 1 is the days left (12), field 2 the
        // cost paid (26,000,000), field 4 the amount (4) and field 7 the product name.
        Activity_sanayi_uygula1 screen = start("0#0#0#0#0#0#0#0#0#0", "0#0#0#0#0#0#0#0#0#0",
                "DEVAM#12#26000000#0#4#31#19#Light tank#degiskenler#bos");

        assertEquals("In production... (12 days)\n\u272F Light tank \u272F\nAmount: 4",
                ((TextView) screen.findViewById(R.id.xml_sanayi_pah_text_detay)).getText().toString());
        // While an order runs, all five product buttons and the selector are hidden, so no second
        // order can be started from this screen.
        for (int id : new int[]{R.id.xml_sanayi_pah_uret_tank, R.id.xml_sanayi_pah_uret_ucak, R.id.xml_sanayi_pah_uret_gemi,
                R.id.xml_sanayi_pah_uret_iha, R.id.xml_sanayi_pah_uret_mermi, R.id.xml_sanayi_pah_sec}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        Phone.tap(screen, "xml_sanayi_pah_btn_envanter");
        assertNotNull(Phone.openDialog());
        // The inventory stays reachable and reports slot 3 by its running state instead of a unit
        // count.
        assertTrue(text(Phone.openDialog(), R.id.xml_custom_99_text2).contains("3) In production..."));
    }
}
