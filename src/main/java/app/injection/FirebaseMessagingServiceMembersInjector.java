/*
 * Fills four fields of a FirebaseCloudMessagingService from the component, with no
 * androidInjector; the values come from two providers and two helper calls.
 */
package app.injection;

import co.torravel.nutrium.firebase.service.FirebaseCloudMessagingService;
import dagger.android.AndroidInjector;

public final class FirebaseMessagingServiceMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FirebaseMessagingServiceMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        FirebaseCloudMessagingService firebaseCloudMessagingService = (FirebaseCloudMessagingService) obj;
        // The field named appComponent receives the daoSessionProvider value, not the component
        // itself.
        firebaseCloudMessagingService.appComponent = this.component.daoSessionProvider.get();
        firebaseCloudMessagingService.workManager = this.component.uniqueWorkEnqueuerProvider.get();
        firebaseCloudMessagingService.notificationRequests = this.component.createBillingHelper();
        // The static createNotificationHelper takes the component as its argument.
        firebaseCloudMessagingService.conversationSyncer = AppComponent.createNotificationHelper(this.component);
    }
}
