/*
 * Drives the settings screen and reads the game's preferences file directly: music track buttons,
 * the sound-effects box, the twelve language buttons, the reset confirmation and both back routes.
 * The helpers report which drawable each button's background came from, which tells the
 * highlighted choice (item_green_selector) from the others (casusluk_selector). They also report
 * the class of the next screen started.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_ayarlar start() {
        Activity_ayarlar settings = Robolectric.buildActivity(Activity_ayarlar.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return settings;
    }

    private static int background(Activity activity, String idName) {
        // Robolectric records the resource id a drawable was inflated from, which identifies the
        // selector behind the view.
        return shadowOf(Phone.find(activity, idName).getBackground()).getCreatedFromResId();
    }

    private String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each screen change checked here must carry FLAG_ACTIVITY_CLEAR_TOP. The returned name
        // has the package prefix stripped, for example "Activity_genel_menu".
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return next.getComponent().getClassName().replace(app.getPackageName() + ".", "");
    }

    @Test
    public void aMusicTrackIsSavedHighlightedAndPlayedAndOffStopsIt() {
        Activity_ayarlar settings = start();
        // With nothing saved, track 1 is the highlighted default.
        assertEquals(R.drawable.item_green_selector, background(settings, "xml_sound_ses_btn1"));

        Phone.tap(settings, "xml_sound_ses_btn2");
        assertEquals("222", prefs.getString("oyun_arkaplan_ses", null));
        assertEquals(R.drawable.item_green_selector, background(settings, "xml_sound_ses_btn2"));
        assertEquals(R.drawable.casusluk_selector, background(settings, "xml_sound_ses_btn1"));
        // Changing track stops the ArkaplanSesler service and starts it again with the new code in
        // "oynatSOUND".
        assertEquals(ArkaplanSesler.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals("222", shadowOf(settings).getNextStartedService().getStringExtra("oynatSOUND"));

        Phone.tap(settings, "xml_sound_ses_btn4");
        assertEquals("444", prefs.getString("oyun_arkaplan_ses", null));
        assertEquals(R.drawable.item_green_selector, background(settings, "xml_sound_ses_btn4"));
        assertNotNull(shadowOf(settings).getNextStoppedService());
        // Button 4 saves "444" and stops the music but starts no service, so it works as the off
        // choice.
        assertNull(shadowOf(settings).getNextStartedService());
    }

    @Test
    public void theSoundEffectsBoxShowsAndSavesTheSetting() {
        // "1" makes the box start checked. Each tap then flips the saved value between "0" and
        // "1".
        prefs.edit().putString("oyun_ses_efekt", "1").apply();
        Activity_ayarlar settings = start();
        CheckBox box = settings.findViewById(R.id.xml_sound_ses_efekt);
        assertTrue(box.isChecked());

        Phone.tap(settings, "xml_sound_ses_efekt");
        assertEquals("0", prefs.getString("oyun_ses_efekt", null));
        Phone.tap(settings, "xml_sound_ses_efekt");
        assertEquals("1", prefs.getString("oyun_ses_efekt", null));
    }

    @Test
    public void aLanguageIsSavedAndTheScreenOpensAgainInIt() {
        Activity_ayarlar settings = start();
        assertEquals("Language (EN)", ((TextView) settings.findViewById(R.id.ayar_ulke_mevcut)).getText().toString());

        // Button 2 saves "tr" and restarts the settings screen so that it is drawn again in the
        // new language.
        Phone.tap(settings, "kod_ayar642_btn2");
        assertEquals("tr", prefs.getString("oyun_ayar_dil", null));
        assertEquals("Activity_ayarlar", nextScreen(settings));

        // A fresh screen reads the saved code: the label ends in " (TR)" and button 2 is
        // highlighted in place of button 1.
        Activity_ayarlar again = start();
        assertTrue(((TextView) again.findViewById(R.id.ayar_ulke_mevcut)).getText().toString().endsWith(" (TR)"));
        assertEquals(R.drawable.item_green_selector, background(again, "kod_ayar642_btn2"));
        assertEquals(R.drawable.casusluk_selector, background(again, "kod_ayar642_btn1"));
    }

    @Test
    public void eachLanguageChosenShowsTheMenuInIt() {
        String english = app.getString(R.string.menu_yeni_oyun);
        // Button i+1 selects codes[i], from "en" on button 1 to "ar" on button 12.
        String[] codes = {"en", "tr", "es", "de", "it", "fr", "ru", "pt", "in", "hi", "az", "ar"};
        for (int i = 0; i < codes.length; i++) {
            Phone.tap(start(), "kod_ayar642_btn" + (i + 1));
            Activity_genel_menu menu = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
            String shown = Phone.text(menu, "xml_genelmenuYENIOYUN");
            Configuration language = new Configuration();
            language.setLocale(new Locale(codes[i]));
            // The menu text must equal the string resolved for that locale. The next assertion
            // also requires every language but English to differ from the English text, so an
            // untranslated string fails, with the code as the failure message.
            assertEquals(codes[i], app.createConfigurationContext(language).getString(R.string.menu_yeni_oyun), shown);
            assertEquals(codes[i], i == 0, shown.equals(english));
        }
    }

    @Test
    public void resetAsksThenClearsEverythingAndOpensTheMenu() {
        prefs.edit().putString("oyun_devam_durum", "DEVAM").putString("oyun_ayar_dil", "en").apply();
        Activity_ayarlar settings = start();

        Phone.tap(settings, "xml_ayarlar_btnRESET");
        assertEquals(app.getString(R.string.oyun_reset_onay),
                ((TextView) Phone.openDialog().findViewById(R.id.xml_ccxccBILGI)).getText().toString());
        // KAPAT2 only dismisses: nothing is cleared and no screen starts.
        Phone.tap(settings, "xml_ccxccKAPAT2");
        assertNull(Phone.openDialog());
        assertEquals("DEVAM", prefs.getString("oyun_devam_durum", null));
        assertNull(shadowOf(settings).getNextStartedActivity());

        Phone.tap(settings, "xml_ayarlar_btnRESET");
        Phone.tap(settings, "xml_ccxccKAPAT1");
        assertNull(Phone.openDialog());
        // KAPAT1 clears every preference, the language included, then opens the menu.
        assertTrue(prefs.getAll().isEmpty());
        assertEquals("Activity_genel_menu", nextScreen(settings));
    }

    @Test
    public void backOnScreenAndOnThePhoneOpensTheMenu() {
        Activity_ayarlar settings = start();
        Phone.tap(settings, "xml_ayarlar_btnGERI");
        assertEquals("Activity_genel_menu", nextScreen(settings));
        Phone.tap(settings, "back");
        assertEquals("Activity_genel_menu", nextScreen(settings));
    }

    @Test
    public void aConfirmTappedWithinHalfASecondOfOpeningTheDialogIsIgnored() {
        prefs.edit().putString("oyun_devam_durum", "DEVAM").apply();
        Activity_ayarlar settings = start();
        // Both clicks run back to back with no idle between them, so the confirm comes within half
        // a second of the dialog opening. It is ignored: the dialog stays, the saved state stays
        // and the screen does not finish.
        Phone.find(settings, "xml_ayarlar_btnRESET").performClick();
        Phone.find(settings, "xml_ccxccKAPAT1").performClick();
        assertNotNull(Phone.openDialog());
        assertEquals("DEVAM", prefs.getString("oyun_devam_durum", null));
        assertFalse(settings.isFinishing());
    }
}
