/*
 * Binds a RecommendationsFragment's view model to its views while the view lifecycle is at least
 * STARTED. Three coroutines run side by side under repeatOnLifecycle. One renders each state into
 * visibility flags, listeners, the note text and two adapters. One opens a bottom dialog per
 * event, and one shows each new non-null error. All three are cancelled when the lifecycle drops
 * below STARTED and relaunched when it returns. Every binding access uses !!, so a null binding
 * throws.
 */
package app.recommendation.observers

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import co.torravel.nutrium.recommendation.view.RecommendationsFragment
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import app.mimevik.MisaVexAdapter
import app.goal.GoalListItem
import app.goals.GoalsAdapter
import app.goals.NextGoalsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ObserveViewModelCoroutine(
    private val fragment : RecommendationsFragment
) {
    /**
     * Suspends until the view lifecycle is destroyed, so the caller's coroutine stays busy for
     * that whole time.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // collectLatest cancels an unfinished render when a newer state arrives.
                fragment.viewModel.state.collectLatest { state ->
                    fragment.binding!!.refresh.isRefreshing = state.isRefreshing
                    fragment.binding!!.refresh.visibility =
                        if (!state.isStarting) View.VISIBLE else View.GONE
                    // Listeners are set again on each state so that they call the callbacks of the
                    // newest state.
                    fragment.binding!!.refresh.setOnRefreshListener {
                        state.onRefresh()
                    }
                    fragment.binding!!.starting.visibility =
                        if (state.isStarting) View.VISIBLE else View.GONE

                    // A null, empty or whitespace-only note counts as no note.
                    val hasNote = !state.otherRecommendations.isNullOrBlank()
                    // The empty view shows only when all three sections are empty, for example no
                    // next goals, no misaVex items and a blank note.
                    fragment.binding!!.fragmentRecommendationsEmpty.visibility =
                        if (state.nextGoals.isEmpty() && state.misaVex.isEmpty() && !hasNote) View.VISIBLE else View.GONE
                    fragment.binding!!.nextGoals.visibility =
                        if (state.nextGoals.isNotEmpty()) View.VISIBLE else View.GONE
                    fragment.binding!!.forbiddenFoods.visibility =
                        if (state.misaVex.isNotEmpty()) View.VISIBLE else View.GONE
                    fragment.binding!!.otherRecommendations.visibility =
                        if (hasNote) View.VISIBLE else View.GONE

                    fragment.binding!!.note.text = state.otherRecommendations

                    fragment.binding!!.seeAll.setOnClickListener {
                        state.onSeeAllClick()
                    }

                    with(fragment.nextGoalsAdapter) {
                        // The diff must be computed against the old items before they are
                        // replaced; otherwise the new list would be compared with itself and no
                        // changes would be dispatched.
                        val diffResult =
                            DiffUtil.calculateDiff(
                                NextGoalsAdapter.GoalsDiffCallback(
                                    this.items,
                                    state.nextGoals,
                                ),
                            )
                        this.items.clear()
                        this.items.addAll(state.nextGoals)
                        diffResult.dispatchUpdatesTo(this)
                    }

                    // The same order applies here: diff first, then replace the items, then
                    // dispatch.
                    with(fragment.forbiddenFoodsAdapter) {
                        val diffResult =
                            DiffUtil.calculateDiff(
                                MisaVexAdapter.MisaVexDiffCallback(
                                    this.items,
                                    state.misaVex,
                                ),
                            )
                        this.items.clear()
                        this.items.addAll(state.misaVex)
                        diffResult.dispatchUpdatesTo(this)
                    }
                }
            }
            launch {
                // Each event builds a new cancelable dialog that lists active goals, then finished
                // goals.
                fragment.viewModel.eventFlow.collect { event ->
                    DialogPlus.newDialog(fragment.context)
                        .setAdapter(GoalsAdapter(fragment.context, event.activeGoals.map { GoalListItem(fragment.context, it) }, event.finishedGoals.map { GoalListItem(fragment.context, it) }))
                        .setContentHolder(ListHolder())
                        .setCancelable(true)
                        .setExpanded(true)
                        .setGravity(Gravity.BOTTOM)
                        .create()
                        .show()
                }
            }
            launch {
                // States without an error are skipped, and distinctUntilChanged stops the same
                // error from showing on consecutive states; it shows again only after a different
                // error.
                fragment.viewModel.state.mapNotNull { it.error }.distinctUntilChanged().collect { fragment.showError(it) }
            }
        }
    }
}
