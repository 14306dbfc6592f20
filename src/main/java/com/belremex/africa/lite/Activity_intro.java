/*
 * Runs the launch screen of the game. It shows the title with a fade-in, an image and a random
 * quote in the saved language, and starts background music chosen by a stored preference. The
 * quote lists must be filled by alintilari_ekle before prefdenVeriCekme picks one.
 * prefdenVeriCekme also hides the policy checkbox and button once consent has been stored. Tapping
 * start creates a thread that posts checkRootAndProceed back to the UI thread. That method either
 * exits the app on a rooted device, or stores consent and opens the main menu if the checkbox is
 * ticked. Back is disabled here, and both buttons share one static debounce timestamp.
 */
package com.belremex.africa.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_intro extends androidx.appcompat.app.AppCompatActivity {

    //Değişkenler:
    private static long lastClickTime = 0;

    /**
     * Each entry holds a quote and its source separated by '#'. alintilari_ekle refills both
     * lists, and prefdenVeriCekme passes one of them to alinti_al depending on the saved language.
     */
    public final List<String> alinti_lista_tr = new ArrayList<>();
    public final List<String> alinti_lista_en = new ArrayList<>();

    //TXT tanımlar:
    public TextView                 oyuntanimi;
    public TextView                 oyunalinti;
    //RESIM tanımlar:
    public ImageView                xmlresim;
    //CHECKBOX tanımlar:
    public CheckBox                 chk_onay;
    /**
     * Both buttons route their taps to eventClick_On, which tells them apart by view id.
     */
    public Button                   btnBaslat,btnPolitika;


    //Geri tuşu bu ekranda devre dışı
    @Override
    public void onBackPressed(){}


    //fonksiyon Preflerden veri çekme:
    private void prefdenVeriCekme(){

        try{

            try{//1. Web onay kontrolü:
                // "oyun_web_onay" becomes "1" only after a start with the box ticked. A missing
                // value reads as "0", so the consent controls are shown.
                String webonay = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_web_onay",  "0");
                String dil = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_ayar_dil",  "en");

                // The box is ticked before it may be hidden. Once consent is stored, the hidden
                // box still reads as checked, so checkRootAndProceed goes straight to the menu.
                chk_onay.setChecked(true);
                if (webonay.equals("1")){
                    chk_onay.setVisibility(View.GONE);
                    btnPolitika.setVisibility(View.GONE);
                } else {
                    chk_onay.setVisibility(View.VISIBLE);
                    btnPolitika.setVisibility(View.VISIBLE);
                }
                // Only the exact code "tr" selects the Turkish list; any other saved language,
                // including the "en" default, uses the English list.
                if(dil.equals("tr")){alinti_al(alinti_lista_tr); } else{alinti_al(alinti_lista_en);}


            }catch(Exception e44){GameHelper.logError(e44.getMessage());}

        }catch(Exception e00){GameHelper.logError(e00.getMessage());}

    }//fonksiyon sonu



    //fonksiyon Prefe veri kaydetme:
    private void saveSetting(String acc_ad, String acc_deger) {

        try {

            // Every key written here goes to the same preference file that onCreate and
            // prefdenVeriCekme read.
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();

            edit.putString(acc_ad, acc_deger);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate read in this process already sees the new value.
            edit.apply();

        }catch (Exception e00){GameHelper.logError(e00.getMessage());}

    }//fonksiyon sonu



    //fonksiyon eventClick
    private void eventClick_On(View v){

        try {

            if (v.getId() == R.id.xml_introBASLAT) {

                try {
                    // Start uses an 1100 ms window, but the timestamp is shared with the policy
                    // button. Example: policy accepted at 5000 ms, start tapped at 5800 ms gives
                    // 800 < 1100, so start is ignored. A policy tap at 5600 ms after start (600 >=
                    // 500) is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1100){ return; } else { lastClickTime = SystemClock.elapsedRealtime(); }
                    startEventThread();

                }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

                return;


            }else if (v.getId() == R.id.xml_introPOLITIKA) {

                try {
                    // Opens the policy page in a browser; a missing browser is caught and logged,
                    // so the screen stays open.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){ return; } else { lastClickTime = SystemClock.elapsedRealtime(); }
                    try {
                        Uri uri = Uri.parse("https://games.example/games/lite_africa.html");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }catch(Exception e0){GameHelper.logError(e0.getMessage());}



                }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

                return;


            }

        }catch(Exception e00){GameHelper.logError(e00.getMessage()); }

    }



    //fonksiyon startEventThread
    private void startEventThread(){

        try {

            // The new thread does no work itself. It only posts checkRootAndProceed to the UI
            // thread, where toasts and activity changes must happen.
            Thread thread = new Thread(() -> {
                //Işlemleri gerçekleştiriyoruz..
                runRootCheckOnUi();

            });

            //B- Başlatıyoruz
            thread.start();

            thread.setName("olay_kontrol");
            thread.setPriority(10);



        }catch (Exception e0){

            try {
                GameHelper.logError(e0.getMessage());
            }catch (Exception e01){
                GameHelper.logError(e01.getMessage()); }
        }


    }//fonksiyon sonu



    /**
     * Runs on the UI thread via runRootCheckOnUi. RootBeer's check decides the branch. A rooted
     * device gets a short error toast and the process ends. Otherwise the checkbox decides between
     * entering the menu and showing a warning.
     */
    private void checkRootAndProceed() {
        try {

            com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(this);
            rootBeer.setLogging(false);

                    /*Eğer root izinli ise*/
            if (rootBeer.isRooted()) {

                try {
                    // The number after "0x" is random in each run; it is not an error code looked
                    // up anywhere. System.exit follows finish so the process ends instead of only
                    // closing this screen.
                    Toast.makeText(Activity_intro.this, "Error 0x" + GameHelper.randomInRange(111111, 999999), Toast.LENGTH_SHORT).show();
                    finish();
                    System.exit(0);
                } catch (Exception e0) {
                    GameHelper.logError(e0.getMessage());
                    System.exit(0);
                    finish();
                }

            } else {

                try {

                    try {

                        // The box starts ticked in prefdenVeriCekme, so this branch is refused
                        // only when the user has unticked the visible box.
                        if (chk_onay.isChecked()) {
                            try {//Asıl girişe ait ana kodlar;
                                //1. Prefte 1 değerine çekiyoruz
                                saveSetting("oyun_web_onay", "1");

                                //2. main activity e geçiyoruz:
                                Intent intent = new Intent(Activity_intro.this, Activity_genel_menu.class);
                                // The menu receives the extra "ts_bildirim" = "UYGULA". CLEAR_TOP
                                // removes any activities above an existing menu instance in the
                                // task.
                                intent.putExtra("ts_bildirim", "UYGULA");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                //3. XML animasyonu yapılmayacak:
                                overridePendingTransition(0, 0);
                                // Finishing here keeps the intro out of the back stack, so back
                                // from the menu cannot return to it.
                                finish();
                            } catch (Exception e1) { GameHelper.logError(e1.getMessage()); }
                        } else {
                            /*ekrana uyarı vericez;*/
                            StyleableToast.makeText(Activity_intro.this, getResources().getString(R.string.politika_kabul), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                            }
                    } catch (Exception e32) { GameHelper.logError(e32.getMessage());}
                }catch (Exception e33) { GameHelper.logError(e33.getMessage()); }

            }

        } catch (Exception e0) {
            GameHelper.logError(e0.getMessage());
        }
    }

    /**
     * The method reference is queued on the main thread's message loop and does not run inline on
     * the calling thread.
     */
    private void runRootCheckOnUi() {
        runOnUiThread(this::checkRootAndProceed);
    }


    //fonksiyon alinti_al
    private void alinti_al(List<String> lista) {
    /*random ile alınan ifade, değerleri
    # işaretinden ayıklanıp oyunalinti adlı
    txt'ye yapıstırılacaktır!*/

        try {

            //1. random ile alıntı çekimi yapılacak ve ekrana basılacak
            String alinti_cekimi = String.valueOf(lista.get(GameHelper.randomInRange(1, lista.size()) - 1));

            //2. Söz başlığı
            String sozun_basligi = GameHelper.getHashField(alinti_cekimi, 0);
            //3. Sözün esası
            String sozun_asili = GameHelper.getHashField(alinti_cekimi, 1);
            //4. Ekrana basma işlemleri:
            SpannableString sspan1_oyuntanimi = GameHelper.createStyledText(sozun_basligi, "#a02128", 0.8f);

            // The quote part is wrapped as quote mark, space, text, space, quote mark before
            // styling. That adds two characters on each side, which the span offsets below rely
            // on.
            SpannableString sspan_oyunalinti = GameHelper.createStyledText("\" " + sozun_asili + " \"", "#154889", 0.7f);

            // The italic span covers 2 to length-2, which leaves out the wrapping quote marks and
            // spaces. Example: a 13-character quote becomes 17 characters, and italics cover
            // offsets 2 to 15. ALIGN_OPPOSITE pushes the quote to the far edge under the heading.
            // An empty list makes lista.get throw, so the catch shows "-".
            SpannableString sspan1 = new SpannableString(sspan_oyunalinti);

            //İç kısımdaki tırnaklar için itelik verdik!
            sspan1.setSpan(new StyleSpan(Typeface.ITALIC), 2, sspan1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //İç iç hizalama komutu!
            sspan1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, sspan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



            // Başlığı başa yapıştıralım:
            oyunalinti.setText(TextUtils.concat(
                    sspan1_oyuntanimi,
                    "\n",  // Yeni satıra geçiş için
                    sspan1));


        }catch (Exception ignored){ oyunalinti.setText("-");}

    }


    //fonksiyon alıntılar:
    private void alintilari_ekle() {
        // Quote entries must keep exactly one '#' between the text and the source, since alinti_al
        // reads fields 0 and 1 of that split.
        try{

            //Sizler de burayı güncelleyebilir ve sonuna yeni bir söz yazabilirsiniz.
            //# den sonrası orijinal kaynağı belirtir..

            //TÜRKÇE SÖZLER:-------------------------------------------------------------------------
            try{

                // Clearing first means a second call refills the list instead of doubling its
                // entries.
                alinti_lista_tr.clear();
                alinti_lista_tr.add("Savaş herkesle yapılır, barış ancak onurlu insanla yapılır.#Fatih Sultan Mehmet");
                alinti_lista_tr.add("Size öyle bir vatan aldım ki; ebediyen sizin olacaktır.#Alparslan");
                alinti_lista_tr.add("Ey Konstantiniyye; Ya sen beni alırsın, ya ben seni alırım.#Fatih Sultan Mehmet");
                alinti_lista_tr.add("Bu dünya 1 padişah için büyük, 2 padişah için küçüktür.#Yavuz Sultan Selim");
                alinti_lista_tr.add("Ne Mutlu TÜRKÜM Diyene.#Mustafa Kemal Atatürk");
                alinti_lista_tr.add("Bizim gücümüzün ulaştığı yerlere, sizin imparatorunuzun hayalleri bile ulaşamaz.#Fatih Sultan Mehmet");

                alinti_lista_tr.add("Fatih olmasaydım Ulubatlı Hasan olmak isterdim.#Fatih Sultan Mehmet");
                alinti_lista_tr.add("Halk içinde muteber bir nesne yok devlet gibi, olmaya devlet cihanda bir nefes sıhhat gibi.#Kanuni Sultan Süleyman");
                alinti_lista_tr.add("Yenileceğinden korkan, daima yenilir.#Yıldırım Bayezid");
                alinti_lista_tr.add("Üstümüze kılıç çekilmedikçe, ülkemize girilmedikçe, tab'ama cefa edilmedikçe bizden kimseye zarar gelmez.#Fatih Sultan Mehmet");
                alinti_lista_tr.add("Madem ki ben kağanınız oldum, Ordumuzun kargıları demirden bir orman, Gökyüzü otağımız ve güneş tuğumuz olacaktır.#Oğuz Kağan");
                alinti_lista_tr.add("Bir bak tarihe TÜRK'e baş kaldıranların sonu ne olmuş.#Bilge Kağan");
                alinti_lista_tr.add("Ey Türk! Üstte mavi gök çökmedikçe, altta yağız yer delinmedikçe, senin ilini ve töreni kim bozabilir.#Bilge Kağan");
                alinti_lista_tr.add("Cesaret insanı zafere, kararsızlık tehlikeye, korkaklık ise başarısızlığa götürür.#Yavuz Sultan Selim");
                alinti_lista_tr.add("Bir yeri elde tutmak, o yeri fethetmekten daha zordur.#Osman Gazi");
                alinti_lista_tr.add("Devletleri yıkan tüm hatanın altında, nice gururun gafleti yatar.#Yavuz Sultan Selim");
                alinti_lista_tr.add("Denizde savaşmadan, karada fetih olmaz.#Kanuni Sultan Süleyman");
                alinti_lista_tr.add("Kılıç kınından çıkmadıkça it sürüsü dağılmaz.#II. Mahmud");

            }catch (Exception e0){GameHelper.logError(e0.getMessage()); }
            //--------------------------------------------------------------------------------------


            //İNGİLİZCE SÖZLER:----------------------------------------------------------------------

            try{

                // The English list is cleared separately, so a failure while filling the Turkish
                // list does not stop it from being rebuilt.
                alinti_lista_en.clear();
                alinti_lista_en.add("I came, I saw, I conquered.#Julius Caesar");
                alinti_lista_en.add("War does not determine who is right – only who is left.#Bertrand Russell");
                alinti_lista_en.add("Peace cannot be kept by force. It can only be achieved by understanding.#Albert Einstein");
                alinti_lista_en.add("You must not fight too often with one enemy, or you will teach him all your art of war.#Napoleon Bonaparte");
                alinti_lista_en.add("Know yourself and you will win all battles.#Sun Tzu");
                alinti_lista_en.add("If you want a thing done well, do it yourself.#Napoleon Bonaparte");
                alinti_lista_en.add("I prefer the most unfair peace to the most righteous war.#Marcus Tullius Cicero");
                alinti_lista_en.add("The two most powerful warriors are patience and time.#Tolstoy");
                alinti_lista_en.add("It is better to light one small candle than to curse the darkness.#Confucius");


            }catch (Exception e0){GameHelper.logError(e0.getMessage());}
            //--------------------------------------------------------------------------------------






        }catch (Exception e00){GameHelper.logError(e00.getMessage());}


    }//Alıntıları sonu!


    /*******************************************************************************
     *                          ARKAPLAN SES KONTROLLERİ:
     ********************************************************************************/
    private void arkaplan_oyun_sesler(){
        // Both values default to "YOK" when no value was ever saved, which marks the first launch.
        try{
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String async_ses = prefs.getString("oyun_arkaplan_ses",  "YOK");
            String async_efekt = prefs.getString("oyun_ses_efekt",  "YOK");


            // "111", "222" and "333" each start the music service with the matching track value.
            // On first launch ("YOK"), "111" is stored and played.
            switch (async_ses){

                case "111":{ event_ses_k(); break; }
                case "222":{ event_ses_k2(); break; }
                case "333":{ event_ses_k3(); break; }

                //Henüz kayıt yoksa varsayılan ses kaydedilip çalınır
                case "YOK":{ saveSetting("oyun_arkaplan_ses", "111"); event_ses_k(); break; }
                // Any other stored value starts no music.
                default:{ break; }

            }


            // The effects setting is only seeded with "1" when missing; it never overwrites a
            // value the user has saved.
            if (async_efekt.equals("YOK")) { saveSetting("oyun_ses_efekt", "1"); }


        }catch (Exception e0){GameHelper.logError(e0.getMessage());}

    }

    /**
     * The three event_ses methods differ only in the "oynatSOUND" value passed to ArkaplanSesler.
     * startService delivers it again even if the service is already running.
     */
    private void event_ses_k(){

        try {
            Intent intent = new Intent(Activity_intro.this, ArkaplanSesler.class);
            intent.putExtra("oynatSOUND", "111");
            startService(intent);

        }catch(Exception e8){
            GameHelper.logError(e8.getMessage());}

    }

    private void event_ses_k2() {

        try {
            Intent intent = new Intent(Activity_intro.this, ArkaplanSesler.class);
            intent.putExtra("oynatSOUND", "222");
            startService(intent);

        }catch(Exception e8){
            GameHelper.logError(e8.getMessage());}

    }

    private void event_ses_k3() {

        try {
            Intent intent = new Intent(Activity_intro.this, ArkaplanSesler.class);
            intent.putExtra("oynatSOUND", "333");
            startService(intent);

        }catch(Exception e8){
            GameHelper.logError(e8.getMessage());}

    }

    //fonksiyon sonu
    //-------------------------------------------------------------------------------------------





    //on create
    @Override
    public void onCreate(Bundle savedInstanceState){
        // As in the about screen, the title-bar request and the locale must both come before
        // setContentView.
        super.onCreate(savedInstanceState);

        // hide the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Dil;
        String dil = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        // The saved language code (default "en") becomes both the default locale and the resource
        // configuration, so strings from the layout and from getString match the chosen language.
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_intro);


        /*----------------tanımlar-------------------*/

        oyuntanimi = findViewById(R.id.xml_introoyun435263);
        //XML TXT tanımlar:
        oyunalinti = findViewById(R.id.xml_introoyun976465);
        //RESIM tanımlar:
        xmlresim = findViewById(R.id.xml_introRESIM);
        //CHECKBOX tanımlar:
        chk_onay = findViewById(R.id.xml_introCHECKBOX);
        // All view lookups happen before arkaplan_oyun_sesler and prefdenVeriCekme, which use
        // chk_onay, btnPolitika and oyunalinti.
        btnBaslat = findViewById(R.id.xml_introBASLAT);
        btnPolitika = findViewById(R.id.xml_introPOLITIKA);



        //Arka plan;
        arkaplan_oyun_sesler();



        //oyunun ismini yaz;
        try {
            // The title is a fixed English string, so it does not follow the locale set above.
            oyuntanimi.setText((TextUtils.concat("Global War Simulation - Africa LITE")));
        }catch (Exception e01){ GameHelper.logError(e01.getMessage());}


            /*açılış resmini yükle;*/
        try {

            // Glide cross-fades the launch image in and shows the error image if loading fails.
            Glide.with(this)
                    .load(R.drawable.baslat_foto512)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into((ImageView) xmlresim);

        }catch (Exception e){ GameHelper.logError(e.getMessage());}


        /*-------------------- Events ---------------------*/
        try {

            /*0. Alıntı listesi verileri saklanıyor, hazırda beklet!*/
            alintilari_ekle();

            /*1. PrefDenVeri Çekme*/
            prefdenVeriCekme();


        }catch(Exception e0){ GameHelper.logError(e0.getMessage()); }

        //animasyon;
        Animation fadeIn = new AlphaAnimation(0, 1);
        // Decelerate makes the fade fast at first and slower near full opacity.
        fadeIn.setInterpolator(new DecelerateInterpolator());
        // The title goes from alpha 0 to 1 over 4000 ms, starting when the screen is created.
        fadeIn.setDuration(4000);

        oyuntanimi.startAnimation(fadeIn);



        /*------------clicks and events--------------*/
        btnBaslat.setOnClickListener(v -> {
            // Both buttons share eventClick_On and, through it, one static debounce timestamp.
            eventClick_On(v);
        });

        btnPolitika.setOnClickListener(v -> {
            eventClick_On(v);
        });

        //-------------------- Events end --------------------------






    }; //onCreate



} //ana activity_main
