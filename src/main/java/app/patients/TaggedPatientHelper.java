package app.patients;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.TaggedPatientDao;

import java.util.ArrayList;
import java.util.Objects;

import nm.h_2;

/**
 * A link row between one patient and one tag.
 */
public final class TaggedPatientHelper {
    public Long patientId;
    public Long rowId;
    public Long tagId;

    public TaggedPatientHelper(Long patientId, Long tagId) {
        this.patientId = patientId;
        this.tagId = tagId;
    }

    /**
     * Inserts the link only when no row has the same patient id and tag id, so repeated calls do
     * not add duplicates.
     */
    public static void saveTagIfAbsent(Context context, TaggedPatientHelper taggedPatientHelper) {
        km.a_2 taggedPatientDao = ((Application) context.getApplicationContext()).getDaoSession().taggedPatientDao;
        Objects.requireNonNull(taggedPatientDao);
        h_2 queryBuilder = new h_2<>(taggedPatientDao);
        // Both conditions must match, so a row for the same patient with a different tag still
        // allows the insert.
        queryBuilder.p(TaggedPatientDao.Properties.PatientId.a(taggedPatientHelper.patientId), TaggedPatientDao.Properties.TagId.a(taggedPatientHelper.tagId));
        if (((ArrayList) queryBuilder.k()).isEmpty()) {
            taggedPatientDao.v(new TaggedPatientHelper[]{taggedPatientHelper});
        }
    }
}
