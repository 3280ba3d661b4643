/*
 * create throws on null or on any object that is not a PhysicalActivitiesActivity, and otherwise
 * returns a new PhysicalActivitiesActivityInjector bound to the component, not to the activity.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PhysicalActivitiesActivityBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public PhysicalActivitiesActivityBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((PhysicalActivitiesActivity) instance);
      return new PhysicalActivitiesActivityInjector(component);
    }
}
