/*
 * Shows one target country read from a single SharedPreferences file and lets the player pay for
 * an analysis, open a tactics dialog, or start a battle against it. onCreate applies the saved
 * language, wires the four buttons to onClick, reads the target id from the intent and fills the
 * screen through refreshDisplay. onClick sends each button to its handler, and all handlers share
 * one static click timestamp as a debounce. The battle path passes both unit strings to
 * GameHelper.simulateBattle and writes the new units, the target record, money and counters back
 * through savePreference. It then shows an InfoDialog report and redraws the target. Country,
 * tactic and mission data are "#"-separated records addressed by field index.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.Objects;

import static com.belremex.africa.lite.GameHelper.formatNumber;
import static com.belremex.africa.lite.GameHelper.getHashField;
import static com.belremex.africa.lite.GameHelper.logError;
import static com.belremex.africa.lite.GameHelper.randomInRange;
import static com.belremex.africa.lite.GameHelper.replaceField;
import static com.belremex.africa.lite.GameHelper.createStyledText;
import static com.belremex.africa.lite.GameHelper.computeWeightedTotal;
import static com.belremex.africa.lite.GameHelper.buildCountryStatus;

/**
 * A single onClick serves all four screen buttons, which it tells apart by view id.
 */
public class Activity_savas extends AppCompatActivity implements OnClickListener{

public ImageView photoView;
public TextView targetText;
public ImageButton backButton, settingsButton;
public Button analysisButton, startButton;
/**
 * Defaults to 1. It is the suffix of the preference key "oyunULKE"+countryId and is handed back to
 * other screens as the "ulkeID" extra.
 */
public int countryId=1;

/**
 * At most one player is held at a time; playSound replaces it and onDestroy releases it.
 */
public MediaPlayer mediaPlayer;
/**
 * Static, so it is shared by every instance of this activity and by the dialog listeners. The
 * thresholds differ (300, 500 and 900 ms) but all compare against this one timestamp, so a dialog
 * tap within 300 ms of a screen-button tap is ignored.
 */
private static long lastClickTime = 0;

@Override
public void onCreate(Bundle savedInstanceState){
 super.onCreate(savedInstanceState);
 // requestFeature must run before setContentView; Android throws if content has already been
 // added.
 getWindow().requestFeature(Window.FEATURE_NO_TITLE);
 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

 SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
 // The saved language, default "en", is applied before the layout is inflated so that string
 // resources resolve in that locale.
 String language = prefs.getString("oyun_ayar_dil", "en"); Locale locale = new Locale(language); Locale.setDefault(locale); Configuration config = new Configuration(); config.locale = locale; getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

 setContentView(R.layout.activity_savas);

 // If any lookup or listener call throws, the catch logs it and the buttons after that point stay
 // unwired.
 try { 

 photoView = findViewById(R.id.kara125881_foto);
 targetText = findViewById(R.id.kara125881_text_hedef);
 backButton = findViewById(R.id.kara125881_btn_geri);
 settingsButton = findViewById(R.id.kara125881_btn_ayar);
 analysisButton = findViewById(R.id.kara125881_btn_analiz);
 startButton = findViewById(R.id.kara125881_btn_baslat);

 backButton.setOnClickListener(this);
 settingsButton.setOnClickListener(this);
 analysisButton.setOnClickListener(this);
 startButton.setOnClickListener(this);

 } catch (Exception e) { logError(e.getMessage()); }

 // onCreate calls refreshDisplay only when the intent has extras. Without extras countryId stays 1
 // and the views keep their layout defaults.
 Bundle extras = getIntent().getExtras(); 
 if (extras != null) {
  countryId = extras.getInt("savas_ulke_id",1);
  refreshDisplay();
 }
} // Create (Bundle)

// --- EKRANA VERİLERİ YÜKLE ---
private void refreshDisplay() {
 try {
  SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
  String sembol = prefs.getString("oyuncu_sembol","TL");
  // Country records are "#"-separated. Here field 0 is the name, 6 the flag suffix for the
  // drawable name, and 8 the unit string passed to computeWeightedTotal.
  String ulkeStr = prefs.getString("oyunULKE"+countryId,"");
  String targetIsmi = getHashField(ulkeStr, 0);
  String targetFlag = getHashField(ulkeStr, 6);
  String targetOrg = getHashField(ulkeStr, 8);

  try {
   // getIdentifier returns 0 when no drawable has that name; the error drawable is given to Glide
   // for a failed load.
   int resId = getResources().getIdentifier("border_hd_"+targetFlag, "drawable", getPackageName());
   Glide.with(this).load(resId).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoView);
  } catch (Exception e) { logError(e.getMessage()); }

  try {
   // The power shown is the weighted total of the target's unit field, the same measure onClick
   // uses to compute losses.
   long guc = computeWeightedTotal(targetOrg);
   // The three spans are joined into one text: the name on its own line, then the label, then the
   // formatted power.
   SpannableString s1 = createStyledText(targetIsmi+"\n", "#a02128", 1.0f);
   SpannableString s2 = createStyledText(getResources().getString(R.string.kara59182_hedef_guc), "#000000", 0.9f);
   SpannableString s3 = createStyledText(formatNumber(String.valueOf(guc)), "#7b5141", 0.9f);
   targetText.setText(TextUtils.concat(s1,s2,s3));
  } catch (Exception e) { logError(e.getMessage()); }

  try {
   SpannableString s1 = createStyledText(getResources().getString(R.string.kara59182_analiz), "#000000", 0.9f);
   // The displayed price is the same 10000000 that runAnalysis deducts, so the two values have to
   // change together.
   SpannableString s2 = createStyledText(formatNumber("10000000")+" "+sembol, "#a02128", 0.9f);
   analysisButton.setText(TextUtils.concat(s1,"\n",s2));
  } catch (Exception e) { logError(e.getMessage()); }

 } catch (Exception e) { logError(e.getMessage()); }

} // refreshDisplay ()


/**
 * Reads a six-field record, default "0#0#0#0#0#0". Field 5 is increased only while at least one of
 * fields 0 to 4 is "0". Example: "1#0#1#1#1#4" becomes "1#0#1#1#1#5", while "1#1#1#1#1#4" is left
 * unchanged. A missing key produces "0#0#0#0#0#1". A non-numeric counter throws, which is logged,
 * and nothing is saved.
 */
private void incrementMissionCounter(String prefKey) {
 try {
  SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
  String data = prefs.getString(prefKey, "0#0#0#0#0#0");
  String d1 = getHashField(data, 0), d2 = getHashField(data, 1), d3 = getHashField(data, 2), 
   d4 = getHashField(data, 3), d5 = getHashField(data, 4), sayac = getHashField(data, 5);
  if (d1.equals("0") || d2.equals("0") || d3.equals("0") || 
   d4.equals("0") || d5.equals("0")) {
   long yeniSayac = Long.parseLong(sayac) + 1;
   String yeniVeri = replaceField(data,"#",5, String.valueOf(yeniSayac));
   SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
   editor.putString(prefKey, yeniVeri);
   editor.apply();
  }
 } catch (Exception e) { logError(e.getMessage()); }
} //incrementMissionCounter(String)

// --- ANALİZ RAPORU ---
private void runAnalysis() {
 try {

 try {
  // The button is disabled before the balance check and nothing in this class re-enables it, so it
  // stays off even when the check rejects the request.
  analysisButton.setEnabled(false); analysisButton.setAlpha(0.4f);
  SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
  String toplamPara = prefs.getString("oyuncu_toplam_para","0");
  String birimlerDepodaKalan = prefs.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
  String kaydedilenBirimler = getHashField(prefs.getString("oyunULKE"+countryId,""), 8);
  long masraf = 10000000;
  // Example: a balance of 15000000 saves 5000000. A balance of exactly 10000000 gives 0, which the
  // check rejects, so nothing is saved. A non-numeric balance throws and is logged by the inner
  // catch.
  long yeniBakiye = Long.parseLong(toplamPara) - masraf;
  if(yeniBakiye<=0) { GameHelper.showToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye)); return; }
  savePreference("oyuncu_toplam_para", String.valueOf(yeniBakiye));
  
  // Uses the same simulation as a real battle but reads only sonuc[2]; no unit string is written,
  // so the analysis leaves both armies as they are.
  String[] sonuc = GameHelper.simulateBattle(birimlerDepodaKalan, kaydedilenBirimler, GameHelper.randomInRange(9, 11), GameHelper.randomInRange(12, 14));
  String rapor = sonuc[2]; 

  String reportText = ""; int yuzde = 0; String rengi="";
  // The "KAZAN" result draws its percentage from randomInRange(60, 86) and green text; any other
  // result draws from randomInRange(12, 36) and red. The quote comes from a string resource whose
  // name ends in randomInRange(1, 3).
  if(rapor.equals("KAZAN")) { 
   yuzde=GameHelper.randomInRange(60, 86); rengi="#317f43"; 
   int rID = getResources().getIdentifier("kara59182_ken_aaa"+GameHelper.randomInRange(1, 3),"string",getPackageName());
   reportText = "\" "+getResources().getString(rID)+". \"\n\n";
  } else { 
   yuzde=GameHelper.randomInRange(12, 36); rengi="#a02128"; 
   int rID = getResources().getIdentifier("kara59182_ken_bbb"+GameHelper.randomInRange(1, 3),"string",getPackageName());
   reportText = "\" "+getResources().getString(rID)+". \"\n\n";
  }

  SpannableString s1 = createStyledText(reportText, rengi, 0.9f);
  SpannableString s2 = createStyledText(getResources().getString(R.string.kara59182_ken_yuzde)+"%"+yuzde, "#000000", 0.9f);

  // Makes the whole quote italic and aligns the percentage line to ALIGN_NORMAL. These spans are
  // added on top of the styling from createStyledText.
  s1.setSpan(new StyleSpan(Typeface.ITALIC), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

  InfoDialog pop = new InfoDialog(this, this.getResources());
  pop.show(false, false, getResources().getString(R.string.kara59182_ken_rapor), new SpannableString[]{s1, s2}, R.drawable.analiz_foto);
 } catch (Exception e) { logError(e.getMessage()); }

 } catch (Exception e) { logError(e.getMessage()); }

} //runAnalysis()


/**
 * Builds a full-screen dialog with four radio labels. Each label gets field i of "ordu_taktik"
 * (default "0#0#0#0") appended in parentheses. Its save handler writes nothing to preferences: it
 * disables the settings button and closes the dialog.
 */
private void showSettingsDialog() {
 try {

 Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 dialog.setContentView(R.layout.custom_kara_pop1);
 dialog.setCancelable(true);
 // requireNonNull throws if the dialog has no window; the outer catch logs it and the dialog is
 // not shown.
 Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

 RadioButton ch1 = dialog.findViewById(R.id.cus_kara175285_ch1);
 RadioButton ch2 = dialog.findViewById(R.id.cus_kara175285_ch2);
 RadioButton ch3 = dialog.findViewById(R.id.cus_kara175285_ch3);
 RadioButton ch4 = dialog.findViewById(R.id.cus_kara175285_ch4);
 ImageButton kapat = dialog.findViewById(R.id.cus_kara175285_btn_kapat); 
 Button kaydet = dialog.findViewById(R.id.cus_kara175285_btn_kaydet);

 try {
  // Read tactics from preferences
  SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
  String taktikStr = prefs.getString("ordu_taktik", "0#0#0#0"); 
  
  SpannableString s1 = createStyledText(getResources().getString(R.string.taktik_isim1), "#000000", 0.9f);
  SpannableString s2 = createStyledText(getResources().getString(R.string.taktik_isim2), "#000000", 0.9f);
  SpannableString s3 = createStyledText(getResources().getString(R.string.taktik_isim3), "#000000", 0.9f);
  SpannableString s4 = createStyledText(getResources().getString(R.string.taktik_isim4), "#000000", 0.9f);
  
  SpannableString sh1 = createStyledText(" ("+getHashField(taktikStr,0)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.9f);
  SpannableString sh2 = createStyledText(" ("+getHashField(taktikStr,1)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.9f);
  SpannableString sh3 = createStyledText(" ("+getHashField(taktikStr,2)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.9f);
  SpannableString sh4 = createStyledText(" ("+getHashField(taktikStr,3)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.9f);

  ch1.setText(TextUtils.concat(s1,sh1)); ch2.setText(TextUtils.concat(s2,sh2));
  ch3.setText(TextUtils.concat(s3,sh3)); ch4.setText(TextUtils.concat(s4,sh4));

 } catch (Exception e) { logError(e.getMessage()); }

 kapat.setOnClickListener(view -> { try {
  // The shorter 300 ms window still reads the shared timestamp, so a tap that follows the settings
  // button within that time does nothing.
  if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
  lastClickTime = SystemClock.elapsedRealtime(); 
  dialog.dismiss(); 
  } catch (Exception e) { logError(e.getMessage()); }
  }); // Close Button

 kaydet.setOnClickListener(view -> { try {
  if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
  lastClickTime = SystemClock.elapsedRealtime(); 
  
  // With the settings button disabled, the dialog cannot be opened again from this activity
  // instance.
  settingsButton.setEnabled(false); settingsButton.setAlpha(0.4f);

  dialog.dismiss(); 
  } catch (Exception e) { logError(e.getMessage()); }
  }); // Save Button
 dialog.show();

 } catch (Exception e) { logError(e.getMessage()); }
} //showSettingsDialog()


/**
 * Shows a long toast with a custom view: an image loaded by Glide from logoID (falling back to
 * resim_hata) above horizontally centred text.
 */
private void showToast(String text, int logoID) { try {
 LayoutInflater inflater = getLayoutInflater();
 View customView = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
 ImageView toastLogo = customView.findViewById(R.id.toast4321solo1);
 TextView toastMsg = customView.findViewById(R.id.toast4321solo2);
 Glide.with(this).load(logoID).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastLogo);
 toastMsg.setGravity(Gravity.CENTER_HORIZONTAL); toastMsg.setText(text); 
 Toast toast = new Toast(this); toast.setView(customView);
 // The toast sits at the bottom centre, lifted 20 pixels from the edge.
 toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
 toast.setDuration(Toast.LENGTH_LONG); toast.show();
} catch (Exception e) { logError(e.getMessage()); }
} // showToast (String, int)


/**
 * apply() updates the in-memory preferences at once and writes to disk in the background. That is
 * why later reads in runAnalysis and onClick already see the new value.
 */
private void savePreference(String key, String value) { try {
 SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
 editor.putString(key, value);
 editor.apply();
} catch (Exception e) { logError(e.getMessage()); }
} //savePreference()


public void playSound(int resourceId) { try {
 SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
 String isSesOpen = prefs.getString("oyun_ses_efekt", "0");
 // Plays only when the effect setting is exactly "1". Any previous player is stopped and released
 // before a new one is created.
 if (isSesOpen.equals("1")) {
  // The old player is stopped and released before a new one is made, so only one sound plays at a
  // time. MediaPlayer.create returns null on failure; the start call then throws, and the catch
  // logs it.
  if (mediaPlayer != null) { mediaPlayer.stop(); mediaPlayer.reset(); mediaPlayer.release(); mediaPlayer = null; }
  mediaPlayer = MediaPlayer.create(this, resourceId); mediaPlayer.start(); 
 }
} catch (Exception e) { logError(e.getMessage()); }
} // playSound(int)

@Override
protected void onDestroy() {
 try {
  // Releases the player so its native resources are freed when the activity is destroyed.
  if (mediaPlayer != null) { mediaPlayer.release(); mediaPlayer = null; }
 } catch (Exception e) { logError(e.getMessage()); }
 super.onDestroy();
} // onDestroy()

@Override
public void onBackPressed() {
 try {
 // Instead of calling super.onBackPressed, this starts Activity_ulkeler with "ulkeID".
 // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of it, this one
 // included. overridePendingTransition(0,0) turns off the switch animation.
 Intent dintent=new Intent(this, Activity_ulkeler.class);
 dintent.putExtra("ulkeID",countryId);
 dintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
 startActivity(dintent);
 overridePendingTransition(0,0);
 } catch (Exception e) { logError(e.getMessage()); }
} // onBackPressed()


@Override
public void onClick(View view) {

 try {
 if (view.getId() == R.id.kara125881_btn_geri) { 

 try {
  // 500 ms debounce against the shared timestamp; a tap that is too early leaves without any
  // action.
  if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
  lastClickTime = SystemClock.elapsedRealtime();

  onBackPressed();

 } catch (Exception e) { logError(e.getMessage()); } // Back Button

 return; }

 if (view.getId() == R.id.kara125881_btn_ayar) { 

 try {
  if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
  lastClickTime = SystemClock.elapsedRealtime();

  showSettingsDialog();

 } catch (Exception e) { logError(e.getMessage()); } // Settings Button

 return; }

 if (view.getId() == R.id.kara125881_btn_analiz) { 

 try {
  if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
  lastClickTime = SystemClock.elapsedRealtime();

  runAnalysis();

 } catch (Exception e) { logError(e.getMessage()); } // Analysis Button

 return; }

 if (view.getId() == R.id.kara125881_btn_baslat) { 

 try {
  // The start button uses a longer 900 ms window than the other buttons.
  if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
  lastClickTime = SystemClock.elapsedRealtime();

 try {
  
  // The mission counter is increased before the outcome is known. The three buttons are then
  // hidden and not restored in this class, so this screen allows one battle per visit.
  incrementMissionCounter("gorev_zep_kara");
  startButton.setEnabled(false); analysisButton.setEnabled(false); settingsButton.setEnabled(false);
  startButton.setVisibility(View.GONE); analysisButton.setVisibility(View.GONE); settingsButton.setVisibility(View.GONE);

  SharedPreferences prefs = getSharedPreferences("dat7756396242",MODE_PRIVATE);
  String curOrg = prefs.getString("oyuncu_kurulus","YOK");
  String totalMoney = prefs.getString("oyuncu_toplam_para","0");
  String myCountryName = prefs.getString("oyuncu_ulke","");
  String myUnits = prefs.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
  String targetPrefs = "oyunULKE"+countryId;
  String targetData = prefs.getString(targetPrefs,"");
  
  // Target record fields used here: 0 name, 1 organization, 2 income, 7 currency symbol, 8 unit
  // string, 13 power.
  String tName = getHashField(targetData, 0);
  String tOrgName = getHashField(targetData, 1);
  String tIncome = getHashField(targetData, 2);
  String tSembol = getHashField(targetData, 7);
  String tOrg = getHashField(targetData, 8);
  String tPower = getHashField(targetData, 13);

  // 1. CALCULATION
  String[] sonuc = GameHelper.simulateBattle(myUnits, tOrg, randomInRange(9, 11), randomInRange(12, 14));
  String yeniBirimler = sonuc[0]; String yeniEnemyDepo = sonuc[1]; String rapor = sonuc[2]; 
  // Example: a stored power of 70 plus sonuc[3] of 35 gives 105, which reaches the conquest
  // branch. A non-numeric value throws, and the outer catch returns before the screen is
  // refreshed.
  int finalPower = Integer.parseInt(tPower) + Integer.parseInt(sonuc[3]);

  // 2. SAVE
  try {

  savePreference("oyuncu_tum_birimler", yeniBirimler);
  // Written on every result. The loss branch overwrites it with a value from randomInRange(3,5).
  savePreference("sys_izin_kara", String.valueOf(randomInRange(4,7))); 
  // buildCountryStatus rebuilds the record from the new enemy units, and field 13 is then replaced
  // in its output. Replacing it first would let the rebuild overwrite the new power.
  String yeniUlkeVeri = buildCountryStatus(targetData, yeniEnemyDepo, tOrgName);
  String yeniUlkeTamVeri = replaceField(yeniUlkeVeri, "#",13, String.valueOf(finalPower));
  savePreference(targetPrefs, yeniUlkeTamVeri);

  // 3. WITHDRAWAL
  if (tOrgName.equals("NATO") || tOrgName.equals("SCO")) {
   if(tOrgName.equals(curOrg)) { 
    savePreference("oyuncu_kurulus","YOK"); savePreference("sys_kalan_basvur", String.valueOf(randomInRange(30,40)));
    if(tOrgName.equals("NATO")) showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
    else showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
   }
  }
  // "OZEL" only triggers a toast; no preference changes.
  if(tOrgName.equals("OZEL")) { showToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt); }

  } catch (Exception e) { logError(e.getMessage()); } // 2. save

  // 4. REPORT
  if(rapor.equals("KAZAN")) {

   try {
   
    // The sound is a raw resource whose name ends in randomInRange(1,3); any failure to load or
    // play it is logged inside playSound.
    int intID = getResources().getIdentifier("ses_kara"+randomInRange(1,3),"raw",getPackageName());
    playSound(intID);

   } catch (Exception e) { logError(e.getMessage()); } // sound effect

   try {

   // Losses are the weighted total before the battle minus the total after it. Example: 5000
   // before and 3200 after gives 1800, shown with a minus sign.
   long myLost = computeWeightedTotal(myUnits) - computeWeightedTotal(yeniBirimler);
   long enemyLost = computeWeightedTotal(tOrg) - computeWeightedTotal(yeniEnemyDepo);
   long gain = 0; String gainStr = "";
   
   SpannableString sGen = createStyledText(getResources().getString(R.string.kara59182_kazan)+"\n\n", "#317f43", 1.0f);
   SpannableString sM1 = createStyledText(getResources().getString(R.string.savas_msg1), "#000000", 0.9f);
   SpannableString sM2 = createStyledText(getResources().getString(R.string.savas_msg2), "#000000", 0.9f);
   SpannableString sC1 = createStyledText(myCountryName+"\n", "#7b5141", 0.9f);
   SpannableString sE1 = createStyledText(tName+"\n\n", "#7b5141", 0.9f);
   SpannableString sP1 = createStyledText(getResources().getString(R.string.savas_msg4), "#000000", 0.9f);
   SpannableString sP2 = createStyledText("+ %"+sonuc[3]+"\n\n", "#317f43", 0.9f);
   SpannableString sLoss = createStyledText(getResources().getString(R.string.savas_msg3)+"\n", "#000000", 0.9f);
   SpannableString sLossC = createStyledText(myCountryName+" : ", "#7b5141", 0.9f);
   SpannableString sLossV = createStyledText("(-"+formatNumber(String.valueOf(myLost))+")\n", "#a02128", 0.9f);
   SpannableString sLossE = createStyledText(tName+" : ", "#7b5141", 0.9f);
   SpannableString sLossEV = createStyledText("(-"+formatNumber(String.valueOf(enemyLost))+")", "#a02128", 0.9f);

   // 1. CONQUEST

   try {

   // A combined power of 100 or more counts as conquest and adds the money gain.
   if(finalPower>=100) { 
 
    incrementMissionCounter("gorev_zep_fetih");
    long tIncomeVal = Long.parseLong(tIncome);
    // The gain is 31% of the target's income, rounded down by long division, then capped at
    // 100000000. Example: an income of 250000000 gives 77500000; an income of 500000000 gives
    // 155000000, which is capped to 100000000.
    long gain31 = (tIncomeVal * 31) / 100;
    long maxCap = 100000000;
    gain = Math.min(maxCap, gain31);
    long myMoney = Long.parseLong(totalMoney); long newTotal = myMoney + gain;
    savePreference("oyuncu_toplam_para", String.valueOf(newTotal));
    // The gain text uses the target's symbol from field 7, while the analysis price uses the
    // player's "oyuncu_sembol".
    gainStr = "+ "+formatNumber(String.valueOf(gain))+" "+tSembol;
    
    SpannableString sEnd = createStyledText("\n\n-----------------------\n\n", "#004d33", 0.9f);
    SpannableString sG1 = createStyledText(getResources().getString(R.string.savas_buyuk1)+"\n", "#004d33", 0.9f);
    SpannableString sG2 = createStyledText(getResources().getString(R.string.savas_buyuk2)+"\n", "#ce3500", 0.9f);
    SpannableString sG3 = createStyledText(gainStr, "#421814", 0.9f);
    
    sG1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sG1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sG2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sG2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sG3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sG3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    InfoDialog pop = new InfoDialog(this, this.getResources());
    // The conquest report is the battle report plus a divider and three gain lines. Both branches
    // pass "ulkeID" and countryId to showReportAndReturn.
    pop.showReportAndReturn(false, getResources().getString(R.string.siber64118_rapor), 
    new SpannableString[]{sGen, sM1,sC1, sM2,sE1, sP1,sP2, sLoss,sLossC,sLossV,sLossE,sLossEV, sEnd,sG1,sG2,sG3}, 
    R.drawable.savas_tank, "ulkeID", countryId); 

   } else {

    InfoDialog pop = new InfoDialog(this, this.getResources());
    pop.showReportAndReturn(false, getResources().getString(R.string.siber64118_rapor), 
    new SpannableString[]{sGen, sM1,sC1, sM2,sE1, sP1,sP2, sLoss,sLossC,sLossV,sLossE,sLossEV}, 
    R.drawable.savas_tank, "ulkeID", countryId);

   } // if (new power)

  } catch (Exception e) { logError(e.getMessage()); } // 1. conquest

  } catch (Exception e) { logError(e.getMessage()); } // 4. report

  } else {

  // 5. LOSS (YENİLGİ)

  try {

  // Overwrites the value saved before the win/loss split with one from randomInRange(3, 5).
  savePreference("sys_izin_kara", String.valueOf(randomInRange(3, 5)));
   SpannableString sL1 = createStyledText(getResources().getString(R.string.kara59182_kaybet1)+"\n\n", "#a02128", 1.0f);
   SpannableString sL2 = createStyledText(getResources().getString(R.string.kara59182_kaybet2), "#000000", 0.8f);
   InfoDialog pop = new InfoDialog(this, this.getResources());
   pop.showReportAndReturn(false, getResources().getString(R.string.siber64118_rapor), 
    new SpannableString[]{sL1, sL2}, R.drawable.savas_tank, "ulkeID", countryId);

  } catch (Exception e) { logError(e.getMessage()); } // 5. loss

  } // rapor.equals("KAZAN")

 } catch (Exception e) { logError(e.getMessage()); return; }

 // This runs only when the battle block did not throw. It re-reads the saved target record so the
 // new unit power is shown, then fades the text in.
 try {

  refreshDisplay();
  Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
  targetText.startAnimation(anim);

 } catch (Exception e) { logError(e.getMessage()); } // after battle

 } catch (Exception e) { logError(e.getMessage()); } // Start Button

 return; }

 } catch (Exception e) { logError(e.getMessage()); }

} // onClick()


} // Activity_savas ()
