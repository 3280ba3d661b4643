/*
 * Checks and requests camera and external storage permissions for an activity. requestPermissions
 * runs the callback at once when the platform has no runtime permissions or every listed
 * permission is already granted. Otherwise it shows the system prompt, and the answer comes to the
 * activity's onRequestPermissionsResult with PERMISSION_REQUEST_CODE, not to the callback.
 */
package utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class Permissions {
    /**
     * Non-negative, as Activity.requestPermissions requires; the activity compares against this
     * value to recognise the result.
     */
    private static final int PERMISSION_REQUEST_CODE = 436676657;

    public interface PermissionCallback {
        // Runs when no permission request is needed
        void run();
    }

    public static List<String> requiredPermissions() {
        // Request Camera, Read and Write permissions.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    public static boolean hasPermissions(Activity activity, List<String> permissions) {
        // Stops at the first permission not granted; an empty list returns true.
        for (String permission: permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    public static void requestPermissions(Activity activity, List permissions, PermissionCallback permissionCallback) {
        // If permissions are needed, show a request prompt to the user.
        // Results are handled in onRequestPermissionsResult
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
            permissionCallback.run();
        } else {
            // The raw List must hold only Strings; any other element makes the copy into the
            // String array throw ArrayStoreException.
            activity.requestPermissions(((List<String>) permissions).toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
