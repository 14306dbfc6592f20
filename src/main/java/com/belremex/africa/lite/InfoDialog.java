package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

/**
 * The message dialog of every screen: a title, styled lines and a picture, closed with its button.
 * The lines are joined as they are, so each carries its own line breaks.
 */
public class InfoDialog {
    private final Context context;
    private final Resources resources;

    public InfoDialog(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    /**
     * Shows the message. cancelable lets Back and a tap outside close it too; centered centres
     * the lines.
     */
    public void show(boolean cancelable, boolean centered, String title, SpannableString[] lines, int picture) {
        create(cancelable, centered, title, lines, picture).show();
    }

    /**
     * Shows a report; closing it opens the country screen with the given extra (its "ulkeID").
     */
    public void showReportAndReturn(boolean cancelable, String title, SpannableString[] lines, int picture, String extraKey, int extraValue) {
        Dialog dialog = create(cancelable, false, title, lines, picture);
        dialog.setOnDismissListener(d -> {
            try {
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".Activity_ulkeler");
                intent.putExtra(extraKey, extraValue);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        });
        dialog.show();
    }

    /**
     * The prompt where a screen needs the PREMIUM edition: it says so, and opens nothing.
     */
    public void show() {
        show(true, true, resources.getString(R.string.premium_baslik),
                new SpannableString[]{new SpannableString(resources.getString(R.string.premium_gerekli))}, 0);
    }

    private Dialog create(boolean cancelable, boolean centered, String title, SpannableString[] lines, int picture) {
        Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_bilgi_dialog);
        dialog.setCancelable(cancelable);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleText = dialog.findViewById(R.id.bilgi_dialog_baslik);
        ImageView image = dialog.findViewById(R.id.bilgi_dialog_resim);
        TextView linesText = dialog.findViewById(R.id.bilgi_dialog_metin);
        Button closeButton = dialog.findViewById(R.id.bilgi_dialog_kapat);

        titleText.setText(title);
        linesText.setText(TextUtils.concat(lines));
        linesText.setGravity(centered ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        if (picture != 0) {
            image.setImageResource(picture);
        } else {
            image.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
