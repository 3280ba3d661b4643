/*
 * Returns a LanbeRoCheckoutFragmentInjector bound to the same component for a
 * LanbeRoCheckoutFragment.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LanbeRoCheckoutInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public LanbeRoCheckoutInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Throws ClassCastException for another type and NullPointerException for null. The fragment
    // is not kept.
    Objects.requireNonNull((LanbeRoCheckoutFragment)instance);
    return new LanbeRoCheckoutFragmentInjector(component);
  }
}
