package caldedex;

import checks.Preconditions;

import co.torravel.nutrium.patient.Patient;

import consent.PatientConsent;

import functions.Function2;

import iterables.CollectionConversions;
import iterables.CollectionSizes;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits TRUE when the patient or its consent types differ from the previous snapshot.
 */
public final class ConsentChangePredicate implements Function2 {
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
        return invoke(this.oldPatient, this.newPatient, this.owner, this.oldConsents, (List)newPatientConsents);
    }

    private static Boolean invoke(Patient oldPatient, Patient newPatient, CurrentPatientRepository this$0, List oldConsents, List newConsents) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        // A null old patient always counts as changed. Because && binds tighter than ||, the flag
        // groups only trigger when every flag differs, and the energy figures only when all three
        // differ.
        boolean changed = oldPatient == null || !Preconditions.areEqual(oldPatient.id, newPatient.id) || oldPatient.changeAppointmentStatusEnabled != newPatient.changeAppointmentStatusEnabled && oldPatient.conversationsEnabled != newPatient.conversationsEnabled && oldPatient.weightRegistrationEnabled != newPatient.weightRegistrationEnabled && oldPatient.privaVexEnabled != newPatient.privaVexEnabled || !Preconditions.areEqual(oldPatient.externalEntityId, newPatient.externalEntityId) || !Preconditions.areEqualDouble(oldPatient.recommendedDailyEnergyExpenditure, newPatient.recommendedDailyEnergyExpenditure) && !Preconditions.areEqualDouble(oldPatient.basalMetabolicRate, newPatient.basalMetabolicRate) && !Preconditions.areEqual(oldPatient.basalMetabolicRateUnitId, newPatient.basalMetabolicRateUnitId) || oldPatient.isPrivacyPolicyAccepted != newPatient.isPrivacyPolicyAccepted;
        if (!changed) {
            // patient data is unchanged, so compare the consents of both lists
            ArrayList oldConsentTypes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(oldConsents, 10));
            for (PatientConsent consent : (Iterable<PatientConsent>) oldConsents) {
                oldConsentTypes.add(Integer.valueOf(consent.consentType));
            }
            List oldConsentList = CollectionConversions.toList(oldConsentTypes);
            ArrayList newConsentTypes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(newConsents, 10));
            for (PatientConsent consent : (Iterable<PatientConsent>) newConsents) {
                newConsentTypes.add(Integer.valueOf(consent.consentType));
            }
            if (!Preconditions.areEqual(oldConsentList, CollectionConversions.toList(newConsentTypes))) {
                changed = true;
            }
        }
        return changed
                ? Boolean.TRUE
                : Boolean.FALSE;
    }
}
