// Stand-in for datatransport's CctTransportBackend (transport-backend-cct internals, named so by app/callbacks3/TaskCallback): the upload request and answer types, the read timeout and the payload encoder.
package transport;

import encoding.PayloadEncoder;

import java.net.URL;

import logs.UploadBatch;

public final class EventUploader {
    public final int readTimeout;
    public final PayloadEncoder encoder;

    public EventUploader(int readTimeout, PayloadEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    public static final class Request {
        public final URL url;
        public final UploadBatch batch;
        public final String apiKey;

        public Request(URL url, UploadBatch batch, String apiKey) {
            this.url = url;
            this.batch = batch;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
