package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import java.util.Objects;
import ads.InterstitialAdLoader;

/**
 * Game screen activity; a click listener that also runs the sports-cycle events for the current
 * world date.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public MediaPlayer mediaPlayer;
    public TextView dateText;
    public long elapsedMillis = 0;
    public int selectedCount = 0;
    private InterstitialAdLoader interstitialAd;
    public Button actionButton;

    /**
     * Runs the sports-cycle event for today's day in the cycle: day 3 opens the source selection
     * dialog, day 175 posts the opening news, days 175–179 award medal rounds and day 0 resets the
     * sports data. On any other day it only zeroes the counters. Every failure is logged and
     * swallowed.
     */
    private void resumeSporGame() {
        try {
            // Sayaçları sıfırlıyoruz.
            elapsedMillis = 0;
            selectedCount = 0;

            // Sporcu kaynak ülke isimleri
            final String[] countryNames = {
                    getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)
            };

            // Kayıtlı dünya tarihini ve spor durumunu alıyoruz.
            final SharedPreferences storage = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String worldStartDate = storage.getString("dunya_tarih", "1");
            String performance_format = storage.getString("spor_durum", "0#0#0");

            // Spor durumunun ilk iki alanı
            String spor_yarismasi = GameHelper.getHashField(performance_format, 0);
            String spor_kaynak_ulke = GameHelper.getHashField(performance_format, 1);

            // Tarihten döngü içindeki günü hesaplıyoruz.
            final int remainder = GameHelper.getModulo180(worldStartDate);

            // 3. günde spor kaynak seçim ekranı açılır.
            if ( remainder == 3 ) {
                try {
                    // Başlıksız, şeffaf arka planlı tam ekran diyalog
                    final Dialog custom_spr_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                    custom_spr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    custom_spr_dialog.setContentView(R.layout.custom_spor_ekran);
                    // Back and outside touches cannot close the dialog; only the close and buy
                    // handlers below end it.
                    custom_spr_dialog.setCancelable(false);
                    // A null window throws here. The catch below logs it and the dialog is never
                    // shown.
                    Objects.requireNonNull(custom_spr_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final TextView result_text          =  custom_spr_dialog.findViewById(R.id.xml_custom_spr_a1);
                    final CheckBox      ozelTarih = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep1);
                    final CheckBox      asciOrjlari = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep2);
                    final CheckBox      farkliTarih = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep3);
                    final CheckBox      yeniKulup      = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep4);
                    final CheckBox      yeniNA        = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep5);
                    final CheckBox      topKapti    = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep6);
                    final CheckBox      formaGiydi    = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep7);
                    final CheckBox      imzaAtti       = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep8);
                    final CheckBox      fizikselVeri    = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep9);
                    final CheckBox      heyecanY    = custom_spr_dialog.findViewById(R.id.xml_custom_spr_ep10);
                    final ImageButton   btn_close           =  custom_spr_dialog.findViewById(R.id.xml_custom_spr_btn_kapat);
                    final Button        btn_buy             =  custom_spr_dialog.findViewById(R.id.xml_custom_spr_btn_uygula);

                    // Her seçeneğin rastgele gün sayısı
                    final int[] daily_fees = new int[10];

                    daily_fees[0] = GameHelper.randomInRange(2,7);
                    daily_fees[1] = GameHelper.randomInRange(2,6);
                    daily_fees[2] = GameHelper.randomInRange(2,3);
                    daily_fees[3] = GameHelper.randomInRange(2,4);
                    daily_fees[4] = GameHelper.randomInRange(2,6);
                    daily_fees[5] = GameHelper.randomInRange(2,5);
                    daily_fees[6] = GameHelper.randomInRange(2,4);
                    daily_fees[7] = GameHelper.randomInRange(2,5);
                    daily_fees[8] = GameHelper.randomInRange(2,8);
                    daily_fees[9] = GameHelper.randomInRange(2,4);

                    //İlk açıldığında değerlerin ayarlanması için...
                    updateSportCost(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees);

                    final String days = getResources().getString(R.string.spor_gg_adet);

                    // Each label reads as text, duration and unit. For example, a draw of 5 gives
                    // "<b01 text> (5 <unit>)".
                    ozelTarih.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b01), " (", String.valueOf(daily_fees[0]) , " ", days,")"));
                    asciOrjlari.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b02), " (", String.valueOf(daily_fees[1]), " ", days,")"));
                    farkliTarih.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b03), " (", String.valueOf(daily_fees[2]), " ", days,")"));
                    yeniKulup.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b04), " (", String.valueOf(daily_fees[3]), " ", days,")"));
                    yeniNA.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b05), " (", String.valueOf(daily_fees[4]), " ", days,")"));
                    topKapti.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b06), " (", String.valueOf(daily_fees[5]) , " ", days,")"));
                    formaGiydi.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b07), " (", String.valueOf(daily_fees[6]), " ", days,")"));
                    imzaAtti.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b08), " (", String.valueOf(daily_fees[7]), " ", days,")"));
                    fizikselVeri.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b09), " (", String.valueOf(daily_fees[8]), " ", days,")"));
                    heyecanY.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b10), " (", String.valueOf(daily_fees[9]), " ", days,")"));

                    // Rastgele seçilen kaynak ülke
                    final int selected_source = GameHelper.randomInRange(1,7)-1;

                    // Same key and default as worldStartDate; this is the value the buy handler
                    // receives.
                    final String tarih = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1");
                    // Geçerli tarihi yazıyoruz; hata olursa 0000 yazılır.
                    try {
                        // The year is formatted with the first configured locale.
                        final String get_current_date = GameHelper.getYearFromDayOffset( tarih , ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        result_text.setText(TextUtils.concat(countryNames[selected_source], " ", get_current_date));
                    } catch (Exception e){
                        result_text.setText(TextUtils.concat(countryNames[selected_source], " ", "0000"));
                    }

                    // Dinleyiciler kurulamazsa tarih yerine 0000 yazılır.
                    try {
                        ozelTarih.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckBoxesChanged(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        asciOrjlari.setOnCheckedChangeListener(new SportCheckListener(Activity_oyun_ekran.this, ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees));
                        farkliTarih.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckBoxesChangedSecond(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        yeniKulup.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFirst(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        yeniNA.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesSecond(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        topKapti.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesThird(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        formaGiydi.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFourth(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        imzaAtti.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFifth(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));

                        fizikselVeri.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBoxChecked(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        heyecanY.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBoxToggled(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                    } catch (Exception e) {
                        result_text.setText(TextUtils.concat(countryNames[selected_source], " ", "0000"));
                    }

                    btn_buy.setOnClickListener(view -> purchaseSportPackage(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, selected_source, custom_spr_dialog, tarih, result_text, countryNames, view));

                    btn_close.setOnClickListener(view ->cancelSportTraining( selected_source, custom_spr_dialog, view));

                    custom_spr_dialog.show();

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }

            // 175. günde olimpiyat başlangıç haberi verilir.
            if ( remainder == 175 )
            {
                // Failures here are caught on their own, so the day-175 opening news can be lost
                // while the first medal round below still runs.
                try {
                    // Geçerli tarihin yılını buluyoruz.
                    String get_current_date = GameHelper.getYearFromDayOffset( worldStartDate , ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));

                    addNewsItem(R.drawable.spor_resim_a4,"\u2739 " + countryNames[Integer.parseInt(spor_kaynak_ulke)] + " " + get_current_date + " \u2739\n" + getResources().getString(R.string.olimpiyat41781_basla));

                } catch (Exception e){
                    GameHelper.logError(e.getMessage());
                }
            }

            try {
                // Spor etkinse 175-179. günlerde sırayla işlenir.
                if(spor_yarismasi.equals("1"))
                {
                    // On day 175 both the opening news above and round "1" run; the news is always
                    // queued first.
                    if ( remainder == 175 ) {
                        awardSportMedals("1");
                    }
                    if ( remainder == 176 ) {
                        awardSportMedals("2");
                    }
                    if ( remainder == 177 ) {
                        awardSportMedals("3");
                    }
                    if ( remainder == 178 ) {
                        awardSportMedals("4");
                    }
                    if ( remainder == 179 ) {
                        awardSportMedals("5");
                    }
                }

                // Döngü başında spor verileri sıfırlanır ve bitiş haberi verilir.
                if ( remainder == 0 ) {
                    try {
                        // apply() updates the in-memory preferences at once and writes to disk
                        // later, so sanitizeSportTraining() and later reads already see the reset
                        // strings.
                        final SharedPreferences.Editor dEditor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        dEditor.putString("spor_durum", "0#0#bbbbb");
                        dEditor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                        dEditor.apply();
                        sanitizeSportTraining();
                        final String get_current_date = GameHelper.getYearFromDayOffset( worldStartDate , ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        // spor_kaynak_ulke was read before the reset above, so this closing news
                        // names the country of the cycle that just ended. If it does not parse or
                        // falls outside 0–6, the exception comes after apply(), so the reset stays
                        // and only the news is lost.
                        addNewsItem(R.drawable.spor_resim_a4,"\u2739 " + countryNames[Integer.parseInt(spor_kaynak_ulke)] + " " + get_current_date + " \u2739\n" + getResources().getString(R.string.olimpiyat41781_bitti));
                    } catch (Exception e){
                        GameHelper.logError(e.getMessage());
                    }
                }
            } catch (Exception e){
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static entry that only asks the given activity to load its rewarded ad.
     */
    public static void updateScreen(Activity_oyun_ekran activity) {
        activity.loadRewardedAd();
    }
}
