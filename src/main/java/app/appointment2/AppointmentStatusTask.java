/*
 * Sends a request to confirm or cancel one appointment for the signed-in patient, then updates the
 * UI with the outcome. AsyncTask drives the order: onPreExecute shows the progress bar,
 * doInBackground calls the patient service, logs the event and stores the server's copy of the
 * appointment, and onPostExecute hides the bar. On success it may open the appointment's
 * conversation and always broadcasts a change. On failure it shows either a dialog or a snackbar.
 * The appointment and networkError fields carry results from the background thread to the UI step.
 */
package app.appointment2;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.appointment.Appointment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.android.material.snackbar.Snackbar;

import retrofit.RetrofitError;

import auth.AccountSessionManager;

import app.analytics.AnalyticsLogger;

import analytics.EventPropertiesWithoutValue;

import utility.AppEventBroadcaster;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AppointmentStatusTask extends AsyncTask<Void, Void, Integer> {
	public final Context context;
	public final SchedulingStatus targetStatus;
	public final ProgressBar progressBar;
	public final AnalyticsLogger eventTracker;
	public final String source;
	public final boolean showConversation;
	/**
	 * Not final because doInBackground replaces it with the appointment the server returns, which
	 * onPostExecute then reads for the conversation id.
	 */
	public Appointment appointment;
	/**
	 * Set only when a RetrofitError occurs. It stays false for a failure the server answered,
	 * which is what separates the refusal dialog from the network snackbar.
	 */
	private boolean networkError;

	/**
	 * Takes the analytics source from the caller and never opens the conversation afterwards.
	 */
	public AppointmentStatusTask(Context context, Appointment appointment, SchedulingStatus targetStatus, ProgressBar progressBar, AnalyticsLogger eventTracker, String source) {
		this.context = context;
		this.appointment = appointment;
		this.targetStatus = targetStatus;
		this.progressBar = progressBar;
		this.eventTracker = eventTracker;
		this.source = source;
		this.showConversation = false;
	}

	/**
	 * Fixes the analytics source to "patient_appointments" and lets the caller choose whether a
	 * successful change opens the appointment's conversation.
	 */
	public AppointmentStatusTask(Context context, Appointment appointment, SchedulingStatus targetStatus, ProgressBar progressBar, boolean showConversation, AnalyticsLogger eventTracker) {
		this.context = context;
		this.appointment = appointment;
		this.targetStatus = targetStatus;
		this.progressBar = progressBar;
		this.source = "patient_appointments";
		this.showConversation = showConversation;
		this.eventTracker = eventTracker;
	}

	@Override
	public final Integer doInBackground(Void... params) {
		long patientId = AccountSessionManager.getInstance((Application) context.getApplicationContext()).loadProfile().patientId;
		RestResponse result = null;
		// Only a RetrofitError flips this to FAILURE. Other exceptions are not caught and leave
		// the task without calling onPostExecute.
		Integer status = AppEventBroadcaster.SUCCESS;
		PatientService api = ServiceGenerator.createService(PatientService.class, context);
		try {
			// Any target other than CONFIRMED, not just CANCELED, goes through the cancel
			// endpoint.
			if (targetStatus.equals(SchedulingStatus.CONFIRMED)) {
				result = api.syncConfirmAppointment(patientId, appointment.id);
				// Logged only after the call returns. A thrown RetrofitError skips straight to the
				// catch, so failed attempts are never logged.
				eventTracker.logEvent("appointment_confirm", new EventPropertiesWithoutValue("appointments", null, source));
			} else {
				result = api.syncCancelAppointment(patientId, appointment.id);
				eventTracker.logEvent("appointment_cancel", new EventPropertiesWithoutValue("appointments", null, source));
			}
		} catch (RetrofitError error) {
			// In Retrofit 1 this is true for I/O failures such as no connectivity and false when
			// the server sent an error response.
			networkError = error.isNetworkError();
			status = AppEventBroadcaster.FAILURE;
		}

		// Null when the call threw. In that case the local appointment and its stored copy stay
		// unchanged.
		if (result != null) {
			// Replaces the caller's appointment with the server's model and saves it to the local
			// database, so screens that reload from storage see the new status.
			appointment = (Appointment) ((RestElement) result.getData()).getModel(Appointment.class);
			Application application = (Application) context.getApplicationContext();
			application.getDaoSession().appointmentDao.save(appointment);
		}
		return status;
	}

	@Override
	public final void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		// FAILURE on a cancellation that reached the server means the server refused it, so a
		// dialog explains that instead of a generic network error.
		if (result.equals(AppEventBroadcaster.SUCCESS)) {
			// Uses the appointment returned by the server, so the conversation id is the server's
			// value.
			if (showConversation) {
				Intent intentConversation = new Intent(context, ConversationActivity.class);
				intentConversation.putExtra("parcelable.conversation.id", appointment.conversationId.toString());
				context.startActivity(intentConversation);
			}
			// Broadcast only locally within the app so that registered screens can refresh their
			// appointment lists.
			Intent intent = new Intent("task.appointment.change");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} else {
			// A failed confirmation, or a cancellation that never reached the server, falls
			// through to the generic network snackbar instead.
			if (targetStatus == SchedulingStatus.CANCELED && !networkError) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NutriumTheme_AlertDialog);
				builder.setTitle(R.string.appointment_uncancellable_alert_title);
				builder.setMessage(R.string.appointment_uncancellable_alert_description);
				builder.setPositiveButton(R.string.view_word_ok, null);
				builder.show();
			} else {
				// A snackbar needs an anchor view. Only the two known activities provide one, so
				// from any other context the failure is shown nowhere.
				View view = null;
				if (context instanceof AppointmentsActivity) {
					view = ((AppointmentsActivity) context).findViewById(R.id.activity_appointment_list_sv);
				} else if (context instanceof PatientDashboardActivity) {
					view = ((PatientDashboardActivity) context).findViewById(R.id.cards_rl_base);
				}
				if (view != null) {
					Snackbar.make(view, R.string.error_network, Snackbar.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		if (progressBar != null) {
			// Tints the spinner gray before it becomes visible, so it never appears in the default
			// color.
			progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.gray_80), PorterDuff.Mode.SRC_IN);
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
