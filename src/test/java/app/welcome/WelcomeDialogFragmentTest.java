/*
 * Runs the welcome dialog that the patient dashboard shows after sign-in. partnerPatientSignsIn
 * edits the stub server's patient 1 into a partner patient with no policy acceptance and no
 * consents, then signs in and builds the dashboard. step polls the dialog's child fragments until
 * the one under a tag is resumed. One test accepts both steps and checks the server records.
 * Another declines the policy and checks the sign-out to SessionActivity. A third backdates the
 * account's creation so the photo step appears, dismisses it and checks the stored dismissal time.
 */
package app.welcome;

import android.accounts.AccountManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.avatardialog.AvatarNotificationFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.PronokalPatient;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.welcome.view.ProgressStepFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDialogFragmentTest {

    /** The welcome dialog's step shown under the tag, once it is there. */
    private static Fragment step(PatientDashboardActivity dashboard, String tag) throws InterruptedException {
        // A one-element array lets the polling lambda hand back the fragment it found, since a
        // lambda cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        AppStart.idleUntil(() -> {
            Fragment welcome = dashboard.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG);
            // The welcome dialog may not be attached yet, so a missing parent yields null instead
            // of failing; a step counts only once resumed, when its view exists for the caller's
            // clicks.
            found[0] = welcome == null ? null : welcome.getChildFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].isResumed();
        }, 6000);
        // If 6000 ms pass without the step, the test fails here with the tag in the message rather
        // than later on a null view.
        assertNotNull(tag + " is shown", found[0]);
        return found[0];
    }

    /**
     * Makes the seed patient one of the partner brand (external entity 2) who has not yet accepted its privacy
     * policy nor answered its consent, signs in and opens the dashboard.
     */
    private static PatientDashboardActivity partnerPatientSignsIn() throws InterruptedException {
        JsonObject external = new JsonObject();
        external.addProperty("external_entity_id", 2);
        JsonObject change = new JsonObject();
        change.add("external_patient", external);
        change.addProperty("privacy_policy_consented", false);
        StubServer.instance().store().update("patients", 1, change);
        // Removing every consent row of patient 1 leaves the consent unanswered, so the welcome
        // dialog shows a consent step after the policy step.
        for (JsonObject consent : StubServer.instance().store().whereEquals("patient_consents", "patient_id", 1L)) {
            StubServer.instance().store().delete("patient_consents", consent.get("id").getAsLong());
        }
        Intent dashboardIntent = AppStart.signInAsPatient();
        return Robolectric.buildActivity(PatientDashboardActivity.class, dashboardIntent).setup().get();
    }

    @Test
    public void partnerPatientAcceptsThePrivacyPolicyAndTheConsentAfterTheFirstSignIn() throws Exception {
        try (PronokalPatient ignored = new PronokalPatient()) {
            PatientDashboardActivity dashboard = partnerPatientSignsIn();

            step(dashboard, "PrivacyPolicyFragment").getView().findViewById(R.id.fragment_privacy_policy_b_accept).performClick();
            // The consent step's tag ends with 1, the consent type the asserts below expect the
            // server to store.
            step(dashboard, "SelsaRoStepFragment_1").getView().findViewById(R.id.fragment_patient_consent_step_b_accept).performClick();
            // The dialog leaves the fragment manager once both steps are answered; waiting for
            // that puts the server checks after the last request.
            AppStart.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG) == null, 6000);

            assertTrue(StubServer.instance().store().find("patients", 1).get("privacy_policy_consented").getAsBoolean());
            List<JsonObject> consents = StubServer.instance().store().whereEquals("patient_consents", "patient_id", 1L);
            assertEquals(1, consents.size());
            assertEquals(1, consents.get(0).get("consent_type_id").getAsInt());
            assertFalse(dashboard.isFinishing());
            assertEquals(null, dashboard.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG));
        }
    }

    @Test
    public void partnerPatientWhoDeclinesThePrivacyPolicyIsSignedOut() throws Exception {
        try (PronokalPatient ignored = new PronokalPatient()) {
            PatientDashboardActivity dashboard = partnerPatientSignsIn();

            step(dashboard, "PrivacyPolicyFragment").getView().findViewById(R.id.fragment_privacy_policy_b_reject).performClick();
            AppStart.idle(300);
            // The dialog asks whether to accept after all; "no" declines it.
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
            Intent[] next = new Intent[1];
            // Each getNextStartedActivity call consumes one started intent, so intents for other
            // activities are dropped and polling continues until SessionActivity is started or
            // 6000 ms pass.
            AppStart.idleUntil(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null
                    && SessionActivity.class.getName().equals(next[0].getComponent().getClassName()), 6000);

            assertEquals(SessionActivity.class.getName(), next[0].getComponent().getClassName());
            assertFalse(dashboard.accountManager.hasAccount());
            // The request log shows the decline reached the server and was answered 200 before the
            // sign-out.
            assertTrue(StubServer.instance().requests().contains("POST /v2/consents/decline_privacy_policy -> 200"));
        }
    }

    /** Dates the signed-in account's creation this many days back (the app keeps one account manager per process). */
    private static void accountCreatedDaysAgo(long days) {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The creation time is stored as epoch milliseconds; for example, with days = 2 and a
        // clock of 1,000,000,000 ms, the stored value is 1,000,000,000 - 172,800,000 =
        // 827,200,000.
        AccountManager.get(app).setUserData(app.getSessionManager().findAccount(), "accountManager.user.createdAt",
                String.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }

    @Test
    public void patientWithoutPhotoIsAskedForOneOnALaterDay() throws Exception {
        Intent dashboardIntent = AppStart.signInAsPatient();
        assertNotNull(dashboardIntent);
        // The account was signed in on an earlier day; the seed patient has no photo.
        accountCreatedDaysAgo(2);
        try {
            PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, dashboardIntent).setup().get();

            Fragment avatar = step(dashboard, AvatarNotificationFragment.TAG);
            AppStart.idle(500);
            WelcomeDialogFragment welcome = (WelcomeDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG);
            // the step shows, with no progress step left over it
            assertFalse(avatar.isHidden());
            assertTrue(avatar.getView().findViewById(R.id.dialog_notification_positive_button).isShown());
            for (Fragment child : welcome.getChildFragmentManager().getFragments()) {
                // No progress step may remain among the dialog's children, so the photo step is
                // the only one on screen.
                assertFalse(child instanceof ProgressStepFragment);
            }
            // "not now" closes the dialog and is remembered
            avatar.getView().findViewById(R.id.dialog_notification_negative_button).performClick();
            assertTrue(AppStart.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG) == null, 6000));
            // The key reads 0 when the value was never written, so any positive value shows the
            // dismissal was saved.
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("nutrium.shared_preferences", 0)
                    .getLong("dismiss_upload_patient_photo_dialog_timestamp_value", 0L) > 0L);
        } finally {
            // Resetting to now keeps the backdated creation time from reaching later tests that
            // use the same account.
            accountCreatedDaysAgo(0);
        }
    }
}
