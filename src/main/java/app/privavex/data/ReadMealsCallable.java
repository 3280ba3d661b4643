/*
 * Wraps the DAO query for getMeals, so the lookup by mealId runs when the Single is subscribed, on
 * the io scheduler, with false as the query's second argument.
 */
package app.privavex.data;

import java.util.concurrent.Callable;

public final class ReadMealsCallable implements Callable {

  public final PrivaVexMealRepositoryImpl repository;
  public final long mealId;

  public ReadMealsCallable(PrivaVexMealRepositoryImpl repository, long mealId) {
    this.repository = repository;
    this.mealId = mealId;
  }

  @Override
  public Object call() {
    return repository.mealDao.queryNotDeleted(mealId, false);
  }
}
