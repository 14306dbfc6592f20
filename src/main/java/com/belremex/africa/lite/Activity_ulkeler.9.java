package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static, so one debounce clock is shared by every instance and by the missile, reward
     * and reject handlers. A tap on any of them starts the wait for the others.
     */
    private static long lastClickTime;
    public TextView title_str;
    public ImageButton headerButton;
    public ImageButton diplomacyButton1;
    public ImageButton diplomacyButton2;
    public ImageButton diplomacyButton3;
    public ImageButton diplomacyButton4;
    public ImageButton actionButton1;
    public ImageButton actionButton2;
    public ImageButton actionButton3;
    public ImageButton actionButton4;
    public ImageButton covertButton;
    public int countryIndex;
    /**
     * Each level is shown as a percentage in the satellite type spinner.
     */
    public int levelOne = 10;
    public int levelTwo = 10;
    public int levelThree = 10;
    public int levelFour = 10;
    /**
     * This is "ASKER" or "FABRIKA", set by onCategoryChanged when the radio choice changes.
     */
    public String playerType = "ASKER";
    private void attackWithFuze(Spinner spinner, SeekBar taruf_saldirmiz, Dialog customDialogSecim, View view) {
        try {
            // A second tap within 540 ms of the last accepted tap is ignored. This keeps a double
            // tap from firing and charging twice.
            if (SystemClock.elapsedRealtime() - lastClickTime < 540){ return;} lastClickTime = SystemClock.elapsedRealtime();
            // DİREKT FÜZE VURUŞU

            final int itemPosition = spinner.getSelectedItemPosition();
            // Zero on the seek bar means nothing was chosen. The else branch only shows a toast
            // and writes nothing.
            final int marineCount = taruf_saldirmiz.getProgress();
            if (marineCount > 0){ SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE); String int_donem = sharedPrefs.getString("dunya_tarih", "1");

                String oyuncu_kurulus = sharedPrefs.getString("oyuncu_kurulus", "YOK");
                String string = sharedPrefs.getString("oyuncu_fuzeler", "0#0#0#0");

                // Füze Depodan Düşürülüyor (İndeksine göre seçilir)
                int currentAmmo = Integer.parseInt(GameHelper.getHashField(string, itemPosition));
                // The decremented ammo string is built before the roll so that both the hit branch
                // and the miss branch save the same spent count. Missiles are used up even when
                // the strike fails.
                String updatedAmmoStr = GameHelper.replaceField(string, "#", itemPosition, String.valueOf(currentAmmo - marineCount));

                int savasSansi = GameHelper.randomInRange(1, 100); // SUCCESS STRIKE CHANCE

                // Rolls of 37 and above count as a hit. Both outcomes set a new ballistic wait,
                // which refreshActionButtons reads to lock actionButton2 while it is above zero.
                if (savasSansi > 36){
                    // BAŞARILI FÜZE VURUŞU
                    incrementSavedProgress("gorev_zep_fuze");//GÖREV

                    // Fields in this record: 1 alliance or organisation name, 2 population, 4
                    // money, 7 unit label, 8 region.
                    String countryData = sharedPrefs.getString("oyunULKE" + countryIndex, "");
                    String countryName = GameHelper.getHashField(countryData, 1); // ÜLKE KURULUŞU
                    String nufusStr = GameHelper.getHashField(countryData, 2);
                    String pazarStr = GameHelper.getHashField(countryData, 4);
                    String stockStr = GameHelper.getHashField(countryData, 7);
                    String bölgeStr = GameHelper.getHashField(countryData, 8);

                    // Yıkım değerleri hesaplanıyor
                    int exMarinee = Math.min(marineCount, 7);
                    // Damage scales with at most 7 missiles, so firing 10 does no more than firing
                    // 7. Example: 3 missiles, a roll of 20000 and period "5" give 3 × 20000 + 5 =
                    // 60005 soldiers destroyed.
                    int yokEdilenAsker = GameHelper.randomInRange(10000, 150000) * exMarinee + Integer.parseInt(int_donem);
                    int yokEdilenPara = exMarinee * GameHelper.randomInRange(1000, 5000) + Integer.parseInt(int_donem);

                    // Arta Kalanlar Hesaplanıyor (Eksiye Düşmeyi Engelleme)
                    long yeniNufus = Math.max(Long.parseLong(nufusStr) - yokEdilenAsker, 0);
                    long yeniPara = Math.max(Long.parseLong(pazarStr) - yokEdilenPara, 0);

                    // Ana Veritabanını Güncelle
                    String driverVeri = GameHelper.buildCountryStatus(countryData, bölgeStr, countryName);
                    // The alliance update runs first and fields 2 and 4 are written last. The new
                    // population and money therefore win over whatever that update leaves in those
                    // fields.
                    String yeniOyunUlkeData = GameHelper.replaceField(GameHelper.replaceField(driverVeri, "#", 2, String.valueOf(yeniNufus)), "#", 4, String.valueOf(yeniPara));
                    savePreference("oyunULKE" + countryIndex, yeniOyunUlkeData);

                    // Sistem Verilerini Güncelle
                    savePreference("oyuncu_fuzeler", updatedAmmoStr);
                    // A hit gives a longer wait (12 to 18) than a miss (9 to 13).
                    savePreference("sys_izin_balistik", String.valueOf(GameHelper.randomInRange(12, 18)));//ZEP İZİN SÜRE

                    // Ekonomik ve İttifak Zararı (NATO/SCO Kurulusu ise Topluluktan Atıyoruz)
                    if (countryName.equals("NATO") || countryName.equals("SCO")) {
                        if(countryName.equals(oyuncu_kurulus)){
                            savePreference("oyuncu_kurulus", "YOK");
                            // This starts a 30 to 40 turn wait before the player may apply to an
                            // alliance again.
                            savePreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));//YIL
                            if (countryName.equals("NATO")){
                                showAllianceNotice(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                            }else {
                                showAllianceNotice(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                            }
                        }
                    }else if (countryName.equals("OZEL")) {
                        showAllianceNotice(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }

                    // The view is refreshed before the dialog closes, so the screen already shows
                    // the new figures and locked buttons.
                    refreshCountryView();
                    customDialogSecim.dismiss();

                    // SES VE GÖRSEL BİLDİRİM
                    try {
                        // The sound is looked up by name at run time. Its own try keeps a missing
                        // resource from stopping the report popup below.
                        int soundResourceId = getResources().getIdentifier("ses_fuze", "raw", getPackageName());
                        playSoundEffect(soundResourceId);

                    }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    try {
                        SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text1) + "\n", "#317f43", 1f);
                        SpannableString msg2 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                        SpannableString msg3 = GameHelper.createStyledText(getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);
                        SpannableString msg4 = GameHelper.createStyledText("-" + GameHelper.formatNumber(String.valueOf(yokEdilenAsker)) + " " + stockStr + "\n", "#a02128", 0.9f);
                        SpannableString msg5 = GameHelper.createStyledText("-" + GameHelper.formatNumber(String.valueOf(yokEdilenPara)), "#a02128", 0.9f);

                        msg2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, msg3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        InfoDialog popupDialog = new InfoDialog(this, getResources());
                        // The array order is the display order. The soldier loss (msg4) follows
                        // text2, and the money label (msg3) comes just before the money loss.
                        popupDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1, msg2, msg4, msg3, msg5}, R.drawable.savas_fuze);
                    }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                }else{
                    // BAŞARISIZ FÜZE VURUŞU
                    savePreference("oyuncu_fuzeler", updatedAmmoStr); // Yine de füze harcanır

                    savePreference("sys_izin_balistik", String.valueOf(GameHelper.randomInRange(9, 13)));//ZEP İZİN SÜRE

                    refreshCountryView();
                    customDialogSecim.dismiss();

                    // A miss shows one of two messages, chosen at random: above 40 picks text4,
                    // otherwise text5.
                    int showInfo2 = GameHelper.randomInRange(1,100);
                    if (showInfo2 > 40) {
                        // Popup ile Bilgi Mesajı
                        try {
                            SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);
                            InfoDialog popupDialog = new InfoDialog(this, getResources());
                            popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1}, R.drawable.savas_fuze);
                        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    }else{
                        // Popup ile Bilgi Mesajı
                        try {
                            SpannableString msg1 = GameHelper.createStyledText(getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);
                            InfoDialog popupDialog = new InfoDialog(this, getResources());
                            popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{msg1}, R.drawable.savas_fuze);
                        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
                    }
                }
            }else{
                final StyleableToast banaOZEL1 = StyleableToast.makeText(Activity_ulkeler.this, getResources().getString(R.string.fuze_sec), android.widget.Toast.LENGTH_LONG, R.style.alertFONT_HATA);
                banaOZEL1.show();
            }
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * This raises a level code by one step and caps it at "5": "1"→"2", "3"→"4", "4" and "5"→"5".
     * Any other value, including a null that makes the switch throw, gives "1".
     */
    private String mapLevelCode(String SEVIYE){
        try {
            switch (SEVIYE) {
                case "1":
                    return "2";
                case "2":
                    return "3";
                case "3":
                    return "4";
                case "4":
                case "5":
                    return "5";
                default:
                    return "1";
            }
        }catch (Exception e){
            return "1";
        }
    }
    /**
     * The total money is replaced by coinAmount rather than added to it, so the caller must pass
     * the final balance. Field 17 marks the application status.
     */
    private void applyRewardResult(String resultString, long coinAmount, Dialog customDialogSecim, View view) {
        try {
            // The wait here is 640 ms, but it uses the same shared clock as the missile handler.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){ return;} lastClickTime = SystemClock.elapsedRealtime();

            //Para ve Durum Bilgisi Güncelleme Ülkede//
            String countryUpdated = resultString;
            countryUpdated = GameHelper.replaceField(countryUpdated, "#", 17, "DURUM1"); //Basvuru Durumu
            savePreference("oyunULKE" + countryIndex, countryUpdated);
            savePreference("oyuncu_toplam_para", String.valueOf(coinAmount));

            refreshCountryView(); customDialogSecim.dismiss();

            showResultNotice(getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Levels 2 to 5 get a star suffix. Anything else falls back to level 1 text without stars. If
     * the lookup throws, "-" is shown.
     */
    private String getSeviyeLabel(String seviye) {
        try {
            switch (seviye) {
                case "2":
                    return getResources().getString(R.string.seviye_durum2) + " (★★)";
                case "3":
                    return getResources().getString(R.string.seviye_durum3) + " (★★★)";
                case "4":
                    return getResources().getString(R.string.seviye_durum4) + " (★★★★)";
                case "5":
                    return getResources().getString(R.string.seviye_durum5) + " (★★★★★)";
                default:
                    return getResources().getString(R.string.seviye_durum1);
            }
        }catch(Exception e){
            return "-";
        }
    }
    private void showRejectResult(Dialog customDialogSecim, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){ return;} lastClickTime = SystemClock.elapsedRealtime();
            customDialogSecim.dismiss();

            showResultNotice(getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * Button states follow saved counters: a wait of zero or less enables a button, anything else
     * dims it to 0.4. If any counter fails to parse, the outer catch stops the remaining buttons
     * from updating.
     */
    private void refreshActionButtons() {
        try {
            ///BUTON İŞLEMLERİ
            final SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            //Saldırı İzinleri (İstatistik Yükleme)
            String sys_saldırı = sharedPrefs.getString("sys_izin_suikast", "0");
            // Field 0 is the status and field 2 the page. The default "YOK" means nothing is in
            // progress.
            String mt_yukleme = sharedPrefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");

            String mt_yukleme_durum = GameHelper.getHashField(mt_yukleme, 0);
            String mt_yukleme_sayfa = GameHelper.getHashField(mt_yukleme, 2);
            // While the status is "DEVAM", page "1" locks the attack buttons and page "3" locks
            // the diplomacy buttons. They get the lock image whatever their own waits are.
            if (mt_yukleme_durum.equals("DEVAM") && mt_yukleme_sayfa.equals("1")) {
                updateImageButton(actionButton1, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton2, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton3, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(actionButton4, false, 0.4f , R.drawable.bm_kilit);
            }
            else {
                //EĞER VEYA İÇİNDEKİLERDEN Bİ SÜRE ÇALIŞIYORSA
                final String sys_izin_siber = sharedPrefs.getString("sys_izin_siber", "0");
                final String sys_izin_balistik = sharedPrefs.getString("sys_izin_balistik", "0");
                final String sys_izin_ucak = sharedPrefs.getString("sys_izin_ucak", "0");
                final String sys_izin_kara = sharedPrefs.getString("sys_izin_kara", "0");

                if (Integer.parseInt(sys_izin_siber) <= 0) {
                    updateImageButton(actionButton1, true, 1f , R.drawable.savas_siber);
                } else {
                    updateImageButton(actionButton1, false, 0.4f , R.drawable.savas_siber);
                }
                if (Integer.parseInt(sys_izin_balistik) <= 0) {
                    updateImageButton(actionButton2, true, 1f , R.drawable.savas_fuze);
                } else {
                    updateImageButton(actionButton2, false, 0.4f , R.drawable.savas_fuze);
                }
                if (Integer.parseInt(sys_izin_ucak) <= 0) {
                    updateImageButton(actionButton3, true, 1f , R.drawable.savas_ucak);
                } else {
                    updateImageButton(actionButton3, false, 0.4f , R.drawable.savas_ucak);
                }
                if (Integer.parseInt(sys_izin_kara) <= 0) {
                    updateImageButton(actionButton4, true, 1f , R.drawable.savas_tank);
                } else {
                    updateImageButton(actionButton4, false, 0.4f , R.drawable.savas_tank);
                }
            }

            //Diplomasi İzinleri (İstatistik Yükleme)
            if (mt_yukleme_durum.equals("DEVAM") && mt_yukleme_sayfa.equals("3")) {
                updateImageButton(diplomacyButton1, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(diplomacyButton2, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(diplomacyButton3, false, 0.4f , R.drawable.bm_kilit);
                updateImageButton(diplomacyButton4, false, 0.4f , R.drawable.bm_kilit);
            }
            else {
                updateImageButton(diplomacyButton1, true, 1f , R.drawable.data_frame1);
                updateImageButton(diplomacyButton2, true, 1f , R.drawable.data_frame2);
                updateImageButton(diplomacyButton3, true, 1f , R.drawable.data_frame3);
                updateImageButton(diplomacyButton4, true, 1f , R.drawable.data_frame4);
            }

            //Gizli Diplomasi İzinleri (İstatistik Yükleme)
            if (Integer.parseInt(sys_saldırı) <= 0) {
                updateImageButton(covertButton, true, 1f , R.drawable.gizlires22);
            } else {
                updateImageButton(covertButton, false, 0.4f , R.drawable.gizlires22);
            }
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
    /**
     * playerType is set before the new adapter, and the price button is updated after it. The
     * button must read the new list and type.
     */
    private void onCategoryChanged(String[] options, Spinner pazarSpinner, String currencySymbol, Button buyButton, Spinner fiyatSpinner, String[] soyadlarSifat, RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.cus_beraber6155_radio_sec1) {
            try {
                playerType = "ASKER"; // TÜRÜ BELİRLE
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, options);
                adapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
                pazarSpinner.setAdapter(adapter1);
                //Diğer Taraftaki Fiyata Göre Butonu Güncelle
                updatePriceButton(currencySymbol, buyButton, pazarSpinner, fiyatSpinner);
            }catch(Exception e){ try{ GameHelper.logError(e.getMessage()); }catch(Exception ignored){} }

        } else if (checkedId == R.id.cus_beraber6155_radio_sec2) {

            try {
                playerType = "FABRIKA"; // TÜRÜ BELİRLE
                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, soyadlarSifat);
                adapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                pazarSpinner.setAdapter(adapter2);
                //Diğer Taraftaki Fiyata Göre Butonu Güncelle
                updatePriceButton(currencySymbol, buyButton, pazarSpinner, fiyatSpinner);
            }catch(Exception e){ try{ GameHelper.logError(e.getMessage()); }catch(Exception ignored){} }
        }
    }
    /**
     * The stored record holds: 0 facility installed ("1"), 1 ship count, 2 plane count, 3 days of
     * construction left.
     */
    private void showSatelliteDialog() {
        try {
            // PENCEREYİ OLUŞTURUYORUZ
            Dialog customDialogSecim = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            customDialogSecim.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialogSecim.setContentView(R.layout.custom_tesis_uydu2); // Alt katman xml'i
            customDialogSecim.setCancelable(true);
            // If the dialog has no window, this throws. The outer catch then skips showing the
            // dialog.
            Objects.requireNonNull(customDialogSecim.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView t55_res_diplomasi = customDialogSecim.findViewById(R.id.tess_55_res);
            Spinner spinnerTip = customDialogSecim.findViewById(R.id.tess_55_spin);
            Button t55btnSue1 = customDialogSecim.findViewById(R.id.tess_55_btn1);
            Button t55btnSue2 = customDialogSecim.findViewById(R.id.tess_55_btn2);

            //IMAGE YERLEŞTİRME
            try {
                Glide.with(Activity_ulkeler.this).load(R.drawable.tesis_uydu_ver2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(t55_res_diplomasi);
            }catch(Exception e){ GameHelper.logError(e.getMessage()); }

            // UYDU SEÇENEKLERİ
            String[] tipler_str = new String[]{getResources().getString(R.string.te_uydu_spin1) + " (%" + levelOne + ")", getResources().getString(R.string.te_uydu_spin2) + " (%" + levelTwo + ")", getResources().getString(R.string.te_uydu_spin3) + " (%" + levelThree + ")", getResources().getString(R.string.te_uydu_spin4) + " (%" + levelFour + ")"};
            ArrayAdapter<String> adapterTipSec = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, tipler_str);
            adapterTipSec.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerTip.setAdapter(adapterTipSec);

            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String sembol_str = sharedPrefs.getString("oyuncu_sembol", "TL");
            String string = sharedPrefs.getString("oyuncu_uydu", "0#0#0#0#0");
            final String taruf_fabrika = GameHelper.getHashField(string, 0);
            final String taruf_gemi = GameHelper.getHashField(string, 1);
            final String taruf_ucak = GameHelper.getHashField(string, 2);
            final String kuleDurumu = GameHelper.getHashField(string, 3);

            // While construction days remain, both buttons show the days left and stay disabled.
            if (Integer.parseInt(kuleDurumu) == 0){//TESİS İNŞAASI SIRASINDA DEĞİLSE ÜRETE BUTONLARINI AÇ
                if (taruf_fabrika.equals("1")){ //TESİS Yüklüyse -->

                    String countryCodeTesis = "";

                    //UYDU GEMİ KONTROLÜ
                    if (Long.parseLong(taruf_gemi) > 0){ countryCodeTesis = "E";
                        t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de1), " (" + taruf_gemi + "x)"));
                        t55btnSue1.setEnabled(true); t55btnSue1.setAlpha(1f);
                    } else{
                        t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                        t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);
                    }

                    //UYDU UCAK KONTROLÜ
                    if (Long.parseLong(taruf_ucak) > 0){ countryCodeTesis = "E";
                        t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de2), " (" + taruf_ucak + "x)"));
                        t55btnSue2.setEnabled(true); t55btnSue2.setAlpha(1f);
                    } else{
                        t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                        t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
                    }

                    //SPIN KONTROLÜ
                    if (countryCodeTesis.equals("E")){spinnerTip.setEnabled(true); }else{spinnerTip.setEnabled(false);}
                }else{
                    spinnerTip.setEnabled(false);
                    //UYDU GEMI KONTROLÜ KAPALI
                    t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                    t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);

                    //UYDU UCAK KONTROLÜ KAPALI
                    t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                    t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
                }
            }else{//TESİS İNŞAASI SIRASINDAYSA KAPAT BUTONLARI
                //BUTONLARA BİLGİYİ YAZ
                t55btnSue1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kuleDurumu, " ", getResources().getString(R.string.sadece_gun)));
                t55btnSue2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kuleDurumu, " ", getResources().getString(R.string.sadece_gun)));
                spinnerTip.setEnabled(false); t55btnSue1.setEnabled(false); t55btnSue1.setAlpha(0.4f);t55btnSue2.setEnabled(false); t55btnSue2.setAlpha(0.4f);
            }

            // The value is drawn once per dialog and shared by both buttons. Reopening the dialog
            // draws a new one.
            int gizliRand = GameHelper.randomInRange(4, 15);

            // Listeners are attached even to disabled buttons; a disabled button does not deliver
            // clicks. The record passed in is the copy read when the dialog opened.
            t55btnSue1.setOnClickListener(view -> collectSatelliteReward(string, gizliRand, t55btnSue1, t55btnSue2, customDialogSecim, sembol_str, view));
            t55btnSue2.setOnClickListener(view -> launchSatellite(string, gizliRand, t55btnSue1, t55btnSue2, customDialogSecim, sembol_str, view));

            customDialogSecim.show();
        }catch(Exception e){ GameHelper.logError(e.getMessage()); }
    }
}
