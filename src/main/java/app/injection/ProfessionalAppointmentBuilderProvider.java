package app.injection;

import provider.InstanceProvider;

/**
 * Each get() builds a new ProfessionalAppointmentBuilder from the component's appComponent.
 */
public final class ProfessionalAppointmentBuilderProvider implements InstanceProvider<Object> {

    public final AppComponent component;

    public ProfessionalAppointmentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ProfessionalAppointmentBuilder(component.appComponent);
    }
}
