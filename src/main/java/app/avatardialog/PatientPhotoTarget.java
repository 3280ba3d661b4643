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
        }
    }
}
