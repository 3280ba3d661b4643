/*
 * Logger that records calls instead of writing them. Each call wraps this logger's info and the
 * call's arguments in a LogEvent and adds it to a queue that the caller supplies and may share, to
 * be drained elsewhere. Message text and throwables are not stored.
 */
package log.queue;

import log.Logger;
import loggers.LoggerInfo;

import java.util.Queue;

public final class QueuedLogger implements Logger {

    public Queue<LogEvent> queue;
    public LoggerInfo logger;
    public String name;

    public QueuedLogger(final LoggerInfo logger, final Queue<LogEvent> queue) {
        this.logger = logger;
        this.name = logger.name;
        this.queue = queue;
    }

    /**
     * No locking is done here, so safe concurrent use depends on the Queue implementation passed
     * to the constructor.
     */
    public final void enqueue(final Object[] args) {
        final LogEvent logEvent = new LogEvent();
        System.currentTimeMillis();
        logEvent.logger = this.logger;
        logEvent.args = args;
        Thread.currentThread().getName();
        this.queue.add(logEvent);
    }

    @Override
    public final void info(final String message, final Object arg0, final Object arg1) {
        enqueue(new Object[]{arg0, arg1});
    }

    /**
     * Always reports enabled, so callers never skip a call.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void info(final String msg, final Object arg) {
        enqueue(new Object[]{arg});
    }

    @Override
    public final void info(final String message, final Object... args) {
        enqueue(args);
    }

    /**
     * debug and error enqueue a null argument array, so consumers must handle events whose args is
     * null.
     */
    @Override
    public final void debug(final String msg) {
        enqueue(null);
    }

    @Override
    public final void error(final String msg, final Throwable throwable) {
        enqueue(null);
    }

    @Override
    public final String getName() {
        return name;
    }
}
