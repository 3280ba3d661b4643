package log.queue;

/**
 * A recorded logging event, kept in the queue of a QueuedLogger.
 */
public interface LogItem {
}
