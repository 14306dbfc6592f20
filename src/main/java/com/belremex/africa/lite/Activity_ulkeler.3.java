package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
	// Time of the last accepted click, used to ignore rapid repeated taps
	private static long lastClickTime = 0;
	public int countryIndex;
	public TextView levelText, titleText, movementText;
	public ImageView flagImage;
	public Button collectButton1, collectButton2, collectButton3;

	public ImageButton backButton, actionButton, consulateButton, nextButton, allianceButton, statusExtraButton, statusActionButton;

	/**
	 * Each block below has its own try, so a malformed field is logged and the remaining parts of
	 * the screen are still filled in. An empty record makes every numeric parse throw.
	 */
	private void refreshCountryView() {
		try {
			refreshActionButtons();

			SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String countryData = preferences.getString("oyunULKE" + countryIndex, "");

			String title = GameHelper.getHashField(countryData, 0);
			String allianceType = GameHelper.getHashField(countryData, 1);
			String income = GameHelper.getHashField(countryData, 3);
			String people = GameHelper.getHashField(countryData, 5);
			String flagId = GameHelper.getHashField(countryData, 6);
			String incomeType = GameHelper.getHashField(countryData, 7);
			String attackType = GameHelper.getHashField(countryData, 10);
			String cityCount = GameHelper.getHashField(countryData, 13);
			String status = GameHelper.getHashField(countryData, 17);
			String agentCount = GameHelper.getHashField(countryData, 18);
			String day1 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 0);
			String day2 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 1);
			String day3 = GameHelper.getDashField(GameHelper.getHashField(countryData, 27), 2);
			String consulateStatus1 = GameHelper.getDashField(GameHelper.getHashField(countryData, 30), 1);
			String consulateStatus2 = GameHelper.getDashField(GameHelper.getHashField(countryData, 30), 2);
			String relationLevel = preferences.getString("sys_izin_dostluk", "0");

			String level100 = "100";

			try {
				int numericCountryIndex = countryIndex;
				// Navigation is bounded to indexes 1 to 100. This method only disables the buttons
				// at the ends.
				if (numericCountryIndex <= 1) {
					backButton.setEnabled(false);
					backButton.setAlpha(0.4f);
				}

				if (numericCountryIndex >= 100) {
					nextButton.setEnabled(false);
					nextButton.setAlpha(0.4f);
				}

				// The text shows the fixed 100 first, then the current index, as in "100 / 7".
				levelText.setText(TextUtils.concat(level100, " / ", String.valueOf(numericCountryIndex)));
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}


			try {
				SpannableString titleSpannable;
				SpannableString agentInfoSpannable;
				SpannableString relationSpannable;

				titleSpannable = GameHelper.createStyledText(title + "\n", "#763C28", 1.2f);

				if (Long.parseLong(agentCount) > 0) {
					agentInfoSpannable = GameHelper.createStyledText(getResources().getString(R.string.ulke_ajan_adet) + agentCount, "#373538", 0.9f);
				} else {
					agentInfoSpannable = GameHelper.createStyledText(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
				}

				// A relation level above zero disables the action button. Status DURUM1 also
				// disables it below, whatever the relation level.
				if (Integer.parseInt(relationLevel) <= 0) {
					actionButton.setEnabled(true);
					actionButton.setAlpha(1.0f);
				} else {
					actionButton.setEnabled(false);
					actionButton.setAlpha(0.4f);
				}

				// A failure while showing the status text is logged and the button states below are still updated
				switch (status) {
					case "DURUM1":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad1) + "\n", "#004d33", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));

							actionButton.setEnabled(false);
							actionButton.setAlpha(0.4f);
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
					case "DURUM2":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad2) + "\n", "#e06000", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
					case "DURUM3":
						try {
							relationSpannable = GameHelper.createStyledText(getResources().getString(R.string.hareket_ad3) + "\n", "#a6001a", 0.9f);
							movementText.setText(TextUtils.concat(titleSpannable, relationSpannable, agentInfoSpannable));
						} catch (Exception e) {
							GameHelper.logError(e.getMessage());
						}
						break;
				}

				// The status, extra and consulate buttons are usable only for DURUM1. Any other
				// status, including an unknown one, dims and disables them.
				if (status.equals("DURUM1")) {
					statusActionButton.setAlpha(1.0f);
					statusActionButton.setEnabled(true);
					statusExtraButton.setAlpha(1.0f);
					statusExtraButton.setEnabled(true);
					consulateButton.setAlpha(1.0f);
					consulateButton.setEnabled(true);

					// Only dash fields 1 and 2 of field 30 decide the consulate icon. Field 0 is
					// not read here.
					if (consulateStatus1.equals("1") && consulateStatus2.equals("1")) {
						Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(consulateButton);
					} else {
						Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(consulateButton);
					}
				} else {
					statusActionButton.setAlpha(0.4f);
					statusActionButton.setEnabled(false);
					statusExtraButton.setAlpha(0.4f);
					statusExtraButton.setEnabled(false);
					consulateButton.setAlpha(0.4f);
					consulateButton.setEnabled(false);
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			try {
				switch (allianceType) {
					case "NATO":
						Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceButton);
						break;
					case "SCO":
						Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceButton);
						break;
					case "OZEL":
						// For a custom alliance, field 10 of the organisation info selects the
						// drawable by name, for example "rees_birlik_edit" followed by that value.
						String codeData = new Activity_kurulus_ekran().getOrgInfo(this, 1);
						String code = GameHelper.getHashField(codeData, 10);

						int resId = getResources().getIdentifier("rees_birlik_edit" + code, "drawable", getPackageName());
						Glide.with(this).load(resId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceButton);
						break;
					default:
						Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceButton);
						break;
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}

			try {
				switch (attackType) {
					case "FETIH": {
						// Buttons are hidden first, and the three collect buttons are then shown
						// again. If a day value fails to parse, the buttons after it stay hidden
						// and the texts below are not set.
						hideCountryButtons();

						// A day counter of zero or less makes that collect slot available. A
						// positive counter shows the remaining days instead.
						if (Integer.parseInt(day1) <= 0) {
							collectButton1.setEnabled(true);
							collectButton1.setAlpha(1.0f);
							collectButton1.setVisibility(View.VISIBLE);
							collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
						} else {
							collectButton1.setEnabled(false);
							collectButton1.setAlpha(0.4f);
							collectButton1.setVisibility(View.VISIBLE);
							collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day1, " ", getResources().getString(R.string.sadece_gun)));
						}

						if (Integer.parseInt(day2) <= 0) {
							collectButton2.setEnabled(true);
							collectButton2.setAlpha(1.0f);
							collectButton2.setVisibility(View.VISIBLE);
							collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
						} else {
							collectButton2.setEnabled(false);
							collectButton2.setAlpha(0.4f);
							collectButton2.setVisibility(View.VISIBLE);
							collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day2, " ", getResources().getString(R.string.sadece_gun)));
						}

						if (Integer.parseInt(day3) <= 0) {
							collectButton3.setEnabled(true);
							collectButton3.setAlpha(1.0f);
							collectButton3.setVisibility(View.VISIBLE);
							collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
						} else {
							collectButton3.setEnabled(false);
							collectButton3.setAlpha(0.4f);
							collectButton3.setVisibility(View.VISIBLE);
							collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), day3, " ", getResources().getString(R.string.sadece_gun)));
						}

						long incomeAmount = Long.parseLong(income);
						long peopleAmount = Long.parseLong(people);

						SpannableString spanTitle = GameHelper.createStyledText(title, "#000000", 1.2f);
						SpannableString spanCityInfo = GameHelper.createStyledText("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
						SpannableString spanMoney = GameHelper.createStyledText("• " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
						SpannableString spanPeople = GameHelper.createStyledText("• " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
						SpannableString spanIncomeValue = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(incomeAmount)) + " " + incomeType, "#004d33", 1.0f);
						SpannableString spanPeopleValue = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(peopleAmount)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);

						movementText.setText(TextUtils.concat(spanTitle, "\n", spanCityInfo));
						titleText.setText(TextUtils.concat(spanMoney, spanIncomeValue, "\n", spanPeople, spanPeopleValue));
						break;
					}

					case "YAPAYZEKA": {
						SpannableString spanNoticeText = GameHelper.createStyledText(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
						// cityCount is shown as a percentage, the same field 13 that
						// resetCountryIfMaxed checks against 100.
						SpannableString spanCityCount = GameHelper.createStyledText("%" + cityCount, "#763C28", 1.1f);
						titleText.setText(TextUtils.concat(spanNoticeText, spanCityCount));
						break;
					}
				}
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
			try {
				// The flag drawable is looked up by name from field 6, so each flag id needs a
				// matching "border_masa_" resource.
				int resId = getResources().getIdentifier("border_masa_" + flagId, "drawable", getPackageName());
				Glide.with(this).load(resId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(flagImage);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	private void launchSatellite(String countryData, int countryIndex, Button keepButton, Button attackButton, Dialog dialog, String incomeType, View clickedSlot) {
		try {
			// Rapid repeat taps are ignored. A tap counts only if at least 640 ms of elapsed
			// realtime have passed since the last accepted one. The timestamp is static, so every
			// instance of this activity shares the same window.
			if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
				return;
			}

			lastClickTime = SystemClock.elapsedRealtime();

			float successRate = 38.0f;
			int successRoll = GameHelper.randomInRange(1, 100);
			// The satellite succeeds when the roll exceeds 38; otherwise the failure path further
			// down runs.
			if (successRoll > successRate) {
				int baseIncome = GameHelper.randomInRange(35000, 170000);
				int perTurnMultiplier = GameHelper.randomInRange(1400, 2700);
				long maxReward = GameHelper.randomInRange(2500000, 4000000);
				long turnCount = Long.parseLong(GameHelper.getHashField(countryData, 2));

				// turnCount is a long, so this sum is computed in long and cannot overflow int.
				// For example, 100000 + 50 * 2000 gives 200000.
				long gainedMoney = baseIncome + turnCount * perTurnMultiplier;
				// The income is capped by a random ceiling of at least 2,500,000. For example,
				// 170000 + 1000 * 2700 = 2,870,000, which would be cut to 2,500,000 if that is the
				// ceiling drawn.
				long finalIncome = Math.min(maxReward, gainedMoney);

				applyCountryIncome(finalIncome, countryIndex);

				keepButton.setEnabled(false);
				attackButton.setEnabled(false);
				// Both buttons are disabled before the dialog closes, so a late tap cannot launch
				// again.
				dialog.dismiss();

				try {
					SpannableString titleSpan = GameHelper.createStyledText(getResources().getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.8f);
					SpannableString moneySpan1 = GameHelper.createStyledText(getResources().getString(R.string.para), "#000000", 0.8f);
					SpannableString moneySpan2 = GameHelper.createStyledText("+" + GameHelper.formatNumber(String.valueOf(finalIncome)) + " " + incomeType, "#317f43", 0.8f);

					InfoDialog popupDialog = new InfoDialog(this, getResources());
					popupDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{titleSpan, moneySpan1, moneySpan2}, R.drawable.imageview_sil);
				} catch (Exception e) {
					GameHelper.logError(e.getMessage());
				}
				// Returning here keeps the failure bookkeeping below from also running after a
				// success.
				return;
			}

			dialog.dismiss();
			try {
				SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String satelliteData = preferences.getString("oyuncu_uydu", "0#0#0#0#0");

				// On failure, the country index is stored in field 3 of the player's satellite
				// record. The default is five zero fields, so field 3 exists even before anything
				// has been saved.
				String updatedData = GameHelper.replaceField(satelliteData, "#", 3, String.valueOf(countryIndex));
				savePreference("oyuncu_uydu", updatedData);

				keepButton.setEnabled(false);
				attackButton.setEnabled(false);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
				// If the save throws, the buttons stay as they were and no failure report is
				// shown.
				return;
			}

			try {
				SpannableString failureText = GameHelper.createStyledText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.8f);
				InfoDialog popupDialog = new InfoDialog(this, getResources());
				popupDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{failureText}, R.drawable.imageview_sil);
			} catch (Exception e) {
				GameHelper.logError(e.getMessage());
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}

	/**
	 * Once the country's percentage field (13) reaches 100, the record is rewritten as conquered.
	 * The default "HATA" makes the parse throw, so a missing record is never saved.
	 */
	private void resetCountryIfMaxed() {
		try {
			SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String countryData = preferences.getString("oyunULKE" + countryIndex, "HATA");

			int currentPercent = Integer.parseInt(GameHelper.getHashField(countryData, 13));
			if (currentPercent >= 100) {
				// This sets the attack type to FETIH, clamps the percentage to 100 and clears the
				// alliance to YOK. It then zeroes the agent count (18) and fields 21, 22 and 26.
				countryData = GameHelper.replaceField(countryData, "#", 10, "FETIH");
				countryData = GameHelper.replaceField(countryData, "#", 13, "100");
				countryData = GameHelper.replaceField(countryData, "#", 1, "YOK");
				countryData = GameHelper.replaceField(countryData, "#", 18, "0");
				countryData = GameHelper.replaceField(countryData, "#", 21, "0");
				countryData = GameHelper.replaceField(countryData, "#", 22, "0");
				countryData = GameHelper.replaceField(countryData, "#", 26, "0");
				// Field 30 gets nine dash-separated zeros. Dash fields 1 and 2 are the consulate
				// flags, so they now read as not both "1".
				countryData = GameHelper.replaceField(countryData, "#", 30, "0-0-0-0-0-0-0-0-0");

				savePreference("oyunULKE" + countryIndex, countryData);
			}
		} catch (Exception e) {
			GameHelper.logError(e.getMessage());
		}
	}
}
