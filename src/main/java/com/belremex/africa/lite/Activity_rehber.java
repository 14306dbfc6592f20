/*
 * Shows an in-app guide page in a full-screen WebView, picking the page from the language saved in
 * shared preferences after applying that language as the app locale. onCreate checks connectivity
 * with NetworkChecker. When online it configures the WebView and attaches PageWebViewClient, whose
 * page start and finish callbacks show and hide the shared progressDialog. When offline it shows a
 * non-cancelable popup whose only button leads to Activity_genel_menu. The on-screen back button
 * and the device back key both end in that same launch, with on-screen taps throttled through
 * lastClickTime.
 */
package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

public class Activity_rehber extends AppCompatActivity {

    /**
     * Created only on the online path in onCreate and stays null offline, which is why onDestroy
     * checks it before use.
     */
    public ProgressDialog progressDialog;
    public WebView webView;
    public ImageButton backButton;
    public PageWebViewClient webClient;

    /**
     * Static, so the 500 ms tap throttle is kept across instances of this activity.
     */
    private static long lastClickTime = 0;

    ///// EKRAN BAŞLIK AYARLARI ///////////////////////////////////////////
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which Android enforces by
        // throwing otherwise.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ////// Kaydedilmiş dil bilgisini al yoksa varsayılan olarak ingilizce ayarla : /////////////////////////

        String LanguageState = "en";
        // A missing preference falls back to "en"; the value read here also picks the guide page
        // further down.
        SharedPreferences sharedPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        LanguageState = sharedPref.getString("oyun_ayar_dil", LanguageState);

        Locale locale = new Locale(LanguageState);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating the resources' configuration before setContentView makes the layout and the
        // getString calls below resolve in the saved language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_rehber);
        backButton = findViewById(R.id.xml_rehberr5hh53reh1);

        webView = findViewById(R.id.xml_rehberr5hh53reh2);

        backButton.setOnClickListener(this::onBackClick);

        try{

            ////// INTERNET TESTI BURADA
            NetworkChecker cManager = new NetworkChecker(this);
            Boolean bInternetDurum;
            // When offline, the WebView is never configured or loaded and progressDialog stays
            // null.
            bInternetDurum=cManager.isOnline();

            if(bInternetDurum) {
                try {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getResources().getString(R.string.rehber_bekle) + "...");

                    webClient = new PageWebViewClient();
                    // Zoom, file access, DOM storage and JavaScript, including window opening, are
                    // all set before the first load so the page runs with them from the start.
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setAllowFileAccess(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(this.webClient);

                    // Only the exact value "tr" selects the Turkish page; every other saved
                    // language, including the "en" default, gets the English page.
                    if (LanguageState.equals("tr")) {
                        webView.loadUrl("https://guide.example/rehber_online/tr.html");
                    } else {
                        webView.loadUrl("https://guide.example/rehber_online/eng.html");
                    }

                } catch (Exception e) {
                    // Setup failures here are logged under a fixed tag rather than the exception
                    // message, unlike the outer catch.
                    GameHelper.logError("REHBER_HATA");
                }
            }
            else{
                showErrorPopup();
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    ///// GERİ TUŞU AYARI ///////////////////////////////////////////////////
    private void onBackClick(final View view) {

        try {
            // Tıklamayı algılayıp algılamama zaman farkı
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            // Ignored taps do not move lastClickTime: taps at 10,000 ms and 10,300 ms leave it at
            // 10,000, so a tap at 10,600 ms (600 ms later) goes through.
            lastClickTime = SystemClock.elapsedRealtime();
            this.onBackPressed();
        }catch (Exception e){
            GameHelper.logError(e.getMessage());
        }

    }

    ///// ANA POPUP - İLK BUTON TIKLANDIĞINDA YAPILACAKLAR //////////////////////////
    private void onPopupOkClick(final Dialog dialog, View view) {

        try{

            dialog.dismiss();

            // The popup cannot be cancelled, so this button is the only way off the error screen;
            // the dialog is dismissed before the menu is launched.
            GameHelper.launchActivity(this, this.getPackageName(), "Activity_genel_menu");

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }

    }

    ///// ANA POPUP AYARLARI ///////////////////////////////////////////////////
    public void showErrorPopup() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_olay_isyan);
            // The back key and outside touches do not close the dialog; only the OK button does.
            dialog.setCancelable(false);

            Button okButton = dialog.findViewById(R.id.xml_popupSISTEMbtn);
            ImageView xyzImage = dialog.findViewById(R.id.xml_popupSISTEMresim);
            TextView textPopup = dialog.findViewById(R.id.xml_popupSISTEMtext);

            //////////////////////////////////POPUP INTERNET///////////////////////////////
            try {

                SpannableString sp_genel2 = GameHelper.createStyledText(getResources().getString(R.string.yeniden_bas), "#a6001a", 1.0f);
                // The alignment span runs from 0 to the full length, so every paragraph of the
                // message aligns to the normal edge.
                sp_genel2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,sp_genel2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence ss2_fin = TextUtils.concat(sp_genel2);

                textPopup.setText(ss2_fin);

                // Glide cross-fades the warning icon in and shows resim_hata if the load fails.
                RequestBuilder<Drawable> glideIstek = Glide.with(this).load(R.drawable.vektor_dikkat).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                glideIstek.into(xyzImage);

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            okButton.setOnClickListener(view -> onPopupOkClick(dialog, view));

            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
        }
        // A dialog still showing when its activity is destroyed leaks its window, so an open
        // progress dialog is dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    ///// CİHAZIN GERİ TUŞU AYARI /////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {

        // No call to super, so the default back behaviour does not run; the general menu is
        // launched through GameHelper instead.
        GameHelper.launchActivity(this, this.getPackageName(), "Activity_genel_menu");

    }

    ///// SAYFA YÜKLENİRKEN BEKLEME PENCERESİNİ YÖNETEN İSTEMCİ /////////////////////////////
    public class PageWebViewClient extends WebViewClient {

        /**
         * Private, so only this activity creates the client; onCreate builds progressDialog before
         * it, so the dialog exists whenever these callbacks run.
         */
        private PageWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {

            super.onPageFinished(webView, str);

            // The isShowing checks make repeated callbacks harmless: show runs only when the
            // dialog is hidden, and dismiss only when it is shown.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {

            super.onPageStarted(webView, str, bitmap);

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

}
