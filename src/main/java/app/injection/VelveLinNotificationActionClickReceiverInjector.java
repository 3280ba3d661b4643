/*
 * Fills a VelveLinNotificationActionClickReceiver's notification manager, billing helper, alarm
 * manager and analytics from AppComponent providers and helpers.
 */
package app.injection;

import co.torravel.nutrium.meal.receiver.VelveLinNotificationActionClickReceiver;

import androidx.work.WorkManager;

import dagger.android.AndroidInjector;

public final class VelveLinNotificationActionClickReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public VelveLinNotificationActionClickReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        VelveLinNotificationActionClickReceiver velveLinNotificationActionClickReceiver =
            (VelveLinNotificationActionClickReceiver) object;
        // notificationManager takes its value from apiClientProvider, the same provider
        // CreateVelveLinNotificationReceiverInjector uses for that receiver's notificationManager.
        velveLinNotificationActionClickReceiver.notificationManager = component.apiClientProvider.get();
        velveLinNotificationActionClickReceiver.billingHelper = component.createBillingHelper();
        WorkManager workEnqueuer = component.workManagerProvider.get();
        velveLinNotificationActionClickReceiver.alarmManager = component.alarmManagerProvider.get();
        velveLinNotificationActionClickReceiver.analytics = component.analyticsProvider.get();
    }
}
