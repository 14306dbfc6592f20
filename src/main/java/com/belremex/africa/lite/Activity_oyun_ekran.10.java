package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private static long lastClickTime;
    public Button mainButton;

    /**
     * Runs the vote state machine kept in "bm_durum": YOK (idle), then OYLAMA (countdown), then
     * DEVAM (days left), then back to YOK. Any parse failure is logged and leaves the stored
     * record as it was before the failing write.
     */
    private void processBmState() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String bmData = prefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String state = GameHelper.getHashField(bmData, 0);
            String p = GameHelper.getHashField(bmData, 1);
            String z = GameHelper.getHashField(bmData, 2);
            String ad1 = GameHelper.getHashField(bmData, 3);
            String hedef = GameHelper.getHashField(bmData, 4);
            String teklif = GameHelper.getHashField(bmData, 5);
            switch (state) {
                case "YOK":
                    final int rnd = GameHelper.randomInRange(1, 100);
                    // Only the top end of the 1..100 roll starts a vote, so most calls leave the
                    // record at YOK.
                    if (rnd > 94) {
                        String ND = String.valueOf(GameHelper.randomInRange(2, 5));
                        String N = String.valueOf(GameHelper.randomInRange(1, 3));
                        String m = String.valueOf(GameHelper.randomInRange(13, 20));
                        String rastHedef = String.valueOf(GameHelper.randomInRange(1, 40));
                        int id = Integer.parseInt(rastHedef);
                        // Reads the same "oyunULKE" + id key that updateCountryState writes, so
                        // ids 1..40 must match how the countries were stored.
                        String rast_hedef = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun" + "ULKE" + id, "");
                        String ds_any = GameHelper.getHashField(rast_hedef, 10);
                        // A vote is created only against a country whose field 10 is "YAPAYZEKA".
                        // For any other target nothing is stored, and the roll is retried on a
                        // later call.
                        if (ds_any.equals("YAPAYZEKA")) {
                            // The vote record is written with the state prefix, giving eight '#'
                            // fields in this order: state, countdown (ND, 2..5), z (N, 1..3), days
                            // (m, 13..20), target id, offer "0", then 5 and 30. For example,
                            // "OYLAMA#3#2#15#7#0#5#30".
                            String cde = ND + "#" + N + "#" + m + "#" + rastHedef + "#0#5#30";
                            // The record is stored before the news item is added, so a failure
                            // while building the message still keeps the vote.
                            putPreference("bm_durum", "OYLAMA" + "#" + cde);
                            String x = getTargetCountry("HEDEF", rastHedef);
                            String mesaj = getResources().getString(R.string.bm610881_karar_yapayzeka).replace("11111", x);
                            addNewsItem(R.drawable.bm_logo, mesaj);
                        }
                    }
                    break;
                case "OYLAMA":
                    // Field 1 counts down once per call. The decremented count is stored in both
                    // branches.
                    String new_p = GameHelper.decrementClamped(p);
                    String CV = GameHelper.replaceField(bmData, "#", 1, new_p);
                    // When the count reaches "0" the state flips to DEVAM in the same write, so
                    // the dialog is shown exactly once per vote.
                    if (new_p.equals("0")) {
                        String cev = GameHelper.replaceField(CV, "#", 0, "DEVAM");
                        putPreference("bm_durum", cev);
                        // The dialog gets the fields read before this call; z, days and target are
                        // unchanged by the decrement.
                        showBmDialog(z, ad1, hedef, teklif);
                    } else {
                        putPreference("bm_durum", CV);
                    }
                    break;
                case "DEVAM":
                    // Field 3 counts down the remaining days. At 1 or below the record goes back
                    // to the idle default, so the next call can roll a new vote.
                    if (Integer.parseInt(ad1) <= 1) {
                        putPreference("bm_durum", "YOK#0#0#0#0#0#0#0");
                        String veri = getResources().getString(R.string.bm610881_karar_bitti);
                        addNewsItem(R.drawable.bm_logo, veri);
                    } else {
                        String new_ad1 = GameHelper.decrementClamped(ad1);
                        String CV2 = GameHelper.replaceField(bmData, "#", 3, new_ad1);
                        putPreference("bm_durum", CV2);
                    }
                    break;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs one timed attempt. All six buttons are locked while the bar fills, and the outcome is
     * rolled when the animation ends.
     */
    private void startHapisAnimation(final ImageButton ghapisan, final Button butdipendirkat, final Button butdipenemanet, final Button butislahata, final Button butislahant, final Button butislahataa, final ProgressBar progressBar, final Dialog dialog, final int sifir_kazan, final String seciliBirimID, final String seciliBirimVeri, View view) {
        try {
            long currentTime = android.os.SystemClock.elapsedRealtime();
            // lastClickTime is static and shared with every other guarded handler here (700 ms in
            // this method, 640 ms in the navigation handlers). A tap on any of them blocks the
            // others within that window.
            if (currentTime - lastClickTime < 700) return;
            lastClickTime = currentTime;
            try {
                ghapisan.setEnabled(false);
                butdipendirkat.setEnabled(false);
                butdipenemanet.setEnabled(false);
                butislahata.setEnabled(false);
                butislahant.setEnabled(false);
                butislahataa.setEnabled(false);
                ghapisan.setAlpha(0.4f);
                butdipendirkat.setAlpha(0.4f);
                butdipenemanet.setAlpha(0.4f);
                butislahata.setAlpha(0.4f);
                butislahant.setAlpha(0.4f);
                butislahataa.setAlpha(0.4f);
                progressBar.setVisibility(View.VISIBLE);
                final int rastgeleSure = GameHelper.randomInRange(2000, 4000);
                // ProgressBar'in dolma animasyonu için gerçek 'progress' dolumu
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                animation.setDuration(rastgeleSure);
                animation.start();
                // The listener is attached after start(). This still works because a non-zero
                // duration means the end callback cannot fire before this call returns.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // The dialog becomes dismissable only after the result is known, so it
                            // cannot be closed mid-attempt.
                            dialog.setCancelable(true);
                            // Only ghapisan is re-enabled here. The other five buttons stay
                            // disabled and dimmed for the rest of this dialog.
                            ghapisan.setEnabled(true);
                            ghapisan.setAlpha(1.0f);
                            int rstelm = GameHelper.randomInRange(1, 100);
                            // sifir_kazan acts as a success percentage against the 1..100 roll.
                            // For example, 30 means rolls 1..30 succeed.
                            if (rstelm <= sifir_kazan) {
                                try {
                                    int yk_2 = GameHelper.randomInRange(80, 90);
                                    // seciliBirimID must parse as a number. If it does not, the
                                    // catch below skips the save, but the success message is still
                                    // shown.
                                    long k_2 = Long.parseLong(seciliBirimID);
                                    long k3 = GameHelper.calculatePercent(yk_2, k_2);
                                    // Floor of 10 on the computed value, whatever calculatePercent
                                    // returns for small inputs.
                                    if (k3 < 10) {
                                        k3 = 10;
                                    }
                                    // 70..81 here; startIsyanAnimation uses 78..89 for the same
                                    // field and otherwise writes the same "hapis_durum" record.
                                    int g_s = GameHelper.randomInRange(70, 81);
                                    String new_seciliBirimVeri = GameHelper.replaceField(seciliBirimVeri, "#", 1, String.valueOf(k3));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 2, String.valueOf(g_s));
                                    // Fields 12 and 13 of the unit record are reset to "0" on
                                    // success.
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 12, "0");
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 13, "0");
                                    savePreference(Activity_oyun_ekran.this,"hapis_durum", new_seciliBirimVeri);
                                } catch (Exception ve) {
                                    GameHelper.logError(ve.getMessage());
                                }
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            } else {
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        } catch (Exception entanim) {
                            GameHelper.logError(entanim.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void goToMines(Dialog dialog, View view) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 640) return;
            lastClickTime = currentTime;
            // The dialog is dismissed before the activity launch, so it is not left open behind
            // the new screen.
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_madenler");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The player wins the council only by strictly beating all four AI scores. For example, 12
     * against 10, 11, 12, 9 gives oy = 3, a tie, so it is a loss.
     */
    private void showMeclisResult() {
        String oyuncu_sembol;
        int oy = 0;
        String oy_2;
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            oyuncu_sembol = sp.getString("oyuncu_sembol", "TL");
            // With the stored defaults, every score is 0, no comparison succeeds, and the result
            // is always a loss.
            String meclis_kontrol_sistem = sp.getString("meclis_kontrol_sistem", "0#0#0");
            String meclis_kontrol_yapayzeka = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            oy_2 = GameHelper.getHashField(meclis_kontrol_sistem, 1);
            String puan = GameHelper.getHashField(meclis_kontrol_sistem, 1);
            String puan_00 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 0);
            String puan_01 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 1);
            String puan_02 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 2);
            String puan_03 = GameHelper.getHashField(meclis_kontrol_yapayzeka, 3);

            if (Integer.parseInt(puan) > Integer.parseInt(puan_00)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_01)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_02)) {
                oy++;
            }
            if (Integer.parseInt(puan) > Integer.parseInt(puan_03)) {
                oy++;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
            // A parse failure returns before any preference is written, so the check can run again
            // with the same data.
            return;
        }
        if (oy == 4) {
            try {
                final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                // The stored result is reset before the dialog is built, so a failure while
                // showing it does not repeat the payout.
                editor.putString("meclis_kontrol_sistem", "1#0#0");
                editor.apply();
                // Adds between 42,000,000 and 70,000,000 to the player's money.
                final int para_kazan = GameHelper.randomInRange(42000000, 70000000);
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(para_kazan));
                String meclis = getResources().getString(R.string.meclis579812_kazan1) + "\n";
                SpannableString spannableString5770 = GameHelper.createStyledText(meclis, "#004d33", 0.9f);
                String veri1 = "\u2022 " + getResources().getString(R.string.meclis579812_kazan2) + oy_2 + "\n";
                SpannableString spannableString5711 = GameHelper.createStyledText(veri1, "#000000", 0.9f);
                String veri2 = "\u2022 " + getResources().getString(R.string.guven_para) + GameHelper.formatNumber(String.valueOf(para_kazan)) + " " + oyuncu_sembol;
                SpannableString spannableString5772 = GameHelper.createStyledText(veri2, "#000000", 0.9f);
                SpannableString[] array_winner = new SpannableString[]{spannableString5770, spannableString5711, spannableString5772};
                // The spans are set after the array is built. This is fine because the array holds
                // these same objects.
                spannableString5770.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString5770.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5711.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5711.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5772.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5772.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(Activity_oyun_ekran.this, getResources()).show(false, false, getResources().getString(R.string.meclis).toUpperCase(), array_winner, R.drawable.meclis_kutu);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else {
            try {
                final SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("meclis_kontrol_sistem", "0#0#0");
                // The "8" stored here must match the "8" days shown in the loss text below.
                editor.putString("meclis_kritik", "8");
                editor.apply();
                String meclis = getResources().getString(R.string.meclis579812_kaybet1) + "\n";
                SpannableString spannableString5770 = GameHelper.createStyledText(meclis, "#a6001a", 0.9f);
                String veri1 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet2) + "\n";
                SpannableString spannableString5711 = GameHelper.createStyledText(veri1, "#000000", 0.9f);
                String veri2 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet3) + "\n";
                SpannableString spannableString5772 = GameHelper.createStyledText(veri2, "#000000", 0.9f);
                String veri3 = "\u2022 " + getResources().getString(R.string.adamlar_sure) + "8" + " " + getResources().getString(R.string.sadece_gun);
                SpannableString spannableString5713 = GameHelper.createStyledText(veri3, "#000000", 0.9f);
                SpannableString[] array_loser = new SpannableString[]{spannableString5770, spannableString5711, spannableString5772, spannableString5713};
                spannableString5770.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString5770.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5711.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5711.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5772.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5772.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString5713.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString5713.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(Activity_oyun_ekran.this, getResources()).show(false, false, getResources().getString(R.string.meclis).toUpperCase(), array_loser, R.drawable.meclis_kutu);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    }

    public static void forwardCheckBoxes(Activity_oyun_ekran activity, CheckBox a, CheckBox bb, CheckBox c, CheckBox d, CheckBox e, CheckBox f, CheckBox g, CheckBox h, CheckBox i, CheckBox j, Button butona, int[] seciliReferans, CompoundButton buttonView, boolean isChecked) {
        activity.onCheckBoxesChangedAlt(a, bb, c, d, e, f, g, h, i, j, butona, seciliReferans, buttonView, isChecked);
    }

    /**
     * Shows the vote dialog. It cannot be cancelled, so it closes only through the close button or
     * BmStartClickListener.
     */
    private void showBmDialog(String z, String ad1, String hedef, String teklif) {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_ekran);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // --- Arayüz Elemanlarını Bağlama --- //
            LinearLayout cus_un634175_ch_out = dialog.findViewById(R.id.cus_un634175_ch_out);
            Button cus_un634175_btn_baslat = dialog.findViewById(R.id.cus_un634175_btn_baslat);
            Button cus_un634175_btn_kapat = dialog.findViewById(R.id.cus_un634175_btn_kapat);
            final TextView cus_un634175_soru = dialog.findViewById(R.id.cus_un634175_soru);
            final TextView cus_un634175_ad1 = dialog.findViewById(R.id.cus_un634175_ad1);
            final TextView cus_un634175_ad2 = dialog.findViewById(R.id.cus_un634175_ad2);
            final ProgressBar cus_un634175_cubuk1 = dialog.findViewById(R.id.cus_un634175_cubuk1);
            final ProgressBar cus_un634175_cubuk2 = dialog.findViewById(R.id.cus_un634175_cubuk2);
            final ProgressBar cus_un634175_cubuk_tam = dialog.findViewById(R.id.cus_un634175_cubuk_tam);
            // --- Verilere Göre Dinamik Metin Oluşturma --- //
            String k_a_1 = "\n" + getResources().getString(R.string.bm610881_karar_bekle) + "...";
            SpannableString spannableString0310a0 = GameHelper.createStyledText(k_a_1, "#154889", 0.9f);
            SpannableString spannableString3c7e49 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f);
            SpannableString spannableStringa0bd57 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f);
            SpannableString spannableString2d7d43 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup5), "#000000", 0.9f);
            SpannableString spannableStringE84032 = GameHelper.createStyledText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f);
            // z selects the string resource "bm610881_z" + z, so every z value written to the
            // record needs a matching resource.
            String CD = getStringByName("bm610881_z" + z) + "\n";
            SpannableString spannableStringE9EC95 = GameHelper.createStyledText(CD, "#7b5141", 0.9f);
            String CD2 = ad1 + " " + getResources().getString(R.string.sadece_gun) + "\n";
            SpannableString spannableStringLight = GameHelper.createStyledText(CD2, "#7b5141", 0.9f);
            String CD3 = getTargetCountry("TEKLIF", teklif) + "\n";
            SpannableString spannableStringbae1aa = GameHelper.createStyledText(CD3, "#7b5141", 0.9f);
            SpannableString spannableString0f0d6c = null;
            String x;
            // Only z "4" with target "0" refers to the player's own country; every other case
            // looks up the target country by id.
            if (z.equals("4") && hedef.equals("0")) {
                // Oyuncunun ülkesine bakılıyor
                x = getTargetCountry("OYUNCU_ULKE_AD", "0");
                spannableString0f0d6c = GameHelper.createStyledText(x, "#7b5141", 0.9f);
            } else {
                // Hedef ülkeye bakılıyor
                x = getTargetCountry("HEDEF", hedef);
                spannableString0f0d6c = GameHelper.createStyledText(x, "#7b5141", 0.9f);
            }
            // -- Genel Paragraf Ayarları -- //
            spannableString3c7e49.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString3c7e49.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringa0bd57.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringa0bd57.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2d7d43.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString2d7d43.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringE84032.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringE84032.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text alternates label and value: z text, days, offer country, target.
            // BmStartClickListener receives the same spans, so it can reuse them.
            cus_un634175_soru.setText(TextUtils.concat(spannableString3c7e49, spannableStringE9EC95, spannableStringa0bd57, spannableStringLight, spannableString2d7d43, spannableStringbae1aa, spannableStringE84032, spannableString0f0d6c));
            final String finalZ = z;
            final View.OnClickListener mock00 = new BmStartClickListener(this, cus_un634175_ch_out, cus_un634175_btn_baslat, cus_un634175_soru, spannableString3c7e49, spannableStringE9EC95, spannableStringa0bd57, spannableStringLight, spannableString2d7d43, spannableStringbae1aa, spannableStringE84032, spannableString0f0d6c, spannableString0310a0, cus_un634175_ad1, cus_un634175_ad2, cus_un634175_cubuk1, cus_un634175_cubuk2, cus_un634175_cubuk_tam, finalZ, cus_un634175_btn_kapat, dialog);
            cus_un634175_btn_baslat.setOnClickListener(mock00);
            cus_un634175_btn_kapat.setOnClickListener(view -> dismissDialogQuick(dialog, view));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as startHapisAnimation. Keep the two in step; they differ only in the range rolled
     * for field 2.
     */
    private void startIsyanAnimation(final ImageButton ghapisan, final Button butdipendirkat, final Button butdipenemanet, final Button butislahata, final Button butislahant, final Button butislahataa, final ProgressBar progressBar, final Dialog dialog, final int sifir_kazan, final String seciliBirimID, final String seciliBirimVeri, View view) {
        try {
            long currentTime = android.os.SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 700) return;
            lastClickTime = currentTime;
            try {
                ghapisan.setEnabled(false);
                butdipendirkat.setEnabled(false);
                butdipenemanet.setEnabled(false);
                butislahata.setEnabled(false);
                butislahant.setEnabled(false);
                butislahataa.setEnabled(false);
                ghapisan.setAlpha(0.4f);
                butdipendirkat.setAlpha(0.4f);
                butdipenemanet.setAlpha(0.4f);
                butislahata.setAlpha(0.4f);
                butislahant.setAlpha(0.4f);
                butislahataa.setAlpha(0.4f);
                progressBar.setVisibility(View.VISIBLE);
                final int rastgeleSure = GameHelper.randomInRange(2000, 4000);
                // ProgressBar'in dolma animasyonu için gerçek 'progress' dolumu
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                animation.setDuration(rastgeleSure);
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            dialog.setCancelable(true);
                            ghapisan.setEnabled(true);
                            ghapisan.setAlpha(1.0f);
                            int rstelm = GameHelper.randomInRange(1, 100);
                            if (rstelm <= sifir_kazan) {
                                try {
                                    int yk_2 = GameHelper.randomInRange(80, 90);
                                    long k_2 = Long.parseLong(seciliBirimID);
                                    long k3 = GameHelper.calculatePercent(yk_2, k_2);
                                    if (k3 < 10) {
                                        k3 = 10;
                                    }
                                    int g_s = GameHelper.randomInRange(78, 89);
                                    String new_seciliBirimVeri = GameHelper.replaceField(seciliBirimVeri, "#", 1, String.valueOf(k3));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 2, String.valueOf(g_s));
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 12, "0");
                                    new_seciliBirimVeri = GameHelper.replaceField(new_seciliBirimVeri, "#", 13, "0");
                                    savePreference(Activity_oyun_ekran.this,"hapis_durum", new_seciliBirimVeri);
                                } catch (Exception ve) {
                                    GameHelper.logError(ve.getMessage());
                                }
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            } else {
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        } catch (Exception entanim) {
                            GameHelper.logError(entanim.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
    private void goToAdamlar(Dialog dialog, View view) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < 640) return;
            lastClickTime = currentTime;
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_adamlar");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes the country record under "oyunULKE" + totalCountries with field 17 set to sayi. That
     * key is the one processBmState reads for vote targets.
     */
    private void updateCountryState(final int totalCountries, final String country, final String country2, final String country3, final String gizli_birlik_uyesi, final String sayi) {
        try {
            String country_s = GameHelper.buildCountryStatus(country, country2, country3);
            String finalCountryString = GameHelper.replaceField(country_s, "#", 17, sayi);
            putPreference("oyun" + "ULKE" + totalCountries, finalCountryString);
            if (country3.equals("NATO") || country3.equals("SCO")) {
                // Only when the country's alliance is NATO or SCO and equals the player's
                // alliance: the player's membership is cleared and a new 30..40 value is stored in
                // "sys_kalan_basvur".
                if (country3.equals(gizli_birlik_uyesi)) {
                    putPreference("oyuncu_kurulus", "YOK");
                    putPreference("sys_kalan_basvur", String.valueOf(GameHelper.randomInRange(30, 40)));
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

}
