/*
 * Robolectric tests for the land battle screen Activity_savas, which is opened for one country
 * through the savas_ulke_id int extra. A country is a '#'-separated record under oyunULKE plus its
 * id. Its field 8 holds the army as '-'-separated unit counts, and GameHelper.computeWeightedTotal
 * turns those counts into the power shown on screen. Field 13 is read as the occupation
 * percentage, field 17 as the war state and field 10 as the owner mark. The player's army and
 * money come from oyuncu_tum_birimler and oyuncu_toplam_para. Results appear in an info dialog
 * whose close button starts the country screen for the same id, and outcomes with random parts are
 * checked against ranges.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavasTest {
    /**
     * Fifteen counts of 999,999 give an army that beats the target in every test that uses it; the
     * lost-battle test uses the same fifteen-entry format with zeros.
     */
    private static final String STRONG_ARMY = "999999-999999-999999-999999-999999-999999-999999-999999-999999-999999-999999-999999-999999-999999-999999";
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    @Before
    public void newGame() {
        // Runs before each test, so every test begins from a new game before writing its own keys.
        NewGame.start();
    }

    private Activity_savas open(int id) {
        return NewGame.reopen(Activity_savas.class, new Intent(app, Activity_savas.class).putExtra("savas_ulke_id", id));
    }

    private void put(String key, String value) {
        // commit() writes synchronously, so each value is stored before open builds the screen.
        prefs.edit().putString(key, value).commit();
    }

    private String get(String key) {
        return prefs.getString(key, null);
    }

    private String field(int id, int index) {
        return GameHelper.getHashField(get("oyunULKE" + id), index);
    }

    private static boolean between(String value, int min, int max) {
        // The bounds are inclusive, and the value must be a plain integer or parseInt throws.
        return Integer.parseInt(value) >= min && Integer.parseInt(value) <= max;
    }

    private static String text(android.app.Activity screen, String idName) {
        return ((TextView) Phone.find(screen, idName)).getText().toString();
    }

    private static String power(String units) {
        // Formats the weighted total the way the screen does, so expected texts follow the seeded
        // army instead of fixed numbers.
        return GameHelper.formatNumber(String.valueOf(GameHelper.computeWeightedTotal(units)));
    }

    @Test
    public void showsTheTargetItsPowerAndTheAnalysisPrice() {
        Activity_savas screen = open(20);
        // The target line for country 20 is its name, BRAZIL, followed by the power of its army
        // from field 8.
        assertEquals("BRAZIL\n" + app.getString(R.string.kara59182_hedef_guc) + power(field(20, 8)), text(screen, "kara125881_text_hedef"));
        assertEquals(app.getString(R.string.kara59182_analiz) + "\n10,000,000 NGN", text(screen, "kara125881_btn_analiz"));
        assertEquals(app.getString(R.string.i6_kara_baslat), text(screen, "kara125881_btn_baslat"));
    }

    @Test
    public void tacticsDialogShowsTheTacticLevelsAndSavingLocksIt() {
        // Each '#' field is a tactic level: tactic 1 is at level 2 and tactic 3 at level 1, and
        // the dialog shows them as "(2." and "(1." before the short level word.
        put("ordu_taktik", "2#0#1#0#0");
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_ayar");
        assertEquals(app.getString(R.string.taktik_isim1) + " (2." + app.getString(R.string.taktik_sh_ad) + ")", text(screen, "cus_kara175285_ch1"));
        assertEquals(app.getString(R.string.taktik_isim3) + " (1." + app.getString(R.string.taktik_sh_ad) + ")", text(screen, "cus_kara175285_ch3"));
        Phone.tap(screen, "cus_kara175285_btn_kapat");
        assertNull(Phone.openDialog());
        // Closing without saving leaves the settings button enabled.
        assertTrue(screen.settingsButton.isEnabled());

        Phone.tap(screen, "kara125881_btn_ayar");
        Phone.tap(screen, "cus_kara175285_ch4");
        Phone.tap(screen, "cus_kara175285_btn_kaydet");
        assertNull(Phone.openDialog());
        // Saving a tactic disables the settings button, so tactics are set once while this screen
        // is open.
        assertFalse(screen.settingsButton.isEnabled());
    }

    @Test
    public void paidAnalysisEstimatesTheChanceOfVictory() {
        put("oyuncu_toplam_para", "50000000");
        String target = get("oyunULKE20");
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_analiz");

        // The analysis costs 10,000,000, so 50,000,000 becomes 40,000,000.
        assertEquals("40000000", get("oyuncu_toplam_para"));
        assertEquals(app.getString(R.string.kara59182_ken_rapor), text(screen, "bilgi_dialog_baslik"));
        String report = text(screen, "bilgi_dialog_metin");
        // Takes the text after the percentage label and the "%" sign that follows it; the +1 skips
        // that sign.
        String chance = report.substring(report.indexOf(app.getString(R.string.kara59182_ken_yuzde) + "%") + app.getString(R.string.kara59182_ken_yuzde).length() + 1);
        // The estimate falls in 12 to 36 or in 60 to 86, never in between, so either band is
        // accepted.
        assertTrue(report, between(chance, 12, 36) || between(chance, 60, 86));
        assertFalse(screen.analysisButton.isEnabled());
        // Analysis only reports: the target's record is unchanged.
        assertEquals(target, get("oyunULKE20"));
    }

    @Test
    public void analysisIsRefusedWhenItWouldEmptyTheTreasury() {
        // A balance equal to the 10,000,000 price is refused, because paying would leave nothing.
        put("oyuncu_toplam_para", "10000000");
        String army = get("oyuncu_tum_birimler");
        Activity_savas screen = open(20);
        Phone.idle(Duration.ofSeconds(1));
        // Clicks the view directly, then reads the refusal from the last view added to the
        // activity's content.
        screen.analysisButton.performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.yetersiz_bakiye), ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        Phone.idle(Duration.ofSeconds(1));

        assertNull(Phone.openDialog());
        assertEquals("10000000", get("oyuncu_toplam_para"));
        assertEquals(army, get("oyuncu_tum_birimler"));
        // The analysis button is disabled even though nothing was paid.
        assertFalse(screen.analysisButton.isEnabled());
    }

    @Test
    public void wonBattleAdvancesTheOccupationAndTheReportReturnsToTheCountry() {
        put("oyuncu_tum_birimler", STRONG_ARMY);
        String enemy = field(20, 8);
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_baslat");

        assertEquals(View.GONE, screen.startButton.getVisibility());
        assertEquals(View.GONE, screen.analysisButton.getVisibility());
        // A won battle raises the occupation in field 13 to between 6 and 12.
        assertTrue(between(field(20, 13), 6, 12));
        assertEquals("DURUM3", field(20, 17));
        // The enemy's weighted power falls below its value before the battle.
        assertTrue(GameHelper.computeWeightedTotal(field(20, 8)) < GameHelper.computeWeightedTotal(enemy));
        // The player's army also loses units, so it no longer matches the seeded counts.
        assertNotEquals(STRONG_ARMY, get("oyuncu_tum_birimler"));
        // A win stores a value from 4 to 7 under sys_izin_kara.
        assertTrue(between(get("sys_izin_kara"), 4, 7));
        assertEquals("0#0#0#0#0#1", get("gorev_zep_kara"));
        String report = text(screen, "bilgi_dialog_metin");
        // The report starts with the win text and names the occupation gain as "+ %" followed by
        // field 13.
        assertTrue(report, report.startsWith(app.getString(R.string.kara59182_kazan)) && report.contains("+ %" + field(20, 13)));
        // The target line is redrawn with the enemy's reduced power.
        assertTrue(text(screen, "kara125881_text_hedef").endsWith(power(field(20, 8))));

        Phone.tap(screen, "back");
        // The back key does not dismiss the report; only its close button does.
        assertTrue("the report stays until closed", Phone.openDialog() != null);
        Phone.tap(screen, "bilgi_dialog_kapat");
        Intent country = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), country.getComponent().getClassName());
        assertEquals(20, country.getIntExtra("ulkeID", 0));
    }

    @Test
    public void conquestPaysAThirdOfTheCountrysWealthAndTheCountryBecomesYours() {
        put("oyuncu_tum_birimler", STRONG_ARMY);
        put("oyuncu_toplam_para", "1000");
        // Occupation is set to 95 so that this win completes the conquest.
        put("oyunULKE20", GameHelper.replaceField(get("oyunULKE20"), "#", 13, "95"));
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_baslat");

        // 31% of Brazil's 20,535,948.
        assertEquals(String.valueOf(1000 + 6366143), get("oyuncu_toplam_para"));
        assertEquals("0#0#0#0#0#1", get("gorev_zep_fetih"));
        // The payout 6,366,143 is 31% of 20,535,948 (6,366,143.88) with the fraction dropped, and
        // the report shows it in BRL.
        assertTrue(text(screen, "bilgi_dialog_metin").endsWith(app.getString(R.string.savas_buyuk2) + "\n+ 6,366,143 BRL"));
        Phone.tap(screen, "bilgi_dialog_kapat");

        Activity_ulkeler country = Robolectric.buildActivity(Activity_ulkeler.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // After the conquest, field 10 of the country holds FETIH and the country screen shows its
        // collect button.
        assertEquals("FETIH", field(20, 10));
        assertEquals(View.VISIBLE, country.findViewById(R.id.xml_ulkebilgiler_topla1).getVisibility());
    }

    @Test
    public void conquestPayIsCappedAtAHundredMillion() {
        put("oyuncu_tum_birimler", STRONG_ARMY);
        put("oyuncu_toplam_para", "0");
        // Field 13 is set to 99 and field 2 to 500,000,000; with a starting balance of 0, the
        // stored balance is the payout alone, and it stops at 100,000,000.
        put("oyunULKE20", GameHelper.replaceField(GameHelper.replaceField(get("oyunULKE20"), "#", 13, "99"), "#", 2, "500000000"));
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_baslat");
        assertEquals("100000000", get("oyuncu_toplam_para"));
    }

    @Test
    public void lostBattleGainsNothingButStillMeansWar() {
        // With no units the battle is always lost.
        put("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
        String enemy = field(20, 8);
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_baslat");

        assertEquals(app.getString(R.string.kara59182_kaybet1) + "\n\n" + app.getString(R.string.kara59182_kaybet2), text(screen, "bilgi_dialog_metin"));
        // A loss leaves the occupation at 0 and the enemy army untouched, but still sets field 17
        // to DURUM3 and stores 3 to 5 under sys_izin_kara.
        assertEquals("0", field(20, 13));
        assertEquals(enemy, field(20, 8));
        assertEquals("DURUM3", field(20, 17));
        assertTrue(between(get("sys_izin_kara"), 3, 5));
        Phone.tap(screen, "bilgi_dialog_kapat");
        assertEquals(20, shadowOf(screen).getNextStartedActivity().getIntExtra("ulkeID", 0));
    }

    @Test
    public void attackingAnAllyExpelsYouFromTheAlliance() {
        // Country 5's field 1 also reads NATO, so this attack targets a member of the player's own
        // alliance.
        put("oyuncu_kurulus", "NATO");
        Activity_savas screen = open(5);
        Phone.tap(screen, "kara125881_btn_baslat");
        // The player's alliance becomes YOK, a value from 30 to 40 is stored under
        // sys_kalan_basvur, and a custom toast explains why. The target keeps NATO.
        assertEquals("YOK", get("oyuncu_kurulus"));
        assertTrue(between(get("sys_kalan_basvur"), 30, 40));
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2);
        assertEquals(app.getString(R.string.kurulus2495725871_fa_kov), toast.getText().toString());
        assertEquals("NATO", field(5, 1));
    }

    @Test
    public void backReturnsToTheCountry() {
        Activity_savas screen = open(20);
        Phone.tap(screen, "kara125881_btn_geri");
        Intent country = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), country.getComponent().getClassName());
        assertEquals(20, country.getIntExtra("ulkeID", 0));
    }
}
