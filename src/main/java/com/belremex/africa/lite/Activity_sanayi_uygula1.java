/*
 * Presents the industry screen: five production buttons, an inventory dialog and a status text
 * built from five stock records in shared preferences. After applying the saved language and
 * binding views, onCreate registers this activity as the click listener for all seven controls and
 * calls UpdateStockDisplay. That method loads the button images and scans the records; a slot in
 * progress hides and disables the production controls through setProductionControlsState. The
 * inventory dialog turns each record into one line via buildInventoryLine, and each production
 * button opens Activity_sanayi_uygula2 through openProduction. All taps pass one shared 500 ms
 * throttle.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_sanayi_uygula1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two layouts and selectionText are hidden together with the production buttons by
     * setProductionControlsState.
     */
    public LinearLayout outerLayout, stockLayout;
    public TextView selectionText, detailText;
    public ImageButton backButton, tankButton, aircraftButton, shipButton, droneButton, missileButton;
    public Button inventoryButton;

    /**
     * One static timestamp serves every button, so a tap on any control within 500 ms of the last
     * accepted tap on any other is ignored.
     */
    private static long lastClickTime = 0;

    ///// EKRAN BAŞLIK AYARLARI ///////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as Android throws if window features are requested after
        // content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ////// Kaydedilmiş dil bilgisini al yoksa varsayılan olarak ingilizce ayarla : /////////////////////////

        String LanguageState = "en";
        SharedPreferences sharedPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // A missing preference falls back to "en".
        LanguageState = sharedPref.getString("oyun_ayar_dil", LanguageState);

        Locale locale = new Locale(LanguageState);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Applied before setContentView so the inflated layout and later getString calls use the
        // saved language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_sanayi_uygula1);

        outerLayout = findViewById(R.id.xml_sanayi_pah_out1);
        stockLayout = findViewById(R.id.xml_sanayi_pah_out2);
        selectionText = findViewById(R.id.xml_sanayi_pah_sec);
        detailText = findViewById(R.id.xml_sanayi_pah_text_detay);

        backButton = findViewById(R.id.xml_sanayi_pah_btn_geri);
        inventoryButton = findViewById(R.id.xml_sanayi_pah_btn_envanter);
        tankButton = findViewById(R.id.xml_sanayi_pah_uret_tank);
        aircraftButton = findViewById(R.id.xml_sanayi_pah_uret_ucak);
        shipButton = findViewById(R.id.xml_sanayi_pah_uret_gemi);
        droneButton = findViewById(R.id.xml_sanayi_pah_uret_iha);
        missileButton = findViewById(R.id.xml_sanayi_pah_uret_mermi);

        // A single listener serves all seven controls; onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        inventoryButton.setOnClickListener(this);
        tankButton.setOnClickListener(this);
        aircraftButton.setOnClickListener(this);
        shipButton.setOnClickListener(this);
        droneButton.setOnClickListener(this);
        missileButton.setOnClickListener(this);

        ///// SAYFA YÜKLENDİĞİNDE YAPILACAKLAR
        UpdateStockDisplay();

    }

    ///// SAYFA YÜKLENDİĞİNDE YANILACAK İÞLEMLER ///////////////////////////////////
    private void UpdateStockDisplay(){

        try {

            // Each button gets its own image with a cross-fade and resim_hata on failure; this
            // block has its own catch so an image failure does not skip the stock check below.
            RequestBuilder<Drawable> glideIstek1 = Glide.with(this).load(R.drawable.sanayi_foto_ee1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideIstek1.into(tankButton);

            RequestBuilder<Drawable> glideIstek2 = Glide.with(this).load(R.drawable.sanayi_foto_ee2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideIstek2.into(aircraftButton);

            RequestBuilder<Drawable> glideIstek3 = Glide.with(this).load(R.drawable.sanayi_foto_ee3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideIstek3.into(shipButton);

            RequestBuilder<Drawable> glideIstek4 = Glide.with(this).load(R.drawable.sanayi_foto_ee4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideIstek4.into(droneButton);

            RequestBuilder<Drawable> glideIstek5 = Glide.with(this).load(R.drawable.sanayi_foto_ee5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideIstek5.into(missileButton);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        
        try {
            SharedPreferences sharedPrefVERI = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            // Slots 1 to 5 are read in order; a missing key yields a record of ten zeros, whose
            // status "0" does not count as in progress.
            for (int ii = 1; ii <= 5; ii++) {

                String gelenXVERI = sharedPrefVERI.getString("sanayi_stok" + ii, "0#0#0#0#0#0#0#0#0#0");

                // Indexes 0, 1, 4 and 7 of the record supply status, day counter, count and
                // resource name; no other index is read here.
                String gelenDurum = GameHelper.getHashField(gelenXVERI, 0);
                String gelenGunSayaci = GameHelper.getHashField(gelenXVERI, 1);
                String gelenAdet = GameHelper.getHashField(gelenXVERI, 4);
                String gelenKaynak_Isim = GameHelper.getHashField(gelenXVERI, 7);

                // The first slot in progress wins: its text is shown, the controls are disabled
                // and hidden, and the return ends the scan. For example, if slot 2 is "DEVAM",
                // slots 3 to 5 are never read.
                if (gelenDurum.equals("DEVAM")) {

                    try {
                        SpannableString sp_genel1 = GameHelper.createStyledText(getResources().getString(R.string.san_orta_msg1) + "... ", "#00477e", 1.0f);
                        SpannableString sp_genel2 = GameHelper.createStyledText("(" + gelenGunSayaci + " " + getResources().getString(R.string.sadece_gun) + ")", "#a6001a", 1.0f);
                        SpannableString sp_genel3 = GameHelper.createStyledText("\u272F " + gelenKaynak_Isim + " \u272F", "#006E51", 1.0f);
                        SpannableString sp_genel4 = GameHelper.createStyledText(getResources().getString(R.string.san_de_adet) + gelenAdet, "#633517", 1.0f);
                        // Three lines: the in-progress message with the day counter in
                        // parentheses, the resource name framed by ✯ characters, then the count
                        // label with the count.
                        CharSequence ss1_fin = TextUtils.concat(sp_genel1, sp_genel2, "\n", sp_genel3, "\n", sp_genel4);
                        detailText.setText(ss1_fin);
                        detailText.setGravity(Gravity.CENTER_HORIZONTAL);
                        setProductionControlsState(false, View.GONE, 0.4f);
                    }catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                    return;
                }
                else{

                    try {
                        SpannableString sp_genel1 = GameHelper.createStyledText(getResources().getString(R.string.san_orta_msg2) + "...", "#004d33", 1.1f);
                        CharSequence ss1_fin = TextUtils.concat(sp_genel1);
                        detailText.setText(ss1_fin);
                        // Runs for each slot that is not in progress, so when no slot is "DEVAM"
                        // the ready message and visible, enabled, opaque controls are set five
                        // times with the same result.
                        setProductionControlsState(true, View.VISIBLE, 1.0f);
                    }catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    ///// ENVANTER/STOK FONKSÝYONÝ ///////////////////////////////////////////////////
    private void showInventoryDialog() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_san_envanter);
            // Cancelable, so the back key closes it as well as the close button.
            dialog.setCancelable(true);

            ImageButton btnClose = dialog.findViewById(R.id.xml_custom_99_btn_kapat);
            TextView text_envanter1 = dialog.findViewById(R.id.xml_custom_99_text1);
            TextView text_envanter2 = dialog.findViewById(R.id.xml_custom_99_text2);

            // toUpperCase uses the default locale, which onCreate set to the saved language.
            SpannableString sp_genel1 = GameHelper.createStyledText(getResources().getString(R.string.sanayi_envanter).toUpperCase(), "#034F84", 1.1f);
            SpannableString sp_genel2 = GameHelper.createStyledText(getResources().getString(R.string.san_van_detay), "#ce3500", 0.9f);
            CharSequence ss2_fin = TextUtils.concat(sp_genel1, "\n", sp_genel2);
            text_envanter1.setText(ss2_fin);

            SharedPreferences sharedPrefVERI = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            // Each slot falls back to the same ten-zero record when never saved, which
            // buildInventoryLine shows as an empty slot.
            String ALL_san_stok1 = sharedPrefVERI.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String ALL_san_stok2 = sharedPrefVERI.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String ALL_san_stok3 = sharedPrefVERI.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String ALL_san_stok4 = sharedPrefVERI.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String ALL_san_stok5 = sharedPrefVERI.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");

            List<SpannableString> emirList = new ArrayList<>();

            emirList.add(buildInventoryLine("1", ALL_san_stok1));
            emirList.add(buildInventoryLine("2", ALL_san_stok2));
            emirList.add(buildInventoryLine("3", ALL_san_stok3));
            emirList.add(buildInventoryLine("4", ALL_san_stok4));
            emirList.add(buildInventoryLine("5", ALL_san_stok5));

            // Joins the five lines in slot order 1 to 5; the list always holds five entries
            // because buildInventoryLine returns a value on every path, including failure.
            CharSequence ss1_fin = TextUtils.concat(emirList.get(0), "\n", emirList.get(1), "\n", emirList.get(2), "\n", emirList.get(3), "\n", emirList.get(4));
            text_envanter2.setText(ss1_fin);

            btnClose.setOnClickListener(view -> dismissDialog(dialog, view));

            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    ///// Bir stok satırını oluşturur //////////////////////////////////////
    private SpannableString buildInventoryLine(String number, String stockData) {

        try {

            // Same record positions as in UpdateStockDisplay: 0 status, 4 count, 7 resource name.
            String durum = GameHelper.getHashField(stockData, 0);
            String gelenAdet = GameHelper.getHashField(stockData, 4);
            String gelenKaynak_Isim = GameHelper.getHashField(stockData, 7);

            // Four outcomes. "TAMAM" with a positive count gives a green line, e.g. number "2",
            // name "X" and count "3" give "2) X (3 " plus the sadece_adet text and ")". "TAMAM"
            // with a count of zero or less gives the empty-slot text. "DEVAM" gives the
            // in-progress text. Any other status, including the default "0", gives the empty-slot
            // text.
            if (durum.equals("TAMAM")) {

                // A non-numeric count throws NumberFormatException here, which the catch turns
                // into a red "-" line.
                if(Integer.parseInt(gelenAdet)>0) {
                    return GameHelper.createStyledText(number + ") " + gelenKaynak_Isim + " (" + gelenAdet + " " + getResources().getString(R.string.sadece_adet) + ")", "#457725", 1.0f);
                }
                else{
                    return GameHelper.createStyledText(number + ") " + getResources().getString(R.string.san_slot_yok), "#282828", 1.0f);
                }
            } else {

                if(durum.equals("DEVAM")) {
                    return GameHelper.createStyledText(number + ") " + getResources().getString(R.string.san_orta_msg1) + "...", "#154889", 1.0f);
                }
                else{
                    return GameHelper.createStyledText(number + ") " + getResources().getString(R.string.san_slot_yok), "#282828", 1.0f);
                }

            }
        } catch (Exception e) {
            // Any failure still yields a red "-" line, so the inventory gets an entry for this
            // slot.
            return GameHelper.createStyledText("-", "#a6001a", 1.0f);
        }

    }

    ///// POPUP KAPATMA ///////////////////////////////////////////////////
    private static void dismissDialog(Dialog dialog, View view) {
        // Static: it touches only the dialog passed in.
        try {dialog.dismiss();} catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    ///// SİLAH ÜRETİM EKRANI OLUÞTURMA ///////////////////////////////////////////////////
    private void openProduction(String detaySil, String slot) {

        try {
            Intent intent = new Intent(this, Activity_sanayi_uygula2.class);
            // The extras carry the production type key and the slot index as strings, "0" to "4"
            // as passed from onClick.
            intent.putExtra("sanDETAY", detaySil);
            intent.putExtra("sanNO", slot);
            // If Activity_sanayi_uygula2 is already in the task, the activities above it are
            // cleared instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Passing 0 for both animations makes the switch instant.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    ///// TIKLANABILIRLIK AYARLARI /////////////////////////////////////////////////
    private void setProductionControlsState(boolean enabled, int visibility, float alpha) {
        try {
            // Callers pass (false, GONE, 0.4) while a slot is in progress and (true, VISIBLE, 1.0)
            // otherwise; selectionText and both layouts follow only the visibility value.
            tankButton.setEnabled(enabled);
            aircraftButton.setEnabled(enabled);
            shipButton.setEnabled(enabled);
            droneButton.setEnabled(enabled);
            missileButton.setEnabled(enabled);

            tankButton.setVisibility(visibility);
            aircraftButton.setVisibility(visibility);
            shipButton.setVisibility(visibility);
            droneButton.setVisibility(visibility);
            missileButton.setVisibility(visibility);
            selectionText.setVisibility(visibility);

            outerLayout.setVisibility(visibility);
            stockLayout.setVisibility(visibility);

            tankButton.setAlpha(alpha);
            aircraftButton.setAlpha(alpha);
            shipButton.setAlpha(alpha);
            droneButton.setAlpha(alpha);
            missileButton.setAlpha(alpha);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    ///// CİHAZIN GERİ TUŞU AYARI /////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {

        // The default back behaviour does not run; Activity_oyun_ekran is launched through
        // GameHelper, and the on-screen back button reaches this same method.
        GameHelper.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");

    }

    ///// TIKLAMA AYARLARI /////////////////////////////////////////////////
    @Override
    public void onClick(View v) {

        // Geri gitme butonu
        if (v.getId() == R.id.xml_sanayi_pah_btn_geri) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.onBackPressed();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }

        // Stok gösterme butonu
        else if (v.getId() == R.id.xml_sanayi_pah_btn_envanter) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                // Updated only on accepted taps; because the timestamp is shared, a back tap at
                // 5,000 ms followed by an inventory tap at 5,400 ms acts only on the back tap.
                lastClickTime = SystemClock.elapsedRealtime();
                showInventoryDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }

        // Tank butonu
        else if (v.getId() == R.id.xml_sanayi_pah_uret_tank) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Each production button maps to a fixed type key and slot index: tank "0",
                // aircraft "1", ship "2", drone "3", missile "4".
                openProduction("TANK", "0");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }

        // Uçak butonu
        else if (v.getId() == R.id.xml_sanayi_pah_uret_ucak) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                openProduction("UCAK", "1");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }
        // Gemi butonu
        else if (v.getId() == R.id.xml_sanayi_pah_uret_gemi) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                openProduction("GEMI", "2");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }
        // İHA butonu
        else if (v.getId() == R.id.xml_sanayi_pah_uret_iha) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                openProduction("IHA", "3");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }
        // ATEÞLİ SİLAH/MERMİ butonu
        else if (v.getId() == R.id.xml_sanayi_pah_uret_mermi) {

            try {
                // Tıklamayı algılayıp algılamama zaman farkı
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                openProduction("MERMI", "4");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        }

    }
}
