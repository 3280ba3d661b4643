package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the members injector for LanbeRoActivity. Only the component is kept; the
 * activity passed to create is discarded after the check.
 */
public final class LanbeRoActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LanbeRoActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Rejects null or a mismatched type before an injector is returned.
        Objects.requireNonNull((LanbeRoActivity) obj);
        return new LanbeRoActivityMembersInjector(this.component);
    }
}
