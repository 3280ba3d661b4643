/*
 * Creates the injector for an AppointmentsActivity after checking that the given instance is
 * non-null and of that type.
 */
package app.injection;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AppointmentsActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AppointmentsActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // A null instance passes the cast and is stopped by requireNonNull; a wrong type throws
      // ClassCastException. The instance is not kept, since the injector needs only the component.
      Objects.requireNonNull((AppointmentsActivity) instance);
          return new AppointmentsActivityInjector(component);
  }
}
