/*
 * Robolectric tests for the loan screen Activity_krediler. Each test opens the screen with
 * NewGame.open and the given preference pairs, then taps through it. Saved values are read with
 * Economy.saved, toasts with Phone.latestToast, and floating messages through the list that
 * Economy.floating returns. Taking a loan moves 'oyuncu_kredi_durum' from 'HAZIR' to 'ODEME' and
 * repaying moves it back; that state decides whether the take button or the repay button is
 * visible.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KredilerTest {

    @Test
    public void takingTheSelectedLoanPaysThePrincipalAndRecordsTheDebt() {
        Activity_krediler loans = open(Activity_krediler.class, "oyuncu_toplam_para", "1000000");
        Phone.tap(loans, "xml_activity_kredilerLISTE@2");
        // The total is the principal plus interest: 100,000,000 × 1.59 = 159,000,000.
        assertEquals("Amount: 100,000,000 NGN\nInterest: %59\nTerm: 72 days\nTotal: 159,000,000 NGN", text(loans, "xml_activity_kredilerBILGI"));
        Phone.tap(loans, "xml_activity_kredilerAL");

        // 1,000,000 + 100,000,000: only the principal is paid out, while the interest goes into
        // the recorded total owed.
        assertEquals("101000000", saved("oyuncu_toplam_para"));
        assertEquals("ODEME", saved("oyuncu_kredi_durum"));
        assertEquals("159000000", saved("oyuncu_kredi_toplam"));
        assertEquals("72", saved("oyuncu_kredi_gun"));
        // Each loan taken appends a line, beginning with a newline, to the history string.
        assertEquals("\n100,000,000 NGN ----- (%59) ----- (72 GÜN)", saved("oyuncu_kredi_liste"));
        assertEquals("Loan received.\n+100,000,000 NGN", Phone.latestToast());
        // While a loan is owed, the take button is hidden and the list is disabled, so a second
        // loan cannot be chosen.
        assertEquals(View.GONE, Phone.find(loans, "xml_activity_kredilerAL").getVisibility());
        assertFalse(Phone.find(loans, "xml_activity_kredilerLISTE").isEnabled());
        assertEquals("Repay the loan\nTime left: 72 days\n159,000,000 NGN", text(loans, "xml_activity_kredilerODEME"));
    }

    @Test
    public void repayingTakesDebtAndInterestAndFreesTheNextLoan() {
        Activity_krediler loans = open(Activity_krediler.class, "oyuncu_toplam_para", "20000000", "oyuncu_kredi_durum", "ODEME",
                "oyuncu_kredi_para", "10000000", "oyuncu_kredi_gun", "40", "oyuncu_kredi_toplam", "13000000");
        Phone.tap(loans, "xml_activity_kredilerODEME");

        // Repaying charges the recorded total of 13,000,000, not the 10,000,000 principal:
        // 20,000,000 − 13,000,000 = 7,000,000.
        assertEquals("7000000", saved("oyuncu_toplam_para"));
        assertEquals("HAZIR", saved("oyuncu_kredi_durum"));
        assertEquals("0", saved("oyuncu_kredi_toplam"));
        assertEquals("Loan paid back.\n-13,000,000 NGN", Phone.latestToast());
        assertEquals(View.VISIBLE, Phone.find(loans, "xml_activity_kredilerAL").getVisibility());
        assertEquals(View.GONE, Phone.find(loans, "xml_activity_kredilerODEME").getVisibility());
    }

    @Test
    public void repaymentNeedsMoreThanTheDebt() {
        Activity_krediler loans = open(Activity_krediler.class, "oyuncu_toplam_para", "13000000", "oyuncu_kredi_durum", "ODEME",
                "oyuncu_kredi_toplam", "13000000");
        // The list is obtained before the tap and is compared afterwards, so it collects the
        // messages shown meanwhile.
        List<String> messages = Economy.floating(loans);
        Phone.tap(loans, "xml_activity_kredilerODEME");
        // Money exactly equal to the debt is refused; repaying needs strictly more.
        assertEquals(List.of("Not enough money."), messages);
        assertEquals("13000000", saved("oyuncu_toplam_para"));
        assertEquals("ODEME", saved("oyuncu_kredi_durum"));
    }

    @Test
    public void historyShowsEveryLoanTaken() {
        Activity_krediler loans = open(Activity_krediler.class, "oyuncu_kredi_liste", "\n10,000,000 NGN ----- (%30) ----- (48 GÜN)");
        Phone.tap(loans, "xml_activity_kredilerESKI");
        assertEquals("LOAN HISTORY", text(loans, "bilgi_dialog_baslik"));
        assertEquals("\n10,000,000 NGN ----- (%30) ----- (48 GÜN)", text(loans, "bilgi_dialog_metin"));
    }

    @Test
    public void lenderListShowsStatesThatLentOrBorrowed() {
        Activity_krediler loans = open(Activity_krediler.class);
        Phone.tap(loans, "xml_activity_kredilerDEVLET");
        // With no country records set, the dialog shows the fixed no-loans text.
        assertEquals("There are no loans with other countries.", text(loans, "bilgi_dialog_metin"));
        Phone.tap(loans, "bilgi_dialog_kapat");

        // Only records whose first field is 1 are listed. The AL record shows a minus amount and
        // the VER record a plus amount, each with its day count, and the record starting with 0 is
        // left out.
        Economy.setCountry(2, 25, "1-AL-5000000-12");
        Economy.setCountry(5, 25, "1-VER-7000000-30");
        Economy.setCountry(7, 25, "0-AL-1000-3");
        Phone.tap(loans, "xml_activity_kredilerDEVLET");
        assertEquals("Loans with other countries", text(loans, "bilgi_dialog_baslik"));
        assertEquals("RUSSIA ( 12 days )      -5,000,000 NGN\n\nTURKEY ( 30 days )      +7,000,000 NGN", text(loans, "bilgi_dialog_metin"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_krediler loans = open(Activity_krediler.class);
        Phone.tap(loans, "xml_activity_kredilerGERI");
        // This file checks the started screen by its simple class name.
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
