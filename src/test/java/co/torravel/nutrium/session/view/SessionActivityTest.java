/*
 * Exercises the sign-in screen against a stub server that is started once for the class and whose
 * URL becomes the app's base URL. Most tests build SessionActivity, fill in or tap the form, then
 * poll with awaitNextScreen. That poll stops when an activity starts, when the view model's error
 * is set, or after 60 rounds. A successful email or Google sign-in leads to MainActivity, which is
 * then built from that intent and must forward to the patient dashboard. Failed sign-ins must open
 * nothing and set the matching error type, and input checks are shown to run before any request by
 * comparing the stub server's request counts.
 */
package co.torravel.nutrium.session.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.account.exceptions.UnauthorizedEmailAndPasswordException;
import co.torravel.nutrium.account.exceptions.UnauthorizedGoogleAccountException;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class, so the base URL is in place before any activity
        // is built.
        config.ServerConfig.setBaseUrl(stubserver.StubServer.start());
    }

    /**
     * Set by each helper or test, so that awaitNextScreen and the assertions read the activity
     * just built.
     */
    private SessionActivity activity;

    /** Fills the sign-in form, taps sign in, and waits for the next screen (null if none opens). */
    private Intent signIn(String email, String password) throws InterruptedException {
        activity = Robolectric.buildActivity(SessionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_account_session_et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.activity_account_session_et_password)).setText(password);
        activity.findViewById(R.id.activity_account_session_btn_sign_in).performClick();
        return awaitNextScreen();
    }

    /** Waits for the screen the sign-in opens (null if none opens, or once the form shows an error). */
    private Intent awaitNextScreen() throws InterruptedException {
        Intent next = null;
        // Each round sleeps 100 ms of real time and advances the main looper by 100 ms, so both
        // server replies and main-thread work make progress; 60 rounds give about 6 s. The loop
        // ends early once an activity starts or an error is set.
        for (int i = 0; i < 60 && next == null && activity.viewModel.error.getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so the intent is kept here and
            // handed back to the caller.
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void patientSignsInAndTheStartOpensTheDashboard() throws Exception {
        Intent next = signIn("patient@example.com", "PrivaVex-2024");
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PatientDashboardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnTheFormWithTheSignInError() throws Exception {
        assertNull(signIn("patient@example.com", "wrong-password"));
        assertTrue(activity.viewModel.error.getValue().content instanceof UnauthorizedEmailAndPasswordException);
    }

    @Test
    public void malformedEmailIsRejectedBeforeAnyRequest() throws Exception {
        // Comparing the request count before and after shows that the email check stops the
        // sign-in without contacting the server.
        int before = stubserver.StubServer.instance().requests().size();
        assertNull(signIn("not-an-email", "PrivaVex-2024"));
        assertNotNull(((EditText) activity.findViewById(R.id.activity_account_session_et_email)).getError());
        assertEquals(before, stubserver.StubServer.instance().requests().size());
    }

    @Test
    public void emptyPasswordShowsTheFormsMessageBeforeAnyRequest() throws Exception {
        int before = stubserver.StubServer.instance().requests().size();
        assertNull(signIn("patient@example.com", ""));
        assertEquals("Invalid password",
                String.valueOf(((EditText) activity.findViewById(R.id.activity_account_session_et_password)).getError()));
        assertEquals(before, stubserver.StubServer.instance().requests().size());
    }

    @Test
    public void notAMemberLinkOffersThePasswordResetPage() throws Exception {
        activity = Robolectric.buildActivity(SessionActivity.class).setup().get();
        activity.findViewById(R.id.activity_account_session_tv_not_member).performClick();
        // Idling runs the click's main-thread work, so the dialog exists before it is fetched.
        shadowOf(getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Tapping the positive action is expected to open the reset page as a view intent.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(SessionActivity.passwordResetUrl, next.getDataString());
    }

    /**
     * Taps the Google button and answers the account chooser as Play services does, with the account and id
     * token given; waits for the next screen (null if none opens).
     */
    private Intent signInWithGoogle(String email, String idToken) throws InterruptedException {
        activity = Robolectric.buildActivity(SessionActivity.class).setup().get();
        activity.findViewById(R.id.activity_account_session_btn_google).performClick();
        shadowOf(getMainLooper()).idle();
        // The Google button starts an IntentSender request for the account chooser; its request
        // code is needed later to deliver the answer.
        ShadowActivity.IntentSenderRequest chooser = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(chooser);
        // Takes one intent off the started-activity queue, so that awaitNextScreen does not return
        // it as the sign-in's next screen.
        shadowOf(activity).getNextStartedActivity();
        Intent answer = new Intent();
        // The reply carries a success Status under the status extra and, below, a credential under
        // sign_in_credential.
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, answer, "status");
        Parcel credential = Parcel.obtain();
        // Writes the credential as a safe-parcelable object: field 1 holds the email and field 7
        // the id token, framed by the object header; the marshalled bytes then go into the intent.
        int header = SafeParcelWriter.beginObjectHeader(credential);
        SafeParcelWriter.writeString(credential, 1, email, false);
        SafeParcelWriter.writeString(credential, 7, idToken, false);
        SafeParcelWriter.finishObjectHeader(credential, header);
        answer.putExtra("sign_in_credential", credential.marshall());
        // Dispatching through the activity's result registry reaches the same callback that a real
        // chooser result would reach.
        activity.getActivityResultRegistry().dispatchResult(chooser.requestCode, Activity.RESULT_OK, answer);

        return awaitNextScreen();
    }

    @Test
    public void googleAccountSignsInWithItsIdToken() throws Exception {
        // The seed patient's account holds this Google id token.
        Intent next = signInWithGoogle("patient@example.com", "google-patient-1");
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PatientDashboardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleAccountThatNoUserHasStaysOnTheFormWithTheGoogleAccountError() throws Exception {
        assertNull(signInWithGoogle("stranger@example.com", "google-stranger"));
        assertTrue(activity.viewModel.error.getValue().content instanceof UnauthorizedGoogleAccountException);
    }

    @Test
    public void professionalChoosesTheTestPatientAndLandsOnThePatientDashboard() throws Exception {
        // The button id passed is the select-login screen's test patient button; the returned
        // intent must target the patient dashboard.
        Intent dashboard = AppStart.signIn(AppStart.PROFESSIONAL, AppStart.PROFESSIONAL_PASSWORD,
                R.id.activity_account_professional_select_login_bt_test_patient);
        assertEquals(PatientDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    }
}
