/*
 * Builds, on each get call, either a PatientAnalyticsTracker (kind 0) or a
 * PrivaVexMealRepositoryImpl (any other kind) from four injected providers. The providers are
 * positional: the same four slots feed the account manager, analytics logger, user properties
 * calculator and session count use case for kind 0, and the meal service, DAO session, content
 * resolver and file otherwise.
 */
package app.dispatch2;

import android.content.ContentResolver;

import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealService;

import java.io.File;

import app.analytics.AnalyticsLogger;
import session.GetSessionCountUseCase;
import app.dao2.DaoSession;
import app.privavex.data.PrivaVexMealRepositoryImpl;
import auth.AccountSessionManager;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Any value other than 0 selects the meal repository.
     */
    public final int kind;
    /**
     * Slots are typed only by the casts in get, so a provider of the wrong type fails there rather
     * than at construction.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * Provider factory; kind 0 builds the patient analytics tracker, any other kind the food diary meal repository.
     *
     * @param accountManagerProvider     provider for patient accountManager
     * @param analyticsServiceProvider   provider for patient analyticsService
     * @param userPropertiesProvider     provider for patient userProperties
     * @param getSessionCountUseCaseProvider ,provider of {@link GetSessionCountUseCase}
     */
    public ProviderFactory(final javax.inject.Provider accountManagerProvider, final javax.inject.Provider analyticsServiceProvider,
                           final javax.inject.Provider userPropertiesProvider, final javax.inject.Provider getSessionCountUseCaseProvider,
                           final int kind) {
        this.kind = kind;
        this.firstProvider = accountManagerProvider;
        this.secondProvider = analyticsServiceProvider;
        this.thirdProvider = userPropertiesProvider;
        this.fourthProvider = getSessionCountUseCaseProvider;
    }


    @Override
    public Object get() {
        // Each branch calls all four providers once and constructs a new object, so every get
        // returns a distinct tracker or repository.
        switch (kind) {
            case 0:
                AccountSessionManager accountManager = (AccountSessionManager) firstProvider.get();
                AnalyticsLogger analyticsService = (AnalyticsLogger) secondProvider.get();
                CalculatePatientUserProperties userProperties = (CalculatePatientUserProperties) thirdProvider.get();
                GetSessionCountUseCase getSessionCountUseCase = (GetSessionCountUseCase) fourthProvider.get();

                return new PatientAnalyticsTracker(
                        accountManager,
                        analyticsService,
                        userProperties,
                        getSessionCountUseCase);
            default:
                return new PrivaVexMealRepositoryImpl(
                        (PrivaVexMealService) firstProvider.get(),
                        (DaoSession) secondProvider.get(),
                        (ContentResolver) thirdProvider.get(),
                        (File) fourthProvider.get());
        }
    }

}
