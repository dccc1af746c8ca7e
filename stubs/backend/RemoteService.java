/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): it keeps its data in memory and runs every task on its own single
 * thread. Device and session ids are made when it starts; extras are named values, entries are
 * rows under a key, each key taking at most limit rows.
 */
package backend;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemoteService {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public long idCounter;

    final String deviceId = UUID.randomUUID().toString();
    final String sessionId = UUID.randomUUID().toString();
    final String userName;
    final int limit;
    final Bundle extras = new Bundle();
    final Map<String, TreeMap<String, Bundle>> entries = new HashMap<>();
    final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());

    public RemoteService(String userName, int limit) {
        this.userName = userName;
        this.limit = limit;
    }

    /** Records an event: its data with its key and value. */
    public void sendEvent(String key, String value, Bundle data) {
        Bundle event = data == null ? new Bundle() : new Bundle(data);
        event.putString("key", key);
        event.putString("value", value);
        events.add(event);
    }
}
