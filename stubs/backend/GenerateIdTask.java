/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers a newly generated random id.
 */
package backend;

import android.os.Bundle;

import java.util.UUID;

public final class GenerateIdTask implements Runnable {
    private final RemoteService service;
    private final ResultHolder holder;

    public GenerateIdTask(RemoteService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putLong(ResultHolder.KEY, UUID.randomUUID().getMostSignificantBits());
        holder.set(answer);
    }
}
