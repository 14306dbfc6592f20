/*
 * Opens Activity_intro on a fresh or pre-seeded preference store. The tests check what the first
 * screen saves, which background music service it starts, and which quote list it draws from. They
 * also check how the consent checkbox gates the start button. Consent is stored under
 * oyun_web_onay; once that key is "1", later runs hide the checkbox and the policy button.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_intro start() {
        Activity_intro intro = Robolectric.buildActivity(Activity_intro.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return intro;
    }

    @Test
    public void firstRunSavesMusicAndShowsTitlePictureAndEnglishQuote() {
        Activity_intro intro = start();

        // A first run with nothing saved writes "111" as the music setting and "1" for sound
        // effects. The same "111" is passed to the ArkaplanSesler service under oynatSOUND.
        assertEquals("111", prefs.getString("oyun_arkaplan_ses", null));
        assertEquals("1", prefs.getString("oyun_ses_efekt", null));
        Intent music = shadowOf(intro).getNextStartedService();
        assertEquals(ArkaplanSesler.class.getName(), music.getComponent().getClassName());
        assertEquals("111", music.getStringExtra("oynatSOUND"));
        assertEquals(GameHelper.gameTitle, ((TextView) intro.findViewById(R.id.xml_introoyun435263)).getText().toString());
        assertNotNull(((ImageView) intro.findViewById(R.id.xml_introRESIM)).getDrawable());
        String quote = ((TextView) intro.findViewById(R.id.xml_introoyun976465)).getText().toString();
        // Each entry of alinti_lista_en is split at '#'. The shown text must start with the first
        // part, a newline, a quote mark and a space, then the second part, so a match proves one
        // English entry was formatted this way.
        assertTrue(quote, intro.alinti_lista_en.stream().anyMatch(q -> quote.startsWith(q.split("#")[0] + "\n\" " + q.split("#")[1])));
    }

    @Test
    public void savedTurkishLanguageShowsATurkishQuoteAndSavedTrackPlays() {
        // A saved "tr" language switches the quote source to alinti_lista_tr, and the saved track
        // "333" is passed to the service instead of the first-run default.
        prefs.edit().putString("oyun_ayar_dil", "tr").putString("oyun_arkaplan_ses", "333").apply();
        Activity_intro intro = start();

        String quote = ((TextView) intro.findViewById(R.id.xml_introoyun976465)).getText().toString();
        assertTrue(quote, intro.alinti_lista_tr.stream().anyMatch(q -> quote.startsWith(q.split("#")[0])));
        assertEquals("333", shadowOf(intro).getNextStartedService().getStringExtra("oynatSOUND"));
    }

    @Test
    public void startWithTheBoxUntickedWarnsAndStays() {
        Activity_intro intro = start();
        // The checkbox starts ticked, so this single tap unticks it.
        Phone.tap(intro, "xml_introCHECKBOX");
        Phone.tap(intro, "xml_introBASLAT");

        assertEquals(app.getString(R.string.politika_kabul), Phone.latestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
        // Without consent nothing is saved, so the consent key stays absent.
        assertNull(prefs.getString("oyun_web_onay", null));
    }

    @Test
    public void startWithTheBoxTickedSavesConsentAndOpensTheMenu() {
        Activity_intro intro = start();
        Phone.tap(intro, "xml_introBASLAT");

        assertEquals("1", prefs.getString("oyun_web_onay", null));
        Intent menu = shadowOf(intro).getNextStartedActivity();
        assertEquals(Activity_genel_menu.class.getName(), menu.getComponent().getClassName());
        // The menu is opened with ts_bildirim set to "UYGULA", and the intro is finishing
        // afterwards.
        assertEquals("UYGULA", menu.getStringExtra("ts_bildirim"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void policyButtonOpensThePolicyPage() {
        Activity_intro intro = start();
        // The policy button fires an ACTION_VIEW intent carrying the policy page address.
        Phone.tap(intro, "xml_introPOLITIKA");

        Intent page = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://games.example/games/lite_africa.html", page.getDataString());
    }

    @Test
    public void laterRunHidesConsentAndBackDoesNothing() {
        prefs.edit().putString("oyun_web_onay", "1").apply();
        Activity_intro intro = start();

        assertEquals(View.GONE, intro.findViewById(R.id.xml_introCHECKBOX).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.xml_introPOLITIKA).getVisibility());
        // Though hidden after earlier consent, the checkbox is still ticked, and the back key does
        // not finish the activity.
        assertTrue(((CheckBox) intro.findViewById(R.id.xml_introCHECKBOX)).isChecked());
        Phone.tap(intro, "back");
        assertFalse(intro.isFinishing());
    }
}
