// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: SynchronizationGuard: runs a critical section (a_3) under the store's lock.
package vf;

public class a_2 {
    /** A critical section: a() runs it and gives its result. */
    public interface a_3 {
        Object a();
    }

    private final Object lock = new Object();

    public Object runCriticalSection(a_3 section) {
        synchronized (lock) {
            return section.a();
        }
    }
}
