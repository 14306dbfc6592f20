package com.belremex.africa.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts a new game as a player does, so a test's screen opens on the saved game that setup writes. */
final class NewGame {
    private NewGame() {}

    /**
     * The setup screen's Start, then Yes: the whole initial save is written; then the given keys
     * and values are saved over it. Returns the game screen's intent.
     */
    static Intent start(String... keysAndValues) {
        Activity_oyun_ayarlar setup = Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SharedPreferences.Editor edit = RuntimeEnvironment.getApplication().getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            edit.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        edit.commit();
        return game;
    }

    /** A new game, then the given keys and values saved over it, then the screen opened directly. */
    static <T extends Activity> T open(Class<T> screen, String... keysAndValues) {
        start(keysAndValues);
        return reopen(screen);
    }

    /** The screen again, on the game as it is saved now. */
    static <T extends Activity> T reopen(Class<T> screen) {
        return reopen(screen, null);
    }

    /** The screen started with the given intent (its extras), on the game as it is saved now. */
    static <T extends Activity> T reopen(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return activity;
    }
}
