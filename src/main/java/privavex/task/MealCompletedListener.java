/*
 * Runs when PrivaVexSaveFunction has just created a meal entry. It logs a meal-completed analytics
 * event tagged with the source, then enqueues a sync through the work manager scheduler; the
 * created meal passed in is not read.
 */
package privavex.task;

import app.callback.MeasurementHelper;

public final class MealCompletedListener implements io.reactivex.rxjava3.functions.Consumer {
  public final PrivaVexViewModel owner;
  public final String source;

  public MealCompletedListener(PrivaVexViewModel owner, String source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void accept(Object privaVexMeal) {
    PrivaVexViewModel privaVexViewModel = this.owner;
    String source = this.source;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privaVexViewModel, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
    MeasurementHelper.logAnalyticsEvent("food_diary", "meal_completed", source, privaVexViewModel.analyticsLogger, "save_food_diary");
    privaVexViewModel.workManagerScheduler.enqueuePrivaVexSync().enqueue();
  }
}
