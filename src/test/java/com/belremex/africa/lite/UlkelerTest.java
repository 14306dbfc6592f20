/*
 * Robolectric tests for Activity_ulkeler, opened for one country by id. They cover its header,
 * neighbour arrows, attack buttons and their cooldowns, and peace and trade. They also cover
 * rebellion, secret operations, joint production, the consulate, agents, mines, collections from a
 * conquered country, and dialogs that the free edition reaches only through reflection. Each test
 * resets the game in newGame, presets values with put or setField, and reopens the screen through
 * NewGame.reopen. It reads results from views, toasts, floating text added to the content view,
 * and the '#' or '-' separated strings the screen saves back. Random outcomes are checked by
 * branching on the shown message and asserting the saved state of that branch.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UlkelerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    @Before
    public void newGame() {
        NewGame.start();
    }

    private Activity_ulkeler open(int id) {
        // Every country test passes the id as "ulkeID"; the arrow test shows ids run from 1 to
        // 100.
        return NewGame.reopen(Activity_ulkeler.class, new Intent(app, Activity_ulkeler.class).putExtra("ulkeID", id));
    }

    /** Opens a dialog that the free edition keeps behind its PREMIUM check, as its button would. */
    private static void openPremiumDialog(Activity_ulkeler screen, String method) throws Exception {
        // getDeclaredMethod finds the activity's own no-argument method even when it is private,
        // and setAccessible lifts the access check so invoke can run it. An exception thrown
        // inside the method arrives wrapped in InvocationTargetException.
        java.lang.reflect.Method show = Activity_ulkeler.class.getDeclaredMethod(method);
        show.setAccessible(true);
        show.invoke(screen);
        // The idle lets the dialog appear before the test looks up its views.
        Phone.idle(Duration.ofSeconds(1));
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    private String get(String key) {
        return prefs.getString(key, null);
    }

    private String field(int id, int index) {
        // Each country is stored as one '#' separated record under "oyunULKE" plus its id; index
        // 17 holds its relation, such as DURUM1, DURUM2 or DURUM3.
        return GameHelper.getHashField(get("oyunULKE" + id), index);
    }

    private void setField(int id, int index, String value) {
        // Reads the whole record, replaces one field and writes the record back. The screen sees
        // the change only when it is reopened or the affected dialog is shown again.
        put("oyunULKE" + id, GameHelper.replaceField(get("oyunULKE" + id), "#", index, value));
    }

    private long money() {
        // Throws if the money key is missing.
        return Long.parseLong(get("oyuncu_toplam_para"));
    }

    private static int number(String text) {
        return Integer.parseInt(text);
    }

    private static boolean between(String value, int min, int max) {
        // Both bounds are included, and the text must be a whole number or parseInt throws.
        return number(value) >= min && number(value) <= max;
    }

    private static String text(Activity screen, String idName) {
        return ((TextView) Phone.find(screen, idName)).getText().toString();
    }

    private static boolean enabled(Activity screen, String idName) {
        return Phone.find(screen, idName).isEnabled();
    }

    private static String started(Activity screen) {
        // Robolectric hands out each started intent once, so consecutive calls report successive
        // starts. The short name is relative to the package, for example ".Activity_oyun_ekran".
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** The text of the latest toast, also when the toast is a picture with a text. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with no view gives null, since neither check in firstText passes for null.
        return toast == null ? null : firstText(toast.getView());
    }

    /**
     * Depth-first in child order: returns the first TextView's text found under the view, or null
     * when there is none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** A tap whose answer is the short floating text over the screen, read before it fades. */
    private static String tapForFloatingText(Activity screen, String idName) {
        // The floating text is taken as the last child of the content view straight after the
        // click, before the second idle.
        Phone.idle(Duration.ofSeconds(1));
        Phone.find(screen, idName).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        Phone.idle(Duration.ofSeconds(1));
        // If the content view is empty, getChildAt(-1) returns null, and the method returns null.
        return content.getChildCount() > 0 && last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void showsTheCountryAndOpensItsNeighbours() {
        Activity_ulkeler screen = open(20);

        // In a new game, country 20 is BRAZIL at peace with no agents, shown with percentage 0 and
        // rank "100 / 20".
        assertEquals("BRAZIL\n" + app.getString(R.string.hareket_ad1) + "\n" + app.getString(R.string.ulke_ajan_yok),
                text(screen, "xml_ulkebilgilerUSTBILGI"));
        assertEquals(app.getString(R.string.ulkeler_bildirim5) + "%0", text(screen, "xml_ulkebilgilerORTABILGI"));
        assertEquals("100 / 20", text(screen, "xml_ulkebilgilerSIRALAMA"));
        assertNotNull(((ImageView) screen.findViewById(R.id.xml_ulkebilgilerBAYRAK)).getDrawable());
        // The peace button is disabled for a country already at peace.
        assertFalse("already at peace", enabled(screen, "xml_ulkebilgilerD1"));

        // The arrows open the same screen for the next and previous ids, 21 and 19.
        Phone.tap(screen, "xml_ulkebilgilerYON_RIGHT");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("ulkeID", 0));
        Phone.tap(screen, "xml_ulkebilgilerYON_LEFT");
        assertEquals(19, shadowOf(screen).getNextStartedActivity().getIntExtra("ulkeID", 0));
    }

    @Test
    public void firstAndLastCountryDisableTheArrowPastThem() {
        // Ids 1 and 100 are the ends: no left arrow at 1 and no right arrow at 100.
        Activity_ulkeler first = open(1);
        assertFalse(enabled(first, "xml_ulkebilgilerYON_LEFT"));
        assertTrue(enabled(first, "xml_ulkebilgilerYON_RIGHT"));
        Activity_ulkeler last = open(100);
        assertTrue(enabled(last, "xml_ulkebilgilerYON_LEFT"));
        assertFalse(enabled(last, "xml_ulkebilgilerYON_RIGHT"));
    }

    @Test
    public void backReturnsToTheGameScreen() {
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerBTNGERI");
        assertEquals(".Activity_oyun_ekran", started(screen));
        // The system back key goes to the same game screen as the back button.
        Phone.tap(screen, "back");
        assertEquals(".Activity_oyun_ekran", started(screen));
    }

    @Test
    public void attackButtonsOpenTheGroundAndAirScreensAndTheMissileAndCyberDialogs() {
        Activity_ulkeler screen = open(20);
        // The ground attack starts Activity_savas with "savas_ulke_id", and the air attack starts
        // Activity_ucak with "ucak_id".
        Phone.tap(screen, "xml_ulkebilgilerA4");
        Intent war = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_savas.class.getName(), war.getComponent().getClassName());
        assertEquals(20, war.getIntExtra("savas_ulke_id", 0));
        Phone.tap(screen, "xml_ulkebilgilerA3");
        Intent air = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ucak.class.getName(), air.getComponent().getClassName());
        assertEquals(20, air.getIntExtra("ucak_id", 0));

        // The missile and cyber attacks open dialogs on this screen instead of new activities.
        Phone.tap(screen, "xml_ulkebilgilerA2");
        assertNotNull(Phone.openDialog().findViewById(R.id.xml_pop2_balistik_spin));
        Phone.tap(screen, "back");
        Phone.tap(screen, "xml_ulkebilgilerA1");
        assertEquals(app.getString(R.string.i6_siber_baslat), text(screen, "xml_cus_harekatsiber_make"));
    }

    @Test
    public void attackWaitsAndARunningUnVoteLockTheAttackButtons() {
        // A nonzero wait disables only its own button: waits stored under "sys_izin_kara" and
        // "sys_izin_suikast" turn off A4 and D4 while A3 stays on.
        put("sys_izin_kara", "3");
        put("sys_izin_suikast", "2");
        Activity_ulkeler screen = open(20);
        assertFalse(enabled(screen, "xml_ulkebilgilerA4"));
        assertTrue(enabled(screen, "xml_ulkebilgilerA3"));
        assertFalse(enabled(screen, "xml_ulkebilgilerD4"));

        put("sys_izin_kara", "0");
        // A stored vote state that starts with DEVAM disables all four attack buttons, but the
        // agent button stays enabled.
        put("bm_durum", "DEVAM#0#1#5#0#7#5#30");
        screen = open(20);
        for (String attack : new String[]{"A1", "A2", "A3", "A4"}) {
            assertFalse(attack, enabled(screen, "xml_ulkebilgiler" + attack));
        }
        assertTrue(enabled(screen, "xml_ulkebilgilerAJAN1"));
    }

    @Test
    public void theFreeEditionAttacksAnAllyWithoutAskingFirst() {
        // Country 5 shares the player's NATO membership, yet the ground attack starts the war
        // screen without a confirm dialog.
        put("oyuncu_kurulus", "NATO");
        Activity_ulkeler screen = open(5);
        Phone.tap(screen, "xml_ulkebilgilerA4");
        assertNull(Phone.openDialog());
        assertEquals(".Activity_savas", started(screen));
    }

    @Test
    public void cyberAttackReportsAndSavesItsOutcome() {
        long before = money();
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerA1");
        Phone.tap(screen, "xml_cus_harekatsiber_make");

        String report = text(screen, "bilgi_dialog_metin");
        assertEquals(app.getString(R.string.siber64118_rapor), text(screen, "bilgi_dialog_baslik"));
        // The outcome is random. A success sets a 7 to 11 day wait, adds money that the report
        // ends with, and puts field 14 of the country between 95 and 99.
        if (report.startsWith(app.getString(R.string.siber_basarili))) {
            assertTrue(between(get("sys_izin_siber"), 7, 11));
            assertTrue(report, report.endsWith("+" + GameHelper.formatNumber(String.valueOf(money() - before)) + " NGN"));
            assertTrue(between(field(20, 14), 95, 99));
        } else {
            // A failure shows only siber_hata, sets a 4 to 9 day wait and leaves money as it was.
            assertEquals(app.getString(R.string.siber_hata), report);
            assertTrue(between(get("sys_izin_siber"), 4, 9));
            assertEquals(before, money());
        }
        // Either way, the cyber button is disabled afterwards.
        assertFalse(enabled(screen, "xml_ulkebilgilerA1"));
    }

    @Test
    public void missileStrikeSpendsTheChosenMissilesHitOrMiss() {
        // Five missiles of the first type only, so the count slider's maximum is 5.
        put("oyuncu_fuzeler", "5#0#0#0");
        String population = field(20, 4);
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerA2");
        SeekBar count = (SeekBar) Phone.find(screen, "xml_pop2_balistik_skbar");
        assertEquals(5, count.getMax());
        count.setProgress(3);
        assertEquals(app.getString(R.string.savas_secilen) + "3", text(screen, "xml_pop2_balistik_t2"));
        Phone.tap(screen, "xml_pop2_balistik_btn");

        // The chosen 3 are spent before the outcome is known: 5 − 3 leaves "2#0#0#0" whether they
        // hit or miss.
        assertEquals("2#0#0#0", get("oyuncu_fuzeler"));
        String report = text(screen, "bilgi_dialog_metin");
        // A hit sets a 12 to 18 day wait, marks the country DURUM3 and lowers field 4. A miss sets
        // 9 to 13 days and leaves field 4 unchanged.
        if (report.startsWith(app.getString(R.string.fuze55_text1))) {
            assertTrue(between(get("sys_izin_balistik"), 12, 18));
            assertEquals("DURUM3", field(20, 17));
            assertTrue(Long.parseLong(field(20, 4)) < Long.parseLong(population));
        } else {
            assertTrue(between(get("sys_izin_balistik"), 9, 13));
            assertEquals(population, field(20, 4));
        }
        assertFalse(enabled(screen, "xml_ulkebilgilerA2"));
    }

    @Test
    public void missilesNeedACountAndATypeInStock() {
        put("oyuncu_fuzeler", "5#0#0#0");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerA2");
        // Firing with a count of 0 gives the fuze_sec toast and keeps the dialog open.
        Phone.tap(screen, "xml_pop2_balistik_btn");
        assertEquals(app.getString(R.string.fuze_sec), Phone.latestToast());
        assertNotNull(Phone.openDialog());

        Phone.tap(screen, "xml_pop2_balistik_spin@1");
        assertFalse(enabled(screen, "xml_pop2_balistik_btn"));
        // After the type change, the fire button is off and labelled fuze_yok, and nothing is
        // spent or started.
        assertEquals(app.getString(R.string.fuze_yok), text(screen, "xml_pop2_balistik_t2"));
        assertEquals("5#0#0#0", get("oyuncu_fuzeler"));
        assertEquals("0", get("sys_izin_balistik"));
    }

    @Test
    public void peaceOfferIsPaidAndSignedOrRefused() {
        put("oyuncu_toplam_para", "500000000");
        setField(20, 17, "DURUM2");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD1");

        // Asking for peace sets a wait of 1 or 2 days and disables the button whatever the answer.
        assertTrue(between(get("sys_izin_dostluk"), 1, 2));
        assertFalse(enabled(screen, "xml_ulkebilgilerD1"));
        Dialog offer = Phone.openDialog();
        // The country either offers terms in a dialog with an accept button or refuses, so the
        // dialog's content decides the branch.
        if (offer.findViewById(R.id.xml_customATESKES1) != null) {
            String message = text(screen, "xml_customATESKESMESAJ");
            // The demand is the text after the baris_istenen label. For example, "1,234,567 NGN"
            // loses " NGN" and its commas and parses to 1234567.
            String amount = message.substring(message.indexOf(app.getString(R.string.baris_istenen)) + app.getString(R.string.baris_istenen).length());
            long demand = Long.parseLong(amount.replace(" NGN", "").replace(",", ""));
            Phone.tap(screen, "xml_customATESKES1");
            // Accepting pays exactly the demand and turns the relation to DURUM1, and the header
            // shows the peace state again.
            assertEquals(500000000 - demand, money());
            assertEquals("DURUM1", field(20, 17));
            assertEquals(app.getString(R.string.dost57135517_a1), toast());
            assertTrue(text(screen, "xml_ulkebilgilerUSTBILGI").contains(app.getString(R.string.hareket_ad1)));
        } else {
            assertEquals(app.getString(R.string.baris_red), text(screen, "bilgi_dialog_metin"));
            assertEquals("DURUM2", field(20, 17));
        }
    }

    @Test
    public void peaceTermsAboveTheBalanceCannotBeAccepted() {
        put("oyuncu_toplam_para", "1000");
        setField(20, 17, "DURUM2");
        Activity_ulkeler screen = null;
        // The country makes an offer four times in five; otherwise it refuses and is asked again.
        for (int i = 0; i < 8 && (screen == null || Phone.openDialog().findViewById(R.id.xml_customATESKES1) == null); i++) {
            put("sys_izin_dostluk", "0");
            screen = open(20);
            Phone.tap(screen, "xml_ulkebilgilerD1");
        }
        // With 1,000 in money, the accept button is disabled and relabelled yetersiz_bakiye.
        assertFalse(enabled(screen, "xml_customATESKES1"));
        assertEquals(app.getString(R.string.yetersiz_bakiye), text(screen, "xml_customATESKES1"));
        // Declining closes the dialog and shows the a2 toast, with money and relation left as they
        // were.
        Phone.tap(screen, "xml_customATESKES2");
        assertNull(Phone.openDialog());
        assertEquals(app.getString(R.string.dost57135517_a2), toast());
        assertEquals(1000, money());
        assertEquals("DURUM2", field(20, 17));
    }

    @Test
    public void tradeUpgradeChargesTheLevelPriceAndRaisesTheLevel() {
        put("oyuncu_toplam_para", "50000000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD2");
        // At level 1, the next trade level costs 10,000,000.
        assertEquals("BRAZIL\n" + app.getString(R.string.maliyet) + "10,000,000 NGN", text(screen, "xml_custom_tic_yukselt0"));
        Phone.tap(screen, "xml_custom_tic_yukselt1");

        assertNull(Phone.openDialog());
        // 50,000,000 − 10,000,000 = 40,000,000, and field 19 rises from 1 to 2.
        assertEquals(40000000, money());
        assertEquals("2", field(20, 19));
    }

    @Test
    public void tradeUpgradeNeedsPeaceALevelBelowFiveAndTheMoney() {
        put("oyuncu_toplam_para", "5000000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD2");
        // 5,000,000 is below the 10,000,000 price, so the upgrade only shows a toast and changes
        // nothing.
        Phone.tap(screen, "xml_custom_tic_yukselt1");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.latestToast());
        assertEquals(5000000, money());
        assertEquals("1", field(20, 19));
        Phone.tap(screen, "xml_custom_tic_yukselt2");
        assertNull(Phone.openDialog());

        // Level 5 disables the upgrade, and so does a relation of DURUM2 at level 1.
        setField(20, 19, "5");
        Phone.tap(screen, "xml_ulkebilgilerD2");
        assertFalse(enabled(screen, "xml_custom_tic_yukselt1"));
        Phone.tap(screen, "xml_custom_tic_yukselt2");
        setField(20, 19, "1");
        setField(20, 17, "DURUM2");
        Phone.tap(screen, "xml_ulkebilgilerD2");
        assertFalse(enabled(screen, "xml_custom_tic_yukselt1"));
    }

    @Test
    public void tradeStatusShowsTheAgreementAndTheLevel() {
        Activity_ulkeler screen = open(20);
        // In a new game, the status starts with ticaret_istek2 and ends with the level-1 text.
        Phone.tap(screen, "xml_ulkebilgiler_buz_ticaret");
        assertEquals(app.getString(R.string.ticaret_tek638277_ust).toUpperCase(), text(screen, "bilgi_dialog_baslik"));
        String status = text(screen, "bilgi_dialog_metin");
        assertTrue(status, status.startsWith(app.getString(R.string.ticaret_istek2)) && status.endsWith(app.getString(R.string.seviye_durum1)));
        Phone.tap(screen, "bilgi_dialog_kapat");

        // With field 19 at 3 and field 20 at 1, it starts with ticaret_istek1 and ends with the
        // level-3 text and three stars.
        setField(20, 19, "3");
        setField(20, 20, "1");
        Phone.tap(screen, "xml_ulkebilgiler_buz_ticaret");
        status = text(screen, "bilgi_dialog_metin");
        assertTrue(status, status.startsWith(app.getString(R.string.ticaret_istek1)) && status.endsWith(app.getString(R.string.seviye_durum3) + " (★★★)"));
    }

    @Test
    public void rebellionSendsMembersForItsPriceAndIsCollectedWhenComplete() {
        put("oyuncu_toplam_para", "100000000");
        // The organisation record gives the name Shadow. The second field of "gizli_arg2" is the
        // member count that caps the slider at 50.
        put("gizli_arg1", "1#Shadow#0#0#0");
        put("gizli_arg2", "0#50");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD3");
        assertEquals(app.getString(R.string.gizli_label1) + "Shadow", text(screen, "xml_isyan_ulkeler_t1"));
        // Starting the rebellion costs 75,000,000.
        assertEquals(app.getString(R.string.ulkeler_eylem_isyan) + "\n75,000,000 NGN", text(screen, "xml_isyan_ulkeler_b1"));
        SeekBar members = (SeekBar) Phone.find(screen, "xml_isyan_ulkeler_seek");
        assertEquals(50, members.getMax());
        members.setProgress(10);
        Phone.tap(screen, "xml_isyan_ulkeler_b1");

        assertNull(Phone.openDialog());
        assertEquals(app.getString(R.string.isyan_gorev_start), toast());
        // 100,000,000 − 75,000,000 leaves 25,000,000. The stored mission holds country 20 and the
        // 10 members sent, and 50 − 10 leaves 40 in "gizli_arg2".
        assertEquals(25000000, money());
        assertEquals("20#0#9007#10", get("gizli_gorev_isyan"));
        assertEquals("0#40", get("gizli_arg2"));

        // The mission's second field is set from 0 to 100, which turns the dialog into the
        // completion form: the send button is off and the second button reads fetih_onay.
        put("gizli_gorev_isyan", "20#100#9007#10");
        Phone.tap(screen, "xml_ulkebilgilerD3");
        assertFalse(enabled(screen, "xml_isyan_ulkeler_b1"));
        assertEquals(app.getString(R.string.fetih_onay), text(screen, "xml_isyan_ulkeler_b2"));
        Phone.tap(screen, "xml_isyan_ulkeler_b2");
        // Collecting marks the country FETIH with field 13 at 100 and clears the mission. It
        // returns 45 to 49 of the 50 members and shows the first collection button.
        assertEquals("FETIH", field(20, 10));
        assertEquals("100", field(20, 13));
        assertEquals("0#0#0#0", get("gizli_gorev_isyan"));
        assertTrue(between(GameHelper.getHashField(get("gizli_arg2"), 1), 45, 49));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_ulkebilgiler_topla1).getVisibility());
    }

    @Test
    public void rebellionNeedsAnOrganisationAnOpenCountryMembersAndMoney() {
        put("oyuncu_toplam_para", "75000000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD3");
        // Without an organisation record, the send button is disabled and the label reads
        // gizli_yok.
        assertFalse(enabled(screen, "xml_isyan_ulkeler_b1"));
        assertEquals(app.getString(R.string.gizli_yok), text(screen, "xml_isyan_ulkeler_t1"));
        Phone.tap(screen, "back");

        put("gizli_arg1", "1#Shadow#0#0#0");
        put("gizli_arg2", "0#50");
        Phone.tap(screen, "xml_ulkebilgilerD3");
        // Money equal to the 75,000,000 price is refused, so the balance has to exceed it.
        assertEquals("not enough money", app.getString(R.string.yetersiz_bakiye), tapForFloatingText(screen, "xml_isyan_ulkeler_b1"));
        Phone.tap(screen, "back");
        put("oyuncu_toplam_para", "80000000");
        Phone.tap(screen, "xml_ulkebilgilerD3");
        // With enough money but the slider left at 0, the yetersiz_eleman toast appears and
        // nothing is stored or charged.
        Phone.tap(screen, "xml_isyan_ulkeler_b1");
        assertEquals(app.getString(R.string.yetersiz_eleman), toast());
        assertEquals("0#0#0#0", get("gizli_gorev_isyan"));
        assertEquals(80000000, money());
        Phone.tap(screen, "back");

        // Country 5 is closed to rebellion: the button is disabled and labelled gizli_ulke_yok.
        Activity_ulkeler turkey = open(5);
        Phone.tap(turkey, "xml_ulkebilgilerD3");
        assertFalse(enabled(turkey, "xml_isyan_ulkeler_b1"));
        assertEquals(app.getString(R.string.gizli_ulke_yok), text(turkey, "xml_isyan_ulkeler_b1"));
    }

    @Test
    public void secretOperationUsesAMemberAndMayTakeMoney() {
        put("oyuncu_toplam_para", "1000000");
        put("gizli_arg1", "1#Shadow#0#0#0");
        put("gizli_arg2", "0#5");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD4");
        assertTrue(text(screen, "xml_custom765suikast0").startsWith(app.getString(R.string.gizli_label1) + "Shadow"));
        // Confirming uses one of the 5 members, 5 to 4, sets an 8 to 13 day wait and disables D4,
        // whatever happens next.
        Phone.tap(screen, "xml_custom765suikast_onay");

        assertNull(Phone.openDialog());
        assertEquals("0#4", get("gizli_arg2"));
        assertTrue(between(get("sys_izin_suikast"), 8, 13));
        assertFalse(enabled(screen, "xml_ulkebilgilerD4"));
        // Success shows su1, brings money to between 7,000,000 and 14,000,000 and marks the
        // country DURUM3. Failure shows su0 and takes nothing.
        if (toast().startsWith(app.getString(R.string.operasyon_su1))) {
            assertTrue(money() >= 7000000 && money() <= 14000000);
            assertEquals("DURUM3", field(20, 17));
        } else {
            assertEquals(app.getString(R.string.operasyon_su0), toast());
            assertEquals(1000000, money());
        }
    }

    @Test
    public void secretOperationNeedsAnOrganisationWithMembers() {
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerD4");
        // The confirm button stays off both with no organisation and with an organisation that has
        // zero members.
        assertFalse(enabled(screen, "xml_custom765suikast_onay"));
        assertTrue(text(screen, "xml_custom765suikast0").startsWith(app.getString(R.string.gizli_yok)));
        Phone.tap(screen, "back");
        put("gizli_arg1", "1#Shadow#0#0#0");
        put("gizli_arg2", "0#0");
        Phone.tap(screen, "xml_ulkebilgilerD4");
        assertFalse(enabled(screen, "xml_custom765suikast_onay"));
    }

    @Test
    public void jointProductionIsOfferedForItsDiscountedPrice() {
        put("oyuncu_toplam_para", "900000000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgiler_buz_ortak");
        // The header ends with the 10% discount.
        assertTrue(text(screen, "cus_beraber6155_text_ust").endsWith(app.getString(R.string.beraber825966_info4) + "%10"));
        // 50 of the first unit at 654,641 each, 10% off: 29,458,845, ready in a day.
        assertEquals(app.getString(R.string.beraber825966_alan5) + " ( 1 " + app.getString(R.string.sadece_gun) + " )\n29,458,845 $",
                text(screen, "cus_beraber6155_baslat"));
        Phone.tap(screen, "cus_beraber6155_baslat");

        assertNull(Phone.openDialog());
        if (toast().equals(app.getString(R.string.beraber825966_sayfa_kabul).replace("11111", "BRAZIL"))) {
            // When accepted, the stored job records country 20, the 50 units and the paid price
            // 29,458,845, and that sum is charged.
            assertEquals("1#20#9999#1#ASKER#0#50#29458845#10#15", get("beraber_uret"));
            assertEquals(900000000 - 29458845, money());
            Phone.tap(screen, "xml_ulkebilgiler_buz_ortak");
            // Reopening while the job runs shows sayfa_devam, with the country name put in place
            // of "11111".
            assertTrue(text(screen, "cus_beraber6155_text_ust").startsWith(app.getString(R.string.beraber825966_sayfa_devam).replace("11111", "BRAZIL")));
        } else {
            // Refusal shows sayfa_red for the same country and charges nothing.
            assertEquals(app.getString(R.string.beraber825966_sayfa_red).replace("11111", "BRAZIL"), toast());
            assertEquals(900000000, money());
        }
    }

    @Test
    public void jointProductionNeedsPeaceAndTheMoney() {
        put("oyuncu_toplam_para", "1000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgiler_buz_ortak");
        // The second option's price is 5,400,000, far above the 1,000 balance.
        Phone.tap(screen, "cus_beraber6155_radio_sec2");
        assertTrue(text(screen, "cus_beraber6155_baslat").endsWith("5,400,000 $"));
        assertEquals(app.getString(R.string.yetersiz_bakiye), tapForFloatingText(screen, "cus_beraber6155_baslat"));
        // The refusal leaves the job record in its starting form and money unchanged.
        assertEquals("0#0#0#0#0#0#0#0#10#0", get("beraber_uret"));
        assertEquals(1000, money());
        Phone.tap(screen, "back");

        // With the relation at DURUM2, the joint production, people and consulate buttons are all
        // disabled.
        setField(20, 17, "DURUM2");
        screen = open(20);
        assertFalse(enabled(screen, "xml_ulkebilgiler_buz_ortak"));
        assertFalse(enabled(screen, "xml_ulkebilgiler_buz_adam"));
        assertFalse(enabled(screen, "xml_ulkebilgiler_buz_bina"));
    }

    @Test
    public void peopleInTheCountryCanBeCalledBack() {
        setField(20, 22, "30");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgiler_buz_adam");
        // 17% of the country's income of 9,881 for each of the 30.
        assertEquals(app.getString(R.string.adamlar_custom_secilen) + "30x\n" + app.getString(R.string.maden_para) + "50,370 NGN",
                text(screen, "xml_adamlar_gbb2"));
        Phone.tap(screen, "xml_adamlar_gbb4");

        assertNull(Phone.openDialog());
        // Recalling moves the 30 from field 22 to the player's count and sets a 5 to 10 day wait.
        // After that, the send button is off and labelled adam_gonder_yok.
        assertEquals("30", get("oyuncu_adamlar_adet"));
        assertEquals("0", field(20, 22));
        assertTrue(between(get("sys_izin_adamlar"), 5, 10));
        Phone.tap(screen, "xml_ulkebilgiler_buz_adam");
        assertFalse(enabled(screen, "xml_adamlar_gbb4"));
        assertEquals(app.getString(R.string.adam_gonder_yok), text(screen, "xml_adamlar_gbb4"));
    }

    @Test
    public void consulateOpensAnEmbassyThenAConsulateForTheirPrices() {
        put("oyuncu_toplam_para", "1000000000");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgiler_buz_bina");
        // Prices follow the country's income of 9,881: 3,843 and 2,638 times it.
        assertEquals(app.getString(R.string.konsolos4733_aa1) + "\n37,972,683 NGN", text(screen, "kon587114_btn_bina"));
        // The second building is unavailable until the first is bought.
        assertFalse(enabled(screen, "kon587114_btn_adam"));
        Phone.tap(screen, "kon587114_btn_bina");
        assertEquals(1000000000 - 37972683, money());
        // The purchase sets position 1 of dash field 30; the second purchase then sets position 2.
        assertEquals("0-1-0-0-0-0-0-0-0", field(20, 30));

        assertEquals(app.getString(R.string.konsolos4733_aa2) + "\n26,066,078 NGN", text(screen, "kon587114_btn_adam"));
        Phone.tap(screen, "kon587114_btn_adam");
        assertEquals(1000000000 - 37972683 - 26066078, money());
        assertEquals("0-1-1-0-0-0-0-0-0", field(20, 30));
        // Once both exist, the first building button is hidden and the first action button is
        // enabled.
        assertEquals(View.GONE, Phone.find(screen, "kon587114_btn_bina").getVisibility());
        assertTrue(enabled(screen, "kon587114_btn_ek1"));
    }

    @Test
    public void consulateActionsChargeTheShownPriceAndThenWait() {
        put("oyuncu_toplam_para", "1000000000");
        put("oyuncu_ajanlar", "1");
        // Influence starts at 50, and position 7 holds 2, the count that the freeing action later
        // clears.
        setField(20, 30, "50-1-1-0-0-0-0-2-0");
        Activity_ulkeler screen = open(20);
        // Freeing the 2 captured agents, economic cooperation and cultural exchange.
        String[][] actions = {{"kon587114_btn_ek3", "764,000"}, {"kon587114_btn_ek2", "7,292,178"}, {"kon587114_btn_ek1", "6,333,721"}};
        for (String[] action : actions) {
            // Each action starts a wait, so it is cleared before the next one. The label's last
            // line must be the exact sum charged.
            put("sys_izin_konsolos", "0");
            long before = money();
            Phone.tap(screen, "xml_ulkebilgiler_buz_bina");
            String label = text(screen, action[0]);
            assertTrue(label, label.endsWith("\n" + action[1] + " NGN"));
            Phone.tap(screen, action[0]);
            assertEquals(action[0], Long.parseLong(action[1].replace(",", "")), before - money());
            Phone.tap(screen, "back");
        }
        int influence = number(GameHelper.getDashField(field(20, 30), 0));
        // The other two actions together raise influence by 15 to 31, so position 0 ends between
        // 65 and 81.
        assertTrue(influence >= 50 + 7 + 8 && influence <= 50 + 14 + 17);
        // Freeing the 2 raises the agent count from 1 to 3 and resets position 7 to 0.
        assertEquals("3", get("oyuncu_ajanlar"));
        assertEquals("0", GameHelper.getDashField(field(20, 30), 7));
        assertTrue(between(get("sys_izin_konsolos"), 7, 11));

        Phone.tap(screen, "xml_ulkebilgiler_buz_bina");
        assertFalse(enabled(screen, "kon587114_btn_ek1"));
        // While the wait runs, the action button is off and shows the days left from
        // "sys_izin_konsolos".
        assertTrue(text(screen, "kon587114_btn_ek1").startsWith(app.getString(R.string.adamlar_sure) + get("sys_izin_konsolos")));
        Phone.tap(screen, "back");
        put("sys_izin_konsolos", "0");
        put("oyuncu_toplam_para", "1000");
        Phone.tap(screen, "xml_ulkebilgiler_buz_bina");
        // After the wait is cleared, a balance of 1,000 brings only the yetersiz_bakiye toast.
        Phone.tap(screen, "kon587114_btn_ek1");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.latestToast());
        assertEquals(1000, money());
    }

    @Test
    public void fullInfluenceOpensLoanDealsWithTheCountry() {
        put("oyuncu_toplam_para", "1000000");
        // Influence at 100 unlocks the loan button ek4.
        setField(20, 30, "100-1-1-0-0-0-0-0-0");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgiler_buz_bina");
        assertEquals(app.getString(R.string.konsolos4733_bb4), text(screen, "kon587114_btn_ek4"));
        Phone.tap(screen, "kon587114_btn_ek4");
        // The loan spinner preselects 50,000,000 NGN.
        assertEquals("50,000,000 NGN", ((android.widget.Spinner) Phone.find(screen, "cus_konsolos7244_spin")).getSelectedItem());
        Phone.tap(screen, "cus_konsolos7244_radio_sec1");
        Phone.tap(screen, "cus_konsolos7244_btn_onay");

        assertNull(Phone.openDialog());
        // Both answers close the dialog, so the wait range picks the branch. Approval, 22 to 27
        // days, adds the 50,000,000 and stores a record starting "1-AL-" with its fourth dash
        // field between 10 and 14.
        if (between(get("sys_izin_konsolos"), 22, 27)) {
            assertEquals(51000000, money());
            String deal = field(20, 25);
            assertTrue(deal, deal.startsWith("1-AL-") && between(GameHelper.getDashField(deal, 3), 10, 14));
        } else {
            // Refusal sets 7 to 12 days, keeps the money and shows onay2 with the country name.
            assertTrue(between(get("sys_izin_konsolos"), 7, 12));
            assertEquals(1000000, money());
            assertEquals(app.getString(R.string.kredi4271135_onay2).replace("11111", "BRAZIL"), toast());
        }
    }

    @Test
    public void agentOneNeedsItsTechnologyAndSpendsAFreeAgent() {
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerAJAN1");
        assertEquals(app.getString(R.string.teknoloji), text(screen, "bilgi_dialog_baslik"));
        // Without the technology, the agent button opens the teknoloji dialog instead of acting.
        assertTrue(text(screen, "bilgi_dialog_metin").endsWith(app.getString(R.string.teknik_az_casus1)));
        Phone.tap(screen, "bilgi_dialog_kapat");

        // With the first four technology fields set, it next needs a free agent and shows
        // aktif_ajan_yok when there is none.
        put("teknik_seviye2", "1#1#1#1#0#0#0#0#0#0");
        assertEquals(app.getString(R.string.aktif_ajan_yok), tapForFloatingText(screen, "xml_ulkebilgilerAJAN1"));
        put("oyuncu_ajanlar", "2");
        // With 2 agents, one is used whether or not the mission works.
        String answer = tapForFloatingText(screen, "xml_ulkebilgilerAJAN1");
        assertEquals("1", get("oyuncu_ajanlar"));
        // On success, field 18 becomes 1 and the header ends with the agent count.
        if (answer.equals(app.getString(R.string.ajan_basarili))) {
            assertEquals("1", field(20, 18));
            assertTrue(text(screen, "xml_ulkebilgilerUSTBILGI").endsWith(app.getString(R.string.ulke_ajan_adet) + "1"));
        } else {
            assertEquals(app.getString(R.string.ajan_hata), answer);
            assertEquals("0", field(20, 18));
        }
    }

    @Test
    public void intelligenceReportsNeedAnAgentInTheCountry() {
        put("teknik_seviye2", "1#1#1#1#0#0#0#0#0#0");
        Activity_ulkeler screen = open(20);
        // With field 18 at 0, all three report buttons only show floating ajan_yok; the first is
        // checked here.
        assertEquals(app.getString(R.string.ajan_yok), tapForFloatingText(screen, "xml_ulkebilgilerAJAN2"));
        assertNull(Phone.openDialog());

        setField(20, 18, "1");
        String[][] reports = {{"AJAN2", "rapor_ekonomik", "cas4316755_butun"}, {"AJAN3", "rapor_askeri", "toplam_guc"}, {"AJAN4", "casus_ekstra_info", "nufus"}};
        for (String[] report : reports) {
            Phone.tap(screen, "xml_ulkebilgiler" + report[0]);
            // getIdentifier looks each string up by name and returns 0 when none exists, in which
            // case getString throws Resources.NotFoundException.
            assertEquals(app.getString(app.getResources().getIdentifier(report[1], "string", app.getPackageName())), text(screen, "bilgi_dialog_baslik"));
            assertTrue(text(screen, "bilgi_dialog_metin").startsWith(app.getString(app.getResources().getIdentifier(report[2], "string", app.getPackageName()))));
            Phone.tap(screen, "bilgi_dialog_kapat");
        }
    }

    @Test
    public void mineDealBuysFromTheCountrysStock() {
        put("oyuncu_toplam_para", "10000000");
        setField(20, 29, "0-50-0-0-0-0-0-0-0-0");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerMB1");
        // The first mine type has no stock, so the amount slider is hidden and the detail reads
        // maden_yok.
        assertEquals(View.GONE, Phone.find(screen, "xml_maden_stat_seek").getVisibility());
        assertEquals(app.getString(R.string.maden_yok), text(screen, "xml_maden_stat_detay"));
        Phone.tap(screen, "xml_maden_stat_spin@1");
        ((SeekBar) Phone.find(screen, "xml_maden_stat_seek")).setProgress(10);
        // 10 units at 7,694 each cost 76,940.
        assertEquals(app.getString(R.string.savas_secilen) + "10\n" + app.getString(R.string.maliyet) + "76,940 NGN", text(screen, "xml_maden_stat_fiyat"));
        Phone.tap(screen, "xml_maden_stat_gonder");

        assertNull(Phone.openDialog());
        assertEquals(app.getString(R.string.maden_ticaret_tamam), Phone.latestToast());
        assertEquals(10000000 - 76940, money());
        // The buy adds 10 to the player's second mine amount and takes them from the country's
        // stock: 50 − 10 leaves 40.
        assertEquals("10", get("maden_miktar2"));
        assertEquals("0-40-0-0-0-0-0-0-0-0", field(20, 29));
    }

    @Test
    public void mineDealIsRefusedWithoutTheMoney() {
        put("oyuncu_toplam_para", "76940");
        setField(20, 29, "0-50-0-0-0-0-0-0-0-0");
        Activity_ulkeler screen = open(20);
        Phone.tap(screen, "xml_ulkebilgilerMB1");
        Phone.tap(screen, "xml_maden_stat_spin@1");
        ((SeekBar) Phone.find(screen, "xml_maden_stat_seek")).setProgress(10);
        Phone.tap(screen, "xml_maden_stat_gonder");
        // A balance equal to the 76,940 cost is refused, and the stock and amounts stay as they
        // were.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.latestToast());
        assertEquals(76940, money());
        assertEquals("0", get("maden_miktar2"));
        assertEquals("0-50-0-0-0-0-0-0-0-0", field(20, 29));
    }

    @Test
    public void theFreeEditionKeepsTheUnAllianceAndStateButtonsForPremium() {
        Activity_ulkeler screen = open(20);
        for (String button : new String[]{"BM", "KURULUSBTN", "MB2", "MB3", "MB4"}) {
            Phone.tap(screen, "xml_ulkebilgiler" + button);
            // Each free-edition button opens the same premium_gerekli dialog; the button name is
            // the assertion message.
            assertEquals(button, app.getString(R.string.premium_gerekli), text(screen, "bilgi_dialog_metin"));
            Phone.tap(screen, "bilgi_dialog_kapat");
        }
    }

    @Test
    public void unDialogSendsASupportOrComplaintVote() throws Exception {
        Activity_ulkeler screen = open(20);
        openPremiumDialog(screen, "showUnDialog");
        // With no vote running, the current-vote text is hidden.
        assertEquals(View.GONE, Phone.find(screen, "cus_un118799_text_mevcut").getVisibility());
        Phone.tap(screen, "cus_un118799_btn_destek");

        assertNull(Phone.openDialog());
        assertEquals(app.getString(R.string.bm610881_ulke_poz5), toast());
        String vote = get("bm_durum");
        // The new vote string starts with OYLAMA, has 4 as its third field, and ends with its own
        // fourth field followed by "#0#20#5#30".
        assertTrue(vote, vote.startsWith("OYLAMA#") && vote.endsWith("#4#" + GameHelper.getHashField(vote, 3) + "#0#20#5#30"));
        openPremiumDialog(screen, "showUnDialog");
        // While the vote runs, the complaint button is off and the text shows kup2, with the
        // vote's second field put in place of "11111".
        assertFalse(enabled(screen, "cus_un118799_btn_sikayet"));
        assertEquals(app.getString(R.string.bm610881_kup2).replace("11111", GameHelper.getHashField(vote, 1)) + "...", text(screen, "cus_un118799_text_mevcut"));
        Phone.tap(screen, "cus_un118799_btn_msg");
        assertEquals(app.getString(R.string.bm610881_ust).toUpperCase(), text(screen, "bilgi_dialog_baslik"));
    }

    @Test
    public void allianceCooperationIsAskedOfAFellowMember() throws Exception {
        put("oyuncu_kurulus", "NATO");
        Activity_ulkeler screen = open(5);
        openPremiumDialog(screen, "showOrganizationDialog");
        // Country 5 is a NATO member like the player, so the detail shows the alliance and the
        // ortak736_uygun line.
        assertEquals("(NATO) " + app.getString(R.string.birlik_uzun1) + "\n" + app.getString(R.string.kurulus2495725871_ortak736_uygun),
                text(screen, "custom_kuru_ortak_detay"));
        Phone.tap(screen, "custom_kuru_ortak_gonder");

        assertNull(Phone.openDialog());
        // Acceptance sets field 26 of country 5 to 1 and an 8 to 15 day wait. Refusal keeps 0 and
        // waits 3 to 6 days.
        if (toast().equals(app.getString(R.string.kurulus2495725871_ortak736_msg2))) {
            assertEquals("1", field(5, 26));
            assertTrue(between(get("sys_kalan_opera2"), 8, 15));
        } else {
            assertEquals("0", field(5, 26));
            assertTrue(between(get("sys_kalan_opera2"), 3, 6));
        }
        openPremiumDialog(screen, "showOrganizationDialog");
        // In both cases, the send button is disabled when the dialog is shown again.
        assertFalse(enabled(screen, "custom_kuru_ortak_gonder"));
    }

    @Test
    public void puppetStateIsBoughtAndThenPaysOut() throws Exception {
        put("oyuncu_toplam_para", "300000000");
        Activity_ulkeler screen = open(20);
        openPremiumDialog(screen, "showPuppetDialog");
        assertEquals(app.getString(R.string.kukla_hd_btn1) + "\n100,000,000 $", text(screen, "xml_custom_puppet_btn_orta1"));
        Phone.tap(screen, "xml_custom_puppet_btn_orta1");
        assertNull(Phone.openDialog());
        // Buying costs 100,000,000 and stores "1-4-0-1-7".
        assertEquals("1-4-0-1-7", field(20, 24));
        assertEquals(200000000, money());

        // With the fourth field at 100, the fifth button becomes available.
        setField(20, 24, "1-4-0-100-7");
        openPremiumDialog(screen, "showPuppetDialog");
        assertTrue(enabled(screen, "xml_custom_puppet_btn_orta5"));
        // The third button pays between 10,000,000 and 40,000,000 and lowers the last field from 7
        // to 6.
        Phone.tap(screen, "xml_custom_puppet_btn_orta3");
        assertTrue(money() >= 210000000 && money() <= 240000000);
        assertEquals("1-4-0-100-6", field(20, 24));
    }

    @Test
    public void puppetStateIsRefusedForGreatPowersAndWithoutTheMoney() throws Exception {
        put("oyuncu_toplam_para", "150000000");
        Activity_ulkeler turkey = open(5);
        openPremiumDialog(turkey, "showPuppetDialog");
        // Country 5 is refused with kukla_olumsuz even though the balance covers the 100,000,000
        // price, and its field stays all zero.
        Phone.tap(turkey, "xml_custom_puppet_btn_orta1");
        assertEquals(app.getString(R.string.kukla_olumsuz), Phone.latestToast());
        assertEquals("0-0-0-0-0", field(5, 24));

        Activity_ulkeler screen = open(20);
        openPremiumDialog(screen, "showPuppetDialog");
        // Country 20 refuses the second option with floating yetersiz_bakiye at 150,000,000.
        assertEquals(app.getString(R.string.yetersiz_bakiye), tapForFloatingText(screen, "xml_custom_puppet_btn_orta2"));
        assertEquals("0-0-0-0-0", field(20, 24));
        assertEquals(150000000, money());
    }

    @Test
    public void satelliteLaunchPaysServiceIncomeOrFails() throws Exception {
        long before = money();
        put("oyuncu_uydu", "1#2#0#0#0");
        Activity_ulkeler screen = open(20);
        openPremiumDialog(screen, "showSatelliteDialog");
        // The button shows the 2 held in the second field. The second button is off.
        assertEquals(app.getString(R.string.te_uydu_de1) + " (2x)", text(screen, "tess_55_btn1"));
        assertFalse(enabled(screen, "tess_55_btn2"));
        Phone.tap(screen, "tess_55_btn1");

        // Launching sets a 4 to 15 day wait in field 3 of the satellite record whether it succeeds
        // or fails.
        String wait = GameHelper.getHashField(get("oyuncu_uydu"), 3);
        assertTrue(between(wait, 4, 15));
        if (text(screen, "bilgi_dialog_metin").startsWith(app.getString(R.string.te_uydu_ekran1))) {
            assertTrue(money() > before);
        } else {
            assertEquals(app.getString(R.string.te_uydu_ekran3), text(screen, "bilgi_dialog_metin"));
            assertEquals(before, money());
        }
        Phone.tap(screen, "bilgi_dialog_kapat");
        openPremiumDialog(screen, "showSatelliteDialog");
        // While that wait runs, the launch button is off and its label contains the days.
        assertFalse(enabled(screen, "tess_55_btn1"));
        assertTrue(text(screen, "tess_55_btn1").contains(wait));
    }

    @Test
    public void atmosphericDeviceStartsAnOperationOnTheCountry() throws Exception {
        put("oyuncu_atmosfer", "1#500#0#0#0#0#0");
        Activity_ulkeler screen = open(20);
        openPremiumDialog(screen, "showAtmosphereDialog");
        // With 500 in the second field, the start button is off and the text starts with
        // atmos_pp_hata2; 700 is accepted.
        assertFalse(enabled(screen, "tes_pp_atmos_btn"));
        assertTrue(text(screen, "tes_pp_atmos_orta").startsWith(app.getString(R.string.atmos_pp_hata2)));
        Phone.tap(screen, "back");

        put("oyuncu_atmosfer", "1#700#0#0#0#0#0");
        openPremiumDialog(screen, "showAtmosphereDialog");
        Phone.tap(screen, "tes_pp_atmos_spin_tip@1");
        Phone.tap(screen, "tes_pp_atmos_spin_gun@2");
        Phone.tap(screen, "tes_pp_atmos_btn");
        String device = get("oyuncu_atmosfer");
        // Success stores "1#700#1#20#3#1#14". Failure keeps the first six fields and puts 2 to 5
        // in field 6.
        if (text(screen, "bilgi_dialog_metin").equals(app.getString(R.string.atmos_pp_tam))) {
            assertEquals("1#700#1#20#3#1#14", device);
        } else {
            assertTrue(device, device.startsWith("1#700#0#0#0#0#") && between(GameHelper.getHashField(device, 6), 2, 5));
        }
    }

    @Test
    public void conqueredCountryOffersItsThreeCollections() {
        // Field 13 at 100 is enough for the screen to save the country as FETIH with field 1 YOK
        // when it opens.
        setField(20, 13, "100");
        setField(20, 27, "0-5-0-0-0");
        Activity_ulkeler screen = open(20);
        assertEquals("FETIH", field(20, 10));
        assertEquals("YOK", field(20, 1));
        // A conquered country has no ground attack and no trade section.
        assertEquals(View.GONE, screen.findViewById(R.id.xml_ulkebilgilerA4).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT).getVisibility());
        assertEquals(app.getString(R.string.ulke7915621_topla1), text(screen, "xml_ulkebilgiler_topla1"));
        assertFalse(enabled(screen, "xml_ulkebilgiler_topla2"));
        // The second collection shows position 1 of dash field 27, 5, as days left and stays
        // disabled.
        assertEquals(app.getString(R.string.adamlar_sure) + "5 " + app.getString(R.string.sadece_gun), text(screen, "xml_ulkebilgiler_topla2"));

        String units = get("oyuncu_tum_birimler");
        // Collecting sets position 0 of field 27 to a 10 to 20 day wait and disables the button,
        // whether or not it finds anything.
        String answer = tapForFloatingText(screen, "xml_ulkebilgiler_topla1");
        assertTrue(between(GameHelper.getDashField(field(20, 27), 0), 10, 20));
        assertFalse(enabled(screen, "xml_ulkebilgiler_topla1"));
        // pop1 means units were added to the army string; yok1 means it is unchanged.
        if (answer.startsWith(app.getString(R.string.ulke7915621_pop1))) {
            assertFalse(units.equals(get("oyuncu_tum_birimler")));
        } else {
            assertEquals(app.getString(R.string.ulke7915621_yok1), answer);
            assertEquals(units, get("oyuncu_tum_birimler"));
        }
    }
}
