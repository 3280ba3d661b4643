package privavex.task;

import app.privavex.PrivaVexEntity;

import app.privavex.data.PrivaVexMealRepository;

import app.meal.model.Meal;

import entity.BaseEntity;

import privavex.mapping.PrivaVexMealMappers;

public final class MealPrivaVexMapper implements wm.h_2 {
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

    ri.e_2.l(dataLoaderManager, "this$0");
    ri.e_2.l(agendaEntryMeal, "$meal");

    PrivaVexMealRepository mealRepository = dataLoaderManager.privaVexMealRepository;
    Number mealId = agendaEntryMeal.id;
    ri.e_2.k(mealId, "meal.id");
    // Both ids are unboxed here, so a null meal or diary id fails before the lookup.
    long mId = mealId.longValue();
    Number mSubId = privaVexEntity.id;
    ri.e_2.k(mSubId, "privaVex.id");
    return mealRepository.findMeal(mId, mSubId.longValue()).m(PrivaVexMealMappers.TO_STATUS);
  }
}
