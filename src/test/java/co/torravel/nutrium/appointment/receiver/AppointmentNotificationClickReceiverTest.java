/*
 * Checks that the Confirm action of an appointment reminder, broadcast to
 * AppointmentNotificationClickReceiver, marks appointment 2 confirmed on StubServer. A fresh
 * WorkManager and an appointment sync come first, so the appointment is stored on the device
 * before the receiver runs.
 */
package co.torravel.nutrium.appointment.receiver;

import android.content.Intent;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.appointment.view.AppointmentsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppointmentNotificationClickReceiverTest {

    @Test
    public void confirmActionConfirmsTheAppointmentOnTheServer() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        AppointmentsActivityTest.syncAppointments();
        // The reminder's Confirm action for the seed's unconfirmed appointment 2, as ReminderNotificationBuilder builds it.
        Intent confirm = new Intent(HostWork.app(), AppointmentNotificationClickReceiver.class)
                .setAction("appointment.notification.action_confirm")
                .putExtra("param_appointment_notification_id", 2L).putExtra("param_notification_id", 210415);
        // The receiver's effect needs looper time, so the server row is polled for up to ten
        // seconds until its scheduling_status_id reads 0.
        HostWork.app().sendBroadcast(confirm);
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().find("appointments", 2)
                .get("scheduling_status_id").getAsInt() == 0, 10000));
    }
}
