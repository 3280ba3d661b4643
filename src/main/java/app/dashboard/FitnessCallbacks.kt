package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

// The buttons of the fitness cards that FitnessStateCombiner builds: the "new feature" card
// (open, dismiss) and the fitness data card (connect, more info, data type changed).

/** Opens the fitness feature from its new-feature card; the click is logged first. */
class FitnessFeaturePrimaryCallback(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.onNewFeatureWidgetClickAnalyticsEvent("fitness")
    // Runs in viewModelScope, so it is cancelled once the ViewModel is cleared.
    viewModel.viewModelScope.launch { viewModel.openFitnessDataEvents.emit(Unit) }
  }
}

/** Dismisses the fitness new-feature card: the dismissal is logged and the widgets reload. */
class FitnessFeatureSecondaryCallback(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.onNewFeatureWidgetDismissAnalyticsEvent("fitness")
    viewModel.refreshWidgets()
  }
}

/** The fitness card's connect button: asks the screen to connect Google Fit. */
class FitnessPrimaryCallback(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.viewModelScope.launch { viewModel.googleFitConnectEvents.emit(Unit) }
  }
}

/** The fitness card's more-info button: asks the screen to open the fitness data. */
class FitnessSecondaryCallback(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.viewModelScope.launch { viewModel.openFitnessDataEvents.emit(Unit) }
  }
}

/** The fitness card's data type selector: the card is updated to the chosen type. */
class FitnessTertiaryCallback(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : (FitnessDataType) -> Unit {
  override fun invoke(type: FitnessDataType) {
    viewModel.viewModelScope.launch { FitnessDataTypeChangedContinuation(viewModel, type)() }
  }
}
