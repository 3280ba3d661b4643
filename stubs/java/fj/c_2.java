// Stand-in for the Firebase components' "not yet available" provider (shrunk fj.c_2): it holds no
// value, so a handler given to it waits in the owning cj.a_2 until a real provider replaces it.
package fj;

import com.google.firebase.inject.Deferred;

public class c_2 implements Deferred {
    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
    }
}
