package jb;

import android.content.Context;

import androidx.work.WorkManager;

import preferences.PreferencesStore;

/**
 * What the professional's appointment alarms are cancelled with on logout (app.service.WaterLogTask
 * kind 1): the context and preferences the alarms are kept in, and WorkManager.
 */
public final class WaterIntakeCleanupTask {
    public final Context context;
    /** The preferences the alarm ids are kept in (ExactAlarmScheduler reads them). */
    public final PreferencesStore alarmManager;
    public final WorkManager workManager;

    public WaterIntakeCleanupTask(Context context, PreferencesStore alarmManager, WorkManager workManager) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.workManager = workManager;
    }
}
