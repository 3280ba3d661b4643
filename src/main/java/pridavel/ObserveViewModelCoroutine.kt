/*
 * Binds the fragment's views to its view models by collecting several flows while the view
 * lifecycle is at least STARTED. Each source gets its own child coroutine. The uiState collector
 * drives visibility, pull-to-refresh, the floating action menu, list padding, the versions list
 * and the meals list. The other collectors show a recipes dialog, a meal dialog, meal info, errors
 * and unsaved-changes toasts, and trigger a sync on a dashboard event. menuButtons, versionItems
 * and mealPickerDialog are fragment fields that these collectors mutate and share.
 */
package pridavel

import android.graphics.Color
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.PatientDashboardPage
import co.torravel.nutrium.mealplan.ui.PridaVelFragment
import com.github.clans.fab.FloatingActionButton
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listdialog.ListDialogBuilder
import app.meal.model.MealDisplayItem
import app.meal.MealAdapter
import app.recipe.card.BottomRecipesAdapter

internal fun PridaVelFragment.observeViewModel() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Every child launch below is cancelled when the view drops under STARTED and relaunched
        // when it returns, so collection stops while the view is stopped.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.uiState.collect {
                    binding.fragmentPridaVelStarting.toggle(it.isStarting)
                    binding.fragmentPridaVelEmpty.toggle(it.showEmptyState)
                    binding.fragmentPridaVelMeals.toggle(!it.isStarting)
                    binding.fragmentPridaVelVersions.toggle(!it.isStarting && it.hasMultipleVersions)
                    binding.apply {
                        swipeRefresh.isRefreshing = it.isRefreshing
                        swipeRefresh.toggle(!it.isStarting)
                        // The listener is replaced on every state, so a refresh calls onRefresh on
                        // the latest state object.
                        swipeRefresh.setOnRefreshListener { it.onRefresh() }
                    }

                    binding.actionMenu.toggle(it.hasRecipes)

                    // The menu's buttons are rebuilt on every state, so the previous ones are removed first
                    menuButtons.forEach {
                        binding.actionMenu.removeMenuButton(it)
                        binding.actionMenu.removeView(it)
                    }
                    menuButtons.clear()
                    // Exactly one button is built per emission and recorded in menuButtons, so the
                    // removal loop of the next emission can take it out again.
                    FloatingActionButton(binding.actionMenu.context).apply {
                        setLabelText(getString(R.string.fragment_meals_action_list_recipes))
                        setColorPressed(Color.WHITE)
                        buttonSize = FloatingActionButton.SIZE_MINI
                        setBackgroundColor(Color.WHITE)
                        setPadding(1, 1, 1, 1)
                        // A null drawable is passed to setImageDrawable as null, because let runs
                        // on the nullable result.
                        AppCompatResources.getDrawable(context, R.drawable.ic_cmd_nutritition)?.apply {
                            setTint(Color.WHITE)
                        }.let(this::setImageDrawable)
                        setColorNormalResId(R.color.fab_first_option)
                        // The click handler captures the state object of this emission.
                        setOnClickListener { _ ->
                            it.onSeeRecipes()
                        }
                        menuButtons.add(this)
                        binding.actionMenu.addMenuButton(this)
                    }

                    // Bottom padding uses layout_l while the action menu is shown (hasRecipes) and
                    // layout_3xs otherwise.
                    binding.fragmentPridaVelMeals.updatePadding(
                        bottom = if (it.hasRecipes) {
                            binding.fragmentPridaVelMeals.resources.getDimensionPixelSize(R.dimen.layout_l)
                        } else {
                            binding.fragmentPridaVelMeals.resources.getDimensionPixelSize(R.dimen.layout_3xs)
                        }
                    )

                    // The diff must be calculated against the old versionItems before the list is
                    // replaced. Dispatching afterwards means the adapter already sees the new
                    // contents when notified. For example, old [A, B] and new [A, B, C] dispatch
                    // one insertion at position 2.
                    DiffUtil.calculateDiff(PridaVelFragment.VersionsDiffCallback(versionItems, it.mealPlanVersions))
                        .also { _ ->
                            versionItems.clear()
                            versionItems.addAll(it.mealPlanVersions)
                        }
                        .dispatchUpdatesTo(DraftMealsUpdateCallback(this@observeViewModel))
                    mealsAdapter.differ.submitList(it.meals)
                    if (!it.nutritionInformationAvailable) {
                        // Dismissing also fires the dismiss listener set below, which clears
                        // mealPickerDialog.
                        mealPickerDialog?.takeIf { it.isShowing }?.dismiss()
                    }
                }
            }
            launch {
                // Each emission closes an open action menu without animation and builds and shows
                // a new dialog.
                viewModel.mealPickerRecipes.collect { recipes ->
                    with(binding.actionMenu) {
                        if (isOpened) {
                            close(false)
                        }
                    }

                    ListDialogBuilder(requireContext()).apply {
                        adapter = BottomRecipesAdapter(requireContext(), recipes, PatientDashboardPage.MEALS)
                        cancelable = true
                        margin(requireContext().resources.getDimension(R.dimen.dialog_margin).toInt())
                    }.build().show()
                }
            }

            launch {
                // The LiveData is read as a flow. Null content is dropped, and only a true value
                // starts a sync.
                patientDashboardViewModel.eventFlag.asFlow()
                    .mapNotNull { it.contentIfNotHandled }
                    .collect {
                        if (it) {
                            viewModel.syncPatientEntities()
                        }
                    }
            }
            launch {
                viewModel.mealDialogState.collect { meal ->
                    if (mealPickerDialog == null) {
                        mealPickerDialog = ListDialogBuilder(context).apply {
                            adapter = MealAdapter(context, MealDisplayItem(context, meal))
                            cancelable = false
                            margin(resources.getDimension(R.dimen.dialog_bottom_margin).toInt())
                        }.build()
                    }

                    mealPickerDialog?.apply {
                        setOnShowListener { _ ->
                            showMealInfo(meal)
                        }

                        // Clearing the field lets the next emission build a fresh dialog.
                        setOnDismissListener { _ ->
                            mealPickerDialog = null
                        }

                        show()
                    }
                }
            }

            launch {
                viewModel.selectedMeal.collect { showMealInfo(it) }
            }

            launch {
                // Only non-null errors pass, and repeats are dropped. If a later state carries the
                // same error with only isRefreshing changed, showError is not called again.
                viewModel.uiState.mapNotNull { it.error }.distinctUntilChanged().collect { showError(it) }
            }

            launch {
                // The emitted value is ignored, and each emission shows one long toast.
                viewModel.unsavedChanges.collect {
                    Toast.makeText(context, getString(R.string.fragment_meals_toast_unsaved_changes), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
