package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.Objects;

/**
 * Game screen activity. All game state lives as '#'-separated records in one SharedPreferences
 * file, read and rewritten by the handlers below; each handler logs its own exceptions rather than
 * throwing.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every read and write here uses this one file name, so changing it leaves all saved state
     * behind under the old name.
     */
    private static final String PREF_FILE = "dat7756396242";

    /**
     * Static, so one timestamp is shared by every click handler on every instance: a tap in one
     * dialog also blocks taps in another for the next 530–640 ms.
     */
    private static long lastClickTime;

    private RewardedAd rewardedAd;

    public Button sportButton;

    public ImageButton endDayButton;

    public String currencySymbol = "$";
    /**
     * Holds the summed cost of the selected athletes written by updateSportSelection, not a time;
     * purchaseSportPackage subtracts it from the player's money.
     */
    public long elapsedMillis = 0L;
    /**
     * Number of checked athlete boxes; a purchase is refused while this is 0.
     */
    public int selectedCount = 0;

    // Random attack by an AI-controlled country: either a direct damage report or a missile dialog
    private void showAiAttackEvent() {
        try {
            // Roughly 18 in 100 calls end here with no event.
            if (GameHelper.randomInRange(1, 100) <= 18) {
                return;
            }
            // The default record is used when the key is missing. Field 0 is a status and field 2
            // a protection flag; "DEVAM" with "1" suppresses the attack.
            String bmRecord = getSharedPreferences(PREF_FILE, 0).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmStatus = GameHelper.getHashField(bmRecord, 0);
            String bmProtection = GameHelper.getHashField(bmRecord, 2);
            if (bmStatus.equals("DEVAM") && bmProtection.equals("1")) {
                GameHelper.logError("Yapayzeka Sald\u0131r\u0131 Popup Engellendi.");
                return;
            }

            // attackType (1..4) picks the message text and the '-'-separated defence field
            // (attackType - 1) read below.
            int attackType = GameHelper.randomInRange(1, 4);
            int countryIndex = GameHelper.randomInRange(1, 100);
            SharedPreferences getPref = getSharedPreferences(PREF_FILE, 0);
            String shelter = getPref.getString("oyuncu_barinak", "0");
            String countryRecord = getPref.getString("oyunULKE" + countryIndex, "");
            String countryName = GameHelper.getHashField(countryRecord, 0);
            String controller = GameHelper.getHashField(countryRecord, 10);
            String relation = GameHelper.getHashField(countryRecord, 13);
            String countryState = GameHelper.getHashField(countryRecord, 17);
            // Only an AI-controlled country whose relation field is not "100" and whose state is
            // "DURUM3" attacks; any other picked country ends the event silently.
            if (!controller.equals("YAPAYZEKA") || relation.equals("100")) {
                return;
            }
            if (!countryState.equals("DURUM3")) {
                return;
            }

            // Weak defence against this attack type: population is lost right away
            if (Integer.parseInt(GameHelper.getDashField(GameHelper.getHashField(
                    new Activity_kurulus_ekran().getInstitutionRecord(this, 1), 4), attackType - 1))
                    <= GameHelper.randomInRange(0, 3)) {
                // The loss is deducted through adjustStoredValue("SIL"), and the same number is
                // shown in the report.
                int populationLoss = GameHelper.randomInRange(3124, 35200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(populationLoss));
                SpannableString rocketText = GameHelper.createStyledText(getResources()
                        .getString(R.string.kurulus2495725871_atak_ez1)
                        .replace("11111", countryName), "#a6001a", 0.7f);
                SpannableString planeText = GameHelper.createStyledText(getResources()
                        .getString(R.string.kurulus2495725871_atak_ez2)
                        .replace("11111", countryName), "#a6001a", 0.7f);
                SpannableString detailText = GameHelper.createStyledText("\n"
                        + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                SpannableString lossLabel = GameHelper.createStyledText("\n\n"
                        + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                SpannableString lossValue = GameHelper.createStyledText(
                        GameHelper.formatNumber(String.valueOf(populationLoss)), "#a6001a", 0.7f);
                InfoDialog reportDialog = new InfoDialog(this, getResources());
                // Type 4 is reported with the plane text and image; types 1 to 3 with the rocket
                // text and image.
                if (attackType == 4) {
                    reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor),
                            new SpannableString[]{planeText, detailText, lossLabel, lossValue},
                            R.drawable.savas_ucak);
                    return;
                }
                reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{rocketText, detailText, lossLabel, lossValue},
                        R.drawable.savas_fuze);
                return;
            }

            // Reached only when the defence value beat the roll: the player is asked to respond
            // instead of losing population at once.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
            // Not cancelable, so the dialog closes only through one of the three response buttons.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView attackTextView = dialog.findViewById(R.id.kurulus9572612_fuze_text);
            Button firstButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
            Button secondButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
            Button shelterButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);
            // A higher stored shelter value makes the shelter option more likely to be enabled. A
            // non-numeric value throws here, the outer catch logs it, and no dialog is shown.
            if (Long.parseLong(shelter) > GameHelper.randomInRange(1, 40)) {
                shelterButton.setEnabled(true);
                shelterButton.setAlpha(1.0f);
            } else {
                shelterButton.setEnabled(false);
                shelterButton.setAlpha(0.4f);
            }

            // A text failure is only logged, so the dialog still appears with working buttons.
            try {
                String text1 = getResources().getString(R.string.kurulus2495725871_atak_a1)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                String text2 = getResources().getString(R.string.kurulus2495725871_atak_a2)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                String text3 = getResources().getString(R.string.kurulus2495725871_atak_a3)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                // The fourth text draws its number from 2..4 instead of 1..4.
                String text4 = getResources().getString(R.string.kurulus2495725871_atak_a4)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(2, 4)));
                SpannableString senderLabel = GameHelper.createStyledText("\n"
                        + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                SpannableString senderName = GameHelper.createStyledText(countryName, "#00477e", 0.9f);
                SpannableString question = GameHelper.createStyledText("\n\n"
                        + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);
                attackTextView.setText(attackType != 1
                        ? attackType != 2
                        ? attackType != 3 ? TextUtils.concat(text4, senderLabel, senderName, question)
                        : TextUtils.concat(text3, senderLabel, senderName, question)
                        : TextUtils.concat(text2, senderLabel, senderName, question)
                        : TextUtils.concat(text1, senderLabel, senderName, question));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // attackType is captured so each response handler knows which attack it answers.
            firstButton.setOnClickListener(v -> onAttackResponseFirst(dialog, attackType, v));
            secondButton.setOnClickListener(v -> onAttackResponseSecond(dialog, attackType, v));
            shelterButton.setOnClickListener(v -> onAttackResponseShelter(dialog, attackType, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void openGeneralMenu(Dialog dialog, View view) {
        try {
            // Taps within 640 ms of the last handled tap are ignored, which stops double opens
            // from a double tap.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Checkbox listener; the changed button and its new state are ignored, and the whole total is
     * recomputed from every box.
     */
    private void onSportBoxToggled(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                   CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                   CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts,
                                   CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(sporCheckbox1, sporCheckbox2, sporCheckbox3, sporCheckbox4, sporCheckbox5, sporCheckbox6,
                sporCheckbox7, sporCheckbox8, sporCheckbox9, sporCheckbox10, costButton, counts);
    }

    /**
     * Resets fields 0–2 of "spor_egitim" to "0" and keeps the rest; a missing record starts from
     * ten zeros.
     */
    private void sanitizeSportTraining() {
        try {
            SharedPreferences getPref = getSharedPreferences(PREF_FILE, 0);
            String sporEgitim = GameHelper.replaceField(GameHelper.replaceField(GameHelper.replaceField(
                    getPref.getString(
                    "spor_egitim",
                    "0#0#0#0#0#0#0#0#0#0"
            ), "#", 0, "0"), "#", 1, "0"), "#", 2, "0");
            putPreference("spor_egitim", sporEgitim);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static bridge so code holding only an activity reference can write a preference.
     */
    public static void putPreference(Activity_oyun_ekran activity, String key, String value) {
        activity.putPreference(key, value);
    }

    private void updateInstitutionIssue(int index, String taskName) {
        try {
            // About 8 in 100 calls go on. An open issue is then cleared 24% of the time and
            // otherwise renewed; with no open issue, a new one is created 26% of the time.
            if (GameHelper.randomInRange(1, 100) > 92) {
                String issue = getSharedPreferences(PREF_FILE, 0).getString("kurulus_sorun" + index, "0#0#0");
                // Record format: open flag "1", a value from 0..3, then the task name.
                String newIssue = "1#" + GameHelper.randomInRange(0, 3) + "#" + taskName;
                String message = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile)
                        .replace("11111", taskName);
                if (GameHelper.getHashField(issue, 0).equals("1")) {
                    // An open issue is either cleared or renewed
                    if (GameHelper.randomInRange(1, 100) <= 24) {
                        putPreference("kurulus_sorun" + index, "0#0#0");
                        return;
                    }
                    putPreference("kurulus_sorun" + index, newIssue);
                } else {
                    if (GameHelper.randomInRange(1, 100) <= 74) {
                        return;
                    }
                    putPreference("kurulus_sorun" + index, newIssue);
                }
                addNewsItem(R.drawable.vektor_talep, message);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void dismissAndContinue(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showPromoCodeDialog();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same behaviour as onSportBoxToggled; both only recompute the total.
     */
    private void onSportBoxCheckedChange(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                         CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                         CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts,
                                         CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(sporCheckbox1, sporCheckbox2, sporCheckbox3, sporCheckbox4, sporCheckbox5, sporCheckbox6,
                sporCheckbox7, sporCheckbox8, sporCheckbox9, sporCheckbox10, costButton, counts);
    }

    // Sums the cost of the selected athletes and shows it on the button
    private void updateSportSelection(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                      CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                      CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts) {
        // Each checked box adds counts[i] times its own unit cost; e.g. box 1 with count 2 and box
        // 2 with count 1 give 2*645500 + 556100 = 1847100.
        long totalCost = 0L;
        try {
            int count;
            if (sporCheckbox1.isChecked()) {
                totalCost = 0L + counts[0] * 645500;
                count = 1;
            } else {
                count = 0;
            }
            if (sporCheckbox2.isChecked()) {
                totalCost += (long) (counts[1] * 556100);
                count++;
            }
            if (sporCheckbox3.isChecked()) {
                totalCost += (long) (counts[2] * 655500);
                count++;
            }
            if (sporCheckbox4.isChecked()) {
                totalCost += (long) (counts[3] * 785300);
                count++;
            }
            if (sporCheckbox5.isChecked()) {
                totalCost += (long) (counts[4] * 842200);
                count++;
            }
            if (sporCheckbox6.isChecked()) {
                totalCost += (long) (counts[5] * 644500);
                count++;
            }
            if (sporCheckbox7.isChecked()) {
                totalCost += (long) (counts[6] * 583100);
                count++;
            }
            if (sporCheckbox8.isChecked()) {
                totalCost += (long) (counts[7] * 761800);
                count++;
            }
            if (sporCheckbox9.isChecked()) {
                totalCost += (long) (counts[8] * 934100);
                count++;
            }
            if (sporCheckbox10.isChecked()) {
                totalCost += (long) (counts[9] * 845100);
                count++;
            }
            // purchaseSportPackage reads these two fields, so this must run after every checkbox
            // change and before a purchase.
            elapsedMillis = totalCost;
            selectedCount = count;
            costButton.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.spor_ta1) + "\n", "#000000", 0.9f),
                    GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(elapsedMillis)) + " " + currencySymbol, "#a6001a", 0.9f)
            ));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    public static void showImageToast(Activity_oyun_ekran context, String text, int image) {
        context.showImageToast(text, image);
    }

    /**
     * The finally block re-enables the end-day button even when runAllUpdates throws, so the
     * button cannot stay disabled.
     */
    private void restoreSportButton() {
        try {
            runAllUpdates();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        } finally {
            endDayButton.setEnabled(true);
            endDayButton.setAlpha(1f);
        }
    }

    private void openPremiumStore(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.belremex.africa.premium"));
                startActivity(intent);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseSportPackage(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                      CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                      CheckBox sporCheckbox9, CheckBox sporCheckbox10, int value, Dialog dialog, String Pref,
                                      TextView sporOyun, String[] sporDisciplines, View v) {
        try {
            // Uses a shorter 530 ms window than the navigation handlers, on the same shared
            // timestamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 530L) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences getPref = getSharedPreferences(PREF_FILE, 0);

            // Must stay strictly positive: a purchase that would leave exactly 0 money is refused.
            long remainingMoney = Long.parseLong(getPref.getString("oyuncu_toplam_para", "0")) - elapsedMillis;

            if (remainingMoney > 0) {
                if (selectedCount > 0) {

                    String player1 = checkboxValue(sporCheckbox1);
                    String player2 = checkboxValue(sporCheckbox2);
                    String player3 = checkboxValue(sporCheckbox3);
                    String player4 = checkboxValue(sporCheckbox4);
                    String player5 = checkboxValue(sporCheckbox5);
                    String player6 = checkboxValue(sporCheckbox6);
                    String player7 = checkboxValue(sporCheckbox7);
                    String player8 = checkboxValue(sporCheckbox8);
                    String player9 = checkboxValue(sporCheckbox9);
                    String player10 = checkboxValue(sporCheckbox10);

                    // Field 0 "1" marks a training as active and field 1 is the discipline index;
                    // cancelSportTraining writes "0" with the same index.
                    String value2 = "1#" + value + "#asdadasdasdasd";
                    // Ten '#' fields in checkbox order, one per athlete.
                    String oyuncu3 = player1 + "#" + player2 + "#" + player3 + "#" + player4 + "#" + player5 + "#" +
                            player6 + "#" + player7 + "#" + player8 + "#" + player9 + "#" + player10;

                    SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE, 0).edit();

                    String formattedValue = String.valueOf(remainingMoney);

                    editor.putString("oyuncu_toplam_para", formattedValue);
                    editor.putString("spor_durum", value2);
                    editor.putString("spor_oyuncu", oyuncu3);
                    editor.apply();

                    // Runs after the purchase is written, so the first three training fields
                    // always start from "0" for a new package.
                    sanitizeSportTraining();

                    dialog.dismiss();

                    try {
                        String oyunGunu = GameHelper.getYearFromDayOffset(
                                Pref, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        sporOyun.setText(TextUtils.concat());

                        String message = getResources().getString(R.string.olimpiyat41781_msg)
                                .replace("11111", sporDisciplines[value] + " " + oyunGunu)
                                .replace("22222", String.valueOf(selectedCount));

                        showImageToast(message, R.drawable.spor_resim_a4);
                        addNewsItem(R.drawable.spor_resim_a4, message);
                        refreshScreen();
                    } catch (Exception e) {
                        // Fallback label when the date or message step throws. value must index
                        // into sporDisciplines; if it doesn't, this line throws too and the outer
                        // catch logs it.
                        sporOyun.setText(TextUtils.concat(sporDisciplines[value], " ", "0000"));
                    }
                } else {
                    showImageToast(getResources().getString(R.string.spor_ch_msg), R.drawable.vektor_dikkat);
                }
            } else {
                showImageToast(getResources().getString(R.string.yetersiz_bakiye), R.drawable.vektor_dikkat);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void awardSportMedals(String Pref) {
        try {

            // New medals per call: gold 0..3, silver 0..4, bronze 0..5, added to the stored
            // totals.
            int altin = GameHelper.randomInRange(0, 3);
            int gumus = GameHelper.randomInRange(0, 4);
            int bronz = GameHelper.randomInRange(0, 5);

            SharedPreferences getPref = getSharedPreferences(PREF_FILE, 0);

            String madalyaKaydi = getPref.getString("spor_madalya", "0#0#0");
            String mevcutAltin = GameHelper.getHashField(madalyaKaydi, 0);
            String mevcutGumus = GameHelper.getHashField(madalyaKaydi, 1);
            String mevcutBronz = GameHelper.getHashField(madalyaKaydi, 2);

            int yeniAltin = Integer.parseInt(mevcutAltin) + altin;
            int yeniGumus = Integer.parseInt(mevcutGumus) + gumus;
            int yeniBronz = Integer.parseInt(mevcutBronz) + bronz;

            String goldCollected = getResources().getString(R.string.spor_kaynak_ma1) + altin + "x\n";
            String silverCollected = getResources().getString(R.string.spor_kaynak_ma2) + gumus + "x\n";
            String bronzeCollected = getResources().getString(R.string.spor_kaynak_ma3) + bronz + "x\n";
            String allMedalTexts = goldCollected + silverCollected + bronzeCollected;

            SharedPreferences.Editor editorS = getSharedPreferences(PREF_FILE, 0).edit();
            editorS.putString("spor_madalya", yeniAltin + "#" + yeniGumus + "#" + yeniBronz);
            editorS.apply();

            // Money reward per medal
            long para = (altin * 5744834L) + (gumus * 3349499L) + (bronz * 2848774L);
            // E.g. 1 gold, 2 silver, 0 bronze give 5744834 + 2*3349499 = 12443832 added to money.
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(para));

            String lastText = getResources().getString(R.string.olimpiyat41781_devam) + "... ("
                    + Pref + " "
                    + getResources().getString(R.string.sadece_gun) + ")\n";
            String paraMesaji = getResources().getString(R.string.guven_para) +
                    GameHelper.formatNumber(String.valueOf(para)) + " " + currencySymbol;
            String collectedMedalG = lastText + allMedalTexts + paraMesaji;

            addNewsItem(R.drawable.spor_resim_a4, collectedMedalG);
            refreshScreen();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    public static String getStringByName(Activity_oyun_ekran activity, String name) {
        return activity.getStringByName(name);
    }

    /**
     * Restoring the button touches views, so the restore is posted to the UI thread.
     */
    private void runRestoreSportButton() {
        runOnUiThread(this::restoreSportButton);
    }

    private void openMarketScreen(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_market");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Marks the training inactive, clears all ten athlete fields and resets the training fields;
     * no money is returned.
     */
    private void cancelSportTraining(int value, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 530L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE, 0).edit();
            editor.putString("spor_durum", "0#" + value + "#bbbbb");
            editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            editor.apply();
            sanitizeSportTraining();
            dialog.dismiss();
            showImageToast(getResources().getString(R.string.spor_pop2), R.drawable.spor_resim_a4);
            addNewsItem(R.drawable.spor_resim_a4, getResources().getString(R.string.spor_pop2));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
