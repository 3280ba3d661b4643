/*
 * Maps a record found for a date to the status of the meal entry that links the agenda meal to
 * that record, for kind 0 of DataLoaderFunction. The meal id and the record id are the lookup key
 * in the meal repository, and whatever findMeal yields is converted through
 * PrivaVexMealMappers.TO_STATUS.
 */
package privavex.task;

import app.privavex.PrivaVexEntity;

import app.privavex.data.PrivaVexMealRepository;

import app.meal.model.Meal;

import entity.BaseEntity;

import privavex.mapping.PrivaVexMealMappers;

public final class MealPrivaVexMapper implements io.reactivex.rxjava3.functions.Function {
  public final PrivaVexMealChecker owner;
  public final Meal meal;

  public MealPrivaVexMapper(PrivaVexMealChecker owner, Meal meal) {
    this.owner = owner;
    this.meal = meal;
  }

  @Override
  public final Object apply(Object privaVex) {
    PrivaVexMealChecker dataLoaderManager = this.owner;
    BaseEntity agendaEntryMeal = this.meal;
    BaseEntity privaVexEntity = (PrivaVexEntity) privaVex;

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataLoaderManager, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agendaEntryMeal, "$meal");

    PrivaVexMealRepository mealRepository = dataLoaderManager.privaVexMealRepository;
    Number mealId = agendaEntryMeal.id;
    // A null meal id or record id fails its check before any lookup runs.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mealId, "meal.id");
    long mId = mealId.longValue();
    Number mSubId = privaVexEntity.id;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mSubId, "privaVex.id");
    return mealRepository.findMeal(mId, mSubId.longValue()).m(PrivaVexMealMappers.TO_STATUS);
  }
}
