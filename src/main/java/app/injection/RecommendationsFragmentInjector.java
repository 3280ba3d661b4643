/*
 * Fills a RecommendationsFragment's injector, view-model factory and fragment service from the
 * shared AppComponent.
 */
package app.injection;

import co.torravel.nutrium.recommendation.view.RecommendationsFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class RecommendationsFragmentInjector implements AndroidInjector {

  public final AppComponent component;

  public RecommendationsFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast throws ClassCastException for any other type before any field is assigned.
    RecommendationsFragment fragment = (RecommendationsFragment)instance;
    // The fragment's androidInjector is obtained through createActivityInjector, just as in the
    // activity injectors.
    fragment.androidInjector = component.createActivityInjector();
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    fragment.fragmentService = component.fragmentServiceProvider.get();
    ApplicationProvider.provideContext(component.applicationModule);
  }
}
