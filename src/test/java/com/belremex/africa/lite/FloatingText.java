package com.belremex.africa.lite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What a person reads right after a tap: GameHelper.showToast's floating text, or a picture toast's text. */
final class FloatingText {
    private FloatingText() {}

    /** Taps as Phone.tap does, and returns the floating message the tap showed (it fades within a second), or null. */
    static String tap(Activity activity, String idName) {
        return tap(activity, Phone.find(activity, idName));
    }

    /** The same for a view that has no id, such as a button the screen adds itself. */
    static String tap(Activity activity, View view) {
        Phone.idle(Duration.ofSeconds(1));
        ViewGroup root = activity.findViewById(android.R.id.content);
        int before = root.getChildCount();
        if (view.isEnabled()) {
            view.performClick();
        }
        String message = null;
        for (int i = before; i < root.getChildCount(); i++) {
            message = ((TextView) root.getChildAt(i)).getText().toString();
        }
        Phone.idle(Duration.ofSeconds(1));
        return message;
    }

    /** The text of the latest toast laid out as toast_solo (a picture and a line). */
    static String pictureToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }
}
