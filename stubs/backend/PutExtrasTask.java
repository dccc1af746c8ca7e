/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): adds the given values to its extras.
 */
package backend;

import android.os.Bundle;

public final class PutExtrasTask implements Runnable {
    private final RemoteService service;
    private final Bundle data;

    public PutExtrasTask(RemoteService service, Bundle data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public void run() {
        service.extras.putAll(data);
    }
}
