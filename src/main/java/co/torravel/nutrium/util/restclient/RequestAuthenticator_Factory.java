package co.torravel.nutrium.util.restclient;

import auth.AccountSessionManager;

/**
 * Builds a new authenticator on each get call, taking the session manager from the provider at
 * that moment.
 */
public final class RequestAuthenticator_Factory implements jm.c_2 {
    public final bo.a_2<AccountSessionManager> credentialsProvider;

    public RequestAuthenticator_Factory(bo.a_2<AccountSessionManager> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public final Object get() {
        AccountSessionManager accountSessionManager = credentialsProvider.get();
        return new RequestAuthenticator(accountSessionManager);
    }
}
