package professionalsync

import app.service.PatientStore
import io.reactivex.rxjava3.core.Completable

/**
 * Fetches the current patient's professional from the server and stores it (PatientStore's
 * getPatientSingle does both); completes once it is stored.
 */
class SyncCurrentPatientProfessionalUseCase(
    private val patientManager: PatientStore
) {
    fun execute(): Completable = patientManager.patientSingle.ignoreElement()
}
