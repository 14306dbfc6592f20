/*
 * Robolectric tests for the parliament screen Activity_meclis_sayfa. openWith starts a new game,
 * writes the parliament switch 'dunya_meclis' and the player record, then reopens the screen so it
 * reads them. Actions draw random results, so the tests check ranges. act runs one action from its
 * button to its confirm button, checks the day counter, and checks that all five actions are
 * locked and show that counter. It then returns the seats gained from the starting 10.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.reopen;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
public class MeclisSayfaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    /**
     * The five action buttons; after any action, each must be disabled and show the days
     * remaining.
     */
    private static final String[] ACTIONS = {"xml_mecclisss_btnyasa", "xml_mecclisss_btnvaat", "xml_mecclisss_btnmiting", "xml_mecclisss_btntv", "xml_mecclisss_btnanket"};

    /** A new game with parliament on and the player's record as given ("open#seats#counter"). */
    private Activity_meclis_sayfa openWith(String parliament, String player) {
        NewGame.start();
        // apply updates the in-memory preferences at once, so the reopened screen already sees
        // these values.
        prefs.edit().putString("dunya_meclis", parliament).putString("meclis_kontrol_sistem", player).apply();
        return reopen(Activity_meclis_sayfa.class);
    }

    private String[] record() {
        // If the record is missing, split returns [""], and reading field 1 or 2 then throws
        // ArrayIndexOutOfBoundsException.
        return prefs.getString("meclis_kontrol_sistem", "").split("#");
    }

    /** Runs one action from its button to its dialog's confirm; checks the saved record and the lock. Returns the seats gained. */
    private int act(Activity_meclis_sayfa screen, String button, String confirm, int minDays, int maxDays) {
        Phone.tap(screen, button);
        assertNotNull(Phone.openDialog());
        Phone.tap(screen, confirm);
        assertNull(Phone.openDialog());
        // Field 2 holds the lock length, in days, that the action drew.
        int days = Integer.parseInt(record()[2]);
        assertTrue(days + " days", days >= minDays && days <= maxDays);
        for (String action : ACTIONS) {
            // The ids are looked up by name because ACTIONS holds name strings rather than R.id
            // constants.
            assertFalse(screen.findViewById(screen.getResources().getIdentifier(action, "id", app.getPackageName())).isEnabled());
            assertEquals(days + " days", text(screen, action));
        }
        assertEquals("1", record()[0]);
        // Every test that calls act starts from "1#10#0", so subtracting 10 gives the seats
        // gained.
        return Integer.parseInt(record()[1]) - 10;
    }

    @Test
    public void lawWinsVotesAndLocksTheActions() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        int gained = act(screen, "xml_mecclisss_btnyasa", "xml_custom_yasa232", 1, 5);
        // A law adds 1 to 8 seats and locks the actions for 1 to 5 days.
        assertTrue(gained >= 1 && gained <= 8);
        assertEquals("Law passed. Votes gained: " + gained, Phone.latestToast());
        // The status shows the new seat total; for example, gaining 3 shows "- 13 votes".
        assertTrue(text(screen, "xml_mecclisss_text2").contains("- " + (10 + gained) + " votes"));
    }

    @Test
    public void promisesNeedATickedBoxThenWinVotes() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        Phone.tap(screen, "xml_mecclisss_btnvaat");
        // Confirming with no promise ticked shows vaat_msg2, keeps the dialog open and leaves the
        // record unchanged.
        Phone.tap(screen, "xml_mitinghkkh_yap");
        assertEquals(app.getString(R.string.vaat_msg2), Phone.latestToast());
        assertNotNull(Phone.openDialog());
        assertEquals("1#10#0", prefs.getString("meclis_kontrol_sistem", ""));

        Phone.tap(screen, "xml_vaatler_ch3");
        Phone.tap(screen, "xml_mitinghkkh_yap");
        assertNull(Phone.openDialog());
        int gained = Integer.parseInt(record()[1]) - 10;
        int days = Integer.parseInt(record()[2]);
        // With box 3 ticked, the promise adds 7 to 12 seats and locks the actions for 3 to 6 days.
        assertTrue(gained >= 7 && gained <= 12 && days >= 3 && days <= 6);
        assertEquals("Promises announced.\nVotes gained: " + gained, Phone.latestToast());
    }

    @Test
    public void rallyWinsVotes() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        int gained = act(screen, "xml_mecclisss_btnmiting", "xml_mitinghkkh_yap", 5, 10);
        assertTrue(gained >= 5 && gained <= 12);
        assertEquals("Rally held. Votes gained: " + gained, Phone.latestToast());
    }

    @Test
    public void tvSpeechWinsVotes() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        int gained = act(screen, "xml_mecclisss_btntv", "xml_customkonusma_ng3331235", 1, 7);
        assertTrue(gained >= 2 && gained <= 7);
        assertEquals("TV speech aired. Votes gained: " + gained, Phone.latestToast());
    }

    @Test
    public void pollOnlyLocksTheActions() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        // A poll adds no seats, and its toast is one of two fixed texts.
        assertEquals(0, act(screen, "xml_mecclisss_btnanket", "xml_customannnket3", 1, 3));
        String toast = Phone.latestToast();
        assertTrue(toast, toast.equals(app.getString(R.string.meclis_anket_abc0)) || toast.equals(app.getString(R.string.meclis_anket_abc1)));
    }

    @Test
    public void detailsExplainParliamentAndBackOpensTheGameScreen() {
        // The details button stays enabled even while the counter stands at 4 days.
        Activity_meclis_sayfa screen = openWith("1", "1#10#4");
        assertTrue(screen.findViewById(R.id.xml_mecclisss_btndetay).isEnabled());
        Phone.tap(screen, "xml_mecclisss_btndetay");
        assertEquals("PARLIAMENT", text(screen, "bilgi_dialog_baslik"));
        assertEquals(app.getString(R.string.kaynak_meclis1), text(screen, "bilgi_dialog_metin"));
        Phone.tap(screen, "bilgi_dialog_kapat");

        Phone.tap(screen, "xml_mecclisss_btngeri");
        assertEquals(app.getPackageName() + ".Activity_oyun_ekran", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedParliamentOrALostElectionHidesTheActions() {
        // With parliament switched off, the status says so and the action buttons are hidden.
        Activity_meclis_sayfa screen = openWith("0", "1#10#0");
        assertTrue(text(screen, "xml_mecclisss_text1").startsWith("Parliament is closed"));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_mecclisss_btnyasa).getVisibility());

        // A first field of 0 marks a lost election, and meclis_kritik supplies the 9 days left
        // shown in the status.
        prefs.edit().putString("dunya_meclis", "1").putString("meclis_kontrol_sistem", "0#10#0").putString("meclis_kritik", "9").apply();
        screen = reopen(Activity_meclis_sayfa.class);
        String status = text(screen, "xml_mecclisss_text1");
        assertTrue(status, status.startsWith("You lost the election!") && status.endsWith("Time left: 9 days"));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_mecclisss_btnanket).getVisibility());
    }

    @Test
    public void openParliamentShowsTheElectionCountdownAndVoters() {
        Activity_meclis_sayfa screen = openWith("1", "1#10#0");
        prefs.edit().putString("dunya_tarih", "100").putString("oyuncu_toplam_nufus", "1000000").apply();
        screen = reopen(Activity_meclis_sayfa.class);
        String status = text(screen, "xml_mecclisss_text1");
        // The countdown is 365 minus GameHelper.getModulo365 of the date. The voter count, 490,000
        // from a population of 1,000,000, is 49%.
        assertTrue(status, status.startsWith("Next election in " + (365 - GameHelper.getModulo365("100")) + " days"));
        assertTrue(status, status.contains("Voters: " + GameHelper.formatNumber("490000")));
        assertTrue(screen.findViewById(R.id.xml_mecclisss_btnyasa).isEnabled());
    }
}
