/*
 * Runs the secret-base screen of the game. It reads several '#'-joined records from one private
 * SharedPreferences file and shows either a setup button, when no base exists, or the base's
 * details. From there the player can buy weapon slots, pick protections, train staff, collect
 * transferred money, collect a mission reward or wipe the base. Each action opens a Dialog, checks
 * the stored balance, writes the changed records through saveValue and then calls refreshScreen so
 * the main views match the stored state. A static timestamp shared by the handlers drops clicks
 * that come within 500 ms of the last accepted one.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener for the six main buttons. All persistent state lives in
 * preferences, so the instance fields hold only views and a constant name table.
 */
public class Activity_gizli extends AppCompatActivity implements View.OnClickListener {

    /**
     * Text views filled by refreshScreen. detailText shows either the no-base message or the
     * base's four labelled values, and statsText shows training and total power; statsText is
     * hidden while no base exists.
     */
    public TextView headerText, detailText, statsText;
    public ImageView logoImage;
    /**
     * backButton and the five main action buttons are wired to onClick. refreshScreen toggles
     * which of them are visible, so eventButton and the other four are never shown together.
     */
    public ImageButton backButton, eventButton;
    public Button centerButton, transferButton, staffButton, weaponButton;
    /**
     * Twelve display names indexed by weapon slot 0 to 11. The same index selects the slot's field
     * in gizli_arg3, its weight in computeTotalPower and its cost in the openWeaponSlot methods,
     * so all four must keep the same length and order.
     */
    public final String[] weaponNames = {"Desert Eagle", "Glock G17", "MP5", "AK-47", "G3", "M16", "AUG", "MG3", "PKM", "RPG-7", "M82A1", "M-200"};
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It is static, so the 500
     * ms debounce is shared by every button, every confirm handler and every instance of this
     * activity; a click on one button blocks a click on another for that interval.
     */
    private static long lastClickTime = 0;

    /**
     * Sets up a full-screen, untitled window and applies the saved language before inflating the
     * layout. It then binds the views, registers this activity as their listener and draws the
     * current state once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // platform throws; that is why this comes first.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The language code defaults to "en" when none is saved. It becomes the default Locale and
        // is pushed into the resources before setContentView, so the layout and every later
        // getString resolve in that language.
        String savedLanguage = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(savedLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        this.setContentView(R.layout.activity_gizli);
        this.headerText = findViewById(R.id.xml_activitygizli_text1);
        this.detailText = findViewById(R.id.xml_activitygizli_text2);
        this.statsText = findViewById(R.id.xml_activitygizli_text3);
        this.logoImage = findViewById(R.id.xml_activitygizli_logo);
        this.backButton = findViewById(R.id.xml_activityggizli_geri);
        this.eventButton = findViewById(R.id.xml_activityggizli_etkinlik);
        this.centerButton = findViewById(R.id.xml_activityggizli_merkez);
        this.transferButton = findViewById(R.id.xml_activityggizli_aktar);
        this.staffButton = findViewById(R.id.xml_activityggizli_personel);
        this.weaponButton = findViewById(R.id.xml_activityggizli_silah);
        this.backButton.setOnClickListener(this);
        this.eventButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.transferButton.setOnClickListener(this);
        this.staffButton.setOnClickListener(this);
        this.weaponButton.setOnClickListener(this);
        // Shows the stored state immediately. Later changes are redrawn by the action handlers
        // calling refreshScreen again.
        this.refreshScreen();
    }

    /**
     * Redraws the main screen from three preference records. Field 0 of gizli_arg1 chooses the
     * mode: "0" means no base exists, and any other value shows the base. Each visual block has
     * its own try/catch, so a bad field in one block still lets the others draw, and the outer
     * catch only logs.
     */
    private void refreshScreen() {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The currency symbol is appended after every amount. "HATA" is the fallback when the
            // key is missing.
            String symbol = prefs.getString("oyuncu_sembol", "HATA");
            // gizli_arg1 fields are state, name, value, bonus and loss; gizli_arg2 fields are
            // training level and day count. The defaults are the all-zero records used for "no
            // base".
            String arg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            String durum = GameHelper.getHashField(arg1, 0);
            String baseName = GameHelper.getHashField(arg1, 1);
            String baseValue = GameHelper.getHashField(arg1, 2);
            String baseBonus = GameHelper.getHashField(arg1, 3);
            String baseLoss = GameHelper.getHashField(arg1, 4);
            String egitLevel = GameHelper.getHashField(arg2, 0);
            String egitDay = GameHelper.getHashField(arg2, 1);

            // No-base mode shows only the event button, which opens the setup dialog, and hides
            // the stats panel. Both buttons' enabled flags are also flipped because onClick does
            // not check visibility.
            if (durum.equals("0")) {
                this.eventButton.setEnabled(true);
                this.eventButton.setVisibility(View.VISIBLE);
                this.centerButton.setEnabled(false);
                this.centerButton.setVisibility(View.GONE);
                this.transferButton.setVisibility(View.GONE);
                this.staffButton.setVisibility(View.GONE);
                this.weaponButton.setVisibility(View.GONE);
                this.statsText.setVisibility(View.GONE);
                SpannableString error = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_yok), "#a6001a", 0.9f);
                this.detailText.setText(TextUtils.concat(error));
                try {
                    Glide.with(this).load(R.drawable.vektor_fetih).transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata).into(this.logoImage);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                this.eventButton.setEnabled(false);
                this.eventButton.setVisibility(View.GONE);
                this.centerButton.setEnabled(true);
                this.centerButton.setVisibility(View.VISIBLE);
                this.transferButton.setVisibility(View.VISIBLE);
                this.staffButton.setVisibility(View.VISIBLE);
                this.weaponButton.setVisibility(View.VISIBLE);
                this.statsText.setVisibility(View.VISIBLE);
                try {
                    SpannableString s1 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_label1), "#282828", 1.0f);
                    SpannableString s2 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_label2), "#282828", 1.0f);
                    SpannableString s3 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_label3), "#282828", 1.0f);
                    SpannableString s4 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_label4), "#282828", 1.0f);
                    // The base name is shown as stored. The value is passed through
                    // GameHelper.formatNumber before the symbol is added. The bonus is prefixed
                    // with "% " and the loss is followed by the symbol.
                    SpannableString n = GameHelper.createStyledText((baseName), "#633517", 1.0f);
                    SpannableString v = GameHelper.createStyledText(GameHelper.formatNumber((baseValue)) + " " + symbol, "#317f43", 1.0f);
                    SpannableString b = GameHelper.createStyledText("% " + baseBonus, "#00477e", 1.0f);
                    SpannableString l = GameHelper.createStyledText(baseLoss + " " + symbol, "#a6001a", 1.0f);
                    this.detailText.setText(TextUtils.concat(s1, n, "\n", s2, v, "\n", s3, b, "\n", s4, l));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
                try {
                    // The total power is recomputed from gizli_arg3 and gizli_arg2 on every redraw
                    // and is never stored. It falls to 0 whenever computeTotalPower hits a parse
                    // error.
                    String toplamKuvvet = GameHelper.formatNumber(String.valueOf(this.computeTotalPower()));
                    SpannableString st1 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_egitim0) + egitLevel, "#a6001a", 1.0f);
                    SpannableString st2 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_egitim1) + (egitDay), "#004d33", 1.0f);
                    SpannableString st3 = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_kuvvet).toUpperCase() + toplamKuvvet, "#154889", 1.0f);
                    this.statsText.setText(TextUtils.concat(st1, "\n", st2, "\n\n", st3));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
                try {
                    Glide.with(this).load(R.drawable.gizli_logo).transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata).into(this.logoImage);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Computes the base's power as a weighted sum. Each of the twelve weapon-slot fields is
     * multiplied by its slot weight (12, 21, 28, 35, 47, 49, 57, 65, 72, 79, 83, 88), and field 1
     * of gizli_arg2 is multiplied by 42. Since an upgraded slot holds 1, the sum adds each bought
     * slot's weight. Example: slots 0 and 3 bought and a day field of 10 give 12 + 35 + 420 = 467.
     * Any missing or non-numeric field throws, and the catch returns 0.
     */
    private long computeTotalPower() {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            String arg3 = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            long s1 = (Long.parseLong(GameHelper.getHashField(arg3, 0))) * 12;
            long s2 = (Long.parseLong(GameHelper.getHashField(arg3, 1))) * 21;
            long s3 = (Long.parseLong(GameHelper.getHashField(arg3, 2))) * 28;
            long s4 = (Long.parseLong(GameHelper.getHashField(arg3, 3))) * 35;
            long s5 = (Long.parseLong(GameHelper.getHashField(arg3, 4))) * 47;
            long s6 = (Long.parseLong(GameHelper.getHashField(arg3, 5))) * 49;
            long s7 = (Long.parseLong(GameHelper.getHashField(arg3, 6))) * 57;
            long s8 = (Long.parseLong(GameHelper.getHashField(arg3, 7))) * 65;
            long s9 = (Long.parseLong(GameHelper.getHashField(arg3, 8))) * 72;
            long s10 = (Long.parseLong(GameHelper.getHashField(arg3, 9))) * 79;
            long s11 = (Long.parseLong(GameHelper.getHashField(arg3, 10))) * 83;
            long s12 = (Long.parseLong(GameHelper.getHashField(arg3, 11))) * 88;
            long inf = Long.parseLong(GameHelper.getHashField(arg2, 1));
            long power = s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + s12 + (inf * 42);
            return power;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens the grid of twelve weapon-slot buttons. It dims the slots already bought and routes
     * each button to its openWeaponSlot method with the currency symbol read once here. The dialog
     * is not dismissed by the upgrade flow, and upgradeWeaponSlot dims the tapped button in place
     * so the grid stays current.
     */
    private void showWeaponSlotsDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_silah);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton btn1 = dialog.findViewById(R.id.xml_custom_gizli_ss1);
            ImageButton btn2 = dialog.findViewById(R.id.xml_custom_gizli_ss2);
            ImageButton btn3 = dialog.findViewById(R.id.xml_custom_gizli_ss3);
            ImageButton btn4 = dialog.findViewById(R.id.xml_custom_gizli_ss4);
            ImageButton btn5 = dialog.findViewById(R.id.xml_custom_gizli_ss5);
            ImageButton btn6 = dialog.findViewById(R.id.xml_custom_gizli_ss6);
            ImageButton btn7 = dialog.findViewById(R.id.xml_custom_gizli_ss7);
            ImageButton btn8 = dialog.findViewById(R.id.xml_custom_gizli_ss8);
            ImageButton btn9 = dialog.findViewById(R.id.xml_custom_gizli_ss9);
            ImageButton btn10 = dialog.findViewById(R.id.xml_custom_gizli_ss10);
            ImageButton btn11 = dialog.findViewById(R.id.xml_custom_gizli_ss11);
            ImageButton btn12 = dialog.findViewById(R.id.xml_custom_gizli_ss12);
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String symbol = prefs.getString("oyuncu_sembol", "HATA");
            String arg3 = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            // Button k reflects field k of gizli_arg3. If the stored record has fewer than twelve
            // fields, the missing ones are handled by whatever getHashField returns, and
            // updateWeaponSlotState's catch dims the button on an exception.
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 0), btn1);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 1), btn2);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 2), btn3);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 3), btn4);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 4), btn5);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 5), btn6);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 6), btn7);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 7), btn8);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 8), btn9);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 9), btn10);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 10), btn11);
            this.updateWeaponSlotState(GameHelper.getHashField(arg3, 11), btn12);
            btn1.setOnClickListener(v -> openWeaponSlot0(btn1, symbol, v));
            btn2.setOnClickListener(v -> openWeaponSlot1(btn2, symbol, v));
            btn3.setOnClickListener(v -> openWeaponSlot2(btn3, symbol, v));
            btn4.setOnClickListener(v -> openWeaponSlot3(btn4, symbol, v));
            btn5.setOnClickListener(v -> openWeaponSlot4(btn5, symbol, v));
            btn6.setOnClickListener(v -> openWeaponSlot5(btn6, symbol, v));
            btn7.setOnClickListener(v -> openWeaponSlot6(btn7, symbol, v));
            btn8.setOnClickListener(v -> openWeaponSlot7(btn8, symbol, v));
            btn9.setOnClickListener(v -> openWeaponSlot8(btn9, symbol, v));
            btn10.setOnClickListener(v -> openWeaponSlot9(btn10, symbol, v));
            btn11.setOnClickListener(v -> openWeaponSlot10(btn11, symbol, v));
            btn12.setOnClickListener(v -> openWeaponSlot11(btn12, symbol, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Only the exact string "0" leaves a slot tappable at full opacity. "1", any other text, or an
     * exception (a null arg throws NullPointerException on equals) disables the button and sets
     * alpha 0.3.
     */
    private void updateWeaponSlotState(String arg, ImageButton btn) {
        try {
            if (arg.equals("0")) {
                btn.setEnabled(true);
                btn.setAlpha(1.0f);
            } else {
                btn.setEnabled(false);
                btn.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            btn.setEnabled(false);
            btn.setAlpha(0.3f);
        }
    }

    /**
     * The openWeaponSlot methods differ only in slot index and price string. The price rises from
     * 2,010,000 for slot 0 to 65,000,000 for slot 11, and it is passed on as text and parsed later
     * in upgradeWeaponSlot. None of them debounce; the debounce runs only when the purchase is
     * confirmed.
     */
    private void openWeaponSlot0(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 0, "2010000", symbol);
    }

    private void openWeaponSlot1(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 1, "5400000", symbol);
    }

    private void openWeaponSlot2(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 2, "11800000", symbol);
    }

    private void openWeaponSlot3(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 3, "14090000", symbol);
    }

    private void openWeaponSlot4(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 4, "22000000", symbol);
    }

    private void openWeaponSlot5(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 5, "27050000", symbol);
    }

    private void openWeaponSlot6(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 6, "30400000", symbol);
    }

    private void openWeaponSlot7(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 7, "34300000", symbol);
    }

    private void openWeaponSlot8(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 8, "38700000", symbol);
    }

    private void openWeaponSlot9(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 9, "43500000", symbol);
    }

    private void openWeaponSlot10(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 10, "59400000", symbol);
    }

    private void openWeaponSlot11(ImageButton btn, String symbol, View w) {
        this.showWeaponUpgradeDialog(btn, 11, "65000000", symbol);
    }

    /**
     * Builds a yes/no confirmation from the shared confirm layout. The info text names the weapon
     * at weaponNames[idx], and the yes button shows the formatted price and symbol. The yes
     * handler receives the slot button and this dialog, so a successful purchase can dim the slot
     * and close only this confirmation.
     */
    private void showWeaponUpgradeDialog(ImageButton btn, int idx, String mali, String symbol) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView bilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
            Button evetBtn = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button hayirBtn = dialog.findViewById(R.id.xml_ccxccKAPAT2);
            SpannableString spField = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_silah_yuk1), "#633517", 1.0f);
            SpannableString spWeaponName = GameHelper.createStyledText(this.getResources().getString(R.string.gizli_silah_ad) + this.weaponNames[idx], "#00477e", 0.8f);
            SpannableString spCost = GameHelper.createStyledText(GameHelper.formatNumber((mali)) + " " + symbol, "#a6001a", 0.8f);
            bilgi.setText(TextUtils.concat(spField, "\n", spWeaponName));
            evetBtn.setText(TextUtils.concat(this.getResources().getString(R.string.gizli_silah_yuk2), "\n", spCost));
            hayirBtn.setText(this.getResources().getString(R.string.gizli_silah_yuk3));
            // idx, mali, btn and dialog are captured by the lambda, so a confirm uses the values
            // from when the dialog was built. The balance and slot state are re-read inside
            // upgradeWeaponSlot.
            evetBtn.setOnClickListener(v -> this.upgradeWeaponSlot(idx, mali, btn, dialog, v));
            hayirBtn.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys weapon slot idx. The balance and slot record are re-read at click time, which rejects
     * an already-bought slot even if the grid was stale. A balance exactly equal to the price is
     * accepted, because son may be 0. Example: a balance of 6,000,000 and the slot 1 price of
     * 5,400,000 leave 600,000; field 1 becomes "1" and the new balance is saved.
     */
    private void upgradeWeaponSlot(int idx, String mali, ImageButton btn, Dialog dialog, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oPara = prefs.getString("oyuncu_toplam_para", "0");
            String arg3 = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            String silahHash = GameHelper.getHashField(arg3, idx);
            // A non-numeric slot field makes parseInt throw, and the catch logs it with no
            // purchase.
            int durumInt = Integer.parseInt(silahHash);
            if (durumInt == 1) {
                Toast.makeText(this.getApplicationContext(), "Zaten Yükseltildi.", Toast.LENGTH_SHORT).show();
                return;
            }
            long tutar = (Long.parseLong(mali));
            long para = (Long.parseLong(oPara));
            long son = para - tutar;
            if (son >= 0) {
                btn.setEnabled(false);
                btn.setAlpha(0.3f);
                // The slot flag is written before the balance. Both go through apply, so the
                // in-memory preferences already hold the new values when refreshScreen reads them
                // on the next line.
                arg3 = GameHelper.replaceField(arg3, "#", idx, "1");
                this.saveValue("gizli_arg3", arg3);
                this.saveValue("oyuncu_toplam_para", String.valueOf(son));
                this.refreshScreen();
                dialog.dismiss();
            } else {
                // When funds are short, the confirmation stays open and only a styled toast is
                // shown.
                GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static because it touches no activity state. Used by the "no" button of the weapon
     * confirmation.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Opens the staff dialog with three protection checkboxes and a train button. The checkboxes
     * are pre-checked from the "1" fields of gizli_arg4, the running protection cost is shown, and
     * the training price is level × 100,000. Example: level 3 costs 300,000 and the button reads
     * "(3x)" with "(-300,000 symbol)". At level 0 the button is disabled, dimmed to 0.4 and shows
     * only its label.
     */
    private void showStaffDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_eleman);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CheckBox cb1 = dialog.findViewById(R.id.xml_customgizli_ara1);
            CheckBox cb2 = dialog.findViewById(R.id.xml_customgizli_ara2);
            CheckBox cb3 = dialog.findViewById(R.id.xml_customgizli_ara3);
            TextView maliyet = dialog.findViewById(R.id.xml_customgizli_maliyetast);
            Button kaydetBtn = dialog.findViewById(R.id.xml_customgizli_kaydet54);
            Button egitBtn = dialog.findViewById(R.id.xml_customgizli_egit234);
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The fallback symbol here is "a", unlike the "HATA" and "TL" used by the other
            // methods.
            String symbol = prefs.getString("oyuncu_sembol", "a");
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            String arg4 = prefs.getString("gizli_arg4", "0#0#0");
            String egitLevel = GameHelper.getHashField(arg2, 0);
            String egitDay = GameHelper.getHashField(arg2, 1);
            String secim1 = GameHelper.getHashField(arg4, 0);
            String secim2 = GameHelper.getHashField(arg4, 1);
            String secim3 = GameHelper.getHashField(arg4, 2);
            if (secim1.equals("1")) {
                cb1.setChecked(true);
            }
            if (secim2.equals("1")) {
                cb2.setChecked(true);
            }
            if (secim3.equals("1")) {
                cb3.setChecked(true);
            }
            maliyet.setText(this.buildProtectionText(cb1, cb2, cb3, symbol));
            // The price and the level and day strings are computed once, when the dialog opens,
            // and are captured by the train button's lambda. Changes to gizli_arg2 made while the
            // dialog stays open are not seen by trainStaff.
            long mali = (Integer.parseInt(egitLevel)) * 100000;
            CharSequence egitBilgi;
            SpannableString spMali = GameHelper.createStyledText("(-" + GameHelper.formatNumber((String.valueOf(mali))) + " " + symbol + ")", "#a6001a", 0.9f);
            if ((Integer.parseInt(egitLevel)) > 0) {
                egitBtn.setEnabled(true);
                egitBtn.setAlpha(1.0f);
                egitBilgi = TextUtils.concat(this.getResources().getString(R.string.gizli_seviye_ekle), " (", egitLevel, "x)", "\n", spMali);
            } else {
                egitBtn.setEnabled(false);
                egitBtn.setAlpha(0.4f);
                egitBilgi = TextUtils.concat(this.getResources().getString(R.string.gizli_seviye_ekle));
            }
            egitBtn.setText(egitBilgi);
            // Each checkbox click only recomputes the displayed cost; nothing is stored until
            // kaydetBtn is pressed.
            cb1.setOnClickListener(v -> this.onProtectionBoxOneChanged(maliyet, cb1, cb2, cb3, symbol, v));
            cb2.setOnClickListener(v -> this.onProtectionBoxTwoChanged(maliyet, cb1, cb2, cb3, symbol, v));
            cb3.setOnClickListener(v -> this.onProtectionBoxThreeChanged(maliyet, cb1, cb2, cb3, symbol, v));
            kaydetBtn.setOnClickListener(v -> this.saveProtectionChoices(cb1, cb2, cb3, dialog, v));
            egitBtn.setOnClickListener(v -> this.trainStaff((mali), egitLevel, egitDay, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Sums fixed costs for the checked boxes: 35,000, 50,000 and 70,000. All three checked give
     * 155,000, and none gives 0. It only builds the label and charges nothing. If formatting or
     * resources fail, the catch returns the label with "0".
     */
    private String buildProtectionText(CheckBox cb1, CheckBox cb2, CheckBox cb3, String symbol) {
        try {
            int toplam = 0;
            if (cb1.isChecked()) {
                toplam = toplam + 35000;
            }
            if (cb2.isChecked()) {
                toplam = toplam + 50000;
            }
            if (cb3.isChecked()) {
                toplam = toplam + 70000;
            }
            return this.getResources().getString(R.string.korumalar_gider) + GameHelper.formatNumber(String.valueOf(toplam)) + " " + symbol;
        } catch (Exception e) {
            return this.getResources().getString(R.string.korumalar_gider) + "0 " + symbol;
        }
    }

    /**
     * The three box handlers are identical: any box change redraws the total from all three
     * current states.
     */
    private void onProtectionBoxOneChanged(TextView maliyet, CheckBox cb1, CheckBox cb2, CheckBox cb3, String symbol, View v) {
        maliyet.setText(this.buildProtectionText(cb1, cb2, cb3, symbol));
    }

    private void onProtectionBoxTwoChanged(TextView maliyet, CheckBox cb1, CheckBox cb2, CheckBox cb3, String symbol, View v) {
        maliyet.setText(this.buildProtectionText(cb1, cb2, cb3, symbol));
    }

    private void onProtectionBoxThreeChanged(TextView maliyet, CheckBox cb1, CheckBox cb2, CheckBox cb3, String symbol, View v) {
        maliyet.setText(this.buildProtectionText(cb1, cb2, cb3, symbol));
    }

    /**
     * Stores the three checkbox states as a "c1#c2#c3" record of 0s and 1s; for example the first
     * and third checked give "1#0#1". No money is taken here. The write is debounced, and the
     * screen is refreshed before the dialog closes.
     */
    private void saveProtectionChoices(CheckBox cb1, CheckBox cb2, CheckBox cb3, Dialog dialog, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            int ch1 = cb1.isChecked() ? 1 : 0;
            int ch2 = cb2.isChecked() ? 1 : 0;
            int ch3 = cb3.isChecked() ? 1 : 0;
            String secim = ch1 + "#" + ch2 + "#" + ch3;
            this.saveValue("gizli_arg4", secim);
            this.refreshScreen();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Trains staff using the level and day values captured when the dialog opened. The balance
     * must stay strictly above zero after paying, so a balance equal to the price is refused. On
     * success, gizli_arg2 becomes "0#" + (level + day), which resets the level and adds it to
     * field 1. Example: level 3, day 10 and a balance of 1,000,000 give "0#13" and a new balance
     * of 700,000.
     */
    private void trainStaff(long mali, String egitLevel, String egitDay, Dialog dialog, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oPara = prefs.getString("oyuncu_toplam_para", "0");
            long son = (Long.parseLong(oPara)) - mali;
            if (son > 0) {
                // Long.parseLong throws on a non-numeric level or day, and the catch then leaves
                // both records and the balance untouched.
                String arg2 = "0" + "#" + (Long.parseLong(egitLevel) + Long.parseLong(egitDay));
                this.saveValue("gizli_arg2", arg2);
                this.saveValue("oyuncu_toplam_para", String.valueOf(son));
                this.refreshScreen();
                dialog.dismiss();
            } else {
                GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows the setup dialog with a name field and a start button that shows the fixed price. The
     * 300,000,000 price is also hard-coded in establishSecretBase, so both places must change
     * together or the label and the charge will differ.
     */
    private void showBaseSetupDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_kur);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText editInput = dialog.findViewById(R.id.xml_giz61850_edit);
            Button baslatBtn = dialog.findViewById(R.id.xml_giz61850_baslat);
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String symbol = prefs.getString("oyuncu_sembol", "TL");
            long maliyet = 300000000;
            SpannableString spField = GameHelper.createStyledText(GameHelper.formatNumber((String.valueOf(maliyet))) + " " + symbol, "#a6001a", 0.8f);
            baslatBtn.setText(TextUtils.concat(this.getResources().getString(R.string.gizli_kur), "\n", spField));
            baslatBtn.setOnClickListener(v -> this.establishSecretBase(editInput, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Creates the base. The balance check comes first and requires money strictly greater than
     * 300,000,000, so with too little money the empty-name toast is never reached. With a
     * non-empty name, it pays and writes gizli_arg1 as "1#name#0#0#0". It then resets the arg2,
     * arg3, arg4 and mission records so no state from an earlier base survives.
     */
    private void establishSecretBase(EditText editInput, Dialog dialog, View v) {
        try {
            // The name is stored exactly as typed; only an empty string is rejected.
            String kurulacakAdi = editInput.getText().toString();
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oPara = prefs.getString("oyuncu_toplam_para", "0");
            long kurulacakMali = 300000000;
            long oyuncuParasi = (Long.parseLong(oPara));
            long son = oyuncuParasi - kurulacakMali;
            if (son > 0) {
                if (kurulacakAdi.length() > 0) {
                    this.saveValue("oyuncu_toplam_para", String.valueOf(son));
                    String arg1 = "1" + "#" + kurulacakAdi + "#0" + "#0" + "#0";
                    this.saveValue("gizli_arg1", arg1);
                    this.saveValue("gizli_arg2", "0#0");
                    this.saveValue("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                    this.saveValue("gizli_arg4", "0#0#0");
                    this.saveValue("gizli_gorev_isyan", "0#0#0#0");
                    this.refreshScreen();
                    dialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.gizli_input), Toast.LENGTH_SHORT).show();
                }
            } else {
                GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Moves field 2 of gizli_arg1, the amount shown as the base's value, into the player's balance
     * and zeroes that field. Example: a balance of 1,000 and a field of 500 give a balance of
     * 1,500 and the field reset to "0", with a toast showing "+500". A zero or negative field
     * writes nothing and shows the other toast instead.
     */
    private void collectTransferredMoney() {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String symbol = prefs.getString("oyuncu_sembol", "a");
            String oPara = prefs.getString("oyuncu_toplam_para", "0");
            String kaydet = prefs.getString("gizli_arg1", "0#0#0#0#0");
            String transfer = GameHelper.getHashField(kaydet, 2);
            long oPara2 = (Long.parseLong(oPara));
            long transfer2 = (Long.parseLong(transfer));
            long son = oPara2 + transfer2;
            if (transfer2 > 0) {
                String arg1 = GameHelper.replaceField(kaydet, "#", 2, "0");
                this.saveValue("gizli_arg1", arg1);
                this.saveValue("oyuncu_toplam_para", String.valueOf(son));
                this.refreshScreen();
                this.showToast(this.getResources().getString(R.string.kara_para1) + "\n+" + GameHelper.formatNumber((String.valueOf(transfer2))) + " " + symbol, R.drawable.resim_uygun);
            } else {
                this.showToast(this.getResources().getString(R.string.kara_para0), R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Opens the command dialog with two independent panels. The mission panel is driven by
     * gizli_gorev_isyan and the operation panel by sys_izin_suikast. Each panel is built in its
     * own try/catch, so a parse error in one still lets the other fill in and the dialog still
     * shows.
     */
    private void showMissionDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_durum);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView bilgiMission = dialog.findViewById(R.id.xml_komuta5863_text1);
            TextView bilgiSystem = dialog.findViewById(R.id.xml_komuta5863_text2);
            ImageButton gorevBtn = dialog.findViewById(R.id.xml_komuta5863_btn_gorev);
            Button yoketBtn = dialog.findViewById(R.id.xml_komuta5863_btn_yoket);
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String system = prefs.getString("sys_izin_suikast", "0");
            String mission = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
            // Mission fields used here: 0 is a level and also the country code for getCountryName,
            // 1 is shown after "%", and 3 is shown as text. Field 2 is not read.
            String missionLevel = GameHelper.getHashField(mission, 0);
            String missionKuvvet = GameHelper.getHashField(mission, 1);
            String missionCountry = GameHelper.getHashField(mission, 3);

            try {
                SpannableString sp1 = GameHelper.createStyledText(this.getResources().getString(R.string.gorev_isyan1), "#000000", 0.9f);
                SpannableString sp2 = GameHelper.createStyledText(this.getResources().getString(R.string.gorev_isyan2), "#000000", 0.9f);
                SpannableString sp3 = GameHelper.createStyledText(this.getResources().getString(R.string.mevcut_gorev_eleman), "#000000", 0.9f);
                SpannableString sp4 = GameHelper.createStyledText(this.getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", 0.9f);
                CharSequence bilgi;
                int misyon = Integer.parseInt(missionLevel);
                // A positive level shows the reward button and the three mission lines. Zero or
                // less hides the button and shows the upper-cased "none" text.
                if (misyon > 0) {
                    gorevBtn.setVisibility(View.VISIBLE);
                    String mission1 = this.getCountryName(missionLevel) + "\n";
                    String mission2 = "%" + missionKuvvet + "\n";
                    bilgi = TextUtils.concat(sp1, GameHelper.createStyledText(mission1, "#004d33", 0.9f), sp2, GameHelper.createStyledText(mission2, "#004d33", 0.9f), sp3, GameHelper.createStyledText(missionCountry, "#004d33", 0.9f));
                } else {
                    gorevBtn.setVisibility(View.GONE);
                    bilgi = (TextUtils.concat(sp1, sp4));
                }
                bilgiMission.setText(bilgi);
            } catch (Exception ex) {
                GameHelper.logError(ex.getMessage());
            }

            try {
                SpannableString sp1 = GameHelper.createStyledText(this.getResources().getString(R.string.operasyon_s23), "#000000", 0.9f);
                SpannableString sp2 = GameHelper.createStyledText(system + " " + this.getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                SpannableString sp3 = GameHelper.createStyledText(this.getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", 0.9f);
                CharSequence bilgi;
                // A positive stored value is shown with the sadece_gun label, and zero or less
                // shows the "none" text. A non-numeric value throws and leaves the text unset.
                int sistem = Integer.parseInt(system);
                if (sistem > 0) {
                    bilgi = TextUtils.concat(sp1, sp2);
                } else {
                    bilgi = (TextUtils.concat(sp1, sp3));
                }
                bilgiSystem.setText(bilgi);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // The reward button is wired even while hidden. The destroy button always calls
            // resetSecretData with no further confirmation.
            gorevBtn.setOnClickListener(v -> this.collectMissionReward(dialog, v));
            yoketBtn.setOnClickListener(v -> this.resetSecretData(dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Looks up key "oyunULKE" + code and returns its field 0. A missing key falls back to "HATA"
     * before the field read; an exception returns "@".
     */
    private String getCountryName(String code) {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String country = prefs.getString("oyunULKE" + code, "HATA");
            return GameHelper.getHashField(country, 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Pays out the mission using field 3 of the mission record, not the level in field 0. The
     * computed share oran is added to field 1 of gizli_arg2, the mission record is cleared to all
     * zeros, and the remainder (field 3 − oran) replaces the "11111" placeholder in the toast.
     * Example: field 3 = 200 with a 50 percent share gives oran 100 if calculatePercent returns
     * that share, so field 1 grows by 100 and the toast shows 100.
     */
    private void collectMissionReward(Dialog dialog, View v) {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ulke = prefs.getString("gizli_arg2", "0#0");
            String mission = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
            String ulkePara = GameHelper.getHashField(ulke, 1);
            String missionLevel = GameHelper.getHashField(mission, 3);
            // A random 48-85 percent of the mission's elements is added to the trained staff
            long oran = GameHelper.calculatePercent(GameHelper.randomInRange((48), (85)), (Long.parseLong(missionLevel)));
            // arg2 is written before the mission record is cleared. A throw between the two writes
            // leaves the reward granted while the mission remains stored.
            String arg2 = GameHelper.replaceField(ulke, "#", 1, String.valueOf(Long.parseLong(ulkePara) + oran));
            this.saveValue("gizli_arg2", arg2);
            this.saveValue("gizli_gorev_isyan", "0#0#0#0");
            long musavir = Long.parseLong(missionLevel) - oran;
            String toastMessage = this.getResources().getString(R.string.tes7413617_msg).replace("11111", String.valueOf(musavir));
            this.showToast(toastMessage, R.drawable.gizli_logo);
            this.refreshScreen();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes the default record for every gizli key, including the mission. State field 0 becomes
     * "0", so refreshScreen falls back to the no-base mode. The balance is not changed, so nothing
     * is refunded.
     */
    private void resetSecretData(Dialog dialog, View v) {
        try {
            this.saveValue("gizli_arg1", "0#0#0#0#0");
            this.saveValue("gizli_arg2", "0#0");
            this.saveValue("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            this.saveValue("gizli_arg4", "0#0#0");
            this.saveValue("gizli_gorev_isyan", "0#0#0#0");
            this.refreshScreen();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Every write in this class goes through here. apply updates the in-memory preferences at once
     * and saves to disk asynchronously, which is why callers can call refreshScreen right after
     * and read the new values.
     */
    private void saveValue(String key, String value) {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows a custom toast with an image loaded by Glide (falling back to resim_hata) above the
     * message, placed at the bottom centre and 20 px up.
     */
    private void showToast(String message, int imageRes) {
        try {
            View toastView = this.getLayoutInflater().inflate(R.layout.toast_solo, this.findViewById(R.id.toast4321solo0));
            ImageView imageView = toastView.findViewById(R.id.toast4321solo1);
            TextView textView = toastView.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(imageRes).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata).into(imageView);
            textView.setText(message);
            Toast toast = new Toast(this);
            toast.setView(toastView);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Dispatches the six main buttons by view id. Each branch applies the shared 500 ms debounce
     * before doing anything. Clicks with other ids fall through with no effect and do not update
     * lastClickTime.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.xml_activityggizli_geri) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.onBackPressed();
            } else if (view.getId() == R.id.xml_activityggizli_merkez) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.showMissionDialog();
            } else if (view.getId() == R.id.xml_activityggizli_etkinlik) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.showBaseSetupDialog();
            } else if (view.getId() == R.id.xml_activityggizli_aktar) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.collectTransferredMoney();
            } else if (view.getId() == R.id.xml_activityggizli_personel) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.showStaffDialog();
            } else if (view.getId() == R.id.xml_activityggizli_silah) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                this.showWeaponSlotsDialog();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour: it launches the main game activity through GameHelper
     * and does not call super, so this method alone does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
