/*
 * Maps Appointment entities to and from the APPOINTMENT table for greenDAO: readEntity turns
 * cursor columns into fields and bindValues turns fields into statement parameters, storing dates
 * as epoch milliseconds and leaving a parameter unbound when its field is null. Properties gives
 * each column's index, type and name, and the finders chain these into QueryBuilder conditions
 * that are ANDed together. Every finder drops rows whose scheduling status is 2; all but
 * findActiveOrUpcoming also drop status 2, while that one keeps only status 0 or 3. The patient
 * finders split upcoming from past at a cutoff taken from the current time.
 */
package co.torravel.nutrium.appointment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.appointment.Appointment;

import app.dao2.DaoSession;

import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.PatientDao;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;


import utility.DateTimeUtils;

public final class AppointmentDao extends AbstractDao {
  public static final String TABLENAME = "APPOINTMENT";

  public AppointmentDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * Reads fixed columns 0 to 15 in Properties order and does not add offset, so the appointment
   * columns must start at cursor index 0. A null column gives a null field, except the id (0) and
   * scheduling status (8), which are read as primitives with no null check.
   */
  @Override 
  public final Object readEntity(Cursor cursor, int offset) {
    return new Appointment(
      cursor.getLong(0), // id
      cursor.isNull(1) ? null : new Date(cursor.getLong(1)), // beginDate
      cursor.isNull(2) ? null : new Date(cursor.getLong(2)), // endDate
      cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)), // appointmentStatus
      cursor.isNull(4) ? null : new Date(cursor.getLong(4)), // schedulingDate
      cursor.isNull(5) ? null : cursor.getString(5), // schedulingNotes
      cursor.isNull(6) ? null : cursor.getString(6), // finalNotes
      cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)), // conversationId
      cursor.getInt(8), // schedulingStatus
      cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)), // workplaceId
      cursor.isNull(10) ? null : cursor.getString(10), // workplaceName
      cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11)), // videoconferenceSourceId
      cursor.isNull(12) ? null : cursor.getString(12), // videoconferenceUrl
      cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13)), // patientId
      cursor.isNull(14) ? null : new Date(cursor.getLong(14)), // createdAt
      cursor.isNull(15) ? null : new Date(cursor.getLong(15)) // updatedAt
    );
  }

  /**
   * Refreshes an existing object from the same fixed columns; the raw integer codes go to
   * setStatus and setSchedulingStatus, while bindValues reads them back from the appointmentStatus
   * and schedulingStatus objects' code fields.
   */
  @Override 
  public final void readEntity(Cursor cursor, Object o, int offset) {
    Appointment appointment = (Appointment) o;
    appointment.id = cursor.getLong(0); // id
    appointment.beginDate = cursor.isNull(1) ? null : new Date(cursor.getLong(1)); // beginDate
    appointment.endDate = cursor.isNull(2) ? null : new Date(cursor.getLong(2)); // endDate
    appointment.setStatus(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3))); // appointmentStatus
    appointment.schedulingDate = cursor.isNull(4) ? null : new Date(cursor.getLong(4)); // schedulingDate
    appointment.schedulingNotes = cursor.isNull(5) ? null : cursor.getString(5); // schedulingNotes
    appointment.finalNotes = cursor.isNull(6) ? null : cursor.getString(6); // finalNotes
    appointment.conversationId = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7)); // conversationId
    appointment.setSchedulingStatus(cursor.getInt(8)); // schedulingStatus
    appointment.workplaceId = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)); // workplaceId
    appointment.workplaceName = cursor.isNull(10) ? null : cursor.getString(10); // workplaceName
    appointment.videoconferenceSourceId = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11)); // videoconferenceSourceId
    appointment.videoconferenceUrl = cursor.isNull(12) ? null : cursor.getString(12); // videoconferenceUrl
    appointment.patientId = cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13)); // patientId
    appointment.createdAt = cursor.isNull(14) ? null : new Date(cursor.getLong(14)); // createdAt
    appointment.updatedAt = cursor.isNull(15) ? null : new Date(cursor.getLong(15)); // updatedAt
  }

  /**
   * The SQLite row id becomes the entity's id and is returned as the key, so the object and its
   * row share the _id primary key.
   */
  @Override 
  public final Object updateKeyAfterInsert(Object o, long rowId) {
    ((Appointment) o).id = rowId;
    return rowId;
  }

  /**
   * Only a null entity yields a null key; because id is a primitive long, any non-null appointment
   * has a key, even when id is 0.
   */
  @Override 
  public final Object getKey(Object o) {
    Appointment appointment = (Appointment) o;
    return appointment != null ? appointment.id : null;
  }

  /**
   * Like readEntity, reads column 0 and ignores offset.
   */
  @Override 
  public final Object readKey(Cursor cursor, int offset) {
    return cursor.getLong(0);
  }

  /**
   * Parameters are 1-based, so each field binds at its Properties index plus one (id at 1,
   * updatedAt at 16).
   */
  @Override 
  public final void bindValues(SQLiteStatement stmt, Object o) {
    Appointment appointment = (Appointment) o;
    // Clearing first matters when the statement is reused: a null field's parameter then binds as
    // NULL instead of keeping the previous row's value.
    stmt.clearBindings();

    // id is a primitive and is always bound.
    stmt.bindLong(1, appointment.id);
    Date beginDate = appointment.beginDate;
    if (beginDate != null) {
      stmt.bindLong(2, beginDate.getTime());
    }
   
    Date endDate = appointment.endDate;
    if (endDate != null) {
      stmt.bindLong(3, endDate.getTime());
    }
   
    // appointmentStatus is dereferenced without a check, so it must be non-null; only its Integer
    // code may be null and is then left unbound.
    AppointmentStatus appointmentStatus = appointment.appointmentStatus;
    Integer tmp_status = appointmentStatus.code;
    if (tmp_status != null) {
      stmt.bindLong(4, tmp_status);
    }
   
    Date schedulingDate = appointment.schedulingDate;
    if (schedulingDate != null) {
      stmt.bindLong(5, schedulingDate.getTime());
    }
   
    String schedulingNotes = appointment.schedulingNotes;
    if (schedulingNotes != null) {
      stmt.bindString(6, schedulingNotes);
    }
   
    String finalNotes = appointment.finalNotes;
    if (finalNotes != null) {
      stmt.bindString(7, finalNotes);
    }
   
    Long conversationId = appointment.conversationId;
    if (conversationId != null) {
      stmt.bindLong(8, conversationId);
    }
   
    // schedulingStatus must be non-null and its code is always bound, matching the int column that
    // readEntity reads without a null check.
    SchedulingStatus schedulingStatus = appointment.schedulingStatus;
    stmt.bindLong(9, schedulingStatus.code);
   
    Long workplaceId = appointment.workplaceId;
    if (workplaceId != null) {
      stmt.bindLong(10, workplaceId);
    }
   
    String workplaceName = appointment.workplaceName;
    if (workplaceName != null) {
      stmt.bindString(11, workplaceName);
    }
   
    Integer videoconferenceSourceId = appointment.videoconferenceSourceId;
    if (videoconferenceSourceId != null) {
      stmt.bindLong(12, videoconferenceSourceId);
    }
   
    String videoconferenceUrl = appointment.videoconferenceUrl;
    if (videoconferenceUrl != null) {
      stmt.bindString(13, videoconferenceUrl);
    }
   
    Long patientId = appointment.patientId;
    if (patientId != null) {
      stmt.bindLong(14, patientId);
    }
   
    Date createdAt = appointment.createdAt;
    if (createdAt != null) {
      stmt.bindLong(15, createdAt.getTime());
    }
   
    Date updatedAt = appointment.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(16, updatedAt.getTime());
    }
  }

  /**
   * Half-open range [begin, end): with begin Monday 00:00 and end Tuesday 00:00, an appointment
   * starting Monday 23:30 is returned but one starting Tuesday 00:00 is not. No ordering is set.
   */
  public List<Appointment> findByBeginDateRange(Date begin, Date end) {
    QueryBuilder qb = queryBuilder();
    qb.where(Properties.Status.notEq(2), new WhereCondition[0]); // AppointmentStatus.DELETED
    qb.where(Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]); // SchedulingStatus.CANCELED
    qb.where(Properties.BeginDate.ge(begin), new WhereCondition[0]);
    qb.where(Properties.BeginDate.lt(end), new WhereCondition[0]);
    return qb.build().list();
  }

  /**
   * Open-ended from begin inclusive, earliest start first.
   */
  public List<Appointment> findByBeginDate(Date begin) {
    QueryBuilder qb = queryBuilder();
    qb.where(Properties.Status.notEq(2), new WhereCondition[0]); // AppointmentStatus.DELETED
    qb.where(Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]); // SchedulingStatus.CANCELED
    qb.where(Properties.BeginDate.ge(begin), new WhereCondition[0]);
    qb.orderAsc(Properties.BeginDate);
    return qb.build().list();
  }

  /**
   * Upcoming means the end date is after the cutoff. Begin and end, when given, bound the start to
   * (begin, end], and a null skips that bound.
   */
  public List<Appointment> findUpcomingForPatient(Date begin, Date end, Integer limit) {
    // The cutoff is the current local time with its seconds field set to 0; at 10:15:42 an
    // appointment ending 10:15:00 is no longer upcoming.
    var closestMinuteFromNow = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
    QueryBuilder qb = queryBuilder();
    // greenDAO's join is an inner join on patientId, so appointments with no matching Patient row
    // are left out.
    qb.join(Properties.PatientId, Patient.class, PatientDao.Properties.Id);
    qb.where(Properties.Status.notEq(2), new WhereCondition[0]); // AppointmentStatus.DELETED
    qb.where(Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]); // SchedulingStatus.CANCELED
    qb.where(Properties.EndDate.gt(closestMinuteFromNow), new WhereCondition[0]);
    if (begin != null) {
      qb.where(Properties.BeginDate.gt(begin), new WhereCondition[0]);
    }
    if (end != null) {
      qb.where(Properties.BeginDate.le(end), new WhereCondition[0]);
    }
    // The limit applies after the ordering below, so it keeps the soonest matches.
    if (limit != null) {
      qb.limit(limit);
    }
    // Begin date, then end date, then id, so rows that tie on time still come back in a fixed
    // order.
    qb.orderAsc(Properties.BeginDate);
    qb.orderAsc(Properties.EndDate);
    qb.orderAsc(Properties.Id);
    return qb.build().list();
  }

  /**
   * Mirrors findUpcomingForPatient with the complementary cutoff test: end date at or before the
   * cutoff. For the same cutoff, an appointment satisfies exactly one of gt and le, so each call
   * puts it in only one of the two lists.
   */
  public List<Appointment> findPastForPatient(Date begin, Date end, Integer limit) {
    var closestMinuteFromNow = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
    QueryBuilder qb = queryBuilder();
    qb.join(Properties.PatientId, Patient.class, PatientDao.Properties.Id);
    qb.where(Properties.Status.notEq(2), new WhereCondition[0]); // AppointmentStatus.DELETED
    qb.where(Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]); // SchedulingStatus.CANCELED
    qb.where(Properties.EndDate.le(closestMinuteFromNow), new WhereCondition[0]);
    if (begin != null) {
      qb.where(Properties.BeginDate.gt(begin), new WhereCondition[0]);
    }
    if (end != null) {
      qb.where(Properties.BeginDate.le(end), new WhereCondition[0]);
    }
    if (limit != null) {
      qb.limit(limit);
    }
    // Newest first by begin and end date; id stays ascending as the tie-break, so a limit keeps
    // the most recent appointments.
    qb.orderDesc(Properties.BeginDate);
    qb.orderDesc(Properties.EndDate);
    qb.orderAsc(Properties.Id);
    return qb.build().list();
  }

  /**
   * Returns the appointment with status 0 or 3 that ends soonest and has not ended yet, or null
   * when none matches.
   */
  public Appointment findActiveOrUpcoming() {
    QueryBuilder qb = queryBuilder();
    // Uses the exact current instant rather than a minute cutoff; requiring only that the end date
    // has not passed keeps an appointment that has begun but not ended.
    qb.where(Properties.EndDate.ge(new Date()), new WhereCondition[0]);
    qb.where(
      qb.or(
        Properties.Status.eq(0), // AppointmentStatus.SCHEDULED
        Properties.Status.eq(3), // AppointmentStatus.STARTED
        new WhereCondition[0]
      )
    );
    qb.where(Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]); // SchedulingStatus.CANCELED
    qb.orderAsc(Properties.EndDate);
    // unique() expects at most one result, and the limit ensures that after ordering by end date.
    qb.limit(1);
    return (Appointment)qb.unique();
  }

  /** Properties of entity Appointment.<br/> Can be used for building queries and for referencing column names. **/
  public static class Properties {
    /**
     * The index in each Property must match the column position readEntity reads and be one less
     * than the parameter bindValues binds; the true flag marks _id as the primary key.
     */
    public static final Property Id = new Property(0, long.class, "id", true, "_id");
    public static final Property BeginDate = new Property(1, Date.class, "beginDate", false, "BEGIN_DATE");
    public static final Property EndDate = new Property(2, Date.class, "endDate", false, "END_DATE");
    public static final Property Status = new Property(3, Integer.class, "status", false, "STATUS");
    public static final Property SchedulingDate = new Property(4, Date.class, "schedulingDate", false, "SCHEDULING_DATE");
    public static final Property SchedulingNotes = new Property(5, String.class, "schedulingNotes", false, "SCHEDULING_NOTES");
    public static final Property FinalNotes = new Property(6, String.class, "finalNotes", false, "FINAL_NOTES");
    public static final Property ConversationId = new Property(7, Long.class, "conversationId", false, "CONVERSATION_ID");
    /**
     * Declared as a primitive int, unlike the nullable Status column, consistent with scheduling
     * status always being bound and read.
     */
    public static final Property SchedulingStatusId = new Property(8, int.class, "schedulingStatusId", false, "SCHEDULING_STATUS_ID");
    public static final Property WorkplaceId = new Property(9, Long.class, "workplaceId", false, "WORKPLACE_ID");
    public static final Property WorkplaceName = new Property(10, String.class, "workplaceName", false, "WORKPLACE_NAME");
    public static final Property VideoconferenceSourceId = new Property(11, Integer.class, "videoconferenceSourceId", false, "VIDEOCONFERENCE_SOURCE_ID");
    public static final Property VideoconferenceUrl = new Property(12, String.class, "videoconferenceUrl", false, "VIDEOCONFERENCE_URL");
    public static final Property PatientId = new Property(13, Long.class, "patientId", false, "PATIENT_ID");
    public static final Property CreatedAt = new Property(14, Date.class, "createdAt", false, "CREATED_AT");
    public static final Property UpdatedAt = new Property(15, Date.class, "updatedAt", false, "UPDATED_AT");
  }

    /**
     * greenDAO passes its own statement wrapper; this unwraps the underlying SQLiteStatement so
     * both entry points share one binding routine.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * Delegates to getKey, so it is true for every non-null appointment.
     */
    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
