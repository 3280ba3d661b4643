/*
 * Drives the professional's view of one patient against StubServer's data. Each test signs in,
 * runs the patients sync on the test thread through onHandleWork, then builds PatientActivity for
 * patient id 1. The tests check the info tab, that a repeated or later sync leaves the tag list
 * right, that a category button leads to a conversation created on the server, and that the
 * conversations tab archives on a long press. AppStart.idleUntil polls a condition up to a time
 * limit, and its boolean result is asserted where the outcome matters.
 */
package co.torravel.nutrium.patient.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.patient.ui.ConversationsFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.patient.service.PatientUpdateService;
import co.torravel.nutrium.patients.network.PatientsUpdateService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientActivityTest {
    /**
     * Set by openPatient or by a test that builds the screen itself. JUnit makes a new instance of
     * the class for each test, so it never carries over.
     */
    private PatientActivity activity;

    /**
     * Signs in as the professional, runs the patients sync that the dashboard starts, and opens the
     * first patient (Alice Moreira, id 1) as the patients list's row click does.
     */
    private void openPatient() throws Exception {
        AppStart.signInAsProfessional();
        // The service is created but not started. onHandleWork then runs the page-1 sync directly,
        // so local data holds the patients before the screen is built.
        PatientsUpdateService service = Robolectric.buildService(PatientsUpdateService.class).create().get();
        service.onHandleWork(new Intent(service, PatientsUpdateService.class)
                .putExtra("service.patients.update.page_number", 1));
        // This is the same extra key that the patients list's row click uses, holding a long id.
        // 1L is the first seeded patient.
        Intent intent = new Intent(service, PatientActivity.class).putExtra("patient_activity.extra_patient_id", 1L);
        activity = Robolectric.buildActivity(PatientActivity.class, intent).setup().get();
        // Gives the screen's queued work 500 ms to run before the tests read its views.
        AppStart.idle(500);
    }

    @Test
    public void infoTabShowsThePatientWithWorkplaceAndTags() throws Exception {
        openPatient();
        assertEquals("Alice Moreira", activity.nameView.getText().toString());
        assertEquals("Clinica Central", activity.workplaceView.getText().toString());
        // The seeded patient has one tag. aSecondPatientsSyncKeepsEachTagOnce relies on the same
        // count.
        assertEquals(1, activity.tagsView.getAdapter().getItemCount());
        // Position 0 of the pager is the info tab, which the email field read below belongs to.
        assertEquals(0, activity.viewPager.getCurrentItem());
        View email = activity.findViewById(R.id.fragment_patient_info_field_email);
        assertEquals("patient@example.com",
                ((TextView) email.findViewById(R.id.info_field_text)).getText().toString());
    }

    @Test
    public void aSecondPatientsSyncKeepsEachTagOnce() throws Exception {
        AppStart.signInAsProfessional();
        // Two queued syncs of page 1 are handled one after another by the same service.
        PatientsUpdateService service = Robolectric.buildService(PatientsUpdateService.class).create().get();
        // Both passes store the same page. A tag count of 1 afterwards therefore shows that the
        // second pass did not add the tag again.
        for (int i = 0; i < 2; i++) {
            service.onHandleWork(new Intent(service, PatientsUpdateService.class)
                    .putExtra("service.patients.update.page_number", 1));
        }
        Intent intent = new Intent(service, PatientActivity.class).putExtra("patient_activity.extra_patient_id", 1L);
        activity = Robolectric.buildActivity(PatientActivity.class, intent).setup().get();
        AppStart.idle(500);
        assertEquals(1, activity.tagsView.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshAfterTheLastTagWasRemovedClearsTheTags() throws Exception {
        openPatient();
        // The professional removes the patient's only tag on the server.
        JsonObject tags = new JsonObject();
        // The current tag_ids are kept before the change, so the finally block can put them back
        // for later tests that read the same store instance.
        tags.add("tag_ids", StubServer.instance().store().find("patients", 1).get("tag_ids"));
        JsonObject noTags = new JsonObject();
        // The server now answers with an empty array for the patient's tags, not a missing field.
        noTags.add("tag_ids", new com.google.gson.JsonArray());
        StubServer.instance().store().update("patients", 1, noTags);
        try {
            // PatientUpdateService refreshes the single patient whose id is in its extra.
            PatientUpdateService update = Robolectric.buildService(PatientUpdateService.class).create().get();
            update.onHandleWork(new Intent(update, PatientUpdateService.class)
                    .putExtra("service.patient.update_extra_patient_id", 1L));
            AppStart.idle(500);
            // Either an unset adapter or an empty one counts as cleared.
            assertTrue(activity.tagsView.getAdapter() == null || activity.tagsView.getAdapter().getItemCount() == 0);
        } finally {
            StubServer.instance().store().update("patients", 1, tags);
        }
    }

    @Test
    public void newConversationByCategoryOpensTheConversationScreen() throws Exception {
        openPatient();
        FloatingActionButton first = null;
        // The loop condition ends the scan at the first labelled child, so the conversation is
        // opened with that button's category.
        for (int i = 0; i < activity.fabMenu.getChildCount() && first == null; i++) {
            // the category buttons carry their label; the menu's own button has none
            if (activity.fabMenu.getChildAt(i) instanceof FloatingActionButton
                    && ((FloatingActionButton) activity.fabMenu.getChildAt(i)).getLabelText() != null) {
                first = (FloatingActionButton) activity.fabMenu.getChildAt(i);
            }
        }
        assertNotNull(first);
        first.performClick();

        // Robolectric records the started intent instead of launching it. The conversation screen
        // is built from that same intent below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("conversation_activity.patient_id", -1));

        // sending the first message creates the conversation on the server, for this patient, and the screen goes on with it
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
        AppStart.idle(500);
        thread.subjectField.setText("Your new plan");
        thread.messageField.setText("How is the new plan going?");
        thread.sendButton.performClick();
        // A one-element array lets the lambda keep the last query result, since a lambda may only
        // read effectively final locals.
        List<JsonObject>[] made = new List[1];
        // Polls the server's store for up to 6000 ms for a conversation with the typed subject.
        // The last result stays in made[0] for the checks that follow.
        AppStart.idleUntil(() -> !(made[0] = StubServer.instance().store().whereEquals("conversations", "subject", "Your new plan")).isEmpty(), 6000);
        assertEquals(1, made[0].size());
        assertEquals(1L, made[0].get(0).get("patient_id").getAsLong());
        // The category that the button put in the intent must be the one sent to the server.
        assertEquals(next.getIntExtra("parcelable.enum.conversation_category", -1), made[0].get(0).get("conversation_category_id").getAsInt());
        // The wrapper is temporary until the server's answer arrives. After that it must hold the
        // server's new id as a string.
        assertTrue(AppStart.idleUntil(() -> !thread.conversationWrapper.isTemporary(), 6000));
        assertEquals(String.valueOf(made[0].get(0).get("id").getAsLong()), thread.conversationWrapper.conversation.conversationId);
    }

    @Test
    public void conversationsTabListsThePatientsConversationsAndArchivesOnLongPress() throws Exception {
        openPatient();
        // Page 1 of the pager is the conversations tab.
        activity.viewPager.setCurrentItem(1);
        AppStart.idle(300);
        ConversationsFragment conversations = activity.conversationsFragment;

        // A pull to refresh fetches the professional's conversations and stores them; the tab lists the patient's.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // SwipeRefreshLayout keeps its listener in a private field, and setRefreshing does not
        // call it. The listener is therefore read by reflection and invoked as a pull would invoke
        // it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(conversations.refreshLayout)).onRefresh();
        assertTrue(AppStart.idleUntil(() -> conversations.adapter.conversations.size() == 1, 6000));
        // The list is measured and laid out at 1080 by 1920 so it binds its rows and
        // findViewHolderForAdapterPosition can return the first one.
        conversations.recyclerView.measure(0, 0);
        conversations.recyclerView.layout(0, 0, 1080, 1920);
        View card = conversations.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.card_conversation_cv_card_view);
        assertEquals("Welcome to your follow-up", ((TextView) card.findViewById(R.id.card_conversation_tv_header_info_title)).getText().toString());

        // A long press asks to archive it; confirming archives it on the server and takes it off the list.
        card.performLongClick();
        // The long press shows a MaterialDialog, and its positive button confirms the archive.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppStart.idleUntil(() -> conversations.adapter.conversations.isEmpty(), 6000));
        // The server's record must show the archive, not only the list.
        assertTrue(StubServer.instance().store().find("conversations", 1).get("archived").getAsBoolean());
    }
}
