package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity
        implements  View.OnClickListener
{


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
     * Shared by every handler in this class, and static, so it also carries over between
     * instances. A click in one handler starts the cooldown for all the others, each measured
     * against its own window. For example, a click accepted by addMoneyToPlayer at time t makes
     * dismissDialogShort ignore clicks until t+240 ms.
     */
    private static long lastClickTime = 0;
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
            String existing_codes = getSharedPreferences("dat7756396242", 0).getString("bedava_kod","0");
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
            var oyuncu  =   getSharedPreferences("dat7756396242", 0);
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
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242",0).edit(); // store the preferences in this file and open it for editing.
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
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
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
            String new_beraber825966 = getSharedPreferences("dat7756396242", 0).getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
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
            var oyuncu  = getSharedPreferences("dat7756396242", 0);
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
            var oyuncu = getSharedPreferences("dat7756396242", 0);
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
            SharedPreferences              pref = getSharedPreferences("dat7756396242",0);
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


}
