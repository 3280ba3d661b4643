package patientlist;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import co.torravel.ikarian.R;
import drawables.BitmapRoundedDrawable;
import drawables.RoundedDrawable;
import imagetargets.ImageTarget;

public final class AvatarTarget extends ImageTarget {

    public final PatientAdapter.PatientViewHolder patientHolder;

    public AvatarTarget(PatientAdapter.PatientViewHolder patientHolder, ImageView view) {
        super(view);
        this.patientHolder = patientHolder;
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        // The superclass receives the original bitmap, which may be null, before the fallback is
        // applied.
        super.setBitmap(bitmap);
        Resources resources = patientHolder.avatarView.getContext().getResources();
        if (bitmap == null) {
            // A null bitmap falls back to the default patient avatar so the view never stays
            // blank.
            bitmap = BitmapFactory.decodeResource(patientHolder.avatarView.getResources(), R.drawable.fb_avatar_patient);
        }

        RoundedDrawable drawable
                = new BitmapRoundedDrawable(resources, bitmap);
        // The result is drawn as a circle, in the same way as the rounded bitmap path in
        // PatientViewHolder.
        drawable.makeCircular();
        patientHolder.avatarView.setImageDrawable(drawable);
    }


}
