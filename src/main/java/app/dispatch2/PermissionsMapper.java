package app.dispatch2;

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;

import io.reactivex.rxjava3.functions.Function;

/** The stored water intake reminder status as "reminders on" (only NOTIFICATION_ENABLED is). */
public final class PermissionsMapper implements Function<WaterIntakeNotificationsStatus, Boolean> {
    public static final PermissionsMapper INSTANCE = new PermissionsMapper();

    @Override
    public Boolean apply(WaterIntakeNotificationsStatus status) {
        return status == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED;
    }
}
