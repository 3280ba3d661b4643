/*
 * Returns a new PatientProfileActivityInjector over the stored AppComponent on each create call.
 */
package app.injection;

import co.torravel.nutrium.patient.view.PatientProfileActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientProfileActivitySubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PatientProfileActivitySubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The activity argument is only validated: null or another type throws.
        Objects.requireNonNull((PatientProfileActivity) object);
        return new PatientProfileActivityInjector(component);
    }
}
