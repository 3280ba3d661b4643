/*
 * Creates a PhysicalActivitiesSearchActivityInjector for a non-null
 * PhysicalActivitiesSearchActivity; the injector keeps the component, not the instance.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PhysicalActivitiesSearchActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public PhysicalActivitiesSearchActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Throws NullPointerException for null and ClassCastException for any other type; no
      // injector is built in either case.
      Objects.requireNonNull((PhysicalActivitiesSearchActivity) instance);
          return new PhysicalActivitiesSearchActivityInjector(component);
  }
}
