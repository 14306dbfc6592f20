/*
 * Drives the main menu activity under Robolectric. Each test seeds the shared preferences, builds
 * the screen through start, taps widgets through Phone, and then checks what the shadow activity
 * recorded. That record covers started activities and services, the open dialog, saved preferences
 * and the exit status. The saved-game summary, the update button and the intro message all depend
 * on values written before start, because the menu reads them while it is being set up.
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
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same preferences file that NewGame and the other tests use for the save, so values put here
     * are the ones the menu reads.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * setup() runs create, start and resume. The one-second idle then lets posted or delayed work
     * finish before any assertion. A null intent is a plain launch with no extras.
     */
    private ActivityController<Activity_genel_menu> start(Intent intent) {
        ActivityController<Activity_genel_menu> menu = Robolectric.buildActivity(Activity_genel_menu.class, intent).setup();
        Phone.idle(Duration.ofSeconds(1));
        return menu;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedGameSummaryVersionAndContinue() {
        // "DEVAM" marks a game in progress. The day counter "10" must appear in the summary as
        // "11.01.2020 - 10 days", followed by the leader and, last of all, the country.
        prefs.edit().putString("oyun_devam_durum", "DEVAM").putString("dunya_tarih", "10")
                .putString("oyuncu_lider", "Amara").putString("oyuncu_ulke", "Kenya").apply();
        Activity_genel_menu menu = start(null).get();

        String info = text(menu, R.id.xml_genelmenu_bilgi);
        assertTrue(info, info.contains("11.01.2020 - 10 days") && info.contains("Amara") && info.endsWith("Kenya"));
        assertTrue(text(menu, R.id.genel_menuSURUMNO).contains("v27"));
        Phone.tap(menu, "xml_genelmenuDEVAMET");
        // Continue is checked by the class name of the next started activity, which
        // getNextStartedActivity also removes from the shadow's queue.
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASavedGameContinueDoesNothing() {
        // With the state "RESET" the summary falls back to the new-game prompt, and Continue
        // starts nothing.
        prefs.edit().putString("oyun_devam_durum", "RESET").apply();
        Activity_genel_menu menu = start(null).get();

        assertEquals(app.getString(R.string.yeni_oyun_baslat), text(menu, R.id.xml_genelmenu_bilgi));
        Phone.tap(menu, "xml_genelmenuDEVAMET");
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void menuButtonsStartTheirScreensByName() {
        Activity_genel_menu menu = start(null).get();
        // Pairs of a button id and the simple class name of the screen it must open.
        String[][] buttons = {{"xml_genelmenuYENIOYUN", "Activity_oyun_ayarlar"}, {"xml_genelmenuURUNLER", "Activity_market"},
                {"genel_menuAYARLAR", "Activity_ayarlar"}, {"genel_menuHAKKINDA", "Activity_hakkinda"}, {"genel_menuREHBER", "Activity_rehber"}};
        // getNextStartedActivity consumes each intent, so every pass of the loop sees only the
        // intent from its own tap. Each intent must also carry FLAG_ACTIVITY_CLEAR_TOP.
        for (String[] button : buttons) {
            Phone.tap(menu, button[0]);
            Intent screen = shadowOf(menu).getNextStartedActivity();
            assertEquals(app.getPackageName() + "." + button[1], screen.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, screen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Test
    public void premiumRateAndShareSendTheirIntents() {
        Activity_genel_menu menu = start(null).get();
        Phone.tap(menu, "xml_genelmenuMARKET");
        assertEquals("market://details?id=com.belremex.africa.premium", shadowOf(menu).getNextStartedActivity().getDataString());
        Phone.tap(menu, "genel_menuOYVER");
        assertEquals("market://details?id=com.belremex.africa.lite", shadowOf(menu).getNextStartedActivity().getDataString());
        // Share wraps an ACTION_SEND intent in a chooser, so the real intent is read back from the
        // chooser's EXTRA_INTENT extra.
        Phone.tap(menu, "genel_menuSEND");
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.belremex.africa.lite"));
    }

    @Test
    public void backOpensTheExitDialogAndQuitEndsTheApp() {
        Activity_genel_menu menu = start(null).get();
        // Back opens the same confirmation as the close button. KAPAT2 dismisses it without
        // finishing, while KAPAT1 finishes the activity and records exit status 0.
        Phone.tap(menu, "back");
        Dialog dialog = Phone.openDialog();
        assertEquals(app.getString(R.string.kapat_onay), ((TextView) dialog.findViewById(R.id.xml_ccxccBILGI)).getText().toString());
        Phone.tap(menu, "xml_ccxccKAPAT2");
        assertNull(Phone.openDialog());
        assertFalse(menu.isFinishing());

        Phone.tap(menu, "genel_menuKAPAT");
        Phone.tap(menu, "xml_ccxccKAPAT1");
        assertTrue(menu.isFinishing());
        assertEquals(Integer.valueOf(0), Phone.exitStatus());
    }

    @Test
    public void newerSiteVersionFlagsTheUpdateButtonWhichSavesItAndOpensTheSite() {
        // With "27" saved as the site version, the update button gets a "!!! " prefix and an
        // animation. Tapping it saves "28", restores the plain label and opens the site.
        prefs.edit().putString("oyun_web_update", "27").apply();
        Activity_genel_menu menu = start(null).get();
        Button update = menu.findViewById(R.id.genel_menuUPDATE);
        assertEquals("!!! " + app.getString(R.string.menu_web_mesaj), update.getText().toString());
        assertNotNull(update.getAnimation());

        Phone.tap(menu, "genel_menuUPDATE");
        assertEquals("28", prefs.getString("oyun_web_update", null));
        assertEquals(app.getString(R.string.gelecek_guncel), update.getText().toString());
        assertEquals("https://studio-site.example", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameSiteVersionFlagsNothing() {
        // With "28" already saved, the button keeps the plain label.
        prefs.edit().putString("oyun_web_update", "28").apply();
        Activity_genel_menu menu = start(null).get();
        assertEquals(app.getString(R.string.gelecek_guncel), text(menu, R.id.genel_menuUPDATE));
    }

    @Test
    public void openedFromTheIntroItShowsTheSiteMessage() {
        // The extra ts_bildirim set to "UYGULA" makes the menu open the site message dialog on
        // start. Either of the two titles passes, and the second button closes the dialog and
        // opens the site.
        Activity_genel_menu menu = start(new Intent(app, Activity_genel_menu.class).putExtra("ts_bildirim", "UYGULA")).get();
        Dialog dialog = Phone.openDialog();
        assertNotNull(dialog);
        String title = ((TextView) dialog.findViewById(R.id.cus_web590_text1)).getText().toString();
        assertTrue(title, title.equals("New version") || title.equals("Support"));
        Phone.tap(menu, "cus_web590_btn2");
        assertNull(Phone.openDialog());
        assertEquals("https://studio-site.example", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void openedOtherwiseItShowsNoMessage() {
        // Without that extra no dialog is open after setup.
        start(null);
        assertNull(Phone.openDialog());
    }

    @Test
    public void musicStopsInTheBackgroundAndStartsAgainWithTheSavedTrack() {
        // The saved track id must reach the music service as the oynatSOUND extra, both on the
        // first start and after returning from the background.
        prefs.edit().putString("oyun_arkaplan_ses", "222").apply();
        ActivityController<Activity_genel_menu> menu = start(null);
        Intent started = shadowOf(menu.get()).getNextStartedService();
        assertEquals("222", started.getStringExtra("oynatSOUND"));

        menu.pause().stop();
        // Two seconds of idle after pause and stop let the stop of ArkaplanSesler happen before it
        // is checked.
        Phone.idle(Duration.ofSeconds(2));
        assertEquals(ArkaplanSesler.class.getName(), shadowOf(menu.get()).getNextStoppedService().getComponent().getClassName());

        // The empty loop drains every service start recorded so far, so the check after restart
        // and resume sees only the start made on return.
        while (shadowOf(menu.get()).getNextStartedService() != null) { }
        menu.restart().resume();
        Phone.idle(Duration.ofSeconds(1));
        assertEquals("222", shadowOf(menu.get()).getNextStartedService().getStringExtra("oynatSOUND"));
    }
}
