package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the members injector for LanbeRoAddressFragment. The fragment passed in is
 * checked, not stored.
 */
public final class LanbeRoAddressFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LanbeRoAddressFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or a mismatched type throws here rather than during inject.
        Objects.requireNonNull((LanbeRoAddressFragment) obj);
        return new LanbeRoAddressFragmentMembersInjector(this.component);
    }
}
