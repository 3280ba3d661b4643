package privavex.task;

import app.privavex.PrivaVexEntity;

import app.privavex.data.PrivaVexMealRepository;

import app.meal.model.Meal;

import entity.BaseEntity;

import vm.o_2;

public final class PrivaVexSaveFunction implements wm.h_2 {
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
    ri.e_2.l(privaVexViewModel, "this$0");
    ri.e_2.l(source, "$source");
    PrivaVexMealRepository mealRepository = privaVexViewModel.privaVexMealRepository;
    Number mealId = meal.id;
    ri.e_2.k(mealId, "meal.id");
    long mealIdValue = mealId.longValue();
    Number privaVexId = privaVexEntity.id;
    ri.e_2.k(privaVexId, "privaVex.id");
    vm.f_2 maybeSource = mealRepository.findMeal(mealIdValue, privaVexId.longValue());
    PrivaVexMealRepository createRepository = privaVexViewModel.privaVexMealRepository;
    // The same diary id is read again for the create call; the null check fails before creating.
    Number createPrivaVexId = privaVexEntity.id;
    ri.e_2.k(createPrivaVexId, "privaVex.id");
    o_2 observable = createRepository.createMeal(meal, createPrivaVexId.longValue());
    MealCompletedListener listener = new MealCompletedListener(privaVexViewModel, source);
    return maybeSource.q(new hn.d_2<>(observable, listener));
  }
}
