/*
 * Runs a unit-purchase screen. The player steps through fifteen unit types, picks a batch size and
 * buys that many units with money kept in a private SharedPreferences file. Three full-screen
 * dialogs sell per-unit level upgrades, commanders and tactics from the same money. All state is
 * stored as strings: money is a decimal number, owned counts are '-'-separated fields, and levels
 * are '#'-separated fields, read and rewritten through GameHelper. unitIndex and the spinner
 * position drive refreshUnitInfo, which rebuilds the cost, owned count, picture and max labels and
 * runs again after each navigation or purchase. A single static timestamp throttles taps on every
 * button and dialog.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is the click listener for its own seven main buttons, so onClick dispatches on view
 * id. Dialog buttons get lambdas instead, and those call the private on*Click handlers.
 */
public class Activity_ekle extends AppCompatActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate and written by refreshUnitInfo. If a lookup fails they stay null, but
     * every later use sits inside a try block that logs the error and carries on.
     */
    public TextView indexText, nameText, maxText;
    public ImageView photoView;
    public Spinner unitSpinner;
    /**
     * leftButton and rightButton move unitIndex by one. Their enabled state, set in
     * refreshUnitInfo, is what keeps unitIndex within 0 to 14.
     */
    public ImageButton backButton, levelButton, tacticButton, commanderButton, leftButton, rightButton;
    public Button startButton;

    /**
     * Static, so every instance of this activity and every button shares one timestamp. A tap is
     * dropped if it comes within the window after the last accepted tap on any button: 300 ms for
     * dialog buttons, 500 ms for main buttons and 200 ms for the arrows.
     */
    private static long lastClickTime;

    /**
     * Spinner position i buys batchSizes[i] units. onCreate builds the spinner labels in this same
     * order, so reordering this array reorders both the labels and the amounts.
     */
    public final int[] batchSizes = {10, 30, 50, 100, 500, 1000, 5000, 10000, 40000, 100000};
    /**
     * Fifteen entries, one per unitIndex from 0 to 14, parsed with Long.parseLong on each use.
     * They serve only as the base of the level-upgrade costs in showUpgradeDialog.
     */
    public final String[] unitPrices = {"11872515", "15125597", "19695563", "23257372", "25311364", "27677317", "29933332", "32454267", "36738934", "42116176", "46544746", "53721888", "58697738", "65267793", "73249548"};
    /**
     * Overwritten from preferences on every refreshUnitInfo call. showUpgradeDialog prints
     * whatever the last refresh stored, or "$" before any refresh has run.
     */
    public String currencySymbol = "$";

    /**
     * Index of the unit on screen, from 0 to 14. It picks the field inside each per-unit
     * preference string and the matching unitPrices and GameHelper.unitStrengths entries.
     */
    private int unitIndex = 0;

    /**
     * Static bridge called by the spinner listener set up in onCreate, so choosing a new batch
     * size recomputes every label for the current unit.
     */
    public static void refreshOnSpinnerSelect(Activity_ekle activity_ekle) {
        activity_ekle.refreshUnitInfo();
    }

    /**
     * Recomputes everything shown for the current unit and batch size. It rereads preferences on
     * each call, and currencySymbol is the only value it stores back on the activity. The cost and
     * discount are worked out first; if that parsing throws, the outer catch logs the error and no
     * view changes. Each label section then sits in its own try block, so one failing section
     * leaves the rest updated.
     */
    private void refreshUnitInfo() {
        try {
            // Gross cost is unit strength times batch size. For example, a strength of 1000 with
            // spinner position 1 (30 units) gives 30000.
            long productionCost = Long.parseLong(GameHelper.unitStrengths[this.unitIndex]) * ((long) this.batchSizes[this.unitSpinner.getSelectedItemPosition()]);
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            this.currencySymbol = dat.getString("oyuncu_sembol", "$");
            String playerTotalMoney = dat.getString("oyuncu_toplam_para", "0");
            // The default holds fifteen '-'-separated zeros, one per unit, and field unitIndex is
            // the owned count for this unit.
            String playerTotalUnits = GameHelper.getDashField(dat.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0"), this.unitIndex);
            String unitNames = dat.getString("isim_asker", "HATA");
            // This is the price level per unit, fifteen '#'-separated fields. Each level lowers
            // the production cost by 2 percent.
            String upgradeLevels = dat.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // Multiplying before the integer division keeps small costs from truncating to zero at
            // once. With a cost of 30000 and price level 3 the bonus is 3*2*30000/100 = 1800, so
            // the net cost is 28200. A cost of 70 at level 1 gives 140/100 = 1.
            long upgradeBonus = (Long.parseLong(GameHelper.getHashField(upgradeLevels, this.unitIndex)) * 2 * productionCost) / 100;
            long netProductionCost = productionCost - upgradeBonus;
            try {
                // onClick moves unitIndex by one per arrow tap without its own bound check.
                // Disabling and dimming the arrows at 0 and 14 is what keeps the index in range.
                if (this.unitIndex <= 0) {
                    this.leftButton.setEnabled(false);
                    this.leftButton.setAlpha(0.4f);
                } else {
                    this.leftButton.setEnabled(true);
                    this.leftButton.setAlpha(1.0f);
                }
                if (this.unitIndex >= 14) {
                    this.rightButton.setEnabled(false);
                    this.rightButton.setAlpha(0.4f);
                } else {
                    this.rightButton.setEnabled(true);
                    this.rightButton.setAlpha(1.0f);
                }
                // The total count comes first, then the 1-based position, so unitIndex 2 shows "15
                // / 3".
                this.indexText.setText(TextUtils.concat("15 / ", String.valueOf(this.unitIndex + 1)));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // The array index equals unitIndex. The first five names come from '-' fields of
                // the stored string, and the other ten come from string resources.
                String[] unitNameKeys = {
                    GameHelper.getDashField(unitNames, 0),
                    GameHelper.getDashField(unitNames, 1),
                    GameHelper.getDashField(unitNames, 2),
                    GameHelper.getDashField(unitNames, 3),
                    GameHelper.getDashField(unitNames, 4),
                    getResources().getString(R.string.savas_envanter1),
                    getResources().getString(R.string.savas_envanter2),
                    getResources().getString(R.string.savas_envanter3),
                    getResources().getString(R.string.savas_envanter4),
                    getResources().getString(R.string.savas_envanter5),
                    getResources().getString(R.string.savas_envanter6),
                    getResources().getString(R.string.savas_envanter7),
                    getResources().getString(R.string.savas_envanter8),
                    getResources().getString(R.string.savas_envanter9),
                    getResources().getString(R.string.savas_envanter10)
                };
                // The label, name, owned and count parts are styled separately and joined into one
                // CharSequence, so each part keeps its own colour.
                SpannableString labelPart = GameHelper.createStyledText(getResources().getString(R.string.birimadi), "#000000", 0.9f);
                SpannableString ownedPart = GameHelper.createStyledText(getResources().getString(R.string.birimsayi), "#000000", 0.9f);
                // The trailing newline puts the owned-count label on a second line under the unit
                // name.
                SpannableString namePart = GameHelper.createStyledText(unitNameKeys[this.unitIndex] + "\n", "#00477e", 0.9f);
                // Shows the owned count read from the '-'-separated string, formatted by
                // GameHelper.formatNumber.
                SpannableString countPart = GameHelper.createStyledText(GameHelper.formatNumber(playerTotalUnits), "#a6001a", 0.9f);
                this.nameText.setText(TextUtils.concat(labelPart, namePart, ownedPart, countPart));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // Builds the drawable name from the 1-based index, so unitIndex 0 looks up
                // envanter_level1 and unitIndex 14 looks up envanter_level15. getIdentifier
                // returns 0 when no such drawable exists.
                int drawableId = getResources().getIdentifier("envanter_level" + (this.unitIndex + 1), "drawable", getPackageName());
                // Glide cross-fades the new picture in and falls back to the resim_hata drawable
                // when the load fails.
                Glide.with(this).load(drawableId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(this.photoView);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // Counts how many units the stored money covers at the bare strength, subtracts 2
                // and clamps the result at zero; the price-level discount is not applied. Money
                // 50000 with strength 1000 gives 50 - 2 = 48, while money 1500 gives 1 - 2 = -1,
                // shown as 0. A strength of zero throws ArithmeticException, which this block
                // catches.
                long maxCount = Math.max(0L, (Long.parseLong(playerTotalMoney) / Long.parseLong(GameHelper.unitStrengths[this.unitIndex])) - 2);
                this.maxText.setText(TextUtils.concat("( max : ", GameHelper.formatNumber(String.valueOf(maxCount)), " )"));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // Each of the two start labels ends in a newline, so the cost sits on its own line
                // inside the button.
                SpannableString startLabel = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_baslat1) + "\n", "#000000", 0.9f);
                SpannableString missLabel = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_baslat2) + "\n", "#000000", 0.9f);
                // Shows the net cost, after the price-level discount, which is the same amount
                // onClick charges when the start button is pressed.
                SpannableString costPart = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(netProductionCost)) + " " + this.currencySymbol, "#a6001a", 0.9f);
                // Indices 0 to 4 get one label and 5 to 14 the other. This is the same split used
                // for the name sources above and for the purchase toast in onClick.
                if (this.unitIndex == 0 || this.unitIndex == 1 || this.unitIndex == 2 || this.unitIndex == 3 || this.unitIndex == 4) {
                    this.startButton.setText(TextUtils.concat(startLabel, costPart));
                } else {
                    this.startButton.setText(TextUtils.concat(missLabel, costPart));
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Reads the six-field '#' entry at taskKey, defaulting to six zeros. It adds amount to the
     * sixth field only while at least one of the first five fields is "0". For example,
     * "1#1#0#1#1#40" plus 30 is written back with 70 in the sixth field, while "1#1#1#1#1#40" is
     * left unchanged. Any parse failure is logged and nothing is written.
     */
    private void addTaskProgress(String taskKey, int amount) {
        try {
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String taskData = dat.getString(taskKey, "0#0#0#0#0#0");
            String t1 = GameHelper.getHashField(taskData, 0);
            String t2 = GameHelper.getHashField(taskData, 1);
            String t3 = GameHelper.getHashField(taskData, 2);
            String t4 = GameHelper.getHashField(taskData, 3);
            String t5 = GameHelper.getHashField(taskData, 4);
            String t6 = GameHelper.getHashField(taskData, 5);
            if (t1.equals("0") || t2.equals("0") || t3.equals("0") || t4.equals("0") || t5.equals("0")) {
                long newCount = Long.parseLong(t6) + amount;
                String updated = GameHelper.replaceField(taskData, "#", 5, String.valueOf(newCount));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString(taskKey, updated);
                editor.apply();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four commander handlers differ only in the index they pass. Each applies the 300 ms
     * throttle and then charges the matching entry of the cost array built by showCommanderDialog.
     */
    private void onCommander1Click(Dialog dialog, String[] costs, View view) {
        try {
            // elapsedRealtime counts time since boot, so changing the wall clock cannot shorten or
            // stretch the throttle window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeCommander(dialog, 0, costs[0]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCommander2Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeCommander(dialog, 1, costs[1]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCommander3Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeCommander(dialog, 2, costs[2]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCommander4Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeCommander(dialog, 3, costs[3]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The cost was computed by showUpgradeDialog when the dialog was built and captured by the
     * button lambda. It is turned into a string here because upgradeLevel parses its cost.
     */
    private void onPowerUpgradeClick(Dialog dialog, long cost, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The preference key tells upgradeLevel which level string to raise for the unit
            // currently shown.
            upgradeLevel(dialog, String.valueOf(cost), "ordu_seviye_guc");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as the power upgrade, but it raises the price level, which feeds the 2 percent per
     * level discount in refreshUnitInfo and onClick.
     */
    private void onPriceUpgradeClick(Dialog dialog, long cost, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeLevel(dialog, String.valueOf(cost), "ordu_seviye_fiyat");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four tactic handlers differ only in the index they pass to upgradeTactic, using the
     * matching entry of the fixed cost array from showTacticDialog.
     */
    private void onTactic1Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeTactic(dialog, 0, costs[0]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onTactic2Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeTactic(dialog, 1, costs[1]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onTactic3Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeTactic(dialog, 2, costs[2]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onTactic4Click(Dialog dialog, String[] costs, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeTactic(dialog, 3, costs[3]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys one more commander of the given index, with the cost given as a decimal string. It
     * writes nothing unless the money left over stays above zero.
     */
    private void upgradeCommander(Dialog dialog, int index, String cost) {
        try {
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String playerTotalMoney = dat.getString("oyuncu_toplam_para", "0");
            String commanders = dat.getString("ordu_komutan", "0#0#0#0");
            // The new count is computed before the money check but written only when the check
            // passes.
            long commanderCount = Long.parseLong(GameHelper.getHashField(commanders, index)) + 1;
            long remainingMoney = Long.parseLong(playerTotalMoney) - Long.parseLong(cost);
            // The check is strict. With money 300000 and cost 264148 the remainder is 35852 and
            // the purchase goes through, but money exactly equal to the cost leaves 0 and is
            // refused with the low-balance toast.
            if (remainingMoney > 0) {
                String updated = GameHelper.replaceField(commanders, "#", index, String.valueOf(commanderCount));
                // Money and commander count go through one editor, so both values change together.
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                editor.putString("ordu_komutan", updated);
                editor.apply();
                // The dialog is dismissed and a fresh one is built so its labels show the new
                // count. apply() updates the in-memory preferences at once, so showCommanderDialog
                // already reads the new values.
                dialog.dismiss();
                GameHelper.showToast(this, "#004d33", getResources().getString(R.string.asker749155152_rutbe));
                showCommanderDialog();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shared by both upgrade buttons. prefKey picks which fifteen-field '#' level string to raise,
     * and unitIndex picks the field, so it always upgrades the unit on screen. The level cap is
     * enforced only by showUpgradeDialog disabling its buttons.
     */
    private void upgradeLevel(Dialog dialog, String cost, String prefKey) {
        try {
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String playerTotalMoney = dat.getString("oyuncu_toplam_para", "0");
            String upgradeLevels = dat.getString(prefKey, "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // Same strict positive-remainder rule as the other purchases. The level is parsed only
            // after this check passes.
            long remainingMoney = Long.parseLong(playerTotalMoney) - Long.parseLong(cost);
            if (remainingMoney > 0) {
                // With the default of all zeros, the first purchase turns field unitIndex from 0
                // into 1.
                int currentLevel = Integer.parseInt(GameHelper.getHashField(upgradeLevels, this.unitIndex)) + 1;
                String updated = GameHelper.replaceField(upgradeLevels, "#", this.unitIndex, String.valueOf(currentLevel));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                editor.putString(prefKey, updated);
                editor.apply();
                // The refresh runs before the dialog is reopened, so a raised price level lowers
                // the cost shown on the start button straight away.
                refreshUnitInfo();
                dialog.dismiss();
                // After a successful purchase the dialog is dismissed and rebuilt, so its levels,
                // costs and MAX states reflect the new level.
                GameHelper.showToast(this, "#004d33", getResources().getString(R.string.asker749155152_bekle));
                showUpgradeDialog();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Mirrors upgradeCommander on the four-field 'ordu_taktik' string. This code sets no upper
     * limit on tactic levels.
     */
    private void upgradeTactic(Dialog dialog, int index, String cost) {
        try {
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String playerTotalMoney = dat.getString("oyuncu_toplam_para", "0");
            String tactics = dat.getString("ordu_taktik", "0#0#0#0");
            long tacticLevel = Long.parseLong(GameHelper.getHashField(tactics, index)) + 1;
            long remainingMoney = Long.parseLong(playerTotalMoney) - Long.parseLong(cost);
            if (remainingMoney > 0) {
                String updated = GameHelper.replaceField(tactics, "#", index, String.valueOf(tacticLevel));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                editor.putString("ordu_taktik", updated);
                editor.apply();
                dialog.dismiss();
                GameHelper.showToast(this, "#004d33", getResources().getString(R.string.taktik_tamam));
                showTacticDialog();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds a new commander dialog on every call. The four costs are fixed and do not grow with
     * the number of commanders already bought.
     */
    public void showCommanderDialog() {
        try {
            String[] commanderCostValues = {"264148", "384592", "491643", "518557"};
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_komutan);
            dialog.setCancelable(true);
            // If the dialog has no window, requireNonNull throws and the catch below logs it, so
            // the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow());
            // Colour 0 is fully transparent, so only the content of the custom layout is visible
            // around the dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView totalText = (TextView) dialog.findViewById(R.id.xml_cus_kom_etki);
            TextView c1Text = (TextView) dialog.findViewById(R.id.xml_cus_kom_text1);
            TextView c2Text = (TextView) dialog.findViewById(R.id.xml_cus_kom_text2);
            TextView c3Text = (TextView) dialog.findViewById(R.id.xml_cus_kom_text3);
            TextView c4Text = (TextView) dialog.findViewById(R.id.xml_cus_kom_text4);
            ImageButton b1 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn1);
            ImageButton b2 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn2);
            ImageButton b3 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn3);
            ImageButton b4 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn4);
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // This dialog reads the symbol itself with a default of "TL", while refreshUnitInfo
            // defaults to "$".
            String sym = dat.getString("oyuncu_sembol", "TL");
            String data = dat.getString("ordu_komutan", "0#0#0#0");
            String l1 = GameHelper.getHashField(data, 0);
            String l2 = GameHelper.getHashField(data, 1);
            String l3 = GameHelper.getHashField(data, 2);
            String l4 = GameHelper.getHashField(data, 3);
            // A weighted sum of the four commander counts with weights 2, 4, 6 and 8. Counts 1, 0,
            // 2, 0 give 2 + 12 = 14.
            long etki = (Long.parseLong(l1) * 2) + (Long.parseLong(l2) * 4) + (Long.parseLong(l3) * 6) + (Long.parseLong(l4) * 8);
            String solo = getResources().getString(R.string.solo_etki);
            totalText.setText(TextUtils.concat(getResources().getString(R.string.komutan_etki), String.valueOf(etki)));
            // Each line shows the commander name, the current count in brackets, its fixed effect
            // per commander, and the formatted cost with the symbol.
            c1Text.setText(TextUtils.concat(getResources().getString(R.string.komutan_ad1), " (", l1, ")", "\n", solo, "+2", "\n", GameHelper.formatNumber(commanderCostValues[0]), " ", sym));
            c2Text.setText(TextUtils.concat(getResources().getString(R.string.komutan_ad2), " (", l2, ")", "\n", solo, "+4", "\n", GameHelper.formatNumber(commanderCostValues[1]), " ", sym));
            c3Text.setText(TextUtils.concat(getResources().getString(R.string.komutan_ad3), " (", l3, ")", "\n", solo, "+6", "\n", GameHelper.formatNumber(commanderCostValues[2]), " ", sym));
            c4Text.setText(TextUtils.concat(getResources().getString(R.string.komutan_ad4), " (", l4, ")", "\n", solo, "+8", "\n", GameHelper.formatNumber(commanderCostValues[3]), " ", sym));
            // The lambdas capture this dialog and the cost array, so the handler can dismiss
            // exactly this dialog and charge the price it shows.
            b1.setOnClickListener(v -> {
                onCommander1Click(dialog, commanderCostValues, v);
            });
            b2.setOnClickListener(v -> {
                onCommander2Click(dialog, commanderCostValues, v);
            });
            b3.setOnClickListener(v -> {
                onCommander3Click(dialog, commanderCostValues, v);
            });
            b4.setOnClickListener(v -> {
                onCommander4Click(dialog, commanderCostValues, v);
            });
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The locals are declared outside the first try because the later blocks use them. The first
     * block returns on failure, since Java requires those values to be assigned before the later
     * blocks can read them.
     */
    public void showUpgradeDialog() {
        Dialog dialog;
        TextView d1;
        TextView d2;
        TextView f1;
        TextView f2;
        Button b1;
        Button b2;
        String l1;
        String l2;
        long costP1;
        long costP2;
        try {
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_modernizasyon);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The detail, phase and button views all come from the dialog's own layout, not from
            // the activity's layout.
            d1 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_detay1);
            d2 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_detay2);
            f1 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_faz1);
            f2 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_faz2);
            b1 = (Button) dialog.findViewById(R.id.cus_asker96157747244_btn1);
            b2 = (Button) dialog.findViewById(R.id.cus_asker96157747244_btn2);
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String guc = dat.getString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String fiyat = dat.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            l1 = GameHelper.getHashField(guc, this.unitIndex);
            l2 = GameHelper.getHashField(fiyat, this.unitIndex);
            // Power upgrade cost is unitPrices[unitIndex] times the level (at least 1) plus a
            // fixed amount, so levels 0 and 1 cost the same. For unit 0 that is 11872515 +
            // 15601286 = 27473801 at level 0 or 1, and 23745030 + 15601286 = 39346316 at level 2.
            costP1 = Long.parseLong(this.unitPrices[this.unitIndex]) * Math.max(1, Integer.parseInt(l1)) + 15601286;
            // Price upgrade cost follows the same pattern with a smaller fixed amount, so for unit
            // 0 it is 11872515 + 8237582 = 20110097 at level 0 or 1.
            costP2 = Long.parseLong(this.unitPrices[this.unitIndex]) * Math.max(1, Integer.parseInt(l2)) + 8237582;
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            return;
        }
        try {
            SpannableString a1 = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_a1) + "\n", "#633517", 1.0f);
            SpannableString a2 = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_a2) + "\n", "#633517", 1.0f);
            // The info hints are drawn grey at 0.8 scale under the bold phase titles.
            SpannableString i1 = GameHelper.createStyledText("(" + getResources().getString(R.string.asker749155152_info1) + ")", "#5c5c5b", 0.8f);
            SpannableString i2 = GameHelper.createStyledText("(" + getResources().getString(R.string.asker749155152_info2) + ")", "#5c5c5b", 0.8f);
            f1.setText(TextUtils.concat(a1, i1));
            f2.setText(TextUtils.concat(a2, i2));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        try {
            // Power level 3 is shown as "+ 21" (7 per level), and price level 3 as "%6" (2 per
            // level). The price figure matches the 2 percent per level discount applied in
            // refreshUnitInfo.
            long power = Long.parseLong(l1);
            long price = Long.parseLong(l2);
            long powerGain = power * 7;
            long priceGain = price * 2;
            SpannableString lbl_inv = GameHelper.createStyledText(getResources().getString(R.string.invest_seviye), "#000000", 1.0f);
            SpannableString lbl_p1 = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_gelen1), "#000000", 1.0f);
            SpannableString lbl_p2 = GameHelper.createStyledText(getResources().getString(R.string.asker749155152_gelen2), "#000000", 1.0f);
            // Each rate reads cap / current level, where 20 and 10 match the button limits below.
            SpannableString val_p1_rate = GameHelper.createStyledText("20x / " + l1 + "x\n", "#004d33", 1.0f);
            SpannableString val_p2_rate = GameHelper.createStyledText("10x / " + l2 + "x\n", "#004d33", 1.0f);
            SpannableString val_p1_gain = GameHelper.createStyledText("+ " + powerGain, "#004d33", 1.0f);
            SpannableString val_p2_gain = GameHelper.createStyledText("%" + priceGain, "#004d33", 1.0f);
            SpannableString val_dash = GameHelper.createStyledText("-", "#a6001a", 1.0f);
            SpannableString cost_p1 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(costP1)) + " " + this.currencySymbol, "#a6001a", 1.0f);
            SpannableString cost_p2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(costP2)) + " " + this.currencySymbol, "#a6001a", 1.0f);
            // A level of zero shows only the label and a red dash instead of the rate and the
            // gain.
            if (Integer.parseInt(l1) > 0) {
                d1.setText(TextUtils.concat(lbl_inv, val_p1_rate, lbl_p1, val_p1_gain));
            } else {
                d1.setText(TextUtils.concat(lbl_inv, val_dash));
            }
            if (Integer.parseInt(l2) > 0) {
                d2.setText(TextUtils.concat(lbl_inv, val_p2_rate, lbl_p2, val_p2_gain));
            } else {
                d2.setText(TextUtils.concat(lbl_inv, val_dash));
            }
            // The power button stays enabled while the level is 19 or less, so the last purchase
            // brings it to 20 and the button then reads MAX. The price button stops the same way
            // at 10.
            if (Integer.parseInt(l1) <= 19) {
                b1.setEnabled(true);
                b1.setAlpha(1.0f);
                b1.setText(TextUtils.concat(getResources().getString(R.string.sadece_baslat) + "\n", cost_p1));
            } else {
                b1.setEnabled(false);
                b1.setAlpha(0.4f);
                b1.setText(TextUtils.concat("MAX"));
            }
            if (Integer.parseInt(l2) <= 9) {
                b2.setEnabled(true);
                b2.setAlpha(1.0f);
                b2.setText(TextUtils.concat(getResources().getString(R.string.sadece_baslat) + "\n", cost_p2));
            } else {
                b2.setEnabled(false);
                b2.setAlpha(0.4f);
                b2.setText(TextUtils.concat("MAX"));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        // Listeners are attached in their own block, so the buttons still work with the computed
        // costs even if the label block above failed.
        try {
            b1.setOnClickListener(v -> {
                onPowerUpgradeClick(dialog, costP1, v);
            });
            b2.setOnClickListener(v -> {
                onPriceUpgradeClick(dialog, costP2, v);
            });
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds a new tactic dialog each call, with fixed costs per tactic, and shows only the
     * current level of each tactic.
     */
    public void showTacticDialog() {
        try {
            String[] tacticCostValues = {"128547", "98154", "86157", "75146"};
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_taktik);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView t1 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e1);
            TextView t2 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e2);
            TextView t3 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e3);
            TextView t4 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e4);
            Button b1 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b1);
            Button b2 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b2);
            Button b3 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b3);
            Button b4 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b4);
            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String data = dat.getString("ordu_taktik", "0#0#0#0");
            SpannableString n1 = GameHelper.createStyledText(getResources().getString(R.string.taktik_isim1), "#00477e", 1.0f);
            SpannableString n2 = GameHelper.createStyledText(getResources().getString(R.string.taktik_isim2), "#00477e", 1.0f);
            SpannableString n3 = GameHelper.createStyledText(getResources().getString(R.string.taktik_isim3), "#00477e", 1.0f);
            SpannableString n4 = GameHelper.createStyledText(getResources().getString(R.string.taktik_isim4), "#00477e", 1.0f);
            SpannableString vbase = GameHelper.createStyledText(getResources().getString(R.string.invest_seviye), "#000000", 1.0f);
            // Each text shows the tactic name, a newline, the level label, the stored level and an
            // "x".
            t1.setText(TextUtils.concat(n1, "\n", vbase, GameHelper.getHashField(data, 0), "x"));
            t2.setText(TextUtils.concat(n2, "\n", vbase, GameHelper.getHashField(data, 1), "x"));
            t3.setText(TextUtils.concat(n3, "\n", vbase, GameHelper.getHashField(data, 2), "x"));
            t4.setText(TextUtils.concat(n4, "\n", vbase, GameHelper.getHashField(data, 3), "x"));
            b1.setOnClickListener(v -> {
                onTactic1Click(dialog, tacticCostValues, v);
            });
            b2.setOnClickListener(v -> {
                onTactic2Click(dialog, tacticCostValues, v);
            });
            b3.setOnClickListener(v -> {
                onTactic3Click(dialog, tacticCostValues, v);
            });
            b4.setOnClickListener(v -> {
                onTactic4Click(dialog, tacticCostValues, v);
            });
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * super is not called, so the default back handling does not run here. The only action is
     * opening the named activity through GameHelper.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Matches the view id against the seven main buttons in turn. Each branch applies its own
     * throttle and returns early when the tap comes too soon after the last accepted one.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.asker6125873522_btn_geri) {
                // Screen-level buttons use a 500 ms window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } else if (view.getId() == R.id.asker6125873522_btn_seviye) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showUpgradeDialog();
            } else if (view.getId() == R.id.asker6125873522_btn_taktik) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showTacticDialog();
            } else if (view.getId() == R.id.asker6125873522_btn_komutan) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showCommanderDialog();
            } else if (view.getId() == R.id.asker6125873522_btn_left) {
                // The arrows use a shorter 200 ms window so the player can step through units
                // quickly.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The fade starts before the index changes, and refreshUnitInfo then swaps the
                    // text and picture while it plays. A failed animation is only logged, and the
                    // step still happens.
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    this.photoView.startAnimation(anim);
                    this.nameText.startAnimation(anim);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
                // The left arrow is disabled at index 0, which keeps this decrement from going
                // below zero.
                this.unitIndex--;
                refreshUnitInfo();
            } else if (view.getId() == R.id.asker6125873522_btn_right) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    this.photoView.startAnimation(anim2);
                    this.nameText.startAnimation(anim2);
                } catch (Exception e2) {
                    GameHelper.logError(e2.getMessage());
                }
                // The right arrow is disabled at index 14, which keeps this increment from going
                // past the last unit.
                this.unitIndex++;
                refreshUnitInfo();
            } else if (view.getId() == R.id.asker6125873522_btn_baslat) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Uses the same cost formula as refreshUnitInfo, so the amount charged equals
                    // the cost printed on the start button.
                    long base = Long.parseLong(GameHelper.unitStrengths[this.unitIndex]) * ((long) this.batchSizes[this.unitSpinner.getSelectedItemPosition()]);
                    int amount = this.batchSizes[this.unitSpinner.getSelectedItemPosition()];
                    if (amount > 0) {
                        SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                        String totalStr = dat.getString("oyuncu_toplam_para", "0");
                        String units = dat.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String current = GameHelper.getDashField(units, this.unitIndex);
                        // The price-level discount is 2 percent per level: base 30000 at level 5
                        // saves 3000, so 27000 is charged.
                        long saveLvl = Long.parseLong(GameHelper.getHashField(dat.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0"), this.unitIndex));
                        long saveCost = (saveLvl * 2 * base) / 100;
                        long finalCost = base - saveCost;
                        long newTotal = Long.parseLong(totalStr) - finalCost;
                        // The remainder must stay strictly above zero. With money 27000 and a cost
                        // of 27000 the purchase is refused.
                        if (newTotal > 0) {
                            // The purchased amount is added to the 'gorev_zep_asker' counter
                            // through its own editor before money and units are written.
                            addTaskProgress("gorev_zep_asker", amount);
                            long newUnits = Long.parseLong(current) + ((long) amount);
                            // The owned counts use '-' as separator, unlike the '#' level strings,
                            // so the separator passed here has to match the stored format.
                            String udat = GameHelper.replaceField(units, "-", this.unitIndex, String.valueOf(newUnits));
                            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                            editor.putString("oyuncu_toplam_para", String.valueOf(newTotal));
                            editor.putString("oyuncu_tum_birimler", udat);
                            editor.apply();
                            // Refreshing after apply() updates the owned count, max label and cost
                            // straight from the in-memory preferences.
                            refreshUnitInfo();
                            // The toast wording follows the same 0 to 4 versus 5 to 14 split as
                            // the start button label, and it shows the formatted amount followed
                            // by "x".
                            String msg = (this.unitIndex == 0 || this.unitIndex == 1 || this.unitIndex == 2 || this.unitIndex == 3 || this.unitIndex == 4) ? getResources().getString(R.string.asker749155152_d1) + "\n" + getResources().getString(R.string.birimsayi) + GameHelper.formatNumber(String.valueOf(amount)) + "x" : getResources().getString(R.string.asker749155152_d2) + "\n" + getResources().getString(R.string.birimsayi) + GameHelper.formatNumber(String.valueOf(amount)) + "x";
                            GameHelper.showToast(this, "#004d33", msg);
                            return;
                        }
                        GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        return;
                    } else {
                        GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.savas_birim_sec));
                        return;
                    }
                } catch (Exception e3) {
                    GameHelper.logError(e3.getMessage());
                }
            }
        } catch (Exception e4) {
            GameHelper.logError(e4.getMessage());
        }
    }

    /**
     * The steps run in order: window features, then locale, then setContentView, then view
     * lookups, spinner setup and animation. Later steps depend on the earlier ones.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests FEATURE_NO_TITLE and FLAG_FULLSCREEN. A window feature must be requested before
        // setContentView or Android throws.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // The stored language code, default "en", is applied to the default locale and to the base
        // context's resources before inflation, so the layout and later getString calls use that
        // language.
        String lang = dat.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ekle);
        try {
            this.indexText = (TextView) findViewById(R.id.asker6125873522_text_sira);
            this.nameText = (TextView) findViewById(R.id.asker6125873522_text_isim);
            this.maxText = (TextView) findViewById(R.id.asker6125873522_text_secilen);
            this.photoView = (ImageView) findViewById(R.id.asker6125873522_foto);
            this.unitSpinner = (Spinner) findViewById(R.id.asker6125873522_spin);
            this.backButton = (ImageButton) findViewById(R.id.asker6125873522_btn_geri);
            this.levelButton = (ImageButton) findViewById(R.id.asker6125873522_btn_seviye);
            this.tacticButton = (ImageButton) findViewById(R.id.asker6125873522_btn_taktik);
            this.commanderButton = (ImageButton) findViewById(R.id.asker6125873522_btn_komutan);
            this.leftButton = (ImageButton) findViewById(R.id.asker6125873522_btn_left);
            this.rightButton = (ImageButton) findViewById(R.id.asker6125873522_btn_right);
            this.startButton = (Button) findViewById(R.id.asker6125873522_btn_baslat);
            // Registering the activity itself sends every main button through onClick's dispatch
            // on view id.
            this.backButton.setOnClickListener(this);
            this.levelButton.setOnClickListener(this);
            this.tacticButton.setOnClickListener(this);
            this.commanderButton.setOnClickListener(this);
            this.leftButton.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
            this.startButton.setOnClickListener(this);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        try {
            // Labels are built in batchSizes order, so spinner position i shows the formatted
            // value of batchSizes[i].
            String[] sizeLabels = {
                GameHelper.formatNumber(String.valueOf(this.batchSizes[0])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[1])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[2])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[3])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[4])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[5])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[6])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[7])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[8])),
                GameHelper.formatNumber(String.valueOf(this.batchSizes[9]))
            };
            // The spinner's closed view uses the platform dropdown item layout, and the open rows
            // use the app's aps_spinner_gri layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sizeLabels);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            this.unitSpinner.setAdapter(adapter);
            // onCreate never calls refreshUnitInfo directly. The labels are first filled when the
            // spinner reports its initial selection after the adapter is set, and again on every
            // later change.
            this.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Activity_ekle.refreshOnSpinnerSelect(Activity_ekle.this);
                }
            });
        } catch (Exception e2) {
            GameHelper.logError(e2.getMessage());
        }
        try {
            // The same fade used by the arrow buttons plays once on the picture and the name when
            // the screen first opens.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            this.photoView.startAnimation(anim);
            this.nameText.startAnimation(anim);
        } catch (Exception e3) {
            GameHelper.logError(e3.getMessage());
        }
    }
}
