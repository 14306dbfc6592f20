package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Game screen activity. Events read and rewrite the "oyunULKE<n>" records (n = 1..100) in the
 * "dat7756396242" preferences. Each record is a '#'-separated string, and some fields hold
 * '-'-separated sub-records. Fields are addressed by index, so the layout must stay the same
 * everywhere.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{

    public Button actionButton;

    /**
     * Static, so one debounce timestamp is shared by every handler below and by every instance of
     * this screen. A tap on any guarded button blocks the others for 640 or 700 ms.
     */
    private static long lastClickTime = 0;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;

    public String currencySymbol = "$";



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
                SharedPreferences aiPref = getSharedPreferences("dat7756396242", 0);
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
            String nDizge = getSharedPreferences("dat7756396242", 0).getString("oyunULKE" + countryID, "");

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
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", 0);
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
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", 0);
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
                SharedPreferences oyunPref = getSharedPreferences("dat7756396242", 0);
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

                showBattleReport(flagIdentifier, mesaj1, mesaj2, mesaj3, mesaj4, mesaj5, mesaj6, mesaj7);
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
            SharedPreferences aiPref = getSharedPreferences("dat7756396242", 0);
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



}//end
