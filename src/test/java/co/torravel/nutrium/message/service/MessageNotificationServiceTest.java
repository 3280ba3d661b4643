/*
 * Checks the notification MessageNotificationService posts for message "2". notifyMessage2 runs
 * the setup in a fixed order: sign in, write the message-notification switch to shared
 * preferences, run the professional sync, and open and close the first thread so its messages are
 * stored. It then hands the service an intent with notification id 42 and reads back what the
 * NotificationManager holds under that id. The tests check that the tap opens thread "1", that an
 * intent without title and body shows the message's own text, and that nothing is posted with the
 * switch off.
 */
package co.torravel.nutrium.message.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.conversation.view.PatientConversationsFragmentTest;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.professional.worker.SyncCurrentPatientProfessionalWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageNotificationServiceTest {

    /**
     * Signs in as the patient, stores the professional and the first thread's messages, sets the message notifications
     * switch of the preferences and notifies message 2.
     */
    static Notification notifyMessage2(boolean messageNotifications) throws Exception {
        AppStart.signInAsPatient();
        // commit writes synchronously, so the service sees the switch when it handles the message.
        RuntimeEnvironment.getApplication().getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_preference_message_notification_enabled_value", messageNotifications).commit();
        RunWorker.run(SyncCurrentPatientProfessionalWorker.class);
        // Opening the first thread stores its messages locally. The activity is then finished so
        // the service works on a stored message.
        PatientConversationsFragmentTest.openFirstThread().finish();
        // onHandleWork is called directly on a created service, so the notification is posted
        // before the call returns.
        MessageNotificationService service = Robolectric.buildService(MessageNotificationService.class).create().get();
        service.onHandleWork(new Intent(service, MessageNotificationService.class)
                .putExtra("parcelable.message.id", "2").putExtra("parcelable.message.notification.id", 42));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Gives null when nothing was posted under id 42, which the switched-off test relies on.
        return shadowOf(notifications).getNotification(42);
    }

    @Test
    public void theNotificationsTapOpensTheThread() throws Exception {
        Notification notification = notifyMessage2(true);
        assertNotNull(notification);
        // The content text is the stored text of message 2.
        assertEquals("Remember to log your meals this week.", shadowOf(notification).getContentText().toString());

        // The saved intent is the one the notification's tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ConversationActivity.class.getName(), tap.getComponent().getClassName());
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, tap).setup().get();
        AppStart.idle(1000);
        // The thread opened from the tap is conversation "1", with at least two messages loaded.
        assertEquals("1", thread.conversationWrapper.conversation.conversationId);
        assertTrue(thread.messages.size() >= 2);
    }

    @Test
    public void aNotificationWithoutTitleAndBodyShowsItsOwnMessage() throws Exception {
        notifyMessage2(true);
        MessageNotificationService service = Robolectric.buildService(MessageNotificationService.class).create().get();
        // This earlier notification, under id 41, carries its own title and body.
        service.onHandleWork(new Intent(service, MessageNotificationService.class).putExtra("parcelable.message.id", "2")
                .putExtra("parcelable.message.notification.id", 41).putExtra("parcelable.message.notification.title", "Ana")
                .putExtra("parcelable.message.notification.body", "A new message"));
        service.onHandleWork(new Intent(service, MessageNotificationService.class)
                .putExtra("parcelable.message.id", "2").putExtra("parcelable.message.notification.id", 42));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 42 came without title and body, and it shows the message's text rather than
        // the body sent under id 41.
        assertEquals("Remember to log your meals this week.", shadowOf(shadowOf(notifications).getNotification(42)).getContentText().toString());
    }

    @Test
    public void messageNotificationsSwitchedOffPostNothing() throws Exception {
        // With the switch off, nothing is posted under id 42.
        assertNull(notifyMessage2(false));
    }
}
