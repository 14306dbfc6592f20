package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one click-guard timestamp is shared by every guarded handler and every instance
     * of this screen; a click in one handler can block another handler's click.
     */
    private static long lastClickTime = 0;
    public LinearLayout linearLayout;
    public TextView levelText, movementText, titleText;
    public ImageView flagImage;
    public ImageButton backButton, leftArrowButton, rightArrowButton, bmButton, organizationButton,
            partnerButton, staffButton, tradeButton, buildingButton,
            agentButton1, agentButton2, agentButton3, agentButton4,
            actionButton1, actionButton2, actionButton3, actionButton4,
            buttonD1, buttonD2, buttonD3, buttonD4,
            buttonMb1, buttonMb2, buttonMb3, buttonMb4;
    public Button collectButton1, collectButton2, collectButton3;
    public int countryIndex;
    /**
     * These stay at 10 only until bindViews rolls them, or if bindViews fails before the rolls.
     */
    public int levelOne = 10, levelTwo = 10, levelThree = 10, levelFour = 10;
    /**
     * Picks the price table and duration formula in submitJointProduction; any other value takes
     * the product-price branch.
     */
    public String playerType = "ASKER";

    private void submitJointProduction(Spinner typeSpinner, Spinner amountSpinner, String discountPercent, Dialog dialog, View popupAnchor) {
        try {
            // Clicks within 750 ms of the last guarded click are dropped, so a double tap cannot
            // submit and charge twice.
            if (SystemClock.elapsedRealtime() - lastClickTime < 750) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                String[] amounts = {"50", "100", "500"};
                String typeIndex = String.valueOf(typeSpinner.getSelectedItemPosition());
                // Only positions 0 to 2 are valid; any other position throws, and the inner catch
                // logs it with nothing saved.
                String amount = amounts[amountSpinner.getSelectedItemPosition()];
                String unitPrice;
                long duration;
                if (playerType.equals("ASKER")) {
                    // This branch reads unitStrengths with an offset of 5, so type position 0 uses
                    // unitStrengths[5].
                    unitPrice = GameHelper.unitStrengths[typeSpinner.getSelectedItemPosition() + 5];
                    // Integer division: 500 of type 2 gives 500/26 = 19, plus 2*4 = 8, for a
                    // duration of 27; 50 of type 0 gives 1.
                    duration = Long.parseLong(amount) / 26L + Long.parseLong(typeIndex) * 4L;
                } else {
                    unitPrice = GameHelper.factoryCosts[typeSpinner.getSelectedItemPosition()];
                    duration = Activity_fabrika.calculateProductionDays(Long.parseLong(amount), Long.parseLong(unitPrice));
                }
                // The unit price string must parse as a long, or the catch below logs it and
                // nothing is charged.
                long totalPrice = Long.parseLong(unitPrice) * Integer.parseInt(amount);
                // Indirim yuzdesi dusulerek odenecek tutar
                long cost = GameHelper.calculatePercent(100 - Integer.parseInt(discountPercent), totalPrice);
                // Fields are '#'-separated in this fixed order, and anything that reads
                // "beraber_uret" depends on that order.
                String record = "1#" + countryIndex + "#9999#" + duration + "#" + playerType + "#" + typeIndex + "#" + amount + "#" + cost + "#10#15";
                // A missing balance counts as "0", so with no saved balance every purchase is
                // refused.
                long remainingMoney = Long.parseLong(getSharedPreferences("dat7756396242", 0).getString("oyuncu_toplam_para", "0"))
                        - cost;
                // The balance must stay strictly above zero, so a purchase that would leave
                // exactly 0 is refused.
                if (remainingMoney > 0L) {
                    String countryName = getCountryStatus(countryIndex);
                    String acceptText = getResources().getString(R.string.beraber825966_sayfa_kabul)
                            .replace("11111", countryName);
                    String rejectText = getResources().getString(R.string.beraber825966_sayfa_red)
                            .replace("11111", countryName);
                    // Only rolls above 20 accept. On rejection the dialog closes, but no record is
                    // saved and no money is taken.
                    if (GameHelper.randomInRange(1, 100) > 20) {
                        // The record is written before the balance, and only here, so cost is
                        // deducted only on an accepted deal.
                        savePreference("beraber_uret", record);
                        savePreference("oyuncu_toplam_para", String.valueOf(remainingMoney));
                        dialog.dismiss();
                        showCustomToast(acceptText, R.drawable.resim_uygun);
                    } else {
                        dialog.dismiss();
                        showCustomToast(rejectText, R.drawable.resim_hata);
                    }
                } else {
                    GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds the amount to the balance, replaces field 3 of the satellite record, and may advance
     * the country's status field (17) by one step.
     */
    private void applySatelliteDeal(long amount, int satelliteValue) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
            String money = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String satelliteData = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            // With no saved country record, "HATA" is read in place of real data, and it is
            // rewritten below with a status in field 17.
            String countryData = sharedPreferences.getString("oyunULKE" + countryIndex, "HATA");
            String status = GameHelper.getHashField(countryData, 17);
            // Ulkenin durumu rastgele bir sonraki asamaya gecebilir
            String newStatus = "DURUM1";
            // Status only moves forward: DURUM1 becomes DURUM2 on a roll of 55 or less; DURUM2
            // becomes DURUM3 on a roll above 63; DURUM3 stays.
            switch (status) {
                case "DURUM1":
                    if (GameHelper.randomInRange(1, 100) <= 55) {
                        newStatus = "DURUM2";
                    }
                    break;
                case "DURUM2":
                    if (GameHelper.randomInRange(1, 100) > 63) {
                        newStatus = "DURUM3";
                    } else {
                        newStatus = "DURUM2";
                    }
                    break;
                case "DURUM3":
                    newStatus = "DURUM3";
                    break;
                // Any unrecognised status, including a missing field, is reset to DURUM2 rather
                // than DURUM1.
                default:
                    newStatus = "DURUM2";
                    break;
            }
            // No bound is checked, so a negative amount lowers the balance and can push it below
            // zero.
            long newMoney = Long.parseLong(money) + amount;
            // Only field 3 changes; the other fields of the satellite record are kept as stored.
            String newSatelliteData = GameHelper.replaceField(satelliteData, "#", 3, String.valueOf(satelliteValue));
            String newCountryData = GameHelper.replaceField(countryData, "#", 17, newStatus);
            // Three separate writes: money, then satellite, then country. If one throws, the later
            // ones are skipped.
            savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
            savePreference("oyuncu_uydu", newSatelliteData);
            savePreference("oyunULKE" + countryIndex, newCountryData);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showInfoDialog(View popupAnchor) {
        try {
            // Uses the shared timestamp with a 500 ms window, so this popup is also ignored right
            // after any other guarded click.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString[] messages = new SpannableString[]{
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz1) + "\n", "#000000", 0.7f),
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz2) + "\n", "#000000", 0.7f),
                        GameHelper.createStyledText("• " + getResources().getString(R.string.bm610881_ulke_poz3), "#000000", 0.7f)
                };
                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), messages, R.drawable.imageview_sil);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Views are looked up before any listener is set. A missing view fails at its
     * setOnClickListener, and the outer catch then skips the remaining listeners, icons and level
     * rolls, leaving the levels at 10.
     */
    private void bindViews() {
        try {
            // --- Widget referanslari ---
            linearLayout = findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            levelText = findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            movementText = findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            titleText = findViewById(R.id.xml_ulkebilgilerORTABILGI);
            flagImage = findViewById(R.id.xml_ulkebilgilerBAYRAK);
            backButton = findViewById(R.id.xml_ulkebilgilerBTNGERI);
            leftArrowButton = findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            rightArrowButton = findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
            bmButton = findViewById(R.id.xml_ulkebilgilerBM);
            organizationButton = findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            partnerButton = findViewById(R.id.xml_ulkebilgiler_buz_ortak);
            staffButton = findViewById(R.id.xml_ulkebilgiler_buz_adam);
            tradeButton = findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
            buildingButton = findViewById(R.id.xml_ulkebilgiler_buz_bina);
            agentButton1 = findViewById(R.id.xml_ulkebilgilerAJAN1);
            agentButton2 = findViewById(R.id.xml_ulkebilgilerAJAN2);
            agentButton3 = findViewById(R.id.xml_ulkebilgilerAJAN3);
            agentButton4 = findViewById(R.id.xml_ulkebilgilerAJAN4);
            actionButton1 = findViewById(R.id.xml_ulkebilgilerA1);
            actionButton2 = findViewById(R.id.xml_ulkebilgilerA2);
            actionButton3 = findViewById(R.id.xml_ulkebilgilerA3);
            actionButton4 = findViewById(R.id.xml_ulkebilgilerA4);
            buttonD1 = findViewById(R.id.xml_ulkebilgilerD1);
            buttonD2 = findViewById(R.id.xml_ulkebilgilerD2);
            buttonD3 = findViewById(R.id.xml_ulkebilgilerD3);
            buttonD4 = findViewById(R.id.xml_ulkebilgilerD4);
            buttonMb1 = findViewById(R.id.xml_ulkebilgilerMB1);
            buttonMb2 = findViewById(R.id.xml_ulkebilgilerMB2);
            buttonMb3 = findViewById(R.id.xml_ulkebilgilerMB3);
            buttonMb4 = findViewById(R.id.xml_ulkebilgilerMB4);
            collectButton1 = findViewById(R.id.xml_ulkebilgiler_topla1);
            collectButton2 = findViewById(R.id.xml_ulkebilgiler_topla2);
            collectButton3 = findViewById(R.id.xml_ulkebilgiler_topla3);
            // --- Tiklama dinleyicileri ---
            backButton.setOnClickListener(this);
            leftArrowButton.setOnClickListener(this);
            rightArrowButton.setOnClickListener(this);
            bmButton.setOnClickListener(this);
            organizationButton.setOnClickListener(this);
            partnerButton.setOnClickListener(this);
            staffButton.setOnClickListener(this);
            tradeButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);
            agentButton2.setOnClickListener(this);
            agentButton3.setOnClickListener(this);
            agentButton4.setOnClickListener(this);
            agentButton1.setOnClickListener(this);
            actionButton1.setOnClickListener(this);
            actionButton2.setOnClickListener(this);
            actionButton3.setOnClickListener(this);
            actionButton4.setOnClickListener(this);
            buttonD1.setOnClickListener(this);
            buttonD2.setOnClickListener(this);
            buttonD3.setOnClickListener(this);
            buttonD4.setOnClickListener(this);
            buttonMb1.setOnClickListener(this);
            buttonMb2.setOnClickListener(this);
            buttonMb3.setOnClickListener(this);
            buttonMb4.setOnClickListener(this);
            collectButton1.setOnClickListener(this);
            collectButton2.setOnClickListener(this);
            collectButton3.setOnClickListener(this);
            // Icon loading has its own try, so a failed image load does not stop the level rolls
            // below.
            try {
                // --- Buton ikonlarini yukle ---
                Glide.with(this)
                        .load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(leftArrowButton);
                Glide.with(this)
                        .load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(rightArrowButton);
                Glide.with(this)
                        .load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(partnerButton);
                Glide.with(this)
                        .load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(staffButton);
                Glide.with(this)
                        .load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(tradeButton);
                Glide.with(this)
                        .load(R.drawable.konsolosluk)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buildingButton);
                Glide.with(this)
                        .load(R.drawable.savas_baris)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD1);
                Glide.with(this)
                        .load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD2);
                Glide.with(this)
                        .load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD3);
                Glide.with(this)
                        .load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonD4);
                Glide.with(this)
                        .load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb1);
                Glide.with(this)
                        .load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb2);
                Glide.with(this)
                        .load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb3);
                Glide.with(this)
                        .load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(buttonMb4);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // --- Rastgele seviyeler ---
            try {
                // Each level has its own lower and upper bounds; the lower bounds are 10 to 13.
                levelOne = GameHelper.randomInRange(10, 62);
                levelTwo = GameHelper.randomInRange(11, 70);
                levelThree = GameHelper.randomInRange(12, 50);
                levelFour = GameHelper.randomInRange(13, 55);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes a vote record to "bm_durum" that names this country in the sixth field, then disables
     * both buttons and closes the dialog.
     */
    private void submitBmVoteType1(Button voteButton, Button initialsAButton, Dialog popupDialog, View popupAnchor) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // Differs from type 2 only in the second and third fields: a roll from 1 to 5 and
                // the fixed value 4.
                savePreference("bm_durum", "OYLAMA" + "#" + GameHelper.randomInRange(1, 5) + "#4#" + GameHelper.randomInRange(10, 20) + "#0#" + countryIndex + "#5#30");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // The buttons are disabled and the dialog dismissed even if saving the vote failed
            // above, because that failure is caught separately.
            voteButton.setEnabled(false);
            voteButton.setAlpha(0.4f);
            initialsAButton.setEnabled(false);
            initialsAButton.setAlpha(0.4f);
            showImageToast2(getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            popupDialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as submitBmVoteType1; only the stored record differs.
     */
    private void submitBmVoteType2(Button voteButtonB, Button initialsButtonB, Dialog popupDialogB, View popupAnchorB) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // The second field is a roll from 2 to 5 and the third is 6, where type 1 uses 1
                // to 5 and 4.
                savePreference("bm_durum", "OYLAMA" + "#" + GameHelper.randomInRange(2, 5) + "#6#" + GameHelper.randomInRange(10, 20) + "#0#" + countryIndex + "#5#30");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            voteButtonB.setEnabled(false);
            voteButtonB.setAlpha(0.4f);
            initialsButtonB.setEnabled(false);
            initialsButtonB.setAlpha(0.4f);
            showImageToast2(getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            popupDialogB.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

}
