/*
 * When enabled, logs an analytics event, emits the meal for the analysis dialog and starts an Rx
 * chain from the patient repository's current id. Nothing happens when disabled.
 */
package pridavel

import analytics.EventPropertiesWithoutValue
import androidx.lifecycle.viewModelScope
import app.conversation.professional.ViewModelCallback
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import app.dispatch2.ModalFunction
import kotlinx.coroutines.launch
import app.meal.model.Meal
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ShowMealAnalysisAction(
    private val enabled: Boolean,
    private val viewModel: PridaVelViewModel,
    private val mealUpdated: Meal,
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            viewModel.run {
                analytics.logEvent("show_information", EventPropertiesWithoutValue("meal_plan_consultation"))

                // The dialog emission runs in a coroutine while the Rx chain below runs on its
                // own, and neither waits for the other.
                viewModelScope.launch {
                    showMealAnalysisDialogCoroutine(this@run, mealUpdated)
                }

                // Adding the subscription to disposables lets the view model dispose it. The
                // second subscribe argument is the error handler.
                disposables.add(
                    patientRepository.getCurrentId()
                        .flatMapSingle(
                            ModalFunction(
                                this,
                                mealUpdated,
                                3,
                            ) as Function<Long, SingleSource<Meal>>,
                        )
                        .subscribe(
                            // The fetched and stored meal is handed on to the screen (kind 2).
                            ViewModelCallback(this, 2),
                            MultiTaskHandler(mealUpdated, this, 0),
                        ),
                )
            }
        }
    }
}
