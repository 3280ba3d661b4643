/*
 * create accepts an AppointmentsFragment, throwing on null or another type, and returns a new
 * ProfessionalAppointmentInjector over the component; the fragment itself is not kept.
 */
package app.injection;

import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ProfessionalAppointmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfessionalAppointmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((AppointmentsFragment) instance);
      return new ProfessionalAppointmentInjector(component);
    }
}
