/*
 * Dagger factory that asks its provider for an AccountSessionManager on each get call and wraps it
 * in a new RequestAuthenticator. Whether authenticators share one manager depends on that
 * provider.
 */
package co.torravel.nutrium.util.restclient;

import auth.AccountSessionManager;

public final class RequestAuthenticator_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountSessionManager> credentialsProvider;

    public RequestAuthenticator_Factory(javax.inject.Provider<AccountSessionManager> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public final Object get() {
        AccountSessionManager accountSessionManager = credentialsProvider.get();
        return new RequestAuthenticator(accountSessionManager);
    }
}
