/*
 * Runs a game screen whose state lives in one private SharedPreferences file: a '#'-delimited
 * record under po_merkez (17 fields in its default value), the player's money under
 * oyuncu_toplam_para, and a second '#'-delimited record under hapis_durum. onCreate looks up eight
 * views and routes their taps to onClick. onClick opens dialogs for staff counts, building and car
 * purchases, searches and operations. Each of those writes back through putPreference and then
 * either reopens its dialog or calls refreshButtonStates, so what is shown is always re-derived
 * from the stored record. Every debounced handler shares the static lastClickTime. Failures are
 * caught step by step and only passed to GameHelper.logError, so the screen keeps whatever state
 * it had reached.
 */
package com.belremex.africa.lite;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.Objects;

public class Activity_polis extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one value is shared by every handler and every instance of this screen; each
     * accepted tap sets it to SystemClock.elapsedRealtime(). Because dialog buttons check it too,
     * a dialog button tapped within its 300–450 ms window after the panel tap that opened the
     * dialog is ignored.
     */
    private static long lastClickTime = 0;

    /**
     * Static wrapper around putPreference, used from the anonymous animator listener in
     * runOperation with Activity_polis.this; it writes exactly as putPreference does.
     */
    public static void savePreference(Activity_polis activity, String key, String value) {
        activity.putPreference(key, value);
    }

    /**
     * Static wrapper so animator listeners can re-run refreshButtonStates on the given instance
     * after they have written new values.
     */
    public static void refreshPanel(Activity_polis activity) {
        activity.refreshButtonStates();
    }

    /**
     * Re-reads po_merkez and derives the panel's texts and button states in four independent try
     * blocks, so a non-numeric field stops only its own block. Order matters: the second block
     * sets visibility and enablement of the address and operation buttons, then the third and
     * fourth overwrite their enabled state and alpha. Visibility therefore follows fields 6 and 7,
     * while enablement follows field 16 for the address button and fields 8 and 5 for the
     * operation button. The view fields must already be assigned by onCreate.
     */
    private void refreshButtonStates() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Default record used when nothing is stored yet: fields 0–5 and 7–16 are "0" and
            // field 6 is "YOK", so every numeric parse below succeeds on a fresh install.
            String raw_po_merkez = sharedPreferences.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String durum = GameHelper.getHashField(raw_po_merkez, 5);
            String adres_durum = GameHelper.getHashField(raw_po_merkez, 6);
            String kalan_adres_gun = GameHelper.getHashField(raw_po_merkez, 7);
            String operasyon_hazirlik = GameHelper.getHashField(raw_po_merkez, 8);
            String sorgu_durum = GameHelper.getHashField(raw_po_merkez, 9);
            String toplam_adres_gun = GameHelper.getHashField(raw_po_merkez, 16);

            // Logs the raw record on every refresh, not only when something fails.
            GameHelper.logError(">> " + raw_po_merkez);

            try {

                SpannableString kataforHarita1 = GameHelper.createStyledText("• " + getResources().getString(R.string.po81944_info1) + "\n", "#000000", 0.9f);
                SpannableString kataforHarita2 = GameHelper.createStyledText("• " + getResources().getString(R.string.po81944_info2) + "\n", "#000000", 0.9f);
                SpannableString kataforHarita3 = GameHelper.createStyledText("• " + getResources().getString(R.string.po81944_oran), "#000000", 0.9f);
                // Field 9 is shown after a literal "%" in red, appended to the three bullet lines
                // above.
                SpannableString kataforBaslik = GameHelper.createStyledText(("%" + sorgu_durum), "#a6001a", 1f);

                infoText.setText(TextUtils.concat(kataforHarita1, kataforHarita2, kataforHarita3, kataforBaslik));

                // The search button works only while field 9 is positive; for example, 0 gives a
                // disabled button at alpha 0.4. The info text is set before this parse, so a
                // non-numeric field 9 is still displayed, but the button then keeps its previous
                // state.
                if (Integer.parseInt(sorgu_durum) > 0) {
                    searchButton.setEnabled(true);
                    searchButton.setAlpha(1f);
                } else {
                    searchButton.setEnabled(false);
                    searchButton.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // Only field 6 equal to "DEVAM" with a positive field 7 hides both action buttons
                // and shows the countdown text. Any other field 6, including the default "YOK", or
                // a field 7 of zero or less, shows both buttons and clears and hides the analysis
                // text.
                if (adres_durum.equals("DEVAM")) {
                    if (Integer.parseInt(kalan_adres_gun) > 0) {

                        addressButton.setEnabled(false);
                        addressButton.setVisibility(View.GONE);

                        operationButton.setEnabled(false);
                        operationButton.setVisibility(View.GONE);

                        SpannableString kataforHarita1 = GameHelper.createStyledText(getResources().getString(R.string.po81944_fep) + "...\n", "#000000", 0.9f);
                        // Field 7 is inserted between the adamlar_sure and sadece_gun strings; for
                        // example, 5 reads as that label, then "5", a space and the day word.
                        SpannableString kataforHarita2 = GameHelper.createStyledText(getResources().getString(R.string.adamlar_sure) + kalan_adres_gun + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.9f);
                        analysisText.setText(TextUtils.concat(kataforHarita1, kataforHarita2));
                        analysisText.setVisibility(View.VISIBLE);

                    } else {
                        addressButton.setEnabled(true);
                        addressButton.setVisibility(View.VISIBLE);

                        operationButton.setEnabled(true);
                        operationButton.setVisibility(View.VISIBLE);

                        analysisText.setText("");
                        analysisText.setVisibility(View.GONE);
                    }
                } else {
                    addressButton.setEnabled(true);
                    addressButton.setVisibility(View.VISIBLE);

                    operationButton.setEnabled(true);
                    operationButton.setVisibility(View.VISIBLE);

                    analysisText.setText("");
                    analysisText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // Field 16 at zero or below enables the address button with its action label. A
                // positive value, for example 17, disables it at alpha 0.4 and shows the
                // adamlar_sure label, "17", a space and sadece_gun instead.
                if (Integer.parseInt(toplam_adres_gun) <= 0) {

                    addressButton.setEnabled(true);
                    addressButton.setAlpha(1f);

                    CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.po81944_u2));
                    addressButton.setText(kataforMenu);

                } else {
                    addressButton.setEnabled(false);
                    addressButton.setAlpha(0.4f);

                    CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.adamlar_sure), toplam_adres_gun, " ", getResources().getString(R.string.sadece_gun));
                    addressButton.setText(kataforMenu);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // The operation button needs both field 8 above zero and field 5 above 3. For
                // example, 6 and 4 give an enabled button labelled with po81944_u3 and " (6x)". If
                // field 8 is 6 but field 5 is 3, the button is disabled and shows po81944_vez5. If
                // field 8 is zero or below, it is disabled with the plain label.
                if (Integer.parseInt(operasyon_hazirlik) > 0) {
                    if (Integer.parseInt(durum) > 3) {

                        operationButton.setEnabled(true);
                        operationButton.setAlpha(1f);

                        CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.po81944_u3), " (", operasyon_hazirlik, "x)");
                        operationButton.setText(kataforMenu);

                    } else {
                        operationButton.setEnabled(false);
                        operationButton.setAlpha(0.4f);

                        CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.po81944_vez5));
                        operationButton.setText(kataforMenu);
                    }
                } else {

                    operationButton.setEnabled(false);
                    operationButton.setAlpha(0.4f);

                    CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.po81944_u3));
                    operationButton.setText(kataforMenu);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Shows a short custom-view toast at the bottom centre, offset 20 px upward, holding the
     * message and an image that Glide loads from the given resource id, with resim_hata drawn if
     * loading fails.
     */
    private void showCaughtToast(String mesaj, int foto) {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            // Inflates toast_solo using the activity's toast4321solo0 view as parent; the two
            // children are then looked up inside the inflated layout, not in the activity.
            View Layout = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));

            ImageView toastProfil = Layout.findViewById(R.id.toast4321solo1);
            TextView toastText = Layout.findViewById(R.id.toast4321solo2);

            Glide.with(this)
                    .load(foto)
                    .transition(withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(toastProfil);

            toastText.setText(mesaj);
            Toast toast = new Toast(this);
            toast.setView(Layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Puts a 50×50-pixel copy of a drawable at the start of the button's text, followed by a gap
     * of 7 density-independent pixels. For example, at density 2.0 the padding is 14 px. The icon
     * size is in raw pixels and is not scaled by density.
     */
    private void setButtonIcon(int drawableResourceId, Button button) {
        try {
            int set_size = 50;
            int padding = (int) (7 * getResources().getDisplayMetrics().density);

            // The cast requires a bitmap resource; any other drawable type throws here, the
            // exception is logged, and the button stays without an icon.
            BitmapDrawable bit_dra = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), drawableResourceId, null);
            Bitmap bit_map = bit_dra.getBitmap();
            Bitmap bit_yeni = Bitmap.createScaledBitmap(bit_map, set_size, set_size, true);
            BitmapDrawable bit_mat = new BitmapDrawable(getResources(), bit_yeni);
            button.setCompoundDrawablesWithIntrinsicBounds(bit_mat, null, null, null);
            button.setCompoundDrawablePadding(padding);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Reuses the search layout as a non-cancelable progress screen: the close button, start button
     * and radio group are disabled or hidden, leaving only the title "..." and a black bar. The
     * reward is computed only when the bar's animation ends. That handler writes money, record
     * field 8 and the hapis_durum count, refreshes the panel, dismisses this dialog and opens a
     * report.
     */
    private void runOperation() {
        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_sorgu);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView fep_baslik = dialog.findViewById(R.id.xml_po124_text_ust);
            ImageButton cl_ekran_kapat = dialog.findViewById(R.id.xml_po124_btn_kapat);
            Button bt_menu_baslat = dialog.findViewById(R.id.xml_po124_btn_uygula);
            RadioGroup radioGroup_tablo = dialog.findViewById(R.id.xml_po124_sec_genel);
            ProgressBar cubuk = dialog.findViewById(R.id.xml_po124_cubuk);

            cl_ekran_kapat.setEnabled(false);
            bt_menu_baslat.setEnabled(false);

            cl_ekran_kapat.setVisibility(View.GONE);
            bt_menu_baslat.setVisibility(View.GONE);
            radioGroup_tablo.setVisibility(View.GONE);
            cubuk.setVisibility(View.VISIBLE);

            try {
                CharSequence mesaj = TextUtils.concat("...");
                fep_baslik.setText(mesaj);

                ColorStateList colorStateList = ColorStateList.valueOf(Color.BLACK);
                cubuk.setProgressTintList(colorStateList);

                // Animates the bar's progress property to 100 with a decelerating curve over a
                // duration that randomInRange draws from 2000 to 5000 ms; until it ends the user
                // cannot leave the dialog.
                ObjectAnimator animator_loader1 = ObjectAnimator.ofInt(cubuk, "progress", 100);
                animator_loader1.setDuration(GameHelper.randomInRange(2000, 5000));
                animator_loader1.setInterpolator(new DecelerateInterpolator());
                animator_loader1.start();

                animator_loader1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        operationButton.setEnabled(false);
                        operationButton.setAlpha(0.4f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        try {
                            // Values are read when the animation ends, not when the operation
                            // starts, so the stored record at that moment decides the result.
                            SharedPreferences sharedPreferences_oyuncu = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                            String oyuncu_sembol = sharedPreferences_oyuncu.getString("oyuncu_sembol", "TL");
                            String oyuncu_toplam_para = sharedPreferences_oyuncu.getString("oyuncu_toplam_para", "0");
                            String hapis_durum = sharedPreferences_oyuncu.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                            String raw_po_merkez = sharedPreferences_oyuncu.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                            String operasyon_hazirlik = GameHelper.getHashField(raw_po_merkez, 8);

                            long eleman_sayi = 0;

                            // Picks how many of the field 8 count are caught. A first roll above
                            // 65 takes the whole count. Otherwise a second roll above 30 applies
                            // calculatePercent with a percent from 75–91, and anything else uses
                            // 53–71. For example, with field 8 at 10 and a first roll of 80,
                            // eleman_sayi is 10.
                            if (GameHelper.randomInRange(1, 100) > 65) {
                                eleman_sayi = Long.parseLong(operasyon_hazirlik);
                            } else {

                                if (GameHelper.randomInRange(1, 100) > 30) {
                                    eleman_sayi = GameHelper.calculatePercent(GameHelper.randomInRange(75, 91), Long.parseLong(operasyon_hazirlik));
                                } else {
                                    eleman_sayi = GameHelper.calculatePercent(GameHelper.randomInRange(53, 71), Long.parseLong(operasyon_hazirlik));
                                }
                            }

                            // The payout is one random amount from 100000–340000 multiplied by
                            // eleman_sayi, in long arithmetic. For example, 200000 × 10 adds
                            // 2,000,000 to the stored balance.
                            long kazanilan_para = GameHelper.randomInRange(100000, 340000) * (eleman_sayi);
                            long yeni_para = Long.parseLong(oyuncu_toplam_para) + kazanilan_para;

                            // Zeroing field 8 means the next refresh disables the operation
                            // button, so one readiness count pays out once.
                            // SharedPreferences.apply updates the in-memory values at once, so
                            // refreshPanel below already sees these writes.
                            String yeni_gorev_durum = GameHelper.replaceField(raw_po_merkez, "#", 8, "0");
                            savePreference(Activity_polis.this, "po_merkez", yeni_gorev_durum);

                            savePreference(Activity_polis.this, "oyuncu_toplam_para", String.valueOf(yeni_para));

                            // Field 0 of hapis_durum grows by the caught count; its default
                            // "0#0#100#…" makes the first parse read 0.
                            long yeni_hapis_sayi = Long.parseLong(GameHelper.getHashField(hapis_durum, 0)) + eleman_sayi;
                            String yeni_hapis_durum = GameHelper.replaceField(hapis_durum, "#", 0, String.valueOf(yeni_hapis_sayi));
                            savePreference(Activity_polis.this, "hapis_durum", yeni_hapis_durum);

                            refreshPanel(Activity_polis.this);

                            // The progress dialog is closed before the report opens, so the two
                            // are never shown together.
                            dialog.dismiss();

                            try {
                                SpannableString kataforHarita1 = GameHelper.createStyledText(getResources().getString(R.string.po81944_kazan) + "\n\n", "#317f43", 1f);

                                SpannableString kataforHarita2 = GameHelper.createStyledText(getResources().getString(R.string.po81944_yakala), "#000000", 0.8f);
                                SpannableString kataforHarita3 = GameHelper.createStyledText(getResources().getString(R.string.guven_para), "#000000", 0.8f);
                                SpannableString kataforHarita4 = GameHelper.createStyledText("[ " + operasyon_hazirlik + " / " + eleman_sayi + " ]\n", "#317f43", 0.8f);
                                SpannableString kataforHarita5 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(kazanilan_para)) + " " + oyuncu_sembol, "#317f43", 0.8f);
                                // The report lines are ordered header, caught label, "[ ready /
                                // caught ]" (for example "[ 10 / 10 ]"), money label, then
                                // "+amount symbol". The array order, not the variable numbering,
                                // sets what is shown.
                                SpannableString[] mesajlar = new SpannableString[]{kataforHarita1, kataforHarita2, kataforHarita4, kataforHarita3, kataforHarita5};

                                InfoDialog infoDialog = new InfoDialog(Activity_polis.this, getResources());
                                infoDialog.show(false, false, Activity_polis.this.getResources().getString(R.string.siber64118_rapor), mesajlar, R.drawable.po_pers3);
                            } catch (Exception e) {
                                GameHelper.logError(e.getMessage());
                            }

                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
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

            // The animator was already started above, so its duration counts from before the
            // dialog becomes visible.
            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Opens the cancelable search dialog. Its start button is enabled only when fields 3 and 4
     * together reach 20. For example, 12 + 5 = 17 leaves it disabled with the text "[ 20 / 17 ]",
     * and both radio options unchecked and disabled. The start button hands every dialog view to
     * executeSearch so that method can lock them during the run.
     */
    private void showSearchDialog() {
        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_sorgu);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RadioGroup radioGroup_tablo = dialog.findViewById(R.id.xml_po124_sec_genel);
            RadioButton radioButton_aa1 = dialog.findViewById(R.id.xml_po124_sec_aa1);
            RadioButton radioButton_aa2 = dialog.findViewById(R.id.xml_po124_sec_aa2);

            ImageButton cl_ekran_kapat = dialog.findViewById(R.id.xml_po124_btn_kapat);
            Button bt_menu_baslat = dialog.findViewById(R.id.xml_po124_btn_uygula);
            ProgressBar cubuk = dialog.findViewById(R.id.xml_po124_cubuk);

            try {
                SharedPreferences sharedPreferences_oyuncu = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String raw_po_merkez = sharedPreferences_oyuncu.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                String hucre01 = GameHelper.getHashField(raw_po_merkez, 3);
                String hucre02 = GameHelper.getHashField(raw_po_merkez, 4);
                int adam_sayi = Integer.parseInt(hucre01) + Integer.parseInt(hucre02);

                if (adam_sayi >= 20) {
                    bt_menu_baslat.setEnabled(true);
                    bt_menu_baslat.setAlpha(1f);

                    CharSequence kataforMenu = TextUtils.concat(getResources().getString(R.string.sadece_baslat));
                    bt_menu_baslat.setText(kataforMenu);
                } else {
                    bt_menu_baslat.setEnabled(false);
                    bt_menu_baslat.setAlpha(0.4f);

                    CharSequence kataforHarita1 = TextUtils.concat(getResources().getString(R.string.po81944_vez5), "\n", "[ 20 / ", String.valueOf(adam_sayi), " ]");
                    bt_menu_baslat.setText(kataforHarita1);

                    radioButton_aa1.setChecked(false);
                    radioButton_aa2.setChecked(false);

                    radioButton_aa1.setEnabled(false);
                    radioButton_aa2.setEnabled(false);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // Closing uses the 400 ms debounce shared through lastClickTime.
            cl_ekran_kapat.setOnClickListener(view -> dismissDialogDebounced(dialog, view));

            bt_menu_baslat.setOnClickListener(view -> executeSearch(radioButton_aa1, radioButton_aa2, dialog,
                    cl_ekran_kapat, bt_menu_baslat, cubuk, radioGroup_tablo, view));

            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the car shop: six images, six labels showing the stored count from fields 10–15 and
     * the price in the player's symbol (default "TL"), and six buy buttons. Button i charges
     * cevap[i-1] and increments field 9+i through purchaseItem. Both nested try blocks only log,
     * so a failure leaves the dialog unshown.
     */
    private void showCarDialog() {
        try {

            try {

                // The same array feeds the displayed prices and is passed to each purchase
                // handler, so the charged amount always matches the label for that row.
                String[] cevap = new String[]{"1000000", "3000000", "5000000", "8000000", "10000000", "20000000"};

                final Dialog dialog = new Dialog(Activity_polis.this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_po_araba);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView logoAraba1 = dialog.findViewById(R.id.cus_araba52776_foto1);
                ImageView logoAraba2 = dialog.findViewById(R.id.cus_araba52776_foto2);
                ImageView logoAraba3 = dialog.findViewById(R.id.cus_araba52776_foto3);
                ImageView logoAraba4 = dialog.findViewById(R.id.cus_araba52776_foto4);
                ImageView logoAraba5 = dialog.findViewById(R.id.cus_araba52776_foto5);
                ImageView logoAraba6 = dialog.findViewById(R.id.cus_araba52776_foto6);

                TextView metinAraba1 = dialog.findViewById(R.id.cus_araba52776_orta1);
                TextView metinAraba2 = dialog.findViewById(R.id.cus_araba52776_orta2);
                TextView metinAraba3 = dialog.findViewById(R.id.cus_araba52776_orta3);
                TextView metinAraba4 = dialog.findViewById(R.id.cus_araba52776_orta4);
                TextView metinAraba5 = dialog.findViewById(R.id.cus_araba52776_orta5);
                TextView metinAraba6 = dialog.findViewById(R.id.cus_araba52776_orta6);

                ImageButton arabaKapat = dialog.findViewById(R.id.cus_araba52776_btn_kapat);
                ImageButton arabaAl1 = dialog.findViewById(R.id.cus_araba52776_btn_ekle1);
                ImageButton arabaAl2 = dialog.findViewById(R.id.cus_araba52776_btn_ekle2);
                ImageButton arabaAl3 = dialog.findViewById(R.id.cus_araba52776_btn_ekle3);
                ImageButton arabaAl4 = dialog.findViewById(R.id.cus_araba52776_btn_ekle4);
                ImageButton arabaAl5 = dialog.findViewById(R.id.cus_araba52776_btn_ekle5);
                ImageButton arabaAl6 = dialog.findViewById(R.id.cus_araba52776_btn_ekle6);

                String fiyat1 = cevap[0];
                String fiyat2 = cevap[1];
                String fiyat3 = cevap[2];
                String fiyat4 = cevap[3];
                String fiyat5 = cevap[4];
                String fiyat6 = cevap[5];

                String eleman_sayi_aba_1, eleman_sayi_aba_2, eleman_sayi_aba_3, eleman_sayi_aba_4, eleman_sayi_aba_5, eleman_sayi_aba_6;

                SharedPreferences sharedPreferences_oyuncu = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String sembol = sharedPreferences_oyuncu.getString("oyuncu_sembol", "TL");
                String raw_po_merkez = sharedPreferences_oyuncu.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");

                eleman_sayi_aba_1 = GameHelper.getHashField(raw_po_merkez, 10);
                eleman_sayi_aba_2 = GameHelper.getHashField(raw_po_merkez, 11);
                eleman_sayi_aba_3 = GameHelper.getHashField(raw_po_merkez, 12);
                eleman_sayi_aba_4 = GameHelper.getHashField(raw_po_merkez, 13);
                eleman_sayi_aba_5 = GameHelper.getHashField(raw_po_merkez, 14);
                eleman_sayi_aba_6 = GameHelper.getHashField(raw_po_merkez, 15);

                try {
                    Glide.with(this)
                            .load(R.drawable.po_araba1)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba1);

                    Glide.with(this)
                            .load(R.drawable.po_araba2)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba2);

                    Glide.with(this)
                            .load(R.drawable.po_araba3)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba3);

                    Glide.with(this)
                            .load(R.drawable.po_araba4)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba4);

                    Glide.with(this)
                            .load(R.drawable.po_araba5)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba5);

                    Glide.with(this)
                            .load(R.drawable.po_araba6)
                            .transition(withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoAraba6);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {

                    SpannableString kataforHarita1 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat1) + " " + sembol, "#a02128", 0.9f);
                    SpannableString kataforHarita2 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat2) + " " + sembol, "#a02128", 0.9f);
                    SpannableString kataforHarita3 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat3) + " " + sembol, "#a02128", 0.9f);
                    SpannableString kataforHarita4 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat4) + " " + sembol, "#a02128", 0.9f);
                    SpannableString kataforHarita5 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat5) + " " + sembol, "#a02128", 0.9f);
                    SpannableString kataforHarita6 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat6) + " " + sembol, "#a02128", 0.9f);

                    // Each label reads name, " (x", formatted count, ")", a newline, then the red
                    // price; for example, a count of 3 gives the name followed by " (x3)".
                    metinAraba1.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a1), " (x", GameHelper.formatNumber(eleman_sayi_aba_1), ")", "\n", kataforHarita1));
                    metinAraba2.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a2), " (x", GameHelper.formatNumber(eleman_sayi_aba_2), ")", "\n", kataforHarita2));
                    metinAraba3.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a3), " (x", GameHelper.formatNumber(eleman_sayi_aba_3), ")", "\n", kataforHarita3));
                    metinAraba4.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a4), " (x", GameHelper.formatNumber(eleman_sayi_aba_4), ")", "\n", kataforHarita4));
                    metinAraba5.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a5), " (x", GameHelper.formatNumber(eleman_sayi_aba_5), ")", "\n", kataforHarita5));
                    metinAraba6.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a6), " (x", GameHelper.formatNumber(eleman_sayi_aba_6), ")", "\n", kataforHarita6));

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // This close button uses the shorter 300 ms debounce, unlike the 400 ms one in the
                // search dialog.
                arabaKapat.setOnClickListener(view -> dismissDialogQuick(dialog, view));

                arabaAl1.setOnClickListener(view -> purchaseCarOne(dialog, cevap, view));

                arabaAl2.setOnClickListener(view -> purchaseCarTwo(dialog, cevap, view));

                arabaAl3.setOnClickListener(view -> purchaseCarThree(dialog, cevap, view));

                arabaAl4.setOnClickListener(view -> purchaseCarFour(dialog, cevap, view));

                arabaAl5.setOnClickListener(view -> purchaseCarFive(dialog, cevap, view));

                arabaAl6.setOnClickListener(view -> purchaseCarSix(dialog, cevap, view));

                dialog.show();

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Builds the building shop for record fields 0–2, priced 10,000,000, 25,000,000 and
     * 40,000,000, with caps of 100, 70 and 50. A buy button is disabled once its field reaches its
     * cap. purchaseItem itself does not check the cap, so the disabled button is the only limit in
     * this file.
     */
    private void showBuildingDialog() {
        try {

            String[] cevap = new String[]{"10000000", "25000000", "40000000"};
            int eleman_sayi_bina_1, eleman_sayi_bina_2, eleman_sayi_bina_3;

            final Dialog dialog = new Dialog(Activity_polis.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_bina);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView logoBina1 = dialog.findViewById(R.id.xml_po5732_bina_logo1);
            ImageView logoBina2 = dialog.findViewById(R.id.xml_po5732_bina_logo2);
            ImageView logoBina3 = dialog.findViewById(R.id.xml_po5732_bina_logo3);

            TextView metinBina1 = dialog.findViewById(R.id.xml_po5732_bina_orta1);
            TextView metinBina2 = dialog.findViewById(R.id.xml_po5732_bina_orta2);
            TextView metinBina3 = dialog.findViewById(R.id.xml_po5732_bina_orta3);

            ImageButton kapat1 = dialog.findViewById(R.id.xml_po5732_bina_ekle1);
            ImageButton kapat2 = dialog.findViewById(R.id.xml_po5732_bina_ekle2);
            ImageButton kapat3 = dialog.findViewById(R.id.xml_po5732_bina_ekle3);

            try {
                Glide.with(this)
                        .load(R.drawable.po_bina1)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoBina1);

                Glide.with(this)
                        .load(R.drawable.po_bina2)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoBina2);

                Glide.with(this)
                        .load(R.drawable.po_bina3)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoBina3);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            String fiyat1 = cevap[0];
            String fiyat2 = cevap[1];
            String fiyat3 = cevap[2];

            SharedPreferences sharedPreferences_oyuncu = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String sembol = sharedPreferences_oyuncu.getString("oyuncu_sembol", "TL");
            String raw_po_merkez = sharedPreferences_oyuncu.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String hucre00 = GameHelper.getHashField(raw_po_merkez, 0);
            String hucre01 = GameHelper.getHashField(raw_po_merkez, 1);
            String hucre02 = GameHelper.getHashField(raw_po_merkez, 2);

            try {
                eleman_sayi_bina_1 = Integer.parseInt(hucre00);
                // For example, field 0 at 100 disables the first buy button at alpha 0.4, while 99
                // leaves it enabled. A non-numeric field stops the remaining checks in this block,
                // so later buttons keep their layout defaults.
                if (eleman_sayi_bina_1 >= 100) {
                    kapat1.setEnabled(false);
                    kapat1.setAlpha(0.4f);
                } else {
                    kapat1.setEnabled(true);
                    kapat1.setAlpha(1f);
                }

                eleman_sayi_bina_2 = Integer.parseInt(hucre01);
                if (eleman_sayi_bina_2 >= 70) {
                    kapat2.setEnabled(false);
                    kapat2.setAlpha(0.4f);
                } else {
                    kapat2.setEnabled(true);
                    kapat2.setAlpha(1f);
                }

                eleman_sayi_bina_3 = Integer.parseInt(hucre02);
                if (eleman_sayi_bina_3 >= 50) {
                    kapat3.setEnabled(false);
                    kapat3.setAlpha(0.4f);
                } else {
                    kapat3.setEnabled(true);
                    kapat3.setAlpha(1f);
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {

                SpannableString kataforHarita1 = GameHelper.createStyledText(getResources().getString(R.string.po81944_bina1), "#154889", 1f);
                SpannableString kataforHarita2 = GameHelper.createStyledText(getResources().getString(R.string.po81944_bina2), "#154889", 1f);
                SpannableString kataforHarita3 = GameHelper.createStyledText(getResources().getString(R.string.po81944_bina3), "#154889", 1f);

                SpannableString kataforHarita4 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat1) + " " + sembol, "#a02128", 0.9f);
                SpannableString kataforHarita5 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat2) + " " + sembol, "#a02128", 0.9f);
                SpannableString kataforHarita6 = GameHelper.createStyledText(GameHelper.formatNumber(fiyat3) + " " + sembol, "#a02128", 0.9f);

                // The level line shows the cap first and the current value second, for example
                // "100/42".
                metinBina1.setText(TextUtils.concat(kataforHarita1, "\n", getResources().getString(R.string.sadece_seviye), " : ", "100/", GameHelper.formatNumber(hucre00), "\n", kataforHarita4));
                metinBina2.setText(TextUtils.concat(kataforHarita2, "\n", getResources().getString(R.string.sadece_seviye), " : ", "70/", GameHelper.formatNumber(hucre01), "\n", kataforHarita5));
                metinBina3.setText(TextUtils.concat(kataforHarita3, "\n", getResources().getString(R.string.sadece_seviye), " : ", "50/", GameHelper.formatNumber(hucre02), "\n", kataforHarita6));

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // The three handlers call purchaseItem with indexes 0, 1 and 2 and the matching price,
            // behind a 450 ms debounce.
            kapat1.setOnClickListener(view -> purchaseBuildingOne(dialog, cevap, view));

            kapat2.setOnClickListener(view -> purchaseBuildingTwo(dialog, cevap, view));

            kapat3.setOnClickListener(view -> purchaseBuildingThree(dialog, cevap, view));

            dialog.show();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }


    /**
     * Closes the dialog unless less than 400 ms have passed since any debounced tap; an accepted
     * tap restarts the window for every handler.
     */
    private static void dismissDialogDebounced(Dialog dialog, View
            view) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same as dismissDialogDebounced but with a 300 ms window; used by the car dialog's close
     * button.
     */
    private static void dismissDialogQuick(Dialog dialog, View
            view) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }


    /**
     * Applies the chosen search option at once, then plays a progress bar as a timed lock. Option
     * aa1 draws percent 55–77, duration 5500–7000 ms and catch 3–9; option aa2 draws 20–40,
     * 2000–4000 ms and 1–4. The stored changes are written before the animation runs, so they are
     * kept whether or not the bar finishes visibly.
     */
    private void executeSearch(RadioButton radioButton_aa1, RadioButton
            radioButton_aa2, Dialog dialog, ImageButton cl_ekran_kapat, Button bt_menu_baslat, ProgressBar
                                       cubuk, RadioGroup radioGroup_tablo, View view) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Used when neither option is checked: percent 100, 3000 ms and a catch of 3.
            int randomOptions3 = 100, randomOptions4 = 3000, randomOptions5 = 3;
            if (radioButton_aa1.isChecked()) {
                randomOptions3 = GameHelper.randomInRange(55, 77);
                randomOptions4 = GameHelper.randomInRange(5500, 7000);
                randomOptions5 = GameHelper.randomInRange(3, 9);
            } else if (radioButton_aa2.isChecked()) {
                randomOptions3 = GameHelper.randomInRange(20, 40);
                randomOptions4 = GameHelper.randomInRange(2000, 4000);
                randomOptions5 = GameHelper.randomInRange(1, 4);
            }
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context
                        .MODE_PRIVATE);
                String hapis = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                String merkez = prefs.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                // Field 9 is replaced by calculatePercent of the drawn percent and the current
                // field 9; with neither option checked that percent is 100.
                long yeni = GameHelper.calculatePercent(randomOptions3, Long.parseLong(GameHelper.getHashField(merkez, 9)));
                putPreference("po_merkez", GameHelper.replaceField(merkez, "#", 9, String.valueOf(yeni)));
                // Only when a roll exceeds 80 is hapis_durum field 0 raised by the catch count,
                // with a toast showing the po81944_yakala text and, for example, "4x".
                if (GameHelper.randomInRange(1, 100) > 80) {
                    long tutuklanan = Long.parseLong(GameHelper.getHashField(hapis, 0)) +
                            randomOptions5;
                    putPreference("hapis_durum", GameHelper.replaceField(hapis, "#", 0, String.valueOf(tutuklanan)));
                    showCaughtToast(getResources().getString(R.string.po81944_yakala) + randomOptions5 + "x",
                            R.drawable.po_insan);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // Locks the dialog during the bar animation: it is not cancelable, close and start are
            // dimmed and disabled, and both options are disabled.
            dialog.setCancelable(false);
            cl_ekran_kapat.setEnabled(false);
            cl_ekran_kapat.setAlpha(0.4f);
            bt_menu_baslat.setEnabled(false);
            bt_menu_baslat.setAlpha(0.4f);
            cubuk.setVisibility(View.VISIBLE);
            radioGroup_tablo.setEnabled(false);
            radioButton_aa1.setEnabled(false);
            radioButton_aa2.setEnabled(false);

            ObjectAnimator animator = ObjectAnimator.ofInt(cubuk, "progress", 100);
            animator.setDuration(randomOptions4);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator a) {
                    cl_ekran_kapat.setEnabled(false);
                    cl_ekran_kapat.setAlpha(0.4f);
                    dialog.setCancelable(false);
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    cl_ekran_kapat.setEnabled(true);
                    cl_ekran_kapat.setAlpha(1f);
                    cubuk.setVisibility(View.GONE);
                    dialog.setCancelable(true);
                    dialog.dismiss();
                    refreshPanel(Activity_polis.this);
                }

                @Override
                public void onAnimationCancel(Animator a) {
                }

                @Override
                public void onAnimationRepeat(Animator a) {
                }
            });
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

    }

    /**
     * The six car handlers differ only in price index and record field: button n uses cevap[n-1]
     * and field 9+n (here 0 and 10), each behind a 300 ms debounce before calling purchaseItem.
     */
    private void purchaseCarOne(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[0], 10, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseCarTwo(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[1], 11, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseCarThree(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[2], 12, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseCarFour(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[3], 13, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseCarFive(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[4], 14, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseCarSix(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[5], 15, "ARABA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The three building handlers use a 450 ms debounce and pass the same index for price and
     * record field: 0, 1 or 2.
     */
    private void purchaseBuildingOne(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[0], 0, "BINA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseBuildingTwo(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[1], 1, "BINA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void purchaseBuildingThree(
            Dialog dialog, String[] cevap,
            View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseItem(dialog, cevap[2], 2, "BINA");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }


    /**
     * Every call opens its own editor and applies one key, so two calls in a row are two separate
     * writes. apply changes the in-memory values immediately, which later reads in this class rely
     * on.
     */
    private void putPreference(String key, String value) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Read-only dialog showing the counts in record fields 3, 4 and 5, with a notice listing days
     * until the next payment; nothing is written.
     */
    private void showHumanDialog() {
        try {

            final Dialog dialog = new Dialog(Activity_polis.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_eleman);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView logoPersonel1 = dialog.findViewById(R.id.xml_po28924_logo1);
            ImageView logoPersonel2 = dialog.findViewById(R.id.xml_po28924_logo2);
            ImageView logoPersonel3 = dialog.findViewById(R.id.xml_po28924_logo3);

            TextView metinPersonel1 = dialog.findViewById(R.id.xml_po28924_kalan);

            TextView metinPersonel2 = dialog.findViewById(R.id.xml_po28924_orta1);
            TextView metinPersonel3 = dialog.findViewById(R.id.xml_po28924_orta2);
            TextView metinPersonel4 = dialog.findViewById(R.id.xml_po28924_orta3);

            try {
                Glide.with(this)
                        .load(R.drawable.po_pers1)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoPersonel1);

                Glide.with(this)
                        .load(R.drawable.po_pers2)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoPersonel2);

                Glide.with(this)
                        .load(R.drawable.po_pers3)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(logoPersonel3);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The stored dunya_tarih defaults to "1" when absent.
            String dunya_tarih = sharedPreferences.getString("dunya_tarih", "1");
            String raw_po_merkez = sharedPreferences.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String hucre01 = GameHelper.getHashField(raw_po_merkez, 3);
            String hucre02 = GameHelper.getHashField(raw_po_merkez, 4);
            String hucre03 = GameHelper.getHashField(raw_po_merkez, 5);

            SpannableString kataforPersonel1 = GameHelper.createStyledText(getResources().getString(R.string.po81944_insan_p1), "#633517", 1f);
            SpannableString kataforPersonel2 = GameHelper.createStyledText(getResources().getString(R.string.po81944_insan_p2), "#633517", 1f);
            SpannableString kataforPersonel3 = GameHelper.createStyledText(getResources().getString(R.string.po81944_insan_p3), "#633517", 1f);

            SpannableString kataforPersonel4 = GameHelper.createStyledText(" ( " + GameHelper.formatNumber(hucre01) + "x )", "#000000", 1f);
            SpannableString kataforPersonel5 = GameHelper.createStyledText(" ( " + GameHelper.formatNumber(hucre02) + "x )", "#000000", 1f);
            SpannableString kataforPersonel6 = GameHelper.createStyledText(" ( " + GameHelper.formatNumber(hucre03) + "x )", "#000000", 1f);

            // Days shown are 30 minus GameHelper.getModulo30 of that stored value; for example, a
            // return of 12 shows 18.
            int ucret_kontrol = 30 - GameHelper.getModulo30(dunya_tarih);

            SpannableString kataforPersonel7 = GameHelper.createStyledText("• " + getResources().getString(R.string.po81944_insan_p4) + "\n", "#000000", 1f);
            SpannableString kataforPersonel8 = GameHelper.createStyledText("• " + getResources().getString(R.string.po81944_insan_p5) + "\n", "#000000", 1f);
            SpannableString kataforPersonel9 = GameHelper.createStyledText("• " + getResources().getString(R.string.adamlar_sure), "#000000", 1f);
            SpannableString kataforPersonel10 = GameHelper.createStyledText((ucret_kontrol + " " + getResources().getString(R.string.sadece_gun)), "#a02128", 1f);

            metinPersonel1.setText(TextUtils.concat(kataforPersonel7, kataforPersonel8, kataforPersonel9, kataforPersonel10));

            metinPersonel2.setText(TextUtils.concat(kataforPersonel1, kataforPersonel4));
            metinPersonel3.setText(TextUtils.concat(kataforPersonel2, kataforPersonel5));
            metinPersonel4.setText(TextUtils.concat(kataforPersonel3, kataforPersonel6));

            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Charges ucret from the balance and adds one to the record field at index. It then closes the
     * dialog and reopens the matching shop so counts, prices and caps are drawn fresh. satirMetin
     * "ARABA" reopens the car shop; any other value reopens the building shop.
     */
    private void purchaseItem(Dialog dialog, String ucret, int index, String satirMetin) {
        try {

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncu_toplam_para = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String raw_po_merkez = sharedPreferences.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String islenenHucre = GameHelper.getHashField(raw_po_merkez, index);

            // For example, a balance of 3,500,000 buying at 3,000,000 leaves 500,000, and a field
            // value of 2 becomes 3, toasted as "2 > 3".
            long yeni_para = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(ucret);

            // The check is strictly greater than zero, so a balance exactly equal to the price
            // (1,000,000 for the first car) is rejected as insufficient.
            if (yeni_para > 0) {

                int yeniHucreDegeri = Integer.parseInt(islenenHucre) + 1;

                String yeni_polis_durum = GameHelper.replaceField(raw_po_merkez, "#", index, String.valueOf(yeniHucreDegeri));

                // Money and record are saved as two separate writes, money first.
                putPreference("oyuncu_toplam_para", String.valueOf(yeni_para));
                putPreference("po_merkez", yeni_polis_durum);

                dialog.dismiss();

                if (satirMetin.equals("ARABA")) {
                    GameHelper.showToast(Activity_polis.this, "#004d33", (getResources().getString(R.string.po81944_car_message) + "\n" + islenenHucre + " > " + yeniHucreDegeri));
                    showCarDialog();
                } else {
                    GameHelper.showToast(Activity_polis.this, "#004d33", (getResources().getString(R.string.po81944_bina_msg) + "\n" + islenenHucre + " > " + yeniHucreDegeri));
                    showBuildingDialog();
                }

            } else {
                GameHelper.showToast(Activity_polis.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }


    /**
     * Sets up a full-screen, title-less window, applies the stored language, inflates the layout,
     * wires the views and then derives their states from the stored record.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView adds content, otherwise the window rejects
        // the request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language code under oyun_ayar_dil (default "en") becomes the default locale and the
        // base resources' locale before setContentView, so the inflated layout and later getString
        // calls use it.
        SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String gameLanguage = prefs.getString("oyun_ayar_dil", "en");
        Locale myLocale = new Locale(gameLanguage);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_polis);

        try {

            infoText = findViewById(R.id.xml_po68251_text_info);
            analysisText = findViewById(R.id.xml_po68251_text_analiz);

            backButton = findViewById(R.id.xml_po68251_btn_geri);
            topRightButton = findViewById(R.id.xml_po68251_btn_sag_ust);
            humanButton = findViewById(R.id.xml_po68251_btn_insan);
            buildingButton = findViewById(R.id.xml_po68251_btn_bina);
            carButton = findViewById(R.id.xml_po68251_btn_araba);
            searchButton = findViewById(R.id.xml_po68251_btn_sorgu);
            addressButton = findViewById(R.id.xml_po68251_btn_adres);
            operationButton = findViewById(R.id.xml_po68251_btn_operasyon);


            // This activity is the single listener for all eight views; onClick dispatches on view
            // id.
            backButton.setOnClickListener(this);
            topRightButton.setOnClickListener(this);
            humanButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);
            carButton.setOnClickListener(this);
            searchButton.setOnClickListener(this);
            addressButton.setOnClickListener(this);
            operationButton.setOnClickListener(this);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        try {

            Glide.with(this)
                    .load(R.drawable.po_ust_bolum1)
                    .transition(withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(humanButton);

            Glide.with(this)
                    .load(R.drawable.po_ust_bolum2)
                    .transition(withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(buildingButton);

            Glide.with(this)
                    .load(R.drawable.po_ust_bolum3)
                    .transition(withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(carButton);

            // Only the address and operation buttons get a scaled start icon; the three image
            // buttons get their artwork from Glide above.
            setButtonIcon(R.drawable.po_hedef, addressButton);
            setButtonIcon(R.drawable.po_res3, operationButton);

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // Runs last, after the views are assigned, because it writes to those fields.
        refreshButtonStates();
    }

    /**
     * super is not called, so the default back handling does not run; it instead calls
     * GameHelper.launchActivity with Activity_oyun_ekran.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Every branch drops taps that come within 500 ms of the last accepted debounced tap anywhere
     * on this screen, then records the time and performs its action.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.xml_po68251_btn_geri) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_sag_ust) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                GameHelper.launchActivity(this, getPackageName(), "Activity_hapis");
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_insan) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showHumanDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_bina) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                showBuildingDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_araba) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showCarDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_sorgu) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                showSearchDialog();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

        } else if (id == R.id.xml_po68251_btn_adres) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {

                    // Starts an address run: field 6 becomes "DEVAM", field 7 a value from
                    // randomInRange(3, 7), and field 16 that value plus one from randomInRange(10,
                    // 15). For example, 5 and 12 give 5 and 17. Refresh then hides both action
                    // buttons while field 7 is positive, and the address button shows 17 while
                    // disabled.
                    int ilkadres = GameHelper.randomInRange(3, 7);

                    int toplamAdres = GameHelper.randomInRange(10, 15) + ilkadres;

                    String po_merkez = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE)
                            .getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");

                    po_merkez = GameHelper.replaceField(po_merkez, "#", 6, "DEVAM");

                    po_merkez = GameHelper.replaceField(po_merkez, "#", 7, String.valueOf(ilkadres));

                    po_merkez = GameHelper.replaceField(po_merkez, "#", 16, String.valueOf(toplamAdres));

                    putPreference("po_merkez", po_merkez);
                    refreshButtonStates();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } else if (id == R.id.xml_po68251_btn_operasyon) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                runOperation();
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }

    }

    /**
     * Public view fields assigned in onCreate and null before then; refreshButtonStates and the
     * animator listeners read them, so their per-block catches turn a missing view into a logged
     * error.
     */
    public TextView infoText;
    public TextView analysisText;
    public ImageButton backButton;
    public ImageButton topRightButton;
    public ImageButton humanButton;
    public ImageButton buildingButton;
    public ImageButton carButton;
    public Button searchButton;
    public Button addressButton;
    public Button operationButton;
}
