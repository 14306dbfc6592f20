/*
 * Runs a game's campaign screen. The player ticks up to three paid options and picks a duration,
 * pays the summed cost from a stored balance, and can then inspect or finish the running campaign.
 * All state lives in one SharedPreferences file as a balance string and an eight-field
 * '#'-separated campaign record. Each button handler rewrites that record through savePref and
 * then calls refreshState, which parses it again to decide which buttons show, whether they are
 * enabled and what the summary says. The checkbox and spinner listeners only redraw the price
 * preview, and one static timestamp debounces all four buttons together.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_kampanya extends AppCompatActivity implements View.OnClickListener
{
    public LinearLayout outLayout;

    public TextView infoText, resultText;
    public Button createButton, checkButton, finishButton;
    public ImageButton backButton;

    public CheckBox option1Box, option2Box, option3Box;
    public Spinner daySpinner;

    /**
     * Static, so it is shared by every instance of this screen and by all four buttons: an
     * accepted tap on any button starts the window that blocks the next tap on any other.
     */
    private static long lastClickTime = 0;

    /**
     * Daily price of each option, in the same order as option1Box to option3Box; computeCost adds
     * the ticked ones before multiplying by the duration.
     */
    public final int[] optionCosts = new int[] { 116853, 136839, 167315 };
    /**
     * Day counts matched by position to the five spinner entries built in onCreate, so index 0 is
     * the first entry; this array and that list must stay in step.
     */
    public final int[] dayMultipliers = new int[] { 10, 20, 30, 50, 60 };

    /**
     * Holds "$" only until refreshState loads the stored symbol, which happens before onCreate
     * draws any summary.
     */
    public String currencySymbol = "$";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView or the framework throws, so the window
        // setup stays above the layout inflation.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every read and savePref write on this screen uses this same file name.
        SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // The saved language code, defaulting to "en", becomes the default locale and the
        // resources configuration before setContentView, so the layout and every getString call
        // below resolve in that language.
        String languageCode = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_kampanya);

        //--------------------

        try
        {
            // Each setup block has its own try, so a failure in one is logged and the later blocks
            // still run; a view left null here makes later calls on it throw inside their own
            // catch.
            outLayout = findViewById(R.id.xml_kamp9524_out);
            infoText = findViewById(R.id.xml_kamp9524_info);
            resultText = findViewById(R.id.xml_kamp9524_orta);
            option1Box = findViewById(R.id.xml_kamp9524_ch1);
            option2Box = findViewById(R.id.xml_kamp9524_ch2);
            option3Box = findViewById(R.id.xml_kamp9524_ch3);
            daySpinner = findViewById(R.id.xml_kamp9524_spin);
            backButton = findViewById(R.id.xml_kamp9524_btn_geri);
            createButton = findViewById(R.id.xml_kamp9524_btn_olustur);
            checkButton = findViewById(R.id.xml_kamp9524_btn_denetle);
            finishButton = findViewById(R.id.xml_kamp9524_btn_bitir);

            backButton.setOnClickListener(this);
            createButton.setOnClickListener(this);
            checkButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try
        {
            // Builds three bullet lines joined by newlines; TextUtils.concat keeps any styling the
            // strings carry.
            CharSequence bullet1 = "\u2022 " + (getResources().getString(R.string.kampanya_pen_aaa2));
            CharSequence bullet2 = "\u2022 " + (getResources().getString(R.string.kampanya_pen_aaa3));
            CharSequence bullet3 = "\u2022 " + (getResources().getString(R.string.kampanya_pen_aaa4));

            CharSequence combined = TextUtils.concat(bullet1, "\n", bullet2, "\n", bullet3);

            infoText.setText(combined);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try
        {
            List<String> dayEntries = new ArrayList<>();
            dayEntries.add(getResources().getString(R.string.kampanya_pen_gun1));
            dayEntries.add(getResources().getString(R.string.kampanya_pen_gun2));
            dayEntries.add(getResources().getString(R.string.kampanya_pen_gun3));
            dayEntries.add(getResources().getString(R.string.kampanya_pen_gun4));
            dayEntries.add(getResources().getString(R.string.kampanya_pen_gun5));

            // Only the selected position of this spinner is ever used, as an index into
            // dayMultipliers, so the labels must keep their order.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_kampanya.this, android.R.layout.simple_spinner_dropdown_item, dayEntries);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);

            daySpinner.setAdapter(adapter);
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }

        try
        {
            // Setup listeners
            option1Box.setOnCheckedChangeListener((compoundButton, isChecked) -> onOption1Toggled(compoundButton, isChecked));
            option2Box.setOnCheckedChangeListener((compoundButton, isChecked) -> onOption2Toggled(compoundButton, isChecked));
            option3Box.setOnCheckedChangeListener((compoundButton, isChecked) -> onOption3Toggled(compoundButton, isChecked));
            // Any checkbox toggle or spinner change passes the placeholder scenario "aa", which
            // makes setSummaryText ignore its arguments and show the current price from
            // computeCost.
            daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    try { setSummaryText("aa", "aa", "aa", "aa"); } catch (Exception e) { GameHelper.logError(e.getMessage()); }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {
                    try { setSummaryText("aa", "aa", "aa", "aa"); } catch (Exception e) { GameHelper.logError(e.getMessage()); }
                }
            });
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }

        //--------------------

        refreshState();
    }

    @Override
    public void onBackPressed()
    {
        // Goes to the main game screen through GameHelper instead of the superclass, so the system
        // back key and the on-screen back button share this path.
        try { GameHelper.launchActivity(Activity_kampanya.this, getPackageName(), "Activity_oyun_ekran"); } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    @Override
    public void onClick(View view)
    {
        // Each branch first checks the shared debounce: back needs 600 ms since the last accepted
        // tap, the others 900 ms, and a rejected tap returns without moving the timestamp.
        if (view.getId() == R.id.xml_kamp9524_btn_geri)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();
            }
            catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_olustur)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    String isOption1, isOption2, isOption3;
                    boolean isSelected1;

                    // Checkbox states are read as "1" or "0" strings; if none is ticked a red
                    // toast is shown and nothing is saved.
                    isOption1 = checkBoxValue(option1Box);
                    isOption2 = checkBoxValue(option2Box);
                    isOption3 = checkBoxValue(option3Box);
                    isSelected1 = isOption1.equals("1");

                    if (isSelected1 == false && isOption2.equals("1") == false && isOption3.equals("1") == false)
                    {
                        GameHelper.showToast(Activity_kampanya.this, "#a6001a", getResources().getString(R.string.kampanya_pen_msg1));

                        return;
                    }

                    // When no spinner item is selected, computeCost returns 0, but the
                    // dayMultipliers lookup further down then throws, and the purchase ends in the
                    // catch with nothing saved.
                    long cost = computeCost();
                    long total, rem_total;

                    total = Long.parseLong(getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0"));
                    rem_total = total - cost;

                    // The balance must be strictly larger than the cost: a balance of 1,000,000
                    // against a cost of 1,000,000 leaves rem_total at 0 and is refused. A stored
                    // balance that is not a number throws and is only logged.
                    if (rem_total <= 0) //Yetersiz bakiye
                    {
                        GameHelper.showToast(Activity_kampanya.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));

                        return;
                    }

                    int dayIndex = daySpinner.getSelectedItemPosition();
                    int daysForDraft = dayMultipliers[dayIndex];

                    int spentToday, evaluation, randomIncome = 0;

                    // Two draws use the bounds 3 and 6, and each ticked option adds one income
                    // draw with the bounds 90000 and 230000, so two ticked options sum two such
                    // draws.
                    spentToday = GameHelper.randomInRange(3, 6);
                    evaluation = GameHelper.randomInRange(3, 6);

                    if (isOption1.equals("1")) { randomIncome += GameHelper.randomInRange(90000, 230000); }
                    if (isOption2.equals("1")) { randomIncome += GameHelper.randomInRange(90000, 230000); }
                    if (isOption3.equals("1")) { randomIncome += GameHelper.randomInRange(90000, 230000); }

                    // The record's eight fields are, in order: active flag 1, chosen day count,
                    // spentToday, randomIncome, 0, evaluation, 0, 0. With two options and the
                    // third spinner entry it could read 1#30#4#310000#0#5#0#0.
                    String data = "1#" + daysForDraft + "#" + spentToday + "#" + randomIncome + "#0#" + evaluation + "#0#0";

                    // The record is saved before the reduced balance, and both before
                    // refreshState; apply updates the in-memory preferences at once, so
                    // refreshState already reads the new values.
                    savePref("kampanya_durum", data);

                    savePref("oyuncu_toplam_para", String.valueOf(rem_total));

                    refreshState();

                    GameHelper.showToast(Activity_kampanya.this, "#457725", getResources().getString(R.string.kampanya_pen_msg2));
                }
                catch (Exception e) { GameHelper.logError(e.getMessage()); }
            }
            catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_denetle)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    // A missing record defaults to eight zero fields, so the field lookups below
                    // still find a value.
                    String data = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("kampanya_durum", "0#0#0#0#0#0#0#0");

                    // Field 2 gains another draw with the bounds 3 and 6, and field 5 is
                    // overwritten, not added to, with a draw with the bounds 5 and 9. refreshState
                    // reads a non-zero field 5 as a waiting count, so after this tap the buttons
                    // show dimmed and disabled.
                    int new_gun = Integer.parseInt(GameHelper.getHashField(data, 2)) + GameHelper.randomInRange(3, 6);
                    int add_degerlendirme = GameHelper.randomInRange(5, 9);

                    // The second replacement starts from the result of the first, so both changes
                    // go out in a single write.
                    String data_alt = GameHelper.replaceField(data, "#", 2, String.valueOf(new_gun));
                    String data_new = GameHelper.replaceField(data_alt, "#", 5, String.valueOf(add_degerlendirme));

                    savePref("kampanya_durum", data_new);

                    refreshState();
                }
                catch (Exception e) { GameHelper.logError(e.getMessage()); }
            }
            catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
        else if (view.getId() == R.id.xml_kamp9524_btn_bitir)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

                    String oyuncu_sembol = pref.getString("oyuncu_sembol", "TL");
                    String kasa = pref.getString("oyuncu_toplam_para", "0");
                    String kampanya_durum = pref.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

                    // Field 4 of the record is added to the balance as the payout: a balance of
                    // 500000 with field 4 at 120000 becomes 620000. Both values are parsed as
                    // long, so non-numeric text throws before anything is saved.
                    String kazanc = GameHelper.getHashField(kampanya_durum, 4);

                    long rem_total = Long.parseLong(kasa) + Long.parseLong(kazanc);

                    // The record is reset to inactive with only field 5 set, to a draw with the
                    // bounds 23 and 30; refreshState then shows the create button again, dimmed
                    // and disabled with that count.
                    int new_gun = GameHelper.randomInRange(23, 30);

                    String data = "0#0#0#0#0#" + new_gun + "#0#0";

                    savePref("kampanya_durum", data);
                    savePref("oyuncu_toplam_para", String.valueOf(rem_total));

                    refreshState();

                    // The payout is formatted through GameHelper.formatNumber and shown in the
                    // custom toast next to the stored currency symbol.
                    showCustomToast("+" + GameHelper.formatNumber(kazanc) + " " + oyuncu_sembol);
                }
                catch (Exception e) { GameHelper.logError(e.getMessage()); }
            }
            catch (Exception e) { GameHelper.logError(e.getMessage()); }
        }
    }

    // Stored rating "0" shows no star, "1".."4" show that many, anything else five
    private SpannableString ratingStars(String rating)
    {
        try
        {
            int value;

            // The stored text is first turned into a step count: rating "3" becomes 1, which draws
            // three orange stars. Any unexpected text, including a non-number, falls to the
            // five-star default.
            switch (rating)
            {
                case "0" : { value = 4; break; }
                case "1" : { value = 3; break; }
                case "2" : { value = 2; break; }
                case "3" : { value = 1; break; }
                case "4" : { value = 0; break; }
                default : { value = 5; break; }
            }

            switch (value)
            {
                // Colours run from red for the dash and a single star, through orange tones, to
                // green for four or five stars.
                case 0: { return GameHelper.createStyledText("★★★★", "#004d33", 0.9f); }
                case 1: { return GameHelper.createStyledText("★★★", "#ee9600", 0.9f); }
                case 2: { return GameHelper.createStyledText("★★", "#e06000", 0.9f); }
                case 3: { return GameHelper.createStyledText("★", "#a6001a", 0.9f); }
                case 4: { return GameHelper.createStyledText("-", "#a6001a", 0.9f); }
                default: { return GameHelper.createStyledText("★★★★★", "#004d33", 0.9f); }
            }
        }
        catch (Exception ignored) { return GameHelper.createStyledText("-", "#a6001a", 0.9f); }
    }

    /**
     * The toggle handlers ignore their arguments and only redraw the price preview; which box
     * fired does not matter, because computeCost reads all three boxes again.
     */
    private void onOption1Toggled(CompoundButton buttonView, boolean isChecked) { try { setSummaryText("aa", "aa", "aa", "aa"); } catch (Exception e) { GameHelper.logError(e.getMessage()); } }

    private void onOption2Toggled(CompoundButton buttonView, boolean isChecked) { try { setSummaryText("aa", "aa", "aa", "aa"); } catch (Exception e) { GameHelper.logError(e.getMessage()); } }

    private void onOption3Toggled(CompoundButton buttonView, boolean isChecked) { try { setSummaryText("aa", "aa", "aa", "aa"); } catch (Exception e) { GameHelper.logError(e.getMessage()); } }

    /**
     * Multiplies the summed daily prices of the ticked options by the selected duration: options 1
     * and 3 with the third entry give (116853 + 167315) × 30 = 8,525,040. The largest case, all
     * three options for 60 days, is 25,260,420, which fits the int used here. Any failure returns
     * 0.
     */
    private long computeCost()
    {
        try
        {
            int total = 0;
            String isOption1, isOption2, isOption3;

            isOption1 = checkBoxValue(option1Box);
            isOption2 = checkBoxValue(option2Box);
            isOption3 = checkBoxValue(option3Box);

            int dayIndex = daySpinner.getSelectedItemPosition();
            int daysForDraft = dayMultipliers[dayIndex];

            if (isOption1.equals("1")) { total += optionCosts[0]; }
            if (isOption2.equals("1")) { total += optionCosts[1]; }
            if (isOption3.equals("1")) { total += optionCosts[2]; }

            return total * daysForDraft;
        }
        catch (Exception ignored) { return 0; }
    }

    /**
     * A null box or any exception gives "0", so a missing checkbox counts as unticked.
     */
    private String checkBoxValue(CheckBox box)
    {
        try { if (box.isChecked()) { return "1"; } } catch (Exception ignored) {}

        return "0";
    }

    /**
     * Only the scenario "TOPLA" uses the other three arguments, to show earnings, remaining days
     * and rating stars; any other scenario ignores them and shows the current price from
     * computeCost with the currency symbol.
     */
    private void setSummaryText(String scenario, String value, String totalDays, String evaluation)
    {
        try
        {
            if (scenario.equals("TOPLA") == true)
            {
                SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.kampanya_pen_mevcut), "#282828", 0.9f);
                // In the running view, value is field 4 of the record as passed by refreshState,
                // formatted before the symbol is appended.
                SpannableString s2 = GameHelper.createStyledText(GameHelper.formatNumber(value) + " " + currencySymbol, "#004d33", 0.9f);

                SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.kampanya_pen_kalan), "#282828", 0.9f);
                SpannableString s4 = GameHelper.createStyledText(totalDays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);

                SpannableString s5 = GameHelper.createStyledText(getResources().getString(R.string.kampanya_pen_verim), "#282828", 0.9f);
                SpannableString s6 = ratingStars(evaluation);

                resultText.setText(TextUtils.concat(s1, s2, "\n", s3, s4, "\n", s5, s6));
            }
            else
            {
                SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.kampanya_pen_ucret), "#282828", 0.9f);
                SpannableString s2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(computeCost())) + " " + currencySymbol, "#a02128", 0.9f);

                resultText.setText(TextUtils.concat(s1, s2));
            }
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Reads the record again on every call, so the screen follows whatever was last saved; the
     * currency symbol is loaded first because the summary drawn at the end uses it.
     */
    private void refreshState()
    {
        try
        {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            currencySymbol = pref.getString("oyuncu_sembol", "$");

            String data = pref.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            // Fields are taken by index: 0 is the active flag, 1 the days shown as remaining, 2
            // the rating, 4 the earnings and 5 the waiting count; field 3 is not read here.
            String isDraft = GameHelper.getHashField(data, 0);
            String totalDays = GameHelper.getHashField(data, 1);
            String evaluation = GameHelper.getHashField(data, 2);
            String earning = GameHelper.getHashField(data, 4);
            String refreshDays = GameHelper.getHashField(data, 5);

            String s1, s2, s3, s4;

            s1 = getResources().getString(R.string.kampanya_pen_baslat);
            s2 = getResources().getString(R.string.kampanya_pen_denetle);
            s3 = getResources().getString(R.string.kampanya_pen_bitir);
            s4 = getResources().getString(R.string.sadece_gun);

            SpannableString s5 = GameHelper.createStyledText("( " + refreshDays + " " + s4 + " )", "#a6001a", 0.8f);

            // Only the exact text "0" in field 5 enables the buttons. Any other value, such as
            // "27", dims them to 40% opacity, disables them and puts "( 27 " plus the day label "
            // )" in red under each label.
            if (refreshDays.equals("0") == true)
            {
                createButton.setText(TextUtils.concat(s1));
                checkButton.setText(TextUtils.concat(s2));
                finishButton.setText(TextUtils.concat(s3));

                createButton.setAlpha(1.0f); // tam görünür
                checkButton.setAlpha(1.0f); // tam görünür
                finishButton.setAlpha(1.0f); // tam görünür

                createButton.setEnabled(true); // aktif
                checkButton.setEnabled(true); // aktif
                finishButton.setEnabled(true); // aktif
            }
            else
            {
                createButton.setText(TextUtils.concat(s1, "\n", s5));
                checkButton.setText(TextUtils.concat(s2, "\n", s5));
                finishButton.setText(TextUtils.concat(s3, "\n", s5));

                createButton.setAlpha(0.4f); // soluk
                checkButton.setAlpha(0.4f); // soluk
                finishButton.setAlpha(0.4f); // soluk

                createButton.setEnabled(false); // pasif
                checkButton.setEnabled(false); // pasif
                finishButton.setEnabled(false); // pasif
            }

            // An active record hides the option panel and the create button and shows check and
            // finish with the running summary; otherwise the reverse, with the price preview.
            if (isDraft.equals("1"))
            {
                outLayout.setEnabled(false); // pasif
                outLayout.setVisibility(View.GONE); // gizle
                createButton.setVisibility(View.GONE); // gizle

                checkButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);

                setSummaryText("TOPLA", earning, totalDays, evaluation);
            }
            else
            {
                outLayout.setEnabled(true); // aktif
                outLayout.setVisibility(View.VISIBLE);
                createButton.setVisibility(View.VISIBLE);

                checkButton.setVisibility(View.GONE); // gizle
                finishButton.setVisibility(View.GONE); // gizle

                setSummaryText("aa", "aa", "aa", "aa");
            }
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    private void showCustomToast(String message)
    {
        try
        {
            LayoutInflater inflater = getLayoutInflater();

            // Inflates the custom toast layout; the parent passed is looked up in this activity's
            // own view tree.
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView img = layout.findViewById(R.id.toast4321solo1);
            TextView txt = layout.findViewById(R.id.toast4321solo2);

            // Glide fills the coin image asynchronously with a crossfade and uses the error
            // drawable if loading fails.
            Glide.with(this).load(R.drawable.savas_ekran_para).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img);

            txt.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            // Anchored at the bottom centre, offset 20 pixels up from the edge.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Every write goes to the same file the screen reads from; apply saves to disk in the
     * background, and any exception is only logged.
     */
    private void savePref(String key, String value)
    {
        try
        {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }
}
