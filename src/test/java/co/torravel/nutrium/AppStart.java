package co.torravel.nutrium;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.torravel.ikarian.R;
import co.torravel.nutrium.session.view.SessionActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app's start as a user does, against the stand-in server. The sign-in form of
 * SessionActivity is filled and sent, the MainActivity it opens routes by the stored session, and the
 * intent that MainActivity starts (the user's dashboard) is handed back.
 */
public final class AppStart {
    public static final String PATIENT = "patient@example.com";
    public static final String PATIENT_PASSWORD = "PrivaVex-2024";
    public static final String PROFESSIONAL = "professional@example.com";
    public static final String PROFESSIONAL_PASSWORD = "BelteDor-2024";

    private AppStart() {
    }

    /** Starts the stand-in server (once per process) and points the app at it. */
    public static void startServer() {
        config.ServerConfig.setBaseUrl(stubserver.StubServer.start());
    }

    /** Signs in through the form and answers the screen MainActivity opens then (null if none). */
    public static Intent signIn(String email, String password) throws InterruptedException {
        return signIn(email, password, 0);
    }

    /**
     * As signIn(email, password); when the form then asks a professional to choose how to enter (test patient
     * or professional), the button with the id {@code choice} is tapped (0: none is tapped).
     */
    public static Intent signIn(String email, String password, int choice) throws InterruptedException {
        startServer();
        SessionActivity session = Robolectric.buildActivity(SessionActivity.class).setup().get();
        ((EditText) session.findViewById(R.id.activity_account_session_et_email)).setText(email);
        ((EditText) session.findViewById(R.id.activity_account_session_et_password)).setText(password);
        session.findViewById(R.id.activity_account_session_btn_sign_in).performClick();
        Intent[] next = new Intent[1];
        View selectLogin = session.findViewById(R.id.activity_account_professional_select_login_cl_main);
        idleUntil(() -> (next[0] = shadowOf(session).getNextStartedActivity()) != null
                || (choice != 0 && selectLogin.getVisibility() == View.VISIBLE), 6000);
        if (next[0] == null && choice != 0 && selectLogin.getVisibility() == View.VISIBLE) {
            session.findViewById(choice).performClick();
            idleUntil(() -> (next[0] = shadowOf(session).getNextStartedActivity()) != null, 6000);
        }
        if (next[0] == null) {
            return null;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        idle(1000);
        return shadowOf(main).getNextStartedActivity();
    }

    public static Intent signInAsPatient() throws InterruptedException {
        return signIn(PATIENT, PATIENT_PASSWORD);
    }

    /** Signs in as the seed professional, who then chooses "continue as professional". */
    public static Intent signInAsProfessional() throws InterruptedException {
        return signIn(PROFESSIONAL, PROFESSIONAL_PASSWORD,
                R.id.activity_account_professional_select_login_tv_continue_as_professional);
    }

    /** Lets background threads and the main looper run for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        idleUntil(() -> false, millis);
    }

    /** Runs the main looper (and gives background threads time) until the condition holds or time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
