/*
 * Produces a new CreateAppointmentReminderReceiverInjectorFactory per get call from
 * component.self, the first step in injecting the reminder notification receiver.
 */
package app.injection;

import javax.inject.Provider;

public final class CreateAppointmentReminderReceiverFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new CreateAppointmentReminderReceiverInjectorFactory(this.component.self);
    }

    public CreateAppointmentReminderReceiverFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
