/*
 * Checks the currency market screen against fixed rates. start writes money, ten buy rates, ten
 * sell rates, the holdings and a lock day count into the saved preferences; each '#'-separated
 * list is indexed by list row. trade taps a row and sets the amount bar of the dialog it opens,
 * and then a button on the dialog buys or sells. A buy costs the row's buy rate times the amount
 * and sets a lock of some days. A sale pays the sell rate times the amount and leaves the lock
 * alone. The tests read the results back from the same preferences.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PiyasaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    /**
     * Row i buys at the i-th BUY value and sells at the i-th SELL value; row 0 is USD, row 1 EUR
     * and row 9 INR.
     */
    private static final String BUY = "30#40#50#60#70#80#90#100#110#120";
    private static final String SELL = "25#35#45#55#65#75#85#95#105#115";

    /** A new game with known rates, then the currency market started directly (the free edition's hub shows the premium prompt). */
    private Activity_piyasa start(String money, String held, String lock) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("piyasa_kur_al", BUY).putString("piyasa_kur_sat", SELL)
                .putString("piyasa_kur_bulunan", held).putString("sys_izin_piyasa", lock).apply();
        Activity_piyasa screen = Robolectric.buildActivity(Activity_piyasa.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    /** Taps a row of the list, then sets the amount bar of the trade dialog. */
    private static Dialog trade(Activity_piyasa screen, int row, int amount) {
        // The waits let the list fill before the click and let the dialog open after it.
        Phone.idle(Duration.ofSeconds(1));
        shadowOf((ListView) screen.findViewById(R.id.xml_piyasa64217_liste)).performItemClick(row);
        Phone.idle(Duration.ofSeconds(1));
        Dialog dialog = Phone.openDialog();
        // An amount of 0 leaves the bar where the dialog put it. The buy test relies on this to
        // see the buy button disabled.
        if (amount > 0) {
            ((SeekBar) dialog.findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(amount);
        }
        return dialog;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theListShowsTenCurrenciesWithRatesAndHoldings() {
        Activity_piyasa screen = start("1000", "0#5#0#0#0#0#0#0#0#0", "0");
        ListView list = screen.findViewById(R.id.xml_piyasa64217_liste);
        assertEquals(10, list.getAdapter().getCount());
        Map<?, ?> eur = (Map<?, ?>) list.getAdapter().getItem(1);
        assertEquals("EUR", eur.get("ba1"));
        assertEquals("Buy: 40", eur.get("ba2"));
        assertEquals("Sell: 35", eur.get("ba3"));
        assertEquals("Amount: 5", eur.get("ba4"));
        assertEquals("INR", ((Map<?, ?>) list.getAdapter().getItem(9)).get("ba1"));
        // Money is shown with grouping commas and the saved currency symbol, and a lock of 0 reads
        // as available.
        assertEquals("Money: 1,000 " + prefs.getString("oyuncu_sembol", null) + "\nMarket trading: available",
                text(screen.findViewById(R.id.xml_piyasa64217_textorta)));
    }

    @Test
    public void buyingPaysTheBuyRateAndLocksTheMarketForDays() {
        Activity_piyasa screen = start("1000", "0#0#0#0#0#0#0#0#0#0", "0");
        Dialog dialog = trade(screen, 0, 0);
        assertEquals("Currency: USD", text(dialog.findViewById(R.id.xml_cus6351_piyasa_text1)));
        assertFalse(dialog.findViewById(R.id.xml_cus6351_piyasa_btn1).isEnabled());
        ((SeekBar) dialog.findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(20);
        // 20 USD at a buy rate of 30 costs 600, which is taken from 1000 to leave the 400 checked
        // below.
        assertTrue(text(dialog.findViewById(R.id.xml_cus6351_piyasa_text2)).startsWith("Selected: 20\nBuy: 600 "));
        Phone.tap(screen, "xml_cus6351_piyasa_btn1");

        assertNull(Phone.openDialog());
        assertEquals("400", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("20#0#0#0#0#0#0#0#0#0", prefs.getString("piyasa_kur_bulunan", null));
        int lock = Integer.parseInt(prefs.getString("sys_izin_piyasa", null));
        // The lock is random, so the test checks only its 4 to 7 day range and that the label
        // repeats the saved number.
        assertTrue(String.valueOf(lock), lock >= 4 && lock <= 7);
        assertTrue(text(screen.findViewById(R.id.xml_piyasa64217_textorta)).endsWith("Market trading: " + lock + " days"));
    }

    @Test
    public void sellingPaysTheSellRateForWhatIsHeld() {
        Activity_piyasa screen = start("400", "0#0#30#0#0#0#0#0#0#0", "0");
        trade(screen, 2, 20);
        Phone.tap(screen, "xml_cus6351_piyasa_btn2");

        // 20 units of row 2 at a sell rate of 45 pay 900, so 400 + 900 = 1300, and the holding
        // drops from 30 to 10.
        assertEquals("1300", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0#0#10#0#0#0#0#0#0#0", prefs.getString("piyasa_kur_bulunan", null));
        assertEquals("0", prefs.getString("sys_izin_piyasa", null));
        // The list row is redrawn after the sale, not only the saved holdings.
        assertEquals("Amount: 10", ((Map<?, ?>) ((ListView) screen.findViewById(R.id.xml_piyasa64217_liste)).getAdapter().getItem(2)).get("ba4"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_piyasa screen = start("1000", "0#0#0#0#0#0#0#0#0#0", "0");
        Phone.tap(screen, "xml_piyasa64217_btngeri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBuyMustLeaveMoneyAndALockedMarketOnlyShowsTheDaysLeft() {
        Activity_piyasa screen = start("600", "0#0#0#0#0#0#0#0#0#0", "0");
        trade(screen, 0, 20);
        // A buy of 20 at 30 costs exactly the 600 held and is refused, so a buy must leave money
        // over. Nothing is saved.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_cus6351_piyasa_btn1"));
        assertEquals("600", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0", prefs.getString("sys_izin_piyasa", null));

        // The lock is read when a dialog opens, so changing the preference without rebuilding the
        // screen is enough.
        prefs.edit().putString("sys_izin_piyasa", "3").apply();
        Phone.tap(screen, "back");
        Dialog locked = trade(screen, 0, 0);
        assertEquals("Market trading: 3 days", text(locked.findViewById(R.id.xml_cus6351_piyasa_text1)));
        for (int id : new int[]{R.id.xml_cus6351_piyasa_seek, R.id.xml_cus6351_piyasa_text2, R.id.xml_cus6351_piyasa_btn1, R.id.xml_cus6351_piyasa_btn2}) {
            assertEquals(View.GONE, locked.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aSaleNeedsAHoldingOfAtLeastTheAmountAndMaySellItAll() {
        Activity_piyasa screen = start("400", "0#0#30#0#0#0#0#0#0#0", "0");
        trade(screen, 1, 5);
        // Row 1 holds nothing, which gives yok_dap1. Row 2 holds 30, and asking for 31 gives
        // yok_dap2 instead.
        assertEquals(app.getString(R.string.yok_dap1), Phone.tapForMessage(screen, "xml_cus6351_piyasa_btn2"));
        Phone.tap(screen, "back");
        trade(screen, 2, 31);
        assertEquals(app.getString(R.string.yok_dap2), Phone.tapForMessage(screen, "xml_cus6351_piyasa_btn2"));
        assertEquals("400", prefs.getString("oyuncu_toplam_para", null));

        ((SeekBar) Phone.openDialog().findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(30);
        Phone.tap(screen, "xml_cus6351_piyasa_btn2");
        assertEquals("1750", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0#0#0#0#0#0#0#0#0#0", prefs.getString("piyasa_kur_bulunan", null));
    }
}
