/*
 * One process-wide instance exposes a raw, mutable HashMap named handlers.
 */
package fitness;

import java.util.HashMap;

public final class ObserverRegistry {
    
    public static final ObserverRegistry INSTANCE = new ObserverRegistry();

    public final HashMap handlers = new HashMap();
}
