/*
 * Produces an UpdatePrivaVexMealActivityInjector after checking that the instance is a non-null
 * UpdatePrivaVexMealActivity; the factory holds only the component.
 */
package app.injection;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class UpdatePrivaVexMealActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public UpdatePrivaVexMealActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null fails at requireNonNull and other types fail at the cast.
      Objects.requireNonNull((UpdatePrivaVexMealActivity) instance);
          return new UpdatePrivaVexMealActivityInjector(component);
  }
}
