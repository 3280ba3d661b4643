/*
 * Produces an EditPrivaVexBelteDorActivityInjector after checking the instance; the injector is
 * bound to the component, not to the instance.
 */
package app.injection;

import co.torravel.nutrium.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class EditPrivaVexBelteDorActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public EditPrivaVexBelteDorActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Throws NullPointerException for null and ClassCastException for any other type.
      Objects.requireNonNull((EditPrivaVexBelteDorActivity) instance);
          return new EditPrivaVexBelteDorActivityInjector(component);
  }
}
