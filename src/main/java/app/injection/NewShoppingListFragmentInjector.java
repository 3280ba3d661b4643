/*
 * Fills a NewShoppingListFragment's injector, view-model provider factory and navigation service
 * from the shared component.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class NewShoppingListFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public NewShoppingListFragmentInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      NewShoppingListFragment target = (NewShoppingListFragment) instance;
          // createActivityInjector is called on every injection; this injector keeps no copy of
          // the result.
          target.androidInjector = component.createActivityInjector();
          target.viewModelProviderFactory = component.viewModelFactory.get();
          target.navigationService = component.navigationService.get();
          ApplicationProvider.provideContext(component.applicationModule);
  }
}
