/*
 * Creates a PatientDashboardWidgetsFragmentInjector bound to the shared component for a
 * PatientDashboardWidgetsFragment.
 */
package app.injection;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientDashboardWidgetsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public PatientDashboardWidgetsFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The fragment is only type-checked and null-checked here: a wrong type throws
    // ClassCastException and null throws NullPointerException.
    Objects.requireNonNull((PatientDashboardWidgetsFragment)instance);
    return new PatientDashboardWidgetsFragmentInjector(component);
  }
}
