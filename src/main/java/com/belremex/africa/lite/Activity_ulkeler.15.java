package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

/**
 * Hosts the country dialogs, reading game state from one private preferences file.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{

    // bileşenler
    public LinearLayout linearLayout;
    public ImageButton backButton;
    /**
     * Suffix of the "oyunULKE" preference key; set it before opening either dialog.
     */
    public int countryIndex;

    /**
     * Shows the peace offer for the country at countryIndex: val is a percentage of the player's
     * money, and val_min and val_max bound a random amount; the larger of the two is demanded.
     */
    public void showAgreementDialog(int val, int val_min, int val_max) {
        try {
            Dialog dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // başlığı gizler
            dialog.setContentView(R.layout.custom_anlasma_baris); // custom görünümü kullan
            // Not cancelable, so the player must close it through accept or reject.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // XML'de id olarak atanmış bileşenleri tanimla
            TextView text_mesaj = dialog.findViewById(R.id.xml_customATESKESMESAJ);
            Button buton_kabul = dialog.findViewById(R.id.xml_customATESKES1);
            Button buton_iptal = dialog.findViewById(R.id.xml_customATESKES2);

            // Sharedpreferences den verileri al
            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String total_money = sharedPrefs.getString("oyuncu_toplam_para", "0");
            String currency = sharedPrefs.getString("oyuncu_sembol", "$");
            // "HATA" is passed on to the accept handler when no record exists for this index.
            String countries = sharedPrefs.getString("oyunULKE"+countryIndex, "HATA");

            // Multiplying before dividing keeps integer truncation to one step, e.g. 199 * 10 /
            // 100 = 19. With total 5000, val 10 and a random 650, the demand is max(500, 650) =
            // 650. A non-numeric saved total makes parseLong throw, and the dialog is then never
            // shown.
            long istenen_miktar = Math.max(Long.parseLong(total_money) * val / 100L, GameHelper.randomInRange(val_min, val_max));

            long oyuncu_kalan = Long.parseLong(total_money) - istenen_miktar;

            // Strictly positive only: paying the exact balance leaves 0, and accept stays disabled
            // with the insufficient balance text.
            if(oyuncu_kalan>0) {
                buton_kabul.setEnabled(true);
                buton_kabul.setAlpha(1);
                buton_kabul.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            }else{
                buton_kabul.setEnabled(false);
                buton_kabul.setAlpha(0.4F);
                buton_kabul.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }
            // uyari ifadesinin olusturulmasi
            text_mesaj.setText(
                    TextUtils.concat(
                            GameHelper.createStyledText(getResources().getString(R.string.baris_talep)+ "\n", "#633517", 0.9F),
                            GameHelper.createStyledText(getResources().getString(R.string.baris_istenen), "#000000", 0.9F),
                            GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(istenen_miktar)) + " " +currency, "#a6001a", 0.9F)
                    )
            );

            // finalde kabul ve iptal butonlarına işlev atama
            buton_kabul.setOnClickListener( v-> applyRewardResult(countries, oyuncu_kalan,dialog, v));
            buton_iptal.setOnClickListener(v-> showRejectResult(dialog, v) );

            // Dialog'u göster
            dialog.show();

        } catch (Exception ex) {
            // Any failure above, including a null window from requireNonNull, is only logged and
            // no dialog appears.
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Text here is built by concatenating resource strings with values.
     */
    @SuppressLint("SetTextI18n")
    public void showJointProductionDialog() {

        // Diziler
        AdapterView.OnItemSelectedListener itemSelectedListener;
        final String[] envanterNames;
        final String[] fabrikaNames;
        TextView text_ust, text_orta1, text_orta2;
        RadioGroup group;
        Button buton;
        Spinner spinner1, spinner2;
        String countries;

        Dialog dialog;
        try{
            // Envanter ve fabrika isim dizileri
            envanterNames = new String[]{
                    getResources().getString(R.string.savas_envanter1),
                    getResources().getString(R.string.savas_envanter2),
                    getResources().getString(R.string.savas_envanter3),
                    getResources().getString(R.string.savas_envanter4),
                    getResources().getString(R.string.savas_envanter5),
                    getResources().getString(R.string.savas_envanter6),
                    getResources().getString(R.string.savas_envanter7),
                    getResources().getString(R.string.savas_envanter8),
                    getResources().getString(R.string.savas_envanter9),
                    getResources().getString(R.string.savas_envanter10)};

            fabrikaNames = new String[]{
                    getResources().getString(R.string.fabrika_detay1),
                    getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),
                    getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),
                    getResources().getString(R.string.fabrika_detay6),
                    getResources().getString(R.string.fabrika_detay7),
                    getResources().getString(R.string.fabrika_detay8),
                    getResources().getString(R.string.fabrika_detay9),
                    getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),
                    getResources().getString(R.string.fabrika_detay12),
                    getResources().getString(R.string.fabrika_detay13),
                    getResources().getString(R.string.fabrika_detay14),
                    getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),
                    getResources().getString(R.string.fabrika_detay17),
                    getResources().getString(R.string.fabrika_detay18),
                    getResources().getString(R.string.fabrika_detay19),
                    getResources().getString(R.string.fabrika_detay20)};

            // dialogu şimdi tanimlayalim
            dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // başlığı gizler
            dialog.setContentView(R.layout.custom_beraber_uret1); // custom görünümü kullan
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // XML'de id olarak atanmış bileşenleri tanimla
            text_ust = dialog.findViewById(R.id.cus_beraber6155_text_ust);
            text_orta1 = dialog.findViewById(R.id.cus_beraber6155_text_orta1);
            text_orta2 = dialog.findViewById(R.id.cus_beraber6155_text_orta2);
            group = dialog.findViewById(R.id.cus_beraber6155_radio_grup);
            spinner1 = dialog.findViewById(R.id.cus_beraber6155_spin1);
            spinner2 = dialog.findViewById(R.id.cus_beraber6155_spin2);
            buton = dialog.findViewById(R.id.cus_beraber6155_baslat);

            // Sharedpreferences den verileri al
            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Field 17 of the country record is the status; an empty record yields a value that is
            // not "DURUM1".
            String durum = GameHelper.getHashField(sharedPrefs.getString("oyunULKE"+countryIndex, ""), 17);
            // The default record has ten '#'-separated fields, all "0" except index 8, which is
            // "10". Index 0 is the running flag, 1 the country, 3 the days, 4 the type, 5 the
            // item, 6 the quantity, 8 the percentage shown in the info text, and 9 the factory
            // days.
            String beraber_uret = sharedPrefs.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String success = GameHelper.getHashField(beraber_uret, 0);
            String country = GameHelper.getHashField(beraber_uret, 1);
            String erkek = GameHelper.getHashField(beraber_uret, 3);
            String type = GameHelper.getHashField(beraber_uret, 4);
            String item = GameHelper.getHashField(beraber_uret, 5);
            String quantity = GameHelper.getHashField(beraber_uret, 6);
            countries = GameHelper.getHashField(beraber_uret, 8);
            String factory = GameHelper.getHashField(beraber_uret, 9);

            try {
                // Devam eden bir ortak üretim varsa
                if (success.equals("1")) {
                    try {
                        // ekran alanindaki bilgilerin gizlenmesi
                        text_ust.setBackgroundResource(android.R.color.transparent);
                        text_orta1.setVisibility(View.GONE);
                        text_orta2.setVisibility(View.GONE);
                        group.setVisibility(View.GONE);
                        spinner1.setVisibility(View.GONE);
                        spinner2.setVisibility(View.GONE);
                        buton.setVisibility(View.GONE);
                        buton.setEnabled(false);

                        // birinci alan
                        String country_status = getCountryStatus(Integer.parseInt(country));
                        // "11111" in the resource string is the placeholder for the country
                        // status.
                        SpannableString text_devam = GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111", country_status)+ "...\n", "#154889", 1.3F);
                        SpannableString text_sure = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure), "#000000", 1.1F);
                        SpannableString text_gun = GameHelper.createStyledText(erkek+" "+ getResources().getString(R.string.sadece_gun)+"\n\n", "#7b5141", 1.1F);
                        // "ASKER" indexes the 10 inventory names and anything else indexes the 20
                        // factory names. An item outside that range throws, and the inner catch
                        // leaves the layout's own text.
                        SpannableString text_urun = ((type.equals("ASKER")) ? GameHelper.createStyledText(envanterNames[Integer.parseInt(item)] +" (" +quantity+"x)", "#004d33", 1.3F):
                                GameHelper.createStyledText(fabrikaNames[Integer.parseInt(item)] + " (" + quantity + "x)", "#004d33", 1.3F));

                        // her bölümü ortala
                        text_devam.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_devam.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_sure.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_sure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_gun.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_gun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_urun.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_urun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        text_ust.setText(TextUtils.concat(text_devam, text_sure, text_gun, text_urun));
                    } catch (Exception ex) {
                        GameHelper.logError(ex.getMessage());
                    }

                } else {
                    try {
                        // ülke durumu DURUM1 değilse ortak üretim yapılamaz
                        if (!durum.equals("DURUM1")) {

                            // ekran alanindaki bilgilerin gizlenmesi
                            group.setEnabled(false);
                            spinner1.setEnabled(false);
                            spinner2.setEnabled(false);

                            // üret bölgesi
                            text_ust.setText(
                                    TextUtils.concat(
                                            GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_sadece), "#a02128", 1.1F)
                                    )
                            );
                            text_ust.setGravity(Gravity.CENTER_HORIZONTAL);
                            text_ust.setBackgroundResource(android.R.color.transparent);
                            text_orta1.setVisibility(View.GONE);
                            text_orta2.setVisibility(View.GONE);
                            group.setVisibility(View.GONE);
                            spinner1.setVisibility(View.GONE);
                            spinner2.setVisibility(View.GONE);
                            buton.setVisibility(View.GONE);
                            buton.setEnabled(false);

                        } else {

                            // fabrika üretimindeyiz
                            if (!factory.equals("0")) {

                                // ekran alanindaki bilgilerin gizlenmesi
                                group.setEnabled(false);
                                spinner1.setEnabled(false);
                                spinner2.setEnabled(false);

                                // üret bölgesi
                                text_ust.setText(
                                        TextUtils.concat(
                                                GameHelper.createStyledText(getResources().getString(R.string.beraber825966_sayfa_fabrika) + "\n", "#154889", 1.1F),
                                                GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure) + factory + " " + getResources().getString(R.string.sadece_gun), "#000000", 1.1F)
                                        )
                                );
                                text_ust.setGravity(Gravity.CENTER_HORIZONTAL);
                                text_ust.setBackgroundResource(android.R.color.transparent);
                                text_orta1.setVisibility(View.GONE);
                                text_orta2.setVisibility(View.GONE);
                                group.setVisibility(View.GONE);
                                spinner1.setVisibility(View.GONE);
                                spinner2.setVisibility(View.GONE);
                                buton.setVisibility(View.GONE);
                                buton.setEnabled(false);

                            } else {

                                // ekran alanindaki bilgilerin güncellenmesi
                                text_ust.setText(
                                        TextUtils.concat(
                                                "•"+" "+ getResources().getString(R.string.beraber825966_info1)+"\n",
                                                "•"+" "+getResources().getString(R.string.beraber825966_info2)+"\n",
                                                "•"+" "+getResources().getString(R.string.beraber825966_info3)+"\n",
                                                GameHelper.createStyledText(getResources().getString(R.string.beraber825966_info4)+"%" + countries, "#a02128", 1.0F)
                                        )
                                );
                                // görünürlük sağlama
                                group.setEnabled(true);
                                spinner1.setEnabled(true);
                                spinner2.setEnabled(true);
                                buton.setEnabled(true);
                                buton.setAlpha(1);
                                buton.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
                            }
                        }
                    } catch (Exception ex) {
                        GameHelper.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
            // The code below reads dialog, buton, the spinners and countries, which are only
            // definitely assigned when this try completes, so it must stop here.
            return;
        }

        // Listeners and adapters are attached in every branch, including those where the controls
        // are hidden or disabled.
        try{
            // 4-üretim miktari seçim alanı
            try {
                // miktar seçenekleri
                final String[] miktarNames = new String[]{
                        getResources().getString(R.string.beraber825966_miktar1),
                        getResources().getString(R.string.beraber825966_miktar2),
                        getResources().getString(R.string.beraber825966_miktar3)};

                // spinner2 için bir ArrayAdapter oluştur
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, miktarNames);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);  // açılır liste görünümü
                // The three quantity options are fixed; only spinner1 changes with the category.
                spinner2.setAdapter(adapter);
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }

            // Radio grubuna tiklama işlemleri
            final Dialog finalDialog = dialog;
            final Button buton_final = buton; // final buton değişkeni
            final String countries_final = countries;
            group.setOnCheckedChangeListener((group1, checkedId) -> onCategoryChanged(
                    envanterNames,
                    spinner1,
                    countries_final,
                    buton_final,
                    spinner2,
                    fabrikaNames,
                    group1,
                    checkedId
            ));
            // Checking after the listener is attached makes onCategoryChanged run once for the
            // first option, filling spinner1 before the dialog opens.
            group.check(R.id.cus_beraber6155_radio_sec1);

            // spinner tiklama işlemleri
            final Spinner spinnerFinal1 = spinner1, spinnerFinal2 = spinner2;

            // Spinner için OnItemSelectedListener tanımla
            itemSelectedListener = new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateSpinnerState(
                            Activity_ulkeler.this,
                            countries_final,
                            buton_final,
                            spinnerFinal1,
                            spinnerFinal2
                    );
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // boş kaliyor
                }
            };
            // İlk Spinner için listener ekleme
            spinnerFinal1.setOnItemSelectedListener(itemSelectedListener);
            // İkinci Spinner için listener ekleme
            spinnerFinal2.setOnItemSelectedListener(itemSelectedListener);

            // butonun tiklama işlemleri
            final String final_type = countries_final;

            // Confirmation reads the current spinner selections when clicked, not those present at
            // setup.
            buton.setOnClickListener(v -> onProduceTogetherConfirm(
                    spinnerFinal1,
                    spinnerFinal2,
                    final_type,
                    finalDialog,
                    v
            ));

            // dialog ekranı göster
            dialog.show();
        }catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

}
