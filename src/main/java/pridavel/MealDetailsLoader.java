/*
 * Builds the UI state for one meal from its display name. It fetches the meal's components from
 * the view model's belteDorRepository by meal id and runs them through the chained steps. The
 * resulting list goes to a MealResultMapper together with the name. The view model, meal, flag and
 * original meal are captured at construction and passed on unchanged to that mapper.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import app.dispatch2.MultiActionDispatcher;
import listmapping.ResultListMapper;
import app.conversation2.MappingFunction;
import app.meal.model.Meal;
import app.beltedor.BelteDorOrderComparator;

public final class MealDetailsLoader implements Function {
    public final PridaVelViewModel viewModel;
    public final Meal meal;
    public final boolean flag;
    public final Meal original;

    public MealDetailsLoader(PridaVelViewModel pridaVelViewModel, Meal meal, boolean flag, Meal originalMeal) {
        this.viewModel = pridaVelViewModel;
        this.meal = meal;
        this.flag = flag;
        this.original = originalMeal;
    }

    @Override
    public final Object apply(Object obj) {
        PridaVelViewModel pridaVelViewModel = this.viewModel;
        Meal meal = this.meal;
        boolean flag = this.flag;
        Meal originalMeal = this.original;
        // The incoming value is the meal's display name; it is not checked here, but
        // MealResultMapper rejects a null name when it builds the state.
        String mealName = (String) obj;
        Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
        Intrinsics.checkNotNullParameter(meal, "$meal");
        // A meal without an id fails the check below before the repository is queried.
        Number number = meal.id;
        Intrinsics.checkNotNullExpressionValue(number, "meal.id");
        // Components are sorted by BelteDorOrderComparator before they are mapped, so the
        // list in the UI state keeps that order.
        return pridaVelViewModel.belteDorRepository.getByMealId(number.longValue()).l(MappingFunction.INSTANCE).n(new BelteDorOrderComparator()).f(new MultiActionDispatcher(pridaVelViewModel, 5)).q().p(ResultListMapper.INSTANCE).p(new MealResultMapper(meal, mealName, flag, originalMeal, pridaVelViewModel));
    }
}
