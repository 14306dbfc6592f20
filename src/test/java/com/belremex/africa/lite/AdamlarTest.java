/*
 * Drives the businesspeople screen through tap helpers and checks the saved game values after each
 * action: buying a skill, the report of people abroad, sending people from the pool to a country,
 * and the back button. Money and counts are stored as strings, and the skill state is ten
 * '#'-separated flags.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.Economy.country;
import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.setCountry;
import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Economy.slide;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdamlarTest {

    @Test
    public void buyingASkillPaysItsPriceAndMarksItLearned() {
        Activity_adamlar people = open(Activity_adamlar.class, "oyuncu_toplam_para", "20000000");
        List<String> messages = Economy.floating(people);
        Phone.tap(people, "xml_adamlarr_form_btn1");
        assertEquals("NEGOTIATION\n12,914,864 $", text(people, "xml_cust_people_button1"));
        Phone.tap(people, "xml_cust_people_button1");

        // After a purchase the dialog closes and the first of the ten skill flags turns to 1. For
        // example, 20,000,000 minus the shown price 12,914,864 leaves 7,085,136.
        assertNull(Phone.openDialog());
        assertEquals("7085136", saved("oyuncu_toplam_para"));
        assertEquals("1#0#0#0#0#0#0#0#0#0", saved("oyuncu_adamlar_yetenek"));
        assertEquals(List.of("Skill learned."), messages);
        // Opening the skill list again shows the learned skill without its price and with its
        // button disabled, so it cannot be bought twice.
        Phone.tap(people, "xml_adamlarr_form_btn1");
        assertFalse(Phone.find(people, "xml_cust_people_button1").isEnabled());
        assertEquals("NEGOTIATION", text(people, "xml_cust_people_button1"));
    }

    @Test
    public void aSkillNeedsMoreMoneyThanItsPrice() {
        // The balance equals the price exactly, and the purchase is still refused, so the balance
        // must be above the price. The dialog stays open and every flag stays at zero.
        Activity_adamlar people = open(Activity_adamlar.class, "oyuncu_toplam_para", "12914864");
        List<String> messages = Economy.floating(people);
        Phone.tap(people, "xml_adamlarr_form_btn1");
        Phone.tap(people, "xml_cust_people_button1");
        assertEquals(List.of("Not enough money."), messages);
        assertNotNull(Phone.openDialog());
        assertEquals("0#0#0#0#0#0#0#0#0#0", saved("oyuncu_adamlar_yetenek"));
    }

    @Test
    public void reportListsTheCountriesWhereThePlayersPeopleWork() {
        Activity_adamlar people = open(Activity_adamlar.class);
        Phone.tap(people, "xml_adamlarr_form_btnLOGO");
        assertEquals("REPORT", text(people, "xml_casusnraporbilgi1"));
        assertEquals("\u2022 None of your businesspeople work abroad yet.\n\u2022 Send some to a friendly country to start.",
                text(people, "xml_casusnraporbilgi2"));
        Phone.tap(people, "xml_casusnraporkapat");

        // Setting field 22 of country 5 to 40 is enough for the report to list that country with
        // 40 people.
        setCountry(5, 22, "40");
        Phone.tap(people, "xml_adamlarr_form_btnLOGO");
        assertEquals("Businesspeople abroad:\n1) TURKEY ( 40 people )", text(people, "xml_casusnraporbilgi2"));
    }

    @Test
    public void sendingMovesPeopleFromThePoolToTheChosenCountry() {
        // The pool holds 120, and the country stored under index 2 starts with 50 people in field
        // 22.
        NewGame.start("oyuncu_adamlar_adet", "120");
        setCountry(2, 22, "50");
        setCountry(3, 17, "DURUM3");
        Activity_adamlar people = reopen(Activity_adamlar.class);
        Phone.tap(people, "xml_adamlarr_form_btn3");
        Spinner countries = (Spinner) Phone.find(people, "xml_ccfadam94135_sp1");
        assertEquals(99, countries.getCount());
        assertEquals("ENGLAND (0)", countries.getItemAtPosition(2));
        Phone.tap(people, "xml_ccfadam94135_sp1@1");
        slide(people, "xml_ccfadam94135_seek", 30);
        assertEquals("Entrepreneurs: (120 / 30)", text(people, "xml_ccfadam94135_text"));
        Phone.tap(people, "xml_ccfadam94135_btn");

        // Sending 30 moves them: the pool drops from 120 to 90, the chosen country rises from 50
        // to 80, and the screen's headline shows 90.
        assertEquals("90", saved("oyuncu_adamlar_adet"));
        assertEquals("80", country(2, 22));
        assertEquals("30 businesspeople sent.", Phone.latestToast());
        assertEquals("Businesspeople: 90 people", text(people, "xml_adamlarr_form_orta"));
    }

    @Test
    public void nobodyIsSentWithoutAPoolOrANumber() {
        Activity_adamlar people = open(Activity_adamlar.class, "oyuncu_adamlar_adet", "0");
        Phone.tap(people, "xml_adamlarr_form_btn3");
        // With an empty pool the send button is disabled, so the tap is never made.
        assertFalse(Phone.find(people, "xml_ccfadam94135_btn").isEnabled());
        Phone.tap(people, "back");

        // commit writes synchronously, so the pool of 5 is in place before the dialog is opened
        // again.
        Economy.prefs().edit().putString("oyuncu_adamlar_adet", "5").commit();
        Phone.tap(people, "xml_adamlarr_form_btn3");
        Phone.tap(people, "xml_ccfadam94135_btn");
        // With a pool but no number chosen, the send is refused with a toast and the pool stays
        // unchanged.
        assertEquals("Choose how many to send.", Phone.latestToast());
        assertEquals("5", saved("oyuncu_adamlar_adet"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_adamlar people = open(Activity_adamlar.class);
        Phone.tap(people, "xml_adamlarr_form_geri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
