/*
 * Tests drive the app's FirebaseMessagingService subclass under Robolectric. Each test builds a
 * RemoteMessage whose "data" and "recipient" entries are JSON strings, then checks what the
 * message leaves behind: a saved patient flag, an ended session, a device row on the StubServer,
 * WorkManager work that finished, pending JobScheduler jobs, or posted notifications. A fresh
 * WorkManager is set up before each test, and every test signs in through AppStart before the
 * message arrives. push, settingPush, featurePush and chatPush build the messages. receive runs
 * onMessageReceived off the main thread while the main looper keeps running. postedTitles and
 * posted read back what NotificationManager's shadow holds.
 */
package co.torravel.nutrium.firebase.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.patient.Patient;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import android.app.job.JobScheduler;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.message.service.MessageNotificationService;
import co.torravel.nutrium.professional.worker.SyncCurrentPatientProfessionalWorker;

import payment.PaymentRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the app's FirebaseMessagingService as the host hands them. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCloudMessagingServiceTest {

    /**
     * Runs before every test so that work queued by one test is not picked up by the next test's
     * HostWork.awaitFinished.
     */
    @Before
    public void freshProcess() throws Exception {
        HostWork.freshWorkManager();
    }

    /**
     * Casts the Robolectric application to the app's Application, which gives the tests the
     * patient id, session manager, DAO session and currentPatient.
     */
    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new service instance and runs its onCreate, so no state on the service
     * carries between messages.
     */
    static FirebaseCloudMessagingService service() {
        return Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
    }

    /**
     * Takes alternating keys and values, so push("data", a, "recipient", b) adds two data entries.
     * An odd count throws ArrayIndexOutOfBoundsException at keyValues[i + 1].
     */
    static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("nutrium@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.addData(keyValues[i], keyValues[i + 1]);
        }
        return builder.build();
    }

    /** A setting message for the signed-in patient: the message type id and its recipient. */
    static RemoteMessage settingPush(long patientId, int messageTypeId) {
        // The type id and patient id are concatenated straight into the JSON text. For example,
        // patient 1 and type 19 give "message_type_id":19 in data and {"id":1} in recipient.
        return push("data", "{\"id\":\"901\",\"type\":\"mailboxer_messages\",\"attributes\":{\"message_type_id\":"
                + messageTypeId + ",\"body\":\"\"}}", "recipient", "{\"id\":" + patientId + "}");
    }

    @Test
    public void foodDiaryDisabledPushTurnsThePatientsFoodDiaryOff() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Patient patient = Patient.fromContext(app());
        // The flag is set true and saved first, so the later assertFalse can only pass if handling
        // the push turned it off.
        patient.privaVexEnabled = true;
        Patient.save(app(), patient);

        service().onMessageReceived(settingPush(app().getPatientId(), 19));

        // Clears the patient object held on the application before reading the patient again, so
        // the check does not reuse the object changed above.
        app().currentPatient = null;
        assertFalse(Patient.fromContext(app()).privaVexEnabled);
    }

    @Test
    public void mobileAccessDisabledPushSignsThePatientOut() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        service().onMessageReceived(settingPush(app().getPatientId(), 11));
        assertFalse(app().getSessionManager().hasSession());
    }

    @Test
    public void newTokenRegistersTheDeviceOnTheServer() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        long patientId = app().getPatientId();
        // Registration completes asynchronously. The test therefore polls the stub store for a
        // devices row carrying the token, for up to 8000 ms, and fails if none appears.
        service().onNewToken("fcm-token-plumb-1");
        assertTrue(AppStart.idleUntil(() -> !StubServer.instance().store()
                .whereEquals("devices", "registration_token", "fcm-token-plumb-1").isEmpty(), 8000));
        // The registered row must carry the patient id captured before onNewToken was called.
        assertEquals(patientId, StubServer.instance().store()
                .whereEquals("devices", "registration_token", "fcm-token-plumb-1").get(0).get("patient_id").getAsLong());
    }

    @Test
    public void campaignPushPostsTheCampaignWorkForAProfessional() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        // The alias "teldetec" is the key used later both in the unique work name and in the
        // notification id.
        service().onMessageReceived(push("data", "{\"id\":\"1\",\"type\":\"campaign\",\"payload\":{\"title\":\"TeldeTec\","
                + "\"body\":\"SelsaRo\",\"alias\":\"teldetec\",\"click_action\":\"https://example.com/teldetec\"}}"));
        // The work name is the worker name plus "/" plus the campaign alias. The test waits up to
        // 8000 ms for it to reach SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("CreateCampaignNotificationWorker/teldetec", 8000));

        // The posted notification's tap opens MainActivity, which routes to the campaign's link.
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by tag "CampaignNotification" and by the alias's
        // String.hashCode() as its id. A different alias would therefore give a different id.
        Notification posted = shadowOf(notifications).getNotification("CampaignNotification", "teldetec".hashCode());
        assertNotNull(posted);
        // getSavedIntent recovers the Intent wrapped in the notification's content PendingIntent,
        // so the tap can be replayed into MainActivity.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // A one-element array lets the lambda store the started intent, because captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        // The result of idleUntil is not asserted. If MainActivity starts nothing within 3000 ms,
        // next[0] stays null and the following line throws NullPointerException.
        AppStart.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 3000);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("https://example.com/teldetec", next[0].getDataString());
    }

    /** Hands the push to the service on a thread of its own, as Firebase's executor does, while the main looper runs. */
    static void receive(RemoteMessage message) throws InterruptedException {
        // The service is built and created on the test thread; only the message handling moves to
        // the other thread.
        FirebaseCloudMessagingService service = service();
        Thread host = new Thread(() -> service.onMessageReceived(message));
        host.start();
        // Keeps the main looper running until the handler thread ends or 10000 ms pass, so
        // anything the handler posts to the main thread can run. A timeout is not asserted here
        // and only shows up in later checks.
        AppStart.idleUntil(() -> !host.isAlive(), 10000);
    }

    /** A feature message for the patient: the message type id and the resource it carries. */
    static RemoteMessage featurePush(long patientId, int messageTypeId, String resource) {
        // The type id appears twice: in attributes and as relationships.message_type.id. The
        // resource JSON is inserted unchanged as that message type's attributes.data.
        return push("data", "{\"id\":\"902\",\"type\":\"mailboxer_messages\",\"attributes\":{\"message_type_id\":" + messageTypeId
                + ",\"body\":\"\"},\"relationships\":{\"message_type\":{\"id\":" + messageTypeId + ",\"data\":{\"id\":\"1\","
                + "\"type\":\"message_types\",\"attributes\":{\"data\":" + resource + "}}}}}", "recipient", "{\"id\":" + patientId + "}");
    }

    static java.util.List<String> postedTitles() {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<String> titles = new java.util.ArrayList<>();
        // String.valueOf turns a missing title into the text "null" instead of throwing.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            titles.add(String.valueOf(shadowOf(notification).getContentTitle()));
        }
        return titles;
    }

    /** The professional's chat message in the patient's first conversation. */
    static RemoteMessage chatPush(long messageId, String body) {
        // Reads the signed-in patient's id, so the patient must already be signed in. The body is
        // placed into the JSON unescaped, so callers pass text without quotes or backslashes.
        long patientId = app().getPatientId();
        return push("data", "{\"id\":\"" + messageId + "\",\"type\":\"mailboxer_messages\",\"attributes\":{\"message_type_id\":8,"
                + "\"body\":\"" + body + "\",\"sender_type\":\"Professional\",\"conversation\":{\"id\":1,"
                + "\"type\":\"conversations\",\"attributes\":{\"subject\":\"Welcome to your follow-up\",\"conversation_category_id\":3},"
                + "\"relationships\":{\"patient\":{\"data\":{\"id\":" + patientId + ",\"type\":\"patients\"}}}}}}",
                "recipient", "{\"id\":" + patientId + "}");
    }

    /**
     * Looks the notification up by id alone, without a tag.
     */
    static Notification posted(int id) {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getNotification(id);
    }

    @Test
    public void chatMessagePushStoresTheMessageAndPostsItsNotification() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // Runs SyncCurrentPatientProfessionalWorker to completion before the chat message is
        // received.
        RunWorker.run(SyncCurrentPatientProfessionalWorker.class);
        receive(chatPush(903, "TeldeTec is on the plan"));
        // The message is stored under its id as the string "903".
        assertNotNull(app().getDaoSession().messageDao.load("903"));

        // The service queued the message's notification work (JobIntentService job 22250); the job runs its work item.
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(MessageNotificationService.class.getName(), jobs.getPendingJob(22250).getService().getClassName());
        // Robolectric's JobScheduler does not run the pending job, so the test builds the job's
        // service itself. It calls onHandleWork with the message id and a notification id equal to
        // the message id plus the same constant used to look the notification up.
        MessageNotificationService notifier = Robolectric.buildService(MessageNotificationService.class).create().get();
        notifier.onHandleWork(new Intent(notifier, MessageNotificationService.class)
                .putExtra("parcelable.message.id", "903").putExtra("parcelable.message.notification.id", 903 + 2028165));
        Notification notification = posted(903 + 2028165);
        assertNotNull(notification);
        assertEquals("TeldeTec is on the plan", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void appointmentStatusPushStoresTheAppointmentAndItsPayment() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // Message type 16 carries appointment 2 with payment request 7 nested in its attributes.
        // The test checks both rows and the scheduling work.
        receive(featurePush(app().getPatientId(), 16, "{\"id\":2,\"type\":\"appointments\",\"attributes\":{"
                + "\"begin_date\":\"2030-05-02T10:00:00+00:00\",\"end_date\":\"2030-05-02T11:00:00+00:00\",\"status\":0,"
                + "\"scheduling_status_id\":1,\"scheduling_notes\":\"Moved to SelsaRo\",\"conversation_id\":0,"
                + "\"payment_request\":{\"id\":7,\"uuid\":\"pr-0007\",\"payment_status_id\":1,\"charged_amount\":30.0,\"currency_id\":1,"
                + "\"url\":\"https://pay.ikarian.test/pr-0007\"}}}"));
        // The DAO's load result is cast to Appointment to read schedulingNotes.
        assertEquals("Moved to SelsaRo", ((app.appointment.Appointment) app().getDaoSession().appointmentDao.load(2L)).schedulingNotes);
        PaymentRequest payment = app().getDaoSession().paymentRequestDao.findByAppointmentId(2L);
        assertEquals(Long.valueOf(7), payment.id);
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("ScheduleAppointmentNotificationsWorker", 8000));
    }

    @Test
    public void paymentStatusPushUpdatesTheAppointmentsPayment() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // Message type 20 carries payment request 1 with appointment 3 nested inside. The test
        // checks that the payment status becomes 2 and that the appointment row is created.
        receive(featurePush(app().getPatientId(), 20, "{\"id\":1,\"uuid\":\"pr-0003\",\"payment_status_id\":2,"
                + "\"charged_amount\":45.0,\"currency_id\":1,\"url\":\"https://pay.ikarian.test/pr-0003\",\"appointment\":{\"id\":3,\"status\":0,\"conversation_id\":0,"
                + "\"begin_date\":\"2030-06-02T10:00:00+00:00\",\"end_date\":\"2030-06-02T11:00:00+00:00\"}}"));
        assertEquals(2, app().getDaoSession().paymentRequestDao.findByAppointmentId(3L).paymentStatusId);
        assertNotNull(app().getDaoSession().appointmentDao.load(3L));
    }

    @Test
    public void likeOnAMeasurementPostsTheLikeNotification() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        com.google.gson.JsonObject liked = new com.google.gson.JsonObject();
        // The stub server's measurement 1 is given the same liked_at as the push carries, before
        // the message arrives.
        liked.addProperty("liked_at", "2026-12-13T09:00:00.000Z");
        StubServer.instance().store().update("measurements", 1, liked);
        // The follow-up activity type id picks which like worker runs, and trackable_id 1 becomes
        // the "/1" suffix of the awaited work name.
        receive(featurePush(app().getPatientId(), 25, "{\"attributes\":{\"follow_up_activity_type_id\":3,\"trackable_id\":1,"
                + "\"liked_at\":\"2026-12-13T09:00:00.000Z\",\"meta\":{\"measurement_type_id\":0}}}"));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("HandleLikeOnMeasurementWorker/1", 10000));
        assertTrue(postedTitles().contains(app().getString(R.string.measurement_liked_title)));
    }

    @Test
    public void likeOnAnActivityLogPostsTheLikeNotification() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // Syncs the physical activities and their logs to completion before the push, so log 1 is
        // stored on the device when the like arrives.
        RunWorker.run(co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker.class);
        RunWorker.run(co.torravel.nutrium.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker.class);
        receive(featurePush(app().getPatientId(), 25, "{\"attributes\":{\"follow_up_activity_type_id\":2,\"trackable_id\":1,"
                + "\"liked_at\":\"2026-01-12T12:00:00.000Z\",\"meta\":{\"date\":\"2026-01-12T07:30:00.000Z\"}}}"));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("HandleLikeOnPhysicalActivityLogWorker/1", 10000));
        assertTrue(postedTitles().contains(app().getString(R.string.notification_professional_like_activity_title)));
    }

    @Test
    public void likeOnADiaryMealPostsTheLikeNotification() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        com.google.gson.JsonObject liked = new com.google.gson.JsonObject();
        liked.addProperty("liked_at", "2026-01-05T12:00:00.000Z");
        // The meal's liked_at is set on the server, and the diary is then synced before the like
        // push arrives.
        StubServer.instance().store().update("food_diary_meals", 1, liked);
        RunWorker.run(co.torravel.nutrium.privavex.worker.SyncPrivaVexWorker.class);
        receive(featurePush(app().getPatientId(), 25, "{\"attributes\":{\"follow_up_activity_type_id\":1,\"trackable_id\":1,"
                + "\"liked_at\":\"2026-01-05T12:00:00.000Z\",\"meta\":{\"date\":\"2026-01-05T08:15:00.000Z\",\"meal_type_id\":0}}}"));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("HandleLikeOnPrivaVexMealWorker/1", 10000));
        assertTrue(postedTitles().contains(app().getString(R.string.notification_privavex_meal_like_title)));
    }

    @Test
    public void chatMessageToTheOpenThreadUpdatesItsMessagesInsteadOfNotifying() throws Exception {
        // openFirstThread leaves ConversationActivity.currentConversationId set; the finally block
        // clears it again.
        co.torravel.nutrium.conversation.view.ConversationActivity thread =
                co.torravel.nutrium.conversation.view.PatientConversationsFragmentTest.openFirstThread();
        // The message count before the push; the final check waits for it to grow.
        int shown = thread.messages.size();
        com.google.gson.JsonObject sent = co.torravel.nutrium.conversation.view.PatientConversationsFragmentTest
                .threadMessage("Professional", "SelsaRo for dinner", 8);
        sent.addProperty("created_at", "2026-12-13T10:00:00.000Z");
        sent.addProperty("updated_at", "2026-12-13T10:00:00.000Z");
        // The message is inserted into the stub store first, so the thread's refetch returns it.
        // The store's new id is reused as the push's message id.
        long messageId = StubServer.instance().store().insert("messages", sent).get("id").getAsLong();

        try {
            receive(chatPush(messageId, "SelsaRo for dinner"));

            // The open thread's messages are fetched again (MessageUpdateService, job 22241); nothing is notified.
            JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            assertEquals(co.torravel.nutrium.message.service.MessageUpdateService.class.getName(),
                    jobs.getPendingJob(22241).getService().getClassName());
            // No MessageNotificationService job is pending, so nothing was queued for notifying.
            assertNull(jobs.getPendingJob(22250));
            co.torravel.nutrium.message.service.MessageUpdateService updater =
                    Robolectric.buildService(co.torravel.nutrium.message.service.MessageUpdateService.class).create().get();
            // The conversation id is passed as the string "1", matching conversation 1 in
            // chatPush.
            updater.onHandleWork(new Intent(updater, co.torravel.nutrium.message.service.MessageUpdateService.class)
                    .putExtra("parcelable.conversation.id", "1"));
            assertTrue(AppStart.idleUntil(() -> thread.messages.size() > shown, 5000));
        } finally {
            // The thread closes (ConversationActivity.onPause clears it) before the next test of this JVM.
            co.torravel.nutrium.conversation.view.ConversationActivity.currentConversationId = null;
        }
    }
}
