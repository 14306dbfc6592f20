/*
 * Application subclass that starts Google Mobile Ads initialization once at process start; its
 * completion callback only logs a fixed marker through GameHelper.logError.
 */
package com.belremex.africa.lite;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class BackNesne extends Application {
    private void onAdProfileReady(InitializationStatus adProfile) {
        GameHelper.logError("AD_PROFIL_TAMAM");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, this::onAdProfileReady);
    }
}
