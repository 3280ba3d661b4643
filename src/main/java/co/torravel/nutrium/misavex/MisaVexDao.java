/*
 * Converts MisaVexEntity objects to and from four-column FORBIDDEN_FOOD rows for greenDAO. It
 * reads columns by fixed position and binds the same values to 1-based parameters. The two
 * timestamps are stored as epoch milliseconds and may be NULL, while id and name are always
 * written.
 */
package co.torravel.nutrium.misavex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao2.DaoSession;
import app.misavex.MisaVexEntity;

/**
 * Maps FORBIDDEN_FOOD rows to MisaVexEntity; column positions here must match the index
 * numbers in Properties.
 */
public final class MisaVexDao extends AbstractDao {
    public static final String TABLENAME = "FORBIDDEN_FOOD";

    /**
     * Builds a new entity from columns 0 to 3. Name is read without a null check, while each
     * timestamp becomes null when its column is NULL.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        MisaVexEntity entity;
        entity = new MisaVexEntity(cursor.getLong(0), cursor.getString(1), cursor.isNull(2) ? null : new Date(cursor.getLong(2)), cursor.isNull(3) ? null : new Date(cursor.getLong(3)));
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        MisaVexEntity entity = (MisaVexEntity) object;
        entity.id = cursor.getLong(0);
        entity.name = cursor.getString(1);
        entity.createdAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        entity.updatedAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
    }

    /**
     * Copies the SQLite row id onto the entity after an insert and returns it boxed as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object object, long insertedId) {
        ((MisaVexEntity) object).id = insertedId;
        return insertedId;
    }

    public MisaVexDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final Object getKey(Object object) {
        MisaVexEntity entity = (MisaVexEntity) object;
        return entity != null ? entity.id : null;
    }

    /**
     * Parameter n holds cursor column n-1, so the name bound at 2 is read back from column 1,
     * which Properties calls FOOD.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        MisaVexEntity entity = (MisaVexEntity) object;
        // Clearing first makes a skipped timestamp bind as NULL instead of keeping the value bound
        // for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        // Android's bindString rejects null, so name must be set before an insert or update.
        stmt.bindString(2, entity.name);
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(3, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The positions here are the cursor indices that readEntity reads.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Food = new Property(1, String.class, "food", false, "FOOD");
        public static final Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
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
