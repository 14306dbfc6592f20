/*
 * Robolectric tests drive the game screen Activity_oyun_ekran. Each test seeds the shared
 * preferences the game reads, opens the screen, and taps buttons by id or by resource name through
 * the Phone helpers. It then checks the saved values, the dialog on top, toasts and the next
 * activity the screen started. The helpers share the game field that open sets, so open or
 * continueNewGame must run before find, tap, text or startedScreen. startedScreen takes the next
 * started intent off the shadow activity's queue, so each call sees a later start or null.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OyunEkranTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Tests write game state into this preferences file before opening or stepping the screen, and
     * read results back from it; every value is stored and read as a string.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    /**
     * Set only by open and null before it; find, text, startedScreen and endDay all act on
     * whichever screen open built last.
     */
    private Activity_oyun_ekran game;

    /** A new game from the setup screen, then the game screen as Continue in the main menu opens it. */
    private Activity_oyun_ekran continueNewGame() {
        // The intent NewGame.start returns is not used here; the screen is opened with a plain
        // intent carrying no extras.
        NewGame.start();
        return open(new Intent(app, Activity_oyun_ekran.class));
    }

    private Activity_oyun_ekran open(Intent intent) {
        // setup takes the activity through create, start and resume; the one second of idling lets
        // posted work run before a test looks at the views.
        game = Robolectric.buildActivity(Activity_oyun_ekran.class, intent).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return game;
    }

    private void save(String key, String value) {
        // apply updates the in-memory preferences at once, so the game sees the value on its next
        // read even though the disk write is asynchronous.
        prefs.edit().putString(key, value).apply();
    }

    private long number(String key) {
        // A missing key reads as 0; a value that is not a whole number throws
        // NumberFormatException and fails the test.
        return Long.parseLong(prefs.getString(key, "0"));
    }

    /** The view of the topmost open dialog that has it, else of the screen. */
    private View find(int id) {
        // The scan runs from the last shown dialog backwards, so a view id used by both a hub and
        // a prompt on top of it resolves to the prompt.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // isShowing skips dialogs in the list that have already been closed.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        // Falls back to the activity, which returns null when no view has the id; the offer and
        // missile tests use that null to prove a dialog closed.
        return game.findViewById(id);
    }

    /** A tap a second after the last one, in whichever dialog shows the view; a second passes after it. */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    private String startedScreen() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        // getShortClassName gives a name relative to the package, such as ".Activity_ekle", and
        // dropping the dots turns it into "Activity_ekle" to compare with the expected names.
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".", "");
    }

    private boolean premiumPromptShows() {
        View title = find(R.id.bilgi_dialog_baslik);
        // True only when an info dialog shows both the premium title and the premium-required
        // text; any other info dialog, or none, gives false.
        return title != null && app.getString(R.string.premium_baslik).equals(((TextView) title).getText().toString())
                && app.getString(R.string.premium_gerekli).equals(text(R.id.bilgi_dialog_metin));
    }

    private static String imageToastText() {
        // The toast uses a custom view, so its text is read from the text view inside it rather
        // than from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    private void endDay() {
        // The second of idling after the tap gives the day's work on its own thread and its posted
        // screen updates time to finish before the test reads the results.
        Phone.tap(game, "xml_oyunekranGUNBITIR");
        Phone.idle(Duration.ofSeconds(1));
    }

    /**
     * Each hub button opens its screen by name, or, where the free edition stops it, the premium
     * prompt over the hub.
     */
    private void checkHub(int hubButton, Object[][] buttons) {
        // For each row, a null screen name means the edition blocks that button: the premium
        // prompt must show and nothing may start; otherwise the named screen must start and no
        // dialog may stay open.
        for (Object[] button : buttons) {
            // Dialogs are closed first so every row opens the hub afresh instead of tapping into a
            // prompt left from the row before.
            closeDialogs();
            tap(hubButton);
            tap((Integer) button[0]);
            if (button[1] == null) {
                assertTrue("premium prompt for " + app.getResources().getResourceEntryName((Integer) button[0]), premiumPromptShows());
                assertNull(startedScreen());
            } else {
                assertEquals(button[1], startedScreen());
                assertNull(Phone.openDialog());
            }
        }
    }

    @Test
    public void newGameShowsTheGuideWithItsStartingBonusAndOpensTheGuideScreen() {
        Intent intent = NewGame.start();
        open(intent);
        String guide = text(R.id.cus_oyun1644_text1);
        // The guide text must contain the two bonus extras joined together and followed by a line
        // break.
        assertTrue(guide, guide.contains(intent.getStringExtra("oyunBUND1") + intent.getStringExtra("oyunBUND2") + "\n"));
        Phone.tap(game, "cus_oyun1644_btn_rehber");
        assertNull(Phone.openDialog());
        assertEquals("Activity_rehber", startedScreen());
    }

    @Test
    public void endDayRunsTheDayOnItsThreadAndItsNewsAndVideoFollow() {
        NewGame.start();
        // First fields that count down: after one day "2#1000#-3" must read "1#1000#-3" and the
        // wait of 3 must read 2.
        save("oyuncu_vergi", "2#1000#-3");
        save("sys_izin_siber", "3");
        // With this agent state, one day clears it to "0#0#0", leaves 5 agents and adds an agents'
        // story to the news.
        save("oyuncu_casus_durum", "1#1#5");
        open(new Intent(app, Activity_oyun_ekran.class));
        assertNull(Phone.openDialog());
        assertEquals(View.GONE, game.findViewById(R.id.xml_oyunekranVIDEO).getVisibility());
        String income = text(R.id.xml_oyunekran_text4);
        // The daily income is cut from the "(+...)" part of the money text with commas removed;
        // for example "(+12,500)" gives 12500.
        long daily = Long.parseLong(income.substring(income.indexOf("(+") + 2, income.indexOf(')')).replace(",", ""));
        long money = number("oyuncu_toplam_para");
        long people = number("oyuncu_toplam_nufus");

        endDay();
        assertEquals("olaylar", game.eventThread.getName());
        assertEquals("2", prefs.getString("dunya_tarih", null));
        assertEquals("03.01.2020\n2 " + app.getString(R.string.sadece_gun), text(R.id.xml_oyunekran_text1));
        // Whatever the money changed by beyond the daily income is counted as foreign aid; it must
        // be either 0 or between 500,000 and 2,000,000.
        long foreignAid = number("oyuncu_toplam_para") - money - daily;
        assertTrue(String.valueOf(foreignAid), foreignAid == 0 || foreignAid >= 500000 && foreignAid <= 2000000);
        assertTrue(text(R.id.xml_oyunekran_text4).contains(GameHelper.formatNumber(prefs.getString("oyuncu_toplam_para", ""))));
        // With these settings the population grows by exactly 1035 on the first day and happiness
        // ends at 97.
        assertEquals(people + 1035, number("oyuncu_toplam_nufus"));
        assertEquals("97", prefs.getString("oyuncu_mutluluk", null));
        assertEquals("1#1000#-3", prefs.getString("oyuncu_vergi", null));
        assertEquals("2", prefs.getString("sys_izin_siber", null));
        assertEquals("0", prefs.getString("sys_izin_ucak", null));
        assertEquals("0#0#0", prefs.getString("oyuncu_casus_durum", null));
        assertEquals("5", prefs.getString("oyuncu_ajanlar", null));
        assertTrue(game.findViewById(R.id.xml_oyunekranGUNBITIR).isEnabled());

        closeDialogs();
        // After the day's dialogs are closed, the news marker text6 must be showing.
        assertEquals(View.VISIBLE, game.findViewById(R.id.xml_oyunekran_text6).getVisibility());
        Phone.tap(game, "xml_oyunekranHBR");
        ListView news = (ListView) find(R.id.xml_world_haber_liste);
        assertEquals(View.VISIBLE, news.getVisibility());
        boolean agentsNews = false;
        for (int i = 0; i < news.getAdapter().getCount(); i++) {
            // One news item holding the agents' newspaper text is enough to pass.
            agentsNews |= news.getAdapter().getItem(i).toString().contains(app.getString(R.string.casus691_gazete));
        }
        assertTrue(agentsNews);
        assertTrue(((RadioButton) find(R.id.xml_world_haber_sec1)).isChecked());
        Phone.tap(game, "xml_world_haber_sec2");
        // Choosing the second paper saves the choice "1".
        assertEquals("1", prefs.getString("haberler_gazete", null));
        Phone.tap(game, "xml_world_haber_kapat");
        assertNull(Phone.openDialog());

        // The video button appears only after a day has ended; using it pays a reward between
        // 65,000 and 300,000, shows it in the toast, and hides the button again.
        assertEquals(View.VISIBLE, game.findViewById(R.id.xml_oyunekranVIDEO).getVisibility());
        money = number("oyuncu_toplam_para");
        Phone.tap(game, "xml_oyunekranVIDEO");
        long reward = number("oyuncu_toplam_para") - money;
        assertTrue(String.valueOf(reward), reward >= 65000 && reward <= 300000);
        assertTrue(imageToastText(), imageToastText().startsWith("(1x) " + app.getString(R.string.video_reklam_kazan1) + "\n"
                + GameHelper.formatNumber(String.valueOf(reward))));
        assertEquals(View.GONE, game.findViewById(R.id.xml_oyunekranVIDEO).getVisibility());
    }

    @Test
    public void eachGameOverOfTheDayOpensTheEndScreenWithItsResult() {
        continueNewGame();
        // Each row names a value, the value to save and the expected end reason. Null means play
        // goes on, so money may reach -20,000,000 and happiness 0, while one step further ends the
        // game.
        String[][] endings = {
                {"oyuncu_toplam_para", "-20000000", null},
                {"oyuncu_toplam_para", "-20000001", "oyun_son_para"},
                {"oyuncu_mutluluk", "0", null},
                {"oyuncu_mutluluk", "-1", "oyun_son_mutluluk"}};
        for (String[] ending : endings) {
            String before = prefs.getString(ending[0], null);
            save(ending[0], ending[1]);
            endDay();
            Intent end = shadowOf(game).getNextStartedActivity();
            if (ending[2] == null) {
                assertNull(end);
            } else {
                assertEquals(Activity_oyun_son.class.getName(), end.getComponent().getClassName());
                assertEquals(ending[2], end.getStringExtra("son_durum1"));
                assertEquals("YOK", end.getStringExtra("son_durum2"));
            }
            // The old value is put back so the next row starts from the fresh game's state.
            save(ending[0], before);
            closeDialogs();
        }

        // With the parliament on and all three control values at 0, the first day only clears the
        // critical flag; the game ends with the army result on the second day.
        save("dunya_meclis", "1");
        save("meclis_kontrol_sistem", "0#0#0");
        save("meclis_kritik", "1");
        endDay();
        assertEquals("0", prefs.getString("meclis_kritik", null));
        assertNull(shadowOf(game).getNextStartedActivity());
        endDay();
        assertEquals("oyun_son_asker", shadowOf(game).getNextStartedActivity().getStringExtra("son_durum1"));
        save("dunya_meclis", "0");

        // Saving the current day as the mode's target makes the next day a win.
        save("oyun_mod_durum", prefs.getString("dunya_tarih", ""));
        endDay();
        assertEquals("kazan", shadowOf(game).getNextStartedActivity().getStringExtra("son_durum1"));
        save("oyun_mod_durum", "0");

        // Setting field 10 of the records for countries 1 to 69 to "FETIH" also makes the next day
        // a win.
        for (int i = 1; i <= 69; i++) {
            save("oyunULKE" + i, GameHelper.replaceField(prefs.getString("oyunULKE" + i, ""), "#", 10, "FETIH"));
        }
        endDay();
        assertEquals("kazan", shadowOf(game).getNextStartedActivity().getStringExtra("son_durum1"));
    }

    @Test
    public void economyHubOpensItsScreensAndThePremiumPromptWhereTheEditionStopsThem() {
        continueNewGame();
        checkHub(R.id.xml_oyunekranEKONOMI, new Object[][]{
                {R.id.xml_yenisayfa_ekonomi1, "Activity_vergiler"},
                {R.id.xml_yenisayfa_ekonomi2, "Activity_yerli"},
                {R.id.xml_yenisayfa_ekonomi3, "Activity_krediler"},
                {R.id.xml_yenisayfa_ekonomi4, "Activity_fabrika"},
                {R.id.xml_yenisayfa_ekonomi5, "Activity_ticaret"},
                {R.id.xml_yenisayfa_ekonomi6, "Activity_madenler"},
                {R.id.xml_yenisayfa_ekonomi7, "Activity_adamlar"},
                {R.id.xml_yenisayfa_ekonomi8, "Activity_turizm"},
                {R.id.xml_yenisayfa_ekonomi9, "Activity_kamu_kurumlar"},
                {R.id.xml_yenisayfa_ekonomi_p422, null},
                {R.id.xml_yenisayfa_ekonomi_s713, null},
                {R.id.xml_yenisayfa_ekonomi_insaat, null},
                {R.id.xml_yenisayfa_ekonomi_ortak, null},
                {R.id.xml_yenisayfa_ekonomi_kara, null},
                {R.id.xml_yenisayfa_ekonomi_v28, null}});
    }

    @Test
    public void stateAndSecurityHubsOpenTheirScreensAndThePremiumPromptWhereTheEditionStopsThem() {
        continueNewGame();
        checkHub(R.id.xml_oyunekranHUKUMET, new Object[][]{
                {R.id.cus_devlet53661_btn_meclis, "Activity_meclis_sayfa"},
                {R.id.cus_devlet53661_btn_ordu, "Activity_ordu_genel"},
                {R.id.cus_devlet53661_btn_sefer, "Activity_seferberlik"},
                {R.id.cus_devlet53661_btn_bilim, "Activity_bilim"},
                {R.id.cus_devlet53661_btn_tesis, "Activity_tesisler"},
                {R.id.cus_devlet53661_btn_olimpiyat, null},
                {R.id.cus_devlet53661_btn_multeci, null},
                {R.id.cus_devlet53661_btn_yardim, null},
                {R.id.cus_devlet53661_btn_medya, null}});
        checkHub(R.id.xml_oyunekranGUVENLIK, new Object[][]{
                {R.id.xml_yenisayfa_guvenlik1, "Activity_ulkeguvenlik"},
                {R.id.xml_yenisayfa_guvenlik2, "Activity_savunma"},
                {R.id.xml_yenisayfa_guvenlik3, "Activity_korumalar"},
                {R.id.xml_yenisayfa_guvenlik4, "Activity_gizli"},
                {R.id.xml_yenisayfa_guvenlik_ub11, null},
                {R.id.xml_yenisayfa_guvenlik_ub22, null}});
    }

    @Test
    public void screenButtonsOpenTheirScreensOnceUnlessAUnResolutionOrMissingSpywareStopsThem() {
        continueNewGame();
        // Rows with a null screen must show the premium prompt; for every row, assertEquals also
        // holds the started screen to the expected value, so blocked rows must start nothing.
        Object[][] buttons = {
                {R.id.xml_oyunekranBIRIMAL, "Activity_ekle"},
                {R.id.xml_oyunekranARASTIRMA, "Activity_tekno_sayfa"},
                {R.id.xml_oyunekranRAPORLAR, "Activity_istatistik"},
                {R.id.xml_oyunekranPUANLAR, "Activity_puan_durumu"},
                {R.id.xml_oyunekranGOREVLER, "Activity_gorev"},
                {R.id.xml_oyunekranWORLD, "Activity_oyun_harita"},
                {R.id.xml_oyunekranDEVLET1, null},
                {R.id.xml_oyunekranDEVLET2, null},
                {R.id.xml_oyunekranVERSIYONPRE, null}};
        for (Object[] button : buttons) {
            closeDialogs();
            tap((Integer) button[0]);
            if (button[1] == null) {
                assertTrue(premiumPromptShows());
            }
            assertEquals(button[1], startedScreen());
        }

        // Two clicks with no time passing between them start the screen once; the second
        // startedScreen call finds nothing queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(R.id.xml_oyunekranBIRIMAL).performClick();
        find(R.id.xml_oyunekranBIRIMAL).performClick();
        assertEquals("Activity_ekle", startedScreen());
        assertNull(startedScreen());

        closeDialogs();
        // Without the needed technology the agent center shows a technology notice and starts
        // nothing; once the first field of teknik_seviye2 is 1, the same tap opens
        // Activity_casus_ekle.
        tap(R.id.xml_oyunekranAJANMERKEZ);
        assertEquals(app.getString(R.string.teknoloji), text(R.id.bilgi_dialog_baslik));
        assertTrue(text(R.id.bilgi_dialog_metin).endsWith(app.getString(R.string.teknik_az_casus1)));
        assertNull(startedScreen());
        save("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        closeDialogs();
        tap(R.id.xml_oyunekranAJANMERKEZ);
        assertEquals("Activity_casus_ekle", startedScreen());

        // A third field of 2 in bm_durum blocks unit purchase, and 3 blocks the agent center; both
        // show the resolution title in upper case with the blocking text.
        String[][] sanctions = {{"DEVAM#0#2#0#0#0#0#0", "xml_oyunekranBIRIMAL"}, {"DEVAM#0#3#0#0#0#0#0", "xml_oyunekranAJANMERKEZ"}};
        for (String[] sanction : sanctions) {
            save("bm_durum", sanction[0]);
            closeDialogs();
            // getIdentifier turns the button's resource name into its id so the table can hold
            // names.
            tap(app.getResources().getIdentifier(sanction[1], "id", app.getPackageName()));
            assertEquals(app.getString(R.string.bm610881_ust).toUpperCase(), text(R.id.bilgi_dialog_baslik));
            assertEquals(app.getString(R.string.bm610881_karar_engel), text(R.id.bilgi_dialog_metin));
            assertNull(startedScreen());
        }
    }

    @Test
    public void operationsPopupFiltersTheCountriesShowsTheWorldAndOpensTheChosenCountry() {
        continueNewGame();
        // Field 17 of country 7 is set to DURUM3, so that country is the only one in the third
        // filter.
        save("oyunULKE7", GameHelper.replaceField(prefs.getString("oyunULKE7", ""), "#", 17, "DURUM3"));
        Phone.tap(game, "xml_oyunekranULKELER");
        // With no filter the label ends with the filter name and the count, here 100 countries.
        assertTrue(text(R.id.birim417522567_label).endsWith(app.getString(R.string.merkez5711_sadece0) + " (100)"));
        Phone.tap(game, "birim417522567_spin@4");
        assertTrue(text(R.id.birim417522567_alt).startsWith(app.getString(R.string.ekstra_detay2)));

        Phone.tap(game, "birim417522567_btn_sadece3");
        // The third filter holds one country, listed by field 0 of its record followed by " (%0)".
        assertTrue(text(R.id.birim417522567_label).endsWith(app.getString(R.string.merkez5711_sadece3) + " (1)"));
        Spinner countries = (Spinner) find(R.id.birim417522567_spin);
        assertEquals(GameHelper.getHashField(prefs.getString("oyunULKE7", ""), 0) + " (%0)", countries.getSelectedItem());
        Phone.tap(game, "birim417522567_btn_sadece2");
        // The second filter matches no country, so the list shows the none text and the go button
        // is disabled.
        assertEquals(app.getString(R.string.yok_metin), countries.getSelectedItem());
        assertFalse(find(R.id.birim417522567_btn_git).isEnabled());

        Phone.tap(game, "birim417522567_btn_bilgi");
        String world = text(R.id.bilgi_dialog_metin);
        long area = number("oyuncu547628_metre");
        // The expected area is the player's own area plus, for each of the 100 countries, the
        // first dash-separated part of hash field 12 of its record.
        for (int i = 1; i <= 100; i++) {
            area += Long.parseLong(GameHelper.getDashField(GameHelper.getHashField(prefs.getString("oyunULKE" + i, ""), 12), 0));
        }
        // The world summary counts 99, 0 and 1 in the first three colour groups and "[ 100 / 0 ]"
        // in the fourth.
        assertTrue(world, world.startsWith(app.getString(R.string.harita_color1) + " : 99\n" + app.getString(R.string.harita_color2)
                + " : 0\n" + app.getString(R.string.harita_color3) + " : 1\n" + app.getString(R.string.harita_color4) + " : [ 100 / 0 ]"));
        assertTrue(world, world.endsWith(GameHelper.formatNumber(String.valueOf(area)) + " km\u00B2"));
        tap(R.id.bilgi_dialog_kapat);

        tap(R.id.birim417522567_btn_sadece1);
        ((Spinner) find(R.id.birim417522567_spin)).setSelection(6);
        // With the first filter, spinner position 6 must open the country screen with ulkeID 8,
        // and the popup must be closed.
        tap(R.id.birim417522567_btn_git);
        Intent country = shadowOf(game).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), country.getComponent().getClassName());
        assertEquals(8, country.getIntExtra("ulkeID", 0));
        assertNull(Phone.openDialog());
    }

    @Test
    public void permissionsDialogShowsTaxesLoanAndWaitingTimes() {
        continueNewGame();
        // Tax "3#2500#1" must show as "2,500" with the currency symbol and "(1)"; the loan shows
        // its total and remaining days in the same way.
        save("oyuncu_vergi", "3#2500#1");
        save("oyuncu_kredi_toplam", "120000");
        save("oyuncu_kredi_gun", "9");
        save("sys_izin_siber", "5");
        Phone.tap(game, "xml_oyunekranIZINLER");
        String symbol = prefs.getString("oyuncu_sembol", "");
        assertEquals("2,500 " + symbol + " (1)", text(R.id.tb_cevap1));
        assertEquals("120,000 " + symbol + " (9 " + app.getString(R.string.sadece_gun) + ")", text(R.id.tb_cevap2));
        assertEquals("5 " + app.getString(R.string.sadece_gun), text(R.id.tb_cevap5));
        // In a fresh game tb_cevap6 shows the ready text instead of a day count.
        assertEquals(app.getString(R.string.maden_hazir), text(R.id.tb_cevap6));
        Phone.tap(game, "tb_kaynak_resbtn");
        assertNull(Phone.openDialog());
    }

    @Test
    public void pauseMenuContinuesAndOpensSettingsMainMenuPremiumAndStore() {
        continueNewGame();
        // Back opens the pause menu, and its first button closes it while the game screen stays
        // open.
        Phone.tap(game, "back");
        assertNotNull(find(R.id.xml_menuduraklat_btn1));
        tap(R.id.xml_menuduraklat_btn1);
        assertNull(Phone.openDialog());
        assertFalse(game.isFinishing());

        int[] buttons = {R.id.xml_menuduraklat_btn2, R.id.xml_menuduraklat_btn3, R.id.xml_menuduraklat_btn6};
        String[] screens = {"Activity_ayarlar", "Activity_genel_menu", "Activity_market"};
        // The settings button reopens the pause menu for each row, because each menu button closes
        // it as it starts its screen.
        for (int i = 0; i < buttons.length; i++) {
            tap(R.id.xml_oyunekranAYARLAR);
            tap(buttons[i]);
            assertNull(Phone.openDialog());
            assertEquals(screens[i], startedScreen());
        }
        tap(R.id.xml_oyunekranAYARLAR);
        tap(R.id.xml_menuduraklat_btn5);
        // The fifth button starts a view of a store page, checked here by its data string.
        assertEquals("market://details?id=com.belremex.africa.premium", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void giftCodeIsRefusedWhenEmptyUnknownOrUsedAndAnErrorReportCanBeMailed() {
        continueNewGame();
        // bedava_kod lists codes already used; the empty code gets the length message, while an
        // unknown code and the used one both get the refusal message.
        save("bedava_kod", "0-XYZ-");
        long money = number("oyuncu_toplam_para");
        tap(R.id.xml_oyunekranAYARLAR);
        tap(R.id.xml_menuduraklat_btn4);
        String[][] codes = {{"", app.getString(R.string.bedava_kod_uzunluk)}, {"NOT-A-CODE", app.getString(R.string.kod_kullan4)},
                {"XYZ", app.getString(R.string.kod_kullan4)}};
        // The gift dialog stays open after each refusal, and afterwards money and the used-code
        // list are unchanged.
        for (String[] code : codes) {
            ((TextView) find(R.id.xml_special_kod22)).setText(code[0]);
            tap(R.id.xml_special_kod33);
            assertEquals(code[1], imageToastText());
            assertNotNull(Phone.openDialog());
        }
        assertEquals(money, number("oyuncu_toplam_para"));
        assertEquals("0-XYZ-", prefs.getString("bedava_kod", null));

        // The report button starts one chooser that wraps an ACTION_SEND mail with one address and
        // a subject beginning with the report title and "v27".
        tap(R.id.xml_special_kod44);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.hata_istek1) + " v27"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void offersOfTheDayBuyPatentsAndFactoryGoodsTheStockStillHolds() {
        continueNewGame();
        // Ten patent counts of 3 give 30, and twenty factory stocks of 1000 give 20000; field 20
        // of every country record is set to "1" before the day ends.
        save("patent_adet", "3#3#3#3#3#3#3#3#3#3");
        save("fabrika_detaylar", "1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000#1000");
        for (int i = 1; i <= 100; i++) {
            save("oyunULKE" + i, GameHelper.replaceField(prefs.getString("oyunULKE" + i, ""), "#", 20, "1"));
        }
        endDay();

        long money = number("oyuncu_toplam_para");
        String offer = text(R.id.xml_bilim_patent_orta);
        // The price is the text after the last price label, first word, commas removed; the count
        // sold is read between the last "(" and "x)", so "(2x)" gives 2.
        String price = offer.substring(offer.lastIndexOf(app.getString(R.string.bilim_tek3)) + app.getString(R.string.bilim_tek3).length());
        int sold = Integer.parseInt(offer.substring(offer.lastIndexOf("(") + 1, offer.lastIndexOf("x)")));
        tap(R.id.xml_bilim_patent_btn1);
        assertEquals(money + Long.parseLong(price.split(" ")[0].replace(",", "")), number("oyuncu_toplam_para"));
        // Selling the patents pays the offered price, takes the sold count off the total, and
        // closes the offer.
        assertEquals(30 - sold, sum(prefs.getString("patent_adet", "")));
        assertNull(find(R.id.xml_bilim_patent_btn1));

        money = number("oyuncu_toplam_para");
        String stock = prefs.getString("fabrika_detaylar", "");
        // With every stock at 0 the trade is refused with a toast, no money changes and the offer
        // closes.
        save("fabrika_detaylar", stock.replace("1000", "0"));
        tap(R.id.xml_gelen_ticaret_btn2);
        assertEquals(app.getString(R.string.tica_msg), Phone.latestToast());
        assertEquals(money, number("oyuncu_toplam_para"));
        assertNull(find(R.id.xml_gelen_ticaret_btn2));

        save("fabrika_detaylar", stock);
        closeDialogs();
        endDay();
        money = number("oyuncu_toplam_para");
        // After the stock is restored and another day passes, the payment is read from text6 as
        // plain digits.
        long paid = Long.parseLong(text(R.id.xml_gelen_ticaret_text6));
        String wanted = text(R.id.xml_gelen_ticaret_textpara);
        // The number bought is read from just after "1000/" up to the next space, and the stock
        // total must fall by that number.
        int bought = Integer.parseInt(wanted.substring(wanted.indexOf("1000/") + 5, wanted.indexOf(' ', wanted.indexOf("1000/"))));
        tap(R.id.xml_gelen_ticaret_btn2);
        assertEquals(money + paid, number("oyuncu_toplam_para"));
        assertEquals(20000 - bought, sum(prefs.getString("fabrika_detaylar", "")));
        assertNull(find(R.id.xml_gelen_ticaret_btn2));
    }

    @Test
    public void aHostileCountryFiresMissilesAndTheSheltersNeedShelterPlaces() {
        continueNewGame();
        // With every country set to DURUM3 and no shelter places, up to eight days are played
        // until the missile event dialog appears.
        for (int i = 1; i <= 100; i++) {
            save("oyunULKE" + i, GameHelper.replaceField(prefs.getString("oyunULKE" + i, ""), "#", 17, "DURUM3"));
        }
        save("oyuncu_barinak", "0");
        for (int day = 0; day < 8 && find(R.id.xml_olaylar654888_btn3) == null; day++) {
            closeDialogs();
            endDay();
        }
        // The event text must contain the missile message with its "11111" placeholder removed,
        // and the shelter button is disabled while there are no shelter places.
        assertTrue(text(R.id.xml_olaylar654888_text1).contains(app.getString(R.string.hava_fuze_k1).replace("11111", "")));
        assertFalse(find(R.id.xml_olaylar654888_btn3).isEnabled());

        // With 50 shelter places the button is enabled; using it loses between 524 and 65,200
        // people, reports the loss in the toast and closes the event.
        save("oyuncu_barinak", "50");
        closeDialogs();
        for (int day = 0; day < 8 && find(R.id.xml_olaylar654888_btn3) == null; day++) {
            closeDialogs();
            endDay();
        }
        assertTrue(find(R.id.xml_olaylar654888_btn3).isEnabled());
        long people = number("oyuncu_toplam_nufus");
        tap(R.id.xml_olaylar654888_btn3);
        long lost = people - number("oyuncu_toplam_nufus");
        assertTrue(String.valueOf(lost), lost >= 524 && lost <= 65200);
        assertEquals(app.getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(lost)), imageToastText());
        assertNull(find(R.id.xml_olaylar654888_btn3));
    }

    /**
     * Adds up the '#'-separated fields of a record; an empty record splits into one empty field
     * and throws NumberFormatException.
     */
    private static long sum(String record) {
        long total = 0;
        for (String field : record.split("#")) {
            total += Long.parseLong(field);
        }
        return total;
    }
}
