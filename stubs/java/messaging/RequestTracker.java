// Stand-in for firebase-messaging's RequestDeduplicator (internals, named so by app/dashboard/ActionDispatcher): the token requests in flight, by key; a finished request removes its key under the tracker's lock.
package messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    public final Map<String, Task<?>> pendingRequests = new HashMap<>();

    /** The request in flight for key, or null. */
    public synchronized Task<?> get(String key) {
        return pendingRequests.get(key);
    }

    public synchronized void put(String key, Task<?> task) {
        pendingRequests.put(key, task);
    }
}
