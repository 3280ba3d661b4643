/*
 * Maps MessageEntity objects to rows of the MESSAGE table through greenDAO, and back again.
 * bindValues writes entity fields into 1-based statement slots, and both readEntity methods read
 * the same fields from 0-based cursor columns. The key methods use the entity's localId string as
 * the primary key. Properties lists the columns in that same order, so a column's ordinal plus one
 * is its bind slot. findByConversationId builds its query once, caches it, and reuses it per
 * thread.
 */
package co.torravel.nutrium.message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.messages.MessageEntity;

import java.util.Date;
import java.util.List;


import app.dao2.DaoSession;

/**
 * DAO for table "MESSAGE".
 */
public final class MessageDao extends AbstractDao {

  public static final String TABLENAME = "MESSAGE";

  /**
   * Properties of entity MessageEntity.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Ordinal 0 is the primary key column REMOTE_ID. In this DAO it is filled from, and read back
     * into, the entity's localId field, not its remoteId field.
     */
    public final static Property RemoteId = new Property(0, String.class, "remoteId", true, "REMOTE_ID");
    public final static Property SenderType = new Property(1, int.class, "senderType", false, "SENDER_TYPE");
    public final static Property MessageType = new Property(2, int.class, "messageType", false, "MESSAGE_TYPE");
    public final static Property Body = new Property(3, String.class, "body", false, "BODY");
    public final static Property AttachmentUrl = new Property(4, String.class, "attachmentUrl", false, "ATTACHMENT_URL");
    public final static Property AttachmentThumb = new Property(5, String.class, "attachmentThumb", false, "ATTACHMENT_THUMB");
    public final static Property AttachmentContentType = new Property(6, String.class, "attachmentContentType", false, "ATTACHMENT_CONTENT_TYPE");
    public final static Property AttachmentName = new Property(7, String.class, "attachmentName", false, "ATTACHMENT_NAME");
    public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    public final static Property IsTruncated = new Property(9, boolean.class, "isTruncated", false, "IS_TRUNCATED");
    public final static Property PublicActivityId = new Property(10, Long.class, "publicActivityId", false, "PUBLIC_ACTIVITY_ID");
    public final static Property CreatedAt = new Property(11, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
    /**
     * CONVERSATION_ID is filled from, and read back into, the entity's remoteId field. It is the
     * column findByConversationId filters on.
     */
    public final static Property ConversationId = new Property(13, String.class, "conversationId", false, "CONVERSATION_ID");
  }


  public MessageDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, Object o) {
    MessageEntity entity = (MessageEntity) o;
    // Bindings are cleared first, so every nullable field skipped below stays SQL NULL instead of
    // keeping a value bound for an earlier row.
    stmt.clearBindings();

    String remoteId = entity.localId;
    if (remoteId != null) {
      stmt.bindString(1, remoteId);
    }
    stmt.bindLong(2, entity.senderTypeValue);
    stmt.bindLong(3, entity.messageTypeValue);

    String body = entity.body;
    if (body != null) {
      stmt.bindString(4, body);
    }

    String attachmentUrl = entity.attachmentUrl;
    if (attachmentUrl != null) {
      stmt.bindString(5, attachmentUrl);
    }

    String attachmentThumb = entity.attachmentThumbUrl;
    if (attachmentThumb != null) {
      stmt.bindString(6, attachmentThumb);
    }

    String attachmentContentType = entity.attachmentContentType;
    if (attachmentContentType != null) {
      stmt.bindString(7, attachmentContentType);
    }

    String attachmentName = entity.attachmentName;
    if (attachmentName != null) {
      stmt.bindString(8, attachmentName);
    }
    // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
    stmt.bindLong(9, entity.synced ? 1L: 0L);
    stmt.bindLong(10, entity.truncated ? 1L: 0L);

    Long publicActivityId = entity.publicActivityId;
    if (publicActivityId != null) {
      stmt.bindLong(11, publicActivityId);
    }

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Dates are stored as epoch milliseconds from getTime; for example, one second past the
      // epoch is stored as 1000.
      stmt.bindLong(12, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(13, updatedAt.getTime());
    }
    // Unlike the nullable fields above, remoteId is bound with no null check. Android's bindString
    // rejects null with IllegalArgumentException, so each entity written needs a non-null
    // remoteId.
    stmt.bindString(14, entity.remoteId);
  }

  @Override
  public final Object readKey(Cursor cursor, int offset) {
    // Reads the string key from column 0. The offset argument is not used, so columns are read at
    // fixed indexes.
    return cursor.isNull(0) ? null : cursor.getString(0);
  }    

  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    // Creates a new entity with columns passed in ordinal order, column 0 first and column 13
    // last. Nullable columns are checked with isNull so that a SQL NULL becomes Java null.
    MessageEntity entity = new MessageEntity( //
        cursor.isNull(0) ? null : cursor.getString(0), // remoteId
        cursor.getInt(1), // senderType
        cursor.getInt(2), // messageType
        cursor.isNull(3) ? null : cursor.getString(3), // body
        cursor.isNull(4) ? null : cursor.getString(4), // attachmentUrl
        cursor.isNull(5) ? null : cursor.getString(5), // attachmentThumb
        cursor.isNull(6) ? null : cursor.getString(6), // attachmentContentType
        cursor.isNull(7) ? null : cursor.getString(7), // attachmentName
        cursor.getShort(8) != 0, // isSync
        cursor.getShort(9) != 0, // isTruncated
        cursor.isNull(10) ? null : cursor.getLong(10), // publicActivityId
        cursor.isNull(11) ? null : new Date(cursor.getLong(11)), // createdAt
        cursor.isNull(12) ? null : new Date(cursor.getLong(12)), // updatedAt
        cursor.getString(13) // conversationId
    );
    return entity;
  }

  @Override
  public final void readEntity(Cursor cursor, Object o, int offset) {
    // Fills an existing entity in place, using the same column-to-field mapping as bindValues.
    MessageEntity entity = (MessageEntity) o;
    entity.localId = cursor.isNull(0) ? null : cursor.getString(0);
    entity.senderTypeValue = cursor.getInt(1);
    entity.messageTypeValue = cursor.getInt(2);
    entity.body = cursor.isNull(3) ? null : cursor.getString(3);
    entity.attachmentUrl = cursor.isNull(4) ? null : cursor.getString(4);
    entity.attachmentThumbUrl = cursor.isNull(5) ? null : cursor.getString(5);
    entity.attachmentContentType = cursor.isNull(6) ? null : cursor.getString(6);
    entity.attachmentName = cursor.isNull(7) ? null : cursor.getString(7);
    entity.synced = cursor.getShort(8) != 0;
    entity.truncated = cursor.getShort(9) != 0;
    entity.publicActivityId = cursor.isNull(10) ? null : cursor.getLong(10);
    entity.createdAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    entity.updatedAt = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
    entity.remoteId = cursor.getString(13);
  }

  @Override
  public final Object updateKeyAfterInsert(Object o, long rowId) {
    // The key is the string localId already on the entity, so the SQLite rowId from the insert is
    // ignored.
    return ((MessageEntity) o).localId;
  }

  @Override
  public final Object getKey(Object o) {
    MessageEntity entity = (MessageEntity) o;
    // Returns null for a null entity instead of throwing. hasKey relies on this, so both a null
    // entity and a null localId count as having no key.
    if(entity != null) {
      return entity.localId;
    } else {
      return null;
    }
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /** Query for elements of MESSAGE with a given conversation_id */
  public Query<MessageEntity> conversationQuery;

  /**
   * Lists the messages whose CONVERSATION_ID equals the argument, oldest CREATED_AT first. In
   * SQLite ascending order, rows with a NULL CREATED_AT come first.
   */
  public java.util.List<MessageEntity> findByConversationId(java.lang.String string) {
    // Locking on the DAO lets only one thread build and store the shared query; later calls find
    // it non-null and skip building.
    synchronized (this) {
      if (conversationQuery == null) {
        QueryBuilder<MessageEntity> queryBuilder = queryBuilder();
        // The null here is only a placeholder for parameter 0, which each call replaces through
        // setParameter.
        queryBuilder.where(Properties.ConversationId.eq(null));
        queryBuilder.orderAsc(Properties.CreatedAt);
        conversationQuery = queryBuilder.build();
      }
    }
    // forCurrentThread returns a copy owned by the calling thread, so setting the parameter here
    // does not clash with other threads using the shared query.
    Query<MessageEntity> query = conversationQuery.forCurrentThread();
    query.setParameter(0, string);
    return query.list();
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the raw statement and reuses the SQLiteStatement overload. Any raw statement
        // that is not an Android SQLiteStatement fails this cast.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity has a key only when getKey returns a non-null localId.
        return getKey(entity) != null;
    }
}
