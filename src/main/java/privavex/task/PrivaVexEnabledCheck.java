/*
 * First step of the meal status check: given whether the feature is on, it either starts the
 * lookup chain or yields false. The meal plan version is found by the meal's version id and passed
 * through TaggedCallback(dataLoaderManager, 3). Boolean.FALSE is given to it through j, and the
 * result goes to DataLoaderFunction kind 0 with the same meal and date.
 */
package privavex.task;

import java.time.LocalDate;

import auth.TaggedCallback;

import io.reactivex.rxjava3.core.Single;

import app.meal.model.Meal;

public final class PrivaVexEnabledCheck implements io.reactivex.rxjava3.functions.Function {
  public final PrivaVexMealChecker owner;
  public final Meal meal;
  public final LocalDate date;

  public PrivaVexEnabledCheck(PrivaVexMealChecker owner, Meal meal, LocalDate date) {
    this.owner = owner;
    this.meal = meal;
    this.date = date;
  }

  @Override
  public final Object apply(Object o) {
    PrivaVexMealChecker dataLoaderManager = this.owner;
    Meal agendaEntryMeal = this.meal;
    LocalDate date = this.date;
    Boolean isPrivaVexEnabled = (Boolean) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataLoaderManager, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agendaEntryMeal, "$meal");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isPrivaVexEnabled, "isPrivaVexEnabled");
    // With the feature off, no repository is touched.
    return isPrivaVexEnabled.booleanValue()
        ? dataLoaderManager
            .mealPlanVersionRepository
            .findById(agendaEntryMeal.mealPlanVersionId)
            .g(new TaggedCallback(dataLoaderManager, 3))
            .j(Boolean.FALSE)
            .g(new DataLoaderFunction(dataLoaderManager, agendaEntryMeal, date, 0))
        : o_2.o(Boolean.FALSE);
  }
}
