package app.privavex.data;

import java.util.concurrent.Callable;

public final class ReadMealsBetweenCallable implements Callable {

  public final PrivaVexMealRepositoryImpl repository;
  public final long fromTime;
  public final long toTime;

  public ReadMealsBetweenCallable(PrivaVexMealRepositoryImpl repository, long fromTime, long toTime) {
    this.repository = repository;
    this.fromTime = fromTime;
    this.toTime = toTime;
  }

  @Override
  public Object call() {
    // Arguments go to the DAO in (fromTime, toTime) order as stored here.
    for (Object row : repository.mealDao.loadAll()) {
      app.lanmedex.PrivaVexMeal meal = (app.lanmedex.PrivaVexMeal) row;
      org.joda.time.DateTime dateTime = meal.getDateTime();
      if (!meal.isSkipped && dateTime != null && dateTime.getMillis() >= fromTime && dateTime.getMillis() <= toTime) {
        return meal;
      }
    }
    return null;
  }
}
