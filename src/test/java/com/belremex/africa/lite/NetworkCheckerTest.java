/*
 * Checks NetworkChecker.isOnline against the shadowed ConnectivityManager. It must be true with
 * Robolectric's default connected network, false once the active network is disconnected or
 * removed, and false when built with a null context.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        assertTrue(new NetworkChecker(app).isOnline());
        // A Wi-Fi network whose detailed state and state are both DISCONNECTED must count as
        // offline even though it is still the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(new NetworkChecker(app).isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(new NetworkChecker(app).isOnline());
        // A null context must give false rather than throw.
        assertFalse(new NetworkChecker(null).isOnline());
    }
}
