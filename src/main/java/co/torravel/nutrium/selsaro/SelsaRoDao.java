/*
 * Maps TimestampedEntity objects to rows of the PATIENT_CONSENT table through greenDAO. The bind
 * and read methods share one fixed five-column order: key, then two numeric columns, then two
 * dates kept as epoch milliseconds. bindValues writes entity fields into statement parameters in
 * that order, and both readEntity overloads read them back from cursor columns in the same order.
 * hasConsent queries the same columns through the Properties constants, so any change to column
 * order must be made in Properties, bindValues and both readEntity methods together.
 */
package co.torravel.nutrium.selsaro;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import app.dao2.DaoSession;

import entity.BaseEntity;


import model.TimestampedEntity;

public final class SelsaRoDao extends AbstractDao {

    public static final String TABLENAME = "PATIENT_CONSENT";

    /**
     * The first Property argument is the column ordinal; it matches the parameter index in
     * bindValues minus one and the cursor index in readEntity.
     */
    public static class Properties {
        public final static Property Id =
                new Property(0, Long.class, "id", true, "_id");

        public final static Property PatientId =
                new Property(1, long.class, "patientId", false, "PATIENT_ID");

        public final static Property ConsentTypeId =
                new Property(2, int.class, "consentTypeId", false, "CONSENT_TYPE_ID");

        public final static Property CreatedAt =
                new Property(3, Date.class, "createdAt", false, "CREATED_AT");

        public final static Property UpdatedAt =
                new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public Query<TimestampedEntity> patientIdQuery;

    public SelsaRoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object getKey(Object entity) {
        // A null entity yields a null key, which hasKey treats as not yet persisted.
        BaseEntity baseEntity = (TimestampedEntity) entity;
        return baseEntity != null ? baseEntity.id : null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // A NULL in the first cursor column yields a null key instead of 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((TimestampedEntity) entity).id = rowId;
        return rowId;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        // Clears leftover bindings first, so a null id or date becomes NULL rather than the value
        // from the previous entity bound to this reused statement.
        statement.clearBindings();

        TimestampedEntity idEntity = (TimestampedEntity) entity;
        Long id = idEntity.id;

        // When id is null, parameter 1 stays NULL and SQLite picks the key on insert.
        if (id != null) {
            statement.bindLong(1, id);
        }

        // amount fills parameter 2 (PATIENT_ID) and quantity fills parameter 3 (CONSENT_TYPE_ID),
        // the same columns hasConsent filters on.
        statement.bindLong(2, idEntity.amount);
        statement.bindLong(3, idEntity.quantity);

        Date createdAt = idEntity.createdAt;
        if (createdAt != null) {
            // Dates are stored as milliseconds since the epoch; a Date of 1000 ms binds 1000, and
            // readEntity rebuilds it with new Date(1000).
            statement.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = idEntity.updatedAt;
        if (updatedAt != null) {
            statement.bindLong(5, updatedAt.getTime());
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns 0 to 4, in the order bindValues wrote them; NULL key or
        // date columns become null fields.
        return new TimestampedEntity(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.getLong(1),
                cursor.getInt(2),
                cursor.isNull(3) ? null : new Date(cursor.getLong(3)),
                cursor.isNull(4) ? null : new Date(cursor.getLong(4))
        );
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column order as
        // the constructor-based readEntity.
        TimestampedEntity idEntity = (TimestampedEntity) entity;

        idEntity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        idEntity.amount = cursor.getLong(1);
        idEntity.quantity = cursor.getInt(2);
        idEntity.createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        idEntity.updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    // Whether a stored consent exists for the given patient and consent type.
    public final boolean hasConsent(long patientId, int typeConsentId) {
        QueryBuilder queryBuilder = queryBuilder();

        // greenDAO joins both conditions with AND, so the row must match the patient and the
        // consent type.
        queryBuilder.where(Properties.PatientId.eq(patientId), Properties.ConsentTypeId.eq(typeConsentId));

        // Counts matching rows instead of loading them; any count of 1 or more means the consent
        // is stored.
        return queryBuilder.count() > 0;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper to the Android SQLiteStatement underneath, so one
        // bindValues body serves both entry points.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity counts as stored only when its id is non-null.
        return getKey(entity) != null;
    }
}
