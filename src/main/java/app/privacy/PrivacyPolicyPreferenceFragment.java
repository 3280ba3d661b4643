/*
 * Builds the privacy policy settings screen. onCreate creates the consent manager, patient and
 * professional from the host activity and sets the action bar title. It then loads the preference
 * XML and attaches the change listener to the accepted switch and the click listener to the read
 * item. Those listeners and the observer they create read this fragment's public fields, so the
 * fields must be filled before the listeners are attached. onResume enables the switch only while
 * the network is connected, then passes the patient's stored acceptance flag to the switch.
 */
package app.privacy;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import co.torravel.ikarian.R;

import co.torravel.nutrium.patient.Patient;

import com.jenzz.materialpreference.Preference;
import com.jenzz.materialpreference.SwitchPreference;

import professional.Professional;

import privacypolicy.PrivacyPolicyConsentManager;

import utility.NetworkUtils;

public final class PrivacyPolicyPreferenceFragment extends PreferenceFragment {
    public static final String TAG = PrivacyPolicyPreferenceFragment.class.getSimpleName();
    public Professional settingsRepository;
    public SwitchPreference privacyPolicyAcceptedPreference;
    public Preference privacyPolicyReadPreference;
    public PrivacyPolicyConsentManager privacyPolicyService;
    public Patient patientRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are set before the listeners are attached, because the listeners read them through
        // this fragment.
        this.privacyPolicyService = new PrivacyPolicyConsentManager(this.getActivity());
        this.patientRepository = Patient.fromContext(this.getActivity());
        this.settingsRepository = Professional.getProfessional(this.getActivity());

        // The title is set only when the host is an AppCompatActivity with an action bar;
        // otherwise this step is skipped.
        if (this.getActivity() instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) this.getActivity();
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.preference_privacy_policy_title);
            }
        }

        this.addPreferencesFromResource(R.xml.privacy_policy_preferences);

        // The keys must match those in privacy_policy_preferences. Otherwise findPreference
        // returns null and the listener setup below throws a NullPointerException.
        this.privacyPolicyAcceptedPreference = (SwitchPreference) this.findPreference("privacy_policy_accepted");
        this.privacyPolicyReadPreference = (Preference) this.findPreference("privacy_policy_read");

        this.privacyPolicyAcceptedPreference.setOnPreferenceChangeListener(new PrivacyPolicyChangeListener(this));
        this.privacyPolicyReadPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, so a connection regained while the screen was away enables
        // the switch again after the observer disabled it.
        this.privacyPolicyAcceptedPreference.setEnabled(NetworkUtils.isNetworkConnected(this.getActivity()));
        privacyPolicyAcceptedPreference.b(this.patientRepository.isPrivacyPolicyAccepted);
    }
}
