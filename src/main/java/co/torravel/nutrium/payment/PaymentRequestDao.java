/*
 * Maps PaymentRequest objects to and from rows of the PAYMENT_REQUEST table for greenDAO.
 * bindValues writes an entity's twelve fields into a prepared statement. The two readEntity
 * methods rebuild an entity from a cursor by fixed column positions. Properties describes the same
 * columns for query building. All three rely on one shared column order: id first, then the eleven
 * data columns, with statement indices 1-based and cursor indices 0-based. Changing a column in
 * one place without the others shifts every later value.
 */
package co.torravel.nutrium.payment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import app.dao2.DaoSession;

import payment.PaymentRequest;

public final class PaymentRequestDao extends AbstractDao {
    
    public static final String TABLENAME = "PAYMENT_REQUEST";
    
    public PaymentRequestDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }
    
    /**
     * Used for both inserts and updates, so every column position is bound here in table order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        PaymentRequest paymentRequest = (PaymentRequest) entity;
        // The statement is reused across entities and null fields are skipped below. Without
        // clearing, a null field would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();
        
        // Statement indices are 1-based: id goes to 1, and each later field goes to its Properties
        // ordinal plus one, e.g. amount with ordinal 2 binds at index 3.
        stmt.bindLong(1, paymentRequest.id);
        Long orderId = paymentRequest.orderId;
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
        Double amount = paymentRequest.amount;
        if (amount != null) {
            stmt.bindDouble(3, amount);
        }
        Integer currencyId = paymentRequest.currencyId;
        if (currencyId != null) {
            stmt.bindLong(4, currencyId.intValue());
        }
        String description = paymentRequest.description;
        if (description != null) {
            stmt.bindString(5, description);
        }
        String uuid = paymentRequest.uuid;
        if (uuid != null) {
            stmt.bindString(6, uuid);
        }
        Integer paymentStatusId = paymentRequest.paymentStatusId;
        if (paymentStatusId != null) {
            stmt.bindLong(7, paymentStatusId.intValue());
        }
        String url = paymentRequest.url;
        if (url != null) {
            stmt.bindString(8, url);
        }
        // Dates are stored as milliseconds since the epoch, e.g. new Date(1000) is written as 1000
        // and read back with new Date(1000).
        Date paidAt = paymentRequest.paidAt;
        if (paidAt != null) {
            stmt.bindLong(9, paidAt.getTime());
        }
        Date expiresAt = paymentRequest.expiresAt;
        if (expiresAt != null) {
            stmt.bindLong(10, expiresAt.getTime());
        }
        Date created = paymentRequest.createdAt;
        if (created != null) {
            stmt.bindLong(11, created.getTime());
        }
        Date updated = paymentRequest.updatedAt;
        if (updated != null) {
            stmt.bindLong(12, updated.getTime());
        }
    }
    
    /**
     * Properties of entity PaymentRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column index that readEntity uses. The true flag marks Id
         * as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property AppointmentId = new Property(1, Integer.class, "appointmentId", false, "APPOINTMENT_ID");
        public final static Property Amount = new Property(2, Double.class, "amount", false, "AMOUNT");
        public final static Property CurrencyId = new Property(3, Integer.class, "currencyId", false, "CURRENCY_ID");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
        public final static Property PaymentStatusId = new Property(6, Integer.class, "paymentStatusId", false, "PAYMENT_STATUS_ID");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property PaidAt = new Property(8, Date.class, "paidAt", false, "PAID_AT");
        public final static Property ExpiresdAt = new Property(9, Date.class, "expiresAt", false, "EXPIRES_AT");
        public final static Property CreatedAt = new Property(10, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    /**
     * The key is always read from column 0, the id column.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because Android's cursor getters
        // return 0 for a NULL numeric column, which would turn a missing value into a real-looking
        // one.
        Long id = cursor.getLong(0);

        Long orderId = cursor.isNull(1) ? null : cursor.getLong(1);
        Double amount = cursor.isNull(2) ? null : cursor.getDouble(2);
        Integer currencyId = cursor.isNull(3) ? null : cursor.getInt(3);
        String description = cursor.isNull(4) ? null : cursor.getString(4);
        String uuid = cursor.isNull(5) ? null : cursor.getString(5);
        Integer paymentStatusId = cursor.isNull(6) ? null : cursor.getInt(6);
        String url = cursor.isNull(7) ? null : cursor.getString(7);
        // new Date(long) reverses the getTime() conversion done in bindValues.
        Date paidAt = cursor.isNull(8) ? null : new Date(cursor.getLong(8));
        Date expiresdAt = cursor.isNull(9) ? null : new Date(cursor.getLong(9));
        Date created = cursor.isNull(10) ? null : new Date(cursor.getLong(10));
        Date updated = cursor.isNull(11) ? null : new Date(cursor.getLong(11));

        return new PaymentRequest(id, orderId, amount, currencyId, description, uuid, paymentStatusId, url, paidAt, expiresdAt, created, updated);
    }
    
    /**
     * Same column layout as the method above, but it overwrites the fields of an existing entity
     * in place instead of building a new one.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        PaymentRequest paymentRequest = (PaymentRequest) entity;

        paymentRequest.id = cursor.getLong(0);
        paymentRequest.orderId = cursor.isNull(1) ? null : cursor.getLong(1);
        paymentRequest.amount = cursor.isNull(2) ? null : cursor.getDouble(2);
        paymentRequest.currencyId = cursor.isNull(3) ? null : cursor.getInt(3);
        paymentRequest.description = cursor.isNull(4) ? null : cursor.getString(4);
        paymentRequest.uuid = cursor.isNull(5) ? null : cursor.getString(5);
        paymentRequest.paymentStatusId = cursor.isNull(6) ? null : cursor.getInt(6);
        paymentRequest.url = cursor.isNull(7) ? null : cursor.getString(7);
        paymentRequest.paidAt = cursor.isNull(8) ? null : new Date(cursor.getLong(8));
        paymentRequest.expiresAt = cursor.isNull(9) ? null : new Date(cursor.getLong(9));
        paymentRequest.createdAt = cursor.isNull(10) ? null : new Date(cursor.getLong(10));
        paymentRequest.updatedAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    }
    
    /**
     * After an insert, the SQLite row id is copied into the entity so that later updates and
     * deletes find the right row. The same value is returned as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((PaymentRequest) entity).id = rowId;
        return rowId;
    }

    @Override
    public final Object getKey(Object entity) {
        // A null entity yields a null key instead of failing on the cast.
        if(entity != null) {
            return ((PaymentRequest) entity).id;
        } else {
            return null;
        }
    }

    /**
     * Builds a where clause on the APPOINTMENT_ID column. The limit of 1 ensures unique() sees at
     * most one row, so it returns that row or null when nothing matches, rather than failing on
     * duplicates.
     */
    public final PaymentRequest findByAppointmentId(long appointmentId) {
        QueryBuilder qb = queryBuilder();
        WhereCondition condition = Properties.AppointmentId.eq(appointmentId);
        qb.where(condition, new WhereCondition[0]);
        qb.limit(1);
        return (PaymentRequest) qb.unique();
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper and delegates, so both binding paths share one
        // column order. The cast holds only when the raw statement is an Android SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // True whenever getKey yields a non-null value.
        return getKey(entity) != null;
    }
}
