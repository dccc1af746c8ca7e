/*
 * Hands a single Bundle from a task thread to a waiting caller. set stores the first answer and
 * opens a one-count latch, and awaitBundle blocks until the latch opens or the time runs out.
 * extract returns the value under KEY only when it has the requested type.
 */
package backend;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One-shot answer slot: a task fills it once, and the client waits on it for a limited time.
 */
public final class ResultHolder {
    /** The key of a single answer in the bundle that a task sets. */
    public static final String KEY = "result";

    private final CountDownLatch filled = new CountDownLatch(1);
    private volatile Bundle answer;

    /** Only the first answer counts. */
    public synchronized void set(Bundle bundle) {
        // Checking the count under the lock makes a second set do nothing, so a late answer never
        // replaces one a waiter may already have read.
        if (filled.getCount() > 0) {
            answer = bundle;
            filled.countDown();
        }
    }

    /** The answer, or null when none came within the given milliseconds. */
    public Bundle awaitBundle(long millis) {
        try {
            return filled.await(millis, TimeUnit.MILLISECONDS) ? answer : null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared so the caller still sees it; the
            // interrupted wait reads as no answer.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public String awaitString(long millis) {
        return extract(awaitBundle(millis), String.class);
    }

    /** The bundle's answer when it is of that type, else null (also for a null bundle). */
    public static <T> T extract(Bundle bundle, Class<T> type) {
        Object value = bundle == null ? null : bundle.get(KEY);
        // A value of another type gives null, just like a missing key; for example, an Integer
        // requested as String returns null.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
