/*
 * Turns a pick in the disable-notifications dialog into a saved status. The picked index becomes a
 * status code. The repository stores that code under the water intake reminder notification key,
 * and the outcome is reported to the activity's view model.
 */
package app.waterintake.coroutine;

import android.content.DialogInterface;

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import app.conversation.professional.ViewModelResultConsumer;
import app.conversation3.SwitchFunction;
import caldedex.WidgetTask;
import io.reactivex.rxjava3.core.Completable;

public final class DisableNotificationsClickListener implements DialogInterface.OnClickListener {
	public final DisableWaterIntakeNotificationsDialogActivity activity;

	public DisableNotificationsClickListener(DisableWaterIntakeNotificationsDialogActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		final DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity = activity;
		DisableWaterIntakeNotificationsViewModel viewModel = disableWaterIntakeNotificationsDialogActivity.viewModel;

		// Dialog items are zero-based, status codes start at 1
		WaterIntakeNotificationsStatus status = WaterIntakeNotificationsStatus.fromCode(which + 1);

		// WidgetTask runs only after setStatus completes. Success goes to SwitchFunction along
		// with the chosen status, and errors go to ViewModelResultConsumer. The subscription is
		// held in viewModel.disposables, so disposing that container cancels it.
		viewModel.disposables.add(viewModel.notificationRepository.setStatus(status, "patient_water_intake_reminder_notification").andThen(Completable.fromCallable(new WidgetTask(viewModel, 3))).subscribe(new SwitchFunction(viewModel, status, 6), new ViewModelResultConsumer(viewModel, 7)));
		// The dialog closes right away and does not wait for the save to finish.
		dialog.dismiss();
	}
}
