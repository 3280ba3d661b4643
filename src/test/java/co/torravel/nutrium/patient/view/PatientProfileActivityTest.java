package co.torravel.nutrium.patient.view;

import android.content.Intent;

import co.torravel.nutrium.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PatientProfileActivityTest {
    @Test
    public void ownProfile() throws Exception {
        AppStart.signInAsPatient();
        PatientProfileActivity activity = Robolectric.buildActivity(PatientProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientProfileActivity.class)).setup().get();
        AppStart.idle(2000);
        co.torravel.nutrium.Dump.tree(activity.getWindow().getDecorView(), "");
        assertFalse(activity.isFinishing());
    }
}
