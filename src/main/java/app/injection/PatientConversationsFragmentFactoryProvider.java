/*
 * Creates a new PatientConversationsFragmentInjectorFactory for every get call, passing
 * component.self, so nothing is cached between requests.
 */
package app.injection;

import javax.inject.Provider;

public final class PatientConversationsFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new PatientConversationsFragmentInjectorFactory(this.component.self);
    }

    public PatientConversationsFragmentFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
