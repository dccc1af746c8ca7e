/*
 * Stand-in for the AppsFlyer attribution SDK, whose servers cannot be reached here: init keeps the
 * key and listener, start tells the listener that no conversion data could be had.
 */
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
    }

    /**
     * Always reports a failure and asks no server, unlike the real SDK, which fetches conversion
     * data first.
     */
    public void start(Context context) {
        if (listener != null) {
            listener.onConversionDataFail("attribution service not reachable (key " + devKey + ")");
        }
    }
}
