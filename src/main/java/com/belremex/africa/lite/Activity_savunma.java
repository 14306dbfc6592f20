package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * Siber savunma ekranı:
 * - Cihaz / eleman / teknoloji yükseltmeleri
 * - Gelen satırların analizi
 * - Son analiz / belge ödülü
 */
public class Activity_savunma extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance of this screen. It holds the
     * elapsedRealtime of the last accepted click. onClick measures new taps against it, using 500
     * ms for most buttons and 200 ms for the recent-analysis buttons. Any accepted tap resets it,
     * so a tap on one button also blocks a quick tap on a different button.
     */
    private static long lastClickTime = 0;

    /**
     * These are found in initViews and stay null until it has run; refreshUi and bindRow write
     * into them, so they need initViews to have been called first.
     */
    public TextView infoText, powerText, detail1Text, detail2Text, detail3Text;
    /**
     * Row containers that bindRow shows or hides according to field 0 of each stored row record.
     */
    public LinearLayout row1Layout, row2Layout, row3Layout;
    public ImageButton backButton, staffButton, deviceButton, technoButton;
    /**
     * One analyze button per row; bindRow keeps it visible and enabled only while that row's
     * status field is not "1".
     */
    public ImageButton analyze1Button, analyze2Button, analyze3Button;
    /**
     * One recent-analysis button per row; it appears only once the row's status field is "1",
     * which makes it the second step after a successful runAnalysis.
     */
    public ImageButton recent1Button, recent2Button, recent3Button;
    /**
     * Building-level button; refreshUi sets its text, alpha and enabled state from field 0 of the
     * player record.
     */
    public Button buildButton;

    /**
     * Satırı analiz eder; eleman yetersizse uyarır, cihaz gücü rastgele eşiği
     * geçerse satırı analiz edildi olarak işaretler.
     */
    private void runAnalysis(String row) {
        // Declared outside the first try so the second try can read them; the first catch returns,
        // so both are always assigned before use.
        String oyuncu;
        String outputs;

        try {
            // The same preferences file name is used for every read and write in this class, so
            // all state is shared through it.
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Default record when nothing is saved: ten fields, building level 1 and every other
            // field 0.
            oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            // The key is built from the row argument, so row "2" reads "siber_gelen2"; the
            // seven-zero default has field 0 not equal to "1", so bindRow keeps such a row hidden.
            outputs = mPrefs.getString("siber_gelen" + row, "0#0#0#0#0#0#0");

            // The staff score is fields 1 and 2, the two fields buyStaff1 and buyStaff2 raise; a
            // non-numeric field throws here and is logged by the catch below.
            int staffScore = Integer.parseInt(GameHelper.getHashField(oyuncu, 1)) + Integer.parseInt(GameHelper.getHashField(oyuncu, 2));
            // At least 5 is needed: fields 2 and 2 give 4 and are refused with a toast and nothing
            // saved, while 3 and 2 give 5 and continue.
            if (staffScore <= 4) {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.siber_zep_insan_yok) + "!!!");
                return;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            return;
        }

        try {
            // The device score is fields 3, 4 and 5, the fields buyDevice1 to buyDevice3 raise.
            int deviceScore = Integer.parseInt(GameHelper.getHashField(oyuncu, 3)) + Integer.parseInt(GameHelper.getHashField(oyuncu, 4)) + Integer.parseInt(GameHelper.getHashField(oyuncu, 5));

            // A new random threshold is drawn on every tap, so the same score can fail and then
            // pass on a later try; for example, a score of 6 passes only when the draw is 5 or
            // lower.
            if (deviceScore > GameHelper.randomInRange(3, 8)) {
                // Başarılı analizde satırın durum alanı 1 (analiz edildi) yapılır.
                outputs = GameHelper.replaceField(outputs, "#", 1, "1");
                // Saved before refreshUi because refreshUi reads the row back from preferences;
                // apply updates the in-memory preferences at once, so that read already sees
                // status "1".
                savePref("siber_gelen" + row, outputs);
                // Redrawing swaps this row's analyze button for its recent-analysis button and
                // replaces the waiting text with the full detail.
                refreshUi();
                GameHelper.showToast(this, "#004d33", getResources().getString(R.string.siber_zep_analiz_h3).toUpperCase());
            } else {
                // On failure the row is left as it was, so the player can tap analyze again.
                String hata1 = getResources().getString(R.string.siber_zep_analiz_h1).toUpperCase();
                String hata2 = getResources().getString(R.string.siber_zep_analiz_h2) + "!!!";
                GameHelper.showToast(this, "#a6001a", hata1 + "\n" + hata2);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Savunma ekranı ana görünümünü güncel kayıtlardan yeniden çizer.
     */
    private void refreshUi() {
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Currency symbol appended to the build cost and to each row's amount; "TL" is used
            // when none is saved.
            String paraBirim = mPrefs.getString("oyuncu_sembol", "TL");
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");

            // Each row is bound from its own key, and the rows are bound in the fixed order 1, 2,
            // 3 to match the three layout, button and text groups.
            bindRow(row1Layout, analyze1Button, recent1Button, detail1Text, mPrefs.getString("siber_gelen1", "0#0#0#0#0#0#0"), paraBirim);
            bindRow(row2Layout, analyze2Button, recent2Button, detail2Text, mPrefs.getString("siber_gelen2", "0#0#0#0#0#0#0"), paraBirim);
            bindRow(row3Layout, analyze3Button, recent3Button, detail3Text, mPrefs.getString("siber_gelen3", "0#0#0#0#0#0#0"), paraBirim);

            // Inner try, so a bad building field only skips the build button and power text; the
            // rows already bound above stay drawn.
            try {
                // Building level is field 0 of the player record; the default record starts it at
                // 1.
                int binaSeviyesi = Integer.parseInt(GameHelper.getHashField(oyuncu, 0));

                SpannableString sbTemelBina = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_bina) + binaSeviyesi, "#172035", Float.valueOf(0.9F));
                // The 50000000 cost is hard-coded and is the same amount onClick deducts when the
                // build button is pressed.
                SpannableString sbBedel = GameHelper.createStyledText(getResources().getString(R.string.maliyet) + GameHelper.formatNumber("50000000") + " " + paraBirim, "#a6001a", Float.valueOf(0.9F));

                // Level 10 or above disables the button, dims it to 40% and drops the cost line;
                // level 9 still shows the cost and can be tapped.
                if (binaSeviyesi > 9) {
                    buildButton.setEnabled(false);
                    buildButton.setAlpha(0.40f);
                    buildButton.setText(TextUtils.concat(sbTemelBina));
                } else {
                    buildButton.setEnabled(true);
                    buildButton.setAlpha(1.00f);
                    buildButton.setText(TextUtils.concat(sbTemelBina, "\n", sbBedel));
                }

                SpannableString sbSavunmaGucu = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_power), "#633517", Float.valueOf(1F));
                // calculatePower reads the record again by itself, so the power shown always
                // reflects what is stored, not the local copy above.
                SpannableString sbToplamGuc = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(calculatePower())), "#a6001a", Float.valueOf(1F));
                powerText.setText(TextUtils.concat(sbSavunmaGucu, sbToplamGuc));

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Ekrandaki tüm görsel bileşenleri bulup tıklama olaylarını bağlar.
     */
    private void initViews() {
        try {
            // These ids belong to the activity_savunma layout, so this must run after
            // setContentView in onCreate.
            infoText = findViewById(R.id.xml_siber6355_text_aa1);
            powerText = findViewById(R.id.xml_siber6355_text_aa2);

            detail1Text = findViewById(R.id.xml_siber6355_text_detay1);
            detail2Text = findViewById(R.id.xml_siber6355_text_detay2);
            detail3Text = findViewById(R.id.xml_siber6355_text_detay3);

            row1Layout = findViewById(R.id.xml_siber6355_out1);
            row2Layout = findViewById(R.id.xml_siber6355_out2);
            row3Layout = findViewById(R.id.xml_siber6355_out3);

            backButton = findViewById(R.id.xml_siber6355_btn_geri);
            staffButton = findViewById(R.id.xml_siber6355_btn_eleman);
            deviceButton = findViewById(R.id.xml_siber6355_btn_cihaz);
            technoButton = findViewById(R.id.xml_siber6355_btn_tekno);
            buildButton = findViewById(R.id.xml_siber6355_btn_kur);

            analyze1Button = findViewById(R.id.xml_siber6355_btn_analiz1);
            analyze2Button = findViewById(R.id.xml_siber6355_btn_analiz2);
            analyze3Button = findViewById(R.id.xml_siber6355_btn_analiz3);

            recent1Button = findViewById(R.id.xml_siber6355_btn_son1);
            recent2Button = findViewById(R.id.xml_siber6355_btn_son2);
            recent3Button = findViewById(R.id.xml_siber6355_btn_son3);

            // Every button shares this activity as its listener, and onClick tells them apart by
            // view id.
            backButton.setOnClickListener(this);
            staffButton.setOnClickListener(this);
            deviceButton.setOnClickListener(this);
            technoButton.setOnClickListener(this);
            buildButton.setOnClickListener(this);

            analyze1Button.setOnClickListener(this);
            analyze2Button.setOnClickListener(this);
            analyze3Button.setOnClickListener(this);

            recent1Button.setOnClickListener(this);
            recent2Button.setOnClickListener(this);
            recent3Button.setOnClickListener(this);

            // Inner try: the listeners are already attached, so a failure here only leaves the
            // info text unset.
            try {
                String s1 = "\u2022 " + getResources().getString(R.string.siber_zep_info1);
                String s2 = "\u2022 " + getResources().getString(R.string.siber_zep_info2);
                infoText.setText(TextUtils.concat(s1, "\n", s2));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e) {
            // If a view id is not found, the first setOnClickListener on the resulting null throws
            // here, and every listener after it stays unattached.
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Tek bir gelen satırın butonlarını, detay metnini ve görünürlüğünü günceller.
     */
    private void bindRow(LinearLayout outLayout, ImageButton analizBtn, ImageButton sonBtn, TextView detayText, String gelenStr, String paraBirim) {
        try {
            // Row record fields: 0 decides whether the row is shown, 1 is the status, 2 is a
            // country key, 3 is a type index, 4 is shown with "Gbps", and 5 is shown as a negative
            // amount.
            String row = GameHelper.getHashField(gelenStr, 0);
            String status = GameHelper.getHashField(gelenStr, 1);
            String ulke = GameHelper.getHashField(gelenStr, 2);
            String tip = GameHelper.getHashField(gelenStr, 3);
            String saldiri = GameHelper.getHashField(gelenStr, 4);
            String replt = GameHelper.getHashField(gelenStr, 5);

            // Analiz edilmiş satırlarda normal analiz butonu pasif hale gelir, "son analiz" butonu açılır.
            if (status.equals("1")) {
                // Status "1" hides the analyze button and shows the recent-analysis one; any other
                // status, including the default "0", does the reverse, so only one of the two
                // buttons per row is ever visible.
                analizBtn.setEnabled(false);
                analizBtn.setVisibility(View.GONE);
                sonBtn.setEnabled(true);
                sonBtn.setVisibility(View.VISIBLE);
            } else {
                analizBtn.setEnabled(true);
                analizBtn.setVisibility(View.VISIBLE);
                sonBtn.setEnabled(false);
                sonBtn.setVisibility(View.GONE);
            }

            // Assigned in both branches: status "1" gets the eight-part detail and any other
            // status gets the single waiting line.
            CharSequence sbDetail = null;
            if (status.equals("1")) {
                SpannableString sb1 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa1), "#000000", Float.valueOf(0.9F));
                // The country name comes from getDetailText, which looks it up under "oyunULKE"
                // plus field 2.
                SpannableString sb2 = GameHelper.createStyledText(getDetailText("ulke", ulke) + "\n", "#633517", Float.valueOf(0.9F));
                SpannableString sb3 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa2), "#000000", Float.valueOf(0.9F));
                // Field 3 is an index into six strings; a value outside 0 to 5 makes getDetailText
                // return an empty string, so only the label shows.
                SpannableString sb4 = GameHelper.createStyledText(getDetailText("tip", tip) + "\n", "#154889", Float.valueOf(0.9F));
                SpannableString sb5 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa3), "#000000", Float.valueOf(0.9F));
                // Field 4 is shown unformatted with a " Gbps" suffix.
                SpannableString sb6 = GameHelper.createStyledText(saldiri + " Gbps\n", "#a6001a", Float.valueOf(0.9F));
                SpannableString sb7 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa4), "#000000", Float.valueOf(0.9F));
                // Field 5 goes through formatNumber and is shown with a leading minus and the
                // currency symbol.
                SpannableString sb8 = GameHelper.createStyledText("-" + GameHelper.formatNumber(replt) + " " + paraBirim, "#a6001a", Float.valueOf(0.9F));

                sbDetail = TextUtils.concat(sb1, sb2, sb3, sb4, sb5, sb6, sb7, sb8);
            } else {
                SpannableString sb1 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_analiz_h4) + "...", "#a6001a", Float.valueOf(0.9F));
                sbDetail = TextUtils.concat(sb1);
            }

            // Satırın detay metnini yazar.
            detayText.setText(sbDetail);

            // Only an exact "1" in field 0 shows the row, so a row reset to all zeros by
            // runRecentAnalysis disappears on the next refresh.
            if (row.equals("1")) {
                outLayout.setEnabled(true);
                outLayout.setVisibility(View.VISIBLE);
            } else {
                outLayout.setEnabled(false);
                outLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure above leaves the row's views as they were last drawn.
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Has two modes, chosen by s: "ulke" treats the second argument as a country key stored in
     * preferences, and any other value treats it as an index into six type strings.
     */
    private String getDetailText(String s, String ulke) {
        try {
            if (s.equals("ulke")) {
                SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // Reads field 0 of the record under "oyunULKE" plus the key; a missing key hands
                // the default "0" to getHashField instead.
                return GameHelper.getHashField(mPrefs.getString("oyunULKE" + ulke, "0"), 0);
            } else {
                String[] create = {
                        getResources().getString(R.string.siber_h1),
                        getResources().getString(R.string.siber_h2),
                        getResources().getString(R.string.siber_h3),
                        getResources().getString(R.string.siber_h4),
                        getResources().getString(R.string.siber_h5),
                        getResources().getString(R.string.siber_h6)
                };
                // For example, "2" returns siber_h3, while "6" or a non-number throws and falls
                // through to the catch.
                return create[Integer.parseInt(ulke)];
            }
        } catch (Exception e) {
            // An empty string on any failure lets the caller build its text without that value.
            return "";
        }
    }

    /**
     * Cihaz 1 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyDevice1(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        // dizi is the whole price array and this method uses index 0; gucC1 is the device-1 level
        // as read when the dialog opened, and it is written back plus one into field 3.
        try {
            // A return of 0 means the balance is short, would land exactly on zero, or could not
            // be parsed.
            long kalan = getRemainingBalance(dizi[0]);
            if (kalan > 0) {
                // The new level comes from the captured string, not a fresh read: for example, "4"
                // is stored as "5".
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 3, String.valueOf(Integer.parseInt(gucC1) + 1));
                // The balance and the record are saved as two separate apply calls, with the
                // balance first.
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                // The dialog is closed and the picker reopened, so the labels show the new level;
                // showDevicePicker also redraws the main screen.
                dialog.dismiss();
                showDevicePicker();
            } else {
                // Nothing is saved on refusal and the dialog stays open.
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Cihaz 2 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyDevice2(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses price index 1 and raises field 4, which is device 2.
            long kalan = getRemainingBalance(dizi[1]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 4, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                // Reopening the picker rebuilds its labels from the freshly saved record.
                showDevicePicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Cihaz 3 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyDevice3(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses price index 2 and raises field 5, which is device 3; fields 3 to 5 together
            // form the device score in runAnalysis.
            long kalan = getRemainingBalance(dizi[2]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 5, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showDevicePicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Eleman 1 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyStaff1(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses price index 0 of the staff prices and raises field 1, half of the staff score
            // that both analysis steps check.
            long kalan = getRemainingBalance(dizi[0]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 1, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showStaffPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Eleman 2 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyStaff2(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses price index 1 of the staff prices and raises field 2, the other half of the
            // staff score.
            long kalan = getRemainingBalance(dizi[1]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 2, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showStaffPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Teknoloji 1 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyTechno1(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses technology price index 0 and raises field 6, which calculatePower weights by
            // 134.
            long kalan = getRemainingBalance(dizi[0]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 6, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showTechnoPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Teknoloji 2 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyTechno2(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses technology price index 1 and raises field 7, which calculatePower weights by
            // 156.
            long kalan = getRemainingBalance(dizi[1]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 7, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showTechnoPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Uses technology price index 2 and raises field 8, which calculatePower weights by 177; it
     * follows the same deduct, save, dismiss and reopen order as the other buy methods.
     */
    private void buyTechno3(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            long kalan = getRemainingBalance(dizi[2]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 8, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showTechnoPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Teknoloji 4 için maliyet düştükten sonra yeni seviyeyi kaydeder.
     */
    private void buyTechno4(String[] dizi, String gucC1, String oyuncuStr, Dialog dialog, View view) {
        try {
            // Uses technology price index 3 and raises field 9, which calculatePower weights by
            // 189.
            long kalan = getRemainingBalance(dizi[3]);
            if (kalan > 0) {
                String newOyuncuStr = GameHelper.replaceField(oyuncuStr, "#", 9, String.valueOf(Integer.parseInt(gucC1) + 1));
                savePref("oyuncu_toplam_para", String.valueOf(kalan));
                savePref("siber_oyuncu", newOyuncuStr);
                dialog.dismiss();
                showTechnoPicker();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Para yeterliyse yeni bakiyeyi döndürür; değilse 0 kabul eder.
     */
    private long getRemainingBalance(String dizi) {
        // Here dizi is a single price string, not an array.
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The balance is stored as a string, and "0" is used when it is missing.
            long eskiPara = Long.parseLong(mPrefs.getString("oyuncu_toplam_para", "0"));
            long yeniPara = eskiPara - Long.parseLong(dizi);
            // Only a strictly positive result is returned: a balance of 20000000 minus 12546412
            // returns 7453588, while a balance equal to the price gives 0 and the purchase is
            // refused.
            if (yeniPara > 0) {
                return yeniPara;
            }
        } catch (Exception e) {
        }

        // Shortfall, an exact match and a parse failure all return 0, so callers cannot tell them
        // apart.
        return 0;
    }

    /**
     * Power is a weighted sum of all ten record fields; the building level counts most per unit,
     * and the technology fields count more than the device and staff fields.
     */
    private long calculatePower() {
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            int cal0 = Integer.parseInt(GameHelper.getHashField(oyuncu, 0));
            int cal1 = Integer.parseInt(GameHelper.getHashField(oyuncu, 1));
            int cal2 = Integer.parseInt(GameHelper.getHashField(oyuncu, 2));
            int cal3 = Integer.parseInt(GameHelper.getHashField(oyuncu, 3));
            int cal4 = Integer.parseInt(GameHelper.getHashField(oyuncu, 4));
            int cal5 = Integer.parseInt(GameHelper.getHashField(oyuncu, 5));
            int cal6 = Integer.parseInt(GameHelper.getHashField(oyuncu, 6));
            int cal7 = Integer.parseInt(GameHelper.getHashField(oyuncu, 7));
            int cal8 = Integer.parseInt(GameHelper.getHashField(oyuncu, 8));
            int cal9 = Integer.parseInt(GameHelper.getHashField(oyuncu, 9));

            // For the default record 1#0#0#0#0#0#0#0#0#0 this gives 100; with building 2, staff 3
            // and 1, and device 1 at 2, it gives 200+21+16+46 = 283. Each product is int and is
            // widened to long only as it is added.
            return (long) (cal0 * 100) + (cal1 * 7) + (cal2 * 16) + (cal3 * 23) + (cal4 * 47) + (cal5 * 72) + (cal6 * 134) + (cal7 * 156) + (cal8 * 177) + (cal9 * 189);

        } catch (Exception e) {
            // Any field that fails to parse shows a power of 0.
            return 0;
        }
    }

    /**
     * Cihaz seçim penceresini açar ve alış olaylarını ilgili satın alma metotlarına yönlendirir.
     */
    private void showDevicePicker() {
        try {
            // Refreshing first means that, after a purchase reopens the picker, the screen behind
            // it already shows the new balance and power.
            refreshUi();
            // Fixed prices that do not scale with level, listed in button order; the whole array
            // goes to every buy method, and each picks its own index.
            String[] fiyat = {"12546412", "25868472", "37821196"};

            // A new dialog is built on each call; the buy methods dismiss the current one before
            // calling back here.
            Dialog sDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sDialog.setContentView(R.layout.custom_siber45_cihaz);
            sDialog.setCancelable(true);
            // A transparent window background lets only the layout's own shapes show.
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button sBtnC1 = sDialog.findViewById(R.id.xml_cuz951_cihaz1);
            Button sBtnC2 = sDialog.findViewById(R.id.xml_cuz951_cihaz2);
            Button sBtnC3 = sDialog.findViewById(R.id.xml_cuz951_cihaz3);

            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String paraBirim = mPrefs.getString("oyuncu_sembol", "TL");
            // The record is read once here, and the click lambdas below capture these strings, so
            // each purchase works from this snapshot.
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");

            // Fields 3 to 5 are the three device levels.
            String gucC1 = GameHelper.getHashField(oyuncu, 3);
            String gucC2 = GameHelper.getHashField(oyuncu, 4);
            String gucC3 = GameHelper.getHashField(oyuncu, 5);

            // "adet" makes setOptionLabel use the count label.
            setOptionLabel(sBtnC1, "adet", gucC1, fiyat[0], paraBirim, getResources().getString(R.string.siber_zep_cihaz2));
            setOptionLabel(sBtnC2, "adet", gucC2, fiyat[1], paraBirim, getResources().getString(R.string.siber_zep_cihaz3));
            setOptionLabel(sBtnC3, "adet", gucC3, fiyat[2], paraBirim, getResources().getString(R.string.siber_zep_cihaz4));

            // Each button passes its own captured level; the dialog reference lets the buy method
            // close it on success.
            sBtnC1.setOnClickListener((v) -> buyDevice1(fiyat, gucC1, oyuncu, sDialog, v));
            sBtnC2.setOnClickListener((v) -> buyDevice2(fiyat, gucC2, oyuncu, sDialog, v));
            sBtnC3.setOnClickListener((v) -> buyDevice3(fiyat, gucC3, oyuncu, sDialog, v));

            sDialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Eleman seçim penceresini açar ve eleman yükseltme satın almalarını başlatır.
     */
    private void showStaffPicker() {
        try {
            refreshUi();
            // Two staff prices, matching the two staff buttons by index.
            String[] fiyat = {"3618547", "5598154"};

            Dialog sDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sDialog.setContentView(R.layout.custom_siber45_eleman);
            sDialog.setCancelable(true);
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button sBtnE1 = sDialog.findViewById(R.id.xml_cuz64_per1);
            Button sBtnE2 = sDialog.findViewById(R.id.xml_cuz64_per2);

            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String paraBirim = mPrefs.getString("oyuncu_sembol", "TL");
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");

            // Fields 1 and 2 are the two staff levels; their sum is the staff score that both
            // analysis steps check.
            String ePuan1 = GameHelper.getHashField(oyuncu, 1);
            String ePuan2 = GameHelper.getHashField(oyuncu, 2);

            // "insan" makes setOptionLabel use the people label.
            setOptionLabel(sBtnE1, "insan", ePuan1, fiyat[0], paraBirim, getResources().getString(R.string.siber_zep_eleman2));
            setOptionLabel(sBtnE2, "insan", ePuan2, fiyat[1], paraBirim, getResources().getString(R.string.siber_zep_eleman3));

            sBtnE1.setOnClickListener((v) -> buyStaff1(fiyat, ePuan1, oyuncu, sDialog, v));
            sBtnE2.setOnClickListener((v) -> buyStaff2(fiyat, ePuan2, oyuncu, sDialog, v));

            sDialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Teknoloji seçim penceresini açar ve teknoloji yükseltme satın almalarını başlatır.
     */
    private void showTechnoPicker() {
        try {
            refreshUi();
            // Four technology prices, matching buttons T1 to T4 by index.
            String[] fiyat = {"62643900", "74986400", "85397450", "92648273"};

            Dialog sDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sDialog.setContentView(R.layout.custom_siber45_tekno);
            sDialog.setCancelable(true);
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button sBtnT1 = sDialog.findViewById(R.id.xml_cez584_tekno1);
            Button sBtnT2 = sDialog.findViewById(R.id.xml_cez584_tekno2);
            Button sBtnT3 = sDialog.findViewById(R.id.xml_cez584_tekno3);
            Button sBtnT4 = sDialog.findViewById(R.id.xml_cez584_tekno4);

            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String paraBirim = mPrefs.getString("oyuncu_sembol", "TL");
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");

            // Fields 6 to 9 are the four technology levels.
            String kazanTekno1 = GameHelper.getHashField(oyuncu, 6);
            String kazanTekno2 = GameHelper.getHashField(oyuncu, 7);
            String kazanTekno3 = GameHelper.getHashField(oyuncu, 8);
            String kazanTekno4 = GameHelper.getHashField(oyuncu, 9);

            // "YOK" matches neither "insan" nor "adet", so setOptionLabel falls back to the level
            // label.
            setOptionLabel(sBtnT1, "YOK", kazanTekno1, fiyat[0], paraBirim, getResources().getString(R.string.siber_zep_tekno2));
            setOptionLabel(sBtnT2, "YOK", kazanTekno2, fiyat[1], paraBirim, getResources().getString(R.string.siber_zep_tekno3));
            setOptionLabel(sBtnT3, "YOK", kazanTekno3, fiyat[2], paraBirim, getResources().getString(R.string.siber_zep_tekno4));
            setOptionLabel(sBtnT4, "YOK", kazanTekno4, fiyat[3], paraBirim, getResources().getString(R.string.siber_zep_tekno5));

            // Each button has its own listener, so the order in which they are assigned has no
            // effect.
            sBtnT4.setOnClickListener((v) -> buyTechno4(fiyat, kazanTekno4, oyuncu, sDialog, v));

            sBtnT1.setOnClickListener((v) -> buyTechno1(fiyat, kazanTekno1, oyuncu, sDialog, v));
            sBtnT2.setOnClickListener((v) -> buyTechno2(fiyat, kazanTekno2, oyuncu, sDialog, v));
            sBtnT3.setOnClickListener((v) -> buyTechno3(fiyat, kazanTekno3, oyuncu, sDialog, v));

            sDialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Every write in this class goes through here, one key per call. apply updates the in-memory
     * preferences at once and writes to disk later, so back-to-back calls in a purchase are
     * separate edits, not one atomic change.
     */
    private void savePref(String groupName, String plainText) {
        try {

            // Tanımlama
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();

            // Kaydetme
            editor.putString(groupName, plainText);

            // Uygulama
            editor.apply();

        } catch (Exception e) {

            // Hata Yakalama
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Bir analizden sonra nadir ödül olarak belge paketi verebilir.
     */
    private void showDocumentReward() {
        try {
            // The names and images are parallel arrays, and their index is the same one used for
            // the devlet_belgeler counter.
            String[] isimler = {getResources().getString(R.string.siber_zep_belge_ee1), getResources().getString(R.string.siber_zep_belge_ee2), getResources().getString(R.string.siber_zep_belge_ee3)};
            int[] resimler = {R.drawable.belgeler_p1, R.drawable.belgeler_p2, R.drawable.belgeler_p3};

            SpannableString sb1 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a1), "#633517", Float.valueOf(1.1F));
            SpannableString sb2 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a2), "#000000", Float.valueOf(0.9F));

            int belgeIndex = 0;
            int belgeMik = 0;

            // Picks one of three document kinds.
            belgeIndex = GameHelper.randomInRange(0, 2);

            SpannableString sb3 = null;
            // Each kind has its own amount range and colour: kind 0 gives 3 to 7, kind 1 gives 2
            // to 4, and kind 2 gives 1 to 3.
            switch (belgeIndex) {
                case 0:
                    belgeMik = GameHelper.randomInRange(3, 7);
                    sb3 = GameHelper.createStyledText(isimler[belgeIndex] + " (" + belgeMik + "x)", "#317f43", Float.valueOf(0.9F));
                    break;
                case 1:
                    belgeMik = GameHelper.randomInRange(2, 4);
                    sb3 = GameHelper.createStyledText(isimler[belgeIndex] + " (" + belgeMik + "x)", "#154889", Float.valueOf(0.9F));
                    break;
                case 2:
                    belgeMik = GameHelper.randomInRange(1, 3);
                    sb3 = GameHelper.createStyledText(isimler[belgeIndex] + " (" + belgeMik + "x)", "#a6001a", Float.valueOf(0.9F));
                    break;
                // DURUM BOŞSA
                default:
                    // Reached only if randomInRange returns a value outside 0 to 2, in which case
                    // belgeMik stays 0.
                    sb3 = GameHelper.createStyledText(isimler[belgeIndex] + " (" + belgeMik + "x)", "#317f43", Float.valueOf(0.9F));
                    break;
            }

            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Three counters, one per document kind, defaulting to "0#0#0".
            String devletBelgeler = mPrefs.getString("devlet_belgeler", "0#0#0");

            // Adds the amount to the chosen counter: "2#0#5" with kind 2 and amount 3 becomes
            // "2#0#8". It is saved before the toast view is built, so a later failure in the catch
            // does not lose the reward.
            savePref("devlet_belgeler", GameHelper.replaceField(devletBelgeler, "#", belgeIndex, String.valueOf(Integer.parseInt(GameHelper.getHashField(devletBelgeler, belgeIndex)) + belgeMik)));

            // Custom layout for the reward toast, holding an image and a text view.
            final View layout = getLayoutInflater().inflate(R.layout.toast_siber, findViewById(R.id.atx_siber5532_out));

            final ImageView image = layout.findViewById(R.id.atx_siber5532_logo);
            final TextView text = layout.findViewById(R.id.atx_siber5532_text);

            // Glide loads the kind's drawable with a cross-fade and shows resim_hata if loading
            // fails.
            Glide.with(this).load(resimler[belgeIndex]).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);

            text.setText(TextUtils.concat(sb1, "\n", sb2, sb3));

            Toast toast = new Toast(this);
            toast.setView(layout);
            // Bottom-centre placement with a 20-pixel vertical offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Son analiz bittiğinde satırı ya sıfırlar ya da kısmi başarı üretir.
     */
    private void runRecentAnalysis(String row) {
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            // Same row key scheme as runAnalysis: "siber_gelen" plus the row number.
            String outputs = mPrefs.getString("siber_gelen" + row, "0#0#0#0#0#0#0");

            // The amount this step works on is field 4 of the row.
            String replt = GameHelper.getHashField(outputs, 4);

            // Same staff sum as in runAnalysis, but here it is checked against a random threshold
            // rather than a fixed one.
            int staffScore = Integer.parseInt(GameHelper.getHashField(oyuncu, 1)) + Integer.parseInt(GameHelper.getHashField(oyuncu, 2));

            try {
                // For example, a staff score of 7 passes only when the draw is 6 or lower; on
                // failure nothing is saved and the screen is not redrawn.
                if (staffScore <= GameHelper.randomInRange(4, 10)) {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.siber_zep_insan_yok) + "!!!");
                } else {
                    // Draws above 80 use a 10–40 percentage and all others a 60–80 one;
                    // calculatePercent applies it to the stored amount.
                    int basariOran = GameHelper.randomInRange(1, 100);
                    long hesaplanan;
                    if (basariOran > 80) {
                        hesaplanan = GameHelper.calculatePercent(GameHelper.randomInRange(10, 40), Long.parseLong(replt));
                    } else {
                        hesaplanan = GameHelper.calculatePercent(GameHelper.randomInRange(60, 80), Long.parseLong(replt));
                    }

                    // Only field 4 changes; the status stays "1", so the row keeps its
                    // recent-analysis button.
                    String newOutputs = GameHelper.replaceField(outputs, "#", 4, String.valueOf(hesaplanan));

                    // A zero result replaces the whole row with the all-zero default, which
                    // bindRow then hides; a nonzero result keeps the row with the reduced amount.
                    if (hesaplanan == 0) {
                        savePref("siber_gelen" + row, "0#0#0#0#0#0#0");
                        GameHelper.showToast(this, "#633517", getResources().getString(R.string.siber_zep_analiz_h5).toUpperCase());
                    } else {
                        savePref("siber_gelen" + row, newOutputs);

                        int rastgele = GameHelper.randomInRange(1, 100);
                        // A draw above 82 shows the document reward in place of the success toast.
                        if (rastgele > 82) {
                            showDocumentReward();
                        } else {
                            GameHelper.showToast(this, "#004d33", getResources().getString(R.string.siber_zep_analiz_h6).toUpperCase());
                        }
                    }

                    // Runs after either outcome of the calculation, so a cleared row disappears
                    // and a reduced one shows its new amount.
                    refreshUi();
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /*
     * Seçim ekranındaki butonun "insan / adet / seviye" etiketli metnini ve fiyatını yazar.
     */
    private void setOptionLabel(Button targetButton, String type, String level, String price, String currency, String itemName) {
        // The three labels are fetched up front even though only one is used.
        try {
            String textB1 = getResources().getString(R.string.sadece_insan);
            String textB2 = getResources().getString(R.string.sadece_adet);
            String textB3 = getResources().getString(R.string.sadece_seviye);

            SpannableString sb1 = null;
            // "insan" and "adet" pick their own labels, and any other type, such as "YOK", uses
            // the level label.
            if (type.equals("insan"))
                sb1 = GameHelper.createStyledText(itemName + " - " + level + " " + textB1, "#000000", Float.valueOf(0.9F));
            else if (type.equals("adet"))
                sb1 = GameHelper.createStyledText(itemName + " - " + level + " " + textB2, "#000000", Float.valueOf(0.9F));
            else
                sb1 = GameHelper.createStyledText(itemName + " - " + level + " " + textB3, "#000000", Float.valueOf(0.9F));

            // The price goes on a second line, formatted by formatNumber, with the currency symbol
            // after it.
            SpannableString sb2 = GameHelper.createStyledText("\n" + GameHelper.formatNumber(price) + " " + currency, "#a6001a", Float.valueOf(0.9F));

            // The two styled parts are joined so the name line and the price line keep their
            // separate colours.
            targetButton.setText(TextUtils.concat(sb1, sb2));

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Sistem geri tuşunda oyun ekranına dönülür.
     */
    @Override
    public void onBackPressed() {
        try {
            // super is not called, so the system's default back handling does not run;
            // GameHelper.launchActivity opens the game screen by class name within this package.
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Geri, kurulum, yükseltme ve analiz butonlarının tek merkezden yönetildiği tıklama akışı.
     */
    @Override
    public void onClick(View v) {
        try {
            // Every branch first checks the shared lastClickTime and only updates it once the tap
            // is accepted.
            if (v.getId() == R.id.xml_siber6355_btn_geri) {
                // A tap within 500 ms of the last accepted one is dropped without resetting the
                // timer.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Geri Dön
                onBackPressed();

            } else if (v.getId() == R.id.xml_siber6355_btn_eleman) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Eleman Yükseltme Penceresini Göster
                showStaffPicker();

            } else if (v.getId() == R.id.xml_siber6355_btn_cihaz) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Cihaz Yükseltme Penceresini Göster
                showDevicePicker();

            } else if (v.getId() == R.id.xml_siber6355_btn_tekno) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Teknoloji Yükseltme Penceresini Göster
                showTechnoPicker();

            } else if (v.getId() == R.id.xml_siber6355_btn_kur) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The building purchase is handled inline rather than through a buy method, and it
                // does not open a dialog.
                try {
                    SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String getB = mPrefs.getString("oyuncu_toplam_para", "0");
                    String oyuncu = mPrefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");

                    // The new level is field 0 plus one, read fresh from preferences.
                    int getC0 = Integer.parseInt(GameHelper.getHashField(oyuncu, 0)) + 1;
                    // Same fixed cost as the refreshUi label: a balance of 60000000 leaves
                    // 10000000, while exactly 50000000 leaves 0 and is refused.
                    long newPara = Long.parseLong(getB) - 50000000;

                    if (newPara > 0) {
                        String newOyuncuStr = GameHelper.replaceField(oyuncu, "#", 0, String.valueOf(getC0));
                        // Here the record is saved before the balance, the opposite order to the
                        // buy methods.
                        savePref("siber_oyuncu", newOyuncuStr);
                        savePref("oyuncu_toplam_para", String.valueOf(newPara));

                        // Redrawing updates the level text, the cost line and the power, and
                        // disables the button once the level passes 9.
                        refreshUi();
                        GameHelper.showToast(this, "#004d33", getResources().getString(R.string.siber_zep_analiz_h7));

                    } else {
                        GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                    }

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } else if (v.getId() == R.id.xml_siber6355_btn_analiz1) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Analizi Başlat
                runAnalysis("1");

            } else if (v.getId() == R.id.xml_siber6355_btn_analiz2) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Analizi Başlat
                runAnalysis("2");

            } else if (v.getId() == R.id.xml_siber6355_btn_analiz3) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Analizi Başlat
                runAnalysis("3");

            } else if (v.getId() == R.id.xml_siber6355_btn_son1) {
                // The recent-analysis buttons use a shorter 200 ms window, so they can be tapped
                // again sooner than the other buttons.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Son Analiz
                runRecentAnalysis("1");

            } else if (v.getId() == R.id.xml_siber6355_btn_son2) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Son Analiz
                runRecentAnalysis("2");

            } else if (v.getId() == R.id.xml_siber6355_btn_son3) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Son Analiz
                runRecentAnalysis("3");
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Tam ekran dil ayarlı savunma ekranını başlatır.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this comes before the layout
        // is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil değişikliği için gerekli ayarları yap
        SharedPreferences mPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // Language code from the saved settings, with "en" when none is saved.
        String dilString = mPrefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dilString);
        // This also changes the JVM default locale, which the argument-free toUpperCase calls in
        // the analysis toasts use.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The configuration is updated before setContentView, so the layout and the strings
        // fetched later use the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_savunma);

        // Başla
        initViews();
        // Must follow initViews, because it writes into the views that initViews looks up.
        refreshUi();
    }

}
