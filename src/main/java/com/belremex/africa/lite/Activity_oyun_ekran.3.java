package com.belremex.africa.lite;
import static com.belremex.africa.lite.GameHelper.createStyledText;
import static com.belremex.africa.lite.GameHelper.decrementClamped;
import static com.belremex.africa.lite.GameHelper.formatNumber;
import static com.belremex.africa.lite.GameHelper.getHashField;
import static com.belremex.africa.lite.GameHelper.launchActivity;
import static com.belremex.africa.lite.GameHelper.logError;
import static com.belremex.africa.lite.GameHelper.randomInRange;
import static com.belremex.africa.lite.GameHelper.replaceField;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main game screen. Game state lives in one private preferences file as records of '#'-separated
 * fields, and the helpers here advance countdowns, grant rewards and open dialogs or other
 * screens.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public Button actionButton;
    public Button videoButton;
    public String currencySymbol = "$";

    // Time of the last handled tap, used to ignore rapid repeated clicks
    private static long sonTiklamaZamani;

    // Advances the countdown of the construction project stored under "insaat_durum" + index
    private void constructionRewardCycle(int index) {
        try {
            // The default matches the full 17-field layout, so an unsaved project reads as
            // inactive.
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString(
                    "insaat_durum" + index,
                    "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0"
            );
            String stateFlag = getHashField(record, 0);
            String rewardType = getHashField(record, 1);
            getHashField(record, 2);
            String cycleRemaining = getHashField(record, 3);
            String currentCycle = getHashField(record, 4);
            String legacyMoney = getHashField(record, 5);
            String bonusIncome = getHashField(record, 7);
            String tenderIncome = getHashField(record, 8);
            String successChance = getHashField(record, 9);
            String citizenReward = getHashField(record, 10);
            String engineerReward = getHashField(record, 11);

            // Only projects with flag "1" are advanced.
            if (stateFlag.equals("1")) {
                // Types 5 and 7 count down field 3 and pay a reward at zero. Other types count
                // down field 4 and open the tender dialog at zero.
                if (rewardType.equals("5") || rewardType.equals("7")) {
                    String remaining = decrementClamped(cycleRemaining);
                    String updated = replaceField(record, "#", 3, remaining);
                    putPreference("insaat_durum" + index, updated);
                    logError(index + " a>>> " + updated);
                    if (remaining.equals("0")) {
                        // The whole record goes back to its default before any reward is granted.
                        // That clears the flag in field 0, so the next cycle skips this project. A
                        // parse failure further down still leaves the reset in place.
                        putPreference("insaat_durum" + index,
                                "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                        if (rewardType.equals("7")) {
                            // The roll runs from 1 to 100. With a successChance of 30, rolls up to
                            // 30 pay out the income and higher rolls take the refund branch.
                            if (randomInRange(1, 100) <= Integer.parseInt(successChance)) {
                                adjustStoredValue("EKLE", "insaat_gelir", tenderIncome);
                                String message = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n"
                                        + getResources().getString(R.string.vergi_gunluk) + "+"
                                        + formatNumber(tenderIncome) + " " + currencySymbol;
                                addNewsItem(R.drawable.insaat_kare, message);
                            } else {
                                // Integer division rounds the refund down, so a stored 1001 in
                                // field 5 gives back 500. The record is reset again with the same
                                // default string before the news item is added.
                                long refund = Long.parseLong(legacyMoney) / 2L;
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(refund));
                                putPreference("insaat_durum" + index,
                                        "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                                String message = getResources().getString(R.string.insaat9152_teklif_liste5) + "\n"
                                        + getResources().getString(R.string.insaat9152_teklif_liste4);
                                addNewsItem(R.drawable.insaat_kare, message);
                            }
                        } else if (rewardType.equals("5")) {
                            String rawProfile = sp.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                            String normalizedProfile = getHashField(rawProfile, 0);
                            String championProfile = getHashField(rawProfile, 1);
                            // Citizen and engineer rewards are added to fields 0 and 1 of
                            // insaat_insan. The other six fields are left untouched.
                            long updatedNormal = Long.parseLong(normalizedProfile) + Long.parseLong(citizenReward);
                            long updatedChampion = Long.parseLong(championProfile) + Long.parseLong(engineerReward);
                            String updatedProfile = replaceField(rawProfile, "#", 0, String.valueOf(updatedNormal));
                            updatedProfile = replaceField(updatedProfile, "#", 1, String.valueOf(updatedChampion));
                            putPreference("insaat_insan", updatedProfile);
                            adjustStoredValue("EKLE", "insaat_gelir", bonusIncome);
                            String message = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n"
                                    + getResources().getString(R.string.vergi_gunluk) + "+"
                                    + formatNumber(bonusIncome) + " " + currencySymbol;
                            addNewsItem(R.drawable.insaat_kare, message);
                        }
                    }
                } else if (rewardType.equals("8")) {
                    // Type 8 only clears the flag in field 0 and leaves every other field as it
                    // was.
                    String reset = replaceField(record, "#", 0, "0");
                    putPreference("insaat_durum" + index, reset);
                    logError("RESETLENDI - 8");
                } else {
                    String remaining = decrementClamped(currentCycle);
                    String updated = replaceField(record, "#", 4, remaining);
                    putPreference("insaat_durum" + index, updated);
                    logError(index + " b>>> " + updated);
                    if (remaining.equals("0")) {
                        showConstructionTenderDialog(index);
                    } else {
                        // Opponent states are computed from the record as it was read, but they
                        // are written into the copy whose field 4 was already decremented. This
                        // keeps the new countdown value. Fields 12 to 16 are the five
                        // '-'-separated groups at the end of the default record.
                        String part1 = computeOpponentState(record, getHashField(record, 12), 93);
                        String part2 = computeOpponentState(record, getHashField(record, 13), 85);
                        String part3 = computeOpponentState(record, getHashField(record, 14), 89);
                        String part4 = computeOpponentState(record, getHashField(record, 15), 88);
                        String part5 = computeOpponentState(record, getHashField(record, 16), 91);
                        String combined = replaceField(updated, "#", 12, part1);
                        combined = replaceField(combined, "#", 13, part2);
                        combined = replaceField(combined, "#", 14, part3);
                        combined = replaceField(combined, "#", 15, part4);
                        combined = replaceField(combined, "#", 16, part5);
                        putPreference("insaat_durum" + index, combined);
                    }
                }
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void maybeShowHappinessEvent(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            // The timestamp is static, so every debounced handler shares it. A tap on one button
            // blocks the others for the shorter of the two windows. When the tap is ignored, the
            // dialog stays open.
            if ((now - sonTiklamaZamani) < 900L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            int roll = randomInRange(1, 100);
            // Rolls 86 to 100 lose 1 to 3 happiness, about a 15% chance. The dialog closes either
            // way.
            if (roll > 85) {
                int amount = randomInRange(1, 3);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(amount));
                refreshScreen();
                String title = getResources().getString(R.string.med_gelen_msg);
                String body = getResources().getString(R.string.mutluluk) + "-" + amount;
                showImageToast(title + "\n" + body, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            logError(e.getMessage());
        }
    }

    /**
     * Same as dismissDialog except that a failing dismiss is logged instead of propagating.
     */
    private static void dismissDialogSafely(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void grantVideoReward(com.google.android.gms.ads.rewarded.b_2 reward) {
        try {
            int multiplier = 1;
            // The premium edition multiplies the reward by 5.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                multiplier = 5;
            }
            // The multiply is done in int. The largest value, 300000 x 5 = 1,500,000, fits, so
            // premium grants 325,000 to 1,500,000 and others 65,000 to 300,000.
            long amount = randomInRange(65000, 300000) * multiplier;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(amount));
            String message = "(" + multiplier + "x) "
                    + getResources().getString(R.string.video_reklam_kazan1)
                    + "\n" + formatNumber(String.valueOf(amount)) + " " + currencySymbol;
            showImageToast(message, R.drawable.video_kasa);
            // Hiding the button after a grant means each showing pays out once.
            videoButton.setVisibility(View.GONE);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * This handler has no debounce, unlike the other screen launchers.
     */
    private void openDefenseScreen(Dialog dialog, View anchor) {
        dialog.dismiss();
        launchActivity(this, getPackageName(), "Activity_savunma");
    }

    private void calculateYachtSectorMoney() {
        long total = 0L;
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString("yat_sektor_mevcut",
                    "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            for (int i = 0; i < 15; i++) {
                String amount = getHashField(record, i);
                // Each of the 15 fields is weighted by GameHelper.unitScores at the same index.
                // Fields "2" and "3" with weights 10 and 20 add up to 80. A non-numeric field
                // aborts the loop, and yat_sektor_para keeps its old value.
                total += (long) (Integer.parseInt(amount) * GameHelper.unitScores[i]);
            }
            putPreference("yat_sektor_para", String.valueOf(total));
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void openCouncilScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_meclis_sayfa");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void updateSpyAnalysis() {
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString("casus_analiz", "0#0#0#0#0#0");
            String stage = getHashField(record, 0);
            String opponentId = getHashField(record, 1);
            String stageTimer = getHashField(record, 4);
            String reportTimer = getHashField(record, 5);
            // This all-zero record is what gets written when stage 2's report timer runs out. The
            // analysis then drops back to stage 0 and loses the opponent id.
            String updated = "0#0#0#0#0#0";
            if (stage.equals("1")) {
                String remaining = decrementClamped(stageTimer);
                if (remaining.equals("0")) {
                    // At the end of stage 1, the stage moves to 2 and timer field 4 is zeroed. The
                    // opponent id in field 1 and report timer field 5 are kept.
                    updated = replaceField(record, "#", 0, "2");
                    updated = replaceField(updated, "#", 4, "0");
                    addNewsItem(R.drawable.istih_logo2, getResources().getString(R.string.hez7815571_operasyon_pa1));
                    SpannableString body = createStyledText(
                            getResources().getString(R.string.hez7815571_operasyon_pa1),
                            "#004d33",
                            0.8F
                    );
                    String opponentName = getCountryOwner(opponentId);
                    new InfoDialog(Activity_oyun_ekran.this, getResources()).show(
                            false,
                            false,
                            getResources().getString(R.string.yapayzeka6427914_aa1) + "\n( " + opponentName + " )",
                            new android.text.SpannableString[]{body},
                            R.drawable.istih_logo2
                    );
                } else {
                    updated = replaceField(record, "#", 4, remaining);
                }
            } else if (stage.equals("2")) {
                String remaining = decrementClamped(reportTimer);
                // While time remains, only field 5 changes.
                if (!remaining.equals("0")) {
                    updated = replaceField(record, "#", 5, remaining);
                }
            } else {
                // Stages other than 1 and 2 return here, so no record is written for them.
                return;
            }
            putPreference("casus_analiz", updated);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void openGeneralStaffScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_ordu_genel");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void sendErrorReport(View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 550L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            String subject;
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                subject = getResources().getString(R.string.hata_istek1) + " "
                        + "v27 Africa LITE" + " [641729]";
            } else {
                subject = getResources().getString(R.string.hata_istek1) + " "
                        + "v27 Africa LITE" + " [F9Y5A6]";
            }
            String[] recipients = new String[]{"support@studio.example"};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "E-mail"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            startActivity(intent);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void showActionPopup() {
        try {
            final Dialog actionDialog = new android.app.Dialog(this, R.style.Tema_Tam_Ekran);
            actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            actionDialog.setContentView(R.layout.popup_harekat_main);
            actionDialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible over
            // the full-screen theme.
            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            final ImageButton infoButton = actionDialog.findViewById(R.id.birim417522567_btn_bilgi);
            final ImageButton showAllButton = actionDialog.findViewById(R.id.birim417522567_btn_sadece0);
            final ImageButton showStatus1Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece1);
            final ImageButton showStatus2Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece2);
            final ImageButton showStatus3Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece3);
            final ImageButton closeButton = actionDialog.findViewById(R.id.birim417522567_btn_kapat);
            final ImageButton goCountryButton = actionDialog.findViewById(R.id.birim417522567_btn_git);

            final TextView countryNameView = actionDialog.findViewById(R.id.birim417522567_label);
            final TextView countryInfoView = actionDialog.findViewById(R.id.birim417522567_alt);
            final ImageView countryPreviewImageView = actionDialog.findViewById(R.id.birim417522567_foto);
            final Spinner countrySpinner = actionDialog.findViewById(R.id.birim417522567_spin);
            final LinearLayout countryLastLayout = actionDialog.findViewById(R.id.birim417522567_son_out);
            // The spinner is filled with the unfiltered list before any filter button is pressed.
            // Each filter button refills the same views.
            populateCountrySpinner(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, "BUTUN");

            infoButton.setOnClickListener(v -> showWorldMap(v));

            showAllButton.setOnClickListener(v -> filterAllStates(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus1Button.setOnClickListener(v -> filterStatus1(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus2Button.setOnClickListener(v -> filterStatus2(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus3Button.setOnClickListener(v -> setupDurum3Panel(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            goCountryButton.setOnClickListener(v -> openCountryScreen(actionDialog, v));

            closeButton.setOnClickListener(v -> closeActionPopup(actionDialog, v));

            actionDialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void refreshOrganizationState() {
        try {
            List<String> opponentCountries = new ArrayList<>();
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String playerKurulus = sp.getString("oyuncu_kurulus", "YOK");
            // Only AI-controlled countries in the same organization as the player are collected.
            for (int i2 = 1; i2 <= 100; i2++) {
                String raw = sp.getString("oyunULKE" + i2, "");
                String name = getHashField(raw, 0);
                String kurulus = getHashField(raw, 1);
                String mode = getHashField(raw, 10);
                if (mode.equals("YAPAYZEKA") && kurulus.equals(playerKurulus)) {
                    opponentCountries.add(name);
                }
            }
            Collections.shuffle(opponentCountries);
            try {
                // The size check keeps the index range from becoming 0 to -1 when no AI country
                // shares the player's organization. Each of the five slots draws on its own, so
                // the same country can fill several.
                if ((playerKurulus.equals("NATO") || playerKurulus.equals("SCO")
                        || playerKurulus.equals("OZEL")) && opponentCountries.size() > 0) {
                    maybeShowEstablishmentProblem(1,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(2,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(3,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(4,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(5,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                }
            } catch (Exception e3) {
                logError(e3.getMessage());
            }
            try {
                // Rolls above 76 give about a 24% chance. When it hits, field 0 of both detail
                // records is set to a new value from 11 to 32.
                if (GameHelper.randomInRange(1, 100) > 76) {
                    String kurulusDetay1 = sp.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    String kurulusDetay2 = sp.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    kurulusDetay1 = GameHelper.replaceField(kurulusDetay1, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                    kurulusDetay2 = GameHelper.replaceField(kurulusDetay2, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                    putPreference("kurulus_detay1", kurulusDetay1);
                    putPreference("kurulus_detay2", kurulusDetay2);
                }
            } catch (Exception e4) {
                GameHelper.logError(e4.getMessage());
            }
            try {
                // The activity is created directly only to use getOrgInfo. Index 0 gives the
                // preference key that the updated record is saved under, and index 1 gives the
                // record.
                Activity_kurulus_ekran kurulusEkran = new Activity_kurulus_ekran();
                String agreementName = kurulusEkran.getOrgInfo(this, 0);
                String info = kurulusEkran.getOrgInfo(this, 1);
                String organizationStatus = GameHelper.getHashField(info, 6);
                String organizationTime = GameHelper.getHashField(info, 7);
                if (organizationStatus.equals("1")) {
                    String orgTime = GameHelper.decrementClamped(organizationTime);
                    // When the countdown ends, status field 6 is cleared along with time field 7.
                    // The countdown then stops on later calls.
                    if (orgTime.equals("0")) {
                        orgTime = GameHelper.replaceField(info, "#", 6, "0");
                        orgTime = GameHelper.replaceField(orgTime, "#", 7, "0");
                    } else {
                        orgTime = GameHelper.replaceField(info, "#", 7, orgTime);
                    }
                    putPreference(agreementName, orgTime);
                }
            } catch (Exception e5) {
                GameHelper.logError(e5.getMessage());
            }
            // Each block above catches its own exception, so the attack event still runs when one
            // of them fails.
            showAttackEvent();
        } catch (Exception e6) {
            GameHelper.logError(e6.getMessage());
        }
    }

    private void openMobilizationScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_seferberlik");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void redeemBonusCode(EditText mEditText, Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 1100L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            String code = mEditText.getText().toString();
            String message;
            // An empty code shows the length message instead of a lookup.
            if (code.length() > 0) {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String saved = prefs.getString("bedava_kod", "0");
                // Used codes are stored as one '-'-joined string. With the default "0", a typed
                // code of "0" counts as already used.
                String[] parts = saved.split("-");
                List<String> used = new ArrayList<>();
                for (String entry : parts) {
                    if (entry.equals(code)) {
                        used.add("HATA");
                    }
                }
                // Only codes not yet recorded reach the lookup. An unknown code shows the same
                // kod_kullan4 message as a reused one.
                if (used.size() == 0) {
                    String rewardValue;
                    // Codes are matched by their encoded form, each one granting a fixed amount
                    String encryptedBase64 = HashUtils.encodeBase64(
                            HashUtils.encryptAes(code));
                    if (encryptedBase64.equals("T1RQdFE3R0NNYWVEWkJuS0RQTGtuQT09")) {
                        rewardValue = "50000000";
                    } else if (encryptedBase64.equals("V2pPeTlBcVVkTHR2TkMzWnpoamNnQT09")) {
                        rewardValue = "60000000";
                    } else if (encryptedBase64.equals("bVZWdngwdXpwZ2tvclNwY21hSklKZz09")) {
                        rewardValue = "80000000";
                    } else if (encryptedBase64.equals("bzhNSzdrV0RRb2ZON2w4amJCWW9qQT09")) {
                        rewardValue = "100000000";
                    } else if (encryptedBase64.equals("alZkMGVtOGtWaTNMa0ZoeGxIOVZhdz09")) {
                        rewardValue = "150000000";
                    } else if (encryptedBase64.equals("ZHBhTXNmTFpvRk1jaDY3MWh3UEVDQT09")) {
                        rewardValue = "200000000";
                    } else if (encryptedBase64.equals("alM0WVlydnpQNUpZUDBxOTl1TTNRZz09")) {
                        rewardValue = "250000000";
                    } else if (encryptedBase64.equals("VGVvU29wQUFIaEVudjFaUWZxcWhuUT09")) {
                        rewardValue = "300000000";
                    } else if (encryptedBase64.equals("NnZDMWJGNVNSems3MWZReStPeHZkZz09")) {
                        rewardValue = "350000000";
                    } else if (encryptedBase64.equals("R2hnbkhjV056WmZhUGJibWt0b0lQZz09")) {
                        rewardValue = "400000000";
                    } else {
                        showImageToast(
                                getResources().getString(R.string.kod_kullan4),
                                R.drawable.resim_hata
                        );
                        return;
                    }
                    // The method returns here, so the error toast below only covers reused or
                    // empty codes.
                    grantAdReward(dialog, code, rewardValue);
                    return;
                }
                message = getResources().getString(R.string.kod_kullan4);
            } else {
                message = getResources().getString(R.string.bedava_kod_uzunluk);
            }
            showImageToast(
                    message,
                    R.drawable.resim_hata
            );
        } catch (Exception e2) {
            logError(e2.getMessage());
        }
    }

    private void triggerAiEvent() {
        try {
            // Rolls above 91 give this event about a 9% chance per call. The id drawn then matches
            // the oyunULKE1 to oyunULKE100 keys.
            if (GameHelper.randomInRange(1, 100) > 91) {
                int opponentId = GameHelper.randomInRange(1, 100);
                SharedPreferences sp = getSharedPreferences(
                        "dat7756396242",
                        Context.MODE_PRIVATE
                );
                String rawCountry = sp.getString(
                        "oyunULKE" + opponentId,
                        ""
                );
                String opponentName = GameHelper.getHashField(rawCountry, 0);
                String mode = GameHelper.getHashField(rawCountry, 10);
                String opponentStrength = GameHelper.getHashField(rawCountry, 13);
                String opponentStatus = GameHelper.getHashField(rawCountry, 17);
                String playerPatentLevel = GameHelper.getHashField(
                        sp.getString("patent_durum", "0#0#0#0"),
                        0
                );
                if (mode.equals("YAPAYZEKA")) {
                    // Chance split inside this branch: 40% take this path. Of those, 45% can open
                    // the deal dialog for DURUM3 above strength 40, and 55% can open choice 1 for
                    // DURUM1 or DURUM2 above strength 45.
                    if (GameHelper.randomInRange(1, 100) > 60) {
                        if (GameHelper.randomInRange(1, 100) > 55) {
                            if (opponentStatus.equals("DURUM3")
                                    && Integer.parseInt(opponentStrength) > 40) {
                                showDealDialog(opponentId, opponentName);
                            }
                        } else if ((opponentStatus.equals("DURUM1")
                                || opponentStatus.equals("DURUM2"))
                                && Integer.parseInt(opponentStrength) > 45) {
                            showSingleChoiceDialog(
                                    opponentId,
                                    opponentName,
                                    opponentStrength,
                                    playerPatentLevel,
                                    1
                            );
                        }
                    } else if (opponentStatus.equals("DURUM1")
                            || opponentStatus.equals("DURUM2")) {
                        if (GameHelper.randomInRange(1, 100) > 50) {
                            if (Integer.parseInt(playerPatentLevel) > 6) {
                                showSingleChoiceDialog(
                                        opponentId,
                                        opponentName,
                                        opponentStrength,
                                        playerPatentLevel,
                                        4
                                );
                            }
                        } else {
                            showSingleChoiceDialog(
                                    opponentId,
                                    opponentName,
                                    opponentStrength,
                                    playerPatentLevel,
                                    GameHelper.randomInRange(2, 3)
                            );
                        }
                    }
                }
            }
        } catch (Exception e2) {
            GameHelper.logError(e2.getMessage());
        }
    }
}
