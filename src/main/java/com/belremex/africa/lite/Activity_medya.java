/*
 * Runs a media screen where the player raises levels in three fixed-cost slots and, when no
 * cooldown is pending, runs a news campaign against one stored country. All state lives in one
 * private SharedPreferences file. refreshStats reads the cooldown, currency symbol and slot-level
 * string and redraws every text and the news button. investInSlot and sendNews write to that file
 * and then call refreshStats, so the screen matches what was saved. onCreate applies the stored
 * language before inflating the layout and binds every view before refreshStats, because
 * refreshStats dereferences those fields.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_medya extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Each labelKey is a plain decimal string used two ways: formatNumber shows it as a slot's
     * cost, and investInSlot parses it with Long.parseLong as the amount taken from the player's
     * money. Any non-digit character would make that parse throw, and the purchase would only be
     * logged.
     */
    private static final String labelKey1 = "24465736";

    private static final String labelKey2 = "33587611";

    private static final String labelKey3 = "46855222";
    /**
     * Static, so it outlives a single instance within the process and is shared by every tap
     * handler on this screen, including the dialog's send button; an accepted tap on one button
     * also delays the others.
     */
    private static long lastClickTime = 0;

    public TextView headerText;
    public TextView detailText;
    public TextView slot1Text;
    public TextView slot2Text;
    public TextView slot3Text;

    public ImageButton backButton;
    public Button newsButton;
    public ImageButton addButton1;
    public ImageButton addButton2;
    public ImageButton addButton3;
    /**
     * Filled by showNewsDialog in the same order as the spinner labels, so spinner position p maps
     * to stored country number slotIndices.get(p). sendNews depends on this pairing, which is why
     * the list is cleared and rebuilt each time the dialog is built.
     */
    public final List<Integer> slotIndices = new ArrayList<>();

    private void showNewsDialog()
    {
        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_medya_gonder);
            dialog.setCancelable(true);
            Spinner slotSpinner = (Spinner) dialog.findViewById(R.id.custom_medya_sp1);
            Spinner newsSpinner = (Spinner) dialog.findViewById(R.id.custom_medya_sp2);
            Button sendButton = (Button) dialog.findViewById(R.id.custom_medya_btngonder);
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            try
            {
                slotIndices.clear();
                List slotLabels = new ArrayList();
                // Scans the keys oyunULKE1 to oyunULKE100, 1-based, and offers only entries whose
                // field 10 is YAPAYZEKA and whose field 17 is DURUM2 or DURUM3.
                for (int i = 0; i < 100; i++)
                {

                    String hash = prefs.getString("oyunULKE" + (i + 1), "");
                    String name = GameHelper.getHashField(hash, 0);
                    String type = GameHelper.getHashField(hash, 10);
                    String statusValue = GameHelper.getHashField(hash, 17);
                    if (type.equals("YAPAYZEKA") && (statusValue.equals("DURUM2") || statusValue.equals("DURUM3")))
                    {
                        slotIndices.add(i + 1);
                        slotLabels.add(name);
                    }
                }
                // With no matching country, a placeholder label fills the spinner and the send
                // button and both spinners are disabled. This keeps sendNews from running against
                // an empty slotIndices, where get would throw.
                if (slotLabels.size() > 0)
                {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                } else
                {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.4f);
                    slotLabels.add(getResources().getString(R.string.med_devlet_yok));
                    slotSpinner.setEnabled(false);
                    newsSpinner.setEnabled(false);
                }
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, slotLabels);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                slotSpinner.setAdapter(adapter);
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
            try
            {
                String[] newsTypes = {getResources().getString(R.string.med_haber_ad1), getResources().getString(R.string.med_haber_ad2), getResources().getString(R.string.med_haber_ad3)};
                ArrayAdapter newsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, newsTypes);
                newsAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                newsSpinner.setAdapter(newsAdapter);
            } catch (Exception e)
            {
                GameHelper.logError(e.getMessage());
            }
            // The spinner itself is passed, so sendNews reads the selection at the moment of the
            // tap rather than when the dialog was built.
            sendButton.setOnClickListener(v -> sendNews(slotSpinner, dialog, v));
            dialog.show();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void refreshStats()
    {
        try
        {
            headerText.setText(TextUtils.concat(getResources().getString(R.string.med_ee1), "\n", getResources().getString(R.string.med_ee2)));
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Days left before another campaign, stored as a string; the default "0" means a
            // campaign is available now.
            String dayLimit = prefs.getString("sys_izin_medya", String.valueOf(0));
            String symbol = prefs.getString("oyuncu_sembol", "TL");
            String stateData = prefs.getString("oyuncu_medya_durum", "0#0#0#0#0");
            String value1 = GameHelper.getHashField(stateData, 0);
            String value2 = GameHelper.getHashField(stateData, 1);
            String value3 = GameHelper.getHashField(stateData, 2);
            // A value of zero or less enables the button; a positive value disables it and shows
            // the remaining days.
            if (Integer.parseInt(dayLimit) <= 0)
            {
                newsButton.setEnabled(true);
                newsButton.setAlpha(1.0f);
                newsButton.setText(TextUtils.concat(getResources().getString(R.string.med_haber)));
            } else
            {
                newsButton.setEnabled(false);
                newsButton.setAlpha(0.7f);
                newsButton.setText(TextUtils.concat(getResources().getString(R.string.med_haber_devam), "\n", dayLimit, " ", getResources().getString(R.string.sadece_gun)));
            }
            // The combined figure shown in detailText comes from the three slot levels read from
            // fields 0 to 2 of the state string.
            long total = GameHelper.computeWeightedSum(value1, value2, value3);
            SpannableString line1 = GameHelper.createStyledText(getResources().getString(R.string.med_bb1), "#154889", 1.0f);
            SpannableString line2 = GameHelper.createStyledText(getResources().getString(R.string.med_bb2), "#154889", 1.0f);
            SpannableString line3 = GameHelper.createStyledText(getResources().getString(R.string.med_bb3), "#154889", 1.0f);
            SpannableString style1 = GameHelper.createStyledText(value1, "#317f43", 1.0f);
            SpannableString style2 = GameHelper.createStyledText(value2, "#317f43", 1.0f);
            SpannableString style3 = GameHelper.createStyledText(value3, "#317f43", 1.0f);
            SpannableString styleLabel = GameHelper.createStyledText(getResources().getString(R.string.med_toplam), "#154889", 1.0f);
            SpannableString styleValue = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(total)), "#7b5141", 1.0f);
            SpannableString styleMax = GameHelper.createStyledText(getResources().getString(R.string.maliyet), "#373538", 1.0f);
            detailText.setText(TextUtils.concat(styleLabel, styleValue));
            // Each slot line shows its label and current level, then on a new line the cost label,
            // the formatted fixed cost and the stored currency symbol.
            slot1Text.setText(TextUtils.concat(line1, style1, "\n", styleMax, GameHelper.formatNumber(labelKey1), " ", symbol));
            slot2Text.setText(TextUtils.concat(line2, style2, "\n", styleMax, GameHelper.formatNumber(labelKey2), " ", symbol));
            slot3Text.setText(TextUtils.concat(line3, style3, "\n", styleMax, GameHelper.formatNumber(labelKey3), " ", symbol));
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    private void sendNews(Spinner slotSpinner, Dialog dialog, View view)
    {
        try
        {
            // The 600 ms window is longer than the 400 ms used in onClick. Because opening the
            // dialog already set lastClickTime, a send tap within 600 ms of opening is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // 30% chance the news campaign fails and only the cooldown is set
            if (GameHelper.randomInRange(1, 100) <= 30)
            {
                try
                {
                    // On the failure branch only a 4 to 12 day cooldown is saved; no country or
                    // money value changes.
                    int days1 = GameHelper.randomInRange(4, 12);
                    savePref("sys_izin_medya", String.valueOf(days1));
                    dialog.dismiss();
                    refreshStats();
                    StyleableToast.makeText(this, getResources().getString(R.string.med_hab_msg2), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                    return;
                } catch (Exception e)
                {
                    GameHelper.logError(e.getMessage());
                    return;
                }
            }
            // Converts the chosen spinner position into the stored country number, using the list
            // built by showNewsDialog.
            int slotIndex = slotIndices.get(slotSpinner.getSelectedItemPosition());
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = prefs.getString("oyuncu_sembol", "@");
            String moneyValue = prefs.getString("oyuncu_toplam_para", String.valueOf(0));
            String slotData = prefs.getString("oyunULKE" + slotIndex, "HATA");
            String pointValue = GameHelper.getHashField(slotData, 14);
            int points = GameHelper.randomInRange(1, 5);
            // Field 14 of the chosen country drops by 1 to 5; for example, 40 with a roll of 3 is
            // saved as 37.
            int pointsLeft = Integer.parseInt(pointValue) - points;
            int rewardAmount;
            // Only a roll above 72 uses the 250000 to 1300000 range; every other roll uses the
            // wider 90000 to 2000000 range.
            if (GameHelper.randomInRange(1, 100) > 72)
            {
                rewardAmount = GameHelper.randomInRange(250000, 1300000);
            } else
            {
                rewardAmount = GameHelper.randomInRange(90000, 2000000);
            }
            // Money is handled as a long, so totals past the int range still add correctly; for
            // example, 5000000 plus 300000 gives 5300000.
            long newMoney = Long.parseLong(moneyValue) + rewardAmount;
            String updatedSlotData = GameHelper.replaceField(slotData, "#", 14, String.valueOf(pointsLeft));
            int newDays = GameHelper.randomInRange(3, 14);
            // Three separate apply calls save the country, then the money, then the new 3 to 14
            // day cooldown.
            savePref("oyunULKE" + slotIndex, updatedSlotData);
            savePref("oyuncu_toplam_para", String.valueOf(newMoney));
            savePref("sys_izin_medya", String.valueOf(newDays));
            // The dialog is closed and the screen refreshed before the toast, so the news button
            // already shows the new cooldown when the message appears.
            dialog.dismiss();
            refreshStats();
            String line1 = getResources().getString(R.string.med_hab_msg1);
            String line2 = getResources().getString(R.string.ulkeler_bildirim1) + "-" + points;
            String line3 = getResources().getString(R.string.para) + " +" + GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + symbol;
            StyleableToast.makeText(this, line1 + "\n" + line2 + "\n" + line3, Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * slotIndex selects field 0, 1 or 2 of the media state string, and costKey is the matching
     * fixed cost.
     */
    private void investInSlot(int slotIndex, String costKey)
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String moneyValue = prefs.getString("oyuncu_toplam_para", String.valueOf(0));
            String stateData = prefs.getString("oyuncu_medya_durum", "0#0#0#0#0");
            String statusValue = GameHelper.getHashField(stateData, slotIndex);
            // For example, money 30000000 minus cost 24465736 leaves 5534264, so the purchase goes
            // ahead.
            long updatedMoney = Long.parseLong(moneyValue) - Long.parseLong(costKey);
            // The check is strictly greater than zero, so money exactly equal to the cost is
            // refused with the insufficient-balance toast.
            if (updatedMoney > 0)
            {
                // Raises only the selected slot's level by one and leaves the other fields of the
                // string as they are.
                String updatedData = GameHelper.replaceField(stateData, "#", slotIndex, String.valueOf(Integer.parseInt(statusValue) + 1));
                // A single editor writes the money and the level together, so neither is saved
                // without the other.
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(updatedMoney));
                editor.putString("oyuncu_medya_durum", updatedData);
                editor.apply();
                refreshStats();
            } else
            {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes one string key per call with apply; a failure is only logged.
     */
    private void savePref(String key, String value)
    {
        try
        {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Does not call the superclass, so the default back behaviour never runs; GameHelper opens
     * Activity_oyun_ekran instead.
     */
    @Override
    public void onBackPressed()
    {
        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Back is not throttled; each of the other buttons must come at least 400 ms after the
            // last accepted tap.
            if (view.getId() == R.id.med655_btn_geri)
            {
                onBackPressed();
            } else if (view.getId() == R.id.med655_btn_haber)
            {
                long now2 = SystemClock.elapsedRealtime();
                if (now2 - lastClickTime < 400L)
                {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showNewsDialog();
            } else if (view.getId() == R.id.med655_btn_ekle1)
            {
                long now3 = SystemClock.elapsedRealtime();
                if (now3 - lastClickTime < 400L)
                {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                investInSlot(0, labelKey1);
            } else if (view.getId() == R.id.med655_btn_ekle2)
            {
                long now4 = SystemClock.elapsedRealtime();
                if (now4 - lastClickTime < 400L)
                {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                investInSlot(1, labelKey2);
            } else if (view.getId() == R.id.med655_btn_ekle3)
            {
                long now5 = SystemClock.elapsedRealtime();
                if (now5 - lastClickTime < 400L)
                {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                investInSlot(2, labelKey3);
            }
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The language code, defaulting to "en", is applied to the base resources before
        // setContentView, so the layout and all later getString calls resolve in that language.
        String language = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_medya);
        headerText = findViewById(R.id.med655_text_ust);
        detailText = findViewById(R.id.med655_text_detay);
        slot1Text = findViewById(R.id.med655_orta1);
        slot2Text = findViewById(R.id.med655_orta2);
        slot3Text = findViewById(R.id.med655_orta3);
        backButton = findViewById(R.id.med655_btn_geri);
        newsButton = findViewById(R.id.med655_btn_haber);
        addButton1 = findViewById(R.id.med655_btn_ekle1);
        addButton2 = findViewById(R.id.med655_btn_ekle2);
        addButton3 = findViewById(R.id.med655_btn_ekle3);
        backButton.setOnClickListener(this);
        newsButton.setOnClickListener(this);
        addButton1.setOnClickListener(this);
        addButton2.setOnClickListener(this);
        addButton3.setOnClickListener(this);
        refreshStats();
    }
}
