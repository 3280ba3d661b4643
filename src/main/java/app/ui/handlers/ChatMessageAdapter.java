/*
 * Renders a chat conversation in a RecyclerView, where each row is either a title row or a message
 * wrapped in a MessageAttachmentHandler. getItemViewType puts a message on the sender or the
 * recipient layout by comparing who sent it with the viewer's UserType, and onBindViewHolder then
 * fills avatars, send status, body, image or file attachment and time. For a patient viewer,
 * scheduling messages also get an action button, an extra info block and, on the most recent
 * appointment-changing message, confirm, cancel or pay controls. The inner listener classes turn
 * taps into activity launches, a retry dialog or a toggle of the sent label, and
 * AttachmentLoadListener falls back to a file link when an image thumbnail fails to load.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.Appointment;
import app.appointment.AppointmentDisplay;
import app.messages.MessageAttachmentHandler;
import app.messages.MessageEntity;
import app.notifications.CallbackDispatcher;
import app.patients.PatientAvatarItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.MessageType;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.enums.PaymentRequestStatus;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.message.view.PreviewImageActivity;
import co.torravel.nutrium.patient.Patient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.util.TypedValue;

import payment.PaymentRequestLabel;

import util.ConstantsHolder;
import android.text.format.DateFormat;

import professional.Professional;
import professional.ProfessionalViewModel;

import app.publicactivity.PublicActivityModel;
import app.publicactivity.PublicActivityEntity;

import utility.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for string lookups, DAO access through the Application, Glide requests, and as the
     * launcher for every activity started by the click listeners.
     */
    public final Context context;
    public final ChatMessageAdapter.MessageActionListener listener;
    public final ChatMessageAdapter.ChatHost hostCallbacks;
    public final UserType userType;
    /**
     * Built from the current professional in the constructor; supplies that professional's avatar
     * bitmap and name for rows shown on the professional's side of the chat.
     */
    public final ProfessionalViewModel imageLoader;
    /**
     * Patient side of the conversation: its avatar bitmap when hasAvatar() is true, otherwise its
     * avatarUrl for Glide, plus the name and the conversationsEnabled flag.
     */
    public final PatientAvatarItem patientSession;
    /**
     * Despite the name, this is the square pixel size that bindImage uses to override attachment
     * thumbnails, not the avatar size.
     */
    public final int avatarSize;
    /**
     * Shared row list that is read by index in every bind; bindings that scan it assume it is not
     * changed between notify calls.
     */
    public final List<Row> messages;

    public interface MessageActionListener {

    }

    public interface ChatHost {

    }

    /**
     * The list is kept by reference rather than copied, so callers must notify the adapter after
     * editing it.
     */
    public ChatMessageAdapter(Context context, MessageActionListener listener,ChatHost chatHost, List<Row> messages, UserType userType, PatientAvatarItem patientSession) {
        this.context = context;
        this.listener = listener;
        this.hostCallbacks = chatHost;
        this.messages = messages;
        this.userType = userType;
        // Reads the professional through Professional.getProfessional once, so a later change to
        // that professional is not reflected in rows bound afterwards.
        imageLoader = new ProfessionalViewModel(context, Professional.getProfessional(context));
        this.patientSession = patientSession;
        // Converts 150 dp to pixels for the display density and truncates the result; at density
        // 2.0 this gives 300, at 1.5 it gives 225.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets a square avatar on imageView: a null bitmap is replaced by the fb_avatar_patient
     * drawable, then the bitmap is scaled to chat_message_avatar_size and its corners are rounded
     * by unit_sm pixels.
     */
    public static void setAvatarBitmap(ChatMessageAdapter adapter, ImageView imageView, Bitmap bitmap) {
        Context adapterContext = adapter.context;
        int avatarSize = (int) adapterContext.getResources().getDimension(co.torravel.ikarian.R.dimen.chat_message_avatar_size);
        // The placeholder is decoded here so that the scaling step below always receives a
        // non-null bitmap.
        if (bitmap == null) {
            Resources resources = imageView.getResources();
            int placeholderId = co.torravel.ikarian.R.drawable.fb_avatar_patient;
            bitmap = BitmapFactory.decodeResource(resources, placeholderId);
        }
        // Scaling without filtering means that both the real and the placeholder images end up
        // square at the same size, whatever their source aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, avatarSize, avatarSize, false);
        int cornerRadius = imageView.getResources().getDimensionPixelSize(co.torravel.ikarian.R.dimen.unit_sm);
        imageView.setImageBitmap(BitmapUtils.roundBitmap(bitmap, cornerRadius));
    }

    // 0: title row, 1: recipient message, 2: sender message
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        Row row = this.messages.get(position);
        // Any row that is not a MessageAttachmentHandler is treated as a title; onBindViewHolder
        // then casts it to TextHolder.
        if (row instanceof MessageAttachmentHandler) {
            boolean sentByPatient = ((MessageAttachmentHandler) row).message.getSenderType().equals(SenderType.PATIENT);
            viewType = 1;
            // The XOR is true when the message came from the viewer's own side. A patient viewing
            // a patient message gives true ^ false, so type 2; a professional viewing it gives
            // true ^ true, so type 1; a professional's own message gives false ^ true, so type 2.
            if (sentByPatient ^ isProfessional()) {
                viewType = 2;
            }
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        // Every view type other than 0 and 1 falls into default, so type 2 and any unexpected
        // value both get the sender layout.
        switch(viewType) {
            case(0):
                itemView = layoutInflater.inflate(co.torravel.ikarian.R.layout.dialog_title, parent, false);
                viewHolder = new DialogTitleViewHolder(itemView);
                break;
            case(1):
                itemView = layoutInflater.inflate(co.torravel.ikarian.R.layout.recipient_chat_message, parent, false);
                viewHolder = new RecipientMessageViewHolder(itemView);
                break;
            default:
                itemView = layoutInflater.inflate(co.torravel.ikarian.R.layout.sender_chat_message, parent, false);
                viewHolder = new SenderMessageViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String sentStatus;
        boolean chanegeStatusEnable;
        String text;

        // The view type read from the holder matches the one getItemViewType computed for this
        // position, so the casts below agree with the row's class.
        Row message = messages.get(position);
        switch (holder.getItemViewType()) {
            // Title rows are cast to TextHolder and show only their text.
            case 0:
                ((DialogTitleViewHolder) holder).titleText.setText(((TextHolder) message).text);
                break;
            default: {
                SenderMessageViewHolder senderMessageHolder = (SenderMessageViewHolder) holder;
                // Taking the holder out of the recycle pool means each bind starts from a freshly
                // inflated view. That matters because several views below, such as
                // automaticSeparator and the info groups, are only ever set visible and never
                // reset.
                senderMessageHolder.setIsRecyclable(false);
                MessageAttachmentHandler messageAttachmentHandler = (MessageAttachmentHandler) message;
                // On the viewer's own messages the avatar belongs to the viewer: the
                // professional's bitmap for a professional, otherwise the patient's stored bitmap,
                // or a circle-cropped Glide load of avatarUrl when there is no stored bitmap.
                if (isProfessional()) {
                    senderMessageHolder.avatarImage.setImageBitmap(BitmapUtils.roundBitmap(imageLoader.getAvatarBitmap(), 32));
                } else {
                    if (patientSession.hasAvatar()) {
                        senderMessageHolder.avatarImage.setImageBitmap(BitmapUtils.roundBitmap(patientSession.getAvatarBitmap(), 32));
                    } else {
                        PatientAvatarItem patientAvatarItem = patientSession;
                        int defaultStatus = SenderMessageViewHolder.defaultStatus;
                        // The cast widens the builder returned by circleCrop back to
                        // RequestBuilder<Bitmap>; the result is delivered into
                        // ThumbnailImageTarget rather than straight into the ImageView.
                        RequestBuilder<Bitmap> thumbnail = (RequestBuilder) Glide.with(senderMessageHolder.avatarImage.getContext())
                                .asBitmap()
                                .load(patientAvatarItem.patient.avatarUrl)
                                .circleCrop();
                        thumbnail.into(new ThumbnailImageTarget(senderMessageHolder, senderMessageHolder.avatarImage));
                    }
                }
                // These three labels are loaded on every bind; only the one matching the row's
                // state is shown.
                sentStatus = context.getResources().getString(co.torravel.ikarian.R.string.activity_conversation_status_sent);
                String statusSending = context.getResources().getString(co.torravel.ikarian.R.string.activity_conversation_status_sending);
                String statusFailed = context.getResources().getString(co.torravel.ikarian.R.string.activity_conversation_status_failed);
                // A localId containing "T" marks an unconfirmed row: it is dimmed to half opacity
                // and gets a visible status label. Every other row is shown at full opacity and
                // hides its label, except the last one.
                if (messageAttachmentHandler.message.localId.contains("T")) {
                    senderMessageHolder.statusText.setVisibility(View.VISIBLE);
                    senderMessageHolder.baseView.setAlpha(0.5f);
                    // For unconfirmed rows, synced being true is what selects the failed label and
                    // the tap-to-retry dialog; while synced is false the row reads "sending" and
                    // has no container click handler.
                    if (messageAttachmentHandler.message.synced) {
                        senderMessageHolder.statusText.setText(statusFailed);
                        senderMessageHolder.container.setOnClickListener(new RetryOptionsClickListener(messageAttachmentHandler, senderMessageHolder));
                    } else {
                        senderMessageHolder.statusText.setText(statusSending);
                    }
                } else {
                    senderMessageHolder.baseView.setAlpha(1f);
                    senderMessageHolder.statusText.setVisibility(View.GONE);
                    // Confirmed rows let a tap show or hide the "sent" label, so the user can
                    // check the status of any earlier message.
                    senderMessageHolder.container.setOnClickListener(new StatusToggleClickListener(senderMessageHolder));
                    // Only the final row of the list shows "sent" by default. For example, with 10
                    // rows only the holder at position 9 shows it, and the others stay hidden
                    // until tapped.
                    if (senderMessageHolder.getAdapterPosition() == getItemCount() - 1) {
                        senderMessageHolder.statusText.setVisibility(View.VISIBLE);
                        senderMessageHolder.statusText.setText(sentStatus);
                    }
                }
                // The attachment link is bound before the image, so for an image type bindImage
                // can still replace the hidden link with a visible one if the thumbnail load
                // fails.
                bindAttachmentLink(messageAttachmentHandler, senderMessageHolder, false);
                bindImage(messageAttachmentHandler, senderMessageHolder);
                bindBody(messageAttachmentHandler, senderMessageHolder);
                // Formats createdAt with the device's 12/24-hour time setting, using the context
                // carried by the handler.
                senderMessageHolder.timeText.setText(DateFormat.getTimeFormat(messageAttachmentHandler.context).format(messageAttachmentHandler.message.createdAt));
                // isSchedulingMessage is false for professional viewers, so this whole block only
                // runs when a patient is viewing their own scheduling-type message.
                if (isSchedulingMessage(messageAttachmentHandler)){
                    Appointment appointment = messageAttachmentHandler.message.getAttachmentEntity().findAppointment(context);
                    MessageType messageType = messageAttachmentHandler.message.getMessageType();
                    PublicActivityEntity publicActivityEntity = null;
                    // The public activity row holds the dates used by bindAdditionalInfo; it is
                    // loaded through the app's DAO session, which requires the application context
                    // to be this app's Application class.
                    if (messageAttachmentHandler.message.publicActivityId != null) {
                        Context applicationContext = context.getApplicationContext();
                        publicActivityEntity = (PublicActivityEntity) ((Application) applicationContext).getDaoSession().publicActivityDao.load(messageAttachmentHandler.message.publicActivityId);
                    }
                    // On the sender side only the cancellation type gets extra content; other
                    // scheduling types show just the body and attachments.
                    if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED)) {
                        senderMessageHolder.automaticSeparator.setVisibility(View.VISIBLE);
                        bindAdditionalInfo(senderMessageHolder, messageType, publicActivityEntity);
                        chanegeStatusEnable = true;
                        text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointment);
                        if (appointment != null) {
                            // The button falls back to the appointments list, with no appointment
                            // id, when the appointment is missing, deleted, or canceled while the
                            // patient may not change appointment status.
                            if (appointment.isCanceled() && !Patient.fromContext(context).changeAppointmentStatusEnabled ||
                                    appointment.appointmentStatus.equals(AppointmentStatus.DELETED)) {
                                text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointments);
                                appointment = null;
                            }
                        } else {
                            text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointments);
                            appointment = null;
                        }
                        // The button is always shown here, so applyPadding drops the container's
                        // bottom padding to sit flush against it.
                        bindActionButton(senderMessageHolder, messageType, appointment, text, chanegeStatusEnable);
                    }
                }
                break;
            }
            case 1: {
                RecipientMessageViewHolder recipienMessagetHolder = (RecipientMessageViewHolder) holder;
                // Same reason as on the sender side: recipient rows also make views visible
                // without resetting them.
                recipienMessagetHolder.setIsRecyclable(false);
                MessageAttachmentHandler messageAttachmentHandler = (MessageAttachmentHandler) message;
                // On the other side's messages the avatar and name belong to the counterpart: the
                // patient for a professional viewer, the professional for a patient viewer.
                if (isProfessional()) {
                    if (patientSession.hasAvatar()) {
                        recipienMessagetHolder.avatarImage.setImageBitmap(BitmapUtils.roundBitmap(patientSession.getAvatarBitmap(), 32));
                    } else {
                        PatientAvatarItem patientAvatarItem = patientSession;
                        int defaultStatus = RecipientMessageViewHolder.defaultStatus;
                        RequestBuilder<Bitmap> thumbnail = (RequestBuilder) Glide.with(recipienMessagetHolder.avatarImage.getContext())
                                .asBitmap()
                                .load(patientAvatarItem.patient.avatarUrl)
                                .circleCrop();
                        thumbnail.into(new AvatarImageTarget(recipienMessagetHolder, recipienMessagetHolder.avatarImage));
                    }
                    // The name is set only on recipient rows; sender rows have no name view.
                    recipienMessagetHolder.nameText.setText(patientSession.patient.name);
                } else {
                    recipienMessagetHolder.avatarImage.setImageBitmap(BitmapUtils.roundBitmap(imageLoader.getAvatarBitmap(), 32));
                    recipienMessagetHolder.nameText.setText(imageLoader.professional.name);
                }
                // The order here differs from the sender branch (image before link), but both
                // calls write to the same attachmentGroup; a later load failure still re-shows the
                // link through the listener.
                bindImage(messageAttachmentHandler,recipienMessagetHolder);
                bindBody(messageAttachmentHandler,recipienMessagetHolder);
                recipienMessagetHolder.timeText.setText(DateFormat.getTimeFormat(messageAttachmentHandler.context).format(messageAttachmentHandler.message.createdAt));
                bindAttachmentLink(messageAttachmentHandler, recipienMessagetHolder, false);
                // As on the sender side, this only runs for patient viewers and message types
                // whose code is in MessageType.updateCodes.
                if (isSchedulingMessage(messageAttachmentHandler)) {
                    Appointment appointmentFromContext = messageAttachmentHandler.message.getAttachmentEntity().findAppointment(context);
                    MessageType messageType = messageAttachmentHandler.message.getMessageType();
                    PublicActivityEntity publicActivityEntity = null;
                    if (messageAttachmentHandler.message.publicActivityId != null) {
                        Context applicationContext = context.getApplicationContext();
                        publicActivityEntity = (PublicActivityEntity) ((Application) applicationContext).getDaoSession().publicActivityDao.load(messageAttachmentHandler.message.publicActivityId);
                    }
                    // Branches on the enum's ordinal. Ordinal 1 gets the meal-plan button text and
                    // ordinal 2 the recommendations text, both with the action button shown; every
                    // other ordinal takes the appointment path in default.
                    switch (messageType.ordinal()) {
                        case 1: {
                            text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_meal_plan);
                            recipienMessagetHolder.automaticSeparator.setVisibility(View.VISIBLE);
                            bindActionButton(recipienMessagetHolder, messageType, appointmentFromContext, text, true);
                            break;
                        }

                        case 2: {
                            text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_recommendations);
                            recipienMessagetHolder.automaticSeparator.setVisibility(View.VISIBLE);
                            bindActionButton(recipienMessagetHolder, messageType, appointmentFromContext, text, true);
                            break;
                        }

                        // The appointment path fills the info block, works out a status string,
                        // picks the target for the action button, and may show confirm, cancel or
                        // pay controls.
                        default: {
                            recipienMessagetHolder.automaticSeparator.setVisibility(View.VISIBLE);
                            bindAdditionalInfo(recipienMessagetHolder, messageType, publicActivityEntity);
                            String statusValue = "";
                            // The status stays empty when no appointment is found, which then
                            // hides both the status label and the status group.
                            if (appointmentFromContext != null) {
                                String appointmentStatusText = new AppointmentDisplay(context, appointmentFromContext).getStatusText();
                                int anticipatedOrPostponed = 0;
                                if (publicActivityEntity != null) {
                                    // First, the appointment's current beginDate is compared with
                                    // the date recorded in the activity. For example, if the
                                    // appointment now starts later than the recorded beginDate,
                                    // the status reads postponed; equal dates leave the generic
                                    // status text.
                                    if (appointmentFromContext.beginDate.after(publicActivityEntity.beginDate)) {
                                        appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_postponed);
                                        anticipatedOrPostponed = 1;
                                    } else if (appointmentFromContext.beginDate.before(publicActivityEntity.beginDate)) {
                                        appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_anticipated);
                                        anticipatedOrPostponed = 1;
                                    }
                                    // For move messages the comparison is redone against
                                    // newBeginDate, and overrides the first result only when the
                                    // dates differ. If the appointment still matches the new date,
                                    // the result of the beginDate comparison stands.
                                    if (messageType.equals(MessageType.APPOINTMENT_ANTICIPATED) || messageType.equals(MessageType.APPOINTMENT_POSTPONED)) {
                                        if (appointmentFromContext.beginDate.after(publicActivityEntity.newBeginDate)) {
                                            appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_postponed);
                                            anticipatedOrPostponed = 1;
                                        } else if (appointmentFromContext.beginDate.before(publicActivityEntity.newBeginDate)) {
                                            appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_anticipated);
                                            anticipatedOrPostponed = 1;
                                        }
                                    }
                                }
                                // Without permission to change appointment status, the generic
                                // status is blanked, and only a detected move keeps its text.
                                if (!Patient.fromContext(context).changeAppointmentStatusEnabled && anticipatedOrPostponed == 0) {
                                    appointmentStatusText = "";
                                }
                                // The checks below run in order and each one overrides the
                                // previous: canceled beats any move, deleted beats canceled, and
                                // for cancellation or deletion messages the status is blanked
                                // because the info block already reports it.
                                if (appointmentFromContext.isCanceled()) {
                                    appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_canceled);
                                }
                                if (appointmentFromContext.appointmentStatus.equals(AppointmentStatus.DELETED)) {
                                    appointmentStatusText = context.getString(co.torravel.ikarian.R.string.appointment_scheduling_deleted);
                                }
                                if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED) || messageType.equals(MessageType.APPOINTMENT_DELETED)) {
                                    appointmentStatusText = "";
                                }
                                statusValue = appointmentStatusText;
                            }

                            // The status label and group are shown only for a non-empty status, so
                            // a blanked status removes that row from the bubble entirely.
                            chanegeStatusEnable = !TextUtils.isEmpty(statusValue);
                            recipienMessagetHolder.statusInfoNameText.setText(context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_status));
                            recipienMessagetHolder.statusInfoValueText.setText(statusValue);
                            recipienMessagetHolder.statusInfoNameText.setVisibility(chanegeStatusEnable ? View.VISIBLE : View.GONE);
                            recipienMessagetHolder.statusInfoGroup.setVisibility(chanegeStatusEnable ? View.VISIBLE : View.GONE);
                            Appointment actionAppointment;
                            if (appointmentFromContext != null) {
                                text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointment);
                                // The button opens this specific appointment unless it is deleted,
                                // or canceled while the patient cannot change status; in those
                                // cases it opens the appointments list with no id.
                                if ((!appointmentFromContext.isCanceled() || Patient.fromContext(context).changeAppointmentStatusEnabled) && !appointmentFromContext.appointmentStatus.equals(AppointmentStatus.DELETED)) {
                                    actionAppointment = appointmentFromContext;
                                } else {
                                    text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointments);
                                    actionAppointment = null;
                                }
                            } else {
                                text = context.getString(co.torravel.ikarian.R.string.message_action_button_open_appointments);
                                actionAppointment = null;
                            }
                            // The button is always bound visible at this point; the block below
                            // may hide it again for the appointment that can still be confirmed.
                            bindActionButton(recipienMessagetHolder, messageType, actionAppointment, text, true);

                            // position of the latest message that created or moved an appointment
                            int index = messages.size() - 1;
                            // Scans from the end of the list and stops at the first row whose type
                            // created, moved or uncanceled an appointment, so
                            // lastAppointmentPosition is the newest such row, or -1 if there is
                            // none. The scan is linear in the list size and runs on every bind of
                            // this branch.
                            int lastAppointmentPosition = -1;
                            while (index >= 0 && lastAppointmentPosition == -1) {
                                if (messages.get(index) instanceof MessageAttachmentHandler) {
                                    Row newItem = messages.get(index);
                                    MessageAttachmentHandler message2 = (MessageAttachmentHandler) newItem;
                                    if (message2.message.getMessageType().equals(MessageType.APPOINTMENT_CREATED) || message2.message.getMessageType().equals(MessageType.APPOINTMENT_ANTICIPATED) || message2.message.getMessageType().equals(MessageType.APPOINTMENT_POSTPONED) || message2.message.getMessageType().equals(MessageType.APPOINTMENT_SCHEDULING_UNCANCELED)) {
                                        if (lastAppointmentPosition == -1) {
                                            lastAppointmentPosition = index;
                                        }
                                    }
                                }
                                index--;
                            }
                            // Only the row at that newest position may offer confirm or cancel;
                            // with -1, no row matches.
                            int adapterPosition = recipienMessagetHolder.getAdapterPosition() == lastAppointmentPosition ? 1 : 0;
                            if (adapterPosition != 0 && appointmentFromContext != null) {
                                // When the appointment is joinable, unconfirmed and not deleted,
                                // the link button is hidden in favour of the confirm, cancel or
                                // pay controls. Passing false also restores full bottom padding
                                // before bindAppointmentActions removes it again.
                                if (appointmentFromContext.isJoinable(context) && appointmentFromContext.schedulingStatus.equals(SchedulingStatus.UNCONFIRMED) && !appointmentFromContext.appointmentStatus.equals(AppointmentStatus.DELETED)) {
                                    bindActionButton(recipienMessagetHolder, messageType, appointmentFromContext, "", false);
                                    bindAppointmentActions(recipienMessagetHolder, appointmentFromContext, true);
                                }
                            }
                            Patient fromContext = Patient.fromContext(context);
                            // This runs after the block above, so for a patient who may not change
                            // appointment status it hides the change-status group again, even on
                            // the newest row; the payment info is still refreshed.
                            if (!fromContext.changeAppointmentStatusEnabled && appointmentFromContext != null) {
                                bindAppointmentActions(recipienMessagetHolder, appointmentFromContext, false);
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Binds the action link's text, visibility and click target together; the click listener is
     * attached even when the link is hidden.
     */
    public final void bindActionButton(MessageViewHolder holder, MessageType messageType, Appointment appointmentFromContext, String text, boolean actionVisibility) {
        int visibility = actionVisibility ? View.VISIBLE : View.GONE;
        holder.automaticActionText.setText(text);
        holder.automaticActionText.setVisibility(visibility);
        holder.automaticActionText.setOnClickListener(new MessageClickListener(messageType, appointmentFromContext));
        // Padding is tied to the link's visibility, so the bubble's bottom edge touches the link
        // only when the link is shown.
        applyPadding(holder, actionVisibility);
    }

    /**
     * Builds up to two label/value pairs in a map from the public activity and the message type,
     * then writes them into the info views. With a null entity or an unhandled type the map stays
     * empty and the views are left untouched.
     */
    public final void bindAdditionalInfo(MessageViewHolder holder, MessageType messageType, PublicActivityEntity publicActivityEntity) {
        Context context = this.context;
        HashMap map = new HashMap();
        String date;
        if (publicActivityEntity != null) {
            PublicActivityModel publicActivityDisplay = new PublicActivityModel(context, publicActivityEntity);
            CharSequence charSequence;
            // Created and uncanceled messages show the appointment's beginDate; deleted and
            // canceled messages show notifiedAt instead.
            if (messageType.equals(MessageType.APPOINTMENT_CREATED)) {
                charSequence = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.beginDate, false, false);
               map.put("firstInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_date));
                map.put("firstInfoValue", charSequence);
            } else if (!messageType.equals(MessageType.APPOINTMENT_ANTICIPATED) && !messageType.equals(MessageType.APPOINTMENT_POSTPONED)) {
                if (messageType.equals(MessageType.APPOINTMENT_DELETED)) {
                    charSequence = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.notifiedAt, false, false);
                   map.put("firstInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_deleted_at));
                    map.put("firstInfoValue", charSequence);
                } else if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED)) {
                    charSequence = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.notifiedAt, false, false);
                    map.put("firstInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_canceled_at));
                    map.put("firstInfoValue", charSequence);
                } else if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_UNCANCELED)) {
                    charSequence = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.beginDate, false, false);
                    map.put("firstInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_date));
                    map.put("firstInfoValue", charSequence);
                }
            } else {
                // Moves produce two pairs, the old date first and the new date second, which is
                // the only case that adds four keys.
                date = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.newBeginDate, false, false);
                CharSequence date3 = ConstantsHolder.INSTANCE.formatDate(publicActivityDisplay.context, publicActivityDisplay.entity.oldBeginDate, false, false);
                map.put("firstInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_old_date));
                map.put("firstInfoValue", date3);
                map.put("secondInfoName", context.getString(co.torravel.ikarian.R.string.message_additional_information_appointment_new_date));
                map.put("secondInfoValue", date);
            }
        }
        // An empty map means the info group is not made visible here, so it keeps whatever
        // visibility the freshly inflated layout gave it.
        if (map.size() > 0) {
            holder.otherInfoGroup.setVisibility(View.VISIBLE);
            holder.firstInfoNameText.setText((CharSequence) map.get("firstInfoName"));
            holder.firstInfoValueText.setText((CharSequence) map.get("firstInfoValue"));
            // Two keys mean one info pair; only the move case adds a second pair (four keys), and
            // otherwise the second pair is left blank.
            if (map.size() > 2) {
                holder.secondInfoNameText.setText((CharSequence) map.get("secondInfoName"));
                holder.secondInfoValueText.setText((CharSequence) map.get("secondInfoValue"));
            } else {
                holder.secondInfoNameText.setText("");
                holder.secondInfoValueText.setText("");
            }
        }
    }

    /**
     * With status false, the file link is shown only for an attachment whose content type is not
     * in the list from c_2.u(), and is hidden otherwise. With status true, the check is skipped
     * and the link is always shown; AttachmentLoadListener uses that when an image thumbnail
     * fails.
     */
    public final void bindAttachmentLink(MessageAttachmentHandler messageAttachmentHandler, MessageViewHolder holder, boolean status) {
        MessageEntity messageEntity;
        boolean isFileAttachment;
        if (!status) {
            messageEntity = messageAttachmentHandler.message;
            if (messageEntity.hasAttachment() &&
                    messageEntity.attachmentContentType != null) {
                // The same list lookup is used by bindImage, so any attachment type goes either to
                // the image path or to the link path, never both at bind time.
                List supportedImageFormats = com.google.gson.internal.c_2.u();
                isFileAttachment = !((ArrayList) supportedImageFormats).contains(messageEntity.attachmentContentType);
            } else {
                // A message with no attachment, or with a null content type, counts as not a file,
                // so the link group is hidden.
                isFileAttachment = false;
            }
            if (!isFileAttachment) {
                holder.attachmentGroup.setVisibility(View.GONE);
                return;
            }
        }
        messageEntity = messageAttachmentHandler.message;
        holder.attachmentText.setText(messageEntity.attachmentName);
        // The value 8 is Paint.UNDERLINE_TEXT_FLAG; setting it replaces the text view's other
        // paint flags with underline alone.
        holder.attachmentText.setPaintFlags(8);
        // Tapping opens attachmentUrl in whichever external app handles it, through
        // UrlClickListener.
        holder.attachmentText.setOnClickListener(new UrlClickListener(messageAttachmentHandler.message.attachmentUrl));
        holder.attachmentGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the confirm/cancel group, adjusts padding to match, and binds payment info
     * and click handlers. Those views are only assigned by RecipientMessageViewHolder and stay
     * null on sender holders, so this must only be called with a recipient holder.
     */
    public final void bindAppointmentActions(MessageViewHolder holder,Appointment appointment, boolean z) {
        int i = z ? View.VISIBLE : View.GONE;
        applyPadding(holder, z);
        holder.changeStatusGroup.setVisibility(i);
        // The payment row appears whenever the appointment has a payment, whatever its status,
        // formatted by PaymentRequestLabel.
        if (appointment.getPayment() != null) {
            holder.paymentInfoGroup.setVisibility(View.VISIBLE);
            holder.paymentValueText.setText(new PaymentRequestLabel(this.context, appointment.getPayment()).format());
        } else {
            holder.paymentInfoGroup.setVisibility(View.GONE);
        }
        // A pending payment turns the confirm control into a pay control with its own listener.
        // Otherwise the control keeps its text from the layout and confirms the appointment
        // instead.
        if (appointment.getPayment() != null && appointment.getPayment().getPaymentStatus() == PaymentRequestStatus.PENDING) {
            holder.confirmAppointmentText.setText(co.torravel.ikarian.R.string.appointment_action_pay);
            holder.confirmAppointmentText.setOnClickListener(new SwitchClickListener(this, appointment, 0));
        } else {
            holder.confirmAppointmentText.setOnClickListener(new ConfirmAppointmentClickListener(this, appointment, holder));
        }
        // Cancel is bound in both cases, including when the group is hidden.
        holder.cancelAppointmentText.setOnClickListener(new CancelAppointmentClickListener(this, appointment, holder));
    }

    /**
     * Hides the body view for a null or empty body, so attachment-only messages show no blank text
     * line.
     */
    public final void bindBody(MessageAttachmentHandler messageAttachmentHandler, MessageViewHolder holder) {
        MessageEntity messageEntity = messageAttachmentHandler.message;
        if (messageEntity.body == null || messageEntity.body.isEmpty()) {
            holder.bodyText.setVisibility(View.GONE);
        } else {
            holder.bodyText.setText(messageAttachmentHandler.message.body);
            holder.bodyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a thumbnail only for attachments whose content type is in the list from c_2.u();
     * otherwise the image and its spinner are hidden. The spinner stays visible until
     * AttachmentLoadListener hides it on either outcome.
     */
    public final void bindImage(MessageAttachmentHandler message, MessageViewHolder holder) {
        boolean canContain;
        MessageEntity messageEntity = message.message;
        if (messageEntity.hasAttachment() &&
                messageEntity.attachmentContentType != null) {
            canContain = ((ArrayList) com.google.gson.internal.c_2.u()).contains(messageEntity.attachmentContentType);
        } else {
            canContain = false;
        }
        if (canContain) {
            holder.loadingProgress.setVisibility(View.VISIBLE);
            // The listener is registered before into(), so the first load result already reaches
            // AttachmentLoadListener.
            RequestBuilder<Drawable> request = Glide.with(this.context)
                    .load(messageEntity.attachmentThumbUrl).listener(new AttachmentLoadListener(message, holder));
            // Decodes at avatarSize by avatarSize pixels (150 dp), which bounds memory for large
            // attachments; the ImageView's own scale type decides the final display.
            RequestBuilder imageRequest = ((RequestBuilder) request.override(this.avatarSize, this.avatarSize));
            imageRequest.into(holder.attachmentImage);
            holder.attachmentImage.setVisibility(View.VISIBLE);
            // A failed unconfirmed row reuses the retry dialog on image taps. The cast requires
            // such rows to be bound to a sender holder; every other image opens the full-size
            // attachmentUrl in the preview screen.
            if (messageEntity.localId.contains("T") && messageEntity.synced) {
                holder.attachmentImage.setOnClickListener(new RetryOptionsClickListener(message, (SenderMessageViewHolder) holder));
            } else {
                holder.attachmentImage.setOnClickListener(new ImagePreviewClickListener(messageEntity.attachmentUrl));
            }
        } else {
            holder.attachmentImage.setVisibility(View.GONE);
            holder.loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * True only for patient viewers, and only when the message type's code is listed in
     * MessageType.updateCodes.
     */
    public final boolean isSchedulingMessage(MessageAttachmentHandler messageAttachmentHandler) {
        return !isProfessional() && MessageType.updateCodes.contains(messageAttachmentHandler.message.getMessageType().code);
    }

    /**
     * Compares by identity, which is correct for enum constants; any viewer type other than
     * PROFESSIONAL is treated as a patient throughout the adapter.
     */
    public final boolean isProfessional(){
        return this.userType == UserType.PROFESSIONAL;
    }

    /**
     * Uses the unit dimension on all four sides, except that a visible action area (status true)
     * sets the bottom padding to 0 so the bubble meets it.
     */
    public final void applyPadding(MessageViewHolder holder, boolean status) {
        int padding = holder.itemView.getResources().getDimensionPixelSize(co.torravel.ikarian.R.dimen.unit);

        if (status) {
            holder.container.setPadding(padding, padding, padding, 0);
        } else {
            holder.container.setPadding(padding, padding, padding, padding);
        }
    }


    /**
     * Shared view slots for both message layouts, filled in by the subclass constructors. A view
     * missing from a layout stays null, and the bind code relies on reaching such views only
     * through the recipient path.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView bodyText;
        public TextView timeText;
        public ConstraintLayout container;
        public TextView attachmentText;
        public Group attachmentGroup;
        public ImageView attachmentImage;
        public CircularProgressBar loadingProgress;
        public View automaticSeparator;
        public TextView automaticActionText;
        public Group changeStatusGroup;
        public TextView confirmAppointmentText;
        public TextView cancelAppointmentText;
        public Group otherInfoGroup;
        public TextView firstInfoNameText;
        public TextView firstInfoValueText;
        public TextView secondInfoNameText;
        public TextView secondInfoValueText;
        public Group statusInfoGroup;
        public TextView statusInfoNameText;
        public TextView statusInfoValueText;
        public ProgressBar loadingBar;
        public Group paymentInfoGroup;
        public TextView paymentValueText;


        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class DialogTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public DialogTitleViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(co.torravel.ikarian.R.id.dialog_title_tv_title);
        }
    }

    /**
     * Binds the sender_chat_message layout; it leaves the change-status, status-info, payment and
     * loadingBar slots unassigned, so they stay null.
     */
    public final class SenderMessageViewHolder extends MessageViewHolder {
        public final ChatMessageAdapter adapter = ChatMessageAdapter.this;

        public static final int defaultStatus = 0;

        public TextView statusText;
        public View baseView;


        /**
         * The findViewById calls require these ids to exist in sender_chat_message; a missing id
         * leaves the slot null and fails at first use in a bind.
         */
        public SenderMessageViewHolder(View view) {
            super(view);

            this.avatarImage = (ImageView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_iv_avatar);
            this.bodyText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_body);
            this.attachmentImage = (ImageView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_iv_image);
            this.timeText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_date);
            this.statusText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_status);
            this.baseView = view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_rl_base);
            this.container = (ConstraintLayout) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_cl_container);
            this.attachmentText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_attachment);
            this.attachmentGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_group_attachment);
            this.loadingProgress = (CircularProgressBar) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_cpb_loading);
            this.automaticActionText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_automatic_message_action);
            this.automaticSeparator = view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_v_automatic_message_separator);
            this.otherInfoGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_group_other_informations);
            this.firstInfoNameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_first_information_name);
            this.firstInfoValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_first_information_value);
            this.secondInfoNameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_second_information_name);
            this.secondInfoValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.sender_chat_message_tv_second_information_value);

        }
    }

    /**
     * Binds the recipient_chat_message layout, which is the only layout providing the name,
     * status, change-status and payment views.
     */
    public final class RecipientMessageViewHolder extends MessageViewHolder {
        public final ChatMessageAdapter adapter = ChatMessageAdapter.this;

        public static final int defaultStatus = 0;

        public TextView nameText;

        public RecipientMessageViewHolder(View view) {
            super(view);
            this.avatarImage = (ImageView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_iv_avatar);
            this.bodyText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_body);
            this.attachmentImage = (ImageView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_iv_image);
            this.timeText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_time);
            this.nameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_name);
            this.attachmentText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_attachment);
            this.attachmentGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_group_attachment);
            this.loadingProgress = (CircularProgressBar) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_cpb_loading);
            this.automaticSeparator = view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_v_automatic_message_separator);
            this.automaticActionText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_automatic_message_action);
            this.changeStatusGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_group_change_appointment_status);
            this.confirmAppointmentText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_confirm_appointment);
            this.cancelAppointmentText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_cancel_appointment);
            this.otherInfoGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_group_other_informations);
            this.firstInfoNameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_first_information_name);
            this.firstInfoValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_first_information_value);
            this.secondInfoNameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_second_information_name);
            this.secondInfoValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_second_information_value);
            this.statusInfoGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_group_status_information);
            this.statusInfoNameText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_status_information_name);
            this.statusInfoValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_status_information_value);
            this.loadingBar = (ProgressBar) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_pb_loading);
            this.paymentInfoGroup = (Group) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_group_payment_information);
            this.paymentValueText = (TextView) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_tv_payment_value);
            this.container = (ConstraintLayout) view.findViewById(co.torravel.ikarian.R.id.recipient_chat_message_cl_container);
        }
    }

    /**
     * Opens the screen matching the message type: the patient dashboard on a specific page, or the
     * appointments list, with the appointment's id when one was given.
     */
    public final class MessageClickListener implements View.OnClickListener {
        public final MessageType type;
        public final Appointment appointment;

        public MessageClickListener(MessageType type, Appointment appointment) {
            this.type = type;
            this.appointment = appointment;
        }

        @Override
        public final void onClick(View view) {
            // The dashboard intent is the default; each dashboard branch sets the page extra to
            // its own value, 3, 2 or 1.
            Intent intent = new Intent(context, PatientDashboardActivity.class);
            PatientDashboardPage patientDashboardPage;
            if (type.equals(MessageType.MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED)) {
                patientDashboardPage = PatientDashboardPage.RECOMMENDATIONS;
                intent.putExtra("patient_dashboard_activity.extra.page", 3);
            } else if (type.equals(MessageType.MEAL_PLAN_UPDATED)) {
                patientDashboardPage = PatientDashboardPage.MEALS;
                intent.putExtra("patient_dashboard_activity.extra.page", 2);
            } else if (type.equals(MessageType.APPOINTMENT_CREATED)
                    || type.equals(MessageType.APPOINTMENT_ANTICIPATED)
                    || type.equals(MessageType.APPOINTMENT_POSTPONED)
                    || type.equals(MessageType.APPOINTMENT_DELETED)
                    || type.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED)
                    || type.equals(MessageType.APPOINTMENT_SCHEDULING_UNCANCELED)) {
                // Appointment types swap in a new intent, so no page extra is carried over. A null
                // appointment opens the list without an id, which is how bindActionButton requests
                // the plain list.
                intent = new Intent(context, AppointmentsActivity.class);
                if (appointment != null) {
                    intent.putExtra("parcelable.appointment.id", appointment.id);
                }
            } else {
                patientDashboardPage = PatientDashboardPage.HOME;
                intent.putExtra("patient_dashboard_activity.extra.page", 1);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Toggles the "sent" label on a confirmed sender row; bound only for rows whose localId has no
     * "T".
     */
    public final class StatusToggleClickListener implements View.OnClickListener {

        public final SenderMessageViewHolder holder;

        public StatusToggleClickListener(SenderMessageViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            String sentStatus = context.getResources().getString(co.torravel.ikarian.R.string.activity_conversation_status_sent);
            // The state is read from the label's current visibility, so the first tap on a hidden
            // label shows "sent" and the next tap hides it again.
            if (holder.statusText.getVisibility() == View.GONE) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(sentStatus);
            } else {
                holder.statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the retry options dialog for a failed message; the item taps are handled by
     * CallbackDispatcher, which receives this listener.
     */
    public final class RetryOptionsClickListener implements View.OnClickListener {
        public final ChatMessageAdapter adapter = ChatMessageAdapter.this;
        public final MessageEntity message;
        public final SenderMessageViewHolder holder;

        public RetryOptionsClickListener(MessageAttachmentHandler messageAttachmentHandler, SenderMessageViewHolder holder) {
            this.message = messageAttachmentHandler.message;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            ArrayList dialogOptions = new ArrayList(Arrays.asList(context.getResources().getStringArray(co.torravel.ikarian.R.array.dialog_message_options)));
            // For a patient viewer whose conversations are disabled, the last option is dropped
            // from the list, so the dialog offers one item fewer than the dialog_message_options
            // array.
            if (!isProfessional() && !patientSession.patient.conversationsEnabled) {
                dialogOptions.remove(dialogOptions.size() - 1);
            }
            MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context);
            materialDialog.title(co.torravel.ikarian.R.string.dialog_message_retry_title);
            materialDialog.items(dialogOptions);
            // The dispatcher is given this listener, which carries the message and holder; 6 is
            // passed to it as its second argument.
            materialDialog.itemsCallback(new CallbackDispatcher(this, 6));
            materialDialog.show();
        }
    }

    /**
     * Opens PreviewImageActivity with the full attachment URL rather than the thumbnail URL used
     * in the bubble.
     */
    public final class ImagePreviewClickListener implements View.OnClickListener {

        public final String url;

        public ImagePreviewClickListener(String url) {
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("preview_image_activity.extra.image_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Hands the URL to any app that can view it through an ACTION_VIEW intent.
     */
    public final class UrlClickListener implements View.OnClickListener {
        public final String url;

        public UrlClickListener(String str) {
            this.url = str;
        }

        @Override
        public final void onClick(View view) {
            // An unparseable or empty URL still builds an intent; the outcome then depends on
            // startActivity and whichever app the system resolves.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Completes the image-loading state that bindImage starts: the spinner is hidden on both
     * outcomes, and the file link is shown only when the thumbnail could not be loaded.
     */
    public final class AttachmentLoadListener implements RequestListener<Drawable> {
        public final MessageViewHolder holder;
        public final MessageAttachmentHandler message;

        public AttachmentLoadListener(MessageAttachmentHandler messageAttachmentHandler, MessageViewHolder messageViewHolder) {
            this.holder = messageViewHolder;
            this.message = messageAttachmentHandler;
        }

        @Override
        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // A failed thumbnail is replaced by the named file link; passing true skips the
            // content-type check that would otherwise hide the link for image types.
            holder.loadingProgress.setVisibility(View.GONE);
            bindAttachmentLink(message, holder, true);
            return false;
        }

        @Override
        public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.loadingProgress.setVisibility(View.GONE);
            holder.attachmentGroup.setVisibility(View.GONE);
            // Returning false in both callbacks lets Glide go on to set the loaded image, or the
            // error state, on the target as usual.
            return false;
        }
    }


}
