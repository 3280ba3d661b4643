/*
 * Dagger factory that reads the user-agent string from its provider on every get call and returns
 * a new UserAgentInterceptor built with it.
 */
package co.torravel.nutrium.util.restclient;

public final class UserAgentInterceptor_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<String> userAgentProvider;

    public UserAgentInterceptor_Factory(javax.inject.Provider<String> userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final Object get() {
        String userAgent = userAgentProvider.get();
        return new UserAgentInterceptor(userAgent);
    }
}
