/*
 * Presents a nine-tab technology upgrade screen whose state lives entirely in one private
 * SharedPreferences file. onCreate applies the saved language, inflates the layout, binds views
 * via bindViews and then calls refreshView. refreshView either shows a countdown while a stored
 * research record is active, or highlights the first tab and lists its items through showLevel.
 * Tapping an item runs onUpgradeClick, which requires every earlier item on that tab to be owned
 * before showUpgradeDialog offers it. confirmPurchase then writes the research record, deducts the
 * price and calls refreshView again. Every click handler shares the static lastClickTime debounce.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the single View.OnClickListener for the back, status, info and nine tab buttons wired in
 * bindViews. Item buttons and dialog buttons use lambdas instead, so onClick only has to match
 * those twelve ids.
 */
public class Activity_tekno_sayfa extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so one timestamp is shared by every handler here and by all instances of this
     * activity. A tap within 500 or 700 ms of the last accepted tap anywhere on this screen is
     * dropped, whichever button it was on.
     */
    private static long lastClickTime;
    /**
     * The view fields below are assigned in bindViews and stay null until it runs, so refreshView
     * and showLevel must not be called before it.
     */
    public ScrollView scrollFrame;
    public LinearLayout outputLayout;
    public TextView centerText;
    public ImageButton backButton;
    public Button statusButton;
    public ImageButton infoButton;
    /**
     * The nine tab selectors. screenButtonN opens tab index N-1 in onClick, and refreshView and
     * setScreenButtonsState treat them as one group.
     */
    public ImageButton screenButton1;
    public ImageButton screenButton2;
    public ImageButton screenButton3;
    public ImageButton screenButton4;
    public ImageButton screenButton5;
    public ImageButton screenButton6;
    public ImageButton screenButton7;
    public ImageButton screenButton8;
    public ImageButton screenButton9;
    /**
     * String-resource name prefixes, one per tab, indexed like the tabs. showLevel appends the
     * 1-based item number, so tab 0 item index 1 looks up the string named "teknik_az_savun2"
     * through getStringByName.
     */
    public final String[] itemKeys = {"teknik_az_savun", "teknik_az_casus", "teknik_az_nufus", "teknik_az_fab", "teknik_az_future", "teknik_az_pot", "teknik_az_bilisim", "teknik_az_otonom", "teknik_az_iletisim"};
    /**
     * Per-tab base price. An item's price is the base times its 1-based position; for tab 0, third
     * item: 60442996 × 3 = 181328988. The underscores are digit separators only and do not change
     * the value. The product is computed in int arithmetic before it becomes a String.
     */
    public final int[] itemBaseCosts = {60_442996, 96_957936, 81_284786, 103_414477, 60_414589, 117_585478, 75_842224, 80_923287, 99_842246};
    /**
     * Default until refreshView replaces it with the stored symbol. Price texts in item buttons
     * and dialogs use whatever value it holds when they are built.
     */
    public String currencySymbol = "$";

    /**
     * Builds a full-screen dialog summarising four stored values, each as a black bullet label
     * followed by its green value. Any failure is only logged, and in that case the dialog is
     * never shown; a non-numeric happiness value is one such failure.
     */
    private void showStatusDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_haberler);
            dialog.setCancelable(true);

            // requireNonNull throws if the dialog has no window, which the catch below logs.
            // Otherwise a transparent background replaces the default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Both lookups search the dialog's own content, which setContentView has just
            // inflated.
            final TextView view = dialog.findViewById(R.id.xml_popup_haberler_text);
            final Button okButton = dialog.findViewById(R.id.xml_popup_haberler_btn);

            // All four values are read as strings with "0" defaults, so a fresh save shows zeros.
            final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String defenseValue = sharedPreferences.getString("teknik_mevcut_savunma", "0");
            final String moneyValue = sharedPreferences.getString("teknik_mevcut_para", "0");
            final String populationValue = sharedPreferences.getString("teknik_mevcut_nufus", "0");
            final String happinessValue = sharedPreferences.getString("teknik_mevcut_mutluluk", "0");
            // Only strictly positive values gain a plus sign: "5" becomes "+5", while "0" and "-3"
            // are shown unchanged. Integer.parseInt throws on anything non-numeric, which aborts
            // the whole dialog through the outer catch.
            final String happinessText = Integer.parseInt(happinessValue) > 0 ? "+" + happinessValue : happinessValue;
            final SpannableString gunLabel = GameHelper.createStyledText("● " + getResources().getString(R.string.tekno57714_guc), "#000000", 0.9f);
            final SpannableString dailyTaxLabel = GameHelper.createStyledText("● " + getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
            final SpannableString conquestLabel = GameHelper.createStyledText("● " + getResources().getString(R.string.fetih_son4), "#000000", 0.9f);
            final SpannableString happinessLabel = GameHelper.createStyledText("● " + getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.9f);

            // Labels and values alternate so each line reads label then value, and the last value
            // has no trailing newline. Defense and money go through GameHelper.formatNumber, while
            // population and happiness are shown as stored.
            view.setText(TextUtils.concat(gunLabel,
                    GameHelper.createStyledText(GameHelper.formatNumber(defenseValue) + "\n", "#317f43", 0.9f),
                    dailyTaxLabel,
                    GameHelper.createStyledText(GameHelper.formatNumber(moneyValue) + " " + currencySymbol + "\n", "#317f43", 0.9f),
                    conquestLabel,
                    GameHelper.createStyledText(populationValue + " " + getResources().getString(R.string.sadece_insan) + "\n", "#317f43", 0.9f),
                    happinessLabel,
                    GameHelper.createStyledText(happinessText, "#317f43", 0.9f)));

            // The OK button closes the dialog explicitly. setCancelable(true) above also lets the
            // back key cancel it.
            okButton.setOnClickListener(view1 -> Activity_tekno_sayfa.dismissDialog(dialog, view1));
            dialog.show();
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Switches the screen between two modes based on field 0 of the stored "teknik_stok" record,
     * which confirmPurchase writes as "1#days#level#index#0". It refreshes currencySymbol first,
     * so every price built afterwards uses the stored symbol.
     */
    private void refreshView()
    {
        final SpannableString waitingText;
        final SpannableString remainingLabel;
        final SpannableString readyText;

        try
        {
            final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            currencySymbol = sharedPreferences.getString("oyuncu_sembol", "$");
            // A missing record defaults to five "0" fields, which lands in the ready branch below.
            final String stock = sharedPreferences.getString("teknik_stok", "0#0#0#0#0");
            final String urunIdentifier = GameHelper.getHashField(stock, 0);
            final String urunOmur = GameHelper.getHashField(stock, 1);

            // Field 0 equal to "1" means a research is running. In that case the tabs are disabled
            // and dimmed to 0.4 alpha, the item list is cleared and hidden, and the centre text
            // shows field 1 as the remaining days. Any other value, including the default "0",
            // falls to the ready branch.
            if(urunIdentifier.equals("1"))
            {
                setScreenButtonsState(false, 0.4f);
                scrollFrame.setEnabled(false);
                scrollFrame.setVisibility(View.GONE);
                waitingText = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e2) + "...", "#00477e", 0.9f);
                remainingLabel =  GameHelper.createStyledText(getResources().getString(R.string.kalan_gun), "#000000", 0.9f);
                final SpannableString remainingDays = GameHelper.createStyledText(urunOmur + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                centerText.setText(TextUtils.concat(waitingText, "\n", remainingLabel, remainingDays));
                centerText.setGravity(Gravity.CENTER_HORIZONTAL);
                // The list is both emptied and hidden, so a later pass through the ready branch
                // rebuilds it from scratch through showLevel.
                outputLayout.removeAllViews();
                outputLayout.invalidate();
                outputLayout.setVisibility(View.GONE);
            }
            else
            {
                // Ready mode restores full opacity and input on the tabs before resetting the
                // selection to tab 1. Without this, tabs disabled by an earlier busy state would
                // stay locked after the record changes.
                setScreenButtonsState(true, 1f);
                scrollFrame.setEnabled(true);
                scrollFrame.setVisibility(View.VISIBLE);
                readyText = GameHelper.createStyledText(getResources().getString(R.string.maden_hazir) + "...", "#317f43", 1f);
                centerText.setText(TextUtils.concat(readyText));
                centerText.setGravity(Gravity.START);

                // Sets the same highlight that tapping the first tab sets in onClick, so the
                // selected background matches the showLevel(0) list built next.
                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(0);
            }
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Looks up every view by id and registers this activity as their click listener. It must run
     * after setContentView, since findViewById searches the inflated layout. A failure partway
     * through leaves the later fields null, and the outer catch only logs it.
     */
    private void bindViews()
    {
        try
        {
            scrollFrame = findViewById(R.id.teknik7531_cerceve);
            outputLayout = findViewById(R.id.teknik7531_out);
            centerText = findViewById(R.id.teknik7531_text_orta);
            backButton = findViewById(R.id.teknik7531_btn_geri);
            statusButton = findViewById(R.id.teknik7531_btn_durum);
            infoButton = findViewById(R.id.teknik7531_btn_bilgi);
            screenButton1 = findViewById(R.id.teknik7531_btn_ekran1);
            screenButton2 = findViewById(R.id.teknik7531_btn_ekran2);
            screenButton3 = findViewById(R.id.teknik7531_btn_ekran3);
            screenButton4 = findViewById(R.id.teknik7531_btn_ekran4);
            screenButton5 = findViewById(R.id.teknik7531_btn_ekran5);
            screenButton6 = findViewById(R.id.teknik7531_btn_ekran6);
            screenButton7 = findViewById(R.id.teknik7531_btn_ekran7);
            screenButton8 = findViewById(R.id.teknik7531_btn_ekran8);
            screenButton9 = findViewById(R.id.teknik7531_btn_ekran9);
            backButton.setOnClickListener(this);
            statusButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            screenButton1.setOnClickListener(this);
            screenButton2.setOnClickListener(this);
            screenButton3.setOnClickListener(this);
            screenButton4.setOnClickListener(this);
            screenButton5.setOnClickListener(this);
            screenButton6.setOnClickListener(this);
            screenButton7.setOnClickListener(this);
            screenButton8.setOnClickListener(this);
            screenButton9.setOnClickListener(this);

            // Tab images load through Glide with a cross-fade and fall back to the resim_hata
            // drawable if a load fails. An exception here is caught separately, so the listeners
            // registered above stay in place.
            try
            {
                Glide.with(this).load(R.drawable.tekno_foto_e1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton1);
                Glide.with(this).load(R.drawable.tekno_foto_e2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton2);
                Glide.with(this).load(R.drawable.tekno_foto_e3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton3);
                Glide.with(this).load(R.drawable.tekno_foto_e4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton4);
                Glide.with(this).load(R.drawable.tekno_foto_e5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton5);
                Glide.with(this).load(R.drawable.tekno_foto_e6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton6);
                Glide.with(this).load(R.drawable.tekno_foto_e7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton7);
                Glide.with(this).load(R.drawable.tekno_foto_e8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton8);
                Glide.with(this).load(R.drawable.tekno_foto_e9).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screenButton9);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Resolves a string resource by name at run time. getIdentifier returns 0 when no resource of
     * that name exists, and getString(0) then throws. The catch turns that into an empty string,
     * so a missing item name produces a button with no title instead of stopping the list.
     */
    private String getStringByName(String itemName)
    {
        try
        {
            int identifierId = getResources().getIdentifier(itemName, "string", getPackageName());
            return getResources().getString(identifierId);
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
            return "";
        }
    }

    /**
     * Applies the same enabled flag and alpha to all nine tab buttons. refreshView passes (false,
     * 0.4f) while research runs and (true, 1f) otherwise; the boxed Float is unboxed for each
     * setAlpha call.
     */
    private void setScreenButtonsState(boolean enable, Float alpha) //enabled => etkin
    {
        try
        {
            screenButton1.setEnabled(enable);
            screenButton2.setEnabled(enable);
            screenButton3.setEnabled(enable);
            screenButton4.setEnabled(enable);
            screenButton5.setEnabled(enable);
            screenButton6.setEnabled(enable);
            screenButton7.setEnabled(enable);
            screenButton8.setEnabled(enable);
            screenButton9.setEnabled(enable);
            screenButton1.setAlpha(alpha);
            screenButton2.setAlpha(alpha);
            screenButton3.setAlpha(alpha);
            screenButton4.setAlpha(alpha);
            screenButton5.setAlpha(alpha);
            screenButton6.setAlpha(alpha);
            screenButton7.setAlpha(alpha);
            screenButton8.setAlpha(alpha);
            screenButton9.setAlpha(alpha);
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Returns "1" only when fields 0 to count-1 of status all equal "1", otherwise "0". For count
     * 0 the loop never runs, so the first item on a tab always passes. Example: status "1#1#0#0"
     * with count 2 checks fields 0 and 1 and returns "1"; with count 3, field 2 is "0", so it
     * returns "0". If GameHelper.getHashField throws for a field, the result is "0".
     */
    private String allUnlocked(String status, int count) // önceki butonların açılıp açılmadığını kontrol eder.
    {
        boolean open;
        int closedCount = 0;

        for(int i = 0; i < count; ++i)
        {
            try
            {
                open = GameHelper.getHashField(status, i).equals("1");
            }
            catch(Exception error)
            {
                return "0";
            }

            if(!open)
            {
                ++closedCount;
            }
        }

        if(closedCount > 0)
        {
            return "0";
        }

        return "1";
    }

    /**
     * Closes the status dialog from its OK button with no debounce. Being static, it works only on
     * the dialog passed in.
     */
    private static void dismissDialog(Dialog dialog, View view)
    {
        try
        {
            dialog.dismiss();
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Handles a tap on an item button built by addUpgradeButton. After a 700 ms debounce, it opens
     * showUpgradeDialog only if every earlier item on the same tab is owned; otherwise it shows a
     * red toast. The level and buttonIndex passed through here end up in the stored research
     * record if the purchase is confirmed.
     */
    private void onUpgradeClick(String status, int buttonIndex, int level, String price, String text, View view)
    {
        try
        {
            // click protection
            if(SystemClock.elapsedRealtime() - lastClickTime < 700)
            {
                return;
            }

            // The timestamp is set before the dialog opens. A tap on the dialog's confirm button
            // within 700 ms of this tap is therefore ignored by confirmPurchase's own check.
            lastClickTime = SystemClock.elapsedRealtime();

            // buttonIndex doubles as the count of earlier items to check, because showLevel
            // numbers items from 0.
            if(allUnlocked(status, buttonIndex).equals("1"))
            {
                showUpgradeDialog(level, buttonIndex, price, text);
            }
            else
            {
                // Two string resources are joined with " !!!" and a newline, and no dialog opens
                // in this case.
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.teknik_sayfa_e3) + " !!!" + "\n" + getResources().getString(R.string.tekno57714_onceki));
            }
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Runs when the dialog's confirm button is tapped. It re-reads the balance from preferences
     * instead of relying on the check made when the dialog was built. It then deducts the price,
     * stores the new research record and balance, rebuilds the screen and closes the dialog.
     */
    private void confirmPurchase(String price, int level, int buttonIndex, Dialog dialog, View view)
    {
        try
        {
            // click protection
            if(SystemClock.elapsedRealtime() - lastClickTime < 700)
            {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final long currentMoney = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0"));
            // Both values are parsed as long. A non-numeric stored balance or price throws
            // NumberFormatException, which the catch logs while the dialog stays open.
            final long updatedMoney = currentMoney - Long.parseLong(price);

            // The test is strictly greater than zero. With 500 in hand and a price of 500 the
            // result is 0, which takes the else branch and shows the insufficient-balance toast.
            // showUpgradeDialog uses the same test, so both agree on which purchases are offered.
            if(updatedMoney > 0)
            {
                // Writes the five-field record that refreshView reads: "1" marks research as
                // running, then the day count from getDurationValue, the 1-based level, the item
                // index and a trailing "0". For level 3, item index 2, it stores "1#80#3#2#0".
                savePref("teknik_stok", "1#" + getDurationValue(level) + "#" + level + "#" + buttonIndex + "#0");
                // The record is saved before the balance. Both use apply, so the new values are
                // visible in memory at once and reach disk asynchronously.
                savePref("oyuncu_toplam_para", String.valueOf(updatedMoney));
                // refreshView now sees field 0 as "1" and switches to the countdown view, hiding
                // the item list behind the dialog before it is dismissed.
                refreshView();
                dialog.dismiss();
            }
            else
            {
                dialog.dismiss();
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Closes the upgrade dialog from its close button, subject to a 500 ms debounce on the shared
     * lastClickTime. A close tap too soon after the tap that opened the dialog is ignored, and the
     * user must tap again.
     */
    private static void dismissDialogDebounced(Dialog dialog, View view)
    {
        try
        {
            if(SystemClock.elapsedRealtime() - lastClickTime < 500)
            {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Creates one item row as a Button and appends it to outputLayout. openStatus is this item's
     * own field from status. status itself goes to the click lambda so that onUpgradeClick can
     * check the earlier fields.
     */
    private void addUpgradeButton(String status, String openStatus, int level, int buttonIndex, String price, String text)
    {
        try
        {
            // Both dimensions are MATCH_PARENT. The right and bottom margins are raw pixels, not
            // scaled by density.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 14, 10);

            // Padding is converted from dp to pixels; at a density of 2.0, paddingLeft is 20 px
            // and paddingSmall 8 px. drawableSize is used as a pixel count directly, so the icon
            // is 48 px on every screen.
            final float scale = getResources().getDisplayMetrics().density; // ekran dağılımına göre size ayarı
            final int paddingLeft = (int)(10 * scale);
            final int paddingSmall = (int)(4 * scale);
            final int drawableSize = 48;
            final SpannableString priceLabel = GameHelper.createStyledText(text, "#633517", 1f);
            final SpannableString priceText = GameHelper.createStyledText(getResources().getString(R.string.maliyet), "#000000", 0.8f);
            final SpannableString priceValue = GameHelper.createStyledText(GameHelper.formatNumber(price) + " " + currencySymbol, "#a6001a", 0.8f);
            // Alignment spans act per paragraph. The item name stays at the normal edge, while the
            // cost label and value after the newline align to the opposite edge.
            priceLabel.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, priceLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, priceValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final Button actionButton = new Button(this);
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            actionButton.setTypeface(actionButton.getTypeface(), Typeface.BOLD);
            final int iconResource;

            // An item whose field is "1" is already owned: it gets the resim_uygun icon, is dimmed
            // and disabled, and shows only its name. Any other value produces an active button
            // showing its price.
            if(openStatus.equals("1"))
            {
                iconResource = R.drawable.resim_uygun;
                actionButton.setAlpha(0.4f);
                actionButton.setEnabled(false);
                actionButton.setText(TextUtils.concat(priceLabel));
            }
            else
            {
                iconResource = R.drawable.resim_hata;
                actionButton.setAlpha(1f);
                actionButton.setEnabled(true);
                actionButton.setText(TextUtils.concat(priceLabel, "\n", priceText, priceValue));
            }

            // The cast requires the icon resources to be bitmap drawables. If one is not, the
            // ClassCastException skips the rest, so this row is never added to outputLayout.
            final BitmapDrawable drawable = (BitmapDrawable)ResourcesCompat.getDrawable(getResources(), iconResource, null);
            final Bitmap bitmap = drawable.getBitmap();
            // The true argument turns on filtering, which smooths the scaled icon.
            final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, drawableSize, drawableSize, true);
            final BitmapDrawable resized = new BitmapDrawable(getResources(), resizedBitmap);
            actionButton.setCompoundDrawablesWithIntrinsicBounds(resized, null, null, null);
            actionButton.setPadding(paddingLeft, paddingSmall, paddingSmall, paddingSmall);
            actionButton.setCompoundDrawablePadding(paddingLeft);
            actionButton.setBackgroundResource(R.drawable.casusluk_selector);
            // Clearing the transformation method keeps any caps transformation from the button's
            // style off its spanned text, so the item name and price keep their case.
            actionButton.setTransformationMethod(null);
            outputLayout.addView(actionButton, layoutParams);
            // The listener is attached even to disabled owned items, but a disabled button does
            // not deliver clicks.
            actionButton.setOnClickListener(view -> onUpgradeClick(status, buttonIndex, level, price, text, view));
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Rebuilds outputLayout with the items of one tab. screenIndex is 0-based and selects entries
     * in itemKeys, itemBaseCosts and GameHelper.tierValues. level is the 1-based form, used in the
     * preferences key and passed on to the dialog and the purchase record.
     */
    private void showLevel(int screenIndex)
    {
        String key;
        String status;
        final int level;
        String price;
        String text;

        try
        {
            level = screenIndex + 1;
            // Clearing first stops buttons from the previously shown tab from piling up under the
            // new ones.
            outputLayout.removeAllViews();
            outputLayout.invalidate();
            outputLayout.setVisibility(View.VISIBLE);

            // The number of items per tab comes from GameHelper.tierValues, not from the length of
            // the status string.
            for(int i = 0; i < GameHelper.tierValues[screenIndex]; ++i)
            {
                // Item number i+1 completes the resource name; tab index 1, item index 0 gives
                // itemKeys[1] + "1".
                key = itemKeys[screenIndex] + (i + 1);
                text = getStringByName(key);
                // Example: tab index 4, item index 1 gives 60414589 × 2 = 120829178.
                price = String.valueOf(itemBaseCosts[screenIndex] * (i + 1));
                // Each tab keeps its own ownership record under "teknik_seviye" plus the 1-based
                // level, defaulting to ten "0" fields. It is re-read for every item, though it
                // does not change inside the loop.
                status = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("teknik_seviye" + level, "0#0#0#0#0#0#0#0#0#0");
                // The item's own field i decides its look, while the whole record goes along for
                // the prerequisite check.
                addUpgradeButton(status, GameHelper.getHashField(status, i), level, i, price, text);
            }
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Opens the purchase confirmation for one item, showing the research duration for this level
     * and the price. The confirm button is shown only when the stored balance minus the price
     * stays above zero. Otherwise the button is hidden and an insufficient-balance line follows
     * the item text.
     */
    private void showUpgradeDialog(int level, int buttonIndex, String price, String text)
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_teknoloji_ekran);
            dialog.setCancelable(true);

            final TextView infoA = dialog.findViewById(R.id.cos73684tekno_te1);
            final TextView infoB = dialog.findViewById(R.id.cos73684tekno_te2);

            final Button okButton = dialog.findViewById(R.id.cos73684tekno_uygula);
            final ImageButton closeButton = dialog.findViewById(R.id.cos73684tekno_kapat);

            final SpannableString titleLabel = GameHelper.createStyledText(getResources().getString(R.string.menu_teknoloji).toUpperCase(), "#FDF4E3", 1f);
            // The duration comes from getDurationValue with the same level that confirmPurchase
            // will pass, so the days shown match the day count written into the record.
            final SpannableString durationText = GameHelper.createStyledText(getResources().getString(R.string.gizli_silah_yuk2) + " (" + getDurationValue(level) + " " + getResources().getString(R.string.sadece_gun) + ")", "#000000", 1f);
            final SpannableString priceValue = GameHelper.createStyledText(GameHelper.formatNumber(price) + " " + currencySymbol, "#a6001a", 0.9f);
            infoA.setText(TextUtils.concat(titleLabel));
            okButton.setText(TextUtils.concat(durationText, "\n", priceValue));
            final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final long currentMoney = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0"));
            final long updatedMoney = currentMoney - Long.parseLong(price);

            // Example: a balance of 200000000 and a price of 181328988 leave 18671012, so the
            // confirm button is shown.
            if(updatedMoney > 0)
            {
                okButton.setClickable(true);
                okButton.setVisibility(View.VISIBLE);
                infoB.setText(TextUtils.concat(text, "\n\n", getResources().getString(R.string.tekno_ekr_onay)));
            }
            else
            {
                okButton.setClickable(false);
                okButton.setVisibility(View.GONE);
                infoB.setText(TextUtils.concat(text, "\n\n", GameHelper.createStyledText(getResources().getString(R.string.yetersiz_bakiye), "#a6001a", 1f)));
            }

            // The confirm listener is attached even when the button is hidden. confirmPurchase
            // repeats the balance test before writing anything.
            okButton.setOnClickListener(view -> confirmPurchase(price, level, buttonIndex, dialog, view));
            closeButton.setOnClickListener(view -> dismissDialogDebounced(dialog, view));
            dialog.show();
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Callers pass the 1-based level. Levels 1..9 map to 85, 90, 80, 65, 70, 75, 60, 55 and 50
     * days.
     */
    private String getDurationValue(int level)
    {
        // Any level outside 1 to 9, such as 0 or 10, takes the default of 100 days. The catch path
        // returns "50".
        try
        {
            int duration; // süre

            switch(level)
            {
                case 1: duration = 85; break;
                case 2: duration = 90; break;
                case 3: duration = 80; break;
                case 4: duration = 65; break;
                case 5: duration = 70; break;
                case 6: duration = 75; break;
                case 7: duration = 60; break;
                case 8: duration = 55; break;
                case 9: duration = 50; break;
                default:
                {
                    duration = 100;
                    break;
                }
            }

            return String.valueOf(duration);
        }
        catch(Exception error)
        {
            return "50";
        }
    }

    /**
     * Writes one string into the same preferences file that every read here uses. apply updates
     * the in-memory values at once, so a refreshView called right after sees the new record.
     */
    private void savePref(String key, String value)
    {
        try
        {
            final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch(Exception error)
        {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Does not call super, so the system back action does not just finish this activity. Instead
     * it hands the fixed name "Activity_oyun_ekran" to GameHelper.launchActivity.
     */
    @Override
    public void onBackPressed()
    {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Dispatches on the clicked view's id. Every branch applies the 500 ms debounce on the shared
     * lastClickTime before acting. Each tab branch moves the selected background to its own button
     * and then calls showLevel with its 0-based index.
     */
    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.teknik7531_btn_geri)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                // Routing through onBackPressed makes the on-screen back button and the system
                // back key lead to the same place.
                onBackPressed();
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_durum)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                showStatusDialog();
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_bilgi)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime >= 500)
                {
                    lastClickTime = SystemClock.elapsedRealtime();
                    final SpannableString infoTitle1 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a1), "#a02128", 1f);
                    final SpannableString infoTitle2 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a2), "#a02128", 1f);
                    final SpannableString infoTitle3 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a3), "#a02128", 1f);
                    final SpannableString infoTitle4 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a4), "#a02128", 1f);
                    final SpannableString infoTitle5 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a5), "#a02128", 1f);
                    final SpannableString infoTitle6 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a6), "#a02128", 1f);
                    final SpannableString infoTitle7 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a7), "#a02128", 1f);
                    final SpannableString infoTitle8 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a8), "#a02128", 1f);
                    final SpannableString infoTitle9 = GameHelper.createStyledText(getResources().getString(R.string.tekno57714_a9), "#a02128", 1f);

                    // Several paragraphs are reused across sections. infoTextC joins b4 and b5,
                    // and infoTextD adds b6 to that, so sections 4 and 6 repeat text that sections
                    // 3, 5, 7, 8 and 9 show alone.
                    final String infoTextA = getResources().getString(R.string.tekno57714_b1) + "\n" + getResources().getString(R.string.tekno57714_b2);
                    final String infoTextC = getResources().getString(R.string.tekno57714_b4) + "\n" + getResources().getString(R.string.tekno57714_b5);
                    final String infoTextD = infoTextC + "\n" + getResources().getString(R.string.tekno57714_b6);

                    final SpannableString infoText1 = GameHelper.createStyledText("\n" + infoTextA + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText2 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b3) + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText3 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b5) + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText4 = GameHelper.createStyledText("\n" + infoTextC + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText5 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText6 = GameHelper.createStyledText("\n" + infoTextD + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText7 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.7f);
                    final SpannableString infoText8 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.7f);
                    // The final section leaves out the trailing blank lines the others carry, so
                    // nothing pads the end of the report.
                    final SpannableString infoText9 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tekno57714_b4), "#000000", 0.7f);

                    // The array holds nine title/body pairs, each title followed by its body text.
                    final InfoDialog cos77346 = new InfoDialog(this, getResources());
                    cos77346.show(true, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{infoTitle1, infoText1, infoTitle2, infoText2, infoTitle3, infoText3, infoTitle4, infoText4, infoTitle5, infoText5, infoTitle6, infoText6, infoTitle7, infoText7, infoTitle8, infoText8, infoTitle9, infoText9}, R.drawable.tekno_foto_info);
                }
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran1)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // Exactly one tab carries the casusluk_selector_secili background at a time. Each
                // tab branch below repeats this pattern with the highlight moved to its own
                // button.
                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                // Tab 1 maps to index 0, and every branch passes its button number minus one.
                showLevel(0);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran2)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(1);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran3)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(2);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran4)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(3);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran5)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(4);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran6)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(5);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran7)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(6);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran8)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(7);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
        else if(view.getId() == R.id.teknik7531_btn_ekran9)
        {
            try
            {
                // click protection
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector_secili);
                }
                catch(Exception error)
                {
                    GameHelper.logError(error.getMessage());
                }

                showLevel(8);
            }
            catch(Exception error)
            {
                GameHelper.logError(error.getMessage());
            }
        }
    }

    /**
     * Prepares the window and language before inflating the layout. The no-title feature must be
     * requested before setContentView, and the locale must be set before inflation so the layout
     * and later getString calls resolve in the chosen language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The stored language code defaults to "en" and builds a Locale directly.
        final String selectedLanguage = sharedPreferences.getString("oyun_ayar_dil", "en");
        final Locale locale = new Locale(selectedLanguage);
        // Locale.setDefault affects the whole process, not only this activity.
        Locale.setDefault(locale);
        final Configuration config = new Configuration();
        config.locale = locale;
        // updateConfiguration rewrites the base context's resources in place, which is what makes
        // getResources().getString here return the selected language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_tekno_sayfa);
        // bindViews must come before refreshView, which reads the view fields that bindViews
        // assigns.
        bindViews();
        refreshView();
    }
}
