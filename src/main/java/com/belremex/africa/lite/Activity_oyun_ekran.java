package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import reklam.GecisReklami;

/**
 * Game screen. Its dialog handlers share one static click timestamp, so a single debounce window
 * covers every dialog button on the screen.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by tehlike1, tehlike2, ulkelereGit and yatirimci1. A tap in any one of them restarts
     * the window for all the others.
     */
    private static long sonTiklamaZamani;

    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
    private GecisReklami interstitialAd;

    //Ekran Objeleri

    public TextView bildiri1, bildiri2, bildiri3, bildiri4, bildiri5, tarihID;

    public ImageView imageView3, imageView6;

    public Button btnAskeriKuvvet, btnSiyasiIstikrar, btnHalkinDestegi, btnEkonomiDurumu, btnGizlilikBilgileri, btnSalgin, btnDemografiDurumu, btnIttifakDurumu, btnAnlasmaYonetimi;

    public ImageButton ibDevamEt, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButton10;

    public List<Integer> myList;

    public List<String> aylarAdi;

    public MediaPlayer player;

    public String para_birimi = "$";

    /**
     * Sent as the "ulkeID" extra when opening Activity_ulkeler. Starts at 1.
     */
    private int max_ulke_id = 1;

    //Sistem Degiskenleri

    public Thread thread = null;

    public long unix = 0L;

    public int rastgelePatent = 0;

    public List<Integer> sayiListesi = new ArrayList<>();

    /**
     * Runs saltSehir for 1 to 4, then two isciSistemi calls. If one call throws, the later calls
     * are skipped, but the earlier ones stay applied.
     */
    private void oyunuhazirla() {

        try {

            saltSehir(1);
            saltSehir(2);
            saltSehir(3);
            saltSehir(4);

            isciSistemi(0, 2, 3, 4);

            isciSistemi(1, 5, 6, 7);

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * Either blocks the threat, or subtracts a random population loss and shows it.
     */
    private void tehlike1(Dialog dialog, View v) {

        try {

            //Cift tiklamayi engelle

            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 900) {
                // A tap inside the window is ignored and the dialog stays open, so a double tap
                // cannot roll twice.
                return;
            }

            // The timestamp is set before the roll, so every accepted tap starts a new window.
            sonTiklamaZamani = SystemClock.elapsedRealtime();

            int result_value = GameHelper.randomInRange(1, 100);

            // Results above 28 block the threat. Only 28 or below leads to the loss branch.
            if (result_value > 28) {

                dialog.dismiss();

                showImageToast(getResources().getString(R.string.fuze_engelle1), R.drawable.resim_uygun);

            } else {

                // The loss goes to param_ekle with "SIL" as the operation and is shown formatted
                // in the toast.
                int dusen_nufus = GameHelper.randomInRange(5124, 24200);

                param_ekle("SIL", "oyuncu_toplam_nufus", String.valueOf(dusen_nufus));

                asciListe();

                dialog.dismiss();

                showImageToast(getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(dusen_nufus)), R.drawable.resim_hata);
            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * Uses a 500 ms window, shorter than the 900 ms of the other handlers. So a tap here 600 ms
     * after another handler's tap is still accepted.
     */
    private void ulkelereGit(Dialog dialog, View v) {

        try {

            //Cift tiklamayi engelle

            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 500) {
                return;
            }

            sonTiklamaZamani = SystemClock.elapsedRealtime();

            dialog.dismiss();

            Intent intent = new Intent(this, Activity_ulkeler.class);
            intent.putExtra("ulkeID", max_ulke_id);
            // If Activity_ulkeler is already in the task, the activities above it are finished
            // instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * patent_durum holds '#' fields: field 0 is a counter, field 1 is progress and field 2 is a
     * patent index. patent_adet holds ten '#' counts, one per bilim_e string.
     */
    private void patentUret() {

        try {

            if (GameHelper.randomInRange(1, 100) <= 83) {

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                String param_ASCI = prefs.getString("patent_durum", "0#0#0#0");

                String param_ADET = prefs.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");

                String oku_rastgele_devlet = GameHelper.getHashField(param_ASCI, 1);

                String oku_hangi_ASCI = GameHelper.getHashField(param_ASCI, 2);

                // A progress of 0 skips both branches. This method never raises field 1 from 0 on
                // its own.
                if (Integer.parseInt(oku_rastgele_devlet) > 0) {

                    // At 100 or more, 1 to 4 units go to the patent in field 2, and fields 1 and 2
                    // reset to 0. Example: index 3 with count 5 and a roll of 2 stores 7 in field
                    // 3.
                    if (Integer.parseInt(oku_rastgele_devlet) >= 100) {

                        //100 Adet Devlet Patenti Toplandi. Rastgele Bir Devlet Patenti Kazandiniz.

                        try {

                            int patent_unite = GameHelper.randomInRange(1, 4);

                            // This index also selects from bilimPatent, so it must be 0 to 9. The
                            // preferences are applied before that lookup, so the award is kept
                            // even if the news item fails.
                            int hangi_patent = Integer.parseInt(oku_hangi_ASCI);

                            long toplam_patent = Long.parseLong(GameHelper.getHashField(param_ADET, hangi_patent));

                            String yeni_durum = GameHelper.replaceField(GameHelper.replaceField(param_ASCI, "#", 1, "0"), "#", 2, "0");

                            String yeni_adet = GameHelper.replaceField(param_ADET, "#", hangi_patent, String.valueOf(toplam_patent + patent_unite));

                            SharedPreferences.Editor editor2 = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();

                            editor2.putString("patent_durum", yeni_durum);
                            editor2.putString("patent_adet", yeni_adet);

                            editor2.apply();

                            //Haber Yap

                            String[] bilimPatent = new String[]{
                                    getResources().getString(R.string.bilim_e1),
                                    getResources().getString(R.string.bilim_e2),
                                    getResources().getString(R.string.bilim_e3),
                                    getResources().getString(R.string.bilim_e4),
                                    getResources().getString(R.string.bilim_e5),
                                    getResources().getString(R.string.bilim_e6),
                                    getResources().getString(R.string.bilim_e7),
                                    getResources().getString(R.string.bilim_e8),
                                    getResources().getString(R.string.bilim_e9),
                                    getResources().getString(R.string.bilim_e10)
                            };

                            addNewsItem(R.drawable.science_banner, getResources().getString(R.string.bilim_dd_p6) + bilimPatent[hangi_patent] + " (" + patent_unite + "x)");

                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }

                    } else {

                        try {

                            // Adds 1 to 5 per call, so progress can pass 100. Example: 97 + 4 =
                            // 101, which triggers the award on a later call.
                            int patent_unite = GameHelper.randomInRange(1, 5);

                            String yeni_durum = GameHelper.replaceField(param_ASCI, "#", 1, String.valueOf(Long.parseLong(oku_rastgele_devlet) + patent_unite));

                            SharedPreferences.Editor editor2 = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();

                            editor2.putString("patent_durum", yeni_durum);

                            editor2.apply();

                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }

                    }
                }
            }
            // Rolls independently of the block above, on every call. Results 181 to 200 raise
            // field 0 by one.
            if (GameHelper.randomInRange(1, 200) > 180) {

                try {

                    // Reads again because apply() updates the in-memory preferences at once. This
                    // way the counter update keeps the fields written above instead of overwriting
                    // them.
                    String param_ASCI = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("patent_durum", "0#0#0#0");

                    String yeni_durum = GameHelper.replaceField(param_ASCI, "#", 0, String.valueOf(Long.parseLong(GameHelper.getHashField(param_ASCI, 0)) + 1L));

                    SharedPreferences.Editor editor2 = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();

                    editor2.putString("patent_durum", yeni_durum);

                    editor2.apply();

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * xml_ulke_dur holds '-' fields: flag, country, progress percent, days, payment. Only a flag
     * of "1" shows the panel. Any other value hides it.
     */
    private void iscisistem(String xml_ulke_dur, LinearLayout linearLayout, TextView juristext) {

        try {

            String dur = GameHelper.getDashField(xml_ulke_dur, 0);

            String oynanan_ulke = GameHelper.getDashField(xml_ulke_dur, 1);

            String ilerleme_yuzdesi = GameHelper.getDashField(xml_ulke_dur, 2);

            String is_yapilacak = GameHelper.getDashField(xml_ulke_dur, 3);

            String is_parasi = GameHelper.getDashField(xml_ulke_dur, 4);

            if (dur.equals("1")) {

                CharSequence style_Ulkeler = GameHelper.createStyledText(getOyunulkeismi_x(oynanan_ulke) + "\n", "#a02128", 1.1f);
                CharSequence style_Ulkeler1 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h7), "#000000", 0.9f);
                CharSequence style_Ulkeler2 = GameHelper.createStyledText("+" + GameHelper.formatNumber(is_parasi) + " " + para_birimi + "\n", "#317f43", 0.9f);
                CharSequence style_Ulkeler3 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h2), "#000000", 0.9f);
                CharSequence style_Ulkeler4 = GameHelper.createStyledText(is_yapilacak + " " + getResources().getString(R.string.sadece_gun) + "\n", "#154889", 0.9f);
                CharSequence style_Ulkeler5 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h6), "#000000", 0.9f);
                CharSequence style_Ulkeler6 = GameHelper.createStyledText("%" + ilerleme_yuzdesi, "#633517",
                        0.9f);

                // concat keeps each part's colour and size spans.
                juristext.setText(TextUtils.concat(style_Ulkeler, style_Ulkeler1, style_Ulkeler2,
                        style_Ulkeler3, style_Ulkeler4, style_Ulkeler5,
                        style_Ulkeler6));

                linearLayout.setVisibility(View.VISIBLE);

            } else {

                linearLayout.setVisibility(View.GONE);

            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * Same flow as tehlike1, but results above 30 block, and the loss range is 4524 to 45200.
     */
    private void tehlike2(Dialog dialog, View v) {

        try {

            //Cift tiklamayi engelle

            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 900) {
                return;
            }

            sonTiklamaZamani = SystemClock.elapsedRealtime();

            int result_value = GameHelper.randomInRange(1, 100);

            if (result_value > 30) {

                dialog.dismiss();

                showImageToast(getResources().getString(R.string.fuze_engelle2), R.drawable.resim_uygun);

            } else {

                int dusen_nufus = GameHelper.randomInRange(4524, 45200);

                param_ekle("SIL", "oyuncu_toplam_nufus", String.valueOf(dusen_nufus));

                asciListe();

                dialog.dismiss();

                showImageToast(getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(dusen_nufus)), R.drawable.resim_hata);
            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * Buys hisse_orani percent of the country's share for bedel. Field 24 of the country record
     * holds '-' fields, and field 3 of those is the share.
     */
    private void yatirimci1(int ulke_id, int bedel, int hisse_orani, Dialog dialog, View v) {

        try {

            //Cift tiklamayi engelle

            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 900) {
                return;
            }

            sonTiklamaZamani = SystemClock.elapsedRealtime();

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String oyuncu_toplam_para = prefs.getString("oyuncu_toplam_para", "0");

            String ulkeOku = prefs.getString("oyunULKE" + ulke_id, "");

            String ulkeOku2 = GameHelper.getHashField(ulkeOku, 24);

            long yeni_para = Long.parseLong(oyuncu_toplam_para) - bedel;

            // Strictly positive. Spending the whole balance is refused. Example: a balance of 1000
            // with bedel 1000 leaves 0 and shows the insufficient-balance toast.
            if (yeni_para > 0) {

                // The share is capped at 100. Example: 85 + 20 stores 100.
                int yeni_oran = Math.min(100, Integer.parseInt(GameHelper.getDashField(ulkeOku2, 3)) + hisse_orani);

                // The inner replaceField rewrites the share inside field 24. The outer one puts that
                // field back into the country record.
                String yeni_ulke = GameHelper.replaceField(ulkeOku, "#", 24, GameHelper.replaceField(ulkeOku2, "-", 3, String.valueOf(yeni_oran)));

                //Para Eklenmesi ve Islenmesi

                putPreference("oyuncu_toplam_para", String.valueOf(yeni_para));

                putPreference("oyunULKE" + ulke_id, yeni_ulke);

                //Diger Islemler

                try {

                    // Shown whenever a purchase ends at 100, including when the share was already
                    // 100.
                    if (yeni_oran >= 100) {

                        SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.kukla_gazete), "#a02128", 1.0f);

                        new InfoDialog(this, getResources()).show(false, true, GameHelper.getHashField(ulkeOku, 0), new SpannableString[]{s3}, R.drawable.state_zap3);

                    }

                    // getIdentifier returns 0 when no drawable has that name.
                    int xml_ulke_bayrak = getResources().getIdentifier("border_hd_" + GameHelper.getHashField(ulkeOku, 6), "drawable", getPackageName());

                    addNewsItem(xml_ulke_bayrak, GameHelper.getHashField(ulkeOku, 0) + " (%" + yeni_oran + ")" + "\n" + getResources().getString(R.string.kukla_gazete));

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                //Islem Sonucu Cevapla

                dialog.dismiss();

            } else {

                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();

            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /**
     * Picks a random country 1 to 100 and a patent index. A ready AI country may then offer to buy
     * some of the player's units.
     */
    private void patentKullan() {

        try {

            int rastgele_ulke = GameHelper.randomInRange(1, 100);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            // Defaults to "TL", unlike para_birimi, which is used in iscisistem.
            String oyuncu_sembol = prefs.getString("oyuncu_sembol", "TL");

            String ASCI_ADET = prefs.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");

            String ulkeOku = prefs.getString("oyunULKE" + rastgele_ulke, "");

            String ulke_adi = GameHelper.getHashField(ulkeOku, 0);

            String ulke_bayrak = GameHelper.getHashField(ulkeOku, 6);

            String ulke_tur = GameHelper.getHashField(ulkeOku, 10);
            String ulke_dur = GameHelper.getHashField(ulkeOku, 17);

            // Minus one gives 0 to 9, which matches the ten patent_adet fields and the ten
            // bilimPatent entries.
            int patent_sira = GameHelper.randomInRange(1, 10) - 1;

            // The number of units offered, bounded by the player's stored count for that patent.
            int get_rnd = GameHelper.randomInRange(1, Integer.parseInt(GameHelper.getHashField(ASCI_ADET, patent_sira)));

            if (ulke_tur.equals("YAPAYZEKA") && ulke_dur.equals("DURUM1") && get_rnd > 0) {

                String[] bilimPatent = new String[]{
                        getResources().getString(R.string.bilim_e1),
                        getResources().getString(R.string.bilim_e2),
                        getResources().getString(R.string.bilim_e3),
                        getResources().getString(R.string.bilim_e4),
                        getResources().getString(R.string.bilim_e5),
                        getResources().getString(R.string.bilim_e6),
                        getResources().getString(R.string.bilim_e7),
                        getResources().getString(R.string.bilim_e8),
                        getResources().getString(R.string.bilim_e9),
                        getResources().getString(R.string.bilim_e10)
                };

                //Patent basina teklif edilen bedel

                long yeni_sonuc = Long.parseLong((new String[]{"8432597", "11443816", "4514571", "9269166", "6328688",
                        "5288574", "9368721", "13972597", "8945334", "9555168"})[patent_sira]);

                final int dereceli_islem = patent_sira;

                // Long arithmetic, because yeni_sonuc is long. Example: 3 units at index 1 gives 3
                // × 11443816 = 34331448.
                final long yenilenip = get_rnd * yeni_sonuc;

                final int dereceli_id = get_rnd;

                Dialog dialog_serial_editor;
                dialog_serial_editor = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog_serial_editor.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_serial_editor.setContentView(R.layout.custom_gelen_patent);
                // Not cancelable, so only the sell or dismiss button closes the offer.
                dialog_serial_editor.setCancelable(false);
                Objects.requireNonNull(dialog_serial_editor.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView xml_bilim_patent_res = dialog_serial_editor.findViewById(R.id.xml_bilim_patent_res);
                TextView xml_bilim_patent_ulke = dialog_serial_editor.findViewById(R.id.xml_bilim_patent_ulke);
                TextView xml_bilim_patent_orta = dialog_serial_editor.findViewById(R.id.xml_bilim_patent_orta);
                ImageButton xml_bilim_patent_btn1 = dialog_serial_editor.findViewById(R.id.xml_bilim_patent_btn1);
                ImageButton xml_bilim_patent_btn2 = dialog_serial_editor.findViewById(R.id.xml_bilim_patent_btn2);

                try {

                    int xml_ulke_bayrak = getResources().getIdentifier("border_hd_" + ulke_bayrak, "drawable", getPackageName());

                    ((RequestBuilder) Glide.with(this).load(xml_ulke_bayrak).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(xml_bilim_patent_res);

                } catch (Exception e) {

                    GameHelper.logError(e.getMessage());
                }

                xml_bilim_patent_ulke.setText(TextUtils.concat(getResources().getString(R.string.bilim_tek5), "\n", "(", ulke_adi + ")"));

                // The string's "11111" placeholder is replaced with the country name.
                String s4 = getResources().getString(R.string.bilim_tek1).replace("11111", ulke_adi);

                String s5 = getResources().getString(R.string.bilim_tek2) + bilimPatent[patent_sira] + " (" + get_rnd + "x)";

                String s6 = getResources().getString(R.string.bilim_tek3) + GameHelper.formatNumber(String.valueOf(yenilenip)) + " " + oyuncu_sembol;

                CharSequence s11 = GameHelper.createStyledText(s4, "#09568d", 1.1f);

                CharSequence s22 = GameHelper.createStyledText(s5, "#ce3500", 0.9f);

                CharSequence s33 = GameHelper.createStyledText(s6, "#004d33", 1.0f);

                xml_bilim_patent_orta.setText(TextUtils.concat(s11, "\n", s22, "\n", s33));

                // The final copies above are what the listener captures, so the sale uses the
                // values shown in this dialog.
                xml_bilim_patent_btn1.setOnClickListener(v1 -> satYap(yenilenip, dereceli_islem, dereceli_id, dialog_serial_editor, v1));

                xml_bilim_patent_btn2.setOnClickListener(v1 -> dismissDialogWithDelay(dialog_serial_editor, v1));

                dialog_serial_editor.show();
            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

}
