package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.InterstitialSlot;

/**
 * Game state is read from and written to one private SharedPreferences file. Numbers are stored as
 * strings and records as '#'-separated fields.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public Button actionButton;
    public TextView subtitleText;
    public TextView titleText;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
    private InterstitialSlot interstitialAd;
    /**
     * Country id defaults to 1 until written.
     */
    private int countryId = 1;
    /**
     * This is static, so the click cooldown is shared by all instances of this activity.
     */
    private static long lastClickTime;

    public static int readCountryId(Activity_oyun_ekran activity) {
        return activity.countryId;
    }

    /**
     * Returns the value it stored, so it can be used inside an expression.
     */
    public static int writeCountryId(Activity_oyun_ekran activity, int countryId) {
        activity.countryId = countryId;
        return countryId;
    }

    public static InterstitialSlot readInterstitialAd(Activity_oyun_ekran activity) {
        return activity.interstitialAd;
    }

    //yeni adam katılımı ve dost ülkelerden belirli günlerde gelen gelir
    private void applyDailyIncome() {
        try {
            // Oyunun güncel değerlerini bellekten çek
            SharedPreferences yapiTanimla = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String saatAl = yapiTanimla.getString("dunya_tarih", "1");
            String sembolAl = yapiTanimla.getString("oyuncu_sembol", "TL");

            // %9 ihtimalle oyuncuya yeni adamlar katılır
            int olasilik = GameHelper.randomInRange(1, 200);
            // With draws of 1 to 200, values 183 to 200 are 18 of 200 outcomes, which is the 9%
            // stated above.
            if (olasilik > 182) {
                int miktar = GameHelper.randomInRange(1, 3);
                long eskiAsker = Long.parseLong(yapiTanimla.getString("oyuncu_adamlar_adet", "0"));
                putPreference("oyuncu_adamlar_adet", String.valueOf(eskiAsker + miktar));

                String mesaj = getResources().getString(R.string.adam_gazete).replace("11111", String.valueOf(miktar));
                addNewsItem(R.drawable.adam_aba, mesaj);
            }

            // belirli günlerde dost ülkelerden gelir toplanır
            if (GameHelper.getModulo30(saatAl) == 0) {
                long gelirMiktari_ = 0;
                int dostSayisi = 0;

                // Country slots run from 1 to 100 inclusive. A missing slot reads as an empty
                // string.
                for (int i = 1; i <= 100; i++) {
                    String rGetir = yapiTanimla.getString("oyunULKE" + i, "");
                    String populasyon = GameHelper.getHashField(rGetir, 3);
                    String rAlYapay = GameHelper.getHashField(rGetir, 10);
                    String rYoneticiAl = GameHelper.getHashField(rGetir, 13);
                    String dostluk = GameHelper.getHashField(rGetir, 17);
                    String devvrim = GameHelper.getHashField(rGetir, 22);

                    // Because && short-circuits, parseInt(devvrim) only runs for rows that pass
                    // the first three tests. A non-numeric value there ends the whole method
                    // through the outer catch, after the recruit step has already been saved.
                    if (rAlYapay.equals("YAPAYZEKA") && !rYoneticiAl.equals("100") && dostluk.equals("DURUM1") && Integer.parseInt(devvrim) > 0) {
                        // Integer division truncates. A population of 1000 with field 22 equal to
                        // 3 gives 170 × 3 = 510, and a population of 5 gives 0.
                        long ch_gider = (long) ((Long.parseLong(populasyon) * 17) / 100);
                        long ch_emper = ch_gider * Integer.parseInt(devvrim);
                        gelirMiktari_ = gelirMiktari_ + ch_emper;
                        dostSayisi = dostSayisi + 1;
                    }
                }

                if (gelirMiktari_ > 0 && dostSayisi > 0) {
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(gelirMiktari_));

                    String pist = GameHelper.formatNumber(String.valueOf(gelirMiktari_)) + " " + sembolAl;
                    // The placeholder "11111" becomes the number of friendly countries and "22222"
                    // becomes the formatted amount with its symbol.
                    String paMesaj = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(dostSayisi)).replace("22222", pist);
                    addNewsItem(R.drawable.adam_aba, getResources().getString(R.string.adam_won_msg2).replace("11111", pist));

                    SpannableString s1 = GameHelper.createStyledText(paMesaj, "#004d33", 0.8F);
                    InfoDialog dialogAc_ = new InfoDialog(Activity_oyun_ekran.this, getResources());
                    dialogAc_.show(false, false, getResources().getString(R.string.adamlar_ust).toUpperCase(), new SpannableString[]{s1}, R.drawable.adam_aba);
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    //bilim butonuna basınca
    private void openScienceScreen(Dialog dlg, View buton) {
        try {
            // The 640 ms guard uses the static lastClickTime shared by every button in this class,
            // so a tap on one screen button blocks taps on the others for that time.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            //mevcut pencere kapanır
            dlg.dismiss();
            //yeni pencere açılır
            GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_bilim");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    //tesisler butonuna basınca
    private void openFacilitiesScreen(Dialog dlg, View buton) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            //mevcut pencere kapanır
            dlg.dismiss();
            //yeni pencere açılır
            GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_tesisler");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * These three handlers are identical. The changed button and its checked state are ignored,
     * and the whole selection is recomputed.
     */
    private void onCheckedChangeFirst(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
            CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, Button button, int[] values, CompoundButton changedButton,
            boolean isChecked) {
        refreshSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
    }

    private void onCheckedChangeSecond(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
            CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, Button button, int[] values, CompoundButton changedButton,
            boolean isChecked) {
        refreshSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
    }

    private void onCheckedChangeThird(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
            CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, Button button, int[] values, CompoundButton changedButton,
            boolean isChecked) {
        refreshSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
    }

    /**
     * Sistem sayaçlarını birer azaltır; sıfırın altına inmez
     */
    private void decrementSystemCounters() {
        try {
            SharedPreferences yapiTanimla = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String[] sayacArray = new String[]{"sys_izin_dusman", "sys_izin_ucak", "sys_izin_kara", "sys_izin_siber", "sys_izin_suikast", "sys_izin_tatbikat", "sys_izin_adamlar", "sys_izin_balistik", "sys_izin_piyasa", "sys_izin_devriye", "sys_izin_talep", "sys_izin_medya", "sys_izin_sefer", "sys_izin_oylama", "sys_izin_konsolos", "sys_izin_dostluk", "sys_kalan_basvur", "sys_kalan_davet", "sys_kalan_masa", "sys_kalan_tatbikat", "sys_kalan_opera1", "sys_kalan_opera2"};

            for (String sayac_s : sayacArray) {
                // A missing key reads as "0".
                long sayac = Long.parseLong(yapiTanimla.getString(sayac_s, "0"));// Sayaç
                // Only positive values are lowered. Zero or a negative stored value is written
                // back as it was.
                if (sayac > 0) {
                    sayac = sayac - 1;
                }

                // Each counter gets its own editor and apply(). If a later key fails to parse, the
                // keys before it stay decremented and the rest are left unchanged.
                SharedPreferences.Editor editorGir = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editorGir.putString(sayac_s, String.valueOf(sayac));
                editorGir.apply();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showGuideDialog(String headerPattern, String headerMsg) {
        try {
            final Dialog companydg;
            companydg = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            companydg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            companydg.setContentView(R.layout.bas_ekran);
            // The dialog cannot be cancelled, so back does nothing. It closes only through the
            // exit or guide buttons.
            companydg.setCancelable(false);
            // A null window throws here, and the catch below logs it before the dialog is shown.
            Objects.requireNonNull(companydg.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView mesajveri = companydg.findViewById(R.id.cus_oyun1644_text1);
            Button SarayReceptionBtn = companydg.findViewById(R.id.cus_oyun1644_btn_rehber);
            ImageButton exitImageButton = companydg.findViewById(R.id.cus_oyun1644_btn_kapat);

            SpannableString textBolum1 = GameHelper.createStyledText(getResources().getString(R.string.yeni_oyun5198594_a1) + "\n\n", "#00477e", 1.1f);
            SpannableString textBolum2 = GameHelper.createStyledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a2) + " \u2605\n", "#317f43", 0.9f);
            SpannableString textBolum3 = GameHelper.createStyledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a3) + " \u2605\n", "#317f43", 0.9f);
            SpannableString textBolum4 = GameHelper.createStyledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a4) + " \u2605\n\n", "#317f43", 0.9f);
            SpannableString textBolum5 = GameHelper.createStyledText(headerPattern, "#000000", 0.8F);
            SpannableString textBolum6 = GameHelper.createStyledText(headerMsg + "\n", "#317f43", 0.8F);
            SpannableString textBolum7 = GameHelper.createStyledText(getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.8F);

            // SpannableString'da hizalama için AlignmentSpan kullanılıyor
            textBolum1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textBolum1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textBolum2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textBolum3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textBolum4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, textBolum5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, textBolum6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBolum7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, textBolum7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Non-premium editions skip parts 2 to 4. Part 1 ends in a blank line, so the layout
            // stays spaced.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                mesajveri.setText(TextUtils.concat(textBolum1, textBolum2, textBolum3, textBolum4, textBolum5, textBolum6, textBolum7));
            } else {
                mesajveri.setText(TextUtils.concat(textBolum1, textBolum5, textBolum6, textBolum7));
            }

            SarayReceptionBtn.setOnClickListener(view -> openGuideActivity(companydg, view));
            exitImageButton.setOnClickListener(view -> dismissDialogSafely(companydg, view));

            companydg.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private SpannableString formatRemainingDays(String pDay) {
        try {
            int remainingDays = Integer.parseInt(pDay);

            // Zero or fewer days shows the ready text in green. A positive count such as "3" shows
            // "3 " followed by the day word in red.
            if (remainingDays <= 0) {
                String metin1 = getResources().getString(R.string.maden_hazir);
                return GameHelper.createStyledText(metin1, "#004d33", 0.9f);
            } else {
                String metin2 = pDay + " " + getResources().getString(R.string.sadece_gun);
                return GameHelper.createStyledText(metin2, "#a6001a", 0.9f);
            }
        } catch (Exception e) {
            String metin3 = pDay + " " + getResources().getString(R.string.sadece_gun);
            return GameHelper.createStyledText(metin3, "#a6001a", 0.9f);
        }
    }

    //kampanya sayaçlarını bir adım ilerletir; süre dolunca birikmiş tutar kasaya eklenir
    private void processCampaign() {
        try {
            SharedPreferences ySavedData = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncuSembol_ = ySavedData.getString("oyuncu_sembol", "$");
            String oyuncuToplamPara = ySavedData.getString("oyuncu_toplam_para", "0");
            // The state has eight '#'-separated fields. Field 0 is "1" while a campaign is
            // running, field 1 is the time left, field 2 is the tier, field 3 is the amount and
            // field 4 is the accumulated sum. The default is all zeros.
            String kampanya_durum = ySavedData.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            String kamp0 = GameHelper.getHashField(kampanya_durum, 0);
            String kamp1 = GameHelper.getHashField(kampanya_durum, 1);
            String kamp2 = GameHelper.getHashField(kampanya_durum, 2);
            String kamp3 = GameHelper.getHashField(kampanya_durum, 3);// kampanya tutarı
            String kamp4 = GameHelper.getHashField(kampanya_durum, 4);// birikmiş tutar
            String kamp5 = GameHelper.getHashField(kampanya_durum, 5);

            // A parse failure here is logged by this inner catch. Anything already written with
            // putPreference stays written.
            try {
                if (kamp0.equals("1"))// kampanya sürüyorsa
                {
                    String ceza = GameHelper.decrementClamped(kamp1);
                    String rekl_ = GameHelper.decrementClamped(kamp5);

                    kampanya_durum = GameHelper.replaceField(kampanya_durum, "#", 1, ceza);// kalan süre
                    kampanya_durum = GameHelper.replaceField(kampanya_durum, "#", 5, rekl_);

                    // kademeye göre tutarın rastgele bir yüzdesi eklenir
                    String oyuncuPara;
                    // The tier in field 2 picks the percent range drawn for field 3: "0" gives 4
                    // to 8, "1" gives 10 to 20, "2" gives 31 to 44, "3" gives 52 to 61, and any
                    // other value gives 70 to 95.
                    switch (kamp2) {
                        case "1":
                            oyuncuPara = String.valueOf(GameHelper.calculatePercent(GameHelper.randomInRange(10, 20), Long.parseLong(kamp3)));
                            break;
                        case "2":
                            oyuncuPara = String.valueOf(GameHelper.calculatePercent(GameHelper.randomInRange(31, 44), Long.parseLong(kamp3)));
                            break;
                        case "3":
                            oyuncuPara = String.valueOf(GameHelper.calculatePercent(GameHelper.randomInRange(52, 61), Long.parseLong(kamp3)));
                            break;
                        case "0":
                            oyuncuPara = String.valueOf(GameHelper.calculatePercent(GameHelper.randomInRange(4, 8), Long.parseLong(kamp3)));
                            break;
                        default:
                            oyuncuPara = String.valueOf(GameHelper.calculatePercent(GameHelper.randomInRange(70, 95), Long.parseLong(kamp3)));
                            break;
                    }
                    long toplamMufetisCezasi = Long.parseLong(kamp4);
                    toplamMufetisCezasi = toplamMufetisCezasi + Long.parseLong(oyuncuPara);
                    kampanya_durum = GameHelper.replaceField(kampanya_durum, "#", 4, String.valueOf(toplamMufetisCezasi));
                    // The new cash total is only written when field 1 reaches "0". Until then the
                    // money builds up only in field 4 of the campaign state.
                    String yeniKasa = String.valueOf(Long.parseLong(oyuncuToplamPara) + toplamMufetisCezasi);
                    int testerRandomTutar = GameHelper.randomInRange(23, 30);
                    String msgPara = "+" + GameHelper.formatNumber(String.valueOf(toplamMufetisCezasi)) + " " + oyuncuSembol_;

                    String npmm = "";
                    // With draws of 1 to 100, values 81 to 100 are 20 of 100 outcomes. That is the
                    // chance that the tier drops this step.
                    if (GameHelper.randomInRange(1, 100) > 80) {
                        // kademe bir azaltılır
                        rekl_ = GameHelper.replaceField(kampanya_durum, "#", 2, GameHelper.decrementClamped(kamp2));
                        if (ceza.equals("0"))// süre dolduysa
                        {
                            putPreference("oyuncu_toplam_para", yeniKasa);// birikmiş tutar kasaya eklenir
                            // When the time runs out, the state is reset to zeros except field 5,
                            // which is set to a random 23 to 30 and then counts down while no
                            // campaign runs. In this branch that reset also drops the lowered
                            // tier.
                            String yServs = "0#0#0#0#0#" + testerRandomTutar + "#0#0";
                            putPreference("kampanya_durum", yServs);
                            npmm = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + msgPara;
                        } else {
                            putPreference("kampanya_durum", rekl_);
                            if (GameHelper.randomInRange(1, 100) > 60) {
                                npmm = getResources().getString(R.string.kampanya_pen_msg3);
                            } else {
                                npmm = getResources().getString(R.string.kampanya_pen_msg4) + "..";
                            }
                        }
                    } else {
                        if (ceza.equals("0"))// süre dolduysa
                        {
                            // Cash is saved before the campaign state is reset.
                            putPreference("oyuncu_toplam_para", yeniKasa);// birikmiş tutar kasaya eklenir
                            String yServs = "0#0#0#0#0#" + testerRandomTutar + "#0#0";
                            putPreference("kampanya_durum", yServs);
                            npmm = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + msgPara;
                        } else {
                            putPreference("kampanya_durum", kampanya_durum);
                            // Returning here skips addNewsItem, so a normal step with no tier drop
                            // and time still left adds no news.
                            return;
                        }
                    }

                    addNewsItem(R.drawable.kampanya_kutu, npmm);
                } else {
                    // 5. alandaki sayaç azaltılır
                    kamp5 = GameHelper.decrementClamped(kamp5);
                    kampanya_durum = GameHelper.replaceField(kampanya_durum, "#", 5, kamp5);
                    putPreference("kampanya_durum", kampanya_durum);
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    //kukla devlet teklifi
    private void showPuppetDialog() {
        try {
            int olasilik = GameHelper.randomInRange(1, 100);
            // Values 83 to 100 of 1 to 100 give an 18% chance of an offer.
            if (olasilik > 82) {
                // teklif verebilecek yapay zeka ülkeleri toplanır
                List<Integer> adaylar = new ArrayList<>();
                SharedPreferences ulkeKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                for (int i = 1; i <= 100; i++) {
                    String rGetir = ulkeKayit.getString("oyunULKE" + i, "");
                    String rAlYapay = GameHelper.getHashField(rGetir, 10);
                    String rYoneticiAl = GameHelper.getHashField(rGetir, 13);
                    String kuklaBilgi = GameHelper.getHashField(rGetir, 24);
                    String kuklaDurum = GameHelper.getDashField(kuklaBilgi, 0);
                    String kuklaYuzde = GameHelper.getDashField(kuklaBilgi, 3);
                    // Field 24 is '-'-separated. Part 0 must be "1" and part 3 must be below 100.
                    // parseInt runs only after the earlier tests pass.
                    if (rAlYapay.equals("YAPAYZEKA") && !rYoneticiAl.equals("100") && kuklaDurum.equals("1") && Integer.parseInt(kuklaYuzde) < 100) {
                        adaylar.add(i);
                    }
                }
                // If no country qualifies, no dialog is shown.
                if (adaylar.size() <= 0) {
                    return;
                }
                // The 1-based draw is shifted to a list index. With three candidates it picks
                // index 0, 1 or 2.
                int ulusuId = adaylar.get(GameHelper.randomInRange(1, adaylar.size()) - 1);

                //kukla devlet ekranı
                Dialog dgkukla;
                dgkukla = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                dgkukla.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dgkukla.setContentView(R.layout.custom_kukla_devlet2);
                // The dialog cannot be cancelled, so it closes only through its three buttons.
                dgkukla.setCancelable(false);

                ImageView kuklaC00 = dgkukla.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
                ImageView dovr1iie = dgkukla.findViewById(R.id.xml_puppet_ebbz_pp_talep);
                TextView rehberOT = dgkukla.findViewById(R.id.xml_puppet_ebbz_ust);
                TextView rehberOY = dgkukla.findViewById(R.id.xml_puppet_ebbz_detay);
                Button dgkkb = dgkukla.findViewById(R.id.xml_puppet_ebbz_kabul);
                Button dgkks = dgkukla.findViewById(R.id.xml_puppet_ebbz_red);
                Button dgcs_ = dgkukla.findViewById(R.id.xml_puppet_ebbz_son);

                SharedPreferences yapiTanimla = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String sembolAl = yapiTanimla.getString("oyuncu_sembol", "@");

                String ykukla = yapiTanimla.getString("oyunULKE" + ulusuId, "");
                String kuklaBismi = GameHelper.getHashField(ykukla, 0);

                String kukladKaynakk = GameHelper.getHashField(ykukla, 6);
                String dovAlSoru = GameHelper.getHashField(ykukla, 24);

                String dovalPermissionCode = GameHelper.getDashField(dovAlSoru, 2);
                String dggkkkll = GameHelper.getDashField(dovAlSoru, 3);

                int dovAlm = GameHelper.randomInRange(2, 7);

                // talep edilen miktar rastgele belirlenir
                int tpeT = GameHelper.randomInRange(1900000, 11400000);
                try {
                    //ülkenin bayrağı yüklenir
                    int countryFlag = getResources().getIdentifier("border_hd_" + kukladKaynakk, "drawable", getPackageName());
                    Glide.with(Activity_oyun_ekran.this).load(countryFlag).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(kuklaC00);

                    //talep türüne göre simge yüklenir
                    int talepLogo = getResources().getIdentifier("puppet_res" + dovalPermissionCode, "drawable", getPackageName());
                    Glide.with(Activity_oyun_ekran.this).load(talepLogo).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dovr1iie);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                //yeni bilgi ekranı
                try {
                    String[] altBasliklarTalepkukla = new String[]{getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};
                    String[] elestrDevlk = new String[]{"✯✯ " + getResources().getString(R.string.kukla_hd_na1) + " ✯✯", "✯ " + getResources().getString(R.string.kukla_hd_na2) + " ✯"};

                    SpannableString stBaslik = GameHelper.createStyledText(kuklaBismi + " (%" + dggkkkll + ")", "#FFBEBFC0", 1.2f);
                    // The request code indexes two-element arrays, so only "0" or "1" fill the
                    // texts. Any other value throws, the catch below logs it, and the texts stay
                    // unset.
                    SpannableString usm1 = GameHelper.createStyledText(altBasliklarTalepkukla[Integer.parseInt(dovalPermissionCode)], "#a6001a", 1.0f);
                    SpannableString elstAlnd = GameHelper.createStyledText(elestrDevlk[Integer.parseInt(dovalPermissionCode)], "#ee9600", 1.0f);
                    SpannableString ksm2 = GameHelper.createStyledText(getResources().getString(R.string.kukla_yuzde) + "+ " + (dovAlm), "#317f43", 1.0f);
                    SpannableString dnks = GameHelper.createStyledText(getResources().getString(R.string.kukla_istenen) + GameHelper.formatNumber(String.valueOf(tpeT)) + " " + sembolAl, "#00477e", 1.0f);

                    rehberOT.setText(TextUtils.concat(stBaslik, "\n", elstAlnd));
                    rehberOY.setText(TextUtils.concat(usm1, "\n", ksm2, "\n\n", dnks));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                final Dialog son = dgkukla;
                final int ulusuId_ = ulusuId;

                //teklif kabul edilirse
                dgkkb.setOnClickListener(view -> onInvestClick(ulusuId_, tpeT, dovAlm, son, view));

                //teklif red edilirse
                dgkks.setOnClickListener(view -> dismissWithCooldown(son, view));

                dgcs_.setOnClickListener(view -> completeCountryOrder(ulusuId_, son, view));

                son.show();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    //spor ekranı butonuna basınca
    private void openSportsScreen(Dialog dlg, View buton) {
        try {
            //onclick metodu art arda çağrılabildiği için
            //ikinci click için geçen süre hesaplanır
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                return;
            }
            // The timestamp is set before the edition check, so a tap that only shows the premium
            // notice still starts the cooldown.
            lastClickTime = SystemClock.elapsedRealtime();

            // Only the PREMIUM edition opens the screen. Other editions get the premium-only
            // notice, and the dialog stays open.
            if (GameHelper.editionNames[0].equals("PREMIUM") == true) {//premium versiyonlarda içerik açık
                try {
                    //mevcut ekranı kapat
                    dlg.dismiss();
                    //yeni pencereyi aç
                    GameHelper.launchActivity(Activity_oyun_ekran.this, this.getPackageName(), "Activity_spor");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    InfoDialog alert = new InfoDialog(Activity_oyun_ekran.this, this.getResources());
                    alert.show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    //göçmen ekranı butonuna basınca
    private void openMigrationScreen(Dialog dlg, View buton) {
        try {
            //onclick metodu art arda çağrılabildiği için
            //ikinci click için geçen süre hesaplanır
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // As with the sports button, non-premium editions see the notice and the current
            // dialog is not dismissed.
            if (GameHelper.editionNames[0].equals("PREMIUM") == true)//premium versiyonlarda içerik açık
            {
                try {
                    //mevcut ekranı kapat
                    dlg.dismiss();
                    //yeni pencereyi aç
                    GameHelper.launchActivity(Activity_oyun_ekran.this, this.getPackageName(), "Activity_gocmen");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    InfoDialog alert = new InfoDialog(Activity_oyun_ekran.this, this.getResources());
                    alert.show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

}
