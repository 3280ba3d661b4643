/*
 * Creates an ObjectInjectorFive, the injector for a PreparationFragment, after checking that the
 * instance is a non-null PreparationFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import preparation.PreparationFragment;

public final class ObjectInjectorFactoryFive implements AndroidInjector.Factory {
  public final AppComponent component;

  public ObjectInjectorFactoryFive(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Throws for null or for any instance that is not a PreparationFragment.
      Objects.requireNonNull((PreparationFragment) instance);
          return new ObjectInjectorFive(component);
  }
}
