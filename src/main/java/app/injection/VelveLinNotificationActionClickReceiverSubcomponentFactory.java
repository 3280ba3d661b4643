/*
 * Pairs each VelveLinNotificationActionClickReceiver with a new
 * VelveLinNotificationActionClickReceiverInjector over the stored AppComponent; the receiver
 * itself is not retained.
 */
package app.injection;

import co.torravel.nutrium.meal.receiver.VelveLinNotificationActionClickReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the injector for a VelveLinNotificationActionClickReceiver.
 */
public final class VelveLinNotificationActionClickReceiverSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public VelveLinNotificationActionClickReceiverSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // A null argument throws NullPointerException and a wrong type throws ClassCastException,
        // so no injector is produced.
        Objects.requireNonNull((VelveLinNotificationActionClickReceiver) object);
        return new VelveLinNotificationActionClickReceiverInjector(component);
    }
}
