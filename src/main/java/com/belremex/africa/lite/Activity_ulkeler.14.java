package com.belremex.africa.lite;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Locale;

/**
 * Handles every tap on the country screen. All buttons share one debounce timestamp, and each
 * branch rejects a tap that comes too soon after the last accepted one. Failures are logged, never
 * thrown.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{

    // time of the last accepted click, used to ignore rapid repeated taps
    private static long lastClickTime = 0;

    public int ulkeID;

    public ImageView resim;
    public ImageButton sonrakiulke;
    public LinearLayout dinamikbutton;
    public TextView hareket;
    public ImageButton gerugeTusu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before setContentView; calling it after content
        // is added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This preferences file holds both the settings and the per-country records read in
        // onClick.
        final SharedPreferences SP_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // Falls back to English when no language has been saved.
        String diller = SP_oyun.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(diller);
        // The locale is applied before setContentView so the inflated layout picks up strings in
        // the saved language.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);
        bindViews();

        // Extras are null when the screen is opened without any; in that case no country is shown
        // and its buttons are hidden.
        Bundle ilk = this.getIntent().getExtras();
        if (ilk != null)
        {
            // Defaults to 0 when the bundle exists but carries no "ulkeID".
            ulkeID = ilk.getInt("ulkeID", 0);

            resetCountryIfMaxed();
            refreshCountryView();

            // Animation failures are only logged, so the page is still usable without the entry
            // animations.
            try
            {
                Animation anim_down = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_down);
                Animation anim_right = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_left);
                Animation anim_left = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pre_ver_anim_right);

                hareket.startAnimation(anim_down);
                resim.startAnimation(anim_right);
                sonrakiulke.startAnimation(anim_left);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

        }
        else
        {
            hideCountryButtons();
        }

    }

    @Override
    public void onClick(View view) {
        // Thresholds differ per button (300 to 600 ms) but are all measured against the same
        // shared timestamp. A tap on any button within, say, 600 ms of a back tap is dropped if it
        // is one of the 600 ms actions.
        if (view.getId() == R.id.xml_ulkebilgilerBTNGERI)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                    return;
                }
                // Recorded before acting, so a later tap is debounced even when this action ends
                // early.
                lastClickTime = SystemClock.elapsedRealtime();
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
                    Intent SayfaGecis = new Intent(Activity_ulkeler.this, Activity_ulkeler.class);
                    // No bound is checked here; for example, an id of 0 becomes -1 in the new
                    // intent.
                    SayfaGecis.putExtra("ulkeID", ulkeID-1);
                    // Targets this same class, so CLEAR_TOP removes the current page rather than
                    // stacking a new page above it each time.
                    SayfaGecis.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(SayfaGecis);
                    // Turns off the window transition, so only the entry animations started in
                    // onCreate are visible.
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
                    // Only the first edition name is checked. Any value other than exactly
                    // "PREMIUM" shows the upgrade popup instead of the dialog.
                    if(!GameHelper.editionNames[0].equals("PREMIUM"))
                    {
                        InfoDialog popup = new InfoDialog(Activity_ulkeler.this, getResources());
                        popup.show();
                        // Leaves onClick entirely; lastClickTime has already been updated, so a
                        // quick retap is still ignored.
                        return;
                    }

                    showCountryDialog();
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
                    // Each country is stored under "oyunULKE" plus its id as one '#'-separated
                    // record. A missing record reads as an empty string.
                    String vt = SP_oyun.getString("oyunULKE"+ulkeID,"");
                    // Field 19 is the country level and field 20 the trade flag, by position in
                    // the record.
                    String ulke_seviye = GameHelper.getHashField(vt, 19);
                    String ulke_ticaret = GameHelper.getHashField(vt, 20);

                    SpannableString[] spannableStrings = new SpannableString[2];
                    // The two leading newlines put a blank gap between the trade line and the
                    // level line that follows it.
                    SpannableString span1 = GameHelper.createStyledText("\n\n"+getSeviyeLabel(ulke_seviye), "#172035", .80f);
                    SpannableString span2;
                    // Only the exact value "1" counts as an existing trade agreement; anything
                    // else, including an empty field, shows the red no-trade text.
                    if(ulke_ticaret.equals("1"))
                    {
                        span2 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_istek1)+"...", "#317f43", .80f);
                    }
                    else
                    {
                        span2 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_istek2)+"\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )", "#a02128", .80f);
                    }

                    // Display order is trade status first, then level, the reverse of the order
                    // they are built in.
                    spannableStrings[0] = span2;
                    spannableStrings[1] = span1;

                    // A failure while building or showing the popup is logged here, separately
                    // from failures while reading the record.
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
                    // Agent 1 is unlocked by field 0 of "teknik_seviye2" being "1". When the key
                    // is missing the ten-zero default applies and the warning is shown.
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 0).equals("1"))
                    {
                        showAgent1Dialog();
                        // Returning here skips the warning; reaching the next line means the agent
                        // is locked.
                        return;
                    }
                    showWarningMessage(getResources().getString(R.string.teknik_az_casus1));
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
                    // Same check as agent 1, using field 1 for agent 2.
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 1).equals("1"))
                    {
                        showAgent2Dialog();
                        return;
                    }
                    showWarningMessage(getResources().getString(R.string.teknik_az_casus2));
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
                    // Same check, using field 2 for agent 3.
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 2).equals("1"))
                    {
                        showAgent3Dialog();
                        return;
                    }
                    showWarningMessage(getResources().getString(R.string.teknik_az_casus3));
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
                    // Same check, using field 3 for agent 4.
                    if(GameHelper.getHashField(SP_oyun.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0"), 3).equals("1"))
                    {
                        showAgent4Dialog();
                        return;
                    }
                    showWarningMessage(getResources().getString(R.string.teknik_az_casus4));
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
                showAttackDialog("SIBER");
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
                showAttackDialog("FUZE");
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
                showAttackDialog("UCAK");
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
                showAttackDialog("KARA");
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
                un_barisi();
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
                // Unlike the other action buttons, this one passes the current country id
                // explicitly.
                ticaret(ulkeID);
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
                isyan_kiskirtma();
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
                cikarma_operasyonu();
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
                maden_muhendisleri();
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

                // MB2 to MB4 are gated on the premium edition the same way as the info dialogs;
                // MB1 is not gated.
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

}
