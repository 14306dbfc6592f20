package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

/**
 * Country screen. Each country is one "#"-separated string in preferences, and the handlers read
 * and rewrite single fields of it.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * "ASKER" selects the unit table in updateCostButton. Any other value uses the factory table.
     */
    public String playerType = "ASKER";
    /**
     * Shared by every throttled handler in this class, and static, so one tap on any of them
     * blocks the others for the next 540 to 640 ms.
     */
    private static long lastClickTime;

    /**
     * Suffix of the "oyunULKE" preference key for the country this screen is working on.
     */
    public int countryIndex;
    
    public MediaPlayer mediaPlayer;

    // UI bileşenleri
    public LinearLayout linearLayout;
    public ImageButton actionButton16, actionButton17, actionButton5, actionButton6,
                actionButton7, actionButton8, actionButton1, actionButton2,
                actionButton3, actionButton4, actionButton,
                actionButton9, actionButton10, actionButton11,
                actionButton12, actionButton13, actionButton14,
                actionButton15;

    private void tryEstablishOperation(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences xx = getSharedPreferences("dat7756396242", 0);
            String o1 = xx.getString("oyunULKE" + countryIndex, "");

            // Field 30, subfield 0 must parse as an int. A missing country record fails here, is
            // only logged, and saves nothing, though the click timestamp has already been taken.
            int baseChance = Integer.parseInt(GameHelper.getDashField(GameHelper.getHashField(o1, 30), 0));

            // The stored value counts for at most 20 points. For example, 25 is capped to 20, so a
            // random part of 10 gives a 30 percent threshold.
            int bmLevel = Math.min(20, baseChance);
            int finalPercent = GameHelper.randomInRange(7, 15) + bmLevel;
            int luck = GameHelper.randomInRange(1, 100);

            // On success field 26 becomes "1" with a cooldown of 8 to 15. On failure the cooldown
            // is 3 to 6.
            if (luck <= finalPercent) {
                String updatedCountryData = GameHelper.replaceField(o1, "#", 26, "1");
                savePreference("oyunULKE" + countryIndex, updatedCountryData);
                savePreference("sys_kalan_opera2", String.valueOf(GameHelper.randomInRange(8, 15)));
                d.dismiss();
                showImageToast2(
                        getResources().getString(R.string.kurulus2495725871_ortak736_msg2),
                        R.drawable.resim_uygun
                );
            } else {
                savePreference("sys_kalan_opera2", String.valueOf(GameHelper.randomInRange(3, 6)));
                d.dismiss();
                showImageToast2(
                        getResources().getString(R.string.kurulus2495725871_ortak736_msg3),
                        R.drawable.resim_hata
                );
            }

        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    private void confirmPurchase(long p, String s, String sc, int cc, Dialog d, View v) {
        try {
            // p is the balance after the purchase. A negative value means it can't be afforded,
            // and nothing is saved. The record is written under cc, not countryIndex.
            if (p >= 0) {
                String str = GameHelper.replaceField(s, "#", 19, sc);
                savePreference("oyunULKE" + cc, str);
                savePreference("oyuncu_toplam_para", String.valueOf(p));
                refreshCountryView();
                d.dismiss();
            } else {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.yetersiz_bakiye),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            }
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    private void updateCostButton(String s, Button b, Spinner a, Spinner sa) {
        try {
            String[] haftaSureleri = {"50", "100", "500"};
            String t = String.valueOf(a.getSelectedItemPosition());
            // The second spinner must have exactly three entries to stay inside this array.
            String t1 = haftaSureleri[sa.getSelectedItemPosition()];
            long st;
            long totalsur;

            if (playerType.equals("ASKER")) {
                // The military table is read 5 entries past the spinner position. The factory
                // table is read from position 0.
                st = Long.parseLong(GameHelper.unitStrengths[a.getSelectedItemPosition() + 5]);
                // Integer division: unit position 2 with an amount of 100 gives 2*4 + 100/26 = 8 +
                // 3 = 11 days. 50 adds 1 day and 500 adds 19.
                totalsur = (Long.parseLong(t) * 4L) + (Long.parseLong(t1) / 26L);
            } else {
                st = Long.parseLong(GameHelper.factoryCosts[a.getSelectedItemPosition()]);
                totalsur = Activity_fabrika.calculateProductionDays(Long.parseLong(t1), st);
            }
            long cost = st * Integer.parseInt(t1);
            // s is taken from 100 before calculatePercent is applied. With st = 1000 and amount 100, cost
            // is 100000, and s = 20 passes 80 with it.
            long indirim = GameHelper.calculatePercent(100 - Integer.parseInt(s), cost);
            b.setText(TextUtils.concat(
                    GameHelper.createStyledText(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),
                    GameHelper.createStyledText(" ( " + totalsur + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),
                    GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(indirim)) + " $", "#a02128", 0.9f)
            ));
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    private static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    private void runSecretOperation(ImageButton b, String s, String s1, String m, String late, String last_time, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            // The button is disabled before the roll, so it stays unusable even after the throttle
            // window passes.
            b.setAlpha(0.3f);
            b.setEnabled(false);

            int para = GameHelper.randomInRange(6000000, 13000000);
            int cd = GameHelper.randomInRange(8, 13);
            String arg_code = GameHelper.decrementClamped(s);
            int luck = GameHelper.randomInRange(1, 100);

            // The payout happens only when luck is above 60. The cooldown and gizli_arg2 are
            // written in both branches, so a failed attempt still uses up the operation.
            if (luck > 60) {
                long p = Long.parseLong(s1) + para;
                String str = GameHelper.replaceField(m, "#", 17, "DURUM3");
                savePreference("oyunULKE" + countryIndex, str);
                savePreference("oyuncu_toplam_para", String.valueOf(p));
                savePreference("sys_izin_suikast", String.valueOf(cd));
                savePreference("gizli_arg2", late + "#" + arg_code);

                showCustomToast(getResources().getString(R.string.operasyon_su1) + "\n" + getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(para)) + " " + last_time, R.drawable.resim_uygun);

            } else {
                savePreference("sys_izin_suikast", String.valueOf(cd));
                savePreference("gizli_arg2", late + "#" + arg_code);
                showCustomToast(getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
            }

            refreshCountryView();
            dialog.dismiss();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showUnDialog() {
        try {
            Dialog d = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_bm_ulke);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button x = d.findViewById(R.id.cus_un118799_btn_destek),
                    y = d.findViewById(R.id.cus_un118799_btn_sikayet);
            ImageButton z = d.findViewById(R.id.cus_un118799_btn_msg);
            TextView text_mevcut = d.findViewById(R.id.cus_un118799_text_mevcut);

            // This inner try lets the listeners still be attached and the dialog shown when the
            // stored state can't be read.
            try {
                SharedPreferences mPrefs = getSharedPreferences("dat7756396242", 0);
                // With no stored state, this default makes field 0 "YOK", which enables both
                // buttons.
                String bm_durum = mPrefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String args = GameHelper.getHashField(bm_durum, 0);
                String oy_artis = GameHelper.getHashField(bm_durum, 1);
                String count_day = GameHelper.getHashField(bm_durum, 3);
                // Any other state matches no case, so the buttons keep their layout defaults.
                switch (args) {
                    case "YOK":
                        try {
                            x.setEnabled(true);
                            x.setAlpha(1f);
                            y.setEnabled(true);
                            y.setAlpha(1f);
                            text_mevcut.setVisibility(View.GONE);
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                    case "OYLAMA":
                        try {
                            x.setEnabled(false);
                            x.setAlpha(0.4f);
                            y.setEnabled(false);
                            y.setAlpha(0.4f);
                            text_mevcut.setVisibility(View.VISIBLE);
                            text_mevcut.setText(TextUtils.concat(
                                    getResources().getString(R.string.bm610881_kup2).replace("11111", oy_artis),
                                    "..."
                            ));
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                    case "DEVAM":
                        try {
                            x.setEnabled(false);
                            x.setAlpha(0.4f);
                            y.setEnabled(false);
                            y.setAlpha(0.4f);
                            text_mevcut.setVisibility(View.VISIBLE);
                            text_mevcut.setText(TextUtils.concat(
                                    getResources().getString(R.string.bm610881_ulke_poz4) + "\n",
                                    getResources().getString(R.string.adamlar_sure) + " " + count_day + " " + getResources().getString(R.string.sadece_gun)
                            ));
                        } catch (Exception err) {
                             GameHelper.logError(err.getMessage());
                        }
                        break;
                }
            } catch (Exception err) {
                 GameHelper.logError(err.getMessage());
            }

            x.setOnClickListener(v -> onSupportClick(x, y, d, v));
            y.setOnClickListener(v -> onComplaintClick(x, y, d, v));
            z.setOnClickListener(v -> onMessageClick(v));
            d.show();
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    /**
     * Uses the same timestamp as the operation handlers, so it won't close right after one of
     * them.
     */
    private static void dismissDialogThrottled(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            d.dismiss();
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    private String findCntry(String scc) {
        String ret = "YOK";
        try {
            SharedPreferences xx = getSharedPreferences("dat7756396242", 0);
            String oCC = xx.getString("oyunULKE" + scc, "");
            // Returns "YOK" only when an exception is thrown. A missing record is passed to
            // getHashField as an empty string.
            return GameHelper.getHashField(oCC, 0);
        } catch (Exception e) {
            return ret;
        }
    }

    private void setupPuppet1(String[] allKuklaList, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences xx = getSharedPreferences("dat7756396242", 0);
            String outputCC = xx.getString("oyunULKE" + countryIndex, "");
            String oULKE = GameHelper.getHashField(outputCC, 0);
            String[] havuz1 = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

            // Countries whose field 0 name is in this pool can't get a puppet. Their record and
            // balance stay unchanged.
            if (GameHelper.containsValue(havuz1, oULKE)) {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.kukla_olumsuz),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            } else {
                // calculateMoneyLoss returns a "#" record: field 0 is "1" when affordable, and
                // field 1 is the new balance that is then saved.
                String dusme = calculateMoneyLoss(allKuklaList[0]);
                if (GameHelper.getHashField(dusme, 0).equals("1")) {
                    // Field 24 holds five dash-separated subfields. collectPuppetIncome later
                    // reads and counts down the last one (7 here).
                    String op = GameHelper.replaceField(outputCC, "#", 24, "1-4-0-1-7");
                    savePreference("oyunULKE" + countryIndex, op);
                    savePreference("oyuncu_toplam_para", GameHelper.getHashField(dusme, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa1), R.drawable.puppet_res0);
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    private void setButtonIcon(Button b, int r) {
        try {
            float scale = getResources().getDisplayMetrics().density;
            int paddingLeft = (int) (10 * scale);
            int paddingTopBottom = (int) (4 * scale);

            // Resize drawable to fit in the button
            Drawable originalDrawable = ResourcesCompat.getDrawable(getResources(), r, null);
            // This cast fails for anything other than a bitmap resource. The exception is logged
            // and the button keeps its old icon.
            Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            // 64 is in raw pixels, unlike the paddings, which are scaled from 10 dp and 4 dp.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 64, 64, true);
            Drawable resizedDrawable = new BitmapDrawable(getResources(), resizedBitmap);

            b.setCompoundDrawablesWithIntrinsicBounds(resizedDrawable, null, null, null);
            b.setPadding(paddingLeft, paddingTopBottom, paddingTopBottom, paddingTopBottom);
            b.setCompoundDrawablePadding(paddingLeft);
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    private void setupPuppet2(String[] allKuklaList, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences xx = getSharedPreferences("dat7756396242", 0);
            String outputCC = xx.getString("oyunULKE" + countryIndex, "");
            String oULKE = GameHelper.getHashField(outputCC, 0);
            String[] havuz1 = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

            if (GameHelper.containsValue(havuz1, oULKE)) {
                StyleableToast.makeText(
                        this,
                        getResources().getString(R.string.kukla_olumsuz),
                        Toast.LENGTH_LONG,
                        R.style.alertFONT_HATA
                ).show();
            } else {
                String dusme = calculateMoneyLoss(allKuklaList[1]);
                if (GameHelper.getHashField(dusme, 0).equals("1")) {
                    // Same as setupPuppet1 but with list entry 1, another field 24 layout, and 6
                    // collections.
                    String op = GameHelper.replaceField(outputCC, "#", 24, "1-5-1-2-6");
                    savePreference("oyunULKE" + countryIndex, op);
                    savePreference("oyuncu_toplam_para", GameHelper.getHashField(dusme, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa2), R.drawable.puppet_res1);
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
             GameHelper.logError(e.getMessage());
        }
    }

    private void disable_all_2() {
        try {
            linearLayout.setEnabled(false);
            linearLayout.setVisibility(View.GONE);
            actionButton6.setEnabled(false);
            actionButton6.setVisibility(View.GONE);
            actionButton7.setEnabled(false);
            actionButton7.setVisibility(View.GONE);
            actionButton8.setEnabled(false);
            actionButton8.setVisibility(View.GONE);
            actionButton5.setEnabled(false);
            actionButton5.setVisibility(View.GONE);
            actionButton1.setEnabled(false);
            actionButton1.setVisibility(View.GONE);
            actionButton2.setEnabled(false);
            actionButton2.setVisibility(View.GONE);
            actionButton3.setEnabled(false);
            actionButton3.setVisibility(View.GONE);
            actionButton4.setEnabled(false);
            actionButton4.setVisibility(View.GONE);
            actionButton.setEnabled(false);
            actionButton.setVisibility(View.GONE);
            actionButton9.setEnabled(false);
            actionButton9.setVisibility(View.GONE);
            actionButton10.setEnabled(false);
            actionButton10.setVisibility(View.GONE);
            actionButton11.setEnabled(false);
            actionButton11.setVisibility(View.GONE);
            actionButton12.setEnabled(false);
            actionButton12.setVisibility(View.GONE);
            actionButton13.setEnabled(false);
            actionButton13.setVisibility(View.GONE);
            actionButton14.setEnabled(false);
            actionButton14.setVisibility(View.GONE);
            actionButton15.setEnabled(false);
            actionButton15.setVisibility(View.GONE);
            actionButton16.setEnabled(false);
            // Unlike the others, actionButton16 stays visible, only dimmed.
            actionButton16.setAlpha(0.4f);
            actionButton17.setEnabled(false);
            actionButton17.setVisibility(View.GONE);
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    private void collectPuppetIncome(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            String element, lm, k, o;
            String op;
            int op_limit, money, taban;
            long nmoney;
            SharedPreferences xx = getSharedPreferences("dat7756396242", 0);

            element = xx.getString("oyuncu_sembol", "TL");
            lm = xx.getString("oyuncu_toplam_para", "0");

            String ng = xx.getString("oyunULKE" + countryIndex, "");
            String cmMinusDay = GameHelper.getHashField(ng, 24);

            // Subfield 4 of field 24 is the number of collections left. The puppet setups start it
            // at 7 or 6.
            o = GameHelper.getDashField(cmMinusDay, 4);
            money = GameHelper.randomInRange(10000000, 40000000);

            // Both parses happen before any save, so bad stored data leaves the balance and the
            // country unchanged.
            nmoney = Long.parseLong(lm) + money;

            op_limit = Integer.parseInt(o);

            // Above 1, the count is only decremented, e.g. "1-4-0-1-7" becomes "1-4-0-1-6". The
            // last collection clears the whole field to "0-0-0-0-0". The money is paid in both
            // cases.
            if (op_limit > 1) {
                op = GameHelper.replaceField(cmMinusDay, "-", 4, String.valueOf(op_limit - 1));
                String ns = GameHelper.replaceField(ng, "#", 24, op);
                savePreference("oyunULKE" + countryIndex, ns);
            } else {
                op = GameHelper.replaceField(ng, "#", 24, "0-0-0-0-0");
                savePreference("oyunULKE" + countryIndex, op);
            }
            savePreference("oyuncu_toplam_para", String.valueOf(nmoney));
            d.dismiss();

            StyleableToast.makeText(
                    this,
                    "+" + GameHelper.formatNumber(String.valueOf(money)) + " " + element,
                    Toast.LENGTH_LONG,
                    R.style.alertFONT_UYGUN
            ).show();

        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    public void playSoundEffect(int raw) {
        try {
            SharedPreferences mPrefs = getSharedPreferences("dat7756396242", 0);
            String ses_data = mPrefs.getString("oyun_ses_efekt", "0");

            if (ses_data.equals("1")) {
                // Only a player that is still playing is stopped and released before it is
                // replaced.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // MediaPlayer.create returns null when the resource can't be prepared. The
                // resulting exception is caught and logged.
                mediaPlayer = MediaPlayer.create(Activity_ulkeler.this, raw);
                mediaPlayer.start();
            }
        } catch (Exception err) {
             GameHelper.logError(err.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Back opens the game screen by class name instead.
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }
}
