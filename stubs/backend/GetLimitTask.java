/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers how many rows a key may hold.
 */
package backend;

import android.os.Bundle;

public final class GetLimitTask implements Runnable {
    private final RemoteService service;
    private final String key;
    private final ResultHolder holder;

    public GetLimitTask(RemoteService service, String key, ResultHolder holder) {
        this.service = service;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putInt(ResultHolder.KEY, service.limit);
        holder.set(answer);
    }
}
