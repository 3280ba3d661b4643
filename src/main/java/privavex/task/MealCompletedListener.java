package privavex.task;

import analytics.AnalyticsTracker;

public final class MealCompletedListener implements wm.d_2 {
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
    ri.e_2.l(privaVexViewModel, "this$0");
    ri.e_2.l(source, "$source");
    AnalyticsTracker.logEvent("food_diary", "meal_completed", source, privaVexViewModel.context, "save_food_diary");
    privaVexViewModel.workManagerScheduler.getPrivaVexSyncWork().enqueue();
  }
}
