package com.belremex.africa.lite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** What a person reads right after a tap: GameHelper.showToast's floating text, or a picture toast's text. */
final class FloatingText {
    private FloatingText() {}

    /** Taps a view that has no id, such as a button the screen adds itself, as Phone.tap does, and returns the message it floated over the screen (it fades within a second), or null. */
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

}
