/*
 * Sets a PatientActivity's injector, view-model factory, error handler and DAO session, each
 * pulled from the component on every inject.
 */
package app.injection;

import co.torravel.nutrium.patient.view.PatientActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PatientActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PatientActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PatientActivity patientActivity = (PatientActivity) obj;
        patientActivity.androidInjector = this.component.createActivityInjector();
        patientActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // A new ErrorHandler is built per inject from the application context that provideContext
        // returns.
        patientActivity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(this.component.applicationModule));
        // Unlike LanbeRoActivity and RecipeActivity, this activity receives daoSession instead of
        // a reminderChecker.
        patientActivity.daoSession = this.component.daoSessionProvider.get();
    }
}
