/*
 * Shows one of ten missions chosen from a spinner, each with five levels, and pays in-game money
 * when a reached level is claimed. On each selection, refreshMissionDisplay picks the task's level
 * targets and preference key and writes the info text. It then reads a '#'-separated record from
 * shared preferences: the first five fields are per-level claimed flags and the sixth is the
 * player's score. updateMissionRow draws each level as a bar, a percentage and a claim button. An
 * enabled claim button runs claimReward, which adds money, sets that level's flag to "1", redraws
 * and shows a custom toast, with every button throttled through one shared static timestamp.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

public class Activity_gorev extends AppCompatActivity implements View.OnClickListener{

    // --- BAĞLANTILAR ---
    public Spinner taskSpinner;
    /**
     * titleText1..5, percentText1..5, progressBar1..5 and applyButton1..5 form five rows, one per
     * mission level. Row n always receives level index n-1 in refreshMissionDisplay and
     * claimReward.
     */
    public TextView infoText,
            titleText1, titleText2, titleText3, titleText4, titleText5,
            percentText1, percentText2, percentText3, percentText4, percentText5;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5;
    public ImageButton applyButton1, applyButton2, applyButton3, applyButton4, applyButton5, backButton;


    /**
     * prefKey holds the preference key of the task last drawn by refreshMissionDisplay, and
     * claimReward writes the claimed flag under it. currencySymbol is reloaded from
     * "oyuncu_sembol" on each redraw and used in the reward toast.
     */
    public String prefKey,
            currencySymbol = "$";
    /**
     * levelValues points at one of the ten target arrays below, chosen by spinner position. Each
     * array holds five thresholds as strings, which updateMissionRow parses with Integer.parseInt.
     * Entries must therefore stay plain digits within int range, and each array must keep exactly
     * five entries to match the five rows.
     */
    public String[] levelValues;
    // --- GÖREV HEDEFLERİ ---
    public final String[] askerTargets = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] teknoTargets = {"10", "20", "30", "40", "50"};
    public final String[] yatirimTargets = {"50", "100", "200", "300", "500"};
    public final String[] guvenlikTargets = {"500", "1000", "5000", "10000", "100000"};
    public final String[] urunTargets = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] karaTargets = {"20", "50", "100", "300", "500"};
    public final String[] havaTargets = {"15", "40", "60", "100", "200"};
    public final String[] fuzeTargets = {"10", "30", "50", "70", "100"};
    public final String[] siberTargets = {"50", "100", "200", "400", "500"};
    public final String[] fetihTargets = {"5", "10", "20", "40", "70"};

    /**
     * There is one base reward per spinner position, in the same order as the spinner items. A
     * claim pays (level + 1) times this base, so level 4 of position 2 pays 5 * 14000000 =
     * 70000000. That product is computed in int and still fits.
     */
    public final int[] rewardAmounts = {11000000, 8000000, 14000000, 3000000, 9000000,
            13000000, 11000000, 10000000, 8000000, 12000000};

    /**
     * This static wrapper is the only path the spinner listener uses to redraw the screen.
     */
    public static void onTaskSelected(Activity_gorev ac) {
        ac.refreshMissionDisplay();
    }

    // Ekran ayarı
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, which Android enforces by throwing if a
        // window feature is requested after the content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Çeviri dili ayarı
        String lang = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE)
                .getString("oyun_ayar_dil","en");
        // The saved language code, defaulting to "en", becomes the default locale and the resource
        // configuration before the layout is inflated, so every string fetched later in this
        // activity comes out in that language.
        Locale appLocale = new Locale(lang);
        Locale.setDefault(appLocale);
        Configuration appConfig = new Configuration();
        appConfig.locale = appLocale;
        getBaseContext().getResources().updateConfiguration(appConfig, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_gorev);

        // View lookup and listener wiring share one try block. If any step throws, the remaining
        // buttons stay without a listener and the error is only logged.
        try {
            // 1. BAĞLANTILAR
            taskSpinner = findViewById(R.id.gorev74551_spin);
            infoText = findViewById(R.id.gorev74551_text_info);

            titleText1 = findViewById(R.id.gorev74551_text_ust1); titleText2 = findViewById(R.id.gorev74551_text_ust2);
            titleText3 = findViewById(R.id.gorev74551_text_ust3); titleText4 = findViewById(R.id.gorev74551_text_ust4);
            titleText5 = findViewById(R.id.gorev74551_text_ust5);

            percentText1 = findViewById(R.id.gorev74551_text_yuzde1); percentText2 = findViewById(R.id.gorev74551_text_yuzde2);
            percentText3 = findViewById(R.id.gorev74551_text_yuzde3); percentText4 = findViewById(R.id.gorev74551_text_yuzde4);
            percentText5 = findViewById(R.id.gorev74551_text_yuzde5);

            progressBar1 = findViewById(R.id.gorev74551_progress1); progressBar2 = findViewById(R.id.gorev74551_progress2);
            progressBar3 = findViewById(R.id.gorev74551_progress3); progressBar4 = findViewById(R.id.gorev74551_progress4);
            progressBar5 = findViewById(R.id.gorev74551_progress5);

            applyButton1 = findViewById(R.id.gorev74551_btn_uygula1); applyButton2 = findViewById(R.id.gorev74551_btn_uygula2);
            applyButton3 = findViewById(R.id.gorev74551_btn_uygula3); applyButton4 = findViewById(R.id.gorev74551_btn_uygula4);
            applyButton5 = findViewById(R.id.gorev74551_btn_uygula5); backButton = findViewById(R.id.gorev74551_btn_geri);

            // All five claim buttons and the back button route to this activity's onClick, which
            // tells them apart by view id.
            applyButton1.setOnClickListener(this);
            applyButton2.setOnClickListener(this);
            applyButton3.setOnClickListener(this);
            applyButton4.setOnClickListener(this);
            applyButton5.setOnClickListener(this);
            backButton.setOnClickListener(this);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // 2. VERİLERİ HAZIRLAMA
        try {
            // The spinner is set up after the views are bound, because it needs taskSpinner and
            // its listener redraws rows that use the bound views.
            setupTaskSpinner();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void setupTaskSpinner() {
        try {
            // The order of these ten items defines the spinner positions that index the target
            // arrays, the key list dbCodes and rewardAmounts. Reordering one without the others
            // mismatches them.
            String[] menuItems = new String[]{
                    getResources().getString(R.string.gorev36914_e1), getResources().getString(R.string.gorev36914_e2),
                    getResources().getString(R.string.gorev36914_e3), getResources().getString(R.string.gorev36914_e4),
                    getResources().getString(R.string.gorev36914_e5), getResources().getString(R.string.gorev36914_e6),
                    getResources().getString(R.string.gorev36914_e7), getResources().getString(R.string.gorev36914_e8),
                    getResources().getString(R.string.gorev36914_e9), getResources().getString(R.string.gorev36914_e10)
            };
            ArrayAdapter<String> spinAdap = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, menuItems);
            spinAdap.setDropDownViewResource(R.layout.aps_spinner_gri);
            taskSpinner.setAdapter(spinAdap);

            // Android also reports the spinner's initial selection to this listener, so position 0
            // gets drawn without any explicit call from onCreate.
            taskSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    onTaskSelected(Activity_gorev.this);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // --- ANA FONKSİYON: Görev seçimine göre her şeyi ekrana basar ---
    private void refreshMissionDisplay() {
        try {

            // 3. ÜST BİLGİ VE GÖREV İSMİNİ YAZDIRMA (SpannableString Mantığı)
            SpannableString taskNameText = GameHelper.createStyledText("• aaa", "#a6001a", 0.90f);
            // Each branch sets three things for one spinner position: the target array, the
            // preference key and the styled task name. The starting "• aaa" text is replaced in
            // every case from 0 to 9. For any other position, levelValues and prefKey keep their
            // previous values.
            if (taskSpinner.getSelectedItemPosition() == 0) { levelValues = askerTargets; prefKey = "gorev_zep_asker"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan1), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 1) { levelValues = teknoTargets; prefKey = "gorev_zep_tekno"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan2), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 2) { levelValues = yatirimTargets; prefKey = "gorev_zep_yatirim"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan3), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 3) { levelValues = guvenlikTargets; prefKey = "gorev_zep_guvenlik"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan4), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 4) { levelValues = urunTargets; prefKey = "gorev_zep_urun"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan5), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 5) { levelValues = karaTargets; prefKey = "gorev_zep_kara"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan6), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 6) { levelValues = havaTargets; prefKey = "gorev_zep_hava"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan7), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 7) { levelValues = fuzeTargets; prefKey = "gorev_zep_fuze"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan8), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 8) { levelValues = siberTargets; prefKey = "gorev_zep_siber"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan9), "#a6001a", 0.90f); }
            else if (taskSpinner.getSelectedItemPosition() == 9) { levelValues = fetihTargets; prefKey = "gorev_zep_fetih"; taskNameText = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_tan10), "#a6001a", 0.90f); }
            // The info text is a title line, a description line, a detail line and then the task
            // name, each styled black at 0.90 size except the name, which uses the red style from
            // above. A failure here is logged without stopping the row update below.
            try {
                SpannableString descTitle = GameHelper.createStyledText("• " + getResources().getString(R.string.gorev36914_info1) + "\n", "#000000", 0.90f);
                SpannableString descLine1 = GameHelper.createStyledText("• " + getResources().getString(R.string.gorev36914_info2) + "\n", "#000000", 0.90f);
                SpannableString descLine2 = GameHelper.createStyledText("• " + getResources().getString(R.string.gorev36914_tan_detay), "#000000", 0.90f);
                infoText.setText(TextUtils.concat(descTitle, descLine1, descLine2, taskNameText));
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try {
            // This list repeats the keys set in the branches above, in the same order. It is
            // indexed by spinner position, so the two must stay aligned.
            String[] dbCodes = new String[]{"gorev_zep_asker", "gorev_zep_tekno", "gorev_zep_yatirim",
                    "gorev_zep_guvenlik", "gorev_zep_urun", "gorev_zep_kara",
                    "gorev_zep_hava", "gorev_zep_fuze", "gorev_zep_siber", "gorev_zep_fetih"};
            // An out-of-range position throws here, is caught below, and leaves every row as it
            // was.
            String raw = dbCodes[taskSpinner.getSelectedItemPosition()];

            SharedPreferences dta = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            currencySymbol = dta.getString("oyuncu_sembol", "$");
            // When no record is stored yet, the default of six zeros means nothing has been
            // claimed and the score is 0. Every level then shows as unreached unless its target is
            // 0.
            String status = dta.getString(raw, "0#0#0#0#0#0");

            // Fields 0 to 4 carry the claimed flags for levels 1 to 5. Field 5, the current score,
            // is shared by all five rows.
            String d0 = GameHelper.getHashField(status, 0), d1 = GameHelper.getHashField(status, 1),
                    d2 = GameHelper.getHashField(status, 2), d3 = GameHelper.getHashField(status, 3),
                    d4 = GameHelper.getHashField(status, 4), myScore = GameHelper.getHashField(status, 5);

            // Each row gets its own flag but the same score. levelValues must already be set by
            // the block above, because updateMissionRow reads its target from it.
            updateMissionRow(0, d0, myScore, progressBar1, applyButton1, titleText1, percentText1);
            updateMissionRow(1, d1, myScore, progressBar2, applyButton2, titleText2, percentText2);
            updateMissionRow(2, d2, myScore, progressBar3, applyButton3, titleText3, percentText3);
            updateMissionRow(3, d3, myScore, progressBar4, applyButton4, titleText4, percentText4);
            updateMissionRow(4, d4, myScore, progressBar5, applyButton5, titleText5, percentText5);

        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Draws one level in one of three states. If the score has reached the target and the level is
     * unclaimed, the bar is full and green and the button is enabled. If it has reached the target
     * and is claimed, the bar is full and green and the button is visible but disabled and dimmed.
     * Otherwise the bar shows partial progress, the text reads "[ score / target ]" and the button
     * is hidden. A score or target that fails to parse throws before any view changes, so the row
     * keeps its old state.
     */
    private void updateMissionRow(int level, String rew, String curScr, ProgressBar bar, ImageButton btn, TextView field1, TextView field2) {
        try {
            String reqStr = levelValues[level];
            int reqInt = Integer.parseInt(reqStr);
            int curInt = Integer.parseInt(curScr);

            if (curInt >= reqInt) {
                bar.setMax(reqInt); bar.setProgress(reqInt); bar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#004d33")));
                // Only the exact string "1" counts as claimed, and any other flag value leaves the
                // reward claimable.
                if (!rew.equals("1")) {
                    field2.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_tamam)));
                    field2.setTextColor(Color.parseColor("#004d33"));
                    btn.setVisibility(View.VISIBLE); btn.setEnabled(true); btn.setAlpha(1.0f);
                } else {
                    field2.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_odul)));
                    field2.setTextColor(Color.parseColor("#004d33"));
                    btn.setVisibility(View.VISIBLE); btn.setEnabled(false); btn.setAlpha(0.3f);
                }
            } else {
                // With a target of 50000 and a score of 30000, the bar max becomes 50000 and the
                // progress 30000, shown as "[ 30000 / 50000 ]" after GameHelper.formatNumber.
                bar.setMax(reqInt); bar.setProgress(curInt);
                field2.setText(TextUtils.concat("[ " + GameHelper.formatNumber(curScr) + " / " + GameHelper.formatNumber(reqStr) + " ]"));
                field2.setTextColor(Color.parseColor("#00477e"));
                btn.setVisibility(View.GONE); btn.setEnabled(false); btn.setAlpha(0.30f);
            }

            // The percentage uses long arithmetic so curInt * 100 cannot overflow int. For
            // example, 30000 of 50000 gives 60. A score above target, such as 150000 of 100000,
            // gives 150, which Math.min below caps at 100. A target of 0 throws
            // ArithmeticException after the bar and button were already set, so the percent label
            // stays unchanged.
            long percent = (curInt * 100L) / reqInt;
            // One loaded animation instance is started on the bar and on both text fields, so the
            // three fade together.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            bar.startAnimation(anim); field1.startAnimation(anim); field2.startAnimation(anim);

            field1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev36914_info4), "#000000", 1.0f),
                    GameHelper.createStyledText("%" + Math.min(100L, percent), "#633517", 1.0f)));
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Pays the reward for one level of the task currently drawn. It does not compare the score
     * with the target: only the button state from updateMissionRow decides whether this method can
     * be reached for a level. It relies on prefKey having been set by an earlier
     * refreshMissionDisplay for the same spinner position.
     */
    private void claimReward(int level) {
        try {
            SharedPreferences dta = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String st = dta.getString(prefKey, "0#0#0#0#0#0");
            String curMon = dta.getString("oyuncu_toplam_para", "0");
            // With spinner position 2 and level 1 (the second button), the reward is 2 * 14000000
            // = 28000000.
            long reward = (level + 1) * rewardAmounts[taskSpinner.getSelectedItemPosition()];
            // The player's money is stored as a decimal string. A stored value that fails
            // Long.parseLong throws here, before anything is written, so neither money nor the
            // flag changes.
            curMon = String.valueOf(Long.parseLong(curMon) + reward);
            // The field at index level becomes "1". The score in field 5 is untouched, which is
            // why the row then switches to its claimed state.
            String fixStr = GameHelper.replaceField(st, "#", level, "1");
            SharedPreferences dta2 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt = dta2.edit();
            // apply() updates the in-memory preferences right away, so the redraw below
            // reads the new flag and money.
            edt.putString("oyuncu_toplam_para", curMon); edt.putString(prefKey, fixStr); edt.apply();
            // The redraw comes before the toast so the button is disabled and currencySymbol is
            // freshly loaded when the toast text is built.
            refreshMissionDisplay();
            showRewardToast(String.valueOf(reward));
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Builds a toast from a custom layout: a Glide-loaded image, which falls back to an error
     * drawable, above three lines. The third line holds the formatted amount followed by
     * currencySymbol.
     */
    private void showRewardToast(String pay) {
        try {
            View tView = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView img = tView.findViewById(R.id.toast4321solo1);
            TextView txt = tView.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img);
            SpannableString line1 = GameHelper.createStyledText(getResources().getString(R.string.gorev36914_odul) + ".\n", "#633517", 1f);
            SpannableString line2 = GameHelper.createStyledText(getResources().getString(R.string.kara_para1) + "\n", "#633517", 1f);
            SpannableString line3 = GameHelper.createStyledText(GameHelper.formatNumber(pay) + " " + currencySymbol, "#004d33", 1f);

            // Each AlignmentSpan covers its whole line, so all three lines stay centred after
            // concatenation into one text.
            line1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, line1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            line2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, line2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            line3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, line3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            txt.setText(TextUtils.concat(line1, line2, line3));
            Toast tst = new Toast(this);
            // The toast sits at the bottom centre, 20 pixels up, for the long duration.
            tst.setView(tView); tst.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20); tst.setDuration(Toast.LENGTH_LONG); tst.show();
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    // GERİ TUŞU: oyun ekranına döner
    @Override
    public void onBackPressed() {
        try {
            // Instead of calling the superclass, back navigation is handed to
            // GameHelper.launchActivity with this package name and "Activity_oyun_ekran".
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    // Art arda tıklamaları engellemek için son tıklama zamanı
    private static long lastClickTime = 0;
    /**
     * lastClickTime is static, so the throttle is shared by every button and by every instance of
     * this screen. The back button needs 600 ms since the last accepted click and the claim
     * buttons need 900 ms. For example, with a claim accepted at 1000 ms, a tap at 1500 ms gives a
     * diff of 500 and is ignored. Ignored taps do not move the timestamp.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gorev74551_btn_geri) {

            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                // Because the timestamp is shared, a back press within 600 ms of an accepted claim
                // is also ignored.
                if (diff < 600) {
                    return;
                }
                // The timestamp is updated before the action runs, so a claim that throws still
                // blocks repeat taps for 900 ms.
                lastClickTime = st;
                onBackPressed();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.gorev74551_btn_uygula1) {

            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                // Claim button n maps to level n-1. With a 900 ms gap, a double tap cannot pay the
                // same level twice before the redraw disables the button.
                if (diff < 900) {
                    return;
                }
                lastClickTime = st;
                claimReward(0);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.gorev74551_btn_uygula2) {

            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                if (diff < 900) {
                    return;
                }
                lastClickTime = st;
                claimReward(1);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.gorev74551_btn_uygula3) {
            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                if (diff < 900) {
                    return;
                }
                lastClickTime = st;
                claimReward(2);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.gorev74551_btn_uygula4) {
            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                if (diff < 900) {
                    return;
                }
                lastClickTime = st;
                claimReward(3);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.gorev74551_btn_uygula5) {
            try {
                long st = SystemClock.elapsedRealtime();
                long diff = st - lastClickTime;
                if (diff < 900) {
                    return;
                }
                lastClickTime = st;
                claimReward(4);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }
}
