/*
 * A game screen that lists up to five market offers kept in shared preferences and lets the player
 * take one, plus a dialog that turns stored document counts into money. onCreate applies the saved
 * language, binds the views, writes an info text and calls refreshButtons, which parses each
 * "borsaN" record into a product button through bindProductButton. Tapping a product button runs
 * sellProduct, which deducts the offer total, adds the units to the list named in the record,
 * clears the slot and refreshes the buttons. The sell button opens showDocumentsDialog, where each
 * document button calls buyDocument; buyDocument credits count × unitPrices and reopens the
 * dialog. All state lives in one preferences file written through savePreference, and one static
 * click timestamp throttles every button.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so onCreate can register this activity for all seven screen
 * buttons, and onClick dispatches by view id. The document dialog buttons use lambdas instead.
 * lastClickTime is static, so its throttle window is shared by every button here and by every
 * instance of this activity.
 */
public class Activity_borsa extends AppCompatActivity implements View.OnClickListener{
    //GÜVENLİK-----------------------------
    private static long lastClickTime = 0;  //tıklamanın ne zaman yapısladığını buluyoruz
    //-------------------------------------------------------------------
    //ARAYÜZ TANIMLAMA
    public TextView infoText;
    /**
     * backButton leads to the game screen and sellButton opens the documents dialog; both are
     * wired in onCreate and matched by id in onClick.
     */
    public ImageButton backButton,sellButton;
    /**
     * One button per offer slot, borsa1 to borsa5. refreshButtons hides each one whose record is
     * not active, so the layout keeps only live offers.
     */
    public Button product1Button,product2Button,product3Button,product4Button,product5Button;
    //-------------------------------------------------------------------

    private void buyDocument(Dialog dialog,int documentIndex){
        // Turns every stored copy of one document kind into money. The count at documentIndex in
        // the 'devlet_belgeler' record is multiplied by unitPrices[documentIndex] and added to the
        // balance, and that field is reset to "0". documentIndex must be 0 to 2 to match both the
        // three-field record and unitPrices. A count of zero or below changes nothing and leaves
        // the dialog open. A non-numeric count or balance throws before any write and is only
        // logged.
        try{
            //1. CİHAZDAKİ VERİLERİ GETİR
            SharedPreferences sp= this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            //para birimi
            String sembol=sp.getString("oyuncu_sembol","TL");
            String bakiye=sp.getString("oyuncu_toplam_para","0");
            //belgeler
            String belgeler=sp.getString("devlet_belgeler","0#0#0");
            // The field is read by index from the '#'-joined record. The default "0#0#0" gives a
            // count of 0 for each of the three kinds.
            String arsiv=GameHelper.getHashField(belgeler,documentIndex);
            int arsivAdet=Integer.parseInt(arsiv);
            //2. DEĞİŞKENLERİ HESAPLA
            if(arsivAdet>0) {
                // The cast to long happens before the multiply, so large counts do not overflow
                // int: 60000 copies at 42471 would be 2,548,260,000, above Integer.MAX_VALUE. With
                // 3 copies of kind 0 the credit is 3 × 42471 = 127413.
                long fiyat = (long) arsivAdet * unitPrices[documentIndex];
                long yeniBakiye = Long.parseLong(bakiye) + fiyat;
                //2.1.değiştir
                String yeni1=GameHelper.replaceField(belgeler,"#",documentIndex,"0");
                //3. DEĞİŞKENLERİ CİHAZA SAKLA
                this.savePreference("devlet_belgeler",yeni1);
                // Both keys go through apply(), which updates the in-memory values at once, so the
                // dialog rebuilt below already reads the zeroed count and the new balance.
                this.savePreference("oyuncu_toplam_para",String.valueOf(yeniBakiye));
                //4. KULLANICIYA BİLGİ VER
                this.showToast("+"+GameHelper.formatNumber(String.valueOf(fiyat)) +" "+sembol);
                //5.işlemlerden sonra ekranda bir kez daha para miktarını görmek için
                dialog.dismiss();
                // A fresh dialog is built after the old one is dismissed, because the old one's
                // texts and button visibility were fixed when it was created. The cleared kind's
                // button now comes up hidden.
                showDocumentsDialog();
            }
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Shows a short custom toast from R.layout.toast_solo, with a fixed money image loaded through
     * Glide (cross-fade, R.drawable.resim_hata on failure) and dataInput as its text. buyDocument
     * passes the signed, formatted credit here. A failure is logged and no toast appears.
     */
    private void showToast(String dataInput){
        try{
            //1.kullanıcıya bilgi verelim
            View toast4321solo = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView resim = (ImageView) toast4321solo.findViewById(R.id.toast4321solo1);
            TextView yazi = (TextView) toast4321solo.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.savas_ekran_para).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resim);
            yazi.setText(dataInput);
            Toast toast = new Toast(this);
            toast.setView(toast4321solo);
            // The toast is centred horizontally, 20 px up from the bottom edge.
            toast.setGravity(Gravity.BOTTOM |Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();//show
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Reads the currency symbol and the five offer records borsa1 to borsa5, then rebinds each
     * record to its product button. A missing record defaults to seven zero fields, so its first
     * field is "0" and the button is hidden. This runs at the end of onCreate and after every
     * completed purchase in sellProduct, so a cleared slot disappears.
     */
    private void refreshButtons(){
        try {
            // Uygulamanın ana SharedPreferences dosyasına erişim sağlanıyor
            SharedPreferences sp = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String sembol = sp.getString("oyuncu_sembol","$");
            //borsa
            String borsa1 = sp.getString("borsa1", "0#0#0#0#0#0#0");
            String borsa2 = sp.getString("borsa2", "0#0#0#0#0#0#0");
            String borsa3 = sp.getString("borsa3", "0#0#0#0#0#0#0");
            String borsa4 = sp.getString("borsa4", "0#0#0#0#0#0#0");
            String borsa5 = sp.getString("borsa5", "0#0#0#0#0#0#0");
            //kullanıcıya bilgi verelim
            bindProductButton(product1Button, borsa1,sembol);
            bindProductButton(product2Button, borsa2,sembol);
            bindProductButton(product3Button, borsa3,sembol);
            bindProductButton(product4Button, borsa4,sembol);
            bindProductButton(product5Button, borsa5,sembol);
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Maps a category and a numeric index string to a name from resources. ASKER uses a 15-entry
     * table whose first five entries are "-", URETIM uses a 13-entry table and FUZE a 4-entry one.
     * An index that is out of range or non-numeric throws, is logged, and "-" is returned. An
     * unknown category also gives "-". The tables are rebuilt on every call.
     */
    private String getItemName(String itemType, String index) {
        try {
            // 1. ENVANTER BİLGİLERİ
            String[] envanterAd = new String[15];
            envanterAd[0] = "-";
            envanterAd[1] = "-";
            envanterAd[2] = "-";
            envanterAd[3] = "-";
            envanterAd[4] = "-";
            envanterAd[5] = this.getResources().getString(R.string.savas_envanter1);
            envanterAd[6] = this.getResources().getString(R.string.savas_envanter2);
            envanterAd[7] = this.getResources().getString(R.string.savas_envanter3);
            envanterAd[8] = this.getResources().getString(R.string.savas_envanter4);
            envanterAd[9] = this.getResources().getString(R.string.savas_envanter5);
            envanterAd[10] = this.getResources().getString(R.string.savas_envanter6);
            envanterAd[11] = this.getResources().getString(R.string.savas_envanter7);
            envanterAd[12] = this.getResources().getString(R.string.savas_envanter8);
            envanterAd[13] = this.getResources().getString(R.string.savas_envanter9);
            envanterAd[14] = this.getResources().getString(R.string.savas_envanter10);
            // 2. FABRİKA BİLGİLERİ
            String[] fabrikaAd = {
                    this.getResources().getString(R.string.fabrika_detay1),
                    this.getResources().getString(R.string.fabrika_detay2),
                    this.getResources().getString(R.string.fabrika_detay3),
                    this.getResources().getString(R.string.fabrika_detay4),
                    this.getResources().getString(R.string.fabrika_detay5),
                    this.getResources().getString(R.string.fabrika_detay6),
                    this.getResources().getString(R.string.fabrika_detay7),
                    this.getResources().getString(R.string.fabrika_detay8),
                    this.getResources().getString(R.string.fabrika_detay9),
                    this.getResources().getString(R.string.fabrika_detay10),
                    this.getResources().getString(R.string.fabrika_detay11),
                    this.getResources().getString(R.string.fabrika_detay12),
                    this.getResources().getString(R.string.fabrika_detay13),
            };
            // 3. FÜZE BİLGİLERİ
            String[] fuzeAd = {
                    this.getResources().getString(R.string.fuze_isim_kaynak1),
                    this.getResources().getString(R.string.fuze_isim_kaynak2),
                    this.getResources().getString(R.string.fuze_isim_kaynak3),
                    this.getResources().getString(R.string.fuze_isim_kaynak4),
            };
            String urunAdi = "-";
            // For example, ("URETIM", "2") returns the fabrika_detay3 string, and ("ASKER", "3")
            // returns "-".
            switch(itemType){
                case "ASKER":
                    urunAdi=envanterAd[Integer.parseInt(index)];
                    break;
                case "URETIM":
                    urunAdi=fabrikaAd[Integer.parseInt(index)];
                    break;
                case "FUZE":
                    urunAdi=fuzeAd[Integer.parseInt(index)];
                    break;
                default:
                    urunAdi = "-";
            }
            return urunAdi;
        }catch (Exception es){GameHelper.logError(es.getMessage());
        }
        return "-";
    }
    /**
     * Fills one product button from a '#'-joined offer record. The fields are: 0 active flag, 1
     * percent, 2 category, 3 item index, 4 amount, 5 unit price; field 6 is used only by
     * sellProduct. An inactive record hides and disables the button. An active one gets a left
     * icon and a multi-line styled label. A parse failure ends the method, and the button keeps
     * whatever the earlier steps already set.
     */
    private void bindProductButton(Button button, String borsa,String sembol) {
        try {
            String active = GameHelper.getHashField(borsa, 0);
            String percent = GameHelper.getHashField(borsa, 1);
            String itemType = GameHelper.getHashField(borsa, 2);
            String index = GameHelper.getHashField(borsa, 3);
            String amount = GameHelper.getHashField(borsa, 4);
            String price = GameHelper.getHashField(borsa, 5);
            // Ürün aktif değilse butonu kapat
            if (!active.equals("1")) {
                button.setEnabled(false);
                button.setVisibility(View.GONE);
                return;
            }
            // Buton aktif ise onu aç
            button.setEnabled(true);
            button.setVisibility(View.VISIBLE);
            // The total is amount × unit price in long; for example, amount 3 and price 1500 show
            // 4500 with the currency symbol. A non-numeric amount or price throws here, after the
            // button was already made visible.
            long toplamFiyat = Long.parseLong(amount) * Long.parseLong(price);
            // Metin bileşenlerini yazdır
            SpannableString s1 = GameHelper.createStyledText(this.getResources().getString(R.string.turist_fiyat_isim), "#282828", 0.9f);
            SpannableString s2 = GameHelper.createStyledText(GameHelper.formatNumber(String.valueOf(toplamFiyat)) + " " +sembol, "#a02128", 0.9f);
            SpannableString s3 = GameHelper.createStyledText(this.getResources().getString(R.string.kara_indirim), "#282828", 0.9f);
            SpannableString s4 = GameHelper.createStyledText("%" + percent, "#a02128", 0.9f);
            SpannableString s5 = GameHelper.createStyledText(" ( " + amount + " " + this.getResources().getString(R.string.sadece_adet) + " )", "#172035", 0.9f);
            // Drawable names are 1-based while the stored index is 0-based. Index "0" looks up
            // "envanter_level1", "fabrika_kaynak1" or "fuze_logo1", depending on the category.
            int itemLevelInteger = Integer.parseInt(index) + 1;
            // Ürün bilgisine göre resim ve kategori seç
            SpannableString s6 = GameHelper.createStyledText(getItemName(itemType, index), "#421814", 0.9f);
            int imageResId;
            SpannableString s7;
            // Each known category picks an image name prefix and a green category tag. Any other
            // category falls back to R.drawable.vektor_fetih and a plain "-" tag.
            switch (itemType) {
                case "ASKER":
                    // getIdentifier returns 0 when no drawable has that name. The image step below
                    // then throws and is logged, while the text is still set.
                    imageResId = this.getResources().getIdentifier("envanter_level" +itemLevelInteger, "drawable", this.getPackageName());
                    s7 = GameHelper.createStyledText("● " + this.getResources().getString(R.string.kara_kate1) + " ●", "#004d33", 0.9f);
                    break;
                case "URETIM":
                    imageResId = this.getResources().getIdentifier("fabrika_kaynak" +itemLevelInteger, "drawable", this.getPackageName());
                    s7 = GameHelper.createStyledText("● " + this.getResources().getString(R.string.kara_kate2) + " ●", "#004d33", 0.9f);
                    break;
                case "FUZE":
                    imageResId = this.getResources().getIdentifier("fuze_logo" +itemLevelInteger, "drawable", this.getPackageName());
                    s7 = GameHelper.createStyledText("● " + this.getResources().getString(R.string.kara_kate3) + " ●", "#004d33", 0.9f);
                    break;
                default:
                    imageResId = R.drawable.vektor_fetih;
                    s7 = GameHelper.createStyledText("-", "#154889", 0.9f);
            }
            // Resim ayarla
            try {
                // DP ölçüsünü piksel cinsine çevir
                float scale = this.getResources().getDisplayMetrics().density;
                // The padding is scaled by density (7 dp is 14 px at density 2.0), while the icon
                // size below is a fixed 60 px on every screen.
                int drawablePaddingPx = (int) (7 * scale);
                int widthPx = 60; // Resmin genişliği px cinsinden
                int heightPx = 60; // Resmin yüksekliği px cinsinden
                // Drawable'ı bitmap'e dönüştür
                Bitmap b = ((BitmapDrawable) ResourcesCompat.getDrawable(this.getResources(), imageResId, null)).getBitmap();
                Bitmap bitmapResized = Bitmap.createScaledBitmap(b, widthPx, heightPx, true);
                // Butona ayarla
                button.setCompoundDrawablesWithIntrinsicBounds(
                        new BitmapDrawable(this.getResources(), bitmapResized),
                        null, null, null // left, top, right, bottom
                );
                // Butona boşluk ekle (resim - metin arası)
                button.setCompoundDrawablePadding(drawablePaddingPx);
            } catch (Exception es){GameHelper.logError(es.getMessage());}
            // Alignment
            s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The category tag is aligned to the opposite edge and the other lines to the normal
            // edge. AlignmentSpan acts on whole paragraphs, which the newlines in the concat below
            // delimit.
            s7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label reads, line by line: category tag; item name followed by the amount in
            // parentheses; price label and total; discount label and percent.
            CharSequence info = TextUtils.concat(
                    s7, "\n", s6,
                    s5, "\n", //toplam miktar
                    s1, s2, "\n", //toplam fiyat
                    s3, s4 //yüzde
            );
            button.setText(info);
        }catch (Exception es){GameHelper.logError(es.getMessage());}
    }

    /**
     * Value per copy of each document kind, indexed like the three fields of 'devlet_belgeler'.
     * buyDocument and showDocumentsDialog both multiply counts by these values, so adding a kind
     * needs a new entry here and a fourth field in the record.
     */
    public final int[] unitPrices={
            42471,
            96278,
            128635,
    };
    /**
     * Throttled handler for the first document button. A press within 520 ms of the last accepted
     * press on any button of this screen is dropped, because lastClickTime is a single static
     * value. The dialog is passed through so buyDocument can dismiss and rebuild it.
     */
    private void onDocument1Clicked(Dialog dialog,View v){
        try {
            // For example, a press at 1000 ms after one accepted at 700 ms is ignored (300 < 520),
            // while one at 1300 ms passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 520) {
                return;
            }
            // The timestamp is updated before buyDocument runs, so a second tap that arrives soon
            // after is throttled.
            lastClickTime = SystemClock.elapsedRealtime();
            buyDocument(dialog,0);
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Same 520 ms throttle as onDocument1Clicked, for document kind 1.
     */
    private void onDocument2Clicked(Dialog dialog,View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 520) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            buyDocument(dialog,1);
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Same 520 ms throttle as onDocument1Clicked, for document kind 2.
     */
    private void onDocument3Clicked(Dialog dialog,View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 520) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            buyDocument(dialog,2);
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Takes the offer in slot num ("1" to "5"). If the offer is active and its percent is above
     * zero, amount × price is deducted from the balance. The amount is then added at the offered
     * index to the list stored under the key held in field 6, and the slot is reset to all zeros.
     * All parsing and arithmetic happen before the first write, so a parse failure leaves
     * preferences unchanged. The outcome is a green success toast, a red insufficient-balance
     * toast, or only a log entry for an inactive or zero-percent offer.
     */
    private void sellProduct(String num){
        try {
            //veritabanı açılır
            SharedPreferences sp = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE); // Uygulamanın ana SharedPreferences dosyasına erişim sağlanıyor
            String bakiye = sp.getString("oyuncu_toplam_para", "0");
            //teklifler
            String borsa = sp.getString("borsa"+num, "0#0#0#0#0#0#0");
            String active = GameHelper.getHashField(borsa, 0);
            String percent = GameHelper.getHashField(borsa, 1);
            String itemType = GameHelper.getHashField(borsa, 2);
            String itemIndex = GameHelper.getHashField(borsa, 3);
            String amount = GameHelper.getHashField(borsa, 4);
            String price = GameHelper.getHashField(borsa, 5);
            String todo = GameHelper.getHashField(borsa, 6);
            if (active.equals("1")) {
                //1.teklif satıyor mu bakalım
                if (Integer.parseInt(percent) > 0) {
                    //2.fiyata bakalım
                    long fiyat = Long.parseLong(amount) * Long.parseLong(price);
                    long yeniBakiye = Long.parseLong(bakiye) - fiyat; //eksi olabilir
                    // The check is strictly greater than zero. A balance of 5000 against a total
                    // of 5000 gives 0 and is refused, so a purchase never leaves the balance at
                    // zero or below.
                    if (yeniBakiye > 0) {
                        //3.miktar
                        String list = sp.getString(todo, "HATA");
                        long toplam = 0;
                        // ASKER lists are '-' separated and read with getDashField; every other
                        // category is '#' separated. The same split is repeated when writing back.
                        // For example, a stored 12 plus an amount of 5 becomes 17 at that index.
                        if (itemType.equals("ASKER")) {//askeri
                            long miktar = Long.parseLong(GameHelper.getDashField(list, Integer.parseInt(itemIndex)));
                            toplam = miktar + Integer.parseInt(amount);
                        } else {
                            long miktar = Long.parseLong(GameHelper.getHashField(list, Integer.parseInt(itemIndex)));
                            toplam = miktar + Integer.parseInt(amount);
                        }
                        String yeniList = "";
                        if (itemType.equals("ASKER")) {//askeri
                            yeniList = GameHelper.replaceField(list, "-", Integer.parseInt(itemIndex), String.valueOf(toplam));
                        } else {
                            yeniList = GameHelper.replaceField(list, "#", Integer.parseInt(itemIndex), String.valueOf(toplam));
                        }
                        // Writes go in this order: list, then balance, then slot reset. Each
                        // apply() updates memory immediately, so refreshButtons below already sees
                        // the cleared slot.
                        this.savePreference(todo, yeniList);
                        this.savePreference("oyuncu_toplam_para", String.valueOf(yeniBakiye)); // yeni bakiyeyi kaydediyoruz
                        // artık bu teklifi kullanmayacakız yeni bir teklif bekliyeceğiz
                        this.savePreference("borsa"+num, "0#0#0#0#0#0#0");
                        //refreshing buttons
                        refreshButtons();
                        // The message is the success text, a newline, then the amount and the item
                        // name from getItemName, for example "5 " followed by that name.
                        String metin = this.getResources().getString(R.string.kara_olumlu) + '\n' + amount+' '+getItemName(itemType, itemIndex);
                        GameHelper.showToast(this,"#457725",metin);
                    }else{
                        GameHelper.showToast(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
                    }
                } else {
                    GameHelper.logError("TEKLIF TARIHI DOLDU");
                }
            }else{
                GameHelper.logError("TEKLIF DURUMU KAPALI");
            }
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * The single write path for every preference change on this screen. apply() updates the
     * in-memory map at once and writes to disk asynchronously, so reads right after a call see the
     * new value.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences prefs = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Builds a new full-screen dialog with a transparent background and one row per document kind.
     * Each row shows a title with one to three stars, the current count, and the count ×
     * unitPrices value. Each buy button is shown only when its count is above zero, and it calls
     * the matching throttled handler with this dialog. Called from the sell button and again by
     * buyDocument after a sale.
     */
    public void showDocumentsDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_belgeler);
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception. The outer catch logs it,
            // and the dialog is then not shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView text01 = (TextView) dialog.findViewById(R.id.xml_cus12885_orta1);
            final TextView text02 = (TextView) dialog.findViewById(R.id.xml_cus12885_orta2);
            final TextView text03 = (TextView) dialog.findViewById(R.id.xml_cus12885_orta3);
            final ImageButton buton01 = (ImageButton) dialog.findViewById(R.id.xml_cus12885_btn1);
            final ImageButton buton02 = (ImageButton) dialog.findViewById(R.id.xml_cus12885_btn2);
            final ImageButton buton03 = (ImageButton) dialog.findViewById(R.id.xml_cus12885_btn3);
            SharedPreferences sp= this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            //para birimi
            String sembol=sp.getString("oyuncu_sembol","TL");
            //belgeler
            String belgeler=sp.getString("devlet_belgeler","0#0#0");
            String arsiv1=GameHelper.getHashField(belgeler,0);
            String arsiv2=GameHelper.getHashField(belgeler,1);
            String arsiv3=GameHelper.getHashField(belgeler,2);
            // For example, 2 copies of the second kind show 2 × 96278 = 192556 before formatting.
            // The long cast keeps large counts from overflowing int.
            long enerji1Fiyat=(long) unitPrices[0]*Integer.parseInt(arsiv1);
            long enerji2Fiyat=(long) unitPrices[1]*Integer.parseInt(arsiv2);
            long enerji3Fiyat=(long) unitPrices[2]*Integer.parseInt(arsiv3);
            //metin verisi için yeni bir metin formatı oluşturuyoruz
            SpannableString n1 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_ee1)+" ★"+"\n", "#317f43", 1f);
            SpannableString n2 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_ee2)+" ★★"+"\n", "#154889", 1f);
            SpannableString n3 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_ee3)+" ★★★"+"\n", "#a6001a", 1f);
            SpannableString c1 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a3)+arsiv1+'\n', "#633517", 1f);
            SpannableString c2 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a3)+arsiv2+'\n', "#633517", 1f);
            SpannableString c3 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a3)+arsiv3+'\n', "#633517", 1f);
            SpannableString t1 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a4)+GameHelper.formatNumber(String.valueOf(enerji1Fiyat))+' '+sembol, "#000000", 1f);
            SpannableString t2 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a4)+GameHelper.formatNumber(String.valueOf(enerji2Fiyat))+' '+sembol, "#000000", 1f);
            SpannableString t3 = GameHelper.createStyledText(this.getResources().getString(R.string.siber_zep_belge_a4)+GameHelper.formatNumber(String.valueOf(enerji3Fiyat))+' '+sembol, "#000000", 1f);
            text01.setText(TextUtils.concat(n1,c1,t1));
            text02.setText(TextUtils.concat(n2,c2,t2));
            text03.setText(TextUtils.concat(n3,c3,t3));
            // A count of zero or below disables the button and removes it from the layout,
            // matching the check in buyDocument that would ignore such a press anyway.
            if(Integer.parseInt(arsiv1)>0){
                buton01.setEnabled(true);
                buton01.setAlpha(1.0f);
                buton01.setVisibility(View.VISIBLE);
            }else{
                buton01.setEnabled(false);
                buton01.setAlpha(0.4f);
                buton01.setVisibility(View.GONE);
            }
            if(Integer.parseInt(arsiv2)>0){
                buton02.setEnabled(true);
                buton02.setAlpha(1.0f);
                buton02.setVisibility(View.VISIBLE);
            }else{
                buton02.setEnabled(false);
                buton02.setAlpha(0.4f);
                buton02.setVisibility(View.GONE);
            }
            if(Integer.parseInt(arsiv3)>0){
                buton03.setEnabled(true);
                buton03.setAlpha(1.0f);
                buton03.setVisibility(View.VISIBLE);
            }else{
                buton03.setEnabled(false);
                buton03.setAlpha(0.4f);
                buton03.setVisibility(View.GONE);
            }
            // Each lambda captures this dialog instance, so the handler dismisses the dialog whose
            // button was pressed.
            buton01.setOnClickListener(v -> onDocument1Clicked(dialog,v));
            buton02.setOnClickListener(v -> onDocument2Clicked(dialog,v));
            buton03.setOnClickListener(v -> onDocument3Clicked(dialog,v));
            dialog.show();
        }catch (Exception es){GameHelper.logError(es.getMessage());
        }
    }
    @Override
    public void onBackPressed(){
        try{
            // super is not called, so back does not run the default finish. It goes to the
            // "Activity_oyun_ekran" screen through GameHelper instead.
            GameHelper.launchActivity(this,this.getPackageName(),"Activity_oyun_ekran");
        }catch(Exception es){GameHelper.logError(es.getMessage());}
    }
    /**
     * Dispatches by view id to the back, sell and five product actions. Each branch drops a tap
     * that falls within its window of the last accepted tap: 600 ms for back, 900 ms for the rest.
     * The window is measured on the shared static timestamp, so a tap on any button briefly blocks
     * the others too.
     */
    @Override
    public void onClick(View v){
        //BUTON 1
        if (v.getId()==R.id.xml_borsa563_btn_geri){
            try {
                // Eğer son tıklama üzerinden 600 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                // Goes through onBackPressed so the on-screen back button and the system back key
                // share the same navigation.
                this.onBackPressed();
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_sat) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                this.showDocumentsDialog();
                }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_urun1) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                // Slot numbers are passed as strings because sellProduct appends them to "borsa"
                // to form the preference key.
                sellProduct("1");
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_urun2) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                sellProduct("2");
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_urun3) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                sellProduct("3");
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_urun4) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                sellProduct("4");
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
        else  if (v.getId()==R.id.xml_borsa563_btn_urun5) {
            try {
                // Eğer son tıklama üzerinden 900 milisaniyeden kısa bir süre geçtiyse,
                // yeni tıklamayı engelle (return kullanarak)
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return; // Kısa süre içinde işlem yapılmasını önle
                }
                // Eğer yeterli süre geçtiyse, son tıklama zamanını güncelle
                lastClickTime = SystemClock.elapsedRealtime();
                sellProduct("5");
            }catch(Exception es){GameHelper.logError(es.getMessage());}
        }
    }
    /**
     * Applies the saved language before inflating the layout, then binds the seven buttons, writes
     * the info text and binds the offers. The window feature request must come before
     * setContentView, because Android rejects feature requests once content has been added.
     */
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//başlık gizlendi
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//ekran tam boyut kaplansın
        // DIL AYARI
        //Ayar Bilgisi oku
        String dil1;
        String dil2;
        SharedPreferences sp= getSharedPreferences("dat7756396242",
                Context.MODE_PRIVATE);
        // The language code defaults to "en" when none was saved. It then becomes the process
        // default locale and is pushed into the base context's configuration before the layout is
        // inflated.
        dil1=sp.getString("oyun_ayar_dil","en");//dil
        dil2=dil1;
        Locale locale =new Locale(dil2);
        Locale.setDefault(locale);
        Configuration config=new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_borsa);
        try {
            //-------------------------------------------------------------------
            infoText=(TextView)findViewById(R.id.xml_borsa563_text_info);
            backButton=(ImageButton) findViewById(R.id.xml_borsa563_btn_geri);
            sellButton=(ImageButton) findViewById(R.id.xml_borsa563_btn_sat);
            product1Button=(Button) findViewById(R.id.xml_borsa563_btn_urun1);
            product2Button=(Button) findViewById(R.id.xml_borsa563_btn_urun2);
            product3Button=(Button) findViewById(R.id.xml_borsa563_btn_urun3);
            product4Button=(Button) findViewById(R.id.xml_borsa563_btn_urun4);
            product5Button=(Button) findViewById(R.id.xml_borsa563_btn_urun5);
            //-------------------------------------------------------------------
            backButton.setOnClickListener(this);
            sellButton.setOnClickListener(this);
            product1Button.setOnClickListener(this);
            product2Button.setOnClickListener(this);
            product3Button.setOnClickListener(this);
            product4Button.setOnClickListener(this);
            product5Button.setOnClickListener(this);
            //-------------------------------------------------------------------
            try {
                // The day count is 15 minus GameHelper.getModulo15 of the stored 'dunya_tarih'
                // value (default "1"). For example, a helper result of 4 shows 11 with the day
                // label.
                int siraInt = 15 - GameHelper.getModulo15(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1"));
                String n1 = "" + "• " + this.getResources().getString(R.string.kara_ad2) + "\n";
                String n2 = "" + "• " + this.getResources().getString(R.string.kara_ad3) + "\n";
                String n3 = "" + "• " + this.getResources().getString(R.string.kara_ad4) + "\n";
                SpannableString n4 = GameHelper.createStyledText(this.getResources().getString(R.string.kara_ad5), "#a02128", 1f);
                SpannableString n5 = GameHelper.createStyledText(siraInt + " " + this.getResources().getString(R.string.sadece_gun), "#154889", 1f);

                // Three bullet lines as plain strings, followed by a red label and the blue day
                // count on the same last line.
                CharSequence bildiri = TextUtils.concat(n1, n2, n3, n4, n5);
                infoText.setText(bildiri);
            } catch (Exception es) {
                GameHelper.logError(es.getMessage());
            }
        }catch(Exception es){GameHelper.logError(es.getMessage());}
        // This call sits outside the try, so offers are bound even if view setup failed partway. A
        // button left null then makes bindProductButton throw and log.
        refreshButtons();
    }
}
