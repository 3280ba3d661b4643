// Stand-in for datatransport's cct LogResponse (transport-backend-cct internals, named so by app/callbacks3/TaskCallback): how long the backend asks the client to wait before the next upload.
package logs;

public final class UploadResult {
    public final long waitMillis;

    public UploadResult(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
