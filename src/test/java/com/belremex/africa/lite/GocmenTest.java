/*
 * Tests Activity_gocmen, whose whole state is the five-field gocmen_durum record. In these tests
 * field 0 is the door flag, field 1 the admitted count, field 2 the waiting count, field 3
 * capacity and field 4 the support level. Each test seeds a record and a balance, taps the door,
 * admit or option buttons, and checks the stored record, the balance and the text shown.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GocmenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * Starts a new game first, then overwrites the balance and the record, so the reopened screen
     * reads these seeded values rather than the new game's.
     */
    private Activity_gocmen openWith(String money, String state) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("gocmen_durum", state).apply();
        return reopen(Activity_gocmen.class);
    }

    /**
     * Holds one button per option on the current tab; its child count changes when the tab
     * changes.
     */
    private ViewGroup options(Activity_gocmen screen) {
        return screen.findViewById(R.id.xml_gocmenform_layout);
    }

    /** Taps the option button at the given place; returns the message floated over the screen. */
    private String buy(Activity_gocmen screen, int place) {
        // Idles first so earlier floating text has faded, clicks the option, then reads the
        // content root's last child as the new message. Idling again lets that message go before
        // the next tap.
        Phone.idle(Duration.ofSeconds(1));
        ViewGroup root = screen.findViewById(android.R.id.content);
        options(screen).getChildAt(place).performClick();
        String message = ((TextView) root.getChildAt(root.getChildCount() - 1)).getText().toString();
        Phone.idle(Duration.ofSeconds(1));
        return message;
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
    }

    @Test
    public void borderDoorOpensAndCloses() {
        // With field 0 at 0 the close button is disabled. Opening sets field 0 to 1 and ends the
        // details with the waiting count of 4; closing sets it back to 0.
        Activity_gocmen screen = openWith("10000000", "0#10#4#20#5");
        assertEquals(app.getString(R.string.gocmen_door1), text(screen, "xml_gocmenform_detay"));
        assertFalse(screen.findViewById(R.id.xml_gocmenform_btnc2).isEnabled());
        Phone.tap(screen, "xml_gocmenform_btnc1");
        assertEquals("1#10#4#20#5", prefs.getString("gocmen_durum", ""));
        String detail = text(screen, "xml_gocmenform_detay");
        assertTrue(detail, detail.startsWith(app.getString(R.string.gocmen_door2)) && detail.endsWith("Waiting: 4"));
        assertFalse(screen.findViewById(R.id.xml_gocmenform_btnc1).isEnabled());

        Phone.tap(screen, "xml_gocmenform_btnc2");
        assertEquals("0#10#4#20#5", prefs.getString("gocmen_durum", ""));
        assertEquals(app.getString(R.string.gocmen_door1), text(screen, "xml_gocmenform_detay"));
    }

    @Test
    public void waitingMigrantsAreAdmittedWhenAllFit() {
        // 10 admitted plus 4 waiting fit the capacity of 20, so all 4 move in ("1#14#0") without a
        // dialog. Monthly income then reads 14 × 9,332.
        Activity_gocmen screen = openWith("10000000", "1#10#4#20#2");
        Phone.tap(screen, "xml_gocmenform_btnkabul");
        assertNull(Phone.openDialog());
        assertEquals("1#14#0#20#2", prefs.getString("gocmen_durum", ""));
        assertTrue(text(screen, "xml_gocmenform_info1").endsWith("Monthly income: " + GameHelper.formatNumber(String.valueOf(14 * 9332)) + " " + prefs.getString("oyuncu_sembol", "")));
    }

    @Test
    public void admittingIsRefusedWithoutRoomOrWithNobodyWaiting() {
        // 18 + 4 = 22 exceeds 20, so admission is refused in a dialog and the record is kept. With
        // nobody waiting, the refusal gives that reason instead.
        Activity_gocmen screen = openWith("10000000", "1#18#4#20#2");
        Phone.tap(screen, "xml_gocmenform_btnkabul");
        assertEquals(app.getString(R.string.gocmen_kapasite_yok) + "!", text(screen, "xml_savas_durum_bilgi"));
        Phone.tap(screen, "xml_savas_durum_geri");
        assertNull(Phone.openDialog());
        assertEquals("1#18#4#20#2", prefs.getString("gocmen_durum", ""));

        prefs.edit().putString("gocmen_durum", "1#18#0#20#2").apply();
        Phone.tap(screen, "xml_gocmenform_btnkabul");
        assertEquals(app.getString(R.string.gocmen_bekleyen_yok) + "!", text(screen, "xml_savas_durum_bilgi"));
    }

    @Test
    public void tabsListHousingAndSupportOptions() {
        // The first tab lists 5 options and the second 4; each label shows its gain and price.
        Activity_gocmen screen = openWith("10000000", "1#10#4#20#2");
        assertEquals(5, options(screen).getChildCount());
        String symbol = prefs.getString("oyuncu_sembol", "");
        assertEquals("(+3) Tent camp (1,549,268 " + symbol + ")", ((Button) options(screen).getChildAt(0)).getText().toString());
        Phone.tap(screen, "xml_gocmenform_btnk2");
        assertEquals(4, options(screen).getChildCount());
        assertEquals("(+8) Integration programme (1,287,215 " + symbol + ")", ((Button) options(screen).getChildAt(3)).getText().toString());
        Phone.tap(screen, "xml_gocmenform_btnk1");
        assertEquals(5, options(screen).getChildCount());
    }

    @Test
    public void housingRaisesCapacityAndSupportRaisesTheLevelForTheirPrices() {
        // The tent camp raises capacity from 20 to 23 and leaves 3,000,000 − 1,549,268 =
        // 1,450,732. The second-tab option at place 1 raises support from 2 to 5 for 534,951,
        // leaving 915,781.
        Activity_gocmen screen = openWith("3000000", "1#10#4#20#2");
        assertEquals("Upgrade complete.", buy(screen, 0));
        assertEquals("1#10#4#23#2", prefs.getString("gocmen_durum", ""));
        assertEquals(3000000 - 1549268, money());

        Phone.tap(screen, "xml_gocmenform_btnk2");
        assertEquals("Upgrade complete.", buy(screen, 1));
        assertEquals("1#10#4#23#5", prefs.getString("gocmen_durum", ""));
        assertEquals(3000000 - 1549268 - 534951, money());
        // A purchase does not change how many options the tab lists.
        assertEquals(4, options(screen).getChildCount());

        // The integration programme costs 1,287,215, more than the 915,781 left, so it is refused
        // and neither the record nor the balance changes.
        assertEquals("Not enough money.", buy(screen, 3));
        assertEquals("1#10#4#23#5", prefs.getString("gocmen_durum", ""));
        assertEquals(3000000 - 1549268 - 534951, money());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_gocmen screen = openWith("10000000", "0#0#0#0#0");
        Phone.tap(screen, "xml_gocmenform_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
