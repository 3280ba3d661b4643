package app.appointments.provider;

import kotlin.jvm.functions.Function1;

import notificationsetting.AppointmentNotificationSetting;

/**
 * Sort key of an appointment notification setting: its time value.
 */
public final class NewSettingSecondaryKey implements Function1<Object, Comparable<?>> {
    public static final NewSettingSecondaryKey INSTANCE = new NewSettingSecondaryKey();

    @Override
    public Comparable<?> invoke(Object setting) {
        return ((AppointmentNotificationSetting) setting).timeValue;
    }
}
