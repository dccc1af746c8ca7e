package z6;

import heartbeat.HeartBeatController;

import java.util.concurrent.Callable;

/**
 * The flush that HeartBeatController.flushHeartBeats hands to its executor (as kind 1, the only
 * kind): stores a heartbeat for now under the current user agent.
 */
public final class p implements Callable<Void> {

    public final HeartBeatController controller;

    public p(final HeartBeatController controller, final int kind) {
        this.controller = controller;
    }

    @Override
    public final Void call() {
        synchronized (controller) {
            controller.storeProvider.get().addHeartBeat(System.currentTimeMillis(),
                    controller.infoStoreProvider.get().getUserAgent());
        }
        return null;
    }
}
