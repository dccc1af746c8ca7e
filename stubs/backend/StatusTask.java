/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers how many events it has recorded.
 */
package backend;

import android.os.Bundle;

public final class StatusTask implements Runnable {
    private final RemoteService service;
    private final ResultHolder holder;

    public StatusTask(RemoteService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString(ResultHolder.KEY, service.events.size() + " events");
        holder.set(answer);
    }
}
