package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout linearLayout;
    public ImageButton imageButton;
    public int currentCountry;

    /**
     * Builds the rebellion dialog from saved '#'-separated records. If any saved value fails to
     * load or parse, the dialog is never shown. Later UI steps each have their own catch, so a
     * failure there leaves part of the dialog unset but still shows it.
     */
    private void showRebellionDialog() {
        final Dialog rebellionDialog;
        final TextView txt1, txt2, txt3;
        final SeekBar bar1;
        final CheckBox ck1, ck2, ck3;
        final Button btn1, btn2;
        final String consulateAmount;
        final String moneySymbol;
        final String total_money;
        final String ulke_isim;
        final String gorev1;
        final String gorev_no;
        final String gorev_ulke;
        final String isyan_durum;
        final String isyan_json;
        final String konsolosluk_ustunluk;
        final String konsolosluk_json;
        final int gorev_id;
        final int gorev_bar;
        try {
            rebellionDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            rebellionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rebellionDialog.setContentView(R.layout.custom_ulkeler_isyan);
            rebellionDialog.setCancelable(true);
            // Throws if the dialog has no window, which ends the setup through the catch below.
            // The transparent background leaves only the layout's own background drawn.
            Objects.requireNonNull(rebellionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            txt1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t1);
            txt2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t2);
            txt3 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_t3);
            bar1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_seek);
            ck1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s1);
            ck2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s2);
            ck3 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_s3);
            btn1 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_b1);
            btn2 = rebellionDialog.findViewById(R.id.xml_isyan_ulkeler_b2);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            moneySymbol = prefs.getString("oyuncu_sembol", "$");
            total_money = prefs.getString("oyuncu_toplam_para", "0");
            // With no saved value, field 0 is "0", so the dialog opens in the no-rebellion state.
            String isyan_ulke1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
            String konsolosluk_ulke2 = prefs.getString("gizli_arg2", "0#0");
            ulke_isim = GameHelper.getHashField(prefs.getString("oyunULKE" + currentCountry, ""), 0);
            String gorev = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
            gorev1 = GameHelper.getHashField(gorev, 0);
            gorev_no = GameHelper.getHashField(gorev, 1);
            gorev_ulke = GameHelper.getHashField(gorev, 3);
            isyan_durum = GameHelper.getHashField(isyan_ulke1, 0);
            isyan_json = GameHelper.getHashField(isyan_ulke1, 1);
            konsolosluk_ustunluk = GameHelper.getHashField(konsolosluk_ulke2, 0);
            konsolosluk_json = GameHelper.getHashField(konsolosluk_ulke2, 1);
            // gorev1 and gorev_no must be integers, or the dialog is dropped here. The default
            // "0#0#0#0" gives a mission id of 0 and progress of 0.
            gorev_id = Integer.parseInt(gorev1);
            gorev_bar = Integer.parseInt(gorev_no);
            // Same string as konsolosluk_json. It is used as the seek bar maximum and in the
            // progress label.
            consulateAmount = konsolosluk_json;
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
            return;
        }

        try {
            txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), konsolosluk_json, " / ", "0"));
            // A non-numeric field 1 of gizli_arg2 throws here and skips every state setting below,
            // so btn1 keeps its layout defaults.
            bar1.setMax(Integer.parseInt(konsolosluk_json));
            // "0" in field 0 of gizli_arg1 hides all controls and disables the action button,
            // whatever the mission state.
            if (isyan_durum.equals("0")) {
                bar1.setVisibility(View.GONE);
                ck1.setVisibility(View.GONE);
                ck2.setVisibility(View.GONE);
                ck3.setVisibility(View.GONE);
                txt2.setVisibility(View.GONE);
                btn1.setEnabled(false);
                btn1.setAlpha(0.30f);
                btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));
                txt1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gizli_yok), "#a6001a", (float) 1.10)));
                txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", (float) 0.9)));
            } else {
                // A positive mission id means a mission is already running, so a new rebellion
                // cannot be started. The controls are hidden and the mission's progress is shown
                // instead.
                if (gorev_id > 0) {
                    bar1.setVisibility(View.GONE);
                    ck1.setVisibility(View.GONE);
                    ck2.setVisibility(View.GONE);
                    ck3.setVisibility(View.GONE);
                    txt2.setVisibility(View.GONE);
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.30f);
                    btn1.setText(TextUtils.concat("-----"));
                    txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getCountryStatus(gorev_id) + "\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan2), "#000000", (float) 0.9), GameHelper.createStyledText("%" + gorev_no + "\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.mevcut_gorev_eleman), "#000000", (float) 0.9), GameHelper.createStyledText(gorev_ulke + "\n\n", "#004d33", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.cas4316755_isyan), "#000000", (float) 0.7)));
                } else {
                    bar1.setVisibility(View.VISIBLE);
                    ck1.setVisibility(View.VISIBLE);
                    ck2.setVisibility(View.VISIBLE);
                    ck3.setVisibility(View.VISIBLE);
                    txt2.setVisibility(View.VISIBLE);
                    // A rebellion cannot be started in these countries
                    String[] bloklu_ulkeler = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
                    // Matched against field 0 of the current country's "oyunULKE" record. Controls
                    // stay visible but disabled for these names.
                    if (GameHelper.containsValue(bloklu_ulkeler, ulke_isim)) {
                        bar1.setEnabled(false);
                        ck1.setEnabled(false);
                        ck2.setEnabled(false);
                        ck3.setEnabled(false);
                        bar1.setAlpha(0.30f);
                        ck1.setAlpha(0.30f);
                        ck2.setAlpha(0.30f);
                        ck3.setAlpha(0.30f);
                        btn1.setEnabled(false);
                        btn1.setAlpha(0.30f);
                        btn1.setText(TextUtils.concat(getResources().getString(R.string.gizli_ulke_yok)));
                    } else {
                        btn1.setEnabled(true);
                        btn1.setAlpha(1f);
                        // This amount is only shown on the button. The click handler below is
                        // given the saved money and the seek bar, not this figure.
                        btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan), "\n", GameHelper.createStyledText(GameHelper.formatNumber("75000000") + " " + moneySymbol, "#a02128", (float) 0.9)));
                    }
                    txt3.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gorev_isyan1), "#000000", (float) 0.9), GameHelper.createStyledText(getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", (float) 0.9)));
                }
                txt1.setText(TextUtils.concat(GameHelper.createStyledText(getResources().getString(R.string.gizli_label1), "#000000", (float) 1.10), GameHelper.createStyledText(isyan_json, "#5E0202", (float) 1.10)));
            }
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }

        try {
            // The reward button is enabled only when the saved mission id equals this country's
            // index and progress is at least 100. Any other state shows the progress or dashes.
            if (Integer.parseInt(gorev1) == currentCountry) {
                if (gorev_bar >= 100) {
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                } else {
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.30f);
                    btn2.setText(TextUtils.concat("%", gorev_no));
                }
            } else {
                btn2.setEnabled(false);
                btn2.setAlpha(0.30f);
                btn2.setText(TextUtils.concat("-----"));
            }
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }

        try {
            bar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int currentLevel, boolean p3) {
                    try {
                        txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), consulateAmount, " / ", String.valueOf(currentLevel)));
                    } catch (Exception er) {
                        GameHelper.logError(er.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // These handlers capture the values read when the dialog opened. Changes to
            // preferences after that are not seen until the dialog is rebuilt.
            btn1.setOnClickListener(v -> startRebellion(total_money, bar1, consulateAmount, konsolosluk_ustunluk, rebellionDialog, v));
            btn2.setOnClickListener(v -> collectMissionReward(gorev1, gorev_id, rebellionDialog, v));

            rebellionDialog.show();
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }
    }

    /**
     * If Glide cannot load iconRes, it falls back to resim_hata. The toast is still shown.
     */
    private void showImageToast2(String message, int iconRes) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View toastLayout = layoutInflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView toastIcon = toastLayout.findViewById(R.id.toast4321solo1);
            TextView toastMessage = toastLayout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(iconRes).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastIcon);
            toastMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            toastMessage.setText(message);
            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception er) {
            GameHelper.logError(er.getMessage());
        }
    }


    private void showCustomToast(String message, int imageResId) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View toastLayout = layoutInflater.inflate(R.layout.custom_toast_ekran, findViewById(R.id.sysCusTOAST74530));
            ImageView toastIcon = toastLayout.findViewById(R.id.sysCusTOAST74531);
            TextView toastMessage = toastLayout.findViewById(R.id.sysCusTOAST74532);
            // A bad image id is only logged, so the message toast still appears without its icon.
            try {
                toastIcon.setImageResource(imageResId);
            } catch (Exception er) {GameHelper.logError(er.getMessage());}
            toastMessage.setText(message);
            Toast customToast = new Toast(this);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            customToast.setView(toastLayout);
            customToast.show();
        }catch (Exception er){
            GameHelper.logError(er.getMessage());
        }

    }

    /**
     * Returns "1#<leftover>" only when the player's saved money stays above zero after paying
     * amount; an exact zero or a negative balance gives "0#0", as does any unparsable number.
     * Example: balance "100000000" and amount "75000000" give "1#25000000", while balance
     * "75000000" gives "0#0".
     */
    private String calculateMoneyLoss(String amount) {
        try {
            SharedPreferences sf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String total_money = sf.getString("oyuncu_toplam_para", "0");
            long leftover = Long.parseLong(total_money)-Long.parseLong(amount);
            if (leftover>0){
                return "1"+"#"+leftover;
            }else {
                return "0"+"#"+"0";
            }
        }catch (Exception er){
            GameHelper.logError("para_zarar_player >>> "+er.getMessage());
            return "0"+"#"+"0";
        }
    }

    /**
     * Adds one to field 5 of the '#'-separated record under name, but only while at least one of
     * fields 0 to 4 is still "0". Once all five are non-zero, the counter stops changing. A
     * missing key starts from "0#0#0#0#0#0" and is saved as "0#0#0#0#0#1".
     */
    private void incrementSavedProgress(String name) {
        try {
            SharedPreferences sf = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String all_data = sf.getString(name, "0#0#0#0#0#0");
            String gorev1 = GameHelper.getHashField(all_data, 0);
            String gorev2 = GameHelper.getHashField(all_data, 1);
            String gorev3 = GameHelper.getHashField(all_data, 2);
            String gorev4 = GameHelper.getHashField(all_data, 3);
            String gorev5 = GameHelper.getHashField(all_data, 4);
            String gorev6 = GameHelper.getHashField(all_data, 5);
            if ((gorev1.equals("0") || gorev2.equals("0") || gorev3.equals("0") || gorev4.equals("0") || gorev5.equals("0"))){
                String new_data = GameHelper.replaceField(all_data, "#", 5, String.valueOf(Long.parseLong(gorev6)+1));
                SharedPreferences.Editor sf_editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                sf_editor.putString(name, new_data);
                sf_editor.apply();
            }
        }catch (Exception er) {GameHelper.logError(er.getMessage());}
    }
}
