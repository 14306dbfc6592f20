/*
 * Tests Activity_kamu_kurumlar through the Economy helpers: the list of ten state institutions,
 * the share-sale dialog opened by tapping a row, and the back button. Shares are saved in
 * kamu_kurum_durumlar as ten '#'-separated percentages, and the daily tax income text is derived
 * from them.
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
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KamuKurumlarTest {
    private static final String LIST = "xml_kamukk_liste";

    @Test
    public void listShowsTenInstitutionsWithTheStateShareAndTheirDailyIncome() {
        Activity_kamu_kurumlar institutions = open(Activity_kamu_kurumlar.class);
        assertEquals(10, Economy.list(institutions, LIST).getAdapter().getCount());
        assertEquals("Sugar factories", row(institutions, LIST, 9, "xml_kamu_solo_isim"));
        assertEquals("State share: %100", row(institutions, LIST, 9, "xml_kamu_solo_detay"));
        // With every share at 100, the daily income comes to 82,600.
        assertEquals("Daily tax income: 82,600 NGN", text(institutions, "xml_kamukk_textdetay"));
    }

    @Test
    public void sellingSharesPaysTheirPriceAndLowersTheShareAndIncome() {
        Activity_kamu_kurumlar institutions = open(Activity_kamu_kurumlar.class, "oyuncu_toplam_para", "1000");
        tapRow(institutions, LIST, 0);
        assertEquals("Sell shares: National airline\nPrice per 1%: 300,000 NGN", text(institutions, "xml_kamuu_ag7561_text1"));
        // Sliding to 5 at 300,000 per 1% values the sale at 5 × 300,000 = 1,500,000.
        slide(institutions, "xml_kamuu_ag7561_seek", 5);
        assertEquals("Selected: %5\nValue: 1,500,000 NGN", text(institutions, "xml_kamuu_ag7561_text2"));
        Phone.tap(institutions, "xml_kamuu_ag7561_btn1");

        assertNull(Phone.openDialog());
        // The price is added to the balance, 1,000 + 1,500,000 = 1,501,000, and the airline share
        // falls from 100 to 95.
        assertEquals("1501000", saved("oyuncu_toplam_para"));
        assertEquals("95#100#100#100#100#100#100#100#100#100", saved("kamu_kurum_durumlar"));
        assertEquals("State share: %95", row(institutions, LIST, 0, "xml_kamu_solo_detay"));
        // Dropping 5 points cuts income by 600, that is 120 per point of airline share.
        assertEquals("Daily tax income: 82,000 NGN", text(institutions, "xml_kamukk_textdetay"));
        assertEquals("Transferred to the treasury\n1,500,000 NGN", Phone.latestToast());
    }

    @Test
    public void noMoreThanTheStateHoldsAndNothingWithoutAnAmount() {
        Activity_kamu_kurumlar institutions = open(Activity_kamu_kurumlar.class, "kamu_kurum_durumlar", "3#0#100#100#100#100#100#100#100#100");
        tapRow(institutions, LIST, 0);
        Phone.tap(institutions, "xml_kamuu_ag7561_btn1");
        // Pressing sell with the slider still at zero only shows a toast and sells nothing.
        assertEquals("Choose a share amount first.", Phone.latestToast());
        slide(institutions, "xml_kamuu_ag7561_seek", 10);
        // The selection is capped at the 3% the state holds, so moving the slider to 10 still
        // selects 3, worth 3 × 300,000 = 900,000.
        assertEquals("Selected: %3\nValue: 900,000 NGN", text(institutions, "xml_kamuu_ag7561_text2"));
        // The second button closes the dialog without selling, so the saved shares stay as seeded.
        Phone.tap(institutions, "xml_kamuu_ag7561_btn2");
        assertNull(Phone.openDialog());

        tapRow(institutions, LIST, 1);
        // A row whose share is 0 opens with the sell button disabled.
        assertFalse(Phone.find(institutions, "xml_kamuu_ag7561_btn1").isEnabled());
        assertEquals("3#0#100#100#100#100#100#100#100#100", saved("kamu_kurum_durumlar"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_kamu_kurumlar institutions = open(Activity_kamu_kurumlar.class);
        Phone.tap(institutions, "xml_kamukk_geri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
