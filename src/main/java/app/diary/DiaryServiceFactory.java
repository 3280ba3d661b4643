package app.diary;

import privavex.data.PrivaVexRepository;
import app.service.PatientStore;
import app.work2.ReminderRepository;
import app.callbacks5.ScheduleRepository;

/**
 * Injection factory for PrivaVexDayFlowProvider; each get resolves the four providers and builds
 * a new instance.
 */
public final class DiaryServiceFactory implements jm.c_2 {

  public final bo.a_2<PrivaVexRepository> diaryService;
  public final bo.a_2<ScheduleRepository> mealRepository;
  public final bo.a_2<PatientStore> logRepository;
  public final bo.a_2<ReminderRepository> settingsRepository;

  public DiaryServiceFactory(bo.a_2<PrivaVexRepository> diaryService,
      bo.a_2<ScheduleRepository> mealRepository,
      bo.a_2<PatientStore> logRepository,
      bo.a_2<ReminderRepository> settingsRepository) {
    this.diaryService = diaryService;
    this.mealRepository = mealRepository;
    this.logRepository = logRepository;
    this.settingsRepository = settingsRepository;
  }

  @Override
  public final Object get() {
    // Argument order must match the constructor; the field names do not match the types they hold,
    // so go by the types.
    return new PrivaVexDayFlowProvider(
        diaryService.get(),
        mealRepository.get(),
        logRepository.get(),
        settingsRepository.get());
  }
}
