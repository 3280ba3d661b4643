/*
 * Returns a SessionActivityInjector tied to the shared AppComponent for each create call.
 */
package app.injection;

import co.torravel.nutrium.session.view.SessionActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SessionActivitySubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public SessionActivitySubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Only checks the activity; it is not stored.
        Objects.requireNonNull((SessionActivity) object);
        return new SessionActivityInjector(component);
    }
}
