/*
 * Runs the address step of the prescription order. The layout binds to the view model's
 * AddressForm, focus-loss listeners trigger its per-field checks, and observers turn the view
 * model's LiveData into field errors, enabled inputs, snackbars and navigation. onViewCreated
 * loads one of two things, chosen by the navigation arguments: the stored shipping address with
 * the use-shipping-as-billing flag, or the stored billing address. It also seeds the cart items
 * from those arguments. A save passes through the view model's navigationEvent into
 * continueToCheckout, which writes the addresses to PrescriptionCartStore and opens checkout or
 * the billing form.
 */
package co.torravel.nutrium.lanbero.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.google.android.material.textfield.TextInputLayout;

import androidx.navigation.Navigation;

import app.callbacks3.PatientDashboardObserver;
import app.callbacks3.TaskCallback;
import app.databinding.FragmentLanbeRoAddressBinding;
import app.model.EntityRecord;

import app.orders.ui.AddressFragmentArgs;
import app.orders.ui.ShippingAddressToBillingAddressDirections;
import app.orders.ui.ShippingAddressToCheckoutDirections;
import app.orders.ui.SnackbarFragment;

import app.event.Event;
import app.event.EventObserver;

import cart.PrescriptionCartStore;

import entity.BaseEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;

public class LanbeRoAddressFragment extends SnackbarFragment {

    /** The address form's default argument: no address picked yet (the billing address starts as the shipping one). */
    public static final int DEFAULT_ARG = 0;
    /** The request code of the address screen's results (read by app/callbacks3/PatientDashboardObserver). */
    public static final int REQUEST_CODE = 1001;

    /**
     * Set in onCreateView; every listener wired in onViewCreated and every later callback reads
     * it.
     */
    public FragmentLanbeRoAddressBinding binding;

    public LanbeRoAddressViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained in onCreate so that it exists before onCreateView hands its form to the
        // binding.
        viewModel = obtainViewModel(LanbeRoAddressViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = FragmentLanbeRoAddressBinding.inflate(inflater, container, false);
        // Uses the view's lifecycle, so bound LiveData stops updating the layout once the view is
        // destroyed, even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        // The layout binds to the AddressForm, whose setters write each field into the view
        // model's address record.
        binding.setViewModel(viewModel.form);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read again in continueToCheckout; isShippingAddress decides which address is loaded and
        // whether the form is editable.
        var args = AddressFragmentArgs.fromBundle(getArguments());

        // The chosen item's text goes to setCountry, which looks it up as a country code; an
        // unknown code sets countryValid to false and posts an error event.
        binding.countryInput.setOnItemClickListener((parent, itemView, position, id) -> viewModel
          .form
          .setCountry(parent.getAdapter().getItem(position).toString()));
        // Checks run when focus leaves a field rather than on each keystroke, so an empty field is
        // flagged only after the user moves past it.
        binding.phoneInput.setOnFocusChangeListener((v, isFocused) -> {
            if (!isFocused) {
                viewModel.form.updateSubmitEnabled();
            }
        });

        binding.nameInput.setOnFocusChangeListener((v, isFocused) -> {
            if (!isFocused) {
                viewModel.form.updateFirstNameValid();
            }
        });
        binding.lastNameInput.setOnFocusChangeListener((v, isFocused) -> {
            if (!isFocused) {
                viewModel.form.updateLastNameValid();
            }
        });
        binding.cityInput.setOnFocusChangeListener((v, isFocused) -> {
            if (!isFocused) {
                viewModel.form.updateCityValid();
            }
        });
        binding.postalCodeInput.setOnFocusChangeListener((v, isFocused) -> {
            if (!isFocused) {
                viewModel.form.updatePostalCodeValid();
            }
        });

        // enabled drives consumeChange, which turns all the inputs on or off together.
        viewModel
          .enabled
          .observe(getViewLifecycleOwner(), this::consumeChange);

        // EventObserver hands each cart event over once, so a view recreated after rotation does
        // not apply a stale list again.
        viewModel
          .cartItemsEvent
          .observe(getViewLifecycleOwner(), new EventObserver<LanbeRoAddressViewModel.CartItemsHolder>(l -> setCartItems(l.cartItems)));

        viewModel
          .cartSummaryEvent
          .observe(getViewLifecycleOwner(), new EventObserver<>(this::setCartCount));

        // errorEvent has a plain observer; consumeError itself skips events already marked
        // handled, so a redelivered error is not shown twice.
        viewModel
          .errorEvent
          .observe(getViewLifecycleOwner(), this::consumeError);

        // The save button runs the form's continue step (TaskCallback's Action: reload after a failed
        // load, else post navigationEvent), whose event goes on to checkout.
        binding.saveButton.setOnClickListener(v -> new TaskCallback(viewModel, 0).run());
        // continueToCheckout receives the ContinueAction together with its own copy of the
        // prescribed items.
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), new EventObserver<>(this::continueToCheckout));

        // The save button is enabled only while the address is complete.
        viewModel.combinedValid.observe(getViewLifecycleOwner(), new PatientDashboardObserver(this, 1));

        // Each validity flag drives one text field's error through setFieldError; the flags start
        // true, so no error shows before a check has run.
        viewModel.countryValid.observe(getViewLifecycleOwner(),
                                       valid -> setFieldError(valid, binding.countryTextField));

        viewModel.firstNameValid.observe(getViewLifecycleOwner(),
                                         valid -> setFieldError(valid, binding.nameTextField));

        viewModel.postalCodeValid.observe(getViewLifecycleOwner(),
                                          valid -> setFieldError(valid, binding.postalCodeTextField));

        viewModel.cityValid.observe(getViewLifecycleOwner(),
                                    valid -> setFieldError(valid, binding.lastNameTextField));

        viewModel.stateValid.observe(getViewLifecycleOwner(),
                                     valid -> setFieldError(valid, binding.cityTextField));

        viewModel.submitEnabled.observe(getViewLifecycleOwner(),
                                        valid -> setFieldError(valid, binding.phoneTextField));

        // The loads below run on the io scheduler and deliver on the main thread, where the form
        // setters and LiveData reads run; their disposables are kept in the view model.
        LanbeRoAddressViewModel model = viewModel;
        boolean shippingAddress = args.isShippingAddress();

        // Shipping form: the use-shipping-as-billing flag goes into saving and the shipping
        // address into the form; any failure goes to consumeErrorEvent, which also sets
        // reloadRequired.
        if (shippingAddress) {
            model.disposables.addAll(
              model.repository.isUseShippingAsBilling()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.saving::postValue, model::consumeErrorEvent),
              model.repository.getShippingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> LanbeRoAddressViewModel.applyAddress(model, address),
                           model::consumeErrorEvent));
        } else {
            // Billing form: only the stored billing address is loaded and the flag is not read, so
            // saving keeps its initial false.
            model.disposables.add(model.repository.getBillingAddress()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(address -> LanbeRoAddressViewModel.applyAddress(model, address),
                                               model::consumeErrorEvent));
        }

        // On the billing form false also makes canSubmit false, and that in turn makes the phone
        // required in isAddressValid and updateSubmitEnabled.
        model.enabled.postValue(shippingAddress);

        // Arrays.asList wraps the argument array without copying it; later cart events replace
        // this list, and the view model's prescription view follows whichever list is current.
        viewModel.cartItems = Arrays.asList(args.getProducts());
    }

    /**
     * Enables the submit button only while the whole form is valid; a null state counts as
     * invalid.
     */
    public final void updateSubmitState(Boolean valid, co.torravel.nutrium.common.ui.component.LoadingMaterialButton submitButton) {
        submitButton.setEnabled(Boolean.TRUE.equals(valid));
    }

    public final void setFieldError(boolean valid, TextInputLayout textInputLayout) {
        // An invalid field gets the empty-field message; a valid one has its error cleared and
        // error display switched off, which also removes the space the error took.
        textInputLayout.setError(valid ? null : getString(R.string.fragment_product_prescription_address_empty_field));
        textInputLayout.setErrorEnabled(!valid);
    }

    /** Editing on (shipping address) or off (billing address): the form's fields follow it. */
    public final void consumeChange(Boolean enabled) {
        // A null value counts as disabled, so the inputs stay locked until enabled holds a value.
        boolean on = enabled != null && enabled;
        binding.countryInput.setEnabled(on);
        binding.nameInput.setEnabled(on);
        binding.lastNameInput.setEnabled(on);
        binding.postalCodeInput.setEnabled(on);
        binding.cityInput.setEnabled(on);
        binding.stateInput.setEnabled(on);
        binding.streetInput.setEnabled(on);
        binding.numberInput.setEnabled(on);
        binding.phoneInput.setEnabled(on);
        // On the read-only form the default check box is removed from the layout rather than only
        // disabled.
        binding.defaultCheckBox.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * The form's continue step: the shipping form's address is kept as the shipping address, and as
     * the billing one while saving (the use-shipping-as-billing flag, which the check box sets) is on,
     * the billing form's as the billing address; checkout then opens with the kept addresses, or the
     * billing address form first.
     */
    public final void continueToCheckout(LanbeRoAddressViewModel.ContinueAction action) {
        PrescriptionCartStore store = viewModel.repository;
        EntityRecord address = viewModel.addressState.getValue();
        boolean shippingForm = AddressFragmentArgs.fromBundle(getArguments()).isShippingAddress();
        // Example: on the shipping form with saving false, asBilling is false, so only the
        // shipping address is written and the billing form opens next; on the billing form
        // asBilling is always true.
        boolean asBilling = !shippingForm || Boolean.TRUE.equals(viewModel.saving.getValue());
        ProductCartItem[] products = action.prescription.toArray(new ProductCartItem[0]);
        // The spinner is cleared either in the success branch or by consumeError once the error
        // event below is posted.
        binding.saveButton.setIsProcessing(true);
        // The steps run in order: write shipping (shipping form only), write billing when
        // asBilling holds, then read both stored addresses back and reduce them to their ids,
        // shipping first.
        viewModel.disposables.add((shippingForm ? store.setShippingAddress(address) : Completable.complete())
                .andThen(asBilling ? store.setBillingAddress(address) : Completable.complete())
                .andThen(Single.zip(store.getShippingAddress(), store.getBillingAddress(),
                        (shipping, billing) -> new Long[] {((BaseEntity) shipping).id, ((BaseEntity) billing).id}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                    binding.saveButton.setIsProcessing(false);
                    // Checkout receives both stored ids with the products; without a billing
                    // address the products go to the billing address form.
                    Navigation.findNavController(requireView()).navigate(asBilling
                            ? new ShippingAddressToCheckoutDirections(ids[0], ids[1], products)
                            : new ShippingAddressToBillingAddressDirections(products));
                    // A failed save is shown; it is no failed load, so the form keeps what was typed.
                }, error -> viewModel.errorEvent.postValue(new Event<>(error))));
    }

    /** The cart items the address is entered for. */
    public final void setCartItems(java.util.List<co.torravel.nutrium.productcartitem.ProductCartItem> cartItems) {
        viewModel.cartItems = cartItems;
    }

    /** The cart's items with its subtotal and total. */
    public final void setCartCount(LanbeRoAddressViewModel.CartCount cartCount) {
        viewModel.cartItems = cartCount.cartItems;
    }

    /** An error of the view model: the address error has its own text, others the generic one. */
    public final void consumeError(app.event.Event<Throwable> event) {
        // Null and already-handled events are skipped, and the flag is set before anything is
        // shown, so a second observer call for the same event does nothing.
        if (event == null || event.handled) {
            return;
        }
        event.handled = true;
        // Ends the spinner that continueToCheckout started, because a failed save also arrives
        // here.
        binding.saveButton.setIsProcessing(false);
        // An InvalidAddressException gets the empty-field text; any other error gets the retry
        // text.
        showSnackbar(event.content instanceof co.torravel.nutrium.address.exceptions.InvalidAddressException
                ? R.string.fragment_product_prescription_address_empty_field
                : R.string.error_try_again);
    }
}
