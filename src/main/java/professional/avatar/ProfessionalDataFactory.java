/*
 * Dagger-style factory: every get() builds a new AvatarRepository, pulling one value from each of
 * its four providers and passing them in the order DAO session, professional service, account
 * session manager, OkHttp client.
 */
package professional.avatar;

import auth.AccountSessionManager;

import co.torravel.nutrium.professional.network.ProfessionalService;

import app.dao2.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProfessionalDataFactory implements Factory {
    public final Provider<DaoSession> repositoryProvider;
    public final Provider<ProfessionalService> serviceProvider;
    public final Provider<AccountSessionManager> clientProvider;
    /**
     * The field names do not match what the providers supply, so go by the types: clientProvider
     * yields the AccountSessionManager and dataSourceProvider yields the OkHttpClient.
     */
    public final Provider<OkHttpClient> dataSourceProvider;

    public ProfessionalDataFactory(final Provider<DaoSession> repositoryProvider,
                                   final Provider<ProfessionalService> serviceProvider,
                                   final Provider<AccountSessionManager> clientProvider,
                                   final Provider<OkHttpClient> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new AvatarRepository(
                this.repositoryProvider.get(),
                this.serviceProvider.get(),
                this.clientProvider.get(),
                this.dataSourceProvider.get()
        );
    }
}
