/*
 * Each get builds a new AppointmentsActivitySubcomponentFactory from component.appComponent rather
 * than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class AppointmentsActivitySubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public AppointmentsActivitySubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppointmentsActivitySubcomponentFactory(component.appComponent);
    }
}
