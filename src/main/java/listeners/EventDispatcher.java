/*
 * Registration and publishing share the dispatcher's lock only while touching the list. Publish
 * calls the listeners on a copy taken under the lock, so listener code runs outside it.
 */
package listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each published event to the registered listeners, in registration order.
 */
public final class EventDispatcher {
    public interface Listener {
        void onEvent(DispatchedEvent event);
    }

    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void register(Listener listener) {
        listeners.add(listener);
    }

    public void publish(DispatchedEvent event) {
        List<Listener> current;
        synchronized (this) {
            // A listener registered while this loop runs is not called for this event.
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onEvent(event);
        }
    }
}
