/*
 * Produces the ViewInjector for a ProfessionalConversationsFragment: create validates the
 * argument, then returns an injector that holds only the component, so the fragment is supplied
 * again to inject.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.conversations.ui.ProfessionalConversationsFragment;

import java.util.Objects;

public final class ViewInjectorBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ViewInjectorBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      // The cast fails on a non-ProfessionalConversationsFragment and requireNonNull fails on null.
      Objects.requireNonNull ((ProfessionalConversationsFragment) instance);
      return new ViewInjector(component);
    }
}
