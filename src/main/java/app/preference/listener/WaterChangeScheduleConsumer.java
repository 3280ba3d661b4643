/*
 * RxJava consumer that applies a water-change reminder setting when a string arrives. It saves the
 * start and end times as minutes of the day and the schedule flag as 1 or 0, then reschedules the
 * daily water intake notifications. Finally it applies the interval range using the string and the
 * captured times.
 */
package app.preference.listener;


import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import java.time.LocalTime;
import java.time.temporal.ChronoField;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class WaterChangeScheduleConsumer implements Consumer {
    public final PatientPreferencesViewModel viewModel;
    public final LocalTime startTime;
    public final LocalTime endTime;
    public final boolean scheduleEnabled;

    public WaterChangeScheduleConsumer(PatientPreferencesViewModel patientPreferencesViewModel, LocalTime startTime, LocalTime endTime, boolean scheduleEnabled) {
        this.viewModel = patientPreferencesViewModel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scheduleEnabled = scheduleEnabled;
    }

    @Override
    public final void accept(Object obj) {
        PatientPreferencesViewModel patientPreferencesViewModel = this.viewModel;
        LocalTime startTime = this.startTime;
        LocalTime endTime = this.endTime;
        boolean scheduleEnabled = this.scheduleEnabled;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(patientPreferencesViewModel, "this$0");
        Intrinsics.checkNotNullParameter(startTime, "$startTime");
        Intrinsics.checkNotNullParameter(endTime, "$endTime");
        // MINUTE_OF_DAY turns a time into minutes since midnight, e.g. 08:30 becomes 510 and 22:00
        // becomes 1320.
        patientPreferencesViewModel.savePreference("water_change_beginning_date", startTime.get(ChronoField.MINUTE_OF_DAY));
        patientPreferencesViewModel.savePreference("water_change_end_date", endTime.get(ChronoField.MINUTE_OF_DAY));
        if (scheduleEnabled) {
            patientPreferencesViewModel.savePreference("water_change_schedule", 1);
            // Only the enabled branch calls onRangeFollowsMealPlan, and only after flag 1 has been
            // saved.
            patientPreferencesViewModel.onRangeFollowsMealPlan();
        } else {
            patientPreferencesViewModel.savePreference("water_change_schedule", 0);
        }
        // subscribe() with no arguments starts the rescheduling without any handler here; this
        // call comes before applyIntervalRange.
        patientPreferencesViewModel.workerHolder.getScheduleDailyWaterIntakeNotificationsUseCase().schedule().subscribe();
        ApplyIntervalRangeCoroutineKt.applyIntervalRange(patientPreferencesViewModel, str, scheduleEnabled, startTime, endTime);
    }
}
