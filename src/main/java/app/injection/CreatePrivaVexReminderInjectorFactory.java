/*
 * Creates the injector for a CreatePrivaVexReminderNotificationReceiver. The receiver is only
 * checked, and the returned injector holds just the component.
 */
package app.injection;

import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CreatePrivaVexReminderInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public CreatePrivaVexReminderInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The cast rejects other types with ClassCastException and requireNonNull rejects null, so
    // create fails before it builds an injector.
    Objects.requireNonNull((CreatePrivaVexReminderNotificationReceiver)instance);
    return new CreatePrivaVexReminderNotificationReceiverInjector(component);
  }
}
