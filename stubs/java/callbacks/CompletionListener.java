// Stand-in for a Firebase Firestore internal completion callback (not served): onComplete(error) ends a pending task.
package callbacks;

/**
 * Told once when an operation ends; the exception is null on success.
 */
public interface CompletionListener {
    void onComplete(Exception exception);
}
