/*
 * Holds one patient-to-tag link, and saveTagIfAbsent stores it only when the tagged-patient table
 * has no row for the same patient and tag, so repeated calls add no duplicates.
 */
package app.patients;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.TaggedPatientDao;

import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public final class TaggedPatientHelper {
    public Long patientId;
    public Long rowId;
    public Long tagId;

    public TaggedPatientHelper(Long patientId, Long tagId) {
        this.patientId = patientId;
        this.tagId = tagId;
    }

    public static void saveTagIfAbsent(Context context, TaggedPatientHelper taggedPatientHelper) {
        AbstractDao taggedPatientDao = ((Application) context.getApplicationContext()).getDaoSession().taggedPatientDao;
        Objects.requireNonNull(taggedPatientDao);
        QueryBuilder queryBuilder = taggedPatientDao.queryBuilder();
        // Both conditions must hold, so a match needs the same patientId and the same tagId.
        queryBuilder.where(TaggedPatientDao.Properties.PatientId.eq(taggedPatientHelper.patientId), TaggedPatientDao.Properties.TagId.eq(taggedPatientHelper.tagId));
        if (queryBuilder.list().isEmpty()) {
            // The insert runs in its own DAO transaction.
            taggedPatientDao.insertInTx(new TaggedPatientHelper[]{taggedPatientHelper});
        }
    }
}
