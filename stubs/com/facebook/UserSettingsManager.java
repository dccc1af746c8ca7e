/*
 * Stand-in for the Facebook SDK's user settings, which cannot be had here: the auto-init
 * setting is written when the settings are initialised, else they are initialised once, which
 * writes it.
 */
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettingsManager {
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public static final UserSetting autoInitEnabled = new UserSetting();
    /** The written auto-init value and when it was set. */
    public static Boolean written;
    public static long writtenAt;

    /**
     * Only keeps the value and time in these fields, whereas the real SDK writes the setting to
     * shared preferences.
     */
    public static void writeSettingToCache(UserSetting setting) {
        written = setting.value;
        writtenAt = setting.lastTS;
    }

    public static void initializeIfNotInitialized() {
        if (isInitialized.compareAndSet(false, true)) {
            writeSettingToCache(autoInitEnabled);
        }
    }

    /** One setting: its value and the time it was set. */
    public static final class UserSetting {
        public Boolean value;
        public long lastTS;
    }
}
