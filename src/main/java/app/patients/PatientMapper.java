package app.patients;

import app.patient.PatientResponse;

import co.torravel.nutrium.patient.Patient;

import utility.DateTimeUtils;

/**
 * Turns one patient of the professional's patient list (GET /v2/patients, /general_show) into the
 * stored Patient row.
 */
public final class PatientMapper {
    private PatientMapper() {
    }

    public static Patient map(PatientResponse response) {
        Patient patient = new Patient();
        patient.id = response.getId();
        patient.createdAt = response.getCreatedAt() == null ? null : DateTimeUtils.parseIsoDate(response.getCreatedAt());
        patient.updatedAt = response.getUpdatedAt() == null ? null : DateTimeUtils.parseIsoDate(response.getUpdatedAt());
        patient.name = response.getName();
        // The list answer carries the avatar both as a path and with its host; the full URL is
        // the one that can be loaded.
        patient.avatarUrl = response.getAvatarUrlWithHost() != null ? response.getAvatarUrlWithHost() : response.getAvatarUrl();
        patient.occupation = response.getOccupation();
        patient.address = response.getAddress();
        patient.zipCode = response.getZipCode();
        patient.phoneNumber = response.getPhoneNumber();
        patient.email = response.getEmail();
        patient.setBirthdateFromString(response.getBirthdate());
        patient.setGenderFromCode(response.getGenderId());
        patient.countryOfResidence = response.getCountryOfResidence();
        patient.processNumber = response.getProcessNumber();
        patient.vatIdentifier = response.getTaxNumber();
        patient.healthIdentifier = response.getHealthNumber();
        patient.workplaceId = response.getWorkplaceId();
        return patient;
    }

    /** The same mapping, under the name the patient update service uses. */
    public static Patient toPatient(PatientResponse response) {
        return map(response);
    }
}
