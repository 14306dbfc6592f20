/*
 * Shows and starts a timed mobilization for the player, keeping all of its state in the private
 * "dat7756396242" preferences file. onCreate applies the saved language, binds the views, wires a
 * day picker and the two buttons, then calls updateStatus, which picks one of three layouts. A
 * positive "sys_izin_sefer" count shows a blocking message. Field 0 of "ordu_seferberlik" equal to
 * "1" shows the running mobilization's summary. Otherwise the day picker and save button are
 * shown. Saving writes a new "ordu_seferberlik" record and calls updateStatus again, so the screen
 * switches to the running layout at once.
 */
package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class Activity_seferberlik extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static, so one debounce timestamp is shared by the back and save handlers and by every
     * instance of this activity; a tap on either button blocks both for 500 ms.
     */
    private static long lastClickTime;
    public TextView centerText, percentText;
    public Button saveButton;
    public SeekBar seekBar;
    public ImageButton backButton;

    // SEFERBERLIK DURUMUNU EKRANDA GOSTER
    @SuppressLint("SetTextI18n")
    private void updateStatus() {
        try {
            // Every read and write in this class goes to this same private preferences file, so
            // updateStatus always sees what savePref wrote.
            SharedPreferences s_mem_ekr_seferrr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String _my_currency = s_mem_ekr_seferrr.getString("oyuncu_sembol", "TL");
            // Stored as a string but parsed as an int below; a non-numeric value throws, the catch
            // only logs it, and the views keep their layout defaults.
            String _my_izin_seferr = s_mem_ekr_seferrr.getString("sys_izin_sefer", "0");
            // The record is four '#'-separated fields: a started flag, a day count, an amount
            // shown with the currency and a value shown with a minus sign. The default "0#0#0#0"
            // has field 0 equal to "0", so a fresh game shows the picker.
            String _my_ordu_seferrr = s_mem_ekr_seferrr.getString("ordu_seferberlik", "0#0#0#0");
            String _my_day = GameHelper.getHashField(_my_ordu_seferrr, 0);
            String _my_day_count = GameHelper.getHashField(_my_ordu_seferrr, 1);
            String _my_budget = GameHelper.getHashField(_my_ordu_seferrr, 2);
            String _my_happy = GameHelper.getHashField(_my_ordu_seferrr, 3);

            // SEFER YASAGI DEVAM EDIYOR
            if (Integer.parseInt(_my_izin_seferr) > 0) {
                seekBar.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                percentText.setVisibility(View.GONE);
                centerText.setVisibility(View.VISIBLE);

                //----------------------------------------------------------------------------------------------------------------------------
                SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure), "#000000", (float) 0.9);
                SpannableString s2 = GameHelper.createStyledText(_my_izin_seferr + " " + getResources().getString(R.string.sadece_gun), "#a6001a", (float) 0.9);
                s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                centerText.setText(TextUtils.concat(s1, s2));
                //----------------------------------------------------------------------------------------------------------------------------

            } else {
                // DURUM KONTROL => SEFER BASLAMADI AYNEN
                if (!_my_day.equals("1")) {
                    seekBar.setVisibility(View.VISIBLE);
                    saveButton.setVisibility(View.VISIBLE);
                    percentText.setVisibility(View.VISIBLE);
                    centerText.setVisibility(View.GONE);
                } else {
                    // SEFER AYNEN DEVAM DURUMUNDA
                    seekBar.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                    centerText.setVisibility(View.VISIBLE);

                    //----------------------------------------------------------------------------------------------------------------------------
                    SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.sefer_devam) + "..\n", "#633517", (float) 0.9);
                    SpannableString s1_kalan_gun = GameHelper.createStyledText(getResources().getString(R.string.kalan_gun), "#000000", (float) 0.9);
                    SpannableString s21 = GameHelper.createStyledText(getResources().getString(R.string.sefer_tamam), "#000000", (float) 0.9);
                    SpannableString s22 = GameHelper.createStyledText(getResources().getString(R.string.mutluluk), "#000000", (float) 0.9);
                    SpannableString s2_day = GameHelper.createStyledText(_my_day_count + " " + getResources().getString(R.string.sadece_gun) + "\n", "#154889", (float) 0.9);
                    // The amount goes through GameHelper.formatNumber before display and is given
                    // a "+" prefix, while field 3 below gets a "-" prefix.
                    SpannableString s2_budget = GameHelper.createStyledText("+" + GameHelper.formatNumber(_my_budget) + " " + _my_currency + "\n", "#317f43", (float) 0.9);
                    SpannableString s3 = GameHelper.createStyledText("-" + _my_happy, "#a6001a", (float) 0.9);
                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    centerText.setText(TextUtils.concat(s1, s1_kalan_gun, s2_day, s21, s2_budget, s22, s3));
                    //----------------------------------------------------------------------------------------------------------------------------
                }
            }
        } catch (Exception suspected_seferberlik_tekrar) {
            GameHelper.logError(suspected_seferberlik_tekrar.getMessage());
        }
    }

    // GERI DON
    private void onBackClicked(View v) {
        try {
            // Mevcut zamanı al (milisaniye cinsinden)
            long currentTime = SystemClock.elapsedRealtime();

            // Son tıklama zamanını kontrol et
            if (currentTime - lastClickTime < 500L) {
                return;
            }
            // The timestamp is updated only after the check passes, so ignored taps do not extend
            // the blocked window.
            lastClickTime = SystemClock.elapsedRealtime();

            // Goes through the overridden onBackPressed below, so leaving this screen always
            // launches the main game screen.
            onBackPressed();
        } catch (Exception suspected_save_btn_seferberlik) {
            GameHelper.logError(suspected_save_btn_seferberlik.getMessage());
        }
    }

    // KAYDET
    private void onSaveClicked(View v) {
        try {
            // Mevcut zamanı al (milisaniye cinsinden)
            long currentTime = SystemClock.elapsedRealtime();

            // Son tıklama zamanını kontrol et
            if (currentTime - lastClickTime < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // A zero day count is refused with a toast, so a saved record always has at least one
            // day in field 1.
            if (seekBar.getProgress() > 0) {
                // For example, progress 12 writes "1#12#<amount>#<value>". The amount comes from
                // randomInRange(40000, 200000) and the value from randomInRange(3, 7), both chosen
                // once at save time. The leading "1" is what updateStatus tests.
                savePref("ordu_seferberlik", "1#" + seekBar.getProgress() + "#" + GameHelper.randomInRange(40000, 200000) + "#" + GameHelper.randomInRange(3, 7));
                // The write goes through apply(), whose in-memory change is visible to the
                // immediate re-read in updateStatus even before it reaches disk.
                updateStatus();
            } else {
                GameHelper.showToast(Activity_seferberlik.this, "#a6001a", getResources().getString(R.string.gun_sec));
            }
        } catch (Exception suspected_set_seferberlik) {
            GameHelper.logError(suspected_set_seferberlik.getMessage());
        }
    }

    @SuppressLint("ApplySharedPref")
    private void savePref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(key, value);
            // apply() commits asynchronously and does not report failure, so the catch only sees
            // errors raised while building the edit.
            editor.apply();
        } catch (Exception suspected_kaydet_kaleme) {
            GameHelper.logError(suspected_kaydet_kaleme.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back action never simply finishes this activity; it
        // always hands off through GameHelper.launchActivity.
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Başlık çubuğunu kaldır
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Tam ekran modunu etkinleştir
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //-----------------------------------------------------------------------------------------------------------------------
        SharedPreferences s_mem_ekr_seferrr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The saved language (default "en") is applied to the default locale and resources before
        // the layout is inflated, so the views and every getString call after this use it.
        String _my_dil = s_mem_ekr_seferrr.getString("oyun_ayar_dil", "en");
        Locale yeniDil = new Locale(_my_dil);
        Locale.setDefault(yeniDil);
        Configuration configuration = new Configuration();
        configuration.locale = yeniDil;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        //-----------------------------------------------------------------------------------------------------------------------

        setContentView(R.layout.activity_seferberlik);

        //------------------------------------------------------------------------------------------------------------------------
        centerText = findViewById(R.id.xml_seferr7954_textorta);
        percentText = findViewById(R.id.xml_seferr7954_yuzde);
        seekBar = findViewById(R.id.xml_seferr7954_seek);
        backButton = findViewById(R.id.xml_seferr7954_btngeri);
        saveButton = findViewById(R.id.xml_seferr7954_btnkaydet);
        //------------------------------------------------------------------------------------------------------------------------


        final String dateLabel = getResources().getString(R.string.seferberlik_tarih);
        final String dayLabel = getResources().getString(R.string.sadece_gun);
        // Seeds the label with "0" to match a seek bar at progress 0, before any change event has
        // fired.
        percentText.setText(TextUtils.concat(dateLabel, "0", " ", dayLabel));


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Rebuilds the whole label on each progress change, whether from a drag or a
                    // programmatic set, so it always shows the current day count.
                    percentText.setText(TextUtils.concat(dateLabel, String.valueOf(seekBar.getProgress()), " ", dayLabel));
                } catch (Exception suspected_s_bar) {
                    GameHelper.logError(suspected_s_bar.getMessage());
                }

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // SEEKBAR KESMEYE BASLADIGINDA
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // SEEK BAR KESMEYİ BIRAKTIGINDA
            }
        });


        // Method references keep the debounce logic in onBackClicked and onSaveClicked, which
        // share the static timestamp.
        backButton.setOnClickListener(view -> onBackClicked(view));

        saveButton.setOnClickListener(view -> onSaveClicked(view));

        // Runs last, after every view is bound, because updateStatus changes the visibility of all
        // four views.
        updateStatus();
    }


}
