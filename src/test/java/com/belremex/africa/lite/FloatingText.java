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

    /**
     * Taps like Phone.tap and returns the text GameHelper.showToast floated over the screen, read
     * before it fades (a second later it is gone), or null if the tap floated none.
     */
    static String tap(Activity activity, String idName) {
        Phone.idle(Duration.ofSeconds(1));
        Phone.find(activity, idName).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        String text = last instanceof TextView ? ((TextView) last).getText().toString() : null;
        Phone.idle(Duration.ofSeconds(1));
        return text;
    }

    /** The text of the latest toast laid out as toast_solo (a picture and a line). */
    static String pictureToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }
}
