package co.torravel.nutrium.professionalappointment.view;

import android.content.Intent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import androidx.work.ListenableWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        ProfessionalDashboardActivity activity = openTab();
        AppointmentsFragment tab = activity.appointmentsFragment;
        assertEquals(2, activity.materialPager.getViewPager().getCurrentItem());
        AppStart.idleUntil(() -> tab.adapter.getItemCount() > 0, 6000);
        assertTrue(tab.adapter.getItemCount() > 0);
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_previous).performClick();
        AppStart.idle(1500);
        assertEquals(Integer.valueOf(1), tab.viewModel.pageLiveData.getValue());
    }

    @Test
    public void syncWorkerFetchesTheAppointments() throws Exception {
        openTab();
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncProfessionalAppointmentsWorker.class));
    }
}
