/*
 * Glide target that puts a patient's avatar on the holder's avatar view as a circular drawable. It
 * falls back to a bundled default picture when the load delivers no bitmap.
 */
package patientlist;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import co.torravel.ikarian.R;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class AvatarTarget extends BitmapImageViewTarget {

    public final PatientAdapter.PatientViewHolder patientHolder;

    public AvatarTarget(PatientAdapter.PatientViewHolder patientHolder, ImageView view) {
        super(view);
        this.patientHolder = patientHolder;
    }

    @Override
    public final void setResource(Bitmap bitmap) {
        // The base class first sets the raw bitmap on the target view, and the circular drawable
        // below then replaces it.
        super.setResource(bitmap);
        Resources resources = patientHolder.avatarView.getContext().getResources();
        // A null bitmap is replaced by the bundled default picture, so the row still shows a round
        // avatar.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(patientHolder.avatarView.getResources(), R.drawable.fb_avatar_patient);
        }

        RoundedBitmapDrawable drawable
                = RoundedBitmapDrawableFactory.create(resources, bitmap);
        drawable.setCircular(true);
        patientHolder.avatarView.setImageDrawable(drawable);
    }


}
