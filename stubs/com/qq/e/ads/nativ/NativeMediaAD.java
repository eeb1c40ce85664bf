package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the GDT native media ad loader (ad service, not rebuilt): every load reports to
 * the listener that there is no ad.
 */
public class NativeMediaAD {

    /** GDT's error code for "no ad to show". */
    private static final int ERROR_NO_AD = 5004;

    public interface NativeMediaADListener {
        void onADLoaded(List<NativeMediaADData> adList);

        void onNoAD(int errorCode);

        void onADStatusChanged(NativeMediaADData adData);

        void onADError(NativeMediaADData adData, int errorCode);

        void onADVideoLoaded(NativeMediaADData adData);

        void onADExposure(NativeMediaADData adData);

        void onADClicked(NativeMediaADData adData);
    }

    private final NativeMediaADListener listener;

    public NativeMediaAD(Context context, String appId, String posId,
            NativeMediaADListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers no ad here; the GDT SDK requests ads from its service.
     */
    public void loadAD(int count) {
        if (listener != null) {
            listener.onNoAD(ERROR_NO_AD);
        }
    }
}
