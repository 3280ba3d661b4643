// Stand-in for Firebase Crashlytics' report file model (CrashlyticsReport.FilesPayload.File;
// Crashlytics internals are stand-ins here) under the shrunk name the app code uses (ij.f_2): a file
// name and its contents; a_2 is its builder (b contents, c filename, a() builds).
package ij;

public final class f_2 {
    public final String filename;
    public final byte[] contents;

    public f_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class a_2 {
        private String filename;
        private byte[] contents;

        public a_2 b(byte[] contents) {
            if (contents == null) {
                throw new NullPointerException("Null contents");
            }
            this.contents = contents;
            return this;
        }

        public a_2 c(String filename) {
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
            this.filename = filename;
            return this;
        }

        public f_2 a() {
            String missing = "";
            if (filename == null) missing += " filename";
            if (contents == null) missing += " contents";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new f_2(filename, contents);
        }
    }
}
