/*
 * Exercises the privacy policy screen reached from the app preferences, against the stub server.
 * The first test opens the policy text and turns the acceptance switch on. It then waits for the
 * patient repository's flag and checks that the switch, the server's patient record and the flag
 * agree. The second sets the server record to not consented and makes the accept endpoint answer
 * 503. It then checks the switch stays off after the failed request. Its finally block reinstalls
 * the normal preference routes and restores the consented flag, because the server is started once
 * per process and later tests expect that state.
 */
package app.privacy;

import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.PronokalPatient;
import co.torravel.nutrium.privacypolicy.view.PrivacyPolicyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.click;
import static co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyPreferenceFragmentTest {
    @Test
    public void patientReadsAndAcceptsThePrivacyPolicy() throws Exception {
        try (PronokalPatient ignored = new PronokalPatient()) {
            AppStart.signInAsPatient();
            PreferenceFragment preferences = open(false);
            click(preferences, "privacy_policy_manage");
            PrivacyPolicyPreferenceFragment privacy = (PrivacyPolicyPreferenceFragment)
                    preferences.getFragmentManager().findFragmentById(android.R.id.content);

            click(privacy, "privacy_policy_read");
            // Reading the policy shows it as a dialog fragment under the tag
            // "PrivacyPolicyFragment", not as a new screen.
            assertTrue(privacy.getFragmentManager().findFragmentByTag("PrivacyPolicyFragment") instanceof PrivacyPolicyDialogFragment);

            click(privacy, "privacy_policy_accepted");
            // The acceptance reply arrives after the click returns; waiting up to 4000 ms on the
            // repository flag keeps the asserts below from racing it, and they fail if time runs
            // out.
            AppStart.idleUntil(() -> privacy.patientRepository.isPrivacyPolicyAccepted, 4000);
            assertTrue(((SwitchPreference) privacy.findPreference("privacy_policy_accepted")).isChecked());
            assertTrue(stubserver.StubServer.instance().store().find("patients", 1).get("privacy_policy_consented").getAsBoolean());
            assertTrue(privacy.patientRepository.isPrivacyPolicyAccepted);
        }
    }

    @Test
    public void consentTheServerFailsToRecordLeavesTheSwitchOff() throws Exception {
        try (PronokalPatient ignored = new PronokalPatient()) {
            com.google.gson.JsonObject notConsented = new com.google.gson.JsonObject();
            notConsented.addProperty("privacy_policy_consented", false);
            // The seed patient starts consented; changing the store before signing in makes the
            // app load an unconsented patient, so the switch starts off.
            stubserver.StubServer.instance().store().update("patients", 1, notConsented);
            AppStart.signInAsPatient();
            co.torravel.nutrium.mealplan.ui.MealPlanHost.goOnline(org.robolectric.RuntimeEnvironment.getApplication());
            PreferenceFragment preferences = open(false);
            click(preferences, "privacy_policy_manage");
            PrivacyPolicyPreferenceFragment privacy = (PrivacyPolicyPreferenceFragment)
                    preferences.getFragmentManager().findFragmentById(android.R.id.content);
            SwitchPreference accepted = (SwitchPreference) privacy.findPreference("privacy_policy_accepted");
            assertFalse(accepted.isChecked());
            // Replacing the route makes every accept request fail with 503 until the finally block
            // reinstalls the routes.
            stubserver.StubServer.instance().routes().post("/v2/consents/accept_privacy_policy", c -> {
                throw new stubserver.ApiError(503, "Unavailable");
            });
            try {
                click(privacy, "privacy_policy_accepted");
                // The server logs each request as method, path and resulting status; waiting for
                // the 503 entry shows the failure was sent back before the switch is read, and the
                // further 500 ms lets the app handle that reply.
                assertTrue(AppStart.idleUntil(() -> stubserver.StubServer.instance().requests().contains("POST /v2/consents/accept_privacy_policy -> 503"), 6000));
                AppStart.idle(500);
                assertFalse(accepted.isChecked());
            } finally {
                new stubserver.routes.PreferenceRoutes().install(stubserver.StubServer.instance().routes(), stubserver.StubServer.instance().store());
                notConsented.addProperty("privacy_policy_consented", true);
                stubserver.StubServer.instance().store().update("patients", 1, notConsented);
            }
        }
    }
}
