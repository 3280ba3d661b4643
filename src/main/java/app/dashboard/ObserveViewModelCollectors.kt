package app.dashboard

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.AsyncListDiffer
import app.databinding.ListScreenViews
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.ConversationCategory
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import dashboardwidgets.DashboardWidgetItemUiState
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The collectors that ObserveViewModelCoroutine.observe(scope) starts, and the adapters that let it
 * start the coroutine classes (which collect their own flow) as collectors of the flow it names.
 */

/** A fitness summary for the fitness card: the fitness widget shows it (FitnessSummaryCoroutine). */
internal class SummaryCollector(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState> {
    override suspend fun emit(value: DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState) =
        FitnessSummaryCoroutine(fragment.viewModel, value).run()
}

/** The food diary card's history button: the food diaries screen opens. */
internal class HistoryCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = FoodDiariesNavCollector(fragment).emit(value)
}

/** A conversation category picked in the floating menu: a new conversation of it opens. */
internal class OpenConversationCollector(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<ConversationCategory> {
    override suspend fun emit(value: ConversationCategory) =
        ConversationNavCollector.ConversationEmitter(fragment).emit(value)
}

/** The measurements action of the floating menu. */
internal class ProgressUserSummaryCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = MeasurementLaunchCollector.MeasurementLaunchEmitter(fragment).emit(value)
}

/** The shopping list card: the shopping lists open. */
internal class ProgressProductItemsCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = ShoppingListNavigator(fragment).emit(value)
}

/** A meal of the food diary card was marked as followed: the patient is told. */
internal class SendMessageEventCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(fragment.requireContext(), R.string.notification_meal_action_followed, Toast.LENGTH_SHORT).show()
    }
}

/** The water card's notifications button when notifications are off: the app's notification settings open. */
internal class CameraPermissionRequestCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
        )
    }
}

/** The professional review widget was dismissed: a review dialog still open goes away. */
internal class CloseCameraCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.reviewDialog?.dismissAllowingStateLoss()
        fragment.reviewDialog = null
    }
}

/** A water intake was logged from the dashboard: the patient is told. */
internal class WidgetsCompletionCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(fragment.requireContext(), R.string.activity_record_water_intake_saved, Toast.LENGTH_SHORT).show()
    }
}

/** A widget failed to load: a retry bar is shown. */
internal class MessageBubbleCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = fragment.showRetryMessage()
}

/** The app review card's close button: the confirm-close dialog. */
internal class NewConfirmationDialogCollector(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<CloseApplicationReviewWidgetUiState> {
    override suspend fun emit(value: CloseApplicationReviewWidgetUiState) = CloseWidgetDialogEmitter(fragment).emit(value)
}

/** The sync work of a refresh was enqueued (appointmentUpdates): the appointments are fetched. */
internal class FinishConfirmationDialogCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = AppointmentUpdateEmitter(fragment).emit(value)
}

/** The choices of a confirm dialog (ConfirmDismissDialogCollector): each button runs one. */
data class DialogChoices(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
)

// The coroutine classes collect their own flow (the one observe(scope) names for them).
internal suspend fun Flow<*>.collect(collector: WaterIntakeStatusCoroutine) = collector.run()

internal suspend fun Flow<*>.collect(collector: ConnectedStateCoroutine) = collector.run()

internal suspend fun Flow<*>.collect(collector: PatientDashboardObserveCoroutine) = collector.run()

internal suspend fun Flow<*>.collect(collector: ObservePatientDashboardFlowCollector) = collector()

// These register LiveData observers bound to the view: once per emission of the flow.
internal suspend fun Flow<Unit>.collect(collector: FitnessDataObserveCoroutine) = collect { collector.run() }

internal suspend fun Flow<Unit>.collect(collector: FitnessEventObserveCoroutine) = collect { collector.run() }

/** The connection state of the fitness source (checkConnection posts it). */
val FitnessDataViewModel.isConnected: LiveData<Boolean>
    get() = loading

/** The fitness data of the selected type and range, with the type's daily goal. */
val FitnessDataViewModel.fitnessSummary: LiveData<FitnessSummary>
    get() = mergedResults.map { result ->
        FitnessSummary(result.type, result.value, result.type.defaultValue, result.unit)
    }

/** One fitness reading of the fitness card. */
data class FitnessSummary(
    val fitnessDataType: FitnessDataType,
    val total: Double,
    val goal: Double,
    val unitOfMeasurement: UnitOfMeasurement?,
)

/** The starting indicator and the quick actions menu of the dashboard's views. */
val ListScreenViews.fragmentPatientDashboardWidgetsStarting get() = progressIndicator
val ListScreenViews.fragmentPatientDashboardQuickActions get() = fabMenu

private val widgetCardMappers =
    WeakHashMap<AsyncListDiffer<*>, (List<DashboardWidgetItemUiState>) -> List<PatientDashboardWidgetUiState>>()

/** How the widget items of the view model become cards of this list (the fragment sets it). */
fun AsyncListDiffer<PatientDashboardWidgetUiState>.setCardMapper(
    mapper: (List<DashboardWidgetItemUiState>) -> List<PatientDashboardWidgetUiState>
) {
    widgetCardMappers[this] = mapper
}

/** Shows the widget items as cards; the callback runs once the list is committed. */
fun AsyncListDiffer<PatientDashboardWidgetUiState>.submitList(
    items: List<DashboardWidgetItemUiState>,
    commitCallback: () -> Unit,
) {
    val mapper = widgetCardMappers[this]
    val cards = mapper?.invoke(items)
        ?: items.filterIsInstance<DashboardWidgetUiState>().map { it.toWidgetUiState() }
    submitList(cards, Runnable { commitCallback() })
}
