/*
 * Fills a ConversationsFragment's androidInjector, view-model factory and dataSink, each taken
 * from the component at inject time.
 */
package app.injection;

import app.patient.ui.ConversationsFragment;
import dagger.android.AndroidInjector;

public final class BaseMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BaseMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        ConversationsFragment conversationsFragment = (ConversationsFragment) obj;
        conversationsFragment.androidInjector = this.component.createActivityInjector();
        // BaseFragment's onCreate reads the view-model factory for its shared view model.
        conversationsFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
        // createNotificationHelper is a static AppComponent method that receives the component,
        // and it is called again on every inject.
        conversationsFragment.dataSink = AppComponent.createNotificationHelper(this.component);
    }
}
