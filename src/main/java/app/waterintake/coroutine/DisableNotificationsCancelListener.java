/*
 * Makes cancelling the dialog, by the back key or by touching outside it, behave like pressing
 * back in the owning activity.
 */
package app.waterintake.coroutine;

import android.content.DialogInterface;

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

public final class DisableNotificationsCancelListener implements DialogInterface.OnCancelListener {
	public final DisableWaterIntakeNotificationsDialogActivity activity;

	public DisableNotificationsCancelListener(DisableWaterIntakeNotificationsDialogActivity activity) {
		this.activity = activity;
	}

	@Override public void onCancel(DialogInterface dialog) {
		final DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity = activity;
		// The dialog argument is ignored, so the activity's own back handling decides what closes.
		disableWaterIntakeNotificationsDialogActivity.onBackPressed();
	}
}
