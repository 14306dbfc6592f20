/*
 * Runs an in-app store screen that sells nine "destek_para" products through the Play Billing
 * library and adds each bought product's amount to the "oyuncu_toplam_para" total in the
 * "dat7756396242" preference file. onCreate applies the saved locale and layout, then connects a
 * BillingClient only when the device is online and the stored game state is "DEVAM". Once
 * connected, it queries all nine SKUs and hands the answer through postSkuDetails to
 * applySkuDetails, which labels and enables the matching buttons. A product click goes through
 * purchaseSku, which stores pendingSku and launches the billing flow; Play then reports back
 * through onPurchasesUpdated, which credits via grantCoins and acknowledges the purchase. The load
 * button instead re-reads owned purchases and credits each one, gated by the "oyun_market_yenile"
 * flag.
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as its own Play purchase listener and as the single click listener for the back, load and
 * nine product buttons, so every click is routed through onClick by view id.
 */
public class Activity_market extends AppCompatActivity
        implements PurchasesUpdatedListener, View.OnClickListener {

    /**
     * Assigned only in onCreate, and only when online and the game state is "DEVAM"; otherwise it
     * stays null and the billing calls in purchaseSku and the load branch throw into their
     * surrounding catch blocks, which only log.
     */
    private BillingClient billingClient;
    /**
     * SKU of the most recent purchase started by purchaseSku; onPurchasesUpdated credits a
     * purchase only when its first SKU equals this value, and before any product click it holds
     * "destek_para9".
     */
    public String pendingSku = "destek_para9";
    /**
     * Static, so one 550 ms debounce window is shared by every button and by every instance of
     * this screen in the process.
     */
    private static long lastClickTime = 0;

    public TextView messageText;
    public ImageButton backButton;

    /**
     * Product buttons are made usable only by applySkuDetails, which enables them and sets alpha
     * to 1 for each SKU that Play returns details for.
     */
    public Button loadButton, productButton1, productButton2, productButton3, productButton4, productButton5,
            productButton6, productButton7, productButton8, productButton9;

    /**
     * Billing callbacks hand their list here; runOnUiThread makes applySkuDetails touch the
     * buttons on the main thread regardless of which thread delivered the list.
     */
    private void postSkuDetails(final List<SkuDetails> skuDetailsList) {
        try {
            runOnUiThread(() -> {
                applySkuDetails(skuDetailsList);
            });
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * Maps each SKU to the amount it adds, as a decimal string parsed later with Long.parseLong;
     * these values exceed the int range (for example "destek_para4" gives 15000000000), and any
     * unknown SKU yields "0", so grantCoins adds nothing for it.
     */
    private String getSkuPrice(String sku){
        switch (sku){
            case "destek_para1": return "2000000000";
            case "destek_para2": return "5000000000";
            case "destek_para3": return "9000000000";
            case "destek_para4": return "15000000000";
            case "destek_para5": return "40000000000";
            case "destek_para6": return "70000000000";
            case "destek_para7": return "110000000000";
            case "destek_para8": return "160000000000";
            case "destek_para9": return "250000000000";
        }
        return "0";
    }
    /**
     * Static accessor used from the anonymous BillingClientStateListener in onCreate to reach the
     * client built there.
     */
    public static BillingClient getBillingClient(Activity_market instance) {
        return instance.billingClient;
    }

    /**
     * Static bridge from the billing setup listener to postSkuDetails; it takes a raw List because
     * the listener's helper passes the list on untyped.
     */
    public static void sendSkuDetails(Activity_market instance, List skuDetailsList) {
        instance.postSkuDetails(skuDetailsList);
    }

    /**
     * The padding is 6 dp turned into pixels (density 2.0 gives 12 px), while the bitmap is scaled
     * to a fixed 60 by 60 pixels regardless of density. The cast requires a bitmap resource; any
     * other drawable type throws here, the error is logged and the button keeps no icon.
     */
    private void setButtonIcon(Button button, int drawableId) {
        try {
            int drawablePadding = (int) (6 * getResources().getDisplayMetrics().density);
            Bitmap originalBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), drawableId, null))
                    .getBitmap();
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 60, 60, true);
            Drawable newDrawable = new BitmapDrawable(getResources(), resizedBitmap);
            button.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null);
            button.setCompoundDrawablePadding(drawablePadding);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Each returned detail is compared against all nine SKU ids, so order in the list does not
     * matter, details for unlisted SKUs are ignored, and a button whose SKU is missing from the
     * answer keeps its layout text and state. The per-item try means one failing detail is logged
     * and the rest are still applied.
     */
    private void applySkuDetails(List skuDetailsList) {
        for (SkuDetails details : (List<SkuDetails>) skuDetailsList) {
            try {
                if(details.getSku().equals("destek_para1")){
                    // The title is given a trailing newline so the price lands on its own line
                    // below the styled title.
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton1.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton1.setEnabled(true);
                    productButton1.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para2")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton2.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton2.setEnabled(true);
                    productButton2.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para3")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton3.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton3.setEnabled(true);
                    productButton3.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para4")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton4.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton4.setEnabled(true);
                    productButton4.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para5")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton5.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton5.setEnabled(true);
                    productButton5.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para6")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton6.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton6.setEnabled(true);
                    productButton6.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para7")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton7.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton7.setEnabled(true);
                    productButton7.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para8")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton8.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton8.setEnabled(true);
                    productButton8.setAlpha(1f);
                }
                if(details.getSku().equals("destek_para9")){
                    SpannableString formattedTitle = formatSkuTitle(details.getTitle() + "\n");
                    productButton9.setText(TextUtils.concat(formattedTitle , details.getPrice()));
                    productButton9.setEnabled(true);
                    productButton9.setAlpha(1f);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    /**
     * The view argument is unused; the method only exists to match the click listener lambda
     * signature.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Touches views, so it must run on the main thread, which is why other code reaches it through
     * showMessage. The dialog is not cancelable, so only the close button dismisses it, and the
     * window background is made transparent so the layout's own background is what shows.
     */
    private void showMessagePopup(String message) {
        try {
            final Dialog zep_popup_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            zep_popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            zep_popup_dialog.setContentView(R.layout.zep_msg_ekran);
            zep_popup_dialog.setCancelable(false);
            Window window = zep_popup_dialog.getWindow();
            // If the dialog has no window this throws, the outer catch logs it, and no popup
            // appears.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton msg_back = zep_popup_dialog.findViewById(R.id.pop55182_kapat);
            TextView msg_ust = zep_popup_dialog.findViewById(R.id.pop55182_ust);
            TextView msg_orta = zep_popup_dialog.findViewById(R.id.pop55182_orta);
            msg_orta.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Text setup has its own catch so a missing string or bad color still leaves a dialog
            // that shows and can be closed.
            try {
                String g_genel_dil_0 = this.getResources().getString(R.string.market_urunler).toUpperCase();
                SpannableString td_0 = GameHelper.createStyledText(g_genel_dil_0, "#633517", 1.1f);
                SpannableString td_1 = GameHelper.createStyledText(message, "#004d33", 1.0f);
                msg_ust.setText(TextUtils.concat(td_0));
                msg_orta.setText(TextUtils.concat(td_1));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            msg_back.setOnClickListener(v -> dismissDialog(zep_popup_dialog, v));
            zep_popup_dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * Receives the result of queryPurchasesAsync from the load button and ignores the
     * billingResult. It credits every entry in the PURCHASED state by its first SKU, with flag
     * false so no popup appears per item. Example: two owned purchases of "destek_para1" add 2 ×
     * 2000000000.
     */
    private void grantPurchasedItems(BillingResult billingResult, List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                grantCoins((String) purchase.getSkus().get(0),false );
            }
        }
    }

    /**
     * Response code 0 is BillingResponseCode.OK; only successful acknowledgements are logged, and
     * failures leave no trace here.
     */
    private static void logAcknowledgement(Purchase purchase, BillingResult ackResult) {
        if (ackResult.getResponseCode() == 0) {
            GameHelper.logError("ONAYLANDI - " + (String) purchase.getSkus().get(0));
        }
    }

    /**
     * Requires an OK result and a non-null list, otherwise nothing happens; it launches one flow
     * per returned detail, and since purchaseSku queries a single SKU that is normally one flow.
     */
    private void launchBillingFlow(BillingResult result, List<SkuDetails> details) {
        if (result.getResponseCode() == 0 && details != null) {
            for (SkuDetails detail : details) {
                BillingFlowParams winParam = BillingFlowParams.newBuilder()
                        .setSkuDetails(detail).build();
                this.billingClient.launchBillingFlow(this, winParam);
            }
        }
    }

    /**
     * Dismisses the dialog before launching the menu activity by class name, so the popup is not
     * left attached to this screen.
     */
    private void returnToMenu(Dialog dialog, View view) {
        try {
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * Every preference write in this screen goes through here; apply updates the in-memory
     * preferences at once and writes to disk in the background, so a following getString in this
     * process already sees the new value.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences.Editor editor = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * True only when "oyun_devam_durum" is exactly "DEVAM"; a missing key defaults to "RESET" and
     * any read failure returns false, so both cases keep the store offline.
     */
    private boolean isGameInProgress(){
        try {
            SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String g_genel_durum_0 = pref.getString("oyun_devam_durum", "RESET");
            return g_genel_durum_0.equals("DEVAM");
        } catch (Exception ignored){
            return false;
        }
    }
    /**
     * Requires both "DEVAM" and "oyun_market_yenile" equal to "0"; the flag defaults to "1", so a
     * fresh install never enables the load button. Example: "DEVAM" with "1" gives false, "DEVAM"
     * with "0" gives true.
     */
    private boolean shouldRefreshMarket() {
        try {
            SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String g_genel_durum_0 = pref.getString("oyun_devam_durum", "RESET");
            String g_genel_yenile_0 = pref.getString("oyun_market_yenile", "1");
            return g_genel_durum_0.equals("DEVAM") && g_genel_yenile_0.equals("0");
        } catch (Exception ignored){
            return false;
        }

    }
    /**
     * Read, add and write of the stored total as a string. Example: stored "1000" plus
     * "destek_para1" saves "2000001000". A non-numeric stored value makes parseLong throw, the
     * catch logs it, and nothing is saved or shown. flag true adds a "+ amount" popup, which only
     * the purchase-flow path requests.
     */
    private void grantCoins(String sku, boolean flag) {
        try{
            String value = this.getSkuPrice(sku);
            SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            long para_0 = Long.parseLong(pref.getString("oyuncu_toplam_para", "0"));
            long para_1 = para_0 + Long.parseLong(value);
            savePreference("oyuncu_toplam_para", String.valueOf(para_1));
            GameHelper.logError("Ekleme Yap : (" + sku + ") " + value);
            if (flag) {
                showMessage("+ " + GameHelper.formatNumber(value));
            }
        }catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * pendingSku is set before the asynchronous query so that onPurchasesUpdated can match the
     * completed purchase against it; the query asks for the "inapp" type only, and its callback
     * goes to launchBillingFlow.
     */
    private void purchaseSku(String sku) {
        try {
            pendingSku = sku;
            List<String> list = new ArrayList<>();
            list.add(sku);
            SkuDetailsParams.Builder spp = SkuDetailsParams.newBuilder();
            spp.setSkusList(list).setType("inapp");
            billingClient.querySkuDetailsAsync(spp.build(), (okResult, skuList) -> launchBillingFlow(okResult, skuList));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Bold, 1.2x size and color cover the whole title; because the title ends in "\n", the
     * centering paragraph span covers only the title line once TextUtils.concat appends the price.
     * Any failure returns the literal text "HATA" instead.
     */
    private SpannableString formatSkuTitle(String productTitle) {
        try {
            SpannableString formattedTitle = new SpannableString(productTitle);
            formattedTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, productTitle.length(), 0);
            formattedTitle.setSpan(new RelativeSizeSpan(1.2f), 0, productTitle.length(), 0);
            formattedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#373538")), 0, productTitle.length(),
                    0);
            formattedTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,
                    formattedTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return formattedTitle;
        } catch (Exception e) {
            return new SpannableString("HATA");
        }
    }

    /**
     * Safe to call from billing callbacks because it posts showMessagePopup to the main thread;
     * grantCoins and the load branch both rely on this.
     */
    public void showMessage(String message) {
        try {
            runOnUiThread(() -> {
                showMessagePopup(message);
            });
        } catch (Exception e) {
            GameHelper.logError("eeeee " + e.getMessage());
        }
    }

    /**
     * Shown by onCreate when the device is offline. The dialog is not cancelable and its only
     * button calls returnToMenu, so leaving through the menu is the single way out of this popup.
     */
    public void showSystemErrorPopup() {
        try {
            final Dialog zep_popup_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            zep_popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            zep_popup_dialog.setContentView(R.layout.popup_olay_isyan);
            zep_popup_dialog.setCancelable(false);

            Button retryButton = zep_popup_dialog.findViewById(R.id.xml_popupSISTEMbtn);
            ImageView icon = zep_popup_dialog.findViewById(R.id.xml_popupSISTEMresim);
            TextView message = zep_popup_dialog.findViewById(R.id.xml_popupSISTEMtext);
            try {
                String g_genel_dil_0 = this.getResources().getString(R.string.yeniden_bas);
                SpannableString td_0 = GameHelper.createStyledText(g_genel_dil_0, "#a6001a", 1.0f);
                // Overrides the alignment on the styled message so it reads left-aligned rather
                // than using any alignment carried by the helper's styling.
                td_0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, td_0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                message.setText(TextUtils.concat(td_0));
                // Glide loads the warning icon with a crossfade and falls back to the "resim_hata"
                // drawable if that load fails.
                Glide.with(this)
                        .load(R.drawable.vektor_dikkat)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(icon);

            }catch (Exception e){
                GameHelper.logError(e.getMessage());
            }
            retryButton.setOnClickListener(v -> returnToMenu(zep_popup_dialog, v));

            zep_popup_dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Does not call super, so the default finish does not run here; back always opens the menu
     * activity instead.
     */
    @Override
    public void onBackPressed(){
        GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
    }
    /**
     * Every branch shares the same debounce. Example: a product click accepted at 1000 ms followed
     * by back at 1400 ms is ignored because 400 is below 550.
     */
    @Override
    public void onClick(View v) {

        if (v.getId()==R.id.xml_mar3771087ket_geri){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_yukle){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Both "not allowed" outcomes, game not in progress or refresh flag not "0", show
                // the same InfoDialog with the "market_metin4" text.
                if (isGameInProgress()) {
                    if (shouldRefreshMarket()) {
                        try {
                            // The flag is set to "1" and the button dimmed before querying, so the
                            // refresh works once; nothing in this screen sets the flag back to
                            // "0".
                            savePreference("oyun_market_yenile", "1");
                            loadButton.setEnabled(false);
                            loadButton.setAlpha(0.4f);
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                        try {
                            PurchasesResponseListener purchaseListener = (billingResult, purchases) -> {
                                grantPurchasedItems(billingResult, purchases);
                            };
                            // Results arrive asynchronously at grantPurchasedItems, which credits
                            // every owned purchase without a popup.
                            billingClient.queryPurchasesAsync("inapp", purchaseListener);
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                        try {
                            // Shown right away, not after the purchase query finishes, so it does
                            // not confirm that anything was credited.
                            this.showMessage(getResources().getString(R.string.market_geri_mesaj));
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                    }else{
                        try {
                            String message = this.getResources().getString(R.string.market_metin4);
                            SpannableString ss_metin = GameHelper.createStyledText(message, "#a02128", 1.0f);
                            new InfoDialog(this, getResources()).show(true, false, getResources().getString(R.string.market_urunler).toUpperCase(),   new SpannableString[]{ss_metin}, R.drawable.vek_menu_para);
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                    }
                } else {
                    try {
                        String message = this.getResources().getString(R.string.market_metin4);
                        SpannableString ss_metin = GameHelper.createStyledText(message, "#a02128", 1.0f);
                        new InfoDialog(this, getResources()).show(true, false, getResources().getString(R.string.market_urunler).toUpperCase(),   new SpannableString[]{ss_metin}, R.drawable.vek_menu_para);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat1){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para1");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat2){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para2");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat3){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para3");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat4){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para4");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat5){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para5");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat6){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para6");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat7){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para7");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat8){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para8");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId()==R.id.xml_mar3771087ket_sat9){
            try {
                if(SystemClock.elapsedRealtime() - lastClickTime < 550L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseSku("destek_para9");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    /**
     * Requests no title and full screen before setContentView, since window features must be
     * requested before content is added; the locale is set first too, so the layout's strings
     * resolve in the saved language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Main Ekran Ayar
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Dil Ayarı
        SharedPreferences pref0 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // A missing "oyun_ayar_dil" key falls back to "en".
        String g_genel_dil_0 = pref0.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(g_genel_dil_0);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Ekran Tanımlamaları
        setContentView(R.layout.activity_market);
        // Tanımlamalar
        messageText = this.findViewById(R.id.xml_mar3776543ket_g57721);
        backButton = this.findViewById(R.id.xml_mar3771087ket_geri);
        loadButton = this.findViewById(R.id.xml_mar3771087ket_yukle);

        productButton1 = this.findViewById(R.id.xml_mar3771087ket_sat1);
        productButton2 = this.findViewById(R.id.xml_mar3771087ket_sat2);
        productButton3 = this.findViewById(R.id.xml_mar3771087ket_sat3);
        productButton4 = this.findViewById(R.id.xml_mar3771087ket_sat4);
        productButton5 = this.findViewById(R.id.xml_mar3771087ket_sat5);
        productButton6 = this.findViewById(R.id.xml_mar3771087ket_sat6);
        productButton7 = this.findViewById(R.id.xml_mar3771087ket_sat7);
        productButton8 = this.findViewById(R.id.xml_mar3771087ket_sat8);
        productButton9 = this.findViewById(R.id.xml_mar3771087ket_sat9);

        // All eleven buttons share this activity as listener and are told apart in onClick by view
        // id.
        backButton.setOnClickListener(this);
        loadButton.setOnClickListener(this);
        productButton1.setOnClickListener(this);
        productButton2.setOnClickListener(this);
        productButton3.setOnClickListener(this);
        productButton4.setOnClickListener(this);
        productButton5.setOnClickListener(this);
        productButton6.setOnClickListener(this);
        productButton7.setOnClickListener(this);
        productButton8.setOnClickListener(this);
        productButton9.setOnClickListener(this);

        // Each setButtonIcon call catches its own errors, so one bad icon does not stop the rest;
        // this outer catch is a second guard.
        try{
            setButtonIcon(productButton1, R.drawable.market_pe1);
            setButtonIcon(productButton2, R.drawable.market_pe2);
            setButtonIcon(productButton3, R.drawable.market_pe3);
            setButtonIcon(productButton4, R.drawable.market_pe4);
            setButtonIcon(productButton5, R.drawable.market_pe5);
            setButtonIcon(productButton6, R.drawable.market_pe6);
            setButtonIcon(productButton7, R.drawable.market_pe7);
            setButtonIcon(productButton8, R.drawable.market_pe8);
            setButtonIcon(productButton9, R.drawable.market_pe9);
        } catch (Exception e){
            GameHelper.logError(e.getMessage());
        }

        try {
            // İnternet Bağlantı Kontrolü
            NetworkChecker checker = new NetworkChecker(this);
            // When offline, the error popup is shown and setup stops here, so no billing client is
            // built and the product buttons keep their layout state.
            if (!checker.isOnline()) {
                showSystemErrorPopup();
                return;
            }
            try {
                // Billing is started only for the "DEVAM" state; any other state just shows the
                // "market_metin3" message and leaves billingClient null.
                if (isGameInProgress()) { // Sadece Oyunun Durumu Devam ise bağlan.
                    try {
                        String g_genel_metin1_2 = this.getResources().getString(R.string.sat_ekran);
                        SpannableString td_0 = GameHelper.createStyledText(g_genel_metin1_2, "#000000", 1.0f);
                        messageText.setText(TextUtils.concat(td_0));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                    try {
                        // The load button's enabled state and alpha mirror shouldRefreshMarket at
                        // the time the screen opens.
                        if (shouldRefreshMarket()) {
                            try {
                                loadButton.setEnabled(true);
                                loadButton.setAlpha(1);
                            } catch (Exception e) {
                                GameHelper.logError(e.getMessage());
                            }
                        } else {
                            try {
                                loadButton.setEnabled(false);
                                loadButton.setAlpha(0.4f);
                            } catch (Exception e) {
                                GameHelper.logError(e.getMessage());
                            }
                        }
                        // The client reports purchases to this activity through
                        // onPurchasesUpdated.
                        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
                        billingClient.startConnection(new BillingClientStateListener() {
                            // Ignores the result code and passes whatever list the details query
                            // delivered to sendSkuDetails.
                            private void handleSkuDetails(BillingResult billingResult, List list3) {
                                try {
                                    Activity_market.sendSkuDetails(Activity_market.this, list3);
                                } catch (Exception e) {
                                    GameHelper.logError(e.getMessage());
                                }
                            }
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                // Product details are queried only on an OK setup result; any
                                // other setup result leaves the product buttons unchanged.
                                if (billingResult.getResponseCode() == 0) {
                                    try {
                                        // The nine ids here must match the cases in getSkuPrice
                                        // and applySkuDetails for a product to be shown and
                                        // credited.
                                        List<String> list = new ArrayList<>();
                                        list.add("destek_para1");
                                        list.add("destek_para2");
                                        list.add("destek_para3");
                                        list.add("destek_para4");
                                        list.add("destek_para5");
                                        list.add("destek_para6");
                                        list.add("destek_para7");
                                        list.add("destek_para8");
                                        list.add("destek_para9");
                                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                                        params.setSkusList(list).setType("inapp");
                                        SkuDetailsResponseListener detailsListener = (skuResult, skuDetailsList) -> {
                                            handleSkuDetails(skuResult, skuDetailsList);
                                        };
                                        getBillingClient(Activity_market.this).querySkuDetailsAsync(params.build(), detailsListener);
                                    } catch (Exception e) {
                                        GameHelper.logError(e.getMessage());
                                    }
                                }
                            }
                            @Override
                            public void onBillingServiceDisconnected() {
                                // A dropped connection is only logged at this point.
                                GameHelper.logError("BAGLANTI KOPTU");
                            }
                        });
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                } else {
                    try {
                        String g_genel_metin1_2 = this.getResources().getString(R.string.market_metin3);
                        SpannableString td_0 = GameHelper.createStyledText(g_genel_metin1_2, "#a02128", 1.0f);
                        messageText.setText(TextUtils.concat(td_0));
                    }catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                // Errors from this block are logged with a fixed tag rather than the exception
                // message.
                GameHelper.logError("MARKET_WEB_HATA");
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }



    /**
     * Only logs before handing off to the framework.
     */
    @Override
    public void onDestroy() {
        GameHelper.logError("MARKET_KAPAT");
        super.onDestroy();

    }

    /**
     * Purchase state 1 is Purchase.PurchaseState.PURCHASED, so pending purchases are skipped. A
     * matching first SKU is credited with a popup, and every unacknowledged purchased item is
     * acknowledged whether or not it matched pendingSku. Response 7 (ITEM_ALREADY_OWNED) and 1
     * (USER_CANCELED) are only logged, and any other code shows the "market_dene" message.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        try {
            // An OK code with a null list fails this test and also fails the 7 and 1 checks, so it
            // falls through to the "market_dene" message.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == 1) {
                        // Compares only the first SKU of the purchase; a purchase for a different
                        // SKU than the one last started adds nothing here.
                        if(pendingSku.equals(purchase.getSkus().get(0))){
                            this.grantCoins(pendingSku, true);
                        }
                        if (!purchase.isAcknowledged()) { // onaylama var mı ? YOK ise ONAYLA
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build();
                            // The callback captures the purchase so logAcknowledgement can name
                            // its SKU once Play answers.
                            AcknowledgePurchaseResponseListener acknowledgePurchaseListener = (ackResult) -> {
                                logAcknowledgement(purchase, ackResult);
                            };
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseListener);
                        }
                    }
                }
            } else if (billingResult.getResponseCode() == 7) {
                GameHelper.logError("EKRAN_ZATEN");
            } else if (billingResult.getResponseCode() == 1) {
                GameHelper.logError("EKRAN_FLOW_KAPAT");
            } else {
                this.showMessage(getResources().getString(R.string.market_dene));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
