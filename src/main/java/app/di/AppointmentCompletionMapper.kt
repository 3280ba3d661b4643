package app.di

import analytics.EventPropertiesWithoutValue
import app.appointment.Appointment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Last step of [AppointmentsByPatientUseCase.observeAppointmentsByPatient] (kind 0): logs the
 * appointment_confirm event with the screen or notification the confirmation came from
 * ([source]) and completes.
 */
class AppointmentCompletionMapper(
    val useCase: AppointmentsByPatientUseCase,
    val source: String,
    val kind: Int
) : Function<Appointment, CompletableSource> {

    override fun apply(appointment: Appointment): CompletableSource {
        useCase.analyticsService.logEvent("appointment_confirm", EventPropertiesWithoutValue("appointments", null, source))
        return Completable.complete()
    }
}
