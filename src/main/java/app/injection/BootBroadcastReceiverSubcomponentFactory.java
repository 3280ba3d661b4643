/*
 * Returns a new BootBroadcastReceiverInjector bound to the component after checking that the
 * instance is a non-null BootBroadcastReceiver.
 */
package app.injection;

import co.torravel.nutrium.notifications.receiver.BootBroadcastReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BootBroadcastReceiverSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BootBroadcastReceiverSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null fails at requireNonNull and a wrong type fails at the cast; the instance itself is
      // then dropped.
      Objects.requireNonNull((BootBroadcastReceiver) instance);
          return new BootBroadcastReceiverInjector(component);
  }
}
