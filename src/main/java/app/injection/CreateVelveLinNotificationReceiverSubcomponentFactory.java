/*
 * Turns a CreateVelveLinNotificationReceiver into a CreateVelveLinNotificationReceiverInjector
 * over the stored AppComponent; the receiver is validated but not kept.
 */
package app.injection;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the injector for a CreateVelveLinNotificationReceiver.
 */
public final class CreateVelveLinNotificationReceiverSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public CreateVelveLinNotificationReceiverSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Fails with ClassCastException for other types and NullPointerException for null, before
        // any injector exists.
        Objects.requireNonNull((CreateVelveLinNotificationReceiver) object);
        return new CreateVelveLinNotificationReceiverInjector(component);
    }
}
