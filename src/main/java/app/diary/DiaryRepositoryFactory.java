/*
 * Dagger factory that builds a new MealPlanNotificationsDependencies on every get from four
 * providers: the meal plan observer, the meal manager, the week day manager and the meal plan
 * version manager.
 */
package app.diary;

import app.di3.ObserveMealPlans;
import app.recipe.factory.MealPlanVersionWeekDayManager;
import app.meal2.MealManager;
import app.mealplan.MealPlanVersionManager;

public final class DiaryRepositoryFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<ObserveMealPlans> diaryRepository;
  public final javax.inject.Provider<MealManager> profileRepository;
  public final javax.inject.Provider<MealPlanVersionWeekDayManager> nutritionRepository;
  public final javax.inject.Provider<MealPlanVersionManager> reminderRepository;

  /**
   * Stores the providers without calling them; they are resolved on every get.
   */
  public DiaryRepositoryFactory(javax.inject.Provider<ObserveMealPlans> diaryRepository,
      javax.inject.Provider<MealManager> profileRepository,
      javax.inject.Provider<MealPlanVersionWeekDayManager> nutritionRepository,
      javax.inject.Provider<MealPlanVersionManager> reminderRepository) {
    this.diaryRepository = diaryRepository;
    this.profileRepository = profileRepository;
    this.nutritionRepository = nutritionRepository;
    this.reminderRepository = reminderRepository;
  }

  @Override
  public final Object get() {
    // The providers are resolved in field order and passed by position, so their order must match
    // the constructor's.
    return new MealPlanNotificationsDependencies(
        diaryRepository.get(),
        profileRepository.get(),
        nutritionRepository.get(),
        reminderRepository.get());
  }
}
