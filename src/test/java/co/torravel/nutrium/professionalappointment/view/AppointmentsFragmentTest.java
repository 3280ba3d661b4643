package co.torravel.nutrium.professionalappointment.view;

import android.content.Intent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import androidx.work.ListenableWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsFragmentTest {

    /** Signs in as the professional and taps the drawer's Appointments entry, which shows the pager's appointments tab. */
    static ProfessionalDashboardActivity openTab() throws Exception {
        Intent dashboard = AppStart.signInAsProfessional();
        ProfessionalDashboardActivity activity = Robolectric.buildActivity(ProfessionalDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1500);
        activity.dashboardPresenter.drawer.setSelection(MenuItem.APPOINTMENTS.key, true);
        AppStart.idle(1000);
        return activity;
    }

    @Test
    public void listsTheNextAppointmentsAndTogglesToThePreviousOnes() throws Exception {
        // a second past appointment, so that Previous has more than one row
        AppStart.startServer();
        JsonObject earlier = StubServer.instance().store().find("appointments", 1).deepCopy();
        earlier.remove("id");
        earlier.addProperty("begin_date", "2024-05-06T10:00:00+00:00");
        earlier.addProperty("end_date", "2024-05-06T11:00:00+00:00");
        long earlierId = StubServer.instance().store().insert("appointments", earlier).get("id").getAsLong();
        // the paging library reports a wrong page key as an uncaught exception on the main thread
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        ProfessionalDashboardActivity activity = openTab();
        AppointmentsFragment tab = activity.appointmentsFragment;
        assertEquals(2, activity.materialPager.getViewPager().getCurrentItem());
        // Next: the seed's future appointments (2, 4, 3), earliest first
        assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).size() == 3, 6000));
        assertEquals(List.of(2L, 4L, 3L), appointmentIds(tab));
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_previous).performClick();
        AppStart.idle(1500);
        assertEquals(Integer.valueOf(1), tab.viewModel.pageLiveData.getValue());
        // Previous: the past ones, latest first; they stay once loaded
        assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).equals(List.of(1L, earlierId)), 6000));
        AppStart.idle(1500);
        assertEquals(List.of(1L, earlierId), appointmentIds(tab));
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_next).performClick();
        AppStart.idle(1500);
        assertEquals(List.of(2L, 4L, 3L), appointmentIds(tab));
        assertEquals(List.of(), uncaught);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** The ids of the appointment rows the tab's list holds, in their order. */
    static List<Long> appointmentIds(AppointmentsFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (Object item : tab.adapter.snapshot()) {
            if (item instanceof ProfessionalAppointmentsAdapter.AppointmentListItem) {
                ids.add(((ProfessionalAppointmentsAdapter.AppointmentListItem) item).appointment.appointment.id);
            }
        }
        return ids;
    }

    @Test
    public void syncWorkerFetchesTheAppointments() throws Exception {
        openTab();
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncProfessionalAppointmentsWorker.class));
    }
}
