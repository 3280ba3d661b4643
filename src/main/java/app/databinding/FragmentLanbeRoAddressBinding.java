package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import view.listeners.CheckedListener;

/**
 * Binding of layout/fragment_product_prescription_address: the address form fields are bound both
 * ways to the view model's AddressForm, the check box to the use-shipping-as-billing flag
 * (CheckedListener), and the error layouts are looked up by id.
 *
 * <p>The form's property names are not what they hold: cart/OrderRepository sends the record they
 * fill as name (firstName), address line one (postalCode), address line two (addressLine2), zip code
 * (city), city (lastName), state (company), phone number (vatNumber, which setCountry fills with the
 * dial code) and tax number (phone). Each view stays bound to its property (the fragment checks
 * them under these names), and the layout labels it with what that property holds.
 */
public class FragmentLanbeRoAddressBinding extends PrescriptionAddressBinding implements CheckedListener.Host {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_country, 12);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_name, 13);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_city, 14);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_address_line_1, 15);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_zip_code, 16);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_state, 17);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_address_line_2, 18);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_phone_number, 19);
        sViewsWithIds.put(R.id.fragment_product_prescription_address_til_vatin, 20);
    }

    public final TextInputEditText lastNameInput;
    public final TextInputEditText postalCodeInput;
    public final TextInputLayout countryTextField;
    public final TextInputLayout nameTextField;
    public final TextInputLayout lastNameTextField;
    public final TextInputLayout postalCodeTextField;
    public final TextInputLayout cityTextField;
    public final TextInputLayout phoneTextField;
    public final TextInputLayout addressInputLayout;

    public final CheckedListener checkedListener;

    /**
     * The save button (slot 10), under the name the form's validity observer enables it by
     * (app/callbacks3/PatientDashboardObserver kind 1). The parent constructor has set it already.
     */
    public final LoadingMaterialButton submitButton = saveButton;

    public long mDirtyFlags;

    public FragmentLanbeRoAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentLanbeRoAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots, by the form property each view is bound to (and what it holds): 1 check box,
        // 2 country, 3 addressLine2 (address line two), 4 vatNumber (phone number), 5 company (state),
        // 6 city (zip code), 7 postalCode (address line one), 8 phone (tax number), 9 firstName
        // (name), 10 save button, 11 lastName (city); 12-20 the text input layouts.
        super(bindingComponent, root,
                (AppCompatCheckBox) bindings[1],
                (AutoCompleteTextView) bindings[2],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[9],
                (LoadingMaterialButton) bindings[10],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[15]);
        this.lastNameInput = (TextInputEditText) bindings[11];
        this.postalCodeInput = (TextInputEditText) bindings[7];
        this.countryTextField = (TextInputLayout) bindings[12];
        this.nameTextField = (TextInputLayout) bindings[13];
        this.lastNameTextField = (TextInputLayout) bindings[14];
        this.postalCodeTextField = (TextInputLayout) bindings[15];
        this.cityTextField = (TextInputLayout) bindings[16];
        this.phoneTextField = (TextInputLayout) bindings[20];
        this.addressInputLayout = (TextInputLayout) bindings[18];
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i <= 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.checkedListener = new CheckedListener(this);
        this.defaultCheckBox.setOnCheckedChangeListener(checkedListener);
        // Text typed into a field goes to the form (the inverse half of the two-way binding).
        countryInput.addTextChangedListener(new FormWatcher(1));
        nameInput.addTextChangedListener(new FormWatcher(2));
        lastNameInput.addTextChangedListener(new FormWatcher(3));
        postalCodeInput.addTextChangedListener(new FormWatcher(4));
        cityInput.addTextChangedListener(new FormWatcher(5));
        stateInput.addTextChangedListener(new FormWatcher(6));
        streetInput.addTextChangedListener(new FormWatcher(7));
        numberInput.addTextChangedListener(new FormWatcher(8));
        phoneInput.addTextChangedListener(new FormWatcher(9));
        invalidateAll();
    }

    /** Writes one field's text into the bound form. */
    final class FormWatcher implements TextWatcher {
        final int field;

        FormWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LanbeRoAddressViewModel.AddressForm form = viewModel;
            if (form == null) {
                return;
            }
            String text = s.toString();
            switch (field) {
                case 1: form.setCountry(text); break;
                case 2: form.setFirstName(text); break;
                case 3: form.setLastName(text); break;
                case 4: form.setPostalCode(text); break;
                case 5: form.setCity(text); break;
                case 6: form.setCompany(text); break;
                case 7: form.setAddressLine2(text); break;
                case 8: form.setVatNumber(text); break;
                default: form.setPhone(text); break;
            }
        }
    }

    @Override
    public final void setFragment(LanbeRoAddressFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(LanbeRoAddressViewModel.AddressForm addressForm) {
        updateRegistration(0, addressForm);
        this.viewModel = addressForm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setFragment((LanbeRoAddressFragment) variable);
            return true;
        }
        if (39 == variableId) {
            setViewModel((LanbeRoAddressViewModel.AddressForm) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanbeRoAddressViewModel.AddressForm form = viewModel;
        if ((dirtyFlags & 0x5L) != 0 && form != null) {
            setText(countryInput, form.country);
            setText(nameInput, form.firstName);
            setText(lastNameInput, form.lastName);
            setText(postalCodeInput, form.postalCode);
            setText(cityInput, form.city);
            setText(stateInput, form.company);
            setText(streetInput, form.addressLine2);
            setText(numberInput, form.vatNumber);
            setText(phoneInput, form.phone);
        }
    }

    /** Sets the text only when it differs, so the watchers don't loop. */
    private static void setText(TextView view, String text) {
        String current = view.getText() == null ? null : view.getText().toString();
        String next = text == null ? "" : text;
        if (!Objects.equals(current, next)) {
            view.setText(next);
        }
    }

    public static FragmentLanbeRoAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (FragmentLanbeRoAddressBinding) PrescriptionAddressBinding.inflate(inflater, root, attachToRoot);
    }
}
