package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m_2;
import com.google.android.gms.ads.n_2;

/**
 * lastClickTime is static, so every guarded handler in every instance of this screen shares one
 * debounce clock. A tap on any of them within that handler's window is dropped silently, and each
 * handler uses its own window, from 240 ms to 1100 ms.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime = 0;
    public Button actionButton;
    public Button videoButton;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;

    // Each pending state is a '#'-separated record whose field 1 counts down to completion.
    private void claimPendingRewards() {
        try {
            SharedPreferences myOyun = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            try {
                String teknik = myOyun.getString("teknik_stok", "0#0#0#0#0");
                String teknik_flag = GameHelper.getHashField(teknik, 0), teknik_mevcut_para = GameHelper.getHashField(teknik, 1);
                String teknik_kind = GameHelper.getHashField(teknik, 2), teknik_level_no = GameHelper.getHashField(teknik, 3);
                if (teknik_flag.equals("1")) {
                    String teknik_kalan = GameHelper.decrementClamped(teknik_mevcut_para);
                    if (teknik_kalan.equals("0")) {
                        advanceCounter("gorev_zep_tekno", 1);
                        // Field 2 picks the "teknik_seviye" key and field 3 is the slot set to "1"
                        // in its ten-field string. For example, kind 4 and level 2 turn
                        // "0#0#0#..." into "0#0#1#..." under "teknik_seviye4".
                        String tek_level = GameHelper.replaceField(myOyun.getString("teknik_seviye" + teknik_kind, "0#0#0#0#0#0#0#0#0#0"), "#",
                                Integer.parseInt(teknik_level_no), "1");
                        putPreference("teknik_seviye" + teknik_kind, tek_level);
                        putPreference("teknik_stok", "0#0#0#0#0");

                        // This must run after the level is stored, because it re-reads every
                        // "teknik_seviye" key to rebuild the totals.
                        recalculateTechBonuses();

                        addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.tekno_kaynak_tamam));
                    } else
                        putPreference("teknik_stok", GameHelper.replaceField(teknik, "#", 1, teknik_kalan));
                }
            } catch (Exception ee) {
                GameHelper.logError(ee.getMessage());
            }

            try {
                String yat = myOyun.getString("yat_sektor_durum", "0#0#0#0");
                String yat_flag = GameHelper.getHashField(yat, 0), yat_mevcut_zaman = GameHelper.getHashField(yat, 1);
                String yat_sektor_no = GameHelper.getHashField(yat, 2), yat_sektor_yatirilan_para = GameHelper.getHashField(yat, 3);
                if (yat_flag.equals("1")) {
                    String yat_kalan_zaman = GameHelper.decrementClamped(yat_mevcut_zaman);
                    if (yat_kalan_zaman.equals("0")) {
                        // Progress advances by the invested amount, not by 1 as the tech branch
                        // does.
                        advanceCounter("gorev_zep_yatirim", Integer.parseInt(yat_sektor_yatirilan_para));
                        String yat_sektor = myOyun.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        // Field 2 indexes one of the fifteen sector totals and field 3 is the
                        // amount added to it. For example, sector 3 holding 500 with 200 invested
                        // becomes 700.
                        String yat_sektor_eski = GameHelper.getHashField(yat_sektor, Integer.parseInt(yat_sektor_no));
                        int daha_onceki_deger = Integer.parseInt(yat_sektor_yatirilan_para) + Integer.parseInt(yat_sektor_eski);
                        putPreference("yat_sektor_mevcut", GameHelper.replaceField(yat_sektor, "#", Integer.parseInt(yat_sektor_no), String.valueOf(daha_onceki_deger)));

                        putPreference("yat_sektor_durum", "0#0#0#0");

                        calculateYachtSectorMoney();

                        addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.yat_ekran_gazete));
                    } else
                        putPreference("yat_sektor_durum", GameHelper.replaceField(yat, "#", 1, yat_kalan_zaman));
                }
            } catch (Exception lite6) {
                GameHelper.logError(lite6.getMessage());
            }

            try {
                String casus = myOyun.getString("oyuncu_casus_durum", "0#0#0");
                String casus_flag = GameHelper.getHashField(casus, 0), casus_mevcut_zaman = GameHelper.getHashField(casus, 1), casus_ajan_adet = GameHelper.getHashField(casus, 2);
                if (casus_flag.equals("1")) {
                    String casus_kalan_zaman = GameHelper.decrementClamped(casus_mevcut_zaman);
                    if (casus_kalan_zaman.equals("0")) {
                        // The finished record's agent count (field 2) is added to the stored agent
                        // total.
                        putPreference("oyuncu_ajanlar", "" + (Integer.parseInt(myOyun.getString("oyuncu_ajanlar", "0")) + Integer.parseInt(casus_ajan_adet)));
                        putPreference("oyuncu_casus_durum", "0#0#0");
                        addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.casus691_gazete));
                    } else
                        putPreference("oyuncu_casus_durum", GameHelper.replaceField(casus, "#", 1, casus_kalan_zaman));
                }
            } catch (Exception lite5) {
                GameHelper.logError(lite5.getMessage());
            }
        } catch (Exception lite4) {
            GameHelper.logError(lite4.getMessage());
        }
    }

    private void collectPowerIncome() {
        try {
            SharedPreferences myOyun = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String enerji_santral_eski = myOyun.getString("oyuncu_santral_adet", "0");
            String enerji_santral_toplam = myOyun.getString("oyuncu_santral_miktar", "0");
            // Growth is about 19.5% of the plant count, using integer division. For example, 87
            // plants give 87*17/87 = 17, so 104 is added to the total. Fewer than 6 plants add no
            // extra, because 5*17/87 = 0.
            long artan_enerji = Long.parseLong(enerji_santral_eski) * 17 / 87;
            long enerji_yeni_santral = Long.parseLong(enerji_santral_eski) + artan_enerji;
            long enerji_yeni_toplam = Long.parseLong(enerji_santral_toplam) + enerji_yeni_santral;
            SharedPreferences myOyun_e = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor sp_yeni_e = myOyun_e.edit();
            // Only the running total is written; "oyuncu_santral_adet" keeps the value that was
            // read.
            sp_yeni_e.putString("oyuncu_santral_miktar", "" + enerji_yeni_toplam);
            sp_yeni_e.apply();
        } catch (Exception ee) {
            GameHelper.logError(ee.getMessage());
        }
    }

    private void animateDecisionBars(LinearLayout linearEvet, Button buttonIptal, TextView text_karar, final SpannableString spanString01,
                                     final SpannableString spanString02, final SpannableString spanString03,
                                     final SpannableString spanString04, final SpannableString spanString05,
                                     final SpannableString spanString06, final SpannableString spanString07,
                                     final SpannableString spanString08, final SpannableString spanString09,
                                     final TextView textViewKabulYuzde, final TextView textViewRedYuzde,
                                     final ProgressBar progressBarKabul, final ProgressBar progressBarRed,
                                     final ProgressBar progressBarOrtak, String rasgele_sayi, final Button btn_ic_tamam, final Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The choice buttons are removed first so the vote cannot be started twice while the
            // bars run.
            linearEvet.setEnabled(false);
            linearEvet.setVisibility(View.GONE);
            buttonIptal.setEnabled(false);
            buttonIptal.setVisibility(View.GONE);
            text_karar.setText(TextUtils.concat(spanString01, spanString02, spanString03, spanString04, spanString05, spanString06, spanString07, spanString08, spanString09));
            textViewKabulYuzde.setText(TextUtils.concat("..."));
            textViewRedYuzde.setText(TextUtils.concat("..."));
            textViewKabulYuzde.setVisibility(View.VISIBLE);
            textViewRedYuzde.setVisibility(View.VISIBLE);
            progressBarKabul.setVisibility(ProgressBar.VISIBLE);
            progressBarRed.setVisibility(ProgressBar.VISIBLE);
            final int gelen_kabul;
            // If randomInRange includes both ends, this is a 56-in-100 chance. The two ranges
            // never overlap the 50% line: accept 53..73 always beats reject 47..27, and accept
            // 22..48 always loses to 78..52. That is why the final text can simply compare the two
            // shares.
            if (GameHelper.randomInRange(1, 100) > 44) {
                gelen_kabul = GameHelper.randomInRange(53, 73);
            } else {
                gelen_kabul = GameHelper.randomInRange(22, 48);
                // The rejection is stored at once, before the bars finish animating. Closing the
                // screen early still keeps it.
                putPreference("bm_durum", "YOK#0#0#0#0#0#0#0");
            }
            final int gelen_red = 100 - gelen_kabul;
            try {

                int animation1 = GameHelper.randomInRange(2000, 4000);
                int animation2 = GameHelper.randomInRange(2000, 5000);
                // The shared bar finishes just after both result bars
                int animation3 = Math.max(animation1, animation2) + 100;
                ObjectAnimator animatorA = ObjectAnimator.ofInt(progressBarKabul, "progress", gelen_kabul);
                ObjectAnimator animatorR = ObjectAnimator.ofInt(progressBarRed, "progress", gelen_red);
                ObjectAnimator animatorK = ObjectAnimator.ofInt(progressBarOrtak, "progress", 100);
                animatorA.setDuration(animation1);
                animatorR.setDuration(animation2);
                animatorK.setDuration(animation3);
                animatorA.start();
                animatorR.start();
                animatorK.start();
                // Only the shared bar's end reveals the percentages and the Done button. Adding
                // the listener after start() still catches that end, because each animation lasts
                // at least about 2 seconds.
                animatorK.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        try {
                            textViewKabulYuzde.setText(TextUtils.concat("%", String.valueOf(gelen_kabul)));
                            textViewRedYuzde.setText(TextUtils.concat("%", String.valueOf(gelen_red)));
                            SpannableString spanString_Evet = GameHelper.createStyledText(getResources().getString(R.string.bm610881_karar_kabul).toUpperCase() + "\n\n", "#317f43", 1.0f);
                            SpannableString spanString_Z = GameHelper.createStyledText(fetchStringHelper(Activity_oyun_ekran.this, "bm610881_z" + rasgele_sayi), "#633517", 0.9f);
                            SpannableString spanString_Hayir = GameHelper.createStyledText(getResources().getString(R.string.bm610881_karar_red).toUpperCase(), "#a02128", 1.0f);
                            if (gelen_kabul > gelen_red)
                                text_karar.setText(TextUtils.concat(spanString_Evet, spanString_Z));
                            else
                                text_karar.setText(TextUtils.concat(spanString_Hayir));
                            btn_ic_tamam.setEnabled(true);
                            btn_ic_tamam.setVisibility(View.VISIBLE);
                            // The dialog becomes cancelable only once a result is shown.
                            dialog.setCancelable(true);
                        } catch (Exception lite) {
                            GameHelper.logError(lite.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            } catch (Exception lite3) {
                GameHelper.logError(lite3.getMessage());
            }

        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void sellPatent(long patent_cost, int table_no, int miktar, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences SPStocks = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncu_toplam_para = SPStocks.getString("oyuncu_toplam_para", "0");
            String mevcut_patent_adet_string = SPStocks.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            long para_al = Long.parseLong(oyuncu_toplam_para) + patent_cost;
            // table_no indexes the ten-field "patent_adet" string. Selling more than is held stops
            // the count at 0 instead of going negative.
            long mevcut_patent_adet = Long.parseLong(GameHelper.getHashField(mevcut_patent_adet_string, table_no));
            long yeni_patent_adet = mevcut_patent_adet - miktar;
            if (yeni_patent_adet < 0) yeni_patent_adet = 0;
            if (yeni_patent_adet >= 0) {
                String yeni_patent_adet_string = GameHelper.replaceField(mevcut_patent_adet_string, "#", table_no, "" + yeni_patent_adet);

                SharedPreferences SPStocks_yeni = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // Money and patent count go into one editor, so both values are applied together.
                SharedPreferences.Editor spe_yeni = SPStocks_yeni.edit();
                spe_yeni.putString("oyuncu_toplam_para", "" + para_al);
                spe_yeni.putString("patent_adet", yeni_patent_adet_string);
                spe_yeni.apply();

                refreshScreen();
            }
            // The dialog closes whether or not anything was written.
            dialog.dismiss();
        } catch (Exception ee) {
            GameHelper.logError(ee.getMessage());
        }
    }

    private void updateMarketRow(
            TextView text_adet, String varlik, int varlik_kapasiteye_bak, int varlik_adi_text_index, TextView text_fiyat_adet, String varlik_fiyati, String var_toplam,
            String birim, long onceki_fiyat_ham, TextView textViewFark, String varlik_fiyati_fark, String varlik_fiyati_fark_artis, String varlik_fiyati_fark_azalis,

            TextView textView_ac_kapali, ImageButton ibutton_al, ImageButton ibutton_sat,

            View view) {
        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < 880) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int rasgele_sayi = GameHelper.randomInRange(1, 100);

            // If randomInRange includes both ends, the market refuses on rolls 1..34, about a
            // third of the time.
            if (rasgele_sayi > 34) { // the market accepts: the price rises by a step that grows with the price

                // text_adet must hold a plain number here, not the formatted one; otherwise
                // parsing throws and the click is only logged.
                long ustos_mevcut_sahip_para = Long.parseLong(text_adet.getText().toString());
                long ustos_random_para;

                // The increase step grows with the current value. For example, 60,000,000 adds
                // between 700,000 and 1,600,000, while anything up to 5,000,000 adds
                // 50,000..90,000.
                if (ustos_mevcut_sahip_para > 100000000)
                    ustos_random_para = GameHelper.randomInRange(1000000, 3200000);
                else if (ustos_mevcut_sahip_para > 50000000)
                    ustos_random_para = GameHelper.randomInRange(700000, 1600000);
                else if (ustos_mevcut_sahip_para > 20000000)
                    ustos_random_para = GameHelper.randomInRange(300000, 900000);
                else if (ustos_mevcut_sahip_para > 10000000)
                    ustos_random_para = GameHelper.randomInRange(250000, 800000);
                else if (ustos_mevcut_sahip_para > 5000000)
                    ustos_random_para = GameHelper.randomInRange(200000, 700000);
                else
                    ustos_random_para = GameHelper.randomInRange(50000, 90000);

                ustos_mevcut_sahip_para += ustos_random_para;

                text_adet.setText("" + ustos_mevcut_sahip_para);
                text_fiyat_adet.setText(TextUtils.concat(varlik_fiyati + varlik + "/" + varlik_kapasiteye_bak + " " + getFactoryDetail(varlik_adi_text_index) + "\n" + var_toplam + (GameHelper.formatNumber(text_adet.getText().toString())) + " " + birim));
                // The difference is measured against onceki_fiyat_ham, not against the value
                // before this click. Repeated accepts therefore show the cumulative change.
                long cikan = Long.parseLong(text_adet.getText().toString()) - onceki_fiyat_ham;
                String ekstra = (GameHelper.formatNumber(String.valueOf(cikan))) + " " + birim;
                // An unchanged or lower value takes the red "decrease" text.
                if (Long.parseLong(text_adet.getText().toString()) > onceki_fiyat_ham) {
                    textViewFark.setTextColor(Color.parseColor("#457725"));
                    textViewFark.setText(TextUtils.concat(varlik_fiyati_fark + (GameHelper.formatNumber(String.valueOf(onceki_fiyat_ham))) + " " + birim, "\n", varlik_fiyati_fark_artis, ekstra));
                } else {
                    textViewFark.setTextColor(Color.parseColor("#a6001a"));
                    textViewFark.setText(TextUtils.concat(varlik_fiyati_fark + (GameHelper.formatNumber(String.valueOf(onceki_fiyat_ham))) + " " + birim, "\n", varlik_fiyati_fark_azalis, ekstra));
                }
                // On acceptance only the buy button is re-enabled. The sell button keeps whatever
                // state it had, and the status text keeps its current wording.
                textView_ac_kapali.setTextColor(Color.parseColor("#004d33"));
                ibutton_al.setEnabled(true);
                ibutton_al.setAlpha(1.0f);
            } else { // the market refuses: both trade buttons are disabled

                textView_ac_kapali.setText(getResources().getString(R.string.pazar_red));
                textView_ac_kapali.setTextColor(Color.parseColor("#a6001a"));
                ibutton_al.setEnabled(false);
                ibutton_al.setAlpha(0.3f);
                ibutton_sat.setEnabled(false);
                ibutton_sat.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void recalculateTechBonuses() {
        try {
            SharedPreferences mySave = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int teknik_mevcut_savunma = 0, teknik_mevcut_para = 0, teknik_mevcut_nufus = 0, teknik_mevcut_mutluluk = 0;
            // Tech kinds run 1..9 and each has ten level slots (0..9). Every slot marked "1" adds
            // its kind's bonus once; kind 2 adds nothing here.
            for (int j = 1; j <= 9; j++) {

                String tek_level = mySave.getString("teknik_seviye" + j, "0#0#0#0#0#0#0#0#0#0");
                for (int i = 0; i <= 9; i++) {

                    if (GameHelper.getHashField(tek_level, i).equals("1")) {

                        // Bonuses per owned level: kind 1 gives 735 defence and kind 3 gives 35
                        // population. Kind 4 gives 13 population and 110000 money. Kind 6 gives 16
                        // population, 23000 money and 1 happiness. For example, three kind-4
                        // levels give 39 population and 330000 money.
                        if (j == 1) teknik_mevcut_savunma += 735;
                        if (j == 3) teknik_mevcut_nufus += 35;
                        if (j == 4) {
                            teknik_mevcut_nufus += 13;
                            teknik_mevcut_para += 110000;
                        }
                        if (j == 5) {
                            teknik_mevcut_para += 93000;
                        }
                        if (j == 6) {
                            teknik_mevcut_nufus += 16;
                            teknik_mevcut_para += 23000;
                            ++teknik_mevcut_mutluluk;
                        }
                        if (j == 7) {
                            teknik_mevcut_para += 120000;
                        }
                        if (j == 8) {
                            teknik_mevcut_para += 130000;
                        }
                        if (j == 9) {
                            teknik_mevcut_para += 150000;
                        }

                    }
                }
            }
            // The totals are rebuilt from scratch and overwrite the stored ones, so running this
            // twice does not double them.
            putPreference("teknik_mevcut_savunma", "" + teknik_mevcut_savunma);
            putPreference("teknik_mevcut_para", "" + teknik_mevcut_para);
            putPreference("teknik_mevcut_nufus", "" + teknik_mevcut_nufus);
            putPreference("teknik_mevcut_mutluluk", "" + teknik_mevcut_mutluluk);
        } catch (Exception exc) {
            GameHelper.logError(exc.getMessage());
        }
    }

    private void loadInterstitialAd() {
        try {
            // Interstitials are only requested for the LITE edition.
            if (GameHelper.editionNames[0].equals("LITE")) {
                l1.a_2.e(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new g_2.a_2().e(), new l1.b_2() {

                    @Override
                    public void a(@NonNull n_2 error) {
                        // The stored ad is cleared here so no stale ad is kept after a.
                        setInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void b(@NonNull l1.a_2 interstitialAd) {
                        setInterstitialAd(Activity_oyun_ekran.this, interstitialAd);
                        getInterstitialAd(Activity_oyun_ekran.this).f(new m_2() {
                            @Override
                            public void b() {
                                runPendingUpdate(Activity_oyun_ekran.this);
                            }

                            @Override
                            public void c(@NonNull com.google.android.gms.ads.a_2 adError) {
                            }

                            @Override
                            public void e() {
                                setInterstitialAd(Activity_oyun_ekran.this, null);
                            }
                        });
                    }
                });
            }
        } catch (Exception exc) {
            GameHelper.logError(exc.getMessage());
        }
    }

    private static void dismissDialogQuick(Dialog popup_dialog, View view) {
        try {
            // This uses the shortest debounce except dismissDialogNow's 240 ms, and it still
            // updates the shared clock for all other handlers.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            popup_dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private static void dismissDialogWithDelay(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Slot no of the twenty-field "fabrika_detaylar" string is lowered by fiyat only if it stays
     * at zero or above. For example, 12 with fiyat 4 becomes 8, while 3 with fiyat 4 shows the
     * error toast instead.
     */
    private void buyFactoryUpgrade(int no, int fiyat, TextView textAktif, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 880) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences SPStocks = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplam_para = SPStocks.getString("oyuncu_toplam_para", "0");
            String fabrika_detay = SPStocks.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String fabrika_detay_no = GameHelper.getHashField(fabrika_detay, no);
            if ((Long.parseLong(fabrika_detay_no) - fiyat) >= 0) {
                fabrika_detay = GameHelper.replaceField(fabrika_detay, "#", no, String.valueOf(Long.parseLong(fabrika_detay_no) - fiyat));
                // The amount credited is whatever number textAktif shows, not fiyat.
                long mevcut_para = Long.parseLong(toplam_para) + Long.parseLong(textAktif.getText().toString());
                SharedPreferences SPStocks_yeni = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // Both changes go into one editor so they are applied together.
                SharedPreferences.Editor spe_yeni = SPStocks_yeni.edit();
                spe_yeni.putString("oyuncu_toplam_para", "" + mevcut_para);
                spe_yeni.putString("fabrika_detaylar", fabrika_detay);
                spe_yeni.apply();
                refreshScreen();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                com.muddzdev.styleabletoast.StyleableToast.makeText(this, getResources().getString(R.string.tica_msg), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void showTechInfoDialog(String tec_toplam) {
        try {
            SpannableString spanString1 = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n\n", "#a02128", 1.1f);
            SpannableString spanString2 = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString spanString = GameHelper.createStyledText(tec_toplam, "#a02128", 0.9f);
            // Only the heading span is centred; the two body spans keep the default alignment.
            spanString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanString1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            InfoDialog popup = new InfoDialog(Activity_oyun_ekran.this, getResources());
            popup.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{spanString1, spanString2, spanString}, R.drawable.tekno_foto_info);
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void loadRewardedAd() {
        try {
            // The video button is hidden as soon as loading starts.
            videoButton.setVisibility(View.GONE);
            com.google.android.gms.ads.rewarded.c_2.h(this, "YOUR_REWARDED_AD_UNIT_ID", new g_2.a_2().e(), new com.google.android.gms.ads.rewarded.d_2() {

                @Override
                public void a(@NonNull n_2 error) {
                    setRewardedAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void b(@NonNull com.google.android.gms.ads.rewarded.c_2 ad) {
                    setRewardedAd(Activity_oyun_ekran.this, ad);
                    getRewardedAd(Activity_oyun_ekran.this).j(new m_2() {
                        @Override
                        public void b() {
                            updateScreen(Activity_oyun_ekran.this);
                        }

                        @Override
                        public void c(@NonNull com.google.android.gms.ads.a_2 adError) {
                        }

                        @Override
                        public void e() {
                            setRewardedAd(Activity_oyun_ekran.this, null);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void sellIndustryStock(int sakla_sanayi_int, int miktar, long varlik_satis_fiyat_ham, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1100) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences SPStocks = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String sanayi_stok = SPStocks.getString("sanayi_stok" + sakla_sanayi_int, "0#0#0#0#0#0#0#0#0#0");
            // Field 4 of the "sanayi_stok" record is the stock count. Selling is refused only when
            // it is already zero or less.
            String sanayi_stok_adet = GameHelper.getHashField(sanayi_stok, 4);
            if (Integer.parseInt(sanayi_stok_adet) > 0) {
                sanayi_stok = GameHelper.replaceField(sanayi_stok, "#", 4, String.valueOf((long) (Integer.parseInt(sanayi_stok_adet) - miktar)));
                putPreference("sanayi_stok" + sakla_sanayi_int, sanayi_stok);
                // The sale price is added through adjustStoredValue with "EKLE".
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(varlik_satis_fiyat_ham));
            } else
                com.muddzdev.styleabletoast.StyleableToast.makeText(this, getResources().getString(R.string.hata_sanayi), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            // The dialog closes whether or not anything was written.
            dialog.dismiss();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void openTaxesScreen(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            // The dialog is dismissed before the taxes screen starts.
            GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_vergiler");
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private static void dismissDialogNow(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception exc) {
            GameHelper.logError(exc.getMessage());
        }
    }

    /**
     * figur_no is 0-based: 0 maps to fabrika_detay1 and 19 to fabrika_detay20.
     */
    private String getFactoryDetail(int figur_no) {
        try {
            String[] arr_fabrika_detay = new String[]{
                    getResources().getString(R.string.fabrika_detay1), getResources().getString(R.string.fabrika_detay2), getResources().getString(R.string.fabrika_detay3),
                    getResources().getString(R.string.fabrika_detay4), getResources().getString(R.string.fabrika_detay5), getResources().getString(R.string.fabrika_detay6),
                    getResources().getString(R.string.fabrika_detay7), getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9),
                    getResources().getString(R.string.fabrika_detay10), getResources().getString(R.string.fabrika_detay11), getResources().getString(R.string.fabrika_detay12),
                    getResources().getString(R.string.fabrika_detay13), getResources().getString(R.string.fabrika_detay14), getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16), getResources().getString(R.string.fabrika_detay17), getResources().getString(R.string.fabrika_detay18),
                    getResources().getString(R.string.fabrika_detay19), getResources().getString(R.string.fabrika_detay20)
            };
            return arr_fabrika_detay[figur_no];
        } catch (Exception ignored) {
        }
        // An index outside 0..19, or any resource failure, yields "-" instead of throwing.
        return "-";
    }
}
