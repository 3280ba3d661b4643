package app.avatardialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import utility.BitmapUtils;

public class PatientPhotoTarget extends BitmapImageViewTarget {
    public final AvatarNotificationFragment dialog;

    public PatientPhotoTarget(AvatarNotificationFragment dialog, ImageView imageView) {
        super(imageView);
        this.dialog = dialog;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // A bitmap can arrive after the dialog has detached. getResources() would then throw, so
        // the image is skipped.
        if (dialog.getContext() != null) {
            Drawable finalDrawable = BitmapUtils.toDrawable(dialog.getResources(), bitmap);
            dialog.avatarView.setImageDrawable(finalDrawable);
            shown();
        }
    }

    /** Without a photo (none stored, or it failed to load) the default avatar stands in. */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (dialog.getContext() != null) {
            shown();
        }
    }

    /** The step's image is in: the host's loading ends and the step shows. */
    private void shown() {
        dialog.photoShown = true;
        dialog.dialogHost.setLoading(false);
    }
}
