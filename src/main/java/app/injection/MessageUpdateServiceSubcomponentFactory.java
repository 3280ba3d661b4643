/*
 * Returns a MessageUpdateServiceInjector for a non-null MessageUpdateService; the instance is
 * checked but not kept.
 */
package app.injection;

import co.torravel.nutrium.message.service.MessageUpdateService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MessageUpdateServiceSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public MessageUpdateServiceSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null throws NullPointerException here and a wrong type throws ClassCastException.
      Objects.requireNonNull((MessageUpdateService) instance);
          return new MessageUpdateServiceInjector(component);
  }
}
