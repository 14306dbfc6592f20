package com.belremex.africa.lite;

import android.app.Activity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** For the tests of the state screens: open one on a new game, read it, tap it. */
final class StateScreen {
    private StateScreen() {}

    /** A new game as a player starts it, then the screen, started directly. */
    static <T extends Activity> T open(Class<T> screen) {
        NewGame.start();
        return reopen(screen);
    }

    /** The screen again, on the game as it is saved now. */
    static <T extends Activity> T reopen(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return activity;
    }

}
