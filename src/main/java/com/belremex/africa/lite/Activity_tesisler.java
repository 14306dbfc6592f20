/*
 * Runs the facilities screen of the game. Five facility buttons and a security button open
 * full-screen dialogs for missiles, barracks, a power plant, satellites, atmosphere and security
 * levels, and each dialog's buttons spend or earn the player's money. All game state is kept as
 * strings in one private SharedPreferences file, which is read on every dialog build and every
 * purchase. Several values are '#'-separated field lists read with GameHelper.getHashField and
 * rewritten with GameHelper.replaceField. Each purchase handler checks the balance first, then
 * writes the new balance and the bought item, then reopens its dialog or rewrites a label so the
 * screen matches the stored values. A static click timestamp, shared by all handlers, drops taps
 * that come too soon after the previous accepted one.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.Locale;
import java.util.Objects;

public class Activity_tesisler extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Time of the last accepted tap, taken from SystemClock.elapsedRealtime. Being static, it is
     * shared by every handler in this class and by every instance of it. The guards compare
     * against it with windows of 350 to 600 ms. A tap inside a dialog that comes within that
     * window after the tap that opened the dialog is therefore dropped as well.
     */
    private static long lastClickTime = 0;
    public ImageButton backButton, securityButton;
    /**
     * Assigned in onCreate and routed through onClick. Button 1 opens the missile dialog, 2 the
     * barracks, 3 the power plant, 4 the satellites and 5 the atmosphere.
     */
    public Button facilityButton1, facilityButton2, facilityButton3, facilityButton4, facilityButton5;

    /**
     * Fills the five facility buttons with styled labels and a left-side icon. It must run after
     * onCreate has looked the buttons up, because it dereferences the fields. Any exception is
     * logged, and the buttons not yet reached keep whatever the layout gave them.
     */
    private void initButtons() {
        try {

            SpannableString a1 = GameHelper.createStyledText(getResources().getString(R.string.tesis_kk1), "#172035", 1f);
            SpannableString a4 = GameHelper.createStyledText(getResources().getString(R.string.tesis_kk4), "#172035", 1f);
            SpannableString a3 = GameHelper.createStyledText(getResources().getString(R.string.tesis_kk3), "#172035", 1f);
            SpannableString a2 = GameHelper.createStyledText(getResources().getString(R.string.tesis_kk2), "#172035", 1f);
            SpannableString a5 = GameHelper.createStyledText(getResources().getString(R.string.tesis_kk5), "#172035", 1f);


            // Text resources are assigned crosswise here: button 2 shows tesis_kk4 and button 4
            // shows tesis_kk2. Buttons 1, 3 and 5 take the string with their own number.
            facilityButton1.setText(TextUtils.concat(a1));
            facilityButton2.setText(TextUtils.concat(a4));
            facilityButton3.setText(TextUtils.concat(a3));
            facilityButton4.setText(TextUtils.concat(a2));
            facilityButton5.setText(TextUtils.concat(a5));

            setButtonIcon(facilityButton1, R.drawable.savas_fuze);
            setButtonIcon(facilityButton2, R.drawable.tesis_alt_logo1);
            setButtonIcon(facilityButton3, R.drawable.tesis_alt_logo2);
            setButtonIcon(facilityButton4, R.drawable.tesis_uydu_res);
            setButtonIcon(facilityButton5, R.drawable.tesis_atmos_res1);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Loads a drawable resource, rescales its bitmap and sets it as the button's left compound
     * drawable. Errors are caught per call, so one bad icon does not stop the other buttons from
     * getting theirs.
     */
    private void setButtonIcon(Button button, int drawableResId) {
        try {
            // The cast works only for bitmap-backed drawables. Any other drawable type throws
            // ClassCastException, which the catch logs, and that button is left without an icon.
            Bitmap dvSD4 = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), drawableResId, null)).getBitmap();
            // The size is 50 by 50 raw pixels, not density-independent units, so the icon's
            // on-screen size changes with screen density. Intrinsic bounds then take that scaled
            // size.
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dvSD4, 50, 50, true)), null, null, null);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Hands navigation to GameHelper.launchActivity with the game screen's class name instead of
     * calling the superclass, so the default back handling does not run from here. The on-screen
     * back button in onClick also ends up here, so both routes lead to the same screen.
     */
    @Override
    public void onBackPressed()
    {

        GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Shows a short custom toast at the bottom centre with an image and a message; the power plant
     * handlers use it for their results. Failures are logged and no toast appears.
     */
    private void showToast(String msg, int resId)
    {
        try {
            View toastView = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView dvToast1 = toastView.findViewById(R.id.toast4321solo1);
            TextView dvToast2 = toastView.findViewById(R.id.toast4321solo2);

            // Glide loads the image asynchronously with a cross-fade. If the resource fails to
            // load, resim_hata is shown in its place.
            Glide.with(this).load(resId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dvToast1);
            dvToast2.setText(msg);

            Toast toast = new Toast(this);
            toast.setView(toastView);
            // Centred horizontally and raised 20 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes one string to the game's preferences file. Each call uses its own editor and apply,
     * so two calls in a row are two separate writes rather than one batch.
     */
    private void saveString(String key, String value)
    {
        try {
            SharedPreferences.Editor s9 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            s9.putString(key, value);
            s9.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys one missile of type index for cost and, on success, dismisses dialog and rebuilds the
     * missile dialog so the new count shows. It has no click guard of its own; the four buy*Fuze
     * wrappers apply one before calling it. A non-numeric stored value makes parseLong throw,
     * which is logged and nothing is written.
     */
    private void buyFuze(Dialog dialog, int index, String cost)
    {
        try {
            SharedPreferences kh224s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplam = kh224s.getString("oyuncu_toplam_para", "0");
            // Four counts, one per missile type. The default gives zero of each when nothing has
            // been stored yet.
            String fuze = kh224s.getString("oyuncu_fuzeler", "0#0#0#0");

            // The new count is computed up front but stored only if the payment succeeds. Example:
            // stored '2#0#5#1' with index 2 gives 6.
            long satinalAdet = Long.parseLong(GameHelper.getHashField(fuze, index));
            satinalAdet++;

            long newYurtdisi = Long.parseLong(toplam) - Long.parseLong(cost);

            // Strictly greater than zero, so a purchase that would leave the balance at exactly 0
            // is refused, as is one that would go negative. Example: a balance of 1,000 and a cost
            // of 1,000 give 0, so the insufficient-funds toast shows.
            if (newYurtdisi > 0) {

                fuze = GameHelper.replaceField(fuze, "#", index, String.valueOf(satinalAdet));

                // Balance and missile counts go through one editor and one apply, so both values
                // change together.
                SharedPreferences.Editor tm8 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                tm8.putString("oyuncu_toplam_para", String.valueOf(newYurtdisi));
                tm8.putString("oyuncu_fuzeler", fuze);
                tm8.apply();

                // Dismissing first keeps a second copy from stacking on top. The fresh dialog
                // rereads the preferences, and apply updates the in-memory values at once, so it
                // already sees the new count.
                dialog.dismiss();
                showFuzeDialog();

            } else {
                // On insufficient funds, GameHelper's coloured toast is shown, nothing is written
                // and the dialog stays open.
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys the atmosphere facility for a fixed 300,000,000, the same figure printed on the first
     * atmosphere button, then reopens the dialog so the upgrade button becomes available.
     */
    private void buyAtmosphere(Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // The balance after paying, read and computed in one step. The same strict rule
            // applies: an end balance of 0 or less is refused.
            long newYurtdisi = Long.parseLong(this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) - 300000000;
            if (newYurtdisi > 0) {
                // Replaces the whole atmosphere record rather than one field. Field 0 becomes 1
                // (owned), field 1 starts the progress at 1, and all the rest are zeroed. The
                // balance is written by a separate saveString call after this one.
                saveString("oyuncu_atmosfer", "1#1#0#0#0#0#0");
                saveString("oyuncu_toplam_para", String.valueOf(newYurtdisi));
                dialog.dismiss();
                showAtmosphereDialog();

            } else {
                // Failure shows a long styled toast in the alert style; nothing is written and the
                // dialog stays open.
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds a random amount of progress to field 1 of the atmosphere record for cost, which is the
     * price drawn when the dialog was built. On success it reopens the dialog so the text and
     * buttons reflect the new total.
     */
    private void upgradeAtmosphere(long cost, Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences kh9u0s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplam = kh9u0s.getString("oyuncu_toplam_para", "0");
            String atmosfer = kh9u0s.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            // The progress gain comes from GameHelper.randomInRange(1, 5). It is drawn on every
            // accepted tap whether or not the payment succeeds, but only a successful payment
            // stores it.
            long randomatmosfer = GameHelper.randomInRange( 1, 5);
            // Example: stored '1#120#0#0#0#0#0' and a draw of 3 give 123. The total can pass 600,
            // because the dialog caps only what it displays and disables the button once 600 is
            // reached.
            long gAtmosfer = Long.parseLong(GameHelper.getHashField(atmosfer, 1)) + randomatmosfer;
            long newYurtdisi = Long.parseLong(toplam) - cost;

            if (newYurtdisi > 0) {
                // Only field 1 is replaced here, so the owned flag in field 0 and the other fields
                // keep their values.
                saveString("oyuncu_atmosfer", GameHelper.replaceField(atmosfer, "#", 1, String.valueOf(gAtmosfer)));
                saveString("oyuncu_toplam_para", String.valueOf(newYurtdisi));
                dialog.dismiss();
                showAtmosphereDialog();

            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded wrapper for missile type 0. Its 350 ms window is shorter than the other handlers'
     * windows, but it updates the same shared timestamp.
     */
    private void buyFirstFuze(Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 350) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // The price comes from GameHelper.missileCosts[0], the same entry showFuzeDialog
            // prints, so the label and the charge stay in step.
            buyFuze(dialog, 0, GameHelper.missileCosts[0]);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded wrapper for missile type 1, priced at GameHelper.missileCosts[1].
     */
    private void buySecondFuze(Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 350) return;
            lastClickTime = SystemClock.elapsedRealtime();
            buyFuze(dialog, 1, GameHelper.missileCosts[1]);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded wrapper for missile type 2, priced at GameHelper.missileCosts[2].
     */
    private void buyThirdFuze(Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 350) return;
            lastClickTime = SystemClock.elapsedRealtime();
            buyFuze(dialog, 2, GameHelper.missileCosts[2]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded wrapper for missile type 3, priced at GameHelper.missileCosts[3].
     */
    private void buyFourthFuze(Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 350) return;
            lastClickTime = SystemClock.elapsedRealtime();
            buyFuze(dialog, 3, GameHelper.missileCosts[3]);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Converts mined stock into power plant stock. The whole mined amount is cleared, and a yield
     * derived from it plus the reactor count is added. ana is the unit text placed after the
     * amount in the toast. The dialog is then dismissed and rebuilt so its numbers and button
     * states refresh.
     */
    private void collectPowerPlant(Dialog dialog, String ana, View v) {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Maden stoğu sıfırlanır, kazanç santral stoğuna eklenir
            SharedPreferences kh6i2s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raDepo10 = kh6i2s.getString("maden_miktar10", "0");
            String ST_Kum_KB = kh6i2s.getString("oyuncu_santral_adet", "0");
            String ST_Kum_Sd = kh6i2s.getString("oyuncu_santral_miktar", "0");

            // Yield is 63% of the mined amount, truncated by integer division, plus 3 per reactor.
            // Example: 1,000 mined with 2 reactors gives 630 + 6 = 636. With 7 mined and no
            // reactors, 441 / 100 gives 4.
            long topRa341 = ((Long.parseLong(raDepo10) * 63) / 100) + ((Long.parseLong(ST_Kum_KB) * 3));
            long newST_Kum_Sd = Long.parseLong(ST_Kum_Sd) + topRa341;

            SharedPreferences.Editor sto10 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            // Mined stock is reset to 0 in the same write that adds the yield, so one amount is
            // not counted twice. There is no balance check here. The plant dialog disables this
            // button when the mined amount is 0 or less.
            sto10.putString("maden_miktar10", "0");
            sto10.putString("oyuncu_santral_miktar", String.valueOf(newST_Kum_Sd));
            sto10.apply();
            dialog.dismiss();
            // The toast reports the yield just added, not the new plant total.
            showToast(getResources().getString(R.string.sant_msg) + "\n" + GameHelper.formatNumber(String.valueOf(topRa341)) + " " + ana, R.drawable.resim_uygun);
            showPowerPlantDialog();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Sells all power plant stock at 683 per unit, adds the proceeds to the balance and clears the
     * stock. ana is the text placed before the amount in the toast, and the stored currency symbol
     * follows it.
     */
    private void sellSand(Dialog dialog, String ana, View v) {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences kh6i2s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = kh6i2s.getString("oyuncu_sembol", "TL");
            String cash = kh6i2s.getString("oyuncu_toplam_para", "0");
            String kumSD = kh6i2s.getString("oyuncu_santral_miktar", "0");
            // Example: 636 units sell for 636 × 683 = 434,388, which is added to the current
            // balance.
            long topSaKum024 = Long.parseLong(kumSD) * 683;
            long topSakum695 = Long.parseLong(cash) + topSaKum024;

            SharedPreferences.Editor sto10 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            sto10.putString("oyuncu_toplam_para", String.valueOf(topSakum695));
            // The stock is zeroed in the same apply as the balance change.
            sto10.putString("oyuncu_santral_miktar", "0");
            sto10.apply();
            dialog.dismiss();
            showToast(getResources().getString(R.string.tesis_sand_sat) + "\n" + ana + GameHelper.formatNumber(String.valueOf(topSaKum024)) + " " + symbol, R.drawable.resim_uygun);
            showPowerPlantDialog();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds one more reactor for a random price. On success it shows the price paid and rebuilds
     * the plant dialog. Each reactor adds 3 to the yield of every later collectPowerPlant.
     */
    private void buildSandReactor(Dialog dialog, View v) {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences kh6i2s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = kh6i2s.getString("oyuncu_sembol", "TL");
            String cash = kh6i2s.getString("oyuncu_toplam_para", "0");
            String stKumkb = kh6i2s.getString("oyuncu_santral_adet", "0");
            // The price is drawn anew on every accepted tap, so it can differ from tap to tap. The
            // dialog shows only the fixed 20M to 30M range.
            int raMal = GameHelper.randomInRange(20000000, 30000000);
            long raCash2 = Long.parseLong(cash) - raMal;
            long newstKumkb = Long.parseLong(stKumkb) + 1;

            // The check uses the freshly drawn price. With a balance between the two bounds, a
            // build may succeed on one tap and fail on the next.
            if (raCash2 > 0) {
                SharedPreferences.Editor lX311 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                lX311.putString("oyuncu_toplam_para", String.valueOf(raCash2));
                lX311.putString("oyuncu_santral_adet", String.valueOf(newstKumkb));
                lX311.apply();
                dialog.dismiss();
                showToast(getResources().getString(R.string.sand_reaktor_msg) + "\n" + getResources().getString(R.string.maliyet) + GameHelper.formatNumber(String.valueOf(raMal)) + " " + symbol, R.drawable.resim_uygun);
                showPowerPlantDialog();
            } else {
                showToast(getResources().getString(R.string.yetersiz_bakiye), R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds one barrack for a fixed 500,000 and rewrites tv in place with the new count and
     * capacity. Unlike the other purchases, it neither closes nor reopens its dialog. tp1 and tp2
     * are the label prefixes for the two lines.
     */
    private void buildBarrack(TextView tv, String tp1, String tp2, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences k6jm3s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String cash = k6jm3s.getString("oyuncu_toplam_para", "0");
            String newba4mk11 = k6jm3s.getString("oyuncu_barinak", "0");
            long newba11 = Long.parseLong(newba4mk11) + 1;
            // Refused when the balance would end at 0 or below, in line with the other purchases.
            long cesitalKB = Long.parseLong(cash) - 500000;

            if (cesitalKB > 0) {

                SharedPreferences.Editor mim21 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                mim21.putString("oyuncu_toplam_para", String.valueOf(cesitalKB));
                mim21.putString("oyuncu_barinak", String.valueOf(newba11));
                mim21.apply();

                // Capacity is 1,551 per barrack, the same factor showBarrackDialog uses. Example:
                // a third barrack gives 3 × 1,551 = 4,653.
                long CNP = newba11 * 1551;
                tv.setText(TextUtils.concat(tp1, GameHelper.formatNumber(String.valueOf(newba11)), "\n", tp2, GameHelper.formatNumber(String.valueOf(CNP))));
            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the atmosphere dialog from the stored record: field 0 says whether the facility is
     * owned, and field 1 holds progress toward 600. The first button buys and the second adds
     * progress. At most one of them is enabled, and neither is enabled once owned progress has
     * reached 600.
     */
    public void showAtmosphereDialog()
    {
        try {

            Dialog bDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            bDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bDialog.setContentView(R.layout.custom_tesis_atmosfer1);
            bDialog.setCancelable(true);
            Objects.requireNonNull(bDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            TextView mOvsa1 = bDialog.findViewById(R.id.tes_custom_atmos_detay);
            Button mBtn1 = bDialog.findViewById(R.id.tes_custom_atmos_btn1);
            Button mBtn2 = bDialog.findViewById(R.id.tes_custom_atmos_btn2);

            SharedPreferences kh566s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = kh566s.getString("oyuncu_sembol", "TL");
            String atmosfer = kh566s.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String mAtm1 = GameHelper.getHashField(atmosfer, 0);
            String mAtm2 = GameHelper.getHashField(atmosfer, 1);
            // The shown value is capped at 600. Example: a stored 734 displays as '[ 600 / 600 ]',
            // while 250 displays as '[ 600 / 250 ]'.
            String mAtm2v2 = (Long.parseLong(mAtm2) >= 600) ? "600" : mAtm2;

            SpannableString a1 = GameHelper.createStyledText(getResources().getString(R.string.tes_mos_k1), "#282828", 1f);
            SpannableString a2 = GameHelper.createStyledText(getResources().getString(R.string.tes_mos_k2) + "...", "#317f43", 1f);
            SpannableString a3 = GameHelper.createStyledText(getResources().getString(R.string.tes_mos_k4) + "[ 600 / " + mAtm2v2 + " ]", "#154889", 1f);
            SpannableString a4 = GameHelper.createStyledText(getResources().getString(R.string.tes_mos_k3), "#a02128", 1f);
            SpannableString a5 = GameHelper.createStyledText(getResources().getString(R.string.atmos_tamam), "#317f43", 1f);


            // Only the exact string '1' counts as owned. Any other field 0 value takes the else
            // branch and offers the purchase.
            if (mAtm1.equals("1")) {
                mBtn1.setEnabled(false);
                mBtn1.setAlpha(0.4f);

                // At 600 or more, the completion text replaces the in-progress text and the
                // upgrade button is disabled.
                if (Long.parseLong(mAtm2) < 600) {
                    mOvsa1.setText(TextUtils.concat(a1, a2, "\n", a3));
                    mBtn2.setEnabled(true);
                    mBtn2.setAlpha(1.0f);
                } else {
                    mOvsa1.setText(TextUtils.concat(a1, a5, "\n", a3));
                    mBtn2.setEnabled(false);
                    mBtn2.setAlpha(0.4f);
                }
            } else {
                mOvsa1.setText(TextUtils.concat(a1, a4));
                mBtn1.setEnabled(true);
                mBtn1.setAlpha(1.0f);
                mBtn2.setEnabled(false);
                mBtn2.setAlpha(0.4f);
            }

            // The upgrade price is drawn once per dialog build and captured by the listener below.
            // It matches the label until the dialog is rebuilt, which happens after every
            // successful upgrade.
            long newCash = GameHelper.randomInRange(2000000, 9000000);
            mBtn1.setText(TextUtils.concat(getResources().getString(R.string.tes_mos_aa1), "\n", GameHelper.formatNumber(String.valueOf(300000000L)), " ", symbol));
            mBtn2.setText(TextUtils.concat(getResources().getString(R.string.tes_mos_aa2), "\n", GameHelper.formatNumber(String.valueOf(newCash)), " ", symbol));
            mBtn1.setOnClickListener(v -> buyAtmosphere(bDialog, v));
            mBtn2.setOnClickListener(v -> upgradeAtmosphere(newCash, bDialog, v));
            bDialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the missile shop. It has four rows, each showing a name, a price from
     * GameHelper.missileCosts and the owned count from the stored four-field record, with one buy
     * button per row. Every successful purchase rebuilds this dialog through buyFuze.
     */
    public void showFuzeDialog()
    {
        try {

            Dialog dialog2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.custom_tesis_balistik);
            dialog2.setCancelable(true);
            Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            ImageView RE591_a1 = dialog2.findViewById(R.id.xml_fuze591264_res1);
            ImageView RE591_a2 = dialog2.findViewById(R.id.xml_fuze591264_res2);
            ImageView RE591_a3 = dialog2.findViewById(R.id.xml_fuze591264_res3);
            ImageView RE591_a4 = dialog2.findViewById(R.id.xml_fuze591264_res4);
            TextView RE591_t1 = dialog2.findViewById(R.id.xml_fuze591264_text1);
            TextView RE591_t2 = dialog2.findViewById(R.id.xml_fuze591264_text2);
            TextView RE591_t3 = dialog2.findViewById(R.id.xml_fuze591264_text3);
            TextView RE591_t4 = dialog2.findViewById(R.id.xml_fuze591264_text4);
            ImageButton mBtn1 = dialog2.findViewById(R.id.xml_fuze591264_bbtn1);
            ImageButton mBtn2 = dialog2.findViewById(R.id.xml_fuze591264_bbtn2);
            ImageButton mBtn3 = dialog2.findViewById(R.id.xml_fuze591264_bbtn3);
            ImageButton mBtn4 = dialog2.findViewById(R.id.xml_fuze591264_bbtn4);

            // The images load inside their own try, so an image failure is logged without stopping
            // the rest of the dialog.
            try {
                Glide.with(this).load(R.drawable.fuze_logo1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RE591_a1);
                Glide.with(this).load(R.drawable.fuze_logo2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RE591_a2);
                Glide.with(this).load(R.drawable.fuze_logo3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RE591_a3);
                Glide.with(this).load(R.drawable.fuze_logo4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RE591_a4);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            SharedPreferences kh624s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = kh624s.getString("oyuncu_sembol", "TL");
            String satirabaslayan2 = kh624s.getString("oyuncu_fuzeler", "0#0#0#0");

            String fuze1 = GameHelper.getHashField(satirabaslayan2, 0);
            String fuze2 = GameHelper.getHashField(satirabaslayan2, 1);
            String fuze3 = GameHelper.getHashField(satirabaslayan2, 2);
            String fuze4 = GameHelper.getHashField(satirabaslayan2, 3);

            SpannableString a1 = GameHelper.createStyledText(getResources().getString(R.string.maliyet), "#000000", 0.9f);
            SpannableString a1f = GameHelper.createStyledText(getResources().getString(R.string.turist_adet), "#000000", 0.9f);

            SpannableString a2 = GameHelper.createStyledText(getResources().getString(R.string.fuze_isim_kaynak1) + "\n", "#000000", 0.9f);
            SpannableString a3 = GameHelper.createStyledText(getResources().getString(R.string.fuze_isim_kaynak2) + "\n", "#000000", 0.9f);
            SpannableString a4 = GameHelper.createStyledText(getResources().getString(R.string.fuze_isim_kaynak3) + "\n", "#000000", 0.9f);
            SpannableString a5 = GameHelper.createStyledText(getResources().getString(R.string.fuze_isim_kaynak4) + "\n", "#000000", 0.9f);

            // Prices are formatted from the same missileCosts entries that the buy wrappers
            // charge.
            SpannableString a66 = GameHelper.createStyledText(GameHelper.formatNumber(GameHelper.missileCosts[0]) + " " + symbol + "\n", "#a02128", 0.9f);
            SpannableString a67 = GameHelper.createStyledText(GameHelper.formatNumber(GameHelper.missileCosts[1]) + " " + symbol + "\n", "#a02128", 0.9f);
            SpannableString a68 = GameHelper.createStyledText(GameHelper.formatNumber(GameHelper.missileCosts[2]) + " " + symbol + "\n", "#a02128", 0.9f);
            SpannableString a69 = GameHelper.createStyledText(GameHelper.formatNumber(GameHelper.missileCosts[3]) + " " + symbol + "\n", "#a02128", 0.9f);

            SpannableString a70 = GameHelper.createStyledText(fuze1 + "x", "#154889", 0.9f);
            SpannableString a71 = GameHelper.createStyledText(fuze2 + "x", "#154889", 0.9f);
            SpannableString a72 = GameHelper.createStyledText(fuze3 + "x", "#154889", 0.9f);
            SpannableString a73 = GameHelper.createStyledText(fuze4 + "x", "#154889", 0.9f);

            // Each row reads: a name line, a cost label with the red price line, then a count
            // label with the blue count and an 'x' suffix.
            RE591_t1.setText(TextUtils.concat(a2, a1, a66, a1f, a70));
            RE591_t2.setText(TextUtils.concat(a3, a1, a67, a1f, a71));
            RE591_t3.setText(TextUtils.concat(a4, a1, a68, a1f, a72));
            RE591_t4.setText(TextUtils.concat(a5, a1, a69, a1f, a73));

            mBtn1.setOnClickListener(v -> buyFirstFuze(dialog2, v));
            mBtn2.setOnClickListener(v -> buySecondFuze(dialog2, v));
            mBtn3.setOnClickListener(v -> buyThirdFuze(dialog2, v));
            mBtn4.setOnClickListener(v -> buyFourthFuze(dialog2, v));
            dialog2.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Buys the satellite base at uydumal[0] and reopens the satellite dialog, which then enables
     * the two upgrade buttons.
     */
    private void buySatellite(String[] uydumal, Dialog dialog, View v)
    {
        try {

            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // The balance after paying the base price. The same strict rule applies: an end
            // balance of 0 or less is refused.
            long cashKalan = Long.parseLong(this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) - Long.parseLong(uydumal[0]);

            if (cashKalan > 0)
            {
                saveString("oyuncu_toplam_para", String.valueOf(cashKalan));
                // Overwrites the whole satellite record. Field 0 becomes 1 (owned), and both
                // upgrade counts in fields 1 and 2 are set to 0.
                saveString("oyuncu_uydu", "1#0#0#0#0");
                dialog.dismiss();
                showSatelliteDialog();
            }
            else {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds one to the first satellite upgrade count in field 1, for the price uydumal[1]. The
     * dialog stays open and only tv is redrawn. It shows the new first count and the second count
     * as read before the write.
     */
    private void upgradeSatellite1(String[] uydumal, TextView tv, View v)
    {
        try {
            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences km1t8 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String uBx74 = km1t8.getString("oyuncu_toplam_para", "0");
            String uBx78 = km1t8.getString("oyuncu_uydu", "0#0#0#0#0");
            String satellite1 = GameHelper.getHashField(uBx78, 1);
            String satellite2 = GameHelper.getHashField(uBx78, 2);

            long newyakasZiyaade2 = Long.parseLong(uBx74) - Long.parseLong(uydumal[1]);

            if (newyakasZiyaade2 > 0)
            {
                // Example: stored '1#4#2#0#0' becomes '1#5#2#0#0', and the label shows 5x and 2x.
                long uBx10 = Long.parseLong(satellite1) + 1;
                String largeUBx10 = GameHelper.replaceField(uBx78, "#", 1, String.valueOf(uBx10));

                saveString("oyuncu_toplam_para", String.valueOf(newyakasZiyaade2));
                saveString("oyuncu_uydu", largeUBx10);
                updateSatelliteLabels(String.valueOf(uBx10), satellite2, tv);
            }
            else
            {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Works like upgradeSatellite1 but for field 2, priced at uydumal[2]. It redraws tv with the
     * unchanged first count and the new second count.
     */
    private void upgradeSatellite2(String[] uydumal, TextView tv, View v)
    {
        try {
            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPreferences km1t8 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String uBx74 = km1t8.getString("oyuncu_toplam_para", "0");
            String uBx78 = km1t8.getString("oyuncu_uydu", "0#0#0#0#0");
            String satellite1 = GameHelper.getHashField(uBx78, 1);
            String satellite2 = GameHelper.getHashField(uBx78, 2);

            long newyakasZiyaade2 = Long.parseLong(uBx74) - Long.parseLong(uydumal[2]);

            if (newyakasZiyaade2 > 0)
            {
                long uBx11 = Long.parseLong(satellite2) + 1;
                String largeUBx10 = GameHelper.replaceField(uBx78, "#", 2, String.valueOf(uBx11));

                saveString("oyuncu_toplam_para", String.valueOf(newyakasZiyaade2));
                saveString("oyuncu_uydu", largeUBx10);
                updateSatelliteLabels(satellite1, String.valueOf(uBx11), tv);
            }
            else
            {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes two lines into tv, each with an arrow, the upgrade's name and its count followed by
     * 'x'. It is called when the dialog opens and after every successful upgrade.
     */
    private void updateSatelliteLabels(String satellite1, String satellite2, TextView tv)
    {
        try {

            SpannableString e9xx = GameHelper.createStyledText("\u279e " + getResources().getString(R.string.te_uydu_isim2) + " : ", "#09568d", 0.9f);
            SpannableString e9xx2 = GameHelper.createStyledText("\u279e " + getResources().getString(R.string.te_uydu_isim3) + " : ", "#09568d", 0.9f);
            CharSequence raM_1 = GameHelper.createStyledText(satellite1 + "x", "#a6001a", 0.9f);
            CharSequence raM_2 = GameHelper.createStyledText(satellite2 + "x", "#a6001a", 0.9f);

            tv.setText(TextUtils.concat(e9xx, raM_1, "\n", e9xx2, raM_2));

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the satellite dialog. Before the base is owned, only the buy button is enabled. After
     * that, the buy button is disabled and both upgrade buttons are enabled. Prices and labels
     * come from the same uydumal array the handlers charge.
     */
    public void showSatelliteDialog()
    {
        try {

            // Prices by position: 0 is the base purchase, 1 the first upgrade and 2 the second.
            // The array is shared with every handler wired below.
            String[] uydumal = {"24500000", "11480000", "15620000"};

            Dialog bDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            bDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bDialog.setContentView(R.layout.custom_tesis_uydu1);
            bDialog.setCancelable(true);
            Objects.requireNonNull(bDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            TextView mOvsa1 = bDialog.findViewById(R.id.tes_11_uydu_detay);
            Button mBtn1 = bDialog.findViewById(R.id.tes_11_uydu_bee1);
            Button mBtn2 = bDialog.findViewById(R.id.tes_11_uydu_bee2);
            Button mBtn3 = bDialog.findViewById(R.id.tes_11_uydu_bee3);

            SharedPreferences km1t8 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = km1t8.getString("oyuncu_sembol", "TL");
            String uBx78 = km1t8.getString("oyuncu_uydu", "0#0#0#0#0");
            String uBx10 = GameHelper.getHashField(uBx78, 0);
            String uBx11 = GameHelper.getHashField(uBx78, 1);
            String uBx12 = GameHelper.getHashField(uBx78, 2);

            // As with atmosphere, only the exact string '1' in field 0 counts as owned.
            if (uBx10.equals("1")) {
                mBtn1.setEnabled(false);
                mBtn1.setAlpha(0.4f);
                mBtn2.setEnabled(true);
                mBtn2.setAlpha(1.0f);
                mBtn3.setEnabled(true);
                mBtn3.setAlpha(1.0f);

            } else {
                mBtn1.setEnabled(true);
                mBtn1.setAlpha(1.0f);
                mBtn2.setEnabled(false);
                mBtn2.setAlpha(0.4f);
                mBtn3.setEnabled(false);
                mBtn3.setAlpha(0.4f);
            }

            // The counts from fields 1 and 2 are shown even before the base is owned; with the
            // default record both are 0.
            updateSatelliteLabels(uBx11, uBx12, mOvsa1);

            SpannableString a1 = GameHelper.createStyledText(GameHelper.formatNumber(uydumal[0]) + " " + symbol , "#a6001a", 0.90f);
            SpannableString a2 = GameHelper.createStyledText(GameHelper.formatNumber(uydumal[1]) + " " + symbol , "#a6001a", 0.90f);
            SpannableString a3 = GameHelper.createStyledText(GameHelper.formatNumber(uydumal[2]) + " " + symbol , "#a6001a", 0.90f);

            mBtn1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim1), "\n", a1));
            mBtn2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim2), "\n", a2));
            mBtn3.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim3), "\n", a3));

            mBtn1.setOnClickListener(v -> buySatellite(uydumal, bDialog, v));
            mBtn2.setOnClickListener(v -> upgradeSatellite1(uydumal, mOvsa1, v));
            mBtn3.setOnClickListener(v -> upgradeSatellite2(uydumal, mOvsa1, v));

            bDialog.show();
        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded entry for security level 0, charged maliyetlerK[0]. Its 600 ms window is the longest
     * in the class. tv shows the combined rating and tv2 this level's row.
     */
    private void upgradeSecurity1(TextView tv, TextView tv2, String KRS, String[] maliyetlerK, View v)
    {
        try {
            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            upgradeSecurityLevel(tv, tv2, 0, KRS, maliyetlerK[0]);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded entry for security level 1, charged maliyetlerK[1].
     */
    private void upgradeSecurity2(TextView tv, TextView tv2, String KRS, String[] maliyetlerK, View v)
    {
        try {
            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();

            upgradeSecurityLevel(tv, tv2, 1, KRS, maliyetlerK[1]);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Guarded entry for security level 2, charged maliyetlerK[2].
     */
    private void upgradeSecurity3(TextView tv, TextView tv2, String KRS, String[] maliyetlerK, View v)
    {
        try {
            // Çift Tıklama Engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();

            upgradeSecurityLevel(tv, tv2, 2, KRS, maliyetlerK[2]);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Raises the security level at index by one for cost. On success it redraws the combined
     * rating in tv and this level's row in tv2, in place. The rating weights the first three
     * fields of the stored six-field record by 2, 5 and 8.
     */
    private void upgradeSecurityLevel(TextView tv, TextView tv2, int index, String KRS, String cost)
    {
        try {

            SharedPreferences k623s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = k623s.getString("oyuncu_sembol", "TL");
            String toplam = k623s.getString("oyuncu_toplam_para", "0");
            String RDR = k623s.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            String radarlargiyat = GameHelper.getHashField(RDR, index);
            String RX28 = GameHelper.getHashField(RDR, 0);
            String RX29 = GameHelper.getHashField(RDR, 1);
            String RX30 = GameHelper.getHashField(RDR, 2);
            long RX28bb = Long.parseLong(RX28);
            long RX29bb = Long.parseLong(RX29);
            long RX30bb = Long.parseLong(RX30);
            long raRX0 = RX28bb * 2;
            long raRX1 = RX29bb * 5;
            long raRX2 = RX30bb * 8;
            // The rating is first computed from the stored levels before the upgrade. The weight
            // of the level being raised is then added, which gives the rating after the upgrade.
            // Example: levels 1, 0 and 2 give 2 + 0 + 16 = 18, and raising index 1 gives 23.
            long raRX012 = (raRX0 + raRX1) + raRX2;

            if (index == 0) {
                raRX012 = raRX012 + 2;

            } else if (index == 1) {
                raRX012 = raRX012 + 5;

            } else if (index == 2) {
                raRX012 = raRX012 + 8;
            }

            // The new level applies to this index only and is written only if the payment check
            // passes.
            long r69X4 = Long.parseLong(radarlargiyat) + 1;
            long KRS1 = Long.parseLong(toplam) - Long.parseLong(cost);

            // Refused when the balance would end at 0 or below. The early return then leaves both
            // labels as they were, so the precomputed rating is not shown.
            if (KRS1 > 0) {
                RDR = GameHelper.replaceField(RDR, "#", index, String.valueOf(r69X4));
                SharedPreferences.Editor RX1000 = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                RX1000.putString("oyuncu_toplam_para", String.valueOf(KRS1));
                RX1000.putString("oyuncu_tesis_koruma", RDR);
                RX1000.apply();

            } else {
                GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                return;
            }
            updateSecurityLabels(tv, raRX012, tv2, KRS, String.valueOf(r69X4), cost, symbol);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Sets dvObv1 to the combined rating and dvObv2 to two lines. The first line is the level
     * label with its count, and the second is the cost label with the formatted price and currency
     * symbol. The price stays the same after each upgrade, because the costs array passed in is
     * fixed.
     */
    private void updateSecurityLabels(TextView dvObv1, long raRX012, TextView dvObv2, String KRS, String radarlargiyat, String gercekradarmal2, String symbol) {
        try {

            String mKRS = getResources().getString(R.string.tesis_bab_durum);
            String REAL5 = getResources().getString(R.string.maliyet);

            dvObv1.setText(TextUtils.concat(mKRS, GameHelper.formatNumber(String.valueOf(raRX012))));
            dvObv2.setText(TextUtils.concat(KRS, radarlargiyat, "\n", REAL5, GameHelper.formatNumber(gercekradarmal2), " ", symbol));

        } catch (Exception e5)
        {
            GameHelper.logError(e5.getMessage());
        }
    }

    /**
     * Builds the security dialog with three upgradeable levels. Each level has a fixed price,
     * image, row label and button, and one shared line shows the weighted rating.
     */
    public void showSecurityDialog() {
        try {

            // Fixed prices for levels 0, 1 and 2. They are shown in the rows and charged by the
            // matching handler.
            String[] maliyetlerK = new String[]{"117225", "352475", "519863"};
            String KRS = getResources().getString(R.string.tesis_bab_gx1);
            String KRS2 = getResources().getString(R.string.tesis_bab_gx2);
            String KRS3 = getResources().getString(R.string.tesis_bab_gx3);

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_tesis_radar);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            TextView dvm21 = dialog.findViewById(R.id.tes22_radar_orta);
            TextView dvm221 = dialog.findViewById(R.id.tes22_radar_a1);
            TextView dvm222 = dialog.findViewById(R.id.tes22_radar_a2);
            TextView dvm223 = dialog.findViewById(R.id.tes22_radar_a3);

            ImageView RX3i2 = dialog.findViewById(R.id.tes22_radar_res1);
            ImageView RX3i3 = dialog.findViewById(R.id.tes22_radar_res2);
            ImageView RX3i4 = dialog.findViewById(R.id.tes22_radar_res3);

            ImageButton mBtn1 = dialog.findViewById(R.id.tes22_radar_btn1);
            ImageButton mBtn2 = dialog.findViewById(R.id.tes22_radar_btn2);
            ImageButton mBtn3 = dialog.findViewById(R.id.tes22_radar_btn3);

            try {

                Glide.with(this).load(R.drawable.tees_guv_res1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RX3i2);
                Glide.with(this).load(R.drawable.tees_guv_res2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RX3i3);
                Glide.with(this).load(R.drawable.tees_guv_res3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(RX3i4);

            } catch (Exception ree)
            {
                GameHelper.logError(ree.getMessage());
            }

            SharedPreferences k563s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = k563s.getString("oyuncu_sembol", "TL");
            String RDR = k563s.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            String RX28 = GameHelper.getHashField(RDR, 0);
            String RX29 = GameHelper.getHashField(RDR, 1);
            String RX30 = GameHelper.getHashField(RDR, 2);
            long raRX0 = Long.parseLong(RX28) * 2;
            long raRX1 = Long.parseLong(RX29) * 5;
            long raRX2 = Long.parseLong(RX30) * 8;
            // Same weighting as upgradeSecurityLevel but with no increment, since nothing is being
            // bought yet.
            long raRX012 = (raRX0 + raRX1) + raRX2;

            // All three calls write the same rating into dvm21; only the row text differs.
            updateSecurityLabels(dvm21, raRX012, dvm221, KRS, RX28, maliyetlerK[0], symbol);
            updateSecurityLabels(dvm21, raRX012, dvm222, KRS2, RX29, maliyetlerK[1], symbol);
            updateSecurityLabels(dvm21, raRX012, dvm223, KRS3, RX30, maliyetlerK[2], symbol);

            // Each button gets the shared rating view, its own row view and label, and the whole
            // price array. Its wrapper picks the matching price entry.
            mBtn1.setOnClickListener(v -> upgradeSecurity1(dvm21, dvm221, KRS, maliyetlerK, v));
            mBtn2.setOnClickListener(v -> upgradeSecurity2(dvm21, dvm222, KRS2, maliyetlerK, v));
            mBtn3.setOnClickListener(v -> upgradeSecurity3(dvm21, dvm223, KRS3, maliyetlerK, v));

            dialog.show();

        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the power plant dialog from three stored numbers: mined stock, reactor count and
     * plant stock. The collect button is enabled only when mined stock is above 0, and the sell
     * button only when plant stock is above 0. The build button is not disabled here; its funds
     * check happens on tap.
     */
    public void showPowerPlantDialog()
    {
        try {

            String D109x = getResources().getString(R.string.tesis_sant2);
            String REAL = getResources().getString(R.string.tesis_sant3);
            String raQl = getResources().getString(R.string.tesis_sant4);
            String KGb = getResources().getString(R.string.tesis_sant5);
            String GF = getResources().getString(R.string.sadece_adet);
            String HxG = getResources().getString(R.string.tesis_nuk1);
            String HxG2 = getResources().getString(R.string.tesis_nuk2);
            String HxG5 = getResources().getString(R.string.tesis_nuk3);
            String LG = getResources().getString(R.string.guven_para);

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_tesis_santral);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            TextView dvm21 = dialog.findViewById(R.id.xml_tesis_sant_orta);
            TextView dvm22 = dialog.findViewById(R.id.xml_tesis_sant_alt);
            Button mBtn1 = dialog.findViewById(R.id.xml_tesis_sant_btn1);
            Button mBtn2 = dialog.findViewById(R.id.xml_tesis_sant_btn2);
            Button mBtn3 = dialog.findViewById(R.id.xml_tesis_sant_btn3);

            SharedPreferences k563s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = k563s.getString("oyuncu_sembol", "TL");

            String SaRRm1 = k563s.getString("maden_miktar10", "0");
            String SaRDad = k563s.getString("oyuncu_santral_adet", "0");
            String SaRDKG = k563s.getString("oyuncu_santral_miktar", "0");

            CharSequence a1 = GameHelper.createStyledText(D109x + GameHelper.formatNumber(SaRRm1) + " " + GF , "#09568d", 0.90f);
            CharSequence a2 = GameHelper.createStyledText(REAL + GameHelper.formatNumber(SaRDad), "#172035", 0.90f);
            CharSequence a3 = GameHelper.createStyledText(raQl + GameHelper.formatNumber(SaRDKG) + " " + KGb, "#ce3500", 0.90f);
            // Fixed text for the reactor price range. It matches the bounds that buildSandReactor
            // passes to GameHelper.randomInRange.
            CharSequence a4 = GameHelper.createStyledText(HxG2 + "20M \u2053 30M", "#a6001a", 0.90f);
            // Shows reactors × 17 / 87 + reactors, truncated by integer division. Example: 10
            // reactors give 170 / 87 = 1, plus 10, so 11.
            CharSequence a5 = GameHelper.createStyledText(HxG + GameHelper.formatNumber(String.valueOf((Long.parseLong(SaRDad) * 17) / 87 + Long.parseLong(SaRDad))) + " " + KGb, "#004d33", 0.90f);
            // Projected sale value, using the same 683 per unit as sellSand. Example: 636 units
            // show 434,388.
            CharSequence a6 = GameHelper.createStyledText(HxG5 + GameHelper.formatNumber(String.valueOf(Long.parseLong(SaRDKG) * 683)) + " " + symbol, "#004d33", 0.90f);

            dvm21.setText(TextUtils.concat(a1, "\n", a2, "\n", a3));
            dvm22.setText(TextUtils.concat(a4, "\n", a5, "\n", a6));

            // kg4 is reused, first for mined stock and then for plant stock. Each value decides
            // whether its own button is enabled.
            long kg4 = Long.parseLong(SaRRm1);
            if (kg4 > 0) {
                mBtn1.setAlpha(1.0f);
                mBtn1.setEnabled(true);

            } else {
                mBtn1.setAlpha(0.4f);
                mBtn1.setEnabled(false);
            }

            kg4 = Long.parseLong(SaRDKG);
            if (kg4 > 0) {
                mBtn2.setAlpha(1.0f);
                mBtn2.setEnabled(true);

            } else {
                mBtn2.setAlpha(0.4f);
                mBtn2.setEnabled(false);
            }

            // KGb is the unit text shown in the collect toast, and LG is the prefix for the sale
            // amount in the sell toast.
            mBtn1.setOnClickListener(v -> collectPowerPlant(dialog, KGb, v));
            mBtn2.setOnClickListener(v -> sellSand(dialog, LG, v));
            mBtn3.setOnClickListener(v -> buildSandReactor(dialog, v));

            dialog.show();

        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    public void showBarrackDialog()
    {
        try {
            String D109x = getResources().getString(R.string.tesis_yer_koruma1);
            String REAL = getResources().getString(R.string.maliyet);
            String REAL2 = getResources().getString(R.string.tesis_yer_koruma2);
            String REAL3 = getResources().getString(R.string.tesis_yer_koruma3);

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_tesis_koruma);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Tanımlamalar
            TextView dv1 = dialog.findViewById(R.id.xml_tesis237653koruma1);
            TextView dv2 = dialog.findViewById(R.id.xml_tesis237653koruma2);
            Button mBtn4 = dialog.findViewById(R.id.xml_tesis237653koruma4);

            SharedPreferences krslnZ = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String symbol = krslnZ.getString("oyuncu_sembol", "TL");
            String newba4mk11 = krslnZ.getString("oyuncu_barinak", "0");

            // Capacity is 1,551 per barrack, the same factor buildBarrack uses after a build.
            long CNP = Long.parseLong(newba4mk11) * 1551;

            // The price here is a literal and must match the 500,000 that buildBarrack subtracts.
            dv1.setText(TextUtils.concat(D109x, "\n", "\u27a1 ", REAL, GameHelper.formatNumber("500000"), " ", symbol));
            dv2.setText(TextUtils.concat(REAL2, GameHelper.formatNumber(newba4mk11), "\n", REAL3, GameHelper.formatNumber(String.valueOf(CNP))));
            // dv2 and both label prefixes are passed so the handler can redraw the count line
            // without rebuilding the dialog.
            mBtn4.setOnClickListener(v -> buildBarrack(dv2, REAL2, REAL3, v));

            dialog.show();

        } catch (Exception e)
        {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Sets up the full-screen window, applies the stored language, inflates the layout, connects
     * every button to onClick and fills in the facility buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this step comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences k555s = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The stored language code, defaulting to English. It becomes the process default locale
        // and is pushed into the base context's resources.
        String dZ = k555s.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dZ);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        // The configuration is updated before the layout is inflated, so the layout and any
        // strings read later resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_tesisler);

        backButton = this.findViewById(R.id.xml_tesis_btngeri);
        securityButton = this.findViewById(R.id.xml_tesis_btnguvenlik);
        facilityButton1 = this.findViewById(R.id.xml_tesis_bek1);
        facilityButton2 = this.findViewById(R.id.xml_tesis_bek2);
        facilityButton3 = this.findViewById(R.id.xml_tesis_bek3);
        facilityButton4 = this.findViewById(R.id.xml_tesis_bek4);
        facilityButton5 = this.findViewById(R.id.xml_tesis_bek5);

        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        backButton.setOnClickListener(this);
        securityButton.setOnClickListener(this);
        facilityButton1.setOnClickListener(this);
        facilityButton2.setOnClickListener(this);
        facilityButton3.setOnClickListener(this);
        facilityButton4.setOnClickListener(this);
        facilityButton5.setOnClickListener(this);

        // Runs last because it writes to the button fields assigned just above.
        initButtons();
    }

    /**
     * Each branch has its own 400 ms guard on the shared timestamp. Satellite and atmosphere open
     * only when editionNames[0] is "PREMIUM". Otherwise a InfoDialog is shown instead.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.xml_tesis_btngeri)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                // Both the on-screen back button and the system back key reach the same navigation
                // in onBackPressed.
                this.onBackPressed();
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_tesis_btnguvenlik)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                showSecurityDialog();
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_tesis_bek1)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                showFuzeDialog();
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_tesis_bek2)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                showBarrackDialog();
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_tesis_bek3)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                showPowerPlantDialog();
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_tesis_bek4)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                // A nested try keeps a failure in either dialog logged on its own, separate from
                // failures in the guard around it.
                if (GameHelper.editionNames[0].equals("PREMIUM"))
                {
                    try {
                        showSatelliteDialog();
                    }
                    catch (Exception bro)
                    {
                        GameHelper.logError(bro.getMessage());
                    }
                }
                else
                {
                    try {
                        InfoDialog popupDialog = new InfoDialog(this, getResources());
                        popupDialog.show();
                    } catch (Exception bro)
                    {
                        GameHelper.logError(bro.getMessage());
                    }
                }
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }

        else if (v.getId() == R.id.xml_tesis_bek5)
        {
            try {

                // Çift Tıklama Engeli
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
                lastClickTime = SystemClock.elapsedRealtime();

                if (GameHelper.editionNames[0].equals("PREMIUM"))
                {
                    try {
                        showAtmosphereDialog();
                    }
                    catch (Exception bro)
                    {
                        GameHelper.logError(bro.getMessage());
                    }
                }
                else
                {
                    try {
                        InfoDialog popupDialog = new InfoDialog(this, getResources());
                        popupDialog.show();
                    } catch (Exception bro)
                    {
                        GameHelper.logError(bro.getMessage());
                    }
                }
            } catch (Exception bur)
            {
                GameHelper.logError(bur.getMessage());
            }
        }
    }
}
