/*
 * Records one heartbeat each time the controller's executor calls it. The current time and the
 * user agent from the controller's providers go to the store's addHeartBeat. It holds the
 * controller's monitor for the whole write, so it never overlaps other code that locks the same
 * controller.
 */
package heartbeat;

import java.util.concurrent.Callable;

/**
 * The flush that HeartBeatController.flushHeartBeats hands to its executor: stores a heartbeat
 * for now under the current user agent.
 */
public final class HeartBeatFlushTask implements Callable<Void> {

    public final HeartBeatController controller;

    public HeartBeatFlushTask(final HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Void call() {
        synchronized (controller) {
            controller.storeProvider.get().addHeartBeat(System.currentTimeMillis(),
                    controller.userAgentProvider.get().getUserAgent());
        }
        return null;
    }
}
