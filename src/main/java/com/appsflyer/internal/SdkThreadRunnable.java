/*
 * Keeps the task from construction and calls its run on the factory's thread, adding no handling
 * of its own around the call.
 */
package com.appsflyer.internal;

/**
 * The runnable that SdkThreadFactory's threads run: it runs the runnable it wraps.
 */
final class SdkThreadRunnable implements Runnable {
    private final Runnable runnable;

    SdkThreadRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
