/*
 * Stand-in for the remote measurement service behind app.remote.RemoteClient, which cannot be
 * reached here (see README): takes away all rows under the key.
 */
package backend;

public final class DeleteEntryTask implements Runnable {
    private final RemoteService service;
    private final String key;

    public DeleteEntryTask(RemoteService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public void run() {
        service.entries.remove(key);
    }
}
