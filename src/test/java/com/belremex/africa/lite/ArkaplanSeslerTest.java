/*
 * Starts the background sound service with a track code in the "oynatSOUND" extra and watches the
 * media players it creates. Codes 111, 222 and 333 each loop their own raw sound until the service
 * is destroyed. Another code, or a start with no intent, creates no player.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArkaplanSeslerTest {
    private final List<MediaPlayer> players = new ArrayList<>();

    private ServiceController<ArkaplanSesler> play(String code) {
        // The create listener records each player made while the test runs, so the newest one is
        // last in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Intent intent = new Intent().putExtra("oynatSOUND", code);
        ServiceController<ArkaplanSesler> service = Robolectric.buildService(ArkaplanSesler.class, intent).create();
        service.startCommand(0, 1);
        return service;
    }

    @Test
    public void eachTrackCodePlaysItsSoundOnALoopUntilTheServiceEnds() {
        String[] codes = {"111", "222", "333"};
        int[] sounds = {R.raw.ses_kaynak1, R.raw.ses_kaynak2, R.raw.ses_kaynak3};
        for (int i = 0; i < codes.length; i++) {
            ServiceController<ArkaplanSesler> service = play(codes[i]);
            MediaPlayer player = players.get(players.size() - 1);
            assertEquals(sounds[i], shadowOf(player).getSourceResId());
            assertTrue(player.isLooping());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            service.destroy();
            // Destroying the service must release the player, which the shadow reports as END.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void anotherCodeOrNoIntentPlaysNothing() {
        play("999").destroy();
        // This service is built with no intent at all, so it must cope with the missing extra.
        Robolectric.buildService(ArkaplanSesler.class).create().startCommand(0, 1);
        assertTrue(players.isEmpty());
    }
}
