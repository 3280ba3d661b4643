package app.dashboard;

import androidx.lifecycle.ViewModelKt;

import app.meal.model.Meal;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Opens one meal of the food diary widget: sends the meal's id and time as an open-meal event of
 * the view model, in its scope.
 */
public final class SelectMealAction implements Function0<Unit> {
    public final PatientDashboardWidgetsViewModel viewModel;
    public final Meal meal;
    public final LocalDateTime mealDateTime;

    public SelectMealAction(PatientDashboardWidgetsViewModel viewModel, Meal meal, LocalDateTime mealDateTime) {
        this.viewModel = viewModel;
        this.meal = meal;
        this.mealDateTime = mealDateTime;
    }

    @Override
    public Unit invoke() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OpenPrivaVexMealCoroutineKt.openPrivaVexMealCoroutine(viewModel, meal, mealDateTime, continuation));
        return Unit.INSTANCE;
    }
}
