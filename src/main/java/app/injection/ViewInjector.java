/*
 * Injects a ProfessionalConversationsFragment with the dispatching injector from
 * createActivityInjector and the view-model factory and router from the component's providers;
 * ViewInjectorBuilder creates it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import modules.ApplicationProvider;
import app.conversations.ui.ProfessionalConversationsFragment;

public final class ViewInjector implements AndroidInjector<ProfessionalConversationsFragment> {
    public final AppComponent component;

    public ViewInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(ProfessionalConversationsFragment instance) {
        // A null fragment makes this write throw, though createActivityInjector has already been
        // called by then.
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . router = component.routerProvider.get();
        // return value is not used
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
