/*
 * An entity that carries a reminder offset as two nullable integers, filled either by the full
 * constructor or from a server answer through applyAttributes.
 */
package notificationsetting;

import java.util.Date;

import co.torravel.nutrium.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import entity.BaseEntity;

/**
 * How long before an appointment its reminder goes off (table APPOINTMENT_NOTIFICATION_SETTING):
 * timeValue units of the unit of measure unitOfMeasureId.
 */
public final class AppointmentNotificationSetting extends BaseEntity {

    public Integer timeValue;
    public Integer unitOfMeasureId;

    /**
     * The no-argument constructor leaves both values null.
     */
    public AppointmentNotificationSetting() {
    }

    public AppointmentNotificationSetting(Long id, Integer timeValue, Integer unitOfMeasureId, Date createdAt,
                                          Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.timeValue = timeValue;
        this.unitOfMeasureId = unitOfMeasureId;
    }

    /**
     * The base fields are applied first and the cast comes after, so an attributes object of any
     * other type throws ClassCastException once the base fields have already changed.
     */
    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        AppointmentNotificationSettingAttributes attributes = (AppointmentNotificationSettingAttributes) restAttributes;
        this.timeValue = attributes.getTimeValue();
        this.unitOfMeasureId = attributes.getUnitOfMeasureId();
    }
}
