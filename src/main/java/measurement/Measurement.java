/*
 * Holds one measurement record: its type, value, date, sender and appointment link, with a local
 * id and a separate remote id. The two long constructors take integer codes for type and sender
 * and turn them into MeasurementType and SenderType through the setters. The short constructors
 * take the type directly and use the fixed sender code 1. applyAttributes fills the record from a
 * network response and moves the current id into remoteId. isSameAs matches two records as the
 * same entry, and createItem wraps the record in a MeasurementWrapper.
 */
package measurement;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.measurement.network.MeasurementAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import java.util.Date;
import java.util.Objects;

import util.ConstantsHolder;

import utility.DateTimeUtils;

import entity.BaseEntity;
import base.BaseMealItem;

public final class Measurement extends BaseEntity implements Cloneable {

    @Nullable
    public Long remoteId;

    public MeasurementType measurementType;

    @Nullable
    public SenderType senderType;

    @Nullable
    public Float value;

    @Nullable
    public Date date;

    @Nullable
    public Integer appointmentId;

    public boolean goal;
    public boolean updated;

    @Nullable
    public Date archivedDate;
    public boolean flagged;

    /**
     * Set on the points the chart builds by averaging several values (not stored).
     */
    public transient boolean average;

    /**
     * Takes archivedDate but no flagged value, so flagged stays false.
     */
    public Measurement(long id, Long remoteId, Float value, Integer appointmentId, Date date, int measurementTypeId, boolean goal, int senderTypeId, boolean updated, Date createdAt, Date updatedAt, Date archivedDate) {
        super(id, createdAt, updatedAt);

        this.value = value;
        this.remoteId = remoteId;
        this.appointmentId = appointmentId;
        this.date = date;
        this.goal = goal;
        this.updated = updated;
        this.archivedDate = archivedDate;

        setCreatedBy(senderTypeId);
        setMeasurementTypeId(measurementTypeId);
    }

    /**
     * Same as the constructor above, except it takes flagged instead of archivedDate, which stays
     * null.
     */
    public Measurement(long id, Long remoteId, Float value, Integer appointmentId, Date date, int measurementTypeId, boolean goal, int senderTypeId, boolean updated, boolean flagged, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);

        this.value = value;
        this.remoteId = remoteId;
        this.appointmentId = appointmentId;
        this.date = date;
        this.goal = goal;
        this.updated = updated;
        this.flagged = flagged;

        setCreatedBy(senderTypeId);
        setMeasurementTypeId(measurementTypeId);
    }

    public Measurement(Float value, MeasurementType measurementType) {
        this.value = value;
        setCreatedBy(1);
        this.measurementType = measurementType;
    }

    public Measurement(Float value, MeasurementType measurementType, Date date) {
        this.value = value;
        this.date = date;
        goal = false;
        setCreatedBy(1);
        this.measurementType = measurementType;
    }

    /**
     * Default constructor
     */
    public Measurement() {
    }

    public void setMeasurementTypeId(Integer measurementTypeId) {
        measurementType = MeasurementType.fromCode(measurementTypeId);
    }

    public void setCreatedBy(Integer createdBy) {
        // A null code clears senderType rather than keeping the previous value.
        senderType = createdBy != null ? (SenderType) SenderType.byCode.get(createdBy) : null;
    }

    public Integer getSenderTypeId() {
        return senderType.code;
    }

    public Integer getMeasurementTypeId() {
        return measurementType.code;
    }

    @Override
    public void applyAttributes(RestAttributes attributes) {
        // The base class runs first, so the id it holds afterwards is the one copied to remoteId
        // below.
        super.applyAttributes(attributes);

        final MeasurementAttributes measurementAttributes = (MeasurementAttributes) attributes;
        value = measurementAttributes.getValue();
        appointmentId = measurementAttributes.getAppointmentId();
        goal = measurementAttributes.getIsGoal();
        // Each record filled from the server is marked updated.
        updated = true;
        remoteId = id;
        // Clearing id leaves the record without a local id until it is stored, which is the state
        // isSameAs handles by comparing dates.
        id = null;

        date = ConstantsHolder.parseDate(measurementAttributes.getDate());
        setCreatedBy(measurementAttributes.getCreatedById());
        setMeasurementTypeId(measurementAttributes.getMeasurementTypeId());
    }

    public boolean isSameAs(Measurement other) {
        // Records of different types never match, whatever their ids or dates.
        if (other.measurementType != measurementType) {
            return false;
        }

        // When neither record has an id, they match by calendar day. For example, two unsaved
        // weight records dated the same morning and evening match.
        if (id == null && other.id == null) {
            return DateTimeUtils.toLocalDate2(date).equals(DateTimeUtils.toLocalDate2(other.date));
        }

        // If only one record has an id, the ids differ and the result is false.
        return Objects.equals(id, other.id);
    }

    @NonNull
    @Override
    public Object clone() {
        try {
            // The inherited clone gives a shallow copy, so date objects are shared with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            // This fallback rebuilds the copy through the constructor that takes flagged.
            return new Measurement(id, remoteId, value, appointmentId, date, getMeasurementTypeId(), goal, getSenderTypeId(), updated, flagged, createdAt, updatedAt);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality is left entirely to BaseEntity; isSameAs is the separate type-and-date
        // matching.
        return super.equals(o);
    }

    @Override
    public BaseMealItem createItem(Context context) {
        // Uses the entity constructor, so the wrapper gets kind 0.
        return new MeasurementWrapper(context, this);
    }
}
