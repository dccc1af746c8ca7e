/*
 * Wraps another ThreadFactory and adjusts each thread it creates. When namePattern is set, the
 * thread is named by formatting the pattern with the next counter value, and when daemon is set,
 * that flag is applied; a null for either leaves the delegate's choice in place.
 */
package thread;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    public final String namePattern;
    public final AtomicLong counter;
    public final ThreadFactory delegate;
    public final Boolean daemon;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = this.delegate.newThread(runnable);
        if (this.namePattern != null) {
            // For example, the pattern "pool-%d" with the counter at 0 gives "pool-0" and moves
            // the counter to 1; the atomic counter gives concurrent calls distinct numbers.
            result.setName(String.format(Locale.ROOT, this.namePattern, this.counter.getAndIncrement()));
        }
        if (this.daemon != null) {
            result.setDaemon(this.daemon);
        }
        return result;
    }

    // The last two arguments are accepted but not applied.
    public NamedThreadFactory(ThreadFactory delegate, String namePattern, AtomicLong counter, Boolean daemon, Integer num, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = delegate;
        this.namePattern = namePattern;
        this.counter = counter;
        this.daemon = daemon;
    }
}
