// Stand-in for Firebase Crashlytics internals (UserMetadata): the user id waiting to be written for one session.
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserData {
    public final UserDataStore store;
    public final String userId;
    /** The pending value; the mark says it has not been written yet. */
    public final AtomicMarkableReference<String> markedReference = new AtomicMarkableReference<>(null, false);

    public UserData(UserDataStore store, String userId) {
        this.store = store;
        this.userId = userId;
    }

    /** Sets a new pending value, marked as not yet written. */
    public void set(String value) {
        markedReference.set(value, true);
    }
}
