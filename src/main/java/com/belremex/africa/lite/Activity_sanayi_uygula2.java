/*
 * Runs a production-order screen for one of five categories given by the "sanDETAY" intent extra
 * (TANK, UCAK, GEMI, IHA, MERMI): the player picks parts in up to five spinners and a quantity on
 * a SeekBar, sees derived totals, picks one of five slots and confirms. onCreate applies the saved
 * language, Defines binds views and listeners, and gruplama fills the spinners for the category.
 * Each spinner or SeekBar change then runs cerceve, which zeroes the shared result fields,
 * dispatches to a per-category calculator that prices the selected positions, and redraws via
 * textviewlar. satin_al reads those fields and secilen_slot to charge the balance and store a
 * '#'-joined order string in preferences.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps the figures of the order being configured in plain instance fields; they are recomputed on
 * every input change and read back only when the order is confirmed, so satin_al uses whatever the
 * last recalculation left there.
 */
public class Activity_sanayi_uygula2 extends AppCompatActivity {

    //DEGISKENLER

    public LinearLayout xml_sanayi_two_out1, xml_sanayi_two_out2, xml_sanayi_two_out3, xml_sanayi_two_out4, xml_sanayi_two_out5;
    /**
     * Its progress is the order quantity; every cost, part figure and production time shown is a
     * per-unit value multiplied by this number, and a progress of 0 disables the confirm button.
     */
    public SeekBar xml_sanayi_two_seek;
    /**
     * Spinner N's selected position indexes the price table with the same number for the current
     * category, so the item lists built in the *_kisimlari methods must keep the same length and
     * order as those tables. For GEMI, IHA and MERMI only the first three spinners are priced.
     */
    public Spinner xml_sanayi_two_spin1, xml_sanayi_two_spin2, xml_sanayi_two_spin3, xml_sanayi_two_spin4, xml_sanayi_two_spin5;
    /**
     * de1 to de5 hold the per-section labels set by the category builders; sonuc receives the
     * five-line styled result text from textviewlar.
     */
    public TextView xml_sanayi_two_de1, xml_sanayi_two_de2, xml_sanayi_two_de3, xml_sanayi_two_de4, xml_sanayi_two_de5, xml_sanayi_two_sonuc;
    /**
     * sanDETAY selects the category in both gruplama and cerceve; sanNO is copied unchanged into
     * field 3 of the stored order; oyuncu_sembol is appended after the formatted cost.
     */
    public String sanDETAY, sanNO, oyuncu_sembol;
    public ImageButton xml_sanayi_two_btn_geri;
    /**
     * The confirm button's enabled state is driven by the SeekBar listener; the slot button's text
     * is replaced with the chosen slot number.
     */
    public Button xml_sanayi_two_btn_onay, xml_sanayi_two_btn_slot;
    //TANK
    public final String[] tankSp1veri={"1700000","3500000","4000000"};
    /**
     * Unit prices as decimal strings, parsed with Long.parseLong on each recalculation. Index i
     * matches item i of the corresponding tank spinner, so this second table has four entries for
     * the four options tank_kisimlari puts into spinner 2.
     */
    public final String[] tankSp2veri={"100000","150000","200000","300000"};
    public final String[] tankSp3veri={"1000000","1300000"};
    public final String[] tankSp4veri={"1700000","2000000","3000000"};
    public final String[] tankSp5veri={"2000000","3000000","1500000"};
    //UCAK
    public final String[] ucakSp1veri={"1700000","3500000","4000000"};
    /**
     * Aircraft price tables; spinners 3 and 5 have two options each, matching the two-entry
     * tables.
     */
    public final String[] ucakSp2veri={"1700000","3500000","4000000"};
    public final String[] ucakSp3veri={"1700000","3500000"};
    public final String[] ucakSp4veri={"1700000","3500000","4000000"};
    public final String[] ucakSp5veri={"1700000","3500000"};
    //GEMI
    public final String[] gemiSp1veri={"1700000","3500000","4000000","7000000","9000000"};
    /**
     * Only three ship tables exist because gemi() prices three spinners; the first one has five
     * entries for the five ship types in spinner 1.
     */
    public final String[] gemiSp2veri={"1700000","3500000","4500000"};
    public final String[] gemiSp3veri={"1700000","3500000","4500000"};
    //IHA
    public final String[] iheSp1veri={"1700000","3500000","4500000"};
    /**
     * Three-option tables read by ihe(), one per priced spinner.
     */
    public final String[] iheSp2veri={"1700000","3500000","4500000"};
    public final String[] iheSp3veri={"1700000","3500000","4500000"};
    //MERMI
    public final String[] merSp1veri={"1700000","3500000","4500000"};
    /**
     * The third ammunition table has four entries to match the four options mermi_kisimlari gives
     * spinner 3.
     */
    public final String[] merSp2veri={"1700000","3500000","4500000"};
    public final String[] merSp3veri={"1700000","3500000","4500000","7500000"};

    /**
     * Per-unit part figure from bolum_toplami using the category's first, smaller divisor, so it
     * is never below en_cok; with every tank spinner at position 0 it is 31 against en_cok's 19.
     */
    public long en_az;
    /**
     * Per-unit figure with the larger divisor; textviewlar multiplies both this and en_az by the
     * quantity before showing them, while satin_al stores them unmultiplied.
     */
    public long en_cok;
    /**
     * Per-unit cost, the sum of the selected part prices; satin_al charges this times the
     * quantity. With every tank spinner at position 0 it is 1700000+100000+1000000+1700000+2000000
     * = 6500000.
     */
    public long toplanan_para;
    /**
     * Unlike the other three fields this one is already multiplied by the quantity in the
     * calculators (3 per unit for TANK, UCAK and GEMI, 2 for IHA and MERMI), so textviewlar shows
     * it as is.
     */
    public long uretim_suresi;

    /**
     * Stays 0 until a slot button in the dialog is tapped; onClickUygula refuses anything outside
     * 1 to 5, and satin_al uses it as the suffix of the "sanayi_stok" key.
     */
    public int secilen_slot;

    /**
     * One static timestamp shared by the back, slot and confirm buttons and by every instance of
     * this activity, so an accepted tap on any of them blocks all three for the next 500 or 600
     * ms.
     */
    private static long sonTiklamaZamani=0;


    //ANA FONKSIYON

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws; the
        // fullscreen flag hides the status bar for this screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Dil kodu okunuyor
        SharedPreferences veri = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
        // Applying the saved language before setContentView makes the inflated layout and every
        // later getString use that locale; "en" is used when no language was saved.
        String dil = veri.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale= locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_sanayi_uygula2);

        //degiskenleri tanimla
        Defines();

        //Spinnerleri dolduruyor
        Bundle bundle = getIntent().getExtras();
        // Without extras the spinners get no adapters and no selection listeners, so only the
        // SeekBar can trigger cerceve, whose switch on a null category throws a
        // NullPointerException that its own try block catches and logs.
        if(bundle!=null) {
            //alinan parametre oku
            sanDETAY = bundle.getString("sanDETAY");
            // If this extra is absent, the null is later added to the order list and List.toString
            // writes it as the text "null" in field 3.
            sanNO = bundle.getString("sanNO");

            //indekslere göre grup degistirme
            gruplama(sanDETAY);

            //Spinner secimi degisince yeniden hesapla
            xml_sanayi_two_spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Listeners are attached only after gruplama has set the adapters; any change
                    // recomputes every figure because each of them depends on all selected parts
                    // together.
                    cerceve(sanDETAY);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            // Same recalculation as spinner 1; spinners 4 and 5 are hidden for three categories
            // but keep these listeners.
            xml_sanayi_two_spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    cerceve(sanDETAY);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            xml_sanayi_two_spin3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    cerceve(sanDETAY);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            xml_sanayi_two_spin4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    cerceve(sanDETAY);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            xml_sanayi_two_spin5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    cerceve(sanDETAY);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });



        }

    }


    //FONKSIYONLAR

    //Geri tusu icin
    @Override
    public void onBackPressed(){
        // Back navigation opens the screen named Activity_sanayi_uygula1 through GameHelper
        // instead of using the default back behaviour.
        GameHelper.launchActivity(Activity_sanayi_uygula2.this,getPackageName(),"Activity_sanayi_uygula1");
    }
    //Degiskenleri bagla
    private void Defines(){
        // Everything runs in one try block, so an exception partway leaves the remaining view
        // fields null and the remaining listeners unset; later methods then fail inside their own
        // try blocks and only log.
        try {
            //LinearLayout sekmeleri
            xml_sanayi_two_out1 = findViewById(R.id.xml_sanayi_two_out1);
            xml_sanayi_two_out2 = findViewById(R.id.xml_sanayi_two_out2);
            xml_sanayi_two_out3 = findViewById(R.id.xml_sanayi_two_out3);
            xml_sanayi_two_out4 = findViewById(R.id.xml_sanayi_two_out4);
            xml_sanayi_two_out5 = findViewById(R.id.xml_sanayi_two_out5);

            //Adet Seekbar
            xml_sanayi_two_seek = findViewById(R.id.xml_sanayi_two_seek);

            //Spinners
            xml_sanayi_two_spin1 = findViewById(R.id.xml_sanayi_two_spin1);
            xml_sanayi_two_spin2 = findViewById(R.id.xml_sanayi_two_spin2);
            xml_sanayi_two_spin3 = findViewById(R.id.xml_sanayi_two_spin3);
            xml_sanayi_two_spin4 = findViewById(R.id.xml_sanayi_two_spin4);
            xml_sanayi_two_spin5 = findViewById(R.id.xml_sanayi_two_spin5);

            //Textviews
            xml_sanayi_two_de1 = findViewById(R.id.xml_sanayi_two_de1);
            xml_sanayi_two_de2 = findViewById(R.id.xml_sanayi_two_de2);
            xml_sanayi_two_de3 = findViewById(R.id.xml_sanayi_two_de3);
            xml_sanayi_two_de4 = findViewById(R.id.xml_sanayi_two_de4);
            xml_sanayi_two_de5 = findViewById(R.id.xml_sanayi_two_de5);
            xml_sanayi_two_sonuc = findViewById(R.id.xml_sanayi_two_sonuc);

            //Buttons
            xml_sanayi_two_btn_geri = findViewById(R.id.xml_sanayi_two_btn_geri);
            xml_sanayi_two_btn_slot = findViewById(R.id.xml_sanayi_two_btn_slot);
            xml_sanayi_two_btn_onay = findViewById(R.id.xml_sanayi_two_btn_onay);

            //Slot dialog butonu resmini yeniden boyutlandiriyor
            try {
                // The cast assumes san_cihaz_sec is a bitmap drawable; another drawable type
                // throws ClassCastException, which this inner try catches so the listeners below
                // are still attached and the button keeps its layout appearance.
                Bitmap d = ((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.drawable.san_cihaz_sec,null)).getBitmap();
                Bitmap sc2 = Bitmap.createScaledBitmap(d, 72, 72, true);
                Drawable dd = new BitmapDrawable(getResources(), sc2);

                // The resized 72x72-pixel bitmap goes in the right-hand position of the compound
                // drawables, whose argument order is left, top, right, bottom.
                xml_sanayi_two_btn_slot.setCompoundDrawablesWithIntrinsicBounds(null, null, dd, null);
            }catch(Exception e) {GameHelper.logError(e.getMessage());}

            //SeekBar olaylari
            xml_sanayi_two_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for user drags and programmatic changes alike since fromUser is not
                    // checked; the button is enabled only for a quantity above 0, and the
                    // recalculation follows because every displayed total scales with the
                    // quantity.
                    try {
                        //Adet sifir ise Onay butonunu kapat
                        if (xml_sanayi_two_seek.getProgress() > 0) {
                            xml_sanayi_two_btn_onay.setEnabled(true);
                            xml_sanayi_two_btn_onay.setAlpha(1);
                        } else {
                            xml_sanayi_two_btn_onay.setEnabled(false);
                            xml_sanayi_two_btn_onay.setAlpha(0.4f);
                        }
                        //Hesapla fonksiyonunu kullan
                        Activity_sanayi_uygula2.this.cerceve(sanDETAY);
                    }catch(Exception e) {GameHelper.logError(e.getMessage());}
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            //Geri butonu olayi; geri doner
            xml_sanayi_two_btn_geri.setOnClickListener(this::onClickBack);
            //Slotlari açan buton olayi
            xml_sanayi_two_btn_slot.setOnClickListener(this::onClickSlot);
            //Buton onclick; uygula işlemini yapar
            xml_sanayi_two_btn_onay.setOnClickListener(this::onClickUygula);

            //Oyun sembol okunuyor
            SharedPreferences veri = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            // Read once here rather than in textviewlar, so the symbol stays fixed for the life of
            // this screen; "TL" is the fallback.
            oyuncu_sembol = veri.getString("oyuncu_sembol","TL");

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }

    //Bir onceki ekrana doner.
    private void onClickBack(View view){
        try{
            // Ignores a tap within 500 ms of the last accepted tap on any of the three buttons;
            // the timestamp is updated only when a tap is accepted.
            if(SystemClock.elapsedRealtime()-sonTiklamaZamani<500) return;
            sonTiklamaZamani=SystemClock.elapsedRealtime();

            onBackPressed();
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //Slotları acar
    private void onClickSlot(View view){
        try{
            // Same 500 ms debounce against the shared timestamp before building the slot dialog.
            if(SystemClock.elapsedRealtime()-sonTiklamaZamani<500) return;
            sonTiklamaZamani=SystemClock.elapsedRealtime();

            slot_ac();
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //Islemi onaylar ve siparisi verir
    private void onClickUygula(View view){
        try{
            // The confirm button uses a longer 600 ms window, measured against the same shared
            // timestamp.
            if(SystemClock.elapsedRealtime()-sonTiklamaZamani<600) return;
            sonTiklamaZamani=SystemClock.elapsedRealtime();

            // Quantity is checked first, so at quantity 0 the missing-slot message is never shown;
            // the SeekBar listener also disables the button at 0, but only after the first
            // progress change.
            if(xml_sanayi_two_seek.getProgress()>0){
                // Only slots 1 to 5 exist in the dialog; secilen_slot is still 0 when no slot has
                // been picked, which leads to the san_hata_msg2 toast.
                if(secilen_slot==1||secilen_slot==2||secilen_slot==3||secilen_slot==4||secilen_slot==5){
                    satin_al();
                }else{
                    StyleableToast st = StyleableToast.makeText(Activity_sanayi_uygula2.this,getResources().getString(R.string.san_hata_msg2),Toast.LENGTH_LONG,R.style.alertFONT_HATA);
                    st.show();
                }
            }else{
                StyleableToast st = StyleableToast.makeText(Activity_sanayi_uygula2.this,getResources().getString(R.string.san_hata_msg1),Toast.LENGTH_LONG,R.style.alertFONT_HATA);
                st.show();
            }
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //SATIN ALMA ISLEMLERI
    private void satin_al(){
        try {
            //Toplam parayi ogreniyor
            SharedPreferences dosya = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            // The balance is stored as a decimal string with "0" as default; a value
            // Long.parseLong cannot read throws, is caught and logged, and nothing is charged or
            // saved. The cost is the per-unit cost times the quantity, and the order goes through
            // only if the balance stays strictly above 0: with 13000000 and a cost of 2 × 6500000
            // the difference is 0, so the insufficient-balance toast is shown.
            String toplam = dosya.getString("oyuncu_toplam_para","0");

            //Harcanan parayi hesaplama
            long harcanan = toplanan_para * xml_sanayi_two_seek.getProgress();

            //Sigmis mı kontrol ediyor
            if((Long.parseLong(toplam)-(harcanan))>0){

                //Siparis: durum#sure#tutar#kategori#adet#en az#en cok#tip#degiskenler#bos
                List<String> siparis=new ArrayList<>();
                // Field 0 is the status "DEVAM"; btn_isim_ver lists a slot by name only when field
                // 0 is "TAMAM", so a slot just written here appears as san_slot_yok in the dialog.
                siparis.add("DEVAM");
                // Field 1 is the quantity-scaled production time, field 2 the total charged, field
                // 3 sanNO, field 4 the quantity, fields 5 and 6 the per-unit en_az and en_cok.
                siparis.add(String.valueOf(uretim_suresi));
                siparis.add(String.valueOf((harcanan)));
                siparis.add(sanNO);
                siparis.add(String.valueOf(xml_sanayi_two_seek.getProgress()));
                siparis.add(String.valueOf(en_az));
                siparis.add(String.valueOf(en_cok));
                //Urun degiskenleri ayarlama
                siparis.add(xml_sanayi_two_spin1.getSelectedItem().toString());
                siparis.add("degiskenler");
                siparis.add("bos");

                //Verileri # ile ayirma
                String donusum1 = siparis.toString().replace("[","");
                String donusum2 = donusum1.replace("]","");
                String gonderim = donusum2.replace(", ","#");

                //Kaydetme
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE).edit();
                // The new balance and the order go through one editor, so a single apply() writes
                // both; the slot key is overwritten without checking whether it already holds an
                // order.
                editor.putString("oyuncu_toplam_para",String.valueOf((Long.parseLong(toplam)-(harcanan))));
                editor.putString("sanayi_stok"+secilen_slot,gonderim);
                editor.apply();

                //Geri gönderiyor
                GameHelper.launchActivity(Activity_sanayi_uygula2.this,getPackageName(),"Activity_sanayi_uygula1");

            }else{
                StyleableToast st = StyleableToast.makeText(Activity_sanayi_uygula2.this,getResources().getString(R.string.yetersiz_bakiye),Toast.LENGTH_LONG,R.style.alertFONT_HATA);
                st.show();
            }
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //SLOTLARI AÇAN DIALOG
    private void slot_ac(){
        try {
            // Built fresh on every tap with the Tema_Tam_Ekran style; the transparent window
            // background removes the default dialog frame. requireNonNull throws if the dialog has
            // no window, which the outer catch logs without showing anything.
            Dialog xml_custom = new Dialog(this, R.style.Tema_Tam_Ekran);
            xml_custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            xml_custom.setContentView(R.layout.custom_san_sec);
            xml_custom.setCancelable(true);
            Objects.requireNonNull(xml_custom.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //Tanimlama
            ImageButton xml_custom_44_slot_kapat = xml_custom.findViewById(R.id.xml_custom_44_slot_kapat);
            TextView xml_custom_44_slot_ust = xml_custom.findViewById(R.id.xml_custom_44_slot_ust);
            Button xml_custom_44_slot_btn1 = xml_custom.findViewById(R.id.xml_custom_44_slot_btn1);
            Button xml_custom_44_slot_btn2 = xml_custom.findViewById(R.id.xml_custom_44_slot_btn2);
            Button xml_custom_44_slot_btn3 = xml_custom.findViewById(R.id.xml_custom_44_slot_btn3);
            Button xml_custom_44_slot_btn4 = xml_custom.findViewById(R.id.xml_custom_44_slot_btn4);
            Button xml_custom_44_slot_btn5 = xml_custom.findViewById(R.id.xml_custom_44_slot_btn5);

            //Başlık
            String ust1 = getResources().getString(R.string.san_slot_aa1);
            String ust2 = getResources().getString(R.string.san_slot_aa2);
            SpannableString ust3 = GameHelper.createStyledText(ust1,"#633517",1.1f);
            SpannableString ust4 = GameHelper.createStyledText(ust2,"#a02128",0.9f);

            // The heading joins two separately styled resource strings with a newline.
            xml_custom_44_slot_ust.setText(TextUtils.concat(ust3,"\n",ust4));

            //Slot kayitlari okunuyor
            SharedPreferences dosya = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            // An unused slot has no key and yields ten "0" fields, so field 0 is "0" and
            // btn_isim_ver labels it san_slot_yok.
            String stok1=dosya.getString("sanayi_stok1","0#0#0#0#0#0#0#0#0#0");
            String stok2=dosya.getString("sanayi_stok2","0#0#0#0#0#0#0#0#0#0");
            String stok3=dosya.getString("sanayi_stok3","0#0#0#0#0#0#0#0#0#0");
            String stok4=dosya.getString("sanayi_stok4","0#0#0#0#0#0#0#0#0#0");
            String stok5=dosya.getString("sanayi_stok5","0#0#0#0#0#0#0#0#0#0");

            // Each button's label reflects the stored content of the slot with the same number.
            btn_isim_ver(xml_custom_44_slot_btn1,stok1);
            btn_isim_ver(xml_custom_44_slot_btn2,stok2);
            btn_isim_ver(xml_custom_44_slot_btn3,stok3);
            btn_isim_ver(xml_custom_44_slot_btn4,stok4);
            btn_isim_ver(xml_custom_44_slot_btn5,stok5);

            //Olaylar
            xml_custom_44_slot_kapat.setOnClickListener(view -> dialog_kapat(xml_custom,view));
            // Every slot button is selectable regardless of its content, so choosing an occupied
            // slot leads satin_al to replace what it holds.
            xml_custom_44_slot_btn1.setOnClickListener(view -> slot_sec1(xml_custom,view));
            xml_custom_44_slot_btn2.setOnClickListener(view -> slot_sec2(xml_custom,view));
            xml_custom_44_slot_btn3.setOnClickListener(view -> slot_sec3(xml_custom,view));
            xml_custom_44_slot_btn4.setOnClickListener(view -> slot_sec4(xml_custom,view));
            xml_custom_44_slot_btn5.setOnClickListener(view -> slot_sec5(xml_custom,view));

            // Shown only after every label and listener is set; the dialog is cancelable, so back
            // dismisses it without changing secilen_slot.
            xml_custom.show();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Only dismisses the dialog; the current slot choice and the slot button text stay as they
     * were.
     */
    private static void dialog_kapat(Dialog xml_custom, View view){
        try{
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Records slot 1 and shows "1" on the slot button; slot_sec2 to slot_sec5 do the same with
     * their own number, and none of them recalculates because the slot affects no figure.
     */
    private void slot_sec1(Dialog xml_custom, View view){
        try{
            secilen_slot=1;
            xml_sanayi_two_btn_slot.setText("1");
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    private void slot_sec2(Dialog xml_custom, View view){
        try{
            secilen_slot=2;
            xml_sanayi_two_btn_slot.setText("2");
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    private void slot_sec3(Dialog xml_custom, View view){
        try{
            secilen_slot=3;
            xml_sanayi_two_btn_slot.setText("3");
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    private void slot_sec4(Dialog xml_custom, View view){
        try{
            secilen_slot=4;
            xml_sanayi_two_btn_slot.setText("4");
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    private void slot_sec5(Dialog xml_custom, View view){
        try{
            secilen_slot=5;
            xml_sanayi_two_btn_slot.setText("5");
            xml_custom.dismiss();}catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //Slotlara ürün ismi verme
    private void btn_isim_ver(Button xml_btn,String stok3){
        try {
            String stk3 = GameHelper.getHashField(stok3,0);
            String satir11 = GameHelper.getHashField(stok3,4);
            String satir12 = GameHelper.getHashField(stok3,7);

            // Only a "TAMAM" status with a quantity above 0 shows "name (quantity unit)"; every
            // other case, including "DEVAM" and the all-zero default, shows san_slot_yok. A
            // quantity Integer.parseInt cannot read is caught and leaves the label from the
            // layout.
            if(stk3.equals("TAMAM")) {
                //Kalan adet varsa ismini yaziyor
                if (Integer.parseInt(satir11) > 0) xml_btn.setText(TextUtils.concat(satir12, " (", satir11, " ", getResources().getString(R.string.sadece_adet), ")"));
                else xml_btn.setText(getResources().getString(R.string.san_slot_yok));
            }else xml_btn.setText(getResources().getString(R.string.san_slot_yok));
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //GRUPLARI BELIRLEME
    private void gruplama(String kontrol_sanDETAY){
        // The category string is mapped to an index and then to a builder; an unknown name leaves
        // the spinners without adapters, and a null one throws in the first switch and is logged.
        // The same mapping is repeated in cerceve, so a new category has to be added to both.
        try {
            int kontrol=-1;
            switch(kontrol_sanDETAY) {
                case("TANK"):
                    kontrol=0;
                    break;
                case("UCAK"):
                    kontrol=1;
                    break;
                case("GEMI"):
                    kontrol=2;
                    break;
                case("IHA"):
                    kontrol=3;
                    break;
                case("MERMI"):
                    kontrol=4;
                    break;
                default:
                    break;
            }
            switch (kontrol) {
                case(0):
                    tank_kisimlari();
                    break;
                case(1):
                    ucak_kisimlari();
                    break;
                case(2):
                    gemi_kisimlari();
                    break;
                case(3):
                    ihe_kisimlari();
                    break;
                case(4):
                    mermi_kisimlari();
                    break;
                default:
                    break;

            }
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //HESAPLAMA VE SONUC GÖSTERME
    private void cerceve(String cer_sanDETAY){
        // Zeroing first means an unknown category, or a calculator that fails before assigning,
        // leaves zeros for satin_al instead of the previous figures; textviewlar is not reached
        // then, so the result text keeps its last content.
        try {
            //Onceki sonuclar sifirlaniyor
            en_az=0;
            en_cok=0;
            toplanan_para=0;
            uretim_suresi=0;
            int kontrol=-1;
            switch(cer_sanDETAY) {
                case("TANK"):
                    kontrol=0;
                    break;
                case("UCAK"):
                    kontrol=1;
                    break;
                case("GEMI"):
                    kontrol=2;
                    break;
                case("IHA"):
                    kontrol=3;
                    break;
                case("MERMI"):
                    kontrol=4;
                    break;
                default:
                    break;
            }
            switch (kontrol) {
                case(0):
                    tank();
                    break;
                case(1):
                    ucak();
                    break;
                case(2):
                    gemi();
                    break;
                case(3):
                    ihe();
                    break;
                case(4):
                    mermi();
                    break;
                default:
                    break;

            }
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //BOLUMLERIN GORUNURLUGU
    private void gorunurluk(int out1, int out2, int out3, int out4, int out5, String baslik){
        // Applies the given View visibility constants to sections 1 to 5 in order; the
        // three-spinner categories pass GONE for sections 4 and 5.
        try {
            xml_sanayi_two_out1.setVisibility(out1);
            xml_sanayi_two_out2.setVisibility(out2);
            xml_sanayi_two_out3.setVisibility(out3);
            xml_sanayi_two_out4.setVisibility(out4);
            xml_sanayi_two_out5.setVisibility(out5);
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //HESAP SONUCLARINI GOSTERME
    private void textviewlar(){
        try {
            //Secilen adete göre toplamlari cikariyor
            long toplam1 = (en_az * xml_sanayi_two_seek.getProgress());
            long toplam2 = (en_cok * xml_sanayi_two_seek.getProgress());
            long toplam3 = (toplanan_para * xml_sanayi_two_seek.getProgress());

            String bac1 = getResources().getString(R.string.san_bac1);
            String bac2 = getResources().getString(R.string.san_bac2);
            String bac3 = getResources().getString(R.string.san_bac3);
            String bac4 = getResources().getString(R.string.san_bac4);
            String bac5 = getResources().getString(R.string.san_bac5);

            //Verileri ortaya cikartma
            String write1 = "➞ " + bac1 + toplam1;
            String write2 = "➞ " + bac2 + toplam2;
            // The quantity line uses the raw SeekBar progress; only the cost line goes through
            // formatNumber and gets the currency symbol.
            String write3 = bac3 + xml_sanayi_two_seek.getProgress();
            String write4 = bac4 + GameHelper.formatNumber(String.valueOf(toplam3)) + " "+oyuncu_sembol;
            String write5 = bac5 + uretim_suresi + " " + getResources().getString(R.string.sadece_gun);

            SpannableString write6 = GameHelper.createStyledText(write1,"#34A853",0.9f);
            SpannableString write7 = GameHelper.createStyledText(write2,"#EA4335",0.9f);
            SpannableString write8 = GameHelper.createStyledText(write3,"#00477e",0.9f);
            SpannableString write9 = GameHelper.createStyledText(write4,"#282828",0.9f);
            SpannableString write10 = GameHelper.createStyledText(write5,"#282828",0.9f);

            //Sonucu yerlestiriyor
            xml_sanayi_two_sonuc.setText(TextUtils.concat(write6,"\n",write7,"\n",write8,"\n",write9,"\n",write10));
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    //SPINNERLERIN ADAPTER'LERINI AYARLAMA
    private void adapters(String[] sp1_ici,String[] sp2_ici,String[] sp3_ici,String[] sp4_ici,String[] sp5_ici){
        // The order of items in each array is the position the calculators use as a price index;
        // simple_spinner_dropdown_item draws the closed spinner and aps_spinner_gri the rows of
        // the open list.
        try {
            ArrayAdapter aa1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sp1_ici);
            ArrayAdapter aa2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sp2_ici);
            ArrayAdapter aa3 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sp3_ici);
            ArrayAdapter aa4 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sp4_ici);
            ArrayAdapter aa5 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sp5_ici);
            aa1.setDropDownViewResource(R.layout.aps_spinner_gri);
            aa2.setDropDownViewResource(R.layout.aps_spinner_gri);
            aa3.setDropDownViewResource(R.layout.aps_spinner_gri);
            aa4.setDropDownViewResource(R.layout.aps_spinner_gri);
            aa5.setDropDownViewResource(R.layout.aps_spinner_gri);
            xml_sanayi_two_spin1.setAdapter(aa1);
            xml_sanayi_two_spin2.setAdapter(aa2);
            xml_sanayi_two_spin3.setAdapter(aa3);
            xml_sanayi_two_spin4.setAdapter(aa4);
            xml_sanayi_two_spin5.setAdapter(aa5);
        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }

    //KISIMLAR
    private void tank_kisimlari(){
        // All five sections are used; the five item lists have 3, 4, 2, 3 and 3 entries, the same
        // lengths as tankSp1veri to tankSp5veri.
        try {
            //Bolumlerin gorunurlugu
            gorunurluk(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE,getResources().getString(R.string.sanayi_isim1));

            //TextView konumlari
            xml_sanayi_two_de1.setText(getResources().getString(R.string.sanayi_tank_info1));
            xml_sanayi_two_de2.setText(getResources().getString(R.string.sanayi_tank_info2));
            xml_sanayi_two_de3.setText(getResources().getString(R.string.sanayi_tank_info3));
            xml_sanayi_two_de4.setText(getResources().getString(R.string.sanayi_tank_info4));
            xml_sanayi_two_de5.setText(getResources().getString(R.string.sanayi_tank_info5));

            String sp1_tip1=getResources().getString(R.string.sanayi_tank_tip1);
            String sp1_tip2=getResources().getString(R.string.sanayi_tank_tip2);
            String sp1_tip3=getResources().getString(R.string.sanayi_tank_tip3);

            String sp2_guc1,sp2_guc2,sp2_guc3,sp2_guc4,sp3_palet1,sp3_palet2,sp4_namlu1,sp4_namlu2,sp4_namlu3,sp5_ekstra1,sp5_ekstra2,sp5_ekstra3;
            sp2_guc1=getResources().getString(R.string.sanayi_tank_guc1);
            sp2_guc2=getResources().getString(R.string.sanayi_tank_guc2);
            sp2_guc3=getResources().getString(R.string.sanayi_tank_guc3);
            sp2_guc4=getResources().getString(R.string.sanayi_tank_guc4);
            sp3_palet1=getResources().getString(R.string.sanayi_tank_palet1);
            sp3_palet2=getResources().getString(R.string.sanayi_tank_palet2);
            sp4_namlu1=getResources().getString(R.string.sanayi_tank_namlu1);
            sp4_namlu2=getResources().getString(R.string.sanayi_tank_namlu2);
            sp4_namlu3=getResources().getString(R.string.sanayi_tank_namlu3);
            sp5_ekstra1=getResources().getString(R.string.sanayi_tank_ekstra1);
            sp5_ekstra2=getResources().getString(R.string.sanayi_tank_ekstra2);
            sp5_ekstra3=getResources().getString(R.string.sanayi_tank_ekstra3);

            //Adapters
            adapters(new String[]{sp1_tip1,sp1_tip2,sp1_tip3}, new String[]{sp2_guc1,sp2_guc2,sp2_guc3,sp2_guc4}, new String[]{sp3_palet1,sp3_palet2}, new String[]{sp4_namlu1,sp4_namlu2,sp4_namlu3}, new String[]{sp5_ekstra1,sp5_ekstra2,sp5_ekstra3});

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Five sections with 3, 3, 2, 3 and 2 options, matching the lengths of ucakSp1veri to
     * ucakSp5veri.
     */
    private void ucak_kisimlari(){
        try {
            //Bolumlerin gorunurlugu
            gorunurluk(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE,getResources().getString(R.string.sanayi_isim2));

            //TextView konumlari
            xml_sanayi_two_de1.setText(getResources().getString(R.string.san_u1));
            xml_sanayi_two_de2.setText(getResources().getString(R.string.san_u2));
            xml_sanayi_two_de3.setText(getResources().getString(R.string.san_u3));
            xml_sanayi_two_de4.setText(getResources().getString(R.string.san_u4));
            xml_sanayi_two_de5.setText(getResources().getString(R.string.san_u5));

            String sp1_tip1=getResources().getString(R.string.sanayi_ucak_tip1);
            String sp1_tip2=getResources().getString(R.string.sanayi_ucak_tip2);
            String sp1_tip3=getResources().getString(R.string.sanayi_ucak_tip3);

            String sp2_nes1,sp2_nes2,sp2_nes3,sp3_motor1,sp3_motor2,sp4_spe1,sp4_spe2,sp4_spe3,sp5_silah1,sp5_silah2;
            sp2_nes1=getResources().getString(R.string.sanayi_ucak_nes1);
            sp2_nes2=getResources().getString(R.string.sanayi_ucak_nes2);
            sp2_nes3=getResources().getString(R.string.sanayi_ucak_nes3);
            sp3_motor1=getResources().getString(R.string.sanayi_ucak_motor1);
            sp3_motor2=getResources().getString(R.string.sanayi_ucak_motor2);
            sp4_spe1=getResources().getString(R.string.sanayi_ucak_spe1);
            sp4_spe2=getResources().getString(R.string.sanayi_ucak_spe2);
            sp4_spe3=getResources().getString(R.string.sanayi_ucak_spe3);
            sp5_silah1=getResources().getString(R.string.sanayi_ucak_silah1);
            sp5_silah2=getResources().getString(R.string.sanayi_ucak_silah2);

            //Adapters
            adapters(new String[]{sp1_tip1,sp1_tip2,sp1_tip3}, new String[]{sp2_nes1,sp2_nes2,sp2_nes3}, new String[]{sp3_motor1,sp3_motor2}, new String[]{sp4_spe1,sp4_spe2,sp4_spe3}, new String[]{sp5_silah1,sp5_silah2});

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Hides sections 4 and 5 and fills only three labels; spinners 4 and 5 still get a one-item
     * "YOK" list so they have a valid position 0. The lists of 5, 3 and 3 match the gemi tables.
     */
    private void gemi_kisimlari(){
        try {
            //Bolumlerin gorunurlugu
            gorunurluk(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.GONE,getResources().getString(R.string.sanayi_isim3));

            //TextView konumlari
            xml_sanayi_two_de1.setText(getResources().getString(R.string.san_ge1));
            xml_sanayi_two_de2.setText(getResources().getString(R.string.san_ge2));
            xml_sanayi_two_de3.setText(getResources().getString(R.string.san_ge3));

            String sp1_tip1=getResources().getString(R.string.sanayi_gemi_tip1);
            String sp1_tip2=getResources().getString(R.string.sanayi_gemi_tip2);
            String sp1_tip3=getResources().getString(R.string.sanayi_gemi_tip3);
            String sp1_tip4=getResources().getString(R.string.sanayi_gemi_tip4);
            String sp1_tip5=getResources().getString(R.string.sanayi_gemi_tip5);
            String sp2_savu1,sp2_savu2,sp2_savu3,sp3_silah1,sp3_silah2,sp3_silah3;
            sp2_savu1=getResources().getString(R.string.sanayi_gemi_savu1);
            sp2_savu2=getResources().getString(R.string.sanayi_gemi_savu2);
            sp2_savu3=getResources().getString(R.string.sanayi_gemi_savu3);
            sp3_silah1=getResources().getString(R.string.sanayi_gemi_silah1);
            sp3_silah2=getResources().getString(R.string.sanayi_gemi_silah2);
            sp3_silah3=getResources().getString(R.string.sanayi_gemi_silah3);

            //Adapters
            adapters(new String[]{sp1_tip1,sp1_tip2,sp1_tip3,sp1_tip4,sp1_tip5}, new String[]{sp2_savu1,sp2_savu2,sp2_savu3}, new String[]{sp3_silah1,sp3_silah2,sp3_silah3}, new String[]{"YOK"}, new String[]{"YOK"});

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Same three-section layout as ships, with 3, 3 and 3 options matching the iheSp tables.
     */
    private void ihe_kisimlari(){
        try {
            //Bolumlerin gorunurlugu
            gorunurluk(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.GONE,getResources().getString(R.string.sanayi_isim4));

            //TextView konumlari
            xml_sanayi_two_de1.setText(getResources().getString(R.string.san_he1));
            xml_sanayi_two_de2.setText(getResources().getString(R.string.san_he2));
            xml_sanayi_two_de3.setText(getResources().getString(R.string.san_he3));

            String sp1_tip1=getResources().getString(R.string.sanayi_ihe_tip1);
            String sp1_tip2=getResources().getString(R.string.sanayi_ihe_tip2);
            String sp1_tip3=getResources().getString(R.string.sanayi_ihe_tip3);
            String sp2_kanat1,sp2_kanat2,sp2_kanat3,sp3_za1,sp3_za2,sp3_za3;
            sp2_kanat1=getResources().getString(R.string.sanayi_ihe_kanat1);
            sp2_kanat2=getResources().getString(R.string.sanayi_ihe_kanat2);
            sp2_kanat3=getResources().getString(R.string.sanayi_ihe_kanat3);
            sp3_za1=getResources().getString(R.string.sanayi_ihe_za1);
            sp3_za2=getResources().getString(R.string.sanayi_ihe_za2);
            sp3_za3=getResources().getString(R.string.sanayi_ihe_za3);

            //Adapters
            adapters(new String[]{sp1_tip1,sp1_tip2,sp1_tip3}, new String[]{sp2_kanat1,sp2_kanat2,sp2_kanat3}, new String[]{sp3_za1,sp3_za2,sp3_za3}, new String[]{"YOK"}, new String[]{"YOK"});

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Three sections; the third list has four range options to match merSp3veri.
     */
    private void mermi_kisimlari(){
        try {
            //Bolumlerin gorunurlugu
            gorunurluk(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.GONE,getResources().getString(R.string.sanayi_isim5));

            //TextView konumlari
            xml_sanayi_two_de1.setText(getResources().getString(R.string.san_mer1));
            xml_sanayi_two_de2.setText(getResources().getString(R.string.san_mer2));
            xml_sanayi_two_de3.setText(getResources().getString(R.string.san_mer3));

            String sp1_tip1=getResources().getString(R.string.sanayi_mer_tip1);
            String sp1_tip2=getResources().getString(R.string.sanayi_mer_tip2);
            String sp1_tip3=getResources().getString(R.string.sanayi_mer_tip3);
            String sp2_gud1,sp2_gud2,sp2_gud3,sp3_uzak1,sp3_uzak2,sp3_uzak3,sp3_uzak4;
            sp2_gud1=getResources().getString(R.string.sanayi_mer_gud1);
            sp2_gud2=getResources().getString(R.string.sanayi_mer_gud2);
            sp2_gud3=getResources().getString(R.string.sanayi_mer_gud3);
            sp3_uzak1=getResources().getString(R.string.sanayi_mer_uzak1);
            sp3_uzak2=getResources().getString(R.string.sanayi_mer_uzak2);
            sp3_uzak3=getResources().getString(R.string.sanayi_mer_uzak3);
            sp3_uzak4=getResources().getString(R.string.sanayi_mer_uzak4);

            //Adapters
            adapters(new String[]{sp1_tip1,sp1_tip2,sp1_tip3}, new String[]{sp2_gud1,sp2_gud2,sp2_gud3}, new String[]{sp3_uzak1,sp3_uzak2,sp3_uzak3,sp3_uzak4}, new String[]{"YOK"}, new String[]{"YOK"});

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }

    //HESAPLAMALAR
    private void tank(){
        // Spinner positions index the tank tables directly; a spinner without an adapter reports
        // -1, the lookup throws, the catch logs it and the zeros set by cerceve remain. With every
        // position 0 and quantity 1: unit cost 6500000, en_az 31, en_cok 19, time 3.
        try {
            //Bolen degerler
            int[] parametreler = {200000,300000};

            //Algilanan parcalar
            int mevcut_adet = xml_sanayi_two_seek.getProgress();
            int spin1 = xml_sanayi_two_spin1.getSelectedItemPosition();
            int spin2 = xml_sanayi_two_spin2.getSelectedItemPosition();
            int spin3 = xml_sanayi_two_spin3.getSelectedItemPosition();
            int spin4 = xml_sanayi_two_spin4.getSelectedItemPosition();
            int spin5 = xml_sanayi_two_spin5.getSelectedItemPosition();

            String birim_fiyat1 = tankSp1veri[spin1];
            String birim_fiyat2 = tankSp2veri[spin2];
            String birim_fiyat3 = tankSp3veri[spin3];
            String birim_fiyat4 = tankSp4veri[spin4];
            String birim_fiyat5 = tankSp5veri[spin5];

            long birim_toplami = (Long.parseLong(birim_fiyat1)+Long.parseLong(birim_fiyat2)+Long.parseLong(birim_fiyat3)+Long.parseLong(birim_fiyat4)+Long.parseLong(birim_fiyat5));

            //atama
            toplanan_para = birim_toplami;
            en_az = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,birim_fiyat4,birim_fiyat5,parametreler[0]);
            en_cok = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,birim_fiyat4,birim_fiyat5,parametreler[1]);
            // Production time is 3 per unit, independent of the chosen parts.
            uretim_suresi = (3*mevcut_adet);

            textviewlar();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Divisors 300000 and 400000. With every position 0 the five prices are 1700000 each: unit
     * cost 8500000, en_az 5 × 5 = 25, en_cok 4 × 5 = 20, time 3 per unit.
     */
    private void ucak(){
        try {
            //Bolen degerler
            int[] parametreler = {300000,400000};

            //Algilanan parcalar
            int mevcut_adet = xml_sanayi_two_seek.getProgress();
            int spin1 = xml_sanayi_two_spin1.getSelectedItemPosition();
            int spin2 = xml_sanayi_two_spin2.getSelectedItemPosition();
            int spin3 = xml_sanayi_two_spin3.getSelectedItemPosition();
            int spin4 = xml_sanayi_two_spin4.getSelectedItemPosition();
            int spin5 = xml_sanayi_two_spin5.getSelectedItemPosition();

            String birim_fiyat1 = ucakSp1veri[spin1];
            String birim_fiyat2 = ucakSp2veri[spin2];
            String birim_fiyat3 = ucakSp3veri[spin3];
            String birim_fiyat4 = ucakSp4veri[spin4];
            String birim_fiyat5 = ucakSp5veri[spin5];

            long birim_toplami = (Long.parseLong(birim_fiyat1)+Long.parseLong(birim_fiyat2)+Long.parseLong(birim_fiyat3)+Long.parseLong(birim_fiyat4)+Long.parseLong(birim_fiyat5));

            //atama
            toplanan_para = birim_toplami;
            en_az = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,birim_fiyat4,birim_fiyat5,parametreler[0]);
            en_cok = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,birim_fiyat4,birim_fiyat5,parametreler[1]);
            uretim_suresi = (3*mevcut_adet);

            textviewlar();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Only three spinners are priced; the literal "0" strings fill the fourth and fifth places of
     * the sum and of bolum_toplami and add nothing. With every position 0: unit cost 5100000,
     * en_az 4 × 3 = 12 with divisor 400000, en_cok 3 × 3 = 9 with divisor 500000, time 3 per unit.
     */
    private void gemi(){
        try {
            //Bolen degerler
            int[] parametreler = {400000,500000};

            //Algilanan parcalar
            int mevcut_adet = xml_sanayi_two_seek.getProgress();
            int spin1 = xml_sanayi_two_spin1.getSelectedItemPosition();
            int spin2 = xml_sanayi_two_spin2.getSelectedItemPosition();
            int spin3 = xml_sanayi_two_spin3.getSelectedItemPosition();

            String birim_fiyat1 = gemiSp1veri[spin1];
            String birim_fiyat2 = gemiSp2veri[spin2];
            String birim_fiyat3 = gemiSp3veri[spin3];

            long birim_toplami = (Long.parseLong(birim_fiyat1)+Long.parseLong(birim_fiyat2)+Long.parseLong(birim_fiyat3)+Long.parseLong("0")+Long.parseLong("0"));

            //atama
            toplanan_para = birim_toplami;
            en_az = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[0]);
            en_cok = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[1]);
            uretim_suresi = (3*mevcut_adet);

            textviewlar();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Same divisors and zero padding as ships, but the production time is 2 per unit; the default
     * selection also gives a unit cost of 5100000, en_az 12 and en_cok 9.
     */
    private void ihe(){
        try {
            //Bolen degerler
            int[] parametreler = {400000,500000};

            //Algilanan parcalar
            int mevcut_adet = xml_sanayi_two_seek.getProgress();
            int spin1 = xml_sanayi_two_spin1.getSelectedItemPosition();
            int spin2 = xml_sanayi_two_spin2.getSelectedItemPosition();
            int spin3 = xml_sanayi_two_spin3.getSelectedItemPosition();

            String birim_fiyat1 = iheSp1veri[spin1];
            String birim_fiyat2 = iheSp2veri[spin2];
            String birim_fiyat3 = iheSp3veri[spin3];

            long birim_toplami = (Long.parseLong(birim_fiyat1)+Long.parseLong(birim_fiyat2)+Long.parseLong(birim_fiyat3)+Long.parseLong("0")+Long.parseLong("0"));

            //atama
            toplanan_para = birim_toplami;
            en_az = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[0]);
            en_cok = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[1]);
            uretim_suresi = (2*mevcut_adet);

            textviewlar();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }
    /**
     * Largest divisors, 700000 and 800000: with every position 0 each 1700000 part gives 2 under
     * both, so en_az and en_cok are both 6 and the unit cost is 5100000; time is 2 per unit.
     */
    private void mermi(){
        try {
            //Bolen degerler
            int[] parametreler = {700000,800000};

            //Algilanan parcalar
            int mevcut_adet = xml_sanayi_two_seek.getProgress();
            int spin1 = xml_sanayi_two_spin1.getSelectedItemPosition();
            int spin2 = xml_sanayi_two_spin2.getSelectedItemPosition();
            int spin3 = xml_sanayi_two_spin3.getSelectedItemPosition();

            String birim_fiyat1 = merSp1veri[spin1];
            String birim_fiyat2 = merSp2veri[spin2];
            String birim_fiyat3 = merSp3veri[spin3];

            long birim_toplami = (Long.parseLong(birim_fiyat1)+Long.parseLong(birim_fiyat2)+Long.parseLong(birim_fiyat3)+Long.parseLong("0")+Long.parseLong("0"));

            //atama
            toplanan_para = birim_toplami;
            en_az = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[0]);
            en_cok = bolum_toplami(birim_fiyat1,birim_fiyat2,birim_fiyat3,"0","0",parametreler[1]);
            uretim_suresi = (2*mevcut_adet);

            textviewlar();

        }catch(Exception e) {GameHelper.logError(e.getMessage());}
    }

    //Her parcanin fiyati ayri ayri bolunur ve toplanir; hata olursa 0 doner
    private long bolum_toplami(String fiyat1, String fiyat2, String fiyat3, String fiyat4, String fiyat5, int bolen){
        long sonuc1, sonuc2, sonuc3, sonuc4, sonuc5;
        try {
            long p1 = Long.parseLong(fiyat1);
            long p2 = Long.parseLong(fiyat2);
            long p3 = Long.parseLong(fiyat3);
            long p4 = Long.parseLong(fiyat4);
            long p5 = Long.parseLong(fiyat5);
            long b = bolen;
            // Per-part truncation drops each remainder: the tank defaults give 8+0+5+8+10 = 31
            // with divisor 200000, whereas dividing the 6500000 total would give 32.
            sonuc1 = p1 / b;
            sonuc2 = p2 / b;
            sonuc3 = p3 / b;
            sonuc4 = p4 / b;
            sonuc5 = p5 / b;
        }catch(Exception e) {
            return 0;
        }
        return sonuc1 + sonuc2 + sonuc3 + sonuc4 + sonuc5;
    }
}
