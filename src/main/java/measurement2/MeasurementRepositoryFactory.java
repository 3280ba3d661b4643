package measurement2;

import co.torravel.nutrium.measurement.network.MeasurementService;

import app.service.PatientStore;

import units.UnitsRepository;

import app.dao2.DaoSession;

import app.work2.ReminderRepository;

/**
 * Dependency factory: each get call builds a new repository from the current values of the five
 * providers.
 */
public final class MeasurementRepositoryFactory implements jm.c_2 {
  public final bo.a_2<PatientStore> sessionProvider;

  public final bo.a_2<MeasurementService> measurementServiceProvider;

  public final bo.a_2<UnitsRepository> historyRepositoryProvider;

  public final bo.a_2<DaoSession> preferencesProvider;

  public final bo.a_2<ReminderRepository> unitPreferencesProvider;

  public MeasurementRepositoryFactory(bo.a_2<PatientStore> sessionProvider,
      bo.a_2<MeasurementService> measurementServiceProvider,
      bo.a_2<UnitsRepository> historyRepositoryProvider,
      bo.a_2<DaoSession> preferencesProvider,
      bo.a_2<ReminderRepository> unitPreferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.measurementServiceProvider = measurementServiceProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.unitPreferencesProvider = unitPreferencesProvider;
  }

  /**
   * Providers are read at call time, not construction time, so each repository gets whatever its
   * providers return at that moment.
   */
  @Override
  public Object get() {
    return new MeasurementRepositoryImpl(
        sessionProvider.get(),
        measurementServiceProvider.get(),
        historyRepositoryProvider.get(),
        preferencesProvider.get(),
        unitPreferencesProvider.get());
  }
}
