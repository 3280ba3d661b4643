/*
 * Gives a SelfUpdateReceiver its workerBuildManager from createBillingHelper and its WorkManager
 * from the component, the same pair AlarmReceiverChangedReceiverInjector sets.
 */
package app.injection;

import co.torravel.nutrium.util.update.SelfUpdateReceiver;

import dagger.android.AndroidInjector;

public final class SelfUpdateReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public SelfUpdateReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        SelfUpdateReceiver selfUpdateReceiver = (SelfUpdateReceiver) object;
        selfUpdateReceiver.workerBuildManager = component.createBillingHelper();
        selfUpdateReceiver.workManager = component.workManagerProvider.get();
    }
}
