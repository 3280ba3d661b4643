// Stand-in for EasyImage (com.github.jkwiecien:EasyImage, not served), its obfuscated EasyImage class: a chooser intent for gallery or camera (a), the handling of its result (b), and the camera file of a cancelled photo (c).
package su;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class b_2 {
    /** Where a picked image came from. */
    public enum b_3 {
        GALLERY, DOCUMENTS, CAMERA
    }

    /** the request code the app starts the chooser with */
    public static final int REQ_SOURCE_CHOOSER = 7460;
    private static final String PREFS = "easyimage";
    private static final String KEY_LAST_CAMERA_FILE = "last_camera_file";

    private b_2() {
    }

    private static File imagesDir(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.exists() && !dir.mkdirs()) {
            return context.getCacheDir();
        }
        return dir;
    }

    /** createChooserIntent: pick from the gallery, or take a photo into a new cache file. */
    public static Intent a(Context context, String chooserTitle) throws IOException {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        File photo = File.createTempFile("photo_", ".jpg", imagesDir(context));
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LAST_CAMERA_FILE, photo.getAbsolutePath()).apply();
        try {
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".image_provider", photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        } catch (IllegalArgumentException noProviderPath) {
            // the camera is left out when the file provider doesn't share the cache
        }
        return chooser;
    }

    /** lastlyTakenButCanceledPhoto: the camera file of the last chooser, or null. */
    public static File c(Context context) {
        String path = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LAST_CAMERA_FILE, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /** handleActivityResult: the picked (gallery, copied to the cache) or taken (camera) file goes to the callback. */
    public static void b(int requestCode, int resultCode, Intent data, Activity activity, a_2 callback) {
        if (requestCode != REQ_SOURCE_CHOOSER) {
            return;
        }
        boolean fromGallery = data != null && data.getData() != null;
        b_3 source = fromGallery ? b_3.GALLERY : b_3.CAMERA;
        if (resultCode != Activity.RESULT_OK) {
            callback.c(source);
            return;
        }
        try {
            if (fromGallery) {
                File copy = File.createTempFile("picked_", ".jpg", imagesDir(activity));
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(copy)) {
                    if (in == null) {
                        throw new IOException("No content at " + data.getData());
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                callback.b(copy);
            } else {
                File photo = c(activity);
                if (photo == null || photo.length() == 0) {
                    callback.c(b_3.CAMERA);
                } else {
                    callback.b(photo);
                }
            }
        } catch (IOException | SecurityException e) {
            callback.a();
        }
    }
}
