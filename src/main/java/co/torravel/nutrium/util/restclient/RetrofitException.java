package co.torravel.nutrium.util.restclient;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Single error type handed to subscribers so callers can branch on the kind without inspecting the
 * raw cause.
 */
public class RetrofitException extends RuntimeException {

    public final Response<?> response;
    public final Kind kind;
    public final Retrofit retrofit;

    public RetrofitException(String message, Response<?> response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The message is the status code and reason phrase; the url argument is not used in it.
     */
    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, response, Kind.HTTP, null, retrofit);
    }

    /**
     * True only for NETWORK, so HTTP and UNEXPECTED failures both return false.
     */
    public final boolean isNetworkError() {
        return kind == Kind.NETWORK;
    }

    /**
     * An expected failure, not worth a crash report: the server could not be reached (no
     * connection), as opposed to an HTTP error or an unexpected one.
     */
    public final boolean isExpected() {
        return isNetworkError();
    }

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An {@link java.io.IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * An HTTP error status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }
}
