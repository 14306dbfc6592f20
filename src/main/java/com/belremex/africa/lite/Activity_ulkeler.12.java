package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Country screen with popup dialogs for relations, personnel, atmosphere device and missiles. All
 * of them read and write the "dat7756396242" preferences file.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    public ImageButton backButton, closeButton;
    public TextView titleText;
    public ImageView flagImage;
    public String nationCode = "AL";
    public int countryIndex;
    /**
     * Shared by every instance and by both the close handler and the purchase handler, so a tap on
     * either one blocks the other for 500 ms.
     */
    private static long lastClickTime = 0;
    public LinearLayout linearLayout;

    private void onCloseClicked(Dialog popup2, View view) {
        try {
            // elapsedRealtime is monotonic, so changing the wall clock cannot skip or extend the
            // 500 ms window.
            if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 500) // except 500MS
            {
                return;
            }
            // Recorded before dismissing so the window holds even if the following steps throw.
            lastClickTime = android.os.SystemClock.elapsedRealtime();
            popup2.dismiss();

            showCreditDialog();

        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    /**
     * Only the two known radio ids change nationCode. Any other id keeps the previous value, which
     * starts as "AL".
     */
    private void onOptionChecked(RadioGroup radioGroup, int radioId) {
        try {
            if (radioId == R.id.cus_konsolos7244_radio_sec1) // AL
            {
                nationCode = "AL";
            } else if (radioId == R.id.cus_konsolos7244_radio_sec2) // VER
            {
                nationCode = "VER";
            }
        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    /**
     * Maps "0", "1" or "2" to an atmosphere label. Non-numeric, negative or larger values land in
     * the swallowed exception and return "...".
     */
    private String getSpinnerLabel(String index) {
        // Falls back to "..." when the index is not valid
        String rtn = "...";

        try {
            String[] aarray = {getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)};
            rtn = aarray[Integer.parseInt(index)];
        } catch (Exception e7796259) {
        }
        return rtn;
    }

    /**
     * Handles the purchase button. Clicks are debounced, and the relation value under
     * "sys_izin_konsolos" is rewritten on every outcome except the insufficient-funds refusal. Any
     * parse or index error is only logged, and that may happen after some preferences are already
     * written.
     */
    private void processPurchase(String[] valuePrice, Spinner spinIndex, String[] amountSell, Dialog popup, View view) {
        try {
            if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 500) // except 500MS
            {
                return;
            }
            lastClickTime = android.os.SystemClock.elapsedRealtime();

            try {

                long remainTRY_val = 0;

                String currency = "", remainTRY_str = "", countryDataOld = "", countryData_txt = "";
                String id_txt = "", txt_info = "", txt_info2 = "";
                int rnd2 = 0;

                SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                currency = sharedPref.getString("oyuncu_sembol", "TL");
                remainTRY_str = sharedPref.getString("oyuncu_toplam_para", "0");

                countryDataOld = sharedPref.getString("oyunULKE" + this.countryIndex, "");
                id_txt = GameHelper.getHashField(countryDataOld, 0);

                // "11111" in both string resources is a placeholder that gets the id from field 0
                // of the country record.
                txt_info = getResources().getString(R.string.kredi4271135_onay1).replace("11111", id_txt);
                txt_info2 = getResources().getString(R.string.kredi4271135_onay2).replace("11111", id_txt);


                rnd2 = GameHelper.randomInRange(1, 100);

                try {

                    // Only a roll above 60 changes the relation and the balance. Every other roll
                    // writes just the short 7..12 value and shows the second message.
                    if (rnd2 > 60) {

                        //////////// CHANGE COUNTRY RELATION ////////////
                        String amountSellTL = valuePrice[spinIndex.getSelectedItemPosition()];

                        // The 20% surcharge uses integer division and truncates, so 1234567 gives
                        // 246913.
                        long addval = Long.parseLong(amountSellTL) * 20L / 100L;

                        int payval = GameHelper.randomInRange(1000000, 10000000);
                        // Price = amount + 20% + a random fee from randomInt(1000000, 10000000).
                        // For example, 5000000 + 1000000 + 2500000 = 8500000.
                        long price = Long.parseLong(amountSellTL) + addval + payval;

                        // Stored as "1-<nation>-<price>-<amount>" in field 25 of the '#'-separated
                        // country record. Both arrays are indexed by the same spinner position, so
                        // valuePrice and amountSell must have the same length and order.
                        String tcdd = "1-" + nationCode + "-" + price + "-" + amountSell[spinIndex.getSelectedItemPosition()];

                        countryData_txt = GameHelper.replaceField(countryDataOld, "#", 25, tcdd);

                        if (nationCode.equals("AL")) ///// PAY IN
                        {
                            // A payment in credits only the selected amount. The price with
                            // surcharge is still written into the country record, but the balance
                            // never sees it.
                            remainTRY_val = Long.parseLong(remainTRY_str) + Long.parseLong(amountSellTL);
                            savePreference("oyuncu_toplam_para", String.valueOf(remainTRY_val));
                            savePreference("oyunULKE" + this.countryIndex, countryData_txt);
                            // Success paying in draws 22..27, success paying out draws 19..26, and
                            // a failed roll draws 7..12.
                            savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(22, 27))); //NEW COUNTRY RELATION
                            popup.dismiss();

                            //succes buy currency - toast1 info
                            String text_toast = txt_info + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameHelper.formatNumber(amountSellTL) + " " + currency;
                            showImageToast2(text_toast, R.drawable.resim_uygun);

                        } else ///// PAY OUT
                        {
                            long remainTL = 0;
                            // A payment out takes the full price (amount plus 20% plus the random
                            // fee), not just the selected amount.
                            remainTL = Long.parseLong(remainTRY_str) - price;

                            // The balance must stay strictly above the price, so a balance exactly
                            // equal to the price is refused. On refusal nothing is saved and the
                            // popup stays open, but the click timestamp has already been updated.
                            if (remainTL <= 0) {
                                GameHelper.showToast(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                return;
                            }
                            savePreference("oyuncu_toplam_para", String.valueOf(remainTL));
                            savePreference("oyunULKE" + this.countryIndex, countryData_txt);
                            savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(19, 26))); //NEW COUNTRY RELATION
                            popup.dismiss();
                            //succes buy des currency - toast2 info
                            String text_toast = txt_info + "\n-" + GameHelper.formatNumber(String.valueOf(price)) + " " + currency;
                            showImageToast2(text_toast, R.drawable.resim_uygun);

                        }

                    } else // random failure
                    {
                        savePreference("sys_izin_konsolos", String.valueOf(GameHelper.randomInRange(7, 12))); //NEW COUNTRY RELATION
                        popup.dismiss();
                        showImageToast2(txt_info2, R.drawable.banka_bina_green);
                    }

                } catch (Exception e7796259) {
                    GameHelper.logError(e7796259.getMessage());
                }

            } catch (Exception e7796259) {
                GameHelper.logError(e7796259.getMessage());
            }
        } catch (Exception e7796259) {
            GameHelper.logError(e7796259.getMessage());
        }
    }

    private void showPersonnelDialog() {
        try {
            Dialog personnelDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            personnelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            personnelDialog.setContentView(R.layout.custom_adamlar_ekran);
            personnelDialog.setCancelable(true);
            Objects.requireNonNull(personnelDialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvInfo = personnelDialog.findViewById(R.id.xml_adamlar_gbb1);
            TextView tvSelection = personnelDialog.findViewById(R.id.xml_adamlar_gbb2);
            Button btnRelease = personnelDialog.findViewById(R.id.xml_adamlar_gbb4);

            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String currency = sharedPref.getString("dunya_tarih", "1");
            String sembol = sharedPref.getString("oyuncu_sembol", "TL");
            String playerTroops = sharedPref.getString("oyuncu_adamlar_adet", "0");
            String izinMeta = sharedPref.getString("sys_izin_adamlar", "0");
            String countryData_txt = sharedPref.getString("oyunULKE" + countryIndex, "");

            String hol_id = GameHelper.getHashField(countryData_txt, 3);
            String countryDataOld = GameHelper.getHashField(countryData_txt, 22);
            // Fields 3 and 22 must be numeric. A parse failure here falls through to the outer
            // catch, and the dialog is never shown.
            long sELL = Long.parseLong(hol_id);
            long sELL2 = (sELL * 17) / 100; // 17% of the value

            // Field 22 is parsed as an int and multiplied by a long, so the product is computed in
            // long. For example, field 3 = 1000000 gives 170000 per unit, and field 22 = 3 gives
            // 510000.
            long remainTRY_val = (Integer.parseInt(countryDataOld) * sELL2);
            // The days shown are 30 minus the value stored under "dunya_tarih". Nothing clamps the
            // result, so a stored value above 30 shows a negative count.
            int day = (30 - GameHelper.toInt(currency));


            // The release button is enabled only when field 22 is positive and "sys_izin_adamlar"
            // is zero or below. Otherwise the button shows the remaining days or the
            // none-available text.
            if (Integer.parseInt(countryDataOld) > 0) {
                if (Integer.parseInt(izinMeta) <= 0) {
                    btnRelease.setEnabled(true);
                    btnRelease.setAlpha(1.0f);
                    btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2)));
                } else {
                    btnRelease.setEnabled(false);
                    btnRelease.setAlpha(0.4f);
                    btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), izinMeta, " ", getResources().getString(R.string.sadece_gun)));
                }
            } else {
                btnRelease.setEnabled(false);
                btnRelease.setAlpha(0.4f);
                btnRelease.setText(TextUtils.concat(getResources().getString(R.string.adam_gonder_yok)));
            }

            try {
                tvInfo.setText(getResources().getString(R.string.adamlar_screen).replace("11111", String.valueOf(day)));
            } catch (Exception e5515) {
                GameHelper.logError(e5515.getMessage());
            }

            try {
                SpannableString text1 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_custom_secilen), "#000000", 1.0f);

                SpannableString text2 = GameHelper.createStyledText(getResources().getString(R.string.maden_para), "#000000", 1.0f);
                SpannableString text5 = GameHelper.createStyledText(countryDataOld + "x" + "\n", "#00477e", 1.0f);

                SpannableString text3 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(remainTRY_val)) + " " + sembol, "#004d33", 1.0f);


                tvSelection.setText(TextUtils.concat(text1, text5, text2, text3));
            } catch (Exception e5515) {
                GameHelper.logError(e5515.getMessage());
            }

            // The listener receives the values read when the dialog was built, not values re-read
            // at click time.
            btnRelease.setOnClickListener(v -> saveCountryPurchase(playerTroops, countryDataOld, countryData_txt, personnelDialog, v));

            personnelDialog.show();
        } catch (Exception e5515) {
            GameHelper.logError(e5515.getMessage());
        }
    }

    private void showAtmosphereDialog() {
        try {
            Dialog atmosphereDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            atmosphereDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            atmosphereDialog.setContentView(R.layout.custom_tesis_atmosfer2);
            atmosphereDialog.setCancelable(true);

            LinearLayout auraFirma = atmosphereDialog.findViewById(R.id.tes_pp_atmos_out);
            ImageView imgA = atmosphereDialog.findViewById(R.id.tes_pp_atmos_dunya);
            TextView StatusA = atmosphereDialog.findViewById(R.id.tes_pp_atmos_orta);
            Spinner spinnerA1 = atmosphereDialog.findViewById(R.id.tes_pp_atmos_spin_tip);
            Spinner spinnerA2 = atmosphereDialog.findViewById(R.id.tes_pp_atmos_spin_gun);
            Button btnUpg = atmosphereDialog.findViewById(R.id.tes_pp_atmos_btn);

            try {
                Glide.with(Activity_ulkeler.this).load(R.drawable.atmosfer_cihaz_res).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgA);
            } catch (Exception e6260) {
                GameHelper.logError(e6260.getMessage());
            }

            String[] sKaynaklar = {
                    getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)
            };

            String[] sZaman = {
                    getResources().getString(R.string.atmos_pp_za1),
                    getResources().getString(R.string.atmos_pp_za2),
                    getResources().getString(R.string.atmos_pp_za3),
                    getResources().getString(R.string.atmos_pp_za4)
            };

            ArrayAdapter<String> adapterS = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, sKaynaklar);
            adapterS.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerA1.setAdapter(adapterS);

            ArrayAdapter<String> adapterZ = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, sZaman);
            adapterZ.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerA2.setAdapter(adapterZ);


            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Seven '#'-separated fields with all-zero defaults. Field 6 is read as an int below,
            // so a non-numeric value aborts the dialog through the outer catch.
            String atRawData = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String atStatus = GameHelper.getHashField(atRawData, 0);
            String atPower = GameHelper.getHashField(atRawData, 1);
            String atTech = GameHelper.getHashField(atRawData, 2);
            String atLostir = GameHelper.getHashField(atRawData, 3);
            String atArda = GameHelper.getHashField(atRawData, 4);
            String atSecTech = GameHelper.getHashField(atRawData, 5);
            String atIndays = GameHelper.getHashField(atRawData, 6);

            SpannableString text_toast = GameHelper.createStyledText(getResources().getString(R.string.san_orta_msg2) + "...", "#317f43", 1.0f);
            SpannableString text_toast0 = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_hata2) + "...\n( 600x / " + atPower + "x )", "#154889", 1.0f);
            SpannableString text_toast1 = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_hata1) + "...", "#a02128", 1.0f);

            SpannableString text_toast2 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bakim) + "..\n" + getResources().getString(R.string.adamlar_sure) + atIndays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 1.0f);
            // Only the power message is centred, because it carries a second line with the 600
            // threshold and the current power.
            text_toast0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text_toast0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableString text_toast3 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bag1), "#172035", 1.0f);
            SpannableString text_toast4 = GameHelper.createStyledText(getResources().getString(R.string.atmos_bag2), "#172035", 1.0f);


            btnUpg.setEnabled(false);

            // Field 6 above zero means the device is busy, and then field 3 picks the message: "0"
            // means repair, anything else a named state with field 4 days. When field 6 is zero or
            // below, upgrading is allowed only if field 0 is "1", field 1 is at least 600, and
            // field 2 is not "1".
            if (Integer.parseInt(atIndays) <= 0) {
                if (atStatus.equals("1")) {
                    if (Integer.parseInt(atPower) >= 600) {
                        if (atTech.equals("1")) {
                            // Field 5 goes through getSpinnerLabel, so an index outside 0..2 or a
                            // non-numeric value shows "...".
                            StatusA.setText(TextUtils.concat(text_toast3, getSpinnerLabel(atSecTech), "\n", text_toast4, atArda, " ", getResources().getString(R.string.sadece_gun)));

                            auraFirma.setVisibility(View.GONE);
                            btnUpg.setEnabled(false);
                        } else {
                            StatusA.setText(TextUtils.concat(text_toast));
                            auraFirma.setVisibility(View.VISIBLE);
                            btnUpg.setEnabled(true);
                        }
                    } else {
                        StatusA.setText(TextUtils.concat(text_toast0));

                        auraFirma.setVisibility(View.GONE);
                        btnUpg.setEnabled(false);
                    }
                } else {
                    StatusA.setText(TextUtils.concat(text_toast1));

                    auraFirma.setVisibility(View.GONE);
                    btnUpg.setEnabled(false);
                }
            } else {
                if (atLostir.equals("0")) {
                    StatusA.setText(TextUtils.concat(text_toast2)); // Repairing
                } else {
                    StatusA.setText(TextUtils.concat(readCountryState(atLostir), " (", atArda, " ", getResources().getString(R.string.sadece_gun), ")"));
                }

                auraFirma.setVisibility(View.GONE);
                btnUpg.setEnabled(false);
            }

            btnUpg.setOnClickListener(v -> handleAtmosphereUpgrade(spinnerA2, spinnerA1, btnUpg, atmosphereDialog, v));
            atmosphereDialog.show();
        } catch (Exception e1111) {
            GameHelper.logError(e1111.getMessage());
        }
    }

    private void showBallisticDialog() {
        try {
            Dialog ballisticDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            ballisticDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ballisticDialog.setContentView(R.layout.custom_harekat_balistik);
            ballisticDialog.setCancelable(true);

            Objects.requireNonNull(ballisticDialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btnAttack = ballisticDialog.findViewById(R.id.xml_pop2_balistik_btn);
            Spinner spinner1 = ballisticDialog.findViewById(R.id.xml_pop2_balistik_spin);
            ImageView imgFuze = ballisticDialog.findViewById(R.id.xml_pop2_balistik_res);
            SeekBar qty1 = ballisticDialog.findViewById(R.id.xml_pop2_balistik_skbar);
            TextView info = ballisticDialog.findViewById(R.id.xml_pop2_balistik_t2);

            SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // One count per missile type, in spinner order, and the labels show these counts as
            // they were when the dialog opened.
            String rawData = sharedPref.getString("oyuncu_fuzeler", "0#0#0#0");

            String fnum0 = GameHelper.getHashField(rawData, 0);
            String fnum1 = GameHelper.getHashField(rawData, 1);
            String fnum2 = GameHelper.getHashField(rawData, 2);
            String fnum3 = GameHelper.getHashField(rawData, 3);

            String[] fnames = {
                    getResources().getString(R.string.fuze_isim_kaynak1) + " (" + fnum0 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak2) + " (" + fnum1 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak3) + " (" + fnum2 + ")",
                    getResources().getString(R.string.fuze_isim_kaynak4) + " (" + fnum3 + ")"
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, fnames);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinner1.setAdapter(adapter);

            // No quantity can be chosen until a spinner item is selected.
            qty1.setMax(0);

            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Drawables are looked up by name, so spinner position 0..3 must match
                        // fuze_logo1..fuze_logo4.
                        int imgIndex = getResources().getIdentifier("fuze_logo" + (position + 1), "drawable", getPackageName());

                        Glide.with(ballisticDialog.getContext()).load(imgIndex).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgFuze);

                        // Re-read on every selection, so the enable decision and seek bar limit
                        // use the current stored count rather than the count in the label.
                        SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        String rawData = sharedPref.getString("oyuncu_fuzeler", "0#0#0#0");
                        String miktar = GameHelper.getHashField(rawData, position);

                        // A non-numeric count throws and is only logged, which leaves the button
                        // and seek bar as the previous selection set them.
                        if (Integer.parseInt(miktar) > 0) {
                            btnAttack.setEnabled(true);
                            btnAttack.setAlpha(1.0f);

                            // Progress is reset on every selection, so a quantity chosen for one
                            // type never carries over to another.
                            qty1.setProgress(0);
                            qty1.setMax(Integer.parseInt(miktar));
                            qty1.setVisibility(View.VISIBLE);
                            // Text aligned left
                            info.setGravity(Gravity.START);
                            info.setTextColor(Color.parseColor("#317f43"));
                            info.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen), "0"));
                        } else {
                            btnAttack.setEnabled(false);
                            btnAttack.setAlpha(0.4f);

                            qty1.setProgress(0);
                            qty1.setMax(0);
                            qty1.setVisibility(View.GONE);

                            info.setGravity(Gravity.CENTER_HORIZONTAL);
                            info.setTextColor(Color.parseColor("#a02128"));
                            info.setText(TextUtils.concat(getResources().getString(R.string.fuze_yok)));
                        }

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            qty1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        info.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen), String.valueOf(progress)));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            final Spinner finalSpinner = spinner1;
            final SeekBar finalQty = qty1;
            // The type and quantity are read from the spinner and seek bar when the button is
            // clicked, not when the listener is set.
            btnAttack.setOnClickListener(v -> attackWithFuze(finalSpinner, finalQty, ballisticDialog, v));

            ballisticDialog.show();

        } catch (Exception e1111) {
            GameHelper.logError(e1111.getMessage());
        }
    }
}
