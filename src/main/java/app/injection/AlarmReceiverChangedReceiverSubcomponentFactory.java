/*
 * Creates an AlarmReceiverChangedReceiverInjector for the shared AppComponent after checking the
 * receiver argument, which is not kept.
 */
package app.injection;

import co.torravel.nutrium.notifications.receiver.AlarmReceiverChangedReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AlarmReceiverChangedReceiverSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public AlarmReceiverChangedReceiverSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Null fails here with NullPointerException; an object of another type fails earlier, at
        // the cast.
        Objects.requireNonNull((AlarmReceiverChangedReceiver) object);
        return new AlarmReceiverChangedReceiverInjector(component);
    }
}
