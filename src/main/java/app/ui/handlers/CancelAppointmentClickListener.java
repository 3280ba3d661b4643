/*
 * On click, shows a yes/no dialog in the adapter's context asking to cancel the appointment. Only
 * the positive button gets a callback, which performs the cancellation for this item and view
 * holder.
 */
package app.ui.handlers;

import android.view.View;

import app.appointment.Appointment;

import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelAppointmentClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final Appointment item;
    public final ChatMessageAdapter.MessageViewHolder viewHolder;

    public CancelAppointmentClickListener(ChatMessageAdapter owner, Appointment item, ChatMessageAdapter.MessageViewHolder viewHolder) {
        this.owner = owner;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageAdapter owner = this.owner;
        Appointment item = this.item;
        ChatMessageAdapter.MessageViewHolder viewHolder = this.viewHolder;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(owner.context);
        builder.title(R.string.appointment_cancel_alert_message);
        builder.positiveText(R.string.view_word_yes);
        // negativeText returns the same builder, so the builder and this variable are one object.
        MaterialDialog.Builder dialog = builder.negativeText(R.string.view_word_no);
        // No callback is attached to the negative button, so choosing no starts nothing.
        dialog.onPositive(new CancelAppointmentDialogCallback(owner, item, viewHolder));
        dialog.show();
    }
}
