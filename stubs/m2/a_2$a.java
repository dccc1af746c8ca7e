/*
 * Stand-in for the Facebook SDK's deferred app link fetch (R8 name m2.a_2$a), which cannot be had
 * here: there is no server to ask, so the handler is handed no link.
 */
package m2;

import android.content.Context;

import c6.f;

public final class a_2$a implements Runnable {
    private final f handler;

    public a_2$a(Context context, String applicationId, f handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.a(null);
    }
}
