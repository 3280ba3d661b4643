package co.torravel.nutrium.conversation.view;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;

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

    /**
     * The conversations page of the patient dashboard (its navigation graph's patient_conversations), hosted alone
     * while the dashboard does not open yet.
     */
    static PatientConversationsFragment openPage() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PatientConversationsFragment page = new PatientConversationsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.binding.recyclerView;
        AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 6000);
        return page;
    }

    /** Signs in, opens the page and taps the first conversation: the thread it opens. */
    static ConversationActivity openFirstThread() throws InterruptedException {
        assertNotNull(AppStart.signInAsPatient());
        PatientConversationsFragment page = openPage();
        page.binding.recyclerView.getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(page.requireActivity()).getNextStartedActivity()) != null, 3000);
        assertNotNull(next[0]);
        assertEquals(ConversationActivity.class.getName(), next[0].getComponent().getClassName());
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, next[0]).setup().get();
        AppStart.idle(1500);
        return thread;
    }

    @Test
    public void listsTheConversationsAndOpensOne() throws Exception {
        ConversationActivity thread = openFirstThread();
        assertEquals("1", thread.getIntent().getStringExtra("parcelable.conversation.id"));
        assertTrue(thread.messages.size() >= 2);
    }

    @Test
    public void sendsATextMessage() throws Exception {
        ConversationActivity thread = openFirstThread();
        int before = StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size();
        ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).setText("Can I swap lunch and dinner?");
        thread.findViewById(R.id.activity_conversation_bt_send_message).performClick();
        boolean sent = AppStart.idleUntil(() -> StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size() == before + 1, 6000);
        assertTrue(sent);
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        ConversationActivity thread = openFirstThread();
        int before = StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size();
        ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).setText("   ");
        thread.findViewById(R.id.activity_conversation_bt_send_message).performClick();
        AppStart.idle(1500);
        assertEquals(before, StubServer.instance().store().whereEquals("messages", "conversation_id", 1L).size());
        assertEquals("", ((EditText) thread.findViewById(R.id.activity_conversation_et_message)).getText().toString());
    }
}
