package pridavel

import analytics.EventPropertiesWithoutValue
import androidx.lifecycle.viewModelScope
import app.conversation.professional.ViewModelCallback
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import app.dispatch2.ModalFunction
import kotlinx.coroutines.launch
import app.meal.model.Meal

/**
 * Tracks the event, emits the meal to the analysis dialog and fetches nutrients for it; does
 * nothing when disabled.
 */
internal class ShowMealAnalysisAction(
    private val enabled: Boolean,
    private val viewModel: PridaVelViewModel,
    private val mealUpdated: Meal,
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            viewModel.run {
                analytics.track("show_information", EventPropertiesWithoutValue("meal_plan_consultation"))

                viewModelScope.launch {
                    // this@run is the view model; inside launch, a plain this would be the
                    // coroutine scope.
                    showMealAnalysisDialogCoroutine(this@run, mealUpdated)
                }

                // The subscription goes into disposables, so it ends when those disposables are
                // cleared.
                disposables.add(
                    mealRepository.fetch()
                        .f(
                            ModalFunction(
                                viewModel = this,
                                meal = mealUpdated,
                            ),
                        )
                        .subscribe(
                            ViewModelCallback {
                                // Each fetch result is handed on as UpdateNutrients.
                                UpdateNutrients(entryList = it)
                            },
                            MultiTaskHandler(mealUpdated, this),
                        ),
                )
            }
        }
    }
}
