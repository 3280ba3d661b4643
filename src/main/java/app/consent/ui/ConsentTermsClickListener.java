/*
 * Opens the terms dialog for one consent type when its preference is clicked. The consent type id
 * goes into the dialog arguments, and so does the external entity code when the professional has
 * one.
 */
package app.consent.ui;

import android.os.Bundle;
import android.preference.Preference;

import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.selsaro.view.SelsaRoTermsDialogFragment;

public final class ConsentTermsClickListener implements Preference.OnPreferenceClickListener {
    public final int consentType;
    public final SelsaRoFragment fragment;

    public ConsentTermsClickListener(SelsaRoFragment fragment, int consentType) {
        this.fragment = fragment;
        this.consentType = consentType;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ExternalEntity entity = this.fragment.externalEntityManager.getExternalEntity();
        Bundle bundle = new Bundle();
        SelsaRoTermsDialogFragment dialog = new SelsaRoTermsDialogFragment();
        bundle.putInt("param_consent_type_id", this.consentType);
        // With no external entity, the bundle holds only the consent type id.
        if (entity != null) {
            bundle.putInt("param_external_entity_id", entity.code);
        }
        dialog.setArguments(bundle);
        // The tag lets the fragment manager identify this dialog instance.
        dialog.show(this.fragment.getFragmentManager(), "SelsaRoTermsDialogFragment");
        // Returning true marks the click as handled.
        return true;
    }
}
