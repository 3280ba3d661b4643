package log;

/**
 * A logger: messages at info, debug and error level, with their arguments.
 */
public interface Logger {
    String getName();

    boolean isEnabled();

    void info(String msg, Object arg);

    void info(String message, Object arg0, Object arg1);

    void info(String message, Object... args);

    void debug(String msg);

    void error(String msg, Throwable throwable);
}
