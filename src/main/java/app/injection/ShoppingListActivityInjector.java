/*
 * Sets a ShoppingListActivity's dispatching injector, view-model factory and reminder checker from
 * the component, and gives it an ErrorHandler made from the application context.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ShoppingListActivityInjector implements AndroidInjector<ShoppingListActivity> {
    public final AppComponent component;

    public ShoppingListActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(ShoppingListActivity instance) {
        instance . androidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        // A new handler is built on each inject call, so two activities never share one through
        // this injector.
        instance . errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
        instance . reminderChecker = component.reminderChecker.get();
    }
}
