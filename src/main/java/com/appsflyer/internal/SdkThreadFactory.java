/*
 * Supplies threads for an executor, each running the given task through SdkThreadRunnable with the
 * default Thread name and settings.
 */
package com.appsflyer.internal;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

final class SdkThreadFactory implements ThreadFactory {
    public SdkThreadFactory() {
    }

    @Override
    public final Thread newThread(@NonNull final Runnable runnable) {
        // Each call returns a new, unstarted thread; the caller starts it.
        return new Thread(new SdkThreadRunnable(runnable));
    }
}
