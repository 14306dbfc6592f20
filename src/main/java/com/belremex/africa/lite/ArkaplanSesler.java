/*
 * Started service that plays one looping background track picked by the "oynatSOUND" string extra,
 * where "111", "222" and "333" each select one raw resource. Each recognized request releases the
 * current player before creating the next, so only one track plays at a time. Unrecognized values
 * leave playback unchanged, and onDestroy stops and frees the player.
 */
package com.belremex.africa.lite;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Objects;

public class ArkaplanSesler extends Service {
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent, which the system may pass when restarting a START_STICKY service, or
            // a missing extra makes these lines throw. The exception is only logged and playback
            // stays unchanged.
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            String oynatSOUND = (String) extras.get("oynatSOUND");
            Objects.requireNonNull(oynatSOUND);

            switch (oynatSOUND) {
                case "111":
                    // Releasing first keeps two players from overlapping.
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(ArkaplanSesler.this, R.raw.ses_kaynak1);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(70, 70);
                    mediaPlayer.start();
                    break;

                case "222":
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(ArkaplanSesler.this, R.raw.ses_kaynak2);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(70, 70);
                    mediaPlayer.start();
                    break;

                case "333":
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(ArkaplanSesler.this, R.raw.ses_kaynak3);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(70, 70);
                    mediaPlayer.start();
                    break;
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            GameHelper.logError(e.getMessage());
        }
        super.onDestroy();
    }
}
