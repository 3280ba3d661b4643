/*
 * Sets the authenticator field of an AccountAuthenticatorService from the shared AppComponent's
 * authenticatorService provider.
 */
package app.injection;

import co.torravel.nutrium.account.service.AccountAuthenticatorService;

import dagger.android.AndroidInjector;

public final class AccountAuthenticatorServiceInjector implements AndroidInjector {

    public final AppComponent component;

    public AccountAuthenticatorServiceInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws ClassCastException for anything that is not an AccountAuthenticatorService, and asks
     * the provider again on each call.
     */
    @Override
    public final void inject(Object object) {
        ((AccountAuthenticatorService) object).authenticator = component.authenticatorService.get();
    }
}
