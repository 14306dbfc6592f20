package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Game-screen logic for credit repayments, attacks, battles, immigrants, taxes, prison events
// and world map statistics.
public class Activity_oyun_ekran extends AppCompatActivity implements
        View.OnClickListener {

    public String currencySymbol = "$";


    /**
     * This acts only while oyuncu_kredi_durum is "ODEME". It counts oyuncu_kredi_gun down and
     * deducts oyuncu_kredi_toplam in one step when it runs out.
     */
    private void processCreditRepayment() {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu_toplam_para = tavsan.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum = tavsan.getString("oyuncu_kredi_durum", "HAZIR");
            String oyuncu_kredi_gun = tavsan.getString("oyuncu_kredi_gun", "0");
            String oyuncu_kredi_toplam = tavsan.getString("oyuncu_kredi_toplam", "0");

            if (oyuncu_kredi_durum.equals("ODEME")) {


                // These values are parsed before the branch, so a non-numeric money or credit
                // total throws here and skips the day countdown too. The deduction has no floor,
                // so the balance may go negative.
                long yeniToplam = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(oyuncu_kredi_toplam);
                long yeniKreditiGun = Long.parseLong(oyuncu_kredi_gun);

                // The whole credit total is taken once the countdown is at 0 or below. The credit
                // fields are then reset and the status returns to "HAZIR", so later calls skip
                // this block until it is "ODEME" again.
                if (yeniKreditiGun <= 0) {

                    try {

                        SharedPreferences tavsan_c = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        SharedPreferences.Editor e = tavsan_c.edit();
                        e.putString("oyuncu_toplam_para", String.valueOf(yeniToplam));
                        e.putString("oyuncu_kredi_durum", "HAZIR");
                        e.putString("oyuncu_kredi_para", "0");
                        e.putString("oyuncu_kredi_faiz", "0");
                        e.putString("oyuncu_kredi_gun", "0");
                        e.putString("oyuncu_kredi_toplam", "0");
                        e.apply();

                        addNewsItem(R.drawable.banka_bina_red, getResources().getString(R.string.kredi6258791205_box2) + "\n-" + GameHelper.formatNumber(oyuncu_kredi_toplam) + " " + currencySymbol);
                    } catch (Exception u) {
                        GameHelper.logError(u.getMessage());
                    }
                } else {


                    try {

                        // With "3" stored, calls leave 2, 1 and then 0. The fourth call finds 0
                        // and makes the deduction.
                        yeniKreditiGun = yeniKreditiGun - 1;
                        SharedPreferences tavsan_c = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        SharedPreferences.Editor e = tavsan_c.edit();
                        e.putString("oyuncu_kredi_gun", String.valueOf(yeniKreditiGun));
                        e.apply();


                    } catch (Exception u) {
                        GameHelper.logError(u.getMessage());
                    }


                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * This writes one string into "dat7756396242". apply() updates memory at once and writes to
     * disk in the background.
     */
    private void putPreference(String key, String value) {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor e = tavsan.edit();
            e.putString(key, value);
            e.apply();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    // Time of the last accepted click, used to ignore rapid repeated taps
    private static long lastClickTime = 0;

    private void handleAttackResult(final Dialog dialog, final int decisionChoice, final View view) {

        try {

            // lastClickTime is static and shared by all the guarded handlers. A tap accepted by
            // one therefore suppresses the others for the window. This handler uses 700 ms and the
            // others 900 ms.
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                return;
            } else
                lastClickTime = SystemClock.elapsedRealtime();


            try {

                // If the range is inclusive, rolls from 36 to 100 (65%) succeed at no cost. The
                // rest lose population.
                if (GameHelper.randomInRange(1, 100) > 35) {

                    dialog.dismiss();
                    // decisionChoice 4 selects the first message, and every other value selects
                    // the second.
                    showImageToast(decisionChoice == 4 ? getResources().getString(R.string.kurulus2495725871_atak_bb_ucak) :
                                    getResources().getString(R.string.kurulus2495725871_atak_bb_fuze),
                            R.drawable.resim_uygun);


                } else {

                    // Between 1124 and 35200 people are subtracted from oyuncu_toplam_nufus
                    // through "SIL".
                    int cikan = GameHelper.randomInRange(1124, 35200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(cikan));
                    dialog.dismiss();
                    showImageToast(getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(cikan)),
                            R.drawable.resim_hata);

                }

            } catch (Exception vo) {
                GameHelper.logError(vo.getMessage());
            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void showWorldMap(final View view) {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu547628_metre = tavsan.getString("oyuncu547628_metre", "0");


            long fetihedilen = 0, metreKare = 0;
            int metre1 = 0, metre2 = 0, metre3 = 0, metre4 = 0;

            // Countries are stored under oyunULKE1 to oyunULKE100, and a missing key is read as
            // "HATA".
            for (int i = 1; i <= 100; i++) {

                String ulke = tavsan.getString("oyunULKE" + i, "HATA");
                String ulkeDurum = GameHelper.getHashField(ulke, 10);
                String ulkeMetre = GameHelper.getHashField(ulke, 12);
                ulkeMetre = GameHelper.toNumber(ulkeMetre, 0);
                String ulkeDurumBoya = GameHelper.getHashField(ulke, 17);

                metreKare += Long.parseLong(ulkeMetre);

                // A "FETIH" country counts only toward metre4 and the conquered area, never toward
                // the three colour counters. Colour values other than DURUM1 to DURUM3 are not
                // counted at all.
                if (ulkeDurum.equals("FETIH")) {
                    metre4 += 1;
                    fetihedilen += Long.parseLong(ulkeMetre);
                } else {

                    switch (ulkeDurumBoya) {

                        case "DURUM1":
                            metre1 += 1;
                            break;

                        case "DURUM2":
                            metre2 += 1;
                            break;

                        case "DURUM3":
                            metre3 += 1;
                            break;

                    }

                }

            }


            // The player's own area is added to both the conquered figure and the total.
            fetihedilen = fetihedilen + Long.parseLong(oyuncu547628_metre);
            metreKare = metreKare + Long.parseLong(oyuncu547628_metre);

            SpannableString line1 = GameHelper.createStyledText(getResources().getString(R.string.harita_color1) + " : " + metre1 + "\n", "#004d33", 1.0f);
            SpannableString line2 = GameHelper.createStyledText(getResources().getString(R.string.harita_color2) + " : " + metre2 + "\n", "#e06000", 1.0f);
            SpannableString line3 = GameHelper.createStyledText(getResources().getString(R.string.harita_color3) + " : " + metre3 + "\n", "#a6001a", 1.0f);
            // The fixed 100 matches the loop bound above and is shown before the conquered count.
            SpannableString line4 = GameHelper.createStyledText(getResources().getString(R.string.harita_color4) + " : [ 100 / " + metre4 + " ]\n\n", "#154889", 1.0f);

            SpannableString line5 = GameHelper.createStyledText(getResources().getString(R.string.metre2428_fetih), "#282828", 0.8f);
            SpannableString line6 = GameHelper.createStyledText(getResources().getString(R.string.metre2428_toplam), "#282828", 0.8f);
            SpannableString line7 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(fetihedilen)) + " km\u00B2\n", "#633517", 0.8f);
            SpannableString line8 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(metreKare)) + " km\u00B2", "#633517", 0.8f);

            InfoDialog popupUlkeler = new InfoDialog(this,
                    this.getResources());

            // Each label is followed by its value: line5 then line7, and line6 then line8.
            popupUlkeler.show(true, false,
                    getResources().getString(R.string.ulke7915621_durum).toUpperCase(),
                    new SpannableString[]{line1, line2, line3, line4, line5, line7, line6, line8},
                    R.drawable.dunya_grafik);


        } catch (Exception err) {
            // Any parse failure above skips the popup entirely and is only logged.
            GameHelper.logError(err.getMessage());
        }


    }

    private void handleImmigrants() {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String dunya_tarih = tavsan.getString("dunya_tarih", "1");
            String oyuncu_sembol = tavsan.getString("oyuncu_sembol", "TL");

            String gocmen_durum = tavsan.getString("gocmen_durum", "0#0#0#0#0");

            String gocmen_var_miyok = GameHelper.getHashField(gocmen_durum, 0);
            String gocmen_gelen_para = GameHelper.getHashField(gocmen_durum, 1);
            String gocmen_ulkeler_sayi = GameHelper.getHashField(gocmen_durum, 2);

            if (gocmen_var_miyok.equals("1")) {

                // If randomInt spans 1 to 200 inclusive, rolls from 168 to 200 give a 33 in 200
                // chance per call. Only field 2 changes, and gocmen_gelen_para was read earlier,
                // so it is unaffected.
                if (GameHelper.randomInRange(1, 200) > 167) {

                    long ulkelere = Long.parseLong(gocmen_ulkeler_sayi);
                    ulkelere += 1;

                    gocmen_durum = GameHelper.replaceField(gocmen_durum, "#", 2, String.valueOf(ulkelere));

                    SharedPreferences tavsan_c = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    SharedPreferences.Editor e = tavsan_c.edit();
                    e.putString("gocmen_durum", gocmen_durum);
                    e.apply();

                }

            }

            if (GameHelper.getSeededModulo(dunya_tarih, 1) == 0) {

                if (Long.parseLong(gocmen_gelen_para) > 0) {

                    try {


                        String[] RASYONEL = {getResources().getString(R.string.gocmen_para_msg1),
                                getResources().getString(R.string.gocmen_para_msg2),
                                getResources().getString(R.string.gocmen_para_msg3)};

                        // This gives an index from 0 to 2 into RASYONEL when randomInt includes
                        // both bounds.
                        int rnd = GameHelper.randomInRange(1, 3) - 1;
                        // The payout is field 1 times 9332. For example, 3 gives 27996 added to
                        // money.
                        long hesap = Long.parseLong(gocmen_gelen_para) * 9332;

                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(hesap));

                        // The message uses oyuncu_sembol from preferences, which defaults to "TL",
                        // rather than currencySymbol.
                        addNewsItem(R.drawable.savas_ekran_para, RASYONEL[rnd] + "\n\n" + getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(hesap)) + " " + oyuncu_sembol);


                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }


    /**
     * The same click window applies here. The attacked country is saved as DURUM3 or DURUM2, and
     * the screen is refreshed before the dialog closes.
     */
    private void handleBattleOutcome(final int rowIndex, final String seekerCountryName,
                                     final String seekerCountryCapital, final String seekerCountryMetre,
                                     final String seekerPopulation, final Dialog dialogAttackFirstCountry,
                                     final String clickedCountryName, View view) {

        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                return;
            } else
                lastClickTime = SystemClock.elapsedRealtime();


            // Rolls above 90 give DURUM3, which is about 10% if inclusive, and all others give
            // DURUM2. Both branches save the state and refresh before closing the dialog.
            if (GameHelper.randomInRange(1, 100) > 90) {

                updateCountryState(rowIndex, seekerCountryName, seekerCountryCapital, seekerCountryMetre, seekerPopulation, "DURUM3");
                refreshScreen();

                dialogAttackFirstCountry.dismiss();

                showImageToast(clickedCountryName + ", " + getResources().getString(R.string.savas_isim1), R.drawable.savas_tank);

            } else {

                updateCountryState(rowIndex, seekerCountryName, seekerCountryCapital, seekerCountryMetre, seekerPopulation, "DURUM2");
                refreshScreen();

                dialogAttackFirstCountry.dismiss();

                showImageToast(getResources().getString(R.string.savas_isim2), R.drawable.vektor_yuz_orta);

            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void filterAllStates(final Spinner spinner, final TextView durumText,
                                 final TextView durumText2, final ImageView imgText,
                                 final LinearLayout liner_tiklama, final ImageButton img1,
                                 final View view) {
        populateCountrySpinner(spinner, durumText, durumText2, imgText, liner_tiklama, img1, "BUTUN");
    }


    private void recalculateStats() {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String oyuncu_toplam_para = tavsan.getString("oyuncu_toplam_para", "0");
            String oyuncu_gunluk_para = tavsan.getString("oyuncu_gunluk_para", "0");
            String yat_sektor_para = tavsan.getString("yat_sektor_para", "0");
            String teknik_mevcut_para = tavsan.getString("teknik_mevcut_para", "0");
            String kamudurum = String.valueOf(GameHelper.calculateIncomeTotal(tavsan.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0")));
            String insaat_gelir = tavsan.getString("insaat_gelir", "0");
            String oyuncu_toplam_nufus = tavsan.getString("oyuncu_toplam_nufus", "0");
            String oyuncu_gunluk_nufus = tavsan.getString("oyuncu_gunluk_nufus", "0");
            String teknik_mevcut_nufus = tavsan.getString("teknik_mevcut_nufus", "0");
            String oyuncu_mutluluk = tavsan.getString("oyuncu_mutluluk", "100");
            String teknik_mevcut_mutluluk = tavsan.getString("teknik_mevcut_mutluluk", "0");


            long yenitoplam_para = 0, yenitoplam_nufus = 0;
            int yeniGelecekTahmin = 0;
            int degeriTopla = 0;

            try {

                // Every income source is added to the stored balance in one step. kamudurum comes
                // from calculateIncomeTotal over the ten-field kamu_kurum_durumlar string.
                yenitoplam_para = Long.parseLong(oyuncu_toplam_para) + Long.parseLong(oyuncu_gunluk_para) + Long.parseLong(yat_sektor_para)
                        + Long.parseLong(teknik_mevcut_para) + Long.parseLong(kamudurum) + Long.parseLong(insaat_gelir);

                yenitoplam_nufus = Long.parseLong(oyuncu_toplam_nufus) + Long.parseLong(oyuncu_gunluk_nufus) + Long.parseLong(teknik_mevcut_nufus);

                degeriTopla = Integer.parseInt(oyuncu_mutluluk) + Integer.parseInt(teknik_mevcut_mutluluk);

                // Happiness is capped at 100 but has no lower bound. For example, 80 + 30 = 110 is
                // stored as 100.
                yeniGelecekTahmin = degeriTopla >= 100 ? 100 : degeriTopla;


            } catch (Exception o) {
                GameHelper.logError(o.getMessage());
            }


            // These are three separate apply() calls, each with its own catch inside
            // putPreference.
            putPreference("oyuncu_toplam_para", String.valueOf(yenitoplam_para));
            putPreference("oyuncu_toplam_nufus", String.valueOf(yenitoplam_nufus));
            putPreference("oyuncu_mutluluk", String.valueOf(yeniGelecekTahmin));


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void advanceCounter(String prefKeyCounter, int increaseValue) {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String baglantilar = tavsan.getString(prefKeyCounter, "0#0#0#0#0#0");

            String baglanti1 = GameHelper.getHashField(baglantilar, 0);
            String baglanti2 = GameHelper.getHashField(baglantilar, 1);
            String baglanti3 = GameHelper.getHashField(baglantilar, 2);
            String baglanti4 = GameHelper.getHashField(baglantilar, 3);
            String baglanti5 = GameHelper.getHashField(baglantilar, 4);
            String baglanti6 = GameHelper.getHashField(baglantilar, 5);

            // The sixth field grows only while at least one of the first five is "0". Once all
            // five are non-zero, the string is left untouched. For example, "1#0#2#3#4#5" with
            // increaseValue 2 becomes "1#0#2#3#4#7".
            if (baglanti1.equals("0") || baglanti2.equals("0") || baglanti3.equals("0") || baglanti4.equals("0") || baglanti5.equals("0")) {


                baglanti6 = String.valueOf(Long.parseLong(baglanti6) + increaseValue);

                baglantilar = GameHelper.replaceField(baglantilar, "#", 5, baglanti6);


                SharedPreferences tavsan_c = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                SharedPreferences.Editor e = tavsan_c.edit();
                e.putString(prefKeyCounter, baglantilar);
                e.apply();

            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void showRewardResult(final long paraMiktari, final int rowIndex,
                                  final String seekerCountryName, final String seekerCountryCapital,
                                  final String seekerCountryMetre, final String seekerPopulation,
                                  final Dialog dialogAttackFirstCountry, final String clickedCountryName,
                                  final View view) {

        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                return;
            } else
                lastClickTime = SystemClock.elapsedRealtime();


            // The reward is credited before any roll, so every outcome below pays paraMiktari.
            // Only the country state and the message differ.
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(paraMiktari));

            if (GameHelper.randomInRange(1, 100) > 91) {

                updateCountryState(rowIndex, seekerCountryName, seekerCountryCapital, seekerCountryMetre, seekerPopulation, "DURUM3");
                refreshScreen();

                dialogAttackFirstCountry.dismiss();

                showImageToast(clickedCountryName + ", " + getResources().getString(R.string.savas_isim1) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameHelper.formatNumber(String.valueOf(paraMiktari)) + " " + currencySymbol,
                        R.drawable.savas_tank);

            } else if (GameHelper.randomInRange(1, 100) > 73) {

                // This branch needs a fresh second roll above 73. It is a new draw, not the first
                // roll. If both rolls span 1 to 100 inclusive, DURUM2 comes out about 0.91 × 0.27
                // ≈ 24.6% of the time and DURUM3 about 9%.
                updateCountryState(rowIndex, seekerCountryName, seekerCountryCapital, seekerCountryMetre, seekerPopulation, "DURUM2");
                refreshScreen();

                dialogAttackFirstCountry.dismiss();

                showImageToast(getResources().getString(R.string.savas_isim2) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameHelper.formatNumber(String.valueOf(paraMiktari)) + " " + currencySymbol,
                        R.drawable.vektor_yuz_orta);

            } else {

                // Neither roll hit, so the country keeps its state and only the money and the
                // screen change.
                refreshScreen();

                dialogAttackFirstCountry.dismiss();

                showImageToast(getResources().getString(R.string.guven_para) + "+" + GameHelper.formatNumber(String.valueOf(paraMiktari)) + " " + currencySymbol,
                        R.drawable.savas_ekran_para);

            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void filterStatus1(final Spinner spinner, final TextView durumText,
                               final TextView durumText2, final ImageView imgText,
                               final LinearLayout liner_tiklama, final ImageButton img1,
                               final View view) {
        populateCountrySpinner(spinner, durumText, durumText2, imgText, liner_tiklama, img1, "DURUM1");
    }


    /**
     * This applies one tax period. It adds field 1 to money and field 2 to happiness, and
     * decrements field 0 of oyuncu_vergi.
     */
    private void applyTaxes() {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String oyuncu_toplam_para = tavsan.getString("oyuncu_toplam_para", "0");
            String oyuncu_mutluluk = tavsan.getString("oyuncu_mutluluk", "0");
            String oyuncu_vergi = tavsan.getString("oyuncu_vergi", "0#0#0");


            String oyuncu_vergi_ay = GameHelper.getHashField(oyuncu_vergi, 0);
            String oyuncu_vergi_para = GameHelper.getHashField(oyuncu_vergi, 1);
            String oyuncu_vergi_mutluluk = GameHelper.getHashField(oyuncu_vergi, 2);

            long a, b, c, d, f;

            a = Long.parseLong(oyuncu_toplam_para);
            b = Long.parseLong(oyuncu_mutluluk);
            c = Long.parseLong(oyuncu_vergi_ay);
            d = Long.parseLong(oyuncu_vergi_para);
            f = Long.parseLong(oyuncu_vergi_mutluluk);


            // Fields 1 and 2 are applied on every call, even after field 0 has counted down to 0.
            // For example, money 1000 with field 1 at 200 becomes 1200, and happiness 95 with
            // field 2 at 10 becomes 100.
            a = a + d;

            b = b + f;
            if (b >= 100)
                b = 100;

            // Field 0 counts down by one per call and stops at 0. A negative stored value is reset
            // to 0.
            if (c > 0) {
                c = c - 1;
            } else {
                c = 0;
            }

            oyuncu_vergi = c + "#" + d + "#" + f;

            SharedPreferences tavsan_c = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // All three keys go through one editor, so they are applied together.
            SharedPreferences.Editor e = tavsan_c.edit();
            e.putString("oyuncu_toplam_para", String.valueOf(a));
            e.putString("oyuncu_mutluluk", String.valueOf(b));
            e.putString("oyuncu_vergi", oyuncu_vergi);
            e.apply();

        } catch (Exception e) {
            // This logs the exception's toString, which includes its type, while the other
            // handlers log only the message.
            GameHelper.logError("HAREKET_HATASI>" + e);
        }


    }

    private void updatePrisonState() {

        try {

            SharedPreferences tavsan = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // There are fifteen '#'-separated fields. The default starts field 2 at 100 and all
            // the others at 0.
            String hapis_durum = tavsan.getString("hapis_durum",
                    "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");


            String hapis_para = GameHelper.getHashField(hapis_durum, 0);
            String hapis_nufus = GameHelper.getHashField(hapis_durum, 1);
            String hapis_mutluluk = GameHelper.getHashField(hapis_durum, 2);
            String hapis_dunya_gun = GameHelper.getHashField(hapis_durum, 12);
            String hapis_isyan_zarar = GameHelper.getHashField(hapis_durum, 13);
            String hapis_isyan_simdi = GameHelper.getHashField(hapis_durum, 14);


            // Field 12 set to "1" marks a pending riot. This branch charges field 13 against money
            // and shows the dialog. It writes nothing back to hapis_durum, so field 14 does not
            // advance on this call.
            if (hapis_dunya_gun.equals("1")) {

                adjustStoredValue("SIL", "oyuncu_toplam_para", hapis_isyan_zarar);
                showPrisonRiotDialog();

            } else {

                // Field 14 moves forward one day on every non-riot call, before the random events.
                String dunya_tarih = GameHelper.nextDay(hapis_isyan_simdi);
                hapis_durum = GameHelper.replaceField(hapis_durum, "#", 14, dunya_tarih);

                long a, b, c, yeni_mutluluk = 0;


                if (GameHelper.randomInRange(1, 100) > 91) {

                    if (Long.parseLong(hapis_para) > 0) {

                        int yuzde_kisi = GameHelper.randomInRange(11, 24);

                        // For example, with field 0 at 50 and 20%, if calculatePercent yields 10 then
                        // field 0 becomes 40 and field 1 grows by 10.
                        a = GameHelper.calculatePercent(yuzde_kisi, Long.parseLong(hapis_para));

                        // This ensures at least one moves when the percentage rounds to zero. With
                        // field 0 at 1, moving that 1 leaves 0.
                        if (a <= 0)
                            a = 1;


                        c = Long.parseLong(hapis_para) - a;
                        b = Long.parseLong(hapis_nufus) + a;

                        hapis_durum = GameHelper.replaceField(hapis_durum, "#", 0, String.valueOf(c));
                        hapis_durum = GameHelper.replaceField(hapis_durum, "#", 1, String.valueOf(b));

                    }

                }

                if (GameHelper.randomInRange(1, 100) > 68) {

                    // hapis_nufus is the value read at the top, so people moved into field 1 by
                    // the roll above are not counted until the next call. Integer.parseInt throws
                    // on values beyond int range, which ends the call before the save below.
                    if (Integer.parseInt(hapis_nufus) > GameHelper.randomInRange(30, 60)) {

                        yeni_mutluluk = Integer.parseInt(hapis_mutluluk) - GameHelper.randomInRange(1, 4);
                        if (yeni_mutluluk <= 0)
                            yeni_mutluluk = 0;

                        hapis_durum = GameHelper.replaceField(hapis_durum, "#", 2, String.valueOf(yeni_mutluluk));


                        // Setting field 12 to "1" makes the next call take the riot branch and
                        // deduct the 200000 to 350000 stored in field 13.
                        if (yeni_mutluluk <= GameHelper.randomInRange(32, 44)) {

                            hapis_durum = GameHelper.replaceField(hapis_durum, "#", 12, "1");

                            long yeni_isyan_para = GameHelper.randomInRange(200000, 350000);

                            hapis_durum = GameHelper.replaceField(hapis_durum, "#", 13, String.valueOf(yeni_isyan_para));

                            // The news shows the pre-update hapis_nufus in place of "11111".
                            addNewsItem(R.drawable.hapis_canvas1, getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_nufus));

                        }

                    }

                }


                putPreference("hapis_durum", hapis_durum);

            }


        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void handleAgentRefund(final Dialog dialogAttackFirstCountry,
                                   final String clickedCountryName, View view) {

        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                return;
            } else
                lastClickTime = SystemClock.elapsedRealtime();


            try {

                int r = GameHelper.randomInRange(100000, 330000);

                String reklamStr = "";

                // r is drawn every time but credited only on rolls above 60. The other path shows
                // the message without money and without refreshScreen.
                if (GameHelper.randomInRange(1, 100) > 60) {

                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(r));
                    refreshScreen();

                    dialogAttackFirstCountry.dismiss();

                    reklamStr = getResources().getString(R.string.ajan_iade).replace("11111", clickedCountryName) +
                            "\n\n" + getResources().getString(R.string.guven_para) +
                            "+" + GameHelper.formatNumber(String.valueOf(r)) + " " + currencySymbol;

                } else {

                    dialogAttackFirstCountry.dismiss();

                    reklamStr = getResources().getString(R.string.ajan_iade).replace("11111", clickedCountryName);

                }

                showImageToast(reklamStr, R.drawable.savas_ajanekle);

            } catch (Exception s) {
                GameHelper.logError(s.getMessage());
            }


        } catch (Exception e) {
            // The dialog is closed here as well, so a failure outside the inner block still closes
            // it.
            dialogAttackFirstCountry.dismiss();
            GameHelper.logError(e.getMessage());
        }

    }

    private void filterStatus2(final Spinner spinner, final TextView durumText,
                               final TextView durumText2, final ImageView imgText,
                               final LinearLayout liner_tiklama, final ImageButton img1,
                               final View view) {
        populateCountrySpinner(spinner, durumText, durumText2, imgText, liner_tiklama, img1, "DURUM2");
    }


}
