/*
 * Runs a research screen where the player picks one of ten fields, pays a random sum to raise a
 * progress value, and views a count for each field. All state lives in one SharedPreferences file:
 * "patent_durum" holds the current count, progress and chosen field index; "patent_adet" holds ten
 * per-field counts; "oyuncu_toplam_para" holds the player's money. onCreate applies the saved
 * language, binds the views and calls durumOku, which redraws the texts and the first support
 * button from storage. basariSec and casusAra write to storage and then call durumOku again, so
 * the screen always reflects the stored values. Exceptions are caught locally and passed to
 * GameHelper.logError instead of propagating.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener, so one onClick dispatches all four buttons by view id.
 */
public class Activity_bilim extends AppCompatActivity implements View.OnClickListener {

    // Time of the last accepted click, used to ignore rapid repeated taps
    private static long sonTiklamaMiliSaniyesi;

    /**
     * These fields are assigned in onCreate after setContentView. durumOku dereferences them, so
     * it must not run before that binding.
     */
    public TextView xmlUstText, xmlOrtaText;
    public Spinner xmlListeSpinner;
    public ImageButton xmlGeriButon;
    public Button xmlDestek1Buton, xmlDestek2Buton, xmlBaslatButon;

    /**
     * Rebuilds the spinner adapter and the status text on every call. There are three states by
     * stored progress: 0 shows the ready message with the first support button disabled; 1 to 99
     * enables it and shows "field ➡ %N"; 100 or more disables it and shows the finished text.
     * Example: "3#45#2#0" shows count 3, then liste[2] (bilim_e3) ➡ %45.
     */
    private void durumOku()
    {
        try
        {
            // The order here defines the meaning of the stored index. The spinner position saved
            // by basariSec indexes into this array, so it must stay in step with the order used in
            // dialogSKONTROL.
            String[] liste = {getResources().getString(R.string.bilim_e1), getResources().getString(R.string.bilim_e2), getResources().getString(R.string.bilim_e3), getResources().getString(R.string.bilim_e4), getResources().getString(R.string.bilim_e5),
                              getResources().getString(R.string.bilim_e6), getResources().getString(R.string.bilim_e7), getResources().getString(R.string.bilim_e8), getResources().getString(R.string.bilim_e9), getResources().getString(R.string.bilim_e10)};
            ArrayAdapter<String> adaptor = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, liste);
            adaptor.setDropDownViewResource(R.layout.aps_spinner_gri);
            xmlListeSpinner.setAdapter(adaptor);

            // "patent_durum" holds '#'-separated fields: count, progress percentage, selected field
            SharedPreferences sonDurum = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String patentDeger = sonDurum.getString("patent_durum", "0#0#0#0");
            String sonPatent = GameHelper.getHashField(patentDeger, 0);
            String sonYuzde = GameHelper.getHashField(patentDeger, 1);
            String sonBasari = GameHelper.getHashField(patentDeger, 2);

            xmlUstText.setText(TextUtils.concat(getResources().getString(R.string.bilim_b_number) + sonPatent));

            // A non-numeric stored field makes parseInt throw. The catch at the end then skips the
            // rest of the redraw, leaving the middle text as it was.
            if(Integer.parseInt(sonYuzde) > 0)
            {
                if (Integer.parseInt(sonYuzde) >= 100)
                {
                    setButtonEnable(xmlDestek1Buton, false);
                    SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.bilim_dd_p5) + "...\n", "#00477e", (float) 1.0);
                    // The stored field index must be 0 to 9, because any other value throws
                    // ArrayIndexOutOfBoundsException and falls into the catch.
                    SpannableString ss2 = GameHelper.createStyledText(liste[Integer.parseInt(sonBasari)] + " ➡ %100", "#e06000", (float) 1.0);
                    xmlOrtaText.setText(TextUtils.concat(ss1, ss2));
                }
                else
                {
                    setButtonEnable(xmlDestek1Buton, true);
                    SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.bilim_dd_p1) + "...\n", "#00477e", (float) 1.0);
                    SpannableString ss2 = GameHelper.createStyledText(liste[Integer.parseInt(sonBasari)] + " ➡ %" + sonYuzde, "#e06000", (float) 1.0);
                    xmlOrtaText.setText(TextUtils.concat(ss1, ss2));
                }

            }
            else
            {
                setButtonEnable(xmlDestek1Buton, false);
                SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.maden_hazir), "#004d33", (float) 1.0);
                xmlOrtaText.setText(TextUtils.concat(ss1));
            }
        }
        catch(Exception err)
        {
            GameHelper.logError(err.getMessage());
        }
    }

    /**
     * A disabled button is also dimmed to 40% opacity, so its state can be seen as well as felt on
     * tap.
     */
    private void setButtonEnable(Button btn,boolean deger)
    {
        try
        {
            if(deger)
            {
                btn.setEnabled(true);
                btn.setAlpha((float) 1);
            }
            else
            {
                btn.setEnabled(false);
                btn.setAlpha((float) 0.4);
            }
        }
        catch(Exception err)
        {
            GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Confirm handler of the start dialog. It sets progress to 1 and stores the current spinner
     * position, leaving fields 0 and 3 untouched. Example: "3#0#0#0" with position 4 selected
     * becomes "3#1#4#0". Since progress is then above 0, the following durumOku enables the
     * support button.
     */
    private void basariSec(Dialog dbDialog,View view)
    {
        try
        {
            int seciliTur = xmlListeSpinner.getSelectedItemPosition();
            SharedPreferences sonDurum = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String patentDeger = sonDurum.getString("patent_durum", "0#0#0#0");
            // Fields are numbered from 0 here, as in getHashField, so 1 is progress and 2 is the
            // chosen index.
            String sonDeger = GameHelper.replaceField(patentDeger,"#",1,"1");
            sonDeger = GameHelper.replaceField(sonDeger,"#",2, String.valueOf(seciliTur));
            SharedPreferences.Editor duzenle = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
            duzenle.putString("patent_durum", sonDeger);
            duzenle.apply();
            // The dialog is dismissed before the redraw, so the refreshed main screen is what
            // remains visible.
            dbDialog.dismiss();
            durumOku();
        }
        catch(Exception err)
        {
            GameHelper.logError(err.getMessage());
        }
    }

    /**
     * The view argument is unused; it exists only so the method fits the click lambda's shape. The
     * dialog is closed without saving anything.
     */
    private static void ynYevmiye(Dialog dialog,View ekran)
    {
        dialog.dismiss();
    }

    /**
     * Close handler for the report dialog; like ynYevmiye it only dismisses.
     */
    private static void ynDestek(Dialog dialog, View ekran)
    {
        dialog.dismiss();
    }

    /**
     * Builds a full-screen, untitled confirmation dialog with a transparent window background.
     * Accepting goes to basariSec, which saves the chosen field; rejecting just closes the dialog.
     * The dialog can also be cancelled with back.
     */
    private void dialogBASLAT()
    {
        try
        {
            Dialog dialog = new Dialog(Activity_bilim.this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bilim_baslat);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window; the catch below then logs the
            // error, and the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView Aciklama = dialog.findViewById(R.id.cus_bilim_onay_a1);
            Button btnOnay = dialog.findViewById(R.id.cus_bilim_onay_a2);
            Button btnRet = dialog.findViewById(R.id.cus_bilim_onay_a3);

            SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.bilim_dd_info),"#a6001a",(float)0.8);
            Aciklama.setText(TextUtils.concat(ss1));

            btnOnay.setOnClickListener(view -> basariSec(dialog,view));

            btnRet.setOnClickListener(view -> ynYevmiye(dialog,view));

            dialog.show();
        }
        catch(Exception err)
        {
            GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Shows a read-only report of how many times each of the ten fields has been completed, read
     * from "patent_adet". It writes nothing to storage.
     */
    private void dialogSKONTROL() {
        try
        {
            Dialog dbDialog = new Dialog(Activity_bilim.this, R.style.Tema_Tam_Ekran);
            dbDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dbDialog.setContentView(R.layout.custom_casus_normal);
            dbDialog.setCancelable(true);

            TextView infoText1 = dbDialog.findViewById(R.id.xml_casusnraporbilgi1);
            TextView infoText2 = dbDialog.findViewById(R.id.xml_casusnraporbilgi2);
            ImageButton Kapat = dbDialog.findViewById(R.id.xml_casusnraporkapat);

            // The ten report lines can be taller than the text view, so a scrolling movement
            // method lets the user scroll inside it.
            infoText2.setMovementMethod(new ScrollingMovementMethod());

            SpannableString ss0 = GameHelper.createStyledText(getResources().getString(R.string.bilim_b_teklif), "#a6001a", (float) 0.9);
            SpannableString ss1 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e1), "#00477e", (float) 0.9);
            SpannableString ss2 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e2), "#00477e", (float) 0.9);
            SpannableString ss3 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e3), "#00477e", (float) 0.9);
            SpannableString ss4 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e4), "#00477e", (float) 0.9);
            SpannableString ss5 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e5), "#00477e", (float) 0.9);
            SpannableString ss6 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e6), "#00477e", (float) 0.9);
            SpannableString ss7 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e7), "#00477e", (float) 0.9);
            SpannableString ss8 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e8), "#00477e", (float) 0.9);
            SpannableString ss9 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e9), "#00477e", (float) 0.9);
            SpannableString ss10 = GameHelper.createStyledText(getResources().getString(R.string.bilim_e10), "#00477e", (float) 0.9);

            SharedPreferences sonDurum = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // When the key is missing, the default of ten zero fields makes every line read "(0x)"
            // instead of failing on a missing field.
            String sonBasari = sonDurum.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            String sonDeger1 = GameHelper.getHashField(sonBasari, 0);
            String sonDeger2 = GameHelper.getHashField(sonBasari, 1);
            String sonDeger3 = GameHelper.getHashField(sonBasari, 2);
            String sonDeger4 = GameHelper.getHashField(sonBasari, 3);
            String sonDeger5 = GameHelper.getHashField(sonBasari, 4);
            String sonDeger6 = GameHelper.getHashField(sonBasari, 5);
            String sonDeger7 = GameHelper.getHashField(sonBasari, 6);
            String sonDeger8 = GameHelper.getHashField(sonBasari, 7);
            String sonDeger9 = GameHelper.getHashField(sonBasari, 8);
            String sonDeger10 = GameHelper.getHashField(sonBasari, 9);

            infoText1.setText(TextUtils.concat(ss0));
            // Each line is "field name (Nx)", pairing the n-th string with the n-th stored count.
            // Example: a second stored field of 2 prints bilim_e2 followed by " (2x)".
            infoText2.setText(TextUtils.concat(ss1, " (", sonDeger1, "x)", "\n", ss2, " (", sonDeger2, "x)", "\n", ss3, " (", sonDeger3, "x)", "\n", ss4, " (", sonDeger4, "x)", "\n", ss5, " (", sonDeger5, "x)", "\n", ss6, " (", sonDeger6, "x)", "\n", ss7, " (", sonDeger7, "x)", "\n", ss8, " (", sonDeger8, "x)", "\n", ss9, " (", sonDeger9, "x)", "\n", ss10, " (", sonDeger10, "x)"));

            Kapat.setOnClickListener(ekran -> ynDestek(dbDialog, ekran));
            dbDialog.show();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Charges a random cost from GameHelper.randomInRange(2000000, 3000000) and adds a random 1 to
     * 12 to the stored progress. It saves the new balance and progress together in one editor.
     * durumOku is called after apply, which updates the in-memory preferences at once, so the
     * redraw reads the new values.
     */
    private void casusAra()
    {
        try
        {
            SharedPreferences sonDurum = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncuSembol = sonDurum.getString("oyuncu_sembol", "TL");
            String oyuncuPara = sonDurum.getString("oyuncu_toplam_para", "0");
            String patentDeger = sonDurum.getString("patent_durum", "0#0#0#0");
            String sPatentDeger = GameHelper.getHashField(patentDeger, 1);

            long longOyuncuPara = Long.parseLong(oyuncuPara);
            int intSebep = GameHelper.randomInRange(2000000, 3000000);
            // The cost is subtracted before the check, so the balance must be strictly greater
            // than the cost. Example: a balance of 2,500,000 against a cost of 2,400,000 leaves
            // 100,000 and succeeds. An exactly equal balance leaves 0, which is rejected, and
            // nothing is saved.
            longOyuncuPara -= intSebep;

            if (longOyuncuPara > 0) {
                int intRandom = GameHelper.randomInRange(1, 12);
                // Progress is not capped here, so it can pass 100. Example: 95 plus 12 stores 107,
                // which durumOku treats the same as 100.
                long longOyuncuPatentDeger = Long.parseLong(sPatentDeger) + intRandom;
                sPatentDeger = String.valueOf(longOyuncuPatentDeger);
                patentDeger = GameHelper.replaceField(patentDeger, "#", 1, sPatentDeger);
                SharedPreferences.Editor duzenle = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                duzenle.putString("oyuncu_toplam_para", String.valueOf(longOyuncuPara));
                duzenle.putString("patent_durum", patentDeger);
                duzenle.apply();
                durumOku();
                // The toast reports the percentage gained and the formatted cost, followed by the
                // player's currency symbol.
                String sonAciklama = getResources().getString(R.string.bilim_dd_p4) + " (%" + intRandom + ")";
                String maliyetStr = getResources().getString(R.string.maliyet) + GameHelper.formatNumber(String.valueOf(intSebep)) + " " + oyuncuSembol;
                GameHelper.showToast(Activity_bilim.this, "#004d33", sonAciklama + "\n" + maliyetStr);
            }
            else
            {
                GameHelper.showToast(Activity_bilim.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Hands navigation to GameHelper.launchActivity instead of calling super, so the default back
     * behaviour does not run here.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            GameHelper.launchActivity(Activity_bilim.this,getPackageName(),"Activity_oyun_ekran");
        }
        catch(Exception err)
        {
            GameHelper.logError(err.getMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        // The back button is not throttled, unlike the three other buttons below.
        if(v.getId() == R.id.xml_scient_btnBACK)
        {
            try
            {
                this.onBackPressed();
            }
            catch(Exception err)
            {
                GameHelper.logError(err.getMessage());
            }
        }
        else if(v.getId() == R.id.xml_scient_btnDESTEK1)
        {
            try {
                // One static timestamp is shared by three buttons. A tap on any of them therefore
                // blocks taps on all three for 500 ms, which prevents double charges or stacked
                // dialogs from quick repeated taps.
                if (SystemClock.elapsedRealtime() - sonTiklamaMiliSaniyesi < 500) return;
                sonTiklamaMiliSaniyesi = SystemClock.elapsedRealtime();
                casusAra();
            }
            catch (Exception err)
            {
                GameHelper.logError(err.getMessage());
            }
        }
        else if(v.getId() == R.id.xml_scient_btnDESTEK2)
        {
            try
            {
                if(SystemClock.elapsedRealtime() - sonTiklamaMiliSaniyesi < 500) return;
                sonTiklamaMiliSaniyesi = SystemClock.elapsedRealtime();
                dialogSKONTROL();
            }
            catch(Exception err)
            {
                GameHelper.logError(err.getMessage());
            }
        }
        else if(v.getId() == R.id.xml_scient_btnBASLAT)
        {
            try
            {
                if(SystemClock.elapsedRealtime() - sonTiklamaMiliSaniyesi < 500) return;
                sonTiklamaMiliSaniyesi = SystemClock.elapsedRealtime();
                dialogBASLAT();
            }
            catch(Exception err)
            {
                GameHelper.logError(err.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView; Android throws if a window feature is
        // requested after the content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Apply the language chosen in the game settings
        SharedPreferences tmpAyar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String sEnvLang = tmpAyar.getString("oyun_ayar_dil","en");
        Locale envLocale = new Locale(sEnvLang);
        Locale.setDefault(envLocale);
        Configuration confEnvLocale = new Configuration();
        confEnvLocale.locale = envLocale;
        getBaseContext().getResources().updateConfiguration(confEnvLocale, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_bilim);

        xmlUstText = findViewById(R.id.xml_scient_textUST);
        xmlOrtaText = findViewById(R.id.xml_scient_textORTA);
        xmlListeSpinner = findViewById(R.id.xml_scient_spLISTE);
        xmlGeriButon = findViewById(R.id.xml_scient_btnBACK);
        xmlDestek1Buton = findViewById(R.id.xml_scient_btnDESTEK1);
        xmlDestek2Buton = findViewById(R.id.xml_scient_btnDESTEK2);
        xmlBaslatButon = findViewById(R.id.xml_scient_btnBASLAT);

        xmlGeriButon.setOnClickListener(this);
        xmlDestek1Buton.setOnClickListener(this);
        xmlDestek2Buton.setOnClickListener(this);
        xmlBaslatButon.setOnClickListener(this);

        // Runs only after every view is bound and has its listener, because durumOku writes to
        // those views.
        durumOku();
    }
}
