/*
 * Returns a RecommendationsFragmentInjector that shares this factory's component, for each
 * RecommendationsFragment.
 */
package app.injection;

import co.torravel.nutrium.recommendation.view.RecommendationsFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class RecommendationsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public RecommendationsFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException and null throws NullPointerException before the
    // injector is made.
    Objects.requireNonNull((RecommendationsFragment)instance);
    return new RecommendationsFragmentInjector(component);
  }
}
