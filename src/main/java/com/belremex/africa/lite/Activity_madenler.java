/*
 * Runs the mines screen: it lists ten mines with their stored resource and processed-amount
 * values, shows whether mine searching is on, and lets the player pick the active mine, turn part
 * of a mine's stock into money, or buy levels of two devices. All state lives in one private
 * SharedPreferences file. Each method reads that file fresh, and writes go through aYazKaydet;
 * after a write, aListeYenile rebuilds the header and list from the file. Dialogs are built anew
 * on each use. The click handlers share one static timestamp, so a second tap on any control that
 * comes too soon after the first is ignored.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is itself the click listener for the four header buttons; list rows and dialog
 * buttons use lambdas that forward to the private methods below.
 */
public class Activity_madenler extends AppCompatActivity implements View.OnClickListener
{//Sınıf Başı

    //Değişken Tanımları
    public ImageButton xml_maden_btngeri, xml_maden_arama1, xml_maden_arama0;
    public Button xml_maden_btncihaz;
    public TextView xml_maden_orta1, xml_maden_orta2;
    /**
     * aListeYenile gives this list a fresh adapter on every call; yhz_maden_listecircu carries its
     * scroll state across those rebuilds.
     */
    public ListView xml_maden_analiste;
    /**
     * Holds the ListView state saved just before a dialog is dismissed and the list refreshed;
     * aListeYenile restores it after setting the new adapter. It stays null until the first save,
     * and nothing is restored while it is null.
     */
    public Parcelable yhz_maden_listecircu;
    //Zaman Kontrolleri
    private static long yhz_01_zkol=0;


    //***METOTLAR***
    /*Maden belirlenir*/
    private void yHzMadenBelirle(String xarg01, Dialog xarg02, View xarg03)
    {
        try
        {
            //Çift Tıklama Denetimi
            if(SystemClock.elapsedRealtime()-yhz_01_zkol <500){return;}
            // The timestamp is a static field, so the debounce window is shared by every click
            // handler in the class and persists across instances; only the threshold differs per
            // handler, from 200 to 700 ms.
            yhz_01_zkol=SystemClock.elapsedRealtime();

            //Seçimi Kaydet & Diyaloğu Kapat
            aYazKaydet("maden_id",xarg01);
            // Saved before dismiss and refresh so the rebuilt list reopens at the same scroll
            // position.
            yhz_maden_listecircu=xml_maden_analiste.onSaveInstanceState();
            xarg02.dismiss();
            // The refresh reads maden_id back from preferences; apply() updates the in-memory
            // preferences at once, so the new mine name shows right away.
            aListeYenile();
        }
        catch (Exception ex){GameHelper.logError(ex.getMessage());}
    }
    /*** Maden Onay Diyaloğunu Göster ***/
    public void aMadenOnayDiyalog(final String xarg01)
    {
        // xarg01 is the one-based mine number as a string, '1' to '10', built from position+1 in
        // yhzOnMadenItemClick. It indexes the price array as xarg01-1, so mine '2' pays 7800 per
        // unit, and it also forms the maden_miktar key.
        try
        {
            //DEĞİŞKENLER
            final String dyl_maden_paralar[]={"6300","7800","4100","4500","2100","3800","2900","3400","5500","8400"};  //Kaynaklardan Elde Edilen Paralar
            // Full-screen style with no title and a transparent window background, so only the
            // custom layout is visible.
            final Dialog diyalog_maden = new Dialog(this,R.style.Tema_Tam_Ekran);
            diyalog_maden.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diyalog_maden.setContentView(R.layout.custom_maden_onay);
            diyalog_maden.setCancelable(true);
            diyalog_maden.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Balance, currency symbol and this mine's stock are read once here and captured by
            // the lambdas. The collect button therefore computes with the values as they were when
            // the dialog opened.
            final SharedPreferences dt7756396242= getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            final String dyl_oyu_toplamara=dt7756396242.getString("oyuncu_toplam_para","0");
            final String dyl_oyu_sembol=dt7756396242.getString("oyuncu_sembol","TL");
            final String dyl_maden_miktar=dt7756396242.getString("maden_miktar"+xarg01,"0");

            //Bileşenler
            final TextView xml_alert_matext1 = (TextView) diyalog_maden.findViewById(R.id.xml_alert_matext1);
            final TextView xml_alert_matext2 = (TextView) diyalog_maden.findViewById(R.id.xml_alert_matext2);
            final TextView xml_alert_matext3 = (TextView) diyalog_maden.findViewById(R.id.xml_alert_matext3);
            final SeekBar xml_alert_maseek  = (SeekBar) diyalog_maden.findViewById(R.id.xml_alert_maseek);
            final Button xml_alert_mabtn1  = (Button) diyalog_maden.findViewById(R.id.xml_alert_mabtn1);
            final Button xml_alert_mabtn2  = (Button) diyalog_maden.findViewById(R.id.xml_alert_mabtn2);
            // The stock check right after these lookups hides the collect button, the seek bar and
            // both counters when the stored amount is 0 or less, leaving only the set-mine and
            // close buttons. A non-numeric stock makes parseInt throw, the catch logs it, and the
            // dialog is never shown.
            final Button xml_alert_mabtn3  = (Button) diyalog_maden.findViewById(R.id.xml_alert_mabtn3);
            //Topla Butonu Görünürlük Kontrolü
            if(Integer.parseInt(dyl_maden_miktar)>0){xml_alert_mabtn1.setAlpha(1f); xml_alert_mabtn1.setEnabled(true); xml_alert_mabtn1.setVisibility(View.VISIBLE); xml_alert_maseek.setVisibility(View.VISIBLE); xml_alert_matext2.setVisibility(View.VISIBLE); xml_alert_matext3.setVisibility(View.VISIBLE);}else{xml_alert_mabtn1.setAlpha(0.3f); xml_alert_mabtn1.setEnabled(false); xml_alert_mabtn1.setVisibility(View.GONE); xml_alert_maseek.setVisibility(View.GONE); xml_alert_matext2.setVisibility(View.GONE); xml_alert_matext3.setVisibility(View.GONE);}
            //Max Değeri Belirle
            xml_alert_maseek.setMax(Integer.parseInt(dyl_maden_miktar));
            //Çeviri Değişkenleri
            final String trc_diy_savas_secilen=getResources().getString(R.string.savas_secilen);
            final String trc_beyaz_madenparasi=getResources().getString(R.string.maden_para);

            //Çalışması
            xml_alert_matext1.setText(aMaden_AdiGetir(xarg01));
            // The first label reads 'stock / 0' with zero money because the seek bar starts at
            // progress 0 and onProgressChanged has not fired yet.
            xml_alert_matext2.setText(TextUtils.concat(trc_diy_savas_secilen,String.valueOf(dyl_maden_miktar)," / 0"));
            xml_alert_matext3.setText(TextUtils.concat(trc_beyaz_madenparasi,"0 ", dyl_oyu_sembol));
            // The seek bar max was set to the stored stock, so progress is the number of units to
            // convert, from 0 up to the whole amount.
            xml_alert_maseek.setOnSeekBarChangeListener
                    (
                            new SeekBar.OnSeekBarChangeListener()
                            {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                                {
                                    try
                                    {
                                        // The money preview is price times units: for mine '3'
                                        // (4100) at progress 5 this gives 20500, which goes
                                        // through formatNumber and is followed by the currency
                                        // symbol.
                                        String tmp_sonuc=GameHelper.formatNumber(String.valueOf(Long.parseLong(dyl_maden_paralar[Integer.parseInt(xarg01)-1])*seekBar.getProgress()))+" "+dyl_oyu_sembol;
                                        // Shows the stock and the selected units side by side,
                                        // e.g. stock 12 with progress 5 gives '12 / 5' after the
                                        // label.
                                        xml_alert_matext2.setText(TextUtils.concat(trc_diy_savas_secilen,dyl_maden_miktar," / ",String.valueOf(seekBar.getProgress())));
                                        xml_alert_matext3.setText(TextUtils.concat(trc_beyaz_madenparasi,tmp_sonuc));
                                    }
                                    catch (Exception ex){GameHelper.logError(ex.getMessage());}
                                }
                                // Only value changes update the dialog; touch start and stop need
                                // no handling.
                                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
                            }
                    );
            // The collect handler gets every value it needs as arguments, because they are locals
            // of this method captured by the lambda.
            xml_alert_mabtn1.setOnClickListener((v) -> yhzFunc_kaynak_topla(xml_alert_maseek,xarg01,dyl_maden_paralar,dyl_oyu_toplamara, dyl_maden_miktar,diyalog_maden,dyl_oyu_sembol,v));      //Kaynak Topla
            // Setting the active mine writes only maden_id; stock and money are not touched.
            xml_alert_mabtn2.setOnClickListener((v) -> yHzMadenBelirle(xarg01,diyalog_maden,v));                            //Madeni Belirle
            xml_alert_mabtn3.setOnClickListener((v) -> yhzFunc_kapat(diyalog_maden,v));                                     //Kapat
            //Diyaloğu Göster
            diyalog_maden.show();
        }
        catch (Exception ex) {GameHelper.logError(ex.getMessage());}
    }
    /*Kaynaklar Toplanır*/
    private void yhzFunc_kaynak_topla(SeekBar xarg01, String xarg02, String xarg03[], String xarg04, String xarg05, Dialog xarg06, String xarg07, View xarg08)
    {
        // Collect uses a 560 ms window, so a tap that arrives too soon after the list tap that
        // opened the dialog is ignored.
        try
        {
            //Çift Tıklama Denetimi
            if(SystemClock.elapsedRealtime()-yhz_01_zkol <560){return;}
            yhz_01_zkol=SystemClock.elapsedRealtime();

            //Değişkenler
            String tmp_tno,tmp_mbilgi;
            long tmp_ara1,tmp_ara2;

            //Çalışması
            if(xarg01.getProgress()>0)
            {
                // Success path: the toast color and a '+amount symbol' message are set here and
                // shown after the branch.
                tmp_tno="#004d33";
                tmp_mbilgi="+"+GameHelper.formatNumber(String.valueOf(Long.parseLong(xarg03[Integer.parseInt(xarg02)-1])*xarg01.getProgress()))+" "+xarg07;
                //Yeni Para&Kaynak Miktarlarını Kaydet
                tmp_ara1=Long.parseLong(xarg04)+Long.parseLong(xarg03[Integer.parseInt(xarg02)-1])*xarg01.getProgress();
                // The new balance adds price times units to the balance read when the dialog
                // opened, and the stock drops by the units. Example: balance 1000, mine '1' at
                // 6300, 2 units out of 5 gives balance 13600 and stock 3.
                tmp_ara2=Long.parseLong(xarg05)-xarg01.getProgress();
                //Veriyi Kaydet
                aYazKaydet("oyuncu_toplam_para",String.valueOf(tmp_ara1));
                aYazKaydet("maden_miktar"+xarg02,String.valueOf(tmp_ara2));
                //Diyaloğu Kapat
                yhz_maden_listecircu=xml_maden_analiste.onSaveInstanceState();
                // The dialog is dismissed only on success; with progress 0 it stays open and only
                // the warning toast appears.
                xarg06.dismiss();
                //Veriyi Güncelle
                aListeYenile();
            }
            else
            {
                // With no units selected, a warning text from resources replaces the amount
                // message, and no preference is written.
                tmp_tno="#a6001a";
                tmp_mbilgi=getResources().getString(R.string.dikkat1);
            }
            //Mesajı verir
            GameHelper.showToast(this,tmp_tno,tmp_mbilgi);
        }
        catch (Exception ex){GameHelper.logError(ex.getMessage());}
    }
    /*Diyalog Kapat*/
    private static void yhzFunc_kapat(Dialog xarg01, View xarg02)
    {
        // Static because it uses only the dialog and the static timestamp. Its 200 ms window is
        // the shortest here, so closing is accepted sooner after another tap than the other
        // actions are.
        try
        {
            //Çift Tıklama Denetimi
            if(SystemClock.elapsedRealtime()-yhz_01_zkol <200){return;}
            yhz_01_zkol=SystemClock.elapsedRealtime();

            xarg01.dismiss();
        }
        catch (Exception ex){GameHelper.logError(ex.getMessage());}
    }
    /*** DEVICE BUY METHODS ***/

    /*** Buy First Device ***/
    private void yhzBuyFirstDevice(Dialog xarg01, String xarg02[], String xarg03, View xarg04) {
        // Debounced like the other taps, then delegates with index 0 and the first price from the
        // array that showDeviceDialog passes.
        try {
            if (SystemClock.elapsedRealtime() - yhz_01_zkol < 500) return;
            yhz_01_zkol = SystemClock.elapsedRealtime();
            yhzBuyDevice(xarg01, 0, xarg02[0], xarg03);
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /*** Buy Second Device ***/
    private void yhzBuySecondDevice(Dialog xarg01, String xarg02[], String xarg03, View xarg04) {
        // Same as the first device, but with index 1 and the second price.
        try {
            if (SystemClock.elapsedRealtime() - yhz_01_zkol < 500) return;
            yhz_01_zkol = SystemClock.elapsedRealtime();
            yhzBuyDevice(xarg01, 1, xarg02[1], xarg03);
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /*** Buy Device Logic ***/
    private void yhzBuyDevice(Dialog xarg01, int xarg02, String xarg03, String xarg04) {
        // xarg02 indexes both the '#'-separated maden_cihaz string and the device list; xarg03 is
        // the price as a string, and xarg04 is the display name used in the toast.
        try {
            SharedPreferences dt7 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyu_para_sembol = dt7.getString("oyuncu_sembol", "TL");
            String oyu_para_top = dt7.getString("oyuncu_toplam_para", "0");
            // Device levels are stored as one '#'-joined string; the default holds three zero
            // fields when nothing has been saved.
            String device_var = dt7.getString("maden_cihaz", "0#0#0");

            // Get current level
            String cihaz_var_str = GameHelper.getHashField(device_var, xarg02);
            long cihaz_var = Long.parseLong(cihaz_var_str);
            // The incremented level is saved only if the purchase passes the balance check below.
            cihaz_var++;

            // Check money
            long guncel_para = Long.parseLong(oyu_para_top);
            long budeger = Long.parseLong(xarg03);
            // The cost is subtracted before the check, so the balance must exceed the price.
            // Balance 3000000 with price 2667833 leaves 332167 and succeeds; a balance exactly
            // equal to the price leaves 0 and is refused.
            guncel_para = guncel_para - budeger;

            if (guncel_para > 0) {
                // Update device data
                device_var = GameHelper.replaceField(device_var, "#", xarg02, String.valueOf(cihaz_var));

                // Save to preferences
                aYazKaydet("oyuncu_toplam_para", String.valueOf(guncel_para));
                // Money and the device string are written as two separate keys; only the chosen
                // field of the device string was replaced.
                aYazKaydet("maden_cihaz", device_var);

                // Close dialog and show success message
                xarg01.dismiss();
                // The toast reports the device name and the balance left after the purchase.
                // showDeviceDialog then builds a new panel that re-reads maden_cihaz, since this
                // one was just dismissed.
                GameHelper.showToast(this, "#457725",
                        getResources().getString(R.string.maden_cihaz_onay) + "\n➡ " + xarg04 + "\n\n" +
                                getResources().getString(R.string.para) + GameHelper.formatNumber(String.valueOf(guncel_para)) + " " + oyu_para_sembol);

                // Reopen device panel to show updated values
                showDeviceDialog();
            } else {
                // A refused purchase leaves the panel open and the preferences unchanged.
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /*** DISPLAY METHODS ***/
    /*Maden Adını Getir***/
    private String aMaden_AdiGetir(String xarg01)
    {
        // Callers get this empty default when the number is not numeric or lies outside 1 to 10,
        // because the catch below swallows the error.
        String kayaturu="";
        try
        {
            final String dyl_maden_kayaturu[]={getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)};
            // One-based lookup: '1' maps to maden_ad01 and '10' to maden_ad10.
            kayaturu=dyl_maden_kayaturu[Integer.parseInt(String.valueOf(xarg01))-1];
        }
        catch (Exception ex) {/* Geçersiz maden numarasında boş ad döner */}
        return kayaturu;
    }
    /*** ListView Yenileme ***/
    private void aListeYenile()
    {
        // The refresh is split into two try blocks, so a failure while updating the header texts
        // still lets the list be rebuilt.
        try
        {
            //Verileri getir
            SharedPreferences dt7756396242=getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            // The active mine defaults to '1' when none has been chosen.
            String tg_madenid=dt7756396242.getString("maden_id","1");

            // Only the exact string 'ACIK' counts as searching on. Any other stored value,
            // including the 'KAPALI' default, takes the stopped branch, which enables the start
            // button, dims the stop button and shows the stopped text in the red color.
            String tg_maden_arama0=dt7756396242.getString("maden_arama", "KAPALI");
            if(tg_maden_arama0.equals("ACIK")){xml_maden_arama1.setAlpha(0.4f); xml_maden_arama1.setClickable(false); xml_maden_arama0.setAlpha(1f); xml_maden_arama0.setClickable(true); xml_maden_orta1.setText(TextUtils.concat(getResources().getString(R.string.maden_arama_devam),"...")); xml_maden_orta1.setTextColor(Color.parseColor("#457725"));}else{xml_maden_arama1.setAlpha(1f); xml_maden_arama1.setClickable(true); xml_maden_arama0.setAlpha(0.4f); xml_maden_arama0.setClickable(false); xml_maden_orta1.setText(TextUtils.concat(getResources().getString(R.string.maden_arama_durdu))); xml_maden_orta1.setTextColor(Color.parseColor("#a6001a"));}
            // The header joins the fixed label and the active mine's name, each styled in its own
            // color at 0.9 size.
            xml_maden_orta2.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.maden_uygula), "#000000", 0.9f),GameHelper.createStyledText(aMaden_AdiGetir(tg_madenid), "#7b5141", 0.9f)));


        }
        catch (Exception ex) {GameHelper.logError(ex.getMessage());}

        // The second block builds ten rows in fixed order; row i shows drawable i, name i,
        // maden_kaynak(i+1) and maden_miktar(i+1).
        try
        {
            //Veriler Atanıyor
            final int dyl_resim[]=new int[]{R.drawable.maden_res1,R.drawable.maden_res2,R.drawable.maden_res3,R.drawable.maden_res4,R.drawable.maden_res5,R.drawable.maden_res6,R.drawable.maden_res7,R.drawable.maden_res8,R.drawable.maden_res9,R.drawable.maden_res10};
            final String dyl_kaynak=getResources().getString(R.string.maden_kaynak);
            final String dyl_uretim=getResources().getString(R.string.maden_islenen);
            final String dyl_ad[]={getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)};
            SharedPreferences dt7756396242= getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String dyl_kayak1=dt7756396242.getString("maden_kaynak1","0");
            String dyl_kayak2=dt7756396242.getString("maden_kaynak2","0");
            String dyl_kayak3=dt7756396242.getString("maden_kaynak3","0");
            String dyl_kayak4=dt7756396242.getString("maden_kaynak4","0");
            String dyl_kayak5=dt7756396242.getString("maden_kaynak5","0");
            String dyl_kayak6=dt7756396242.getString("maden_kaynak6","0");
            String dyl_kayak7=dt7756396242.getString("maden_kaynak7","0");
            String dyl_kayak8=dt7756396242.getString("maden_kaynak8","0");
            String dyl_kayak9=dt7756396242.getString("maden_kaynak9","0");
            String dyl_kayak10=dt7756396242.getString("maden_kaynak10","0");
            String dyl_miktar1=dt7756396242.getString("maden_miktar1","0");
            String dyl_miktar2=dt7756396242.getString("maden_miktar2","0");
            String dyl_miktar3=dt7756396242.getString("maden_miktar3","0");
            String dyl_miktar4=dt7756396242.getString("maden_miktar4","0");
            String dyl_miktar5=dt7756396242.getString("maden_miktar5","0");
            String dyl_miktar6=dt7756396242.getString("maden_miktar6","0");
            String dyl_miktar7=dt7756396242.getString("maden_miktar7","0");
            String dyl_miktar8=dt7756396242.getString("maden_miktar8","0");
            String dyl_miktar9=dt7756396242.getString("maden_miktar9","0");
            String dyl_miktar10=dt7756396242.getString("maden_miktar10","0");
            // Both arrays line up by position with the drawables and names, so index 0 is mine 1.
            String dyl_kenar[]=new String[]{dyl_kayak1,dyl_kayak2,dyl_kayak3,dyl_kayak4,dyl_kayak5,dyl_kayak6,dyl_kayak7,dyl_kayak8,dyl_kayak9,dyl_kayak10};
            String dyl_miktar[]=new String[]{dyl_miktar1,dyl_miktar2,dyl_miktar3,dyl_miktar4,dyl_miktar5,dyl_miktar6,dyl_miktar7,dyl_miktar8,dyl_miktar9,dyl_miktar10};
            //ListView'a bağlanacak verileri bir listeye ekliyoruz
            List<HashMap<String,String>> veriler = new ArrayList<HashMap<String, String>>();
            for(int sayac=0;sayac<10;sayac++)
            {
                HashMap<String,String> deger=new HashMap<String, String>();
                // Drawable ids are stored as strings; when binding to an ImageView, SimpleAdapter
                // parses such a string as a resource id.
                deger.put("xma_logo",Integer.toString(dyl_resim[sayac]));
                deger.put("xma_ad",dyl_ad[sayac]);
                deger.put("xma_detay1",dyl_kaynak+dyl_kenar[sayac]);
                // Only the processed amount goes through formatNumber; the resource value is shown
                // as stored.
                deger.put("xma_detay2",dyl_uretim+GameHelper.formatNumber(dyl_miktar[sayac]));
                veriler.add(deger);
            }
            // Keys and view ids pair up by position: xma_logo fills xml_maden_solo_res, xma_ad
            // fills xml_maden_solo_ad, and so on.
            String[] bilgiyeri = {"xma_logo", "xma_ad", "xma_detay1", "xma_detay2"};
            int[] idyeri = {R.id.xml_maden_solo_res, R.id.xml_maden_solo_ad, R.id.xml_maden_solo_detay1, R.id.xml_maden_solo_detay2};
            SimpleAdapter adaptor = new SimpleAdapter(getBaseContext(), veriler, R.layout.madenler_solo, bilgiyeri, idyeri);
            // Setting a new adapter resets the scroll position, which is why the saved state is
            // restored after it.
            xml_maden_analiste.setAdapter(adaptor);
            // Row positions 0 to 9 become mine numbers 1 to 10 in the click handler.
            xml_maden_analiste.setOnItemClickListener((parent, view, position, id) -> yhzOnMadenItemClick(parent, view, position, id));
            if(yhz_maden_listecircu!=null)
            {
                xml_maden_analiste.onRestoreInstanceState(yhz_maden_listecircu);
            }
        }
        catch (Exception ex)
        {
            GameHelper.logError(ex.getMessage());
        }
    }
    /*** List Item Click Handler ***/
    private void yhzOnMadenItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Uses a 700 ms window, then opens the dialog with position+1, which matches the
            // one-based keys maden_miktar1 to maden_miktar10.
            if (SystemClock.elapsedRealtime() - yhz_01_zkol < 700) return;
            yhz_01_zkol = SystemClock.elapsedRealtime();
            aMadenOnayDiyalog(String.valueOf(position + 1));
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Save preference value
     */
    private void aYazKaydet(String key, String value) {
        // Each call opens an editor, writes one string and applies it, so a caller that saves two
        // keys issues two separate applies.
        try {
            SharedPreferences dt7756396242 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor dt7editor = dt7756396242.edit();
            dt7editor.putString(key, value);
            dt7editor.apply();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Show Device Dialog (Maden Cihazları Paneli)
     */
    public void showDeviceDialog() {
        // Builds a fresh panel on each call, so yhzBuyDevice can show updated levels simply by
        // calling it again.
        try {
            // Constants
            final String[] dyl_cihaz_fiyatlar = {"2667833", "4529661"};
            final String dyl_cihaz_e_ad1 = getResources().getString(R.string.maden_cihaz_ad1);
            final String dyl_cihaz_e_ad2 = getResources().getString(R.string.maden_cihaz_ad2);
            final String dyl_cihaz_e_aciklama = getResources().getString(R.string.maden_cihaz_e1);
            final String dyl_cihaz_e_fiyat = getResources().getString(R.string.maden_cihaz_e2);

            // Dialog oluştur
            Dialog device_diyalog = new Dialog(this, R.style.Tema_Tam_Ekran);
            device_diyalog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            device_diyalog.setContentView(R.layout.custom_maden_cihaz);
            device_diyalog.setCancelable(true);
            device_diyalog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Bileşenler
            final TextView xml_dl_maden_cihaz_242text1 = device_diyalog.findViewById(R.id.xml_maden_cihaz_242_text1);
            final TextView xml_dl_maden_cihaz_242text2 = device_diyalog.findViewById(R.id.xml_maden_cihaz_242_text2);
            final ImageButton xml_dl_maden_cihaz_242buton1 = device_diyalog.findViewById(R.id.xml_maden_cihaz_242_buton1);
            final ImageButton xml_dl_maden_cihaz_242buton2 = device_diyalog.findViewById(R.id.xml_maden_cihaz_242_buton2);

            // Veriler
            SharedPreferences dt7756396242 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            final String dyl_oyu_sembol = dt7756396242.getString("oyuncu_sembol", "TL");
            // Only the first two '#' fields are read and shown, one per device button.
            String dyl_sayac_cihaz = dt7756396242.getString("maden_cihaz", "0#0#0");

            String dyl_sayac_cihaz1 = GameHelper.getHashField(dyl_sayac_cihaz,0);
            String dyl_sayac_cihaz2 = GameHelper.getHashField(dyl_sayac_cihaz,1);

            // Renkli metinler
            SpannableString cihaz1 = GameHelper.createStyledText(dyl_cihaz_e_ad1, "#00477e", 0.9f);
            SpannableString cihaz1_bilgi = GameHelper.createStyledText(dyl_cihaz_e_aciklama + dyl_sayac_cihaz1, "#0b0b0d", 0.9f);
            // Each device block has three styled parts (name, current level, price) joined with
            // newlines below.
            SpannableString cihaz1_fiyat = GameHelper.createStyledText(dyl_cihaz_e_fiyat + GameHelper.formatNumber(dyl_cihaz_fiyatlar[0]) + " " + dyl_oyu_sembol, "#ce3500", 0.9f);

            SpannableString cihaz2 = GameHelper.createStyledText(dyl_cihaz_e_ad2, "#00477e", 0.9f);
            SpannableString cihaz2_bilgi = GameHelper.createStyledText(dyl_cihaz_e_aciklama + dyl_sayac_cihaz2, "#0b0b0d", 0.9f);
            SpannableString cihaz2_fiyat = GameHelper.createStyledText(dyl_cihaz_e_fiyat + GameHelper.formatNumber(dyl_cihaz_fiyatlar[1]) + " " + dyl_oyu_sembol, "#ce3500", 0.9f);

            // Birleştir ve göster
            xml_dl_maden_cihaz_242text1.setText(TextUtils.concat(cihaz1, "\n", cihaz1_bilgi, "\n", cihaz1_fiyat));
            xml_dl_maden_cihaz_242text2.setText(TextUtils.concat(cihaz2, "\n", cihaz2_bilgi, "\n", cihaz2_fiyat));

            // Event handlers
            xml_dl_maden_cihaz_242buton1.setOnClickListener((v) -> yhzBuyFirstDevice(device_diyalog, dyl_cihaz_fiyatlar, dyl_cihaz_e_ad1, v));
            // Both buttons capture the same dialog, so a successful purchase dismisses this panel
            // before the new one opens.
            xml_dl_maden_cihaz_242buton2.setOnClickListener((v) -> yhzBuySecondDevice(device_diyalog, dyl_cihaz_fiyatlar, dyl_cihaz_e_ad2, v));

            // Show dialog
            device_diyalog.show();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }



    //*** Sistem Başı ***//
    /*Geri Düğmesine Basılması*/
    @Override
    public void onBackPressed() {
        try {
            // Back opens Activity_oyun_ekran through launchActivity instead of using the default
            // back behavior.
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }
    /*Tıklama Eventleri*/
    @Override
    public void onClick(View v)
    {
        // The four header buttons share this listener; each branch has its own 500 ms debounce and
        // try block.
        if(v.getId()==R.id.xml_maden_btngeri)
        {
            try
            {
                //Çift Tıklama Denetimi
                if(SystemClock.elapsedRealtime()-yhz_01_zkol <500){return;}
                yhz_01_zkol=SystemClock.elapsedRealtime();

                onBackPressed();
            }
            catch (Exception ex) {GameHelper.logError(ex.getMessage());}
        }
        else if(v.getId()==R.id.xml_maden_btncihaz)
        {
            try
            {
                //Çift Tıklama Denetimi
                if(SystemClock.elapsedRealtime()-yhz_01_zkol <500){return;}
                yhz_01_zkol=SystemClock.elapsedRealtime();

                showDeviceDialog();
            }
            catch (Exception ex) {GameHelper.logError(ex.getMessage());}
        }
        else if(v.getId()==R.id.xml_maden_arama1)
        {
            try
            {
                //Çift Tıklama Denetimi
                if(SystemClock.elapsedRealtime()-yhz_01_zkol <500){return;}
                yhz_01_zkol=SystemClock.elapsedRealtime();

                // Turning search on only stores 'ACIK'; the refresh then swaps which of the two
                // search buttons is enabled and updates the status text.
                aYazKaydet("maden_arama","ACIK");
                aListeYenile();
            }
            catch (Exception ex) {GameHelper.logError(ex.getMessage());}
        }
        else if(v.getId()==R.id.xml_maden_arama0)
        {
            try
            {
                //Çift Tıklama Denetimi
                if(SystemClock.elapsedRealtime()-yhz_01_zkol <500){return;}
                yhz_01_zkol=SystemClock.elapsedRealtime();

                // Turning search off stores 'KAPALI', which the refresh treats like any value
                // other than 'ACIK'.
                aYazKaydet("maden_arama","KAPALI");
                aListeYenile();
            }
            catch (Exception ex) {GameHelper.logError(ex.getMessage());}
        }
    }
    /*Sayfa Yükleme İşlemleri*/
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences dt7756396242=getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
        // The language comes from oyun_ayar_dil (default 'en') and is applied to the resources
        // before the layout is inflated, so the layout and later getString calls use that
        // language.
        String locale=dt7756396242.getString("oyun_ayar_dil","en");Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_madenler);

        // Bileşenleri Tanımla
        xml_maden_btngeri=(ImageButton) findViewById(R.id.xml_maden_btngeri);
        xml_maden_btncihaz= (Button)findViewById(R.id.xml_maden_btncihaz);
        xml_maden_arama1=(ImageButton) findViewById(R.id.xml_maden_arama1);
        xml_maden_arama0=(ImageButton) findViewById(R.id.xml_maden_arama0);
        xml_maden_orta1 = (TextView)findViewById(R.id.xml_maden_orta11);
        xml_maden_orta2 = (TextView)findViewById(R.id.xml_maden_orta22);
        // All views must be bound before aListeYenile runs, because it writes to the header texts,
        // the search buttons and the list.
        xml_maden_analiste=(ListView)findViewById(R.id.xml_maden_analiste);

        // Tıklama ayarla
        xml_maden_btngeri.setOnClickListener (this);
        xml_maden_btncihaz.setOnClickListener (this);
        xml_maden_arama1.setOnClickListener (this);
        xml_maden_arama0.setOnClickListener (this);

        // Veriyi Yenile
        aListeYenile();
    }
    //*** Sistem Sonu ***//

}//Sınıf Sonu
