/*
 * Fills a NewShoppingListItemFragment's androidInjector, viewModelProviderFactory and
 * navigationService from the component, in the same steps as the LanbeRoAddressFragment and
 * PatientConversationsFragment injectors.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class NewShoppingListItemFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public NewShoppingListItemFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        NewShoppingListItemFragment newShoppingListItemFragment = (NewShoppingListItemFragment) obj;
        newShoppingListItemFragment.androidInjector = this.component.createActivityInjector();
        newShoppingListItemFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
        // Each inject makes its own get call on navigationServiceProvider, so fragments share one
        // service only if that provider returns one.
        newShoppingListItemFragment.navigationService = this.component.navigationServiceProvider.get();
        ApplicationProvider.provideContext(this.component.applicationModule);
    }
}
