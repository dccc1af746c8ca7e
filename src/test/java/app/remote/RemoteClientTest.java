/*
 * Exercises RemoteClient against a real RemoteService under Robolectric. One test sends every kind
 * of call and checks the answers. The other blocks the service's executor and checks each getter's
 * fallback. Row order, the per-key limit, the property merge and status changes are all read
 * through the client, so the tests cover service and client together.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.RemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class RemoteClientTest {

    /**
     * Builds a one-key Bundle, used both as a stored row and as the value a row adds to
     * properties.
     */
    static Bundle row(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(name, value);
        return bundle;
    }

    /**
     * Joins each entry's "row" string so a result's order compares as one string; for example,
     * rows a, b and c give "abc".
     */
    static String rowKeys(List<Bundle> entries) {
        StringBuilder keys = new StringBuilder();
        for (Bundle entry : entries) {
            keys.append(entry.getString("row"));
        }
        return keys.toString();
    }

    @Test
    public void everyKindOfCallMakesTheRoundTrip() {
        // The second argument is the per-key limit that the client later reports, 3 here.
        RemoteService service = new RemoteService("ann", 3);
        RemoteClient client = new RemoteClient(service);

        String deviceId = client.getDeviceId();
        assertNotNull(deviceId);
        assertEquals(deviceId, client.getDeviceId());
        assertNotNull(client.getSessionId());
        assertEquals("ann", client.getUserName());
        assertNotEquals(client.generateId(), client.generateId());
        assertEquals(3, client.getLimit("rows"));

        // Rows come back in row-key order, after startAfter; past the limit a new row is refused.
        for (String key : new String[]{"c", "a", "b", "d"}) {
            // Four puts against a limit of 3: after c, a and b the key is full, so d is refused
            // and the rest read back in key order.
            client.putEntry("rows", key, row("row", key));
        }
        assertEquals("abc", rowKeys(client.getEntries("rows", null)));
        // startAfter is exclusive: after "a" the result starts at "b".
        assertEquals("bc", rowKeys(client.getEntries("rows", "a")));
        client.deleteEntry("rows");
        assertTrue(client.getEntries("rows", null).isEmpty());

        // Properties: the row's values over the extras, only Double, Long and String kept.
        Bundle extras = new Bundle();
        extras.putDouble("ratio", 0.5);
        extras.putLong("visits", 7L);
        extras.putInt("count", 3);
        client.putExtras(extras);
        client.putEntry("users", "u1", row("name", "Ann"));
        Map<String, Object> properties = client.getProperties("users", "u1", true);
        assertEquals(0.5, properties.get("ratio"));
        assertEquals(7L, properties.get("visits"));
        assertEquals("Ann", properties.get("name"));
        assertFalse(properties.containsKey("count"));
        // With load false only the row's own value comes back, one entry for u1.
        assertEquals(1, client.getProperties("users", "u1", false).size());
        client.removeKey("ratio");
        // removeKey deletes the extra, so later property maps lack it.
        assertFalse(client.getProperties("users", "u1", true).containsKey("ratio"));

        String before = client.getStatus();
        client.sendEvent("open", "menu", null);
        // Status is compared before and after, so the event must change it.
        assertNotEquals(before, client.getStatus());
    }

    @Test
    public void gettersFallBackWhenTheServiceDoesNotAnswerInTime() throws Exception {
        RemoteService service = new RemoteService("ann", 3);
        RemoteClient client = new RemoteClient(service);
        CountDownLatch release = new CountDownLatch(1);
        // Parks a task on the service's executor until release opens, so requests the client
        // queues there get no answer within its wait.
        service.executor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        // The slow getters wait in parallel so the test takes their longest wait, not their sum.
        ExecutorService callers = Executors.newFixedThreadPool(3);
        Future<Integer> limit = callers.submit(() -> client.getLimit("rows"));
        Future<List<Bundle>> entries = callers.submit(() -> client.getEntries("rows", null));
        Future<Map<String, Object>> properties = callers.submit(() -> client.getProperties("a", "b", true));
        try {
            // Identity getters fall back to null.
            assertNull(client.getDeviceId());
            assertNull(client.getSessionId());
            assertNull(client.getStatus());
            // generateId still advances idCounter by one while the executor is held.
            long counter = service.idCounter;
            client.generateId();
            assertEquals(counter + 1, service.idCounter);
            // List and map getters fall back to empty, and the limit falls back to 25.
            assertTrue(entries.get().isEmpty());
            assertTrue(properties.get().isEmpty());
            assertEquals(25, (int) limit.get());
        } finally {
            // Releasing in finally ends the parked task even when an assertion fails, so no
            // service thread stays blocked.
            release.countDown();
            callers.shutdown();
        }
    }
}
