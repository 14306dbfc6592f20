package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener itself so that bindViews can register this one object on all
 * five buttons and onClick can route each press by the pressed view's id.
 */
public class Activity_casus_ekle extends AppCompatActivity implements View.OnClickListener
{
    //genel degiskenler
    private static long lastClickTime = 0;

    //diger
    public String pb = "$";

    /**
     * Price of one unit on the seek bar when starting a batch; the start branch of onClick and
     * updateStartButton both multiply it by the seek progress, so a batch of 10 units costs 10 ×
     * 500,000 = 5,000,000.
     */
    public final int pa1 = 500000;

    //xml tanimlari
    public LinearLayout  outLayout;

    /**
     * Header area that refreshDisplay fills with the stored agent count from oyuncu_agents' key
     * oyuncu_ajanlar.
     */
    public TextView text_ust;
    /**
     * Visible only while the first field of oyuncu_casus_durum is "1"; refreshDisplay then fills
     * it with the pending count and remaining days and hides outLayout at the same time, and
     * reverses both when no batch is pending.
     */
    public TextView text_orta;

    /**
     * Its progress is the batch size: at 0 updateStartButton dims and disables the start button,
     * and a start tap shows an error toast instead of charging anything.
     */
    public SeekBar seek;

    public ImageButton btn_geri;

    /**
     * btn_baslat starts a batch, btn_gonder sends the stored agents, and the two satellite buttons
     * open the analysis and operation dialogs when their teknik_seviye2 flag is set.
     */
    public Button btn_baslat;
    public Button btn_gonder;
    public Button btn_uydu1;
    public Button btn_uydu2;

    //tekno
    public int[] tekno_dizi = {1, 2, 3, 4};

    /**
     * Back does not use the default behaviour: it hands this package name and the activity name
     * Activity_oyun_ekran to GameHelper.launchActivity, and any exception there is only logged; no
     * finish() call is made here.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            GameHelper.launchActivity(Activity_casus_ekle.this,getPackageName(),"Activity_oyun_ekran");
        }
        catch (Exception err1)
        {
            GameHelper.logError(err1.getMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // All five buttons share this listener; the branches below compare this id, and an id
            // matching none of them falls through with no effect.
            int tId = v.getId();

            if (tId == R.id.casus95612_btn_geri)
            {
                try
                {
                    // Taps closer than 500 ms to the previous accepted tap are dropped;
                    // lastClickTime is static and checked in all five branches, so a back tap
                    // right after a start tap is ignored as well, across every instance of this
                    // activity.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();

                    onBackPressed();
                }
                catch (Exception err1)
                {
                    GameHelper.logError(err1.getMessage());
                }
            }
            else if (tId == R.id.casus95612_btn_baslat)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();

                    // The seek progress is the batch size; 0 skips straight to the error toast
                    // below without reading or writing any preference.
                    int adet = seek.getProgress();
                    if (adet > 0)
                    {
                        // All state lives in this one private preferences file; balances and
                        // counts are stored as decimal strings, so Long.parseLong throws on a
                        // malformed value and the catch of this branch only logs it.
                        SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);

                        String pr1 = sp.getString("oyuncu_toplam_para", "0");

                        //ödeme durumu   
                        long para2 = Long.parseLong(pr1) - (pa1 * adet);
                        // The remaining balance must stay strictly above zero, so spending the
                        // exact balance is refused. Example: a balance of 6,000,000 and 10 units
                        // costing 5,000,000 leave 1,000,000, which is saved; with a balance of
                        // 5,000,000 nothing is written.
                        if (para2 > 0)
                        {
                            // Days until the batch finishes: 18% of the batch size, rounded down
                            // by integer division, but never under 2. Example: 10 units give
                            // 180/100 = 1, raised to 2; 50 units give 900/100 = 9. The stored
                            // record is "1#days#count", e.g. "1#2#10", which refreshDisplay reads
                            // back as field 1 for the days and field 2 for the count.
                            int turBul = Math.max(2, (adet * 18) / 100);

                            //agentler için
                            SECURE_savePreference("oyuncu_casus_durum", "1" + "#" + turBul + "#" + adet);

                            //kalan ödeme
                            SECURE_savePreference("oyuncu_toplam_para", String.valueOf(para2));

                            //tazele
                            refreshDisplay();
                        }
                        else
                        {
                            // Insufficient balance: no preference is written, only a red toast
                            // with the shared yetersiz_bakiye text.
                            GameHelper.showToast(Activity_casus_ekle.this, "#a6001a",
                                    getResources().getString(R.string.yetersiz_bakiye));
                        }
                    }
                    else
                    {
                        // updateStartButton disables the button at 0 only once the seek bar
                        // reports a change, so a tap before any change with the bar at 0 lands
                        // here.
                        StyleableToast.makeText(Activity_casus_ekle.this, "ERROR", Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                    }
                }
                catch (Exception err1)
                {
                    GameHelper.logError(err1.getMessage());
                }
            }
            else if (tId == R.id.casus95612_btn_gonder)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {

                        // The charge covers every stored agent at 125,000 each and is taken before
                        // sendAgents runs; example: 4 agents cost 500,000.
                        SharedPreferences spGet = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);

                        String parada = spGet.getString("oyuncu_toplam_para", "0");
                        String ajan_ad = spGet.getString("oyuncu_ajanlar", "0");

                        long ajanPara = Long.parseLong(ajan_ad) * 125000L;

                        long anaPara = Long.parseLong(parada) - ajanPara;
                        // The balance must stay above zero after the charge, otherwise nothing is
                        // sent. The deduction is saved before sendAgents, which never touches the
                        // balance, so all stored agents are paid for even when fewer of them find
                        // a country.
                        if (anaPara > 0)
                        {
                            //önce paradan düş
                            SECURE_savePreference("oyuncu_toplam_para", String.valueOf(anaPara));

                            //aşağıdaki metot payda devam etsin
                            sendAgents();
                        }
                        else
                        {
                            // Same insufficient-balance toast as the start branch; no agent count
                            // or country record changes.
                            StyleableToast.makeText(Activity_casus_ekle.this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }

                    } catch (Exception err1) {GameHelper.logError(err1.getMessage());}
                }
                catch (Exception err1)
                {
                    GameHelper.logError(err1.getMessage());
                }
            }
            else if (tId == R.id.casus95612_btn_uydu1)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {

                        SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                        // teknik_seviye2 is a ten-field '#' record; field 4 set to "1" unlocks the
                        // analysis dialog, any other value shows the teknik_az_casus5 explanation
                        // through showTechnologyInfo.
                        String xx1 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                        String hd4 = GameHelper.getHashField(xx1, 4);

                        if (hd4.equals("1"))
                        {
                            showAnalysisDialog();
                        }
                        else
                        {
                            showTechnologyInfo(getResources().getString(R.string.teknik_az_casus5));
                        }

                    } catch (Exception err1) {GameHelper.logError(err1.getMessage());}
                }
                catch (Exception err1)
                {
                    GameHelper.logError(err1.getMessage());
                }
            }
            else if (tId == R.id.casus95612_btn_uydu2)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {

                        SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                        String xx1 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                        // Same record as the analysis button, but field 5 gates the operation
                        // dialog and teknik_az_casus6 is the explanation when it is not "1".
                        String hd5 = GameHelper.getHashField(xx1, 5);

                        if (hd5.equals("1"))
                        {
                            showOperationDialog();
                        }
                        else
                        {
                            showTechnologyInfo(getResources().getString(R.string.teknik_az_casus6));
                        }

                    } catch (Exception err1) {GameHelper.logError(err1.getMessage());}
                }
                catch (Exception err1)
                {
                    GameHelper.logError(err1.getMessage());
                }
            }
        }
        catch (Exception err1)
        {
            // Every branch has its own catch, so this outer one is reached only by failures
            // outside them, such as reading the view id.
            GameHelper.logError(err1.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below; Android throws if
        // a window feature is requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language code, "en" when none is stored, becomes the default locale and is
        // pushed into the base context's resources before the layout is inflated, so strings
        // loaded by this screen resolve in that language.
        SharedPreferences sp = this.getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
        String tl = sp.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(tl);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_casus_ekle);

        // bindViews has to run before refreshDisplay, because refreshDisplay writes to the view
        // fields it assigns; with them still null each half of refreshDisplay would throw and only
        // log.
        bindViews();

        refreshDisplay();
    }

    /**
     * Repaints the two status areas from preferences; called at creation, after starting a batch
     * and at the end of sendAgents. Each half has its own catch, so a malformed value in one half
     * still leaves the other half updated.
     */
    private void refreshDisplay()
    {
        try {

            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            // Cached in pb so updateStartButton and the analysis price label show the same
            // currency symbol; "$" when none is saved.
            pb = sp.getString("oyuncu_sembol", "$");

            try {

                // The record is "flag#days#count" as written by the start branch of onClick, and
                // the default "0#0#0" means no batch is pending; despite its name hedef_ulke holds
                // the days field and adet_ulke the count.
                String casus_durum1 = sp.getString("oyuncu_casus_durum", "0#0#0");
                String isim_durum1 = GameHelper.getHashField(casus_durum1,0);
                String hedef_ulke = GameHelper.getHashField(casus_durum1,1);
                String adet_ulke = GameHelper.getHashField(casus_durum1,2);

                // While a batch is pending the start controls in outLayout are hidden; for the
                // record "1#2#10" the text shows "(10x)" on the second line and "2" followed by
                // the day word on the last.
                if (isim_durum1.equals("1"))
                {
                    //görünürlük
                    text_orta.setVisibility(View.VISIBLE);
                    outLayout.setVisibility(View.GONE);

                    //hazırlıklar
                    SpannableString st1 = GameHelper.createStyledText(getResources().getString(R.string.casus691_ad1) + "\n", "#00477e",1.0f);
                    SpannableString st2 = GameHelper.createStyledText("(" + adet_ulke + "x) ", "#317f43",0.9f);
                    SpannableString st3 = GameHelper.createStyledText(getResources().getString(R.string.casus691_ad2) + "...\n", "#633517",0.9f);
                    SpannableString st4 = GameHelper.createStyledText(getResources().getString(R.string.kalan_gun), "#000000",0.9f);
                    SpannableString st5 = GameHelper.createStyledText(hedef_ulke + " " + getResources().getString(R.string.sadece_gun), "#a6001a",0.9f);

                    text_orta.setText(TextUtils.concat(st1, st2, st3, st4, st5));

                    //yazı dizilimi
                    text_orta.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                else
                {
                    //görünürlük
                    text_orta.setVisibility(View.GONE);
                    outLayout.setVisibility(View.VISIBLE);

                    text_orta.setText("-----");
                }

            } catch (Exception err) { GameHelper.logError(err.getMessage()); }


            try
            {
                // Stored agent count as a decimal string; it feeds the header line, the send price
                // and the enabled state of btn_gonder, and a non-numeric value makes parseLong
                // throw so this whole half is skipped.
                String ajanlar = sp.getString("oyuncu_ajanlar", "0");

                //başlık satırları
                SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.casus_form_ad), "#633517",1.0f);
                SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.casus_form_adet), "#000000",0.8f);
                SpannableString s3 = GameHelper.createStyledText(ajanlar, "#a6001a",0.8f);

                //sonuç düzenlemesi
                text_ust.setText(TextUtils.concat(s1, "\n", s2, s3));

                //toplam ajan ücreti
                long xx1 = Long.parseLong(ajanlar) * 125000L;

                // The send label repeats the charge onClick takes, count × 125,000; 3 agents show
                // "(3x)" and 375,000 followed by the currency symbol.
                SpannableString s5 = GameHelper.createStyledText(getResources().getString(R.string.casus_form_gonder)+ " ("+ajanlar+"x)\n", "#000000",0.9f);
                SpannableString s6 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(xx1)) + " " + pb, "#a6001a",0.9f);
                SpannableString s7 = GameHelper.createStyledText(getResources().getString(R.string.casus691_ad3), "#000000",0.9f);

                // With no agents the send button is disabled, dimmed to 40% alpha and shows only
                // the casus691_ad3 text instead of a price.
                if (Integer.parseInt(ajanlar) > 0)
                {
                    btn_gonder.setEnabled(true);
                    btn_gonder.setAlpha(1.0f);

                    btn_gonder.setText(TextUtils.concat(s5, s6));
                }
                else
                {
                    btn_gonder.setEnabled(false);
                    btn_gonder.setAlpha(0.4f);

                    btn_gonder.setText(TextUtils.concat(s7));
                }

            } catch (Exception err) {GameHelper.logError(err.getMessage());}

        } catch (Exception err2)
        {
            GameHelper.logError(err2.getMessage());
        }
    }

    /**
     * Explains a locked satellite feature in an InfoDialog: a centred warning heading, a fixed
     * explanation line and the caller's specific requirement text s1 in red, under the teknoloji
     * title with the tekno_foto_info image.
     */
    private void showTechnologyInfo(String s1)
    {
        try
        {
            // style tanımla
            SpannableString s1p1 = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n\n", "#a02128",1.1f);
            SpannableString s2p1 = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000",0.9f);
            SpannableString s3p1 = GameHelper.createStyledText(s1, "#a02128",0.9f);

            // Only the heading span is centred; the explanation and requirement lines keep the
            // default alignment.
            s1p1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1p1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            InfoDialog popDialogObj = new InfoDialog(Activity_casus_ekle.this, getResources());
            popDialogObj.show(true,false,getResources().getString(R.string.teknoloji),  new SpannableString[]{s1p1,s2p1,s3p1},R.drawable.tekno_foto_info);

        }
        catch (Exception err1) { GameHelper.logError(err1.getMessage()); }
    }

    /**
     * Returns field 0 of the stored country record under "oyunULKE" + id, the same field the
     * dialogs list as each country's entry; example: id "7" reads key oyunULKE7. "YOK" is returned
     * only when the read throws; a missing key reads as an empty string and is passed to
     * getHashField as is.
     */
    private String readCountryId(String _country_id)
    {
        String sonuc = "YOK";

        try
        {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            String xx1 = sp.getString("oyunULKE" + _country_id, "");
            sonuc = GameHelper.getHashField(xx1,0);
        }
        catch (Exception ignored)
        {
        }

        return sonuc;
    }

    /**
     * Reads the same key and the same field 0 as readCountryId, so both return identical values
     * for the same id.
     */
    private String readCountryName(String _country_id)
    {
        String sonuc = "YOK";

        try
        {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            String xx1 = sp.getString("oyunULKE" + _country_id, "");
            sonuc = GameHelper.getHashField(xx1,0);
        }
        catch (Exception ignored)
        {
        }

        return sonuc;
    }

    /**
     * Write path for every preference change in this screen: apply() updates the in-memory
     * preferences at once and writes to disk in the background, so later getString calls in the
     * same flow, such as the loop in sendAgents, already see the new value. Failures are only
     * logged.
     */
    private void SECURE_savePreference(String keyName, String value)
    {
        try
        {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE).edit();
            editor.putString(keyName, value);
            editor.apply();
        }
        catch (Exception err2)
        {
            GameHelper.logError(err2.getMessage());
        }
    }

    /**
     * Short toast with an image and a text from the toast_solo layout; Glide loads the drawable
     * resource with a cross-fade and shows resim_hata if loading fails.
     */
    private void showImageToast(String infoText, int resId)
    {
        try
        {
            final LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (android.view.ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);

            Glide.with(Activity_casus_ekle.this)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(image);

            text.setText(infoText);

            Toast toastTast = new Toast(Activity_casus_ekle.this);
            toastTast.setView(layout);
            // Centred horizontally at the bottom, raised 20 pixels above the edge.
            toastTast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            toastTast.setDuration(Toast.LENGTH_SHORT);
            toastTast.show();
        }
        catch (Exception err1){GameHelper.logError(err1.getMessage());}
    }

    /**
     * Rebuilds the start button label from the progress wjai: name, count, days and price when
     * positive, and only the name with a disabled, dimmed button at 0.
     */
    private void updateStartButton(int wjai)
    {
        try
        {
            // Same day rule as the start click, so the preview matches what gets saved; progress
            // 20 gives 360/100 = 3 days and a price of 20 × 500,000 = 10,000,000.
            int xt2 = Math.max(2, (seek.getProgress() * 18) / 100);

            SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.casus_form_ekle), "#000000",0.9f);
            SpannableString s2 = GameHelper.createStyledText(" ("+wjai+"x)\n", "#004d33",0.9f);
            SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.casus691_kalan) + xt2 + " " + getResources().getString(R.string.sadece_gun) +"\n", "#633517",0.9f);

            if (wjai > 0)
            {
                btn_baslat.setEnabled(true);
                btn_baslat.setAlpha(1.0f);

                SpannableString s5 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(pa1 * wjai)) + " " + pb, "#a6001a",0.9f);

                btn_baslat.setText(TextUtils.concat(s1, s2, s3, s5));
            }
            else
            {
                btn_baslat.setEnabled(false);
                btn_baslat.setAlpha(0.4f);

                btn_baslat.setText(TextUtils.concat(s1));
            }
        }
        catch (Exception err1){GameHelper.logError(err1.getMessage());}
    }

    /**
     * Resolves every view field and registers the listeners; must run after setContentView. The
     * random draw below has its own catch, so a failure there leaves the listeners registered.
     */
    private void bindViews() {

        try {

            outLayout = findViewById(R.id.casus95612_out);

            text_ust = findViewById(R.id.casus95612_text_ust);
            text_orta = findViewById(R.id.casus95612_text_orta);

            seek = (SeekBar) findViewById(R.id.casus95612_seek);

            btn_geri = findViewById(R.id.casus95612_btn_geri);

            btn_baslat = findViewById(R.id.casus95612_btn_baslat);
            btn_gonder = findViewById(R.id.casus95612_btn_gonder);
            btn_uydu1 = findViewById(R.id.casus95612_btn_uydu1);
            btn_uydu2 = findViewById(R.id.casus95612_btn_uydu2);

            btn_geri.setOnClickListener(Activity_casus_ekle.this);

            btn_baslat.setOnClickListener(Activity_casus_ekle.this);
            btn_gonder.setOnClickListener(Activity_casus_ekle.this);

            btn_uydu1.setOnClickListener(Activity_casus_ekle.this);
            btn_uydu2.setOnClickListener(Activity_casus_ekle.this);

            // Both the live change and the end of a drag refresh the start button, so its label
            // follows the thumb while dragging and is correct after release.
            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        updateStartButton(seekBar.getProgress());
                    }
                    catch (Exception err1){GameHelper.logError(err1.getMessage());}
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        updateStartButton(seekBar.getProgress());
                    }
                    catch (Exception err1){GameHelper.logError(err1.getMessage());}
                }
            });

            try {

                // Four percentages drawn per activity creation; they label the analysis dialog's
                // percentage spinner, scale its price (percentage × 154,230) and the chosen one is
                // later stored as the operation's success chance. If the draw throws, the entries
                // not yet set keep their initial values 1 to 4.
                tekno_dizi[0] = GameHelper.randomInRange(10,91);
                tekno_dizi[1] = GameHelper.randomInRange(15,92);
                tekno_dizi[2] = GameHelper.randomInRange(18,93);
                tekno_dizi[3] = GameHelper.randomInRange(16,94);

            } catch (Exception err) {GameHelper.logError(err.getMessage());}

        }
        catch (Exception err2) { GameHelper.logError(err2.getMessage()); }
    }

    /**
     * Long toast summarising sendAgents: the success count in green on the first line, the failure
     * count in red on the second, with the fixed savas_ajanekle image.
     */
    private void showAgentResultToast(int result1, int result2)
    {
        try {

            final LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast_ekran,(ViewGroup) findViewById(R.id.sysCusTOAST74530));

            ImageView resim = layout.findViewById(R.id.sysCusTOAST74531);
            TextView mesaj1 = layout.findViewById(R.id.sysCusTOAST74532);

            SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.casus_durum1)+result1+"\n", "#317f43",1.0f);
            SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.casus_durum2)+result2, "#a02128",1.0f);

            //sonucu yaz
            mesaj1.setText(TextUtils.concat(s1,s2));


            try {
                // Own catch so a failing image still lets the toast with its text appear.
                resim.setImageResource(R.drawable.savas_ajanekle);

            }
            catch (Exception err1){GameHelper.logError(err1.getMessage());}

            Toast toast = new Toast(Activity_casus_ekle.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);

            toast.setView(layout);
            toast.show();


        } catch (Exception err) {GameHelper.logError(err.getMessage());}

    }

    /**
     * showAnalysisDialog passes its spinners in another order than these names suggest: spinner1
     * receives the percentage spinner, spinner3 the country spinner and spinner4 the analysis-type
     * spinner. The price is the chosen percentage × 154,230, e.g. 50 gives 7,711,500, and the
     * balance must stay above zero after it.
     */
    private void launchAnalysis(Spinner spinner1, List _ulkeId_list, Spinner spinner3, Spinner spinner4, Dialog dialog, View view)
    {
        try
        {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            String pr2 = sp.getString("oyuncu_toplam_para", "0");
            long casus_paramatix = tekno_dizi[spinner1.getSelectedItemPosition()] * 154230;
            long nihaiPara = Long.parseLong(pr2) - casus_paramatix;
            if (nihaiPara > 0)
            {
                try
                {
                    // Stored record: flag "1" for pending, the country key number from
                    // _ulkeId_list at the country spinner position, the chosen percentage, the
                    // analysis-type position, then randomInRange(4,9) shown as days by
                    // showAnalysisDialog and randomInRange(2,5) shown as days by
                    // showOperationDialog; example "1#7#50#2#6#3".
                    SECURE_savePreference("casus_analiz", "1" + "#" + _ulkeId_list.get(spinner3.getSelectedItemPosition()) + "#" + tekno_dizi[spinner1.getSelectedItemPosition()] + "#" + spinner4.getSelectedItemPosition() +"#"+ GameHelper.randomInRange(4,9) + "#"+ GameHelper.randomInRange(2,5));

                    // The balance is saved after the record, and the dialog closes and the
                    // confirmation toast appears only when both writes went through without
                    // throwing.
                    SECURE_savePreference("oyuncu_toplam_para", String.valueOf(nihaiPara));
                    dialog.dismiss();
                    showImageToast(getResources().getString(R.string.hez7815571_analiz_pun1) + "...", R.drawable.istih_logo2);
                }
                catch (Exception err1){GameHelper.logError(err1.getMessage());}
            }
            else
            {
                // Not enough money: neither the record nor the balance changes and the dialog
                // stays open.
                StyleableToast.makeText(Activity_casus_ekle.this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception err3) {GameHelper.logError(err3.getMessage());}
    }

    /**
     * Reacts to the two radio buttons of the operation dialog. radio_sec1 fills spin1 with
     * countries whose field 10 is "YAPAYZEKA", field 13 is not "100" and field 17 equals "DURUM1",
     * enabling the start button only if at least one exists; radio_sec2 hides that list and
     * enables the button without any check.
     */
    private void onRadioSelectionChanged(SharedPreferences sp, Button btn1, Spinner spin1, LinearLayout outLayout2, RadioGroup group1, int checkedId)
    {
        try
        {
            if (checkedId == R.id.cus_casus11479552_radio_sec1)
            {
                try {

                    List<String> ulkeler_listesi = new ArrayList<>();

                    // Country records use keys oyunULKE1 to oyunULKE100; a missing key reads as an
                    // empty string and its fields are taken from that.
                    for (int ff=1; ff<=100; ff++)
                    {
                        String ulkeVerisi = sp.getString("oyunULKE" + ff, "");
                        String idUlke = GameHelper.getHashField(ulkeVerisi,0);

                        String tip = GameHelper.getHashField(ulkeVerisi,10);
                        String seviye = GameHelper.getHashField(ulkeVerisi,13);
                        String cida = GameHelper.getHashField(ulkeVerisi,17);

                        // This keeps countries whose field 17 is "DURUM1", the reverse of the
                        // analysis dialog's filter, which keeps those whose field 17 is not
                        // "DURUM1".
                        if (tip.equals("YAPAYZEKA"))
                        {
                            if(!seviye.equals("100"))
                            {
                                if (cida.equals("DURUM1"))
                                {
                                    ulkeler_listesi.add(idUlke);
                                }
                            }
                        }
                    }

                    if (ulkeler_listesi.size() > 0)
                    {
                        btn1.setEnabled(true);
                        btn1.setAlpha(1.0f);
                    }
                    else
                    {
                        btn1.setEnabled(false);
                        btn1.setAlpha(0.4f);
                    }

                    // The spinner shows field 0 of each kept record; with an empty list the
                    // adapter is empty and the start button stays disabled.
                    ArrayAdapter<String> aradp2 = new ArrayAdapter(Activity_casus_ekle.this, android.R.layout.simple_spinner_dropdown_item, ulkeler_listesi);
                    aradp2.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spin1.setAdapter(aradp2);

                    outLayout2.setVisibility(LinearLayout.VISIBLE);

                } catch (Exception err) {GameHelper.logError(err.getMessage());}

            }
            else if (checkedId == R.id.cus_casus11479552_radio_sec2)
            {
                try
                {
                    // Hiding the list means the operation result, not a chosen country, decides
                    // the outcome, so the button needs no selection here.
                    outLayout2.setVisibility(LinearLayout.GONE);
                    btn1.setEnabled(true);
                    btn1.setAlpha(1.0f);
                }
                catch (Exception err4) {GameHelper.logError(err4.getMessage());}
            }

        }
        catch (Exception err1){GameHelper.logError(err1.getMessage());}
    }

    /**
     * Locks every control, animates the progress bar to 100 over a random time and resolves the
     * result when the animation ends. From showOperationDialog, hedef_durum receives casus_analiz
     * field 3 (the analysis type) and ulke_id receives field 2 (the stored percentage), which the
     * apply methods use as the success chance.
     */
    private void runOperationAnimation(Button btn1, Spinner spin1, RadioButton rb2, RadioButton rb1, Dialog dialog, ProgressBar seekBar, String hedef_durum, String ulke_id, View view_btn)
    {
        btn1.setEnabled(false);
        btn1.setAlpha(0.4f);

        spin1.setEnabled(false);
        spin1.setAlpha(0.4f);

        rb2.setEnabled(false);
        rb2.setAlpha(0.4f);

        rb1.setEnabled(false);
        rb1.setAlpha(0.4f);

        // Non-cancelable so back or an outside tap cannot close the dialog while the result is
        // still pending; the end listener dismisses it.
        dialog.setCancelable(false);

        // ofInt animates from the bar's current progress up to 100.
        ObjectAnimator animation = ObjectAnimator.ofInt(seekBar, "progress", 100);

        // rb2 is the radio_sec1 button and takes 4 to 7 seconds; rb1 is radio_sec2 and takes 6 to
        // 10 seconds. If neither is checked the animator keeps its default duration and on end
        // only the dialog is dismissed.
        if (rb2.isChecked()) {

            int ti1 = GameHelper.randomInRange(4000,7000);
            animation.setDuration(ti1);
        }
        else if (rb1.isChecked())
        {
            int ti1 = GameHelper.randomInRange(6000,10000);
            animation.setDuration(ti1);
        }

        animation.setInterpolator(new DecelerateInterpolator());

        animation.start();

        animation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                try
                {
                    // rb1 (radio_sec2) resolves the operation from the analysis: the record is
                    // reset to zeros first, so the operation dialog shows its disabled view on the
                    // next opening, then the stored analysis type picks the reward method.
                    if (rb1.isChecked())
                    {
                        try
                        {
                            //casus_analizi kapat
                            SECURE_savePreference("casus_analiz", "0#0#0#0#0#0");

                            // Type positions come from the five-entry analysis-type spinner: 0
                            // calls applyUnitOperation, 1 applyFactoryOperation, 2 and 3 both
                            // applyFuzeOperation, 4 applyMineOperation; any other value does
                            // nothing beyond the reset.
                            switch (hedef_durum)
                            {
                                case "0":
                                    applyUnitOperation(ulke_id);
                                    break;

                                case "1":
                                    applyFactoryOperation(ulke_id);
                                    break;

                                case "2":
                                case "3":
                                    applyFuzeOperation(ulke_id);
                                    break;

                                case "4":
                                    applyMineOperation(ulke_id);
                                    break;

                            }

                        }
                        catch (Exception err) { GameHelper.logError(err.getMessage()); }
                    }
                    else if (rb2.isChecked())
                    {
                        try
                        {
                            //oyuncu paraya ekle
                            int pmal = GameHelper.randomInRange(1,100) > 63 ? GameHelper.randomInRange(23000000,30000000) : GameHelper.randomInRange(8000000,19000000);
                            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                            String pb1 = sp.getString("oyuncu_sembol", "TL");
                            String spoyunPara = sp.getString("oyuncu_toplam_para", "0");
                            long yenispOyunPara = Long.parseLong(spoyunPara) + pmal;
                            SECURE_savePreference("oyuncu_toplam_para", String.valueOf(yenispOyunPara));

                            //casus_analizi kapat
                            SECURE_savePreference("casus_analiz", "0#0#0#0#0#0");

                            //ve bildir
                            String msga1 = getResources().getString(R.string.hez7815571_operasyon_msg1);
                            // The "11111" placeholder in the message text is replaced with the
                            // country currently selected in spin1.
                            msga1 = msga1.replace("11111", spin1.getSelectedItem().toString());
                            String msga2 = getResources().getString(R.string.guven_para) + "+" + GameHelper.formatNumber(String.valueOf(pmal)) + " " + pb1;
                            showImageToast(msga1+"\n"+msga2, R.drawable.istih_logo3);
                        }
                        catch (Exception err) { GameHelper.logError(err.getMessage()); }
                    }
                }
                catch (Exception err3) {GameHelper.logError(err3.getMessage()); return;}

                // Reached after either branch, including when that branch's own catch has logged a
                // failure, so the dialog closes even if no reward was written.
                try{ dialog.dismiss(); } catch (Exception err4){GameHelper.logError(err4.getMessage());}
            }
        });
    }

    /**
     * Shows a toast describing the result of the unit operation.
     * Adds units to the player's units on success.
     */
    private void applyUnitOperation(String chanceStr)
    {
        String outcome;
        try
        {
            // Success when the roll from randomInRange(1,100) is below the stored percentage; with
            // chance 50 a roll of 49 succeeds and 50 fails. A non-numeric chance throws, is
            // logged, and no toast appears.
            int roll = GameHelper.randomInRange(1,100);
            int successChance = Integer.parseInt(chanceStr);

            if (roll < successChance)
            {
                // Başarılı
                int gain = GameHelper.randomInRange(1,100) > 68
                        ? GameHelper.randomInRange(3,8)
                        : GameHelper.randomInRange(2,5);
                // Only fields 5 to 11 of the fifteen-field '-' separated unit record can be
                // rewarded; the matching label is savas_envanter(index − 4), so index 5 uses
                // savas_envanter1 and 11 uses savas_envanter7.
                int unitIndex = GameHelper.randomInRange(5,11);

                SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                String units = sp.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                String unitField = GameHelper.getDashField(units, unitIndex);
                // Example: field "3" plus a gain of 4 is written back as "7" at the same position
                // through replaceField.
                long newCount = gain + Long.parseLong(unitField);

                String updatedUnits = GameHelper.replaceField(units, "-", unitIndex, String.valueOf(newCount));
                SECURE_savePreference("oyuncu_tum_birimler", updatedUnits);

                // getIdentifier returns 0 for a name with no resource, and getString(0) then
                // throws after the unit count has been saved; the catch logs it and no toast
                // appears.
                int resId = getResources().getIdentifier("savas_envanter" + (unitIndex - 4), "string", getPackageName());
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg2) + "\n"
                        + getResources().getString(R.string.ulke7915621_pop1) + "\n"
                        + getResources().getString(resId) + " (" + gain + "x)";
            }
            else
            {
                // Başarısız
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg3);
            }
            showImageToast(outcome, R.drawable.istih_logo3);
        }
        catch (Exception err1) { GameHelper.logError(err1.getMessage()); }
    }

    /**
     * Shows a toast describing the result of the factory operation.
     * Adds factory details to the player's factory storage on success.
     */
    private void applyFactoryOperation(String chanceStr)
    {
        String outcome;
        try
        {
            int roll = GameHelper.randomInRange(1,100);
            int successChance = Integer.parseInt(chanceStr);

            if (roll < successChance)
            {
                // Başarılı
                int gain = GameHelper.randomInRange(1,100) > 75
                        ? GameHelper.randomInRange(10,20)
                        : GameHelper.randomInRange(5,9);
                // Any of the twenty '#' fields can be chosen; its label is fabrika_detay(index +
                // 1), so index 0 uses fabrika_detay1 and 19 uses fabrika_detay20.
                int detailIndex = GameHelper.randomInRange(0,19);

                SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                String fabrikaDetaylar = sp.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                String detailField = GameHelper.getHashField(fabrikaDetaylar, detailIndex);
                // Example: field "12" plus a gain of 7 is written back as "19".
                long newCount = gain + Long.parseLong(detailField);

                String updated = GameHelper.replaceField(fabrikaDetaylar, "#", detailIndex, String.valueOf(newCount));
                SECURE_savePreference("fabrika_detaylar", updated);

                int resId = getResources().getIdentifier("fabrika_detay" + (detailIndex + 1), "string", getPackageName());
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg2) + "\n"
                        + getResources().getString(R.string.ulke7915621_pop2) + "\n"
                        + getResources().getString(resId) + " (" + gain + "x)";
            }
            else
            {
                // Başarısız
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg3);
            }
            showImageToast(outcome, R.drawable.istih_logo3);
        }
        catch (Exception err1) { GameHelper.logError(err1.getMessage()); }
    }

    /**
     * Shows a toast describing the result of the missile operation.
     * Adds missiles to the player's stock on success.
     */
    private void applyFuzeOperation(String chanceStr)
    {
        String outcome;
        try
        {
            int roll = GameHelper.randomInRange(1,100);
            int successChance = Integer.parseInt(chanceStr);

            if (roll < successChance)
            {
                // Başarılı
                int fuelIndex = GameHelper.randomInRange(0,3);
                int gain = GameHelper.randomInRange(2,6);

                SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                String fuzeler = sp.getString("oyuncu_fuzeler", "0#0#0#0");
                String fuelField = GameHelper.getHashField(fuzeler, fuelIndex);
                long newCount = gain + Long.parseLong(fuelField);

                String updatedFuzes = GameHelper.replaceField(fuzeler, "#", fuelIndex, String.valueOf(newCount));
                SECURE_savePreference("oyuncu_fuzeler", updatedFuzes);

                int resId = getResources().getIdentifier("fuze_isim_kaynak" + (fuelIndex + 1), "string", getPackageName());
                // Unlike the other operations this message has no category line between the
                // success text and the item.
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg2) + "\n"
                        + getResources().getString(resId) + " (" + gain + "x)";
            }
            else
            {
                // Başarısız
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg3);
            }
            showImageToast(outcome, R.drawable.istih_logo3);
        }
        catch (Exception err1) { GameHelper.logError(err1.getMessage()); }
    }

    /**
     * Shows a toast describing the result of the mine operation.
     * Adds the mining resource to the player's storage on success.
     */
    private void applyMineOperation(String chanceStr)
    {
        String outcome;
        try
        {
            int roll = GameHelper.randomInRange(1,100);
            int successChance = Integer.parseInt(chanceStr);

            if (roll < successChance)
            {
                // Başarılı
                int gain = GameHelper.randomInRange(4,17);
                // The index selects both the label maden_ad0 + index, e.g. maden_ad03 for 3, and
                // the two per-mine keys maden_kaynak + index and maden_miktar + index.
                int mineIndex = GameHelper.randomInRange(1,9);

                int resId = getResources().getIdentifier("maden_ad0" + mineIndex, "string", getPackageName());

                SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                String mdnCount1 = sp.getString("maden_kaynak" + mineIndex, "0");
                String mdnCount3 = sp.getString("maden_miktar" + mineIndex, "0");

                long yeniMDN1 = Long.parseLong(mdnCount1) + gain;
                long yeniMDN3 = Long.parseLong(mdnCount3) + gain;

                // Both new totals are computed, but only one is saved: a roll above 70 adds the
                // gain to maden_kaynak with the pop3 line, any other roll adds it to maden_miktar
                // with the pop4 line.
                if (GameHelper.randomInRange(1,100) > 70)
                {
                    SECURE_savePreference("maden_kaynak" + mineIndex, String.valueOf(yeniMDN1));
                    outcome = getResources().getString(R.string.hez7815571_operasyon_msg2) + "\n"
                            + getResources().getString(R.string.ulke7915621_pop3) + "\n"
                            + getResources().getString(resId) + " (" + gain + "x)";
                }
                else
                {
                    SECURE_savePreference("maden_miktar" + mineIndex, String.valueOf(yeniMDN3));
                    outcome = getResources().getString(R.string.hez7815571_operasyon_msg2) + "\n"
                            + getResources().getString(R.string.ulke7915621_pop4) + "\n"
                            + getResources().getString(resId) + " (" + gain + "x)";
                }
            }
            else
            {
                // Başarısız
                outcome = getResources().getString(R.string.hez7815571_operasyon_msg3);
            }
            showImageToast(outcome, R.drawable.istih_logo3);
        }
        catch (Exception err1) { GameHelper.logError(err1.getMessage()); }
    }

    /**
     * Spends the stored agents one per eligible country, walking keys oyunULKE1 to oyunULKE100 in
     * order. The count is reread each pass, and since apply() updates memory at once the loop sees
     * each decrement; at 0 the remaining countries are skipped, and agents left over after the
     * last eligible country stay stored.
     */
    private void sendAgents()
    {
        try {

            int basari=0;
            int basarisiz=0;

            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);

            for (int ff=1; ff<=100; ff++)
            {
                //ajan toplamını kontrol et
                String ajan1 = sp.getString("oyuncu_ajanlar", "0");

                if (Integer.parseInt(ajan1) > 0)
                {
                    String beoku1 = sp.getString("oyunULKE" + ff, "");

                    String bdurum1 = GameHelper.getHashField(beoku1, 10);
                    String bdurum2 = GameHelper.getHashField(beoku1, 13);
                    String bdurum3 = GameHelper.getHashField(beoku1, 18);

                    // Eligible means field 10 is "YAPAYZEKA" and field 13 is not "100"; field 17
                    // is not checked here. Example: 3 agents and eligible countries 4, 9, 12 and
                    // 20 give one attempt each to 4, 9 and 12 and none to 20.
                    if (bdurum1.equals("YAPAYZEKA"))
                    {
                        if (!bdurum2.equals("100"))
                        {
                            String hadi1 = String.valueOf(Integer.parseInt(ajan1) - 1);

                            // An attempt succeeds when randomInRange(1, 2) returns 1; success adds
                            // 1 to field 18 of that country record, and both outcomes consume the
                            // agent.
                            if (GameHelper.randomInRange(1, 2) == 1)
                            {
                                //başarılı
                                basari += 1;

                                //ajan değerini ver
                                int sonuc2 = Integer.parseInt(bdurum3) + 1;
                                String beokx1 = GameHelper.replaceField(beoku1, "#", 18, String.valueOf(sonuc2));

                                //kaydet
                                SECURE_savePreference("oyunULKE" + ff, beokx1);

                                //ajan değerini kırp
                                SECURE_savePreference("oyuncu_ajanlar", hadi1);
                            }
                            else
                            {
                                //başarısız
                                basarisiz += 1;

                                //ajan değerini kırp
                                SECURE_savePreference("oyuncu_ajanlar", hadi1);
                            }
                        }
                    }
                }
            }

            //sonucu bildir
            showAgentResultToast(basari, basarisiz);

            //tazele
            refreshDisplay();

        } catch (Exception err) {GameHelper.logError(err.getMessage());}
    }

    /**
     * Builds the analysis dialog from the current casus_analiz record: while field 0 is "1" it
     * only shows the pending target and remaining days; otherwise it lists eligible countries, the
     * four percentages with their price and the five analysis types, and wires the start button to
     * launchAnalysis.
     */
    public void showAnalysisDialog()
    {
        try {

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_uydu1);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView infoText = dialog.findViewById(R.id.cus_casus597115962_text_info);
            TextView loadingText = dialog.findViewById(R.id.cus_casus597115962_deta1);
            TextView successText = dialog.findViewById(R.id.cus_casus597115962_deta2);
            TextView dailyText = dialog.findViewById(R.id.cus_casus597115962_deta3);
            Spinner spinner1 = dialog.findViewById(R.id.cus_casus597115962_spin1);
            Spinner spinner2 = dialog.findViewById(R.id.cus_casus597115962_spin2);
            Spinner spinner3 = dialog.findViewById(R.id.cus_casus597115962_spin3);
            Button btn1 = dialog.findViewById(R.id.cus_casus597115962_baslat);

            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            String xx1 = sp.getString("casus_analiz", "0#0#0#0#0#0");

            String durum_On1 = GameHelper.getHashField(xx1,0);
            String durum_On2 = GameHelper.getHashField(xx1,1);
            // Field 1 is the stored country key number and field 4 the day count drawn by
            // launchAnalysis.
            String durum_On3 = GameHelper.getHashField(xx1,4);

            try {

                // Pending analysis: all inputs are hidden, so no new analysis can start until the
                // record changes. For "1#7#50#2#6#3" the text shows field 0 of oyunULKE7 and "6"
                // followed by the day word.
                if (durum_On1.equals("1"))
                {
                    loadingText.setVisibility(View.GONE);
                    successText.setVisibility(View.GONE);
                    dailyText.setVisibility(View.GONE);
                    spinner1.setVisibility(View.GONE);
                    spinner2.setVisibility(View.GONE);
                    spinner3.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);

                    SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_analiz_pun2) + "...\n\n", "#a6001a",1.3f);
                    SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_analiz_pun3), "#000000",1.2f);
                    SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure), "#000000",1.2f);
                    SpannableString s5 = GameHelper.createStyledText(readCountryId(durum_On2) + "\n\n", "#a6001a",1.2f);
                    SpannableString s6 = GameHelper.createStyledText(durum_On3 + " " + getResources().getString(R.string.sadece_gun), "#a6001a",1.2f);

                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    infoText.setText(TextUtils.concat(s1,s2,s5,s3,s6));

                }
                else
                {

                    try {

                        SpannableString s1 = GameHelper.createStyledText("• " + getResources().getString(R.string.hez7815571_analiz_info1) + "\n", "#000000",1.0f);
                        SpannableString s2 = GameHelper.createStyledText("• " + getResources().getString(R.string.hez7815571_analiz_info2), "#000000",1.0f);

                        //yaz
                        infoText.setText(TextUtils.concat(s1,s2));

                    } catch (Exception err1) {GameHelper.logError(err1.getMessage());}

                    // Two lists kept aligned by appending together: ulkeId_list holds the key
                    // number ff that launchAnalysis stores, ulkeAdi_list holds field 0 shown in
                    // the country spinner.
                    List<Integer> ulkeId_list = new ArrayList<>();
                    List<String> ulkeAdi_list = new ArrayList<>();

                    try {

                        for (int ff=1; ff<=100; ff++)
                        {
                            String ulkeVerisi = sp.getString("oyunULKE" + ff, "");
                            String idUlke = GameHelper.getHashField(ulkeVerisi,0);

                            String tip = GameHelper.getHashField(ulkeVerisi,10);
                            String seviye = GameHelper.getHashField(ulkeVerisi,13);
                            String cida = GameHelper.getHashField(ulkeVerisi,17);

                            if (tip.equals("YAPAYZEKA"))
                            {
                                if(!seviye.equals("100"))
                                {
                                    // Countries whose field 17 is "DURUM1" are left out here; the
                                    // operation dialog's radio_sec1 list offers only those.
                                    if (!cida.equals("DURUM1"))
                                    {
                                        ulkeId_list.add(ff);
                                        ulkeAdi_list.add(idUlke);
                                    }
                                }
                            }
                        }

                        if (ulkeAdi_list.size() > 0)
                        {
                            btn1.setEnabled(true);
                            btn1.setAlpha(1.0f);
                        }
                        else
                        {
                            btn1.setEnabled(false);
                            btn1.setAlpha(0.4f);

                            // With no eligible country a placeholder entry, id 9999 with the
                            // med_devlet_yok text, keeps the spinner from being empty, and the
                            // start button and all spinners are disabled so that id is not stored.
                            ulkeId_list.add(9999);

                            ulkeAdi_list.add(getResources().getString(R.string.med_devlet_yok));

                            spinner1.setEnabled(false);
                            spinner2.setEnabled(false);
                            spinner3.setEnabled(false);
                        }

                        ArrayAdapter<String> aradp2 = new ArrayAdapter(Activity_casus_ekle.this, android.R.layout.simple_spinner_dropdown_item, ulkeAdi_list);
                        aradp2.setDropDownViewResource(R.layout.aps_spinner_gri);
                        spinner1.setAdapter(aradp2);

                    } catch (Exception err5) {GameHelper.logError(err5.getMessage());}

                    //tekno doldur
                    try {

                        // Labels carry the percentage, e.g. "(%50)"; positions 0 to 3 line up with
                        // tekno_dizi, which launchAnalysis and the price listener index by the
                        // same position.
                        String[] boa = { getResources().getString(R.string.hez7815571_analiz_d1)+" (%"+tekno_dizi[0]+")",
                                getResources().getString(R.string.hez7815571_analiz_d2)+" (%"+tekno_dizi[1]+")",
                                getResources().getString(R.string.hez7815571_analiz_d3)+" (%"+tekno_dizi[2]+")",
                                getResources().getString(R.string.hez7815571_analiz_d4)+" (%"+tekno_dizi[3]+")",
                        };

                        ArrayAdapter<String> aradp3 = new ArrayAdapter(Activity_casus_ekle.this, android.R.layout.simple_spinner_dropdown_item, boa);
                        aradp3.setDropDownViewResource(R.layout.aps_spinner_gri);
                        spinner2.setAdapter(aradp3);

                        //ücret yazısı
                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> adapter1, View view, int layoutInt, long longg)
                            {
                                try
                                {
                                    // Price on the button follows the selected percentage with the
                                    // formula launchAnalysis charges, percentage × 154,230; 18
                                    // gives 2,776,140 followed by the currency symbol.
                                    long seylm = tekno_dizi[spinner2.getSelectedItemPosition()] * 154230;

                                    SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_analiz_baslat) + "\n", "#000000",1.1f);
                                    SpannableString s2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(seylm)) + " " + pb, "#a6001a",1.0f);

                                    btn1.setText(TextUtils.concat(s1,s2));
                                }
                                catch (Exception err1) {GameHelper.logError(err1.getMessage());}

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });

                    } catch (Exception err6) {GameHelper.logError(err6.getMessage());}

                    //analiz türleri doldur
                    try {

                        // Five analysis types; the chosen position becomes field 3 of the record,
                        // later indexes the same list in showOperationDialog and drives the switch
                        // in runOperationAnimation.
                        String[] ciz = { getResources().getString(R.string.hez7815571_analiz_e1),
                                getResources().getString(R.string.hez7815571_analiz_e2),
                                getResources().getString(R.string.hez7815571_analiz_e3),
                                getResources().getString(R.string.hez7815571_analiz_e4),
                                getResources().getString(R.string.hez7815571_analiz_e5)
                        };

                        ArrayAdapter<String> aradp3 = new ArrayAdapter(Activity_casus_ekle.this, android.R.layout.simple_spinner_dropdown_item, ciz);
                        aradp3.setDropDownViewResource(R.layout.aps_spinner_gri);
                        spinner3.setAdapter(aradp3);

                    } catch (Exception err7) {GameHelper.logError(err7.getMessage());}

                    //dinleyiciler
                    btn1.setOnClickListener((v) -> launchAnalysis(spinner2, ulkeId_list, spinner1, spinner3, dialog, v));

                }

            } catch (Exception err2) {GameHelper.logError(err2.getMessage());}

                   // Shown in both states; the dialog is cancelable here, so back closes it
                   // without changing any preference.
                   dialog.show();

        } catch (Exception err1) {GameHelper.logError(err1.getMessage());}
    }

    /**
     * Builds the operation dialog; controls are usable only when casus_analiz field 0 is "2".
     * launchAnalysis stores "1" and runOperationAnimation resets to "0", so in either of those
     * states the dialog shows the disabled view with the operasyon_yok message.
     */
    public void showOperationDialog()
    {
        try {

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_uydu2);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView infoText = dialog.findViewById(R.id.cus_casus11479552_text_info);
            TextView loadingText = dialog.findViewById(R.id.cus_casus11479552_text_orta);
            TextView successText = dialog.findViewById(R.id.cus_casus11479552_text_hedef);
            LinearLayout outLayout2 = dialog.findViewById(R.id.cus_casus11479552_out);
            RadioGroup group1 = dialog.findViewById(R.id.cus_casus11479552_radio_out);
            // rb2 is bound to radio_sec1 and rb1 to radio_sec2; onRadioSelectionChanged and
            // runOperationAnimation depend on this pairing.
            RadioButton rb2 = dialog.findViewById(R.id.cus_casus11479552_radio_sec1);
            RadioButton rb1 = dialog.findViewById(R.id.cus_casus11479552_radio_sec2);
            Spinner spin1 = dialog.findViewById(R.id.cus_casus11479552_spin);
            ProgressBar seekBar = dialog.findViewById(R.id.cus_casus11479552_cubuk);
            Button btn1 = dialog.findViewById(R.id.cus_casus11479552_btn_baslat);

            SharedPreferences sp = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
            String xx1 = sp.getString("casus_analiz", "0#0#0#0#0#0");

            String durum_On1 = GameHelper.getHashField(xx1,0);
            String durum_On2 = GameHelper.getHashField(xx1,1);
            // Field 2 is the stored percentage, field 3 the analysis type and field 5 the second
            // day count drawn by launchAnalysis.
            String durum_On3 = GameHelper.getHashField(xx1,2);
            String durum_On4 = GameHelper.getHashField(xx1,3);

            String durum_On5 = GameHelper.getHashField(xx1,5);

            try {

                if (durum_On1.equals("2"))
                {
                    try {

                        SpannableString s1 = GameHelper.createStyledText("• " + getResources().getString(R.string.hez7815571_operasyon_info1)+"\n", "#000000",1.0f);
                        SpannableString s2 = GameHelper.createStyledText("• " + getResources().getString(R.string.hez7815571_operasyon_info2), "#000000",1.0f);

                        //yaz
                        infoText.setText(TextUtils.concat(s1,s2));

                    } catch (Exception err) {GameHelper.logError(err.getMessage());}

                    //analiz özeti
                    try {

                        String[] ciz = { getResources().getString(R.string.hez7815571_analiz_e1),
                                getResources().getString(R.string.hez7815571_analiz_e2),
                                getResources().getString(R.string.hez7815571_analiz_e3),
                                getResources().getString(R.string.hez7815571_analiz_e4),
                                getResources().getString(R.string.hez7815571_analiz_e5)
                        };

                        //style tanımla
                        SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.yapayzeka6427914_aa1),"#004d33",1.3f);
                        SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_operasyon_pa2),"#000000",1.1f);
                        SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_operasyon_pa3),"#000000",1.1f);
                        SpannableString s4 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_operasyon_pa4),"#000000",1.1f);
                        SpannableString s5 = GameHelper.createStyledText("%"+durum_On3+"\n","#004d33",1.1f);
                        SpannableString s6 = GameHelper.createStyledText(durum_On5+" "+getResources().getString(R.string.sadece_gun)+"\n","#004d33",1.1f);
                        // The stored type position indexes the five names above; a value outside 0
                        // to 4 or a non-number throws and this summary block is skipped, while the
                        // listeners below are still set.
                        SpannableString s7 = GameHelper.createStyledText(ciz[Integer.parseInt(durum_On4)],"#004d33",1.1f);

                        // Target country, shown as field 0 of the record under the stored key
                        // number.
                        SpannableString s8 = GameHelper.createStyledText(" ("+readCountryName(durum_On2)+")\n","#633517",0.8f);

                        s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        loadingText.setText(TextUtils.concat(s1,s8,s2,s5,s3,s6,s4,s7));

                        //arkaplan rengi
                        loadingText.setBackgroundResource(R.drawable.spinner_buz_green);

                    } catch (Exception err7) {GameHelper.logError(err7.getMessage());}

                    try {

                        //dinleyiciler
                        group1.setOnCheckedChangeListener((group2, checkedId) -> onRadioSelectionChanged(sp, btn1, spin1, outLayout2, group2, checkedId));

                        // The analysis type and the percentage are passed on so the end of the
                        // animation can choose the reward method and the success chance without
                        // rereading the record.
                        btn1.setOnClickListener((v) -> runOperationAnimation(btn1, spin1, rb2, rb1, dialog, seekBar, durum_On4, durum_On3, v));

                    } catch (Exception err8) {GameHelper.logError(err8.getMessage());}

                }
                else
                {

                    // Not ready: every control is dimmed and disabled, the info text and progress
                    // bar are hidden, and a red, centred operasyon_yok message on a red background
                    // replaces the summary.
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);

                    group1.setEnabled(false);
                    group1.setAlpha(0.4f);

                    rb2.setEnabled(false);
                    rb2.setAlpha(0.4f);

                    rb1.setEnabled(false);
                    rb1.setAlpha(0.4f);

                    spin1.setEnabled(false);
                    spin1.setAlpha(0.4f);

                    successText.setAlpha(0.4f);

                    infoText.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);

                    //style tanımla
                    SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.hez7815571_operasyon_yok),"#a6001a",1.3f);

                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    loadingText.setText(TextUtils.concat(s1));

                    //arkaplan rengi
                    loadingText.setBackgroundResource(R.drawable.spinner_buz_red);

                }

            } catch (Exception err2) {GameHelper.logError(err2.getMessage());}


            dialog.show();

        } catch (Exception err1) {GameHelper.logError(err1.getMessage());}
    }

}
