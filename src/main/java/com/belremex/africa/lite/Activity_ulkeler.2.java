package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

public class Activity_ulkeler extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by tradeResources and collectSatelliteReward and static across instances, so a tap in
     * either method blocks both for 640 ms.
     */
    private static final long CLICK_COOLDOWN_MS = 640;
    private static long lastClickTime;
    public LinearLayout linearLayout;
    public int countryIndex;
    public ImageButton helpButton, actionButton;

    private void openMission(String targetType){
        try{
            SharedPreferences sp = getSharedPreferences("dat7756396242", 0);
            String userUnion = sp.getString("oyuncu_kurulus","YOK");
            String countryData = sp.getString("oyunULKE"+countryIndex,"");
            String friendName = GameHelper.getHashField(countryData,0);
            String friendUnion = GameHelper.getHashField(countryData,1);

            // premium players in the same union as the target must confirm first
            boolean sameUnion = false;
            // The union check only runs in the PREMIUM edition. Any other edition always goes
            // straight to the mission.
            if (GameHelper.editionNames[0].equals("PREMIUM")){
                if(userUnion.equals(friendUnion))
                    sameUnion = true;
            }

            if (!sameUnion){
                switch (targetType){
                    case "KARA":
                    case "UCAK": {
                        try {
                            // KARA and UCAK share the launch code but pass the country index under
                            // different extra keys.
                            Intent startIntent = new Intent(Activity_ulkeler.this, targetType.equals("KARA") ? Activity_savas.class : Activity_ucak.class);
                            if (targetType.equals("KARA"))
                                startIntent.putExtra("savas_ulke_id", countryIndex);
                            else
                                startIntent.putExtra("ucak_id", countryIndex);
                            startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(startIntent);
                            overridePendingTransition(0, 0);
                        } catch (Exception launchError) {
                            GameHelper.logError(launchError.getMessage());
                        }
                        break;
                    }

                    case "FUZE":
                        openMissileStrike();
                        break;

                    case "SIBER":
                        showCyberOperationDialog();
                        break;

                    // Unknown target types fall through and do nothing.
                    default:
                        break;
                }

            }else{
                final Dialog messageDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                messageDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                messageDialog.setCancelable(true);
                // Throws if the dialog has no window. The outer catch then logs it and no dialog
                // is shown.
                Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView zorBilgi = (TextView) messageDialog.findViewById(R.id.xml_ccxccBILGI);
                Button zorAnanBaba = (Button) messageDialog.findViewById(R.id.xml_ccxccKAPAT1);
                Button zorIptal = (Button) messageDialog.findViewById(R.id.xml_ccxccKAPAT2);

                try{
                    // The 11111 placeholder in the warning text is replaced with the target's
                    // name.
                    String confirmFirst =  getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111",friendName)+"\n";
                    String confirmSecond = getResources().getString(R.string.kurulus2495725871_fa_dikkat2);
                    SpannableString confirmFirstStyle = GameHelper.createStyledText(confirmFirst,"#a6001a",0.7f);
                    SpannableString confirmSecondStyle = GameHelper.createStyledText(confirmSecond,"#000000",0.6f);
                    confirmFirstStyle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,confirmFirstStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    confirmSecondStyle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,confirmSecondStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    zorBilgi.setText(TextUtils.concat(confirmFirstStyle,confirmSecondStyle));

                    String continueText = getResources().getString(R.string.kurulus2495725871_fa_devam);
                    String cancelText = getResources().getString(R.string.iptal);
                    SpannableString continueStyle = GameHelper.createStyledText(continueText,"#000000",0.8f);
                    SpannableString cancelStyle = GameHelper.createStyledText(cancelText,"#000000",0.8f);
                    zorAnanBaba.setText(TextUtils.concat(continueStyle));
                    zorIptal.setText(TextUtils.concat(cancelStyle));

                }catch (Exception styleError){
                    GameHelper.logError(styleError.getMessage());
                }

                // Confirming forwards the dialog and the original target type.
                zorAnanBaba.setOnClickListener(v -> onCategorySelected(messageDialog,targetType,v));

                zorIptal.setOnClickListener(v -> dismissConfirmDialog(messageDialog, v));
                messageDialog.show();
            }
        }catch (Exception missionError){
            GameHelper.logError(missionError.getMessage());
        }
    }

    private void tradeResources(Spinner spinner, SeekBar seekBar, String[] priceArray, Dialog messageDialog, View view) {
        try {

            // ignore repeated taps within the cooldown
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_COOLDOWN_MS)
                return;

            // The cooldown starts before any parsing, so an attempt that later throws still blocks
            // taps for the next 640 ms.
            lastClickTime = SystemClock.elapsedRealtime();

            int selectedIndex = spinner.getSelectedItemPosition();
            int quantity = seekBar.getProgress();

            // Prices are indexed by spinner position. A non-numeric entry or stored value throws
            // into the outer catch, which only logs, so no toast appears.
            long price = Long.parseLong(priceArray[selectedIndex]);
            // For example, a price of 500 and a quantity of 10 give a total of 5000. A quantity of
            // 0 costs nothing, and the purchase still succeeds while money is positive.
            long totalPrice = price * quantity;

            // The player's stock keys are one-based (maden_miktar1 for index 0), while the dash
            // list in field 29 is zero-based.
            int resourcePos = selectedIndex + 1;

            SharedPreferences sp = getSharedPreferences("dat7756396242", 0);
            String currentMine = sp.getString("maden_miktar" + resourcePos, "0");
            String playerMoney = sp.getString("oyuncu_toplam_para", "0");
            String targetCountry = sp.getString("oyunULKE" + countryIndex, "");

            String resourceList = GameHelper.getHashField(targetCountry, 29);
            StringBuilder resourceSums = new StringBuilder(GameHelper.getDashField(resourceList, selectedIndex));

            long newMoney = Long.parseLong(playerMoney) - totalPrice;

            StyleableToast toastMessage;
            // Strictly greater than zero, so a purchase that would leave the balance at exactly
            // zero is refused like an overdraft.
            if (newMoney > 0) {
                long newResource = Long.parseLong(currentMine) + quantity;
                // Takes the bought quantity out of the target country's stock at the same
                // zero-based index.
                resourceSums = new StringBuilder(GameHelper.replaceField(resourceList, "-", selectedIndex, String.valueOf(Long.parseLong(resourceSums.toString()) - quantity)));
                String updatedResources = GameHelper.replaceField(targetCountry, "#", 29, resourceSums.toString());

                savePreference("maden_miktar" + resourcePos, String.valueOf(newResource));
                savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
                savePreference("oyunULKE" + countryIndex, updatedResources);

                messageDialog.dismiss();
                toastMessage = StyleableToast.makeText(this, getResources().getString(R.string.maden_ticaret_tamam), Toast.LENGTH_LONG, R.style.alertFONT_UYGUN);
            } else {
                toastMessage = StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA);
            }
            toastMessage.show();


        } catch (Exception ex) {
            GameHelper.logError(ex.getMessage());
        }
    }

    private void checkPeaceStatus(){
        try {
            // Field 17 of the country record holds the peace status. Any value other than DURUM1
            // to DURUM3 shows nothing.
            String clickXY = GameHelper.getHashField(getSharedPreferences("dat7756396242", 0).getString("oyunULKE"+countryIndex,""),17);
            int randomValue = GameHelper.randomInRange(1,2);
            // Written on every call, whatever the status turns out to be.
            savePreference("sys_izin_dostluk", String.valueOf(randomValue));
            // The button is disabled before the status is known, so it stays disabled even for an
            // unknown status.
            actionButton.setEnabled(false);
            actionButton.setAlpha(0.40f);

            switch (clickXY) {
                case "DURUM1":
                    try{
                        String confirm = getResources().getString(R.string.baris_zaten);
                        SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                        new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                    }catch (Exception alreadyAtPeace){
                        GameHelper.logError(alreadyAtPeace.getMessage());
                    }
                    break;

                case "DURUM2":
                    try{
                        int sendPeace = GameHelper.randomInRange(1, 100);
                        // The offer is made only when the roll exceeds 20. Otherwise the refusal
                        // dialog is shown.
                        if(sendPeace > 20)
                            showAgreementDialog(GameHelper.randomInRange(21, 29),58000000,140000000);
                        else {
                            try{
                                String confirm = getResources().getString(R.string.baris_red);
                                SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                                new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                            }catch (Exception refusedError){
                                GameHelper.logError(refusedError.getMessage());
                            }
                        }
                    }catch (Exception agreementError){
                        GameHelper.logError(agreementError.getMessage());
                    }
                    break;

                case "DURUM3":
                    try{
                        int sendPeace = GameHelper.randomInRange(1, 100);
                        // This status needs a roll above 60, and the offered values are higher
                        // than for DURUM2.
                        if(sendPeace > 60)
                            showAgreementDialog(GameHelper.randomInRange(31, 42),84000000,210000000);
                        else {
                            try{
                                String confirm = getResources().getString(R.string.baris_red);
                                SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a6001a",0.9f);
                                new InfoDialog(this, getResources()).show(true,false,getResources().getString(R.string.anlasma_metin1).toUpperCase(),new SpannableString[]{confirmStyled},R.drawable.vektor_bilgi);
                            }catch (Exception thereWasAnAlliance){
                                GameHelper.logError(thereWasAnAlliance.getMessage());
                            }
                        }
                    }catch (Exception agreementError){
                        GameHelper.logError(agreementError.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }catch (Exception bugLand){
            GameHelper.logError(bugLand.getMessage());
        }
    }

    private void collectSatelliteReward(String letTheMusicPlay, int myOwnWords, Button myWorld, Button myInstrumental, Dialog messageDialog, String taxYear, View view) {
        try {

            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_COOLDOWN_MS) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int randomValue = GameHelper.randomInRange(1, 100);

            // Rolls above 30 pay income. Lower rolls take the failure path.
            if (randomValue > 30) {

                long min = GameHelper.randomInRange(10000, 100000);
                long max = GameHelper.randomInRange(1000, 2400);

                long tap = GameHelper.randomInRange(2500000,3000000);
                String paraGeliri = GameHelper.getHashField(letTheMusicPlay,1);

                // The income is min + field 1 × max, capped at tap. With min 50000, income 1200
                // and max 2000 this gives 2,450,000, which stays under a cap of 2,800,000. An
                // income of 2000 would give 4,050,000, which is cut to the cap. A non-numeric
                // field throws here before anything is applied.
                long kazanc = Math.min(tap, min + Long.parseLong(paraGeliri) * max);

                applyCountryIncome(kazanc,myOwnWords);

                // Both buttons are disabled only after the income has been applied.
                myWorld.setEnabled(false);
                myInstrumental.setEnabled(false);
                messageDialog.dismiss();

                try{
                    String confirm = getResources().getString(R.string.te_uydu_ekran1)+"\n";
                    String confirm2 = getResources().getString(R.string.para);
                    String confirm3 = "+"+ GameHelper.formatNumber(String.valueOf(kazanc))+" "+taxYear;
                    SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#317f43",0.8f);
                    SpannableString confirmStyled2 = GameHelper.createStyledText(confirm2,"#000000",0.8f);
                    SpannableString confirmStyled3 = GameHelper.createStyledText(confirm3,"#317f43",0.8f);
                    new InfoDialog(this, getResources()).show(false,false,getResources().getString(R.string.siber64118_rapor),new SpannableString[]{confirmStyled,confirmStyled2,confirmStyled3},R.drawable.imageview_sil);
                }catch (Exception spy){
                    GameHelper.logError(spy.getMessage());
                }

            } else {

                messageDialog.dismiss();

                try{
                    String arsData = getSharedPreferences("dat7756396242", 0).getString("oyuncu_uydu","0#0#0#0#0");
                    // The failure path stores myOwnWords in field 3 of the satellite record. A
                    // missing record defaults to five zero fields.
                    arsData = GameHelper.replaceField(arsData,"#",3,String.valueOf(myOwnWords));
                    savePreference("oyuncu_uydu",arsData);

                    myWorld.setEnabled(false);
                    myInstrumental.setEnabled(false);
                }catch (Exception saveError){
                    GameHelper.logError(saveError.getMessage());
                    // If saving fails, the failure report is skipped and both buttons stay
                    // enabled.
                    return;
                }

                try{
                    String confirm = getResources().getString(R.string.te_uydu_ekran3);
                    SpannableString confirmStyled = GameHelper.createStyledText(confirm,"#a02128",0.8f);
                    new InfoDialog(this, getResources()).show(false,true,getResources().getString(R.string.siber64118_rapor),new SpannableString[]{confirmStyled},R.drawable.imageview_sil);
                }catch (Exception oohLaLa){
                    GameHelper.logError(oohLaLa.getMessage());
                }
            }
        }catch (Exception spy){
            GameHelper.logError(spy.getMessage());
        }
    }
}
