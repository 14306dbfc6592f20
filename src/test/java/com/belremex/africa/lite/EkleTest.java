/*
 * Tests the army screen (Activity_ekle) for a new game as Nigeria, with 19,344 infantry and the
 * treasury set per test. Buying unit batches, power and price modernisation, tactics and
 * commanders are each checked against the exact prices shown and the saved records. Each purchase
 * test checks that a treasury equal to the price is refused and that nothing changes. Prices are
 * recomputed from saved levels when the spinner changes, which some tests use after editing prefs
 * directly.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EkleTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria, 19,344 infantry) with the given money in the treasury. */
    private Activity_ekle start(String money) {
        // The new game is written first, so the treasury put in next overrides its starting money.
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).apply();
        Activity_ekle screen = Robolectric.buildActivity(Activity_ekle.class).setup().get();
        // Lets posted startup work on the main looper run before the first tap.
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(Activity_ekle screen, String idName) {
        return ((TextView) Phone.find(screen, idName)).getText().toString();
    }

    private String saved(String key) {
        return prefs.getString(key, null);
    }

    @Test
    public void arrowsStepThroughTheFifteenUnitsAndStopAtBothEnds() {
        Activity_ekle screen = start("5000000");
        // The counter shows the total of 15 units first, then the current position.
        assertEquals("15 / 1", text(screen, "asker6125873522_text_sira"));
        assertFalse(screen.leftButton.isEnabled());

        Phone.tap(screen, "asker6125873522_btn_right");
        assertEquals("15 / 2", text(screen, "asker6125873522_text_sira"));
        assertEquals("Unit: Commando\nUnits: 14,880", text(screen, "asker6125873522_text_isim"));
        // Moving to a unit refreshes its name, its count and the price of its default batch.
        assertEquals("Train\n275,950 NGN", text(screen, "asker6125873522_btn_baslat"));
        assertTrue(screen.leftButton.isEnabled());

        // Fourteen more taps would reach 16 from position 2, so the last tap checks that the arrow
        // stops at 15.
        for (int i = 0; i < 14; i++) {
            Phone.tap(screen, "asker6125873522_btn_right");
        }
        assertEquals("15 / 15", text(screen, "asker6125873522_text_sira"));
        assertEquals("Unit: Stealth bomber\nUnits: 0", text(screen, "asker6125873522_text_isim"));
        assertEquals("Produce\n346,438,160 NGN", text(screen, "asker6125873522_btn_baslat"));
        assertFalse(screen.rightButton.isEnabled());
    }

    @Test
    public void buyingABatchPaysForItAddsTheUnitsAndCountsTowardTheArmyTask() {
        Activity_ekle screen = start("5000000");
        // Spinner position 1 is a batch of 30 infantry, priced at 364,440, which is 12,148 each.
        Phone.tap(screen, "asker6125873522_spin@1");
        assertEquals("Train\n364,440 NGN", text(screen, "asker6125873522_btn_baslat"));

        assertEquals("Soldiers trained!\nUnits: 30x", Phone.tapForMessage(screen, "asker6125873522_btn_baslat"));
        // 5,000,000 minus 364,440 leaves 4,635,560.
        assertEquals("4635560", saved("oyuncu_toplam_para"));
        // The first dash field of the unit list grows from 19,344 to 19,374; the commando count
        // after it is unchanged.
        assertTrue(saved("oyuncu_tum_birimler").startsWith("19374-14880-"));
        // The last field of gorev_zep_asker records the 30 units toward the army task.
        assertEquals("0#0#0#0#0#30", saved("gorev_zep_asker"));
        assertEquals("Unit: Infantry\nUnits: 19,374", text(screen, "asker6125873522_text_isim"));
        // The maximum batch label is refreshed from the lowered treasury.
        assertEquals("( max : 379 )", text(screen, "asker6125873522_text_secilen"));
    }

    @Test
    public void modernisationRaisesTheUnitsPowerAndPriceLevels() {
        Activity_ekle screen = start("100000000");
        Phone.tap(screen, "asker6125873522_btn_seviye");
        assertEquals("Start\n27,473,801 NGN", text(screen, "cus_asker96157747244_btn1"));
        assertEquals("Start\n20,110,097 NGN", text(screen, "cus_asker96157747244_btn2"));

        // The price upgrade is bought first: 100,000,000 minus 20,110,097 leaves 79,889,903.
        assertEquals("Modernisation complete.", Phone.tapForMessage(screen, "cus_asker96157747244_btn2"));
        assertEquals("79889903", saved("oyuncu_toplam_para"));
        assertEquals("1#0#0#0#0#0#0#0#0#0#0#0#0#0#0", saved("ordu_seviye_fiyat"));
        // Price levels stop at 10, and each level is shown as a 2 percent discount.
        assertEquals("Level: 10x / 1x\nPrice discount: %2", text(screen, "cus_asker96157747244_detay2"));

        assertEquals("Modernisation complete.", Phone.tapForMessage(screen, "cus_asker96157747244_btn1"));
        // The power upgrade then takes 27,473,801 more, leaving 52,416,102.
        assertEquals("52416102", saved("oyuncu_toplam_para"));
        assertEquals("1#0#0#0#0#0#0#0#0#0#0#0#0#0#0", saved("ordu_seviye_guc"));
        // Power levels stop at 20; the first level adds 7 to power.
        assertEquals("Level: 20x / 1x\nPower bonus: + 7", text(screen, "cus_asker96157747244_detay1"));
        Phone.tap(screen, "back");
        // The default batch of 121,480 with 2 percent off is 119,050.4, and the button shows
        // 119,051.
        assertEquals("Train\n119,051 NGN", text(screen, "asker6125873522_btn_baslat"));
    }

    @Test
    public void tacticsAreBoughtALevelAtATime() {
        Activity_ekle screen = start("5000000");
        Phone.tap(screen, "asker6125873522_btn_taktik");
        // Tactic 2 costs 98,154, since 5,000,000 drops to 4,901,846.
        assertEquals("Tactic improved.", Phone.tapForMessage(screen, "xml_cus_taktik_b2"));

        assertEquals("4901846", saved("oyuncu_toplam_para"));
        // Only the second tactic field rises, by a single level.
        assertEquals("0#1#0#0#0", saved("ordu_taktik"));
        assertEquals("Flanking\nLevel: 1x", text(screen, "xml_cus_taktik_e2"));
    }

    @Test
    public void commandersAreAppointedARankAtATime() {
        Activity_ekle screen = start("5000000");
        Phone.tap(screen, "asker6125873522_btn_komutan");
        // The fourth rank costs 518,557, which is the difference in the treasury below.
        assertEquals("Commander appointed.", Phone.tapForMessage(screen, "xml_cus_kom_btn4"));

        assertEquals("4481443", saved("oyuncu_toplam_para"));
        assertEquals("0#0#0#1", saved("ordu_komutan"));
        // The next rank is shown at the same price, and the total effect is the sum over all
        // ranks.
        assertEquals("General (1)\nEffect: +8\n518,557 NGN", text(screen, "xml_cus_kom_text4"));
        assertEquals("Total commander effect: 8", text(screen, "xml_cus_kom_etki"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_ekle screen = start("5000000");
        Phone.tap(screen, "asker6125873522_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPriceLevelTakesTwoPercentOffTheBatch() {
        Activity_ekle screen = start("5000000");
        // Written after the screen is open, so the spinner is moved away and back below to make it
        // recompute the price.
        prefs.edit().putString("ordu_seviye_fiyat", "10#0#0#0#0#0#0#0#0#0#0#0#0#0#0").apply();
        Phone.tap(screen, "asker6125873522_spin@1");
        Phone.tap(screen, "asker6125873522_spin@0");
        // Level 10 takes 20 percent off the 121,480 default batch: 121,480 times 0.8 is 97,184.
        assertEquals("Train\n97,184 NGN", text(screen, "asker6125873522_btn_baslat"));

        Phone.tap(screen, "asker6125873522_btn_baslat");
        assertEquals("4902816", saved("oyuncu_toplam_para"));
    }

    @Test
    public void modernisationCostsGrowWithTheLevelAndStopAtPower20AndPrice10() {
        Activity_ekle screen = start("5000000");
        prefs.edit().putString("ordu_seviye_guc", "20#0#0#0#0#0#0#0#0#0#0#0#0#0#0")
                .putString("ordu_seviye_fiyat", "9#0#0#0#0#0#0#0#0#0#0#0#0#0#0").apply();
        Phone.tap(screen, "asker6125873522_btn_seviye");
        // At power level 20 the button reads MAX and is disabled.
        assertEquals("MAX", text(screen, "cus_asker96157747244_btn1"));
        assertFalse(Phone.find(screen, "cus_asker96157747244_btn1").isEnabled());
        // 9 x 11,872,515 + 8,237,582
        assertEquals("Start\n115,090,217 NGN", text(screen, "cus_asker96157747244_btn2"));
        Phone.tap(screen, "back");

        // Raising the price level from 9 to 10 reaches its cap as well.
        prefs.edit().putString("ordu_seviye_fiyat", "10#0#0#0#0#0#0#0#0#0#0#0#0#0#0").apply();
        Phone.tap(screen, "asker6125873522_btn_seviye");
        assertEquals("MAX", text(screen, "cus_asker96157747244_btn2"));
        assertFalse(Phone.find(screen, "cus_asker96157747244_btn2").isEnabled());
    }

    @Test
    public void noPurchaseMayEmptyTheTreasury() {
        // The treasury equals the 121,480 default batch, and a purchase that would empty it is
        // refused.
        Activity_ekle screen = start("121480");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "asker6125873522_btn_baslat"));
        assertEquals("121480", saved("oyuncu_toplam_para"));
        assertTrue(saved("oyuncu_tum_birimler").startsWith("19344-"));
        assertEquals("0#0#0#0#0#0", saved("gorev_zep_asker"));

        // Likewise exactly the 20,110,097 price of the first price upgrade, which is refused.
        prefs.edit().putString("oyuncu_toplam_para", "20110097").apply();
        Phone.tap(screen, "asker6125873522_btn_seviye");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "cus_asker96157747244_btn2"));
        Phone.tap(screen, "back");

        prefs.edit().putString("oyuncu_toplam_para", "128547").apply();
        Phone.tap(screen, "asker6125873522_btn_taktik");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_cus_taktik_b1"));
        Phone.tap(screen, "back");

        prefs.edit().putString("oyuncu_toplam_para", "264148").apply();
        Phone.tap(screen, "asker6125873522_btn_komutan");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_cus_kom_btn1"));

        // After all four refusals, the treasury and every level record keep their starting values.
        assertEquals("264148", saved("oyuncu_toplam_para"));
        assertEquals("0#0#0#0#0#0#0#0#0#0#0#0#0#0#0", saved("ordu_seviye_fiyat"));
        assertEquals("0#0#0#0#0", saved("ordu_taktik"));
        assertEquals("0#0#0#0", saved("ordu_komutan"));
    }
}
