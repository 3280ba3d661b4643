/*
 * Creates a FirebaseMessagingServiceMembersInjector for a FirebaseCloudMessagingService, keeping
 * only the component; the service object is checked but not stored.
 */
package app.injection;

import co.torravel.nutrium.firebase.service.FirebaseCloudMessagingService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class FirebaseMessagingServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FirebaseMessagingServiceInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or another type throws here, so no injector is returned for a bad argument.
        Objects.requireNonNull((FirebaseCloudMessagingService) obj);
        return new FirebaseMessagingServiceMembersInjector(this.component);
    }
}
