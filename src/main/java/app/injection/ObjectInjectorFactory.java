package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds an injector for an object of any registered class: the returned injector hands the
 * instance to the component's dispatching injector, which picks the chain by the instance's class.
 */
public final class ObjectInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ObjectInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // requireNonNull rejects null before any injector is built.
        Objects.requireNonNull(obj);
        return instance -> component.createActivityInjector().inject(instance);
    }
}
