/*
 * Stand-in for the FloatingToast library (not served here), under the names its caller uses:
 * D = make, k = gravity, c = text size (sp), n = text style, l = float distance (px),
 * f = text colour, a = show. The text is laid over the activity, floats up and fades out.
 */
package hari.floatingtoast;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b_2 {
    private final Activity activity;
    private final String message;
    private final int duration;
    private int gravity;
    private float textSize = 14;
    private int textStyle;
    private float distance;
    private int color = 0xFF000000;

    private b_2(Activity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    public static b_2 D(Activity activity, String message, int duration) {
        return new b_2(activity, message, duration);
    }

    public b_2 k(int gravity) { this.gravity = gravity; return this; }

    public b_2 c(float textSize) { this.textSize = textSize; return this; }

    public b_2 n(int textStyle) { this.textStyle = textStyle; return this; }

    public b_2 l(float distance) { this.distance = distance; return this; }

    public b_2 f(int color) { this.color = color; return this; }

    public void a() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(color);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setTypeface(null, textStyle);
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        text.animate().translationY(-distance).alpha(0f).setDuration(duration)
                .withEndAction(() -> root.removeView(text));
    }
}
