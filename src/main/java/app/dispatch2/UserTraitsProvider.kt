package app.dispatch2

import app.service.PatientRepository
import session.GetSessionCountUseCase

/**
 * The sources of the analytics user traits: the patient repository (a patient user's traits come
 * from the stored patient) and the local session counter (the number of days the user logged in).
 */
class UserTraitsProvider(
    @JvmField val patientSource: PatientRepository,
    @JvmField val localStore: GetSessionCountUseCase,
)
