/*
 * Holds one appointment's schedule, notes, statuses, workplace and videoconference details, filled
 * either through the full constructor or from a REST response via applyAttributes. Date strings go
 * through ConstantsHolder.parseDate, and numeric status ids go through the byCode tables of the
 * two status enums. createItem wraps the entity in an AppointmentDisplay, which attaches the
 * application's DAO session. That session lets getPayment reload the payment and lets
 * PatientLoader fill the patient from patientId.
 */
package app.appointment;

import android.content.Context;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.nutrium.appointment.network.AppointmentAttributes;
import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import util.ConstantsHolder;

import java.util.Date;

import org.joda.time.DateTime;

import payment.PaymentRequest;

public final class Appointment extends BaseEntity {

    public Date schedulingDate;

    public String schedulingNotes;

    public String finalNotes;

    public Date beginDate;

    public Date endDate;

    /**
     * Kept apart from schedulingStatus; it becomes null whenever no status id is supplied.
     */
    public AppointmentStatus appointmentStatus;

    public PaymentRequest payment;

    public Long conversationId;

    public SchedulingStatus schedulingStatus;

    /**
     * Filled by PatientLoader from patientId when a DAO session is attached.
     */
    public Patient patient;

    public Long workplaceId;

    public String workplaceName;

    public Integer videoconferenceSourceId;

    public String videoconferenceUrl;

    public Long patientId;

    public Appointment() {

    }

    public Appointment(long id, Date beginDate, Date endDate, Integer status, Date schedulingDate,
        String schedulingNotes, String finalNotes, Long conversationId, int schedulingStatusId,
        Long workplaceId, String workplaceName, Integer videoconferenceSourceId,
        String videoconferenceUrl, Long patientId, Date createdAt, Date updatedAt) {

        super(id, createdAt, updatedAt);
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.schedulingDate = schedulingDate;
        this.schedulingNotes = schedulingNotes;
        this.finalNotes = finalNotes;
        this.conversationId = conversationId;
        this.workplaceId = workplaceId;
        this.workplaceName = workplaceName;
        this.videoconferenceSourceId = videoconferenceSourceId;
        this.videoconferenceUrl = videoconferenceUrl;
        this.patientId = patientId;

        // The raw ids are turned into enum values here, after the plain fields, through the same
        // setters that applyAttributes uses.
        setSchedulingStatus(schedulingStatusId);
        setStatus(status);
    }

    @Override public BaseMealItem createItem(Context context) {
        return new AppointmentDisplay(context, this);
    }

    /**
     * Requires schedulingStatus to have been set, because equals is invoked on the field rather
     * than on the constant; the same holds for isCanceled.
     */
    public boolean isConfirmed() {
        return schedulingStatus.equals(SchedulingStatus.CONFIRMED);
    }

    public boolean isCanceled() {
        return schedulingStatus.equals(SchedulingStatus.CANCELED);
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = ConstantsHolder.parseDate(beginDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = ConstantsHolder.parseDate(endDate);
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = ConstantsHolder.parseDate(schedulingDate);
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = ConstantsHolder.parseDate(createdAt);
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = ConstantsHolder.parseDate(updatedAt);
    }

    public void setSchedulingStatus(int schedulingStatusId) {
        this.schedulingStatus = (SchedulingStatus) SchedulingStatus.byCode.get(schedulingStatusId);
    }

    /**
     * A null id sets the status to null instead of looking it up, so a response without a status
     * overwrites any earlier value.
     */
    public void setStatus(Integer statusId) {
        AppointmentStatus scheduled = AppointmentStatus.SCHEDULED;
        this.appointmentStatus =
            statusId != null ? (AppointmentStatus) AppointmentStatus.byCode.get(statusId) : null;
    }

    @Override public void applyAttributes(RestAttributes attributes) {
        // The base attributes are applied first; the cast then requires an AppointmentAttributes
        // instance, or a ClassCastException is thrown.
        super.applyAttributes(attributes);
        AppointmentAttributes appointmentAttributes = (AppointmentAttributes) attributes;
        this.schedulingNotes = appointmentAttributes.getSchedulingNotes();
        this.finalNotes = appointmentAttributes.getFinalNotes();
        this.setBeginDate(appointmentAttributes.getBeginDate());
        this.setEndDate(appointmentAttributes.getEndDate());
        this.setSchedulingDate(appointmentAttributes.getSchedulingDate());
        this.setStatus(appointmentAttributes.getStatus());
        // Conversation and videoconference fields are overwritten even when the response holds
        // null for them.
        this.conversationId = appointmentAttributes.getConversationId();
        this.setSchedulingStatus(appointmentAttributes.getSchedulingStatusId());
        this.videoconferenceSourceId = appointmentAttributes.getVideoconferenceSourceId();
        this.videoconferenceUrl = appointmentAttributes.getVideoconferenceUrl();
        // Workplace fields change only when the response carries a workplace, so a response
        // without one keeps the previous id and name.
        if (appointmentAttributes.getWorkplace() != null) {
            this.workplaceId = appointmentAttributes.getWorkplaceId();
            this.workplaceName = appointmentAttributes.getWorkplaceName();
        }
    }

    /**
     * With a session, the payment holding this appointment's id is reloaded on every call and the
     * cached field is replaced, possibly with null; without one, the cached value is returned.
     */
    public PaymentRequest getPayment() {
        if (daoSession != null) {
            payment = daoSession.paymentRequestDao.findByAppointmentId(id);
        }
        return payment;
    }

    /**
     * Joinable only when the patient may change appointment status and the start still lies ahead;
     * Joda reads a null beginDate as the current instant, so that case yields false.
     */
    public boolean isJoinable(Context context) {
        return Patient.fromContext(context).changeAppointmentStatusEnabled &&
            new DateTime(beginDate).isAfterNow();
    }
}
