package com.belremex.africa.lite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The text of a view of the open dialog, or else of the screen. */
    static String text(Activity activity, String idName) {
        return ((TextView) Phone.find(activity, idName)).getText().toString();
    }

    /** The text of the latest toast, the screens' own toast_solo picture toasts included. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast4321solo2);
        return text != null ? ((TextView) text).getText().toString() : Phone.latestToast();
    }

    /**
     * Taps like Phone.tap and returns the message GameHelper.showToast floated over the screen
     * (it fades within a second), or null.
     */
    static String tapForMessage(Activity activity, String idName) {
        Phone.idle(Duration.ofSeconds(1));
        ViewGroup root = activity.findViewById(android.R.id.content);
        int before = root.getChildCount();
        View view = Phone.find(activity, idName);
        if (view.isEnabled()) {
            view.performClick();
        }
        String message = null;
        for (int i = before; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView) {
                message = ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        Phone.idle(Duration.ofSeconds(1));
        return message;
    }
}
