package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

// The buttons of the cards that FitnessStateCombiner builds: the product prescription card
// (app/conversation3/DelegatingCallback kind 7: open, dismiss) and the fitness data card (connect,
// more info, data type changed).

/** The product prescription card's button: opens the product prescription (LanbeRoAction). */
class FitnessFeaturePrimaryCallback(
    viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit by LanbeRoAction(viewModel)

/** The product prescription card's close button: the card is dismissed (LanbeRoLoadAction). */
class FitnessFeatureSecondaryCallback(
    viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit by LanbeRoLoadAction(viewModel)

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
