/*
 * Posts a system notification for a locally stored chat message when a job intent names it.
 * onHandleWork reads the notification id and message id extras, loads the message through the DAO,
 * copies any title and body extras into the fields, and checks the preference switches.
 * buildNotification then reads those fields and the patient flag, so it relies on onHandleWork
 * having set them first. For patients it adds the professional's avatar as the large icon, and
 * returns null when no professional is stored, which stops the notify call.
 */
package co.torravel.nutrium.message.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import auth.AccountSessionManager;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversation.view.ConversationActivity;

import app.messages.MessageAttachmentHandler;
import app.messages.MessageEntity;

import professional.Professional;
import professional.ProfessionalViewModel;

import utility.BitmapUtils;
import utility.PendingIntents;

public class MessageNotificationService extends JobIntentService {
    public String notificationTitle;
    public String notificationBody;
    /**
     * Set anew for each handled intent; it decides whether the message-specific preference applies
     * and whether an avatar large icon is added.
     */
    public boolean patient;

    @Override
    public final void onHandleWork(Intent intent) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        patient = AccountSessionManager.getInstance((Application) getApplication()).isPatient();

        // Both ids are required; an intent missing either one ends without a notification.
        if (intent.hasExtra("parcelable.message.notification.id") && intent.hasExtra("parcelable.message.id")) {
            int mNotificationId = intent.getIntExtra("parcelable.message.notification.id", 0);
            String mMessageId = intent.getStringExtra("parcelable.message.id");

            // A null result, meaning no stored row with this id, also ends the work silently at
            // the check below.
            MessageEntity mMessage = (MessageEntity) ((Application) getApplicationContext()).getDaoSession().messageDao.load(mMessageId);

            if (intent.hasExtra("parcelable.message.notification.title") && intent.hasExtra("parcelable.message.notification.body")) {
                notificationTitle = intent.getStringExtra("parcelable.message.notification.title");
                notificationBody = intent.getStringExtra("parcelable.message.notification.body");
            } else {
                notificationTitle = null;
                notificationBody = null;
            }

            if (mMessage != null) {
                SharedPreferences prefs = getSharedPreferences("nutrium.shared_preferences", MODE_PRIVATE);

                // Both switches default to true, so a device with no saved preferences shows
                // notifications.
                Boolean showNotification = prefs.getBoolean("notification_preference_notifications_enabled_value", true);
                // Only patients have a message-specific switch; for other users the global switch
                // alone decides.
                Boolean showMessageNotifications = patient
                        ? prefs.getBoolean("notification_preference_message_notification_enabled_value", true)
                        : true;

                if (showNotification && showMessageNotifications) {
                    // Null here means a patient with no stored professional, and nothing is
                    // posted. Posting under the same mNotificationId replaces an earlier
                    // notification with that id.
                    if (buildNotification(mMessage) != null) {
                        mNotifyMgr.notify(mNotificationId, buildNotification(mMessage));
                    }
                }
            }
        }
    }

    public final Notification buildNotification(MessageEntity message) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "messages_notifications");
        MessageAttachmentHandler handler =  new MessageAttachmentHandler(this, message);

        // Prefixing the local id gives each message its own request code: localId 45 gives "2345"
        // and so 2345. A result that is not a valid int, such as one above Integer.MAX_VALUE,
        // makes parseInt throw NumberFormatException.
        int requestId = Integer.parseInt("23" + message.localId);
        // remoteId holds the conversation id, which is passed to ConversationActivity and also
        // forms the group key below.
        String conversationId = message.remoteId;

        Intent resultIntent = new Intent(this, ConversationActivity.class)
                .putExtra("param_from_notification_click", true)
                .putExtra("parcelable.conversation.id", conversationId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent resultPendingIntent = PendingIntents.getActivityIntent(
                this,
                requestId,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(handler.getDisplayText());

        mBuilder.setContentIntent(resultPendingIntent)
                .setStyle(bigTextStyle)
                .setSmallIcon(R.drawable.ic_logotype)
                .setColor(ContextCompat.getColor(getApplication(), R.color.notification_icon_color))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("group.conversation" + handler.message.remoteId)
                .setAutoCancel(true);

        // The fields are cleared when the current intent lacks the extras, and are set only
        // when both extras are present.
        if (notificationTitle != null && notificationTitle.length() != 0
                && notificationBody != null && notificationBody.length() != 0) {
            mBuilder.setContentTitle(notificationTitle);
            mBuilder.setContentText(notificationBody);
        } else {
            // Used when either value is null or empty: the sender's name becomes the title and the
            // handler's display text the body.
            mBuilder.setContentTitle(handler.message.getSender().getName());
            mBuilder.setContentText(handler.getDisplayText());
        }

        if (patient) {
            Professional profEntity = Professional.getProfessional(this);
            if (profEntity == null) {
                return null;
            }

            ProfessionalViewModel professional = new ProfessionalViewModel(this, profEntity);

            Bitmap avatar = professional.getAvatarBitmap();

            if (avatar != null) {
                avatar = BitmapUtils.toCircle(avatar);
            }

            professional.getAvatarBitmap();
            Bitmap placeholder = BitmapFactory.decodeResource(professional.context.getResources(), R.drawable.fb_avatar_professional);

            if (avatar == null) {
                avatar = BitmapUtils.toCircle(placeholder);
            }

            Resources resources = getResources();

            // The platform's large-icon size in pixels, truncated to int.
            int height = (int) resources.getDimension(android.R.dimen.notification_large_icon_height);
            int width = (int) resources.getDimension(android.R.dimen.notification_large_icon_width);

            // Scaled without filtering to exactly width by height, so an avatar with a different
            // aspect ratio is stretched.
            avatar = Bitmap.createScaledBitmap(avatar, width, height, false);
            mBuilder.setLargeIcon(avatar);
        }

        return mBuilder.build();
    }
}
