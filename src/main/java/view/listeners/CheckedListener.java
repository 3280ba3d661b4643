/*
 * Checkbox listener for the LanbeRo address screen. A change posts the checked state to the view
 * model's saving value and, when the box is unchecked while enabled is true, posts true to
 * submitEnabled.
 */
package view.listeners;

import android.widget.CompoundButton;

import app.databinding.FragmentLanbeRoAddressBinding;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Host host;

    public interface Host { }

    public CheckedListener(Host host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // host must be the address fragment binding despite the empty Host interface, or the cast
        // throws ClassCastException.
        FragmentLanbeRoAddressBinding hostCasted = (FragmentLanbeRoAddressBinding) host;
        LanbeRoAddressFragment fragment = hostCasted.fragment;
        if (fragment != null) {
            LanbeRoAddressViewModel viewModel = fragment.viewModel;
            viewModel.saving.postValue(isChecked);
            // enabled.getValue() is unboxed, so a null value throws NullPointerException.
            if (!isChecked && viewModel.enabled.getValue()) {
                viewModel.submitEnabled.postValue(Boolean.TRUE);
            }
        }
    }
}
