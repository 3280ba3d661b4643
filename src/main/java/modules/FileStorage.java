package modules;

import android.content.Context;

import java.io.File;

/** Files in the app's private files folder (modules.StorageProvider kind 0). */
public final class FileStorage {
    public final Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    /** The file of this name in the app's private files folder. */
    public File file(String name) {
        return new File(context.getFilesDir(), name);
    }
}
