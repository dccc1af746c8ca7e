package heartbeat;

/**
 * A heartbeat consumer: the controller stores heartbeats only while it has at least one.
 */
public interface d_2 {
}
