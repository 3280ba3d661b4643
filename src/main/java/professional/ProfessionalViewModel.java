/*
 * Wraps a Professional for display, giving an avatar bitmap with a bundled drawable as fallback
 * and a shortened first-plus-last name.
 */
package professional;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;

import entity.BaseEntity;
import base.BaseMealItem;

public final class ProfessionalViewModel extends BaseMealItem {
    public Professional professional;

    public ProfessionalViewModel(Context context, Professional professional) {
        super(context, professional);
        // this.professional must already be set here, and only setEntity assigns it; otherwise
        // this line throws NullPointerException.
        this.professional.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
    }

    @Override
    public final void setEntity(BaseEntity baseEntity) {
        this.professional = (Professional) baseEntity;
    }

    /**
     * Only null bytes use the fallback drawable; an empty array goes to
     * Professional.getAvatarBitmap, which returns null.
     */
    public final Bitmap getAvatarBitmap() {
        if (professional != null && professional.avatarBytes != null) {
            return professional.getAvatarBitmap();
        } else {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.fb_avatar_professional);
        }
    }

    /**
     * Keeps the first and last space-separated words, so "Ana Maria Silva" becomes "Ana Silva"; a
     * single word is returned unchanged.
     */
    public final String getShortName() {
        String[] names = professional.name.split(" ");
        return names.length >= 2 ? names[0] + " " + names[names.length - 1] : professional.name;
    }
}
