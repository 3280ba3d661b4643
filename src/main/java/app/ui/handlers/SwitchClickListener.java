package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.Appointment;

import co.torravel.nutrium.conversation.view.ConversationActivity;

import com.stripe.android.view.PaymentMethodsAdapter;

import java.util.Objects;

import utility.KeyboardAndLinks;

/**
 * A click listener shared by two adapters. target and data are untyped, so the constructor's
 * caller must pass the adapter and data types that match the kind.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object data;

    public SwitchClickListener(RecyclerView.Adapter adapter, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 opens the appointment's payment link; any other kind forwards the click to the payment methods adapter
        switch (kind) {
            case 0:
                // A mismatched adapter or data type throws ClassCastException here, when the click
                // happens.
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                Appointment appointment = (Appointment) data;
                ConversationActivity activity = (ConversationActivity) adapter.listener;
                Objects.requireNonNull(activity);
                // The URL comes from the appointment's payment; KeyboardAndLinks.openLinkIfHttp
                // receives the activity as context.
                KeyboardAndLinks.openLinkIfHttp(activity, appointment.getPayment().url);
                return;
            default:
                // The clicked view is passed along with the view holder held in data.
                PaymentMethodsAdapter.g((PaymentMethodsAdapter) target, (RecyclerView.ViewHolder) data, view);
                return;
        }
    }
}
