/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers the device id made when it started.
 */
package backend;

import android.os.Bundle;

public final class DeviceIdTask implements Runnable {
    private final RemoteService service;
    private final ResultHolder holder;

    public DeviceIdTask(RemoteService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString(ResultHolder.KEY, service.deviceId);
        holder.set(answer);
    }
}
