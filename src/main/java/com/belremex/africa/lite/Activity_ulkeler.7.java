package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Screen for a single country, chosen by countryIndex. Each dialog here reads that country's saved
 * record from the "oyunULKE" + countryIndex preference.
 */
public class Activity_ulkeler extends AppCompatActivity implements  View.OnClickListener {

    public LinearLayout containerLayout;
    public ImageButton actionButton;
    /**
     * Suffix of the "oyunULKE" preference key, so this must be set before any dialog opens, or the
     * wrong record is read.
     */
    public int countryIndex;


    /**
     * Builds the puppet-state dialog from segment 24 of the country record. Subfield 0 is the
     * state, 2 is the name index, 3 is the points and 4 is the count. Sub-dialogs and errors are
     * logged, never rethrown.
     */
    private void showPuppetDialog() {

        try {

            // Prices are kept as strings because both the labels and the buy handlers take them.
            // The array is final so the click lambdas can capture it.
            final String[] istenenler = new String[2];
            istenenler[0] = "100000000";
            istenenler[1] = "200000000";


            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kukla_devlet1);
            dialog.setCancelable(true);

            ImageButton btn_kapat = dialog.findViewById(R.id.xml_custom_puppet_btn_kapat);
            TextView aar_textview = dialog.findViewById(R.id.xml_custom_puppet_text_ust);
            Button aar_btn1 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta1);
            Button aar_btn2 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta2);
            Button aar_btn3 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta3);
            Button aar_btn4 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta4);
            Button aar_btn5 = dialog.findViewById(R.id.xml_custom_puppet_btn_orta5);


            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            // An empty default means a missing record reaches the parsing below. The failure is
            // then caught and logged, and no button states are set.
            String oyunULKE = sharedPrefs.getString("oyunULKE" + countryIndex, "");

            String ulkeKukla = GameHelper.getHashField(oyunULKE, 24);

            final String durum = GameHelper.getDashField(ulkeKukla, 0);

            String puan = GameHelper.getDashField(ulkeKukla, 3);

            String isim = GameHelper.getDashField(ulkeKukla, 2);

            String boyut = GameHelper.getDashField(ulkeKukla, 4);



            // Kept separate from the state block so that a failure to format prices still leaves
            // the buttons and text to be set below.
            try {

                SpannableString ss1 = GameHelper.createStyledText(
                        getResources().getString(R.string.kukla_hd_btn1) + "\n", "#000000", 1.0f
                );

                SpannableString ss2 = GameHelper.createStyledText(
                        getResources().getString(R.string.kukla_hd_btn2) + "\n", "#000000", 1.0f
                );

                SpannableString ss5 = GameHelper.createStyledText(GameHelper.formatNumber(istenenler[0]) + " $", "#a02128", .8f);
                SpannableString ss6 = GameHelper.createStyledText(GameHelper.formatNumber(istenenler[1]) + " $", "#a02128", .8f);

                aar_btn1.setText(TextUtils.concat(ss1, ss5));
                aar_btn2.setText(TextUtils.concat(ss2, ss6));


            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }



            try {

                String[] ulkeler = new String[2];
                ulkeler[0] = getResources().getString(R.string.kukla_hd_aa1);
                ulkeler[1] = getResources().getString(R.string.kukla_hd_aa2);

                SpannableString ssA1 = GameHelper.createStyledText(getResources().getString(R.string.kukla_hd_zp), "#a02128", 1f);

                SpannableString ssA2 = GameHelper.createStyledText("%" + puan, "#154889", 1f);

                // isim must parse to 0 or 1, since ulkeler has only two entries. Any other value
                // throws into the catch below, so the text and button states are never set.
                SpannableString ssA3 = GameHelper.createStyledText(ulkeler[Integer.parseInt(isim)] , "#7b5141", 1f);

                SpannableString ssA4 = GameHelper.createStyledText(getResources().getString(R.string.kukla_son) + " (" + boyut + "x)", "#317f43", 1f);

                // State "1" shows the reward side. Any other state offers the two purchase buttons
                // instead.
                if (durum.equals("1")){

                    // Once points reach 100, the purchase buttons go and the reward buttons
                    // appear. Below 100, every button is hidden and only the progress is shown.
                    if (Integer.parseInt(puan) >= 100){

                        setButtonState(aar_btn1, false, View.GONE);
                        setButtonState(aar_btn2, false, View.GONE);


                        // Buttons 3 and 4 need at least one in the count. Button 5 needs at least
                        // two. For example, a count of 1 enables 3 and 4 but leaves 5 dimmed.
                        if (Integer.parseInt(boyut) > 0) {

                            setButtonState(aar_btn3, true, View.VISIBLE);
                        } else {

                            setButtonState(aar_btn3, false, View.VISIBLE);

                            // A disabled button stays visible but is faded to 40% so the player
                            // can see what is locked.
                            aar_btn3.setAlpha(.4f);
                        }



                        if (Integer.parseInt(boyut) > 0) {

                            setButtonState(aar_btn4, true, View.VISIBLE);
                        } else {

                            setButtonState(aar_btn4, false, View.VISIBLE);

                            aar_btn4.setAlpha(.4f);
                        }

                        if (Integer.parseInt(boyut) >= 2) {
                            setButtonState(aar_btn5, true, View.VISIBLE);
                        } else {
                            setButtonState(aar_btn5, false, View.VISIBLE);

                            aar_btn5.setAlpha(.4f);
                        }

                        aar_textview.setText(TextUtils.concat(ssA3, "\n\n", ssA1, ssA4));


                    } else {

                        setButtonState(aar_btn1, false, View.GONE);
                        setButtonState(aar_btn2, false, View.GONE);
                        setButtonState(aar_btn3, false, View.GONE);
                        setButtonState(aar_btn4, false, View.GONE);
                        setButtonState(aar_btn5, false, View.GONE);

                        aar_textview.setText(TextUtils.concat(ssA3, "\n\n", ssA1, ssA2));

                    }


                } else {

                    setButtonState(aar_btn1, true, View.VISIBLE);
                    setButtonState(aar_btn2, true, View.VISIBLE);

                    setButtonState(aar_btn3, false, View.GONE);
                    setButtonState(aar_btn4, false, View.GONE);
                    setButtonState(aar_btn5, false, View.GONE);



                    // ssA2 puts "%" before the number, so 45 points reads "%45".
                    aar_textview.setText(TextUtils.concat(ssA1, ssA2));
                }



            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }



            // Listeners are attached outside the inner try, so the buttons stay wired even if the
            // text or state setup failed.
            btn_kapat.setOnClickListener(view -> closeDialog(dialog, view));

            aar_btn1.setOnClickListener(view -> buyPuppetFirst(istenenler, dialog, view));

            aar_btn2.setOnClickListener(view -> buyPuppetSecond(istenenler, dialog, view));

            aar_btn3.setOnClickListener(view -> collectReward(dialog, view));

            aar_btn4.setOnClickListener(view -> collectMineReward(dialog, view));

            aar_btn5.setOnClickListener(view -> attackAiEnemy(dialog, view));

            dialog.show();


        } catch (Exception h) {
            GameHelper.logError(h.getMessage());
        }
    }

    /**
     * Loan dialog with three options. Entry i of istenenler is paired with entry i of artacak, and
     * both arrays must keep the same length and order.
     */
    private void showCreditDialog() {

        try {


            final String[] istenenler = new String[3];
            istenenler[0] = "50000000";
            istenenler[1] = "65000000";
            istenenler[2] = "80000000";


            final String[] artacak = new String[3];

            // The amounts are drawn once per dialog opening, so the values handed to
            // processPurchase change each time the dialog is shown.
            artacak[0] = String.valueOf(GameHelper.randomInRange(10, 14));
            artacak[1] = String.valueOf(GameHelper.randomInRange(20, 25));
            artacak[2] = String.valueOf(GameHelper.randomInRange(30, 35));

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_kredi);
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own drawables show around the
            // content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            final RadioGroup radioGroup = dialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            final Spinner spinnerUlke = dialog.findViewById(R.id.cus_konsolos7244_spin);
            final Button btn_onay = dialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            try { //spin
                SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                // Falls back to "TL" when the player has no symbol saved.
                String CurrencySymbol = sharedPrefs.getString("oyuncu_sembol", "TL");
                String[] ciktilar = new String[3];
                // Labels are built in the same order as istenenler, so spinner position i shows
                // price i.
                ciktilar[0] = GameHelper.formatNumber(istenenler[0]) + " " + CurrencySymbol;
                ciktilar[1] = GameHelper.formatNumber(istenenler[1]) + " " + CurrencySymbol;
                ciktilar[2] = GameHelper.formatNumber(istenenler[2]) + " " + CurrencySymbol;

                ArrayAdapter<String> spinnerUlkeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ciktilar);
                spinnerUlkeAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerUlke.setAdapter(spinnerUlkeAdapter);
            } catch (Exception hata) {
                GameHelper.logError(hata.getMessage());
            }

            radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) ->
                    onOptionChecked(radioGroup1, checkedId));


            btn_onay.setOnClickListener(view -> processPurchase(istenenler, spinnerUlke, artacak, dialog, view));


            dialog.show();


        } catch (Exception hata) {
            GameHelper.logError(hata.getMessage());
        }

    }

    /**
     * Grants a random number of one of three document types, stores it, then shows a custom toast.
     */
    private void showDocumentToast() {

        try {

            // belge_listesi, resimler and the cases of the switch are all indexed by no, so the
            // three must stay the same size and in the same order.
            String[] belge_listesi = new String[3];

            belge_listesi[0] = getResources().getString(R.string.siber_zep_belge_ee1);
            belge_listesi[1] = getResources().getString(R.string.siber_zep_belge_ee2);
            belge_listesi[2] = getResources().getString(R.string.siber_zep_belge_ee3);


            int[] resimler = new int[3];

            resimler[0] = R.drawable.belgeler_p1;
            resimler[1] = R.drawable.belgeler_p2;
            resimler[2] = R.drawable.belgeler_p3;


            SpannableString ss77 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);

            SpannableString ss78 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_belge_a2), "#000000", .9f);


            // Picks a document type from 0 to 2. Rarer types give smaller counts: 3–7, 2–4 and
            // 1–3.
            final int no = GameHelper.randomInRange(0, 2);

            int adet = 0;

            String urunAdi = "";

            SpannableString stringler;
            switch (no) {

                case 0:
                    adet = GameHelper.randomInRange(3,7);
                    urunAdi = belge_listesi[no];
                    stringler = GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#317f43", .9f);
                    break;
                case 1:
                    adet = GameHelper.randomInRange(2,4);
                    urunAdi = belge_listesi[no];
                    stringler = GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#154889", .9f);
                    break;
                case 2:
                    adet = GameHelper.randomInRange(1,3);
                    urunAdi = belge_listesi[no];
                    stringler =   GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#a6001a", .9f);
                    break;
                default:
                    adet = 0;
                    urunAdi = belge_listesi[no];
                    stringler =GameHelper.createStyledText(urunAdi + " (" + adet + "x)", "#317f43", .9f);
                    break;

            }


            SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);


            // The default holds three zero counters, one per document type. With no 1 and adet 3,
            // position 1 becomes 3.
            String devlet_belgeler = sharedPrefs.getString("devlet_belgeler","0#0#0");
            String eskiBelgeler = GameHelper.getHashField(devlet_belgeler,no);
            // A non-numeric stored counter throws here. Nothing is then saved and no toast is
            // shown.
            String yeniVeri = String.valueOf(Integer.parseInt(eskiBelgeler) + adet);

            String yeniKurulus = GameHelper.replaceField(devlet_belgeler,"#",no,yeniVeri);

            // Saved before any view work, so the grant is kept even if the toast fails to build.
            savePreference("devlet_belgeler", yeniKurulus);


            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));

            ImageView logo = layout.findViewById(R.id.atx_siber5532_logo);
            TextView txt2 = layout.findViewById(R.id.atx_siber5532_text);


            Glide.with(Activity_ulkeler.this)
                    .load(resimler[no])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(logo);

            txt2.setText(TextUtils.concat(ss77, "\n" ,ss78, stringler));


            Toast toast = new Toast(this);
            toast.setView(layout);
            // Centred at the bottom, lifted 20 pixels from the edge.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();


        } catch (Exception hata) {
            GameHelper.logError(hata.getMessage());
        }


    }

    /**
     * Shows the country's alliance and lets the player send an agreement. The text and button
     * depend on segment 1 of the country record.
     */
    private void showOrganizationDialog() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_ortak);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txt_durum = dialog.findViewById(R.id.custom_kuru_ortak_detay);
            Button btn_anlasma = dialog.findViewById(R.id.custom_kuru_ortak_gonder);


            try {

                SharedPreferences sharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);


                // This default supplies enough '#'-separated segments for the lookups of segments
                // 8 and 9 below to work when nothing is saved.
                String sud_kurulus2 = sharedPrefs.getString("kurulus_detay3",
                        "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String ortak_kurulus  = sharedPrefs.getString("oyuncu_kurulus","YOK");
                String oyunULKE = sharedPrefs.getString("oyunULKE" + countryIndex, "");

                String ulkeTur = GameHelper.getHashField(oyunULKE, 1);
                String ulkeLider = GameHelper.getHashField(oyunULKE, 17);
                String ulkePdm = GameHelper.getHashField(oyunULKE, 26);

                // Read as a string and passed on unparsed. It defaults to "0" when missing.
                String kalan_puan = sharedPrefs.getString("sys_kalan_opera2", "0");



                switch (ulkeTur) {

                    case "NATO":
                        String ulkeISIM0 = getResources().getString(R.string.birlik_isim1);
                        String ulkeACKLM0 = getResources().getString(R.string.birlik_uzun1);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM0, ulkeACKLM0);

                        break;
                    case "SCO":
                        String ulkeISIM8 = getResources().getString(R.string.birlik_isim2);
                        String ulkeACKLM9 = getResources().getString(R.string.birlik_uzun2);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM8, ulkeACKLM9);

                        break;
                    case "OZEL":
                        // a custom organization keeps its name and description in the saved details
                        String ulkeISIM = GameHelper.getHashField(sud_kurulus2, 8);
                        String ulkeACKLM = GameHelper.getHashField(sud_kurulus2, 9);

                        updateStatusView(ulkeTur, ortak_kurulus, ulkeLider, ulkePdm, kalan_puan, btn_anlasma, txt_durum, ulkeISIM, ulkeACKLM);

                        break;
                    // Any alliance other than the three known types hides the agreement button and
                    // shows only the "no alliance" message.
                    default:

                        btn_anlasma.setEnabled(false);
                        btn_anlasma.setVisibility(View.GONE);



                        SpannableString ssSonuc1 = GameHelper.createStyledText(getResources().getString(R.string.kurulus2495725871_ortak736_yok), "#a6001a", .9f);



                        txt_durum.setText(TextUtils.concat(ssSonuc1));
                        break;
                }



            } catch (Exception h) {
                GameHelper.logError(h.getMessage());
            }


            // Attached even when the button was hidden above, and also when reading the
            // preferences failed.
            btn_anlasma.setOnClickListener(view -> attemptOperation(dialog, view));

            dialog.show();


        } catch (Exception h) {
            GameHelper.logError(h.getMessage());
        }

    }

}
