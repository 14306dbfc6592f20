/*
 * Drives the screen of UNITED NATIONS votes with a saved eight-field '#'-separated state and a
 * wait counter. The first field selects what is shown: YOK shows the proposal form, OYLAMA a
 * running vote, and DEVAM a resolution in force. As the tests read them, the next fields are days
 * to the vote's end, resolution type, duration and the target country's index.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BmTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /**
     * sys_izin_oylama is the wait that the submit button shows as the days left before another
     * proposal.
     */
    private Activity_bm openWith(String state, String wait) {
        NewGame.start();
        prefs.edit().putString("bm_durum", state).putString("sys_izin_oylama", wait).apply();
        return reopen(Activity_bm.class);
    }

    @Test
    public void withNoResolutionAProposalCanBeMade() {
        Activity_bm screen = openWith("YOK#0#0#0#0#0#0#0", "0");
        assertTrue(text(screen, "sayfa_un_4217554_text_ust").startsWith("UNITED NATIONS\nCountries: "));
        assertEquals(View.GONE, screen.findViewById(R.id.sayfa_un_4217554_text_orta).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sayfa_un_4217554_out).getVisibility());
        assertEquals("Submit proposal", text(screen, "sayfa_un_4217554_gonder"));
        assertTrue(screen.findViewById(R.id.sayfa_un_4217554_gonder).isEnabled());
    }

    @Test
    public void proposalGoesToAVoteForTheChosenDaysAndStartsTheWait() {
        Activity_bm screen = openWith("YOK#0#0#0#0#0#0#0", "0");
        Phone.tap(screen, "sayfa_un_4217554_spin1@3");
        Phone.tap(screen, "sayfa_un_4217554_spin2@2");
        Phone.tap(screen, "sayfa_un_4217554_gonder");

        String[] state = prefs.getString("bm_durum", "").split("#");
        int draw = Integer.parseInt(state[1]);
        // Spinner picks 3 and 2 store resolution type 4 (ECONOMIC AID) and 30 days, with target 0,
        // shown as the player's own country. The days to the vote are random, so the test reads
        // them back.
        assertEquals("OYLAMA#" + draw + "#4#30#0#0#5#5", prefs.getString("bm_durum", ""));
        int wait = Integer.parseInt(prefs.getString("sys_izin_oylama", ""));
        // The wait is 30 days plus the vote's days plus 6 to 13; for example, a draw of 3 gives 39
        // to 46.
        assertTrue(draw >= 1 && draw <= 5 && wait >= 30 + draw + 6 && wait <= 30 + draw + 13);

        assertEquals(View.GONE, screen.findViewById(R.id.sayfa_un_4217554_out).getVisibility());
        String vote = text(screen, "sayfa_un_4217554_text_orta");
        assertTrue(vote, vote.startsWith("The UN vote ends in " + draw + " days...") && vote.contains("Resolution: ECONOMIC AID\nDuration: 30 days"));
        assertTrue(vote, vote.endsWith("Target: " + prefs.getString("oyuncu_ulke", "")));
        // While the wait runs, the submit button is disabled and shows the days left.
        assertFalse(screen.findViewById(R.id.sayfa_un_4217554_gonder).isEnabled());
        assertEquals("Time left: " + wait + " days", text(screen, "sayfa_un_4217554_gonder"));
    }

    @Test
    public void resolutionInForceShowsItsTarget() {
        Activity_bm screen = openWith("DEVAM#2#5#20#3#0#5#5", "0");
        String resolution = text(screen, "sayfa_un_4217554_text_orta");
        // Target index 3 names the first '#' field of oyunULKE3. Type 5 reads as ECONOMIC
        // SANCTIONS and 20 as the duration.
        String target = prefs.getString("oyunULKE3", "").split("#")[0];
        assertTrue(resolution, resolution.startsWith("••• RESOLUTION IN FORCE •••") && resolution.endsWith("Target: " + target));
        assertTrue(resolution, resolution.contains("ECONOMIC SANCTIONS\nDuration: 20 days"));
        assertEquals(View.GONE, screen.findViewById(R.id.sayfa_un_4217554_out).getVisibility());
    }

    @Test
    public void voteCalledByTheGameNamesItsTargetAndThePlayerAsProposer() {
        Activity_bm screen = openWith("OYLAMA#3#2#15#7#0#5#30", "0");
        String vote = text(screen, "sayfa_un_4217554_text_orta");
        String target = prefs.getString("oyunULKE7", "").split("#")[0];
        // A vote with target index 7 still names the player's country as proposer.
        assertTrue(vote, vote.contains("Proposed by: " + prefs.getString("oyuncu_ulke", "") + "\nTarget: " + target));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_bm screen = openWith("YOK#0#0#0#0#0#0#0", "0");
        Phone.tap(screen, "sayfa_un_4217554_btn_geri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
