/*
 * Contract for logging a heartbeat for a user agent, returning a code.
 */
package heartbeat;

public interface HeartBeatChecker {
    int logHeartBeat(String userAgent);
}
