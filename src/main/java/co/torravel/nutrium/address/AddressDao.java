/*
 * A greenDAO data access object that maps EntityRecord objects to and from the 13 columns of the
 * ADDRESS table. Properties fixes the column order: the read methods take values by cursor index,
 * and bindValues uses the same order shifted by one because SQLite parameters start at 1. The
 * local _id key lives in the BaseEntity id field, while EntityRecord's own id field holds the
 * remote id. resolveId uses the remote id to find an existing row, so saving a record that is
 * already stored replaces that row instead of adding a duplicate.
 */
package co.torravel.nutrium.address;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;
import entity.BaseEntity;

import java.util.Date;


import app.model.EntityRecord;

public final class AddressDao extends AbstractDao {

    public static final String TABLENAME = "ADDRESS";

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Always reads column 0 and ignores offset, so the cursor must begin with this entity's
     * columns.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    /**
     * Builds a new record in Properties order. Nullable columns become null, but the country id
     * and both dates are read directly, so a NULL there becomes 0 or the epoch date.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        return new EntityRecord(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.getString(2), Long.valueOf(cursor.getLong(3)), cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), new Date(cursor.getLong(11)), new Date(cursor.getLong(12)));
    }

    /**
     * Refills an existing record in place, using the same column mapping as the method above.
     */
    @Override
    public final void readEntity(Cursor cursor, Object e, int offset) {
        EntityRecord entity = (EntityRecord) e;

        ((BaseEntity) entity).id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));

        // This is EntityRecord's own id field, filled from column 1 (the remote id); it is not the
        // local key set through the BaseEntity cast above.
        entity.id = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));

        entity.name = cursor.getString(2);

        // parentId is a primitive long, so a NULL country id reads as 0.
        entity.parentId = cursor.getLong(3);

        entity.code = cursor.getString(4);

        entity.label = cursor.isNull(5) ? null : cursor.getString(5);

        entity.status = cursor.isNull(6) ? null : cursor.getString(6);

        entity.type = cursor.getString(7);

        entity.category = cursor.getString(8);

        entity.reference = cursor.isNull(9) ? null : cursor.getString(9);

        entity.note = cursor.isNull(10) ? null : cursor.getString(10);

        entity.createdAt = new Date(cursor.getLong(11));

        entity.updatedAt = new Date(cursor.getLong(12));

    }

    /**
     * Stores the SQLite row id as the entity's local key after an insert and returns that id as
     * the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object e, long rowId) {
        EntityRecord entity = (EntityRecord) e;

        ((BaseEntity) entity).id = Long.valueOf(rowId);

        return rowId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Saves by remote id. If a stored row has the same REMOTE_ID, its local key is copied onto the
     * entity so insertOrReplace overwrites that row; with no remote id or no match, the entity's
     * local key stays as it was. Example: an entity with remote id 42 and no local id, plus a
     * stored row with _id 7 and REMOTE_ID 42, gives the entity id 7, and row 7 is replaced.
     * Returns the row id.
     */
    public final long resolveId(EntityRecord entity) {
        Long remoteId = entity.id;

        if (remoteId != null) {
            QueryBuilder queryBuilder = queryBuilder();

            queryBuilder.where(Properties.RemoteId.eq(remoteId), new WhereCondition[0]);

            // limit(1) stops unique() from throwing when several rows share one remote id.
            queryBuilder.limit(1);

            EntityRecord entityRecord = (EntityRecord) queryBuilder.unique();

            if (entityRecord != null) {
                ((BaseEntity) entity).id = ((BaseEntity) entityRecord).id;
            }
        }

        return insertOrReplace(entity);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object e) {
        EntityRecord entity = (EntityRecord) e;

        // Clearing first means any optional field left unbound below is NULL, not the value from
        // the statement's previous use.
        stmt.clearBindings();

        // A null local key is left unbound as NULL, so SQLite can assign the key on insert.
        if (((BaseEntity) entity).id != null) {
            stmt.bindLong(1, ((BaseEntity) entity).id);
        }

        if (entity.id != null) {
            stmt.bindLong(2, entity.id);
        }

        // Non-null columns are bound without checks, so a null name, code or category throws
        // here; a missing city (type, which the form may leave out) is stored empty.
        stmt.bindString(3, entity.name);

        // The primitive parentId is always bound, so a record that never set it stores 0.
        stmt.bindLong(4, entity.parentId);

        stmt.bindString(5, entity.code);

        if (entity.label != null) {
            stmt.bindString(6, entity.label);
        }

        if (entity.status != null) {
            stmt.bindString(7, entity.status);
        }

        stmt.bindString(8, entity.type != null ? entity.type : "");

        stmt.bindString(9, entity.category);

        if (entity.reference != null) {
            stmt.bindString(10, entity.reference);
        }

        if (entity.note != null) {
            stmt.bindString(11, entity.note);
        }

        // Both dates are dereferenced without a null check, so a null createdAt or updatedAt
        // throws a NullPointerException here.
        stmt.bindLong(12, entity.createdAt.getTime());

        stmt.bindLong(13, entity.updatedAt.getTime());

    }

    /**
     * Returns the local key, or null for a null entity; hasKey uses this to tell new records from
     * stored ones.
     */
    @Override
    public final Object getKey(Object e) {
        BaseEntity entity = (EntityRecord) e;

        return entity != null ? entity.id : null;
    }

    /**
     * Each ordinal is the cursor column used in readEntity and is one less than the bind index in
     * bindValues, so reordering a property means updating all three places.
     */
    public static class Properties {

        public static final Property Id = new Property(0, Long.class, "id", true, "_id");

        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");

        public static final Property Name = new Property(2, String.class, "name", false, "NAME");

        public static final Property CountryId = new Property(3, long.class, "countryId", false, "COUNTRY_ID");

        public static final Property Address1 = new Property(4, String.class, "address1", false, "ADDRESS1");

        public static final Property Address2 = new Property(5, String.class, "address2", false, "ADDRESS2");

        public static final Property State = new Property(6, String.class, "state", false, "STATE");

        public static final Property City = new Property(7, String.class, "city", false, "CITY");

        public static final Property ZipCode = new Property(8, String.class, "zipCode", false, "ZIP_CODE");

        public static final Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");

        public static final Property Vatin = new Property(10, String.class, "vatin", false, "VATIN");

        public static final Property CreatedAt = new Property(11, Date.class, "createdAt", false, "CREATED_AT");

        public static final Property UpdatedAt = new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    /**
     * Unwraps greenDAO's statement wrapper so the SQLiteStatement binding above can be reused.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
