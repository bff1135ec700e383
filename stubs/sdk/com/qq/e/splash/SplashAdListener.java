/*
 * Stand-in for the GDT (com.qq.e) splash-ad SDK's listener, which no registry here serves.
 */
package com.qq.e.splash;

public interface SplashAdListener {
    void onAdPresent();

    void onAdFailed(int errorCode);

    void onAdDismissed();
}
