/*
 * Robolectric tests for the Activity_spor sports screen. Each test seeds the treasury, the
 * three-field spor_durum record and the ten-field spor_egitim record through openWith, reopens the
 * activity, then taps buttons. It reads the stored money and spor_egitim fields back to check
 * prices, level rises and caps. Prices are checked as exact subtractions from the seeded treasury.
 * Level rises that vary are checked against ranges instead.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SporTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * Values are written after NewGame.start() and before reopen, so the activity is created with
     * these three values already in place.
     */
    private Activity_spor openWith(String money, String state, String training) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("spor_durum", state).putString("spor_egitim", training).apply();
        return reopen(Activity_spor.class);
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
    }

    /**
     * Returns one #-separated field of spor_egitim. In these tests fields 0 to 2 are the training
     * levels (fitness, technique, tactics) and fields 3 onward are the support levels.
     */
    private String field(int index) {
        return prefs.getString("spor_egitim", "").split("#")[index];
    }

    @Test
    public void takingPartShowsTheHostTheCountdownAndTheSports() {
        openWith("10000000", "1#2#0", "0#0#0#0#0#0#0#0#0#0");
        // spor_oyuncu and dunya_tarih are written after the first open, so a second reopen is
        // needed for the screen to read them. The 1s in the first and last of the ten positions
        // give exactly the two sports listed below.
        prefs.edit().putString("spor_oyuncu", "1#0#0#0#0#0#0#0#0#1").putString("dunya_tarih", "100").apply();
        Activity_spor screen = reopen(Activity_spor.class);
        assertTrue(text(screen, "xml_spor_abc_ad").startsWith("United States "));
        assertTrue(text(screen, "xml_spor_abc_ad").endsWith(app.getString(R.string.spor_pop1)));
        // The expected countdown is computed the same way as the screen: 175 minus
        // GameHelper.getModulo180 of the world date.
        assertEquals("The games begin in " + (175 - GameHelper.getModulo180("100")) + " days.", text(screen, "xml_spor_abc_orta"));
        assertEquals("Your sports:\n➡ Athletics\n➡ Shooting", text(screen, "xml_spor_abc_alt"));
        assertTrue(screen.findViewById(R.id.xml_spor_abc_btn_egitim).isEnabled());
    }

    @Test
    public void notTakingPartLocksTraining() {
        Activity_spor screen = openWith("10000000", "0#0#0", "0#0#0#0#0#0#0#0#0#0");
        assertTrue(text(screen, "xml_spor_abc_ad").endsWith(app.getString(R.string.spor_pop2)));
        assertFalse(screen.findViewById(R.id.xml_spor_abc_btn_egitim).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_spor_abc_alt).getVisibility());
    }

    /**
     * Traces the treasury. 12,000,000 − 2,429,568 (fitness) = 9,570,432. Minus 3,834,559
     * (technique) = 5,735,873. Minus 4,589,493 (tactics) = 1,146,380, which is below the fitness
     * price, so the last tap is refused and the money stays unchanged.
     */
    @Test
    public void trainingRaisesItsLevelForItsPrice() {
        Activity_spor screen = openWith("12000000", "1#0#0", "0#50#97#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_spor_abc_btn_egitim");
        assertEquals("Technique (%50)", text(screen, "spor_egitim6384417_text_detay2"));
        Phone.tap(screen, "spor_egitim6384417_btn_a1");
        int fitness = Integer.parseInt(field(0));
        // Fitness starts at 0, so one training must land it between 2 and 6. Technique starts at
        // 50 and must land between 54 and 60.
        assertTrue(fitness >= 2 && fitness <= 6);
        assertEquals(12000000 - 2429568, money());
        assertEquals(fitness, ((ProgressBar) Phone.find(screen, "spor_egitim6384417_progress1")).getProgress());
        Phone.tap(screen, "spor_egitim6384417_btn_a2");
        int technique = Integer.parseInt(field(1));
        assertTrue(technique >= 54 && technique <= 60);

        // Tactics stops at 100, and a full line cannot be bought again.
        Phone.tap(screen, "spor_egitim6384417_btn_a3");
        assertEquals("100", field(2));
        assertEquals(12000000 - 2429568 - 3834559 - 4589493, money());
        assertFalse(Phone.find(screen, "spor_egitim6384417_btn_a3").isEnabled());
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "spor_egitim6384417_btn_a1"));
        assertEquals(12000000 - 2429568 - 3834559 - 4589493, money());
    }

    /**
     * The coaches line shows the maximum 10 over the current 3. Raising it to 4 costs 18,248,190,
     * and the progress bar shows 40, which is the level times ten. Field 7 goes from 9 to 10 for
     * 94,855,670, leaving 86,896,140, and its button is then disabled at the cap.
     */
    @Test
    public void supportRaisesItsLevelByOneUpToTen() {
        Activity_spor screen = openWith("200000000", "1#0#0", "0#0#0#3#0#0#0#9#0#0");
        Phone.tap(screen, "xml_spor_abc_btn_bina");
        assertEquals("Coaches (10 / 3)", text(screen, "spor_destek7126586_text_ad1"));
        Phone.tap(screen, "spor_destek7126586_btn_onay1");
        assertEquals("4", field(3));
        assertEquals(200000000 - 18248190, money());
        assertEquals(40, ((ProgressBar) Phone.find(screen, "spor_destek7126586_progress1")).getProgress());
        Phone.tap(screen, "spor_destek7126586_btn_onay5");
        assertEquals("10", field(7));
        assertEquals(200000000 - 18248190 - 94855670, money());
        assertFalse(Phone.find(screen, "spor_destek7126586_btn_onay5").isEnabled());
        Phone.tap(screen, "spor_destek7126586_btn_onay4");
        // The first tap on onay4 raised field 6 from 0 to 1. The second tap is refused for lack of
        // money, so field 6 stays at 1.
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "spor_destek7126586_btn_onay4"));
        assertEquals("1", field(6));
        Phone.tap(screen, "spor_destek7126586_btn_kapat");
    }

    @Test
    public void medalsTableShowsTheCountsAndBackOpensTheGameScreen() {
        Activity_spor screen = openWith("10000000", "0#0#0", "0#0#0#0#0#0#0#0#0#0");
        // Written without reopening, because the medals table reads spor_madalya when its button
        // is tapped. Fields 0 and 2 supply the gold and bronze counts.
        prefs.edit().putString("spor_madalya", "3#1#4").apply();
        Phone.tap(screen, "xml_spor_abc_btnmedals");
        assertEquals("Gold medals: 3", text(screen, "xml_custom_madal_b1"));
        assertEquals("Bronze medals: 4", text(screen, "xml_custom_madal_b3"));
        // Closes the medals popup before the screen's own back button is tapped.
        Phone.tap(screen, "back");

        Phone.tap(screen, "xml_spor_abc_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
