/*
 * Robolectric tests for the mobilisation screen Activity_seferberlik. A seek bar chooses a number
 * of days. Saving writes ordu_seferberlik as four '#' fields: a flag, the days, a budget and a
 * happiness loss, then hides the save button and shows a summary. A positive sys_izin_sefer hides
 * the picker and shows the time left instead.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeferberlikTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    @Test
    public void chosenDaysAreDeclaredSavedAndSummarised() {
        Activity_seferberlik screen = open(Activity_seferberlik.class);
        ((SeekBar) screen.findViewById(R.id.xml_seferr7954_seek)).setProgress(12);
        assertEquals("Duration: 12 days", text(screen, "xml_seferr7954_yuzde"));
        Phone.tap(screen, "xml_seferr7954_btnkaydet");

        // The empty default only keeps split from failing if the key is missing.
        String[] saved = prefs.getString("ordu_seferberlik", "").split("#");
        assertEquals("1", saved[0]);
        assertEquals("12", saved[1]);
        long budget = Long.parseLong(saved[2]);
        int happiness = Integer.parseInt(saved[3]);
        // The budget is between 40,000 and 200,000 and the happiness loss between 3 and 7, so only
        // ranges are checked.
        assertTrue(budget >= 40000 && budget <= 200000 && happiness >= 3 && happiness <= 7);
        assertEquals(View.GONE, screen.findViewById(R.id.xml_seferr7954_btnkaydet).getVisibility());
        String summary = text(screen, "xml_seferr7954_textorta");
        // The summary shows the saved happiness value as a loss, with a minus sign.
        assertTrue(summary, summary.contains("Days left: 12 days") && summary.endsWith("Happiness: -" + happiness));
    }

    @Test
    public void zeroDaysIsRefusedAndABanHidesThePicker() {
        Activity_seferberlik screen = open(Activity_seferberlik.class);
        assertEquals("Choose how many days.", Phone.tapForMessage(screen, "xml_seferr7954_btnkaydet"));
        // A refused save leaves the record at its new-game value of four zeros.
        assertEquals("0#0#0#0", prefs.getString("ordu_seferberlik", ""));

        prefs.edit().putString("sys_izin_sefer", "4").apply();
        // The screen is rebuilt after writing sys_izin_sefer so that it reads the new value.
        screen = NewGame.reopen(Activity_seferberlik.class);
        assertEquals(View.GONE, screen.findViewById(R.id.xml_seferr7954_seek).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_seferr7954_btnkaydet).getVisibility());
        assertEquals("Time left: 4 days", text(screen, "xml_seferr7954_textorta"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_seferberlik screen = open(Activity_seferberlik.class);
        // Back starts the main game screen, named here by the package name plus the class name.
        Phone.tap(screen, "xml_seferr7954_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
