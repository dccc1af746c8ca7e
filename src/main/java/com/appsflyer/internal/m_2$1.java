package com.appsflyer.internal;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

final class m_2$1 implements ThreadFactory {
    public m_2$1() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(@NonNull final Runnable runnable) {
        // Each call returns a new, unstarted thread; the caller starts it.
        return new Thread(new m_2$1$2(runnable));
    }
}
