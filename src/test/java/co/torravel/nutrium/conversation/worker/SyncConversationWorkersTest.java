/*
 * Runs the conversation sync workers under Robolectric against the stub server and checks the
 * conversation record the server then stores. Each test signs in first, runs a worker through run
 * with a conversation id, and reads fields of the stored conversation 1 through stored.
 */
package co.torravel.nutrium.conversation.worker;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.measurement.worker.RunWorker;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncConversationWorkersTest {

    static ListenableWorker.Result run(Class<? extends ListenableWorker> worker, String conversationId) throws Exception {
        // The id goes in as a string under the "param_conversation_id" key of the worker's input
        // data.
        return RunWorker.run(worker, new Data.Builder().putString("param_conversation_id", conversationId).build());
    }

    static boolean stored(String field) {
        // Always reads conversation 1, whatever id the worker was given.
        return StubServer.instance().store().find("conversations", 1).get(field).getAsBoolean();
    }

    @Test
    public void archiveAndUnarchiveWorkersChangeTheConversationOnTheServer() throws Exception {
        AppStart.signInAsProfessional();
        assertEquals(ListenableWorker.Result.success(), run(SyncArchiveConversationWorker.class, "1"));
        assertTrue(stored("archived"));
        // Order matters: unarchive is only checked once archive has set the flag to true.
        assertEquals(ListenableWorker.Result.success(), run(SyncUnarchiveConversationWorker.class, "1"));
        assertFalse(stored("archived"));
    }

    @Test
    public void markAsReadWorkerMarksTheConversationRead() throws Exception {
        AppStart.signInAsPatient();
        JsonObject unread = new JsonObject();
        unread.addProperty("read_by_patient", false);
        // Clears the flag first, so a true read afterwards can only come from the worker.
        StubServer.instance().store().update("conversations", 1, unread);
        assertEquals(ListenableWorker.Result.success(), run(SyncMarkAsReadConversationWorker.class, "1"));
        assertTrue(stored("read_by_patient"));
        assertFalse(stored("archived"));
    }

    @Test
    public void aConversationTheServerDoesNotKnowFailsTheWork() throws Exception {
        AppStart.signInAsProfessional();
        // Id 99 is one the server does not know, so the worker is expected to fail.
        assertEquals(ListenableWorker.Result.failure(), run(SyncArchiveConversationWorker.class, "99"));
    }
}
