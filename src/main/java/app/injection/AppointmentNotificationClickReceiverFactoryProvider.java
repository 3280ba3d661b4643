/*
 * Supplies a fresh AppointmentNotificationClickReceiverBuilder on each get call, built from the
 * component's self reference rather than from the stored component directly.
 */
package app.injection;

import javax.inject.Provider;

public final class AppointmentNotificationClickReceiverFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new AppointmentNotificationClickReceiverBuilder(this.component.self);
    }

    public AppointmentNotificationClickReceiverFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
