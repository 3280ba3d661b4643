/*
 * Dagger factory that builds one of three objects from the same three positional providers, chosen
 * by kind: the goal repository, the meal plan notifications worker factory, or the measurement
 * type details view model. Each get() calls each provider once and returns a new instance.
 */
package app.goal.query;

import co.torravel.nutrium.goal.network.GoalService;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import app.dao2.DaoSession;
import app.di3.MealPlanNotificationsWorkerFactory;
import app.di3.ScheduleMealPlanNotificationsUseCase;
import measurement2.MeasurementRepository;
import preferences.PreferencesStore;
import app.work2.ReminderRepository;
import app.service.PatientStore;
import app.measurement.UnitsRepository;
import javax.inject.Provider;

public final class GoalProviderFactory implements dagger.internal.Factory {
  public final int kind;
  /**
   * The provider field names fit kind 0 only; for other kinds they supply the first, second and
   * third constructor arguments, such as PreferencesStore, the scheduling use case and
   * ReminderRepository for kind 1.
   */
  public final javax.inject.Provider serviceProvider;
  public final javax.inject.Provider dataProvider;
  public final javax.inject.Provider repositoryProvider;

  public GoalProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int kind) {
    this.kind = kind;
    this.serviceProvider = provider;
    this.dataProvider = provider2;
    this.repositoryProvider = provider3;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new GoalRepositoryImpl((GoalService) this.serviceProvider.get(), (DaoSession) this.dataProvider.get(), (PatientStore) this.repositoryProvider.get());
      case 1:
        return new MealPlanNotificationsWorkerFactory((PreferencesStore) this.serviceProvider.get(), (ScheduleMealPlanNotificationsUseCase) this.dataProvider.get(), (ReminderRepository) this.repositoryProvider.get());
      default:
        return new MeasurementTypeDetailsViewModel((MeasurementRepository) this.serviceProvider.get(), (UnitsRepository) this.dataProvider.get(), (GoalRepository) this.repositoryProvider.get());
    }
  }
}
