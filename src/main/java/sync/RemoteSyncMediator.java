package sync;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A remote mediator that syncs a local list with the server and tells its listeners when a sync
 * is over (app/callbacks3/TaskCallback kind 5 notifies them, then reports success).
 */
public class RemoteSyncMediator {
    /** Copy-on-write, so a listener may remove itself while being told. */
    public final List<ListenerActions.Listener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(ListenerActions.Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ListenerActions.Listener listener) {
        listeners.remove(listener);
    }
}
