/*
 * Creates an ObjectInjectorSeven, which injects an AvatarNotificationFragment, after the instance
 * passes a type check and a null check.
 */
package app.injection;

import app.avatardialog.AvatarNotificationFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ObjectInjectorFactorySeven implements AndroidInjector.Factory {
  public final AppComponent component;

  public ObjectInjectorFactorySeven(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null fails at requireNonNull and any other type fails at the cast.
      Objects.requireNonNull((AvatarNotificationFragment) instance);
          return new ObjectInjectorSeven(component);
  }
}
