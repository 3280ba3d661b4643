package mapper;

import app.patient.PatientResponse;

import co.torravel.nutrium.patient.Patient;

import utility.DateTimeUtils;

/**
 * Turns a patient of the patients list or patient show answer into the Patient entity that is
 * stored locally. The patient is not saved here.
 */
public final class PatientMapper {

    private PatientMapper() {
    }

    public static Patient map(PatientResponse response) {
        return toPatient(response);
    }

    public static Patient toPatient(PatientResponse response) {
        Patient patient = new Patient();
        patient.id = response.getId();
        patient.createdAt = response.getCreatedAt() != null ? DateTimeUtils.parseIsoDate(response.getCreatedAt()) : null;
        patient.updatedAt = response.getUpdatedAt() != null ? DateTimeUtils.parseIsoDate(response.getUpdatedAt()) : null;
        patient.name = response.getName();
        patient.avatarUrl = response.getAvatarUrl();
        patient.occupation = response.getOccupation();
        patient.address = response.getAddress();
        patient.phoneNumber = response.getPhoneNumber();
        patient.email = response.getEmail();
        patient.setBirthdateFromString(response.getBirthdate());
        patient.setGenderFromCode(response.getGenderId());
        patient.countryOfResidence = response.getCountryOfResidence();
        patient.zipCode = response.getZipCode();
        patient.processNumber = response.getProcessNumber();
        patient.healthIdentifier = response.getHealthNumber();
        patient.vatIdentifier = response.getTaxNumber();
        patient.workplaceId = response.getWorkplaceId();
        return patient;
    }
}
