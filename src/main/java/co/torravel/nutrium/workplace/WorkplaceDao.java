/*
 * Maps Workplace objects to rows of the WORKPLACE table for greenDAO, keyed by a long id.
 * Properties fixes column order 0 to 7. readEntity reads cursor columns at offset plus that
 * ordinal, and bindValues writes statement parameters at ordinal plus one, because SQLite
 * parameters count from 1. After an insert, updateKeyAfterInsert copies the row id back into the
 * entity.
 */
package co.torravel.nutrium.workplace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;


import workplace.Workplace;

public final class WorkplaceDao extends AbstractDao<Workplace, Long> {
    public static final String TABLENAME = "WORKPLACE";

    public static class Properties {
        /**
         * Each ordinal is the column's position in cursor reads and, plus one, in bound
         * parameters; reordering here must be mirrored in both readEntity methods and bindValues.
         */
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Color = new Property(2, String.class, "color", false, "COLOR");
        public static final Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public static final Property CountryId = new Property(4, Long.class, "countryId", false, "COUNTRY_ID");
        public static final Property City = new Property(5, String.class, "city", false, "CITY");
        public static final Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public static final Property ZipCode = new Property(7, String.class, "zipCode", false, "ZIP_CODE");
    }

    public WorkplaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Long getKey(Workplace entity) {
        // A null entity yields a null key, so hasKey reports false for it.
        return entity != null ? entity.id : null;
    }

    @Override
    public final Workplace readEntity(Cursor cursor, int offset) {
        Workplace entity = new Workplace(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Workplace entity, int offset) {
        entity.id = cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.color = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.logo = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.countryId = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
        entity.city = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.address = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.zipCode = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    public final Long updateKeyAfterInsert(Workplace entity, long rowId) {
        // Stores the row id SQLite assigned, for example 42, on the entity and returns it as the
        // key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Workplace entity) {
        // Bindings stay on a statement until cleared, so without this a field that is null now
        // would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);

        String name = entity.name;
        if (name != null) stmt.bindString(2, name);

        String color = entity.color;
        if (color != null) stmt.bindString(3, color);

        String logo = entity.logo;
        if (logo != null) stmt.bindString(4, logo);

        Long countryId = entity.countryId;
        // countryId goes to parameter 5 because its property ordinal is 4.
        if (countryId != null) stmt.bindLong(5, countryId);

        String city = entity.city;
        if (city != null) stmt.bindString(6, city);

        String address = entity.address;
        if (address != null) stmt.bindString(7, address);

        String zipCode = entity.zipCode;
        if (zipCode != null) stmt.bindString(8, zipCode);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Workplace entity) {
        // Unwraps to the platform SQLiteStatement so both bind paths share one implementation; the
        // cast throws ClassCastException if the wrapper holds any other statement type.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Workplace entity) {
        return getKey(entity) != null;
    }
}
