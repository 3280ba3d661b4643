/*
 * Builds the detailed appointment card, with payment info, location, status and confirm, cancel or
 * pay actions. The constructor attaches an AppointmentHeaderCard that reads this card's subtitle.
 * cardslib then calls setupInnerViewElements, which binds the views, stores the status and button
 * views in public fields, and decides which buttons show. Confirming starts AppointmentStatusTask
 * directly, and paying opens the payment URL. Cancelling first shows a dialog, whose positive
 * button calls updateStatus through CancelDialogClickListener or DialogClickListener.
 */
package app.appointment.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsLogger;
import app.appointment.Appointment;
import app.appointment.AppointmentDisplay;
import app.appointment2.AppointmentStatusTask;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.PaymentRequestStatus;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.patient.Patient;

import com.google.android.material.button.MaterialButton;

import hq.SearchUtils;
import android.util.TypedValue;
import payment.PaymentRequest;
import payment.PaymentRequestLabel;
import util.ConstantsHolder;
import it.gmariotti.cardslib.library.internal.Card;
import utility.KeyboardAndLinks;

public final class AppointmentWithActionsCard extends Card {
    public final AnalyticsLogger navigator;
    public final String subtitle;
    /**
     * Default value for layoutId. The content layout passed to the base constructor is a separate
     * resource.
     */
    public static final Integer LAYOUT = R.layout.card_appointment_with_actions_layout;
    /**
     * These view fields stay null until setupInnerViewElements runs, and they are reassigned on
     * each run.
     */
    public TextView statusValueView;
    public TextView statusNameView;
    public MaterialButton confirmButton;
    public MaterialButton cancelButton;
    public View statusColorView;
    public final Appointment appointment;
    /** The layout of the whole card, around the content and the header. */
    public int layoutId;

    public AppointmentWithActionsCard(Context context, String title, String subtitle, Appointment appointment, AnalyticsLogger navigator) {
        // The content layout goes to the cardslib base; the header and the outer layout are set
        // separately below.
        super(context, R.layout.card_appointment_with_actions_content);
        this.subtitle = subtitle;
        this.appointment = appointment;
        this.navigator = navigator;

        AppointmentHeaderCard appointmentHeaderCard = new AppointmentHeaderCard(this, context);
        appointmentHeaderCard.setTitle(title);

        this.cardHeader = appointmentHeaderCard;
        // The header is linked back to this card as its parent. Its subtitle is read later from
        // this card's subtitle field.
        this.cardHeader.setParentCard(this);

        this.layoutId = LAYOUT;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View rootView) {
        // Views are looked up in parent rather than rootView; rootView is used only for its layout
        // params at the end.
        TextView tvDate = parent.findViewById(R.id.card_appointment_with_actions_tv_day_value);
        ProgressBar progressBar = parent.findViewById(R.id.card_appointment_with_actions_pb_loading);
        statusValueView = parent.findViewById(R.id.card_appointment_with_actions_tv_status_value);
        statusNameView = parent.findViewById(R.id.card_appointment_with_actions_tv_status_name);
        confirmButton = parent.findViewById(R.id.card_appointment_with_actions_content_btn_confirm);
        cancelButton = parent.findViewById(R.id.card_appointment_with_actions_content_btn_cancel);
        statusColorView = parent.findViewById(R.id.card_appointment_with_actions_v_status_color);

        // The payment group shows only when a payment request exists, with its label and highlight
        // colour taken from PaymentRequestLabel. Otherwise the group is hidden.
        if (appointment.getPayment() != null) {
            TextView tvPayment = parent.findViewById(R.id.card_appointment_with_actions_tv_payment_value);
            tvPayment.setText(new PaymentRequestLabel(context, appointment.getPayment()).format());
            View paymentHighlighterView = parent.findViewById(R.id.card_appointment_with_actions_v_payment_highlighter);
            paymentHighlighterView.setBackgroundColor(new PaymentRequestLabel(context, appointment.getPayment()).getHighlightColor());
            parent.findViewById(R.id.card_appointment_group_payment).setVisibility(View.VISIBLE);
        } else {
            parent.findViewById(R.id.card_appointment_group_payment).setVisibility(View.GONE);
        }

        // With no payment, or a paid one, the confirm button confirms the appointment. An unpaid
        // payment turns it into a pay button that opens the payment link.
        if (appointment.getPayment() == null || appointment.getPayment().isPaid()) {
            confirmButton.setOnClickListener(new StatusClickListener(SchedulingStatus.CONFIRMED, progressBar));
        } else {
            confirmButton.setText(R.string.appointment_action_pay);
            confirmButton.setOnClickListener(new PayClickListener());
        }

        // Cancel always goes through StatusClickListener, which shows a dialog before any status
        // change.
        cancelButton.setOnClickListener(new StatusClickListener(SchedulingStatus.CANCELED, progressBar));

        // This setting hides only the status text and its label; the status colour bar stays.
        if (!Patient.fromContext(context).changeAppointmentStatusEnabled) {
            statusValueView.setVisibility(View.GONE);
            statusNameView.setVisibility(View.GONE);
        }

        // When the appointment is not joinable, cancel is hidden and confirm stays only as the pay
        // button. Example: not joinable with an unpaid payment gives a visible pay button and no
        // cancel. Not joinable with no payment gives neither button.
        if (!appointment.isJoinable(context)) {
            View view = confirmButton;
            view.setVisibility(appointment.getPayment() != null && !appointment.getPayment().isPaid() ? View.VISIBLE : View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            // When joinable, both buttons show by default. A confirmed appointment hides confirm,
            // and a canceled one hides both.
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            if (appointment.isConfirmed()) {
                confirmButton.setVisibility(View.GONE);
            } else if (appointment.isCanceled()) {
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
        }

        TextView locationTitleTitle = parent.findViewById(R.id.card_appointment_with_actions_tv_location_title);
        TextView locationValueTitle = parent.findViewById(R.id.card_appointment_with_actions_tv_location_value);

        // Both location views are reset to visible before the branches below decide; only the last
        // branch hides them.
        locationTitleTitle.setVisibility(View.VISIBLE);
        locationValueTitle.setVisibility(View.VISIBLE);

        // A URL-like videoconference link takes precedence over the workplace name. The whole link
        // text becomes a VideoCallSpan that logs an analytics event and opens the link.
        if (SearchUtils.isUrl(appointment.videoconferenceUrl)) {
            locationTitleTitle.setText(R.string.card_appointment_with_actions_videoconference);
            SpannableString spannableString = new SpannableString(appointment.videoconferenceUrl);
            spannableString.setSpan(new VideoCallSpan(this), 0, appointment.videoconferenceUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            locationValueTitle.setText(spannableString);
        } else if (appointment.workplaceName != null) {
            locationTitleTitle.setText(R.string.card_appointment_with_actions_workplace);
            locationValueTitle.setText(appointment.workplaceName);
        } else {
            locationTitleTitle.setVisibility(View.GONE);
            locationValueTitle.setVisibility(View.GONE);
        }

        // The card passes the flags false, true to formatDate, which is the reverse of the flags
        // the list rows use.
        tvDate.setText(
                ConstantsHolder.INSTANCE.formatDate(
                        context,
                        new AppointmentDisplay(context, appointment).appointment.beginDate,
                        false,
                        true));

        AppointmentDisplay appointmentDisplay = new AppointmentDisplay(context, appointment);

        statusColorView.setBackgroundColor(appointmentDisplay.getStatusColor());
        statusValueView.setText(appointmentDisplay.getStatusText());

        // The cast requires the root view's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();

        // When neither action button is visible, an 18dp bottom margin is set, converted to pixels
        // by screen density. For example, 18 × 2.0 = 36 px on a density-2 screen. Otherwise the
        // margin is 0.
        if (confirmButton.getVisibility() != View.VISIBLE && cancelButton.getVisibility() != View.VISIBLE) {
            params.bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, context.getResources().getDisplayMetrics()));
        } else {
            params.bottomMargin = 0;
        }
        rootView.setLayoutParams(params);
    }

    /**
     * Starts AppointmentStatusTask for the card's appointment with the given status and the accept
     * flag from the cancel dialog. Both CancelDialogClickListener and DialogClickListener call it.
     */
    public static void updateStatus(AppointmentWithActionsCard card, SchedulingStatus status, ProgressBar progressBar, boolean isAccepted) {
        new AppointmentStatusTask(card.context, card.appointment, status, progressBar, isAccepted, card.navigator).execute();
    }

    /**
     * Opens the payment request URL. It is attached only when a payment existed and was unpaid at
     * bind time.
     */
    public final class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View ignore) {
            KeyboardAndLinks.openLinkIfHttp(context, appointment.getPayment().url);
        }
    }

    /**
     * Handles confirm and cancel taps for one fixed status. As an inner class, it reads the card's
     * context, appointment and navigator.
     */
    public final class StatusClickListener implements View.OnClickListener {
        public final SchedulingStatus status;
        public final ProgressBar progressBar;
        // enclosing card, used by the dialog listeners
        public final AppointmentWithActionsCard outer = AppointmentWithActionsCard.this;

        public StatusClickListener(SchedulingStatus statusId, ProgressBar progressBar2) {
            this.status = statusId;
            this.progressBar = progressBar2;
        }

        @Override
        public void onClick(View view) {
            // Cancel goes through a dialog. Every other status starts AppointmentStatusTask at
            // once, with the source tag patient_appointments.
            if (this.status == SchedulingStatus.CANCELED) {
                boolean canCancel = true;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.NutriumTheme_AlertDialog);

                PaymentRequest payment = appointment.getPayment();

                // Cancelling is allowed when there is no payment, or when the payment is pending
                // and has no expiry time. Example: a pending payment with expiresAt set makes
                // canCancel false, so only an information dialog with an OK button is shown.
                if (appointment.getPayment() != null) {
                    canCancel = payment != null
                            && payment.getPaymentStatus() == PaymentRequestStatus.PENDING && payment.expiresAt == null;
                }

                if (!canCancel) {
                    dialogBuilder.setTitle(R.string.appointment_uncancellable_alert_title);
                    dialogBuilder.setMessage(R.string.appointment_uncancellable_alert_description);
                    dialogBuilder.setPositiveButton(R.string.view_word_ok, DialogButtonListener.DISMISS);
                } else {
                    dialogBuilder.setTitle(R.string.appointment_cancel_alert_message);
                    Patient patient = Patient.fromContext(context);
                    // With conversations enabled, the dialog adds one unchecked checkbox, and
                    // CancelDialogClickListener reads its state at position 0 as the accept flag.
                    // Otherwise DialogClickListener type 0 applies the status with the flag false.
                    if (patient.conversationsEnabled) {
                        String[] items = new String[]{context.getString(R.string.appointment_contact_professional_after_accepting)};
                        boolean[] checkedItems = new boolean[]{false};
                        // The null listener means the checkbox state is read only when the
                        // positive button is pressed.
                        dialogBuilder.setMultiChoiceItems(items, checkedItems, null);
                        dialogBuilder.setPositiveButton(context.getString(R.string.appointment_action_accept), new CancelDialogClickListener(this));
                    } else {
                        dialogBuilder.setPositiveButton(context.getString(R.string.appointment_action_accept), new DialogClickListener(this, 0));
                    }
                }

                dialogBuilder.show();
            } else {
                SchedulingStatus schedulingStatus = this.status;
                ProgressBar progressBar2 = this.progressBar;
                new AppointmentStatusTask(context, appointment, schedulingStatus, progressBar2, navigator, "patient_appointments").execute();
            }
        }
    }
}
