package mealcard;

import java.util.List;

import app.dashboard.ActionDispatcher;
import app.dispatch2.MultiActionDispatcher;
import app.meal.model.Meal;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a meal's name into the meal's dashboard card (app/dashboard/MealCardLoader): each component
 * of the meal becomes its card row with its choices (MultiActionDispatcher kind 9), in the meal's
 * order, and the rows, the meal and the name make the current-or-next meal state (ActionDispatcher
 * kind 0). kind 3 is the only form the callers build.
 */
public final class MealCardMapper implements Function<String, SingleSource<Object>> {
    public final PatientDashboardWidgetsViewModel viewModel;
    public final Meal meal;
    public final int kind;

    public MealCardMapper(PatientDashboardWidgetsViewModel viewModel, Meal meal, int kind) {
        this.viewModel = viewModel;
        this.meal = meal;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<Object> apply(String mealName) {
        final List<BelteDor> components = meal.getComponents();
        final MultiActionDispatcher componentMapper = new MultiActionDispatcher(viewModel, 9);
        final Single<List<Object>> rows = Observable.fromIterable(components)
                .concatMapSingle(component -> (SingleSource<Object>) componentMapper.apply(component))
                .toList();
        return rows.map(list -> new ActionDispatcher(meal, mealName, 0).apply(list));
    }
}
