/*
 * Checks reminder scheduling against StubServer. appointmentAt adds copies of seed appointment 2
 * at chosen times, and a push message or the professional's settings decide how early to remind.
 * After a sync, the tests poll AlarmManager through alarm and reminders until the expected exact
 * alarms appear. remindersAreScheduledAndPosted then fires the alarms and waits for the
 * notifications. Each test starts with freshWorkManager and with exact alarms allowed.
 */
package co.torravel.nutrium.appointment.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.appointment.view.AppointmentsActivityTest;
import co.torravel.nutrium.firebase.service.FirebaseCloudMessagingService;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Objects;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient's appointment reminders: a push with the professional's notification settings (one
 * hour before) and the appointments sync schedule ScheduleAppointmentNotificationsWorker, which sets
 * the exact alarms; the alarms post the reminder and the videoconference notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAppointmentReminderNotificationReceiverTest {

    /**
     * Finds the first alarm whose PendingIntent targets the given receiver and carries the
     * appointment id under param_appointment_id. Alarms without a PendingIntent are skipped, and
     * an intent without the extra reads -1.
     */
    static Optional<ScheduledAlarm> alarm(AlarmManager alarms, Class<?> receiver, long appointmentId) {
        return shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())
                && shadowOf(alarm.operation).getSavedIntent().getLongExtra("param_appointment_id", -1) == appointmentId).findFirst();
    }

    /**
     * deepCopy keeps the edits off the object that find returns. The copy keeps appointment 2's
     * other fields and gets a one-hour slot from begin, formatted in the device's zone with its
     * offset, such as +01:00. The id the store assigns is returned.
     */
    static long appointmentAt(LocalDateTime begin, String videoconferenceUrl) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        JsonObject appointment = StubServer.instance().store().find("appointments", 2).deepCopy();
        appointment.addProperty("begin_date", begin.atZone(ZoneId.systemDefault()).format(format));
        appointment.addProperty("end_date", begin.plusHours(1).atZone(ZoneId.systemDefault()).format(format));
        appointment.addProperty("videoconference_url", videoconferenceUrl);
        return StubServer.instance().store().insert("appointments", appointment).get("id").getAsLong();
    }

    @Test
    public void remindersAreScheduledAndPosted() throws Exception {
        HostWork.freshWorkManager();
        // Robolectric reports that exact alarms may be scheduled, which the exact trigger times
        // below depend on.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertNotNull(AppStart.signInAsPatient());
        Application app = HostWork.app();
        // The alarms below go off in the minute they were set for: start early in a minute.
        while (LocalDateTime.now().getSecond() > 25) {
            Thread.sleep(1000);
        }
        // For example, a start at 10:07:12 gives fire 10:07:50. The reminded appointment then
        // begins at 11:07:50 and the call at 10:07:50.
        LocalDateTime fire = LocalDateTime.now().withSecond(50).withNano(0);
        long reminded = appointmentAt(fire.plusHours(1), null);
        long call = appointmentAt(fire, "https://meet.ikarian.test/room/" + fire.getMinute());
        // The push carries one notification setting, id 5, with time_value 1 and
        // unit_of_measure_id 18, for the signed-in patient. The sync that follows schedules by
        // that setting.
        RemoteMessage settings = new RemoteMessage.Builder("nutrium@fcm.googleapis.com").addData("data",
                "{\"id\":\"902\",\"type\":\"mailboxer_messages\",\"attributes\":{\"message_type_id\":13,\"body\":\"\"},"
                + "\"relationships\":{\"message_type\":{\"data\":{\"id\":\"13\",\"type\":\"message_types\",\"attributes\":{\"data\":"
                + "[{\"id\":\"5\",\"type\":\"appointment_notification_settings\",\"attributes\":{\"time_value\":1,\"unit_of_measure_id\":18}}]}}}}}")
                .addData("recipient", "{\"id\":" + app.getPatientId() + "}").build();
        // The message is handed straight to onMessageReceived, as Firebase delivers it to the
        // service.
        Robolectric.buildService(FirebaseCloudMessagingService.class).create().get().onMessageReceived(settings);
        AppointmentsActivityTest.syncAppointments();

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Polls up to eight seconds until both alarms exist and the unique
        // ScheduleAppointmentNotificationsWorker work has finished.
        assertTrue(AppStart.idleUntil(() -> alarm(alarms, CreateAppointmentVideoconferenceNotificationReceiver.class, call).isPresent()
                && alarm(alarms, CreateAppointmentReminderNotificationReceiver.class, reminded).isPresent()
                && HostWork.state("ScheduleAppointmentNotificationsWorker").isFinished(), 8000));
        ScheduledAlarm reminder = alarm(alarms, CreateAppointmentReminderNotificationReceiver.class, reminded).get();
        // The reminded appointment begins at fire plus one hour, so a reminder one hour before
        // triggers at fire, in epoch milliseconds.
        assertEquals(fire.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), reminder.triggerAtTime);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // send() delivers the saved broadcasts, as the alarms going off would.
        reminder.operation.send();
        alarm(alarms, CreateAppointmentVideoconferenceNotificationReceiver.class, call).get().operation.send();
        // The reminder's expected notification id combines the appointment id with the push's
        // setting id 5. The videoconference's id uses the call's id alone, and both add the same
        // base.
        assertTrue(AppStart.idleUntil(() -> shadowOf(notifications).getNotification("appointment_reminder", 210408 + Objects.hash((int) reminded, 5)) != null
                && shadowOf(notifications).getNotification("appointment_videoconference", 210408 + (int) call) != null, 8000));
        // The reminder of the unconfirmed appointment offers OK and Confirm.
        Notification posted = shadowOf(notifications).getNotification("appointment_reminder", 210408 + Objects.hash((int) reminded, 5));
        // The copy keeps appointment 2's scheduling status, and that status decides the action
        // count.
        assertEquals(2, posted.actions.length);
    }

    @Test
    public void anAppointmentOfTomorrowIsRemindedAsItsProfessionalSet() throws Exception {
        HostWork.freshWorkManager();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The server must run before appointmentAt writes to its store. The appointment is added
        // before sign-in, so the first sync already includes it.
        AppStart.startServer();
        // Tomorrow at the current minute with the seconds dropped, so the two-hour offset lands on
        // a whole minute.
        LocalDateTime begin = LocalDateTime.now().plusDays(1).withSecond(0).withNano(0);
        long tomorrow = appointmentAt(begin, null);
        assertNotNull(AppStart.signInAsPatient());
        AppointmentsActivityTest.syncAppointments();

        // The seed professional's setting: two hours before.
        long twoHoursBefore = begin.minusHours(2).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        AlarmManager alarms = HostWork.app().getSystemService(AlarmManager.class);
        // The filter passes only once the alarm's trigger is exactly two hours before begin, so an
        // alarm set for another time keeps the wait going.
        assertTrue(AppStart.idleUntil(() -> alarm(alarms, CreateAppointmentReminderNotificationReceiver.class, tomorrow)
                .filter(reminder -> reminder.triggerAtTime == twoHoursBefore).isPresent(), 8000));
    }

    @Test
    public void eachReminderOfTwoAppointmentsGetsItsOwnAlarm() throws Exception {
        HostWork.freshWorkManager();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AppStart.startServer();
        // The seed professional reminds two hours before (setting 1) and also one hour before (setting 2).
        JsonObject oneHour = new JsonObject();
        oneHour.addProperty("id", 2);
        oneHour.addProperty("time_value", 1);
        oneHour.addProperty("unit_of_measure_id", 18);
        JsonObject professional = StubServer.instance().store().find("professionals", 1);
        // The object from find is changed in place and written back. finally reuses the same
        // object to remove the setting again.
        professional.getAsJsonArray("appointment_notification_settings").add(oneHour);
        StubServer.instance().store().update("professionals", 1, professional);
        try {
            LocalDateTime begin = LocalDateTime.now().plusDays(1).withSecond(0).withNano(0);
            long first = appointmentAt(begin, null);
            // Three hours apart, so the reminders don't fall on the same times. A begin at 09:00
            // gives triggers at 07:00 and 08:00; the second appointment's are 10:00 and 11:00.
            long second = appointmentAt(begin.plusHours(3), null);
            assertNotNull(AppStart.signInAsPatient());
            AppointmentsActivityTest.syncAppointments();

            AlarmManager alarms = HostWork.app().getSystemService(AlarmManager.class);
            // Two settings times two appointments gives four alarms. AlarmManager replaces an
            // alarm whose PendingIntent equals a new one's, so two per appointment shows each
            // reminder got its own.
            assertTrue(AppStart.idleUntil(() -> reminders(alarms, first) == 2 && reminders(alarms, second) == 2, 8000));
        } finally {
            // The server's data is shared by the tests of this class: the seed's one setting again.
            professional.getAsJsonArray("appointment_notification_settings").remove(oneHour);
            StubServer.instance().store().update("professionals", 1, professional);
        }
    }

    /**
     * Counts the alarms where alarm would stop at the first one. The match rules are the same,
     * fixed to the reminder receiver.
     */
    static long reminders(AlarmManager alarms, long appointmentId) {
        return shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && CreateAppointmentReminderNotificationReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())
                && shadowOf(alarm.operation).getSavedIntent().getLongExtra("param_appointment_id", -1) == appointmentId).count();
    }
}
