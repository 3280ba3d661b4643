package app.patient.ui

import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dashboard.ClickHandler
import app.databinding.RecipeDetailBinding
import co.torravel.nutrium.patient.view.PatientProfileActivity
import co.torravel.nutrium.patient.view.PatientProfileViewModel
import com.bumptech.glide.RequestBuilder
import com.google.android.material.snackbar.Snackbar

/**
 * What ObserveViewModel shows the patient profile on: the profile activity with its view model,
 * views and picture launcher (camera or gallery), and the photo source dialog it keeps.
 */
class PatientProfileScreen(
    val activity: PatientProfileActivity,
    val viewModel: PatientProfileViewModel,
    val binding: RecipeDetailBinding,
    val pictureSelectedResult: ActivityResultLauncher<Intent>,
) : ContextWrapper(activity), LifecycleOwner by activity {

    /** The photo source dialog, created once and shown again on later requests. */
    var photoDialog: PhotoSourceDialogFragment? = null

    val supportFragmentManager: FragmentManager get() = activity.supportFragmentManager

    /**
     * A message with one action (a permission that is needed: the action opens the app's
     * settings). The action runs on the activity.
     */
    fun showDialog(messageRes: Int, actionRes: Int, action: ClickHandler) {
        val target = if (action.target === this) activity else action.target
        Snackbar.make(binding.titleText, messageRes, Snackbar.LENGTH_LONG)
            .setAction(actionRes, ClickHandler(target, action.kind))
            .show()
    }

    /** A failure of the profile's view model, shown as the activity shows errors. */
    fun showError(error: Throwable) = activity.onError(error)
}

// The rows of the profile, by the names of their views in activity_user_patient_profile.
val RecipeDetailBinding.activityUserProfileGenderTitle get() = priceText
val RecipeDetailBinding.activityUserProfileBirthdayIcon get() = thumbnailImage
val RecipeDetailBinding.activityUserProfileBirthdayTitle get() = carbsText
val RecipeDetailBinding.activityUserProfilePhoneIcon get() = logoImage
val RecipeDetailBinding.activityUserProfilePhoneTitle get() = footerText
val RecipeDetailBinding.activityUserProfileEmailIcon get() = iconImage
val RecipeDetailBinding.activityUserProfileEmailTitle get() = fiberText
val RecipeDetailBinding.activityUserProfileAddressIcon get() = heroImage
val RecipeDetailBinding.activityUserProfileAddressTitle get() = caloriesText
val RecipeDetailBinding.activityUserProfileZipCodeIcon get() = trailImage
val RecipeDetailBinding.activityUserProfileZipCodeTitle get() = hintText
val RecipeDetailBinding.activityUserProfileProcessNumberIcon get() = actionImage
val RecipeDetailBinding.activityUserProfileProcessNumberTitle get() = extraText
val RecipeDetailBinding.activityUserProfileVatIdIcon get() = extraImage
val RecipeDetailBinding.activityUserProfileVatIdTitle get() = valueText
val RecipeDetailBinding.activityUserProfileNationalIdIcon get() = photoThumbImage
val RecipeDetailBinding.activityUserProfileNationalIdTitle get() = detailText
val RecipeDetailBinding.activityUserProfileHealthIdIcon get() = avatarImage
val RecipeDetailBinding.activityUserProfileHealthIdTitle get() = reviewText

// Glide's request options under their shrunk names, as ObserveViewModel calls them: c = circleCrop
// (the avatar is round), l = placeholder(Drawable).
fun <T> RequestBuilder<T>.c(): RequestBuilder<T> = circleCrop()

fun <T> RequestBuilder<T>.l(placeholder: android.graphics.drawable.Drawable?): RequestBuilder<T> = placeholder(placeholder)
