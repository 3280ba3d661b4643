/*
 * greenDAO mapping between TagItem objects and the TAG table, which has two columns: the long key
 * _id at index 0 and the nullable NAME text at index 1. Writes go through bindValues with 1-based
 * statement slots. Reads go through readKey and the two readEntity variants with 0-based cursor
 * columns. After an insert, the generated row id is written back into the entity.
 */
package co.torravel.nutrium.tag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.tag.TagItem;


import app.dao2.DaoSession;

@SuppressWarnings("unused")
public final class TagDao extends AbstractDao<TagItem, Long> {

  public static final String TABLENAME = "TAG";

  public TagDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * Bindings are cleared first, so a null name leaves slot 2 unbound and SQLite stores NULL.
   * Without this, a value bound by an earlier use of the same statement would remain.
   */
  @Override public final void bindValues(SQLiteStatement pStatement, TagItem pTagItem) {
    pStatement.clearBindings();
    pStatement.bindLong(1, pTagItem.id);

    String name = pTagItem.name;
    if (name != null) {
      pStatement.bindString(2, name);
    }
  }

  /**
   * Copies the database-assigned id into the entity and returns it boxed as the entity's key.
   */
  @Override public final Long updateKeyAfterInsert(TagItem pRow, long pId) {
    pRow.id = pId;
    return pId;
  }

  @Override public final Long getKey(TagItem pRow) {
    return pRow != null ? pRow.id : null;
  }

  // Reads the key from the first column.
  @Override public final Long readKey(Cursor pCursor, int offset) {
    return pCursor.getLong(0);
  }

  // Builds a new entity from the current cursor row.
  @Override public final TagItem readEntity(Cursor pCursor, int offset) {
    long id = pCursor.getLong(0);

    String name = pCursor.isNull(1) ? null
        : pCursor.getString(1);

    return new TagItem(id, name);
  }

  // Fills an existing entity from the current cursor row.
  @Override public final void readEntity(Cursor pCursor, TagItem pRow, int offset) {
    pRow.id = pCursor.getLong(0);
    pRow.name = pCursor.isNull(1) ? null
        : pCursor.getString(1);
  }

  public static class Properties {
    public static final Property Id = new Property(0, long.class, "id", true, "_id");
    public static final Property Name = new Property(1, String.class, "name", false, "NAME");
  }

  @Override public final boolean isEntityUpdateable() {
    return true;
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagItem entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(TagItem entity) {
        return getKey(entity) != null;
    }
}
