/*
 * Runs a full-screen game screen that shows the player's stored head count and opens three dialogs
 * from its buttons: a ten-entry skill shop, a report of countries holding people, and a form that
 * moves people from the player's pool to one chosen country. Persistent state lives in one
 * SharedPreferences file that is read again each time it is needed: the pool count under
 * "oyuncu_adamlar_adet", money under "oyuncu_toplam_para", the skill record under
 * "oyuncu_adamlar_yetenek", and country records under "oyunULKE1" to "oyunULKE100", each a
 * '#'-separated record read field by field through GameHelper. onCreate applies the saved language
 * and inflates the layout, then bilesenlerbul wires the buttons and veri_formu_hesapla fills the
 * header text, which is redrawn after each transfer. All click handlers except the back arrow
 * share one static timestamp to drop fast repeated taps, and exceptions inside the handlers and
 * helpers are caught and passed to GameHelper.logError.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_adamlar extends AppCompatActivity{
    public TextView xml_adamlarr_form_orta;
    public ImageButton xml_adamlarr_form_geri, xml_adamlarr_form_btnLOGO;
    public Button xml_adamlarr_form_btn1, xml_adamlarr_form_btn3;
    /**
     * Shared by every debounced handler on this screen and, being static, by every instance of the
     * activity, so a tap on any debounced button restarts the window for all of them; opening the
     * shop and tapping a skill within 570 ms drops the second tap.
     */
    private static long mLastClickTime = 0;
    /**
     * Country numbers (1 to 100) in the same order as the labels given to the first spinner of the
     * transfer dialog, so a spinner position maps straight to a "oyunULKE" key suffix; rebuilt
     * each time that dialog opens.
     */
    public final List<Integer> yapayzekalari = new ArrayList<>();
    @Override public void onCreate(Bundle icerik) {
        super.onCreate(icerik);
        // Both window features must be set before setContentView, because requestFeature throws
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language code, "en" when none is stored, becomes the default Locale and the
        // resource configuration before the layout is inflated, so strings loaded from then on
        // come from that language's resources.
        SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String diller = kayit_dosyasi.getString("oyun_ayar_dil", "en");
        Locale lokal = new Locale(diller);
        Locale yenilocale=lokal; Locale.setDefault(yenilocale); Configuration yeniConfig = new Configuration(); yeniConfig.locale = yenilocale;
        getBaseContext().getResources().updateConfiguration(yeniConfig, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_adamlar);

        // Views must be looked up first, because veri_formu_hesapla writes the header into
        // xml_adamlarr_form_orta.
        bilesenlerbul();
        veri_formu_hesapla();
    }
    /**
     * Opens the screen named "Activity_oyun_ekran" through GameHelper instead of calling super, so
     * the default back handling does not run here; the back arrow in the layout routes through
     * this method too.
     */
    @Override public void onBackPressed() {
        try {
            GameHelper.launchActivity(Activity_adamlar.this, getPackageName(), "Activity_oyun_ekran");
        } catch(Exception hata){
            GameHelper.logError(hata.getMessage());
        }
    }
    /**
     * Looks up the five views of the main layout and attaches their listeners; a failure in any
     * lookup or setup step is logged once, and the listeners after that step are not attached.
     */
    private void bilesenlerbul() {
        try {
            xml_adamlarr_form_orta = (TextView) findViewById(R.id.xml_adamlarr_form_orta);
            xml_adamlarr_form_geri = (ImageButton) findViewById(R.id.xml_adamlarr_form_geri);
            xml_adamlarr_form_btn1 = (Button) findViewById(R.id.xml_adamlarr_form_btn1);
            xml_adamlarr_form_btnLOGO = (ImageButton) findViewById(R.id.xml_adamlarr_form_btnLOGO);
            xml_adamlarr_form_btn3 = (Button) findViewById(R.id.xml_adamlarr_form_btn3);

            xml_adamlarr_form_geri.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onBackPressed();
                }
            });
            xml_adamlarr_form_btn1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Hızlı art arda tıklamaları yok say
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500){ return; } mLastClickTime = SystemClock.elapsedRealtime();

                    try {
                        // Prices of the ten skills as decimal strings; index i goes with button
                        // i+1 and with field i of the skill record, and each is parsed with
                        // Long.parseLong on purchase and formatted for display.
                        final String[] skillCosts = {"12914864", "25783999", "49425488", "24167767", "53719255", "42443634", "25221769", "64853147", "43596536", "33238925"};

                        // The dialog is rebuilt on every open, so its buttons reflect the skill
                        // record as stored at that moment.
                        Dialog yetenekgoster = new Dialog(Activity_adamlar.this, R.style.Tema_Tam_Ekran);
                        yetenekgoster.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        yetenekgoster.setContentView(R.layout.custom_adamlar_alan);
                        yetenekgoster.setCancelable(true);
                        // requireNonNull turns a missing window into an exception caught below, in
                        // which case the dialog is not shown.
                        Objects.requireNonNull(yetenekgoster.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        Button xml_cust_people_button1 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button1);
                        Button xml_cust_people_button2 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button2);
                        Button xml_cust_people_button3 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button3);
                        Button xml_cust_people_button4 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button4);
                        Button xml_cust_people_button5 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button5);
                        Button xml_cust_people_button6 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button6);
                        Button xml_cust_people_button7 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button7);
                        Button xml_cust_people_button8 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button8);
                        Button xml_cust_people_button9 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button9);
                        Button xml_cust_people_button10 = (Button) yetenekgoster.findViewById(R.id.xml_cust_people_button10);
                        ImageButton xml_cust_people_kapat = (ImageButton) yetenekgoster.findViewById(R.id.xml_cust_people_kapat);


                        SharedPreferences yersecim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        // Ten '#'-separated flags, one per skill; the default of ten zeros means
                        // nothing has been bought.
                        String kullanilacakulke = yersecim.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");

                        // Field n holds the flag of skill n+1; setupSkillButton treats only "1" as
                        // bought.
                        String ileti0 = GameHelper.getHashField(kullanilacakulke, 0);
                        String ileti1 = GameHelper.getHashField(kullanilacakulke, 1);
                        String ileti2 = GameHelper.getHashField(kullanilacakulke, 2);
                        String ileti3 = GameHelper.getHashField(kullanilacakulke, 3);
                        String ileti4 = GameHelper.getHashField(kullanilacakulke, 4);
                        String ileti5 = GameHelper.getHashField(kullanilacakulke, 5);
                        String ileti6 = GameHelper.getHashField(kullanilacakulke, 6);
                        String ileti7 = GameHelper.getHashField(kullanilacakulke, 7);
                        String ileti8 = GameHelper.getHashField(kullanilacakulke, 8);
                        String ileti9 = GameHelper.getHashField(kullanilacakulke, 9);

                        // Each call sets one button's enabled state, alpha and text from its flag;
                        // a failure on one button is logged inside setupSkillButton and does not
                        // stop the others.
                        setupSkillButton(xml_cust_people_button1, ileti0, getResources().getString(R.string.adamlar_up01), skillCosts[0]);
                        setupSkillButton(xml_cust_people_button2, ileti1, getResources().getString(R.string.adamlar_up02), skillCosts[1]);
                        setupSkillButton(xml_cust_people_button3, ileti2, getResources().getString(R.string.adamlar_up03), skillCosts[2]);
                        setupSkillButton(xml_cust_people_button4, ileti3, getResources().getString(R.string.adamlar_up04), skillCosts[3]);
                        setupSkillButton(xml_cust_people_button5, ileti4, getResources().getString(R.string.adamlar_up05), skillCosts[4]);
                        setupSkillButton(xml_cust_people_button6, ileti5, getResources().getString(R.string.adamlar_up06), skillCosts[5]);
                        setupSkillButton(xml_cust_people_button7, ileti6, getResources().getString(R.string.adamlar_up07), skillCosts[6]);
                        setupSkillButton(xml_cust_people_button8, ileti7, getResources().getString(R.string.adamlar_up08), skillCosts[7]);
                        setupSkillButton(xml_cust_people_button9, ileti8, getResources().getString(R.string.adamlar_up09), skillCosts[8]);
                        setupSkillButton(xml_cust_people_button10, ileti9, getResources().getString(R.string.adamlar_up10), skillCosts[9]);


                        // Each skill button passes the dialog so a successful purchase can close
                        // it, plus its own index and price; its 570 ms window is longer than the
                        // 500 ms used by the screen buttons.
                        xml_cust_people_button1.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 0, skillCosts[0]);
                            }
                        });
                        xml_cust_people_button2.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 1, skillCosts[1]);
                            }
                        });
                        xml_cust_people_button3.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 2, skillCosts[2]);
                            }
                        });
                        xml_cust_people_button4.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 3, skillCosts[3]);
                            }
                        });
                        xml_cust_people_button5.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 4, skillCosts[4]);
                            }
                        });
                        xml_cust_people_button6.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 5, skillCosts[5]);
                            }
                        });
                        xml_cust_people_button7.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 6, skillCosts[6]);
                            }
                        });
                        xml_cust_people_button8.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 7, skillCosts[7]);
                            }
                        });
                        xml_cust_people_button9.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 8, skillCosts[8]);
                            }
                        });
                        xml_cust_people_button10.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 570){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                purchaseSkill(yetenekgoster, 9, skillCosts[9]);
                            }
                        });

                        // The close button uses a shorter 370 ms window.
                        xml_cust_people_kapat.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 370){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                yetenekgoster.dismiss();
                            }
                        });
                        yetenekgoster.show();
                    } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }
                }
            });
            // Builds a report listing each country record whose field 10 is "YAPAYZEKA" and whose
            // field 22 parses to more than zero.
            xml_adamlarr_form_btnLOGO.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                    try {
                        Dialog casusraporu = new Dialog(Activity_adamlar.this, R.style.Tema_Tam_Ekran);
                        casusraporu.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        casusraporu.setContentView(R.layout.custom_casus_normal);
                        casusraporu.setCancelable(true);
                        ImageButton xml_casusnraporkapat = (ImageButton) casusraporu.findViewById(R.id.xml_casusnraporkapat);
                        TextView xml_casusnraporbilgi1 = (TextView) casusraporu.findViewById(R.id.xml_casusnraporbilgi1);
                        TextView xml_casusnraporbilgi2 = (TextView) casusraporu.findViewById(R.id.xml_casusnraporbilgi2);
                        // Lets a long list scroll inside the text view.
                        xml_casusnraporbilgi2.setMovementMethod(new ScrollingMovementMethod());
                        String yer_insan = getResources().getString(R.string.sadece_insan);
                        List<String> vatandaslar_numara=new ArrayList<>(); int vatandasgoster=0;
                        SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        // Scans keys oyunULKE1 to oyunULKE100, with "HATA" as the value for a
                        // missing key.
                        for(int ulkex=1; ulkex<=100; ulkex++){
                            String ULKE_BILGI = kayit_dosyasi.getString("oyunULKE" + ulkex, "HATA");
                            String ulkeismi = GameHelper.getHashField(ULKE_BILGI, 0);
                            String ulketur = GameHelper.getHashField(ULKE_BILGI, 10);
                            String ytenildeger = GameHelper.getHashField(ULKE_BILGI, 22);
                            // Integer.parseInt runs only when the type matches, since && stops at
                            // the first false; a matching record with a non-numeric field 22
                            // throws, the catch logs it and no report is shown.
                            if(ulketur.equals("YAPAYZEKA") && Integer.parseInt(ytenildeger)>0){
                                // Numbering counts only matching records, so listed numbers stay
                                // consecutive; matches at countries 4 and 9 appear as "1)" and
                                // "2)".
                                vatandasgoster++;
                                vatandaslar_numara.add(vatandasgoster + ") " + ulkeismi + " ( " + ytenildeger  + " " + yer_insan + " )");
                            }
                        }
                        // The title is the adam_rapor string in upper case, dark blue at 1.10
                        // scale.
                        xml_casusnraporbilgi1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.adam_rapor).toUpperCase(), "#172035", 1.10f)));
                        if(vatandaslar_numara.size()>0){
                            // List.toString gives "[a, b]"; stripping the brackets and turning ",
                            // " into line breaks leaves one entry per line, e.g. "1) A ( 5 label
                            // )" then "2) B ( 3 label )".
                            String normal_hali = vatandaslar_numara.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                            xml_casusnraporbilgi2.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.adamlar_toplam) + "\n", "#ce3500", 0.9f), GameHelper.createStyledText(normal_hali, "#457725", 1.0f)));
                        } else {
                            xml_casusnraporbilgi2.setText(TextUtils.concat(GameHelper.createStyledText("• " + getResources().getString(R.string.adam_msg_yok1) + "\n", "#901E1D", 0.9f),GameHelper.createStyledText("• " + getResources().getString(R.string.adam_msg_yok2), "#901E1D", 0.9f)));
                        }
                        xml_casusnraporkapat.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // Closing the report uses the shortest window, 210 ms.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 210){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                casusraporu.dismiss();
                            }
                        });
                        casusraporu.show();
                    } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }
                }
            });
            // Opens the transfer form: the first spinner picks a country, the second lists the
            // fifteen yatirim strings, and the seek bar picks how many people to move, up to the
            // stored pool count.
            xml_adamlarr_form_btn3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                    try {

                        Dialog alanisgoster = new Dialog(Activity_adamlar.this, R.style.Tema_Tam_Ekran);
                        alanisgoster.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alanisgoster.setContentView(R.layout.custom_adamlar_gonder);
                        alanisgoster.setCancelable(true);
                        Objects.requireNonNull(alanisgoster.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        final TextView xml_ccfadam94135_text = (TextView) alanisgoster.findViewById(R.id.xml_ccfadam94135_text);
                        final Spinner xml_ccfadam94135_sp1 = (Spinner) alanisgoster.findViewById(R.id.xml_ccfadam94135_sp1);
                        final Spinner xml_ccfadam94135_sp2 = (Spinner) alanisgoster.findViewById(R.id.xml_ccfadam94135_sp2);
                        final SeekBar xml_ccfadam94135_seek = (SeekBar) alanisgoster.findViewById(R.id.xml_ccfadam94135_seek);
                        Button xml_ccfadam94135_btn = (Button) alanisgoster.findViewById(R.id.xml_ccfadam94135_btn);

                        final String mesajdegeri = getResources().getString(R.string.adamlar_custom_secilen);

                        final String[] yatirimsecenekleri = new String[] { getResources().getString(R.string.yatirim1), getResources().getString(R.string.yatirim2), getResources().getString(R.string.yatirim3), getResources().getString(R.string.yatirim4), getResources().getString(R.string.yatirim5),
                                getResources().getString(R.string.yatirim6), getResources().getString(R.string.yatirim7), getResources().getString(R.string.yatirim8), getResources().getString(R.string.yatirim9), getResources().getString(R.string.yatirim10),
                                getResources().getString(R.string.yatirim11), getResources().getString(R.string.yatirim12), getResources().getString(R.string.yatirim13), getResources().getString(R.string.yatirim14), getResources().getString(R.string.yatirim15)
                        };

                        SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        // Read once here to size the seek bar; the send button reads it again so
                        // the transfer uses the value stored at tap time.
                        String yapayzekayi_gonderecegi_adetsayisi = kayit_dosyasi.getString("oyuncu_adamlar_adet", "0");

                        try {
                            // Clearing keeps this list aligned with the new adapter; without it,
                            // entries from an earlier open would stay at the front and shift every
                            // position.
                            yapayzekalari.clear();
                            List<String> yapayzekakullanicikayitlari = new ArrayList<>();

                            for(int ulkex=1; ulkex<=100; ulkex++){
                                String ULKE_BILGI = kayit_dosyasi.getString("oyunULKE" + ulkex, "");
                                String ulkeismi = GameHelper.getHashField(ULKE_BILGI, 0);
                                String ulketur = GameHelper.getHashField(ULKE_BILGI, 10);
                                String ulkedurum = GameHelper.getHashField(ULKE_BILGI, 17);
                                String ytenildeger = GameHelper.getHashField(ULKE_BILGI, 22);
                                // Only records with field 10 "YAPAYZEKA" and field 17 "DURUM1" are
                                // offered; the label is field 0 with field 22 in brackets, e.g.
                                // "Name (12)".
                                if(ulketur.equals("YAPAYZEKA") && ulkedurum.equals("DURUM1")){
                                    yapayzekalari.add(ulkex);
                                    yapayzekakullanicikayitlari.add(ulkeismi + " (" + ytenildeger + ")");
                                }
                            }

                            // Built from the label list that grows in step with yapayzekalari, so
                            // spinner position k is country yapayzekalari.get(k).
                            ArrayAdapter<String> arrayas = new ArrayAdapter<>(Activity_adamlar.this, android.R.layout.simple_spinner_dropdown_item, yapayzekakullanicikayitlari);
                            arrayas.setDropDownViewResource(R.layout.aps_spinner_gri);
                            xml_ccfadam94135_sp1.setAdapter(arrayas);
                        } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }

                        try {
                            ArrayAdapter<String> arrayas = new ArrayAdapter<>(Activity_adamlar.this, android.R.layout.simple_spinner_dropdown_item, yatirimsecenekleri);
                            arrayas.setDropDownViewResource(R.layout.aps_spinner_gri);
                            xml_ccfadam94135_sp2.setAdapter(arrayas);
                        } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }

                        try {
                            // A non-numeric stored count throws here; the catch then leaves the
                            // seek bar, send button and label as laid out and attaches no
                            // listener.
                            int max_adam = Integer.parseInt(yapayzekayi_gonderecegi_adetsayisi);
                            xml_ccfadam94135_seek.setMax(max_adam);
                            // With an empty pool the bar can only sit at 0, so the send button is
                            // faded to 0.3 and disabled.
                            if(max_adam>0){
                                xml_ccfadam94135_btn.setAlpha(1.0f);
                                xml_ccfadam94135_btn.setEnabled(true);
                            } else {
                                xml_ccfadam94135_btn.setAlpha(0.3f);
                                xml_ccfadam94135_btn.setEnabled(false);
                            }

                            // Label format is message(max / progress), starting at progress 0,
                            // e.g. "(10 / 0)", using the stored count unformatted.
                            xml_ccfadam94135_text.setText(TextUtils.concat(mesajdegeri + "(" +yapayzekayi_gonderecegi_adetsayisi+" / 0)"));

                            xml_ccfadam94135_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    try {
                                        // Max and progress come from the bar itself, so the label
                                        // stays in step with the setMax call above.
                                        xml_ccfadam94135_text.setText(TextUtils.concat(mesajdegeri + "(" +seekBar.getMax()+" / "+seekBar.getProgress()+")"));
                                    } catch(Exception hata){ GameHelper.logError(hata.getMessage()); }
                                }
                                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
                            });
                        } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }

                        xml_ccfadam94135_btn.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 640){ return; } mLastClickTime = SystemClock.elapsedRealtime();
                                try {
                                    // Zero progress shows the adamlar_yok toast and writes
                                    // nothing.
                                    int ptct = xml_ccfadam94135_seek.getProgress();
                                    if(ptct>0){
                                        // With an empty spinner the position is Spinner's
                                        // INVALID_POSITION (-1) and get throws; the exception is
                                        // logged and nothing is saved.
                                        int sorsecim = xml_ccfadam94135_sp1.getSelectedItemPosition();
                                        int sonsecim = yapayzekalari.get(sorsecim);

                                        SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                                        String yapayzekayi_gonderecegi_adetsayisi = kayit_dosyasi.getString("oyuncu_adamlar_adet", "0");

                                        String ULKE_BILGI = kayit_dosyasi.getString("oyunULKE" + sonsecim, "");
                                        String ulkeadam = GameHelper.getHashField(ULKE_BILGI, 22);

                                        // Worked case: pool 10, progress 4 and chosen country
                                        // field 22 of 7 give a pool of 6 and a new field 22 of 11;
                                        // both values are parsed as long, so stored counts beyond
                                        // the int range still parse.
                                        long simdiki_toplam_adet = Long.parseLong(yapayzekayi_gonderecegi_adetsayisi)-ptct;
                                        long secilen_toplam_adet = Long.parseLong(ulkeadam)+ptct;

                                        // Only field 22 of the chosen record is replaced; the
                                        // other fields are written back as read.
                                        String olusturulan_ULKE_BILGI = GameHelper.replaceField(ULKE_BILGI, "#", 22, String.valueOf(secilen_toplam_adet));

                                        SharedPreferences kayit_ulkeler = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                                        SharedPreferences.Editor edit_ulkeler = kayit_ulkeler.edit();
                                        // Both keys go through one editor so apply stores them
                                        // together, and apply updates the in-memory preferences at
                                        // once, so the header redraw below already sees the new
                                        // pool count.
                                        edit_ulkeler.putString("oyunULKE" + sonsecim, olusturulan_ULKE_BILGI);
                                        edit_ulkeler.putString("oyuncu_adamlar_adet", String.valueOf(simdiki_toplam_adet));
                                        edit_ulkeler.apply();
                                        alanisgoster.dismiss();
                                        veri_formu_hesapla();
                                        // The success toast repeats the moved count before the
                                        // adamlar_tamam text.
                                        showToast(ptct + " " + getResources().getString(R.string.adamlar_tamam), R.drawable.resim_uygun);
                                    } else {
                                        showToast(getResources().getString(R.string.adamlar_yok), R.drawable.resim_hata);
                                    }
                                } catch(Exception hata){ GameHelper.logError(hata.getMessage()); }
                            }
                        });
                        alanisgoster.show();
                    } catch (Exception hata){ GameHelper.logError(hata.getMessage()); }
                }
            });
        } catch(Exception hata){ GameHelper.logError(hata.getMessage()); }
    }

    /**
     * Sets one shop button from its flag: "1" disables it, fades it to 0.4 and adds a check icon
     * before the title, while any other flag leaves it enabled with the title above its formatted
     * price.
     */
    private void setupSkillButton(Button button, String status, String title, String priceValue) {
        try {
            SpannableString titleText = GameHelper.createStyledText(title.toUpperCase(), "#000000", 1.0f);
            CharSequence buttonText;

            if (status.equals("1")) {
                // Satın alınmış - tamamlandı göster
                button.setEnabled(false);
                button.setAlpha(0.4f);

                // Simge ve metin arasında boşluk bırak
                int iconPadding = (int) (5 * getResources().getDisplayMetrics().density);  // 5dp

                // Simgeyi 48x48 boyutuna ölçekle
                BitmapDrawable originalIcon = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.resim_uygun, null);
                // The drawable is cast to BitmapDrawable; if the resource is null or not a bitmap
                // this throws, the catch logs it, and the button keeps its layout text although it
                // is already disabled.
                Bitmap originalBitmap = originalIcon.getBitmap();
                // The 48x48 size is in pixels whatever the screen density, unlike the padding
                // converted from 5 dp; at density 3.0 the padding is 15 px while the icon stays 48
                // px.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 48, 48, true);  // Sabit boyutlar
                BitmapDrawable scaledIcon = new BitmapDrawable(getResources(), scaledBitmap);

                // The icon goes on the left side, sized to the scaled bitmap's own bounds.
                button.setCompoundDrawablesWithIntrinsicBounds(scaledIcon, null, null, null);
                button.setCompoundDrawablePadding(iconPadding);

                // Bought skills show only the title, without a price line.
                buttonText = TextUtils.concat(titleText);
            } else {
                // Satın alınabilir - fiyatı göster
                button.setEnabled(true);
                button.setAlpha(1.0f);

                // The price goes through GameHelper.formatNumber, gets a " $" suffix and is drawn
                // smaller, in dark red, on its own line under the title.
                SpannableString formattedPrice = GameHelper.createStyledText(GameHelper.formatNumber(priceValue) + " $", "#a02128", 0.7f);
                buttonText = TextUtils.concat(titleText, "\n", formattedPrice);
            }

            button.setText(buttonText);
        } catch (Exception hata) { GameHelper.logError(hata.getMessage()); }
    }

    /**
     * Re-reads money and the skill record from preferences rather than reusing what drew the
     * buttons, so the check runs on the values stored at tap time.
     */
    private void purchaseSkill(Dialog dialog, int index, String priceValue) {
        try {
            SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String mevcutpara = kayit_dosyasi.getString("oyuncu_toplam_para", "0");
            String adamlaryetenekkayitlari = kayit_dosyasi.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");

            String yetenekdurum = GameHelper.getHashField(adamlaryetenekkayitlari, index);

            String resultMessage;
            // Only an exact "0" flag can be bought; any other value, "1" included, shows the
            // durum_hata toast.
            if (yetenekdurum.equals("0")) {
                long mevcutdurumpara = Long.parseLong(mevcutpara);
                long fiyat = Long.parseLong(priceValue);
                long sonuc = mevcutdurumpara - fiyat;

                // The balance must stay strictly above zero: a balance of 30000000 against the
                // first price 12914864 leaves 17085136 and succeeds, while a balance equal to the
                // price leaves 0 and shows yetersiz_bakiye.
                if (sonuc > 0) { // Satış başarılı
                    // Sets field index of the record to "1"; the new balance and the record are
                    // written in one apply so both change together.
                    String olusturulan_kayit = GameHelper.replaceField(adamlaryetenekkayitlari, "#", index, "1");

                    SharedPreferences kayit_yetenekleri = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    SharedPreferences.Editor edit_yetenekleri = kayit_yetenekleri.edit();
                    edit_yetenekleri.putString("oyuncu_toplam_para", String.valueOf(sonuc));
                    edit_yetenekleri.putString("oyuncu_adamlar_yetenek", olusturulan_kayit);
                    edit_yetenekleri.apply();
                    // Closing the dialog means the next open rebuilds it and shows this skill as
                    // bought.
                    dialog.dismiss();
                    resultMessage = getResources().getString(R.string.adamlar_yetenek_msg);
                    GameHelper.showToast(Activity_adamlar.this, "#004d33", resultMessage);
                } else {
                    resultMessage = getResources().getString(R.string.yetersiz_bakiye);
                    GameHelper.showToast(Activity_adamlar.this, "#a6001a", resultMessage);
                }
            } else {
                // Bu yetenek zaten satın alınmış
                resultMessage = getResources().getString(R.string.durum_hata);
                GameHelper.showToast(Activity_adamlar.this, "#a6001a", resultMessage);
            }
        } catch (Exception hata) { GameHelper.logError(hata.getMessage()); }
    }

    /**
     * Writes the header as two styled parts at 0.8 scale: the oyuncu_adam_adet label in
     * orange-red, then the formatted pool count and the sadece_insan label in brown; runs on
     * create and after each transfer.
     */
    private void veri_formu_hesapla() {
        try {
            String yer_adam = getResources().getString(R.string.oyuncu_adam_adet);
            String yer_insan = getResources().getString(R.string.sadece_insan);
            SharedPreferences kayit_dosyasi = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String simdiki_adam=kayit_dosyasi.getString("oyuncu_adamlar_adet", "0");
            simdiki_adam=GameHelper.formatNumber(simdiki_adam);
            SpannableString text1 = GameHelper.createStyledText(yer_adam, "#ce3500", 0.80f);
            SpannableString text2 = GameHelper.createStyledText( simdiki_adam+ " " + yer_insan, "#633517", 0.80f);
            xml_adamlarr_form_orta.setText(TextUtils.concat(text1, text2));
        } catch(Exception hata){ GameHelper.logError(hata.getMessage()); }
    }
    /**
     * Shows a custom toast from toast_solo with an image and the message; only the transfer button
     * uses it, while skill purchases go through GameHelper.showToast.
     */
    private void showToast(String message, int drawableRes) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView text = (TextView) layout.findViewById(R.id.toast4321solo2);

            // Resmi yükle
            Glide.with(this)
                    .load(drawableRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(image);

            // Glide loads the image asynchronously with a crossfade and falls back to resim_hata
            // on a load error, so the text may appear before the picture.
            text.setText(message);

            // Özel toast göster
            Toast toast = new Toast(this);
            toast.setView(layout);
            // The y offset of 20 lifts the toast 20 px above the bottom edge, centred
            // horizontally.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception hata) { GameHelper.logError(hata.getMessage()); }
    }
}
