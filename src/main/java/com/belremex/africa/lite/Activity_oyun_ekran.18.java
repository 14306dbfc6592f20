package com.belremex.africa.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity
		implements View.OnClickListener {

	// Time of the last handled click, used to ignore rapid repeated clicks
	private static long sonrastgeleOlay = 0;
	private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
	public Button menuButton;

	private void showStateDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			// 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_devlet);
			dialog.setCancelable(true);
			// A null window throws here and is caught below, so the dialog is never shown.
			// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button meclisBtn = dialog.findViewById(R.id.cus_devlet53661_btn_meclis);
			Button orduBtn = dialog.findViewById(R.id.cus_devlet53661_btn_ordu);
			Button seferBtn = dialog.findViewById(R.id.cus_devlet53661_btn_sefer);
			Button bilimBtn = dialog.findViewById(R.id.cus_devlet53661_btn_bilim);
			Button olimpiyatBtn = dialog.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
			Button tesisBtn = dialog.findViewById(R.id.cus_devlet53661_btn_tesis);
			Button multeciBtn = dialog.findViewById(R.id.cus_devlet53661_btn_multeci);
			Button yardimBtn = dialog.findViewById(R.id.cus_devlet53661_btn_yardim);
			Button medyaBtn = dialog.findViewById(R.id.cus_devlet53661_btn_medya);

			// Each handler receives this dialog so it can dismiss it.
			meclisBtn.setOnClickListener(view -> openCouncilScreen(dialog, view));
			orduBtn.setOnClickListener(view -> openGeneralStaffScreen(dialog, view));
			seferBtn.setOnClickListener(view -> openMobilizationScreen(dialog, view));
			bilimBtn.setOnClickListener(view -> openScienceScreen(dialog, view));
			olimpiyatBtn.setOnClickListener(view -> openSportsScreen(dialog, view));
			tesisBtn.setOnClickListener(view -> openFacilitiesScreen(dialog, view));
			multeciBtn.setOnClickListener(view -> openMigrationScreen(dialog, view));
			yardimBtn.setOnClickListener(view -> onCampaignClick(dialog, view));
			medyaBtn.setOnClickListener(view -> onMediaClick(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	private void showPrisonRiotDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.custom_hapis_isyan_pop);
			// The dialog is not cancelable, so it closes only through the close button or one of
			// the option handlers.
			dialog.setCancelable(false);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			ImageButton kapatBtn = dialog.findViewById(R.id.cus_isyan619755_kapat);
			Button btn1 = dialog.findViewById(R.id.cus_isyan619755_btn1);
			Button btn2 = dialog.findViewById(R.id.cus_isyan619755_btn2);
			Button btn3 = dialog.findViewById(R.id.cus_isyan619755_btn3);
			Button btn4 = dialog.findViewById(R.id.cus_isyan619755_btn4);
			Button btn5 = dialog.findViewById(R.id.cus_isyan619755_btn5);
			TextView ortaAlanText = dialog.findViewById(R.id.cus_isyan619755_orta_alan);
			ProgressBar progressBar = dialog.findViewById(R.id.cus_isyan619755_cubuk);

			SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
			String oyuncuSembol = prefs.getString("oyuncu_sembol", "TL");
			// The default state has 15 '#'-separated fields. Field 1 is shown as the prisoner
			// count, and field 13 is shown as an amount in the player's currency symbol.
			String hapisDurum = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
			String mahkumSayisi = GameHelper.getHashField(hapisDurum, 1);
			String isyanHakki = GameHelper.getHashField(hapisDurum, 13);

			// Each option's percentage is rolled once per dialog. The lambdas below capture the
			// same value, so the percentage shown on a button is the one its handler receives.
			int rnd1 = GameHelper.randomInRange(15, 21);
			int rnd2 = GameHelper.randomInRange(20, 30);
			int rnd3 = GameHelper.randomInRange(33, 38);
			int rnd4 = GameHelper.randomInRange(10, 17);
			int rnd5 = GameHelper.randomInRange(10, 12);

			// Text styling has its own try, so a failure here still wires the listeners and shows
			// the dialog with the layout's default text.
			try {
				SpannableString s1 = GameHelper.createStyledText("%" + rnd1 + "  ", "#063971", 1.1f);
				SpannableString s2 = GameHelper.createStyledText("%" + rnd2 + "  ", "#063971", 1.1f);
				SpannableString s3 = GameHelper.createStyledText("%" + rnd3 + "  ", "#063971", 1.1f);
				SpannableString s4 = GameHelper.createStyledText("%" + rnd4 + "  ", "#063971", 1.1f);
				SpannableString s5 = GameHelper.createStyledText("%" + rnd5 + "  ", "#063971", 1.1f);

				SpannableString t1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep1), "#000000", 0.9f);
				SpannableString t2 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep2), "#000000", 0.9f);
				SpannableString t3 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep3), "#000000", 0.9f);
				SpannableString t4 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep4), "#000000", 0.9f);
				SpannableString t5 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep5), "#000000", 0.9f);

				s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				btn1.setText(TextUtils.concat(s1, t1));
				btn2.setText(TextUtils.concat(s2, t2));
				btn3.setText(TextUtils.concat(s3, t3));
				btn4.setText(TextUtils.concat(s4, t4));
				btn5.setText(TextUtils.concat(s5, t5));

				// "11111" is a placeholder in the string resource, replaced here by the prisoner
				// count.
				SpannableString o1 = GameHelper.createStyledText(getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", mahkumSayisi) + "\n", "#000000", 0.7f);
				SpannableString o2 = GameHelper.createStyledText("( " + getResources().getString(R.string.hapis613386_isyan_sep7) + " )" + "\n\n", "#7b5141", 0.7f);
				SpannableString o3 = GameHelper.createStyledText(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
				SpannableString o4 = GameHelper.createStyledText(GameHelper.formatNumber(isyanHakki) + " " + oyuncuSembol, "#a6001a", 0.8f);

				o3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, o3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				o4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, o4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				ortaAlanText.setText(TextUtils.concat(o1, o2, o3, o4));
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			// Every handler gets all buttons, the bar and the dialog, so it can disable the other
			// options and drive the progress bar while it runs.
			btn1.setOnClickListener(view -> startRevoltAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd1, mahkumSayisi, hapisDurum, view));
			btn2.setOnClickListener(view -> startHapisAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd2, mahkumSayisi, hapisDurum, view));
			btn3.setOnClickListener(view -> startIsyanAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd3, mahkumSayisi, hapisDurum, view));
			btn4.setOnClickListener(view -> startRebellionAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd4, mahkumSayisi, hapisDurum, view));
			btn5.setOnClickListener(view -> startQuickRebellionAnimation(kapatBtn, btn1, btn2, btn3, btn4, btn5, progressBar, dialog, rnd5, mahkumSayisi, hapisDurum, view));
			kapatBtn.setOnClickListener(view -> closeDialogOnClick(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	private void handleRandomEvent(final Dialog dialog, View view) {

			{
				try {
					// Debounces clicks within 900 ms. The field is static, so the window is shared
					// by all instances of this activity. elapsedRealtime is monotonic, so
					// wall-clock changes cannot reopen or block the window.
					if (SystemClock.elapsedRealtime() - sonrastgeleOlay < 900) return;
					sonrastgeleOlay = SystemClock.elapsedRealtime();

					// The random event has its own try so that a failure there still refreshes the
					// screen and dismisses the dialog.
					try {
						int rnd = GameHelper.randomInRange(1,100);
						if (rnd>93){
							int deger = GameHelper.randomInRange(2,7);
							// Lowers "oyuncu_mutluluk" by the rolled amount (2 to 7). The toast
							// shows the same amount with a minus sign.
							adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(deger));
							showImageToast(getResources().getString(R.string.rastgele_olay_halk)+ "\n" + getResources().getString(R.string.mahkum_isyan_d3)+"-"+deger,R.drawable.vektor_info);
						}
					}catch (Exception e){
						GameHelper.logError(e.getMessage());
					}

					// The screen is refreshed before the dismiss, so the changed value is already
					// shown when the dialog closes.
					refreshScreen();
					dialog.dismiss();
				} catch (Exception e) {
					GameHelper.logError(e.getMessage());
				}
		}

	}

	private void setupDurum3Panel(final Spinner spinner, final TextView title, final TextView inflationInfo, final ImageView menuIcon, final LinearLayout container, final ImageButton closeButton, final View rootView) {
		// Fills the spinner for the "DURUM3" state.
		populateCountrySpinner(spinner, title, inflationInfo, menuIcon, container, closeButton, "DURUM3");
	}


	private void showPauseMenu() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.oyun_menu_duraklat);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button devamBtn = dialog.findViewById(R.id.xml_menuduraklat_btn1);
			Button ayarlarBtn = dialog.findViewById(R.id.xml_menuduraklat_btn2);
			Button ulkeBtn = dialog.findViewById(R.id.xml_menuduraklat_btn3);
			Button kaydetBtn = dialog.findViewById(R.id.xml_menuduraklat_btn4);
			Button premiumBtn = dialog.findViewById(R.id.xml_menuduraklat_btn5);
			Button marketBtn = dialog.findViewById(R.id.xml_menuduraklat_btn6);

			// The edition check has its own try, so a missing entry in editionNames only leaves
			// the premium button visible instead of aborting the menu.
			try {
				// In the premium edition the upgrade button is disabled and removed from the
				// layout. Its listener is still attached below.
				if (GameHelper.editionNames[0].equals("PREMIUM")) {
					premiumBtn.setEnabled(false);
					premiumBtn.setVisibility(View.GONE);

				}
			}catch (Exception e){
				GameHelper.logError(e.getMessage());
			}


			devamBtn.setOnClickListener(view -> onDismissClick(dialog, view));
			ayarlarBtn.setOnClickListener(view -> onSettingsClick(dialog, view));
			ulkeBtn.setOnClickListener(view -> goToGeneralMenu(dialog, view));
			kaydetBtn.setOnClickListener(view -> dismissAndContinue(dialog, view));
			premiumBtn.setOnClickListener(view -> openPremiumMarket(dialog, view));
			marketBtn.setOnClickListener(view -> goToMarket(dialog, view));

			dialog.show();
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	public void showEconomyDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_ekonomi);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			Button vergiBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi1);
			Button yurtBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi2);
			Button krediBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi3);
			Button fabrikaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi4);
			Button ticaretBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi5);
			Button madenBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi6);
			Button isgucuBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi7);
			Button turizmBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi8);
			Button kamuBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi9);
			Button sanayiBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
			Button borsaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
			Button insaatBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_insaat);
			Button v2Btn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_v28);
			Button ortakBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
			Button karaBtn = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_kara);


			vergiBtn.setOnClickListener(view -> openTaxesScreen(dialog, view));
			yurtBtn.setOnClickListener(view -> openDomesticScreen(dialog, view));
			krediBtn.setOnClickListener(view -> openCreditsScreen(dialog, view));
			fabrikaBtn.setOnClickListener(view -> openFactoryScreen(dialog, view));
			ticaretBtn.setOnClickListener(view -> openTradeScreen(dialog, view));
			madenBtn.setOnClickListener(view -> goToMines(dialog, view));
			isgucuBtn.setOnClickListener(view -> goToAdamlar(dialog, view));
			turizmBtn.setOnClickListener(view -> openTourismScreen(dialog, view));
			kamuBtn.setOnClickListener(view -> openPublicInstitutions(dialog, view));
			sanayiBtn.setOnClickListener(view -> openSanayiOrPremium(dialog, view));
			borsaBtn.setOnClickListener(view -> openMarketOrPremium(dialog, view));
			insaatBtn.setOnClickListener(view -> onPremiumUpgradeClick(dialog, view));
			v2Btn.setOnClickListener(view -> onPremiumDismissClick(dialog, view));
			ortakBtn.setOnClickListener(view -> onOrtakClick(dialog, view));
			karaBtn.setOnClickListener(view -> onStockMarketClick(dialog, view));

			dialog.show();

		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	/**
	 * Returns "1-id-hostility-population-gdp" only when a stored country at slot id is
	 * "YAPAYZEKA", its field 13 is not "100" and its field 17 is "DURUM1". Every other path,
	 * including a parse failure in countryData, returns "0-0-0-0-0". All random rolls happen
	 * before the alliance check, so they are spent even when allianceList is returned unchanged.
	 */
	public String computeOpponentState(String countryData, String allianceList, int threshold) {

		try {
			String populationStr = GameHelper.getHashField(countryData, 3);
			String gdpStr = GameHelper.getHashField(countryData, 8);
			int id = GameHelper.randomInRange(1, 100);
			int hostility = GameHelper.randomInRange(34, 94);
			int population = Integer.parseInt(populationStr) + GameHelper.randomInRange(14, 29);
			int gdp;
			if (GameHelper.randomInRange(1, 100)>79){
				if (GameHelper.randomInRange(1, 100)<= 62) {
					// The multiply comes before the divide so integer division keeps precision.
					// For example, 10000 * 75 / 100 gives 7500, while 10000 * (75 / 100) would
					// give 0.
					gdp = Integer.parseInt(gdpStr)*GameHelper.randomInRange(62,92)/100;
				} else {
					gdp = Integer.parseInt(gdpStr) + GameHelper.randomInRange(2000, 8000);
				}
			}else {
				if (GameHelper.randomInRange(1, 100)>55) {
					gdp = Integer.parseInt(gdpStr) + GameHelper.randomInRange(1500, 5000);
				} else {
					// Shrinks the value, then adds a bonus. For example, 10000 * 80 / 100 + 2000
					// gives 10000.
					gdp = Integer.parseInt(gdpStr)*GameHelper.randomInRange(72,94)/100 + GameHelper.randomInRange(1500, 4000);
				}
			}


				// Field 0 of the alliance list is "1" for an active entry.
				if (GameHelper.getDashField(allianceList, 0).equals("1")) {
					// an active entry is returned unchanged
					return allianceList;
				}

					// A higher threshold makes the opponent lookup less likely. The roll is
					// redrawn on every call.
					if (GameHelper.randomInRange(1, 100) >= threshold) {
						SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
						// The same id chosen above picks the stored country key, so the returned
						// id always names the entry that passed the checks.
						String opponentInfo = prefs.getString("oyunULKE" + id, "");
						String aiState = GameHelper.getHashField(opponentInfo, 10);
						String malState = GameHelper.getHashField(opponentInfo, 13);
						String savasState = GameHelper.getHashField(opponentInfo, 17);


						if (aiState.equals("YAPAYZEKA") && !(malState.equals("100")) && savasState.equals("DURUM1")){
							return "1" + "-" + id + "-" + hostility + "-" + population + "-" + gdp;}

					}


		} catch (Exception ignored) {}

		return "0-0-0-0-0";
	}

	public void showSecurityDialog() {
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.yenisayfa_guvenlik);
			dialog.setCancelable(true);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final Button countrySecurityButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik1);
			final Button defenseButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik2);
			final Button protectionsButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik3);
			final Button secretButton = dialog.findViewById(R.id.xml_yenisayfa_guvenlik4);
			final Button buttonPolis_g = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
			final Button buttonHapis_g = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

			countrySecurityButton.setOnClickListener(view -> onCountrySecurityClick(dialog, view));
			defenseButton.setOnClickListener(view -> onDefenseClicked(dialog, view));
			protectionsButton.setOnClickListener(view -> onProtectionsClicked(dialog, view));
			secretButton.setOnClickListener(view -> onSecretClicked(dialog, view));
			buttonPolis_g.setOnClickListener(view -> openPolisScreen(dialog, view));
			buttonHapis_g.setOnClickListener(view -> openHapisScreen(dialog, view));
			dialog.show();

		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}
}
