package app.privavex.data;

import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;

import java.util.concurrent.Callable;

public final class InsertMealCallable implements Callable {

  public final PrivaVexMealRepositoryImpl repository;
  public final Meal meal;
  public final long time;

  @Override
  public Object call() {
    PrivaVexMeal privaVexMeal = new PrivaVexMeal(meal);
    // The time argument is stored as privaVexId; createMeal passes the diary id in this slot.
    privaVexMeal.planId = time;
    repository.mealDao.upsert(privaVexMeal);
    return privaVexMeal;
  }

  public InsertMealCallable(PrivaVexMealRepositoryImpl repository, Meal meal, long time) {
    this.repository = repository;
    this.meal = meal;
    this.time = time;
  }
}
