package com.qq.e.ads.nativ;

import android.view.View;

/**
 * Stand-in for the GDT native media ad (ad service, not rebuilt). No ad is ever loaded here, so
 * nothing implements it; the app only handles it in its lists.
 */
public interface NativeMediaADData {

    String getImgUrl();

    String getTitle();

    boolean isVideoAD();

    void preLoadVideo();

    void onExposured(View view);

    void onClicked(View view);
}
