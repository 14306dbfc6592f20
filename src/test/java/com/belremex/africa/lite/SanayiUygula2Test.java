/*
 * Robolectric tests for the order screen Activity_sanayi_uygula2, reached the way a player reaches
 * it. Each test taps a product button on the hub and builds the order screen from the intent the
 * hub started, so the product extras come from the hub itself. A seek bar sets the quantity,
 * spinners choose parts, and the slot button opens a five-slot dialog. Confirming checks the
 * quantity, the slot and the balance in that order, then pays, writes a DEVAM record into the
 * chosen slot and returns to the hub. The balance is kept as a string of digits under
 * oyuncu_toplam_para.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SanayiUygula2Test {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game with the given balance, the heavy industry hub started directly, then its product button as a person taps it. */
    private Activity_sanayi_uygula2 order(String money, String productButton) {
        NewGame.start();
        // The balance is set before the hub is built, so the order screen later reads this amount.
        prefs.edit().putString("oyuncu_toplam_para", money).apply();
        Activity_sanayi_uygula1 hub = Robolectric.buildActivity(Activity_sanayi_uygula1.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        Phone.tap(hub, productButton);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Building from the hub's own intent keeps sanDETAY and sanNO exactly as the hub sends
        // them.
        Activity_sanayi_uygula2 screen = Robolectric.buildActivity(Activity_sanayi_uygula2.class, intent).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * setProgress goes through the SeekBar's change listener, so the result text is recomputed;
     * the idle after it lets any posted update land before the result is read.
     */
    private static void quantity(Activity_sanayi_uygula2 screen, int units) {
        ((SeekBar) screen.findViewById(R.id.xml_sanayi_two_seek)).setProgress(units);
        Phone.idle(Duration.ofSeconds(1));
    }

    private static String result(Activity_sanayi_uygula2 screen) {
        return ((TextView) screen.findViewById(R.id.xml_sanayi_two_sonuc)).getText().toString();
    }

    @Test
    public void partsAndQuantityShowTheCostAndTimeAsTheyChange() {
        Activity_sanayi_uygula2 screen = order("100000000", "xml_sanayi_pah_uret_tank");
        assertEquals("Tank type", ((TextView) screen.findViewById(R.id.xml_sanayi_two_de1)).getText().toString());
        // A tank order shows a fifth part section; drone orders hide sections 4 and 5, as the last
        // test checks.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_sanayi_two_out5).getVisibility());

        // Four tanks with the default parts cost 26,000,000, which is 6,500,000 a tank, and take
        // 12 days, which is 3 days a tank.
        quantity(screen, 4);
        // The currency symbol is read from the saved game rather than written into the test, so
        // the check holds for whatever symbol the new game stores.
        String symbol = prefs.getString("oyuncu_sembol", null);
        assertEquals("➞ Power rating: 124\n➞ Risk rating: 76\nQuantity: 4\nTotal cost: 26,000,000 " + symbol + "\nProduction time: 12 days",
                result(screen));
        Phone.tap(screen, "xml_sanayi_two_spin1@2");
        // For the same four tanks, this part choice raises the total to 35,200,000, which is
        // 8,800,000 a tank.
        assertTrue(result(screen), result(screen).contains("Total cost: 35,200,000 "));
    }

    @Test
    public void theSlotDialogNamesEachSlotAndPicksOne() {
        Activity_sanayi_uygula2 screen = order("100000000", "xml_sanayi_pah_uret_tank");
        // Slot 2 is written after the order screen is already open, yet the dialog shows it, so
        // the dialog reads the slots when it opens rather than when the screen starts.
        prefs.edit().putString("sanayi_stok2", "TAMAM#0#1#0#4#31#19#Light tank#degiskenler#bos").apply();
        Phone.tap(screen, "xml_sanayi_two_btn_slot");
        assertEquals("Light tank (4 units)", ((Button) Phone.find(screen, "xml_custom_44_slot_btn2")).getText().toString());
        assertEquals("Empty slot", ((Button) Phone.find(screen, "xml_custom_44_slot_btn3")).getText().toString());

        Phone.tap(screen, "xml_custom_44_slot_btn3");
        assertNull(Phone.openDialog());
        // Picking a slot closes the dialog and writes the slot number, here "3", onto the slot
        // button.
        assertEquals("3", ((Button) screen.findViewById(R.id.xml_sanayi_two_btn_slot)).getText().toString());
    }

    @Test
    public void confirmingPaysSavesTheOrderAndReturnsToTheHub() {
        Activity_sanayi_uygula2 screen = order("100000000", "xml_sanayi_pah_uret_tank");
        quantity(screen, 4);
        Phone.tap(screen, "xml_sanayi_two_btn_slot");
        Phone.tap(screen, "xml_custom_44_slot_btn2");
        Phone.tap(screen, "xml_sanayi_two_btn_onay");

        // 100,000,000 less 26,000,000 for four tanks leaves 74,000,000.
        assertEquals("74000000", prefs.getString("oyuncu_toplam_para", null));
        // This is the same record the hub test seeds for a running order: DEVAM, 12 days, the
        // 26,000,000 cost, the amount 4 and the product name.
        assertEquals("DEVAM#12#26000000#0#4#31#19#Light tank#degiskenler#bos", prefs.getString("sanayi_stok2", null));
        Intent hub = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_sanayi_uygula1.class.getName(), hub.getComponent().getClassName());
        // The hub is built from the intent the order screen started, and it already shows the new
        // order.
        Activity_sanayi_uygula1 back = Robolectric.buildActivity(Activity_sanayi_uygula1.class, hub).setup().get();
        assertTrue(((TextView) back.findViewById(R.id.xml_sanayi_pah_text_detay)).getText().toString().startsWith("In production... (12 days)"));
    }

    @Test
    public void backReturnsToTheHub() {
        // The plane product is used here; back leads to the hub whichever product was ordered.
        Activity_sanayi_uygula2 screen = order("100000000", "xml_sanayi_pah_uret_ucak");
        Phone.tap(screen, "xml_sanayi_two_btn_geri");
        assertEquals(Activity_sanayi_uygula1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderNeedsAQuantityASlotAndMoneyLeftOver() {
        // The balance equals the cost of four tanks exactly, so the third check can only fail on
        // money.
        Activity_sanayi_uygula2 screen = order("26000000", "xml_sanayi_pah_uret_tank");
        Phone.tap(screen, "xml_sanayi_two_btn_onay");
        // With no quantity chosen, the quantity check comes first and fires before the slot check.
        assertEquals(app.getString(R.string.san_hata_msg1), Phone.latestToast());

        quantity(screen, 4);
        Phone.tap(screen, "xml_sanayi_two_btn_onay");
        assertEquals(app.getString(R.string.san_hata_msg2), Phone.latestToast());

        Phone.tap(screen, "xml_sanayi_two_btn_slot");
        Phone.tap(screen, "xml_custom_44_slot_btn1");
        Phone.tap(screen, "xml_sanayi_two_btn_onay");
        // Paying 26,000,000 from 26,000,000 would leave nothing, and the order is refused, so the
        // balance must be strictly greater than the cost.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.latestToast());
        assertEquals("26000000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0#0#0#0#0#0#0#0#0#0", prefs.getString("sanayi_stok1", null));
        // A refused order changes neither the balance nor slot 1 and starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void threePartProductsHideTwoSectionsAndDronesTakeTwoDaysAUnit() {
        Activity_sanayi_uygula2 screen = order("100000000", "xml_sanayi_pah_uret_iha");
        // A drone order has only three part sections, so sections 4 and 5 are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.xml_sanayi_two_out4).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_sanayi_two_out5).getVisibility());
        quantity(screen, 5);
        // 1,700,000 x 3 parts a drone, 5 drones; 2 days each.
        assertTrue(result(screen), result(screen).contains("Total cost: 25,500,000 ") && result(screen).endsWith("Production time: 10 days"));
    }
}
