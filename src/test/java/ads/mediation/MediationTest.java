/*
 * Checks two value holders of the ad mediation code under Robolectric. An ad response hands back
 * the first configuration of its list, or null when the list is empty or null. Mediation extras
 * keep their own copy of the bundle they were given.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import ads.mediation.extras.MediationExtras;
import ads.mediation.response.AdResponse;
import adnetwork.AdNetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    @Test
    public void firstItemIsNullForAnEmptyOrMissingList() {
        AdNetworkConfig first = new AdNetworkConfig();
        List<AdNetworkConfig> items = Arrays.asList(first, new AdNetworkConfig());
        // The list holds two separate configurations, so assertSame proves the first one is
        // returned by identity, not just one equal to it.
        assertSame(first, new AdResponse(RuntimeEnvironment.getApplication(), items, new Bundle(), null).getFirstItem());
        assertNull(new AdResponse(RuntimeEnvironment.getApplication(), new ArrayList<>(), new Bundle(), null).getFirstItem());
        assertNull(new AdResponse(RuntimeEnvironment.getApplication(), null, new Bundle(), null).getFirstItem());
    }

    @Test
    public void extrasKeepACopyOfTheBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        MediationExtras extras = new MediationExtras(bundle);
        // Changing the caller's bundle after construction must not reach the extras, which still
        // read "v".
        bundle.putString("k", "changed");
        assertEquals("v", extras.getExtras().getString("k"));
        assertNull(new MediationExtras(null).getExtras());
    }
}
