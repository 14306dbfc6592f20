/*
 * Tests Activity_kampanya, whose whole state is the eight-field '#' string kampanya_durum plus the
 * player balance. Each test starts a new game, seeds those two keys, and reopens the screen. It
 * then taps the checkboxes, spinner and buttons and checks the saved fields, the balance, the
 * toasts, and which controls are visible or enabled.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KampanyaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_kampanya openWith(String money, String campaign) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("kampanya_durum", campaign).apply();
        return reopen(Activity_kampanya.class);
    }

    private String[] campaign() {
        // As the tests read it: field 0 is the running flag, 1 the days left, 2 the rating, 3 a
        // drawn amount, 4 the fines collected, and 5 a lock counter.
        return prefs.getString("kampanya_durum", "").split("#");
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
    }

    @Test
    public void campaignIsPaidForItsAreasAndDaysThenRuns() {
        Activity_kampanya screen = openWith("10000000", "0#0#0#0#0#0#0#0");
        String symbol = prefs.getString("oyuncu_sembol", "");
        Phone.tap(screen, "xml_kamp9524_ch1");
        Phone.tap(screen, "xml_kamp9524_ch2");
        Phone.tap(screen, "xml_kamp9524_spin@1");
        // Two areas with spinner entry 1 cost 5,073,840, which is what the balance loses:
        // 10,000,000 − 5,073,840 = 4,926,160.
        assertEquals("Campaign cost: 5,073,840 " + symbol, text(screen, "xml_kamp9524_orta"));
        assertEquals("The campaign has started.", Phone.tapForMessage(screen, "xml_kamp9524_btn_olustur"));

        assertEquals(10000000 - 5073840, money());
        String[] saved = campaign();
        assertEquals("1", saved[0]);
        assertEquals("20", saved[1]);
        int income = Integer.parseInt(saved[3]);
        int lock = Integer.parseInt(saved[5]);
        // Field 3 is drawn from 180,000 to 460,000 and the lock from 3 to 6; the end button stays
        // disabled and shows that lock in days.
        assertTrue(income >= 180000 && income <= 460000 && lock >= 3 && lock <= 6);
        assertEquals(View.GONE, screen.findViewById(R.id.xml_kamp9524_out).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_kamp9524_btn_olustur).getVisibility());
        assertFalse(screen.findViewById(R.id.xml_kamp9524_btn_bitir).isEnabled());
        assertEquals("End campaign\n( " + lock + " days )", text(screen, "xml_kamp9524_btn_bitir"));
        assertTrue(text(screen, "xml_kamp9524_orta").startsWith("Fines collected: 0 " + symbol + "\nTime left: 20 days"));
    }

    @Test
    public void campaignIsRefusedWithoutAnAreaOrWithoutMoney() {
        // With no area ticked the first press is refused. After one area is ticked, 1,168,530 is
        // still too little, so the second press is refused as well.
        Activity_kampanya screen = openWith("1168530", "0#0#0#0#0#0#0#0");
        assertEquals("Choose at least one area.", Phone.tapForMessage(screen, "xml_kamp9524_btn_olustur"));
        Phone.tap(screen, "xml_kamp9524_ch1");
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_kamp9524_btn_olustur"));
        // Both refusals leave the state and the balance unchanged and keep the area panel visible.
        assertEquals("0#0#0#0#0#0#0#0", prefs.getString("kampanya_durum", ""));
        assertEquals(1168530, money());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_kamp9524_out).getVisibility());
    }

    @Test
    public void inspectionRaisesTheRatingAndLocksTheButtons() {
        Activity_kampanya screen = openWith("10000000", "1#12#1#300000#500000#0#0#0");
        // A rating of 1 in field 2 shows as a single star.
        assertTrue(text(screen, "xml_kamp9524_orta").endsWith("Efficiency: ★"));
        Phone.tap(screen, "xml_kamp9524_btn_denetle");
        int rating = Integer.parseInt(campaign()[2]);
        int lock = Integer.parseInt(campaign()[5]);
        // Inspection raises field 2 from 1 to a value from 4 to 7 and sets the lock to 5–9; the
        // exact string check shows that every other field is kept.
        assertTrue(rating >= 4 && rating <= 7 && lock >= 5 && lock <= 9);
        assertEquals("1#12#" + rating + "#300000#500000#" + lock + "#0#0", prefs.getString("kampanya_durum", ""));
        assertFalse(screen.findViewById(R.id.xml_kamp9524_btn_denetle).isEnabled());
    }

    @Test
    public void finishingCollectsTheFinesAndRestsTheCampaign() {
        Activity_kampanya screen = openWith("10000000", "1#12#1#300000#500000#0#0#0");
        Phone.tap(screen, "xml_kamp9524_btn_bitir");
        // Finishing adds field 4, the 500,000 in fines, to the balance: 10,000,000 + 500,000 =
        // 10,500,000.
        assertEquals(10500000, money());
        int rest = Integer.parseInt(campaign()[5]);
        assertTrue(rest >= 23 && rest <= 30);
        // All fields are zeroed except field 5, which becomes a rest period of 23 to 30 days,
        // during which the create button is disabled.
        assertEquals("0#0#0#0#0#" + rest + "#0#0", prefs.getString("kampanya_durum", ""));
        assertEquals("+500,000 " + prefs.getString("oyuncu_sembol", ""), Phone.latestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_kamp9524_out).getVisibility());
        assertFalse(screen.findViewById(R.id.xml_kamp9524_btn_olustur).isEnabled());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_kampanya screen = openWith("10000000", "0#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_kamp9524_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
