/*
 * Checks the thread factories' naming and daemon rules, and that an SdkThreadFactory thread runs
 * its task. NamedThreadFactory wraps a base factory and sets the name, from a format and a shared
 * counter, and the daemon flag only when those are given.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import heartbeat.HeartBeatExecutorFactory;

import org.junit.Test;

import thread.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadFactoriesTest {

    @Test
    public void namedThreadsTakeTheNextNumberAndTheDaemonFlag() {
        // The counter starts at 0 and fills %d, so the first thread is worker-0 and the next is
        // worker-1.
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "worker-%d",
                new AtomicLong(), Boolean.TRUE, null, null);
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        assertEquals("worker-0", first.getName());
        assertEquals("worker-1", second.getName());
        assertTrue(first.isDaemon());

        // With a null format and a null daemon flag, the base factory's own "pool-" name and
        // non-daemon setting stay.
        Thread plain = new NamedThreadFactory(Executors.defaultThreadFactory(), null, new AtomicLong(), null,
                null, null).newThread(() -> { });
        assertFalse(plain.isDaemon());
        assertTrue(plain.getName().startsWith("pool-"));
    }

    @Test
    public void heartbeatThreadsShareOneNameAndTheSdkThreadRunsItsRunnable() throws Exception {
        // Every heartbeat thread gets the same fixed name, with no counter.
        Thread heartbeat = HeartBeatExecutorFactory.INSTANCE.newThread(() -> { });
        assertEquals("heartbeat-information-executor", heartbeat.getName());
        assertFalse(heartbeat.isDaemon());

        AtomicBoolean ran = new AtomicBoolean();
        Thread sdk = new SdkThreadFactory().newThread(() -> ran.set(true));
        sdk.start();
        // join waits at most 5 s, so a thread that never ran fails the assertion instead of
        // hanging the test.
        sdk.join(5000);
        assertTrue(ran.get());
    }
}
