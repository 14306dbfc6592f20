/*
 * Runs a game screen where the player manages immigrants. It reads a '#'-separated status record,
 * the player's money and the language setting from one private SharedPreferences file, then shows
 * an income summary, a status panel and a list of purchasable option buttons. Every state-changing
 * tap (purchase, cycle toggle, admit pending) writes the record back and then calls showOptions
 * again, which rebuilds the text and the buttons from the stored values. The only state held
 * outside preferences is the static lastClickTime, which debounces every button routed through
 * onClick. Exceptions are caught locally and passed to GameHelper.logError, so a failure ends only
 * the current action.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

/**
 * All fixed buttons share this one listener, and onClick tells them apart by view id; the
 * generated option buttons use their own lambdas instead.
 */
public class Activity_gocmen extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout optionLayout;
    public TextView infoText;
    public TextView detailText;
    public ImageView resultImage;
    public ImageButton backButton;
    public Button option1Button;
    public Button option2Button;
    public Button acceptButton;
    public ImageButton manageButton;
    public ImageButton cycle1Button;
    public ImageButton cycle2Button;
    /**
     * Static, so a single 500 ms debounce window covers every button handled in onClick and every
     * instance of this activity.
     */
    private static long lastClickTime = 0;


    /**
     * Builds one option button and appends it to layout, labelled "(+villagers) description
     * (formatted cost currency)" with a scaled icon on the left; the click lambda hands type,
     * cost, villagers and description to onOptionClicked.
     */
    private void addOptionButton(final String type, LinearLayout layout,
                                 final String villagers, final String cost,
                                 final String currency, final String description, final int imageResource) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(10, 0, 10, 10);

        // Turns 5 dp into pixels; at density 2.0 this gives 10 px. The margins set above are raw
        // pixels and do not scale this way.
        int paddingPx = (int) (5 * getResources().getDisplayMetrics().density);

        Button optionButton = new Button(this);
        String buttonText = "(+" + villagers + ") " +
                description + " (" + GameHelper.formatNumber(cost) + " " + currency + ")";
        optionButton.setText(TextUtils.concat(buttonText));
        optionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionButton.setTypeface(optionButton.getTypeface(), Typeface.BOLD);
        optionButton.setGravity(Gravity.CENTER_VERTICAL);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), imageResource, null);
        // The cast throws if the resource is not a BitmapDrawable; that exception reaches the
        // catch in showOptions, so the buttons after it in the list are not added.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Scales to a fixed 64 x 64 pixels whatever the screen density, so the icon's size on
        // screen varies between devices.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, true);
        Drawable resizedDrawable = new BitmapDrawable(getResources(), scaledBitmap);

        optionButton.setCompoundDrawablesWithIntrinsicBounds(resizedDrawable, null, null, null);
        optionButton.setPadding(paddingPx, 0, 0, 0);
        optionButton.setCompoundDrawablePadding(paddingPx);
        optionButton.setBackgroundResource(R.drawable.button_selector);
        // Clearing the transformation method stops the theme's all-caps transform, so the label
        // keeps the case it was built with.
        optionButton.setTransformationMethod(null);

        layout.addView(optionButton, layoutParams);

        // The lambda captures this button's own type, cost and villagers, so each button buys
        // exactly what its label shows.
        optionButton.setOnClickListener(view -> onOptionClicked(type, cost, villagers, description, view));
    }

    /**
     * Rebuilds the whole screen from the stored record: the income line from field 1, the status
     * panel and cycle buttons from field 0, then the option list for the tab given by optionType.
     */
    private void showOptions(String optionType) {
        try {
            String profileName = "dat7756396242";
            SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
            String worldDate = profileData.getString("dunya_tarih", "0");
            String currency = profileData.getString("oyuncu_sembol", "TL");
            // Status fields are stored '#'-separated in gocmen_durum
            String statusData = profileData.getString("gocmen_durum", "0#0#0#0#0");
            String immigrantState = GameHelper.getHashField(statusData, 0);
            String activeVillagers = GameHelper.getHashField(statusData, 1);
            String pendingVillagers = GameHelper.getHashField(statusData, 2);
            String remainingCapacity = GameHelper.getHashField(statusData, 3);
            String residenceLevel = GameHelper.getHashField(statusData, 4);

            // Kept in its own try so a bad field 1 value loses only the income line and the rest
            // of the screen is still drawn.
            try {
                long currentVillagers = Long.parseLong(activeVillagers);
                // Each active villager earns 9332 per month; with field 1 = "3" the line shows
                // 27996 (formatted) plus the currency.
                long monthlyIncome = 9332 * currentVillagers;
                SpannableString incomeText = GameHelper.createStyledText("\u27A1 " + getResources().getString(R.string.ay_gelir) + GameHelper.formatNumber(String.valueOf(monthlyIncome)) + " " + currency, "#004d33", 1f);
                // The "n3p" token in the template is replaced with the per-villager amount, 9332,
                // and the currency.
                String infoTemplate = getResources().getString(R.string.gocmen_bilgi).replace("n3p", GameHelper.formatNumber("9332") + " " + currency);
                infoText.setText(TextUtils.concat(infoTemplate, "\n", incomeText));
            } catch (Exception exception) {

                String message = exception.getMessage();

                GameHelper.logError(message);
            }

            long residenceLevelNum = Long.parseLong(residenceLevel);
            double baseGrowth = 0.4;
            // Double division, so a world date of zero gives Infinity (or NaN when the level is
            // also zero) and does not throw; for level 5 and date 10 the result is 5 × 0.4 / 10 =
            // 0.2, shown as "%0.20".
            double calculatedGrowth = (residenceLevelNum * baseGrowth) / Long.parseLong(worldDate);

            // Field 0 decides which cycle button is live: "1" dims and disables cycle1 and enables
            // cycle2, and any other value does the opposite. This keeps the two buttons mutually
            // exclusive.
            if (immigrantState.equals("1")) {
                cycle1Button.setAlpha(0.4f);
                cycle1Button.setEnabled(false);
                cycle2Button.setAlpha(1.0f);
                cycle2Button.setEnabled(true);

                SpannableString doorText2 = GameHelper.createStyledText(getResources().getString(R.string.gocmen_door2), "#004d33", 0.9f);

                SpannableString capacityTitle = GameHelper.createStyledText(getResources().getString(R.string.gocmen_kapasite), "#633517", 0.9f);
                // Shows field 3 over field 1, e.g. "20 / 14" (each side formatted by
                // GameHelper.formatNumber).
                SpannableString capacityText = GameHelper.createStyledText(GameHelper.formatNumber(remainingCapacity) + " / " + GameHelper.formatNumber(activeVillagers), "#373538", 0.9f);

                SpannableString growthTitle = GameHelper.createStyledText(getResources().getString(R.string.gocmen_ekran_des), "#154889", 0.9f);
                SpannableString growthValue = GameHelper.createStyledText("%" + String.format(Locale.US, "%.2f", calculatedGrowth), "#373538", 0.9f);

                SpannableString pendingTitle = GameHelper.createStyledText(getResources().getString(R.string.gocmen_bekle), "#e06000", 0.9f);
                SpannableString pendingValue = GameHelper.createStyledText(GameHelper.formatNumber(pendingVillagers), "#373538", 0.9f);

                detailText.setText(TextUtils.concat(doorText2, "\n", capacityTitle, capacityText, "\n", growthTitle, growthValue, "\n", pendingTitle, pendingValue));
                try {
                    Glide.with(this).load(R.drawable.vektor_insan2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resultImage);
                } catch (Exception exception) {

                    String message = exception.getMessage();

                    GameHelper.logError("GOCMEN_RES_2>" + message);
                }
            } else {
                cycle1Button.setAlpha(1.0f);
                cycle1Button.setEnabled(true);
                cycle2Button.setAlpha(0.4f);
                cycle2Button.setEnabled(false);

                SpannableString doorText1 = GameHelper.createStyledText(getResources().getString(R.string.gocmen_door1), "#a6001a", 0.9f);
                detailText.setText(TextUtils.concat(doorText1));
                try {
                    Glide.with(this).load(R.drawable.vektor_insan1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resultImage);
                } catch (Exception exception) {

                    String message = exception.getMessage();

                    GameHelper.logError("GOCMEN_RES_1>" + message);
                }
            }

            // Clears the previous buttons first; without this, each purchase or tab switch would
            // stack another copy of the list.
            optionLayout.removeAllViews();
            optionLayout.invalidate();

            // "B" lists the five "bina" options, and any other value (onClick passes "D") lists
            // the four "destek" options.
            if (optionType.equals("B")) {
                addOptionButton("bina", optionLayout, "3", "1549268", currency, getResources().getString(R.string.gocmen_b1), R.drawable.gocmen_b1);

                addOptionButton("bina", optionLayout, "5", "2327754", currency, getResources().getString(R.string.gocmen_b2), R.drawable.gocmen_b2);

                addOptionButton("bina", optionLayout, "6", "3433154", currency, getResources().getString(R.string.gocmen_b3), R.drawable.gocmen_b3);

                addOptionButton("bina", optionLayout, "8", "3948443", currency, getResources().getString(R.string.gocmen_b4), R.drawable.gocmen_b4);

                addOptionButton("bina", optionLayout, "9", "4526138", currency, getResources().getString(R.string.gocmen_b5), R.drawable.gocmen_b5);
            } else {
                addOptionButton("destek", optionLayout, "1", "172569", currency, getResources().getString(R.string.gocmen_e1), R.drawable.gocmen_p1);

                addOptionButton("destek", optionLayout, "3", "534951", currency, getResources().getString(R.string.gocmen_e2), R.drawable.gocmen_p2);

                addOptionButton("destek", optionLayout, "5", "848272", currency, getResources().getString(R.string.gocmen_e3), R.drawable.gocmen_p3);

                addOptionButton("destek", optionLayout, "8", "1287215", currency, getResources().getString(R.string.gocmen_e4), R.drawable.gocmen_p4);
            }
        } catch (Exception exception) {

            String message = exception.getMessage();

            GameHelper.logError(message);
        }
    }

    /**
     * Maps the option type to a field of the status record ("bina" adds to field 3, anything else
     * to field 4), attempts the purchase, then redraws the same tab.
     */
    private void onOptionClicked(String type, String cost, String villagers, String description, View view) {
        try {
            String currentTab;
            if (type.equals("bina")) {
                purchaseOption(3, cost, villagers, description);
                currentTab = "B";
            } else {
                purchaseOption(4, cost, villagers, description);
                currentTab = "D";
            }
            // SharedPreferences.apply updates the in-memory values at once, so this redraw already
            // reads the new money and status.
            showOptions(currentTab);
        } catch (Exception exception) {

            String message = exception.getMessage();

            GameHelper.logError(message);
        }
    }

    /**
     * Used by the status dialog's back button; a failure while dismissing is logged and does not
     * propagate.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception exception) {

            String message = exception.getMessage();

            GameHelper.logError(message);
        }
    }

    /**
     * Charges cost against oyuncu_toplam_para and adds addedVillagers to the status field at
     * optionIndex, then shows a green success toast or a red insufficient-balance toast.
     */
    private void purchaseOption(int optionIndex, String cost, String addedVillagers, String optionName) {
        String resultColor;
        String resultMessage;
        try {
            String profileName = "dat7756396242";
            SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
            profileData.getString("oyuncu_sembol", "TL");
            String playerMoney = profileData.getString("oyuncu_toplam_para", "0");
            String statusData = profileData.getString("gocmen_durum", "0#0#0#0#0");
            String currentFieldValue = GameHelper.getHashField(statusData, optionIndex);
            long purchaseCost = Long.parseLong(cost);
            // Example: money 2000000 minus cost 1549268 leaves 450732; with field 3 at "10" and 3
            // added, field 3 becomes "13".
            long remainingMoney = Long.parseLong(playerMoney) - purchaseCost;
            long updatedFieldValue = Long.parseLong(currentFieldValue) + Long.parseLong(addedVillagers);

            // Requires a strictly positive balance after the purchase, so buying with exactly the
            // cost in hand is refused; on refusal nothing is written.
            if (remainingMoney > 0) {
                String updatedStatus = GameHelper.replaceField(statusData, "#", optionIndex, String.valueOf(updatedFieldValue));

                profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = profileData.edit();
                // Money and status go through one editor and one apply, so the charge and the gain
                // are stored together.
                editor.putString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                editor.putString("gocmen_durum", updatedStatus);

                editor.apply();
                resultColor = "#004d33";
                resultMessage = getResources().getString(R.string.gocmen_yukselt);
            } else {
                resultColor = "#a6001a";
                resultMessage = getResources().getString(R.string.yetersiz_bakiye);
            }
            GameHelper.showToast(this, resultColor, resultMessage);
        } catch (Exception exception) {
            // Any parse failure (for example a non-numeric money or field value) lands here, and
            // no toast is shown.
            GameHelper.logError("pazHESAP_HATA");
        }
    }

    /**
     * Opens a full-screen, untitled dialog that shows message in the given hex color; isCancelable
     * controls whether it can be dismissed without its back button.
     */
    public void showStatusDialog(boolean isCancelable, String message, String color) {
        try {
            Dialog dialog = new Dialog(Activity_gocmen.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_savas_durum);
            dialog.setCancelable(isCancelable);

            Button backButton = dialog.findViewById(R.id.xml_savas_durum_geri);
            TextView statusText = dialog.findViewById(R.id.xml_savas_durum_bilgi);
            statusText.setText(message);
            // Color.parseColor throws IllegalArgumentException on a malformed color string; the
            // catch below then logs it and the dialog is never shown.
            statusText.setTextColor(Color.parseColor(color));

            backButton.setOnClickListener(view -> {
                dismissDialog(dialog, view);
            });
            dialog.show();
        } catch (Exception exception) {

            String message2 = exception.getMessage();

            GameHelper.logError(message2);
        }
    }

    /**
     * Does not call super, so the default finish does not run here. Back instead goes through
     * GameHelper.launchActivity to the game screen.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {

            String message = e.getMessage();

            GameHelper.logError(message);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch ignores a tap that comes less than 500 ms after the last accepted one: taps
        // at 1000 ms and 1300 ms give 300 ms (ignored), while one at 1600 ms gives 600 ms
        // (accepted).
        if (view.getId() == R.id.xml_gocmenform_btngeri) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();
            } catch (Exception e) {

                String message = e.getMessage();

                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnyonet) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                String message = getResources().getString(R.string.gocmen_guncelleme) + "...";

                showStatusDialog(true, message, "#a6001a");
            } catch (Exception e) {

                String message = e.getMessage();

                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnc1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    String profileName = "dat7756396242";
                    SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                    String statusData = profileData.getString("gocmen_durum", "0#0#0#0#0");
                    // cycle1 writes "1" into field 0 and cycle2 writes "0", and the redraw then
                    // swaps which of the two is enabled.
                    String updatedStatus = GameHelper.replaceField(statusData, "#", 0, "1");

                    profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = profileData.edit();
                    editor.putString("gocmen_durum", updatedStatus);
                    editor.apply();
                    showOptions("B");
                } catch (Exception e) {

                    String message = e.getMessage();

                    GameHelper.logError(message);
                }
            } catch (Exception e) {

                String message = e.getMessage();

                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnc2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    String profileName = "dat7756396242";
                    SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                    String statusData = profileData.getString("gocmen_durum", "0#0#0#0#0");
                    String updatedStatus = GameHelper.replaceField(statusData, "#", 0, "0");

                    profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = profileData.edit();
                    editor.putString("gocmen_durum", updatedStatus);
                    editor.apply();

                    showOptions("B");
                } catch (Exception e) {

                    String message = e.getMessage();

                    GameHelper.logError(message);
                }
            } catch (Exception e) {

                String message = e.getMessage();

                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnkabul) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    String profileName = "dat7756396242";
                    SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
                    String status = profileData.getString("gocmen_durum", "0#0#0#0#0");
                    String activeVillagers = GameHelper.getHashField(status, 1);
                    String pendingVillagers = GameHelper.getHashField(status, 2);
                    String maxCapacity = GameHelper.getHashField(status, 3);
                    // Example: active 10, pending 4, field 3 = 20 gives free capacity 10 ≥ 4, so
                    // active becomes 14 and pending 0; with field 3 = 12 the free capacity is 2
                    // and the no-capacity dialog appears.
                    long updatedActive = Long.parseLong(pendingVillagers) + Long.parseLong(activeVillagers);
                    long freeCapacity = Long.parseLong(maxCapacity) - Long.parseLong(activeVillagers);
                    long pendingCount = Long.parseLong(pendingVillagers);

                    String message;
                    // An empty queue is checked first, so a zero pending count shows the
                    // nothing-waiting message even when there is no free capacity. A free capacity
                    // exactly equal to the pending count is enough to admit them.
                    if (pendingCount > 0) {
                        if (freeCapacity >= Long.parseLong(pendingVillagers)) {
                            // Admit all pending villagers and clear the pending count
                            String updatedStatus = GameHelper.replaceField(GameHelper.replaceField(status, "#", 1, String.valueOf(updatedActive)), "#", 2, "0");
                            SharedPreferences.Editor editor = getSharedPreferences(profileName, Context.MODE_PRIVATE).edit();
                            editor.putString("gocmen_durum", updatedStatus);
                            editor.apply();
                            showOptions("B");
                            return;
                        }
                        message = getResources().getString(R.string.gocmen_kapasite_yok) + "!";
                    } else {
                        message = getResources().getString(R.string.gocmen_bekleyen_yok) + "!";
                    }
                    showStatusDialog(true, message, "#a6001a");
                } catch (Exception e) {

                    String message = e.getMessage();
                    GameHelper.logError(message);
                }
            } catch (Exception e) {

                String message = e.getMessage();
                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnk1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                showOptions("B");
            } catch (Exception e) {

                String message = e.getMessage();

                GameHelper.logError(message);
            }
        } else if (view.getId() == R.id.xml_gocmenform_btnk2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showOptions("D");
            } catch (Exception e) {
                String message = e.getMessage();
                GameHelper.logError(message);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String profileName = "dat7756396242";
        SharedPreferences profileData = getSharedPreferences(profileName, Context.MODE_PRIVATE);
        String currentLanguage = profileData.getString("oyun_ayar_dil", "en");

        // The stored language, "en" by default, is applied before the layout is inflated, so every
        // string resolved afterwards comes from that locale's resources.
        Locale locale = new Locale(currentLanguage);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;

        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_gocmen);

        optionLayout = findViewById(R.id.xml_gocmenform_layout);
        infoText = findViewById(R.id.xml_gocmenform_info1);
        detailText = findViewById(R.id.xml_gocmenform_detay);
        resultImage = findViewById(R.id.xml_gocmenform_res);
        backButton = findViewById(R.id.xml_gocmenform_btngeri);

        acceptButton = findViewById(R.id.xml_gocmenform_btnkabul);
        option1Button = findViewById(R.id.xml_gocmenform_btnk1);
        option2Button = findViewById(R.id.xml_gocmenform_btnk2);
        manageButton = findViewById(R.id.xml_gocmenform_btnyonet);
        cycle1Button = findViewById(R.id.xml_gocmenform_btnc1);
        cycle2Button = findViewById(R.id.xml_gocmenform_btnc2);

        backButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        manageButton.setOnClickListener(this);
        cycle1Button.setOnClickListener(this);
        cycle2Button.setOnClickListener(this);

        // Disabled and removed from the layout, so the manage branch of onClick cannot be reached
        // by a tap.
        manageButton.setEnabled(false);
        manageButton.setVisibility(View.GONE);
        // Opens on the "B" tab; this is the first read of the stored record on this screen.
        showOptions("B");
    }
}
