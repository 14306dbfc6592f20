/*
 * Robolectric tests for Activity_ucak opened for one country id. Each test resets the game with
 * NewGame.start, stores a fixed dash-separated unit string in shared preferences, and reopens the
 * screen with the "ucak_id" extra. It then drives the three sliders and buttons and checks the
 * labels, the report dialog, the started intents and the values the screen wrote back into the
 * same preferences file. The strike outcome is random, so the strike test branches on the report's
 * opening text. Each branch checks its own set of saved changes, losses and cooldown range.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UcakTest {
    /**
     * Fifteen counts. Positions 8, 9 and 10 hold 13, 8 and 20, which the first test expects as the
     * three slider maxima. Every other position is 100, so the strike test can show that positions
     * 0 to 7 come through unchanged.
     */
    private static final String DRONES = "100-100-100-100-100-100-100-100-13-8-20-100-100-100-100";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the screen reads and writes, so values put here are what the
     * reopened activity sees.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    @Before
    public void newGame() {
        // The unit string is written after the reset, so every test starts from DRONES whatever
        // the reset stored.
        NewGame.start();
        put("oyuncu_tum_birimler", DRONES);
    }

    private Activity_ucak open(int id) {
        // Passes the country id as the "ucak_id" extra; every test here uses 20, which the screen
        // shows as BRAZIL.
        return NewGame.reopen(Activity_ucak.class, new Intent(app, Activity_ucak.class).putExtra("ucak_id", id));
    }

    private void put(String key, String value) {
        // commit writes before returning, so an activity created right after reads the new value.
        prefs.edit().putString(key, value).commit();
    }

    private String get(String key) {
        return prefs.getString(key, null);
    }

    private static String text(android.app.Activity screen, String idName) {
        return ((TextView) Phone.find(screen, idName)).getText().toString();
    }

    /**
     * Adds the dash fields from index from to index to, both included. For DRONES, sum(DRONES, 8,
     * 10) is 13 + 8 + 20 = 41. A missing or non-numeric field throws NumberFormatException.
     */
    private static long sum(String units, int from, int to) {
        long total = 0;
        for (int i = from; i <= to; i++) {
            total += Long.parseLong(GameHelper.getDashField(units, i));
        }
        return total;
    }

    /**
     * Setting progress in code runs the sliders' change listeners, so the count labels and the
     * power total update as if the user had dragged them.
     */
    private static void choose(Activity_ucak screen, int kamikaze, int fpv, int combat) {
        screen.unit1Slider.setProgress(kamikaze);
        screen.unit2Slider.setProgress(fpv);
        screen.unit3Slider.setProgress(combat);
    }

    @Test
    public void slidersOfferTheOwnedDronesAndAddUpTheAttackPower() {
        Activity_ucak screen = open(20);
        assertTrue(text(screen, "xml_ucak_ULKEAD").startsWith("BRAZIL\n" + app.getString(R.string.kara59182_hedef_guc)));
        assertEquals(13, screen.unit1Slider.getMax());
        assertEquals(8, screen.unit2Slider.getMax());
        assertEquals(20, screen.unit3Slider.getMax());

        // Zero for the middle slider checks that an unused unit still gets its "(0x)" label and
        // adds nothing to the total.
        choose(screen, 5, 0, 10);
        assertEquals(app.getString(R.string.savas_envanter4) + " (5x)", text(screen, "xml_ucak_ADET1"));
        assertEquals(app.getString(R.string.savas_envanter5) + " (0x)", text(screen, "xml_ucak_ADET2"));
        assertEquals(app.getString(R.string.savas_envanter6) + " (10x)", text(screen, "xml_ucak_ADET3"));
        // 5 x 92 + 10 x 138
        assertEquals(app.getString(R.string.ucak715525_guc) + "1,840", text(screen, "xml_ucak_SONBILGI"));
    }

    @Test
    public void airStrikeReportsTheLossesItSavedAndReturnsToTheCountry() {
        // The enemy's unit string is captured before the strike, so its losses can be measured
        // against what the screen saves afterwards.
        String enemy = GameHelper.getHashField(get("oyunULKE20"), 8);
        Activity_ucak screen = open(20);
        // All three sliders at their maxima, so the strike sends every drone in DRONES.
        choose(screen, 13, 8, 20);
        Phone.tap(screen, "xml_ucak_BTNBASLAT");

        assertEquals(View.GONE, screen.startButton.getVisibility());
        assertFalse(screen.unit1Slider.isEnabled());
        String report = text(screen, "bilgi_dialog_metin");
        String country = get("oyunULKE20");
        // The outcome is random, so the report's first words decide which set of saved changes
        // must hold.
        if (report.startsWith(app.getString(R.string.hava_tamam))) {
            String army = get("oyuncu_tum_birimler");
            // Our losses are the drop across positions 8 to 10. Their losses are the drop over all
            // fifteen positions of field 8 in the country record.
            long ours = sum(DRONES, 8, 10) - sum(army, 8, 10);
            long theirs = sum(enemy, 0, 14) - sum(GameHelper.getHashField(country, 8), 0, 14);
            assertTrue(report, report.contains(app.getString(R.string.birim_sil) + " : " + ours + "x\n"));
            assertTrue(report, report.endsWith(app.getString(R.string.yapayzeka_sil) + " : " + GameHelper.formatNumber(String.valueOf(theirs)) + "x"));
            // Only the drone positions may change; the first eight counts must match DRONES.
            assertEquals(sum(DRONES, 0, 7), sum(army, 0, 7));
            assertEquals("DURUM3", GameHelper.getHashField(country, 17));
            assertTrue(Integer.parseInt(get("sys_izin_ucak")) >= 8 && Integer.parseInt(get("sys_izin_ucak")) <= 14);
            assertEquals("0#0#0#0#0#1", get("gorev_zep_hava"));
        } else {
            assertEquals(app.getString(R.string.ucak_basarisiz), report);
            assertEquals(DRONES, get("oyuncu_tum_birimler"));
            assertEquals(enemy, GameHelper.getHashField(country, 8));
            // A failed strike saves nothing but still sets a shorter wait, 6 to 10, against 8 to
            // 14 after a success.
            assertTrue(Integer.parseInt(get("sys_izin_ucak")) >= 6 && Integer.parseInt(get("sys_izin_ucak")) <= 10);
        }

        // Closing the report dialog is what returns to the country screen, with the same id as
        // "ulkeID".
        Phone.tap(screen, "bilgi_dialog_kapat");
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), back.getComponent().getClassName());
        assertEquals(20, back.getIntExtra("ulkeID", 0));
    }

    @Test
    public void airStrikeNeedsAtLeastOneDrone() {
        Activity_ucak screen = open(20);
        choose(screen, 0, 0, 0);
        // The warning is read as the last child of the content view right after the click, before
        // the second idle lets time pass.
        Phone.idle(Duration.ofSeconds(1));
        screen.startButton.performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.savas_birim_sec), ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        Phone.idle(Duration.ofSeconds(1));

        // With no drones chosen, no dialog opens, the start button stays visible, and neither the
        // units nor the cooldown "0" change.
        assertNull(Phone.openDialog());
        assertEquals(View.VISIBLE, screen.startButton.getVisibility());
        assertEquals(DRONES, get("oyuncu_tum_birimler"));
        assertEquals("0", get("sys_izin_ucak"));
    }

    @Test
    public void backReturnsToTheCountry() {
        Activity_ucak screen = open(20);
        Phone.tap(screen, "xml_ucak_BTNGERI");
        Intent country = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), country.getComponent().getClassName());
        assertEquals(20, country.getIntExtra("ulkeID", 0));
    }
}
