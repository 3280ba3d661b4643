package errors;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * How a failure inside a subscribe call is reported: fatal errors (VirtualMachineError,
 * LinkageError) are rethrown as they are, anything else becomes a NullPointerException with the
 * given message and the failure as its cause, which the caller throws.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * The exception to throw for a failed subscribe: error is checked for fatal kinds first,
     * cause becomes the cause of the returned exception.
     */
    public static NullPointerException toNullPointerException(Throwable error, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }

    /** The same report under the name the water log list's delete uses. */
    public static NullPointerException wrapSubscribeFailure(Throwable error, String message, Throwable cause) {
        return toNullPointerException(error, message, cause);
    }

    /** The same failure under the name the shopping list code calls */
    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        return toNullPointerException(error, message, cause);
    }
}
