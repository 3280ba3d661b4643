package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Puts the given water intake widget into the ui state and leaves the other widgets as they are.
 */
internal class LoadWaterIntakeCoroutine(
    private val this_: PatientDashboardWidgetsViewModel,
    private val waterIntake: DashboardWidgetUiState.WaterIntakeUiState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    fun run() {
        // replace the water intake widget, keep the list ordered and retry until the state is swapped
        do {
            // The value is read fresh on every pass, so a concurrent update is merged in rather
            // than overwritten.
            val prev = this_.uiStateFlow.value
            // Any existing water intake entry is removed first, so the list never holds two of
            // them.
            val rewards = prev.widgets.filterNot { it is DashboardWidgetUiState.WaterIntakeUiState }
            // After the append the list is sorted again, so the new widget takes its comparator
            // position rather than staying last.
            val formatted = rewards.toMutableList().apply { add(waterIntake) }
                .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            val next = prev.copy(
                widgets = formatted
            )
        } while (!this_.uiStateFlow.compareAndSet(prev, next))
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        this_: PatientDashboardWidgetsViewModel,
        waterIntake: DashboardWidgetUiState.WaterIntakeUiState,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(this_, waterIntake)

    /** Launched as a coroutine (PatientDashboardConsumer): the same replacement. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
