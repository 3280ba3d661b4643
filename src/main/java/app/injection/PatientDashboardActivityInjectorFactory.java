/*
 * Produces a PatientDashboardInjector that shares this factory's component, for a
 * PatientDashboardActivity.
 */
package app.injection;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientDashboardActivityInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public PatientDashboardActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The cast and the null check run first, so a wrong or missing instance fails before any
    // injector exists.
    Objects.requireNonNull((PatientDashboardActivity)instance);
    return new PatientDashboardInjector(component);
  }
}
