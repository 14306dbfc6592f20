package com.belremex.africa.lite;

import static com.belremex.africa.lite.GameHelper.createStyledText;
import static com.belremex.africa.lite.GameHelper.decrementClamped;
import static com.belremex.africa.lite.GameHelper.formatNumber;
import static com.belremex.africa.lite.GameHelper.getHashField;
import static com.belremex.africa.lite.GameHelper.launchActivity;
import static com.belremex.africa.lite.GameHelper.logError;
import static com.belremex.africa.lite.GameHelper.randomInRange;
import static com.belremex.africa.lite.GameHelper.replaceField;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m_2;
import com.google.android.gms.ads.n_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Merkez oyun ekranı.
 * <p>
 * Game screen. Most of its dialog handlers share one static click timestamp (lastClickTime), so
 * a single debounce window covers their buttons; a few groups keep their own timestamp
 * (sonTiklamaZamani, son_tiklama_zamani, sonrastgeleOlay, and dibTiklamaZamani for the buttons
 * of the screen itself).
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by tehlike1, tehlike2, ulkelereGit, yatirimci1, maybeShowHappinessEvent,
     * openCouncilScreen, openGeneralStaffScreen, openMobilizationScreen, sendErrorReport and
     * redeemBonusCode. A tap in any one of them restarts the window for all the others.
     */
    private static long sonTiklamaZamani;

    private RewardedAd rewardedAd;
    private com.google.android.gms.ads.l1.a_2 interstitialAd;

    //Ekran Objeleri

    public TextView bildiri1, bildiri2, bildiri3, bildiri4, bildiri5, tarihID;

    public ImageView imageView3, imageView6;

    public Button btnAskeriKuvvet, btnSiyasiIstikrar, btnHalkinDestegi, btnEkonomiDurumu, btnGizlilikBilgileri, btnSalgin, btnDemografiDurumu, btnIttifakDurumu, btnAnlasmaYonetimi;

    public ImageButton ibDevamEt, imageButton7, imageButton10;

    public MediaPlayer player;

    /**
     * Appended after every formatted amount in the dialogs.
     */
    public String currencySymbol = "$";

    /**
     * The country chosen in the country picker (writeCountryId). Sent as the "ulkeID" extra
     * when opening Activity_ulkeler. Starts at 1.
     */
    private int countryId = 1;

    //Sistem Degiskenleri

    public Thread thread = null;

    public long unix = 0L;

    public int rastgelePatent = 0;

    public List<Integer> integerList = new ArrayList<>();

    public List<String> nameList = new ArrayList<>();

    /**
     * Runs constructionRewardCycle for 1 to 4, then two assignWorkers calls. If one call throws,
     * the later calls are skipped, but the earlier ones stay applied.
     */
    private void oyunuhazirla() {

        try {

            constructionRewardCycle(1);
            constructionRewardCycle(2);
            constructionRewardCycle(3);
            constructionRewardCycle(4);

            assignWorkers(0, 2, 3, 4);

            assignWorkers(1, 5, 6, 7);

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

                // The loss goes to adjustStoredValue with "SIL" as the operation and is shown
                // formatted in the toast.
                int dusen_nufus = GameHelper.randomInRange(5124, 24200);

                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(dusen_nufus));

                refreshScreen();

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
            intent.putExtra("ulkeID", countryId);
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
    private void bindBuildingInfo(String xml_ulke_dur, LinearLayout linearLayout, TextView juristext) {

        try {

            String dur = GameHelper.getDashField(xml_ulke_dur, 0);

            String oynanan_ulke = GameHelper.getDashField(xml_ulke_dur, 1);

            String ilerleme_yuzdesi = GameHelper.getDashField(xml_ulke_dur, 2);

            String is_yapilacak = GameHelper.getDashField(xml_ulke_dur, 3);

            String is_parasi = GameHelper.getDashField(xml_ulke_dur, 4);

            if (dur.equals("1")) {

                CharSequence style_Ulkeler = GameHelper.createStyledText(getCountryOwner(oynanan_ulke) + "\n", "#a02128", 1.1f);
                CharSequence style_Ulkeler1 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h7), "#000000", 0.9f);
                CharSequence style_Ulkeler2 = GameHelper.createStyledText("+" + GameHelper.formatNumber(is_parasi) + " " + currencySymbol + "\n", "#317f43", 0.9f);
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

                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(dusen_nufus));

                refreshScreen();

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

            // Defaults to "TL", unlike currencySymbol, which is used in bindBuildingInfo.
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

                    Glide.with(this).load(xml_ulke_bayrak).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_bilim_patent_res);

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
                xml_bilim_patent_btn1.setOnClickListener(v1 -> sellPatent(yenilenip, dereceli_islem, dereceli_id, dialog_serial_editor, v1));

                xml_bilim_patent_btn2.setOnClickListener(v1 -> dismissDialogWithDelay(dialog_serial_editor, v1));

                dialog_serial_editor.show();
            }

        } catch (Exception e) {

            GameHelper.logError(e.getMessage());

        }
    }

    /*
     * Game screen activity. Game state lives in the "dat7756396242" preferences as '#'-separated
     * records, and some fields are '-'-separated sub-records. Handlers read a record, change fields,
     * and write it back with putPreference.
     */

    private static final long DIALOG_CLICK_COOLDOWN_MS = 900L;
    private static final long MENU_CLICK_COOLDOWN_MS = 300L;
    /**
     * Static, so one cooldown is shared by every dialog handler and every instance of this screen.
     * A click on any guarded button blocks all the others until the interval passes.
     */
    private static long lastClickTime;
    public Button actionButton;

    /**
     * Shows the tender dialog for one construction center. Opening it writes field 1 as "8" before
     * any views are filled. If that write fails, it is only logged and the dialog still opens.
     */
    private void showConstructionTenderDialog(int centerIndex) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ihale);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout bina1Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas1);
            LinearLayout bina2Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas2);
            LinearLayout bina3Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas3);
            LinearLayout bina4Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas4);
            LinearLayout bina5Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas5);
            TextView infoText = dialog.findViewById(R.id.cus_insaat_ih3276_info);
            TextView bina1Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta1);
            TextView bina2Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta2);
            TextView bina3Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta3);
            TextView bina4Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta4);
            TextView bina5Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta5);
            ImageButton acceptBtn = dialog.findViewById(R.id.cus_insaat_ih3276_kapat);
            ImageButton bina1Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn1);
            ImageButton bina2Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn2);
            ImageButton bina3Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn3);
            ImageButton bina4Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn4);
            ImageButton bina5Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn5);
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The default record has 17 fields. Fields 0 to 11 are single values and fields 12 to
            // 16 are five-part bid records, so a missing key reads as "no active bids".
            String ihaleVeri = prefs.getString("insaat_durum" + centerIndex, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String binaSeviye = GameHelper.getHashField(ihaleVeri, 2);
            String playerBina = GameHelper.getHashField(ihaleVeri, 5);
            // Fields 12..16 hold the five bids, each a "-" separated record
            String b1 = GameHelper.getHashField(ihaleVeri, 12);
            String b2 = GameHelper.getHashField(ihaleVeri, 13);
            String b3 = GameHelper.getHashField(ihaleVeri, 14);
            String b4 = GameHelper.getHashField(ihaleVeri, 15);
            String b5 = GameHelper.getHashField(ihaleVeri, 16);
            try {
                // This write is separate from the later try, so the stored status changes even if
                // building the bid text throws afterwards.
                ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 1, "8");
                putPreference("insaat_durum" + centerIndex, ihaleVeri);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                int aktiflik = 0;
                // A bid counts as active only when its first dash field is exactly "1". Any other
                // value, including an empty string, leaves it out.
                if (GameHelper.getDashField(b1, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b2, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b3, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b4, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b5, 0).equals("1")) aktiflik++;
            if (aktiflik > 0) {
                    // The next building level picks a string resource by name. Level 2 looks up
                    // "insaat9152_ekle6277_e3". A non-numeric level throws here, the text stays
                    // unset, and the dialog is still shown.
                    int intf = Integer.parseInt(binaSeviye) + 1;
                    String intfStr = String.valueOf(intf);
                    CharSequence info9152 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h1), "#000000", 1.0f);
                    CharSequence info9152e = GameHelper.createStyledText(getStringByName("insaat9152_ekle6277_e" + intfStr) + "\n\n", "#154889", 1.0f);
                    String ozel1 = getResources().getString(R.string.insaat9152_teklif_liste1);
                    // "11111" is the placeholder in the resource text that receives the active-bid
                    // count.
                    ozel1 = ozel1.replace("11111", String.valueOf(aktiflik));
                    CharSequence info9152eoo1 = GameHelper.createStyledText(ozel1, "#633517", 1.0f);
                    infoText.setText(TextUtils.concat(info9152, info9152e, info9152eoo1));
                    bindBuildingInfo(b1, bina1Panel, bina1Text);
                    bindBuildingInfo(b2, bina2Panel, bina2Text);
                    bindBuildingInfo(b3, bina3Panel, bina3Text);
                    bindBuildingInfo(b4, bina4Panel, bina4Text);
                    bindBuildingInfo(b5, bina5Panel, bina5Text);
                } else {
                    CharSequence zerokap = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_teklif_liste2), "#a02128", 1.0f);
                    infoText.setText(TextUtils.concat(zerokap));
                    // With no active bids, all five pick buttons are disabled and their panels
                    // hidden, so only the accept button can react.
                    bina1Btn.setEnabled(false);
                    bina2Btn.setEnabled(false);
                    bina3Btn.setEnabled(false);
                    bina4Btn.setEnabled(false);
                    bina5Btn.setEnabled(false);
                    bina1Panel.setVisibility(View.GONE);
                    bina2Panel.setVisibility(View.GONE);
                    bina3Panel.setVisibility(View.GONE);
                    bina4Panel.setVisibility(View.GONE);
                    bina5Panel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // playerBina is field 5 as read when the dialog opened. It is not re-read at click
            // time.
            acceptBtn.setOnClickListener(v -> onSellConstructionClick(playerBina, centerIndex, dialog, v));
            bina1Btn.setOnClickListener(v -> onOption12Click(dialog, centerIndex, v));
            bina2Btn.setOnClickListener(v -> onOption13Click(dialog, centerIndex, v));
            bina3Btn.setOnClickListener(v -> onDialogAction14Click(dialog, centerIndex, v));
            bina4Btn.setOnClickListener(v -> onDialogAction15Click(dialog, centerIndex, v));
            bina5Btn.setOnClickListener(v -> onDialogAction16Click(dialog, centerIndex, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Removes a random amount of population using one of three ranges: 524 to 2200, 724 to 8200,
     * or 5124 to 65200. The first roll (above 40) picks between the two smaller ranges. The second
     * roll (above 30) picks the smallest. The toast appears only after the store, refresh and
     * dismiss all succeed.
     */
    private void handlePopulationLoss(Dialog dialog, View v) {
        try {
            // A click inside the cooldown returns early and leaves the dialog open.
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String toastMsg;
            if (GameHelper.randomInRange(1, 100) > 40) {
                if (GameHelper.randomInRange(1, 100) > 30) {
                    int kayip = GameHelper.randomInRange(524, 2200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                    refreshScreen();
                    dialog.dismiss();
                    toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
                } else {
                    int kayip = GameHelper.randomInRange(724, 8200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                    refreshScreen();
                    dialog.dismiss();
                    toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
                }
            } else {
                int kayip = GameHelper.randomInRange(5124, 65200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                refreshScreen();
                dialog.dismiss();
                toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
            }
            showImageToast(toastMsg, R.drawable.resim_hata);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static, so it can only use the shared static cooldown. Like the other guarded handlers, it
     * ignores clicks inside that interval.
     */
    private static void dismissWithCooldown(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes ten buy rates and ten sell rates. Each buy rate is drawn from 4584 to 7000. Sell
     * rates start at 3584, with a different upper bound per position. List order is kept in the
     * stored strings, so position i of both lists belongs together.
     */
    private void generateMarketRates() {
        try {
            List<String> karilar = new ArrayList<>();
            List<String> alliklar = new ArrayList<>();
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5710)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5210)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5410)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5510)));
            // List.toString gives "[a, b, ...]". That text is passed through normalizeDelimiters
            // before it is stored.
            String karilarStr = GameHelper.normalizeDelimiters(karilar.toString());
            String allikarStr = GameHelper.normalizeDelimiters(alliklar.toString());
            putPreference("piyasa_kur_al", karilarStr);
            putPreference("piyasa_kur_sat", allikarStr);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Copies the parts of the chosen bid into the center record. binaNo is the hash-field index of
     * that bid. Dash field 1 goes to field 6, 2 to field 9, 3 to field 3 and 4 to field 8. Field 1
     * becomes "7" and field 0 becomes "1".
     */
    private void acceptTenderOffer(Dialog dialog, int a, int binaNo) {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ihaleVeri = sharedProg.getString("insaat_durum" + a, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String tek = GameHelper.getHashField(ihaleVeri, binaNo);
            String tl = GameHelper.getDashField(tek, 1);
            String demir = GameHelper.getDashField(tek, 2);
            String tas = GameHelper.getDashField(tek, 3);
            String beton = GameHelper.getDashField(tek, 4);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 1, "7");
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 3, tas);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 6, tl);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 8, beton);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 9, demir);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 0, "1");
            // The record is stored in one write after all edits. A failure earlier in the method
            // leaves the stored record unchanged and the dialog open.
            putPreference("insaat_durum" + a, ihaleVeri);
            dialog.dismiss();
            showImageToast(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * A roll above 73 removes 1 to 5 happiness points. Otherwise a second, independent roll above
     * 60 shows the "no effect" toast. The dialog is dismissed on success and on exception, but not
     * when the cooldown returns early.
     */
    private void handleMoodEvent(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameHelper.randomInRange(1, 100) > 73) {
                int puan = GameHelper.randomInRange(1, 5);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(puan));
                refreshScreen();
                String a = getResources().getString(R.string.med_gelen_msg);
                String b = getResources().getString(R.string.mutluluk) + "-" + puan;
                showImageToast(a + "\n" + b, R.drawable.med_bina);
            } else if (GameHelper.randomInRange(1, 100) > 60) {
                showImageToast(getResources().getString(R.string.med_etkisiz1), R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Resets field 24 of the country record to an empty five-part entry.
     */
    private void completeCountryOrder(int c, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences sharedOyun = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ulke = sharedOyun.getString("oyunULKE" + c, "");
            ulke = GameHelper.replaceField(ulke, "#", 24, "0-0-0-0-0");
            putPreference("oyunULKE" + c, ulke);
            dialog.dismiss();
            StyleableToast.makeText(this, getResources().getString(R.string.kukla_tamamen), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void initExchangeRates() {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Rates are regenerated only when getModulo30 of the world date returns 0. The date
            // defaults to "1" when missing.
            if (GameHelper.getModulo30(sharedProg.getString("dunya_tarih", "1")) == 0) {
                generateMarketRates();
                addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four arguments are field indexes into the eight-field "insaat_insan" record. Nothing
     * happens unless the ikinci field is exactly "1".
     */
    private void assignWorkers(int birinci, int ikinci, int atar, int ekar) {
        try {
            SharedPreferences sharedPlayer = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String insaatInsanVeri = sharedPlayer.getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String birinciVeri = GameHelper.getHashField(insaatInsanVeri, birinci);
            String ikinciVeri = GameHelper.getHashField(insaatInsanVeri, ikinci);
            String atarVeri = GameHelper.getHashField(insaatInsanVeri, atar);
            String ekarVeri = GameHelper.getHashField(insaatInsanVeri, ekar);
            String sonuc;
            // Each call counts the atar field down. When it reaches "0", ekar is added to birinci,
            // and ikinci and ekar are cleared. For example, birinci 10, ikinci 1, atar 1 and ekar
            // 4 become 14, 0, 0 and 0.
            if (ikinciVeri.equals("1")) {
                String sonucb = GameHelper.decrementClamped(atarVeri);
                String insaatInsan1 = GameHelper.replaceField(insaatInsanVeri, "#", atar, sonucb);
                if (sonucb.equals("0")) {
                    // Parsed as long. A non-numeric field throws, and neither record version is
                    // stored.
                    String eklenenNufus = String.valueOf(Long.parseLong(birinciVeri) + Long.parseLong(ekarVeri));
                    String insaatInsan2 = GameHelper.replaceField(insaatInsan1, "#", birinci, eklenenNufus);
                    String insaatInsan3 = GameHelper.replaceField(insaatInsan2, "#", ikinci, "0");
                    String insaatInsan4 = GameHelper.replaceField(insaatInsan3, "#", ekar, "0");
                    putPreference("insaat_insan", insaatInsan4);
                    String jpbinaj;
                    int res;
                    // The news image and text depend only on whether birinci is field 0.
                    if (birinci == 0) {
                        res = R.drawable.insaat_adam1;
                        jpbinaj = getResources().getString(R.string.insaat9152_insan3251_son2) + "\n(" + ekarVeri + "x)";
                    } else {
                        res = R.drawable.insaat_adam2;
                        jpbinaj = getResources().getString(R.string.insaat9152_insan3251_son3) + "\n(" + ekarVeri + "x)";
                    }
                    addNewsItem(res, jpbinaj);
                    sonuc = ">> " + insaatInsan4;
                } else {
                    putPreference("insaat_insan", insaatInsan1);
                    sonuc = ">> " + insaatInsan1;
                }
                // The resulting record is written through logError as a trace line, not as an
                // error.
                GameHelper.logError(sonuc);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as handleMoodEvent, with a stricter first roll (above 79) and 2 to 4 points
     * removed.
     */
    private void handleMoodEventHigh(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameHelper.randomInRange(1, 100) > 79) {
                int puan = GameHelper.randomInRange(2, 4);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(puan));
                refreshScreen();
                String a = getResources().getString(R.string.med_gelen_msg);
                String b = getResources().getString(R.string.mutluluk) + "-" + puan;
                showImageToast(a + "\n" + b, R.drawable.med_bina);
            } else if (GameHelper.randomInRange(1, 100) > 60) {
                showImageToast(getResources().getString(R.string.med_etkisiz1), R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameHelper.logError(e.getMessage());
        }
    }

    private void openGuideActivity(Dialog dialog, View v) {
        try {
            // Uses the shorter menu cooldown, but it still updates the shared lastClickTime.
            // Opening the guide therefore also delays the next dialog click.
            if (SystemClock.elapsedRealtime() - lastClickTime < MENU_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_rehber");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Advances the center record "po_merkez" by one step. Field 16 counts down on every call.
     * Field 7 counts down only while field 6 is "DEVAM". On reaching "0", field 6 returns to "YOK"
     * and field 8 gains 20 to 50.
     */
    private void updateCenterState() {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String mdTarih = sharedProg.getString("dunya_tarih", "1");
            String merkezTemel = sharedProg.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String merkezVir1 = GameHelper.getHashField(merkezTemel, 0);
            String merkezVir2 = GameHelper.getHashField(merkezTemel, 1);
            String merkezMrm = GameHelper.getHashField(merkezTemel, 2);
            String merkezDem = GameHelper.getHashField(merkezTemel, 3);
            String merkezTas = GameHelper.getHashField(merkezTemel, 4);
            String merkezBet = GameHelper.getHashField(merkezTemel, 5);
            String merkezIhale = GameHelper.getHashField(merkezTemel, 6);
            String merkezNo = GameHelper.getHashField(merkezTemel, 7);
            String merkezPuan = GameHelper.getHashField(merkezTemel, 8);
            String merkezMes = GameHelper.getHashField(merkezTemel, 9);
            String vir1 = "0";
            String vir2 = "0";
            String vir3 = "0";

            // All later edits build on merkezTemelGo, so this decrement is always part of the
            // stored result.
            String merkezTemelGo = GameHelper.replaceField(merkezTemel, "#", 16, GameHelper.decrementClamped(GameHelper.getHashField(merkezTemel, 16)));
            if (merkezIhale.equals("DEVAM")) {
                String notATemp = GameHelper.decrementClamped(merkezNo);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 7, notATemp);
                if (notATemp.equals("0")) {
                    String yomanisim = merkezPuan;
                    int ekle = Integer.parseInt(yomanisim) + GameHelper.randomInRange(20, 50);
                    String ekleStr = String.valueOf(ekle);
                    merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 6, "YOK");
                    merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 8, ekleStr);
                    int res = R.drawable.po_res2;
                    String aktarma = getResources().getString(R.string.po81944_vez6);
                    addNewsItem(res, aktarma);
                }
            }
            if (GameHelper.randomInRange(1, 100) > 84) {
                String yomanisim = merkezMes;
                int ekle = Integer.parseInt(yomanisim) + GameHelper.randomInRange(1, 3);
                // Field 9 rises by 1 to 3 on about one roll in six and is capped at 100.
                int ekle2 = Math.min(100, ekle);
                String ekleStr = String.valueOf(ekle2);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 9, ekleStr);
            }
            if (GameHelper.getModulo30(mdTarih) == 0) {
                if (Integer.parseInt(merkezVir1) > 0) {
                    // Each source field adds at most its cap plus a random bonus. Field 0 at 25
                    // adds 17 plus 2 to 6, so 19 to 23. A source of 0 or less adds nothing.
                    vir1 = String.valueOf(Math.min(17, Integer.parseInt(merkezVir1)) + GameHelper.randomInRange(2, 6));
                }
                if (Integer.parseInt(merkezVir2) > 0) {
                    vir2 = String.valueOf(Math.min(13, Integer.parseInt(merkezVir2)) + GameHelper.randomInRange(2, 5));
                }
                if (Integer.parseInt(merkezMrm) > 0) {
                    vir3 = String.valueOf(Math.min(10, Integer.parseInt(merkezMrm)) + GameHelper.randomInRange(1, 3));
                }
                String yomanisim = vir1;
                long ekle = Long.parseLong(merkezDem) + Long.parseLong(yomanisim);
                String ekleStr = String.valueOf(ekle);
                yomanisim = vir2;
                ekle = Long.parseLong(merkezTas) + Long.parseLong(yomanisim);
                String ekleStr2 = String.valueOf(ekle);
                yomanisim = vir3;
                ekle = Long.parseLong(merkezBet) + Long.parseLong(yomanisim);
                String ekleStr3 = String.valueOf(ekle);
                int toplamVir = Integer.parseInt(vir1) + Integer.parseInt(vir2) + Integer.parseInt(vir3);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 3, ekleStr);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 4, ekleStr2);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 5, ekleStr3);
                // The news item is added only when at least one of the three sources contributed.
                if (toplamVir > 0) {
                    addNewsItem(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));
                }
            }
            // One write stores every change to the center. The unrest check below uses merkezMes
            // as read at the start, not the value raised at 379.
            putPreference("po_merkez", merkezTemelGo);
            if (GameHelper.randomInRange(1, 100) > 90) {
                int mes2 = GameHelper.randomInRange(45, 70);
                // The threshold is redrawn from 45 to 70 each time. If it is exceeded, one roll in
                // about four gives only the warning text, and otherwise 2 to 5 happiness points
                // are lost.
                if (Integer.parseInt(merkezMes) > mes2) {
                    String jpbinaj;
                    if (GameHelper.randomInRange(1, 100) > 26) {
                        int rndMutPuan = GameHelper.randomInRange(2, 5);
                        adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(rndMutPuan));
                        jpbinaj = getResources().getString(R.string.po81944_vez2) + "(%" + merkezMes + ")" + "\n" + getResources().getString(R.string.mahkum_isyan_d3) + "-" + rndMutPuan;
                    } else {
                        jpbinaj = getResources().getString(R.string.po81944_vez1) + "(%" + merkezMes + ")" + "\n" + getResources().getString(R.string.po81944_vez4);
                    }
                    addNewsItem(R.drawable.po_kelepce, jpbinaj);
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /*
     * Main game screen. Game state lives in one private preferences file as records of '#'-separated
     * fields, and the helpers here advance countdowns, grant rewards and open dialogs or other
     * screens.
     */

    // Advances the countdown of the construction project stored under "insaat_durum" + index
    private void constructionRewardCycle(int index) {
        try {
            // The default matches the full 17-field layout, so an unsaved project reads as
            // inactive.
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString(
                    "insaat_durum" + index,
                    "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0"
            );
            String stateFlag = getHashField(record, 0);
            String rewardType = getHashField(record, 1);
            getHashField(record, 2);
            String cycleRemaining = getHashField(record, 3);
            String currentCycle = getHashField(record, 4);
            String legacyMoney = getHashField(record, 5);
            String bonusIncome = getHashField(record, 7);
            String tenderIncome = getHashField(record, 8);
            String successChance = getHashField(record, 9);
            String citizenReward = getHashField(record, 10);
            String engineerReward = getHashField(record, 11);

            // Only projects with flag "1" are advanced.
            if (stateFlag.equals("1")) {
                // Types 5 and 7 count down field 3 and pay a reward at zero. Other types count
                // down field 4 and open the tender dialog at zero.
                if (rewardType.equals("5") || rewardType.equals("7")) {
                    String remaining = decrementClamped(cycleRemaining);
                    String updated = replaceField(record, "#", 3, remaining);
                    putPreference("insaat_durum" + index, updated);
                    logError(index + " a>>> " + updated);
                    if (remaining.equals("0")) {
                        // The whole record goes back to its default before any reward is granted.
                        // That clears the flag in field 0, so the next cycle skips this project. A
                        // parse failure further down still leaves the reset in place.
                        putPreference("insaat_durum" + index,
                                "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                        if (rewardType.equals("7")) {
                            // The roll runs from 1 to 100. With a successChance of 30, rolls up to
                            // 30 pay out the income and higher rolls take the refund branch.
                            if (randomInRange(1, 100) <= Integer.parseInt(successChance)) {
                                adjustStoredValue("EKLE", "insaat_gelir", tenderIncome);
                                String message = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n"
                                        + getResources().getString(R.string.vergi_gunluk) + "+"
                                        + formatNumber(tenderIncome) + " " + currencySymbol;
                                addNewsItem(R.drawable.insaat_kare, message);
                            } else {
                                // Integer division rounds the refund down, so a stored 1001 in
                                // field 5 gives back 500. The record is reset again with the same
                                // default string before the news item is added.
                                long refund = Long.parseLong(legacyMoney) / 2L;
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(refund));
                                putPreference("insaat_durum" + index,
                                        "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                                String message = getResources().getString(R.string.insaat9152_teklif_liste5) + "\n"
                                        + getResources().getString(R.string.insaat9152_teklif_liste4);
                                addNewsItem(R.drawable.insaat_kare, message);
                            }
                        } else if (rewardType.equals("5")) {
                            String rawProfile = sp.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                            String normalizedProfile = getHashField(rawProfile, 0);
                            String championProfile = getHashField(rawProfile, 1);
                            // Citizen and engineer rewards are added to fields 0 and 1 of
                            // insaat_insan. The other six fields are left untouched.
                            long updatedNormal = Long.parseLong(normalizedProfile) + Long.parseLong(citizenReward);
                            long updatedChampion = Long.parseLong(championProfile) + Long.parseLong(engineerReward);
                            String updatedProfile = replaceField(rawProfile, "#", 0, String.valueOf(updatedNormal));
                            updatedProfile = replaceField(updatedProfile, "#", 1, String.valueOf(updatedChampion));
                            putPreference("insaat_insan", updatedProfile);
                            adjustStoredValue("EKLE", "insaat_gelir", bonusIncome);
                            String message = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n"
                                    + getResources().getString(R.string.vergi_gunluk) + "+"
                                    + formatNumber(bonusIncome) + " " + currencySymbol;
                            addNewsItem(R.drawable.insaat_kare, message);
                        }
                    }
                } else if (rewardType.equals("8")) {
                    // Type 8 only clears the flag in field 0 and leaves every other field as it
                    // was.
                    String reset = replaceField(record, "#", 0, "0");
                    putPreference("insaat_durum" + index, reset);
                    logError("RESETLENDI - 8");
                } else {
                    String remaining = decrementClamped(currentCycle);
                    String updated = replaceField(record, "#", 4, remaining);
                    putPreference("insaat_durum" + index, updated);
                    logError(index + " b>>> " + updated);
                    if (remaining.equals("0")) {
                        showConstructionTenderDialog(index);
                    } else {
                        // Opponent states are computed from the record as it was read, but they
                        // are written into the copy whose field 4 was already decremented. This
                        // keeps the new countdown value. Fields 12 to 16 are the five
                        // '-'-separated groups at the end of the default record.
                        String part1 = computeOpponentState(record, getHashField(record, 12), 93);
                        String part2 = computeOpponentState(record, getHashField(record, 13), 85);
                        String part3 = computeOpponentState(record, getHashField(record, 14), 89);
                        String part4 = computeOpponentState(record, getHashField(record, 15), 88);
                        String part5 = computeOpponentState(record, getHashField(record, 16), 91);
                        String combined = replaceField(updated, "#", 12, part1);
                        combined = replaceField(combined, "#", 13, part2);
                        combined = replaceField(combined, "#", 14, part3);
                        combined = replaceField(combined, "#", 15, part4);
                        combined = replaceField(combined, "#", 16, part5);
                        putPreference("insaat_durum" + index, combined);
                    }
                }
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void maybeShowHappinessEvent(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            // The timestamp is static, so every debounced handler shares it. A tap on one button
            // blocks the others for the shorter of the two windows. When the tap is ignored, the
            // dialog stays open.
            if ((now - sonTiklamaZamani) < 900L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            int roll = randomInRange(1, 100);
            // Rolls 86 to 100 lose 1 to 3 happiness, about a 15% chance. The dialog closes either
            // way.
            if (roll > 85) {
                int amount = randomInRange(1, 3);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(amount));
                refreshScreen();
                String title = getResources().getString(R.string.med_gelen_msg);
                String body = getResources().getString(R.string.mutluluk) + "-" + amount;
                showImageToast(title + "\n" + body, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            logError(e.getMessage());
        }
    }

    /**
     * Same as dismissDialog except that a failing dismiss is logged instead of propagating.
     */
    private static void dismissDialogSafely(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void grantVideoReward(com.google.android.gms.ads.rewarded.b_2 reward) {
        try {
            int multiplier = 1;
            // The premium edition multiplies the reward by 5.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                multiplier = 5;
            }
            // The multiply is done in int. The largest value, 300000 x 5 = 1,500,000, fits, so
            // premium grants 325,000 to 1,500,000 and others 65,000 to 300,000.
            long amount = randomInRange(65000, 300000) * multiplier;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(amount));
            String message = "(" + multiplier + "x) "
                    + getResources().getString(R.string.video_reklam_kazan1)
                    + "\n" + formatNumber(String.valueOf(amount)) + " " + currencySymbol;
            showImageToast(message, R.drawable.video_kasa);
            // Hiding the button after a grant means each showing pays out once.
            videoButton.setVisibility(View.GONE);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * This handler has no debounce, unlike the other screen launchers.
     */
    private void openDefenseScreen(Dialog dialog, View anchor) {
        dialog.dismiss();
        launchActivity(this, getPackageName(), "Activity_savunma");
    }

    private void calculateYachtSectorMoney() {
        long total = 0L;
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString("yat_sektor_mevcut",
                    "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            for (int i = 0; i < 15; i++) {
                String amount = getHashField(record, i);
                // Each of the 15 fields is weighted by GameHelper.unitScores at the same index.
                // Fields "2" and "3" with weights 10 and 20 add up to 80. A non-numeric field
                // aborts the loop, and yat_sektor_para keeps its old value.
                total += (long) (Integer.parseInt(amount) * GameHelper.unitScores[i]);
            }
            putPreference("yat_sektor_para", String.valueOf(total));
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void openCouncilScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_meclis_sayfa");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void updateSpyAnalysis() {
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String record = sp.getString("casus_analiz", "0#0#0#0#0#0");
            String stage = getHashField(record, 0);
            String opponentId = getHashField(record, 1);
            String stageTimer = getHashField(record, 4);
            String reportTimer = getHashField(record, 5);
            // This all-zero record is what gets written when stage 2's report timer runs out. The
            // analysis then drops back to stage 0 and loses the opponent id.
            String updated = "0#0#0#0#0#0";
            if (stage.equals("1")) {
                String remaining = decrementClamped(stageTimer);
                if (remaining.equals("0")) {
                    // At the end of stage 1, the stage moves to 2 and timer field 4 is zeroed. The
                    // opponent id in field 1 and report timer field 5 are kept.
                    updated = replaceField(record, "#", 0, "2");
                    updated = replaceField(updated, "#", 4, "0");
                    addNewsItem(R.drawable.istih_logo2, getResources().getString(R.string.hez7815571_operasyon_pa1));
                    SpannableString body = createStyledText(
                            getResources().getString(R.string.hez7815571_operasyon_pa1),
                            "#004d33",
                            0.8F
                    );
                    String opponentName = getCountryOwner(opponentId);
                    new InfoDialog(Activity_oyun_ekran.this, getResources()).show(
                            false,
                            false,
                            getResources().getString(R.string.yapayzeka6427914_aa1) + "\n( " + opponentName + " )",
                            new android.text.SpannableString[]{body},
                            R.drawable.istih_logo2
                    );
                } else {
                    updated = replaceField(record, "#", 4, remaining);
                }
            } else if (stage.equals("2")) {
                String remaining = decrementClamped(reportTimer);
                // While time remains, only field 5 changes.
                if (!remaining.equals("0")) {
                    updated = replaceField(record, "#", 5, remaining);
                }
            } else {
                // Stages other than 1 and 2 return here, so no record is written for them.
                return;
            }
            putPreference("casus_analiz", updated);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void openGeneralStaffScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_ordu_genel");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void sendErrorReport(View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 550L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            String subject;
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                subject = getResources().getString(R.string.hata_istek1) + " "
                        + "v27 Africa LITE" + " [641729]";
            } else {
                subject = getResources().getString(R.string.hata_istek1) + " "
                        + "v27 Africa LITE" + " [F9Y5A6]";
            }
            String[] recipients = new String[]{"support@studio.example"};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            startActivity(Intent.createChooser(intent, "E-mail"));
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void showActionPopup() {
        try {
            final Dialog actionDialog = new android.app.Dialog(this, R.style.Tema_Tam_Ekran);
            actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            actionDialog.setContentView(R.layout.popup_harekat_main);
            actionDialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible over
            // the full-screen theme.
            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            final ImageButton infoButton = actionDialog.findViewById(R.id.birim417522567_btn_bilgi);
            final ImageButton showAllButton = actionDialog.findViewById(R.id.birim417522567_btn_sadece0);
            final ImageButton showStatus1Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece1);
            final ImageButton showStatus2Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece2);
            final ImageButton showStatus3Button = actionDialog.findViewById(R.id.birim417522567_btn_sadece3);
            final ImageButton closeButton = actionDialog.findViewById(R.id.birim417522567_btn_kapat);
            final ImageButton goCountryButton = actionDialog.findViewById(R.id.birim417522567_btn_git);

            final TextView countryNameView = actionDialog.findViewById(R.id.birim417522567_label);
            final TextView countryInfoView = actionDialog.findViewById(R.id.birim417522567_alt);
            final ImageView countryPreviewImageView = actionDialog.findViewById(R.id.birim417522567_foto);
            final Spinner countrySpinner = actionDialog.findViewById(R.id.birim417522567_spin);
            final LinearLayout countryLastLayout = actionDialog.findViewById(R.id.birim417522567_son_out);
            // The spinner is filled with the unfiltered list before any filter button is pressed.
            // Each filter button refills the same views.
            populateCountrySpinner(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, "BUTUN");

            infoButton.setOnClickListener(v -> showWorldMap(v));

            showAllButton.setOnClickListener(v -> filterAllStates(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus1Button.setOnClickListener(v -> filterStatus1(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus2Button.setOnClickListener(v -> filterStatus2(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            showStatus3Button.setOnClickListener(v -> setupDurum3Panel(countrySpinner, countryNameView, countryInfoView, countryPreviewImageView, countryLastLayout, goCountryButton, v));

            goCountryButton.setOnClickListener(v -> ulkelereGit(actionDialog, v));

            closeButton.setOnClickListener(v -> dismissDialogImmediately(actionDialog, v));

            actionDialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void refreshOrganizationState() {
        try {
            List<String> opponentCountries = new ArrayList<>();
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String playerKurulus = sp.getString("oyuncu_kurulus", "YOK");
            // Only AI-controlled countries in the same organization as the player are collected.
            for (int i2 = 1; i2 <= 100; i2++) {
                String raw = sp.getString("oyunULKE" + i2, "");
                String name = getHashField(raw, 0);
                String kurulus = getHashField(raw, 1);
                String mode = getHashField(raw, 10);
                if (mode.equals("YAPAYZEKA") && kurulus.equals(playerKurulus)) {
                    opponentCountries.add(name);
                }
            }
            Collections.shuffle(opponentCountries);
            try {
                // The size check keeps the index range from becoming 0 to -1 when no AI country
                // shares the player's organization. Each of the five slots draws on its own, so
                // the same country can fill several.
                if ((playerKurulus.equals("NATO") || playerKurulus.equals("SCO")
                        || playerKurulus.equals("OZEL")) && opponentCountries.size() > 0) {
                    maybeShowEstablishmentProblem(1,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(2,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(3,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(4,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                    maybeShowEstablishmentProblem(5,
                            opponentCountries.get(randomInRange(0, opponentCountries.size() - 1)));
                }
            } catch (Exception e3) {
                logError(e3.getMessage());
            }
            try {
                // Rolls above 76 give about a 24% chance. When it hits, field 0 of both detail
                // records is set to a new value from 11 to 32.
                if (GameHelper.randomInRange(1, 100) > 76) {
                    String kurulusDetay1 = sp.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    String kurulusDetay2 = sp.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    kurulusDetay1 = GameHelper.replaceField(kurulusDetay1, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                    kurulusDetay2 = GameHelper.replaceField(kurulusDetay2, "#", 0, String.valueOf(GameHelper.randomInRange(11, 32)));
                    putPreference("kurulus_detay1", kurulusDetay1);
                    putPreference("kurulus_detay2", kurulusDetay2);
                }
            } catch (Exception e4) {
                GameHelper.logError(e4.getMessage());
            }
            try {
                // The activity is created directly only to use getOrgInfo. Index 0 gives the
                // preference key that the updated record is saved under, and index 1 gives the
                // record.
                Activity_kurulus_ekran kurulusEkran = new Activity_kurulus_ekran();
                String agreementName = kurulusEkran.getOrgInfo(this, 0);
                String info = kurulusEkran.getOrgInfo(this, 1);
                String organizationStatus = GameHelper.getHashField(info, 6);
                String organizationTime = GameHelper.getHashField(info, 7);
                if (organizationStatus.equals("1")) {
                    String orgTime = GameHelper.decrementClamped(organizationTime);
                    // When the countdown ends, status field 6 is cleared along with time field 7.
                    // The countdown then stops on later calls.
                    if (orgTime.equals("0")) {
                        orgTime = GameHelper.replaceField(info, "#", 6, "0");
                        orgTime = GameHelper.replaceField(orgTime, "#", 7, "0");
                    } else {
                        orgTime = GameHelper.replaceField(info, "#", 7, orgTime);
                    }
                    putPreference(agreementName, orgTime);
                }
            } catch (Exception e5) {
                GameHelper.logError(e5.getMessage());
            }
            // Each block above catches its own exception, so the attack event still runs when one
            // of them fails.
            showAiAttackEvent();
        } catch (Exception e6) {
            GameHelper.logError(e6.getMessage());
        }
    }

    private void openMobilizationScreen(Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 640L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            launchActivity(this, getPackageName(), "Activity_seferberlik");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void redeemBonusCode(EditText mEditText, Dialog dialog, View anchor) {
        try {
            long now = SystemClock.elapsedRealtime();
            if ((now - sonTiklamaZamani) < 1100L) {
                return;
            }
            sonTiklamaZamani = SystemClock.elapsedRealtime();
            String code = mEditText.getText().toString();
            String message;
            // An empty code shows the length message instead of a lookup.
            if (code.length() > 0) {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String saved = prefs.getString("bedava_kod", "0");
                // Used codes are stored as one '-'-joined string. With the default "0", a typed
                // code of "0" counts as already used.
                String[] parts = saved.split("-");
                List<String> used = new ArrayList<>();
                for (String entry : parts) {
                    if (entry.equals(code)) {
                        used.add("HATA");
                    }
                }
                // Only codes not yet recorded reach the lookup. An unknown code shows the same
                // kod_kullan4 message as a reused one.
                if (used.size() == 0) {
                    String rewardValue;
                    // Codes are matched by their encoded form, each one granting a fixed amount
                    String encryptedBase64 = HashUtils.encodeBase64(
                            HashUtils.encryptAes(code));
                    if (encryptedBase64.equals("T1RQdFE3R0NNYWVEWkJuS0RQTGtuQT09")) {
                        rewardValue = "50000000";
                    } else if (encryptedBase64.equals("V2pPeTlBcVVkTHR2TkMzWnpoamNnQT09")) {
                        rewardValue = "60000000";
                    } else if (encryptedBase64.equals("bVZWdngwdXpwZ2tvclNwY21hSklKZz09")) {
                        rewardValue = "80000000";
                    } else if (encryptedBase64.equals("bzhNSzdrV0RRb2ZON2w4amJCWW9qQT09")) {
                        rewardValue = "100000000";
                    } else if (encryptedBase64.equals("alZkMGVtOGtWaTNMa0ZoeGxIOVZhdz09")) {
                        rewardValue = "150000000";
                    } else if (encryptedBase64.equals("ZHBhTXNmTFpvRk1jaDY3MWh3UEVDQT09")) {
                        rewardValue = "200000000";
                    } else if (encryptedBase64.equals("alM0WVlydnpQNUpZUDBxOTl1TTNRZz09")) {
                        rewardValue = "250000000";
                    } else if (encryptedBase64.equals("VGVvU29wQUFIaEVudjFaUWZxcWhuUT09")) {
                        rewardValue = "300000000";
                    } else if (encryptedBase64.equals("NnZDMWJGNVNSems3MWZReStPeHZkZz09")) {
                        rewardValue = "350000000";
                    } else if (encryptedBase64.equals("R2hnbkhjV056WmZhUGJibWt0b0lQZz09")) {
                        rewardValue = "400000000";
                    } else {
                        showImageToast(
                                getResources().getString(R.string.kod_kullan4),
                                R.drawable.resim_hata
                        );
                        return;
                    }
                    // The method returns here, so the error toast below only covers reused or
                    // empty codes.
                    grantAdReward(dialog, code, rewardValue);
                    return;
                }
                message = getResources().getString(R.string.kod_kullan4);
            } else {
                message = getResources().getString(R.string.bedava_kod_uzunluk);
            }
            showImageToast(
                    message,
                    R.drawable.resim_hata
            );
        } catch (Exception e2) {
            logError(e2.getMessage());
        }
    }

    private void triggerAiEvent() {
        try {
            // Rolls above 91 give this event about a 9% chance per call. The id drawn then matches
            // the oyunULKE1 to oyunULKE100 keys.
            if (GameHelper.randomInRange(1, 100) > 91) {
                int opponentId = GameHelper.randomInRange(1, 100);
                SharedPreferences sp = getSharedPreferences(
                        "dat7756396242",
                        Context.MODE_PRIVATE
                );
                String rawCountry = sp.getString(
                        "oyunULKE" + opponentId,
                        ""
                );
                String opponentName = GameHelper.getHashField(rawCountry, 0);
                String mode = GameHelper.getHashField(rawCountry, 10);
                String opponentStrength = GameHelper.getHashField(rawCountry, 13);
                String opponentStatus = GameHelper.getHashField(rawCountry, 17);
                String playerPatentLevel = GameHelper.getHashField(
                        sp.getString("patent_durum", "0#0#0#0"),
                        0
                );
                if (mode.equals("YAPAYZEKA")) {
                    // Chance split inside this branch: 40% take this path. Of those, 45% can open
                    // the deal dialog for DURUM3 above strength 40, and 55% can open choice 1 for
                    // DURUM1 or DURUM2 above strength 45.
                    if (GameHelper.randomInRange(1, 100) > 60) {
                        if (GameHelper.randomInRange(1, 100) > 55) {
                            if (opponentStatus.equals("DURUM3")
                                    && Integer.parseInt(opponentStrength) > 40) {
                                showDealDialog(opponentId, opponentName);
                            }
                        } else if ((opponentStatus.equals("DURUM1")
                                || opponentStatus.equals("DURUM2"))
                                && Integer.parseInt(opponentStrength) > 45) {
                            showSingleChoiceDialog(
                                    opponentId,
                                    opponentName,
                                    opponentStrength,
                                    playerPatentLevel,
                                    1
                            );
                        }
                    } else if (opponentStatus.equals("DURUM1")
                            || opponentStatus.equals("DURUM2")) {
                        if (GameHelper.randomInRange(1, 100) > 50) {
                            if (Integer.parseInt(playerPatentLevel) > 6) {
                                showSingleChoiceDialog(
                                        opponentId,
                                        opponentName,
                                        opponentStrength,
                                        playerPatentLevel,
                                        4
                                );
                            }
                        } else {
                            showSingleChoiceDialog(
                                    opponentId,
                                    opponentName,
                                    opponentStrength,
                                    playerPatentLevel,
                                    GameHelper.randomInRange(2, 3)
                            );
                        }
                    }
                }
            }
        } catch (Exception e2) {
            GameHelper.logError(e2.getMessage());
        }
    }

    /*
     * Game state is read from and written to one private SharedPreferences file. Numbers are stored as
     * strings and records as '#'-separated fields.
     */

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

    public static com.google.android.gms.ads.l1.a_2 getInterstitialAd(Activity_oyun_ekran activity) {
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
        updateSportSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
    }

    private void onCheckedChangeSecond(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
            CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, Button button, int[] values, CompoundButton changedButton,
            boolean isChecked) {
        updateSportSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
    }

    private void onCheckedChangeThird(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
            CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, Button button, int[] values, CompoundButton changedButton,
            boolean isChecked) {
        updateSportSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, values);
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
                dgkkb.setOnClickListener(view -> yatirimci1(ulusuId_, tpeT, dovAlm, son, view));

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

    /**
     * Filled and shuffled by loadSiberSlots. Each new slot event consumes its first entry.
     */
    public List<Integer> eligibleIndices = new ArrayList<>();

    // Static accessors used from inner classes
    public static com.google.android.gms.ads.l1.a_2 setInterstitialAd(Activity_oyun_ekran activity, com.google.android.gms.ads.l1.a_2 ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static RewardedAd getRewardedAd(Activity_oyun_ekran activity) {
        return activity.rewardedAd;
    }

    public static RewardedAd setRewardedAd(Activity_oyun_ekran activity, RewardedAd ad) {
        activity.rewardedAd = ad;
        return ad;
    }

    private static void onDismissClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void loadSiberSlots() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String slot1 = prefs.getString("siber_gelen1", "0#0#0#0#0#0#0");
            String slot2 = prefs.getString("siber_gelen2", "0#0#0#0#0#0#0");
            String slot3 = prefs.getString("siber_gelen3", "0#0#0#0#0#0#0");
            eligibleIndices.clear();
            // Countries are scanned as keys oyunULKE1 to oyunULKE100. A country qualifies only
            // when field 10 is "YAPAYZEKA", field 13 is not "100", and field 17 is "DURUM2" or
            // "DURUM3".
            for (int i = 1; i <= 100; i++) {
                String data = prefs.getString("oyunULKE" + i, "");
                String rankTag = GameHelper.getHashField(data, 10);
                String lvlTag = GameHelper.getHashField(data, 13);
                String stateTag = GameHelper.getHashField(data, 17);
                if (rankTag.equals("YAPAYZEKA") &&
                        !lvlTag.equals("100") &&
                        (stateTag.equals("DURUM2") || stateTag.equals("DURUM3"))) {
                    eligibleIndices.add(i);
                }
            }
            Collections.shuffle(eligibleIndices);
            // All three slots are read before any is rewritten. They share one shuffled list, so
            // each new event takes a different country in the same pass.
            restoreSlotState("siber_gelen1", slot1);
            restoreSlotState("siber_gelen2", slot2);
            restoreSlotState("siber_gelen3", slot3);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void restoreSlotState(String slotKey, String savedValue) {
        try {
            String activeStr = GameHelper.getHashField(savedValue, 0);
            String moneyStr = GameHelper.getHashField(savedValue, 5);
            String durationStr = GameHelper.getHashField(savedValue, 6);
            // While active, each pass charges the stored money field and lowers the duration
            // field. When the duration becomes "0" the slot resets to all zeros and can take a new
            // event.
            if (activeStr.equals("1")) {
                adjustStoredValue("SIL", "oyuncu_toplam_para", moneyStr);
                String updatedDuration = GameHelper.decrementClamped(durationStr);
                String newSlotVal = updatedDuration.equals("0") ?
                        "0#0#0#0#0#0#0" :
                        GameHelper.replaceField(savedValue, "#", 6, updatedDuration);
                putPreference(slotKey, newSlotVal);
            } else {
                int chance = GameHelper.randomInRange(1, 130);
                // Only draws above 127 out of 1..130 start an event, and only if a qualifying
                // country is left. Otherwise the slot stays inactive.
                if (chance > 127 && eligibleIndices.size() > 0) {
                    int stateIdx = GameHelper.randomInRange(0, 1);
                    // The first shuffled country is used, then removed below. A later slot in this
                    // pass can never pick it again.
                    int countryIdx = eligibleIndices.get(0);
                    int moneyFactor = GameHelper.randomInRange(0, 5);
                    int developLvl = GameHelper.randomInRange(10, 90);
                    int moneyReward = GameHelper.randomInRange(20000, 100000);
                    int durationInit = GameHelper.randomInRange(3, 7);
                    eligibleIndices.remove(0);
                    // Fields 1 to 6 come after the leading "1" flag. The whole record has seven
                    // '#' fields, like the reset value "0#0#0#0#0#0#0". Field 5 is the money and
                    // field 6 the duration that the active branch reads back.
                    String newActive = stateIdx + "#" + countryIdx + "#" + moneyFactor +
                            "#" + developLvl + "#" + moneyReward + "#" + durationInit;
                    putPreference(slotKey, "1#" + newActive);
                    String alertFormat = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String alertBody = getResources().getString(R.string.siber_zep_analiz_h8);
                    addNewsItem(R.drawable.savunma_e1, alertFormat + "\n" + alertBody + "...");
                    showSiberNotification();
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showSiberNotification() {
        try {
            Dialog notifDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE. The transparent window background below lets
            // the layout's own background show.
            notifDialog.requestWindowFeature(1);
            notifDialog.setContentView(R.layout.custom_siber45_bildirim);
            // The dialog cannot be cancelled, so it closes only through one of its buttons.
            notifDialog.setCancelable(false);
            // A missing window throws here. The outer catch logs it and no dialog is shown.
            Objects.requireNonNull(notifDialog.getWindow());
            notifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoView = notifDialog.findViewById(R.id.siber57122_text_orta);
            Button prevBtn = notifDialog.findViewById(R.id.siber57122_b1);
            Button cancelBtn = notifDialog.findViewById(R.id.siber57122_b2);
            // A text failure is logged on its own, so the buttons are still wired and the dialog
            // still opens.
            try {
                infoView.setText(TextUtils.concat(
                        GameHelper.createStyledText(getResources().getString(R.string.siber_zep_analiz_h8) + "...\n", "#a02128", 0.9f),
                        GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep7), "#a02128", 0.9f)
                ));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            prevBtn.setOnClickListener(prevVal -> openDefenseScreen(notifDialog, prevVal));
            cancelBtn.setOnClickListener(cancelVal -> dismissDialog(notifDialog, cancelVal));
            notifDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void initMarketStocks() {
        try {
            // Stocks are regenerated only when getModulo15 returns 0 for the stored date. Any
            // other value leaves borsa1 to borsa5 unchanged.
            int eraOffset = GameHelper.getModulo15(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1"));
            if (eraOffset != 0) return;
            try {
                // Each of the five stocks draws on its own. A draw above 38 gives a new event,
                // otherwise the stock resets to seven zero fields. The news item is added even if
                // all five reset.
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa1", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa1", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa2", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa2", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa3", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa3", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa4", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa4", "0#0#0#0#0#0#0");
                }
                if (GameHelper.randomInRange(1, 100) > 38) {
                    putPreference("borsa5", GameHelper.generateRandomEvent());
                } else {
                    putPreference("borsa5", "0#0#0#0#0#0#0");
                }
                addNewsItem(R.drawable.borsa_gemi, getResources().getString(R.string.kara_gazete));
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void warnLowStats() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String moneyStr = prefs.getString("oyuncu_toplam_para", "0");
            String happyStr = prefs.getString("oyuncu_mutluluk", "0");
            String warnPrefix = getResources().getString(R.string.ekstra_dikkat) + " !!!";
            // A non-numeric value throws before either check, so both warnings are skipped. When a
            // key is missing, the default "0" meets both limits and both warnings fire.
            long moneyLong = Long.parseLong(moneyStr);
            long happyLong = Long.parseLong(happyStr);
            // Both limits are inclusive. Money of exactly 500000 or happiness of exactly 20 still
            // warns.
            if (moneyLong <= 500000) {
                String alert1 = getResources().getString(R.string.ekstra_ayar_msg1);
                addNewsItem(R.drawable.vektor_dikkat, warnPrefix + "\n" + alert1);
            }
            if (happyLong <= 20) {
                String alert2 = getResources().getString(R.string.ekstra_ayar_msg2);
                addNewsItem(R.drawable.vektor_dikkat, warnPrefix + "\n" + alert2);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showDealDialog(int countryIndex, String name) {
        try {
            Dialog dealDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dealDialog.requestWindowFeature(1);
            dealDialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dealDialog.setCancelable(false);
            Objects.requireNonNull(dealDialog.getWindow());
            dealDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoTxt = dealDialog.findViewById(R.id.xml_ccxccBILGI);
            Button confirmBtn = dealDialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button cancelBtn = dealDialog.findViewById(R.id.xml_ccxccKAPAT2);
            // The amount is drawn once and captured by the confirm listener below, so the paid
            // amount matches the text.
            int dealAmount = GameHelper.randomInRange(20000000, 40000000);
            try {
                SpannableString sp1 = GameHelper.createStyledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.9f);
                // Every "11111" in the resource text is replaced by the country name.
                SpannableString sp2 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", name) + "\n", "#000000", 0.7f);
                SpannableString sp3 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
                SpannableString sp4 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(dealAmount)) + " " + currencySymbol, "#004d33", 0.7f);
                SpannableString sp5 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
                SpannableString sp6 = GameHelper.createStyledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);

                sp1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the title line is centred. The button texts get no alignment span.
                infoTxt.setText(TextUtils.concat(sp1, sp2, sp3, sp4));
                confirmBtn.setText(TextUtils.concat(sp5));
                cancelBtn.setText(TextUtils.concat(sp6));
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }
            confirmBtn.setOnClickListener(v -> onRewardCollected(dealAmount, countryIndex, dealDialog, v));
            cancelBtn.setOnClickListener(v -> onDeclineClicked(dealDialog, v));
            dealDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showSingleChoiceDialog(int index, String countryName, String limitVal, String choiceVal, int action) {
        try {
            Dialog choiceDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            choiceDialog.requestWindowFeature(1);
            choiceDialog.setContentView(R.layout.custom_tek_onay_arayuz);
            choiceDialog.setCancelable(false);
            Objects.requireNonNull(choiceDialog.getWindow());
            choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView line1 = choiceDialog.findViewById(R.id.tek1579577926_text_u1);
            TextView line2 = choiceDialog.findViewById(R.id.tek1579577926_text_u2);
            ProgressBar progress = choiceDialog.findViewById(R.id.tek1579577926_cubuk);
            Button btn1 = choiceDialog.findViewById(R.id.tek1579577926_btn1);
            Button btn2 = choiceDialog.findViewById(R.id.tek1579577926_btn2);
            int rewardVal = GameHelper.randomInRange(10000000, 32000000);
            // When the draw exceeds 71, the full limit is removed and updatedLimit becomes 0.
            // Otherwise 15 to 22 is removed.
            int remaining = (GameHelper.randomInRange(1, 100) > 71) ?
                    Integer.parseInt(limitVal) :
                    GameHelper.randomInRange(15, 22);
            int revealCount = GameHelper.randomInRange(2, 5);
            // Both results are clamped at 0. For example, limitVal "30" minus 18 gives 12, but
            // "10" minus 18 gives 0. A non-numeric limitVal or choiceVal throws here, so no dialog
            // is shown.
            int updatedLimit = Math.max(Integer.parseInt(limitVal) - remaining, 0);
            int updatedReveal = Math.max(Integer.parseInt(choiceVal) - revealCount, 0);
            SpannableString sp1 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.9f);
            SpannableString sp2 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.9f);
            SpannableString sp3 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.9f);
            SpannableString sp4 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.9f);
            SpannableString sp5 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp6 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp7 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp8 = GameHelper.createStyledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", countryName), "#000000", 0.9f);
            SpannableString sp9 = GameHelper.createStyledText("\n" + getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.9f);
            SpannableString sp10 = GameHelper.createStyledText("%" + limitVal + " > %" + updatedLimit, "#633517", 0.9f);
            SpannableString sp11 = GameHelper.createStyledText("\n" + getResources().getString(R.string.bilim_b_number), "#000000", 0.9f);
            // This shows the current choiceVal and the drawn revealCount, not updatedReveal.
            SpannableString sp12 = GameHelper.createStyledText(choiceVal + " / " + revealCount, "#633517", 0.9f);
            SpannableString sp13 = GameHelper.createStyledText("\n" + getResources().getString(R.string.tek975261745_son_para), "#000000", 0.9f);
            SpannableString sp14 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(rewardVal)) + " " + currencySymbol, "#004d33", 0.9f);

            // An action outside 1 to 4 leaves both texts as the layout sets them, but the buttons
            // still work.
            switch (action) {
                case 1:
                    line1.setText(TextUtils.concat(sp1));
                    line2.setText(TextUtils.concat(sp5, sp9, sp10, sp13, sp14));
                    break;
                case 2:
                    line1.setText(TextUtils.concat(sp2));
                    line2.setText(TextUtils.concat(sp6, sp13, sp14));
                    break;
                case 3:
                    line1.setText(TextUtils.concat(sp3));
                    line2.setText(TextUtils.concat(sp7, sp13, sp14));
                    break;
                case 4:
                    line1.setText(TextUtils.concat(sp4));
                    line2.setText(TextUtils.concat(sp8, sp11, sp12, sp13, sp14));
                    break;
            }

            // The reward and the updated values are drawn once, when the dialog is built. The
            // values shown are the values passed on.
            btn1.setOnClickListener(v1 -> runRewardAnimation(progress, btn1, btn2, action, rewardVal, index, updatedLimit, choiceDialog, countryName, updatedReveal, v1));
            btn2.setOnClickListener(v2 -> dismissDialog2(choiceDialog, v2));
            choiceDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * This static bridge lets other classes start an interstitial load on this activity.
     */
    public static void runPendingUpdate(Activity_oyun_ekran activity) {
        activity.loadInterstitialAd();
    }

    private void showPromoCodeDialog() {
        try {
            Dialog promoDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            promoDialog.requestWindowFeature(1);
            promoDialog.setContentView(R.layout.custom_kod_kullan);
            // Unlike the other dialogs here, this one can be closed with back or an outside tap.
            promoDialog.setCancelable(true);
            Objects.requireNonNull(promoDialog.getWindow());
            promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView infoLabel = promoDialog.findViewById(R.id.xml_special_kod11);
            EditText codeEntry = promoDialog.findViewById(R.id.xml_special_kod22);
            ImageButton sendBtn = promoDialog.findViewById(R.id.xml_special_kod44);
            Button applyBtn = promoDialog.findViewById(R.id.xml_special_kod33);
            infoLabel.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.bedava_kod_info1) + "\n", "#00477e", 1.0f),
                    GameHelper.createStyledText(getResources().getString(R.string.bedava_kod_info2), "#633517", 1.0f)
            ));

            sendBtn.setOnClickListener(sendVal -> sendErrorReport(sendVal));
            applyBtn.setOnClickListener(useVal -> redeemBonusCode(codeEntry, promoDialog, useVal));
            promoDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSettingsClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The dialog is dismissed before the next screen starts.
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_ayarlar");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onMediaClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Only when editionNames[0] is "PREMIUM" does the dialog close and the media screen
            // open. Otherwise an InfoDialog opens over the still-open dialog. The click timer is
            // updated in both cases.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_medya");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onCampaignClick(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The same edition gate as onMediaClick applies to the campaign screen.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_kampanya");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four refresh variants are the same. They ignore which box changed and its state, and
     * recompute the cost from all ten boxes.
     */
    private void refreshBoxesFirst(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesSecond(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesThird(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesFourth(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    private void refreshBoxesFifth(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, Button btn, int[] priceMapping, CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, btn, priceMapping);
    }

    /*
     * Game screen activity; a click listener that also runs the sports-cycle events for the current
     * world date.
     */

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
                    updateSportSelection(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees);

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
                        ozelTarih.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChangeFirst(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        asciOrjlari.setOnCheckedChangeListener(new SportCheckListener(Activity_oyun_ekran.this, ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees));
                        farkliTarih.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChangeThird(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        yeniKulup.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFirst(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        yeniNA.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesSecond(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        topKapti.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesThird(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        formaGiydi.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFourth(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
                        imzaAtti.setOnCheckedChangeListener((buttonView, isChecked) -> refreshBoxesFifth(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));

                        fizikselVeri.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBoxCheckedChange(ozelTarih, asciOrjlari, farkliTarih, yeniKulup, yeniNA, topKapti, formaGiydi, imzaAtti, fizikselVeri, heyecanY, btn_buy, daily_fees, buttonView, isChecked));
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

    /*
     * Game screen activity. All game state lives as '#'-separated records in one SharedPreferences
     * file, read and rewritten by the handlers below; each handler logs its own exceptions rather than
     * throwing.
     */

    /**
     * Every read and write here uses this one file name, so changing it leaves all saved state
     * behind under the old name.
     */
    private static final String PREF_FILE = "dat7756396242";


    public Button sportButton;

    /**
     * Holds the summed cost of the selected athletes written by updateSportSelection, not a time;
     * purchaseSportPackage subtracts it from the player's money.
     */
    public long elapsedMillis = 0L;
    /**
     * Number of checked athlete boxes; a purchase is refused while this is 0.
     */
    public int selectedCount = 0;

    // Random attack by an AI-controlled country: either a direct damage report or a missile dialog
    private void showAiAttackEvent() {
        try {
            // Roughly 18 in 100 calls end here with no event.
            if (GameHelper.randomInRange(1, 100) <= 18) {
                return;
            }
            // The default record is used when the key is missing. Field 0 is a status and field 2
            // a protection flag; "DEVAM" with "1" suppresses the attack.
            String bmRecord = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmStatus = GameHelper.getHashField(bmRecord, 0);
            String bmProtection = GameHelper.getHashField(bmRecord, 2);
            if (bmStatus.equals("DEVAM") && bmProtection.equals("1")) {
                GameHelper.logError("Yapayzeka Sald\u0131r\u0131 Popup Engellendi.");
                return;
            }

            // attackType (1..4) picks the message text and the '-'-separated defence field
            // (attackType - 1) read below.
            int attackType = GameHelper.randomInRange(1, 4);
            int countryIndex = GameHelper.randomInRange(1, 100);
            SharedPreferences getPref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            String shelter = getPref.getString("oyuncu_barinak", "0");
            String countryRecord = getPref.getString("oyunULKE" + countryIndex, "");
            String countryName = GameHelper.getHashField(countryRecord, 0);
            String controller = GameHelper.getHashField(countryRecord, 10);
            String relation = GameHelper.getHashField(countryRecord, 13);
            String countryState = GameHelper.getHashField(countryRecord, 17);
            // Only an AI-controlled country whose relation field is not "100" and whose state is
            // "DURUM3" attacks; any other picked country ends the event silently.
            if (!controller.equals("YAPAYZEKA") || relation.equals("100")) {
                return;
            }
            if (!countryState.equals("DURUM3")) {
                return;
            }

            // Weak defence against this attack type: population is lost right away
            if (Integer.parseInt(GameHelper.getDashField(GameHelper.getHashField(
                    new Activity_kurulus_ekran().getOrgInfo(this, 1), 4), attackType - 1))
                    <= GameHelper.randomInRange(0, 3)) {
                // The loss is deducted through adjustStoredValue("SIL"), and the same number is
                // shown in the report.
                int populationLoss = GameHelper.randomInRange(3124, 35200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(populationLoss));
                SpannableString rocketText = GameHelper.createStyledText(getResources()
                        .getString(R.string.kurulus2495725871_atak_ez1)
                        .replace("11111", countryName), "#a6001a", 0.7f);
                SpannableString planeText = GameHelper.createStyledText(getResources()
                        .getString(R.string.kurulus2495725871_atak_ez2)
                        .replace("11111", countryName), "#a6001a", 0.7f);
                SpannableString detailText = GameHelper.createStyledText("\n"
                        + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                SpannableString lossLabel = GameHelper.createStyledText("\n\n"
                        + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                SpannableString lossValue = GameHelper.createStyledText(
                        GameHelper.formatNumber(String.valueOf(populationLoss)), "#a6001a", 0.7f);
                InfoDialog reportDialog = new InfoDialog(this, getResources());
                // Type 4 is reported with the plane text and image; types 1 to 3 with the rocket
                // text and image.
                if (attackType == 4) {
                    reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor),
                            new SpannableString[]{planeText, detailText, lossLabel, lossValue},
                            R.drawable.savas_ucak);
                    return;
                }
                reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{rocketText, detailText, lossLabel, lossValue},
                        R.drawable.savas_fuze);
                return;
            }

            // Reached only when the defence value beat the roll: the player is asked to respond
            // instead of losing population at once.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
            // Not cancelable, so the dialog closes only through one of the three response buttons.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView attackTextView = dialog.findViewById(R.id.kurulus9572612_fuze_text);
            Button firstButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
            Button secondButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
            Button shelterButton = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);
            // A higher stored shelter value makes the shelter option more likely to be enabled. A
            // non-numeric value throws here, the outer catch logs it, and no dialog is shown.
            if (Long.parseLong(shelter) > GameHelper.randomInRange(1, 40)) {
                shelterButton.setEnabled(true);
                shelterButton.setAlpha(1.0f);
            } else {
                shelterButton.setEnabled(false);
                shelterButton.setAlpha(0.4f);
            }

            // A text failure is only logged, so the dialog still appears with working buttons.
            try {
                String text1 = getResources().getString(R.string.kurulus2495725871_atak_a1)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                String text2 = getResources().getString(R.string.kurulus2495725871_atak_a2)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                String text3 = getResources().getString(R.string.kurulus2495725871_atak_a3)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(1, 4)));
                // The fourth text draws its number from 2..4 instead of 1..4.
                String text4 = getResources().getString(R.string.kurulus2495725871_atak_a4)
                        .replace("11111", String.valueOf(GameHelper.randomInRange(2, 4)));
                SpannableString senderLabel = GameHelper.createStyledText("\n"
                        + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                SpannableString senderName = GameHelper.createStyledText(countryName, "#00477e", 0.9f);
                SpannableString question = GameHelper.createStyledText("\n\n"
                        + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);
                attackTextView.setText(attackType != 1
                        ? attackType != 2
                        ? attackType != 3 ? TextUtils.concat(text4, senderLabel, senderName, question)
                        : TextUtils.concat(text3, senderLabel, senderName, question)
                        : TextUtils.concat(text2, senderLabel, senderName, question)
                        : TextUtils.concat(text1, senderLabel, senderName, question));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // attackType is captured so each response handler knows which attack it answers.
            firstButton.setOnClickListener(v -> handleStrikeOption(dialog, attackType, v));
            secondButton.setOnClickListener(v -> handleAttackResult(dialog, attackType, v));
            shelterButton.setOnClickListener(v -> handleStrikeOptionSafe(dialog, attackType, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void openGeneralMenu(Dialog dialog, View view) {
        try {
            // Taps within 640 ms of the last handled tap are ignored, which stops double opens
            // from a double tap.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_genel_menu");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Checkbox listener; the changed button and its new state are ignored, and the whole total is
     * recomputed from every box.
     */
    private void onSportBoxToggled(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                   CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                   CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts,
                                   CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(sporCheckbox1, sporCheckbox2, sporCheckbox3, sporCheckbox4, sporCheckbox5, sporCheckbox6,
                sporCheckbox7, sporCheckbox8, sporCheckbox9, sporCheckbox10, costButton, counts);
    }

    /**
     * Resets fields 0–2 of "spor_egitim" to "0" and keeps the rest; a missing record starts from
     * ten zeros.
     */
    private void sanitizeSportTraining() {
        try {
            SharedPreferences getPref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            String sporEgitim = GameHelper.replaceField(GameHelper.replaceField(GameHelper.replaceField(
                    getPref.getString(
                    "spor_egitim",
                    "0#0#0#0#0#0#0#0#0#0"
            ), "#", 0, "0"), "#", 1, "0"), "#", 2, "0");
            putPreference("spor_egitim", sporEgitim);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static bridge so code holding only an activity reference can write a preference.
     */
    public static void savePreference(Activity_oyun_ekran activity, String key, String value) {
        activity.putPreference(key, value);
    }

    private void maybeShowEstablishmentProblem(int index, String taskName) {
        try {
            // About 8 in 100 calls go on. An open issue is then cleared 24% of the time and
            // otherwise renewed; with no open issue, a new one is created 26% of the time.
            if (GameHelper.randomInRange(1, 100) > 92) {
                String issue = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString("kurulus_sorun" + index, "0#0#0");
                // Record format: open flag "1", a value from 0..3, then the task name.
                String newIssue = "1#" + GameHelper.randomInRange(0, 3) + "#" + taskName;
                String message = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile)
                        .replace("11111", taskName);
                if (GameHelper.getHashField(issue, 0).equals("1")) {
                    // An open issue is either cleared or renewed
                    if (GameHelper.randomInRange(1, 100) <= 24) {
                        putPreference("kurulus_sorun" + index, "0#0#0");
                        return;
                    }
                    putPreference("kurulus_sorun" + index, newIssue);
                } else {
                    if (GameHelper.randomInRange(1, 100) <= 74) {
                        return;
                    }
                    putPreference("kurulus_sorun" + index, newIssue);
                }
                addNewsItem(R.drawable.vektor_talep, message);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void dismissAndContinue(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showPromoCodeDialog();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same behaviour as onSportBoxToggled; both only recompute the total.
     */
    private void onSportBoxCheckedChange(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                         CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                         CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts,
                                         CompoundButton buttonView, boolean isChecked) {
        updateSportSelection(sporCheckbox1, sporCheckbox2, sporCheckbox3, sporCheckbox4, sporCheckbox5, sporCheckbox6,
                sporCheckbox7, sporCheckbox8, sporCheckbox9, sporCheckbox10, costButton, counts);
    }

    // Sums the cost of the selected athletes and shows it on the button
    private void updateSportSelection(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                      CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                      CheckBox sporCheckbox9, CheckBox sporCheckbox10, Button costButton, int[] counts) {
        // Each checked box adds counts[i] times its own unit cost; e.g. box 1 with count 2 and box
        // 2 with count 1 give 2*645500 + 556100 = 1847100.
        long totalCost = 0L;
        try {
            int count;
            if (sporCheckbox1.isChecked()) {
                totalCost = 0L + counts[0] * 645500;
                count = 1;
            } else {
                count = 0;
            }
            if (sporCheckbox2.isChecked()) {
                totalCost += (long) (counts[1] * 556100);
                count++;
            }
            if (sporCheckbox3.isChecked()) {
                totalCost += (long) (counts[2] * 655500);
                count++;
            }
            if (sporCheckbox4.isChecked()) {
                totalCost += (long) (counts[3] * 785300);
                count++;
            }
            if (sporCheckbox5.isChecked()) {
                totalCost += (long) (counts[4] * 842200);
                count++;
            }
            if (sporCheckbox6.isChecked()) {
                totalCost += (long) (counts[5] * 644500);
                count++;
            }
            if (sporCheckbox7.isChecked()) {
                totalCost += (long) (counts[6] * 583100);
                count++;
            }
            if (sporCheckbox8.isChecked()) {
                totalCost += (long) (counts[7] * 761800);
                count++;
            }
            if (sporCheckbox9.isChecked()) {
                totalCost += (long) (counts[8] * 934100);
                count++;
            }
            if (sporCheckbox10.isChecked()) {
                totalCost += (long) (counts[9] * 845100);
                count++;
            }
            // purchaseSportPackage reads these two fields, so this must run after every checkbox
            // change and before a purchase.
            elapsedMillis = totalCost;
            selectedCount = count;
            costButton.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.spor_ta1) + "\n", "#000000", 0.9f),
                    GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(elapsedMillis)) + " " + currencySymbol, "#a6001a", 0.9f)
            ));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    public static void showMessageWithIcon(Activity_oyun_ekran context, String text, int image) {
        context.showImageToast(text, image);
    }

    /**
     * The finally block re-enables the end-day button even when runAllUpdates throws, so the
     * button cannot stay disabled.
     */
    private void restoreSportButton() {
        try {
            runAllUpdates();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        } finally {
            endDayButton.setEnabled(true);
            endDayButton.setAlpha(1f);
        }
    }

    private void openPremiumStore(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.belremex.africa.premium"));
                startActivity(intent);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseSportPackage(CheckBox sporCheckbox1, CheckBox sporCheckbox2, CheckBox sporCheckbox3, CheckBox sporCheckbox4,
                                      CheckBox sporCheckbox5, CheckBox sporCheckbox6, CheckBox sporCheckbox7, CheckBox sporCheckbox8,
                                      CheckBox sporCheckbox9, CheckBox sporCheckbox10, int value, Dialog dialog, String Pref,
                                      TextView sporOyun, String[] sporDisciplines, View v) {
        try {
            // Uses a shorter 530 ms window than the navigation handlers, on the same shared
            // timestamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 530L) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences getPref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

            // Must stay strictly positive: a purchase that would leave exactly 0 money is refused.
            long remainingMoney = Long.parseLong(getPref.getString("oyuncu_toplam_para", "0")) - elapsedMillis;

            if (remainingMoney > 0) {
                if (selectedCount > 0) {

                    String player1 = checkboxValue(sporCheckbox1);
                    String player2 = checkboxValue(sporCheckbox2);
                    String player3 = checkboxValue(sporCheckbox3);
                    String player4 = checkboxValue(sporCheckbox4);
                    String player5 = checkboxValue(sporCheckbox5);
                    String player6 = checkboxValue(sporCheckbox6);
                    String player7 = checkboxValue(sporCheckbox7);
                    String player8 = checkboxValue(sporCheckbox8);
                    String player9 = checkboxValue(sporCheckbox9);
                    String player10 = checkboxValue(sporCheckbox10);

                    // Field 0 "1" marks a training as active and field 1 is the discipline index;
                    // cancelSportTraining writes "0" with the same index.
                    String value2 = "1#" + value + "#asdadasdasdasd";
                    // Ten '#' fields in checkbox order, one per athlete.
                    String oyuncu3 = player1 + "#" + player2 + "#" + player3 + "#" + player4 + "#" + player5 + "#" +
                            player6 + "#" + player7 + "#" + player8 + "#" + player9 + "#" + player10;

                    SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();

                    String formattedValue = String.valueOf(remainingMoney);

                    editor.putString("oyuncu_toplam_para", formattedValue);
                    editor.putString("spor_durum", value2);
                    editor.putString("spor_oyuncu", oyuncu3);
                    editor.apply();

                    // Runs after the purchase is written, so the first three training fields
                    // always start from "0" for a new package.
                    sanitizeSportTraining();

                    dialog.dismiss();

                    try {
                        String oyunGunu = GameHelper.getYearFromDayOffset(
                                Pref, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        sporOyun.setText(TextUtils.concat());

                        String message = getResources().getString(R.string.olimpiyat41781_msg)
                                .replace("11111", sporDisciplines[value] + " " + oyunGunu)
                                .replace("22222", String.valueOf(selectedCount));

                        showImageToast(message, R.drawable.spor_resim_a4);
                        addNewsItem(R.drawable.spor_resim_a4, message);
                        refreshScreen();
                    } catch (Exception e) {
                        // Fallback label when the date or message step throws. value must index
                        // into sporDisciplines; if it doesn't, this line throws too and the outer
                        // catch logs it.
                        sporOyun.setText(TextUtils.concat(sporDisciplines[value], " ", "0000"));
                    }
                } else {
                    showImageToast(getResources().getString(R.string.spor_ch_msg), R.drawable.vektor_dikkat);
                }
            } else {
                showImageToast(getResources().getString(R.string.yetersiz_bakiye), R.drawable.vektor_dikkat);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void awardSportMedals(String Pref) {
        try {

            // New medals per call: gold 0..3, silver 0..4, bronze 0..5, added to the stored
            // totals.
            int altin = GameHelper.randomInRange(0, 3);
            int gumus = GameHelper.randomInRange(0, 4);
            int bronz = GameHelper.randomInRange(0, 5);

            SharedPreferences getPref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

            String madalyaKaydi = getPref.getString("spor_madalya", "0#0#0");
            String mevcutAltin = GameHelper.getHashField(madalyaKaydi, 0);
            String mevcutGumus = GameHelper.getHashField(madalyaKaydi, 1);
            String mevcutBronz = GameHelper.getHashField(madalyaKaydi, 2);

            int yeniAltin = Integer.parseInt(mevcutAltin) + altin;
            int yeniGumus = Integer.parseInt(mevcutGumus) + gumus;
            int yeniBronz = Integer.parseInt(mevcutBronz) + bronz;

            String goldCollected = getResources().getString(R.string.spor_kaynak_ma1) + altin + "x\n";
            String silverCollected = getResources().getString(R.string.spor_kaynak_ma2) + gumus + "x\n";
            String bronzeCollected = getResources().getString(R.string.spor_kaynak_ma3) + bronz + "x\n";
            String allMedalTexts = goldCollected + silverCollected + bronzeCollected;

            SharedPreferences.Editor editorS = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
            editorS.putString("spor_madalya", yeniAltin + "#" + yeniGumus + "#" + yeniBronz);
            editorS.apply();

            // Money reward per medal
            long para = (altin * 5744834L) + (gumus * 3349499L) + (bronz * 2848774L);
            // E.g. 1 gold, 2 silver, 0 bronze give 5744834 + 2*3349499 = 12443832 added to money.
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(para));

            String lastText = getResources().getString(R.string.olimpiyat41781_devam) + "... ("
                    + Pref + " "
                    + getResources().getString(R.string.sadece_gun) + ")\n";
            String paraMesaji = getResources().getString(R.string.guven_para) +
                    GameHelper.formatNumber(String.valueOf(para)) + " " + currencySymbol;
            String collectedMedalG = lastText + allMedalTexts + paraMesaji;

            addNewsItem(R.drawable.spor_resim_a4, collectedMedalG);
            refreshScreen();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    public static String getStringByName(Activity_oyun_ekran activity, String name) {
        return activity.getStringByName(name);
    }

    /**
     * Restoring the button touches views, so the restore is posted to the UI thread.
     */
    private void runRestoreSportButton() {
        runOnUiThread(this::restoreSportButton);
    }

    private void openMarketScreen(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_market");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Marks the training inactive, clears all ten athlete fields and resets the training fields;
     * no money is returned.
     */
    private void cancelSportTraining(int value, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 530L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
            editor.putString("spor_durum", "0#" + value + "#bbbbb");
            editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            editor.apply();
            sanitizeSportTraining();
            dialog.dismiss();
            showImageToast(getResources().getString(R.string.spor_pop2), R.drawable.spor_resim_a4);
            addNewsItem(R.drawable.spor_resim_a4, getResources().getString(R.string.spor_pop2));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /*
     * lastClickTime is static, so every guarded handler in every instance of this screen shares one
     * debounce clock. A tap on any of them within that handler's window is dropped silently, and each
     * handler uses its own window, from 240 ms to 1100 ms.
     */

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
                            SpannableString spanString_Z = GameHelper.createStyledText(getStringByName(Activity_oyun_ekran.this, "bm610881_z" + rasgele_sayi), "#633517", 0.9f);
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
                com.google.android.gms.ads.l1.a_2.e(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new g_2.a_2().e(), new com.google.android.gms.ads.l1.b_2() {

                    @Override
                    public void a(@NonNull n_2 error) {
                        // The stored ad is cleared here so no stale ad is kept after a.
                        setInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void b(@NonNull com.google.android.gms.ads.l1.a_2 interstitialAd) {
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
            RewardedAd.h(this, "YOUR_REWARDED_AD_UNIT_ID", new g_2.a_2().e(), new com.google.android.gms.ads.rewarded.d_2() {

                @Override
                public void a(@NonNull n_2 error) {
                    setRewardedAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void b(@NonNull RewardedAd ad) {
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

    public Button button;
    public Thread eventThread            = null;


    /**
     * Each call starts a new thread and replaces the reference in eventThread.
     */
    private void startEventThread ()
    {
        try
        {
            eventThread = new Thread(() -> runRestoreSportButton());
            eventThread.start();
            eventThread.setName("olaylar");
            eventThread.setPriority(Thread.MAX_PRIORITY);
        } catch (Exception e1)
        {
            GameHelper.logError(e1.getMessage());
        }
    }

    /**
     * Same as dismissDialogLong and dismissDialogShort except for the window: 440 ms here, 940 ms
     * and 240 ms there.
     */
    private static void dismissDialogMedium(Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if (SystemClock.elapsedRealtime() - lastClickTime < 440) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // close the dialog
            dialog.dismiss();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }
    private void openDomesticScreen(Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if ( SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_yerli");
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * A click inside the 940 ms window neither adds money nor closes the dialog. The dialog closes
     * only if the store call returned without throwing.
     */
    private void addMoneyToPlayer(long money, Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if (SystemClock.elapsedRealtime() - lastClickTime < 940) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // money
            adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(money));
            dialog.dismiss();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * Returns the new amount as a string. With a draw above 27 on 1..100, the amount grows by a
     * percent that depends on country_id; otherwise it shrinks by a random 5..20 percent. The
     * multiplication comes before the integer division, so small sums round down: money 10 at 4%
     * gives 40/100 = 0, leaving 10. A non-numeric original_money, or a null country_id (a switch
     * on a null String throws), returns "1000".
     */
    private String computeBonusAmount (String country_id, String original_money)
    {
        try
        {
            var result       = 0L;
            var money     =  Long.parseLong(original_money);

            if(GameHelper.randomInRange(1,100) > 27)
            {
                // kafayı sıyırmis ulke, puan veririz
                switch (country_id)
                {
                    case "1":
                    {
                        result = money+ ((( (GameHelper.randomInRange(1,4))  * money) / 100));
                        break;
                    }
                    case "2":
                    {
                        // Worked case: money 1000 with id "2" gives 1000 + 4000/100 = 1040. Ids
                        // "3", "4" and "5" give 1060, 1080 and 1100, and any other id gives 1030.
                        result = money + (((4  * money) / 100));
                        break;
                    }
                    case "3":
                    {
                        result = money + (((6  * money ) / 100));
                        break;
                    }
                    case "4":
                    {
                        result = money + (((8  * money  ) / 100));
                        break;
                    }
                    case "5":
                    {
                        result = money + (((10  * money ) / 100));
                        break;
                    }

                    default:
                    {
                        result = money + (((3  * money ) / 100));
                        break;
                    }
                }
            }else
            {
                // ceza keseriz
                result = money - ( ((GameHelper.randomInRange(5,20)) * money) / 100 );
            }
            return String.valueOf(result);

        }catch (Exception e)
        {
            return "1000";
        }
    }
    private void appendFreeCode (String free_code)
    {
        try
        {
            // The default "0" becomes the first character of the stored list. Each code is then
            // followed by "-", so "0" plus "AB" is stored as "0AB-". Duplicates are appended
            // again.
            String existing_codes = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("bedava_kod","0");
            putPreference("bedava_kod",existing_codes+free_code+"-");
        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }
    private void selectNewsOption (RadioButton first_option, RadioButton second_option, RadioGroup option_group, int selected_id)
    {
        try
        {
            if(selected_id==R.id.xml_world_haber_sec1)
            {
                // The cooldown is checked only inside a matching branch. Any other id does nothing
                // and leaves lastClickTime unchanged.
                if ( SystemClock.elapsedRealtime() - lastClickTime < 240) return; lastClickTime = SystemClock.elapsedRealtime();

                first_option.setChecked(true);
                second_option.setChecked(false);
                putPreference("haberler_gazete","0");
            }else
            if(selected_id==R.id.xml_world_haber_sec2)
            {
                if ( SystemClock.elapsedRealtime() - lastClickTime < 240) return; lastClickTime = SystemClock.elapsedRealtime();

                first_option.setChecked(false);
                second_option.setChecked(true);
                putPreference("haberler_gazete","1");
            }

        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }

    private void openCreditsScreen (Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if ( SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameHelper.launchActivity(this,getPackageName(),"Activity_krediler");
        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }
    private static void dismissDialogLong (Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if (SystemClock.elapsedRealtime() -lastClickTime < 940) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // close the dialog
            dialog.dismiss();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs on every call. It lowers field 3 of turizm_bilgiler, holding it at zero. Only when
     * GameHelper.getModulo15 of dunya_tarih returns 0 does it also reroll the market rates and
     * credit tourism income.
     */
    private void processTourismIncome()
    {
        try
        {
            // gelir elde ederiz
            var oyuncu  =   getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            var paran   =  oyuncu.getString("oyuncu_toplam_para","0");
            var ulke_para_birimi = oyuncu.getString("oyuncu_sembol","TL");
            var zaman_ay_yil = oyuncu.getString("dunya_tarih","1");
            var turizm = oyuncu.getString("turizm_bilgiler","0#0#0#0");
            // turizm gelirmeyi sekillendirmek
            String turizm_gelirmeyi_sekillendir = GameHelper.getHashField(turizm,3);

            // This step has its own catch. A non-numeric field 3 is logged, and the rate and
            // income step below still runs.
            try
            {
                // hedef değeri düşürürüz
                var azaltilmis_turizm = GameHelper.replaceField(turizm,"#",3,String.valueOf(Integer.parseInt(turizm_gelirmeyi_sekillendir)<=0 ? 0 : Integer.parseInt(turizm_gelirmeyi_sekillendir)-1));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE).edit(); // store the preferences in this file and open it for editing.
                editor.putString("turizm_bilgiler", azaltilmis_turizm);
                editor.apply();

            } catch (Exception e)
            {
              GameHelper.logError(e.getMessage());
            }

            // Every value used below is parsed before the editor is opened. A bad money or tourism
            // field therefore throws into the outer catch before anything is written. Money, rates
            // and tourism stay as they were.
            if(  GameHelper.getModulo15(zaman_ay_yil)==0)
            {
                // piyasa kurları burada randomlanır
                List<String> liste = new ArrayList<>();
                List<String> listeSat = new ArrayList<>();
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000 )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                liste.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));
                listeSat.add(String.valueOf(GameHelper.randomInRange( 3584,   7000  )));


                // Each list holds ten values in 3584..7000. It reaches normalizeDelimiters in
                // ArrayList's bracketed "[a, b, ...]" form.
                var piyasa_kur_al = GameHelper.normalizeDelimiters(liste.toString());
                var piyasa_kur_sat = GameHelper.normalizeDelimiters(listeSat.toString());

                // turizm degeri yazdirilirsa
                String kaplica_teknoloji = GameHelper.getHashField(turizm,0);
                String nukleer_teknoloji = GameHelper.getHashField(turizm,1);
                String uranyum_teknoloji = GameHelper.getHashField(turizm,2);
                long kaplica_terkib   = ( Long.parseLong(kaplica_teknoloji) * 10000L );
                long nukleer_terkib   = ( Long.parseLong(nukleer_teknoloji) * 150000L );
                long uranyum_terkib     = ( Long.parseLong(uranyum_teknoloji) * 184400L );
                // Worked case: fields "2#1#3#..." give 2*10000 + 1*150000 + 3*184400 = 723200
                // added to the player's money.
                long ekleme = kaplica_terkib+nukleer_terkib+uranyum_terkib;

                long sonuc = (Long.parseLong( paran))+ekleme;
                // Field 2 is zeroed after its income is counted, so it pays out once. Fields 0 and
                // 1 pay again on every qualifying call.
                var super_turizm_gelir = GameHelper.replaceField(turizm,"#",2,"0");

                // degerleri yazdir
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(sonuc));
                editor.putString("turizm_bilgiler", super_turizm_gelir);
                editor.putString("piyasa_kur_al",piyasa_kur_al);
                editor.putString("piyasa_kur_sat",piyasa_kur_sat);
                editor.apply();


                // turizm gelirlerini gösteririz - yeter ki gelir getirmiş olsun :)
                if(ekleme>0)
                    addNewsItem(R.drawable.savas_ekran_para, getResources().getString(R.string.turizm_gelir_msg)+ GameHelper.formatNumber(String.valueOf(ekleme))+" "+ulke_para_birimi );

            }


        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Record fields used: 0 flag, 3 wait, 4 type, 5 target, 6 amount, 8 and 9. Field 9 is stepped
     * down on every call. While the flag is "1", the wait is stepped down; when it reaches "0",
     * the output is added, a news item is posted, and the record is rebuilt.
     */
    private void processCoProduction ()
    {
        try
        {
            String new_beraber825966 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
            String    istensin_mi    = GameHelper.getHashField(new_beraber825966,0);
            String bekle_suresi      = GameHelper.getHashField(new_beraber825966,3);
            String uretim_tipi       = GameHelper.getHashField(new_beraber825966,4);
            String uretim_hedef      = GameHelper.getHashField(new_beraber825966,5);
            String uretim_adet       = GameHelper.getHashField(new_beraber825966,6);
            new_beraber825966        = GameHelper.replaceField(new_beraber825966,"#",9,GameHelper.decrementClamped(GameHelper.getHashField(new_beraber825966,9)));

            if(istensin_mi.equals("1"))
            {
                String sonuc = GameHelper.decrementClamped(bekle_suresi);
                if(sonuc.equals("0"))
                {
                    // us uretimi buralarda gerceklestirilir.
                    addUnitsOrFactoryOutput(uretim_tipi, uretim_hedef, uretim_adet);

                    // uretim yapmis oluruz. sonrasında da randomlayıp söyle yaparız
                    addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.beraber825966_sayfa_bitti));
                    // The rebuilt record has flag and wait at 0 and field 8 in 10..20. Field 9
                    // becomes a fresh 9..16, replacing the value stepped down at the top of this
                    // call.
                    new_beraber825966= "0#0#0#0#0#0#0#0#"+GameHelper.randomInRange(10,20)+"#"+GameHelper.randomInRange(9,16);
                }else
                {
                    new_beraber825966 = GameHelper.replaceField(new_beraber825966,"#",3,sonuc);
                }
            }

            /*
            @ random seylerin yapılacagı zaman
             */
            if (GameHelper.randomInRange(1,100) > 67 )
            {
                 // Runs only on a draw above 67 on 1..100. It then sets field 8 to 24..30 on a
                 // second draw above 95, and to 9..18 otherwise.
                 new_beraber825966    = GameHelper.replaceField(new_beraber825966,"#",8,String.valueOf(GameHelper.randomInRange(1, 100) > 95 ? GameHelper.randomInRange(24,30) : GameHelper.randomInRange(9, 18)));
            }
            putPreference("beraber_uret", new_beraber825966);
        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }

    private static void dismissDialogShort (Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if ( SystemClock.elapsedRealtime() - lastClickTime < 240) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // close the dialog
            dialog.dismiss();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }
    private void openFactoryScreen (Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if(SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameHelper.launchActivity(this,getPackageName(),"Activity_fabrika");
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Ids "1" to "10" map to maden_ad01..maden_ad10. Any other value, including null
     * (String.valueOf gives "null"), returns "".
     */
    private String getMineName ( String id)
    {
        String message = "";
        try
        {
            String[] paylasım = {
                                   getResources().getString(R.string.maden_ad01),
                                   getResources().getString(R.string.maden_ad02),
                                   getResources().getString(R.string.maden_ad03),
                                   getResources().getString(R.string.maden_ad04),
                                   getResources().getString(R.string.maden_ad05),
                                   getResources().getString(R.string.maden_ad06),
                                   getResources().getString(R.string.maden_ad07),
                                   getResources().getString(R.string.maden_ad08),
                                   getResources().getString(R.string.maden_ad09),
                                   getResources().getString(R.string.maden_ad10)
            } ;

            message = paylasım[Integer.parseInt(String.valueOf(id))-1];

        } catch (Exception ignored) {}

        return message;
    }
    /**
     * Id "0" stands for the player's own side. For HEDEF it gives the all-states label, and
     * otherwise the stored own country name. Other ids read field 0 of "oyunULKE"+id. A null
     * location throws in the switch and returns "-".
     */
    private String getTargetCountry ( String location, String country_id )
    {
        var ulke_ad = "-";
        try
        {
            var oyuncu  = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            var string_ulke = oyuncu.getString("oyunULKE" + country_id, "");

            int index = 0;

            switch (location)
            {
                case "HEDEF":
                {
                    // kendi ulkemiz de varmı buna da bakalım, oradaki ulke adları bir tanimadir
                    if(country_id.equals("0"))
                        ulke_ad = getResources().getString(R.string.bm610881_butun_devlet);
                    else
                        ulke_ad = GameHelper.getHashField(string_ulke,index);
                    break;
                }
                default:
                {
                    // kendi ulke adi ?
                    if(country_id.equals("0"))
                        ulke_ad = oyuncu.getString("oyuncu_ulke","");
                    else ulke_ad = GameHelper.getHashField(string_ulke,index);
                }
            }
            return ulke_ad;

        } catch (Exception ig)
        {
            return ulke_ad;
        }
    }
    /**
     * ASKER shifts the index by 5 into the dash-separated unit list (15 fields by default), so
     * arayüz 0 updates field 5. Any other type indexes the hash-separated factory list (20 fields
     * by default) directly. Both numbers are parsed before any read or write. If parsing or field
     * access throws, nothing is saved.
     */
    private void addUnitsOrFactoryOutput (String type, String arayüz, String deger)
    {
        try
        {
            // gerekli yerlerden veri aliriz
            var oyuncu = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            var oyuncu_toplam_birim_bilgileri = oyuncu.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            var oyuncu_fabrika_bilgileri      = oyuncu.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            // degerleri sayilastirmaya baslariz
            int deger_hedef_bakilan_bolum = Integer.parseInt(arayüz);
            int uretim_deger   = Integer.parseInt(deger);

            switch (type)
            {
                case "ASKER":
                {
                    // asker olduguna baya gore su islemi yaparız
                    deger_hedef_bakilan_bolum+=5;
                    var deger_hesap    = Long.parseLong(GameHelper.getDashField(oyuncu_toplam_birim_bilgileri,deger_hedef_bakilan_bolum));
                    deger_hesap+=uretim_deger;
                    oyuncu_toplam_birim_bilgileri  = GameHelper.replaceField(oyuncu_toplam_birim_bilgileri,"-",deger_hedef_bakilan_bolum,String.valueOf(deger_hesap));

                    // yazma islemini yapalım
                    putPreference("oyuncu_tum_birimler",oyuncu_toplam_birim_bilgileri);
                    break;
                }
                default:
                {
                    // simdi de ilgili bolume
                    var cikti_miktar = Long.parseLong(GameHelper.getHashField(oyuncu_fabrika_bilgileri,deger_hedef_bakilan_bolum));
                    cikti_miktar+=uretim_deger;
                    oyuncu_fabrika_bilgileri  =GameHelper.replaceField(oyuncu_fabrika_bilgileri,"#",deger_hedef_bakilan_bolum,String.valueOf(cikti_miktar));

                    // yazma islemini yapalım
                    putPreference("fabrika_detaylar",oyuncu_fabrika_bilgileri);
                }
            }


        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }


    }
    /**
     * The chosen button sets the success chance. Every control is disabled and dimmed for a random
     * 2000..4000 ms progress animation. When it ends, only ok is enabled again and the dialog
     * becomes cancelable; the other five controls stay disabled at 0.4 alpha.
     */
    private void startRevoltAnimation (ImageButton ok, Button ahir_gunu, Button bir_hafta,Button iki_hafta, Button this_month, Button button, ProgressBar watch_this, Dialog dialog, int chance, String cezaevindeki_sayisi, String cezaevi_durum, View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try
            {
                // butonlari devre disi birakalim
                ok.setEnabled(false); ahir_gunu.setEnabled(false); bir_hafta.setEnabled(false); iki_hafta.setEnabled(false);this_month.setEnabled(false);button.setEnabled(false);

                // butonlari soluklastiririz
                ok.setAlpha(0.4f);
                ahir_gunu.setAlpha(0.4f);
                bir_hafta.setAlpha(0.4f);
                iki_hafta.setAlpha(0.4f);
                this_month.setAlpha(0.4f);
                button.setAlpha(0.4f);

                // progress bar yükleme islemini yapalım
                watch_this.setVisibility(View.VISIBLE);
                int    limit = (GameHelper.randomInRange( 2000,  4000));
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(watch_this,"progress", 100);
                objectAnimator.setDuration(limit);
                objectAnimator.start();

                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        try
                        {

                            //progressbar gizleriz
                            watch_this.setVisibility(View.GONE);
                            dialog.setCancelable(true);

                            ok.setEnabled(true);
                            ok.setAlpha(1.0f);

                            // olasılık tutarsa isyanı bastırmis oluruz
                            if (GameHelper.randomInRange(1, 100) <= chance)
                            {
                                 // This inner catch is separate, so a non-numeric
                                 // cezaevindeki_sayisi is only logged. The success message is
                                 // still shown even though nothing was saved.
                                 try
                                 {
                                      long bilgi = Math.max(10L, GameHelper.calculatePercent(GameHelper.randomInRange( 80,  90), Long.parseLong(cezaevindeki_sayisi)));
                                      int yuzde = (GameHelper.randomInRange( 74,  85));
                                      var atanacak_deger = GameHelper.replaceField(cezaevi_durum,"#",1,String.valueOf(bilgi));
                                      atanacak_deger  = GameHelper.replaceField(atanacak_deger,"#",2,String.valueOf(yuzde));

                                      // bazı özelliklerimiz var, bunları sifirlariz
                                     atanacak_deger  = GameHelper.replaceField(atanacak_deger,"#",12,"0");
                                     atanacak_deger  = GameHelper.replaceField(atanacak_deger,"#",13,"0");

                                     // diger islemleri yapariz
                                     Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this,"hapis_durum",atanacak_deger);

                                 }catch (Exception e)
                                 {
                                     GameHelper.logError(e.getMessage());
                                 }

                                    Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            } else
                            {
                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        } catch (Exception e)
                        {
                            GameHelper.logError(e.getMessage());
                        }
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {}
                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });


            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void openTradeScreen (Dialog dialog, View v)
    {
        try
        {
            // Prevent rapid double-clicks
            if ( SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameHelper.launchActivity(this,getPackageName(),"Activity_ticaret");
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }
    private void resetParliamentAi ()
    {
        try
        {

            // Every value has a floor of 10, with ceilings of 15, 37, 56 and 70, stored as for
            // example "12#30#41#66".
            int durum_1 = GameHelper.randomInRange(10, 15);
            int durum_2 = GameHelper.randomInRange(10, 37);
            int durum_3 = GameHelper.randomInRange(10, 56);
            int durum_4 = GameHelper.randomInRange(10, 70);

            var uret = durum_1 + "#" + durum_2 + "#" + durum_3 + "#" + durum_4;
            putPreference("meclis_kontrol_yapayzeka", uret);
        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }
    /**
     * The satellite and atmosphere parts each have their own catch, so a bad field in one does not
     * stop the other. oyuncu_atmosfer is written only when its field 0 is "1" and field 1 is at
     * least 600.
     */
    private void updateSatelliteAtmosphere ()
    {
        try
        {
            SharedPreferences              pref = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            String                  oyuncu_uydu = pref.getString("oyuncu_uydu","0#0#0#0#0");
            String                  durum_uydu  = GameHelper.getHashField(oyuncu_uydu,0);
            String                  kalan_uydu  = GameHelper.getHashField(oyuncu_uydu,3);

            String                  oyuncu_atmosfer         = pref.getString("oyuncu_atmosfer","0#0#0#0#0#0#0");
            String                  uydu_durum              = GameHelper.getHashField(oyuncu_atmosfer,0);
            String                  uydu_donen_sayi         = GameHelper.getHashField(oyuncu_atmosfer,1);
            String                  uydu_geri_sayim         = GameHelper.getHashField(oyuncu_atmosfer,2);
            String                  uydu_vurulacak_ulke     = GameHelper.getHashField(oyuncu_atmosfer,3);
            String                  uydu_adet               = GameHelper.getHashField(oyuncu_atmosfer,4);
            String                  uydu_hasar              = GameHelper.getHashField(oyuncu_atmosfer,6);


            // elimizde uydu varsa, yukarısuna catarız
            try
            {
                // Field 3 of oyuncu_uydu counts down by one per call while field 0 is "1", holding
                // at zero.
                if(durum_uydu.equals("1"))
                {
                    // dönen uyduleri de azaltırız, öyle isliyoruz
                    int deger = Integer.parseInt(kalan_uydu);
                    String donen_deger = String.valueOf(deger <= 0 ? 0 : deger - 1);
                    String sonuc = GameHelper.replaceField(oyuncu_uydu,"#",3,donen_deger);

                    // degeri degistirebiliyoruz
                    putPreference("oyuncu_uydu",sonuc);

                }
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }



            // atmosfere saldiri yapmak varsa, onlara da bakariz
            try
            {
                    if (uydu_durum.equals("1"))
                    {
                        int uydu_sayisi = Integer.parseInt(uydu_donen_sayi);
                        if (uydu_sayisi >= 600)
                        {

                            if (uydu_geri_sayim.equals("1"))
                            {
                                // The strike is launched before any field changes. If it throws,
                                // none of the updates below are saved and field 6 is not stepped
                                // down.
                                launchAtmosphereStrike(uydu_vurulacak_ulke);

                                // elimizde bir adet kalmamiş olabilir, bakalım
                                var kalan = GameHelper.decrementClamped(uydu_adet);
                                // When the last unit is used up, fields 2 through 5 are zeroed,
                                // which ends the countdown. Otherwise only field 4 takes the
                                // reduced count.
                                var deger = kalan.equals("0")
                                        ? GameHelper.replaceField(oyuncu_atmosfer, "#", 2, "0")
                                        : oyuncu_atmosfer;

                                deger = kalan.equals("0")
                                        ? GameHelper.replaceField(deger, "#", 3, "0")
                                        : deger;

                                oyuncu_atmosfer  = kalan.equals("0")
                                        ? GameHelper.replaceField(deger, "#", 4, "0")
                                        : GameHelper.replaceField(deger, "#", 4, kalan);

                                oyuncu_atmosfer  = kalan.equals("0")
                                        ? GameHelper.replaceField(oyuncu_atmosfer, "#", 5, "0")
                                        : oyuncu_atmosfer;
                            }


                            // Field 6 is stepped down on every qualifying call, whether or not a
                            // strike happened.
                            String hasar_kalan = GameHelper.decrementClamped(uydu_hasar);

                            // uydu hasarını güncelleriz aşağıda
                            oyuncu_atmosfer  = GameHelper.replaceField(oyuncu_atmosfer, "#", 6, hasar_kalan);
                            putPreference("oyuncu_atmosfer", oyuncu_atmosfer);
                        }

                    }
                }catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                }
        } catch (Exception e)
        {
          GameHelper.logError(e.getMessage());
        }
    }

    public Button mainButton;

    /**
     * Runs the vote state machine kept in "bm_durum": YOK (idle), then OYLAMA (countdown), then
     * DEVAM (days left), then back to YOK. Any parse failure is logged and leaves the stored
     * record as it was before the failing write.
     */
    private void processBmState() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String bmData = prefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String state = GameHelper.getHashField(bmData, 0);
            String p = GameHelper.getHashField(bmData, 1);
            String z = GameHelper.getHashField(bmData, 2);
            String ad1 = GameHelper.getHashField(bmData, 3);
            String hedef = GameHelper.getHashField(bmData, 4);
            String teklif = GameHelper.getHashField(bmData, 5);
            switch (state) {
                case "YOK":
                    final int rnd = GameHelper.randomInRange(1, 100);
                    // Only the top end of the 1..100 roll starts a vote, so most calls leave the
                    // record at YOK.
                    if (rnd > 94) {
                        String ND = String.valueOf(GameHelper.randomInRange(2, 5));
                        String N = String.valueOf(GameHelper.randomInRange(1, 3));
                        String m = String.valueOf(GameHelper.randomInRange(13, 20));
                        String rastHedef = String.valueOf(GameHelper.randomInRange(1, 40));
                        int id = Integer.parseInt(rastHedef);
                        // Reads the same "oyunULKE" + id key that updateCountryState writes, so
                        // ids 1..40 must match how the countries were stored.
                        String rast_hedef = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun" + "ULKE" + id, "");
                        String ds_any = GameHelper.getHashField(rast_hedef, 10);
                        // A vote is created only against a country whose field 10 is "YAPAYZEKA".
                        // For any other target nothing is stored, and the roll is retried on a
                        // later call.
                        if (ds_any.equals("YAPAYZEKA")) {
                            // The vote record is written with the state prefix, giving eight '#'
                            // fields in this order: state, countdown (ND, 2..5), z (N, 1..3), days
                            // (m, 13..20), target id, offer "0", then 5 and 30. For example,
                            // "OYLAMA#3#2#15#7#0#5#30".
                            String cde = ND + "#" + N + "#" + m + "#" + rastHedef + "#0#5#30";
                            // The record is stored before the news item is added, so a failure
                            // while building the message still keeps the vote.
                            putPreference("bm_durum", "OYLAMA" + "#" + cde);
                            String x = getTargetCountry("HEDEF", rastHedef);
                            String mesaj = getResources().getString(R.string.bm610881_karar_yapayzeka).replace("11111", x);
                            addNewsItem(R.drawable.bm_logo, mesaj);
                        }
                    }
                    break;
                case "OYLAMA":
                    // Field 1 counts down once per call. The decremented count is stored in both
                    // branches.
                    String new_p = GameHelper.decrementClamped(p);
                    String CV = GameHelper.replaceField(bmData, "#", 1, new_p);
                    // When the count reaches "0" the state flips to DEVAM in the same write, so
                    // the dialog is shown exactly once per vote.
                    if (new_p.equals("0")) {
                        String cev = GameHelper.replaceField(CV, "#", 0, "DEVAM");
                        putPreference("bm_durum", cev);
                        // The dialog gets the fields read before this call; z, days and target are
                        // unchanged by the decrement.
                        showBmDialog(z, ad1, hedef, teklif);
                    } else {
                        putPreference("bm_durum", CV);
                    }
                    break;
                case "DEVAM":
                    // Field 3 counts down the remaining days. At 1 or below the record goes back
                    // to the idle default, so the next call can roll a new vote.
                    if (Integer.parseInt(ad1) <= 1) {
                        putPreference("bm_durum", "YOK#0#0#0#0#0#0#0");
                        String veri = getResources().getString(R.string.bm610881_karar_bitti);
                        addNewsItem(R.drawable.bm_logo, veri);
                    } else {
                        String new_ad1 = GameHelper.decrementClamped(ad1);
                        String CV2 = GameHelper.replaceField(bmData, "#", 3, new_ad1);
                        putPreference("bm_durum", CV2);
                    }
                    break;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs one timed attempt. All six buttons are locked while the bar fills, and the outcome is
     * rolled when the animation ends.
     */
    private void startHapisAnimation(final ImageButton ghapisan, final Button butdipendirkat, final Button butdipenemanet, final Button butislahata, final Button butislahant, final Button butislahataa, final ProgressBar progressBar, final Dialog dialog, final int sifir_kazan, final String seciliBirimID, final String seciliBirimVeri, View view) {
        try {
            long currentTime = android.os.SystemClock.elapsedRealtime();
            // lastClickTime is static and shared with every other guarded handler here (700 ms in
            // this method, 640 ms in the navigation handlers). A tap on any of them blocks the
            // others within that window.
            if (currentTime - lastClickTime < 700) return;
            lastClickTime = currentTime;
            try {
                ghapisan.setEnabled(false);
                butdipendirkat.setEnabled(false);
                butdipenemanet.setEnabled(false);
                butislahata.setEnabled(false);
                butislahant.setEnabled(false);
                butislahataa.setEnabled(false);
                ghapisan.setAlpha(0.4f);
                butdipendirkat.setAlpha(0.4f);
                butdipenemanet.setAlpha(0.4f);
                butislahata.setAlpha(0.4f);
                butislahant.setAlpha(0.4f);
                butislahataa.setAlpha(0.4f);
                progressBar.setVisibility(View.VISIBLE);
                final int rastgeleSure = GameHelper.randomInRange(2000, 4000);
                // ProgressBar'in dolma animasyonu için gerçek 'progress' dolumu
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                animation.setDuration(rastgeleSure);
                animation.start();
                // The listener is attached after start(). This still works because a non-zero
                // duration means the end callback cannot fire before this call returns.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // The dialog becomes dismissable only after the result is known, so it
                            // cannot be closed mid-attempt.
                            dialog.setCancelable(true);
                            // Only ghapisan is re-enabled here. The other five buttons stay
                            // disabled and dimmed for the rest of this dialog.
                            ghapisan.setEnabled(true);
                            ghapisan.setAlpha(1.0f);
                            int rstelm = GameHelper.randomInRange(1, 100);
                            // sifir_kazan acts as a success percentage against the 1..100 roll.
                            // For example, 30 means rolls 1..30 succeed.
                            if (rstelm <= sifir_kazan) {
                                try {
                                    int yk_2 = GameHelper.randomInRange(80, 90);
                                    // seciliBirimID must parse as a number. If it does not, the
                                    // catch below skips the save, but the success message is still
                                    // shown.
                                    long k_2 = Long.parseLong(seciliBirimID);
                                    long k3 = GameHelper.calculatePercent(yk_2, k_2);
                                    // Floor of 10 on the computed value, whatever calculatePercent
                                    // returns for small inputs.
                                    if (k3 < 10) {
                                        k3 = 10;
                                    }
                                    // 70..81 here; startIsyanAnimation uses 78..89 for the same
                                    // field and otherwise writes the same "hapis_durum" record.
                                    int g_s = GameHelper.randomInRange(70, 81);
                                    String new_seciliBirimVeri = GameHelper.replaceField(seciliBirimVeri, "#", 1, String.valueOf(k3));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 2, String.valueOf(g_s));
                                    // Fields 12 and 13 of the unit record are reset to "0" on
                                    // success.
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 12, "0");
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 13, "0");
                                    savePreference(Activity_oyun_ekran.this,"hapis_durum", new_seciliBirimVeri);
                                } catch (Exception ve) {
                                    GameHelper.logError(ve.getMessage());
                                }
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            } else {
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        } catch (Exception entanim) {
                            GameHelper.logError(entanim.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void goToMines(Dialog dialog, View view) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 640) return;
            lastClickTime = currentTime;
            // The dialog is dismissed before the activity launch, so it is not left open behind
            // the new screen.
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_madenler");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The player wins the council only by strictly beating all four AI scores. For example, 12
     * against 10, 11, 12, 9 gives oy = 3, a tie, so it is a loss.
     */
    private void showMeclisResult() {
        String oyuncu_sembol;
        int oy = 0;
        String oy_2;
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            oyuncu_sembol = sp.getString("oyuncu_sembol", "TL");
            // With the stored defaults, every score is 0, no comparison succeeds, and the result
            // is always a loss.
            String meclis_kontrol_sistem = sp.getString("meclis_kontrol_sistem", "0#0#0");
            String meclis_kontrol_yapayzeka = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            oy_2 = GameHelper.getHashField(meclis_kontrol_sistem, 1);
            String puan = GameHelper.getHashField(meclis_kontrol_sistem, 1);
            String puan_00 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 0);
            String puan_01 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 1);
            String puan_02 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 2);
            String puan_03 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 3);

            if (Integer.parseInt(puan) > Integer.parseInt(puan_00)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_01)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_02)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_03)) {
                oy++;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            // A parse failure returns before any preference is written, so the check can run again
            // with the same data.
            return;
        }
        if (oy == 4) {
            try {
                final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                // The stored result is reset before the dialog is built, so a failure while
                // showing it does not repeat the payout.
                editor.putString("meclis_kontrol_sistem", "1#0#0");
                editor.apply();
                // Adds between 42,000,000 and 70,000,000 to the player's money.
                final int para_kazan = GameHelper.randomInRange(42000000, 70000000);
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(para_kazan));
                String meclis = getResources().getString(R.string.meclis579812_kazan1) + "\n";
                SpannableString spannableString5770 = GameHelper.createStyledText(meclis, "#004d33", 0.9f);
                String veri1 = "\u2022 " + getResources().getString(R.string.meclis579812_kazan2) + oy_2 + "\n";
                SpannableString spannableString5711 = GameHelper.createStyledText(veri1, "#000000", 0.9f);
                String veri2 = "\u2022 " + getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(para_kazan)) + " " + oyuncu_sembol;
                SpannableString spannableString5772 = GameHelper.createStyledText(veri2, "#000000", 0.9f);
                SpannableString[] array_winner = new SpannableString[]{spannableString5770, spannableString5711, spannableString5772};
                // The spans are set after the array is built. This is fine because the array holds
                // these same objects.
                spannableString5770.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString5770.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5711.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5711.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5772.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5772.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(Activity_oyun_ekran.this, getResources()).show(false, false, getResources().getString(R.string.meclis).toUpperCase(), array_winner, R.drawable.meclis_kutu);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else {
            try {
                final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("meclis_kontrol_sistem", "0#0#0");
                // The "8" stored here must match the "8" days shown in the loss text below.
                editor.putString("meclis_kritik", "8");
                editor.apply();
                String meclis = getResources().getString(R.string.meclis579812_kaybet1) + "\n";
                SpannableString spannableString5770 = GameHelper.createStyledText(meclis, "#a6001a", 0.9f);
                String veri1 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet2) + "\n";
                SpannableString spannableString5711 = GameHelper.createStyledText(veri1, "#000000", 0.9f);
                String veri2 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet3) + "\n";
                SpannableString spannableString5772 = GameHelper.createStyledText(veri2, "#000000", 0.9f);
                String veri3 = "\u2022 " + getResources().getString(R.string.adamlar_sure) + "8" + " " + getResources().getString(R.string.sadece_gun);
                SpannableString spannableString5713 = GameHelper.createStyledText(veri3, "#000000", 0.9f);
                SpannableString[] array_loser = new SpannableString[]{spannableString5770, spannableString5711, spannableString5772, spannableString5713};
                spannableString5770.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString5770.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5711.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5711.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5772.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5772.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5713.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5713.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(Activity_oyun_ekran.this, getResources()).show(false, false, getResources().getString(R.string.meclis).toUpperCase(), array_loser, R.drawable.meclis_kutu);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    public static void forwardCheckBoxes(Activity_oyun_ekran activity, CheckBox a, CheckBox bb, CheckBox c, CheckBox d, CheckBox e, CheckBox f, CheckBox g, CheckBox h, CheckBox i, CheckBox j, Button butona, int[] seciliReferans, CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChangeSecond(a, bb, c, d, e, f, g, h, i, j, butona, seciliReferans, buttonView, isChecked);
    }

    /**
     * Shows the vote dialog. It cannot be cancelled, so it closes only through the close button or
     * BmStartClickListener.
     */
    private void showBmDialog(String z, String ad1, String hedef, String teklif) {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_ekran);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // --- Arayüz Elemanlarını Bağlama --- //
            LinearLayout cus_un634175_ch_out = dialog.findViewById(R.id.cus_un634175_ch_out);
            Button cus_un634175_btn_baslat = dialog.findViewById(R.id.cus_un634175_btn_baslat);
            Button cus_un634175_btn_kapat = dialog.findViewById(R.id.cus_un634175_btn_kapat);
            final TextView cus_un634175_soru = dialog.findViewById(R.id.cus_un634175_soru);
            final TextView cus_un634175_ad1 = dialog.findViewById(R.id.cus_un634175_ad1);
            final TextView cus_un634175_ad2 = dialog.findViewById(R.id.cus_un634175_ad2);
            final ProgressBar cus_un634175_cubuk1 = dialog.findViewById(R.id.cus_un634175_cubuk1);
            final ProgressBar cus_un634175_cubuk2 = dialog.findViewById(R.id.cus_un634175_cubuk2);
            final ProgressBar cus_un634175_cubuk_tam = dialog.findViewById(R.id.cus_un634175_cubuk_tam);
            // --- Verilere Göre Dinamik Metin Oluşturma --- //
            String k_a_1 = "\n" + getResources().getString(R.string.bm610881_karar_bekle) + "...";
            SpannableString spannableString0310a0 = GameHelper.createStyledText(k_a_1, "#154889", 0.9f);
            SpannableString spannableString3c7e49 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
            SpannableString spannableStringa0bd57 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
            SpannableString spannableString2d7d43 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup5), "#000000", 0.9f);
            SpannableString spannableStringE84032 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);
            // z selects the string resource "bm610881_z" + z, so every z value written to the
            // record needs a matching resource.
            String CD = getStringByName("bm610881_z" + z) + "\n";
            SpannableString spannableStringE9EC95 = GameHelper.createStyledText(CD, "#7b5141", 0.9f);
            String CD2 = ad1 + " " + getResources().getString(R.string.sadece_gun) + "\n";
            SpannableString spannableStringLight = GameHelper.createStyledText(CD2, "#7b5141", 0.9f);
            String CD3 = getTargetCountry("TEKLIF", teklif) + "\n";
            SpannableString spannableStringbae1aa = GameHelper.createStyledText(CD3, "#7b5141", 0.9f);
            SpannableString spannableString0f0d6c = null;
            String x;
            // Only z "4" with target "0" refers to the player's own country; every other case
            // looks up the target country by id.
            if (z.equals("4") && hedef.equals("0")) {
                // Oyuncunun ülkesine bakılıyor
                x = getTargetCountry("OYUNCU_ULKE_AD", "0");
                spannableString0f0d6c = GameHelper.createStyledText(x, "#7b5141", 0.9f);
            } else {
                // Hedef ülkeye bakılıyor
                x = getTargetCountry("HEDEF", hedef);
                spannableString0f0d6c = GameHelper.createStyledText(x, "#7b5141", 0.9f);
            }
            // -- Genel Paragraf Ayarları -- //
            spannableString3c7e49.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString3c7e49.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringa0bd57.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringa0bd57.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2d7d43.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString2d7d43.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringE84032.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringE84032.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text alternates label and value: z text, days, offer country, target.
            // BmStartClickListener receives the same spans, so it can reuse them.
            cus_un634175_soru.setText(TextUtils.concat(spannableString3c7e49, spannableStringE9EC95, spannableStringa0bd57, spannableStringLight, spannableString2d7d43, spannableStringbae1aa, spannableStringE84032, spannableString0f0d6c));
            final String finalZ = z;
            final View.OnClickListener mock00 = new BmStartClickListener(this, cus_un634175_ch_out, cus_un634175_btn_baslat, cus_un634175_soru, spannableString3c7e49, spannableStringE9EC95, spannableStringa0bd57, spannableStringLight, spannableString2d7d43, spannableStringbae1aa, spannableStringE84032, spannableString0f0d6c, spannableString0310a0, cus_un634175_ad1, cus_un634175_ad2, cus_un634175_cubuk1, cus_un634175_cubuk2, cus_un634175_cubuk_tam, finalZ, cus_un634175_btn_kapat, dialog);
            cus_un634175_btn_baslat.setOnClickListener(mock00);
            cus_un634175_btn_kapat.setOnClickListener(view -> dismissDialogQuick(dialog, view));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as startHapisAnimation. Keep the two in step; they differ only in the range rolled
     * for field 2.
     */
    private void startIsyanAnimation(final ImageButton ghapisan, final Button butdipendirkat, final Button butdipenemanet, final Button butislahata, final Button butislahant, final Button butislahataa, final ProgressBar progressBar, final Dialog dialog, final int sifir_kazan, final String seciliBirimID, final String seciliBirimVeri, View view) {
        try {
            long currentTime = android.os.SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 700) return;
            lastClickTime = currentTime;
            try {
                ghapisan.setEnabled(false);
                butdipendirkat.setEnabled(false);
                butdipenemanet.setEnabled(false);
                butislahata.setEnabled(false);
                butislahant.setEnabled(false);
                butislahataa.setEnabled(false);
                ghapisan.setAlpha(0.4f);
                butdipendirkat.setAlpha(0.4f);
                butdipenemanet.setAlpha(0.4f);
                butislahata.setAlpha(0.4f);
                butislahant.setAlpha(0.4f);
                butislahataa.setAlpha(0.4f);
                progressBar.setVisibility(View.VISIBLE);
                final int rastgeleSure = GameHelper.randomInRange(2000, 4000);
                // ProgressBar'in dolma animasyonu için gerçek 'progress' dolumu
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                animation.setDuration(rastgeleSure);
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            dialog.setCancelable(true);
                            ghapisan.setEnabled(true);
                            ghapisan.setAlpha(1.0f);
                            int rstelm = GameHelper.randomInRange(1, 100);
                            if (rstelm <= sifir_kazan) {
                                try {
                                    int yk_2 = GameHelper.randomInRange(80, 90);
                                    long k_2 = Long.parseLong(seciliBirimID);
                                    long k3 = GameHelper.calculatePercent(yk_2, k_2);
                                    if (k3 < 10) {
                                        k3 = 10;
                                    }
                                    int g_s = GameHelper.randomInRange(78, 89);
                                    String new_seciliBirimVeri = GameHelper.replaceField(seciliBirimVeri, "#", 1, String.valueOf(k3));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 2, String.valueOf(g_s));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 12, "0");
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 13, "0");
                                    savePreference(Activity_oyun_ekran.this,"hapis_durum", new_seciliBirimVeri);
                                } catch (Exception ve) {
                                    GameHelper.logError(ve.getMessage());
                                }
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            } else {
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        } catch (Exception entanim) {
                            GameHelper.logError(entanim.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void goToAdamlar(Dialog dialog, View view) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 640) return;
            lastClickTime = currentTime;
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_adamlar");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes the country record under "oyunULKE" + totalCountries with field 17 set to sayi. That
     * key is the one processBmState reads for vote targets.
     */
    private void updateCountryState(final int totalCountries, final String country, final String country2, final String country3, final String gizli_birlik_uyesi, final String sayi) {
        try {
            String country_s = GameHelper.buildCountryStatus(country, country2, country3);
            String finalCountryString = GameHelper.replaceField(country_s, "#", 17, sayi);
            putPreference("oyun" + "ULKE" + totalCountries, finalCountryString);
            if (country3.equals("NATO") || country3.equals("SCO")) {
                // Only when the country's alliance is NATO or SCO and equals the player's
                // alliance: the player's membership is cleared and a new 30..40 value is stored in
                // "sys_kalan_basvur".
                if (country3.equals(gizli_birlik_uyesi)) {
                    putPreference("oyuncu_kurulus", "YOK");
                    putPreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /*
     * Game screen activity. Events read and rewrite the "oyunULKE<n>" records (n = 1..100) in the
     * "dat7756396242" preferences. Each record is a '#'-separated string, and some fields hold
     * '-'-separated sub-records. Fields are addressed by index, so the layout must stay the same
     * everywhere.
     */

    /**
     * Spy-capture event. It fires when the roll is above 78, which is 22 chances in 100 if the
     * bounds are inclusive. It then picks one random country record out of 1..100.
     */
    private void showSpyEvent()
    {
        try
        {
            //sans
            if (GameHelper.randomInRange(1, 100) > 78)
            {
                int randomID = GameHelper.randomInRange(1, 100);

                //pref
                SharedPreferences aiPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                // If no record is stored, this is "", and the field parsing below throws. The
                // outer catch only logs, so the event is silently skipped.
                String nDizge = aiPref.getString("oyunULKE" + randomID, "");

                //dizge
                String tamBilgi = nDizge;

                //bilgi
                String countryName = GameHelper.getHashField(tamBilgi, 0);
                String countryFlag = GameHelper.getHashField(tamBilgi, 6);
                String countryOwner = GameHelper.getHashField(tamBilgi, 10);
                String spyCount = GameHelper.getHashField(tamBilgi, 18);

                //kont
                if (countryOwner.equals("YAPAYZEKA") && Integer.parseInt(spyCount) > 0)
                {
                    // Field 30 is a '-'-separated sub-record, and its slot 7 counts spies caught.
                    String playerRecord = GameHelper.getHashField(tamBilgi, 30);

                    int detectedSpies = 1;

                    //eski
                    String oldSpyCount = GameHelper.getDashField(playerRecord, 7);

                    //hesapla
                    String yeniSpyCount = String.valueOf(Long.parseLong(oldSpyCount) + detectedSpies);

                    // Example: slot 7 "4" becomes "5", while field 18 "3" becomes "2". The spy
                    // moves from the pending count to the caught count.
                    String yeniAIRecord = GameHelper.replaceField(
                            playerRecord, "-", 7, yeniSpyCount);

                    //yeni
                    String yeniAIPref = GameHelper.replaceField(
                            GameHelper.replaceField(tamBilgi, "#", 18, String.valueOf(Integer.parseInt(spyCount) - 1)), "#", 30, yeniAIRecord
                    );

                    //kayd
                    putPreference("oyunULKE" + randomID, yeniAIPref);


                    String flagResourceName = "border_hd_" + countryFlag;
                    int flagIdentifier = getResources().getIdentifier(flagResourceName, "drawable", getPackageName());
                    addNewsItem(flagIdentifier, getResources().getString(R.string.casus_yakalama_msg).replace("11111", countryName));

                }
            }
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }


    /**
     * Any exception while reading yields "YOK", so callers cannot tell a read failure from a
     * stored "YOK".
     */
    private String getCountryOwner(String countryID)
    {
        try
        {
            String nDizge = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyunULKE" + countryID, "");

            //dizge
            String tamBilgi = nDizge;

            String countryOwner = GameHelper.getHashField(tamBilgi, 0);

            return countryOwner;
        }
        catch (Exception e) { }


        return "YOK";

    }



    /**
     * Long rebellion attempt: a 6 to 8 second progress animation, then a success roll against
     * isyanBasari.
     */
    private void startRebellionAnimation(ImageButton bekle, Button s_btn1, Button s_btn2, Button s_btn3, Button s_btn4, Button s_btn5, ProgressBar progres, Dialog custom2, int isyanBasari, String sonuc, String aydurum, View v)
    {
        try
        {

            final long time = SystemClock.elapsedRealtime();
            // Debounce against the shared timestamp. A repeat tap within 700 ms of any guarded
            // action is ignored.
            if (time - lastClickTime < 700L) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            try
            {


                //kilit
                bekle.setEnabled(false);
                s_btn1.setEnabled(false);
                s_btn2.setEnabled(false);
                s_btn3.setEnabled(false);
                s_btn4.setEnabled(false);
                s_btn5.setEnabled(false);
                bekle.setAlpha(0.4F);
                s_btn1.setAlpha(0.4F);
                s_btn2.setAlpha(0.4F);
                s_btn3.setAlpha(0.4F);
                s_btn4.setAlpha(0.4F);
                s_btn5.setAlpha(0.4F);

                //progres
                progres.setVisibility(View.VISIBLE);

                int bPuan = GameHelper.randomInRange(6000, 8000);

                //anim
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progres, "progress", 100);
                progressAnimator.setDuration(bPuan);
                progressAnimator.start();

                //liste
                progressAnimator.addListener(new Animator.AnimatorListener()
                {

                    @Override
                    public void onAnimationStart(Animator animation) {  }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        try
                        {

                            //progres
                            progres.setVisibility(View.GONE);
                            // The dialog becomes cancelable only here, so it cannot be dismissed
                            // mid-attempt.
                            custom2.setCancelable(true);

                            //kilit
                            bekle.setEnabled(true);
                            bekle.setAlpha(1.0F);

                            //rastgele
                            int rastID = GameHelper.randomInRange(1, 100);
                            //kont
                            if (rastID <= isyanBasari)
                            {
                                try
                                {
                                    // sonuc must parse as a long. Otherwise the catch just below
                                    // skips the save, but the success message is still shown.
                                    long insanSayi = GameHelper.calculatePercent(GameHelper.randomInRange(80, 90), Long.parseLong(sonuc));
                                    int insanSayi2 = GameHelper.randomInRange(78, 90);

                                    //min
                                    if (insanSayi < 10L) { insanSayi = 10L; }

                                    // Fields 1 and 2 get the new values and fields 12 and 13 are
                                    // zeroed. The result replaces "hapis_durum" as a whole.
                                    String yeniAIPref = GameHelper.replaceField(
                                            GameHelper.replaceField(
                                                    GameHelper.replaceField(
                                                            GameHelper.replaceField(aydurum, "#", 1, String.valueOf(insanSayi)),
                                                            "#", 2, String.valueOf(insanSayi2)
                                                    ),
                                                    "#", 12, "0"
                                            ),
                                            "#", 13, "0"
                                    );

                                    //pref
                                    Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "hapis_durum", yeniAIPref);
                                }
                                catch (Exception e_) { GameHelper.logError(e_.getMessage()); }


                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }//hata
                            else
                            {

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }

                        }
                        catch (Exception e) { GameHelper.logError(e.getMessage()); }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });

            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * The dialog is dismissed before the next activity is launched, so it does not stay open
     * behind it.
     */
    private void openTourismScreen(Dialog d, View view)
    {
        try
        {

            final long time = SystemClock.elapsedRealtime();
            // Shorter 640 ms debounce. It still shares lastClickTime with the 700 ms handlers.
            if (time - lastClickTime < 640L) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            d.dismiss();



            //class
            GameHelper.launchActivity(Activity_oyun_ekran.this, this.getPackageName(), "Activity_turizm");
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }



    /**
     * Random event offer. It returns unless the roll is 95..100, which is about 6 events in 100.
     */
    private void showRandomEventDialog()
    {
        try
        {
            //sans
            if (GameHelper.randomInRange(1, 100) <= 94)
            {
                return;
            }

            int olayID = GameHelper.randomInRange(1, 8);
            int randomID = GameHelper.randomInRange(1, 100);
            // The int product is widened to long only after multiplying. The maximum is 225000 * 8
            // = 1,800,000, which fits in an int. Example: 150000 * 3 = 450000.
            long olayGucu = GameHelper.randomInRange(100000, 225000) * olayID;

            //pref
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncuKurulus = aiPref.getString("oyuncu_kurulus", "YOK");
            // The default keeps the '#' layout intact, so field 9 still exists when the "OZEL"
            // case reads it.
            String kurulPref = aiPref.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String nDizge = aiPref.getString("oyunULKE" + randomID, "");

            //diz - ulke
            String tamBilgi = nDizge;

            //bilgi
            String countryName = GameHelper.getHashField(tamBilgi, 0);
            String countryCombination = GameHelper.getHashField(tamBilgi, 1);
            String countryFlag = GameHelper.getHashField(tamBilgi, 8);
            String countryOwner = GameHelper.getHashField(tamBilgi, 10);
            String countryPeaceful = GameHelper.getHashField(tamBilgi, 17);

            //kont
            if (countryOwner.equals("YAPAYZEKA") && !countryPeaceful.equals("DURUM3"))
            {
                //kont
                if (oyuncuKurulus.equals(countryCombination) && !countryCombination.equals("YOK"))
                {
                    return;
                }

                String combinationDesc;
                String combinationColor = "#00477e";
                float fSize = 0.7F;
                switch (countryCombination)
                {
                    case "NATO": combinationDesc = getResources().getString(R.string.birlik_uzun1);
                        fSize = 0.7F;
                        break;

                    case "SCO": combinationDesc = getResources().getString(R.string.birlik_uzun2);
                        fSize = 0.7F;
                        break;

                    case "OZEL": combinationDesc = GameHelper.getHashField(kurulPref, 9);
                        fSize = 0.7F;
                        break;

                    default: combinationDesc = getResources().getString(R.string.kurulus2495725871_ortak736_yok);
                        combinationColor = "#633517";
                        fSize = 0.7F;
                        break;
                }


                SpannableString mesaj1 = GameHelper.createStyledText(getResources().getString(R.string.rastgele_olay_aaa1).replace("11111", String.valueOf(olayID)), "#000000", 1.0F);
                SpannableString endLine = GameHelper.createStyledText("\n" + getResources().getString(R.string.ulkesec), "#000000", 1.0F);
                SpannableString sharedInput = GameHelper.createStyledText(countryName, "#a02128", 1.0F);
                SpannableString mesaj2 = GameHelper.createStyledText(combinationDesc, combinationColor, fSize);


                Dialog custom = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
                custom.setContentView(R.layout.custom_rastgele_olay1);
                // Not cancelable, so the dialog closes only through the button handlers.
                custom.setCancelable(false);

                TextView s_text1 = (TextView) custom.findViewById(R.id.xml_olay5pfsxgfa_text1);


                Button s_btn1 = (Button) custom.findViewById(R.id.xml_olay5pfshez44_btn1);
                Button s_btn2 = (Button) custom.findViewById(R.id.xml_olay5pfshez44_btn2);
                Button s_btn3 = (Button) custom.findViewById(R.id.xml_olay5pfshez44_btn3);
                Button s_btn4 = (Button) custom.findViewById(R.id.xml_olay5pfshez44_btn4);

                s_text1.setText(TextUtils.concat(mesaj1, endLine, sharedInput, " (", mesaj2, ")"));



                String bAciklama3 = getResources().getString(R.string.rastgele_olay_bbb2) + "\n" + GameHelper.formatNumber(String.valueOf(olayGucu)) + " " + currencySymbol;
                s_btn2.setText(TextUtils.concat(bAciklama3));


                // The handlers get the already-loaded record and values. They do not re-read
                // preferences when tapped.
                String sf_rd2 = countryCombination, sf_rd3 = countryName;


                //bilgi
                s_btn1.setOnClickListener((view) -> handleBattleOutcome(randomID, tamBilgi, countryFlag, sf_rd2, oyuncuKurulus, custom, sf_rd3, view));
                s_btn2.setOnClickListener((view) -> showRewardResult(olayGucu, randomID, tamBilgi, countryFlag, sf_rd2, oyuncuKurulus, custom, sf_rd3, view));
                s_btn3.setOnClickListener((view) -> handleAgentRefund(custom, sf_rd3, view));
                s_btn4.setOnClickListener((view) -> handleRandomEvent(custom, view));

                custom.show();

            }
        }
        catch(Exception e)
        {
            try
            {
                GameHelper.logError(e.getMessage());
            }
            catch(Exception e_)
            {
                GameHelper.logError(e_.getMessage());
            }
        }
    }


    /**
     * Hostile-country check. It scans all 100 records for AI-owned countries in DURUM3 whose field
     * 13 is not "100".
     */
    private void handleEnemyAttack()
    {
        try
        {
            //liste - rogue
            List<Integer> rogueCountries = new ArrayList<Integer>();

            //pref
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String korumaID = aiPref.getString("korumalar_id", "0");

            for (int i = 1; i <= 100; i++)
            {
                //pref
                String nDizge = aiPref.getString("oyunULKE" + i, "");

                //bilgi
                String countryOwner = GameHelper.getHashField(nDizge, 10);
                String nukHasar = GameHelper.getHashField(nDizge, 13);
                String countryPeaceful = GameHelper.getHashField(nDizge, 17);

                //kont
                if (countryOwner.equals("YAPAYZEKA") && !nukHasar.equals("100") && countryPeaceful.equals("DURUM3"))
                {
                    //ekle
                    rogueCountries.add(i);
                }
            }


            // With no hostile country there is neither an attack nor a warning.
            if (rogueCountries.size() <= 0)
            {
                return;
            }

            // Without a protection id, this warns 60 times in 100 whether or not an attack
            // follows.
            if (korumaID.equals("0") && GameHelper.randomInRange(1, 100) > 40)
            {
                String korumaAciklama = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                addNewsItem(R.drawable.vektor_dikkat, korumaAciklama + "\n" + getResources().getString(R.string.koruma_yok_msg));
            }

            //kont
            if (GameHelper.randomInRange(1, 100) > 73)
            {
                // Bounds 1..size minus 1 give a list index 0..size-1. Example: 3 countries map to
                // index 0, 1 or 2.
                int randomID = rogueCountries.get(GameHelper.randomInRange(1, rogueCountries.size())-1);

                //pref
                SharedPreferences oyunPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncuUlke = oyunPref.getString("oyuncu_ulke", "");
                String tumBirimler = oyunPref.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                String nDizge = oyunPref.getString("oyunULKE" + randomID, "");

                //diz - ulke
                String tamBilgi = nDizge;
                //bilgi - ayar
                String countryName = GameHelper.getHashField(tamBilgi, 0);
                String countryCombination = GameHelper.getHashField(tamBilgi, 1);
                String countryFlag = GameHelper.getHashField(tamBilgi, 6);
                String yeniTopraklar = GameHelper.getHashField(tamBilgi, 8);
                String nukHasar = GameHelper.getHashField(tamBilgi, 13);

                //diziler = toprak
                String[] savasBilgi = GameHelper.simulateBattle(tumBirimler, yeniTopraklar, GameHelper.randomInRange(9, 11), GameHelper.randomInRange(12, 14));
                String newPlayerArmy = savasBilgi[0];
                String newPlayerUlke = savasBilgi[1];

                // After attacking, the country turns DURUM2 (no longer hostile) when the roll is
                // above 64. Otherwise it stays DURUM3.
                String aiZafer = GameHelper.replaceField(tamBilgi, "#", 17, GameHelper.randomInRange(1, 100) > 64 ? "DURUM2" : "DURUM3");

                //yeni
                String yeniAIPref = GameHelper.replaceField(
                        GameHelper.replaceField(
                                GameHelper.replaceField(
                                        GameHelper.replaceField(
                                                aiZafer, "#", 8, newPlayerUlke),
                                        "#", 13, nukHasar),
                                "#", 19, "1"),
                        "#", 20, "0"
                );


                // A country in a custom ("OZEL") alliance also drops out of it (field 1 becomes
                // "YOK"). NATO and SCO memberships are kept.
                String b = GameHelper.replaceField(yeniAIPref, "#", 1, "YOK");

                if (countryCombination.equals("OZEL"))
                {
                    //kaydet
                    putPreference("oyunULKE" + randomID, b);
                }
                else
                {
                    //kaydet
                    putPreference("oyunULKE" + randomID, yeniAIPref);
                }

                //kaydet
                putPreference("oyuncu_tum_birimler", newPlayerArmy);

                // The sound has its own try, so a missing raw resource does not stop the report
                // and news item.
                try
                {
                    int ilerle = GameHelper.randomInRange(1, 3);
                    String ses_99 = "ses_kara" + ilerle;

                    playSoundEffect(getResources().getIdentifier(ses_99, "raw", getPackageName()));
                }
                catch(Exception e) { GameHelper.logError(e.getMessage()); }



                // The losses are the drop in weighted totals between the strings before and after
                // the battle. Example: 5000 before and 4200 after shows as "(-800)".
                long kayip_asker = GameHelper.computeWeightedTotal(tumBirimler) - GameHelper.computeWeightedTotal(newPlayerArmy);
                long kayip_toprak = GameHelper.computeWeightedTotal(yeniTopraklar) - GameHelper.computeWeightedTotal(newPlayerUlke);

                SpannableString mesaj1 = GameHelper.createStyledText("\u2605\u2605\u2605\u2605\u2605\n", "#a6001a", 0.9F);
                SpannableString mesaj2 = GameHelper.createStyledText(countryName + ", " + getResources().getString(R.string.hareket_attack) + "\n\n", "#a6001a", 0.9F);
                SpannableString mesaj3 = GameHelper.createStyledText(getResources().getString(R.string.savas_msg3) + "\n", "#633517", 0.9F);
                SpannableString mesaj4 = GameHelper.createStyledText(oyuncuUlke + " : ", "#373538", 0.9F);
                SpannableString mesaj5 = GameHelper.createStyledText("(-" + GameHelper.formatNumber(String.valueOf(kayip_asker)) + ")\n", "#a6001a", 0.9F);
                SpannableString mesaj6 = GameHelper.createStyledText(countryName + " : ", "#373538", 0.9F);
                SpannableString mesaj7 = GameHelper.createStyledText("(-" + GameHelper.formatNumber(String.valueOf(kayip_toprak)) + ")\n", "#a6001a", 0.9F);


                String flagResourceName = "border_hd_" + countryFlag;
                int flagIdentifier = getResources().getIdentifier(flagResourceName, "drawable", getPackageName());
                String aciklamaMesaj = countryName + ", " + getResources().getString(R.string.hareket_attack);
                addNewsItem(flagIdentifier, aciklamaMesaj);

                showBattlePopup(flagIdentifier, mesaj1, mesaj2, mesaj3, mesaj4, mesaj5, mesaj6, mesaj7);
            }
            else
            {
                // rare warning about the hostile countries
                if (GameHelper.randomInRange(1, 100) <= 96)
                {
                    return;
                }

                int uyariTuru = GameHelper.randomInRange(1, 100);

                if (uyariTuru > 63)
                {
                    SpannableString mesaj1 = GameHelper.createStyledText(getResources().getString(R.string.ekstra_dikkat) + " !!!\n", "#a02128", 0.9F);
                    SpannableString mesaj2 = GameHelper.createStyledText(getResources().getString(R.string.yapayzeka6427914_aa3).replace("11111", String.valueOf(rogueCountries.size())), "#000000", 0.9F);
                    new InfoDialog(this, getResources()).show(false, false, getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(), new SpannableString[]{mesaj1, mesaj2}, R.drawable.savas_tank);
                }
                else
                {
                    SpannableString mesaj1 = GameHelper.createStyledText("\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"", "#000000", 0.9F);
                    new InfoDialog(this, getResources()).show(false, false, getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(), new SpannableString[]{mesaj1}, R.drawable.analiz_foto);
                }
            }
        }
        catch(Exception e)
        {
            try
            {
                GameHelper.logError(e.getMessage());
            }
            catch(Exception e_)
            {
                GameHelper.logError(e_.getMessage());
            }
        }
    }



    /**
     * Atmosphere strike. It removes 1 or 2 percent (as computed by calculatePercent) from field 2
     * of the target and writes the record back.
     */
    private void launchAtmosphereStrike(String countryID)
    {
        try
        {
            //pref
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String nDizge = aiPref.getString("oyunULKE" + countryID, "");

            //ulke
            String tamBilgi = nDizge;

            String countryName = GameHelper.getHashField(tamBilgi, 0);
            String nukleer = GameHelper.getHashField(tamBilgi, 2);
            String countryCapital = GameHelper.getHashField(tamBilgi, 7);

            // A non-numeric field 2 throws here, before anything is saved, so the record stays
            // unchanged.
            long newAtmosCount = GameHelper.calculatePercent(GameHelper.randomInRange(1, 2), Long.parseLong(nukleer));

            String newNuclearCount = GameHelper.replaceField(
                    tamBilgi, "#", 2, String.valueOf(Long.parseLong(nukleer) - newAtmosCount)
            );


            //kaydet
            putPreference("oyunULKE" + countryID, newNuclearCount);


            String mesaj1 = getResources().getString(R.string.hedef_devlet) + countryName;
            String mesaj2 = getResources().getString(R.string.atmos_son) + GameHelper.formatNumber(String.valueOf(newAtmosCount)) + " " + countryCapital;

            addNewsItem(R.drawable.atmosfer_cihaz_res, mesaj1 + "\n" + mesaj2);
        }
        catch(Exception e) { GameHelper.logError(e.getMessage()); }
    }


    /**
     * Quick rebellion attempt, the same as startRebellionAnimation except for a 1.5 to 1.6 second
     * animation. On success it stores a field 2 value of 70..72 instead of 78..90.
     */
    private void startQuickRebellionAnimation(ImageButton bekle, Button s_btn1, Button s_btn2, Button s_btn3, Button s_btn4, Button s_btn5, ProgressBar progres, Dialog custom2, int isyanBasari, String sonuc, String aydurum, View view)
    {
        try
        {

            final long time = SystemClock.elapsedRealtime();
            if (time - lastClickTime < 700L) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            try
            {


                //kilit
                bekle.setEnabled(false);
                s_btn1.setEnabled(false);
                s_btn2.setEnabled(false);
                s_btn3.setEnabled(false);
                s_btn4.setEnabled(false);
                s_btn5.setEnabled(false);
                bekle.setAlpha(0.4F);
                s_btn1.setAlpha(0.4F);
                s_btn2.setAlpha(0.4F);
                s_btn3.setAlpha(0.4F);
                s_btn4.setAlpha(0.4F);
                s_btn5.setAlpha(0.4F);

                //progres
                progres.setVisibility(View.VISIBLE);

                int bPuan = GameHelper.randomInRange(1500, 1600);

                //anim
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progres, "progress", 100);
                progressAnimator.setDuration(bPuan);
                progressAnimator.start();

                //liste
                progressAnimator.addListener(new Animator.AnimatorListener()
                {

                    @Override
                    public void onAnimationStart(Animator animation) {  }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        try
                        {

                            //progres
                            progres.setVisibility(View.GONE);
                            custom2.setCancelable(true);

                            //kilit
                            bekle.setEnabled(true);

                            //kilit
                            bekle.setAlpha(1.0F);

                            //rastgele
                            int rastID = GameHelper.randomInRange(1, 100);
                            //kont
                            if (rastID <= isyanBasari)
                            {
                                try
                                {
                                    long insanSayi = GameHelper.calculatePercent(GameHelper.randomInRange(80, 90), Long.parseLong(sonuc));
                                    int insanSayi2 = GameHelper.randomInRange(70, 72);

                                    //min
                                    if (insanSayi < 10L) { insanSayi = 10L; }

                                    String yeniAIPref = GameHelper.replaceField(
                                            GameHelper.replaceField(
                                                    GameHelper.replaceField(
                                                            GameHelper.replaceField(aydurum, "#", 1, String.valueOf(insanSayi)),
                                                            "#", 2, String.valueOf(insanSayi2)
                                                    ),
                                                    "#", 12, "0"
                                            ),
                                            "#", 13, "0"
                                    );

                                    //pref
                                    Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "hapis_durum", yeniAIPref);
                                }
                                catch(Exception e_) { GameHelper.logError(e_.getMessage()); }

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }//hata
                            else
                            {

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }

                        }
                        catch (Exception e) { GameHelper.logError(e.getMessage()); }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });

            } catch (Exception e) { GameHelper.logError(e.getMessage()); }
        } catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

    /**
     * Same flow as openTourismScreen: a 640 ms debounce, then dismiss, then launch.
     */
    private void openPublicInstitutions(Dialog d, View view)
    {
        try
        {

            final long time = SystemClock.elapsedRealtime();
            if (time - lastClickTime < 640L) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            d.dismiss();



            //ekle
            GameHelper.launchActivity(Activity_oyun_ekran.this, this.getPackageName(), "Activity_kamu_kurumlar");
        }
        catch (Exception e) { GameHelper.logError(e.getMessage()); }
    }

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
                btn1.setOnClickListener(v -> tehlike1(dialog,v));
                btn2.setOnClickListener(v -> tehlike2(dialog,v));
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
                btn3.setOnClickListener(v -> maybeShowHappinessEvent(dialog1,v));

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
            refreshScreen();
            // The slot is overwritten with a zero-filled record in the same '#' and '-' layout. It
            // is written after the credit, so a failure in the credit leaves the slot intact.
            putPreference("insaat_durum" + insaatNo, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");

            String mesaj1 = getResources().getString(R.string.insaat9152_insan3251_y2) + "\n";
            String mesaj2 = getResources().getString(R.string.insaat9152_teklif_liste4);
            String mesaj3 = " (" + GameHelper.formatNumber(String.valueOf(satisPara)) + " " + currencySymbol + " )";
            showImageToast(mesaj1 + mesaj2 + mesaj3, R.drawable.insaat_kalem);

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

    private void updateMines() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String mineId = preferences.getString("maden_id", "1");
            // Kaynakları çek

            String kaynak = preferences.getString("maden_kaynak" + mineId, "0");
            String miktar = preferences.getString("maden_miktar" + mineId, "0");
            String cihaz = preferences.getString("maden_cihaz", "0#0#0");

            String cihaz1 = GameHelper.getHashField(cihaz, 0);
            String cihaz2 = GameHelper.getHashField(cihaz, 1);

            // Only the first two device fields are summed. A non-numeric value throws here and
            // skips both the mine search and production for this call.
            long cihazlar = Long.parseLong(cihaz1) + Long.parseLong(cihaz2);


            String maden_arama = preferences.getString("maden_arama", "KAPALI");
            if (maden_arama.equals("ACIK")) {
                //rastgele maden bul
                if (GameHelper.randomInRange(1, 300) > 246) {
                    // The found mine is drawn from 1 to 10 without regard to the current maden_id.
                    // Its source count goes up by one.
                    int mineRandom = GameHelper.randomInRange(1, 10);
                    String choiceMine = preferences.getString("maden_kaynak" + mineRandom, "0");
                    long choiceMineNew = Long.parseLong(choiceMine) + 1;

                    putPreference("maden_kaynak" + mineRandom, String.valueOf(choiceMineNew));
                    String mineName = getMineName(String.valueOf(mineRandom));

                    // The ship message is used only when this roll is below 60 and at least one
                    // device exists. Every other case gets the plain found message.
                    if (GameHelper.randomInRange(1, 100) >= 60) {
                        addNewsItem(R.drawable.state_zap1, getResources().getString(R.string.maden_bulundu) + "\n" + mineName);
                    } else {
                        if (cihazlar > 0) {
                            addNewsItem(R.drawable.maden_cihaz_p2, getResources().getString(R.string.maden_ship_msg) + "\n" + mineName);
                        } else {
                            addNewsItem(R.drawable.state_zap1, getResources().getString(R.string.maden_bulundu) + "\n" + mineName);
                        }
                    }
                }
            }

            long intKaynak = Long.parseLong(kaynak);
            //madenden kazanç üret
            if (intKaynak > 0) {
                // Production happens only on draws above 75, and each event uses up one source
                // unit.
                if (GameHelper.randomInRange(1, 100) > 75) {
                    int showMine = GameHelper.randomInRange(89, 213);
                    long intMiktar = Long.parseLong(miktar);

                    // Example: an amount of 500 and a source of 3 become an amount between 589 and
                    // 713 and a source of 2.
                    intMiktar = intMiktar + showMine;
                    intKaynak = intKaynak - 1;
                    //miktarı güncelle
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    editor.putString("maden_miktar" + mineId, String.valueOf(intMiktar));
                    editor.putString("maden_kaynak" + mineId, String.valueOf(intKaynak));
                    editor.apply();
                    addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.maden_tamam));
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows a short toast with an icon and text. Any failure is logged, never thrown.
     */
    private void showImageToast(final String toast_text, final int imageResId) {

        try{

            LayoutInflater inflater = getLayoutInflater();

            View sihirliToast = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView ImageToast = (ImageView) sihirliToast.findViewById(R.id.toast4321solo1);
            TextView txtToast = (TextView) sihirliToast.findViewById(R.id.toast4321solo2);

            // Glide shows resim_hata if the resource cannot be loaded.
            Glide.with(this).load(imageResId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ImageToast);
            txtToast.setText(toast_text);

            Toast toast = new Toast(Activity_oyun_ekran.this);
            toast.setView(sihirliToast);
            // The toast sits at the bottom centre, 20 px up, since toast offsets are in pixels.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        }
        catch (Exception e){
            GameHelper.logError(e.getMessage());
        }



    }

    private void onOption12Click(Dialog dialog, int offerType, View view) {
        try {
            // Taps within 400 ms of the last guarded tap are dropped, so a double tap cannot
            // accept offer 12 twice.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            acceptTenderOffer(dialog, offerType, 12);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onPremiumUpgradeClick(Dialog dialog, View view) {
        try {
            // 800 - 160 gives a 640 ms window, longer than the 400 ms of the option handlers.
            // Because lastClickTime is shared, a premium tap within 640 ms of an option tap is
            // ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 800 - 160) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // Only the "PREMIUM" edition closes the dialog and opens Activity_insaat. Other
            // editions keep the dialog open and show InfoDialog on top of it.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_insaat");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } else {
                try {
                    new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void resolveCampaign() {
        try{

            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncutoplamPara = preferences.getString("oyuncu_toplam_para", "0");
            String oyuncuMutluluk = preferences.getString("oyuncu_mutluluk", "0");
            String seferberlik_kontrol = preferences.getString("ordu_seferberlik", "0#0#0#0");

            String kontrol_seferberlik = GameHelper.getHashField(seferberlik_kontrol, 0);
            String kontrol_tur = GameHelper.getHashField(seferberlik_kontrol, 1);
            String kontrol_para = GameHelper.getHashField(seferberlik_kontrol, 2);
            String kontrol_mutluluk = GameHelper.getHashField(seferberlik_kontrol, 3);

            // By their use below, the campaign fields are: 0 the active flag ("1"), 1 the turns
            // left, 2 the money added per turn and 3 the happiness taken per turn.
            if (kontrol_seferberlik.equals("1")) {
                String azalanTur = GameHelper.decrementClamped(kontrol_tur);

                // When the turn count drops to zero, the campaign ends without a payout on that
                // step. A count of 3 pays on the steps to 2 and to 1, then resets.
                if (azalanTur.equals("0")) {
                    //seferberliği sonlandır
                    putPreference("ordu_seferberlik", "0#0#0#0");
                    // Set to a fixed "30" every time a campaign ends.
                    putPreference("sys_izin_sefer", "30");

                    addNewsItem(R.drawable.savas_ekran_para, getResources().getString(R.string.sefer_gazete));

                } else {
                    // Both sums are parsed before any write, so a non-numeric balance or campaign
                    // field leaves the campaign and the player values unchanged.
                    long toplamPara = Long.parseLong(oyuncutoplamPara) + Long.parseLong(kontrol_para);
                    long toplamMutluluk = Long.parseLong(oyuncuMutluluk) - Long.parseLong(kontrol_mutluluk);

                    // Example: "1#2#50#2" with money 1000 and happiness 60 becomes "1#1#50#2",
                    // with money 1050 and happiness 58. Happiness is not clamped here, so it can
                    // go below zero.
                    putPreference("ordu_seferberlik", GameHelper.replaceField(seferberlik_kontrol, "#", 1, azalanTur));
                    putPreference("oyuncu_toplam_para", String.valueOf(toplamPara));
                    putPreference("oyuncu_mutluluk", String.valueOf(toplamMutluluk));
                }
            }


        }
        catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }
    private void processCouncilTurn() {
        try{

            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String meclisKritik = preferences.getString("meclis_kritik", "0");
            String meclisKontrolSistem = preferences.getString("meclis_kontrol_sistem", "0#0#0");
            String meclisKontrolYapayZeka = preferences.getString("meclis_kontrol_yapayzeka", "0#0#0#0");

            String dunyaTur = preferences.getString("dunya_tarih", "1");
            String dunyaMeclis = preferences.getString("dunya_meclis", "0");

            // The council logic runs only while dunya_meclis is "1". With any other value this
            // method changes nothing.
            if (dunyaMeclis.equals("1")) {

                //her yıl sonuç
                if (GameHelper.getModulo365(dunyaTur) == 0) {
                    showMeclisResult();
                    resetParliamentAi();
                }

                //kriz üret
                if (GameHelper.randomInRange(1, 100) >= 95) {
                    int uretilen1, uretilen2, uretilen3, uretilen4;

                    uretilen1 = GameHelper.randomInRange(3, 10);
                    uretilen2 = GameHelper.randomInRange(1, 7);
                    uretilen3 = GameHelper.randomInRange(1, 9);
                    uretilen4 = GameHelper.randomInRange(1, 4);

                    String oncekiUretilen1 = GameHelper.getHashField(meclisKontrolYapayZeka, 0);
                    String oncekiUretilen2 = GameHelper.getHashField(meclisKontrolYapayZeka, 1);
                    String oncekiUretilen3 = GameHelper.getHashField(meclisKontrolYapayZeka, 2);
                    String oncekiUretilen4 = GameHelper.getHashField(meclisKontrolYapayZeka, 3);

                    //toplam yy kriz
                    meclisKontrolYapayZeka = String.valueOf(Long.parseLong(oncekiUretilen1) + uretilen1) + "#" + String.valueOf(Long.parseLong(oncekiUretilen2) + uretilen2) + "#" + String.valueOf(Long.parseLong(oncekiUretilen3) + uretilen3) + "#" + String.valueOf(Long.parseLong(oncekiUretilen4) + uretilen4);

                    putPreference("meclis_kontrol_yapayzeka", meclisKontrolYapayZeka);
                }

                //krize düşme
                try {
                    int kontrolSistemCeza = Integer.parseInt(GameHelper.getHashField(meclisKontrolSistem, 2));
                    if (kontrolSistemCeza > 0) {
                        kontrolSistemCeza = kontrolSistemCeza - 1;
                        // The local string is updated too, so the field 0 check below reads the
                        // same value that was stored.
                        meclisKontrolSistem = GameHelper.replaceField(meclisKontrolSistem, "#", 2, String.valueOf(kontrolSistemCeza));
                        putPreference("meclis_kontrol_sistem", meclisKontrolSistem);
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }


                try {

                    // meclis_kritik counts down only while system field 0 is "0". Once it is zero
                    // or less, every such turn starts the end screen.
                    if (GameHelper.getHashField(meclisKontrolSistem, 0).equals("0")) {
                        int kontrolKriz = Integer.parseInt(meclisKritik);
                        if (kontrolKriz > 0) {
                            kontrolKriz = kontrolKriz - 1;
                            putPreference("meclis_kritik", String.valueOf(kontrolKriz));
                        } else {
                            Intent intent = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                            intent.putExtra("son_durum1", "oyun_son_asker");
                            intent.putExtra("son_durum2", "YOK");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // Switches to the end screen with no transition animation.
                            overridePendingTransition(0, 0);
                        }
                    }

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());

                }


            }


        }
        catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
    }
    /**
     * With metin2 "BUTUN" all 100 slots are listed. Any other value lists only slots whose field
     * 17 equals metin2 and whose field 10 is "YAPAYZEKA".
     */
    private void populateCountrySpinner(Spinner spinner,TextView txt_bilgi,TextView txt_detay,ImageView ImageHD,LinearLayout layout_ajan,ImageButton Ajan_Buton,String metin2) {
        try {


            List<String> dropDownItems = new ArrayList<>();
            // Holds the slot number for each spinner row. It must stay in step with dropDownItems,
            // because the selection handler maps a position to a slot through it.
            List<Integer> regionCodes = new ArrayList<>();


            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String ulke = preferences.getString("oyunULKE" + i, "");
                String ulke_isim = GameHelper.getHashField(ulke, 0);
                String ulke_border = GameHelper.getHashField(ulke, 10);
                String ulke_guc = GameHelper.getHashField(ulke, 13);
                String ulke_birlik = GameHelper.getHashField(ulke, 17);

                // Strength is capped at 100 for display. A non-numeric field 13 in any slot throws
                // and aborts the whole fill.
                ulke_guc = String.valueOf(Math.min(100,Integer.parseInt(ulke_guc)));

                String ulke_ulkeGuc = ulke_isim+" (%"+ulke_guc+")";
                if (metin2.equals("BUTUN")){
                    dropDownItems.add(ulke_ulkeGuc);
                    regionCodes.add(i);
                }
                else{
                    if(metin2.equals(ulke_birlik)){

                        if (ulke_border.equals("YAPAYZEKA")) {
                            dropDownItems.add(ulke_ulkeGuc);
                            regionCodes.add(i);
                        }
                    }
                }




            }

            String daet1 = getResources().getString(R.string.merkez5711_sadece0);
            // All four headers carry the same count, but only the one chosen by metin2 is
            // displayed.
            String cResult1 = daet1+" ("+String.valueOf(dropDownItems.size()) +")";

            SpannableString NATO = GameHelper.createStyledText(cResult1,"#633517",0.9f);

            String daet2 = getResources().getString(R.string.merkez5711_sadece1);
            String cResult2 = daet2+" ("+String.valueOf(dropDownItems.size()) +")";

            SpannableString ET = GameHelper.createStyledText(cResult2,"#004d33",0.9f);

            String daet3 = getResources().getString(R.string.merkez5711_sadece2);
            String cResult3 = daet3+" ("+String.valueOf(dropDownItems.size()) +")";

            SpannableString ASEAN = GameHelper.createStyledText(cResult3,"#e06000",0.9f);

            String daet4 = getResources().getString(R.string.merkez5711_sadece3);
            String cResult4 = daet4+" ("+String.valueOf(dropDownItems.size()) +")";

            SpannableString SCO = GameHelper.createStyledText(cResult4,"#a6001a",0.9f);

            String dItem1 = getResources().getString(R.string.merkez5711_info1);
            SpannableString itemy1 = GameHelper.createStyledText("• " + dItem1 + "\n","#000000",0.9f);

            String dItem2= getResources().getString(R.string.merkez5711_info2);
            SpannableString itemy2 = GameHelper.createStyledText("• " + dItem2 + "\n","#000000",0.9f);

            String dItem3= getResources().getString(R.string.merkez5711_info3);
            SpannableString itemy3 = GameHelper.createStyledText(dItem3,"#000000",0.9f);

            // switch ile içeriği ayarla
            switch (metin2) {
                case "BUTUN":
                    txt_bilgi.setText(TextUtils.concat(itemy1,itemy2,itemy3,NATO));
                    break;
                case "DURUM1":
                    txt_bilgi.setText(TextUtils.concat(itemy1,itemy2,itemy3,ET));
                    break;
                case "DURUM2":
                    txt_bilgi.setText(TextUtils.concat(itemy1,itemy2,itemy3,ASEAN));
                    break;
                case "DURUM3":
                    txt_bilgi.setText(TextUtils.concat(itemy1,itemy2,itemy3,SCO));
                    break;
            }


            if (dropDownItems.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dropDownItems);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);

                spinner.setAdapter(adapter);
                spinner.setEnabled(true);
                layout_ajan.setVisibility(LinearLayout.VISIBLE);
                Ajan_Buton.setEnabled(true);
                Ajan_Buton.setAlpha(1.0f);

                Animation animation2;
                animation2= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.harekat_fade);
                layout_ajan.startAnimation(animation2);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The chosen slot is stored through writeCountryId and read back with
                        // readCountryId below.
                        writeCountryId(Activity_oyun_ekran.this, regionCodes.get(spinner.getSelectedItemPosition()));

                        //bilgi çek
                        try{
                            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);

                            String oyunULKE = preferences.getString("oyunULKE"+readCountryId(Activity_oyun_ekran.this),"");

                            // The detail view reads the union from field 1 and the border image
                            // name from field 6, not from fields 17 and 10 used by the filter.
                            String ülke_Birlik = GameHelper.getHashField(oyunULKE, 1);
                            String ülke_border = GameHelper.getHashField(oyunULKE, 6);
                            String ülke_mısır = GameHelper.getHashField(oyunULKE, 18);
                            String ülke_ekstradetay = GameHelper.getHashField(oyunULKE, 30);

                            // Field 30 holds dash-separated values: 0 is a percentage, while 1 and
                            // 2 are flags compared with "1".
                            String ülke_askerhazir = GameHelper.getDashField(ülke_ekstradetay, 0);
                            String ülke_büyükel = GameHelper.getDashField(ülke_ekstradetay, 1);
                            String ülke_konsolos = GameHelper.getDashField(ülke_ekstradetay, 2);

                            SpannableString AjSayi,AjTur,AjYurt;


                            // The percentage shows only when both flags are "1". With only the
                            // first flag set, the label shows but the value is a dash.
                            if(ülke_büyükel.equals("1")){
                                if(ülke_konsolos.equals("1")){
                                    AjTur = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2)+"\n","#004d33",0.9f);
                                    AjSayi = GameHelper.createStyledText("%"+ülke_askerhazir,"#633517",0.9f);
                                }
                                else{
                                    AjTur = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2)+"\n","#004d33",0.9f);
                                    AjSayi = GameHelper.createStyledText("-","#a6001a",0.9f);
                                }

                            }
                            else{
                                AjTur = GameHelper.createStyledText("-\n","#a6001a",0.9f);
                                AjSayi = GameHelper.createStyledText("-","#a6001a",0.9f);
                            }

                            //ajan adet

                            if(Long.parseLong(ülke_mısır)>0){
                                AjYurt = GameHelper.createStyledText(ülke_mısır+"\n","#633517",0.9f);
                            }
                            else{
                                AjYurt = GameHelper.createStyledText(ülke_mısır+"\n","#a6001a",0.9f);
                            }

                            String ajanTanım = getResources().getString(R.string.ekstra_detay2);
                            SpannableString RajanTanım = GameHelper.createStyledText(ajanTanım,"#000000",0.9f);

                            SpannableString Ajan = GameHelper.createStyledText(getResources().getString(R.string.ulke_ajan_adet),"#000000",0.9f);
                            SpannableString Ajan2 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez1),"#000000",0.9f);
                            SpannableString Ajan3 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez4),"#000000",0.9f);

                            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            String k_tip10a = sharedPref.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                            SpannableString detay_birlik;
                            switch (ülke_Birlik) {
                                case "NATO":
                                    String int_isim1= getResources().getString(R.string.birlik_isim1);
                                    String int_uzun1= getResources().getString(R.string.birlik_uzun1);
                                    String int_detay1="("+int_isim1+") "+int_uzun1+"\n";
                                    detay_birlik = GameHelper.createStyledText(int_detay1,"#00477e",0.9f);
                                    break;

                                case "SCO":
                                    String int_isim2= getResources().getString(R.string.birlik_isim2);
                                    String int_uzun2= getResources().getString(R.string.birlik_uzun2);
                                    String int_detay2="("+int_isim2+") "+int_uzun2+"\n";
                                    detay_birlik = GameHelper.createStyledText(int_detay2,"#00477e",0.9f);
                                    break;

                                // "OZEL" takes its name and code from fields 8 and 9 of
                                // kurulus_detay3.
                                case "OZEL":
                                    String bed_oz = GameHelper.getHashField(k_tip10a, 8);
                                    String bed_kod_oz = GameHelper.getHashField(k_tip10a, 9);
                                    detay_birlik = GameHelper.createStyledText("("+bed_oz+") "+bed_kod_oz+"\n","#00477e",0.9f);
                                    break;

                                default:
                                    detay_birlik = GameHelper.createStyledText("-\n","#a6001a",0.9f);
                                    break;
                            }

                            txt_detay.setText(TextUtils.concat(RajanTanım,detay_birlik,Ajan,AjYurt,Ajan2, AjTur,Ajan3,AjSayi));

                            try {
                                // getIdentifier returns 0 when no border_hd_ drawable matches the
                                // name.
                                int drawableResId = getResources().getIdentifier("border_hd_" + ülke_border, "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(drawableResId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ImageHD);
                            } catch (Exception e) {
                                GameHelper.logError(e.getMessage());
                            }
                        }
                        catch (Exception e){
                            GameHelper.logError(e.getMessage());
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            } else {
                // With no match, a single placeholder row is shown, the spinner and agent button
                // are disabled, and the agent panel is hidden.
                dropDownItems.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dropDownItems);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                spinner.setEnabled(false);
                layout_ajan.setVisibility(LinearLayout.GONE);
                Ajan_Buton.setEnabled(false);
                Ajan_Buton.setAlpha(0.4f);
                txt_detay.setText(TextUtils.concat(getResources().getString(R.string.market_bekle)));

                try {
                    Glide.with(this).load(R.drawable.imageview_sil).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ImageHD);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void onOption13Click(Dialog dialog, int offerType, View view) {
        try {
            // The same 400 ms guard, applied to offer 13.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            acceptTenderOffer(dialog, offerType, 13);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onPremiumDismissClick(Dialog dialog, View view) {
        try {
            // Same 640 ms window as the upgrade handler, and it shares the timestamp with that
            // handler and with the option handlers.
            if (SystemClock.elapsedRealtime() - lastClickTime < 800 - 160) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // In the premium edition this button only closes the dialog. Otherwise the dialog
            // stays open and InfoDialog is shown.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } else {
                try {
                    new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void triggerWorldChaos() // DÜNYA KAOSU
    {
        try
        {
            // ----> DÜNYA KAOSU <----
            String w_D_KAOS = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_kaos", "0");
            String w_D_HIDDET = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_hiddet", "0");

            // DÜNYA KAOSU
            if(w_D_KAOS.equals("1") && Long.parseLong(w_D_HIDDET)>=100)
            {
                for (int i = 1; i <= 100; i++)
                {
                    int w_D_x = GameHelper.randomInRange(2, 3);
                    String veriS_uake = getSharedPreferences("dat7756396242",MODE_PRIVATE).getString("oyunULKE"+i, "");
                    String w_AI  = GameHelper.getHashField(veriS_uake, 10);
                    String w_U_DURUM  = GameHelper.getHashField(veriS_uake, 13);

                    if (w_AI.equals("YAPAYZEKA") && !w_U_DURUM.equals("100"))
                    {
                        // Field 17 gets "DURUM" plus a value from randomInRange(2, 3), drawn anew for
                        // each country.
                        veriS_uake = GameHelper.replaceField(veriS_uake, "#", 17, "DURUM" + w_D_x);
                        putPreference("oyunULKE"+i, veriS_uake);
                        // The anger score was read once before the loop, so resetting it here does
                        // not stop the loop. Every AI country not in state "100" gets the chaos
                        // state in the same pass, each with its own news item.
                        putPreference("dunya_hiddet", "0");
                        addNewsItem(R.drawable.vektor_rastgele,getResources().getString(R.string.kaos_msg));
                    }
                }
            }

        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void processCreditPayments() //KREDİ ALMA, VERME
    {
        try
        {
            // ----> KREDİ ALMA, VERME <----
            for (int i = 1; i <= 100; i++)
            {
                String veriS = getSharedPreferences("dat7756396242",MODE_PRIVATE).getString("oyunULKE"+i, "");
                String w_U_AD = GameHelper.getHashField(veriS, 0);
                String w_AI   = GameHelper.getHashField(veriS, 10);
                String w_U_DURUM  = GameHelper.getHashField(veriS, 13);
                String w_KREDİ_DATA = GameHelper.getHashField(veriS, 25);

                String w_ACIK_KREDI = GameHelper.getDashField(w_KREDİ_DATA, 0);  // ----> AÇIK KREDİ >>> 1=AÇIK 0=KAPALI
                String w_KAZANC_KAYIP = GameHelper.getDashField(w_KREDİ_DATA, 1);// ----> AL / VER
                String w_KT = GameHelper.getDashField(w_KREDİ_DATA, 2);          // ----> KREDİ TUTARI
                String w_GUN = GameHelper.getDashField(w_KREDİ_DATA, 3);         // ----> KREDİ GÜN

                if (w_AI.equals("YAPAYZEKA") && !w_U_DURUM.equals("100") && w_ACIK_KREDI.equals("1"))
                {
                    // Only AI countries not in state "100" with the open flag "1" reach here. The
                    // counter runs down once per call.
                    String w_G = GameHelper.decrementClamped(w_GUN); // GERİ SAYIM

                    if (w_G.equals("0"))
                    {
                        // Once the day counter reaches "0", the loan record is cleared to four
                        // zeros and stored before the player's money is settled, so later calls
                        // see no open loan.
                        veriS = GameHelper.replaceField(veriS, "#", 25, "0" + "-" + "0" + "-" + "0" + "-" + "0");
                        putPreference("oyunULKE"+i, veriS);
                        GameHelper.logError("KREDİ >>> " + veriS);

                        // ----> AL / VER <----
                        if (w_KAZANC_KAYIP.equals("AL"))
                        {
                            // "AL" takes the loan amount off the player's total. Any other value
                            // in that subfield pays it to the player.
                            adjustStoredValue("SIL","oyuncu_toplam_para",w_KT);

                            String w_OYUN_OLAY = "( " + w_U_AD + " ) " + getResources().getString(R.string.kredi6258791205_box2) + "\n-" + GameHelper.formatNumber(w_KT) + " " + currencySymbol;
                            addNewsItem(R.drawable.banka_bina_red,w_OYUN_OLAY);
                        }
                        else
                        {
                            adjustStoredValue("EKLE","oyuncu_toplam_para",w_KT);

                            String w_OYUN_OLAY = "( " + w_U_AD + " ) " + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameHelper.formatNumber(w_KT) + " " + currencySymbol;
                            addNewsItem(R.drawable.savas_ekran_para,w_OYUN_OLAY);
                        }
                    }
                    else
                    {
                        // Only subfield 3 changes, so the amount and the direction stay as stored.
                        w_KREDİ_DATA = GameHelper.replaceField(w_KREDİ_DATA, "-", 3, w_G);
                        veriS = GameHelper.replaceField(veriS, "#", 25, w_KREDİ_DATA);
                        putPreference("oyunULKE"+i, veriS);
                        GameHelper.logError("KREDİ >>> " + veriS);
                    }
                }
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void collectPatrolRewards()//    ULUSAL DEVRİYE GÖREVİ
    {
        try
        {
            SharedPreferences g1 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String opS_02_4 = g1.getString("oyuncu_sembol","@");
            String sysD = g1.getString("sys_izin_devriye","0");
            String devriye = g1.getString("asker_devriye","0#0#0#0");
            String olaY = g1.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

            String AsO = GameHelper.getHashField(devriye, 0);
            String AoO = GameHelper.getHashField(devriye, 1);
            String CaO = GameHelper.getHashField(devriye, 2);
            String DuO = GameHelper.getHashField(devriye, 3);              // DURUM

            // Patrol slots 0, 1 and 2 map back to unit subfields 0, 5 and 8, in that order.
            String sY_01 = GameHelper.getDashField(olaY, 0);
            String sY_02 = GameHelper.getDashField(olaY, 5);
            String sY_03 = GameHelper.getDashField(olaY, 8);

            // Rewards are paid only when sys_izin_devriye is zero or below and the patrol state is
            // "1". Resetting the patrol to "0#0#0#0" below makes each patrol pay once.
            if (Integer.parseInt(sysD) <= 0 && DuO.equals("1"))
            {
                // Devriyedeki birimler geri aktarılır
                sY_01 = String.valueOf(Long.parseLong(sY_01) + Long.parseLong(AsO));
                sY_02 = String.valueOf(Long.parseLong(sY_02) + Long.parseLong(AoO));
                sY_03 = String.valueOf(Long.parseLong(sY_03) + Long.parseLong(CaO));

                olaY = GameHelper.replaceField(olaY, "-", 0, sY_01);
                olaY = GameHelper.replaceField(olaY, "-", 5, sY_02);
                olaY = GameHelper.replaceField(olaY, "-", 8, sY_03);

                long oTS = Long.parseLong(AsO) + Long.parseLong(AoO) + Long.parseLong(CaO);

                // The tier comes from the total units that were on patrol. For example, 3000 units
                // gives tier 2.
                int w_TU = getWealthTier(oTS);

                // ----> PARA KAZANIMI <----
                long w_MC = GameHelper.randomInRange(15, 65) * w_TU;
                int w_C = GameHelper.randomInRange(1, 5);
                // The product is computed in int before widening; even 268432 × 9 × 5 = 12,079,440
                // fits. With tier 2 and multiplier 1 the reward lies between 463,634 and 536,864.
                long w_BS = GameHelper.randomInRange(231817, 268432) * w_TU * w_C;

                String w_MS_01 = getResources().getString(R.string.devriye_haz_msg1);
                // w_MC only appears in the message and is not stored.
                String w_MS_02 = getResources().getString(R.string.devriye_haz_msg2) + w_MC;
                String w_MS_03 = getResources().getString(R.string.devriye_haz_msg3) + GameHelper.formatNumber(String.valueOf(w_BS)) + " " + opS_02_4;

                devriye = "0#0#0#0";
                // The patrol reset and the returned units go through one editor, so both are
                // applied together.
                SharedPreferences.Editor YbS = getSharedPreferences("dat7756396242",MODE_PRIVATE).edit();
                YbS.putString("asker_devriye",devriye);
                YbS.putString("oyuncu_tum_birimler",olaY);
                YbS.apply();

                // ----> PARA KAZANIMI <----
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(w_BS));

                String w_OYUN_OLAY = w_MS_01 + "\n" + w_MS_02 + "\n" + w_MS_03;
                addNewsItem(R.drawable.devriye_resim2,w_OYUN_OLAY);
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void increaseWorldAnger()//    DÜNYA HİDDETİ
    {
        try
        {
            // ---->  DÜNYA HİDDETİ ARTIRMA <----
            // Hiddet 100'e ulaştığında dünya kaosu tetiklenebilir
            if(GameHelper.randomInRange(1, 200) <= 15)
            {
                // This is reached only on rolls of 15 or below out of 1 to 200. Each hit adds 1 to
                // 3 to the score that triggerWorldChaos compares with 100.
                SharedPreferences g = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String w_D_HIDDET = g.getString("dunya_hiddet","0");

                w_D_HIDDET = String.valueOf(Long.parseLong(w_D_HIDDET) + GameHelper.randomInRange(1, 3));
                putPreference("dunya_hiddet",w_D_HIDDET);
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void grantAiWeapon() //YAPAYZEKA SILAH ALMA
    {
        try
        {
            // ---->  YAPAYZEKA SILAH ALMA <----
            if(GameHelper.randomInRange(1, 100)>72)
            {
                String[] savas_silah_ad = new String[8];
                savas_silah_ad[0] = getResources().getString(R.string.savas_envanter1);
                savas_silah_ad[1] = getResources().getString(R.string.savas_envanter2);
                savas_silah_ad[2] = getResources().getString(R.string.savas_envanter3);
                savas_silah_ad[3] = getResources().getString(R.string.savas_envanter4);
                savas_silah_ad[4] = getResources().getString(R.string.savas_envanter5);
                savas_silah_ad[5] = getResources().getString(R.string.savas_envanter6);
                savas_silah_ad[6] = getResources().getString(R.string.savas_envanter7);
                savas_silah_ad[7] = getResources().getString(R.string.savas_envanter8);

                int sSAV = GameHelper.randomInRange(1, 100);

                int skR = GameHelper.randomInRange(5,12);
                // Unit slots 5 to 12 map onto savas_silah_ad[0] to [7]. The array size and the
                // slot range must change together.
                int skR_YZ = skR-5;

                SharedPreferences gS = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // The country is picked from 1 to 100 before the AI check, so a roll that lands on
                // a non-AI country changes nothing.
                String veS = gS.getString("oyunULKE"+sSAV,"");
                String w_U_BAYRAK = GameHelper.getHashField(veS,6);     // BAYRAK
                String w_U_AD = GameHelper.getHashField(veS,0);
                String w_U_BIRIM_DATA  = GameHelper.getHashField(veS, 8);
                String w_AI = GameHelper.getHashField(veS, 10);
                String w_B_SAYISI = GameHelper.getDashField(w_U_BIRIM_DATA, skR);

                // ---->  YAPAYZEKA SILAH ALMA <----
                if (w_AI.equals("YAPAYZEKA"))
                {
                    int w_C;
                    int iv;
                    // On rolls above 70 the boost is drawn from 6 to 75; otherwise it is drawn
                    // from 2 to 35.
                    if (GameHelper.randomInRange(1, 100) > 70)
                    {
                        w_C = GameHelper.randomInRange(6, 75);
                    }
                    else
                    {
                        w_C = GameHelper.randomInRange(2, 35);
                    }
                    w_B_SAYISI =  String.valueOf(Long.parseLong(w_B_SAYISI) + w_C);

                    w_U_BIRIM_DATA = GameHelper.replaceField(w_U_BIRIM_DATA, "-", skR, w_B_SAYISI);
                    veS = GameHelper.replaceField(veS, "#", 8, w_U_BIRIM_DATA);
                    putPreference("oyunULKE"+sSAV, veS);

                    // ----> YAPAYZEKA MESAJ <----
                    String w_ULKE_RESIM = "border_hd_" + w_U_BAYRAK;
                    // getIdentifier returns 0 when no drawable is named border_hd_ plus the flag
                    // field.
                    iv = getResources().getIdentifier(w_ULKE_RESIM,"drawable",getPackageName());

                    String msg8_B1 = getResources().getString(R.string.asker_ticaret_msg);
                    // The string resource marks the name, count and weapon with 11111, 22222 and
                    // 33333.
                    msg8_B1 = msg8_B1.replace("11111",w_U_AD);
                    msg8_B1 = msg8_B1.replace("22222",String.valueOf(w_C));
                    msg8_B1 = msg8_B1.replace("33333",savas_silah_ad[skR_YZ]);

                    addNewsItem(iv,msg8_B1);
                }
            }
        }
        catch (Exception ex) { GameHelper.logError("Yapayzeka Silah Alma Hatası > " + ex.getMessage()); }
    }

    /**
     * The thresholds are strict: 1000 gives 1, 1001 gives 2, and 1,000,001 gives 9. Tier 8 is
     * never returned.
     */
    private int getWealthTier(long oTS)
    {
        if (oTS > 1000000) return 9;
        if (oTS > 500000) return 7;
        if (oTS > 100000) return 6;
        if (oTS > 50000) return 5;
        if (oTS > 20000) return 4;
        if (oTS > 5000) return 3;
        if (oTS > 1000) return 2;
        return 1;
    }

    private void updateCountryEconomy() // HAREKET KONTROL
    {
        try
        {
            // ---->  HAREKET KONTROL <----
            SharedPreferences g = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String w_BM_DATA = g.getString("bm_durum","YOK#0#0#0#0#0#0#0");
            String w_BM_1 = GameHelper.getHashField(w_BM_DATA, 0); // DURUM
            String w_BM_3 = GameHelper.getHashField(w_BM_DATA, 2);
            String w_BM_6 = GameHelper.getHashField(w_BM_DATA, 5); // HEDEF ID

            // A bm_durum state of "DEVAM" with field 2 "4" pays 100000 to the player when the
            // target is 0. When the target names i, the payment goes to AI country i in the loop
            // below.
            if (w_BM_1.equals("DEVAM") && w_BM_3.equals("4") && w_BM_6.equals("0"))
            {
                adjustStoredValue("EKLE", "oyuncu_toplam_para", "100000");
            }

            for (int i = 1; i <= 100; i++)
            {
                // Preferences are read anew on each pass, so player totals written for one player
                // country become the base for the next.
                g = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String w_ex_T_PARA = g.getString("oyuncu_toplam_para", "0");
                String w_ex_T_NUFUS = g.getString("oyuncu_toplam_nufus", "0");
                String veS = g.getString("oyunULKE"+i,"");

                String w_U_TPGB = GameHelper.getHashField(veS, 2);
                String w_U_TPKB = GameHelper.getHashField(veS, 3);
                String w_U_TPG = GameHelper.getHashField(veS, 4);
                String w_U_TPN = GameHelper.getHashField(veS, 5);
                String w_AI = GameHelper.getHashField(veS, 10);

                // ----> 7 ALAN < ----
                String w_U_7ALAN = GameHelper.getHashField(veS, 27);
                String w_U_ALAN_TUK = GameHelper.getDashField(w_U_7ALAN, 0);
                String w_U_ALAN_IDR = GameHelper.getDashField(w_U_7ALAN, 1);
                String w_U_ALAN_KEP = GameHelper.getDashField(w_U_7ALAN, 2);

                // The three countdowns in field 27 run for every country, AI or player.
                w_U_ALAN_TUK = GameHelper.decrementClamped(w_U_ALAN_TUK);
                w_U_ALAN_IDR = GameHelper.decrementClamped(w_U_ALAN_IDR);
                w_U_ALAN_KEP = GameHelper.decrementClamped(w_U_ALAN_KEP);

                w_U_7ALAN = GameHelper.replaceField(w_U_7ALAN, "-", 0, w_U_ALAN_TUK);
                w_U_7ALAN = GameHelper.replaceField(w_U_7ALAN, "-", 1, w_U_ALAN_IDR);
                w_U_7ALAN = GameHelper.replaceField(w_U_7ALAN, "-", 2, w_U_ALAN_KEP);

                veS = GameHelper.replaceField(veS, "#", 27, w_U_7ALAN);  // ALAN DATA

                if(w_AI.equals("YAPAYZEKA"))
                {
                    // A parse failure here skips only this country, and its field 27 countdown is
                    // not stored on this pass.
                    try
                    {
                        // AI income is the sum of the DATA1 and DATA2 values derived from field 3.
                        long w_TG = GameHelper.computeWeightedValue("DATA1", w_U_TPKB) + GameHelper.computeWeightedValue("DATA2", w_U_TPKB);

                        long w_U_TOPLAM_PARA = Long.parseLong(w_U_TPGB) + w_TG;
                        // Population adds field 5 into field 4 on every call.
                        long w_U_TOPLAM_NUFUS = Long.parseLong(w_U_TPG) + Long.parseLong(w_U_TPN);

                        // Hedef ülkeye 100.000 ekle
                        if (w_BM_1.equals("DEVAM") && w_BM_3.equals("4") && i == Integer.parseInt(w_BM_6))
                        {
                            w_U_TOPLAM_PARA += 100000;
                        }

                        // Hedef ülkenin bu turdaki kazancını geri al, sıfırın altına düşürme
                        if (w_BM_1.equals("DEVAM") && w_BM_3.equals("6") && i == Integer.parseInt(w_BM_6))
                        {
                            // Field 2 "6" cancels this call's income for the target country and
                            // never takes its money below zero.
                            w_U_TOPLAM_PARA = Math.max(0, w_U_TOPLAM_PARA - w_TG);
                        }

                        w_U_TPGB = String.valueOf(w_U_TOPLAM_PARA);
                        w_U_TPG = String.valueOf(w_U_TOPLAM_NUFUS);

                        veS = GameHelper.replaceField(veS, "#", 2, w_U_TPGB);
                        veS = GameHelper.replaceField(veS, "#", 4, w_U_TPG);

                        putPreference("oyunULKE"+i, veS);
                    }
                    catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
                }
                else
                {
                    // Every non-AI country adds its field 3 and field 5 to the player's totals.
                    // Its own fields 2 and 4 are left unchanged.
                    long w_U_TOPLAM_PARA = Long.parseLong(w_ex_T_PARA) + Long.parseLong(w_U_TPKB);
                    long w_U_TOPLAM_NUFUS = Long.parseLong(w_ex_T_NUFUS) + Long.parseLong(w_U_TPN);

                    putPreference("oyuncu_toplam_para", String.valueOf(w_U_TOPLAM_PARA));
                    putPreference("oyuncu_toplam_nufus", String.valueOf(w_U_TOPLAM_NUFUS));

                    // ----> 7 ALAN < ----
                    putPreference("oyunULKE"+i, veS);
                }
            }
        }
        catch (Exception ex) { GameHelper.logError("HAREKET_HATASI>" + ex); }
    }

    private void onOrtakClick(Dialog dialog, View v)
    {
        try
        {
            // lastClickTime is static, so this 640 ms guard is shared with every other handler
            // here and with any other instance of this screen. A tap on one button also blocks the
            // next tap on another.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            String ed_durum = GameHelper.editionNames[0];

            // Only the "PREMIUM" edition opens the screen; other editions show InfoDialog instead.
            if(ed_durum.equals("PREMIUM"))
            {
                try
                {
                    // The dialog is dismissed before the next activity starts.
                    dialog.dismiss();
                    GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_ortak1");
                }
                catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
            }
            else
            {
                // Sürüme özel uyarı
                try {new InfoDialog(this, getResources()).show();}
                catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void onStockMarketClick(Dialog dialog, View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            String ed_durum = GameHelper.editionNames[0];

            // YALNIZCA PREMIUM SÜRÜM
            if(ed_durum.equals("PREMIUM"))
            {
                try
                {
                    dialog.dismiss();
                    GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_borsa");
                }
                catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
            }
            else
            {
                // Sürüme özel uyarı
                try {new InfoDialog(this, getResources()).show();}
                catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void onCountrySecurityClick(Dialog dialog, View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                dialog.dismiss();
                GameHelper.launchActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_ulkeguvenlik");
            } catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void onDialogAction14Click(Dialog dialog, int buttonIndex, View v)
    {
        try
        {
            // The tender buttons use a shorter 400 ms window, but they compare against the same
            // shared timestamp as the 640 ms handlers.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();

            acceptTenderOffer(dialog, buttonIndex, 14);
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void onDialogAction15Click(Dialog dialog, int buttonIndex, View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();

            acceptTenderOffer(dialog, buttonIndex, 15);
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private void onDialogAction16Click(Dialog dialog, int buttonIndex, View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();

            acceptTenderOffer(dialog, buttonIndex, 16);
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    private String getStringByName(String name)
    {
        try
        {
            int resourceId = getResources().getIdentifier(name, "string", getPackageName());
            // A name with no string resource makes getIdentifier return 0 and getString throw, so
            // "-" is returned instead.
            return getResources().getString(resourceId).toUpperCase();
        }
        catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage()); return "-";
        }
    }

    public static void animateDecisionBars(Activity_oyun_ekran host, LinearLayout check, Button b,TextView t1, SpannableString c1, SpannableString c2, SpannableString c3, SpannableString c4, SpannableString c5, SpannableString c6, SpannableString c7,SpannableString c8, SpannableString c9, TextView t2, TextView t3, ProgressBar p1, ProgressBar p2, ProgressBar p3,String id, Button b2, Dialog dialog, View v)
    {
        // This is a static entry point that hands every view to the host's instance method.
        host.animateDecisionBars(check, b, t1, c1, c2, c3, c4, c5, c6, c7, c8, c9, t2, t3, p1, p2, p3, id, b2, dialog, v);
    }

    private void rollCommonEvent(String w_DRM)
    {
        try
        {
            // **************** ORTAK OLAYLAR ****************
            String w_ORTAK = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("ortak"+w_DRM, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String w_O_1 = GameHelper.getHashField(w_ORTAK, 0);
            String w_O_2 = GameHelper.getHashField(w_ORTAK, 1);
            String w_O_3 = GameHelper.getHashField(w_ORTAK, 2);

            // The result of this call is discarded.
            GameHelper.getDashField(w_O_2, 0);
            String w_O_2_2 = GameHelper.getDashField(w_O_2, 1);
            String w_O_2_3 = GameHelper.getDashField(w_O_2, 2);

            String w_2_4 = GameHelper.getHashField(w_ORTAK, 3);

            String w_O_4 = GameHelper.getHashField(w_ORTAK, 5);
            String w_O_5 = GameHelper.getHashField(w_ORTAK, 8);
            String w_O_7 = GameHelper.getHashField(w_ORTAK, 9);   // ORTAK ADI

            String w_O_3_1 = GameHelper.getDashField(w_O_3, 0);
            String w_O_3_2 = GameHelper.getDashField(w_O_3, 1);
            String w_O_3_3 = GameHelper.getDashField(w_O_3, 2);
            String w_O_3_4 = GameHelper.getDashField(w_O_3, 3);

            // Everything below runs only while field 0 of the record is "1". The default record
            // holds "0" there.
            if(w_O_1.equals("1"))
            {
                int r=0;
                if (GameHelper.randomInRange(1, 100)>86)
                {
                    // Each term is a roll from 0 up to the stored subfield, capped at 8, 9, 9 and
                    // 15, so w_ID5 is at most 41.
                    int w_ID5 = Math.min(8,GameHelper.randomInRange(r, Integer.parseInt(w_O_3_1)))
                            + Math.min(9,GameHelper.randomInRange(r, Integer.parseInt(w_O_3_2)))
                            + Math.min(9,GameHelper.randomInRange(r, Integer.parseInt(w_O_3_3)))
                            + Math.min(15,GameHelper.randomInRange(r, Integer.parseInt(w_O_3_4)));
                    // w_ID6 is 1 to 30, plus up to subfield 2 of field 1, plus up to w_ID5. It is
                    // added to field 3.
                    int w_ID6 = GameHelper.randomInRange(1, 30) + GameHelper.randomInRange(r, Integer.parseInt(w_O_2_3)) + GameHelper.randomInRange(r, w_ID5);
                    w_ORTAK = GameHelper.replaceField(w_ORTAK, "#", 3, String.valueOf(Integer.parseInt(w_2_4) + w_ID6));
                    String w_MSG1 = getResources().getString(R.string.ortak71156135_msg);
                    w_MSG1 = w_MSG1.replace("11111",w_O_7.toUpperCase()); w_MSG1 = w_MSG1.replace("22222",String.valueOf(w_ID6));
                    addNewsItem(R.drawable.ortak_band,w_MSG1);
                }

                if (GameHelper.randomInRange(1, 100)>93)
                {
                    int w_ID1 = GameHelper.randomInRange(13400, 68750);
                    // On rolls above 93, field 4 is replaced with a fresh value. This method never
                    // reads field 4.
                    w_ORTAK = GameHelper.replaceField(w_ORTAK, "#", 4, String.valueOf(w_ID1));
                }

                // Field 8 grows by field 5 plus 5144 to 17578, but the new value is stored only on
                // rolls above 77. The newspaper check below still uses the computed value.
                long w_ID2 = Long.parseLong(w_O_5) + Integer.parseInt(w_O_4) + GameHelper.randomInRange(5144, 17578);
                if (GameHelper.randomInRange(1, 100)>77)
                {
                    w_ORTAK = GameHelper.replaceField(w_ORTAK, "#", 8, String.valueOf(w_ID2));
                }

                // ----> GAZETE HABERİ <----
                if (w_O_2_2.equals("0") && w_ID2 > 200000000L)
                {
                    // Setting subfield 1 of field 1 to "1" stops the newspaper story from
                    // repeating once the value passes 200,000,000.
                    w_ORTAK = GameHelper.replaceField(w_ORTAK, "#", 1, GameHelper.replaceField(w_O_2, "-", 1, "1"));
                    String w_MSG1 = w_O_7.toUpperCase() + ", " + getResources().getString(R.string.ortak_sayfa7599_gazete);
                    addNewsItem(R.drawable.adam_aba,w_MSG1);
                }

                // The record is written back even when no roll changed it.
                putPreference("ortak"+w_DRM, w_ORTAK);
            }
        }
        catch (Exception ex) { GameHelper.logError(ex.getMessage()); }
    }

    /*
     * Game screen activity. Its state lives in one private preferences file as '#'-separated records,
     * and each helper reads a record, edits one field and writes the whole string back. Field
     * positions are fixed per record type, so they must match everywhere the same key is read.
     */

    /**
     * First counts down each of industry slots 1..5 that is in progress, then may open a buy offer
     * from a random AI country for a finished slot.
     */
    private void showIndustryOffer() {
        try {
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                // Field 0 is the status ("DEVAM" while running, "TAMAM" when done) and field 1 is
                // the remaining count. A count of 0 or below is left unchanged.
                for (int i = 1; i <= 5; i++) {

                    String o_data = prefs.getString("sanayi_stok" + i, "0#0#0#0#0#0#0#0#0#0");
                    String o_d0 = GameHelper.getHashField(o_data, 0);
                    String o_d1 = GameHelper.getHashField(o_data, 1);
                    String o_d4 = GameHelper.getHashField(o_data, 4);
                    String o_d7 = GameHelper.getHashField(o_data, 7);

                    if (o_d0.equals("DEVAM")) {
                        if (Long.parseLong(o_d1) > 0) {
                            long _o = Long.parseLong(o_d1) - 1;

                            // The last step of the countdown marks the slot done and zeroes the
                            // counter in a single write, so the slot never shows as done with a
                            // count still left.
                            if (_o == 0) {
                                try {
                                    // Veritabani guncelle
                                    String degisenVeri = GameHelper.replaceField(o_data, "#", 0, "TAMAM");
                                    String degisenVeri2 = GameHelper.replaceField(degisenVeri, "#", 1, "0");

                                    putPreference("sanayi_stok" + i, degisenVeri2);

                                    // Haber Ekle
                                    addNewsItem(R.drawable.state_zap2, getResources().getString(R.string.san_msg_tm) + "\n" + o_d7 + " \u279e " + o_d4 + " " + getResources().getString(R.string.sadece_adet));

                                } catch (Exception e) {
                                    String ex = e.getMessage();
                                    GameHelper.logError(ex);
                                }
                            } else {
                                try {
                                    // Veritabani guncelle
                                    String degisenVeri = GameHelper.replaceField(o_data, "#", 1, String.valueOf(_o));

                                    putPreference("sanayi_stok" + i, degisenVeri);
                                } catch (Exception e) {
                                    String ex = e.getMessage();
                                    GameHelper.logError(ex);
                                }
                            }

                        }
                    }

                }
            } catch (Exception e) {
                String ex = e.getMessage();
                GameHelper.logError(ex);
            }

            int _sEgy = GameHelper.randomInRange(1, 100);


            // Only a roll above 86 opens an offer. Anything else leaves this call with no dialog.
            if (_sEgy > 86) {

                int _flEgy = GameHelper.randomInRange(1, 100);
                int _flUrunRandom =GameHelper.randomInRange(1, 5);

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String sembol = prefs.getString("oyuncu_sembol", "TL");

                String countryData = prefs.getString("oyunULKE"+_flEgy,"");
                String data1 = GameHelper.getHashField(countryData,0);
                String data2 = GameHelper.getHashField(countryData,6);
                String data3 = GameHelper.getHashField(countryData,10);
                String data4 = GameHelper.getHashField(countryData,17);

                String o_data = prefs.getString("sanayi_stok" + _flUrunRandom, "0#0#0#0#0#0#0#0#0#0");
                String o_d0 = GameHelper.getHashField(o_data, 0);
                String o_d2 = GameHelper.getHashField(o_data, 2);
                String o_d3 = GameHelper.getHashField(o_data, 3);
                String o_d4 = GameHelper.getHashField(o_data, 4);
                String o_d7 = GameHelper.getHashField(o_data, 7);

                // The offer needs the country to be AI-run (field 10), to be in state "DURUM1"
                // (field 17, set by onRewardCollected), and the slot to be finished with stock
                // above zero. A non-numeric stock count throws here, and the outer catch then
                // skips the offer.
                if (data3.equals("YAPAYZEKA") && (data4.equals("DURUM1")) && (o_d0.equals("TAMAM")) && (Integer.parseInt(o_d4) > 0)) {

                    final int fl_urunNo = _flUrunRandom;
                    // Quantity asked for is between 1 and the slot's stock (field 4).
                    final int f_miktar = GameHelper.randomInRange(1, Integer.parseInt(o_d4));

                    final Dialog globalDialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                    globalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    globalDialog.setContentView(R.layout.custom_gelen_agir_sanayi);
                    // Not cancelable, so the dialog closes only through the accept or reject
                    // button.
                    globalDialog.setCancelable(false);

                    ImageView gls_res1 = globalDialog.findViewById(R.id.xml_gelen_ep22_res1);
                    ImageView gls_res2 = globalDialog.findViewById(R.id.xml_gelen_ep22_res2);
                    TextView gls_text1 = globalDialog.findViewById(R.id.xml_gelen_ep22_text1);
                    TextView gls_text2 = globalDialog.findViewById(R.id.xml_gelen_ep22_text2);
                    TextView gls_text3 = globalDialog.findViewById(R.id.xml_gelen_ep22_text3);
                    TextView gls_text4 = globalDialog.findViewById(R.id.xml_gelen_ep22_text4);
                    TextView gls_text5 = globalDialog.findViewById(R.id.xml_gelen_ep22_text5);
                    ImageButton yanıt = globalDialog.findViewById(R.id.xml_gelen_ep22_buton1);
                    ImageButton reddet = globalDialog.findViewById(R.id.xml_gelen_ep22_buton2);

                    try {

                        // getIdentifier returns 0 when no drawable has that name. The error
                        // drawable is set on both image loads below.
                        int res = getResources().getIdentifier("border_hd_" + data2, "drawable", getPackageName());

                        Glide.with(Activity_oyun_ekran.this)
                                .load(res)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(gls_res1);

                        // Picture names are numbered from field 3 plus one, so field 3 = 0 maps to
                        // "sanayi_foto_ee1".
                        int _czn = Integer.parseInt(o_d3) + 1;

                        int res2 = getResources().getIdentifier("sanayi_foto_ee" + _czn, "drawable", getPackageName());

                        Glide.with(Activity_oyun_ekran.this)
                                .load(res2)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(gls_res2);

                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }

                    try {
                        gls_text1.setText(TextUtils.concat(
                                GameHelper.createStyledText(getResources().getString(R.string.san_sozles), "#a02128", 0.9f), "\n",
                                GameHelper.createStyledText("( " + data1 + " )", "#282828", 0.9f)
                        ));
                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }

                    try {
                        gls_text2.setText(TextUtils.concat(
                                GameHelper.createStyledText(data1 + ", " + getResources().getString(R.string.ticaret_gelen1), "#282828", 0.9f), "\n",
                                GameHelper.createStyledText(o_d7 + " (" + f_miktar + "x)", "#154889", 0.9f)
                        ));
                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }

                    // Total is unit price (field 2) times quantity, plus a 1..7 % markup with
                    // integer division. For example, 250 × 4 = 1000 and a roll of 5 gives _kar =
                    // 50, so _sat = 1050. Small totals can give a markup of 0.
                    long _sat = Long.parseLong(o_d2) * f_miktar;

                    final long _kar = (_sat * GameHelper.randomInRange(1, 7)) / 100;
                    _sat = _sat + _kar;

                    String mProductCount = o_d4 + "/" + f_miktar;

                    gls_text3.setText(TextUtils.concat(
                            getResources().getString(R.string.ticaret_gelen2), mProductCount
                            , "\n", getResources().getString(R.string.para), GameHelper.formatNumber(String.valueOf(_sat)), " ", sembol
                    ));

                    gls_text4.setText(TextUtils.concat(
                            getResources().getString(R.string.top_kar), GameHelper.formatNumber(String.valueOf(_kar)), " ", sembol
                    ));

                    try {
                        // Price without the profit share
                        long _sat2 = _sat - _kar;

                        gls_text5.setText(TextUtils.concat(
                                GameHelper.createStyledText(getResources().getString(R.string.ticaret_eklenme) + "\n", "#f0e9ee", 0.9f),
                                GameHelper.createStyledText(getResources().getString(R.string.sana_fiyat_son) + GameHelper.formatNumber(String.valueOf(_sat2)) + " " + sembol, "#f7ba0b", 0.9f)
                        ));

                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }

                    final long final_sat = _sat;

                    yanıt.setOnClickListener(v -> sellIndustryStock(fl_urunNo, f_miktar, final_sat, globalDialog, v));

                    reddet.setOnClickListener(v -> dismissDialogMedium(globalDialog, v));

                    globalDialog.show();

                }

            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The two checks are independent. If money and happiness both fail, the end screen is started
     * twice. A non-numeric stored value skips both checks.
     */
    private void checkGameOver() {
        try {

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String para = prefs.getString("oyuncu_toplam_para", "0");
            String mutluluk = prefs.getString("oyuncu_mutluluk", "0");

            long longPara = Long.parseLong(para);
            long longMutluluk = Long.parseLong(mutluluk);

            // Strictly below −20,000,000. Exactly −20,000,000 still plays on.
            if (longPara < -20000000) {
                try {

                    Intent intent = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "oyun_son_para");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }

            if (longMutluluk < 0) {
                try {

                    Intent intent = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "oyun_son_mutluluk");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * After a roll above 64, each of countries 1..100 is visited and takes part only on its own
     * roll above 78. Countries whose field 13 is "100" are skipped.
     */
    private void triggerRegionEvents() {
        try {
            int _flUlkeEgy = GameHelper.randomInRange(1, 100);
            if (_flUlkeEgy > 64) {

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                for (int i = 1; i <= 100; i++) {
                    int _ue = GameHelper.randomInRange(1, 100);
                    if (_ue > 78) {
                        String countryData = prefs.getString("oyunULKE" + i, "");
                        String data = GameHelper.getHashField(countryData, 10);
                        String data2 = GameHelper.getHashField(countryData, 13);
                        String zekaVerileri = GameHelper.getHashField(countryData, 29);
                        if (data.equals("YAPAYZEKA") && (!data2.equals("100"))) {

                            int _artfl = GameHelper.randomInRange(2, 14);

                            int _yeno = GameHelper.randomInRange(1, 10);

                            // Shifts the 1..10 roll to a 0..9 index into the '-'-separated list in
                            // field 29. That list must hold at least 10 numeric entries.
                            --_yeno;

                            String yziAnaliz = GameHelper.getDashField(zekaVerileri, _yeno);
                            String yziFarkli = String.valueOf(_artfl + Long.parseLong(yziAnaliz));

                            String yziZekaVe = GameHelper.replaceField(zekaVerileri, "-", _yeno, yziFarkli);

                            String degeYaziRakamı = GameHelper.replaceField(countryData, "#", 29, yziZekaVe);

                            putPreference("oyunULKE" + i, degeYaziRakamı);
                        }
                    }
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * sys_day_envanter holds "days left#slot#amount". A day count of 0 means nothing is in
     * production. On the last day the amount is added to that slot of fabrika_detaylar. For
     * example, "1#2#50" with slot 2 at 30 makes slot 2 equal 80 and resets the record to "0#0#0".
     */
    private void updateFactoryProduction() {
        try {

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String mLastData = prefs.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            String o_data = prefs.getString("sys_day_envanter", "0#0#0");
            String data10 = GameHelper.getHashField(o_data, 0);
            String data11 = GameHelper.getHashField(o_data, 1);
            String data12 = GameHelper.getHashField(o_data, 2);

            // Read before the day check, so the slot index in field 1 must always be a valid
            // number for fabrika_detaylar, even when idle.
            String mSonVeri = GameHelper.getHashField(mLastData, Integer.parseInt(data11));

            if (Long.parseLong(data10) > 0) {
                long _o = Long.parseLong(data10) - 1;

                if (_o == 0) {
                    try {

                        // Gorev Guncelle
                        int miktarDegisen = Integer.parseInt(data12);
                        // Runs before the stock write below.
                        advanceCounter("gorev_zep_urun",miktarDegisen);

                        // Veritabani guncelle
                        long _urt_ = Long.parseLong(mSonVeri) + Long.parseLong(data12);

                        String _il = GameHelper.replaceField(mLastData, "#", Integer.parseInt(data11), String.valueOf(_urt_));

                        // Both keys go through one editor so the added stock and the reset order
                        // are applied together.
                        SharedPreferences.Editor fEditor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        fEditor.putString("fabrika_detaylar", _il);
                        fEditor.putString("sys_day_envanter", "0#0#0");
                        fEditor.apply();

                        // Haber Ekle
                        addNewsItem(R.drawable.state_zap4,getResources().getString(R.string.uret_msg));

                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }
                } else {
                    try {
                        // Veritabani guncelle
                        String _il = GameHelper.replaceField(o_data, "#", 0, String.valueOf(_o));

                        SharedPreferences.Editor fEditor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        fEditor.putString("sys_day_envanter", _il);
                        fEditor.apply();

                    } catch (Exception e) {
                        String ex = e.getMessage();
                        GameHelper.logError(ex);
                    }
                }

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds the bonus and puts the country back into "DURUM1", the state showIndustryOffer requires
     * before it can choose that country.
     */
    private void onRewardCollected(int bonus, int id, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 550) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(bonus));

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                // A missing country record yields "HATA", and that value is then written back with
                // field 17 replaced.
                String countryData = prefs.getString("oyunULKE"+id,"HATA");
                String ent1 = GameHelper.replaceField(countryData, "#", 17, "DURUM1");
                putPreference("oyunULKE"+id,ent1);

                refreshScreen();
                d.dismiss();

                showImageToast(getResources().getString(R.string.dostluk5967155724_son1), R.drawable.resim_uygun);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Victory once 69 or more of the 100 countries have field 10 equal to "FETIH".
     */
    private void checkConquestVictory() {
        try {

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            int _nem = 0;

            for (int i = 1; i <= 100; i++) {
                String countryData = prefs.getString("oyunULKE"+i,"HATA");
                String data = GameHelper.getHashField(countryData,10);
                if (data.equals("FETIH")) {
                    ++_nem;
                }
            }

            if (_nem >= 69 ) {
                try {

                    Intent intent = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "kazan");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Smaller variant of triggerRegionEvents. It picks one random country and raises one of the
     * first three '-'-separated values in field 16 by 1..3.
     */
    private void triggerRandomRegionEvent() {
        try {

            int _med = GameHelper.randomInRange(1, 100);

            if (_med > 80) {
                int _ue = GameHelper.randomInRange(1, 100);

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                String countryData = prefs.getString("oyunULKE"+_ue,"");
                String data1 = GameHelper.getHashField(countryData,0);
                String data = GameHelper.getHashField(countryData,10);
                String data2 = GameHelper.getHashField(countryData,13);
                String zekaVerileri = GameHelper.getHashField(countryData,16);

                if (data.equals("YAPAYZEKA") && (!data2.equals("100"))) {

                    int _artfl = GameHelper.randomInRange(1, 3);

                    int _yeno = GameHelper.randomInRange(1, 3);

                    // Turns the 1..3 roll into an index of 0..2.
                    --_yeno;

                    String yziAnaliz = GameHelper.getDashField(zekaVerileri, _yeno);
                    String yziFarkli = String.valueOf(_artfl + Long.parseLong(yziAnaliz));

                    String yziZekaVe = GameHelper.replaceField(zekaVerileri, "-", _yeno, yziFarkli);

                    String degeYaziRakamı = GameHelper.replaceField(countryData, "#", 16, yziZekaVe);

                    putPreference("oyunULKE"+_ue,degeYaziRakamı);

                    // Haber Ekle
                    _med = GameHelper.randomInRange(1, 100);

                    if (_med > 39) {
                        // The "11111" marker in the string resource is replaced by the country
                        // name from field 0.
                        addNewsItem(R.drawable.med_bina,getResources().getString(R.string.med_msg).replace("11111",data1));
                    }
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * No tap debounce here. The amount string is added to money as-is and is also the text shown
     * in the toast.
     */
    private void grantAdReward(Dialog dialog, String id, String amount) {
        try {
            appendFreeCode(id);

            adjustStoredValue("EKLE", "oyuncu_toplam_para", amount);

            refreshScreen();

            // Uses the currencySymbol field, not the stored oyuncu_sembol value that the offer
            // dialog reads.
            showImageToast(getResources().getString(R.string.guven_para)+"+"+GameHelper.formatNumber(amount)+" "+currencySymbol, R.drawable.resim_uygun);

            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onDeclineClicked(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            showImageToast(getResources().getString(R.string.dostluk5967155724_son2),R.drawable.resim_hata);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static because it only touches lastClickTime and the given dialog.
     */
    private static void onDismissClicked(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onDefenseClicked(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            String PACKAGE = getPackageName();
            // The target is named by a string, so renaming that activity class is not caught at
            // compile time. The same applies to the two handlers below.
            String launchActivity = "Activity_savunma";

            GameHelper.launchActivity(Activity_oyun_ekran.this,PACKAGE,launchActivity);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onProtectionsClicked(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            String PACKAGE = getPackageName();
            String launchActivity = "Activity_korumalar";

            GameHelper.launchActivity(Activity_oyun_ekran.this,PACKAGE,launchActivity);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void onSecretClicked(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            String PACKAGE = getPackageName();
            String launchActivity = "Activity_gizli";

            GameHelper.launchActivity(Activity_oyun_ekran.this,PACKAGE,launchActivity);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * An oyun_mod_durum of "0" means no day limit. Otherwise the game is won once dunya_tarih
     * reaches the limit.
     */
    private void checkTimeVictory() {
        try {

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String _d = prefs.getString("dunya_tarih","0");
            String _m = prefs.getString("oyun_mod_durum","0");

            if (!_m.equals("0")) {
                if (Integer.parseInt(_d) >= Integer.parseInt(_m) ) {
                    try {

                        Intent intent = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                        intent.putExtra("son_durum1", "kazan");
                        intent.putExtra("son_durum2", "YOK");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // Time of the last accepted click, used to ignore rapid repeated taps
    private static long son_tiklama_zamani = 0;


    public TextView txtView;
    public TextView txtView2;

    public Button cevap;

    /**
     * Runs a progress bar for a random 1.5 to 4.3 s, then grants the reward for rewardType. Types
     * 1 to 4 each add rewardAmount to the player's money. Any other type grants nothing and leaves
     * the dialog open.
     */
    private void runRewardAnimation(
            ProgressBar progressBar,
            Button takipBtn,
            Button kabulBtn,
            int rewardType,
            int rewardAmount,
            int targetValue,
            int newPreference,
            Dialog diyalogPencere,
            String targetName,
            int patentValue,
            View v) {
        try {
            // Taps within 450 ms of the last accepted tap are dropped without touching the
            // buttons.
            if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.son_tiklama_zamani) < 450) {
                return;
            }
            Activity_oyun_ekran.son_tiklama_zamani = SystemClock.elapsedRealtime();

            try {
                progressBar.setVisibility(View.VISIBLE);
                // Both buttons are disabled and dimmed so the reward cannot be requested again
                // while the bar runs. Nothing in this method enables them again.
                kabulBtn.setEnabled(false);
                takipBtn.setEnabled(false);
                kabulBtn.setAlpha(0.40f);
                takipBtn.setAlpha(0.40f);

                // Given a single value, the animator reads the current progress as its start and
                // runs to 100.
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{100});
                progressAnimator.setDuration(GameHelper.randomInRange(1500, 4300));
                // Adding the listener after start() still works, because the duration is at least
                // 1500 ms and the end callback comes later on the same thread.
                progressAnimator.start();

                // The reward is granted once the progress animation finishes
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animation) {
                    }

                    // Android also calls onAnimationEnd after a cancel, so a cancelled animation
                    // still grants the reward.
                    public void onAnimationEnd(Animator animation) {
                        try {
                            if (rewardType == 1) {
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                // Sets field 13 of the '#'-separated record under "oyunULKE" plus
                                // targetValue to newPreference. For example, target 7 updates the
                                // key "oyunULKE7".
                                String rakipVekil = Activity_oyun_ekran.this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyunULKE" + targetValue, "HATA");
                                String cikti = GameHelper.replaceField(rakipVekil, "#", 13, String.valueOf(newPreference));
                                Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "oyunULKE" + targetValue, cikti);
                                // The money is written before refreshScreen, so the refreshed
                                // screen already shows the new total.
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_kabul) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.currencySymbol,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 2) {
                                GameHelper.logError("teknoloji");
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_tekno).replace("11111", targetName) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.currencySymbol,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 3) {
                                GameHelper.logError("lojistik");
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_destek).replace("11111", targetName) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.currencySymbol,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 4) {
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));

                                // Only field 0 of patent_durum changes. The four-field default is
                                // used when the key is absent.
                                String patentVekil = Activity_oyun_ekran.this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("patent_durum", "0#0#0#0");
                                String cikti = GameHelper.replaceField(patentVekil, "#", 0, String.valueOf(patentValue));
                                Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "patent_durum", cikti);

                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_kabul) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.currencySymbol,
                                        R.drawable.savas_ekran_para);
                            }
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }

                    public void onAnimationStart(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Only the PREMIUM edition closes this dialog and opens the police screen. Otherwise an info
     * dialog is shown on top and this dialog stays open.
     */
    private void showPoliceDialog(Dialog diyalogPencere, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 540) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    diyalogPencere.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_polis");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds one to the world date, which is stored as a string. An absent key counts as 0, so the
     * first call stores "1". A non-numeric value makes the parse throw; this is logged and the
     * date stays unchanged.
     */
    private void incrementWorldDate() {
        try {
            long yeniTarih = Long.parseLong(getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("dunya_tarih", "0")) + 1;
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString("dunya_tarih", String.valueOf(yeniTarih));
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showWorldNews() {
        try {
            Dialog diyalogPencere = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Value 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
            // Android throws.
            diyalogPencere.requestWindowFeature(1);
            diyalogPencere.setContentView(R.layout.custom_dunya_haberler);
            diyalogPencere.setCancelable(true);

            ImageButton kapatBtn = (ImageButton) diyalogPencere.findViewById(R.id.xml_world_haber_kapat);
            ImageView gazeteResmi = (ImageView) diyalogPencere.findViewById(R.id.xml_world_haber_gzt);
            RadioGroup gazeteRadio = (RadioGroup) diyalogPencere.findViewById(R.id.xml_world_haber_radio);
            RadioButton gazeteSec1 = (RadioButton) diyalogPencere.findViewById(R.id.xml_world_haber_sec1);
            RadioButton gazeteSec2 = (RadioButton) diyalogPencere.findViewById(R.id.xml_world_haber_sec2);
            ListView gazeteListe = (ListView) diyalogPencere.findViewById(R.id.xml_world_haber_liste);

            try {
                Glide.with(this).load(R.drawable.gazete_ab_res).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(gazeteResmi);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // "0" or an absent key checks the first newspaper, and any other stored value checks
            // the second.
            if (getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("haberler_gazete", "0").equals("0")) {
                gazeteSec1.setChecked(true);
                gazeteSec2.setChecked(false);
            } else {
                gazeteSec1.setChecked(false);
                gazeteSec2.setChecked(true);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so with no news the list is hidden.
            if (integerList.size() > 0) {
                gazeteListe.setVisibility(0);

                ArrayList<HashMap<String, String>> haberListesi = new ArrayList<HashMap<String, String>>();
                // The two lists are read in parallel by index, so nameList needs at least as
                // many entries as integerList.
                for (int i = 0; i < integerList.size(); i++) {
                    HashMap<String, String> element = new HashMap<String, String>();
                    // The drawable id is stored as text. SimpleAdapter parses a numeric string
                    // bound to an ImageView as a resource id.
                    element.put("hp_res", integerList.get(i).toString());
                    element.put("hp_ad", nameList.get(i));
                    haberListesi.add(element);
                }
                // Newest news first
                Collections.reverse(haberListesi);

                String[] anahtarlar = {"hp_res", "hp_ad"};
                int[] degerler = {R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay};
                gazeteListe.setAdapter(new SimpleAdapter(getBaseContext(), haberListesi, R.layout.gazete_solo, anahtarlar, degerler));
            } else {
                gazeteListe.setVisibility(8);
            }

            gazeteRadio.setOnCheckedChangeListener((group, checkedId) -> {
                selectNewsOption(gazeteSec1, gazeteSec2, group, checkedId);
            });

            kapatBtn.setOnClickListener((_view) -> {
                Activity_oyun_ekran.dismissDialogShort(diyalogPencere, _view);
            });

            diyalogPencere.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * 450 ms throttle. An accepted tap restarts the window for every other handler.
     */
    private static void dismissDialog2(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 450) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same gate as showPoliceDialog, but it opens the prison screen.
     */
    private void showPrisonDialog(Dialog diyalogPencere, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 540) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    diyalogPencere.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_hapis");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs one game turn, and the game over and victory checks come before the date advances.
     * These calls share a single try, so an exception escaping any of them skips every later step,
     * including refreshScreen.
     */
    private void runAllUpdates() {
        try {
            checkGameOver();
            checkConquestVictory();
            checkTimeVictory();
            incrementWorldDate();
            recalculateStats();
            applyTaxes();
            processCreditRepayment();
            applyDailyIncome();
            updateCountryEconomy();
            decrementSystemCounters();
            triggerWorldEvents();
            collectPatrolRewards();
            claimPendingRewards();
            processTourismIncome();
            processSecretMissions();
            updateMines();
            showTradeDialog();
            showRandomEventDialog2();
            reduceArmySupport();
            resolveCampaign();
            processCouncilTurn();
            patentUret();
            patentKullan();
            collectPowerIncome();
            updateFactoryProduction();
            triggerRegionEvents();
            showPuppetDialog();
            processCoProduction();
            processCreditPayments();
            triggerAiEvent();
            updateSpyAnalysis();

            // Active UN sanctions can block parts of the AI's actions
            try {
                // Field 0 "DEVAM" marks an active sanction, and field 2 says which AI group it
                // blocks: 1 for attacks, 2 for weapon purchases, 3 for spy events. Only one code
                // is held, so at most one group is skipped. For example, "DEVAM#0#2#0#0#0#0#0"
                // skips grantAiWeapon alone, while the default "YOK..." record blocks nothing.
                String bmDurum = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmIsim = GameHelper.getHashField(bmDurum, 0);
                String bmKod = GameHelper.getHashField(bmDurum, 2);
                if (bmIsim.equals("DEVAM") && bmKod.equals("1")) {
                    GameHelper.logError("Yapayzeka Tüm Saldırılar Engelleme Yapıldı.");
                } else {
                    increaseWorldAnger();
                    triggerWorldChaos();
                    handleEnemyAttack();
                    checkProtectionOutcome();
                    loadSiberSlots();
                    showMissileThreatDialog();
                }

                if (!bmIsim.equals("DEVAM") || !bmKod.equals("2")) {
                    grantAiWeapon();
                } else {
                    GameHelper.logError("Yapayzeka Silah Satınalma Engeli.");
                }

                if (!bmIsim.equals("DEVAM") || !bmKod.equals("3")) {
                    showSpyEvent();
                    showRandomEventDialog();
                } else {
                    GameHelper.logError("Yapayzeka Ajan Faaliyetleri Engelleme.");
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // The premium-only steps share one try. A failure in one skips the rest of this
                // group, but not warnLowStats or refreshScreen.
                if (GameHelper.editionNames[0].equals("PREMIUM")) {
                    try {
                        handleImmigrants();
                        initExchangeRates();
                        resumeSporGame();
                        processCampaign();
                        showMediaDialog();
                        processBmState();
                        triggerRandomRegionEvent();
                        showIndustryOffer();
                        updateSatelliteAtmosphere();
                        rollCommonEvent("1");
                        rollCommonEvent("2");
                        rollCommonEvent("3");
                        initMarketStocks();
                        updateCenterState();
                        updatePrisonState();
                        refreshOrganizationState();
                        oyunuhazirla();
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // These run last so the warnings and the screen reflect every change made above.
            warnLowStats();
            refreshScreen();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Appends one news entry. The two lists have to grow together, because showWorldNews pairs
     * them by index.
     */
    private void addNewsItem(int i, String s) {
        try {
            integerList.add(Integer.valueOf(i));
            nameList.add(s);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * A draw above 60 out of 1 to 100 shows the aircraft or missile message with no loss.
     * Otherwise 1124 to 15200 population is removed. frameStrikeKod 4 picks the aircraft text, and
     * any other value picks the missile text.
     */
    private void handleStrikeOption(Dialog diyalogPencere, int frameStrikeKod, View _view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 700) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            try {
                if (GameHelper.randomInRange(1, 100) > 60) {
                    diyalogPencere.dismiss();
                    showImageToast(frameStrikeKod == 4 ? getResources().getString(R.string.kurulus2495725871_atak_bb_ucak)
                                    : getResources().getString(R.string.kurulus2495725871_atak_bb_fuze),
                            R.drawable.resim_uygun);
                } else {
                    int bomba = GameHelper.randomInRange(1124, 15200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(bomba));
                    diyalogPencere.dismiss();
                    showImageToast(
                            getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(bomba)),
                            R.drawable.resim_hata);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Uses the shortest window, 240 ms. A dropped tap does not reset the timestamp.
     */
    private static void dismissDialogDelayed(Dialog diyalog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 240) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            diyalog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void processSecretMissions() {
        try {
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

                // Upkeep cost of the active secret projects
                try {
                    // Each project flagged "1" adds its cost: fields 0, 1 and 2 cost 35000, 50000
                    // and 70000. All three together take 155000 per call, and none subtracts 0.
                    String gizliArg4 = prefs.getString("gizli_arg4", "0#0#0");
                    int gelir = 0;
                    if (GameHelper.getHashField(gizliArg4, 0).equals("1")) {
                        gelir += 35000;
                    }
                    if (GameHelper.getHashField(gizliArg4, 1).equals("1")) {
                        gelir += 50000;
                    }
                    if (GameHelper.getHashField(gizliArg4, 2).equals("1")) {
                        gelir += 70000;
                    }
                    adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(gelir));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {
                    // Acts only when field 0 of gizli_arg1 is "1" and at least one project is
                    // flagged. A non-numeric field in gizli_arg2 makes the parse throw, and this
                    // step is skipped.
                    if (GameHelper.randomInRange(1, 100) > 90) {
                        String gizliArg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
                        String gizliArg2 = prefs.getString("gizli_arg2", "0#0");
                        String gizliArg4 = prefs.getString("gizli_arg4", "0#0#0");
                        if (GameHelper.getHashField(gizliArg1, 0).equals("1")) {
                            if (GameHelper.getHashField(gizliArg4, 0).equals("1")
                                    || GameHelper.getHashField(gizliArg4, 1).equals("1")
                                    || GameHelper.getHashField(gizliArg4, 2).equals("1")) {
                                String arg2Ilk = GameHelper.getHashField(gizliArg2, 0);
                                String arg2Ikinci = GameHelper.getHashField(gizliArg2, 1);
                                long sihiraz = Long.parseLong(arg2Ilk)
                                        + GameHelper.randomInRange(1, 3);
                                long sihirhammadde = Long.parseLong(arg2Ikinci)
                                        + GameHelper.randomInRange(1, 2);
                                // Raise the first value, the second one or both
                                int seçenek = GameHelper.randomInRange(1, 3);
                                if (seçenek == 1) {
                                    String cikti = arg2Ilk + "#" + Long.toString(sihirhammadde);
                                    putPreference("gizli_arg2", cikti);
                                } else if (seçenek == 2) {
                                    String cikti = Long.toString(sihiraz) + "#" + arg2Ikinci;
                                    putPreference("gizli_arg2", cikti);
                                } else if (seçenek == 3) {
                                    String cikti = Long.toString(sihiraz) + "#" + Long.toString(sihirhammadde);
                                    putPreference("gizli_arg2", cikti);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {
                    // Draws from 1 to 106. Field 2 of gizli_arg1 grows by 35000 to 85000, but only
                    // while the uprising count is above 0.
                    if (GameHelper.randomInRange(1, 106) > 75) {
                        String gizliArg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
                        String gorevMeta = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
                        String cephaneStr = GameHelper.getHashField(gizliArg1, 2);
                        int isyanSayisi = Integer.parseInt(GameHelper.getHashField(gorevMeta, 0));
                        if (isyanSayisi > 0) {
                            String cikti = GameHelper.replaceField(gizliArg1, "#", 2, String.valueOf(Long.parseLong(cephaneStr) + GameHelper.randomInRange(35000, 85000)));
                            putPreference("gizli_arg1", cikti);
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // Progress of the secret uprising mission
                try {
                    if (GameHelper.randomInRange(1, 120) > 89) {
                        String gorevMeta = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
                        String isyanSayisiStr = GameHelper.getHashField(gorevMeta, 0);
                        String yüzdeStr = GameHelper.getHashField(gorevMeta, 1);
                        String kacinmaStr = GameHelper.getHashField(gorevMeta, 3);
                        if (Integer.parseInt(isyanSayisiStr) > 0) {
                            // At 100 percent the mission is only logged, and progress and evasion
                            // stop. Below 100 percent with evasion at 0, nothing happens.
                            if (Integer.parseInt(yüzdeStr) >= 100) {
                                GameHelper.logError("FETIH_UYGUN");
                            } else if (Integer.parseInt(kacinmaStr) > 0) {
                                String mesaj;
                                // A draw above 34 takes the evasion path. Of those, 37 in 100
                                // return here, which skips only the news item, since this is the
                                // last step.
                                if (GameHelper.randomInRange(1, 100) > 34) {
                                    if (GameHelper.randomInRange(1, 100) <= 37) {
                                        return;
                                    }
                                    String yeniKacinma = GameHelper.decrementClamped(kacinmaStr);
                                    // When evasion reaches "0", the whole record is reset, ending
                                    // the mission.
                                    if (yeniKacinma.equals("0")) {
                                        putPreference("gizli_gorev_isyan", "0#0#0#0");
                                        mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                                + getResources().getString(R.string.tes459_gazete3);
                                    } else {
                                        String cikti = GameHelper.replaceField(gorevMeta, "#", 3, yeniKacinma);
                                        putPreference("gizli_gorev_isyan", cikti);
                                        mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                                + getResources().getString(R.string.tes459_gazete1);
                                    }
                                } else {
                                    // Progress is capped, so 98 plus 5 gives 100, not 103. The
                                    // news item shows the old and new percent.
                                    int yeniYuzde = Math.min(100, Integer.parseInt(yüzdeStr) + GameHelper.randomInRange(2, 6));
                                    String cikti = GameHelper.replaceField(gorevMeta, "#", 1, String.valueOf(yeniYuzde));
                                    putPreference("gizli_gorev_isyan", cikti);
                                    mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                            + getResources().getString(R.string.tes459_gazete2)
                                            + "\n%" + yüzdeStr + " --> %" + yeniYuzde;
                                }
                                addNewsItem(R.drawable.gizli_logo, mesaj);
                            }
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same as handleStrikeOption but with a lower bar of 30, so the no-loss outcome is more
     * frequent. The loss range widens to 1124 to 35200.
     */
    private void handleStrikeOptionSafe(Dialog diyalogPencere, int frameStrikeKod, View _view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 700) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            try {
                if (GameHelper.randomInRange(1, 100) > 30) {
                    diyalogPencere.dismiss();
                    showImageToast(frameStrikeKod == 4 ? getResources().getString(R.string.kurulus2495725871_atak_bb_ucak)
                                    : getResources().getString(R.string.kurulus2495725871_atak_bb_fuze),
                            R.drawable.resim_uygun);
                } else {
                    int bomba = GameHelper.randomInRange(1124, 35200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(bomba));
                    diyalogPencere.dismiss();
                    showImageToast(
                            getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(bomba)),
                            R.drawable.resim_hata);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Ignores the throttle and leaves the shared timestamp unchanged.
     */
    private static void dismissDialogImmediately(Dialog diyalog, View view) {
        try {
            diyalog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    // Game-screen logic for credit repayments, attacks, battles, immigrants, taxes, prison events
    // and world map statistics.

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
                String ulkeMetre = GameHelper.getDashField(GameHelper.getHashField(ulke, 12), 0);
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

	// Time of the last handled click, used to ignore rapid repeated clicks
	private static long sonrastgeleOlay = 0;
	public Button menuButton;

	private void showStateDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			// 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_devlet);
			dialog.setCancelable(true);
			// A null window throws here and is caught below, so the dialog is never shown.
			// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button meclisBtn = dialog.findViewById(R.id.cus_devlet53661_btn_meclis);
			Button orduBtn = dialog.findViewById(R.id.cus_devlet53661_btn_ordu);
			Button seferBtn = dialog.findViewById(R.id.cus_devlet53661_btn_sefer);
			Button bilimBtn = dialog.findViewById(R.id.cus_devlet53661_btn_bilim);
			Button olimpiyatBtn = dialog.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
			Button tesisBtn = dialog.findViewById(R.id.cus_devlet53661_btn_tesis);
			Button multeciBtn = dialog.findViewById(R.id.cus_devlet53661_btn_multeci);
			Button yardimBtn = dialog.findViewById(R.id.cus_devlet53661_btn_yardim);
			Button medyaBtn = dialog.findViewById(R.id.cus_devlet53661_btn_medya);

			// Each handler receives this dialog so it can dismiss it.
			meclisBtn.setOnClickListener(view -> openCouncilScreen(dialog, view));
			orduBtn.setOnClickListener(view -> openGeneralStaffScreen(dialog, view));
			seferBtn.setOnClickListener(view -> openMobilizationScreen(dialog, view));
			bilimBtn.setOnClickListener(view -> openScienceScreen(dialog, view));
			olimpiyatBtn.setOnClickListener(view -> openSportsScreen(dialog, view));
			tesisBtn.setOnClickListener(view -> openFacilitiesScreen(dialog, view));
			multeciBtn.setOnClickListener(view -> openMigrationScreen(dialog, view));
			yardimBtn.setOnClickListener(view -> onCampaignClick(dialog, view));
			medyaBtn.setOnClickListener(view -> onMediaClick(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	private void showPrisonRiotDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.custom_hapis_isyan_pop);
			// The dialog is not cancelable, so it closes only through the close button or one of
			// the option handlers.
			dialog.setCancelable(false);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			ImageButton kapatBtn = dialog.findViewById(R.id.cus_isyan619755_kapat);
			Button btn1 = dialog.findViewById(R.id.cus_isyan619755_btn1);
			Button btn2 = dialog.findViewById(R.id.cus_isyan619755_btn2);
			Button btn3 = dialog.findViewById(R.id.cus_isyan619755_btn3);
			Button btn4 = dialog.findViewById(R.id.cus_isyan619755_btn4);
			Button btn5 = dialog.findViewById(R.id.cus_isyan619755_btn5);
			TextView ortaAlanText = dialog.findViewById(R.id.cus_isyan619755_orta_alan);
			ProgressBar progressBar = dialog.findViewById(R.id.cus_isyan619755_cubuk);

			SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String oyuncuSembol = prefs.getString("oyuncu_sembol", "TL");
			// The default state has 15 '#'-separated fields. Field 1 is shown as the prisoner
			// count, and field 13 is shown as an amount in the player's currency symbol.
			String hapisDurum = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
			String mahkumSayisi = GameHelper.getHashField(hapisDurum, 1);
			String isyanHakki = GameHelper.getHashField(hapisDurum, 13);

			// Each option's percentage is rolled once per dialog. The lambdas below capture the
			// same value, so the percentage shown on a button is the one its handler receives.
			int rnd1 = GameHelper.randomInRange(15, 21);
			int rnd2 = GameHelper.randomInRange(20, 30);
			int rnd3 = GameHelper.randomInRange(33, 38);
			int rnd4 = GameHelper.randomInRange(10, 17);
			int rnd5 = GameHelper.randomInRange(10, 12);

			// Text styling has its own try, so a failure here still wires the listeners and shows
			// the dialog with the layout's default text.
			try {
				SpannableString s1 = GameHelper.createStyledText("%" + rnd1 + "  ", "#063971", 1.1f);
				SpannableString s2 = GameHelper.createStyledText("%" + rnd2 + "  ", "#063971", 1.1f);
				SpannableString s3 = GameHelper.createStyledText("%" + rnd3 + "  ", "#063971", 1.1f);
				SpannableString s4 = GameHelper.createStyledText("%" + rnd4 + "  ", "#063971", 1.1f);
				SpannableString s5 = GameHelper.createStyledText("%" + rnd5 + "  ", "#063971", 1.1f);

				SpannableString t1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep1), "#000000", 0.9f);
				SpannableString t2 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep2), "#000000", 0.9f);
				SpannableString t3 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep3), "#000000", 0.9f);
				SpannableString t4 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep4), "#000000", 0.9f);
				SpannableString t5 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep5), "#000000", 0.9f);

				s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				btn1.setText(TextUtils.concat(s1, t1));
				btn2.setText(TextUtils.concat(s2, t2));
				btn3.setText(TextUtils.concat(s3, t3));
				btn4.setText(TextUtils.concat(s4, t4));
				btn5.setText(TextUtils.concat(s5, t5));

				// "11111" is a placeholder in the string resource, replaced here by the prisoner
				// count.
				SpannableString o1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", mahkumSayisi) + "\n", "#000000", 0.7f);
				SpannableString o2 = GameHelper.createStyledText("( " + getResources().getString(R.string.hapis613386_isyan_sep7) + " )" + "\n\n", "#7b5141", 0.7f);
				SpannableString o3 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
				SpannableString o4 = GameHelper.createStyledText(GameHelper.formatNumber(isyanHakki) + " " + oyuncuSembol, "#a6001a", 0.8f);

				o3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, o3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				o4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, o4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				ortaAlanText.setText(TextUtils.concat(o1, o2, o3, o4));
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			// Every handler gets all buttons, the bar and the dialog, so it can disable the other
			// options and drive the progress bar while it runs.
			btn1.setOnClickListener(view -> startRevoltAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd1, mahkumSayisi, hapisDurum, view));
			btn2.setOnClickListener(view -> startHapisAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd2, mahkumSayisi, hapisDurum, view));
			btn3.setOnClickListener(view -> startIsyanAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd3, mahkumSayisi, hapisDurum, view));
			btn4.setOnClickListener(view -> startRebellionAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd4, mahkumSayisi, hapisDurum, view));
			btn5.setOnClickListener(view -> startQuickRebellionAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd5, mahkumSayisi, hapisDurum, view));
			kapatBtn.setOnClickListener(view -> closeDialogOnClick(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	private void handleRandomEvent(final Dialog dialog, View view) {

			{
				try {
					// Debounces clicks within 900 ms. The field is static, so the window is shared
					// by all instances of this activity. elapsedRealtime is monotonic, so
					// wall-clock changes cannot reopen or block the window.
					if (SystemClock.elapsedRealtime() - sonrastgeleOlay < 900) return;
					sonrastgeleOlay = SystemClock.elapsedRealtime();

					// The random event has its own try so that a failure there still refreshes the
					// screen and dismisses the dialog.
					try {
						int rnd = GameHelper.randomInRange(1,100);
						if (rnd>93){
							int deger = GameHelper.randomInRange(2,7);
							// Lowers "oyuncu_mutluluk" by the rolled amount (2 to 7). The toast
							// shows the same amount with a minus sign.
							adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(deger));
							showImageToast(getResources().getString(R.string.rastgele_olay_halk)+ "\n" + getResources().getString(R.string.mahkum_isyan_d3)+"-"+deger,R.drawable.vektor_info);
						}
					}catch (Exception e){
						GameHelper.logError(e.getMessage());
					}

					// The screen is refreshed before the dismiss, so the changed value is already
					// shown when the dialog closes.
					refreshScreen();
					dialog.dismiss();
				} catch (Exception e) {
					GameHelper.logError(e.getMessage());
				}
		}

	}

	private void setupDurum3Panel(final Spinner spinner, final TextView title, final TextView inflationInfo, final ImageView menuIcon, final LinearLayout container, final ImageButton closeButton, final View rootView) {
		// Fills the spinner for the "DURUM3" state.
		populateCountrySpinner(spinner, title, inflationInfo, menuIcon, container, closeButton, "DURUM3");
	}


	private void showPauseMenu() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.oyun_menu_duraklat);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button devamBtn = dialog.findViewById(R.id.xml_menuduraklat_btn1);
			Button ayarlarBtn = dialog.findViewById(R.id.xml_menuduraklat_btn2);
			Button ulkeBtn = dialog.findViewById(R.id.xml_menuduraklat_btn3);
			Button kaydetBtn = dialog.findViewById(R.id.xml_menuduraklat_btn4);
			Button premiumBtn = dialog.findViewById(R.id.xml_menuduraklat_btn5);
			Button marketBtn = dialog.findViewById(R.id.xml_menuduraklat_btn6);

			// The edition check has its own try, so a missing entry in editionNames only leaves
			// the premium button visible instead of aborting the menu.
			try {
				// In the premium edition the upgrade button is disabled and removed from the
				// layout. Its listener is still attached below.
				if (GameHelper.editionNames[0].equals("PREMIUM")) {
					premiumBtn.setEnabled(false);
					premiumBtn.setVisibility(View.GONE);

				}
			}catch (Exception e){
				GameHelper.logError(e.getMessage());
			}


			devamBtn.setOnClickListener(view -> onDismissClick(dialog, view));
			ayarlarBtn.setOnClickListener(view -> onSettingsClick(dialog, view));
			ulkeBtn.setOnClickListener(view -> openGeneralMenu(dialog, view));
			kaydetBtn.setOnClickListener(view -> dismissAndContinue(dialog, view));
			premiumBtn.setOnClickListener(view -> openPremiumStore(dialog, view));
			marketBtn.setOnClickListener(view -> openMarketScreen(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	public void showEconomyDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_ekonomi);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button vergiBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi1);
			Button yurtBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi2);
			Button krediBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi3);
			Button fabrikaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi4);
			Button ticaretBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi5);
			Button madenBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi6);
			Button isgucuBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi7);
			Button turizmBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi8);
			Button kamuBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi9);
			Button sanayiBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
			Button borsaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
			Button insaatBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_insaat);
			Button v2Btn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_v28);
			Button ortakBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
			Button karaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_kara);


			vergiBtn.setOnClickListener(view -> openTaxesScreen(dialog, view));
			yurtBtn.setOnClickListener(view -> openDomesticScreen(dialog, view));
			krediBtn.setOnClickListener(view -> openCreditsScreen(dialog, view));
			fabrikaBtn.setOnClickListener(view -> openFactoryScreen(dialog, view));
			ticaretBtn.setOnClickListener(view -> openTradeScreen(dialog, view));
			madenBtn.setOnClickListener(view -> goToMines(dialog, view));
			isgucuBtn.setOnClickListener(view -> goToAdamlar(dialog, view));
			turizmBtn.setOnClickListener(view -> openTourismScreen(dialog, view));
			kamuBtn.setOnClickListener(view -> openPublicInstitutions(dialog, view));
			sanayiBtn.setOnClickListener(view -> openSanayiOrPremium(dialog, view));
			borsaBtn.setOnClickListener(view -> openMarketOrPremium(dialog, view));
			insaatBtn.setOnClickListener(view -> onPremiumUpgradeClick(dialog, view));
			v2Btn.setOnClickListener(view -> onPremiumDismissClick(dialog, view));
			ortakBtn.setOnClickListener(view -> onOrtakClick(dialog, view));
			karaBtn.setOnClickListener(view -> onStockMarketClick(dialog, view));

			dialog.show();

		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	/**
	 * Returns "1-id-hostility-population-gdp" only when a stored country at slot id is
	 * "YAPAYZEKA", its field 13 is not "100" and its field 17 is "DURUM1". Every other path,
	 * including a parse failure in countryData, returns "0-0-0-0-0". All random rolls happen
	 * before the alliance check, so they are spent even when allianceList is returned unchanged.
	 */
	public String computeOpponentState(String countryData, String allianceList, int threshold) {

		try {
			String populationStr = GameHelper.getHashField(countryData, 3);
			String gdpStr = GameHelper.getHashField(countryData, 8);
			int id = GameHelper.randomInRange(1, 100);
			int hostility = GameHelper.randomInRange(34, 94);
			int population = Integer.parseInt(populationStr) + GameHelper.randomInRange(14, 29);
			int gdp;
			if (GameHelper.randomInRange(1, 100)>79){
				if (GameHelper.randomInRange(1, 100)<= 62) {
					// The multiply comes before the divide so integer division keeps precision.
					// For example, 10000 * 75 / 100 gives 7500, while 10000 * (75 / 100) would
					// give 0.
					gdp = Integer.parseInt(gdpStr)*GameHelper.randomInRange(62,92)/100;
				} else {
					gdp = Integer.parseInt(gdpStr) + GameHelper.randomInRange(2000, 8000);
				}
			}else {
				if (GameHelper.randomInRange(1, 100)>55) {
					gdp = Integer.parseInt(gdpStr) + GameHelper.randomInRange(1500, 5000);
				} else {
					// Shrinks the value, then adds a bonus. For example, 10000 * 80 / 100 + 2000
					// gives 10000.
					gdp = Integer.parseInt(gdpStr)*GameHelper.randomInRange(72,94)/100 + GameHelper.randomInRange(1500, 4000);
				}
			}


				// Field 0 of the alliance list is "1" for an active entry.
				if (GameHelper.getDashField(allianceList, 0).equals("1")) {
					// an active entry is returned unchanged
					return allianceList;
				}

					// A higher threshold makes the opponent lookup less likely. The roll is
					// redrawn on every call.
					if (GameHelper.randomInRange(1, 100) >= threshold) {
						SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
						// The same id chosen above picks the stored country key, so the returned
						// id always names the entry that passed the checks.
						String opponentInfo = prefs.getString("oyunULKE" + id, "");
						String aiState = GameHelper.getHashField(opponentInfo, 10);
						String malState = GameHelper.getHashField(opponentInfo, 13);
						String savasState = GameHelper.getHashField(opponentInfo, 17);


						if (aiState.equals("YAPAYZEKA") && !(malState.equals("100")) && savasState.equals("DURUM1")){
							return "1" + "-" + id + "-" + hostility + "-" + population + "-" + gdp;}

					}


		} catch (Exception ignored) {}

		return "0-0-0-0-0";
	}

	public void showSecurityDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_guvenlik);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final Button countrySecurityButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik1);
			final Button defenseButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik2);
			final Button protectionsButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik3);
			final Button secretButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik4);
			final Button buttonPolis_g = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
			final Button buttonHapis_g = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

			countrySecurityButton.setOnClickListener(view -> onCountrySecurityClick(dialog, view));
			defenseButton.setOnClickListener(view -> onDefenseClicked(dialog, view));
			protectionsButton.setOnClickListener(view -> onProtectionsClicked(dialog, view));
			secretButton.setOnClickListener(view -> onSecretClicked(dialog, view));
			buttonPolis_g.setOnClickListener(view -> showPoliceDialog(dialog, view));
			buttonHapis_g.setOnClickListener(view -> showPrisonDialog(dialog, view));
			dialog.show();

		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

    public MediaPlayer mediaPlayer;

    public TextView dateText, titleText, allianceText, infoText4, infoText5, subtitleText;
    public Button menuButton1, economyButton, menuButton3, governmentButton, menuButton5, menuButton6, countriesButton, agentCenterButton, videoButton;
    public ImageButton emblemButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, hbrButton, imageButton8, imageButton9, endDayButton;
    public ImageView expressionImage, borderImage;




    public void playSoundEffect(int resId) {
        try {
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String tip = pref.getString("oyun_ses_efekt", "0");
            // Effects play only when the setting is "1". An unset setting reads as "0" and stays
            // silent.
            if (tip.equals("1")) {
                // Any earlier player is stopped and released before the new one replaces it, so
                // a new effect cuts off the previous one.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // MediaPlayer.create returns null when the resource cannot be prepared. The start
                // call then throws, and the catch below only logs it.
                mediaPlayer = MediaPlayer.create(this, resId);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * This must run after the layout is set. Every listed button routes its clicks to this
     * activity's onClick. A missing view id throws at its setOnClickListener call, skips the
     * remaining setup and is only logged.
     */
    public void initViews2() {
        try {
            // Both lists are recreated empty on every call.
            integerList = new ArrayList<>();
            nameList = new ArrayList<>();

            dateText = findViewById(R.id.xml_oyunekran_text1);
            titleText = findViewById(R.id.xml_oyunekran_text2);
            allianceText = findViewById(R.id.xml_oyunekran_text3);
            infoText4 = findViewById(R.id.xml_oyunekran_text4);
            infoText5 = findViewById(R.id.xml_oyunekran_text5);
            subtitleText = findViewById(R.id.xml_oyunekran_text6);
            expressionImage = findViewById(R.id.xml_oyunekran_ifade);
            borderImage = findViewById(R.id.xml_oyunekran_bayrak);
            menuButton1 = findViewById(R.id.xml_oyunekranBIRIMAL);
            economyButton = findViewById(R.id.xml_oyunekranEKONOMI);
            menuButton3 = findViewById(R.id.xml_oyunekranARASTIRMA);
            governmentButton = findViewById(R.id.xml_oyunekranHUKUMET);
            menuButton5 = findViewById(R.id.xml_oyunekranGUVENLIK);
            menuButton6 = findViewById(R.id.xml_oyunekranVERSIYONPRE);
            countriesButton = findViewById(R.id.xml_oyunekranULKELER);
            agentCenterButton = findViewById(R.id.xml_oyunekranAJANMERKEZ);
            videoButton = findViewById(R.id.xml_oyunekranVIDEO);
            emblemButton = findViewById(R.id.xml_oyunekranDEVLET1);
            imageButton2 = findViewById(R.id.xml_oyunekranDEVLET2);
            imageButton3 = findViewById(R.id.xml_oyunekranRAPORLAR);
            imageButton4 = findViewById(R.id.xml_oyunekranPUANLAR);
            imageButton5 = findViewById(R.id.xml_oyunekranGOREVLER);
            imageButton6 = findViewById(R.id.xml_oyunekranAYARLAR);
            hbrButton = findViewById(R.id.xml_oyunekranHBR);
            imageButton8 = findViewById(R.id.xml_oyunekranWORLD);
            imageButton9 = findViewById(R.id.xml_oyunekranIZINLER);
            endDayButton = findViewById(R.id.xml_oyunekranGUNBITIR);

            menuButton1.setOnClickListener(this);
            economyButton.setOnClickListener(this);
            menuButton3.setOnClickListener(this);
            governmentButton.setOnClickListener(this);
            menuButton5.setOnClickListener(this);
            menuButton6.setOnClickListener(this);
            countriesButton.setOnClickListener(this);
            agentCenterButton.setOnClickListener(this);
            videoButton.setOnClickListener(this);
            emblemButton.setOnClickListener(this);
            imageButton2.setOnClickListener(this);
            imageButton3.setOnClickListener(this);
            imageButton4.setOnClickListener(this);
            imageButton5.setOnClickListener(this);
            imageButton6.setOnClickListener(this);
            hbrButton.setOnClickListener(this);
            imageButton8.setOnClickListener(this);
            imageButton9.setOnClickListener(this);
            endDayButton.setOnClickListener(this);
            try {
                // The "PREMIUM" edition hides the VERSIYONPRE button entirely. Any other first
                // edition name shows and enables it.
                if (GameHelper.editionNames[0].equals("PREMIUM")) {
                    menuButton6.setEnabled(false);
                    menuButton6.setAlpha(0.4f);
                    menuButton6.setVisibility(View.GONE);
                } else {
                    menuButton6.setEnabled(true);
                    menuButton6.setAlpha(1.0f);
                    menuButton6.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }




    /**
     * Builds a cancellable full-screen summary in which labels text1..text11 pair by index with
     * values oP_cevap1..oP_cevap11.
     */
    public void showPermissionsDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.toast_izinler_ekran);
            dialog.setCancelable(true);
            // The transparent window background lets only the layout's own drawing show. A null
            // window throws here, and the dialog is not shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton btnClose = dialog.findViewById(R.id.tb_kaynak_resbtn);

            TextView text1 = dialog.findViewById(R.id.tb_kaynak1);
            TextView text2 = dialog.findViewById(R.id.tb_kaynak2);
            TextView text3 = dialog.findViewById(R.id.tb_kaynak3);
            TextView text4 = dialog.findViewById(R.id.tb_kaynak4);
            TextView text5 = dialog.findViewById(R.id.tb_kaynak5);
            TextView text6 = dialog.findViewById(R.id.tb_kaynak6);
            TextView text7 = dialog.findViewById(R.id.tb_kaynak7);
            TextView text8 = dialog.findViewById(R.id.tb_kaynak8);
            TextView text9 = dialog.findViewById(R.id.tb_kaynak9);
            TextView text10 = dialog.findViewById(R.id.tb_kaynak10);
            TextView text11 = dialog.findViewById(R.id.tb_kaynak11);

            TextView oP_cevap1 = dialog.findViewById(R.id.tb_cevap1);
            TextView oP_cevap2 = dialog.findViewById(R.id.tb_cevap2);
            TextView oP_cevap3 = dialog.findViewById(R.id.tb_cevap3);
            TextView oP_cevap4 = dialog.findViewById(R.id.tb_cevap4);
            TextView oP_cevap5 = dialog.findViewById(R.id.tb_cevap5);
            TextView oP_cevap6 = dialog.findViewById(R.id.tb_cevap6);
            TextView oP_cevap7 = dialog.findViewById(R.id.tb_cevap7);
            TextView oP_cevap8 = dialog.findViewById(R.id.tb_cevap8);
            TextView oP_cevap9 = dialog.findViewById(R.id.tb_cevap9);
            TextView oP_cevap10 = dialog.findViewById(R.id.tb_cevap10);
            TextView oP_cevap11 = dialog.findViewById(R.id.tb_cevap11);
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The currency symbol falls back to "@" when unset.
            String sembol1 = pref.getString("oyuncu_sembol", "@");
            String VERGI_DATA = pref.getString("oyuncu_vergi", "");
            String KREDI_TOPLAM = pref.getString("oyuncu_kredi_toplam", "");
            String KREDI_GUN = pref.getString("oyuncu_kredi_gun", "");
            // Each permission setting defaults to "0" when unset and is turned into display text
            // by formatRemainingDays.
            String siber = pref.getString("sys_izin_siber", "0");
            String ucak = pref.getString("sys_izin_ucak", "0");
            String kara = pref.getString("sys_izin_kara", "0");
            String suikast = pref.getString("sys_izin_suikast", "0");
            String tatbikat = pref.getString("sys_izin_tatbikat", "0");
            String adam = pref.getString("sys_izin_adamlar", "0");
            String balistik = pref.getString("sys_izin_balistik", "0");
            String konsolos = pref.getString("sys_izin_konsolos", "0");
            String dost = pref.getString("sys_izin_dostluk", "0");

            // Field 1 of the tax record is the amount and field 2 is the percentage shown in
            // parentheses after the symbol.
            String oA_OP_VERGI = GameHelper.getHashField(VERGI_DATA, 1);
            String oA_OP_VERGI_YUZDE = GameHelper.getHashField(VERGI_DATA, 2);
            String gunleri = getResources().getString(R.string.sadece_gun);



            SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.ista_vergiler), "#633517", .9f);
            SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.kredi_ad) + " : ", "#633517", .9f);
            SpannableString s3 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_ust) + " : ", "#633517", .9f);
            SpannableString s4 = GameHelper.createStyledText(getResources().getString(R.string.ordu_btn1) + " : ", "#0651AD", .9f);
            SpannableString s5 = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_siber), "#0651AD", .9f);
            SpannableString s6 = GameHelper.createStyledText(getResources().getString(R.string.hava_harekat), "#0651AD", .9f);
            SpannableString s7 = GameHelper.createStyledText(getResources().getString(R.string.isgal_et), "#0651AD", .9f);
            SpannableString s8 = GameHelper.createStyledText(getResources().getString(R.string.operasyon_s23), "#0651AD", .9f);
            SpannableString s9 = GameHelper.createStyledText(getResources().getString(R.string.fuze_genel_ad) + " : ", "#0651AD", .9f);
            SpannableString s10 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez1), "#282828", .9f);
            SpannableString s11 = GameHelper.createStyledText(getResources().getString(R.string.anlasma_metin1) + " : ", "#282828", .9f);

            text1.setText(TextUtils.concat(s1));
            text2.setText(TextUtils.concat(s2));
            text3.setText(TextUtils.concat(s3));
            text4.setText(TextUtils.concat(s4));
            text5.setText(TextUtils.concat(s5));
            text6.setText(TextUtils.concat(s6));
            text7.setText(TextUtils.concat(s7));
            text8.setText(TextUtils.concat(s8));
            text9.setText(TextUtils.concat(s9));
            text10.setText(TextUtils.concat(s10));
            text11.setText(TextUtils.concat(s11));

            oP_cevap1.setText(TextUtils.concat(GameHelper.formatNumber(oA_OP_VERGI), " " + sembol1 + " (" + oA_OP_VERGI_YUZDE + ")"));
            oP_cevap2.setText(TextUtils.concat(GameHelper.formatNumber(KREDI_TOPLAM), " " + sembol1 + " (" + KREDI_GUN + " " + gunleri + ")"));
            // The order matters: oP_cevap3 shows adam under the adamlar_ust label, and oP_cevap4
            // shows tatbikat under the ordu_btn1 label.
            oP_cevap3.setText(TextUtils.concat(formatRemainingDays(adam)));
            oP_cevap4.setText(TextUtils.concat(formatRemainingDays(tatbikat)));
            oP_cevap5.setText(TextUtils.concat(formatRemainingDays(siber)));
            oP_cevap6.setText(TextUtils.concat(formatRemainingDays(ucak)));
            oP_cevap7.setText(TextUtils.concat(formatRemainingDays(kara)));
            oP_cevap8.setText(TextUtils.concat(formatRemainingDays(suikast)));
            oP_cevap9.setText(TextUtils.concat(formatRemainingDays(balistik)));
            oP_cevap10.setText(TextUtils.concat(formatRemainingDays(konsolos)));
            oP_cevap11.setText(TextUtils.concat(formatRemainingDays(dost)));

            btnClose.setOnClickListener(v -> onDismissClicked(dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }





    /* SAVAS FONKSIYON ISLEMLERI */

    public void showBattlePopup(int opponentFlag, SpannableString... messages) {
        try {
            Dialog popup2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            popup2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popup2.setContentView(R.layout.popup_atk);
            // Back presses and outside taps cannot close the battle popup; only the close button
            // dismisses it.
            popup2.setCancelable(false);
            LinearLayout btl_layout_rt = popup2.findViewById(R.id.yapayzeka_layout_rt);
            ImageView btl_layout_res = popup2.findViewById(R.id.yapayzeka_layout_res);
            TextView btl_layout_detay = popup2.findViewById(R.id.yapayzeka_layout_detay);
            ImageButton btl_layout_kapat = popup2.findViewById(R.id.yapayzeka_layout_kapat);

            btl_layout_detay.setText(TextUtils.concat(messages));



            // The background and flag loads sit in their own try blocks, so a failed image still
            // lets the popup be shown.
            try {

                // The drawn number is appended to "savas_pop_z" to pick a drawable. getIdentifier
                // returns 0 when no drawable has that name.
                int oyun_h1_rsmar = GameHelper.randomInRange(1, 5);
                int oyun_h1_rsm_id = getResources().getIdentifier("savas_pop_z" + oyun_h1_rsmar, "drawable", getPackageName());

                // A CustomTarget lets the loaded drawable become the layout background, which
                // into() on a view would not do.
                Glide.with(Activity_oyun_ekran.this).load(oyun_h1_rsm_id).into(new CustomTarget<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        btl_layout_rt.setBackground(resource);
                    }

                    // Nothing is cleared here, so the background set in onResourceReady stays on
                    // the layout.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // resim_hata is shown if the flag resource fails to load.
                Glide.with(Activity_oyun_ekran.this).load(opponentFlag).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btl_layout_res);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            btl_layout_kapat.setOnClickListener(v -> dismissDialogDelayed(popup2, v));
            popup2.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }







    /* TICARET FONKSIYON ISLEMLERI */

    public void showTradeDialog() {
        try {
            int rv0 = GameHelper.randomInRange(1, 100);
            SharedPreferences pref    = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String            sembol  = pref.getString("oyuncu_sembol", "TL");
            // The default holds twenty '#'-separated zeros, one field per factory slot.
            String            oA_ODETAY = pref.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // The country record key is "oyunULKE" followed by the drawn number.
            String            dP_VERI   = pref.getString("oyunULKE" + rv0, "");
            String            dP_ULKEAD = GameHelper.getHashField(dP_VERI, 0);
            String            dP_UOZEL  = GameHelper.getHashField(dP_VERI, 6);
            String            fbr_alici = GameHelper.getHashField(dP_VERI, 10);
            String            dP_DURUM  = GameHelper.getHashField(dP_VERI, 17);
            String            dPClo     = GameHelper.getHashField(dP_VERI, 19);
            String            dP_ANLASMA= GameHelper.getHashField(dP_VERI, 20);
            int               snar      = GameHelper.randomInRange(1, 20);
            // fnb is snar shifted to zero-based. snar names the 1-based drawable
            // fabrika_kaynak<snar>, while fnb picks the matching field of fabrika_detaylar and the
            // matching entry of factoryCosts.
            int               fnb       = snar - 1;
            String            oA_OMIKTAR = GameHelper.getHashField(oA_ODETAY, fnb);
            // The traded quantity is drawn from 1 up to the stored amount. A non-numeric amount
            // throws NumberFormatException, which the outer catch logs, and no offer appears.
            int               oA_TICART = GameHelper.randomInRange(1, Integer.parseInt(oA_OMIKTAR));
            // An offer appears only when the buyer is "YAPAYZEKA", the state is "DURUM1", the
            // agreement flag is "1" and more than one unit is traded. Otherwise the method ends
            // without showing anything.
            if (fbr_alici.equals("YAPAYZEKA") && dP_DURUM.equals("DURUM1") && dP_ANLASMA.equals("1") && oA_TICART > 1) {


                Dialog popup3 = new Dialog(this, R.style.Tema_Tam_Ekran);
                popup3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popup3.setContentView(R.layout.custom_gelen_ticaret);
                // Back presses and outside taps cannot close the offer; it waits for one of its
                // buttons.
                popup3.setCancelable(false);
                ImageView cgt_res1 = popup3.findViewById(R.id.xml_gelen_ticaret_res1);
                ImageView cgt_res2 = popup3.findViewById(R.id.xml_gelen_ticaret_res2);
                TextView cgt_text1 = popup3.findViewById(R.id.xml_gelen_ticaret_text1);
                TextView cgt_text1b = popup3.findViewById(R.id.xml_gelen_ticaret_text2);
                TextView cgt_para_text = popup3.findViewById(R.id.xml_gelen_ticaret_textpara);
                TextView cgt_text6 = popup3.findViewById(R.id.xml_gelen_ticaret_text6);
                TextView cgt_text3_4 = popup3.findViewById(R.id.xml_gelen_ticaret_text34);
                ImageButton cgt_btn1 = popup3.findViewById(R.id.xml_gelen_ticaret_btn1);
                ImageButton cgt_btn2 = popup3.findViewById(R.id.xml_gelen_ticaret_btn2);
                ImageButton cgt_btn3 = popup3.findViewById(R.id.xml_gelen_ticaret_btn3);
                try {
                    int d1 = getResources().getIdentifier("border_hd_" + dP_UOZEL, "drawable", this.getPackageName());
                    int d2 = getResources().getIdentifier("fabrika_kaynak" + snar, "drawable", this.getPackageName());
                    Glide.with(this).load(d1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(cgt_res1);
                    Glide.with(this).load(d2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(cgt_res2);

                } catch (Exception e) {

                    GameHelper.logError(e.getMessage());
                }


                // Base cost is the unit price of factory fnb times the traded quantity. For
                // example, a price of "250" and 4 units give 1000. The product is a long, so large
                // prices times quantities do not wrap as int.
                long aa0 = Long.parseLong(GameHelper.factoryCosts[fnb]) * oA_TICART;
                // The result must be a plain integer string, because it is parsed as a long below.
                // Otherwise the exception ends the method before popup3 is shown.
                String para = computeBonusAmount(dPClo, String.valueOf(aa0));
                cgt_text6.setText(para);
                String ticaret_gelen1 = getResources().getString(R.string.ticaret_gelen1);
                String ticaret_gelen2 = getResources().getString(R.string.ticaret_gelen2);
                String str_para = getResources().getString(R.string.para);
                String str_md = getResources().getString(R.string.birim_maliyet);
                String tica1 = getResources().getString(R.string.tica1);
                String tica2 = getResources().getString(R.string.tica2);
                String mesaj1 = oA_OMIKTAR + "/" + oA_TICART + " " + getFactoryDetail(fnb);

                cgt_text1.setText(TextUtils.concat(dP_ULKEAD));
                cgt_text1b.setText(TextUtils.concat(dP_ULKEAD + ", " + ticaret_gelen1));
                // The amount is read back from cgt_text6, so cgt_text6 must already hold para when
                // this line runs.
                cgt_para_text.setText(TextUtils.concat(ticaret_gelen2 + mesaj1 + "\n" + str_para + GameHelper.formatNumber(cgt_text6.getText().toString()) + " " + sembol));
                // The margin is the offered amount minus the base cost. For example, 1200 − 1000 =
                // 200 is shown in green with tica1. An equal offer gives 0 and falls into the red
                // branch with tica2, as does any loss.
                long kark = Long.parseLong(para) - aa0;
                if (Long.parseLong(para) > aa0) {
                    cgt_text3_4.setTextColor(Color.parseColor("#457725"));
                    cgt_text3_4.setText(TextUtils.concat(str_md + GameHelper.formatNumber(String.valueOf(aa0)) + " " + sembol, "\n", tica1, GameHelper.formatNumber(String.valueOf(kark)) + " " + sembol));

                } else {
                    cgt_text3_4.setTextColor(Color.parseColor("#a6001a"));
                    cgt_text3_4.setText(TextUtils.concat(str_md + GameHelper.formatNumber(String.valueOf(aa0)) + " " + sembol, "\n", tica2, GameHelper.formatNumber(String.valueOf(kark)) + " " + sembol));

                }

                // Both handlers receive cgt_text6 rather than para, so they work from whatever
                // amount that view holds when clicked.
                cgt_btn1.setOnClickListener(v -> updateMarketRow(cgt_text6, oA_OMIKTAR, oA_TICART, fnb, cgt_para_text, ticaret_gelen2, str_para, sembol, aa0, cgt_text3_4, str_md, tica1, tica2, cgt_text1b, cgt_btn1, cgt_btn2, v));
                cgt_btn2.setOnClickListener(v -> buyFactoryUpgrade(fnb, oA_TICART, cgt_text6, popup3, v));
                cgt_btn3.setOnClickListener(v -> dismissDialogNow(popup3, v));

                popup3.show();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    public Button extraButton;
    /**
     * Static, so one timestamp is shared by every button and every instance of this screen. A tap
     * on any button within 400 ms of the last accepted tap on any button is dropped, and this
     * survives the activity being recreated.
     */
    private static long dibTiklamaZamani = 0;

    //Activity Açılış
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws. That is
        // why this comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // The saved language, defaulting to "en", is applied before the layout is inflated, so
        // inflated strings use it.
        String getdil = dat.getString("oyun_ayar_dil","en"); Locale uygulama_dil = new Locale(getdil);
        Locale.setDefault(uygulama_dil); Configuration config = new Configuration(); config.locale = uygulama_dil;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_ekran);

        initViews2();

        try{
            // There are no extras when the screen is started without any. A missing key then
            // yields a null string passed on as is.
            Bundle extras = getIntent().getExtras();if (extras != null) {showGuideDialog(extras.getString("oyunBUND1"),extras.getString("oyunBUND2"));}
        }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        // Runs after the optional guide dialog, and whether or not that step failed.
        refreshScreen();

        try{
            // Ad loading has its own try, so a failure here is only logged and does not affect the
            // screen already built.
            loadInterstitialAd(); loadRewardedAd();
        }catch (Exception ex){GameHelper.logError(ex.getMessage());}
    }
    //Activity Açılış

    //Hakem Fıkra - Random Olay Popup
    public void showRandomEventDialog2() {

        try {

            // Only draws of 125 to 160 open the popup. If both ends are included, that is 36 of
            // 160 draws.
            int Rasgele0 = GameHelper.randomInRange(1,160); //Aktiflik

            if (Rasgele0 > 124){

                int Rasgele1 = GameHelper.randomInRange(1,100); //Hedef Adam Seçimi

                //Hedef Oyuncu Seçimi
                SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncu_sembol = dat.getString("oyuncu_sembol","TL"); //oyuncu sembol

                // One of the fixed slots oyunULKE1 to oyunULKE100 is chosen, the same range that
                // getConquestTotal scans.
                String getUlke = dat.getString("oyunULKE"+Rasgele1,"");

                String ulke_oyuncu = GameHelper.getHashField(getUlke,0);
                String ulke_bayrak = GameHelper.getHashField(getUlke,6);
                String ulke_turu = GameHelper.getHashField(getUlke,10);
                String ulke_durum = GameHelper.getHashField(getUlke,17);
                String ozellik = GameHelper.getHashField(getUlke,22);

                // The string checks run first and short-circuit, so the field is parsed only for
                // YAPAYZEKA countries in DURUM1. A non-numeric value throws NumberFormatException,
                // which the outer catch logs, and no dialog appears.
                if (ulke_turu.equals("YAPAYZEKA") && ulke_durum.equals("DURUM1") && Long.parseLong(ozellik) > 0) {

                    int para2 = GameHelper.randomInRange(1450000,5780001);

                    //Katsayı
                    int kat = GameHelper.randomInRange(1071,1453);
                    // Long arithmetic, so large stored values cannot overflow as int. For example,
                    // 2,000 × 1,200 = 2,400,000.
                    long toplamYATIRIM = Long.parseLong(ozellik) * kat;
                    //Katsayı

                    Dialog myDialog = new Dialog(this, R.style.Tema_Tam_Ekran); myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); myDialog.setContentView(R.layout.custom_gelen_adamlar); myDialog.setCancelable(false);

                    //Ulke
                    ImageView GelenAdam1 = (ImageView) myDialog.findViewById(R.id.xml_cus2147666gelenadam1);
                    TextView GelenAdam2 = (TextView) myDialog.findViewById(R.id.xml_cus2147666gelenadam2);
                    TextView GelenAdam3 = (TextView) myDialog.findViewById(R.id.xml_cus2147666gelenadam3);
                    TextView GelenAdam4 = (TextView) myDialog.findViewById(R.id.xml_cus2147666gelenadam4);

                    // This sum is what the confirm button pays out, while the dialog shows the two
                    // parts separately. For example, a balance of 3,000,000 plus an investment of
                    // 2,400,000 gives 5,400,000.
                    long para2inc = para2 + toplamYATIRIM;

                    ImageButton ParaYatirBUTON = (ImageButton) myDialog.findViewById(R.id.xml_cus2147666gelenadamb1);
                    ImageButton ParaYatirIPTAL = (ImageButton) myDialog.findViewById(R.id.xml_cus2147666gelenadamb2);

                    //Bayrak
                    try {
                        // getIdentifier returns 0 when no drawable named border_hd_ plus this
                        // field exists.
                        int resourceId = getResources().getIdentifier("border_hd_" + ulke_bayrak, "drawable", getPackageName());

                        Glide.with(this)
                                .load(resourceId)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(GelenAdam1);
                    }catch (Exception ex){GameHelper.logError(ex.getMessage());}

                    try{
                        SpannableString minikadro3 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_custom_secilen)+ozellik,"#ffbb00",0.9f);
                        SpannableString minikadro2 = GameHelper.createStyledText(getResources().getString(R.string.invest_eks)+"+"+GameHelper.formatNumber(String.valueOf(toplamYATIRIM))+" "+oyuncu_sembol,"#f1eaee",0.9f);

                        int gelen1 = GameHelper.randomInRange(1,15);
                        // Picks one of the string resources yatirim1 to yatirim15. If that name
                        // does not exist, the id is 0 and getString throws. The catch then leaves
                        // the texts unset, but the dialog is still shown below.
                        int id1 = getResources().getIdentifier("yatirim"+gelen1, "string", getPackageName());

                        String onaymetni = ulke_oyuncu+", "+getResources().getString(R.string.adamlar_onay);
                        String adammetni = getResources().getString(R.string.alan_bilgi) + getResources().getString(id1);
                        String konusmametni = onaymetni+"\n\n"+adammetni;
                        String bakiyemetni = getResources().getString(R.string.maden_para)+GameHelper.formatNumber(String.valueOf(para2))+" "+oyuncu_sembol;

                        GelenAdam2.setText(TextUtils.concat(ulke_oyuncu, "\n", minikadro3, "\n", minikadro2));
                        GelenAdam3.setText(konusmametni);
                        GelenAdam4.setText(bakiyemetni);

                    }catch (Exception ex){GameHelper.logError(ex.getMessage());}

                    //Fon Listener
                    ParaYatirBUTON.setOnClickListener((v)-> {
                       addMoneyToPlayer(para2inc,myDialog,v);
                    });

                    //İptal Listener
                    ParaYatirIPTAL.setOnClickListener((v)-> {
                        dismissDialogLong(myDialog,v);
                    });

                    // The dialog was made non-cancelable, so the back key does not close it. Only
                    // the two button handlers act on it.
                    myDialog.show();

                }

            }
        } catch (Exception ex) {GameHelper.logError(ex.getMessage());}

    }
    //Hakem Fıkra - Random Olay Popup

    //HBO Ekran Listener
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. super is not called, and the pause menu opens
        // instead.
        showPauseMenu();
    }
    //HBO Ekran Listener

    //Listener
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.xml_oyunekranBIRIMAL) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            try{

                //Bm durumu
                final SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                // The default has field 0 as "YOK", so with no saved state the blocking branch
                // below is never taken.
                String BmDurum = dat.getString("bm_durum","YOK#0#0#0#0#0#0#0");
                String bm_durum1_oku = GameHelper.getHashField(BmDurum,0);
                String bm_durum3_oku = GameHelper.getHashField(BmDurum,2);

                // The unit-add screen is blocked only while field 0 is "DEVAM" and field 2 is
                // exactly "2". The agent screen uses "3" for the same check.
                if (bm_durum1_oku.equals("DEVAM") && bm_durum3_oku.equals("2")){
                    //Uyarı
                    SpannableString minikadro3 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_karar_engel),"#a02128",0.7f);
                    InfoDialog infoDialog = new InfoDialog(this, getResources());
                    infoDialog.show(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{minikadro3}, R.drawable.bm_kilit);
                    //Uyarı
                } else {
                //Bm durumu

                GameHelper.launchActivity(this, getPackageName(), "Activity_ekle");

                }
            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranEKONOMI) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showEconomyDialog();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranARASTIRMA) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper.launchActivity(this, getPackageName(), "Activity_tekno_sayfa");

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranHUKUMET) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showStateDialog();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranGUVENLIK) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showSecurityDialog();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranVERSIYONPRE) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            try{

                InfoDialog Infodialog = new InfoDialog(this, getResources());
                Infodialog.show();

            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranULKELER) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();
            showActionPopup();
        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranAJANMERKEZ) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            try{

                //Teknik Durum Öğrenme
                final SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String tekseviye = dat.getString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0");

                //Bm durumu
                String BmDurum = dat.getString("bm_durum","YOK#0#0#0#0#0#0#0");
                String bm_durum1_oku = GameHelper.getHashField(BmDurum,0);
                String bm_durum3_oku = GameHelper.getHashField(BmDurum,2);

                if (bm_durum1_oku.equals("DEVAM") && bm_durum3_oku.equals("3")){
                    //Uyarı
                    SpannableString minikadro3 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_karar_engel),"#a02128",0.7f);
                    InfoDialog infoDialog = new InfoDialog(this, getResources());
                    infoDialog.show(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{minikadro3}, R.drawable.bm_kilit);
                    //Uyarı
                } else {
                //Bm durumu

                String tekno = GameHelper.getHashField(tekseviye,0); // Casus yazılım araştırması

                // Only the exact value "1" in field 0 opens the agent screen. Any other value
                // shows the tech info dialog.
                if (tekno.equals("1")) {GameHelper.launchActivity(this, getPackageName(), "Activity_casus_ekle");
                }else{
                    showTechInfoDialog(getResources().getString(R.string.teknik_az_casus1));
                }
                }
            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranVIDEO) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            try {

                // Stays null until an ad has loaded. Until then a tap only shows a toast, and the
                // reward is granted from the callback.
                if (rewardedAd != null) {

                    rewardedAd.show(this, rewardItem -> grantVideoReward(rewardItem));

                } else {
                    GameHelper.showToast(this, "#34A853", getResources().getString(R.string.video_bekle)+ "...");
                }

            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranDEVLET1) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            // Only the PREMIUM edition opens this screen. Any other edition gets the premium
            // offer.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                GameHelper.launchActivity(this, getPackageName(), "Activity_kurulus_ekran");
                } catch (Exception ex){GameHelper.logError(ex.getMessage());}
            }else{
                //Sadece Ücretli Sürümde Var

                try{

                    InfoDialog Infodialog = new InfoDialog(this, getResources());
                    Infodialog.show();

                }catch (Exception ex){GameHelper.logError(ex.getMessage());}

                //Sadece Ücretli Sürümde Var
            }

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranDEVLET2) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                GameHelper.launchActivity(this, getPackageName(), "Activity_bm");
                } catch (Exception ex){GameHelper.logError(ex.getMessage());}
            } else {
                //Sadece Ücretli Sürümde Var

                try{

                    InfoDialog Infodialog = new InfoDialog(this, getResources());
                    Infodialog.show();

                }catch (Exception ex){GameHelper.logError(ex.getMessage());}

                //Sadece Ücretli Sürümde Var
            }

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranRAPORLAR) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper.launchActivity(this, getPackageName(), "Activity_istatistik");

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranPUANLAR) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper.launchActivity(this, getPackageName(), "Activity_puan_durumu");

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranGOREVLER) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper.launchActivity(this, getPackageName(), "Activity_gorev");

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranAYARLAR) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showPauseMenu();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranHBR) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showWorldNews();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranWORLD) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_harita");

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranIZINLER) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            showPermissionsDialog();

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

        else if (v.getId() == R.id.xml_oyunekranGUNBITIR) {try{if (SystemClock.elapsedRealtime() - dibTiklamaZamani < 400) {return;}dibTiklamaZamani = SystemClock.elapsedRealtime();

            try {
                // Disabled and dimmed before the event thread starts, so the end-day button cannot
                // be tapped again at that point.
                endDayButton.setEnabled(false);
                endDayButton.setAlpha(0.4f);

                startEventThread();

            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

            //Sadece Ücretsiz Sürüm
            try {

            if (GameHelper.editionNames[0].equals("LITE")) {
            // Only draws above 76 show an ad. If both ends are included, that is 24 of 100 end-day
            // taps, and only in the LITE edition.
            if (GameHelper.randomInRange(1,100) > 76) { //Reklam Gösterim olasılığı

                //Reklam İzleme Alanı
                if (interstitialAd != null) {
                interstitialAd.show(this);
                }

            }

            }

            } catch (Exception ex) {GameHelper.logError(ex.getMessage());}
            //Sadece Ücretsiz Sürüm

            try {

            // The video button's visibility is refreshed on every end-day tap, from whether a
            // rewarded ad is currently loaded.
            if (rewardedAd != null){
            videoButton.setVisibility(View.VISIBLE);

            // The shake animation plays only on draws above 92, roughly 8 in 100.
            if (GameHelper.randomInRange(1,100) > 92) {
                //Titreme Animasyonu
                Animation titrmeanim = AnimationUtils.loadAnimation(this,R.anim.animasyon_titreme);
                videoButton.startAnimation(titrmeanim);
                //Titreme Animasyonu
            }

            } else {
            videoButton.setVisibility(View.GONE);
            }

            }catch (Exception ex){GameHelper.logError(ex.getMessage());}

        }catch(Exception ex){GameHelper.logError(ex.getMessage());}}

    }
    //Listener

    // Sums fields 3 and 5 over all conquered countries; tip 1 or 2 selects which sum
    public long getConquestTotal(int tip) {

        try {

            SharedPreferences dat = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            long toplamEklenen = 0;
            long toplamKaybedilen = 0;

            // Scans the same 100 fixed slots that the random event picks from. Missing slots read
            // as "HATA".
            for (int i=1;i<=100;i++) {

                String getUlke = dat.getString("oyunULKE" + i, "HATA");

                String ulke_turu = GameHelper.getHashField(getUlke,10);
                String ozellik3 = GameHelper.getHashField(getUlke,3);
                String ozellik5 = GameHelper.getHashField(getUlke,5);

                if (ulke_turu.equals("FETIH")) {
                    try {
                        // The two sums are not updated together. If field 3 parses but field 5
                        // throws, that country's field 3 is already counted while its field 5 is
                        // not. The loop then goes on to the remaining countries.
                        toplamEklenen += Long.parseLong(ozellik3);
                        toplamKaybedilen += Long.parseLong(ozellik5);
                    } catch (Exception ex) {GameHelper.logError(ex.getMessage());}
                }

            }

            // Any tip other than 1 or 2 returns 0. An exception outside the per-country parse also
            // ends in 0, and it is not logged.
            if (tip == 1) return toplamEklenen; else if (tip == 2) return toplamKaybedilen;
        }catch (Exception ex){}

        return 0;
    }

    /**
     * Refreshes every status line from the one preferences file. Missing keys fall back to the
     * literal defaults here, so an absent leader or country shows as "HATA". Each display section
     * has its own try, so one bad value blanks only its own views and the rest still update.
     */
    public void refreshScreen() {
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
                            showWorldNews();
                        }
                    } else {
                        if (GameHelper.getModulo15(s_Tarih) == 0) {
                            showWorldNews();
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
            GameHelper.logError("refreshScreen>" + e.getMessage());
        }
    }

    /**
     * "SIL" subtracts PARAMETRE from the stored value under key SECIM and "EKLE" adds it. Any
     * other operation returns without writing. A missing key counts as 0. If the stored value or
     * PARAMETRE is not a valid long, the error is logged and nothing is written. The sum wraps on
     * overflow.
     */
    public void adjustStoredValue(String ISLEM, String SECIM, String PARAMETRE) {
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
