/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): takes the named value out of its extras.
 */
package backend;

public final class RemoveKeyTask implements Runnable {
    private final RemoteService service;
    private final String key;

    public RemoveKeyTask(RemoteService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public void run() {
        service.extras.remove(key);
    }
}
