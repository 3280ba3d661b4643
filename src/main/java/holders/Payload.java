package holders;

/**
 * A value handed over once (kept in an AtomicHolder until it is read).
 */
public class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
