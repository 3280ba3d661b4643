/*
 * Returns a ProfessionalDashboardActivityInjector bound to the component once the instance is
 * checked to be a non-null ProfessionalDashboardActivity.
 */
package app.injection;

import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ProfessionalDashboardActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public ProfessionalDashboardActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Both null and wrong-type input fail here; the checked instance is not kept.
      Objects.requireNonNull((ProfessionalDashboardActivity) instance);
          return new ProfessionalDashboardActivityInjector(component);
  }
}
