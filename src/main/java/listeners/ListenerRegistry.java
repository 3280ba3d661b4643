package listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners told once a load has completed; completed stays true afterwards, so a listener added
 * late can check it (app/callbacks2/MultiCallback kind 9 completes it).
 */
public final class ListenerRegistry {
    public interface Listener {
        void onComplete();
    }

    public boolean completed;
    public final List<Listener> listeners = new ArrayList<>();

    public final void add(Listener listener) {
        listeners.add(listener);
    }
}
