/*
 * RxJava function that decides whether a patient update is worth acting on. It gets the old
 * patient, the new patient and the old consent list when built, and the new patient's consent list
 * on apply. It emits Boolean.TRUE if any tracked patient field or the sequence of consent
 * quantities differs, and Boolean.FALSE otherwise.
 */
package caldedex;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.patient.Patient;

import model.TimestampedEntity;

import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ConsentChangePredicate implements Function {
    public final Patient newPatient;
    public final List oldConsents;
    public final Patient oldPatient;
    public final CurrentPatientRepository owner;

    public ConsentChangePredicate(Patient oldPatient, Patient newPatient, CurrentPatientRepository owner, List oldConsents) {
        this.oldPatient = oldPatient;
        this.newPatient = newPatient;
        this.owner = owner;
        this.oldConsents = oldConsents;
    }

    @Override
    public final Object apply(Object newPatientConsents) {
        // The incoming value is cast to List, so any other type throws ClassCastException.
        return invoke(this.oldPatient, this.newPatient, this.owner, this.oldConsents, (List)newPatientConsents);
    }

    /**
     * newPatient is only dereferenced when oldPatient is non-null; areEqual compares the boxed
     * fields null-safely, so two null ids count as equal.
     */
    private static Boolean invoke(Patient oldPatient, Patient newPatient, CurrentPatientRepository this$0, List oldConsents, List newConsents) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null old patient always counts as changed. Any single differing flag or energy
        // figure also counts as changed.
        boolean changed = oldPatient == null || !Intrinsics.areEqual(oldPatient.id, newPatient.id) || oldPatient.changeAppointmentStatusEnabled != newPatient.changeAppointmentStatusEnabled || oldPatient.conversationsEnabled != newPatient.conversationsEnabled || oldPatient.weightRegistrationEnabled != newPatient.weightRegistrationEnabled || oldPatient.privaVexEnabled != newPatient.privaVexEnabled || !Intrinsics.areEqual(oldPatient.externalEntityId, newPatient.externalEntityId) || !Intrinsics.areEqual(oldPatient.recommendedDailyEnergyExpenditure, newPatient.recommendedDailyEnergyExpenditure) || !Intrinsics.areEqual(oldPatient.basalMetabolicRate, newPatient.basalMetabolicRate) || !Intrinsics.areEqual(oldPatient.basalMetabolicRateUnitId, newPatient.basalMetabolicRateUnitId) || oldPatient.isPrivacyPolicyAccepted != newPatient.isPrivacyPolicyAccepted;
        if (!changed) {
            // patient data is unchanged, so compare the consents of both lists
            ArrayList oldConsentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldConsents, 10));
            for (TimestampedEntity consent : (Iterable<TimestampedEntity>) oldConsents) {
                // Only each consent's quantity is compared, in list order: [1, 2] against [2, 1]
                // counts as a change, and so does [1, 1] against [1].
                oldConsentTypes.add(Integer.valueOf(consent.quantity));
            }
            List oldConsentList = CollectionsKt.toList(oldConsentTypes);
            ArrayList newConsentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newConsents, 10));
            for (TimestampedEntity consent : (Iterable<TimestampedEntity>) newConsents) {
                newConsentTypes.add(Integer.valueOf(consent.quantity));
            }
            // An unchanged patient with an empty old list and an empty new list yields FALSE.
            if (!Intrinsics.areEqual(oldConsentList, CollectionsKt.toList(newConsentTypes))) {
                changed = true;
            }
        }
        return changed
                ? Boolean.TRUE
                : Boolean.FALSE;
    }
}
