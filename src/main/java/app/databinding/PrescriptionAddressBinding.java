package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view model and fragment are set through the abstract setters; the 5 passed to super is the
 * count of observed fields.
 */
public abstract class PrescriptionAddressBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final AppCompatCheckBox defaultCheckBox;
    public final AutoCompleteTextView countryInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText complementInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText nameInput;
    public final LoadingMaterialButton saveButton;
    public final TextInputLayout streetLayout;
    public final TextInputLayout numberLayout;
    public final TextInputLayout complementLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout zipLayout;
    public LanbeRoAddressViewModel.AddressForm viewModel;
    public LanbeRoAddressFragment fragment;

    public PrescriptionAddressBinding(Object component, View view, AppCompatCheckBox defaultCheckBox, AutoCompleteTextView countryInput, TextInputEditText streetInput, TextInputEditText numberInput, TextInputEditText complementInput, TextInputEditText cityInput, TextInputEditText stateInput, TextInputEditText zipInput, TextInputEditText phoneInput, TextInputEditText nameInput, LoadingMaterialButton saveButton, TextInputLayout streetLayout, TextInputLayout numberLayout, TextInputLayout complementLayout, TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout) {
        // Five observed fields are tracked, so onFieldChange in the subclass must handle ids 0 to
        // 4.
        super(component, view, 5);
        this.defaultCheckBox = defaultCheckBox;
        this.countryInput = countryInput;
        this.streetInput = streetInput;
        this.numberInput = numberInput;
        this.complementInput = complementInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.streetLayout = streetLayout;
        this.numberLayout = numberLayout;
        this.complementLayout = complementLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
    }

    public abstract void setFragment(LanbeRoAddressFragment fragment);

    public abstract void setViewModel(LanbeRoAddressViewModel.AddressForm addressForm);

    public static PrescriptionAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrescriptionAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PrescriptionAddressBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_address, root, attachToRoot, component);
    }

    public static PrescriptionAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrescriptionAddressBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<PrescriptionAddressBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_address, null, false, component);
    }

    public static PrescriptionAddressBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrescriptionAddressBinding bind(android.view.View view, Object component) {
        return (PrescriptionAddressBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_product_prescription_address);
    }
}
