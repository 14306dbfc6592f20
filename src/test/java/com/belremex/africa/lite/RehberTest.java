/*
 * Checks the guide screen. It loads an online guide page in a web view when a network is present
 * and shows a blocking popup when not. The page follows the oyun_ayar_dil preference: English when
 * the preference is unset and Turkish for tr. A wait note covers the page between its start and
 * finish callbacks, and each way out leads to the main menu.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RehberTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_rehber start() {
        Activity_rehber guide = Robolectric.buildActivity(Activity_rehber.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return guide;
    }

    private String menu() {
        return app.getPackageName() + ".Activity_genel_menu";
    }

    @Test
    public void onlineTheEnglishGuideLoadsWithAWaitWhileThePageComes() {
        Activity_rehber guide = start();
        WebView web = guide.findViewById(R.id.xml_rehberr5hh53reh2);
        assertEquals("https://guide.example/rehber_online/eng.html", shadowOf(web).getLastLoadedUrl());
        // No wait note is shown until the page reports that it has started loading.
        assertNull(Phone.openDialog());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's web view records the URL without loading it, so the start and finish
        // callbacks are called by hand.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        ProgressDialog wait = (ProgressDialog) Phone.openDialog();
        assertNotNull(wait);
        assertEquals(app.getString(R.string.rehber_bekle) + "...", shadowOf(wait).getMessage().toString());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertNull(Phone.openDialog());
    }

    @Test
    public void turkishLoadsTheTurkishGuide() {
        prefs.edit().putString("oyun_ayar_dil", "tr").apply();
        WebView web = start().findViewById(R.id.xml_rehberr5hh53reh2);
        assertEquals("https://guide.example/rehber_online/tr.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offlineAnErrorPopupThatOnlyOkClosesLeadsToTheMenu() {
        // A null active network makes the device look offline to the screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_rehber guide = start();
        // Offline, no URL is loaded at all.
        assertNull(shadowOf((WebView) guide.findViewById(R.id.xml_rehberr5hh53reh2)).getLastLoadedUrl());
        Dialog popup = Phone.openDialog();
        assertEquals(app.getString(R.string.yeniden_bas), ((TextView) popup.findViewById(R.id.xml_popupSISTEMtext)).getText().toString());
        assertFalse(shadowOf(popup).isCancelable());

        // The popup is not cancelable, so back leaves it up; only its button closes it and opens
        // the menu.
        Phone.tap(guide, "back");
        assertTrue(popup.isShowing());
        Phone.tap(guide, "xml_popupSISTEMbtn");
        assertNull(Phone.openDialog());
        assertEquals(menu(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnScreenAndOnThePhoneOpensTheMenu() {
        Activity_rehber guide = start();
        Phone.tap(guide, "xml_rehberr5hh53reh1");
        assertEquals(menu(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(guide, "back");
        // getNextStartedActivity takes each intent off the queue, so the second check sees the
        // intent started by back.
        assertEquals(menu(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
