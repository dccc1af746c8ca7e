/*
 * Stand-in for the Facebook SDK's deferred app link fetch, which cannot be had here: there is no
 * server to ask, so the handler is handed no link.
 */
package com.facebook.applinks;

import android.content.Context;

import app.game.listener.DeferredAppLinkHandler;

public final class DeferredAppLinkFetch implements Runnable {
    private final DeferredAppLinkHandler handler;

    public DeferredAppLinkFetch(Context context, String applicationId, DeferredAppLinkHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onDeferredAppLinkFetched(null);
    }
}
