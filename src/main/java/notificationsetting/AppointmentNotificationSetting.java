package notificationsetting;

import java.util.Date;

import entity.BaseEntity;

/**
 * How long before an appointment its reminder goes off (table APPOINTMENT_NOTIFICATION_SETTING):
 * timeValue units of the unit of measure unitOfMeasureId.
 */
public final class AppointmentNotificationSetting extends BaseEntity {

    public Integer timeValue;
    public Integer unitOfMeasureId;

    public AppointmentNotificationSetting() {
    }

    public AppointmentNotificationSetting(Long id, Integer timeValue, Integer unitOfMeasureId, Date createdAt,
                                          Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.timeValue = timeValue;
        this.unitOfMeasureId = unitOfMeasureId;
    }
}
