/*
 * Main menu screen of the game. onCreate applies the saved language, inflates the menu and shows
 * either the saved game's date, leader and country with Continue enabled, or a new-game prompt
 * with Continue disabled. Registering on the process lifecycle lets appInForeground and
 * appInBackground start and stop the ArkaplanSesler sound service as the whole app enters or
 * leaves the foreground. Buttons go through onClick, which opens other screens or external pages;
 * a static lastClickTime debounces them and the dialog buttons. One Volley queue serves an
 * optional web message fetch and the update check, whose result is kept in latestVersion for the
 * update button.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener for every menu button and as a process lifecycle observer; both
 * roles are set up in onCreate and the observer is removed again in onDestroy.
 */
public class Activity_genel_menu extends AppCompatActivity implements View.OnClickListener, LifecycleObserver
{
    public ImageView logoView;
    public TextView infoText;
    public TextView versionText;
    public Button marketButton;
    public Button continueButton;
    public Button newGameButton;
    public Button productsButton;
    public Button settingsButton;
    public Button aboutButton;
    public Button guideButton;
    public Button quitButton;
    public Button updateButton;
    public ImageButton rateButton;
    public ImageButton shareButton;
    /**
     * Version number read from the update file when it is higher than the stored one; stays 0 when
     * no newer version was reported, and the update button only saves it when it is non-zero.
     */
    public int latestVersion = 0; // son versiyon

    /**
     * Created either by the notification message fetch or by checkWebUpdate, whichever runs first,
     * so both requests share one queue; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Static, so every instance and every handler shares one debounce clock: the menu buttons
     * require 200 ms since the last accepted tap, openUrlAndDismiss 300 ms and exitApp 350 ms.
     */
    private static long lastClickTime = 0; // son tıklama zamanı

    /**
     * Called on the process-wide ON_STOP, which comes when no activity of the app is visible any
     * more, so the music stops when the user leaves the app rather than when moving between its
     * screens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        try {
            stopService(new Intent(this, ArkaplanSesler.class));
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Called on the process-wide ON_START; because a lifecycle observer is brought up to the
     * current state when added, this also runs right after onCreate registers it while the app is
     * already started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // "111" is the fallback when no sound choice was ever saved, so a fresh install starts
            // with that sound.
            String sesID = prefs.getString("oyun_arkaplan_ses", "111");

            // Only these three IDs start music; any other stored value leaves the service off, and
            // the service is not started again while it is already running.
            if (sesID.equals("111") || sesID.equals("222") || sesID.equals("333")) {
                if (!GameHelper.isServiceRunning(this, ArkaplanSesler.class)) {
                    try {
                        // The service is stopped before the new start, and a failure here is
                        // logged without preventing the start below.
                        stopService(new Intent(this, ArkaplanSesler.class));
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }

                    try {
                        // The chosen sound ID travels to the service as the "oynatSOUND" extra.
                        Intent bgmusic = new Intent(this, ArkaplanSesler.class);
                        bgmusic.putExtra("oynatSOUND", sesID);
                        startService(bgmusic);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Order matters: the window feature and language must be set before setContentView, the views
     * must be looked up before listeners and texts are applied, and the saved-game branch decides
     * whether Continue is enabled before any network work is queued.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Tam ekran
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // requestFeature has to come before setContentView, otherwise Android throws because
        // content was already added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // SP'de kayitli dil
        SharedPreferences shared1 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String dil = shared1.getString("oyun_ayar_dil","en");

        // Dili app resources'a ata
        Locale locale = new Locale(dil);
        // Applying the stored language ("en" when none is saved) to the base context resources
        // before inflating makes the layout and every getString call below resolve in that
        // language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Hazirla
        setContentView(R.layout.activity_oyun_menu);

        // Uygulamayi takip et
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Nesnelerle ya bagla
        logoView = (ImageView) findViewById(R.id.xml_genelmenu_logo);
        infoText = (TextView) findViewById(R.id.xml_genelmenu_bilgi);
        versionText = (TextView) findViewById(R.id.genel_menuSURUMNO);
        marketButton = (Button) findViewById(R.id.xml_genelmenuMARKET);
        continueButton = (Button) findViewById(R.id.xml_genelmenuDEVAMET);
        newGameButton = (Button) findViewById(R.id.xml_genelmenuYENIOYUN);
        productsButton = (Button) findViewById(R.id.xml_genelmenuURUNLER);
        settingsButton = (Button) findViewById(R.id.genel_menuAYARLAR);
        aboutButton = (Button) findViewById(R.id.genel_menuHAKKINDA);
        guideButton = (Button) findViewById(R.id.genel_menuREHBER);
        quitButton = (Button) findViewById(R.id.genel_menuKAPAT);
        updateButton = (Button) findViewById(R.id.genel_menuUPDATE);
        rateButton = (ImageButton) findViewById(R.id.genel_menuOYVER);
        shareButton = (ImageButton) findViewById(R.id.genel_menuSEND);

        // Tiklama olaylari qur
        marketButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        productsButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        guideButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Butonlari hazirla ve stillendir
        try {
            // Uses the first entry of GameHelper.editionNames: when it is "PREMIUM" the market
            // button is hidden, otherwise it stays visible.
            if (GameHelper.editionNames[0].equals("PREMIUM")) {
                marketButton.setVisibility(View.GONE);
            } else {
                marketButton.setVisibility(View.VISIBLE);
            }

            // Builds the version label from three styled pieces, a title line, the localized
            // version word and the version tag, then joins them with TextUtils.concat so each
            // keeps its own colour and size.
            SpannableString s1 = GameHelper.createStyledText("Global War Simulation - Africa LITE\n", "#a6001a", 0.9f);
            SpannableString s2 = GameHelper.createStyledText(getResources().getString(R.string.versiyon), "#000000", 0.8f);
            SpannableString s3 = GameHelper.createStyledText("v27 Africa LITE", "#00477e", 0.8f);

            versionText.setText(TextUtils.concat(s1, s2, s3));

        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // Eğer kaydedilmiş oyun bilgileri varsa, bunları kullan
        try {
            SharedPreferences gorevli1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            // Empty strings are the fallbacks for each saved-game field, so a missing date,
            // country, leader or code yields empty text rather than an exception.
            String sp_tarih = gorevli1.getString("dunya_tarih", "");
            String sp_ulke = gorevli1.getString("oyuncu_ulke", "");
            String sp_lider = gorevli1.getString("oyuncu_lider", "");
            String sp_kod = gorevli1.getString("oyuncu_kod", "");
            // "RESET" is assumed when nothing was saved; only the value "DEVAM" counts as a game
            // that can be continued.
            String sp_durum = gorevli1.getString("oyun_devam_durum", "RESET");

            // Kept as the shown date when GameHelper.formatDateLabel throws, for example on an
            // empty stored date.
            String tarih1 = "HATALI TARIH";

            try {
                // Formats the stored world date with the first locale of the current
                // configuration, which is the language applied above.
                tarih1 = GameHelper.formatDateLabel(sp_tarih,
                        ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0), getResources().getString(R.string.sadece_gun), false); // sadece oyun tarihini goster
            } catch (Exception e) {/*hata gosterme*/}

            // Continue case: date is aligned to the opposite edge, leader and country centred,
            // each on its own line via the trailing newlines, and the country flag is loaded into
            // the logo view.
            if (sp_durum.equals("DEVAM"))
            {
                // Bilgileri metin olarak goster
                SpannableString q1 = GameHelper.createStyledText(tarih1 + "\n", "#000000", 0.7f);
                SpannableString q2 = GameHelper.createStyledText(sp_lider + "\n", "#a02128", 0.8f);
                SpannableString q3 = GameHelper.createStyledText(sp_ulke, "#633517", 1.0f);

                // Metinleri ortala veya saga yasla
                q1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, q1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                q2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, q2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                q3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, q3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                infoText.setText(TextUtils.concat(q1,q2,q3));

                // Oyuna devam butonunu aç
                continueButton.setEnabled(true);

                // Ulke logosunu hazirla
                try {
                    // Resolves the drawable named "border_hd_" plus the saved country code at run
                    // time; getIdentifier returns 0 when no drawable has that name.
                    int logo_drawable1 = getResources().getIdentifier("border_hd_" + sp_kod, "drawable", getPackageName());

                    Glide.with(this)
                            .load(logo_drawable1)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoView);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }
            }
            else // devam yoksa yeni oyun
            {
                try {
                    Glide.with(this)
                            .load(R.drawable.baslat_foto512)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(logoView);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

                // No saved game: the start picture and a prompt are shown, and Continue is
                // disabled so the game screen cannot open without game data.
                infoText.setText(getResources().getString(R.string.yeni_oyun_baslat));
                infoText.setTextColor(Color.parseColor("#a6001a"));

                // Oyuna devam butonunu kapat
                continueButton.setEnabled(false);
            }
        }
        catch (Exception e) {
            // Any failure while reading or displaying the saved game falls back to the same
            // new-game state as the else branch, with Continue disabled.
            infoText.setText(getResources().getString(R.string.yeni_oyun_baslat));
            infoText.setTextColor(Color.parseColor("#a6001a"));

            // Oyuna devam butonunu kapat
            continueButton.setEnabled(false);
        }

        // uygulamayi notificationdan acma
        try {
            // Gelen intenti al
            Bundle extras = getIntent().getExtras();

            // bildirimi kontrol et
            if (extras != null)
            {
                // "HATA" is the fallback when the extra is absent, so only an intent carrying
                // "ts_bildirim" equal to "UYGULA" triggers the web message fetch.
                String mesajUI = extras.getString("ts_bildirim","HATA");

                if (mesajUI.equals("UYGULA"))
                {
                    // online mesaj indir, sonra internetten webmesaj varsa goster
                    try {
                        String text;
                        // Picks one of two message files: a value above 50 from
                        // GameHelper.randomInRange(1, 100) selects the first, anything else the
                        // second.
                        int rastgele = GameHelper.randomInRange(1,100);
                        text = (rastgele > 50)? "https://studio-site.example/web_msg1.txt" : "https://studio-site.example/web_msg2.txt";

                        // Created here only on the notification path; checkWebUpdate sees it is
                        // non-null and reuses it.
                        requestQueue = Volley.newRequestQueue(Activity_genel_menu.this);

                        // The response goes to handleMessageResponse and failures are only logged.
                        Request<String> request = new StringRequest(
                                Request.Method.GET,
                                text,
                                Activity_genel_menu.this::handleMessageResponse,  // kendi metodun
                                Activity_genel_menu::logMessageError              // kendi metodun
                        );

                        // Caching is turned off so every launch asks the server again and a
                        // changed message file is picked up at once.
                        request.setShouldCache(false);
                        requestQueue.add(request);
                    } catch (Exception e) {
                        GameHelper.logError(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }

        // web_update.txt indirir ve guncelleme varsa gosterir
        checkWebUpdate();
    }

    /**
     * Removes the process observer so a destroyed menu no longer starts or stops the music, and
     * stops the queue so pending requests are not dispatched to this activity.
     */
    @Override
    protected void onDestroy()
    {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Back shows a confirmation dialog instead of calling super, so Back alone never closes the
     * menu; only the dialog's close button ends the app through exitApp.
     */
    @Override
    public void onBackPressed()
    {
        try {
            // Cikis onay dialogu
            Dialog exitdialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            exitdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitdialog.setContentView(R.layout.custom_oyun_kapat_onay);
            // Cancelable, so Back or a tap outside simply dismisses the dialog and leaves the menu
            // open.
            exitdialog.setCancelable(true);
            Objects.requireNonNull(exitdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This local view lives inside the dialog and hides the infoText field of the menu for
            // the rest of this method.
            TextView infoText = (TextView) exitdialog.findViewById(R.id.xml_ccxccBILGI);
            Button closeButton = (Button) exitdialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button cancelButton = (Button) exitdialog.findViewById(R.id.xml_ccxccKAPAT2);

            SpannableString s1 = GameHelper.createStyledText(getResources().getString(R.string.kapat_onay), "#a02128", 0.9f);
            infoText.setText(TextUtils.concat(s1));

            closeButton.setText(TextUtils.concat(getResources().getString(R.string.kapat)));
            cancelButton.setText(TextUtils.concat(getResources().getString(R.string.iptal)));

            // Close goes through exitApp, whose 350 ms debounce shares lastClickTime with onClick:
            // if the quit button was tapped at 1000 ms, a close tap at 1200 ms is ignored and one
            // at 1400 ms exits.
            closeButton.setOnClickListener(this::exitApp);
            // Cancel only dismisses the dialog.
            cancelButton.setOnClickListener(v -> dismissExitDialog(exitdialog, v));

            // Dialogu göster
            exitdialog.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Dispatches on the clicked view's id; each branch first checks the shared debounce, e.g. a
     * tap at 5000 ms after an accepted one at 4850 ms gives 150 < 200 and returns without acting.
     */
    @Override
    public void onClick(View view)
    {
        // LITE ise Market butonu
        // PREMIUM ise gizle
        if (view.getId() == R.id.xml_genelmenuMARKET)
        {
            try {

                // The timestamp is updated only for accepted taps, so a burst of quick taps keeps
                // being measured from the first one.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    Intent during = new Intent(Intent.ACTION_VIEW);
                    // Opens the store page of the premium edition through the market: scheme; if
                    // nothing handles it, startActivity throws and the error is only logged.
                    during.setData(Uri.parse("market://details?id=com.belremex.africa.premium"));
                    startActivity(during);

                } catch (Exception e) {
                    GameHelper.logError(e.getMessage()); }
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Oyuna donme butonu
        else if (view.getId() == R.id.xml_genelmenuDEVAMET)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // Opens the game screen by class name through GameHelper.launchActivity; this
                // button is only enabled when onCreate found a saved game.
                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_oyun_ekran"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Yeni oyun butonu
        else if (view.getId() == R.id.xml_genelmenuYENIOYUN)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_oyun_ayarlar"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Urunler butonu
        else if (view.getId() == R.id.xml_genelmenuURUNLER)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_market"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Ayarlar butonu
        else if (view.getId() == R.id.genel_menuAYARLAR)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_ayarlar"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Hakkinda butonu
        else if (view.getId() == R.id.genel_menuHAKKINDA)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_hakkinda"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Rehber butonu
        else if (view.getId() == R.id.genel_menuREHBER)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try { GameHelper.launchActivity(Activity_genel_menu.this, getPackageName(), "Activity_rehber"); }
                catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Kapat butonu
        else if (view.getId() == R.id.genel_menuKAPAT)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // Reuses the Back handling, so the quit button shows the same confirmation dialog.
                onBackPressed();

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }

        // Guncelleme butonu: bekleyen surumu kaydeder ve web sayfasini acar
        else if (view.getId() == R.id.genel_menuUPDATE)
        {
            try {

                // Saving latestVersion as the seen version means the next checkWebUpdate compares
                // against it, so the same release no longer highlights the button; with
                // latestVersion 0 nothing is stored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // SP'de gerekli islemleri yap
                try {

                    // eger yeni bir versiyon varsa sp bekleyen versiyonu guncelle
                    if (latestVersion != 0)  { saveSetting("oyun_web_update", String.valueOf(latestVersion)); }

                    // butonu sifirla
                    updateButton.clearAnimation();
                    // Stops the shake animation started by handleUpdateResponse and restores plain
                    // text and colour.
                    updateButton.setTextColor(Color.parseColor("#000000"));
                    updateButton.setText(TextUtils.concat(getResources().getString(R.string.gelecek_guncel)));

                } catch (Exception e) { GameHelper.logError(e.getMessage()); }

                // web sayfasini ac
                try {
                    // The site opens in whatever app handles ACTION_VIEW for this address.
                    String geturl = "https://studio-site.example"; // sitemizin adresi
                    Uri webpage = Uri.parse(geturl);
                    Intent gotoweb = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(gotoweb);
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Rate butonu
        else if (view.getId() == R.id.genel_menuOYVER)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // Google play store rating sayfasina gonder
                try {

                    try {
                        Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
                        // Sends the user to this app's own store page for rating via the market:
                        // scheme.
                        googlePlayIntent.setData(Uri.parse("market://details?id=com.belremex.africa.lite"));
                        startActivity(googlePlayIntent);

                    } catch (Exception e) { GameHelper.logError(e.getMessage()); }
                } catch (Exception e) {
                    GameHelper.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
        // Paylas butonu
        else if (view.getId() == R.id.genel_menuSEND)
        {
            try {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200){ return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    // Shares a plain-text subject and store link through the system chooser,
                    // titled with the localized paylas_sec string.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Global War Simulation - Africa LITE");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.belremex.africa.lite");
                    startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.paylas_sec)));
                } catch (Exception e) { GameHelper.logError(e.getMessage()); }

            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        }
    };

    /**
     * Closes the exit confirmation dialog and logs any failure instead of throwing.
     */
    private static void dismissExitDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Failures of the web message request are only logged with a ">> " prefix; no message is shown
     * to the user.
     */
    private static void logMessageError(VolleyError error) {
        GameHelper.logError(">> " + error.toString());
    }

    /**
     * Expects ten "#"-separated fields; field 0 must be "1" and field 1 is a threshold, e.g. "30"
     * shows the dialog when GameHelper.randomInRange(1, 100) returns 30 or more, while "101" can
     * never pass if the range tops out at 100.
     */
    private void handleMessageResponse(String response) {
        try {
            String[] ala9mesaj = response.split("#");
            int element_sayi = ala9mesaj.length;

            // String.split drops trailing empty strings, so a response whose last fields are empty
            // gives fewer than 10 parts and no dialog is shown.
            if (element_sayi == 10) {
                String sistem_id1 = GameHelper.getHashField(response, 0);
                String rastgelelik = GameHelper.getHashField(response, 1);

                // A non-numeric threshold makes parseInt throw, which lands in the catch below and
                // skips the dialog.
                if (sistem_id1.equals("1") && GameHelper.randomInRange(1, 100) >= Integer.parseInt(rastgelelik)) {
                    showWebMessageDialog(response);
                }
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Fields 2 to 9 hold Turkish and English title, description and button text, then the link and
     * the image address; the Turkish set is used when the saved language is "tr", the English set
     * otherwise.
     */
    private void showWebMessageDialog(String response) {
        try {
            String baslik_tr = GameHelper.getHashField(response, 2);
            String baslik_en = GameHelper.getHashField(response, 3);
            String aciklama_tr = GameHelper.getHashField(response, 4);
            String aciklama_en = GameHelper.getHashField(response, 5);
            String buton_tr = GameHelper.getHashField(response, 6);
            String buton_en = GameHelper.getHashField(response, 7);
            String hyperlink = GameHelper.getHashField(response, 8);
            String resim_link = GameHelper.getHashField(response, 9);

            Dialog webdialog2 = new Dialog(Activity_genel_menu.this, R.style.Tema_Tam_Ekran);
            webdialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            webdialog2.setContentView(R.layout.custom_web_message);
            // Not cancelable, so Back does not close it; only the close button or the link button
            // dismisses it.
            webdialog2.setCancelable(false);
            Objects.requireNonNull(webdialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView txtbaslik2 = (TextView) webdialog2.findViewById(R.id.cus_web590_text1);
            TextView txtaciklama2 = (TextView) webdialog2.findViewById(R.id.cus_web590_text2);
            ImageView image2 = (ImageView) webdialog2.findViewById(R.id.cus_web590_foto);
            ImageButton uplust2 = (ImageButton) webdialog2.findViewById(R.id.cus_web590_btn1);
            Button reklamlink2 = (Button) webdialog2.findViewById(R.id.cus_web590_btn2);

            // Lets a long description scroll inside its TextView.
            txtaciklama2.setMovementMethod(new ScrollingMovementMethod());

            try {
                Glide.with(Activity_genel_menu.this)
                        .load(resim_link)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.imageview_sil)
                        .into(image2);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
                image2.setImageResource(R.drawable.imageview_sil);
            }

            SharedPreferences gorevli3 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String dildilisegi = gorevli3.getString("oyun_ayar_dil", "en");

            // The description goes through Html.fromHtml so markup in the message file is
            // rendered, while the title and button text are set as plain text.
            if (dildilisegi.equals("tr")) {
                // Setup Turkish text
                txtbaslik2.setText(TextUtils.concat(baslik_tr));
                txtaciklama2.setText(Html.fromHtml(aciklama_tr));
                reklamlink2.setText(TextUtils.concat(buton_tr));
            } else {
                // Setup English text
                txtbaslik2.setText(TextUtils.concat(baslik_en));
                txtaciklama2.setText(Html.fromHtml(aciklama_en));
                reklamlink2.setText(TextUtils.concat(buton_en));
            }

            uplust2.setOnClickListener(v -> dismissWebDialog(webdialog2, v));
            // The link button hands the link from field 8 to openUrlAndDismiss, which also closes
            // the dialog.
            reklamlink2.setOnClickListener(v -> openUrlAndDismiss(webdialog2, hyperlink, v));

            webdialog2.show();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Closes the web message dialog and logs any failure instead of throwing.
     */
    private static void dismissWebDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Uses a 300 ms debounce on the shared clock, dismisses the dialog first, then opens the link
     * in whatever app handles ACTION_VIEW.
     */
    private void openUrlAndDismiss(Dialog dialog, String url, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300)
                return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            Intent customtabs2 = new Intent(Intent.ACTION_VIEW);
            customtabs2.setData(Uri.parse(url));
            startActivity(customtabs2);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Fetches the latest version number and compares it in handleUpdateResponse with the last
     * version the user acknowledged through the update button.
     */
    private void checkWebUpdate() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // "0" when no version was ever acknowledged, so any positive server number counts as
            // new; the value is read now and captured by the response lambda.
            String sp_sayi = prefs.getString("oyun_web_update", "0");

            // Reuses the queue if the notification path already created it, so both requests go
            // through the same queue that onDestroy stops.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(Activity_genel_menu.this);

            Request<String> request = new StringRequest(
                    Request.Method.GET,
                    "https://studio-site.example/web_update.txt",
                    response -> handleUpdateResponse(sp_sayi, response),
                    Activity_genel_menu::logVolleyError
            );

            // No caching, so a newly published version number is seen at the next launch.
            request.setShouldCache(false);
            requestQueue.add(request);
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * The whole body must parse as an integer: with stored "0" and body "27", 27 > 0 sets
     * latestVersion to 27, relabels the button and starts the shake; with stored "27" nothing
     * changes. A body that is not a plain integer, such as one with a trailing newline, makes
     * parseInt throw and is only logged.
     */
    private void handleUpdateResponse(String sp_sayi, String response) {
        try {
            if (Integer.parseInt(response) > Integer.parseInt(sp_sayi)) {
                // Update available
                latestVersion = Integer.parseInt(response);

                SpannableString q2 = GameHelper.createStyledText(
                        "!!! " + getResources().getString(R.string.menu_web_mesaj),
                        "#a6001a",
                        0.9f
                );

                updateButton.setText(TextUtils.concat(q2));

                // Apply animation
                Animation animShake = AnimationUtils.loadAnimation(
                        Activity_genel_menu.this,
                        R.anim.animasyon_vibrate
                );
                // The shake runs until the update button is tapped, where clearAnimation stops it.
                updateButton.startAnimation(animShake);
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Failures of the update check are only logged, so the update button keeps its default text.
     */
    private static void logVolleyError(VolleyError error) {
        GameHelper.logError(">> " + error.toString());
    }

    /**
     * Exits only if 350 ms have passed since the last accepted tap on the shared clock; finish
     * closes the menu and System.exit(0) then ends the whole process.
     */
    private void exitApp(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 350)
                return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                finish();
                System.exit(0);
            } catch (Exception e) {
                GameHelper.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }

    /**
     * Writes one string into the same preferences file the rest of the class reads; apply writes
     * to disk asynchronously, while later reads in this process already see the new value.
     */
    private void saveSetting(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(
                    "dat7756396242", Context.MODE_PRIVATE
            ).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
    }
}
