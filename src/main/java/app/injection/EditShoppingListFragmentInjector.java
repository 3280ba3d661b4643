/*
 * Fills an EditShoppingListFragment's injector, view-model provider factory and navigation service
 * from the shared component. Unlike the activity injectors here, it stores no error handler.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.EditShoppingListFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class EditShoppingListFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public EditShoppingListFragmentInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      EditShoppingListFragment target = (EditShoppingListFragment) instance;
          target.androidInjector = component.createActivityInjector();
          // The fragment names this field viewModelProviderFactory, but it receives a value from
          // the same viewModelFactory provider that the activities use.
          target.viewModelProviderFactory = component.viewModelFactory.get();
          target.navigationService = component.navigationService.get();
          ApplicationProvider.provideContext(component.applicationModule);
  }
}
