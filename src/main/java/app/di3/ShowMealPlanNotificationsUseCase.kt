/*
 * Emits true only when both the general notification check and the meal plan setting are enabled.
 * The meal plan setting is read only after the general check emits true; otherwise false is
 * returned directly, and an error from either source also becomes false.
 */
package app.di3

import io.reactivex.rxjava3.core.Single
import app.providers.AreNotificationsEnabledUseCase

class ShowMealPlanNotificationsUseCase(
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    val areMealPlanNotificationsEnabledUseCase: MealPlanNotificationsSettings
) {
    fun shouldShowNotifications(): Single<Boolean> {
        val disposable =
            areNotificationsEnabledUseCase
                .execute()
                .flatMap {
                    maybeAreMealPlanNotificationsEnabled(it)
                }
        // onErrorReturnItem wraps the already flatMapped chain, so it also covers errors from the
        // meal plan read.
        return disposable
            .onErrorReturnItem(false)
    }

    private fun maybeAreMealPlanNotificationsEnabled(it: Boolean): Single<Boolean> =
        when (it) {
            true ->
                areMealPlanNotificationsEnabledUseCase
                    .observeEnabled()
            else ->
                Single.just(false)
        }
}
