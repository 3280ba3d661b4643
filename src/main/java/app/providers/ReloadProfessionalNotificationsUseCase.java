/*
 * Hands a professional's notification reload straight to the one appointment-reminder scheduling
 * use case that the constructor receives.
 */
package app.providers;

import appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase;

import io.reactivex.rxjava3.core.Completable;

/**
 * Schedules again the notifications a professional gets: the reminders of their appointments.
 * Built by SwitchingProviderFactory (id 0).
 */
public final class ReloadProfessionalNotificationsUseCase {
    public final ScheduleProfessionalAppointmentNotificationsUseCase scheduleProfessionalAppointmentNotificationsUseCase;

    public ReloadProfessionalNotificationsUseCase(
            ScheduleProfessionalAppointmentNotificationsUseCase scheduleProfessionalAppointmentNotificationsUseCase) {
        this.scheduleProfessionalAppointmentNotificationsUseCase = scheduleProfessionalAppointmentNotificationsUseCase;
    }

    /**
     * Returns that use case's Completable unchanged, so whether the scheduling waits for a
     * subscription depends on that use case and not on this wrapper.
     */
    public Completable execute() {
        return scheduleProfessionalAppointmentNotificationsUseCase.execute();
    }
}
