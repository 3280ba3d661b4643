/*
 * Builds MeasurementRepositoryImpl instances for dependency injection from five held providers,
 * resolving each provider only when get() is called. No repository is cached here, so each get()
 * call yields a new instance. The field names differ from their element types. Only the position
 * of each provider in the constructor call decides which repository slot it fills.
 */
package measurement2;

import co.torravel.nutrium.measurement.network.MeasurementService;

import app.service.PatientStore;

import app.measurement.UnitsRepository;

import app.dao2.DaoSession;

import app.work2.ReminderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeasurementRepositoryFactory implements Factory {
  public final Provider<PatientStore> sessionProvider;

  public final Provider<MeasurementService> measurementServiceProvider;

  public final Provider<UnitsRepository> historyRepositoryProvider;

  public final Provider<DaoSession> preferencesProvider;

  public final Provider<ReminderRepository> unitPreferencesProvider;

  public MeasurementRepositoryFactory(Provider<PatientStore> sessionProvider,
      Provider<MeasurementService> measurementServiceProvider,
      Provider<UnitsRepository> historyRepositoryProvider,
      Provider<DaoSession> preferencesProvider,
      Provider<ReminderRepository> unitPreferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.measurementServiceProvider = measurementServiceProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.unitPreferencesProvider = unitPreferencesProvider;
  }

  @Override
  public Object get() {
    // Every call pulls a fresh value from each provider, so whether dependencies are shared
    // depends on the providers' own scoping, not on this factory. The argument order must match
    // the repository constructor: patient store, service, units repository, DAO session, then
    // reminder repository.
    return new MeasurementRepositoryImpl(
        sessionProvider.get(),
        measurementServiceProvider.get(),
        historyRepositoryProvider.get(),
        preferencesProvider.get(),
        unitPreferencesProvider.get());
  }
}
