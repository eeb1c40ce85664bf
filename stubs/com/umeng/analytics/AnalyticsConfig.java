package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics settings: there is no report to encrypt.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
