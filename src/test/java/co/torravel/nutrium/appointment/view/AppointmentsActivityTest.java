/*
 * Drives AppointmentsActivity against StubServer's seed data. open signs in, resets appointment 2
 * to unconfirmed, runs one sync and builds the screen with a given intent. The tests then check
 * the list, the next-appointment card, confirm and cancel, the pay action, the video link and each
 * appointment's payment. syncAppointments runs AppointmentUpdateService's work directly, so the
 * device holds the server's appointments before the screen loads. Server changes outlive the test
 * that made them, so open resets appointment 2 and some tests restore what they changed.
 */
package co.torravel.nutrium.appointment.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.appointment.service.AppointmentUpdateService;

import app.appointment.Appointment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsActivityTest {

    /** Runs one work item of AppointmentUpdateService, as its JobIntentService queue does when the dashboard starts it. */
    public static void syncAppointments() throws Exception {
        // create() runs the service's onCreate before the work item is handed to it.
        AppointmentUpdateService service = Robolectric.buildService(AppointmentUpdateService.class).create().get();
        // onHandleWork is protected, so it is reached by reflection. The lookup on
        // JobIntentService finds the declaration, and invoke dispatches to
        // AppointmentUpdateService's override.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(service, AppointmentUpdateService.class));
    }

    /** Signs in as the patient, syncs the appointments and opens the screen with the given intent. */
    static AppointmentsActivity open(Intent intent) throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // The seed's next appointment (2) unconfirmed again, whatever an earlier test of this class did to it.
        JsonObject unconfirmed = new JsonObject();
        unconfirmed.addProperty("scheduling_status_id", 1);
        StubServer.instance().store().update("appointments", 2, unconfirmed);
        // The sync after the reset brings the unconfirmed status onto the device before the screen
        // reads it.
        syncAppointments();
        AppointmentsActivity activity = Robolectric.buildActivity(AppointmentsActivity.class, intent).setup().get();
        // One second of idling lets the screen finish loading before the views are read.
        AppStart.idle(1000);
        return activity;
    }

    /** The intent of the dashboard's drawer (openAppointments). */
    static Intent fromDrawer() {
        return new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class);
    }

    static JsonObject stored(long id) {
        return StubServer.instance().store().find("appointments", id);
    }

    static String text(AppointmentsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePatientsAppointmentsAndTheNextOne() throws Exception {
        AppointmentsActivity activity = open(fromDrawer());
        // The seed patient has three appointments: 1 in the past, 2 and 3 ahead. The card shows 2,
        // whose location is its video link.
        assertEquals(3, activity.appointments.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_cardId).getVisibility());
        assertEquals(View.VISIBLE, activity.nextAppointmentCard.getVisibility());
        assertEquals("https://meet.ikarian.test/room/2", text(activity, R.id.card_appointment_with_actions_tv_location_value));
    }

    @Test
    public void showsTheLastAppointmentWhenNoneIsAhead() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // appointments 2 and 3 cancelled: only the seed's past appointment 1 (2024-06-03T10:00Z) is left
        JsonObject canceled = new JsonObject();
        // Status 2 is the value cancel writes, as cancelsTheNextAppointmentThroughTheDialog
        // checks. With no appointment ahead, the card falls back to appointment 1.
        canceled.addProperty("scheduling_status_id", 2);
        StubServer.instance().store().update("appointments", 2, canceled);
        StubServer.instance().store().update("appointments", 3, canceled);
        try {
            syncAppointments();
            AppointmentsActivity activity = Robolectric.buildActivity(AppointmentsActivity.class, fromDrawer()).setup().get();
            AppStart.idle(1000);
            assertEquals(View.VISIBLE, activity.nextAppointmentCard.getVisibility());
            // The expected day is formatted in the device's zone, so it matches the screen in any
            // zone the JVM runs in. For example, 10:00 UTC is 22:00 of the same day at UTC+12.
            String day = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
                    .format(Instant.parse("2024-06-03T10:00:00Z").atZone(ZoneId.systemDefault()));
            assertTrue(text(activity, R.id.card_appointment_with_actions_tv_day_value).contains(day));
        } finally {
            // Only appointment 3 is set back here. open resets appointment 2 before the other
            // tests use it.
            JsonObject unconfirmed = new JsonObject();
            unconfirmed.addProperty("scheduling_status_id", 1);
            StubServer.instance().store().update("appointments", 3, unconfirmed);
        }
    }

    @Test
    public void confirmsTheNextAppointment() throws Exception {
        AppointmentsActivity activity = open(fromDrawer());
        // The click sends the confirmation to the server. The first wait checks the server row for
        // status 0, the second the card's status text.
        activity.findViewById(R.id.card_appointment_with_actions_content_btn_confirm).performClick();
        assertTrue(AppStart.idleUntil(() -> stored(2).get("scheduling_status_id").getAsInt() == 0, 6000));
        // This wait is not asserted itself. It gives the screen time to catch up, and the
        // assertion after it reports any mismatch.
        AppStart.idleUntil(() -> text(activity, R.id.card_appointment_with_actions_tv_status_value)
                .equals(activity.getString(R.string.appointment_scheduling_confirmed)), 4000);
        assertEquals(activity.getString(R.string.appointment_scheduling_confirmed), text(activity, R.id.card_appointment_with_actions_tv_status_value));
        assertEquals(View.GONE, activity.findViewById(R.id.card_appointment_with_actions_content_btn_confirm).getVisibility());
    }

    @Test
    public void cancelsTheNextAppointmentThroughTheDialog() throws Exception {
        AppointmentsActivity activity = open(fromDrawer());
        activity.findViewById(R.id.card_appointment_with_actions_content_btn_cancel).performClick();
        // The cancel button opens a confirmation dialog, and the cancel happens only on its
        // positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once appointment 2 is cancelled, the card moves to the next appointment, which the test
        // detects by waiting for its day text.
        assertTrue(AppStart.idleUntil(() -> stored(2).get("scheduling_status_id").getAsInt() == 2, 6000));
        // The seed's appointment 3 (2030-06-10T15:00Z) on the device's calendar.
        String day = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
                .format(Instant.parse("2030-06-10T15:00:00Z").atZone(ZoneId.systemDefault()));
        assertTrue(AppStart.idleUntil(() -> text(activity, R.id.card_appointment_with_actions_tv_day_value).contains(day), 6000));
    }

    @Test
    public void payActionOpensTheUnpaidPaymentRequest() throws Exception {
        // As ReminderNotificationBuilder builds the notification's pay action.
        Intent pay = fromDrawer().setAction("appointments.action.pay").putExtra("parcelable.appointment.id", Long.valueOf(3))
                .putExtra("param_notification_id", Integer.valueOf(7));
        // Appointment 3 holds the seed's unpaid payment request, so the screen starts a VIEW
        // intent for that request's payment address.
        AppointmentsActivity activity = open(pay);
        Intent[] next = new Intent[1];
        // The array keeps the intent from the lambda. The wait ends at the first started activity
        // or after four seconds.
        AppStart.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 4000);
        assertNotNull(next[0]);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals(Uri.parse("https://pay.ikarian.test/pr-0003"), next[0].getData());
    }

    @Test
    public void reminderOfAnAppointmentNoLongerStoredOpensOnTheNextOne() throws Exception {
        // As ReminderNotificationBuilder builds the content intent, for an appointment the sync has since dropped.
        Intent reminder = fromDrawer().putExtra("param_from_appointment_reminder_notification", true)
                .putExtra("parcelable.appointment.id", Long.valueOf(99));
        // Id 99 is not among the seed's appointments, so the card falls back to the next one,
        // appointment 2.
        AppointmentsActivity activity = open(reminder);
        assertEquals(View.VISIBLE, activity.nextAppointmentCard.getVisibility());
        assertEquals("https://meet.ikarian.test/room/2", text(activity, R.id.card_appointment_with_actions_tv_location_value));
    }

    @Test
    public void videoCallLinkOpensTheCall() throws Exception {
        AppointmentsActivity activity = open(fromDrawer());
        TextView link = activity.findViewById(R.id.card_appointment_with_actions_tv_location_value);
        // The location text is a Spanned with a clickable span. Clicking its first span starts a
        // VIEW intent for the call's address.
        Spanned spanned = (Spanned) link.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://meet.ikarian.test/room/2"), next.getData());
    }

    /** Selects the appointment with the given id in the screen's list, as a tap on its row does. */
    static void selectFromList(AppointmentsActivity activity, long id) throws InterruptedException {
        // Rows are matched by index, with row i taken as appointments.get(i), so the list's order
        // must follow the activity's list. If the id is absent, no row is clicked.
        ViewGroup rows = activity.findViewById(R.id.card_appointment_content_mcl_list);
        for (int i = 0; i < activity.appointments.size(); i++) {
            if (((Appointment) activity.appointments.get(i)).id == id) {
                rows.getChildAt(i).performClick();
            }
        }
        // One second of idling lets the selection update the card before the caller reads it.
        AppStart.idle(1000);
    }

    @Test
    public void eachAppointmentShowsItsOwnPayment() throws Exception {
        AppointmentsActivity activity = open(fromDrawer());
        // the seed's payment request 1 belongs to appointment 3; appointment 1 has none
        selectFromList(activity, 1);
        // Appointment 1 has no payment request, so its payment group is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.card_appointment_group_payment).getVisibility());
        selectFromList(activity, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_appointment_group_payment).getVisibility());
        // String.format uses the default locale, so the expected prefix reads 45.00 under a period
        // locale and 45,00 under a comma one.
        assertTrue(text(activity, R.id.card_appointment_with_actions_tv_payment_value).startsWith(String.format("%.2f", 45.0)));
        Button pay = activity.findViewById(R.id.card_appointment_with_actions_content_btn_confirm);
        // For an appointment with a payment request, the confirm button carries the pay label and
        // opens the payment.
        assertEquals(activity.getString(R.string.appointment_action_pay), pay.getText().toString());
        pay.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://pay.ikarian.test/pr-0003"), next.getData());
    }

    @Test
    public void aSecondSyncOfTheSameServiceStoresTheServersChange() throws Exception {
        // One service object is kept across both runs, unlike syncAppointments, which builds a new
        // service on each call.
        assertNotNull(AppStart.signInAsPatient());
        // One service lifetime runs two queued syncs, as its JobIntentService queue does.
        AppointmentUpdateService service = Robolectric.buildService(AppointmentUpdateService.class).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(service, AppointmentUpdateService.class));
        JsonObject notes = new JsonObject();
        notes.addProperty("scheduling_notes", "Bring the food diary");
        // The server changes between the two runs. The second run must store the change even
        // though this service has already synced once.
        StubServer.instance().store().update("appointments", 3, notes);
        work.invoke(service, new Intent(service, AppointmentUpdateService.class));
        // The note is read from the device's store through the service's daoContainer, not from
        // any screen.
        assertEquals("Bring the food diary", ((Appointment) service.daoContainer.appointmentDao.load(3L)).schedulingNotes);
    }
}
