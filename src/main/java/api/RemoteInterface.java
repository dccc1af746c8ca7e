/*
 * Declares the calls a client makes on the measurement service: identity getters, an id generator,
 * keyed rows through putEntry, getEntries after a start key and getLimit, property maps through
 * putExtras, getProperties and removeKey, and events through sendEvent. The interface itself fixes
 * nothing about timing or fallback values.
 */
package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement service's calls, as RemoteClient makes them.
 */
public interface RemoteInterface {
    String getDeviceId();

    String getUserName();

    String getSessionId();

    String getStatus();

    long generateId();

    void putExtras(Bundle data);

    void deleteEntry(String key);

    List<Bundle> getEntries(String key, String startAfter);

    int getLimit(String key);

    void putEntry(String key, String rowKey, Bundle data);

    void removeKey(String key);

    Map<String, Object> getProperties(String key, String rowKey, boolean load);

    void sendEvent(String key, String value, Bundle data);
}
