/*
 * Robolectric tests for the tax screen Activity_vergiler. Each test opens it through NewGame.open
 * with key/value pairs seeded into saved state, and drives it by view-id name through Phone.tap
 * and Phone.text. It then checks saved("oyuncu_vergi") and the screen text. That saved value is a
 * #-joined triple of days left, tax amount and happiness change, and whether the rate buttons show
 * follows its day count.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VergilerTest {

    @Test
    public void pickingARateAndApplyingItSavesThePeriodAndHidesTheChoices() {
        // With oyuncu_gunluk_para at 7000, the second button's label carries 1,800 NGN, the same
        // figure that the offer text and the saved triple repeat below.
        Activity_vergiler taxes = open(Activity_vergiler.class, "oyuncu_gunluk_para", "7000");
        assertEquals("Low taxes (1,800 NGN)", text(taxes, "xml_vergiler_btnVERGI2"));

        Phone.tap(taxes, "xml_vergiler_btnVERGI2");
        String offer = text(taxes, "cos73684tekno_te2");
        assertTrue(offer, offer.contains("Daily tax income: 1,800 NGN") && offer.contains("happiness: +1"));
        // Applying must close the dialog and write 30 days, 1800 and +1; a nonzero period hides
        // the rate buttons, checked here on the first one.
        Phone.tap(taxes, "cos73684tekno_uygula");

        assertNull(Phone.openDialog());
        assertEquals("30#1800#+1", saved("oyuncu_vergi"));
        assertEquals(View.INVISIBLE, taxes.findViewById(R.id.xml_vergiler_btnVERGI1).getVisibility());
        assertTrue(text(taxes, "xml_vergiler_textmetin_ust").endsWith("Next tax decision in: 30 days"));
    }

    @Test
    public void closingTheOfferSavesNothing() {
        Activity_vergiler taxes = open(Activity_vergiler.class);
        Phone.tap(taxes, "xml_vergiler_btnVERGI5");
        Phone.tap(taxes, "cos73684tekno_kapat");
        assertNull(Phone.openDialog());
        // Closing through kapat leaves the default 0#0#0 in place, so nothing was applied.
        assertEquals("0#0#0", saved("oyuncu_vergi"));
    }

    @Test
    public void ratesRiseFromOneToFiveAndChoicesReturnWhenThePeriodEnds() {
        // A 0-day period brings all five choices back, while the top text still reports the stored
        // 110 and +2.
        Activity_vergiler taxes = open(Activity_vergiler.class, "oyuncu_gunluk_para", "700", "oyuncu_vergi", "0#110#+2");
        String[] amounts = {"110", "180", "270", "360", "440"};
        for (int i = 0; i < 5; i++) {
            String button = "xml_vergiler_btnVERGI" + (i + 1);
            assertTrue(text(taxes, button).endsWith("(" + amounts[i] + " NGN)"));
            assertEquals(View.VISIBLE, Phone.find(taxes, button).getVisibility());
        }
        assertEquals("Tax income: 110 NGN\nDaily change in happiness: +2\n", text(taxes, "xml_vergiler_textmetin_ust"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_vergiler taxes = open(Activity_vergiler.class);
        Phone.tap(taxes, "xml_vergiler_btnGERI");
        assertEquals("Activity_oyun_ekran", Economy.started());
        // The system back key must lead to the same screen as the on-screen back button.
        Phone.tap(taxes, "back");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
