package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_oyun_ekran extends AppCompatActivity
        implements View.OnClickListener{

    public String currencySymbol = "$";

    // Basit çift tıklama engelleme
    private static long lastClickTime = 0;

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

    public static void refreshScreen(Activity_oyun_ekran host, LinearLayout check, Button b,TextView t1, SpannableString c1, SpannableString c2, SpannableString c3, SpannableString c4, SpannableString c5, SpannableString c6, SpannableString c7,SpannableString c8, SpannableString c9, TextView t2, TextView t3, ProgressBar p1, ProgressBar p2, ProgressBar p3,String id, Button b2, Dialog dialog, View v)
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
}
