/*
 * A Dagger factory that builds a new ContextRepository on each get from a context, an appointments
 * store and a patient repository, each taken from its own provider. The repositoryProvider field
 * holds the appointments store and settingsProvider holds the patient repository.
 */
package modules;

import android.content.Context;

import agenda.AppointmentsStore;

import app.service.PatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory {
    public final Provider<AppointmentsStore> repositoryProvider;
    public final Provider<PatientRepository> settingsProvider;
    public final Provider<Context> contextProvider;

    public ContextRepositoryFactory(Provider<Context> provider, Provider<AppointmentsStore> provider2, Provider<PatientRepository> provider3) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
        this.settingsProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Context context = this.contextProvider.get();
        AppointmentsStore appointmentStore = this.repositoryProvider.get();
        // The providers are read in constructor-argument order: context, appointments, then
        // patients.
        return new ContextRepository(context, appointmentStore, this.settingsProvider.get());
    }
}
