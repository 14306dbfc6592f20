package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Game screen activity. Its state lives in one private preferences file as '#'-separated records,
 * and each helper reads a record, edits one field and writes the whole string back. Field
 * positions are fixed per record type, so they must match everywhere the same key is read.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView subtitleText;
    public Button actionButton;
    public String currencySymbol = "$";
    /**
     * Static and shared by every click handler below, each with its own window (550, 450, 240 or
     * 540 ms). A tap on any dialog button is dropped if it comes within that handler's window
     * after the last accepted tap on any handler.
     */
    private static long lastClickTime;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;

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

}
