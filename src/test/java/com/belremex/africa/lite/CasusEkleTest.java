/*
 * Tests the spy screen (Activity_casus_ekle) under Robolectric, starting from a new game.
 * NewGame.open seeds saved values, and results are read back from the same SharedPreferences file
 * the screen writes. Each test taps views by id name through Phone, then checks the saved records,
 * the treasury and the toast or dialog text. Recruiting and sending agents, the analysis and
 * operation dialogs, the technology gates and the back button are each covered. The sale and
 * sabotage tests advance the main looper with Phone.idle before asserting, so that the delayed
 * outcome has run.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CasusEkleTest {
    /**
     * The application context, used to resolve string resources and the package name for the
     * expected texts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The game's save file, opened by the same name the screen uses, so that values written here
     * are the ones the screen reads.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** The text of the latest toast with a picture (toast_solo or custom_toast_ekran). */
    private static String toastText(int textId) {
        // Reads the text view with the given id inside the custom view of the latest toast; a
        // toast with no such view ends in a NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(textId)).getText().toString();
    }

    private String symbol() {
        // The currency symbol of the new game, appended to every price string the screen shows.
        return prefs.getString("oyuncu_sembol", null);
    }

    private long money() {
        // Throws NumberFormatException if the treasury key is absent, so each test that calls this
        // must start from a saved game.
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    private String country(int slot, int field) {
        // Reads one '#' field of a saved country record; slot 7 field 0 is the name shown in the
        // target spinner.
        return GameHelper.getHashField(prefs.getString("oyunULKE" + slot, null), field);
    }

    /** Country slot 7 is no longer friendly (DURUM2), so satellites may look at it. */
    private void makeSlot7Unfriendly() {
        String record = prefs.getString("oyunULKE7", null);
        // commit() rather than apply() writes synchronously, so the next tap already reads field
        // 17 as DURUM2.
        prefs.edit().putString("oyunULKE7", GameHelper.replaceField(record, "#", 17, "DURUM2")).commit();
    }

    @Test
    public void recruitingAgentsPaysForThemAndStartsTheirTraining() {
        // 6,000,000 in the treasury leaves 1,000,000 after the 5,000,000 batch, so the purchase is
        // allowed and the remainder can be checked exactly.
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "oyuncu_toplam_para", "6000000");
        ((SeekBar) screen.findViewById(R.id.casus95612_seek)).setProgress(10);
        // Ten agents on the slider cost 5,000,000, which is 500,000 each, and take 2 days to
        // train.
        assertEquals("Train agents (10x)\nTraining time: 2 days\n5,000,000 " + symbol(), Phone.text(screen, "casus95612_btn_baslat"));
        Phone.tap(screen, "casus95612_btn_baslat");

        // The training record changes from 0#0#0 to 1#2#10: the first field becomes 1, followed by
        // the 2 days and the 10 agents the button showed.
        assertEquals("1#2#10", prefs.getString("oyuncu_casus_durum", null));
        assertEquals(1000000, money());
        // Once training has started, the recruiting controls are hidden and the middle text counts
        // the days down instead.
        assertEquals(View.GONE, screen.findViewById(R.id.casus95612_out).getVisibility());
        assertTrue(Phone.text(screen, "casus95612_text_orta").endsWith("Days left: 2 days"));
    }

    @Test
    public void sendingAgentsPlacesThemInForeignCountriesOrLosesThem() {
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "oyuncu_ajanlar", "5", "oyuncu_toplam_para", "1000000");
        // Five agents cost 625,000, which is 125,000 each, so 1,000,000 drops to 375,000 below.
        assertEquals("Send agents (5x)\n625,000 " + symbol(), Phone.text(screen, "casus95612_btn_gonder"));
        Phone.tap(screen, "casus95612_btn_gonder");

        assertEquals(375000, money());
        assertEquals("0", prefs.getString("oyuncu_ajanlar", null));
        int placed = 0;
        // Stops at the first missing country slot, or after slot 100, so only the countries of
        // this game are summed.
        for (int slot = 1; slot <= 100 && prefs.contains("oyunULKE" + slot); slot++) {
            // Field 18 of a country record counts the agents placed there; the sum is however many
            // of the 5 were not caught.
            placed += Integer.parseInt(country(slot, 18));
        }
        // The placed and caught counts vary from run to run, so the expected toast is built from
        // the saved records rather than from fixed numbers.
        assertEquals("Agents placed: " + placed + "\nAgents caught: " + (5 - placed), toastText(R.id.sysCusTOAST74532));
        assertFalse(screen.findViewById(R.id.casus95612_btn_gonder).isEnabled());
        assertEquals(app.getString(R.string.casus691_ad3), Phone.text(screen, "casus95612_btn_gonder"));
    }

    @Test
    public void aSatelliteAnalysisOfAnUnfriendlyCountryIsPaidForAndRuns() {
        // Field 4 of teknik_seviye2 set to 1 opens the first satellite button; the large treasury
        // covers any analysis price.
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "teknik_seviye2", "0#0#0#0#1#0#0#0#0#0", "oyuncu_toplam_para", "20000000");
        makeSlot7Unfriendly();
        Phone.tap(screen, "casus95612_btn_uydu1");
        Spinner countries = (Spinner) Phone.find(screen, "cus_casus597115962_spin1");
        // Only slot 7 is listed, because the analysis targets only countries that are no longer
        // friendly.
        assertEquals(1, countries.getCount());
        assertEquals(country(7, 0), countries.getSelectedItem());
        Phone.tap(screen, "cus_casus597115962_spin2@1");
        Phone.tap(screen, "cus_casus597115962_spin3@4");
        String method = ((Spinner) Phone.find(screen, "cus_casus597115962_spin2")).getSelectedItem().toString();
        // The method label ends in "(%NN)"; the chance is the digits between "(%" and the closing
        // bracket.
        long chance = Long.parseLong(method.substring(method.indexOf("(%") + 2, method.length() - 1));
        // The price is the chance times 154,230; a 60 percent method, for example, costs
        // 9,253,800.
        assertTrue(Phone.text(screen, "cus_casus597115962_baslat").endsWith(GameHelper.formatNumber(String.valueOf(chance * 154230)) + " " + symbol()));
        Phone.tap(screen, "cus_casus597115962_baslat");

        String[] analysis = prefs.getString("casus_analiz", null).split("#");
        assertEquals("1", analysis[0]);
        assertEquals("7", analysis[1]);
        assertEquals(String.valueOf(chance), analysis[2]);
        assertEquals("4", analysis[3]);
        // The exact charge proves that the price shown on the button is the amount taken.
        assertEquals(20000000 - chance * 154230, money());
        assertEquals(app.getString(R.string.hez7815571_analiz_pun1) + "...", toastText(R.id.toast4321solo2));

        Phone.tap(screen, "casus95612_btn_uydu1");
        assertTrue(Phone.text(screen, "cus_casus597115962_text_info").endsWith("Target: " + country(7, 0) + "\n\nTime left: " + analysis[4] + " days"));
    }

    @Test
    public void aFinishedAnalysisCanBeSoldToAFriendlyCountry() {
        // State 2 marks a finished analysis of slot 7 at 60 percent; objective 1 is shown as
        // Industry and the last field as 3 days.
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "teknik_seviye2", "0#0#0#0#0#1#0#0#0#0", "casus_analiz", "2#7#60#1#0#3", "oyuncu_toplam_para", "1000");
        Phone.tap(screen, "casus95612_btn_uydu2");
        assertTrue(Phone.text(screen, "cus_casus11479552_text_orta").contains("Success chance: %60\nTime left: 3 days\nObjective: Industry"));
        Phone.tap(screen, "cus_casus11479552_radio_sec1");
        // Selects the buyer in spinner position 2; its name is read back below to build the
        // expected toast.
        Phone.tap(screen, "cus_casus11479552_spin@2");
        String buyer = ((Spinner) Phone.find(screen, "cus_casus11479552_spin")).getSelectedItem().toString();
        Phone.tap(screen, "cus_casus11479552_btn_baslat");
        // The sale result arrives only after a delay, so the looper is run 8 seconds ahead before
        // anything is checked.
        Phone.idle(Duration.ofSeconds(8));

        assertNull(Phone.openDialog());
        // The analysis record is cleared to all zeros after use, so it cannot be sold twice.
        assertEquals("0#0#0#0#0#0", prefs.getString("casus_analiz", null));
        long income = money() - 1000;
        // The income is random; any amount from 8,000,000 to 30,000,000 is accepted.
        assertTrue(income >= 8000000 && income <= 30000000);
        assertEquals("Intelligence sold to " + buyer + ".\nIncome: +" + GameHelper.formatNumber(String.valueOf(income)) + " " + symbol(),
                toastText(R.id.toast4321solo2));
    }

    @Test
    public void aFinishedAnalysisCanBeUsedToSabotageAndSeizeUnits() {
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "teknik_seviye2", "0#0#0#0#0#1#0#0#0#0", "casus_analiz", "2#7#94#0#0#3");
        String unitsBefore = prefs.getString("oyuncu_tum_birimler", null);
        Phone.tap(screen, "casus95612_btn_uydu2");
        Phone.tap(screen, "cus_casus11479552_radio_sec2");
        // Choosing the operation hides the buyer picker, which only the sale needs.
        assertEquals(View.GONE, Phone.find(screen, "cus_casus11479552_out").getVisibility());
        Phone.tap(screen, "cus_casus11479552_btn_baslat");
        // The operation result is delayed longer than the sale, so the test idles 11 seconds.
        Phone.idle(Duration.ofSeconds(11));

        assertNull(Phone.openDialog());
        assertEquals("0#0#0#0#0#0", prefs.getString("casus_analiz", null));
        String outcome = toastText(R.id.toast4321solo2);
        String unitsAfter = prefs.getString("oyuncu_tum_birimler", null);
        // On the failure message, no units are gained and the unit list must be unchanged.
        if (outcome.equals(app.getString(R.string.hez7815571_operasyon_msg3))) {
            assertEquals(unitsBefore, unitsAfter);
        } else {
            int changed = -1;
            // Compares the 15 dash fields of the unit list; if more than one differed, the last
            // index found would be kept.
            for (int i = 0; i < 15; i++) {
                if (!GameHelper.getDashField(unitsBefore, i).equals(GameHelper.getDashField(unitsAfter, i))) {
                    changed = i;
                }
            }
            long gain = Long.parseLong(GameHelper.getDashField(unitsAfter, changed)) - Long.parseLong(GameHelper.getDashField(unitsBefore, changed));
            // Only unit indexes 5 to 11 can be seized, 2 to 8 at a time.
            assertTrue(changed >= 5 && changed <= 11 && gain >= 2 && gain <= 8);
            // Index 5 maps to savas_envanter1, so the string number is the unit index minus 4.
            String unitName = app.getString(app.getResources().getIdentifier("savas_envanter" + (changed - 4), "string", app.getPackageName()));
            assertEquals("Operation successful!\nMilitary units gained:\n" + unitName + " (" + gain + "x)", outcome);
        }
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class);
        Phone.tap(screen, "casus95612_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void satellitesAndOperationsNeedTheirTechnology() {
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class);
        Phone.tap(screen, "casus95612_btn_uydu1");
        // With every technology field at 0, both satellite buttons open the information dialog in
        // place of their own.
        assertEquals(app.getString(R.string.teknoloji), Phone.text(screen, "bilgi_dialog_baslik"));
        assertTrue(Phone.text(screen, "bilgi_dialog_metin").endsWith(app.getString(R.string.teknik_az_casus5)));
        Phone.tap(screen, "bilgi_dialog_kapat");
        Phone.tap(screen, "casus95612_btn_uydu2");
        assertTrue(Phone.text(screen, "bilgi_dialog_metin").endsWith(app.getString(R.string.teknik_az_casus6)));
        // No analysis is started while the technology is missing.
        assertEquals("0#0#0#0#0#0", prefs.getString("casus_analiz", null));
    }

    @Test
    public void recruitingAndSendingNeedAgentsAndMustLeaveSomeMoney() {
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "oyuncu_toplam_para", "5000000");
        Phone.tap(screen, "casus95612_btn_baslat");
        // The slider starts with no agents, so the first tap only shows an error.
        assertEquals("ERROR", Phone.latestToast());
        ((SeekBar) screen.findViewById(R.id.casus95612_seek)).setProgress(10);
        Phone.tap(screen, "casus95612_btn_baslat");
        // Ten agents cost 5,000,000, the whole treasury; the purchase is refused because some
        // money must remain.
        assertEquals("0#0#0", prefs.getString("oyuncu_casus_durum", null));
        assertFalse(screen.findViewById(R.id.casus95612_btn_gonder).isEnabled());

        prefs.edit().putString("oyuncu_ajanlar", "40").commit();
        // The activity is rebuilt so that it reads the 40 agents written to prefs just before.
        screen = Robolectric.buildActivity(Activity_casus_ekle.class).setup().get();
        Phone.tap(screen, "casus95612_btn_gonder");
        // 40 agents at 125,000 each cost 5,000,000, equal to the treasury, so sending them is
        // refused as well.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.latestToast());
        assertEquals("40", prefs.getString("oyuncu_ajanlar", null));
        assertEquals(5000000, money());
    }

    @Test
    public void anOperationWaitsForAFinishedAnalysisAndAnAnalysisForAnUnfriendlyCountry() {
        // State 1 means the analysis is still running, so the operation dialog disables its start
        // button.
        Activity_casus_ekle screen = NewGame.open(Activity_casus_ekle.class, "teknik_seviye2", "0#0#0#0#1#1#0#0#0#0", "casus_analiz", "1#7#60#1#4#3");
        Phone.tap(screen, "casus95612_btn_uydu2");
        assertFalse(Phone.find(screen, "cus_casus11479552_btn_baslat").isEnabled());
        assertEquals(app.getString(R.string.hez7815571_operasyon_yok), Phone.text(screen, "cus_casus11479552_text_orta"));
        Phone.tap(screen, "back");

        prefs.edit().putString("casus_analiz", "0#0#0#0#0#0").commit();
        Phone.tap(screen, "casus95612_btn_uydu1");
        assertFalse(Phone.find(screen, "cus_casus597115962_baslat").isEnabled());
        // A new game has no unfriendly country, so the target spinner holds only the placeholder
        // and start stays disabled.
        assertEquals(app.getString(R.string.med_devlet_yok),
                ((Spinner) Phone.find(screen, "cus_casus597115962_spin1")).getSelectedItem());
    }
}
