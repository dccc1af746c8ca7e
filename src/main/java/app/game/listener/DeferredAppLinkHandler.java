/*
 * Logs under a fixed tag either the deferred app link passed to onDeferredAppLinkFetched or a note
 * that none came; the shared INSTANCE holds no state, so a call only writes to the log.
 */
package app.game.listener;

import android.net.Uri;
import android.util.Log;

/**
 * Receives the deferred app link that the start-up fetch finds, and logs it.
 */
public final class DeferredAppLinkHandler {
    private static final String LOG_TAG = "LOG_TAG";
    public static final DeferredAppLinkHandler INSTANCE = new DeferredAppLinkHandler();

    public final void onDeferredAppLinkFetched(Uri link) {
        if (link != null) {
            Log.d(LOG_TAG, "deferred app link: " + link);
        } else {
            Log.d(LOG_TAG, "no deferred app link");
        }
    }
}
