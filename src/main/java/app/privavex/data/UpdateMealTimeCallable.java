/*
 * Sets a stored meal's hour and minute from a Date and marks it unsynced so syncMeals picks it up;
 * updateMealTime runs this on the io scheduler.
 */
package app.privavex.data;

import app.lanmedex.PrivaVexMeal;

import java.util.Date;
import java.util.concurrent.Callable;

public final class UpdateMealTimeCallable implements Callable {

  public final PrivaVexMealRepositoryImpl repository;
  public final long mealId;
  public final Date time;

  @Override
  public Object call() {
    PrivaVexMeal meal = (PrivaVexMeal) repository.mealDao.load(mealId);
    if (meal != null) {
      // Joda reads the Date in the default time zone: 14:05:30 stores hour 14 and minutes 5, and
      // the seconds are dropped.
      meal.hour = new org.joda.time.DateTime(time).getHourOfDay(); meal.minutes = new org.joda.time.DateTime(time).getMinuteOfHour(); meal.isSynced = false;
      repository.mealDao.updateInTx(new PrivaVexMeal[]{meal});
    }
    // A missing id returns null, which the Maybe in updateMealTime treats as empty.
    return meal;
  }

  public UpdateMealTimeCallable(PrivaVexMealRepositoryImpl repository, long mealId, Date time) {
    this.repository = repository;
    this.mealId = mealId;
    this.time = time;
  }
}
