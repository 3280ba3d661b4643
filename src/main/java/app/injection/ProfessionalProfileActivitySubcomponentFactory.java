/*
 * Creates a ProfessionalProfileActivityInjector for a non-null ProfessionalProfileActivity;
 * ObjectProviderEight supplies this factory.
 */
package app.injection;

import co.torravel.nutrium.professional.view.ProfessionalProfileActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ProfessionalProfileActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public ProfessionalProfileActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Throws NullPointerException for null and ClassCastException for any other type before
      // creating the injector.
      Objects.requireNonNull((ProfessionalProfileActivity) instance);
          return new ProfessionalProfileActivityInjector(component);
  }
}
