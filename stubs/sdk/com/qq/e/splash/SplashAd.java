/*
 * Stand-in for the GDT (com.qq.e) splash-ad SDK, which no registry here serves. No ad is ever
 * there: it reports onAdFailed on the main thread, so the app goes on.
 */
package com.qq.e.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class SplashAd {
    public static final int ERROR_NO_AD = 501;

    public SplashAd(Activity activity, FrameLayout container, String appKey, String posId, final SplashAdListener listener) {
        Log.i("SplashAd", "no splash ad for " + posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(ERROR_NO_AD);
            }
        });
    }
}
