/*
 * Shows a screen where the player picks one of five tax levels based on a daily income read from
 * the app's preferences, and saves the choice back there. onCreate applies the saved language,
 * binds the views and calls guncelle. guncelle reads the currency symbol, the daily income and a
 * '#'-separated tax record, shows that record, computes the five amounts into vergi1 to vergi5 and
 * labels the buttons. Tapping a tax button opens a dialog through vergi_uygula_ekran. Confirming
 * it writes a new record and calls guncelle again, which hides the buttons while the record's
 * first field is above zero. One static timestamp throttles taps across the screen and its dialog.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class Activity_vergiler extends AppCompatActivity implements View.OnClickListener {

    public TextView metin_ust;
    public ImageButton btn_geri;
    public Button btn_vergi1;
    public Button btn_vergi2;
    public Button btn_vergi3;
    public Button btn_vergi4;
    public Button btn_vergi5;

    /**
     * Filled by guncelle: vergi1 to vergi5 hold the amounts offered by the five buttons, and
     * para_sembol holds the currency text that the dialog shows. They stay empty until guncelle
     * has run.
     */
    public String vergi1 = "", vergi2 = "", vergi3 = "", vergi4 = "", vergi5 = "", para_sembol = "";
    /**
     * Static, so the time of the last accepted tap is shared by every instance and by the dialog
     * buttons. Any tap within 640 ms of it is dropped.
     */
    private static long son_tik = 0L;
    public static final byte[] ANAHTAR = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Returns daily income times oran divided by 70, using long integer division, as a decimal
     * string. For example, "7000" with oran 11 gives 77000 / 70 = 1100. A non-numeric, empty or
     * null input makes parsing throw, and the method returns "" instead.
     */
    public String vergi_hesapla(int oran, String gunluk_para) {
        try {
            long para = Long.parseLong(gunluk_para);
            String vergi = "" + para * oran / 70L;
            return vergi;
        } catch (Exception e) { return "";}
    }

    /**
     * Back does not take the default finish path here. It hands off to GameHelper with the name
     * "Activity_oyun_ekran".
     */
    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Each of the five tax buttons passes its precomputed amount and a fixed change label to
     * vergi_uygula_ekran. The labels run from "+2" for the first button down to "-2" for the
     * fifth. The back button routes to onBackPressed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_vergiler_btnGERI) {
            try {
                // Ignores the tap if the previous accepted one was under 640 ms ago, and otherwise
                // records this one as the new reference. Every branch repeats this check before
                // acting.
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI1) {
            try {
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                vergi_uygula_ekran(vergi1,"+2");
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI2) {
            try {
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                vergi_uygula_ekran(vergi2,"+1");
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI3) {
            try {
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                vergi_uygula_ekran(vergi3,"0");
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI4) {
            try {
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                vergi_uygula_ekran(vergi4,"-1");
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI5) {
            try {
                if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                vergi_uygula_ekran(vergi5,"-2");
            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }
        }
    }

    /**
     * Builds a full-screen confirmation dialog that shows the given amount with the currency
     * symbol, the change label and then a question string. The dialog is cancelable, so back
     * closes it without saving anything.
     */
    private void vergi_uygula_ekran(String vergi, String degisim) {
        try {
            Dialog dialog;
            dialog = new Dialog(Activity_vergiler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_teknoloji_ekran);
            dialog.setCancelable(true);
            TextView baslik = dialog.findViewById(R.id.cos73684tekno_te1);
            TextView aciklama = dialog.findViewById(R.id.cos73684tekno_te2);
            Button btn_uygula = dialog.findViewById(R.id.cos73684tekno_uygula);
            ImageButton btn_kapat = dialog.findViewById(R.id.cos73684tekno_kapat);

            baslik.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.vergiler).toUpperCase(),"#FDF4E3",1f)));

            SpannableString alt_sp_20 = new SpannableString("● " + getResources().getString(R.string.vergi_gunluk) +
                    GameHelper.formatNumber(vergi) + " " + para_sembol );
            SpannableString alt_sp_21 = new SpannableString("● " + getResources().getString(R.string.vergi_gunluk_mutluluk) +
                    degisim );
            // ALIGN_NORMAL on each bullet line keeps it start-aligned, whatever alignment the
            // layout gives the text view.
            alt_sp_20.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, alt_sp_20.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            alt_sp_21.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, alt_sp_21.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            aciklama.setText(TextUtils.concat(
                    alt_sp_20, "\n",
                    alt_sp_21, "\n\n",
                    getResources().getString(R.string.vergi_soru)));

            btn_uygula.setText(TextUtils.concat(getResources().getString(R.string.uygula)));

            btn_uygula.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                    // The record holds three '#'-separated fields: 30, the chosen amount and the
                    // change label, for example "30#1100#+2". guncelle reads them back by index 0,
                    // 1 and 2, so this order must stay.
                    String sonuc = "30#" + vergi + "#" + degisim;
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "dat7756396242",
                            MODE_PRIVATE).edit();
                    editor.putString("oyuncu_vergi", sonuc);
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so guncelle on the next line already sees the new
                    // record.
                    editor.apply();
                    guncelle();
                    dialog.dismiss();
                } catch (Exception ignored) {
                    GameHelper.logError(ignored.getMessage());
                }
            });

            // Closes without writing anything. It is still subject to the shared 640 ms throttle.
            btn_kapat.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - son_tik) < 640) {return;} son_tik = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch (Exception ignored) {
                    GameHelper.logError(ignored.getMessage());
                }
            });

            dialog.show();

        } catch (Exception ignored) {
            GameHelper.logError(ignored.getMessage());
        }
    }

    /**
     * Redraws the whole screen from preferences. It runs once from onCreate and again after each
     * confirmed choice.
     */
    private void guncelle() {
        try {
            SharedPreferences prefs = getSharedPreferences(
                    "dat7756396242",
                    MODE_PRIVATE);
            // The defaults cover a save with none of these keys: symbol "TL", income "0" and
            // record "0#0#0". With those, every button is visible and every computed amount is
            // "0".
            String sembol = prefs.getString("oyuncu_sembol","TL");
            String gunluk_para = prefs.getString("oyuncu_gunluk_para","0");
            String vergi_yuzde = prefs.getString("oyuncu_vergi","0#0#0");

            String gun_str = GameHelper.getHashField(vergi_yuzde,0);
            String vergi_str = GameHelper.getHashField(vergi_yuzde,1);
            String yuzde_str = GameHelper.getHashField(vergi_yuzde,2);

            para_sembol = sembol;
            try {
                SpannableString ss_s = GameHelper.createStyledText(getResources().getString(R.string.vergi_gelir),"#000000",0.9f);
                SpannableString ss_y0 = GameHelper.createStyledText(getResources().getString(R.string.vergi_gunluk_mutluluk),"#000000",0.9f);
                SpannableString ss_y1 = GameHelper.createStyledText(getResources().getString(R.string.vergi_izin), "#a02128",0.9f);
                SpannableString ss_s1 = GameHelper.createStyledText(GameHelper.formatNumber(vergi_str) + " " + sembol +"\n", "#00477e",0.9f);
                SpannableString ss_y10 = GameHelper.createStyledText(yuzde_str+"\n", "#00477e",0.9f);
                SpannableString ss_y11 = GameHelper.createStyledText(gun_str + " " + getResources().getString(R.string.sadece_gun), "#a02128",0.9f);

                // A non-numeric first field throws here. The inner catch then leaves the header
                // text and button visibility as they were, while the button labels below are still
                // recomputed.
                int gun_int = Integer.parseInt(gun_str);

                // When the first field is zero or less, the header shows only the current amount
                // and change, and all five buttons are shown. When it is above zero, as with the
                // 30 written by the dialog, the header adds a warning line with the count, and the
                // buttons are hidden. INVISIBLE keeps their space in the layout.
                if (gun_int <= 0) {
                    metin_ust.setText(TextUtils.concat(ss_s, ss_s1, ss_y0, ss_y10));
                    btn_vergi1.setVisibility(View.VISIBLE);
                    btn_vergi2.setVisibility(View.VISIBLE);
                    btn_vergi3.setVisibility(View.VISIBLE);
                    btn_vergi4.setVisibility(View.VISIBLE);
                    btn_vergi5.setVisibility(View.VISIBLE);
                } else {
                    metin_ust.setText(TextUtils.concat(ss_s, ss_s1, ss_y0, ss_y10, ss_y1, ss_y11));
                    btn_vergi1.setVisibility(View.INVISIBLE);
                    btn_vergi2.setVisibility(View.INVISIBLE);
                    btn_vergi3.setVisibility(View.INVISIBLE);
                    btn_vergi4.setVisibility(View.INVISIBLE);
                    btn_vergi5.setVisibility(View.INVISIBLE);
                }

            } catch (Exception ignored) {
                GameHelper.logError(ignored.getMessage());
            }

            // The rates rise from 11 to 44 over the fixed divisor of 70. With an income of 7000,
            // the buttons offer 1100, 1800, 2700, 3600 and 4400 in that order.
            vergi1 = vergi_hesapla(11, gunluk_para);
            vergi2 = vergi_hesapla(18, gunluk_para);
            vergi3 = vergi_hesapla(27, gunluk_para);
            vergi4 = vergi_hesapla(36, gunluk_para);
            vergi5 = vergi_hesapla(44, gunluk_para);

            SpannableString ss2 = GameHelper.createStyledText(getResources().getString(R.string.vergiler_isim1) +
                " (" + GameHelper.formatNumber(vergi1) + " " + sembol + ")","#000000",0.9f);

            SpannableString ss3 = GameHelper.createStyledText(getResources().getString(R.string.vergiler_isim2) +
                    " (" + GameHelper.formatNumber(vergi2) + " " + sembol + ")","#000000",0.9f);

            SpannableString ss4 = GameHelper.createStyledText(getResources().getString(R.string.vergiler_isim3) +
                    " (" + GameHelper.formatNumber(vergi3) + " " + sembol + ")","#000000",0.9f);

            SpannableString ss5 = GameHelper.createStyledText(getResources().getString(R.string.vergiler_isim4) +
                    " (" + GameHelper.formatNumber(vergi4) + " " + sembol + ")","#000000",0.9f);

            SpannableString ss6 = GameHelper.createStyledText(getResources().getString(R.string.vergiler_isim5) +
                " (" + GameHelper.formatNumber(vergi5) + " " + sembol + ")","#000000",0.9f);

            // Each label gets the same start alignment as the dialog lines before it is placed on
            // its button.
            ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            btn_vergi1.setText(TextUtils.concat(ss2));
            btn_vergi2.setText(TextUtils.concat(ss3));
            btn_vergi3.setText(TextUtils.concat(ss4));
            btn_vergi4.setText(TextUtils.concat(ss5));
            btn_vergi5.setText(TextUtils.concat(ss6));

        } catch (Exception ignored) {
            GameHelper.logError(ignored.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = getSharedPreferences(
                "dat7756396242",
                MODE_PRIVATE);
        // The saved language code, "en" by default, is applied to the base resources before
        // inflating. That way the layout and every getString on this screen resolve in that
        // language. Locale.setDefault also changes the default for the whole process.
        String lang = prefs.getString("oyun_ayar_dil","en");
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_vergiler);

        metin_ust = findViewById(R.id.xml_vergiler_textmetin_ust);
        btn_geri = findViewById(R.id.xml_vergiler_btnGERI);
        btn_vergi1 = findViewById(R.id.xml_vergiler_btnVERGI1);
        btn_vergi2 = findViewById(R.id.xml_vergiler_btnVERGI2);
        btn_vergi3 = findViewById(R.id.xml_vergiler_btnVERGI3);
        btn_vergi4 = findViewById(R.id.xml_vergiler_btnVERGI4);
        btn_vergi5 = findViewById(R.id.xml_vergiler_btnVERGI5);

        // All six controls share this activity's onClick, which branches on view id.
        btn_geri.setOnClickListener(this);
        btn_vergi1.setOnClickListener(this);
        btn_vergi2.setOnClickListener(this);
        btn_vergi3.setOnClickListener(this);
        btn_vergi4.setOnClickListener(this);
        btn_vergi5.setOnClickListener(this);

        // The first draw. It must come after the views are bound, since guncelle writes to every
        // one of them.
        guncelle();

    }

}
