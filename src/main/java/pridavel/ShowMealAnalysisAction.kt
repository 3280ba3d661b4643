package pridavel

import analytics.EventPropertiesWithoutValue
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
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
                analytics.logEvent("show_information", EventPropertiesWithoutValue("meal_plan_consultation"))

                viewModelScope.launch {
                    // this@run is the view model; inside launch, a plain this would be the
                    // coroutine scope.
                    showMealAnalysisDialogCoroutine(this@run, mealUpdated)
                }
            }
        }
    }
}
