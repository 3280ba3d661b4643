package co.torravel.nutrium.patient.view

import analytics.EventPropertiesWithoutValue
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.patient.Patient
import android.net.Uri
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import caldedex.FormatLocalDateUseCase
import app.patient2.PatientState
import app.service.PatientStore
import app.analytics.AnalyticsLogger
import util.PatientUtils.getFirstAndLastName

class PatientProfileViewModel(
    private val patientManager: PatientStore,
    private val analyticsService: AnalyticsLogger,
    private val formatLocalDateUseCase: FormatLocalDateUseCase
) : BaseViewModel() {
    companion object {
        /**
         * Created once when the class loads, so every instance in the process shares the same id
         * until the process restarts.
         */
        val sessionId: String = UUID.randomUUID().toString()

        const val TAG = "PatientProfileViewModel"

        /** Name of the cache file the camera writes the new profile photo to. */
        const val CAMERA_PHOTO_FILE = "patient_profile_camera_photo.jpg"
    }

    /**
     * Uploads a new profile photo from a bitmap, a picked image or the camera's cache file.
     */
    @JvmField
    val profileRepository = profile.ProfilePhotoUploader(patientManager)

    /**
     * The state stays NoPatient until updatePatient runs for the first time.
     */
    private val mutableState: MutableStateFlow<PatientState> =
        MutableStateFlow(PatientState.NoPatient)
    val state: StateFlow<PatientState> = mutableState.asStateFlow()

    // Events
    private val photoUploadEvents = MutableSharedFlow<Unit>(replay = 0)
    /**
     * With replay = 0, an event emitted while nothing collects is dropped, and a later collector
     * never receives earlier events.
     */
    val photoUploadEventsFlow = photoUploadEvents.asSharedFlow()
    private val avatarEvents = MutableSharedFlow<Unit>(replay = 0)
    val avatarEventsFlow = avatarEvents.asSharedFlow()
    private val nameEvents = MutableSharedFlow<Unit>(replay = 0)
    val nameEventsFlow = nameEvents.asSharedFlow()
    private val birthdateEvents = MutableSharedFlow<Unit>(replay = 0)
    val birthdateEventsFlow = birthdateEvents.asSharedFlow()
    private val emailEvents = MutableSharedFlow<Unit>(replay = 0)
    val emailEventsFlow = emailEvents.asSharedFlow()
    private val errorEvents = MutableSharedFlow<Throwable>(replay = 0)
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * Each call adds a new subscription, so calling this twice applies every emitted patient
     * twice.
     */
    fun observePatient() {
        disposables.add(
            patientManager.getPatientsByQuery()
                .subscribe(
                    { patient -> updatePatient(patient) },
                    { error -> notifyError(error) },
                )
        )
    }

    /**
     * This only records the analytics event. It changes no state and emits no event flow.
     */
    fun uploadProfilePhoto() {
        analyticsService.logEvent(
"profile_photo_upload",
EventPropertiesWithoutValue(
"profile",
"patient_current_profile"
            )
        )
    }

    // The names the Java profile callbacks (app.callbacks2, app.conversation.professional,
    // app.patient.ui) call for the same steps.
    /** A loaded or saved patient is shown. */
    fun bindPatient(patient: Patient) = updatePatient(patient)

    fun showPatient(patient: Patient) = updatePatient(patient)

    fun onPatientLoaded(patient: Patient) = updatePatient(patient)

    /** A failure is sent to the screen once (errorEventsFlow). */
    fun handleError(error: Throwable) = notifyError(error)

    override fun onError(error: Throwable) = notifyError(error)

    fun showError(error: Throwable) = notifyError(error)

    /**
     * Before a patient is shown: errors are one-off events (nothing of them stays in the state), so
     * what is cleared is the photo upload in progress.
     */
    fun clearError() = setAvatarUpload(false)

    /** Before a freshly loaded patient is bound (app.callbacks2.MultiCallback kind 1): the same clearing. */
    fun refresh() = clearError()

    /** Camera permission granted (app.patient.ui.CameraPermissionGrantedAction): the photo may be taken. */
    suspend fun onCameraPermissionGranted() {
        avatarEvents.emit(Unit)
    }

    /** Camera permission denied (app.patient.ui.CameraPermissionDeniedAction): told to the screen as an error. */
    suspend fun onCameraPermissionDenied() {
        errorEvents.emit(SecurityException("Camera permission denied"))
    }

    /** Storage read permission granted (app.patient.ui.StoragePermissionGrantedAction): the photo upload may go on. */
    suspend fun onStoragePermissionGranted() {
        photoUploadEvents.emit(Unit)
    }

    /** Storage read permission denied (app.patient.ui.StoragePermissionDeniedAction): told to the screen as an error. */
    suspend fun onStoragePermissionDenied() {
        errorEvents.emit(SecurityException("Storage permission denied"))
    }

    fun notifyError(error: Throwable) {
        // emit suspends, so it must run in a coroutine. It is dropped if no collector is active.
        viewModelScope.launch {
            errorEvents.emit(error)
        }
    }

    fun setAvatarUpload(avatarUpload: Boolean) {
        viewModelScope.launch {
            // Has no effect unless a patient is loaded, so a flag set before the first patient
            // arrives is lost.
            mutableState.update {
                if (it is PatientState.Patient) {
                    it.copy(isUploadingPhoto = avatarUpload)
                } else {
                    it
                }
            }
        }
    }

    fun updatePatient(patient: Patient) {
        viewModelScope.launch {
            // Rebuilds the whole state from the patient and ignores the previous value, so any
            // avatar upload in progress is reset to false.
            mutableState.update {
                PatientState.Patient(
                    name = getFirstAndLastName(patient),
                    avatarUrl = patient.avatarUrl,
                    isUploadingPhoto = false,
                    gender = patient.gender,
                    birthdate = formatLocalDateUseCase(q0_2.C(patient.birthdate)),
                    email = patient.email,
                    phoneNumber = patient.phoneNumber,
                    address = patient.address,
                    zipCode = patient.zipCode,
                    countryOfResidence = patient.countryOfResidence,
                    processNumber = patient.processNumber,
                    vatIdentifier = patient.vatIdentifier,
                    nationalIdentifier = patient.nationalIdentifier,
                    healthIdentifier = patient.healthIdentifier,
                )
            }
        }
    }

    /**
     * Uploads the picked or taken photo as the patient's avatar; while it runs the state shows the
     * upload, and the stored patient then reloads the screen.
     */
    fun uploadPhoto(uri: Uri) {
        setAvatarUpload(true)
        disposables.add(
            patientManager.importPatients(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { patient -> updatePatient(patient) },
                    { error ->
                        setAvatarUpload(false)
                        notifyError(error)
                    },
                    { setAvatarUpload(false) },
                ),
        )
    }
}
