/*
 * Robolectric tests of the professional's Messages tab: listing, paging, archiving and
 * unarchiving, switching between open and archived modes, a new conversation the server refused
 * shown as pending, and opening an unread conversation. Helpers sign in, build the dashboard and
 * take its messagesFragment, find rows of its conversation list, and set or read fields of
 * conversation 1 in the stub server's shared store. Tests that add conversations delete them and
 * their messages in finally blocks. Some tests reset conversation 1's archived or read flags
 * first, since other tests here change them.
 */
package co.torravel.nutrium.conversation.view;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversations.ui.ConversationItem;
import app.conversations.ui.PatientConversationItem;
import app.conversations.ui.ProfessionalConversationsFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.message.service.MessageUpdateService;
import co.torravel.nutrium.patient.view.PatientActivity;
import co.torravel.nutrium.patients.network.PatientsUpdateService;

import com.github.clans.fab.FloatingActionButton;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.ApiError;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalConversationsFragmentTest {

    /** Sets fields of the seed's conversation 1 on the server. */
    static void conversation1(String field, boolean value) {
        JsonObject fields = new JsonObject();
        // Only the given field is passed to the update.
        fields.addProperty(field, value);
        StubServer.instance().store().update("conversations", 1, fields);
    }

    static boolean stored(String field) {
        // Reads the field back as stored on the server, not as the tab shows it.
        return StubServer.instance().store().find("conversations", 1).get(field).getAsBoolean();
    }

    /** Signs in as the professional and shows the dashboard, whose first tab is the Messages tab. */
    static ProfessionalConversationsFragment openTab() throws Exception {
        Intent dashboard = AppStart.signInAsProfessional();
        ProfessionalDashboardActivity activity = Robolectric.buildActivity(ProfessionalDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1500);
        // messagesFragment is already set by the time setup and the idle time have run.
        return activity.messagesFragment;
    }

    /** The shown row of the list with the view of that id (a conversation's card, the mode toggle), or null. */
    static View row(ProfessionalConversationsFragment tab, int id) {
        RecyclerView list = tab.binding.conversationList;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the whole row rather than the matching view, so callers search it again;
            // only laid-out rows are searched.
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** How many times the professional's conversations were asked for. */
    static long indexRequests() {
        // The request log keeps lines that read as method, path, " -> " and status, as the create
        // check below shows; the trailing space keeps this to exactly that path. The count grows
        // over the server's whole run, so tests compare it with an earlier value.
        return StubServer.instance().requests().stream().filter(r -> r.startsWith("GET /v2/conversations/general_index ")).count();
    }

    /** Long-presses the conversation's row and accepts the dialog that asks to (un)archive it. */
    static void toggleArchive(ProfessionalConversationsFragment tab) throws Exception {
        // The first laid-out row with an avatar is the top conversation, so it is that one that
        // gets archived or unarchived.
        row(tab, R.id.item_professional_conversation_avatar).performLongClick();
        AppStart.idleUntil(() -> tab.getDialog() != null && tab.getDialog().isShowing(), 3000);
        // The positive button accepts, which sends the archive or unarchive request.
        tab.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTheConversationsAndArchivesOne() throws Exception {
        AppStart.startServer();
        // The baseline for counting the requests this test causes.
        long before = indexRequests();
        ProfessionalConversationsFragment tab = openTab();
        assertTrue(AppStart.idleUntil(() -> row(tab, R.id.item_professional_conversation_avatar) != null, 6000));
        assertEquals(1, tab.getAdapter().getItemCount());
        assertEquals("Alice Moreira", tab.getAdapter().snapshot().get(0).getName());
        // with a row shown, the empty conversations card is not
        assertTrue(AppStart.idleUntil(() -> tab.getEmptyAdapter().getItemCount() == 0, 3000));
        // the list asks for its page, then for the next one, which is empty and ends the list; no more
        // (an append that starts before the stored page shows asks for the first page once more)
        AppStart.idle(3000);
        long pages = indexRequests() - before;
        // The count is the assertion's message, so a failure shows how many pages were asked for.
        assertTrue(String.valueOf(pages), pages >= 2 && pages <= 3);
        // the row shows the patient's avatar, as the server gives it
        assertTrue(((PatientConversationItem) tab.getAdapter().snapshot().get(0)).getPatientAvatarUrl().endsWith("/avatars/fallback.png"));
        ImageView avatar = row(tab, R.id.item_professional_conversation_avatar).findViewById(R.id.item_professional_conversation_avatar);
        // A BitmapDrawable means the avatar was fetched and decoded, not just set to a
        // placeholder.
        assertTrue(AppStart.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable, 6000));

        toggleArchive(tab);
        assertTrue(AppStart.idleUntil(() -> stored("archived"), 6000));
        // Archived, the conversation leaves the open list.
        assertTrue(AppStart.idleUntil(() -> tab.getAdapter().getItemCount() == 0, 6000));
        // the last one gone, the card shows
        assertTrue(AppStart.idleUntil(() -> tab.getEmptyAdapter().getItemCount() == 1, 3000));
    }

    @Test
    public void aNewConversationThatCouldNotBeSentIsListedAsPending() throws Exception {
        // The controller is kept so the dashboard can be paused, stopped and later restarted.
        ActivityController<ProfessionalDashboardActivity> dashboard =
                Robolectric.buildActivity(ProfessionalDashboardActivity.class, AppStart.signInAsProfessional()).setup();
        ProfessionalConversationsFragment tab = dashboard.get().messagesFragment;
        assertTrue(AppStart.idleUntil(() -> tab.getAdapter().getItemCount() == 1, 6000));
        // from the patient's page, a new conversation of the first category; the server refuses it
        dashboard.pause().stop();
        PatientsUpdateService patients = Robolectric.buildService(PatientsUpdateService.class).create().get();
        // Page 1 of the patients is synced before PatientActivity opens patient 1.
        patients.onHandleWork(new Intent(patients, PatientsUpdateService.class).putExtra("service.patients.update.page_number", 1));
        PatientActivity patient = Robolectric.buildActivity(PatientActivity.class,
                new Intent(patients, PatientActivity.class).putExtra("patient_activity.extra_patient_id", 1L)).setup().get();
        AppStart.idle(500);
        // Clicks labelled buttons of the menu in turn and stops once a click started an activity,
        // that is, at the first category button that opens a conversation.
        for (int i = 0; shadowOf(patient).peekNextStartedActivity() == null; i++) {
            // the category buttons carry their label; the menu's own button has none
            if (patient.fabMenu.getChildAt(i) instanceof FloatingActionButton
                    && ((FloatingActionButton) patient.fabMenu.getChildAt(i)).getLabelText() != null) {
                patient.fabMenu.getChildAt(i).performClick();
            }
        }
        // From here on the create route throws, so the server answers with status 503.
        StubServer.instance().routes().post("/v2/conversations/general_create", c -> {
            throw new ApiError(503, "Unavailable");
        });
        // As in the patient's new-conversation test, touch mode is set before the screen is built.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, shadowOf(patient).getNextStartedActivity()).setup().get();
        AppStart.idle(500);
        thread.subjectField.setText("Your new plan");
        thread.messageField.setText("How is the new plan going?");
        thread.sendButton.performClick();
        // The log line with "-> 503" shows the request was made and refused.
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().requests().contains("POST /v2/conversations/general_create -> 503"), 6000));

        // kept on the device, it shows on the Messages tab as pending when the professional returns there
        dashboard.restart().resume();
        // Two rows now: the unsent conversation and conversation 1.
        assertTrue(AppStart.idleUntil(() -> tab.getAdapter().getItemCount() == 2, 6000));
        // The pending conversation is listed first.
        ConversationItem unsent = tab.getAdapter().snapshot().get(0);
        assertEquals("Your new plan", unsent.getText());
        assertTrue(unsent.getPending());
    }

    @Test
    public void theArchivedToggleListsArchivedConversationsToUnarchive() throws Exception {
        AppStart.startServer();
        // Archived before the tab opens, so the open list starts empty.
        conversation1("archived", true);
        ProfessionalConversationsFragment tab = openTab();
        AppStart.idle(1500);
        assertEquals(0, tab.getAdapter().getItemCount());

        // The toggle row is found by its archived button, then that button is clicked to switch to
        // archived mode.
        row(tab, R.id.item_professional_conversations_mode_b_archived)
                .findViewById(R.id.item_professional_conversations_mode_b_archived).performClick();
        assertTrue(AppStart.idleUntil(() -> row(tab, R.id.item_professional_conversation_avatar) != null, 6000));
        assertEquals(1, tab.getAdapter().getItemCount());

        toggleArchive(tab);
        // Unarchived back on the server, leaving conversation 1 open for later tests.
        assertTrue(AppStart.idleUntil(() -> !stored("archived"), 6000));
    }

    /** Stores a conversation of patient 1 with the professional, with one message sent at that time; its id. */
    static long conversation(String subject, String sentAt) {
        // A deep copy of conversation 1 without its id lets the store assign a new id while
        // patient and professional stay the same.
        JsonObject fields = StubServer.instance().store().find("conversations", 1).deepCopy();
        fields.remove("id");
        fields.addProperty("subject", subject);
        long id = StubServer.instance().store().insert("conversations", fields).get("id").getAsLong();
        // Message type 8 from the patient, with the subject as its body; created_at sets when it
        // was sent.
        JsonObject message = PatientConversationsFragmentTest.threadMessage("Patient", subject, 8);
        message.addProperty("conversation_id", id);
        message.addProperty("created_at", sentAt);
        StubServer.instance().store().insert("messages", message);
        return id;
    }

    /** Waits until the tab lists just these conversations, in this order, and checks that it stays so. */
    static void assertShown(ProfessionalConversationsFragment tab, String... subjects) throws Exception {
        List<String> expected = Arrays.asList(subjects);
        Supplier<List<String>> listed = () -> tab.getAdapter().snapshot().getItems().stream().map(ConversationItem::getText).collect(Collectors.toList());
        // The first wait may time out without failing; the fixed idle and the assertion that
        // follow then check the list did not change after matching.
        AppStart.idleUntil(() -> listed.get().equals(expected), 6000);
        AppStart.idle(1000);
        assertEquals(expected, listed.get());
        // the list's rows: the mode toggle, the empty card when nothing is listed, the conversations
        assertEquals(1 + (expected.isEmpty() ? 1 : expected.size()), tab.binding.conversationList.getAdapter().getItemCount());
    }

    @Test
    public void archivingUnarchivingAndSwitchingShowThatModesConversations() throws Exception {
        AppStart.startServer();
        // Reset in case conversation 1 is still archived, as the listing test leaves it.
        conversation1("archived", false);
        // The two added conversations' messages are sent a day apart, and "Your new plan", the
        // later one, is expected before "Weekly check".
        List<Long> added = Arrays.asList(conversation("Your new plan", "2026-12-11T10:00:00.000Z"),
                conversation("Weekly check", "2026-12-10T10:00:00.000Z"));
        try {
            ProfessionalConversationsFragment tab = openTab();
            assertShown(tab, "Welcome to your follow-up", "Your new plan", "Weekly check");
            // the newest, first row is archived
            toggleArchive(tab);
            assertShown(tab, "Your new plan", "Weekly check");
            row(tab, R.id.item_professional_conversations_mode_b_archived)
                    .findViewById(R.id.item_professional_conversations_mode_b_archived).performClick();
            // In archived mode only the conversation just archived is listed.
            assertShown(tab, "Welcome to your follow-up");
            toggleArchive(tab);
            // Unarchiving the only archived conversation leaves that mode's list empty, with the
            // empty card shown.
            assertShown(tab);
            row(tab, R.id.item_professional_conversations_mode_b_open)
                    .findViewById(R.id.item_professional_conversations_mode_b_open).performClick();
            // Back in open mode all three conversations are listed again, in their first order.
            assertShown(tab, "Welcome to your follow-up", "Your new plan", "Weekly check");
        } finally {
            for (long id : added) {
                StubServer.instance().store().delete("conversations", id);
                // The added conversations' messages are removed too, so later tests of
                // conversation lists do not see them.
                StubServer.instance().store().whereEquals("messages", "conversation_id", id)
                        .forEach(message -> StubServer.instance().store().delete("messages", message.get("id").getAsLong()));
            }
        }
    }

    @Test
    public void anUnreadConversationOpensAndIsMarkedRead() throws Exception {
        AppStart.startServer();
        conversation1("archived", false);
        // An unread patient message, then the flag set to false, so the row must show unread.
        StubServer.instance().store().insert("messages", PatientConversationsFragmentTest.threadMessage("Patient", "Thanks, I will", 8));
        conversation1("read_by_professional", false);
        ProfessionalConversationsFragment tab = openTab();
        assertTrue(AppStart.idleUntil(() -> row(tab, R.id.item_professional_conversation_avatar) != null, 6000));
        // The first row shows unread before it is opened.
        assertFalse(tab.getAdapter().snapshot().get(0).getRead());

        row(tab, R.id.item_professional_conversation_avatar).performClick();
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(tab.requireActivity()).getNextStartedActivity()) != null, 3000);
        assertNotNull(next[0]);
        assertEquals("1", next[0].getStringExtra("parcelable.conversation.id"));
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, next[0]).setup().get();
        // the thread queued its messages' update (JobIntentService job 22241); the job runs its work item
        JobScheduler jobs = (JobScheduler) thread.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The thread queued the update as a job for MessageUpdateService; the same work is then
        // run directly below.
        assertEquals(MessageUpdateService.class.getName(), jobs.getPendingJob(22241).getService().getClassName());
        MessageUpdateService update = Robolectric.buildService(MessageUpdateService.class).create().get();
        update.onHandleWork(new Intent(update, MessageUpdateService.class).putExtra("parcelable.conversation.id", "1"));
        // The request log is the failure message; fetching the thread marks it read by the
        // professional on the server.
        assertTrue(String.valueOf(StubServer.instance().requests()), stored("read_by_professional"));
        // At least three messages, counting the reply inserted above.
        assertTrue(AppStart.idleUntil(() -> thread.messages.size() >= 3, 3000));
    }
}
