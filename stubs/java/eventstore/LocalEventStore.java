// Stand-in for datatransport's SQLiteEventStore (transport-runtime internals, named so by app/callbacks3/TaskCallback): the pending events, purged in a guarded section.
package eventstore;

import java.util.ArrayList;
import java.util.List;

public final class LocalEventStore {
    public final List<Object> events = new ArrayList<>();

    public synchronized void add(Object event) {
        events.add(event);
    }

    /** Drops every stored event and returns how many were dropped. */
    public synchronized Integer purge() {
        int count = events.size();
        events.clear();
        return count;
    }
}
