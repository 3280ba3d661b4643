// Stand-in for the app's REST API (see StubServer): an error answer raised by a handler.
package stubserver;

/**
 * Raised by handlers to answer with an HTTP error and the API's {"errors": [...]} body.
 */
public class ApiError extends RuntimeException {
    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }

    public static ApiError forbidden() {
        return new ApiError(403, "You are not allowed to access this resource.");
    }

    public static ApiError badRequest(String message) {
        return new ApiError(422, message);
    }
}
