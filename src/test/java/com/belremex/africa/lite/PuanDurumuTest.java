/*
 * Checks the ranking screen of a new game. start sets the treasury and writes agent counts into
 * field 18 of two country records. The three buttons then show money, army and population
 * rankings. Only the player and the countries with agents are ranked, in descending order. A
 * header line gives the 101 countries and how many of them are listed.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PuanDurumuTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria) with 5,000,000 in the treasury and agents in the USA (slot 1) and Ethiopia (slot 100). */
    private Activity_puan_durumu start() {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", "5000000").apply();
        // Slot 1 (USA) gets 3 agents and slot 100 (Ethiopia) gets 1. No other country shows up in
        // the rankings.
        setField(1, 18, "3");
        setField(100, 18, "1");
        Activity_puan_durumu screen = Robolectric.buildActivity(Activity_puan_durumu.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private void setField(int slot, int field, String value) {
        String record = prefs.getString("oyunULKE" + slot, null);
        prefs.edit().putString("oyunULKE" + slot, GameHelper.replaceField(record, "#", field, value)).apply();
    }

    private static String shown(Activity_puan_durumu screen) {
        return ((TextView) screen.findViewById(R.id.xml_puandurum_sonuc)).getText().toString();
    }

    @Test
    public void opensOnTheMoneyRankingOfThePlayerAndTheCountriesWithAgents() {
        Activity_puan_durumu screen = start();
        // Nigeria's 5,000,000 is the treasury set in start.
        String money = "Countries: 101 / 3\nRichest countries\n\n1) USA ➡ 194,853,940\n2) NIGERIA ➡ 5,000,000\n3) ETHIOPIA ➡ 805,614";
        assertEquals(money, shown(screen));

        Phone.tap(screen, "xml_puandurum_btn3");
        // Switching to population and back has to redraw the money ranking unchanged.
        Phone.tap(screen, "xml_puandurum_btn1");
        assertEquals(money, shown(screen));
    }

    @Test
    public void unitsRankArmiesByWeightedPower() {
        Activity_puan_durumu screen = start();
        Phone.tap(screen, "xml_puandurum_btn2");
        // The army figure is a weighted power total, as the test name says, not a head count.
        assertEquals("Countries: 101 / 3\nStrongest armies\n\n1) USA ➡ 15,832,891\n2) ETHIOPIA ➡ 1,579,388\n3) NIGERIA ➡ 1,327,710", shown(screen));
    }

    @Test
    public void populationRanking() {
        Activity_puan_durumu screen = start();
        Phone.tap(screen, "xml_puandurum_btn3");
        assertEquals("Countries: 101 / 3\nMost populous countries\n\n1) USA ➡ 331,002,651\n2) NIGERIA ➡ 206,139,589\n3) ETHIOPIA ➡ 114,963,588", shown(screen));
    }

    @Test
    public void countriesWithoutAgentsAndConqueredCountriesAreLeftOut() {
        Activity_puan_durumu screen = start();
        // USA loses its agents, and slot 2 gains 4 but is marked FETIH in field 10. Both drop out,
        // and the listed count falls to 2.
        setField(1, 18, "0");
        setField(2, 18, "4");
        setField(2, 10, "FETIH");
        Phone.tap(screen, "xml_puandurum_btn1");
        assertEquals("Countries: 101 / 2\nRichest countries\n\n1) NIGERIA ➡ 5,000,000\n2) ETHIOPIA ➡ 805,614", shown(screen));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_puan_durumu screen = start();
        Phone.tap(screen, "xml_puandurum_btngeri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
