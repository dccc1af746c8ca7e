package com.appsflyer.internal;

/**
 * The runnable that m_2$1's threads run: it runs the runnable it wraps.
 */
final class m_2$1$2 implements Runnable {
    private final Runnable runnable;

    m_2$1$2(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
