package com.belremex.africa.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts a new game as a player does, so a test's screen opens on the saved game that setup writes. */
final class NewGame {
    private NewGame() {}

    /** The setup screen's Start, then Yes: the whole initial save is written. Returns the game screen's intent. */
    static Intent start() {
        Activity_oyun_ayarlar setup = Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        Phone.tap(setup, "xml_OyunSecBaslat");
        Phone.tap(setup, "xml_ccxccKAPAT1");
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
