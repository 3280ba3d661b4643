/*
 * get() creates a new MeasurementsActivityBuilder from component.self each time; no builder is
 * cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class MeasurementsActivityBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public MeasurementsActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new MeasurementsActivityBuilder(component.self);
    }
}
