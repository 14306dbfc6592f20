/*
 * Shows a world map in a WebView, coloured by the state of each country saved in shared
 * preferences, and shows how many countries are in each of four states in four labels. onCreate
 * applies the saved language, binds the views, fills the name-to-code table and then calls
 * loadMap. loadMap reads the records oyunULKE1 to oyunULKE100 and turns each into a
 * code-to-fill-key entry. It splices the entries into the map.html asset and loads the result.
 * MapPageClient shows a loading dialog while the page loads, and the click handlers share one
 * static timestamp that throttles them.
 */
package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Activity_oyun_harita extends AppCompatActivity {
    /**
     * Created anew at the start of each loadMap call, before the WebView client is attached, so
     * the client's callbacks find it already set.
     */
    public ProgressDialog loadingDialog;
    public TextView color1Label;
    public TextView color2Label;
    public TextView color3Label;
    public TextView color4Label;
    public ImageButton backButton;
    public Button hiddenButton;
    public ImageButton refreshButton;
    public WebView mapView;
    public MapPageClient mapClient;
    /**
     * Maps the lowercase country names found in saved records, and in oyuncu_kod, to three-letter
     * codes that become the keys of the map's fill data. It is filled once in onCreate, before the
     * first loadMap.
     */
    public final Map<String, String> countryCodes = new HashMap<>();
    /**
     * Static, so it is shared by every instance of this activity and by all of its click handlers.
     * A click is compared against the last accepted click of any of them.
     */
    private static long lastClickTime = 0;


    /**
     * Ties the loading dialog to page loads: it is shown when a page starts and dismissed when it
     * finishes, and errors are passed on to the default handling unchanged.
     */
    public class MapPageClient extends WebViewClient {

        private MapPageClient() {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingDialog.isShowing()) { loadingDialog.dismiss(); }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!loadingDialog.isShowing()) { loadingDialog.show(); }
        }
    }
    /**
     * Reads the whole map.html asset into one byte buffer sized by available() and decodes it with
     * the default charset. On any exception it logs the message and returns empty text, which then
     * loads an empty page.
     */
    private String readMapHtml() {
        String data = "";
        try {
            InputStream inputStream = getAssets().open("map.html");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            data = new String(buffer);
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
        return data;
    }


    /**
     * Rebuilds the whole map page and the counts from the saved records. It sets up the WebView
     * for a zoomable, script-enabled page, builds the fill entries, loads the page and updates the
     * four labels. An exception is logged and stops the rebuild at that point, and the steps
     * already done stay in effect.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadMap() {
        try {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.bekle) + "...");
            mapClient = new MapPageClient();
            mapView.setInitialScale(1);
            mapView.getSettings().setLoadWithOverviewMode(true);
            mapView.getSettings().setUseWideViewPort(true);
            mapView.getSettings().setBuiltInZoomControls(true);
            mapView.getSettings().setSupportZoom(true);
            mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mapView.getSettings().setAllowFileAccess(true);
            mapView.getSettings().setDomStorageEnabled(true);
            mapView.getSettings().setJavaScriptEnabled(true);
            mapView.setWebViewClient(mapClient);

            // Each entry has the form 'CODE': {fillKey: 'KEY'}. The player's own country, read
            // from oyuncu_kod, is added first and always with the fill key FETIH, whatever its
            // record says.
            List<String> keyList = new ArrayList<>();
            SharedPreferences oyunSp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            int count1 = 0;
            int count2 = 0;
            int count3 = 0;
            int count4 = 0;

            keyList.add("'" + getCountryCode(oyunSp.getString("oyuncu_kod","")) + "': {fillKey: 'FETIH'}");

            // Records are read from oyunULKE1 through oyunULKE100, and a missing record defaults
            // to HATA. Fields 6, 10 and 17 of each record give the country name, its owner state
            // and its stored fill key.
            for (int i = 1; i <= 100; i++) {
                String countryString = oyunSp.getString("oyunULKE" + String.valueOf(i), "HATA");
                String countryCode = GameHelper.getHashField(countryString, 6);
                String durum = GameHelper.getHashField(countryString, 10);
                String fillKey = GameHelper.getHashField(countryString, 17);
                // A country whose field 10 is FETIH counts toward the fourth label and is drawn as
                // FETIH, whatever its stored key. Otherwise DURUM1 to DURUM3 count toward labels
                // one to three, and any other key is drawn as stored but counted nowhere. Example:
                // field 10 not FETIH and field 17 DURUM2 raises count2 by one and emits DURUM2.
                if (durum.equals("FETIH")) {
                    count4 += 1;
                    fillKey = "FETIH";
                } else {
                    switch (fillKey) {
                        case "DURUM1":
                            count1 += 1;
                            break;
                        case "DURUM2":
                            count2 += 1;
                            break;
                        case "DURUM3":
                            count3 += 1;
                            break;
                    }
                }
                // A name that is not in countryCodes gives null, and the concatenation writes it
                // as the text null.
                keyList.add("'" + getCountryCode(countryCode) +"': {fillKey: '" + fillKey + "'}");
            }

            // ArrayList.toString joins the entries as [a, b], so removing the brackets leaves a
            // comma-separated body. Example: 'TUR': {fillKey: 'FETIH'}, 'USA': {fillKey:
            // 'DURUM2'}.
            String keyLayout = keyList.toString().replace("[", "").replace("]", "");
            // The token GWS_RENKLER_GWS in map.html marks where the entries are inserted. If the
            // asset lacks the token, the page loads without any fill data.
            String htmlText = readMapHtml().replace("GWS_RENKLER_GWS", keyLayout);
            // A base URL inside the asset folder lets relative references in map.html resolve to
            // other bundled assets.
            mapView.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/html", "utf-8", "");

            // Each label reads as its colour string, a colon and the count. Example: count1 = 12
            // shows the harita_color1 text followed by " : 12".
            color1Label.setText(TextUtils.concat(getResources().getString(R.string.harita_color1) + " : " + String.valueOf(count1)));
            color2Label.setText(TextUtils.concat(getResources().getString(R.string.harita_color2) + " : " + String.valueOf(count2)));
            color3Label.setText(TextUtils.concat(getResources().getString(R.string.harita_color3) + " : " + String.valueOf(count3)));
            color4Label.setText(TextUtils.concat(getResources().getString(R.string.harita_color4) + " : " + String.valueOf(count4)));

        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }


    private void resetMapState() {
        try {
            SharedPreferences oyunSp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String eskiData = oyunSp.getString("oyunULKE" + String.valueOf(i), "HATA");
                String yeniStatus = "DURUM" + GameHelper.randomInRange(1, 3);
                String ownerString;
                String fillString;
                if (GameHelper.randomInRange(1, 2) == 1) {
                    ownerString = "FETIH";
                    fillString = "100";
                } else {
                    ownerString = "YAPAYZEKA";
                    fillString = String.valueOf(GameHelper.randomInRange(20, 99));
                }
                String yeniData = GameHelper.replaceField(GameHelper.replaceField(GameHelper.replaceField(eskiData, "#", 10, ownerString), "#", 13, fillString), "#", 17, yeniStatus);
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString("oyunULKE" + String.valueOf(i), yeniData);
                editor.apply();
            }
            SharedPreferences.Editor editor1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor1.putString("oyuncu_toplam_para", "999999999999");
            editor1.putString("dunya_tarih", "150");
            editor1.putString("meclis_kontrol_sistem", "1#0#0");
            editor1.putString("teknik_seviye2", "1#1#1#1#1#1#1#1#1#1");
            editor1.apply();
            loadMap();
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }

    /** Country Code List **/
    private void populateCountryCodes() {
        // Keys must match the saved country names exactly, including case. A repeated key would
        // replace the earlier value.
        try {
            countryCodes.put("abd", "USA");
            countryCodes.put("rus", "RUS");
            countryCodes.put("cin", "CHN");
            countryCodes.put("ingiltere", "GBR");
            countryCodes.put("tur", "TUR");
            countryCodes.put("kuzeykore", "PRK");
            countryCodes.put("guneykore", "KOR");
            countryCodes.put("japonya", "JPN");
            countryCodes.put("fransa", "FRA");
            countryCodes.put("almanya", "DEU");
            countryCodes.put("italya", "ITA");
            countryCodes.put("ispanya", "ESP");
            countryCodes.put("portekiz", "PRT");
            countryCodes.put("kanada", "CAN");
            countryCodes.put("yunanistan", "GRC");
            countryCodes.put("hollanda", "NLD");
            countryCodes.put("isvicre", "CHE");
            countryCodes.put("israil", "PSE");
            countryCodes.put("hindistan", "IND");
            countryCodes.put("brezilya", "BRA");
            countryCodes.put("arjantin", "ARG");
            countryCodes.put("kuba", "CUB");
            countryCodes.put("venezuela", "VEN");
            countryCodes.put("kolombia", "COL");
            countryCodes.put("meksika", "MEX");
            countryCodes.put("peru", "PER");
            countryCodes.put("finland", "FIN");
            countryCodes.put("macar", "HUN");
            countryCodes.put("norway", "NOR");
            countryCodes.put("romanya", "ROU");
            countryCodes.put("ukrayna", "UKR");
            countryCodes.put("irlanda", "IRL");
            countryCodes.put("polonya", "POL");
            countryCodes.put("nijerya", "NGA");
            countryCodes.put("filipinler", "PHL");
            countryCodes.put("afrika", "ZAF");
            countryCodes.put("endonezya", "IDN");
            countryCodes.put("avustralya", "AUS");
            countryCodes.put("malezya", "MYS");
            countryCodes.put("tayvan", "TWN");
            countryCodes.put("singapur", "SGP");
            countryCodes.put("ermenistan", "ARM");
            countryCodes.put("vietnam", "VNM");
            countryCodes.put("tayland", "THA");
            countryCodes.put("isvec", "SWE");
            countryCodes.put("zelanda", "NZL");
            countryCodes.put("danimarka", "DNK");
            countryCodes.put("bulgaristan", "BGR");
            countryCodes.put("belarus", "BLR");
            countryCodes.put("mogol", "MNG");
            countryCodes.put("kazakistan", "KAZ");
            countryCodes.put("azerbaycan", "AZE");
            countryCodes.put("kyrgyzstan", "KGZ");
            countryCodes.put("tacikistan", "TJK");
            countryCodes.put("ozbekistan", "UZB");
            countryCodes.put("turkmenistan", "TKM");
            countryCodes.put("arabistan", "SAU");
            countryCodes.put("arapemirlik", "ARE");
            countryCodes.put("iran", "IRN");
            countryCodes.put("pakistan", "PAK");
            countryCodes.put("misir", "EGY");
            countryCodes.put("katar", "QAT");
            countryCodes.put("urdun", "JOR");
            countryCodes.put("cezayir", "DZA");
            countryCodes.put("suriye", "SYR");
            countryCodes.put("irak", "IRQ");
            countryCodes.put("libya", "LBY");
            countryCodes.put("afganistan", "AFG");
            countryCodes.put("filistin", "ISR");
            countryCodes.put("sudan", "SDN");
            countryCodes.put("yemen", "YEM");
            countryCodes.put("tunus", "TUN");
            countryCodes.put("moro", "MAR");
            countryCodes.put("gurcistan", "GEO");
            countryCodes.put("paraguay", "PRY");
            countryCodes.put("uruguay", "URY");
            countryCodes.put("chile", "CHL");
            countryCodes.put("kambocya", "KHM");
            countryCodes.put("nepal", "NPL");
            countryCodes.put("bang", "BGD");
            countryCodes.put("ekvator", "ECU");
            countryCodes.put("costa", "CRI");
            countryCodes.put("laos", "LAO");
            countryCodes.put("madagaskar", "MDG");
            countryCodes.put("moldova", "MDA");
            countryCodes.put("estonya", "EST");
            countryCodes.put("cekya", "CZE");
            countryCodes.put("slovakya", "SVK");
            countryCodes.put("belcika", "BEL");
            countryCodes.put("umman", "OMN");
            countryCodes.put("congo", "COD");
            countryCodes.put("bolivya", "BOL");
            countryCodes.put("letonya", "LVA");
            countryCodes.put("litvanya", "LTU");
            countryCodes.put("avusturya", "AUT");
            countryCodes.put("sirbistan", "SRB");
            countryCodes.put("moritanya", "MRT");
            countryCodes.put("kamerun", "CMR");
            countryCodes.put("niger", "NER");
            countryCodes.put("ched", "TCD");
            countryCodes.put("etiyopya", "ETH");
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }
    /**
     * Returns the code for a saved country name, or null when the name is not in the table.
     */
    private String getCountryCode(String keyName) {
        try {
            return countryCodes.get(keyName);
        } catch (Exception exception) {
            return "HATA";
        }
    }
    /** Country Code List End**/


    /******** TIKLA *********/
    private void onBackClick(View backButton) {
        try {
            // Throttle: a click less than 500 ms after the last accepted click is ignored.
            // Example: with a click accepted at 10,000 ms, a click at 10,300 is dropped and one at
            // 10,600 goes through and becomes the new reference.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Routed through onBackPressed, so the back button and the system back key lead to the
            // same screen.
            onBackPressed();
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }
    private static void onHiddenButtonClick(View hiddenButton) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 400L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }
    private void onRefreshClick(View refreshButton) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Refresh rereads every saved record, so the page and all four counts are rebuilt from
            // scratch.
            loadMap();
        } catch (Exception exception) {
            GameHelper.logError(exception.getMessage());
        }
    }
    /******** TIKLA END *********/


    /******** GENELLER *********/
    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.stopLoading();
        }
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: instead of calling super, it launches
        // Activity_oyun_ekran through GameHelper.
        GameHelper.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }
    /******** GENELLER END *********/


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(1);
        getWindow().setFlags(1024,1024);
        // The saved language, default en, is applied to the default locale and to the base
        // context's resources before setContentView. This way the layout and every later
        // getString, including those in loadMap, use that language.
        String langCode = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_harita);


        /******** XML DEFINE *********/
        color1Label = findViewById(R.id.xml_activity_dunyarenkisim1);
        color2Label = findViewById(R.id.xml_activity_dunyarenkisim2);
        color3Label = findViewById(R.id.xml_activity_dunyarenkisim3);
        color4Label = findViewById(R.id.xml_activity_dunyarenkisim4);
        backButton = findViewById(R.id.xml_activity_dunyabb1);
        hiddenButton = findViewById(R.id.xml_activity_dunyaCCCCC);
        refreshButton = findViewById(R.id.xml_activity_dunyarefresh);
        mapView = findViewById(R.id.xml_activity_dunyabb4);
        hiddenButton.setEnabled(false);
        hiddenButton.setVisibility(View.GONE);
        /******** XML DEFINE END ********/
        populateCountryCodes();
        /******** EVENT LISTENER *********/
        backButton.setOnClickListener(v -> onBackClick(v));
        hiddenButton.setOnClickListener(v -> onHiddenButtonClick(v));
        // populateCountryCodes has already run above, and loadMap follows, so the code lookups in
        // loadMap find the table filled.
        refreshButton.setOnClickListener(v -> onRefreshClick(v));
        /******** EVENT LISTENER END ********/
        loadMap();
    }
}
