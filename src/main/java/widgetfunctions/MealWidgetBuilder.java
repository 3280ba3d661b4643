package widgetfunctions;

import app.meal.model.Meal;

import co.torravel.nutrium.beltedor.BelteDor;

import dashboardwidgets.DashboardWidgetItemUiState;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 0: the meal card's components -> the dashboard's meal widget item for the meal
 * (app.di.MappingFunction kind 3); label is the text the card was loaded for (the meal's name).
 */
public final class MealWidgetBuilder implements Function<List<BelteDor>, DashboardWidgetItemUiState> {
    public final Meal meal;
    public final String label;
    public final int kind;

    public MealWidgetBuilder(Meal meal, String label, int kind) {
        this.meal = meal;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public DashboardWidgetItemUiState apply(List<BelteDor> components) {
        switch (kind) {
            case 0:
                return new DashboardWidgetItemUiState.MealUiState(meal, components);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
