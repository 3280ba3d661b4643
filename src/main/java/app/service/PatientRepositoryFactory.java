/*
 * Dagger factory that builds a PatientRepository from injected providers. Each get() pulls a fresh
 * value from every provider and constructs a new repository with them. Whether parts are shared
 * between repositories is therefore decided by each provider's own scoping. The country lookup is
 * not passed in by the caller but taken from a fixed holder instance when the factory is
 * constructed.
 */
package app.service;

import android.content.ContentResolver;
import android.content.Context;

import co.torravel.nutrium.patient.network.v2.PatientService;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import app.dao2.DaoSession;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import preferences.PreferencesStore;

import auth.AccountSessionManager;

import androidx.work.WorkManager;

import app.work2.WorkManagerScheduler;

public final class PatientRepositoryFactory implements dagger.internal.Factory<PatientRepository> {
    public final Provider<Context> contextProvider;
    public final Provider<File> cacheDirProvider;
    public final Provider<ContentResolver> contentResolverProvider;
    public final Provider<DaoSession> databaseProvider;
    public final Provider<CountryLookup> idHasherProvider;
    public final Provider<PatientService> patientServiceProvider;
    public final Provider<PreferencesStore> preferencesProvider;
    public final Provider<ProfessionalService> professionalServiceProvider;
    public final Provider<OkHttpClient> retrofitProvider;
    public final Provider<AccountSessionManager> sessionProvider;
    public final Provider<WorkManager> workEnqueuerProvider;
    public final Provider<WorkManagerScheduler> workSchedulerProvider;

    public PatientRepositoryFactory(Provider contextProvider, Provider patientServiceProvider, Provider databaseProvider, Provider preferencesProvider, Provider professionalServiceProvider, Provider sessionProvider, Provider cacheDirProvider, Provider contentResolverProvider, Provider retrofitProvider, Provider workEnqueuerProvider, Provider workSchedulerProvider) {
        // The country lookup comes from this holder's INSTANCE rather than from a constructor
        // argument, so every factory uses the same provider for it.
        CountryResolverProvider countryResolverProvider = CountryResolverProvider.CountryResolverHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.patientServiceProvider = patientServiceProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.professionalServiceProvider = professionalServiceProvider;
        this.sessionProvider = sessionProvider;
        // The cast goes through the raw Provider type because the holder is not declared as a
        // Provider of CountryLookup; the compiler cannot check it.
        this.idHasherProvider = (Provider<CountryLookup>) (Provider) countryResolverProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.retrofitProvider = retrofitProvider;
        this.workEnqueuerProvider = workEnqueuerProvider;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    @Override
    public final PatientRepository get() {
        Context context = this.contextProvider.get();
        PatientService patientService = this.patientServiceProvider.get();
        DaoSession database = this.databaseProvider.get();
        PreferencesStore preferences = this.preferencesProvider.get();
        ProfessionalService professionalService = this.professionalServiceProvider.get();
        AccountSessionManager session = this.sessionProvider.get();
        CountryLookup countryLookup = this.idHasherProvider.get();
        File cacheDir = this.cacheDirProvider.get();
        ContentResolver contentResolver = this.contentResolverProvider.get();
        OkHttpClient retrofit = this.retrofitProvider.get();
        WorkManager workEnqueuer = this.workEnqueuerProvider.get();
        WorkManagerScheduler workScheduler = this.workSchedulerProvider.get();
        // The arguments follow PatientRepository's constructor order, which differs from this
        // factory's constructor order.
        return new PatientRepository(context, patientService, database, preferences, professionalService, session, countryLookup, cacheDir, contentResolver, retrofit);
    }
}
