package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Country records are '#'-separated strings stored under "oyunULKE" plus an index in the
 * "dat7756396242" preferences file. selectedCountry picks the record that applyCountryEvent and
 * showOperationDialog read, while showTradeDialog and getCountryStatus take the index as an
 * argument.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout linearLayout;
    public ImageButton imageButton;
    public int selectedCountry;
    public MediaPlayer mediaPlayer;

    /**
     * Builds and shows the trade dialog for country ulke. Any exception outside the button-state
     * block aborts it before show(), so a malformed record or balance string means no dialog
     * appears.
     */
    private void showTradeDialog(int ulke) {
        try {
            Dialog dTicaret = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dTicaret.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dTicaret.setContentView(R.layout.custom_ticaret_yukselt);
            dTicaret.setCancelable(true);
            // A zero ColorDrawable is fully transparent, so only the layout's own background is
            // drawn.
            Objects.requireNonNull(dTicaret.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView info121TicM = dTicaret.findViewById(R.id.xml_custom_tic_yukselt0);
            TextView info121TicA = dTicaret.findViewById(R.id.xml_custom_tic_yukselt3);
            Button btnOnay121Tic = dTicaret.findViewById(R.id.xml_custom_tic_yukselt1);
            Button btnİptal121Tic = dTicaret.findViewById(R.id.xml_custom_tic_yukselt2);

            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyuncuPara = datKayit.getString("oyuncu_toplam_para", "0");
            String oyuncuSEM = datKayit.getString("oyuncu_sembol", "");
            String atanaULKE = datKayit.getString("oyunULKE" + ulke, "HATA");
            String ulkeAd = GameHelper.getHashField(atanaULKE, 0);
            String durum3 = GameHelper.getHashField(atanaULKE, 19);
            String durum1 = GameHelper.getHashField(atanaULKE, 17);
            // The inner catch keeps a bad field 19 from aborting the dialog. The confirm button
            // then keeps whatever enabled state and alpha the layout gave it.
            try{
                boolean enabled;
                // Confirm is enabled only when field 17 is exactly "DURUM1" and field 19 parses to
                // less than 5. Every other case leaves it dimmed and disabled.
                if (durum1.equals("DURUM1")) {
                    if(Integer.parseInt(durum3)>=5){
                        btnOnay121Tic.setAlpha(0.3f);
                        enabled = false;
                    }
                    else {
                        btnOnay121Tic.setAlpha(1.0f);
                        enabled = true;
                    }
                }else {
                    btnOnay121Tic.setAlpha(0.3f);
                    enabled = false;
                }
                btnOnay121Tic.setEnabled(enabled);
            }catch (Exception e){
                GameHelper.logError(e.getMessage());
            }
            String okunanPara = mapLevelCode(durum3);
            String hashliMaliyet = levelToCode(durum3);
            // The new balance is worked out once, when the dialog opens, and the click handler
            // receives this value. For example, a balance of "5000" and a cost code of "1200" give
            // 3800, even if the stored balance changes while the dialog is open. The result can be
            // negative, because nothing here compares it with the balance.
            long yeniPara = Long.parseLong(oyuncuPara) - Long.parseLong(hashliMaliyet);
            String maliyetText = getResources().getString(R.string.maliyet);
            String ticaretYukselt = getResources().getString(R.string.ticaret_ekstra_gelir);

            SpannableString textS1 = GameHelper.createStyledText(ulkeAd, "#154889", 1.0f);
            SpannableString textS2 = GameHelper.createStyledText(maliyetText + GameHelper.formatNumber(hashliMaliyet) + " " + oyuncuSEM, "#a6001a", 0.8f);
            SpannableString textS3 = GameHelper.createStyledText(getResources().getString(R.string.ticaret_talep), "#a6001a", 1.0f);
            SpannableString textS4 = GameHelper.createStyledText("\u2605 %1 - %2 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS5 = GameHelper.createStyledText("\u2605\u2605 %3 - %5 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS6 = GameHelper.createStyledText("\u2605\u2605\u2605 %6 - %9 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS7 = GameHelper.createStyledText("\u2605\u2605\u2605\u2605 %10 - %13 " + ticaretYukselt, "#000000", 0.8f);
            SpannableString textS8 = GameHelper.createStyledText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + ticaretYukselt, "#000000", 0.8f);

            info121TicM.setText(TextUtils.concat(textS1, "\n", textS2));
            info121TicA.setText(TextUtils.concat(textS3, "\n", textS4, "\n", textS5, "\n", textS6, "\n", textS7, "\n", textS8));

            // The lambda captures the values read above, not a fresh read of preferences at click
            // time.
            btnOnay121Tic.setOnClickListener(v -> {
                purchaseCountry(yeniPara, atanaULKE, okunanPara, ulke, dTicaret, v);
            });

            btnİptal121Tic.setOnClickListener(v -> dismissDialog(dTicaret, v));

            dTicaret.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }



    /**
     * Applies one of three random country events to the selected country. Types other than 1, 2
     * and 3 change nothing, including field 27.
     */
    private void applyCountryEvent(int eventType) {
        try {
            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String atanaUlke = datKayit.getString("oyunULKE" + selectedCountry, "");
            String ulkeAth = GameHelper.getHashField(atanaUlke, 5);
            String events = GameHelper.getHashField(atanaUlke, 27);
            switch (eventType) {
                case 1:
                    // A roll above 32 on a 1–100 draw gives a reward. Success or failure, the
                    // event's slot in field 27 is still rewritten below.
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier;
                        if (GameHelper.randomInRange(1, 100) > 90) {
                            // The amount is a small random base plus field 5 times a random
                            // percentage, using integer division. For example, field 5 = 200 with
                            // a percentage of 7 adds 200*7/100 = 14. Field 5 values under 100 with
                            // low percentages can add 0.
                            multiplier = GameHelper.randomInRange(1, 6) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(5, 11)) / 100);
                        } else {
                            multiplier = GameHelper.randomInRange(1, 3) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(3, 8)) / 100);
                        }
                        int birimSecim = GameHelper.randomInRange(5, 11);

                        String prefKey = "oyuncu_tum_birimler";
                        String birimleriVeri = datKayit.getString(prefKey, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        long mevcutBirimler = Long.parseLong(GameHelper.getDashField(birimleriVeri, birimSecim));
                        long yeniBirimler = mevcutBirimler + multiplier;

                        // The unit gain is saved before the resource lookup below. If that lookup
                        // throws, the outer catch leaves the gain stored while field 27 and the
                        // view stay unchanged.
                        savePreference(prefKey, GameHelper.replaceField(birimleriVeri, "-", birimSecim, String.valueOf(yeniBirimler)));

                        // The resource name is the dash field index minus 4, so index 5 maps to
                        // savas_envanter1.
                        int resId = getResources().getIdentifier("savas_envanter" + (birimSecim - 4), "string", getPackageName());
                        String msg = getResources().getString(R.string.ulke7915621_pop1) + "\n" +
                                getResources().getString(resId) + " (" + multiplier + "x)";
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok1));
                    }
                    // Each event type owns one dash-separated slot inside field 27: type 1 uses
                    // slot 0, type 2 slot 1, type 3 slot 2. The slot gets a new random value from
                    // 10 to 20. The whole record is rebuilt from the copy read at the start of
                    // this method.
                    String updatedData = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 0, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + selectedCountry, updatedData);
                    refreshCountryView();
                    break;

                case 2:
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier = GameHelper.randomInRange(1, 5) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(2, 9)) / 100);
                        // The factory index addresses a 20-field '#' list whose default is all
                        // zeros. Its resource name is the index plus one, so index 0 maps to
                        // fabrika_detay1.
                        int fabrikaSecim = GameHelper.randomInRange(0, 19);

                        String prefKey = "fabrika_detaylar";
                        String fabrikaVeri = datKayit.getString(prefKey, "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        long mevcutFabrika = Long.parseLong(GameHelper.getHashField(fabrikaVeri, fabrikaSecim));
                        long yeniFabrika = mevcutFabrika + multiplier;

                        savePreference(prefKey, GameHelper.replaceField(fabrikaVeri, "#", fabrikaSecim, String.valueOf(yeniFabrika)));
                        int resId = getResources().getIdentifier("fabrika_detay" + (fabrikaSecim + 1), "string", getPackageName());
                        String msg = getResources().getString(R.string.ulke7915621_pop2) + "\n" +
                                getResources().getString(resId) + " (" + multiplier + "x)";
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok2));
                    }
                    String updatedDataFabrika = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 1, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + selectedCountry, updatedDataFabrika);
                    refreshCountryView();
                    break;

                case 3:
                    if (GameHelper.randomInRange(1, 100) > 32) {
                        long multiplier = GameHelper.randomInRange(1, 3) + ((Integer.parseInt(ulkeAth) * GameHelper.randomInRange(2, 9)) / 100);
                        int madenSecim = GameHelper.randomInRange(1, 9);
                        // The name is "maden_ad0" followed by the index, so only single-digit
                        // indices form these names.
                        int madenAdResId = getResources().getIdentifier("maden_ad0" + madenSecim, "string", getPackageName());
                        String msg;

                        // A roll above 70 adds to the maden_kaynak value for this index, and any
                        // other roll adds to the maden_miktar value. Both are stored as decimal
                        // strings under separate keys.
                        if (GameHelper.randomInRange(1, 100) > 70) {
                            String kaynakKey = "maden_kaynak" + madenSecim;
                            long mevcutKaynak = Long.parseLong(datKayit.getString(kaynakKey, "0"));
                            long yeniKaynak = mevcutKaynak + multiplier;
                            savePreference(kaynakKey, String.valueOf(yeniKaynak));
                            msg = getResources().getString(R.string.ulke7915621_pop3) + "\n" +
                                    getResources().getString(madenAdResId) + " (" + multiplier + "x)";
                        } else {
                            String miktarKey = "maden_miktar" + madenSecim;
                            long mevcutMiktar = Long.parseLong(datKayit.getString(miktarKey, "0"));
                            long yeniMiktar = mevcutMiktar + multiplier;
                            savePreference(miktarKey, String.valueOf(yeniMiktar));
                            msg = getResources().getString(R.string.ulke7915621_pop4) + "\n" +
                                    getResources().getString(madenAdResId) + " (" + multiplier + "x)";
                        }
                        GameHelper.showToast(this, "#004d33", msg);
                    } else {
                        GameHelper.showToast(this, "#a02128",
                                getResources().getString(R.string.ulke7915621_yok3));
                    }
                    String updatedDataMaden = GameHelper.replaceField(atanaUlke, "#", 27, GameHelper.replaceField(events, "-", 2, String.valueOf(GameHelper.randomInRange(10, 20))));
                    savePreference("oyunULKE" + selectedCountry, updatedDataMaden);
                    refreshCountryView();
                    break;

                default:

                    break;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows the operation dialog for the selected country. A non-numeric field 1 in gizli_arg2
     * throws here and the dialog is not shown.
     */
    private void showOperationDialog() {
        try {
            Dialog dOperasyon = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dOperasyon.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dOperasyon.setContentView(R.layout.custom_operasyon_g2);
            dOperasyon.setCancelable(true);
            Objects.requireNonNull(dOperasyon.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView info765Sui2 = dOperasyon.findViewById(R.id.xml_custom765suikast0);
            ImageButton btnOnay765Sui2 = dOperasyon.findViewById(R.id.xml_custom765suikast_onay);
            SpannableString textS1, textS2, textS3;

            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String atanaULKE = datKayit.getString("oyunULKE" + selectedCountry, "HATA");
            String oyuncuPara = datKayit.getString("oyuncu_toplam_para", "0");
            String oyuncuSEM = datKayit.getString("oyuncu_sembol", "0");
            String gizli_arg1 = datKayit.getString("gizli_arg1", "0#0#0#0#0");
            String gizli_arg2 = datKayit.getString("gizli_arg2", "0#0");

            String atanaULKENAME2 = GameHelper.getHashField(gizli_arg2, 0);
            String durumSibeMaliyet = GameHelper.getHashField(gizli_arg2, 1);
            String durumSiDB = GameHelper.getHashField(gizli_arg1, 0);
            String maliyetSibe = GameHelper.getHashField(gizli_arg1, 1);

            // When field 0 of gizli_arg1 is "0", confirm stays disabled whatever the cost field
            // holds. Otherwise it is enabled only if field 1 of gizli_arg2 is above zero.
            if (durumSiDB.equals("0")) {
                btnOnay765Sui2.setEnabled(false);
                btnOnay765Sui2.setAlpha(0.3f);
                textS1 = GameHelper.createStyledText(getResources().getString(R.string.gizli_yok) + "\n", "#a6001a", 1.1f);
                textS3 = GameHelper.createStyledText(getResources().getString(R.string.operasyon_su_info), "#000000", 0.8f);
                info765Sui2.setText(TextUtils.concat(textS1, textS3));
            } else {
                if (Integer.parseInt(durumSibeMaliyet) > 0) {
                    btnOnay765Sui2.setEnabled(true);
                    btnOnay765Sui2.setAlpha(1.0f);
                } else {
                    btnOnay765Sui2.setEnabled(false);
                    btnOnay765Sui2.setAlpha(0.3f);
                }
                textS1 = GameHelper.createStyledText(getResources().getString(R.string.gizli_label1), "#000000", 1.1f);
                textS2 = GameHelper.createStyledText(maliyetSibe + "\n", "#5E0202", 1.1f);
                textS3 = GameHelper.createStyledText(getResources().getString(R.string.operasyon_su3), "#633517", 0.8f);
                // Only the info paragraph is centred. The label and amount before it keep the
                // TextView's own alignment.
                textS3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, textS3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                info765Sui2.setText(TextUtils.concat(textS1, textS2, textS3));
            }

            // The listener is attached even when the button is disabled, so it fires only once the
            // button has been enabled. It receives the strings read when the dialog opened.
            btnOnay765Sui2.setOnClickListener(v -> {
                startSecretOperation(btnOnay765Sui2, durumSibeMaliyet, oyuncuPara, atanaULKE, atanaULKENAME2, oyuncuSEM, dOperasyon, v);
            });

            dOperasyon.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of the country's record, or "@" if reading or splitting it throws.
     */
    private String getCountryStatus(int ulke) {
        try {
            SharedPreferences datKayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            return GameHelper.getHashField(datKayit.getString("oyunULKE" + ulke, "HATA"), 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Sets the enabled state, the alpha and the image together, so a disabled button can be shown
     * with lower opacity.
     */
    private void updateImageButton(ImageButton butn, boolean butonDrm, float buton_opaklik, int dragableID) {
        try {
            butn.setEnabled(butonDrm);
            butn.setAlpha(buton_opaklik);
            Glide.with(this).load(dragableID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(butn);
        } catch (Exception e) {
            GameHelper.logError("Modifiye Hatası > " + e.getMessage());
        }
    }

    /**
     * Shows a long toast at the bottom of the screen, built from a custom layout that holds an
     * image and a centred message.
     */
    private void showImageToast(String mesaj, int dragableID) {
        try {
            // Özel Toast layout'unu belirleme
            View layout4321Solo = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView imageView4321Solo = layout4321Solo.findViewById(R.id.toast4321solo1);
            TextView textViewToast4321Solo = layout4321Solo.findViewById(R.id.toast4321solo2);

            // Resim yükleme
            Glide.with(this).load(dragableID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imageView4321Solo);

            // Metin ayarları
            textViewToast4321Solo.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewToast4321Solo.setText(mesaj);

            Toast toast4321Solo = new Toast(Activity_ulkeler.this);
            toast4321Solo.setView(layout4321Solo);
            toast4321Solo.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20);
            toast4321Solo.setDuration(Toast.LENGTH_LONG);
            toast4321Solo.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

}
