package com.belremex.africa.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Organisation screen ("kuruluş"): the player's alliance, NATO, SCO or a custom one ("OZEL"), kept
 * in "oyuncu_kurulus" ("YOK" for none). Each alliance has its record, "kurulus_detay1" for NATO,
 * "kurulus_detay2" for SCO and "kurulus_detay3" for a custom one. The game screen and the country
 * screen also create this class without starting it, only to read that data with getOrgInfo.
 */
public class Activity_kurulus_ekran extends AppCompatActivity {

    /**
     * The record of an alliance as a new game writes it, and what reads as the record without an
     * alliance.
     */
    private static final String EMPTY_RECORD = "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0";

    /**
     * Index 999 gives the player's alliance ("NATO", "SCO", "OZEL" or "YOK"), index 0 the
     * preference key of its record ("" without an alliance) and index 1 the record. Record fields
     * are '#'-separated: 4 holds the defence against each attack type as '-' fields, 6 and 7 an
     * active status and its countdown, 8 and 9 the short and long name of a custom alliance and 10
     * the number of its emblem. Any other index gives "".
     */
    public String getOrgInfo(Context context, int index) {
        SharedPreferences prefs = context.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String organisation = prefs.getString("oyuncu_kurulus", "YOK");
        switch (index) {
            case 999:
                return organisation;
            case 0:
                return recordKey(organisation);
            case 1:
                return prefs.getString(recordKey(organisation), EMPTY_RECORD);
            default:
                return "";
        }
    }

    private static String recordKey(String organisation) {
        switch (organisation) {
            case "NATO":
                return "kurulus_detay1";
            case "SCO":
                return "kurulus_detay2";
            case "OZEL":
                return "kurulus_detay3";
            default:
                return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language, defaulting to "en", is applied before the layout is inflated.
        SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        Locale uygulama_dil = new Locale(dat.getString("oyun_ayar_dil", "en"));
        Locale.setDefault(uygulama_dil);
        Configuration config = new Configuration();
        config.locale = uygulama_dil;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_kurulus_ekran);

        TextView infoText = findViewById(R.id.kurulus_bilgi);
        ImageButton backButton = findViewById(R.id.kurulus_geri);

        // The same "(short name) long name" line the game screen shows for an alliance.
        String record = getOrgInfo(this, 1);
        switch (getOrgInfo(this, 999)) {
            case "NATO":
                infoText.setText("(" + getResources().getString(R.string.birlik_isim1) + ") " + getResources().getString(R.string.birlik_uzun1));
                break;
            case "SCO":
                infoText.setText("(" + getResources().getString(R.string.birlik_isim2) + ") " + getResources().getString(R.string.birlik_uzun2));
                break;
            case "OZEL":
                infoText.setText("(" + GameHelper.getHashField(record, 8) + ") " + GameHelper.getHashField(record, 9));
                break;
            default:
                infoText.setText("-");
                break;
        }

        backButton.setOnClickListener(v -> GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran"));
    }
}
