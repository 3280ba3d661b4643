/*
 * Fills a WelcomeDialogFragment's androidInjector from the component, then resolves a fixed run of
 * dependencies from the same component in order: provider get calls, static module calls on
 * applicationModule, and finally createBillingHelper. This injector stores nothing between calls,
 * so each inject repeats the whole run.
 */
package app.injection;

import app.analytics.ProviderFactory;
import app.di4.AppModuleProvider;
import app.dao2.DaoSession;
import app.service.PatientRepository;
import app.welcome.WelcomeDialogFragment;
import androidx.work.WorkManager;
import auth.AccountSessionManager;
import co.torravel.nutrium.patient.network.v2.PatientService;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;
import dagger.android.AndroidInjector;
import okhttp3.OkHttpClient;
import modules.ApplicationProvider;
import preferences.PreferencesStore;

import java.util.Objects;

public final class BaseDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BaseDialogFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        ((WelcomeDialogFragment) obj).androidInjector = this.component.createActivityInjector();
        AppComponent appComponent = this.component;
        Objects.requireNonNull(appComponent);
        // The dependencies below are resolved, but their values are not used
        Object companion = PatientRepository.MAX_IMAGE_SIZE;
        // provideContext, provideCacheDir and provideContentResolver are static module calls that
        // all take the component's applicationModule instead of going through a Provider.
        ApplicationProvider.provideContext(appComponent.applicationModule);
        PatientService patientService = appComponent.patientServiceProvider.get();
        DaoSession daoSession = appComponent.daoSessionProvider.get();
        PreferencesStore preferencesStore = appComponent.preferencesStoreProvider.get();
        ProfessionalService professionalService = appComponent.professionalServiceProvider.get();
        AccountSessionManager accountSessionManager = appComponent.authenticationStore.get();
        AppModuleProvider.provideCacheDir(appComponent.applicationModule);
        ProviderFactory.provideContentResolver(appComponent.applicationModule);
        OkHttpClient httpClient = appComponent.httpClientProvider.get();
        WorkManager uniqueWorkEnqueuer = appComponent.uniqueWorkEnqueuerProvider.get();
        // createBillingHelper is the last step and is an instance call on the component, unlike
        // the static AppComponent helpers that other injectors use.
        appComponent.createBillingHelper();
    }
}
