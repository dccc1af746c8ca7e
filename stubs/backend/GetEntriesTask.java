/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers the rows under the key in row-key order, only those after
 * startAfter when it is given.
 */
package backend;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.TreeMap;

public final class GetEntriesTask implements Runnable {
    private final RemoteService service;
    private final String key;
    private final String startAfter;
    private final ResultHolder holder;

    public GetEntriesTask(RemoteService service, String key, String startAfter, ResultHolder holder) {
        this.service = service;
        this.key = key;
        this.startAfter = startAfter;
        this.holder = holder;
    }

    @Override
    public void run() {
        TreeMap<String, Bundle> rows = service.entries.getOrDefault(key, new TreeMap<>());
        ArrayList<Bundle> list = new ArrayList<>(
                startAfter == null ? rows.values() : rows.tailMap(startAfter, false).values());
        Bundle answer = new Bundle();
        answer.putParcelableArrayList(ResultHolder.KEY, list);
        holder.set(answer);
    }
}
