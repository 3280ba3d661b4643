/*
 * Creates an ObjectInjectorSix, which injects a ProfessionalPreferencesFragment, once the instance
 * is checked to be a non-null instance of that type.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import preferences.ProfessionalPreferencesFragment;

public final class ObjectInjectorFactorySix implements AndroidInjector.Factory {
  public final AppComponent component;

  public ObjectInjectorFactorySix(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null and wrong types are rejected here, before the injector is built.
      Objects.requireNonNull((ProfessionalPreferencesFragment) instance);
          return new ObjectInjectorSix(component);
  }
}
