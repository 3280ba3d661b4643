/*
 * Shows a single-choice dialog over a transparent screen for setting the water intake notification
 * status. The activity closes itself when the view model emits on dialogState, when the dialog is
 * cancelled, or on back.
 */
package co.torravel.nutrium.waterintake.view

import app.patient.dashboard.PatientLoadingActivity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.torravel.ikarian.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import kotlinx.coroutines.launch

class DisableWaterIntakeNotificationsDialogActivity: PatientLoadingActivity() {

	var dialog: AlertDialog? = null
	lateinit var viewModel: DisableWaterIntakeNotificationsViewModel

	/** The injected view model factory (BaseActivity's). */
	val viewModelProvider: ViewModelProvider.Factory get() = viewModelFactory

	override fun onBackPressed() {
		if (dialog?.isShowing == true) dialog?.dismiss()
		if (isTaskRoot) finishAffinity() else super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(this, viewModelProvider).get(DisableWaterIntakeNotificationsViewModel::class.java)

		window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

		supportActionBar?.hide()

		lifecycleScope.launch {
			// Every emission finishes the activity. The collection is bound to the activity's
			// lifecycle scope, so it stops when the activity is destroyed.
			viewModel.dialogState.collect { finish() }
		}
	}

	override fun onPostResume() {
		super.onPostResume()

		// onPostResume runs on each resume, so this guard keeps a second dialog from stacking on
		// one already shown. It also skips building a dialog while the activity is closing.
		if (isFinishing == true || dialog?.isShowing == true) return

		AlertDialogBuilder(this, 0)
			.apply {
				setTitle(R.string.notification_preference_water_intake_notification_status_title)
				// -1 preselects no option; choosing one stores that status and dismisses the dialog.
				setSingleChoiceItems(
					arrayOf(
						getString(R.string.notification_preference_water_intake_notification_enable_option_1),
						getString(R.string.notification_preference_water_intake_notification_enable_option_2)
					),
					-1
				) { dialogInterface, which -> app.waterintake.coroutine.DisableNotificationsClickListener(this@DisableWaterIntakeNotificationsDialogActivity).onClick(dialogInterface, which) }
				// Dismissing the dialog by back or an outside touch would leave nothing on screen,
				// so the activity finishes too.
				setOnCancelListener { finish() }
			}
			.also { dialog = it.show() }
	}
}
