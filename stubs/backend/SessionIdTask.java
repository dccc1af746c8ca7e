/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers the session id made when it started.
 */
package backend;

import android.os.Bundle;

public final class SessionIdTask implements Runnable {
    private final RemoteService service;
    private final ResultHolder holder;

    public SessionIdTask(RemoteService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString(ResultHolder.KEY, service.sessionId);
        holder.set(answer);
    }
}
