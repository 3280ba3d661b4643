/*
 * Bundles several small RxJava mapping steps in one class, and the kind passed to the constructor
 * selects the step. The two-argument apply pairs two Measurements for kind 3 and builds
 * SeeAllGoals from two lists for every other kind. The one-argument apply handles kinds 0 to 2 and
 * treats every other kind as a meal list.
 */
package app.privavex.data;

import logging.Logger;
import app.meal.model.Meal;
import app.calretra.CalreTraTime;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import kotlin.collections.CollectionsKt;
import measurement.Measurement;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

public final class MealMapper implements Function, BiFunction {

  public static final MealMapper ERROR_MAPPER = new MealMapper(0);

  public static final MealMapper MEALS_PASSTHROUGH = new MealMapper(1);

  public static final MealMapper MINUTES_MAPPER = new MealMapper(2);

  public static final MealMapper TIME_RANGE_MAPPER = new MealMapper(3);

  public static final MealMapper GOAL_PAIR_COMBINER = new MealMapper(4);

  public static final MealMapper GOALS_COMBINER = new MealMapper(5);

  /**
   * Chooses the branch in both apply methods; any value not matched by a case falls to the default
   * branch.
   */
  public final int kind;

  @Override
  public Object apply(Object object, Object object2) {
    switch (kind) {
      default:
        return new RecommendationsViewModel.SeeAllGoals((List)object, (List)object2);
      case 3: 
        return new kotlin.Pair<>((Measurement)object, (Measurement)object2);
    }
  }

  @Override
  public Object apply(Object object) {
    switch (kind) {
      default:
        // Uses list positions, not a min/max search: the first meal's time fills the first slot
        // and the last meal's time the second, so list order decides the range. A single meal
        // gives both slots the same time, and an empty list yields Maybe.empty().
        List<Meal> meals = (List<Meal>)object;
        return !meals.isEmpty() ? Maybe.just(new kotlin.Pair<>(
            com.google.gson.internal.d_2.B(((Meal)CollectionsKt.first(meals)).getLowerTimeWithoutTimeZone()).toLocalTime(),
            com.google.gson.internal.d_2.B(((Meal)CollectionsKt.last(meals)).getLowerTimeWithoutTimeZone()).toLocalTime()))
            : Maybe.empty();
      case 0: 
        // The throwable is logged and then re-emitted as a Maybe error, so the downstream chain
        // fails with that same exception.
        Throwable th = (Throwable)object;
        Logger.getInstance().recordException(th);
        Objects.requireNonNull(th, "throwable is null");
        return Maybe.error(th);
      case 1: 
        // The list passes through unchanged, so this kind acts as an identity map.
        List<Meal> meals2 = (List<Meal>)object;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        return meals2;
      case 2: 
        CalreTraTime calreTraTime = (CalreTraTime)object;
        // The conversion truncates toward zero: a delay of 90,000 ms gives 1 minute, and 59,999 ms
        // gives 0.
        return TimeUnit.MILLISECONDS.toMinutes(calreTraTime.delayMillis);
    }
  }

  public MealMapper(int kind) {
    this.kind = kind;
  }
}
