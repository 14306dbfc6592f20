/*
 * Tests the new game setup screen. Options are set through its spinners, text fields, toggles and
 * dialogs; Start opens a confirmation, and only Yes writes the initial save and starts the game
 * screen with a bonus. Refusals show up as floating text added to the content view, image toasts
 * or toast messages. Some tests read the activity's public fields directly: countrySpinner,
 * leaderInput, detailSpinner and selectedCountryIndex.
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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OyunAyarlarTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_oyun_ayarlar start() {
        Activity_oyun_ayarlar setup = Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return setup;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps and reads the floating message of GameHelper.showToast before it fades. */
    private static String tapForFloatingText(Activity activity, String id) {
        Phone.idle(Duration.ofSeconds(1));
        Phone.find(activity, id).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The floating message is taken to be the last child added to the content view. Anything
        // else there gives null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    private static String imageToastText() {
        // The image toast uses a custom view whose text sits in toast4321solo2.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    @Test
    public void pickedCountryShowsItsFlagAndDetailsAndBecomesThePlayersCountry() {
        Activity_oyun_ayarlar setup = start();
        // The country spinner holds five entries, and position 2 is "SOUTH AFRICA".
        assertEquals(5, setup.countrySpinner.getCount());
        Phone.tap(setup, "xml_spinnerayar1@2");
        assertEquals("SOUTH AFRICA", setup.countrySpinner.getSelectedItem());
        assertNotNull(((ImageView) setup.findViewById(R.id.xml_oyun_ayarlar_flag)).getDrawable());

        Phone.tap(setup, "xml_oyun_ayarlar_flag");
        String details = text(Phone.openDialog(), R.id.xml_popup_haberler_text);
        // The flag's details popup must show the chosen country's alliance, treasury and
        // population.
        assertTrue(details, details.contains("SOUTH AFRICA\nAlliance: ---\nTreasury: 3,488,716 ZAR\nPopulation: 59,308,690 people"));
        Phone.tap(setup, "xml_popup_haberler_btn");
        assertNull(Phone.openDialog());

        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        assertEquals("SOUTH AFRICA", prefs.getString("oyuncu_ulke", null));
        assertEquals("afrika", prefs.getString("oyuncu_kod", null));
        assertEquals("ZAR", prefs.getString("oyuncu_sembol", null));
        assertEquals("6120", prefs.getString("oyuncu_gunluk_para", null));
        assertEquals("Pretoria", prefs.getString("oyuncu547628_baskent", null));
        // After Yes, the player's country must not appear among the 100 country records oyunULKE1
        // to oyunULKE100. The last record is marked "#YAPAYZEKA#", and no 101st exists.
        for (int i = 1; i <= 100; i++) {
            assertFalse(prefs.getString("oyunULKE" + i, "").startsWith("SOUTH AFRICA#"));
        }
        assertTrue(prefs.getString("oyunULKE100", "").contains("#YAPAYZEKA#"));
        assertNull(prefs.getString("oyunULKE101", null));
    }

    @Test
    public void noCancelsAndYesWritesTheNewGameAndOpensTheGameScreenWithItsBonus() {
        Activity_oyun_ayarlar setup = start();
        Phone.tap(setup, "xml_OyunSecLider=Amara");
        Phone.tap(setup, "xml_OyunSecKaos");
        Phone.tap(setup, "xml_OyunSecRastgeleOlay");
        Phone.tap(setup, "xml_spinnerayar2@1");
        Phone.tap(setup, "xml_spinnerayar3@2");

        Phone.tap(setup, "xml_OyunSecBaslat");
        assertEquals(app.getString(R.string.yeni_oyun_msg1) + "\n(" + app.getString(R.string.yeni_oyun_msg2) + ")",
                text(Phone.openDialog(), R.id.xml_ccxccBILGI));
        // No must close the dialog without writing oyun_devam_durum or starting any screen.
        Phone.tap(setup, "xml_ccxccKAPAT2");
        assertNull(Phone.openDialog());
        assertNull(prefs.getString("oyun_devam_durum", null));
        assertNull(shadowOf(setup).getNextStartedActivity());

        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        assertNull(Phone.openDialog());
        assertEquals("DEVAM", prefs.getString("oyun_devam_durum", null));
        assertEquals("Amara", prefs.getString("oyuncu_lider", null));
        assertEquals("5000", prefs.getString("oyun_mod_durum", null));
        assertEquals("1", prefs.getString("oyun_mod_ekstra", null));
        // Chaos and random events were switched on while riots and parliament were not, giving
        // "1#1#0#0".
        assertEquals("1#1#0#0", prefs.getString("dunya_kaos", null) + "#" + prefs.getString("dunya_rastgele_olay", null)
                + "#" + prefs.getString("dunya_isyanlar", null) + "#" + prefs.getString("dunya_meclis", null));
        assertEquals("1", prefs.getString("dunya_tarih", null));
        assertEquals("100", prefs.getString("oyuncu_mutluluk", null));
        int alliance = Integer.parseInt(GameHelper.getHashField(prefs.getString("kurulus_detay1", ""), 0));
        // The alliance value in field 0 of kurulus_detay1 is random, in the range 11–32.
        assertTrue(alliance >= 11 && alliance <= 32);
        assertEquals(4, prefs.getString("meclis_kontrol_yapayzeka", "").split("#").length);
        assertFalse(prefs.getString("piyasa_kur_al", "0#").startsWith("0#"));

        // The test treats 3,757,454 as the balance before the bonus. The difference must be
        // 100,000–300,000, and the game intent must carry it formatted with a "$".
        long bonus = Long.parseLong(prefs.getString("oyuncu_toplam_para", "0")) - 3757454L;
        assertTrue(String.valueOf(bonus), bonus >= 100000 && bonus <= 300000);
        Intent game = shadowOf(setup).getNextStartedActivity();
        assertEquals(Activity_oyun_ekran.class.getName(), game.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, game.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(app.getString(R.string.para), game.getStringExtra("oyunBUND1"));
        assertEquals("+" + GameHelper.formatNumber(String.valueOf(bonus)) + " $", game.getStringExtra("oyunBUND2"));
    }

    @Test
    public void startIsRefusedWithoutALeaderOrWithoutAllFivePartyNames() {
        Activity_oyun_ayarlar setup = start();
        // An empty leader name refuses Start with floating text, and no confirmation opens.
        Phone.tap(setup, "xml_OyunSecLider=");
        assertEquals(app.getString(R.string.lider), tapForFloatingText(setup, "xml_OyunSecBaslat"));
        assertNull(Phone.openDialog());

        Phone.tap(setup, "xml_OyunSecLider=Amara");
        assertEquals(View.GONE, setup.findViewById(R.id.xml_OyunSecMecAyarBtn).getVisibility());
        // Switching parliament on shows the party settings button. Until five party names are
        // saved, Start is refused with meclis_pp_sec and nothing is written.
        Phone.tap(setup, "xml_OyunSecMeclis");
        assertEquals(View.VISIBLE, setup.findViewById(R.id.xml_OyunSecMecAyarBtn).getVisibility());
        assertEquals(app.getString(R.string.meclis_pp_sec), tapForFloatingText(setup, "xml_OyunSecBaslat"));
        assertNull(Phone.openDialog());
        assertNull(prefs.getString("oyun_devam_durum", null));
    }

    @Test
    public void partyNamesAreKeptOnlyWhenAllFiveAreGivenAndSavedWithTheParliament() {
        Activity_oyun_ayarlar setup = start();
        Phone.tap(setup, "xml_OyunSecMeclis");
        Phone.tap(setup, "xml_OyunSecMecAyarBtn");
        // The fifth name is empty, so saving is refused with an image toast and the party dialog
        // stays open.
        String[] names = {"Sun", "Moon", "Star", "Sea", ""};
        for (int i = 0; i < 5; i++) {
            Phone.tap(setup, "xml_ppparti" + (i + 1) + "=" + names[i]);
        }
        Phone.tap(setup, "xml_ppparti_btnkaydet");
        assertEquals(app.getString(R.string.meclis_pp_sec), imageToastText());
        assertNotNull(Phone.openDialog());

        // Once all five names are filled, saving closes the dialog, and reopening it shows the
        // kept names.
        Phone.tap(setup, "xml_ppparti5=Sky");
        Phone.tap(setup, "xml_ppparti_btnkaydet");
        assertNull(Phone.openDialog());
        Phone.tap(setup, "xml_OyunSecMecAyarBtn");
        assertEquals("Sky", text(Phone.openDialog(), R.id.xml_ppparti5));
        Phone.tap(setup, "back");

        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        assertEquals("1", prefs.getString("dunya_meclis", null));
        // The first party name is saved as the player's party, the other four as
        // meclis_partiler_mu1 to mu4.
        assertEquals("Sun#Moon#Star#Sea#Sky", prefs.getString("meclis_partiler_oyuncu", null) + "#" + prefs.getString("meclis_partiler_mu1", null)
                + "#" + prefs.getString("meclis_partiler_mu2", null) + "#" + prefs.getString("meclis_partiler_mu3", null)
                + "#" + prefs.getString("meclis_partiler_mu4", null));
    }

    @Test
    public void currencyDialogChoosesTheDollarAndSortsTheOtherCountries() {
        Activity_oyun_ayarlar setup = start();
        // In the currency dialog, aa2 picks the dollar and siralama sorts the other countries.
        // After Yes the symbol is "$", and the 100 country records come out in plain string order,
        // starting with AFGHANISTAN.
        Phone.tap(setup, "xml_oyun_ayarlar_ibtn4");
        Phone.tap(setup, "xml_kur6433_aa2");
        Phone.tap(setup, "xml_kur6433_siralama");
        Phone.tap(setup, "xml_kur6433_kaydet");
        assertNull(Phone.openDialog());

        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        assertEquals("$", prefs.getString("oyuncu_sembol", null));
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            names.add(prefs.getString("oyunULKE" + i, ""));
        }
        List<String> sorted = new ArrayList<>(names);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, names);
        assertTrue(names.get(0).startsWith("AFGHANISTAN#"));
    }

    @Test
    public void randomButtonDrawsALeaderCountryAndStartingBonus() {
        Activity_oyun_ayarlar setup = start();
        Phone.tap(setup, "xml_OyunSecLider=Amara");
        // The random button replaces the typed leader with the player prefix plus four digits.
        // selectedCountryIndex must equal codeValues at the spinner's new position, and the detail
        // spinner lands at position 3 or below.
        Phone.tap(setup, "xml_oyun_ayarlar_ibtn1");
        assertTrue(setup.leaderInput.getText().toString().matches(app.getString(R.string.ayarlar_oyuncu) + "\\d{4}"));
        assertEquals(GameHelper.codeValues[setup.countrySpinner.getSelectedItemPosition()], setup.selectedCountryIndex);
        assertTrue(setup.detailSpinner.getSelectedItemPosition() <= 3);
    }

    @Test
    public void worldOptionsPopupExplainsTheFourOptions() {
        Activity_oyun_ayarlar setup = start();
        Phone.tap(setup, "xml_oyun_ayarlar_ibtn3");
        String info = text(Phone.openDialog(), R.id.xml_popup_haberler_text);
        // The world options popup must mention chaos, random events, riots, parliament and the
        // parliament settings hint.
        for (int name : new int[]{R.string.yeni_kaos, R.string.rastgele_olaylar, R.string.isyanlar, R.string.meclis, R.string.meclis_ayar_info}) {
            assertTrue(info, info.contains(app.getString(name)));
        }
        Phone.tap(setup, "xml_popup_haberler_btn");
        assertNull(Phone.openDialog());
    }

    @Test
    public void backOpensTheMainMenuAndTheLanguagesNeedPremium() {
        Activity_oyun_ayarlar setup = start();
        // Both the back button and the system back open the main menu. The languages button only
        // opens the premium dialog and starts nothing.
        Phone.tap(setup, "xml_OyunSecGeriBtn");
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(setup, "back");
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        Phone.tap(setup, "xml_oyun_ayarlar_ibtn2");
        assertEquals(app.getString(R.string.premium_baslik), text(Phone.openDialog(), R.id.bilgi_dialog_baslik));
        assertNull(shadowOf(setup).getNextStartedActivity());
    }
}
