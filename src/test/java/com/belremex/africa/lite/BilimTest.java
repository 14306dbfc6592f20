/*
 * Drives the research screen after setting the balance and a four-field '#'-separated patent
 * state. As the tests read it, the first three fields are the patent count, the progress percent
 * and the chosen field. The tests cover starting a project through a confirm dialog, paid funding
 * that adds random progress, refusal and finished cases, the patent list, and back.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BilimTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * Starts a new game first, then overwrites the two keys and reopens the screen so that it
     * reads them.
     */
    private Activity_bilim openWith(String money, String patents) {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", money).putString("patent_durum", patents).apply();
        return reopen(Activity_bilim.class);
    }

    @Test
    public void confirmedProjectStartsAtOnePercentAndCancelSavesNothing() {
        Activity_bilim screen = openWith("10000000", "2#0#0#0");
        assertEquals("Patents: 2", text(screen, "xml_scient_textUST"));
        assertEquals("Ready", text(screen, "xml_scient_textORTA"));
        // With progress 0 no research is under way, so funding is disabled.
        assertFalse(screen.findViewById(R.id.xml_scient_btnDESTEK1).isEnabled());

        Phone.tap(screen, "xml_scient_spLISTE@3");
        Phone.tap(screen, "xml_scient_btnBASLAT");
        assertEquals(app.getString(R.string.bilim_dd_info), text(screen, "cus_bilim_onay_a1"));
        // a3 cancels: the dialog closes and the patent state is unchanged.
        Phone.tap(screen, "cus_bilim_onay_a3");
        assertNull(Phone.openDialog());
        assertEquals("2#0#0#0", prefs.getString("patent_durum", ""));

        Phone.tap(screen, "xml_scient_spLISTE@3");
        Phone.tap(screen, "xml_scient_btnBASLAT");
        Phone.tap(screen, "cus_bilim_onay_a2");
        assertNull(Phone.openDialog());
        // a2 confirms: picking list position 3 stores field 3 with progress 1, shown as "Space ➡
        // %1", and funding becomes enabled.
        assertEquals("2#1#3#0", prefs.getString("patent_durum", ""));
        assertEquals("Research in progress...\nSpace ➡ %1", text(screen, "xml_scient_textORTA"));
        assertTrue(screen.findViewById(R.id.xml_scient_btnDESTEK1).isEnabled());
    }

    @Test
    public void fundingPaysTwoToThreeMillionForProgress() {
        Activity_bilim screen = openWith("10000000", "0#10#4#0");
        String message = Phone.tapForMessage(screen, "xml_scient_btnDESTEK1");

        long cost = 10000000 - Long.parseLong(prefs.getString("oyuncu_toplam_para", ""));
        int progress = Integer.parseInt(prefs.getString("patent_durum", "").split("#")[1]);
        // Cost and progress are random, so both are read back. A payment of 2,000,000 to 3,000,000
        // raises progress 10 by 1 to 12 points; for example, a new progress of 15 gives the
        // message "Research advanced (%5)".
        assertTrue(cost >= 2000000 && cost <= 3000000 && progress >= 11 && progress <= 22);
        assertEquals("0#" + progress + "#4#0", prefs.getString("patent_durum", ""));
        assertEquals("Research advanced (%" + (progress - 10) + ")\nCost: " + GameHelper.formatNumber(String.valueOf(cost)) + " " + prefs.getString("oyuncu_sembol", ""), message);
        assertEquals("Research in progress...\nAgriculture ➡ %" + progress, text(screen, "xml_scient_textORTA"));
    }

    @Test
    public void fundingIsRefusedWithoutMoneyAndOffOnceFinished() {
        Activity_bilim screen = openWith("2000000", "0#10#4#0");
        // A balance of 2,000,000 is refused, and neither the money nor the state changes.
        assertEquals("Not enough money.", Phone.tapForMessage(screen, "xml_scient_btnDESTEK1"));
        assertEquals("2000000", prefs.getString("oyuncu_toplam_para", ""));
        assertEquals("0#10#4#0", prefs.getString("patent_durum", ""));

        // Progress 104 counts as finished: it is shown as %100 and funding is off.
        prefs.edit().putString("patent_durum", "0#104#9#0").apply();
        screen = reopen(Activity_bilim.class);
        assertFalse(screen.findViewById(R.id.xml_scient_btnDESTEK1).isEnabled());
        assertEquals("Research finished...\nSoftware ➡ %100", text(screen, "xml_scient_textORTA"));
    }

    @Test
    public void patentListShowsTheCountOfEachField() {
        Activity_bilim screen = openWith("10000000", "0#0#0#0");
        // patent_adet holds ten counts in list order, Medicine first and Software last.
        prefs.edit().putString("patent_adet", "3#0#0#0#0#0#0#0#0#1").apply();
        Phone.tap(screen, "xml_scient_btnDESTEK2");
        assertEquals("Patents by field", text(screen, "xml_casusnraporbilgi1"));
        String list = text(screen, "xml_casusnraporbilgi2");
        assertTrue(list, list.startsWith("Medicine (3x)\nEnergy (0x)") && list.endsWith("Software (1x)"));
        Phone.tap(screen, "xml_casusnraporkapat");
        assertNull(Phone.openDialog());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_bilim screen = openWith("10000000", "0#0#0#0");
        Phone.tap(screen, "xml_scient_btnBACK");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
