/*
 * Shows the TeldeTec dialog over a patient dashboard and fills in a rating of 4 and a comment. It
 * sends them with the toolbar's send action and checks that the stub server stored exactly one
 * review with those values. The dashboard is set up and idled first, so the dialog has a started
 * activity and its fragment manager to attach to.
 */
package app.teldetec.listener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TeldeTecDialogTest {
    @Test
    public void patientRatesTheProfessional() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        FragmentActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1000);
        // As the home widgets' ReviewDialogCollector shows it when the view model asks for a review.
        TeldeTecDialog dialog = new TeldeTecDialog();
        dialog.show(activity.getSupportFragmentManager(), "professional_review_dialog_tag");
        AppStart.idle(1500);

        dialog.getBinding().dialogTeldeTecRatingBar.setRating(4f);
        dialog.getBinding().dialogTeldeTecCommentInput.setText("Very clear plans and kind answers.");
        // Sending is triggered through the toolbar menu item, the same path a tap on it takes.
        dialog.getBinding().dialogTeldeTecToolbar.getMenu().performIdentifierAction(R.id.professional_review_send, 0);
        // The review reaches the server after the action returns; waiting up to 5000 ms for a
        // non-empty review table orders the reads below after that write.
        AppStart.idleUntil(() -> !StubServer.instance().store().all("professional_reviews").isEmpty(), 5000);

        List<JsonObject> reviews = StubServer.instance().store().all("professional_reviews");
        assertEquals(1, reviews.size());
        // The float rating 4 set on the bar is stored and read back as the integer 4.
        assertEquals(4, reviews.get(0).get("rating").getAsInt());
        assertEquals("Very clear plans and kind answers.", reviews.get(0).get("comment").getAsString());
    }
}
