// Stand-in for datatransport's generated encoder holder (ProtoEncoderDoNotUse) under the name the app
// code uses (fk.Codecs): encoder writes a gk.Payload's wire bytes.
package fk;

import java.io.IOException;
import java.io.OutputStream;

public final class Codecs {
    public static final uj.Serializer encoder = new uj.Serializer() {
        @Override
        public void encode(Object value, OutputStream out) throws IOException {
            out.write(((gk.Payload) value).bytes);
        }
    };

    private Codecs() {
    }
}
