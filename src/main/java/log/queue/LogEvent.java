/*
 * One recorded log call: the logger it came from and its arguments.
 */
package log.queue;

import loggers.LoggerInfo;

public final class LogEvent implements LogItem {
    public LoggerInfo logger;
    public Object[] args;
}
