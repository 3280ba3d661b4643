package app.injection;

import javax.inject.Provider;

/**
 * Returns a new EditPrivaVexBelteDorActivitySubcomponentFactory on every get call, bound to
 * component.self.
 */
public final class EditPrivaVexBelteDorActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new EditPrivaVexBelteDorActivitySubcomponentFactory(this.component.self);
    }

    public EditPrivaVexBelteDorActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
