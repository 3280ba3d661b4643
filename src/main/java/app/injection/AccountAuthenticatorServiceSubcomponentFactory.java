/*
 * Hands out an AccountAuthenticatorServiceInjector tied to the same AppComponent; the service
 * passed in is only checked and never stored.
 */
package app.injection;

import co.torravel.nutrium.account.service.AccountAuthenticatorService;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AccountAuthenticatorServiceSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public AccountAuthenticatorServiceSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for a wrong type, and requireNonNull throws
        // NullPointerException for null.
        Objects.requireNonNull((AccountAuthenticatorService) object);
        return new AccountAuthenticatorServiceInjector(component);
    }
}
