/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): stores the row under the key, replacing a row of the same row key;
 * a new row is refused when the key already holds limit rows.
 */
package backend;

import android.os.Bundle;

import java.util.TreeMap;

public final class PutEntryTask implements Runnable {
    private final RemoteService service;
    private final String key;
    private final String rowKey;
    private final Bundle data;

    public PutEntryTask(RemoteService service, String key, String rowKey, Bundle data) {
        this.service = service;
        this.key = key;
        this.rowKey = rowKey;
        this.data = data;
    }

    @Override
    public void run() {
        TreeMap<String, Bundle> rows = service.entries.computeIfAbsent(key, k -> new TreeMap<>());
        if (rows.containsKey(rowKey) || rows.size() < service.limit) {
            rows.put(rowKey, new Bundle(data));
        }
    }
}
