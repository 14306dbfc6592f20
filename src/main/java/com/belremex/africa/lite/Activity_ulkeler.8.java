package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Screen for one country. ulke_id picks the "oyunULKE" + id record in preferences. Every handler
 * catches its own exceptions and only logs the message, so a failure leaves the UI as it was at
 * that point.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public TextView title_text;

    public ImageButton back_butt, menu_butt;

    public int ulke_id;

    /**
     * Static and shared by saveCountryPurchase and handleAtmosphereUpgrade, so a tap on either one
     * blocks both for 640 ms, across all instances of this activity.
     */
    private static long last_ttum;

    private void showMineDialog() {

        try {

            // Unit price per mine, indexed by spinner position. The order must match maden_stats,
            // maden_adlar and the maden_resN drawables.
            final String[] veri_ara = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);

            // A ColorDrawable of 0 is transparent, so only the layout's own background shows. A
            // missing window throws here, the outer catch logs it, and the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            final ImageView maden_resim = dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner maden_spin = dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar maden_seek = dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView maden_detay = dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView maden_fiyat = dialog.findViewById(R.id.xml_maden_stat_fiyat);
            final ImageButton maden_kapat = dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button maden_gonder = dialog.findViewById(R.id.xml_maden_stat_gonder);

            // Every method here reads and writes this same preferences file, so the name must stay
            // identical in all of them.
            SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncusymbol = prf.getString("oyuncu_sembol", "TL");

            // The country record is read as ten fields, positions 0 to 9, one stock count per
            // mine.
            String maden_veri = GameHelper.getHashField(prf.getString("oyunULKE" + ulke_id, ""), 29);
            final String m1s = GameHelper.getDashField(maden_veri, 0);
            final String m2s = GameHelper.getDashField(maden_veri, 1);
            final String m3s = GameHelper.getDashField(maden_veri, 2);
            final String m4s = GameHelper.getDashField(maden_veri, 3);
            final String m5s = GameHelper.getDashField(maden_veri, 4);
            final String m6s = GameHelper.getDashField(maden_veri, 5);
            final String m7s = GameHelper.getDashField(maden_veri, 6);
            final String m8s = GameHelper.getDashField(maden_veri, 7);
            final String m9s = GameHelper.getDashField(maden_veri, 8);
            final String m10s = GameHelper.getDashField(maden_veri, 9);
            final String[] maden_stats = {m1s, m2s, m3s, m4s, m5s, m6s, m7s, m8s, m9s, m10s};
            final String[] maden_adlar = {getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)};
            // Spinner labels show each mine's stock in parentheses, in the same order as
            // maden_stats.
            final String[] maden_adlar_gizli = {getResources().getString(R.string.maden_ad01) + " ( " + m1s + " )",
                    getResources().getString(R.string.maden_ad02) + " ( " + m2s + " )",
                    getResources().getString(R.string.maden_ad03) + " ( " + m3s + " )",
                    getResources().getString(R.string.maden_ad04) + " ( " + m4s + " )",
                    getResources().getString(R.string.maden_ad05) + " ( " + m5s + " )",
                    getResources().getString(R.string.maden_ad06) + " ( " + m6s + " )",
                    getResources().getString(R.string.maden_ad07) + " ( " + m7s + " )",
                    getResources().getString(R.string.maden_ad08) + " ( " + m8s + " )",
                    getResources().getString(R.string.maden_ad09) + " ( " + m9s + " )",
                    getResources().getString(R.string.maden_ad10) + " ( " + m10s + " )"};

            try {
                // Initial summary before any selection: 0 selected at a cost of 0.
                maden_fiyat.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0", "\n", getResources().getString(R.string.maliyet) + "0" + " " + oyuncusymbol));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            ArrayAdapter<String> unit_adatur = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, maden_adlar_gizli);
            unit_adatur.setDropDownViewResource(R.layout.aps_spinner_gri);
            maden_spin.setAdapter(unit_adatur);

            final String osymbol = oyuncusymbol;
            maden_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Dropping max to 0 and progress to 0 before applying the new max makes
                        // the slider start empty for each newly selected mine.
                        maden_seek.setMax(0);
                        maden_seek.setProgress(0);
                        // A non-numeric stock value throws here. The visibility and image updates
                        // below are then skipped for this selection.
                        maden_seek.setMax(Integer.parseInt(maden_stats[position]));
                        // Zero stock hides the slider, send button and price, and shows the "none"
                        // message in red.
                        if (Integer.parseInt(maden_stats[position]) > 0) {

                            maden_seek.setVisibility(View.VISIBLE);
                            maden_gonder.setVisibility(View.VISIBLE);
                            maden_fiyat.setVisibility(View.VISIBLE);
                            maden_detay.setTextColor(Color.parseColor("#004d33"));
                            String dr_text = maden_adlar[position] + "\n" + getResources().getString(R.string.maden_birim_fiyat) + GameHelper.formatNumber(veri_ara[position]) + " " + osymbol;
                            maden_detay.setText(dr_text);

                        } else {

                            maden_seek.setVisibility(View.GONE);
                            maden_gonder.setVisibility(View.GONE);
                            maden_fiyat.setVisibility(View.GONE);
                            maden_detay.setTextColor(Color.parseColor("#a6001a"));
                            String dr_text = getResources().getString(R.string.maden_yok);
                            maden_detay.setText(dr_text);

                        }

                        // Drawables are named maden_res1 to maden_res10, one per position.
                        // getIdentifier returns 0 when no such name exists.
                        int drawablepp = getResources().getIdentifier("maden_res" + (position + 1), "drawable", getPackageName());
                        Glide.with(Activity_ulkeler.this).load(drawablepp).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(maden_resim);

                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            maden_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Sending needs at least one unit. At 0 the button is disabled and dimmed
                        // to 0.4 alpha.
                        if (seekBar.getProgress() > 0) {
                            maden_gonder.setEnabled(true);
                            maden_gonder.setAlpha(1);
                        } else {
                            maden_gonder.setEnabled(false);
                            maden_gonder.setAlpha((float) 0.4);
                        }
                        int sec_madd = maden_spin.getSelectedItemPosition();
                        // Computed as a long so large amounts do not overflow int. Example: price
                        // 9218 × progress 1000 = 9,218,000.
                        long topl_fiyat = Long.parseLong(veri_ara[sec_madd]) * seekBar.getProgress();
                        CharSequence fiyat_goster = TextUtils.concat(
                                getResources().getString(R.string.savas_secilen) + seekBar.getProgress(),
                                "\n", getResources().getString(R.string.maliyet) + GameHelper.formatNumber(String.valueOf(topl_fiyat)) + " " + osymbol);
                        maden_fiyat.setText(fiyat_goster);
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

            maden_kapat.setOnClickListener(v -> dismissDialogDebounced(dialog, v));
            maden_gonder.setOnClickListener(v -> tradeResources(maden_spin, maden_seek, veri_ara, dialog, v));
            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Three outcomes when tmp_split1 equals tmp_split2. A status other than "DURUM1" shows a
     * disabled "savas" message. "DURUM1" with ogrenilen "1" shows a disabled msg1. Otherwise the
     * button is enabled once tmm_gunbin is 0 or less; before that it shows the remaining days,
     * disabled. When the splits differ, the button is hidden and only the level text is shown.
     */
    private void updateStatusView(String tmp_split1, String tmp_split2, String gonder_durum, String ogrenilen, String tmm_gunbin, Button tekno_link, TextView tekno_ogren, String lv_level, String lv_isim) {
        try {
            SpannableString guncel_iletisim = GameHelper.createStyledText("\n" + getResources().getString(R.string.kurulus2495725871_ortak736_uygun), "#004d33", (float) 0.9);
            SpannableString guncel_levl_ahm = GameHelper.createStyledText("(" + lv_level + ") " + lv_isim, "#00477e", (float) 0.9);
            if (tmp_split1.equals(tmp_split2)) {
                tekno_ogren.setText(TextUtils.concat(guncel_levl_ahm, guncel_iletisim));
                if (gonder_durum.equals("DURUM1")) {
                    if (ogrenilen.equals("1")) {
                        tekno_link.setEnabled(false);
                        tekno_link.setAlpha((float) 0.4);
                        tekno_link.setVisibility(View.VISIBLE);
                        tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1)));
                    } else {
                        // A non-numeric tmm_gunbin throws here after tekno_ogren is already set,
                        // so the button keeps its previous state.
                        if (Integer.parseInt(tmm_gunbin) <= 0) {
                            tekno_link.setEnabled(true);
                            tekno_link.setAlpha((float) 1);
                            tekno_link.setVisibility(View.VISIBLE);
                            tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder)));
                        } else {
                            tekno_link.setEnabled(false);
                            tekno_link.setAlpha((float) 0.4);
                            tekno_link.setVisibility(View.VISIBLE);
                            tekno_link.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), tmm_gunbin, " ", getResources().getString(R.string.sadece_gun)));
                        }
                    }
                } else {
                    tekno_link.setEnabled(false);
                    tekno_link.setAlpha((float) 0.4);
                    tekno_link.setVisibility(View.VISIBLE);
                    tekno_link.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas)));
                }
            } else {
                tekno_link.setEnabled(false);
                tekno_link.setVisibility(View.GONE);
                tekno_ogren.setText(TextUtils.concat(guncel_levl_ahm));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void savePreference(String dosyaadi, String yazilacak) {

        try {
            SharedPreferences.Editor prf = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            prf.putString(dosyaadi, yazilacak);
            // apply() writes in the background and does not report failure.
            prf.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void saveCountryPurchase(String ask, String adet, String ara_ulkeler, Dialog dialog, View v) {

        // The timestamp is taken before parsing. A tap that then fails on bad input still blocks
        // the next 640 ms.
        try {
            // Ignore repeated taps within a short interval
            if (SystemClock.elapsedRealtime() - last_ttum < 640L) {
                return;
            } else {
                last_ttum = SystemClock.elapsedRealtime();
            }

            int anlik_adam = GameHelper.randomInRange(5, 10);
            // A non-numeric ask or adet throws before anything is written, and the dialog stays
            // open.
            long az_adam = Long.parseLong(ask);
            long yn_adam = Long.parseLong(adet);
            long to_adam = yn_adam + az_adam;

            // Field 22 of the "#"-separated country record is set to "0" before the record is
            // saved back.
            String son_skor = GameHelper.replaceField(ara_ulkeler, "#", 22, "0");
            SharedPreferences.Editor prf = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            prf.putString("oyunULKE" + ulke_id, son_skor);
            prf.putString("oyuncu_adamlar_adet", String.valueOf(to_adam));
            prf.putString("sys_izin_adamlar", String.valueOf(anlik_adam));
            prf.apply();

            // Dismissed only after the edits are applied, so the dialog closes only when all three
            // values were queued.
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void showTechInfo(String lv_isim) {

        try {
            SpannableString tekno_ikili = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n\n", "#a02128", (float) 1.1);
            SpannableString tekno_bir_hik = GameHelper.createStyledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", (float) 0.9);
            SpannableString tekno_uc_isim = GameHelper.createStyledText(lv_isim, "#a02128", (float) 0.9);

            tekno_ikili.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tekno_ikili.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            final InfoDialog InfoDialog = new InfoDialog(this, getResources());
            InfoDialog.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{tekno_ikili, tekno_bir_hik, tekno_uc_isim}, R.drawable.tekno_foto_info);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    private void handleAtmosphereUpgrade(Spinner resim_spin, Spinner cihaz_spin, Button level_link, Dialog dialog, View v) {
        try {
            // Ignore repeated taps within a short interval
            if (SystemClock.elapsedRealtime() - last_ttum < 640L) {
                return;
            } else {
                last_ttum = SystemClock.elapsedRealtime();
            }

            // With values 1 to 100, results of 21 and above take the success branch.
            int sansi = GameHelper.randomInRange(1, 100);
            String cikan_res = "", cihaz1 = "", cihaz2 = "", cihaz3 = "";

            // Roughly 80% chance of success
            if (sansi > 20) {

                // Spinner positions are 0-based. The stored level is 1-based.
                int mevcut_level = resim_spin.getSelectedItemPosition() + 1;
                SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // Default record has seven "#"-separated fields. Success writes fields 2 to 6.
                // Failure writes only field 6.
                String eski = prf.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                String ekli = GameHelper.replaceField(eski, "#", 2, "1");
                ekli = GameHelper.replaceField(ekli, "#", 3, String.valueOf(ulke_id));
                ekli = GameHelper.replaceField(ekli, "#", 4, String.valueOf(mevcut_level));
                String kaydi = GameHelper.replaceField(ekli, "#", 5, String.valueOf(cihaz_spin.getSelectedItemPosition()));
                // Success always stores 14 in field 6. Failure stores a value from randomInRange(2, 5)
                // instead.
                kaydi = GameHelper.replaceField(kaydi, "#", 6, "14");

                savePreference("oyuncu_atmosfer", kaydi);

                // Both branches disable the button and dismiss before building the report, so a
                // report failure cannot leave the dialog open.
                level_link.setEnabled(false);
                dialog.dismiss();

                try {
                    SpannableString son_text = GameHelper.createStyledText(getResources().getString(R.string.atmos_pp_tam), "#004d33", (float) 0.8);

                    final InfoDialog InfoDialog = new InfoDialog(this, getResources());
                    InfoDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{son_text}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } else {

                SharedPreferences prf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String eski = prf.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                int gelen_cihaz = GameHelper.randomInRange(2, 5);
                String son_kayit = GameHelper.replaceField(eski, "#", 6, String.valueOf(gelen_cihaz));

                savePreference("oyuncu_atmosfer", son_kayit);

                level_link.setEnabled(false);
                dialog.dismiss();

                cihaz1 = getResources().getString(R.string.atmos_pp_cihaz1);
                cihaz2 = getResources().getString(R.string.atmos_pp_cihaz2);
                cihaz3 = getResources().getString(R.string.atmos_pp_cihaz3);
                // Picks one of two opening lines. cihaz3 always follows it.
                int baslayacak = GameHelper.randomInRange(1, 2);
                if (baslayacak == 1) {
                    cikan_res = cihaz1 + "\n" + cihaz3;
                } else {
                    cikan_res = cihaz2 + "\n" + cihaz3;
                }

                try {
                    SpannableString son_text = GameHelper.createStyledText(cikan_res, "#a02128", (float) 0.8);

                    final InfoDialog InfoDialog = new InfoDialog(this, getResources());
                    InfoDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{son_text}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * Levels "1" to "4" map to that digit followed by seven zeros, for example "3" gives
     * "30000000". "5" gives "0" and any other value gives "80000000".
     */
    private String levelToCode(String lv_level) {
        try {
            // A switch on a null String throws NullPointerException. The catch turns that into
            // "90000000".
            switch (lv_level) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }

        } catch (Exception e) {
            return "90000000";
        }
    }
}
