package app.dashboard

import android.net.Uri
import app.analytics.AnalyticsLogger
import analytics.EventProperties
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import usecase.UpdateWaterIntakeNotificationStatusUseCase

/*
 * Steps and values the widget card actions of app.dashboard ask for, under the names they call
 * (beside PatientDashboardWidgetsActions.kt).
 */

/** Whether pull to refresh is offered: not while the dashboard is starting (SwipeRefreshEnabledCollector). */
data class DashboardWidgetState(val isEnabled: Boolean)

val PatientDashboardWidgetsViewModel.dashboardWidgetState: Flow<DashboardWidgetState>
    get() = uiState.map { state -> DashboardWidgetState(isEnabled = !state.isStarting) }

/** The shopping list card among the widgets: the new-feature card that ShoppingListLoadAction closes. */
object ShoppingListUiState {
    fun matches(widget: dashboardwidgets.DashboardWidgetItemUiState): Boolean =
        widget is DashboardWidgetUiState.NewFeatureUiState && widget.onDismiss is ShoppingListLoadAction
}

/** Errors of the dashboard's Rx steps; kind 0: the widgets view model handles it. */
class ErrorCallback(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            0 -> (target as PatientDashboardWidgetsViewModel).handleError(error)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}

/** Saves a water reminder status picked on the water card (source: where it was picked). */
fun UpdateWaterIntakeNotificationStatusUseCase.updateWaterIntakeStatus(
    waterIntakeNotificationsStatus: WaterIntakeNotificationsStatus,
    source: String,
): Completable = invoke(waterIntakeNotificationsStatus, source)

/** A link to open (the payment page of an appointment). */
suspend fun PatientDashboardWidgetsViewModel.openUrlEffect(uri: Uri) = openUrlEffect(this, uri)

/** An analytics event of a dashboard card. */
fun <T> AnalyticsLogger.trackEvent(event: String, properties: EventProperties<T>) = logEvent(event, properties)

/** Meals can be registered (in the food diary) by this patient. */
val co.torravel.nutrium.patient.Patient.mealRegistrationEnabled: Boolean
    get() = privaVexEnabled

/** Click on the patient photo card's close button. */
fun PatientDashboardWidgetsViewModel.logAnalyticsEvent(label: String) = onWidgetCloseAnalyticsEvent(label)

/** Closes the patient photo card: the dismissal is stored (blocking: LoadPatientProfileAction runs it in a Completable). */
class PatientProfileLoader(private val model: PatientDashboardWidgetsViewModel) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        model.patientStore.clearCurrent()
    }
}

/** The patient photo card was closed: the widgets reload without it. */
fun PatientDashboardWidgetsViewModel.showSnackbar() {
    refreshWidgets()
}

/** The product prescription card was closed: the widgets reload without it. */
fun PatientDashboardWidgetsViewModel.startLanbeRo() {
    refreshWidgets()
}

/** Closing the product prescription card stores the dismissal (LanbeRoLoadAction runs it off the main thread). */
val PatientDashboardWidgetsViewModel.patientInMediaSdkUseCase: () -> Unit
    get() = { patientStore.clearAll() }
