/*
 * Fills three fields of a WaterIntakeNotificationActionClickReceiver from the component, with no
 * androidInjector, as the other receiver injectors do.
 */
package app.injection;

import co.torravel.nutrium.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;
import dagger.android.AndroidInjector;

public final class WaterIntakeReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public WaterIntakeReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        WaterIntakeNotificationActionClickReceiver waterIntakeNotificationActionClickReceiver = (WaterIntakeNotificationActionClickReceiver) obj;
        waterIntakeNotificationActionClickReceiver.notificationManager = this.component.notificationManagerProvider.get();
        // workerBuilderManager is filled by createBillingHelper, the same component call that
        // fills FirebaseCloudMessagingService.notificationRequests.
        waterIntakeNotificationActionClickReceiver.workerBuilderManager = this.component.createBillingHelper();
        // analyticsService comes from analyticsServiceProvider, with its own get call on each
        // inject.
        waterIntakeNotificationActionClickReceiver.analyticsService = this.component.analyticsServiceProvider.get();
    }
}
