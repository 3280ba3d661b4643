/*
 * Loads the meals of one meal plan for the captured patient. It casts what result.a() returns to a
 * Meal and fetches the plan's meals from the view model's mealRepository. A MealPlanMealsFunction
 * built with that meal, the patient and 0 then runs in the chain, and
 * DashboardFunctions.mealsMapper maps the output.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.patient.Patient;
import auth.DashboardFunctions;
import app.dispatch2.FunctionDispatcher;
import app.meal.model.Meal;

public final class PridaVelLoader implements Function {
    public final PridaVelViewModel viewModel;
    public final long mealPlanId;
    public final Patient patient;

    public PridaVelLoader(PridaVelViewModel pridaVelViewModel, long mealPlanId, Patient patient) {
        this.viewModel = pridaVelViewModel;
        this.mealPlanId = mealPlanId;
        this.patient = patient;
    }

    @Override
    public final Object apply(Object obj) {
        PridaVelViewModel pridaVelViewModel = this.viewModel;
        long mealPlanId = this.mealPlanId;
        Patient patient = this.patient;
        vm.i_2 result = (vm.i_2) obj;
        Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
        // A null patient fails here, before the repository is queried.
        Intrinsics.checkNotNullExpressionValue(patient, "patient");
        Meal meal = (Meal) result.a();
        return pridaVelViewModel.mealRepository.getByMealPlanId(mealPlanId).l(FunctionDispatcher.MODE_4).f(new MealPlanMealsFunction(pridaVelViewModel, meal, patient, 0)).q().p(DashboardFunctions.mealsMapper);
    }
}
