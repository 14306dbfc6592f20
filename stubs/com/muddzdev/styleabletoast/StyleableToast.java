/*
 * Stand-in for the StyleableToast library (not served here): a Toast whose text view takes the
 * given style's text colour, background, padding and text style.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Context context, String text, int length, int style) {
        TextView view = new TextView(context, null, 0, style);
        view.setText(text);
        toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(view);
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public void show() {
        toast.show();
    }
}
