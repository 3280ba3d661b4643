// Stand-in for Firebase Crashlytics internals (MetaDataStore): where the per-session key files live.
package metadata;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class MetadataStore {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final FileStore fileStore;

    public MetadataStore(File rootDir) {
        this.fileStore = new FileStore(rootDir);
    }

    /** Deletes the file if it exists; a failed delete is ignored. */
    public static void deleteSafely(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * One folder per session id under the root folder.
     */
    public static final class FileStore {
        public final File rootDir;

        public FileStore(File rootDir) {
            this.rootDir = rootDir;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(rootDir, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
