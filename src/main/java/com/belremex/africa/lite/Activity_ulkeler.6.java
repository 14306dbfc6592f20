package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

/**
 * Screen for the country chosen by countryIndex, whose stored record drives the consulate dialog.
 */
public class Activity_ulkeler extends AppCompatActivity
        implements View.OnClickListener {

    public LinearLayout linearLayout;
    public ImageButton backButton;
    public int countryIndex;

    // --- SHOW CONSULATE DIALOG ---
    // --- PREPARE CONSULATE PRICES AND REQUIREMENTS ---
    private void showConsulateDialog() {
        Dialog dialog_konsolos;
        TextView text_konsolos_1;
        TextView text_konsolos_2;
        ImageButton kon587114_btn_detay;
        Button kon587114_btn_kb1;
        Button kon587114_btn_kb2;
        Button kon587114_btn_kb3;
        Button kon587114_btn_kb4;
        Button kon587114_btn_kb5;
        Button kon587114_btn_kb6;
        String oyuncu_sembol;
        String sys_izin_konsolos;
        String oyun_datalari;
        String ulke_ekonomisi_puan;
        String istihdam_paketi;
        String kon_durum;
        String kon_olumlu_1;
        String kon_olumlu_2;
        String kon_adamsay;
        String banka_binasi_resim;
        String banka_binasi_alver;
        String banka_binasi_fiyat;
        String banka_binasi_vade;
        long kon_fiyat_2;
        long kon_fiyat_3a;
        long kon_fiyat_3b;
        long kon_fiyat_4a;
        long kon_fiyat_6;
        try {
            dialog_konsolos = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog_konsolos.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_konsolos.setContentView(R.layout.custom_konsolos_ekran);
            dialog_konsolos.setCancelable(true);
            // This gives the window a transparent background. requireNonNull throws if the dialog
            // has no window, and the outer catch turns that into a return without showing
            // anything.
            Objects.requireNonNull(dialog_konsolos.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            text_konsolos_1 = dialog_konsolos.findViewById(R.id.kon587114_text_ust);
            text_konsolos_2 = dialog_konsolos.findViewById(R.id.kon587114_text_orta);
            kon587114_btn_detay = dialog_konsolos.findViewById(R.id.kon587114_btn_detay);
            kon587114_btn_kb1 = dialog_konsolos.findViewById(R.id.kon587114_btn_bina);
            kon587114_btn_kb2 = dialog_konsolos.findViewById(R.id.kon587114_btn_adam);
            kon587114_btn_kb3 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek1);
            kon587114_btn_kb4 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek2);
            kon587114_btn_kb5 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek3);
            kon587114_btn_kb6 = dialog_konsolos.findViewById(R.id.kon587114_btn_ek4);

            try {
                // Defaults apply when a key is missing: symbol "TL", wait count "0" (available),
                // and an empty record for the country.
                SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                oyuncu_sembol = ayarlar.getString("oyuncu_sembol", "TL");
                sys_izin_konsolos = ayarlar.getString("sys_izin_konsolos", "0");
                oyun_datalari = ayarlar.getString("oyunULKE" + countryIndex, "");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
                // Returning here is required, not just defensive: the click lambdas below read
                // these locals, and Java only compiles that if every path reaching them has
                // assigned each one.
                return;
            }
            // Field positions within the country record: 3 feeds the prices, 12 the header score,
            // 30 the state flags and counts, and 25 the bank-building data.
            String ulke_nufusu = GameHelper.getHashField(oyun_datalari, 3);
            String ulke_ekonomisi = GameHelper.getHashField(oyun_datalari, 12);
            ulke_ekonomisi_puan = GameHelper.getDashField(ulke_ekonomisi, 1);
            istihdam_paketi = GameHelper.getHashField(oyun_datalari, 30);
            kon_durum = GameHelper.getDashField(istihdam_paketi, 0);
            kon_olumlu_1 = GameHelper.getDashField(istihdam_paketi, 1);
            kon_olumlu_2 = GameHelper.getDashField(istihdam_paketi, 2);
            kon_adamsay = GameHelper.getDashField(istihdam_paketi, 7);

            String banka_binasi = GameHelper.getHashField(oyun_datalari, 25);
            // resim-alver-maliyet-sure
            banka_binasi_resim = GameHelper.getDashField(banka_binasi, 0);
            banka_binasi_alver = GameHelper.getDashField(banka_binasi, 1);
            banka_binasi_fiyat = GameHelper.getDashField(banka_binasi, 2);
            banka_binasi_vade = GameHelper.getDashField(banka_binasi, 3);

            // Prices scale with the population field. Example: a population of 1000 gives
            // 3,843,000 here and 2,638,000, 641,000 and 738,000 below. Long multiplication wraps
            // without error once the population passes Long.MAX_VALUE / 3843, about 2.4 × 10^15.
            kon_fiyat_2 = Long.parseLong(ulke_nufusu) * 3843;
            kon_fiyat_3a = Long.parseLong(ulke_nufusu) * 2638;
            kon_fiyat_3b = Long.parseLong(ulke_nufusu) * 641;
            kon_fiyat_4a = Long.parseLong(ulke_nufusu) * 738;
            // Example: a kon_adamsay of 3 gives 1,146,000. A value that is not a decimal integer
            // throws here, and the dialog is not shown.
            kon_fiyat_6 = Long.parseLong(kon_adamsay) * 382000;
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            // Any read or parse failure ends the method here, before the dialog is shown. This
            // keeps the captured locals definitely assigned, as above.
            return;
        }

        try {
            SpannableString span_ufak_teknoloji1 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_aa1), 
                    "#000000", 1f);
            
            SpannableString span_ufak_teknoloji2 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_aa2), 
                    "#000000", 1f);
            
            SpannableString span_yonetici1 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb1), 
                    "#000000", 1f);
            
            SpannableString span_yonetici2 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb2), 
                    "#000000", 1f);
            
            SpannableString span_yonetici3 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb3) + " (" + kon_adamsay + "x)", 
                    "#000000", 1f);
            
            SpannableString span_yonetici4 = GameHelper.createStyledText(
                    getResources().getString(R.string.konsolos4733_bb4), 
                    "#000000", 1f);

            // Price lines are dark red at 0.9 scale under the black labels. They are attached only
            // while the matching button can be pressed.
            SpannableString span_konsolos2 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_2)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos3 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_3a)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos4 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_3b)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos5 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_4a)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);
            
            SpannableString span_konsolos6 = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(kon_fiyat_6)) + " " + oyuncu_sembol, 
                    "#a6001a", 0.9f);

            kon587114_btn_kb3.setText(TextUtils.concat(span_yonetici1, "\n", span_konsolos4));
            kon587114_btn_kb4.setText(TextUtils.concat(span_yonetici2, "\n", span_konsolos5));
            kon587114_btn_kb5.setText(TextUtils.concat(span_yonetici3, "\n", span_konsolos6));

            try {
                // There are three states. If kon_olumlu_1 is not "1", only kb1 is usable. If
                // kon_olumlu_1 is "1" and kon_olumlu_2 is not, only kb2 is usable and kb1 is shown
                // dimmed. If both are "1", kb1 and kb2 are hidden and the kb3 to kb6 group opens.
                // These are exact string matches, so "01" or " 1" count as not "1".
                if (kon_olumlu_1.equals("1")) {
                    if (kon_olumlu_2.equals("1")) {
                        kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1));
                        kon587114_btn_kb1.setVisibility(View.GONE);
                        kon587114_btn_kb1.setEnabled(false);
                        // Throughout this dialog, disabled buttons are also dimmed to 0.4 alpha,
                        // and enabled ones are reset to 1.
                        kon587114_btn_kb1.setAlpha(.4f);

                        kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2));
                        kon587114_btn_kb2.setVisibility(View.GONE);
                        kon587114_btn_kb2.setEnabled(false);
                        kon587114_btn_kb2.setAlpha(.4f);

                        // The whole group is enabled first and the checks below then disable
                        // single buttons. Moving this call after them would undo those checks.
                        setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, true);

                        // A positive sys_izin_konsolos is shown as a wait count on kb3 to kb5, and
                        // all three are disabled. Zero or below lets the individual checks decide.
                        // A non-numeric value throws and is caught below, leaving the group as
                        // just enabled.
                        if (Integer.parseInt(sys_izin_konsolos) <= 0) {
                            // A kon_durum of exactly "100" disables kb3 and kb4 and drops their
                            // price line.
                            if (kon_durum.equals("100")) {
                                kon587114_btn_kb3.setEnabled(false);
                                kon587114_btn_kb3.setAlpha(.4f);
                                kon587114_btn_kb3.setText(TextUtils.concat(span_yonetici1));

                                kon587114_btn_kb4.setEnabled(false);
                                kon587114_btn_kb4.setAlpha(.4f);
                                kon587114_btn_kb4.setText(TextUtils.concat(span_yonetici2));
                            }

                            // With a kon_adamsay of zero or less, kb5 is disabled and its price is
                            // dropped.
                            if (Long.parseLong(kon_adamsay) <= 0) {
                                kon587114_btn_kb5.setEnabled(false);
                                kon587114_btn_kb5.setAlpha(.4f);
                                kon587114_btn_kb5.setText(TextUtils.concat(span_yonetici3));
                            }
                        } else {
                            // Display how long until available
                            kon587114_btn_kb3.setEnabled(false);
                            kon587114_btn_kb3.setAlpha(.4f);
                            kon587114_btn_kb4.setEnabled(false);
                            kon587114_btn_kb4.setAlpha(.4f);
                            kon587114_btn_kb5.setEnabled(false);
                            kon587114_btn_kb5.setAlpha(.4f);

                            kon587114_btn_kb3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            kon587114_btn_kb4.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            kon587114_btn_kb5.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        // Bank building button
                        try {
                            // kb6 is enabled only when kon_durum is "100", banka_binasi_resim is
                            // not "1" and there is no wait count. Every other path leaves it
                            // disabled.
                            if (kon_durum.equals("100")) {
                                if (banka_binasi_resim.equals("1")) {
                                    kon587114_btn_kb6.setEnabled(false);
                                    kon587114_btn_kb6.setAlpha(.4f);
                                    kon587114_btn_kb6.setGravity(Gravity.CENTER_VERTICAL);
                                    // "AL" shows the price with a minus sign and the red icon, and
                                    // "VER" shows it with a plus sign and the green icon. Any
                                    // other value keeps the button disabled with its previous
                                    // text.
                                    if (banka_binasi_alver.equals("AL")) {
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e1),
                                                "-", GameHelper.formatNumber(banka_binasi_fiyat) + " " + oyuncu_sembol + "\n",
                                                getResources().getString(R.string.adamlar_sure) + banka_binasi_vade + " "
                                                        + getResources().getString(R.string.sadece_gun)));
                                        setButtonIcon(kon587114_btn_kb6, R.drawable.banka_bina_red);
                                    } else if (banka_binasi_alver.equals("VER")) {
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e2),
                                                "+", GameHelper.formatNumber(banka_binasi_fiyat) + " " + oyuncu_sembol + "\n",
                                                getResources().getString(R.string.adamlar_sure) + banka_binasi_vade + " "
                                                        + getResources().getString(R.string.sadece_gun)));
                                        setButtonIcon(kon587114_btn_kb6, R.drawable.banka_bina_green);
                                    }
                                } else {
                                    if (Integer.parseInt(sys_izin_konsolos) <= 0) {
                                        kon587114_btn_kb6.setEnabled(true);
                                        kon587114_btn_kb6.setAlpha(1f);
                                        kon587114_btn_kb6.setText(TextUtils.concat(span_yonetici4));
                                    } else {
                                        kon587114_btn_kb6.setEnabled(false);
                                        kon587114_btn_kb6.setAlpha(.4f);
                                        kon587114_btn_kb6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                                    }
                                }
                            } else {
                                kon587114_btn_kb6.setEnabled(false);
                                kon587114_btn_kb6.setAlpha(.4f);
                                kon587114_btn_kb6.setText(Integer.parseInt(sys_izin_konsolos) <= 0
                                        ? TextUtils.concat(span_yonetici4)
                                        : TextUtils.concat(getResources().getString(R.string.adamlar_sure), sys_izin_konsolos, " ", getResources().getString(R.string.sadece_gun)));
                            }
                        } catch (Exception e) {
                            // A failure here only affects kb6, because kb1 to kb5 are already
                            // configured.
                            GameHelper.logError(e.getMessage());
                        }
                    } else {
                        setButtonIcon(kon587114_btn_kb1, R.drawable.resim_uygun);
                        kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1));
                        kon587114_btn_kb1.setVisibility(View.VISIBLE);
                        kon587114_btn_kb1.setEnabled(false);
                        kon587114_btn_kb1.setAlpha(.4f);

                        setButtonIcon(kon587114_btn_kb2, R.drawable.resim_hata);
                        kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2, "\n", span_konsolos3));
                        kon587114_btn_kb2.setVisibility(View.VISIBLE);
                        kon587114_btn_kb2.setEnabled(true);
                        kon587114_btn_kb2.setAlpha(1f);

                        setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, false);
                    }
                } else {
                    setButtonIcon(kon587114_btn_kb1, R.drawable.resim_hata);
                    kon587114_btn_kb1.setText(TextUtils.concat(span_ufak_teknoloji1, "\n", span_konsolos2));
                    kon587114_btn_kb1.setVisibility(View.VISIBLE);
                    kon587114_btn_kb1.setEnabled(true);
                    kon587114_btn_kb1.setAlpha(1f);

                    kon587114_btn_kb2.setText(TextUtils.concat(span_ufak_teknoloji2, "\n", span_konsolos3));
                    kon587114_btn_kb2.setVisibility(View.VISIBLE);
                    kon587114_btn_kb2.setEnabled(false);
                    kon587114_btn_kb2.setAlpha(.4f);

                    setButtonGroupState(kon587114_btn_kb3, kon587114_btn_kb4, kon587114_btn_kb5, kon587114_btn_kb6, false);
                }
            } catch (Exception e) {
                // A failure anywhere in the state logic is logged, and the buttons keep whatever
                // state was reached. The header, summary and click handlers are still set, and the
                // dialog still shows.
                GameHelper.logError(e.getMessage());
            }

            try {
                text_konsolos_1.setText(TextUtils.concat(
                        GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ust) + "\n", "#633517", 1.1f),
                        GameHelper.createStyledText(" ( " + ulke_ekonomisi_puan + " )", "#000000", 0.7f)));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                SpannableString span_ez1 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                SpannableString span_ez4 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);
                SpannableString span_ez2;
                SpannableString span_oran;
                // kon_durum is shown as a percentage only when both flags are "1". Otherwise a red
                // dash is shown instead.
                if (kon_olumlu_1.equals("1")) {
                    if (kon_olumlu_2.equals("1")) {
                        span_ez2 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        span_oran = GameHelper.createStyledText("%" + kon_durum, "#633517", 0.9f);
                    } else {
                        span_ez2 = GameHelper.createStyledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        span_oran = GameHelper.createStyledText("-", "#a6001a", 0.9f);
                    }
                } else {
                    span_ez2 = GameHelper.createStyledText("-\n", "#a6001a", 0.9f);
                    span_oran = GameHelper.createStyledText("-", "#a6001a", 0.9f);
                }
                text_konsolos_2.setText(TextUtils.concat(span_ez1, span_ez2, span_ez4, span_oran));
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        try {
            // Listeners are attached even if label or state setup failed above, so the enabled
            // state decides which ones can fire.
            kon587114_btn_detay.setOnClickListener(v -> showConsulateInfo(v));
            kon587114_btn_kb1.setOnClickListener(v -> {
                buyConsulateOptionOne(kon_fiyat_2, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb2.setOnClickListener(v -> {
                buyConsulateOptionTwo(kon_fiyat_3a, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb3.setOnClickListener(v -> {
                recruitConsulateStandard(kon_fiyat_3a, kon_durum, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });

            kon587114_btn_kb4.setOnClickListener(v -> {
                recruitConsulatePremium(kon_fiyat_3a, kon_durum, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });
            kon587114_btn_kb5.setOnClickListener(v -> {
                purchaseAgents(kon_fiyat_3a, kon_adamsay, istihdam_paketi, oyun_datalari, dialog_konsolos, v);
            });
            kon587114_btn_kb6.setOnClickListener(v -> {
                onCloseClicked(dialog_konsolos, v);
            });

            // Show the dialog
            dialog_konsolos.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    
    /**
     * true makes all four buttons visible, enabled and fully opaque. false hides them with GONE,
     * disables them and dims them. A failure midway is logged and leaves the earlier buttons
     * already changed.
     */
    private void setButtonGroupState(Button b1, Button b2, Button b3, Button b4, boolean isActive) {
        try {
            if (isActive) {
                b1.setVisibility(View.VISIBLE);
                b1.setEnabled(true);
                b1.setAlpha(1f);
                b2.setVisibility(View.VISIBLE);
                b2.setEnabled(true);
                b2.setAlpha(1f);
                b3.setVisibility(View.VISIBLE);
                b3.setEnabled(true);
                b3.setAlpha(1f);
                b4.setVisibility(View.VISIBLE);
                b4.setEnabled(true);
                b4.setAlpha(1f);
            } else {
                b1.setVisibility(View.GONE);
                b1.setEnabled(false);
                b1.setAlpha(.4f);
                b2.setVisibility(View.GONE);
                b2.setEnabled(false);
                b2.setAlpha(.4f);
                b3.setVisibility(View.GONE);
                b3.setEnabled(false);
                b3.setAlpha(.4f);
                b4.setVisibility(View.GONE);
                b4.setEnabled(false);
                b4.setAlpha(.4f);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
