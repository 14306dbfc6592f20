/*
 * Shows a status screen built from one SharedPreferences file and lets the player run five actions
 * that change their stored seat count. onCreate applies the saved language, inflates the layout,
 * binds the views through bind and then draws the screen with refreshStatus. refreshStatus reads
 * every value it shows from preferences on each call. A click on an action button opens a dialog,
 * and the dialog's confirm handler rewrites the '#'-separated "meclis_kontrol_sistem" entry,
 * dismisses the dialog, shows a custom toast and calls refreshStatus again. Every click goes
 * through one static 600 ms debounce timestamp.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the click listener for all seven screen buttons, so onClick tells them apart by view id.
 */
public class Activity_meclis_sayfa extends AppCompatActivity implements View.OnClickListener {

    /**
     * These view fields are assigned in bind during onCreate and are null before that;
     * refreshStatus and setActionButtonsEnabled use them without null checks and rely on their
     * catch blocks.
     */
    public TextView statusText;
    public TextView hintText;
    public TextView resultText;
    public ImageButton backButton;
    public Button lawsButton;
    public Button opinionsButton;
    public Button meetingButton;
    public Button tvButton;
    public Button surveyButton;
    public ImageButton detailButton;

    /**
     * Static, so one timestamp is shared by every instance, every button in onClick and every
     * dialog confirm handler; a tap less than 600 ms after the last accepted one is dropped.
     * Opening a dialog also stamps it, so a confirm tapped within 600 ms of the click that opened
     * the dialog is ignored too.
     */
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The window requests and flags are set before setContentView, since window features
        // cannot be requested once content has been added.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);

        // The language code comes from the same preferences file the rest of the screen reads;
        // "en" is used when no language has been saved.
        SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String lang = prefs.getString("oyun_ayar_dil", "en");

        // Setting the default locale and updating the base context's configuration before
        // setContentView makes the inflated layout and every later getString call resolve in that
        // language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_meclis_sayfa);

        // bind must run before refreshStatus, because refreshStatus writes into the views that
        // bind looks up.
        bind();
        refreshStatus();
    }

    /**
     * Looks up all ten views and registers this activity on the seven buttons. If a lookup returns
     * null, the next setOnClickListener throws, the catch logs it, and the listeners after that
     * point stay unset.
     */
    private void bind()
    {
        try
        {
            hintText = findViewById(R.id.xml_mecclisss_text_hint);
            statusText = findViewById(R.id.xml_mecclisss_text1);
            resultText = findViewById(R.id.xml_mecclisss_text2);
            backButton = findViewById(R.id.xml_mecclisss_btngeri);
            lawsButton = findViewById(R.id.xml_mecclisss_btnyasa);
            opinionsButton = findViewById(R.id.xml_mecclisss_btnvaat);
            meetingButton = findViewById(R.id.xml_mecclisss_btnmiting);
            tvButton = findViewById(R.id.xml_mecclisss_btntv);
            surveyButton = findViewById(R.id.xml_mecclisss_btnanket);
            detailButton = findViewById(R.id.xml_mecclisss_btndetay);

            backButton.setOnClickListener(this);
            lawsButton.setOnClickListener(this);
            opinionsButton.setOnClickListener(this);
            meetingButton.setOnClickListener(this);
            tvButton.setOnClickListener(this);
            surveyButton.setOnClickListener(this);
            detailButton.setOnClickListener(this);
        }
         catch (Exception ex)
         {
            GameHelper.logError(ex.getMessage());
         }
    }

    /**
     * Rebuilds both text views and the button states from preferences, so it can be re-run after
     * any write and always shows the latest stored values. It has three outcomes: a "dunya_meclis"
     * value other than "1" shows a closed message; a first field of "meclis_kontrol_sistem" other
     * than "1" shows a four-part message with the "meclis_kritik" days; otherwise it shows the
     * counter lock, the days and population figures, and the seat list.
     */
    private void refreshStatus() {

        try
        {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Every value is read as a String with a default, so a fresh install sees "0" critical
            // days, "1" for the world date, "0" population and zero seats for all parties.
            String criticalDays = sp.getString("meclis_kritik", "0");
            String worldDays = sp.getString("dunya_tarih","1");
            String worldPopulation = sp.getString("oyuncu_toplam_nufus", "0");
            String aiSeatsCsv = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            String extCountStr = sp.getString("dunya_meclis", "0");
            String playerData = sp.getString("meclis_kontrol_sistem", "0#0#0");

            // "meclis_kontrol_sistem" holds three '#'-separated fields, read here as position 0
            // (compared with "1" below), position 1 (the player's seat count in the list) and
            // position 2 (the counter that locks the actions).
            String playerOpen = GameHelper.getHashField(playerData, 0);
            String playerSeats = GameHelper.getHashField(playerData, 1);
            String playerCounter = GameHelper.getHashField(playerData, 2);

            String playerParty1 = sp.getString("meclis_partiler_oyuncu","-");
            String ai1Party = sp.getString("meclis_partiler_mu1","-");
            String ai2Party = sp.getString("meclis_partiler_mu2","-");
            String ai3Party = sp.getString("meclis_partiler_mu3","-");
            String ai4Party = sp.getString("meclis_partiler_mu4","-");

            // Any stored value other than exactly "1", including the default "0", takes this
            // branch: all action and detail buttons are hidden and only the closing message stays
            // visible.
            if (!extCountStr.equals("1")) {
                setActionButtonsEnabled(false);
                hintText.setVisibility(View.GONE);
                resultText.setVisibility(View.GONE);


                SpannableString a,b,c;
                // Each paragraph is a separately styled span. The heading is centred in a larger
                // size and the two body lines use normal alignment in a smaller size;
                // TextUtils.concat joins them and keeps the spans.
                a = GameHelper.createStyledText(getResources().getString(R.string.meclis_closed)+"\n","#a6001a",1.1f);
                b = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_a1)+"\n","#5c5c5b",0.7f);
                c = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_a2),"#5c5c5b",0.7f);
                a.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                b.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                c.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, c.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusText.setText(TextUtils.concat(a , b , c));


                // Returning here skips every later section, so the counter, the figures and the
                // seat list are not drawn in this state.
                return;
            } else {
                // This is reached only when "dunya_meclis" is "1". A first field other than "1"
                // shows the four-part message and returns; the default "0#0#0" gives "0", so it
                // lands here.
                if (!playerOpen.equals("1")) {
                    setActionButtonsEnabled(false);
                    hintText.setVisibility(View.GONE);
                    resultText.setVisibility(View.GONE);

                    SpannableString a,b,c,f;
                    a = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_kaybet1)+"\n","#a6001a",0.8f);
                    b = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_kaybet2)+"\n","#000000",0.7f);
                    c = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_kaybet3)+"\n","#000000",0.7f);
                    // The last paragraph joins R.string.adamlar_sure, the raw "meclis_kritik"
                    // string and the days word. With "meclis_kritik" = "12", it reads as that
                    // prefix followed by "12", a space and the days word.
                    f = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure)+criticalDays+" "+getResources().getString(R.string.sadece_gun),"#000000",0.7f);

                    a.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    b.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    c.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, c.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    f.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, f.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusText.setText(TextUtils.concat(a , b , c , f));

                    return;
                }
            }

            // While the counter is positive, the actions stay locked and show the remaining days
            try
            {
                // A counter that is not a number throws here; the catch leaves the buttons as they
                // were and the later sections still run. A counter of "0" or less enables all
                // buttons. A counter of "3" disables the five action buttons, dims them to 0.8
                // alpha and sets each label to "3", a space and the days word; the detail button
                // is not changed.
                if (Integer.parseInt(playerCounter) <= 0) {
                    setActionButtonsEnabled(true);

                    GameHelper.logError("EKRAN_1");
                } else
                {
                    lawsButton.setEnabled(false);
                    lawsButton.setAlpha(0.8f);
                    lawsButton.setText(TextUtils.concat(playerCounter," ",getResources().getString(R.string.sadece_gun)));

                    opinionsButton.setEnabled(false);
                    opinionsButton.setAlpha(0.8f);
                    opinionsButton.setText(TextUtils.concat(playerCounter," ",getResources().getString(R.string.sadece_gun)));

                    meetingButton.setEnabled(false);
                    meetingButton.setAlpha(0.8f);
                    meetingButton.setText(TextUtils.concat(playerCounter," ",getResources().getString(R.string.sadece_gun)));

                    tvButton.setEnabled(false);
                    tvButton.setAlpha(0.8f);
                    tvButton.setText(TextUtils.concat(playerCounter," ",getResources().getString(R.string.sadece_gun)));

                    surveyButton.setEnabled(false);
                    surveyButton.setAlpha(0.8f);
                    surveyButton.setText(TextUtils.concat(playerCounter," ",getResources().getString(R.string.sadece_gun)));

                    GameHelper.logError("EKRAN_0");
                }
            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }


            try
            {
                // kalanGun is 365 minus whatever GameHelper.getModulo365 returns for the stored
                // date string; a return of 100 gives 265, which then replaces the "11111"
                // placeholder in R.string.meclis579812_kalan.
                int kalanGun = 365 - GameHelper.getModulo365(worldDays);
                // Long.parseLong throws on an empty or non-numeric population. In that case this
                // whole block is skipped and statusText keeps the text it had before.
                Long totalPop = Long.parseLong(worldPopulation);
                // Both figures use integer division, so remainders are dropped: a population of
                // 1,000,000 gives d = 490,000 and e = 1,633, since 1,000,000 / 612 is about
                // 1,633.99.
                Long d = (totalPop * 49) / 100;
                Long e = totalPop / 612;

                SpannableString a,h,j,l,m;

                a = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_kalan).replace("11111", String.valueOf(kalanGun))+"\n","#ce3500",0.9f);
                h = GameHelper.createStyledText(getResources().getString(R.string.meclis_kaynak3),"#000000",0.9f);
                // The numbers pass through GameHelper.formatNumber as strings before styling. Only
                // the heading line a gets an alignment span (ALIGN_OPPOSITE); the two label and
                // value pairs keep the view's default alignment.
                j = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(d))+"\n","#00477e",0.9f);

                l = GameHelper.createStyledText(getResources().getString(R.string.meclis_kaynak4),"#000000",0.9f);
                m = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(e)),"#00477e",0.9f);

                a.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // This replaces statusText in full. The closed and lost texts never reach this
                // point because those branches returned earlier.
                statusText.setText(TextUtils.concat(a , h , j , l , m ));
            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }


            try
            {
                // This block has its own try, so a failure in the figures above does not stop the
                // seat list from being drawn.
                SpannableString a,b,c,d,e,f;

                a = GameHelper.createStyledText(getResources().getString(R.string.meclis579812_mevcut)+"\n","#633517",0.9f);
                // The player's line comes first in green and uses seat field 1 of
                // "meclis_kontrol_sistem". The four rival lines use fields 0 to 3 of
                // "meclis_kontrol_yapayzeka" in red. A party name shows as "-" when none is
                // stored.
                b = GameHelper.createStyledText(playerParty1+" - "+playerSeats+" "+getResources().getString(R.string.meclis_oy)+"\n","#004d33",0.9f);
                c = GameHelper.createStyledText(ai1Party+" - "+GameHelper.getHashField(aiSeatsCsv, 0)+" "+getResources().getString(R.string.meclis_oy)+"\n","#a6001a",0.9f);
                d = GameHelper.createStyledText(ai2Party+" - "+GameHelper.getHashField(aiSeatsCsv, 1)+" "+getResources().getString(R.string.meclis_oy)+"\n","#a6001a",0.9f);
                e = GameHelper.createStyledText(ai3Party+" - "+GameHelper.getHashField(aiSeatsCsv, 2)+" "+getResources().getString(R.string.meclis_oy)+"\n","#a6001a",0.9f);
                // The last line has no trailing newline, so the text ends without an empty line.
                f = GameHelper.createStyledText(ai4Party+" - "+GameHelper.getHashField(aiSeatsCsv, 3)+" "+getResources().getString(R.string.meclis_oy),"#a6001a",0.9f);

                a.setSpan(new android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                resultText.setText(TextUtils.concat(a , b , c , d , e , f));
            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Builds a short toast with a custom layout that holds an image and a message. Glide loads
     * imageRes into the image with a cross-fade and shows R.drawable.resim_hata if loading fails.
     * The toast sits at the bottom centre, 20 pixels up. Any failure is logged and no toast
     * appears.
     */
    private void showToast(String text,int imageRes){

        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo,findViewById(R.id.toast4321solo0));

            ImageView imageView = layout.findViewById(R.id.toast4321solo1);
            TextView textView = layout.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(imageRes).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imageView);
            textView.setText(text);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,20);
            toast.setDuration(Toast.LENGTH_SHORT);

            toast.show();
        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }



    }

    private void showLawsDialog()
    {
        try
        {
            // Each dialog uses the Tema_Tam_Ekran style and requests its window feature before
            // setContentView, as features must be requested before content is set. It can be
            // cancelled with the back key and gets a ColorDrawable of colour 0, which is fully
            // transparent, so only the inflated layout is drawn. If the dialog has no window,
            // requireNonNull throws, the catch logs it and nothing is shown.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_meclis_yasa);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));

            Spinner lawSpinner;
            Button confirmButton;

            lawSpinner = dialog.findViewById(R.id.xml_custom_yasa746);
            confirmButton = dialog.findViewById(R.id.xml_custom_yasa232);


            // The spinner lists ten entries, yasalar_ad01 to yasalar_ad10. The closed spinner uses
            // the platform dropdown item layout and the open list uses R.layout.aps_spinner_gri.
            String SelectionArray[] = new String[] {
                    getResources().getString(R.string.yasalar_ad01),
                    getResources().getString(R.string.yasalar_ad02),
                    getResources().getString(R.string.yasalar_ad03),
                    getResources().getString(R.string.yasalar_ad04),
                    getResources().getString(R.string.yasalar_ad05),
                    getResources().getString(R.string.yasalar_ad06),
                    getResources().getString(R.string.yasalar_ad07),
                    getResources().getString(R.string.yasalar_ad08),
                    getResources().getString(R.string.yasalar_ad09),
                    getResources().getString(R.string.yasalar_ad10)
            };
            ArrayAdapter<String> adapter_SelectionArray = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, SelectionArray);
            adapter_SelectionArray.setDropDownViewResource(R.layout.aps_spinner_gri);
            lawSpinner.setAdapter(adapter_SelectionArray);


            // The lambda captures this dialog so that onLawConfirmed can dismiss it after saving.
            confirmButton.setOnClickListener((view) -> this.onLawConfirmed(dialog, view));

            dialog.show();

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void showOpinionsDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_meclis_vaatler);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));

            CheckBox promiseBox1;
            CheckBox promiseBox2;
            CheckBox promiseBox3;
            CheckBox promiseBox4;
            CheckBox promiseBox5;
            CheckBox promiseBox6;
            Button confirmButton;

            promiseBox1 = dialog.findViewById(R.id.xml_vaatler_ch1);
            promiseBox2 = dialog.findViewById(R.id.xml_vaatler_ch2);
            promiseBox3 = dialog.findViewById(R.id.xml_vaatler_ch3);
            promiseBox4 = dialog.findViewById(R.id.xml_vaatler_ch4);
            promiseBox5 = dialog.findViewById(R.id.xml_vaatler_ch5);
            promiseBox6 = dialog.findViewById(R.id.xml_vaatler_ch6);
            confirmButton = dialog.findViewById(R.id.xml_mitinghkkh_yap);

            // The six check boxes are passed to the handler by reference, so it reads their state
            // at the moment of the confirm tap, not when the dialog opened.
            confirmButton.setOnClickListener((view) -> this.onOpinionsConfirmed(
                    promiseBox1,
                    promiseBox2,
                    promiseBox3,
                    promiseBox4,
                    promiseBox5,
                    promiseBox6,
                    dialog, view));

            dialog.show();

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void showTvDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_meclis_tv);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));

            Spinner topicSpinner;
            Button confirmButton;

            topicSpinner = dialog.findViewById(R.id.xml_customkonusma_ng899643);
            confirmButton = dialog.findViewById(R.id.xml_customkonusma_ng3331235);


            // Four entries, yasa_durum1 to yasa_durum4, set up with the same adapter layouts as
            // the laws spinner.
            String SelectionArray[] = new String[] {
                    getResources().getString(R.string.yasa_durum1),
                    getResources().getString(R.string.yasa_durum2),
                    getResources().getString(R.string.yasa_durum3),
                    getResources().getString(R.string.yasa_durum4)
            };
            ArrayAdapter<String> adapter_SelectionArray = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, SelectionArray);
            adapter_SelectionArray.setDropDownViewResource(R.layout.aps_spinner_gri);
            topicSpinner.setAdapter(adapter_SelectionArray);


            confirmButton.setOnClickListener((view) -> this.onTvConfirmed(dialog, view));

            dialog.show();

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void showMeetingDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_meclis_miting);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));

            Button confirmButton;

            // The meeting and opinions dialogs look up the same id, xml_mitinghkkh_yap, each in
            // its own inflated layout.
            confirmButton = dialog.findViewById(R.id.xml_mitinghkkh_yap);

            confirmButton.setOnClickListener((view) -> this.onMeetingConfirmed(dialog, view));

            dialog.show();

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void showSurveyDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_meclis_anket);
            dialog.setCancelable(true);
            ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));

            Button confirmButton;

            confirmButton = dialog.findViewById(R.id.xml_customannnket3);

            confirmButton.setOnClickListener((view) -> this.onSurveyConfirmed(dialog, view));

            dialog.show();

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Shows an InfoDialog titled with R.string.meclis in upper case, with one styled paragraph and
     * the info icon. toUpperCase() with no argument uses the default locale set in onCreate.
     */
    private void showDetailDialog()
    {
        try
        {
            SpannableString a;
            a = GameHelper.createStyledText(getResources().getString(R.string.kaynak_meclis1),"#000000",0.9f);

            final InfoDialog infoDialog = new InfoDialog(Activity_meclis_sayfa.this, getResources());
            infoDialog.show(true,false,
                    getResources().getString(R.string.meclis).toUpperCase(),new SpannableString[]{a},R.drawable.vektor_bilgi);

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Changes only field 2 of "meclis_kontrol_sistem", setting it to GameHelper.randomInRange(1,
     * 3); the seat count is left as it is. A second roll from randomInRange(1, 100) picks the
     * toast: 55 or more shows meclis_anket_abc1 with the success image, and anything lower shows
     * meclis_anket_abc0 with the error image. That roll is not stored.
     */
    private void onSurveyConfirmed(Dialog dialog, View view)
    {
        try
        {

            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int getRandom1 = GameHelper.randomInRange(1, 3);

            SharedPreferences spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerData = spTemp.getString("meclis_kontrol_sistem", "0#0#0");
            // The counter is overwritten, not added to, so the new lock replaces whatever days
            // were left.
            playerData = GameHelper.replaceField(playerData,"#",2, String.valueOf(getRandom1));

            spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the refreshStatus call below already reads the new value.
            SharedPreferences.Editor ex = spTemp.edit();

            ex.putString("meclis_kontrol_sistem", playerData);
            ex.apply();

            dialog.dismiss();

            int roll = GameHelper.randomInRange(1,100);

            if(roll >= 55)
            {
                showToast(getResources().getString(R.string.meclis_anket_abc1), R.drawable.resim_uygun);
            } else
            {
                showToast(getResources().getString(R.string.meclis_anket_abc0), R.drawable.resim_hata);
            }

            // The redraw runs after the write, so the buttons lock and the screen updates straight
            // away.
            refreshStatus();
            return;

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Adds randomInRange(5, 12) seats to field 1 and sets the counter in field 2 to
     * randomInRange(5, 10). For example, stored "1#40#0" with rolls 7 and 9 gives field 1 = 49 and
     * field 2 = 7, and the toast shows meclis_miting1 followed by " 9".
     */
    private void onMeetingConfirmed(Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int getRandom1 = GameHelper.randomInRange(5, 10);

            int getRandom2 = GameHelper.randomInRange(5, 12);


            SharedPreferences spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerData = spTemp.getString("meclis_kontrol_sistem", "0#0#0");
            // Field 1 is parsed as a long. A non-numeric value throws; the catch logs it, nothing
            // is saved and the dialog stays open.
            playerData = GameHelper.replaceField(playerData,"#",1, String.valueOf(Long.parseLong(GameHelper.getHashField(playerData, 1))+getRandom2));
            playerData = GameHelper.replaceField(playerData,"#",2, String.valueOf(getRandom1));


            spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor ex = spTemp.edit();

            ex.putString("meclis_kontrol_sistem", playerData);
            ex.apply();

            dialog.dismiss();
            // The toast reports only the seat gain; the new counter value appears on the locked
            // buttons once refreshStatus runs.
            showToast(getResources().getString(R.string.meclis_miting1)+" "+getRandom2, R.drawable.resim_uygun);


            refreshStatus();
            return;

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Makes the same update as the meeting handler with smaller ranges: seats grow by
     * randomInRange(2, 7) and the counter becomes randomInRange(1, 7). The toast shows
     * meclis_tv_tamam, a space and the gain.
     */
    private void onTvConfirmed(Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int getRandom1 = GameHelper.randomInRange(1, 7);

            int getRandom2 = GameHelper.randomInRange(2, 7);


            SharedPreferences spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerData = spTemp.getString("meclis_kontrol_sistem", "0#0#0");
            playerData = GameHelper.replaceField(playerData,"#",1, String.valueOf(Long.parseLong(GameHelper.getHashField(playerData, 1))+getRandom2));
            playerData = GameHelper.replaceField(playerData,"#",2, String.valueOf(getRandom1));


            spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor ex = spTemp.edit();

            ex.putString("meclis_kontrol_sistem", playerData);
            ex.apply();

            dialog.dismiss();
            showToast(getResources().getString(R.string.meclis_tv_tamam)+" "+getRandom2, R.drawable.resim_uygun);


            refreshStatus();
            return;

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Needs at least one checked box; with none it shows vaat_msg2 and returns, leaving the dialog
     * open and the preferences untouched. Otherwise seats grow by randomInRange(7, 12) and the
     * counter becomes randomInRange(3, 6), whichever boxes are checked.
     */
    private void onOpinionsConfirmed(CheckBox promiseBox1,
                                    CheckBox promiseBox2,
                                    CheckBox promiseBox3,
                                    CheckBox promiseBox4,
                                    CheckBox promiseBox5,
                                    CheckBox promiseBox6,
                                     Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return;
            }
            // The debounce stamp is taken before the empty check, so a retry within 600 ms of the
            // warning toast is ignored.
            lastClickTime = SystemClock.elapsedRealtime();

            if(!promiseBox1.isChecked() &&
                    !promiseBox2.isChecked() &&
                    !promiseBox3.isChecked() &&
                    !promiseBox4.isChecked() &&
                    !promiseBox5.isChecked() &&
                    !promiseBox6.isChecked())
            {
                showToast(getResources().getString(R.string.vaat_msg2), R.drawable.resim_hata);
                return;
            }

            int getRandom1 = GameHelper.randomInRange(3, 6);

            int getRandom2 = GameHelper.randomInRange(7, 12);


            SharedPreferences spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerData = spTemp.getString("meclis_kontrol_sistem", "0#0#0");
            playerData = GameHelper.replaceField(playerData,"#",1, String.valueOf(Long.parseLong(GameHelper.getHashField(playerData, 1))+getRandom2));
            playerData = GameHelper.replaceField(playerData,"#",2, String.valueOf(getRandom1));


            spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor ex = spTemp.edit();

            ex.putString("meclis_kontrol_sistem", playerData);
            ex.apply();

            dialog.dismiss();
            // The toast joins vaat_msg1, a newline and vaat_msg3, followed directly by the seat
            // gain with no space before the number.
            showToast(getResources().getString(R.string.vaat_msg1)+"\n"+
                            getResources().getString(R.string.vaat_msg3)+getRandom2,
                    R.drawable.resim_uygun);


            refreshStatus();
            return;

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Seats grow by randomInRange(1, 8) and the counter becomes randomInRange(1, 5); the toast
     * shows oy_tamam, a space and the gain.
     */
    private void onLawConfirmed(Dialog dialog, View view)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int getRandom1 = GameHelper.randomInRange(1, 5);

            int getRandom2 = GameHelper.randomInRange(1, 8);


            SharedPreferences spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerData = spTemp.getString("meclis_kontrol_sistem", "0#0#0");
            playerData = GameHelper.replaceField(playerData,"#",1, String.valueOf(Long.parseLong(GameHelper.getHashField(playerData, 1))+getRandom2));
            playerData = GameHelper.replaceField(playerData,"#",2, String.valueOf(getRandom1));


            spTemp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor ex = spTemp.edit();

            ex.putString("meclis_kontrol_sistem", playerData);
            ex.apply();

            dialog.dismiss();
            showToast(getResources().getString(R.string.oy_tamam)+" "+getRandom2, R.drawable.resim_uygun);

            refreshStatus();
            return;

        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Switches the enabled state and visibility of the five action buttons and the detail button
     * together. Disabling uses GONE, so the hidden buttons take no layout space.
     */
    private void setActionButtonsEnabled(boolean enabled) {
        try
        {
            if (enabled) {
                lawsButton.setEnabled(true);
                opinionsButton.setEnabled(true);
                meetingButton.setEnabled(true);
                tvButton.setEnabled(true);
                surveyButton.setEnabled(true);
                detailButton.setEnabled(true);

                lawsButton.setVisibility(View.VISIBLE);
                opinionsButton.setVisibility(View.VISIBLE);
                meetingButton.setVisibility(View.VISIBLE);
                tvButton.setVisibility(View.VISIBLE);
                surveyButton.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.VISIBLE);
            } else {
                surveyButton.setEnabled(false);
                opinionsButton.setEnabled(false);
                meetingButton.setEnabled(false);
                tvButton.setEnabled(false);
                lawsButton.setEnabled(false);
                detailButton.setEnabled(false);

                lawsButton.setVisibility(View.GONE);
                opinionsButton.setVisibility(View.GONE);
                meetingButton.setVisibility(View.GONE);
                tvButton.setVisibility(View.GONE);
                surveyButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
            }
        } catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * super is not called, so instead of the default finish this goes through
     * GameHelper.launchActivity to "Activity_oyun_ekran".
     */
    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view)
    {
        // Each branch checks and stamps the shared lastClickTime before acting, so taps on
        // different buttons within 600 ms of each other also block one another.
        if (view.getId() == R.id.xml_mecclisss_btngeri)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The on-screen back button goes through the same onBackPressed override as the
                // system back key.
                onBackPressed();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }


        } else if (view.getId() == R.id.xml_mecclisss_btnyasa)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showLawsDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_mecclisss_btnvaat)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showOpinionsDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_mecclisss_btnmiting)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showMeetingDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        }  else if (view.getId() == R.id.xml_mecclisss_btntv)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showTvDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        }  else if (view.getId() == R.id.xml_mecclisss_btnanket)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showSurveyDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        }   else if (view.getId() == R.id.xml_mecclisss_btndetay)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showDetailDialog();

            } catch (Exception ex)
            {
                GameHelper.logError(ex.getMessage());
            }
        }
    }
}
