package co.torravel.nutrium.professional.view;

import android.content.Intent;

import co.torravel.nutrium.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalProfileActivityTest {
    @Test
    public void myProfessional() throws Exception {
        AppStart.signInAsPatient();
        ProfessionalProfileActivity activity = Robolectric.buildActivity(ProfessionalProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfessionalProfileActivity.class)).setup().get();
        AppStart.idle(2000);
        co.torravel.nutrium.Dump.tree(activity.getWindow().getDecorView(), "");
        assertFalse(activity.isFinishing());
    }
}
