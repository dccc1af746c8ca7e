/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): answers the values of the row at key and rowKey; with load, its extras are
 * loaded beneath them (the row's values win).
 */
package backend;

import android.os.Bundle;

import java.util.TreeMap;

public final class GetPropertiesTask implements Runnable {
    private final RemoteService service;
    private final String key;
    private final String rowKey;
    private final boolean load;
    private final ResultHolder holder;

    public GetPropertiesTask(RemoteService service, String key, String rowKey, boolean load, ResultHolder holder) {
        this.service = service;
        this.key = key;
        this.rowKey = rowKey;
        this.load = load;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bundle properties = load ? new Bundle(service.extras) : new Bundle();
        Bundle row = service.entries.getOrDefault(key, new TreeMap<>()).get(rowKey);
        if (row != null) {
            properties.putAll(row);
        }
        holder.set(properties);
    }
}
