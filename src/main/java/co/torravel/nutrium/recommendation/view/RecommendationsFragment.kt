/*
 * Shows a recommendations screen with two spaced lists (next goals and forbidden foods), a
 * pull-to-refresh control and an empty-state view. The view model is obtained in onCreate. The
 * binding is inflated in onCreateView and dropped in onDestroyView. onViewCreated wires the
 * adapters and starts two coroutines on the view lifecycle scope: one runs
 * ObserveViewModelCoroutine, the other toggles the empty view from the view model's Error states.
 */
package co.torravel.nutrium.recommendation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import co.torravel.ikarian.R
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel
import com.google.android.material.color.MaterialColors
import databinding.RecommendationsBinding
import app.mimevik.MisaVexAdapter
import app.goals.NextGoalsAdapter
import app.recommendation.observers.ObserveViewModelCoroutine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.ui.widget.BottomSpacingDecoration

class RecommendationsFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; clearing it drops the reference to the
     * inflated views while the fragment itself stays alive.
     */
    internal var binding: RecommendationsBinding? = null
    internal lateinit var viewModel: RecommendationsViewModel
    internal lateinit var nextGoalsAdapter: NextGoalsAdapter
    internal lateinit var forbiddenFoodsAdapter: MisaVexAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so the coroutines started in onViewCreated can read it
        // without touching an uninitialised lateinit.
        viewModel = obtainViewModel(RecommendationsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecommendationsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on onCreateView having stored the binding, which happens
        // before onViewCreated.
        binding!!.apply {
            refresh.setColorSchemeColors(MaterialColors.getColor(refresh, com.stripe.android.R.attr.colorPrimary))

            // A new adapter is created for each new view and stored in its field, replacing the
            // one from any earlier view.
            nextGoalsAdapter = NextGoalsAdapter()
            nextGoalsList.apply {
                addItemDecoration(
                    BottomSpacingDecoration(nextGoalsList.resources.getDimensionPixelSize(R.dimen.spacing_3xs))
                )
                adapter = nextGoalsAdapter
            }

            forbiddenFoodsAdapter = MisaVexAdapter()
            forbiddenFoodsList.apply {
                addItemDecoration(
                    BottomSpacingDecoration(forbiddenFoodsList.resources.getDimensionPixelSize(R.dimen.spacing_3xs))
                )
                adapter = forbiddenFoodsAdapter
            }
        }

        // Collection is tied to the view's lifecycle and is cancelled when the view is destroyed.
        // Only Error states are handled here.
        // The page itself (goals, forbidden foods, note, refresh) follows the state flow.
        viewLifecycleOwner.lifecycleScope.launch { ObserveViewModelCoroutine(this@RecommendationsFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow()
                .filterIsInstance<RecommendationsViewModel.Error>()
                .collect(::applyError)
        }
    }

    public override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }

    private fun applyError(state: RecommendationsViewModel.Error) {
        // An Error with isDataEmpty true shows the empty view, and false hides it; the safe call
        // skips the update when no binding is held.
        binding?.fragmentRecommendationsEmpty?.isVisible = state.isDataEmpty
    }

    private companion object {
        const val INITIAL_POSITION: Int = 0
    }
}
