package app.dispatch2

import analytics.UserProperties
import app.service.PatientStore
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase
import app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patient.Patient
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/*
 * The sources CalculatePatientUserProperties combines, under the names it calls them by.
 */

/**
 * The stored patient with this id as a result: a failure when the signed-in patient is another
 * one, none is stored, or the lookup fails.
 */
fun PatientStore.patientDetails(patientId: String): Single<Result<Patient>> =
    getPatientsByQuery()
        .filter { it.id?.toString() == patientId }
        .toSingle()
        .map { Result.success(it) }
        .onErrorReturn { Result.failure(it) }

/** The status the water intake notifications preference holds now. */
operator fun GetWaterIntakeNotificationStatusUseCase.invoke(): WaterIntakeNotificationsStatus =
    observeStatus().blockingGet()

/** Only NOTIFICATION_ENABLED lets water intake reminders show. */
val WaterIntakeNotificationsStatus.isEnabled: Boolean
    get() = this == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED

/** Whether the water reminders take their time range from the meal plan (true until set). */
operator fun IsWaterNotificationsTimeRangeFromMealPlanUseCase.invoke(): Boolean =
    preferencesStore.getBoolean("notification_preference_water_intake_notification_time_range_meal_plan", true) ?: true

/** Maps each value, and completes empty where the mapper gives null. */
fun <T : Any, R : Any> Single<T>.mapNotNull(mapper: (T) -> R?): Maybe<R> =
    flatMapMaybe { value -> mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty() }

/**
 * The patient's analytics properties: the features enabled for the patient as permissions (the
 * keys TaskCallable lists), the reminders that are on and the water container size as
 * notifications (the tags the patient settings use), and the steps goal as an integration.
 */
fun UserProperties(
    patient: Patient,
    defaultLiquidContainerCapacity: Float,
    stepsGoal: Int,
    isWaterGoalNotificationsEnabled: Boolean,
    hasMealNotificationsEnabled: Boolean,
): UserProperties {
    @Suppress("UNCHECKED_CAST")
    val permissions = TaskCallable(patient, 0).call() as List<String>
    val notifications = buildList {
        if (isWaterGoalNotificationsEnabled) add("water")
        if (hasMealNotificationsEnabled) add("meals")
        when (LiquidContainerType.values().firstOrNull { it.volumeMl == defaultLiquidContainerCapacity }) {
            LiquidContainerType.GLASS -> add("wS")
            LiquidContainerType.MEDIUM_BOTTLE -> add("wM")
            LiquidContainerType.LARGE_BOTTLE -> add("wL")
            else -> Unit
        }
    }
    val integrations = if (stepsGoal > 0) listOf("steps") else emptyList()
    return UserProperties("patient", permissions, notifications, integrations, patient.companyName)
}
