/*
 * Connects the dashboard fragment to its view models through coroutine collectors. observe(scope)
 * launches one coroutine per flow in the caller's scope, each feeding a collector or lambda bound
 * to the fragment. observe() ties six of those collectors to the view lifecycle, so they stop
 * below STARTED and come back as new instances when the view returns to STARTED. The nested
 * collectors rebuild the widget list, toggle views, open activities or show dialogs. The review
 * dialog collector keeps its dialog on the fragment so that a visible one is not stacked.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.teldetec.listener.TeldeTecDialog
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.DialogBuilder
import app.recipe.card.BottomRecipesAdapter
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.PatientDashboardPage
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the fragment. The nested collectors shown here read viewModel, binding or
 * fitnessDataViewModel from it when they run, not when they are built.
 */
internal class ObserveViewModelCoroutine(private val this_: PatientDashboardWidgetsFragment) {
    /**
     * Returns as soon as every coroutine is launched. They run concurrently, so a flow that never
     * completes keeps only its own coroutine busy, and cancelling scope cancels all of them.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch {
            val collector = ViewModelWidgetsCollector(this_)
            this_.viewModel.widgetsFlow.collect(collector)
        }
        scope.launch {
            val collector = SummaryCollector(this_)
            this_.viewModel.summaryFlowFlow().collect(collector)
        }
        scope.launch {
            val collector = HistoryCollector(this_)
            this_.viewModel.historyFlow().collect(collector)
        }
        scope.launch {
            val collector = DashboardPageCollector(this_)
            this_.viewModel.dashboardPageFlow().collect(collector)
        }
        scope.launch {
            val collector = WaterIntakeCollector(this_)
            this_.viewModel.waterIntakeFlow().collect(collector)
        }
        scope.launch {
            val collector = WaterIntakeStatusCoroutine(this_)
            this_.viewModel.waterNotificationStatusFlow().collect(collector)
        }
        scope.launch {
            val collector = ConnectedStateCoroutine(this_)
            this_.viewModel.connectedStateFlow().collect(collector)
        }
        scope.launch {
            val lambda = FitnessDataObserveLambda(this_)
            // The lambda objects are not FlowCollector instances, so each one is wrapped in a
            // collecting block that forwards every value to its invoke().
            this_.viewModel.lastFitnessDataFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val lambda = RefreshFlowCollectLambda(this_)
            this_.viewModel.refreshFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val collector = PhysicalActivityCollector(this_)
            this_.viewModel.physicalActivityFlow().collect(collector)
        }
        scope.launch {
            val collector = FitnessSummaryObserver(this_)
            this_.viewModel.fitnessSummaryFlow().collect(collector)
        }
        scope.launch {
            val collector = PatientDashboardObserveCoroutine(this_)
            this_.viewModel.patientDashboardFlow().collect(collector)
        }
        scope.launch {
            val collector = FitnessDataObserveCoroutine(this_)
            this_.viewModel.fitnessDataFlow().collect(collector)
        }
        scope.launch {
            val collector = FitnessEventObserveCoroutine(this_)
            this_.viewModel.fitnessEventFlow().collect(collector)
        }
        scope.launch {
            val lambda = UriFlowCollectLambda(this_)
            this_.viewModel.uriFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val lambda = AppointmentsFlowCollectLambda(this_)
            this_.viewModel.appointmentsFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val lambda = ErrorFlowCollectLambda(this_)
            this_.viewModel.errorFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val lambda = PatientProfileFlowCollectLambda(this_)
            this_.viewModel.patientProfileFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val lambda = LanbeRoFlowCollectLambda(this_)
            this_.viewModel.lanbeRoFlow().collect { lambda.invoke(it) }
        }
        scope.launch {
            val collector = OpenConversationCollector(this_)
            this_.viewModel.openConversationFlow().collect(collector)
        }
        scope.launch {
            val collector = ProgressUserSummaryCollector(this_)
            this_.viewModel.progressUserSummaryFlow().collect(collector)
        }
        scope.launch {
            val collector = ProgressProductItemsCollector(this_)
            this_.viewModel.progressProductItemsFlow().collect(collector)
        }
        scope.launch {
            val collector = ObservePatientDashboardFlowCollector(this_)
            this_.viewModel.progressPatientDashboardFlow().collect(collector)
        }
        scope.launch {
            val collector = SendMessageEventCollector(this_)
            this_.viewModel.sendMessageEventFlow().collect(collector)
        }
        scope.launch {
            val collector = CameraPermissionRequestCollector(this_)
            this_.viewModel.cameraPermissionRequest().collect(collector)
        }
        scope.launch {
            val collector = CloseCameraCollector(this_)
            this_.viewModel.closeCameraFlow().collect(collector)
        }
        scope.launch {
            val collector = WidgetsCompletionCollector(this_)
            this_.viewModel.widgetsCompletionFlow().collect(collector)
        }
        scope.launch {
            val collector = MessageBubbleCollector(this_)
            this_.viewModel.messageBubbleFlow().collect(collector)
        }
        scope.launch {
            val collector = NewConfirmationDialogCollector(this_)
            this_.viewModel.showNewConfirmationDialog().collect(collector)
        }
        scope.launch {
            val collector = FinishConfirmationDialogCollector(this_)
            this_.viewModel.showFinishConfirmationDialog().collect(collector)
        }
        scope.launch {
            // Mapping and then applying distinctUntilChanged means the collector sees only flips
            // of the flag. For example, uiState emissions carrying true, true, false reach it as
            // true, false.
            val hasConversationsEnabledFlow = this_.viewModel.uiState.map { it.hasConversationsEnabled }.distinctUntilChanged()
            hasConversationsEnabledFlow.collect(FragmentFlagCollector(this_))
        }
        scope.launch {
            val reviewDialogsFlow = this_.viewModel.reviewDialogEvents
            reviewDialogsFlow.collect(ReviewDialogCollector(this_))
        }
        scope.launch {
            val collector = ConfirmDismissDialogCollector(this_)
            this_.viewModel.confirmDismissDialogEvents().collect(collector)
        }
    }

    /**
     * Mirrors hasConversationsEnabled onto the fragment. The flag is stored first, so
     * updateViews() runs with hasConversations already holding the new value.
     */
    class FragmentFlagCollector(private val delegate: PatientDashboardWidgetsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val it = value
            this.delegate.hasConversations = it
            this.delegate.updateViews()
        }
    }

    /**
     * Shows the professional review dialog once per event, unless the fragment's current dialog is
     * visible. In that case the event is dropped, not queued.
     */
    class ReviewDialogCollector(private val delegate: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // only open the review dialog when none is currently shown
            if (this.delegate.reviewDialog == null ||
                !(this.delegate.reviewDialog?.isVisible ?: false)
            ) {
                // A fresh dialog replaces the stored reference, including a hidden one left from
                // an earlier event. It is shown through the parent fragment manager under a fixed
                // tag.
                this.delegate.reviewDialog = TeldeTecDialog()
                this.delegate.reviewDialog?.show(this.delegate.parentFragmentManager, "professional_review_dialog_tag")
            }
        }
    }

    // The second form of this observer (it was ObserveViewModelCoroutine.2.kt): observe() restarts
    // six collectors each time the view reaches STARTED. observe(scope) starts the same collectors
    // through the adapters below. Each collector reads its flow itself: for five it is the very flow
    // observe(scope) names (widgetsFlow is widgetsState, confirmDismissDialogEvents(),
    // physicalActivityFlow(), dashboardPageFlow() and waterIntakeFlow() return the flows read).
    // FitnessSummaryObserver reads the fitness card's summary and puts each into fitnessSummaryFlow(),
    // the flow it is named on, which SummaryCollector puts on the fitness card; collecting that flow
    // here would feed it back into itself.
    private val fragment: PatientDashboardWidgetsFragment
        get() = this_

    /**
     * These overloads take only collector types that are not FlowCollector, so Flow's own collect
     * does not apply and the matching calls in observe(scope) resolve here. The receiver flow is
     * never subscribed, and the call suspends for as long as the collector's observe() runs.
     */
    private suspend fun Flow<*>.collect(collector: ViewModelWidgetsCollector) = collector.observe()

    private suspend fun Flow<*>.collect(collector: ConfirmDismissDialogCollector) = collector.observe()

    private suspend fun Flow<*>.collect(collector: PhysicalActivityCollector) = collector.observe()

    private suspend fun Flow<*>.collect(collector: DashboardPageCollector) = collector.observe()

    private suspend fun Flow<*>.collect(collector: WaterIntakeCollector) = collector.observe()

    private suspend fun Flow<*>.collect(collector: FitnessSummaryObserver) = collector.observe()

    /**
     * Suspends until the view lifecycle is destroyed. Each time the view reaches STARTED, the
     * block runs with fresh collector instances. Leaving STARTED cancels the block and every
     * collector launched in it.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector gets its own child coroutine, so one that suspends forever in collect
            // does not keep the others from starting.
            launch { ViewModelWidgetsCollector(fragment).observe() }
            launch { ConfirmDismissDialogCollector(fragment).observe() }
            launch { PhysicalActivityCollector(fragment).observe() }
            launch { DashboardPageCollector(fragment).observe() }
            launch { WaterIntakeCollector(fragment).observe() }

            launch { FitnessSummaryObserver(fragment).observe() }
        }
    }

    /**
     * Pushes each widgets state into the adapter's differ, then sets the starting view, quick
     * actions and swipe refresh to match that state.
     */
    private class ViewModelWidgetsCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // collectLatest cancels an unfinished block when a newer state arrives. Because
            // submitList does not suspend, the block itself returns almost at once.
            fragment.viewModel.widgetsState
                .collectLatest { widgetsState ->
                    fragment.adapter.differ.submitList(widgetsState.widgets) {
                        // The view flags are set inside the callback handed to submitList, so they
                        // follow that callback's timing. If the binding is null by then because
                        // the view is gone, they are skipped.
                        fragment.binding?.let { binding ->
                            binding.fragmentPatientDashboardWidgetsStarting.isVisible = widgetsState.isStarting
                            binding.fragmentPatientDashboardQuickActions.isVisible = !widgetsState.isStarting
                            with(binding.swipeRefresh) {
                                isRefreshing = widgetsState.isRefreshing
                                isVisible = !widgetsState.isStarting
                                // Each emission installs a new listener built from that
                                // widgetsState, replacing the one installed for the previous
                                // state.
                                setOnRefreshListener(
                                    SwipeRefreshListener(widgetsState)
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shows a separate confirmation dialog for every emitted data, and nothing dismisses a dialog
     * left from an earlier emission. The lambda given with the positive-button string calls
     * data.onConfirm(), and the one given with the negative-button string calls data.onCancel().
     * Both ignore their two arguments.
     */
    private class ConfirmDismissDialogCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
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

    /**
     * Opens PhysicalActivitiesActivity once per event and ignores the emitted value.
     * requireContext() throws IllegalStateException if an event arrives after the fragment has
     * detached.
     */
    private class PhysicalActivityCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            fragment.viewModel.physicalActivityNavigation.collect {
                fragment.startActivity(
                    Intent(fragment.requireContext(), PhysicalActivitiesActivity::class.java)
                )
            }
        }
    }

    /**
     * Same pattern as the physical-activity collector, but it starts WaterIntakeActivity once for
     * every navigation event.
     */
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

    /**
     * Each emitted page list opens a new expanded dialog that lists those pages with HOME marked
     * as current. Any dialog opened by an earlier emission stays as it is.
     */
    private class DashboardPageCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            fragment.viewModel.dashboardPages.collect { pages ->
                DialogBuilder(fragment.requireContext())
                    .apply {
                        adapter = BottomRecipesAdapter(
                            context = fragment.requireContext(),
                            dashboardPages = pages,
                            currentPage = PatientDashboardPage.HOME
                        )
                        isExpanded = true
                        // getDimension returns pixels as a Float, and toInt() truncates. For
                        // example, 42.9f becomes a margin of 42 pixels.
                        setMargin(fragment.requireContext().resources.getDimension(R.dimen.dialog_margin).toInt())
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Turns each fitness summary from the fitness data view model into a FitnessSummaryUiState
     * widget, copying type, total, goal and unit unchanged, and passes it to addOrUpdateWidget.
     */
    private class FitnessSummaryObserver(
        private val fragment: PatientDashboardWidgetsFragment
    ) {
        suspend fun observe() {
            // asFlow() emits the LiveData's current value, if it has one, when collection starts,
            // then each later value. So every restart of observe() re-sends the latest summary.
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
