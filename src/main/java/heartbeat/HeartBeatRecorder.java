package heartbeat;

/**
 * The heartbeat controller's own type, beside HeartBeatChecker.
 */
public interface HeartBeatRecorder {
}
