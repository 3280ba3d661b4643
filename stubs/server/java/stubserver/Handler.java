// Stand-in for the app's REST API (see StubServer): one route's handler.
package stubserver;

/**
 * Answers one request. Throwing ApiError (or any exception) turns into an error reply.
 */
@FunctionalInterface
public interface Handler {
    Reply handle(Call call) throws Exception;
}
