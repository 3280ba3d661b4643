package co.torravel.nutrium.dashboard.view;

import android.content.Intent;

import co.torravel.nutrium.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PatientDashboardActivityTest {
    @Test
    public void signedInPatientSeesTheDashboard() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertEquals(PatientDashboardActivity.class.getName(), dashboard.getComponent().getClassName());

        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(2000);
        assertFalse(activity.isFinishing());
    }
}
