/*
 * Runs an army screen that shows the player's support percentage and offers two drills and an
 * assembly action. refreshState reads the support level, the drill cooldown and the assembly flag
 * from one SharedPreferences file and sets each button's enabled state and text. Each drill raises
 * support by a random amount, capped at 100, saves a random cooldown and refreshes the screen. The
 * assembly button opens a confirm dialog whose confirm button calls confirmAssembly; that either
 * clears the assembly flag or opens Activity_oyun_son. Every tap handler except the dialog's
 * cancel shares one static 500 ms timestamp.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

public class Activity_ordu_genel extends AppCompatActivity
{
    /**
     * Shared by the back, drill, assembly and dialog-confirm handlers, so an accepted tap on any
     * of them blocks the others for 500 ms.
     */
    private static long lastClickTime = 0;

    public TextView titleText;
    public TextView statusText;
    public ImageButton backButton;
    public Button drillButton1;
    public Button drillButton2;
    public Button assemblyButton;

    /**
     * Builds a custom toast from the toast_solo layout: Glide loads the icon with a crossfade and
     * falls back to an error image, and the message is coloured and centred. The toast shows at
     * the bottom centre, 20 pixels up, for the long duration.
     */
    private void showToast(String message)
    {
        try
        {
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView icon = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(icon);
            SpannableString content = GameHelper.createStyledText(message, "#004d33", 1.0f);
            content.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(TextUtils.concat(content));
            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void refreshState()
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Support is stored as a string percentage and defaults to "100" when the key is
            // absent.
            String supportValue = prefs.getString("ordu_oyuncu_destek", "100");
            String drillDays = prefs.getString("sys_izin_tatbikat", String.valueOf(0));
            String assemblyStatus = prefs.getString("dunya_meclis", String.valueOf(0));
            // Drills are offered only when no cooldown remains and support is below 100; at 100
            // any gain would be cut back by the cap.
            if (Integer.parseInt(drillDays) <= 0)
            {
                if (Long.parseLong(supportValue) >= 100)
                {
                    drillButton1.setEnabled(false);
                    drillButton2.setEnabled(false);
                } else
                {
                    drillButton1.setEnabled(true);
                    drillButton2.setEnabled(true);
                }
            } else
            {
                // While a cooldown runs, both drill buttons show the remaining days in place of
                // their usual labels.
                drillButton1.setEnabled(false);
                drillButton1.setText(TextUtils.concat(drillDays, " ", getResources().getString(R.string.sadece_gun)));
                drillButton2.setEnabled(false);
                drillButton2.setText(TextUtils.concat(drillDays, " ", getResources().getString(R.string.sadece_gun)));
            }
            // The assembly button is enabled only when the stored flag is exactly "1"; any other
            // value shows the closed label.
            if (assemblyStatus.equals("1"))
            {
                assemblyButton.setEnabled(true);
                assemblyButton.setText(TextUtils.concat(getResources().getString(R.string.ordu_btn3)));
            } else
            {
                assemblyButton.setEnabled(false);
                assemblyButton.setText(TextUtils.concat(getResources().getString(R.string.meclis_closed)));
            }
            SpannableString styleTitle = GameHelper.createStyledText(getResources().getString(R.string.ordu_durum), "#901E1D", 1.1f);
            // The raw stored value is shown after a percent sign, for example "%73".
            SpannableString styleValue = GameHelper.createStyledText("%" + supportValue, "#122b3e", 1.1f);
            statusText.setText(TextUtils.concat(styleTitle, styleValue));
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onBackClick(View v)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 500L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The lighter drill adds 1 to 4 support and sets a 3 to 7 day cooldown. For example, support
     * 98 with a gain of 4 gives 102, which the cap saves as 100.
     */
    private void startDrill1(View v)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 500L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try
            {
                int drillDays = GameHelper.randomInRange(3, 7);
                int supportGain = GameHelper.randomInRange(1, 4);
                int supportLevel = Integer.parseInt(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("ordu_oyuncu_destek", "100"));
                int newSupport = supportLevel + supportGain;
                supportLevel = Math.min(100, newSupport);
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("ordu_oyuncu_destek", String.valueOf(supportLevel));
                editor.putString("sys_izin_tatbikat", String.valueOf(drillDays));
                editor.apply();
                refreshState();
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The heavier drill adds 2 to 5 support and sets a 4 to 8 day cooldown, with the same cap at
     * 100.
     */
    private void startDrill2(View v)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 500L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try
            {
                int drillDays = GameHelper.randomInRange(4, 8);
                int supportGain = GameHelper.randomInRange(2, 5);
                int supportLevel = Integer.parseInt(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("ordu_oyuncu_destek", "100"));
                supportLevel += supportGain;
                supportLevel = Math.min(100, supportLevel);
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("ordu_oyuncu_destek", String.valueOf(supportLevel));
                editor.putString("sys_izin_tatbikat", String.valueOf(drillDays));
                editor.apply();
                refreshState();
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Opens the confirm dialog; this tap sets lastClickTime, so a confirm tap within 500 ms of
     * opening is ignored.
     */
    private void onAssemblyClick(View v)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 500L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            showConfirmDialog();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void confirmAssembly(Dialog dialog, View v)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 500L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            int supportLevel = Integer.parseInt(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("ordu_oyuncu_destek", "100"));
            // Success chance follows army support, capped at 60%
            supportLevel = Math.min(60, supportLevel);
            int risk = GameHelper.randomInRange(1, 100);
            // With support 45, rolls 1 to 45 succeed. Any support of 60 or more gives the same
            // odds as 60.
            if (supportLevel >= risk)
            {
                try
                {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    // Writing 0 clears the flag, so the following refreshState disables the
                    // assembly button.
                    editor.putString("dunya_meclis", String.valueOf(0));
                    editor.apply();
                    dialog.dismiss();
                    refreshState();
                    showToast(getResources().getString(R.string.meclis579812_asker_iyi));
                } catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            } else
            {
                try
                {
                    dialog.dismiss();
                    // On failure the dialog closes and Activity_oyun_son opens with son_durum1 set
                    // to "oyun_son_asker" and son_durum2 set to "YOK", with no transition
                    // animation.
                    Intent intent = new Intent(this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "oyun_son_asker");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(67108864);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Used by the cancel button; unlike confirm, it is not throttled and saves nothing.
     */
    private static void dismissDialog(Dialog dialog, View v)
    {
        dialog.dismiss();
    }

    private void showConfirmDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView infoText = dialog.findViewById(R.id.xml_ccxccBILGI);
            Button confirmButton = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button cancelButton = dialog.findViewById(R.id.xml_ccxccKAPAT2);
            infoText.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.ordu_uygula), "#000000", 0.7f)));
            confirmButton.setText(getResources().getString(R.string.ordu_btn3));
            cancelButton.setText(getResources().getString(R.string.ordu_bbtn2));
            confirmButton.setOnClickListener(v -> confirmAssembly(dialog, v));
            cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String language = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ordu_genel);
        try
        {
            titleText = findViewById(R.id.xml_orduactivity43331_ust);
            statusText = findViewById(R.id.xml_orduactivity43331_orta);
            backButton = findViewById(R.id.xml_orduactivity43331_b0);
            drillButton1 = findViewById(R.id.xml_orduactivity43331_b1);
            drillButton2 = findViewById(R.id.xml_orduactivity43331_b2);
            assemblyButton = findViewById(R.id.xml_orduactivity43331_b3);
            try
            {
                // The header is three bulleted lines built from string resources; a failure here
                // is logged, and the buttons are still wired below.
                String text1 = "\u2022 " + getResources().getString(R.string.meclis579812_asker_info1) + "\n";
                String text2 = "\u2022 " + getResources().getString(R.string.meclis579812_asker_info2) + "\n";
                String text3 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet3);
                titleText.setText(TextUtils.concat(text1, text2, text3));
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
            backButton.setOnClickListener(v -> onBackClick(v));
            drillButton1.setOnClickListener(v -> startDrill1(v));
            drillButton2.setOnClickListener(v -> startDrill2(v));
            assemblyButton.setOnClickListener(v -> onAssemblyClick(v));
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
        // Called outside the try block, so it still runs if view binding threw; refreshState then
        // logs its own failure.
        refreshState();
    }
}
