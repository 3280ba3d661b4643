/*
 * Checks, under Robolectric, that a signed-in patient who opens the professional profile screen
 * sees the professional's name and contact details. The test signs in and builds the activity from
 * a plain intent. It then waits, collects every TextView text under the fields container with the
 * recursive texts helper, and looks for the expected email and phone number.
 */
package co.torravel.nutrium.professional.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalProfileActivityTest {
    /**
     * Walks the view tree depth first and appends each TextView's text in layout order; a
     * ViewGroup adds only its children's texts.
     */
    static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void patientSeesTheProfessionalAndContacts() throws Exception {
        AppStart.signInAsPatient();
        // As the dashboard's drawer opens it (a plain intent).
        ProfessionalProfileActivity activity = Robolectric.buildActivity(ProfessionalProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfessionalProfileActivity.class)).setup().get();
        // Waits before reading the views, so that data loaded after setup has reached them.
        AppStart.idle(1500);
        assertEquals("Bruno Castro", ((TextView) activity.findViewById(R.id.patient_name_tv)).getText().toString());
        List<String> fields = new ArrayList<>();
        texts(activity.findViewById(R.id.activity_user_profile_pfl_fields), fields);
        // The collected texts are the failure message, so a miss shows every text that was found.
        assertTrue(fields.toString(), fields.contains("professional@example.com"));
        assertTrue(fields.toString(), fields.contains("+351910000001"));
    }
}
