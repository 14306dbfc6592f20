/*
 * Runs the screen for one country record: onCreate reads the "ulkeID" extra, converts the record
 * to a conquered one if its field 13 has reached 100, and then refreshCountryView draws the title,
 * flag, organization icon and every button state from that record and from global wait counters.
 * onClick sends each button, behind a debounce on a shared static timestamp, to a spy report, a
 * popup dialog or another activity. Each dialog reads the preference strings when it opens and
 * gives its buttons handlers that edit '#' and '-' fields with replaceField and write them back
 * through savePreference. Most handlers then call refreshCountryView so the main screen matches
 * what was stored. Money, waits and mission records are plain strings in the same preferences file
 * and are shared with the rest of the game.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.GameHelper.computeWeightedSum;
import static com.belremex.africa.lite.GameHelper.computeWeightedTotal;
import static com.belremex.africa.lite.GameHelper.computeWeightedValue;
import static com.belremex.africa.lite.GameHelper.createStyledText;
import static com.belremex.africa.lite.GameHelper.formatNumber;
import static com.belremex.africa.lite.GameHelper.getDashField;
import static com.belremex.africa.lite.GameHelper.getHashField;
import static com.belremex.africa.lite.GameHelper.logError;
import static com.belremex.africa.lite.GameHelper.randomInRange;
import static com.belremex.africa.lite.GameHelper.replaceField;
import static com.belremex.africa.lite.GameHelper.showToast;
import static com.belremex.africa.lite.GameHelper.simulateBattle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * This activity shows reports on the country stored at ulkeID and runs operations with it. A
 * country save string is split into fields with "#" and subfields with "-", and those fields are
 * read and replaced by index.
 * <p>
 * Country records are '#'-separated strings stored under "oyunULKE" plus an index in the
 * "dat7756396242" preferences file. ulkeID picks the record that applyCountryEvent and
 * showOperationDialog read, while showTradeDialog and getCountryStatus take the index as an
 * argument.
 * <p>
 * Screen acting on the country at ulkeID. Its state lives as strings in the "dat7756396242"
 * preferences: country records sit under "oyunULKE" + index as '#'-separated fields, and field 30
 * holds a '-'-separated sub-record. Most tap handlers share the static lastClickTime, so an
 * accepted tap in one handler also blocks taps in the others for that handler's window.
 * <p>
 * Country screen with popup dialogs for relations, personnel, atmosphere device and missiles. All
 * of them read and write the "dat7756396242" preferences file.
 * <p>
 * Screen for one country. ulkeID picks the "oyunULKE" + id record in preferences. Every handler
 * catches its own exceptions and only logs the message, so a failure leaves the UI as it was at
 * that point.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    /**
     * Name of the only preferences file this screen uses. Just the three spy reports and the mine
     * reward read it through this constant; every other method passes the same text as a literal.
     * A rename therefore has to change each literal as well, or those methods would read and write
     * a different file from the reports.
     */
    private static final String save_data7756396242 = "dat7756396242";
    /**
     * POPULATION_LEVEL_1_COLOR, POPULATION_LEVEL_2_COLOR and POPULATION_TOTAL_COLOR currently hold
     * the same value, so showPopulationReport draws the population, both percentages and the
     * weighted total in one red. Each constant still colours its own line, so any of them can be
     * changed without affecting the others.
     */
    private static final String POPULATION_LEVEL_1_COLOR = "#a02128";
    private static final String POPULATION_LEVEL_2_COLOR = "#a02128";
    private static final String POPULATION_TOTAL_COLOR = "#a02128";
    /**
     * INFO_TITLE_COLOR styles every label and INFO_VALUE_COLOR every value in the military,
     * economy and population reports. The two colours alternate through the flat label/value
     * arrays handed to InfoDialog, so a value span must always follow its label span.
     */
    private static final String INFO_TITLE_COLOR = "#000000";
    private static final String INFO_VALUE_COLOR = "#a02128";
    /**
     * The ATTACK_ colours are used only by the battle report in attackAiEnemy: the label colour
     * for the two headline lines, the neutral colour for the summary line, the value colour for
     * each country name, and the loss colour for each bracketed strength loss.
     */
    private static final String ATTACK_LABEL_COLOR = "#a6001a";
    private static final String ATTACK_NEUTRAL_LABEL_COLOR = "#633517";
    private static final String ATTACK_VALUE_COLOR = "#373538";
    private static final String ATTACK_LOSS_COLOR = "#a6001a";
    /**
     * Debounce window, in milliseconds, that only tradeResources and collectSatelliteReward
     * compare against lastClickTime. Every other guarded method writes its own literal, from 300
     * to 750 ms, so changing this constant alters only those two handlers.
     */
    private static final long CLICK_COOLDOWN_MS = 640;

    //SİSTEM ALANLARI*************************************************************************************************************************************************************************
    /**
     * Time of the last accepted click, used to ignore rapid repeated taps.
     * Static, so one click-guard timestamp is shared by every guarded handler and every instance
     * of this screen; a click in one handler can block another handler's click.
     */
    private static long lastClickTime = 0;
    /**
     * This field is static, so one timestamp is shared by the debounced actions that read it
     * (collectMineReward, attackAiEnemy and dismissDialogDebounced) and by every
     * instance of this activity. A tap within 640 ms of any earlier accepted tap is ignored. The
     * starting value of 0 lets the first tap through.
     */
    private static long isClick = 0;
    /**
     * A third debounce timestamp, read and written only by saveCountryPurchase and
     * handleAtmosphereUpgrade with a 640 ms window. It is independent of lastClickTime and
     * isClick, so those two handlers block only each other. As a static it is shared by every
     * instance, and its starting value of 0 lets the first tap through.
     */
    private static long last_ttum;

    //OYUN ALANLARI***************************************************************************************************************************************************************************
    /**
     * Suffix of the "oyunULKE" preference key for the country this screen is working on.
     * onCreate sets it from the "ulkeID" extra, so it is set before any dialog opens.
     */
    public int ulkeID;

    // UI bileşenleri
    public LinearLayout linearLayout;
    /**
     * View fields assigned by bindViews from the activity layout. They are null until then, so
     * every method that touches them, first of all refreshCountryView and hideCountryButtons, must
     * run after bindViews; onCreate keeps that order. A failure inside bindViews leaves later
     * fields null, and the methods that use them then throw into their own catch blocks.
     */
    public TextView levelText, movementText, titleText;
    public ImageView flagImage;
    public ImageButton backButton, leftArrowButton, rightArrowButton, bmButton, organizationButton,
            partnerButton, staffButton, tradeButton, buildingButton,
            agentButton1, agentButton2, agentButton3, agentButton4,
            actionButton1, actionButton2, actionButton3, actionButton4,
            buttonD1, buttonD2, buttonD3, buttonD4,
            buttonMb1, buttonMb2, buttonMb3, buttonMb4;
    /**
     * Shown only for a conquered ("FETIH") country. refreshCountryView sets each button from one
     * of the three day counters in field 27, and onClick sends the buttons to applyCountryEvent
     * with 1, 2 and 3, which reset the matching counter.
     */
    public Button collectButton1, collectButton2, collectButton3;
    /**
     * These stay at 10 only until bindViews rolls them, or if bindViews fails before the rolls.
     * Each level is shown as a percentage in the satellite type spinner.
     */
    public int levelOne = 10, levelTwo = 10, levelThree = 10, levelFour = 10;
    /**
     * This is "ASKER" or "FABRIKA", set by onCategoryChanged when the radio choice changes.
     * Picks the price table and duration formula in submitJointProduction; any other value takes
     * the product-price branch.
     * "ASKER" selects the unit table in updateCostButton. Any other value uses the factory table.
     */
    public String playerType = "ASKER";
    /**
     * Direction chosen in the credit dialog, "AL" or "VER", set by onOptionChecked.
     * processPurchase adds money for "AL" and charges for any other value. Because this is an
     * instance field that nothing resets, the last choice carries over to the next credit dialog
     * of the same activity, and a dialog confirmed without touching the radio group uses that
     * carried value or the initial "AL".
     */
    public String nationCode = "AL";
    /**
     * Last player created by playSoundEffect. It is kept so that the next sound can stop and
     * release it before a new one starts, and so that onDestroy can release it when the screen
     * goes away.
     */
    public MediaPlayer mediaPlayer;

    public ImageButton helpButton;
    public ImageButton imageButton;
    public LinearLayout containerLayout;
    public TextView title_text;
    public ImageButton back_butt, menu_butt;
    public TextView title_str;
    public ImageButton headerButton;
    public ImageButton closeButton;
    public LinearLayout dinamikbutton;
    public ImageButton gerugeTusu;

    /**
     * Order matters in onCreate: the window feature is requested before setContentView, the locale
     * is applied before inflation so resources resolve in the saved language, bindViews runs
     * before anything touches a view field, and resetCountryIfMaxed writes before
     * refreshCountryView reads, so the first draw already shows the converted record.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language code saved under "oyun_ayar_dil" (default "en") becomes the JVM default
        // locale and the locale of the base context's resource configuration. Later getString
        // calls in this activity then resolve against that language's resource folders first, for
        // example values-de for a saved "de".
        final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String diller = SP_oyun.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(diller);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);
        // bindViews must come before any use of the view fields. It also rolls the four satellite
        // percentages shown by showSatelliteDialog, so those change each time this screen is
        // created.
        bindViews();

        Bundle ilk = this.getIntent().getExtras();
        if (ilk != null)
        {
            // getInt falls back to 0 when the bundle has no "ulkeID" key, and index 0 then reads
            // the "oyunULKE0" record. The arrows send ulkeID - 1 and ulkeID + 1, and
            // refreshCountryView disables them at 1 and at 100, which keeps normal navigation
            // inside the range that attackAiEnemy scans.
            ulkeID = ilk.getInt("ulkeID", 0);

            // resetCountryIfMaxed must write first so that refreshCountryView, which follows,
            // reads the record already turned into a conquered country and hides the action
            // buttons for it.
            resetCountryIfMaxed();
            refreshCountryView();

            try
            {
                // anim_right holds pre_ver_anim_left and anim_left holds pre_ver_anim_right; each
                // is applied below exactly as named, the first to the flag and the second to the
                // right arrow. A failure to load any of them only skips the animations, since the
                // catch below logs and the screen is already drawn.
                Animation anim_down = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_down);
                Animation anim_right = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_left);
                Animation anim_left = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_right);

                movementText.startAnimation(anim_down);
                flagImage.startAnimation(anim_right);
                rightArrowButton.startAnimation(anim_left);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

        }
        else
        {
            // Without any extras there is no country to act on. hideCountryButtons removes the
            // agent, action, D, MB and organization buttons and dims the UN button; the back
            // button, arrows and the partner, staff, trade and consulate buttons are left as the
            // layout defines them.
            hideCountryButtons();
        }

    }

    @Override
    public void onClick(View view) {
        // Every branch follows the same pattern: it compares the elapsed time with the static
        // lastClickTime, returns inside the window and otherwise stamps the time before acting.
        // Windows range from 300 to 600 ms depending on the button, and since the stamp is shared,
        // an accepted tap on one button also swallows a quick tap on any other.
        if (view.getId() == R.id.xml_ulkebilgilerBTNGERI)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // onBackPressed is overridden at the end of this class to open the main game
                // screen through GameHelper.launchActivity, so this button does not simply finish
                // the activity.
                onBackPressed();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerYON_LEFT)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 330){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    // Starts another copy of this screen for the previous index with
                    // FLAG_ACTIVITY_CLEAR_TOP and no transition animation. No lower bound is
                    // checked here; refreshCountryView disables this arrow when ulkeID is 1 or
                    // less, so a tap cannot normally reach index 0.
                    Intent SayfaGecis = new Intent(Activity_ulkeler.this, Activity_ulkeler.class);
                    SayfaGecis.putExtra("ulkeID", ulkeID-1);
                    SayfaGecis.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(SayfaGecis);
                    overridePendingTransition(0,0);
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerYON_RIGHT)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 330){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    Intent SayfaGecis = new Intent(Activity_ulkeler.this, Activity_ulkeler.class);
                    // Same as the left arrow with ulkeID + 1. refreshCountryView disables this
                    // arrow at index 100 or above, the last record that attackAiEnemy scans.
                    SayfaGecis.putExtra("ulkeID", ulkeID+1);
                    SayfaGecis.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(SayfaGecis);
                    overridePendingTransition(0,0);
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerBM)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    // Only editionNames[0] decides the gate. Any value other than "PREMIUM" shows
                    // the plain InfoDialog through its no-argument show() and returns before the
                    // UN dialog is built; the MB2, MB3 and MB4 branches and the organization
                    // button below use the same gate.
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        return;
                    }

                    // showUnDialog shows the UN vote state from "bm_durum" and lets the player
                    // start one of two votes; it does not recheck the edition.
                    showUnDialog();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerKURULUSBTN)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        return;
                    }

                    // showOrganizationDialog compares this country's organization (field 1) with
                    // the player's "oyuncu_kurulus" before offering the joint operation.
                    showOrganizationDialog();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_buz_ortak)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // refreshCountryView enables the partner, staff and consulate buttons only when
                // field 17 is "DURUM1", so these three dialogs normally open only for countries in
                // that state.
                showJointProductionDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_buz_adam)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // showPersonnelDialog offers to move the people held in field 22 of this record
                // into the player's pool.
                showPersonnelDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_buz_ticaret)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    // Field 19 is the trade level that showTradeDialog raises, and field 20
                    // decides which availability text is shown. This branch only informs; it
                    // writes nothing.
                    String vt = SP_oyun.getString("oyunULKE"+ulkeID,"");
                    String ulke_seviye = GameHelper.getHashField(vt, 19);
                    String ulke_ticaret = GameHelper.getHashField(vt, 20);

                    SpannableString[] spannableStrings = new SpannableString[2];
                    SpannableString span1 = GameHelper.createStyledText("\n\n"+getSeviyeLabel(ulke_seviye), "#172035", .80f);
                    SpannableString span2;
                    // Only the exact value "1" in field 20 shows the green availability text; any
                    // other value, including a missing one, shows the red text with the extra note
                    // in brackets.
                    if(ulke_ticaret.equals("1"))
                    {
                        span2 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_istek1)+"...", "#317f43", .80f);
                    }
                    else
                    {
                        span2 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_istek2)+"\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )", "#a02128", .80f);
                    }

                    // The availability line is placed first and the level label second, the
                    // reverse of the order in which they were built; the level label starts with
                    // two newlines, which separate it from the line above.
                    spannableStrings[0] = span2;
                    spannableStrings[1] = span1;

                    try
                    {
                        final InfoDialog popup = new InfoDialog(this, getResources());
                        popup.show(true, false, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), spannableStrings, R.drawable.fab_ticaret);
                    }
                    catch (Exception e)
                    {
                        GameHelper.logError(e.getMessage());
                    }
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_buz_bina)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showConsulateDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerAJAN1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    // Field 0 of "teknik_seviye2" unlocks the first agent action, and the next
                    // three buttons check fields 1, 2 and 3 of the same string. A missing key
                    // defaults to ten "0" fields, so every agent action starts locked and shows
                    // showTechInfo with that action's tech name instead.
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 0).equals("1"))
                    {
                        recruitAgent();
                        return;
                    }
                    showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerAJAN2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 1).equals("1"))
                    {
                        // The economy report opens only with field 1 of "teknik_seviye2" set to
                        // "1"; like the other reports it also needs an agent in the country, which
                        // showEconomyReport checks itself.
                        showEconomyReport();
                        return;
                    }
                    showTechInfo(getResources().getString(R.string.teknik_az_casus2));
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerAJAN3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 2).equals("1"))
                    {
                        showMilitaryReport();
                        return;
                    }
                    showTechInfo(getResources().getString(R.string.teknik_az_casus3));
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerAJAN4)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 3).equals("1"))
                    {
                        showPopulationReport();
                        return;
                    }
                    showTechInfo(getResources().getString(R.string.teknik_az_casus4));
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerA1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // openMission either starts the mission at once or first asks for confirmation
                // when a premium player attacks a country in the player's own organization. The
                // four mission buttons share a 600 ms window.
                openMission("SIBER");
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerA2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                openMission("FUZE");
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerA3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                openMission("UCAK");
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerA4)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                openMission("KARA");
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerD1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // checkPeaceStatus sets "sys_izin_dostluk" and disables D1 before any dialog
                // appears, so one tap per wait period is all the peace offer allows.
                checkPeaceStatus();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerD2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The index is passed explicitly because showTradeDialog reads and writes whatever
                // record it is given rather than ulkeID.
                showTradeDialog(ulkeID);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerD3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // showRebellionDialog mixes this country's name with the global secret-mission
                // records, so its contents depend on a rebellion started from any country.
                showRebellionDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerD4)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // showOperationDialog reads the global "gizli_arg1" and "gizli_arg2" records;
                // refreshActionButtons disables D4 while "sys_izin_suikast" is above zero.
                showOperationDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerMB1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // showMineDialog sells this country's mineral stock from field 29; it is not gated
                // by edition.
                showMineDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerMB2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        return;
                    }
                    showPuppetDialog();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }

            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerMB3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();



                try
                {
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        return;
                    }
                    showSatelliteDialog();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }

            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgilerMB4)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try
                {
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        return;
                    }
                    showAtmosphereDialog();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_topla1)
        {

            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 350){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The argument picks both the reward kind and which of the three day counters in
                // field 27 is reset; the buttons are only enabled while their counter is at 0 or
                // below.
                applyCountryEvent(1);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_topla2)
        {

            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 350){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                applyCountryEvent(2);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_ulkebilgiler_topla3)
        {

            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 350){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                applyCountryEvent(3);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    /**
     * Ordu raporu.
     */
    private void showMilitaryReport() {
        try {
            // Field 18 counts the player's agents in this country (refreshCountryView shows it as
            // the agent count and recruitAgent raises it). The report needs it above zero. If
            // field 18 is not a number, parseInt throws into the outer catch and neither the
            // dialog nor the toast appears.
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + ulkeID, "");

            String militaryData = getHashField(save7756396242, 8);
            String equipmentData = getHashField(save7756396242, 9);

            String durum = getHashField(save7756396242, 18);
            if (Integer.parseInt(durum) > 0) {
                try {
                    // TİTLE
                    String spannableTitle = getResources().getString(R.string.toplam_guc);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // computeWeightedTotal gets the whole dash list of field 8. attackAiEnemy
                    // measures battle losses with the same function, so the total shown here and
                    // the losses reported there are on the same scale.
                    long averageData = computeWeightedTotal(militaryData);
                    String averageString = String.valueOf(averageData);
                    SpannableString spannableString15 = createStyledText(formatNumber(averageString) + "\n\n", INFO_VALUE_COLOR, 0.9f);

                    // Başlıklar: alan 9'daki ekipman adları ve envanter adları; değerler: alan 8
                    String spannableData = getDashField(equipmentData, 0) + " : ";
                    // The first five labels come from the dash fields of field 9, which the
                    // country record supplies, while their values come from dash positions 0 to 4
                    // of field 8.
                    SpannableString labelString1 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 0));
                    SpannableString valueString1 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 1) + " : ";
                    SpannableString labelString2 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 1));
                    SpannableString valueString2 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 2) + " : ";
                    SpannableString labelString3 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 2));
                    SpannableString valueString3 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 3) + " : ";
                    SpannableString labelString4 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 3));
                    SpannableString valueString4 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getDashField(equipmentData, 4) + " : ";
                    SpannableString labelString5 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 4));
                    SpannableString valueString5 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    // From position 5 on, labels are the fixed names savas_envanter1 to
                    // savas_envanter10, so dash position p of field 8 is named by savas_envanter(p
                    // - 4). applyCountryEvent names its unit rewards by the same rule, and
                    // showJointProductionDialog uses the same offset of 5.
                    spannableData = getResources().getString(R.string.savas_envanter1) + " : ";
                    SpannableString labelString6 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 5));
                    SpannableString valueString6 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter2) + " : ";
                    SpannableString labelString7 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 6));
                    SpannableString valueString7 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter3) + " : ";
                    SpannableString labelString8 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 7));
                    SpannableString valueString8 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter4) + " : ";
                    SpannableString labelString9 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 8));
                    SpannableString valueString9 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter5) + " : ";
                    SpannableString labelString10 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 9));
                    SpannableString valueString10 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter6) + " : ";
                    SpannableString labelString11 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 10));
                    SpannableString valueString11 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter7) + " : ";
                    SpannableString labelString12 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 11));
                    SpannableString valueString12 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter8) + " : ";
                    SpannableString labelString13 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 12));
                    SpannableString valueString13 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter9) + " : ";
                    SpannableString labelString14 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 13));
                    SpannableString valueString14 = createStyledText(averageString + "\n", INFO_VALUE_COLOR, 0.9f);

                    spannableData = getResources().getString(R.string.savas_envanter10) + " : ";
                    SpannableString labelString15 = createStyledText(spannableData, INFO_TITLE_COLOR, 0.9f);
                    averageString = formatNumber(getDashField(militaryData, 14));
                    // The last value has no trailing newline, so the dialog text ends without a
                    // blank line.
                    SpannableString valueString15 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    // The array is read in order: a title and the total first, then fifteen
                    // label/value pairs, 32 spans in all. Adding a line means adding both a label
                    // and a value span in the right position.
                    new InfoDialog(Activity_ulkeler.this, getResources()).show(true, false,
                            getResources().getString(R.string.rapor_askeri),
                            new SpannableString[]{spannableString1, spannableString15,
                                    labelString1, valueString1,
                                    labelString2, valueString2,
                                    labelString3, valueString3,
                                    labelString4, valueString4,
                                    labelString5, valueString5,
                                    labelString6, valueString6,
                                    labelString7, valueString7,
                                    labelString8, valueString8,
                                    labelString9, valueString9,
                                    labelString10, valueString10,
                                    labelString11, valueString11,
                                    labelString12, valueString12,
                                    labelString13, valueString13,
                                    labelString14, valueString14,
                                    labelString15, valueString15},
                            R.drawable.data_frame3);


                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /* ════════════════════════════════════════════════════════════════
       KUKLA MADEN ÖDÜLÜ
       Rastgele bir madenin miktarı (maden_miktarX) 2000–3000 artar;
       kukla maden envanteri (getDashField(VERI24, 4)) bir azalır,
       1 veya altındaysa VERI24 sıfırlanır.
       ════════════════════════════════════════════════════════════════ */
    private void collectMineReward(Dialog mineDialog, View v) {
        try {
            // Guards with isClick, not lastClickTime, so it debounces only against attackAiEnemy
            // and dismissDialogDebounced, which use the same stamp, and not against the other
            // puppet buttons.
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();

            String maadenIsmi = getResources().getString(R.string.kukla_maden);
            String[] mineNames = new String[]{
                    getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)
            };

            // The index drives both the "maden_miktar" key and mineNames[index - 1]. With the
            // range 1 to 9 the keys run from "maden_miktar1" to "maden_miktar9" and names from the
            // first to the ninth entry, so the tenth name is never shown by this reward.
            int randMadenIndis = randomInRange(1, 9);
            int randMadenMiktar = randomInRange(2000, 3000);

            // Maden stoğunu güncelle
            SharedPreferences madenPrefs = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
            // Pool amounts are stored as decimal strings with "0" as the default, so a mine that
            // was never stocked starts from zero; the reward of 2000 to 3000 is added below.
            String havuzrandMadenMiktar = madenPrefs.getString("maden_miktar" + randMadenIndis, "0");

            // Kukla ülkeden bir maden envanteri tüket
            String save7756396241 = madenPrefs.getString("oyunULKE" + ulkeID, "");
            String inventoryData = getHashField(save7756396241, 24);
            // The new pool amount is only computed here and saved after the puppet record has been
            // updated. A parse failure on field 24 aborts before either write, so a failed tap
            // neither grants a reward nor consumes a use.
            long HavuzMadenMiktar = Long.parseLong(havuzrandMadenMiktar);
            HavuzMadenMiktar = HavuzMadenMiktar + randMadenMiktar;
            String getHavuzMadenIstisna = getDashField(inventoryData, 4);
            int getHavuzMadenMiktar = Integer.parseInt(getHavuzMadenIstisna);
            // Sub-field 4 of field 24 is the number of uses left. Above 1 it is decremented, for
            // example 3 becomes 2. At 1 or below the whole field becomes "0-0-0-0-0", which
            // showPuppetDialog reads as having no puppet because sub-field 0 is no longer "1".
            if (getHavuzMadenMiktar > 1) {
                try {
                    int getHavuzMadenMiktarKalan = Integer.parseInt(getHavuzMadenIstisna);
                    getHavuzMadenMiktarKalan--;
                    String getHavuzMadenYeni = String.valueOf(getHavuzMadenMiktarKalan);
                    inventoryData = replaceField(inventoryData, "-", 4, getHavuzMadenYeni);
                    save7756396241 = replaceField(save7756396241, "#", 24, inventoryData);
                    savePreference("oyunULKE" + ulkeID, save7756396241);
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                try {
                    // The record is read again from preferences before the reset; it is the same
                    // key read at the start, so the reset keeps every other field as it was then.
                    save7756396241 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + ulkeID, "");
                    save7756396241 = replaceField(save7756396241, "#", 24, "0-0-0-0-0");
                    savePreference("oyunULKE" + ulkeID, save7756396241);
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            }
            try {
                // The pool is written only after the puppet record, so the reward lands even if a
                // use could not be subtracted; the dialog is closed after both writes.
                savePreference("maden_miktar" + randMadenIndis, String.valueOf(HavuzMadenMiktar));

                mineDialog.dismiss();

                // The toast names the mine by index - 1 and shows the rolled amount, for example
                // 2450 shown through formatNumber with an "x" suffix.
                StyleableToast.makeText(Activity_ulkeler.this,
                        maadenIsmi + "\n" + mineNames[randMadenIndis - 1] + " ( " + formatNumber(String.valueOf(randMadenMiktar)) + "x )",
                        Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();

            } catch (Exception e) {
                logError(e.getMessage());
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Ekonomik Rapor
     */
    private void showEconomyReport() {
        try {
            // The default here is "HATA" instead of the empty string used by most readers. Field
            // 18 must parse as a number above zero for the report to open; otherwise the outer
            // catch logs or a toast reports that no agent is present.
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + ulkeID, "HATA");

            // Field 2 is printed through formatNumber with the unit text of field 7 after it.
            // Field 3 is not shown directly: it feeds computeWeightedValue twice, with the
            // selector "DATA1" for the daily tax line and "DATA2" for the income line.
            String dataC0 = getHashField(save7756396242, 2);
            String dataW = getHashField(save7756396242, 3);
            String vergi = getHashField(save7756396242, 7);

            String durum = getHashField(save7756396242, 18);
            if (Integer.parseInt(durum) > 0) {
                try {

                    String spannableTitle = getResources().getString(R.string.cas4316755_butun);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData = formatNumber(dataC0) + " " + vergi + "\n\n";
                    SpannableString spannableString4 = createStyledText(spannableData, INFO_VALUE_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.vergi_gunluk);
                    SpannableString spannableString2 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // Both lines are prefixed with "+" and end with the field-7 unit; only the
                    // last line has no trailing newline.
                    long averageData = computeWeightedValue("DATA1", dataW);
                    String averageString = "+" + formatNumber(String.valueOf(averageData)) + " " + vergi + "\n\n";
                    SpannableString spannableString3 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.cas4316755_gelir);
                    SpannableString spannableString5 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    averageData = computeWeightedValue("DATA2", dataW);
                    averageString = "+" + formatNumber(String.valueOf(averageData)) + " " + vergi;
                    SpannableString spannableString6 = createStyledText(averageString, INFO_VALUE_COLOR, 0.9f);

                    new InfoDialog(Activity_ulkeler.this, getResources())
                            .show(true, false, getResources().getString(R.string.rapor_ekonomik), new SpannableString[]{spannableString1, spannableString4, spannableString2, spannableString3, spannableString5, spannableString6}, R.drawable.data_frame2);

                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * YAPAY ZEKA ULKELERE SAVAS
     */
    private void attackAiEnemy(Dialog kuklaOperasyonBildirimi, View v) {
        try {
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();

            // Collects candidate targets among records 1 to 100: field 10 must be "YAPAYZEKA",
            // field 13 must not be "100", field 17 must be "DURUM3", and field 0 must differ from
            // this country's name. Records that are missing read as empty strings and fail the
            // first test.
            List<Integer> secimDiziYapayZeka = new ArrayList<>();
            SharedPreferences yapayZekaSave = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
            String save7756396242x = yapayZekaSave.getString("oyunULKE" + ulkeID, "");
            String get0zzz = getHashField(save7756396242x, 0);

            for (int i = 1; i <= 100; i++) {
                String yDat = yapayZekaSave.getString("oyunULKE" + i, "");
                String getDat10 = getHashField(yDat, 10);
                String getDat13 = getHashField(yDat, 13);
                String getDat17 = getHashField(yDat, 17);

                String get0 = getHashField(yDat, 0);

                // Oyuncunun kendi ülkesi dışındaki uygun yapay zeka ülkelerini seç
                if (getDat10.equals("YAPAYZEKA") & !getDat13.equals("100") & getDat17.equals("DURUM3")) {
                    // The name comparison keeps this country out of its own target list. The
                    // single & in the condition above evaluates all three tests, which gives the
                    // same result as && for these string checks.
                    if (!get0.equals(get0zzz)) {
                        secimDiziYapayZeka.add(i);
                    }
                }
            }
            int yapayZekaSeciliulke = 0;
            if (secimDiziYapayZeka.size() > 0) {
                // randomInRange(1, size) followed by get(y - 1) picks one candidate by list
                // position; with three candidates, y in 1..3 maps to indices 0..2.
                int y = randomInRange(1, secimDiziYapayZeka.size());
                yapayZekaSeciliulke = secimDiziYapayZeka.get(y - 1);
            } else {
                // Uygun düşman yoksa bildir
                StyleableToast.makeText(Activity_ulkeler.this, getResources().getString(R.string.kukla_dusman_yok), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                // With no candidate the method stops before any battle or charge, so no puppet use
                // is consumed.
                return;
            }

            String get0x;
            String get0y;
            String kukeayPrg;
            String geyapayPrg;
            String kukeayPrgV13;
            String geyapayPrgV13;
            try {
                // SAVAS MOTORU
                SharedPreferences savasUser = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
                // Both records are read again here, and only field 8 of each is replaced: this
                // country gets element 0 of the simulateBattle result and the target gets element
                // 1. All other fields of the two records are written back unchanged.
                String userSave7756396242 = savasUser.getString("oyunULKE" + ulkeID, "");
                String yapayZekaSaves2x2 = savasUser.getString("oyunULKE" + yapayZekaSeciliulke, "");
                get0x = getHashField(userSave7756396242, 0);
                get0y = getHashField(yapayZekaSaves2x2, 0);

                kukeayPrg = getHashField(userSave7756396242, 8);
                geyapayPrg = getHashField(yapayZekaSaves2x2, 8);

                // The attack factor 7 to 9 and the defence factor 10 to 11 are passed straight to
                // simulateBattle with the two field-8 strings.
                int randSaldiri = randomInRange(7, 9);
                int randSavunma = randomInRange(10, 11);

                String[] savasSonuc = simulateBattle(kukeayPrg, geyapayPrg, randSaldiri, randSavunma);
                kukeayPrgV13 = savasSonuc[0];
                geyapayPrgV13 = savasSonuc[1];

                // Kaydet
                String userSave7756396242Yeni = replaceField(userSave7756396242, "#", 8, kukeayPrgV13);
                String yapayZekaSaves2xyeni = replaceField(yapayZekaSaves2x2, "#", 8, geyapayPrgV13);
                savePreference("oyunULKE" + ulkeID, userSave7756396242Yeni);
                savePreference("oyunULKE" + yapayZekaSeciliulke, yapayZekaSaves2xyeni);
            } catch (Exception e) {
                // If anything in the battle step throws, the method returns here, before field 24
                // is charged and before a report is shown.
                logError(e.getMessage());
                return;
            }

            // --- Kukla maden envanterinden 2 düş ---
            try {
                // The battle costs two puppet uses. Above 2 it subtracts two, so 5 becomes 3. At 2
                // or below the puppet record resets to "0-0-0-0-0". showPuppetDialog enables the
                // attack button only when at least 2 uses are left.
                SharedPreferences sMadenKukla = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE);
                String save7756396241 = sMadenKukla.getString("oyunULKE" + ulkeID, "");
                String inventoryData = getHashField(save7756396241, 24);
                String getHavuzMadenIstisna = getDashField(inventoryData, 4);
                int getHavuzMadenMiktar = Integer.parseInt(getHavuzMadenIstisna);
                if (getHavuzMadenMiktar > 2) {
                    try {
                        int getHavuzMadenMiktarKalan = Integer.parseInt(getHavuzMadenIstisna);
                        getHavuzMadenMiktarKalan -= 2;
                        String getHavuzMadenYeni = String.valueOf(getHavuzMadenMiktarKalan);
                        inventoryData = replaceField(inventoryData, "-", 4, getHavuzMadenYeni);
                        save7756396241 = replaceField(save7756396241, "#", 24, inventoryData);
                        savePreference("oyunULKE" + ulkeID, save7756396241);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                } else {
                    try {
                        // The record is read again before the reset, so the field-8 change saved
                        // by the battle step stays in the record.
                        save7756396241 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + ulkeID, "");
                        save7756396241 = replaceField(save7756396241, "#", 24, "0-0-0-0-0");
                        savePreference("oyunULKE" + ulkeID, save7756396241);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }

            try {
                // SAVAS SONUC BILDIRIMI: savaş öncesi ve sonrası güç farkları
                long lostPower = computeWeightedTotal(kukeayPrg) - computeWeightedTotal(kukeayPrgV13);
                // Each loss is strength before minus strength after, both measured by
                // computeWeightedTotal on the strings kept from the battle block; the report
                // prints them inside "(-...)".
                long lostOldPower = computeWeightedTotal(geyapayPrg) - computeWeightedTotal(geyapayPrgV13);

                SpannableString spannableString1 = createStyledText(getResources().getString(R.string.savas_msg1) + get0x + "\n", ATTACK_LABEL_COLOR, 0.9f);
                SpannableString spannableString2 = createStyledText(getResources().getString(R.string.savas_msg2) + get0y + "\n\n", ATTACK_LABEL_COLOR, 0.9f);
                SpannableString spannableString3 = createStyledText(getResources().getString(R.string.savas_msg3) + "\n", ATTACK_NEUTRAL_LABEL_COLOR, 0.9f);

                SpannableString spannableString4 = createStyledText(get0x + " : ", ATTACK_VALUE_COLOR, 0.9f);
                SpannableString spannableString5 = createStyledText("(-" + formatNumber(String.valueOf(lostPower)) + ")\n", ATTACK_LOSS_COLOR, 0.9f);
                SpannableString spannableString6 = createStyledText(get0y + " : ", ATTACK_VALUE_COLOR, 0.9f);
                SpannableString spannableString7 = createStyledText("(-" + formatNumber(String.valueOf(lostOldPower)) + ")\n", ATTACK_LOSS_COLOR, 0.9f);

                // The puppet dialog closes only once every span is built, and the report is shown
                // without its first flag set, unlike the spy reports.
                kuklaOperasyonBildirimi.dismiss();

                new InfoDialog(Activity_ulkeler.this, getResources())
                        .show(false, false, getResources().getString(R.string.atak_rapor).toUpperCase(), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6, spannableString7}, R.drawable.savas_tank);

            } catch (Exception e) {
                logError(e.getMessage());
            }

        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * DEMOGRAFİK BİLDİRİM
     */
    private void showPopulationReport() {
        try {
            String save7756396242 = getSharedPreferences(save_data7756396242, Context.MODE_PRIVATE).getString("oyunULKE" + ulkeID, "HATA");
            // Field 4 is shown as the population, fields 15 and 14 as two percentages, and field
            // 16 holds three dash parts combined into the weighted total. doCyberMission lowers
            // field 14 and labels it with the same ulkeler_bildirim1 string used here.
            String pop = getHashField(save7756396242, 4);

            String dataA = getHashField(save7756396242, 15);
            String dataB = getHashField(save7756396242, 14);

            String dataZ = getHashField(save7756396242, 16);

            String durum = getHashField(save7756396242, 18);
            if (Integer.parseInt(durum) > 0) {
                try {
                    // MED TOPLAM
                    String middle = getDashField(dataZ, 0);
                    // computeWeightedSum receives the three dash parts of field 16 in order, and
                    // the result is shown through formatNumber as the last line of the report.
                    String higher = getDashField(dataZ, 1);
                    String highest = getDashField(dataZ, 2);
                    long toplam = computeWeightedSum(middle, higher, highest);

                    String spannableTitle = getResources().getString(R.string.nufus);
                    SpannableString spannableString1 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData = formatNumber(pop) + "\n\n";
                    SpannableString spannableString4 = createStyledText(spannableData, POPULATION_LEVEL_1_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.ulkeler_bildirim2);
                    SpannableString spannableString2 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    // The percentages are shown raw after a "%" sign, for example field 15 = 37
                    // appears as "%37".
                    spannableData = "%" + dataA + "\n\n";
                    SpannableString spannableString5 = createStyledText(spannableData, POPULATION_LEVEL_1_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.ulkeler_bildirim1);
                    SpannableString spannableString3 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    spannableData = "%" + dataB + "\n\n";
                    SpannableString spannableString6 = createStyledText(spannableData, POPULATION_LEVEL_2_COLOR, 0.9f);

                    spannableTitle = getResources().getString(R.string.med_toplam);
                    SpannableString spannableString7 = createStyledText(spannableTitle, INFO_TITLE_COLOR, 0.9f);

                    String spannableData2 = String.valueOf(toplam);
                    SpannableString spannableString8 = createStyledText(formatNumber(spannableData2), POPULATION_TOTAL_COLOR, 0.9f);

                    new InfoDialog(Activity_ulkeler.this, getResources())
                            .show(true, false, getResources().getString(R.string.casus_ekstra_info), new SpannableString[]{spannableString1, spannableString4, spannableString2, spannableString5, spannableString3, spannableString6, spannableString7, spannableString8}, R.drawable.data_frame4);

                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_yok));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Dialogu çift tıklama korumasıyla kapatır.
     */
    private static void dismissDialogDebounced(Dialog dialog, View v) {
        // Static and sharing isClick with collectMineReward and attackAiEnemy, so a close tap
        // within 640 ms of a mine reward or an attack is ignored, and an accepted close blocks
        // those for 640 ms.
        try {
            if (SystemClock.elapsedRealtime() - isClick < 640) {
                return;
            }
            isClick = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    // SİBER OPERASYON
    private void showCyberOperationDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_harekat_siber);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button customOkayButtonSiber = dialog.findViewById(R.id.xml_cus_harekatsiber_make);

            // The confirm button runs doCyberMission, which applies its own 640 ms guard on
            // lastClickTime and closes this dialog on both success and failure. The dialog is
            // cancelable, so closing it outside the button costs nothing.
            customOkayButtonSiber.setOnClickListener(v -> doCyberMission(dialog, v));

            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Starts one of four missions against this country. targetType is "KARA", "UCAK", "FUZE" or
     * "SIBER", matching the A4, A3, A2 and A1 buttons; any other value does nothing.
     */
    private void openMission(String targetType){
        try{
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The player's organization defaults to "YOK", and field 1 of the record holds the
            // target's organization. The two are compared as plain strings, so two "YOK" values
            // also count as the same union.
            String userUnion = sp.getString("oyuncu_kurulus","YOK");
            String countryData = sp.getString("oyunULKE"+ulkeID,"");
            String friendName = GameHelper.getHashField(countryData,0);
            String friendUnion = GameHelper.getHashField(countryData,1);

            // premium players in the same union as the target must confirm first
            boolean sameUnion = false;
            // Only premium editions can see the confirmation; for any other edition sameUnion
            // stays false and the mission starts directly.
            if (GameHelper.editionNames[0].equals("PREMIUM")){
                if(userUnion.equals(friendUnion))
                    sameUnion = true;
            }

            if (!sameUnion){
                switch (targetType){
                    case "KARA":
                    case "UCAK": {
                        try {
                            // "KARA" opens Activity_savas with the extra "savas_ulke_id" and
                            // "UCAK" opens Activity_ucak with "ucak_id"; both carry ulkeID and are
                            // started without a transition animation.
                            Intent startIntent = new Intent(Activity_ulkeler.this, targetType.equals("KARA") ? Activity_savas.class : Activity_ucak.class);
                            if (targetType.equals("KARA"))
                                startIntent.putExtra("savas_ulke_id", ulkeID);
                            else
                                startIntent.putExtra("ucak_id", ulkeID);
                            startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(startIntent);
                            overridePendingTransition(0, 0);
                        } catch (Exception launchError) {
                            GameHelper.logError(launchError.getMessage());
                        }
                        break;
                    }

                    case "FUZE":
                        showBallisticDialog();
                        break;

                    case "SIBER":
                        showCyberOperationDialog();
                        break;

                    default:
                        break;
                }

            }else{
                // The confirmation reuses the custom_oyun_kapat_onay layout, filling its text and
                // both buttons with new spans.
                final Dialog messageDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                messageDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                messageDialog.setCancelable(true);
                Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView zorBilgi = (TextView) messageDialog.findViewById(R.id.xml_ccxccBILGI);
                Button zorAnanBaba = (Button) messageDialog.findViewById(R.id.xml_ccxccKAPAT1);
                Button zorIptal = (Button) messageDialog.findViewById(R.id.xml_ccxccKAPAT2);

                try{
                    // The placeholder "11111" in the warning text is replaced with the country's
                    // field-0 name; the first span is centered and the second left-aligned.
                    String confirmFirst =  getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111",friendName)+"\n";
                    String confirmSecond = getResources().getString(R.string.kurulus2495725871_fa_dikkat2);
                    SpannableString confirmFirstStyle = GameHelper.createStyledText(confirmFirst,"#a6001a",0.7f);
                    SpannableString confirmSecondStyle = GameHelper.createStyledText(confirmSecond,"#000000",0.6f);
                    confirmFirstStyle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,confirmFirstStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    confirmSecondStyle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,confirmSecondStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    zorBilgi.setText(TextUtils.concat(confirmFirstStyle,confirmSecondStyle));

                    String continueText = getResources().getString(R.string.kurulus2495725871_fa_devam);
                    String cancelText = getResources().getString(R.string.iptal);
                    SpannableString continueStyle = GameHelper.createStyledText(continueText,"#000000",0.8f);
                    SpannableString cancelStyle = GameHelper.createStyledText(cancelText,"#000000",0.8f);
                    zorAnanBaba.setText(TextUtils.concat(continueStyle));
                    zorIptal.setText(TextUtils.concat(cancelStyle));

                }catch (Exception styleError){
                    GameHelper.logError(styleError.getMessage());
                }

                // Continue goes to onCategorySelected, which closes this dialog and starts the
                // same mission as the direct path. Cancel goes through dismissWithDelay with its
                // 450 ms guard on lastClickTime.
                zorAnanBaba.setOnClickListener(v -> onCategorySelected(messageDialog,targetType,v));

                zorIptal.setOnClickListener(v -> dismissWithDelay(messageDialog, v));
                messageDialog.show();
            }
        }catch (Exception missionError){
            GameHelper.logError(missionError.getMessage());
        }
    }

    /**
     * Buys a quantity of one mineral from this country. The spinner position selects both the unit
     * price in priceArray and the stock's dash position in field 29; the player's resource key is
     * position + 1.
     */
    private void tradeResources(Spinner spinner, SeekBar seekBar, String[] priceArray, Dialog messageDialog, View view) {
        try {

            // ignore repeated taps within the cooldown
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_COOLDOWN_MS)
                return;

            // The stamp is set before any check, so even a purchase refused for lack of money
            // blocks further taps for 640 ms.
            lastClickTime = SystemClock.elapsedRealtime();

            int selectedIndex = spinner.getSelectedItemPosition();
            int quantity = seekBar.getProgress();

            long price = Long.parseLong(priceArray[selectedIndex]);
            // For example a price of 1000 with the seek bar at 25 gives totalPrice 25000. Position
            // 0 maps to "maden_miktar1" and dash position 0.
            long totalPrice = price * quantity;

            int resourcePos = selectedIndex + 1;

            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String currentMine = sp.getString("maden_miktar" + resourcePos, "0");
            String playerMoney = sp.getString("oyuncu_toplam_para", "0");
            String targetCountry = sp.getString("oyunULKE" + ulkeID, "");

            String resourceList = GameHelper.getHashField(targetCountry, 29);
            StringBuilder resourceSums = new StringBuilder(GameHelper.getDashField(resourceList, selectedIndex));

            long newMoney = Long.parseLong(playerMoney) - totalPrice;

            StyleableToast toastMessage;
            // The purchase goes ahead only if the money stays strictly above zero afterwards, so
            // spending the balance exactly down to 0 is refused.
            if (newMoney > 0) {
                long newResource = Long.parseLong(currentMine) + quantity;
                // The bought quantity is removed from this country's stock in field 29. The seek
                // bar maximum equals that stock when the dialog opened, so through this dialog the
                // stock does not go below zero.
                resourceSums = new StringBuilder(GameHelper.replaceField(resourceList, "-", selectedIndex, String.valueOf(Long.parseLong(resourceSums.toString()) - quantity)));
                String updatedResources = GameHelper.replaceField(targetCountry, "#", 29, resourceSums.toString());

                // All three keys are written through savePreference with apply; the in-memory
                // values change at once, so refreshes and dialogs opened afterwards see the new
                // amounts.
                savePreference("maden_miktar" + resourcePos, String.valueOf(newResource));
                savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
                savePreference("oyunULKE" + ulkeID, updatedResources);

                messageDialog.dismiss();
                toastMessage = StyleableToast.makeText(this, getResources().getString(R.string.maden_ticaret_tamam), Toast.LENGTH_LONG, R.style.alertFONT_UYGUN);
            } else {
                toastMessage = StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA);
            }
            toastMessage.show();


        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Sends a peace offer to this country. A random 1 or 2 is saved in "sys_izin_dostluk" and D1
     * is disabled first; refreshCountryView keeps D1 disabled while that value is above zero, so
     * one offer is possible per wait period whatever the answer.
     */
    private void checkPeaceStatus(){
        try {
            // Field 17 holds the relation status "DURUM1", "DURUM2" or "DURUM3"; each case below
            // handles one of them.
            String clickXY = GameHelper.getHashField(getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyunULKE"+ulkeID,""),17);
            int randomValue = GameHelper.randomInRange(1,2);
            savePreference("sys_izin_dostluk", String.valueOf(randomValue));
            buttonD1.setEnabled(false);
            buttonD1.setAlpha(0.40f);

            switch (clickXY) {
                // "DURUM1" only reports that peace already exists; refreshCountryView also keeps
                // D1 disabled for that status.
                case "DURUM1":
                    try{
                        String confirm = getResources().getString(R.string.baris_zaten);
                        SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                        new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                    }catch (Exception alreadyAtPeace){
                        GameHelper.logError(alreadyAtPeace.getMessage());
                    }
                    break;

                case "DURUM2":
                    try{
                        int sendPeace = GameHelper.randomInRange(1, 100);
                        // Above 20 of 100, about 80% of rolls, opens the offer.
                        // showAgreementDialog asks for the larger of 21 to 29 percent of the
                        // player's money and a random floor between 58 and 140 million; the rest
                        // show the refusal text.
                        if(sendPeace > 20)
                            showAgreementDialog(GameHelper.randomInRange(21, 29),58000000,140000000);
                        else {
                            try{
                                String confirm = getResources().getString(R.string.baris_red);
                                SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                                new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                            }catch (Exception refusedError){
                                GameHelper.logError(refusedError.getMessage());
                            }
                        }
                    }catch (Exception agreementError){
                        GameHelper.logError(agreementError.getMessage());
                    }
                    break;

                case "DURUM3":
                    try{
                        int sendPeace = GameHelper.randomInRange(1, 100);
                        // "DURUM3" accepts only above 60, about 40% of rolls, and asks for 31 to
                        // 42 percent of the money with a floor between 84 and 210 million.
                        if(sendPeace > 60)
                            showAgreementDialog(GameHelper.randomInRange(31, 42),84000000,210000000);
                        else {
                            try{
                                String confirm = getResources().getString(R.string.baris_red);
                                SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                                new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                            }catch (Exception thereWasAnAlliance){
                                GameHelper.logError(thereWasAnAlliance.getMessage());
                            }
                        }
                    }catch (Exception agreementError){
                        GameHelper.logError(agreementError.getMessage());
                    }
                    break;

                // Any other status has already spent the wait and disabled D1 above but shows
                // nothing.
                default:
                    break;
            }
        }catch (Exception bugLand){
            GameHelper.logError(bugLand.getMessage());
        }
    }

    /**
     * Payout for the first satellite button. letTheMusicPlay is the "oyuncu_uydu" string read when
     * the dialog opened, myOwnWords the wait rolled there, and taxYear the currency symbol;
     * myWorld and myInstrumental are the two satellite buttons.
     */
    private void collectSatelliteReward(String letTheMusicPlay, int myOwnWords, Button myWorld, Button myInstrumental, Dialog messageDialog, String taxYear, View view) {
        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_COOLDOWN_MS) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Above 30 of 100, about 70% of rolls, pays out; the rest store the wait and report
            // failure.
            int randomValue = GameHelper.randomInRange(1, 100);

            if (randomValue > 30) {

                long min = GameHelper.randomInRange(10000, 100000);
                long max = GameHelper.randomInRange(1000, 2400);

                // The payout is min(cap, base + field1 * multiplier). For example base 50000,
                // field 1 = 100 and multiplier 2000 give 250000, well under a cap of 2.5 to 3
                // million.
                long tap = GameHelper.randomInRange(2500000,3000000);
                // Field 1 of the satellite string is the count printed on this button when the
                // dialog opened.
                String paraGeliri = GameHelper.getHashField(letTheMusicPlay,1);

                long kazanc = Math.min(tap, min + Long.parseLong(paraGeliri) * max);

                // applySatelliteDeal adds the money, stores myOwnWords in satellite field 3 and
                // may move field 17 one step further; both buttons are then disabled and the
                // dialog closes.
                applySatelliteDeal(kazanc,myOwnWords);

                myWorld.setEnabled(false);
                myInstrumental.setEnabled(false);
                messageDialog.dismiss();

                try{
                    String confirm = getResources().getString(R.string.te_uydu_ekran1)+"\n";
                    String confirm2 = getResources().getString(R.string.para);
                    String confirm3 = "+"+ GameHelper.formatNumber(String.valueOf(kazanc))+" "+taxYear;
                    SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#317f43",0.8f);
                    SpannableString confirmStyled2 = GameHelper.createStyledText(confirm2,"#000000",0.8f);
                    SpannableString confirmStyled3 = GameHelper.createStyledText(confirm3,"#317f43",0.8f);
                    new InfoDialog(this, getResources()).show(false,false,getResources().getString(R.string.siber64118_rapor),new SpannableString[]{confirmStyled,confirmStyled2,confirmStyled3},R.drawable.imageview_sil);
                }catch (Exception spy){
                    GameHelper.logError(spy.getMessage());
                }

            } else {

                messageDialog.dismiss();

                try{
                    // Failure stores the same wait in field 3, which showSatelliteDialog treats as
                    // days before the buttons open again, but changes neither money nor relation
                    // status.
                    String arsData = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_uydu","0#0#0#0#0");
                    arsData = GameHelper.replaceField(arsData,"#",3,String.valueOf(myOwnWords));
                    savePreference("oyuncu_uydu",arsData);

                    myWorld.setEnabled(false);
                    myInstrumental.setEnabled(false);
                }catch (Exception saveError){
                    GameHelper.logError(saveError.getMessage());
                    return;
                }

                try{
                    String confirm = getResources().getString(R.string.te_uydu_ekran3);
                    SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a02128",0.8f);
                    new InfoDialog(this, getResources()).show(false,true,getResources().getString(R.string.siber64118_rapor),new SpannableString[]{confirmStyled},R.drawable.imageview_sil);
                }catch (Exception oohLaLa){
                    GameHelper.logError(oohLaLa.getMessage());
                }
            }
        }catch (Exception spy){
            GameHelper.logError(spy.getMessage());
        }
    }

	/**
	 * Redraws the whole screen from stored state: action and agent buttons from global waits
	 * first, then the arrows, header text, relation buttons, organization icon, conquest view and
	 * flag from this country's record. Each section has its own try, so a failure in one still
	 * lets the later ones run.
	 */
	private void refreshCountryView() {
		try {
			refreshActionButtons();

			SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			// An empty record gives empty fields, and the numeric parses below then throw inside
			// their own sections; sections that only compare strings still run.
			String countryData = preferences.getString("oyunULKE" + ulkeID, "");

			String title = GameHelper.getHashField(countryData, 0);
			String allianceType = GameHelper.getHashField(countryData, 1);
			String income = GameHelper.getHashField(countryData, 3);
			String people = GameHelper.getHashField(countryData, 5);
			String flagId = GameHelper.getHashField(countryData, 6);
			String incomeType = GameHelper.getHashField(countryData, 7);
			String attackType = GameHelper.getHashField(countryData, 10);
			String cityCount = GameHelper.getHashField(countryData, 13);
			String status = GameHelper.getHashField(countryData, 17);
			String agentCount = GameHelper.getHashField(countryData, 18);
			// Field 27 holds three dash-separated day counters, one per collect button. Field 30
			// sub-fields 1 and 2 are the two consulate purchases made in showConsulateDialog.
			String day1 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 0);
			String day2 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 1);
			String day3 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 2);
			String consulateStatus1 = GameHelper.getDashField(GameHelper.getHashField(countryData, 30), 1);
			String consulateStatus2 = GameHelper.getDashField(GameHelper.getHashField(countryData, 30), 2);
			// "sys_izin_dostluk" is the peace-offer wait written by checkPeaceStatus; a value
			// above zero keeps D1 disabled.
			String relationLevel = preferences.getString("sys_izin_dostluk", "0");

			String level100 = "100";

			try {
				int numericCountryIndex = ulkeID;
				// The arrows are only ever disabled here and never re-enabled; each arrow tap
				// starts a new activity, which begins from the layout's defaults.
				if (numericCountryIndex <= 1) {
					leftArrowButton.setEnabled(false);
					leftArrowButton.setAlpha(0.4f);
				}

				if (numericCountryIndex >= 100) {
					rightArrowButton.setEnabled(false);
					rightArrowButton.setAlpha(0.4f);
				}

				// levelText reads "100 / index", the last record index followed by the current
				// one, for example "100 / 37".
				levelText.setText(TextUtils.concat(level100, " / ", String.valueOf(numericCountryIndex)));
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}


			try {
				SpannableString titleSpannable;
				SpannableString agentInfoSpannable;
				SpannableString relationSpannable;

				titleSpannable = GameHelper.createStyledText(title + "\n", "#763C28", 1.2f);

				// Field 18 above zero shows the agent count text; zero or negative shows the red
				// no-agent text instead.
				if (Long.parseLong(agentCount) > 0) {
					agentInfoSpannable = GameHelper.createStyledText(getResources().getString(R.string.ulke_ajan_adet) + agentCount, "#373538", 0.9f);
				} else {
					agentInfoSpannable = GameHelper.createStyledText(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
				}

				// A relation level above zero disables the peace button (D1). Status DURUM1 also
				// disables it below, whatever the relation level.
				if (Integer.parseInt(relationLevel) <= 0) {
					// A relation wait of zero or less enables D1 here; the DURUM1 case below
					// disables it again for countries already at peace.
					buttonD1.setEnabled(true);
					buttonD1.setAlpha(1.0f);
				} else {
					buttonD1.setEnabled(false);
					buttonD1.setAlpha(0.4f);
				}

				// A failure while showing the status text is logged and the button states below are still updated
				switch (status) {
					// The switch has no default, so an unknown status leaves movementText showing
					// whatever it showed before.
					case "DURUM1":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad1) + "\n", "#004d33", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));

							buttonD1.setEnabled(false);
							buttonD1.setAlpha(0.4f);
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
					case "DURUM2":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad2) + "\n", "#e06000", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
					case "DURUM3":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad3) + "\n", "#a6001a", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
				}

				// The partner, staff and consulate buttons are usable only for DURUM1. Any other
				// status, including an unknown one, dims and disables them.
				if (status.equals("DURUM1")) {
					// The consulate button icon shows green only when both consulate purchases are
					// "1"; otherwise it shows red.
					partnerButton.setAlpha(1.0f);
					partnerButton.setEnabled(true);
					staffButton.setAlpha(1.0f);
					staffButton.setEnabled(true);
					buildingButton.setAlpha(1.0f);
					buildingButton.setEnabled(true);

					if (consulateStatus1.equals("1") && consulateStatus2.equals("1")) {
						Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(buildingButton);
					} else {
						Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(buildingButton);
					}
				} else {
					partnerButton.setAlpha(0.4f);
					partnerButton.setEnabled(false);
					staffButton.setAlpha(0.4f);
					staffButton.setEnabled(false);
					buildingButton.setAlpha(0.4f);
					buildingButton.setEnabled(false);
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			try {
				switch (allianceType) {
					// "NATO", "SCO" and "OZEL" each have an icon; any other value, including
					// "YOK", shows the generic atlas icon.
					case "NATO":
						Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(organizationButton);
						break;
					case "SCO":
						Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(organizationButton);
						break;
					case "OZEL":
						// For "OZEL" the icon number is field 10 of the string returned by
						// getOrgInfo(this, 1) on a new Activity_kurulus_ekran object, turned into
						// the drawable name "rees_birlik_edit" plus that code.
						String codeData = new Activity_kurulus_ekran().getOrgInfo(this, 1);
						String code = GameHelper.getHashField(codeData, 10);

						// getIdentifier returns 0 when no drawable has that name.
						int resId = getResources().getIdentifier("rees_birlik_edit" + code, "drawable", getPackageName());
						Glide.with(this).load(resId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(organizationButton);
						break;
					default:
						Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(organizationButton);
						break;
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			try {
				switch (attackType) {
					case "FETIH": {
						// A conquered country hides the action buttons and shows the three collect
						// buttons. Each is enabled at 0 days or less and otherwise disabled with
						// the wait text; for example day1 = 12 shows the wait label, 12 and the
						// day word on the first button.
						hideCountryButtons();

						if (Integer.parseInt(day1) <= 0) {
							collectButton1.setEnabled(true);
							collectButton1.setAlpha(1.0f);
							collectButton1.setVisibility(View.VISIBLE);
							collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
						} else {
							collectButton1.setEnabled(false);
							collectButton1.setAlpha(0.4f);
							collectButton1.setVisibility(View.VISIBLE);
							collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day1, " ", getResources().getString(R.string.sadece_gun)));
						}

						if (Integer.parseInt(day2) <= 0) {
							collectButton2.setEnabled(true);
							collectButton2.setAlpha(1.0f);
							collectButton2.setVisibility(View.VISIBLE);
							collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
						} else {
							collectButton2.setEnabled(false);
							collectButton2.setAlpha(0.4f);
							collectButton2.setVisibility(View.VISIBLE);
							collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day2, " ", getResources().getString(R.string.sadece_gun)));
						}

						if (Integer.parseInt(day3) <= 0) {
							collectButton3.setEnabled(true);
							collectButton3.setAlpha(1.0f);
							collectButton3.setVisibility(View.VISIBLE);
							collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
						} else {
							collectButton3.setEnabled(false);
							collectButton3.setAlpha(0.4f);
							collectButton3.setVisibility(View.VISIBLE);
							collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day3, " ", getResources().getString(R.string.sadece_gun)));
						}

						// Field 3 is shown as money gained with the field-7 unit and field 5 as
						// people gained; both must parse as long values or this section stops
						// before the text is set.
						long incomeAmount = Long.parseLong(income);
						long peopleAmount = Long.parseLong(people);

						SpannableString spanTitle = GameHelper.createStyledText(title, "#000000", 1.2f);
						SpannableString spanCityInfo = GameHelper.createStyledText("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
						SpannableString spanMoney = GameHelper.createStyledText("• " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
						SpannableString spanPeople = GameHelper.createStyledText("• " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
						SpannableString spanIncomeValue = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(incomeAmount)) + " " + incomeType, "#004d33", 1.0f);
						SpannableString spanPeopleValue = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(peopleAmount)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);

						movementText.setText(TextUtils.concat(spanTitle, "\n", spanCityInfo));
						titleText.setText(TextUtils.concat(spanMoney, spanIncomeValue, "\n", spanPeople, spanPeopleValue));
						break;
					}

					// For a country still held by the computer, titleText shows field 13 as a
					// percentage, the same value resetCountryIfMaxed compares with 100. Other
					// types leave titleText unchanged.
					case "YAPAYZEKA": {
						SpannableString spanNoticeText = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
						SpannableString spanCityCount = GameHelper.createStyledText("%" + cityCount, "#763C28", 1.1f);
						titleText.setText(TextUtils.concat(spanNoticeText, spanCityCount));
						break;
					}
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
			try {
				// The flag drawable name is "border_masa_" plus field 6; a failed lookup goes to
				// Glide's error image handling.
				int resId = getResources().getIdentifier("border_masa_" + flagId, "drawable", getPackageName());
				Glide.with(this).load(resId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(flagImage);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	/**
	 * Payout for the second satellite button. countryData is the "oyuncu_uydu" string passed by
	 * showSatelliteDialog, not a country record, so its field 2 is the count printed on this
	 * button.
	 */
	private void launchSatellite(String countryData, int countryIndex, Button keepButton, Button attackButton, Dialog dialog, String incomeType, View clickedSlot) {
		try {
			if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
				return;
			}

			lastClickTime = SystemClock.elapsedRealtime();

			// Rolls above 38 succeed, 62 of the values 1 to 100. The reward is base + field2 *
			// multiplier, capped; for example base 100000, field 2 = 500 and multiplier 2000 give
			// 1,100,000, below a cap of at least 2.5 million.
			float successRate = 38.0f;
			int successRoll = GameHelper.randomInRange(1, 100);
			if (successRoll > successRate) {
				int baseIncome = GameHelper.randomInRange(35000, 170000);
				int perTurnMultiplier = GameHelper.randomInRange(1400, 2700);
				long maxReward = GameHelper.randomInRange(2500000, 4000000);
				long turnCount = Long.parseLong(GameHelper.getHashField(countryData, 2));

				long gainedMoney = baseIncome + turnCount * perTurnMultiplier;
				long finalIncome = Math.min(maxReward, gainedMoney);

				// applySatelliteDeal saves the money, the wait in satellite field 3 and a possible
				// relation change before the buttons are disabled.
				applySatelliteDeal(finalIncome, countryIndex);

				keepButton.setEnabled(false);
				attackButton.setEnabled(false);
				dialog.dismiss();

				try {
					SpannableString titleSpan = GameHelper.createStyledText(getResources().getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.8f);
					SpannableString moneySpan1 = GameHelper.createStyledText(getResources().getString(R.string.para), "#000000", 0.8f);
					SpannableString moneySpan2 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(finalIncome)) + " " + incomeType, "#317f43", 0.8f);

					InfoDialog popupDialog = new InfoDialog(this, getResources());
					popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{titleSpan, moneySpan1, moneySpan2}, R.drawable.imageview_sil);
				} catch (Exception e) {
					GameHelper.logError(e.getMessage());
				}
				// Returns here so the failure path below runs only when the roll failed.
				return;
			}

			// On failure the dialog closes first and only the wait is stored, in satellite field
			// 3; if that write throws, the method returns before the failure report.
			dialog.dismiss();
			try {
				SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String satelliteData = preferences.getString("oyuncu_uydu", "0#0#0#0#0");

				String updatedData = GameHelper.replaceField(satelliteData, "#", 3, String.valueOf(countryIndex));
				savePreference("oyuncu_uydu", updatedData);

				keepButton.setEnabled(false);
				attackButton.setEnabled(false);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
				return;
			}

			try {
				SpannableString failureText = GameHelper.createStyledText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.8f);
				InfoDialog popupDialog = new InfoDialog(this, getResources());
				popupDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{failureText}, R.drawable.imageview_sil);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	/**
	 * Converts a country whose field 13 has reached 100 into a conquered one: field 10 becomes
	 * "FETIH", field 13 is clamped to "100", the organization becomes "YOK", fields 18, 21, 22 and
	 * 26 become "0", and field 30 becomes nine zero sub-fields.
	 */
	private void resetCountryIfMaxed() {
		try {
			SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String countryData = preferences.getString("oyunULKE" + ulkeID, "HATA");

			// The percent comes from field 13; a missing record reads as "HATA", and when the
			// field does not parse the catch logs and the record is left as it is.
			int currentPercent = Integer.parseInt(GameHelper.getHashField(countryData, 13));
			if (currentPercent >= 100) {
				countryData = GameHelper.replaceField(countryData, "#", 10, "FETIH");
				countryData = GameHelper.replaceField(countryData, "#", 13, "100");
				countryData = GameHelper.replaceField(countryData, "#", 1, "YOK");
				countryData = GameHelper.replaceField(countryData, "#", 18, "0");
				countryData = GameHelper.replaceField(countryData, "#", 21, "0");
				countryData = GameHelper.replaceField(countryData, "#", 22, "0");
				countryData = GameHelper.replaceField(countryData, "#", 26, "0");
				countryData = GameHelper.replaceField(countryData, "#", 30, "0-0-0-0-0-0-0-0-0");

				// The method runs on every opening of the screen, so a conquered record is written
				// again each time, with these fields set back to the same values.
				savePreference("oyunULKE" + ulkeID, countryData);
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

    /**
     * Trade-level upgrade for record ulke. The cost and the balance after paying are computed once
     * when the dialog opens and handed to confirmPurchase, which writes the next level into field
     * 19.
     */
    private void showTradeDialog(int ulke) {
        try {
            Dialog dTicaret = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dTicaret.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dTicaret.setContentView(R.layout.custom_ticaret_yukselt);
            dTicaret.setCancelable(true);
            Objects.requireNonNull(dTicaret.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView info121TicM = dTicaret.findViewById(R.id.xml_custom_tic_yukselt0);
            TextView info121TicA = dTicaret.findViewById(R.id.xml_custom_tic_yukselt3);
            Button btnOnay121Tic = dTicaret.findViewById(R.id.xml_custom_tic_yukselt1);
            Button btnİptal121Tic = dTicaret.findViewById(R.id.xml_custom_tic_yukselt2);

            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncuPara = datKayit.getString("oyuncu_toplam_para", "0");
            String oyuncuSEM = datKayit.getString("oyuncu_sembol", "");
            String atanaULKE = datKayit.getString("oyunULKE" + ulke, "HATA");
            String ulkeAd = GameHelper.getHashField(atanaULKE, 0);
            String durum3 = GameHelper.getHashField(atanaULKE, 19);
            String durum1 = GameHelper.getHashField(atanaULKE, 17);
            try{
                boolean enabled;
                // The upgrade button is usable only for "DURUM1" with a level below 5; for example
                // level 3 enables it and level 5 dims it. If field 19 does not parse, the catch
                // leaves the button as the layout defines it.
                if (durum1.equals("DURUM1")) {
                    if(Integer.parseInt(durum3)>=5){
                        btnOnay121Tic.setAlpha(0.3f);
                        enabled = false;
                    }
                    else {
                        btnOnay121Tic.setAlpha(1.0f);
                        enabled = true;
                    }
                }else {
                    btnOnay121Tic.setAlpha(0.3f);
                    enabled = false;
                }
                btnOnay121Tic.setEnabled(enabled);
            }catch (Exception e){
                GameHelper.logError(e.getMessage());
            }
            // mapLevelCode gives the next level (1 to 2 up to 4 to 5, 5 stays 5, anything else
            // becomes 1) and levelToCode the price of the current level (10 million at level 1 up
            // to 40 million at level 4, 0 at level 5, 80 million for any other value).
            String okunanPara = mapLevelCode(durum3);
            String hashliMaliyet = levelToCode(durum3);
            // The balance after paying is fixed when the dialog opens. For example 100 million
            // with the level at 2 gives 80 million, which confirmPurchase stores as the new money.
            long yeniPara = Long.parseLong(oyuncuPara) - Long.parseLong(hashliMaliyet);
            String maliyetText = getResources().getString(R.string.maliyet);
            String ticaretYukselt = getResources().getString(R.string.ticaret_ekstra_gelir);

            SpannableString textS1 = GameHelper.createStyledText(ulkeAd, "#154889", 1.0f);
            SpannableString textS2 = GameHelper.createStyledText(maliyetText + GameHelper.formatNumber(hashliMaliyet) + " " + oyuncuSEM, "#a6001a", 0.8f);
            SpannableString textS3 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_talep), "#a6001a", 1.0f);
            // The five star lines are fixed texts describing each level's extra income range; they
            // are not read from the record.
            SpannableString textS4 = GameHelper.createStyledText("\u2605 %1 - %2 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS5 = GameHelper.createStyledText("\u2605\u2605 %3 - %5 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS6 = GameHelper.createStyledText("\u2605\u2605\u2605 %6 - %9 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS7 = GameHelper.createStyledText("\u2605\u2605\u2605\u2605 %10 - %13 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS8 = GameHelper.createStyledText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + ticaretYukselt, "#000000", 0.8f);

            info121TicM.setText(TextUtils.concat(textS1, "\n", textS2));
            info121TicA.setText(TextUtils.concat(textS3, "\n", textS4, "\n", textS5, "\n", textS6, "\n", textS7, "\n", textS8));

            // confirmPurchase gets the record string read at open time together with the index
            // ulke, and writes the record back under that index.
            btnOnay121Tic.setOnClickListener(v -> {
                confirmPurchase(yeniPara, atanaULKE, okunanPara, ulke, dTicaret, v);
            });

            // Cancel closes the dialog directly through dismissDialog, with no debounce.
            btnİptal121Tic.setOnClickListener(v -> dismissDialog(dTicaret, v));

            dTicaret.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }



    /**
     * Grants one of three rewards from a conquered country and restarts that reward's wait. Field
     * 5 scales every reward, and field 27 holds the three day counters that the collect buttons
     * show.
     */
    private void applyCountryEvent(int eventType) {
        try {
            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String atanaUlke = datKayit.getString("oyunULKE" + ulkeID, "");
            String ulkeAth = GameHelper.getHashField(atanaUlke, 5);
            String events = GameHelper.getHashField(atanaUlke, 27);
            switch (eventType) {
                case 1:
                    // Above 32 succeeds, 68 of 100 values. One in ten successes uses the larger
                    // formula; for example field 5 = 200 with the factor 8 gives 1 to 6 plus 200 *
                    // 8 / 100 = 16, so 17 to 22 units.
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier;
                        if (GameHelper.randomInRange(1, 100) > 90) {
                            multiplier = GameHelper.randomInRange(1, 6) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(5, 11)) / 100);
                        } else {
                            multiplier = GameHelper.randomInRange(1, 3) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(3, 8)) / 100);
                        }
                        // Unit index 5 to 11 in the dash list "oyuncu_tum_birimler", whose default
                        // has fifteen zero sub-fields; its name is savas_envanter(index - 4), so
                        // index 5 is named by savas_envanter1.
                        int birimSecim = GameHelper.randomInRange(5, 11);

                        String prefKey = "oyuncu_tum_birimler";
                        String birimleriVeri = datKayit.getString(prefKey, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        long mevcutBirimler = Long.parseLong(GameHelper.getDashField(birimleriVeri, birimSecim));
                        long yeniBirimler = mevcutBirimler + multiplier;

                        savePreference(prefKey, GameHelper.replaceField(birimleriVeri, "-", birimSecim, String.valueOf(yeniBirimler)));

                        int resId = getResources().getIdentifier("savas_envanter" + (birimSecim - 4), "string", getPackageName());
                        String msg = getResources().getString(R.string.ulke7915621_pop1) + "\n" +
                                getResources().getString(resId) + " (" + multiplier + "x)";
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok1));
                    }
                    // The counter is reset to 10 to 20 days whether the roll succeeded or not. The
                    // record was read once before any writes, and only field 27 of it changes;
                    // refreshCountryView then shows the new wait on the button.
                    String updatedData = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 0, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + ulkeID, updatedData);
                    refreshCountryView();
                    break;

                case 2:
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier = GameHelper.randomInRange(1, 5) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(2, 9)) / 100);
                        // Factory slot 0 to 19 in the '#'-separated "fabrika_detaylar", whose
                        // default has twenty zero fields; the slot's name is fabrika_detay(slot +
                        // 1).
                        int fabrikaSecim = GameHelper.randomInRange(0, 19);

                        String prefKey = "fabrika_detaylar";
                        String fabrikaVeri = datKayit.getString(prefKey, "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        long mevcutFabrika = Long.parseLong(GameHelper.getHashField(fabrikaVeri, fabrikaSecim));
                        long yeniFabrika = mevcutFabrika + multiplier;

                        savePreference(prefKey, GameHelper.replaceField(fabrikaVeri, "#", fabrikaSecim, String.valueOf(yeniFabrika)));
                        int resId = getResources().getIdentifier("fabrika_detay" + (fabrikaSecim + 1), "string", getPackageName());
                        String msg = getResources().getString(R.string.ulke7915621_pop2) + "\n" +
                                getResources().getString(resId) + " (" + multiplier + "x)";
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok2));
                    }
                    String updatedDataFabrika = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 1, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + ulkeID, updatedDataFabrika);
                    refreshCountryView();
                    break;

                case 3:
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier = GameHelper.randomInRange(1, 3) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(2, 9)) / 100);
                        // Mine index 1 to 9, named by "maden_ad0" plus the index. Above 70 of 100
                        // (30%) the amount goes to "maden_kaynak" plus the index, otherwise to
                        // "maden_miktar" plus the index, with a different toast text for each.
                        int madenSecim = GameHelper.randomInRange(1, 9);
                        int madenAdResId = getResources().getIdentifier("maden_ad0" + madenSecim, "string", getPackageName());
                        String msg;

                        if (GameHelper.randomInRange(1, 100) > 70) {
                            String kaynakKey = "maden_kaynak" + madenSecim;
                            long mevcutKaynak = Long.parseLong(datKayit.getString(kaynakKey, "0"));
                            long yeniKaynak = mevcutKaynak + multiplier;
                            savePreference(kaynakKey, String.valueOf(yeniKaynak));
                            msg = getResources().getString(R.string.ulke7915621_pop3) + "\n" +
                                    getResources().getString(madenAdResId) + " (" + multiplier + "x)";
                        } else {
                            String miktarKey = "maden_miktar" + madenSecim;
                            long mevcutMiktar = Long.parseLong(datKayit.getString(miktarKey, "0"));
                            long yeniMiktar = mevcutMiktar + multiplier;
                            savePreference(miktarKey, String.valueOf(yeniMiktar));
                            msg = getResources().getString(R.string.ulke7915621_pop4) + "\n" +
                                    getResources().getString(madenAdResId) + " (" + multiplier + "x)";
                        }
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok3));
                    }
                    String updatedDataMaden = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 2, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + ulkeID, updatedDataMaden);
                    refreshCountryView();
                    break;

                // Any other event number changes nothing, neither the record nor the screen.
                default:

                    break;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Secret-operation dialog for this country. The values shown are read when it opens and are
     * passed unchanged to runSecretOperation, which applies the result.
     */
    private void showOperationDialog() {
        try {
            Dialog dOperasyon = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dOperasyon.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dOperasyon.setContentView(R.layout.custom_operasyon_g2);
            dOperasyon.setCancelable(true);
            Objects.requireNonNull(dOperasyon.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView info765Sui2 = dOperasyon.findViewById(R.id.xml_custom765suikast0);
            ImageButton btnOnay765Sui2 = dOperasyon.findViewById(R.id.xml_custom765suikast_onay);
            SpannableString textS1, textS2, textS3;

            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String atanaULKE = datKayit.getString("oyunULKE" + ulkeID, "HATA");
            String oyuncuPara = datKayit.getString("oyuncu_toplam_para", "0");
            String oyuncuSEM = datKayit.getString("oyuncu_sembol", "0");
            // Field 0 of "gizli_arg1" tells whether the secret unit exists ("0" means none) and
            // field 1 is shown as its value. Field 1 of "gizli_arg2" is the number of uses left,
            // and its field 0 is written back unchanged by runSecretOperation.
            String gizli_arg1 = datKayit.getString("gizli_arg1", "0#0#0#0#0");
            String gizli_arg2 = datKayit.getString("gizli_arg2", "0#0");

            String atanaULKENAME2 = GameHelper.getHashField(gizli_arg2, 0);
            String durumSibeMaliyet = GameHelper.getHashField(gizli_arg2, 1);
            String durumSiDB = GameHelper.getHashField(gizli_arg1, 0);
            String maliyetSibe = GameHelper.getHashField(gizli_arg1, 1);

            // Without a unit the confirm button is dimmed and disabled and only the information
            // texts are shown.
            if (durumSiDB.equals("0")) {
                btnOnay765Sui2.setEnabled(false);
                btnOnay765Sui2.setAlpha(0.3f);
                textS1 = GameHelper.createStyledText(getResources().getString(R.string.gizli_yok) + "\n", "#a6001a", 1.1f);
                textS3 = GameHelper.createStyledText(getResources().getString(R.string.operasyon_su_info), "#000000", 0.8f);
                info765Sui2.setText(TextUtils.concat(textS1, textS3));
            } else {
                // With a unit the button is usable only while uses are above zero; for example
                // gizli_arg2 = "X#2" enables it and "X#0" dims it.
                if (Integer.parseInt(durumSibeMaliyet) > 0) {
                    btnOnay765Sui2.setEnabled(true);
                    btnOnay765Sui2.setAlpha(1.0f);
                } else {
                    btnOnay765Sui2.setEnabled(false);
                    btnOnay765Sui2.setAlpha(0.3f);
                }
                textS1 = GameHelper.createStyledText(getResources().getString(R.string.gizli_label1), "#000000", 1.1f);
                textS2 = GameHelper.createStyledText(maliyetSibe + "\n", "#5E0202", 1.1f);
                textS3 = GameHelper.createStyledText(getResources().getString(R.string.operasyon_su3), "#633517", 0.8f);
                textS3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textS3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                info765Sui2.setText(TextUtils.concat(textS1, textS2, textS3));
            }

            // runSecretOperation receives the record, the money and the symbol as read when the
            // dialog opened, not fresh values.
            btnOnay765Sui2.setOnClickListener(v -> {
                runSecretOperation(btnOnay765Sui2, durumSibeMaliyet, oyuncuPara, atanaULKE, atanaULKENAME2, oyuncuSEM, dOperasyon, v);
            });

            dOperasyon.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of record ulke, which other code shows as the country's name; "@" only when
     * reading throws. A missing record reads as "HATA" before the field is taken.
     */
    private String getCountryStatus(int ulke) {
        try {
            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            return GameHelper.getHashField(datKayit.getString("oyunULKE" + ulke, "HATA"), 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Sets enabled state and alpha at once and loads the icon through Glide, falling back to the
     * error image if it cannot load.
     */
    private void updateImageButton(ImageButton butn, boolean butonDrm, float buton_opaklik, int dragableID) {
        try {
            butn.setEnabled(butonDrm);
            butn.setAlpha(buton_opaklik);
            Glide.with(this).load(dragableID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(butn);
        } catch (Exception e) {
            GameHelper.logError("Modifiye Hatası > " + e.getMessage());
        }
    }

    /**
     * Shows a long toast with an icon and centered text using the toast_solo layout at the bottom,
     * 20 px up. showImageToast2 does the same with a short duration.
     */
    private void showImageToast(String mesaj, int dragableID) {
        try {
            // Özel Toast layout'unu belirleme
            View layout4321Solo = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView imageView4321Solo = layout4321Solo.findViewById(R.id.toast4321solo1);
            TextView textViewToast4321Solo = layout4321Solo.findViewById(R.id.toast4321solo2);

            // Resim yükleme
            Glide.with(this).load(dragableID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imageView4321Solo);

            // Metin ayarları
            textViewToast4321Solo.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewToast4321Solo.setText(mesaj);

            Toast toast4321Solo = new Toast(Activity_ulkeler.this);
            toast4321Solo.setView(layout4321Solo);
            toast4321Solo.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20);
            toast4321Solo.setDuration(Toast.LENGTH_LONG);
            toast4321Solo.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Rebellion dialog for this country. It reads the secret unit from "gizli_arg1", the available
     * personnel from "gizli_arg2" and the running mission from "gizli_gorev_isyan", then shows
     * either the start controls, the mission in progress or a no-unit message.
     */
    private void showRebellionDialog() {
        final Dialog rebellionDialog;
        final TextView txt1, txt2, txt3;
        final SeekBar bar1;
        final CheckBox ck1, ck2, ck3;
        final Button btn1, btn2;
        final String consulateAmount;
        final String moneySymbol;
        final String total_money;
        final String ulke_isim;
        final String gorev1;
        final String gorev_no;
        final String gorev_ulke;
        final String isyan_durum;
        final String isyan_json;
        final String konsolosluk_ustunluk;
        final String konsolosluk_json;
        final int gorev_id;
        final int gorev_bar;
        // Every final local is assigned inside this try. If any read or parse fails, the method
        // returns here without showing the dialog, since the locals would otherwise be unassigned.
        try {
            rebellionDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            rebellionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rebellionDialog.setContentView(R.layout.custom_ulkeler_isyan);
            rebellionDialog.setCancelable(true);
            Objects.requireNonNull(rebellionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            txt1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t1);
            txt2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t2);
            txt3 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t3);
            bar1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_seek);
            ck1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s1);
            ck2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s2);
            ck3 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s3);
            btn1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_b1);
            btn2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_b2);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            moneySymbol = prefs.getString("oyuncu_sembol", "$");
            total_money = prefs.getString("oyuncu_toplam_para", "0");
            // "gizli_gorev_isyan" holds the target index, the progress percent, a fixed third
            // value and the committed personnel count, as written by startRebellion; field 1 of
            // "gizli_arg2" is the personnel available to commit.
            String isyan_ulke1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
            String konsolosluk_ulke2 = prefs.getString("gizli_arg2", "0#0");
            ulke_isim = GameHelper.getHashField(prefs.getString("oyunULKE" + ulkeID, ""), 0);
            String gorev = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
            gorev1 = GameHelper.getHashField(gorev, 0);
            gorev_no = GameHelper.getHashField(gorev, 1);
            gorev_ulke = GameHelper.getHashField(gorev, 3);
            isyan_durum = GameHelper.getHashField(isyan_ulke1, 0);
            isyan_json = GameHelper.getHashField(isyan_ulke1, 1);
            konsolosluk_ustunluk = GameHelper.getHashField(konsolosluk_ulke2, 0);
            konsolosluk_json = GameHelper.getHashField(konsolosluk_ulke2, 1);
            // Both mission fields must parse as integers here; for example the default "0#0#0#0"
            // gives gorev_id 0, which means no mission is running.
            gorev_id = Integer.parseInt(gorev1);
            gorev_bar = Integer.parseInt(gorev_no);
            consulateAmount = konsolosluk_json;
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
            return;
        }

        try {
            txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), konsolosluk_json, " / ", "0"));
            // The seek bar maximum is the available personnel, so the player cannot commit more
            // people than field 1 of "gizli_arg2" holds.
            bar1.setMax(Integer.parseInt(konsolosluk_json));
            // Without a unit every control is hidden, the start button is dimmed and disabled, and
            // the mission line reads none.
            if (isyan_durum.equals("0")) {
                bar1.setVisibility(View.GONE);
                ck1.setVisibility(View.GONE);
                ck2.setVisibility(View.GONE);
                ck3.setVisibility(View.GONE);
                txt2.setVisibility(View.GONE);
                btn1.setEnabled(false);
                btn1.setAlpha(0.30f);
                btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));
                txt1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gizli_yok), "#a6001a", (float) 1.10)));
                txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", (float) 0.9)));
            } else {
                // A running mission (target index above 0) hides the controls and shows the
                // target's name, progress percent and committed personnel instead.
                if (gorev_id > 0) {
                    bar1.setVisibility(View.GONE);
                    ck1.setVisibility(View.GONE);
                    ck2.setVisibility(View.GONE);
                    ck3.setVisibility(View.GONE);
                    txt2.setVisibility(View.GONE);
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.30f);
                    btn1.setText(TextUtils.concat("-----"));
                    txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getCountryStatus(gorev_id) + "\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan2), "#000000", (float) 0.9), GameHelper.createStyledText("%" + gorev_no + "\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.mevcut_gorev_eleman), "#000000", (float) 0.9), GameHelper.createStyledText(gorev_ulke + "\n\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.cas4316755_isyan), "#000000", (float) 0.7)));
                } else {
                    bar1.setVisibility(View.VISIBLE);
                    ck1.setVisibility(View.VISIBLE);
                    ck2.setVisibility(View.VISIBLE);
                    ck3.setVisibility(View.VISIBLE);
                    txt2.setVisibility(View.VISIBLE);
                    // A rebellion cannot be started in these countries
                    String[] bloklu_ulkeler = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
                    // For a name in the blocked list the controls stay visible but dimmed and
                    // disabled, and the start button shows the unavailable text.
                    if (GameHelper.containsValue(bloklu_ulkeler, ulke_isim)) {
                        bar1.setEnabled(false);
                        ck1.setEnabled(false);
                        ck2.setEnabled(false);
                        ck3.setEnabled(false);
                        bar1.setAlpha(0.30f);
                        ck1.setAlpha(0.30f);
                        ck2.setAlpha(0.30f);
                        ck3.setAlpha(0.30f);
                        btn1.setEnabled(false);
                        btn1.setAlpha(0.30f);
                        btn1.setText(TextUtils.concat(getResources().getString(R.string.gizli_ulke_yok)));
                    } else {
                        btn1.setEnabled(true);
                        btn1.setAlpha(1f);
                        // The price shown, 75,000,000, is the same fixed amount that
                        // startRebellion subtracts.
                        btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan), "\n", GameHelper.createStyledText(GameHelper.formatNumber("75000000") + " " + moneySymbol, "#a02128", (float) 0.9)));
                    }
                    txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", (float) 0.9)));
                }
                txt1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gizli_label1), "#000000", (float) 1.10), GameHelper.createStyledText(isyan_json, "#5E0202", (float) 1.10)));
            }
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }

        try {
            // The collect button is usable only on the screen of the country the mission targets
            // and only once progress has reached 100; below that it shows the percent, for example
            // "%40".
            if (Integer.parseInt(gorev1) == ulkeID) {
                if (gorev_bar >= 100) {
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                } else {
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.30f);
                    btn2.setText(TextUtils.concat("%", gorev_no));
                }
            } else {
                btn2.setEnabled(false);
                btn2.setAlpha(0.30f);
                btn2.setText(TextUtils.concat("-----"));
            }
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }

        try {
            bar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int currentLevel, boolean p3) {
                    try {
                        // The counter text reads "available / selected" and is rebuilt on each
                        // seek bar change.
                        txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), consulateAmount, " / ", String.valueOf(currentLevel)));
                    } catch (Exception er) {
                        GameHelper.logError(er.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // startRebellion gets the money and personnel counts as read when the dialog opened,
            // plus the untouched field 0 of "gizli_arg2".
            btn1.setOnClickListener(v -> startRebellion(total_money, bar1, consulateAmount, konsolosluk_ustunluk, rebellionDialog, v));
            // collectMissionReward gets the mission's target index both as the raw string and as
            // its parsed value.
            btn2.setOnClickListener(v -> collectMissionReward(gorev1, gorev_id, rebellionDialog, v));

            rebellionDialog.show();
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }
    }

    /**
     * Short-duration version of showImageToast using the same toast_solo layout.
     */
    private void showImageToast2(String message, int iconRes) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View toastLayout = layoutInflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView toastIcon = toastLayout.findViewById(R.id.toast4321solo1);
            TextView toastMessage = toastLayout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(iconRes).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastIcon);
            toastMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            toastMessage.setText(message);
            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }
    }


    /**
     * Short toast from the custom_toast_ekran layout; a bad icon resource is logged and the text
     * is still shown.
     */
    private void showCustomToast(String message, int imageResId) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View toastLayout = layoutInflater.inflate(R.layout.custom_toast_ekran, findViewById(R.id.sysCusTOAST74530));
            ImageView toastIcon = toastLayout.findViewById(R.id.sysCusTOAST74531);
            TextView toastMessage = toastLayout.findViewById(R.id.sysCusTOAST74532);
            try {
                toastIcon.setImageResource(imageResId);
            } catch (Exception er) {GameHelper.logError(er.getMessage());}
            toastMessage.setText(message);
            Toast customToast = new Toast(this);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            customToast.setView(toastLayout);
            customToast.show();
        }catch (Exception er){
            GameHelper.logError(er.getMessage());
        }

    }

    /**
     * Returns "1#remaining" when the money minus amount stays above zero and "0#0" otherwise; for
     * example 150 million minus 100 million gives "1#50000000". Any exception also gives "0#0", so
     * callers treat it as not enough money.
     */
    private String calculateMoneyLoss(String amount) {
        try {
            SharedPreferences sf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String total_money = sf.getString("oyuncu_toplam_para", "0");
            long leftover = Long.parseLong(total_money)-Long.parseLong(amount);
            if (leftover>0){
                return "1"+"#"+leftover;
            }else {
                return "0"+"#"+"0";
            }
        }catch (Exception er){
            GameHelper.logError("para_zarar_player >>> "+er.getMessage());
            return "0"+"#"+"0";
        }
    }

    /**
     * Adds one to field 5 of the six-field record under name while any of fields 0 to 4 is still
     * "0"; once all five are non-zero the counter stops. A missing key starts from six zeros, so
     * the first call stores field 5 as 1.
     */
    private void incrementSavedProgress(String name) {
        try {
            SharedPreferences sf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String all_data = sf.getString(name, "0#0#0#0#0#0");
            String gorev1 = GameHelper.getHashField(all_data, 0);
            String gorev2 = GameHelper.getHashField(all_data, 1);
            String gorev3 = GameHelper.getHashField(all_data, 2);
            String gorev4 = GameHelper.getHashField(all_data, 3);
            String gorev5 = GameHelper.getHashField(all_data, 4);
            String gorev6 = GameHelper.getHashField(all_data, 5);
            if ((gorev1.equals("0") || gorev2.equals("0") || gorev3.equals("0") || gorev4.equals("0") || gorev5.equals("0"))){
                String new_data = GameHelper.replaceField(all_data, "#", 5, String.valueOf(Long.parseLong(gorev6)+1));
                SharedPreferences.Editor sf_editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                sf_editor.putString(name, new_data);
                sf_editor.apply();
            }
        }catch (Exception er) {GameHelper.logError(er.getMessage());}
    }

    // --- SHOW CONSULATE DIALOG ---
    // --- PREPARE CONSULATE PRICES AND REQUIREMENTS ---
    private void showConsulateDialog() {
        // Consulate dialog. It has three stages, driven by sub-fields 1 and 2 of field 30: neither
        // purchase, the first only, and both. Only with both are the hiring, agent and bank
        // buttons shown, and the wait "sys_izin_konsolos" then gates them.
        Dialog dialog_konsolos;
        TextView text_konsolos_1;
        TextView text_konsolos_2;
        ImageButton kon587114_btn_detay;
        Button kon587114_btn_kb1;
        Button kon587114_btn_kb2;
        Button kon587114_btn_kb3;
        Button kon587114_btn_kb4;
        Button kon587114_btn_kb5;
        Button kon587114_btn_kb6;
        String oyuncu_sembol;
        String sys_izin_konsolos;
        String oyun_datalari;
        String ulke_ekonomisi_puan;
        String istihdam_paketi;
        String kon_durum;
        String kon_olumlu_1;
        String kon_olumlu_2;
        String kon_adamsay;
        String banka_binasi_resim;
        String banka_binasi_alver;
        String banka_binasi_fiyat;
        String banka_binasi_vade;
        long kon_fiyat_2;
        long kon_fiyat_3a;
        long kon_fiyat_3b;
        long kon_fiyat_4a;
        long kon_fiyat_6;
        try {
            dialog_konsolos = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog_konsolos.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_konsolos.setContentView(R.layout.custom_konsolos_ekran);
            dialog_konsolos.setCancelable(true);
            Objects.requireNonNull(dialog_konsolos.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            text_konsolos_1 = dialog_konsolos.findViewById(R.id.kon587114_text_ust);
            text_konsolos_2 = dialog_konsolos.findViewById(R.id.kon587114_text_orta);
            kon587114_btn_detay = dialog_konsolos.findViewById(R.id.kon587114_btn_detay);
            kon587114_btn_kb1 = dialog_konsolos.findViewById(R.id.kon587114_btn_bina);
            kon587114_btn_kb2 = dialog_konsolos.findViewById(R.id.kon587114_btn_adam);
            kon587114_btn_kb3 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek1);
            kon587114_btn_kb4 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek2);
            kon587114_btn_kb5 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek3);
            kon587114_btn_kb6 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek4);

            try {
                SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                oyuncu_sembol = ayarlar.getString("oyuncu_sembol", "TL");
                // "sys_izin_konsolos" is the shared wait after any consulate action; a missing key
                // reads "0", meaning no wait.
                sys_izin_konsolos = ayarlar.getString("sys_izin_konsolos", "0");
                oyun_datalari = ayarlar.getString("oyunULKE" + ulkeID, "");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
                return;
            }
            String ulke_nufusu = GameHelper.getHashField(oyun_datalari, 3);
            String ulke_ekonomisi = GameHelper.getHashField(oyun_datalari, 12);
            // Field 12 sub-field 1 is shown as a score in the dialog title; field 30 sub-field 0
            // is the progress percent, and sub-field 7 the people ready to be bought.
            ulke_ekonomisi_puan = GameHelper.getDashField(ulke_ekonomisi, 1);
            istihdam_paketi = GameHelper.getHashField(oyun_datalari, 30);
            kon_durum = GameHelper.getDashField(istihdam_paketi, 0);
            kon_olumlu_1 = GameHelper.getDashField(istihdam_paketi, 1);
            kon_olumlu_2 = GameHelper.getDashField(istihdam_paketi, 2);
            kon_adamsay = GameHelper.getDashField(istihdam_paketi, 7);

            String banka_binasi = GameHelper.getHashField(oyun_datalari, 25);
            // resim-alver-maliyet-sure
            banka_binasi_resim = GameHelper.getDashField(banka_binasi, 0);
            // Field 25 holds the bank deal written by processPurchase: a flag, "AL" or "VER", the
            // amount and the term in days.
            banka_binasi_alver = GameHelper.getDashField(banka_binasi, 1);
            banka_binasi_fiyat = GameHelper.getDashField(banka_binasi, 2);
            banka_binasi_vade = GameHelper.getDashField(banka_binasi, 3);

            // Prices scale with field 3. For example field 3 = 1000 gives 3,843,000, 2,638,000,
            // 641,000 and 738,000; the agent price is 382,000 per person in sub-field 7.
            kon_fiyat_2 = Long.parseLong(ulke_nufusu) * 3843;
            kon_fiyat_3a = Long.parseLong(ulke_nufusu) * 2638;
            kon_fiyat_3b = Long.parseLong(ulke_nufusu) * 641;
            kon_fiyat_4a = Long.parseLong(ulke_nufusu) * 738;
            kon_fiyat_6 = Long.parseLong(kon_adamsay) * 382000;
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            return;
        }

        try {
            SpannableString span_ufak_teknoloji1 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_aa1), 
                    "#000000", 1f);
            
            SpannableString span_ufak_teknoloji2 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_aa2), 
                    "#000000", 1f);
            
            SpannableString span_yonetici1 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb1), 
                    "#000000", 1f);
            
            SpannableString span_yonetici2 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb2), 
                    "#000000", 1f);
            
            SpannableString span_yonetici3 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb3) + " (" + kon_adamsay + "x)", 
                    "#000000", 1f);
            
            SpannableString span_yonetici4 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb4), 
                    "#000000", 1f);

            SpannableString span_konsolos2 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_2)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos3 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_3a)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos4 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_3b)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos5 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_4a)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos6 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_6)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);

            kon587114_btn_kb3.setText(TextUtils.concat(span_yonetici1, "\n", span_konsolos4));
            kon587114_btn_kb4.setText(TextUtils.concat(span_yonetici2, "\n", span_konsolos5));
            kon587114_btn_kb5.setText(TextUtils.concat(span_yonetici3, "\n", span_konsolos6));

            try {
                // Stage one (sub-field 1 not "1") enables only the first purchase; stage two
                // (sub-field 1 is "1", sub-field 2 not "1") enables only the second; stage three
                // hides both and shows the rest.
                if (kon_olumlu_1.equals("1")) {
                    if (kon_olumlu_2.equals("1")) {
                        kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1));
                        kon587114_btn_kb1.setVisibility(View.GONE);
                        kon587114_btn_kb1.setEnabled(false);
                        kon587114_btn_kb1.setAlpha(.4f);

                        kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2));
                        kon587114_btn_kb2.setVisibility(View.GONE);
                        kon587114_btn_kb2.setEnabled(false);
                        kon587114_btn_kb2.setAlpha(.4f);

                        setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, true);

                        // While the wait is zero or less, hiring stops at 100 percent progress
                        // (kb3 and kb4 show only their labels) and the agent button needs at least
                        // one person waiting.
                        if (Integer.parseInt(sys_izin_konsolos) <= 0) {
                            if (kon_durum.equals("100")) {
                                kon587114_btn_kb3.setEnabled(false);
                                kon587114_btn_kb3.setAlpha(.4f);
                                kon587114_btn_kb3.setText(TextUtils.concat(span_yonetici1));

                                kon587114_btn_kb4.setEnabled(false);
                                kon587114_btn_kb4.setAlpha(.4f);
                                kon587114_btn_kb4.setText(TextUtils.concat(span_yonetici2));
                            }

                            if (Long.parseLong(kon_adamsay) <= 0) {
                                kon587114_btn_kb5.setEnabled(false);
                                kon587114_btn_kb5.setAlpha(.4f);
                                kon587114_btn_kb5.setText(TextUtils.concat(span_yonetici3));
                            }
                        } else {
                            // Display how long until available
                            kon587114_btn_kb3.setEnabled(false);
                            kon587114_btn_kb3.setAlpha(.4f);
                            kon587114_btn_kb4.setEnabled(false);
                            kon587114_btn_kb4.setAlpha(.4f);
                            kon587114_btn_kb5.setEnabled(false);
                            kon587114_btn_kb5.setAlpha(.4f);

                            // During a wait all three hiring buttons show the remaining days
                            // instead of their prices.
                            kon587114_btn_kb3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            kon587114_btn_kb4.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            kon587114_btn_kb5.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        // Bank building button
                        try {
                            // The bank button needs 100 percent progress. With an active deal
                            // (sub-field 0 is "1") it stays disabled and shows the amount with "-"
                            // for "AL" or "+" for "VER", plus the term; otherwise it opens the
                            // credit dialog once the wait is over.
                            if (kon_durum.equals("100")) {
                                if (banka_binasi_resim.equals("1")) {
                                    kon587114_btn_kb6.setEnabled(false);
                                    kon587114_btn_kb6.setAlpha(.4f);
                                    kon587114_btn_kb6.setGravity(Gravity.CENTER_VERTICAL);
                                    if (banka_binasi_alver.equals("AL")) {
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e1),
                                                "-", GameHelper.formatNumber(banka_binasi_fiyat) + " " + oyuncu_sembol + "\n",
                                                getResources().getString(R.string.adamlar_sure) + banka_binasi_vade + " "
                                                        + getResources().getString(R.string.sadece_gun)));
                                        setButtonIcon(kon587114_btn_kb6, R.drawable.banka_bina_red);
                                    } else if (banka_binasi_alver.equals("VER")) {
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e2),
                                                "+", GameHelper.formatNumber(banka_binasi_fiyat) + " " + oyuncu_sembol + "\n",
                                                getResources().getString(R.string.adamlar_sure) + banka_binasi_vade + " "
                                                        + getResources().getString(R.string.sadece_gun)));
                                        setButtonIcon(kon587114_btn_kb6, R.drawable.banka_bina_green);
                                    }
                                } else {
                                    if (Integer.parseInt(sys_izin_konsolos) <= 0) {
                                        kon587114_btn_kb6.setEnabled(true);
                                        kon587114_btn_kb6.setAlpha(1f);
                                        kon587114_btn_kb6.setText(TextUtils.concat(span_yonetici4));
                                    } else {
                                        kon587114_btn_kb6.setEnabled(false);
                                        kon587114_btn_kb6.setAlpha(.4f);
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                                    }
                                }
                            } else {
                                kon587114_btn_kb6.setEnabled(false);
                                kon587114_btn_kb6.setAlpha(.4f);
                                kon587114_btn_kb6.setText(Integer.parseInt(sys_izin_konsolos) <= 0
                                        ? TextUtils.concat(span_yonetici4)
                                        : TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            }
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                    } else {
                        setButtonIcon(kon587114_btn_kb1, R.drawable.resim_uygun);
                        kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1));
                        kon587114_btn_kb1.setVisibility(View.VISIBLE);
                        kon587114_btn_kb1.setEnabled(false);
                        kon587114_btn_kb1.setAlpha(.4f);

                        setButtonIcon(kon587114_btn_kb2, R.drawable.resim_hata);
                        kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2, "\n", span_konsolos3));
                        kon587114_btn_kb2.setVisibility(View.VISIBLE);
                        kon587114_btn_kb2.setEnabled(true);
                        kon587114_btn_kb2.setAlpha(1f);

                        setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, false);
                    }
                } else {
                    setButtonIcon(kon587114_btn_kb1, R.drawable.resim_hata);
                    kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1, "\n", span_konsolos2));
                    kon587114_btn_kb1.setVisibility(View.VISIBLE);
                    kon587114_btn_kb1.setEnabled(true);
                    kon587114_btn_kb1.setAlpha(1f);

                    kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2, "\n", span_konsolos3));
                    kon587114_btn_kb2.setVisibility(View.VISIBLE);
                    kon587114_btn_kb2.setEnabled(false);
                    kon587114_btn_kb2.setAlpha(.4f);

                    setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, false);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // The title shows the field-12 score in brackets under the consulate heading.
                text_konsolos_1.setText(TextUtils.concat(
                        GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ust) + "\n", "#633517", 1.1f),
                        GameHelper.createStyledText(" ( " + ulke_ekonomisi_puan + " )", "#000000", 0.7f)));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                SpannableString span_ez1 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                SpannableString span_ez4 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);
                SpannableString span_ez2;
                SpannableString span_oran;
                // The progress percent is shown only in stage three; earlier stages show "-" in
                // its place.
                if (kon_olumlu_1.equals("1")) {
                    if (kon_olumlu_2.equals("1")) {
                        span_ez2 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        span_oran = GameHelper.createStyledText("%" + kon_durum, "#633517", 0.9f);
                    } else {
                        span_ez2 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        span_oran = GameHelper.createStyledText("-", "#a6001a", 0.9f);
                    }
                } else {
                    span_ez2 = GameHelper.createStyledText("-\n", "#a6001a", 0.9f);
                    span_oran = GameHelper.createStyledText("-", "#a6001a", 0.9f);
                }
                text_konsolos_2.setText(TextUtils.concat(span_ez1, span_ez2, span_ez4, span_oran));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        try {
            // Every handler gets the prices and the strings read when this dialog opened. Each buy
            // handler closes this dialog and calls showConsulateDialog again, so the new dialog
            // reads fresh values.
            kon587114_btn_detay.setOnClickListener(v -> showConsulateInfo(v));
            kon587114_btn_kb1.setOnClickListener(v -> {
                buyConsulateOptionOne(kon_fiyat_2, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb2.setOnClickListener(v -> {
                buyConsulateOptionTwo(kon_fiyat_3a, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb3.setOnClickListener(v -> {
                recruitConsulateStandard(kon_fiyat_3b, kon_durum, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb4.setOnClickListener(v -> {
                recruitConsulatePremium(kon_fiyat_4a, kon_durum, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });
            kon587114_btn_kb5.setOnClickListener(v -> {
                purchaseAgents(kon_fiyat_6, kon_adamsay, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });
            kon587114_btn_kb6.setOnClickListener(v -> {
                // The bank button leads to onCloseClicked, which closes this dialog and opens the
                // credit dialog.
                onCloseClicked(dialog_konsolos, v);
            });

            // Show the dialog
            dialog_konsolos.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    
    /**
     * Sets enabled state and visibility only; callers that want the dimmed look set alpha
     * themselves.
     */
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    
    /**
     * Shows and enables the four buttons at full alpha, or hides, disables and dims them all; the
     * consulate dialog uses it for kb3 to kb6 together.
     */
    private void setButtonGroupState(Button b1, Button b2, Button b3, Button b4, boolean isActive) {
        try {
            if (isActive) {
                b1.setVisibility(View.VISIBLE);
                b1.setEnabled(true);
                b1.setAlpha(1f);
                b2.setVisibility(View.VISIBLE);
                b2.setEnabled(true);
                b2.setAlpha(1f);
                b3.setVisibility(View.VISIBLE);
                b3.setEnabled(true);
                b3.setAlpha(1f);
                b4.setVisibility(View.VISIBLE);
                b4.setEnabled(true);
                b4.setAlpha(1f);
            } else {
                b1.setVisibility(View.GONE);
                b1.setEnabled(false);
                b1.setAlpha(.4f);
                b2.setVisibility(View.GONE);
                b2.setEnabled(false);
                b2.setAlpha(.4f);
                b3.setVisibility(View.GONE);
                b3.setEnabled(false);
                b3.setAlpha(.4f);
                b4.setVisibility(View.GONE);
                b4.setEnabled(false);
                b4.setAlpha(.4f);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Puppet-state dialog. Field 24 of the record holds the puppet as five dash sub-fields: 0 is
     * the active flag, 2 selects one of two names, 3 is a progress percent and 4 the uses left.
     */
    private void showPuppetDialog() {

        try {

            // The two prices are passed to setupPuppet1 and setupPuppet2, which charge them
            // through calculateMoneyLoss.
            final String[] istenenler = new String[2];
            istenenler[0] = "100000000";
            istenenler[1] = "200000000";


            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kukla_devlet1);
            dialog.setCancelable(true);

            ImageButton btn_kapat = dialog.findViewById(R.id.xml_custom_puppet_btn_kapat);
            TextView aar_textview = dialog.findViewById(R.id.xml_custom_puppet_text_ust);
            Button aar_btn1 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta1);
            Button aar_btn2 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta2);
            Button aar_btn3 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta3);
            Button aar_btn4 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta4);
            Button aar_btn5 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta5);


            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String oyunULKE = sharedPrefs.getString("oyunULKE" + ulkeID, "");

            String ulkeKukla = GameHelper.getHashField(oyunULKE, 24);

            final String durum = GameHelper.getDashField(ulkeKukla, 0);

            String puan = GameHelper.getDashField(ulkeKukla, 3);

            String isim = GameHelper.getDashField(ulkeKukla, 2);

            String boyut = GameHelper.getDashField(ulkeKukla, 4);



            try {

                SpannableString ss1 = GameHelper.createStyledText(
                        getResources().getString(R.string.kukla_hd_btn1) + "\n", "#000000", 1.0f
                );

                SpannableString ss2 = GameHelper.createStyledText(
                        getResources().getString(R.string.kukla_hd_btn2) + "\n", "#000000", 1.0f
                );

                // These prices are labelled with a fixed "$" instead of the player's
                // "oyuncu_sembol".
                SpannableString ss5 = GameHelper.createStyledText(GameHelper.formatNumber(istenenler[0]) + " $", "#a02128", .8f);
                SpannableString ss6 = GameHelper.createStyledText(GameHelper.formatNumber(istenenler[1]) + " $", "#a02128", .8f);

                aar_btn1.setText(TextUtils.concat(ss1, ss5));
                aar_btn2.setText(TextUtils.concat(ss2, ss6));


            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }



            try {

                String[] ulkeler = new String[2];
                ulkeler[0] = getResources().getString(R.string.kukla_hd_aa1);
                ulkeler[1] = getResources().getString(R.string.kukla_hd_aa2);

                SpannableString ssA1 = GameHelper.createStyledText(getResources().getString(R.string.kukla_hd_zp), "#a02128", 1f);

                SpannableString ssA2 = GameHelper.createStyledText("%" + puan, "#154889", 1f);

                // Sub-field 2 indexes the two names, so only 0 and 1 work; any other value throws
                // and skips all the button setup below, leaving the layout's defaults. The reset
                // value "0-0-0-0-0" selects the first name.
                SpannableString ssA3 = GameHelper.createStyledText(ulkeler[Integer.parseInt(isim)] , "#7b5141", 1f);

                SpannableString ssA4 = GameHelper.createStyledText(getResources().getString(R.string.kukla_son) + " (" + boyut + "x)", "#317f43", 1f);

                // Not active: only the two buy buttons. Active below 100 percent: no buttons, only
                // the progress. Active at 100 or more: income and mine need one use, and attack
                // needs two.
                if (durum.equals("1")){

                    if (Integer.parseInt(puan) >= 100){

                        setButtonState(aar_btn1, false, View.GONE);
                        setButtonState(aar_btn2, false, View.GONE);


                        if (Integer.parseInt(boyut) > 0) {

                            setButtonState(aar_btn3, true, View.VISIBLE);
                        } else {

                            setButtonState(aar_btn3, false, View.VISIBLE);

                            aar_btn3.setAlpha(.4f);
                        }



                        if (Integer.parseInt(boyut) > 0) {

                            setButtonState(aar_btn4, true, View.VISIBLE);
                        } else {

                            setButtonState(aar_btn4, false, View.VISIBLE);

                            aar_btn4.setAlpha(.4f);
                        }

                        // The attack costs two uses in attackAiEnemy, so it is enabled only from 2
                        // uses; for example 1 use left enables the income and mine buttons but
                        // dims attack.
                        if (Integer.parseInt(boyut) >= 2) {
                            setButtonState(aar_btn5, true, View.VISIBLE);
                        } else {
                            setButtonState(aar_btn5, false, View.VISIBLE);

                            aar_btn5.setAlpha(.4f);
                        }

                        aar_textview.setText(TextUtils.concat(ssA3, "\n\n", ssA1, ssA4));


                    } else {

                        setButtonState(aar_btn1, false, View.GONE);
                        setButtonState(aar_btn2, false, View.GONE);
                        setButtonState(aar_btn3, false, View.GONE);
                        setButtonState(aar_btn4, false, View.GONE);
                        setButtonState(aar_btn5, false, View.GONE);

                        aar_textview.setText(TextUtils.concat(ssA3, "\n\n", ssA1, ssA2));

                    }


                } else {

                    setButtonState(aar_btn1, true, View.VISIBLE);
                    setButtonState(aar_btn2, true, View.VISIBLE);

                    setButtonState(aar_btn3, false, View.GONE);
                    setButtonState(aar_btn4, false, View.GONE);
                    setButtonState(aar_btn5, false, View.GONE);



                    aar_textview.setText(TextUtils.concat(ssA1, ssA2));
                }



            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }



            // The close button uses dismissDialogThrottled with lastClickTime, while the mine and
            // attack buttons are guarded by isClick, so these guards do not block each other.
            btn_kapat.setOnClickListener(view -> dismissDialogThrottled(dialog, view));

            aar_btn1.setOnClickListener(view -> setupPuppet1(istenenler, dialog, view));

            aar_btn2.setOnClickListener(view -> setupPuppet2(istenenler, dialog, view));

            aar_btn3.setOnClickListener(view -> collectPuppetIncome(dialog, view));

            aar_btn4.setOnClickListener(view -> collectMineReward(dialog, view));

            aar_btn5.setOnClickListener(view -> attackAiEnemy(dialog, view));

            dialog.show();


        } catch (Exception h) {
            GameHelper.logError(h.getMessage());
        }
    }

    /**
     * Credit dialog for the bank deal. The spinner shows three amounts, and the same position
     * later selects the matching term from artacak in processPurchase.
     */
    private void showCreditDialog() {

        try {


            final String[] istenenler = new String[3];
            istenenler[0] = "50000000";
            istenenler[1] = "65000000";
            istenenler[2] = "80000000";


            // Terms are rolled once when the dialog opens: 10 to 14, 20 to 25 and 30 to 35 days
            // for the three amounts.
            final String[] artacak = new String[3];

            artacak[0] = String.valueOf(GameHelper.randomInRange(10, 14));
            artacak[1] = String.valueOf(GameHelper.randomInRange(20, 25));
            artacak[2] = String.valueOf(GameHelper.randomInRange(30, 35));

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_kredi);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            final RadioGroup radioGroup = dialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            final Spinner spinnerUlke = dialog.findViewById(R.id.cus_konsolos7244_spin);
            final Button btn_onay = dialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            try { //spin
                SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String CurrencySymbol = sharedPrefs.getString("oyuncu_sembol", "TL");
                String[] ciktilar = new String[3];
                ciktilar[0] = GameHelper.formatNumber(istenenler[0]) + " " + CurrencySymbol;
                ciktilar[1] = GameHelper.formatNumber(istenenler[1]) + " " + CurrencySymbol;
                ciktilar[2] = GameHelper.formatNumber(istenenler[2]) + " " + CurrencySymbol;

                ArrayAdapter<String> spinnerUlkeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ciktilar);
                spinnerUlkeAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerUlke.setAdapter(spinnerUlkeAdapter);
            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }

            // The radio group only sets nationCode; nothing here sets a starting value, so the
            // previous choice or "AL" applies until the player taps a radio button.
            radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) ->
                    onOptionChecked(radioGroup1, checkedId));


            btn_onay.setOnClickListener(view -> processPurchase(istenenler, spinnerUlke, artacak, dialog, view));


            dialog.show();


        } catch (Exception hata) {
            GameHelper.logError(hata.getMessage());
        }

    }

    /**
     * Grants a random number of one of three document types and shows it in a toast. Lower types
     * give more copies: 3 to 7, 2 to 4, and 1 to 3.
     */
    private void showDocumentToast() {

        try {

            String[] belge_listesi = new String[3];

            belge_listesi[0] = getResources().getString(R.string.siber_zep_belge_ee1);
            belge_listesi[1] = getResources().getString(R.string.siber_zep_belge_ee2);
            belge_listesi[2] = getResources().getString(R.string.siber_zep_belge_ee3);


            int[] resimler = new int[3];

            resimler[0] = R.drawable.belgeler_p1;
            resimler[1] = R.drawable.belgeler_p2;
            resimler[2] = R.drawable.belgeler_p3;


            SpannableString ss77 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);

            SpannableString ss78 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a2), "#000000", .9f);


            final int no = GameHelper.randomInRange(0, 2);

            int adet = 0;

            String urunAdi = "";

            SpannableString stringler;
            switch (no) {

                case 0:
                    adet = GameHelper.randomInRange(3,7);
                    urunAdi = belge_listesi[no];
                    stringler = GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#317f43", .9f);
                    break;
                case 1:
                    adet = GameHelper.randomInRange(2,4);
                    urunAdi = belge_listesi[no];
                    stringler = GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#154889", .9f);
                    break;
                case 2:
                    adet = GameHelper.randomInRange(1,3);
                    urunAdi = belge_listesi[no];
                    stringler =   GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#a6001a", .9f);
                    break;
                // The default branch runs only for a roll outside 0 to 2; it keeps stringler
                // assigned on every path.
                default:
                    adet = 0;
                    urunAdi = belge_listesi[no];
                    stringler =GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#317f43", .9f);
                    break;

            }


            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);


            // The count is added to field no of "devlet_belgeler"; for example "2#0#1" with no = 0
            // and 4 copies becomes "6#0#1".
            String devlet_belgeler = sharedPrefs.getString("devlet_belgeler","0#0#0");
            String eskiBelgeler = GameHelper.getHashField(devlet_belgeler,no);
            String yeniVeri = String.valueOf(Integer.parseInt(eskiBelgeler) + adet);

            String yeniKurulus = GameHelper.replaceField(devlet_belgeler,"#",no,yeniVeri);

            savePreference("devlet_belgeler", yeniKurulus);


            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));

            ImageView logo = layout.findViewById(R.id.atx_siber5532_logo);
            TextView txt2 = layout.findViewById(R.id.atx_siber5532_text);


            Glide.with(Activity_ulkeler.this)
                    .load(resimler[no])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(logo);

            txt2.setText(TextUtils.concat(ss77, "\n" ,ss78, stringler));


            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();


        } catch (Exception hata) {
            GameHelper.logError(hata.getMessage());
        }


    }

    /**
     * Joint-operation dialog with the country's organization. It names the organization and lets
     * updateStatusView decide whether the send button is shown and usable.
     */
    private void showOrganizationDialog() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_ortak);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txt_durum = dialog.findViewById(R.id.custom_kuru_ortak_detay);
            Button btn_anlasma = dialog.findViewById(R.id.custom_kuru_ortak_gonder);


            try {

                SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);


                // A custom organization stores its name in field 8 and its description in field 9
                // of "kurulus_detay3"; the default string only fixes the shape of the other
                // fields.
                String sud_kurulus2 = sharedPrefs.getString("kurulus_detay3",
                        "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String ortak_kurulus  = sharedPrefs.getString("oyuncu_kurulus","YOK");
                String oyunULKE = sharedPrefs.getString("oyunULKE" + ulkeID, "");

                String ulkeTur = GameHelper.getHashField(oyunULKE, 1);
                String ulkeLider = GameHelper.getHashField(oyunULKE, 17);
                String ulkePdm = GameHelper.getHashField(oyunULKE, 26);

                // "sys_kalan_opera2" is the wait before another joint operation may be sent;
                // tryEstablishOperation sets it after each try.
                String kalan_puan = sharedPrefs.getString("sys_kalan_opera2", "0");



                // Only "NATO", "SCO" and "OZEL" have a description and reach updateStatusView; any
                // other value hides the button and shows the no-organization text.
                switch (ulkeTur) {

                    case "NATO":
                        String ulkeISIM0 = getResources().getString(R.string.birlik_isim1);
                        String ulkeACKLM0 = getResources().getString(R.string.birlik_uzun1);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM0, ulkeACKLM0);

                        break;
                    case "SCO":
                        String ulkeISIM8 = getResources().getString(R.string.birlik_isim2);
                        String ulkeACKLM9 = getResources().getString(R.string.birlik_uzun2);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM8, ulkeACKLM9);

                        break;
                    case "OZEL":
                        // a custom organization keeps its name and description in the saved details
                        String ulkeISIM = GameHelper.getHashField(sud_kurulus2, 8);
                        String ulkeACKLM = GameHelper.getHashField(sud_kurulus2, 9);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM, ulkeACKLM);

                        break;
                    default:

                        btn_anlasma.setEnabled(false);
                        btn_anlasma.setVisibility(View.GONE);



                        SpannableString ssSonuc1 = GameHelper.createStyledText(getResources().getString(R.string.kurulus2495725871_ortak736_yok), "#a6001a", .9f);



                        txt_durum.setText(TextUtils.concat(ssSonuc1));
                        break;
                }



            } catch (Exception h) {
                GameHelper.logError(h.getMessage());
            }


            // tryEstablishOperation rolls the result; the button is reachable only when
            // updateStatusView has enabled it.
            btn_anlasma.setOnClickListener(view -> tryEstablishOperation(dialog, view));

            dialog.show();


        } catch (Exception h) {
            GameHelper.logError(h.getMessage());
        }

    }

    /**
     * Mineral market for this country: the spinner lists ten minerals with the stock of each from
     * field 29, the seek bar picks a quantity, and the buy button passes both to tradeResources.
     */
    private void showMineDialog() {

        try {

            // Fixed unit prices in spinner order; the same array prices the preview here and the
            // purchase in tradeResources.
            final String[] veri_ara = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            final ImageView maden_resim = dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner maden_spin = dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar maden_seek = dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView maden_detay = dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView maden_fiyat = dialog.findViewById(R.id.xml_maden_stat_fiyat);
            final ImageButton maden_kapat = dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button maden_gonder = dialog.findViewById(R.id.xml_maden_stat_gonder);

            SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncusymbol = prf.getString("oyuncu_sembol", "TL");

            // Field 29 holds ten dash-separated stock counts; the spinner entries show them in
            // brackets.
            String maden_veri = GameHelper.getHashField(prf.getString("oyunULKE" + ulkeID, ""), 29);
            final String m1s = GameHelper.getDashField(maden_veri, 0);
            final String m2s = GameHelper.getDashField(maden_veri, 1);
            final String m3s = GameHelper.getDashField(maden_veri, 2);
            final String m4s = GameHelper.getDashField(maden_veri, 3);
            final String m5s = GameHelper.getDashField(maden_veri, 4);
            final String m6s = GameHelper.getDashField(maden_veri, 5);
            final String m7s = GameHelper.getDashField(maden_veri, 6);
            final String m8s = GameHelper.getDashField(maden_veri, 7);
            final String m9s = GameHelper.getDashField(maden_veri, 8);
            final String m10s = GameHelper.getDashField(maden_veri, 9);
            final String[] maden_stats = {m1s, m2s, m3s, m4s, m5s, m6s, m7s, m8s, m9s, m10s};
            final String[] maden_adlar = {getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)};
            final String[] maden_adlar_gizli = {getResources().getString(R.string.maden_ad01) + " ( " + m1s + " )",
                    getResources().getString(R.string.maden_ad02) + " ( " + m2s + " )",
                    getResources().getString(R.string.maden_ad03) + " ( " + m3s + " )",
                    getResources().getString(R.string.maden_ad04) + " ( " + m4s + " )",
                    getResources().getString(R.string.maden_ad05) + " ( " + m5s + " )",
                    getResources().getString(R.string.maden_ad06) + " ( " + m6s + " )",
                    getResources().getString(R.string.maden_ad07) + " ( " + m7s + " )",
                    getResources().getString(R.string.maden_ad08) + " ( " + m8s + " )",
                    getResources().getString(R.string.maden_ad09) + " ( " + m9s + " )",
                    getResources().getString(R.string.maden_ad10) + " ( " + m10s + " )"};

            try {
                maden_fiyat.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0", "\n", getResources().getString(R.string.maliyet) + "0" + " " + oyuncusymbol));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            ArrayAdapter<String> unit_adatur = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, maden_adlar_gizli);
            unit_adatur.setDropDownViewResource(R.layout.aps_spinner_gri);
            maden_spin.setAdapter(unit_adatur);

            final String osymbol = oyuncusymbol;
            maden_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Setting the maximum to 0 and the progress to 0 before applying the new
                        // maximum resets the bar when the selection changes, so an old quantity
                        // never carries over to another mineral.
                        maden_seek.setMax(0);
                        maden_seek.setProgress(0);
                        maden_seek.setMax(Integer.parseInt(maden_stats[position]));
                        // A mineral with no stock hides the seek bar, the buy button and the
                        // price, and shows the red no-stock text.
                        if (Integer.parseInt(maden_stats[position]) > 0) {

                            maden_seek.setVisibility(View.VISIBLE);
                            maden_gonder.setVisibility(View.VISIBLE);
                            maden_fiyat.setVisibility(View.VISIBLE);
                            maden_detay.setTextColor(Color.parseColor("#004d33"));
                            String dr_text = maden_adlar[position] + "\n" + getResources().getString(R.string.maden_birim_fiyat) + GameHelper.formatNumber(veri_ara[position]) + " " + osymbol;
                            maden_detay.setText(dr_text);

                        } else {

                            maden_seek.setVisibility(View.GONE);
                            maden_gonder.setVisibility(View.GONE);
                            maden_fiyat.setVisibility(View.GONE);
                            maden_detay.setTextColor(Color.parseColor("#a6001a"));
                            String dr_text = getResources().getString(R.string.maden_yok);
                            maden_detay.setText(dr_text);

                        }

                        // The picture is "maden_res" plus position + 1, so the first entry shows
                        // maden_res1.
                        int drawablepp = getResources().getIdentifier("maden_res" + (position + 1), "drawable", getPackageName());
                        Glide.with(Activity_ulkeler.this).load(drawablepp).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(maden_resim);

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            maden_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // The buy button is usable only with a quantity above zero.
                        if (seekBar.getProgress() > 0) {
                            maden_gonder.setEnabled(true);
                            maden_gonder.setAlpha(1);
                        } else {
                            maden_gonder.setEnabled(false);
                            maden_gonder.setAlpha((float) 0.4);
                        }
                        int sec_madd = maden_spin.getSelectedItemPosition();
                        // The preview is unit price times quantity; for example a unit price of
                        // 1000 with 12 selected shows a cost of 12,000.
                        long topl_fiyat = Long.parseLong(veri_ara[sec_madd]) * seekBar.getProgress();
                        CharSequence fiyat_goster = TextUtils.concat(
                                getResources().getString(R.string.savas_secilen) + seekBar.getProgress(),
                                "\n", getResources().getString(R.string.maliyet) + GameHelper.formatNumber(String.valueOf(topl_fiyat)) + " " + osymbol);
                        maden_fiyat.setText(fiyat_goster);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            maden_kapat.setOnClickListener(v -> dismissDialogDebounced(dialog, v));
            // The buy button passes the spinner, the seek bar and the price array, so
            // tradeResources reads the current selection at the moment of the tap.
            maden_gonder.setOnClickListener(v -> tradeResources(maden_spin, maden_seek, veri_ara, dialog, v));
            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Fills the organization dialog. tmp_split1 is the country's organization, tmp_split2 the
     * player's, gonder_durum field 17, ogrenilen field 26, tmm_gunbin the wait; lv_level is the
     * organization's name and lv_isim its description, shown as "(name) description".
     */
    private void updateStatusView(String tmp_split1, String tmp_split2, String gonder_durum, String ogrenilen, String tmm_gunbin, Button tekno_link, TextView tekno_ogren, String lv_level, String lv_isim) {
        try {
            SpannableString guncel_iletisim = GameHelper.createStyledText("\n" + getResources().getString(R.string.kurulus2495725871_ortak736_uygun), "#004d33", (float) 0.9);
            SpannableString guncel_levl_ahm = GameHelper.createStyledText("(" + lv_level + ") " + lv_isim, "#00477e", (float) 0.9);
            // The send button appears only when both organizations match. It then needs "DURUM1",
            // field 26 not "1" (a joint operation already succeeded), and a wait of 0 or less;
            // otherwise it shows why it is disabled.
            if (tmp_split1.equals(tmp_split2)) {
                tekno_ogren.setText(TextUtils.concat(guncel_levl_ahm, guncel_iletisim));
                if (gonder_durum.equals("DURUM1")) {
                    if (ogrenilen.equals("1")) {
                        tekno_link.setEnabled(false);
                        tekno_link.setAlpha((float) 0.4);
                        tekno_link.setVisibility(View.VISIBLE);
                        tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1)));
                    } else {
                        if (Integer.parseInt(tmm_gunbin) <= 0) {
                            tekno_link.setEnabled(true);
                            tekno_link.setAlpha((float) 1);
                            tekno_link.setVisibility(View.VISIBLE);
                            tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder)));
                        } else {
                            tekno_link.setEnabled(false);
                            tekno_link.setAlpha((float) 0.4);
                            tekno_link.setVisibility(View.VISIBLE);
                            tekno_link.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), tmm_gunbin, " ", getResources().getString(R.string.sadece_gun)));
                        }
                    }
                } else {
                    tekno_link.setEnabled(false);
                    tekno_link.setAlpha((float) 0.4);
                    tekno_link.setVisibility(View.VISIBLE);
                    tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas)));
                }
            } else {
                tekno_link.setEnabled(false);
                tekno_link.setVisibility(View.GONE);
                tekno_ogren.setText(TextUtils.concat(guncel_levl_ahm));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Writes one string under dosyaadi with apply. apply updates the in-memory preferences at
     * once, so later reads in this screen see the new value even before it reaches disk; errors
     * are only logged.
     */
    private void savePreference(String dosyaadi, String yazilacak) {

        try {
            SharedPreferences.Editor prf = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            prf.putString(dosyaadi, yazilacak);
            prf.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Moves the people held in field 22 of this country into the player's pool. ask is the
     * player's count and adet field 22, both read when the personnel dialog opened.
     */
    private void saveCountryPurchase(String ask, String adet, String ara_ulkeler, Dialog dialog, View v) {

        try {
            // Ignore repeated taps within a short interval
            if (SystemClock.elapsedRealtime() - last_ttum < 640L) {
                // The 640 ms guard uses last_ttum, so it is independent of the lastClickTime
                // buttons that led here.
                return;
            } else {
                last_ttum = SystemClock.elapsedRealtime();
            }

            // The wait is 5 to 10 days. For example 40 people in the pool plus 6 in the record
            // gives 46, and field 22 is set to "0".
            int anlik_adam = GameHelper.randomInRange(5, 10);
            long az_adam = Long.parseLong(ask);
            long yn_adam = Long.parseLong(adet);
            long to_adam = yn_adam + az_adam;

            String son_skor = GameHelper.replaceField(ara_ulkeler, "#", 22, "0");
            // A single editor and one apply write all three keys together, unlike the single-key
            // savePreference.
            SharedPreferences.Editor prf = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            prf.putString("oyunULKE" + ulkeID, son_skor);
            prf.putString("oyuncu_adamlar_adet", String.valueOf(to_adam));
            prf.putString("sys_izin_adamlar", String.valueOf(anlik_adam));
            prf.apply();

            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Shows the locked-technology message with the name of the technology that is needed.
     */
    private void showTechInfo(String lv_isim) {

        try {
            SpannableString tekno_ikili = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n\n", "#a02128", (float) 1.1);
            SpannableString tekno_bir_hik = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", (float) 0.9);
            SpannableString tekno_uc_isim = GameHelper.createStyledText(lv_isim, "#a02128", (float) 0.9);

            tekno_ikili.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tekno_ikili.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            final InfoDialog InfoDialog = new InfoDialog(this, getResources());
            InfoDialog.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{tekno_ikili, tekno_bir_hik, tekno_uc_isim}, R.drawable.tekno_foto_info);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Applies the atmosphere device. resim_spin receives the duration spinner from
     * showAtmosphereDialog, so field 4 stores its position + 1; cihaz_spin receives the type
     * spinner, and field 5 stores its position.
     */
    private void handleAtmosphereUpgrade(Spinner resim_spin, Spinner cihaz_spin, Button level_link, Dialog dialog, View v) {
        try {
            // Ignore repeated taps within a short interval
            if (SystemClock.elapsedRealtime() - last_ttum < 640L) {
                return;
            } else {
                last_ttum = SystemClock.elapsedRealtime();
            }

            int sansi = GameHelper.randomInRange(1, 100);
            String cikan_res = "", cihaz1 = "", cihaz2 = "", cihaz3 = "";

            // Roughly 80% chance of success
            if (sansi > 20) {

                // "oyuncu_atmosfer" fields: 0 facility, 1 power, 2 device used, 3 target index, 4
                // days, 5 type, 6 wait. Success sets field 2 to "1" and field 3 to ulkeID.
                int mevcut_level = resim_spin.getSelectedItemPosition() + 1;
                SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String eski = prf.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                String ekli = GameHelper.replaceField(eski, "#", 2, "1");
                ekli = GameHelper.replaceField(ekli, "#", 3, String.valueOf(ulkeID));
                ekli = GameHelper.replaceField(ekli, "#", 4, String.valueOf(mevcut_level));
                String kaydi = GameHelper.replaceField(ekli, "#", 5, String.valueOf(cihaz_spin.getSelectedItemPosition()));
                // Success always stores 14 in field 6. Failure stores a value from randomInRange(2, 5)
                // instead.
                kaydi = GameHelper.replaceField(kaydi, "#", 6, "14");

                // The button is disabled and the dialog closed on both outcomes, and the new wait
                // keeps the dialog from offering the action again until field 6 is back at zero.
                savePreference("oyuncu_atmosfer", kaydi);

                level_link.setEnabled(false);
                dialog.dismiss();

                try {
                    SpannableString son_text = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_tam), "#004d33", (float) 0.8);

                    final InfoDialog InfoDialog = new InfoDialog(this, getResources());
                    InfoDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{son_text}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } else {

                SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String eski = prf.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                // Failure leaves the other fields and stores only a wait of 2 to 5 in field 6,
                // during which showAtmosphereDialog shows the maintenance or target text.
                int gelen_cihaz = GameHelper.randomInRange(2, 5);
                String son_kayit = GameHelper.replaceField(eski, "#", 6, String.valueOf(gelen_cihaz));

                savePreference("oyuncu_atmosfer", son_kayit);

                level_link.setEnabled(false);
                dialog.dismiss();

                cihaz1 = getResources().getString(R.string.atmos_pp_cihaz1);
                cihaz2 = getResources().getString(R.string.atmos_pp_cihaz2);
                cihaz3 = getResources().getString(R.string.atmos_pp_cihaz3);
                // One of two failure texts is picked at random and followed by the third; the
                // failure itself is always the same.
                int baslayacak = GameHelper.randomInRange(1, 2);
                if (baslayacak == 1) {
                    cikan_res = cihaz1 + "\n" + cihaz3;
                } else {
                    cikan_res = cihaz2 + "\n" + cihaz3;
                }

                try {
                    SpannableString son_text = GameHelper.createStyledText(cikan_res, "#a02128", (float) 0.8);

                    final InfoDialog InfoDialog = new InfoDialog(this, getResources());
                    InfoDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{son_text}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Price of the current trade level before moving to the next, as a decimal string. Level 5
     * costs "0", and any unlisted value, including a non-number, costs "80000000".
     */
    private String levelToCode(String lv_level) {
        try {
            switch (lv_level) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }

        } catch (Exception e) {
            return "90000000";
        }
    }

    /**
     * Fires missiles at this country. The spinner picks the missile type, which is also its index
     * in "oyuncu_fuzeler", and the seek bar how many; at least one must be selected.
     */
    private void attackWithFuze(Spinner spinner, SeekBar taruf_saldirmiz, Dialog customDialogSecim, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540){ return;} lastClickTime = SystemClock.elapsedRealtime();
            // DİREKT FÜZE VURUŞU

            final int itemPosition = spinner.getSelectedItemPosition();
            // The seek bar maximum is the stock of the selected type, so the amount fired never
            // exceeds it.
            final int marineCount = taruf_saldirmiz.getProgress();
            // "dunya_tarih" is added once to each loss below, so the same strike does slightly
            // more later in the game.
            if (marineCount > 0){ SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE); String int_donem = sharedPrefs.getString("dunya_tarih", "1");

                String oyuncu_kurulus = sharedPrefs.getString("oyuncu_kurulus", "YOK");
                String string = sharedPrefs.getString("oyuncu_fuzeler", "0#0#0#0");

                // Füze Depodan Düşürülüyor (İndeksine göre seçilir)
                int currentAmmo = Integer.parseInt(GameHelper.getHashField(string, itemPosition));
                // The stock after firing is computed now but saved on both outcomes, so missiles
                // are spent even when the strike fails.
                String updatedAmmoStr = GameHelper.replaceField(string, "#", itemPosition, String.valueOf(currentAmmo - marineCount));

                int savasSansi = GameHelper.randomInRange(1, 100); // SUCCESS STRIKE CHANCE

                // Above 36 of 100, 64% of rolls, hits; a hit also advances the missile mission
                // counter through incrementSavedProgress.
                if (savasSansi > 36){
                    // BAŞARILI FÜZE VURUŞU
                    incrementSavedProgress("gorev_zep_fuze");//GÖREV

                    // Field 1 is the country's organization and decides the expulsion below;
                    // fields 2 and 4 are reduced, field 7 is the unit shown with the first loss,
                    // and field 8 is passed to buildCountryStatus.
                    String countryData = sharedPrefs.getString("oyunULKE" + ulkeID, "");
                    String countryName = GameHelper.getHashField(countryData, 1); // ÜLKE KURULUŞU
                    String nufusStr = GameHelper.getHashField(countryData, 2);
                    String pazarStr = GameHelper.getHashField(countryData, 4);
                    String stockStr = GameHelper.getHashField(countryData, 7);
                    String bölgeStr = GameHelper.getHashField(countryData, 8);

                    // Yıkım değerleri hesaplanıyor
                    int exMarinee = Math.min(marineCount, 7);
                    // At most 7 missiles count toward damage. For example 3 missiles with a roll
                    // of 50000 and "dunya_tarih" 12 remove 150,012 from field 2; the second loss
                    // is missiles times 1000 to 5000 plus the same date value.
                    int yokEdilenAsker = GameHelper.randomInRange(10000, 150000) * exMarinee + Integer.parseInt(int_donem);
                    int yokEdilenPara = exMarinee * GameHelper.randomInRange(1000, 5000) + Integer.parseInt(int_donem);

                    // Arta Kalanlar Hesaplanıyor (Eksiye Düşmeyi Engelleme)
                    long yeniNufus = Math.max(Long.parseLong(nufusStr) - yokEdilenAsker, 0);
                    // Both results are clamped at 0, so fields 2 and 4 never go negative.
                    long yeniPara = Math.max(Long.parseLong(pazarStr) - yokEdilenPara, 0);

                    // Ana Veritabanını Güncelle
                    String driverVeri = GameHelper.buildCountryStatus(countryData, bölgeStr, countryName);
                    // buildCountryStatus runs first and fields 2 and 4 are set on its result, so
                    // the reduced values replace whatever that call leaves in those two fields.
                    String yeniOyunUlkeData = GameHelper.replaceField(GameHelper.replaceField(driverVeri, "#", 2, String.valueOf(yeniNufus)), "#", 4, String.valueOf(yeniPara));
                    savePreference("oyunULKE" + ulkeID, yeniOyunUlkeData);

                    // Sistem Verilerini Güncelle
                    savePreference("oyuncu_fuzeler", updatedAmmoStr);
                    // The wait after a hit is 12 to 18; after a miss it is 9 to 13.
                    savePreference("sys_izin_balistik", String.valueOf(GameHelper.randomInRange(12, 18)));//ZEP İZİN SÜRE

                    // Ekonomik ve İttifak Zararı (NATO/SCO Kurulusu ise Topluluktan Atıyoruz)
                    if (countryName.equals("NATO") || countryName.equals("SCO")) {
                        // Hitting a member of the player's own NATO or SCO organization expels the
                        // player ("oyuncu_kurulus" becomes "YOK") and starts a wait of 30 to 40
                        // before applying again; an "OZEL" target only shows a notice.
                        if(countryName.equals(oyuncu_kurulus)){
                            savePreference("oyuncu_kurulus", "YOK");
                            savePreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));//YIL
                            if (countryName.equals("NATO")){
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                            }else {
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                            }
                        }
                    }else if (countryName.equals("OZEL")) {
                        showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }

                    // The screen is refreshed before the dialog closes so the missile button shows
                    // the new wait.
                    refreshCountryView();
                    customDialogSecim.dismiss();

                    // SES VE GÖRSEL BİLDİRİM
                    try {
                        int soundResourceId = getResources().getIdentifier("ses_fuze", "raw", getPackageName());
                        // playSoundEffect plays only when sound effects are turned on.
                        playSoundEffect(soundResourceId);

                    }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    try {
                        SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text1) + "\n", "#317f43", 1f);
                        SpannableString msg2 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                        SpannableString msg3 = GameHelper.createStyledText(getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);
                        SpannableString msg4 = GameHelper.createStyledText("-" + GameHelper.formatNumber(String.valueOf(yokEdilenAsker)) + " " + stockStr + "\n", "#a02128", 0.9f);
                        SpannableString msg5 = GameHelper.createStyledText("-" + GameHelper.formatNumber(String.valueOf(yokEdilenPara)), "#a02128", 0.9f);

                        msg2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, msg3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        InfoDialog popupDialog = new InfoDialog(this, getResources());
                        popupDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1, msg2, msg4, msg3, msg5}, R.drawable.savas_fuze);
                    }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                }else{
                    // BAŞARISIZ FÜZE VURUŞU
                    savePreference("oyuncu_fuzeler", updatedAmmoStr); // Yine de füze harcanır

                    // A miss writes only the spent stock and the wait and leaves the country
                    // record unchanged.
                    savePreference("sys_izin_balistik", String.valueOf(GameHelper.randomInRange(9, 13)));//ZEP İZİN SÜRE

                    refreshCountryView();
                    customDialogSecim.dismiss();

                    // Above 40 shows one miss text and otherwise the other; both outcomes are the
                    // same miss.
                    int showInfo2 = GameHelper.randomInRange(1,100);
                    if (showInfo2 > 40) {
                        // Popup ile Bilgi Mesajı
                        try {
                            SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);
                            InfoDialog popupDialog = new InfoDialog(this, getResources());
                            popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1}, R.drawable.savas_fuze);
                        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    }else{
                        // Popup ile Bilgi Mesajı
                        try {
                            SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);
                            InfoDialog popupDialog = new InfoDialog(this, getResources());
                            popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1}, R.drawable.savas_fuze);
                        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    }
                }
            }else{
                // With nothing selected, a toast asks for a missile count and nothing is written.
                final StyleableToast banaOZEL1 = StyleableToast.makeText(Activity_ulkeler.this, getResources().getString(R.string.fuze_sec), android.widget.Toast.LENGTH_LONG, R.style.alertFONT_HATA);
                banaOZEL1.show();
            }
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Next trade level as a string: 1 to 4 step up by one, 5 stays 5, and anything else, including
     * "0", becomes "1".
     */
    private String mapLevelCode(String SEVIYE){
        try {
            switch (SEVIYE) {
                case "1":
                    return "2";
                case "2":
                    return "3";
                case "3":
                    return "4";
                case "4":
                case "5":
                    return "5";
                default:
                    return "1";
            }
        }catch (Exception e){
            return "1";
        }
    }
    /**
     * Accept handler for the peace offer. resultString is the record read when the offer opened
     * and coinAmount the money left after paying, also computed then.
     */
    private void applyRewardResult(String resultString, long coinAmount, Dialog customDialogSecim, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){ return;} lastClickTime = SystemClock.elapsedRealtime();

            //Para ve Durum Bilgisi Güncelleme Ülkede//
            String countryUpdated = resultString;
            // Field 17 becomes "DURUM1" in that captured record, and the whole record is written
            // back.
            countryUpdated = GameHelper.replaceField(countryUpdated, "#", 17, "DURUM1"); //Basvuru Durumu
            savePreference("oyunULKE" + ulkeID, countryUpdated);
            savePreference("oyuncu_toplam_para", String.valueOf(coinAmount));

            refreshCountryView(); customDialogSecim.dismiss();

            showCustomToast(getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Label for the trade level in field 19 with a matching number of stars; "1" and any other
     * value use the first label without stars.
     */
    private String getSeviyeLabel(String seviye) {
        try {
            switch (seviye) {
                case "2":
                    return getResources().getString(R.string.seviye_durum2) + " (★★)";
                case "3":
                    return getResources().getString(R.string.seviye_durum3) + " (★★★)";
                case "4":
                    return getResources().getString(R.string.seviye_durum4) + " (★★★★)";
                case "5":
                    return getResources().getString(R.string.seviye_durum5) + " (★★★★★)";
                default:
                    return getResources().getString(R.string.seviye_durum1);
            }
        }catch(Exception e){
            return "-";
        }
    }
    /**
     * Reject handler for the peace offer: closes the dialog and shows a refusal toast; nothing is
     * written, and the wait set by checkPeaceStatus stays.
     */
    private void showRejectResult(Dialog customDialogSecim, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){ return;} lastClickTime = SystemClock.elapsedRealtime();
            customDialogSecim.dismiss();

            showCustomToast(getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Sets the four action buttons, the four agent buttons and D4 from global state. "bm_durum"
     * field 0 is the UN state and field 2 the page that a running measure locks.
     */
    private void refreshActionButtons() {
        try {
            ///BUTON İŞLEMLERİ
            final SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            //Saldırı İzinleri (İstatistik Yükleme)
            String sys_saldırı = sharedPrefs.getString("sys_izin_suikast", "0");
            // The default "YOK#0#0#0#0#0#0#0" means no UN measure is in force, so no lock applies.
            String mt_yukleme = sharedPrefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");

            String mt_yukleme_durum = GameHelper.getHashField(mt_yukleme, 0);
            String mt_yukleme_sayfa = GameHelper.getHashField(mt_yukleme, 2);
            // While the status is "DEVAM", page "1" locks the attack buttons and page "3" locks
            // the agent buttons. They get the lock image whatever their own waits are.
            if (mt_yukleme_durum.equals("DEVAM") && mt_yukleme_sayfa.equals("1")) {
                updateImageButton(actionButton1, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton2, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton3, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton4, false, 0.4f , R.drawable.bm_kilit);
            }
            else {
                //EĞER VEYA İÇİNDEKİLERDEN Bİ SÜRE ÇALIŞIYORSA
                final String sys_izin_siber = sharedPrefs.getString("sys_izin_siber", "0");
                // Each action button follows its own wait key: at 0 or less it is enabled,
                // otherwise dimmed; for example "sys_izin_siber" = 3 dims the cyber button.
                final String sys_izin_balistik = sharedPrefs.getString("sys_izin_balistik", "0");
                final String sys_izin_ucak = sharedPrefs.getString("sys_izin_ucak", "0");
                final String sys_izin_kara = sharedPrefs.getString("sys_izin_kara", "0");

                if (Integer.parseInt(sys_izin_siber) <= 0) {
                    updateImageButton(actionButton1, true, 1f , R.drawable.savas_siber);
                } else {
                    updateImageButton(actionButton1, false, 0.4f , R.drawable.savas_siber);
                }
                if (Integer.parseInt(sys_izin_balistik) <= 0) {
                    updateImageButton(actionButton2, true, 1f , R.drawable.savas_fuze);
                } else {
                    updateImageButton(actionButton2, false, 0.4f , R.drawable.savas_fuze);
                }
                if (Integer.parseInt(sys_izin_ucak) <= 0) {
                    updateImageButton(actionButton3, true, 1f , R.drawable.savas_ucak);
                } else {
                    updateImageButton(actionButton3, false, 0.4f , R.drawable.savas_ucak);
                }
                if (Integer.parseInt(sys_izin_kara) <= 0) {
                    updateImageButton(actionButton4, true, 1f , R.drawable.savas_tank);
                } else {
                    updateImageButton(actionButton4, false, 0.4f , R.drawable.savas_tank);
                }
            }

            //Diplomasi İzinleri (İstatistik Yükleme)
            if (mt_yukleme_durum.equals("DEVAM") && mt_yukleme_sayfa.equals("3")) {
                updateImageButton(agentButton1, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(agentButton2, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(agentButton3, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(agentButton4, false, 0.4f , R.drawable.bm_kilit);
            }
            else {
                // Agent buttons are always enabled when not locked; each agent action checks its
                // own technology in onClick.
                updateImageButton(agentButton1, true, 1f , R.drawable.data_frame1);
                updateImageButton(agentButton2, true, 1f , R.drawable.data_frame2);
                updateImageButton(agentButton3, true, 1f , R.drawable.data_frame3);
                updateImageButton(agentButton4, true, 1f , R.drawable.data_frame4);
            }

            //Gizli Diplomasi İzinleri (İstatistik Yükleme)
            if (Integer.parseInt(sys_saldırı) <= 0) {
                // "sys_izin_suikast", set by runSecretOperation, gates the secret operation button
                // D4 the same way.
                updateImageButton(buttonD4, true, 1f , R.drawable.gizlires22);
            } else {
                updateImageButton(buttonD4, false, 0.4f , R.drawable.gizlires22);
            }
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Radio handler of the joint-production dialog: the first choice fills the product spinner
     * with unit names and sets playerType to "ASKER", the second fills it with factory names and
     * sets "FABRIKA"; the price button is then recomputed with the other spinner's amount.
     */
    private void onCategoryChanged(String[] options, Spinner pazarSpinner, String currencySymbol, Button buyButton, Spinner fiyatSpinner, String[] soyadlarSifat, RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.cus_beraber6155_radio_sec1) {
            try {
                playerType = "ASKER"; // TÜRÜ BELİRLE
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, options);
                adapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
                pazarSpinner.setAdapter(adapter1);
                //Diğer Taraftaki Fiyata Göre Butonu Güncelle
                updateCostButton(currencySymbol, buyButton, pazarSpinner, fiyatSpinner);
            }catch(Exception e){ try{ GameHelper.logError(e.getMessage()); }catch(Exception ignored){} }

        } else if (checkedId == R.id.cus_beraber6155_radio_sec2) {

            try {
                playerType = "FABRIKA"; // TÜRÜ BELİRLE
                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, soyadlarSifat);
                adapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                pazarSpinner.setAdapter(adapter2);
                //Diğer Taraftaki Fiyata Göre Butonu Güncelle
                updateCostButton(currencySymbol, buyButton, pazarSpinner, fiyatSpinner);
            }catch(Exception e){ try{ GameHelper.logError(e.getMessage()); }catch(Exception ignored){} }
        }
    }
    /**
     * Satellite dialog. "oyuncu_uydu" fields: 0 facility present, 1 and 2 the counts offered by
     * the two buttons, 3 the days before they open again.
     */
    private void showSatelliteDialog() {
        try {
            // PENCEREYİ OLUŞTURUYORUZ
            Dialog customDialogSecim = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            customDialogSecim.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialogSecim.setContentView(R.layout.custom_tesis_uydu2); // Alt katman xml'i
            customDialogSecim.setCancelable(true);
            Objects.requireNonNull(customDialogSecim.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView t55_res_diplomasi = customDialogSecim.findViewById(R.id.tess_55_res);
            Spinner spinnerTip = customDialogSecim.findViewById(R.id.tess_55_spin);
            Button t55btnSue1 = customDialogSecim.findViewById(R.id.tess_55_btn1);
            Button t55btnSue2 = customDialogSecim.findViewById(R.id.tess_55_btn2);

            //IMAGE YERLEŞTİRME
            try {
                Glide.with(Activity_ulkeler.this).load(R.drawable.tesis_uydu_ver2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(t55_res_diplomasi);
            }catch(Exception e){ GameHelper.logError(e.getMessage()); }

            // UYDU SEÇENEKLERİ
            String[] tipler_str = new String[]{getResources().getString(R.string.te_uydu_spin1) + " (%" + levelOne + ")", getResources().getString(R.string.te_uydu_spin2) + " (%" + levelTwo + ")", getResources().getString(R.string.te_uydu_spin3) + " (%" + levelThree + ")", getResources().getString(R.string.te_uydu_spin4) + " (%" + levelFour + ")"};
            // The percentages come from the levels rolled in bindViews and are only displayed;
            // neither satellite handler reads them.
            ArrayAdapter<String> adapterTipSec = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, tipler_str);
            adapterTipSec.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerTip.setAdapter(adapterTipSec);

            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String sembol_str = sharedPrefs.getString("oyuncu_sembol", "TL");
            String string = sharedPrefs.getString("oyuncu_uydu", "0#0#0#0#0");
            final String taruf_fabrika = GameHelper.getHashField(string, 0);
            final String taruf_gemi = GameHelper.getHashField(string, 1);
            final String taruf_ucak = GameHelper.getHashField(string, 2);
            final String kuleDurumu = GameHelper.getHashField(string, 3);

            // Field 3 must be 0 for the buttons to open; any other value shows the days on both
            // buttons.
            if (Integer.parseInt(kuleDurumu) == 0){//TESİS İNŞAASI SIRASINDA DEĞİLSE ÜRETE BUTONLARINI AÇ
                if (taruf_fabrika.equals("1")){ //TESİS Yüklüyse -->

                    String countryCodeTesis = "";

                    //UYDU GEMİ KONTROLÜ
                    if (Long.parseLong(taruf_gemi) > 0){ countryCodeTesis = "E";
                        // Each button needs its own count above zero; the type spinner is enabled
                        // when at least one button is.
                        t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de1), " (" + taruf_gemi + "x)"));
                        t55btnSue1.setEnabled(true); t55btnSue1.setAlpha(1f);
                    } else{
                        t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                        t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);
                    }

                    //UYDU UCAK KONTROLÜ
                    if (Long.parseLong(taruf_ucak) > 0){ countryCodeTesis = "E";
                        t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de2), " (" + taruf_ucak + "x)"));
                        t55btnSue2.setEnabled(true); t55btnSue2.setAlpha(1f);
                    } else{
                        t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                        t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
                    }

                    //SPIN KONTROLÜ
                    if (countryCodeTesis.equals("E")){spinnerTip.setEnabled(true); }else{spinnerTip.setEnabled(false);}
                }else{
                    spinnerTip.setEnabled(false);
                    //UYDU GEMI KONTROLÜ KAPALI
                    t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                    t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);

                    //UYDU UCAK KONTROLÜ KAPALI
                    t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                    t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
                }
            }else{//TESİS İNŞAASI SIRASINDAYSA KAPAT BUTONLARI
                //BUTONLARA BİLGİYİ YAZ
                t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kuleDurumu, " ", getResources().getString(R.string.sadece_gun)));
                // During the wait both buttons and the spinner stay disabled and show the
                // remaining days.
                t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kuleDurumu, " ", getResources().getString(R.string.sadece_gun)));
                spinnerTip.setEnabled(false); t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
            }

            // One wait of 4 to 15 is rolled when the dialog opens and shared by both buttons;
            // whichever handler runs stores it in field 3.
            int gizliRand = GameHelper.randomInRange(4, 15);

            t55btnSue1.setOnClickListener(view -> collectSatelliteReward(string, gizliRand, t55btnSue1, t55btnSue2, customDialogSecim, sembol_str, view));
            // The second button passes the satellite string itself, so launchSatellite reads its
            // count from field 2 of that string.
            t55btnSue2.setOnClickListener(view -> launchSatellite(string, gizliRand, t55btnSue1, t55btnSue2, customDialogSecim, sembol_str, view));

            customDialogSecim.show();
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }

    /**
     * Starts a joint production run with this country. discountPercent is field 8 of
     * "beraber_uret", shown in the dialog as a percent; the run is stored as one '#' string in
     * "beraber_uret" with field 0 set to "1".
     */
    private void submitJointProduction(Spinner typeSpinner, Spinner amountSpinner, String discountPercent, Dialog dialog, View popupAnchor) {
        try {
            // A 750 ms window, the longest of the guards on lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 750) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                String[] amounts = {"50", "100", "500"};
                String typeIndex = String.valueOf(typeSpinner.getSelectedItemPosition());
                String amount = amounts[amountSpinner.getSelectedItemPosition()];
                String unitPrice;
                long duration;
                if (playerType.equals("ASKER")) {
                    // This branch reads unitStrengths with an offset of 5, so type position 0 uses
                    // unitStrengths[5].
                    unitPrice = GameHelper.unitStrengths[typeSpinner.getSelectedItemPosition() + 5];
                    // Units take amount / 26 plus 4 days per type position; for example 100 units
                    // at position 2 take 3 + 8 = 11 days. Factory goods use
                    // Activity_fabrika.calculateProductionDays instead.
                    duration = Long.parseLong(amount) / 26L + Long.parseLong(typeIndex) * 4L;
                } else {
                    unitPrice = GameHelper.factoryCosts[typeSpinner.getSelectedItemPosition()];
                    duration = Activity_fabrika.calculateProductionDays(Long.parseLong(amount), Long.parseLong(unitPrice));
                }
                // The full price is unit price times amount; for example 1000 times 100 is
                // 100,000, and a discount of "10" brings the cost to 90,000.
                long totalPrice = Long.parseLong(unitPrice) * Integer.parseInt(amount);
                // Indirim yuzdesi dusulerek odenecek tutar
                long cost = GameHelper.calculatePercent(100 - Integer.parseInt(discountPercent), totalPrice);
                // Field 0 "1" marks the run as active. showJointProductionDialog reads field 1 as
                // the partner index, field 3 as days, fields 4 to 6 as type, item and amount, and
                // fields 8 and 9 later.
                String record = "1#" + ulkeID + "#9999#" + duration + "#" + playerType + "#" + typeIndex + "#" + amount + "#" + cost + "#10#15";
                long remainingMoney = Long.parseLong(getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0"))
                        - cost;
                // Money must stay above zero after paying the discounted cost, otherwise only a
                // toast appears.
                if (remainingMoney > 0L) {
                    String countryName = getCountryStatus(ulkeID);
                    String acceptText = getResources().getString(R.string.beraber825966_sayfa_kabul)
                            .replace("11111", countryName);
                    String rejectText = getResources().getString(R.string.beraber825966_sayfa_red)
                            .replace("11111", countryName);
                    // Above 20, 80% of rolls, the partner accepts and the run and the payment are
                    // saved. A refusal closes the dialog without charging anything.
                    if (GameHelper.randomInRange(1, 100) > 20) {
                        savePreference("beraber_uret", record);
                        savePreference("oyuncu_toplam_para", String.valueOf(remainingMoney));
                        dialog.dismiss();
                        showCustomToast(acceptText, R.drawable.resim_uygun);
                    } else {
                        dialog.dismiss();
                        showCustomToast(rejectText, R.drawable.resim_hata);
                    }
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds amount to the player's money, stores satelliteValue as the satellite wait in field 3,
     * and may move this country's field 17 one step toward "DURUM3".
     */
    private void applySatelliteDeal(long amount, int satelliteValue) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String money = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String satelliteData = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            String countryData = sharedPreferences.getString("oyunULKE" + ulkeID, "HATA");
            String status = GameHelper.getHashField(countryData, 17);
            // Ulkenin durumu rastgele bir sonraki asamaya gecebilir
            String newStatus = "DURUM1";
            // "DURUM1" moves to "DURUM2" on 55 of 100 rolls, "DURUM2" to "DURUM3" on 37, "DURUM3"
            // stays, and any other value becomes "DURUM2".
            switch (status) {
                case "DURUM1":
                    if (GameHelper.randomInRange(1, 100) <= 55) {
                        newStatus = "DURUM2";
                    }
                    break;
                case "DURUM2":
                    if (GameHelper.randomInRange(1, 100) > 63) {
                        newStatus = "DURUM3";
                    } else {
                        newStatus = "DURUM2";
                    }
                    break;
                case "DURUM3":
                    newStatus = "DURUM3";
                    break;
                default:
                    newStatus = "DURUM2";
                    break;
            }
            // All three writes happen after every value is computed, so a parse failure on the
            // money leaves all three keys unchanged.
            long newMoney = Long.parseLong(money) + amount;
            String newSatelliteData = GameHelper.replaceField(satelliteData, "#", 3, String.valueOf(satelliteValue));
            String newCountryData = GameHelper.replaceField(countryData, "#", 17, newStatus);
            savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
            savePreference("oyuncu_uydu", newSatelliteData);
            savePreference("oyunULKE" + ulkeID, newCountryData);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup of the UN dialog, listing three bullet points; it shares the 500 ms guard on
     * lastClickTime.
     */
    private void showInfoDialog(View popupAnchor) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString[] messages = new SpannableString[]{
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz1) + "\n", "#000000", 0.7f),
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz2) + "\n", "#000000", 0.7f),
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz3), "#000000", 0.7f)
                };
                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), messages, R.drawable.imageview_sil);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Finds every view of the main layout, points all buttons at onClick, loads their icons
     * through Glide and rolls the four satellite percentages. The views are assigned before the
     * listeners, so a missing view throws before any listener is set.
     */
    private void bindViews() {
        try {
            // --- Widget referanslari ---
            linearLayout = findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            // The trade layout is the block that hideCountryButtons removes for a screen opened
            // without a country.
            levelText = findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            movementText = findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            titleText = findViewById(R.id.xml_ulkebilgilerORTABILGI);
            flagImage = findViewById(R.id.xml_ulkebilgilerBAYRAK);
            backButton = findViewById(R.id.xml_ulkebilgilerBTNGERI);
            leftArrowButton = findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            rightArrowButton = findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
            bmButton = findViewById(R.id.xml_ulkebilgilerBM);
            organizationButton = findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            partnerButton = findViewById(R.id.xml_ulkebilgiler_buz_ortak);
            staffButton = findViewById(R.id.xml_ulkebilgiler_buz_adam);
            tradeButton = findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
            buildingButton = findViewById(R.id.xml_ulkebilgiler_buz_bina);
            agentButton1 = findViewById(R.id.xml_ulkebilgilerAJAN1);
            agentButton2 = findViewById(R.id.xml_ulkebilgilerAJAN2);
            agentButton3 = findViewById(R.id.xml_ulkebilgilerAJAN3);
            agentButton4 = findViewById(R.id.xml_ulkebilgilerAJAN4);
            actionButton1 = findViewById(R.id.xml_ulkebilgilerA1);
            actionButton2 = findViewById(R.id.xml_ulkebilgilerA2);
            actionButton3 = findViewById(R.id.xml_ulkebilgilerA3);
            actionButton4 = findViewById(R.id.xml_ulkebilgilerA4);
            buttonD1 = findViewById(R.id.xml_ulkebilgilerD1);
            buttonD2 = findViewById(R.id.xml_ulkebilgilerD2);
            buttonD3 = findViewById(R.id.xml_ulkebilgilerD3);
            buttonD4 = findViewById(R.id.xml_ulkebilgilerD4);
            buttonMb1 = findViewById(R.id.xml_ulkebilgilerMB1);
            buttonMb2 = findViewById(R.id.xml_ulkebilgilerMB2);
            buttonMb3 = findViewById(R.id.xml_ulkebilgilerMB3);
            buttonMb4 = findViewById(R.id.xml_ulkebilgilerMB4);
            collectButton1 = findViewById(R.id.xml_ulkebilgiler_topla1);
            collectButton2 = findViewById(R.id.xml_ulkebilgiler_topla2);
            collectButton3 = findViewById(R.id.xml_ulkebilgiler_topla3);
            // --- Tiklama dinleyicileri ---
            backButton.setOnClickListener(this);
            // Every button of the main layout goes to this activity's onClick, which tells them
            // apart by view ID.
            leftArrowButton.setOnClickListener(this);
            rightArrowButton.setOnClickListener(this);
            bmButton.setOnClickListener(this);
            organizationButton.setOnClickListener(this);
            partnerButton.setOnClickListener(this);
            staffButton.setOnClickListener(this);
            tradeButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);
            agentButton2.setOnClickListener(this);
            agentButton3.setOnClickListener(this);
            agentButton4.setOnClickListener(this);
            agentButton1.setOnClickListener(this);
            actionButton1.setOnClickListener(this);
            actionButton2.setOnClickListener(this);
            actionButton3.setOnClickListener(this);
            actionButton4.setOnClickListener(this);
            buttonD1.setOnClickListener(this);
            buttonD2.setOnClickListener(this);
            buttonD3.setOnClickListener(this);
            buttonD4.setOnClickListener(this);
            buttonMb1.setOnClickListener(this);
            buttonMb2.setOnClickListener(this);
            buttonMb3.setOnClickListener(this);
            buttonMb4.setOnClickListener(this);
            collectButton1.setOnClickListener(this);
            collectButton2.setOnClickListener(this);
            collectButton3.setOnClickListener(this);
            try {
                // --- Buton ikonlarini yukle ---
                Glide.with(this)
                        .load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(leftArrowButton);
                // The icon loads are only decoration; a failure is logged and the rest of setup
                // continues.
                Glide.with(this)
                        .load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(rightArrowButton);
                Glide.with(this)
                        .load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(partnerButton);
                Glide.with(this)
                        .load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(staffButton);
                Glide.with(this)
                        .load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(tradeButton);
                Glide.with(this)
                        .load(R.drawable.konsolosluk)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buildingButton);
                Glide.with(this)
                        .load(R.drawable.savas_baris)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD1);
                Glide.with(this)
                        .load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD2);
                Glide.with(this)
                        .load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD3);
                Glide.with(this)
                        .load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD4);
                Glide.with(this)
                        .load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb1);
                Glide.with(this)
                        .load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb2);
                Glide.with(this)
                        .load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb3);
                Glide.with(this)
                        .load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb4);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // --- Rastgele seviyeler ---
            try {
                // Each level gets its own range, for example 10 to 62 for the first;
                // showSatelliteDialog prints them as percentages next to the spinner entries.
                levelOne = GameHelper.randomInRange(10, 62);
                levelTwo = GameHelper.randomInRange(11, 70);
                levelThree = GameHelper.randomInRange(12, 50);
                levelFour = GameHelper.randomInRange(13, 55);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Starts a UN vote of the first kind against this country. The "bm_durum" string is "OYLAMA",
     * a value of 1 to 5, a page of 4, 10 to 20 days, 0, ulkeID, then two fixed values.
     */
    private void submitBmVoteType1(Button voteButton, Button initialsAButton, Dialog popupDialog, View popupAnchor) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // Pages 4 and 6 written by the two vote kinds are neither "1" nor "3", so
                // refreshActionButtons does not lock any buttons for them. showUnDialog shows
                // field 1 as the expected vote rise.
                savePreference("bm_durum", "OYLAMA" + "#" + GameHelper.randomInRange(1, 5) + "#4#" + GameHelper.randomInRange(10, 20) + "#0#" + ulkeID + "#5#30");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // Both vote buttons are disabled at once so a second vote cannot start before the
            // dialog closes.
            voteButton.setEnabled(false);
            voteButton.setAlpha(0.4f);
            initialsAButton.setEnabled(false);
            initialsAButton.setAlpha(0.4f);
            showImageToast2(getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            popupDialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void submitBmVoteType2(Button voteButtonB, Button initialsButtonB, Dialog popupDialogB, View popupAnchorB) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // The second kind differs only in its value range of 2 to 5 and its page of 6.
                savePreference("bm_durum", "OYLAMA" + "#" + GameHelper.randomInRange(2, 5) + "#6#" + GameHelper.randomInRange(10, 20) + "#0#" + ulkeID + "#5#30");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            voteButtonB.setEnabled(false);
            voteButtonB.setAlpha(0.4f);
            initialsButtonB.setEnabled(false);
            initialsButtonB.setAlpha(0.4f);
            showImageToast2(getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            popupDialogB.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs the cyber attack. Above 25 of 100, 75% of rolls, succeeds: field 14 of the country
     * drops by 1 to 5 (not below 0), money is granted, and field 17 may move toward "DURUM3".
     */
    private void doCyberMission(Dialog activity_ulke_ataksiber, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int randomMissionValue = GameHelper.randomInRange(1, 100);
            if (randomMissionValue > 25) {
                try {
                    // A success also advances the cyber mission counter through
                    // incrementSavedProgress.
                    incrementSavedProgress("gorev_zep_siber");
                    SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    String oyuncuSembol = oyuncuVerisi.getString("oyuncu_sembol", "@");
                    String oyuncuParaString = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                    String oyuncuBirlik = oyuncuVerisi.getString("oyuncu_kurulus", "YOK");
                    String ulkeString2 = oyuncuVerisi.getString("oyunULKE" + ulkeID, "HATA");
                    String ulkeBirlik = GameHelper.getHashField(ulkeString2, 1);
                    String ulkeKita = GameHelper.getHashField(ulkeString2, 8);
                    String ulkeAskeriGuc = GameHelper.getHashField(ulkeString2, 14);
                    String ulkePasaport2 = GameHelper.getHashField(ulkeString2, 17);
                    // Next state of field 17 after a successful attack
                    String yeniPasaport;
                    // "DURUM2" becomes "DURUM3" on 45 rolls of 100, "DURUM1" stays on 36 and
                    // otherwise becomes "DURUM2", "DURUM3" stays, and any other value becomes
                    // "DURUM2".
                    switch (ulkePasaport2) {
                        case "DURUM3":
                            yeniPasaport = "DURUM3";
                            break;
                        case "DURUM2":
                            yeniPasaport = GameHelper.randomInRange(1, 100) > 55 ? "DURUM3" : "DURUM2";
                            break;
                        case "DURUM1":
                            yeniPasaport = GameHelper.randomInRange(1, 100) > 64 ? "DURUM1" : "DURUM2";
                            break;
                        default:
                            yeniPasaport = "DURUM2";
                            break;
                    }
                    long randomDeger;
                    int zarakar = GameHelper.randomInRange(1, 5);
                    // Example: field 14 = 3 with a loss of 5 gives 0, not -2.
                    int olusanKalangucu = Math.max(Integer.parseInt(ulkeAskeriGuc) - zarakar, 0);

                    // Reaching "DURUM3" pays more (3 to 5 million or 210,000 to 430,000) and
                    // rebuilds the record through buildCountryStatus with fields 8 and 1; hitting
                    // the player's own NATO or SCO organization expels the player as after a
                    // missile hit.
                    if (yeniPasaport.equals("DURUM3")) {
                        randomDeger = GameHelper.randomInRange(1, 100) > 55 ? GameHelper.randomInRange(3000000, 5000000) : GameHelper.randomInRange(210000, 430000);
                        String yeniUlkeString = GameHelper.replaceField(GameHelper.buildCountryStatus(ulkeString2, ulkeKita, ulkeBirlik), "#", 14, String.valueOf(olusanKalangucu));
                        savePreference("oyunULKE" + ulkeID, yeniUlkeString);
                        if (ulkeBirlik.equals("NATO") || ulkeBirlik.equals("SCO")) {
                            if (ulkeBirlik.equals(oyuncuBirlik)) {
                                savePreference("oyuncu_kurulus", "YOK");
                                savePreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));
                                if (ulkeBirlik.equals("NATO")) {
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                } else
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);

                            }

                        } else if (ulkeBirlik.equals("OZEL")) {
                            showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);

                        }
                    } else {
                        // Otherwise the payout is 550,000 to 2,500,000 or 110,000 to 330,000, and
                        // only fields 14 and 17 change.
                        randomDeger = GameHelper.randomInRange(1, 100) > 62 ? GameHelper.randomInRange(550000, 2500000) : GameHelper.randomInRange(110000, 330000);
                        String yeniUlkeString = GameHelper.replaceField(GameHelper.replaceField(ulkeString2, "#", 14, String.valueOf(olusanKalangucu)), "#", 17, yeniPasaport);
                        savePreference("oyunULKE" + ulkeID, yeniUlkeString);
                    }


                    // Money is added to the balance read at the start of this handler, not to one
                    // captured when the dialog opened.
                    String randomDeger2 = String.valueOf(Long.parseLong(oyuncuParaString) + randomDeger);
                    int randomSiberIzin = GameHelper.randomInRange(7, 11);
                    savePreference("oyuncu_toplam_para", randomDeger2);
                    savePreference("sys_izin_siber", String.valueOf(randomSiberIzin));

                    // The screen is refreshed before the dialog closes so the cyber button shows
                    // its wait of 7 to 11.
                    refreshCountryView();
                    activity_ulke_ataksiber.dismiss();
                    try {
                        playSoundEffect(getResources().getIdentifier("ses_keyboard", "raw", getPackageName()));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                    try {
                        SpannableString basariStr = GameHelper.createStyledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43", 1.0f);
                        SpannableString para1Str = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_bildirim1), "#000000", 0.9f);
                        SpannableString para2Str = GameHelper.createStyledText(getResources().getString(R.string.para), "#000000", 0.9f);
                        SpannableString siber23Str = GameHelper.createStyledText("-" + zarakar + "\n", "#a02128", 0.9f);
                        SpannableString siber24Str = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(randomDeger)) + " " + oyuncuSembol, "#317f43", 0.9f);
                        para1Str.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, para1Str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        para2Str.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, para2Str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                        sonuc_standart.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{basariStr, para1Str, siber23Str, para2Str, siber24Str}, R.drawable.savas_siber);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }


                    int zar = GameHelper.randomInRange(1, 100);
                    // Above 57, 43% of successes, also grant documents through showDocumentToast.
                    if (zar > 57)
                        showDocumentToast();

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    // A failure still costs a wait of 4 to 9 and changes nothing else.
                    savePreference("sys_izin_siber", String.valueOf(GameHelper.randomInRange(4, 9)));
                    refreshCountryView();
                    activity_ulke_ataksiber.dismiss();
                    try {
                        SpannableString yokStr = GameHelper.createStyledText(getResources().getString(R.string.siber_hata), "#a02128", 1.0f);
                        InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                        sonuc_standart.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{yokStr}, R.drawable.savas_siber);

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Continue handler of the same-union warning. It maps the mission name to the same launch
     * openMission uses: 0 and 1 start activities, 2 and 3 open the missile and cyber dialogs, and
     * an unknown name only closes the dialog.
     */
    private void onCategorySelected(Dialog dialog, String category, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            int index = -1;
            switch (category) {
                case "KARA":
                    index = 0;
                    break;
                case "UCAK":
                    index = 1;
                    break;
                case "FUZE":
                    index = 2;
                    break;
                case "SIBER":
                    index = 3;
                    break;
            }

            switch (index) {
                case 0:
                    try {
                        Intent intent = new Intent(this, Activity_savas.class);
                        intent.putExtra("savas_ulke_id", ulkeID);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                    break;
                case 1:
                    try {
                        Intent intent = new Intent(this, Activity_ucak.class);
                        intent.putExtra("ucak_id", ulkeID);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                    break;
                case 2:
                    showBallisticDialog();
                    break;
                case 3:
                    showCyberOperationDialog();
                    break;
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static close handler sharing lastClickTime with a 450 ms window.
     */
    private static void dismissWithDelay(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Starts a rebellion mission. moneyString and armyString are the money and available personnel
     * read when the dialog opened; cyStatus is field 0 of "gizli_arg2", written back unchanged.
     */
    private void startRebellion(String moneyString, SeekBar seekBar, String armyString, String cyStatus, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                long currentMoney = Long.parseLong(moneyString);
                long updatedMoney = currentMoney - 75_000_000L;
                // The fixed price is 75,000,000, and the money must stay above zero afterwards;
                // for example 80 million leaves 5 million and proceeds.
                if (updatedMoney > 0) {
                    try {
                        // At least one person must be committed; zero shows a toast and writes
                        // nothing.
                        if (seekBar.getProgress() > 0) {
                            String countryIndexStr = String.valueOf(ulkeID);
                            String selectedAmountStr = String.valueOf(seekBar.getProgress());
                            long currentArmy = Long.parseLong(armyString);
                            // The committed people leave the available pool, for example 500
                            // available minus 120 committed leaves 380.
                            long newArmy = currentArmy - seekBar.getProgress();

                            savePreference("oyuncu_toplam_para", String.valueOf(updatedMoney));
                            // The mission stores the target index, progress 0, a fixed third value
                            // and the committed count.
                            savePreference("gizli_gorev_isyan", countryIndexStr + "#0#9007#" + selectedAmountStr); // isyan gorevi
                            savePreference("gizli_arg2", cyStatus + "#" + newArmy);

                            dialog.dismiss();
                            showCustomToast(getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                        } else {
                            showCustomToast(getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                        }
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                } else {
                    GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Completes the rebellion mission. cy is the target index as read from the mission record and
     * ci the same index parsed, so the record is read under one and written under the other, with
     * the same key.
     */
    private void collectMissionReward(String cy, int ci, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String cyglobal_gorev_isyan_at2_Str = oyuncuVerisi.getString("gizli_arg2", "0#0");
            String cyglobal_gorev_isyan_Str = oyuncuVerisi.getString("gizli_gorev_isyan", "0#0#0#0");
            String cyUlkeTam = oyuncuVerisi.getString("oyunULKE" + cy, "");
            // The target becomes a conquered country: field 10 "FETIH" and field 13 "100", the
            // same values resetCountryIfMaxed checks.
            String cyUlkeTam2 = GameHelper.replaceField(cyUlkeTam, "#", 10, "FETIH");
            String cyUlkeTam3 = GameHelper.replaceField(cyUlkeTam2, "#", 13, "100");
            String cyglobal_gorev_isyan_at2 = GameHelper.getHashField(cyglobal_gorev_isyan_at2_Str, 1);
            String cyglobal_gorev_isyan = GameHelper.getHashField(cyglobal_gorev_isyan_Str, 3);
            // Returns 58 to 92 percent of the committed people to the available pool; for example
            // 1000 committed with a roll of 70 gives back 700.
            long sonuc = GameHelper.calculatePercent(GameHelper.randomInRange(58, 92), Long.parseLong(cyglobal_gorev_isyan));
            GameHelper.logError(">>> " + sonuc);
            savePreference("gizli_arg2", GameHelper.replaceField(cyglobal_gorev_isyan_at2_Str, "#", 1, String.valueOf(Long.parseLong(cyglobal_gorev_isyan_at2) + sonuc)));
            // The mission record goes back to its empty default, so the rebellion dialog shows the
            // start controls again.
            savePreference("gizli_gorev_isyan", "0#0#0#0"); // isyan gorevi
            savePreference("oyunULKE" + ci, cyUlkeTam3);
            refreshCountryView();
            dialog.dismiss();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Info popup of the consulate dialog with five bullet points.
     */
    private void showConsulateInfo(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString konsolos4733_info1 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info1) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info2 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info2) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info3 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info3) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info4 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info4) + "\n", "#000000", 0.7f);
                SpannableString konsolos4733_info5 = GameHelper.createStyledText("• " + getResources().getString(R.string.konsolos4733_info5), "#000000", 0.7f);
                InfoDialog sonuc_standart = new InfoDialog(this, getResources());
                sonuc_standart.show(true, false, getResources().getString(R.string.konsolos4733_ust).toUpperCase(), new SpannableString[]{konsolos4733_info1, konsolos4733_info2, konsolos4733_info3, konsolos4733_info4, konsolos4733_info5}, R.drawable.konsolosluk);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * First consulate purchase. para9 is its price, ulkeTam3 field 30 and ulkeTam2 the whole
     * record, both as read when the dialog opened.
     */
    private void buyConsulateOptionOne(long para9, String ulkeTam3, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                // Money must stay above zero after the price; an equal balance is refused.
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    // Sub-field 1 becomes "1", which moves the consulate to its second stage.
                    ulkeTam3 = GameHelper.replaceField(ulkeTam3, "-", 1, "1");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam3);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    refreshCountryView();
                    dialog.dismiss();
                    // Reopening the dialog makes it read the new record and draw the next stage.
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Second consulate purchase; it sets sub-field 2, which completes the build and reveals the
     * hiring and bank buttons.
     */
    private void buyConsulateOptionTwo(long para9, String ulkeTam3, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    ulkeTam3 = GameHelper.replaceField(ulkeTam3, "-", 2, "1");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam3);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Standard hiring: pays, raises the progress in sub-field 0 of field 30 by 7 to 14 up to 100,
     * and starts a consulate wait of 7 to 11.
     */
    private void recruitConsulateStandard(long para9, String ulkeTam3, String ulkeTam5, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    int yeniPoliceti2 = GameHelper.randomInRange(7, 14);
                    // The increase is capped, for example 95 + 10 gives "100" and 60 + 10 gives
                    // "70".
                    ulkeTam3 = Integer.parseInt(ulkeTam3) + yeniPoliceti2 <= 100 ? String.valueOf(Integer.parseInt(ulkeTam3) + yeniPoliceti2) : "100";
                    ulkeTam5 = GameHelper.replaceField(ulkeTam5, "-", 0, ulkeTam3);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam5);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(7, 11)));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                    // The toast shows the rolled increase, not the new total.
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n+" + yeniPoliceti2, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static bridge that the spinner listener of the joint-production dialog calls to recompute
     * the price button with the current selections.
     */
    public static void updateSpinnerState(Activity_ulkeler activity, String selectedItem, Button priceButton, Spinner categorySpinner, Spinner typeSpinner) {
        activity.updateCostButton(selectedItem, priceButton, categorySpinner, typeSpinner);
    }

    /**
     * Premium hiring: a larger increase of 8 to 17, also capped at 100, and a wait of 6 to 15.
     */
    private void recruitConsulatePremium(long para9, String ulkeTam3, String ulkeTam5, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    int yeniPoliceti5 = GameHelper.randomInRange(8, 17);
                    ulkeTam3 = Integer.parseInt(ulkeTam3) + yeniPoliceti5 <= 100 ? String.valueOf(Integer.parseInt(ulkeTam3) + yeniPoliceti5) : "100";
                    ulkeTam5 = GameHelper.replaceField(ulkeTam5, "-", 0, ulkeTam3);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam5);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(6, 15)));
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n+" + yeniPoliceti5, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Places one of the player's free agents in this country. One agent is spent before the roll;
     * above 40, 60% of rolls, field 18 rises by one and the screen refreshes.
     */
    private void recruitAgent() {
        try {
            SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncuAjanlar = oyuncuVerisi.getString("oyuncu_ajanlar", "0");
            String ulkeTam2 = oyuncuVerisi.getString("oyunULKE" + ulkeID, "");
            String ulkeTam18 = GameHelper.getHashField(ulkeTam2, 18);
            // With no free agents, only a toast is shown and nothing is spent.
            if (Integer.parseInt(oyuncuAjanlar) > 0) {
                savePreference("oyuncu_ajanlar", String.valueOf(Long.parseLong(oyuncuAjanlar) - 1L));
                int zar = GameHelper.randomInRange(1, 100);
                if (zar > 40) {
                    ulkeTam18 = String.valueOf(Long.parseLong(ulkeTam18) + 1L);
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 18, ulkeTam18);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    refreshCountryView();
                    GameHelper.showToast(Activity_ulkeler.this, "#004d33", getResources().getString(R.string.ajan_basarili));
                } else {
                    GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.ajan_hata));
                }
            } else {
                GameHelper.showToast(Activity_ulkeler.this, "#633517", getResources().getString(R.string.aktif_ajan_yok));
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys the people waiting in sub-field 7 of field 30. ulkeTam3 is that count, ulkeTam18 the
     * whole field 30 and ulkeTam2 the record, all as read when the dialog opened.
     */
    private void purchaseAgents(long para9, String ulkeTam3, String ulkeTam18, String ulkeTam2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences oyuncuVerisi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuPara = oyuncuVerisi.getString("oyuncu_toplam_para", "0");
                String oyuncuAjanlar = oyuncuVerisi.getString("oyuncu_ajanlar", "0");
                long yeniOyuncuPara = Long.parseLong(oyuncuPara) - Long.parseLong(String.valueOf(para9));
                if (yeniOyuncuPara > 0) { // Para yetiyor
                    // Adds the waiting people to "oyuncu_ajanlar" and clears sub-field 7; for
                    // example 2 free agents and 3 waiting gives 5.
                    oyuncuAjanlar = String.valueOf(Long.parseLong(oyuncuAjanlar) + Long.parseLong(ulkeTam3)); // Ajan satin Al
                    ulkeTam18 = GameHelper.replaceField(ulkeTam18, "-", 7, "0");
                    ulkeTam2 = GameHelper.replaceField(ulkeTam2, "#", 30, ulkeTam18);
                    savePreference("oyunULKE" + ulkeID, ulkeTam2);
                    savePreference("oyuncu_toplam_para", String.valueOf(yeniOyuncuPara));
                    savePreference("oyuncu_ajanlar", oyuncuAjanlar);
                    refreshCountryView();
                    dialog.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Bank button handler of the consulate dialog: closes it and opens the credit dialog.
     */
    private void onCloseClicked(Dialog popup2, View view) {
        try {
            if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 500) // except 500MS
            {
                return;
            }
            lastClickTime = android.os.SystemClock.elapsedRealtime();
            popup2.dismiss();

            showCreditDialog();

        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    /**
     * Sets nationCode from the credit dialog's radio buttons; other IDs leave it as it was.
     */
    private void onOptionChecked(RadioGroup radioGroup, int radioId) {
        try {
            if (radioId == R.id.cus_konsolos7244_radio_sec1) // AL
            {
                nationCode = "AL";
            } else if (radioId == R.id.cus_konsolos7244_radio_sec2) // VER
            {
                nationCode = "VER";
            }
        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    /**
     * Name of the atmosphere device type at the given index: "0" to "2" select one of three names,
     * and anything else gives "...".
     */
    private String getSpinnerLabel(String index) {
        // Falls back to "..." when the index is not valid
        String rtn = "...";

        try {
            String[] aarray = {getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)};
            rtn = aarray[Integer.parseInt(index)];
        } catch (Exception e7796259) {
        }
        return rtn;
    }

    /**
     * Applies the bank deal chosen in the credit dialog. Above 60 of 100, 40% of rolls, the deal
     * goes through and is recorded in field 25; otherwise only a wait of 7 to 12 is stored and a
     * refusal toast is shown.
     */
    private void processPurchase(String[] valuePrice, Spinner spinIndex, String[] amountSell, Dialog popup, View view) {
        try {
            if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 500) // except 500MS
            {
                return;
            }
            lastClickTime = android.os.SystemClock.elapsedRealtime();

            try {

                long remainTRY_val = 0;

                String currency = "", remainTRY_str = "", countryDataOld = "", countryData_txt = "";
                String id_txt = "", txt_info = "", txt_info2 = "";
                int rnd2 = 0;

                SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                currency = sharedPref.getString("oyuncu_sembol", "TL");
                remainTRY_str = sharedPref.getString("oyuncu_toplam_para", "0");

                countryDataOld = sharedPref.getString("oyunULKE" + this.ulkeID, "");
                id_txt = GameHelper.getHashField(countryDataOld, 0);

                txt_info = getResources().getString(R.string.kredi4271135_onay1).replace("11111", id_txt);
                txt_info2 = getResources().getString(R.string.kredi4271135_onay2).replace("11111", id_txt);


                rnd2 = GameHelper.randomInRange(1, 100);

                try {

                    if (rnd2 > 60) {

                        //////////// CHANGE COUNTRY RELATION ////////////
                        String amountSellTL = valuePrice[spinIndex.getSelectedItemPosition()];

                        // The repayment is the amount plus 20 percent plus a fee of 1 to 10
                        // million; for example 50 million becomes 50 + 10 + 5 = 65 million with a
                        // fee of 5 million.
                        long addval = Long.parseLong(amountSellTL) * 20L / 100L;

                        int payval = GameHelper.randomInRange(1000000, 10000000);
                        long price = Long.parseLong(amountSellTL) + addval + payval;

                        // Field 25 becomes "1", the direction, the repayment and the term chosen
                        // by the same spinner position, which showConsulateDialog then shows on
                        // the bank button.
                        String tcdd = "1-" + nationCode + "-" + price + "-" + amountSell[spinIndex.getSelectedItemPosition()];

                        countryData_txt = GameHelper.replaceField(countryDataOld, "#", 25, tcdd);

                        if (nationCode.equals("AL")) ///// PAY IN
                        {
                            // "AL" adds the base amount now and records the larger repayment; the
                            // wait is 22 to 27.
                            remainTRY_val = Long.parseLong(remainTRY_str) + Long.parseLong(amountSellTL);
                            savePreference("oyuncu_toplam_para", String.valueOf(remainTRY_val));
                            savePreference("oyunULKE" + this.ulkeID, countryData_txt);
                            savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(22, 27))); //NEW COUNTRY RELATION
                            popup.dismiss();

                            //succes buy currency - toast1 info
                            String text_toast = txt_info + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameHelper.formatNumber(amountSellTL) + " " + currency;
                            showImageToast2(text_toast, R.drawable.resim_uygun);

                        } else ///// PAY OUT
                        {
                            long remainTL = 0;
                            // The other direction charges the repayment now and needs money above
                            // zero afterwards; otherwise it returns before any write.
                            remainTL = Long.parseLong(remainTRY_str) - price;

                            if (remainTL <= 0) {
                                GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                return;
                            }
                            savePreference("oyuncu_toplam_para", String.valueOf(remainTL));
                            savePreference("oyunULKE" + this.ulkeID, countryData_txt);
                            savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(19, 26))); //NEW COUNTRY RELATION
                            popup.dismiss();
                            //succes buy des currency - toast2 info
                            String text_toast = txt_info + "\n-" + GameHelper.formatNumber(String.valueOf(price)) + " " + currency;
                            showImageToast2(text_toast, R.drawable.resim_uygun);

                        }

                    } else // random failure
                    {
                        // A refused deal still costs a consulate wait.
                        savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(7, 12))); //NEW COUNTRY RELATION
                        popup.dismiss();
                        showImageToast2(txt_info2, R.drawable.banka_bina_green);
                    }

                } catch (Exception e7796259) {
                    GameHelper.logError(e7796259.getMessage());
                }

            } catch (Exception e7796259) {
                GameHelper.logError(e7796259.getMessage());
            }
        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    /**
     * Personnel dialog: shows the people held in field 22 and their value, and lets the player
     * take them with saveCountryPurchase once "sys_izin_adamlar" is at 0 or below.
     */
    private void showPersonnelDialog() {
        try {
            Dialog personnelDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            personnelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            personnelDialog.setContentView(R.layout.custom_adamlar_ekran);
            personnelDialog.setCancelable(true);
            Objects.requireNonNull(personnelDialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvInfo = personnelDialog.findViewById(R.id.xml_adamlar_gbb1);
            TextView tvSelection = personnelDialog.findViewById(R.id.xml_adamlar_gbb2);
            Button btnRelease = personnelDialog.findViewById(R.id.xml_adamlar_gbb4);

            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The value named currency is actually "dunya_tarih"; the intro text shows 30 minus it
            // as days.
            String currency = sharedPref.getString("dunya_tarih", "1");
            String sembol = sharedPref.getString("oyuncu_sembol", "TL");
            String playerTroops = sharedPref.getString("oyuncu_adamlar_adet", "0");
            String izinMeta = sharedPref.getString("sys_izin_adamlar", "0");
            String countryData_txt = sharedPref.getString("oyunULKE" + ulkeID, "");

            String hol_id = GameHelper.getHashField(countryData_txt, 3);
            String countryDataOld = GameHelper.getHashField(countryData_txt, 22);
            long sELL = Long.parseLong(hol_id);
            long sELL2 = (sELL * 17) / 100; // 17% of the value

            // The value is the count times 17 percent of field 3; for example field 3 = 1000 gives
            // 170 each, so 6 people are worth 1020.
            long remainTRY_val = (Integer.parseInt(countryDataOld) * sELL2);
            int day = (30 - GameHelper.toInt(currency));


            // No people shows the no-people text; people with a running wait show the days.
            if (Integer.parseInt(countryDataOld) > 0) {
                if (Integer.parseInt(izinMeta) <= 0) {
                    btnRelease.setEnabled(true);
                    btnRelease.setAlpha(1.0f);
                    btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2)));
                } else {
                    btnRelease.setEnabled(false);
                    btnRelease.setAlpha(0.4f);
                    btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), izinMeta, " ", getResources().getString(R.string.sadece_gun)));
                }
            } else {
                btnRelease.setEnabled(false);
                btnRelease.setAlpha(0.4f);
                btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adam_gonder_yok)));
            }

            try {
                tvInfo.setText(getResources().getString(R.string.adamlar_screen).replace("11111", String.valueOf(day)));
            } catch (Exception e5515) {
                GameHelper.logError(e5515.getMessage());
            }

            try {
                SpannableString text1 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_custom_secilen), "#000000", 1.0f);

                SpannableString text2 = GameHelper.createStyledText(getResources().getString(R.string.maden_para), "#000000", 1.0f);
                SpannableString text5 = GameHelper.createStyledText(countryDataOld + "x" + "\n", "#00477e", 1.0f);

                SpannableString text3 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(remainTRY_val)) + " " + sembol, "#004d33", 1.0f);


                tvSelection.setText(TextUtils.concat(text1, text5, text2, text3));
            } catch (Exception e5515) {
                GameHelper.logError(e5515.getMessage());
            }

            // The handler gets the player's count, field 22 and the whole record as read when the
            // dialog opened.
            btnRelease.setOnClickListener(v -> saveCountryPurchase(playerTroops, countryDataOld, countryData_txt, personnelDialog, v));

            personnelDialog.show();
        } catch (Exception e5515) {
            GameHelper.logError(e5515.getMessage());
        }
    }

    /**
     * Atmosphere device dialog. It shows the state of "oyuncu_atmosfer" and enables the button
     * only when there is no wait, the facility exists, power is at least 600 and the device has
     * not been used.
     */
    private void showAtmosphereDialog() {
        try {
            Dialog atmosphereDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            atmosphereDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            atmosphereDialog.setContentView(R.layout.custom_tesis_atmosfer2);
            atmosphereDialog.setCancelable(true);

            LinearLayout auraFirma = atmosphereDialog.findViewById(R.id.tes_pp_atmos_out);
            ImageView imgA = atmosphereDialog.findViewById(R.id.tes_pp_atmos_dunya);
            TextView StatusA = atmosphereDialog.findViewById(R.id.tes_pp_atmos_orta);
            Spinner spinnerA1 = atmosphereDialog.findViewById(R.id.tes_pp_atmos_spin_tip);
            Spinner spinnerA2 = atmosphereDialog.findViewById(R.id.tes_pp_atmos_spin_gun);
            Button btnUpg = atmosphereDialog.findViewById(R.id.tes_pp_atmos_btn);

            try {
                Glide.with(Activity_ulkeler.this).load(R.drawable.atmosfer_cihaz_res).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgA);
            } catch (Exception e6260) {
                GameHelper.logError(e6260.getMessage());
            }

            String[] sKaynaklar = {
                    getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)
            };

            String[] sZaman = {
                    getResources().getString(R.string.atmos_pp_za1),
                    getResources().getString(R.string.atmos_pp_za2),
                    getResources().getString(R.string.atmos_pp_za3),
                    getResources().getString(R.string.atmos_pp_za4)
            };

            ArrayAdapter<String> adapterS = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, sKaynaklar);
            adapterS.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerA1.setAdapter(adapterS);

            ArrayAdapter<String> adapterZ = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, sZaman);
            adapterZ.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerA2.setAdapter(adapterZ);


            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Fields: 0 facility, 1 power, 2 device used, 3 target index, 4 days, 5 type, 6 wait;
            // handleAtmosphereUpgrade writes them.
            String atRawData = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String atStatus = GameHelper.getHashField(atRawData, 0);
            String atPower = GameHelper.getHashField(atRawData, 1);
            String atTech = GameHelper.getHashField(atRawData, 2);
            String atLostir = GameHelper.getHashField(atRawData, 3);
            String atArda = GameHelper.getHashField(atRawData, 4);
            String atSecTech = GameHelper.getHashField(atRawData, 5);
            String atIndays = GameHelper.getHashField(atRawData, 6);

            SpannableString text_toast = GameHelper.createStyledText(getResources().getString(R.string.san_orta_msg2) + "...", "#317f43", 1.0f);
            SpannableString text_toast0 = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_hata2) + "...\n( 600x / " + atPower + "x )", "#154889", 1.0f);
            SpannableString text_toast1 = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_hata1) + "...", "#a02128", 1.0f);

            SpannableString text_toast2 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bakim) + "..\n" + getResources().getString(R.string.adamlar_sure) + atIndays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 1.0f);
            text_toast0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_toast0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableString text_toast3 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bag1), "#172035", 1.0f);
            SpannableString text_toast4 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bag2), "#172035", 1.0f);


            // The button starts disabled and only the ready branch enables it.
            btnUpg.setEnabled(false);

            // With no wait: without a facility an error text, below 600 power the power shortfall,
            // after use the type and days, otherwise the ready text and the controls.
            if (Integer.parseInt(atIndays) <= 0) {
                if (atStatus.equals("1")) {
                    if (Integer.parseInt(atPower) >= 600) {
                        if (atTech.equals("1")) {
                            StatusA.setText(TextUtils.concat(text_toast3, getSpinnerLabel(atSecTech), "\n", text_toast4, atArda, " ", getResources().getString(R.string.sadece_gun)));

                            auraFirma.setVisibility(View.GONE);
                            btnUpg.setEnabled(false);
                        } else {
                            StatusA.setText(TextUtils.concat(text_toast));
                            auraFirma.setVisibility(View.VISIBLE);
                            btnUpg.setEnabled(true);
                        }
                    } else {
                        StatusA.setText(TextUtils.concat(text_toast0));

                        auraFirma.setVisibility(View.GONE);
                        btnUpg.setEnabled(false);
                    }
                } else {
                    StatusA.setText(TextUtils.concat(text_toast1));

                    auraFirma.setVisibility(View.GONE);
                    btnUpg.setEnabled(false);
                }
            } else {
                // During a wait, target "0" shows maintenance with the days; any other value shows
                // the target's name from findCntry and the days.
                if (atLostir.equals("0")) {
                    StatusA.setText(TextUtils.concat(text_toast2)); // Repairing
                } else {
                    StatusA.setText(TextUtils.concat(findCntry(atLostir), " (", atArda, " ", getResources().getString(R.string.sadece_gun), ")"));
                }

                auraFirma.setVisibility(View.GONE);
                btnUpg.setEnabled(false);
            }

            // The duration spinner goes first and the type spinner second, matching the parameter
            // order of handleAtmosphereUpgrade.
            btnUpg.setOnClickListener(v -> handleAtmosphereUpgrade(spinnerA2, spinnerA1, btnUpg, atmosphereDialog, v));
            atmosphereDialog.show();
        } catch (Exception e1111) {
            GameHelper.logError(e1111.getMessage());
        }
    }

    /**
     * Missile dialog: the spinner lists the four missile types with their stock, the seek bar
     * picks how many to fire, and the button calls attackWithFuze.
     */
    private void showBallisticDialog() {
        try {
            Dialog ballisticDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            ballisticDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ballisticDialog.setContentView(R.layout.custom_harekat_balistik);
            ballisticDialog.setCancelable(true);

            Objects.requireNonNull(ballisticDialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btnAttack = ballisticDialog.findViewById(R.id.xml_pop2_balistik_btn);
            Spinner spinner1 = ballisticDialog.findViewById(R.id.xml_pop2_balistik_spin);
            ImageView imgFuze = ballisticDialog.findViewById(R.id.xml_pop2_balistik_res);
            SeekBar qty1 = ballisticDialog.findViewById(R.id.xml_pop2_balistik_skbar);
            TextView info = ballisticDialog.findViewById(R.id.xml_pop2_balistik_t2);

            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String rawData = sharedPref.getString("oyuncu_fuzeler", "0#0#0#0");

            String fnum0 = GameHelper.getHashField(rawData, 0);
            String fnum1 = GameHelper.getHashField(rawData, 1);
            String fnum2 = GameHelper.getHashField(rawData, 2);
            String fnum3 = GameHelper.getHashField(rawData, 3);

            String[] fnames = {
                    getResources().getString(R.string.fuze_isim_kaynak1) + " (" + fnum0 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak2) + " (" + fnum1 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak3) + " (" + fnum2 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak4) + " (" + fnum3 + ")"
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, fnames);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinner1.setAdapter(adapter);

            // The bar has no range until a type is selected; the selection listener sets it from
            // that type's stock.
            qty1.setMax(0);

            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        int imgIndex = getResources().getIdentifier("fuze_logo" + (position + 1), "drawable", getPackageName());

                        Glide.with(ballisticDialog.getContext()).load(imgIndex).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgFuze);

                        // The stock is read again on every selection, so it reflects any change
                        // since the dialog opened.
                        SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        String rawData = sharedPref.getString("oyuncu_fuzeler", "0#0#0#0");
                        String miktar = GameHelper.getHashField(rawData, position);

                        // A type with stock enables firing and sets the bar from 0 to the stock;
                        // without stock the bar is hidden and the button dimmed.
                        if (Integer.parseInt(miktar) > 0) {
                            btnAttack.setEnabled(true);
                            btnAttack.setAlpha(1.0f);

                            qty1.setProgress(0);
                            qty1.setMax(Integer.parseInt(miktar));
                            qty1.setVisibility(View.VISIBLE);
                            // Text aligned left
                            info.setGravity(Gravity.START);
                            info.setTextColor(Color.parseColor("#317f43"));
                            info.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen), "0"));
                        } else {
                            btnAttack.setEnabled(false);
                            btnAttack.setAlpha(0.4f);

                            qty1.setProgress(0);
                            qty1.setMax(0);
                            qty1.setVisibility(View.GONE);

                            info.setGravity(Gravity.CENTER_HORIZONTAL);
                            info.setTextColor(Color.parseColor("#a02128"));
                            info.setText(TextUtils.concat(getResources().getString(R.string.fuze_yok)));
                        }

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            qty1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        info.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen), String.valueOf(progress)));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            final Spinner finalSpinner = spinner1;
            final SeekBar finalQty = qty1;
            // attackWithFuze reads the current spinner and bar values when tapped.
            btnAttack.setOnClickListener(v -> attackWithFuze(finalSpinner, finalQty, ballisticDialog, v));

            ballisticDialog.show();

        } catch (Exception e1111) {
            GameHelper.logError(e1111.getMessage());
        }
    }

    /**
     * Tries the joint operation with the country's organization. The success chance is 7 to 15
     * plus the consulate progress capped at 20.
     */
    private void tryEstablishOperation(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences xx = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String o1 = xx.getString("oyunULKE" + ulkeID, "");

            // Sub-field 0 of field 30 is the consulate progress; for example 50 is capped to 20,
            // and with a roll of 10 the chance is 30, so rolls 1 to 30 succeed.
            int baseChance = Integer.parseInt(GameHelper.getDashField(GameHelper.getHashField(o1, 30), 0));

            int bmLevel = Math.min(20, baseChance);
            int finalPercent = GameHelper.randomInRange(7, 15) + bmLevel;
            int luck = GameHelper.randomInRange(1, 100);

            if (luck <= finalPercent) {
                // Success sets field 26 to "1", which updateStatusView shows as already done, and
                // a wait of 8 to 15; failure only sets a wait of 3 to 6.
                String updatedCountryData = GameHelper.replaceField(o1, "#", 26, "1");
                savePreference("oyunULKE" + ulkeID, updatedCountryData);
                savePreference("sys_kalan_opera2", String.valueOf(GameHelper.randomInRange(8, 15)));
                d.dismiss();
                showImageToast2(
                        getResources().getString(R.string.kurulus2495725871_ortak736_msg2),
                        R.drawable.resim_uygun
                );
            } else {
                savePreference("sys_kalan_opera2", String.valueOf(GameHelper.randomInRange(3, 6)));
                d.dismiss();
                showImageToast2(
                        getResources().getString(R.string.kurulus2495725871_ortak736_msg3),
                        R.drawable.resim_hata
                );
            }

        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    private void confirmPurchase(long p, String s, String sc, int cc, Dialog d, View v) {
        try {
            // p is the balance after the purchase. A negative value means it can't be afforded,
            // and nothing is saved. The record is written under cc, not ulkeID.
            if (p >= 0) {
                // Field 19 is set to the next level in the record string captured when the trade
                // dialog opened, and the balance computed then is stored as the money.
                String str = GameHelper.replaceField(s, "#", 19, sc);
                savePreference("oyunULKE" + cc, str);
                savePreference("oyuncu_toplam_para", String.valueOf(p));
                refreshCountryView();
                d.dismiss();
            } else {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.yetersiz_bakiye),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            }
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Recomputes the production price button. s is the discount percent, b the button, a the
     * product spinner and sa the amount spinner; the days and price use the same formulas as
     * submitJointProduction.
     */
    private void updateCostButton(String s, Button b, Spinner a, Spinner sa) {
        try {
            // Amounts 50, 100 and 500 in the order of the amount spinner's three labels.
            String[] haftaSureleri = {"50", "100", "500"};
            String t = String.valueOf(a.getSelectedItemPosition());
            String t1 = haftaSureleri[sa.getSelectedItemPosition()];
            long st;
            long totalsur;

            if (playerType.equals("ASKER")) {
                st = Long.parseLong(GameHelper.unitStrengths[a.getSelectedItemPosition() + 5]);
                // Example: position 2 with amount 100 gives 8 + 3 = 11 days, the same as
                // submitJointProduction.
                totalsur = (Long.parseLong(t) * 4L) + (Long.parseLong(t1) / 26L);
            } else {
                st = Long.parseLong(GameHelper.factoryCosts[a.getSelectedItemPosition()]);
                totalsur = Activity_fabrika.calculateProductionDays(Long.parseLong(t1), st);
            }
            long cost = st * Integer.parseInt(t1);
            // s is taken from 100 before calculatePercent is applied. With st = 1000 and amount 100, cost
            // is 100000, and s = 20 passes 80 with it.
            long indirim = GameHelper.calculatePercent(100 - Integer.parseInt(s), cost);
            b.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),
                    GameHelper.createStyledText(" ( " + totalsur + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),
                    GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(indirim)) + " $", "#a02128", 0.9f)
            ));
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Closes without a guard; used by the cancel button of the trade dialog.
     */
    private static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Applies the secret operation. s is the uses left, s1 the money, m the record, late field 0
     * of "gizli_arg2", last_time the currency symbol; all of them were read when the dialog
     * opened.
     */
    private void runSecretOperation(ImageButton b, String s, String s1, String m, String late, String last_time, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            // The button is disabled at once, so a second tap cannot run the operation again
            // before the dialog closes.
            b.setAlpha(0.3f);
            b.setEnabled(false);

            int para = GameHelper.randomInRange(6000000, 13000000);
            int cd = GameHelper.randomInRange(8, 13);
            // arg_code is written as the new field 1 of "gizli_arg2" on both outcomes.
            String arg_code = GameHelper.decrementClamped(s);
            int luck = GameHelper.randomInRange(1, 100);

            // Above 60, 40% of rolls, succeeds: field 17 becomes "DURUM3" and the player gains 6
            // to 13 million. Both outcomes set the wait "sys_izin_suikast" to 8 to 13.
            if (luck > 60) {
                long p = Long.parseLong(s1) + para;
                String str = GameHelper.replaceField(m, "#", 17, "DURUM3");
                savePreference("oyunULKE" + ulkeID, str);
                savePreference("oyuncu_toplam_para", String.valueOf(p));
                savePreference("sys_izin_suikast", String.valueOf(cd));
                savePreference("gizli_arg2", late + "#" + arg_code);

                showCustomToast(getResources().getString(R.string.operasyon_su1) + "\n" + getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(para)) + " " + last_time, R.drawable.resim_uygun);

            } else {
                savePreference("sys_izin_suikast", String.valueOf(cd));
                savePreference("gizli_arg2", late + "#" + arg_code);
                showCustomToast(getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
            }

            refreshCountryView();
            dialog.dismiss();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * UN dialog: with "bm_durum" state "YOK" both vote buttons are usable; "OYLAMA" and "DEVAM"
     * disable them and show the running vote or measure. Other states leave the buttons as the
     * layout defines them.
     */
    private void showUnDialog() {
        try {
            Dialog d = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_bm_ulke);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button x = d.findViewById(R.id.cus_un118799_btn_destek),
                    y = d.findViewById(R.id.cus_un118799_btn_sikayet);
            ImageButton z = d.findViewById(R.id.cus_un118799_btn_msg);
            TextView text_mevcut = d.findViewById(R.id.cus_un118799_text_mevcut);

            try {
                SharedPreferences mPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String bm_durum = mPrefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String args = GameHelper.getHashField(bm_durum, 0);
                String oy_artis = GameHelper.getHashField(bm_durum, 1);
                String count_day = GameHelper.getHashField(bm_durum, 3);
                switch (args) {
                    case "YOK":
                        try {
                            x.setEnabled(true);
                            x.setAlpha(1f);
                            y.setEnabled(true);
                            y.setAlpha(1f);
                            text_mevcut.setVisibility(View.GONE);
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                    case "OYLAMA":
                        try {
                            x.setEnabled(false);
                            x.setAlpha(0.4f);
                            y.setEnabled(false);
                            y.setAlpha(0.4f);
                            text_mevcut.setVisibility(View.VISIBLE);
                            // The placeholder "11111" is replaced with field 1 of "bm_durum", the
                            // value rolled by the vote.
                            text_mevcut.setText(TextUtils.concat(
                                    getResources().getString(R.string.bm610881_kup2).replace("11111", oy_artis),
                                    "..."
                            ));
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                    case "DEVAM":
                        try {
                            x.setEnabled(false);
                            x.setAlpha(0.4f);
                            y.setEnabled(false);
                            y.setAlpha(0.4f);
                            text_mevcut.setVisibility(View.VISIBLE);
                            // "DEVAM" shows field 3 as the days left.
                            text_mevcut.setText(TextUtils.concat(
                                    getResources().getString(R.string.bm610881_ulke_poz4) + "\n",
                                    getResources().getString(R.string.adamlar_sure) + " " + count_day + " " + getResources().getString(R.string.sadece_gun)
                            ));
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                }
            } catch (Exception err) {
                 GameHelper.logError(err.getMessage());
            }

            // Both vote handlers get both buttons so that either one can disable the pair.
            x.setOnClickListener(v -> submitBmVoteType1(x, y, d, v));
            y.setOnClickListener(v -> submitBmVoteType2(x, y, d, v));
            z.setOnClickListener(v -> showInfoDialog(v));
            d.show();
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Static close handler sharing lastClickTime with a 640 ms window; used by the puppet dialog's
     * close button.
     */
    private static void dismissDialogThrottled(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            d.dismiss();
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Returns field 0 of the record whose index is the string scc, used to name the atmosphere
     * device's target.
     */
    private String findCntry(String scc) {
        String ret = "YOK";
        try {
            SharedPreferences xx = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oCC = xx.getString("oyunULKE" + scc, "");
            // Returns "YOK" only when an exception is thrown. A missing record is passed to
            // getHashField as an empty string.
            return GameHelper.getHashField(oCC, 0);
        } catch (Exception e) {
            return ret;
        }
    }

    /**
     * Buys the first puppet kind for 100 million. Countries whose name is in the blocked list
     * cannot become puppets; otherwise calculateMoneyLoss decides whether the player can pay.
     */
    private void setupPuppet1(String[] allKuklaList, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences xx = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String outputCC = xx.getString("oyunULKE" + ulkeID, "");
            String oULKE = GameHelper.getHashField(outputCC, 0);
            String[] havuz1 = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

            if (GameHelper.containsValue(havuz1, oULKE)) {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.kukla_olumsuz),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            } else {
                String dusme = calculateMoneyLoss(allKuklaList[0]);
                if (GameHelper.getHashField(dusme, 0).equals("1")) {
                    // Field 24 becomes active with the first name, progress 1 and 7 uses;
                    // setupPuppet2 stores a different set with 6 uses.
                    String op = GameHelper.replaceField(outputCC, "#", 24, "1-4-0-1-7");
                    savePreference("oyunULKE" + ulkeID, op);
                    savePreference("oyuncu_toplam_para", GameHelper.getHashField(dusme, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa1), R.drawable.puppet_res0);
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Puts a 64 by 64 pixel copy of drawable r at the start of the button, with padding scaled by
     * display density (10 dp left, 4 dp elsewhere).
     */
    private void setButtonIcon(Button b, int r) {
        try {
            float scale = getResources().getDisplayMetrics().density;
            int paddingLeft = (int) (10 * scale);
            int paddingTopBottom = (int) (4 * scale);

            // Resize drawable to fit in the button
            Drawable originalDrawable = ResourcesCompat.getDrawable(getResources(), r, null);
            // r must be a bitmap drawable; any other kind fails this cast, and the catch leaves
            // the button as it was.
            Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 64, 64, true);
            Drawable resizedDrawable = new BitmapDrawable(getResources(), resizedBitmap);

            b.setCompoundDrawablesWithIntrinsicBounds(resizedDrawable, null, null, null);
            b.setPadding(paddingLeft, paddingTopBottom, paddingTopBottom, paddingTopBottom);
            b.setCompoundDrawablePadding(paddingLeft);
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys the second puppet kind for 200 million with the same blocked list and payment check as
     * setupPuppet1.
     */
    private void setupPuppet2(String[] allKuklaList, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences xx = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String outputCC = xx.getString("oyunULKE" + ulkeID, "");
            String oULKE = GameHelper.getHashField(outputCC, 0);
            String[] havuz1 = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

            if (GameHelper.containsValue(havuz1, oULKE)) {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.kukla_olumsuz),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            } else {
                String dusme = calculateMoneyLoss(allKuklaList[1]);
                if (GameHelper.getHashField(dusme, 0).equals("1")) {
                    // Field 24 becomes active with the second name, progress 2 and 6 uses.
                    String op = GameHelper.replaceField(outputCC, "#", 24, "1-5-1-2-6");
                    savePreference("oyunULKE" + ulkeID, op);
                    savePreference("oyuncu_toplam_para", GameHelper.getHashField(dusme, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa2), R.drawable.puppet_res1);
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Hides and disables the action parts of the screen for a screen opened without a country, or
     * for a conquered one before its collect buttons are shown.
     */
    private void hideCountryButtons() {
        try {
            linearLayout.setEnabled(false);
            linearLayout.setVisibility(View.GONE);
            agentButton2.setEnabled(false);
            agentButton2.setVisibility(View.GONE);
            agentButton3.setEnabled(false);
            agentButton3.setVisibility(View.GONE);
            agentButton4.setEnabled(false);
            agentButton4.setVisibility(View.GONE);
            agentButton1.setEnabled(false);
            agentButton1.setVisibility(View.GONE);
            actionButton1.setEnabled(false);
            actionButton1.setVisibility(View.GONE);
            actionButton2.setEnabled(false);
            actionButton2.setVisibility(View.GONE);
            actionButton3.setEnabled(false);
            actionButton3.setVisibility(View.GONE);
            actionButton4.setEnabled(false);
            actionButton4.setVisibility(View.GONE);
            buttonD1.setEnabled(false);
            buttonD1.setVisibility(View.GONE);
            buttonD2.setEnabled(false);
            buttonD2.setVisibility(View.GONE);
            buttonD3.setEnabled(false);
            buttonD3.setVisibility(View.GONE);
            buttonD4.setEnabled(false);
            buttonD4.setVisibility(View.GONE);
            buttonMb1.setEnabled(false);
            buttonMb1.setVisibility(View.GONE);
            buttonMb2.setEnabled(false);
            buttonMb2.setVisibility(View.GONE);
            buttonMb3.setEnabled(false);
            buttonMb3.setVisibility(View.GONE);
            buttonMb4.setEnabled(false);
            buttonMb4.setVisibility(View.GONE);
            bmButton.setEnabled(false);
            // Unlike the others, bmButton stays visible, only dimmed.
            bmButton.setAlpha(0.4f);
            organizationButton.setEnabled(false);
            organizationButton.setVisibility(View.GONE);
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Collects puppet income: adds 10 to 40 million and uses one puppet use, resetting field 24 to
     * "0-0-0-0-0" when the last one is spent.
     */
    private void collectPuppetIncome(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            String element, lm, k, o;
            String op;
            int op_limit, money, taban;
            long nmoney;
            SharedPreferences xx = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            element = xx.getString("oyuncu_sembol", "TL");
            lm = xx.getString("oyuncu_toplam_para", "0");

            String ng = xx.getString("oyunULKE" + ulkeID, "");
            String cmMinusDay = GameHelper.getHashField(ng, 24);

            o = GameHelper.getDashField(cmMinusDay, 4);
            money = GameHelper.randomInRange(10000000, 40000000);

            nmoney = Long.parseLong(lm) + money;

            op_limit = Integer.parseInt(o);

            // Uses above 1 are decremented, for example 4 becomes 3; at 1 or below the puppet is
            // cleared.
            if (op_limit > 1) {
                op = GameHelper.replaceField(cmMinusDay, "-", 4, String.valueOf(op_limit - 1));
                String ns = GameHelper.replaceField(ng, "#", 24, op);
                savePreference("oyunULKE" + ulkeID, ns);
            } else {
                op = GameHelper.replaceField(ng, "#", 24, "0-0-0-0-0");
                savePreference("oyunULKE" + ulkeID, op);
            }
            savePreference("oyuncu_toplam_para", String.valueOf(nmoney));
            d.dismiss();

            StyleableToast.makeText(
                    this,
                    "+" + GameHelper.formatNumber(String.valueOf(money)) + " " + element,
                    Toast.LENGTH_LONG,
                    R.style.alertFONT_UYGUN
            ).show();

        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Plays the raw resource only when "oyun_ses_efekt" is "1". A missing key defaults to "0", so
     * sound effects are off until the setting is saved.
     */
    public void playSoundEffect(int raw) {
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ses_data = mPrefs.getString("oyun_ses_efekt", "0");

            if (ses_data.equals("1")) {
                // Any earlier player is stopped if still playing and released before it is
                // replaced.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // MediaPlayer.create returns null when it cannot prepare the resource, and the
                // start call then throws into the catch, which only logs.
                mediaPlayer = MediaPlayer.create(Activity_ulkeler.this, raw);
                mediaPlayer.start();
            }
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Releases the last player before the activity is destroyed so its native resources do not
     * outlive the screen.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception err) {
            GameHelper.logError(err.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Does not call super; GameHelper.launchActivity opens "Activity_oyun_ekran" instead of simply
     * closing this screen.
     */
    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Shows the peace offer for the country at ulkeID: val is a percentage of the player's
     * money, and val_min and val_max bound a random amount; the larger of the two is demanded.
     */
    public void showAgreementDialog(int val, int val_min, int val_max) {
        try {
            Dialog dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // başlığı gizler
            dialog.setContentView(R.layout.custom_anlasma_baris); // custom görünümü kullan
            // Not cancelable, so the player must answer with one of the two buttons.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // XML'de id olarak atanmış bileşenleri tanimla
            TextView text_mesaj = dialog.findViewById(R.id.xml_customATESKESMESAJ);
            // These views come from the custom_anlasma_baris layout set just above.
            Button buton_kabul = dialog.findViewById(R.id.xml_customATESKES1);
            Button buton_iptal = dialog.findViewById(R.id.xml_customATESKES2);

            // Sharedpreferences den verileri al
            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // A missing record reads as "HATA", and that string is what the accept handler would
            // change and write back.
            String total_money = sharedPrefs.getString("oyuncu_toplam_para", "0");
            String currency = sharedPrefs.getString("oyuncu_sembol", "$");
            String countries = sharedPrefs.getString("oyunULKE"+ulkeID, "HATA");

            // Example: 1 billion with val 25 gives 250 million, larger than any floor up to 140
            // million, so 250 million is demanded.
            long istenen_miktar = Math.max(Long.parseLong(total_money) * val / 100L, GameHelper.randomInRange(val_min, val_max));

            long oyuncu_kalan = Long.parseLong(total_money) - istenen_miktar;

            // Accepting needs money strictly above zero after paying; otherwise the button shows
            // the not-enough-money text.
            if(oyuncu_kalan>0) {
                buton_kabul.setEnabled(true);
                buton_kabul.setAlpha(1);
                buton_kabul.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            }else{
                buton_kabul.setEnabled(false);
                buton_kabul.setAlpha(0.4F);
                buton_kabul.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }
            // uyari ifadesinin olusturulmasi
            text_mesaj.setText(
                    TextUtils.concat(
                            GameHelper.createStyledText(getResources().getString(R.string.baris_talep)+ "\n", "#633517", 0.9F),
                            GameHelper.createStyledText(getResources().getString(R.string.baris_istenen), "#000000", 0.9F),
                            GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(istenen_miktar)) + " " +currency, "#a6001a", 0.9F)
                    )
            );

            // finalde kabul ve iptal butonlarına işlev atama
            buton_kabul.setOnClickListener( v-> applyRewardResult(countries, oyuncu_kalan,dialog, v));
            // Rejecting closes the dialog and writes nothing; the wait from checkPeaceStatus
            // remains.
            buton_iptal.setOnClickListener(v-> showRejectResult(dialog, v) );

            // Dialog'u göster
            dialog.show();

        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    public void showJointProductionDialog() {

        // Diziler
        AdapterView.OnItemSelectedListener itemSelectedListener;
        // Unit names map to production positions with the same offset of 5 used in pricing, so
        // envanterNames[0] is the name of unitStrengths[5].
        final String[] envanterNames;
        final String[] fabrikaNames;
        TextView text_ust, text_orta1, text_orta2;
        RadioGroup group;
        Button buton;
        Spinner spinner1, spinner2;
        String countries;

        Dialog dialog;
        try{
            // Envanter ve fabrika isim dizileri
            envanterNames = new String[]{
                    getResources().getString(R.string.savas_envanter1),
                    getResources().getString(R.string.savas_envanter2),
                    getResources().getString(R.string.savas_envanter3),
                    getResources().getString(R.string.savas_envanter4),
                    getResources().getString(R.string.savas_envanter5),
                    getResources().getString(R.string.savas_envanter6),
                    getResources().getString(R.string.savas_envanter7),
                    getResources().getString(R.string.savas_envanter8),
                    getResources().getString(R.string.savas_envanter9),
                    getResources().getString(R.string.savas_envanter10)};

            fabrikaNames = new String[]{
                    getResources().getString(R.string.fabrika_detay1),
                    getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),
                    getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),
                    getResources().getString(R.string.fabrika_detay6),
                    getResources().getString(R.string.fabrika_detay7),
                    getResources().getString(R.string.fabrika_detay8),
                    getResources().getString(R.string.fabrika_detay9),
                    getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),
                    getResources().getString(R.string.fabrika_detay12),
                    getResources().getString(R.string.fabrika_detay13),
                    getResources().getString(R.string.fabrika_detay14),
                    getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),
                    getResources().getString(R.string.fabrika_detay17),
                    getResources().getString(R.string.fabrika_detay18),
                    getResources().getString(R.string.fabrika_detay19),
                    getResources().getString(R.string.fabrika_detay20)};

            // dialogu şimdi tanimlayalim
            dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            // The dialog is created inside the first try; any failure there returns before the
            // listeners are attached.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // başlığı gizler
            dialog.setContentView(R.layout.custom_beraber_uret1); // custom görünümü kullan
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // XML'de id olarak atanmış bileşenleri tanimla
            text_ust = dialog.findViewById(R.id.cus_beraber6155_text_ust);
            text_orta1 = dialog.findViewById(R.id.cus_beraber6155_text_orta1);
            text_orta2 = dialog.findViewById(R.id.cus_beraber6155_text_orta2);
            group = dialog.findViewById(R.id.cus_beraber6155_radio_grup);
            spinner1 = dialog.findViewById(R.id.cus_beraber6155_spin1);
            spinner2 = dialog.findViewById(R.id.cus_beraber6155_spin2);
            buton = dialog.findViewById(R.id.cus_beraber6155_baslat);

            // Sharedpreferences den verileri al
            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Field 17 must be "DURUM1" for new production; "beraber_uret" holds the current run,
            // with field 8 the discount shown as a percent and field 9 a factory wait.
            String durum = GameHelper.getHashField(sharedPrefs.getString("oyunULKE"+ulkeID, ""), 17);
            String beraber_uret = sharedPrefs.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String success = GameHelper.getHashField(beraber_uret, 0);
            String country = GameHelper.getHashField(beraber_uret, 1);
            String erkek = GameHelper.getHashField(beraber_uret, 3);
            String type = GameHelper.getHashField(beraber_uret, 4);
            String item = GameHelper.getHashField(beraber_uret, 5);
            String quantity = GameHelper.getHashField(beraber_uret, 6);
            countries = GameHelper.getHashField(beraber_uret, 8);
            String factory = GameHelper.getHashField(beraber_uret, 9);

            try {
                // Devam eden bir ortak üretim varsa
                if (success.equals("1")) {
                    // With a run in progress every control is hidden, and only the partner's name,
                    // the days left and the product are shown, each centered.
                    try {
                        // ekran alanindaki bilgilerin gizlenmesi
                        text_ust.setBackgroundResource(android.R.color.transparent);
                        text_orta1.setVisibility(View.GONE);
                        text_orta2.setVisibility(View.GONE);
                        group.setVisibility(View.GONE);
                        spinner1.setVisibility(View.GONE);
                        spinner2.setVisibility(View.GONE);
                        buton.setVisibility(View.GONE);
                        buton.setEnabled(false);

                        // birinci alan
                        String country_status = getCountryStatus(Integer.parseInt(country));
                        // Field 1 is the partner index, so the text names the country that took
                        // the run, not necessarily this one.
                        SpannableString text_devam = GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111", country_status)+ "...\n", "#154889", 1.3F);
                        SpannableString text_sure = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure), "#000000", 1.1F);
                        SpannableString text_gun = GameHelper.createStyledText(erkek+" "+ getResources().getString(R.string.sadece_gun)+"\n\n", "#7b5141", 1.1F);
                        SpannableString text_urun = ((type.equals("ASKER")) ? GameHelper.createStyledText(envanterNames[Integer.parseInt(item)] +" (" +quantity+"x)", "#004d33", 1.3F):
                                GameHelper.createStyledText(fabrikaNames[Integer.parseInt(item)] + " (" + quantity + "x)", "#004d33", 1.3F));

                        // her bölümü ortala
                        text_devam.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_devam.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_sure.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_sure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_gun.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_gun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_urun.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_urun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        text_ust.setText(TextUtils.concat(text_devam, text_sure, text_gun, text_urun));
                    } catch (Exception ex) {
                        GameHelper.logError(ex.getMessage());
                    }

                } else {
                    try {
                        // ülke durumu DURUM1 değilse ortak üretim yapılamaz
                        if (!durum.equals("DURUM1")) {

                            // ekran alanindaki bilgilerin gizlenmesi
                            group.setEnabled(false);
                            // Outside "DURUM1" the controls are disabled and hidden, and only the
                            // explanation remains.
                            spinner1.setEnabled(false);
                            spinner2.setEnabled(false);

                            // üret bölgesi
                            text_ust.setText(
                                    TextUtils.concat(
                                            GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_sadece), "#a02128", 1.1F)
                                    )
                            );
                            text_ust.setGravity(Gravity.CENTER_HORIZONTAL);
                            text_ust.setBackgroundResource(android.R.color.transparent);
                            text_orta1.setVisibility(View.GONE);
                            text_orta2.setVisibility(View.GONE);
                            group.setVisibility(View.GONE);
                            spinner1.setVisibility(View.GONE);
                            spinner2.setVisibility(View.GONE);
                            buton.setVisibility(View.GONE);
                            buton.setEnabled(false);

                        } else {

                            // fabrika üretimindeyiz
                            if (!factory.equals("0")) {

                                // ekran alanindaki bilgilerin gizlenmesi
                                group.setEnabled(false);
                                // A non-zero field 9 is a factory wait; the controls stay hidden
                                // until it returns to "0".
                                spinner1.setEnabled(false);
                                spinner2.setEnabled(false);

                                // üret bölgesi
                                text_ust.setText(
                                        TextUtils.concat(
                                                GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_fabrika) + "\n", "#154889", 1.1F),
                                                GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure) + factory + " " + getResources().getString(R.string.sadece_gun), "#000000", 1.1F)
                                        )
                                );
                                text_ust.setGravity(Gravity.CENTER_HORIZONTAL);
                                text_ust.setBackgroundResource(android.R.color.transparent);
                                text_orta1.setVisibility(View.GONE);
                                text_orta2.setVisibility(View.GONE);
                                group.setVisibility(View.GONE);
                                spinner1.setVisibility(View.GONE);
                                spinner2.setVisibility(View.GONE);
                                buton.setVisibility(View.GONE);
                                buton.setEnabled(false);

                            } else {

                                // ekran alanindaki bilgilerin güncellenmesi
                                text_ust.setText(
                                        TextUtils.concat(
                                                "•"+" "+ getResources().getString(R.string.beraber825966_info1)+"\n",
                                                "•"+" "+getResources().getString(R.string.beraber825966_info2)+"\n",
                                                "•"+" "+getResources().getString(R.string.beraber825966_info3)+"\n",
                                                GameHelper.createStyledText(getResources().getString(R.string.beraber825966_info4)+"%" + countries, "#a02128", 1.0F)
                                        )
                                );
                                // görünürlük sağlama
                                group.setEnabled(true);
                                // Ready state: info bullets, the discount, and enabled controls.
                                // The price button's text is later replaced by updateCostButton.
                                spinner1.setEnabled(true);
                                spinner2.setEnabled(true);
                                buton.setEnabled(true);
                                buton.setAlpha(1);
                                buton.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
                            }
                        }
                    } catch (Exception ex) {
                        GameHelper.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
            return;
        }

        try{
            // 4-üretim miktari seçim alanı
            try {
                // miktar seçenekleri
                final String[] miktarNames = new String[]{
                        getResources().getString(R.string.beraber825966_miktar1),
                        getResources().getString(R.string.beraber825966_miktar2),
                        getResources().getString(R.string.beraber825966_miktar3)};

                // spinner2 için bir ArrayAdapter oluştur
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, miktarNames);
                // The amount spinner has three labels matching the amounts 50, 100 and 500 used in
                // pricing.
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);  // açılır liste görünümü
                spinner2.setAdapter(adapter);
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }

            // Radio grubuna tiklama işlemleri
            final Dialog finalDialog = dialog;
            // The listener must be set before group.check so that the first check runs
            // onCategoryChanged, which fills the product spinner and sets playerType to "ASKER".
            final Button buton_final = buton; // final buton değişkeni
            final String countries_final = countries;
            group.setOnCheckedChangeListener((group1, checkedId) -> onCategoryChanged(
                    envanterNames,
                    spinner1,
                    countries_final,
                    buton_final,
                    spinner2,
                    fabrikaNames,
                    group1,
                    checkedId
            ));
            group.check(R.id.cus_beraber6155_radio_sec1);

            // spinner tiklama işlemleri
            final Spinner spinnerFinal1 = spinner1, spinnerFinal2 = spinner2;

            // Spinner için OnItemSelectedListener tanımla
            itemSelectedListener = new AdapterView.OnItemSelectedListener() {

                // Both spinners share one listener that recomputes the price whenever either
                // selection changes.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateSpinnerState(
                            Activity_ulkeler.this,
                            countries_final,
                            buton_final,
                            spinnerFinal1,
                            spinnerFinal2
                    );
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // boş kaliyor
                }
            };
            // İlk Spinner için listener ekleme
            spinnerFinal1.setOnItemSelectedListener(itemSelectedListener);
            // İkinci Spinner için listener ekleme
            spinnerFinal2.setOnItemSelectedListener(itemSelectedListener);

            // butonun tiklama işlemleri
            final String final_type = countries_final;

            // The discount passed is field 8 of "beraber_uret" as read when the dialog opened, the
            // same value shown in the info text.
            buton.setOnClickListener(v -> submitJointProduction(
                    spinnerFinal1,
                    spinnerFinal2,
                    final_type,
                    finalDialog,
                    v
            ));

            // dialog ekranı göster
            dialog.show();
        }catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }
}
