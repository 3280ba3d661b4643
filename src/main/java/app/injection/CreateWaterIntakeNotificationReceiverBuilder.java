/*
 * Checks that create receives a non-null CreateWaterIntakeNotificationReceiver, through the cast
 * and requireNonNull, then returns a new injector holding only the component; the receiver must be
 * passed again to inject.
 */
package app.injection;

import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CreateWaterIntakeNotificationReceiverBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public CreateWaterIntakeNotificationReceiverBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((CreateWaterIntakeNotificationReceiver) instance);
      return new CreateWaterIntakeNotificationReceiverInjector(component);
    }
}
