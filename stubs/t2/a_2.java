/*
 * Stand-in for the Facebook SDK's crash guard (R8 name t2.a_2), which cannot be had here: it
 * records the classes that failed and answers whether one failed before.
 */
package t2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    private static final Set<Class<?>> failed = ConcurrentHashMap.newKeySet();

    public static boolean b(Class<?> type) {
        return failed.contains(type);
    }

    public static void a(Throwable error, Class<?> type) {
        failed.add(type);
    }
}
