package deferred;

/**
 * Gives the value that became available to a deferred consumer.
 */
public interface ValueHolder {
    Object get();
}
