package app.appointments.provider;

import kotlin.jvm.functions.Function1;

import notificationsetting.AppointmentNotificationSetting;

/**
 * Sort key of an appointment notification setting: its unit of measure.
 */
public final class NewSettingPrimaryKey implements Function1<Object, Comparable<?>> {
    public static final NewSettingPrimaryKey INSTANCE = new NewSettingPrimaryKey();

    @Override
    public Comparable<?> invoke(Object setting) {
        return ((AppointmentNotificationSetting) setting).unitOfMeasureId;
    }
}
