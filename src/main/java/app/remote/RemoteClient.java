/*
 * Turns each remote call into a task that runs on the service's executor. Queries pass a fresh
 * ResultHolder to their task and block the calling thread until the result arrives or the time
 * limit runs out. Writes and deletes return at once and report no result. When extraction from the
 * holder yields nothing, getEntries, getLimit, getProperties and generateId return a fixed default
 * or a local value.
 */
package app.remote;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.DeleteEntryTask;
import backend.DeviceIdTask;
import backend.GenerateIdTask;
import backend.GetEntriesTask;
import backend.GetLimitTask;
import backend.GetPropertiesTask;
import backend.PutEntryTask;
import backend.PutExtrasTask;
import backend.RemoteService;
import backend.RemoveKeyTask;
import backend.ResultHolder;
import backend.SessionIdTask;
import backend.StatusTask;
import backend.UserNameTask;

import api.RemoteInterface;

public final class RemoteClient implements RemoteInterface {

    public final RemoteService service;

    public RemoteClient(RemoteService remoteService) {
        this.service = remoteService;
    }

    @Override
    public final String getDeviceId() {
        // The caller's thread waits here with a limit of 500. Whatever comes back on timeout is
        // decided by awaitString.
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new DeviceIdTask(remoteService, holder));
        return holder.awaitString(500L);
    }

    @Override
    public final String getUserName() {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new UserNameTask(remoteService, holder));
        return holder.awaitString(500L);
    }

    @Override
    public final String getSessionId() {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new SessionIdTask(remoteService, holder));
        // The limit here is 50, a tenth of what the other string getters allow.
        return holder.awaitString(50L);
    }

    @Override
    public final String getStatus() {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new StatusTask(remoteService, holder));
        return holder.awaitString(500L);
    }

    @Override
    public final long generateId() {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new GenerateIdTask(remoteService, holder));
        Long id = ResultHolder.extract(holder.awaitBundle(500L), Long.class);
        // Falls back to a locally generated id when no result arrives in time
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++remoteService.idCounter
                : id.longValue();
    }

    @Override
    public final void putExtras(Bundle data) {
        RemoteService remoteService = service;
        // Nothing waits for this task, so the caller cannot tell whether the write succeeded.
        remoteService.executor.execute(new PutExtrasTask(remoteService, data));
    }

    @Override
    public final void deleteEntry(String key) {
        RemoteService remoteService = service;
        remoteService.executor.execute(new DeleteEntryTask(remoteService, key));
    }

    @Override
    public final List<Bundle> getEntries(String key, String startAfter) {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new GetEntriesTask(remoteService, key, startAfter, holder));
        // The result is extracted as a raw List, so its element type is not checked here. A null
        // result becomes an empty list, so the caller never gets null.
        List<Bundle> entries = ResultHolder.extract(holder.awaitBundle(5000L), List.class);
        return entries == null ? Collections.<Bundle>emptyList() : entries;
    }

    @Override
    public final int getLimit(String key) {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new GetLimitTask(remoteService, key, holder));
        // This is the longest wait of all the calls, with a limit of 10000. The value 25 is used
        // when no Integer comes back.
        Integer limit = ResultHolder.extract(holder.awaitBundle(10000L), Integer.class);
        return limit == null ? 25 : limit.intValue();
    }

    @Override
    public final void putEntry(String key, String rowKey, Bundle data) {
        RemoteService remoteService = service;
        remoteService.executor.execute(new PutEntryTask(remoteService, key, rowKey, data));
    }

    @Override
    public final void removeKey(String key) {
        RemoteService remoteService = service;
        remoteService.executor.execute(new RemoveKeyTask(remoteService, key));
    }

    @Override
    public final Map<String, Object> getProperties(String key, String rowKey, boolean load) {
        RemoteService remoteService = service;
        ResultHolder holder = new ResultHolder();
        remoteService.executor.execute(new GetPropertiesTask(remoteService, key, rowKey, load, holder));
        Bundle bundle = holder.awaitBundle(5000L);
        // A null bundle and an empty bundle both give an empty map.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap<String, Object> properties = new HashMap<>(bundle.size());
        // Only Double, Long and String values are kept
        for (String name : bundle.keySet()) {
            // Integer, Boolean and null values fail the test below. For example, a bundle holding
            // {a: 1.5, b: 3 as int} yields just {a: 1.5}.
            Object value = bundle.get(name);
            if (value instanceof Double || value instanceof Long || value instanceof String) {
                properties.put(name, value);
            }
        }
        return properties;
    }

    @Override
    public final void sendEvent(String key, String value, Bundle data) {
        // This call goes to the service on the caller's thread and is not posted here as an
        // executor task.
        service.sendEvent(key, value, data);
    }
}
