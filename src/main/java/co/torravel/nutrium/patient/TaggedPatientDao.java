/*
 * Maps TaggedPatientHelper objects, each linking one patient id to one tag id, to rows of
 * TAGGED_PATIENT for greenDAO, and can delete all links of a patient in one statement. The row id
 * is nullable: a helper without one is inserted with _id left NULL, and updateKeyAfterInsert
 * copies the assigned id back. Columns are _id, PATIENT_ID and TAG_ID, read at cursor indexes 0 to
 * 2 and bound at 1 to 3.
 */
package co.torravel.nutrium.patient;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;


import app.patients.TaggedPatientHelper;

public final class TaggedPatientDao extends AbstractDao {
    public static final String TABLENAME = "TAGGED_PATIENT";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PatientId = new Property(1, Long.class, "patientId", false, "PATIENT_ID");
        public static final Property TagId = new Property(2, Long.class, "tagId", false, "TAG_ID");
    }

    public TaggedPatientDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        TaggedPatientHelper taggedPatientHelper = (TaggedPatientHelper) entity;
        stmt.clearBindings();
        // clearBindings above leaves a null rowId as NULL, so the database chooses the _id for a
        // new helper.
        Long rowId = taggedPatientHelper.rowId;
        if (rowId != null) {
            stmt.bindLong(1, rowId.longValue());
        }
        Long patientId = taggedPatientHelper.patientId;
        if (patientId != null) {
            stmt.bindLong(2, patientId.longValue());
        }
        Long tagId = taggedPatientHelper.tagId;
        if (tagId != null) {
            stmt.bindLong(3, tagId.longValue());
        }
    }

    /**
     * Deletes every TAGGED_PATIENT row whose PATIENT_ID equals patientId in one SQL DELETE,
     * without loading the rows first. executeDeleteWithoutDetachingEntities leaves helpers already
     * held in greenDAO's identity scope attached.
     */
    public final void deleteByPatientId(Long patientId) {
        QueryBuilder queryBuilder = queryBuilder();
        queryBuilder.where(Properties.PatientId.eq(patientId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The key is the nullable rowId, so a helper not yet inserted has no key and hasKey returns
     * false for it.
     */
    @Override
    public final Object getKey(Object entity) {
        TaggedPatientHelper taggedPatientHelper = (TaggedPatientHelper) entity;
        if (taggedPatientHelper != null) {
            return taggedPatientHelper.rowId;
        }
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * A NULL _id is returned as null here, keeping an unsaved row's key absent.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        if (cursor.isNull(0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    /**
     * Builds a TaggedPatientHelper from _id, PATIENT_ID and TAG_ID, with NULL columns mapped to null.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Long patientId;
        Long tagId = null;
        if (cursor.isNull(1)) {
            patientId = null;
        } else {
            patientId = Long.valueOf(cursor.getLong(1));
        }
        if (!cursor.isNull(2)) {
            tagId = Long.valueOf(cursor.getLong(2));
        }
        // The helper is built from the link ids, and rowId is set afterwards only when _id is
        // present.
        TaggedPatientHelper taggedPatientHelper = new TaggedPatientHelper(patientId, tagId);
        if (!cursor.isNull(0)) {
            taggedPatientHelper.rowId = Long.valueOf(cursor.getLong(0));
        }
        return taggedPatientHelper;
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((TaggedPatientHelper) entity).rowId = Long.valueOf(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Refreshes an existing helper in place, overwriting all three fields and setting each to null
     * where its column is NULL.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        TaggedPatientHelper taggedPatientHelper = (TaggedPatientHelper) entity;
        Long tagId = null;
        if (cursor.isNull(0)) {
            taggedPatientHelper.rowId = null;
        } else {
            taggedPatientHelper.rowId = Long.valueOf(cursor.getLong(0));
        }
        if (cursor.isNull(1)) {
            taggedPatientHelper.patientId = null;
        } else {
            taggedPatientHelper.patientId = Long.valueOf(cursor.getLong(1));
        }
        if (!cursor.isNull(2)) {
            tagId = Long.valueOf(cursor.getLong(2));
        }
        taggedPatientHelper.tagId = tagId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
