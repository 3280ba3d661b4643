package app.service;

import android.content.ContentResolver;
import android.content.Context;

import co.torravel.nutrium.patient.network.v2.PatientService;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import app.dao2.DaoSession;

import java.io.File;

import io.request.y_2;

import preferences.PreferencesStore;

import auth.AccountSessionManager;

import workenqueue.UniqueWorkEnqueuer;

import app.work2.WorkManagerScheduler;

/**
 * Builds a fresh PatientRepository each time get is called, reading every provider again on each
 * call.
 */
public final class PatientRepositoryFactory implements jm.c_2 {
    public final bo.a_2<Context> contextProvider;
    public final bo.a_2<File> cacheDirProvider;
    public final bo.a_2<ContentResolver> contentResolverProvider;
    public final bo.a_2<DaoSession> databaseProvider;
    public final bo.a_2<CountryLookup> idHasherProvider;
    public final bo.a_2<PatientService> patientServiceProvider;
    public final bo.a_2<PreferencesStore> preferencesProvider;
    public final bo.a_2<ProfessionalService> professionalServiceProvider;
    public final bo.a_2<y_2> retrofitProvider;
    public final bo.a_2<AccountSessionManager> sessionProvider;
    public final bo.a_2<UniqueWorkEnqueuer> workEnqueuerProvider;
    public final bo.a_2<WorkManagerScheduler> workSchedulerProvider;

    public PatientRepositoryFactory(bo.a_2 contextProvider, bo.a_2 patientServiceProvider, bo.a_2 databaseProvider, bo.a_2 preferencesProvider, bo.a_2 professionalServiceProvider, bo.a_2 sessionProvider, bo.a_2 cacheDirProvider, bo.a_2 contentResolverProvider, bo.a_2 retrofitProvider, bo.a_2 workEnqueuerProvider, bo.a_2 workSchedulerProvider) {
        // The country lookup always comes from the shared holder instance; no provider argument is
        // used for it.
        CountryResolverProvider countryResolverProvider = CountryResolverProvider.CountryResolverHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.patientServiceProvider = patientServiceProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.professionalServiceProvider = professionalServiceProvider;
        this.sessionProvider = sessionProvider;
        // The unchecked double cast relies on the holder instance actually serving CountryLookup
        // values.
        this.idHasherProvider = (bo.a_2<CountryLookup>) (bo.a_2) countryResolverProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.retrofitProvider = retrofitProvider;
        this.workEnqueuerProvider = workEnqueuerProvider;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        PatientService patientService = this.patientServiceProvider.get();
        DaoSession database = this.databaseProvider.get();
        PreferencesStore preferences = this.preferencesProvider.get();
        ProfessionalService professionalService = this.professionalServiceProvider.get();
        AccountSessionManager session = this.sessionProvider.get();
        CountryLookup countryLookup = this.idHasherProvider.get();
        File cacheDir = this.cacheDirProvider.get();
        ContentResolver contentResolver = this.contentResolverProvider.get();
        y_2 retrofit = this.retrofitProvider.get();
        // The work enqueuer and scheduler are still fetched, so their providers run, even though
        // the repository constructor does not take them.
        UniqueWorkEnqueuer workEnqueuer = this.workEnqueuerProvider.get();
        WorkManagerScheduler workScheduler = this.workSchedulerProvider.get();
        // Argument order must follow the repository constructor, since several parameters are
        // typed only loosely by their providers.
        return new PatientRepository(context, patientService, database, preferences, professionalService, session, countryLookup, cacheDir, contentResolver, retrofit);
    }
}
