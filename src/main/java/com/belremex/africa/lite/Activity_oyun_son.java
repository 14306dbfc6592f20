/*
 * Shows the end-of-game screen: an image and a coloured message chosen by the outcome code passed
 * in the launching intent, plus a button back to the main menu. onCreate applies the saved
 * language and marks the continue state as RESET in preferences. It then binds the views and fills
 * them from the extras. The menu button and the back key both launch Activity_genel_menu, and the
 * button is throttled by a static click timestamp.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class Activity_oyun_son extends AppCompatActivity {
    public ImageView resultImage;
    public TextView messageText;
    public Button menuButton;
    /**
     * Static, so it is shared by every instance of this screen.
     */
    private static long lastClickTime = 0;

    private void onMenuClick(View menuButton) {
        try {
            // A click less than 500 ms after the last accepted one is ignored. Example: accepted
            // at 5,000 ms, so a click at 5,200 is dropped and one at 5,600 goes through.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            GameHelper.launchActivity(this,getPackageName(),"Activity_genel_menu");
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }
    /**
     * Writes RESET to oyun_devam_durum. onCreate calls it on every creation, before any extras are
     * read, so the continue state is reset whatever the outcome.
     */
    private void resetContinueState() {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString("oyun_devam_durum", "RESET");
            editor.apply();
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }


    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this,getPackageName(),"Activity_genel_menu");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(1);
        getWindow().setFlags(1024,1024);
        // The saved language, default en, is applied before setContentView, so the layout and the
        // message strings below come out in that language.
        String langCode = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_son);


        /******** GENEL DEFINE ********/
        resetContinueState();
        /******** XML DEFINE *********/
        resultImage = findViewById(R.id.xml_oyunson_element1);
        messageText = findViewById(R.id.xml_oyunson_element2);
        menuButton = findViewById(R.id.xml_oyunson_element3);
        /******** XML DEFINE END ********/


        /******** EVENT LISTENER *********/
        menuButton.setOnClickListener(v -> onMenuClick(v));
        /******** EVENT LISTENER END ********/


        /******* DATA RECEIVE *********/
        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {
            // String.valueOf turns a missing extra into the text null, so the switch below gets a
            // non-null value and simply matches no case.
            String code = String.valueOf(intentData.getString("son_durum1"));
            String country = String.valueOf(intentData.getString("son_durum2"));
            try {
                // kazan shows the kupa image with green text. Each loss code shows red text, with
                // a reason line above the shared lost line. An unknown code leaves the layout's
                // own image and text.
                switch (code) {
                    case "kazan":
                        // getIdentifier looks the drawable up by its name at run time.
                        int oyunI1 = getResources().getIdentifier("kupa", "drawable", getPackageName());
                        resultImage.setImageResource(oyunI1);
                        messageText.setTextColor(Color.parseColor("#004d33"));
                        messageText.setText(getResources().getString(R.string.metin_kazandiniz));
                        break;
                    case "oyun_son_para":
                        String m1_1 = getResources().getString(R.string.oyunp1);
                        String m1_2 = getResources().getString(R.string.metin_kaybettiniz);
                        int oyunI2 = getResources().getIdentifier("savas_baris", "drawable", getPackageName());
                        resultImage.setImageResource(oyunI2);
                        messageText.setTextColor(Color.parseColor("#a6001a"));
                        messageText.setText(TextUtils.concat(m1_1, "\n", m1_2));
                        break;
                    case "oyun_son_mutluluk":
                        String m2_1 = getResources().getString(R.string.oyunp2);
                        String m2_2 = getResources().getString(R.string.metin_kaybettiniz);
                        int oyunI3 = getResources().getIdentifier("savas_baris", "drawable", getPackageName());
                        resultImage.setImageResource(oyunI3);
                        messageText.setTextColor(Color.parseColor("#a6001a"));
                        messageText.setText(TextUtils.concat(m2_1, "\n", m2_2));
                        break;
                    case "oyun_son_asker":
                        String m3_1 = getResources().getString(R.string.oyunp3);
                        String m3_2 = getResources().getString(R.string.metin_kaybettiniz);
                        int oyunI4 = getResources().getIdentifier("savas_baris", "drawable", getPackageName());
                        resultImage.setImageResource(oyunI4);
                        messageText.setTextColor(Color.parseColor("#a6001a"));
                        messageText.setText(TextUtils.concat(m3_1, "\n", m3_2));
                        break;
                    case "oyun_son_suikast":
                        String m4_1 = getResources().getString(R.string.oyun_bitti_sui);
                        // For the suikast outcome, the second line is the yapan string followed
                        // directly by the country name from son_durum2, with no separator added.
                        String m4_2 = getResources().getString(R.string.yapan) + country;
                        int oyunI5 = getResources().getIdentifier("gizlires22", "drawable", getPackageName());
                        resultImage.setImageResource(oyunI5);
                        messageText.setTextColor(Color.parseColor("#a6001a"));
                        messageText.setText(TextUtils.concat(m4_1, "\n", m4_2));
                        break;
                }
            } catch (Exception exception) {
                GameHelper.logError(exception.getMessage());
            }
        }
        else {
            // Without extras the message is cleared and the image keeps its layout default.
            messageText.setText("");
        }
        /******* DATA RECEIVE END *********/
    }
}
