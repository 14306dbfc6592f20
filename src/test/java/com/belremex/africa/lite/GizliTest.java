/*
 * Drives Activity_gizli under Robolectric: NewGame.open seeds preference keys and opens the
 * screen, Phone taps views by id name, and each test then checks the screen's text and the records
 * it committed. The organisation lives in '#' records under gizli_arg1 (active flag, name, waiting
 * funds), gizli_arg2 (recruits, trained members), gizli_arg3 (twelve weapon slots), gizli_arg4
 * (protections) and gizli_gorev_isyan (the rebellion mission), with the balance as a decimal
 * string in oyuncu_toplam_para. The tests cover founding, collecting funds, training, protections,
 * weapon purchases, the mission centre, disbanding, going back, and the balance each purchase
 * needs.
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
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GizliTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened with the same name the game writes to, so reads here see what the screen committed
     * and edits here are what the screen reads next.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** The text of the latest picture toast (toast_solo). */
    private static String toastText() {
        // The picture toast uses a custom view, so its message comes from the text view inside it,
        // not from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    private String symbol() {
        return prefs.getString("oyuncu_sembol", null);
    }

    private long money() {
        // The balance is kept as a decimal string; Long.parseLong throws if the key is missing.
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    @Test
    public void settingUpABasePaysForItAndOpensTheOrganisation() {
        // Begins with 400,000,000 and all twelve weapon slots set to 1. Founding costs
        // 300,000,000, as the start button shows, leaves 100,000,000 and sets every slot back to
        // 0.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "oyuncu_toplam_para", "400000000", "gizli_arg3", "1#1#1#1#1#1#1#1#1#1#1#1");
        assertEquals(app.getString(R.string.gizli_yok), Phone.text(screen, "xml_activitygizli_text2"));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_activityggizli_merkez).getVisibility());

        Phone.tap(screen, "xml_activityggizli_etkinlik");
        assertTrue(Phone.text(screen, "xml_giz61850_baslat").endsWith("300,000,000 " + symbol()));
        // Enters the name, which then appears as field 1 of the record "1#Shadow#0#0#0".
        Phone.tap(screen, "xml_giz61850_edit=Shadow");
        Phone.tap(screen, "xml_giz61850_baslat");

        // A successful founding leaves no dialog open; the screen then shows the mission-centre
        // button and hides the founding button.
        assertNull(Phone.openDialog());
        assertEquals("1#Shadow#0#0#0", prefs.getString("gizli_arg1", null));
        assertEquals("0#0#0#0#0#0#0#0#0#0#0#0", prefs.getString("gizli_arg3", null));
        assertEquals(100000000, money());
        assertTrue(Phone.text(screen, "xml_activitygizli_text2").startsWith("Organisation: Shadow\n"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_activityggizli_merkez).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_activityggizli_etkinlik).getVisibility());
    }

    @Test
    public void theMissionCentreHandsOverTheRebellionRewardAndCanDisbandEverything() {
        // The mission record holds progress 40 and 100 members on mission, and the assassination
        // permit holds 3 days.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "gizli_arg1", "1#Shadow#0#0#0", "gizli_arg2", "0#10",
                "gizli_gorev_isyan", "5#40#9007#100", "sys_izin_suikast", "3");
        // The rebellion target shown is field 0 of the oyunULKE5 record.
        String country = GameHelper.getHashField(prefs.getString("oyunULKE5", null), 0);
        Phone.tap(screen, "xml_activityggizli_merkez");
        assertEquals("Rebellion target: " + country + "\nProgress: %40\nMembers on mission: 100", Phone.text(screen, "xml_komuta5863_text1"));
        assertEquals("Assassination: 3 days", Phone.text(screen, "xml_komuta5863_text2"));

        Phone.tap(screen, "xml_komuta5863_btn_gorev");
        assertEquals("0#0#0#0", prefs.getString("gizli_gorev_isyan", null));
        // Field 1 of gizli_arg2 began at 10, so the increase is how many came back: between 48 and
        // 85 of the 100. If 60 return, the field becomes 70 and the toast reports 40 who did not.
        long back = Long.parseLong(GameHelper.getHashField(prefs.getString("gizli_arg2", null), 1)) - 10;
        assertTrue(back >= 48 && back <= 85);
        assertEquals("Mission complete. " + (100 - back) + " operatives did not return.", toastText());

        Phone.tap(screen, "xml_activityggizli_merkez");
        // Once the mission record is zeroed, the mission button is hidden when the centre opens
        // again.
        assertEquals(View.GONE, Phone.find(screen, "xml_komuta5863_btn_gorev").getVisibility());
        // Disbanding resets both gizli_arg1 and gizli_arg2 to zeros, and the screen falls back to
        // the no-organisation text.
        Phone.tap(screen, "xml_komuta5863_btn_yoket");
        assertEquals("0#0#0#0#0", prefs.getString("gizli_arg1", null));
        assertEquals("0#0", prefs.getString("gizli_arg2", null));
        assertEquals(app.getString(R.string.gizli_yok), Phone.text(screen, "xml_activitygizli_text2"));
    }

    @Test
    public void theFundsWaitingAreCollectedOnce() {
        // Field 2 of gizli_arg1 holds 5,000 waiting. Collecting adds it to the 1,000 balance and
        // zeroes the field, so a second tap adds nothing and shows kara_para0.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "gizli_arg1", "1#Shadow#5000#2#0", "oyuncu_toplam_para", "1000");
        assertTrue(Phone.text(screen, "xml_activitygizli_text2").contains("Funds waiting: 5,000 " + symbol()));
        Phone.tap(screen, "xml_activityggizli_aktar");
        assertEquals(6000, money());
        assertEquals("1#Shadow#0#2#0", prefs.getString("gizli_arg1", null));
        assertEquals(app.getString(R.string.kara_para1) + "\n+5,000 " + symbol(), toastText());

        Phone.tap(screen, "xml_activityggizli_aktar");
        assertEquals(6000, money());
        assertEquals(app.getString(R.string.kara_para0), toastText());
    }

    @Test
    public void recruitsAreTrainedForMoneyAndProtectionsAreChosen() {
        // Training the 3 recruits costs 3 × 100,000. It moves them into the trained count (10
        // becomes 13) and leaves 700,000.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "gizli_arg1", "1#Shadow#0#0#0", "gizli_arg2", "3#10", "oyuncu_toplam_para", "1000000");
        Phone.tap(screen, "xml_activityggizli_personel");
        assertEquals("Train recruits (3x)\n(-300,000 " + symbol() + ")", Phone.text(screen, "xml_customgizli_egit234"));
        Phone.tap(screen, "xml_customgizli_egit234");
        assertEquals("0#13", prefs.getString("gizli_arg2", null));
        assertEquals(700000, money());
        assertTrue(Phone.text(screen, "xml_activitygizli_text3").startsWith("Recruits: 0\nTrained members: 13\n\nTOTAL STRENGTH: 546"));

        Phone.tap(screen, "xml_activityggizli_personel");
        Phone.tap(screen, "xml_customgizli_ara1");
        Phone.tap(screen, "xml_customgizli_ara3");
        // With protections 1 and 3 checked, the daily cost reads 105,000. Saving stores "1#0#1"
        // and charges nothing at once, as the unchanged balance shows.
        assertEquals("Daily cost: 105,000 " + symbol(), Phone.text(screen, "xml_customgizli_maliyetast"));
        Phone.tap(screen, "xml_customgizli_kaydet54");
        assertEquals("1#0#1", prefs.getString("gizli_arg4", null));
        assertEquals(700000, money());

        Phone.tap(screen, "xml_activityggizli_personel");
        // The checkboxes are restored from gizli_arg4 when the dialog reopens.
        assertTrue(((CheckBox) Phone.find(screen, "xml_customgizli_ara3")).isChecked());
        assertFalse(((CheckBox) Phone.find(screen, "xml_customgizli_ara2")).isChecked());
    }

    @Test
    public void aWeaponIsBoughtOnceForItsSlot() {
        // Slot 3 costs 11,800,000, leaving 8,200,000 of 20,000,000, and the third of the twelve
        // fields in gizli_arg3 becomes 1.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "gizli_arg1", "1#Shadow#0#0#0", "oyuncu_toplam_para", "20000000");
        Phone.tap(screen, "xml_activityggizli_silah");
        Dialog slots = Phone.openDialog();
        Phone.tap(screen, "xml_custom_gizli_ss3");
        assertEquals("Add this weapon to the base?\nWeapon: MP5", Phone.text(screen, "xml_ccxccBILGI"));
        assertEquals("Buy\n11,800,000 " + symbol(), Phone.text(screen, "xml_ccxccKAPAT1"));
        Phone.tap(screen, "xml_ccxccKAPAT1");

        assertEquals("0#0#1#0#0#0#0#0#0#0#0#0", prefs.getString("gizli_arg3", null));
        assertEquals(8200000, money());
        assertTrue(Phone.text(screen, "xml_activitygizli_text3").endsWith("TOTAL STRENGTH: 28"));
        // The bought slot is disabled at once in the open dialog and again after reopening, while
        // slot 4 stays enabled.
        assertFalse(slots.findViewById(R.id.xml_custom_gizli_ss3).isEnabled());
        slots.onBackPressed();
        Phone.tap(screen, "xml_activityggizli_silah");
        assertFalse(Phone.find(screen, "xml_custom_gizli_ss3").isEnabled());
        assertTrue(Phone.find(screen, "xml_custom_gizli_ss4").isEnabled());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_gizli screen = NewGame.open(Activity_gizli.class);
        Phone.tap(screen, "xml_activityggizli_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBaseNeedsMoreMoneyThanItCostsAndAName() {
        // The balance equals the 300,000,000 price exactly, and founding is refused, so the
        // balance must be greater than the cost.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "oyuncu_toplam_para", "300000000");
        Phone.tap(screen, "xml_activityggizli_etkinlik");
        Phone.tap(screen, "xml_giz61850_edit=Shadow");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_giz61850_baslat"));
        assertEquals("0#0#0#0#0", prefs.getString("gizli_arg1", null));

        prefs.edit().putString("oyuncu_toplam_para", "300000001").commit();
        // Clears the name. With 300,000,001 the money check passes, but the empty name is refused,
        // nothing is stored and no money is taken.
        Phone.tap(screen, "xml_giz61850_edit=");
        Phone.tap(screen, "xml_giz61850_baslat");
        assertEquals(app.getString(R.string.gizli_input), Phone.latestToast());
        assertEquals("0#0#0#0#0", prefs.getString("gizli_arg1", null));
        assertEquals(300000001, money());
    }

    @Test
    public void aWeaponMayTakeTheLastCoinButTrainingMayNot() {
        // 3 recruits cost 300,000, exactly the balance, and training is refused: like founding, it
        // needs more than its price.
        Activity_gizli screen = NewGame.open(Activity_gizli.class, "gizli_arg1", "1#Shadow#0#0#0", "gizli_arg2", "3#0", "oyuncu_toplam_para", "300000");
        Phone.tap(screen, "xml_activityggizli_personel");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_customgizli_egit234"));
        assertEquals("3#0", prefs.getString("gizli_arg2", null));
        Phone.tap(screen, "back");

        // With no recruits there is nothing to train.
        prefs.edit().putString("gizli_arg2", "0#5").commit();
        // With 0 recruits the train button is disabled rather than refusing on tap.
        Phone.tap(screen, "xml_activityggizli_personel");
        assertFalse(Phone.find(screen, "xml_customgizli_egit234").isEnabled());
        Phone.tap(screen, "back");

        // Slot 1 costs the whole 2,010,000 and the purchase goes through, leaving 0, so a weapon
        // needs only as much as its price.
        prefs.edit().putString("oyuncu_toplam_para", "2010000").commit();
        Phone.tap(screen, "xml_activityggizli_silah");
        Phone.tap(screen, "xml_custom_gizli_ss1");
        Phone.tap(screen, "xml_ccxccKAPAT1");
        assertEquals("1#0#0#0#0#0#0#0#0#0#0#0", prefs.getString("gizli_arg3", null));
        assertEquals(0, money());
    }
}
