package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

/**
 * Screen acting on the country at countryIndex. Its state lives as strings in the "dat7756396242"
 * preferences: country records sit under "oyunULKE" + index as '#'-separated fields, and field 30
 * holds a '-'-separated sub-record. Every tap handler shares the static lastClickTime, so an
 * accepted tap in one handler also blocks taps in the others for that handler's window.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {


    //SİSTEM ALANLARI*************************************************************************************************************************************************************************
    private static long lastClickTime = 0;

    //OYUN ALANLARI***************************************************************************************************************************************************************************
    public int countryIndex;



    private void doCyberMission(Dialog activity_ulke_ataksiber, View view) {
        try {
            // Taps within 640 ms of the last accepted tap are dropped. elapsedRealtime ignores
            // wall-clock changes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int randomMissionValue = GameHelper.randomInRange(1, 100);
            if (randomMissionValue > 25) {
                try {
                    // The progress counter is bumped before anything is parsed. If a later parse
                    // throws, the outer catch swallows it and the counter stays incremented while
                    // money and country are left untouched.
                    incrementSavedProgress("gorev_zep_siber");
                    SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                    String oyuncuSembol = oyuncuVerisi.getString("oyuncu_sembol", "@");
                    String oyuncuParaString = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                    String oyuncuBirlik = oyuncuVerisi.getString("oyuncu_kurulus", "YOK");
                    String ulkeString2 = oyuncuVerisi.getString("oyunULKE" + countryIndex, "HATA");
                    String ulkeBirlik = GameHelper.getHashField(ulkeString2, 1);
                    String ulkeKita = GameHelper.getHashField(ulkeString2, 8);
                    String ulkeAskeriGuc = GameHelper.getHashField(ulkeString2, 14);
                    String ulkePasaport2 = GameHelper.getHashField(ulkeString2, 17);
                    // Next state of field 17 after a successful attack
                    String yeniPasaport;
                    // Field 17 only moves forward. DURUM3 stays DURUM3. DURUM2 becomes DURUM3 on a
                    // roll above 55. DURUM1 stays on a roll above 64, otherwise it becomes DURUM2.
                    // Any other value, including a missing one, becomes DURUM2.
                    switch (ulkePasaport2) {
                        case "DURUM3":
                            yeniPasaport = "DURUM3";
                            break;
                        case "DURUM2":
                            yeniPasaport = GameHelper.randomInRange(1, 100) > 55 ? "DURUM3" : "DURUM2";
                            break;
                        case "DURUM1":
                            yeniPasaport = GameHelper.randomInRange(1, 100) > 64 ? "DURUM1" : "DURUM2";
                            break;
                        default:
                            yeniPasaport = "DURUM2";
                            break;
                    }
                    long randomDeger;
                    int zarakar = GameHelper.randomInRange(1, 5);
                    // Strength (field 14) drops by a 1–5 roll and is floored at 0, e.g. 3 - 5
                    // gives 0. A non-numeric field throws here, before any save.
                    int olusanKalangucu = Math.max(Integer.parseInt(ulkeAskeriGuc) - zarakar, 0);

                    if (yeniPasaport.equals("DURUM3")) {
                        // DURUM3 payout: on a roll above 55 it is 3,000,000–5,000,000, otherwise
                        // 210,000–430,000.
                        randomDeger = GameHelper.randomInRange(1, 100) > 55 ? GameHelper.randomInRange(3000000, 5000000) : GameHelper.randomInRange(210000, 430000);
                        // Strength is replaced on the string returned by buildCountryStatus, so
                        // that result, not ulkeString2, is what gets saved.
                        String yeniUlkeString = GameHelper.replaceField(GameHelper.buildCountryStatus(ulkeString2, ulkeKita, ulkeBirlik), "#", 14, String.valueOf(olusanKalangucu));
                        savePreference("oyunULKE" + countryIndex, yeniUlkeString);
                        if (ulkeBirlik.equals("NATO") || ulkeBirlik.equals("SCO")) {
                            // The player is expelled only when the country's alliance is NATO or
                            // SCO and matches the player's own. Membership is reset to "YOK" and
                            // "sys_kalan_basvur" is set to 30–40.
                            if (ulkeBirlik.equals(oyuncuBirlik)) {
                                savePreference("oyuncu_kurulus", "YOK");
                                savePreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));
                                if (ulkeBirlik.equals("NATO")) {
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                } else
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);

                            }

                        } else if (ulkeBirlik.equals("OZEL")) {
                            // For OZEL only a message is shown; nothing is saved.
                            showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);

                        }
                    } else {
                        // Payout for the other states: on a roll above 62 it is 550,000–2,500,000,
                        // otherwise 110,000–330,000.
                        randomDeger = GameHelper.randomInRange(1, 100) > 62 ? GameHelper.randomInRange(550000, 2500000) : GameHelper.randomInRange(110000, 330000);
                        // Field 14 is replaced first and field 17 second; each replacement works
                        // on the previous result.
                        String yeniUlkeString = GameHelper.replaceField(GameHelper.replaceField(ulkeString2, "#", 14, String.valueOf(olusanKalangucu)), "#", 17, yeniPasaport);
                        savePreference("oyunULKE" + countryIndex, yeniUlkeString);
                    }


                    // Money is added as a long, e.g. "1000000" + 250000 gives "1250000".
                    String randomDeger2 = String.valueOf(Long.parseLong(oyuncuParaString) + randomDeger);
                    // The cyber cooldown is 7–11 after success and 4–9 after failure.
                    int randomSiberIzin = GameHelper.randomInRange(7, 11);
                    savePreference("oyuncu_toplam_para", randomDeger2);
                    savePreference("sys_izin_siber", String.valueOf(randomSiberIzin));

                    refreshCountryView();
                    // The attack dialog is closed before the report opens. Sound and report each
                    // have their own try, so a failure in one still lets the later steps run.
                    activity_ulke_ataksiber.dismiss();
                    try {
                        playSoundEffect(getResources().getIdentifier("ses_keyboard", "raw", getPackageName()));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                    try {
                        SpannableString basariStr = GameHelper.createStyledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43", 1.0f);
                        SpannableString para1Str = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_bildirim1), "#000000", 0.9f);
                        SpannableString para2Str = GameHelper.createStyledText(getResources().getString(R.string.para), "#000000", 0.9f);
                        // This shows the rolled loss, not the clamped one. With strength 2 and a
                        // roll of 4 it reads "-4" even though only 2 was removed.
                        SpannableString siber23Str = GameHelper.createStyledText("-" + zarakar + "\n", "#a02128", 0.9f);
                        SpannableString siber24Str = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(randomDeger)) + " " + oyuncuSembol, "#317f43", 0.9f);
                        para1Str.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, para1Str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        para2Str.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, para2Str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                        // Span order sets the layout: the title line, then label 1 followed by the
                        // loss, then label 2 followed by the payout and currency symbol.
                        sonuc_standart.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{basariStr, para1Str, siber23Str, para2Str, siber24Str}, R.drawable.savas_siber);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }


                    int zar = GameHelper.randomInRange(1, 100);
                    if (zar > 57)
                        showDocumentToast();

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    // On failure only the cooldown is written. Money, the country record and the
                    // progress counter stay unchanged.
                    savePreference("sys_izin_siber", String.valueOf(GameHelper.randomInRange(4, 9)));
                    refreshCountryView();
                    activity_ulke_ataksiber.dismiss();
                    try {
                        SpannableString yokStr = GameHelper.createStyledText(getResources().getString(R.string.siber_hata), "#a02128", 1.0f);
                        InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                        sonuc_standart.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{yokStr}, R.drawable.savas_siber);

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCategorySelected(Dialog dialog, String category, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            // An unrecognised category leaves index at -1, so no branch runs, though the dialog
            // has already been closed.
            int index = -1;
            switch (category) {
                case "KARA":
                    index = 0;
                    break;
                case "UCAK":
                    index = 1;
                    break;
                case "FUZE":
                    index = 2;
                    break;
                case "SIBER":
                    index = 3;
                    break;
            }

            switch (index) {
                case 0:
                    try {
                        Intent intent = new Intent(this, Activity_savas.class);
                        // The receiving screens read these exact extra keys: "savas_ulke_id" here
                        // and "ucak_id" below.
                        intent.putExtra("savas_ulke_id", countryIndex);
                        // With CLEAR_TOP an existing instance of the target in the task is brought
                        // forward and everything above it is removed. overridePendingTransition(0,
                        // 0) turns off the transition animation.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                    break;
                case 1:
                    try {
                        Intent intent = new Intent(this, Activity_ucak.class);
                        intent.putExtra("ucak_id", countryIndex);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                    break;
                case 2:
                    showBallisticDialog();
                    break;
                case 3:
                    showCyberOperationDialog();
                    break;
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The dialog closes at once. A tap within 450 ms of the last accepted tap is ignored and the
     * dialog stays open.
     */
    private static void dismissWithDelay(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void startRebellion(String moneyString, SeekBar seekBar, String armyString, String cyStatus, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                long currentMoney = Long.parseLong(moneyString);
                // The cost is 75,000,000. The remainder must be strictly positive, so a balance of
                // exactly 75,000,000 is refused. A balance of 80,000,000 leaves 5,000,000.
                long updatedMoney = currentMoney - 75_000_000L;
                if (updatedMoney > 0) {
                    try {
                        // A zero slider value spends nothing. The army string is parsed before any
                        // save, so a bad value leaves nothing written.
                        if (seekBar.getProgress() > 0) {
                            String countryIndexStr = String.valueOf(countryIndex);
                            String selectedAmountStr = String.valueOf(seekBar.getProgress());
                            long currentArmy = Long.parseLong(armyString);
                            long newArmy = currentArmy - seekBar.getProgress();

                            savePreference("oyuncu_toplam_para", String.valueOf(updatedMoney));
                            // The mission string is country#0#9007#amount. collectMissionReward
                            // reads the amount back from field 3.
                            savePreference("gizli_gorev_isyan", countryIndexStr + "#0#9007#" + selectedAmountStr); // isyan gorevi
                            savePreference("gizli_arg2", cyStatus + "#" + newArmy);

                            dialog.dismiss();
                            showCustomToast(getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                        } else {
                            showCustomToast(getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                        }
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                } else {
                    GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void collectMissionReward(String cy, int ci, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
            String cyglobal_gorev_isyan_at2_Str = oyuncuVerisi.getString("gizli_arg2", "0#0");
            String cyglobal_gorev_isyan_Str = oyuncuVerisi.getString("gizli_gorev_isyan", "0#0#0#0");
            // The record is read under cy but written under ci, so both must name the same country
            // for the update to land on the record it came from.
            String cyUlkeTam = oyuncuVerisi.getString("oyunULKE" + cy, "");
            // Field 10 is set to "FETIH" and field 13 to "100" on the same string, in sequence.
            String cyUlkeTam2 = GameHelper.replaceField(cyUlkeTam, "#", 10, "FETIH");
            String cyUlkeTam3 = GameHelper.replaceField(cyUlkeTam2, "#", 13, "100");
            String cyglobal_gorev_isyan_at2 = GameHelper.getHashField(cyglobal_gorev_isyan_at2_Str, 1);
            String cyglobal_gorev_isyan = GameHelper.getHashField(cyglobal_gorev_isyan_Str, 3);
            // The amount sent (field 3 of the mission string) goes to calculatePercent with a
            // 58–92 roll. The result is added to field 1 of "gizli_arg2".
            long sonuc = GameHelper.calculatePercent(GameHelper.randomInRange(58, 92), Long.parseLong(cyglobal_gorev_isyan));
            GameHelper.logError(">>> " + sonuc);
            savePreference("gizli_arg2", GameHelper.replaceField(cyglobal_gorev_isyan_at2_Str, "#", 1, String.valueOf(Long.parseLong(cyglobal_gorev_isyan_at2) + sonuc)));
            // This reset value matches the default read above, so a second collect finds "0" in
            // field 3.
            savePreference("gizli_gorev_isyan", "0#0#0#0"); // isyan gorevi
            savePreference("oyunULKE" + ci, cyUlkeTam3);
            refreshCountryView();
            dialog.dismiss();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showConsulateInfo(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString konsolos4733_info1 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info1) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info2 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info2) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info3 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info3) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info4 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info4) + "\n", "#000000", 0.7f);
                // The last bullet has no trailing newline so the text doesn't end on a blank line.
                SpannableString konsolos4733_info5 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info5), "#000000", 0.7f);
                InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                // toUpperCase() follows the device locale, so casing of the title depends on it,
                // e.g. dotted İ under Turkish.
                sonuc_standart.show(true, false, getResources().getString(R.string.konsolos4733_ust).toUpperCase(), new SpannableString[]{konsolos4733_info1, konsolos4733_info2, konsolos4733_info3, konsolos4733_info4, konsolos4733_info5}, R.drawable.konsolosluk);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void buyConsulateOptionOne(long para9, String ulkeTam3, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                // The balance is reread from preferences rather than taken from the caller, and it
                // must stay strictly above zero after paying para9.
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    // Option one sets sub-field 1 of the field-30 sub-record to "1"; option two
                    // sets sub-field 2.
                    ulkeTam3 = GameHelper.replaceField(ulkeTam3, "-", 1, "1");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam3);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    refreshCountryView();
                    dialog.dismiss();
                    // The consulate dialog is reopened so it shows the state just saved.
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void buyConsulateOptionTwo(long para9, String ulkeTam3, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    ulkeTam3 = GameHelper.replaceField(ulkeTam3, "-", 2, "1");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam3);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void recruitConsulateStandard(long para9, String ulkeTam3, String ulkeTam5, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    int yeniPoliceti2 = GameHelper.randomInRange(7, 14);
                    // The gain of 7–14 is capped at 100: 80 + 10 gives "90", 95 + 10 gives "100".
                    // The toast still shows the rolled gain.
                    ulkeTam3 = Integer.parseInt(ulkeTam3) + yeniPoliceti2 <= 100 ? String.valueOf(Integer.parseInt(ulkeTam3) + yeniPoliceti2) : "100";
                    // Sub-field 0 of the field-30 sub-record takes the new value before the
                    // sub-record goes back into field 30.
                    ulkeTam5 = GameHelper.replaceField(ulkeTam5, "-", 0, ulkeTam3);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam5);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(7, 11)));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n+" + yeniPoliceti2, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static entry point that forwards to the instance method on the given activity.
     */
    public static void updateSpinnerState(Activity_ulkeler activity, String selectedItem, Button priceButton, Spinner categorySpinner, Spinner typeSpinner) {
        activity.updatePriceButton(selectedItem, priceButton, categorySpinner, typeSpinner);
    }

    private void recruitConsulatePremium(long para9, String ulkeTam3, String ulkeTam5, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    int yeniPoliceti5 = GameHelper.randomInRange(8, 17);
                    // Same as the standard option but the gain is 8–17 and the cooldown 6–15.
                    ulkeTam3 = Integer.parseInt(ulkeTam3) + yeniPoliceti5 <= 100 ? String.valueOf(Integer.parseInt(ulkeTam3) + yeniPoliceti5) : "100";
                    ulkeTam5 = GameHelper.replaceField(ulkeTam5, "-", 0, ulkeTam3);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam5);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(6, 15)));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n+" + yeniPoliceti5, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void recruitAgent() {
        try {
            SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
            String oyuncuAjanlar = oyuncuVerisi.getString("oyuncu_ajanlar", "0");
            String ulkeTam2 = oyuncuVerisi.getString("oyunULKE" + countryIndex, "");
            String ulkeTam18 = GameHelper.getHashField(ulkeTam2, 18);
            // At least one agent is needed. One agent is spent whether the attempt succeeds or
            // not.
            if (Integer.parseInt(oyuncuAjanlar) > 0) {
                savePreference("oyuncu_ajanlar", String.valueOf(Long.parseLong(oyuncuAjanlar) - 1L));
                int zar = GameHelper.randomInRange(1, 100);
                // Only a roll above 40 adds one to field 18 of the country. A failure changes
                // nothing but the agent count.
                if (zar > 40) {
                    ulkeTam18 = String.valueOf(Long.parseLong(ulkeTam18) + 1L);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 18, ulkeTam18);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    refreshCountryView();
                    GameHelper.showToast(Activity_ulkeler.this, "#004d33", getResources().getString(R.string.ajan_basarili));
                } else {
                    GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_hata));
                }
            } else {
                GameHelper.showToast(Activity_ulkeler.this, "#633517", getResources().getString(R.string.aktif_ajan_yok));
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseAgents(long para9, String ulkeTam3, String ulkeTam18, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", 0);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                String oyuncuAjanlar = oyuncuVerisi.getString("oyuncu_ajanlar", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    // ulkeTam3 is parsed as the number of agents to add. Sub-field 7 of the
                    // field-30 sub-record is then reset to "0".
                    oyuncuAjanlar = String.valueOf(Long.parseLong(oyuncuAjanlar) + Long.parseLong(ulkeTam3)); // Ajan satin Al
                    ulkeTam18 = GameHelper.replaceField(ulkeTam18, "-", 7, "0");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam18);
                    savePreference("oyunULKE" + countryIndex, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("oyuncu_ajanlar", oyuncuAjanlar);
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }


}
