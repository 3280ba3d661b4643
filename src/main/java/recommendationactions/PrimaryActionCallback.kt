package recommendationactions

import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel

/** The recommendations page's refresh action (FoodContract.onRefresh): syncs and reloads the page. */
internal class PrimaryActionCallback(private val viewModel: RecommendationsViewModel) : () -> Unit {
    override fun invoke() {
        RecommendationsViewModel.refresh(viewModel)
    }
}
