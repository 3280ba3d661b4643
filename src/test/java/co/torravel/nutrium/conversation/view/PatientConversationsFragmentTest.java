/*
 * Robolectric tests of the patient's conversations page and of the thread it opens, plus static
 * helpers that the other conversation tests reuse. openPage signs in, starts the dashboard and
 * switches to the conversations tab; openFirstThread taps the first row and builds the
 * ConversationActivity from the started intent. The tests check that opening marks the thread
 * read, that a typed message reaches the server, and that a blank one does not.
 */
package co.torravel.nutrium.conversation.view;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientConversationsFragmentTest {

    /** Signs in as the patient and opens the conversations page of the dashboard from its bottom navigation. */
    public static PatientConversationsFragment openPage() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertNotNull(dashboard);
        // setup runs create, start and resume, so the dashboard starts its loading here.
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1000);
        activity.findViewById(R.id.patient_conversations).performClick();
        AppStart.idle(300);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        // The page is found two levels down: the container's fragment hosts the bottom navigation,
        // whose primary navigation fragment is the page shown.
        PatientConversationsFragment page = (PatientConversationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = page.binding.recyclerView;
        // Callers tap getChildAt(0), so the adapter must have items and the rows must be laid out.
        AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 6000);
        // what the dashboard started on its own is not of the page
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return page;
    }

    /** A message of conversation 1 as the server stores it: unread, delivered, without attachment. */
    public static JsonObject threadMessage(String senderType, String body, int messageType) {
        JsonObject message = new JsonObject();
        message.addProperty("conversation_id", 1);
        message.addProperty("sender_type", senderType);
        message.addProperty("body", body);
        message.addProperty("message_type_id", messageType);
        message.addProperty("read", false);
        message.addProperty("delivered", true);
        // An explicit JSON null rather than a missing field: the image test filters messages with
        // isJsonNull on this field.
        message.add("attachment_id", JsonNull.INSTANCE);
        return message;
    }

    /** Opens the page and taps the first conversation: the thread it opens. */
    public static ConversationActivity openFirstThread() throws Exception {
        PatientConversationsFragment page = openPage();
        // Taps the first laid-out row, which is the top conversation of the list.
        page.binding.recyclerView.getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(page.requireActivity()).getNextStartedActivity()) != null, 3000);
        assertNotNull(next[0]);
        assertEquals(ConversationActivity.class.getName(), next[0].getComponent().getClassName());
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, next[0]).setup().get();
        // The idle time lets the thread load its messages before callers read thread.messages.
        AppStart.idle(1500);
        return thread;
    }

    @Test
    public void listsTheConversationsAndOpensOne() throws Exception {
        ConversationActivity thread = openFirstThread();
        // The conversation id travels as the string "1".
        assertEquals("1", thread.getIntent().getStringExtra("parcelable.conversation.id"));
        assertTrue(thread.messages.size() >= 2);
        // the patient has now read the thread (MarkAsReadTask)
        assertTrue(AppStart.idleUntil(() -> thread.conversationWrapper.conversation.read, 3000));
    }

    @Test
    public void sendsATextMessage() throws Exception {
        ConversationActivity thread = openFirstThread();
        int before = StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size();
        ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).setText("Can I swap lunch and dinner?");
        thread.findViewById(R.id.activity_conversation_bt_send_message).performClick();
        // Passes when conversation 1 holds exactly one more message than before the send.
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size() == before + 1, 6000));
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        ConversationActivity thread = openFirstThread();
        int before = StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size();
        ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).setText("   ");
        thread.findViewById(R.id.activity_conversation_bt_send_message).performClick();
        // A fixed wait, as there is no change to poll for when nothing is sent.
        AppStart.idle(1500);
        assertEquals(before, StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size());
        // A whitespace-only body is not posted, and the field is cleared to an empty string.
        assertEquals("", ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).getText().toString());
    }
}
