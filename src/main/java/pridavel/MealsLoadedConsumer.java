/*
 * Receives the meals loaded for one meal plan version, stores them in the view model's mealsCache
 * under the captured mealPlanId, then hands them to onVersionMealsLoaded.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import java.util.List;
import java.util.Map;

public final class MealsLoadedConsumer implements Consumer {
    public final PridaVelViewModel viewModel;
    public final long mealPlanId;

    public MealsLoadedConsumer(PridaVelViewModel pridaVelViewModel, long mealPlanId) {
        this.viewModel = pridaVelViewModel;
        this.mealPlanId = mealPlanId;
    }

    @Override
    public final void accept(Object obj) {
        PridaVelViewModel pridaVelViewModel = this.viewModel;
        long mealPlanId = this.mealPlanId;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
        Long boxedMealPlanId = mealPlanId;
        Map map = pridaVelViewModel.mealsCache;
        Intrinsics.checkNotNullExpressionValue(list, "meals");
        // The list is cached before the callback runs, so the cache already holds it when
        // onVersionMealsLoaded executes; an earlier entry for the same id is replaced.
        map.put(boxedMealPlanId, list);
        pridaVelViewModel.onVersionMealsLoaded(list, mealPlanId);
    }
}
