/*
 * Robolectric tests for Activity_ticaret, a screen that lists 100 countries with stars, a partner
 * label and agreement status. It sends trade requests to one country or to all of them. Country
 * records are seeded and read with setCountry and country. Country n shows in list row n − 1, and
 * field 20 holds the agreement flag. Tests tap rows and buttons, then check the saved flags, the
 * treasury, the toasts and the button states.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.Economy.country;
import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.row;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.setCountry;
import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Economy.tapRow;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicaretTest {
    private static final String LIST = "xml_ticaretyap_liste";

    @Test
    public void listShowsEveryCountryWithItsLevelAndTradeStatus() {
        NewGame.start();
        // Setting field 19 to 3 gives three stars and "Good partner" on row 2. Setting field 20 to
        // 1 marks the agreement as active.
        setCountry(3, 19, "3");
        setCountry(3, 20, "1");
        Activity_ticaret trade = reopen(Activity_ticaret.class);

        assertEquals(100, Economy.list(trade, LIST).getAdapter().getCount());
        assertEquals("USA", row(trade, LIST, 0, "xml_ticaret_tek_ulke"));
        assertEquals("\u2605\nBasic partner", row(trade, LIST, 0, "xml_ticaret_tek_durum"));
        assertEquals("No trade agreement", row(trade, LIST, 0, "xml_ticaret_tek_istek"));
        assertEquals("CHINA", row(trade, LIST, 2, "xml_ticaret_tek_ulke"));
        assertEquals("\u2605\u2605\u2605\nGood partner", row(trade, LIST, 2, "xml_ticaret_tek_durum"));
        assertEquals("Trade agreement active", row(trade, LIST, 2, "xml_ticaret_tek_istek"));
        assertEquals("Request trade from all\n50,000,000 NGN", text(trade, "xml_ticaretyap_tum"));
    }

    @Test
    public void requestToOneCountryMarksItsRecord() {
        Activity_ticaret trade = open(Activity_ticaret.class);
        tapRow(trade, LIST, 1);
        assertEquals("Country: RUSSIA", text(trade, "xml_istek_oyuncu1"));
        Phone.tap(trade, "xml_istek_oyuncu2");

        assertEquals("1", country(2, 20));
        assertEquals("RUSSIA", country(2, 0));
        assertEquals("Trade agreement active", row(trade, LIST, 1, "xml_ticaret_tek_istek"));
        assertEquals("RUSSIA; trade request sent.", Phone.latestToast());
    }

    /**
     * In field 17, DURUM2 disables the request as poor relations and DURUM3 as war. The popup is
     * closed with oyuncu3 before the next row is tapped.
     */
    @Test
    public void poorRelationsOrWarBarTheRequest() {
        NewGame.start();
        setCountry(1, 17, "DURUM2");
        setCountry(2, 17, "DURUM3");
        Activity_ticaret trade = reopen(Activity_ticaret.class);
        tapRow(trade, LIST, 0);
        assertFalse(Phone.find(trade, "xml_istek_oyuncu2").isEnabled());
        assertEquals("Relations are too poor", text(trade, "xml_istek_oyuncu2"));
        Phone.tap(trade, "xml_istek_oyuncu3");
        tapRow(trade, LIST, 1);
        assertEquals("You are at war", text(trade, "xml_istek_oyuncu2"));
        assertFalse(Phone.find(trade, "xml_istek_oyuncu2").isEnabled());
    }

    /**
     * The fee is paid once: 60,000,000 − 50,000,000 = 10,000,000. Country 4, with DURUM2, keeps
     * flag 0, so 99 of 100 countries are marked. The button then loses its price line and is
     * disabled.
     */
    @Test
    public void requestToAllPaysTheFeeOnceAndMarksEveryFriendlyCountry() {
        NewGame.start("oyuncu_toplam_para", "60000000");
        setCountry(4, 17, "DURUM2");
        Activity_ticaret trade = reopen(Activity_ticaret.class);
        Phone.tap(trade, "xml_ticaretyap_tum");

        assertEquals("10000000", saved("oyuncu_toplam_para"));
        assertEquals("1", country(100, 20));
        assertEquals("0", country(4, 20));
        assertEquals("Trade requests sent to 99 countries.", Phone.latestToast());
        assertFalse(Phone.find(trade, "xml_ticaretyap_tum").isEnabled());
        assertEquals("Request trade from all", text(trade, "xml_ticaretyap_tum"));
    }

    /**
     * A treasury of exactly the 50,000,000 fee is refused with one floating message. Money, flags
     * and the button all stay unchanged.
     */
    @Test
    public void requestToAllNeedsMoreThanTheFee() {
        Activity_ticaret trade = open(Activity_ticaret.class, "oyuncu_toplam_para", "50000000");
        List<String> messages = Economy.floating(trade);
        Phone.tap(trade, "xml_ticaretyap_tum");
        assertEquals(List.of("Not enough money."), messages);
        assertEquals("50000000", saved("oyuncu_toplam_para"));
        assertEquals("0", country(1, 20));
        assertTrue(Phone.find(trade, "xml_ticaretyap_tum").isEnabled());
    }

    @Test
    public void factoriesAndBackOpenTheirScreens() {
        Activity_ticaret trade = open(Activity_ticaret.class);
        Phone.tap(trade, "xml_ticaretyap_fabrika");
        assertEquals("Activity_fabrika", Economy.started());
        Phone.tap(trade, "xml_ticaretyap_geri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
