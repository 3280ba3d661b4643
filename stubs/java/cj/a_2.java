// Stand-in for the Firebase components' optional provider (shrunk cj.a_2, com.google.firebase.components
// OptionalProvider): b is the current delegate (an fj.c_2 until the value is set), c the handlers
// waiting for it. app/conversation3/DelegatingCallback.whenAvailable registers on it.
package cj;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public Deferred b = new fj.c_2();
    public final List<Deferred.DeferredHandler> c = new ArrayList<>();

    /** Replaces the empty delegate and hands it to every handler that waited for it. */
    public synchronized void set(Deferred provider) {
        this.b = provider;
        for (Deferred.DeferredHandler handler : c) {
            provider.whenAvailable(handler);
        }
        c.clear();
    }
}
