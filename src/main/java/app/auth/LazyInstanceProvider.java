/*
 * Dagger factory whose get() builds a new GoogleFitAuthManager on each call; the nested Holder
 * keeps one shared factory instance.
 */
package app.auth;

import dagger.internal.Factory;

public final class LazyInstanceProvider implements Factory {

    public static final class Holder {
        public static final LazyInstanceProvider INSTANCE = new LazyInstanceProvider();
    }

    @Override
    public final Object get() {
        return new GoogleFitAuthManager();
    }
}
