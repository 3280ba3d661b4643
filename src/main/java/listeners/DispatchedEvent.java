package listeners;

/**
 * An event handed to EventDispatcher listeners: its type and its payload.
 */
public class DispatchedEvent {
    public final Class<?> type;
    public final Object payload;

    public DispatchedEvent(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
