/*
 * Builds a PhysicalActivityRecordActivityInjector after confirming that the instance is a non-null
 * PhysicalActivityRecordActivity; each call returns a new injector.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PhysicalActivityRecordActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public PhysicalActivityRecordActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null is rejected by requireNonNull and other types by the cast, so create fails before any
      // injector exists.
      Objects.requireNonNull((PhysicalActivityRecordActivity) instance);
          return new PhysicalActivityRecordActivityInjector(component);
  }
}
