package dashboardwidgets

import app.appointment.AppointmentWithPayment
import app.meal.model.Meal
import java.time.LocalDate
import co.torravel.nutrium.beltedor.BelteDor
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patient.Patient

/**
 * One widget of the patient dashboard as PatientDashboardWidgetsViewModel keeps it in
 * PatientDashboardWidgetsUiState.widgets. typeId is the widget's slot (one widget per slot):
 * PrivaVex 0, meal 1, new feature 2, water intake 3, next appointment 4, fitness 5, TeldeTec 6.
 * The ready-to-draw cards (app.dashboard.DashboardWidgetUiState) are items too; the items below
 * carry the data the view model read, from which it builds those cards (toCard) before they are
 * shown. TeldeTecUiState has no card of its own: the professional review card is the new-feature
 * card that DashboardLoader picks.
 */
abstract class DashboardWidgetItemUiState {
    abstract val typeId: Long

    /** The new-feature card offered to the current patient (DashboardLoader picks which one). */
    data class NewFeatureUiState(val patient: Patient) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 2
    }

    /** The next appointment of the patient, with its payment request if any. */
    data class NextAppointmentUiState(
        val nextAppointment: AppointmentWithPayment,
        val patient: Patient,
    ) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 4
        val canceled: Boolean get() = nextAppointment.appointment.isCanceled
    }

    /** Today's water intake (ml) against the daily goal (ml), in the patient's unit and container. */
    data class WaterIntakeUiState(
        val dailyIntake: Float,
        val unit: String,
        val liquidContainerType: LiquidContainerType,
        val dailyGoal: Float,
        val notificationsStatus: WaterIntakeNotificationsStatus,
        val notificationsEnabled: Boolean,
    ) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 3
        val goalReached: Boolean get() = dailyIntake >= dailyGoal
    }

    /** Whether the professional review (TeldeTec) widget is shown. */
    data class TeldeTecUiState(val show: Boolean) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 6
    }

    /** The current meal of the meal plan with its components. */
    data class MealUiState(val meal: Meal, val components: List<BelteDor>) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 1
    }

    /** The meals of that day (of the meal plan) that the food diary card asks about. */
    data class PrivaVexUiState(val date: LocalDate, val meals: List<Meal>) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 0
    }

    /** Today's steps, and whether the fitness account is connected. */
    data class StepsUiState(val isConnected: Boolean, val steps: Double) : DashboardWidgetItemUiState() {
        override val typeId: Long get() = 5
    }
}
