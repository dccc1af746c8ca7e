/*
 * Stand-in for the Facebook SDK's crash guard, which cannot be had here: it records the
 * classes that failed and answers whether one failed before.
 */
package com.facebook.internal.instrument.crashshield;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShieldHandler {
    private static final Set<Class<?>> failed = ConcurrentHashMap.newKeySet();

    public static boolean isObjectCrashing(Class<?> type) {
        return failed.contains(type);
    }

    /**
     * The error is ignored here, while the SDK also reports it.
     */
    public static void handleThrowable(Throwable error, Class<?> type) {
        failed.add(type);
    }
}
