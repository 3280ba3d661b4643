package ad;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import preferences.PreferencesStore;

/**
 * What the water intake reminders are scheduled and cancelled with: the context and preferences the
 * alarms are kept in, WorkManager, and the request of the worker that schedules today's reminders
 * (app.service.ScheduleWaterTask enqueues it, app.service.PatientTask kind 3 cancels the alarms).
 */
public final class WaterIntakeNotificationManager {
    /** Builds the one-off request of ScheduleWaterIntakeNotificationsForTodayWorker. */
    public interface RequestFactory {
        OneTimeWorkRequest createRequest();
    }

    public final Context context;
    /** The preferences the alarm ids are kept in (ExactAlarmScheduler reads them). */
    public final PreferencesStore alarmManager;
    public final WorkManager workManager;
    public final RequestFactory workRequestFactory;

    public WaterIntakeNotificationManager(Context context, PreferencesStore alarmManager, WorkManager workManager,
            RequestFactory workRequestFactory) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.workManager = workManager;
        this.workRequestFactory = workRequestFactory;
    }
}
