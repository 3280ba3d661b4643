/*
 * Gives a DisableWaterIntakeNotificationsDialogActivity its injector: create throws
 * ClassCastException for another type and NullPointerException for null, otherwise returns a new
 * injector that keeps only the component.
 */
package app.injection;

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class DisableWaterIntakeNotificationsDialogActivityBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public DisableWaterIntakeNotificationsDialogActivityBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((DisableWaterIntakeNotificationsDialogActivity) instance);
      return new DisableWaterIntakeNotificationsDialogActivityInjector(component);
    }
}
