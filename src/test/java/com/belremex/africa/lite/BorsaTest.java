/*
 * Drives the stock exchange with up to five saved offers of seven '#'-separated fields each: 1 for
 * a live offer, discount, kind of goods, index, quantity, unit price, and the preference key whose
 * list receives the goods. Taking an offer charges quantity times unit price, adds the quantity at
 * that index of the list and resets the offer. Government documents are sold tier by tier from
 * another dialog.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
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
public class BorsaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    private static final String NONE = "0#0#0#0#0#0#0";

    /** A new game with the given balance and offers 1-5, then the stock exchange started directly (the free edition's hub shows the premium prompt). */
    private Activity_borsa start(String money, String... offers) {
        NewGame.start();
        // Known stock: fifteen dash-separated unit counts, twenty factory fields with 5 at index
        // 2, and four missile fields with 1 at index 1, so each delivery has a value to add to.
        SharedPreferences.Editor edit = prefs.edit().putString("oyuncu_toplam_para", money)
                .putString("oyuncu_tum_birimler", "1-2-3-4-5-6-7-8-9-10-11-12-13-14-15")
                .putString("fabrika_detaylar", "0#0#5#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0").putString("oyuncu_fuzeler", "0#1#0#0");
        // Offer i is stored under borsa(i+1); slots past the given offers are left as they were.
        for (int i = 0; i < offers.length; i++) {
            edit.putString("borsa" + (i + 1), offers[i]);
        }
        edit.apply();
        Activity_borsa screen = Robolectric.buildActivity(Activity_borsa.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void takingAnOfferPaysItsPriceAndDeliversTheUnits() {
        // Slot 1 is NONE, so its button is hidden. Slot 2 is 10 units at 50,000, shown with a
        // price of 10 × 50,000 = 500,000.
        Activity_borsa screen = start("1000000", NONE, "1#15#ASKER#6#10#50000#oyuncu_tum_birimler");
        assertEquals(View.GONE, screen.findViewById(R.id.xml_borsa563_btn_urun1).getVisibility());
        assertEquals("● Military ●\nAttack helicopter ( 10 units )\nPrice: 500,000 " + prefs.getString("oyuncu_sembol", null) + "\nDiscount: %15",
                text(screen.findViewById(R.id.xml_borsa563_btn_urun2)));
        assertEquals(app.getString(R.string.kara_olumlu) + "\n10 Attack helicopter", Phone.tapForMessage(screen, "xml_borsa563_btn_urun2"));

        assertEquals("500000", prefs.getString("oyuncu_toplam_para", null));
        // The unit at index 6 goes from 7 to 17, the balance drops to 500,000, and the slot is
        // reset to NONE and hidden.
        assertEquals("1-2-3-4-5-6-17-8-9-10-11-12-13-14-15", prefs.getString("oyuncu_tum_birimler", null));
        assertEquals(NONE, prefs.getString("borsa2", null));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_borsa563_btn_urun2).getVisibility());
    }

    @Test
    public void documentsAreCashedInTierByTier() {
        Activity_borsa screen = start("1000");
        prefs.edit().putString("devlet_belgeler", "3#0#2").apply();
        Phone.tap(screen, "xml_borsa563_btn_sat");
        Dialog dialog = Phone.openDialog();
        // The first tier holds 3 documents worth 127,413 in all, and the second button is hidden
        // in this state.
        assertTrue(text(dialog.findViewById(R.id.xml_cus12885_orta1)).endsWith("Count: 3\nValue: 127,413 " + prefs.getString("oyuncu_sembol", null)));
        assertEquals(View.GONE, dialog.findViewById(R.id.xml_cus12885_btn2).getVisibility());
        Phone.tap(screen, "xml_cus12885_btn1");

        // Cashing adds 127,413 to 1,000, giving 128,413, and zeroes only the first tier. A fresh
        // dialog then opens with that tier's button hidden.
        assertEquals("128413", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0#0#2", prefs.getString("devlet_belgeler", null));
        assertEquals("+127,413 " + prefs.getString("oyuncu_sembol", null), Phone.latestToast());
        Dialog reopened = Phone.openDialog();
        assertTrue(reopened != dialog && text(reopened.findViewById(R.id.xml_cus12885_orta1)).contains("Count: 0"));
        assertEquals(View.GONE, reopened.findViewById(R.id.xml_cus12885_btn1).getVisibility());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_borsa screen = start("1000");
        // A new game shows 14 days until new offers.
        assertTrue(text(screen.findViewById(R.id.xml_borsa563_text_info)).endsWith("New offers in: 14 days"));
        Phone.tap(screen, "xml_borsa563_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachKindOfGoodsGoesToItsOwnStockAndAnOfferMustLeaveMoney() {
        Activity_borsa screen = start("1000000", NONE, NONE, "1#20#URETIM#2#100#3000#fabrika_detaylar",
                "1#10#FUZE#1#3#100000#oyuncu_fuzeler", "1#10#FUZE#0#2#350000#oyuncu_fuzeler");
        Phone.tap(screen, "xml_borsa563_btn_urun3");
        Phone.tap(screen, "xml_borsa563_btn_urun4");
        // The URETIM offer adds 100 to factory field 2 (5 to 105) for 300,000. The FUZE offer adds
        // 3 to missile field 1 (1 to 4) for 300,000, leaving 400,000.
        assertEquals("0#0#105#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0", prefs.getString("fabrika_detaylar", null));
        assertEquals("0#4#0#0", prefs.getString("oyuncu_fuzeler", null));
        assertEquals("400000", prefs.getString("oyuncu_toplam_para", null));

        prefs.edit().putString("oyuncu_toplam_para", "700000").apply();
        // The last offer costs 2 × 350,000 = 700,000, exactly the balance, so it is refused.
        // Nothing is paid or delivered, the offer stays and no dialog opens.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_borsa563_btn_urun5"));
        assertEquals("700000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("0#4#0#0", prefs.getString("oyuncu_fuzeler", null));
        assertEquals("1#10#FUZE#0#2#350000#oyuncu_fuzeler", prefs.getString("borsa5", null));
        assertNull(Phone.openDialog());
    }
}
