/*
 * Injects a ShoppingListsFragment with the result of createActivityInjector plus the view-model
 * factory and router from the component's providers, queried on every inject call.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ShoppingListsFragmentInjector implements AndroidInjector<ShoppingListsFragment> {
    public final AppComponent component;

    public ShoppingListsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(ShoppingListsFragment instance) {
        // This first assignment is where a null fragment throws, after the right-hand side has
        // been evaluated.
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . router = component.routerProvider.get();
        // return value is not used
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
