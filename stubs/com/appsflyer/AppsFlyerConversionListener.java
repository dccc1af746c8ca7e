/*
 * Stand-in for the AppsFlyer attribution SDK's listener, which cannot be had here (its servers are
 * out of reach); just the callbacks that AFApplication implements.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
