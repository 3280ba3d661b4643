/*
 * Supplies, on each get() call, a new AccountAuthenticatorServiceSubcomponentFactory built from
 * component.self, typed as Object for callers to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountAuthenticatorServiceFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public AccountAuthenticatorServiceFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new AccountAuthenticatorServiceSubcomponentFactory(component.self);
    }
}
