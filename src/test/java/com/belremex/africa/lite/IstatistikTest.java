/*
 * Seeds a new game with fixed daily income, investment, tax, institution, construction and
 * population values, plus two conquered countries. The tests then read the text that
 * Activity_istatistik builds and the conquests dialog it opens. Conquest totals must match in both
 * places, because both sum the same two conquered slots.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
public class IstatistikTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria) that has conquered England (slot 4) and Russia (slot 2), with known incomes and costs. */
    private Activity_istatistik start() {
        NewGame.start();
        // Only the first institution holds a share (10), which yields the 1,200 listed for public
        // institutions.
        prefs.edit().putString("oyuncu_gunluk_para", "500").putString("yat_sektor_para", "200").putString("oyuncu_vergi", "3#50#1")
                .putString("kamu_kurum_durumlar", "10#0#0#0#0#0#0#0#0#0").putString("insaat_gelir", "20")
                .putString("oyuncu_gunluk_nufus", "1000").putString("korumalar_id", "2").putString("gizli_arg4", "1#0#1").apply();
        for (int slot : new int[]{2, 4}) {
            // Field 10 of each country string is replaced with FETIH, which marks slots 2 and 4 as
            // conquered; the other slots keep their new-game state.
            prefs.edit().putString("oyunULKE" + slot, GameHelper.replaceField(prefs.getString("oyunULKE" + slot, null), "#", 10, "FETIH")).apply();
        }
        Activity_istatistik screen = Robolectric.buildActivity(Activity_istatistik.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void summaryAddsUpIncomeExpensesPopulationAndArmy() {
        Activity_istatistik screen = start();
        String shown = text(screen.findViewById(R.id.xml_istatistikler_icerik));

        // Daily 500 + investments 200 + tax 50 + institutions 1,200 + construction 20 + conquests 39,532 + 10,846.
        assertTrue(shown, shown.contains("(+) Public institutions: 1,200 NGN\n(+) Construction: 20 NGN\n"
                + "(+) Conquests : 50,378 NGN\nTotal: 52,348 NGN\n\n"));
        // Staff 129,000 (tier 2) + recruitment 35,000 + 70,000; shown beside the income, not taken from it.
        assertTrue(shown, shown.contains("Expenses\n(-) Staff salaries: 129,000 NGN\n(-) Member recruitment: 105,000 NGN\nTotal: 234,000 NGN\n\n"));
        // Population adds the daily 1,000, zero from technology, and 50 + 71 = 121 from the two
        // conquests listed in the dialog.
        assertTrue(shown, shown.contains("(+) Daily growth: 1,000 people\n(+) Technology: 0 people\n(+) Conquests : 121 people\nTotal: 1,121 people\n\n"));
        assertTrue(shown, shown.contains("Army\n▶ Infantry > 19,344\n▶ Commando > 14,880\n"));
        // Checking the ending pins total power as the last line, right after a zero stealth bomber
        // count.
        assertTrue(shown, shown.endsWith("▶ Stealth bomber > 0\nTotal power: 1,327,710\n"));
    }

    @Test
    public void conquestsDialogListsEachConqueredCountryWithItsTotals() {
        Activity_istatistik screen = start();
        Phone.tap(screen, "xml_istatistikler_btnfetihler");

        Dialog dialog = Phone.openDialog();
        assertEquals("CONQUESTS\nIncome from conquests: 50,378 NGN\nPopulation from conquests: 121 people",
                text(dialog.findViewById(R.id.xml_casusnraporbilgi1)));
        // Countries are listed in slot order, Russia (slot 2) before England (slot 4), each with
        // its own income and population. The heading matches their sums: 10,846 + 39,532 = 50,378
        // and 50 + 71 = 121.
        assertEquals("● RUSSIA | 10,846 NGN | 50 people\n● ENGLAND | 39,532 NGN | 71 people",
                text(dialog.findViewById(R.id.xml_casusnraporbilgi2)));
        Phone.tap(screen, "xml_casusnraporkapat");
        assertNull(Phone.openDialog());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_istatistik screen = start();
        Phone.tap(screen, "xml_istatistikler_btngeri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
