package loggers;

/**
 * A named logger whose events a log.queue.QueuedLogger records until a real logger takes over.
 */
public final class LoggerInfo {
    public final String name;

    public LoggerInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
