/*
 * Each get creates a new ProfessionalAppointmentBuilder from the component's appComponent field.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfessionalAppointmentBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public ProfessionalAppointmentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ProfessionalAppointmentBuilder(component.appComponent);
    }
}
