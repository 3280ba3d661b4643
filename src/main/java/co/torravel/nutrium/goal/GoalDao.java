/*
 * Converts Goal entities to and from rows of the GOAL table for greenDAO. Reads take eleven
 * columns by fixed position, turn stored epoch milliseconds back into Date, and map NULL in
 * optional columns to null fields. Writes bind the same eleven values to 1-based statement
 * parameters in the same order. Both directions must keep the column order listed in Properties,
 * and the primary key moves between the row and the entity through readKey, getKey and
 * updateKeyAfterInsert.
 */
package co.torravel.nutrium.goal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao2.DaoSession;
import app.goal.Goal;

public final class GoalDao extends AbstractDao {
    public static final String TABLENAME = "GOAL";

    /**
     * Builds a new Goal through its constructor from columns 0 to 10 in Properties order. Columns
     * 0, 1, 2, 5 and 7 are read without a null check, while the other columns become null when
     * they are NULL.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Goal entity;
        entity = new Goal(cursor.getLong(0), new Date(cursor.getLong(1)), new Date(cursor.getLong(2)), cursor.isNull(3) ? null : new Date(cursor.getLong(3)), cursor.isNull(4) ? null : cursor.getString(4), cursor.getInt(5), cursor.isNull(6) ? null : cursor.getInt(6), cursor.getInt(7), cursor.isNull(8) ? null : new Date(cursor.getLong(8)), cursor.isNull(9) ? null : new Date(cursor.getLong(9)), cursor.isNull(10) ? null : cursor.getLong(10));
        return entity;
    }

    /**
     * Refills an existing Goal in place. Goal type and status are not assigned directly but go
     * through setGoalType and setGoalStatus with the stored int code.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        Goal entity = (Goal) object;
        entity.id = cursor.getLong(0);
        entity.creationDate = new Date(cursor.getLong(1));
        entity.deadline = new Date(cursor.getLong(2));
        entity.complianceDate = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        entity.description = cursor.isNull(4) ? null : cursor.getString(4);
        entity.setGoalType(cursor.getInt(5));
        entity.intended_calorie_balance = cursor.isNull(6) ? null : cursor.getInt(6);
        entity.setGoalStatus(cursor.getInt(7));
        entity.createdAt = cursor.isNull(8) ? null : new Date(cursor.getLong(8));
        entity.updatedAt = cursor.isNull(9) ? null : new Date(cursor.getLong(9));
        entity.measurementId = cursor.isNull(10) ? null : cursor.getLong(10);
    }

    /**
     * After an insert, copies the SQLite row id onto the entity and returns it boxed as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object object, long insertedId) {
        ((Goal) object).id = insertedId;
        return insertedId;
    }

    public GoalDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final Object getKey(Object object) {
        Goal entity = (Goal) object;
        return entity != null ? entity.id : null;
    }

    /**
     * Parameter n holds the value that readEntity takes from cursor column n-1; for example, goal
     * type is bound at 6 and read back from column 5.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Goal entity = (Goal) object;
        // Clearing first makes every skipped optional parameter bind as NULL instead of keeping
        // the value bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        // Dates are stored as epoch milliseconds: a deadline whose getTime() is 86400000 is bound
        // as 86400000 and read back as new Date(86400000). creationDate and deadline are
        // dereferenced without checks, so both must be non-null.
        stmt.bindLong(2, entity.creationDate.getTime());
        stmt.bindLong(3, entity.deadline.getTime());
        Date complianceDate = entity.complianceDate;
        if (complianceDate != null) {
            stmt.bindLong(4, complianceDate.getTime());
        }
        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }
        // Only the int code is stored, and that number is what setGoalType receives on read.
        stmt.bindLong(6, Integer.valueOf(entity.goalType.code).intValue());
        // Parameter 7, named APPOINTMENT_ID in Properties, is filled from
        // intended_calorie_balance, and readEntity puts column 6 back into that same field.
        Integer appointmentId = entity.intended_calorie_balance;
        if (appointmentId != null) {
            stmt.bindLong(7, appointmentId);
        }
        stmt.bindLong(8, Integer.valueOf(entity.status.code).intValue());
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(9, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(10, updatedAt.getTime());
        }
        Long measurementId = entity.measurementId;
        if (measurementId != null) {
            stmt.bindLong(11, measurementId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Gives each column its position, Java type, property name, primary-key flag and column name;
     * the positions match the cursor indices used by readEntity.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property CreationDate = new Property(1, Date.class, "creationDate", false, "CREATION_DATE");
        public static final Property Deadline = new Property(2, Date.class, "deadline", false, "DEADLINE");
        public static final Property ComplianceDate = new Property(3, Date.class, "complianceDate", false, "COMPLIANCE_DATE");
        public static final Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public static final Property GoalType = new Property(5, int.class, "goalType", false, "GOAL_TYPE");
        public static final Property AppointmentId = new Property(6, Integer.class, "appointmentId", false, "APPOINTMENT_ID");
        public static final Property Status = new Property(7, int.class, "status", false, "STATUS");
        public static final Property CreatedAt = new Property(8, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(9, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property MeasurementRemoteId = new Property(10, Long.class, "measurementRemoteId", false, "MEASUREMENT_REMOTE_ID");
    }

    /**
     * Unwraps the statement to the Android SQLiteStatement so that both binding paths share one
     * routine.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * Delegates to getKey, so a null entity counts as having no key.
     */
    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
