package co.torravel.nutrium.appointment;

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

import km.a_2;
import km.c_2;

import nm.h_2;
import nm.j_2;

import utility.DateTimeUtils;

public final class AppointmentDao extends a_2 {
  public static final String TABLENAME = "APPOINTMENT";

  public AppointmentDao(mm.a_2 config, DaoSession daoSession) {
    super(config, daoSession);
  }

  @Override
  public final void w() {
  }

  @Override 
  public final Object D(Cursor cursor) {
    // Argument order must match the column indexes in Properties; only id and schedulingStatus are
    // read without a null check, as those columns are non-nullable primitives.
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

  @Override 
  public final void E(Cursor cursor, Object o) {
    Appointment appointment = (Appointment) o;
    appointment.id = cursor.getLong(0); // id
    appointment.beginDate = cursor.isNull(1) ? null : new Date(cursor.getLong(1)); // beginDate
    appointment.endDate = cursor.isNull(2) ? null : new Date(cursor.getLong(2)); // endDate
    // Status goes through setStatus rather than a field, so the integer code is converted by the
    // entity.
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
   * Stores the generated row id back on the entity so it matches the inserted row.
   */
  @Override 
  public final Object K(Object o, long rowId) {
    ((Appointment) o).id = rowId;
    return rowId;
  }

  @Override 
  public final Object o(Object o) {
    Appointment appointment = (Appointment) o;
    // A null entity yields a null key rather than an exception.
    return appointment != null ? appointment.id : null;
  }

  @Override 
  public final Object F(Cursor cursor) {
    return cursor.getLong(0);
  }

  @Override 
  public final void d(SQLiteStatement stmt, Object o) {
    Appointment appointment = (Appointment) o;
    // Clearing first matters because null fields are skipped, not bound; without it a reused
    // statement would keep the previous row's value and write it instead of NULL.
    stmt.clearBindings();

    stmt.bindLong(1, appointment.id);
    Date beginDate = appointment.beginDate;
    if (beginDate != null) {
      stmt.bindLong(2, beginDate.getTime());
    }
   
    Date endDate = appointment.endDate;
    if (endDate != null) {
      stmt.bindLong(3, endDate.getTime());
    }
   
    AppointmentStatus appointmentStatus = appointment.appointmentStatus;
    // appointmentStatus is dereferenced unconditionally, so an entity with a null status throws
    // here; only the code inside it may be null.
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
   
    SchedulingStatus schedulingStatus = appointment.schedulingStatus;
    // Scheduling status has no null check and is always bound, matching its non-nullable int
    // column.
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
   * Excludes deleted and canceled rows and keeps begin dates on or after begin and before end, the
   * end bound being taken on the exclusive side by f.
   */
  public List<Appointment> findByBeginDateRange(Date begin, Date end) {
    h_2 qb = new h_2<>(this);
    qb.a.a(Properties.Status.h(2), new j_2[0]); // AppointmentStatus.DELETED
    qb.a.a(Properties.SchedulingStatusId.h(2), new j_2[0]); // SchedulingStatus.CANCELED
    qb.a.a(Properties.BeginDate.b(begin), new j_2[0]);
    qb.a.a(Properties.BeginDate.f(end), new j_2[0]);
    return qb.c().e();
  }

  public List<Appointment> findByBeginDate(Date begin) {
    h_2 qb = new h_2<>(this);
    qb.a.a(Properties.Status.h(2), new j_2[0]); // AppointmentStatus.DELETED
    qb.a.a(Properties.SchedulingStatusId.h(2), new j_2[0]); // SchedulingStatus.CANCELED
    qb.a.a(Properties.BeginDate.b(begin), new j_2[0]);
    // Results come earliest first; the range query above applies no ordering.
    qb.m(" ASC", Properties.BeginDate);
    return qb.c().e();
  }

  public List<Appointment> findUpcomingForPatient(Date begin, Date end, Integer limit) {
    // Seconds are zeroed so "now" is the start of the current minute, e.g. 10:42:37 becomes
    // 10:42:00, keeping results stable within a minute.
    var closestMinuteFromNow = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
    h_2 qb = new h_2<>(this);
    // The patient join drops appointments whose patientId has no matching patient row.
    qb.h(Properties.PatientId, Patient.class, PatientDao.Properties.Id);
    qb.a.a(Properties.Status.h(2), new j_2[0]); // AppointmentStatus.DELETED
    qb.a.a(Properties.SchedulingStatusId.h(2), new j_2[0]); // SchedulingStatus.CANCELED
    // An appointment stays upcoming until its end date passes, so one already in progress is
    // included.
    qb.a.a(Properties.EndDate.c(closestMinuteFromNow), new j_2[0]);
    // Null begin, end or limit leaves that bound out rather than filtering on null.
    if (begin != null) {
      qb.a.a(Properties.BeginDate.c(begin), new j_2[0]);
    }
    if (end != null) {
      qb.a.a(Properties.BeginDate.g(end), new j_2[0]);
    }
    if (limit != null) {
      qb.j(limit);
    }
    // Id is the last sort key so appointments with equal begin and end come back in a fixed order.
    qb.m(" ASC", Properties.BeginDate);
    qb.m(" ASC", Properties.EndDate);
    qb.m(" ASC", Properties.Id);
    return qb.c().e();
  }

  /**
   * Mirrors findUpcomingForPatient with the end-date comparison reversed, so each appointment is
   * in exactly one of the two lists for the same minute.
   */
  public List<Appointment> findPastForPatient(Date begin, Date end, Integer limit) {
    var closestMinuteFromNow = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
    h_2 qb = new h_2<>(this);
    qb.h(Properties.PatientId, Patient.class, PatientDao.Properties.Id);
    qb.a.a(Properties.Status.h(2), new j_2[0]); // AppointmentStatus.DELETED
    qb.a.a(Properties.SchedulingStatusId.h(2), new j_2[0]); // SchedulingStatus.CANCELED
    qb.a.a(Properties.EndDate.g(closestMinuteFromNow), new j_2[0]);
    if (begin != null) {
      qb.a.a(Properties.BeginDate.c(begin), new j_2[0]);
    }
    if (end != null) {
      qb.a.a(Properties.BeginDate.g(end), new j_2[0]);
    }
    if (limit != null) {
      qb.j(limit);
    }
    // Newest first, but ties still break by ascending id.
    qb.m(" DESC", Properties.BeginDate);
    qb.m(" DESC", Properties.EndDate);
    qb.m(" ASC", Properties.Id);
    return qb.c().e();
  }

  /**
   * Returns the single appointment ending soonest among scheduled or started ones not yet over, or
   * whatever the query builder yields when none match.
   */
  public Appointment findActiveOrUpcoming() {
    h_2 qb = new h_2<>(this);
    // Uses the exact current time, unlike the patient queries that round to the minute.
    qb.a.a(Properties.EndDate.b(new Date()), new j_2[0]);
    qb.a.a(
      qb.l(
        Properties.Status.a(0), // AppointmentStatus.SCHEDULED
        Properties.Status.a(3), // AppointmentStatus.STARTED
        new j_2[0]
      )
    );
    qb.a.a(Properties.SchedulingStatusId.h(2), new j_2[0]); // SchedulingStatus.CANCELED
    qb.m(" ASC", Properties.EndDate);
    qb.j(1);
    return (Appointment)qb.o();
  }

  /** Properties of entity Appointment.<br/> Can be used for building queries and for referencing column names. **/
  public static class Properties {
    /**
     * The first argument is the cursor column index used by D, E and F; reordering these breaks
     * reading and binding.
     */
    public static final c_2 Id = new c_2(0, long.class, "id", true, "_id");
    public static final c_2 BeginDate = new c_2(1, Date.class, "beginDate", false, "BEGIN_DATE");
    public static final c_2 EndDate = new c_2(2, Date.class, "endDate", false, "END_DATE");
    public static final c_2 Status = new c_2(3, Integer.class, "status", false, "STATUS");
    public static final c_2 SchedulingDate = new c_2(4, Date.class, "schedulingDate", false, "SCHEDULING_DATE");
    public static final c_2 SchedulingNotes = new c_2(5, String.class, "schedulingNotes", false, "SCHEDULING_NOTES");
    public static final c_2 FinalNotes = new c_2(6, String.class, "finalNotes", false, "FINAL_NOTES");
    public static final c_2 ConversationId = new c_2(7, Long.class, "conversationId", false, "CONVERSATION_ID");
    public static final c_2 SchedulingStatusId = new c_2(8, int.class, "schedulingStatusId", false, "SCHEDULING_STATUS_ID");
    public static final c_2 WorkplaceId = new c_2(9, Long.class, "workplaceId", false, "WORKPLACE_ID");
    public static final c_2 WorkplaceName = new c_2(10, String.class, "workplaceName", false, "WORKPLACE_NAME");
    public static final c_2 VideoconferenceSourceId = new c_2(11, Integer.class, "videoconferenceSourceId", false, "VIDEOCONFERENCE_SOURCE_ID");
    public static final c_2 VideoconferenceUrl = new c_2(12, String.class, "videoconferenceUrl", false, "VIDEOCONFERENCE_URL");
    public static final c_2 PatientId = new c_2(13, Long.class, "patientId", false, "PATIENT_ID");
    public static final c_2 CreatedAt = new c_2(14, Date.class, "createdAt", false, "CREATED_AT");
    public static final c_2 UpdatedAt = new c_2(15, Date.class, "updatedAt", false, "UPDATED_AT");
  }
}
