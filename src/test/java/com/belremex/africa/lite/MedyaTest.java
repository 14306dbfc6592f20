/*
 * Robolectric tests for the media screen Activity_medya. openWith starts a new game, sets the
 * money and reopens the screen. Country records 'oyunULKE'+n are '#'-separated: field 0 holds the
 * name shown in the spinner, field 14 the stability, and field 17 the value that makeTarget
 * changes so the country can be chosen. Investing buys channel levels, stored in
 * 'oyuncu_medya_durum'. Sending news pays money and lowers the target's stability, then the wait
 * stored in 'sys_izin_medya' disables the news button.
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
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedyaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_medya openWith(String money) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).apply();
        return reopen(Activity_medya.class);
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
    }

    private String[] country(int n) {
        return prefs.getString("oyunULKE" + n, "").split("#");
    }

    /** Marks country n as one the news can be about (an AI state in the second or third state). */
    private void makeTarget(int n) {
        prefs.edit().putString("oyunULKE" + n, GameHelper.replaceField(prefs.getString("oyunULKE" + n, ""), "#", 17, "DURUM2")).apply();
    }

    @Test
    public void investingRaisesAChannelForItsPrice() {
        Activity_medya screen = openWith("80000000");
        String symbol = prefs.getString("oyuncu_sembol", "");
        Phone.tap(screen, "med655_btn_ekle1");
        Phone.tap(screen, "med655_btn_ekle3");
        assertEquals("1#0#1#0#0", prefs.getString("oyuncu_medya_durum", ""));
        // 80,000,000 − 24,465,736 − 46,855,222 leaves 8,679,042, which is too little for channel
        // 2.
        assertEquals(80000000 - 24465736 - 46855222, money());
        assertEquals("Newspapers: 1\nCost: 24,465,736 " + symbol, text(screen, "med655_orta1"));
        // The influence sums 113 for the first channel's level and 261 for the third's.
        assertEquals("Media influence: " + (113 + 261), text(screen, "med655_text_detay"));

        Phone.tap(screen, "med655_btn_ekle2");
        assertEquals("Not enough money.", Phone.latestToast());
        assertEquals("1#0#1#0#0", prefs.getString("oyuncu_medya_durum", ""));
    }

    @Test
    public void newsAboutACountryPaysAndWeakensItThenWaits() {
        Activity_medya screen = openWith("5000000");
        makeTarget(4);
        int stability = Integer.parseInt(country(4)[14]);
        // A send can leave the money unchanged, so it is retried up to 20 times. Each round resets
        // the wait to "0" and reopens the screen so the button can be used again.
        for (int i = 0; i < 20 && money() == 5000000; i++) {
            prefs.edit().putString("sys_izin_medya", "0").apply();
            screen = reopen(Activity_medya.class);
            Phone.tap(screen, "med655_btn_haber");
            assertEquals(country(4)[0], ((Spinner) Phone.find(screen, "custom_medya_sp1")).getSelectedItem());
            Phone.tap(screen, "custom_medya_btngonder");
            // The wait drawn is between 3 and 14 days, and the button shows it while disabled.
            int wait = Integer.parseInt(prefs.getString("sys_izin_medya", ""));
            assertTrue(wait >= 3 && wait <= 14);
            assertFalse(screen.findViewById(R.id.med655_btn_haber).isEnabled());
            assertEquals("Next news in\n" + wait + " days", text(screen, "med655_btn_haber"));
        }
        long reward = money() - 5000000;
        int loss = stability - Integer.parseInt(country(4)[14]);
        // One paid send gives 90,000 to 2,000,000 and takes 1 to 5 stability from the target.
        assertTrue(reward >= 90000 && reward <= 2000000 && loss >= 1 && loss <= 5);
        // The expected text has two spaces after "Money:".
        assertTrue(Phone.latestToast().endsWith("Stability: -" + loss + "\nMoney:  +" + GameHelper.formatNumber(String.valueOf(reward)) + " " + prefs.getString("oyuncu_sembol", "")));
    }

    @Test
    public void withoutATargetNewsCannotBeSent() {
        Activity_medya screen = openWith("5000000");
        Phone.tap(screen, "med655_btn_haber");
        // A new game has no marked country, so the spinner holds only the placeholder and sending
        // is disabled.
        assertEquals("No country available", ((Spinner) Phone.find(screen, "custom_medya_sp1")).getSelectedItem());
        assertFalse(Phone.find(screen, "custom_medya_btngonder").isEnabled());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_medya screen = openWith("5000000");
        Phone.tap(screen, "med655_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
