/*
 * Tests the army screen. openWith begins a fresh game through NewGame.start, overwrites army
 * support and the parliament flag, and then reopens the screen so it reads them. Taps are checked
 * against the saved preferences and the button labels. Drill gains, cooldowns and the parliament
 * outcome are random, so the tests assert ranges, or retry until the outcome changes.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrduGenelTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_ordu_genel openWith(String support, String parliament) {
        NewGame.start();
        // The values must be saved before reopen builds the activity, because the screen reads
        // support and parliament while it is being set up.
        prefs.edit().putString("ordu_oyuncu_destek", support).putString("dunya_meclis", parliament).apply();
        return reopen(Activity_ordu_genel.class);
    }

    private int savedInt(String key) {
        // Values are stored as strings; parseInt throws if the key is missing.
        return Integer.parseInt(prefs.getString(key, null));
    }

    @Test
    public void firstDrillRaisesSupportAndStartsACooldown() {
        // From 50, the first drill must raise support to 51–54 and set a cooldown of 3–7 days.
        // While the cooldown runs, the first button shows the days and the second drill is
        // disabled.
        Activity_ordu_genel screen = openWith("50", "0");
        assertEquals("Army support: %50", text(screen, "xml_orduactivity43331_orta"));
        Phone.tap(screen, "xml_orduactivity43331_b1");

        int support = savedInt("ordu_oyuncu_destek");
        int days = savedInt("sys_izin_tatbikat");
        assertTrue(support >= 51 && support <= 54 && days >= 3 && days <= 7);
        assertEquals("Army support: %" + support, text(screen, "xml_orduactivity43331_orta"));
        assertEquals(days + " days", text(screen, "xml_orduactivity43331_b1"));
        assertFalse(screen.findViewById(R.id.xml_orduactivity43331_b2).isEnabled());
    }

    @Test
    public void secondDrillRaisesSupportMoreAndIsCappedAt100() {
        // From 98, the second drill's gain is capped, so the saved support is exactly 100, and its
        // cooldown falls in 4–8 days.
        Activity_ordu_genel screen = openWith("98", "0");
        Phone.tap(screen, "xml_orduactivity43331_b2");
        assertEquals(100, savedInt("ordu_oyuncu_destek"));
        int days = savedInt("sys_izin_tatbikat");
        assertTrue(days >= 4 && days <= 8);

        // Full support leaves nothing to drill for.
        prefs.edit().putString("sys_izin_tatbikat", "0").apply();
        // Only after the cooldown is cleared to "0" and the screen rebuilt does full support alone
        // disable both drill buttons.
        screen = reopen(Activity_ordu_genel.class);
        assertFalse(screen.findViewById(R.id.xml_orduactivity43331_b1).isEnabled());
        assertFalse(screen.findViewById(R.id.xml_orduactivity43331_b2).isEnabled());
    }

    @Test
    public void armyThatRefusesEndsTheGame() {
        // At support 0 with parliament on, confirming the army action ends the game with the
        // extras "oyun_son_asker" and "YOK", and the parliament flag stays "1".
        Activity_ordu_genel screen = openWith("0", "1");
        Phone.tap(screen, "xml_orduactivity43331_b3");
        assertEquals(app.getString(R.string.ordu_uygula), text(screen, "xml_ccxccBILGI"));
        Phone.tap(screen, "xml_ccxccKAPAT1");

        assertNull(Phone.openDialog());
        Intent end = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_oyun_son.class.getName(), end.getComponent().getClassName());
        assertEquals("oyun_son_asker", end.getStringExtra("son_durum1"));
        assertEquals("YOK", end.getStringExtra("son_durum2"));
        assertEquals("1", prefs.getString("dunya_meclis", null));
    }

    @Test
    public void armyThatBacksYouDissolvesParliament() {
        Activity_ordu_genel screen = openWith("60", "1");
        // At support 60 the outcome is random, so the action and its confirmation repeat up to 30
        // times until dunya_meclis is no longer "1".
        for (int i = 0; i < 30 && prefs.getString("dunya_meclis", "").equals("1"); i++) {
            Phone.tap(screen, "xml_orduactivity43331_b3");
            Phone.tap(screen, "xml_ccxccKAPAT1");
        }
        assertEquals("0", prefs.getString("dunya_meclis", null));
        // Once parliament is closed, its button shows that state, is disabled, and a toast
        // confirms the army's backing.
        assertEquals("Parliament is closed", text(screen, "xml_orduactivity43331_b3"));
        assertFalse(screen.findViewById(R.id.xml_orduactivity43331_b3).isEnabled());
        assertEquals(app.getString(R.string.meclis579812_asker_iyi), Phone.latestToast());
    }

    @Test
    public void notNowKeepsParliamentAndBackOpensTheGameScreen() {
        // KAPAT2 closes the confirmation without touching parliament; b0 then returns to the game
        // screen.
        Activity_ordu_genel screen = openWith("60", "1");
        Phone.tap(screen, "xml_orduactivity43331_b3");
        Phone.tap(screen, "xml_ccxccKAPAT2");
        assertNull(Phone.openDialog());
        assertEquals("1", prefs.getString("dunya_meclis", null));

        Phone.tap(screen, "xml_orduactivity43331_b0");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
