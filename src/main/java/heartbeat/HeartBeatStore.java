/*
 * Stores heartbeat dates in one private SharedPreferences file. Each user-agent key maps to a set
 * of yyyy-MM-dd strings, "fire-count" tracks how many dates were added, "last-used-date" holds the
 * latest date recorded, and other keys, such as "fire-global", hold a last fire time in
 * milliseconds. Because the year comes first and fields are zero-padded, string order matches date
 * order, which removeOldest relies on. The methods lock on the instance and write with commit,
 * which completes the write before returning.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HeartBeatStore {
    public final SharedPreferences preferences;

    public HeartBeatStore(Context context, String name) {
        // There is one preferences file per name, private to the app.
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }

    public synchronized void addHeartBeat(long millis, String agent) {
        String formattedDate = formatDate(millis);
        // Only one date is recorded per day across all agents; a second call on the same day
        // changes nothing.
        if (this.preferences.getString("last-used-date", "").equals(formattedDate)) {
            return;
        }
        long fireCount = this.preferences.getLong("fire-count", 0);
        // Adding a date that would bring the count to 30 first removes the oldest one. For
        // example, a count of 29 drops to 28 in removeOldest, then returns to 29 once the new date
        // is saved.
        if ((fireCount + 1) == 30) {
            removeOldest();
            fireCount = this.preferences.getLong("fire-count", 0);
        }
        // The set returned by getStringSet must not be changed in place, so a copy is edited and
        // written back.
        Set<String> dates = new HashSet<>(this.preferences.getStringSet(agent, new HashSet<>()));
        dates.add(formattedDate);
        this.preferences.edit().putStringSet(agent, dates).putLong("fire-count", fireCount + 1).putString("last-used-date", formattedDate).commit();
    }

    // Removes the earliest stored date and decrements the fire count.
    public final synchronized void removeOldest() {
        // If no set is stored, agent stays empty and date stays null; the commit then writes an
        // empty set under the empty key and still lowers the count.
        String agent = "";
        String date = null;
        long currentCount = this.preferences.getLong("fire-count", 0);
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                for (String savedDate : (Set<String>) entry.getValue()) {
                    // The smallest string wins, which is the earliest date; on equal dates the
                    // first one seen is kept.
                    if (date == null || date.compareTo(savedDate) > 0) {
                        date = savedDate;
                        agent = entry.getKey();
                    }
                }
            }
        }
        Set<String> dates = new HashSet<>(this.preferences.getStringSet(agent, new HashSet<>()));
        dates.remove(date);
        this.preferences.edit()
                .putStringSet(agent, dates)
                .putLong("fire-count", currentCount - 1)
                .commit();
    }

    public final synchronized void removeDate(String date) {
        String key = findUserAgentFor(date);
        if (key == null) {
            return;
        }
        // The date leaves only the first matching agent's set; an emptied set has its key removed,
        // and fire-count is left unchanged.
        Set<String> existing = new HashSet<>(this.preferences.getStringSet(key, new HashSet<>()));
        existing.remove(date);
        (existing.isEmpty() ? this.preferences.edit().remove(key) : this.preferences.edit().putStringSet(key, existing)).commit();
    }

    // Returns the user agent whose stored set contains the given date, or null.
    public final synchronized String findUserAgentFor(String date) {
        // This code sets no iteration order, so when two agents hold the same date, which key is
        // returned is not fixed.
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                for (String stringValue : (Set<String>) entry.getValue()) {
                    if (date.equals(stringValue)) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true and stores timeMillis when the key is absent or its stored time falls on a
     * different formatted day. For example, a fire at 23:59 UTC followed by a call at 00:01 UTC
     * the next day returns true.
     */
    public boolean recordFireIfNew(String key, long timeMillis) {
        synchronized (this) {
            if (!this.preferences.contains(key)) {
                this.preferences.edit().putLong(key, timeMillis).commit();
                return true;
            }
            // The -1 default is never used, because the key's presence was checked above.
            long existing = this.preferences.getLong(key, -1);
            if (formatDate(existing).equals(formatDate(timeMillis))) {
                return false;
            }
            this.preferences.edit().putLong(key, timeMillis).commit();
            return true;
        }
    }

    public final synchronized String formatDate(long millis) {
        String format;
        // From API 26 the day is taken in UTC; the older branch uses a fixed locale, so the output
        // does not depend on the device language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            format = new Date(millis).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime()
                    .format(DateTimeFormatter.ISO_LOCAL_DATE);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            format = simpleDateFormat.format(new Date(millis));
        }
        return format;
    }
}
