/*
 * Wraps a Patient as a list item and derives the avatar image and workplace label shown for it.
 * setEntity stores the entity as the patient. The getters read that patient, its avatar bytes and
 * the workplace table reached through the Application's DaoSession.
 */
package app.patients;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;

import entity.BaseEntity;
import base.BaseMealItem;

import workplace.Workplace;

public final class PatientAvatarItem extends BaseMealItem {
    public Patient patient;

    public PatientAvatarItem(Context context, BaseEntity baseEntity) {
        super(context, baseEntity);
    }

    @Override // app.base.BaseMealItem
    public final void setEntity(BaseEntity baseEntity) {
        this.patient = (Patient) baseEntity;
    }

    public final Bitmap getAvatarBitmap() {
        Patient patient = this.patient;
        // Stored bytes are decoded and scaled to 150 by 150 pixels without filtering, and an empty
        // array yields null; no patient or no bytes fall back to the default avatar drawable.
        if (patient != null) {
            byte[] avatar = patient.avatar;
            if (avatar != null) {
                return avatar != null && avatar.length > 0 ? Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(avatar, 0, avatar.length), 150, 150, false) : null;
            }
        }
        return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.fb_avatar_patient);
    }

    public final String getWorkplaceName() {
        Workplace workplace = null;
        Patient patient = this.patient;
        Context context = this.context;
        // A null workplaceId or a missing workplace row both show the all-workplaces string.
        if (patient.workplaceId != null) {
            workplace = (Workplace) ((Application) context.getApplicationContext()).getDaoSession().workplaceDao.load(this.patient.workplaceId);
        }
        return workplace == null ? this.context.getResources().getString(R.string.workplace_all_workplaces) : workplace.name;
    }

    /**
     * True for an empty byte array as well, in which case getAvatarBitmap returns null.
     */
    public final boolean hasAvatar() {
        return this.patient.avatar != null;
    }
}
