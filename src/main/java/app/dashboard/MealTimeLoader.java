/*
 * Turns a day and meal pair into a stream of card states for that meal, and separately marks
 * widget loading as finished. apply keeps the day from the pair and the meal's time truncated to
 * minutes, then maps each name the repository emits through DashboardMapper kind 0.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.meal.model.Meal;

import kotlin.Pair;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
public final class MealTimeLoader implements Action, Function {
    public final PatientDashboardWidgetsViewModel viewModel;

    public MealTimeLoader(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        LocalDate localDate = (LocalDate) pair.getFirst();
        Meal meal = (Meal) pair.getSecond();
        // The time comes from the meal's UTC date, and the day from the pair: a meal at 08:15:40
        // paired with a given day becomes that day at 08:15.
        LocalDateTime mealDateTime = localDate.atTime(DateTimeUtils.toLocalTime2(meal.getUtcDate()).truncatedTo(ChronoUnit.MINUTES));
        return patientDashboardWidgetsViewModel.repository.observeMealName(meal).map(new DashboardMapper(meal, mealDateTime, patientDashboardWidgetsViewModel, localDate, 0));
    }

    @Override
    public final void run() {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        // Both flags are set before updateWidgets, so the refresh sees a finished load rather than
        // one still running.
        patientDashboardWidgetsViewModel.isLoading = false;
        patientDashboardWidgetsViewModel.hasLoaded = true;
        patientDashboardWidgetsViewModel.updateWidgets();
    }
}
