/*
 * Robolectric tests for the guard screen Activity_korumalar. Each test opens the screen through
 * NewGame.open, sometimes passing preference key/value pairs, and drives it with Phone.tap. It
 * then checks what the screen wrote to the shared preferences file, along with dialogs, toasts and
 * screen text. Costs are shown with thousands commas and followed by the player's currency symbol,
 * which is read from the same file.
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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KorumalarTest {
    /**
     * Robolectric's application context, used both to open the preferences and to resolve the
     * expected string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The file the screen writes to; every key checked below, such as 'korumalar_id',
     * 'korumalar_detay' and the money, is read back from it after a tap.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private static String text(android.app.Activity activity, String idName) {
        // Finds a view by its id name; the cast throws ClassCastException if that view is not a
        // TextView.
        return ((TextView) Phone.find(activity, idName)).getText().toString();
    }

    private String symbol() {
        // The symbol that ends every formatted cost asserted here; it is null if the game never
        // stored one.
        return prefs.getString("oyuncu_sembol", null);
    }

    private long money() {
        // Money is stored as a decimal string, so a missing key makes parseLong throw
        // NumberFormatException rather than return zero.
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    @Test
    public void choosingAGuardCompanySavesItAndShowsItsNameLevelAndCost() {
        Activity_korumalar screen = NewGame.open(Activity_korumalar.class);
        assertEquals(app.getString(R.string.korumalar_isim0), text(screen, "xml_korumalar_text1"));

        // Opens the company chooser: the professional team offers 56% protection at a 210,000
        // price, while the daily cost shown after choosing it is 129,000.
        Phone.tap(screen, "xml_korumalar_btnadamlar");
        assertTrue(text(screen, "xml_alert_korumalar_text2").startsWith("Professional team (%56)"));
        assertTrue(text(screen, "xml_alert_korumalar_text3").endsWith("210,000 " + symbol()));
        Phone.tap(screen, "xml_alert_korumalar_btn2");

        // The choice is stored as the id string "2", and the chooser dialog must be closed
        // afterwards.
        assertEquals("2", prefs.getString("korumalar_id", null));
        assertNull(Phone.openDialog());
        assertEquals("Professional team\nProtection: %56\nDaily cost: 129,000 " + symbol(), text(screen, "xml_korumalar_text1"));
        // The confirmation toast uses a custom view, so its text is read through that view's id.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2);
        assertEquals(app.getString(R.string.korumalar_toast), toast.getText().toString());
    }

    @Test
    public void eachTierRisesByOneTenOrTwentyLevelsAndIsPaidFor() {
        Activity_korumalar screen = NewGame.open(Activity_korumalar.class, "oyuncu_toplam_para", "5000000");

        // One level of tier one costs 15,154, so ten cost 151,540. Tiers two and three, bought at
        // 10 and 20 levels, cost 232,470 and 797,880.
        Phone.tap(screen, "xml_korumalar_btndestek1");
        assertTrue(text(screen, "xml_alert_koruma_textbilgi").endsWith("Cost: 15,154 " + symbol()));
        Phone.tap(screen, "xml_alert_koruma_xx1");
        Phone.tap(screen, "xml_korumalar_btndestek2");
        Phone.tap(screen, "xml_alert_koruma_xx10");
        Phone.tap(screen, "xml_korumalar_btndestek3");
        Phone.tap(screen, "xml_alert_koruma_xx20");

        // Levels are kept per tier in tier order, separated by '#'.
        assertEquals("1#10#20", prefs.getString("korumalar_detay", null));
        // 5,000,000 − 15,154 − 232,470 − 797,880 leaves 3,954,496.
        assertEquals(5000000 - 15154 - 232470 - 797880, money());
        assertEquals("Armoured cars (20)", text(screen, "xml_korumalar_btndestek3"));
        // Each level bought also counts towards the security mission.
        assertEquals("31", GameHelper.getHashField(prefs.getString("gorev_zep_guvenlik", null), 5));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_korumalar screen = NewGame.open(Activity_korumalar.class);
        // Back starts the main game screen; shadowOf reports the started activity instead of
        // launching it.
        Phone.tap(screen, "xml_korumalar_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStepCostingMoreThanTheMoneyCannotBeBought() {
        // 10 levels of the first tier cost 151,540: exactly the money, which is allowed; 20 are not.
        Activity_korumalar screen = NewGame.open(Activity_korumalar.class, "oyuncu_toplam_para", "151540");
        Phone.tap(screen, "xml_korumalar_btndestek1");
        Dialog dialog = Phone.openDialog();
        // Buying 1 or 10 levels (15,154 or 151,540) fits the 151,540 held, but 20 levels would
        // cost 303,080, so that button is disabled.
        assertTrue(dialog.findViewById(R.id.xml_alert_koruma_xx1).isEnabled());
        assertTrue(dialog.findViewById(R.id.xml_alert_koruma_xx10).isEnabled());
        assertFalse(dialog.findViewById(R.id.xml_alert_koruma_xx20).isEnabled());

        // Tapping the disabled button must change neither the levels nor the money.
        Phone.tap(screen, "xml_alert_koruma_xx20");
        assertEquals("0#0#0", prefs.getString("korumalar_detay", null));
        assertEquals(151540, money());
        // Spending exactly all the money is accepted and leaves zero.
        Phone.tap(screen, "xml_alert_koruma_xx10");
        assertEquals("10#0#0", prefs.getString("korumalar_detay", null));
        assertEquals(0, money());
    }

    @Test
    public void theGuardsProtectOnlyWhenTheirPowerExceedsHalfTheDays() {
        // Levels 10#10#10 give 30 + 2 + 2 + 3 = 37 power.
        Activity_korumalar screen = NewGame.open(Activity_korumalar.class, "korumalar_id", "3", "korumalar_detay", "10#10#10", "dunya_tarih", "74");
        // At day 74, half the days is 37, which is not below the power of 37, so the koruma_durum0
        // status shows.
        assertTrue(text(screen, "xml_korumalar_text2").contains(app.getString(R.string.koruma_durum0)));
        assertTrue(text(screen, "xml_korumalar_text2").endsWith("37 / 37"));

        // commit writes synchronously, so the new date is stored before the screen is rebuilt. At
        // day 72, half is 36, which is below 37, giving koruma_durum1.
        prefs.edit().putString("dunya_tarih", "72").commit();
        // A freshly built activity replaces the old one so that the status is worked out from the
        // new date.
        screen = Robolectric.buildActivity(Activity_korumalar.class).setup().get();
        assertTrue(text(screen, "xml_korumalar_text2").contains(app.getString(R.string.koruma_durum1)));
    }
}
