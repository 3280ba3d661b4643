/*
 * Every get() call creates a fresh PhysicalActivityRecordActivitySubcomponentFactory from
 * component.self, returned as an Object that callers cast to the factory type.
 */
package app.injection;

import javax.inject.Provider;

public final class PhysicalActivityRecordFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PhysicalActivityRecordFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new PhysicalActivityRecordActivitySubcomponentFactory(component.self);
    }
}
