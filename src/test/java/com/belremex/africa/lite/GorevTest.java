/*
 * Tests Activity_gorev, which shows one task picked from a spinner as five levels, each with a
 * target, a progress bar and a claim button. A task's record, such as gorev_zep_kara, holds five
 * claimed flags and then its score in field 5. A level whose target the score has reached can be
 * claimed once: this pays a reward into the balance, sets that level's flag to 1 and disables its
 * button.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GorevTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    /** A new game (Nigeria) with 5,000,000 in the treasury. */
    private Activity_gorev start() {
        NewGame.start();
        prefs.edit().putString("oyuncu_toplam_para", "5000000").apply();
        Activity_gorev screen = Robolectric.buildActivity(Activity_gorev.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(Activity_gorev screen, String idName) {
        return ((TextView) Phone.find(screen, idName)).getText().toString();
    }

    @Test
    public void choosingATaskShowsItsFiveLevelsAgainstTheScore() {
        Activity_gorev screen = start();
        // A score of 60 on the ground-attack task passes level 2 but not level 3 (target 100) or
        // level 4 (target 300).
        prefs.edit().putString("gorev_zep_kara", "0#0#0#0#0#60").apply();
        // Selects the task at spinner position 5, which shows the ground-attack task.
        Phone.tap(screen, "gorev74551_spin@5");

        assertTrue(text(screen, "gorev74551_text_info").endsWith("• Task: Launch ground attacks."));
        assertEquals("Completed! Collect your reward.", text(screen, "gorev74551_text_yuzde2"));
        assertEquals("Progress: %100", text(screen, "gorev74551_text_ust2"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gorev74551_btn_uygula2).getVisibility());
        assertEquals("[ 60 / 100 ]", text(screen, "gorev74551_text_yuzde3"));
        assertEquals("Progress: %60", text(screen, "gorev74551_text_ust3"));
        ProgressBar bar = screen.findViewById(R.id.gorev74551_progress3);
        // The bar holds the raw score with the target as its maximum; here 60 of 100 matches the
        // shown %60.
        assertEquals(60, bar.getProgress());
        assertEquals(100, bar.getMax());
        assertEquals(View.GONE, screen.findViewById(R.id.gorev74551_btn_uygula3).getVisibility());
        assertEquals("[ 60 / 300 ]", text(screen, "gorev74551_text_yuzde4"));
    }

    @Test
    public void claimingALevelPaysItsRewardAndMarksItCollected() {
        Activity_gorev screen = start();
        // The army task has level 1 already claimed and a score of 60,000, so level 2 is reached
        // and unclaimed.
        prefs.edit().putString("gorev_zep_asker", "1#0#0#0#0#60000").apply();
        Phone.tap(screen, "gorev74551_spin@0");
        Phone.tap(screen, "gorev74551_btn_uygula2");

        // Level 2 of the army task pays 2 x 11,000,000.
        assertEquals("27000000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#1#0#0#0#60000", prefs.getString("gorev_zep_asker", null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2);
        assertEquals("Reward collected.\nTransferred to the treasury\n22,000,000 NGN", toast.getText().toString());
        assertEquals("Reward collected", text(screen, "gorev74551_text_yuzde2"));
        // The claimed level's button is disabled, so the reward cannot be taken twice.
        assertFalse(screen.findViewById(R.id.gorev74551_btn_uygula2).isEnabled());
    }

    @Test
    public void claimingOnALaterTaskKeepsThatTaskShown() {
        // After claiming, the screen still shows the task picked at position 5 rather than the
        // first task.
        Activity_gorev screen = start();
        prefs.edit().putString("gorev_zep_kara", "0#0#0#0#0#60").apply();
        Phone.tap(screen, "gorev74551_spin@5");
        Phone.tap(screen, "gorev74551_btn_uygula2");

        assertEquals("0#1#0#0#0#60", prefs.getString("gorev_zep_kara", null));
        assertTrue(text(screen, "gorev74551_text_info").endsWith("• Task: Launch ground attacks."));
        assertEquals("Reward collected", text(screen, "gorev74551_text_yuzde2"));
    }

    @Test
    public void onlyReachedUnclaimedLevelsCanBeClaimed() {
        Activity_gorev screen = start();
        // Level 1 is already claimed and level 3 is not reached with a score of 12, so both
        // buttons are disabled and the taps below change neither the balance nor the record.
        prefs.edit().putString("gorev_zep_fetih", "1#0#0#0#0#12").apply();
        Phone.tap(screen, "gorev74551_spin@9");
        assertFalse(screen.findViewById(R.id.gorev74551_btn_uygula1).isEnabled());
        assertFalse(screen.findViewById(R.id.gorev74551_btn_uygula3).isEnabled());

        Phone.tap(screen, "gorev74551_btn_uygula1");
        Phone.tap(screen, "gorev74551_btn_uygula3");
        assertEquals("5000000", prefs.getString("oyuncu_toplam_para", null));
        assertEquals("1#0#0#0#0#12", prefs.getString("gorev_zep_fetih", null));
    }

    @Test
    public void securityTargetsGrowLevelByLevel() {
        Activity_gorev screen = start();
        // A security score of 6,000 completes level 3, while levels 4 and 5 need 10,000 and
        // 100,000.
        prefs.edit().putString("gorev_zep_guvenlik", "0#0#0#0#0#6000").apply();
        Phone.tap(screen, "gorev74551_spin@3");
        assertEquals("Completed! Collect your reward.", text(screen, "gorev74551_text_yuzde3"));
        assertEquals("[ 6,000 / 10,000 ]", text(screen, "gorev74551_text_yuzde4"));
        assertEquals("[ 6,000 / 100,000 ]", text(screen, "gorev74551_text_yuzde5"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_gorev screen = start();
        Phone.tap(screen, "gorev74551_btn_geri");
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
