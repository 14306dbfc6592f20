/*
 * Reports whether the active network is connected, using the context given at construction; any
 * failure, including a missing ConnectivityManager, reads as offline.
 */
package com.belremex.africa.lite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public class NetworkChecker {
    public final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = Objects.requireNonNull(cm).getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network.
            return netInfo != null && netInfo.isConnected();
        } catch (Exception e) {

        }
        return false;
    }
}
