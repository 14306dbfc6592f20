/*
 * Runs a security screen that reads its game state from one private SharedPreferences file, shows
 * three upgrade levels, a star rating derived from them and three enemy counts, and lets the
 * player start a patrol, run a raid or buy upgrade levels. Every action that changes state writes
 * back to the same file through a single editor and then calls refreshSecurityView so the main
 * screen shows the new values. The static lastClickTime drops taps that arrive within 580 ms of
 * the previous accepted one, and all handlers share it. onCreate must apply the stored locale,
 * inflate the layout and call initViews before refreshSecurityView, because the refresh writes
 * into the view fields.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

/**
 * One onClick handles the six buttons wired in initViews and dispatches on the clicked view's id.
 */
public class Activity_ulkeguvenlik extends AppCompatActivity implements View.OnClickListener
{
    /**
     * These fields are assigned in initViews and stay null until then, so refreshSecurityView only
     * works after initViews has run.
     */
    public ImageButton backButton, soldierButton;
    public Button option1Button, option2Button, option3Button, startButton;
    public TextView middleText, patrolText;

    /**
     * Holds the SystemClock.elapsedRealtime value in milliseconds of the last accepted tap.
     * Because it is static, it is shared by every handler and every instance, so a tap that opens
     * a dialog also blocks a tap inside that dialog for the next 580 ms.
     */
    private static long lastClickTime = 0;

    /**
     * Rebuilds every view on the main screen from stored values: the three upgrade buttons, the
     * rating and enemy summary, the raid button state and the patrol image and text. It is called
     * once at start and again after every action that saves new state.
     */
    private void refreshSecurityView()
    {
        try
        {
            // Every key defaults to "0", so a fresh store shows level 0, zero enemies and no
            // cooldown instead of failing to parse.
            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String patrolDays = preferences.getString("sys_izin_devriye", "0");
            String raidDays = preferences.getString("sys_izin_dusman", "0");
            String enemy1Count = preferences.getString("ulke_dusman1", "0");
            String enemy2Count = preferences.getString("ulke_dusman2", "0");
            String enemy3Count = preferences.getString("ulke_dusman3", "0");
            String securityLevel1 = preferences.getString("guvenlik_yontem1", "0");
            String securityLevel2 = preferences.getString("guvenlik_yontem2", "0");
            String securityLevel3 = preferences.getString("guvenlik_yontem3", "0");

            // The score weights the three levels by 22, 35 and 41. For example, levels 100, 100
            // and 100 give 2200 + 3500 + 4100 = 9800.
            long securityScore = (Long.parseLong(securityLevel1) * 22L) + (Long.parseLong(securityLevel2) * 35L)+ (Long.parseLong(securityLevel3) * 41L);
            // Each threshold is a strict greater-than, checked from highest to lowest. A score of
            // 9800 gives two stars, exactly 5000 gives one star, above 100000 gives five, and only
            // a negative score gives "-".
            String threatLevel = securityScore > 100000L  ? "\u2605\u2605\u2605\u2605\u2605"  :   securityScore > 40000L  ? "\u2605\u2605\u2605\u2605"  :  securityScore > 15000L  ? "\u2605\u2605\u2605"  :   securityScore > 5000L  ? "\u2605\u2605"  : securityScore >=  0L ?   "\u2605" : "-";


            // Each upgrade button gets two styled lines, its name in black and its current level
            // in red, joined with a newline.
            SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.guvenlik_kamera),"#000000",0.9f);
            SpannableString ss2 = GameHelper.createStyledText(getResources().getString(R.string.guvenlik_yuz),"#000000",0.9f);
            SpannableString ss3 = GameHelper.createStyledText(getResources().getString(R.string.guvenlik_duvar),"#000000",0.9f);
            SpannableString sdk1 = GameHelper.createStyledText(getResources().getString(R.string.invest_seviye) + securityLevel1, "#a02128", 0.9f);
            SpannableString sdk2 = GameHelper.createStyledText(getResources().getString(R.string.invest_seviye) + securityLevel2, "#a02128", 0.9f);
            SpannableString sdk3 = GameHelper.createStyledText(getResources().getString(R.string.invest_seviye) + securityLevel3, "#a02128", 0.9f);
            option1Button.setText(TextUtils.concat(ss1,"\n",sdk1));
            option2Button.setText(TextUtils.concat(ss2,"\n",sdk2));
            option3Button.setText(TextUtils.concat(ss3,"\n",sdk3));

            // The summary puts the star rating first, then one line per enemy count, each in its
            // own colour and smaller scale.
            SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.guvenlik_durum) + threatLevel + "\n", "#154889",0.9f);
            SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.dusman1) + enemy1Count + "\n", "#a02128",0.8f);
            SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.dusman2) + enemy2Count + "\n", "#d4652f",0.8f);
            SpannableString s4 = GameHelper.createStyledText(getResources().getString(R.string.dusman3) + enemy3Count , "#7b5141",0.8f);
            middleText.setText(TextUtils.concat(s1,s2,s3,s4));


            // A stored raid cooldown of zero enables the start button. Any other value disables it
            // and replaces its text with the remaining day count.
            if (Integer.parseInt(raidDays) == 0) {
                startButton.setEnabled(true);
            }
            else
            {
                startButton.setEnabled(false);
                startButton.setText(TextUtils.concat(raidDays," ",getResources().getString(R.string.sadece_gun)));
            }


            // A patrol day count of zero shows the ready image and text. Any other value shows the
            // running image with the days remaining.
            if (Integer.parseInt(patrolDays) == 0)
            {
                // The image load and text are wrapped separately, so a failure here is logged
                // without affecting the views already updated above.
                try {
                    Glide.with(this).load(R.drawable.devriye_resim1).error(R.drawable.resim_hata).into(soldierButton);
                    SpannableString s5 = GameHelper.createStyledText(getResources().getString(R.string.maden_hazir), "#457725", 1.3f);
                    patrolText.setText(TextUtils.concat(s5));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
            else
            {
                try {
                    Glide.with(this).load(R.drawable.devriye_resim2).error(R.drawable.resim_hata).into(soldierButton);
                    SpannableString m1 = GameHelper.createStyledText(getResources().getString(R.string.devriye_haz_devam) + "...\n", "#a02128", 1.2f);
                    SpannableString m2 = GameHelper.createStyledText(getResources().getString(R.string.devriye_haz_zaman), "#000000", 1.2f);
                    SpannableString m3 = GameHelper.createStyledText(patrolDays + " " + getResources().getString(R.string.sadece_gun),"#00477e", 1.2f);
                    patrolText.setText(TextUtils.concat(m1, m2, m3));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        }
        catch (Exception e)
        {
            // A non-numeric stored value throws from one of the parse calls and lands here. The
            // views updated before that point keep their new content, and the rest keep their old
            // content.
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Loads the drawable as a bitmap, scales it to 60 by 60 pixels with filtering, and sets it as
     * the button's start-side compound drawable. A resource that is not a BitmapDrawable throws
     * ClassCastException, which is logged, and the button is left without an icon.
     */
    private void setButtonIcon(Button button,int resourceId)
    {
        try
        {
           Bitmap bitmap = ((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), resourceId,null)).getBitmap();
           BitmapDrawable drawable = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 60,60,true));
           button.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes the selection label followed by the value formatted by GameHelper.formatNumber. The
     * seek-bar listeners call this on every progress change.
     */
    private void setSelectedValueText(TextView textview,int value)
    {
        try
        {
            textview.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + GameHelper.formatNumber(String.valueOf(value))));
        }
        catch (Exception e)
        {
            // If formatting or the resource lookup fails, the label still shows, with a fixed
            // fallback text in place of the number.
            textview.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "HATA"));
        }
    }

    /**
     * Shows or hides a seek bar and its label together, so a row is never half visible.
     */
    private void setRowVisibility(SeekBar seekBar,TextView textView,int state)
    {
        try
        {
            seekBar.setVisibility(state);
            textView.setVisibility(state);
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCheckBox1Changed(CheckBox checkBox,SeekBar seekBar,TextView textSelected, CompoundButton buttonView, boolean isChecked)
    {
        // The row's visibility follows the checkbox state, and unchecking resets its seek bar
        // progress to 0.
        if (!checkBox.isChecked()) { seekBar.setProgress(0); }
        setRowVisibility(seekBar,textSelected, checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule as the first row. The reset to 0 matters because onPatrolConfirm sums all three
     * bars whether or not their rows are visible, so a hidden row must contribute nothing.
     */
    private void onCheckBox2Changed(CheckBox checkBox,SeekBar seekBar,TextView textSelected, CompoundButton buttonView, boolean isChecked)
    {
        if (!checkBox.isChecked()) { seekBar.setProgress(0); }
        setRowVisibility(seekBar,textSelected, checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Third row, handled the same way. The buttonView and isChecked arguments are ignored, and the
     * state is read from the checkbox itself.
     */
    private void onCheckBox3Changed(CheckBox checkBox,SeekBar seekBar,TextView textSelected, CompoundButton buttonView, boolean isChecked)
    {
        if (!checkBox.isChecked()) { seekBar.setProgress(0); }
        setRowVisibility(seekBar,textSelected, checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts a patrol with the soldier counts chosen on the three seek bars. It moves those counts
     * out of the player's unit list into the patrol record, marks the patrol active and stores a
     * random duration.
     */
    private void onPatrolConfirm(SeekBar seekBar1,SeekBar seekBar2,SeekBar seekBar3, Dialog dialog, View view)
    {
        try
        {
            // Taps within 580 ms of the last accepted tap are dropped, including the tap that
            // opened this dialog.
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
            lastClickTime = SystemClock.elapsedRealtime();


            // The duration is drawn on every confirm but is saved only when the patrol actually
            // starts.
            int patrolDays = GameHelper.randomInRange(12,20);
            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            // The patrol record is four '#'-separated fields: three counts and a status flag. The
            // unit list is dash-separated, with fifteen zero fields as the default.
            String patrolData = preferences.getString("asker_devriye","0#0#0#0");
            String allUnits = preferences.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

            // A status field of "0" means no patrol is running. Any other value shows the error
            // popup instead.
            String missionStatus = GameHelper.getHashField(patrolData,3);
            // Rows that were unchecked were reset to 0, so only visible rows add to this total.
            long totalSelectedSoldiers = seekBar1.getProgress() + seekBar2.getProgress() + seekBar3.getProgress();

            if (missionStatus.equals("0")) {
                if (totalSelectedSoldiers > 0) {

                    // Fields 0, 5 and 8 of the unit list are the same fields showPatrolDialog uses
                    // as the seek-bar maxima, so each bar can never exceed the stock it draws
                    // from.
                    String step1_1 = GameHelper.getDashField(allUnits, 0);
                    String step1_5 = GameHelper.getDashField(allUnits, 5);
                    String step1_8 = GameHelper.getDashField(allUnits, 8);

                    // Selecting 5, 0 and 2 produces "5#0#2#1". The trailing 1 is the flag that
                    // blocks a second patrol in the check above.
                    String dataX = String.valueOf(seekBar1.getProgress()) + "#" +
                               String.valueOf(seekBar2.getProgress()) + "#" +
                               String.valueOf(seekBar3.getProgress()) + "#" +
                               "1";

                    // The new stock is the old stock minus the selection. With 12 available and 5
                    // chosen, 7 is written back.
                    long y1 = Long.parseLong(step1_1) - seekBar1.getProgress();
                    long y2 = Long.parseLong(step1_5) - seekBar2.getProgress();
                    long y3 = Long.parseLong(step1_8) - seekBar3.getProgress();
                    // Each replaceField call rewrites one dash-separated field and feeds its
                    // result into the next call, so all three changes end up in one string.
                    String yeniDeger = GameHelper.replaceField(allUnits, "-", 0, String.valueOf(y1));
                    yeniDeger = GameHelper.replaceField(yeniDeger, "-", 5, String.valueOf(y2));
                    yeniDeger = GameHelper.replaceField(yeniDeger, "-", 8, String.valueOf(y3));
                    GameHelper.logError("Yeni Kayıt : " + dataX);
                    GameHelper.logError("ASKER 1 : " + allUnits);
                    GameHelper.logError("ASKER 2 : " + yeniDeger);


                    // One editor holds all three writes, so the patrol record, duration and unit
                    // list are applied together.
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                    editor.putString("asker_devriye", dataX);
                    editor.putString("sys_izin_devriye", String.valueOf(patrolDays));
                    editor.putString("oyuncu_tum_birimler",yeniDeger);
                    editor.apply();


                    // The dialog is closed before the refresh, so the main screen shows the
                    // running-patrol image and day count.
                    dialog.dismiss();
                    refreshSecurityView();
                }
                else
                {
                    // A total of zero means nothing was selected, and the popup asks the player to
                    // pick units.
                    showMessagePopup(false,getResources().getString(R.string.savas_birim_sec),"#a6001a",R.drawable.resim_hata);
                }
            }
            else
            {
                showMessagePopup(false,getResources().getString(R.string.durum_hata),"#a6001a",R.drawable.resim_hata);
            }
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Debounces the tap, closes the raid dialog and runs the raid. performRaid checks the enemy
     * counts again, so it does not rely on the button's enabled state.
     */
    private void onRaidConfirm(Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            performRaid();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static because it touches only its arguments. It is used as the popup's close action.
     */
    private static void dismissDialog(Dialog dialog, View view) { dialog.dismiss(); }

    /**
     * Saves a balance computed when the upgrade dialog opened, raises the chosen method's level by
     * one, then closes the dialog and redraws. The id selects the key suffix, so only 1 to 3 match
     * the keys read by refreshSecurityView.
     */
    private void upgradeSecurityByOne(long currentLevel,long balanceNew, int id,Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            long level1 = currentLevel + 1;
            try
            {
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the refresh below already reads the new level and balance.
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para",String.valueOf(balanceNew));
                editor.putString("guvenlik_yontem" + id, String.valueOf(level1));
                editor.apply();
                dialog.dismiss();
                refreshSecurityView();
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

    /**
     * Same flow as upgradeSecurityByOne, except the level rises by 10 and balanceNew already has
     * ten times the unit cost taken off.
     */
    private void upgradeSecurityByTen(long currentLevel,long balanceNew, int id,Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            long level10 = currentLevel + 10;
            try
            {
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para",String.valueOf(balanceNew));
                editor.putString("guvenlik_yontem" + id, String.valueOf(level10));
                editor.apply();
                dialog.dismiss();
                refreshSecurityView();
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

    /**
     * Same flow again, for 20 levels at twenty times the unit cost.
     */
    private void upgradeSecurityByTwenty(long currentLevel,long balanceNew, int id,Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            long level20 = currentLevel + 20;
            try
            {
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para",String.valueOf(balanceNew));
                editor.putString("guvenlik_yontem" + id, String.valueOf(level20));
                editor.apply();
                dialog.dismiss();
                refreshSecurityView();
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

    /**
     * Converts part of the stored enemies into money. For each enemy type it removes a random
     * number of enemies, pays a random amount per removed enemy, sets a raid cooldown and shows a
     * report.
     */
    private void performRaid()
    {
        try
        {
            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String pMoney =  preferences.getString("oyuncu_toplam_para","0");
            String pSymbol=  preferences.getString("oyuncu_sembol","@");
            String enemy1Count = preferences.getString("ulke_dusman1", "0");
            String enemy2Count = preferences.getString("ulke_dusman2", "0");
            String enemy3Count = preferences.getString("ulke_dusman3", "0");
            // Money and the three counts are parsed as longs. A non-numeric value jumps to the
            // outer catch before anything is written.
            long money = Long.parseLong(pMoney);
            long e1 = Long.parseLong(enemy1Count);
            long e2 = Long.parseLong(enemy2Count);
            long e3 = Long.parseLong(enemy3Count);


            // The raid runs when the three counts together are positive. Otherwise the toast below
            // is shown.
            if ((e1 + e2 + e3) > 0) {

                // Each removed count comes from GameHelper.randomInRange(1, count) and is later
                // subtracted from that enemy type.
                int securMax1 = GameHelper.randomInRange(1,Integer.parseInt(enemy1Count));
                int securMax2 = GameHelper.randomInRange(1,Integer.parseInt(enemy2Count));
                int securMax3= GameHelper.randomInRange(1, Integer.parseInt(enemy3Count));
                long secCount = securMax1 + securMax2 + securMax3;

                // The reward is one random draw multiplied by the total removed. For example, 4
                // removed enemies and a draw of 40000 pay 160000.
                long totalMoney = GameHelper.randomInRange(31573,67652) * secCount;
                // The cooldown is stored as sys_izin_dusman, which refreshSecurityView reads to
                // disable the start button.
                int daysValue = GameHelper.randomInRange(5,19);

                // Money, the three enemy counts and the cooldown are written through one editor.
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(money +  totalMoney));
                editor.putString("ulke_dusman1", String.valueOf(e1 - securMax1));
                editor.putString("ulke_dusman2", String.valueOf(e2 - securMax2));
                editor.putString("ulke_dusman3", String.valueOf(e3 - securMax3));
                editor.putString("sys_izin_dusman", String.valueOf(daysValue));
                editor.apply();

                // The main screen is refreshed before the report opens, so the new counts and the
                // disabled start button are already visible behind it.
                refreshSecurityView();

                try
                {
                    // The report is four spans: a money label, the green "+amount symbol" line, a
                    // count label and the red removed count.
                    SpannableString [] ss =  new SpannableString[4];
                    ss[0] = GameHelper.createStyledText(getResources().getString(R.string.guven_para), "#000000", 0.9f);
                    ss[1] = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(totalMoney)) + " " + pSymbol + "\n", "#317f43", 0.9f);
                    ss[2] = GameHelper.createStyledText(getResources().getString(R.string.yakalanan_guv), "#000000", 0.9f);
                    ss[3] = GameHelper.createStyledText(String.valueOf(secCount), "#a02128", 0.9f);
                    new InfoDialog(this,getResources()).show(true,false, getResources().getString(R.string.adam_rapor).toUpperCase(),ss,R.drawable.vektor_bilgi);
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }

            }
            else
            {
                // With no enemies stored, nothing is written and only a red toast appears.
                GameHelper.showToast(this,"#a6001a",getResources().getString(R.string.no_dusman));
            }
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Binds the main layout's views, routes all six buttons to onClick and gives the three upgrade
     * buttons their icons. Failures are logged, leaving later fields null.
     */
    private void initViews()
    {
        try
        {
            middleText = findViewById(R.id.xml_u761_guvenlik_textorta);
            patrolText= findViewById(R.id.xml_u761_guvenlik_textdevriye);
            backButton = findViewById(R.id.xml_u761_guvenlik_btngeri);
            startButton= findViewById(R.id.xml_u761_guvenlik_btnbaslat);
            soldierButton= findViewById(R.id.xml_u761_guvenlik_btnasker);
            option1Button = findViewById(R.id.xml_u761_guvenlik_btn_a1);
            option2Button = findViewById(R.id.xml_u761_guvenlik_btn_a2);
            option3Button = findViewById(R.id.xml_u761_guvenlik_btn_a3);

            backButton.setOnClickListener(this);
            startButton.setOnClickListener(this);
            soldierButton.setOnClickListener(this);
            option1Button.setOnClickListener(this);
            option2Button.setOnClickListener(this);
            option3Button.setOnClickListener(this);

            setButtonIcon(option1Button,R.drawable.kamera);
            setButtonIcon(option2Button,R.drawable.yuz);
            setButtonIcon(option3Button,R.drawable.beton_duvar);
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the patrol dialog in one of two modes chosen by the stored patrol day count. Zero or
     * less shows the selection controls; a positive value shows a report of the soldiers already
     * out.
     */
    public void showPatrolDialog()
    {
        try
        {
            Dialog d = new Dialog(this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_operasyon_devriye);d.setCancelable(true);

            TextView textOYBASLIK= d.findViewById(R.id.xml_dev_ust);
            CheckBox checkBox1= d.findViewById(R.id.xml_dev_ch1);
            CheckBox checkBox2 = d.findViewById(R.id.xml_dev_ch2);
            CheckBox checkBox3 = d.findViewById(R.id.xml_dev_ch3);
            SeekBar seekbar1 = d.findViewById(R.id.xml_dev_seek1);
            SeekBar seekbar2 = d.findViewById(R.id.xml_dev_seek2) ;
            SeekBar seekbar3 = d.findViewById(R.id.xml_dev_seek3) ;
            TextView text1 = d.findViewById(R.id.xml_dev_detay1);
            TextView text2 = d.findViewById(R.id.xml_dev_detay2);
            TextView text3 = d.findViewById(R.id.xml_dev_detay3);
            Button buttonYES = d.findViewById(R.id.xml_dev_uygula);


            // Both modes read the same keys: the day count, the patrol record and the unit list.
            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String gunInt = preferences.getString("sys_izin_devriye", "0");
            String ganeralAsker = preferences.getString("asker_devriye", "0#0#0#0");
            String allUnits = preferences.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String limit1 = GameHelper.getDashField(allUnits, 0);
            String limit2 = GameHelper.getDashField(allUnits, 5);
            String limit3 = GameHelper.getDashField(allUnits, 8);
            String s1 = GameHelper.getHashField(ganeralAsker, 0);
            String s2 = GameHelper.getHashField(ganeralAsker, 1);
            String s3 = GameHelper.getHashField(ganeralAsker, 2);


            // Selection mode: each seek bar is capped by its unit stock, and the checkboxes
            // control which rows can be used.
            if (Integer.parseInt(gunInt) <= 0)
            {
                textOYBASLIK.setText(getResources().getString(R.string.devriye_haz_info));
                // A stock that does not parse as an int sets the maximum to 0, so that bar cannot
                // select anything.
                try {seekbar1.setMax(Integer.parseInt(limit1));}catch (Exception e){seekbar1.setMax(0);}
                try {seekbar2.setMax(Integer.parseInt(limit2));}catch (Exception e){seekbar2.setMax(0);}
                try {seekbar3.setMax(Integer.parseInt(limit3));}catch (Exception e){seekbar3.setMax(0);}

                // Each checkbox drives only its own row, through its own handler.
                checkBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {onCheckBox1Changed(checkBox1, seekbar1, text1, buttonView, isChecked);});

                checkBox2.setOnCheckedChangeListener((buttonView, isChecked) -> {onCheckBox2Changed(checkBox2, seekbar2, text2, buttonView, isChecked);});

                checkBox3.setOnCheckedChangeListener((buttonView, isChecked) -> {onCheckBox3Changed(checkBox3, seekbar3, text3, buttonView, isChecked);});

                // Labels start at zero to match bars that have not been moved.
                setSelectedValueText(text1,0); setSelectedValueText(text2,0); setSelectedValueText(text3,0);

                // onProgressChanged also fires for programmatic changes, so the reset to 0 on
                // uncheck updates the label too.
                seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try { setSelectedValueText(text1,progress);} catch (Exception e) { GameHelper.logError(e.getMessage()); }}
                    @Override public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override public void onStopTrackingTouch(SeekBar seekBar) { }});

                seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try { setSelectedValueText(text2,progress);} catch (Exception e) { GameHelper.logError(e.getMessage()); }}
                    @Override public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override public void onStopTrackingTouch(SeekBar seekBar) { }});

                seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try { setSelectedValueText(text3,progress);} catch (Exception e) { GameHelper.logError(e.getMessage()); }}
                    @Override public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override public void onStopTrackingTouch(SeekBar seekBar) { }});

                // The confirm button passes all three bars and the dialog, so onPatrolConfirm can
                // read the choices and close the dialog on success.
                buttonYES.setOnClickListener(v -> { onPatrolConfirm(seekbar1,seekbar2,seekbar3,  d, v); });
            }
            else
            {
                // Report mode: a starred title and a crew heading, followed by one line per unit
                // type.
                SpannableString task = GameHelper.createStyledText("★★★ " + getResources().getString(R.string.devriye_haz_rapor) + " ★★★", "#a02128", 1.3f);
                SpannableString crewText = GameHelper.createStyledText(getResources().getString(R.string.devriye_haz_eleman), "#172035", 1.2f);
                // Only the title span is centred. The lines below keep their default alignment.
                task.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, task.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The counts shown come from fields 0 to 2 of the stored patrol record and are
                // formatted by GameHelper.formatNumber.
                SpannableString assetSoldierText = GameHelper.createStyledText("➡ " + getResources().getString(R.string.devriye_piyade), "#09568d", 1.2f);
                SpannableString assetSoldierCount = GameHelper.createStyledText(" (" + GameHelper.formatNumber(s1) + ")", "#901E1D",1.2f);

                SpannableString assetAutoText = GameHelper.createStyledText("➡ " + getResources().getString(R.string.savas_envanter1), "#09568d", 1.2f);
                SpannableString assetAutoCount = GameHelper.createStyledText( " (" + GameHelper.formatNumber(s2) + ")", "#901E1D",1.2f);

                SpannableString assetHeavyText = GameHelper.createStyledText("➡ " + getResources().getString(R.string.savas_envanter4), "#09568d", 1.2f);
                SpannableString assetHeavyCount = GameHelper.createStyledText( " (" + GameHelper.formatNumber(s3) + ")", "#901E1D",1.2f);


                textOYBASLIK.setText(TextUtils.concat(task,"\n\n",crewText,"\n", assetSoldierText, assetSoldierCount,"\n",assetAutoText, assetAutoCount,"\n",assetHeavyText, assetHeavyCount));


                // Every selection control and the confirm button are hidden, so a running patrol
                // cannot be reconfigured from this dialog.
                setRowVisibility(seekbar1, text1, View.GONE);
                setRowVisibility(seekbar2, text2, View.GONE);
                setRowVisibility(seekbar3, text3, View.GONE);
                checkBox1.setVisibility(View.GONE);
                checkBox2.setVisibility(View.GONE);
                checkBox3.setVisibility(View.GONE);
                buttonYES.setVisibility(View.GONE);
            }

            d.show();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows the raid dialog with a spinner of three timing options, five checkboxes and a confirm
     * button. Whether the controls can be used depends on whether any enemies are stored.
     */
    public void showRaidDialog()
    {

        try
        {
            Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_yap);dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            CheckBox asker1 = dialog.findViewById(R.id.xml_cus_opera_a1);
            CheckBox asker2 = dialog.findViewById(R.id.xml_cus_opera_a2);
            CheckBox asker3 = dialog.findViewById(R.id.xml_cus_opera_a3);
            CheckBox asker4 = dialog.findViewById(R.id.xml_cus_opera_a4);
            CheckBox asker5 = dialog.findViewById(R.id.xml_cus_opera_a5);
            Spinner spinner = dialog.findViewById(R.id.xml_cus_opera_k2);
            Button buttonYES = dialog.findViewById(R.id.xml_cus_opera_btn);


            // The spinner's three entries come from string resources and use a separate dropdown
            // row layout.
            String[] s = {getResources().getString(R.string.bb_operasyon_zaman1), getResources().getString(R.string.bb_operasyon_zaman2), getResources().getString(R.string.bb_operasyon_zaman3)};
            ArrayAdapter<String> b = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, s);
            b.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinner.setAdapter(b);


            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String enemy1Count = preferences.getString("ulke_dusman1", "0");
            String enemy2Count = preferences.getString("ulke_dusman2", "0");
            String enemy3Count = preferences.getString("ulke_dusman3", "0");


            // A positive enemy total enables every control at full opacity. A total of zero
            // disables them at 0.4 alpha.
            if (Long.parseLong(enemy1Count) + Long.parseLong(enemy2Count) + Long.parseLong(enemy3Count) > 0)
            {
                asker1.setEnabled(true);
                asker2.setEnabled(true);
                asker3.setEnabled(true);
                asker4.setEnabled(true);
                asker5.setEnabled(true);
                spinner.setEnabled(true);

                asker1.setAlpha(1f);
                asker2.setAlpha(1f);
                asker3.setAlpha(1f);
                asker4.setAlpha(1f);
                asker5.setAlpha(1f);
                spinner.setAlpha(1f);
                buttonYES.setAlpha(1f);
                buttonYES.setEnabled(true);
            }
            else
            {
                asker1.setEnabled(false);
                asker2.setEnabled(false);
                asker3.setEnabled(false);
                asker4.setEnabled(false);
                asker5.setEnabled(false);
                spinner.setEnabled(false);

                asker1.setAlpha(0.4f);
                asker2.setAlpha(0.4f);
                asker3.setAlpha(0.4f);
                asker4.setAlpha(0.4f);
                asker5.setAlpha(0.4f);
                spinner.setAlpha(0.4f);
                buttonYES.setAlpha(0.4f);
                buttonYES.setEnabled(false);

                // With no enemies, the confirm button's text is replaced by the no-enemy message.
                buttonYES.setText(getResources().getString(R.string.no_dusman));
            }

            // The listener is attached in both cases. A disabled button does not deliver clicks,
            // and performRaid checks the counts again anyway.
            buttonYES.setOnClickListener(view -> onRaidConfirm(dialog,view));

            dialog.show();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Shows a modal message with a coloured text and an image, closed by its button. When isCancel
     * is false, back and outside taps do not close it, so the button is the only way out.
     */
    public void showMessagePopup(boolean isCancel,String text,String color,int res)
    {

        try
        {
            Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_olay_isyan);dialog.setCancelable(isCancel);
            Button btn = dialog.findViewById(R.id.xml_popupSISTEMbtn);
            ImageView resimX= dialog.findViewById(R.id.xml_popupSISTEMresim);
            TextView msgText = dialog.findViewById(R.id.xml_popupSISTEMtext);

            msgText.setText(text);
            // Color.parseColor throws on a malformed colour string. The outer catch then logs it
            // and the dialog is never shown.
            msgText.setTextColor(Color.parseColor(color));
            try
            {
                // A failed image load shows the error drawable instead, and the message still
                // appears.
                Glide.with(this).load(res).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resimX);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

            btn.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Shows the purchase dialog for upgrade method value (1 to 3) at the unit cost given as a
     * decimal string. It enables the 1, 10 and 20 level buttons according to what the stored
     * balance can pay.
     */
    public void showSecurityUpgradeDialog (int value, String cost,String text)
    {
        try
        {
            Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_korumalar2);dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView messageText= dialog.findViewById(R.id.xml_alert_koruma_textbilgi);
            TextView textAciklama = dialog.findViewById(R.id.xml_alert_koruma_ekstra);
            Button btn1 = dialog.findViewById(R.id.xml_alert_koruma_xx1);
            Button btn10 = dialog.findViewById(R.id.xml_alert_koruma_xx10);
            Button btn20 = dialog.findViewById(R.id.xml_alert_koruma_xx20);

            textAciklama.setText(getResources().getString(R.string.guvenlik_pop_bilgi));

            SharedPreferences x = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String pMoney =  x.getString("oyuncu_toplam_para","0");
            String pSymbol=  x.getString("oyuncu_sembol","HATA");
            // The key is built from the method number, matching the keys refreshSecurityView
            // reads.
            String sLevel = x.getString("guvenlik_yontem" + value,"0");

            long levelNew = Long.parseLong(sLevel); long mLast = Long.parseLong(pMoney);
            // The cost is parsed three times, and the 10 and 20 level prices are plain multiples.
            // For example, with a cost of 526261 and a balance of 6000000, m1 is 5473739, m10 is
            // 737390 and m20 is negative.
            long mX = Long.parseLong(cost); long mX10 = Long.parseLong(cost) * 10;  long mX20 = Long.parseLong(cost) * 20;
            long m1 = mLast - mX; long m10 = mLast - mX10; long m20 = mLast - mX20;

            // Each button needs a strictly positive remainder, so a purchase that would leave
            // exactly zero is disabled as well. In the example above, the 20-level button is
            // dimmed.
            if (m1 > 0)
            {
                btn1.setAlpha(1f);
                btn1.setEnabled(true);
            }
            else
            {
                btn1.setAlpha(0.3f);
                btn1.setEnabled(false);
            }
            if (m10 > 0)
            {
                btn10.setAlpha(1f);
                btn10.setEnabled(true);
            }
            else
            {
                btn10.setAlpha(0.3f);
                btn10.setEnabled(false);
            }
            if (m20 > 0)
            {
                btn20.setAlpha(1f);
                btn20.setEnabled(true);
            }
            else
            {
                btn20.setAlpha(0.3f);
                btn20.setEnabled(false);
            }

            SpannableString s01= GameHelper.createStyledText(getResources().getString(R.string.koruma_seviye), "#7b5141",1.1f);
            SpannableString s02 = GameHelper.createStyledText("( " + text + " )", "#154889", 0.9f);
            // Only the single-level cost is shown, formatted and followed by the stored currency
            // symbol.
            SpannableString s03 = GameHelper.createStyledText(getResources().getString(R.string.maliyet) + GameHelper.formatNumber(String.valueOf(mX)) + " " + pSymbol, "#a02128", 0.8f);
            messageText.setText(TextUtils.concat(s01,"\n",s02,"\n",s03));

            // The lambdas capture the level and remainders computed when the dialog opened, and
            // those remainders are what the upgrade methods save as the new balance.
            btn1.setOnClickListener(view -> upgradeSecurityByOne(levelNew, m1, value, dialog, view));

            btn10.setOnClickListener(view ->upgradeSecurityByTen(levelNew,m10,value,dialog,view));

            btn20.setOnClickListener(view ->upgradeSecurityByTwenty(levelNew,m20,value,dialog,view));

            dialog.show();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Opens the named game-screen activity through GameHelper instead of calling the default back
     * behaviour, so this method does not finish the current activity itself.
     */
    @Override public void onBackPressed()
    {
        GameHelper.launchActivity(this,getPackageName() ,"Activity_oyun_ekran");
    }

    /**
     * Each branch checks the shared 580 ms debounce before acting. Failures inside a branch are
     * logged and the tap is otherwise ignored.
     */
    @Override public void onClick(View v)
    {

        if (v.getId() == R.id.xml_u761_guvenlik_btngeri)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btnbaslat)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                showRaidDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btnasker)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                showPatrolDialog();
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                // The method number picks the stored level key, and the cost string is parsed by
                // showSecurityUpgradeDialog. The same pattern is used for the second and third
                // buttons.
                showSecurityUpgradeDialog(1,"526261",getResources().getString(R.string.guvenlik_kamera));
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                showSecurityUpgradeDialog(2,"742367",getResources().getString(R.string.guvenlik_yuz));
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                showSecurityUpgradeDialog(3,"897486",getResources().getString(R.string.guvenlik_duvar));
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    /**
     * Sets up a full-screen, title-less window, applies the stored language, inflates the layout,
     * then binds the views and fills them.
     */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs1 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The stored language code defaults to "en". It is applied as the default Locale and
        // pushed into the base context's resource configuration.
        String language = prefs1.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The configuration is updated before setContentView, so text resolved from that point on,
        // including the dialogs' strings, uses the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ulkeguvenlik);
        // initViews has to run first, because refreshSecurityView writes into the fields it
        // assigns.
        initViews();refreshSecurityView();
    }
}
