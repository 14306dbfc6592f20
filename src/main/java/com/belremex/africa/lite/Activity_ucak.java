/*
 * Lets the player choose how many of three owned unit types to send against one target country,
 * then resolves the strike with random rolls and stores the outcome in shared preferences.
 * onCreate applies the saved language, binds the views and wires all three sliders to
 * updateUnitInfo. It then reads the target id from the intent, and loadSavedState fills the
 * sliders from the player's stored army. A start tap passes a shared 700 ms click gate and rolls
 * for success. On success resolveAttack subtracts losses from fields 8 to 10 of the player's
 * dash-separated army, reduces the target's army through applyCasualties, checks alliances, plays
 * a sound, shows a report and reloads the sliders.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Attack screen with three unit sliders and a launch button.
 * On success, own and target units are reduced and a report dialog is shown.
 */
public class Activity_ucak extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Target country id from the intent extra. It stays 0 when no extras arrive, builds the
     * "oyunULKE" preference key, and is passed back as "ulkeID" when leaving or closing a report.
     */
    public int countryId = 0;
    /**
     * Total target units removed by the last applyCasualties call. That method zeroes it first,
     * and resolveAttack shows it as the last line of the report.
     */
    public long casualtyCount = 0;
    /**
     * Held by this activity: playSound releases any earlier player before creating a new one, and
     * onDestroy releases the last one.
     */
    public MediaPlayer mediaPlayer;

    // ================= One tap per 700 ms =================

    private static long lastClickTime = 0;


    // ================= VIEWS =================

    public ImageView countryImage;
    public TextView infoText, countryName, latestReport, unit1Count, unit2Count, unit3Count;
    /**
     * loadSavedState sets each slider's maximum to the owned count of its unit type, so a slider
     * position is a count that can be sent.
     */
    public SeekBar unit1Slider, unit2Slider, unit3Slider;
    public ImageButton backButton;
    public Button startButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why the title and
        // fullscreen setup comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // ==== secili dil ile acilis yapmasi icin.
        SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // The saved language code, "en" when none is stored, becomes the default locale and is
        // pushed into the resources configuration before the layout is inflated, so the strings
        // loaded afterwards follow that language.
        String dil = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // ==== secili dil ile acilis yapmasi icin.

        setContentView(R.layout.activity_ucak);


        // ===========================================
        // VIEW BINDINGS
        // ===========================================

        try {
            // Each lookup is a cast inside one try. If one throws, the fields after it stay null,
            // and the later setup blocks log their own exceptions instead of crashing the screen.
            countryImage   = (ImageView) findViewById(R.id.xml_ucak_ULKEREESIM);
            infoText       = (TextView)  findViewById(R.id.xml_ucak_text_info);
            countryName    = (TextView)  findViewById(R.id.xml_ucak_ULKEAD);
            latestReport   = (TextView)  findViewById(R.id.xml_ucak_SONBILGI);
            unit1Count     = (TextView)  findViewById(R.id.xml_ucak_ADET1);
            unit2Count     = (TextView)  findViewById(R.id.xml_ucak_ADET2);
            unit3Count     = (TextView)  findViewById(R.id.xml_ucak_ADET3);
            unit1Slider    = (SeekBar)   findViewById(R.id.xml_ucak_SEEKBAR1);
            unit2Slider    = (SeekBar)   findViewById(R.id.xml_ucak_SEEKBAR2);
            unit3Slider    = (SeekBar)   findViewById(R.id.xml_ucak_SEEKBAR3);
            backButton     = (ImageButton) findViewById(R.id.xml_ucak_BTNGERI);
            startButton    = (Button)    findViewById(R.id.xml_ucak_BTNBASLAT);
            // Both buttons route to onClick, which tells them apart by view id.
            backButton.setOnClickListener(this);
            startButton.setOnClickListener(this);
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

        // Mission briefing
        try {
            // Each briefing string gets a bullet prefix, and the two are joined with a newline.
            String tip1 = "\u2022 " + getResources().getString(R.string.ucak715525_info1);
            String tip2 = "\u2022 " + getResources().getString(R.string.ucak715525_info2);
            infoText.setText(TextUtils.concat(tip1, "\n", tip2));
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }


        // ===========================================
        // SEEKBAR LISTENERS
        // ===========================================

        try {
            // All three listeners behave the same way. Each reads the progress of every slider,
            // not only the one that moved, so the three labels and the combined strength are
            // always refreshed together.
            unit1Slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also fires for programmatic setProgress calls that change the value, so
                    // loadSavedState's random starting positions reach the labels through here as
                    // well.
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Repeats the refresh when the finger lifts, giving the same result as the
                    // last onProgressChanged call.
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }
            });

            unit2Slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }
            });

            unit3Slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Activity_ucak.this.updateUnitInfo(
                            Activity_ucak.this.unit1Slider.getProgress(),
                            Activity_ucak.this.unit2Slider.getProgress(),
                            Activity_ucak.this.unit3Slider.getProgress());
                }
            });
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }


        // ===========================================
        // INTENT DATA
        // ===========================================

        try {
            // With no extras at all the target is unknown. The start button is then disabled and
            // dimmed, and an error text replaces the country name.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                try {
                    // A bundle that lacks the "ucak_id" key falls back to id 1, not 0.
                    countryId = Integer.valueOf(extras.getInt("ucak_id", 1));
                    // The listeners are already registered at this point, so slider values set
                    // inside loadSavedState are reported through them.
                    this.loadSavedState();
                }
                catch (Exception hata){
                    GameHelper.logError(hata.getMessage());
                }
            } else {
                countryName.setText(getResources().getString(R.string.hata_msg));
                startButton.setEnabled(false);
                startButton.setAlpha(0.4f);
            }
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }
    }


    /** Load the target country's state and set up the three unit sliders. */
    private void loadSavedState() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The player's army is a dash-separated string whose default holds fifteen zeros.
            // Fields 8, 9 and 10 are the three unit types this screen sends.
            String sahipOrduBirimleri = prefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            // Target state is a '#'-separated string stored under "oyunULKE" plus the id. Field 0
            // is shown as the heading, field 6 names the image, and field 8 holds the target's
            // dash-separated army.
            String swiftUlkeCahce = prefs.getString("oyunULKE" + this.countryId, "");
            String ulkeDurum = GameHelper.getHashField(swiftUlkeCahce, 0);
            String ulkeReesID = GameHelper.getHashField(swiftUlkeCahce, 6);
            String hedefBirim = GameHelper.getHashField(swiftUlkeCahce, 8);

            try {
                // The drawable name is built from field 6. The error drawable is given to Glide
                // for the case where loading fails.
                int res = getResources().getIdentifier("border_hd_" + ulkeReesID, "drawable", getPackageName());
                Glide.with(this)
                        .load(res)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(countryImage);
            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }

            try {
                // Target strength comes from GameHelper.computeWeightedTotal on the target's army
                // field. It is formatted and shown after the status line and a label, as three
                // styled spans.
                long powerScore = GameHelper.computeWeightedTotal(hedefBirim);
                SpannableString span1 = GameHelper.createStyledText(ulkeDurum + "\n", "#a02128", 1.0f);
                SpannableString span2 = GameHelper.createStyledText(getResources().getString(R.string.kara59182_hedef_guc), "#000000", 0.9f);
                SpannableString span3 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(powerScore)), "#7b5141", 0.9f);
                countryName.setText(TextUtils.concat(span1, span2, span3));
            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }

            // A non-numeric army field throws here. The outer catch then logs it and leaves the
            // sliders as they were.
            int birim1 = Integer.parseInt(GameHelper.getDashField(sahipOrduBirimleri, 8));
            int birim2 = Integer.parseInt(GameHelper.getDashField(sahipOrduBirimleri, 9));
            int birim3 = Integer.parseInt(GameHelper.getDashField(sahipOrduBirimleri, 10));

            // Each maximum equals the owned count, which caps how many units of that type can be
            // sent.
            unit1Slider.setMax(birim1);
            unit2Slider.setMax(birim2);
            unit3Slider.setMax(birim3);
            // Starting positions are drawn at random between 0 and the owned count, so the preset
            // selection varies between visits.
            unit1Slider.setProgress(GameHelper.randomInRange(0, birim1));
            unit2Slider.setProgress(GameHelper.randomInRange(0, birim2));
            unit3Slider.setProgress(GameHelper.randomInRange(0, birim3));
            // Called explicitly because setProgress notifies listeners only when the value
            // changes, for example when a random 0 lands on a slider that is already at 0.
            updateUnitInfo(unit1Slider.getProgress(), unit2Slider.getProgress(), unit3Slider.getProgress());
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }
    }

    /**
     * Rewrites the three count labels and the combined strength line from the given counts.
     * Strength is each count times GameHelper.unitWeights at indices 8, 9 and 10, the same indices
     * as the army fields the counts came from. For example, counts 3, 0 and 2 give
     * 3*unitWeights[8] + 2*unitWeights[10].
     */
    private void updateUnitInfo(int shahed_adet, int fpv_adet, int drone_adet) {
        try {
            unit1Count.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter4), " (", GameHelper.formatNumber(String.valueOf(shahed_adet)), "x)"));
            unit2Count.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter5), " (", GameHelper.formatNumber(String.valueOf(fpv_adet)), "x)"));
            unit3Count.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter6), " (", GameHelper.formatNumber(String.valueOf(drone_adet)), "x)"));

            long totalPower = (GameHelper.unitWeights[8] * shahed_adet) + (GameHelper.unitWeights[9] * fpv_adet) + (GameHelper.unitWeights[10] * drone_adet);
            SpannableString span1 = GameHelper.createStyledText(getResources().getString(R.string.ucak715525_guc), "#000000", 0.9f);
            SpannableString span2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(totalPower)), "#a02128", 0.9f);
            latestReport.setText(TextUtils.concat(span1, span2));
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }

    // ===========================================
    // PREFS HELPERS
    // ===========================================

    private void savePref(String key, String value) {
        // Writes one string with apply. A later getSharedPreferences read in the same process
        // already sees the new value, and resolveAttack relies on this when it reruns
        // loadSavedState right after saving.
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError("globalKAYDET>" + e);
        }
    }

    /**
     * Adds amount to the sixth '#' field of the stored task string,
     * as long as any of the first five fields is still "0".
     */
    private void advanceTaskCounter(String prefKey, int amount) {
        // With the default "0#0#0#0#0#0", every checked field is "0", so a first call with amount
        // 1 stores 1 in field 5. A non-numeric field 5 makes parseLong throw, and then nothing is
        // saved.
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String f = prefs.getString(prefKey, "0#0#0#0#0#0");
            String watchdog        = GameHelper.getHashField(f, 0);
            String paraf_ulke   = GameHelper.getHashField(f, 1);
            String paraf_ucak   = GameHelper.getHashField(f, 2);
            String paraf_fuze   = GameHelper.getHashField(f, 3);
            String paraf_sida = GameHelper.getHashField(f, 4);
            String paraf_saldiri   = GameHelper.getHashField(f, 5);

            // The update runs while at least one of fields 0 to 4 is still "0". Once all five are
            // non-zero, the counter in field 5 stops growing.
            if ( paraf_ulke.equals("0") || paraf_ucak.equals("0") || paraf_fuze.equals("0") || paraf_sida.equals("0") || watchdog.equals("0")) {
                f = GameHelper.replaceField(f, "#", 5, String.valueOf(Long.parseLong(paraf_saldiri) + amount));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString(prefKey, f);
                editor.apply();
            }
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }


    // ===========================================
    // RANDOM CASUALTY ENGINE
    // ===========================================

    /**
     * Per tier of the unit's sent count, roll a random percentage and derive the
     * loss. Returns how many of the sent units are lost.
     */
    private long rollSurvivors(String remaining) {

        // The sent count picks one of three tiers: under 10, under 100, and 100 or more. Random
        // rolls inside each tier choose a branch and a percentage. Every branch returns at most
        // the sent count, so the loss never exceeds what was sent.
        try {
            // Example: with 5 sent, a roll above 20 loses all 5, and otherwise 5/2 = 2 are lost by
            // integer division. With 0 sent, both paths return 0.
            if (Long.parseLong(remaining) < 10) {
                if (GameHelper.randomInRange(1, 100) > 20)
                    return Long.parseLong(remaining);
                else
                    return Long.parseLong(remaining) / 2;
            }
            else if (Long.parseLong(remaining) < 100) {
                // A roll above 60 picks one of four percentage ranges. For example, 40 sent with
                // case 2 and a drawn 60 percent loses 40*60/100 = 24.
                if (GameHelper.randomInRange(1, 100) > 60) {
                    switch (GameHelper.randomInRange(1, 4)) {
                        case 1:
                            return Long.parseLong(remaining) * (GameHelper.randomInRange(16, 35)) / 100;
                        case 2:
                            if (Long.parseLong(remaining) < 50)
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(56, 72)) / 100;
                            else
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(40, 58)) / 100;
                        case 3:
                            // Case 3 loses nothing when fewer than 20 were sent.
                            if (Long.parseLong(remaining) < 20)
                                return 0;
                            else
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(32, 45)) / 100;

                        case 4:
                            return Long.parseLong(remaining) * (GameHelper.randomInRange(36, 55)) / 100;

                        default:
                            return Long.parseLong(remaining);
                    }

                }
                else {
                    // For 10 to 24 sent, a roll above 70 loses the whole group, and otherwise a
                    // small percentage is lost. For example, 20 sent at 10 percent loses 2.
                    if (Long.parseLong(remaining) < 25) {
                        if (GameHelper.randomInRange(1, 100) > 70)
                            return Long.parseLong(remaining);
                        else
                            return Long.parseLong(remaining) * (GameHelper.randomInRange(4, 12)) / 100;
                    }
                    else {
                        switch (GameHelper.randomInRange(1, 4)) {
                            case 1:
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(4, 12)) / 100;
                            case 2:
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(7, 10)) / 100;

                            case 3:
                                return Long.parseLong(remaining) * (GameHelper.randomInRange(8, 15)) / 100;

                            case 4:
                                // Case 4 loses only a small share on a roll above 75, and
                                // otherwise loses the whole group.
                                if (GameHelper.randomInRange(1, 100) > 75)
                                    return Long.parseLong(remaining) * (GameHelper.randomInRange(5, 13)) / 100;
                                else
                                    return Long.parseLong(remaining);
                            default:
                                return Long.parseLong(remaining);
                        }
                    }
                }
            }
            else {
                // At 100 or more sent, the loss stays between 2 and 16 percent. For example, 300
                // sent with case 5 at 10 percent loses 30.
                switch (GameHelper.randomInRange(1, 5)) {
                    case 1:
                        return Long.parseLong(remaining) * (GameHelper.randomInRange(2, 10)) / 100;
                    case 2:
                        return Long.parseLong(remaining) * (GameHelper.randomInRange(3, 14)) / 100;

                    case 3:
                        return Long.parseLong(remaining) * (GameHelper.randomInRange(4, 11)) / 100;

                    case 4:
                        return Long.parseLong(remaining) * (GameHelper.randomInRange(5, 11)) / 100;

                    case 5:
                        return Long.parseLong(remaining) * (GameHelper.randomInRange(6, 16)) / 100;

                    default:
                        return Long.parseLong(remaining);
                }
            }
        }
        catch (Exception hata){
            // The input always comes from String.valueOf of an int, so this parse succeeds. An
            // exception raised inside GameHelper therefore falls back to losing the whole sent
            // count.
            return Long.parseLong(remaining);
        }

    }


    @Override
    public void onBackPressed() {

        try {
            // Returns to Activity_ulkeler with the same id under "ulkeID". CLEAR_TOP finishes any
            // activities above an existing Activity_ulkeler in the task, and super is not called
            // here, so leaving depends on this intent.
            Intent intent = new Intent(this, Activity_ulkeler.class);
            intent.putExtra("ulkeID", this.countryId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Zero enter and exit animations make the switch instant.
            overridePendingTransition(0, 0);
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }


    // ===========================================
    // MEDIA HELPERS
    // ===========================================

    public void playSound(int sesID) {

        try{
            // Ses efektleri acik ise ses calisacak
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Sound stays off unless the stored option is exactly "1". The default "0" keeps it
            // off.
            String opsiyon = prefs.getString("oyun_ses_efekt", "0");

            if (opsiyon.equals("1")) {
                // Any previous player is stopped and released before a new one is created, so
                // two sounds never overlap.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // The caller supplies the raw resource id. resolveAttack passes one that it looked
                // up by name.
                mediaPlayer = MediaPlayer.create(this, sesID);
                mediaPlayer.start();
            }
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the last player so that its native resources do not outlive the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void showToast(String message, int logoID) {

        try {
            // Inflates the custom toast layout, which holds an icon and a message. Glide loads the
            // icon and falls back to the error drawable if loading fails.
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView ico = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView text = (TextView) layout.findViewById(R.id.toast4321solo2);

            Glide.with(this)
                    .load(logoID)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(ico);

            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setText(message);
            // The toast is shown at the bottom centre, offset 20 pixels upward, for the long
            // duration.
            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }
    }



    /** Compute unit losses, write them back, check the alliance, then show the report. */
    private void resolveAttack(int shahedSent, int fpvSent, int drSent) {

        // Order matters in this method. Own losses are saved before the target is updated.
        // applyCasualties sets casualtyCount before the report reads it. loadSavedState runs last,
        // so the sliders are rebuilt from the reduced army.
        try {
            // Task progress
            advanceTaskCounter("gorev_zep_hava", 1);

            // Each call returns how many units of that type were lost, at most the number sent.
            // These totals are subtracted from the owned counts below.
            long shaheedRemaining    = rollSurvivors(String.valueOf(shahedSent));
            long fpvRemaining    = rollSurvivors(String.valueOf(fpvSent));
            long baybarirlRemaining = rollSurvivors(String.valueOf(drSent));
            // The combined sent count, not the losses, selects the strength tier in
            // applyCasualties.
            int totalMissiles    = shahedSent + fpvSent + drSent;

            // Update own army
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The player's alliance, or "YOK" when none is stored. It is compared with the
            // target's alliance further down.
            String mevcutKurulus = prefs.getString("oyuncu_kurulus", "YOK");
            String swiftOrduBirimleri = prefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String sahipUcak   = GameHelper.getDashField(swiftOrduBirimleri, 8);
            String sahipFuze   = GameHelper.getDashField(swiftOrduBirimleri, 9);
            String sahipHedef = GameHelper.getDashField(swiftOrduBirimleri, 10);
            // A loss never exceeds the amount sent, and the sliders cap sending at the owned count
            // read by loadSavedState. So these differences stay at zero or above as long as the
            // stored army has not changed in between.
            sahipUcak   = String.valueOf(Long.parseLong(sahipUcak)  - shaheedRemaining);
            sahipFuze   = String.valueOf(Long.parseLong(sahipFuze)  - fpvRemaining);
            sahipHedef = String.valueOf(Long.parseLong(sahipHedef) - baybarirlRemaining);
            swiftOrduBirimleri = GameHelper.replaceField(swiftOrduBirimleri, "-", 8, sahipUcak);
            swiftOrduBirimleri = GameHelper.replaceField(swiftOrduBirimleri, "-", 9, sahipFuze);
            swiftOrduBirimleri = GameHelper.replaceField(swiftOrduBirimleri, "-", 10, sahipHedef);
            savePref("oyuncu_tum_birimler", swiftOrduBirimleri);
            // Stores a random value from 8 to 14 under "sys_izin_ucak". A failed roll in onClick
            // stores 6 to 10 under the same key instead.
            savePref("sys_izin_ucak", String.valueOf(GameHelper.randomInRange(8, 14)));
            // The target update runs in its own try, so a failure here still lets the sound,
            // report and refresh run.
            try {
                // Reduce the target's units and save its status
                String swiftUlkeCahce = prefs.getString("oyunULKE" + this.countryId, "");
                String ulkeReesKurulus = GameHelper.getHashField(swiftUlkeCahce, 1);
                String hedefBirim = GameHelper.getHashField(swiftUlkeCahce, 8);
                // The target's field 8 army is reduced by applyCasualties. The result and field 1
                // are then passed to GameHelper.buildCountryStatus, and the returned string
                // replaces the stored target state.
                String newEnemyArmy = applyCasualties(totalMissiles, hedefBirim);
                swiftUlkeCahce = GameHelper.buildCountryStatus(swiftUlkeCahce, newEnemyArmy, ulkeReesKurulus);
                savePref("oyunULKE" + this.countryId, swiftUlkeCahce);

                // Military-pact expulsion check
                if (ulkeReesKurulus.equals("NATO") || ulkeReesKurulus.equals("SCO")) {
                    // For a NATO or SCO target, only a shared alliance has an effect. The player's
                    // alliance is reset to "YOK", a random 30 to 40 is stored under
                    // "sys_kalan_basvur", and a toast shows that alliance's icon.
                    if (ulkeReesKurulus.equals(mevcutKurulus)) {
                        savePref("oyuncu_kurulus", "YOK");
                        savePref("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));
                        if (ulkeReesKurulus.equals("NATO"))
                            showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                        else
                            showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                    }
                } else if (ulkeReesKurulus.equals("OZEL")) {
                    // An "OZEL" target only produces a toast, and no preferences change.
                    showToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);

                }

            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }

            // Play random success sound
            try {
                // The sound is the raw resource named ses_ucak followed by the number from
                // randomInRange(1, 3).
                String sesKod = "ses_ucak" + GameHelper.randomInRange(1, 3);
                int sesID = getResources().getIdentifier(sesKod, "raw", getPackageName());
                playSound(sesID);
            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }

            // Report dialog
            long totalCasualties = (shaheedRemaining + fpvRemaining + baybarirlRemaining);
            try {
                // Each report line pairs a label with a red count: total own losses, the three
                // per-type losses, and finally casualtyCount for the target. The order of the
                // array passed below, not the variable numbering, decides the display order.
                SpannableString sipYnl1 =
                        GameHelper.createStyledText(getResources().getString(R.string.hava_tamam) + "\n\n", "#317f43", 1.0f);
                SpannableString sipYnl2 = GameHelper.createStyledText(getResources().getString(R.string.birim_sil) + " : ", "#7b5141", 0.8f);
                SpannableString sipYnl3 =
                        GameHelper.createStyledText(getResources().getString(R.string.yapayzeka_sil) + " : ", "#7b5141", 0.8f);
                SpannableString sipYnl4 = GameHelper.createStyledText(getResources().getString(R.string.savas_envanter4) + " : ", "#000000", 0.8f);
                SpannableString sipYnl5 = GameHelper.createStyledText(getResources().getString(R.string.savas_envanter5) + " : ", "#000000", 0.8f);
                SpannableString sipYnl6 = GameHelper.createStyledText(getResources().getString(R.string.savas_envanter6) + " : ", "#000000", 0.8f);
                SpannableString sipYnl7 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(shaheedRemaining)) + "x\n", "#a02128", 0.8f);
                SpannableString sipYnl8 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(fpvRemaining)) + "x\n", "#a02128", 0.8f);
                SpannableString sipYnl9 =
                        GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(baybarirlRemaining)) + "x\n\n", "#a02128", 0.8f);
                SpannableString sipYnl10 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(totalCasualties)) + "x\n", "#a02128", 0.8f);
                SpannableString sipYnl11 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(casualtyCount)) + "x", "#a02128", 0.8f);
                // InfoDialog receives the key "ulkeID" together with the country id.
                InfoDialog dialog = new InfoDialog(this, getResources());
                dialog.showReportAndReturn(false, getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[] { sipYnl1, sipYnl2, sipYnl10, sipYnl4, sipYnl7, sipYnl5, sipYnl8, sipYnl6, sipYnl9, sipYnl3, sipYnl11 },
                        R.drawable.savas_ucak, "ulkeID", this.countryId);
            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }

            // Refresh on-screen labels
            try {
                // Rebuilds the sliders from the updated army, so their maxima shrink by the losses
                // and new random positions are drawn. The fade animation then plays on the target
                // heading.
                this.loadSavedState();
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                countryName.startAnimation(anim);
            }
            catch (Exception hata){
                GameHelper.logError(hata.getMessage());
            }
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }

    /**
     * Knocks units in the enemy dash-string, weighted by the sender's volley size.
     * @return the dash-string with reduced entries
     */
    private String applyCasualties(int missileShooted, String originArmy) {

        // Every field of the target army is cut by field * shotValue / 145 using integer division.
        // Each cut is kept only when its own roll is above 67, and kept cuts are added to
        // casualtyCount.
        try {
            // Start new casualty counter
            this.casualtyCount = 0;

            List<String> sonucListe = new ArrayList<>();
            long silinen = 0;
            String[] birimler = originArmy.split("-");
            int shotValue;

            // shotValue grows with the total sent. For example, 30 sent draws from
            // randomInRange(1, 2), and 10 or fewer fall through to randomInRange(1, 1).
            if (missileShooted > 10 && missileShooted <= 50) {
                shotValue = GameHelper.randomInRange(1, 2);
            }
            else if (missileShooted > 50 && missileShooted <= 100) {
                shotValue = GameHelper.randomInRange(1, 3);
            }
            else if (missileShooted > 100 && missileShooted <= 500) {
                shotValue = GameHelper.randomInRange(2, 4);
            }
            else if (missileShooted > 500 && missileShooted <= 1000) {
                shotValue = GameHelper.randomInRange(2, 5);
            }
            else if (missileShooted > 1000 && missileShooted <= 2000) {
                shotValue = GameHelper.randomInRange(2, 6);
            }
            else if (missileShooted > 2000 && missileShooted <= 4000) {
                shotValue = GameHelper.randomInRange(3, 6);
            }
            else if (missileShooted > 4000) {
                shotValue = GameHelper.randomInRange(3, 7);

            }
            else {
                shotValue = GameHelper.randomInRange(1, 1);
            }

            for (String field : birimler) {
                // Example: a field of 290 with shotValue 2 loses 290*2/145 = 4, giving 286. A
                // field of 72 with shotValue 2 loses 144/145 = 0, so small stacks can stay
                // unchanged even when the roll passes.
                silinen = ((Long.parseLong(field)) * shotValue) / 145;
                String new_value = String.valueOf(Long.parseLong(field) - silinen);
                // When the roll fails, the original field is kept and nothing is added to
                // casualtyCount.
                if (GameHelper.randomInRange(1, 100) > 67) {
                    sonucListe.add(new_value);
                    this.casualtyCount += silinen;
                }
                else {
                    sonucListe.add(field);
                }
            }

            // List.toString gives "[a, b, c]". Stripping the brackets and turning ", " into "-"
            // restores the dash format, for example "286-0-12".
            String sonuc = sonucListe.toString();
            return sonuc.replace("[", "").replace("]", "").replace(", ", "-");
        } catch (Exception hata) {
            // A non-numeric field or any other failure returns fifteen zeros, the same shape as
            // the player's default army string.
            return ("0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
        }

    }


    // ===========================================
    // CLICK HANDLER
    // ===========================================

    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {
                case R.id.xml_ucak_BTNGERI: {

                    // lastClickTime is static, so the 700 ms gate is shared by both buttons and by
                    // every instance of this screen. A tap within 700 ms of the last accepted tap
                    // is dropped.
                    try {
                        // Olagan dışı işlemleri geçirme
                        if (SystemClock.elapsedRealtime() - lastClickTime < 700L) {
                            return;
                        }

                        // Click time out
                        lastClickTime = SystemClock.elapsedRealtime();

                        onBackPressed();
                    }
                    catch (Exception hata){
                        GameHelper.logError(hata.getMessage());
                    }
                    break;
                }
                case R.id.xml_ucak_BTNBASLAT: {
                    // This is the same gate as the back button. For example, a start tap 300 ms
                    // after an accepted back tap is ignored.
                    try {
                        // Olagan dışı işlemleri geçirme
                        if (SystemClock.elapsedRealtime() - lastClickTime < 700L) {
                            return;
                        }

                        // Click time out
                        lastClickTime = SystemClock.elapsedRealtime();

                        // The slider positions are the counts to send.
                        int shahed_adet = unit1Slider.getProgress();
                        int fpv_adet = unit2Slider.getProgress();
                        int baba_adet = unit3Slider.getProgress();

                        // With all three counts at zero nothing can be sent, so only a hint toast
                        // appears and the controls stay active.
                        if (shahed_adet <= 0 && fpv_adet <= 0 && baba_adet <= 0) {
                            GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.savas_birim_sec));
                        } else {
                            // The controls are locked before resolving. Nothing in this class
                            // shows the start button again, so each visit allows a single launch.
                            startButton.setEnabled(false);
                            startButton.setVisibility(View.GONE);
                            unit1Slider.setEnabled(false);
                            unit2Slider.setEnabled(false);
                            unit3Slider.setEnabled(false);
                            unit1Slider.setAlpha(0.4f);
                            unit2Slider.setAlpha(0.4f);
                            unit3Slider.setAlpha(0.4f);

                            // Random success roll
                            if (GameHelper.randomInRange(1, 100) > 23) {
                                // This path runs only when the roll is above 23. Otherwise only
                                // "sys_izin_ucak" is set, to a random 6 to 10, and a one-line
                                // failure report is shown, leaving both armies unchanged.
                                this.resolveAttack(shahed_adet, fpv_adet, baba_adet);
                            }
                            else {
                                savePref("sys_izin_ucak", String.valueOf(GameHelper.randomInRange(6, 10)));

                                // Failure report
                                try {
                                    SpannableString ts = GameHelper.createStyledText(getResources().getString(R.string.ucak_basarisiz), "#a02128", 0.9f);
                                    InfoDialog dialog = new InfoDialog(this, getResources());
                                    dialog.showReportAndReturn(false, getResources().getString(R.string.siber64118_rapor),
                                            new SpannableString[]{ts}, R.drawable.savas_ucak, "ulkeID", this.countryId);
                                }
                                catch (Exception hata){
                                    GameHelper.logError(hata.getMessage());
                                }
                            }

                        }
                    }
                    catch (Exception hata){
                        GameHelper.logError(hata.getMessage());
                    }

                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception hata){
            GameHelper.logError(hata.getMessage());
        }

    }


}
