/*
 * Records daily heartbeats in a preferences-backed HeartBeatStore and queues flushes of stored
 * heartbeats for registered consumers. logHeartBeat is synchronized on the controller and keys a
 * global once-per-day check on "fire-global". flushHeartBeats runs a HeartBeatFlushTask on a
 * private executor, but only when there are consumers and the device user is unlocked.
 */
package heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatRecorder, HeartBeatChecker {
    public static final int INITIAL_FLAG = 0;

    public final Context context;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Executor executor;
    public final Set<HeartBeatConsumer> consumers;
    public final Provider<HeartBeatStore> storeProvider;

    public HeartBeatController(Context context, String name, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
        // Each get() builds a new HeartBeatStore over the same named preferences file, so the
        // stores' synchronized methods lock different objects.
        this.storeProvider = new Provider<HeartBeatStore>() {
            @Override
            public HeartBeatStore get() {
                return new HeartBeatStore(context, name);
            }
        };
        this.consumers = consumers;
        // With zero core threads, at most one thread, and an unbounded queue, flush tasks run one
        // at a time in order; an idle thread ends after 30 seconds.
        this.executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), HeartBeatExecutorFactory.INSTANCE);
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // Returns 3 when the global heartbeat fires for the first time on the current day, otherwise 1.
    @Override
    public synchronized int logHeartBeat(String agent) {
        long millis = System.currentTimeMillis();
        HeartBeatStore store = storeProvider.get();
        // The first global fire of a UTC day returns 3; later calls that day find the same date
        // and return 1.
        if (store.recordFireIfNew("fire-global", millis)) {
            synchronized (store) {
                String date = store.formatDate(System.currentTimeMillis());
                // Saving today as last-used-date makes addHeartBeat ignore further calls today;
                // today's date is then removed from whichever agent set held it.
                store.preferences.edit().putString("last-used-date", date).commit();
                store.removeDate(date);
            }
            return 3;
        }
        return 1;
    }

    public Task<Void> flushHeartBeats() {
        // With no consumers, or while the user is locked, this returns an already-completed task
        // and queues nothing.
        if (consumers.size() <= 0) {
            return Tasks.forResult(null);
        }
        // SharedPreferences sit in credential-protected storage, which cannot be read until the
        // user unlocks after boot.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, new HeartBeatFlushTask(this));
    }
}
