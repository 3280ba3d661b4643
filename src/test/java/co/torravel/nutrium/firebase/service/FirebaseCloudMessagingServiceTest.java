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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the app's FirebaseMessagingService as the host hands them. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCloudMessagingServiceTest {

    @Before
    public void freshProcess() throws Exception {
        HostWork.freshWorkManager();
    }

    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    static FirebaseCloudMessagingService service() {
        return Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
    }

    static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("nutrium@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.addData(keyValues[i], keyValues[i + 1]);
        }
        return builder.build();
    }

    /** A setting message for the signed-in patient: the message type id and its recipient. */
    static RemoteMessage settingPush(long patientId, int messageTypeId) {
        return push("data", "{\"id\":\"901\",\"type\":\"mailboxer_messages\",\"attributes\":{\"message_type_id\":"
                + messageTypeId + ",\"body\":\"\"}}", "recipient", "{\"id\":" + patientId + "}");
    }

    @Test
    public void foodDiaryDisabledPushTurnsThePatientsFoodDiaryOff() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Patient patient = Patient.fromContext(app());
        patient.privaVexEnabled = true;
        Patient.save(app(), patient);

        service().onMessageReceived(settingPush(app().getPatientId(), 19));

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
        service().onNewToken("fcm-token-plumb-1");
        assertTrue(AppStart.idleUntil(() -> !StubServer.instance().store()
                .whereEquals("devices", "registration_token", "fcm-token-plumb-1").isEmpty(), 8000));
        assertEquals(patientId, StubServer.instance().store()
                .whereEquals("devices", "registration_token", "fcm-token-plumb-1").get(0).get("patient_id").getAsLong());
    }

    @Test
    public void campaignPushPostsTheCampaignWorkForAProfessional() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        service().onMessageReceived(push("data", "{\"id\":\"1\",\"type\":\"campaign\",\"payload\":{\"title\":\"TeldeTec\","
                + "\"body\":\"SelsaRo\",\"alias\":\"teldetec\",\"click_action\":\"https://example.com/teldetec\"}}"));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("CreateCampaignNotificationWorker/teldetec", 8000));

        // The posted notification's tap opens MainActivity, which routes to the campaign's link.
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification("CampaignNotification", "teldetec".hashCode());
        assertNotNull(posted);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 3000);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("https://example.com/teldetec", next[0].getDataString());
    }
}
