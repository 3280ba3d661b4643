/*
 * Gives a ShoppingListFragment its dispatching injector, view-model factory and router, each
 * obtained from the component when inject runs; a null fragment throws on the first write after
 * createActivityInjector has run.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ShoppingListFragmentInjector implements AndroidInjector<ShoppingListFragment> {
    public final AppComponent component;

    public ShoppingListFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(ShoppingListFragment instance) {
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . router = component.routerProvider.get();
        // return value is not used
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
