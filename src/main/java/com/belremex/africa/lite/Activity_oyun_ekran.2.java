package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Game screen activity. Game state lives in the "dat7756396242" preferences as '#'-separated
 * records, and some fields are '-'-separated sub-records. Handlers read a record, change fields,
 * and write it back with putPreference.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    private static final long DIALOG_CLICK_COOLDOWN_MS = 900L;
    private static final long MENU_CLICK_COOLDOWN_MS = 300L;
    /**
     * Static, so one cooldown is shared by every dialog handler and every instance of this screen.
     * A click on any guarded button blocks all the others until the interval passes.
     */
    private static long lastClickTime;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
    public Button actionButton;

    /**
     * Shows the tender dialog for one construction center. Opening it writes field 1 as "8" before
     * any views are filled. If that write fails, it is only logged and the dialog still opens.
     */
    private void showConstructionTenderDialog(int centerIndex) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ihale);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout bina1Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas1);
            LinearLayout bina2Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas2);
            LinearLayout bina3Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas3);
            LinearLayout bina4Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas4);
            LinearLayout bina5Panel = dialog.findViewById(R.id.cus_insaat_ih3276_canvas5);
            TextView infoText = dialog.findViewById(R.id.cus_insaat_ih3276_info);
            TextView bina1Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta1);
            TextView bina2Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta2);
            TextView bina3Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta3);
            TextView bina4Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta4);
            TextView bina5Text = dialog.findViewById(R.id.cus_insaat_ih3276_orta5);
            ImageButton acceptBtn = dialog.findViewById(R.id.cus_insaat_ih3276_kapat);
            ImageButton bina1Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn1);
            ImageButton bina2Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn2);
            ImageButton bina3Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn3);
            ImageButton bina4Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn4);
            ImageButton bina5Btn = dialog.findViewById(R.id.cus_insaat_ih3276_btn5);
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The default record has 17 fields. Fields 0 to 11 are single values and fields 12 to
            // 16 are five-part bid records, so a missing key reads as "no active bids".
            String ihaleVeri = prefs.getString("insaat_durum" + centerIndex, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String binaSeviye = GameHelper.getHashField(ihaleVeri, 2);
            String playerBina = GameHelper.getHashField(ihaleVeri, 5);
            // Fields 12..16 hold the five bids, each a "-" separated record
            String b1 = GameHelper.getHashField(ihaleVeri, 12);
            String b2 = GameHelper.getHashField(ihaleVeri, 13);
            String b3 = GameHelper.getHashField(ihaleVeri, 14);
            String b4 = GameHelper.getHashField(ihaleVeri, 15);
            String b5 = GameHelper.getHashField(ihaleVeri, 16);
            try {
                // This write is separate from the later try, so the stored status changes even if
                // building the bid text throws afterwards.
                ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 1, "8");
                putPreference("insaat_durum" + centerIndex, ihaleVeri);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            try {
                int aktiflik = 0;
                // A bid counts as active only when its first dash field is exactly "1". Any other
                // value, including an empty string, leaves it out.
                if (GameHelper.getDashField(b1, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b2, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b3, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b4, 0).equals("1")) aktiflik++;
                if (GameHelper.getDashField(b5, 0).equals("1")) aktiflik++;
            if (aktiflik > 0) {
                    // The next building level picks a string resource by name. Level 2 looks up
                    // "insaat9152_ekle6277_e3". A non-numeric level throws here, the text stays
                    // unset, and the dialog is still shown.
                    int intf = Integer.parseInt(binaSeviye) + 1;
                    String intfStr = String.valueOf(intf);
                    CharSequence info9152 = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_ekle6277_h1), "#000000", 1.0f);
                    CharSequence info9152e = GameHelper.createStyledText(getStringByName("insaat9152_ekle6277_e" + intfStr) + "\n\n", "#154889", 1.0f);
                    String ozel1 = getResources().getString(R.string.insaat9152_teklif_liste1);
                    // "11111" is the placeholder in the resource text that receives the active-bid
                    // count.
                    ozel1 = ozel1.replace("11111", String.valueOf(aktiflik));
                    CharSequence info9152eoo1 = GameHelper.createStyledText(ozel1, "#633517", 1.0f);
                    infoText.setText(TextUtils.concat(info9152, info9152e, info9152eoo1));
                    bindBuildingInfo(b1, bina1Panel, bina1Text);
                    bindBuildingInfo(b2, bina2Panel, bina2Text);
                    bindBuildingInfo(b3, bina3Panel, bina3Text);
                    bindBuildingInfo(b4, bina4Panel, bina4Text);
                    bindBuildingInfo(b5, bina5Panel, bina5Text);
                } else {
                    CharSequence zerokap = GameHelper.createStyledText(getResources().getString(R.string.insaat9152_teklif_liste2), "#a02128", 1.0f);
                    infoText.setText(TextUtils.concat(zerokap));
                    // With no active bids, all five pick buttons are disabled and their panels
                    // hidden, so only the accept button can react.
                    bina1Btn.setEnabled(false);
                    bina2Btn.setEnabled(false);
                    bina3Btn.setEnabled(false);
                    bina4Btn.setEnabled(false);
                    bina5Btn.setEnabled(false);
                    bina1Panel.setVisibility(View.GONE);
                    bina2Panel.setVisibility(View.GONE);
                    bina3Panel.setVisibility(View.GONE);
                    bina4Panel.setVisibility(View.GONE);
                    bina5Panel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
            // playerBina is field 5 as read when the dialog opened. It is not re-read at click
            // time.
            acceptBtn.setOnClickListener(v -> acceptConstructionOffer(playerBina, centerIndex, dialog, v));
            bina1Btn.setOnClickListener(v -> onOption12Click(dialog, centerIndex, v));
            bina2Btn.setOnClickListener(v -> onOption13Click(dialog, centerIndex, v));
            bina3Btn.setOnClickListener(v -> onDialogAction14Click(dialog, centerIndex, v));
            bina4Btn.setOnClickListener(v -> onDialogAction15Click(dialog, centerIndex, v));
            bina5Btn.setOnClickListener(v -> onDialogAction16Click(dialog, centerIndex, v));
            dialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Removes a random amount of population using one of three ranges: 524 to 2200, 724 to 8200,
     * or 5124 to 65200. The first roll (above 40) picks between the two smaller ranges. The second
     * roll (above 30) picks the smallest. The toast appears only after the store, refresh and
     * dismiss all succeed.
     */
    private void handlePopulationLoss(Dialog dialog, View v) {
        try {
            // A click inside the cooldown returns early and leaves the dialog open.
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String toastMsg;
            if (GameHelper.randomInRange(1, 100) > 40) {
                if (GameHelper.randomInRange(1, 100) > 30) {
                    int kayip = GameHelper.randomInRange(524, 2200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                    refreshScreen();
                    dialog.dismiss();
                    toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
                } else {
                    int kayip = GameHelper.randomInRange(724, 8200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                    refreshScreen();
                    dialog.dismiss();
                    toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
                }
            } else {
                int kayip = GameHelper.randomInRange(5124, 65200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayip));
                refreshScreen();
                dialog.dismiss();
                toastMsg = getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(kayip));
            }
            showImageToast(toastMsg, R.drawable.resim_hata);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Static, so it can only use the shared static cooldown. Like the other guarded handlers, it
     * ignores clicks inside that interval.
     */
    private static void dismissWithCooldown(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes ten buy rates and ten sell rates. Each buy rate is drawn from 4584 to 7000. Sell
     * rates start at 3584, with a different upper bound per position. List order is kept in the
     * stored strings, so position i of both lists belongs together.
     */
    private void generateMarketRates() {
        try {
            List<String> karilar = new ArrayList<>();
            List<String> alliklar = new ArrayList<>();
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            karilar.add(String.valueOf(GameHelper.randomInRange(4584, 7000)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5710)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5210)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5810)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5910)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 6110)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5410)));
            alliklar.add(String.valueOf(GameHelper.randomInRange(3584, 5510)));
            // List.toString gives "[a, b, ...]". That text is passed through normalizeDelimiters
            // before it is stored.
            String karilarStr = GameHelper.normalizeDelimiters(karilar.toString());
            String allikarStr = GameHelper.normalizeDelimiters(alliklar.toString());
            putPreference("piyasa_kur_al", karilarStr);
            putPreference("piyasa_kur_sat", allikarStr);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Copies the parts of the chosen bid into the center record. binaNo is the hash-field index of
     * that bid. Dash field 1 goes to field 6, 2 to field 9, 3 to field 3 and 4 to field 8. Field 1
     * becomes "7" and field 0 becomes "1".
     */
    private void acceptTenderOffer(Dialog dialog, int a, int binaNo) {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ihaleVeri = sharedProg.getString("insaat_durum" + a, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String tek = GameHelper.getHashField(ihaleVeri, binaNo);
            String tl = GameHelper.getDashField(tek, 1);
            String demir = GameHelper.getDashField(tek, 2);
            String tas = GameHelper.getDashField(tek, 3);
            String beton = GameHelper.getDashField(tek, 4);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 1, "7");
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 3, tas);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 6, tl);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 8, beton);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 9, demir);
            ihaleVeri = GameHelper.replaceField(ihaleVeri, "#", 0, "1");
            // The record is stored in one write after all edits. A failure earlier in the method
            // leaves the stored record unchanged and the dialog open.
            putPreference("insaat_durum" + a, ihaleVeri);
            dialog.dismiss();
            showImageToast(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * A roll above 73 removes 1 to 5 happiness points. Otherwise a second, independent roll above
     * 60 shows the "no effect" toast. The dialog is dismissed on success and on exception, but not
     * when the cooldown returns early.
     */
    private void handleMoodEvent(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameHelper.randomInRange(1, 100) > 73) {
                int puan = GameHelper.randomInRange(1, 5);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(puan));
                refreshScreen();
                String a = getResources().getString(R.string.med_gelen_msg);
                String b = getResources().getString(R.string.mutluluk) + "-" + puan;
                showImageToast(a + "\n" + b, R.drawable.med_bina);
            } else if (GameHelper.randomInRange(1, 100) > 60) {
                showImageToast(getResources().getString(R.string.med_etkisiz1), R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Resets field 24 of the country record to an empty five-part entry.
     */
    private void completeCountryOrder(int c, Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences sharedOyun = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ulke = sharedOyun.getString("oyunULKE" + c, "");
            ulke = GameHelper.replaceField(ulke, "#", 24, "0-0-0-0-0");
            putPreference("oyunULKE" + c, ulke);
            dialog.dismiss();
            StyleableToast.makeText(this, getResources().getString(R.string.kukla_tamamen), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void initExchangeRates() {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Rates are regenerated only when getModulo30 of the world date returns 0. The date
            // defaults to "1" when missing.
            if (GameHelper.getModulo30(sharedProg.getString("dunya_tarih", "1")) == 0) {
                generateMarketRates();
                addNewsItem(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The four arguments are field indexes into the eight-field "insaat_insan" record. Nothing
     * happens unless the ikinci field is exactly "1".
     */
    private void assignWorkers(int birinci, int ikinci, int atar, int ekar) {
        try {
            SharedPreferences sharedPlayer = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String insaatInsanVeri = sharedPlayer.getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String birinciVeri = GameHelper.getHashField(insaatInsanVeri, birinci);
            String ikinciVeri = GameHelper.getHashField(insaatInsanVeri, ikinci);
            String atarVeri = GameHelper.getHashField(insaatInsanVeri, atar);
            String ekarVeri = GameHelper.getHashField(insaatInsanVeri, ekar);
            String sonuc;
            // Each call counts the atar field down. When it reaches "0", ekar is added to birinci,
            // and ikinci and ekar are cleared. For example, birinci 10, ikinci 1, atar 1 and ekar
            // 4 become 14, 0, 0 and 0.
            if (ikinciVeri.equals("1")) {
                String sonucb = GameHelper.decrementClamped(atarVeri);
                String insaatInsan1 = GameHelper.replaceField(insaatInsanVeri, "#", atar, sonucb);
                if (sonucb.equals("0")) {
                    // Parsed as long. A non-numeric field throws, and neither record version is
                    // stored.
                    String eklenenNufus = String.valueOf(Long.parseLong(birinciVeri) + Long.parseLong(ekarVeri));
                    String insaatInsan2 = GameHelper.replaceField(insaatInsan1, "#", birinci, eklenenNufus);
                    String insaatInsan3 = GameHelper.replaceField(insaatInsan2, "#", ikinci, "0");
                    String insaatInsan4 = GameHelper.replaceField(insaatInsan3, "#", ekar, "0");
                    putPreference("insaat_insan", insaatInsan4);
                    String jpbinaj;
                    int res;
                    // The news image and text depend only on whether birinci is field 0.
                    if (birinci == 0) {
                        res = R.drawable.insaat_adam1;
                        jpbinaj = getResources().getString(R.string.insaat9152_insan3251_son2) + "\n(" + ekarVeri + "x)";
                    } else {
                        res = R.drawable.insaat_adam2;
                        jpbinaj = getResources().getString(R.string.insaat9152_insan3251_son3) + "\n(" + ekarVeri + "x)";
                    }
                    addNewsItem(res, jpbinaj);
                    sonuc = ">> " + insaatInsan4;
                } else {
                    putPreference("insaat_insan", insaatInsan1);
                    sonuc = ">> " + insaatInsan1;
                }
                // The resulting record is written through logError as a trace line, not as an
                // error.
                GameHelper.logError(sonuc);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same flow as handleMoodEvent, with a stricter first roll (above 79) and 2 to 4 points
     * removed.
     */
    private void handleMoodEventHigh(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < DIALOG_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameHelper.randomInRange(1, 100) > 79) {
                int puan = GameHelper.randomInRange(2, 4);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(puan));
                refreshScreen();
                String a = getResources().getString(R.string.med_gelen_msg);
                String b = getResources().getString(R.string.mutluluk) + "-" + puan;
                showImageToast(a + "\n" + b, R.drawable.med_bina);
            } else if (GameHelper.randomInRange(1, 100) > 60) {
                showImageToast(getResources().getString(R.string.med_etkisiz1), R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameHelper.logError(e.getMessage());
        }
    }

    private void openGuideActivity(Dialog dialog, View v) {
        try {
            // Uses the shorter menu cooldown, but it still updates the shared lastClickTime.
            // Opening the guide therefore also delays the next dialog click.
            if (SystemClock.elapsedRealtime() - lastClickTime < MENU_CLICK_COOLDOWN_MS) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameHelper.launchActivity(this, getPackageName(), "Activity_rehber");
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Advances the center record "po_merkez" by one step. Field 16 counts down on every call.
     * Field 7 counts down only while field 6 is "DEVAM". On reaching "0", field 6 returns to "YOK"
     * and field 8 gains 20 to 50.
     */
    private void updateCenterState() {
        try {
            SharedPreferences sharedProg = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String mdTarih = sharedProg.getString("dunya_tarih", "1");
            String merkezTemel = sharedProg.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String merkezVir1 = GameHelper.getHashField(merkezTemel, 0);
            String merkezVir2 = GameHelper.getHashField(merkezTemel, 1);
            String merkezMrm = GameHelper.getHashField(merkezTemel, 2);
            String merkezDem = GameHelper.getHashField(merkezTemel, 3);
            String merkezTas = GameHelper.getHashField(merkezTemel, 4);
            String merkezBet = GameHelper.getHashField(merkezTemel, 5);
            String merkezIhale = GameHelper.getHashField(merkezTemel, 6);
            String merkezNo = GameHelper.getHashField(merkezTemel, 7);
            String merkezPuan = GameHelper.getHashField(merkezTemel, 8);
            String merkezMes = GameHelper.getHashField(merkezTemel, 9);
            String vir1 = "0";
            String vir2 = "0";
            String vir3 = "0";

            // All later edits build on merkezTemelGo, so this decrement is always part of the
            // stored result.
            String merkezTemelGo = GameHelper.replaceField(merkezTemel, "#", 16, GameHelper.decrementClamped(GameHelper.getHashField(merkezTemel, 16)));
            if (merkezIhale.equals("DEVAM")) {
                String notATemp = GameHelper.decrementClamped(merkezNo);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 7, notATemp);
                if (notATemp.equals("0")) {
                    String yomanisim = merkezPuan;
                    int ekle = Integer.parseInt(yomanisim) + GameHelper.randomInRange(20, 50);
                    String ekleStr = String.valueOf(ekle);
                    merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 6, "YOK");
                    merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 8, ekleStr);
                    int res = R.drawable.po_res2;
                    String aktarma = getResources().getString(R.string.po81944_vez6);
                    addNewsItem(res, aktarma);
                }
            }
            if (GameHelper.randomInRange(1, 100) > 84) {
                String yomanisim = merkezMes;
                int ekle = Integer.parseInt(yomanisim) + GameHelper.randomInRange(1, 3);
                // Field 9 rises by 1 to 3 on about one roll in six and is capped at 100.
                int ekle2 = Math.min(100, ekle);
                String ekleStr = String.valueOf(ekle2);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 9, ekleStr);
            }
            if (GameHelper.getModulo30(mdTarih) == 0) {
                if (Integer.parseInt(merkezVir1) > 0) {
                    // Each source field adds at most its cap plus a random bonus. Field 0 at 25
                    // adds 17 plus 2 to 6, so 19 to 23. A source of 0 or less adds nothing.
                    vir1 = String.valueOf(Math.min(17, Integer.parseInt(merkezVir1)) + GameHelper.randomInRange(2, 6));
                }
                if (Integer.parseInt(merkezVir2) > 0) {
                    vir2 = String.valueOf(Math.min(13, Integer.parseInt(merkezVir2)) + GameHelper.randomInRange(2, 5));
                }
                if (Integer.parseInt(merkezMrm) > 0) {
                    vir3 = String.valueOf(Math.min(10, Integer.parseInt(merkezMrm)) + GameHelper.randomInRange(1, 3));
                }
                String yomanisim = vir1;
                long ekle = Long.parseLong(merkezDem) + Long.parseLong(yomanisim);
                String ekleStr = String.valueOf(ekle);
                yomanisim = vir2;
                ekle = Long.parseLong(merkezTas) + Long.parseLong(yomanisim);
                String ekleStr2 = String.valueOf(ekle);
                yomanisim = vir3;
                ekle = Long.parseLong(merkezBet) + Long.parseLong(yomanisim);
                String ekleStr3 = String.valueOf(ekle);
                int toplamVir = Integer.parseInt(vir1) + Integer.parseInt(vir2) + Integer.parseInt(vir3);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 3, ekleStr);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 4, ekleStr2);
                merkezTemelGo = GameHelper.replaceField(merkezTemelGo, "#", 5, ekleStr3);
                // The news item is added only when at least one of the three sources contributed.
                if (toplamVir > 0) {
                    addNewsItem(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));
                }
            }
            // One write stores every change to the center. The unrest check below uses merkezMes
            // as read at the start, not the value raised at 379.
            putPreference("po_merkez", merkezTemelGo);
            if (GameHelper.randomInRange(1, 100) > 90) {
                int mes2 = GameHelper.randomInRange(45, 70);
                // The threshold is redrawn from 45 to 70 each time. If it is exceeded, one roll in
                // about four gives only the warning text, and otherwise 2 to 5 happiness points
                // are lost.
                if (Integer.parseInt(merkezMes) > mes2) {
                    String jpbinaj;
                    if (GameHelper.randomInRange(1, 100) > 26) {
                        int rndMutPuan = GameHelper.randomInRange(2, 5);
                        adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(rndMutPuan));
                        jpbinaj = getResources().getString(R.string.po81944_vez2) + "(%" + merkezMes + ")" + "\n" + getResources().getString(R.string.mahkum_isyan_d3) + "-" + rndMutPuan;
                    } else {
                        jpbinaj = getResources().getString(R.string.po81944_vez1) + "(%" + merkezMes + ")" + "\n" + getResources().getString(R.string.po81944_vez4);
                    }
                    addNewsItem(R.drawable.po_kelepce, jpbinaj);
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

}
