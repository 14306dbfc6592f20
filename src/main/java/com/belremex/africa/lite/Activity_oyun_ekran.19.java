package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Merkez oyun ekranı.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public List<Integer> integerList;
    public List<String> nameList;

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
                // A player that is still playing is stopped and released before the new one
                // replaces it, so a new effect cuts off the previous one.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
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







}
