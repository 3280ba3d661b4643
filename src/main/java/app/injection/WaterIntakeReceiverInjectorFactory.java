/*
 * Builds a WaterIntakeReceiverMembersInjector for a WaterIntakeNotificationActionClickReceiver;
 * only the component is kept, and the receiver given to create is just checked.
 */
package app.injection;

import co.torravel.nutrium.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class WaterIntakeReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WaterIntakeReceiverInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException and any other type throws ClassCastException, so no
        // injector is made.
        Objects.requireNonNull((WaterIntakeNotificationActionClickReceiver) obj);
        return new WaterIntakeReceiverMembersInjector(this.component);
    }
}
