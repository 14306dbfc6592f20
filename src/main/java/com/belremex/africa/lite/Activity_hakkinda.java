/*
 * Runs the about screen: a list of credit rows, a back button, a privacy-policy button and a mail
 * button. The saved language is applied before the layout is inflated. Taps on the list go to
 * eventKredi, which opens a browser page for certain row positions. The buttons go to onClick,
 * which tells them apart by view id and ignores repeat taps using one shared timestamp. Back never
 * simply closes the screen; it hands control to GameHelper to open the menu screen.
 */
package com.belremex.africa.lite;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_hakkinda extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    //Değişkenler
    private static long lastClickTime = 0;

    /**
     * Filled in onCreate with six text rows; its item listener passes the tapped row position to
     * eventKredi.
     */
    public ListView                krediler;
    public ImageButton             btngeri,mail;
    public Button                  btngizlilik;

    //Event krediler:
    private void eventKredi(AdapterView adapterView, View v, int position, long id){

        // Only positions 0, 4 and 5 open a browser page; rows 1 to 3 match none of the checks and
        // do nothing. The positions depend on the order in which onCreate adds rows to itemList,
        // so inserting or moving a row there changes which row opens which page. If no app can
        // handle the view intent, the exception is logged and the tap is lost.
        try{
            if(position == 0){ Uri uri = Uri.parse("https://games.example");
                startActivity(new Intent(Intent.ACTION_VIEW, uri)); }

            if(position == 4){  Uri uri = Uri.parse("https://www.freesfx.co.uk");
                startActivity(new Intent(Intent.ACTION_VIEW, uri)); }

            if(position == 5){  Uri uri = Uri.parse("https://www.3dflagsplus.com");
                startActivity(new Intent(Intent.ACTION_VIEW, uri)); }


        }catch(Exception e0){GameHelper.logError(e0.getMessage());}
    }


    //Event onBackPressed:
    @Override
    public void onBackPressed() {

        try {
            // super is not called, so the system back key never finishes this activity by itself.
            // GameHelper starts the menu screen, named by its class name under this package.
            GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
        }catch (Exception e00) { GameHelper.logError(e00.getMessage()); }

    }

    //OnClick events:
    @Override
    public void onClick(View v) {

        // All three buttons check and update the same static lastClickTime, so a tap on any button
        // within 500 ms of the last accepted tap on any other is dropped. Example: back accepted
        // at 20000 ms, mail tapped at 20300 ms gives 300 < 500, so the mail branch returns at
        // once.
        if (v.getId() == R.id.xml_hakkinda_btngeri) {

            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; } else { lastClickTime = SystemClock.elapsedRealtime(); }

                onBackPressed();

            }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

            return;

        }else if (v.getId() == R.id.xml_hakkinda_btngizlilik) {


            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; } else {lastClickTime = SystemClock.elapsedRealtime(); }
                try {
                    Uri uri = Uri.parse("https://games.example/games/lite_africa.html");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }catch(Exception e0){GameHelper.logError(e0.getMessage());}

            }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

            return;

        }else if (v.getId() == R.id.xml_hakkinda_mail) {


            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; } else { lastClickTime = SystemClock.elapsedRealtime(); }
                try {
                    // The subject joins a localized string with a fixed version tag. The body is
                    // left empty, and the recipient is passed to EXTRA_EMAIL as an array, which
                    // ACTION_SEND requires.
                    String subject = (getResources().getString(R.string.hata_istek2) + " [ v27 Africa LITE ]");
                    String to[] = { "support@example.com" };
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("plain/text");
                    email.putExtra(Intent.EXTRA_SUBJECT, subject);
                    email.putExtra(Intent.EXTRA_TEXT, "");
                    email.putExtra(Intent.EXTRA_EMAIL, to);
                    // Wrapping in a chooser asks the user which app should send the message
                    // instead of using a default.
                    startActivity(Intent.createChooser(email, "E-mail"));
                }catch(Exception e0){GameHelper.logError(e0.getMessage());}

            }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

            return;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    // hide the title bar
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // hide status bar
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    //Dil;
    String dil = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
    // The saved language code (default "en") becomes the default locale and the resource
    // configuration. It must be set before setContentView so that the inflated layout and the
    // later getString calls use that language.
    Locale locale = new Locale(dil);
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    // Inflation comes after the title-bar request above, because window features cannot be
    // requested once content is set.
    setContentView(R.layout.activity_hakkinda);


        try {
            krediler = (ListView) findViewById(R.id.xml_hakkinda_krediler);
            btngeri = (ImageButton) findViewById(R.id.xml_hakkinda_btngeri);
            btngizlilik = (Button) findViewById(R.id.xml_hakkinda_btngizlilik);
            mail = (ImageButton) findViewById(R.id.xml_hakkinda_mail);

            // All three buttons share this activity as their listener; onClick separates them by
            // id.
            btngeri.setOnClickListener(this);
            btngizlilik.setOnClickListener(this);
            mail.setOnClickListener(this);
        } catch (Exception e0) { GameHelper.logError(e0.getMessage()); }

        //apks link view:
        try {
            // The rows are added in the order eventKredi's position checks expect: index 0 is the
            // title row, and indexes 4 and 5 are the last two resource strings.
            List<String> itemList = new ArrayList<>();
            itemList.add("Global War Simulation [ v27 Africa LITE ]");
            itemList.add("★ " + getResources().getString(R.string.oyun_rehber_msg));
            itemList.add(getResources().getString(R.string.bedava_kod_info1));
            itemList.add(getResources().getString(R.string.bedava_kod_info2));
            itemList.add(getResources().getString(R.string.apak4));
            itemList.add(getResources().getString(R.string.apak5));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itemList);
            krediler.setAdapter(adapter);

            // The lambda only forwards to eventKredi, so link handling lives in one place.
            krediler.setOnItemClickListener((parent, view, position, id) -> {
                eventKredi(parent, view, position, id);
            });
        }catch (Exception e0) { GameHelper.logError(e0.getMessage()); }


    }
}
