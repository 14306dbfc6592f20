/*
 * Lists 100 country records from the private "dat7756396242" preferences file and lets the player
 * mark trade requests on them. refreshList reads each "oyunULKE<n>" record, builds one row per
 * record and binds them with a SimpleAdapter. A tap on a row opens a dialog whose confirm button
 * writes "1" into field 20 of that record. The bulk button deducts a fixed 50,000,000 from
 * "oyuncu_toplam_para" and marks every eligible record the same way. After either write the list
 * is rebuilt and its scroll position is kept through listState. All click handlers share one
 * static 500 ms debounce timestamp.
 */
package com.belremex.africa.lite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * This trade screen lists 100 country records stored as "oyunULKE1" to "oyunULKE100". Each record
 * is split with GameHelper.getHashField: field 0 is the name, 17 the status, 19 the level, and field 20
 * set to "1" marks a trade request as sent.
 */
public class Activity_ticaret extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Static and shared by every debounced handler here, including the static dismissDialog, so
     * any accepted tap blocks all other buttons and dialog actions for 500 ms.
     */
    private static long lastClickTime;
    public ImageButton backButton, factoryButton;
    public Button requestAllButton;
    public ListView listView;
    /**
     * Holds the ListView state captured before a refresh, so a rebuilt adapter can restore the
     * scroll position instead of jumping back to the first row.
     */
    public Parcelable listState;

    /**
     * Must run before refreshList, which uses listView and requestAllButton; a failed lookup is
     * only logged and would leave them null.
     */
    private void initViews() {
        try {
            listView = findViewById(R.id.xml_ticaretyap_liste);
            backButton = findViewById(R.id.xml_ticaretyap_geri);
            factoryButton = findViewById(R.id.xml_ticaretyap_fabrika);
            requestAllButton = findViewById(R.id.xml_ticaretyap_tum);

            backButton.setOnClickListener(this);
            factoryButton.setOnClickListener(this);
            requestAllButton.setOnClickListener(this);
        } catch (Exception suspected_1_s) {
            GameHelper.logError(suspected_1_s.getMessage());
        }
    }

    /**
     * "DURUM1" and "DURUM2" get their own drawables and any other value falls through to the
     * third. A null argument makes the switch throw NullPointerException, and the catch returns
     * that same third drawable.
     */
    private int getFaceIcon(String kilogramm) {
        try {
            switch (kilogramm) {
                case "DURUM1":
                    return R.drawable.vektor_yuz_iyi;
                case "DURUM2":
                    return R.drawable.vektor_yuz_orta;
                default:
                    return R.drawable.vektor_yuz_kotu;
            }
        } catch (Exception suspected_kot_yuz) {
            return R.drawable.vektor_yuz_kotu;
        }
    }

    /**
     * Values "2" to "5" give that many U+2605 stars, a newline and the matching level string; "1",
     * any other value and the default all give one star. A null value throws in the switch and
     * yields "-".
     */
    private String getLevelLabel(String dayez) {
        try {
            // SEVIY HESAPLAMA BASLADI
            String _yildiz0 = getResources().getString(R.string.seviye_durum1);
            String _yildiz1 = getResources().getString(R.string.seviye_durum2);
            String _yildiz2 = getResources().getString(R.string.seviye_durum3);
            String _yildiz3 = getResources().getString(R.string.seviye_durum4);
            String _yildiz4 = getResources().getString(R.string.seviye_durum5);
            // SEVIYE TAMAMLANDI STRING DEGER

            switch (dayez) {
                case "2":
                    return "\u2605\u2605\n" + _yildiz1;
                case "3":
                    return "\u2605\u2605\u2605\n" + _yildiz2;
                case "4":
                    return "\u2605\u2605\u2605\u2605\n" + _yildiz3;
                case "5":
                    return "\u2605\u2605\u2605\u2605\u2605\n" + _yildiz4;
                default:
                    return "\u2605\n" + _yildiz0;
            }
            // SEVIYE TAMAMLANDI RETURN
        } catch (Exception durum) {
            return "-";
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void refreshList() {
        try {
            // STRING TIPLI LIST ICINDE MAP ARRAY TANIMLANDI => LIST FONKSIYONU => PARAMETRE [ HASH MAP ]
            List<Map<String, String>> all_item = new ArrayList<Map<String, String>>();
            // The currency symbol falls back to "$" here, while the mobilization screen falls back
            // to "TL" for the same key.
            SharedPreferences s_mem_ekr_ticaret = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String _my_currency = s_mem_ekr_ticaret.getString("oyuncu_sembol", "$");

            //----------------------------------------------------------------------------------------------------------------------
            try {
                // The price shown on the bulk button is a separate literal; it must match the
                // 50000000L deducted in sendAllRequests or the label and the charge will differ.
                String _r_tekil_satir = GameHelper.formatNumber("50000000");

                // SPANNABLE STRING TANIMLANDI
                SpannableString sp_2_satir = GameHelper.createStyledText(_r_tekil_satir + " " + _my_currency, "#a02128", (float) 0.9);
                requestAllButton.setText(TextUtils.concat(getResources().getString(R.string.ticaret_request_text), "\n", sp_2_satir));
            } catch (Exception suspected_request_nop) {
                GameHelper.logError(suspected_request_nop.getMessage());
            }
            //----------------------------------------------------------------------------------------------------------------------


            for (int i = 1; i <= 100; i++) {
                // Rows are added in key order 1 to 100, which is what lets onItemClicked turn a
                // list position back into a record key with position + 1.
                String _hafiza_veri_ulke = s_mem_ekr_ticaret.getString("oyunULKE" + i, "HATA");
                String _m1 = GameHelper.getHashField(_hafiza_veri_ulke, 0);
                String _set_1 = GameHelper.getHashField(_hafiza_veri_ulke, 6);
                String _set_2_durum = GameHelper.getHashField(_hafiza_veri_ulke, 17);
                String _set_3_seviyee = GameHelper.getHashField(_hafiza_veri_ulke, 19);
                // Only the exact string "1" in field 20 selects the first request label below;
                // every other value gets the second.
                String _set_4_ticaret_aktif = GameHelper.getHashField(_hafiza_veri_ulke, 20);

                // DRAWABLE DEGERLER FLG_LAND
                int bay_rak_veri = getResources().getIdentifier("border_hd_" + _set_1, "drawable", getPackageName());

                // getIdentifier returns 0 when no "border_hd_" drawable matches field 6, so such a
                // row is given the id 0. Values are stored as strings because SimpleAdapter binds
                // each map entry to a view by key.
                HashMap<String, String> satir = new HashMap<String, String>();

                // KEY DATA,NAME,LOCATION
                satir.put("list_image1", Integer.toString(bay_rak_veri));
                satir.put("list_image2", Integer.toString(getFaceIcon(_set_2_durum)));
                satir.put("list_text1", _m1);
                satir.put("list_text2", getLevelLabel(_set_3_seviyee));

                if (_set_4_ticaret_aktif.equals("1"))
                    satir.put("list_text3", getResources().getString(R.string.ticaret_istek1));
                else
                    satir.put("list_text3", getResources().getString(R.string.ticaret_istek2));

                all_item.add(satir);
            }

            //BURADA ARRAY DEGERLERI TANIMLANDI
            String satir_isimleri[] = new String[]{"list_image1", "list_image2", "list_text1", "list_text2", "list_text3"};
            // Pairs by index with satir_isimleri: the first key fills the first view id, and so
            // on; the two arrays must keep the same length and order.
            int satir_degerleri[] = new int[]{R.id.xml_ticaret_tek_resim1, R.id.xml_ticaret_tek_resim2, R.id.xml_ticaret_tek_ulke,
                    R.id.xml_ticaret_tek_durum, R.id.xml_ticaret_tek_istek};

            // A new adapter is built on each call, which is why the scroll state has to be
            // restored separately afterwards.
            SimpleAdapter new_liste_yapisi = new SimpleAdapter(getBaseContext(), all_item, R.layout.ticaret_liste_solo, satir_isimleri, satir_degerleri);
            listView.setAdapter(new_liste_yapisi);

            listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
            // Only set by onRequestConfirmed; on the first load it is null and the list starts at
            // the top.
            if (listState != null) {
                // KALDIGIN YERDEN DEVAM EDIYOR => LIST_RESUME
                listView.onRestoreInstanceState(listState);
            }
        } catch (Exception suspected_1_feke) {
            GameHelper.logError(suspected_1_feke.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCountryDialog(int secilen) {
        try {
            // Cancelable, so back or an outside tap also closes the dialog without going through
            // the debounced dismissDialog.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_istek_oyuncu);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView texxt = dialog.findViewById(R.id.xml_istek_oyuncu1);
            Button button1_tamam = dialog.findViewById(R.id.xml_istek_oyuncu2);
            Button button2_kaym = dialog.findViewById(R.id.xml_istek_oyuncu3);

            final SharedPreferences s_mem_ekr_ticaret = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Re-reads the record at open time; the string captured here is what
            // onRequestConfirmed later edits, so a change made while the dialog is open would be
            // overwritten.
            String _data = s_mem_ekr_ticaret.getString("oyunULKE" + secilen, "HATA");

            String _m = GameHelper.getHashField(_data, 0);
            String _set_durum = GameHelper.getHashField(_data, 17);


            // Only "DURUM1" enables the confirm button. "DURUM2" and "DURUM3" disable and dim it
            // to 0.4 with an explanatory label, and any other value leaves the button as the
            // layout defines it.
            switch (_set_durum) {
                case "DURUM1":
                    // YAPABILIR
                    button1_tamam.setEnabled(true);
                    button1_tamam.setAlpha((float) 1);
                    button1_tamam.setText(getResources().getString(R.string.istek));
                    break;
                case "DURUM2":
                    // ILISKISI KOTU
                    button1_tamam.setEnabled(false);
                    button1_tamam.setAlpha((float) 0.4);
                    button1_tamam.setText(getResources().getString(R.string.istek_orta));
                    break;
                case "DURUM3":
                    // SAVASTA
                    button1_tamam.setEnabled(false);
                    button1_tamam.setAlpha((float) 0.4);
                    button1_tamam.setText(getResources().getString(R.string.istek_savas_bilgi));
                    break;
            }

            SpannableString s_bir_detay = GameHelper.createStyledText(getResources().getString(R.string.ekstra_detay1), "#000000", (float) 1);
            SpannableString s_iki_sonuc = GameHelper.createStyledText(_m, "#a02128", (float) 1);
            texxt.setText(TextUtils.concat(s_bir_detay, s_iki_sonuc));

            // The lambda captures the record string, its index and the name, so the confirm
            // handler needs no second read.
            button1_tamam.setOnClickListener(view -> onRequestConfirmed(_data, secilen, dialog, _m, view));

            button2_kaym.setOnClickListener(view -> dismissDialog(dialog, view));

            //DIALOG IŞLEMLERI BAŞLADI
            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    @SuppressLint("ApplySharedPref")
    private void onRequestConfirmed(String _data, int secilen, Dialog dialog, String _m, View view) {
        try {
            // Mevcut zamanı al (milisaniye cinsinden)
            long currentTime = SystemClock.elapsedRealtime();

            // Son tıklama zamanını kontrol et
            if (currentTime - lastClickTime < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Sets field 20 to "1" in the '#'-separated record, the value refreshList shows with
            // the first request label.
            String new_data = GameHelper.replaceField(_data, "#", 20, "1");
            // Yeni bir SharedPref.Editor nesnesi oluşturun ve değişiklikleri yapın
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("oyunULKE" + secilen, new_data);
            editor.apply();

            // Captured before the refresh so that refreshList's restore puts the list back at the
            // row the player tapped.
            listState = listView.onSaveInstanceState();

            dialog.dismiss();
            // Rebuilds every row from preferences; the apply() write above is already visible in
            // memory, so the new label appears.
            refreshList();
            showToast(_m + "; " + getResources().getString(R.string.istek_iyi));
        } catch (Exception suspected_yes_click) {
            GameHelper.logError(suspected_yes_click.getMessage());
        }
    }

    /**
     * Static, yet it still shares lastClickTime, so a cancel tapped within 500 ms of the confirm
     * or any other accepted tap is ignored.
     */
    private static void dismissDialog(final Dialog dialog, View view) {
        try {
            // Mevcut zamanı al (milisaniye cinsinden)
            long currentTime = SystemClock.elapsedRealtime();

            // Son tıklama zamanını kontrol et
            if (currentTime - lastClickTime < 500L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
        } catch (Exception suspected_no_click) {
            GameHelper.logError(suspected_no_click.getMessage());
        }
    }

    @SuppressLint({"ApplySharedPref"})
    private void savePref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception suspected_kaydet_kaleme) {
            GameHelper.logError(suspected_kaydet_kaleme.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view) {
        // Each branch runs its own 500 ms debounce against the shared timestamp before acting; a
        // view id not listed does nothing.
        switch (view.getId()) {
            // GERI DON
            case R.id.xml_ticaretyap_geri:
                try {
                    // Mevcut zamanı al (milisaniye cinsinden)
                    long currentTime = SystemClock.elapsedRealtime();

                    // Son tıklama zamanını kontrol et
                    if (currentTime - lastClickTime < 500L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    onBackPressed();
                } catch (Exception suspected_kal_back) {
                    GameHelper.logError(suspected_kal_back.getMessage());
                }
                break;

            // FABRIKA ILET
            case R.id.xml_ticaretyap_fabrika:
                try {
                    // Mevcut zamanı al (milisaniye cinsinden)
                    long currentTime = SystemClock.elapsedRealtime();

                    // Son tıklama zamanını kontrol et
                    if (currentTime - lastClickTime < 500L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    // Launched through GameHelper.launchActivity by class name, the same way
                    // onBackPressed opens the main game screen.
                    GameHelper.launchActivity(this, getPackageName(), "Activity_fabrika");
                } catch (Exception suspected_fabrika) {
                    GameHelper.logError(suspected_fabrika.getMessage());
                }
                break;

            // TUMUNE ISTEK GONDER
            case R.id.xml_ticaretyap_tum:
                try {
                    // Mevcut zamanı al (milisaniye cinsinden)
                    long currentTime = SystemClock.elapsedRealtime();

                    // Son tıklama zamanını kontrol et
                    if (currentTime - lastClickTime < 500L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    // The tap is recorded before sendAllRequests runs, so a second tap inside 500
                    // ms cannot deduct the fee twice.
                    sendAllRequests();
                } catch (Exception suspected_fabrika) {
                    GameHelper.logError(suspected_fabrika.getMessage());
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void sendAllRequests() {
        try {
            SharedPreferences s_mem_ekr_ticaret = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Parsed as a long; a non-numeric balance throws, and the outer catch logs it without
            // charging or marking anything.
            String _para_2_kasa = s_mem_ekr_ticaret.getString("oyuncu_toplam_para", "0");

            long _kasa = Long.parseLong(_para_2_kasa);
            // The check is strictly greater than zero. For example, a balance of 50,000,000 leaves
            // 0 and is refused, while 50,000,001 leaves 1 and goes ahead.
            long _yeni_kasa = _kasa - 50000000L;
            if (_yeni_kasa > 0) {
                try {
                    List<String> _array = new ArrayList<String>();
                    // Missing records default to an empty string here, unlike "HATA" in
                    // refreshList, so they are unlikely to match the two field tests below.
                    for (int i = 1; i <= 100; i++) {
                        String _xoyunULKE = s_mem_ekr_ticaret.getString("oyunULKE" + i, "");
                        String _set_1 = GameHelper.getHashField(_xoyunULKE, 10);
                        String _set_2_durum = GameHelper.getHashField(_xoyunULKE, 17);

                        boolean _d_1 = _set_1.equals("YAPAYZEKA");
                        boolean _d_2 = _set_2_durum.equals("DURUM1");

                        // A record is marked only when field 10 is exactly "YAPAYZEKA" and field
                        // 17 is exactly "DURUM1". Records already marked are written again with
                        // the same value.
                        if (_d_1 && _d_2) {
                            String new_data = GameHelper.replaceField(_xoyunULKE, "#", 20, "1");
                            savePref("oyunULKE" + i, new_data);
                            _array.add("TAMAM");
                        }
                    }

                    // The fee is saved even when no record matched, so the player is charged
                    // 50,000,000 regardless of the count.
                    savePref("oyuncu_toplam_para", String.valueOf(_yeni_kasa));

                    // The list is used only to count matches; with zero matches no toast is shown.
                    if (_array.size() > 0) {
                        String text_send = String.valueOf(_array.size());
                        String text_info = getResources().getString(R.string.ticaret_request_info);
                        // The literal "11111" in the localized string is a placeholder replaced
                        // with the number of marked records; a translation without it would show
                        // no count.
                        text_info = text_info.replace("11111", text_send);
                        showToast(text_info);
                    }
                    // The refresh runs before the button is changed, because refreshList sets the
                    // button text again with the price line.
                    refreshList();

                    // The disabled state lives only on this view; nothing here saves it, so a
                    // newly created activity shows the button as its layout defines it.
                    requestAllButton.setEnabled(false);
                    requestAllButton.setAlpha((float) 0.4);
                    requestAllButton.setText(TextUtils.concat(getResources().getString(R.string.ticaret_request_text)));
                } catch (Exception suspect_baslatilamadi) {
                    GameHelper.logError(suspect_baslatilamadi.getMessage());
                }
            } else GameHelper.showToast(Activity_ticaret.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
        } catch (Exception suspect_baslatilamadi) {
            GameHelper.logError(suspect_baslatilamadi.getMessage());
        }
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Converts the zero-based list position into the one-based "oyunULKE" key index used when
        // the rows were built.
        int secilen = position + 1;
        try {
            showCountryDialog(secilen);
        } catch (Exception secilen_tek) {
            GameHelper.logError(secilen_tek.getMessage());
        }
    }

    @SuppressLint("InflateParams")
    private void showToast(String ilet) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            // Inflates a custom toast layout, attached to the parent found by id when one exists
            // in the current view tree.
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView txt = layout.findViewById(R.id.toast4321solo2);

            // LAYOUT BAGLANTILARI ICIN IMG VIEW
            Glide.with(this)
                    .load(R.drawable.resim_uygun)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(image);

            txt.setText(ilet);

            // A custom view is set on the Toast, shown for the short duration near the bottom
            // center.
            Toast toast = new Toast(this);
            toast.setView(layout);
            // Centered horizontally at the bottom with a 20-pixel vertical offset from that edge.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception suspected_toastt) {
            GameHelper.logError(suspected_toastt.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Başlık çubuğunu kaldır
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Tam ekran modunu etkinleştir
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //-----------------------------------------------------------------------------------------------------------------------
        SharedPreferences s_mem_ekr_ticaret = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String _my_dil = s_mem_ekr_ticaret.getString("oyun_ayar_dil", "en");
        Locale yeniDil = new Locale(_my_dil);
        // The saved language (default "en") is applied before setContentView, so the layout and
        // every string fetched in refreshList use it.
        Locale.setDefault(yeniDil);
        Configuration configuration = new Configuration();
        configuration.locale = yeniDil;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        //-----------------------------------------------------------------------------------------------------------------------

        setContentView(R.layout.activity_ticaret);

        // Binds the views and click listeners first, because refreshList writes to
        // requestAllButton and listView.
        initViews();

        // Builds the 100 rows on every creation; listState is null here, so the list opens at the
        // top.
        refreshList();
    }


}
