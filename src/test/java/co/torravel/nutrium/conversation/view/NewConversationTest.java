/*
 * Robolectric test of starting a new conversation from the patient's conversations page: the
 * category tapped there travels as an intent extra to the conversation screen, and the subject and
 * first message typed there are created on the stub server. Afterwards the screen must swap its
 * temporary conversation for the server's one.
 */
package co.torravel.nutrium.conversation.view;

import android.content.Intent;
import android.widget.LinearLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.enums.ConversationCategory;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new conversation from the patient's conversations page: the category picked there, the subject asked for. */
@RunWith(RobolectricTestRunner.class)
public class NewConversationTest {

    @Test
    public void aNewConversationGetsThePickedCategoryAndSubject() throws Exception {
        PatientConversationsFragment page = PatientConversationsFragmentTest.openPage();
        LinearLayout categories = page.binding.fragmentPatientConversationsNewConversation
                .findViewById(R.id.fragment_patient_conversations_categories);
        // Child 1 is matched against entry 1 of getCategoriesWithoutPrivaVex below, so the buttons
        // must be laid out in that list's order.
        categories.getChildAt(1).performClick();
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(page.requireActivity()).getNextStartedActivity()) != null, 3000);
        assertNotNull(next[0]);
        int category = ConversationCategory.getCategoriesWithoutPrivaVex().get(1).code;
        // The -1 default makes a missing extra fail rather than match a category code.
        assertEquals(category, next[0].getIntExtra("parcelable.enum.conversation_category", -1));

        // a phone in touch mode: the subject is not focused before the screen's menu exists
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // Built from the page's intent, so the screen opens in its new-conversation state with
        // that category.
        ConversationActivity thread = Robolectric.buildActivity(ConversationActivity.class, next[0]).setup().get();
        AppStart.idle(500);
        thread.subjectField.setText("Swapping meals");
        thread.messageField.setText("Can I swap lunch and dinner?");
        thread.sendButton.performClick();
        List<JsonObject>[] made = new List[1];
        // The conversation is found by its subject, since its id is only known once the server
        // creates it.
        AppStart.idleUntil(() -> !(made[0] = StubServer.instance().store().whereEquals("conversations", "subject", "Swapping meals")).isEmpty(), 6000);
        assertEquals(1, made[0].size());
        assertEquals(category, made[0].get(0).get("conversation_category_id").getAsInt());
        List<JsonObject> messages = StubServer.instance().store().whereEquals("messages", "conversation_id", made[0].get(0).get("id").getAsLong());
        // The first message stored for the new conversation carries the typed body.
        assertEquals("Can I swap lunch and dinner?", messages.get(0).get("body").getAsString());
        // the screen goes on with the server's conversation
        assertTrue(AppStart.idleUntil(() -> !thread.conversationWrapper.isTemporary(), 6000));
        // The screen's conversation id is a string, so the stored numeric id is converted before
        // comparing.
        assertEquals(String.valueOf(made[0].get(0).get("id").getAsLong()), thread.conversationWrapper.conversation.conversationId);
    }

}
