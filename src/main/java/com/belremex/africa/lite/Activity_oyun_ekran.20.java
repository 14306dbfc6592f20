package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.Locale;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener{

    public TextView oyunTITLE;public TextView oyunSUBT1;
    public Button extraButton;
    public Button xml_oyunekranVIDEO;
    public ImageButton xml_oyunekranGUNBITIR;

    private RewardedAd rewardedAd; private ads.FullScreenAd interstitialAd;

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
                xml_oyunekranGUNBITIR.setEnabled(false);
                xml_oyunekranGUNBITIR.setAlpha(0.4f);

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
            xml_oyunekranVIDEO.setVisibility(View.VISIBLE);

            // The shake animation plays only on draws above 92, roughly 8 in 100.
            if (GameHelper.randomInRange(1,100) > 92) {
                //Titreme Animasyonu
                Animation titrmeanim = AnimationUtils.loadAnimation(this,R.anim.animasyon_titreme);
                xml_oyunekranVIDEO.startAnimation(titrmeanim);
                //Titreme Animasyonu
            }

            } else {
            xml_oyunekranVIDEO.setVisibility(View.GONE);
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

}
