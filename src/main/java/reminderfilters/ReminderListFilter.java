package reminderfilters;

import app.di.AppointmentNotificationScheduleTime;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the reminders that can still be scheduled: their appointment and setting are stored (both
 * have ids, which make the alarm's request code) and their time is still ahead.
 */
public final class ReminderListFilter implements Function<List<AppointmentNotificationScheduleTime>, SingleSource<List<AppointmentNotificationScheduleTime>>> {
    public static final ReminderListFilter INSTANCE = new ReminderListFilter();

    @Override
    public SingleSource<List<AppointmentNotificationScheduleTime>> apply(List<AppointmentNotificationScheduleTime> times) {
        LocalDateTime now = LocalDateTime.now();
        List<AppointmentNotificationScheduleTime> kept = new ArrayList<>(times.size());
        for (AppointmentNotificationScheduleTime time : times) {
            if (time.getAppointment().id != null && time.getAppointmentNotificationSetting().id != null
                    && time.getScheduleTime().isAfter(now)) {
                kept.add(time);
            }
        }
        return Single.just(kept);
    }
}
