package app.diary;

import app.di3.ObserveMealPlans;
import nutrition.NutritionRepository;
import profile.ProfileRepository;
import app.work2.ReminderRepository;

/**
 * Injection factory that builds MealPlanNotificationsDependencies, resolving each provider afresh
 * on every get call.
 */
public final class DiaryRepositoryFactory implements jm.c_2 {

  public final bo.a_2<ObserveMealPlans> diaryRepository;
  public final bo.a_2<ProfileRepository> profileRepository;
  public final bo.a_2<NutritionRepository> nutritionRepository;
  public final bo.a_2<ReminderRepository> reminderRepository;

  public DiaryRepositoryFactory(bo.a_2<ObserveMealPlans> diaryRepository,
      bo.a_2<ProfileRepository> profileRepository,
      bo.a_2<NutritionRepository> nutritionRepository,
      bo.a_2<ReminderRepository> reminderRepository) {
    this.diaryRepository = diaryRepository;
    this.profileRepository = profileRepository;
    this.nutritionRepository = nutritionRepository;
    this.reminderRepository = reminderRepository;
  }

  @Override
  public final Object get() {
    // Argument order must match the constructor of MealPlanNotificationsDependencies; the field
    // names do not describe the types they hold.
    return new MealPlanNotificationsDependencies(
        diaryRepository.get(),
        profileRepository.get(),
        nutritionRepository.get(),
        reminderRepository.get());
  }
}
