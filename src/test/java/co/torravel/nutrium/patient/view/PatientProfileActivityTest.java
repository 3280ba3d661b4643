/*
 * Opens the signed-in patient's profile screen and checks the name and email it shows. It then
 * changes the photo through the gallery choice: the test answers the content picker with a PNG it
 * writes to the cache. Finally it waits for the server's patient record to get an uploaded avatar
 * path.
 */
package co.torravel.nutrium.patient.view;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientProfileActivityTest {
    @Test
    public void patientSeesOwnDataAndChangesThePhotoFromTheGallery() throws Exception {
        AppStart.signInAsPatient();
        // As the dashboard's drawer opens it (a plain intent).
        PatientProfileActivity activity = Robolectric.buildActivity(PatientProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientProfileActivity.class)).setup().get();
        AppStart.idle(1500);
        assertEquals("Alice Moreira", ((TextView) activity.findViewById(R.id.activity_user_patient_profile_tv_name)).getText().toString());
        assertEquals("patient@example.com", ((TextView) activity.findViewById(R.id.activity_user_profile_email_subtitle)).getText().toString());

        // Granted before the click, so no permission request comes between the photo button and
        // the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.activity_user_profile_fab_photo).performClick();
        AppStart.idle(500);
        AlertDialog sourceDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the dialog's list is the choice that starts the content picker checked
        // below.
        sourceDialog.getListView().performItemClick(null, 1, 1);
        AppStart.idle(500);

        // The gallery's answer: a picture file the run gives.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A real 40 by 30 PNG is written, so the picked file decodes as an image.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's URI to the activity, as the answer to the picker
        // intent it started.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The JSON element's toString keeps its quotes, hence contains for the wait. The assertion
        // after it reads the plain string.
        AppStart.idleUntil(() -> StubServer.instance().store().find("patients", 1).get("avatar_url").toString().contains("/uploads/patients/1/"), 6000);
        assertTrue(StubServer.instance().store().find("patients", 1).get("avatar_url").getAsString().startsWith("/uploads/patients/1/"));
    }
}
