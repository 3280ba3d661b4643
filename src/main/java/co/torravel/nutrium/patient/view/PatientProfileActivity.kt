/*
 * Shows a patient's profile and lets the user replace the profile photo from the camera or the
 * gallery. onCreate builds the binding by hand from the inflated layout, registers the result
 * launchers, starts collecting the view model's state and error flows, and asks the view model to
 * load the patient. The photo action opens PhotoSourceDialogFragment, which calls back into
 * onPhotoOptionSelected. That method checks or requests the matching permission, then starts the
 * camera or gallery through intentResult, and onResult hands the chosen image's Uri to
 * uploadPhoto. While the activity is resumed, a broadcast on "service.patient.update" makes the
 * view model reload the patient.
 */
package co.torravel.nutrium.patient.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.patient2.PatientState
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.coroutineScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.patient.dashboard.PatientLoadingActivity
import co.torravel.ikarian.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.databinding.RecipeDetailBinding
import kotlinx.coroutines.launch
import app.patient.ui.PhotoSourceDialogFragment
import utility.AppEventBroadcaster

class PatientProfileActivity : PatientLoadingActivity(), PhotoSourceDialogFragment.PhotoSourceListener {

    /**
     * Assigned once in onCreate; render reads it, so no state may be rendered before onCreate has
     * set it.
     */
    private lateinit var binding: RecipeDetailBinding

    /**
     * Shared by the camera and the gallery, so onResult has to work out which of the two produced
     * the result.
     */
    private lateinit var intentResult: ActivityResultLauncher<Intent>
    /**
     * Each permission launcher continues to its picker only when the permission was granted; a
     * denial is dropped without feedback.
     */
    private lateinit var cameraPermissionResult: ActivityResultLauncher<String>
    private lateinit var galleryPermissionResult: ActivityResultLauncher<String>

    /**
     * Created from the factory in onCreate, before any listener or collector that uses it is set
     * up.
     */
    lateinit var viewModel: PatientProfileViewModel
    private lateinit var photoDialog: PhotoSourceDialogFragment

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reach it only while the
     * activity is in the foreground.
     */
    private lateinit var patientUpdateReceiver: PatientUpdateReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelFactory.create(PatientProfileViewModel::class.java)

        // Inflated without a parent, so the root comes back as the layout's own top view, which
        // the cast to NestedScrollView below relies on.
        val view = layoutInflater.inflate(R.layout.activity_user_patient_profile, null, false)
        val tvName = requireChildView<TextView>(view, R.id.activity_user_patient_profile_tv_name)
        val svAddressIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_address_icon)
        val tvAddressSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_address_subtitle)
        val tvAddressTitle = requireChildView<TextView>(view, R.id.activity_user_profile_address_title)
        val svBirthdayIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_birthday_icon)
        val tvBirthdaySubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_birthday_subtitle)
        val tvBirthdayTitle = requireChildView<TextView>(view, R.id.activity_user_profile_birthday_title)
        val svEmailIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_email_icon)
        val tvEmailSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_email_subtitle)
        val tvEmailTitle = requireChildView<TextView>(view, R.id.activity_user_profile_email_title)
        val fabPhoto = requireChildView<MaterialButton>(view, R.id.activity_user_profile_fab_photo)
        val svGenderIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_gender_icon)
        val tvGenderSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_gender_subtitle)
        val tvGenderTitle = requireChildView<TextView>(view, R.id.activity_user_profile_gender_title)
        // Required by the layout, though not kept in the binding
        requireChildView<Guideline>(view, R.id.activity_user_profile_guideline)
        val svHealthIdIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_health_id_icon)
        val tvHealthIdSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_health_id_subtitle)
        val tvHealthIdTitle = requireChildView<TextView>(view, R.id.activity_user_profile_health_id_title)
        val ipIsUploading = requireChildView<CircularProgressIndicator>(view, R.id.activity_user_profile_is_uploading)
        val ivPhoto = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_iv_photo)
        val ivPhotoAction = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_iv_photo_action)
        val svNationalIdIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_national_id_icon)
        val tvNationalIdSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_national_id_subtitle)
        val tvNationalIdTitle = requireChildView<TextView>(view, R.id.activity_user_profile_national_id_title)
        val svPhoneIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_phone_icon)
        val tvPhoneSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_phone_subtitle)
        val tvPhoneTitle = requireChildView<TextView>(view, R.id.activity_user_profile_phone_title)
        val svProcessNumberIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_process_number_icon)
        val tvProcessNumberSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_process_number_subtitle)
        val tvProcessNumberTitle = requireChildView<TextView>(view, R.id.activity_user_profile_process_number_title)
        // Required by the layout, though not kept in the binding
        requireChildView<ConstraintLayout>(view, R.id.activity_user_profile_rl_base)
        // Throws ClassCastException if the layout's root is not a NestedScrollView.
        val rootView = view as NestedScrollView
        val svVatIdIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_vat_id_icon)
        val tvVatIdSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_vat_id_subtitle)
        val tvVatIdTitle = requireChildView<TextView>(view, R.id.activity_user_profile_vat_id_title)
        val svZipCodeIcon = requireChildView<ShapeableImageView>(view, R.id.activity_user_profile_zip_code_icon)
        val tvZipCodeSubtitle = requireChildView<TextView>(view, R.id.activity_user_profile_zip_code_subtitle)
        val tvZipCodeTitle = requireChildView<TextView>(view, R.id.activity_user_profile_zip_code_title)

        // The listeners call the view model extensions defined in this activity, which need its
        // dialog, launchers and views.
        ivPhotoAction.setOnClickListener { viewModel.openPhotoDialog() }
        fabPhoto.setOnClickListener { viewModel.selectNewPhoto() }

        // Arguments are positional, so their order has to match the binding constructor's
        // parameter order.
        binding = RecipeDetailBinding(
            rootView,
            tvName,
            svAddressIcon,
            tvAddressSubtitle,
            tvAddressTitle,
            svBirthdayIcon,
            tvBirthdaySubtitle,
            tvBirthdayTitle,
            svEmailIcon,
            tvEmailSubtitle,
            tvEmailTitle,
            fabPhoto,
            svGenderIcon,
            tvGenderSubtitle,
            tvGenderTitle,
            svHealthIdIcon,
            tvHealthIdSubtitle,
            tvHealthIdTitle,
            ipIsUploading,
            ivPhoto,
            ivPhotoAction,
            svNationalIdIcon,
            tvNationalIdSubtitle,
            tvNationalIdTitle,
            svPhoneIcon,
            tvPhoneSubtitle,
            tvPhoneTitle,
            svProcessNumberIcon,
            tvProcessNumberSubtitle,
            tvProcessNumberTitle,
            svVatIdIcon,
            tvVatIdSubtitle,
            tvVatIdTitle,
            svZipCodeIcon,
            tvZipCodeSubtitle,
            tvZipCodeTitle
        )

        setContentView(rootView)

        patientUpdateReceiver = PatientUpdateReceiver()

        // The launchers are registered in onCreate because AndroidX rejects registration once the
        // activity is started.
        cameraPermissionResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    lifecycleScope.launch {
                        viewModel.openCameraForResult()
                    }
                }
            }

        galleryPermissionResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    lifecycleScope.launch {
                        viewModel.openGalleryForResult()
                    }
                }
            }

        // Every result, cancelled ones included, goes to onResult, which filters on the result
        // code.
        intentResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                lifecycleScope.launch {
                    viewModel.onResult(it)
                }
            }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.elevation = 0f
        }

        // Runs in lifecycleScope, so both collectors are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.observeViewModel(this@PatientProfileActivity)
        }

        // Starts the first load; the receiver calls it again for later updates.
        viewModel.observePatient()
    }

    // Looks up a view of the inflated layout, failing with its resource name when it is absent
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Only the action bar's up arrow is handled, and it behaves like back; any other item returns
     * false so it can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Source codes other than the two handled here are ignored.
     */
    override fun onPhotoOptionSelected(source: Int) {
        when (source) {
            // Camera chosen in the photo source dialog
            12350 -> {
                // If the camera permission is already granted, the camera opens at once; otherwise
                // the permission is requested and its launcher's callback opens the camera.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.viewModelScope.launch {
                        viewModel.openCameraForResult()
                    }
                } else {
                    // The permission launcher's callback opens the camera only when the user
                    // grants access.
                    cameraPermissionResult.launch(Manifest.permission.CAMERA)
                }
            }
            // Gallery chosen in the photo source dialog
            12340 -> {
                // Gallery access follows the same pattern, keyed on READ_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.viewModelScope.launch {
                        viewModel.openGalleryForResult()
                    }
                } else {
                    galleryPermissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume, so each pause and resume pair registers the
        // receiver exactly once.
        AppEventBroadcaster.unregisterReceiver(this, patientUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        AppEventBroadcaster.registerReceiver(
            this,
            patientUpdateReceiver,
            "service.patient.update"
        )
    }

    // The photo and screen actions the activity asks of its view model; they need this activity's
    // launchers, dialog and views.

    private fun PatientProfileViewModel.openPhotoDialog() {
        // Kept in a field only so that a later call can replace it; each call creates and shows a
        // new dialog.
        photoDialog = PhotoSourceDialogFragment()
        photoDialog.show(supportFragmentManager, PatientProfileViewModel.TAG)
    }

    /**
     * Calls uploadProfilePhoto on the view model before opening the same dialog as the photo
     * action.
     */
    private fun PatientProfileViewModel.selectNewPhoto() {
        uploadProfilePhoto()
        openPhotoDialog()
    }

    private fun PatientProfileViewModel.openCameraForResult() {
        // The camera writes its photo to this fixed cache file, and onResult reads the same path
        // back, so each new photo overwrites the previous one.
        val photoFile = File(cacheDir, PatientProfileViewModel.CAMERA_PHOTO_FILE)
        // The authority string must match a FileProvider declared by the app, or getUriForFile
        // throws.
        val photoUri = FileProvider.getUriForFile(
            this@PatientProfileActivity,
            "co.torravel.ikarian.image_provider",
            photoFile
        )
        // EXTRA_OUTPUT tells the camera where to write, and the write grant lets the camera app
        // write to that content Uri.
        intentResult.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }

    private fun PatientProfileViewModel.openGalleryForResult() {
        // Accepts any image type, and the picked item's Uri comes back in the result's data.
        intentResult.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    /**
     * A picked image comes back as the result's data; a photo taken with the camera is in the
     * cache file. A cancelled result does nothing.
     */
    private fun PatientProfileViewModel.onResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        // A gallery pick carries a content Uri. A camera shot given EXTRA_OUTPUT usually returns
        // no data Uri, so the code falls back to the cache file the camera was told to write.
        val uri = result.data?.data
            ?: Uri.fromFile(File(cacheDir, PatientProfileViewModel.CAMERA_PHOTO_FILE))
        uploadPhoto(uri)
    }

    /**
     * Shows each state of the view model and its errors while the activity lives.
     */
    private suspend fun PatientProfileViewModel.observeViewModel(activity: PatientProfileActivity) {
        // coroutineScope suspends until both child collectors end, which keeps the caller's
        // coroutine alive while they run.
        coroutineScope {
            launch {
                errorEventsFlow.collect { error ->
                    Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            launch {
                state.collect { state -> activity.render(state) }
            }
        }
    }

    private fun render(state: PatientState) {
        // Any state other than PatientState.Patient returns here, leaving the last rendered values
        // on screen.
        val patient = state as? PatientState.Patient ?: return
        binding.titleText.text = patient.name
        // The progress indicator is shown only while the state marks a photo upload as in
        // progress.
        binding.loadingIndicator.isVisible = patient.isUploadingPhoto
        binding.proteinText.text = patient.birthdate
        binding.fatText.text = patient.email
        // Gender has no direct text form, so its toString is shown.
        binding.servingText.text = patient.gender.toString()
        // Optional fields become empty text when null, whereas name, birthdate and email are
        // assigned directly.
        binding.noteText.text = patient.phoneNumber.orEmpty()
        binding.subtitleText.text = patient.address.orEmpty()
        binding.statusText.text = patient.zipCode.orEmpty()
        binding.actionText.text = patient.processNumber.orEmpty()
        binding.labelText.text = patient.vatIdentifier.orEmpty()
        binding.nameText.text = patient.nationalIdentifier.orEmpty()
        binding.ratingText.text = patient.healthIdentifier.orEmpty()
        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load(patient.avatarUrl).into(binding.photoImage)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** The same default, as the permission result handler (app.dispatch2.EventHandler) reads it. */
        const val DEFAULT_VALUE3 = DEFAULT_VALUE
    }

    /**
     * Inner, so it can reach the activity's viewModel. It ignores the intent's contents and always
     * reloads the whole patient.
     */
    inner class PatientUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.observePatient()
        }
    }
}
