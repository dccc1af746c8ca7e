/*
 * Stand-in for the Facebook SDK's entry point, which cannot be had here: the flag that
 * SplashRunnable sets and the executor for the SDK's background work.
 */
package com.facebook;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    public static Boolean isFullyInitialized;

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
