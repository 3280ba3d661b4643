/*
 * Creates a SelfUpdateReceiverInjector bound to the stored AppComponent.
 */
package app.injection;

import co.torravel.nutrium.util.update.SelfUpdateReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SelfUpdateReceiverSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public SelfUpdateReceiverSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Null throws NullPointerException and another type throws ClassCastException; the
        // receiver is not kept.
        Objects.requireNonNull((SelfUpdateReceiver) object);
        return new SelfUpdateReceiverInjector(component);
    }
}
