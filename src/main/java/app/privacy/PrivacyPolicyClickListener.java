/*
 * Opens the privacy policy dialog when the read preference is tapped. If the fragment's settings
 * hold an external entity, that entity's code is passed to the dialog.
 */
package app.privacy;

import android.os.Bundle;
import android.preference.Preference;

import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.privacypolicy.view.PrivacyPolicyDialogFragment;

public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final PrivacyPolicyPreferenceFragment fragment;

    public PrivacyPolicyClickListener(PrivacyPolicyPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PrivacyPolicyPreferenceFragment preferenceFragment = this.fragment;
        ExternalEntity externalEntity = preferenceFragment.settingsRepository.getExternalEntity();

        Bundle arguments = new Bundle();
        PrivacyPolicyDialogFragment dialog = new PrivacyPolicyDialogFragment();
        // With no external entity set, the arguments bundle stays empty and the dialog gets no
        // entity id.
        if (externalEntity != null) {
            arguments.putInt("param_external_entity_id", externalEntity.code);
        }
        dialog.setArguments(arguments);
        dialog.show(preferenceFragment.getFragmentManager(), "PrivacyPolicyFragment");
        // Returning true marks the click as handled.
        return true;
    }
}
