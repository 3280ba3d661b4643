/*
 * Fills the fields of an AppointmentNotificationClickReceiver from the component: a helper built
 * by createBillingHelper, plus the work manager, notification manager and analytics service taken
 * from the component's providers.
 */
package app.injection;

import co.torravel.nutrium.appointment.receiver.AppointmentNotificationClickReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AppointmentNotificationClickReceiverInjector implements AndroidInjector<AppointmentNotificationClickReceiver> {
    public final AppComponent component;

    public AppointmentNotificationClickReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(AppointmentNotificationClickReceiver instance) {
        // return value is not used
        AppComponent.createSchedulerHelper(component);
        // The createSchedulerHelper call above runs before this check, so a null receiver still
        // triggers it before the NullPointerException is thrown.
        Objects.requireNonNull(instance);
        instance . workerBuilderManager = component.createBillingHelper();
        instance . workManager = component.workManagerProvider.get();
        instance . notificationManager = component.notificationManager.get();
        instance . analyticsService = component.analyticsService.get();
    }
}
