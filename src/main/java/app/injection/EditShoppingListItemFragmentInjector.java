/*
 * Fills an EditShoppingListItemFragment's injector, view-model provider factory and navigation
 * service from the shared component, in the same way as the other shopping-list fragment
 * injectors.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class EditShoppingListItemFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public EditShoppingListItemFragmentInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      EditShoppingListItemFragment target = (EditShoppingListItemFragment) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelProviderFactory = component.viewModelFactory.get();
          // The navigation service comes from the component's navigationService provider.
          target.navigationService = component.navigationService.get();
          ApplicationProvider.provideContext(component.applicationModule);
  }
}
