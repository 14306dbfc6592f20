/*
 * Tests the factory screen (Activity_fabrika) for a new game. It covers the list of 20 products,
 * ordering a production run through the amount dialog, and cancelling a run. An order is kept in
 * sys_day_envanter as days#product#amount, where 0#0#0 means that nothing is in production. While
 * an order runs, the list is hidden and a status line takes its place; cancelling restores the
 * list without refunding any money.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.row;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.tapRow;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabrikaTest {
    /**
     * Id name of the product list, shared by the row and tap helpers.
     */
    private static final String LIST = "xml_fabrika_listeler";

    @Test
    public void listShowsTwentyProductsWithCostAndStock() {
        // Field 19 of fabrika_detaylar is the stock of the last product, footwear; the other 19
        // are zero.
        Activity_fabrika factories = open(Activity_fabrika.class, "fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#1500");
        assertEquals(20, Economy.list(factories, LIST).getAdapter().getCount());
        assertEquals("Footwear", row(factories, LIST, 19, "xml_fabrika_tek_ad"));
        assertEquals("In stock: 1,500", row(factories, LIST, 19, "xml_fabrika_tek_yuzde"));
        assertEquals("Steel", row(factories, LIST, 0, "xml_fabrika_tek_ad"));
        assertEquals("120,000 NGN", row(factories, LIST, 0, "xml_fabrika_tek_maliyet"));
        // The cancel button is hidden while nothing is in production.
        assertEquals(View.GONE, Phone.find(factories, "xml_fabrika_btn_iptal").getVisibility());
    }

    @Test
    public void orderingPaysTheCostAndRunsProductionForItsDays() {
        Activity_fabrika factories = open(Activity_fabrika.class, "oyuncu_toplam_para", "40000000");
        tapRow(factories, LIST, 0);
        assertEquals("Steel", text(factories, "xml_alertfabcus1"));
        assertEquals("Enter how many units to produce.\nYou can afford: 331", text(factories, "xml_alertfabcus3"));
        // Enters 300 units; at 120,000 each this costs 36,000,000 and takes 11 days.
        Phone.tap(factories, "xml_alertfabcuseditt=300");
        assertEquals("Amount: 300\nCost: 36,000,000 NGN\nProduction time: 11 days", text(factories, "xml_alertfabcus2"));
        Phone.tap(factories, "xml_alertfabcusbtn2");

        assertNull(Phone.openDialog());
        // 40,000,000 minus 36,000,000 leaves 4,000,000.
        assertEquals("4000000", saved("oyuncu_toplam_para"));
        // 11 days, product index 0 (steel) and 300 units.
        assertEquals("11#0#300", saved("sys_day_envanter"));
        assertEquals(View.GONE, Economy.list(factories, LIST).getVisibility());
        assertEquals("Production in progress (11 days)\nSteel \u27a1 300 units", text(factories, "xml_fabrika_bb_state"));
    }

    @Test
    public void anOrderNeedsAnAmountAndMoreMoneyThanItCostsAndTakesADayAtLeast() {
        Activity_fabrika factories = open(Activity_fabrika.class, "oyuncu_toplam_para", "1200000");
        tapRow(factories, LIST, 0);
        // An amount of 0 cannot be ordered, so the dialog shows the prompt in place of a cost.
        Phone.tap(factories, "xml_alertfabcuseditt=0");
        assertEquals("Enter an amount.", text(factories, "xml_alertfabcus2"));
        Phone.tap(factories, "xml_alertfabcusbtn2");
        assertEquals("Enter an amount.", Phone.latestToast());

        Phone.tap(factories, "xml_alertfabcuseditt=10");
        // Ten units cost 1,200,000, exactly the treasury, which is refused; even so small an order
        // takes 1 day.
        assertEquals("Amount: 10\nCost: 1,200,000 NGN\nProduction time: 1 days", text(factories, "xml_alertfabcus2"));
        Phone.tap(factories, "xml_alertfabcusbtn2");
        assertEquals("Not enough money.", Phone.latestToast());
        // The dialog stays open after a refusal, so the amount can be changed.
        assertNotNull(Phone.openDialog());
        assertEquals("1200000", saved("oyuncu_toplam_para"));
        assertEquals("0#0#0", saved("sys_day_envanter"));
    }

    @Test
    public void anAmountWhoseCostPassesTheLongRangeOrdersNothing() {
        Activity_fabrika factories = open(Activity_fabrika.class, "oyuncu_toplam_para", "1200000");
        tapRow(factories, LIST, 0);
        // 10^17 units at 120,000 come to 1.2 times 10^22, past the long maximum of about 9.2 times
        // 10^18, so the dialog treats the amount as if none were entered.
        Phone.tap(factories, "xml_alertfabcuseditt=100000000000000000");
        assertEquals("Enter an amount.", text(factories, "xml_alertfabcus2"));
        Phone.tap(factories, "xml_alertfabcusbtn2");
        assertEquals("1200000", saved("oyuncu_toplam_para"));
        assertEquals("0#0#0", saved("sys_day_envanter"));
    }

    @Test
    public void cancellingAsksFirstAndRefundsNothing() {
        // Product index 2 is glass; 5 days remain for 100 units.
        Activity_fabrika factories = open(Activity_fabrika.class, "sys_day_envanter", "5#2#100", "oyuncu_toplam_para", "900");
        assertEquals("Production in progress (5 days)\nGlass \u27a1 100 units", text(factories, "xml_fabrika_bb_state"));
        Phone.tap(factories, "xml_fabrika_btn_iptal");
        assertEquals("Cancel production?\n( The money spent is not refunded )", text(factories, "xml_ccxccBILGI"));
        // The second button dismisses the prompt and leaves the order running.
        Phone.tap(factories, "xml_ccxccKAPAT2");
        assertEquals("5#2#100", saved("sys_day_envanter"));

        Phone.tap(factories, "xml_fabrika_btn_iptal");
        // The first button confirms, which clears the order to 0#0#0.
        Phone.tap(factories, "xml_ccxccKAPAT1");
        assertEquals("0#0#0", saved("sys_day_envanter"));
        // The treasury is not refunded, and the list shows again.
        assertEquals("900", saved("oyuncu_toplam_para"));
        assertEquals(View.VISIBLE, Economy.list(factories, LIST).getVisibility());
    }

    @Test
    public void sellButtonOpensTradeAndBackTheGameScreen() {
        Activity_fabrika factories = open(Activity_fabrika.class);
        Phone.tap(factories, "xml_fabrika_btn_istek");
        // Economy.started returns only the simple class name of the activity that was started.
        assertEquals("Activity_ticaret", Economy.started());
        Phone.tap(factories, "xml_fabrika_btn_geri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
