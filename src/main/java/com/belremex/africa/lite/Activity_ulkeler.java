package com.belremex.africa.lite;

import static com.belremex.africa.lite.GameHelper.computeWeightedSum;
import static com.belremex.africa.lite.GameHelper.computeWeightedTotal;
import static com.belremex.africa.lite.GameHelper.computeWeightedValue;
import static com.belremex.africa.lite.GameHelper.createStyledText;
import static com.belremex.africa.lite.GameHelper.formatNumber;
import static com.belremex.africa.lite.GameHelper.getDashField;
import static com.belremex.africa.lite.GameHelper.getHashField;
import static com.belremex.africa.lite.GameHelper.logError;
import static com.belremex.africa.lite.GameHelper.randomInRange;
import static com.belremex.africa.lite.GameHelper.replaceField;
import static com.belremex.africa.lite.GameHelper.showToast;
import static com.belremex.africa.lite.GameHelper.simulateBattle;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This activity shows reports on the country stored at countryIndex and runs operations with it. A
 * country save string is split into fields with "#" and subfields with "-", and those fields are
 * read and replaced by index.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    /**
     * This is the name of the SharedPreferences file that every read in this class uses. It holds
     * the country strings under "oyunULKE" + slot and the mine pools under "maden_miktar" + index.
     */
    private static final String save_data7756396242 = "dat7756396242";
    private static final String POPULATION_LEVEL_1_COLOR = "#a02128";
    private static final String POPULATION_LEVEL_2_COLOR = "#a02128";
    private static final String POPULATION_TOTAL_COLOR = "#a02128";
    private static final String INFO_TITLE_COLOR = "#000000";
    private static final String INFO_VALUE_COLOR = "#a02128";
    private static final String ATTACK_LABEL_COLOR = "#a6001a";
    private static final String ATTACK_NEUTRAL_LABEL_COLOR = "#633517";
    private static final String ATTACK_VALUE_COLOR = "#373538";
    private static final String ATTACK_LOSS_COLOR = "#a6001a";
    public int levelThree = 10, levelFour = 10;
    public ImageButton backButton, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16, actionButton17, actionButton18, actionButton19, actionButton20, actionButton21, actionButton22, actionButton23, actionButton24;
    public Button collectButton1, collectButton2, collectButton3;
    public ImageView flagImage;
    public TextView titleText, levelText, movementText;
    public LinearLayout linearLayout;
    public int countryIndex;
    public int levelOne = 10, levelTwo = 10;
    public String playerType = "ASKER";
    public String nationCode = "AL";
    public MediaPlayer mediaPlayer;
    /**
     * This field is static, so one timestamp is shared by every debounced action and every
     * instance of this activity. A tap within 640 ms of any earlier accepted tap is ignored. The
     * starting value of 0 lets the first tap through.
     */
    private static long isClick = 0;

    /**
     * Ordu raporu.
     */
    private void showMilitaryReport() {
        try {
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");

            String militaryData = getHashField(save7756396242, 8);
            String equipmentData = getHashField(save7756396242, 9);

            String durum = getHashField(save7756396242, 18);
            // Field 18 must parse as an integer. A value above 0 opens the report and 0 or less
            // shows the "ajan_yok" toast. A value that is not a number goes to the outer catch and
            // is only logged.
            if (Integer.parseInt(durum) > 0) {
                try {
                    // TİTLE
                    String spannableTitle = getResources().getString(R.string.toplam_guc);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // The total power is computed over the whole of field 8. The lines below show
                    // its first 15 dash subfields, indices 0–14, one by one.
                    long averageData = computeWeightedTotal(militaryData);
                    String averageString = String.valueOf(averageData);
                    SpannableString spannableString15 = createStyledText(formatNumber(averageString) + "\n\n", INFO_VALUE_COLOR, 0.9f);

                    // Başlıklar: alan 9'daki ekipman adları ve envanter adları; değerler: alan 8
                    String spannableData = getDashField(equipmentData, 0) + " : ";
                    SpannableString labelString1 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 0));
                    SpannableString valueString1 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 1) + " : ";
                    SpannableString labelString2 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 1));
                    SpannableString valueString2 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 2) + " : ";
                    SpannableString labelString3 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 2));
                    SpannableString valueString3 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 3) + " : ";
                    SpannableString labelString4 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 3));
                    SpannableString valueString4 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 4) + " : ";
                    SpannableString labelString5 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 4));
                    SpannableString valueString5 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter1) + " : ";
                    SpannableString labelString6 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 5));
                    SpannableString valueString6 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter2) + " : ";
                    SpannableString labelString7 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 6));
                    SpannableString valueString7 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter3) + " : ";
                    SpannableString labelString8 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 7));
                    SpannableString valueString8 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter4) + " : ";
                    SpannableString labelString9 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 8));
                    SpannableString valueString9 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter5) + " : ";
                    SpannableString labelString10 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 9));
                    SpannableString valueString10 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter6) + " : ";
                    SpannableString labelString11 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 10));
                    SpannableString valueString11 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter7) + " : ";
                    SpannableString labelString12 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 11));
                    SpannableString valueString12 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter8) + " : ";
                    SpannableString labelString13 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 12));
                    SpannableString valueString13 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter9) + " : ";
                    SpannableString labelString14 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 13));
                    SpannableString valueString14 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter10) + " : ";
                    SpannableString labelString15 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 14));
                    // The last value has no trailing newline, so the dialog does not end with an
                    // empty line.
                    SpannableString valueString15 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    // The array alternates label and value, and its order is the display order.
                    // The total and its value come first.
                    new InfoDialog(Activity_ulkeler.this, getResources()).show(true, false,
                            getResources().getString(R.string.rapor_askeri),
                            new SpannableString[]{spannableString1, spannableString15,
                                    labelString1, valueString1,
                                    labelString2, valueString2,
                                    labelString3, valueString3,
                                    labelString4, valueString4,
                                    labelString5, valueString5,
                                    labelString6, valueString6,
                                    labelString7, valueString7,
                                    labelString8, valueString8,
                                    labelString9, valueString9,
                                    labelString10, valueString10,
                                    labelString11, valueString11,
                                    labelString12, valueString12,
                                    labelString13, valueString13,
                                    labelString14, valueString14,
                                    labelString15, valueString15},
                            R.drawable.data_frame3);


                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /* ════════════════════════════════════════════════════════════════
       KUKLA MADEN ÖDÜLÜ
       Rastgele bir madenin miktarı (maden_miktarX) 2000–3000 artar;
       kukla maden envanteri (getDashField(VERI24, 4)) bir azalır,
       1 veya altındaysa VERI24 sıfırlanır.
       ════════════════════════════════════════════════════════════════ */
    private void collectMineReward(Dialog mineDialog, View v) {
        try {
            // The 640 ms window is measured against the shared timestamp, so a recent attack or
            // dialog close also blocks this reward.
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();

            String maadenIsmi = getResources().getString(R.string.kukla_maden);
            String[] mineNames = new String[]{
                    getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)
            };

            // The same index is used for the pool key, which is 1-based, and for the name lookup
            // below, which is 0-based after subtracting 1.
            int randMadenIndis = randomInRange(1, 9);
            int randMadenMiktar = randomInRange(2000, 3000);

            // Maden stoğunu güncelle
            SharedPreferences madenPrefs = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
            String havuzrandMadenMiktar = madenPrefs.getString("maden_miktar" + randMadenIndis, "0");

            // Kukla ülkeden bir maden envanteri tüket
            String save7756396241 = madenPrefs.getString("oyunULKE" + countryIndex, "");
            String inventoryData = getHashField(save7756396241, 24);
            // The pool key defaults to "0", so a mine that has never been stored starts from zero
            // before the reward is added. A stored value that is not a number throws here, and the
            // outer catch then drops the whole reward.
            long HavuzMadenMiktar = Long.parseLong(havuzrandMadenMiktar);
            HavuzMadenMiktar = HavuzMadenMiktar + randMadenMiktar;
            String getHavuzMadenIstisna = getDashField(inventoryData, 4);
            int getHavuzMadenMiktar = Integer.parseInt(getHavuzMadenIstisna);
            // When the stock is above 1 it goes down by one. Otherwise, which includes 1, 0 and
            // negative values, all of field 24 is reset to five zero subfields instead of just
            // being decremented.
            if (getHavuzMadenMiktar > 1) {
                try {
                    int getHavuzMadenMiktarKalan = Integer.parseInt(getHavuzMadenIstisna);
                    getHavuzMadenMiktarKalan--;
                    String getHavuzMadenYeni = String.valueOf(getHavuzMadenMiktarKalan);
                    // Subfield 4 is replaced inside field 24 first. The updated field 24 is then
                    // written back into the country string, so the inner replace has to come
                    // before the outer one.
                    inventoryData = replaceField(inventoryData, "-", 4, getHavuzMadenYeni);
                    save7756396241 = replaceField(save7756396241, "#", 24, inventoryData);
                    savePreference("oyunULKE" + countryIndex, save7756396241);
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                try {
                    save7756396241 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
                    save7756396241 = replaceField(save7756396241, "#", 24, "0-0-0-0-0");
                    savePreference("oyunULKE" + countryIndex, save7756396241);
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            }
            try {
                // This save runs whichever branch ran above, because it sits outside the if/else.
                // A failure in either inventory branch is only logged and does not stop the pool
                // from growing.
                savePreference("maden_miktar" + randMadenIndis, String.valueOf(HavuzMadenMiktar));

                // The dialog is closed only after the pool save returns. If the save throws, the
                // dialog stays open and no toast is shown.
                mineDialog.dismiss();

                StyleableToast.makeText(Activity_ulkeler.this,
                        maadenIsmi + "\n" + mineNames[randMadenIndis - 1] + " ( " + formatNumber(String.valueOf(randMadenMiktar)) + "x )",
                        1, R.style.alertFONT_UYGUN).show();

            } catch (Exception e) {
                logError(e.getMessage());
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Ekonomik Rapor
     */
    private void showEconomyReport() {
        try {
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "HATA");

            // Field 2 is the total amount and field 7 is the unit text appended after every amount
            // in this report.
            String dataC0 = getHashField(save7756396242, 2);
            String dataW = getHashField(save7756396242, 3);
            String vergi = getHashField(save7756396242, 7);

            String durum = getHashField(save7756396242, 18);
            if (Integer.parseInt(durum) > 0) {
                try {

                    String spannableTitle = getResources().getString(R.string.cas4316755_butun);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData = formatNumber(dataC0) + " " + vergi + "\n\n";
                    SpannableString spannableString4 = createStyledText(spannableData, INFO_VALUE_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.vergi_gunluk);
                    SpannableString spannableString2 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // Field 3 feeds both figures. Only the key passed in changes: "DATA1" gives
                    // the daily figure and "DATA2" gives the income figure.
                    long averageData = computeWeightedValue("DATA1", dataW);
                    // A "+" is always prepended, so these figures are shown as gains.
                    String averageString = "+" + formatNumber(String.valueOf(averageData)) + " " + vergi + "\n\n";
                    SpannableString spannableString3 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.cas4316755_gelir);
                    SpannableString spannableString5 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    averageData = computeWeightedValue("DATA2", dataW);
                    averageString = "+" + formatNumber(String.valueOf(averageData)) + " " + vergi;
                    SpannableString spannableString6 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    new InfoDialog(Activity_ulkeler.this, getResources())
                            .show(true, false, getResources().getString(R.string.rapor_ekonomik), new SpannableString[]{spannableString1, spannableString4, spannableString2, spannableString3, spannableString5, spannableString6}, R.drawable.data_frame2);

                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * YAPAY ZEKA ULKELERE SAVAS
     */
    private void attackAiEnemy(Dialog kuklaOperasyonBildirimi, View v) {
        try {
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();

            List<Integer> secimDiziYapayZeka = new ArrayList<>();
            SharedPreferences yapayZekaSave = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
            String save7756396242x = yapayZekaSave.getString("oyunULKE" + countryIndex, "");
            String get0zzz = getHashField(save7756396242x, 0);

            // Country slots are scanned from 1 to 100 under the keys "oyunULKE1" to "oyunULKE100".
            // A missing slot reads as an empty string.
            for (int i = 1; i <= 100; i++) {
                String yDat = yapayZekaSave.getString("oyunULKE" + i, "");
                String getDat10 = getHashField(yDat, 10);
                String getDat13 = getHashField(yDat, 13);
                String getDat17 = getHashField(yDat, 17);

                String get0 = getHashField(yDat, 0);

                // Oyuncunun kendi ülkesi dışındaki uygun yapay zeka ülkelerini seç
                if (getDat10.equals("YAPAYZEKA") & !getDat13.equals("100") & getDat17.equals("DURUM3")) {
                    // The player is excluded by comparing field 0, not the slot index, so any slot
                    // that shares the player's field 0 is skipped as well.
                    if (!get0.equals(get0zzz)) {
                        secimDiziYapayZeka.add(i);
                    }
                }
            }
            int yapayZekaSeciliulke = 0;
            // With no candidate, a toast is shown and the method returns before anything is saved
            // and before inventory is spent.
            if (secimDiziYapayZeka.size() > 0) {
                // The random value is treated as 1-based, so subtracting 1 turns it into a list
                // index. For example, with 4 candidates, y = 4 picks index 3.
                int y = randomInRange(1, secimDiziYapayZeka.size());
                yapayZekaSeciliulke = secimDiziYapayZeka.get(y - 1);
            } else {
                // Uygun düşman yoksa bildir
                StyleableToast.makeText(Activity_ulkeler.this, getResources().getString(R.string.kukla_dusman_yok), 1, R.style.alertFONT_HATA).show();
                return;
            }

            String get0x;
            String get0y;
            String kukeayPrg;
            String geyapayPrg;
            String kukeayPrgV13;
            String geyapayPrgV13;
            try {
                // SAVAS MOTORU
                SharedPreferences savasUser = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
                String userSave7756396242 = savasUser.getString("oyunULKE" + countryIndex, "");
                String yapayZekaSaves2x2 = savasUser.getString("oyunULKE" + yapayZekaSeciliulke, "");
                get0x = getHashField(userSave7756396242, 0);
                get0y = getHashField(yapayZekaSaves2x2, 0);

                kukeayPrg = getHashField(userSave7756396242, 8);
                geyapayPrg = getHashField(yapayZekaSaves2x2, 8);

                // The attack factor is drawn from 7–9 and the defense factor from 10–11. Both go
                // to simulateBattle together with each side's field 8.
                int randSaldiri = randomInRange(7, 9);
                int randSavunma = randomInRange(10, 11);

                String[] savasSonuc = simulateBattle(kukeayPrg, geyapayPrg, randSaldiri, randSavunma);
                // Element 0 of the result is the player's new field 8 and element 1 is the enemy's
                // new field 8.
                kukeayPrgV13 = savasSonuc[0];
                geyapayPrgV13 = savasSonuc[1];

                // Kaydet
                String userSave7756396242Yeni = replaceField(userSave7756396242, "#", 8, kukeayPrgV13);
                String yapayZekaSaves2xyeni = replaceField(yapayZekaSaves2x2, "#", 8, geyapayPrgV13);
                savePreference("oyunULKE" + countryIndex, userSave7756396242Yeni);
                savePreference("oyunULKE" + yapayZekaSeciliulke, yapayZekaSaves2xyeni);
            } catch (Exception e) {
                logError(e.getMessage());
                // Any failure in the battle block returns here, so no inventory is spent and no
                // report is shown for a battle that did not finish.
                return;
            }

            // --- Kukla maden envanterinden 2 düş ---
            try {
                SharedPreferences sMadenKukla = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
                // The save is read again here rather than reusing the string from the battle
                // block, so the field 8 value written by the battle stays in place when field 24
                // is rewritten. Reusing the older string would overwrite the battle result.
                String save7756396241 = sMadenKukla.getString("oyunULKE" + countryIndex, "");
                String inventoryData = getHashField(save7756396241, 24);
                String getHavuzMadenIstisna = getDashField(inventoryData, 4);
                int getHavuzMadenMiktar = Integer.parseInt(getHavuzMadenIstisna);
                // An attack costs 2 from subfield 4. If the count is 2 or less, all of field 24 is
                // reset to five zeros instead of going negative.
                if (getHavuzMadenMiktar > 2) {
                    try {
                        int getHavuzMadenMiktarKalan = Integer.parseInt(getHavuzMadenIstisna);
                        getHavuzMadenMiktarKalan -= 2;
                        String getHavuzMadenYeni = String.valueOf(getHavuzMadenMiktarKalan);
                        inventoryData = replaceField(inventoryData, "-", 4, getHavuzMadenYeni);
                        save7756396241 = replaceField(save7756396241, "#", 24, inventoryData);
                        savePreference("oyunULKE" + countryIndex, save7756396241);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                } else {
                    try {
                        save7756396241 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
                        save7756396241 = replaceField(save7756396241, "#", 24, "0-0-0-0-0");
                        savePreference("oyunULKE" + countryIndex, save7756396241);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }

            try {
                // SAVAS SONUC BILDIRIMI: savaş öncesi ve sonrası güç farkları
                long lostPower = computeWeightedTotal(kukeayPrg) - computeWeightedTotal(kukeayPrgV13);
                long lostOldPower = computeWeightedTotal(geyapayPrg) - computeWeightedTotal(geyapayPrgV13);

                SpannableString spannableString1 = createStyledText(getResources().getString(R.string.savas_msg1) + get0x + "\n", ATTACK_LABEL_COLOR, 0.9f);
                SpannableString spannableString2 = createStyledText(getResources().getString(R.string.savas_msg2) + get0y + "\n\n", ATTACK_LABEL_COLOR, 0.9f);
                SpannableString spannableString3 = createStyledText(getResources().getString(R.string.savas_msg3) + "\n", ATTACK_NEUTRAL_LABEL_COLOR, 0.9f);

                SpannableString spannableString4 = createStyledText(get0x + " : ", ATTACK_VALUE_COLOR, 0.9f);
                SpannableString spannableString5 = createStyledText("(-" + formatNumber(String.valueOf(lostPower)) + ")\n", ATTACK_LOSS_COLOR, 0.9f);
                SpannableString spannableString6 = createStyledText(get0y + " : ", ATTACK_VALUE_COLOR, 0.9f);
                SpannableString spannableString7 = createStyledText("(-" + formatNumber(String.valueOf(lostOldPower)) + ")\n", ATTACK_LOSS_COLOR, 0.9f);

                // The operation dialog is closed only after every report line has been built. If
                // that step fails, the dialog stays open.
                kuklaOperasyonBildirimi.dismiss();

                new InfoDialog(Activity_ulkeler.this, getResources())
                        .show(false, false, getResources().getString(R.string.atak_rapor).toUpperCase(), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6, spannableString7}, R.drawable.savas_tank);

            } catch (Exception e) {
                logError(e.getMessage());
            }

        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * DEMOGRAFİK BİLDİRİM
     */
    private void showPopulationReport() {
        try {
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "HATA");
            // Field 4 holds the population, fields 15 and 14 hold two percentages, and field 16
            // holds three dash subfields that are combined into one total.
            String pop = getHashField(save7756396242, 4);

            String dataA = getHashField(save7756396242, 15);
            String dataB = getHashField(save7756396242, 14);

            String dataZ = getHashField(save7756396242, 16);

            String durum = getHashField(save7756396242, 18);
            if (Integer.parseInt(durum) > 0) {
                try {
                    // MED TOPLAM
                    String middle = getDashField(dataZ, 0);
                    String higher = getDashField(dataZ, 1);
                    String highest = getDashField(dataZ, 2);
                    // The first three subfields of field 16 are passed in a fixed order. Swapping
                    // them changes which value gets which weight.
                    long toplam = computeWeightedSum(middle, higher, highest);

                    String spannableTitle = getResources().getString(R.string.nufus);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData = formatNumber(pop) + "\n\n";
                    SpannableString spannableString4 = createStyledText(spannableData, POPULATION_LEVEL_1_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.ulkeler_bildirim2);
                    SpannableString spannableString2 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // The "%" sign goes before the number. Field 15 is paired with the
                    // ulkeler_bildirim2 title, and field 14 below is paired with
                    // ulkeler_bildirim1.
                    spannableData = "%" + dataA + "\n\n";
                    SpannableString spannableString5 = createStyledText(spannableData, POPULATION_LEVEL_1_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.ulkeler_bildirim1);
                    SpannableString spannableString3 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    spannableData = "%" + dataB + "\n\n";
                    SpannableString spannableString6 = createStyledText(spannableData, POPULATION_LEVEL_2_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.med_toplam);
                    SpannableString spannableString7 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData2 = String.valueOf(toplam);
                    SpannableString spannableString8 = createStyledText(formatNumber(spannableData2), POPULATION_TOTAL_COLOR, 0.9f);

                    new InfoDialog(Activity_ulkeler.this, getResources())
                            .show(true, false, getResources().getString(R.string.casus_ekstra_info), new SpannableString[]{spannableString1, spannableString4, spannableString2, spannableString5, spannableString3, spannableString6, spannableString7, spannableString8}, R.drawable.data_frame4);

                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Dialogu çift tıklama korumasıyla kapatır.
     */
    private static void dismissDialogDebounced(Dialog dialog, View v) {
        try {
            // This uses the same shared timestamp as the other actions, so a close within 640 ms
            // of an attack or reward leaves the dialog open.
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    // SİBER OPERASYON
    private void showCyberOperationDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // The window feature has to be requested before setContentView. Android rejects a
            // feature request once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_harekat_siber);
            // A cancelable dialog can be closed with the back button as well as through its own
            // controls.
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception that the catch logs, instead
            // of a failure later on. The transparent background lets the layout draw its own
            // frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button customOkayButtonSiber = dialog.findViewById(R.id.xml_cus_harekatsiber_make);

            customOkayButtonSiber.setOnClickListener(v -> doCyberMission(dialog, v));

            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

}
