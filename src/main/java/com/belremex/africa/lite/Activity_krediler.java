/*
 * Runs the loan screen. The player picks one of nine fixed loans from a spinner, sees its rate,
 * term and total owed, takes it, and later repays it in one sum. All loan state is stored as
 * strings in one SharedPreferences file, and each method rereads that file when called; only the
 * currency symbol is kept in a field. The key oyuncu_kredi_durum switches between HAZIR and ODEME,
 * and ayarlama redraws the buttons from it after every write. A 600 ms debounce covers every
 * button, and two info dialogs list past loans and the loans recorded in the saved country
 * entries.
 */
package com.belremex.africa.lite;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_krediler extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so every button and every instance of this screen share one timestamp. A tap on any
     * of them within 600 ms of the last accepted tap is dropped.
     */
    private static long zaman_tiklama = 0;
    /**
     * Shows a custom toast built from R.layout.toast_solo. Glide loads the drawable resource into
     * the image with a cross-fade and falls back to R.drawable.resim_hata if loading fails. The
     * message is centred below the image, and the toast sits 20 px above the bottom edge. If an
     * exception is thrown before show(), it is logged and no toast appears.
     */
    private void sweet(String msg, int resim){
        try{
            // ÖZELLEŞTİRİLMİŞ MESAJ EKRANI
            final LayoutInflater mesajKutusuLayout = getLayoutInflater();
            final View diz_layoutt = mesajKutusuLayout.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            final ImageView resimm = (ImageView) diz_layoutt.findViewById(R.id.toast4321solo1);
            final TextView mesajj = (TextView) diz_layoutt.findViewById(R.id.toast4321solo2);
            Glide.with(Activity_krediler.this)
                    .load(resim)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(resimm);
            mesajj.setGravity(Gravity.CENTER_HORIZONTAL);
            mesajj.setText(msg);
            final Toast tst = new Toast(this);
            tst.setView(diz_layoutt);
            tst.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            tst.setDuration(Toast.LENGTH_SHORT);
            tst.show();
        }catch (Exception e){GameHelper.logError(e.getMessage());}
    }

    /**
     * Loan amounts for the spinner. This array and the two below are parallel: index i in each
     * describes the same loan. All three must keep the same length and order, because spinner
     * positions index into them directly.
     */
    public final String[] kredi_halk_para = {
            "10000000",
            "50000000",
            "100000000",
            "120000000",
            "150000000",
            "170000000",
            "200000000",
            "250000000",
            "300000000"
    };

    /**
     * Interest in whole percent of the amount, applied once as a flat charge. For index 0,
     * 10000000 × 30 / 100 gives 3000000 interest and 13000000 to repay.
     */
    public final String[] kredi_halk_faiz_oran = {
            "30",
            "47",
            "59",
            "67",
            "89",
            "124",
            "219",
            "273",
            "290"
    };

    /**
     * Repayment term in days. It is only stored under oyuncu_kredi_gun and shown as text; no
     * arithmetic in this class uses it.
     */
    public final String[] kredi_halk_odeme_sure = {
            "48",
            "60",
            "72",
            "90",
            "150",
            "210",
            "250",
            "310",
            "370"
    };


    /**
     * Redraws the screen from saved state. The header shows three info lines and the player's
     * cash, and the loan state decides which button is visible. HAZIR shows the take-loan button
     * and enables the spinner and info text. Any other value hides that button, dims both views to
     * 40% alpha, and turns the repay button into a three-line label with the days and the total
     * owed. It also refreshes sembol from the saved symbol.
     */
    private void ayarlama() {
        try {
            // KREDİ LİSTE ÜST BİLGİ
            SharedPreferences SP0000000 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu_toplam_para = SP0000000.getString("oyuncu_toplam_para", "0");
            sembol = SP0000000.getString("oyuncu_sembol", "$");
            String oyuncu_kredi_durum = SP0000000.getString("oyuncu_kredi_durum", "HAZIR");
            String oyuncu_kredi_gun = SP0000000.getString("oyuncu_kredi_gun", "0");
            String oyuncu_kredi_toplam = SP0000000.getString("oyuncu_kredi_toplam", "0");

            // KREDİ ÜST BİLGİ 2
            try {
                // Each part gets its own colour and 0.8 text scale. TextUtils.concat then joins
                // them while keeping every span.
                SpannableString k_p1 = GameHelper.createStyledText("• "+getResources().getString(R.string.kredi6258791205_info1)+"\n", "#000000", (float) 0.8);
                SpannableString k_p2 = GameHelper.createStyledText("• "+getResources().getString(R.string.kredi6258791205_info2)+"\n", "#000000", (float) 0.8);
                SpannableString k_p3 = GameHelper.createStyledText("• "+getResources().getString(R.string.kredi6258791205_info3)+"\n", "#000000", (float) 0.8);
                SpannableString k_p4 = GameHelper.createStyledText("• "+getResources().getString(R.string.para), "#000000", (float) 0.8);
                SpannableString k_p5 = GameHelper.createStyledText(GameHelper.formatNumber(oyuncu_toplam_para)+" "+sembol, "#004d33", (float) 0.8);
                paraText.setText(TextUtils.concat(k_p1,k_p2,k_p3,k_p4,k_p5));
            }catch (Exception e){GameHelper.logError(e.getMessage());}


            try{

                // kredi ödeme ayarları
                if (oyuncu_kredi_durum.equals("HAZIR")) {
                    xml_activity_kredilerAL.setVisibility(View.VISIBLE);
                    xml_activity_kredilerAL.setEnabled(true);
                    xml_activity_kredilerODEME.setVisibility(View.GONE);
                    xml_activity_kredilerODEME.setEnabled(false);

                    xml_activity_kredilerLISTE.setEnabled(true);
                    xml_activity_kredilerLISTE.setAlpha(1f);

                    xml_activity_kredilerBILGI.setEnabled(true);
                    xml_activity_kredilerBILGI.setAlpha(1f);
                }else{
                    xml_activity_kredilerAL.setVisibility(View.GONE);
                    xml_activity_kredilerAL.setEnabled(false);
                    xml_activity_kredilerODEME.setVisibility(View.VISIBLE);
                    xml_activity_kredilerODEME.setEnabled(true);

                    // With the spinner disabled, the selected loan cannot change while one is
                    // open.
                    xml_activity_kredilerLISTE.setEnabled(false);
                    xml_activity_kredilerLISTE.setAlpha(0.4f);

                    xml_activity_kredilerBILGI.setEnabled(false);
                    xml_activity_kredilerBILGI.setAlpha(0.4f);

                    // ÖDEME BUTONU İÇİNDEKİ KOMPONENTLER
                    SpannableString k_k = GameHelper.createStyledText(getResources().getString(R.string.kredi6258791205_e2)+"\n", "#000000", (float) 1.1);
                    // Days and total owed come straight from what kredial_kredi stored, for
                    // example 48 days and 13000000 for the smallest loan.
                    SpannableString k_k2 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure)+""+oyuncu_kredi_gun+" "+getResources().getString(R.string.sadece_gun)+"\n", "#633517", (float) 0.9);
                    SpannableString k_k3 = GameHelper.createStyledText(GameHelper.formatNumber(oyuncu_kredi_toplam)+" "+sembol, "#a6001a", (float) 0.9);
                    xml_activity_kredilerODEME.setText(TextUtils.concat(k_k,k_k2,k_k3));
                }


            }catch (Exception e){GameHelper.logError(e.getMessage());}




        } catch (Exception e) {
            // HATA VARDIR...
            GameHelper.logError(e.getMessage());
        }
    }



    /**
     * Takes the loan at position index, which must be a valid index into the three tables. If the
     * state is already ODEME, it only warns. Otherwise it credits the amount to cash at once and
     * stores the amount, rate, term and total owed. It then appends a line to the loan history,
     * sets the state to ODEME, redraws through ayarlama and shows a toast.
     */
    private void kredial_kredi(int index) {
        try{
            SharedPreferences SP0000000 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu_toplam_para = SP0000000.getString("oyuncu_toplam_para", "0");
            // The default here is HATA rather than HAZIR, but the check below only blocks ODEME,
            // so a missing key still lets the loan go through.
            String oyuncu_kredi_durum = SP0000000.getString("oyuncu_kredi_durum", "HATA");
            String oyuncu_kredi_liste = SP0000000.getString("oyuncu_kredi_liste", "Çekilmiş Kredi Yok");

            // Only one loan can be open at a time, and the state key alone tracks it.
            if (oyuncu_kredi_durum.equals("ODEME")) {
                GameHelper.showToast(Activity_krediler.this, "#a6001a", "Zaten Kredi Çektiniz!");
            }else{

                String uyk_s;
                String uyk_f;
                String uyk_k;

                uyk_s = kredi_halk_para[index];
                uyk_f = kredi_halk_faiz_oran[index];
                uyk_k = kredi_halk_odeme_sure[index];

                long l_kredi_para = Long.parseLong(uyk_s);
                long l_kredi_faizTutar = Long.parseLong(uyk_f);
                // Integer division truncates toward zero. For index 8, 300000000 × 290 =
                // 87000000000, which fits in a long, giving 870000000 interest and 1170000000
                // owed.
                long toplam_faiz = (l_kredi_para * l_kredi_faizTutar) / 100;
                long toplam_odenecek_tutar = l_kredi_para + toplam_faiz;

                long oyuncu_toplam_para_a = Long.parseLong(oyuncu_toplam_para);
                // Cash rises by the principal only; the interest is charged later, when
                // kredial_odeme subtracts the stored total. Example: 5000000 cash plus the first
                // loan gives 15000000.
                long toplam = oyuncu_toplam_para_a + l_kredi_para;

                // The history only grows, because kredial_odeme leaves this key untouched, so the
                // old-loans dialog shows every loan taken. Each line holds the amount with the
                // current symbol, the rate after %, and the term in days.
                oyuncu_kredi_liste = oyuncu_kredi_liste+"\n"+GameHelper.formatNumber(uyk_s)+" "+sembol+" ----- (%"+uyk_f+") ----- "+"("+uyk_k+" GÜN)";

                // Sharedpreference Database
                SharedPreferences.Editor e1 = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                e1.putString("oyuncu_toplam_para", String.valueOf(toplam));
                e1.putString("oyuncu_kredi_durum", "ODEME");
                e1.putString("oyuncu_kredi_para", uyk_s);
                e1.putString("oyuncu_kredi_faiz", uyk_f);
                e1.putString("oyuncu_kredi_gun", uyk_k);
                e1.putString("oyuncu_kredi_toplam", String.valueOf(toplam_odenecek_tutar));
                e1.putString("oyuncu_kredi_liste", oyuncu_kredi_liste);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the reads in ayarlama just below already see the new values.
                e1.apply();


                // AYARLAMA
                ayarlama();

                sweet(getResources().getString(R.string.kredi6258791205_box1)+"\n+"+GameHelper.formatNumber(uyk_s)+" "+sembol, R.drawable.savas_ekran_para);
            }


        }catch (Exception e){GameHelper.logError(e.getMessage());}
    }


    /**
     * Repays the open loan in full from cash. The repayment happens only when the state is ODEME
     * and cash is strictly greater than the stored total. It then subtracts the total, resets the
     * state to HAZIR, zeroes the loan fields, redraws and shows a toast. Otherwise it shows an
     * error toast and changes nothing.
     */
    private void kredial_odeme() {
        try{
            SharedPreferences SP0000000 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu_toplam_para = SP0000000.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum = SP0000000.getString("oyuncu_kredi_durum", "HAZIR");
            String oyuncu_kredi_toplam = SP0000000.getString("oyuncu_kredi_toplam", "0");

            String kredi_hazir_bilgi;

            if (oyuncu_kredi_durum.equals("ODEME")) {

                // If a stored value is not numeric, parseLong throws; the outer catch logs it and
                // nothing is written.
                long oyuncu_toplam_para_a = Long.parseLong(oyuncu_toplam_para);
                long l_kredi_odeme = Long.parseLong(oyuncu_kredi_toplam);

                // The comparison is strict, so repaying may not leave zero cash. With 13000000
                // cash and 13000000 owed the difference is 0, and the player sees yetersiz_bakiye;
                // with 13000001 cash, 1 would remain.
                if(oyuncu_toplam_para_a - l_kredi_odeme > 0){
                    long f_v = oyuncu_toplam_para_a - l_kredi_odeme;

                    // Sharedpreference Database
                    SharedPreferences.Editor e1 = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    e1.putString("oyuncu_toplam_para", String.valueOf(f_v));
                    e1.putString("oyuncu_kredi_durum", "HAZIR");
                    e1.putString("oyuncu_kredi_para", "0");
                    e1.putString("oyuncu_kredi_faiz", "0");
                    e1.putString("oyuncu_kredi_gun", "0");
                    e1.putString("oyuncu_kredi_toplam", "0");
                    e1.apply();

                    // AYARLAMA
                    ayarlama();

                    // oyuncu_kredi_toplam still holds the value read before the reset, so the
                    // toast shows the amount just paid.
                    sweet(getResources().getString(R.string.kredi6258791205_box2)+"\n-"+GameHelper.formatNumber(oyuncu_kredi_toplam)+" "+sembol, R.drawable.banka_bina_red);
                }else{
                    kredi_hazir_bilgi = getResources().getString(R.string.yetersiz_bakiye);
                    GameHelper.showToast(Activity_krediler.this, "#a6001a", kredi_hazir_bilgi);
                }


            }else{
                kredi_hazir_bilgi = "GERİ ÖDEME GEÇERSİZ";
                GameHelper.showToast(Activity_krediler.this, "#a6001a", kredi_hazir_bilgi);
            }

        }catch (Exception e){GameHelper.logError(e.getMessage());}
    }


    /**
     * Currency symbol for every money label. It starts as $ and is overwritten from oyuncu_sembol
     * in onCreate and in each ayarlama call.
     */
    public String sembol = "$";



    /*   ********************************** H A F I Z A   A L A N I ********************************* */
    public ImageButton xml_activity_kredilerGERI;
    /**
     * Widget references are bound in onCreate. If a lookup fails, the later handlers hit an
     * exception, which their try blocks catch and log.
     */
    public ImageButton xml_activity_kredilerDEVLET;

    public TextView paraText;
    public TextView xml_activity_kredilerBILGI;
    public Spinner xml_activity_kredilerLISTE;
    public Button xml_activity_kredilerESKI;
    public Button xml_activity_kredilerAL;
    public Button xml_activity_kredilerODEME;
    /*   ********************************** H A F I Z A   A L A N I ********************************* */




    // geri tuşu
    @Override
    public void onBackPressed() {
        // Back does not call super. It opens the game screen through GameHelper instead of just
        // finishing this one.
        try{
            GameHelper.launchActivity(Activity_krediler.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }





    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_activity_kredilerGERI) {
            try {
                // Every branch uses the same debounce: compare against the shared timestamp, drop
                // the tap if less than 600 ms have passed, otherwise record the time before
                // acting.
                if (SystemClock.elapsedRealtime() - zaman_tiklama < 600) {
                    return;
                }
                zaman_tiklama = SystemClock.elapsedRealtime();
                onBackPressed();
            }catch (Exception e){GameHelper.logError(e.getMessage());}
        }else if (view.getId() == R.id.xml_activity_kredilerDEVLET){
            try {
                if (SystemClock.elapsedRealtime() - zaman_tiklama < 600) {
                    return;
                }
                zaman_tiklama = SystemClock.elapsedRealtime();

                try{
                    List<String> kredi_alinan_ulkeler = new ArrayList<>();
                    List<String> kredi_verilen_ulkeler = new ArrayList<>();

                    SharedPreferences SP00000 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // Scans saved country slots oyunULKE1 to oyunULKE100; a missing slot reads as
                    // an empty string.
                    for (int i = 1; i <= 100; i++) {
                        String total_sembol = SP00000.getString("oyuncu_sembol", "$");
                        String ulke = SP00000.getString("oyunULKE" + i, "");
                        // Fields are read by position. Field 0 goes into the label, field 10 is
                        // compared with YAPAYZEKA, field 13 with 100, and field 25 is split by
                        // dashes into the four parts read below.
                        String ulke_adi = GameHelper.getHashField(ulke, 0);
                        String ulke_tur = GameHelper.getHashField(ulke, 10);
                        String ulke_imp_exp = GameHelper.getHashField(ulke, 13);
                        String ulke_ana_ayar = GameHelper.getHashField(ulke, 25);

                        String reset = GameHelper.getDashField(ulke_ana_ayar, 0);
                        String uae = GameHelper.getDashField(ulke_ana_ayar, 1);
                        String b_ulke = GameHelper.getDashField(ulke_ana_ayar, 2);
                        String d_nakit = GameHelper.getDashField(ulke_ana_ayar, 3);


                        // A country is listed only when field 10 is YAPAYZEKA, field 13 is not
                        // 100, and the first dash part is 1. A second dash part of AL puts it in
                        // the first list with a minus sign; any other value puts it in the second
                        // list with a plus sign. The fourth part is shown as days and the third as
                        // the amount.
                        if (ulke_tur.equals("YAPAYZEKA")) {
                            if (!ulke_imp_exp.equals("100")) {
                                if (reset.equals("1")) {
                                    if (uae.equals("AL")) {
                                        kredi_alinan_ulkeler.add(ulke_adi+" ( "+d_nakit+" "+getResources().getString(R.string.sadece_gun)+" )      -"+GameHelper.formatNumber(b_ulke)+" "+total_sembol);
                                    }else{
                                        kredi_verilen_ulkeler.add(ulke_adi+" ( "+d_nakit+" "+getResources().getString(R.string.sadece_gun)+" )      +"+GameHelper.formatNumber(b_ulke)+" "+total_sembol);
                                    }
                                }
                            }
                        }
                    }


                    // List.toString gives "[a, b]". Stripping the brackets and turning each
                    // comma-space into a newline puts one entry per line, and an empty list
                    // becomes an empty string.
                    String str_kredi_alinan_ulkeler = kredi_alinan_ulkeler.toString();
                    String goz = str_kredi_alinan_ulkeler.replace("[", "");
                    String goz2 = goz.replace("]", "");
                    String goz3 = goz2.replace(", ", "\n");

                    String str_kredi_verilen_ulkeler = kredi_verilen_ulkeler.toString();
                    String goz4 = str_kredi_verilen_ulkeler.replace("[", "");
                    String goz5 = goz4.replace("]", "");
                    String goz6 = goz5.replace(", ", "\n");

                    SpannableString a_kredi_alinan = GameHelper.createStyledText(goz3+"\n\n", "#a6001a", (float) 0.7);
                    SpannableString a_kredi_verilen = GameHelper.createStyledText(goz6, "#004d33", (float) 0.7);
                    SpannableString a_kredi_yok = GameHelper.createStyledText(getResources().getString(R.string.kredi6258791205_pu_yok), "#a6001a", (float) 0.7);
                    InfoDialog Ax = new InfoDialog(Activity_krediler.this, getResources());

                    // When both lists are empty, a single no-credit message is shown instead of
                    // the two styled blocks.
                    if (kredi_alinan_ulkeler.size() + kredi_verilen_ulkeler.size() > 0) {
                        Ax.show(true, false, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[]{a_kredi_alinan,a_kredi_verilen}, R.drawable.vektor_info);
                    }else{
                        Ax.show(true, false, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[]{a_kredi_yok}, R.drawable.vektor_info);
                    }
                }catch (Exception e){GameHelper.logError(e.getMessage());}

            }catch (Exception e){GameHelper.logError(e.getMessage());}

        }else if (view.getId() == R.id.xml_activity_kredilerESKI){
            try {
                if (SystemClock.elapsedRealtime() - zaman_tiklama < 600) {
                    return;
                }
                zaman_tiklama = SystemClock.elapsedRealtime();

                try{
                    SharedPreferences SP00 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // The literal HATA appears only if no loan was ever recorded. Otherwise the
                    // history starts with the default text kredial_kredi used when it first
                    // appended.
                    String lav = SP00.getString("oyuncu_kredi_liste", "HATA");

                    SpannableString k_er = GameHelper.createStyledText(lav, "#a02128", (float) 0.9);
                    InfoDialog Ax = new InfoDialog(Activity_krediler.this, getResources());
                    Ax.show(true, false, getResources().getString(R.string.kredi_liste).toUpperCase(), new SpannableString[]{k_er}, R.drawable.banka_bina_green);
                }catch (Exception e){GameHelper.logError(e.getMessage());}

            }catch (Exception e){GameHelper.logError(e.getMessage());}
        }else if (view.getId() == R.id.xml_activity_kredilerAL){
            try {
                if (SystemClock.elapsedRealtime() - zaman_tiklama < 600) {
                    return;
                }
                zaman_tiklama = SystemClock.elapsedRealtime();
                // The spinner position chooses the loan; because the spinner and the tables share
                // indices, position 0 is the 10000000 loan.
                kredial_kredi(xml_activity_kredilerLISTE.getSelectedItemPosition());
            }catch (Exception e){GameHelper.logError(e.getMessage());}
        }else if (view.getId() == R.id.xml_activity_kredilerODEME){
            try {
                if (SystemClock.elapsedRealtime() - zaman_tiklama < 600) {
                    return;
                }
                zaman_tiklama = SystemClock.elapsedRealtime();
                kredial_odeme();
            }catch (Exception e){GameHelper.logError(e.getMessage());}
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this has to come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences SPss = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String sist_ing = SPss.getString("oyun_ayar_dil", "en");

        // The language code saved under oyun_ayar_dil, default en, becomes the default locale and
        // the resource configuration before the layout is inflated. Every getString on this screen
        // then resolves in that language.
        Locale locale = new Locale(sist_ing);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_krediler);


        // VARIABLES
        try{
            paraText = (TextView) findViewById(R.id.xml_activity_kredilerPARA);
            xml_activity_kredilerBILGI = (TextView) findViewById(R.id.xml_activity_kredilerBILGI);
            xml_activity_kredilerLISTE = (Spinner) findViewById(R.id.xml_activity_kredilerLISTE);
            xml_activity_kredilerGERI = (ImageButton) findViewById(R.id.xml_activity_kredilerGERI);
            xml_activity_kredilerDEVLET = (ImageButton) findViewById(R.id.xml_activity_kredilerDEVLET);

            xml_activity_kredilerESKI = (Button) findViewById(R.id.xml_activity_kredilerESKI);

            xml_activity_kredilerAL = (Button) findViewById(R.id.xml_activity_kredilerAL);
            xml_activity_kredilerODEME = (Button) findViewById(R.id.xml_activity_kredilerODEME);

            // BUTONLAR
            xml_activity_kredilerGERI.setOnClickListener(this);
            xml_activity_kredilerDEVLET.setOnClickListener(this);
            xml_activity_kredilerESKI.setOnClickListener(this);

            xml_activity_kredilerAL.setOnClickListener(this);
            xml_activity_kredilerODEME.setOnClickListener(this);
            xml_activity_kredilerLISTE.setOnItemSelectedListener(this);
        }catch (Exception e){GameHelper.logError(e.getMessage());}
        // VARIABLES





        // Spinner modul - options menüsü oluşturuluyor
        try{
            // Spinner labels come from kredi_halk_para in the same order, so the selected position
            // is a valid index into all three tables. They show the player's currency, as the
            // rest of the screen does.
            sembol = SPss.getString("oyuncu_sembol", "$");
            String[] per_form_secenekleri = new String[kredi_halk_para.length];
            for(int m = 0; m < kredi_halk_para.length; m++){
                per_form_secenekleri[m] = GameHelper.formatNumber(kredi_halk_para[m])+" "+sembol;
            }
            // simple_spinner_dropdown_item styles the closed spinner, and aps_spinner_gri styles
            // the open list.
            final ArrayAdapter<String> per_form_secenek_adaptor = new ArrayAdapter<String>(Activity_krediler.this, android.R.layout.simple_spinner_dropdown_item, per_form_secenekleri);
            per_form_secenek_adaptor.setDropDownViewResource(R.layout.aps_spinner_gri);
            xml_activity_kredilerLISTE.setAdapter(per_form_secenek_adaptor);
        }catch (Exception e){GameHelper.logError(e.getMessage());}
        // Spinner modul - options menüsü oluşturuluyor





        // AYARLAMA
        ayarlama();
    }


    /**
     * Fills the info panel for position i with the adapter label, the rate, the term and the total
     * owed, computed as in kredial_kredi. For position 1, 50000000 at 47% gives 23500000 interest
     * and a total of 73500000. The spinner also reports its initial selection, so the panel fills
     * without a tap, and the fade animation replays on every change.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try{
            String s_prova = adapterView.getItemAtPosition(i).toString();
            String uyk_s;
            String uyk_f;
            String uyk_k;

            uyk_s = kredi_halk_para[i];
            uyk_f = kredi_halk_faiz_oran[i];
            uyk_k = kredi_halk_odeme_sure[i];

            long l_kredi_para = Long.parseLong(uyk_s);
            long l_kredi_faizTutar = Long.parseLong(uyk_f);
            long toplam_faiz = (l_kredi_para * l_kredi_faizTutar)/100;
            long toplam_odenecek_tutar = l_kredi_para + toplam_faiz;

            // KREDİ UYARME MESAJI
            SpannableString k_img = GameHelper.createStyledText(getResources().getString(R.string.kredi_istenen), "#000000", (float) 0.9);
            SpannableString k_para = GameHelper.createStyledText(getResources().getString(R.string.kredi_faiz), "#000000", (float) 0.9);
            SpannableString k_tarih = GameHelper.createStyledText(getResources().getString(R.string.kredi_tarih), "#000000", (float) 0.9);
            SpannableString k_toplam = GameHelper.createStyledText(getResources().getString(R.string.total), "#000000", (float) 0.9);
            SpannableString k_p = GameHelper.createStyledText(s_prova+"\n", "#00477e", (float) 0.9);
            SpannableString k_p2 = GameHelper.createStyledText("%"+uyk_f+"\n", "#00477e", (float) 0.9);
            SpannableString k_p3 = GameHelper.createStyledText(uyk_k+" "+getResources().getString(R.string.sadece_gun)+"\n", "#00477e", (float) 0.9);
            SpannableString k_p4 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(toplam_odenecek_tutar))+" "+sembol, "#a6001a", (float) 0.9);
            xml_activity_kredilerBILGI.setText(TextUtils.concat(k_img,k_p,k_para,k_p2,k_tarih,k_p3,k_toplam,k_p4));
            //animasyon
            Animation anim_k = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            xml_activity_kredilerBILGI.startAnimation(anim_k);
            // KREDİ UYARME MESAJI



        }catch (Exception e){GameHelper.logError(e.getMessage());}
    }

    /**
     * Nothing to do here; the panel keeps its last text.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
