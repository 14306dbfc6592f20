/*
 * Robolectric tests for Activity_ulkeguvenlik that cover raids on three stored enemy counts,
 * patrols that take units out of the army string, three protections bought in steps of one, ten or
 * twenty levels, and the back button. NewGame.open takes optional key and value pairs, which the
 * tests treat as starting preference values. The results are then read back through saved and
 * unit. Random outcomes, such as how many are caught, the income per catch and the cooldown
 * lengths, are checked as ranges. Popup and dialog checks go through Phone helpers that find views
 * by their id name.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UlkeGuvenlikTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private long saved(String key) {
        // Throws NumberFormatException when the key is missing, because parseLong rejects null.
        return Long.parseLong(prefs.getString(key, null));
    }

    private long unit(int index) {
        // Reads one dash field of the army string; index 0 drops by the first patrol row and index
        // 8 by the third.
        return Long.parseLong(GameHelper.getDashField(prefs.getString("oyuncu_tum_birimler", null), index));
    }

    @Test
    public void aRaidCatchesEnemiesPaysForThemAndStartsTheCooldown() {
        // Starts with enemy counts of 4, 0 and 3 and 1,000,000 in money.
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class, "ulke_dusman1", "4", "ulke_dusman2", "0", "ulke_dusman3", "3", "oyuncu_toplam_para", "1000000");
        Phone.tap(screen, "xml_u761_guvenlik_btnbaslat");
        // Only three entries are offered in the raid spinner.
        assertEquals(3, ((Spinner) Phone.find(screen, "xml_cus_opera_k2")).getCount());
        Phone.tap(screen, "xml_cus_opera_btn");

        // The second count starts at 0, so only the first and third can fall. For example, 4 to 2
        // and 3 to 2 gives 3 caught.
        long caught = (4 - saved("ulke_dusman1")) + (3 - saved("ulke_dusman3"));
        assertTrue(saved("ulke_dusman1") <= 3 && saved("ulke_dusman3") <= 2 && saved("ulke_dusman2") == 0);
        long income = saved("oyuncu_toplam_para") - 1000000;
        // Each catch pays between 31,573 and 67,652, so 3 caught must add between 94,719 and
        // 202,956.
        assertTrue(income >= 31573 * caught && income <= 67652 * caught);
        long days = saved("sys_izin_dusman");
        assertTrue(days >= 5 && days <= 19);

        assertTrue(Phone.text(screen, "bilgi_dialog_metin").endsWith(app.getString(R.string.yakalanan_guv) + caught));
        Phone.tap(screen, "bilgi_dialog_kapat");
        // After the dialog closes, the raid button stays disabled and shows the stored wait as "N
        // days" until the cooldown runs out.
        assertFalse(screen.findViewById(R.id.xml_u761_guvenlik_btnbaslat).isEnabled());
        assertEquals(days + " days", Phone.text(screen, "xml_u761_guvenlik_btnbaslat"));
        // The summary ends with the third count as it was saved after the raid.
        assertTrue(Phone.text(screen, "xml_u761_guvenlik_textorta").endsWith("Foreign spies: " + saved("ulke_dusman3")));
    }

    @Test
    public void aPatrolTakesTheChosenUnitsFromTheArmyUntilItReturns() {
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class);
        long infantry = unit(0);
        long drones = unit(8);
        Phone.tap(screen, "xml_u761_guvenlik_btnasker");
        // Rows 1 and 3 are checked before any slider moves.
        Phone.tap(screen, "xml_dev_ch1");
        Phone.tap(screen, "xml_dev_ch3");
        // A row chosen and then unchecked sends none of its units.
        Phone.tap(screen, "xml_dev_ch2");
        ((SeekBar) Phone.find(screen, "xml_dev_seek2")).setProgress(1);
        Phone.tap(screen, "xml_dev_ch2");
        ((SeekBar) Phone.find(screen, "xml_dev_seek1")).setProgress(100);
        ((SeekBar) Phone.find(screen, "xml_dev_seek3")).setProgress(5);
        // The row label follows its slider: progress 100 shows "Selected: 100".
        assertEquals("Selected: 100", Phone.text(screen, "xml_dev_detay1"));
        Phone.tap(screen, "xml_dev_uygula");

        assertNull(Phone.openDialog());
        // The saved patrol holds the counts of rows 1, 2 and 3 and then a 1. Row 2 is 0 because it
        // was unchecked, even though its slider was at 1.
        assertEquals("100#0#5#1", prefs.getString("asker_devriye", null));
        // The units sent leave the army at once: 100 from index 0 and 5 from index 8.
        assertEquals(infantry - 100, unit(0));
        assertEquals(drones - 5, unit(8));
        long days = saved("sys_izin_devriye");
        // Patrol length is drawn between 12 and 20 days and is shown as the time left.
        assertTrue(days >= 12 && days <= 20);
        assertTrue(Phone.text(screen, "xml_u761_guvenlik_textdevriye").endsWith("Time left: " + days + " days"));

        // While it is out, the patrol button shows what was sent instead of the form.
        Phone.tap(screen, "xml_u761_guvenlik_btnasker");
        assertTrue(Phone.text(screen, "xml_dev_ust").contains("Infantry (100)\n"));
        assertEquals(View.GONE, Phone.find(screen, "xml_dev_uygula").getVisibility());
    }

    @Test
    public void camerasFaceRecognitionAndWallRiseByOneTenOrTwentyLevels() {
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class, "oyuncu_toplam_para", "30000000");
        Phone.tap(screen, "xml_u761_guvenlik_btn_a1");
        // One level of the first protection costs 526,261.
        assertTrue(Phone.text(screen, "xml_alert_koruma_textbilgi").contains("Cost: 526,261"));
        Phone.tap(screen, "xml_alert_koruma_xx1");
        Phone.tap(screen, "xml_u761_guvenlik_btn_a2");
        Phone.tap(screen, "xml_alert_koruma_xx10");
        Phone.tap(screen, "xml_u761_guvenlik_btn_a3");
        Phone.tap(screen, "xml_alert_koruma_xx20");

        assertEquals("1", prefs.getString("guvenlik_yontem1", null));
        assertEquals("10", prefs.getString("guvenlik_yontem2", null));
        assertEquals("20", prefs.getString("guvenlik_yontem3", null));
        // 30,000,000 − 526,261 − 7,423,670 − 17,949,720 leaves 4,100,349, with the ten and twenty
        // level steps charged as single sums.
        assertEquals(30000000 - 526261 - 7423670 - 17949720, saved("oyuncu_toplam_para"));
        assertEquals("Border wall\nLevel: 20", Phone.text(screen, "xml_u761_guvenlik_btn_a3"));
    }

    @Test
    public void aPatrolWithoutUnitsOrWhileOneIsOutGetsTheWarningPopup() {
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class);
        Phone.tap(screen, "xml_u761_guvenlik_btnasker");
        Phone.tap(screen, "xml_dev_uygula");
        // Applying with no row checked gives the warning popup and saves no patrol.
        assertEquals(app.getString(R.string.savas_birim_sec), Phone.text(screen, "xml_popupSISTEMtext"));
        Phone.tap(screen, "xml_popupSISTEMbtn");
        assertNull(Phone.openDialog());
        assertEquals("0#0#0#0", prefs.getString("asker_devriye", null));

        // A patrol that is back but not yet collected by the next day still blocks a new one.
        prefs.edit().putString("asker_devriye", "10#0#0#1").commit();
        Phone.tap(screen, "xml_u761_guvenlik_btnasker");
        Phone.tap(screen, "xml_dev_ch1");
        ((SeekBar) Phone.find(screen, "xml_dev_seek1")).setProgress(3);
        Phone.tap(screen, "xml_dev_uygula");
        // The block shows durum_hata and leaves the stored patrol as it was.
        assertEquals(app.getString(R.string.durum_hata), Phone.text(screen, "xml_popupSISTEMtext"));
        assertEquals("10#0#0#1", prefs.getString("asker_devriye", null));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class);
        Phone.tap(screen, "xml_u761_guvenlik_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noRaidWithoutEnemiesOrDuringTheCooldown() {
        // With all enemy counts at zero, the raid start button is disabled and labelled no_dusman.
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class);
        Phone.tap(screen, "xml_u761_guvenlik_btnbaslat");
        View start = Phone.find(screen, "xml_cus_opera_btn");
        assertFalse(start.isEnabled());
        assertEquals(app.getString(R.string.no_dusman), ((TextView) start).getText().toString());

        Phone.tap(screen, "back");

        prefs.edit().putString("ulke_dusman1", "5").putString("sys_izin_dusman", "3").commit();
        // A fresh activity is built because the raid button's state and label are set from the
        // stored counts and cooldown when the screen is created.
        screen = Robolectric.buildActivity(Activity_ulkeguvenlik.class).setup().get();
        assertFalse(screen.findViewById(R.id.xml_u761_guvenlik_btnbaslat).isEnabled());
        assertEquals("3 days", Phone.text(screen, "xml_u761_guvenlik_btnbaslat"));
    }

    @Test
    public void anUpgradeMustLeaveSomeMoneyAndAPatrolCannotTakeMoreUnitsThanThereAre() {
        // Money equal to the cost of one level leaves the single-level button disabled.
        Activity_ulkeguvenlik screen = NewGame.open(Activity_ulkeguvenlik.class, "oyuncu_toplam_para", "526261");
        Phone.tap(screen, "xml_u761_guvenlik_btn_a1");
        assertFalse(Phone.find(screen, "xml_alert_koruma_xx1").isEnabled());
        Phone.tap(screen, "back");

        // One more, 526,262, enables it, so a purchase has to leave at least 1 behind. The
        // ten-level step stays off at that balance.
        prefs.edit().putString("oyuncu_toplam_para", "526262").commit();
        Phone.tap(screen, "xml_u761_guvenlik_btn_a1");
        assertTrue(Phone.find(screen, "xml_alert_koruma_xx1").isEnabled());
        assertFalse(Phone.find(screen, "xml_alert_koruma_xx10").isEnabled());
        Phone.tap(screen, "back");

        Phone.tap(screen, "xml_u761_guvenlik_btnasker");
        // The second patrol row can take at most the army count at index 5.
        assertEquals(unit(5), ((SeekBar) Phone.find(screen, "xml_dev_seek2")).getMax());
    }
}
