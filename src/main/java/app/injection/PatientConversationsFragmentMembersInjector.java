/*
 * Fills a PatientConversationsFragment's androidInjector, viewModelProviderFactory and
 * navigationService from the component, then calls provideContext on applicationModule last.
 */
package app.injection;

import co.torravel.nutrium.conversation.view.PatientConversationsFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PatientConversationsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PatientConversationsFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PatientConversationsFragment patientConversationsFragment = (PatientConversationsFragment) obj;
        // The injector comes from createActivityInjector on the component, which is called again
        // on each inject.
        patientConversationsFragment.androidInjector = this.component.createActivityInjector();
        patientConversationsFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
        // Each inject makes its own get call on navigationServiceProvider.
        patientConversationsFragment.navigationService = this.component.navigationServiceProvider.get();
        ApplicationProvider.provideContext(this.component.applicationModule);
    }
}
