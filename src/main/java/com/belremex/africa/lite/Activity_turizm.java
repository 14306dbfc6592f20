/*
 * Runs a tourism management screen whose state lives in one SharedPreferences file: a
 * '#'-separated record under "turizm_bilgiler", ten building levels under "turizm_binalar", and
 * the player balance under "oyuncu_toplam_para". onCreate applies the saved language, wires the
 * four buttons to onClick and calls refreshView, which rebuilds the summary text and the building
 * list from storage. Each button or list tap opens a Dialog. Its handlers re-read or reuse stored
 * values, check the balance, write results with apply(), capture the list state into visibleState
 * and call refreshView again. One static timestamp, shared by every handler, drops taps that
 * follow the previous accepted one too closely.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so that the four screen buttons share the single onClick
 * dispatcher, while dialog buttons and list rows use lambdas that forward to private methods.
 */
public class Activity_turizm extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one timestamp is shared by every handler and every instance of this activity in
     * the process; a tap accepted anywhere resets the throttle window for all of them. It starts
     * at 0, and because elapsedRealtime counts from boot, the first tap normally passes the check.
     */
    private static long lastActionTime = 0;
    /**
     * Target of the summary text built in refreshView: advertising effect, total facility income
     * and days until the next income.
     */
    public TextView mainTextView;
    public ImageButton btnGeri;
    public Button btnFiyat;
    public Button btnDunya;
    public Button btnReklam;
    public ListView main_list_tfrm;
    /**
     * Holds the list state captured by onSaveInstanceState just before a refresh; refreshView
     * restores it after installing a new adapter so the list keeps its scroll position. It is
     * never cleared, so each refresh restores the most recent capture.
     */
    public Parcelable visibleState;
    /**
     * Indexed in parallel with investIncome and with the ten fields of turizm_binalar: entry i is
     * the price of one level of building i. Values are parsed with Integer.parseInt on each use,
     * so they must fit in an int; multiplied by 20 they still do, since 952913 × 20 = 19,058,260.
     */
    public final String[] investCosts = {
            "712515", "819654", "952913", "962393", "266961", "173732", "378359", "635666", "841764", "429758"
    };
    /**
     * Per-level income for building i; refreshView multiplies each building's stored level by its
     * entry and sums the ten products.
     */
    public final String[] investIncome = {
            "65", "32", "86", "62", "76", "63", "42", "25", "17", "54"
    };
    /**
     * Four amounts shown as the card values in the price dialog, entry k beside tier k. They are
     * only formatted for display here and are never parsed or charged.
     */
    public final String[] adRewards = {
            "1124", "2354", "4781", "8645"
    };
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a GameHelper.launchActivity call targeting
        // "Activity_oyun_ekran".
        GameHelper.launchActivity(this, getPackageName(),"Activity_oyun_ekran");
    }

    /**
     * Offers one of two purchases based on field 1 of turizm_bilgiler, the count that both
     * payWorld handlers increment. At zero or below only the fixed-price button is usable; above
     * zero only the scaled button is usable, and its price grows with the count.
     */
    private void showWorldDialog() {
        Dialog customDialog;
        Button button1,button2;
        TextView textView;
        try {
            customDialog = new Dialog(Activity_turizm.this,R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_turist_dunya);
            customDialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception that the outer catch handles
            // before anything is shown. The transparent background leaves only the layout's drawn
            // content visible.
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            textView = customDialog.findViewById(R.id.xml_customreklam5645_ty544hhh);
            button1 = customDialog.findViewById(R.id.xml_customreklam5645_uygula1);
            button2 = customDialog.findViewById(R.id.xml_customreklam5645_uygula2);
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String simgem = paylasim.getString("oyuncu_sembol","TL");
            String bilgiler = paylasim.getString("turizm_bilgiler","0#0#0#0");
            // Field 1 of turizm_bilgiler; payWorldFixed and payWorldScaled each add one to it
            // after a successful payment.
            String dunyaAlimSayisi = GameHelper.getHashField(bilgiler,1);
            try {
                SpannableString tanitimYazisi = GameHelper.createStyledText(getResources().getString(R.string.turist_dunya1) + "\n","#000000",0.8F);
                // If the count does not parse, the inner catch logs the error and both buttons
                // keep their layout states, but the listeners are still attached and the dialog
                // still shows.
                if(Integer.parseInt(dunyaAlimSayisi) <= 0) {
                    button1.setEnabled(true);
                    button1.setAlpha(1F);
                    button2.setEnabled(false);
                    button2.setAlpha(0.4F);
                    String sabitFiyat = GameHelper.formatNumber("100000000");
                    SpannableString sabitFiyatYazisi = GameHelper.createStyledText(getResources().getString(R.string.turist_dunya2) + sabitFiyat + " " + simgem,"#a6001a",0.7F);
                    textView.setText(TextUtils.concat(tanitimYazisi, sabitFiyatYazisi));
                }
                else {
                    button1.setEnabled(false);
                    button1.setAlpha(0.4F);
                    button2.setEnabled(true);
                    button2.setAlpha(1F);
                    // The cast to long happens before the multiplication. For a count of 3 the
                    // price is 82,500,000. In int arithmetic a count of 79 would give
                    // 2,172,500,000, which is already past Integer.MAX_VALUE.
                    String olcekliFiyat = String.valueOf((long) Integer.parseInt(dunyaAlimSayisi)*27500000);
                    olcekliFiyat = GameHelper.formatNumber(olcekliFiyat);
                    SpannableString olcekliFiyatYazisi = GameHelper.createStyledText(getResources().getString(R.string.turist_dunya3) + olcekliFiyat + " " + simgem,"#00477e",0.7F);
                    textView.setText(TextUtils.concat(tanitimYazisi, olcekliFiyatYazisi));
                    // The variable is reused for the button suffix; a count of 3 labels button2
                    // with turist_dunya_btn2 followed by " (3x)".
                    olcekliFiyat = " (" + dunyaAlimSayisi + "x)";
                    button2.setText(TextUtils.concat(getResources().getString(R.string.turist_dunya_btn2),olcekliFiyat));
                }
            }
            catch (Exception e4444){
                GameHelper.logError(e4444.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            // The return is required as well as useful: without it customDialog, button1 and
            // button2 would not be definitely assigned for the listener code below, because their
            // assignments sit in the try.
            return;
        }
        try {
            // Neither handler uses the price computed above. Each re-reads the balance and the
            // count when tapped and derives the price again.
            button1.setOnClickListener(v -> payWorldFixed(customDialog, v));
            button2.setOnClickListener(v -> payWorldScaled(customDialog, v));

            customDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows four tier cards. The tier currently stored in field 0 of turizm_bilgiler has its
     * button dimmed and disabled, and each card combines a tier name, a shared price label and the
     * matching adRewards amount.
     */
    private void showPriceDialog() {
        Dialog customDialog;
        ImageButton button1,button2,button3,button4;
        final TextView textView1,textView2,textView3,textView4;
        try {
            customDialog = new Dialog(Activity_turizm.this, R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_turist_fiyat);
            customDialog.setCancelable(true);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            button1 = customDialog.findViewById(R.id.xml_custom_6872144_res1);
            button2 = customDialog.findViewById(R.id.xml_custom_6872144_res2);
            button3 = customDialog.findViewById(R.id.xml_custom_6872144_res3);
            button4 = customDialog.findViewById(R.id.xml_custom_6872144_res4);
            textView1 = customDialog.findViewById(R.id.xml_custom_6872144_detay1);
            textView2 = customDialog.findViewById(R.id.xml_custom_6872144_detay2);
            textView3 = customDialog.findViewById(R.id.xml_custom_6872144_detay3);
            textView4 = customDialog.findViewById(R.id.xml_custom_6872144_detay4);
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String simgem = paylasim.getString("oyuncu_sembol", "TL");
            String bilgiler = paylasim.getString("turizm_bilgiler", "0#0#0#0");
            String fiyatKademesi = GameHelper.getHashField(bilgiler, 0);
            try {
                // A stored value outside "0" to "3" matches no case, so all four buttons stay
                // enabled.
                switch (fiyatKademesi) {
                    case "0":
                        button1.setAlpha(0.3F);
                        button1.setEnabled(false);
                        break;
                    case "1":
                        button2.setAlpha(0.3F);
                        button2.setEnabled(false);
                        break;
                    case "2":
                        button3.setAlpha(0.3F);
                        button3.setEnabled(false);
                        break;
                    case "3":
                        button4.setAlpha(0.3F);
                        button4.setEnabled(false);
                        break;
                }
            } catch (Exception e1) {
                GameHelper.logError(e1.getMessage());
            }
            try {
                SpannableString fiyatEtiketi = GameHelper.createStyledText(getResources().getString(R.string.turist_fiyat_isim), "#000000", 1F);
                SpannableString kademeAdi1 = GameHelper.createStyledText(getResources().getString(R.string.turist_maliyet_name1) + "\n", "#47484a", 1F);
                SpannableString kademeAdi2 = GameHelper.createStyledText(getResources().getString(R.string.turist_maliyet_name2) + "\n", "#317f43", 1F);
                SpannableString kademeAdi3 = GameHelper.createStyledText(getResources().getString(R.string.turist_maliyet_name3) + "\n", "#d4652f", 1F);
                SpannableString kademeAdi4 = GameHelper.createStyledText(getResources().getString(R.string.turist_maliyet_name4) + "\n", "#a02128", 1F);
                String kart1 = GameHelper.formatNumber(adRewards[0]) + " " + simgem;
                SpannableString kartYazisi1 = GameHelper.createStyledText(kart1, "#154889", 1F);
                String kart2 = GameHelper.formatNumber(adRewards[1]) + " " + simgem;
                SpannableString kartYazisi2 = GameHelper.createStyledText(kart2, "#154889", 1F);
                String kart3 = GameHelper.formatNumber(adRewards[2]) + " " + simgem;
                SpannableString kartYazisi3 = GameHelper.createStyledText(kart3, "#154889", 1F);
                String kart4 = GameHelper.formatNumber(adRewards[3]) + " " + simgem;
                SpannableString kartYazisi4 = GameHelper.createStyledText(kart4, "#154889", 1F);
                // The opposite alignment covers the whole tier-name span including its trailing
                // "\n", so it applies to that first paragraph only. The label and amount lines
                // that follow keep the view's normal alignment.
                kademeAdi1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, kademeAdi1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                kademeAdi2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, kademeAdi2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                kademeAdi3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, kademeAdi3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                kademeAdi4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, kademeAdi4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The same fiyatEtiketi instance goes into all four views. TextUtils.concat builds
                // a new character sequence on each call, so the views do not share one mutable
                // text.
                textView1.setText(TextUtils.concat(kademeAdi1, fiyatEtiketi, kartYazisi1));
                textView2.setText(TextUtils.concat(kademeAdi2, fiyatEtiketi, kartYazisi2));
                textView3.setText(TextUtils.concat(kademeAdi3, fiyatEtiketi, kartYazisi3));
                textView4.setText(TextUtils.concat(kademeAdi4, fiyatEtiketi, kartYazisi4));
            } catch (Exception e2) {
                GameHelper.logError(e2.getMessage());
            }
            // bilgiler is the "turizm_bilgiler" string read when the dialog opened. The chosen tier is
            // written into that snapshot, not into a fresh read.
            button1.setOnClickListener(v -> chooseTier0(bilgiler,customDialog, v));
            button2.setOnClickListener(v -> chooseTier1(bilgiler,customDialog, v));
            button3.setOnClickListener(v -> chooseTier2(bilgiler,customDialog, v));
            button4.setOnClickListener(v -> chooseTier3(bilgiler,customDialog, v));

            customDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Lets the player pick any combination of four advertising options. Each checkbox toggle
     * refreshes a cost and effect preview, and the confirm button hands the boxes to
     * confirmAdCampaign, which charges the total.
     */
    private void showAdDialog() {
        Dialog customDialog;
        CheckBox cb1,cb2,cb3,cb4;
        final TextView textView1;
        Button button1;
        try {
            customDialog = new Dialog(Activity_turizm.this,R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_turist_reklam);
            customDialog.setCancelable(true);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            textView1 = customDialog.findViewById(R.id.xml_customreklam5645_text);
            button1 = customDialog.findViewById(R.id.xml_customreklam5645_uygula);
            cb1 = customDialog.findViewById(R.id.xml_customreklam5645_ch1);
            cb2 = customDialog.findViewById(R.id.xml_customreklam5645_ch2);
            cb3 = customDialog.findViewById(R.id.xml_customreklam5645_ch3);
            cb4 = customDialog.findViewById(R.id.xml_customreklam5645_ch4);
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String simgem = paylasim.getString("oyuncu_sembol","TL");
            // Fills the preview before any toggle from the boxes' inflated checked states, using
            // the same text builder the toggles use.
            String output = buildAdCostText("XML",cb1,cb2,cb3,cb4,simgem);
            textView1.setText(output);
            // The four listeners behave the same. Each rebuilds the whole preview from all four
            // boxes, so the order of toggling does not matter.
            cb1.setOnClickListener(v -> updateAdPreview(textView1, cb1, cb2, cb3, cb4, simgem, v));
            cb2.setOnClickListener(v -> updateAdPreviewBox1(textView1, cb1, cb2, cb3, cb4, simgem, v));
            cb3.setOnClickListener(v -> updateAdPreviewBox2(textView1, cb1, cb2, cb3, cb4, simgem, v));
            cb4.setOnClickListener(v -> updateAdPreviewBox3(textView1, cb1, cb2, cb3, cb4, simgem, v));
            // simgem is passed through even though confirmAdCampaign only asks for the "PARA" and
            // "REKLAM" results, which do not use it.
            button1.setOnClickListener(v -> confirmAdCampaign(cb1, cb2, cb3, cb4, simgem, customDialog, v));
            customDialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * el is the list position tapped in onBuildingItemClicked. It indexes investCosts and the
     * matching field of turizm_binalar, so the list order must match both.
     */
    private void showInvestDialog(int el) {
        Dialog customDialog;
        TextView textView1,textView2;
        Button button1,button2,button3;
        try {
            customDialog = new Dialog(Activity_turizm.this, R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_invest_onay);
            customDialog.setCancelable(true);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            textView1 = customDialog.findViewById(R.id.xml_invest_7hhh655_text);
            textView2 = customDialog.findViewById(R.id.xml_invest_7hhh655_info);
            button1 = customDialog.findViewById(R.id.xml_invest_7hhh655_btn1);
            button2 = customDialog.findViewById(R.id.xml_invest_7hhh655_btn2);
            button3 = customDialog.findViewById(R.id.xml_invest_7hhh655_btn3);
            textView2.setVisibility(View.GONE);
            textView2.setText("");
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String simgem = paylasim.getString("oyuncu_sembol", "TL");
            String toplamPara = paylasim.getString("oyuncu_toplam_para", "0");
            String binalar = paylasim.getString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");
            String binaSeviyesi = GameHelper.getHashField(binalar, el);
            // The three remaining balances are computed once, when the dialog opens, and the
            // purchase handlers store them as they are. With a balance of 10,000,000 and el 0
            // (cost 712,515), the results are 9,287,485, then 2,874,850 for ten levels, and
            // -4,250,300 for twenty.
            long kalanPara1 = Long.parseLong(toplamPara) - Integer.parseInt(investCosts[el]);
            long kalanPara10 = Long.parseLong(toplamPara) - (Integer.parseInt(investCosts[el]) * 10);
            long kalanPara20 = Long.parseLong(toplamPara) - (Integer.parseInt(investCosts[el]) * 20);
            int yeniSeviye1 = Integer.parseInt(binaSeviyesi) + 1;
            int yeniSeviye10 = Integer.parseInt(binaSeviyesi) + 10;
            int yeniSeviye20 = Integer.parseInt(binaSeviyesi) + 20;
            // The check is strict, so a purchase that would leave exactly 0 is refused.
            if (kalanPara1 > 0) {
                button1.setEnabled(true);
                button1.setAlpha(1F);
            } else {
                button1.setEnabled(false);
                button1.setAlpha(0.3F);
            }
            if (kalanPara10 > 0) {
                button2.setEnabled(true);
                button2.setAlpha(1F);
            } else {
                button2.setEnabled(false);
                button2.setAlpha(0.3F);
            }
            if (kalanPara20 > 0) {
                button3.setEnabled(true);
                button3.setAlpha(1F);
            } else {
                button3.setEnabled(false);
                button3.setAlpha(0.3F);
            }
            // The level cap checks run after the balance checks, so they can only dim a button the
            // balance allowed and never re-enable one. From level 35, +1 gives 36 and +10 gives
            // 45, both allowed, while +20 gives 55 and is disabled because it is over 50.
            if (yeniSeviye1 > 50) {
                button1.setEnabled(false);
                button1.setAlpha(0.3F);
            }
            if (yeniSeviye10 > 50) {
                button2.setEnabled(false);
                button2.setAlpha(0.3F);
            }
            if (yeniSeviye20 > 50) {
                button3.setEnabled(false);
                button3.setAlpha(0.3F);
            }
            SpannableString onayYazisi = GameHelper.createStyledText(getResources().getString(R.string.turist_bina_onay) + "\n","#000000",0.9F);
            SpannableString maliyetEtiketi = GameHelper.createStyledText(getResources().getString(R.string.maliyet),"#000000",0.9F);
            String binaMaliyeti = GameHelper.formatNumber(investCosts[el]) + " " + simgem;
            SpannableString binaMaliyetiYazisi = GameHelper.createStyledText(binaMaliyeti,"#a6001a",0.9F);
            textView1.setText(TextUtils.concat(onayYazisi,maliyetEtiketi,binaMaliyetiYazisi));
            // Each listener captures the building string read above, the target level and the
            // precomputed balance, and passes them to its handler unchanged.
            button1.setOnClickListener(v -> purchaseBuildingOption1(binalar,el,yeniSeviye1,kalanPara1,customDialog, v));
            button2.setOnClickListener(v -> purchaseBuildingOption2(binalar,el,yeniSeviye10,kalanPara10,customDialog, v));
            button3.setOnClickListener(v -> purchaseBuildingOption3(binalar,el,yeniSeviye20,kalanPara20,customDialog, v));

            customDialog.show();
        } catch (Exception e1) {
            GameHelper.logError(e1.getMessage());
        }
    }

    /**
     * Rebuilds everything on screen from storage. It is called from onCreate and after every
     * successful dialog action, so it must not depend on state left over from an earlier call.
     */
    private void refreshView() {
        String dunyaTarih,reklamEtkisi;
        try {
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            dunyaTarih = paylasim.getString("dunya_tarih","1");
            String binalar = paylasim.getString("turizm_binalar","0#0#0#0#0#0#0#0#0#0");
            String bilgiler = paylasim.getString("turizm_bilgiler","0#0#0#0");
            reklamEtkisi = GameHelper.getHashField(bilgiler,2);
            String reklamKalanGun = GameHelper.getHashField(bilgiler,3);
            // Field 3 of turizm_bilgiler is the remaining day count, which confirmAdCampaign sets.
            // While it is above 0 the button shows, for example, "6 " plus the days word and stays
            // disabled. At 0 or below it shows its normal label and is enabled again.
            if(Integer.parseInt(reklamKalanGun)>0) {
                String reklamButonYazisi = reklamKalanGun + " " + getResources().getString(R.string.sadece_gun);
                btnReklam.setText(reklamButonYazisi);
                btnReklam.setAlpha(0.4F);
                btnReklam.setEnabled(false);
            }
            else {
                btnReklam.setText(getResources().getString(R.string.turizm_btn2));
                btnReklam.setAlpha(1F);
                btnReklam.setEnabled(true);
            }
            String seviyeEtiketi = getResources().getString(R.string.invest_seviye);
            String[] binaIsimleri = {
                    getResources().getString(R.string.turist_invest_isim01),
                    getResources().getString(R.string.turist_invest_isim02),
                    getResources().getString(R.string.turist_invest_isim03),
                    getResources().getString(R.string.turist_invest_isim04),
                    getResources().getString(R.string.turist_invest_isim05),
                    getResources().getString(R.string.turist_invest_isim06),
                    getResources().getString(R.string.turist_invest_isim07),
                    getResources().getString(R.string.turist_invest_isim08),
                    getResources().getString(R.string.turist_invest_isim09),
                    getResources().getString(R.string.turist_invest_isim10)
            };
            List<HashMap<String, String>> listItem = new ArrayList<>();
            long toplamGelir = 0;
            // The loop is fixed at ten, so turizm_binalar needs at least ten '#'-separated fields,
            // and binaIsimleri and investIncome need ten entries each.
            for (int i = 0; i < 10; i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("bkn1", binaIsimleri[i]);
                map.put("bkn2", seviyeEtiketi + GameHelper.getHashField(binalar, i));
                listItem.add(map);
                // This sums level times income. Level 2 at index 0 (65) and level 5 at index 2
                // (86), with every other level 0, give 130 + 430 = 560. The cast to long is
                // applied before each product is added.
                toplamGelir += (long) Integer.parseInt(GameHelper.getHashField(binalar,i))*Integer.parseInt(investIncome[i]);
            }
            try {
                // The day count is 15 minus GameHelper.getModulo15 applied to the stored
                // dunya_tarih value, which defaults to "1" when it is missing.
                int kalanGun = 15 - GameHelper.getModulo15(dunyaTarih);
                SpannableString reklamEtkisiEtiketi = GameHelper.createStyledText(getResources().getString(R.string.turist_orta_ad1),"#000000",0.9F);
                SpannableString tesisGeliriEtiketi = GameHelper.createStyledText(getResources().getString(R.string.turist_orta_ad2),"#000000",0.9F);
                SpannableString sonrakiGelirEtiketi = GameHelper.createStyledText(getResources().getString(R.string.turist_orta_ad4),"#000000",0.9F);
                SpannableString reklamEtkisiYazisi = GameHelper.createStyledText(reklamEtkisi+"\n","#633517",0.9F);
                String toplamGelirMetni = GameHelper.formatNumber(String.valueOf(toplamGelir));
                SpannableString toplamGelirYazisi = GameHelper.createStyledText(toplamGelirMetni+"\n","#633517",0.9F);
                SpannableString kalanGunYazisi = GameHelper.createStyledText(kalanGun + " " + getResources().getString(R.string.sadece_gun),"#004d33",0.9F);
                // Produces three label/value pairs in a fixed order: advertising effect (field 2,
                // raw), the formatted income sum, and the remaining days. The first two values end
                // in "\n" so that each pair sits on its own line.
                mainTextView.setText(TextUtils.concat(reklamEtkisiEtiketi,reklamEtkisiYazisi,tesisGeliriEtiketi,toplamGelirYazisi,sonrakiGelirEtiketi,kalanGunYazisi));
            } catch (Exception e2) {
                GameHelper.logError(e2.getMessage());
            }
            String[] anahtarlar = {"bkn1", "bkn2"};
            // The key array and the id array pair up by position: "bkn1" (name) fills the first
            // TextView of each row and "bkn2" (level label) fills the second.
            SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(), listItem, R.layout.turizm_binalar_solo, anahtarlar, new int[]{R.id.form_tt_bina_h7641, R.id.form_tt_bina_h7642});
            main_list_tfrm.setAdapter(adapter);
            // The listener is attached again on each refresh, replacing the previous one, and
            // forwards the row position r as the building index.
            main_list_tfrm.setOnItemClickListener((parent, view, r, id) -> onBuildingItemClicked(parent, view, r, id));
            // The state is restored only after setAdapter, because installing the adapter resets
            // the list. Until the first dialog action visibleState is null and the list opens at
            // the top.
            if (visibleState != null) {
                main_list_tfrm.onRestoreInstanceState(visibleState);
            }
        }
        catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    /**
     * Replaces field 0 (the price tier) of the given turizm_bilgiler string with yer and stores
     * the result. Fields 1 to 3 are written back exactly as they appear in the string passed in.
     */
    private void saveTurizmInfo(String bilgiler,String yer){
        try {
            String yeniBilgiler = GameHelper.replaceField(bilgiler,"#",0,yer);
            SharedPreferences paylasim = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            SharedPreferences.Editor oyun_ayar = paylasim.edit();
            oyun_ayar.putString("turizm_bilgiler",yeniBilgiler);
            oyun_ayar.apply();
        }
        catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    /**
     * Charges a flat 100,000,000 for the first world purchase. A balance of 150,000,000 becomes
     * 50,000,000 and field 1 goes from 0 to 1. A balance of exactly 100,000,000 leaves 0, fails
     * the strict check and only shows the insufficient-balance toast.
     */
    private void payWorldFixed(Dialog dlg, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            // The timestamp is recorded before any storage work, so a tap whose work then throws
            // still blocks the next 500 ms of taps.
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String toplamPara = paylasim.getString("oyuncu_toplam_para", "0");
                String bilgiler = paylasim.getString("turizm_bilgiler", "0#0#0#0");
                String dunyaAlimSayisi = GameHelper.getHashField(bilgiler, 1);
                long kalanPara = Long.parseLong(toplamPara) - 100000000;
                if (kalanPara > 0) {
                    // Only field 1 changes, and both keys go into one editor with one apply(), so
                    // balance and count are stored together.
                    String yeniBilgiler = GameHelper.replaceField(bilgiler, "#", 1, String.valueOf(Integer.parseInt(dunyaAlimSayisi) + 1));
                    SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara));
                    oyun_ayar.putString("turizm_bilgiler", yeniBilgiler);
                    oyun_ayar.apply();
                    // The list state is captured before refreshView installs a new adapter, which
                    // would otherwise reset the scroll position.
                    visibleState = main_list_tfrm.onSaveInstanceState();
                    refreshView();
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
                // Dismissal happens whether or not the payment succeeded, so a shortfall closes
                // the dialog after the toast.
                dlg.dismiss();
            } catch (Exception e2) {
                GameHelper.logError(e2.getMessage());
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Charges count × 27,500,000 using a fresh read of the count, so a count of 2 costs 55,000,000
     * and moves the count to 3. The dialog enables this button only when the count is above zero;
     * at zero the price computed here would be 0.
     */
    private void payWorldScaled(Dialog dlg, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String toplamPara = paylasim.getString("oyuncu_toplam_para", "0");
                String bilgiler = paylasim.getString("turizm_bilgiler", "0#0#0#0");
                String dunyaAlimSayisi = GameHelper.getHashField(bilgiler, 1);
                long dunyaFiyati = (long) Integer.parseInt(dunyaAlimSayisi) * 27500000;
                long kalanPara = Long.parseLong(toplamPara) - dunyaFiyati;
                if (kalanPara > 0) {
                    String yeniBilgiler = GameHelper.replaceField(bilgiler, "#", 1, String.valueOf(Integer.parseInt(dunyaAlimSayisi) + 1));
                    SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara));
                    oyun_ayar.putString("turizm_bilgiler", yeniBilgiler);
                    oyun_ayar.apply();
                    visibleState = main_list_tfrm.onSaveInstanceState();
                    refreshView();
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
                dlg.dismiss();
            } catch (Exception e2) {
                GameHelper.logError(e2.getMessage());
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Stores tier "0" in field 0 through saveTurizmInfo, using the bilgiler string captured when
     * the price dialog opened; chooseTier1 to chooseTier3 differ only in the digit they store.
     */
    private void chooseTier0(String bilgiler, Dialog dialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            saveTurizmInfo(bilgiler, "0");
            visibleState = main_list_tfrm.onSaveInstanceState();
            dialog.dismiss();
            // refreshView runs after apply(); SharedPreferences apply() updates the in-memory
            // values at once, so the refresh reads the new tier even before the disk write
            // finishes.
            refreshView();
        }catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    private void chooseTier1(String bilgiler, Dialog dialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            saveTurizmInfo(bilgiler, "1");
            visibleState = main_list_tfrm.onSaveInstanceState();
            dialog.dismiss();
            refreshView();
        }catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    private void chooseTier2(String bilgiler, Dialog dialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            saveTurizmInfo(bilgiler, "2");
            visibleState = main_list_tfrm.onSaveInstanceState();
            dialog.dismiss();
            refreshView();
        }catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    private void chooseTier3(String bilgiler, Dialog dialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            saveTurizmInfo(bilgiler, "3");
            visibleState = main_list_tfrm.onSaveInstanceState();
            dialog.dismiss();
            refreshView();
        }catch (Exception e1){
            GameHelper.logError(e1.getMessage());
        }
    }

    /**
     * Each toggle calls buildAdCostText again, which rolls new random values. The preview text
     * uses only the fixed cost and max_deg, though, so it stays the same for a given set of
     * checked boxes.
     */
    private void updateAdPreview(TextView text,CheckBox cb1,CheckBox cb2,CheckBox cb3,CheckBox cb4,String simgem,View view) {
        String output = buildAdCostText("XML", cb1, cb2, cb3, cb4, simgem);
        text.setText(output);
    }

    private void updateAdPreviewBox1(TextView text, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, String simgem, View view) {
        String output = buildAdCostText("XML", cb1, cb2, cb3, cb4, simgem);
        text.setText(output);
    }

    private void updateAdPreviewBox2(TextView text, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, String simgem, View view) {
        String output = buildAdCostText("XML", cb1, cb2, cb3, cb4, simgem);
        text.setText(output);
    }

    private void updateAdPreviewBox3(TextView text, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, String simgem, View view) {
        String output = buildAdCostText("XML", cb1, cb2, cb3, cb4, simgem);
        text.setText(output);
    }

    /**
     * Charges the summed cost of the checked boxes and adds a random effect plus a bonus to field
     * 2 of turizm_bilgiler. It also sets a new day count in field 3, which disables the ad button
     * until that count is no longer positive.
     */
    private void confirmAdCampaign(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, String simgem, Dialog dlg, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 500) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            // The two calls roll their random values independently. The cost does not depend on
            // the rolls, but the effect is the fresh "REKLAM" roll, not anything the preview
            // showed.
            String reklamMaliyeti = buildAdCostText("PARA", cb1, cb2, cb3, cb4, simgem);
            String eklenenEtki = buildAdCostText("REKLAM", cb1, cb2, cb3, cb4, simgem);
            SharedPreferences paylasim = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplamPara = paylasim.getString("oyuncu_toplam_para", "0");
            String bilgiler = paylasim.getString("turizm_bilgiler", "0#0#0#0");
            String dunyaAlimSayisi = GameHelper.getHashField(bilgiler,1);
            String reklamEtkisi = GameHelper.getHashField(bilgiler, 2);
            // With no box checked the cost is 0, so any positive balance passes. In that case the
            // effect grows only by the bonus below, and the day count is still reset.
            long kalanPara = Long.parseLong(toplamPara) - Long.parseLong(reklamMaliyeti);
            if (kalanPara > 0) {
                // The bonus is the smaller of a 25 to 32 roll and the world purchase count times a
                // 1 to 3 roll. A count of 4 with a roll of 2 gives min(≈25..32, 8) = 8, and a
                // count of 0 always gives 0.
                int kaldirmaHakki = Math.min(GameHelper.randomInRange(25, 32), Integer.parseInt(dunyaAlimSayisi) * GameHelper.randomInRange(1, 3));
                // Old effect 10, rolled effect 12 and bonus 8 give a stored effect of 30. The
                // parse and add are done in long.
                long yeniReklamEtkisi = Long.parseLong(reklamEtkisi) + Long.parseLong(eklenenEtki) + kaldirmaHakki;
                int kacGunOlacak = GameHelper.randomInRange(4, 10);
                // Field 2 is replaced first, and field 3 is then replaced in that result. Both
                // changes reach storage in the single apply() below, together with the new
                // balance.
                String yeniBilgiler = GameHelper.replaceField(GameHelper.replaceField(bilgiler, "#", 2, String.valueOf(yeniReklamEtkisi)), "#", 3, String.valueOf(kacGunOlacak));
                SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara));
                oyun_ayar.putString("turizm_bilgiler", yeniBilgiler);
                oyun_ayar.apply();
                visibleState = main_list_tfrm.onSaveInstanceState();
                // Unlike the world handlers, this one dismisses only on success; on a shortfall
                // the dialog stays open so the boxes can be changed.
                dlg.dismiss();
                refreshView();
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * The three purchaseBuildingOption methods differ only in the level and balance passed in.
     * Both values were fixed when the invest dialog opened, and the building string binalar is that
     * same snapshot.
     */
    private void purchaseBuildingOption1(String binalar, int el, int yeniSeviye1, long kalanPara1, Dialog customDialog, View view) {
        // The throttle here is 640 ms, longer than the 500 ms used by the other dialog handlers.
        // The last accepted tap time is still shared through the same static field.
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 640) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                // Only field el changes. For binalar "3#0#0#0#0#0#0#0#0#0", el 0 and level 4,
                // field 0 becomes "4" and the other nine fields keep their values.
                String yeniBinalar = GameHelper.replaceField(binalar, "#", el, String.valueOf(yeniSeviye1));
                SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                // The balance stored is the value computed when the dialog opened, not the current
                // balance minus the cost.
                oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara1));
                oyun_ayar.putString("turizm_binalar", yeniBinalar);
                oyun_ayar.apply();
                visibleState = main_list_tfrm.onSaveInstanceState();
                customDialog.dismiss();
                refreshView();
            } catch (Exception e6){
                GameHelper.logError(e6.getMessage());
            }
        } catch (Exception e7){
            GameHelper.logError(e7.getMessage());
        }
    }

    /**
     * Same steps as purchaseBuildingOption1, with the ten-level target and the balance computed
     * for ten purchases.
     */
    private void purchaseBuildingOption2(String binalar,int el,int yeniSeviye10,long kalanPara10,Dialog customDialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 640) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                String yeniBinalar = GameHelper.replaceField(binalar, "#", el, String.valueOf(yeniSeviye10));
                SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara10));
                oyun_ayar.putString("turizm_binalar", yeniBinalar);
                oyun_ayar.apply();
                visibleState = main_list_tfrm.onSaveInstanceState();
                customDialog.dismiss();
                refreshView();
            } catch (Exception e2){
                GameHelper.logError(e2.getMessage());
            }
        } catch (Exception e3){
            GameHelper.logError(e3.getMessage());
        }
    }

    /**
     * Same steps again, with the twenty-level target and the balance computed for twenty
     * purchases. The invest dialog disables this button when that target would exceed 50.
     */
    private void purchaseBuildingOption3(String binalar,int el,int yeniSeviye20,long kalanPara20, Dialog customDialog, View view) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 640) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                String yeniBinalar = GameHelper.replaceField(binalar, "#", el, String.valueOf(yeniSeviye20));
                SharedPreferences.Editor oyun_ayar = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                oyun_ayar.putString("oyuncu_toplam_para", String.valueOf(kalanPara20));
                oyun_ayar.putString("turizm_binalar", yeniBinalar);
                oyun_ayar.apply();
                visibleState = main_list_tfrm.onSaveInstanceState();
                customDialog.dismiss();
                refreshView();
            } catch (Exception e3){
                GameHelper.logError(e3.getMessage());
            }
        } catch (Exception e4){
            GameHelper.logError(e4.getMessage());
        }
    }

    /**
     * The row position i is used directly as the building index. This works because refreshView
     * adds the ten rows in field order 0 to 9.
     */
    private void onBuildingItemClicked(AdapterView<?> parent, View v, int i, long id) {
        long gelenZaman = SystemClock.elapsedRealtime();
        try {
            if (gelenZaman - lastActionTime < 620) {
                return;
            }
            lastActionTime = SystemClock.elapsedRealtime();
            showInvestDialog(i);
        } catch (Exception mnc1) {
            GameHelper.logError(mnc1.getMessage());
        }
    }

    // mode "PARA" returns the total cost, "REKLAM" the rolled effect, "XML" the preview text
    private String buildAdCostText(String mode, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, String simgem) {
        try {
            int sayac = 0;
            String strOutput = "0";
            int x_para = GameHelper.randomInRange(3, 18);
            int y_para = GameHelper.randomInRange(5, 19);
            int z_para = GameHelper.randomInRange(6, 21);
            int t_para = GameHelper.randomInRange(8, 32);
            int reklamMaliyeti = 0;
            int min_para = 0, max_deg = 0;
            // The cost adds the fixed amount of each checked box. With boxes 1 and 3 checked it is
            // 850,000 + 1,547,000 = 2,397,000, and the effect is the x roll plus the z roll. The
            // int sum of all four boxes, 5,949,000, fits easily.
            if (cb1.isChecked()) {
                min_para += x_para;
                reklamMaliyeti += 850000;
                max_deg = 18;
            }
            if (cb2.isChecked()) {
                min_para += y_para;
                reklamMaliyeti += 981000;
                max_deg += 19;
            }
            if (cb3.isChecked()) {
                min_para += z_para;
                reklamMaliyeti += 1547000;
                max_deg += 21;
            }
            if (cb4.isChecked()) {
                min_para += t_para;
                reklamMaliyeti += 2571000;
                max_deg += 32;
            }
            // The mode string becomes an index. An unknown mode gives -1, which matches no case
            // below, so the method returns the initial "0".
            switch (mode) {
                case "PARA":
                    sayac = 0;
                    break;
                case "REKLAM":
                    sayac = 1;
                    break;
                case "XML":
                    sayac = 2;
                    break;
                default:
                    sayac = -1;
                    break;
            }
            switch (sayac) {
                case 0:
                    return String.valueOf(reklamMaliyeti);
                case 1:
                    return String.valueOf(min_para);
                case 2: {
                    // min_para stays 0 when no box is checked. In that case the preview shows a
                    // cost of 0 and an effect of "0"; otherwise it shows the summed cost and the
                    // range "1 ~ " plus max_deg.
                    if (min_para <= 0) {
                        strOutput = getResources().getString(R.string.maliyet)
                                + GameHelper.formatNumber(String.valueOf(reklamMaliyeti)) + " " + simgem + "\n"
                                + getResources().getString(R.string.turist_etki) + "0";
                    } else {
                        strOutput = getResources().getString(R.string.maliyet)
                                + GameHelper.formatNumber(String.valueOf(reklamMaliyeti)) + " " + simgem + "\n"
                                + getResources().getString(R.string.turist_etki) + "1 ~ " + max_deg;
                    }
                    break;
                }
            }
            return strOutput;
        } catch (Exception ex) {
            // Any exception gives "0". confirmAdCampaign parses that as a cost of 0 or an added
            // effect of 0 rather than failing.
            return "0";
        }
    }

    /**
     * Sends each of the four screen buttons to its action by view id. All four branches apply the
     * same 600 ms throttle on the shared timestamp before acting.
     */
    @Override
    public void onClick(View v) {
        long gelenZaman = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.xml_turizm432_btngeri) {
            try {
                if (gelenZaman - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                // Calling onBackPressed makes the on-screen back button and the system back key go
                // to the same destination.
                this.onBackPressed();
            } catch (Exception e1) {
                GameHelper.logError(e1.getMessage());
            }
        } else if (v.getId() == R.id.xml_turizm432_btnfiyat) {
            try {
                if (gelenZaman - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showPriceDialog();
            }
            catch (Exception e1){
                GameHelper.logError(e1.getMessage());
            }
        } else if (v.getId() == R.id.xml_turizm432_btndunya) {
            try {
                if (gelenZaman - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showWorldDialog();
            }
            catch (Exception e1){
                GameHelper.logError(e1.getMessage());
            }
        } else if (v.getId() == R.id.xml_turizm432_btnreklam) {
            try {
                if (gelenZaman - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showAdDialog();
            }
            catch (Exception e1){
                GameHelper.logError(e1.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before setContentView, because the window rejects feature
        // requests once content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences paylasimv = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The language code from "oyun_ayar_dil" defaults to "en". It is applied to the default
        // Locale and the resource configuration before setContentView, so strings inflated with
        // the layout and read later use that language.
        String jezek = paylasimv.getString("oyun_ayar_dil", "en");
        Locale locydil = new Locale(jezek);
        Locale.setDefault(locydil);
        Configuration configgec = new Configuration();
        configgec.locale = locydil;
        getBaseContext().getResources().updateConfiguration(configgec, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_turizm);

        mainTextView = findViewById(R.id.xml_turizm432_textorta);
        main_list_tfrm = findViewById(R.id.xml_turist_invest5554);
        btnGeri = findViewById(R.id.xml_turizm432_btngeri);
        btnFiyat = findViewById(R.id.xml_turizm432_btnfiyat);
        btnReklam = findViewById(R.id.xml_turizm432_btnreklam);
        btnDunya = findViewById(R.id.xml_turizm432_btndunya);
        // All four buttons route to onClick. Their listeners are set before refreshView so that
        // the screen is interactive once it is populated.
        btnGeri.setOnClickListener(this);
        btnFiyat.setOnClickListener(this);
        btnReklam.setOnClickListener(this);
        btnDunya.setOnClickListener(this);
        // This first call fills the summary text, the ad button and the building list.
        // visibleState is still null here, so no list state is restored.
        refreshView();
    }
}
