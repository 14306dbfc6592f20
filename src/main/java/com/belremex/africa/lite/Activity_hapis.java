/*
 * Drives one game screen whose state is a multi-field record under the "hapis_durum" preference,
 * with the player's money under "oyuncu_toplam_para" in the same private preferences file.
 * updateDisplay reads fields 0, 1, 2, 12 and 13 to fill the middle text and to enable or hide the
 * main buttons; onCreate wires the views and calls it last. Two dialogs raise per-item counters
 * (fields 3–6 and 7–11) through purchase, which debits the balance, saves both keys and reopens
 * the same dialog so counts and caps are redrawn. The scale button moves part of field 1 into
 * money, raises field 2 up to 100 and refreshes the display, and every click handler shares one
 * static timestamp for debouncing.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so one onClick method dispatches every main-screen button by
 * view id; buttons inside the dialogs use lambdas instead.
 */
public class Activity_hapis extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before updateDisplay first runs; every later method assumes these views
     * are already set.
     */
    public TextView topText, middleText;
    public ImageButton backButton, topRightButton, scaleButton, feeButton;
    public Button action1Button, action2Button, action3Button, action4Button;

    /**
     * Shared by every click handler and dialog button, and static so it outlives this instance. A
     * tap is ignored if any other guarded tap happened within that handler's window of 300, 400 or
     * 500 ms. Example: a policy buy 350 ms after opening the dialog from the main screen is
     * dropped, because 350 < 400.
     */
    private static long lastClickTime = 0;

    /**
     * Redraws the middle text and the main buttons from the stored record. It runs at the end of
     * onCreate and after each scale action, and it reads preferences fresh each time so it sees
     * savePref writes made just before.
     */
    private void updateDisplay() {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String curSymbol = pref.getString("oyuncu_sembol", "TL");
            // "hapis_durum" holds '#'-separated state fields
            String cellData = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            // Fields 0 and 1 are shown as a pair and field 2 as a percentage; field 12 is the lock
            // flag and field 13 the amount shown while locked. The default record gives 0, 0 and
            // 100 for the first three.
            String value0 = GameHelper.getHashField(cellData, 0);
            String value1 = GameHelper.getHashField(cellData, 1);
            String value2 = GameHelper.getHashField(cellData, 2);
            String lockState = GameHelper.getHashField(cellData, 12);
            String lockVal = GameHelper.getHashField(cellData, 13);

            // Only the exact string "0" unlocks; any other value in field 12 takes the locked
            // branch. Buttons 3 and 4 are not touched here because onCreate sets their state.
            if (lockState.equals("0")) {
                action1Button.setEnabled(true);
                action2Button.setEnabled(true);
                feeButton.setEnabled(true);
                scaleButton.setEnabled(true);

                action1Button.setAlpha(1.0f);
                action2Button.setAlpha(1.0f);
                feeButton.setAlpha(1.0f);
                scaleButton.setAlpha(1.0f);

                action1Button.setVisibility(View.VISIBLE);
                action2Button.setVisibility(View.VISIBLE);
                feeButton.setVisibility(View.VISIBLE);
                scaleButton.setVisibility(View.VISIBLE);

                SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_ekran1), "#000000", 0.9f);
                SpannableString p2 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_ekran2), "#000000", 0.9f);
                SpannableString p3 = GameHelper.createStyledText("[ " + GameHelper.formatNumber(value0) + " / " + GameHelper.formatNumber(value1) + " ]", "#154889", 0.9f);
                SpannableString p4 = GameHelper.createStyledText("%" + value2, "#7b5141", 0.9f);

                // The result reads p1 [ value0 / value1 ] on one line and p2 %value2 on the next,
                // e.g. %100 with the default field 2.
                middleText.setText(TextUtils.concat(p1, p3, "\n", p2, p4));
            } else {
                action1Button.setEnabled(false);
                action2Button.setEnabled(false);
                feeButton.setEnabled(false);
                scaleButton.setEnabled(false);

                action1Button.setAlpha(0.4f);
                action2Button.setAlpha(0.4f);
                feeButton.setAlpha(0.4f);
                scaleButton.setAlpha(0.4f);

                // Hidden as well as disabled and dimmed, so none of these four buttons can be
                // tapped while the lock flag is set.
                action1Button.setVisibility(View.GONE);
                action2Button.setVisibility(View.GONE);
                feeButton.setVisibility(View.GONE);
                scaleButton.setVisibility(View.GONE);

                SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_ekran3).toUpperCase() + "...", "#a6001a", 1.0f);
                SpannableString p2 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
                SpannableString p3 = GameHelper.createStyledText(GameHelper.formatNumber(lockVal) + " " + curSymbol, "#a6001a", 0.8f);

                // AlignmentSpan is a paragraph style. The blank lines after p1 keep the title and
                // the amount line in separate paragraphs, and each one is centered.
                p1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, p1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                p2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, p2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                p3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, p3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                middleText.setText(TextUtils.concat(p1, "\n\n", p2, p3));
                // The background is applied only in this branch; the unlocked branch leaves
                // whatever background the view already has.
                middleText.setBackgroundResource(R.drawable.arkaplan_renk_selector5);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows a policy button as either capped or buyable. When the counter reaches limit, the
     * button shows only the label and is disabled and dimmed; otherwise it shows label (xN) with
     * the price on a second line. Example: limit 20 with current "20" disables it, while current
     * "3" shows (x3) plus the price. A non-numeric current throws in parseInt and leaves the
     * button as the layout made it.
     */
    private void setupUpgradeButton(int limit, String current, String price, String symbol, Button btn, String label) {
        try {
            if (Integer.parseInt(current) >= limit) {
                btn.setText(TextUtils.concat(label));
                btn.setEnabled(false);
                btn.setAlpha(0.4f);
            } else {
                SpannableString p = GameHelper.createStyledText(GameHelper.formatNumber(price) + " " + symbol, "#a02128", 0.9f);
                btn.setText(TextUtils.concat(label, " (x", GameHelper.formatNumber(current), ")", "\n", p));
                btn.setEnabled(true);
                btn.setAlpha(1.0f);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes one string key with apply(). The in-memory preferences change at once, so reads right
     * after this see the new value, while the disk write finishes in the background. Two calls in
     * a row make two separate edits, not one atomic commit.
     */
    private void savePref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys one unit of the item whose counter is field hIdx. It subtracts price from the stored
     * balance and, only if the remainder is strictly positive, increments that field and saves the
     * money and then the record. Example: a balance of 10000000 and a price of 6422822 leave
     * 3577178, and field 3 goes from 2 to 3. A balance of exactly 6422822 leaves 0 and shows the
     * insufficient-balance toast. Caps are not checked here; the calling dialog disables capped
     * buttons.
     */
    private void purchase(Dialog d, String price, int hIdx, String mode) {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String balance = pref.getString("oyuncu_toplam_para", "0");
            String history = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hVal = GameHelper.getHashField(history, hIdx);

            // Parsed before any write, so a malformed balance or price throws into the catch and
            // nothing is saved.
            long res = Long.parseLong(balance) - Long.parseLong(price);

            if (res > 0) {
                // Also parsed before savePref, so a non-numeric counter aborts the whole purchase.
                int nextVal = Integer.parseInt(hVal) + 1;
                String newHist = GameHelper.replaceField(history, "#", hIdx, String.valueOf(nextVal));

                savePref("oyuncu_toplam_para", String.valueOf(res));
                savePref("hapis_durum", newHist);

                // The old dialog is closed and a new one is built, because its texts and enabled
                // states were computed only once, when it was shown. mode "ADAM" reopens the item
                // dialog and any other value reopens the policy dialog.
                d.dismiss();

                if (mode.equals("ADAM")) {
                    GameHelper.showToast(Activity_hapis.this, "#004d33", getResources().getString(R.string.hapis613386_vep1));
                    showAdamDialog();
                } else {
                    // The toast shows the counter step, e.g. "2 > 3".
                    GameHelper.showToast(Activity_hapis.this, "#004d33", getResources().getString(R.string.hapis613386_vep2) + "\n" + hVal + " > " + nextVal);
                    showPolicyDialog();
                }
            } else {
                GameHelper.showToast(Activity_hapis.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * First item: price p[0] is charged against field 3, which showAdamDialog caps at 10. All four
     * item buyers use a 500 ms guard.
     */
    private void buyAdamItem1(Dialog d, String[] p, View v) {
        try {
            // Checked before the timestamp is updated, so a rejected tap does not extend the
            // window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[0], 3, "ADAM");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Second item: price p[1] is charged against field 4, which showAdamDialog caps at 50.
     */
    private void buyAdamItem2(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[1], 4, "ADAM");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Third item: price p[2] is charged against field 5, which showAdamDialog caps at 20.
     */
    private void buyAdamItem3(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[2], 5, "ADAM");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Fourth item: price p[3] is charged against field 6, which showAdamDialog caps at 15.
     */
    private void buyAdamItem4(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[3], 6, "ADAM");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Policy rows follow the same pattern with a 400 ms guard. Here price p[0] is charged against
     * field 7, which setupUpgradeButton caps at 20.
     */
    private void buyPolicyItem1(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[0], 7, "POLITIKA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Price p[1] is charged against field 8, with a cap of 15.
     */
    private void buyPolicyItem2(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[1], 8, "POLITIKA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Price p[2] is charged against field 9, with a cap of 10.
     */
    private void buyPolicyItem3(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[2], 9, "POLITIKA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Price p[3] is charged against field 10, with a cap of 30.
     */
    private void buyPolicyItem4(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[3], 10, "POLITIKA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Price p[4] is charged against field 11, with a cap of 5.
     */
    private void buyPolicyItem5(Dialog d, String[] p, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchase(d, p[4], 11, "POLITIKA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup for the field 11 row. Each showInfo method pairs one string with a fixed cap and
     * shows [ cap / current ] as its second line, e.g. [ 5 / 2 ] when field 11 is 2. Its 300 ms
     * guard shares the static timestamp with the buy buttons.
     */
    private void showInfo5(String val, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_bilgi_ze5), "#154889", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("\n[ 5 / " + val + " ]", "#000000", 0.9f);

            new InfoDialog(this, getResources()).show(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(), new SpannableString[]{p1, p2}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup for the field 9 row, whose cap in showPolicyDialog is 10.
     */
    private void showInfo10(String val, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_bilgi_ze3), "#154889", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("\n[ 10 / " + val + " ]", "#000000", 0.9f);

            new InfoDialog(this, getResources()).show(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(), new SpannableString[]{p1, p2}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup for the field 8 row, whose cap in showPolicyDialog is 15.
     */
    private void showInfo15(String val, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_bilgi_ze2), "#154889", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("\n[ 15 / " + val + " ]", "#000000", 0.9f);

            new InfoDialog(this, getResources()).show(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(), new SpannableString[]{p1, p2}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup for the field 7 row, whose cap in showPolicyDialog is 20.
     */
    private void showInfo20(String val, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_bilgi_ze1), "#154889", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("\n[ 20 / " + val + " ]", "#000000", 0.9f);

            new InfoDialog(this, getResources()).show(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(), new SpannableString[]{p1, p2}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup for the field 10 row, whose cap in showPolicyDialog is 30.
     */
    private void showInfo30(String val, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_bilgi_ze4), "#154889", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("\n[ 30 / " + val + " ]", "#000000", 0.9f);

            new InfoDialog(this, getResources()).show(true, true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(), new SpannableString[]{p1, p2}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds a fresh full-screen dialog for four items each time it is called. It reads counters
     * from fields 3–6, disables any item that has reached its cap and shows a combined score;
     * purchase calls it again after each buy so the view stays current.
     */
    public void showAdamDialog() {
        try {
            // Prices by item index; index i is charged against the counter at field i + 3 through
            // buyAdamItem1 to buyAdamItem4.
            String[] prices = new String[]{"6422822", "5215124", "7261859", "2927399"};
            final Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            // requestWindowFeature must come before setContentView, or the framework throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_hapis_adam);
            d.setCancelable(true);
            // The transparent window background lets the layout's own drawable show.
            // requireNonNull throws if the dialog has no window, and the outer catch then skips
            // show().
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView t1 = d.findViewById(R.id.cus_ha5725_text_orta1), t2 = d.findViewById(R.id.cus_ha5725_text_orta2), t3 = d.findViewById(R.id.cus_ha5725_text_orta3), t4 = d.findViewById(R.id.cus_ha5725_text_orta4), tPower = d.findViewById(R.id.cus_ha5725_text_guc);
            ImageButton b1 = d.findViewById(R.id.cus_ha5725_btn_ekle1), b2 = d.findViewById(R.id.cus_ha5725_btn_ekle2), b3 = d.findViewById(R.id.cus_ha5725_btn_ekle3), b4 = d.findViewById(R.id.cus_ha5725_btn_ekle4);

            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String curSymbol = pref.getString("oyuncu_sembol", "$");
            String cellData = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String count1 = GameHelper.getHashField(cellData, 3), count2 = GameHelper.getHashField(cellData, 4), count3 = GameHelper.getHashField(cellData, 5), count4 = GameHelper.getHashField(cellData, 6);

            // Caps per item are 10, 50, 20 and 15, and only buttons at or over their cap are
            // changed. A non-numeric counter stops the remaining checks, but the dialog still
            // opens.
            try {
                if (Integer.parseInt(count1) >= 10) { b1.setEnabled(false); b1.setAlpha(0.4f); }
                if (Integer.parseInt(count2) >= 50) { b2.setEnabled(false); b2.setAlpha(0.4f); }
                if (Integer.parseInt(count3) >= 20) { b3.setEnabled(false); b3.setAlpha(0.4f); }
                if (Integer.parseInt(count4) >= 15) { b4.setEnabled(false); b4.setAlpha(0.4f); }
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }

            SpannableString p1 = GameHelper.createStyledText(GameHelper.formatNumber(prices[0]) + " " + curSymbol, "#a02128", 0.9f);
            SpannableString p2 = GameHelper.createStyledText(GameHelper.formatNumber(prices[1]) + " " + curSymbol, "#a02128", 0.9f);
            SpannableString p3 = GameHelper.createStyledText(GameHelper.formatNumber(prices[2]) + " " + curSymbol, "#a02128", 0.9f);
            SpannableString p4 = GameHelper.createStyledText(GameHelper.formatNumber(prices[3]) + " " + curSymbol, "#a02128", 0.9f);

            // ALIGN_OPPOSITE pushes each price to the far edge of its line. The "\n" placed before
            // it in the texts below makes the price a paragraph of its own, so the label line
            // keeps its own alignment.
            p1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, p1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            p2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, p2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            p3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, p3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            p4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, p4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            t1.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e1).toUpperCase(), " (x", GameHelper.formatNumber(count1), ")", "\n", p1));
            t2.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e2).toUpperCase(), " (x", GameHelper.formatNumber(count2), ")", "\n", p2));
            t3.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e3).toUpperCase(), " (x", GameHelper.formatNumber(count3), ")", "\n", p3));
            t4.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e4).toUpperCase(), " (x", GameHelper.formatNumber(count4), ")", "\n", p4));

            try {
                // Weights per item are 13, 48, 67 and 35. At the caps of 10, 50, 20 and 15 the sum
                // is 130 + 2400 + 1340 + 525 = 4395, which is the figure shown as the target. Long
                // arithmetic keeps large counters from overflowing int.
                long pow = Long.parseLong(count1) * 13L + Long.parseLong(count2) * 48L + Long.parseLong(count3) * 67L + Long.parseLong(count4) * 35L;
                tPower.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.korumalar_guc), "#000000", 0.9f), GameHelper.createStyledText("4395 / " + pow, "#a02128", 0.9f)));
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }

            // Each lambda captures d and prices, so purchase can dismiss this exact dialog and
            // charge the matching price.
            b1.setOnClickListener(v -> buyAdamItem1(d, prices, v));
            b2.setOnClickListener(v -> buyAdamItem2(d, prices, v));
            b3.setOnClickListener(v -> buyAdamItem3(d, prices, v));
            b4.setOnClickListener(v -> buyAdamItem4(d, prices, v));

            d.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Uses the same rebuild-on-each-call flow as showAdamDialog for five upgrades at fields 7–11.
     * setupUpgradeButton applies each cap, and each info button opens the popup for the matching
     * cap.
     */
    public void showPolicyDialog() {
        try {
            // Price i is charged against field i + 7.
            String[] prices = new String[]{"23492410", "36633710", "49524260", "87437310", "97299610"};
            final Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_hapis_politika);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button b1 = d.findViewById(R.id.cus_hef61574_btn_tekno1), b2 = d.findViewById(R.id.cus_hef61574_btn_tekno2), b3 = d.findViewById(R.id.cus_hef61574_btn_tekno3), b4 = d.findViewById(R.id.cus_hef61574_btn_tekno4), b5 = d.findViewById(R.id.cus_hef61574_btn_tekno5);
            ImageButton info1 = d.findViewById(R.id.cus_hef61574_btn_info1), info2 = d.findViewById(R.id.cus_hef61574_btn_info2), info3 = d.findViewById(R.id.cus_hef61574_btn_info3), info4 = d.findViewById(R.id.cus_hef61574_btn_info4), info5 = d.findViewById(R.id.cus_hef61574_btn_info5);

            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String sym = pref.getString("oyuncu_sembol", "$");
            String data = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            String level1 = GameHelper.getHashField(data, 7), level2 = GameHelper.getHashField(data, 8), level3 = GameHelper.getHashField(data, 9), level4 = GameHelper.getHashField(data, 10), level5 = GameHelper.getHashField(data, 11);

            // Caps per row are 20, 15, 10, 30 and 5, and the showInfo method wired to each row
            // below uses the same number.
            setupUpgradeButton(20, level1, prices[0], sym, b1, getResources().getString(R.string.hapis613386_n1));
            setupUpgradeButton(15, level2, prices[1], sym, b2, getResources().getString(R.string.hapis613386_n2));
            setupUpgradeButton(10, level3, prices[2], sym, b3, getResources().getString(R.string.hapis613386_n3));
            setupUpgradeButton(30, level4, prices[3], sym, b4, getResources().getString(R.string.hapis613386_n4));
            setupUpgradeButton(5, level5, prices[4], sym, b5, getResources().getString(R.string.hapis613386_n5));

            b1.setOnClickListener(v -> buyPolicyItem1(d, prices, v));
            b2.setOnClickListener(v -> buyPolicyItem2(d, prices, v));
            b3.setOnClickListener(v -> buyPolicyItem3(d, prices, v));
            b4.setOnClickListener(v -> buyPolicyItem4(d, prices, v));
            b5.setOnClickListener(v -> buyPolicyItem5(d, prices, v));

            // Each level value is captured as it was read when the dialog opened. The dialog is
            // rebuilt after every buy, so these values stay current.
            info1.setOnClickListener(v -> showInfo20(level1, v));
            info2.setOnClickListener(v -> showInfo15(level2, v));
            info3.setOnClickListener(v -> showInfo10(level3, v));
            info4.setOnClickListener(v -> showInfo30(level4, v));
            info5.setOnClickListener(v -> showInfo5(level5, v));

            d.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows the fee as (62 × dunya_tarih) / 100 + 124 × field 2, using integer division. Example:
     * dunya_tarih 200 and field 2 at 100 give 124 + 12400 = 12524. A non-numeric value in either
     * one throws, and no dialog appears.
     */
    public void showFeeInfo() {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String dTarih = pref.getString("dunya_tarih", "1");
            String curSymbol = pref.getString("oyuncu_sembol", "$");
            String cellData = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            long cFee = Long.parseLong(GameHelper.getHashField(cellData, 2));
            long fee = (62 * Long.parseLong(dTarih)) / 100 + (124 * cFee);

            SpannableString p1 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_info3) + "\n", "#000000", 0.7f);
            SpannableString p2 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_tah2) + "\n\n", "#000000", 0.7f);
            SpannableString p3 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_tah3), "#000000", 0.9f);
            SpannableString p4 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(fee)) + " " + curSymbol, "#a02128", 0.9f);

            new InfoDialog(this, getResources()).show(true, false, getResources().getString(R.string.hapis613386_tah1).toUpperCase(), new SpannableString[]{p1, p2, p3, p4}, R.drawable.vektor_bilgi);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * super is not called, so the default back handling does not run. Both the system back key and
     * the on-screen back button just launch the named activity through GameHelper.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(Activity_hapis.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Dispatches by view id, and each branch applies the shared 400 ms guard before it acts. A
     * view whose id matches no branch does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_prison711375_btn_geri) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_sag_ust) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                GameHelper.launchActivity(Activity_hapis.this, getPackageName(), "Activity_polis");
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_terazi) {
            // Scale action: converts part of field 1 into money and raises field 2, but only while
            // field 1 is above zero.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    String dTarih = pref.getString("dunya_tarih", "1");
                    String curSymbol = pref.getString("oyuncu_sembol", "TL");
                    String bal = pref.getString("oyuncu_toplam_para", "0");
                    String cellData = pref.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

                    String value1 = GameHelper.getHashField(cellData, 1);
                    String value2 = GameHelper.getHashField(cellData, 2);

                    // A field 1 of zero or less shows the ada2 toast and changes nothing.
                    if (Long.parseLong(value1) > 0) {
                        // Field 2 rises by a random amount from randomInRange(2, 5) but never past
                        // 100; e.g. 98 + 4 becomes 100.
                        int newValue2 = Math.min(100, Integer.parseInt(value2) + GameHelper.randomInRange(2, 5));
                        int pMax = GameHelper.randomInRange(55, 70);
                        // pMax is drawn from randomInRange(55, 70) and passed with field 1 to
                        // calculatePercent. Math.max keeps the amount moved at 1 or more, so each
                        // accepted tap lowers field 1.
                        long pMoney = Math.max(1, GameHelper.calculatePercent(pMax, Long.parseLong(value1)));
                        long resValue1 = Long.parseLong(value1) - pMoney;
                        // The gain uses field 2 as it was read, not newValue2, and Java evaluates
                        // 62 * dTarih / 100 left to right. Example: field 1 = 100, field 2 = 50,
                        // dunya_tarih = 200 and pMoney = 60 give (6200 + 124) × 60 = 379440 added
                        // to the balance, and field 1 is left at 40.
                        long gain = (124 * Long.parseLong(value2) + 62 * Long.parseLong(dTarih) / 100) * pMoney;
                        long totalGain = Long.parseLong(bal) + gain;

                        // Two replaceField passes update fields 1 and 2 in one string, which is
                        // then saved as a whole.
                        String temp1 = GameHelper.replaceField(cellData, "#", 1, String.valueOf(resValue1));
                        String finalHist = GameHelper.replaceField(temp1, "#", 2, String.valueOf(newValue2));

                        // Both keys are written before updateDisplay runs, so the redraw reads the
                        // new record.
                        savePref("hapis_durum", finalHist);
                        savePref("oyuncu_toplam_para", String.valueOf(totalGain));

                        updateDisplay();
                        // The resource string carries 11111 as a placeholder, which is replaced
                        // with pMoney.
                        String m1 = getResources().getString(R.string.hapis613386_ada1).replace("11111", String.valueOf(pMoney));
                        String m2 = "+" + GameHelper.formatNumber(String.valueOf(gain)) + " " + curSymbol;
                        GameHelper.showToast(Activity_hapis.this, "#004d33", m1 + "\n" + m2);
                    } else {
                        GameHelper.showToast(Activity_hapis.this, "#a6001a", getResources().getString(R.string.hapis613386_ada2));
                    }
                } catch (Exception e) { GameHelper.logError(e.getMessage()); }
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_ucret) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showFeeInfo();
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_az1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAdamDialog();
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_az2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showPolicyDialog();
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_az3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                GameHelper.logError("333");
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } else if (view.getId() == R.id.xml_prison711375_btn_az4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();
                GameHelper.logError("444");
            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
    }

    /**
     * Sets up the window, applies the saved language, inflates the layout and wires the eight main
     * buttons to onClick. It then fills the top text, disables buttons 3 and 4, and finally calls
     * updateDisplay, which needs the views assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String lang = pref.getString("oyun_ayar_dil", "en");
        // The language from oyun_ayar_dil, default "en", is applied to the resources before
        // setContentView, so inflated text and later getString calls use it.
        Locale locale = new Locale(lang); Locale.setDefault(locale); Configuration config = new Configuration(); config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_hapis);

        // Each block has its own try, so a failure while wiring views still lets the text setup
        // and updateDisplay attempt to run.
        try {
            topText = findViewById(R.id.xml_prison711375_text_ust);
            middleText = findViewById(R.id.xml_prison711375_text_orta);
            backButton = findViewById(R.id.xml_prison711375_btn_geri);
            topRightButton = findViewById(R.id.xml_prison711375_btn_sag_ust);
            scaleButton = findViewById(R.id.xml_prison711375_btn_terazi);
            feeButton = findViewById(R.id.xml_prison711375_btn_ucret);
            action1Button = findViewById(R.id.xml_prison711375_btn_az1);
            action2Button = findViewById(R.id.xml_prison711375_btn_az2);
            action3Button = findViewById(R.id.xml_prison711375_btn_az3);
            action4Button = findViewById(R.id.xml_prison711375_btn_az4);

            backButton.setOnClickListener(this);
            topRightButton.setOnClickListener(this);
            scaleButton.setOnClickListener(this);
            feeButton.setOnClickListener(this);
            action1Button.setOnClickListener(this);
            action2Button.setOnClickListener(this);
            action3Button.setOnClickListener(this);
            action4Button.setOnClickListener(this);
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try {
            SpannableString p1 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_info1) + "\n", "#000000", 0.9f);
            SpannableString p2 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_info2) + "\n", "#000000", 0.9f);
            SpannableString p3 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_info3) + "\n", "#000000", 0.9f);
            SpannableString p4 = GameHelper.createStyledText("• " + getResources().getString(R.string.hapis613386_info4), "#000000", 0.9f);
            topText.setText(TextUtils.concat(p1, p2, p3, p4));
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try {
            // Buttons 3 and 4 stay disabled and dimmed on this screen, because updateDisplay never
            // changes their state. Their label is a title plus the shared gelecek_info line in
            // smaller red text.
            action3Button.setEnabled(false); action4Button.setEnabled(false);
            action3Button.setAlpha(0.4f); action4Button.setAlpha(0.4f);
            SpannableString p1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_pe3) + "\n", "#000000", 0.9f);
            SpannableString p2 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_pe4) + "\n", "#000000", 0.9f);
            SpannableString p5 = GameHelper.createStyledText(getResources().getString(R.string.gelecek_info), "#a02128", 0.7f);
            action3Button.setText(TextUtils.concat(p1, p5)); action4Button.setText(TextUtils.concat(p2, p5));
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }

        // Runs last, once every view field has been assigned, so the lock flag can set the state
        // of the four main buttons.
        updateDisplay();
    }
}
