/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers the user name it was started for.
 */
package backend;

import android.os.Bundle;

public final class UserNameTask implements Runnable {
    private final RemoteService service;
    private final ResultHolder holder;

    public UserNameTask(RemoteService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString(ResultHolder.KEY, service.userName);
        holder.set(answer);
    }
}
