/*
 * create only type-checks and null-checks the LanbeRoTabsFragment and returns a new
 * LanbeRoTabsFragmentInjector over the component; the fragment is not stored, so inject must
 * receive it again.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoTabsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LanbeRoTabsFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public LanbeRoTabsFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((LanbeRoTabsFragment) instance);
      return new LanbeRoTabsFragmentInjector(component);
    }
}
