/*
 * Tests the company detail screen for slot 2. open reaches it the way a player does: it builds the
 * hub, taps the slot-2 button, and builds the detail activity from the intent the hub recorded.
 * Each action rewrites the slot-2 record and the balance, and the tests compare both as exact
 * strings. The record keeps the output in field 3, the unit value in field 4 and the company value
 * in field 8. Its second and third fields hold strategy and staff counts separated by '-'.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Ortak2Test {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * A new game with the given balance and a company in slot 2, the joint ventures hub started
     * directly (the free edition's hub shows the premium prompt), then the company's button as a
     * person taps it.
     */
    private Activity_ortak2 open(String money, String company) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("ortak2", company).apply();
        Activity_ortak1 hub = Robolectric.buildActivity(Activity_ortak1.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        Phone.tap(hub, "xml_ortak8831_btn_ayar2");
        // Reusing the hub's own intent gives the detail screen the same extras, including istek
        // "2", that a real tap would send.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        Activity_ortak2 screen = Robolectric.buildActivity(Activity_ortak2.class, intent).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void collectingPaysOutputTimesUnitValueAndEmptiesTheOutput() {
        // 250 units of output at a unit value of 4 pay +1,000. The balance then goes from 1000 to
        // 2000, field 3 is reset to 0, and the collect button is disabled.
        Activity_ortak2 screen = open("1000", "1#1-0-2#2-1-0-3#250#4#300000#0#100#150000000#Acme");
        assertEquals("ACME\n ( Logistics company )", text(screen.findViewById(R.id.xml_ortak1875_text_ad)));
        assertTrue(text(screen.findViewById(R.id.xml_ortak1875_btn_urun)).endsWith("(250x)\n+1,000 " + prefs.getString("oyuncu_sembol", null)));
        assertEquals("+1,000 " + prefs.getString("oyuncu_sembol", null), Phone.tapForMessage(screen, "xml_ortak1875_btn_urun"));

        assertEquals("2000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#1-0-2#2-1-0-3#0#4#300000#0#100#150000000#Acme", prefs.getString("ortak2", null));
        assertFalse(screen.findViewById(R.id.xml_ortak1875_btn_urun).isEnabled());
    }

    @Test
    public void sellingTheCompanyTakesItsValueAndFreesTheSlot() {
        // Selling pays field 8: 1000 + 250,000,000 = 250,001,000. The slot then reverts to the
        // EMPTY record and the screen returns to the hub.
        Activity_ortak2 screen = open("1000", "1#0-1-0#0-0-0-0#0#4#300000#0#100#250000000#Acme");
        Phone.tap(screen, "xml_ortak1875_btn_butun");

        assertEquals("250001000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals(Ortak1Test.EMPTY, prefs.getString("ortak2", null));
        assertEquals(Activity_ortak1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hiringStaffPaysAndRaisesThatStaffCount() {
        // One sales hire turns the staff group 2-1-0-3 into 2-2-0-3 and deducts 1,000,000,000 −
        // 845,807,418 = 154,192,582.
        Activity_ortak2 screen = open("1000000000", "1#0-0-0#2-1-0-3#0#4#300000#0#100#0#Acme");
        Phone.tap(screen, "xml_ortak1875_btn_insan2");

        assertEquals("845807418", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#0-0-0#2-2-0-3#0#4#300000#0#100#0#Acme", prefs.getString("ortak2", null));
        assertTrue(text(screen.findViewById(R.id.xml_ortak1875_text_detay)).contains("Sales staff: 2x"));
    }

    @Test
    public void theStrategyDialogSellsOnlyTheNextLevel() {
        // The third number of the second field, 1 here, is the strategy level. The dialog enables
        // only the next level, priced 173,671,900, so the balance drops to 826,328,100 and the
        // level becomes 2.
        Activity_ortak2 screen = open("1000000000", "1#2-0-1#0-0-0-0#0#4#300000#0#100#0#Acme");
        Phone.tap(screen, "xml_ortak1875_btn_tekno");
        Dialog dialog = Phone.openDialog();
        assertTrue(text(dialog.findViewById(R.id.xml_ortak7478_btn2)).startsWith("Launch a mobile app\n-173,671,900 "));
        for (int id : new int[]{R.id.xml_ortak7478_btn1, R.id.xml_ortak7478_btn3, R.id.xml_ortak7478_btn7}) {
            assertFalse(dialog.findViewById(id).isEnabled());
        }
        Phone.tap(screen, "xml_ortak7478_btn2");

        assertNull(Phone.openDialog());
        assertEquals("826328100", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#2-0-2#0-0-0-0#0#4#300000#0#100#0#Acme", prefs.getString("ortak2", null));
        assertEquals("Strategy\nLevel: 2", text(screen.findViewById(R.id.xml_ortak1875_btn_tekno)));
    }

    @Test
    public void backReturnsToTheHub() {
        Activity_ortak2 screen = open("1000", "1#0-0-0#0-0-0-0#0#4#300000#0#100#0#Acme");
        Phone.tap(screen, "xml_ortak1875_btn_geri");
        assertEquals(Activity_ortak1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffCapsSaleThresholdTopStrategyAndMoneyLeftOver() {
        // With staff 6-6-8-14, only the second and fourth hire buttons stay enabled. A value of
        // 199,000,000 sits below the 200,000,000 sale threshold shown on the disabled sale button.
        Activity_ortak2 screen = open("248263714", "1#0-0-7#6-6-8-14#0#4#300000#0#100#199000000#Acme");
        assertFalse(screen.findViewById(R.id.xml_ortak1875_btn_insan1).isEnabled());
        assertTrue(screen.findViewById(R.id.xml_ortak1875_btn_insan2).isEnabled());
        assertFalse(screen.findViewById(R.id.xml_ortak1875_btn_insan3).isEnabled());
        assertTrue(screen.findViewById(R.id.xml_ortak1875_btn_insan4).isEnabled());
        Button sale = screen.findViewById(R.id.xml_ortak1875_btn_butun);
        assertFalse(sale.isEnabled());
        assertTrue(sale.getText().toString().endsWith("[ 200,000,000 / 199,000,000 ]"));

        // 154,192,582, the amount deducted for a sales hire in
        // hiringStaffPaysAndRaisesThatStaffCount, is refused here and leaves the record unchanged.
        prefs.edit().putString("oyuncu_toplam_para", "154192582").apply();
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_ortak1875_btn_insan2"));
        assertEquals("1#0-0-7#6-6-8-14#0#4#300000#0#100#199000000#Acme", prefs.getString("ortak2", null));

        Phone.tap(screen, "xml_ortak1875_btn_tekno");
        // At strategy level 7 the dialog's first, fourth and seventh buttons are all disabled.
        // openDialog is called on each pass and returns the same open dialog.
        for (int id : new int[]{R.id.xml_ortak7478_btn1, R.id.xml_ortak7478_btn4, R.id.xml_ortak7478_btn7}) {
            assertFalse(Phone.openDialog().findViewById(id).isEnabled());
        }
    }
}
