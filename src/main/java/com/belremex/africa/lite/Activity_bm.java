/*
 * Lets the player submit a choice and a day count, stores them as a '#'-separated status record in
 * one private preferences file, and draws the screen from that record. onCreate applies the saved
 * language, binds the views, fills the bulleted info text and calls refreshState. onClick calls
 * refreshState again after each send. refreshState reads the status record and a separate waiting
 * counter, uses the record's first field to pick the visible panel and the middle text, then sets
 * the send button from the counter, writes a count over stored country records into the top text,
 * and rebuilds both spinners. The send handler writes a new OYLAMA record and a waiting counter,
 * so the refresh that follows shows the submitted values and the wait on the button. Most steps
 * log and swallow their own exceptions, so one failing part does not stop the rest.
 */
package com.belremex.africa.lite;

import android.content.SharedPreferences;
import android.content.res.Configuration;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener itself, so the back and send buttons both reach onClick and are
 * told apart by view id.
 */
public class Activity_bm extends AppCompatActivity implements View.OnClickListener
{
    //component tanimlari
    public LinearLayout resultLayout;
    /**
     * middleText shows the stored record in the OYLAMA and DEVAM states, topText shows the country
     * count, and infoText holds the fixed bulleted help.
     */
    public TextView topText, infoText, middleText;
    public ImageButton backButton;
    public Button sendButton;
    /**
     * choiceSpinner positions 0 to 4 become stored choices 1 to 5, and daySpinner positions 0 to 3
     * index the day array in onClick.
     */
    public Spinner choiceSpinner, daySpinner;

    //cift tiklamayi engellemek icin yardimci degisken
    private static long lastClickTime = 0;

    //bm_durum bicimi
    //YOK#0#0#0#0#0#0#0
    //OYLAMA#KAYIT#SECIM#GUN#0#0#5#5
    //DEVAM#KAYIT#SECIM#GUN#HEDEF#BAKIYE#...

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before setContentView, which is why the window setup comes
        // first; calling it after the content is set throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //kayitli dili oku ve uygula
        SharedPreferences prefki = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // English is the default when no language has been saved. The locale is applied before the
        // layout is inflated so that its strings resolve in the chosen language.
        String secDil = prefki.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(secDil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the base context resources, which every later getResources lookup on this screen
        // reads from.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        //activity_bm layoutu
        setContentView(R.layout.activity_bm);

        //componentleri getir
        try
        {
            // If any lookup or listener wiring here fails, the error is logged and onCreate goes
            // on with whatever fields were already set.
            choiceSpinner=findViewById(R.id.sayfa_un_4217554_spin1);
            daySpinner=findViewById(R.id.sayfa_un_4217554_spin2);
            resultLayout=findViewById(R.id.sayfa_un_4217554_out);
            topText=findViewById(R.id.sayfa_un_4217554_text_ust);
            infoText=findViewById(R.id.sayfa_un_4217554_text_info);
            middleText=findViewById(R.id.sayfa_un_4217554_text_orta);
            backButton=findViewById(R.id.sayfa_un_4217554_btn_geri);
            sendButton=findViewById(R.id.sayfa_un_4217554_gonder);

            backButton.setOnClickListener(this);
            sendButton.setOnClickListener(this);
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

        //infotext -- her satirin basina nokta koy
        try
        {
            // Each of the four lines gets a bullet prefix, and all but the last end with a
            // newline, so the TextView shows four bulleted lines.
            String mantik = "\u2022 " +  getResources().getString(R.string.bm610881_info1) + "\n";
            String h1 = "\u2022 " +  getResources().getString(R.string.bm610881_info2) + "\n";
            String h2 = "\u2022 " +  getResources().getString(R.string.bm610881_ulke_poz2) + "\n";
            String h3 = "\u2022 " +  getResources().getString(R.string.bm610881_ulke_poz3);
            infoText.setText(TextUtils.concat(mantik, h1, h2, h3));
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

        //sayfa ayarli hadi basliyalim
        refreshState();

    }

    /**
     * Draws the whole screen from preferences. It can be called repeatedly, since each call sets
     * visibility, enabled state, texts and adapters again.
     */
    private void refreshState()
    {
        SharedPreferences prefki;
        String gunSay;
        String tur;
        String bmiveridata;
        String secim;
        String gun;
        String bakiye;
        String hedef;
        try
        {
            // Reads the same preferences file that saveValue writes, so a send followed by this
            // call sees the new record.
            prefki = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            //bekleme gun sayacini getir
            gunSay = prefki.getString("sys_izin_oylama", "0");

            //bm_durum bilgilerini cekelim
            String pinDurum = prefki.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            // Following the field comments, index 0 is the state, 1 the value, 2 the choice, 3 the
            // days, 4 the target and 5 the value passed as TEKLIF. For example,
            // OYLAMA#3#2#30#0#0#5#5 gives tur OYLAMA, bmiveridata 3, secim 2, gun 30, hedef 0 and
            // bakiye 0.
            tur = GameHelper.getHashField(pinDurum, 0); //durum
            bmiveridata = GameHelper.getHashField(pinDurum, 1); //kayit degeri
            secim = GameHelper.getHashField(pinDurum, 2); //secilmis olan
            gun = GameHelper.getHashField(pinDurum, 3);  //bekleme gunu
            bakiye = GameHelper.getHashField(pinDurum, 5);
            hedef = GameHelper.getHashField(pinDurum, 4);  //hedef ulke
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
            // The return is required because the locals are assigned only inside the try, and
            // nothing can be drawn without them.
            return;
        }

        //duruma gore ekrani ayarla
        try
        {
            // YOK shows the input panel and enables the controls. OYLAMA and DEVAM hide that panel
            // and fill middleText instead. Any other state leaves the views as the layout defines
            // them.
            switch (tur)
            {
                case "YOK":
                {
                    middleText.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    choiceSpinner.setEnabled(true);
                    daySpinner.setEnabled(true);
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                    break;
                }

                case "OYLAMA":
                {
                    middleText.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                    choiceSpinner.setEnabled(false);
                    daySpinner.setEnabled(false);
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(.4f);

                    // The stored value replaces the 11111 placeholder in the heading, so value 3
                    // puts 3 at that spot.
                    SpannableString s22_baskaninsosyal = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup2).replace("11111", bmiveridata) + "...\n\n", "#a02128", 0.9f);
                    SpannableString s22_1kampanyavar = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
                    SpannableString s22_2kampanyavar = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
                    SpannableString s22_olmayan = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup5), "#000000", 0.9f);
                    SpannableString s22_kahraman1 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);

                    // The choice number selects one of the strings bm610881_z1 to z5, the same
                    // strings listed in choiceSpinner, so the summary repeats the option that was
                    // picked.
                    SpannableString s44toplamkahraman = GameHelper.createStyledText(getLocalizedString("bm610881_z"+secim) + "\n", "#7b5141", 0.9f);
                    SpannableString s44kalangun = GameHelper.createStyledText(gun + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.9f);
                    // In a record written by onClick, field 5 is 0, so getCountryValue takes its
                    // non-HEDEF branch with selection 0 and returns the stored oyuncu_ulke name.
                    SpannableString s44hedef = GameHelper.createStyledText(getCountryValue("TEKLIF",bakiye) + "\n", "#7b5141", 0.9f);
                    SpannableString s44olmayankahraman;

                    //secim 4 ve hedef yoksa oyuncunun kendi ulkesi gosterilir
                    if ((secim.equals("4"))&&(hedef.equals("0")))
                    {
                        s44olmayankahraman = GameHelper.createStyledText(getCountryValue("OYUNCU_ULKE_AD", "0"), "#7b5141", 0.9f);
                    }
                    else
                    {
                        // If hedef is 0 and the choice is not 4, this shows the
                        // bm610881_butun_devlet string. If hedef is nonzero, it shows field 0 of
                        // the matching oyunULKE record.
                        s44olmayankahraman = GameHelper.createStyledText(getCountryValue("HEDEF", hedef), "#7b5141", 0.9f);
                    }

                    //basligi ortala ve yaz
                    s22_baskaninsosyal.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s22_baskaninsosyal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Black label strings alternate with brown values in this order: heading,
                    // choice, days, TEKLIF country, then target.
                    middleText.setText(TextUtils.concat(s22_baskaninsosyal, s22_1kampanyavar, s44toplamkahraman, s22_2kampanyavar, s44kalangun, s22_olmayan, s44hedef, s22_kahraman1, s44olmayankahraman));
                    break;
                }

                case "DEVAM":
                {
                    middleText.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                    choiceSpinner.setEnabled(false);
                    daySpinner.setEnabled(false);
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(.4f);

                    // The DEVAM heading is uppercased and framed by three bullets on each side, in
                    // blue at full size rather than 0.9.
                    SpannableString s33_kampanyadevam = GameHelper.createStyledText("\u2022\u2022\u2022 " + getResources().getString(R.string.bm610881_kup1).toUpperCase() + " \u2022\u2022\u2022\n\n", "#154889", 1.0f);
                    SpannableString s33_1kampanyavar = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
                    SpannableString s33_2kampanyavar = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
                    SpannableString s33_kahraman1 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);

                    SpannableString s44toplamkahraman = GameHelper.createStyledText(getLocalizedString("bm610881_z"+secim) + "\n", "#7b5141", 0.9f);
                    SpannableString s44kalangun = GameHelper.createStyledText(gun + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.9f);
                    SpannableString s44olmayankahraman ;

                    //secim 4 ve hedef yoksa oyuncunun kendi ulkesi gosterilir
                    if ((secim.equals("4"))&&(hedef.equals("0")))
                    {
                        // Same choice-4 rule as in OYLAMA, but here the player's own country is
                        // drawn in a green colour.
                        s44olmayankahraman = GameHelper.createStyledText(getCountryValue("OYUNCU_ULKE_AD", "0"), "#004d33", 0.9f);
                    }
                    else
                    {
                        s44olmayankahraman = GameHelper.createStyledText(getCountryValue("HEDEF", hedef), "#7b5141", 0.9f);
                    }

                    //basligi ortala ve yaz
                    s33_kampanyadevam.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s33_kampanyadevam.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Unlike OYLAMA, DEVAM has no TEKLIF line, so bakiye is not shown in this
                    // state.
                    middleText.setText(TextUtils.concat(s33_kampanyadevam, s33_1kampanyavar, s44toplamkahraman, s33_2kampanyavar, s44kalangun, s33_kahraman1, s44olmayankahraman));
                    break;
                }

                default:
                    break;
            }
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

        try
        {
            //bekleme zorunlulugu yoksa tamam diyecez varsa bekleme gunune yaziyalim
            try
            {
                // This block runs after the state switch and sets the send button again, so the
                // waiting counter decides whether sending is possible. A count of 0 or less
                // enables the button; a positive count disables it and shows the count in days. A
                // non-numeric counter throws here and leaves the button as the switch set it.
                if (Integer.parseInt(gunSay) <= 0)
                {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                    sendButton.setText(TextUtils.concat(getResources().getString(R.string.bm610881_alan3)));
                }
                else
                {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(.8f);
                    sendButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), gunSay, " ", getResources().getString(R.string.sadece_gun)));
                }

            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

            try
            {
                //yapay zeka olan ve 100 olmayan ulkeleri say
                int ypozulke = 0;
                // Checks the fixed keys oyunULKE1 to oyunULKE100. A record counts when its field
                // 10 equals YAPAYZEKA and its field 13 is not exactly 100.
                for (int i = 1; i <= 100; i++)
                {
                    String ulke = prefki.getString("oyunULKE" + i, "");
                    String sahip = GameHelper.getHashField(ulke, 10);
                    String deger = GameHelper.getHashField(ulke, 13);
                    if ((sahip.equals("YAPAYZEKA")) && (!deger.equals("100"))) ypozulke++;
                }

                //ust yaziya yazalim
                SpannableString s11_ustyazi = GameHelper.createStyledText(getResources().getString(R.string.bm610881_ust).toUpperCase() + "\n", "#603E31", 1.0f);
                SpannableString s11_yanisira = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_sayi), "#000000", 0.9f);
                SpannableString s11_yeniulkelersay = GameHelper.createStyledText(String.valueOf(ypozulke), "#a02128", 0.9f);
                // The uppercased title is followed by the label and the count, with the count in
                // red.
                topText.setText(TextUtils.concat(s11_ustyazi, s11_yanisira, s11_yeniulkelersay));

            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

            //SPINNER ILK SECIM
            try
            {
                //spinner yeri
                ArrayList<String> list12 = new ArrayList<>();
                // The five options follow the order of the bm610881_z strings, so position p
                // matches z(p+1). onClick relies on this when it stores position plus one.
                list12.add(getResources().getString(R.string.bm610881_z1).toUpperCase());
                list12.add(getResources().getString(R.string.bm610881_z2).toUpperCase());
                list12.add(getResources().getString(R.string.bm610881_z3).toUpperCase());
                list12.add(getResources().getString(R.string.bm610881_z4).toUpperCase());
                list12.add(getResources().getString(R.string.bm610881_z5).toUpperCase());

                ArrayAdapter<String> spinnerArrayAdapter12 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list12);
                spinnerArrayAdapter12.setDropDownViewResource(R.layout.aps_spinner_gri);
                // A new adapter is set on every refresh, which resets the selection to the first
                // item.
                choiceSpinner.setAdapter(spinnerArrayAdapter12);
            }
            catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

            //SPINNER IKINCI SECIM
            try
            {
                //spinner yeri
                ArrayList<String> list22 = new ArrayList<>();
                // The four day options match the day array 10, 20, 30, 50 in onClick by position.
                // An option added here needs a matching array entry, or the lookup goes out of
                // range.
                list22.add(getResources().getString(R.string.kampanya_pen_gun1).toUpperCase());
                list22.add(getResources().getString(R.string.kampanya_pen_gun2).toUpperCase());
                list22.add(getResources().getString(R.string.kampanya_pen_gun3).toUpperCase());
                list22.add(getResources().getString(R.string.kampanya_pen_gun4).toUpperCase());

                ArrayAdapter<String> spinnerArrayAdapter22 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list22);
                spinnerArrayAdapter22.setDropDownViewResource(R.layout.aps_spinner_gri);
                daySpinner.setAdapter(spinnerArrayAdapter22);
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
     * Looks up a string resource by name at run time and uppercases it. Any failure returns "-".
     */
    private String getLocalizedString(String keyName)
    {
        try
        {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so an
            // unexpected choice value ends in the "-" fallback.
            int resId = getResources().getIdentifier(keyName, "string", getPackageName());
            return getResources().getString(resId).toUpperCase();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
            return "-";
        }
    }

    /**
     * Returns a country name for the middle text. Selection "0" is special-cased by type: HEDEF
     * gives the all-states string, and any other type gives the stored player country. Any other
     * selection gives field 0 of that oyunULKE record.
     */
    private String getCountryValue(String type, String selection)
    {
        try
        {
            SharedPreferences prefki = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ulke = prefki.getString("oyunULKE" + selection, "");

            if (type.equals("HEDEF"))
            {
                if (selection.equals("0")) return getResources().getString(R.string.bm610881_butun_devlet);
                else return GameHelper.getHashField(ulke, 0);
            }
            else
            {
                // Returns an empty string when oyuncu_ulke has never been saved.
                if (selection.equals("0")) return prefki.getString("oyuncu_ulke", "");
                else return GameHelper.getHashField(ulke, 0);
            }
        }
        catch (Exception e)
        {
            // Unlike the other helpers, this catch returns "-" without logging.
            return "-";
        }
    }



    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * refreshState that runs right after onClick reads the new values.
     */
    private void saveValue(String key, String value)
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so this launch of the game screen through GameHelper replaces the
        // default back handling. The back button in the layout reaches the same code through
        // onClick.
        try
        {
            //oyun ekranina don
            GameHelper.launchActivity(Activity_bm.this,getPackageName(),"Activity_oyun_ekran");
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            //tuslara yapilacak olanlar
            if (v.getId() == R.id.sayfa_un_4217554_btn_geri)
            {
                try
                {
                    // lastClickTime is static, so the 500 ms guard is shared by both buttons and
                    // by all instances of this screen. A tap on either button within half a second
                    // of the last accepted tap is ignored.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    onBackPressed();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
            else if (v.getId() == R.id.sayfa_un_4217554_gonder)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    //local degiskenler
                    String[] gun = new String[]{"10", "20", "30", "50",};

                    //degiskenleri tanimlayalim
                    String ankDeger = String.valueOf(GameHelper.randomInRange(1, 5));   //rastgele deger
                    // Spinner position plus one gives the stored choice, so position 1 stores "2".
                    String secim = String.valueOf(choiceSpinner.getSelectedItemPosition() + 1);       //secilen tur
                    String gunki = gun[daySpinner.getSelectedItemPosition()];      //gun secimi
                    // The waiting count is the chosen days plus the random value plus a second
                    // amount from GameHelper.randomInRange(6, 13). For example, days 30, value 3
                    // and an extra 8 give 41.
                    int hdfDeger = Integer.parseInt(gunki) + Integer.parseInt(ankDeger) + GameHelper.randomInRange(6, 13);

                    //durumu ve bekleme suresini kaydedelim
                    String pinDurum = "OYLAMA#" + ankDeger + "#" + secim + "#" + gunki + "#0#0#5#5";
                    // A new record starts in OYLAMA with target and field 5 both 0 and the last
                    // two fields fixed at 5. For example, choice 2, 30 days and value 3 give
                    // OYLAMA#3#2#30#0#0#5#5.
                    saveValue("bm_durum", pinDurum);
                    // This is the counter refreshState reads as gunSay. When positive, it disables
                    // the send button and shows the wait in days.
                    saveValue("sys_izin_oylama", String.valueOf(hdfDeger));

                    //ekrani yenile
                    refreshState();
                }
                catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
            }
        }
        catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }


}
