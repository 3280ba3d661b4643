// Stand-in for datatransport's client metrics message (ClientMetrics) under the name the app code uses
// (gk.Payload): the metrics already in their wire form.
package gk;

public final class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }
}
