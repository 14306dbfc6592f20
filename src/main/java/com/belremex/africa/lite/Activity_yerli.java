/*
 * Screen for buying into one of fifteen investments, keeping its persistent state as string values
 * in one SharedPreferences file. On creation it applies the saved language, binds views and calls
 * refreshStatusView. That method either shows the running investment from a '#'-separated status
 * record or rebuilds the fifteen-row list through loadInvestmentList. A row tap opens
 * showInvestDialog with that row's cost and GameHelper.unitScores entry. Its three buttons call
 * investSmall, investMedium or investLarge, which write the new balance and a running status
 * record and then refresh the screen; every click handler shares one static timestamp to drop
 * rapid repeat taps.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Activity_yerli extends AppCompatActivity {

    public ImageButton backButton;
    public TextView centerText, secondaryText;
    public ListView listView;
    /**
     * Replaced from "oyuncu_sembol" on every refreshStatusView and appended to each amount shown
     * in the list and the dialog.
     */
    public String currencySymbol = "$";
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted tap. Because it is static,
     * it is shared by every click handler and by every instance of this activity in the process.
     */
    private static long lastClickTime = 0;
    /**
     * Scroll state of the list, captured just before an invest method hides the list;
     * loadInvestmentList restores it when it is not null.
     */
    public Parcelable listState;

    // Cost of each investment (index 0-14)
    public final String[] costs = {
            "7581561", "7128563", "6659226", "6128171", "5515135",
            "4782279", "4372624", "3579546", "3138497", "3884394",
            "2866569", "2448869", "1824926", "1539884", "1139853"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title and fullscreen
        // setup comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Applies the saved language (default "en") to the base context's resources before the
        // layout is inflated, so strings resolved by setContentView and by later getString calls
        // come from that locale.
        SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String lang = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_yerli);

        // A failure in view lookup or listener setup is only logged; refreshStatusView still runs
        // and has its own catch.
        try {
            backButton = findViewById(R.id.yerli5861_btn_geri);
            centerText = findViewById(R.id.yerli5861_text_orta);
            secondaryText = findViewById(R.id.yerli5861_text_sec);
            listView = findViewById(R.id.yerli5861_liste);

            backButton.setOnClickListener(this::onBackClicked);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        refreshStatusView();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so instead of the default finish the back key hands this app's
        // package name and "Activity_oyun_ekran" to GameHelper.launchActivity; the on-screen back
        // button is routed here too.
        GameHelper.launchActivity(Activity_yerli.this, getPackageName(), "Activity_oyun_ekran");
    }

    // ========== Status View ==========

    private void refreshStatusView() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            // The four fields are, in order, the status flag, days, plot index and multiplier,
            // matching what the invest methods write; the default "0#0#0#0" counts as not running.
            String sectorStatus = prefs.getString("yat_sektor_durum", "0#0#0#0");

            // Parse '#'-separated data
            String status = GameHelper.getHashField(sectorStatus, 0);
            String days = GameHelper.getHashField(sectorStatus, 1);
            String plotIndex = GameHelper.getHashField(sectorStatus, 2);
            String multiplier = GameHelper.getHashField(sectorStatus, 3);

            // Only the exact value "1" counts as running; any other value, including the default,
            // shows the purchase list. For "1#15#3#10" the text shows row 3's name with "(10x)"
            // and 15 remaining days. A non-numeric plot index makes parseInt throw, which is
            // caught and logged, leaving the previous view content in place.
            if (status.equals("1")) {
                // Investment in progress
                secondaryText.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                SpannableString titleText = GameHelper.createStyledText(
                        getResources().getString(R.string.yat_ekran_ab2) + "...", "#00477e", 0.9f);
                SpannableString infoText = GameHelper.createStyledText(
                        getInvestmentName(Integer.parseInt(plotIndex)) + " (" + multiplier + "x)",
                        "#633517", 0.9f);
                SpannableString daysLabel = GameHelper.createStyledText(
                        getResources().getString(R.string.kalan_gun), "#000000", 0.9f);
                SpannableString daysValue = GameHelper.createStyledText(
                        days + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);

                centerText.setText(TextUtils.concat(titleText, "\n",
                        infoText, "\n", daysLabel, daysValue));
                centerText.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                // Show investment list
                secondaryText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                loadInvestmentList();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Investment Confirmation Dialog ==========

    private void showInvestDialog(final int plotIndex, String costStr, String areaStr, int maxAcres) {
        try {
            Dialog dialog = new Dialog(Activity_yerli.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_invest_onay);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own drawing define the dialog's
            // look. requireNonNull turns a missing window into an exception that the catch below
            // handles.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView dialogText = dialog.findViewById(R.id.xml_invest_7hhh655_text);
            Button btn1 = dialog.findViewById(R.id.xml_invest_7hhh655_btn1);
            Button btn2 = dialog.findViewById(R.id.xml_invest_7hhh655_btn2);
            Button btn3 = dialog.findViewById(R.id.xml_invest_7hhh655_btn3);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Balance and levels are stored as decimal strings. A non-numeric value makes
            // parseLong or parseInt throw, so the dialog is never shown and only a log entry is
            // made.
            String playerMoney = prefs.getString("oyuncu_toplam_para", "0");
            // Takes this plot's current level from the fifteen-field record, using plotIndex as
            // the field index.
            String existingAcres = GameHelper.getHashField(
                    prefs.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0"),
                    plotIndex);

            // Balance left after buying 1, 10 or 20 units at costStr each. Example: with money
            // 80000000 and row 0's cost 7581561, these give 72418439, 4184390 and -71631220, so
            // only the third is negative.
            long remaining1 = Long.parseLong(playerMoney) - Long.parseLong(costStr);
            long remaining2 = Long.parseLong(playerMoney) - (Long.parseLong(costStr) * 10);
            long remaining3 = Long.parseLong(playerMoney) - (Long.parseLong(costStr) * 20);
            // Level each purchase would reach; an existing level of 35 gives 36, 45 and 55.
            int eggs1 = Integer.parseInt(existingAcres) + 1;
            int eggs2 = Integer.parseInt(existingAcres) + 10;
            int eggs3 = Integer.parseInt(existingAcres) + 20;

            // Enable/disable buttons based on money
            if (remaining1 >= 0) { btn1.setEnabled(true); btn1.setAlpha(1f); }
            else { btn1.setEnabled(false); btn1.setAlpha(0.3f); }

            if (remaining2 >= 0) { btn2.setEnabled(true); btn2.setAlpha(1f); }
            else { btn2.setEnabled(false); btn2.setAlpha(0.3f); }

            if (remaining3 >= 0) { btn3.setEnabled(true); btn3.setAlpha(1f); }
            else { btn3.setEnabled(false); btn3.setAlpha(0.3f); }

            // Disable buttons if the level would exceed 50
            if (eggs1 > 50) { btn1.setEnabled(false); btn1.setAlpha(0.3f); }
            // These cap checks run after the money checks and can only disable. A button stays
            // enabled only when the balance stays non-negative and the level stays at or below 50,
            // so at level 35 the 20-unit button is greyed even if affordable.
            if (eggs2 > 50) { btn2.setEnabled(false); btn2.setAlpha(0.3f); }
            if (eggs3 > 50) { btn3.setEnabled(false); btn3.setAlpha(0.3f); }

            // Set dialog text
            SpannableString titleText = GameHelper.createStyledText(
                    getResources().getString(R.string.invest_onay), "#633517", 1.1f);
            SpannableString areaText = GameHelper.createStyledText(
                    "( " + areaStr + " )", "#e06000", 0.9f);
            // Shows maxAcres formatted by GameHelper.formatNumber plus the currency symbol; for
            // row taps this value is the row's GameHelper.unitScores entry.
            SpannableString incomeText = GameHelper.createStyledText(
                    getResources().getString(R.string.ista_gunluk_gelir) +
                    GameHelper.formatNumber(String.valueOf(maxAcres)) + " " + currencySymbol,
                    "#317f43", 0.9f);

            dialogText.setText(TextUtils.concat(titleText, "\n", areaText, "\n", incomeText));

            // Button click handlers
            btn1.setOnClickListener(view -> investSmall(remaining1, plotIndex, dialog, view));
            // All three handlers receive the balance computed when the dialog opened, so the
            // amount saved is that snapshot rather than a fresh read of the preferences.
            btn2.setOnClickListener(view -> investMedium(remaining2, plotIndex, dialog, view));
            btn3.setOnClickListener(view -> investLarge(remaining3, plotIndex, dialog, view));

            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Invest Small (1x) ==========

    private void investSmall(long newBalance, int plotIndex, Dialog dialog, View view) {
        try {
            // Drops the tap if any accepted tap happened less than 640 ms ago; the timestamp is
            // updated only when a tap passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Writes the precomputed balance, then the running record "1#5#<plotIndex>#1", meaning
            // 5 days at multiplier 1. The level record yat_sektor_mevcut is not changed here.
            savePreference("oyuncu_toplam_para", String.valueOf(newBalance));
            savePreference("yat_sektor_durum", "1#5#" + plotIndex + "#1");
            // Scroll state is captured before refreshStatusView hides the list, so
            // loadInvestmentList can restore the position when the list is rebuilt later in this
            // instance.
            listState = listView.onSaveInstanceState();
            dialog.dismiss();
            // apply updates the in-memory preferences at once, so this refresh already reads the
            // new status and switches to the running view.
            refreshStatusView();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Invest Medium (10x) ==========

    private void investMedium(long newBalance, int plotIndex, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            savePreference("oyuncu_toplam_para", String.valueOf(newBalance));
            // Same sequence as investSmall, writing "1#15#<plotIndex>#10": 15 days at multiplier
            // 10.
            savePreference("yat_sektor_durum", "1#15#" + plotIndex + "#10");
            listState = listView.onSaveInstanceState();
            dialog.dismiss();
            refreshStatusView();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Invest Large (20x) ==========

    private void investLarge(long newBalance, int plotIndex, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            savePreference("oyuncu_toplam_para", String.valueOf(newBalance));
            // Same sequence again, writing "1#25#<plotIndex>#20": 25 days at multiplier 20.
            savePreference("yat_sektor_durum", "1#25#" + plotIndex + "#20");
            listState = listView.onSaveInstanceState();
            dialog.dismiss();
            refreshStatusView();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Back Button ==========

    private void onBackClicked(View view) {
        try {
            // Uses the same shared 640 ms gate as the invest buttons before forwarding to
            // onBackPressed.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== List Item Click ==========

    private void onInvestItemClicked(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Row taps use a 600 ms window against the same static timestamp, so a row tap shortly
            // after any other accepted tap is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // The row position indexes costs and unitScores directly. The list always has 15 rows,
            // so position stays within 0–14.
            showInvestDialog(position, costs[position], getInvestmentName(position), GameHelper.unitScores[position]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Get Investment Name ==========

    private String getInvestmentName(int index) {
        // Maps a row index from 0 to 14 to its localized name; any other index, or a failing
        // resource lookup, yields "-".
        switch (index) {
            case 0: try { return getResources().getString(R.string.yatirim1); } catch (Exception e) { return "-"; }
            case 1: try { return getResources().getString(R.string.yatirim2); } catch (Exception e) { return "-"; }
            case 2: try { return getResources().getString(R.string.yatirim3); } catch (Exception e) { return "-"; }
            case 3: try { return getResources().getString(R.string.yatirim4); } catch (Exception e) { return "-"; }
            case 4: try { return getResources().getString(R.string.yatirim5); } catch (Exception e) { return "-"; }
            case 5: try { return getResources().getString(R.string.yatirim6); } catch (Exception e) { return "-"; }
            case 6: try { return getResources().getString(R.string.yatirim7); } catch (Exception e) { return "-"; }
            case 7: try { return getResources().getString(R.string.yatirim8); } catch (Exception e) { return "-"; }
            case 8: try { return getResources().getString(R.string.yatirim9); } catch (Exception e) { return "-"; }
            case 9: try { return getResources().getString(R.string.yatirim10); } catch (Exception e) { return "-"; }
            case 10: try { return getResources().getString(R.string.yatirim11); } catch (Exception e) { return "-"; }
            case 11: try { return getResources().getString(R.string.yatirim12); } catch (Exception e) { return "-"; }
            case 12: try { return getResources().getString(R.string.yatirim13); } catch (Exception e) { return "-"; }
            case 13: try { return getResources().getString(R.string.yatirim14); } catch (Exception e) { return "-"; }
            case 14: try { return getResources().getString(R.string.yatirim15); } catch (Exception e) { return "-"; }
            default: return "-";
        }
    }

    // ========== Load Investment List ==========

    private void loadInvestmentList() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The header income comes from yat_sektor_para. The level record holds one
            // '#'-separated field per row and defaults to fifteen zeros.
            String totalProfit = prefs.getString("yat_sektor_para", "0");
            String existingPlots = prefs.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            // Set center text with total profit
            SpannableString title1 = GameHelper.createStyledText(
                    getResources().getString(R.string.yat_ekran_ab3), "#000000", 1f);
            SpannableString label = GameHelper.createStyledText(
                    getResources().getString(R.string.yatirim_gelir), "#000000", 1f);
            SpannableString ready = GameHelper.createStyledText(
                    getResources().getString(R.string.maden_hazir) + "...", "#317f43", 1f);
            SpannableString amount = GameHelper.createStyledText(
                    GameHelper.formatNumber(totalProfit) + " " + currencySymbol, "#317f43", 1f);

            centerText.setText(TextUtils.concat(title1, ready, "\n", label, amount));
            // Left-aligned here while the running view centers its text, so gravity is set on each
            // path.
            centerText.setGravity(Gravity.START);

            // Build list data
            String investText = getResources().getString(R.string.invest_seviye);
            String costText = getResources().getString(R.string.maliyet);
            List<Map<String, String>> listData = new ArrayList<>();

            // Fixed at 15 rows to match costs and the name switch; each row's level is the record
            // field with the same index.
            for (int i = 0; i < 15; i++) {
                String plots = GameHelper.getHashField(existingPlots, i);
                Map<String, String> item = new HashMap<>();
                item.put("xml_isim", getInvestmentName(i));
                item.put("xml_seviye", investText + plots);
                item.put("xml_nakit", costText + GameHelper.formatNumber(costs[i]) + " " + currencySymbol);
                listData.add(item);
            }

            String[] columns = {"xml_isim", "xml_seviye", "xml_nakit"};
            int[] viewIds = {R.id.xml_inv3333_solo_isim, R.id.xml_inv3333_solo_seviye, R.id.xml_inv3333_solo_nakit};

            // SimpleAdapter puts each map value into the view whose id sits at the same position
            // in viewIds as its key in columns.
            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), listData,
                    R.layout.invest_solo, columns, viewIds);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener((parent, view, position, id) ->
                    onInvestItemClicked(parent, view, position, id));

            // Restores the scroll position captured by an invest method; on the first load it is
            // null and the list starts at the top.
            if (listState != null) {
                listView.onRestoreInstanceState(listState);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // ========== Save SharedPreference ==========

    private void savePreference(String key, String value) {
        // Every write targets the same preferences file the readers use; apply writes to disk
        // asynchronously but is visible to reads immediately.
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
