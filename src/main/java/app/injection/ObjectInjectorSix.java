/*
 * Sets only the view-model factory of a ProfessionalPreferencesFragment, taken from the
 * component's viewModelFactory provider; the cast throws ClassCastException for any other type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import preferences.ProfessionalPreferencesFragment;

public final class ObjectInjectorSix implements AndroidInjector {
  public final AppComponent component;

  public ObjectInjectorSix(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      ((ProfessionalPreferencesFragment) instance).viewModelFactory = component.viewModelFactory.get();
  }
}
