// Stand-in for Firebase Firestore's query snapshot (not served): the result a completed document query hands on.
package documents;

import java.util.Collections;
import java.util.List;

/**
 * The documents a query returned.
 */
public class SnapshotResult {
    public final List<Object> documents;

    public SnapshotResult(List<Object> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }
}
