package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.teldetec.listener.TeldeTecDialog

/**
 * Binds every view-model flow to the fragment; each flow runs in its own child coroutine of the
 * given scope, so cancelling that scope stops all collectors together.
 */
internal class ObserveViewModelCoroutine(private val this_: PatientDashboardWidgetsFragment) {
    /**
     * Call once per scope; a second call on a live scope starts duplicate collectors and every
     * event is handled twice.
     */
    fun observe(scope: CoroutineScope) {
        // Separate launches are required because collect suspends until its flow completes, so
        // sequential collects would block every later flow.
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
        // The map and distinctUntilChanged mean the views refresh only when the conversations flag
        // actually flips, not on every ui state emission.
        scope.launch {
            // Repeated equal values are dropped, for example true, true, false emits only true,
            // false.
            val hasConversationsEnabledFlow = this_.viewModel.uiState.map { it.hasConversationsEnabled }.distinctUntilChanged()
            hasConversationsEnabledFlow.collect(FragmentFlagCollector(this_))
        }
        // Review events carry no data, so the collector decides for itself whether a dialog is
        // needed.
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
     * Stores the flag on the fragment before calling updateViews, so the redraw reads the new
     * value.
     */
    class FragmentFlagCollector(private val delegate: PatientDashboardWidgetsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val it = value
            this.delegate.hasConversations = it
            this.delegate.updateViews()
        }
    }

    /**
     * Opens at most one visible review dialog at a time; events that arrive while one is shown are
     * dropped.
     */
    class ReviewDialogCollector(private val delegate: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // only open the review dialog when none is currently shown
            if (this.delegate.reviewDialog == null ||
                !(this.delegate.reviewDialog?.isVisible ?: false)
            ) {
                // A dialog that exists but is hidden is replaced by a fresh instance rather than
                // shown again.
                this.delegate.reviewDialog = TeldeTecDialog()
                // The fixed tag lets the fragment manager find this dialog; it is shown on the
                // parent manager, so it belongs to the host and not to this fragment.
                this.delegate.reviewDialog?.show(this.delegate.parentFragmentManager, "professional_review_dialog_tag")
            }
        }
    }
}
