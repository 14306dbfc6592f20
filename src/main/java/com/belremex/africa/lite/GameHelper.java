/*
 * Static helpers for the game's text-encoded state, where records are '#'-separated fields and
 * unit lists are '-'-separated values for 15 unit slots. getHashField, getDashField and
 * replaceField read and rewrite those strings, and the list-to-string joins rebuild them. Day
 * counters are offsets from 01.01.2020 that become years or date labels. generateRandomEvent and
 * simulateBattle combine randomInRange with the constant tables to build event records and battle
 * results. Most methods swallow their exceptions and return a fixed fallback such as "HATA",
 * "HATALI", 0, 5000 or their own input, so callers have to test for those values instead of
 * catching; apart from the constant tables, no state is kept.
 */
package com.belremex.africa.lite;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;

import hari.floatingtoast.b_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Yardımcı Sınıf
 */
public class GameHelper {

    //<editor-fold defaultstate="collapsed" desc="GLOBAL AYARLAR">
    public static final String gameTitle="Global War Simulation - Africa LITE";
    public static final String liteAppId="com.belremex.africa.lite";
    public static final String premiumAppId="com.belremex.africa.premium";
    public static final String editionNames[]={"LITE","PREMIUM"};
    public static final String bannerAdUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String interstitialAdUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static final String htmlPageName="lite_africa.html";
    public static final int defaultLevel=1;
    public static final int maxPercent=100;
    public static final String dataKey="dat7756396242";
    //</editor-fold>

    public static final int codeValues[]={33,90,35,83,71};
    /**
     * Fifteen strengths, one per unit slot like unitWeights; they are kept as text and parsed with
     * Long.parseLong, and generateRandomEvent reads only indexes 5 to 13.
     */
    public static final String unitStrengths[]={"12148","27595","35643","49757","53822","654641","1138376","1971863","3529691","5162164","6282419","10274731","13529832","16761434","34643816"};//Birim güçleri
    /**
     * Multipliers for computeWeightedTotal: entry i scales the i-th dash-separated count.
     */
    public static final int unitWeights[]={8,14,21,28,36,65,74,85,92,124,138,120,110,153,184};//Ağırlık dizisi
    /**
     * Twenty costs, but generateRandomEvent only picks indexes 0 to 12.
     */
    public static final String factoryCosts[]={"120000","45500","77900","198000","267000","301000","427000","521000","417000","524000","328200","314000","281000","15000","17000","24500","26700","24580","51230","37200"};//Fabrika maliyetleri
    /**
     * generateRandomEvent can pick any of these four entries, scaled by its success rate.
     */
    public static final String missileCosts[]={"3613925","5136955","8612526","9885459"};
    public static final int tierValues[]={7,6,7,6,8,5,7,5,4};
    public static final int unitScores[]={15175,13758,10187,8651,7247,6139,5875,4649,3548,2879,2541,1948,1587,1335,1154};

    /**
     * The size and the parsed colour span the whole text; a colour that Color.parseColor rejects,
     * or a null size that fails to unbox, gives the literal "HATA" span instead.
     */
    public static SpannableString createStyledText(String text,String color,Float size){
        try{
            SpannableString softText = new SpannableString(text);
            softText.setSpan(new RelativeSizeSpan(size), 0, softText.length(), 0);
            softText.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, softText.length(), 0);
            return softText;
        }
        catch(Exception e){
            return new SpannableString("HATA");
        }
    }

    // 01.01.2020 tarihine gün sayısı eklenerek elde edilen yılı döner
    public static String getYearFromDayOffset(String value,Locale loc){
        try{
            int offsetDays=Integer.parseInt(value);
            SimpleDateFormat df=new SimpleDateFormat("dd.MM.yyyy",loc);
            Calendar developmentCalendar=Calendar.getInstance();
            Date startDate=df.parse("01.01.2020");
            Objects.requireNonNull(startDate);
            developmentCalendar.setTime(startDate);
            // Adding to DAY_OF_MONTH rolls over into months and years, and a negative offset moves
            // backwards from the start date.
            developmentCalendar.add(Calendar.DAY_OF_MONTH, offsetDays);
            return String.valueOf(developmentCalendar.get(Calendar.YEAR));
        }catch (Exception e){
            GameHelper.logError(e.getMessage());
        }
        return "0";
    }

    /**
     * The remainder of the parsed number by 180, so "400" gives 40; 5000 on a non-number lies
     * outside every possible remainder, which lets callers tell it apart.
     */
    public static int getModulo180(String xml) {
        try {
            return Integer.parseInt(xml) % 180;
        } catch (Exception ex) {
            return 5000;
        }
    }

    /**
     * Uses the same 01.01.2020 offset as getYearFromDayOffset and returns the resulting date, then
     * the raw day count and gt; for "31", gt "days" and jump false this gives "01.02.2020 - 31
     * days", and jump puts the count on a new line.
     */
    public static String formatDateLabel(String screenSpanId, Locale loc,String gt,boolean jump) {
        try {
            int offsetDays = Integer.parseInt(screenSpanId);
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", loc);
            Calendar cal = Calendar.getInstance();
            Date startDate = sdf.parse("01.01.2020");
            Objects.requireNonNull(startDate);
            cal.setTime(startDate);
            cal.add(Calendar.DAY_OF_MONTH, offsetDays);
            String prefix = sdf.format(cal.getTime());
            if(jump){
                return prefix + "\n" +screenSpanId +" " +gt;
            }
            else{
                return prefix + " - " +screenSpanId +" " +gt;
            }
        } catch (Exception e) {
            return "Geçen Gün : HATA";
        }
    }

    /**
     * Each argument equal to exactly "1" adds its fixed amount, so all three together give 155000;
     * a null argument throws and the whole result becomes 0, even if earlier flags matched.
     */
    public static int sumBonusFlags(String pressed, String A, String B) {
        try {
            int bonus=0;
            if (pressed.equals("1")) bonus+=35000;
            if (A.equals("1")) bonus+=50000;
            if (B.equals("1")) bonus+=70000;
            return bonus;
        } catch (Exception ex) {
            return 0;
        }

    }

    /**
     * Remainder by 15, or 5000 when the text is not an integer.
     */
    public static int getModulo15(String repeat) {
        try {
            return Integer.parseInt(repeat) % 15;
        } catch (Exception ex) {
            return 5000;
        }
    }

    /**
     * Rewrites fields 8, 17, 19, 20, 21, 22 and 26 in this order, and each call works on the
     * previous result. A record with fewer than 27 fields turns into "HATA" at the first
     * out-of-range call and stays "HATA". net itself is returned only when an exception escapes
     * here, for example when turnInfo is null.
     */
    public static String buildCountryStatus(String net,String gameType,String turnInfo) {
        try {
            // Sıralı dönüşüm adımları
            String status = replaceField(net, "#", 8, gameType);
            status = replaceField(status, "#", 17, "DURUM3");
            status = replaceField(status, "#", 19, "1");
            status = replaceField(status, "#", 20, "0");
            status = replaceField(status, "#", 21, "0");
            status = replaceField(status, "#", 22, "0");
            status = replaceField(status, "#", 26, "0");

            // NATO ve SCO dışındakiler için 1. alan YOK olur
            String withoutAlliance = replaceField(status, "#", 1, "YOK");

            // Şartlı dönüşüm
            if (turnInfo.equals("NATO") || turnInfo.equals("SCO")) {
                return status;
            }

            return withoutAlliance;
        } catch (Exception e) {
            return net;
        }
    }

    /**
     * Groups digits with the default locale's separator, so "1234567" becomes "1,234,567" in an
     * English locale; text that is not a long returns the exception's message rather than a
     * number.
     */
    public static String formatNumber(String attack) {
        try{
            DecimalFormat formatter=new DecimalFormat("#,###,###");
            return formatter.format(Long.parseLong(attack));
        }
        catch (Exception e){
            return e.getMessage();
        }
    }

    /**
     * Linear exact-match search; a null array, or a null element reached before a match, ends in
     * the catch and gives false.
     */
    public static boolean containsValue(String[] screenSpanID, String turnInfo) {
        try {
            for (String s : screenSpanID) {
                if (s.equals(turnInfo)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Remainder by 7, or 5000 when the text is not an integer.
     */
    public static int getModulo7(String text) {
        try {
            return Integer.parseInt(text) % 7;
        } catch (Exception ex) {

        }
        return 5000;
    }

    /**
     * split treats the separator as a regular expression, which works for "#" and "-", and it
     * drops trailing empty fields. Example: "a#b#c" with index 1 and "X" gives "a#X#c". An index
     * outside the fields, or a null input, is logged and gives "HATA".
     */
    public static String replaceField(String input, String separator, int index, String newValue){
        try {
            List<String> parts = new ArrayList<String>();
            Collections.addAll(parts,input.split(separator));
            parts.set(index, newValue);// Değer değiştir
            // The join goes through List.toString, so it also removes every bracket and turns
            // every ", " inside a value into the separator.
            String modifiedString=parts.toString().replace("[", "").replace("]", "").replace(", ", separator);
            return modifiedString;
        } catch (Exception e) {
            logError("globDUZENLEME>" + e);
        }
        return "HATA";
    }

    /**
     * Mode 1 takes the remainder by 32, and any other mode the remainder by 34; 5000 marks a
     * non-number.
     */
    public static int getSeededModulo(String value, int mode) {
        try {
            int number = Integer.parseInt(value); // sayıya çevirme işlemi
            if (mode == 1) {
                return number % 32;
            } else {
                return number % 34;
            }
        } catch (Exception e) {

        }
        return 5000;
    }

    /**
     * "3" gives "2", while "0" and "-4" both give "0"; a non-number also gives "0".
     */
    public static String decrementClamped(String mode) {
        try {
            int intValue = Integer.parseInt(mode);
            if (intValue <= 0) {
                intValue = 0;              // sıfır veya altıysa 0 kalacak
            } else {
                intValue--;                // 1,2,3,... ise bir azalt
            }
            return String.valueOf(intValue);
        } catch (Exception e) {

        }
        return "0";
    }

    /**
     * With "DATA1" the result is mode times 11. Otherwise the integer division runs before the
     * multiplication by 62, so mode "100" gives 43 * 62 + 1700 = 4366, while "DATA1" gives 1100. A
     * null date or a non-number gives 0.
     */
    public static long computeWeightedValue(String date, String mode) {
        try {
            if (date.equals("DATA1")) {
                return Long.parseLong(mode) * 10 + Long.parseLong(mode);
            } else {
                return ((Long.parseLong(mode) * 43) / 100) * 62 + (Long.parseLong(mode) * 17);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Position must be between 0 and 14, otherwise the result is 0. Mode "5" returns the table
     * value, and any other mode returns 39 percent truncated, for example position 0 gives 11180 *
     * 39 / 100 = 4360.
     */
    public static long getArrayPercentValue(String mode, int position) {
        try {
            int[] score = {11180, 16257, 19851, 22450, 24512, 26669,
                    47682, 48579, 51879, 56713,
                    58466, 61107, 71906, 77196, 83457};

            long value = score[position];
            long calculation = (value * 39) / 100;

            if (mode.equals("5")) {
                return value;
            } else {
                return calculation;
            }

        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Positions outside 0 to 14, including negative ones, give 0.
     */
    public static int getLookupValue(int position) {
        try {
            int[] rateIndex = {24, 35, 49, 56, 65, 78, 85, 93, 114, 119, 127, 131, 142, 155, 167};
            return rateIndex[position];
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * The target class is the package name turnInfo joined with gamePath by a dot.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity and closes the ones
     * above it, and overridePendingTransition(0, 0) turns off the transition animation. The
     * Activity cast only runs after startActivity, so a non-Activity context is only logged.
     */
    public static void launchActivity(Context activity, String turnInfo, String gamePath) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(turnInfo, turnInfo+"."+gamePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            ((Activity)activity).overridePendingTransition(0, 0);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Compares the fully qualified class name with each running service; there is no catch here,
     * so a null ActivityManager throws NullPointerException to the caller.
     */
    public static boolean isServiceRunning(Activity activity, Class<?> serviceName) {
        ActivityManager activityManager=(ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        for(ActivityManager.RunningServiceInfo runningServiceInfo: Objects.requireNonNull(activityManager).getRunningServices(Integer.MAX_VALUE)){
            if(serviceName.getName().equals(runningServiceInfo.service.getClassName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the first ten '#' fields as quantities and multiplies each by its price, dividing by
     * 2500 per item, so the truncation happens item by item. Example: a quantity of 10 in field 0
     * gives 10 * 300000 / 2500 = 1200. One missing or non-numeric field turns the whole total into
     * 0.
     */
    public static long calculateIncomeTotal(String result) {
        try {
            long totalIncome;
            String[] priceTable = {
                    "300000", "250000", "230000", "170000", "225000",
                    "190000", "250000", "200000", "150000", "100000"
            };
            long[] quantity = {
                    Long.parseLong(getHashField(result, 0)),
                    Long.parseLong(getHashField(result, 1)),
                    Long.parseLong(getHashField(result, 2)),
                    Long.parseLong(getHashField(result, 3)),
                    Long.parseLong(getHashField(result, 4)),
                    Long.parseLong(getHashField(result, 5)),
                    Long.parseLong(getHashField(result, 6)),
                    Long.parseLong(getHashField(result, 7)),
                    Long.parseLong(getHashField(result, 8)),
                    Long.parseLong(getHashField(result, 9))
            };
            long item1 = (quantity[0] * Integer.parseInt(priceTable[0])) / 2500;
            long item2 = (quantity[1] * Integer.parseInt(priceTable[1])) / 2500;
            long item3 = (quantity[2] * Integer.parseInt(priceTable[2])) / 2500;
            long item4 = (quantity[3] * Integer.parseInt(priceTable[3])) / 2500;
            long item5 = (quantity[4] * Integer.parseInt(priceTable[4])) / 2500;
            long item6 = (quantity[5] * Integer.parseInt(priceTable[5])) / 2500;
            long item7 = (quantity[6] * Integer.parseInt(priceTable[6])) / 2500;
            long item8 = (quantity[7] * Integer.parseInt(priceTable[7])) / 2500;
            long item9 = (quantity[8] * Integer.parseInt(priceTable[8])) / 2500;
            long item10 = (quantity[9] * Integer.parseInt(priceTable[9])) / 2500;
            totalIncome = item1 + item2 + item3 + item4 + item5 + item6 + item7 + item8 + item9 + item10;
            return totalIncome;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Builds a seven-field record "1#loss#KIND#index#amount#cost#target", where loss is 100 minus
     * a rate from 77 to 92. Example: kind 3 with rate 80 and missile 0 costs 3613925 * 80 / 100 =
     * 2891140 and gives "1#20#FUZE#0#count#2891140#oyuncu_fuzeler". The all-zero record remains
     * when anything throws.
     */
    public static String generateRandomEvent() {
        String type = "0#0#0#0#0#0#0"; // Hata durumunda döndürülecek değer
        try {
            int selected = randomInRange(1, 3); //1.asker 2.fabrika üretimi 3.oyuncu füze
            int rate = randomInRange(77, 92);
            //rate: başarı yüzdesi, 100 - rate olarak kaydedilir
            switch (selected) {
                case 3:
                    int firedItem = randomInRange(0, missileCosts.length - 1);
                    int missileCount = randomInRange(2, 15);
                    long cost = (Long.parseLong(missileCosts[firedItem]) * rate) / 100;
                    type = "1#" + (100 - rate) + "#FUZE#" + firedItem + "#" + missileCount + "#" + cost + "#oyuncu_fuzeler";
                    break;
                case 2:
                    // Limited to the first 13 of the 20 factoryCosts entries.
                    int randomIndex = randomInRange(0, 12);
                    int randomValue = randomInRange(50, 200);
                    long price = (Long.parseLong(factoryCosts[randomIndex]) * rate) / 100;
                    type = "1#" + (100 - rate) + "#URETIM#" + randomIndex + "#" + randomValue + "#" + price + "#fabrika_detaylar";
                    break;
                case 1:
                    // Picks among unitStrengths indexes 5 to 13 only.
                    int isletlenen = randomInRange(5, 13);
                    int birimDeger = randomInRange(10, 40);
                    long donusum = (Long.parseLong(unitStrengths[isletlenen]) * rate) / 100;
                    type = "1#" + (100 - rate) + "#ASKER#" + isletlenen + "#" + birimDeger + "#" + donusum + "#oyuncu_tum_birimler";
                    break;
            }
        } catch (Exception e) {

        }
        return type;
    }

    /**
     * "1", "2" and "3" map to 72000, 129000 and 210000; any other text gives 0, and so does null,
     * because a switch on a null string throws.
     */
    public static int getBudgetByTier(String defaultValue) {
        try {
            int tier=-1;
            switch (defaultValue) {
                case "1": tier=0; break;
                case "2": tier=1; break;
                case "3": tier=2; break;
            }
            switch (tier) {
                case 0: return 72000;
                case 1: return 129000;
                case 2: return 210000;
            }
            return 0;
        } catch (Exception ex) {

        }
        return 0; // varsayılan
    }

    /**
     * Sums unitWeights[i] times the i-th dash field over all 15 slots, so
     * "1-2-0-0-0-0-0-0-0-0-0-0-0-0-0" gives 8 + 28 = 36. A missing or non-numeric field becomes
     * "HATALI", fails to parse, and turns the whole total into 0.
     */
    public static long computeWeightedTotal(String count) {
        try{
            long total = 0;

            total += unitWeights[0]  * Long.parseLong(getDashField(count, 0));
            total += unitWeights[1]  * Long.parseLong(getDashField(count, 1));
            total += unitWeights[2]  * Long.parseLong(getDashField(count, 2));
            total += unitWeights[3]  * Long.parseLong(getDashField(count, 3));
            total += unitWeights[4]  * Long.parseLong(getDashField(count, 4));
            total += unitWeights[5]  * Long.parseLong(getDashField(count, 5));
            total += unitWeights[6]  * Long.parseLong(getDashField(count, 6));
            total += unitWeights[7]  * Long.parseLong(getDashField(count, 7));
            total += unitWeights[8]  * Long.parseLong(getDashField(count, 8));
            total += unitWeights[9]  * Long.parseLong(getDashField(count, 9));
            total += unitWeights[10] * Long.parseLong(getDashField(count, 10));
            total += unitWeights[11] * Long.parseLong(getDashField(count, 11));
            total += unitWeights[12] * Long.parseLong(getDashField(count, 12));
            total += unitWeights[13] * Long.parseLong(getDashField(count, 13));
            total += unitWeights[14] * Long.parseLong(getDashField(count, 14));

            return total;
        }
        catch(Exception ex){

        }
        return 0;
    }

    public static void logError(String message){
        // Logged at info level under one fixed tag, which callers share for their error messages.
        Log.i("SISTEM_HATA",message);
    }

    /**
     * Remainder by 365, or 5000 when the text is not an integer.
     */
    public static int getModulo365(String text) {
        try {
            return Integer.parseInt(text) % 365;
        } catch (Exception ex) {

        }
        return 5000;
    }

    /**
     * Example: "1", "1", "1" gives 113 + 182 + 261 = 556; any non-number gives 0.
     */
    public static long computeWeightedSum(String data0, String data1, String data2) {
        try {
            return ((Long.parseLong(data0) * 113) +
                    (Long.parseLong(data1) * 182) +
                    (Long.parseLong(data2) * 261));
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * Toplam değerin belirtilen yüzdesini hesaplar.
     *
     * @param percent uygulanacak yüzde
     * @param total   üzerinden hesaplama yapılacak toplam değer
     * @return seçilen yüzdeye göre hesaplanmış değer (long)
     */
    public static long calculatePercent(int percent, long total) {
        try {
            // Multiplies before dividing so small percentages keep their precision: 15 percent of
            // 1000 is 150, and 33 percent of 10 truncates to 3.
            return (total * percent) / 100;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Remainder by 30, or 5000 when the text is not an integer.
     */
    public static int getModulo30(String text) {
        try {
            return Integer.parseInt(text) % 30;
        } catch (Exception ex) {

        }
        return 5000;
    }
    /**
     * Güvenli toast
     */
    public static void showToast(Context activity, String color, String message) {
        // The context must be an Activity. A failed cast, or a colour that Color.parseColor
        // rejects, is logged instead of propagating to the caller.
        try {
            b_2.D(((Activity)activity),message,1000)
                    .k(Gravity.BOTTOM)
                    .c(17)
                    .n(1)
                    .l(50)
                    .f(Color.parseColor(color))
                    .a();

        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Turns List.toString output such as "[a, b]" into "a#b"; a null input gives ten zero fields
     * instead.
     */
    public static String normalizeDelimiters(String input) {
        try {
            return input
                    .replace("[", "")
                    .replace("]", "")
                    .replace(", ", "#");
        } catch (Exception e) {}
        return "0#0#0#0#0#0#0#0#0#0";
    }

    /**
     * Both ends are inclusive, so (6, 12) yields one of 7 values. When max is below min the bound
     * is not positive, nextInt throws, and the result is 0. A new Random is created on each call.
     */
    public static int randomInRange(int min, int max) {
        try{
            Random random = new Random();
            return min + random.nextInt((max - min) + 1);
        }
        catch(Exception ex){

        }
        return 0;
    }

    /**
     * The day after the given day number: "14" gives "15". A non-number comes back as it is.
     */
    public static String nextDay(String day) {
        try {
            return String.valueOf(Long.parseLong(day) + 1);
        } catch (Exception e) {

        }
        return day;
    }

    /**
     * The number in text, not clamped; a non-number gives 0.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * The text when it is a whole number, otherwise the fallback: "HATALI" with 0 gives "0".
     */
    public static String toNumber(String text, long fallback) {
        try {
            Long.parseLong(text);
            return text;
        } catch (Exception e) {

        }
        return String.valueOf(fallback);
    }

    /**
     * Returns "HATALI" for a null string or an index outside the fields; callers that parse it
     * then fail and fall back to their own defaults.
     */
    public static String getDashField(String count, int index) {
        try{
            return count.split("-")[index];
        }
        catch(Exception ex){

        }
        return "HATALI";
    }

    /**
     * Works like getDashField but splits on '#'; trailing empty fields are dropped by split, so
     * they count as missing.
     */
    public static String getHashField(String result, int index) {
        try{
            return result.split("#")[index];
        }
        catch(Exception ex){

        }
        return "HATALI";
    }

    // Her birim türü için karşılıklı kayıpları hesaplar; sonuç: yeni değerler, durum ve teslim günü
    public static String[] simulateBattle(String oAttack, String oDefend, int eAttack, int eDefend) {
        try {
            List<String> newUnitCounts = new ArrayList<>();
            List<String> newEnemyUnitStrengths = new ArrayList<>();
            long attackCasualties = 0;
            long defenseCasualties = 0;

            // All 15 slots have to be present in both lists; one missing slot parses as "HATALI"
            // and sends control to the fallback.
            for (int i = 0; i <= 14; i++) {
                String attackerStrengths = getDashField(oAttack, i);
                String defenderUnitStrengths = getDashField(oDefend, i);

                long troopLoss = Math.min(Long.parseLong(attackerStrengths), Long.parseLong(defenderUnitStrengths));
                // A negative count makes the minimum negative, and this flips it, so a minimum of
                // -5 becomes a loss base of 5.
                if (troopLoss < 0) troopLoss = -troopLoss;

                long lossA, lossB;

                // When the attacker is stronger, the attacker loses eAttack percent and the
                // defender eDefend percent of the smaller side, and only the defender's loss
                // counts. Example: 100 against 40 with eAttack 10 and eDefend 50 leaves 96 and 20
                // and adds 20 to defenseCasualties. When the strengths are equal, the else branch
                // applies, the percentages swap, and only the attacker's loss counts.
                if (Long.parseLong(attackerStrengths) > Long.parseLong(defenderUnitStrengths)) {
                    lossA = (eAttack * troopLoss) / 100;
                    lossB = (troopLoss * eDefend) / 100;
                    defenseCasualties += lossB;
                } else {
                    lossA = (eDefend * troopLoss) / 100;
                    lossB = (troopLoss * eAttack) / 100;
                    attackCasualties += lossA;
                }

                long updatedAttacker = Long.parseLong(attackerStrengths) - lossA;
                long updatedDefender = Long.parseLong(defenderUnitStrengths) - lossB;

                newUnitCounts.add(String.valueOf(updatedAttacker));
                newEnemyUnitStrengths.add(String.valueOf(updatedDefender));
            }

            String newUnitCountsStr = newUnitCounts.toString().replace("[", "").replace("]", "").replace(", ", "-");
            String newEnemyUnitStrengthsStr = newEnemyUnitStrengths.toString().replace("[", "").replace("]", "").replace(", ", "-");

            String resultStatus;
            String surrenderDays = "0";

            // A win needs strictly more defender casualties, so equal totals count as a loss; only
            // a win draws a surrender delay of 6 to 12 days.
            if (defenseCasualties > attackCasualties) {
                resultStatus = "KAZAN";
                surrenderDays = String.valueOf(randomInRange(6, 12));
            } else {
                resultStatus = "KAYBET";
            }

            return new String[]{newUnitCountsStr, newEnemyUnitStrengthsStr, resultStatus, surrenderDays};
        } catch (Exception e) {

        }
        // On any parse failure, both inputs come back unchanged with a loss and 0 days.
        return new String[]{oAttack, oDefend, "KAYBET", "0"};
    }
}
