/*
 * Robolectric tests for the cyber defence screen Activity_savunma. The player's cyber state is the
 * '#'-separated record siber_oyuncu: field 0 is the centre level, fields 1 and 2 are staff counts,
 * fields 3 to 5 are device counts, and later fields are technology levels. Each of the three
 * incoming attacks is a record under siber_gelen1 to siber_gelen3. Buying staff, devices,
 * technology or a centre level takes money from oyuncu_toplam_para and raises one field. Analysing
 * sets an attack's field 1, and fighting back lowers its power in field 4 or clears the record.
 * Each test seeds its starting values through the key-value pairs given to NewGame.open.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavunmaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** An attack from country slot 5, type 2 (ransomware), 40 Gbps, costing 900,000 a day, not yet analysed. */
    private static final String ATTACK = "1#0#5#2#40#900000#4";

    private long money() {
        // The balance is stored as a string, so it is parsed as a long.
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", null));
    }

    private String player(int field) {
        return GameHelper.getHashField(prefs.getString("siber_oyuncu", null), field);
    }

    @Test
    public void hiringCyberStaffRaisesTheirNumberAndReopensThePicker() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "oyuncu_toplam_para", "20000000");
        Phone.tap(screen, "xml_siber6355_btn_eleman");
        Phone.tap(screen, "xml_cuz64_per2");

        assertEquals("1", player(2));
        // One ethical hacker costs 5,598,154, goes into field 2, and lifts the shown defence power
        // to 116.
        assertEquals(20000000 - 5598154, money());
        assertTrue(Phone.text(screen, "xml_cuz64_per2").startsWith("Ethical hackers - 1 people"));
        assertEquals("Defence power: 116", Phone.text(screen, "xml_siber6355_text_aa2"));
    }

    @Test
    public void buyingADeviceRaisesItsCount() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "oyuncu_toplam_para", "30000000");
        Phone.tap(screen, "xml_siber6355_btn_cihaz");
        Phone.tap(screen, "xml_cuz951_cihaz2");

        assertEquals("1", player(4));
        // One server costs 25,868,472 and goes into field 4.
        assertEquals(30000000 - 25868472, money());
        assertTrue(Phone.text(screen, "xml_cuz951_cihaz2").startsWith("Servers - 1 units"));
    }

    @Test
    public void buyingATechnologyRaisesItsLevel() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "oyuncu_toplam_para", "100000000");
        Phone.tap(screen, "xml_siber6355_btn_tekno");
        Phone.tap(screen, "xml_cez584_tekno4");

        assertEquals("1", player(9));
        // The backup systems technology costs 92,648,273 and raises field 9 to level 1.
        assertEquals(100000000 - 92648273, money());
        assertTrue(Phone.text(screen, "xml_cez584_tekno4").startsWith("Backup systems - 1 Level"));
    }

    @Test
    public void buildingTheCyberCentreRaisesItsLevel() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "oyuncu_toplam_para", "60000000");
        // Level 1 to 2 costs 50,000,000, so 60,000,000 leaves 10,000,000, and the defence power
        // becomes 200.
        assertTrue(Phone.text(screen, "xml_siber6355_btn_kur").startsWith("Cyber centre level: 1\nCost: 50,000,000"));
        assertEquals(app.getString(R.string.siber_zep_analiz_h7), Phone.tapForMessage(screen, "xml_siber6355_btn_kur"));

        assertEquals("2", player(0));
        assertEquals(10000000, money());
        assertEquals("Defence power: 200", Phone.text(screen, "xml_siber6355_text_aa2"));
    }

    @Test
    public void analysingAnAttackShowsWhereItComesFromAndWhatItCosts() {
        // Five staff and devices worth 9 always pass the analysis.
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "siber_oyuncu", "1#3#2#3#3#3#0#0#0#0",
                "siber_gelen1", ATTACK, "siber_gelen2", ATTACK, "siber_gelen3", ATTACK);
        // Attack field 2 is the country slot, 5, so the source line names field 0 of oyunULKE5.
        String country = GameHelper.getHashField(prefs.getString("oyunULKE5", null), 0);
        assertEquals("Waiting for analysis...", Phone.text(screen, "xml_siber6355_text_detay3"));
        for (int row = 1; row <= 3; row++) {
            Phone.tap(screen, "xml_siber6355_btn_analiz" + row);
            // Analysis sets field 1 from 0 to 1 and leaves the other fields as they were. Fields 1
            // and 2 of siber_oyuncu give 3 + 2 = 5 staff, and fields 3 to 5 give devices worth 9.
            assertEquals("1#1#5#2#40#900000#4", prefs.getString("siber_gelen" + row, null));
            assertEquals(View.GONE, Phone.find(screen, "xml_siber6355_btn_analiz" + row).getVisibility());
        }
        assertEquals("Source: " + country + "\nAttack type: Ransomware\nAttack power: 40 Gbps\nDamage: -900,000 "
                + prefs.getString("oyuncu_sembol", null), Phone.text(screen, "xml_siber6355_text_detay2"));
        // Once analysed, a row hides its analyse button, shows the attack's details and shows its
        // fight-back button.
        assertEquals(View.VISIBLE, Phone.find(screen, "xml_siber6355_btn_son2").getVisibility());
    }

    @Test
    public void fightingBackAnAnalysedAttackWeakensOrStopsItAndSometimesSeizesDocuments() {
        // More than ten staff always pass; 1 Gbps falls to 0, which stops the attack.
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "siber_oyuncu", "1#6#6#0#0#0#0#0#0#0",
                "siber_gelen1", "1#1#5#2#1#900000#4", "siber_gelen3", "1#1#5#2#1000#900000#4");
        assertEquals(app.getString(R.string.siber_zep_analiz_h5).toUpperCase(), Phone.tapForMessage(screen, "xml_siber6355_btn_son1"));
        // An attack cut to 0 is stopped: its record is reset to seven zeros and its row is hidden.
        assertEquals("0#0#0#0#0#0#0", prefs.getString("siber_gelen1", null));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_siber6355_out1).getVisibility());

        // A stronger attack is cut to 10..80 % of its power; now and then documents are seized.
        for (int tries = 0; tries < 60 && ShadowToast.shownToastCount() == 0; tries++) {
            // The power is reset to 1000 before every click, so each cut starts from the same
            // value and must land on 100 to 800.
            prefs.edit().putString("siber_gelen3", "1#1#5#2#1000#900000#4").commit();
            Phone.idle(Duration.ofMillis(300));
            Phone.find(screen, "xml_siber6355_btn_son3").performClick();
            long power = Long.parseLong(GameHelper.getHashField(prefs.getString("siber_gelen3", null), 4));
            assertTrue(power >= 100 && power <= 800);
        }
        Toast toast = ShadowToast.getLatestToast();
        String reward = ((TextView) toast.getView().findViewById(R.id.atx_siber5532_text)).getText().toString();
        assertTrue(reward, reward.startsWith(app.getString(R.string.siber_zep_belge_a1)));
        String[] documents = prefs.getString("devlet_belgeler", null).split("#");
        // The loop stops at the first toast, so the first three fields of devlet_belgeler hold
        // that one seizure, between 1 and 7 documents, and the toast names the same count.
        long seized = Long.parseLong(documents[0]) + Long.parseLong(documents[1]) + Long.parseLong(documents[2]);
        assertTrue(reward.endsWith(" (" + seized + "x)") && seized >= 1 && seized <= 7);
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class);
        Phone.tap(screen, "xml_siber6355_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnalysisNeedsFiveStaffAndStrongEnoughDevices() {
        // Staff of 2 + 2 = 4 is below five and refused, however strong the devices.
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "siber_oyuncu", "1#2#2#9#9#9#0#0#0#0", "siber_gelen1", ATTACK);
        assertEquals(app.getString(R.string.siber_zep_insan_yok) + "!!!", Phone.tapForMessage(screen, "xml_siber6355_btn_analiz1"));
        assertEquals(ATTACK, prefs.getString("siber_gelen1", null));

        // Devices worth 3 never beat the threshold of 3 to 8.
        prefs.edit().putString("siber_oyuncu", "1#3#2#1#1#1#0#0#0#0").commit();
        String failed = Phone.tapForMessage(screen, "xml_siber6355_btn_analiz1");
        assertTrue(failed, failed.startsWith(app.getString(R.string.siber_zep_analiz_h1).toUpperCase()));
        // A failed analysis leaves the attack record as it was.
        assertEquals(ATTACK, prefs.getString("siber_gelen1", null));
    }

    @Test
    public void aPurchaseMustLeaveSomeMoneyAndTheCentreStopsAtLevelTen() {
        Activity_savunma screen = NewGame.open(Activity_savunma.class, "oyuncu_toplam_para", "3618547");
        Phone.tap(screen, "xml_siber6355_btn_eleman");
        // With 3,618,547, the first hire is refused as unaffordable, and so is the 50,000,000
        // centre level after the picker is closed with back.
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_cuz64_per1"));
        Phone.tap(screen, "back");
        assertEquals(app.getString(R.string.yetersiz_bakiye), Phone.tapForMessage(screen, "xml_siber6355_btn_kur"));
        assertEquals("1#0#0#0#0#0#0#0#0#0", prefs.getString("siber_oyuncu", null));
        // Neither refusal changes the cyber record or the balance.
        assertEquals(3618547, money());

        // At level 10 the rebuilt screen disables the build button and shows no cost.
        prefs.edit().putString("siber_oyuncu", "10#0#0#0#0#0#0#0#0#0").commit();
        screen = Robolectric.buildActivity(Activity_savunma.class).setup().get();
        assertFalse(screen.findViewById(R.id.xml_siber6355_btn_kur).isEnabled());
        assertEquals("Cyber centre level: 10", Phone.text(screen, "xml_siber6355_btn_kur"));
    }
}
