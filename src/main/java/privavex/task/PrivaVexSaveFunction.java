/*
 * Finds or creates the meal entry that links an agenda meal to a record. The entry for the meal id
 * and record id is returned when found; otherwise a new one is created. Only creation triggers
 * MealCompletedListener, so an entry that already exists logs no analytics event and enqueues no
 * sync.
 */
package privavex.task;

import app.privavex.PrivaVexEntity;

import app.privavex.data.PrivaVexMealRepository;

import app.meal.model.Meal;

import entity.BaseEntity;

import io.reactivex.rxjava3.core.Single;

public final class PrivaVexSaveFunction implements io.reactivex.rxjava3.functions.Function {
  public final PrivaVexViewModel owner;
  public final Meal meal;
  public final String source;

  public PrivaVexSaveFunction(PrivaVexViewModel owner, Meal meal, String source) {
    this.owner = owner;
    this.meal = meal;
    this.source = source;
  }

  @Override
  public final Object apply(Object privaVex) {
    PrivaVexViewModel privaVexViewModel = this.owner;
    Meal meal = this.meal;
    String source = this.source;
    BaseEntity privaVexEntity = (PrivaVexEntity) privaVex;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privaVexViewModel, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
    PrivaVexMealRepository mealRepository = privaVexViewModel.privaVexMealRepository;
    Number mealId = meal.id;
    // The meal itself is not checked, but a null meal id or record id fails here.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mealId, "meal.id");
    long mealIdValue = mealId.longValue();
    Number privaVexId = privaVexEntity.id;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(privaVexId, "privaVex.id");
    io.reactivex.rxjava3.core.Maybe maybeSource = mealRepository.findMeal(mealIdValue, privaVexId.longValue());
    PrivaVexMealRepository createRepository = privaVexViewModel.privaVexMealRepository;
    Number createPrivaVexId = privaVexEntity.id;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createPrivaVexId, "privaVex.id");
    // createMeal is called on every apply, but switchIfEmpty subscribes to its Single only when
    // findMeal completes empty.
    Single observable = createRepository.createMeal(meal, createPrivaVexId.longValue());
    MealCompletedListener listener = new MealCompletedListener(privaVexViewModel, source);
    return maybeSource.switchIfEmpty(observable.doOnSuccess(listener));
  }
}
