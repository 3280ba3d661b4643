/*
 * Turns the profile screen's view-model flows into UI work for as long as the screen is at least
 * started. observe() suspends inside repeatOnLifecycle and starts one coroutine per flow, so a
 * slow collector does not hold up the others. State flows bind the profile text, avatar and
 * loading indicator. One-shot event flows open dialogs or launch camera and gallery intents, whose
 * results return through the activity's pictureSelectedResult launcher. All UI state is held on
 * the activity (binding, photoDialog), not here.
 */
package app.patient.ui

import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dashboard.ClickHandler
import app.patient2.PatientState
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.Gender
import co.torravel.nutrium.patient.view.PatientProfileActivity
import co.torravel.nutrium.patient.view.PatientProfileViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import utility.BitmapUtils
import java.io.File

class ObserveViewModel(private val activity: PatientProfileScreen) {

    /**
     * Must be called from a coroutine tied to the activity. The collectors are started on every
     * move to STARTED and cancelled on every move below it, so they resume after the screen
     * returns to the foreground.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launchCollectors(this)
        }
    }

    private fun launchCollectors(scope: CoroutineScope) {
        with(scope) {
            launch { collectAvatarUrl() }
            launch { collectProfileDetails() }
            launch { collectPictureDialog() }
            launch { collectGalleryPermission() }
            launch { collectCameraPermission() }
            launch { collectErrors() }
            launch { collectPictureCapture() }
            launch { collectGalleryPick() }
            launch { collectLoadingState() }
        }
    }

    /**
     * Only Patient states count. distinctUntilChangedBy means Glide is asked again only when the
     * URL differs from the last one, so a "u1", "u1", "u2" sequence gives two loads.
     */
    private suspend fun collectAvatarUrl() {
        activity.viewModel
            .state
            .filterIsInstance<PatientState.Patient>()
            .distinctUntilChangedBy { it.avatarUrl }
            .map { it.avatarUrl }
            .collect { updateAvatar(it) }
    }

    /**
     * Rebinds every field on each Patient emission, including ones whose avatar or upload flag
     * alone changed.
     */
    private suspend fun collectProfileDetails() {
        activity.viewModel
            .state
            .filterIsInstance<PatientState.Patient>()
            .collectLatest(::bindProfile)
    }

    private suspend fun collectPictureDialog() {
        activity.viewModel
            .photoUploadEventsFlow
            .collectLatest { showPictureDialog() }
    }

    private suspend fun collectGalleryPermission() {
        activity.viewModel
            .nameEventsFlow
            .collectLatest { showGalleryPermissionDialog() }
    }

    private suspend fun collectCameraPermission() {
        activity.viewModel
            .avatarEventsFlow
            .collectLatest { showCameraPermissionDialog() }
    }

    private suspend fun collectErrors() {
        activity.viewModel
            .errorEventsFlow
            .collectLatest(::showErrorDialog)
    }

    private suspend fun collectPictureCapture() {
        activity.viewModel
            .birthdateEventsFlow
            .collectLatest(::launchCamera)
    }

    private suspend fun collectGalleryPick() {
        activity.viewModel
            .emailEventsFlow
            .collectLatest { launchGalleryPick() }
    }

    /**
     * The indicator is touched only when isUploadingPhoto flips: false, false, true gives two
     * updates.
     */
    private suspend fun collectLoadingState() {
        activity.viewModel
            .state
            .filterIsInstance<PatientState.Patient>()
            .distinctUntilChangedBy { it.isUploadingPhoto }
            .map { it.isUploadingPhoto }
            .collectLatest { loading -> updateLoadingIndicator(loading) }
    }

    /**
     * The image already shown is reused as the Glide argument so the old picture stays until the
     * new one arrives. Only when the view has no drawable yet is the bundled default avatar
     * decoded and used.
     */
    private fun updateAvatar(url: String) {
        var avatarDrawable = activity.binding.photoImage.drawable
        if (null == avatarDrawable) {
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.fb_avatar_patient)
            avatarDrawable = BitmapUtils.toDrawable(activity.resources, bitmap)
        }

        Glide.with(activity)
            .load(url)
            .c()
            .l(avatarDrawable)
            .into(activity.binding.photoImage)
    }

    /**
     * Views here are only made visible; optional rows whose value is null or empty are left in
     * whatever state they already had.
     */
    private fun bindProfile(patient: PatientState.Patient) {
        val binding = activity.binding

        binding.titleText.text = patient.name
        // The when has no else branch, so each Gender value must map to an icon here and to a
        // label below.
        binding.badgeImage.setImageResource(
            when (patient.gender) {
                Gender.MALE -> R.drawable.ic_cmd_gender_male
                Gender.FEMALE -> R.drawable.ic_cmd_gender_female
                Gender.OTHER -> R.drawable.ic_cmd_gender_transgender
            }
        )
        binding.badgeImage.visibility = View.VISIBLE
        binding.activityUserProfileGenderTitle.visibility = View.VISIBLE
        binding.servingText.text = binding.servingText.resources.getString(
            when (patient.gender) {
                Gender.MALE -> R.string.enum_gender_male
                Gender.FEMALE -> R.string.enum_gender_female
                Gender.OTHER -> R.string.enum_gender_other
            }
        )
        binding.servingText.visibility = View.VISIBLE
        binding.activityUserProfileBirthdayIcon.visibility = View.VISIBLE
        binding.activityUserProfileBirthdayTitle.visibility = View.VISIBLE
        binding.proteinText.text = patient.birthdate
        binding.proteinText.visibility = View.VISIBLE

        // Phone, process number and the three identifiers are shown whenever they are non-null,
        // even if empty.
        if (null != patient.phoneNumber) {
            binding.activityUserProfilePhoneIcon.visibility = View.VISIBLE
            binding.activityUserProfilePhoneTitle.visibility = View.VISIBLE
            binding.noteText.text = patient.phoneNumber
            binding.noteText.visibility = View.VISIBLE
        }
        binding.activityUserProfileEmailIcon.visibility = View.VISIBLE
        binding.activityUserProfileEmailTitle.visibility = View.VISIBLE
        binding.fatText.text = patient.email
        binding.fatText.visibility = View.VISIBLE

        // TextUtils.isEmpty treats null and "" alike. With address, zip and country all set, one
        // formatted line goes into subtitleText. Otherwise country and zip are shown on their own
        // rows: an empty address with zip "1000" and a country set puts the country in
        // subtitleText and "1000" in statusText.
        if (!TextUtils.isEmpty(patient.address) &&
            !TextUtils.isEmpty(patient.zipCode) &&
            !TextUtils.isEmpty(patient.countryOfResidence)
        ) {
            binding.activityUserProfileAddressIcon.visibility = View.VISIBLE
            binding.activityUserProfileAddressTitle.visibility = View.VISIBLE
            binding.subtitleText.text = activity.getString(
                R.string.model_patient_attribute_full_address,
                patient.address,
                patient.zipCode,
                patient.countryOfResidence
            )
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(patient.countryOfResidence)) {
                binding.activityUserProfileAddressIcon.visibility = View.VISIBLE
                binding.activityUserProfileAddressTitle.visibility = View.VISIBLE
                binding.subtitleText.text = patient.countryOfResidence
                binding.subtitleText.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(patient.zipCode)) {
                binding.activityUserProfileZipCodeIcon.visibility = View.VISIBLE
                binding.activityUserProfileZipCodeTitle.visibility = View.VISIBLE
                binding.statusText.text = patient.zipCode
                binding.statusText.visibility = View.VISIBLE
            }
        }

        if (null != patient.processNumber) {
            binding.activityUserProfileProcessNumberIcon.visibility = View.VISIBLE
            binding.activityUserProfileProcessNumberTitle.visibility = View.VISIBLE
            binding.actionText.text = patient.processNumber
            binding.actionText.visibility = View.VISIBLE
        }
        if (null != patient.vatIdentifier) {
            binding.activityUserProfileVatIdIcon.visibility = View.VISIBLE
            binding.activityUserProfileVatIdTitle.visibility = View.VISIBLE
            binding.labelText.text = patient.vatIdentifier
            binding.labelText.visibility = View.VISIBLE
        }
        if (null != patient.nationalIdentifier) {
            binding.activityUserProfileNationalIdIcon.visibility = View.VISIBLE
            binding.activityUserProfileNationalIdTitle.visibility = View.VISIBLE
            binding.nameText.text = patient.nationalIdentifier
            binding.nameText.visibility = View.VISIBLE
        }
        if (null != patient.healthIdentifier) {
            binding.activityUserProfileHealthIdIcon.visibility = View.VISIBLE
            binding.activityUserProfileHealthIdTitle.visibility = View.VISIBLE
            binding.ratingText.text = patient.healthIdentifier
            binding.ratingText.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog is stored on the activity, created once and reused. It is shown only when none
     * exists yet or the existing one is neither added nor visible, so repeated events do not stack
     * dialogs.
     */
    private fun showPictureDialog() {
        // Show the dialog only when it is neither added nor visible
        if ((null == activity.photoDialog || !activity.photoDialog!!.isAdded) &&
            (null == activity.photoDialog || !activity.photoDialog!!.isVisible)
        ) {
            if (null == activity.photoDialog) {
                val args = Bundle()

                activity.photoDialog = PhotoSourceDialogFragment()
                activity.photoDialog!!.arguments = args
            }

            // The tag lets the fragment manager find this dialog again.
            activity.photoDialog?.show(activity.supportFragmentManager, "PatientSelectPictureDialogFragment")
        }
    }

    /**
     * Both permission dialogs share the same button text and the same ClickHandler arguments and
     * differ only in the message.
     */
    private fun showGalleryPermissionDialog() {
        activity.showDialog(
            R.string.dialog_gallery_permission_needed,
            R.string.view_word_open,
            ClickHandler(activity, 2)
        )
    }

    private fun showCameraPermissionDialog() {
        activity.showDialog(
            R.string.dialog_camera_permission_needed,
            R.string.view_word_open,
            ClickHandler(activity, 2)
        )
    }

    private fun showErrorDialog(throwable: Throwable) {
        activity.showError(throwable)
    }

    /**
     * Nothing happens if no app can handle the capture intent. The photo goes to fileName in the
     * external cache directory, and the camera app receives a FileProvider content URI rather than
     * a file path. Getting that URI requires the authority string to match a provider declared by
     * the app.
     */
    private fun launchCamera(fileName: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) != null) {
            val photoFile = File(activity.externalCacheDir, fileName)
            val uri = FileProvider.getUriForFile(
                activity,
                "co.torravel.ikarian.image_provider",
                photoFile
            )

            // Only on API 21 and lower is the URI also put into clip data with read and write
            // grants. On later versions the intent carries the URI only through EXTRA_OUTPUT.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.clipData = ClipData.newRawUri("", uri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The result comes back through the same activity launcher as a gallery pick.
            activity.pictureSelectedResult.launch(intent)
        }
    }

    /**
     * Asks any app that handles ACTION_PICK to pick from external image media. It is launched only
     * if one resolves; otherwise the event is dropped.
     */
    private fun launchGalleryPick() {
        val intent = Intent(
            Intent.ACTION_PICK,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.pictureSelectedResult.launch(intent)
        }
    }

    /**
     * Hidden indicators use GONE, so they take no layout space, and they also stop their
     * indeterminate animation.
     */
    private fun updateLoadingIndicator(loading: Boolean) {
        val indicator = activity.binding.loadingIndicator
        indicator.visibility = if (loading) View.VISIBLE else View.GONE
        indicator.isIndeterminate = loading
    }

    /** A camera request of the view model: the photo goes to the profile's camera file. */
    private fun launchCamera(request: Unit) = launchCamera(PatientProfileViewModel.CAMERA_PHOTO_FILE)
}
