/*
 * Rejects null or non-MeasurementsActivity arguments through the cast and requireNonNull, then
 * returns a new MeasurementsActivityInjector that holds the component but not the activity.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementsActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeasurementsActivityBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public MeasurementsActivityBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((MeasurementsActivity) instance);
      return new MeasurementsActivityInjector(component);
    }
}
