package com.qq.e.ads.splash;

/**
 * Stand-in for the GDT splash-ad callback interface (ad service, not rebuilt): the app implements
 * it, and no splash ad is ever created.
 */
public interface SplashADListener {

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(int errorCode);
}
