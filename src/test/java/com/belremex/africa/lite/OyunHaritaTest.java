/*
 * Checks the world-map screen of a saved game. start edits three country records in the saved
 * preferences and builds the screen. Each test then reads what the screen loaded into its web view
 * and the four legend counts. The page's country table takes a fill key from each record, and the
 * legend counts those keys over the other countries' records. The refresh test edits the
 * preferences after the screen is open and taps refresh, so the screen has to reread the saved
 * game rather than keep what it read when it was created.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OyunHaritaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria) in which Russia is neutral, China hostile and England conquered. */
    private Activity_oyun_harita start() {
        NewGame.start();
        // Slots 2, 3 and 4 show up in the page as RUS, CHN and GBR. Field 17 sets a country's fill
        // key, and setting field 10 to FETIH gives the conquered case.
        setField(2, 17, "DURUM2");
        setField(3, 17, "DURUM3");
        setField(4, 10, "FETIH");
        Activity_oyun_harita screen = Robolectric.buildActivity(Activity_oyun_harita.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private void setField(int slot, int field, String value) {
        // Reads the whole record, swaps one '#'-separated field by its index and writes the record
        // back with apply; the other fields stay as they were.
        String record = prefs.getString("oyunULKE" + slot, null);
        prefs.edit().putString("oyunULKE" + slot, GameHelper.replaceField(record, "#", field, value)).apply();
    }

    private static String text(Activity_oyun_harita screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ShadowWebView.LoadDataWithBaseURL page(Activity_oyun_harita screen) {
        return shadowOf((WebView) screen.findViewById(R.id.xml_activity_dunyabb4)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void mapPageGetsEveryCountrysFillKeyAndTheLegendCountsEachStatus() {
        Activity_oyun_harita screen = start();

        ShadowWebView.LoadDataWithBaseURL page = page(screen);
        assertEquals("file:///android_asset/", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data, page.data.contains("var countries = {'NGA': {fillKey: 'FETIH'}, 'USA': {fillKey: 'DURUM1'}, "
                + "'RUS': {fillKey: 'DURUM2'}, 'CHN': {fillKey: 'DURUM3'}, 'GBR': {fillKey: 'FETIH'}, 'TUR': {fillKey: 'DURUM1'}, "));
        assertTrue(page.data.contains("'ETH': {fillKey: 'DURUM1'}};"));
        assertFalse("the page loads no outside script", page.data.contains("src="));
        // The four counts cover the 100 other slots, 97 + 1 + 1 + 1. Nigeria is keyed FETIH on the
        // map but is not in the conquered count.
        assertEquals("Friendly countries : 97", text(screen, R.id.xml_activity_dunyarenkisim1));
        assertEquals("Neutral countries : 1", text(screen, R.id.xml_activity_dunyarenkisim2));
        assertEquals("Hostile countries : 1", text(screen, R.id.xml_activity_dunyarenkisim3));
        assertEquals("Conquered countries : 1", text(screen, R.id.xml_activity_dunyarenkisim4));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_activity_dunyaCCCCC).getVisibility());

        // A "please wait" note covers the map while the page loads.
        WebViewClient client = shadowOf((WebView) screen.findViewById(R.id.xml_activity_dunyabb4)).getWebViewClient();
        // Robolectric's web view keeps the loaded data without running the page, so the client's
        // callbacks are called by hand to open and close the note.
        client.onPageStarted(screen.mapView, page.baseUrl, null);
        ProgressDialog note = (ProgressDialog) Phone.openDialog();
        assertEquals("Please wait...", shadowOf(note).getMessage().toString());
        client.onPageFinished(screen.mapView, page.baseUrl);
        assertNull(Phone.openDialog());
    }

    @Test
    public void refreshRedrawsTheMapFromTheSavedGame() {
        Activity_oyun_harita screen = start();
        setField(5, 17, "DURUM3");
        setField(3, 10, "FETIH");
        Phone.tap(screen, "xml_activity_dunyarefresh");

        // China still has DURUM3 in field 17 but now has FETIH in field 10, and the page keys it
        // FETIH, so field 10 wins. Turkey becomes the hostile country instead.
        assertTrue(page(screen).data.contains("'CHN': {fillKey: 'FETIH'}, 'GBR': {fillKey: 'FETIH'}, 'TUR': {fillKey: 'DURUM3'}, "));
        assertEquals("Hostile countries : 1", text(screen, R.id.xml_activity_dunyarenkisim3));
        // Hostile stays at 1 because China leaves and Turkey joins. Conquered goes from 1 to 2
        // with England and China.
        assertEquals("Conquered countries : 2", text(screen, R.id.xml_activity_dunyarenkisim4));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_oyun_harita screen = start();
        Phone.tap(screen, "xml_activity_dunyabb1");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
