package app.privavex.data;

import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

/**
 * Stored meals of the food diaries (PrivaVexMeal rows): create, find, observe, update and sync.
 */
public interface PrivaVexMealRepository {

  /** Sets the time of the diary meal with this id; empty when there is no such meal. */
  Maybe<PrivaVexMeal> updateMealTime(long id, Date newTime);

  /** The meals of one diary that are not deleted. */
  Single<List<PrivaVexMeal>> getMeals(long privaVexId);

  /** Sends the meals that are not synced yet. */
  Completable syncMeals();

  /** Uploads, or deletes on the server, the photos changed on this device of the meals the server knows. */
  Completable syncMealImages();

  /** A diary meal whose time lies between the two instants (milliseconds); empty when none. */
  Maybe<PrivaVexMeal> findMealBetween(long toTime, long fromTime);

  /** Adds a diary meal for a meal plan meal to the diary with this id. */
  Single<PrivaVexMeal> createMeal(Meal meal, long privaVexId);

  /** The diary meal made for the meal plan meal mealId in the diary privaVexId; empty when none. */
  Maybe<PrivaVexMeal> findMeal(long mealId, long privaVexId);

  /** Same lookup as {@link #findMeal(long, long)}. */
  default Maybe<PrivaVexMeal> findMealEntry(long mealId, long privaVexId) {
    return findMeal(mealId, privaVexId);
  }

  /** The meals of one diary, read once per subscription. */
  default Observable<List<PrivaVexMeal>> observeMeals(long privaVexId) {
    return getMeals(privaVexId).toObservable();
  }

  /** The diary meal with this server id, its like time set to likedAt (null: unliked) and stored. */
  Maybe<PrivaVexMeal> loadMeal(long remoteId, Date likedAt);

  /** The diary meal with this server id, with its diary (mealPlan) attached; an error when none. */
  Single<PrivaVexMeal> getPrivaVexMeal(long remoteId);
}
