/*
 * Maps Conversation entities to rows of the CONVERSATION table for greenDAO, keyed by the string
 * remote id in column 0. Writes go through bindValues, which fills 1-based statement slots in
 * Properties order. Reads go through readKey and the two readEntity methods, which take 0-based
 * cursor columns in that same order, so a column's slot is always its Property ordinal plus one.
 * Booleans are stored as 1 or 0 and dates as epoch milliseconds. The DaoSession given at
 * construction is kept and handed to every entity passed to attachEntity, and deleteByPatientId
 * adds a bulk delete by patient.
 */
package co.torravel.nutrium.conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;

import java.util.List;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao2.DaoSession;
import app.conversation.Conversation;

public final class ConversationDao extends AbstractDao<Conversation, String> {

    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for queries and for referencing column names.
     */
    public static class Properties {

        /**
         * The only property marked as primary key (fourth argument true); every other one is a
         * plain column.
         */
        public final static Property RemoteId = new Property(0, String.class, "remoteId", true, "REMOTE_ID");

        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");

        public final static Property ConversationCategory = new Property(2, Integer.class, "conversationCategory", false, "CONVERSATION_CATEGORY");

        public final static Property IsArchived = new Property(3, boolean.class, "isArchived", false, "IS_ARCHIVED");

        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");

        public final static Property IsTruncated = new Property(5, boolean.class, "isTruncated", false, "IS_TRUNCATED");

        public final static Property IsRead = new Property(6, boolean.class, "isRead", false, "IS_READ");

        public final static Property PatientId = new Property(7, Integer.class, "patientId", false, "PATIENT_ID");

        public final static Property ConversationType = new Property(8, Integer.class, "conversationType", false, "CONVERSATION_TYPE");

        public final static Property GroupableName = new Property(9, String.class, "groupableName", false, "GROUPABLE_NAME");

        public final static Property GroupableId = new Property(10, Integer.class, "groupableId", false, "GROUPABLE_ID");

        public final static Property GroupableType = new Property(11, String.class, "groupableType", false, "GROUPABLE_TYPE");

        public final static Property CreatedAt = new Property(12, Date.class, "createdAt", false, "CREATED_AT");

        public final static Property UpdatedAt = new Property(13, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    /**
     * Session kept for attachEntity; being public, other code can also reach the session that
     * created this DAO.
     */
    public DaoSession config;

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.config = daoSession;
    }

    // Binds the entity's columns to the insert/update statement.
    @Override
    public final void bindValues(SQLiteStatement stmt, Conversation entity) {
        // Clears bindings first because greenDAO reuses the statement across entities; a null
        // field then leaves its slot unbound, which SQLite writes as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        String remoteId = entity.conversationId;
        if (remoteId != null) {
            stmt.bindString(1, remoteId);
        }

        String subject = entity.subject;
        if (subject != null) {
            stmt.bindString(2, subject);
        }

        // The category comes through the entity's getCategoryId accessor and is written back by
        // setCategory in the three-argument readEntity.
        Integer conversationCategory = entity.getCategoryId();
        if (conversationCategory != null) {
            stmt.bindLong(3, conversationCategory);
        }
        // Worked example: archived true binds 1 in slot 4; readEntity later sees getShort(3) == 1
        // and restores true.
        stmt.bindLong(4, entity.archived ? 1L : 0L);
        stmt.bindLong(5, entity.needsSync ? 1L : 0L);
        // The entity's flagged field fills slot 6, the IS_TRUNCATED column, and is restored from
        // that same column.
        stmt.bindLong(6, entity.flagged ? 1L : 0L);
        stmt.bindLong(7, entity.read ? 1L : 0L);

        Long patientId = entity.patientId;
        if (patientId != null) {
            stmt.bindLong(8, patientId);
        }

        Integer conversationType = entity.conversationTypeId;
        if (conversationType != null) {
            stmt.bindLong(9, conversationType);
        }

        String groupableName = entity.groupableName;
        if (groupableName != null) {
            stmt.bindString(10, groupableName);
        }

        Integer groupableId = entity.groupableId;
        if (groupableId != null) {
            stmt.bindLong(11, groupableId);
        }

        String groupableType = entity.groupableType;
        if (groupableType != null) {
            stmt.bindString(12, groupableType);
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Stored as milliseconds since the epoch, e.g. a Date 1500 ms after the epoch binds
            // 1500 and reads back as new Date(1500).
            stmt.bindLong(13, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(14, updatedAt.getTime());
        }
    }

    // Attaches the session to the entity.
    @Override
    public final void attachEntity(Conversation entity) {
        entity.daoSession = config;
    }

    // Reads the primary key from the cursor row.
    @Override
    public final String readKey(Cursor cursor, int offset) {
        // Column 0 is REMOTE_ID; a SQL NULL there gives a null key.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    // Creates a new entity from the cursor row.
    @Override
    public final Conversation readEntity(Cursor cursor, int offset) {
        // Passes columns 0 to 13 positionally, so the constructor's parameter order must match
        // Properties; reordering either silently shifts values between fields of the same type.
        Conversation entity = new Conversation( //
                cursor.isNull(0) ? null : cursor.getString(0), // remoteId
                cursor.isNull(1) ? null : cursor.getString(1), // subject
                cursor.isNull(2) ? null : cursor.getInt(2), // conversationCategory
                cursor.getShort(3) != 0, // isArchived
                cursor.getShort(4) != 0, // isSync
                cursor.getShort(5) != 0, // isTruncated
                cursor.getShort(6) != 0, // isRead
                cursor.isNull(7) ? null : cursor.getLong(7), // patientId
                cursor.isNull(8) ? null : cursor.getInt(8), // conversationType
                cursor.isNull(9) ? null : cursor.getString(9), // groupableName
                cursor.isNull(10) ? null : cursor.getInt(10), // groupableId
                cursor.isNull(11) ? null : cursor.getString(11), // groupableType
                cursor.isNull(12) ? null : new java.util.Date(cursor.getLong(12)), // createdAt
                cursor.isNull(13) ? null : new java.util.Date(cursor.getLong(13)) // updatedAt
        );
        return entity;
    }

    // Fills an existing entity from the cursor row.
    @Override
    public final void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Overwrites every field, the key included, so the entity ends up as an exact copy of the
        // row rather than a merge.
        entity.conversationId = cursor.isNull(0) ? null : cursor.getString(0);
        entity.subject = cursor.isNull(1) ? null : cursor.getString(1);
        entity.setCategory(cursor.isNull(2) ? null : cursor.getInt(2));
        entity.archived = cursor.getShort(3) != 0;
        entity.needsSync = cursor.getShort(4) != 0;
        entity.flagged = cursor.getShort(5) != 0;
        entity.read = cursor.getShort(6) != 0;
        entity.patientId = cursor.isNull(7) ? null : cursor.getLong(7);
        entity.conversationTypeId = cursor.isNull(8) ? null : cursor.getInt(8);
        entity.groupableName = cursor.isNull(9) ? null : cursor.getString(9);
        entity.groupableId = cursor.isNull(10) ? null : cursor.getInt(10);
        entity.groupableType = cursor.isNull(11) ? null : cursor.getString(11);
        entity.createdAt = cursor.isNull(12) ? null : new java.util.Date(cursor.getLong(12));
        entity.updatedAt = cursor.isNull(13) ? null : new java.util.Date(cursor.getLong(13));
    }

    // The key is the remote id, so it is returned unchanged after an insert.
    @Override
    public final String updateKeyAfterInsert(Conversation entity, long rowId) {
        // rowId is ignored: the string key is set before the insert, and SQLite's row id is never
        // stored in the entity.
        return entity.conversationId;
    }

    public final void deleteByPatientId(Long patientId) {
        // Deletes every row whose PATIENT_ID equals the argument in one statement; entities
        // already held in the session's identity scope are not detached, so they can still come
        // back from the cache afterwards.
        QueryBuilder<Conversation> qb = queryBuilder();
        qb.where(Properties.PatientId.eq(patientId));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    // Returns the entity's key, or null for a null entity.
    @Override
    public final String getKey(Conversation entity) {
        if (entity != null) {
            return entity.conversationId;
        } else {
            return null;
        }
    }

    // Intentionally empty.
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that this entity type can be updated.
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Unwraps the platform statement and reuses the SQLiteStatement binding above, so both
        // entry points bind identically; the cast throws ClassCastException if the raw statement
        // is not a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Conversation entity) {
        // A conversation whose conversationId is null counts as having no key.
        return getKey(entity) != null;
    }

    /**
     * Reads every row of a cursor whose first columns are this table's in Properties order, and
     * closes it; for the queries that join other tables.
     */
    @Override
    public final List<Conversation> loadAllAndCloseCursor(Cursor cursor) {
        // Only delegates to the inherited implementation; declaring it public lets code outside
        // the DAO hand in its own joined cursors.
        return super.loadAllAndCloseCursor(cursor);
    }
}
