/*
 * Runs a game's construction screen whose whole state lives in one private SharedPreferences file:
 * four building slots under insaat_durum1 to insaat_durum4, a worker pool under insaat_insan and
 * the player's balance under oyuncu_toplam_para. onCreate applies the saved language, binds the
 * views and calls refreshDisplay, which redraws the header and each slot from storage. An add
 * button opens a dialog whose spinner previews one of fifteen buildings through
 * bindBuildingDetails, and its two buttons call purchaseBuilding with type 5 or 6. The support
 * dialog sells two hiring packages that rewrite fields of insaat_insan. Each purchase and hire
 * writes through saveString and calls refreshDisplay so the screen matches storage.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

// Construction Company: building and support management
public class Activity_insaat extends AppCompatActivity implements View.OnClickListener {

    /**
     * Slot views are numbered 1 to 4 to match the slot argument of updateSlot and showAddDialog
     * and the insaat_durumN keys; onCreate binds them and refreshDisplay fills them.
     */
    public ImageView photo1, photo2, photo3, photo4;
    public TextView middleText2, middleText3, middleText4;
    public ImageButton backButton, addButton3, addButton4;
    public Button support1Button, support2Button;
    public TextView topText;
    public TextView middleText1;
    public ImageButton addButton1;
    public ImageButton addButton2;
    public LinearLayout canvas1;
    public LinearLayout canvas2;
    public LinearLayout canvas3;
    public LinearLayout canvas4;
    /**
     * Filled once in onCreate with four bullet lines and not changed afterwards.
     */
    public TextView infoText;
    /**
     * Static timestamp from SystemClock.elapsedRealtime, so one debounce window covers every
     * debounced handler and every instance of this activity. onClick drops taps within 500 ms of
     * the last accepted one and the dialog handlers drop taps within 400 ms. Opening a dialog also
     * stamps it, so a dialog button pressed within 400 ms of the dialog opening is ignored.
     */
    private static long lastClickTime = 0;
    /**
     * supportWorkers, requiredStaff and buildingPrices are parallel tables of 15 entries indexed
     * by spinner position, matching the names e1 to e15. bindBuildingDetails compares
     * supportWorkers with insaat_insan field 0 and requiredStaff with field 1. purchaseBuilding
     * stores both in the slot record and, for type 5, subtracts them from those fields.
     */
    public final int[] supportWorkers = new int[]{17, 24, 30, 42, 55, 57, 68, 80, 139, 140, 142, 154, 160, 169, 202};
    public final int[] requiredStaff = new int[]{22, 35, 41, 49, 60, 70, 75, 96, 160, 191, 224, 266, 314, 371, 421};
    /**
     * Each price fits in an int, but getPrice multiplies in long because 943676364 * 73 is about
     * 68.9 billion, far past the int limit.
     */
    public final int[] buildingPrices = new int[]{144215396, 285668772, 317347133, 346587722, 436962889, 521395123, 573291288, 627815382, 659154629, 738235993, 845216572, 871947128, 884472216, 919626243, 943676364};
    /**
     * Appended to every displayed amount; it holds "$" until refreshDisplay loads oyuncu_sembol.
     */
    public String currencySymbol = "$";

    /**
     * Returns the price as a decimal string: the full table price when upgraded is true (type 5),
     * otherwise 73 percent rounded down by integer division. For index 0, 144215396 * 73 =
     * 10527723908, and dividing by 100 gives 105277239. An index outside 0 to 14 throws inside the
     * try, is logged, and yields 999999999.
     */
    private String getPrice(int index, boolean upgraded) {
        try {
            long basePrice = buildingPrices[index];
            if (upgraded) {
                return String.valueOf(basePrice);
            }
            return String.valueOf((basePrice * 73L) / 100L);
        } catch (Exception error) {
            GameHelper.logError(">>>> " + error.getMessage());
            return "999999999";
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * refreshDisplay right after already reads the new value. Failures are only logged, so callers
     * cannot tell whether a write happened.
     */
    private void saveString(String key, String value) {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Builds the purchase dialog for one slot (1 to 4). The slot is only captured by the button
     * lambdas and forwarded to purchaseBuilding, which writes insaat_durum plus slot. infoText and
     * middleText3 here are locals that shadow the activity fields of the same name, so this method
     * changes the dialog's views, not the main screen.
     */
    private void showAddDialog(int slot) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_insaat_ekle);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // If the dialog has no window this throws, the outer catch logs it, and the dialog is
            // never shown.
            Objects.requireNonNull(window);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView infoText = dialog.findViewById(R.id.cus_insaat_ekle55862_info);
            TextView middleText3 = dialog.findViewById(R.id.cus_insaat_ekle55862_orta);
            Spinner buildingSpinner = dialog.findViewById(R.id.cus_insaat_ekle55862_spin);
            Button addConfirmButton = dialog.findViewById(R.id.cus_insaat_ekle55862_btn1);
            Button addCloseButton = dialog.findViewById(R.id.cus_insaat_ekle55862_btn2);

            // Each text block has its own try, so a missing string or view only leaves that block
            // blank while the dialog still opens.
            try {
                SpannableString info1 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_ekle6277_info1) + "\n", "#000000", 0.9F);
                SpannableString info2 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_ekle6277_info2) + "\n", "#000000", 0.9F);
                SpannableString info3 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_ekle6277_info3) + "\n", "#000000", 0.9F);
                SpannableString info4 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_ekle6277_info4), "#000000", 0.9F);
                infoText.setText(TextUtils.concat(info1, info2, info3, info4));
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }

            // Building type spinner
            try {
                // Order matters: the list position is the index into the three parallel tables and
                // is stored in field 2 of the slot record, from which updateSlot rebuilds the name
                // e(position + 1).
                ArrayList<String> buildingList = new ArrayList<>();
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e1));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e2));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e3));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e4));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e5));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e6));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e7));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e8));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e9));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e10));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e11));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e12));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e13));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e14));
                buildingList.add(this.getResources().getString(R.string.insaat9152_ekle6277_e15));

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, buildingList);
                // The closed spinner uses the platform dropdown item layout, while the open list
                // uses the app's aps_spinner_gri layout.
                spinnerAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                buildingSpinner.setAdapter(spinnerAdapter);
                // A Spinner reports its initial selection as well, so the detail text and both
                // button labels for position 0 are filled in without user input. Each later pick
                // recomputes them.
                buildingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The last argument, from GameHelper.getLookupValue, is shown as a day
                        // count; purchaseBuilding stores the same lookup in field 3 of the slot
                        // record.
                        Activity_insaat.showBuildingDetails(Activity_insaat.this, addConfirmButton, addCloseButton, middleText3, position, (String) buildingList.get(position), GameHelper.getLookupValue(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }

            // The first button buys type 5 at full price and uses up workers; the second buys type
            // 6 at 73 percent without touching the pool. Both handlers dismiss the dialog after
            // the attempt.
            addConfirmButton.setOnClickListener(view -> purchaseFirstOption(buildingSpinner, slot, dialog, view));
            addCloseButton.setOnClickListener(view -> purchaseSecondOption(buildingSpinner, slot, dialog, view));

            dialog.show();
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Shows the two hiring packages and their state, read once from insaat_insan when the dialog
     * opens. Fields are positional: 0 and 1 are the pool counts, 2 to 4 belong to the first
     * package and 5 to 7 to the second, each as a status flag, a value shown as days, and a third
     * value. A status of "1" greys out that package's button and shows its day count instead of
     * its price.
     */
    private void showSupportDialog() {
        try {
            // Index 0 belongs to the first package and index 1 to the second in both arrays. The
            // values are strings because they pass through formatNumber and Long.parseLong, and
            // the hire methods write the count into field 3 or 6.
            final String[] supportWorkerCost = new String[]{"350000000", "200000000"};
            String[] supportWorkerCount = new String[]{"40", "25"};
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_insaat_insan);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));

            TextView resourceText = dialog.findViewById(R.id.cus_insaat_insan26113_info);
            TextView supportDetail1Text = dialog.findViewById(R.id.cus_insaat_insan26113_detay1);
            TextView supportDetail2Text = dialog.findViewById(R.id.cus_insaat_insan26113_detay2);
            ImageView workerPhotoView = dialog.findViewById(R.id.cus_insaat_insan26113_foto1);
            ImageView specialistPhotoView = dialog.findViewById(R.id.cus_insaat_insan26113_foto2);
            Button support2Button = dialog.findViewById(R.id.cus_insaat_insan26113_btn2);
            Button support1Button = dialog.findViewById(R.id.cus_insaat_insan26113_btn1);
            // A missing key gives eight zeros, so both packages start as available and the pool
            // shows 0 and 0.
            String workerData = this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("insaat_insan", "0#0#0#0#0#0#0#0"); // konumlar 0-1-2-3-4-5-6-7
            String workerCount = GameHelper.getHashField(workerData, 0);
            String specialistCount = GameHelper.getHashField(workerData, 1);
            String workerStatus = GameHelper.getHashField(workerData, 2);
            String specialistStatus = GameHelper.getHashField(workerData, 5);
            String workerDays = GameHelper.getHashField(workerData, 3);
            String specialistDays = GameHelper.getHashField(workerData, 6);
            String workerIncome = GameHelper.getHashField(workerData, 4);
            String specialistIncome = GameHelper.getHashField(workerData, 7);

            try {
                // Açıklama metinleri.
                SpannableString info1 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_insan3251_a1) + "\n", "#000000", 0.9F);
                SpannableString info2 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_insan3251_a2), "#000000", 0.9F);
                resourceText.setText(TextUtils.concat(info1, info2));
                // Glide loads the two portraits asynchronously with a cross-fade and falls back to
                // resim_hata if a load fails.
                Glide.with(this).load(R.drawable.insaat_adam1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(workerPhotoView);
                Glide.with(this).load(R.drawable.insaat_adam2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(specialistPhotoView);
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }

            try {
                // Ana mesajlar
                SpannableString sep = GameHelper.createStyledText(this.getResources().getString(R.string.tes_mos_k1), "#000000", 0.9F);
                SpannableString devam = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_insan3251_devam) + "...", "#004d33", 0.9F);
                SpannableString ready = GameHelper.createStyledText(this.getResources().getString(R.string.maden_hazir), "#633517", 0.9F);

                // Durum değişkenleri
                SpannableString workerTitle = GameHelper.createStyledText("\n" + this.getResources().getString(R.string.insaat9152_insan3251_a3), "#000000", 0.9F);
                SpannableString workerInfo = GameHelper.createStyledText(GameHelper.formatNumber(workerCount), "#00477e", 0.9F);
                SpannableString specialistTitle = GameHelper.createStyledText("\n" + this.getResources().getString(R.string.insaat9152_insan3251_a4), "#000000", 0.9F);
                SpannableString specialistInfo = GameHelper.createStyledText(GameHelper.formatNumber(specialistCount), "#00477e", 0.9F);
                SpannableString workerDayInfo = GameHelper.createStyledText((workerDays + " " + this.getResources().getString(R.string.sadece_gun)), "#a02128", 1.1F);
                SpannableString specialistDayInfo = GameHelper.createStyledText((specialistDays + " " + this.getResources().getString(R.string.sadece_gun)), "#a02128", 1.1F);

                // Destek mesaj 1
                SpannableString supportMessage1 = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_insan3251_b1), "#000000", 0.9F);
                SpannableString cost1 = GameHelper.createStyledText("\n-" + GameHelper.formatNumber(supportWorkerCost[0]) + " " + this.currencySymbol, "#a02128", 0.9F);

                // Destek mesaj 2
                SpannableString supportMessage2 = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_insan3251_b2), "#000000", 0.9F);
                SpannableString cost2 = GameHelper.createStyledText("\n-" + GameHelper.formatNumber(supportWorkerCost[1]) + " " + this.currencySymbol, "#a02128", 0.9F);

                // Any value other than "1", including the default "0", leaves the button enabled
                // and shows the package label with its cost.
                if (workerStatus.equals("1")) {
                    support1Button.setEnabled(false);
                    support1Button.setAlpha(0.4F);
                    support1Button.setText(TextUtils.concat(workerDayInfo));
                    supportDetail1Text.setText(TextUtils.concat(sep, devam, workerTitle, workerInfo));
                } else {
                    support1Button.setEnabled(true);
                    support1Button.setAlpha(1.0F);
                    support1Button.setText(TextUtils.concat(supportMessage1, cost1));
                    supportDetail1Text.setText(TextUtils.concat(sep, ready, workerTitle, workerInfo));
                }

                if (specialistStatus.equals("1")) {
                    support2Button.setEnabled(false);
                    support2Button.setAlpha(0.4F);
                    support2Button.setText(TextUtils.concat(specialistDayInfo));
                    supportDetail2Text.setText(TextUtils.concat(sep, devam, specialistTitle, specialistInfo));
                } else {
                    support2Button.setEnabled(true);
                    support2Button.setAlpha(1.0F);
                    support2Button.setText(TextUtils.concat(supportMessage2, cost2));
                    supportDetail2Text.setText(TextUtils.concat(sep, ready, specialistTitle, specialistInfo));
                }
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }

            try {
                // The lambdas capture the workerData snapshot read above, and the hire methods
                // rewrite fields of that snapshot rather than rereading storage.
                support1Button.setOnClickListener(view -> hireWorkerFirst(supportWorkerCost, workerData, supportWorkerCount, dialog, view));

                support2Button.setOnClickListener(view -> hireWorkerSecond(supportWorkerCost, workerData, supportWorkerCount, dialog, view));

                // dialog göster
                dialog.show();
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Static bridge used by the spinner listener; it forwards to bindBuildingDetails on the given
     * activity.
     */
    public static void showBuildingDetails(Activity_insaat activity, Button addConfirmButton, Button addCloseButton,
                                           TextView middleText3, int position, String selectedName, int durationDays) {
        activity.bindBuildingDetails(addConfirmButton, addCloseButton, middleText3, position, selectedName, durationDays);
    }

    /**
     * Rebuilds the header (title, daily tax label, income) and then all four slots from storage.
     * The currency symbol is reloaded first, so every amount drawn afterwards, including dialogs
     * opened later, uses the saved symbol. A non-numeric insaat_gelir throws in parseLong, and
     * because one catch wraps everything, the slots are then not redrawn either.
     */
    private void refreshDisplay() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            this.currencySymbol = preferences.getString("oyuncu_sembol", "$");
            long income = Long.parseLong(preferences.getString("insaat_gelir", "0"));
            SpannableString title = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ad) + "\n", "#7b5141", 0.9F);
            SpannableString tax = GameHelper.createStyledText(this.getResources().getString(R.string.vergi_gunluk), "#000000", 0.9F);
            SpannableString incomeText;
            // Only a strictly positive income is drawn in green; zero and negative values use red,
            // so the default income of 0 shows red.
            if (income > 0L) {
                incomeText = GameHelper.createStyledText((GameHelper.formatNumber(String.valueOf(income)) + " " + this.currencySymbol), "#317f43", Float.valueOf(0.9F));
            } else {
                incomeText = GameHelper.createStyledText((GameHelper.formatNumber(String.valueOf(income)) + " " + this.currencySymbol), "#a02128", Float.valueOf(0.9F));
            }

            topText.setText(TextUtils.concat(new CharSequence[]{title, tax, incomeText}));
            updateSlot(1, addButton1, middleText1, photo1);
            updateSlot(2, addButton2, middleText2, photo2);
            updateSlot(3, addButton3, middleText3, photo3);
            updateSlot(4, addButton4, middleText4, photo4);
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Creates the slot record for the spinner's current building and charges for it. buildingType
     * 5 pays the full price and subtracts the building's staff needs from the pool; any other
     * type, here 6, pays 73 percent and leaves the pool alone. The record has 17 '#'-separated
     * fields, the same count as the empty default in updateSlot.
     */
    private void purchaseBuilding(Spinner buildingSpinner, int slot, int buildingType) {
        try {
            int selectedIndex = buildingSpinner.getSelectedItemPosition();
            String buildingIndex = String.valueOf(selectedIndex);
            String buildingOne = String.valueOf(GameHelper.getLookupValue(selectedIndex));
            // Field 4 gets a value from GameHelper.randomInRange(5, 8); updateSlot inserts field 4
            // into the detail line for types other than 5 and 7.
            String remainingDays = String.valueOf(GameHelper.randomInRange(5, 8));
            String purchasePrice = (buildingType == 5 ? this.getPrice(selectedIndex, true) : this.getPrice(selectedIndex, false));
            String operatorName = String.valueOf(GameHelper.getArrayPercentValue("5", selectedIndex));
            String targetPrice = String.valueOf(GameHelper.getArrayPercentValue("6", selectedIndex));
            String teamType = String.valueOf(this.supportWorkers[selectedIndex]);
            String workerTeamId = String.valueOf(this.requiredStaff[selectedIndex]);
            // Field order: 0 is the occupied flag 1, 1 the type, 2 the spinner index, 3 the lookup
            // value, 4 the random value, 5 the price paid, 6 a fixed 9, 7 and 8 the two percent
            // values, 9 a fixed 90, and 10 and 11 the staff needs. updateSlot reads fields 0 to 4
            // and 6 by position, so reordering them changes what it shows.
            String buildingUpdate = "1#" + buildingType + "#" + buildingIndex + "#" + buildingOne + "#" + remainingDays + "#" + purchasePrice + "#9#" + operatorName + "#" + targetPrice + "#90#" + teamType + "#" + workerTeamId;
            buildingUpdate = buildingUpdate + "#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            long currentMoney = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0"));
            long remainingMoney = currentMoney - Long.parseLong(purchasePrice);
            // The balance must stay above zero. With 105277239 on hand, a type 6 purchase of
            // building 0 leaves exactly 0 and is refused with the low-balance toast, and nothing
            // is written.
            if (remainingMoney > 0L) {
                String slotKey = "insaat_durum" + slot;
                this.saveString(slotKey, buildingUpdate);
                this.saveString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                this.refreshDisplay();
                if (buildingType == 5) {
                    String workerData = preferences.getString("insaat_insan", "0#0#0#0#0#0#0#0"); // konumlar 0-1-2-3-4-5-6-7
                    String leftWorkerCount = GameHelper.getHashField(workerData, 0);
                    String leftSpecialistCount = GameHelper.getHashField(workerData, 1);
                    // No availability check happens here. The only gate is the first dialog
                    // button, which bindBuildingDetails disables when the pool is short. Example:
                    // a pool of 1000 and 2000 minus building 0's needs of 17 and 22 leaves 983 and
                    // 1978.
                    long remainingWorkerCount = Long.parseLong(leftWorkerCount) - Long.parseLong(teamType);
                    long remainingSpecialistCount = Long.parseLong(leftSpecialistCount) - Long.parseLong(workerTeamId);
                    // Field 0 is replaced first, then field 1 in that result; fields 2 to 7 keep
                    // their values.
                    String updatedWorkerData = GameHelper.replaceField(GameHelper.replaceField(workerData, "#", 0, String.valueOf(remainingWorkerCount)), "#", 1, String.valueOf(remainingSpecialistCount));
                    this.saveString("insaat_insan", updatedWorkerData);
                    String message = this.getResources().getString(R.string.insaat9152_insan3251_basla1);
                    showImageToast(message, R.drawable.insaat_kare);
                } else {
                    String message = this.getResources().getString(R.string.insaat9152_insan3251_basla2);
                    showImageToast(message, R.drawable.insaat_kalem);
                }

                // loglama yapıyoruz tabi ki.
                GameHelper.logError(buildingUpdate);
            } else {
                GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }
    }

    /**
     * Reads the preference oyunULKE followed by the code and returns its first '#' field.
     * updateSlot passes field 6, which purchaseBuilding sets to 9, and only shows the label for
     * type 7. Any exception yields the fixed label YOK.
     */
    private String getStatusLabel(String statusCode) {
        String label;
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String statusData = preferences.getString("oyunULKE" + statusCode, "");
            label = GameHelper.getHashField(statusData, 0);
        } catch (Exception error) {
            label = "YOK";
        }

        return label;
    }

    /**
     * Gravity 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL with a 20-pixel offset from the
     * bottom edge, and duration 0 is Toast.LENGTH_SHORT.
     */
    private void showImageToast(String message, int imageRes) {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            View view = inflater.inflate(R.layout.toast_solo, (ViewGroup) this.findViewById(R.id.toast4321solo0));
            ImageView image = view.findViewById(R.id.toast4321solo1);
            TextView text = view.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(imageRes).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);
            text.setText(message);
            Toast toast = new Toast(this);
            toast.setView(view);
            toast.setGravity(81, 0, 20);
            toast.setDuration(0);
            toast.show();
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Resolves a string resource by name at run time and upper-cases it using the default locale
     * set in onCreate. getIdentifier returns 0 for an unknown name, getString then throws, and the
     * result becomes "-".
     */
    private String getStringByName(String name) {
        String actualStringName = "";

        try {
            int id = getResources().getIdentifier(name, "string", this.getPackageName());
            actualStringName = this.getResources().getString(id).toUpperCase();
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
            actualStringName = "-";
        }

        return actualStringName;
    }

    /**
     * Draws one slot from insaat_durum plus slot. If field 0 is "1", the slot is occupied: the add
     * button is hidden, the photo is shown and the text depends on the type. Otherwise the add
     * button comes back and only the ready label is shown. A missing key falls back to an all-zero
     * record of the same 17 fields, which draws as empty.
     */
    private void updateSlot(int slot, ImageButton addButton, TextView outputText, ImageView outputImage) {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String slotData = preferences.getString("insaat_durum" + slot, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String buildingState = GameHelper.getHashField(slotData, 0);
            String buildingType = GameHelper.getHashField(slotData, 1);
            String buildingInfo = GameHelper.getHashField(slotData, 2);
            String workerCount = GameHelper.getHashField(slotData, 3);
            String specialistCount = GameHelper.getHashField(slotData, 4);
            String statusCode = GameHelper.getHashField(slotData, 6);
            // Field 2 holds the spinner index 0 to 14, so adding 1 gives the names e1 to e15; for
            // example, index 4 becomes insaat9152_ekle6277_e5. A non-numeric field throws here and
            // the slot stays as it was last drawn.
            String stringName = ("insaat9152_ekle6277_e" + (Integer.parseInt(buildingInfo) + 1));
            SpannableString colorResult = GameHelper.createStyledText(this.getStringByName(stringName), "#000000", Float.valueOf(1.0F));
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span centres the building name over
            // its full length.
            colorResult.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, colorResult.length(), 33);
            SpannableString isimResult = GameHelper.createStyledText(" [ " + this.getStatusLabel(statusCode) + " ]", "#a02128", Float.valueOf(1.0F));
            // The placeholder 11111 in insaat9152_devam3 is replaced by field 3 in the line used
            // for types 5 and 7, and by field 4 in the line used for all other types.
            SpannableString detailsResult1 = GameHelper.createStyledText(("\n" + this.getResources().getString(R.string.insaat9152_devam3)).replace("11111", workerCount), "#633517", 0.8F);
            SpannableString detailsResult2 = GameHelper.createStyledText(("\n" + this.getResources().getString(R.string.insaat9152_devam3)).replace("11111", specialistCount), "#633517", 0.8F);
            SpannableString sonucYourContinue5 = GameHelper.createStyledText(this.getResources().getString(R.string.maden_hazir).toUpperCase() + "...", "#282828", Float.valueOf(1.0F));
            SpannableString viewSep = GameHelper.createStyledText("\n" + this.getResources().getString(R.string.tes_mos_k1), "#000000", 0.8F);
            SpannableString yourContinue3 = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_devam1) + "...", "#00477e", 0.8F);
            SpannableString yourContinue4 = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_devam2) + "...", "#004d33", 0.8F);
            if (buildingState.equals("1")) {
                CharSequence supportText;
                // Types 5 and 7 share the first progress line and field 3; type 7 also adds the
                // bracketed label from getStatusLabel and uses its own image. purchaseBuilding
                // creates only types 5 and 6, so type 6 takes the else branch.
                if (buildingType.equals("5") || buildingType.equals("7")) {
                    if (buildingType.equals("5")) {
                        Glide.with(this).load(R.drawable.insaat_kare).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(outputImage);
                        supportText = TextUtils.concat(colorResult, viewSep, yourContinue3, detailsResult1);
                    } else {
                        Glide.with(this).load(R.drawable.insaat_ortak).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(outputImage);
                        supportText = TextUtils.concat(colorResult, isimResult, viewSep, yourContinue3, detailsResult1);
                    }
                } else {
                    Glide.with(this).load(R.drawable.insaat_kalem).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(outputImage);
                    supportText = TextUtils.concat(colorResult, viewSep, yourContinue4, detailsResult2);
                }

                outputText.setText(supportText);
                // Both enabled state and visibility are set in each branch because the same views
                // are reused on every refresh and a slot can change between empty and occupied.
                addButton.setEnabled(false);
                addButton.setVisibility(View.GONE);
                outputImage.setVisibility(View.VISIBLE);
            } else {
                addButton.setEnabled(true);
                addButton.setVisibility(View.VISIBLE);
                outputImage.setVisibility(View.GONE);
                outputText.setText((TextUtils.concat(sonucYourContinue5)));
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Debounced handler for the dialog's first button, which buys type 5. The dialog is dismissed
     * after the attempt whether or not the balance sufficed, because purchaseBuilding catches and
     * reports its own failures.
     */
    private void purchaseFirstOption(Spinner buildingSpinner, int slot, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

            try {
                this.purchaseBuilding(buildingSpinner, slot, 5);
                dialog.dismiss();
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Same as purchaseFirstOption, but it buys type 6 at the reduced price.
     */
    private void purchaseSecondOption(Spinner buildingSpinner, int slot, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

            try {
                this.purchaseBuilding(buildingSpinner, slot, 6);
                dialog.dismiss();
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Charges supportWorkerCost[0] (350000000) only if the balance stays above zero. The dialog is
     * dismissed only on success, so after a low-balance toast it stays open.
     */
    private void hireWorkerFirst(String[] supportWorkerCost, String workerData, String[] supportWorkerCount, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
                long currentMoney = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0"));
                long remainingMoney = currentMoney - Long.parseLong(supportWorkerCost[0]);
                if (remainingMoney > 0L) {
                    // Sets field 2 to "1", field 3 to supportWorkerCount[0] ("40") and field 4 to
                    // a value from randomInRange(30, 40), in that order. Fields 0 and 1, the pool
                    // counts, are copied unchanged from the snapshot, so this step does not add to
                    // the pool.
                    String updatedWorkerData = GameHelper.replaceField(GameHelper.replaceField(GameHelper.replaceField(workerData, "#", 2, "1"), "#", 3, supportWorkerCount[0]), "#", 4, String.valueOf(GameHelper.randomInRange(30, 40)));
                    this.saveString("insaat_insan", updatedWorkerData);
                    this.saveString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                    this.refreshDisplay();
                    dialog.dismiss();
                    String message = this.getResources().getString(R.string.insaat9152_insan3251_msg1);
                    showImageToast(message, R.drawable.insaat_adam1);
                } else {
                    GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Mirror of hireWorkerFirst for the second package: cost index 1 (200000000), fields 5 to 7,
     * and count "25".
     */
    private void hireWorkerSecond(String[] supportWorkerCost, String workerData, String[] supportWorkerCount, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
                long currentMoney = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0"));
                long remainingMoney = currentMoney - Long.parseLong(supportWorkerCost[1]);
                if (remainingMoney > 0L) {
                    String updatedWorkerData = GameHelper.replaceField(GameHelper.replaceField(GameHelper.replaceField(workerData, "#", 5, "1"), "#", 6, supportWorkerCount[1]), "#", 7, String.valueOf(GameHelper.randomInRange(30, 40)));
                    this.saveString("insaat_insan", updatedWorkerData);
                    this.saveString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                    this.refreshDisplay();
                    dialog.dismiss();
                    String message = this.getResources().getString(R.string.insaat9152_insan3251_msg2);
                    this.showImageToast(message, R.drawable.insaat_adam2);
                } else {
                    GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Fills the dialog's detail text and both button labels for one spinner position. It compares
     * the pool in insaat_insan with the building's two staff needs; each shortfall increments
     * missingRequirements and turns that figure red. Any shortfall disables the first button and
     * appends a warning. The second button's label is refreshed, but its enabled state is never
     * changed here.
     */
    private void bindBuildingDetails(Button addConfirmButton, Button addCloseButton, TextView middleText3, int position, String selectedName, int durationDays) {
        try {
            int requiredWorkers = this.supportWorkers[position];
            int requiredSpecialists = this.requiredStaff[position];
            SharedPreferences preferences = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String workerData = preferences.getString("insaat_insan", "0#0#0#0#0#0#0#0"); // konumlar 0-1-2-3-4-5-6-7
            String availableWorkers = GameHelper.getHashField(workerData, 0);
            String availableSpecialists = GameHelper.getHashField(workerData, 1);
            SpannableString nameResult = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_h1), "#000000", 0.9F);
            SpannableString addBuilding = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_h2), "#000000", 0.9F);
            SpannableString incomeLabel = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_insan3251_gelir1), "#000000", 0.9F);
            SpannableString specialLabel = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_insan3251_gelir2), "#000000", 0.9F);
            SpannableString workerLabel = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_h4), "#000000", 0.9F);
            SpannableString specialistLabel = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_h5), "#000000", 0.9F);

            int missingRequirements = 0;
            String workerStatusColor;
            // Equality counts as enough: 17 available workers meet building 0's need of 17. With
            // the default pool of 0 and 0, building 0 misses both needs and missingRequirements
            // becomes 2.
            if (Long.parseLong(availableWorkers) >= (long) requiredWorkers) {
                workerStatusColor = "#317f43";
            } else {
                workerStatusColor = "#a02128";
                ++missingRequirements;
            }

            String specialistStatusColor;
            if (Long.parseLong(availableSpecialists) >= (long) requiredSpecialists) {
                specialistStatusColor = "#317f43";
            } else {
                specialistStatusColor = "#a02128";
                ++missingRequirements;
            }

            // The button labels have their own try, so a failure there still lets the detail text
            // below be set.
            try {
                SpannableString warning = GameHelper.createStyledText("\n" + this.getResources().getString(R.string.insaat9152_insan3251_yetersiz), "#a02128", 0.9F);
                SpannableString upgradeLabel = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_z2), "#000000", 0.9F);
                SpannableString totalCost = GameHelper.createStyledText(this.getResources().getString(R.string.insaat9152_ekle6277_z3), "#000000", 0.9F);
                // The first button shows the full price and the second shows 73 percent, matching
                // what purchaseBuilding charges for types 5 and 6.
                SpannableString upgradePrice = GameHelper.createStyledText("\n-" + GameHelper.formatNumber(this.getPrice(position, true)) + " " + this.currencySymbol, "#a02128", 0.9F);
                SpannableString purchasePrice = GameHelper.createStyledText("\n-" + GameHelper.formatNumber(this.getPrice(position, false)) + " " + this.currencySymbol, "#a02128", 0.9F);
                if (missingRequirements > 0) {
                    addConfirmButton.setEnabled(false);
                    addConfirmButton.setAlpha(0.4F);
                    addConfirmButton.setText((TextUtils.concat(upgradeLabel, upgradePrice, warning)));
                } else {
                    addConfirmButton.setEnabled(true);
                    addConfirmButton.setAlpha(1.0F);
                    addConfirmButton.setText((TextUtils.concat(upgradeLabel, upgradePrice)));
                }

                addCloseButton.setText((TextUtils.concat(totalCost, purchasePrice)));
            } catch (Exception error) {
                GameHelper.logError(error.getMessage());
            }

            // These are the same two values purchaseBuilding stores in fields 7 and 8 of the
            // record.
            long firstIncome = GameHelper.getArrayPercentValue("5", position);
            long secondIncome = GameHelper.getArrayPercentValue("6", position);
            SpannableString firstIncomeText = GameHelper.createStyledText(("+" + GameHelper.formatNumber(String.valueOf(firstIncome)) + " " + this.currencySymbol + "\n"), "#317f43", Float.valueOf(0.9F));
            SpannableString secondIncomeText = GameHelper.createStyledText(("+" + GameHelper.formatNumber(String.valueOf(secondIncome)) + " " + this.currencySymbol + "\n\n"), "#317f43", Float.valueOf(0.9F));
            SpannableString selectedNameText = GameHelper.createStyledText(selectedName + "\n", "#154889", Float.valueOf(0.9F));
            SpannableString dayText = GameHelper.createStyledText((durationDays + " " + this.getResources().getString(R.string.sadece_gun) + "\n\n"), "#7b5141", Float.valueOf(0.9F));
            // Shown as available / required, for example 1000 / 17, in the colour chosen by the
            // comparison above.
            SpannableString availableWorkersText = GameHelper.createStyledText((GameHelper.formatNumber(availableWorkers) + " / " + this.supportWorkers[position] + "\n"), workerStatusColor, Float.valueOf(0.9F));
            SpannableString availableSpecialistsText = GameHelper.createStyledText((GameHelper.formatNumber(availableSpecialists) + " / " + this.requiredStaff[position]), specialistStatusColor, Float.valueOf(0.9F));

            middleText3.setText(TextUtils.concat(nameResult, selectedNameText, addBuilding, dayText, incomeLabel, firstIncomeText, specialLabel, secondIncomeText, workerLabel, availableWorkersText, specialistLabel, availableSpecialistsText));
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Replaces the default back handling by launching Activity_oyun_ekran through GameHelper;
     * super is not called here.
     */
    @Override
    public void onBackPressed() {
        try {
            GameHelper.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Routes taps by view id. Back is not debounced; every other handled button checks and stamps
     * lastClickTime with a 500 ms window before acting. Ids not listed fail the final check and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.xml_insaat5174_btn_geri) {
                this.onBackPressed();
            } else if (view.getId() == R.id.xml_insaat5174_btn_ekle1) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(1);
            } else if (view.getId() == R.id.xml_insaat5174_btn_ekle2) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(2);
            } else if (view.getId() == R.id.xml_insaat5174_btn_ekle3) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(3);
            } else if (view.getId() == R.id.xml_insaat5174_btn_ekle4) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(4);
            } else if (view.getId() == R.id.xml_insaat5174_btn_destek1) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.showSupportDialog();
            } else {
                // The second support button resets all four slots to the empty record, sets the
                // pool to 1000 and 2000 with both hire packages cleared, and then redraws. The
                // balance is left unchanged.
                if (view.getId() != R.id.xml_insaat5174_btn_destek2) {
                    return;
                }

                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                this.saveString("insaat_durum1", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.saveString("insaat_durum2", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.saveString("insaat_durum3", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.saveString("insaat_durum4", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.saveString("insaat_insan", "1000#2000#0#0#0#0#0#0");
                this.refreshDisplay();
            }
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

    }

    /**
     * Order matters: the window feature must be requested before setContentView, and the locale
     * must be applied before the layout is inflated so its strings load in the saved language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // Falls back to "en" when no language is saved. Locale.setDefault also affects the
        // toUpperCase calls in getStringByName and updateSlot.
        String languageCode = preferences.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_insaat);

        // All lookups share one try: if one fails, the fields after it stay null, and later uses
        // of them fail inside their own try blocks, which only log.
        try {
            canvas1 = this.findViewById(R.id.xml_insaat5174_canvas1);
            canvas2 = this.findViewById(R.id.xml_insaat5174_canvas2);
            canvas3 = this.findViewById(R.id.xml_insaat5174_canvas3);
            canvas4 = this.findViewById(R.id.xml_insaat5174_canvas4);
            photo1 = this.findViewById(R.id.xml_insaat5174_foto1);
            photo2 = this.findViewById(R.id.xml_insaat5174_foto2);
            photo3 = this.findViewById(R.id.xml_insaat5174_foto3);
            photo4 = this.findViewById(R.id.xml_insaat5174_foto4);
            topText = this.findViewById(R.id.xml_insaat5174_text_ust);
            infoText = this.findViewById(R.id.xml_insaat5174_text_info);
            middleText1 = this.findViewById(R.id.xml_insaat5174_text_orta1);
            middleText2 = this.findViewById(R.id.xml_insaat5174_text_orta2);
            middleText3 = this.findViewById(R.id.xml_insaat5174_text_orta3);
            middleText4 = this.findViewById(R.id.xml_insaat5174_text_orta4);
            backButton = this.findViewById(R.id.xml_insaat5174_btn_geri);
            addButton1 = this.findViewById(R.id.xml_insaat5174_btn_ekle1);
            addButton2 = this.findViewById(R.id.xml_insaat5174_btn_ekle2);
            addButton3 = this.findViewById(R.id.xml_insaat5174_btn_ekle3);
            addButton4 = this.findViewById(R.id.xml_insaat5174_btn_ekle4);
            support1Button = this.findViewById(R.id.xml_insaat5174_btn_destek1);
            support2Button = this.findViewById(R.id.xml_insaat5174_btn_destek2);
            backButton.setOnClickListener(this);
            addButton1.setOnClickListener(this);
            addButton2.setOnClickListener(this);
            addButton3.setOnClickListener(this);
            addButton4.setOnClickListener(this);
            support1Button.setOnClickListener(this);
            support2Button.setOnClickListener(this);
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

        try {
            // Açıklama metninin gireceği yer.
            SpannableString info1 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_info1) + "\n", "#000000", 0.9F);
            SpannableString info2 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_info2) + "\n", "#000000", 0.9F);
            SpannableString info3 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_info3) + "\n", "#000000", 0.9F);
            SpannableString info4 = GameHelper.createStyledText("• " + this.getResources().getString(R.string.insaat9152_info4), "#000000", 0.9F);
            infoText.setText((TextUtils.concat(info1, info2, info3, info4)));
        } catch (Exception error) {
            GameHelper.logError(error.getMessage());
        }

        // The saved state is drawn last, after every view it writes to has been bound.
        refreshDisplay();
    }
}
