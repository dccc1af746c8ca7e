/*
 * Robolectric tests for the heartbeat controller and its store, run against the application's
 * shared preferences. logHeartBeat must give 3 on the day's first call and 1 after it.
 * flushHeartBeats must store nothing without consumers, and with a consumer must store today's
 * date once under the user agent. The store must cap itself at thirty dates. The helpers build a
 * controller named test and wait on the tasks it returns.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    static final long DAY = 24L * 60 * 60 * 1000;

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every controller uses the name test and a publisher answering app/1.0, which is the key the
     * flush test later reads from the preferences.
     */
    HeartBeatController controller(Set<HeartBeatConsumer> consumers) {
        UserAgentPublisher publisher = () -> "app/1.0";
        return new HeartBeatController(context, "test", consumers, () -> publisher);
    }

    /**
     * Polls every 10 ms up to 200 times, about two seconds, then asserts success; a task still
     * running then is not successful, so the test fails instead of hanging.
     */
    static void await(Task<Void> task) throws InterruptedException {
        for (int i = 0; i < 200 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
    }

    @Test
    public void logHeartBeatGivesThreeOnTheDaysFirstCallThenOne() {
        HeartBeatController controller = controller(Collections.emptySet());
        assertEquals(3, controller.logHeartBeat("app/1.0"));
        assertEquals(1, controller.logHeartBeat("app/1.0"));
    }

    @Test
    public void flushStoresTodayUnderTheUserAgentOnceAndNothingWithoutConsumers() throws Exception {
        // Read directly so the test sees exactly what the controller named test stored.
        SharedPreferences stored = context.getSharedPreferences("FirebaseHeartBeattest", 0);
        await(controller(Collections.emptySet()).flushHeartBeats());
        assertTrue(stored.getAll().isEmpty());

        HeartBeatController controller = controller(Collections.singleton(new HeartBeatConsumer() { }));
        await(controller.flushHeartBeats());
        // A second flush on the same day must add no date and leave the count at 1.
        await(controller.flushHeartBeats());
        String today = new HeartBeatStore(context, "test").formatDate(System.currentTimeMillis());
        assertEquals(Collections.singleton(today), stored.getStringSet("app/1.0", null));
        assertEquals(1, stored.getLong("fire-count", 0));
    }

    @Test
    public void theStoreKeepsAtMostThirtyDatesDroppingTheOldest() {
        HeartBeatStore store = new HeartBeatStore(context, "days");
        long start = 1_700_000_000_000L;
        // Thirty-five consecutive days, five more than the cap, so day 0 must have been dropped.
        for (int day = 0; day < 35; day++) {
            store.addHeartBeat(start + day * DAY, "app/1.0");
        }
        Set<String> dates = store.preferences.getStringSet("app/1.0", null);
        assertTrue(dates.size() <= 30);
        // fire-count must follow the trimmed set's size, not the 35 additions.
        assertEquals(dates.size(), store.preferences.getLong("fire-count", 0));
        assertFalse(dates.contains(store.formatDate(start)));
        assertTrue(dates.contains(store.formatDate(start + 34 * DAY)));
    }
}
