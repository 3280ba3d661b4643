// Stand-in for datatransport's SynchronizationGuard (transport-runtime internals, merged into app/callbacks3/TaskCallback under this name): runs a critical section under one lock.
package guard;

public final class SyncGuard {
    /** A unit of work run while the guard is held. */
    public interface Section {
        Object execute();
    }

    private final Object lock = new Object();

    public Object run(Section section) {
        synchronized (lock) {
            return section.execute();
        }
    }
}
