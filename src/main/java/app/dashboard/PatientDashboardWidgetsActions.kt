package app.dashboard

import app.meal.model.Meal
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import privavex.MarkPrivaVexMealAsFollowedUseCase

/*
 * The steps the dashboard widgets' buttons (app.dashboard actions) ask of the widgets view model,
 * under the names the actions call. Analytics: a widget's main button logs a widget click, its close
 * button a widget dismissal, the meal and food diary buttons the food diary widget click. Navigation:
 * each suspend step emits the event the fragment collects (see the *Effect / *Coroutine helpers).
 */

/** Click on a widget's main button (product prescription, professional review cards). */
fun PatientDashboardWidgetsViewModel.trackActionEvent(label: String) = onWidgetActionAnalyticsEvent(label)

/** Click on the shopping list card. */
fun PatientDashboardWidgetsViewModel.trackShoppingListOpen(label: String) = onWidgetActionAnalyticsEvent(label)

/** Click on the patient profile card. */
fun PatientDashboardWidgetsViewModel.logAnalyticsScreen(label: String) = onWidgetActionAnalyticsEvent(label)

/** Click on a widget's close button (app review, professional review cards). */
fun PatientDashboardWidgetsViewModel.trackAction(label: String) = onWidgetCloseAnalyticsEvent(label)

/** Click on the shopping list card's close button. */
fun PatientDashboardWidgetsViewModel.trackShoppingListLoad(label: String) = onWidgetCloseAnalyticsEvent(label)

/** Click on the food diary widget ("see more"). */
fun PatientDashboardWidgetsViewModel.trackEvent(label: String) = onPrivaVexWidgetClickAnalyticsEvent(label)

/** Click on a meal of the food diary widget (select, complete_negative). */
fun PatientDashboardWidgetsViewModel.trackMealAction(label: String) = onPrivaVexWidgetClickAnalyticsEvent(label)

/** The app review card was clicked: the review dialog is asked for. */
suspend fun PatientDashboardWidgetsViewModel.logReviewPromptShown() = ApplicationReviewDialogCoroutine(this).run()

/** The product prescription card was clicked: the prescription screen is asked for. */
suspend fun PatientDashboardWidgetsViewModel.openLanbeRo() = openLanbeRoEffect(this)

/** The professional review card was clicked: the review dialog is asked for. */
suspend fun PatientDashboardWidgetsViewModel.askForTeldeTec() = _teldeTecFlow.emit(Unit)

/** The shopping list card was clicked: the shopping lists are asked for. */
suspend fun PatientDashboardWidgetsViewModel.openShoppingListsEffect() = openShoppingListsEffect(this)

/** The patient profile card was clicked: the profile is asked for. */
suspend fun PatientDashboardWidgetsViewModel.openPatientProfile() = openPatientProfileCoroutine(this)

/** A meal of the food diary widget was clicked: that meal of that day is asked for. */
suspend fun PatientDashboardWidgetsViewModel.openPrivaVexMeal(meal: Meal, mealDateTime: LocalDateTime) =
    openPrivaVexMealCoroutine(this, meal, mealDateTime)

/** The steps card's connect button: the Google Fit connection is asked for. */
suspend fun PatientDashboardWidgetsViewModel.connectGoogleFit() = GoogleFitConnectCoroutine(this).run()

/** The next appointment card was clicked: the appointments screen is asked for. */
suspend fun openAppointmentsContinuation(viewModel: PatientDashboardWidgetsViewModel) =
    OpenAppointmentsContinuation(viewModel)()

/** A water reminder status was picked: it is saved (the water card reloads), then announced. */
suspend fun changeNotificationsStatus(
    viewModel: PatientDashboardWidgetsViewModel,
    status: WaterIntakeNotificationsStatus
) {
    ChangeNotificationsStatusContinuation(viewModel, status)()
    UpdateWaterNotificationCoroutine(viewModel, status).run()
}

/** The date and time of the meal to open (UpdatePrivaVexMealActivity's date extra). */
val PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs.date: LocalDateTime
    get() = mealDateTime

/** Marks the meal followed in that day's diary (making the diary meal when there is none yet). */
fun MarkPrivaVexMealAsFollowedUseCase.loadPrivaVexMealByDate(mealId: Long, date: LocalDate, source: String) =
    execute(mealId, date, source)
