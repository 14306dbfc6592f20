/*
 * Robolectric tests for the mines screen Activity_madenler. The screen has a ten-row list, a
 * search toggle, a per-mine dialog for selling ore or choosing the working mine, and a device
 * shop. Mine keys are numbered from 1 while list rows count from 0. So row 9 reads
 * 'maden_kaynak10' and 'maden_miktar10', and choosing row 4 stores maden_id '5'. Each test opens
 * the screen with the given preference pairs, then checks saved keys, texts and the messages
 * collected by Economy.floating.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.row;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.slide;
import static com.belremex.africa.lite.Economy.tapRow;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MadenlerTest {
    /**
     * The id name of the mine list, used both to read rows and to tap them.
     */
    private static final String LIST = "xml_maden_analiste";

    @Test
    public void listShowsTenMinesWithDepositsAndOre() {
        // Key suffix 10 belongs to list row 9, the last of the ten rows.
        Activity_madenler mines = open(Activity_madenler.class, "maden_kaynak10", "3", "maden_miktar10", "1200");
        assertEquals(10, Economy.list(mines, LIST).getAdapter().getCount());
        assertEquals("Diamond", row(mines, LIST, 9, "xml_maden_solo_ad"));
        assertEquals("Deposits: 3", row(mines, LIST, 9, "xml_maden_solo_detay1"));
        assertEquals("Processed ore: 1,200", row(mines, LIST, 9, "xml_maden_solo_detay2"));
        assertEquals("Mine search stopped", text(mines, "xml_maden_orta11"));
        assertEquals("Working mine: Silver", text(mines, "xml_maden_orta22"));
    }

    @Test
    public void searchStartsAndStops() {
        Activity_madenler mines = open(Activity_madenler.class);
        // While the search is stopped, its stop button cannot be clicked; once the search is
        // started, the start button cannot be clicked.
        assertFalse(Phone.find(mines, "xml_maden_arama0").isClickable());
        Phone.tap(mines, "xml_maden_arama1");
        assertEquals("ACIK", saved("maden_arama"));
        assertEquals("Searching for new mines...", text(mines, "xml_maden_orta11"));
        assertFalse(Phone.find(mines, "xml_maden_arama1").isClickable());

        Phone.tap(mines, "xml_maden_arama0");
        assertEquals("KAPALI", saved("maden_arama"));
        assertEquals("Mine search stopped", text(mines, "xml_maden_orta11"));
    }

    @Test
    public void sellingOreAddsItsValueAndTakesItFromTheMine() {
        Activity_madenler mines = open(Activity_madenler.class, "maden_miktar3", "12", "oyuncu_toplam_para", "1000");
        List<String> messages = Economy.floating(mines);
        tapRow(mines, LIST, 2);
        assertEquals("Nickel", text(mines, "xml_alert_matext1"));
        // Sets the seek bar to 5 of the 12 units held. The sale values them at 20,500, which is
        // 4,100 each.
        slide(mines, "xml_alert_maseek", 5);
        assertEquals("Selected: 12 / 5", text(mines, "xml_alert_matext2"));
        assertEquals("Value: 20,500 NGN", text(mines, "xml_alert_matext3"));
        Phone.tap(mines, "xml_alert_mabtn1");

        // Money becomes 1,000 + 20,500, and 12 − 5 = 7 units of ore remain.
        assertEquals("21500", saved("oyuncu_toplam_para"));
        assertEquals("7", saved("maden_miktar3"));
        assertEquals(List.of("+20,500 NGN"), messages);
        assertEquals("Processed ore: 7", row(mines, LIST, 2, "xml_maden_solo_detay2"));
    }

    @Test
    public void nothingIsSoldWithoutOreOrAnAmount() {
        Activity_madenler mines = open(Activity_madenler.class, "maden_miktar1", "4");
        List<String> messages = Economy.floating(mines);
        tapRow(mines, LIST, 0);
        // Selling with the seek bar still at zero only shows a message, and the ore stays at 4.
        Phone.tap(mines, "xml_alert_mabtn1");
        assertEquals(List.of("Choose an amount first."), messages);
        assertEquals("4", saved("maden_miktar1"));
        Phone.tap(mines, "xml_alert_mabtn3");

        // Row 1 was given no ore, so its dialog hides both the sell button and the seek bar.
        tapRow(mines, LIST, 1);
        assertEquals(View.GONE, Phone.find(mines, "xml_alert_mabtn1").getVisibility());
        assertEquals(View.GONE, Phone.find(mines, "xml_alert_maseek").getVisibility());
    }

    @Test
    public void aMineIsChosenToWork() {
        Activity_madenler mines = open(Activity_madenler.class);
        tapRow(mines, LIST, 4);
        Phone.tap(mines, "xml_alert_mabtn2");
        assertEquals("5", saved("maden_id"));
        assertEquals("Working mine: Coal", text(mines, "xml_maden_orta22"));
    }

    @Test
    public void devicesAreBoughtWhileTheMoneyLasts() {
        Activity_madenler mines = open(Activity_madenler.class, "oyuncu_toplam_para", "3000000");
        List<String> messages = Economy.floating(mines);
        Phone.tap(mines, "xml_maden_btncihaz");
        // The 3,000,000 held covers the rig at 2,667,833 but not the ship at 4,529,661.
        assertEquals("Drilling rig\nOwned: 0\nPrice: 2,667,833 NGN", text(mines, "xml_maden_cihaz_242_text1"));
        assertEquals("Survey ship\nOwned: 0\nPrice: 4,529,661 NGN", text(mines, "xml_maden_cihaz_242_text2"));
        Phone.tap(mines, "xml_maden_cihaz_242_buton1");

        // 3,000,000 − 2,667,833 = 332,167, and the first of the three '#'-separated counts rises
        // to 1.
        assertEquals("332167", saved("oyuncu_toplam_para"));
        assertEquals("1#0#0", saved("maden_cihaz"));
        assertEquals("Device bought\n\u27a1 Drilling rig\n\nMoney: 332,167 NGN", messages.get(0));
        // The device dialog stays open and now shows the new owned count.
        assertNotNull(Phone.openDialog());
        assertTrue(text(mines, "xml_maden_cihaz_242_text1").contains("Owned: 1"));

        // The ship costs more than the 332,167 left, so the purchase is refused and the counts
        // stay unchanged.
        Phone.tap(mines, "xml_maden_cihaz_242_buton2");
        assertEquals("Not enough money.", messages.get(1));
        assertEquals("1#0#0", saved("maden_cihaz"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_madenler mines = open(Activity_madenler.class);
        Phone.tap(mines, "xml_maden_btngeri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
