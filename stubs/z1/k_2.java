/*
 * Stand-in for the Facebook SDK's entry point (R8 name z1.k_2), which cannot be had here: the
 * flag that SplashRunnable sets and the executor for the SDK's background work.
 */
package z1;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class k_2 {
    public static Boolean p;

    public static Executor a() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
