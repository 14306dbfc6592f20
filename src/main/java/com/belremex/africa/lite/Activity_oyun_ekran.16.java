package com.belremex.africa.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    // Time of the last accepted click, used to ignore rapid repeated taps
    private static long son_tiklama_zamani = 0;

    public String paraBirimSimge = "$";

    public List<Integer> sayiListesi;
    public List<String> isimListesi;

    public TextView txtView;
    public TextView txtView2;

    public Button cevap;

    /**
     * Runs a progress bar for a random 1.5 to 4.3 s, then grants the reward for rewardType. Types
     * 1 to 4 each add rewardAmount to the player's money. Any other type grants nothing and leaves
     * the dialog open.
     */
    private void runRewardAnimation(
            ProgressBar progressBar,
            Button takipBtn,
            Button kabulBtn,
            int rewardType,
            int rewardAmount,
            int targetValue,
            int newPreference,
            Dialog diyalogPencere,
            String targetName,
            int patentValue,
            View v) {
        try {
            // Taps within 450 ms of the last accepted tap are dropped without touching the
            // buttons.
            if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.son_tiklama_zamani) < 450) {
                return;
            }
            Activity_oyun_ekran.son_tiklama_zamani = SystemClock.elapsedRealtime();

            try {
                progressBar.setVisibility(View.VISIBLE);
                // Both buttons are disabled and dimmed so the reward cannot be requested again
                // while the bar runs. Nothing in this method enables them again.
                kabulBtn.setEnabled(false);
                takipBtn.setEnabled(false);
                kabulBtn.setAlpha(0.40f);
                takipBtn.setAlpha(0.40f);

                // Given a single value, the animator reads the current progress as its start and
                // runs to 100.
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{100});
                progressAnimator.setDuration(GameHelper.randomInRange(1500, 4300));
                // Adding the listener after start() still works, because the duration is at least
                // 1500 ms and the end callback comes later on the same thread.
                progressAnimator.start();

                // The reward is granted once the progress animation finishes
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animation) {
                    }

                    // Android also calls onAnimationEnd after a cancel, so a cancelled animation
                    // still grants the reward.
                    public void onAnimationEnd(Animator animation) {
                        try {
                            if (rewardType == 1) {
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                // Sets field 13 of the '#'-separated record under "oyunULKE" plus
                                // targetValue to newPreference. For example, target 7 updates the
                                // key "oyunULKE7".
                                String rakipVekil = Activity_oyun_ekran.this.getSharedPreferences("dat7756396242", 0).getString("oyunULKE" + targetValue, "HATA");
                                String cikti = GameHelper.replaceField(rakipVekil, "#", 13, String.valueOf(newPreference));
                                Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "oyunULKE" + targetValue, cikti);
                                // The money is written before refreshScreen, so the refreshed
                                // screen already shows the new total.
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_kabul) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.paraBirimSimge,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 2) {
                                GameHelper.logError("teknoloji");
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_tekno).replace("11111", targetName) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.paraBirimSimge,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 3) {
                                GameHelper.logError("lojistik");
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));
                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_destek).replace("11111", targetName) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.paraBirimSimge,
                                        R.drawable.savas_ekran_para);
                                return;
                            }

                            if (rewardType == 4) {
                                Activity_oyun_ekran.this.adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(rewardAmount));

                                // Only field 0 of patent_durum changes. The four-field default is
                                // used when the key is absent.
                                String patentVekil = Activity_oyun_ekran.this.getSharedPreferences("dat7756396242", 0).getString("patent_durum", "0#0#0#0");
                                String cikti = GameHelper.replaceField(patentVekil, "#", 0, String.valueOf(patentValue));
                                Activity_oyun_ekran.savePreference(Activity_oyun_ekran.this, "patent_durum", cikti);

                                Activity_oyun_ekran.this.refreshScreen();
                                diyalogPencere.dismiss();

                                Activity_oyun_ekran.showMessageWithIcon(Activity_oyun_ekran.this,
                                        Activity_oyun_ekran.this.getResources().getString(R.string.tek975261745_son_kabul) + "\n" +
                                                Activity_oyun_ekran.this.getResources().getString(R.string.guven_para) + "+" +
                                                GameHelper.formatNumber(String.valueOf(rewardAmount)) + " " + Activity_oyun_ekran.this.paraBirimSimge,
                                        R.drawable.savas_ekran_para);
                            }
                        } catch (Exception e) {
                            GameHelper.logError(e.getMessage());
                        }
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }

                    public void onAnimationStart(Animator animation) {
                    }
                });
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Only the PREMIUM edition closes this dialog and opens the police screen. Otherwise an info
     * dialog is shown on top and this dialog stays open.
     */
    private void showPoliceDialog(Dialog diyalogPencere, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 540) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    diyalogPencere.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_polis");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Adds one to the world date, which is stored as a string. An absent key counts as 0, so the
     * first call stores "1". A non-numeric value makes the parse throw; this is logged and the
     * date stays unchanged.
     */
    private void incrementWorldDate() {
        try {
            long yeniTarih = Long.parseLong(getSharedPreferences("dat7756396242", 0).getString("dunya_tarih", "0")) + 1;
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
            editor.putString("dunya_tarih", String.valueOf(yeniTarih));
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void showWorldNews() {
        try {
            Dialog diyalogPencere = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Value 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
            // Android throws.
            diyalogPencere.requestWindowFeature(1);
            diyalogPencere.setContentView(R.layout.custom_dunya_haberler);
            diyalogPencere.setCancelable(true);

            ImageButton kapatBtn = (ImageButton) diyalogPencere.findViewById(R.id.xml_world_haber_kapat);
            ImageView gazeteResmi = (ImageView) diyalogPencere.findViewById(R.id.xml_world_haber_gzt);
            RadioGroup gazeteRadio = (RadioGroup) diyalogPencere.findViewById(R.id.xml_world_haber_radio);
            RadioButton gazeteSec1 = (RadioButton) diyalogPencere.findViewById(R.id.xml_world_haber_sec1);
            RadioButton gazeteSec2 = (RadioButton) diyalogPencere.findViewById(R.id.xml_world_haber_sec2);
            ListView gazeteListe = (ListView) diyalogPencere.findViewById(R.id.xml_world_haber_liste);

            try {
                Glide.with(this).load(R.drawable.gazete_ab_res).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(gazeteResmi);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // "0" or an absent key checks the first newspaper, and any other stored value checks
            // the second.
            if (getSharedPreferences("dat7756396242", 0).getString("haberler_gazete", "0").equals("0")) {
                gazeteSec1.setChecked(true);
                gazeteSec2.setChecked(false);
            } else {
                gazeteSec1.setChecked(false);
                gazeteSec2.setChecked(true);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so with no news the list is hidden.
            if (sayiListesi.size() > 0) {
                gazeteListe.setVisibility(0);

                ArrayList<HashMap<String, String>> haberListesi = new ArrayList<HashMap<String, String>>();
                // The two lists are read in parallel by index, so isimListesi needs at least as
                // many entries as sayiListesi.
                for (int i = 0; i < sayiListesi.size(); i++) {
                    HashMap<String, String> element = new HashMap<String, String>();
                    // The drawable id is stored as text. SimpleAdapter parses a numeric string
                    // bound to an ImageView as a resource id.
                    element.put("hp_res", sayiListesi.get(i).toString());
                    element.put("hp_ad", isimListesi.get(i));
                    haberListesi.add(element);
                }
                // Newest news first
                Collections.reverse(haberListesi);

                String[] anahtarlar = {"hp_res", "hp_ad"};
                int[] degerler = {R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay};
                gazeteListe.setAdapter(new SimpleAdapter(getBaseContext(), haberListesi, R.layout.gazete_solo, anahtarlar, degerler));
            } else {
                gazeteListe.setVisibility(8);
            }

            gazeteRadio.setOnCheckedChangeListener((group, checkedId) -> {
                selectNewsOption(gazeteSec1, gazeteSec2, group, checkedId);
            });

            kapatBtn.setOnClickListener((_view) -> {
                Activity_oyun_ekran.dismissDialogShort(diyalogPencere, _view);
            });

            diyalogPencere.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * 450 ms throttle. An accepted tap restarts the window for every other handler.
     */
    private static void dismissDialog2(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 450) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same gate as showPoliceDialog, but it opens the prison screen.
     */
    private void showPrisonDialog(Dialog diyalogPencere, View v) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 540) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                try {
                    diyalogPencere.dismiss();
                    GameHelper.launchActivity(this, getPackageName(), "Activity_hapis");
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            } else {
                try {
                    new InfoDialog(this, getResources()).show();
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Runs one game turn, and the game over and victory checks come before the date advances.
     * These calls share a single try, so an exception escaping any of them skips every later step,
     * including refreshScreen.
     */
    private void runAllUpdates() {
        try {
            checkGameOver();
            checkConquestVictory();
            checkTimeVictory();
            incrementWorldDate();
            recalculateStats();
            applyTaxes();
            processCreditRepayment();
            applyDailyIncome();
            updateCountryEconomy();
            decrementSystemCounters();
            triggerWorldEvents();
            collectPatrolRewards();
            claimPendingRewards();
            processTourismIncome();
            processSecretMissions();
            updateMines();
            showTradeDialog();
            showRandomEventDialog2();
            reduceArmySupport();
            resolveCampaign();
            processCouncilTurn();
            awardPatentBonus();
            showPatentDialog();
            collectPowerIncome();
            updateFactoryProduction();
            triggerRegionEvents();
            showPuppetDialog();
            processCoProduction();
            processCreditPayments();
            triggerAiEvent();
            updateSpyAnalysis();

            // Active UN sanctions can block parts of the AI's actions
            try {
                // Field 0 "DEVAM" marks an active sanction, and field 2 says which AI group it
                // blocks: 1 for attacks, 2 for weapon purchases, 3 for spy events. Only one code
                // is held, so at most one group is skipped. For example, "DEVAM#0#2#0#0#0#0#0"
                // skips grantAiWeapon alone, while the default "YOK..." record blocks nothing.
                String bmDurum = getSharedPreferences("dat7756396242", 0).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmIsim = GameHelper.getHashField(bmDurum, 0);
                String bmKod = GameHelper.getHashField(bmDurum, 2);
                if (bmIsim.equals("DEVAM") && bmKod.equals("1")) {
                    GameHelper.logError("Yapayzeka Tüm Saldırılar Engelleme Yapıldı.");
                } else {
                    increaseWorldAnger();
                    triggerWorldChaos();
                    handleEnemyAttack();
                    checkProtectionOutcome();
                    loadSiberSlots();
                    showMissileThreatDialog();
                }

                if (!bmIsim.equals("DEVAM") || !bmKod.equals("2")) {
                    grantAiWeapon();
                } else {
                    GameHelper.logError("Yapayzeka Silah Satınalma Engeli.");
                }

                if (!bmIsim.equals("DEVAM") || !bmKod.equals("3")) {
                    showSpyEvent();
                    showRandomEventDialog();
                } else {
                    GameHelper.logError("Yapayzeka Ajan Faaliyetleri Engelleme.");
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            try {
                // The premium-only steps share one try. A failure in one skips the rest of this
                // group, but not warnLowStats or refreshScreen.
                if (GameHelper.editionNames[0].equals("PREMIUM")) {
                    try {
                        handleImmigrants();
                        initExchangeRates();
                        resumeSporGame();
                        processCampaign();
                        showMediaDialog();
                        processBmState();
                        triggerRandomRegionEvent();
                        showIndustryOffer();
                        updateSatelliteAtmosphere();
                        rollCommonEvent("1");
                        rollCommonEvent("2");
                        rollCommonEvent("3");
                        initMarketStocks();
                        updateCenterState();
                        updatePrisonState();
                        refreshOrganizationState();
                        initViews();
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }

            // These run last so the warnings and the screen reflect every change made above.
            warnLowStats();
            refreshScreen();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Appends one news entry. The two lists have to grow together, because showWorldNews pairs
     * them by index.
     */
    private void addNewsItem(int i, String s) {
        try {
            sayiListesi.add(Integer.valueOf(i));
            isimListesi.add(s);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * A draw above 60 out of 1 to 100 shows the aircraft or missile message with no loss.
     * Otherwise 1124 to 15200 population is removed. frameStrikeKod 4 picks the aircraft text, and
     * any other value picks the missile text.
     */
    private void handleStrikeOption(Dialog diyalogPencere, int frameStrikeKod, View _view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 700) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            try {
                if (GameHelper.randomInRange(1, 100) > 60) {
                    diyalogPencere.dismiss();
                    showImageToast(frameStrikeKod == 4 ? getResources().getString(R.string.kurulus2495725871_atak_bb_ucak)
                                    : getResources().getString(R.string.kurulus2495725871_atak_bb_fuze),
                            R.drawable.resim_uygun);
                } else {
                    int bomba = GameHelper.randomInRange(1124, 15200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(bomba));
                    diyalogPencere.dismiss();
                    showImageToast(
                            getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(bomba)),
                            R.drawable.resim_hata);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Uses the shortest window, 240 ms. A dropped tap does not reset the timestamp.
     */
    private static void dismissDialogDelayed(Dialog diyalog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 240) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            diyalog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    private void processSecretMissions() {
        try {
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

                // Upkeep cost of the active secret projects
                try {
                    // Each project flagged "1" adds its cost: fields 0, 1 and 2 cost 35000, 50000
                    // and 70000. All three together take 155000 per call, and none subtracts 0.
                    String gizliArg4 = prefs.getString("gizli_arg4", "0#0#0");
                    int gelir = 0;
                    if (GameHelper.getHashField(gizliArg4, 0).equals("1")) {
                        gelir += 35000;
                    }
                    if (GameHelper.getHashField(gizliArg4, 1).equals("1")) {
                        gelir += 50000;
                    }
                    if (GameHelper.getHashField(gizliArg4, 2).equals("1")) {
                        gelir += 70000;
                    }
                    adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(gelir));
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {
                    // Acts only when field 0 of gizli_arg1 is "1" and at least one project is
                    // flagged. A non-numeric field in gizli_arg2 makes the parse throw, and this
                    // step is skipped.
                    if (GameHelper.randomInRange(1, 100) > 90) {
                        String gizliArg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
                        String gizliArg2 = prefs.getString("gizli_arg2", "0#0");
                        String gizliArg4 = prefs.getString("gizli_arg4", "0#0#0");
                        if (GameHelper.getHashField(gizliArg1, 0).equals("1")) {
                            if (GameHelper.getHashField(gizliArg4, 0).equals("1")
                                    || GameHelper.getHashField(gizliArg4, 1).equals("1")
                                    || GameHelper.getHashField(gizliArg4, 2).equals("1")) {
                                String arg2Ilk = GameHelper.getHashField(gizliArg2, 0);
                                String arg2Ikinci = GameHelper.getHashField(gizliArg2, 1);
                                long sihiraz = Long.parseLong(arg2Ilk)
                                        + GameHelper.randomInRange(1, 3);
                                long sihirhammadde = Long.parseLong(arg2Ikinci)
                                        + GameHelper.randomInRange(1, 2);
                                // Raise the first value, the second one or both
                                int seçenek = GameHelper.randomInRange(1, 3);
                                if (seçenek == 1) {
                                    String cikti = arg2Ilk + "#" + Long.toString(sihirhammadde);
                                    putPreference("gizli_arg2", cikti);
                                } else if (seçenek == 2) {
                                    String cikti = Long.toString(sihiraz) + "#" + arg2Ikinci;
                                    putPreference("gizli_arg2", cikti);
                                } else if (seçenek == 3) {
                                    String cikti = Long.toString(sihiraz) + "#" + Long.toString(sihirhammadde);
                                    putPreference("gizli_arg2", cikti);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                try {
                    // Draws from 1 to 106. Field 2 of gizli_arg1 grows by 35000 to 85000, but only
                    // while the uprising count is above 0.
                    if (GameHelper.randomInRange(1, 106) > 75) {
                        String gizliArg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
                        String gorevMeta = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
                        String cephaneStr = GameHelper.getHashField(gizliArg1, 2);
                        int isyanSayisi = Integer.parseInt(GameHelper.getHashField(gorevMeta, 0));
                        if (isyanSayisi > 0) {
                            String cikti = GameHelper.replaceField(gizliArg1, "#", 2, String.valueOf(Long.parseLong(cephaneStr) + GameHelper.randomInRange(35000, 85000)));
                            putPreference("gizli_arg1", cikti);
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // Progress of the secret uprising mission
                try {
                    if (GameHelper.randomInRange(1, 120) > 89) {
                        String gorevMeta = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
                        String isyanSayisiStr = GameHelper.getHashField(gorevMeta, 0);
                        String yüzdeStr = GameHelper.getHashField(gorevMeta, 1);
                        String kacinmaStr = GameHelper.getHashField(gorevMeta, 3);
                        if (Integer.parseInt(isyanSayisiStr) > 0) {
                            // At 100 percent the mission is only logged, and progress and evasion
                            // stop. Below 100 percent with evasion at 0, nothing happens.
                            if (Integer.parseInt(yüzdeStr) >= 100) {
                                GameHelper.logError("FETIH_UYGUN");
                            } else if (Integer.parseInt(kacinmaStr) > 0) {
                                String mesaj;
                                // A draw above 34 takes the evasion path. Of those, 37 in 100
                                // return here, which skips only the news item, since this is the
                                // last step.
                                if (GameHelper.randomInRange(1, 100) > 34) {
                                    if (GameHelper.randomInRange(1, 100) <= 37) {
                                        return;
                                    }
                                    String yeniKacinma = GameHelper.decrementClamped(kacinmaStr);
                                    // When evasion reaches "0", the whole record is reset, ending
                                    // the mission.
                                    if (yeniKacinma.equals("0")) {
                                        putPreference("gizli_gorev_isyan", "0#0#0#0");
                                        mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                                + getResources().getString(R.string.tes459_gazete3);
                                    } else {
                                        String cikti = GameHelper.replaceField(gorevMeta, "#", 3, yeniKacinma);
                                        putPreference("gizli_gorev_isyan", cikti);
                                        mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                                + getResources().getString(R.string.tes459_gazete1);
                                    }
                                } else {
                                    // Progress is capped, so 98 plus 5 gives 100, not 103. The
                                    // news item shows the old and new percent.
                                    int yeniYuzde = Math.min(100, Integer.parseInt(yüzdeStr) + GameHelper.randomInRange(2, 6));
                                    String cikti = GameHelper.replaceField(gorevMeta, "#", 1, String.valueOf(yeniYuzde));
                                    putPreference("gizli_gorev_isyan", cikti);
                                    mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                                            + getResources().getString(R.string.tes459_gazete2)
                                            + "\n%" + yüzdeStr + " --> %" + yeniYuzde;
                                }
                                addNewsItem(R.drawable.gizli_logo, mesaj);
                            }
                        }
                    }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Same as handleStrikeOption but with a lower bar of 30, so the no-loss outcome is more
     * frequent. The loss range widens to 1124 to 35200.
     */
    private void handleStrikeOptionSafe(Dialog diyalogPencere, int frameStrikeKod, View _view) {
        try {
            if ((SystemClock.elapsedRealtime() - son_tiklama_zamani) < 700) {
                return;
            }
            son_tiklama_zamani = SystemClock.elapsedRealtime();
            try {
                if (GameHelper.randomInRange(1, 100) > 30) {
                    diyalogPencere.dismiss();
                    showImageToast(frameStrikeKod == 4 ? getResources().getString(R.string.kurulus2495725871_atak_bb_ucak)
                                    : getResources().getString(R.string.kurulus2495725871_atak_bb_fuze),
                            R.drawable.resim_uygun);
                } else {
                    int bomba = GameHelper.randomInRange(1124, 35200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(bomba));
                    diyalogPencere.dismiss();
                    showImageToast(
                            getResources().getString(R.string.kaybet_nufus) + GameHelper.formatNumber(String.valueOf(bomba)),
                            R.drawable.resim_hata);
                }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Ignores the throttle and leaves the shared timestamp unchanged.
     */
    private static void dismissDialogImmediately(Dialog diyalog, View view) {
        try {
            diyalog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
