/*
 * Tests Activity_hapis, which keeps the prison in the 15-field hapis_durum record. In these tests
 * field 0 is detainees, field 1 inmates, field 2 mood, field 4 the guard count, field 9 the
 * health-services level, field 12 a riot flag and field 13 riot damage. Trials release inmates for
 * bail that depends on mood and on the dunya_tarih day count. Staff and policy dialogs buy levels
 * up to caps, and a riot hides the actions.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HapisTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private String symbol() {
        return prefs.getString("oyuncu_sembol", null);
    }

    private long money() {
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    /**
     * Reads one zero-based field of the prison record.
     */
    private String prison(int field) {
        return GameHelper.getHashField(prefs.getString("hapis_durum", null), field);
    }

    @Test
    public void trialsReleaseMostInmatesForBailAndRaiseTheirMood() {
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "hapis_durum", "20#30#90#0#0#0#0#0#0#0#0#0#0#0#0", "dunya_tarih", "250", "oyuncu_toplam_para", "1000000");
        String message = Phone.tapForMessage(screen, "xml_prison711375_btn_terazi");

        // The number released varies, so it is read back from field 1 and the balance and message
        // are checked exactly against it.
        long released = 30 - Long.parseLong(prison(1));
        assertTrue(released >= 16 && released <= 21);
        long mood = Long.parseLong(prison(2));
        assertTrue(mood >= 92 && mood <= 95);
        // Bail per inmate: 124 x mood 90 + 62 x 250 days / 100 = 11,315.
        long gain = 11315 * released;
        assertEquals(1000000 + gain, money());
        assertEquals(released + " inmates were released on bail.\n+" + GameHelper.formatNumber(String.valueOf(gain)) + " " + symbol(), message);
        assertEquals("Detainees / inmates: [ 20 / " + (30 - released) + " ]\nInmate mood: %" + mood, Phone.text(screen, "xml_prison711375_text_orta"));
    }

    @Test
    public void theFeeInfoShowsTheBailPerInmate() {
        // The fee info shows the same 11,315 per inmate for mood 90 on day 250 before any trial.
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "hapis_durum", "20#30#90#0#0#0#0#0#0#0#0#0#0#0#0", "dunya_tarih", "250");
        Phone.tap(screen, "xml_prison711375_btn_ucret");
        assertEquals(app.getString(R.string.hapis613386_tah1).toUpperCase(), Phone.text(screen, "bilgi_dialog_baslik"));
        assertTrue(Phone.text(screen, "bilgi_dialog_metin").endsWith("Bail per inmate: 11,315 " + symbol()));
    }

    @Test
    public void hiringStaffRaisesTheirCountAndThePrisonPower() {
        // One guard costs 5,215,124. The guard count in field 4 goes from 0 to 1, and the second
        // power figure rises from 0 to 48.
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "oyuncu_toplam_para", "6000000");
        Phone.tap(screen, "xml_prison711375_btn_az1");
        assertEquals("Power: 4395 / 0", Phone.text(screen, "cus_ha5725_text_guc"));
        assertEquals(app.getString(R.string.hapis613386_vep1), Phone.tapForMessage(screen, "cus_ha5725_btn_ekle2"));

        assertEquals("1", prison(4));
        assertEquals(6000000 - 5215124, money());
        assertTrue(Phone.text(screen, "cus_ha5725_text_orta2").startsWith("GUARDS (x1)\n"));
        assertEquals("Power: 4395 / 48", Phone.text(screen, "cus_ha5725_text_guc"));
    }

    @Test
    public void aPolicyIsRaisedALevelAndItsInfoShowsItsCap() {
        // Health services go from level 0 to 1 in field 9 for 49,524,260, and the info shows the
        // cap of 10 against the current 1.
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "oyuncu_toplam_para", "60000000");
        Phone.tap(screen, "xml_prison711375_btn_az2");
        Phone.tap(screen, "cus_hef61574_btn_tekno3");
        assertEquals("1", prison(9));
        assertEquals(60000000 - 49524260, money());
        assertTrue(Phone.text(screen, "cus_hef61574_btn_tekno3").startsWith("Health services (x1)\n"));

        Phone.tap(screen, "cus_hef61574_btn_info3");
        assertEquals(app.getString(R.string.hapis613386_bilgi_ze3) + "\n[ 10 / 1 ]", Phone.text(screen, "bilgi_dialog_metin"));
    }

    @Test
    public void theTopRightButtonOpensThePoliceAndBackTheGameScreen() {
        Activity_hapis screen = NewGame.open(Activity_hapis.class);
        // Each button is checked against the next started activity, which is consumed, so the
        // top-right and back targets are told apart.
        Phone.tap(screen, "xml_prison711375_btn_sag_ust");
        assertEquals(app.getPackageName() + ".Activity_polis",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(screen, "xml_prison711375_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laborAndExchangeAreNotReadyYet() {
        // Both buttons are disabled and labelled with the gelecek_info text. Tapping them opens no
        // dialog, starts nothing and leaves the record unchanged.
        Activity_hapis screen = NewGame.open(Activity_hapis.class);
        String before = prefs.getString("hapis_durum", null);
        for (String button : new String[]{"xml_prison711375_btn_az3", "xml_prison711375_btn_az4"}) {
            assertFalse(screen.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).isEnabled());
            assertTrue(Phone.text(screen, button).endsWith(app.getString(R.string.gelecek_info)));
            Phone.tap(screen, button);
        }
        assertNull(Phone.openDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(before, prefs.getString("hapis_durum", null));
    }

    @Test
    public void noTrialsWithoutInmatesAndNoneDuringARiot() {
        // With 0 inmates a trial is refused with hapis613386_ada2, and neither the record nor the
        // 1,000 balance changes.
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "hapis_durum", "5#0#80#0#0#0#0#0#0#0#0#0#0#0#0", "oyuncu_toplam_para", "1000");
        assertEquals(app.getString(R.string.hapis613386_ada2), Phone.tapForMessage(screen, "xml_prison711375_btn_terazi"));
        assertEquals("5#0#80#0#0#0#0#0#0#0#0#0#0#0#0", prefs.getString("hapis_durum", null));
        assertEquals(1000, money());

        prefs.edit().putString("hapis_durum", "5#40#30#0#0#0#0#0#0#0#0#0#1#250000#0").commit();
        // The screen is built again because it reads the riot flag and damage when it is created;
        // with the flag set it hides the trial and staff buttons.
        screen = Robolectric.buildActivity(Activity_hapis.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.xml_prison711375_btn_terazi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_prison711375_btn_az1).getVisibility());
        assertEquals("PRISON RIOT...\n\nDamage: 250,000 " + symbol(), Phone.text(screen, "xml_prison711375_text_orta"));
    }

    @Test
    public void staffAndPoliciesStopAtTheirCapsAndMustLeaveSomeMoney() {
        // The balance equals one guard's price exactly, and hiring is refused, so money must be
        // left over. The other three staff buttons are disabled at their caps.
        Activity_hapis screen = NewGame.open(Activity_hapis.class, "hapis_durum", "0#0#100#10#49#20#15#20#14#10#30#5#0#0#0", "oyuncu_toplam_para", "5215124");
        Phone.tap(screen, "xml_prison711375_btn_az1");
        assertFalse(Phone.find(screen, "cus_ha5725_btn_ekle1").isEnabled());
        assertFalse(Phone.find(screen, "cus_ha5725_btn_ekle3").isEnabled());
        assertFalse(Phone.find(screen, "cus_ha5725_btn_ekle4").isEnabled());
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "cus_ha5725_btn_ekle2"));
        assertEquals("49", prison(4));
        assertEquals(5215124, money());
        Phone.tap(screen, "back");

        Phone.tap(screen, "xml_prison711375_btn_az2");
        // The first and fifth policy buttons are disabled at their caps, the first labelled with
        // hapis613386_n1, while the second can still rise.
        assertFalse(Phone.find(screen, "cus_hef61574_btn_tekno1").isEnabled());
        assertEquals(app.getString(R.string.hapis613386_n1), Phone.text(screen, "cus_hef61574_btn_tekno1"));
        assertTrue(Phone.find(screen, "cus_hef61574_btn_tekno2").isEnabled());
        assertFalse(Phone.find(screen, "cus_hef61574_btn_tekno5").isEnabled());
    }
}
