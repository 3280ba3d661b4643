/*
 * Creates one of two objects from the same three injected providers, chosen by switching_field.
 * Providers are resolved on every get() call, so each call builds a new instance.
 */
package appointments;

import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import nextappointments.NextAppointmentsFetcher;

import preferences.PreferencesStore;

import previousappointments.PreviousAppointmentsFetcher;

import watergoal.WaterGoalViewModel;

import waterlog.WaterLogRepository;

public final class ProviderFactory implements Factory {
    public final Provider dataProvider;
    public final Provider preferencesProvider;
    public final Provider repositoryProvider;
    public final int switching_field;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.switching_field = i;
        this.repositoryProvider = provider;
        this.preferencesProvider = provider2;
        this.dataProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.switching_field) {
            case 0:
                // In mode 0, the providers must supply PreviousAppointmentsFetcher,
                // PreferencesStore and NextAppointmentsFetcher in that order, or the casts throw.
                return new AppointmentsBoundaryCallback(
                        (PreviousAppointmentsFetcher) this.repositoryProvider.get(),
                        (PreferencesStore) this.preferencesProvider.get(),
                        (NextAppointmentsFetcher) this.dataProvider.get());
            default:
                // Any other mode reuses the same three providers as PatientStore,
                // WaterGoalRepository and WaterLogRepository, whatever the field names suggest.
                return new WaterGoalViewModel(
                        (PatientStore) this.repositoryProvider.get(),
                        (WaterGoalRepository) this.preferencesProvider.get(),
                        (WaterLogRepository) this.dataProvider.get());
        }
    }
}
