/*
 * Positive-button callback of the cancel dialog. It starts an AppointmentStatusTask that sets the
 * appointment to CANCELED, passing in the holder's loading bar, the activity's analytics and a
 * screen name that depends on whether the user is a patient.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.widget.ProgressBar;

import app.appointment.Appointment;
import app.appointment2.AppointmentStatusTask;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.enums.SchedulingStatus;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

import java.util.Objects;

public final class CancelAppointmentDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final ChatMessageAdapter owner;
    public final Appointment item;
    public final ChatMessageAdapter.MessageViewHolder viewHolder;

    public CancelAppointmentDialogCallback(ChatMessageAdapter owner, Appointment item, ChatMessageAdapter.MessageViewHolder viewHolder) {
        this.owner = owner;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        ChatMessageAdapter owner = this.owner;
        Appointment item = this.item;
        ChatMessageAdapter.MessageViewHolder viewHolder = this.viewHolder;
        ChatMessageAdapter.MessageActionListener listener = owner.listener;
        ProgressBar loadingBar = viewHolder.loadingBar;
        // The listener must be a ConversationActivity; a null listener passes this cast and then
        // fails at requireNonNull.
        ConversationActivity activity = (ConversationActivity) listener;
        Objects.requireNonNull(activity);
        AsyncTask<Void, Void, Integer> task = new AppointmentStatusTask(activity, item, SchedulingStatus.CANCELED, loadingBar, activity.analytics,
                activity.isPatient() ? "patient_conversations" : "professional_conversations");
        // An AsyncTask can run only once, so each click creates a new task, and repeated clicks
        // start separate tasks.
        task.execute(new Void[0]);
    }
}
