/*
 * Builds the patient consents settings screen. onCreate creates the consent repository and loads
 * the current patient and professional, then titles the action bar and loads the base preference
 * XML. It then adds one category per consent type available for the professional's external
 * entity. Each category holds a switch, preset from the patient's stored consent, that saves
 * changes through ConsentChangeListener, plus a terms entry that opens the dialog through
 * ConsentTermsClickListener. Those listeners read the public manager fields, so the fields are set
 * before any preference is added.
 */
package app.consent.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.selsaro.SelsaRoRepository;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patient.Patient;

import com.jenzz.materialpreference.PreferenceCategory;
import com.jenzz.materialpreference.SwitchPreference;

import java.util.Iterator;
import java.util.List;

import professional.Professional;

public final class SelsaRoFragment extends PreferenceFragment {
    public static final String TAG = SelsaRoFragment.class.getSimpleName();
    public SelsaRoRepository consentManager;
    public Patient patientManager;
    public Professional externalEntityManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.consentManager = new SelsaRoRepository(getActivity());
        this.patientManager = Patient.fromContext(getActivity());
        this.externalEntityManager = Professional.getProfessional(getActivity());
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.preference_patient_consents_title);
            }
        }
        List<Integer> consentTypesList = this.consentManager.consentTypesFor(Professional.getProfessional(getActivity()).getExternalEntity());
        // getPreferenceScreen() in the loop below uses the screen created by loading this XML, so
        // this call has to come first.
        addPreferencesFromResource(R.xml.patient_consent_preferences);
        Iterator it = consentTypesList.iterator();
        while (it.hasNext()) {
            int consentType = ((Integer) it.next()).intValue();
            // For a consent type other than 0 or 1, the title resource passed below is -1.
            PreferenceCategory category = new PreferenceCategory(getPreferenceScreen().getContext());
            // Consent type 0 is the health data export, 1 the marketing data export
            category.setTitle(consentType != 0 ? consentType != 1 ? -1 : R.string.enum_patient_consent_export_marketing_data : R.string.enum_patient_consent_export_health_data);
            getPreferenceScreen().addPreference(category);
            Preference grantPreference = new SwitchPreference(getActivity());
            grantPreference.setTitle(R.string.preference_patient_consent_grant);
            // The switch starts from the stored consent for this patient and consent type.
            grantPreference.setDefaultValue(this.consentManager.daoSession.selsaRoDao.hasConsent(this.patientManager.id, consentType));
            grantPreference.setOnPreferenceChangeListener(new ConsentChangeListener(this, consentType));
            Preference termsPreference = new com.jenzz.materialpreference.Preference(getActivity());
            termsPreference.setTitle(R.string.preference_patient_consent_read_terms);
            termsPreference.setOnPreferenceClickListener(new ConsentTermsClickListener(this, consentType));
            category.addPreference(grantPreference);
            category.addPreference(termsPreference);
        }
    }
}
