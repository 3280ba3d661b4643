/*
 * Makes a BaseMembersInjector for a ConversationsFragment; only the component goes into the
 * injector, and the fragment passed to create is just checked.
 */
package app.injection;

import app.patient.ui.ConversationsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BaseInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null gives NullPointerException; another type gives ClassCastException.
        Objects.requireNonNull((ConversationsFragment) obj);
        return new BaseMembersInjector(this.component);
    }
}
