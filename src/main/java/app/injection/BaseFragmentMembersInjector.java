package app.injection;

import app.teldetec.listener.TeldeTecDialog;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of TeldeTecDialog: its own child injector and the shared view-model
 * factory.
 */
public final class BaseFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BaseFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        TeldeTecDialog teldeTecDialog = (TeldeTecDialog) obj;
        teldeTecDialog.androidInjector = this.component.createActivityInjector();
        // This target's field is named viewModelFactory, not viewModelProviderFactory as in the
        // activities.
        teldeTecDialog.viewModelProvider = this.component.viewModelFactoryProvider.get();
    }
}
