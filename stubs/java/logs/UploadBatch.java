// Stand-in for datatransport's cct BatchedLogRequest (transport-backend-cct internals, named so by app/callbacks3/TaskCallback): the log requests of one upload.
package logs;

import java.util.ArrayList;
import java.util.List;

public final class UploadBatch {
    public final List<Object> logRequests;

    public UploadBatch(List<Object> logRequests) {
        this.logRequests = new ArrayList<>(logRequests);
    }
}
