/*
 * Runs the settings screen, which reads and writes the language, the background sound choice and
 * the sound-effect flag in one private preferences file. onCreate applies the saved language to
 * the base context's resources before it inflates the layout, then initViews binds the views and
 * highlightSelections marks the saved choices in green. Clicks go through onClick: a language
 * button saves its code and relaunches this screen, a sound button saves its value and stops or
 * restarts the ArkaplanSesler service, and reset asks for confirmation before it clears every key.
 * One static timestamp is shared by all guarded handlers and ignores a second tap within 500 ms.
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
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener for the back, reset, sound and language buttons, and
 * onClick tells them apart by view id. The checkbox gets a separate lambda listener, and the flag
 * images get no listener.
 */
public class Activity_ayarlar extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sound buttons 1 to 4 match the stored values "111", "222", "333" and "444". Buttons 1 to 3
     * restart the sound service with their value, and button 4 only stops it.
     */
    public ImageButton backButton, soundButton1, soundButton2, soundButton3, soundButton4;
    public Button resetButton;

    /**
     * Language buttons 1 to 12 map, in order, to the codes en, tr, es, de, it, fr, ru, pt, in, hi,
     * az and ar, both in onClick and in highlightSelections.
     */
    public Button languageButton1, languageButton2,languageButton3, languageButton4, languageButton5, languageButton6, languageButton7, languageButton8, languageButton9, languageButton10, languageButton11, languageButton12;

    public CheckBox soundEffectCheckBox;
    public ImageView flagImage1, flagImage2,flagImage3, flagImage4, flagImage5, flagImage6, flagImage7, flagImage8, flagImage9, flagImage10, flagImage11, flagImage12;
    public TextView currentCountryText;
    /**
     * Being static, this timestamp is shared by every instance and survives a relaunch of the
     * activity while the process lives. For example, a language tap at 1000 ms relaunches the
     * screen, and a tap on the new screen at 1300 ms is still ignored because 300 is less than
     * 500.
     */
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before setContentView, or the platform throws. That is why the
        // window is set up before the layout is inflated.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // When no language has been saved, as on first launch or after a reset clears the file,
        // the code falls back to "en".
        String defaultLang = sharedPreferences.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(defaultLang);

        // The locale is pushed into the base context's resources before setContentView, so strings
        // in the inflated layout resolve in the chosen language. For example, a stored "tr" gives
        // the Turkish resources. The new Configuration carries only the locale.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ayarlar);

        // Initialize Views
        initViews();
        // This must run after initViews because it uses the view fields. If initViews failed
        // partway, the fields it did not reach stay null, and the resulting NullPointerException
        // is caught and logged by highlightSelections' outer catch.
        highlightSelections();
    }

    /**
     * Finds every view, registers this activity as the click listener and loads the button and
     * flag images with Glide. The two nested catches mean a Glide failure is logged with its own
     * prefix while the listeners already set stay in place. A failure during lookup or
     * registration skips everything after it.
     */
    private void initViews() {
        try {
            backButton = findViewById(R.id.xml_ayarlar_btnGERI);
            resetButton = findViewById(R.id.xml_ayarlar_btnRESET);
            currentCountryText = findViewById(R.id.ayar_ulke_mevcut);
            soundEffectCheckBox = findViewById(R.id.xml_sound_ses_efekt);
            flagImage1 = findViewById(R.id.kod_ayar642_res1);
            flagImage2 = findViewById(R.id.kod_ayar642_res2);
            flagImage3 = findViewById(R.id.kod_ayar642_res3);
            flagImage4 = findViewById(R.id.kod_ayar642_res4);
            flagImage5 = findViewById(R.id.kod_ayar642_res5);
            flagImage6 = findViewById(R.id.kod_ayar642_res6);
            flagImage7 = findViewById(R.id.kod_ayar642_res7);
            flagImage8 = findViewById(R.id.kod_ayar642_res8);
            flagImage9 = findViewById(R.id.kod_ayar642_res9);
            flagImage10 = findViewById(R.id.kod_ayar642_res10);
            flagImage11 = findViewById(R.id.kod_ayar642_res11);
            flagImage12 = findViewById(R.id.kod_ayar642_res12);

            soundButton1 = findViewById(R.id.xml_sound_ses_btn1);
            soundButton2 = findViewById(R.id.xml_sound_ses_btn2);
            soundButton3 = findViewById(R.id.xml_sound_ses_btn3);
            soundButton4 = findViewById(R.id.xml_sound_ses_btn4);

            languageButton1 = findViewById(R.id.kod_ayar642_btn1);
            languageButton2 = findViewById(R.id.kod_ayar642_btn2);
            languageButton3 = findViewById(R.id.kod_ayar642_btn3);
            languageButton4 = findViewById(R.id.kod_ayar642_btn4);
            languageButton5 = findViewById(R.id.kod_ayar642_btn5);
            languageButton6 = findViewById(R.id.kod_ayar642_btn6);
            languageButton7 = findViewById(R.id.kod_ayar642_btn7);
            languageButton8 = findViewById(R.id.kod_ayar642_btn8);
            languageButton9 = findViewById(R.id.kod_ayar642_btn9);
            languageButton10 = findViewById(R.id.kod_ayar642_btn10);
            languageButton11 = findViewById(R.id.kod_ayar642_btn11);
            languageButton12 = findViewById(R.id.kod_ayar642_btn12);

            // Set listeners
            backButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            soundButton1.setOnClickListener(this);
            soundButton2.setOnClickListener(this);
            soundButton3.setOnClickListener(this);
            soundButton4.setOnClickListener(this);

            languageButton1.setOnClickListener(this);
            languageButton2.setOnClickListener(this);
            languageButton3.setOnClickListener(this);
            languageButton4.setOnClickListener(this);
            languageButton5.setOnClickListener(this);
            languageButton6.setOnClickListener(this);
            languageButton7.setOnClickListener(this);
            languageButton8.setOnClickListener(this);
            languageButton9.setOnClickListener(this);
            languageButton10.setOnClickListener(this);
            languageButton11.setOnClickListener(this);
            languageButton12.setOnClickListener(this);

            // Glide draws into the image content of the ImageButtons, not their background.
            // highlightSelections can therefore swap backgrounds without disturbing the loaded
            // pictures. Each request cross-fades in and falls back to resim_hata if loading fails.
            try {
                Glide.with(this)
                        .load(R.drawable.ses_kap1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(soundButton1);

                Glide.with(this)
                        .load(R.drawable.ses_kap2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(soundButton2);

                Glide.with(this)
                        .load(R.drawable.ses_kap3)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(soundButton3);

                Glide.with(this)
                        .load(R.drawable.ses_kap4)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(soundButton4);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave01)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage1);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave02)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage2);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave03)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage3);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave04)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage4);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave05)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage5);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave06)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage6);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave07)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage7);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave08)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage8);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave09)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage9);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave10)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage10);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave11)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage11);

                Glide.with(this)
                        .load(R.drawable.bayrak_wave12)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(flagImage12);

            } catch (Exception err) {
                GameHelper.logError("AYARLAR HATA>" + err.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * First resets every sound and language button to the neutral casusluk_selector, then greens
     * only the button matching the saved value. Exactly one button per group is highlighted when
     * the value is known. Each section has its own catch, so a failure in one does not stop the
     * others.
     */
    private void highlightSelections() {
        try {
            soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

            languageButton1.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton2.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton3.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton4.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton5.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton6.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton7.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton8.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton9.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton10.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton11.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton12.setBackgroundResource(R.drawable.casusluk_selector);


            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String selectedLanguage = sharedPreferences.getString("oyun_ayar_dil", "en");
            // Stored values and their defaults are "111" for the background sound and "0" for the
            // sound effect, which means off. All preferences are stored as strings.
            String selectedSound = sharedPreferences.getString("oyun_arkaplan_ses", "111");
            String soundEffect = sharedPreferences.getString("oyun_ses_efekt", "0");

            try {
                String ulkeAdlari = getResources().getString(R.string.dil_secimi_yap);
                // Builds a label of the form "<dil_secimi_yap text> (EN)" from the stored code in
                // upper case.
                currentCountryText.setText(TextUtils.concat(ulkeAdlari, " (", selectedLanguage.toUpperCase(), ")"));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // The checkbox is set before its listener is attached. Otherwise setChecked would
                // fire the listener and write the same value straight back to preferences.
                soundEffectCheckBox.setChecked(soundEffect.equals("1"));
                soundEffectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundEffectChanged(buttonView, isChecked));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // A stored value outside "111" to "444" matches no case and leaves all four sound
                // buttons neutral.
                switch (selectedSound) {
                    case "111":soundButton1.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "222":soundButton2.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "333":soundButton3.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "444":soundButton4.setBackgroundResource(R.drawable.item_green_selector); break;
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // Any code outside the twelve listed leaves every language button neutral, even
                // though onCreate has already applied that code as the locale.
                switch (selectedLanguage) {
                    case "en":languageButton1.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "tr":languageButton2.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "es":languageButton3.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "de":languageButton4.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "it":languageButton5.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "fr":languageButton6.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "ru":languageButton7.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "pt":languageButton8.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "in":languageButton9.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "hi":languageButton10.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "az":languageButton11.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "ar":languageButton12.setBackgroundResource(R.drawable.item_green_selector); break;
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes one string key with apply(). apply() updates the in-memory preferences at once and
     * saves to disk in the background. Because of this, when restar is true, the relaunched
     * Activity_ayarlar reads the new value in onCreate and rebuilds with the new locale.
     */
    private void savePreference(String key, String value, boolean restar) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor sharedPref = sharedPreferences.edit();
            sharedPref.putString(key, value);
            sharedPref.apply();
            if (restar) GameHelper.launchActivity(this, getPackageName(), "Activity_ayarlar");
        }catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSoundEffectChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the checkbox state as "1" or "0", the same strings highlightSelections compares
        // against. No relaunch is needed for this setting.
        savePreference("oyun_ses_efekt", isChecked ? "1" : "0", false);
    }

    /**
     * Runs from the dialog's confirm button with the shared 500 ms guard. It clears every key in
     * the preferences file, so later reads return the defaults "en", "111" and "0". It then
     * dismisses the dialog and opens the main menu. FLAG_ACTIVITY_CLEAR_TOP removes activities
     * above an existing menu instance, and overridePendingTransition(0, 0) turns off the
     * transition animation.
     */
    private void onResetConfirmed(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // A failure while clearing is logged, but the navigation below still runs, so the
                // menu can open with the old settings intact.
                sharedPreferences.edit().clear().apply();
            }catch (Exception err){GameHelper.logError(err.getMessage());}
            try {
                dialog.dismiss();
                Intent intent = new Intent(Activity_ayarlar.this, Activity_genel_menu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e){GameHelper.logError(e.getMessage());}
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * This method can be static because it touches only its dialog argument and the static
     * timestamp. A tap blocked by the guard leaves the dialog open.
     */
    private static void onResetCancelled(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds a full-screen confirmation dialog from custom_oyun_kapat_onay. Its transparent window
     * background lets the layout alone define how it looks. Because the dialog is cancelable, Back
     * or an outside tap closes it without going through onResetCancelled or updating the
     * timestamp.
     */
    private void showResetDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into a NullPointerException. The outer catch
            // logs it, and the dialog is not shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView messageTextView = dialog.findViewById(R.id.xml_ccxccBILGI);
            Button confirmButton = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button cancelButton = dialog.findViewById(R.id.xml_ccxccKAPAT2);
            // GameHelper.createStyledText receives the colour #a6001a for the message and #000000
            // for both button labels, and all three pass the same 0.9f argument.
            SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.oyun_reset_onay), "#a6001a", 0.9f);
            SpannableString ss2 = GameHelper.createStyledText(getResources().getString(R.string.resetle), "#000000", 0.9f);
            SpannableString ss3 = GameHelper.createStyledText(getResources().getString(R.string.iptal), "#000000", 0.9f);
            messageTextView.setText(TextUtils.concat(ss1));
            confirmButton.setText(TextUtils.concat(ss2));
            cancelButton.setText(TextUtils.concat(ss3));
            // Both lambdas capture this dialog instance so the handlers can dismiss it. A tap on
            // confirm within 500 ms of another guarded tap does nothing.
            confirmButton.setOnClickListener(v -> onResetConfirmed(dialog, v));
            cancelButton.setOnClickListener(v -> onResetCancelled(dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * super is not called, so the default handling never finishes this activity. Instead,
     * GameHelper is asked to launch the main menu by class name.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Only the back button skips the 500 ms guard. For example, a sound tap at 1000 ms followed by
     * a language tap at 1300 ms is dropped because 300 is less than 500, while a tap at 1600 ms
     * goes through. A blocked tap returns before saving or changing anything.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xml_ayarlar_btnGERI) {
            try { onBackPressed(); } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.xml_ayarlar_btnRESET) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                showResetDialog();
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.xml_sound_ses_btn1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                // The running sound service is stopped first so that the following startService
                // begins again with the new extra. If stopping fails, the error is logged and the
                // switch still goes ahead.
                try{ stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
                }catch (Exception err){GameHelper.logError(err.getMessage());}
                // Saves "111", moves the green highlight to button 1 and starts the service with
                // extra oynatSOUND set to "111". Buttons 2 and 3 repeat this pattern with their
                // own values.
                savePreference("oyun_arkaplan_ses", "111", false);
                soundButton1.setBackgroundResource(R.drawable.item_green_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);
                Intent intent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                intent.putExtra("oynatSOUND","111");
                startService(intent);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.xml_sound_ses_btn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                try{stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
                }catch (Exception err){GameHelper.logError(err.getMessage());}
                savePreference("oyun_arkaplan_ses", "222", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.item_green_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);
                Intent intent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                intent.putExtra("oynatSOUND","222");
                startService(intent);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.xml_sound_ses_btn3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                try{stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
                }catch (Exception err){GameHelper.logError(err.getMessage());}
                savePreference("oyun_arkaplan_ses", "333", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.item_green_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);
                Intent intent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                intent.putExtra("oynatSOUND","333");
                startService(intent);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.xml_sound_ses_btn4) {
            // Button 4 saves "444", highlights itself and only stops the service without starting
            // it again. Unlike buttons 1 to 3, its stopService has no inner catch, so a failure
            // there is caught by the outer catch, after the preference and backgrounds have
            // already changed.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_arkaplan_ses", "444", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.item_green_selector);
                stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn1) {
            // Each language button saves its code with restar true and changes no views here. The
            // relaunched screen applies the locale in onCreate, and highlightSelections greens the
            // matching button.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "en", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "tr", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "es", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "de", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn5) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "it", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn6) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "fr", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn7) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "ru", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn8) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "pt", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn9) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "in", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (v.getId() == R.id.kod_ayar642_btn10) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "hi", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }  else if (v.getId() == R.id.kod_ayar642_btn11) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "az", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }  else if (v.getId() == R.id.kod_ayar642_btn12) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; }
                lastClickTime = SystemClock.elapsedRealtime();
                savePreference("oyun_ayar_dil", "ar", true);
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
    }
}
