/*
 * Fills a LanbeRoAddressFragment's androidInjector, view-model factory and navigationService from
 * the component, then calls provideContext on applicationModule as its last step.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

/**
 * Fills the fields of LanbeRoAddressFragment. It follows the same pattern as
 * PatientConversationsFragment and NewShoppingListItemFragment.
 */
public final class LanbeRoAddressFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LanbeRoAddressFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        LanbeRoAddressFragment lanbeRoAddressFragment = (LanbeRoAddressFragment) obj;
        // createActivityInjector is called on the component on each inject, so each fragment gets
        // the result of its own call.
        lanbeRoAddressFragment.androidInjector = this.component.createActivityInjector();
        lanbeRoAddressFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
        // navigationService comes from navigationServiceProvider, with a fresh get on every
        // inject.
        lanbeRoAddressFragment.navigationService = this.component.navigationServiceProvider.get();
        ApplicationProvider.provideContext(this.component.applicationModule);
    }
}
