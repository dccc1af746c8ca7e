/*
 * Stand-in for the Facebook SDK's user settings (R8 name z1.c0_2), which cannot be had here: the
 * auto-init setting c is written when the settings are initialised, else they are initialised
 * once, which writes it.
 */
package z1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c0_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final b_2 c = new b_2();
    /** The written auto-init value and when it was set. */
    public static Boolean written;
    public static long writtenAt;

    public static void k(b_2 setting) {
        written = setting.b;
        writtenAt = setting.d;
    }

    public static void e() {
        if (a.compareAndSet(false, true)) {
            k(c);
        }
    }

    /** One setting: its value and the time it was set. */
    public static final class b_2 {
        public Boolean b;
        public long d;
    }
}
