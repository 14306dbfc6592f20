/*
 * Ranks the player's country against countries stored in preference slots, by money, by a weighted
 * unit total or by population, with one button for each. Each ranking builds a map from country
 * code to score. It starts with the player's own value and then adds every slot from oyunULKE1 to
 * oyunULKE100 whose field 10 equals YAPAYZEKA and whose field 18 is above zero. Entries are sorted
 * from highest to lowest, numbered and appended to one scrolling text view, with the player's line
 * in red. The money ranking is shown when the screen opens.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Activity_puan_durumu extends AppCompatActivity {
    public ImageButton backButton;
    public Button moneyButton;
    public Button unitsButton;
    public Button populationButton;
    public TextView resultText;
    private static long lastClickTime = 0;

    /**
     * prefKey supplies the player's score, and fieldIndex the matching field in each slot: 2 for
     * money and 4 for population, as the callers pass them. Because the map is keyed by country
     * code, only the last value put for a code is kept, whether it comes from a slot that shares
     * the player's code or from two slots with one code. A non-numeric value throws, and the error
     * is logged after the text has already been cleared.
     */
    private void showRanking(String prefKey, int fieldIndex, String title) {
        try {
            List<SpannableString> lines = new ArrayList<>();
            Map<String, Long> scores = new HashMap<>();

            resultText.setText("");

            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ulke = pref.getString("oyuncu_ulke", "HATA");
            String puanStr = pref.getString(prefKey, "0");
            scores.put(ulke, Long.valueOf(puanStr));

            // Covers slots 1 through 100. The header's fixed 101 counts these plus the player,
            // while entries.size() counts only the entries kept.
            for (int i = 1; i <= 100; i++) {
                String data = pref.getString("oyunULKE" + i, "HATA");
                String code = GameHelper.getHashField(data, 0);
                String alive = GameHelper.getHashField(data, 10);
                String unitCount = GameHelper.getHashField(data, 18);
                String scoreValue = GameHelper.getHashField(data, fieldIndex);
                if (alive.equals("YAPAYZEKA") && Integer.parseInt(unitCount) > 0) {
                    scores.put(code, Long.valueOf(scoreValue));
                }
            }
            Set<Map.Entry<String, Long>> set = scores.entrySet();
            List<Map.Entry<String, Long>> entries = new ArrayList<>(set);
            // Sorts by score, highest first. Example: player 700, A 500 and B 900 give 1) B, 2)
            // player, 3) A. Equal scores keep the map's iteration order, which HashMap does not
            // define.
            Collections.sort(entries, (entry1, entry2) -> compareRankingEntries(entry1, entry2));

            lines.add(GameHelper.createStyledText(getResources().getString(R.string.ulkeler_sayi) + "101 / " + entries.size() + "\n", "#154889", Float.valueOf(1.4f)));
            lines.add(GameHelper.createStyledText(title + "\n", "#633517", Float.valueOf(1.4f)));

            int rank = 0;
            for (Map.Entry<String, Long> entry : entries) {
                rank++;
                // The player's row is matched by its code and drawn red at size 1.3; every other
                // row is green at 1.2.
                SpannableString line = entry.getKey().equals(ulke) ?
                        GameHelper.createStyledText("\n" + rank + ") " + entry.getKey() + " ➡ " + GameHelper.formatNumber(String.valueOf(entry.getValue())), "#a6001a", Float.valueOf(1.3f)) :
                        GameHelper.createStyledText("\n" + rank + ") " + entry.getKey() + " ➡ " + GameHelper.formatNumber(String.valueOf(entry.getValue())), "#004d33", Float.valueOf(1.2f));
                lines.add(line);
            }

            // Each line is appended to the text already shown, so the view ends with the two
            // header lines followed by the ranked lines in order.
            for (SpannableString line : lines) {
                resultText.setText(TextUtils.concat(resultText.getText(), TextUtils.concat(line)));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Follows the same flow as showRanking, but each score comes from
     * GameHelper.computeWeightedTotal over a unit list. For the player that list is the
     * '-'-separated oyuncu_tum_birimler, which defaults to fifteen zeros; for each kept slot it is
     * field 8.
     */
    private void showUnitRanking() {
        try {
            List<SpannableString> lines = new ArrayList<>();
            Map<String, Long> scores = new HashMap<>();

            resultText.setText("");

            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ulke = pref.getString("oyuncu_ulke", "HATA");
            String birimler = pref.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            long puan = GameHelper.computeWeightedTotal(birimler);
            scores.put(ulke, puan);

            for (int i = 1; i <= 100; i++) {
                String data = pref.getString("oyunULKE" + i, "HATA");
                String code = GameHelper.getHashField(data, 0);
                String unitsHash = GameHelper.getHashField(data, 8);
                String alive = GameHelper.getHashField(data, 10);
                String unitCount = GameHelper.getHashField(data, 18);
                if (alive.equals("YAPAYZEKA") && Integer.parseInt(unitCount) > 0) {
                    long value = GameHelper.computeWeightedTotal(unitsHash);
                    scores.put(code, value);
                }
            }

            Set<Map.Entry<String, Long>> set = scores.entrySet();
            List<Map.Entry<String, Long>> entries = new ArrayList<>(set);
            Collections.sort(entries, (entry1, entry2) -> compareUnitEntries(entry1, entry2));

            lines.add(GameHelper.createStyledText(getResources().getString(R.string.ulkeler_sayi) + "101 / " + entries.size() + "\n", "#154889", Float.valueOf(1.4f)));
            lines.add(GameHelper.createStyledText(getResources().getString(R.string.puan_liste2) + "\n", "#633517", Float.valueOf(1.4f)));

            int rank = 0;
            for (Map.Entry<String, Long> entry : entries) {
                rank++;
                SpannableString line = entry.getKey().equals(ulke) ?
                        GameHelper.createStyledText("\n" + rank + ") " + entry.getKey() + " ➡ " + GameHelper.formatNumber(String.valueOf(entry.getValue())), "#a6001a", Float.valueOf(1.3f)) :
                        GameHelper.createStyledText("\n" + rank + ") " + entry.getKey() + " ➡ " + GameHelper.formatNumber(String.valueOf(entry.getValue())), "#004d33", Float.valueOf(1.2f));
                lines.add(line);
            }

            for (SpannableString line : lines) {
                resultText.setText(TextUtils.concat(resultText.getText(), TextUtils.concat(line)));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Compares entry2 with entry1 so that larger values come first; compareRankingEntries below
     * orders entries the same way.
     */
    private static int compareUnitEntries(Map.Entry<String, Long> entry1, Map.Entry<String, Long> entry2) {
        return entry2.getValue().compareTo(entry1.getValue());
    }

    private static int compareRankingEntries(Map.Entry<String, Long> entry1, Map.Entry<String, Long> entry2) {
        return entry2.getValue().compareTo(entry1.getValue());
    }

    /**
     * Uses a 400 ms gap while the three ranking buttons use 450 ms. All of them share the static
     * lastClickTime, so a tap on any one delays the others.
     */
    private void onBackClicked(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 400) {
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onMoneyClicked(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 450) {
                lastClickTime = SystemClock.elapsedRealtime();
                // Field 2 of each slot is ranked against the player's oyuncu_toplam_para.
                showRanking("oyuncu_toplam_para", 2, getResources().getString(R.string.puan_liste1));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onUnitsClicked(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 450) {
                lastClickTime = SystemClock.elapsedRealtime();
                showUnitRanking();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onPopulationClicked(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 450) {
                lastClickTime = SystemClock.elapsedRealtime();
                // Field 4 of each slot is ranked against the player's oyuncu_toplam_nufus.
                showRanking("oyuncu_toplam_nufus", 4, getResources().getString(R.string.puan_liste3));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Launches Activity_oyun_ekran instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window setup and locale come before setContentView, as on the market screen, so the
        // layout loads its strings in the stored language.
        this.getWindow().requestFeature(1);
        this.getWindow().setFlags(1024, 1024);

        SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String diller = pref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(diller);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

        this.setContentView(R.layout.activity_puan_durumu);

        this.backButton = (ImageButton) this.findViewById(R.id.xml_puandurum_btngeri);
        this.moneyButton = (Button) this.findViewById(R.id.xml_puandurum_btn1);
        this.unitsButton = (Button) this.findViewById(R.id.xml_puandurum_btn2);
        this.populationButton = (Button) this.findViewById(R.id.xml_puandurum_btn3);
        this.resultText = (TextView) this.findViewById(R.id.xml_puandurum_sonuc);

        // Lets the long ranking text scroll inside its own view.
        this.resultText.setMovementMethod(new ScrollingMovementMethod());
        // The money ranking is drawn before any listener is attached, so the screen opens already
        // filled.
        this.showRanking("oyuncu_toplam_para", 2, this.getResources().getString(R.string.puan_liste1));

        this.backButton.setOnClickListener(v -> onBackClicked(v));
        this.moneyButton.setOnClickListener(v -> onMoneyClicked(v));
        this.unitsButton.setOnClickListener(v -> onUnitsClicked(v));
        this.populationButton.setOnClickListener(v -> onPopulationClicked(v));
    }
}
