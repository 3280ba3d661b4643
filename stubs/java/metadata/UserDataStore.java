// Stand-in for Firebase Crashlytics internals (MetaDataStore): where the per-session user data files live.
package metadata;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UserDataStore {
    public static final Charset charset = StandardCharsets.UTF_8;

    public final Storage storage;

    public UserDataStore(File rootDir) {
        this.storage = new Storage(rootDir);
    }

    /**
     * One folder per session id under the root folder.
     */
    public static final class Storage {
        public final File rootDir;

        public Storage(File rootDir) {
            this.rootDir = rootDir;
        }

        public File getFile(String sessionId, String name) {
            File dir = new File(rootDir, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
