package app.videoconference;

import android.app.AlarmManager;
import android.content.Context;

import app.di.AppointmentNotificationScheduler;

import preferences.PreferencesStore;

/**
 * What the videoconference notification alarms are set with (app.callback.ActionRouter kind 0): the
 * application context, the alarm manager and the preferences that keep the alarms' request codes.
 */
public final class VideoconferenceNotificationScheduler {
    public final Context appContext;
    public final AlarmManager alarmManager;
    public final PreferencesStore preferences;

    public VideoconferenceNotificationScheduler(Context appContext, AlarmManager alarmManager, PreferencesStore preferences) {
        this.appContext = appContext;
        this.alarmManager = alarmManager;
        this.preferences = preferences;
    }

    /** The same parts as the appointment notification scheduler uses. */
    public VideoconferenceNotificationScheduler(AppointmentNotificationScheduler scheduler) {
        this(scheduler.getAppContext(), scheduler.getAlarmManager(), scheduler.getSharedPreferences());
    }
}
