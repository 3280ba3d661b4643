package co.torravel.nutrium.appointment.view;

import android.content.Intent;
import android.view.View;

import androidx.core.app.JobIntentService;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Dump;
import co.torravel.nutrium.appointment.service.AppointmentUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsActivityTest {

    /** Runs one work item of AppointmentUpdateService, as its JobIntentService queue would (the dashboard starts it). */
    static void syncAppointments() throws Exception {
        AppointmentUpdateService service = Robolectric.buildService(AppointmentUpdateService.class).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(service, AppointmentUpdateService.class));
        System.out.println("REQ " + stubserver.StubServer.instance().requests());
        try { long id = ((co.torravel.nutrium.Application) service.getApplication()).getPatientId(); System.out.println("PID " + id);
          System.out.println("DATA " + service.patientService.syncGetAppointments(id).getData()); } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    /** Opens AppointmentsActivity as the dashboard's drawer does (openAppointments). */
    static AppointmentsActivity open(Intent intent) throws InterruptedException {
        AppointmentsActivity activity = Robolectric.buildActivity(AppointmentsActivity.class, intent).setup().get();
        AppStart.idle(1000);
        return activity;
    }

    @Test
    public void showsThePatientsAppointments() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertNotNull(dashboard);
        syncAppointments();
        AppointmentsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class));
        Dump.tree(activity.getWindow().getDecorView(), "");
        assertEquals(3, activity.appointments.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_cardId).getVisibility());
    }
}
