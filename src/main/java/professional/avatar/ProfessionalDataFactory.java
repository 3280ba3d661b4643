package professional.avatar;

import auth.AccountSessionManager;

import co.torravel.nutrium.professional.network.v2.ProfessionalService;

import app.dao2.DaoSession;

import factory.Factory;

import inject.Provider;

import io.request.HttpClient;

/**
 * Builds a new SessionFormBinding on every get(), pulling a fresh value from each provider.
 */
public final class ProfessionalDataFactory implements Factory {
    /**
     * The field names do not match the types they hold; the constructor argument order is what
     * pairs them.
     */
    public final Provider<DaoSession> repositoryProvider;
    public final Provider<ProfessionalService> serviceProvider;
    public final Provider<AccountSessionManager> clientProvider;
    public final Provider<HttpClient> dataSourceProvider;

    public ProfessionalDataFactory(final Provider<DaoSession> repositoryProvider,
                                   final Provider<ProfessionalService> serviceProvider,
                                   final Provider<AccountSessionManager> clientProvider,
                                   final Provider<HttpClient> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the SessionFormBinding constructor: DaoSession,
        // ProfessionalService, AccountSessionManager, then HttpClient.
        return new SessionFormBinding(
                this.repositoryProvider.get(),
                this.serviceProvider.get(),
                this.clientProvider.get(),
                this.dataSourceProvider.get()
        );
    }
}
