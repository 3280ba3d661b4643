/*
 * Robolectric tests of the conversation thread screen, run against the stub server's shared data
 * store: confirming and cancelling an announced appointment from its message, keeping an edited
 * message under the day it was written, sending a picked image and opening its preview, and
 * keeping pull-to-refresh on after a fetch. Each test opens a thread through
 * PatientConversationsFragmentTest, runs the update services' work by hand on the test thread,
 * then calls reloadMessages and polls with AppStart.idleUntil until the screen or the store shows
 * the result. Rows a test inserts are deleted in a finally block.
 */
package co.torravel.nutrium.conversation.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.app.JobIntentService;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import co.torravel.nutrium.message.service.MessageUpdateService;
import co.torravel.nutrium.message.view.PreviewImageActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.messages.MessageAttachmentHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DataStore;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * The singleton stub server's store; the tests seed it and read back what the app's requests
     * changed in it.
     */
    static DataStore store() {
        return StubServer.instance().store();
    }

    /**
     * The professional announces appointment 2 (unconfirmed, ahead, no payment asked) in conversation 1: the appointment is tied to the
     * thread and an APPOINTMENT_CREATED message (type 2) closes it. The appointments are then synced as the dashboard
     * does, and the thread is opened from the conversations page.
     */
    static ConversationActivity openAnnouncedAppointment() throws Exception {
        AppStart.startServer();
        JsonObject appointment = new JsonObject();
        appointment.addProperty("conversation_id", 1);
        appointment.addProperty("scheduling_status_id", 1);
        // Only these two fields are passed to the update; the tests then read scheduling status 1
        // before any action, 0 after confirming and 2 after a cancel is accepted.
        store().update("appointments", 2, appointment);
        // Message type 2 is the one that carries the appointment's confirm and cancel buttons once
        // the appointment is known on the device.
        store().insert("messages", PatientConversationsFragmentTest.threadMessage("Professional", "Your appointment is booked", 2));
        ConversationActivity thread = PatientConversationsFragmentTest.openFirstThread();
        AppointmentUpdateService service = Robolectric.buildService(AppointmentUpdateService.class).create().get();
        // onHandleWork is not reachable from here, so it is looked up on JobIntentService and made
        // accessible; invoke still dispatches to AppointmentUpdateService's override and runs the
        // sync synchronously, with no job scheduled.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(service, AppointmentUpdateService.class));
        // Without this reload the thread keeps the rows it drew before the sync, and the confirm
        // button would not appear.
        thread.reloadMessages();
        // A one-element array holds the view the lambda finds, because a captured local must be
        // effectively final.
        View[] confirm = new View[1];
        AppStart.idleUntil(() -> (confirm[0] = visibleRowView(thread, R.id.recipient_chat_message_tv_confirm_appointment)) != null, 3000);
        // Stops here if the button never showed within 3000 ms, so the tests do not fail later
        // with a null click target.
        assertNotNull(confirm[0]);
        return thread;
    }

    /** The view of that id in a shown row of the thread, if visible. */
    static View visibleRowView(ConversationActivity thread, int id) {
        // Only rows laid out as children of the RecyclerView are searched, so a row scrolled out
        // of view is not found; the first visible match wins.
        for (int i = 0; i < thread.messagesView.getChildCount(); i++) {
            View view = thread.messagesView.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        return null;
    }

    static int schedulingStatus(long appointment) {
        return store().find("appointments", appointment).get("scheduling_status_id").getAsInt();
    }

    @Test
    public void confirmsTheAppointmentFromItsMessage() throws Exception {
        ConversationActivity thread = openAnnouncedAppointment();
        visibleRowView(thread, R.id.recipient_chat_message_tv_confirm_appointment).performClick();
        // The status goes from 1 to 0 once the confirm request reaches the server.
        assertTrue(AppStart.idleUntil(() -> schedulingStatus(2) == 0, 6000));
    }

    @Test
    public void cancelsTheAppointmentFromItsMessageOnceAsked() throws Exception {
        ConversationActivity thread = openAnnouncedAppointment();
        visibleRowView(thread, R.id.recipient_chat_message_tv_cancel_appointment).performClick();
        MaterialDialog asked = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        // The status is still 1 while the dialog is open: the cancel is only sent after the
        // positive answer.
        assertEquals(1, schedulingStatus(2));
        asked.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppStart.idleUntil(() -> schedulingStatus(2) == 2, 6000));
    }

    @Test
    public void aMessageEditedLaterStaysUnderTheDayItWasWritten() throws Exception {
        AppStart.startServer();
        // the patient's reply on the day of the seed's messages, edited two days later
        JsonObject reply = PatientConversationsFragmentTest.threadMessage("Patient", "Thanks, I will", 8);
        reply.addProperty("created_at", "2026-12-12T10:10:00.000Z");
        reply.addProperty("updated_at", "2026-12-14T10:10:00.000Z");
        // The id is kept so that the finally block can remove this reply and later tests see the
        // seed's thread unchanged.
        long id = store().insert("messages", reply).get("id").getAsLong();
        try {
            ConversationActivity thread = PatientConversationsFragmentTest.openFirstThread();
            MessageUpdateService update = Robolectric.buildService(MessageUpdateService.class).create().get();
            // MessageUpdateService's work is called directly with the conversation id as a string
            // extra, so the fetch finishes before the reload below.
            update.onHandleWork(new Intent(update, MessageUpdateService.class).putExtra("parcelable.conversation.id", "1"));
            thread.reloadMessages();
            assertTrue(AppStart.idleUntil(() -> thread.messages.size() >= 4, 3000));
            // thread.messages mixes message rows with other row objects, so each entry is
            // type-checked before its body is compared; the scan runs past the end, and fails the
            // test, if the reply is missing.
            int row = 0;
            while (!(thread.messages.get(row) instanceof MessageAttachmentHandler
                    && "Thanks, I will".equals(((MessageAttachmentHandler) thread.messages.get(row)).message.body))) {
                row++;
            }
            // it follows the 12th's other messages with no second header for that day
            assertTrue(thread.messages.get(row - 1) instanceof MessageAttachmentHandler);
        } finally {
            store().delete("messages", id);
        }
    }

    @Test
    public void sendsThePickedImageAndPreviewsIt() throws Exception {
        ConversationActivity thread = PatientConversationsFragmentTest.openFirstThread();
        // With these permissions granted, the camera button starts the image chooser instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        thread.cameraButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(thread).getNextStartedActivityForResult();
        assertNotNull(chooser);
        // The result must come back with the captured intent so it reaches the activity under this
        // request code.
        assertEquals(7460, chooser.requestCode);

        // the gallery hands back this file
        File picked = new File(thread.getCacheDir(), "plate.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8 by 8 PNG written to the cache directory gives the app a real, decodable image
            // file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(thread).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // An array of List is created without its type argument, which is an unchecked conversion;
        // it only holds the last query result for the lambda.
        List<JsonObject>[] withFile = new List[1];
        // threadMessage stores attachment_id as JSON null, so only a message sent with the image
        // passes this filter.
        AppStart.idleUntil(() -> !(withFile[0] = store().where("messages", m -> m.get("conversation_id").getAsLong() == 1
                && !m.get("attachment_id").isJsonNull())).isEmpty(), 6000);
        // Exactly one such message: the pick was sent once.
        assertEquals(1, withFile[0].size());
        // Both the thread's row and the preview's extra are matched on this path suffix, as the
        // full URL may carry a host in front.
        String url = "/v2/attachments/" + withFile[0].get(0).get("attachment_id").getAsLong();

        // once the thread holds the server's copy, its image opens the preview
        AppStart.idleUntil(() -> {
            for (Object row : thread.messages) {
                if (row instanceof MessageAttachmentHandler && ((MessageAttachmentHandler) row).message.attachmentUrl != null
                        && ((MessageAttachmentHandler) row).message.attachmentUrl.endsWith(url)) {
                    return visibleRowView(thread, R.id.sender_chat_message_iv_image) != null;
                }
            }
            // Each poll that does not yet find the server's copy reloads the thread, so the row
            // with the attachment URL can appear.
            thread.reloadMessages();
            return false;
        }, 6000);
        visibleRowView(thread, R.id.sender_chat_message_iv_image).performClick();
        Intent preview = shadowOf(thread).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("preview_image_activity.extra.image_url").endsWith(url));
        // The preview is built from the captured intent, so it gets the same image URL extra.
        PreviewImageActivity screen = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        android.widget.ImageView image = screen.findViewById(R.id.activity_message_image_iv);
        // A drawable is set once the image has been fetched and decoded.
        assertTrue(AppStart.idleUntil(() -> image.getDrawable() != null, 6000));
    }

    @Test
    public void pullToRefreshStaysOnAfterTheThreadIsFetched() throws Exception {
        ConversationActivity thread = PatientConversationsFragmentTest.openFirstThread();
        // The resume refresh's fetch (MessageUpdateService) reports back to the open thread.
        MessageUpdateService updater = Robolectric.buildService(MessageUpdateService.class).create().get();
        updater.onHandleWork(new Intent(updater, MessageUpdateService.class).putExtra("parcelable.conversation.id", "1"));
        // Half a second lets the fetch's report reach the open thread before swipeRefresh is
        // checked.
        AppStart.idle(500);
        assertTrue(thread.swipeRefresh.isEnabled());
    }
}
