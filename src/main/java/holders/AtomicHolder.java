package holders;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the latest Payload for readers on other threads (set by app/callbacks2/MultiCallback.storeValue).
 */
public final class AtomicHolder {
    public final AtomicReference<Payload> value = new AtomicReference<>();

    /** The held payload, or null while none was stored. */
    public final Payload get() {
        return value.get();
    }
}
