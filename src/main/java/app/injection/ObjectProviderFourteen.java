/*
 * Returns a fresh ConversationActivitySubcomponentFactory on each get call, bound to the
 * component's self field; that factory then builds a ConversationActivityInjector.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderFourteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new ConversationActivitySubcomponentFactory(component.self);
  }

  public ObjectProviderFourteen(AppComponent component) {
      this.component = component;
  }
}
