/*
 * Robolectric tests for Activity_tesisler, whose buttons open popups for missiles, shelters, a
 * power plant, a satellite, an atmosphere project and a security radar. Each test seeds the
 * treasury via openWith, opens one popup and taps its buy or upgrade buttons. It then checks the
 * saved #-separated record, the treasury and the refreshed popup text. Refused purchases are
 * checked to leave both the record and the money unchanged. The satellite and atmosphere buttons
 * show a premium notice here, so their popups are opened by calling the activity's show methods
 * directly.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TesislerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * The treasury is written between NewGame.start() and reopen, so the screen opens with exactly
     * this amount.
     */
    private Activity_tesisler openWith(String money) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).apply();
        return reopen(Activity_tesisler.class);
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
    }

    @Test
    public void siloBuysMissilesAtTheirPricesUntilMoneyRunsOut() {
        Activity_tesisler screen = openWith("15000000");
        assertEquals("Missiles", text(screen, "xml_tesis_bek1"));
        Phone.tap(screen, "xml_tesis_bek1");
        Phone.tap(screen, "xml_fuze591264_bbtn1");
        Phone.tap(screen, "xml_fuze591264_bbtn4");
        assertEquals("1#0#0#1", prefs.getString("oyuncu_fuzeler", ""));
        assertEquals(15000000 - 3613925 - 9885459, money());
        assertTrue(text(screen, "xml_fuze591264_text4").endsWith("Amount: 1x"));

        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_fuze591264_bbtn2"));
        assertEquals("1#0#0#1", prefs.getString("oyuncu_fuzeler", ""));
        assertEquals(15000000 - 3613925 - 9885459, money());
    }

    /**
     * Each shelter costs 500,000: 1,200,000 goes to 700,000 and then to 200,000. The third tap is
     * therefore refused with two shelters built. One shelter covers 1,551 people.
     */
    @Test
    public void barracksBuildSheltersForHalfAMillion() {
        Activity_tesisler screen = openWith("1200000");
        Phone.tap(screen, "xml_tesis_bek2");
        Phone.tap(screen, "xml_tesis237653koruma4");
        assertEquals("1", prefs.getString("oyuncu_barinak", ""));
        assertEquals(700000, money());
        assertEquals("Shelters: 1\nPeople protected: 1,551", text(screen, "xml_tesis237653koruma2"));

        Phone.tap(screen, "xml_tesis237653koruma4");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_tesis237653koruma4"));
        assertEquals("2", prefs.getString("oyuncu_barinak", ""));
        assertEquals(200000, money());
    }

    /**
     * Sell starts disabled because oyuncu_santral_miktar is 0. Processing turns all 1,000 of
     * maden_miktar10 into 642 kg and then disables itself. Selling pays 642 × 683 = 438,486. Only
     * a 20 to 30 million range is checked for the reactor price, which raises the count from 4 to
     * 5.
     */
    @Test
    public void powerPlantProcessesSellsAndBuildsReactors() {
        Activity_tesisler screen = openWith("50000000");
        prefs.edit().putString("maden_miktar10", "1000").putString("oyuncu_santral_adet", "4").putString("oyuncu_santral_miktar", "0").apply();
        Phone.tap(screen, "xml_tesis_bek3");
        assertFalse(Phone.find(screen, "xml_tesis_sant_btn2").isEnabled());
        Phone.tap(screen, "xml_tesis_sant_btn1");
        assertEquals("0", prefs.getString("maden_miktar10", ""));
        assertEquals("642", prefs.getString("oyuncu_santral_miktar", ""));
        assertEquals("Fuel processed\n642 kg", Phone.latestToast());
        assertFalse(Phone.find(screen, "xml_tesis_sant_btn1").isEnabled());

        Phone.tap(screen, "xml_tesis_sant_btn2");
        assertEquals("0", prefs.getString("oyuncu_santral_miktar", ""));
        assertEquals(50000000 + 642 * 683, money());

        Phone.tap(screen, "xml_tesis_sant_btn3");
        long cost = 50000000 + 642 * 683 - money();
        assertTrue(cost >= 20000000 && cost <= 30000000);
        assertEquals("5", prefs.getString("oyuncu_santral_adet", ""));
        assertTrue(text(screen, "xml_tesis_sant_orta").contains("Reactors: 5"));
    }

    /**
     * bee2 is disabled until bee1 buys. After both, 40,000,000 − 24,500,000 − 11,480,000 =
     * 4,020,000 remain. A bee3 tap then leaves the record at 1#1#0#0#0.
     */
    @Test
    public void satelliteIsPremiumHereAndItsDialogBuysThenUpgrades() {
        Activity_tesisler screen = openWith("40000000");
        Phone.tap(screen, "xml_tesis_bek4");
        assertEquals(app.getString(R.string.premium_baslik), text(screen, "bilgi_dialog_baslik"));
        Phone.tap(screen, "bilgi_dialog_kapat");

        screen.showSatelliteDialog();
        assertFalse(Phone.find(screen, "tes_11_uydu_bee2").isEnabled());
        Phone.tap(screen, "tes_11_uydu_bee1");
        assertEquals("1#0#0#0#0", prefs.getString("oyuncu_uydu", ""));
        Phone.tap(screen, "tes_11_uydu_bee2");
        assertEquals("1#1#0#0#0", prefs.getString("oyuncu_uydu", ""));
        assertEquals(40000000 - 24500000 - 11480000, money());
        assertTrue(text(screen, "tes_11_uydu_detay").contains("Launch ships : 1x"));
        Phone.tap(screen, "tes_11_uydu_bee3");
        assertEquals("1#1#0#0#0", prefs.getString("oyuncu_uydu", ""));
    }

    /**
     * Building costs 300,000,000, leaving 100,000,000 of 400,000,000. The amount charged for
     * funding must match the start of the price on btn2's second line, and progress in field 1
     * must land between 2 and 6.
     */
    @Test
    public void atmosphereIsPremiumHereAndItsDialogBuildsThenFundsResearch() {
        Activity_tesisler screen = openWith("400000000");
        Phone.tap(screen, "xml_tesis_bek5");
        assertEquals(app.getString(R.string.premium_baslik), text(screen, "bilgi_dialog_baslik"));
        Phone.tap(screen, "bilgi_dialog_kapat");

        screen.showAtmosphereDialog();
        Phone.tap(screen, "tes_custom_atmos_btn1");
        assertEquals("1#1#0#0#0#0#0", prefs.getString("oyuncu_atmosfer", ""));
        assertEquals(100000000, money());
        String price = text(screen, "tes_custom_atmos_btn2").split("\n")[1];
        Phone.tap(screen, "tes_custom_atmos_btn2");
        long cost = 100000000 - money();
        assertTrue(cost >= 2000000 && cost <= 9000000);
        assertTrue(price, price.startsWith(GameHelper.formatNumber(String.valueOf(cost))));
        int progress = Integer.parseInt(prefs.getString("oyuncu_atmosfer", "").split("#")[1]);
        assertTrue(progress >= 2 && progress <= 6);

        // Progress is set to 600 and the clock idled until a dialog opens. The dialog is dismissed
        // before the popup is reopened, and funding is then found disabled.
        prefs.edit().putString("oyuncu_atmosfer", "1#600#0#0#0#0#0").apply();
        Phone.idle(Duration.ofSeconds(1));
        Phone.openDialog().dismiss();
        screen.showAtmosphereDialog();
        assertFalse(Phone.find(screen, "tes_custom_atmos_btn2").isEnabled());
    }

    /**
     * The field 1 level costs 352,475, leaving 647,525, and the score becomes 5. The field 2 level
     * raises the score to 13. A second btn3 tap is refused, so the record stays 0#1#1#0#0#0.
     */
    @Test
    public void securityRadarRaisesEachLevelAtItsPrice() {
        Activity_tesisler screen = openWith("1000000");
        Phone.tap(screen, "xml_tesis_btnguvenlik");
        Phone.tap(screen, "tes22_radar_btn2");
        assertEquals("0#1#0#0#0#0", prefs.getString("oyuncu_tesis_koruma", ""));
        assertEquals(1000000 - 352475, money());
        assertEquals("Security score: 5", text(screen, "tes22_radar_orta"));
        Phone.tap(screen, "tes22_radar_btn3");
        assertEquals("Security score: 13", text(screen, "tes22_radar_orta"));
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "tes22_radar_btn3"));
        assertEquals("0#1#1#0#0#0", prefs.getString("oyuncu_tesis_koruma", ""));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_tesisler screen = openWith("1000000");
        Phone.tap(screen, "xml_tesis_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
