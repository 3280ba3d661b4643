/*
 * Returns a PatientActivityMembersInjector bound to the component for a PatientActivity; the
 * activity only goes through a type check and a null check.
 */
package app.injection;

import co.torravel.nutrium.patient.view.PatientActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PatientActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException; a different type throws ClassCastException.
        Objects.requireNonNull((PatientActivity) obj);
        return new PatientActivityMembersInjector(this.component);
    }
}
