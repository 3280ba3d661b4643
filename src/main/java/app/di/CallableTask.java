/*
 * Runs one of three jobs as a Callable, chosen by the caseIndex given at construction, with owner
 * cast to the type that job needs. Index 0 refreshes a view through UiUtils from a
 * ViewUpdateTask's target, source and options, then returns Unit. Index 1 reads the stored weight
 * unit and returns it as a UnitOfMeasurement. Any other index records the current time with a tag
 * while holding the recorder's lock.
 */
package app.di;

import kotlin.Unit;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import defaults.PreferenceDefaults;

import java.util.concurrent.Callable;

import kotlinchecks.Preconditions;

import preferences.UnitPreferences;

import timestamps.TimestampRecorder;

import uiutils.UiUtils;

public final class CallableTask implements Callable {
    public final int caseIndex;
    public final Object owner;

    public CallableTask(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (this.caseIndex) {
            // Listed first, but it only handles indices other than 0 and 1, and it returns null.
            default: {
                TimestampRecorder recorder = (TimestampRecorder) this.owner;
                // Locking on the recorder serialises this record call with any other code that
                // synchronises on the same object.
                synchronized (recorder) {
                    recorder.storeProvider.get().record(System.currentTimeMillis(), recorder.tagProvider.get().getTag());
                    return null;
                }
            }
            case 0: {
                ViewUpdateTask task = (ViewUpdateTask) this.owner;
                Preconditions.checkNotNullParameter(task, "this$0");
                UiUtils.update(task.target, task.source, task.options);
                return Unit.INSTANCE;
            }
            case 1: {
                UnitPreferences preferenceSource = (UnitPreferences) this.owner;
                String key = "notification_preference_unit_of_measurement_weight";
                // When the key is absent, PreferenceDefaults.WEIGHT_UNIT is the string that gets
                // parsed.
                return UnitOfMeasurement.fromValue(preferenceSource.preferences.getString(key, PreferenceDefaults.WEIGHT_UNIT));
            }
        }
    }
}
