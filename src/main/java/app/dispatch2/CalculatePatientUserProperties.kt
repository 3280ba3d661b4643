/*
 * Builds the analytics user properties for one patient. It zips the patient's details, the default
 * liquid container capacity and the steps goal into one Single. Notification settings are then
 * read inside the mapping step. mapNotNull turns the result into a Maybe that is empty when the
 * details result holds no value, so callers get no emission instead of an error. hide() keeps
 * callers from seeing the underlying operator type.
 */
package app.dispatch2

import app.service.PatientStore
import liquidcontainer.LiquidContainerRepository
import app.fitness.FitnessDataSource
import app.providers.AreNotificationsEnabledUseCase
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase
import app.di3.MealPlanNotificationsSettings
import app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase
import io.reactivex.rxjava3.kotlin.Singles as o_2
import io.reactivex.rxjava3.core.Single

class CalculatePatientUserProperties(
    private val patientManager: PatientStore,
    private val liquidContainerManager: LiquidContainerRepository,
    private val fitnessDataManager: FitnessDataSource,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    private val getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase,
    private val areMealPlanNotificationsEnabledUseCase: MealPlanNotificationsSettings,
    private val isWaterNotificationsTimeRangeFromMealPlanUseCase: IsWaterNotificationsTimeRangeFromMealPlanUseCase,
) {
    fun calculate(patientId: String) =
        o_2
            .zip(
                patientManager.patientDetails(patientId),
                Single.just(liquidContainerManager.defaultLiquidContainerCapacity),
                fitnessDataManager.patientStepsGoal(patientId),
            ).mapNotNull { (getPatientDetailsResult, defaultLiquidContainerCapacity, stepsGoal) ->
                val isWaterGoalNotificationsEnabled =
                    areNotificationsEnabledUseCase().blockingGet() && getWaterIntakeNotificationStatusUseCase().isEnabled
                val hasNotificationsEnabled =
                    areMealPlanNotificationsEnabledUseCase.hasNotificationsEnabled()
                // The last property is true if either meal-plan notifications are on or this check
                // returns true.
                val waterNotificationsTimeRangeFromMealPlan =
                    isWaterNotificationsTimeRangeFromMealPlanUseCase()
                // A failed details result yields null, which mapNotNull drops, completing the
                // Maybe empty.
                getPatientDetailsResult.getOrNull()?.let { patientDetails ->
                    UserProperties(
                        patientDetails,
                        defaultLiquidContainerCapacity,
                        stepsGoal,
                        isWaterGoalNotificationsEnabled,
                        hasNotificationsEnabled || waterNotificationsTimeRangeFromMealPlan,
                    )
                }
            }.hide()
}
