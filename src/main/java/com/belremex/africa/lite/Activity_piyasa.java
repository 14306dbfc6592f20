/*
 * Lets the player buy and sell ten currencies against a money balance kept in shared preferences.
 * refreshSummary reads the balance, the buy rates, the sell rates and the holdings, with each list
 * stored as ten '#'-separated fields in the order of its kodlar array, and rebuilds the list.
 * Tapping a row opens showTradeDialog, whose buttons call onBuyConfirmed or onSellConfirmed. Those
 * write the new balance and holdings back and then call refreshSummary again. A buy also stores a
 * new sys_izin_piyasa count, and while that count is above zero the dialog hides its trading
 * controls and shows the count instead.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import java.util.Map;
import java.util.Objects;

public class Activity_piyasa extends AppCompatActivity {
    public ImageButton backButton;
    public ListView itemList;
    public TextView summaryText;
    /**
     * Scroll position of itemList, captured just before a successful trade closes its dialog;
     * refreshSummary restores it after installing a new adapter, which would otherwise put the
     * list back at the top.
     */
    public Parcelable listState;
    /**
     * Time of the last accepted tap, static so it is shared by every instance; the back button,
     * row taps and both dialog buttons ignore any tap that comes within 500 ms of the previous
     * accepted one.
     */
    private static long lastClickTime = 0;

    public static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Charges the buy rate times the bar's count against the balance. Example: balance 1000, buy
     * rate 30 and count 5 give 1000 - 150 = 850, so the balance becomes 850 and holding idx grows
     * by 5. With a balance of 150 the result is 0 and the buy is refused, because only a strictly
     * positive remainder passes.
     */
    private void onBuyConfirmed(SeekBar seekBar, int idx, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String msg;
            // A count of zero is refused with the para_adet_sec message before any preference is
            // read.
            if (seekBar.getProgress() > 0) {
                SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String para = pref.getString("oyuncu_toplam_para", "0");
                String al = pref.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
                String bulunan = pref.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
                // Long arithmetic; a non-numeric stored field makes parseLong throw, and the catch
                // below only logs it, so preferences stay unchanged.
                long toplamFiyat = Long.parseLong(para) - (Long.parseLong(GameHelper.getHashField(al, idx)) * seekBar.getProgress());

                if (toplamFiyat > 0) {
                    // This count is written together with the purchase; showTradeDialog offers
                    // trading only while the stored value is zero, and nothing in this class
                    // lowers it.
                    int izin = GameHelper.randomInRange(4, 7);
                    String yeniDeger = String.valueOf(Long.parseLong(GameHelper.getHashField(bulunan, idx)) + seekBar.getProgress());
                    // Only field idx is replaced; the other nine holdings keep their stored text.
                    bulunan = GameHelper.replaceField(bulunan, "#", idx, yeniDeger);

                    SharedPreferences.Editor editor = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                    editor.putString("oyuncu_toplam_para", String.valueOf(toplamFiyat));
                    editor.putString("piyasa_kur_bulunan", bulunan);
                    editor.putString("sys_izin_piyasa", String.valueOf(izin));
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so refreshSummary can read the new values straight away.
                    editor.apply();

                    // Saved before dismiss and refresh so the rebuilt list reopens at the same
                    // row.
                    listState = itemList.onSaveInstanceState();
                    dialog.dismiss();
                    refreshSummary();
                    return;
                } else {
                    msg = this.getResources().getString(R.string.yetersiz_bakiye);
                }
            } else {
                msg = this.getResources().getString(R.string.para_adet_sec);
            }

            GameHelper.showToast(this, "#a6001a", msg);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds the sell rate times the count to the balance and removes the count from holding idx. A
     * holding of 0 gives yok_dap1, and a holding of 3 with count 5 leaves -2 and gives yok_dap2. A
     * holding of 3 with count 2 at rate 40 leaves 1 and adds 80 to the balance. Unlike a buy, a
     * sale leaves sys_izin_piyasa unchanged.
     */
    private void onSellConfirmed(SeekBar seekBar, int idx, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String msg;
            if (seekBar.getProgress() > 0) {
                SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String para = pref.getString("oyuncu_toplam_para", "0");
                String sat = pref.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
                String bulunan = pref.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
                // Computed before the holdings checks but stored only when both checks pass.
                long toplamGelir = Long.parseLong(para) + (Long.parseLong(GameHelper.getHashField(sat, idx)) * seekBar.getProgress());
                long mevcut = Long.parseLong(GameHelper.getHashField(bulunan, idx));
                long kalan = mevcut - seekBar.getProgress();

                if (mevcut > 0) {
                    if (kalan >= 0) {
                        String yeniDeger = String.valueOf(kalan);
                        bulunan = GameHelper.replaceField(bulunan, "#", idx, yeniDeger);
                        SharedPreferences.Editor editor = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                        editor.putString("oyuncu_toplam_para", String.valueOf(toplamGelir));
                        editor.putString("piyasa_kur_bulunan", bulunan);
                        editor.apply();

                        listState = itemList.onSaveInstanceState();
                        dialog.dismiss();
                        refreshSummary();
                        return;
                    } else {
                        msg = this.getResources().getString(R.string.yok_dap2);
                    }
                } else {
                    msg = this.getResources().getString(R.string.yok_dap1);
                }
            } else {
                msg = this.getResources().getString(R.string.para_adet_sec);
            }
            GameHelper.showToast(this, "#a6001a", msg);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Debounced through the shared lastClickTime, then routed to onBackPressed, which launches
     * Activity_oyun_ekran.
     */
    private void onBackClicked(View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            this.onBackPressed();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * kodlar is the same array refreshSummary used to fill the rows, so pos gives both the
     * currency code and the field index of the tapped row.
     */
    private void onItemSelected(String[] kodlar, AdapterView<?> adapterView, View v, int pos, long id) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String kod = kodlar[pos];
            this.showTradeDialog(pos, kod);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the screen from preferences. The header is red with the remaining count when
     * sys_izin_piyasa is above zero, and green with the durum_uygun text otherwise. It is followed
     * by a new SimpleAdapter with one row per currency. Any failure, such as a non-numeric count,
     * is only logged, and the list keeps its previous adapter.
     */
    private void refreshSummary() {
        try {
            SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String para = pref.getString("oyuncu_toplam_para", "0");
            String sembol = pref.getString("oyuncu_sembol", "@");
            String izin = pref.getString("sys_izin_piyasa", "0");
            String al = pref.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            String sat = pref.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
            String bulunan = pref.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");

            String textIzinPiyasa = this.getResources().getString(R.string.kaynak_piyasa_izin);
            String textGun = this.getResources().getString(R.string.sadece_gun);
            String textIzinUygun = this.getResources().getString(R.string.durum_uygun);
            String textPara = this.getResources().getString(R.string.para);
            String textAlis = this.getResources().getString(R.string.ak_piyasa_a1);
            String textSatis = this.getResources().getString(R.string.ak_piyasa_a2);
            String textMiktar = this.getResources().getString(R.string.turist_adet);

            if (Integer.parseInt(izin) > 0) {
                summaryText.setTextColor(Color.parseColor("#a6001a"));
                summaryText.setText(TextUtils.concat(textPara, GameHelper.formatNumber(para), " ", sembol, "\n", textIzinPiyasa, izin, " ", textGun));
            } else {
                summaryText.setTextColor(Color.parseColor("#004d33"));
                summaryText.setText(TextUtils.concat(textPara, GameHelper.formatNumber(para), " ", sembol, "\n", textIzinPiyasa, textIzinUygun));
            }

            // This order fixes the field indexes: row i shows field i of each '#'-separated list,
            // so USD is field 0 and INR is field 9, and every list needs at least ten fields.
            String[] kodlar = {"USD", "EUR", "GBP", "TRY", "CNY", "RUB", "AZN", "IDR", "BRL", "INR"};
            List<Map<String, String>> liste = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                Map<String, String> satir = new HashMap<>();
                satir.put("ba1", kodlar[i]);
                satir.put("ba2", textAlis + GameHelper.formatNumber(GameHelper.getHashField(al, i)));
                satir.put("ba3", textSatis + GameHelper.formatNumber(GameHelper.getHashField(sat, i)));
                satir.put("ba4", textMiktar + GameHelper.formatNumber(GameHelper.getHashField(bulunan, i)));
                liste.add(satir);
            }
            String[] from = {"ba1", "ba2", "ba3", "ba4"};
            int[] to = {R.id.xml_ss_para1, R.id.xml_ss_para2, R.id.xml_ss_para3, R.id.xml_ss_para4};
            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), liste, R.layout.piyasa_solo, from, to);
            itemList.setAdapter(adapter);
            // Reattached on every refresh so the listener uses this call's kodlar array.
            itemList.setOnItemClickListener((av, view, pos, id) -> onItemSelected(kodlar, av, view, pos, id));

            // Null on the first call; it is set only after a successful trade.
            if (listState != null) {
                itemList.onRestoreInstanceState(listState);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds a full-screen confirmation dialog for currency i. When the stored count is zero, the
     * dialog shows the seek bar and both buttons, which stay disabled until the bar moves off
     * zero. Otherwise it shows only the remaining count in red and hides the bar, the amounts and
     * both buttons, so no trade can start.
     */
    public void showTradeDialog(int i, String doviz) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_piyasa_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.xml_cus6351_piyasa_seek);
            TextView txt1 = (TextView) dialog.findViewById(R.id.xml_cus6351_piyasa_text1);
            TextView txt2 = (TextView) dialog.findViewById(R.id.xml_cus6351_piyasa_text2);
            Button btn1 = (Button) dialog.findViewById(R.id.xml_cus6351_piyasa_btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.xml_cus6351_piyasa_btn2);

            String textSecilen = this.getResources().getString(R.string.cus_piyasa_secilen);
            String textMiktar = this.getResources().getString(R.string.savas_secilen);
            String textAlis = this.getResources().getString(R.string.ak_piyasa_a1);
            String textSatis = this.getResources().getString(R.string.ak_piyasa_a2);

            SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String izin = pref.getString("sys_izin_piyasa", "0");
            String sembol = pref.getString("oyuncu_sembol", "@");
            String al = pref.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            String sat = pref.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");

            // Set in both branches and applied to btn2 below, so the sell button is shown or
            // hidden together with the buy button.
            int sellVisibility;
            if (Integer.parseInt(izin) == 0) {
                btn1.setEnabled(false);
                btn1.setAlpha((float) 0.4);
                btn2.setEnabled(false);
                btn2.setAlpha((float) 0.4);
                txt1.setText(TextUtils.concat(textSecilen, doviz));
                txt2.setText(TextUtils.concat(textMiktar + "0", "\n", textAlis + "0" + " " + sembol, "\n", textSatis + "0" + " " + sembol));
                sellVisibility = View.VISIBLE;
                seekBar.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
            } else {
                String textIzinPiyasa = this.getResources().getString(R.string.kaynak_piyasa_izin);
                String textGun = this.getResources().getString(R.string.sadece_gun);
                txt1.setText(TextUtils.concat(textIzinPiyasa, izin, " ", textGun));
                txt1.setTextColor(Color.parseColor("#a6001a"));
                txt1.setGravity(Gravity.CENTER_HORIZONTAL);
                sellVisibility = View.GONE;
                seekBar.setVisibility(View.GONE);
                txt2.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
            }
            btn2.setVisibility(sellVisibility);

            // Recomputes both totals on every move, using the rates read when the dialog opened.
            // Example: buy rate 30, sell rate 25 and count 4 show 120 to buy and 100 to sell;
            // moving back to 0 disables both buttons again.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (seekBar.getProgress() > 0) {
                            btn1.setEnabled(true);
                            btn1.setAlpha((float) 1);
                            btn2.setEnabled(true);
                            btn2.setAlpha((float) 1);
                        } else {
                            btn1.setEnabled(false);
                            btn1.setAlpha((float) 0.4);
                            btn2.setEnabled(false);
                            btn2.setAlpha((float) 0.4);
                        }
                        long kurAl = Long.parseLong(GameHelper.getHashField(al, i));
                        long kurSat = Long.parseLong(GameHelper.getHashField(sat, i));
                        long toplamAl = kurAl * seekBar.getProgress();
                        long toplamSat = kurSat * seekBar.getProgress();
                        String msg1 = textMiktar + GameHelper.formatNumber(String.valueOf(seekBar.getProgress()));
                        String msg2 = textAlis + GameHelper.formatNumber(String.valueOf(toplamAl)) + " " + sembol;
                        String msg3 = textSatis + GameHelper.formatNumber(String.valueOf(toplamSat)) + " " + sembol;
                        txt2.setText(TextUtils.concat(msg1, "\n", msg2, "\n", msg3));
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

            // Both buttons share one seek bar, index and dialog. Each handler dismisses the dialog
            // only on success, so a refused trade leaves it open and shows a toast.
            btn1.setOnClickListener(v -> onBuyConfirmed(seekBar, i, dialog, v));
            btn2.setOnClickListener(v -> onSellConfirmed(seekBar, i, dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour by launching Activity_oyun_ekran.
     */
    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Android requires window features to be requested before setContentView. The stored language,
     * en by default, becomes the default locale and resource configuration before the layout is
     * inflated, so its strings load in that language.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.getWindow().requestFeature(1);
        this.getWindow().setFlags(1024, 1024);

        SharedPreferences pref = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        String diller = pref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(diller);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

        this.setContentView(R.layout.activity_piyasa);
        this.summaryText = (TextView) this.findViewById(R.id.xml_piyasa64217_textorta);
        this.itemList = (ListView) this.findViewById(R.id.xml_piyasa64217_liste);
        this.backButton = (ImageButton) this.findViewById(R.id.xml_piyasa64217_btngeri);

        this.backButton.setOnClickListener(v -> onBackClicked(v));

        // Fills the list once at start; later refreshes come from trades.
        this.refreshSummary();
    }
}
