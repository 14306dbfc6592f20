/*
 * Shows ten institutions with per-entry counts read from a '#'-separated status string in
 * SharedPreferences, plus a daily income total computed from that string. Tapping a row opens a
 * dialog whose SeekBar picks how many of that entry's units to give up, each worth a fixed price.
 * Confirming adds price times the chosen count to the stored money, lowers the entry's count,
 * saves both, and rebuilds the list at its old scroll position. The list click and the back button
 * share one static timestamp, so a tap on either blocks both for 500 ms.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class Activity_kamu_kurumlar extends AppCompatActivity {

    public ListView listView;
    public ImageButton backButton;
    public TextView detailText;

    /**
     * Scroll state taken from the list just before a rebuild; loadList restores it so the list
     * does not jump back to the top after a confirm.
     */
    public Parcelable listState;

    /**
     * Static, so the 500 ms guard is shared by every instance and by both the row click and the
     * back button.
     */
    private static long lastClickTime = 0;

    /**
     * Rebuilds the header text, the adapter and the click listener from the current preferences,
     * so it can be called again after each save to show fresh counts.
     */
    private void loadList() {
        try {
            // Index i in this array, field i of the status string and prices[i] in
            // showPurchaseDialog all describe the same institution, so all three must stay ten
            // long and in the same order.
            String[] institutionNames = {
                    getResources().getString(R.string.kamu_ad01),
                    getResources().getString(R.string.kamu_ad02),
                    getResources().getString(R.string.kamu_ad03),
                    getResources().getString(R.string.kamu_ad04),
                    getResources().getString(R.string.kamu_ad05),
                    getResources().getString(R.string.kamu_ad06),
                    getResources().getString(R.string.kamu_ad07),
                    getResources().getString(R.string.kamu_ad08),
                    getResources().getString(R.string.kamu_ad09),
                    getResources().getString(R.string.kamu_ad10)
            };

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String currency = prefs.getString("oyuncu_sembol", "TL");
            // The default holds ten zero fields, matching the ten names, so a fresh install shows
            // 0 for every row.
            String institutionStatusStr = prefs.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");

            // The total is computed from the whole status string by GameHelper, not summed in this
            // loop.
            long dailyIncomeTotal = GameHelper.calculateIncomeTotal(institutionStatusStr);
            SpannableString label = GameHelper.createStyledText(
                    getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
            SpannableString value = GameHelper.createStyledText(
                    GameHelper.formatNumber(String.valueOf(dailyIncomeTotal)) + " " + currency,
                    "#004d33", 0.9f);
            detailText.setText(TextUtils.concat(label, value));

            ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
            // Runs for indices 0 to 9, so the status string must have at least ten fields for
            // getHashField to return a value for every row.
            for (int i = 0; i <= 9; i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("xml_isim", institutionNames[i]);
                map.put("xml_detay", getResources().getString(R.string.kamu_adet) + "%"
                        + GameHelper.getHashField(institutionStatusStr, i));
                dataList.add(map);
            }

            String[] fromKeys = {"xml_isim", "xml_detay"};
            int[] toViewIds = {R.id.xml_kamu_solo_isim, R.id.xml_kamu_solo_detay};
            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), dataList, R.layout.kamu_solo, fromKeys, toViewIds);
            listView.setAdapter(adapter);
            // The listener captures institutionNames, so the clicked position maps straight to the
            // displayed name.
            listView.setOnItemClickListener((parent, view, position, id) -> onListItemClick(institutionNames, parent, view, position, id));

            if (listState != null) {
                listView.onRestoreInstanceState(listState);
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void onListItemClick(String[] institutionNames, AdapterView<?> parent, View view, int position, long id) {
        try {
            // A second tap within 500 ms of the last accepted tap is dropped, which keeps a double
            // tap from opening two dialogs.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showPurchaseDialog(position, institutionNames[position]);
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Reads the money, currency and status values once when the dialog opens; the confirm handler
     * receives these snapshots rather than reading preferences again.
     */
    private void showPurchaseDialog(final int index, String name) {
        try {
            // Unit price per institution, indexed like the name array; at index 0 each unit is
            // worth 300000.
            final String[] prices = {
                    "300000",
                    "250000",
                    "230000",
                    "170000",
                    "225000",
                    "190000",
                    "250000",
                    "200000",
                    "150000",
                    "100000"
            };

            final Dialog dialog = new Dialog(Activity_kamu_kurumlar.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kamu_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView titleText = dialog.findViewById(R.id.xml_kamuu_ag7561_text1);
            final TextView infoText = dialog.findViewById(R.id.xml_kamuu_ag7561_text2);
            final SeekBar seekBar = dialog.findViewById(R.id.xml_kamuu_ag7561_seek);
            Button confirmButton = dialog.findViewById(R.id.xml_kamuu_ag7561_btn1);
            Button cancelButton = dialog.findViewById(R.id.xml_kamuu_ag7561_btn2);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String totalCurrency = prefs.getString("oyuncu_toplam_para", "0");
            final String currencySymbol = prefs.getString("oyuncu_sembol", "TL");
            final String institutionStatusStr = prefs.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");

            // A field that is not a number makes parseInt throw; the outer catch then logs the
            // error and the dialog is never shown.
            int itemCount = Integer.parseInt(GameHelper.getHashField(institutionStatusStr, index));

            try {
                SpannableString part1 = GameHelper.createStyledText(
                        getResources().getString(R.string.kamu_hisse1), "#000000", 1.0f);
                SpannableString part2 = GameHelper.createStyledText(
                        name + "\n", "#00477e", 1.0f);
                SpannableString part3 = GameHelper.createStyledText(
                        getResources().getString(R.string.kamu_hisse2), "#000000", 1.0f);
                SpannableString part4 = GameHelper.createStyledText(
                        GameHelper.formatNumber(prices[index]) + " " + currencySymbol,
                        "#004d33", 1.0f);
                titleText.setText(TextUtils.concat(part1, part2, part3, part4));
            } catch (Exception ex) {
                titleText.setText("");
            }

            // With no units left there is nothing to choose, so the confirm button is disabled and
            // dimmed; the SeekBar max also becomes 0.
            if (itemCount <= 0) {
                confirmButton.setEnabled(false);
                confirmButton.setAlpha(0.4F);
            } else {
                confirmButton.setEnabled(true);
                confirmButton.setAlpha(1.0F);
            }

            final String warText = getResources().getString(R.string.savas_secilen);
            final String moneyText = getResources().getString(R.string.maden_para);
            // Starting text for a progress of 0, shown before the SeekBar is first moved.
            infoText.setText(warText + "%" + "0\n" + moneyText + "0 " + currencySymbol);

            // Capping the SeekBar at the current count keeps the chosen amount from exceeding what
            // the entry holds.
            seekBar.setMax(itemCount);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // The total is price times progress; at index 3 (170000) with progress 2
                        // it shows 340000.
                        String total = String.valueOf(Long.parseLong(prices[index]) * seekBar.getProgress());
                        String text = warText + "%" + seekBar.getProgress() + "\n"
                                + moneyText + GameHelper.formatNumber(total) + " " + currencySymbol;
                        infoText.setText(text);
                    } catch (Exception ex) {
                        GameHelper.logError(ex.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });

            // The lambda passes the snapshot values taken when the dialog opened, together with
            // the live SeekBar.
            confirmButton.setOnClickListener(v -> purchase(seekBar, prices, index, totalCurrency, itemCount, institutionStatusStr, dialog, currencySymbol, v));
            cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Despite its name, this adds the value to the money total and subtracts units from the count;
     * with price 300000, progress 3, count 5 and money 1000000, it stores 1900000 and count 2.
     */
    private void purchase(SeekBar seekBar, String[] prices, int index, String totalCurrencyStr,
                          int itemCount, String institutionStatusStr, Dialog dialog, String currencySymbol, View view) {
        try {
            // A progress of 0 changes nothing and only shows a toast.
            if (seekBar.getProgress() > 0) {
                long totalSpent = Long.parseLong(prices[index]) * seekBar.getProgress();
                long newTotalMoney = Long.parseLong(totalCurrencyStr) + totalSpent;
                // Only field index of the status string is replaced; the other nine keep their
                // stored values.
                String newInstitutionStatus = GameHelper.replaceField(institutionStatusStr, "#", index,
                        String.valueOf(itemCount - seekBar.getProgress()));

                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(newTotalMoney));
                editor.putString("kamu_kurum_durumlar", newInstitutionStatus);
                // apply() writes in the background, but the in-memory preferences already hold the
                // new values, so the loadList call below reads them.
                editor.apply();

                // The scroll position must be saved before loadList replaces the adapter, or the
                // restore in loadList would have nothing to restore.
                listState = listView.onSaveInstanceState();
                dialog.dismiss();
                loadList();

                showToast(getResources().getString(R.string.kara_para1) + "\n"
                        + GameHelper.formatNumber(String.valueOf(totalSpent)) + " " + currencySymbol, R.drawable.resim_uygun);
            } else {
                showToast(getResources().getString(R.string.kamu_toast), R.drawable.resim_hata);
            }
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Takes the clicked View only so it can serve as a click listener; the dialog is closed
     * without saving anything.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Builds a toast from a custom layout with an icon loaded through Glide; if the icon fails to
     * load, Glide shows resim_hata instead.
     */
    private void showToast(String message, int iconResourceId) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView toastImage = layout.findViewById(R.id.toast4321solo1);
            TextView toastText = layout.findViewById(R.id.toast4321solo2);
            Glide.with(Activity_kamu_kurumlar.this)
                    .load(iconResourceId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(toastImage);
            toastText.setText(message);
            Toast toast = new Toast(Activity_kamu_kurumlar.this);
            toast.setView(layout);
            // Shown near the bottom edge, centred, 20 pixels up.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    /**
     * Uses the same 500 ms guard as row clicks before it hands off to onBackPressed.
     */
    private void onBackClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes later in this
        // method.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored language, defaulting to "en", is applied to the base context before the
        // layout is inflated, so the strings read later come from that locale.
        SharedPreferences languagePrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String language = languagePrefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_kamu_kurumlar);

        backButton = findViewById(R.id.xml_kamukk_geri);
        detailText = findViewById(R.id.xml_kamukk_textdetay);
        listView = findViewById(R.id.xml_kamukk_liste);

        backButton.setOnClickListener(this::onBackClick);
        // Called after the three views are assigned, because loadList writes to detailText and
        // listView.
        loadList();
    }
}
