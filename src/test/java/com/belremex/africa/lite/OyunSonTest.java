/*
 * Opens the end-of-game screen with a result code and a country name as intent extras. It checks
 * the message and picture shown for each code, and that the saved game is marked so it cannot be
 * continued. It also checks that the menu button and back both lead to the main menu.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OyunSonTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_oyun_son start(String result, String country) {
        Intent intent = new Intent(app, Activity_oyun_son.class).putExtra("son_durum1", result).putExtra("son_durum2", country);
        Activity_oyun_son end = Robolectric.buildActivity(Activity_oyun_son.class, intent).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return end;
    }

    private static String message(Activity_oyun_son end) {
        return ((TextView) end.findViewById(R.id.xml_oyunson_element2)).getText().toString();
    }

    @Test
    public void eachResultShowsItsMessageAndPicture() {
        String lost = "\n" + app.getString(R.string.metin_kaybettiniz);
        // Each row holds a result code, the expected message and the expected drawable's entry
        // name. The three loss codes share one picture and end their message with the same lost
        // line. The last code appends the country extra after the yapan string.
        String[][] results = {
                {"kazan", app.getString(R.string.metin_kazandiniz), "kupa"},
                {"oyun_son_para", app.getString(R.string.oyunp1) + lost, "savas_baris"},
                {"oyun_son_mutluluk", app.getString(R.string.oyunp2) + lost, "savas_baris"},
                {"oyun_son_asker", app.getString(R.string.oyunp3) + lost, "savas_baris"},
                {"oyun_son_suikast", app.getString(R.string.oyun_bitti_sui) + "\n" + app.getString(R.string.yapan) + "CHINA", "gizlires22"}};
        for (String[] result : results) {
            Activity_oyun_son end = start(result[0], "CHINA");
            assertEquals(result[1], message(end));
            // Robolectric's shadow drawable keeps the resource id the image was made from, and
            // that id is turned back into its entry name.
            int picture = shadowOf(((ImageView) end.findViewById(R.id.xml_oyunson_element1)).getDrawable()).getCreatedFromResId();
            assertEquals(result[2], app.getResources().getResourceEntryName(picture));
        }
    }

    @Test
    public void theSavedGameCanNoLongerBeContinued() {
        prefs.edit().putString("oyun_devam_durum", "DEVAM").apply();
        // Opening the screen is enough: with no tap at all, the DEVAM flag reads RESET afterwards.
        start("oyun_son_para", "YOK");
        assertEquals("RESET", prefs.getString("oyun_devam_durum", null));
    }

    @Test
    public void menuButtonAndBackOpenTheMainMenu() {
        Activity_oyun_son end = start("kazan", "YOK");
        assertEquals(app.getString(R.string.oyunson_menu), ((TextView) end.findViewById(R.id.xml_oyunson_element3)).getText().toString());
        Phone.tap(end, "xml_oyunson_element3");
        // getNextStartedActivity takes the intent off the queue, so the second check sees the
        // intent started by back and not the button's again.
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(end, "back");
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }
}
