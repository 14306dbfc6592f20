/*
 * Runs a game's factory screen. It lists twenty products with their unit cost and a per-product
 * value, takes an order for one of them, and shows or cancels the production that is running. All
 * state lives in one SharedPreferences file that each method reopens: the balance, the currency
 * symbol, a twenty-field '#'-separated detail string, and a "days#product#amount" production
 * record. onCreate sets the locale, binds the views and calls loadFactoryState, which shows either
 * the list or the in-progress status. A row tap opens an order dialog whose confirm button charges
 * the balance, writes the record and calls loadFactoryState again.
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
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Activity_fabrika extends AppCompatActivity
{

    /**
     * The product list. It is hidden and disabled while a production record with positive days
     * exists.
     */
    public ListView s;
    public ImageButton btngeri,btnistek;
    public Button btniptal;
    public TextView bb;
    /**
     * Scroll state of the list, saved just before a confirmed order reloads the screen and
     * restored at the end of loadFactoryState so the list keeps its position.
     */
    public Parcelable listParcelable;

    /**
     * Static, so one timestamp debounces the back, request and cancel buttons, list taps and order
     * confirms together, across every instance of this activity. A tap inside the window of any
     * earlier tap is dropped.
     */
    private static long lastClickTime;
    /**
     * Row icons. Their length sets the number of rows built in loadFactoryState, so the name
     * array, GameHelper.factoryCosts and the detail fields must have at least this many entries.
     */
    public final int[] Images = {R.drawable.fabrika_kaynak1, R.drawable.fabrika_kaynak2, R.drawable.fabrika_kaynak3, R.drawable.fabrika_kaynak4, R.drawable.fabrika_kaynak5, R.drawable.fabrika_kaynak6, R.drawable.fabrika_kaynak7, R.drawable.fabrika_kaynak8, R.drawable.fabrika_kaynak9, R.drawable.fabrika_kaynak10, R.drawable.fabrika_kaynak11, R.drawable.fabrika_kaynak12, R.drawable.fabrika_kaynak13, R.drawable.fabrika_kaynak14, R.drawable.fabrika_kaynak15, R.drawable.fabrika_kaynak16, R.drawable.fabrika_kaynak17, R.drawable.fabrika_kaynak18, R.drawable.fabrika_kaynak19, R.drawable.fabrika_kaynak20};

    /**
     * Static bridge used by the order dialog's text watcher to refresh the cost summary on the
     * given activity instance.
     */
    public static void fabrikaayarla(Activity_fabrika sombared, String z, String detay3, String sembol, TextView bilgi)
    {
        sombared.fabrikaguncelle(z, detay3, sembol, bilgi);
    }

    /**
     * Builds the full-screen order dialog for the product at position. detay is its name,
     * birimfiyat its unit cost, and yenipara the balance captured when the list was last loaded.
     */
    private void fabrikaayarla2(final int position, final String detay, final String birimfiyat, final String sembol, final String yenipara)
    {
        try
        {
            final Dialog z = new Dialog(this,R.style.Tema_Tam_Ekran);
            z.requestWindowFeature(Window.FEATURE_NO_TITLE);
            z.setContentView(R.layout.fabrika_custom_menu);
            z.setCancelable(true);

            final TextView bilgi1,bilgi2,bilgi3;

            final ImageButton ibtnkapat;
            final Button btnonay;
            final EditText miktar;
            bilgi1 =  z.findViewById(R.id.xml_alertfabcus1);
            bilgi2 =  z.findViewById(R.id.xml_alertfabcus2);
            bilgi3 =  z.findViewById(R.id.xml_alertfabcus3);
            ibtnkapat =  z.findViewById(R.id.xml_alertfabcusbtn3);
            btnonay =  z.findViewById(R.id.xml_alertfabcusbtn2);
            miktar =  z.findViewById(R.id.xml_alertfabcuseditt);
            final String sembool = sembol;

            try
            {
                bilgi1.setText(TextUtils.concat(detay));
                // Estimated capacity: the balance divided by the unit cost, minus two, floored at
                // zero. For example, a balance of 10000 and a cost of 1500 give 6 - 2 = 4. A cost
                // of "0" throws here, and only the log records it, so bilgi3 stays empty.
                long gun1 = Long.parseLong(yenipara) / Long.parseLong(birimfiyat);
                gun1 = gun1 -2;
                if(gun1 <=0)  gun1 =0;

                bilgi3.setText(TextUtils.concat(getResources().getString(R.string.fabrika_info),"\n", getResources().getString(R.string.uret_kapasite),GameHelper.formatNumber(String.valueOf(gun1))));

            } catch (Exception e2)
            {
                GameHelper.logError(e2.getMessage());
            }

            // An amount of "0" is not positive, so the summary starts with the prompt text instead
            // of a cost.
            fabrikaguncelle("0","0",sembool,bilgi2);

            miktar.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Recomputes the summary from the whole field text on every edit, so a cleared
                    // or non-numeric field falls back to the prompt through fabrikaguncelle's
                    // catch.
                    Activity_fabrika.fabrikaayarla(Activity_fabrika.this, miktar.getText().toString(),birimfiyat,sembool,bilgi2);
                }
            });

            //onay button

            btnonay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)return;
                        lastClickTime = SystemClock.elapsedRealtime();

                        final String speri = miktar.getText().toString();

                        StyleableToast toast;

                        // Empty or non-numeric input, or an amount whose cost overflows a long,
                        // throws and is only logged, with no toast.
                        // Zero or a negative amount gets the prompt toast.
                        if(Long.parseLong(speri)>0)
                        {

                            SharedPreferences oyunAYAR = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);

                            // The balance is reread here rather than taken from yenipara, so the
                            // charge uses the stored value at confirm time.
                            final String sprenker = oyunAYAR.getString("oyuncu_toplam_para", "0");

                            // multiplyExact throws ArithmeticException on overflow, so an order
                            // too large for a long is rejected through the catch and never
                            // charged.
                            long imalatbedeli =Math.multiplyExact(Long.parseLong(speri), Long.parseLong(birimfiyat));

                            long kalanpara = Long.parseLong(sprenker)- imalatbedeli;

                            long uretimgunu = calculateProductionDays(Long.parseLong(speri), Long.parseLong(birimfiyat));

                            // The test is strict. A balance of 5000 and a cost of 5000 leave 0 and
                            // get the insufficient-balance toast, so an order can never spend the
                            // whole balance.
                            if(kalanpara>0)
                            {
                                // Same layout that loadFactoryState parses by field index 0, 1, 2.
                                // For example, 3 days, row 4 and amount 1000 give "3#4#1000".
                                String uretimozeti = uretimgunu+"#"+position+"#"+speri;

                                GameHelper.logError(uretimozeti);

                                oyunAYAR = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = oyunAYAR.edit();
                                editor.putString("oyuncu_toplam_para",String.valueOf(kalanpara));
                                editor.putString("sys_day_envanter",String.valueOf(uretimozeti));
                                editor.apply();

                                listParcelable = s.onSaveInstanceState();


                                z.dismiss();

                                // calculateProductionDays never returns less than one, so this
                                // reload always switches the screen to the in-progress status and
                                // hides the list.
                                loadFactoryState();

                            }
                            else
                            {
                                toast = StyleableToast.makeText(Activity_fabrika.this,getResources().getString(R.string.yetersiz_bakiye),Toast.LENGTH_LONG,R.style.alertFONT_HATA);
                                toast.show();
                            }

                        }
                        else
                        {
                            toast = StyleableToast.makeText(Activity_fabrika.this,getResources().getString(R.string.uret_gir),Toast.LENGTH_LONG,R.style.alertFONT_HATA);
                            toast.show();
                        }

                    } catch (Exception e2)
                    {
                        GameHelper.logError(e2.getMessage());
                    }
                }
            });

            //iptal button
            ibtnkapat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    fabrikaiptal(z, v);
                }
            });

            z.show();

        } catch (final Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }

    }

    /**
     * Integer arithmetic evaluated left to right: the unit cost is divided by 5632 first, then
     * multiplied by the amount, then divided by 541. A unit cost below 5632 therefore always
     * yields zero before the floor.
     */
    public static long calculateProductionDays(long production, long costPerUnit) {
        long days;
        try {
            // Example: a cost of 11264 and an amount of 1000 give 11264/5632 = 2, 2*1000 = 2000,
            // 2000/541 = 3 days. A cost of 1500 gives 0, which becomes 1.
            days = costPerUnit / 5632 * production / 541;
        } catch (Exception e) {
          return 1;
        }
        // production always takes at least one day
        if (days <= 0) {
            return 1;
        }
        return days;
    }

    /**
     * Closes the order dialog without writing anything.
     */
    private static void fabrikaiptal(Dialog z, View v)
    {
        z.dismiss();
    }

    /**
     * Confirmed cancel of the running production. Only the record is reset; the balance is left as
     * it is.
     */
    private void fabrikaiptal2(Dialog z, View v)
    {
        try {
            SharedPreferences oyunAYAR = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = oyunAYAR.edit();
            // "0#0#0" equals the default used by loadFactoryState, so days read 0 and the reload
            // shows the list again.
            editor.putString("sys_day_envanter","0#0#0");
            editor.apply();
            z.dismiss();
            loadFactoryState();
        } catch (Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }


    }

    /**
     * Dismisses the cancel-confirmation dialog and leaves the production record untouched.
     */
    private static void fabrikamiptal(Dialog z, View v)
    {

        z.dismiss();

    }

    /**
     * Shows the yes/no confirmation for cancelling production. The first button routes to
     * fabrikaiptal2 and the second only closes the dialog.
     */
    private void fabrikamiptal2()
    {
        try
        {
            final Dialog z = new Dialog(this,R.style.Tema_Tam_Ekran);
            z.requestWindowFeature(Window.FEATURE_NO_TITLE);
            z.setContentView(R.layout.custom_oyun_kapat_onay);
            z.setCancelable(true);
            final Window window = z.getWindow();
            // Throws NullPointerException if the dialog has no window; the outer catch logs it and
            // no dialog is shown.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button okey,iptal;
            final TextView bilgi;
            bilgi =  z.findViewById(R.id.xml_ccxccBILGI);
            okey =  z.findViewById(R.id.xml_ccxccKAPAT1);
            iptal =  z.findViewById(R.id.xml_ccxccKAPAT2);

            final SpannableString bbb1 = GameHelper.createStyledText(getResources().getString(R.string.fab_baaz1), "#154889", 1.1f);
            final SpannableString bbb2 = GameHelper.createStyledText("( "+getResources().getString(R.string.fab_baaz2)+" )", "#a02128", 0.9f);

            bilgi.setText(TextUtils.concat(bbb1,"\n",bbb2));

            okey.setText(getResources().getString(R.string.fab_baaz3));
            iptal.setText(getResources().getString(R.string.fab_baaz4));

            okey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabrikaiptal2(z, v);
                }
            });

            iptal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabrikamiptal(z, v);}
            });

            z.show();

        } catch (final Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }

    }

    /**
     * Writes a three-line summary into bilgi: amount, total cost with the currency symbol, and
     * production days. An amount of zero or less shows the prompt. So does an unparsable amount,
     * or one whose cost overflows a long, through the catch.
     */
    private void fabrikaguncelle(final String speri, final String birimfiyat, final String sembool,TextView bilgi){

       // Any exception in the block, including a parse failure or multiplication overflow, lands
       // in the catch, which writes the same prompt as the non-positive branch.
       try
        {
            CharSequence bbb5;


            if (Long.parseLong(speri)>0)
            {
                final long miktar = Long.parseLong(speri);

                final long urunBEDEL = Long.parseLong(birimfiyat);

                final long uretimsuresi = calculateProductionDays(miktar, urunBEDEL);

                final String bbb1 = GameHelper.formatNumber(String.valueOf(miktar));

                // The total cost uses multiplyExact, so an overflowing amount reaches the catch
                // instead of wrapping. For example, 3 units at 1500 show 4500 and one day.
                final String bbb2 = GameHelper.formatNumber(String.valueOf(Math.multiplyExact(miktar, urunBEDEL)));

                final String bbb3 = GameHelper.formatNumber(String.valueOf(uretimsuresi));

                bbb5 = TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.uretim_bilgisi)+bbb1, "#00477e", 1.0f),"\n", GameHelper.createStyledText(getResources().getString(R.string.maliyet)+bbb2 +" "+sembool, "#a6001a", 1.0f),"\n",GameHelper.createStyledText(getResources().getString(R.string.uret_gun)+bbb3+" "+getResources().getString(R.string.sadece_gun), "#004d33", 1.0f));
            }
            else
            {
                bbb5 = TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.uret_gir), "#a6001a", 1.0f));
            }

            bilgi.setText(bbb5);

        } catch (Exception e2)
        {
            bilgi.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.uret_gir), "#a6001a", 1.0f)));
        }

    }

    /**
     * Launches the main game screen instead of the default back behaviour; super is not called.
     */
    @Override
    public void onBackPressed ()
    {

        try
        {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Back button handler. It applies the shared 500 ms debounce and then runs the same path as
     * the system back key.
     */
    private void geri_click(View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500)return;
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } catch (Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }
    }

    /**
     * Opens the trade screen after the shared 500 ms debounce.
     */
    private void ilanver_click(View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500)return;
            lastClickTime = SystemClock.elapsedRealtime();
            GameHelper.launchActivity(this, getPackageName(), "Activity_ticaret");
        } catch (Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }
    }

    /**
     * Opens the cancel-production confirmation after the shared 500 ms debounce.
     */
    private void iptal_click(View v)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500)return;
            lastClickTime = SystemClock.elapsedRealtime();
            fabrikamiptal2();
        } catch (Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }
    }

    /**
     * Row tap handler. sembool and yenipara are the symbol and balance captured by the
     * loadFactoryState call that built the list.
     */
    private void ListView_ItemClick(final AdapterView<?> l, final View v, final int position, final long id, final String[] fabrika_detay, final String sembool, final String yenipara)
    {
        try
        {
            // The window here is 400 ms, shorter than the 500 ms used by the buttons, but the
            // timestamp is the same one.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400)return;
            lastClickTime = SystemClock.elapsedRealtime();

            final String bbdetay1 = fabrika_detay[position];

            // Costs are indexed by the same position as the names and icons; a shorter array
            // throws and is only logged, so no dialog opens.
            final String bbdetay2 = GameHelper.factoryCosts[position];

            fabrikaayarla2(position, bbdetay1, bbdetay2, sembool, yenipara);

        } catch (Exception e)
        {
            GameHelper.logError("aaaaaaa "+e.getMessage());
        }
    }

    /**
     * Must run before loadFactoryState, which uses s, bb and btniptal; if any lookup fails, the
     * catch leaves later fields null.
     */
    private void initViews()
    {
        try
        {
            btngeri = (ImageButton)findViewById(R.id.xml_fabrika_btn_geri);
            btnistek = (ImageButton)findViewById(R.id.xml_fabrika_btn_istek);
            btniptal = (Button)findViewById(R.id.xml_fabrika_btn_iptal);
            bb =(TextView)findViewById(R.id.xml_fabrika_bb_state);

            s = (ListView)findViewById(R.id.xml_fabrika_listeler);

            btngeri.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    geri_click(v);
                }
            });

            btnistek.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ilanver_click(v);
                }
            });

            btniptal.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iptal_click(v);
                }
            });
        }
        catch (Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }

    }

    /**
     * Rebuilds the whole screen from preferences. It is called on create, after an order and after
     * a cancel. A parse failure anywhere aborts the rest, and the list then keeps its previous
     * adapter or none.
     */
    private void loadFactoryState()
    {
        try
        {
            // Twenty product names, in the same order as Images and the record's product index.
            final String[] fabrika_detay = {this.getResources().getString(R.string.fabrika_detay1),this.getResources().getString(R.string.fabrika_detay2),this.getResources().getString(R.string.fabrika_detay3),this.getResources().getString(R.string.fabrika_detay4),this.getResources().getString(R.string.fabrika_detay5),this.getResources().getString(R.string.fabrika_detay6),this.getResources().getString(R.string.fabrika_detay7),this.getResources().getString(R.string.fabrika_detay8),this.getResources().getString(R.string.fabrika_detay9),this.getResources().getString(R.string.fabrika_detay10),this.getResources().getString(R.string.fabrika_detay11),this.getResources().getString(R.string.fabrika_detay12),this.getResources().getString(R.string.fabrika_detay13),this.getResources().getString(R.string.fabrika_detay14),this.getResources().getString(R.string.fabrika_detay15),this.getResources().getString(R.string.fabrika_detay16),this.getResources().getString(R.string.fabrika_detay17),this.getResources().getString(R.string.fabrika_detay18),this.getResources().getString(R.string.fabrika_detay19),this.getResources().getString(R.string.fabrika_detay20)};

            final SharedPreferences oyunAYAR = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            final String sembool = oyunAYAR.getString("oyuncu_sembol","TL");
            final String sprenker = oyunAYAR.getString("oyuncu_toplam_para","0");
            // Twenty '#'-separated fields, one value per row; the default is all zeros.
            final String sbilgi = oyunAYAR.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            final String envanter = oyunAYAR.getString("sys_day_envanter","0#0#0");

            // Splits the production record into remaining days, product index and amount.
            final String enday = GameHelper.getHashField(envanter,0);
            final String demirturu = GameHelper.getHashField(envanter,1);
            final String enmiktar = GameHelper.getHashField(envanter,2);


            final String detay1,detay2,detay3,detay4,detay5,detay6,detay7,detay8,detay9,detay10,demir1,demir2,demir3,demir4,demir5,demir6,demir7,demir8,demir9,demir10;

            demir1 = GameHelper.getHashField(sbilgi,0);

            demir2 = GameHelper.getHashField(sbilgi,1);

            demir3 = GameHelper.getHashField(sbilgi,2);

            demir4 = GameHelper.getHashField(sbilgi,3);

            demir5 = GameHelper.getHashField(sbilgi,4);

            demir6 = GameHelper.getHashField(sbilgi,5);

            demir7 = GameHelper.getHashField(sbilgi,6);

            demir8 = GameHelper.getHashField(sbilgi,7);

            demir9 = GameHelper.getHashField(sbilgi,8);

            demir10 = GameHelper.getHashField(sbilgi,9);

            detay1 = GameHelper.getHashField(sbilgi,10);

            detay2 = GameHelper.getHashField(sbilgi,11);

            detay3 = GameHelper.getHashField(sbilgi,12);

            detay4 = GameHelper.getHashField(sbilgi,13);

            detay5 = GameHelper.getHashField(sbilgi,14);

            detay6 = GameHelper.getHashField(sbilgi,15);

            detay7 = GameHelper.getHashField(sbilgi,16);

            detay8 = GameHelper.getHashField(sbilgi,17);

            detay9 = GameHelper.getHashField(sbilgi,18);

            detay10 = GameHelper.getHashField(sbilgi,19);

            // A positive day count means a production is running: the status and cancel button are
            // shown and the list is hidden. Otherwise the reverse is shown.
            if(Long.parseLong(enday)>0)
            {
                CharSequence bilgi;

                final SpannableString bb1 = GameHelper.createStyledText(getResources().getString(R.string.uret_devam)+" ("+ GameHelper.formatNumber(enday) +" "+getResources().getString(R.string.sadece_gun)+")", "#00477e", 1.1f);

                // The stored product index selects the name; an index outside 0–19 throws, is only
                // logged, and leaves the list unbuilt.
                final SpannableString bb2 = GameHelper.createStyledText(fabrika_detay[Integer.parseInt(demirturu)]+" \u27a1 "+GameHelper.formatNumber(enmiktar)+" "+getResources().getString(R.string.sadece_adet), "#004d33", 1.1f);

                bilgi= TextUtils.concat(bb1, "\n", bb2);

                bb.setText(bilgi);
                bb.setVisibility(View.VISIBLE);

                btniptal.setEnabled(true);
                btniptal.setVisibility(View.VISIBLE);

                s.setEnabled(false);
                s.setVisibility(View.GONE);
            }
            else
            {
                bb.setText("");
                bb.setVisibility(View.GONE);

                btniptal.setEnabled(false);
                btniptal.setVisibility(View.GONE);

                s.setEnabled(true);
                s.setVisibility(View.VISIBLE);
            }

            final String iyi = this.getResources().getString(R.string.fabrika_iyi);

            // Together, demir1–10 and detay1–10 are fields 0 to 19 in order, so listems[i] is
            // simply field i of the detail string.
            final String[] listems = {demir1, demir2, demir3, demir4, demir5, demir6, demir7, demir8, demir9, demir10,
                    detay1, detay2, detay3, detay4, detay5, detay6, detay7, detay8, detay9, detay10};

            List<Map<String, String>> liste = new ArrayList<>();

            for (int i = 0; i < Images.length; i++)
            {
                final Map<String, String> sdegerler = new HashMap<>();
                sdegerler.put("listview_image", Integer.toString(Images[i]));
                sdegerler.put("listview_title", fabrika_detay[i]);
                sdegerler.put("listview_discription1", GameHelper.formatNumber(GameHelper.factoryCosts[i])+" "+sembool);
                sdegerler.put("listview_discription2", iyi+GameHelper.formatNumber(listems[i]));
                liste.add(sdegerler);
            }

            final String[] anahtarlar = {"listview_image", "listview_title", "listview_discription1", "listview_discription2"};

            final int[] degerler = {R.id.xml_fabrika_tek_resim, R.id.xml_fabrika_tek_ad, R.id.xml_fabrika_tek_maliyet, R.id.xml_fabrika_tek_yuzde};

            // SimpleAdapter binds each key to the view id at the same index. The image entry holds
            // a drawable resource id as a string, which SimpleAdapter parses into an image
            // resource.
            SimpleAdapter ade = new SimpleAdapter(getBaseContext(), liste, R.layout.fabrika_solo, anahtarlar , degerler);

            s.setAdapter(ade);

            s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                    // The balance string is captured at load time, so the dialog's capacity
                    // estimate can lag the stored balance until the next reload.
                    ListView_ItemClick(l, v, position, id, fabrika_detay, sembool, sprenker);
                }
            });

            // Non-null only after an order was confirmed in this instance.
            if (listParcelable != null)
            {
                s.onRestoreInstanceState(listParcelable);
            }

        } catch (final Exception e2)
        {
            GameHelper.logError(e2.getMessage());
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences oyunAYAR = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);

        String langPref = oyunAYAR.getString("oyun_ayar_dil","en");

        // The stored language code, "en" by default, becomes the default locale and is pushed into
        // the base context's resources before the layout is inflated, so every getString
        // afterwards uses it.
        Locale locale = new Locale(langPref);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_fabrika);
        // Views must be bound before loadFactoryState reads s, bb and btniptal.
        initViews();
        loadFactoryState();
    }

}
