/*
 * Models whether a patient is loaded: NoPatient when none, or Patient holding the profile fields,
 * several of which are nullable.
 */
package app.patient2

import co.torravel.nutrium.enums.Gender

sealed interface PatientState {
    object NoPatient : PatientState
    /**
     * Only avatarUrl is a var, so it can be changed on an existing instance, which also changes
     * that instance's equals and hashCode.
     */
    data class Patient(
        val name: String,
        var avatarUrl: String,
        val isUploadingPhoto: Boolean,
        val gender: Gender,
        val birthdate: String,
        val email: String,
        val phoneNumber: String?,
        val address: String?,
        val zipCode: String?,
        val countryOfResidence: String,
        val processNumber: String?,
        val vatIdentifier: String?,
        val nationalIdentifier: String?,
        val healthIdentifier: String?
    ) : PatientState
}
