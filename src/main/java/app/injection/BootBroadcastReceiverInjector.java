/*
 * Fills a BootBroadcastReceiver's work manager and worker-builder fields from the shared component
 * when inject runs.
 */
package app.injection;

import co.torravel.nutrium.notifications.receiver.BootBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class BootBroadcastReceiverInjector implements AndroidInjector {
  public final AppComponent component;

  public BootBroadcastReceiverInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      BootBroadcastReceiver target = (BootBroadcastReceiver) instance;
          target.workManager = component.workManagerProvider.get();
          // The worker-builder field is filled by the component's createBillingHelper method,
          // which is called again for each injection.
          target.workerBuilderManager = component.createBillingHelper();
  }
}
