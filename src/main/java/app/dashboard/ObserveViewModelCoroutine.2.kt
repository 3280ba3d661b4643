package app.dashboard

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.DialogBuilder
import app.recipe.card.BottomRecipesAdapter
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.PatientDashboardPage
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ObserveViewModelCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {

    /**
     * Suspends until the view lifecycle is destroyed. Each time the view reaches STARTED, all six
     * collectors are launched again, and they are cancelled when it drops below STARTED. One-shot
     * events emitted while the view is stopped are not collected here.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { ViewModelWidgetsCollector(fragment).observe() }
            launch { ConfirmDismissDialogCollector(fragment).observe() }
            launch { PhysicalActivityCollector(fragment).observe() }
            launch { DashboardPageCollector(fragment).observe() }
            launch { WaterIntakeCollector(fragment).observe() }

            launch { FitnessSummaryObserver(fragment).observe() }
        }
    }

    private class ViewModelWidgetsCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // collectLatest cancels the handling of an older state when a newer one arrives. This
            // only cancels the lambda; a submitList that has already started still completes.
            fragment.viewModel.widgetsState
                .collectLatest { widgetsState ->
                    fragment.adapter.differ.submitList(widgetsState.widgets) {
                        // The callback can run after the view is destroyed, when binding is null.
                        // In that case the visibility update is skipped.
                        fragment.binding?.let { binding ->
                            binding.fragmentPatientDashboardWidgetsStarting.isVisible = widgetsState.isStarting
                            binding.fragmentPatientDashboardQuickActions.isVisible = !widgetsState.isStarting
                            with(binding.swipeRefresh) {
                                isRefreshing = widgetsState.isRefreshing
                                isVisible = !widgetsState.isStarting
                                // The listener is replaced on every emission, so a pull-to-refresh
                                // acts on the state that was last committed.
                                setOnRefreshListener(
                                    SwipeRefreshListener(widgetsState)
                                )
                            }
                        }
                    }
                }
        }
    }

    private class ConfirmDismissDialogCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // Each emission builds and shows a new dialog. The confirm and cancel buttons pass the
            // user's choice back through the callbacks carried in the emitted data.
            fragment.viewModel.confirmDismissDialog.collect { data ->
                gi.b_2(fragment.requireContext(), 0)
                    .n(
                        R.string.professional_review_confirm_dismiss_dialog_title
                    )
                    .j(
                        R.string.professional_review_confirm_dismiss_dialog_message
                    )
                    .apply { a.k = true }
                    .l(
                        R.string.dialog_application_review_confirm_close_widget_positive_button
                    ) { _, _ ->
                        data.onConfirm()
                    }
                    .k(
                        R.string.dialog_application_review_confirm_close_widget_negative_button
                    ) { _, _ ->
                        data.onCancel()
                    }
                    .i()
            }
        }
    }

    private class PhysicalActivityCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // Every emission starts a new activity. Duplicate emissions therefore open duplicate
            // screens.
            fragment.viewModel.physicalActivityNavigation.collect {
                fragment.startActivity(
                    Intent(fragment.requireContext(), PhysicalActivitiesActivity::class.java)
                )
            }
        }
    }

    private class WaterIntakeCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            fragment.viewModel.waterIntakeNavigation.collect {
                fragment.startActivity(
                    Intent(fragment.requireContext(), WaterIntakeActivity::class.java)
                )

            }
        }
    }

    private class DashboardPageCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // Each emission opens a separate bottom dialog listing the emitted pages, with HOME
            // marked as the current page.
            fragment.viewModel.dashboardPages.collect { pages ->
                DialogBuilder(fragment.requireContext())
                    .apply {
                        adapter = BottomRecipesAdapter(
                            context = fragment.requireContext(),
                            dashboardPages = pages,
                            currentPage = PatientDashboardPage.HOME
                        )
                        isExpanded = true
                        // getDimension returns pixels as a float, and toInt truncates the value.
                        // For example, 16.5 becomes 16.
                        setMargin(fragment.requireContext().resources.getDimension(R.dimen.dialog_margin).toInt())
                    }
                    .build()
                    .show()
            }
        }
    }

    private class FitnessSummaryObserver(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // asFlow turns the LiveData into a flow that replays its current value. Because of
            // this, each restart re-adds the latest summary widget.
            fragment.fitnessDataViewModel.fitnessSummary
                .asFlow()
                .collect { fitnessSummary ->
                    fragment.viewModel.addOrUpdateWidget(
                        DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState(
                            fitnessSummary.fitnessDataType,
                            fitnessSummary.total,
                            fitnessSummary.goal,
                            fitnessSummary.unitOfMeasurement
                        )
                    )
                }
        }
    }

}
