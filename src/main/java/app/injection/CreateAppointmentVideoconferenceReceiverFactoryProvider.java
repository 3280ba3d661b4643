/*
 * Returns a new CreateAppointmentVideoconferenceReceiverInjectorFactory per get call, passing
 * component.self, so each caller gets its own factory for the videoconference notification
 * receiver.
 */
package app.injection;

import javax.inject.Provider;

public final class CreateAppointmentVideoconferenceReceiverFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new CreateAppointmentVideoconferenceReceiverInjectorFactory(this.component.self);
    }

    public CreateAppointmentVideoconferenceReceiverFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
