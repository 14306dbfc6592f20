package com.belremex.africa.lite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that writes its description under its picture, so that a button whose picture is
 * a placeholder still says what it does. The layouts use it where they had ImageButton.
 */
public class LabeledImageButton extends AppCompatImageButton {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int paddingBottom;
    private StaticLayout word;

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        paint.setColor(Color.parseColor("#212121"));
        paddingBottom = getPaddingBottom();
    }

    /**
     * Makes room for the word under the picture, across the button's whole width: the button grows
     * by the word's height, and the text gets smaller (down to 7/10) where its longest word is wider.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getContentDescription();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        word = null;
        if (text != null && text.length() > 0 && width > 0) {
            paint.setTextSize(textSize);
            float longest = 1;
            for (String part : text.toString().split("\\s+")) {
                longest = Math.max(longest, paint.measureText(part));
            }
            paint.setTextSize(textSize * Math.max(0.7f, Math.min(1f, width / longest)));
            word = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        }
        int extra = word == null ? 0 : word.getHeight();
        if (getPaddingBottom() != paddingBottom + extra) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom + extra);
        }
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + extra, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word != null) {
            canvas.save();
            canvas.translate(getScrollX(), getScrollY() + getHeight() - getPaddingBottom());
            word.draw(canvas);
            canvas.restore();
        }
    }
}
