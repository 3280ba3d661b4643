/*
 * Shows a plan version's meals. It takes them from the view model's per-version cache when an
 * entry exists and otherwise loads them. On a cache miss it first launches a loading-state update
 * and then subscribes to the load.
 */
package pridavel

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.launch
import mealplan.view.MealPlanVersion

internal fun MealPlanVersionLoader(viewModel: PridaVelViewModel, version: MealPlanVersion) {
  val versionId = version.id.toLong()
  val mealPlanVersionCache = viewModel.versionMealsCache[versionId]
  if (mealPlanVersionCache != null) {
    viewModel.viewModelScope.launch {
      SelectMealPlanVersionUpdate(viewModel, mealPlanVersionCache, versionId)()
    }
  }
  else {
    viewModel.apply {
      viewModelScope.launch {
        SelectVersionLoadingUpdate(viewModel)()
      }
      val versionMeals = loadMeals(versionId)
      // The observer is itself the disposable, so the same object is subscribed and then stored
      // for disposal.
      val versionLoaderObserver = ConsumerSingleObserver<List<PridaVelUiState.MealUiState>>(
        MealsLoadedConsumer(viewModel, versionId),
        ViewModelErrorConsumer(viewModel, 0),
      )
      versionMeals.subscribe(versionLoaderObserver)
      disposables.add(versionLoaderObserver)
    }
  }
}
