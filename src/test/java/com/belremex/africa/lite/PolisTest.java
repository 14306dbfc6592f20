/*
 * Checks the police screen through two '#'-separated saved records. po_merkez holds building
 * levels, staff counts, readiness, crime rate, locate state and car counts, each at its own index.
 * Field 0 of hapis_durum is the prisoner count. Each test opens the screen with NewGame.open,
 * passing key-value pairs that are written over a new game. It then taps through the dialogs and
 * reads the changes back through centre, prisoners and money. Searches, raids and locating
 * suspects change random amounts, so those tests check ranges rather than single numbers.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PolisTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    private String centre(int field) {
        return GameHelper.getHashField(prefs.getString("po_merkez", null), field);
    }

    private long prisoners() {
        return Long.parseLong(GameHelper.getHashField(prefs.getString("hapis_durum", null), 0));
    }

    @Test
    public void aSearchLowersTheCrimeRateWhileTheDialogIsLocked() {
        // Field 3 holds 15 officers and field 4 holds 6 detectives, 21 in all, which is over the
        // 20 a search needs. Field 9 is the crime rate of 40.
        Activity_polis screen = NewGame.open(Activity_polis.class, "po_merkez", "0#0#0#15#6#0#YOK#0#0#40#0#0#0#0#0#0#0");
        assertTrue(Phone.text(screen, "xml_po68251_text_info").endsWith("Crime rate: %40"));
        Phone.tap(screen, "xml_po68251_btn_sorgu");
        Phone.tap(screen, "xml_po124_sec_aa2");
        // The tap itself, without the second that Phone.tap lets pass after it: the bar is still running.
        Phone.idle(Duration.ofSeconds(1));
        Dialog search = Phone.openDialog();
        // The dialog's close and apply buttons are disabled from the moment the search runs.
        search.findViewById(R.id.xml_po124_btn_uygula).performClick();
        assertFalse(search.findViewById(R.id.xml_po124_btn_kapat).isEnabled());
        assertFalse(search.findViewById(R.id.xml_po124_btn_uygula).isEnabled());
        // The new rate and the prisoners are saved at once, before the dialog closes. The rate of
        // 40 falls to between 8 and 16, with up to 4 arrests.
        long rate = Long.parseLong(centre(9));
        assertTrue(rate >= 8 && rate <= 16);
        assertTrue(prisoners() == 0 || prisoners() >= 1 && prisoners() <= 4);

        Phone.idle(Duration.ofSeconds(5));
        assertNull(Phone.openDialog());
        assertTrue(Phone.text(screen, "xml_po68251_text_info").endsWith("Crime rate: %" + rate));
    }

    @Test
    public void aRaidPaysForTheSuspectsItArrestsAndSpendsTheReadiness() {
        // Field 5 holds 5 special units and field 8 a readiness of 10, which the button label
        // shows as 10x.
        Activity_polis screen = NewGame.open(Activity_polis.class, "po_merkez", "0#0#0#0#0#5#YOK#0#10#0#0#0#0#0#0#0#0", "oyuncu_toplam_para", "1000000");
        assertEquals("Start a raid (10x)", Phone.text(screen, "xml_po68251_btn_operasyon"));
        Phone.idle(Duration.ofSeconds(1));
        screen.findViewById(R.id.xml_po68251_btn_operasyon).performClick();
        assertEquals("...", Phone.text(screen, "xml_po124_text_ust"));
        // Back is ignored while the raid runs, and the dialog stays showing.
        Phone.openDialog().onBackPressed();
        assertTrue(Phone.openDialog().isShowing());

        Phone.idle(Duration.ofSeconds(6));
        assertEquals("0", centre(8));
        long arrested = prisoners();
        assertTrue(arrested >= 5 && arrested <= 10);
        long income = money() - 1000000;
        // Each arrest pays between 100,000 and 340,000, so 5 to 10 arrests bring 500,000 to
        // 3,400,000. Readiness drops to 0 and the button ends disabled.
        assertTrue(income >= 100000 * arrested && income <= 340000 * arrested);
        assertTrue(Phone.text(screen, "bilgi_dialog_metin").contains("Arrested: [ 10 / " + arrested + " ]"));
        assertFalse(screen.findViewById(R.id.xml_po68251_btn_operasyon).isEnabled());
    }

    @Test
    public void buyingACarAddsItToTheFleet() {
        Activity_polis screen = NewGame.open(Activity_polis.class, "oyuncu_toplam_para", "5000000");
        Phone.tap(screen, "xml_po68251_btn_araba");
        Phone.tap(screen, "cus_araba52776_btn_ekle2");

        // The second car type is counted in field 11 and costs 3,000,000, so 5,000,000 − 3,000,000
        // = 2,000,000.
        assertEquals("1", centre(11));
        assertEquals(2000000, money());
        assertTrue(Phone.text(screen, "cus_araba52776_orta2").startsWith("Motorcycle (x1)\n3,000,000"));
        Phone.tap(screen, "cus_araba52776_btn_kapat");
        assertNull(Phone.openDialog());
    }

    @Test
    public void upgradingABuildingRaisesItsLevel() {
        Activity_polis screen = NewGame.open(Activity_polis.class, "oyuncu_toplam_para", "30000000");
        Phone.tap(screen, "xml_po68251_btn_bina");
        Phone.tap(screen, "xml_po5732_bina_ekle1");

        // One headquarters level costs 10,000,000 and is saved in field 0. The label shows the top
        // level of 100 next to the current level of 1.
        assertEquals("1", centre(0));
        assertEquals(20000000, money());
        assertTrue(Phone.text(screen, "xml_po5732_bina_orta1").startsWith("Police headquarters\nLevel : 100/1\n"));
    }

    @Test
    public void theStaffDialogShowsTheThreeRanksAndTheDaysToPayday() {
        Activity_polis screen = NewGame.open(Activity_polis.class, "po_merkez", "0#0#0#15#6#5#YOK#0#0#0#0#0#0#0#0#0#0", "dunya_tarih", "40");
        Phone.tap(screen, "xml_po68251_btn_insan");
        assertEquals("Officers ( 15x )", Phone.text(screen, "xml_po28924_orta1"));
        assertEquals("Detectives ( 6x )", Phone.text(screen, "xml_po28924_orta2"));
        assertEquals("Special unit ( 5x )", Phone.text(screen, "xml_po28924_orta3"));
        // With the day counter dunya_tarih at 40, the payday line shows 20 days left.
        assertTrue(Phone.text(screen, "xml_po28924_kalan").endsWith("Time left: 20 days"));
    }

    @Test
    public void theTopRightButtonOpensThePrisonAndBackTheGameScreen() {
        Activity_polis screen = NewGame.open(Activity_polis.class);
        Phone.tap(screen, "xml_po68251_btn_sag_ust");
        assertEquals(app.getPackageName() + ".Activity_hapis",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(screen, "xml_po68251_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locatingSuspectsHidesTheRaidButtonsForItsDays() {
        Activity_polis screen = NewGame.open(Activity_polis.class);
        Phone.tap(screen, "xml_po68251_btn_adres");
        // Field 6 turns DEVAM and field 7 holds a random wait of 3 to 7 days. Field 16 is set at
        // least 10 beyond that wait.
        assertEquals("DEVAM", centre(6));
        long days = Long.parseLong(centre(7));
        assertTrue(days >= 3 && days <= 7 && Long.parseLong(centre(16)) >= days + 10);
        assertEquals(View.GONE, screen.findViewById(R.id.xml_po68251_btn_adres).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_po68251_btn_operasyon).getVisibility());
        assertTrue(Phone.text(screen, "xml_po68251_text_analiz").endsWith("Time left: " + days + " days"));
    }

    @Test
    public void searchesNeedTwentyOfficersAndDetectivesAndSomeCrime() {
        Activity_polis screen = NewGame.open(Activity_polis.class, "po_merkez", "0#0#0#12#5#0#YOK#0#0#40#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_po68251_btn_sorgu");
        assertFalse(Phone.find(screen, "xml_po124_btn_uygula").isEnabled());
        // 12 officers and 5 detectives make 17, short of 20. The start button shows the need
        // against the count, and one option is disabled.
        assertEquals(app.getString(R.string.po81944_vez5) + "\n[ 20 / 17 ]", Phone.text(screen, "xml_po124_btn_uygula"));
        assertFalse(Phone.find(screen, "xml_po124_sec_aa1").isEnabled());
        Phone.tap(screen, "xml_po124_btn_kapat");
        assertNull(Phone.openDialog());
        assertEquals("40", centre(9));

        // commit writes at once, so the rebuilt screen sees 21 staff but a crime rate of 0, and
        // the search button is disabled.
        prefs.edit().putString("po_merkez", "0#0#0#15#6#0#YOK#0#0#0#0#0#0#0#0#0#0").commit();
        screen = Robolectric.buildActivity(Activity_polis.class).setup().get();
        assertFalse(screen.findViewById(R.id.xml_po68251_btn_sorgu).isEnabled());
    }

    @Test
    public void aRaidNeedsReadinessAndMoreThanThreeSpecialUnits() {
        // Three special units are not enough even with a readiness of 10. Nine units with a
        // readiness of 0 fail too, and each case shows its own label.
        Activity_polis screen = NewGame.open(Activity_polis.class, "po_merkez", "0#0#0#0#0#3#YOK#0#10#0#0#0#0#0#0#0#0");
        assertFalse(screen.findViewById(R.id.xml_po68251_btn_operasyon).isEnabled());
        assertEquals(app.getString(R.string.po81944_vez5), Phone.text(screen, "xml_po68251_btn_operasyon"));

        prefs.edit().putString("po_merkez", "0#0#0#0#0#9#YOK#0#0#0#0#0#0#0#0#0#0").commit();
        screen = Robolectric.buildActivity(Activity_polis.class).setup().get();
        assertFalse(screen.findViewById(R.id.xml_po68251_btn_operasyon).isEnabled());
        assertEquals(app.getString(R.string.po81944_u3), Phone.text(screen, "xml_po68251_btn_operasyon"));
    }

    @Test
    public void purchasesMustLeaveSomeMoneyAndBuildingsStopAtTheirCap() {
        // 1,000,000 is too little for the first car. Building levels of 100, 69 and 50 are set for
        // the dialog below.
        Activity_polis screen = NewGame.open(Activity_polis.class, "oyuncu_toplam_para", "1000000", "po_merkez", "100#69#50#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
        Phone.tap(screen, "xml_po68251_btn_araba");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "cus_araba52776_btn_ekle1"));
        assertEquals("0", centre(10));
        assertEquals(1000000, money());
        Phone.tap(screen, "back");

        Phone.tap(screen, "xml_po68251_btn_bina");
        // The first building is disabled at 100 and the third at 50, which the test reads as their
        // caps; only the second, at 69, can still be upgraded.
        assertFalse(Phone.find(screen, "xml_po5732_bina_ekle1").isEnabled());
        assertTrue(Phone.find(screen, "xml_po5732_bina_ekle2").isEnabled());
        assertFalse(Phone.find(screen, "xml_po5732_bina_ekle3").isEnabled());
    }
}
