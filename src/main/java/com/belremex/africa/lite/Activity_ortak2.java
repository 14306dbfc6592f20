/*
 * Shows and edits one slot record, stored as a single string in a private SharedPreferences file
 * next to the player's money under "oyuncu_toplam_para". The record splits on '#' into fields, and
 * some fields split again on '-'. refreshView reads these fields to fill the title, picture,
 * detail text and action controls, but only when field 0 is "1". Each purchase or collection reads
 * the record and the money afresh, writes them back through savePreference, and then calls
 * refreshView or leaves for Activity_ortak1. onCreate must bind the views and set saveSlot from
 * the launching intent first, and one static timestamp throttles every tap on the screen and its
 * dialog.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity registers itself as the click listener for its eight screen controls, so onClick
 * dispatches on view id. The seven dialog options get their own lambdas instead.
 */
public class Activity_ortak2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Suffix of the preference key "ortak" + saveSlot that every method reads and writes. It stays
     * "1" until onCreate copies the intent extra "istek" over it.
     */
    public String saveSlot = "1";
    /**
     * Static, so every instance of this activity and every button and dialog option share it. A
     * tap is dropped when fewer than 600 ms of elapsed realtime have passed since the last
     * accepted one. Elapsed realtime ignores wall-clock changes, so changing the device clock does
     * not affect the throttle.
     */
    private static long lastClickTime;
    /**
     * Display-only suffix for amounts. refreshView reloads it from "oyuncu_sembol", so it stays
     * "$" until the first refresh, or for good if no refresh ever runs.
     */
    public String currencySymbol = "$";
    /**
     * These view fields are bound once in onCreate. refreshView and onClick assume that has
     * already happened; if not, their calls throw and end in the surrounding catch, which only
     * logs.
     */
    public TextView titleText;
    public TextView detailText;
    public ImageView logoImage;
    public Button teknoButton;
    public Button urunButton;
    public Button butunButton;
    public ImageButton backButton;
    /**
     * The four worker buttons map in order to worker indexes 0 to 3 of field 2. refreshView uses
     * that order for the caps, and onClick uses it for the buyWorker calls.
     */
    public ImageButton human1Button;
    public ImageButton human2Button;
    public ImageButton human3Button;
    public ImageButton human4Button;

    /**
     * Rebuilds every dynamic widget from the stored record, not from this object's fields, so it
     * can be called after any save to resync the screen. Each section sits in its own try, so a
     * bad value in one field leaves only that section's widgets unchanged.
     */
    private void refreshView() {
        try {
            // Reads the same file that savePreference writes to. apply updates the in-memory copy
            // at once, so a refresh right after a save sees the new values.
            SharedPreferences dataPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            currencySymbol = dataPref.getString("oyuncu_sembol", "$");
            
            // The default applies when the slot has never been saved. Its field 0 is "0", so the
            // whole rendering block below is skipped and the screen keeps its current content.
            String streetSavesStr = dataPref.getString("ortak" + saveSlot, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");

            // Verileri parçalara ayır
            final String streetId = GameHelper.getHashField(streetSavesStr, 0);
            // Field 1 holds three dash-separated levels. Index 0 picks the picture and the title
            // label, index 1 gates the collect-all button, and index 2 is shown on teknoButton and
            // raised by buyUpgrade.
            String troopsStr = GameHelper.getHashField(streetSavesStr, 1);
            String generalLevel = GameHelper.getDashField(troopsStr, 0);
            String powerPartLevel = GameHelper.getDashField(troopsStr, 1);
            String defensePartLevel = GameHelper.getDashField(troopsStr, 2);
            // Field 2 holds four dash-separated worker counts, in the same order as human1Button
            // to human4Button and as buyWorker's index.
            String workersStr = GameHelper.getHashField(streetSavesStr, 2);
            String worker1 = GameHelper.getDashField(workersStr, 0);
            String worker2 = GameHelper.getDashField(workersStr, 1);
            String worker3 = GameHelper.getDashField(workersStr, 2);
            String worker4 = GameHelper.getDashField(workersStr, 3);
            // Fields 3 and 4 drive the production button, field 8 is the collect-all amount, and
            // field 9 is the title text. Fields 5 to 7 are not read on this screen.
            String producedAmountStr = GameHelper.getHashField(streetSavesStr, 3);
            String multiplierStr = GameHelper.getHashField(streetSavesStr, 4);
            String totalCapacityStr = GameHelper.getHashField(streetSavesStr, 8);
            String streetNameStr = GameHelper.getHashField(streetSavesStr, 9);

            // Eğer ID 1 ise
            if (streetId.equals("1")) {
                // All four caps share this try. A non-numeric first count therefore skips the
                // checks for every button, and all four keep their previous enabled state and
                // alpha.
                try {
                    // >>> İNSAN BUTON KONTROLÜ <<<
                    int generalLevelInt = Integer.parseInt(worker1);
                    // Each worker button is disabled and faded to 40% once its count reaches its
                    // own cap: 6, 7, 8 and 15, in order. For example, a second count of 7 disables
                    // human2Button, while a count of 6 keeps it active.
                    if (generalLevelInt >= 6) {
                        human1Button.setEnabled(false);
                        human1Button.setAlpha(0.4f);
                    } else {
                        human1Button.setEnabled(true);
                        human1Button.setAlpha(1.0f);
                    }

                    int avangardLevelInt = Integer.parseInt(worker2);
                    if (avangardLevelInt >= 7) {
                        human2Button.setEnabled(false);
                        human2Button.setAlpha(0.4f);
                    } else {
                        human2Button.setEnabled(true);
                        human2Button.setAlpha(1.0f);
                    }

                    int savunmaLevelInt = Integer.parseInt(worker3);
                    if (savunmaLevelInt >= 8) {
                        human3Button.setEnabled(false);
                        human3Button.setAlpha(0.4f);
                    } else {
                        human3Button.setEnabled(true);
                        human3Button.setAlpha(1.0f);
                    }

                    int mekanikLevelInt = Integer.parseInt(worker4);
                    if (mekanikLevelInt >= 15) {
                        human4Button.setEnabled(false);
                        human4Button.setAlpha(0.4f);
                    } else {
                        human4Button.setEnabled(true);
                        human4Button.setAlpha(1.0f);
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // 3. RESİM GÜNCELLEME (try-catch SAFELY)
                try {
                    // The drawable is picked by name from troops index 0 plus one, so level 0
                    // loads ortak_h1 and level 2 loads ortak_h3. getIdentifier returns 0 when no
                    // drawable has that name.
                    String imgName = "ortak_h" + (Integer.parseInt(generalLevel) + 1);
                    int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
                    
                    // Glide cross-fades the new picture in and shows resim_hata if the load fails.
                    Glide.with(this)
                            .load(imgId)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoImage);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // 4. BAŞLIK METNİNİ GÜNCELLE (try-catch SAFELY)
                try {
                    // The title is field 9 in upper case on its own line, followed by the label
                    // for troops index 0 in smaller black text. An unknown level shows " ( - )".
                    SpannableString addressName = GameHelper.createStyledText(streetNameStr.toUpperCase() + "\n", "#154889", 1.1f);
                    SpannableString addressName2 = GameHelper.createStyledText(" ( " + getSpinLabel(generalLevel) + " )", "#000000", 0.8f);
                    titleText.setText(TextUtils.concat(addressName, addressName2));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // 5. YETENEK LİSTESİ METNİNİ GÜNCELLE (try-catch SAFELY)
                try {
                    // Builds a heading and four bulleted skill lines. Each line is followed by the
                    // matching worker count and an x; for example, a count of 3 reads "3x".
                    SpannableString streetsSkills = GameHelper.createStyledText(getResources().getString(R.string.ortak71156135_up1) + "\n", "#000000", 0.7f);
                    SpannableString streetsSkill1 = GameHelper.createStyledText("● " + getResources().getString(R.string.ortak_sayfa7599_destek1), "#000000", 0.8f);
                    SpannableString streetsSkill2 = GameHelper.createStyledText("● " + getResources().getString(R.string.ortak_sayfa7599_destek2), "#000000", 0.8f);
                    SpannableString streetsSkill3 = GameHelper.createStyledText("● " + getResources().getString(R.string.ortak_sayfa7599_destek3), "#000000", 0.8f);
                    SpannableString streetsSkill4 = GameHelper.createStyledText("● " + getResources().getString(R.string.ortak_sayfa7599_destek4), "#000000", 0.8f);
                    SpannableString streetsSkill5 = GameHelper.createStyledText(getResources().getString(R.string.ortak_sayfa7599_destek5), "#a02128", 0.9f);
                    SpannableString labelText1 = GameHelper.createStyledText(worker1 + "x\n", "#a02128", 0.8f);
                    SpannableString labelText2 = GameHelper.createStyledText(worker2 + "x\n", "#a02128", 0.8f);
                    SpannableString labelText3 = GameHelper.createStyledText(worker3 + "x\n", "#a02128", 0.8f);
                    SpannableString labelText4 = GameHelper.createStyledText(worker4 + "x", "#a02128", 0.8f);
                    SpannableString spinName = GameHelper.createStyledText(defensePartLevel, "#a02128", 0.9f);

                    // --- SPANNABLE BİRLEŞTİRME ---
                    detailText.setText(TextUtils.concat(streetsSkills, streetsSkill1, labelText1, streetsSkill2, labelText2, streetsSkill3, labelText3, streetsSkill4, labelText4));
                    // The upgrade button shows its caption, then a styled line, then the raw value
                    // of troops index 2.
                    teknoButton.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_zan1), "\n", streetsSkill5, spinName));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // 6. ÜRETİM MANTIĞI (try-catch SAFELY)
                try {
                    // Field 3 is the produced amount and field 4 its multiplier. The payout is
                    // their product; for example, 250 and 4 give +1,000.
                    long producedAmount = Long.parseLong(producedAmountStr);
                    // Both values parse as long. A non-numeric field throws before any widget is
                    // touched, so the production button keeps its previous state.
                    long multiplier = Long.parseLong(multiplierStr);
                    long totalProduced = producedAmount * multiplier;

                    SpannableString gainsName = GameHelper.createStyledText(getResources().getString(R.string.ortak_sayfa7599_zan2), "#000000", 0.9f);
                    SpannableString gains = GameHelper.createStyledText(" (" + GameHelper.formatNumber(producedAmountStr) + "x)\n", "#633517", 0.9f);
                    SpannableString totalGains = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(totalProduced)) + " " + currencySymbol, "#a02128", 0.9f);

                    // Only a positive amount enables the button and shows the amount and the
                    // payout. Zero or a negative amount greys the button to 50% and shows the
                    // caption alone. The production branch in onClick resets field 3 to 0, which
                    // lands in the else branch on the next refresh.
                    if (producedAmount > 0) {
                        urunButton.setEnabled(true);
                        urunButton.setAlpha(1f);
                        urunButton.setText(TextUtils.concat(gainsName, gains, totalGains));
                    } else {
                        urunButton.setEnabled(false);
                        urunButton.setAlpha(0.5f);
                        urunButton.setText(TextUtils.concat(gainsName));
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // 7. TOPLA VE ÇIK MANTIĞI (try-catch SAFELY)
                try {
                    // Field 8 must parse as a long, or this whole section is skipped and
                    // butunButton keeps its previous text and state.
                    long targetLength = Long.parseLong(totalCapacityStr);

                    SpannableString totalQuantityName = GameHelper.createStyledText(getResources().getString(R.string.ortak_sayfa7599_zan3), "#000000", 0.9f);
                    SpannableString streetQuantity = GameHelper.createStyledText("\n+" + GameHelper.formatNumber(String.valueOf(targetLength)) + " " + currencySymbol, "#a02128", 0.9f);
                    SpannableString requiredStrName = GameHelper.createStyledText("\n" + getResources().getString(R.string.ortak71156135_gereken) + "...", "#a02128", 0.9f);
                    SpannableString target = GameHelper.createStyledText("\n[ " + GameHelper.formatNumber("200000000") + " / " + GameHelper.formatNumber(totalCapacityStr) + " ]", "#a02128", 0.9f);

                    // Collect-all is offered only when troops index 1 is exactly "1". Otherwise
                    // the button is disabled and shows a requirement line with a fixed 200000000
                    // beside the field 8 amount.
                    if (powerPartLevel.equals("1")) {
                        butunButton.setEnabled(true);
                        butunButton.setAlpha(1f);
                        butunButton.setText(TextUtils.concat(totalQuantityName, streetQuantity));
                    } else {
                        butunButton.setEnabled(false);
                        butunButton.setAlpha(0.5f);
                        butunButton.setText(TextUtils.concat(totalQuantityName, requiredStrName, target));
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Maps the levels "0" to "4" to five string resources, and any other text to "-". A null
     * argument makes the String switch throw NullPointerException, which the catch also turns into
     * "-".
     */
    private String getSpinLabel(String addressId) {
        try {
            switch (addressId) {
                case "0":
                    return getResources().getString(R.string.ortak_sayfa7599_spin1);
                case "1":
                    return getResources().getString(R.string.ortak_sayfa7599_spin2);
                case "2":
                    return getResources().getString(R.string.ortak_sayfa7599_spin3);
                case "3":
                    return getResources().getString(R.string.ortak_sayfa7599_spin4);
                case "4":
                    return getResources().getString(R.string.ortak_sayfa7599_spin5);
                default:
                    return "-";
            }
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Each write opens its own editor and calls apply, which updates the in-memory preferences at
     * once and writes to disk in the background. Callers save the record and the money in two
     * separate calls, so the two changes are not made as a single edit.
     */
    private void savePreference(String Key, String Value) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor dataPref = sharedPref.edit();
            dataPref.putString(Key, Value);
            dataPref.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // --- İŞÇİ İŞE ALMA MANTIĞI (try-catch SAFELY) ---
    private void buyWorker(int workerType) {
        // workerType must be 0 to 3, because it indexes both the cost table and the dash list in
        // field 2; any other value throws and is only logged. A hire goes through only when the
        // money left would be above zero. For example, holding exactly 154192582 and hiring worker
        // 1 would leave 0, so the low-balance toast appears instead.
        try {
            int[] costItems = {248263714, 154192582, 132779452, 114587845};
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String totalMoneyStr = preferences.getString("oyuncu_toplam_para", "0");
            String slotKey = "ortak" + saveSlot;
            String streetSavesStr = preferences.getString(slotKey, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            // Money is stored as a decimal string. A non-numeric value throws here, before
            // anything is bought or saved.
            long currentMoney = Long.parseLong(totalMoneyStr);

            long updatedMoney = currentMoney - costItems[workerType];

            if (updatedMoney > 0) {
                String workersStr = GameHelper.getHashField(streetSavesStr, 2);
                String oldLevelStr = GameHelper.getDashField(workersStr, workerType);
                // A non-numeric count throws here before any save, so the money stays untouched.
                int newLevel = Integer.parseInt(oldLevelStr) + 1;
                String newLevelStr = String.valueOf(newLevel);
                // The incremented count goes back into the dash list, and that list goes back into
                // field 2; every other field is written back as it was read.
                workersStr = GameHelper.replaceField(workersStr, "-", workerType, newLevelStr);
                String updatedGameStr = GameHelper.replaceField(streetSavesStr, "#", 2, workersStr);
                savePreference(slotKey, updatedGameStr);
                savePreference("oyuncu_toplam_para", String.valueOf(updatedMoney));
                // Rereads the saved record so the count label and this button's cap check reflect
                // the new level.
                refreshView();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // --- ÖZEL STRATEJİ SATIN ALMA MANTIĞI (try-catch SAFELY) ---
    private void buyUpgrade(int costValue) {
        // Uses the same money rule as buyWorker, but the caller supplies the cost and the step
        // always raises troops index 2 by one. showTechnoDialog passes the price of the single
        // option it leaves enabled.
        try {
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String totalMoneyStr = preferences.getString("oyuncu_toplam_para", "0");
            String slotKey = "ortak" + saveSlot;
            String streetSavesStr = preferences.getString(slotKey, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            long currentMoney = Long.parseLong(totalMoneyStr);

            // costValue is an int, but it is widened to long for the subtraction, so the result is
            // computed in long arithmetic.
            long updatedMoney = currentMoney - costValue;

            if (updatedMoney > 0) {
                String troopsStr = GameHelper.getHashField(streetSavesStr, 1);
                String oldLevelStr = GameHelper.getDashField(troopsStr, 2); // Strateji 3. elemanda
                int newLevel = Integer.parseInt(oldLevelStr) + 1;
                String newLevelStr = String.valueOf(newLevel);
                troopsStr = GameHelper.replaceField(troopsStr, "-", 2, newLevelStr);
                String updatedGameStr = GameHelper.replaceField(streetSavesStr, "#", 1, troopsStr);
                savePreference(slotKey, updatedGameStr);
                savePreference("oyuncu_toplam_para", String.valueOf(updatedMoney));
                refreshView();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // DİNAMİK RENKLENDİRME FONKSİYONU
    private void updateOptionButtons(int selectedBtnIdx, Button selected, Button... others) {
        // Disables and fades every button in others, gives each one a 48x48 icon and padding, then
        // enables selected. Icons depend on position in others: positions below selectedBtnIdx get
        // resim_uygun and the rest get resim_hata. For selectedBtnIdx 2 with btn3 selected, btn1
        // and btn2 get resim_uygun and btn4 to btn7 get resim_hata. selected itself gets no icon.
        try {
            int selectedId = R.drawable.resim_uygun;
            int otherBtnId = R.drawable.resim_hata;

            // Padding is converted from dp to pixels. At density 2.0 this gives 20 px on the left
            // and 8 px on the top, right and bottom, plus 20 px between icon and text.
            float density = getResources().getDisplayMetrics().density;
            int paddingHorizontal = (int) (10 * density);
            int paddingVertical = (int) (density * 4);

            for (int i = 0; i < others.length; i++) {
                // IKonun yüklenmesi
                BitmapDrawable icon = (BitmapDrawable) (i >= selectedBtnIdx
                        ? ResourcesCompat.getDrawable(getResources(), otherBtnId, null)
                        : ResourcesCompat.getDrawable(getResources(), selectedId, null));
                // The cast requires both drawables to be bitmaps; otherwise ClassCastException
                // ends the loop and is logged. The scale is a fixed 48x48 pixels and does not
                // follow screen density.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(icon.getBitmap(), 48, 48, true);
                BitmapDrawable iconFinal = new BitmapDrawable(getResources(), scaledBitmap);
                others[i].setCompoundDrawablesWithIntrinsicBounds(iconFinal, null, null, null);
                // --- ORTAK İYİLEŞTİRMELER ---
                others[i].setPadding(paddingHorizontal, paddingVertical, paddingVertical, paddingVertical);
                others[i].setCompoundDrawablePadding(paddingHorizontal);
                others[i].setEnabled(false);
                others[i].setAlpha(0.4f); // Puslu efekt
            }

            // Seçili butonu aktif tut
            selected.setEnabled(true);
            selected.setAlpha(1.0f);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // --- ÖZEL STRATEJİ DIALOG GÖSTERME (try-catch SAFELY) ---
    public void showTechnoDialog() {
        // Builds a full-screen dialog of seven priced options, one for each step of troops index
        // 2. Option n costs costItems[n-1], and the listeners capture this same array, so the
        // shown price and the charged price match. The record is read once when the dialog opens,
        // and the dialog does not update while shown.
        try {
            // Maliyet dizisi
            int[] costItems = {158726500, 173671900, 270643500, 396274600, 464321140, 554192440, 687557310};

            // --- UI HAZIRLIĞI ---
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ortak_seviye);
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception, caught by the outer catch,
            // so the dialog is then never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn1 = dialog.findViewById(R.id.xml_ortak7478_btn1);
            Button btn2 = dialog.findViewById(R.id.xml_ortak7478_btn2);
            Button btn3 = dialog.findViewById(R.id.xml_ortak7478_btn3);
            Button btn4 = dialog.findViewById(R.id.xml_ortak7478_btn4);
            Button btn5 = dialog.findViewById(R.id.xml_ortak7478_btn5);
            Button btn6 = dialog.findViewById(R.id.xml_ortak7478_btn6);
            Button btn7 = dialog.findViewById(R.id.xml_ortak7478_btn7);

            // Loading and labelling sit in their own try. If the record cannot be read, the
            // listeners below are still attached and the dialog still shows.
            try {
                // --- KAYIT VE ANA SEVİYEYİ ÇEKELİM ---
                SharedPreferences dataPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String ortakSaveKey = "ortak" + saveSlot;
                String streetSavesStr = dataPref.getString(ortakSaveKey, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                String troopsStr = GameHelper.getHashField(streetSavesStr, 1);
                String baseGeneralLevel = GameHelper.getDashField(troopsStr, 0);
                // Index 2 counts the purchased steps and decides which single option stays
                // enabled. Index 0 decides which set of description strings is used.
                String basePowerLevel = GameHelper.getDashField(troopsStr, 2); // Strateji 3. elemanda

                try {
                    // --- METİN SPANNABLE OLUŞTURMA ---
                    // 1. FİYAT METİNLERİ
                    int priceInt1 = costItems[0];
                    String priceStr1 = "-" + GameHelper.formatNumber(String.valueOf(priceInt1)) + " " + currencySymbol;
                    SpannableString price1 = GameHelper.createStyledText(priceStr1, "#a6001a", 0.9f);
                    String priceStr2 = "-" + GameHelper.formatNumber(String.valueOf(costItems[1])) + " " + currencySymbol;
                    SpannableString price2 = GameHelper.createStyledText(priceStr2, "#a6001a", 0.9f);
                    String priceStr3 = "-" + GameHelper.formatNumber(String.valueOf(costItems[2])) + " " + currencySymbol;
                    SpannableString price3 = GameHelper.createStyledText(priceStr3, "#a6001a", 0.9f);
                    String priceStr4 = "-" + GameHelper.formatNumber(String.valueOf(costItems[3])) + " " + currencySymbol;
                    SpannableString price4 = GameHelper.createStyledText(priceStr4, "#a6001a", 0.9f);
                    String priceStr5 = "-" + GameHelper.formatNumber(String.valueOf(costItems[4])) + " " + currencySymbol;
                    SpannableString price5 = GameHelper.createStyledText(priceStr5, "#a6001a", 0.9f);
                    String priceStr6 = "-" + GameHelper.formatNumber(String.valueOf(costItems[5])) + " " + currencySymbol;
                    SpannableString price6 = GameHelper.createStyledText(priceStr6, "#a6001a", 0.9f);
                    String priceStr7 = "-" + GameHelper.formatNumber(String.valueOf(costItems[6])) + " " + currencySymbol;
                    SpannableString price7 = GameHelper.createStyledText(priceStr7, "#a6001a", 0.9f);

                    // Fiyatları sağa hizala
                    price1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // ALIGN_OPPOSITE moves each price to the end side of its line, so under a
                    // right-to-left locale the price moves to the left.
                    price2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    price3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    price4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    price5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price5.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    price6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price6.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    price7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price7.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    // Description strings are looked up by a built name; with troops index 0 at 1,
                    // the first option uses ortak71156135_buz2_a1. getIdentifier gives 0 for a
                    // missing name, getString(0) then throws, and every option keeps its layout
                    // text.
                    int nextLevelNum = Integer.parseInt(baseGeneralLevel) + 1;
                    String prefixBuzName = "ortak71156135_buz" + nextLevelNum;

                    int aciklamaBuzId1 = getResources().getIdentifier(prefixBuzName + "_a1", "string", getPackageName());
                    int aciklamaBuzId2 = getResources().getIdentifier(prefixBuzName + "_a2", "string", getPackageName());
                    int aciklamaBuzId3 = getResources().getIdentifier(prefixBuzName + "_a3", "string", getPackageName());
                    int aciklamaBuzId4 = getResources().getIdentifier(prefixBuzName + "_a4", "string", getPackageName());
                    int aciklamaBuzId5 = getResources().getIdentifier(prefixBuzName + "_a5", "string", getPackageName());
                    int aciklamaBuzId6 = getResources().getIdentifier(prefixBuzName + "_a6", "string", getPackageName());
                    int aciklamaBuzId7 = getResources().getIdentifier(prefixBuzName + "_a7", "string", getPackageName());

                    // --- GÖRÜNÜM BİRLEŞTİRME ---
                    btn1.setText(TextUtils.concat(getResources().getString(aciklamaBuzId1) + "\n", price1));
                    btn2.setText(TextUtils.concat(getResources().getString(aciklamaBuzId2) + "\n", price2));
                    btn3.setText(TextUtils.concat(getResources().getString(aciklamaBuzId3) + "\n", price3));
                    btn4.setText(TextUtils.concat(getResources().getString(aciklamaBuzId4) + "\n", price4));
                    btn5.setText(TextUtils.concat(getResources().getString(aciklamaBuzId5) + "\n", price5));
                    btn6.setText(TextUtils.concat(getResources().getString(aciklamaBuzId6) + "\n", price6));
                    btn7.setText(TextUtils.concat(getResources().getString(aciklamaBuzId7) + "\n", price7));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {
                    // --- SEVİYE KONTROLÜ ---
                    switch (Integer.parseInt(basePowerLevel)) {
                        // Level n keeps option n+1 enabled and passes the other six, in order, as
                        // others. Any level of 7 or more, or a negative level, goes to the default
                        // case. A non-numeric level throws and leaves all seven options as laid
                        // out.
                        case 0:
                            updateOptionButtons(0, btn1, btn2, btn3, btn4, btn5, btn6, btn7);
                            break;
                        case 1:
                            updateOptionButtons(1, btn2, btn1, btn3, btn4, btn5, btn6, btn7);
                            break;
                        case 2:
                            updateOptionButtons(2, btn3, btn1, btn2, btn4, btn5, btn6, btn7);
                            break;
                        case 3:
                            updateOptionButtons(3, btn4, btn1, btn2, btn3, btn5, btn6, btn7);
                            break;
                        case 4:
                            updateOptionButtons(4, btn5, btn1, btn2, btn3, btn4, btn6, btn7);
                            break;
                        case 5:
                            updateOptionButtons(5, btn6, btn1, btn2, btn3, btn4, btn5, btn7);
                            break;
                        case 6:
                            updateOptionButtons(6, btn7, btn1, btn2, btn3, btn4, btn5, btn6);
                            break;
                        default:
                            // A new Button that is never added to the dialog is passed as
                            // selected, so all seven options end up disabled. With index 7, each
                            // of them gets the resim_uygun icon.
                            updateOptionButtons(7, new Button(this), btn1, btn2, btn3, btn4, btn5, btn6, btn7);
                            break;
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // --- BUTONLARA TIKLAYANLAR ---
            btn1.setOnClickListener(view -> {
                // Shares the screen's static throttle, so a tap within 600 ms of opening the
                // dialog through teknoButton is ignored. The dialog is dismissed whether or not
                // the purchase succeeded; on success, buyUpgrade has already refreshed the screen.
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[0]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn2.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[1]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn3.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[2]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn4.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[3]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn5.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[4]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn6.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[5]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            btn7.setOnClickListener(view -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    buyUpgrade(costItems[6]);
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            });
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Both the system back key and the on-screen back button start Activity_ortak1 through
     * GameHelper. super is not called, so the default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_ortak1");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // Sadece ortak2 XML'deki butonlar için
    @Override
    public void onClick(View view) {
        // Each branch checks the shared throttle before acting. A second tap on the same or
        // another control within 600 ms is dropped.
        if (view.getId() == R.id.xml_ortak1875_btn_geri) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_tekno) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Strateji yükseltme diyaloğunu göster
                showTechnoDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_urun) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Collects production: adds field 3 times field 4 to the money, sets field 3 to 0
                // and leaves the multiplier in field 4. With 10000 held, 300 produced and a
                // multiplier of 2, the money becomes 10600 and the next refresh disables the
                // button. The toast shows the payout only after both writes and the refresh.
                try {
                    SharedPreferences dataPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String totalMoneyStr = dataPref.getString("oyuncu_toplam_para", "0");
                    String ortakSaveKey = "ortak" + saveSlot;
                    String streetSavesStr = dataPref.getString(ortakSaveKey, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String producedAmountStr = GameHelper.getHashField(streetSavesStr, 3);
                    String multiplierStr = GameHelper.getHashField(streetSavesStr, 4);

                    long producedAmount = Long.parseLong(producedAmountStr);
                    long multiplier = Long.parseLong(multiplierStr);
                    long totalProduction = producedAmount * multiplier;
                    long updatedTotalMoney = Long.parseLong(totalMoneyStr);
                    long updatedTotalCash = updatedTotalMoney + totalProduction;
                    String updatedProducedCash = "0";

                    // Only field 3 is reset. The record is saved before the money.
                    String updatedGameStr = GameHelper.replaceField(streetSavesStr, "#", 3, updatedProducedCash);
                    savePreference(ortakSaveKey, updatedGameStr);
                    savePreference("oyuncu_toplam_para", String.valueOf(updatedTotalCash));
                    refreshView();

                    String formattedGains = "+" + GameHelper.formatNumber(String.valueOf(totalProduction)) + " " + currencySymbol;
                    GameHelper.showToast(this, "#457725", formattedGains);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_butun) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Collect-all adds field 8 to the money, replaces the whole record with the
                // default and then opens Activity_ortak1. Because the new field 0 is "0", this
                // screen renders nothing for the slot afterwards. With 1000 held and field 8 at
                // 5000, the money becomes 6000.
                try {
                    SharedPreferences dataPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String totalMoneyStr = dataPref.getString("oyuncu_toplam_para", "0");
                    String ortakSaveKey = "ortak" + saveSlot;
                    String streetSavesStr = dataPref.getString(ortakSaveKey, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String totalCapacityStr = GameHelper.getHashField(streetSavesStr, 8);

                    // If the money or field 8 is not a number, this line throws before either
                    // write, so nothing changes.
                    long incrStreetMoney = Long.parseLong(totalMoneyStr) + Long.parseLong(totalCapacityStr);

                    // Kayıt varsayılana sıfırlanır
                    streetSavesStr = "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0";
                    savePreference(ortakSaveKey, streetSavesStr);
                    savePreference("oyuncu_toplam_para", String.valueOf(incrStreetMoney));
                    GameHelper.launchActivity(this, getPackageName(), "Activity_ortak1");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_insan1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // buyWorker makes its own money check. The per-worker cap is applied only by
                // refreshView disabling the button.
                buyWorker(0);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_insan2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                buyWorker(1);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_insan3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                buyWorker(2);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_ortak1875_btn_insan4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                buyWorker(3);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    /**
     * Sets window features, then the saved language, then the layout. requestFeature must run
     * before setContentView or Android throws. The locale is applied first so the inflated layout
     * and later getString calls use the chosen language, which defaults to "en".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1. Başlığı ve sistem barlarını kapat
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 2. DİL KONTROLÜ VE GÜNCELLEME
        SharedPreferences dataPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String language = dataPref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ortak2);

        try {
            // Görsel nesneleri tanıyalım
            titleText = findViewById(R.id.xml_ortak1875_text_ad);
            // If binding throws, the listeners below are not set and later fields stay null, so
            // refreshView's sections fail and only log.
            detailText = findViewById(R.id.xml_ortak1875_text_detay);
            logoImage = findViewById(R.id.xml_ortak1875_logo);
            teknoButton = findViewById(R.id.xml_ortak1875_btn_tekno);
            urunButton = findViewById(R.id.xml_ortak1875_btn_urun);
            butunButton = findViewById(R.id.xml_ortak1875_btn_butun);
            backButton = findViewById(R.id.xml_ortak1875_btn_geri);
            human1Button = findViewById(R.id.xml_ortak1875_btn_insan1);
            human2Button = findViewById(R.id.xml_ortak1875_btn_insan2);
            human3Button = findViewById(R.id.xml_ortak1875_btn_insan3);
            human4Button = findViewById(R.id.xml_ortak1875_btn_insan4);
            // Tıklama dinleyicilerini ekliyoruz
            teknoButton.setOnClickListener(this);
            // All eight taps are handled by view id in this activity's onClick.
            urunButton.setOnClickListener(this);
            butunButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            human1Button.setOnClickListener(this);
            human2Button.setOnClickListener(this);
            human3Button.setOnClickListener(this);
            human4Button.setOnClickListener(this);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // --- SINIF İÇİ SİSTEMİ (Bundle Takibi) ---
        try {
            // Without extras, refreshView is never called, so the screen keeps its layout text and
            // currencySymbol stays "$". If the bundle lacks "istek", getString returns null and
            // the key becomes "ortaknull".
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                saveSlot = bundle.getString("istek");
                refreshView();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
