/*
 * Runs a screen where the player chooses one of four guard options and raises levels in three
 * support tiers, with all state kept as strings in one private SharedPreferences file. onCreate
 * applies the stored language, binds the views, draws the screen once through refreshView and then
 * wires the buttons. Support buttons open an upgrade dialog that prices 1, 10 or 20 levels; a
 * purchase writes the new money and level string, adds to a progress counter, closes the dialog
 * and redraws. The steps button opens a menu whose picks store the guard id and redraw. Every
 * handler shares one static click timestamp as a debounce.
 */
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * The view fields are public and assigned in onCreate, so every method that touches them assumes
 * setContentView and the lookups have already run.
 */
public class Activity_korumalar extends AppCompatActivity {
    public ImageView protectionImage;
    public TextView nameText;
    public TextView statusText;
    public TextView footerText;
    public Button stepsButton;
    public Button support1Button;
    public Button support2Button;
    public Button support3Button;
    public ImageButton backButton;
    /**
     * Because it is static, the debounce spans all handlers and every instance of this activity. A
     * tap that comes too soon after any accepted tap is dropped. Main screen buttons use a 500 ms
     * window and purchase buttons use 580 ms.
     */
    private static long lastClickTime;
    /**
     * Indexed by the stored guard id, with one entry for each id from 0 to 3. refreshView uses it
     * for the level line and showMenuDialog for each option's label. An id of 4 or more throws
     * ArrayIndexOutOfBoundsException, which refreshView's inner catch turns into the fallback icon
     * and text.
     */
    public final String[] levelSymbols = {"-", "%35", "%56", "%85"};

    /**
     * Builds a custom toast from the toast_solo layout and loads a fixed drawable into its image
     * through Glide with a crossfade, using another drawable if the load fails. Any failure is
     * only logged, so a missing view means no toast rather than a crash.
     */
    private void showToast(String message) {
        try {
            View toastLayout = getLayoutInflater().inflate(
                    R.layout.toast_solo,
                    findViewById(R.id.toast4321solo0)
            );

            ImageView toastImage = toastLayout.findViewById(R.id.toast4321solo1);
            TextView toastText = toastLayout.findViewById(R.id.toast4321solo2);

            Glide.with(Activity_korumalar.this)
                    .load(R.drawable.resim_uygun)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(toastImage);

            toastText.setText(message);

            Toast toast = new Toast(Activity_korumalar.this);
            toast.setView(toastLayout);
            // Centres the toast horizontally at the bottom edge, raised by the 20 pixel y offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds power to the sixth '#' field of the record stored under actionCode. A missing key
     * starts from six zeros, so with power 10 the new value is 0 + 10 = 10.
     */
    private void addGuardProgress(String actionCode, int power) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raw = prefs.getString(actionCode, "0#0#0#0#0#0");

            String a1 = GameHelper.getHashField(raw, 0);
            String a2 = GameHelper.getHashField(raw, 1);
            String a3 = GameHelper.getHashField(raw, 2);
            String a4 = GameHelper.getHashField(raw, 3);
            String a5 = GameHelper.getHashField(raw, 4);
            String a6 = GameHelper.getHashField(raw, 5);

            // Only counts while any of the first five fields is still "0"
            if (!(a1.equals("0") || a2.equals("0") || a3.equals("0") || a4.equals("0") || a5.equals("0"))) {
                return;
            }

            // Long.parseLong throws on a non-numeric sixth field; the catch then logs the error
            // and nothing is written.
            long val6 = Long.parseLong(a6) + power;
            String updated = raw;
            // Only field 5 is replaced; updated starts as raw, so the other five fields are
            // written back as they were read.
            updated = GameHelper.replaceField(updated, "#", 5, String.valueOf(val6));

            // A second editor on the same file name writes to the same preferences that prefs read
            // from; apply() updates memory at once and saves to disk in the background.
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(actionCode, updated);
            editor.apply();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Stores the chosen guard id as a string, '0' to '3' from the menu, then shows the
     * confirmation toast. Callers redraw afterwards so that refreshView picks up the new id.
     */
    private void saveProtection(String guardType) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("korumalar_id", guardType);
            editor.apply();

            String msg = getResources().getString(R.string.korumalar_toast);
            showToast(msg);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys ten levels of the support tier at index. Repeat taps are dropped, the progress counter
     * under gorev_zep_guvenlik grows by 10, the tier's field in details becomes level + 10, and
     * the balance worked out when the dialog opened replaces the stored money. For example, level
     * 3 at index 0 sets field 0 to 13.
     */
    private void purchaseLevel10(int level, String details, int index, long remaining, Dialog guardDialog, View view) {
        try {
            // A tap less than 580 ms after the last accepted tap returns without buying, and that
            // includes the tap that opened this dialog.
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
            lastClickTime = SystemClock.elapsedRealtime();

            addGuardProgress("gorev_zep_guvenlik", 10);

            // details and level are the values read when the dialog opened; they are not read
            // again here.
            String updatedDetails = GameHelper.replaceField(details, "#", index, String.valueOf(level + 10));

            // Money and levels go through one editor, so both keys are applied together.
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(remaining));
            editor.putString("korumalar_detay", updatedDetails);
            editor.apply();

            // The dialog is dismissed before the redraw; refreshView reads back the keys just
            // applied, which apply() has already placed in memory.
            guardDialog.dismiss();
            refreshView();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Follows the same sequence as purchaseLevel10 with a step of 20: the counter grows by 20 and
     * the field becomes level + 20, so level 5 becomes 25.
     */
    private void purchaseLevel20(int level, String details, int index, long remaining, Dialog guardDialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
            lastClickTime = SystemClock.elapsedRealtime();

            addGuardProgress("gorev_zep_guvenlik", 20);

            String newDetails = GameHelper.replaceField(details, "#", index, String.valueOf(level + 20));

            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(remaining));
            editor.putString("korumalar_detay", newDetails);
            editor.apply();

            guardDialog.dismiss();
            refreshView();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Follows the same sequence with a step of 1. The dialog's cost line shows the price of this
     * single step.
     */
    private void purchaseLevel1(int level, String details, int index, long remaining, Dialog guardDialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
            lastClickTime = SystemClock.elapsedRealtime();

            addGuardProgress("gorev_zep_guvenlik", 1);

            String updatedDetails = GameHelper.replaceField(details, "#", index, String.valueOf(level + 1));

            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(remaining));
            editor.putString("korumalar_detay", updatedDetails);
            editor.apply();

            guardDialog.dismiss();
            refreshView();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Each chooseGuard method stores its own id, closes the menu and redraws; the four differ only
     * in the id they store.
     */
    private void chooseGuard0(Dialog menuDialog, View view) {
        saveProtection("0");
        menuDialog.dismiss();
        refreshView();
    }

    private void chooseGuard1(Dialog menuDialog, View view) {
        saveProtection("1");
        menuDialog.dismiss();
        refreshView();
    }

    private void chooseGuard2(Dialog menuDialog, View view) {
        saveProtection("2");
        menuDialog.dismiss();
        refreshView();
    }

    private void chooseGuard3(Dialog menuDialog, View view) {
        saveProtection("3");
        menuDialog.dismiss();
        refreshView();
    }

    /**
     * Goes through onBackPressed, which opens the main game screen, so this button and the system
     * back key lead to the same place.
     */
    private void onBackClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            onBackPressed();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Opens the guard choice menu once the 500 ms debounce has passed.
     */
    private void onStepsClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            showMenuDialog();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Each support handler passes its tier index (0, 1 or 2), which matches the field order in the
     * stored detail string. It also passes a fixed cost per level as a string and the tier's
     * label, which becomes the dialog title.
     */
    private void onSupport1Click(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // This value is parsed with Long.parseLong in showUpgradeDialog, so it must stay a
            // plain decimal number.
            String costString = "15154";
            String label = getResources().getString(R.string.korumalar_destek1);

            showUpgradeDialog(0, costString, label);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSupport2Click(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            String costString = "23247";
            String label = getResources().getString(R.string.korumalar_destek2);

            showUpgradeDialog(1, costString, label);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSupport3Click(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            String costString = "39894";
            String label = getResources().getString(R.string.korumalar_destek3);

            showUpgradeDialog(2, costString, label);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Redraws the status text, icon, name block and support button labels from stored values. It
     * runs at start, after each purchase and after each guard choice.
     */
    private void refreshView() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // dunya_tarih defaults to "0", so on a fresh game any power above 0 gives the active
            // status.
            String worldDate = prefs.getString("dunya_tarih", "0");
            String playerSymbol = prefs.getString("oyuncu_sembol", "HATA");
            String guardId = prefs.getString("korumalar_id", "0");
            // Holds three '#' fields, one per support tier, each defaulting to zero levels. A
            // non-numeric field throws in parseLong, and the outer catch then leaves the whole
            // view as it was.
            String detailData = prefs.getString("korumalar_detay", "0#0#0");

            String f1 = GameHelper.getHashField(detailData, 0);
            String f2 = GameHelper.getHashField(detailData, 1);
            String f3 = GameHelper.getHashField(detailData, 2);

            long val1 = Long.parseLong(f1);
            long val2 = Long.parseLong(f2);
            long val3 = Long.parseLong(f3);

            // Each support tier counts with its own percentage bonus
            long commandPower = val1 + val2 + val3
                    + ((22L * val1) / 100L)
                    + ((26L * val2) / 100L)
                    + ((35L * val3) / 100L);

            // Example: levels 10, 5 and 3 give 18, plus 220/100 = 2, 130/100 = 1 and 105/100 = 1,
            // for a total of 22. With dunya_tarih at 40 the requirement is 20, and 22 beats it.
            // Integer division drops fractions, so tiers below 5, 4 and 3 levels add no bonus.
            long requiredPower = Long.parseLong(worldDate) / 2L;

            String strPower = getResources().getString(R.string.korumalar_guc);

            SpannableString labelPower = GameHelper.createStyledText(
                    getResources().getString(R.string.koruma_rapor),
                    "#154889",
                    0.9f
            );

            SpannableString labelActive = GameHelper.createStyledText(
                    "● " + getResources().getString(R.string.koruma_durum1) + "\n● " + strPower + requiredPower + " / " + commandPower,
                    "#317f43",
                    0.8f
            );

            SpannableString labelInactive = GameHelper.createStyledText(
                    "● " + getResources().getString(R.string.koruma_durum0) + "\n● " + strPower + requiredPower + " / " + commandPower,
                    "#a02128",
                    0.8f
            );

            // Guard id "0" shows a placeholder instead of either status. Any other id compares
            // power with the requirement, and an equal value counts as inactive.
            if (guardId.equals("0")) {
                statusText.setText(TextUtils.concat(labelPower, "\n", "~"));
            } else {
                if (commandPower <= requiredPower) {
                    statusText.setText(TextUtils.concat(labelPower, "\n", labelInactive));
                } else {
                    statusText.setText(TextUtils.concat(labelPower, "\n", labelActive));
                }
            }

            // An inner try catches a non-numeric id, an id outside levelSymbols or a missing
            // string. Those cases land in the fallback below instead of the outer catch, so the
            // icon and name still show something.
            try {
                int guardIdx = Integer.parseInt(guardId);
                // Icons and names are looked up by the id suffix, so each guard id needs a
                // drawable korumalar_ikonN and a string korumalar_isimN.
                String iconName = "korumalar_ikon" + guardId;
                setIconByName(iconName);

                support1Button.setText(TextUtils.concat(
                        getResources().getString(R.string.korumalar_destek1),
                        " (", f1, ")"
                ));

                support2Button.setText(TextUtils.concat(
                        getResources().getString(R.string.korumalar_destek2),
                        " (", f2, ")"
                ));

                support3Button.setText(TextUtils.concat(
                        getResources().getString(R.string.korumalar_destek3),
                        " (", f3, ")"
                ));

                // getIdentifier returns 0 when no resource matches, and getString(0) then throws
                // Resources.NotFoundException, which sends control to the fallback.
                int stringId = getResources().getIdentifier("korumalar_isim" + guardIdx, "string", getPackageName());
                String guardName = getResources().getString(stringId);

                SpannableString headerLabel = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_isim0),
                        "#a02128",
                        1.1f
                );

                SpannableString guardNameLabel = GameHelper.createStyledText(
                        guardName + "\n",
                        "#154889",
                        1.1f
                );

                SpannableString levelLabel = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_duzey) + levelSymbols[guardIdx] + "\n",
                        "#004d33",
                        0.9f
                );

                // The cost comes from GameHelper.getBudgetByTier for the current id and is
                // followed by the symbol stored under oyuncu_sembol.
                String costValue = String.valueOf(GameHelper.getBudgetByTier(guardId));
                SpannableString costLabel = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_gider) + GameHelper.formatNumber(costValue) + " " + playerSymbol,
                        "#a02128",
                        0.9f
                );

                // For id "0" only the header shows. The guard name, level and cost labels are
                // still built above, so their lookups must succeed for id 0 as well.
                if (guardId.equals("0")) {
                    nameText.setText(TextUtils.concat(headerLabel));
                } else {
                    nameText.setText(TextUtils.concat(guardNameLabel, levelLabel, costLabel));
                }

            } catch (Exception e) {
                setIconByName("korumalar_ikon0");
                nameText.setText(getResources().getString(R.string.korumalar_sec));
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Resolves a drawable by name at runtime, so the name must match a drawable resource in this
     * package.
     */
    private void setIconByName(String iconName) {
        try {
            int drawableId = getResources().getIdentifier(iconName, "drawable", getPackageName());
            protectionImage.setImageResource(drawableId);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the full screen upgrade dialog for one support tier. It reads the money, the symbol
     * and the tier's current level, and prices 1, 10 and 20 levels as multiples of costIncrement.
     * It dims and disables any option the balance cannot cover, then binds each button to its
     * purchase method along with the balance left after that purchase.
     */
    public void showUpgradeDialog(int index, String costIncrement, String title) {
        try {
            final Dialog dialog = new Dialog(Activity_korumalar.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_korumalar2);
            dialog.setCancelable(true);
            // requireNonNull makes a missing window throw into the catch here instead of failing
            // later.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView upgradeInfo = (TextView) dialog.findViewById(R.id.xml_alert_koruma_textbilgi);
            Button upgrade1Button = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx1);
            Button upgrade10Button = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx10);
            Button upgrade20Button = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx20);
            TextView footerInfo = (TextView) dialog.findViewById(R.id.xml_alert_koruma_ekstra);

            footerInfo.setText(getResources().getString(R.string.koruma_bilgi_foter));

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String currentMoneyStr = prefs.getString("oyuncu_toplam_para", "0");
            String playerSymbol = prefs.getString("oyuncu_sembol", "HATA");
            String detailData = prefs.getString("korumalar_detay", "0#0#0");

            // index picks the tier field, so it must be 0 to 2 to fit the three-field default.
            int currentLevel = Integer.parseInt(GameHelper.getHashField(detailData, index));

            long currentMoney = Long.parseLong(currentMoneyStr);
            long upgrade1Cost = Long.parseLong(costIncrement);
            long upgrade10Cost = Long.parseLong(costIncrement) * 10;
            long upgrade20Cost = Long.parseLong(costIncrement) * 20;

            // Example: with a cost of 15154 and money of 200000, one level leaves 184846 and ten
            // leave 48460. Twenty cost 303080 and leave -103080, so only that button is disabled.
            // A balance exactly equal to the price leaves 0 and stays enabled.
            long remaining1 = currentMoney - upgrade1Cost;
            long remaining10 = currentMoney - upgrade10Cost;
            long remaining20 = currentMoney - upgrade20Cost;

            if (remaining1 >= 0) {
                upgrade1Button.setAlpha(1.0f);
                upgrade1Button.setEnabled(true);
            } else {
                upgrade1Button.setAlpha(0.3f);
                upgrade1Button.setEnabled(false);
            }

            if (remaining10 >= 0) {
                upgrade10Button.setAlpha(1.0f);
                upgrade10Button.setEnabled(true);
            } else {
                upgrade10Button.setAlpha(0.3f);
                upgrade10Button.setEnabled(false);
            }

            if (remaining20 >= 0) {
                upgrade20Button.setAlpha(1.0f);
                upgrade20Button.setEnabled(true);
            } else {
                upgrade20Button.setAlpha(0.3f);
                upgrade20Button.setEnabled(false);
            }

            CharSequence upgradeInfoText = TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.koruma_seviye), "#7b5141", 1.1f),
                    "\n",
                    GameHelper.createStyledText("( " + title + " )", "#154889", 0.9f),
                    "\n",
                    GameHelper.createStyledText(
                            getResources().getString(R.string.maliyet)
                                    + GameHelper.formatNumber(String.valueOf(upgrade1Cost))
                                    + " " + playerSymbol,
                            "#a02128",
                            0.8f
                    )
            );

            upgradeInfo.setText(upgradeInfoText);

            // The listeners capture the values read now, so a purchase writes these levels and
            // balances as they stood when the dialog opened.
            upgrade1Button.setOnClickListener(view -> purchaseLevel1(currentLevel, detailData, index, remaining1, dialog, view));
            upgrade10Button.setOnClickListener(view -> purchaseLevel10(currentLevel, detailData, index, remaining10, dialog, view));
            upgrade20Button.setOnClickListener(view -> purchaseLevel20(currentLevel, detailData, index, remaining20, dialog, view));

            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the full screen menu of four guard options, labelling each with its name, level
     * symbol and cost from getBudgetByTier. A click on an option stores that id through the
     * matching chooseGuard method.
     */
    public void showMenuDialog() {
        try {
            final Dialog menuDialog = new Dialog(Activity_korumalar.this, R.style.Tema_Tam_Ekran);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setContentView(R.layout.custom_korumalar1);
            menuDialog.setCancelable(true);
            Objects.requireNonNull(menuDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton guardBtn0 = (ImageButton) menuDialog.findViewById(R.id.xml_alert_korumalar_btn0);
            ImageButton guardBtn1 = (ImageButton) menuDialog.findViewById(R.id.xml_alert_korumalar_btn1);
            ImageButton guardBtn2 = (ImageButton) menuDialog.findViewById(R.id.xml_alert_korumalar_btn2);
            ImageButton guardBtn3 = (ImageButton) menuDialog.findViewById(R.id.xml_alert_korumalar_btn3);

            TextView guardText0 = (TextView) menuDialog.findViewById(R.id.xml_alert_korumalar_text0);
            TextView guardText1 = (TextView) menuDialog.findViewById(R.id.xml_alert_korumalar_text1);
            TextView guardText2 = (TextView) menuDialog.findViewById(R.id.xml_alert_korumalar_text2);
            TextView guardText3 = (TextView) menuDialog.findViewById(R.id.xml_alert_korumalar_text3);

            // Label building has its own catch, so a failed lookup leaves the texts unset but
            // still wires the buttons and shows the menu.
            try {
                String playerSymbol = getSharedPreferences("dat7756396242", MODE_PRIVATE)
                        .getString("oyuncu_sembol", "HATA");

                // One header is shared by all four labels; its leading newline puts the cost on
                // its own line below the name.
                SpannableString costHeader = GameHelper.createStyledText(
                        "\n" + getResources().getString(R.string.korumalar_gider),
                        "#282828",
                        0.9f
                );

                SpannableString name0 = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_isim0) + " (" + levelSymbols[0] + ")",
                        "#7b5141",
                        0.9f
                );
                SpannableString name1 = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_isim1) + " (" + levelSymbols[1] + ")",
                        "#7b5141",
                        0.9f
                );
                SpannableString name2 = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_isim2) + " (" + levelSymbols[2] + ")",
                        "#7b5141",
                        0.9f
                );
                SpannableString name3 = GameHelper.createStyledText(
                        getResources().getString(R.string.korumalar_isim3) + " (" + levelSymbols[3] + ")",
                        "#7b5141",
                        0.9f
                );

                String cost0 = String.valueOf(GameHelper.getBudgetByTier("0"));
                String cost1 = String.valueOf(GameHelper.getBudgetByTier("1"));
                String cost2 = String.valueOf(GameHelper.getBudgetByTier("2"));
                String cost3 = String.valueOf(GameHelper.getBudgetByTier("3"));

                SpannableString price0 = GameHelper.createStyledText(
                        GameHelper.formatNumber(cost0) + " " + playerSymbol,
                        "#a02128",
                        0.9f
                );
                SpannableString price1 = GameHelper.createStyledText(
                        GameHelper.formatNumber(cost1) + " " + playerSymbol,
                        "#a02128",
                        0.9f
                );
                SpannableString price2 = GameHelper.createStyledText(
                        GameHelper.formatNumber(cost2) + " " + playerSymbol,
                        "#a02128",
                        0.9f
                );
                SpannableString price3 = GameHelper.createStyledText(
                        GameHelper.formatNumber(cost3) + " " + playerSymbol,
                        "#a02128",
                        0.9f
                );

                guardText0.setText(TextUtils.concat(name0, costHeader, price0));
                guardText1.setText(TextUtils.concat(name1, costHeader, price1));
                guardText2.setText(TextUtils.concat(name2, costHeader, price2));
                guardText3.setText(TextUtils.concat(name3, costHeader, price3));

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            guardBtn0.setOnClickListener(view -> chooseGuard0(menuDialog, view));
            guardBtn1.setOnClickListener(view -> chooseGuard1(menuDialog, view));
            guardBtn2.setOnClickListener(view -> chooseGuard2(menuDialog, view));
            guardBtn3.setOnClickListener(view -> chooseGuard3(menuDialog, view));

            menuDialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour with a request to GameHelper to open the activity named
     * Activity_oyun_ekran in this package.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, which is why it comes ahead of the
        // layout here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // The stored language code, "en" by default, is applied to the base context's resources
        // before the layout inflates, so every later getString uses that language.
        String language = getSharedPreferences("dat7756396242", MODE_PRIVATE)
                .getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics()
        );

        setContentView(R.layout.activity_korumalar);

        protectionImage = (ImageView) findViewById(R.id.xml_korumalar_img_resim);
        nameText = (TextView) findViewById(R.id.xml_korumalar_text1);
        statusText = (TextView) findViewById(R.id.xml_korumalar_text2);
        footerText = (TextView) findViewById(R.id.xml_korumalar_text3);
        backButton = (ImageButton) findViewById(R.id.xml_korumalar_btngeri);
        stepsButton = (Button) findViewById(R.id.xml_korumalar_btnadamlar);
        support1Button = (Button) findViewById(R.id.xml_korumalar_btndestek1);
        support2Button = (Button) findViewById(R.id.xml_korumalar_btndestek2);
        support3Button = (Button) findViewById(R.id.xml_korumalar_btndestek3);

        // refreshView runs only after every view field is bound, because it writes into the texts,
        // the image and the support buttons.
        refreshView();

        backButton.setOnClickListener(view -> onBackClick(view));
        stepsButton.setOnClickListener(view -> onStepsClick(view));
        support1Button.setOnClickListener(view -> onSupport1Click(view));
        support2Button.setOnClickListener(view -> onSupport2Click(view));
        support3Button.setOnClickListener(view -> onSupport3Click(view));
    }
}
