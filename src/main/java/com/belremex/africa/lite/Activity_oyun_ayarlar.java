/*
 * Runs the new-game settings screen: it gathers a leader name, a starting country, a bonus type
 * (detail spinner), a mode, four world switches, optional council party names, and a currency and
 * sort choice. These choices live in the activity's fields until the player presses start, which
 * validates them and opens a confirmation dialog. Confirming writes a complete fresh game state
 * into one SharedPreferences file, then adds random bonuses on top of that reset, and opens
 * Activity_oyun_ekran with a message describing the bonus. A check of GameHelper.editionNames[0]
 * against "PREMIUM" decides whether all 101 country records are offered or just five picked
 * through GameHelper.codeValues. The static lastClickTime is shared by every handler to drop taps
 * that come too quickly after the previous accepted one.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Settings screen shown before a new game starts. Every value it saves goes to the preferences
 * file "dat7756396242" in MODE_PRIVATE, the same file the language is read from in onCreate. Pressing
 * start shows a confirmation dialog, and confirming it writes the whole starting state.
 */
public class Activity_oyun_ayarlar extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Static, so the timestamp is shared by all click handlers and all instances of this screen.
     * Each handler compares SystemClock.elapsedRealtime() against it with its own threshold,
     * between 140 and 450 ms. A tap on one button can therefore suppress a quick tap on a
     * different one.
     */
    private static long lastClickTime;          // Son tıklama zamanı
    public EditText leaderInput;                // Lider adı girişi
    public ImageView flagImage;                 // Seçili ülke bayrağı
    public TextView infoText1;                  // Bilgi metni 1
    public TextView infoText2;                  // Bilgi metni 2
    public CheckBox chaosCheck;                 // Kaos (Chaos) seçeneği
    public CheckBox randomEventCheck;           // Rastgele olaylar seçeneği
    public CheckBox rebellionCheck;             // Ayaklanmalar seçeneği
    public CheckBox councilCheck;               // Parlamento/meclis seçeneği
    public Spinner countrySpinner;              // Ülke seçim dropdown menü
    public Spinner detailSpinner;               // Detay seviye dropdown menü
    public Spinner modeSpinner;                 // Oyun modu dropdown menü
    public ImageButton randomizeButton;         // Rastgele ayar butonu
    public ImageButton languageButton;
    public ImageButton newsButton;              // Oyun ayarları bilgi butonu
    public ImageButton currencyButton;          // Para birimi seçim butonu
    public Button startButton;                  // Başlat butonu
    public Button councilSettingsButton;        // Parlamento ayarları butonu
    public ImageButton backButton;              // Geri butonu
    /**
     * Index into countryList, not a spinner position. In the premium edition the two are equal. In
     * the free edition onItemSelected maps spinner positions 0..4 through GameHelper.codeValues,
     * so position 2 becomes codeValues[2]. Starts at 0, the first record, until a spinner
     * selection arrives.
     */
    public int selectedCountryIndex = 0;        // Seçilen ülkenin indeksi
    /**
     * Filled by loadCountryList with one '#'-separated record per country. Spinner labels, the
     * flag code and the new game's starting values are all read from it by index. saveNewGameData
     * removes the chosen record and may sort the rest, so the list does not keep its loaded order
     * after a game is confirmed.
     */
    public final List<String> countryList = new ArrayList<>(); // Ülke listesi
    /**
     * The five party names stay empty until saveCouncilNames accepts a dialog in which all five
     * inputs are non-empty. That gives an invariant the start check relies on: they are either all
     * empty or all filled. In that order they are written to meclis_partiler_oyuncu and
     * meclis_partiler_mu1 through mu4.
     */
    private String partyName1 = "";             // Oyuncu parti adı
    private String partyName2 = "";             // Parti 1 adı
    private String partyName3 = "";             // Parti 2 adı
    private String partyName4 = "";             // Parti 3 adı
    private String partyName5 = "";             // Parti 4 adı
    /**
     * Holds "NORMAL" or "AZ". It changes only when the currency dialog's save button is pressed.
     * saveNewGameData reads it to decide whether the remaining countries are sorted before they
     * are stored.
     */
    private String sortMode = "NORMAL";         // Sıralama modu
    /**
     * Holds "YEREL", "DOLAR" or "EURO". The currency dialog's buttons change it immediately, even
     * if that dialog is then dismissed without saving. confirmNewGame turns DOLAR and EURO into a
     * symbol override. With YEREL the country record's own symbol is kept.
     */
    private String currency = "YEREL";          // Oyun para birimi

    /**
     * Replaces the default back behaviour: instead of finishing this activity it asks GameHelper
     * to launch Activity_genel_menu by name. The back button in the layout also ends up here,
     * through onClick.
     */
    @Override
    public void onBackPressed() {
        // Genel oyun menü ekranına git
        GameHelper.launchActivity(this, this.getPackageName(), "Activity_genel_menu");
    }

    /**
     * One listener for every button on the screen, dispatched by view id. Each branch first
     * applies the shared double-tap guard. Each branch also catches its own exceptions and logs
     * them, so a failure in one action does not crash the activity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_OyunSecGeriBtn) {   // Genel oyun menü ekranına git
            try {
                // Ignores a tap that arrives within 200 ms of the last accepted tap on any guarded
                // control. Otherwise it records the current time before acting, so the next tap is
                // measured from this one.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_OyunSecBaslat) {     // Yeni Oyun Başlat
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 420L) return;
                lastClickTime = SystemClock.elapsedRealtime();


                // Start validation runs in order. An empty leader name is reported first. Next, if
                // the council box is checked, the party names must be filled. Because
                // saveCouncilNames stores the names as a full set, checking all five lengths
                // amounts to asking whether the council dialog was ever saved. Only when both
                // checks pass does the confirmation dialog open; nothing is written to preferences
                // here.
                String errorMsg;
                // Kontroller
                if (this.leaderInput.getText().toString().length() <= 0) {
                    errorMsg = getResources().getString(R.string.lider);
                    GameHelper.showToast(this, "#a6001a",errorMsg);

                } else if (councilCheck.isChecked() && !(partyName1.length() > 0 && partyName2.length() > 0 && partyName3.length() > 0 && partyName4.length() > 0 && partyName5.length() > 0)) {
                    errorMsg = getResources().getString(R.string.meclis_pp_sec);

                    GameHelper.showToast(this, "#a6001a",errorMsg);
                } else {
                    // Tüm kontroller tamamlandı, şimdi uyarı verelim
                    this.showNewGameConfirm();
                }


            }catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_OyunSecMecAyarBtn) {     // Meclis Ayarları Pencere
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Meclis ayarları yapılsın
                this.showCouncilEditDialog();
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn1) {     // Yeni değerler ata
            // The randomize button refills the leader name, country and detail spinners with
            // random picks. Calling setSelection on a spinner normally triggers onItemSelected, so
            // selectedCountryIndex and the flag image follow the new random country.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 180L) return;
                lastClickTime = SystemClock.elapsedRealtime();

                // Lider
                String yeninick = getResources().getString(R.string.ayarlar_oyuncu)+GameHelper.randomInRange(1000,9999);

                leaderInput.setText(TextUtils.concat(yeninick));

                // Ülkeler
                boolean public_sur = GameHelper.editionNames[0].equals("PREMIUM") ? true : false;
                // The premium upper bound, 100, is the last index of the 101 records that
                // loadCountryList adds. The free bound, 4, is the last of the five entries shown
                // in that edition's spinner.
                if (public_sur) {
                    countrySpinner.setSelection(GameHelper.randomInRange(0,100));
                } else {
                    countrySpinner.setSelection(GameHelper.randomInRange(0,4));
                }

                // Detay
                detailSpinner.setSelection(GameHelper.randomInRange(0,3));
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 240L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // This inner try around InfoDialog catches and logs its own failure, so the outer
                // catch only sees errors from the timing guard.
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {GameHelper.logError(e.getMessage());}

            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn3) {     // Oyun ayarları bilgi penceresi
            // Opens the explanatory popup for the world options, using the shorter 140 ms guard.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 140L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.showNewsPopup();
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn4) {     // Para Birimi pencere
            // Opens the currency and sort dialog. Its choices land in the currency and sortMode
            // fields, not in preferences, until a game is confirmed.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 140L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Para Birimi
                this.showCurrencyDialog();
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } else if (view.getId() == R.id.xml_oyun_ayarlar_flag) {     // Bayrak Bilgi
            // A tap on the flag opens a summary of the selected country's record, read through
            // selectedCountryIndex.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 180L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Bayrak bilgi
                this.showFlagInfoPopup();
            } catch (Exception e) {GameHelper.logError(e.getMessage());}
        }
    }

    /**
     * Registered on countrySpinner only, so position always refers to that spinner's adapter. In
     * premium the adapter lists every record in countryList order, so the position is used
     * directly. In free the adapter's five entries were built from codeValues[0..4] in the same
     * order, and this switch maps them back to countryList indices. A position outside 0..4 leaves
     * selectedCountryIndex unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            boolean public_sur = GameHelper.editionNames[0].equals("PREMIUM") ? true : false;
            if (public_sur) {
                selectedCountryIndex = position;
            } else {
                switch (position) {
                    case 0:
                        selectedCountryIndex = GameHelper.codeValues[0];
                        break;
                    case 1:
                        selectedCountryIndex = GameHelper.codeValues[1];
                        break;
                    case 2:
                        selectedCountryIndex = GameHelper.codeValues[2];
                        break;
                    case 3:
                        selectedCountryIndex = GameHelper.codeValues[3];
                        break;
                    case 4:
                        selectedCountryIndex = GameHelper.codeValues[4];
                        break;
                }
            }

            // Seçili ülkenin bayrağını yükle
            String flagCode = GameHelper.getHashField(countryList.get(selectedCountryIndex), 6);

            // Builds a drawable name from field 6 of the record. For the first record, field 6 is
            // "abd", so the lookup is for border_hd_abd. getIdentifier returns 0 when no drawable
            // has that name.
            int flagResId = getResources().getIdentifier("border_hd_" + flagCode, "drawable", getPackageName());
            // Glide loads the drawable with a cross-fade. If the load fails, it shows resim_hata
            // instead of leaving the previous flag in place.
            Glide.with(this).load(flagResId).error(R.drawable.resim_hata).transition(DrawableTransitionOptions.withCrossFade()).into(flagImage);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Setup order matters here: window features, then locale, then content view, then views and
     * listeners, then the country list, then the spinner adapters. Each step depends on the one
     * before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The calls below are FEATURE_NO_TITLE (value 1) and FLAG_FULLSCREEN (value 1024). Window
        // features must be requested before setContentView, or the platform throws an exception.
        super.onCreate(savedInstanceState);
        // Tam ekran görünümü ayarla
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);

        // Dil ayarlarını kontrol et, seçili dil var ise uygula
        String Lang = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        // The language code comes from oyun_ayar_dil in the same preferences file, defaulting to
        // "en". It is applied as the process default and to the base context's configuration
        // before inflation, so getString calls made afterwards resolve in that language.
        Locale locale = new Locale(Lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Ekran aç
        setContentView(R.layout.activity_oyun_ayarlar);


        // Tanımlar
        leaderInput = this.findViewById(R.id.xml_OyunSecLider);
        // View references are looked up once here. If any id is missing from
        // activity_oyun_ayarlar, the later setOnClickListener calls throw outside any try block
        // and onCreate fails.
        flagImage = this.findViewById(R.id.xml_oyun_ayarlar_flag);
        infoText1 = this.findViewById(R.id.xml_oyun_ayarlar_text1);
        infoText2 = this.findViewById(R.id.xml_oyun_ayarlar_text2);
        chaosCheck = this.findViewById(R.id.xml_OyunSecKaos);
        randomEventCheck = this.findViewById(R.id.xml_OyunSecRastgeleOlay);
        rebellionCheck = this.findViewById(R.id.xml_OyunSecisyanlar);
        councilCheck = this.findViewById(R.id.xml_OyunSecMeclis);
        countrySpinner = this.findViewById(R.id.xml_spinnerayar1);
        detailSpinner = this.findViewById(R.id.xml_spinnerayar2);
        modeSpinner = this.findViewById(R.id.xml_spinnerayar3);
        randomizeButton = this.findViewById(R.id.xml_oyun_ayarlar_ibtn1);
        languageButton = this.findViewById(R.id.xml_oyun_ayarlar_ibtn2);
        newsButton = this.findViewById(R.id.xml_oyun_ayarlar_ibtn3);
        currencyButton = this.findViewById(R.id.xml_oyun_ayarlar_ibtn4);
        backButton = this.findViewById(R.id.xml_OyunSecGeriBtn);
        startButton = this.findViewById(R.id.xml_OyunSecBaslat);
        councilSettingsButton = this.findViewById(R.id.xml_OyunSecMecAyarBtn);

        // Tıklanabilir hale getir
        randomizeButton.setOnClickListener(this);
        // Every button, and the flag image, shares this activity as its click listener, with
        // onClick telling them apart by id. The country spinner uses the item-selected listener,
        // and the council checkbox gets its own lambda at the end of onCreate.
        languageButton.setOnClickListener(this);
        newsButton.setOnClickListener(this);
        currencyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        councilSettingsButton.setOnClickListener(this);
        // Once an adapter is set, the spinner reports its initial selection through
        // onItemSelected. That is why loadCountryList must have filled countryList before the
        // first flag lookup runs.
        countrySpinner.setOnItemSelectedListener(this);
        flagImage.setOnClickListener(this);

        //ülke listesi
        loadCountryList();

        // Ekran değerlerini belirle
        try {
            // Gives a default leader name: the localized ayarlar_oyuncu prefix followed by a
            // random four-digit number, for example the prefix plus 4821. This satisfies the start
            // check's non-empty-leader rule without any typing.
            String yeninick = getResources().getString(R.string.ayarlar_oyuncu)+GameHelper.randomInRange(1000,9999);

            leaderInput.setText(TextUtils.concat(yeninick));

            // Appends a styled red note in parentheses, at 0.9 scale, to the chaos checkbox label,
            // using the kur835_ekstra_zor string.
            CharSequence Yazi = TextUtils.concat(
                    getResources().getString(R.string.yeni_kaos),
                    GameHelper.createStyledText(" ( "+getResources().getString(R.string.kur835_ekstra_zor)+" )", "#a6001a", 0.9f));

            chaosCheck.setText(Yazi);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // Detay ayar Spinner için örnekler
        String[] detayDegerleri = {
                getResources().getString(R.string.baslat_detay1),
                getResources().getString(R.string.baslat_detay2),
                getResources().getString(R.string.baslat_detay3),
                getResources().getString(R.string.baslat_detay4)
        };

        // Oyun Mod Ayar Spinner için örnekler
        String[] modlarDegerleri = {
                getResources().getString(R.string.oyun_mod1),
                getResources().getString(R.string.oyun_mod2),
                getResources().getString(R.string.oyun_mod3),
                getResources().getString(R.string.oyun_mod4)
        };


        // Edition check, repeated in several places in this class. When it is true the spinner
        // lists every country and the button at xml_oyun_ayarlar_ibtn2 is hidden. When it is false
        // that button is shown and the spinner is limited to five countries.
        boolean public_sur = GameHelper.editionNames[0].equals("PREMIUM") ? true : false;
        try {
            if (public_sur) {
                // ---------------- PREMIUM ----------------
                languageButton.setEnabled(false);
                languageButton.setVisibility(View.GONE);

                // Tüm ülkeler listelenir
                List<String> countries = new ArrayList<>();
                // Takes field 0 of every record as the spinner label, so spinner position i and
                // countryList index i name the same country. onItemSelected relies on this when it
                // uses the position directly.
                for (int i = 0; i < countryList.size(); i++) {
                    String veri = countryList.get(i);

                    String ulke = GameHelper.getHashField(veri, 0);
                    countries.add(ulke);

                }

                // The closed spinner uses the platform's simple_spinner_dropdown_item layout,
                // while the open list uses aps_spinner_gri.
                ArrayAdapter<String> countrySpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countries);
                countrySpAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);

                countrySpinner.setAdapter(countrySpAdapter);

            } else {
                // ---------------- ÜCRETSİZ ----------------
                languageButton.setEnabled(true);
                languageButton.setVisibility(View.VISIBLE);

                // Ücretsiz sürümde yalnızca beş ülke listelenir
                List<String> countries = new ArrayList<>();
                // Labels are added in codeValues[0] to codeValues[4] order. That order must match
                // the switch in onItemSelected, which maps position k back to codeValues[k].
                // Changing one without the other would show one country's name while another
                // country's data is used.
                countries.add(GameHelper.getHashField(countryList.get(GameHelper.codeValues[0]), 0));
                countries.add(GameHelper.getHashField(countryList.get(GameHelper.codeValues[1]), 0));
                countries.add(GameHelper.getHashField(countryList.get(GameHelper.codeValues[2]), 0));
                countries.add(GameHelper.getHashField(countryList.get(GameHelper.codeValues[3]), 0));
                countries.add(GameHelper.getHashField(countryList.get(GameHelper.codeValues[4]), 0));

                ArrayAdapter<String> countrySpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countries);
                countrySpAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);

                countrySpinner.setAdapter(countrySpAdapter);

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        // Adaptör oluştur ve Spinner'a ata
        // Detay
        ArrayAdapter<String> detaySpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, detayDegerleri);
        // The detail and mode adapters are built from fixed four-entry arrays of localized
        // strings. Their selected positions are later read as numbers: detail 0..3 chooses the
        // bonus, and mode goes through getStartingFunds.
        detaySpAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
        detailSpinner.setAdapter(detaySpAdapter);
        //modlar
        ArrayAdapter<String> modSpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, modlarDegerleri);
        modSpAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
        modeSpinner.setAdapter(modSpAdapter);


        // Meclis oluşturma ayarı seçimi işlemleri
        councilCheck.setOnClickListener(view -> toggleCouncilButton(view));

    }

    /**
     * Shows the selected country's record in a full-screen popup. Labels ekstra_detay1..4
     * alternate with values taken from fields 0, 1, 2 plus 7, and 4 of
     * countryList.get(selectedCountryIndex). The popup can be cancelled and also closes from its
     * own button.
     */
    private void showFlagInfoPopup() {
        try {
            // The Tema_Tam_Ekran style, no title and a transparent window background let the
            // popup_haberler layout draw its own frame. getWindow() is required to be non-null
            // before the background is set.
            Dialog codePopup = new Dialog(this, R.style.Tema_Tam_Ekran);
            codePopup.requestWindowFeature(1);
            codePopup.setContentView(R.layout.popup_haberler);
            codePopup.setCancelable(true);
            Objects.requireNonNull(codePopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView mesaj = codePopup.findViewById(R.id.xml_popup_haberler_text);
            Button iptalBtn = codePopup.findViewById(R.id.xml_popup_haberler_btn);

            CharSequence bilgi1 = GameHelper.createStyledText(getResources().getString(R.string.ekstra_detay1), "#633517", 0.9f);
            CharSequence bilgi2 = GameHelper.createStyledText(getResources().getString(R.string.ekstra_detay2), "#633517", 0.9f);
            CharSequence bilgi3 = GameHelper.createStyledText(getResources().getString(R.string.ekstra_detay3), "#633517", 0.9f);
            CharSequence bilgi4 = GameHelper.createStyledText(getResources().getString(R.string.ekstra_detay4), "#633517", 0.9f);


            // Ana ülke verileri
            String ana_veri = countryList.get(selectedCountryIndex);
            // Fields are read by index from the '#'-separated record. For the first record these
            // are "USA", "NATO", "194853940", "331002651" and "$".
            String ulke = GameHelper.getHashField(ana_veri,0);
            String orgdost = GameHelper.getHashField(ana_veri,1);
            String nadamlar = GameHelper.getHashField(ana_veri,2);
            String toplamusu = GameHelper.getHashField(ana_veri,4);
            String paba = GameHelper.getHashField(ana_veri,7);

            CharSequence bilgi5 = GameHelper.createStyledText(ulke+"\n", "#a6001a",0.9f);
            // The literal "YOK" in field 1 shows as a red "---" line; any other value shows in
            // green. NORTH KOREA's record, for example, has YOK there.
            CharSequence bilgi6 = orgdost.equals("YOK") ? GameHelper.createStyledText("---\n", "#a6001a", 0.9f) : GameHelper.createStyledText(orgdost+"\n", "#317f43", 0.9f);
            // Field 2 is formatted by GameHelper.formatNumber and followed by the record's own
            // symbol from field 7. This is the same field-2 value that saveNewGameData writes to
            // oyuncu_toplam_para.
            CharSequence bilgi7 = GameHelper.createStyledText(GameHelper.formatNumber(nadamlar)+" "+paba+"\n", "#00477e", 0.9f);
            CharSequence bilgi8 = GameHelper.createStyledText(GameHelper.formatNumber(toplamusu)+" "+getResources().getString(R.string.sadece_insan), "#e06000",0.9f);

            // The order alternates label and value: label 1, value 5, label 2, value 6, and so on.
            // Each value string except the last ends in a newline, which separates the pairs.
            mesaj.setText(TextUtils.concat(bilgi1, bilgi5, bilgi2, bilgi6, bilgi3, bilgi7, bilgi4, bilgi8));


            // The static dismiss helper receives the dialog itself, so the lambda holds no
            // reference to views outside the popup.
            iptalBtn.setOnClickListener(v -> dismissPopup(codePopup, v));
            codePopup.show();

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Reuses the popup_haberler layout to explain the four world switches. Red 0.8-scale headings
     * for chaos, random events, rebellions and council each precede a black 0.7-scale description.
     */
    private void showNewsPopup() {
        try {
            Dialog codePopup = new Dialog(this, R.style.Tema_Tam_Ekran);
            codePopup.requestWindowFeature(1);
            codePopup.setContentView(R.layout.popup_haberler);
            codePopup.setCancelable(true);
            Objects.requireNonNull(codePopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView mesaj = codePopup.findViewById(R.id.xml_popup_haberler_text);
            Button iptalBtn = codePopup.findViewById(R.id.xml_popup_haberler_btn);



            CharSequence bilgi1 = GameHelper.createStyledText(getResources().getString(R.string.yeni_kaos)+"\n", "#a6001a",0.8f);
            CharSequence bilgi2 = GameHelper.createStyledText(getResources().getString(R.string.rastgele_olaylar)+"\n", "#a6001a", 0.8f);
            CharSequence bilgi3 = GameHelper.createStyledText(getResources().getString(R.string.isyanlar)+"\n", "#a6001a", 0.8f);
            CharSequence bilgi4 = GameHelper.createStyledText(getResources().getString(R.string.meclis)+"\n", "#a6001a", 0.8f);
            CharSequence bilgi5 = GameHelper.createStyledText(getResources().getString(R.string.oyun_ayar_b1)+"\n\n", "#000000", 0.7f);
            CharSequence bilgi6 = GameHelper.createStyledText(getResources().getString(R.string.oyun_ayar_b2)+"\n\n", "#000000", 0.7f);
            CharSequence bilgi7 = GameHelper.createStyledText(getResources().getString(R.string.oyun_ayar_b3)+"\n\n", "#000000", 0.7f);
            CharSequence bilgi8 = GameHelper.createStyledText(getResources().getString(R.string.meclis_ayar_info), "#000000", 0.7f);
            // The first three descriptions end in a blank line to space the sections. The council
            // text, meclis_ayar_info, closes the message without one.
            mesaj.setText(TextUtils.concat(bilgi1,bilgi5,bilgi2,bilgi6,bilgi3,bilgi7,bilgi4,bilgi8));


            iptalBtn.setOnClickListener(v -> dismissNewsPopup(codePopup, v));
            codePopup.show();

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Opens the council editor with the five inputs pre-filled from the stored party names.
     * Reopening it therefore shows the last accepted set, or blanks if none has been saved yet.
     */
    private void showCouncilEditDialog() {
        try {
            Dialog meclispencere = new Dialog(this, R.style.Tema_Tam_Ekran);
            meclispencere.requestWindowFeature(1);
            meclispencere.setContentView(R.layout.custom_meclis_edit);
            meclispencere.setCancelable(true);
            Objects.requireNonNull(meclispencere.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            EditText part1 = meclispencere.findViewById(R.id.xml_ppparti1);
            EditText part2 = meclispencere.findViewById(R.id.xml_ppparti2);
            EditText part3 = meclispencere.findViewById(R.id.xml_ppparti3);
            EditText part4 = meclispencere.findViewById(R.id.xml_ppparti4);
            EditText part5 = meclispencere.findViewById(R.id.xml_ppparti5);
            Button kaydet = meclispencere.findViewById(R.id.xml_ppparti_btnkaydet);

            // The pre-fill comes from the fields rather than from preferences. Party names reach
            // preferences only in confirmNewGame, and only when the council box is checked.
            part1.setText(partyName1);
            part2.setText(partyName2);
            part3.setText(partyName3);
            part4.setText(partyName4);
            part5.setText(partyName5);


            // Saving is delegated with all five inputs and the dialog. The dialog closes only if
            // saveCouncilNames accepts the input; otherwise it stays open and shows an error
            // toast.
            kaydet.setOnClickListener(v -> {
                saveCouncilNames(part1, part2, part3, part4, part5, meclispencere, v);
            });

            meclispencere.show();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Opens the currency and sort dialog, initialised from the current currency and sortMode. The
     * currency buttons update the field as soon as they are tapped, while the sort checkbox is
     * committed only by the save button.
     */
    private void showCurrencyDialog() {
        try {
            Dialog codePopup = new Dialog(this, R.style.Tema_Tam_Ekran);
            codePopup.requestWindowFeature(1);
            codePopup.setContentView(R.layout.popup_kur_ekstra);
            codePopup.setCancelable(true);
            Objects.requireNonNull(codePopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            CheckBox azSirala = codePopup.findViewById(R.id.xml_kur6433_siralama);
            ImageButton paraYerel = codePopup.findViewById(R.id.xml_kur6433_aa1);
            ImageButton paraDolar = codePopup.findViewById(R.id.xml_kur6433_aa2);
            ImageButton paraEuro = codePopup.findViewById(R.id.xml_kur6433_aa3);
            Button kaydet = codePopup.findViewById(R.id.xml_kur6433_kaydet);


            // Belirlemeler
            azSirala.setChecked(sortMode.equals("AZ"));

            // Para birimi güncellemesi
            switch (currency) {
                // Exactly one of the three buttons gets the casusluk_selector_secili background,
                // marking the current currency. A value outside the three cases would leave the
                // layout's default backgrounds.
                case "YEREL":
                    paraYerel.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    paraDolar.setBackgroundResource(R.drawable.casusluk_selector);
                    paraEuro.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
                case "DOLAR":
                    paraYerel.setBackgroundResource(R.drawable.casusluk_selector);
                    paraDolar.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    paraEuro.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
                case "EURO":
                    paraYerel.setBackgroundResource(R.drawable.casusluk_selector);
                    paraDolar.setBackgroundResource(R.drawable.casusluk_selector);
                    paraEuro.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    break;
            }

            // Listener ataması
            paraYerel.setOnClickListener(v -> {
                // The three button references are passed to each handler, so whichever button is
                // tapped can highlight itself and clear the other two.
                selectLocalCurrency(paraYerel, paraDolar, paraEuro, v);
            });
            paraDolar.setOnClickListener(v -> {
                selectDollarCurrency(paraYerel, paraDolar, paraEuro, v);
            });
            paraEuro.setOnClickListener(v -> {
                selectEuroCurrency(paraYerel, paraDolar, paraEuro, v);
            });

            // Kaydet ve kapat
            kaydet.setOnClickListener(v -> {
                // Save reads the checkbox into sortMode and closes the dialog. Closing by cancel
                // instead keeps any currency change but not a sort change.
                saveCurrencyChoice(azSirala, codePopup, v);
            });

            codePopup.show();

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Final step of starting a game: close the confirmation dialog, then launch
     * Activity_oyun_ekran. The bonus label and amount go in the extras oyunBUND1 and oyunBUND2.
     */
    private void openGameScreen(Dialog popup, String bilgicard1, String bilgicard2) {
        try {
            popup.dismiss();

            Intent acilan = new Intent(this, Activity_oyun_ekran.class);
            acilan.putExtra("oyunBUND1", bilgicard1);
            acilan.putExtra("oyunBUND2", bilgicard2);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Activity_oyun_ekran in
            // the task instead of stacking a second one over it.
            acilan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(acilan);
            // Zero enter and exit animations make the switch to the game screen instant.
            overridePendingTransition(0, 0);

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Converts a checkbox into the "1" or "0" flag stored under the dunya_ keys. A null checkbox
     * raises a NullPointerException inside the try, which is ignored and yields "0".
     */
    private String checkedToFlag(CheckBox cbox) {
        try {
            if (cbox.isChecked()) {
                return "1";
            }
        } catch (Exception ignored) {}
        return "0";
    }

    /**
     * Custom toast used only by the council dialog. It inflates toast_solo, shows the resim_hata
     * icon through Glide, and sits bottom-centre 20 px up for the short duration.
     */
    private void showErrorToast(String message) {
        try {
            // Inflation uses the toast4321solo0 view of this activity as the root for layout
            // parameters; the result is not attached to it.
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView iconView = layout.findViewById(R.id.toast4321solo1);
            TextView messageView = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.resim_hata).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(iconView);
            messageView.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            // Combining CENTER_HORIZONTAL and BOTTOM with a y offset of 20 places the toast just
            // above the bottom edge.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Static dismiss helper for the flag popup. The View argument matches the click lambda's
     * parameter.
     */
    private static void dismissPopup(Dialog popup, View view) {
        try {
            popup.dismiss();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Same dismissal as dismissPopup, used by the world-options popup.
     */
    private static void dismissNewsPopup(Dialog popup, View view) {
        try {
            popup.dismiss();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Counts how many of the five inputs are non-empty. Only a full count of 5 copies them into
     * the party fields and closes the dialog; anything less keeps the old names and shows the
     * meclis_pp_sec toast. Whitespace counts as content, because only length is checked.
     */
    private void saveCouncilNames(EditText input1, EditText input2, EditText input3, EditText input4, EditText input5, Dialog popup, View v) {
        try {
            // Uses the shared tap guard with a 300 ms threshold. A save tapped within 300 ms of
            // the button that opened the dialog is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 300L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // dolu counts filled inputs. For example, names in inputs 1, 2 and 4 give 3, which
            // fails the check below.
            int dolu = 0;
            if (input1.getText().toString().length() > 0) {
                dolu++;
            } // oyuncu partisi
            if (input2.getText().toString().length() > 0) {
                dolu++;
            } //  Parti 1
            if (input3.getText().toString().length() > 0) {
                dolu++;
            } // Parti 2
            if (input4.getText().toString().length() > 0) {
                dolu++;
            } // Parti 3
            if (input5.getText().toString().length() > 0) {
                dolu++;
            }  // Parti 4
            // All five are copied together, which keeps the all-empty-or-all-filled invariant that
            // the start check in onClick depends on.
            if (dolu == 5) {
                // Tüm alanlar dolu
                partyName1 = input1.getText().toString();
                partyName2 = input2.getText().toString();
                partyName3 = input3.getText().toString();
                partyName4 = input4.getText().toString();
                partyName5 = input5.getText().toString();

                // The dialog closes only after the fields are updated, so the start button
                // immediately sees the new names.
                popup.dismiss();
            } else {
                // The error uses the same string as the start check, so both places give the same
                // message when names are missing.
                String errorMsg = getResources().getString(R.string.meclis_pp_sec);
                showErrorToast(errorMsg);
            }
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Sets the field and repaints the three buttons so only the local-currency one is highlighted.
     * With YEREL, confirmNewGame does not override the symbol from field 7 of the record.
     */
    private void selectLocalCurrency(ImageButton yerel, ImageButton dolar, ImageButton euro, View v) {
        try {
            currency = "YEREL";
            yerel.setBackgroundResource(R.drawable.casusluk_selector_secili);
            dolar.setBackgroundResource(R.drawable.casusluk_selector);
            euro.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Selecting dollars makes confirmNewGame overwrite oyuncu_sembol with "$" after the base state
     * is written.
     */
    private void selectDollarCurrency(ImageButton yerel, ImageButton dolar, ImageButton euro, View v) {
        try {
            currency = "DOLAR";
            yerel.setBackgroundResource(R.drawable.casusluk_selector);
            dolar.setBackgroundResource(R.drawable.casusluk_selector_secili);
            euro.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Selecting euros makes confirmNewGame overwrite oyuncu_sembol with "€" after the base state
     * is written.
     */
    private void selectEuroCurrency(ImageButton yerel, ImageButton dolar, ImageButton euro, View v) {
        try {
            currency = "EURO";
            yerel.setBackgroundResource(R.drawable.casusluk_selector);
            dolar.setBackgroundResource(R.drawable.casusluk_selector);

            euro.setBackgroundResource(R.drawable.casusluk_selector_secili);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * "AZ" when the box is checked, otherwise "NORMAL". saveNewGameData compares against "AZ"
     * only, so "NORMAL" keeps the loaded order.
     */
    private void saveCurrencyChoice(CheckBox azSirala, Dialog popup, View v) {
        try {
            sortMode = azSirala.isChecked() ? "AZ" : "NORMAL";
            popup.dismiss();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Ties the council settings button's visibility to the checkbox state: visible when checked,
     * gone when not. The cast assumes the listener is attached only to councilCheck, as in
     * onCreate.
     */
    private void toggleCouncilButton(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        councilSettingsButton.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs when the confirm button is pressed. It disables both buttons, writes the base state
     * through saveNewGameData, then layers extras over it: party names, a currency symbol, capital
     * data, random bonuses, AI and market values, and the detail-specific bonus that finally opens
     * the game screen. Each later step reads or overwrites keys the base write has just reset, so
     * this order must stay.
     */
    private void confirmNewGame(Button kapbutton1, Button kapbutton2, Dialog popup, View v) {
        try {
            // The 450 ms guard is measured from the last accepted tap, which is usually the start
            // button. A confirm within 450 ms of opening the dialog is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 450L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Both dialog buttons are disabled and dimmed to 0.4 before any writing. A second
            // confirm cannot start the write twice, and cancel cannot close the dialog midway. If
            // no detail case matches below, they stay disabled.
            kapbutton1.setEnabled(false);
            kapbutton1.setAlpha(0.4f);
            kapbutton2.setEnabled(false);
            kapbutton2.setAlpha(0.4f);

            // Seçilen değerler
            String Bilgi1 = getStartingFunds(String.valueOf(this.modeSpinner.getSelectedItemPosition()));
            // Mode position becomes starting funds: positions 1, 2 and 3 give "2000", "5000" and
            // "10000", and position 0 gives "0". That value is stored as oyun_mod_durum, while the
            // detail position, 0..3 as text, is stored as oyun_mod_ekstra.
            String Bilgi2 = String.valueOf(this.detailSpinner.getSelectedItemPosition());
            // This is the spinner position, stored later as oyuncu_ulkeid. In premium it equals
            // selectedCountryIndex. In free it is 0..4, while the record itself comes from
            // codeValues through selectedCountryIndex.
            int Bilgi3 = this.countrySpinner.getSelectedItemPosition();
            String Bilgi4 = this.leaderInput.getText().toString();

            // Ana ülke verileri
            String ana_veri = this.countryList.get(this.selectedCountryIndex);

            // Pref atama
            saveNewGameData(Bilgi1, Bilgi2, Bilgi3, Bilgi4,
                            GameHelper.getHashField(ana_veri,0),
                            GameHelper.getHashField(ana_veri,1),
                            GameHelper.getHashField(ana_veri,2),
                            GameHelper.getHashField(ana_veri,3),
                            GameHelper.getHashField(ana_veri,4),
                            GameHelper.getHashField(ana_veri,5),
                            GameHelper.getHashField(ana_veri,6),
                            GameHelper.getHashField(ana_veri,7),
                            GameHelper.getHashField(ana_veri,8),
                            GameHelper.getHashField(ana_veri,9));


            // Party names are written only when the council box is checked. The start check has
            // already made sure that in this case all five are non-empty.
            if (councilCheck.isChecked()) {
                // Meclis varmış, partileri tanımla
                putPref("meclis_partiler_oyuncu", partyName1);
                putPref("meclis_partiler_mu1", partyName2);
                putPref("meclis_partiler_mu2", partyName3);
                putPref("meclis_partiler_mu3", partyName4);
                putPref("meclis_partiler_mu4", partyName5);
            }
            // These run after saveNewGameData has stored the record's own symbol under
            // oyuncu_sembol, so they replace it. Running them earlier would have them overwritten.
            if (currency.equals("DOLAR")) {
                putPref("oyuncu_sembol", "$");
            }
            if (currency.equals("EURO")) {
                putPref("oyuncu_sembol", "€");
            }

            // Field 12 of the record holds two dash-separated parts, stored as oyuncu547628_metre
            // and oyuncu547628_baskent. For the first record that field is "9147420-Washington
            // DC". A failure here is logged without stopping the bonus steps below.
            try {
                String isim_temp = GameHelper.getHashField(ana_veri,12);
                putPref("oyuncu547628_metre", GameHelper.getDashField(isim_temp,0));
                putPref("oyuncu547628_baskent", GameHelper.getDashField(isim_temp,1));

            } catch (Exception e) {GameHelper.logError(e.getMessage());}



            // Rastgele Bonus verme
            try {
                // SharedPreferences.apply updates the in-memory values at once, so this read sees
                // the defaults that saveNewGameData just reset rather than values from a previous
                // game.
                SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

                String bonus1 = pref.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String bonus2 = pref.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                // Field 0 of kurulus_detay1 and kurulus_detay2 gets its own random value between
                // 11 and 32, and the rest of each string is left as written by saveNewGameData.
                bonus1 = GameHelper.replaceField(bonus1, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                bonus2 = GameHelper.replaceField(bonus2, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                // Tekrar kayıt edilecek
                putPref("kurulus_detay1", bonus1);
                putPref("kurulus_detay2", bonus2);

                // Premium games start with extra resources. One of the ten maden_miktar keys, just
                // reset to "0", gains 200, and oyuncu_toplam_para gains 2,000,000,000.
                boolean public_sur = GameHelper.editionNames[0].equals("PREMIUM") ? true : false;
                if (public_sur) {
                    // Maden kaynakları ver ve para
                    try {
                        int macizsayi = GameHelper.randomInRange(1,10);
                        updatePref("EKLE", "maden_miktar"+macizsayi, "200");
                        // updatePref adds as a long, so the sum can exceed the int range. For the
                        // first record, 194853940 + 2000000000 = 2194853940.
                        updatePref("EKLE", "oyuncu_toplam_para", "2000000000");
                    } catch (Exception e) {GameHelper.logError(e.getMessage());}
                }

                // Meclis yapay zeka ayarları
                saveAiSettings();

                // Market fiyatları
                initMarketPrices();

            } catch (Exception e) {GameHelper.logError(e.getMessage());}


            // Seçilen detaya göre başlangıç bonusu
            int vers = 0;
            // Bilgi2 is the detail position as text. Each case applies one random starting bonus
            // and then calls openGameScreen with a label and amount. A value outside "0".."3"
            // opens nothing, and the dialog stays up with its buttons disabled.
            switch (Bilgi2) {
                case "0":
                    // Fabrikalar
                    vers = GameHelper.randomInRange(0, 19);
                    // perf is declared in this case and assigned again in cases "2" and "3" before
                    // use; Java's switch scope allows this. Here one of the 20 fabrika_detaylar
                    // fields (index 0..19) is set to a value between 12 and 24.
                    int perf = GameHelper.randomInRange(12, 24);
                    SharedPreferences yat1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    String faba2 = yat1.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                    // The replaced index comes from vers, which fits inside the 20-field default
                    // that saveNewGameData just wrote.
                    faba2 = GameHelper.replaceField(faba2, "#", vers, String.valueOf(perf)); // Fabrika
                    // Tekrar kayıt edilecek
                    putPref("fabrika_detaylar", faba2);

                    String mesaj1 = getResources().getString(R.string.baslat_detay1)+" : ";
                    // The game screen gets the label baslat_detay1 followed by " : ", and the
                    // amount as "+" and perf, for example "+17".
                    openGameScreen(popup, mesaj1, "+"+perf);

                    break;
                case "1":
                    // Para
                    vers = GameHelper.randomInRange(100000, 300000);
                    // Adds 100,000 to 300,000 to the funds already written from field 2. For
                    // example, 250000 added to USA's 194853940 gives 195103940.
                    updatePref("EKLE", "oyuncu_toplam_para", String.valueOf(vers));
                    String mesaj2 = getResources().getString(R.string.para);
                    // The message suffix is a fixed " $", whatever currency was chosen.
                    openGameScreen(popup, mesaj2, "+"+GameHelper.formatNumber(String.valueOf(vers))+" $");
                    break;
                case "2":

                    // Maden kaynakları ver
                    int macizsayi = GameHelper.randomInRange(1,10);
                    // One of maden_miktar1..maden_miktar10, all reset to "0", gains between 14 and
                    // 20, so that key ends up holding perf itself.
                    perf = GameHelper.randomInRange(14, 20);
                    updatePref("EKLE", "maden_miktar"+macizsayi, String.valueOf(perf));

                    String mesaj3 = getResources().getString(R.string.maden_islenen);
                    openGameScreen(popup, mesaj3, "+"+perf);

                    break;
                case "3":
                    // Yatırımlar
                    vers = GameHelper.randomInRange(0, 14);
                    // vers picks one of the 15 yat_sektor_mevcut fields (index 0..14), and perf
                    // between 10 and 20 becomes its value.
                    perf = GameHelper.randomInRange(10, 20);

                    SharedPreferences yat2 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                    String sektor2 = yat2.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                    // The read-back on the line above sees the 15-zero string that saveNewGameData
                    // applied, so the result has one non-zero field at index vers.
                    sektor2 = GameHelper.replaceField(sektor2, "#", vers, String.valueOf(perf)); // Sektörler
                    // Tekrar kayıt edilecek
                    putPref("yat_sektor_mevcut", sektor2);

                    String mesaj4 = getResources().getString(R.string.ista_yatirimlar);
                    openGameScreen(popup, mesaj4, "+"+perf);

                    break;
            }

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Cancel simply closes the confirmation dialog. Nothing has been written at that point, so the
     * settings screen stays as it was.
     */
    private static void closeConfirmPopup(Dialog onayscrnln, View v) {
        onayscrnln.dismiss();
    }

    /**
     * Replaces the "0#0#0#0" that saveNewGameData writes for meclis_kontrol_yapayzeka with four
     * '#'-joined random values. All four have a lower bound of 10 and upper bounds of 15, 37, 56
     * and 70, giving strings such as "12#30#41#66". It is written whether or not the council
     * option is on.
     */
    private void saveAiSettings() {
        try {
            String meclisaiayar = GameHelper.randomInRange(10, 15)+
                    "#"+
                    GameHelper.randomInRange(10, 37)+
                    "#"+
                    GameHelper.randomInRange(10, 56)+
                    "#"+
                    GameHelper.randomInRange(10, 70);
            putPref("meclis_kontrol_yapayzeka", meclisaiayar);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Shows the last warning before a new game. It is built from yeni_oyun_msg1 and a smaller red
     * yeni_oyun_msg2 in parentheses. Confirm leads to confirmNewGame and cancel just closes.
     */
    private void showNewGameConfirm() {
        try {
            Dialog onayscrnln = new Dialog(this, R.style.Tema_Tam_Ekran);
            onayscrnln.requestWindowFeature(1);
            onayscrnln.setContentView(R.layout.custom_oyun_kapat_onay);
            // Not cancelable, so back or an outside tap cannot close it. Confirm disables both
            // buttons, so once confirmed the dialog stays until openGameScreen dismisses it.
            onayscrnln.setCancelable(false);
            Objects.requireNonNull(onayscrnln.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView durum = onayscrnln.findViewById(R.id.xml_ccxccBILGI);
            Button onay = onayscrnln.findViewById(R.id.xml_ccxccKAPAT1);
            Button iptal = onayscrnln.findViewById(R.id.xml_ccxccKAPAT2);

            CharSequence mesaj1 = GameHelper.createStyledText(getResources().getString(R.string.yeni_oyun_msg1), "#00477e", 0.9f);
            CharSequence mesaj2 = GameHelper.createStyledText("("+getResources().getString(R.string.yeni_oyun_msg2)+")", "#a6001a", 0.7f);

            durum.setText(TextUtils.concat(mesaj1,"\n",mesaj2));

            // The confirm lambda passes both buttons so confirmNewGame can disable them together
            // before it writes.
            onay.setOnClickListener(v -> confirmNewGame(onay, iptal, onayscrnln, v));

            iptal.setOnClickListener(v -> closeConfirmPopup(onayscrnln, v));

            onayscrnln.show(); // Pencereyi göster

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Writes the complete starting state in one editor, applied at the end. The ten record fields
     * arrive as the last ten parameters, fields 0 to 9, and go to oyuncu_ulke, oyuncu_kurulus, the
     * money and population keys, oyuncu_kod, oyuncu_sembol, oyuncu_tum_birimler and isim_asker.
     * Every other key gets a fixed reset value. It then removes the player's record from
     * countryList and stores the rest as oyunULKE1 onward. An exception anywhere before apply()
     * discards the whole batch.
     */
    private void saveNewGameData(String gameMode, String difficulty, int countryIndex, String leaderName,
                                 String countryName, String orgDost, String totalMoney, String dailyMoney,
                                 String totalPop, String dailyPop, String countryId, String currencySymbol,
                                 String allUnits, String unitNames) {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();

            // Marks a game as running and records mode and detail. The web and market flags are
            // reset to "0" for the new game.
            edit.putString("oyun_devam_durum", "DEVAM");
            edit.putString("oyun_mod_durum", gameMode);
            edit.putString("oyun_mod_ekstra", difficulty);
            edit.putString("oyun_web_onay", "0");
            edit.putString("oyun_market_yenile", "0");
            edit.putString("oyun_web_update", "0");

            // Dünya ayarları
            edit.putString("dunya_kaos", this.checkedToFlag(this.chaosCheck));
            // The four world switches become "1" or "0" flags. dunya_tarih and dunya_hiddet are
            // set to "1" regardless of the screen.
            edit.putString("dunya_rastgele_olay", this.checkedToFlag(this.randomEventCheck));
            edit.putString("dunya_isyanlar", this.checkedToFlag(this.rebellionCheck));
            edit.putString("dunya_meclis", this.checkedToFlag(this.councilCheck));
            edit.putString("dunya_tarih", "1");
            edit.putString("dunya_hiddet", "1");

            // Oyuncu
            edit.putString("oyuncu_toplam_para", totalMoney);
            // The second through fifth record fields are stored as money and population totals and
            // daily values. For the first record these are "194853940", "59939", "331002651" and
            // "388".
            edit.putString("oyuncu_gunluk_para", dailyMoney);
            edit.putString("oyuncu_toplam_nufus", totalPop);
            edit.putString("oyuncu_gunluk_nufus", dailyPop);
            edit.putString("oyuncu_ulkeid", String.valueOf(countryIndex));
            edit.putString("oyuncu_ulke", countryName);
            edit.putString("oyuncu_kod", countryId);
            edit.putString("oyuncu_lider", leaderName);
            edit.putString("oyuncu_unvan", "0");
            edit.putString("oyuncu_dost", "YOK");
            edit.putString("oyuncu_dusman", "YOK");
            // This is field 7 of the record, for example "$" or "₺". confirmNewGame may overwrite
            // it afterwards when DOLAR or EURO was chosen.
            edit.putString("oyuncu_sembol", currencySymbol);
            edit.putString("oyuncu_itibar", "0");
            edit.putString("oyuncu_mutluluk", "100");
            edit.putString("oyuncu_vergi", "0#0#0");
            edit.putString("oyuncu_kurulus", orgDost);
            edit.putString("oyuncu_medya_durum", "0#0#0#0#0");
            edit.putString("oyuncu_kredi_durum", "HAZIR");
            edit.putString("oyuncu_kredi_para", "0");
            edit.putString("oyuncu_kredi_faiz", "0");
            edit.putString("oyuncu_kredi_gun", "0");
            edit.putString("oyuncu_kredi_toplam", "0");
            edit.putString("oyuncu_kredi_liste", "");
            edit.putString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            edit.putString("oyuncu_fuzeler", "0#0#0#0");
            edit.putString("oyuncu_barinak", "0");
            edit.putString("oyuncu_santral_adet", "0");
            edit.putString("oyuncu_santral_miktar", "0");
            edit.putString("oyuncu_uydu", "0#0#0#0#0");
            edit.putString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            // Field 8 is a dash-separated list of counts and field 9 a dash-separated list of unit
            // names. Both are stored unchanged.
            edit.putString("oyuncu_tum_birimler", allUnits);
            edit.putString("oyuncu_ajanlar", "0");
            edit.putString("oyuncu_casus_durum", "0#0#0");
            edit.putString("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100");
            edit.putString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("patent_durum", "0#0#0#0");
            edit.putString("oyuncu_adamlar_adet", "0");
            edit.putString("oyuncu_adamlar_sektorler", "0");
            edit.putString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("haberler_gazete", "0");
            edit.putString("ordu_seferberlik", "0#0#0#0");
            edit.putString("ordu_oyuncu_destek", "100");
            edit.putString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("ordu_komutan", "0#0#0#0");
            edit.putString("ordu_taktik", "0#0#0#0#0");
            edit.putString("bedava_kod", "0-");
            edit.putString("isim_asker", unitNames);
            edit.putString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("turizm_bilgiler", "0#0#0#0");
            edit.putString("borsa1", "0#0#0#0#0#0#0");
            edit.putString("borsa2", "0#0#0#0#0#0#0");
            edit.putString("borsa3", "0#0#0#0#0#0#0");
            edit.putString("borsa4", "0#0#0#0#0#0#0");
            edit.putString("borsa5", "0#0#0#0#0#0#0");
            edit.putString("kampanya_durum", "0#0#0#0#0#0#0#0");
            edit.putString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            edit.putString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            edit.putString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            edit.putString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            edit.putString("siber_gelen1", "0#0#0#0#0#0#0");
            edit.putString("siber_gelen2", "0#0#0#0#0#0#0");
            edit.putString("siber_gelen3", "0#0#0#0#0#0#0");
            edit.putString("devlet_belgeler", "0#0#0");
            edit.putString("casus_analiz", "0#0#0#0#0#0");
            edit.putString("spor_durum", "0#0#0");
            edit.putString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("spor_madalya", "0#0#0");
            edit.putString("gocmen_durum", "0#0#0#0#0");
            edit.putString("yat_sektor_para", "0");
            edit.putString("yat_sektor_durum", "0#0#0#0");
            edit.putString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            edit.putString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            edit.putString("bm_durum", "YOK#0#0#0#0#0#0#0");
            edit.putString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            edit.putString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            edit.putString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            edit.putString("kurulus_sorun1", "0#0#0");
            edit.putString("kurulus_sorun2", "0#0#0");
            edit.putString("kurulus_sorun3", "0#0#0");
            edit.putString("kurulus_sorun4", "0#0#0");
            edit.putString("kurulus_sorun5", "0#0#0");
            edit.putString("insaat_durum1", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            edit.putString("insaat_durum2", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            edit.putString("insaat_durum3", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            edit.putString("insaat_durum4", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            edit.putString("insaat_insan", "0#0#0#0#0#0#0#0");
            edit.putString("insaat_gelir", "0");
            edit.putString("meclis_kontrol_sistem", "1#0#0");
            // Reset here and then filled with random values by saveAiSettings after this batch is
            // applied.
            edit.putString("meclis_kontrol_yapayzeka", "0#0#0#0");
            edit.putString("meclis_kritik", "0");
            // Twenty '#'-separated zeros; the factory bonus in confirmNewGame replaces one of them
            // by index 0..19.
            edit.putString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("fabrika_otomatik", "0#0#0");
            // Reset here, then replaced by initMarketPrices with ten random buy and sell prices.
            edit.putString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("maden_cihaz", "0#0#0");
            edit.putString("maden_id", "1");

            // bulunan maden cesitleri başlangıç
            edit.putString("maden_arama", "KAPALI");
            // Ten found-resource slots, numbered 1 to 10, all start at "0", and mine searching
            // starts as "KAPALI".
            edit.putString("maden_kaynak1", "0");
            edit.putString("maden_kaynak2", "0");
            edit.putString("maden_kaynak3", "0");
            edit.putString("maden_kaynak4", "0");
            edit.putString("maden_kaynak5", "0");
            edit.putString("maden_kaynak6", "0");
            edit.putString("maden_kaynak7", "0");
            edit.putString("maden_kaynak8", "0");
            edit.putString("maden_kaynak9", "0");
            edit.putString("maden_kaynak10", "0");

            // maden miktar başlangıç
            edit.putString("maden_miktar1", "0");
            // Ten amount slots match the maden_miktar keys that the premium and mine bonuses
            // choose at random from 1 to 10.
            edit.putString("maden_miktar2", "0");
            edit.putString("maden_miktar3", "0");
            edit.putString("maden_miktar4", "0");
            edit.putString("maden_miktar5", "0");
            edit.putString("maden_miktar6", "0");
            edit.putString("maden_miktar7", "0");
            edit.putString("maden_miktar8", "0");
            edit.putString("maden_miktar9", "0");
            edit.putString("maden_miktar10", "0");

            edit.putString("korumalar_id", "0");
            edit.putString("korumalar_detay", "0#0#0");
            edit.putString("birlik_sys_ayarlar1", "0#0#0#0#0#0#0#0");
            edit.putString("birlik_sys_ayarlar2", "0#0#0#0#0#0#0#0");
            edit.putString("birlik_sys_ayarlar3", "0#0#0#0#0#0#0#0");
            edit.putString("gizli_arg1", "0#0#0#0#0");
            edit.putString("gizli_arg2", "0#0");
            edit.putString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            edit.putString("gizli_arg4", "0#0#0");
            edit.putString("gizli_gorev_isyan", "0#0#0#0");
            edit.putString("asker_devriye", "0#0#0#0");
            edit.putString("ulke_dusman1", "0");
            edit.putString("ulke_dusman2", "0");
            edit.putString("ulke_dusman3", "0");
            edit.putString("guvenlik_yontem1", "0");
            edit.putString("guvenlik_yontem2", "0");
            edit.putString("guvenlik_yontem3", "0");
            edit.putString("sys_day_envanter", "0#0#0");
            edit.putString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_mevcut_savunma", "0");
            edit.putString("teknik_mevcut_para", "0");
            edit.putString("teknik_mevcut_nufus", "0");
            edit.putString("teknik_mevcut_mutluluk", "0");
            edit.putString("teknik_stok", "0#0#0#0#0");
            edit.putString("teknik_seviye1", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye3", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye4", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye5", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye6", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye7", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye8", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("teknik_seviye9", "0#0#0#0#0#0#0#0#0#0");
            edit.putString("sys_izin_dusman", "0");
            edit.putString("sys_izin_ucak", "0");
            edit.putString("sys_izin_kara", "0");
            edit.putString("sys_izin_siber", "0");
            edit.putString("sys_izin_suikast", "0");
            edit.putString("sys_izin_tatbikat", "0");
            edit.putString("sys_izin_adamlar", "0");
            edit.putString("sys_izin_balistik", "0");
            edit.putString("sys_izin_piyasa", "0");
            edit.putString("sys_izin_devriye", "0");
            edit.putString("sys_izin_talep", "0");
            edit.putString("sys_izin_medya", "0");
            edit.putString("sys_izin_sefer", "0");
            edit.putString("sys_izin_oylama", "0");
            edit.putString("sys_izin_konsolos", "0");
            edit.putString("sys_izin_dostluk", "0");
            edit.putString("sys_kalan_basvur", "0");
            edit.putString("sys_kalan_davet", "0");
            edit.putString("sys_kalan_masa", "0");
            edit.putString("sys_kalan_tatbikat", "0");
            edit.putString("sys_kalan_opera1", "0");
            edit.putString("sys_kalan_opera2", "0");
            edit.putString("gorev_zep_asker", "0#0#0#0#0#0");
            edit.putString("gorev_zep_tekno", "0#0#0#0#0#0");
            edit.putString("gorev_zep_yatirim", "0#0#0#0#0#0");
            edit.putString("gorev_zep_guvenlik", "0#0#0#0#0#0");
            edit.putString("gorev_zep_urun", "0#0#0#0#0#0");
            edit.putString("gorev_zep_kara", "0#0#0#0#0#0");
            edit.putString("gorev_zep_hava", "0#0#0#0#0#0");
            edit.putString("gorev_zep_fuze", "0#0#0#0#0#0");
            edit.putString("gorev_zep_siber", "0#0#0#0#0#0");
            edit.putString("gorev_zep_fetih", "0#0#0#0#0#0");

            // Removes the player's own record so the stored list holds only the other countries.
            // With 101 records the list drops to 100. countryList now differs from what
            // selectedCountryIndex pointed at, which is why confirmNewGame reads its record before
            // calling this method.
            countryList.remove(this.selectedCountryIndex);

            // AZ seçiliyse kalan ülkeler alfabetik sıralanır
            if (sortMode.equals("AZ")) {
                // Sorts whole record strings. Each record begins with the country name, so the
                // order follows the upper-case names, for example ALGERIA before ARGENTINA.
                Collections.sort(countryList);
            }

            // Keys are 1-based: the first remaining record goes to oyunULKE1 and, for 100 records,
            // the last to oyunULKE100.
            for (int i = 0; i < countryList.size(); i++) {
                edit.putString("oyunULKE" + (i + 1), countryList.get(i));
            }

            // One apply() commits the batch. Later putPref and updatePref calls read these values
            // through the same in-memory preferences.
            edit.apply();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Rebuilds the fixed table of 101 country records. Clearing first means repeated calls do not
     * append duplicates. The order of the adds sets the indices that codeValues, the spinner
     * positions and oyuncu_ulkeid refer to.
     */
    private void loadCountryList() {
        try {
            // Also undoes the removal and sorting that saveNewGameData performs on countryList.
            countryList.clear();

// Record layout as read by this class: field 0 is the name, 1 is compared with YOK, 2 to 5 are
// starting numbers, 6 is the flag drawable suffix, 7 is the currency symbol, 8 and 9 are dash
// lists, and 12 is a dash pair. Fields 0 to 9 and 12 are the ones read by index here.
countryList.add("USA#NATO#194853940#59939#331002651#388#abd#$#206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0#Infantry-Commando-SAS-Delta Force-Navy Seal#YAPAYZEKA#BAGIMSIZ#9147420-Washington DC#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NORTH KOREA#YOK#5854981#5278#25778816#50#kuzeykore#KPW#206336-158720-119040-95232-71424-4000-5000-6000-202-350-35-0-75-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#120410-Pyongyang#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SOUTH KOREA#YOK#15307509#29958#51269185#50#guneykore#KRW#100750-77500-58125-46500-34875-3300-250-2450-790-150-270-13-15-1-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#97230-Seoul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("FRANCE#NATO#25825013#39827#65273511#50#fransa#€#33046-25420-19065-15252-11439-6350-13-406-530-38-150-14-10-4-0#Infantry-Commando-SAT-GIGN-French Naval Commandos#YAPAYZEKA#BAGIMSIZ#547557-Paris#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("GERMANY#NATO#36932043#44680#83783942#53#almanya#€#28797-22151-16614-13291-9968-3600-50-328-360-150-115-0-6-0-0#Infantry-Commando-SAT-GSG 9-Special Forces#YAPAYZEKA#BAGIMSIZ#348560-Berlin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ITALY#NATO#19438353#32038#60461826#50#italya#€#28210-21700-16275-13020-9765-2800-21-200-370-80-88-6-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#294140-Rome#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SPAIN#NATO#13143141#28175#46754778#50#ispanya#€#19989-15376-11532-9226-6919-2387-0-327-160-52-86-1-3-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#498800-Madrid#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PORTUGAL#NATO#2193081#21316#10196709#50#portekiz#€#4917-3782-2836-2269-1702-702-35-189-0-25-27-3-2-0-0#Infantry-Commando-SAS-Armed Forces-Army Special Operations Forces#YAPAYZEKA#BAGIMSIZ#91590-Lisbon#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CANADA#NATO#16471201#44841#37742154#66#kanada#CAD#10317-7936-5952-4762-3571-3150-10-146-165-10-103-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#9093510-Ottawa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("GREECE#NATO#2030855#19214#10423054#50#yunanistan#€#22568-17360-13020-10416-7812-3400-160-1350-268-52-200-75-11-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#128900-Athens#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NETHERLANDS#NATO#8305726#48796#17134872#50#hollanda#$#5723-4402-3302-2641-1981-1040-0-18-94-20-63-20-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#33720-Amsterdam#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SWITZERLAND#YOK#6789654#80296#8654622#50#isvicre#CHF#3385-2604-1953-1562-1172-1600-0-224-45-40-26-0-0-0-0#Infantry-Commando-Armed Forces-Elit Forces-SWISS Special Forces#YAPAYZEKA#BAGIMSIZ#39516-Bern#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ISRAEL#YOK#3532684#42852#8655535#50#israil#ILS#27404-21080-15810-12648-9486-6640-150-2770-48-255-260-0-0-0-0#Infantry-Commando Brigade-SAS-Armed Forces-Sayaret Matkal Forces#YAPAYZEKA#BAGIMSIZ#15640-YOK#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("INDIA#SCO#26507253#1980#1380004385#2717#hindistan#INR#219635-168950-126712-101370-76028-5680-300-4450-725-330-340-13-15-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2973190-New Delhi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BRAZIL#YOK#20535948#9881#212559417#302#brezilya#BRL#53921-41478-31108-24887-18665-1770-200-470-250-47-2-10-5-1-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#8358140-Brasilia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ARGENTINA#YOK#6374303#14508#45195774#83#arjantin#ARS#12090-9300-6975-5580-4185-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2736690-Buenos Aires#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CUBA#YOK#968510#8541#11326616#50#kuba#CUP#8060-6200-4650-3720-2790-672-105-1250-5-40-15-5-0-0-0#Infantry-Commando-SAS-Armed Forces-CTE Commando Tropas Especiales#YAPAYZEKA#BAGIMSIZ#106440-Havana#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("VENEZUELA#YOK#517900#36400#28435940#50#venezuela#VEF#19344-14880-11160-8928-6696-1164-36-312-102-0-42-3-2-0-0#Infantry-Commando-Armed Forces-Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#882050-Caracas#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("COLOMBIA#YOK#3144576#6429#50882891#109#kolombia#COP#47554-36580-27435-21948-16461-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1109500-Bogotá#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MEXICO#YOK#11508878#9224#128932753#271#meksika#MXN#44652-34348-25761-20609-15457-714-89-0-0-2-35-2-0-0-0#Infantry-Commando-SAS-Elite Forces-FES Special Forces#YAPAYZEKA#BAGIMSIZ#1943950-Mexico City#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PERU#YOK#2113892#6723#32971854#92#peru#PEN#14508-11160-8370-6696-5022-550-70-145-16-28-70-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1280000-Lima#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("FINLAND#YOK#2523018#45778#5540720#50#finland#€#3466-2666-2000-1600-1200-1850-60-200-27-10-55-64-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#303890-Helsinki#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("HUNGARY#NATO#1397611#14364#9660351#50#macar#HUF#4030-3100-2325-1860-1395-775-70-164-27-10-14-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#90530-Budapest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NORWAY#NATO#3994888#75428#5421241#50#norway#NOK#3869-2976-2232-1786-1339-514-12-52-34-20-53-20-6-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#365268-Oslo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ROMANIA#NATO#2118839#10781#19237691#50#romanya#RON#11284-8680-6510-5208-3906-1597-198-748-75-46-0-48-1-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#230170-Bucharest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("UKRAINE#YOK#1121541#2521#43733762#52#ukrayna#UAH#33046-25420-19065-15252-11439-6130-670-2050-245-39-0-17-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#579320-Kyiv#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("IRELAND#YOK#3314300#69727#4937786#50#irlanda#€#1451-1116-837-670-502-154-54-234-23-12-35-8-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#68890-Dublin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("POLAND#NATO#5264658#13871#37846611#50#polonya#PLN#16926-13020-9765-7812-5859-2437-180-1050-182-30-49-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#306230-Warsaw#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NIGERIA#YOK#3757454#1969#206139589#1035#nijerya#NGN#19344-14880-11160-8928-6696-1835-30-1327-13-8-20-0-0-0-0#Infantry-Commando-SAS-Elite Forces-AFSF Special Forces#YAPAYZEKA#BAGIMSIZ#910770-Abuja#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PHILIPPINES#YOK#3135952#2982#109581078#293#filipinler#PHP#20150-15500-11625-9300-6975-675-0-0-128-12-0-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#298170-Manila#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SOUTH AFRICA#YOK#3488716#6120#59308690#150#afrika#ZAR#10688-8221-6166-4933-3700-2500-50-195-12-17-20-5-3-0-0#Infantry-Commando-SAT-SAS Elit Forces-SAND Special Forces#YAPAYZEKA#BAGIMSIZ#1213090-Pretoria#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("INDONESIA#YOK#10154205#3837#273523615#580#endonezya#IDR#64480-49600-37200-29760-22320-1250-86-408-165-11-80-24-5-0-0#Infantry-Commando-Kopas Army Elite Forces-Denjak Navy Elite Forces-Pask Air Force Elite Forces#YAPAYZEKA#BAGIMSIZ#1811570-Jakarta#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("AUSTRALIA#YOK#13234210#53831#25499884#59#avustralya#AUD#9672-7440-5580-4464-3348-2600-10-59-187-0-98-5-6-2-0#Infantry-Commando-Armed Forces-Elit Forces-Australian Defence Force#YAPAYZEKA#BAGIMSIZ#7682300-Canberra#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MALAYSIA#YOK#3147102#10118#32365999#83#malezya#MYR#17732-13640-10230-8184-6138-1392-54-48-63-10-42-5-2-0-0#Infantry-Commando-GGK-PASKAL-Malaysian Air Force Paskau#YAPAYZEKA#BAGIMSIZ#328550-Kuala Lumpur#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("TAIWAN#YOK#5573248#5577#23816775#50#tayvan#TWD#34658-26660-19995-15996-11997-2142-116-1280-250-125-190-22-4-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#35410-Taipei#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SINGAPORE#YOK#3239072#56746#5850342#50#singapur#SGD#11687-8990-6742-5394-4046-3585-22-190-17-110-104-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Operations Forces#YAPAYZEKA#BAGIMSIZ#700-Singapore#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ARMENIA#YOK#115365#3918#2963243#50#ermenistan#AD#7254-5580-4185-3348-2511-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#28470-Yerevan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("VIETNAM#YOK#2237798#2366#97338579#175#vietnam#VND#77698-59768-44826-35861-26896-2579-450-2579-27-115-109-5-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#310070-Hanoi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("THAILAND#YOK#4553026#6579#69799978#50#tayland#THB#58032-44640-33480-26784-20088-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#510890-Bangkok#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SWEDEN#YOK#5356073#54075#10099265#50#isvec#SEK#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#410340-Stockholm#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NEW ZEALAND#YOK#2041390#43415#4822233#50#zelanda#$#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#263310-Wellington#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("DENMARK#NATO#3298655#57545#5792202#50#danimarka#DKK#2579-1984-1488-1190-893-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Danish Special Forces#YAPAYZEKA#BAGIMSIZ#42430-Copenhagen#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BULGARIA#NATO#582209#8197#6948445#50#bulgaristan#BGN#5344-4111-3083-2466-1850-3900-192-2450-2-13-13-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#108560-Sofia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BELARUS#YOK#544564#5762#9449323#50#belarus#BYR#7335-5642-4232-3385-2539-1253-238-515-21-39-107-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#202910-Minsk#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MONGOLIA#YOK#114336#3672#3278290#50#mogol#MNT#1612-1240-930-744-558-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1553560-Ulaanbaatar#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("KAZAKHSTAN#SCO#1628868#9009#18776707#50#kazakistan#KZT#6448-4960-3720-2976-2232-1000-400-650-18-70-84-0-0-0-0#Infantry-Commando-Army Forces-SAS Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2699700-Nur Sultan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("AZERBAIJAN#YOK#6074770#7139#11539177#62#azerbaycan#AZN#10800-8308-6231-4985-3739-1650-200-670-75-5-13-0-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#86600-Baku#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("KYRGYZSTAN#SCO#75647#1222#6524195#50#kyrgyzstan#KGS#1773-1364-1023-818-614-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#191800-Bishkek#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("TAJIKISTAN#SCO#71464#805#9537645#50#tacikistan#TJS#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#139960-Dushanbe#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("UZBEKISTAN#SCO#496771#1554#33469203#97#ozbekistan#UZS#8060-6200-4650-3720-2790-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#425400-Tashkent#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("TURKMENISTAN#YOK#379262#6587#6031200#50#turkmenistan#TMT#5884-4526-3394-2716-2037-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#469930-Ashgabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SAUDI ARABIA#YOK#6867384#20747#34813871#109#arabistan#SAR#37076-28520-21390-17112-12834-9120-128-1145-345-63-58-27-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2149690-Riyadh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("UNITED ARAB EMIRATES#YOK#3825750#40325#9890402#50#arapemirlik#BAE#10317-7936-5952-4762-3571-5815-72-388-202-0-146-2-0-0-0#Infantry-Commando-SAT-SAS Elit Forces-UAE Special Forces#YAPAYZEKA#BAGIMSIZ#83600-Abu Dhabi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("IRAN#YOK#4540127#5628#83992949#216#iran#IRR#84308-64852-48639-38911-29183-1625-1440-2550-324-130-140-250-40-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#1628550-Tehran#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PAKISTAN#SCO#3049518#1467#220892340#865#pakistan#PKR#105425-81096-60822-48658-36493-3100-140-2735-330-190-230-0-5-0-0#Infantry-Commando-SAT-SSG-Special Forces#YAPAYZEKA#BAGIMSIZ#770880-Islamabad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("EGYPT#YOK#2353691#2441#102334404#389#misir#EGP#70928-54560-40920-32736-24552-11500-1350-3050-310-115-250-2-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#995450-Cairo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("QATAR#YOK#1669285#61264#2881053#50#katar#QAR#1934-1488-1116-893-670-250-20-92-50-15-14-45-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#11610-Doha#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("JORDAN#YOK#400683#4095#10203134#50#urdun#JOD#16120-12400-9300-7440-5580-3147-89-1327-126-23-48-12-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#88780-Amman#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ALGERIA#YOK#1675552#4048#43851044#160#cezayir#DZD#20956-16120-12090-9672-7254-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2381740-Algiers#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SYRIA#YOK#225730#1532#17500658#86#suriye#SYP#22890-17608-13206-10565-7924-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#183630-Damascus#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("IRAQ#YOK#1920608#5114#40222493#183#irak#$#26598-20460-15345-12276-9207-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#434320-Baghdad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("LIBYA#YOK#381077#5791#6871292#50#libya#LYD#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1759540-Tripoli#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("AFGHANISTAN#YOK#195439#538#38928346#177#afganistan#AFN#28210-21700-16275-13020-9765-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#652860-Kabul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PALESTINE#YOK#458500#2570#5238000#17#filistin#ILS#8886-6835-5126-4101-3076-1247-345-815-14-59-18-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#6220-Kudüs#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SUDAN#YOK#1174878#2879#43849260#207#sudan#SDG#16765-12896-9672-7738-5803-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1765048-Khartoum#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("YEMEN#YOK#312676#1123#29825964#133#yemen#YER#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#527970-Sana'a#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("TUNISIA#YOK#399520#3494#11818619#50#tunus#TND#9350-7192-5394-4315-3236-850-170-180-90-25-5-15-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#155360-Tunis#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MOROCCO#YOK#1097087#3083#36910560#88#moro#MAD#32746-25189-18892-15114-11335-2950-720-1445-64-46-5-8-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#446300-Rabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("GEORGIA#YOK#150813#3762#3989167#50#gurcistan#GEL#7899-6076-4557-3646-2734-950-184-143-38-15-4-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#69490-Tbilisi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("PARAGUAY#YOK#396674#5776#7132538#50#paraguay#$#9672-7440-5580-4464-3348-65-74-13-15-11-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#397300-Asunción#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("URUGUAY#YOK#561569#16341#3473730#50#uruguay#UYU#9672-7440-5580-4464-3348-482-51-75-13-5-8-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#175020-Montevideo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CHILE#YOK#2770759#15001#19116201#50#chile#CLP#14508-11160-8370-6696-5022-1540-345-300-90-5-15-12-5-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#743532-Santiago#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CAMBODIA#YOK#221582#1384#16718965#50#kambocya#KHR#15153-11656-8742-6994-5245-340-589-260-25-5-3-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#176520-Phnom Penh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NEPAL#YOK#248802#900#29136808#106#nepal#NPR#3869-2976-2232-1786-1339-200-2-1-15-2-4-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#143350-Kathmandu#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BANGLADESH#YOK#2497238#1564#164689383#329#bang#BDT#15153-11656-8742-6994-5245-1250-670-276-77-21-14-12-4-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#130170-Dhaka#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("EQUATOR#YOK#1042958#6214#17643054#54#ekvator#$#13702-10540-7905-6324-4743-415-184-251-51-18-4-11-3-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#248360-Quito#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("COSTA RICA#YOK#572859#11573#5094118#50#costa#CRC#4997-3844-2883-2306-1730-240-44-5-3-5-1-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#51060-San Jose#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("LAOS#YOK#168530#2424#7275560#50#laos#LAK#8866-6820-5115-4092-3069-35-72-68-28-2-3-4-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#230800-Vientiane#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MADAGASCAR#YOK#114998#450#27691018#144#madagaskar#MGA#5642-4340-3255-2604-1953-105-23-12-8-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#581795-Antananarivo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MOLDOVA#YOK#81284#2002#4033963#50#moldova#MDL#9833-7564-5673-4538-3404-350-64-3-12-4-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#32850-Chisinau#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ESTONIA#YOK#266116#20170#1326535#50#estonya#€#4030-3100-2325-1860-1395-192-33-2-14-1-0-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#42390-Tallinn#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CZECH REPUBLIC#YOK#2159135#20291#10708981#50#cekya#CZK#7254-5580-4185-3348-2511-691-120-118-48-12-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#77240-Prague#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SLOVAKIA#YOK#956176#17551#5459642#50#slovakya#€#11929-9176-6882-5506-4129-660-44-20-24-12-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#48088-Bratislava#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BELGIUM#NATO#4947635#43325#11589623#50#belcika#€#8866-6820-5115-4092-3069-990-2-7-37-43-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#30280-Brussels#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("OMAN#YOK#707838#15170#5106626#50#umman#OMR#8866-6820-5115-4092-3069-761-185-117-42-37-5-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#309500-Muscat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CONGO REPUBLIC#YOK#87013#1703#5518087#50#congo#CDF#16442-12648-9486-7589-5692-110-194-175-42-8-2-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#341500-Brazzaville#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("BOLIVIA#YOK#375086#3351#11673021#50#bolivya#BOB#5803-4464-3348-2678-2009-137-86-54-38-5-3-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1083300-Sucre#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("LATVIA#NATO#304633#15613#1886198#50#letonya#€#854-657-493-394-296-303-67-12-5-2-0-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62200-Riga#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("LITHUANIA#NATO#475444#16709#2722289#50#litvanya#€#2982-2294-1720-1376-1032-420-110-0-5-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62674-Vilnius#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("AUSTRIA#YOK#4168359#47261#9006398#50#avusturya#€#3708-2852-2139-1711-1283-467-33-56-62-15-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#82409-Vienna#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("SERBIA#YOK#414316#4692#8737371#50#sirbistan#RSD#4836-3720-2790-2232-1674-904-240-295-44-9-17-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#87460-Belgrade#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("MAURITANIA#YOK#50247#1173#4649658#50#moritanya#MRU#2579-1984-1488-1190-893-95-224-35-4-3-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1030700-Nouakchott#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CAMEROON#YOK#349227#1422#26545863#134#kamerun#XAF#2418-1860-1395-1116-837-222-70-2-2-2-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#472710-Yaoundé#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("NIGER#YOK#81197#376#24206644#179#niger#XOF#854-657-493-394-296-182-2-4-7-2-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1266700-Niamey#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("CHAD REPUBLIC#YOK#98712#657#16425864#96#ched#CFA#4997-3844-2883-2306-1730-372-61-60-20-2-8-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1259200-N'Djamena#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
countryList.add("ETHIOPIA#YOK#805614#757#114963588#577#etiyopya#ETB#26114-20088-15066-12053-9040-114-814-410-41-24-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1000000-Addis Ababa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");

        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Fills piyasa_kur_al and piyasa_kur_sat with ten random prices each. Buy prices share bounds
     * of 4584 to 7000. Sell prices share a lower bound of 3584, with upper bounds that vary by
     * slot between 5210 and 6110.
     */
    private void initMarketPrices() {
        try {
            List<String> alim = new ArrayList<>();
            List<String> satim = new ArrayList<>();
            // Alış fiyatı başlangıç perakende
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            // The ten add calls give the ten entries, matching the ten zero fields that
            // saveNewGameData wrote for piyasa_kur_al.
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alim.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            // Satış fiyatı başlangıç perakende
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            // Sell upper bounds are set per slot. For example, slot 5 is capped at 5210 while
            // slots 4 and 8 reach 6110.
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5710)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5210)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5410)));
            satim.add(String.valueOf(GameHelper.randomInRange(3584, 5510)));
            // alış
            String stx = alim.toString();
            // List.toString gives text in the form "[5123, 6870, ...]", and
            // GameHelper.normalizeDelimiters turns that into the stored price string.
            String mtfg = GameHelper.normalizeDelimiters(stx);
            // satış
            String sty = satim.toString();
            String fiyatcalis = GameHelper.normalizeDelimiters(sty);
            // kayıt
            putPref("piyasa_kur_al", mtfg);
            // Each putPref applies its own editor, so buy and sell prices are committed as two
            // separate writes.
            putPref("piyasa_kur_sat", fiyatcalis);


        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Maps the mode spinner position, passed as text, to a starting-funds string: "1" gives
     * "2000", "2" gives "5000" and "3" gives "10000". Anything else, including "0", gives "0". The
     * intermediate modIndex only renames the case before the second switch.
     */
    private String getStartingFunds(String secim) {
        try {
            int modIndex;
            switch (secim) {
                case "1":
                    modIndex = 0;
                    break;
                case "2":
                    modIndex = 1;
                    break;
                case "3":
                    modIndex = 2;
                    break;
                default:
                    modIndex = -1;
            }
            // The default branch covers position 0 and any unexpected value, so the stored mode is
            // "0" rather than empty.
            switch (modIndex) {
                case 0:
                    return "2000";
                case 1:
                    return "5000";
                case 2:
                    return "10000";
                default:
                    return "0";
            }
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Writes one string under one key with a fresh editor and apply(). Values written this way are
     * visible to later reads at once, but they are applied separately from the saveNewGameData
     * batch.
     */
    private void putPref(String anahtar, String deger) {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(anahtar, deger);
            // apply() updates memory immediately and writes to disk in the background, so the next
            // line of confirmNewGame already sees the new value.
            edit.apply();
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Read-modify-write on a numeric string: parse the current value as a long (missing counts as
     * "0"), then add for "EKLE" or subtract for "SIL", and store the result. For example,
     * maden_miktar3 at "0" with EKLE "200" becomes "200".
     */
    public void updatePref(String islem, String kodlar, String degerler) {
        try {
            SharedPreferences pref_m = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // A non-numeric stored value or argument throws NumberFormatException here. It is
            // logged and nothing is written.
            long sonDurum = Long.parseLong(pref_m.getString(kodlar, "0"));
            long yeniebk = 0;

            switch (islem) {
                case "EKLE":
                    yeniebk = sonDurum + Long.parseLong(degerler);
                    break;
                case "SIL":
                    yeniebk = sonDurum - Long.parseLong(degerler);
                    break;
                // Any operation other than EKLE or SIL returns before putPref, leaving the stored
                // value untouched.
                default:
                    // Bilinmeyen işlemde değer değiştirilmez
                    return;
            }

            putPref(kodlar, String.valueOf(yeniebk));
        } catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

}
