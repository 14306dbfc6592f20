/*
 * Checks GameHelper's string and number helpers on literal records under the Robolectric runner.
 * The helpers cover reading and replacing fields of '#' or '-' separated records, building a
 * country status record, simulating a battle between two 15-field records, summing income and
 * weighted totals, and turning a day count into a date label. Each test asserts exact output,
 * including what a helper returns for short or malformed input.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
    /**
     * Joins count copies of value with separator, so repeat("7", "#", 3) gives "7#7#7"; the tests
     * use it to build records with exactly the field count a helper requires.
     */
    private static String repeat(String value, String separator, int count) {
        return String.join(separator, Collections.nCopies(count, value));
    }

    @Test
    public void recordFieldsAreReadAndReplaced() {
        // Field indexes are zero-based, so index 1 of "a#b#c" is "b". An index past the last field
        // gives "HATA" from replaceField but "HATALI" from the getters, so the error text depends
        // on the helper.
        assertEquals("a#X#c", GameHelper.replaceField("a#b#c", "#", 1, "X"));
        assertEquals("1-2-9", GameHelper.replaceField("1-2-3", "-", 2, "9"));
        assertEquals("HATA", GameHelper.replaceField("a#b#c", "#", 3, "X"));
        assertEquals("c", GameHelper.getHashField("a#b#c", 2));
        assertEquals("HATALI", GameHelper.getHashField("a#b#c", 3));
        assertEquals("2", GameHelper.getDashField("1-2-3", 1));
        assertEquals("HATALI", GameHelper.getDashField("1-2-3", 5));
    }

    @Test
    public void countryStatusSetsItsFieldsAndKeepsOnlyNatoOrScoAlliance() {
        String record = repeat("7", "#", 27);
        String[] nato = GameHelper.buildCountryStatus(record, "OYUN2", "NATO").split("#");
        assertEquals("7", nato[1]);
        assertEquals("OYUN2", nato[8]);
        assertEquals("DURUM3", nato[17]);
        assertEquals("1", nato[19]);
        // Field 20 must be "0", and fields 21, 22 and 26 must hold nothing but zeros, because
        // removing every '0' from them must leave nothing for the joined string to equal "0".
        assertEquals("0", nato[20] + nato[21].replace("0", "") + nato[22].replace("0", "") + nato[26].replace("0", ""));
        // With "NATO" field 1 keeps the record's "7", but "OZEL" puts "YOK" there, and a null
        // alliance returns the record untouched.
        assertEquals("YOK", GameHelper.buildCountryStatus(record, "OYUN2", "OZEL").split("#")[1]);
        assertEquals("HATA", GameHelper.buildCountryStatus("1#2#3", "OYUN2", "NATO"));
        assertEquals(record, GameHelper.buildCountryStatus(record, "OYUN2", null));
    }

    @Test
    public void battleIsWonWhenTheDefenderLosesMore() {
        // Both sides lose a tenth of each field here (100 to 90, 50 to 45). The stronger attacker
        // gets "KAZAN", and the day count is only checked as lying between 6 and 12.
        String[] result = GameHelper.simulateBattle(repeat("100", "-", 15), repeat("50", "-", 15), 20, 10);
        assertEquals(repeat("90", "-", 15), result[0]);
        assertEquals(repeat("45", "-", 15), result[1]);
        assertEquals("KAZAN", result[2]);
        int days = Integer.parseInt(result[3]);
        assertTrue(days >= 6 && days <= 12);
    }

    @Test
    public void battleIsLostWhenTheAttackerLosesMoreOrARecordIsBroken() {
        String[] result = GameHelper.simulateBattle(repeat("50", "-", 15), repeat("100", "-", 15), 20, 10);
        assertArrayEquals(new String[]{repeat("45", "-", 15), repeat("90", "-", 15), "KAYBET", "0"}, result);
        // A record shorter than 15 fields comes back unchanged, with "KAYBET" and "0" days.
        assertArrayEquals(new String[]{"1-2", "3-4", "KAYBET", "0"}, GameHelper.simulateBattle("1-2", "3-4", 20, 10));
    }

    @Test
    public void incomeAndWeightedTotalsNeedEveryField() {
        // A 10 in the first of ten fields gives 1200, or 120 per unit. A three-field record gives
        // 0 rather than failing.
        assertEquals(1200, GameHelper.calculateIncomeTotal("10#0#0#0#0#0#0#0#0#0"));
        assertEquals(0, GameHelper.calculateIncomeTotal("10#0#0"));
        // Fifteen fields of 1 give 1252, so the fifteen weights add up to 1252; one field fewer
        // gives 0.
        assertEquals(1252, GameHelper.computeWeightedTotal(repeat("1", "-", 15)));
        assertEquals(0, GameHelper.computeWeightedTotal(repeat("1", "-", 14)));
    }

    @Test
    public void dateLabelCountsDaysFromTheFirstOfJanuary2020() {
        // Day 10 counted from 01.01.2020 is 11.01.2020. The true flag puts a newline instead of "
        // - " between date and count, and day 365 lands on 31.12.2020 because 2020 has 366 days.
        assertEquals("11.01.2020 - 10 days", GameHelper.formatDateLabel("10", Locale.US, "days", false));
        assertEquals("31.12.2020\n365 gün", GameHelper.formatDateLabel("365", Locale.US, "gün", true));
        assertEquals("Geçen Gün : HATA", GameHelper.formatDateLabel("", Locale.US, "days", false));
    }
}
