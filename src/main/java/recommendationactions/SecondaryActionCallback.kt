package recommendationactions

import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel

/** The recommendations page's see-all action (FoodContract.onSeeAllClick): loads every goal and sends SeeAllGoals. */
internal class SecondaryActionCallback(private val viewModel: RecommendationsViewModel) : () -> Unit {
    override fun invoke() {
        RecommendationsViewModel.seeAllGoals(viewModel)
    }
}
