package app.injection;

import dagger.android.AndroidInjector;
import view.InjectedFragment;

import java.util.Objects;

public final class ViewInjectorBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ViewInjectorBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      // The cast fails on a non-InjectedFragment and requireNonNull fails on null.
      Objects.requireNonNull ((InjectedFragment) instance);
      // The injector keeps only the component.
      return new ViewInjector(component);
    }
}
