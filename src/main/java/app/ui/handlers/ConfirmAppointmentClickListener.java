/*
 * On click, starts an AppointmentStatusTask that sets the appointment to CONFIRMED, without asking
 * first. The task receives the holder's loading bar, the activity's analytics and a patient or
 * professional screen name.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import app.appointment.Appointment;
import app.appointment2.AppointmentStatusTask;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.enums.SchedulingStatus;

import java.util.Objects;

public final class ConfirmAppointmentClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final Appointment item;
    public final ChatMessageAdapter.MessageViewHolder viewHolder;

    public ConfirmAppointmentClickListener(ChatMessageAdapter owner, Appointment item, ChatMessageAdapter.MessageViewHolder viewHolder) {
        this.owner = owner;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageAdapter owner = this.owner;
        Appointment item = this.item;
        ChatMessageAdapter.MessageViewHolder viewHolder = this.viewHolder;
        ChatMessageAdapter.MessageActionListener listener = owner.listener;
        ProgressBar loadingBar = viewHolder.loadingBar;
        ConversationActivity activity;
        AsyncTask<Void, Void, Integer> task;

        // The adapter's listener must be a ConversationActivity; a null listener gets past the
        // cast and then throws at requireNonNull.
        activity = (ConversationActivity) listener;
        Objects.requireNonNull(activity);
        task = new AppointmentStatusTask(activity, item, SchedulingStatus.CONFIRMED, loadingBar, activity.analytics,
                activity.isPatient() ? "patient_conversations" : "professional_conversations");
        // Each click builds and runs a new task, because an AsyncTask instance can execute only
        // once.
        task.execute(new Void[0]);
    }
}
