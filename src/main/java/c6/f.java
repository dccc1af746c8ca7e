package c6;

import android.net.Uri;
import android.util.Log;

/**
 * Receives the deferred app link that the start-up fetch finds, and logs it.
 */
public final class f {
    private static final String LOG_TAG = "LOG_TAG";
    public static final f k = new f();

    public final void a(Uri link) {
        if (link != null) {
            Log.d(LOG_TAG, "deferred app link: " + link);
        } else {
            Log.d(LOG_TAG, "no deferred app link");
        }
    }
}
