package co.torravel.nutrium.patient.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.patients.network.PatientsUpdateService;

import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientActivityTest {
    private PatientActivity activity;

    /**
     * Signs in as the professional, runs the patients sync that the dashboard starts, and opens the
     * first patient (Alice Moreira, id 1) as the patients list's row click does.
     */
    private void openPatient() throws Exception {
        AppStart.signInAsProfessional();
        PatientsUpdateService service = Robolectric.buildService(PatientsUpdateService.class).create().get();
        service.onHandleWork(new Intent(service, PatientsUpdateService.class)
                .putExtra("service.patients.update.page_number", 1));
        Intent intent = new Intent(service, PatientActivity.class).putExtra("patient_activity.extra_patient_id", 1L);
        activity = Robolectric.buildActivity(PatientActivity.class, intent).setup().get();
        AppStart.idle(500);
    }

    @Test
    public void infoTabShowsThePatientWithWorkplaceAndTags() throws Exception {
        openPatient();
        assertEquals("Alice Moreira", activity.nameView.getText().toString());
        assertEquals("Clinica Central", activity.workplaceView.getText().toString());
        assertEquals(1, activity.tagsView.getAdapter().getItemCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        View email = activity.findViewById(R.id.fragment_patient_info_field_email);
        assertEquals("patient@example.com",
                ((TextView) email.findViewById(R.id.info_field_text)).getText().toString());
    }

    @Test
    public void newConversationByCategoryOpensTheConversationScreen() throws Exception {
        openPatient();
        FloatingActionButton first = null;
        for (int i = 0; i < activity.fabMenu.getChildCount() && first == null; i++) {
            // the category buttons carry their label; the menu's own button has none
            if (activity.fabMenu.getChildAt(i) instanceof FloatingActionButton
                    && ((FloatingActionButton) activity.fabMenu.getChildAt(i)).getLabelText() != null) {
                first = (FloatingActionButton) activity.fabMenu.getChildAt(i);
            }
        }
        assertNotNull(first);
        first.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("conversation_activity.patient_id", -1));
    }
}
