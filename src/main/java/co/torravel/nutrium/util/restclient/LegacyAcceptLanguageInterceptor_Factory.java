/*
 * Dagger factory that builds a new LegacyAcceptLanguageInterceptor on every get call. The factory
 * itself is a single instance, created lazily by the nested InstanceHolder and returned by
 * getInstance.
 */
package co.torravel.nutrium.util.restclient;

public final class LegacyAcceptLanguageInterceptor_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new LegacyAcceptLanguageInterceptor();
    }

    public static LegacyAcceptLanguageInterceptor_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final LegacyAcceptLanguageInterceptor_Factory INSTANCE = new LegacyAcceptLanguageInterceptor_Factory();

        private InstanceHolder() {
        }
    }
}
