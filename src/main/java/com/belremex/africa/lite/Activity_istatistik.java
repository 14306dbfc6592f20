/*
 * Builds the game's statistics screen from a private SharedPreferences file, showing income
 * sources, expenses, population sources and the unit inventory with a weighted power total as
 * colored spans in one scrolling TextView. onCreate applies the saved language before inflating
 * the layout, wires the two buttons, then calls refreshStatistics once. Conquest figures come from
 * scanning 100 stored country records whose field 10 reads "FETIH". That scan feeds both the
 * summary totals and a full-screen dialog listing each conquered country. Each step catches
 * exceptions and only logs the message, so a failed parse leaves text unset instead of crashing.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_istatistik extends AppCompatActivity {

	/**
	 * Bound in onCreate; if a lookup fails there, this stays null and the later setText in
	 * refreshStatistics throws inside its own try and is only logged.
	 */
	public TextView contentText;
	public Button btnFetihler;
	public ImageButton btnBack;

	/**
	 * Sums field 3 (money) when aType is 1 and field 5 (population) when aType is 2; any other
	 * aType yields 0 after the full scan. Example: two conquered records holding 500 and 1200
	 * money return 1700 for aType 1.
	 */
	public long getFetihTotal(int aType) {
		try {
			SharedPreferences prefs = getSharedPreferences ("dat7756396242", MODE_PRIVATE);

			long totalFetihDolar = 0L;
			long totalFetihInsan = 0L;

			// Keys run oyunULKE1 through oyunULKE100 inclusive; a missing key is read as the
			// "HATA" default.
			for (int i = 1; i <= 100; i++) {
				String enemyStr = prefs.getString ("oyunULKE" + i, "HATA");

				String suriaUlkeGucu = GameHelper.getHashField (enemyStr, 10);
				String paraDolar = GameHelper.getHashField (enemyStr, 3);
				String nufusInsan = GameHelper.getHashField (enemyStr, 5);

				if (suriaUlkeGucu.equals ("FETIH")) {
					try {
						// The two parses are not atomic: if money parses but population does not,
						// the money has already been added while the population is skipped.
						totalFetihDolar += Long.parseLong (paraDolar);
						totalFetihInsan += Long.parseLong (nufusInsan);
					} catch (Exception e) {
						GameHelper.logError (e.getMessage ());
					}
				}
			}

			return (aType == 1) ? totalFetihDolar : (aType == 2) ? totalFetihInsan : 0;
		} catch (Exception ise) {
			return 0L;
		}
	}

	/**
	 * Dialog text comes from two passes: the list loop below, and getFetihTotal called twice for
	 * the totals. The preferences are therefore scanned three times. A record whose money parses
	 * but population fails counts toward the money total yet gets no list line.
	 */
	public void showFetihDialog() {
		try {
			Dialog dialog = new Dialog (this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
			dialog.setContentView (R.layout.custom_casus_normal);
			dialog.setCancelable (true);

			ImageButton kaydet = dialog.findViewById (R.id.xml_casusnraporkapat);
			TextView bilgi1 = dialog.findViewById (R.id.xml_casusnraporbilgi1);
			TextView bilgi2 = dialog.findViewById (R.id.xml_casusnraporbilgi2);

			// Only the list view scrolls; the summary in bilgi1 is fixed text.
			bilgi2.setMovementMethod (new ScrollingMovementMethod ());

			List<String> filtered = new ArrayList<>();
			String guruplar = getResources ().getString (R.string.sadece_insan);

			SharedPreferences prefs = getSharedPreferences ("dat7756396242", MODE_PRIVATE);
			String oyuncuSembol = prefs.getString ("oyuncu_sembol", "HATA");

			for (int i = 1; i <= 100; i++) {

				// Reads the same key as oyuncuSembol above, once per iteration, so both hold the
				// same symbol.
				String oyuncuSembol2 = prefs.getString ("oyuncu_sembol", "HATA");
				String enemyStr = prefs.getString ("oyunULKE" + i, "HATA");

				String ulkeIsim = GameHelper.getHashField (enemyStr, 0);
				String suriaUlkeGucu = GameHelper.getHashField (enemyStr, 10);
				String paraDolar = GameHelper.getHashField (enemyStr, 3);
				String nufusInsan = GameHelper.getHashField (enemyStr, 5);

				if (suriaUlkeGucu.equals ("FETIH")) {
					try {
						long parsedDolar = Long.parseLong (paraDolar);
						long parsedInsan = Long.parseLong (nufusInsan);

						// Each line is a bullet, the country name, the money with the player
						// symbol, and the population with the people label, joined by vertical
						// bars; both numbers must parse before the line is added.
						filtered.add ("\u25cf " + ulkeIsim + " | " + GameHelper.formatNumber (String.valueOf (parsedDolar)) + " " + oyuncuSembol2 + " | " + GameHelper.formatNumber (String.valueOf (parsedInsan)) + " " + guruplar);
					} catch (Exception e) {
						GameHelper.logError (e.getMessage ());
					}
				}
			}

			// Joins the entries by printing the list and stripping its brackets, then turning ", "
			// into line breaks. Any ", " or bracket inside a country name or formatted number is
			// altered the same way. An empty list prints as "[]" and becomes an empty string.
			String enemyData = filtered.toString ().replace ("[", "").replace ("]", "").replace (", ", "\n");

			long totalFetihDolar = getFetihTotal (1);
			long totalFetihInsan = getFetihTotal (2);

			SpannableString ulke = GameHelper.createStyledText (getResources ().getString (R.string.fetih_yap1).toUpperCase () + "\n", "#a6001a", 1f);
			SpannableString para = GameHelper.createStyledText (getResources ().getString (R.string.top_fetih_para), "#282828", 0.8f);
			SpannableString casus = GameHelper.createStyledText (getResources ().getString (R.string.top_fetih_nufus), "#282828", 0.8f);
			SpannableString gelir = GameHelper.createStyledText (GameHelper.formatNumber (String.valueOf (totalFetihDolar)) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString giden = GameHelper.createStyledText (GameHelper.formatNumber (String.valueOf (totalFetihInsan)) + " " + guruplar, "#004d33", 0.8f);
			SpannableString fetihList = GameHelper.createStyledText (enemyData, "#00477e", 0.8f);

			// Summary order is title, money label, money total, population label, population
			// total; the money total carries its own trailing newline.
			bilgi1.setText (TextUtils.concat (ulke, para, gelir, casus, giden));
			bilgi2.setText (TextUtils.concat (fetihList));

			Dialog d = dialog;
			// The close button is the only control wired here; being cancelable, the dialog also
			// closes on back.
			kaydet.setOnClickListener ( (v) -> dismissDialog (d, v));

			d.show ();

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}
	}

	/**
	 * Pairs 15 dash-separated counts from oyuncu_tum_birimler with labels. The first five labels
	 * come from the dash-separated isim_asker preference, the other ten from string resources. Too
	 * few entries in either string throws an index exception, which is logged and turns into
	 * "HATA". With the "HATA" default for isim_asker, the split yields one element, so askerler[1]
	 * fails.
	 */
	private String buildInventoryText() {
		try {
			SharedPreferences prefs = getSharedPreferences ("dat7756396242", MODE_PRIVATE);

			String envanter = prefs.getString ("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			String asker = prefs.getString ("isim_asker", "HATA");

			String[] birimler = envanter.split ("-");
			String[] askerler = asker.split ("-");

			String hava = getResources ().getString (R.string.savas_envanter1);
			String deniz = getResources ().getString (R.string.savas_envanter2);
			String karargah = getResources ().getString (R.string.savas_envanter3);
			String mayin = getResources ().getString (R.string.savas_envanter4);
			String dronotonom = getResources ().getString (R.string.savas_envanter5);
			String havaa = getResources ().getString (R.string.savas_envanter6);
			String kalkanmeril = getResources ().getString (R.string.savas_envanter7);
			String hsmirsel = getResources ().getString (R.string.savas_envanter8);
			String multirfk = getResources ().getString (R.string.savas_envanter9);
			String multifuze = getResources ().getString (R.string.savas_envanter10);

			List<String> list_ipac = new ArrayList<String> ();

			list_ipac.add ("\u25b6 " + askerler [0] + " > " + GameHelper.formatNumber (birimler [0]));
			list_ipac.add ("\u25b6 " + askerler [1] + " > " + GameHelper.formatNumber (birimler [1]));
			list_ipac.add ("\u25b6 " + askerler [2] + " > " + GameHelper.formatNumber (birimler [2]));
			list_ipac.add ("\u25b6 " + askerler [3] + " > " + GameHelper.formatNumber (birimler [3]));
			list_ipac.add ("\u25b6 " + askerler [4] + " > " + GameHelper.formatNumber (birimler [4]));
			list_ipac.add ("\u25b6 " + hava + " > " + GameHelper.formatNumber (birimler [5]));
			list_ipac.add ("\u25b6 " + deniz + " > " + GameHelper.formatNumber (birimler [6]));
			list_ipac.add ("\u25b6 " + karargah + " > " + GameHelper.formatNumber (birimler [7]));
			list_ipac.add ("\u25b6 " + mayin + " > " + GameHelper.formatNumber (birimler [8]));
			list_ipac.add ("\u25b6 " + dronotonom + " > " + GameHelper.formatNumber (birimler [9]));
			list_ipac.add ("\u25b6 " + havaa + " > " + GameHelper.formatNumber (birimler [10]));
			list_ipac.add ("\u25b6 " + kalkanmeril + " > " + GameHelper.formatNumber (birimler [11]));
			list_ipac.add ("\u25b6 " + hsmirsel + " > " + GameHelper.formatNumber (birimler [12]));
			list_ipac.add ("\u25b6 " + multirfk + " > " + GameHelper.formatNumber (birimler [13]));
			list_ipac.add ("\u25b6 " + multifuze + " > " + GameHelper.formatNumber (birimler [14]));

			// Uses the same bracket-stripping join as the conquest list, so each unit lands on its
			// own line.
			return list_ipac.toString ().replace ("[", "").replace ("]", "").replace (", ", "\n");

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}

		return "HATA";
	}

	/**
	 * Fills contentText with four sections: income, expenses, population and army. Every stored
	 * number is parsed with Long.parseLong, and any unparsable value aborts the whole method, so
	 * the view keeps its previous text.
	 */
	private void refreshStatistics() {
		try {

			SharedPreferences prefs = getSharedPreferences ("dat7756396242", MODE_PRIVATE);

			String oyuncuSembol = prefs.getString ("oyuncu_sembol", "@");
			String envanter = prefs.getString ("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			String gunlukParaStr = prefs.getString ("oyuncu_gunluk_para", "0");
			String yatirimParaStr = prefs.getString ("yat_sektor_para", "0");
			String teknikParaStr = prefs.getString ("teknik_mevcut_para", "0");
			String vergiParaStr = prefs.getString ("oyuncu_vergi", "0");
			String kamuParaStr = GameHelper.getHashField (vergiParaStr, 1);
			String kamuKurumDurum = prefs.getString ("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			// Institution income is derived from a '#'-separated status string whose default has
			// ten zero fields.
			long kurumGelirTotal = GameHelper.calculateIncomeTotal (kamuKurumDurum);
			String insaatParaStr = prefs.getString ("insaat_gelir", "0");
			// Each call rescans all 100 country records.
			long fetihParaTotal = getFetihTotal (1);
			long fetihNufusTotal = getFetihTotal (2);
			String gunlukNufusStr = prefs.getString ("oyuncu_gunluk_nufus", "0");
			String teknikNufusStr = prefs.getString ("teknik_mevcut_nufus", "0");

			String gizliVeri = prefs.getString ("gizli_arg4", "0#0#0");
			// Spy spending is derived from the three '#'-separated fields of gizli_arg4.
			int casusHarcamasi = GameHelper.sumBonusFlags (GameHelper.getHashField (gizliVeri, 0), GameHelper.getHashField (gizliVeri, 1), GameHelper.getHashField (gizliVeri, 2));
			int danismanPriceMaaslari = GameHelper.getBudgetByTier (prefs.getString ("korumalar_id", "0"));

			// Income total sums seven sources. Example: daily 100, investment 50, technology 0,
			// tax 20, institutions 30, construction 0 and conquest 1700 give 1900.
			long gelirTotal = Long.parseLong (gunlukParaStr) + Long.parseLong (yatirimParaStr) + Long.parseLong (teknikParaStr) + Long.parseLong (kamuParaStr) + kurumGelirTotal + Long.parseLong (insaatParaStr) + fetihParaTotal;
			// Population total only adds daily growth, technology and conquest.
			long nufusTotal = Long.parseLong (gunlukNufusStr) + Long.parseLong (teknikNufusStr) + fetihNufusTotal;

			// Returns "HATA" instead of throwing, so a bad inventory still lets the rest of the
			// screen render.
			String ordulamaSkor = buildInventoryText ();
			// Power comes from the raw inventory string, independent of whether buildInventoryText
			// succeeded.
			String guc = GameHelper.formatNumber (String.valueOf (GameHelper.computeWeightedTotal (envanter)));

			SpannableString gelirBasligi = GameHelper.createStyledText (getResources ().getString (R.string.eko_gelir) + "\n", "#00477e", 0.9f);
			SpannableString gelirGünlük = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_gunluk_gelir) + GameHelper.formatNumber (gunlukParaStr) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirYatirim = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_yatirimlar) + GameHelper.formatNumber (yatirimParaStr) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirTeknik = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_teknoloji) + GameHelper.formatNumber (teknikParaStr) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirKamu = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_vergiler) + GameHelper.formatNumber (kamuParaStr) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);

			SpannableString gelirKurumlar = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.kamu_gunluk) + GameHelper.formatNumber (String.valueOf (kurumGelirTotal)) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirInsaat = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.insaat9152_gelir) + GameHelper.formatNumber (insaatParaStr) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirFetih = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.fetih_yap1) + " : " + GameHelper.formatNumber (String.valueOf (fetihParaTotal)) + " " + oyuncuSembol + "\n", "#004d33", 0.8f);
			SpannableString gelirToplam = GameHelper.createStyledText (getResources ().getString (R.string.total) + GameHelper.formatNumber (String.valueOf (gelirTotal)) + " " + oyuncuSembol + "\n\n", "#633517", 0.9f);

			SpannableString giderBasligi = GameHelper.createStyledText (getResources ().getString (R.string.eko_gider) + "\n", "#00477e", 0.9f);
			SpannableString giderDanisman = GameHelper.createStyledText ("(-) " + getResources ().getString (R.string.gider_danisman) + GameHelper.formatNumber (String.valueOf (danismanPriceMaaslari)) + " " + oyuncuSembol + "\n", "#a6001a", 0.8f);
			SpannableString giderCasusluk = GameHelper.createStyledText ("(-) " + getResources ().getString (R.string.eleman_arama) + GameHelper.formatNumber (String.valueOf (casusHarcamasi)) + " " + oyuncuSembol + "\n", "#a6001a", 0.8f);
			// Expense total is advisor salaries plus spy spending, the two lines shown above it.
			SpannableString giderToplam = GameHelper.createStyledText (getResources ().getString (R.string.total) + GameHelper.formatNumber (String.valueOf ((long) (casusHarcamasi + danismanPriceMaaslari))) + " " + oyuncuSembol + "\n\n", "#633517", 0.9f);

			SpannableString nufusBasligi = GameHelper.createStyledText (getResources ().getString (R.string.ista_nufus) + "\n", "#00477e", 0.9f);
			SpannableString nufusGunluk = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_gelen1) + GameHelper.formatNumber (gunlukNufusStr) + " " + getResources ().getString (R.string.sadece_insan) + "\n", "#004d33", 0.8f);
			SpannableString nufusTeknik = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.ista_teknoloji) + GameHelper.formatNumber (teknikNufusStr) + " " + getResources ().getString (R.string.sadece_insan) + "\n", "#004d33", 0.8f);
			SpannableString nufusFetih = GameHelper.createStyledText ("(+) " + getResources ().getString (R.string.fetih_yap1) + " : " + GameHelper.formatNumber (String.valueOf (fetihNufusTotal)) + " " + getResources ().getString (R.string.sadece_insan) + "\n", "#004d33", 0.8f);
			SpannableString nufusToplam = GameHelper.createStyledText (getResources ().getString (R.string.total) + GameHelper.formatNumber (String.valueOf (nufusTotal)) + " " + getResources ().getString (R.string.sadece_insan) + "\n\n", "#633517", 0.9f);

			SpannableString askerBasligi = GameHelper.createStyledText (getResources ().getString (R.string.ista_asker) + "\n", "#00477e", 0.9f);
			SpannableString askerList = GameHelper.createStyledText (ordulamaSkor + "\n", "#004d33", 0.8f);
			SpannableString askerToplam = GameHelper.createStyledText (getResources ().getString (R.string.toplam_guc) + guc + "\n", "#633517", 0.9f);

			// Concatenation order fixes the on-screen order; every section ends with its total
			// line.
			contentText.setText (TextUtils.concat (gelirBasligi, gelirGünlük, gelirYatirim, gelirTeknik, gelirKamu, gelirKurumlar, gelirInsaat, gelirFetih, gelirToplam, giderBasligi, giderDanisman, giderCasusluk, giderToplam, nufusBasligi, nufusGunluk, nufusTeknik, nufusFetih, nufusToplam, askerBasligi, askerList, askerToplam));

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}
	}

	// Shared by both buttons to ignore taps within 500 ms of the previous one
	private static long lastClickTime = 0;

	/**
	 * Ignores a tap arriving under 500 ms after the last accepted one. Example: taps at 10,000 ms
	 * and 10,300 ms leave only the first, while a tap at 10,600 ms passes. Since the timestamp is
	 * static, it persists across instances of this activity.
	 */
	private void onBackClicked(View v) {
		try {
			if (SystemClock.elapsedRealtime () - lastClickTime < 500)
				return;
			lastClickTime = SystemClock.elapsedRealtime ();

			// Delegates to the overridden onBackPressed, which opens the game screen instead of
			// finishing.
			onBackPressed ();

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}
	}

	/**
	 * Shares the debounce timestamp with the back button, so a quick tap on either blocks the
	 * other too.
	 */
	private void onFetihlerClicked(View v) {
		try {

			if (SystemClock.elapsedRealtime () - lastClickTime < 500)
				return;
			lastClickTime = SystemClock.elapsedRealtime ();

			showFetihDialog ();

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate (savedInstanceState);

		// requestFeature must precede setContentView, otherwise the window framework throws.
		getWindow ().requestFeature (Window.FEATURE_NO_TITLE);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Bölge ayarı
		SharedPreferences prefs = getSharedPreferences ("dat7756396242", Context.MODE_PRIVATE);
		// Uses the saved language code, falling back to "en". Setting the locale before
		// setContentView makes the layout and the later getString calls resolve in that language.
		// Locale.setDefault also changes the process-wide default.
		String lang = prefs.getString ("oyun_ayar_dil", "en");
		Locale locale = new Locale (lang);
		Locale.setDefault (locale);
		Configuration config = new Configuration ();
		config.locale = locale;
		getBaseContext ().getResources ().updateConfiguration (config, getBaseContext ().getResources ().getDisplayMetrics ());

		setContentView (R.layout.activity_istatistikler);

		try {

			contentText = findViewById (R.id.xml_istatistikler_icerik);
			btnBack = findViewById (R.id.xml_istatistikler_btngeri);
			btnFetihler = findViewById (R.id.xml_istatistikler_btnfetihler);

			contentText.setMovementMethod (new ScrollingMovementMethod ());
			btnBack.setOnClickListener (this::onBackClicked);
			btnFetihler.setOnClickListener (this::onFetihlerClicked);

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}

		// Runs outside the binding try, so the statistics are attempted even when a view lookup
		// failed; its own catch handles the consequence.
		refreshStatistics ();
	}

	/**
	 * Opens the activity named "Activity_oyun_ekran" through GameHelper. super is never called, so
	 * the default finish does not happen here.
	 */
	@Override
	public void onBackPressed() {
		try {

			GameHelper.launchActivity (this, getPackageName (), "Activity_oyun_ekran");

		} catch (Exception e) {
			GameHelper.logError (e.getMessage ());
		}
	}

	/**
	 * Static helper for the dialog's close-button lambda; the view argument only matches the
	 * listener signature.
	 */
	private static void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss ();
	}
}
