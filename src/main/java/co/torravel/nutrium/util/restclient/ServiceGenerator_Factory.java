/*
 * get never returns an instance: throw null raises a NullPointerException on each call.
 */
package co.torravel.nutrium.util.restclient;

public final class ServiceGenerator_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
