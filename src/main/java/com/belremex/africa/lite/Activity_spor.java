/*
 * Shows the sports screen of the game: a status header, an event countdown, a list of achievements
 * and three dialogs (medals, training, support). Every value comes from the shared preferences
 * file "dat7756396242" as text with "#" between fields, and the GameHelper helpers read and write
 * those fields. onCreate applies the saved language, binds the views and calls refreshSportStatus
 * once. The training and support dialogs charge the player through pay, which saves the new field
 * value and balance and then reopens the same dialog so it shows the new numbers. One static
 * lastClickTime value debounces the buttons on the screen and in the dialogs.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

/**
 * Handles the four screen buttons itself through onClick; the dialog buttons use lambdas that call
 * the private handler methods below.
 */
public class Activity_spor extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Shared by every handler that debounces, so a tap on one button also blocks a tap on another
     * button within the window. Because it is static, it is also kept across new instances of this
     * activity in the same process.
     */
    private static long lastClickTime = 0;
    /**
     * Bound in onCreate; refreshSportStatus and showAchievements write into these, so both must
     * run after that binding.
     */
    public  TextView titleText, middleText, bottomText;
    public  ImageButton backButton, medalsButton;
    public  Button trainingButton, buildingButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The title and fullscreen window changes are made before setContentView, which is the
        // point after which a window feature can no longer be requested.
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Language code saved by the game's settings; "en" is used when nothing is stored yet.
        SharedPreferences preferences         = getSharedPreferences("dat7756396242",MODE_PRIVATE);
        String Activity_oyun_ekran_dil        = preferences.getString("oyun_ayar_dil","en");
        Locale locale                         = new Locale(Activity_oyun_ekran_dil);
        // Setting both the default Locale and the resources configuration makes getString and
        // toUpperCase in this screen follow the chosen language.
        Locale.setDefault(locale);
        Configuration config                  = new Configuration();
        config.locale                         = locale;
        // This has to run before setContentView so that the inflated layout and every later
        // getString call resolve against the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_spor);

        // If any id is missing from the layout, the exception is only logged, so the views after
        // it stay null and later calls on them fail inside their own try blocks.
        try {
            titleText  = findViewById(R.id.xml_spor_abc_ad);
            middleText = findViewById(R.id.xml_spor_abc_orta);
            bottomText = findViewById(R.id.xml_spor_abc_alt);

            backButton    = findViewById(R.id.xml_spor_abc_btngeri);
            medalsButton = findViewById(R.id.xml_spor_abc_btnmedals);
            trainingButton      = findViewById(R.id.xml_spor_abc_btn_egitim);
            buildingButton      = findViewById(R.id.xml_spor_abc_btn_bina);

            backButton.setOnClickListener(this);
            medalsButton.setOnClickListener(this);
            trainingButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);

            // Lets the achievement list in bottomText scroll when it is taller than the view.
            bottomText.setMovementMethod(new ScrollingMovementMethod());
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }

        // This is the only place the header, countdown and achievements are drawn; they are not
        // redrawn after a purchase in a dialog.
        refreshSportStatus();

    }//onCreate -------------------------------------------------------------------------------------

    /**
     * Does not call super, so the activity is not simply finished; the system back key and the
     * on-screen back button both open the main game screen through GameHelper.launchActivity.
     */
    @Override
    public void onBackPressed()                                                  //geri tuşuna basılınca zıplama
    {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }//onBackPressed ----------------------------------------------------------------------------------

    /**
     * Each branch uses the same debounce pattern: compare the time since the last accepted tap,
     * return if too soon, otherwise store the new time and act.
     */
    @Override
    public void onClick(View view)
    {
        try
        {
            if(view.getId() == R.id.xml_spor_abc_btngeri)                  // GERİ -----------------------------------------------------------
            {
                // Example: a tap at 10000 ms is accepted and stored; a second tap at 10300 ms
                // gives 300 < 500 and is ignored, while one at 10600 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            else if(view.getId() == R.id.xml_spor_abc_btnmedals)                  // MADALYALAR -----------------------------------------------------------
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showMedalsDialog();
            }
            else if(view.getId() == R.id.xml_spor_abc_btn_egitim)
            {
                // The training and support buttons use a 600 ms window rather than 500 ms,
                // measured against the same shared lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showTrainingDialog();
            }
            else if(view.getId() == R.id.xml_spor_abc_btn_bina)
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showSupportDialog();
            }

        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//onClick ------------------------------------------------------------------------------------

    /**
     * Fills titleText with the event place, the year and the open or closed message, and fills
     * middleText with the countdown or the day of the running event. Each part has its own try
     * block, so a failure in one still lets the other be drawn.
     */
    private void refreshSportStatus()
    {
        try
        {
            // Seven entries, selected by the second field of spor_durum; a stored index outside 0
            // to 6 throws and is caught in the header block below.
            String[] countryNames = {getResources().getString(R.string.spor_kaynak_ulke1),
                                     getResources().getString(R.string.spor_kaynak_ulke2),
                                     getResources().getString(R.string.spor_kaynak_ulke3),
                                     getResources().getString(R.string.spor_kaynak_ulke4),
                                     getResources().getString(R.string.spor_kaynak_ulke5),
                                     getResources().getString(R.string.spor_kaynak_ulke6),
                                     getResources().getString(R.string.spor_kaynak_ulke7)};
            SharedPreferences preferences_game = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String dunya_tarih                 = preferences_game.getString("dunya_tarih","1");
            // The defaults keep the code working before the game has saved anything: three fields
            // for the status and ten for the player flags.
            String spor_durum                  = preferences_game.getString("spor_durum","0#0#0");
            String spor_oyuncu                 = preferences_game.getString("spor_oyuncu","0#0#0#0#0#0#0#0#0#0");

            // Field 0 decides whether training is open ("1") or closed (anything else); field 1 is
            // the index into countryNames.
            String spor_durum_devam_ediyormu   = GameHelper.getHashField(spor_durum,0);
            String spor_durum_kaynaklar        = GameHelper.getHashField(spor_durum,1);

            try    //0.alt üst yazı -----------------------------------------
            {
                // The year is built from the stored world day count and formatted for the first
                // locale in the current configuration.
                String localdate               = GameHelper.getYearFromDayOffset(dunya_tarih,ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                // Example: with spor_durum "1#2#0" this line uses countryNames[2], so the header
                // reads that third country name, a space, the year and a line break, in dark red
                // at 1.1 scale.
                SpannableString ss1            = GameHelper.createStyledText(countryNames[Integer.parseInt(spor_durum_kaynaklar)] + " " + localdate + "\n","#a6001a",(float) 1.1);
                SpannableString ss2            = null;
                // Only the exact string "1" counts as open; for example "01" or an empty field
                // falls into the closed branch.
                if(spor_durum_devam_ediyormu.equals("1"))    //--- 0.ana metin ----
                {
                    ss2 = GameHelper.createStyledText(getResources().getString(R.string.spor_pop1), "#004d33",(float) 0.8);
                    // Re-enabling here matters because the same views may have been dimmed;
                    // bottomText is shown again and filled with the player's achievements.
                    trainingButton.setEnabled(true);    trainingButton.setAlpha(1.0f);    bottomText.setVisibility(View.VISIBLE);
                    showAchievements(spor_oyuncu);
                }
                else
                {
                    ss2 = GameHelper.createStyledText(getResources().getString(R.string.spor_pop2), "#a6001a",(float) 0.8);
                    // Closed state: training is blocked and dimmed to 0.4 alpha, and bottomText is
                    // both hidden and emptied so no old list remains.
                    trainingButton.setEnabled(false);    trainingButton.setAlpha(0.4f);    bottomText.setVisibility(View.GONE); bottomText.setText("");
                }
                titleText.setText(TextUtils.concat(ss1,ss2));
            } catch (Exception e) { GameHelper.logError(e.getMessage());}


            try    //1.orta yazı -----------------------------------------
            {
                // g is the result of GameHelper.getModulo180 for the stored day; values 175 to 179
                // mark the five event days and 0 marks the finished message, while every other
                // value shows a countdown.
                int g                = GameHelper.getModulo180(dunya_tarih);

                if(g == 0)
                {
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_bitti), "#633517", (float) 0.8);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 3)
                {
                    // The "11111" placeholder in the string is replaced with the days left.
                    // Example: g = 3 gives 175 - 3 = 172.
                    int gg             = 175 - GameHelper.getModulo180(dunya_tarih);
                    String gg_s        = getResources().getString(R.string.olimpiyat41781_bekleme);  gg_s = gg_s.replace("11111",String.valueOf(gg));
                    SpannableString ss = GameHelper.createStyledText(gg_s, "#00477e", (float) 0.8);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 175)
                {
                    // First event day, shown as day 5 / 1 with the start message; the next four
                    // branches show days 5 / 2 to 5 / 5 with the ongoing message.
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_basla) + "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 1", "#004d33", (float) 0.9);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 176)
                {
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_devam) + "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 2", "#004d33", (float) 0.9);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 177)
                {
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_devam) + "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 3", "#004d33", (float) 0.9);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 178)
                {
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_devam) + "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 4", "#004d33", (float) 0.9);
                    middleText.setText(TextUtils.concat(ss));
                }
                else if(g == 179)
                {
                    SpannableString ss = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_devam) + "...\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 5", "#004d33", (float) 0.9);
                    middleText.setText(TextUtils.concat(ss));
                }
                else
                {
                    // Countdown for every other g. Example: g = 100 gives 175 - 100 = 75, so
                    // "11111" in the waiting text becomes "75".
                    int gg             = 175 - GameHelper.getModulo180(dunya_tarih);
                    String gg_s        = getResources().getString(R.string.olimpiyat41781_bekleme); gg_s = gg_s.replace("11111",String.valueOf(gg));
                    SpannableString ss = GameHelper.createStyledText(gg_s,"#00477e",(float) 0.8);
                    middleText.setText(TextUtils.concat(ss));
                }

            } catch (Exception e) { GameHelper.logError(e.getMessage());}

        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//refresh -----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Writes one string value under one key of the game's preferences file; apply queues the write
     * on disk and returns without waiting.
     */
    private void save(String ayar_adi,String ayar_degisken)
    {
        try {
            SharedPreferences preferences        = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            SharedPreferences.Editor editor      = preferences.edit();
            editor.putString(ayar_adi,ayar_degisken);
            editor.apply();
        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//save -----------------------------------------------------------------------------------------

    /**
     * Charges miktar from the player's balance and adds cal to field lin of spor_egitim, with the
     * result capped at 100. sil chooses which dialog is reopened afterwards: 1 reopens training,
     * any other value reopens support. If any stored or given value is not numeric, the exception
     * is only logged and nothing is saved.
     */
    private void pay(int lin,int cal,String miktar,Dialog dialog,int sil)  //pay
    {
        try {

            SharedPreferences preferences        = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String oyuncu_toplam_para            = preferences.getString("oyuncu_toplam_para","0");
            String spor_egitim                   = preferences.getString("spor_egitim","0#0#0#0#0#0#0#0#0#0");
            // The field's current value is read before the balance check; Integer.parseInt on it
            // throws if the field is missing or not a number.
            String girdi = GameHelper.getHashField(spor_egitim,lin);

            // Long is used because the prices and balances here run into tens of millions and
            // above.
            long para_artir_eksilt                    = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(miktar);
            // The balance must stay strictly above zero. Example: a balance of 2429568 and a price
            // of 2429568 leave 0, so the purchase is refused with the low-balance toast.
            if (para_artir_eksilt > 0)
            {
                String para_artir_eksilt_s_tmp = String.valueOf(para_artir_eksilt);
                // Example: spor_egitim "0#0#0#2#0#0#0#0#0#0" with lin 3 and cal 1 gives field 3 =
                // min(100, 3) = 3, and the whole rebuilt string is what gets saved.
                girdi = GameHelper.replaceField(spor_egitim, "#", lin, "" + Math.min(100, (Integer.parseInt(girdi) + cal)));
                // The training string is saved before the new balance, each in its own apply call.
                save("spor_egitim",girdi);
                save("oyuncu_toplam_para", para_artir_eksilt_s_tmp);
                // The old dialog is closed and a new one is built, because the open dialog's
                // labels, progress bars and enabled states are set only when it is built.
                dialog.dismiss();
                if(sil == 1) showTrainingDialog(); else showSupportDialog();
            }
            else GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}

    }//pay --------------------------------------------------------------------------------------------------------------------------------------------


    ///////--------------------------------------BİLGİ POPUP -----------------------------------------

    private void showSupportDialog()
    {
        try
        {
            // Prices for the five support options, in order; paySupportOptionN charges
            // countryPrices[N-1] and raises spor_egitim field N+2.
            final String[] countryPrices = {"18248190", "36275890", "72711890", "85451330", "94855670"};  //spor destek maliyetleri

            // A new full-screen dialog is built on every call; the transparent window background
            // leaves only the custom layout visible.
            Dialog dialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);dialog.setContentView(R.layout.custom_spor_destek);dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton butonKapat                      = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton buton_onay1                     = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton buton_onay2                     = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton buton_onay3                     = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton buton_onay4                     = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton buton_onay5                     = dialog.findViewById(R.id.spor_destek7126586_btn_onay5);

            TextView txt1                               = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView txt2                               = dialog.findViewById(R.id.spor_destek7126586_text_info);
            TextView txt3                               = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView txt4                               = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView txt5                               = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView txt6                               = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView txt7                               = dialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView txt8                               = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView txt9                               = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView txt10                              = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView txt11                              = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView txt12                              = dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);

            ProgressBar p1                              = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar p2                              = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar p3                              = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar p4                              = dialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar p5                              = dialog.findViewById(R.id.spor_destek7126586_progress5);

            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String oyuncu_sembol          = preferences.getString("oyuncu_sembol", "TL");
            String spor_egitim            = preferences.getString("spor_egitim","0#0#0#0#0#0#0#0#0#0");

            // Support levels live in fields 3 to 7 of the same spor_egitim string whose fields 0
            // to 2 hold the training percentages.
            String g3       = GameHelper.getHashField(spor_egitim,3);
            String g4       = GameHelper.getHashField(spor_egitim,4);
            String g5       = GameHelper.getHashField(spor_egitim,5);
            String g6       = GameHelper.getHashField(spor_egitim,6);
            String g7       = GameHelper.getHashField(spor_egitim,7);

            // A support option reaching 10 is dimmed to 0.4 and disabled, so it can no longer be
            // bought from this dialog. If one field is not numeric, the buttons after it keep
            // their layout state.
            try
            {
                //butonlar devre dışı vs. -------------------------------------------------------
                if(Integer.parseInt(g3) >= 10) { buton_onay1.setEnabled(false); buton_onay1.setAlpha(0.4f); } else { buton_onay1.setEnabled(true); buton_onay1.setAlpha(1.0f); }
                if(Integer.parseInt(g4) >= 10) { buton_onay2.setEnabled(false); buton_onay2.setAlpha(0.4f); } else { buton_onay2.setEnabled(true); buton_onay2.setAlpha(1.0f); }
                if(Integer.parseInt(g5) >= 10) { buton_onay3.setEnabled(false); buton_onay3.setAlpha(0.4f); } else { buton_onay3.setEnabled(true); buton_onay3.setAlpha(1.0f); }
                if(Integer.parseInt(g6) >= 10) { buton_onay4.setEnabled(false); buton_onay4.setAlpha(0.4f); } else { buton_onay4.setEnabled(true); buton_onay4.setAlpha(1.0f); }
                if(Integer.parseInt(g7) >= 10) { buton_onay5.setEnabled(false); buton_onay5.setAlpha(0.4f); } else { buton_onay5.setEnabled(true); buton_onay5.setAlpha(1.0f); }
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}


            try  //0.ÜST YAZI -----------------------------------------------------------------------------------
            {
                SpannableString rr1                             = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_destek_info1), "#a6001a", (float) 1.0);
                SpannableString rr2                             = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_destek_info2), "#000000", (float) 0.8);
                // The heading is centred and the info text uses normal alignment; each span covers
                // its whole string.
                rr1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0, rr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rr2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0, rr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt1.setText(TextUtils.concat(rr1));
                txt2.setText(TextUtils.concat(rr2));
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}

            try   //1.txt başlıklar -------------------------------------------------------------------
            {
                // Example: g3 = "4" shows the first option name followed by " (10 / 4)".
                txt3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa1) , " (10 / " + g3 + ")" ));
                txt4.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa2) , " (10 / " + g4 + ")" ));
                txt5.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa3) , " (10 / " + g5 + ")" ));
                txt6.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa4) , " (10 / " + g6 + ")" ));
                txt7.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa5) , " (10 / " + g7 + ")" ));
                // Prices are passed through GameHelper.formatNumber and followed by the player's
                // currency symbol, "TL" when none is saved.
                txt8.setText(TextUtils.concat(GameHelper.formatNumber(countryPrices[0]) , " " + oyuncu_sembol) );
                txt9.setText(TextUtils.concat(GameHelper.formatNumber(countryPrices[1]) , " " + oyuncu_sembol) );
                txt10.setText(TextUtils.concat(GameHelper.formatNumber(countryPrices[2]) , " " + oyuncu_sembol) );
                txt11.setText(TextUtils.concat(GameHelper.formatNumber(countryPrices[3]) , " " + oyuncu_sembol) );
                txt12.setText(TextUtils.concat(GameHelper.formatNumber(countryPrices[4]) , " " + oyuncu_sembol) );
                // The level is multiplied by 10 for the progress bar. Example: level 4 sets
                // progress 40, and level 10 sets 100.
                p1.setProgress((Integer.parseInt(g3) * 10));
                p2.setProgress((Integer.parseInt(g4) * 10));
                p3.setProgress((Integer.parseInt(g5) * 10));
                p4.setProgress((Integer.parseInt(g6) * 10));
                p5.setProgress((Integer.parseInt(g7) * 10));
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}


            // Closing only dismisses the dialog; nothing is saved.
            butonKapat.setOnClickListener(view -> dismissSupportDialog(dialog, view));                //KAPAT BUTONU
            // Each lambda passes the same price array and this dialog, so pay can dismiss it
            // before opening the new copy.
            buton_onay1.setOnClickListener(view -> paySupportOption1(countryPrices, dialog, view));
            buton_onay2.setOnClickListener(view -> paySupportOption2(countryPrices, dialog, view));
            buton_onay3.setOnClickListener(view -> paySupportOption3(countryPrices, dialog, view));
            buton_onay4.setOnClickListener(view -> paySupportOption4(countryPrices, dialog, view));
            buton_onay5.setOnClickListener(view -> paySupportOption5(countryPrices, dialog, view));
            dialog.show();
        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//bilgi_popup -------------------------------------------------------------------------------


    /**
     * The View parameter is present only so the method fits the click lambda; it is not read.
     */
    private static void dismissSupportDialog(Dialog dialog, View unused)
    {
        dialog.dismiss();
    }

    /**
     * Uses the 500 ms debounce on the shared lastClickTime, then buys one support level for field
     * 3 at the first price; sil 2 makes pay reopen the support dialog.
     */
    private void paySupportOption1(String[] countryPrices, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            pay(3, 1, countryPrices[0], dialog, 2);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Same as option 1 but for field 4 at the second price.
     */
    private void paySupportOption2(String[] countryPrices, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            pay(4, 1, countryPrices[1], dialog, 2);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Same as option 1 but for field 5 at the third price.
     */
    private void paySupportOption3(String[] countryPrices, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            pay(5, 1, countryPrices[2], dialog, 2);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Same as option 1 but for field 6 at the fourth price.
     */
    private void paySupportOption4(String[] countryPrices, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            pay(6, 1, countryPrices[3], dialog, 2);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Same as option 1 but for field 7 at the fifth price.
     */
    private void paySupportOption5(String[] countryPrices, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            pay(7, 1, countryPrices[4], dialog, 2);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }


    /**
     * Builds the training dialog for fields 0 to 2 of spor_egitim, which are percentages from 0 to
     * 100, each with its own price, and wires three purchase buttons to the startTrainingOption
     * methods.
     */
    private void showTrainingDialog()
    {
        try
        {
            // Three training prices; option N charges kalinmaBedeli[N-1].
            final String[] kalinmaBedeli = {"2429568","3834559","4589493"};  //spor kalınma maliyetleri

            Dialog dialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);dialog.setContentView(R.layout.custom_spor_egitim);dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton butonKapat                      = dialog.findViewById(R.id.spor_egitim6384417_btn_geri);
            ImageButton buton_onay1                     = dialog.findViewById(R.id.spor_egitim6384417_btn_a1);
            ImageButton buton_onay2                     = dialog.findViewById(R.id.spor_egitim6384417_btn_a2);
            ImageButton buton_onay3                     = dialog.findViewById(R.id.spor_egitim6384417_btn_a3);

            TextView txt1                               = dialog.findViewById(R.id.spor_egitim6384417_text_baslik);
            TextView txt2                               = dialog.findViewById(R.id.spor_egitim6384417_text_info);
            TextView txt3                               = dialog.findViewById(R.id.spor_egitim6384417_text_detay1);
            TextView txt4                               = dialog.findViewById(R.id.spor_egitim6384417_text_detay2);
            TextView txt5                               = dialog.findViewById(R.id.spor_egitim6384417_text_detay3);
            TextView txt6                               = dialog.findViewById(R.id.spor_egitim6384417_text_yuzde1);
            TextView txt7                               = dialog.findViewById(R.id.spor_egitim6384417_text_yuzde2);
            TextView txt8                               = dialog.findViewById(R.id.spor_egitim6384417_text_yuzde3);

            ProgressBar p1                              = dialog.findViewById(R.id.spor_egitim6384417_progress1);
            ProgressBar p2                              = dialog.findViewById(R.id.spor_egitim6384417_progress2);
            ProgressBar p3                              = dialog.findViewById(R.id.spor_egitim6384417_progress3);


            SharedPreferences preferences                   = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String oyuncu_sembol                          = preferences.getString("oyuncu_sembol","TL");
            String spor_egitim                 = preferences.getString("spor_egitim","0#0#0#0#0#0#0#0#0#0");

            // Unlike the support fields, these values are used as percentages and go straight into
            // the progress bars without scaling.
            String g0       = GameHelper.getHashField(spor_egitim,0);
            String g1       = GameHelper.getHashField(spor_egitim,1);
            String g2       = GameHelper.getHashField(spor_egitim,2);

            // A training field at 100 or more is dimmed and disabled; pay's cap of 100 means a
            // field reaches this value and stays there.
            try
            {
                //butonlar devre dışı vs. -------------------------------------------------------
                if(Integer.parseInt(g0) >= 100) { buton_onay1.setEnabled(false); buton_onay1.setAlpha(0.4f); } else { buton_onay1.setEnabled(true); buton_onay1.setAlpha(1.0f); }
                if(Integer.parseInt(g1) >= 100) { buton_onay2.setEnabled(false); buton_onay2.setAlpha(0.4f); } else { buton_onay2.setEnabled(true); buton_onay2.setAlpha(1.0f); }
                if(Integer.parseInt(g2) >= 100) { buton_onay3.setEnabled(false); buton_onay3.setAlpha(0.4f); } else { buton_onay3.setEnabled(true); buton_onay3.setAlpha(1.0f); }
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}


            try  //0.ÜST YAZI -----------------------------------------------------------------------------------
            {
                SpannableString rr1                             = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_egitim_info1), "#a6001a", (float) 1.0);
                // The trailing line break puts info3 on its own line when rr2 and rr3 are joined
                // in txt2.
                SpannableString rr2                             = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_egitim_info2) + "\n", "#000000", (float) 0.8);
                SpannableString rr3                             = GameHelper.createStyledText(getResources().getString(R.string.olimpiyat41781_egitim_info3) , "#000000", (float) 0.8);
                rr1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0, rr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rr2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0, rr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rr3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0, rr3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt1.setText(TextUtils.concat(rr1));
                txt2.setText(TextUtils.concat(rr2,rr3));
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}

            try   //1.txt başlıklar -------------------------------------------------------------------
            {
                // Example: g0 = "37" shows the first training name followed by " (%37)".
                txt3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b1) , " (%" + g0 + ")" ));
                txt4.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b2) , " (%" + g1 + ")" ));
                txt5.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b3) , " (%" + g2 + ")" ));
                txt6.setText(TextUtils.concat(GameHelper.formatNumber(kalinmaBedeli[0]) , " " + oyuncu_sembol) );
                txt7.setText(TextUtils.concat(GameHelper.formatNumber(kalinmaBedeli[1]) , " " + oyuncu_sembol) );
                txt8.setText(TextUtils.concat(GameHelper.formatNumber(kalinmaBedeli[2]) , " " + oyuncu_sembol) );
                // The percentage goes to the progress bar unchanged. Example: 37 sets progress 37.
                p1.setProgress((Integer.parseInt(g0)));
                p2.setProgress((Integer.parseInt(g1)));
                p3.setProgress((Integer.parseInt(g2)));
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}


            // Closing only dismisses; the purchase lambdas go through the debounce in each
            // startTrainingOption method.
            butonKapat.setOnClickListener(view -> dismissTrainingDialog(dialog, view));
            buton_onay1.setOnClickListener(view -> this.startTrainingOption1(kalinmaBedeli, dialog, view));
            buton_onay2.setOnClickListener(view -> this.startTrainingOption2(kalinmaBedeli, dialog, view));
            buton_onay3.setOnClickListener(view -> this.startTrainingOption3(kalinmaBedeli, dialog, view));
            dialog.show();
        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//bilgi_popup -------------------------------------------------------------------------------

    private static void dismissTrainingDialog(Dialog dialog, View unused)
    {
        dialog.dismiss();
    }

    /**
     * Uses the 500 ms debounce, then pays; sil 1 makes pay reopen the training dialog with the
     * updated percentage.
     */
    private void startTrainingOption1(String[] kalinmaBedeli, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            // Option 1 raises field 0 by GameHelper.randomInRange(2, 6) and is capped at 100 in pay.
            pay(0, GameHelper.randomInRange(2, 6), kalinmaBedeli[0], dialog, 1);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    private void startTrainingOption2(String[] kalinmaBedeli, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            // Option 2 raises field 1 by randomInRange(4, 10) at the middle price.
            pay(1, GameHelper.randomInRange(4,  10), kalinmaBedeli[1], dialog, 1);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }//startTrainingOption2 --------------------------------------------------------------------------------------------------------------------------

    private void startTrainingOption3(String[] kalinmaBedeli, Dialog dialog, View unused)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();
            // Option 3 raises field 2 by randomInRange(8, 12) at the highest price.
            pay(2,GameHelper.randomInRange(8, 12), kalinmaBedeli[2], dialog, 1);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }//startTrainingOption3 --------------------------------------------------------------------------------------------------------------------------
    /**
     * Shows the three medal images and the medal counts from spor_medalya. The texts are prepared
     * before the dialog is built, so a missing string resource aborts before any dialog is made.
     */
    private void showMedalsDialog()
    {
        try
        {
            SpannableString dd                  = GameHelper.createStyledText(getResources().getString(R.string.spor_madalya_ust2),"#0b0b0d",(float) 0.9);
            // toUpperCase uses the default locale, which onCreate set to the player's chosen
            // language.
            SpannableString rr                  = GameHelper.createStyledText(getResources().getString(R.string.spor_madalya_ust1).toUpperCase(),"#ce3500",(float) 1.1);


                final String b1 = getResources().getString(R.string.spor_kaynak_ma1);
                final String b2 = getResources().getString(R.string.spor_kaynak_ma2);
                final String b3 = getResources().getString(R.string.spor_kaynak_ma3);

            try //DİALOG ----------------------------------------------------------------------------------------------------------------------
            {

                // The inner try means a layout or view failure is logged without reaching the
                // outer handler.
                Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_spor_madalya);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView txt    = dialog.findViewById(R.id.xml_custom_madal_info);
                ImageView txt1    = dialog.findViewById(R.id.xml_custom_madal_a1);
                ImageView txt2    = dialog.findViewById(R.id.xml_custom_madal_a2);
                ImageView txt3    = dialog.findViewById(R.id.xml_custom_madal_a3);
                TextView txt4    = dialog.findViewById(R.id.xml_custom_madal_b1);
                TextView txt5    = dialog.findViewById(R.id.xml_custom_madal_b2);
                TextView txt6    = dialog.findViewById(R.id.xml_custom_madal_b3);

                txt.setText(TextUtils.concat(dd,"\n\n",rr));
                // Glide loads each medal drawable into its ImageView with a cross-fade, and shows
                // resim_hata if loading fails.
                Glide.with(this).load(R.drawable.spor_madalya1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(txt1);
                Glide.with(this).load(R.drawable.spor_madalya2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(txt2);
                Glide.with(this).load(R.drawable.spor_madalya3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(txt3);

                SharedPreferences preferences           = getSharedPreferences("dat7756396242",MODE_PRIVATE);
                // Three count fields, default "0#0#0"; each is joined directly after its label
                // with no separator added here.
                String spor_madalya                     = preferences.getString("spor_madalya","0#0#0");
                String m0                               = GameHelper.getHashField(spor_madalya,0);
                String m1                               = GameHelper.getHashField(spor_madalya,1);
                String m2                               = GameHelper.getHashField(spor_madalya,2);

                txt4.setText(TextUtils.concat(b1,m0));
                txt5.setText(TextUtils.concat(b2,m1));
                txt6.setText(TextUtils.concat(b3,m2));



                dialog.show();
            }
            catch (Exception e) { GameHelper.logError(e.getMessage());}
        }
        catch (Exception e) { GameHelper.logError(e.getMessage());}
    }//showMedalsDialog ---------------------------------------------------------------------------------------------------------------------

    /**
     * Rebuilds bottomText as a heading followed by one arrow line for each of the ten flags in
     * spor_oyuncu that equals "1". On any exception the text becomes "-".
     */
    private void showAchievements(String spor_oyuncu)
    {
        try {

            // Clearing first removes the list from an earlier call before the new one is built.
            bottomText.setText("");
            SpannableString vv           = GameHelper.createStyledText(getResources().getString(R.string.spor_dal),"#00477e",(float) 1.1);

            // Ten titles, in the same order as the ten spor_oyuncu fields they are matched with
            // below.
            final String[] kaynakBasliklari = {
                getResources().getString(R.string.spor_kaynak_b01),
                getResources().getString(R.string.spor_kaynak_b02),
                getResources().getString(R.string.spor_kaynak_b03),
                getResources().getString(R.string.spor_kaynak_b04),
                getResources().getString(R.string.spor_kaynak_b05),
                getResources().getString(R.string.spor_kaynak_b06),
                getResources().getString(R.string.spor_kaynak_b07),
                getResources().getString(R.string.spor_kaynak_b08),
                getResources().getString(R.string.spor_kaynak_b09),
                getResources().getString(R.string.spor_kaynak_b10)
            };

            SpannableString rr1          = GameHelper.createStyledText(kaynakBasliklari[0],"#004d33",(float) 0.9);
            SpannableString rr2          = GameHelper.createStyledText(kaynakBasliklari[1],"#004d33",(float) 0.9);
            SpannableString rr3          = GameHelper.createStyledText(kaynakBasliklari[2] ,"#004d33",(float) 0.9);
            SpannableString rr4          = GameHelper.createStyledText(kaynakBasliklari[3],"#004d33",(float) 0.9);
            SpannableString rr5          = GameHelper.createStyledText(kaynakBasliklari[4] ,"#004d33",(float) 0.9);
            SpannableString rr6          = GameHelper.createStyledText(kaynakBasliklari[5] ,"#004d33",(float) 0.9);
            SpannableString rr7          = GameHelper.createStyledText(kaynakBasliklari[6] ,"#004d33",(float) 0.9);
            SpannableString rr8          = GameHelper.createStyledText(kaynakBasliklari[7] ,"#004d33",(float) 0.9);
            SpannableString rr9          = GameHelper.createStyledText(kaynakBasliklari[8] ,"#004d33",(float) 0.9);
            SpannableString rr10         = GameHelper.createStyledText(kaynakBasliklari[9] ,"#004d33",(float) 0.9);

            // The heading becomes the starting text; each matching flag then appends to whatever
            // bottomText holds at that moment.
            bottomText.setText(TextUtils.concat(vv));
            String sv0                   = GameHelper.getHashField(spor_oyuncu,0);
            String sv1                   = GameHelper.getHashField(spor_oyuncu,1);
            String sv2                   = GameHelper.getHashField(spor_oyuncu,2);
            String sv3                   = GameHelper.getHashField(spor_oyuncu,3);
            String sv4                   = GameHelper.getHashField(spor_oyuncu,4);
            String sv5                   = GameHelper.getHashField(spor_oyuncu,5);
            String sv6                   = GameHelper.getHashField(spor_oyuncu,6);
            String sv7                   = GameHelper.getHashField(spor_oyuncu,7);
            String sv8                   = GameHelper.getHashField(spor_oyuncu,8);
            String sv9                   = GameHelper.getHashField(spor_oyuncu,9);

            // Example: spor_oyuncu "1#0#1#0#0#0#0#0#0#0" leaves the heading followed by two lines,
            // for titles 1 and 3, in field order.
            if(sv0.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr1));
            if(sv1.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr2));
            if(sv2.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr3));
            if(sv3.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr4));
            if(sv4.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr5));
            if(sv5.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr6));
            if(sv6.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr7));
            if(sv7.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr8));
            if(sv8.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr9));
            if(sv9.equals("1")) bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",rr10));


        }
        catch (Exception e)
        {
            // The fallback "-" replaces any partly built list so a broken value never shows half a
            // list.
            GameHelper.logError(e.getMessage());
            bottomText.setText("-");
        }
    }//göster

}//class
