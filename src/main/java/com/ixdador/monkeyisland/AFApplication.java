/*
 * Starts the AppsFlyer SDK when the application process is created and registers a conversion
 * listener first. A successful conversion result stores its campaign value in the static campaign
 * field. The other callbacks only write to the debug log.
 */
package com.ixdador.monkeyisland;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AFApplication extends Application {
    private static final String LOG_TAG = "LOG_TAG";
    public static String afStatus;
    public static String campaign;
    public static String mediaSource;

    @Override
    public void onCreate() {
        super.onCreate();

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                Object campaignValue = conversionData.get("campaign");
                // A result without a campaign entry keeps the previous value, so campaign stays
                // null until a result that has one arrives.
                if (campaignValue != null) {
                    campaign = campaignValue.toString();
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(LOG_TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Each attribution key and its value are logged on a separate line.
                for (String attrName : attributionData.keySet()) {
                    Log.d(LOG_TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d(LOG_TAG, "error onAttributionFailure : " + errorMessage);
            }

        };

        // init has to come before start, because it supplies the key and the listener that
        // receives the callbacks above.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
