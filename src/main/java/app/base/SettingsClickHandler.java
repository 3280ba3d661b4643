/*
 * Click listener whose int id chooses the action and whose held object supplies the target. Id 0
 * opens this app's system details settings from a fragment, and any other id expands a patient
 * list search bar.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import patientlist.PatientAdapter;

public final class SettingsClickHandler implements View.OnClickListener {
    public final Object Instance;

    public final int id;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                // Opens the system settings page of this app
                Fragment fragment = (BaseFragment) this.Instance;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI has the package scheme with this app's package name. requireContext
                // throws IllegalStateException if the fragment is detached when the click arrives.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            }
            default:
                PatientAdapter.SearchBarViewHolder.expandSearchView((PatientAdapter.SearchBarViewHolder) this.Instance);
                return;
        }
    }

    public SettingsClickHandler(Object obj, int i) {
        this.id = i;
        this.Instance = obj;
    }
}
