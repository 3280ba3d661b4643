/*
 * Sets the two fields an AlarmReceiverChangedReceiver needs: its WorkManager from the component's
 * provider and its workerBuilderManager from createBillingHelper.
 */
package app.injection;

import co.torravel.nutrium.notifications.receiver.AlarmReceiverChangedReceiver;

import dagger.android.AndroidInjector;

public final class AlarmReceiverChangedReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public AlarmReceiverChangedReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        AlarmReceiverChangedReceiver alarmReceiverChangedReceiver = (AlarmReceiverChangedReceiver) object;
        alarmReceiverChangedReceiver.workManager = component.workManagerProvider.get();
        // createBillingHelper is also the source SelfUpdateReceiverInjector uses for its
        // workerBuildManager.
        alarmReceiverChangedReceiver.workerBuilderManager = component.createBillingHelper();
    }
}
