package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one timestamp is shared by every guarded handler and every instance of this
     * screen. A tap on any of them starts the waiting window for all the others.
     */
    private static long lastClickTime = 0;

    private RewardedAd rewardedAd;
    public TextView titleText, subtitleText;
    public Button actionButton;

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
                        // The chosen slot is stored through setLevel and read back with getLevel
                        // below.
                        setLevel(Activity_oyun_ekran.this, regionCodes.get(spinner.getSelectedItemPosition()));

                        //bilgi çek
                        try{
                            SharedPreferences preferences = getSharedPreferences("dat7756396242",MODE_PRIVATE);

                            String oyunULKE = preferences.getString("oyunULKE"+getLevel(Activity_oyun_ekran.this),"");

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
}
