/*
 * Each get() returns a new LanbeRoTabsFragmentBuilder over component.self; that builder's create
 * then yields the fragment's injector.
 */
package app.injection;

import javax.inject.Provider;

public final class LanbeRoTabsBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public LanbeRoTabsBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new LanbeRoTabsFragmentBuilder(component.self);
    }
}
