// Stand-in for the datatransport/firebase protobuf encoder (ProtobufEncoder) under the name the app
// code uses (uj.Serializer): writes one encoded object to a stream.
package uj;

import java.io.IOException;
import java.io.OutputStream;

public interface Serializer {
    void encode(Object value, OutputStream out) throws IOException;
}
