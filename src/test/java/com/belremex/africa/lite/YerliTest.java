/*
 * Robolectric tests for Activity_yerli, whose list holds fifteen sector rows. Saved
 * yat_sektor_mevcut keeps one #-separated level per row, and yat_sektor_durum records a running
 * investment. oyuncu_toplam_para is the money that investing spends. Tapping a row opens an offer
 * whose btn1 buys once and btn2 ten times, and btn3 reaches further still.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.row;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.tapRow;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YerliTest {
    /**
     * List view id shared by every test; rows count from 0, so row 14 is the fifteenth sector.
     */
    private static final String LIST = "yerli5861_liste";

    @Test
    public void listShowsTheFifteenSectorsWithLevelsCostsAndIncome() {
        // Only the last field is 7, so row 14 shows Level: 7, while yat_sektor_para is echoed as
        // the investment income.
        Activity_yerli screen = open(Activity_yerli.class, "yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#7", "yat_sektor_para", "8078");
        assertEquals(15, Economy.list(screen, LIST).getAdapter().getCount());
        assertEquals("Defence industry", row(screen, LIST, 14, "xml_inv3333_solo_isim"));
        assertEquals("Level: 7", row(screen, LIST, 14, "xml_inv3333_solo_seviye"));
        assertEquals("Cost: 1,139,853 NGN", row(screen, LIST, 14, "xml_inv3333_solo_nakit"));
        assertEquals("Status: Ready...\nInvestment income: 8,078 NGN", text(screen, "yerli5861_text_orta"));
    }

    @Test
    public void smallInvestmentPaysOnceAndStartsFiveDays() {
        Activity_yerli screen = open(Activity_yerli.class, "oyuncu_toplam_para", "10000000");
        tapRow(screen, LIST, 14);
        String offer = text(screen, "xml_invest_7hhh655_text");
        assertTrue(offer, offer.contains("( Defence industry )") && offer.contains("Daily income: 1,154 NGN"));
        Phone.tap(screen, "xml_invest_7hhh655_btn1");

        // 10,000,000 − 1,139,853 = 8,860,147, so one purchase costs the same figure that row 14
        // listed at level 7.
        assertEquals("8860147", saved("oyuncu_toplam_para"));
        // The saved record holds the 5 days, row 14 and the 1x multiple that the status text
        // spells out, and the list stays hidden while it runs.
        assertEquals("1#5#14#1", saved("yat_sektor_durum"));
        assertEquals(View.GONE, Economy.list(screen, LIST).getVisibility());
        assertEquals("Investment in progress...\nDefence industry (1x)\nDays left: 5 days", text(screen, "yerli5861_text_orta"));
    }

    @Test
    public void largerInvestmentsNeedTheMoneyAndStopAtLevelFifty() {
        // 11,398,530 is exactly 10 × 1,139,853, so at level 35 the ten-times button is just
        // affordable.
        Activity_yerli screen = open(Activity_yerli.class, "oyuncu_toplam_para", "11398530",
                "yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#35");
        tapRow(screen, LIST, 14);
        assertTrue(Phone.find(screen, "xml_invest_7hhh655_btn1").isEnabled());
        assertTrue("ten times the cost, exactly the money", Phone.find(screen, "xml_invest_7hhh655_btn2").isEnabled());
        assertFalse("level 55 is past the cap", Phone.find(screen, "xml_invest_7hhh655_btn3").isEnabled());

        Phone.tap(screen, "back");
        // On row 0, btn2 is disabled, and tapping it anyway must leave yat_sektor_durum at the
        // default 0#0#0#0.
        tapRow(screen, LIST, 0);
        assertFalse(Phone.find(screen, "xml_invest_7hhh655_btn2").isEnabled());
        Phone.tap(screen, "xml_invest_7hhh655_btn2");
        assertEquals("0#0#0#0", saved("yat_sektor_durum"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_yerli screen = open(Activity_yerli.class);
        Phone.tap(screen, "yerli5861_btn_geri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
