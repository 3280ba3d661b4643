package app.injection;

import app.recipe.card.RecipeSummaryFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of RecipeSummaryFragment, including a value from createBillingHelper.
 */
public final class RecipeSummaryFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RecipeSummaryFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        RecipeSummaryFragment recipeSummaryFragment = (RecipeSummaryFragment) obj;
        recipeSummaryFragment.androidInjector = this.component.createActivityInjector();
        recipeSummaryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // The fragment's own viewModelFactory field hides the base one that BaseFragment reads, so the base
        // field (InjectableFragment, under its second name) is set as well.
        recipeSummaryFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
        // dashboardData gets a new value from createBillingHelper on each injection.
        recipeSummaryFragment.dashboardData = this.component.createBillingHelper();
    }
}
