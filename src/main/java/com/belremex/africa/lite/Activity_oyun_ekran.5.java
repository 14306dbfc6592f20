package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.Interstitial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static and shared by every click handler here. A tap within 640 ms of any accepted
     * tap, on any dialog, is ignored. Ignored taps do not move the timer.
     */
    private static long lastClickTime = 0;
    public Button actionButton;
    /**
     * Appended after every formatted amount in the dialogs.
     */
    public String currencySymbol = "$";
    /**
     * Filled and shuffled by loadSiberSlots. Each new slot event consumes its first entry.
     */
    public List<Integer> eligibleIndices = new ArrayList<>();
    private Interstitial interstitialAd;
    private RewardedAd rewardedAd;

    // Static accessors used from inner classes
    public static Interstitial setInterstitialAd(Activity_oyun_ekran activity, Interstitial ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static RewardedAd getRewardedAd(Activity_oyun_ekran activity) {
        return activity.rewardedAd;
    }

    public static RewardedAd setRewardedAd(Activity_oyun_ekran activity, RewardedAd ad) {
        activity.rewardedAd = ad;
        return ad;
    }

    private static void onDismissClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void loadSiberSlots() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String slot1 = prefs.getString("siber_gelen1", "0#0#0#0#0#0#0");
            String slot2 = prefs.getString("siber_gelen2", "0#0#0#0#0#0#0");
            String slot3 = prefs.getString("siber_gelen3", "0#0#0#0#0#0#0");
            eligibleIndices.clear();
            // Countries are scanned as keys oyunULKE1 to oyunULKE100. A country qualifies only
            // when field 10 is "YAPAYZEKA", field 13 is not "100", and field 17 is "DURUM2" or
            // "DURUM3".
            for (int i = 1; i <= 100; i++) {
                String data = prefs.getString("oyunULKE" + i, "");
                String rankTag = GameHelper.getHashField(data, 10);
                String lvlTag = GameHelper.getHashField(data, 13);
                String stateTag = GameHelper.getHashField(data, 17);
                if (rankTag.equals("YAPAYZEKA") &&
                        !lvlTag.equals("100") &&
                        (stateTag.equals("DURUM2") || stateTag.equals("DURUM3"))) {
                    eligibleIndices.add(i);
                }
            }
            Collections.shuffle(eligibleIndices);
            // All three slots are read before any is rewritten. They share one shuffled list, so
            // each new event takes a different country in the same pass.
            restoreSlotState("siber_gelen1", slot1);
            restoreSlotState("siber_gelen2", slot2);
            restoreSlotState("siber_gelen3", slot3);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void restoreSlotState(String slotKey, String savedValue) {
        try {
            String activeStr = GameHelper.getHashField(savedValue, 0);
            String moneyStr = GameHelper.getHashField(savedValue, 5);
            String durationStr = GameHelper.getHashField(savedValue, 6);
            // While active, each pass charges the stored money field and lowers the duration
            // field. When the duration becomes "0" the slot resets to all zeros and can take a new
            // event.
            if (activeStr.equals("1")) {
                adjustStoredValue("SIL", "oyuncu_toplam_para", moneyStr);
                String updatedDuration = GameHelper.decrementClamped(durationStr);
                String newSlotVal = updatedDuration.equals("0") ?
                        "0#0#0#0#0#0#0" :
                        GameHelper.replaceField(savedValue, "#", 6, updatedDuration);
                putPreference(slotKey, newSlotVal);
            } else {
                int chance = GameHelper.randomInRange(1, 130);
                // Only draws above 127 out of 1..130 start an event, and only if a qualifying
                // country is left. Otherwise the slot stays inactive.
                if (chance > 127 && eligibleIndices.size() > 0) {
                    int stateIdx = GameHelper.randomInRange(0, 1);
                    // The first shuffled country is used, then removed below. A later slot in this
                    // pass can never pick it again.
                    int countryIdx = eligibleIndices.get(0);
                    int moneyFactor = GameHelper.randomInRange(0, 5);
                    int developLvl = GameHelper.randomInRange(10, 90);
                    int moneyReward = GameHelper.randomInRange(20000, 100000);
                    int durationInit = GameHelper.randomInRange(3, 7);
                    eligibleIndices.remove(0);
                    // Fields 1 to 6 come after the leading "1" flag. The whole record has seven
                    // '#' fields, like the reset value "0#0#0#0#0#0#0". Field 5 is the money and
                    // field 6 the duration that the active branch reads back.
                    String newActive = stateIdx + "#" + countryIdx + "#" + moneyFactor +
                            "#" + developLvl + "#" + moneyReward + "#" + durationInit;
                    putPreference(slotKey, "1#" + newActive);
                    String alertFormat = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String alertBody = getResources().getString(R.string.siber_zep_analiz_h8);
                    addNewsItem(R.drawable.savunma_e1, alertFormat + "\n" + alertBody + "...");
                    showSiberNotification();
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showSiberNotification() {
        try {
            Dialog notifDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE. The transparent window background below lets
            // the layout's own background show.
            notifDialog.requestWindowFeature(1);
            notifDialog.setContentView(R.layout.custom_siber45_bildirim);
            // The dialog cannot be cancelled, so it closes only through one of its buttons.
            notifDialog.setCancelable(false);
            // A missing window throws here. The outer catch logs it and no dialog is shown.
            Objects.requireNonNull(notifDialog.getWindow());
            notifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoView = notifDialog.findViewById(R.id.siber57122_text_orta);
            Button prevBtn = notifDialog.findViewById(R.id.siber57122_b1);
            Button cancelBtn = notifDialog.findViewById(R.id.siber57122_b2);
            // A text failure is logged on its own, so the buttons are still wired and the dialog
            // still opens.
            try {
                infoView.setText(TextUtils.concat(
                        GameHelper.createStyledText(getResources().getString(R.string.siber_zep_analiz_h8) + "...\n", "#a02128", 0.9f),
                        GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep7), "#a02128", 0.9f)
                ));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            prevBtn.setOnClickListener(prevVal -> openDefenseScreen(notifDialog, prevVal));
            cancelBtn.setOnClickListener(cancelVal -> dismissDialog(notifDialog, cancelVal));
            notifDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void initMarketStocks() {
        try {
            // Stocks are regenerated only when getModulo15 returns 0 for the stored date. Any
            // other value leaves borsa1 to borsa5 unchanged.
            int eraOffset = GameHelper.getModulo15(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1"));
            if (eraOffset != 0) return;
            try {
                // Each of the five stocks draws on its own. A draw above 38 gives a new event,
                // otherwise the stock resets to seven zero fields. The news item is added even if
                // all five reset.
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa1", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa1", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa2", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa2", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa3", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa3", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa4", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa4", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa5", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa5", "0#0#0#0#0#0#0");
                }
                addNewsItem(R.drawable.borsa_gemi, getResources().getString(R.string.kara_gazete));
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void warnLowStats() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String moneyStr = prefs.getString("oyuncu_toplam_para", "0");
            String happyStr = prefs.getString("oyuncu_mutluluk", "0");
            String warnPrefix = getResources().getString(R.string.ekstra_dikkat) + " !!!";
            // A non-numeric value throws before either check, so both warnings are skipped. When a
            // key is missing, the default "0" meets both limits and both warnings fire.
            long moneyLong = Long.parseLong(moneyStr);
            long happyLong = Long.parseLong(happyStr);
            // Both limits are inclusive. Money of exactly 500000 or happiness of exactly 20 still
            // warns.
            if (moneyLong <= 500000) {
                String alert1 = getResources().getString(R.string.ekstra_ayar_msg1);
                addNewsItem(R.drawable.vektor_dikkat, warnPrefix + "\n" + alert1);
            }
            if (happyLong <= 20) {
                String alert2 = getResources().getString(R.string.ekstra_ayar_msg2);
                addNewsItem(R.drawable.vektor_dikkat, warnPrefix + "\n" + alert2);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showDealDialog(int countryIndex, String name) {
        try {
            Dialog dealDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dealDialog.requestWindowFeature(1);
            dealDialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dealDialog.setCancelable(false);
            Objects.requireNonNull(dealDialog.getWindow());
            dealDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoTxt = dealDialog.findViewById(R.id.xml_ccxccBILGI);
            Button confirmBtn = dealDialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button cancelBtn = dealDialog.findViewById(R.id.xml_ccxccKAPAT2);
            // The amount is drawn once and captured by the confirm listener below, so the paid
            // amount matches the text.
            int dealAmount = GameHelper.randomInRange(20000000, 40000000);
            try {
                SpannableString sp1 = GameHelper.createStyledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.9f);
                // Every "11111" in the resource text is replaced by the country name.
                SpannableString sp2 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", name) + "\n", "#000000", 0.7f);
                SpannableString sp3 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
                SpannableString sp4 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(dealAmount)) + " " + currencySymbol, "#004d33", 0.7f);
                SpannableString sp5 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
                SpannableString sp6 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);

                sp1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the title line is centred. The button texts get no alignment span.
                infoTxt.setText(TextUtils.concat(sp1, sp2, sp3, sp4));
                confirmBtn.setText(TextUtils.concat(sp5));
                cancelBtn.setText(TextUtils.concat(sp6));
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
            confirmBtn.setOnClickListener(v -> onRewardCollected(dealAmount, countryIndex, dealDialog, v));
            cancelBtn.setOnClickListener(v -> onDeclineClicked(dealDialog, v));
            dealDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showSingleChoiceDialog(int index, String countryName, String limitVal, String choiceVal, int action) {
        try {
            Dialog choiceDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            choiceDialog.requestWindowFeature(1);
            choiceDialog.setContentView(R.layout.custom_tek_onay_arayuz);
            choiceDialog.setCancelable(false);
            Objects.requireNonNull(choiceDialog.getWindow());
            choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView line1 = choiceDialog.findViewById(R.id.tek1579577926_text_u1);
            TextView line2 = choiceDialog.findViewById(R.id.tek1579577926_text_u2);
            ProgressBar progress = choiceDialog.findViewById(R.id.tek1579577926_cubuk);
            Button btn1 = choiceDialog.findViewById(R.id.tek1579577926_btn1);
            Button btn2 = choiceDialog.findViewById(R.id.tek1579577926_btn2);
            int rewardVal = GameHelper.randomInRange(10000000, 32000000);
            // When the draw exceeds 71, the full limit is removed and updatedLimit becomes 0.
            // Otherwise 15 to 22 is removed.
            int remaining = (GameHelper.randomInRange(1, 100) > 71) ?
                    Integer.parseInt(limitVal) :
                    GameHelper.randomInRange(15, 22);
            int revealCount = GameHelper.randomInRange(2, 5);
            // Both results are clamped at 0. For example, limitVal "30" minus 18 gives 12, but
            // "10" minus 18 gives 0. A non-numeric limitVal or choiceVal throws here, so no dialog
            // is shown.
            int updatedLimit = Math.max(Integer.parseInt(limitVal) - remaining, 0);
            int updatedReveal = Math.max(Integer.parseInt(choiceVal) - revealCount, 0);
            SpannableString sp1 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.9f);
            SpannableString sp2 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.9f);
            SpannableString sp3 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.9f);
            SpannableString sp4 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.9f);
            SpannableString sp5 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp6 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp7 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp8 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp9 = GameHelper.createStyledText("\n" + getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.9f);
            SpannableString sp10 = GameHelper.createStyledText("%" + limitVal + " > %" + updatedLimit, "#633517", 0.9f);
            SpannableString sp11 = GameHelper.createStyledText("\n" + getResources().getString(R.string.bilim_b_number), "#000000", 0.9f);
            // This shows the current choiceVal and the drawn revealCount, not updatedReveal.
            SpannableString sp12 = GameHelper.createStyledText(choiceVal + " / " + revealCount, "#633517", 0.9f);
            SpannableString sp13 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tek975261745_son_para), "#000000", 0.9f);
            SpannableString sp14 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(rewardVal)) + " " + currencySymbol, "#004d33", 0.9f);

            // An action outside 1 to 4 leaves both texts as the layout sets them, but the buttons
            // still work.
            switch (action) {
                case 1:
                    line1.setText(TextUtils.concat(sp1));
                    line2.setText(TextUtils.concat(sp5, sp9, sp10, sp13, sp14));
                    break;
                case 2:
                    line1.setText(TextUtils.concat(sp2));
                    line2.setText(TextUtils.concat(sp6, sp13, sp14));
                    break;
                case 3:
                    line1.setText(TextUtils.concat(sp3));
                    line2.setText(TextUtils.concat(sp7, sp13, sp14));
                    break;
                case 4:
                    line1.setText(TextUtils.concat(sp4));
                    line2.setText(TextUtils.concat(sp8, sp11, sp12, sp13, sp14));
                    break;
            }

            // The reward and the updated values are drawn once, when the dialog is built. The
            // values shown are the values passed on.
            btn1.setOnClickListener(v1 -> runRewardAnimation(progress, btn1, btn2, action, rewardVal, index, updatedLimit, choiceDialog, countryName, updatedReveal, v1));
            btn2.setOnClickListener(v2 -> dismissChoiceDialog(choiceDialog, v2));
            choiceDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * This static bridge lets other classes start an interstitial load on this activity.
     */
    public static void runPendingUpdate(Activity_oyun_ekran activity) {
        activity.loadInterstitialAd();
    }

    private void showPromoCodeDialog() {
        try {
            Dialog promoDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            promoDialog.requestWindowFeature(1);
            promoDialog.setContentView(R.layout.custom_kod_kullan);
            // Unlike the other dialogs here, this one can be closed with back or an outside tap.
            promoDialog.setCancelable(true);
            Objects.requireNonNull(promoDialog.getWindow());
            promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoLabel = promoDialog.findViewById(R.id.xml_special_kod11);
            EditText codeEntry = promoDialog.findViewById(R.id.xml_special_kod22);
            ImageButton sendBtn = promoDialog.findViewById(R.id.xml_special_kod44);
            Button applyBtn = promoDialog.findViewById(R.id.xml_special_kod33);
            infoLabel.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.bedava_kod_info1) + "\n", "#00477e", 1.0f),
                    GameHelper.createStyledText(getResources().getString(R.string.bedava_kod_info2), "#633517", 1.0f)
            ));

            sendBtn.setOnClickListener(sendVal -> sendErrorReport(sendVal));
            applyBtn.setOnClickListener(useVal -> redeemBonusCode(codeEntry, promoDialog, useVal));
            promoDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSettingsClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The dialog is dismissed before the next screen starts.
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_ayarlar");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onMediaClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Only when editionNames[0] is "PREMIUM" does the dialog close and the media screen
            // open. Otherwise an InfoDialog opens over the still-open dialog. The click timer is
            // updated in both cases.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_medya");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCampaignClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The same edition gate as onMediaClick applies to the campaign screen.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_kampanya");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four refresh variants are the same. They ignore which box changed and its state, and
     * recompute the cost from all ten boxes.
     */
    private void refreshBoxesFirst(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportCost(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesSecond(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportCost(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesThird(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportCost(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesFourth(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportCost(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesFifth(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportCost(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

}
