package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_oyun_ekran extends AppCompatActivity
        implements View.OnClickListener {

    // Alt diyalog aç/kapa anti-spam
    private static long lastClickTime = 0;

    public Button actionButton;


    // Reklam
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;


    /**
     * The symbol is appended after every formatted amount in news text.
     */
    public String currencySymbol = "$";

    private void showMissileThreatDialog() {
        int olasilik, rastgele;
        int rakipUlke;
        String rakip_bilgi, rakip_ulkebilgi, rakip_tag, rakip_seviye, rakip_durum;
        String bc_filor;

        try {
            rastgele = GameHelper.randomInRange(1, 100);

            olasilik = 20;
            // Rolls of 20 or less end here, so roughly four in five calls reach the country
            // checks.
            if (rastgele <= olasilik) return;

            rakipUlke = GameHelper.randomInRange(1, 100);

            SharedPreferences ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            bc_filor = ayar.getString("oyuncu_barinak", "0");

            rakip_bilgi = ayar.getString("oyunULKE" + rakipUlke, "");

            rakip_ulkebilgi = GameHelper.getHashField(rakip_bilgi, 0);
            rakip_tag = GameHelper.getHashField(rakip_bilgi, 10);
            rakip_seviye = GameHelper.getHashField(rakip_bilgi, 13);
            rakip_durum = GameHelper.getHashField(rakip_bilgi, 17);

            // A threat comes only from an AI country whose level is not "100" and whose state is
            // DURUM3.
            if (!rakip_tag.equals("YAPAYZEKA")) return;
            if (rakip_seviye.equals("100")) return;
            if (!rakip_durum.equals("DURUM3")) return;

            try {
                Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_rastgele_olay3);
                // The back key cannot close the dialog, so the three buttons are the only way out.
                dialog.setCancelable(false);

                TextView t1 = (TextView) dialog.findViewById(R.id.xml_olaylar654888_text1);
                Button btn1 = (Button) dialog.findViewById(R.id.xml_olaylar654888_btn1);
                Button btn2 = (Button) dialog.findViewById(R.id.xml_olaylar654888_btn2);
                Button btn3 = (Button) dialog.findViewById(R.id.xml_olaylar654888_btn3);

                // The threshold is re-rolled on each call. A non-numeric oyuncu_barinak throws
                // here and the dialog is never shown.
                if (Long.parseLong(bc_filor) > GameHelper.randomInRange(10, 40)) {
                    btn3.setEnabled(true);
                    btn3.setAlpha(1f);
                } else {
                    btn3.setEnabled(false);
                    btn3.setAlpha(0.4f);
                }

                try {
                    String str1 = getResources().getString(R.string.hava_fuze_k1);
                    // The "11111" placeholder in the text is replaced by a number from 2 to 8.
                    str1 = str1.replace("11111", String.valueOf(GameHelper.randomInRange(2, 8)));
                    CharSequence text = TextUtils.concat(
                            GameHelper.createStyledText(str1,"#000000",0.9f),
                            GameHelper.createStyledText("\n"+getResources().getString(R.string.hava_fuze_k2),"#000000",0.9f),
                            GameHelper.createStyledText(rakip_ulkebilgi,"#a6001a",0.9f)
                    );
                    t1.setText(text);
                } catch (Exception ef) {GameHelper.logError(ef.getMessage());}

                // Each button handler receives the dialog so it can dismiss it itself.
                btn1.setOnClickListener(v -> onRiskPopulationClick(dialog,v));
                btn2.setOnClickListener(v -> onAlternateRiskClick(dialog,v));
                btn3.setOnClickListener(v -> handlePopulationLoss(dialog,v));

                dialog.show();
            } catch (Exception e3) {GameHelper.logError(e3.getMessage());}
        } catch (Exception e2) {GameHelper.logError(e2.getMessage());}
    }

    private void triggerWorldEvents() {
        String dunya_kaynak, ulkeBilgi1, ulkeBilgi2, dunya_isyanlar;
        String ulkeBilgi3;
        int olasilik, rastgele;
        int ul1, ul2;
        int dunyaTop;
        int saldiriTip;
        String ulkeIlk1, ulkeIlk2,
                ulkeImaj1,
                ulkeTag1, ulkeTag2,
                kitaIlk1, kitaIlk2,
                saldiriSes, saldiriSes2, saldiriSes3;

        // Each event below has its own try, so one failing event does not stop the later ones.
        // Several events can fire in the same call.
        try {
            SharedPreferences ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            dunya_kaynak = ayar.getString("dunya_rastgele_olay", "0");
            dunya_isyanlar = ayar.getString("dunya_isyanlar", "0");

            // İSYANLAR
            try {
                // Rebellions happen only while dunya_isyanlar is "1". That is 3 chances in 120.
                if (dunya_isyanlar.equals("1")) {
                    rastgele = GameHelper.randomInRange(1, 120);

                    olasilik = 3;
                    if (rastgele <= olasilik) {
                        dunyaTop = GameHelper.randomInRange(10000, 200000);
                        adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(dunyaTop));
                        addNewsItem(R.drawable.guz_isyan,
                                getResources().getString(R.string.isyan_metin) + "\n" +
                                        getResources().getString(R.string.zarar) + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                    }
                } //if
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // BÜLTEN - EKLE PARA
            try {
                // This event and the illness event both depend on dunya_rastgele_olay being "1".
                if (dunya_kaynak.equals("1")) {
                    rastgele = GameHelper.randomInRange(1, 125);

                    olasilik = 3;
                    if (rastgele <= olasilik) {
                        dunyaTop = GameHelper.randomInRange(90000, 250000);
                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(dunyaTop));
                        addNewsItem(
                                R.drawable.savas_ekran_para,
                                getResources().getString(R.string.yardim) + "\n" +
                                        getResources().getString(R.string.para) + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                    }
                } //if
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // BÜLTEN - HASTALIK
            try {
                if (dunya_kaynak.equals("1")) {
                    rastgele = GameHelper.randomInRange(1, 130);

                    olasilik = 4;
                    if (rastgele <= olasilik) {
                        dunyaTop = GameHelper.randomInRange(1124, 9999);
                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(dunyaTop));
                        addNewsItem(
                                R.drawable.guz_hasta,
                                getResources().getString(R.string.hastalik) + "\n" +
                                        getResources().getString(R.string.kayip) + GameHelper.formatNumber(String.valueOf(dunyaTop)));
                    }
                } //if
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // ANLAŞMA
            try {
                rastgele = GameHelper.randomInRange(1, 120);

                olasilik = 4;
                if (rastgele <= olasilik) {
                    // The two countries are drawn from disjoint halves, so they can never be the
                    // same country.
                    ul1 = GameHelper.randomInRange(1, 50); // 1-50
                    ul2 = GameHelper.randomInRange(51, 100); // 51-100
                    dunyaTop = GameHelper.randomInRange(100000, 988666);
                    ulkeBilgi1 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ul1, "HATA");
                    ulkeBilgi2 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ul2, "HATA");
                    ulkeIlk1 = GameHelper.getHashField(ulkeBilgi1, 0);
                    ulkeIlk2 = GameHelper.getHashField(ulkeBilgi2, 0);
                    ulkeTag1 = GameHelper.getHashField(ulkeBilgi1, 10);
                    ulkeTag2 = GameHelper.getHashField(ulkeBilgi2, 10);
                    if (ulkeTag1.equals("YAPAYZEKA") && ulkeTag2.equals("YAPAYZEKA")) {
                        addNewsItem(
                                R.drawable.savas_ekran_hand,
                                getResources().getString(R.string.anlasma) + "\n" + ulkeIlk1 +" - "+ulkeIlk2+ "\n" +
                                        getResources().getString(R.string.hacim) + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                    }
                }
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // SİBER - NE SALDIRI
            try {
                saldiri: {
                    rastgele = GameHelper.randomInRange(1, 100);
                    // oluşuyor mu ?
                    olasilik = 12;
                    // Rolls of 12 or less skip the attack news entirely.
                    if (rastgele <= olasilik) break saldiri;

                    String bm_sonuc = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                    String bmDurum = GameHelper.getHashField(bm_sonuc, 0);
                    String bmBuSaldi = GameHelper.getHashField(bm_sonuc, 2);
                    // While bm_durum field 0 is "DEVAM" and field 2 is "1", the attack news is
                    // suppressed. The default record starts with "YOK", so nothing is blocked when
                    // the key is absent.
                    if (bmDurum.equals("DEVAM")) {
                        if (bmBuSaldi.equals("1")) {
                            GameHelper.logError("Yapayzeka Sald\u0131r\u0131 Popup Engellendi.");
                            break saldiri;
                        }
                    }

                    ul1 = GameHelper.randomInRange(1, 50); // 1-50
                    ul2 = GameHelper.randomInRange(51, 100); // 51-100
                    dunyaTop = GameHelper.randomInRange(200000, 957666);
                    // Type 1 and type 2 pick the cyber or bomb wording and icon. Any other value
                    // adds nothing.
                    saldiriTip = GameHelper.randomInRange(1, 2);

                    ulkeBilgi1 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ul1, "");
                    ulkeBilgi2 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ul2, "");

                    ulkeIlk1 = GameHelper.getHashField(ulkeBilgi1, 0);
                    ulkeIlk2 = GameHelper.getHashField(ulkeBilgi2, 0);

                    kitaIlk1 = GameHelper.getHashField(ulkeBilgi1, 1);
                    kitaIlk2 = GameHelper.getHashField(ulkeBilgi2, 1);

                    ulkeTag1 = GameHelper.getHashField(ulkeBilgi1, 10);
                    ulkeTag2 = GameHelper.getHashField(ulkeBilgi2, 10);

                    // Both countries must be AI and on different continents (field 1).
                    if (ulkeTag1.equals("YAPAYZEKA") && ulkeTag2.equals("YAPAYZEKA") && !kitaIlk1.equals(kitaIlk2)) {

                        saldiriSes = getResources().getString(R.string.yapayzeka_eylem1);
                        saldiriSes2 = getResources().getString(R.string.yapayzeka_eylem2);
                        saldiriSes3 = getResources().getString(R.string.zarar);

                        switch (saldiriTip) {
                            case 1:
                                addNewsItem(
                                        R.drawable.savas_siber,
                                        saldiriSes + "\n" + ulkeIlk1 + " >>> " + ulkeIlk2 + "\n" + saldiriSes3 + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                                break;
                            case 2:
                                addNewsItem(
                                        R.drawable.savas_bom,
                                        saldiriSes2 + "\n" + ulkeIlk1 + " >>> " + ulkeIlk2 + "\n" + saldiriSes3 + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                                break;
                        } //switch
                    } //if
                }
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // DIŞ YARDIM
            try {
                // Foreign aid has 3 chances in 160 and is independent of the world flags.
                olasilik = 3;
                rastgele = GameHelper.randomInRange(1, 160);
                if (rastgele <= olasilik) {
                    dunyaTop = GameHelper.randomInRange(500000, 2000000);
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(dunyaTop));
                    addNewsItem(
                            R.drawable.savas_ekran_para,
                            getResources().getString(R.string.ekstra_para) + "\n" +
                                    getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(dunyaTop)) + " " + currencySymbol);
                }
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // MÜTTEFİK TATBİKAT
            try {
                rastgele = GameHelper.randomInRange(1, 120);

                // olur mu-olmaz mı?
                olasilik = 4;
                if (rastgele <= olasilik) {
                    ul1 = GameHelper.randomInRange(1, 100); // 1-100
                    ulkeBilgi3 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ul1, "");
                    ulkeIlk1 = GameHelper.getHashField(ulkeBilgi3, 0);
                    ulkeImaj1 = GameHelper.getHashField(ulkeBilgi3, 6);
                    ulkeTag1 = GameHelper.getHashField(ulkeBilgi3, 10);
                    if (ulkeTag1.equals("YAPAYZEKA")) {
                        String uri = "border_hd_" + ulkeImaj1;
                        // getIdentifier returns 0 when no drawable has that name.
                        int imajkID = getResources().getIdentifier(uri, "drawable", getPackageName());
                        addNewsItem(imajkID, ulkeIlk1 + "; " + getResources().getString(R.string.tatbikat));
                    }
                }
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}

            // RASGELE ÜLKE İLE DÜŞMANLIĞIN ARTIMI
            try {
                rastgele = GameHelper.randomInRange(1, 180);
                olasilik = 14;
                // This is strictly less than, so rolls 1 to 13 out of 180 raise hostility.
                if (rastgele<olasilik) {
                    ul1 = GameHelper.randomInRange(1, 3); // 1-3
                    ul2 = GameHelper.randomInRange(1, 5);
                    // Hostility goes to one of the first three keys, by 1 to 5.
                    adjustStoredValue("EKLE", "ulke_dusman" + ul1,String.valueOf(ul2));
                }
            } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}
        } catch (Exception ep1) {GameHelper.logError(ep1.getMessage());}
    }

    private void openSanayiOrPremium(Dialog dialog,View v) {

        try {
            // The 640 ms window is compared against the shared timestamp, and the stamp is taken
            // before the action runs, so the window counts from this tap even if the action fails.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
        }catch (Exception ede) {GameHelper.logError(ede.getMessage()); return;}

        try {
            // Only the PREMIUM edition opens the screen. Other editions get the prompt, and the
            // dialog stays open.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {

                try {
                    dialog.dismiss();

                    GameHelper.launchActivity(this, getPackageName(),"Activity_sanayi_uygula1");
                } catch (Exception e5) {GameHelper.logError(e5.getMessage());}
            } //if
            else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e6) {GameHelper.logError(e6.getMessage());}
            }
        } catch (Exception ey) {GameHelper.logError(ey.getMessage());}
    }

    private void openMarketOrPremium(Dialog dialog,View v) {

        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
        }catch (Exception ede) {GameHelper.logError(ede.getMessage()); return;}

        try {
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();

                    GameHelper.launchActivity(this, getPackageName(),"Activity_piyasa");
                } catch (Exception e5) {GameHelper.logError(e5.getMessage());}
            } //if
            else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e6) {GameHelper.logError(e6.getMessage());}
            }
        } catch (Exception ey) {GameHelper.logError(ey.getMessage());}
    }

    /**
     * This method is static because it touches only the dialog and the shared timestamp.
     */
    private static void closeDialogOnClick(Dialog dialog, View v) {
        try {
            // This uses a shorter 500 ms window on the same shared stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
        }catch (Exception ede) {GameHelper.logError(ede.getMessage());}
    }

    // MEDYA
    private void showMediaDialog() {
        String oyun_medya;
        String ulkeBilgi,ulkeTag,ulkeIlk,ulkeDurum;
        String set1, set2, set3;
        int olasilik, ul1;

        try {
            olasilik = GameHelper.randomInRange(1, 100);
            // Only rolls of 87 to 100 can show the media dialog.
            if (olasilik<=86) return;

            ul1 = GameHelper.randomInRange(1, 100); // 1-100
            SharedPreferences ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            oyun_medya = ayar.getString("oyuncu_medya_durum", "0#0#0#0#0");
            ulkeBilgi = ayar.getString("oyunULKE" + ul1, "");

            // Kontrol için
            ulkeIlk = GameHelper.getHashField(ulkeBilgi, 0);
            ulkeTag = GameHelper.getHashField(ulkeBilgi, 10);
            ulkeDurum = GameHelper.getHashField(ulkeBilgi, 17);

            set1 = GameHelper.getHashField(oyun_medya, 0);
            set2 = GameHelper.getHashField(oyun_medya, 1);
            set3 = GameHelper.getHashField(oyun_medya, 2);

            // Only AI countries in DURUM2 or DURUM3 can be the source of the report.
            if (ulkeTag.equals("YAPAYZEKA")
                    && (ulkeDurum.equals("DURUM2") || ulkeDurum.equals("DURUM3"))) {
                // İSİM
                String[] medyaKaynak = new String[5]; // sıfır kullanmıyoruz
                medyaKaynak[0] = "-";
                medyaKaynak[1] = getResources().getString(R.string.med_isim1);
                medyaKaynak[2] = getResources().getString(R.string.med_isim2);
                medyaKaynak[3] = getResources().getString(R.string.med_isim3);
                medyaKaynak[4] = getResources().getString(R.string.med_isim4);

                // MESAJ
                String[] medyaDetay = new String[4]; // sıfır kullanmıyoruz
                medyaDetay[0] = "-";
                medyaDetay[1] = getResources().getString(R.string.med_gelen_se1);
                medyaDetay[2] = getResources().getString(R.string.med_gelen_se2);
                medyaDetay[3] = getResources().getString(R.string.med_gelen_se3);

                // SEÇME
                String medyaRasgele1 = medyaKaynak[GameHelper.randomInRange(1, 4)];
                String medyaRasgele2 = medyaDetay[GameHelper.randomInRange(1, 3)];


                Dialog dialog1 = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.custom_rastgele_olay4);
                dialog1.setCancelable(false);

                TextView text1 = (TextView) dialog1.findViewById(R.id.cus_med_detay1);
                TextView text2 = (TextView) dialog1.findViewById(R.id.cus_med_detay2);

                Button btn1 = (Button) dialog1.findViewById(R.id.cus_med_bas1);
                Button btn2 = (Button) dialog1.findViewById(R.id.cus_med_bas2);
                Button btn3 = (Button) dialog1.findViewById(R.id.cus_med_bas3);


                // The first button is usable only when the first three media fields add up to more
                // than zero.
                long medyaTop = GameHelper.computeWeightedSum(set1, set2, set3);
                if (medyaTop > 0) {
                    btn1.setEnabled(true);
                    btn1.setAlpha(1f);
                } else {
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                }

                SpannableString s1 = GameHelper.createStyledText(ulkeIlk,"#7b5141",1f);
                SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.med_gelen_detay),"#154889",1f);
                SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.med_gelen_seviye),"#154889",1f);
                SpannableString s4 = GameHelper.createStyledText(medyaRasgele2,"#a02128",1f);

                text1.setText(TextUtils.concat
                        (s1,", ",s2,"\n",getResources().getString(R.string.med_gelen_ulke),medyaRasgele1));
                text2.setText(TextUtils.concat(s3,s4));

                btn1.setOnClickListener(v -> handleMoodEvent(dialog1,v));
                btn2.setOnClickListener(v -> handleMoodEventHigh(dialog1,v));
                btn3.setOnClickListener(v -> rollHappinessEvent(dialog1,v));

                dialog1.show();
            }
        } catch (Exception ex) {GameHelper.logError(ex.getMessage());}
    } // medya

    // KORUMALAR
    private void checkProtectionOutcome() {
        String ulkeBilgi, korumaDetaySatir, korumaId, oyuncuToplamPara;
        String ulkeTag2, ulkeIlk2, ulkeSev2, ulkeImaj2, ulkeDurum2;
        String oyunKDetay;

        int dusmanUl;
        int olasilik, rastgele;
        int korumaBas2;
        long s_b1, s_b2, s_b3;

        try {
            dusmanUl = GameHelper.randomInRange(1, 100); // 1-100
            rastgele = GameHelper.randomInRange(1, 100);

            SharedPreferences ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The default "0" makes the bar in the failure branch zero.
            oyunKDetay = ayar.getString("dunya_tarih", "0");
            oyuncuToplamPara = ayar.getString("oyuncu_toplam_para", "0");
            ulkeBilgi = ayar.getString("oyunULKE" + dusmanUl, "");

            korumaId = ayar.getString("korumalar_id", "0");
            korumaDetaySatir = ayar.getString("korumalar_detay", "0#0#0");

            ulkeIlk2 = GameHelper.getHashField(ulkeBilgi, 0);
            ulkeTag2 = GameHelper.getHashField(ulkeBilgi, 10);
            ulkeSev2 = GameHelper.getHashField(ulkeBilgi, 13);
            ulkeDurum2 = GameHelper.getHashField(ulkeBilgi, 17);
            ulkeImaj2 = GameHelper.getHashField(ulkeBilgi, 6);

            // Koruma parasını ver
            try {
                int korumaFiyat = GameHelper.getBudgetByTier(korumaId);
                long oyuncuPara = Long.parseLong(oyuncuToplamPara);
                // The fee is taken before any country check, so it is paid on every call, even
                // when no event follows. Nothing stops the balance going below zero. A non-numeric
                // balance skips only this deduction.
                putPreference("oyuncu_toplam_para",String.valueOf(oyuncuPara - korumaFiyat));

            } catch (Exception ef) {
                GameHelper.logError(ef.getMessage());
            }

            // Başarı oranı
            korumaBas2 = (new int[]{0, 35, 56, 85})[Integer.parseInt(korumaId)];

            // Ulke durum + tag - kontrolü
            if (!ulkeTag2.equals("YAPAYZEKA")) return;
            if (ulkeSev2.equals("100")) return;
            if (!ulkeDurum2.equals("DURUM3")) return;

            olasilik = korumaBas2;

            // Şanssızlık
            if (olasilik < rastgele) {
                rastgele = GameHelper.randomInRange(1, 100);
                olasilik = 68;

                // A second roll decides whether the failure matters. Only rolls above 68 go on;
                // otherwise the method returns with no news at all.
                if (rastgele > olasilik) {
                    String derece = GameHelper.getHashField(korumaDetaySatir, 0);
                    String erozyon = GameHelper.getHashField(korumaDetaySatir, 1);
                    String propaganda = GameHelper.getHashField(korumaDetaySatir, 2);

                    s_b1 = Long.parseLong(derece);
                    s_b2 = Long.parseLong(erozyon);
                    s_b3 = Long.parseLong(propaganda);

                    long ef1 = 22L * s_b1 / 100L;
                    long ef2 = 26L * s_b2 / 100L;
                    long ef3 = 35L * s_b3 / 100L;

                    long efTop = s_b1 + s_b2 + s_b3 + ef1 + ef2 + ef3;

                    // %50 Altında Ise Direkt Olmaz
                    if (efTop > Long.parseLong(oyunKDetay) / 2L) {
                        addNewsItem(
                                R.drawable.koruma_logo1,
                                getResources().getString(R.string.korumalar_iyi) + "\n" +
                                        getResources().getString(R.string.yapan) + ulkeIlk2 + "\n\n" + getResources().getString(R.string.mudur_rapor));
                    } else {

                        try {
                            Intent intent = new Intent(this, Activity_oyun_son.class);
                            intent.putExtra("son_durum1", "oyun_son_suikast");
                            intent.putExtra("son_durum2", ulkeIlk2);
                            // CLEAR_TOP removes activities above the end screen if it is already
                            // in the stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // Zero animations make the switch to the end screen instant.
                            overridePendingTransition(0, 0);
                        } catch (Exception e1) {
                            GameHelper.logError(e1.getMessage());
                        }

                    }
                }
                return;
            }

            olasilik = 20;

            // Başarı
            String mustlukEngel = getResources().getString(R.string.mudur_engelle);
            String mustlukEngel2 = getResources().getString(R.string.yapan);
            String mustlukEngel3 = getResources().getString(R.string.yapan_yok);
            String mudurRapor = getResources().getString(R.string.mudur_rapor);

            rastgele = GameHelper.randomInRange(1, 100);
            // On success, rolls of 20 or more name the attacker; lower rolls report no known
            // perpetrator.
            if (rastgele >= olasilik) {
                addNewsItem(
                        getResources().getIdentifier("border_hd_" + ulkeImaj2, "drawable", getPackageName()),
                        mustlukEngel + "\n" + mustlukEngel2 + ulkeIlk2 + "\n\n" + mudurRapor);
            } else {
                addNewsItem(
                        getResources().getIdentifier("border_hd_" + ulkeImaj2, "drawable", getPackageName()),
                        mustlukEngel + "\n" + mustlukEngel2 + mustlukEngel3 + "\n\n" + mudurRapor);
            }
        } catch (Exception e2) {GameHelper.logError(e2.getMessage());}
    }

    // CheckBox durumunu "1" / "0" olarak verir
    private String checkboxValue(CheckBox box) {
        try {
            // A null box or any other failure reads as unchecked.
            if (box.isChecked()) return "1";
        } catch (Exception ede) {}
        return "0";
    }

    // İnşaatı yarı fiyatına sat, kaydı sıfırla
    private void onSellConstructionClick(String insaatDegeri, int insaatNo, Dialog dialog, View v) {
        try {
            // This uses a 400 ms window on the same shared stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Integer halving truncates: 12345 gives 6172. A non-numeric value throws before
            // anything is credited, and the dialog stays open.
            long satisPara = Long.parseLong(insaatDegeri) / 2;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(satisPara));
            refreshPlayerStats();
            // The slot is overwritten with a zero-filled record in the same '#' and '-' layout. It
            // is written after the credit, so a failure in the credit leaves the slot intact.
            putPreference("insaat_durum" + insaatNo, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");

            String mesaj1 = getResources().getString(R.string.insaat9152_insan3251_y2) + "\n";
            String mesaj2 = getResources().getString(R.string.insaat9152_teklif_liste4);
            String mesaj3 = " (" + GameHelper.formatNumber(String.valueOf(satisPara)) + " " + currencySymbol + " )";
            showMessage(mesaj1 + mesaj2 + mesaj3, R.drawable.insaat_kalem);

            dialog.dismiss();
        } catch (Exception e1) {GameHelper.logError(e1.getMessage());}
    }


    private void reduceArmySupport(){
        int olasilik, rastgele, desteke_yeni, desteke_eski;
        SharedPreferences ayar;
        SharedPreferences.Editor editor;


        // Ordu desteğinin düşüşü
        try {
            olasilik = 96;
            rastgele = GameHelper.randomInRange(1, 100);
            // Only rolls 97 to 100 lower army support.
            if (rastgele > olasilik) {

                // Yeni
                rastgele = GameHelper.randomInRange(1, 3);

                ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // An absent value counts as full support of 100. A non-numeric value throws, and
                // nothing changes.
                desteke_eski = Integer.parseInt(ayar.getString("ordu_oyuncu_destek", "100"));

                desteke_yeni = desteke_eski - rastgele;
                // Support is clamped so a drop of up to 3 never takes it below zero.
                if (desteke_yeni < 0) desteke_yeni = 0;

                editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("ordu_oyuncu_destek", String.valueOf(desteke_yeni));
                editor.apply();
            }
        } catch (Exception e1) {GameHelper.logError(e1.getMessage());}
    } // ordu_destek_dusur

}  // class
