/*
 * Robolectric tests for Activity_tekno_sayfa, a research screen. It lists one tab's technologies
 * as buttons in outputLayout and opens a purchase popup for the tapped one. Tests seed the
 * treasury, build the activity, switch tabs and tap items. They then check the listed prices, the
 * popup texts, the saved money and teknik_stok record, and the locked screen while research runs.
 * Money written to preferences after the screen is open is used by the next popup, so each popup
 * reads the current treasury.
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
public class TeknoSayfaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria) with the given money in the treasury. */
    private Activity_tekno_sayfa start(String money) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).apply();
        // Builds a fresh activity, then idles one second of simulated time so work posted during
        // setup has run before the list is read.
        Activity_tekno_sayfa screen = Robolectric.buildActivity(Activity_tekno_sayfa.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Every child of outputLayout is expected to be a Button; the cast fails for any other view.
     */
    private static Button item(Activity_tekno_sayfa screen, int index) {
        return (Button) screen.outputLayout.getChildAt(index);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The first tab lists 7 items, tab 9 lists 4 and tab 5 lists 8. On tab 9 the second price,
     * 199,684,492, is exactly twice the first, 99,842,246.
     */
    @Test
    public void eachTabListsItsTechnologiesWithTheirCosts() {
        Activity_tekno_sayfa screen = start("5000000");
        assertEquals(7, screen.outputLayout.getChildCount());
        assertEquals("Early warning radar\nCost: 60,442,996 NGN", text(item(screen, 0)));

        Phone.tap(screen, "teknik7531_btn_ekran9");
        assertEquals(4, screen.outputLayout.getChildCount());
        assertEquals("5G network\nCost: 99,842,246 NGN", text(item(screen, 0)));
        assertEquals("Satellite internet\nCost: 199,684,492 NGN", text(item(screen, 1)));
        Phone.tap(screen, "teknik7531_btn_ekran5");
        assertEquals(8, screen.outputLayout.getChildCount());
    }

    /**
     * Buying with 200,000,000 saves 200,000,000 − 60,442,996 = 139,557,004, and teknik_stok
     * records the 85 research days. While research runs, the list is emptied and the tab buttons
     * are disabled.
     */
    @Test
    public void buyingATechnologyPaysAndLocksTheScreenUntilTheResearchEnds() {
        Activity_tekno_sayfa screen = start("200000000");
        FloatingText.tap(screen, item(screen, 0));
        assertEquals("TECHNOLOGY", text(Phone.find(screen, "cos73684tekno_te1")));
        assertEquals("Early warning radar\n\nDo you want to start this research?", text(Phone.find(screen, "cos73684tekno_te2")));
        assertEquals("Buy (85 days)\n60,442,996 NGN", text(Phone.find(screen, "cos73684tekno_uygula")));

        Phone.tap(screen, "cos73684tekno_uygula");
        // A confirmed purchase closes the popup.
        assertNull(Phone.openDialog());
        assertEquals("139557004", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#85#1#0#0", prefs.getString("teknik_stok", null));
        assertEquals("Research in progress...\nDays left: 85 days", text(screen.centerText));
        assertEquals(0, screen.outputLayout.getChildCount());
        assertFalse(screen.findViewById(R.id.teknik7531_btn_ekran2).isEnabled());
    }

    @Test
    public void statusPopupShowsWhatTheTechnologiesGive() {
        Activity_tekno_sayfa screen = start("5000000");
        // These four values are written after the screen is open and are read when the status
        // button is tapped. The popup groups thousands with commas and puts a plus sign before the
        // happiness change.
        prefs.edit().putString("teknik_mevcut_savunma", "1200").putString("teknik_mevcut_para", "5000")
                .putString("teknik_mevcut_nufus", "300").putString("teknik_mevcut_mutluluk", "3").apply();
        Phone.tap(screen, "teknik7531_btn_durum");
        assertEquals("● Defence power: 1,200\n● Daily tax income: 5,000 NGN\n● Daily population: 300 people\n● Daily change in happiness: +3",
                text(Phone.find(screen, "xml_popup_haberler_text")));
        Phone.tap(screen, "xml_popup_haberler_btn");
        assertNull(Phone.openDialog());
    }

    @Test
    public void infoButtonExplainsTheNineTabs() {
        Activity_tekno_sayfa screen = start("5000000");
        Phone.tap(screen, "teknik7531_btn_bilgi");
        Dialog dialog = Phone.openDialog();
        String info = text(dialog.findViewById(R.id.bilgi_dialog_metin));
        assertTrue(info, info.startsWith("Defence\nEach research raises your defence power.\nA stronger defence makes your country harder to attack.\n\nEspionage\n"));
        assertTrue(info, info.endsWith("Communication\nEach research adds to your daily income."));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_tekno_sayfa screen = start("5000000");
        Phone.tap(screen, "teknik7531_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Setting the first field of teknik_seviye1 to 1 marks the first technology as done. That item
     * becomes a disabled button showing only its name. The third item stays locked, showing a
     * message and opening no dialog. The second is priced at 120,885,992, twice the first.
     */
    @Test
    public void technologiesAreResearchedInOrderAndOnlyOnce() {
        Activity_tekno_sayfa screen = start("200000000");
        prefs.edit().putString("teknik_seviye1", "1#0#0#0#0#0#0#0#0#0").apply();
        Phone.tap(screen, "teknik7531_btn_ekran1");
        assertEquals("Early warning radar", text(item(screen, 0)));
        assertFalse(item(screen, 0).isEnabled());

        assertEquals("Locked !!!\nResearch the previous technologies first.", FloatingText.tap(screen, item(screen, 2)));
        assertNull(Phone.openDialog());
        FloatingText.tap(screen, item(screen, 1));
        assertEquals("Buy (85 days)\n120,885,992 NGN", text(Phone.find(screen, "cos73684tekno_uygula")));
    }

    /**
     * Research time depends on the tab: 85 days on the first tab, 70 on tab 5 and 50 on tab 9. Tab
     * 5's first price, 60,414,589, differs from the first tab's 60,442,996.
     */
    @Test
    public void researchTimeDependsOnTheTab() {
        Activity_tekno_sayfa screen = start("200000000");
        Phone.tap(screen, "teknik7531_btn_ekran5");
        FloatingText.tap(screen, item(screen, 0));
        assertEquals("Buy (70 days)\n60,414,589 NGN", text(Phone.find(screen, "cos73684tekno_uygula")));
        // The popup is closed before switching tabs so the next tap opens a fresh one.
        Phone.tap(screen, "cos73684tekno_kapat");
        Phone.tap(screen, "teknik7531_btn_ekran9");
        FloatingText.tap(screen, item(screen, 0));
        assertEquals("Buy (50 days)\n99,842,246 NGN", text(Phone.find(screen, "cos73684tekno_uygula")));
    }

    /**
     * With exactly the price, 60,442,996, the buy button is hidden and the popup reports not
     * enough money. One more, 60,442,997, shows the button, so at least 1 must remain after
     * paying.
     */
    @Test
    public void theBuyButtonIsOfferedOnlyIfMoneyRemainsAfterPaying() {
        Activity_tekno_sayfa screen = start("60442996");
        FloatingText.tap(screen, item(screen, 0));
        assertEquals(View.GONE, Phone.find(screen, "cos73684tekno_uygula").getVisibility());
        assertEquals("Early warning radar\n\nNot enough money.", text(Phone.find(screen, "cos73684tekno_te2")));
        Phone.tap(screen, "cos73684tekno_kapat");

        prefs.edit().putString("oyuncu_toplam_para", "60442997").apply();
        FloatingText.tap(screen, item(screen, 0));
        assertEquals(View.VISIBLE, Phone.find(screen, "cos73684tekno_uygula").getVisibility());
    }
}
