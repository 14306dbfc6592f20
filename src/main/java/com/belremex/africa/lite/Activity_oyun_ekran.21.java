package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.List;
import java.util.Locale;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public TextView dateText, titleText, allianceText, infoText4, infoText5, subtitleText;
    public ImageView borderImage;
    public ImageButton emblemButton;
    public List<Integer> integerList;
    public List<String> nameList;
    public String currencySymbol = "$";

    /**
     * Refreshes every status line from the one preferences file. Missing keys fall back to the
     * literal defaults here, so an absent leader or country shows as "HATA". Each display section
     * has its own try, so one bad value blanks only its own views and the rest still update.
     */
    public void oyuncuEKRANGUNCELLE() {
        String s_Tarih = "1";
        String s_Hiddet = "0";
        String s_Mutluluk = "0";
        String s_Lider = "0";
        String s_Ulke = "0";
        String s_Sembol = "@";
        String s_ToplamPara = "0";
        String s_ToplamNufus = "0";
        String s_UlkeKod = "0";
        String s_KaosTespit = "0";
        String s_GazeteSayi = "0";
        try {
            s_Tarih = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1");
            s_Hiddet = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_hiddet", "0");
            s_Mutluluk = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_mutluluk", "0");
            s_Lider = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_lider", "HATA");
            s_Ulke = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_ulke", "HATA");
            s_Sembol = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_sembol", "@");
            s_ToplamPara = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
            s_ToplamNufus = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_nufus", "0");
            s_UlkeKod = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_kod", "0");
            s_KaosTespit = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_kaos", "0");
            s_GazeteSayi = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("haberler_gazete", "0");
            String s_GelirPara = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_gunluk_para", "0");
            String s_GelirPetrol = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("yat_sektor_para", "0");
            String s_GelirTeknik = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("teknik_mevcut_para", "0");
            String s_GelirVergi = GameHelper.getHashField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_vergi", "0"), 1);
            String s_GelirMadenKurum = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
            String s_GelirInsaat = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("insaat_gelir", "0");
            String s_GunlukNufus = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_gunluk_nufus", "0");
            String s_NufusGelist = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("teknik_mevcut_nufus", "0");
            String s_OzelBulusDurum4 = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("gizli_arg4", "0#0#0");
            String s_KorumalarId = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("korumalar_id", "0");
            // Stored in the field before any display step, so it holds the player's symbol even if
            // a later section fails.
            currencySymbol = s_Sembol;
            try {
                // Uses the first locale in the current configuration for the date text.
                Locale defaultLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                String s_TarihMetin = GameHelper.formatDateLabel(s_Tarih, defaultLocale, getResources().getString(R.string.sadece_gun), true);
                dateText.setText(s_TarihMetin);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // The first line appears only when the chaos flag is exactly "1". Otherwise only
                // happiness is shown.
                if (s_KaosTespit.equals("1")) {
                    titleText.setText(TextUtils.concat(getResources().getString(R.string.hiddet), "%",s_Hiddet,"\n",getResources().getString(R.string.mutluluk),"%",s_Mutluluk));

                } else {
                    titleText.setText(TextUtils.concat(getResources().getString(R.string.mutluluk), "%",s_Mutluluk));
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // A failure while showing the error text ends the whole update
            try {
                // The drawable name is built from the stored country code. getIdentifier returns 0
                // when no drawable has that name.
                String s_AngajmandurumID = "border_hd_" + s_UlkeKod;
                @SuppressLint("DiscouragedApi") int s_nsdrawID = getResources().getIdentifier(s_AngajmandurumID, "drawable", getPackageName());
                Glide.with(Activity_oyun_ekran.this)
                        .load(s_nsdrawID)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(borderImage);
                Activity_kurulus_ekran myActivity_kurulus_ekran = new Activity_kurulus_ekran();
                String s_OyuncuMevcutBirlik = myActivity_kurulus_ekran.getOrgInfo(this, 999);
                String s_OyuncuBirlikBilgi = myActivity_kurulus_ekran.getOrgInfo(this, 1);
                SpannableString s_OyuncuIsimSpan = GameHelper.createStyledText(s_Lider + "\n", "#633517", 0.9f);
                SpannableString s_OyuncuUlkeSpan = GameHelper.createStyledText(s_Ulke, "#a6001a", 1.1f);
                SpannableString s_OyuncuNatoSpan = GameHelper.createStyledText("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
                SpannableString s_OyuncuSCOSpan = GameHelper.createStyledText("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
                SpannableString s_OyuncuOzelSpan = GameHelper.createStyledText("\n" + GameHelper.getHashField(s_OyuncuBirlikBilgi, 9), "#00477e", 0.9f);
                // Only "NATO", "SCO" and "OZEL" get an alliance line. Any other result shows just
                // leader and country with the default emblem.
                switch (s_OyuncuMevcutBirlik) {
                    case "NATO":
                        allianceText.setText(TextUtils.concat(s_OyuncuIsimSpan, s_OyuncuUlkeSpan, s_OyuncuNatoSpan));
                        Glide.with(Activity_oyun_ekran.this)
                                .load(R.drawable.rees_birlik_nato)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(emblemButton);
                        break;
                    case "SCO":
                        allianceText.setText(TextUtils.concat(s_OyuncuIsimSpan, s_OyuncuUlkeSpan, s_OyuncuSCOSpan));
                        Glide.with(Activity_oyun_ekran.this)
                                .load(R.drawable.rees_birlik_sangay)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(emblemButton);
                        break;
                    case "OZEL":
                        allianceText.setText(TextUtils.concat(s_OyuncuIsimSpan, s_OyuncuUlkeSpan, s_OyuncuOzelSpan));
                        // The custom emblem name ends with field 10 of the organisation info, and
                        // the subtitle uses field 9.
                        @SuppressLint("DiscouragedApi") int orgIcon2 = getResources().getIdentifier("rees_birlik_edit"+GameHelper.getHashField(s_OyuncuBirlikBilgi,10),"drawable",getPackageName());
                        Glide.with(Activity_oyun_ekran.this)
                                .load(orgIcon2)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(emblemButton);
                        break;
                    default:
                        allianceText.setText(TextUtils.concat(s_OyuncuIsimSpan, s_OyuncuUlkeSpan));
                        Glide.with(Activity_oyun_ekran.this)
                                .load(R.drawable.atlas_alt)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(emblemButton);
                }
            } catch (Exception e) {
                allianceText.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
            }
            try {
                // Every income part must parse as a long. One non-numeric stored value throws
                // here, and both money and population lines keep their previous text. Long
                // addition wraps silently on overflow.
                long s_ToplamGelirPara = Long.parseLong(s_GelirPara) + Long.parseLong(s_GelirPetrol) + Long.parseLong(s_GelirTeknik) + Long.parseLong(s_GelirVergi) + GameHelper.calculateIncomeTotal(s_GelirMadenKurum) + Long.parseLong(s_GelirInsaat) + getConquestTotal(1);
                long s_OzelBulusIhracatUlkeTL = GameHelper.sumBonusFlags(GameHelper.getHashField(s_OzelBulusDurum4, 0), GameHelper.getHashField(s_OzelBulusDurum4, 1), GameHelper.getHashField(s_OzelBulusDurum4, 2));
                long s_KorumaMasraf = GameHelper.getBudgetByTier(s_KorumalarId);
                // Net income is gross minus bonus flags minus guard cost. For example, a gross of
                // 500 with 120 in bonus and 80 in guard cost shows as 300.
                s_ToplamGelirPara = (s_ToplamGelirPara - s_OzelBulusIhracatUlkeTL) - s_KorumaMasraf;
                long s_ToplamGelirNufus = Long.parseLong(s_GunlukNufus) + Long.parseLong(s_NufusGelist) + getConquestTotal(2);
                SpannableString s_GelirParaYazi = GameHelper.createStyledText(getResources().getString(R.string.yan_menu_paz1), "#633517", 1.1f);
                SpannableString s_GelirNufusYazi = GameHelper.createStyledText(getResources().getString(R.string.yan_menu_paz2), "#633517", 1.1f);
                SpannableString s_OyuncuToplamParaSpan = GameHelper.createStyledText(GameHelper.formatNumber(s_ToplamPara) + " " + s_Sembol, "#000000", 1.1f);

                SpannableString s_GelirParaYaziEk;
                // Only a strictly positive income gets the "+" and green colour. Zero shows as
                // "(0)" in red. A negative value already carries its minus sign from
                // String.valueOf.
                if(s_ToplamGelirPara>0) {
                     s_GelirParaYaziEk = GameHelper.createStyledText(" (+" + GameHelper.formatNumber(String.valueOf(s_ToplamGelirPara)) + ")", "#317f43", 0.9f);
                }else{
                     s_GelirParaYaziEk = GameHelper.createStyledText(" ("  + GameHelper.formatNumber(String.valueOf(s_ToplamGelirPara)) + ")", "#a02128", 0.9f);
                }

                SpannableString s_OyuncuToplamNufusSpan = GameHelper.createStyledText(GameHelper.formatNumber(s_ToplamNufus), "#000000", 1.1f);
                // Population change always gets "+" and green, even when the summed value is
                // negative.
                SpannableString s_GelirNufusYaziEk = GameHelper.createStyledText(" (+" + GameHelper.formatNumber(String.valueOf(s_ToplamGelirNufus)) + ")", "#317f43", 0.9f);



                infoText4.setText(TextUtils.concat(s_GelirParaYazi, s_OyuncuToplamParaSpan, s_GelirParaYaziEk));
                infoText5.setText(TextUtils.concat(s_GelirNufusYazi, s_OyuncuToplamNufusSpan, s_GelirNufusYaziEk));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                // A non-empty name list shows its count as a badge. News is shown every 7th day
                // while the newspaper counter is "0" and every 15th day otherwise. Clearing
                // happens after that, so the news call on a clearing day still runs before the
                // lists empty.
                if (nameList.size() > 0) {
                    subtitleText.setText(TextUtils.concat(String.valueOf(nameList.size())));
                    subtitleText.setVisibility(View.VISIBLE);
                    if (s_GazeteSayi.equals("0")) {
                        if (GameHelper.getModulo7(s_Tarih) == 0) {
                            dunyaHaberleriGoster();
                        }
                    } else {
                        if (GameHelper.getModulo15(s_Tarih) == 0) {
                            dunyaHaberleriGoster();
                        }
                    }
                    if (GameHelper.getSeededModulo(s_Tarih, 2) == 0) {
                        // Both lists are cleared together so they stay the same length.
                        integerList.clear();
                        nameList.clear();
                        subtitleText.setText("");
                        subtitleText.setVisibility(View.GONE);
                    }
                } else {
                    subtitleText.setText("");
                    subtitleText.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError("oyuncuEKRANGUNCELLE>" + e.getMessage());
        }
    }

    /**
     * "SIL" subtracts PARAMETRE from the stored value under key SECIM and "EKLE" adds it. Any
     * other operation returns without writing. A missing key counts as 0. If the stored value or
     * PARAMETRE is not a valid long, the error is logged and nothing is written. The sum wraps on
     * overflow.
     */
    public void NINJA_API_Atlas_Cevir_Sayi(String ISLEM, String SECIM, String PARAMETRE) {
        try {
            long s_ONDEGER = Long.parseLong(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString(SECIM, "0"));
            String s_Diller;
            switch (ISLEM) {
                case "SIL":
                    s_Diller = String.valueOf(s_ONDEGER - Long.parseLong(PARAMETRE));
                    break;
                case "EKLE":
                    s_Diller = String.valueOf(s_ONDEGER + Long.parseLong(PARAMETRE));
                    break;
                default:
                    return;
            }
            // The result is stored back as a decimal string, the same form the parse above
            // expects.
            putPreference(SECIM, s_Diller);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
