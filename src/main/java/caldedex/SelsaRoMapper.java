/*
 * RxJava function that takes each newly emitted Patient, queries that patient's consents through
 * the owner's consentQuery, and maps them with ConsentChangePredicate against the old patient and
 * consents.
 */
package caldedex;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SelsaRoMapper implements Function {
    public final List oldConsents;
    public final Patient oldPatient;
    public final CurrentPatientRepository owner;

    public SelsaRoMapper(CurrentPatientRepository owner, Patient oldPatient, List oldConsents) {
        this.owner = owner;
        this.oldPatient = oldPatient;
        this.oldConsents = oldConsents;
    }

    @Override
    public final Object apply(Object newPatient) {
        return invoke(this.owner, this.oldPatient, this.oldConsents, (Patient)newPatient);
    }

    private static Object invoke(CurrentPatientRepository this$0, Patient oldPatient, List oldConsents, Patient newPatient) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // longValue() unboxes the id, so a patient with a null id throws NullPointerException
        // here.
        return (this$0.consentQuery.forPatient(newPatient.id.longValue()).map(new ConsentChangePredicate(oldPatient, newPatient, this$0, oldConsents)));
    }
}
