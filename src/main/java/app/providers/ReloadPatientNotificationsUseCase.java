package app.providers;

import app.di.AppointmentNotificationScheduler;
import app.di3.ScheduleMealPlanNotificationsUseCase;
import app.diary.PrivaVexNotificationScheduler;
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase;

import io.reactivex.rxjava3.core.Completable;

/**
 * Schedules again every notification a patient gets: appointment reminders, PrivaVex reminders,
 * the daily water intake reminders and the meal plan reminders, one after the other. Built by
 * ComposedProviderFactory.
 */
public final class ReloadPatientNotificationsUseCase {
    public final AppointmentNotificationScheduler appointmentNotificationScheduler;
    public final PrivaVexNotificationScheduler privaVexNotificationScheduler;
    public final ScheduleDailyWaterIntakeNotificationsUseCase scheduleDailyWaterIntakeNotificationsUseCase;
    public final ScheduleMealPlanNotificationsUseCase scheduleMealPlanNotificationsUseCase;

    public ReloadPatientNotificationsUseCase(AppointmentNotificationScheduler appointmentNotificationScheduler,
            PrivaVexNotificationScheduler privaVexNotificationScheduler,
            ScheduleDailyWaterIntakeNotificationsUseCase scheduleDailyWaterIntakeNotificationsUseCase,
            ScheduleMealPlanNotificationsUseCase scheduleMealPlanNotificationsUseCase) {
        this.appointmentNotificationScheduler = appointmentNotificationScheduler;
        this.privaVexNotificationScheduler = privaVexNotificationScheduler;
        this.scheduleDailyWaterIntakeNotificationsUseCase = scheduleDailyWaterIntakeNotificationsUseCase;
        this.scheduleMealPlanNotificationsUseCase = scheduleMealPlanNotificationsUseCase;
    }

    /**
     * Each scheduler is asked for its work when the returned Completable is subscribed, so a
     * reload always reads the current settings.
     */
    public Completable execute() {
        return Completable.defer(() -> Completable.concatArray(
                appointmentNotificationScheduler.scheduleNotifications(),
                privaVexNotificationScheduler.flowSchedule(),
                scheduleDailyWaterIntakeNotificationsUseCase.schedule(),
                scheduleMealPlanNotificationsUseCase.execute()));
    }
}
