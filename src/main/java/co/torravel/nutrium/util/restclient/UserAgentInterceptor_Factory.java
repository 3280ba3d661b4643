package co.torravel.nutrium.util.restclient;

/**
 * Builds a new interceptor per get call using the provider's current value.
 */
public final class UserAgentInterceptor_Factory implements jm.c_2 {
    public final bo.a_2<String> userAgentProvider;

    public UserAgentInterceptor_Factory(bo.a_2<String> userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final Object get() {
        String userAgent = userAgentProvider.get();
        return new UserAgentInterceptor(userAgent);
    }
}
