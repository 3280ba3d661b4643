/*
 * Drives the consent management screen under Robolectric against the stub server. The test signs
 * in as a patient, opens the preferences and then the consent screen, and taps the first switch
 * twice. After each tap it checks both the switch state and how many consent rows the server
 * stores for patient 1. tapGrant finds the switch by walking the list adapter, clicks it through
 * the ListView and idles so the server call can finish before the caller reads the store. The
 * second tap must come after the first, since it restores the grant the first tap removed.
 */
package app.consent.ui;

import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.ListView;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.PronokalPatient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.click;
import static co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelsaRoFragmentTest {

    /** Taps the consent's grant switch (the first switch of the screen's list). */
    static SwitchPreference tapGrant(SelsaRoFragment consents) throws InterruptedException {
        ListView list = consents.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SwitchPreference) {
                // The click goes through performItemClick with a freshly built row view, so the
                // preference list handles it as a user tap would and the switch's change handling
                // runs; calling setChecked alone does not run the change listener.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                AppStart.idle(1500);
                return (SwitchPreference) item;
            }
        }
        // No SwitchPreference in the adapter means the screen did not load its consents, so the
        // test fails here rather than on a null switch.
        throw new AssertionError("no consent switch");
    }

    @Test
    public void patientGrantsAndWithdrawsAConsent() throws Exception {
        try (PronokalPatient ignored = new PronokalPatient()) {
            AppStart.signInAsPatient();
            PreferenceFragment preferences = open(false);
            click(preferences, "patient_consent_manage");
            // The consent screen replaces the preferences in android.R.id.content, so it is looked
            // up there; the cast fails if another fragment holds that container.
            SelsaRoFragment consents = (SelsaRoFragment) preferences.getFragmentManager().findFragmentById(android.R.id.content);
            assertNotNull(consents);

            // The seed patient has granted consent type 1 (PRONOKAL's); the switch shows it.
            assertEquals(1, StubServer.instance().store().whereEquals("patient_consents", "patient_id", 1L).size());
            SwitchPreference grant = tapGrant(consents);
            assertFalse(grant.isChecked());
            assertEquals(0, StubServer.instance().store().whereEquals("patient_consents", "patient_id", 1L).size());

            tapGrant(consents);
            assertTrue(grant.isChecked());
            assertEquals(1, StubServer.instance().store().whereEquals("patient_consents", "patient_id", 1L).size());
        }
    }
}
