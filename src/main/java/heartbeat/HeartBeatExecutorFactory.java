/*
 * Supplies threads named "heartbeat-information-executor" for the controller's executor, shared
 * through the INSTANCE singleton.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatExecutorFactory implements ThreadFactory {
    public static final HeartBeatExecutorFactory INSTANCE = new HeartBeatExecutorFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
