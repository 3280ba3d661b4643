package deferred;

/**
 * A value that becomes available later; ValueSetter is told once it has (app/callbacks2/MultiCallback
 * stores it in an holders.AtomicHolder).
 */
public interface Deferred {
    void whenAvailable(ValueSetter setter);

    interface ValueSetter {
        void storeValue(ValueHolder holder);
    }
}
