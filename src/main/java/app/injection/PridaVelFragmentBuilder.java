/*
 * Turns a PridaVelFragment into its injector: create only validates the argument and returns a new
 * PridaVelFragmentInjector holding the component, so the fragment is passed again to inject.
 */
package app.injection;

import co.torravel.nutrium.mealplan.ui.PridaVelFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PridaVelFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public PridaVelFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      // The cast fails on a non-PridaVelFragment and requireNonNull fails on null.
      Objects.requireNonNull ((PridaVelFragment) instance);
      return new PridaVelFragmentInjector(component);
    }
}
