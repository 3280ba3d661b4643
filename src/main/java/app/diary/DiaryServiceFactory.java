/*
 * Supplies the PrivaVexDayFlowProvider whose mealPlanManager and patientManager the diary loaders
 * in this package use.
 */
package app.diary;

import privavex.data.PrivaVexRepository;
import app.service.PatientStore;
import app.mealplan.MealPlanVersionManager;
import app.callbacks5.ScheduleRepository;

/**
 * Injection factory for PrivaVexDayFlowProvider; each get resolves the four providers and builds
 * a new instance.
 */
public final class DiaryServiceFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<PrivaVexRepository> diaryService;
  public final javax.inject.Provider<ScheduleRepository> mealRepository;
  public final javax.inject.Provider<PatientStore> logRepository;
  public final javax.inject.Provider<MealPlanVersionManager> settingsRepository;

  /**
   * The providers are kept unresolved, so a binding that fails shows up only when get is called.
   */
  public DiaryServiceFactory(javax.inject.Provider<PrivaVexRepository> diaryService,
      javax.inject.Provider<ScheduleRepository> mealRepository,
      javax.inject.Provider<PatientStore> logRepository,
      javax.inject.Provider<MealPlanVersionManager> settingsRepository) {
    this.diaryService = diaryService;
    this.mealRepository = mealRepository;
    this.logRepository = logRepository;
    this.settingsRepository = settingsRepository;
  }

  @Override
  public final Object get() {
    // The positional order is diary repository, schedule repository, patient store and version
    // manager, and it must match the provider's constructor.
    return new PrivaVexDayFlowProvider(
        diaryService.get(),
        mealRepository.get(),
        logRepository.get(),
        settingsRepository.get());
  }
}
