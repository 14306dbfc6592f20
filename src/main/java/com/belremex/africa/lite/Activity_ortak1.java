/*
 * Shows the player's shared slots (up to three) and lets the player buy a new one, keeping each
 * slot as a '#'-separated record under the preference keys "ortak1".."ortak3" in the
 * "dat7756396242" preferences file. onCreate applies the saved language, binds the views, fills
 * the static info text and calls updateScreen, which reads all three records to build the combined
 * total, each slot's card and the buy button label. The buy button opens a dialog only while
 * bossSlot finds a free slot; a successful purchase writes the new record and the reduced balance,
 * then calls updateScreen again. The settings buttons hand a slot number to Activity_ortak2, and
 * back returns to the game screen.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_ortak1 extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so one timestamp is shared by every button and every instance of this activity;
     * onClick compares it against SystemClock.elapsedRealtime() to drop taps that come within 600
     * ms of the last accepted one.
     */
    private static long sonTiklamaZamani = 0;// çift týklama kontrolü
    /**
     * Currency symbol appended to amounts; updateScreen reloads it from "oyuncu_sembol" before any
     * slot text is built, so "$" shows only if that key is unset.
     */
    public String s_simge ="$";


    /**
     * Rows and texts are paired by position: buton_1/text_5 belong to slot 1, buton_2/text_6 to
     * slot 2, buton_3/text_7 to slot 3, and ayar_button1..3 open the settings of the same numbered
     * slot.
     */
    public LinearLayout buton_1,buton_2,buton_3;
    public TextView text_1,text_2,text_5,text_6,text_7;
    public Button kur_button;
    public ImageButton geri_button,ayar_button1,ayar_button2,ayar_button3;


    /**
     * Binds every view field and routes the five buttons to onClick; it must run before any text
     * is set, because the fields stay null until then and later setText calls would throw into
     * their catch blocks.
     */
    private void Load()
    {
        try
        {
            buton_1=(LinearLayout)findViewById(R.id.xml_ortak8831_out1);
            buton_2=(LinearLayout)findViewById(R.id.xml_ortak8831_out2);
            buton_3=(LinearLayout)findViewById(R.id.xml_ortak8831_out3);
            text_1=(TextView)findViewById(R.id.xml_ortak8831_text_ust);
            text_2=(TextView)findViewById(R.id.xml_ortak8831_text_orta);
            text_5=(TextView)findViewById(R.id.xml_ortak8831_text_az1);
            text_6=(TextView)findViewById(R.id.xml_ortak8831_text_az2);
            text_7=(TextView)findViewById(R.id.xml_ortak8831_text_az3);
            kur_button=(Button)findViewById(R.id.xml_ortak8831_btn_kur);
            geri_button=(ImageButton)findViewById(R.id.xml_ortak8831_btn_geri);
            ayar_button1=(ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar1);
            ayar_button2=(ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar2);
            ayar_button3=(ImageButton)findViewById(R.id.xml_ortak8831_btn_ayar3);

            // === Buton týklama dinleyicileri ===
            kur_button.setOnClickListener(this);
            geri_button.setOnClickListener(this);
            ayar_button1.setOnClickListener(this);
            ayar_button2.setOnClickListener(this);
            ayar_button3.setOnClickListener(this);
        }catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    /**
     * Loads the same frame drawable into the three settings buttons, with a cross-fade and an
     * error image; each button gets its own request builder.
     */
    private void Frame()
    {
        try {
            RequestBuilder<Drawable> mwl;
            mwl = Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            mwl.into(ayar_button1);
            mwl = Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            mwl.into(ayar_button2);
            mwl = Glide.with(Activity_ortak1.this).load(R.drawable.ortak_frame_ayar).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            mwl.into(ayar_button3);
        }catch (Exception e) {GameHelper.logError(e.getMessage());}
    }




    /**
     * The order matters: the window feature is requested and the locale is set before
     * setContentView, so the layout inflates untitled, full screen and in the chosen language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android only accepts requestFeature before content is set, so this must stay ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/* ### dil ayarýný oku ve sistem diline uygula !! ### */
        SharedPreferences sharedPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been saved; the value is used directly as a
        // language code for the Locale.
        String dilisaret = sharedPref.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(dilisaret);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating the base context's configuration before inflation makes getString calls below
        // resolve in the saved language.
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ortak1);


        Load();//nesneleri yükle


        try {
            // Builds four bullet lines with a newline after each except the last, so the
            // concatenated text has no trailing blank line.
            SpannableString txt11 = GameHelper.createStyledText("\u2022 "+getResources().getString(R.string.ortak_sayfa7599_info1)+"\n","#000000",0.9f);
            SpannableString txt12 = GameHelper.createStyledText("\u2022 "+getResources().getString(R.string.ortak_sayfa7599_info2)+"\n","#000000", 0.9f);
            SpannableString txt13 = GameHelper.createStyledText("\u2022 "+getResources().getString(R.string.ortak_sayfa7599_info3)+"\n","#000000", 0.9f);
            SpannableString txt14 = GameHelper.createStyledText("\u2022 "+getResources().getString(R.string.ortak_sayfa7599_info4),"#000000", 0.9f);
            // Hepsini birleþtir
            CharSequence finalText = TextUtils.concat(txt11, txt12, txt13, txt14);
            text_1.setText(finalText);
        } catch (Exception e) {GameHelper.logError(e.getMessage());}

        Frame();//çerçeveleri yükle

        // Runs last, after Load and Frame, because it writes into the bound text views and the buy
        // button.
        updateScreen();
    }


    /**
     * Does not call super, so the default finish does not run here; back and the on-screen back
     * button both go to the game screen through GameHelper.launchActivity.
     */
    @Override
    public void onBackPressed()
    {
        try{
            GameHelper.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
        }catch(Exception e){GameHelper.logError(e.getMessage());}
    }


    // === Bakiye ve slotlarý güncelle ===
    private void updateScreen()
    {
        try
        {
            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Reloaded on each refresh so a symbol changed elsewhere appears in every amount built
            // below.
            s_simge = sharedPref.getString("oyuncu_sembol","$"); // nakit bakiyenin simgesi

            // her slotun verisi
            String slot1Data = sharedPref.getString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String slot2Data = sharedPref.getString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String slot3Data = sharedPref.getString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");

            try {
                // Aktif slotlarý topla
                List<String> aktifListe = new ArrayList<>();
                // Total of field 8 over active slots only; the strings added to aktifListe serve
                // only to count them.
                long aktifDeger=0;

                // Example: slot 1 active with field 8 "1500" and slot 3 active with "500" gives
                // aktifListe size 2 and aktifDeger 2000; a non-numeric field 8 throws and skips
                // the whole summary block.
                if (GameHelper.getHashField(slot1Data, 0).equals("1")) {aktifListe.add("11111");aktifDeger += Long.parseLong(GameHelper.getHashField(slot1Data, 8));}
                if (GameHelper.getHashField(slot2Data, 0).equals("1")) {aktifListe.add("22222");aktifDeger += Long.parseLong(GameHelper.getHashField(slot2Data, 8));}
                if (GameHelper.getHashField(slot3Data, 0).equals("1")) {aktifListe.add("33333");aktifDeger += Long.parseLong(GameHelper.getHashField(slot3Data, 8));}

                // With no active slot the summary is just the centered "none" message in red, and
                // no total is shown.
                if (aktifListe.size() == 0) {
                    String txtLiL=getResources().getString(R.string.ortak_sayfa7599_yok).toUpperCase();
                    SpannableString liL = GameHelper.createStyledText(txtLiL,"#a6001a", 0.9f);
                    liL.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, liL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Hepsini birleþtir
                    CharSequence finalText = TextUtils.concat(liL);
                    text_2.setText(finalText);
                }
                else
                {
                    // Only the header line is centered; the label and the green total follow with
                    // the default alignment.
                    String txtM0 = "-- "+getResources().getString(R.string.ortak_sayfa7599_bakiye)+" --\n";
                    SpannableString M0 = GameHelper.createStyledText(txtM0,"#633517", 0.9f);

                    String txtM1 =getResources().getString(R.string.ortak_sayfa7599_kep4);
                    SpannableString M1 = GameHelper.createStyledText(txtM1,"#000000", 0.9f);
                    SpannableString M2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(aktifDeger))+" "+s_simge,"#317f43", 0.9f);

                    M0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, M0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Hepsini birleþtir
                    CharSequence finalText = TextUtils.concat(M0,M1,M2);
                    text_2.setText(finalText);
                }

            } catch (Exception ex){GameHelper.logError(ex.getMessage());}

            // slot görünüm / gizleme + metinler
            getSlot(buton_1, text_5, slot1Data);
            // Each call hides or fills one row on its own, so an error in one slot's record leaves
            // the other rows untouched.
            getSlot(buton_2, text_6, slot2Data);
            getSlot(buton_3, text_7, slot3Data);

            // === KUR / MAX SLOT metni ===
            try
            {
                String txtKur =getResources().getString(R.string.ortak_sayfa7599_yeni);
                SpannableString spanKur = GameHelper.createStyledText(txtKur,"#000000", 0.9f);

                // A zero from bossSlot means all three records are active, so the label gains a
                // red "( 3 / 3 )" line; otherwise only the plain label is shown.
                if(bossSlot()==0){// MAX slot renk kýrmýzý
                    SpannableString spanLim = GameHelper.createStyledText("( 3 / 3 )","#a6001a", 0.9f);
                    CharSequence finalText = TextUtils.concat(spanKur,"\n",spanLim);
                    kur_button.setText(finalText);
                }else{
                    CharSequence finalText=TextUtils.concat(spanKur);
                    kur_button.setText(finalText);
                }
            } catch (Exception e) {GameHelper.logError(e.getMessage());}

        } catch (Exception e){GameHelper.logError(e.getMessage());}
    }

    /**
     * Maps the type index stored in a slot (and the spinner position) to its label: "0" to "4"
     * pick the five spin strings, anything else gives "-". openDialog builds its spinner list from
     * this, so spinner position and stored index share one order.
     */
    private String samet3(String secilenIndisArray3)
    {
        String getData;
        try
        {
            switch(secilenIndisArray3)
            {
                case "0":{getData=getResources().getString(R.string.ortak_sayfa7599_spin1);};break;
                case "1":{getData=getResources().getString(R.string.ortak_sayfa7599_spin2);};break;
                case "2":{getData=getResources().getString(R.string.ortak_sayfa7599_spin3);};break;
                case "3":{getData=getResources().getString(R.string.ortak_sayfa7599_spin4);};break;
                case "4":{getData=getResources().getString(R.string.ortak_sayfa7599_spin5);};break;

                default:getData="-";break;
            }

        }catch (Exception e) {getData="-";}
        return getData;
    }


    // === Slot görünüm güncelle ===
    private void getSlot(LinearLayout buton, TextView textwiew, String slotData)
    {
        try
        {
            // Field 0 is the active flag; field 1 holds dash-separated parts, of which part 0 is
            // the type index and part 1 a flag; fields 3, 4, 8 and 9 are the values shown.
            String sh=GameHelper.getHashField(slotData,0);//açýk kapalý
            String sh0=GameHelper.getHashField(slotData,1);
            String sh10=GameHelper.getDashField(sh0,0);
            String sh11=GameHelper.getDashField(sh0,1);

            String sh4=GameHelper.getHashField(slotData,3);//kep 1
            String sh5=GameHelper.getHashField(slotData,4);//kep 2
            String sh8=GameHelper.getHashField(slotData,8);// toplam para
            String sh9=GameHelper.getHashField(slotData,9);// slot ismi

            // aktif slot
            if (sh.equals("1")) {
                // Enabling and showing the row is needed because the inactive branch sets it GONE,
                // and the same row may switch state across refreshes.
                buton.setEnabled(true);buton.setVisibility(View.VISIBLE);

                String txtUz1 =getResources().getString(R.string.ortak_sayfa7599_uz1);
                SpannableString uz1 = GameHelper.createStyledText(txtUz1,"#000000", 0.9f);

                String txtEsanj1 =getResources().getString(R.string.ortak_sayfa7599_kep1);
                SpannableString Esanj1= GameHelper.createStyledText(txtEsanj1,"#000000", 0.9f);

                String txtEsanj2 =getResources().getString(R.string.ortak_sayfa7599_kep2);
                SpannableString Esanj2= GameHelper.createStyledText(txtEsanj2,"#000000", 0.9f);

                String txtEsanj3 =getResources().getString(R.string.ortak_sayfa7599_kep3);
                SpannableString Esanj3= GameHelper.createStyledText(txtEsanj3,"#000000", 0.9f);


                // The slot name comes last in the record and is shown upper-cased and slightly
                // larger.
                String txtSh9=sh9.toUpperCase();
                SpannableString esimText= GameHelper.createStyledText(txtSh9,"#154889", 1.1f);// slot ismi
                String txtSh10 =" ( "+samet3(sh10)+" )\n";
                SpannableString Ist10= GameHelper.createStyledText(txtSh10,"#000000", 0.8f);

                String txtSh11="";
                SpannableString SpnSh11=null;
                // Only the exact value "1" selects the brown uz3 text; any other value, including
                // "0" from a new record, shows uz2 in red.
                if(sh11.equals("1"))
                {
                    txtSh11=getResources().getString(R.string.ortak_sayfa7599_uz3)+"\n";
                    SpnSh11= GameHelper.createStyledText(txtSh11,"#633517", 0.9f);
                }
                else
                {
                    txtSh11=getResources().getString(R.string.ortak_sayfa7599_uz2)+"\n";
                    SpnSh11= GameHelper.createStyledText(txtSh11,"#a6001a", 0.9f);
                }

                // Field 3 is shown with an "x" suffix, while fields 4 and 8 carry the currency
                // symbol; a new record starts with field 3 "0", the random value in field 4 and 0
                // in field 8.
                SpannableString LiL1= GameHelper.createStyledText(GameHelper.formatNumber(sh4)+"x\n","#317f43", 0.9f);
                SpannableString LiL2= GameHelper.createStyledText(GameHelper.formatNumber(sh5)+" "+s_simge+"\n","#317f43", 0.9f);
                SpannableString LiL3= GameHelper.createStyledText(GameHelper.formatNumber(sh8)+" "+s_simge,"#317f43", 0.9f);
                // ALIGN_OPPOSITE puts the name at the end side of the line (right in left-to-right
                // layouts), apart from the rest of the card.
                esimText.setSpan( new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, esimText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Hepsini birleþtir
                CharSequence finalText = TextUtils.concat(esimText,
                        Ist10,
                        uz1,
                        SpnSh11,
                        Esanj1,
                        LiL1,Esanj2,
                        LiL2,Esanj3,
                        LiL3);
                // The order of the concat calls is the display order: name, type, status line,
                // then three label/value pairs.
                textwiew.setText(finalText);

            }
            else
            {
                // yoksa
                buton.setEnabled(false); buton.setVisibility(View.GONE);
            }
        }catch (Exception e) {GameHelper.logError(e.getMessage());}
    }

    // === Kaydetme iþlemleri ===
    private void savePref(String key, String value)
    {
        // Writes one string to the shared preferences file; apply writes to disk in the background
        // but updates the in-memory values at once, so updateScreen and bossSlot read the new
        // values right after.
        try
        {
            SharedPreferences.Editor edit = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            edit.putString(key,value); // key=deðiþken anahtarý, value=deðer
            edit.apply();
        }
        catch(Exception e){GameHelper.logError(e.getMessage());}
    }

    // === Dialog açma (Kur iþlemi) ===
    private void openDialog()
    {
        try
        {
            //kur fiyatlarý
            int[] k_fiyat={342614500,516859970,684967240,712355660,753163830};

            // The prices array above lines up with these five entries by index, so spinner
            // position n costs k_fiyat[n]; adding a type needs an entry in both and a case in
            // samet3.
            List<String> listFruit = new ArrayList<>();
            listFruit.add(samet3("0"));
            listFruit.add(samet3("1"));
            listFruit.add(samet3("2"));
            listFruit.add(samet3("3"));
            listFruit.add(samet3("4"));


            // Full-screen themed dialog with a transparent window background, so only the custom
            // layout's own drawing shows; setCancelable lets back or an outside tap close it
            // without buying.
            final Dialog kurDialog = new Dialog(Activity_ortak1.this, R.style.Tema_Tam_Ekran);
            kurDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            kurDialog.setContentView(R.layout.custom_ortak_kur);
            kurDialog.setCancelable(true);
            Objects.requireNonNull(kurDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            EditText xml_ortak1643_edit = (EditText) kurDialog.findViewById(R.id.xml_ortak1643_edit);
            Spinner xml_ortak1643_spin = (Spinner) kurDialog.findViewById(R.id.xml_ortak1643_spin);
            Button xml_ortak1643_kur = (Button) kurDialog.findViewById(R.id.xml_ortak1643_kur);

            xml_ortak1643_edit.setHint(getResources().getString(R.string.ortak_sayfa7599_isim));

            SharedPreferences p = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Unlike s_simge, this falls back to "TL" when no symbol is saved.
            final String ilk_simge = p.getString("oyuncu_sembol","TL"); // bakiye sembolü


            // The closed spinner uses the platform dropdown item layout, while the open list uses
            // the app's grey row layout.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listFruit);
            dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            xml_ortak1643_spin.setAdapter(dataAdapter);


            // Final copies so the listener and the lambda below can capture them.
            final Spinner finalXml_ortak1643_spin = xml_ortak1643_spin;
            final Button finalXml_ortak1643_kur = xml_ortak1643_kur;


            xml_ortak1643_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                // Rewrites the buy button with the title and the price of the selected type in
                // red, so the cost is visible before confirming.
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try
                    {
                        String Value = String.valueOf(k_fiyat[finalXml_ortak1643_spin.getSelectedItemPosition()]);
                        String txt0=getResources().getString(R.string.ortak_sayfa7599_kurulum)+"\n";
                        SpannableString h0 = GameHelper.createStyledText(txt0,"#172035", 1.1f);
                        String txt1="-"+GameHelper.formatNumber(Value)+" "+ilk_simge;
                        SpannableString h1 = GameHelper.createStyledText(txt1,"#a6001a", 0.8f);
                        // Hepsini birleþtir
                        CharSequence Text = TextUtils.concat(h0,h1);
                        finalXml_ortak1643_kur.setText(Text);
                    }
                    catch(Exception e){GameHelper.logError(e.getMessage());}
                }
                public void onNothingSelected(AdapterView<?> arg0){}
            });


            // Checks run in a fixed order: a free slot, enough money, then a non-empty name; the
            // first failure picks the message shown by the red toast at the end.
            xml_ortak1643_kur.setOnClickListener(view ->
            {
                try
                {
                    String message;
                    // boþ slot var  ?
                    int bossSlot = bossSlot();
                    // bossSlot is read again here because slots may have filled since the dialog
                    // opened.
                    if (bossSlot == 0) {message=getResources().getString(R.string.ortak_sayfa7599_hata);}
                    else
                    {
                        String a0 = String.valueOf(k_fiyat[finalXml_ortak1643_spin.getSelectedItemPosition()]);
                        // Example: a balance of 400000000 with position 0 (342614500) leaves
                        // 57385500, which passes; only a strictly positive remainder passes, so a
                        // balance equal to the price gets the insufficient-balance message.
                        long bakiye =Long.parseLong(p.getString("oyuncu_toplam_para","0")) - Integer.parseInt(a0);// bakiyeyi düþsene patron

                        // cüzdan yeterli mi ?
                        if(bakiye>0)
                        {
                            // Only emptiness is checked, so a name made only of spaces is
                            // accepted.
                            if(xml_ortak1643_edit.getText().toString().length()>0)// isim girdi mi ?
                            {
                                // Random value stored as field 4 of the new record, shown on the
                                // card with the currency symbol.
                                int yu=GameHelper.randomInRange(13400,68750);

                                int a1;
                                // Field 5 gets a random value from a range that grows with the
                                // type position; the default range applies only if the position
                                // falls outside 0 to 4.
                                switch(finalXml_ortak1643_spin.getSelectedItemPosition())
                                {

                                    case 0:{a1=GameHelper.randomInRange(110000,190000);};break;

                                    case 1:{a1=GameHelper.randomInRange(170000,250000);};break;

                                    case 2:{a1=GameHelper.randomInRange(270000,400000);};break;

                                    case 3:{a1=GameHelper.randomInRange(380000,500000);};break;

                                    case 4:{a1=GameHelper.randomInRange(410000,600000);};break;

                                    default:{a1=GameHelper.randomInRange(90000,120000);};break;
                                }

                                // Builds a new record with the same ten-field layout as the
                                // default: active flag "1", type index followed by "-0-0", the
                                // random values in fields 4 and 5, total 0 in field 8 and the
                                // entered name in field 9.
                                String pData =
                                        "1"+//0=açýk kapalý
                                                "#"+finalXml_ortak1643_spin.getSelectedItemPosition()+"-0-0"+//1türlerinin ayarý
                                                "#0-0-0-0"+
                                                "#0"+
                                                "#"+yu+
                                                "#"+a1+
                                                "#0"+
                                                "#100"+
                                                "#0"+//8toplam para
                                                "#"+xml_ortak1643_edit.getText();//9slot ismi


                                // The record goes into the first free key found above; the new
                                // balance is saved only after it, and both are visible to the
                                // updateScreen call that follows.
                                savePref("ortak"+bossSlot,pData);
                                savePref("oyuncu_toplam_para",String.valueOf(bakiye));


                                // Redraws the list so the new slot and the "( 3 / 3 )" label show
                                // before the dialog closes.
                                updateScreen();
                                kurDialog.dismiss();
                                GameHelper.showToast(Activity_ortak1.this,"#457725",getResources().getString(R.string.ortak_sayfa7599_uygun));
                                // Leaving here skips the red error toast, which runs only on the
                                // failure paths.
                                return;
                            }
                            else{message=getResources().getString(R.string.ortak_sayfa7599_isim);}
                        }
                        else{message=getResources().getString(R.string.yetersiz_bakiye);}
                    }

                    // Only reached on a failure; message holds the text chosen by whichever check
                    // failed.
                    GameHelper.showToast(Activity_ortak1.this,"#a6001a",message);

                } catch (Exception e) {GameHelper.logError(e.getMessage());}

            });

            kurDialog.show();
        }
        catch(Exception e){GameHelper.logError(e.getMessage());}
    }


    // === Slot ayarlar ekranýna git ===
    private void openSettings(String slotNum)
    {
        // Opens Activity_ortak2 with the slot number ("1" to "3") as the "istek" extra.
        try
        {
            Intent fp = new Intent(Activity_ortak1.this,Activity_ortak2.class);
            fp.putExtra("istek",slotNum);
            // CLEAR_TOP reuses an instance already in the back stack and removes the activities
            // above it; overridePendingTransition(0, 0) turns off the switch animation.
            fp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(fp);
            overridePendingTransition(0, 0);
        }
        catch(Exception e){GameHelper.logError(e.getMessage());}
    }

    // === Boþ slot bulma ===
    private int bossSlot()
    {
        // Returns the number of the first slot whose field 0 is "0", checking 1, then 2, then 3;
        // it returns 0 when none is free or when reading fails, so callers treat both as full.
        int sonuc=0;
        try{
            //sadece okuma iþlemi yapýyoruz
            SharedPreferences p = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String slot1 = p.getString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String slot2 = p.getString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String slot3 = p.getString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");

            // Only the exact value "0" counts as free, so a record whose flag is neither "0" nor
            // "1" is neither free nor shown as active.
            if (GameHelper.getHashField(slot1, 0).equals("0")) {sonuc=1;}
            else if (GameHelper.getHashField(slot2, 0).equals("0")) {sonuc=2;}
            else
            {
                if (GameHelper.getHashField(slot3, 0).equals("0")) {sonuc=3;}
            }
        }catch(Exception ex){ }
        // Callers use the result both as a "full" test (0) and to build the preference key "ortak"
        // + number.
        return sonuc;
    }

    // === Buton týklama iþleyicileri ===
    @Override
    public void onClick(View view)
    {
        /* çift týklamayý engellemesi için 600 ms bekleme */
        if (view.getId() == R.id.xml_ortak8831_btn_geri)
        {
            try {
                // Example: an accepted tap at 10000 ms blocks taps until 10600 ms; a tap at 10400
                // ms returns early without moving the timestamp.
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600) return;
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                onBackPressed();
            }catch(Exception ex){GameHelper.logError(ex.getMessage());}
        }
        else if (view.getId() == R.id.xml_ortak8831_btn_kur)
        {
            try {
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600) return;
                sonTiklamaZamani = SystemClock.elapsedRealtime();

                // Only opens the dialog when a free slot exists; otherwise a red toast explains
                // that all slots are used.
                try
                {
                    // boþ slot yok de
                    if (bossSlot() == 0) {GameHelper.showToast(Activity_ortak1.this, "#a6001a", getResources().getString(R.string.ortak_sayfa7599_hata));}
                    else{openDialog();} // dialogu aç
                } catch (Exception e) {GameHelper.logError(e.getMessage());}
            }catch(Exception ex){GameHelper.logError(ex.getMessage());}
        }
        else if (view.getId() == R.id.xml_ortak8831_btn_ayar1)
        {
            try {
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600) return;
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                openSettings("1");
            }catch(Exception ex){GameHelper.logError(ex.getMessage());}
        }
        else if (view.getId() == R.id.xml_ortak8831_btn_ayar2)
        {
            try {
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600) return;
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                openSettings("2");
            }catch(Exception ex){GameHelper.logError(ex.getMessage());}
        }
        else if (view.getId() == R.id.xml_ortak8831_btn_ayar3)
        {
            try {
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600) return;
                sonTiklamaZamani = SystemClock.elapsedRealtime();
                openSettings("3");
            }catch(Exception ex){GameHelper.logError(ex.getMessage());}
        }
    }


}
