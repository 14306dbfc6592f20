/*
 * Robolectric tests for the store screen Activity_market, run without a live store connection. Sku
 * details and purchase results are handed straight to the screen through
 * Activity_market.sendSkuDetails and onPurchasesUpdated, built with the billing library's JSON
 * constructors. Whether a game was started through NewGame.start decides whether a billing client
 * is created at all. Without a network, an error popup appears instead. Pay-outs land in
 * 'oyuncu_toplam_para', and the restore flag 'oyun_market_yenile' persists across new screens, so
 * restoring works once per game.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file in which the screen stores the money and the restore flag.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

    private Activity_market start() {
        // setup runs the create, start and resume sequence; the one-second idle then lets work
        // posted during setup finish before anything is asserted.
        Activity_market market = Robolectric.buildActivity(Activity_market.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return market;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Builds a result that carries only a response code, the one value these tests vary.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** A purchase as the store hands it to the market's PurchasesUpdatedListener. */
    private static Purchase purchase(String sku, int state) throws Exception {
        // productId picks the pack, and purchaseState 0 is paid out while 4 is not. The second
        // constructor argument is the signature, left empty.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":false}", "");
    }

    private long money() {
        // Defaults to "0" so that parsing cannot fail when no value has been stored.
        return Long.parseLong(prefs.getString("oyuncu_toplam_para", "0"));
    }

    @Test
    public void withAGameTheStoreIsUnavailableSoThePacksStayUnpaid() {
        NewGame.start();
        long before = money();
        Activity_market market = start();

        assertEquals(app.getString(R.string.sat_ekran), ((TextView) market.findViewById(R.id.xml_mar3776543ket_g57721)).getText().toString());
        // A client exists but is not ready, so the packs stay disabled and keep their resource
        // labels.
        assertFalse(Activity_market.getBillingClient(market).isReady());
        Button pack = market.findViewById(R.id.xml_mar3771087ket_sat1);
        assertFalse(pack.isEnabled());
        assertEquals(app.getString(R.string.market_paket1), pack.getText().toString());
        // Tapping a disabled pack pays nothing and opens no dialog.
        Phone.tap(market, "xml_mar3771087ket_sat1");
        assertEquals(before, money());
        assertNull(Phone.openDialog());
    }

    @Test
    public void aBoughtPackAddsItsMoneyAndSaysSo() throws Exception {
        NewGame.start();
        long before = money();
        Activity_market market = start();
        // What the store would list; the tap then asks the store, which is not here.
        Activity_market.sendSkuDetails(market, Collections.singletonList(new SkuDetails(
                "{\"productId\":\"destek_para3\",\"type\":\"inapp\",\"title\":\"Pack 3\",\"price\":\"$4.99\"}")));
        Phone.idle(Duration.ofSeconds(1));
        Button pack = market.findViewById(R.id.xml_mar3771087ket_sat3);
        // Received details enable the matching pack and relabel it as the title, a newline, then
        // the price.
        assertTrue(pack.isEnabled());
        assertEquals("Pack 3\n$4.99", pack.getText().toString());
        // The tap only starts the store flow; money changes only when a purchase result arrives.
        Phone.tap(market, "xml_mar3771087ket_sat3");
        assertEquals(before, money());

        // A finished purchase of destek_para3 adds 9,000,000,000, which exceeds the int range, so
        // money is handled as a long.
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase("destek_para3", 0)));
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(before + 9_000_000_000L, money());
        Dialog popup = Phone.openDialog();
        assertEquals("+ 9,000,000,000", text(popup, R.id.pop55182_orta));
        assertEquals(app.getString(R.string.market_urunler).toUpperCase(), text(popup, R.id.pop55182_ust));
        // The popup's close button dismisses it.
        Phone.tap(market, "pop55182_kapat");
        assertNull(Phone.openDialog());
    }

    @Test
    public void onlyAFinishedPurchaseOfThePackAskedForIsPaidOut() throws Exception {
        NewGame.start();
        long before = money();
        Activity_market market = start();
        Activity_market.sendSkuDetails(market, Collections.singletonList(new SkuDetails(
                "{\"productId\":\"destek_para1\",\"type\":\"inapp\",\"title\":\"Pack 1\",\"price\":\"$0.99\"}")));
        Phone.tap(market, "xml_mar3771087ket_sat1");

        // An unknown sku and a state-4 purchase pay nothing, and cancelled or already-owned
        // results show nothing either.
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase("destek_para9", 0)));
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase("destek_para1", 4)));
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(before, money());
        assertNull(Phone.openDialog());

        // A general error shows the market_dene text in the popup and still pays nothing.
        market.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR), null);
        Phone.idle(Duration.ofSeconds(1));
        assertEquals(before, money());
        assertEquals(app.getString(R.string.market_dene), text(Phone.openDialog(), R.id.pop55182_orta));
    }

    @Test
    public void purchasesAreRestoredOncePerGame() {
        NewGame.start();
        long before = money();
        Activity_market market = start();
        // Restoring stores "1" and disables the button, but adds no money by itself.
        Phone.tap(market, "xml_mar3771087ket_yukle");
        assertEquals("1", prefs.getString("oyun_market_yenile", null));
        assertFalse(market.findViewById(R.id.xml_mar3771087ket_yukle).isEnabled());
        assertEquals(app.getString(R.string.market_geri_mesaj), text(Phone.openDialog(), R.id.pop55182_orta));
        assertEquals(before, money());

        // A new screen reads the stored flag and keeps restoring disabled.
        Activity_market again = start();
        assertFalse(again.findViewById(R.id.xml_mar3771087ket_yukle).isEnabled());
    }

    @Test
    public void withoutAGameNothingIsSoldOrRestored() {
        Activity_market market = start();
        assertEquals(app.getString(R.string.market_metin3), ((TextView) market.findViewById(R.id.xml_mar3776543ket_g57721)).getText().toString());
        // Without a game, no billing client is made, and restoring only shows market_metin4
        // without setting the flag.
        assertNull(Activity_market.getBillingClient(market));

        Phone.tap(market, "xml_mar3771087ket_yukle");
        Dialog info = Phone.openDialog();
        assertEquals(app.getString(R.string.market_metin4), text(info, R.id.bilgi_dialog_metin));
        assertNull(prefs.getString("oyun_market_yenile", null));
    }

    @Test
    public void offlineAnErrorPopupLeadsToTheMenu() {
        NewGame.start();
        // Clearing the active network makes the screen skip the billing client and show the system
        // popup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_market market = start();
        assertNull(Activity_market.getBillingClient(market));
        Dialog popup = Phone.openDialog();
        assertEquals(app.getString(R.string.yeniden_bas), text(popup, R.id.xml_popupSISTEMtext));

        // The phone's back key leaves this popup open; only its own button closes it, and that
        // button opens the menu.
        Phone.tap(market, "back");
        assertTrue(popup.isShowing());
        Phone.tap(market, "xml_popupSISTEMbtn");
        assertNull(Phone.openDialog());
        assertEquals(app.getPackageName() + ".Activity_genel_menu", shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnScreenAndOnThePhoneOpensTheMenu() {
        Activity_market market = start();
        Phone.tap(market, "xml_mar3771087ket_geri");
        assertEquals(app.getPackageName() + ".Activity_genel_menu", shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        // The on-screen back button and the phone's back key both start the general menu.
        Phone.tap(market, "back");
        assertEquals(app.getPackageName() + ".Activity_genel_menu", shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }
}
