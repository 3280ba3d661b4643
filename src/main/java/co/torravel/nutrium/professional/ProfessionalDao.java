/*
 * Maps Professional entities to and from the PROFESSIONAL SQLite table for greenDAO. Writing goes
 * through bindValues, which fills 1-based statement slots 1 to 18. Reading goes through the two
 * readEntity variants, which read 0-based cursor columns 0 to 17. Both follow the same column
 * order as the ordinals in Properties, so a column added or moved must change all three together.
 * The key is the row id: the insert path stores it back through updateKeyAfterInsert, and readKey
 * reads it from column 0.
 */
package co.torravel.nutrium.professional;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import app.dao2.DaoSession;

import professional.Professional;


public final class ProfessionalDao extends AbstractDao<Professional, Long> {

  public static final String TABLENAME = "PROFESSIONAL";

  public ProfessionalDao(DaoConfig config, final DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * Bindings are cleared first so that any nullable value skipped below is bound as SQL NULL, not
   * left over from the entity bound before.
   */
  @Override
  public final void bindValues(final SQLiteStatement sqLiteStatement, final Professional professional) {
    sqLiteStatement.clearBindings();
    // Slot n holds the column with Properties ordinal n-1, so slot 1 is the _id column.
    sqLiteStatement.bindLong(1, professional.id);
    sqLiteStatement.bindString(2, professional.name);
    final String email = professional.email;
    if (email != null) {
      sqLiteStatement.bindString(3, email);
    }
    final String phoneNumber = professional.phoneNumber;
    if (phoneNumber != null) {
      sqLiteStatement.bindString(4, phoneNumber);
    }
    final Date birthdate = professional.birthdate;
    // Dates are stored as epoch milliseconds from getTime(); readEntity rebuilds them with new
    // Date(long).
    if (birthdate != null) {
      sqLiteStatement.bindLong(5, birthdate.getTime());
    }
    // Gender and status are stored as their integer code, not as the object held on the entity.
    final Integer gender = professional.gender.code;
    if (gender != null) {
      sqLiteStatement.bindLong(6, gender);
    }
    final String title = professional.title;
    if (title != null) {
      sqLiteStatement.bindString(7, title);
    }
    final Integer status = professional.status.code;
    if (status != null) {
      sqLiteStatement.bindLong(8, status);
    }
    final String countryOfResidence = professional.countryOfResidence;
    if (countryOfResidence != null) {
      sqLiteStatement.bindString(9, countryOfResidence);
    }
    final String zipCode = professional.zipCode;
    if (zipCode != null) {
      sqLiteStatement.bindString(10, zipCode);
    }
    sqLiteStatement.bindString(11, professional.avatarUrl);
    final byte[] avatarBytes = professional.avatarBytes;
    if (avatarBytes != null) {
      sqLiteStatement.bindBlob(12, avatarBytes);
    }
    // Booleans are stored as 1 or 0. displayMealAnalysis is always bound, while the two Boolean
    // wrappers below are left NULL when unset.
    sqLiteStatement.bindLong(13, professional.displayMealAnalysis ? 1L : 0L);
    final Boolean conversationsEnabled = professional.conversationsEnabled;
    if (conversationsEnabled != null) {
      sqLiteStatement.bindLong(14, conversationsEnabled ? 1L : 0L);
    }
    final Boolean isSubscriptionActivated = professional.subscriptionActivated;
    if (isSubscriptionActivated != null) {
      sqLiteStatement.bindLong(15, isSubscriptionActivated ? 1L : 0L);
    }
    final Integer externalEntityId = professional.externalEntityId;
    if (externalEntityId != null) {
      sqLiteStatement.bindLong(16, externalEntityId);
    }
    final Date createdAt = professional.createdAt;
    if (createdAt != null) {
      sqLiteStatement.bindLong(17, createdAt.getTime());
    }
    final Date updatedAt = professional.updatedAt;
    if (updatedAt != null) {
      sqLiteStatement.bindLong(18, updatedAt.getTime());
    }
  }

  @Override
  public final Long getKey(final Professional professional) {
    // A null entity gives a null key, which is what makes hasKey return false.
    return  professional != null ? professional.id : null;
  }

  // Most recently inserted row, by rowid.
  public final Professional findLast() {
    // limit(1) keeps unique() to at most one row; on an empty table it returns null.
    final QueryBuilder queryBuilder = queryBuilder();
    queryBuilder.orderRaw("rowid DESC");
    queryBuilder.limit(1);
    return (Professional) queryBuilder.unique();
  }

  @Override
  public final Professional readEntity(final Cursor cursor, int offset) {
    final long id = cursor.getLong(0);
    final String name = cursor.getString(1);
    final String email = cursor.isNull(2) ? null : cursor.getString(2);
    final String phoneNumber = cursor.isNull(3) ? null : cursor.getString(3);
    final Date birthdate = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    final Integer gender = cursor.isNull(5) ? null : cursor.getInt(5);
    final String title = cursor.isNull(6) ? null : cursor.getString(6);
    final Integer status = cursor.isNull(7) ? null : cursor.getInt(7);
    final String countryOfResidence = cursor.isNull(8) ? null : cursor.getString(8);
    final String zipCode = cursor.isNull(9) ? null : cursor.getString(9);
    final String avatarUrl = cursor.getString(10);
    final byte[] avatar = cursor.isNull(11) ? null : cursor.getBlob(11);
    final boolean displayMealAnalysis = cursor.getShort(12) != 0;
    // Here a NULL column becomes false, because the constructor takes primitive booleans.
    final boolean conversationsEnabled = !cursor.isNull(13) && cursor.getShort(13) != 0;
    final boolean isSubscriptionActivated = !cursor.isNull(14) && cursor.getShort(14) != 0;
    final Integer externalEntityId = cursor.isNull(15) ? null : cursor.getInt(15);
    final Date createdAt = cursor.isNull(16) ? null : new Date(cursor.getLong(16));
    return new Professional(id, name, email, phoneNumber, birthdate, gender, title, status, countryOfResidence, zipCode,
      avatarUrl, avatar, displayMealAnalysis, conversationsEnabled, isSubscriptionActivated, externalEntityId, createdAt,
      cursor.isNull(17) ? null : new Date(cursor.getLong(17)));
  }

  @Override
  public final void readEntity(final Cursor cursor, final Professional professional, int offset) {
    professional.id = cursor.getLong(0);
    professional.name = cursor.getString(1);
    professional.email = cursor.isNull(2) ? null : cursor.getString(2);
    professional.phoneNumber = cursor.isNull(3) ? null : cursor.getString(3);
    professional.birthdate = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    // Gender and status go through setters that take the raw integer code, or null.
    professional.setGender(cursor.isNull(5) ? null : cursor.getInt(5));
    professional.title = cursor.isNull(6) ? null : cursor.getString(6);
    professional.setStatus(cursor.isNull(7) ? null : cursor.getInt(7));
    professional.countryOfResidence = cursor.isNull(8) ? null : cursor.getString(8);
    professional.zipCode = cursor.isNull(9) ? null : cursor.getString(9);
    professional.avatarUrl = cursor.getString(10);
    professional.avatarBytes = cursor.isNull(11) ? null : cursor.getBlob(11);
    professional.displayMealAnalysis = cursor.getShort(12) != 0;
    // Unlike the constructor path, a NULL column here leaves the Boolean field null.
    professional.conversationsEnabled = cursor.isNull(13) ? null : cursor.getShort(13) != 0;
    professional.subscriptionActivated = cursor.isNull(14) ? null : cursor.getShort(14) != 0;
    professional.externalEntityId = cursor.isNull(15) ? null : cursor.getInt(15);
    professional.createdAt = cursor.isNull(16) ? null : new Date(cursor.getLong(16));
    professional.updatedAt = cursor.isNull(17) ? null : new Date(cursor.getLong(17));
  }

  @Override
  public final Long updateKeyAfterInsert(final Professional professional, final long rowId) {
    professional.id = rowId;
    return Long.valueOf(rowId);
  }

  @Override
  public final Long readKey(final Cursor cursor, int offset) {
    return Long.valueOf(cursor.getLong(0));
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * Ordinal, Java type, field name, primary-key flag and column name for each mapped column. The
   * ordinal equals the cursor index and the bind slot minus one.
   */
  public static class Properties {
    /**
     * The only primary-key property, stored in the column named _id.
     */
    public static final Property Id = new Property(0, Long.TYPE, "id", true, "_id");
    public static final Property Name = new Property(1, String.class, "name", false, "NAME");
    public static final Property Email = new Property(2, String.class, "email", false, "EMAIL");
    public static final Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
    public static final Property Birthdate = new Property(4, Date.class, "birthdate", false, "BIRTHDATE");
    public static final Property Gender = new Property(5, Integer.class, "gender", false, "GENDER");
    public static final Property Title = new Property(6, String.class, "title", false, "TITLE");
    public static final Property Status = new Property(7, Integer.class, "status", false, "STATUS");
    public static final Property CountryOfResidence = new Property(8, String.class, "countryOfResidence", false, "COUNTRY_OF_RESIDENCE");
    public static final Property ZipCode = new Property(9, String.class, "zipCode", false, "ZIP_CODE");
    public static final Property AvatarUrl = new Property(10, String.class, "avatarUrl", false, "AVATAR_URL");
    public static final Property Avatar = new Property(11, byte[].class, "avatar", false, "AVATAR");
    public static final Property DisplayMealAnalysis = new Property(12, Boolean.TYPE, "displayMealAnalysis", false, "DISPLAY_MEAL_ANALYSIS");
    public static final Property ConversationsEnabled = new Property(13, Boolean.class, "conversationsEnabled", false, "CONVERSATIONS_ENABLED");
    public static final Property IsSubscriptionActivated = new Property(14, Boolean.class, "isSubscriptionActivated", false, "IS_SUBSCRIPTION_ACTIVATED");
    public static final Property ExternalEntityId = new Property(15, Integer.class, "externalEntityId", false, "EXTERNAL_ENTITY_ID");
    public static final Property CreatedAt = new Property(16, Date.class, "createdAt", false, "CREATED_AT");
    public static final Property UpdatedAt = new Property(17, Date.class, "updatedAt", false, "UPDATED_AT");
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Professional entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Professional entity) {
        return getKey(entity) != null;
    }
}
