/*
 * Hands out a new MainActivityInjector that shares this factory's component for each MainActivity
 * passed to create.
 */
package app.injection;

import co.torravel.nutrium.MainActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public MainActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null or non-MainActivity argument makes create throw instead of returning an injector.
    Objects.requireNonNull((MainActivity)instance);
    return new MainActivityInjector(component);
  }
}
