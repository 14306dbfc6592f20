/*
 * Robolectric tests for Activity_turizm, a screen with a price tier, world promotion, ad campaigns
 * and ten investable facilities. turizm_bilgiler holds four #-separated fields: the price tier,
 * the promotion count, the ad effect and the ad lock in days. turizm_binalar holds the ten
 * facility levels. Tests open the screen with seeded preferences, tap through each popup, and
 * check the saved records, the treasury and the popup and button texts.
 */
package com.belremex.africa.lite;

import static com.belremex.africa.lite.NewGame.open;
import static com.belremex.africa.lite.Economy.row;
import static com.belremex.africa.lite.Economy.saved;
import static com.belremex.africa.lite.Economy.tapRow;
import static com.belremex.africa.lite.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TurizmTest {
    private static final String LIST = "xml_turist_invest5554";

    /**
     * The current tier's button is disabled, so tier 0 disables res1. Choosing res3 saves tier 2
     * and closes the popup. After that, res3 is disabled and res1 is enabled again.
     */
    @Test
    public void choosingAPriceTierSavesItAndBarsChoosingItAgain() {
        Activity_turizm tourism = open(Activity_turizm.class);
        Phone.tap(tourism, "xml_turizm432_btnfiyat");
        assertFalse(Phone.find(tourism, "xml_custom_6872144_res1").isEnabled());
        assertEquals("Premium\nPrice: 4,781 NGN", text(tourism, "xml_custom_6872144_detay3"));
        Phone.tap(tourism, "xml_custom_6872144_res3");
        assertNull(Phone.openDialog());
        assertEquals("2#0#0#0", saved("turizm_bilgiler"));

        Phone.tap(tourism, "xml_turizm432_btnfiyat");
        assertFalse(Phone.find(tourism, "xml_custom_6872144_res3").isEnabled());
        assertTrue(Phone.find(tourism, "xml_custom_6872144_res1").isEnabled());
    }

    /**
     * The first promotion costs a fixed 100,000,000. After it, the next price is the campaign
     * count times 27,500,000. One campaign therefore gives 27,500,000, and 100,000,000 −
     * 27,500,000 = 72,500,000 remains.
     */
    @Test
    public void worldPromotionCostsAFixedPriceFirstThenMoreWithEachCampaign() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "200000000");
        Phone.tap(tourism, "xml_turizm432_btndunya");
        assertTrue(text(tourism, "xml_customreklam5645_ty544hhh").endsWith("Price: 100,000,000 NGN"));
        assertFalse(Phone.find(tourism, "xml_customreklam5645_uygula2").isEnabled());
        Phone.tap(tourism, "xml_customreklam5645_uygula1");
        assertEquals("100000000", saved("oyuncu_toplam_para"));
        assertEquals("0#1#0#0", saved("turizm_bilgiler"));

        Phone.tap(tourism, "xml_turizm432_btndunya");
        assertFalse(Phone.find(tourism, "xml_customreklam5645_uygula1").isEnabled());
        assertEquals("Promote again (1x)", text(tourism, "xml_customreklam5645_uygula2"));
        assertTrue(text(tourism, "xml_customreklam5645_ty544hhh").endsWith("Price of the next campaign: 27,500,000 NGN"));
        Phone.tap(tourism, "xml_customreklam5645_uygula2");
        assertEquals("72500000", saved("oyuncu_toplam_para"));
        assertEquals("0#2#0#0", saved("turizm_bilgiler"));
    }

    /**
     * With 79 campaigns the price is 79 × 27,500,000 = 2,172,500,000, which is above the int
     * maximum of 2,147,483,647. It must still be charged in full, leaving 827,500,000 of
     * 3,000,000,000, and the count becomes 80.
     */
    @Test
    public void aSeventyNinthCampaignCostsMoreThanTheIntRangeAndIsCharged() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "3000000000", "turizm_bilgiler", "0#79#0#0");
        Phone.tap(tourism, "xml_turizm432_btndunya");
        assertTrue(text(tourism, "xml_customreklam5645_ty544hhh").endsWith("Price of the next campaign: 2,172,500,000 NGN"));
        Phone.tap(tourism, "xml_customreklam5645_uygula2");
        assertEquals("827500000", saved("oyuncu_toplam_para"));
        assertEquals("0#80#0#0", saved("turizm_bilgiler"));
    }

    /**
     * Channels 1 and 3 together cost 2,397,000, leaving 7,603,000. The saved effect must fall
     * within 9 to 39 and the lock within 4 to 10 days. The disabled ad button then shows the lock
     * as its text.
     */
    @Test
    public void adCampaignChargesTheChosenChannelsAddsItsEffectAndLocksTheButton() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "10000000");
        Phone.tap(tourism, "xml_turizm432_btnreklam");
        assertEquals("Cost: 0 NGN\nEffect: 0", text(tourism, "xml_customreklam5645_text"));
        Phone.tap(tourism, "xml_customreklam5645_ch1");
        Phone.tap(tourism, "xml_customreklam5645_ch3");
        assertEquals("Cost: 2,397,000 NGN\nEffect: 1 ~ 39", text(tourism, "xml_customreklam5645_text"));
        Phone.tap(tourism, "xml_customreklam5645_uygula");

        assertEquals("7603000", saved("oyuncu_toplam_para"));
        int effect = Integer.parseInt(GameHelper.getHashField(saved("turizm_bilgiler"), 2));
        int lock = Integer.parseInt(GameHelper.getHashField(saved("turizm_bilgiler"), 3));
        assertTrue("effect " + effect, effect >= 9 && effect <= 39);
        assertTrue("lock " + lock, lock >= 4 && lock <= 10);
        assertFalse(Phone.find(tourism, "xml_turizm432_btnreklam").isEnabled());
        assertEquals(lock + " days", text(tourism, "xml_turizm432_btnreklam"));
        assertTrue(text(tourism, "xml_turizm432_textorta").startsWith("Ad effect: " + effect + "\n"));
    }

    /**
     * Exactly 100,000,000 cannot buy the 100,000,000 promotion, and 2,571,000 cannot buy channel
     * 4. Two messages show, and neither the record nor the treasury changes.
     */
    @Test
    public void promotionAndAdsNeedMoreMoneyThanTheirPrice() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "100000000");
        List<String> messages = Economy.floating(tourism);
        Phone.tap(tourism, "xml_turizm432_btndunya");
        Phone.tap(tourism, "xml_customreklam5645_uygula1");
        Economy.prefs().edit().putString("oyuncu_toplam_para", "2571000").commit();
        Phone.tap(tourism, "xml_turizm432_btnreklam");
        Phone.tap(tourism, "xml_customreklam5645_ch4");
        Phone.tap(tourism, "xml_customreklam5645_uygula");
        assertEquals(List.of("Not enough money.", "Not enough money."), messages);
        assertEquals("0#0#0#0", saved("turizm_bilgiler"));
        assertEquals("2571000", saved("oyuncu_toplam_para"));
    }

    /**
     * Investing takes 1,000,000 − 712,515 = 287,485. The hotel rises to level 1 and the facility
     * income shows 65. btn2 is disabled from the start.
     */
    @Test
    public void investingInABuildingRaisesItsLevelAndTheIncome() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "1000000");
        assertEquals("Hotels", row(tourism, LIST, 0, "form_tt_bina_h7641"));
        tapRow(tourism, LIST, 0);
        assertEquals("Invest in this facility?\nCost: 712,515 NGN", text(tourism, "xml_invest_7hhh655_text"));
        assertEquals(View.GONE, Phone.find(tourism, "xml_invest_7hhh655_info").getVisibility());
        assertFalse(Phone.find(tourism, "xml_invest_7hhh655_btn2").isEnabled());
        Phone.tap(tourism, "xml_invest_7hhh655_btn1");

        assertEquals("287485", saved("oyuncu_toplam_para"));
        assertEquals("1#0#0#0#0#0#0#0#0#0", saved("turizm_binalar"));
        assertEquals("Level: 1", row(tourism, LIST, 0, "form_tt_bina_h7642"));
        assertTrue(text(tourism, "xml_turizm432_textorta").contains("Facility income: 65\n"));
    }

    /**
     * At level 45 of the tenth facility only btn1 stays enabled; btn2 and btn3 are disabled.
     */
    @Test
    public void buildingLevelsStopAtFifty() {
        Activity_turizm tourism = open(Activity_turizm.class, "oyuncu_toplam_para", "900000000", "turizm_binalar", "0#0#0#0#0#0#0#0#0#45");
        tapRow(tourism, LIST, 9);
        assertTrue(Phone.find(tourism, "xml_invest_7hhh655_btn1").isEnabled());
        assertFalse(Phone.find(tourism, "xml_invest_7hhh655_btn2").isEnabled());
        assertFalse(Phone.find(tourism, "xml_invest_7hhh655_btn3").isEnabled());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_turizm tourism = open(Activity_turizm.class);
        Phone.tap(tourism, "xml_turizm432_btngeri");
        assertEquals("Activity_oyun_ekran", Economy.started());
    }
}
