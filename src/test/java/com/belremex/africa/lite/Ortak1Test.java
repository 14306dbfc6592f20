/*
 * Tests the joint ventures hub. Each company is saved as a '#'-separated record in ortak1 to
 * ortak3. start begins a new game, overwrites the balance and the given slots, and builds the hub
 * directly. Founding opens a dialog where a type is chosen from a spinner and a name is typed.
 * Confirming checks the balance, the name and a free slot, then deducts the tier price and writes
 * the new record into the first free slot.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Ortak1Test {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    /**
     * Record of a free slot. Ortak2Test also expects a sold company's slot to be reset to exactly
     * this string.
     */
    static final String EMPTY = "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0";

    /** A new game with the given balance and companies, then the joint ventures screen started directly (the free edition's hub shows the premium prompt). */
    private Activity_ortak1 start(String money, String... companies) {
        NewGame.start();
        SharedPreferences.Editor edit = prefs.edit().putString("oyuncu_toplam_para", money);
        // companies[i] goes to slot i + 1; slots not given keep whatever the new game saved.
        for (int i = 0; i < companies.length; i++) {
            edit.putString("ortak" + (i + 1), companies[i]);
        }
        edit.apply();
        Activity_ortak1 screen = Robolectric.buildActivity(Activity_ortak1.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void foundingACompanyPaysItsTierPriceAndFillsTheFirstFreeSlot() {
        // Slot 1 is taken, so the company founded here must land in ortak2.
        Activity_ortak1 screen = start("1000000000", "1#0-0-0#0-0-0-0#0#20000#150000#0#100#500#Old", EMPTY, EMPTY);
        Phone.tap(screen, "xml_ortak8831_btn_kur");
        Phone.tap(screen, "xml_ortak1643_spin@2");
        // The type at spinner position 2 costs 684,967,240, so 1,000,000,000 − 684,967,240 leaves
        // the 315,032,760 checked below.
        assertTrue(text(Phone.find(screen, "xml_ortak1643_kur")).startsWith("Found company\n-684,967,240 "));
        Phone.tap(screen, "xml_ortak1643_edit=Acme");
        assertEquals(app.getString(R.string.ortak_sayfa7599_uygun), Phone.tapForMessage(screen, "xml_ortak1643_kur"));

        assertNull(Phone.openDialog());
        assertEquals("315032760", prefs.getString("oyuncu_toplam_para", null));
        String company = prefs.getString("ortak2", null);
        String[] fields = company.split("#");
        // The new record starts as 1, stores the chosen type 2 first in its second group and the
        // name last. Fields 4 and 5 are random, so they are only checked against ranges.
        assertTrue(company, company.matches("1#2-0-0#0-0-0-0#0#\\d+#\\d+#0#100#0#Acme"));
        assertTrue(company, Integer.parseInt(fields[4]) >= 13400 && Integer.parseInt(fields[4]) <= 68750);
        assertTrue(company, Integer.parseInt(fields[5]) >= 270000 && Integer.parseInt(fields[5]) <= 400000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_ortak8831_out2).getVisibility());
        assertTrue(text(screen.findViewById(R.id.xml_ortak8831_text_az2)).startsWith("ACME ( Technology company )\nStatus: Growing"));
        // The total sums field 8 of the companies: 500 from "Old" plus 0 from the new company.
        assertTrue(text(screen.findViewById(R.id.xml_ortak8831_text_orta)).endsWith("Total value: 500 " + prefs.getString("oyuncu_sembol", null)));
    }

    @Test
    public void aCompanysButtonOpensItsDetailScreen() {
        // An EMPTY slot 1 hides its row. Slot 2's button opens the detail screen with istek set to
        // the slot number as a string.
        Activity_ortak1 screen = start("5", EMPTY, "1#0-0-0#0-0-0-0#0#20000#150000#0#100#500#Old", EMPTY);
        assertEquals(View.GONE, screen.findViewById(R.id.xml_ortak8831_out1).getVisibility());
        Phone.tap(screen, "xml_ortak8831_btn_ayar2");
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ortak2.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("istek"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_ortak1 screen = start("5");
        assertEquals("NO COMPANIES", text(screen.findViewById(R.id.xml_ortak8831_text_orta)));
        Phone.tap(screen, "xml_ortak8831_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void foundingNeedsMoneyLeftOverANameAndAFreeSlot() {
        // With the default type, a balance of exactly 342,614,500 is refused for money. At
        // 342,614,501 the attempt gets past that check and stops at the empty name, so the balance
        // must exceed the price, not just equal it.
        Activity_ortak1 screen = start("342614500", EMPTY, EMPTY, EMPTY);
        Phone.tap(screen, "xml_ortak8831_btn_kur");
        Phone.tap(screen, "xml_ortak1643_edit=Acme");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_ortak1643_kur"));
        prefs.edit().putString("oyuncu_toplam_para", "342614501").apply();
        Phone.tap(screen, "xml_ortak1643_edit=");
        assertEquals(app.getString(R.string.ortak_sayfa7599_isim), Phone.tapForMessage(screen, "xml_ortak1643_kur"));
        // Neither refusal writes a slot or changes the balance.
        assertEquals(EMPTY, prefs.getString("ortak1", null));
        assertEquals("342614501", prefs.getString("oyuncu_toplam_para", null));

        Phone.tap(screen, "back");
        String company = "1#0-0-0#0-0-0-0#0#20000#150000#0#100#0#Co";
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").putString("ortak1", company).putString("ortak2", company)
                .putString("ortak3", company).apply();
        // With all three slots filled, the found button shows "( 3 / 3 )", and tapping it gives
        // the full message without opening the dialog.
        Activity_ortak1 full = Robolectric.buildActivity(Activity_ortak1.class).setup().get();
        assertTrue(text(full.findViewById(R.id.xml_ortak8831_btn_kur)).endsWith("( 3 / 3 )"));
        assertEquals(app.getString(R.string.ortak_sayfa7599_hata), Phone.tapForMessage(full, "xml_ortak8831_btn_kur"));
        assertNull(Phone.openDialog());
    }
}
