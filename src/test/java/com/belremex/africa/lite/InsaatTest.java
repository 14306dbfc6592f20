/*
 * Exercises Activity_insaat against the saved game in SharedPreferences. Each test starts a new
 * game, overwrites the balance and the staff pool, opens the screen, and taps buttons and dialogs
 * through Phone. It then checks the stored strings and the visible texts. Construction slots live
 * under insaat_durum1 to insaat_durum4 as '#'-separated fields, and the staff pool lives under
 * insaat_insan, so every assertion reads those keys back after the action.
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
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InsaatTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    /**
     * Value of an untouched slot: twelve zero fields followed by five dash-separated groups; the
     * reset test expects all four slots to equal it.
     */
    private static final String EMPTY = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";

    /** A new game with the given balance and staff pool, then the construction company started directly (the free edition's hub shows the premium prompt). */
    private Activity_insaat start(String money, String staff) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("insaat_insan", staff).apply();
        Activity_insaat screen = Robolectric.buildActivity(Activity_insaat.class).setup().get();
        // Idles for one second after setup so the screen has settled before the first tap.
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void buildingWithTheOwnTeamPaysFullPriceAndUsesStaff() {
        Activity_insaat screen = start("2000000000", "100#100#0#0#0#0#0#0");
        Phone.tap(screen, "xml_insaat5174_btn_ekle2");
        // Choosing spinner entry 1 switches the dialog's description to the school campus with a
        // 35-day duration.
        Phone.tap(screen, "cus_insaat_ekle55862_spin@1");
        assertTrue(text(Phone.find(screen, "cus_insaat_ekle55862_orta")).startsWith("Building: School campus\nDuration: 35 days"));
        Phone.tap(screen, "cus_insaat_ekle55862_btn1");

        assertNull(Phone.openDialog());
        String slot = prefs.getString("insaat_durum2", null);
        // Field 5 holds the price paid, 2,000,000,000 − 1,714,331,228 = 285,668,772. Fields 10 and
        // 11 (24 and 35) are the staff taken from the pool, and field 4 is a random value from 5
        // to 8.
        assertTrue(slot, slot.matches("1#5#1#35#[5-8]#285668772#9#16257#6340#90#24#35#0-0-0-0-0(#0-0-0-0-0){4}"));
        assertEquals("1714331228", prefs.getString("oyuncu_toplam_para", null));
        // The first two pool figures drop by the staff recorded in the slot: 100 − 24 = 76 and 100
        // − 35 = 65.
        assertEquals("76#65#0#0#0#0#0#0", prefs.getString("insaat_insan", null));
        assertEquals("SCHOOL CAMPUS\nStatus: Under construction...\nDays left: 35", text(screen.findViewById(R.id.xml_insaat5174_text_orta2)));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_insaat5174_btn_ekle2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_insaat5174_foto2).getVisibility());
        assertEquals(app.getString(R.string.insaat9152_insan3251_basla1), Phone.latestToast());
    }

    @Test
    public void aTenderCosts73PercentAndNeedsNoStaff() {
        Activity_insaat screen = start("2000000000", "0#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_insaat5174_btn_ekle3");
        Phone.tap(screen, "cus_insaat_ekle55862_btn2");

        String slot = prefs.getString("insaat_durum3", null);
        // A tender stores 0 in field 2 and a countdown of 5 to 8 in field 4, which the screen-text
        // check below reads back. The balance loses 2,000,000,000 − 1,894,722,761 = 105,277,239,
        // the value stored in field 5.
        assertTrue(slot, slot.matches("1#6#0#24#([5-8])#105277239#9#11180#4360#90#17#22#.*"));
        assertEquals("1894722761", prefs.getString("oyuncu_toplam_para", null));
        // The pool stays all zero, which shows that a tender draws no staff.
        assertEquals("0#0#0#0#0#0#0#0", prefs.getString("insaat_insan", null));
        assertEquals("HOUSING ESTATE\nStatus: Collecting bids...\nDays left: " + slot.split("#")[4], text(screen.findViewById(R.id.xml_insaat5174_text_orta3)));
        assertEquals(app.getString(R.string.insaat9152_insan3251_basla2), Phone.latestToast());
    }

    @Test
    public void hiringWorkersPaysAndStartsAFortyDayHire() {
        Activity_insaat screen = start("2000000000", "10#20#0#0#0#0#0#0");
        Phone.tap(screen, "xml_insaat5174_btn_destek1");
        assertEquals("Status: Ready\nWorkers: 10", text(Phone.find(screen, "cus_insaat_insan26113_detay1")));
        Phone.tap(screen, "cus_insaat_insan26113_btn1");

        assertNull(Phone.openDialog());
        // Hiring costs 2,000,000,000 − 1,650,000,000 = 350,000,000.
        assertEquals("1650000000", prefs.getString("oyuncu_toplam_para", null));
        String staff = prefs.getString("insaat_insan", null);
        // Fields 2 to 4 of the pool become 1, 40 and a value from 30 to 40, while the two staff
        // counts stay as they were.
        assertTrue(staff, staff.matches("10#20#1#40#(3[0-9]|40)#0#0#0"));
        assertEquals(app.getString(R.string.insaat9152_insan3251_msg1), Phone.latestToast());

        Phone.tap(screen, "xml_insaat5174_btn_destek1");
        Button hire = (Button) Phone.find(screen, "cus_insaat_insan26113_btn1");
        // While a hire is running, the hire button is disabled and its label shows the 40 days
        // from field 3 instead of an action.
        assertFalse(hire.isEnabled());
        assertEquals("40 days", hire.getText().toString());
        assertEquals("Status: Hiring...\nWorkers: 10", text(Phone.find(screen, "cus_insaat_insan26113_detay1")));
    }

    @Test
    public void resetClearsTheFourSlotsAndRefillsTheStaffForFree() {
        Activity_insaat screen = start("5", "0#0#0#0#0#0#0#0");
        prefs.edit().putString("insaat_durum1", "1#5#1#35#6#285668772#9#16257#6340#90#24#35#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0").apply();
        // The reset is free: the balance of 5 is kept, and the pool refills to 1000 and 2000
        // whatever it held before.
        Phone.tap(screen, "xml_insaat5174_btn_destek2");

        for (int i = 1; i <= 4; i++) {
            assertEquals(EMPTY, prefs.getString("insaat_durum" + i, null));
        }
        assertEquals("1000#2000#0#0#0#0#0#0", prefs.getString("insaat_insan", null));
        assertEquals("5", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("READY...", text(screen.findViewById(R.id.xml_insaat5174_text_orta1)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_insaat5174_btn_ekle1).getVisibility());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_insaat screen = start("5", "0#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_insaat5174_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnTeamNeedsEnoughStaffAndEveryPurchaseMustLeaveMoney() {
        // The balance equals exactly the tender price charged in the tender test, so the refusal
        // below shows that a purchase must leave money over, not just cover the price.
        Activity_insaat screen = start("105277239", "16#22#0#0#0#0#0#0");
        Phone.tap(screen, "xml_insaat5174_btn_ekle1");
        Button ownTeam = (Button) Phone.find(screen, "cus_insaat_ekle55862_btn1");
        // With only 16 and 22 staff, the own-team button is disabled and its label ends with the
        // insufficient-staff text, while the tender button stays enabled.
        assertFalse(ownTeam.isEnabled());
        assertTrue(ownTeam.getText().toString().endsWith(app.getString(R.string.insaat9152_insan3251_yetersiz)));
        assertTrue(Phone.find(screen, "cus_insaat_ekle55862_btn2").isEnabled());

        // tapForMessage yields the message shown after the tap, here the insufficient-balance
        // text. No dialog remains open, and the slot and balance are unchanged.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "cus_insaat_ekle55862_btn2"));
        assertNull(Phone.openDialog());
        assertEquals(EMPTY, prefs.getString("insaat_durum1", null));
        assertEquals("105277239", prefs.getString("oyuncu_toplam_para", null));

        Phone.tap(screen, "xml_insaat5174_btn_destek1");
        // A refused hire behaves differently: the hire dialog stays open with its second button
        // still present, and the pool is untouched.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "cus_insaat_insan26113_btn2"));
        Dialog stillOpen = Phone.openDialog();
        assertTrue(stillOpen != null && stillOpen.findViewById(R.id.cus_insaat_insan26113_btn2) != null);
        assertEquals("16#22#0#0#0#0#0#0", prefs.getString("insaat_insan", null));
    }
}
