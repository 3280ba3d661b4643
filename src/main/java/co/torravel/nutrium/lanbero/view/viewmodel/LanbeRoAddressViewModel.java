/*
 * Holds the address step's state for the screen. AddressForm setters store each typed field, copy
 * it trimmed into the EntityRecord held by addressState and repost that record, while the update
 * methods post per-field validity flags. combinedValid recomputes isAddressValid whenever the
 * record or any flag changes. Stored addresses enter through applyAddress, which replays a record
 * through the form setters. If the record has no country or the lookup fails, applyAddress calls
 * loadDefaultCountry instead, which fills the country and phone from PatientStore's selection.
 * Load failures go to consumeErrorEvent, and reload clears reloadRequired and runs both loads
 * again.
 */
package co.torravel.nutrium.lanbero.view.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import cart.PrescriptionCartStore;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.country.manager.error.CountryCodeException;
import co.torravel.nutrium.country.manager.error.CountryIdException;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.country.CountryLookup;
import app.di.CallbackDispatcher;

import app.event.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import app.mapping.CursorMappers;

import app.service.PatientStore;

import hq.SearchUtils;

import app.model.EntityRecord;

public class LanbeRoAddressViewModel extends BaseViewModel {

    /**
     * Reads and writes the stored shipping and billing addresses and the use-shipping-as-billing
     * flag.
     */
    public final PrescriptionCartStore repository;

    /**
     * Converts between country ids, country codes and dial codes for applyAddress, setCountry and
     * setVatNumber.
     */
    public final CountryLookup countryManager;

    /**
     * Supplies the selection that loadDefaultCountry turns into a default country and phone.
     */
    public final PatientStore cartRepository;

    /**
     * True while the form is editable; the fragment posts false for the billing form. canSubmit
     * unboxes it, so it must never hold null.
     */
    public final MutableLiveData<Boolean> enabled;

    public final MutableLiveData<Event<CartCount>> cartSummaryEvent;

    public final MutableLiveData<Event<CartItemsHolder>> cartItemsEvent;

    /**
     * On the shipping form it holds the stored use-shipping-as-billing flag; it feeds canSubmit,
     * so true here makes the phone required, and it must never hold null.
     */
    public final MutableLiveData<Boolean> saving;

    /**
     * The validity flags start true, so no field shows an error before its first check.
     */
    public final MutableLiveData<Boolean> countryValid;
    public final MutableLiveData<Boolean> firstNameValid;
    public final MutableLiveData<Boolean> postalCodeValid;
    public final MutableLiveData<Boolean> cityValid;
    public final MutableLiveData<Boolean> stateValid;
    public final MutableLiveData<Boolean> submitEnabled;

    /**
     * Recomputed from isAddressValid on every change of the record or of any flag; the flag values
     * themselves only act as triggers.
     */
    public final MediatorLiveData<Boolean> combinedValid;

    /**
     * The single record the form edits in place; setters mutate it and repost it so that
     * combinedValid recomputes.
     */
    public final MutableLiveData<EntityRecord> addressState;

    public final MutableLiveData<Event<Throwable>> errorEvent;
    /** The same error events, under the name app/dashboard/ViewModelResultConsumer posts them by. */
    public final MutableLiveData<Event<Throwable>> errorLiveData;

    public final AddressForm form;

    /**
     * Set by the fragment from its arguments and from cart events; null until then.
     */
    public List<ProductCartItem> cartItems;

    // The address step's outcome as app/callbacks3/TaskCallback posts it: the loaded addresses
    // (addressStateEvent), whether a failed load must be redone first (reloadRequired) and the
    // move on to the next step (navigationEvent), each with the prescribed items.
    /** The prescribed cart items: a live view of cartItems (empty while they are not loaded). */
    public final List<ProductCartItem> prescription = new java.util.AbstractList<ProductCartItem>() {
        @Override
        public ProductCartItem get(int index) {
            // Reads through to the current cartItems, so replacing that field changes what this
            // list shows; size treats null as empty, so iteration sees no items.
            return cartItems.get(index);
        }

        @Override
        public int size() {
            return cartItems == null ? 0 : cartItems.size();
        }
    };
    public final MutableLiveData<Event<AddressState>> addressStateEvent = new MutableLiveData<>();
    /**
     * Starts false; consumeErrorEvent sets it and reload clears it.
     */
    public final MutableLiveData<Boolean> reloadRequired = new MutableLiveData<>(false);
    public final MutableLiveData<Event<ContinueAction>> navigationEvent = new MutableLiveData<>();

    public LanbeRoAddressViewModel(PrescriptionCartStore repository,
                                               CountryLookup countryManager,
                                               PatientStore cartRepository) {
        this.repository = repository;
        this.countryManager = countryManager;
        this.cartRepository = cartRepository;
        // The form is editable by default until the fragment posts its form kind.
        enabled = new MutableLiveData<>(true);
        cartSummaryEvent = new MutableLiveData<>();
        cartItemsEvent = new MutableLiveData<>();
        saving = new MutableLiveData<>(false);

        countryValid = new MutableLiveData<>(true);
        firstNameValid = new MutableLiveData<>(true);
        postalCodeValid = new MutableLiveData<>(true);
        cityValid = new MutableLiveData<>(true);
        stateValid = new MutableLiveData<>(true);
        submitEnabled = new MutableLiveData<>(true);
        combinedValid = new MediatorLiveData<>();

        addressState = new MutableLiveData<>();

        errorEvent = new MutableLiveData<>();
        // The same object as errorEvent, so a post to either one reaches the same observers.
        errorLiveData = errorEvent;
        form = new AddressForm();

        // postValue is applied on a later main-thread turn, so addressState.getValue() is null
        // until then, and setters called earlier leave no record changed.
        addressState.postValue(new EntityRecord());

        // setValue needs the main thread, so the view model must be created there; false keeps
        // submit disabled until the first recompute.
        combinedValid.setValue(false);
        // The record source passes in the new record; every other source re-reads addressState.
        combinedValid.addSource(addressState, address -> combinedValid.setValue(isAddressValid(address)));
        combinedValid.addSource(countryValid, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        combinedValid.addSource(firstNameValid, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        combinedValid.addSource(postalCodeValid, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        combinedValid.addSource(cityValid, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        combinedValid.addSource(stateValid, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        combinedValid.addSource(submitEnabled, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
        // saving is a source because it changes canSubmit and, through that, whether the phone is
        // required.
        combinedValid.addSource(saving, valid -> combinedValid.setValue(isAddressValid(addressState.getValue())));
    }

    public final boolean canSubmit() {
        // Both values are unboxed. With the seeded values (true, false) the result is true; on the
        // billing form, where enabled is false, it is false.
        return enabled.getValue() && !saving.getValue();
    }

    public static void applyAddress(LanbeRoAddressViewModel model, EntityRecord newAddress) {
        // parentId holds the stored country id; without it no field is applied, and the patient's
        // default country is loaded instead.
        Long countryId = newAddress.parentId;

        if (countryId != null) {
            try {
                // codeFromId runs before any setter, so an unknown id leaves the form untouched
                // and falls back to the default country.
                var countryCode = model.countryManager.codeFromId(countryId);
                // Each setter skips values equal to the form's current ones and writes into the
                // record currently in addressState, not into newAddress. The country goes first so
                // that its id is on the record before setVatNumber compares against that country's
                // dial code.
                model.form.setCountry(countryCode);
                model.form.setFirstName(newAddress.name);
                model.form.setPostalCode(newAddress.code);
                model.form.setAddressLine2(newAddress.label);
                model.form.setLastName(newAddress.type);
                model.form.setCompany(newAddress.status);
                model.form.setCity(newAddress.category);
                model.form.setVatNumber(newAddress.reference);
                model.form.setPhone(newAddress.note);

                // Posted last, so newAddress replaces the record the setters wrote into once the
                // post is applied.
                model.addressState.postValue(newAddress);
            } catch (CountryIdException | CountryCodeException e) {
                model.loadDefaultCountry();
            }
        } else {
            model.loadDefaultCountry();
        }
    }

    /** A loaded address (app.dispatch.ViewModelResultConsumer names it so): see applyAddress. */
    public static void onAddressLoaded(LanbeRoAddressViewModel model, EntityRecord newAddress) {
        applyAddress(model, newAddress);
    }

    public final boolean isAddressValid(EntityRecord address) {
        // The name, postal code (code) and city (category) go through SearchUtils.isNotEmpty, and
        // the phone (note) is required only when canSubmit is false. Example: an editable form
        // with saving false needs no phone; with saving true, an empty note makes the address
        // invalid.
        return address != null &&
          SearchUtils.isNotEmpty(
            address.name,
            address.code,
            address.category)
          && (canSubmit() || (
          SearchUtils.isNotEmpty(address.note)));
    }

    public final void loadCountries() {
        // Both stored addresses are read together and combined by CursorMappers.FIVE_CASE; only
        // the resulting pair's first element is applied.
        disposables.add(Single
                          .zip(
                            repository.getShippingAddress(),
                            repository.getBillingAddress(),
                            CursorMappers.FIVE_CASE
                          )
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(address -> applyAddress(this, (EntityRecord) ((kotlin.Pair) address).getFirst()),
                                     e -> consumeErrorEvent((Throwable) e)));
    }

    public final void loadDefaultCountry() {
        // Each selection the flow emits resets the country and phone, and errors take the same
        // path as other load errors.
        disposables.add(cartRepository
                          .getSelectedFlow()
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(selection -> {
                              var countryCode = defaultCountryCode(selection);
                              form.setCountry(countryCode);
                              form.setPhone(selection.vatIdentifier);
                          }, this::consumeErrorEvent));
    }

    /**
     * The code of the patient's country: app.di.CallbackDispatcher kind 2 resolves the patient's
     * country id into the form, or reports an unknown id as an error event.
     */
    public final String defaultCountryCode(Patient patient) {
        // The dispatcher may update form.country; if it leaves the country unchanged, the previous
        // code is returned and the caller's setCountry does nothing because of its equality check.
        new CallbackDispatcher(this, 2).accept(patient);
        return form.country;
    }

    /** An error of a load: handed to the screen as an event. */
    public final void consumeErrorEvent(Throwable throwable) {
        errorEvent.postValue(new Event<>(throwable));
        // postValue works from any thread; the flag tells the save step that a reload has to run
        // first.
        reloadRequired.postValue(true);
    }

    /** Loads the countries and the patient's default country again after a failed load. */
    public final void reload() {
        // setValue, so reload must run on the main thread; the two loads then run independently,
        // and either one can set reloadRequired again.
        reloadRequired.setValue(false);
        loadCountries();
        loadDefaultCountry();
    }

    /** The loaded addresses of the step, with a copy of the prescribed items. */
    public static final class AddressState {
        public final List<ProductCartItem> prescription;
        public final EntityRecord shippingAddress;
        public final EntityRecord billingAddress;

        public AddressState(List<ProductCartItem> prescription, Object shippingAddress, Object billingAddress) {
            // The items are copied, so later changes to cartItems leave this state as it is; the
            // addresses are cast, so anything other than an EntityRecord or null fails with
            // ClassCastException.
            this.prescription = new java.util.ArrayList<>(prescription);
            this.shippingAddress = (EntityRecord) shippingAddress;
            this.billingAddress = (EntityRecord) billingAddress;
        }
    }

    /**
     * The form state for a loaded address (app.measurement.chart.UnitObserver): a copy, so that the
     * form's edits don't change the loaded record; no record gives an empty form.
     */
    public final EntityRecord toState(EntityRecord record) {
        return record == null ? new EntityRecord() : new EntityRecord(record);
    }

    /** Moves on from the address step with a copy of the prescribed items. */
    public static final class ContinueAction {
        public final List<ProductCartItem> prescription;

        public ContinueAction(List<ProductCartItem> prescription) {
            // Copies the items, so navigation uses the list as it stood when the step moved on.
            this.prescription = new java.util.ArrayList<>(prescription);
        }
    }

    /**
     * Keeps the items list by reference, unlike ContinueAction and AddressState, which copy it.
     */
    public static final class CartCount {
        public final List<ProductCartItem> cartItems;
        public final long subtotal;
        public final long total;

        public CartCount(List<ProductCartItem> cartItems, long subtotal, long total) {
            this.cartItems = cartItems;
            this.subtotal = subtotal;
            this.total = total;
        }
    }

    public static final class CartItemsHolder {
        public final List<ProductCartItem> cartItems;

        public CartItemsHolder(List<ProductCartItem> cartItems) {
            this.cartItems = cartItems;
        }
    }

    /**
     * Observable form state the layout binds to; each setter ends with notifyPropertyChanged for
     * its own field so that bound views refresh.
     */
    public final class AddressForm extends BaseObservable {
        public String firstName;

        public String lastName;

        public String company;

        public String city;

        public String country;

        public String postalCode;

        public String addressLine2;

        public String vatNumber;

        public String phone;

        public final void setCountry(String country) {
            // An equal value does nothing, so repeating the same country keeps the VAT field and
            // the record as they are.
            if (!Objects.equals(country, this.country)) {
                // Replace the dial code prefix only while the field still holds the previous country's default
                final boolean replaceVat = SearchUtils.isEmpty(vatNumber) || (this.country != null
                                                         && vatNumber
                                                              .trim()
                                                              .equals(countryManager.dialCodeFromCode(this.country)));

                // replaceVat is worked out before this assignment because it compares against the
                // previous country's dial code. Example: changing country A to B while the VAT
                // field holds A's dial code puts B's dial code there; a number the user typed is
                // kept.
                this.country = country;

                final var address = addressState.getValue();

                try {
                    // An empty code marks the country invalid and leaves parentId as it was. A
                    // non-empty code is converted to an id; an unknown code ends in the catch,
                    // with the new country already stored.
                    if (SearchUtils.isNotEmpty(country)) {
                        if (address != null) {
                            address.parentId = countryManager.idFromCode(country);
                            addressState.postValue(address);
                        }

                        countryValid.postValue(true);
                    } else {
                        countryValid.postValue(false);
                    }
                } catch (CountryCodeException e) {
                    countryValid.postValue(false);
                    errorEvent.postValue(new Event<>(e));
                }
                // Runs after parentId has been updated, so setVatNumber's own dial-code comparison
                // uses the new country.
                if (replaceVat) {
                    setVatNumber(countryManager.dialCodeFromCode(country));
                }
                notifyPropertyChanged(11);
            }
        }

        public final void setPostalCode(String postalCode) {
            if (!Objects.equals(postalCode, this.postalCode)) {
                this.postalCode = postalCode;
                // Validity is posted before the record changes; both posts reach observers on a
                // later main-thread turn.
                updatePostalCodeValid();

                final var address = addressState.getValue();

                // An empty postal code clears address.code, as setCompany, setAddressLine2 and
                // setPhone clear their stored value.
                if (SearchUtils.isNotEmpty(postalCode)) {
                    if (address != null) {
                        // Only the trimmed value goes onto the record; the form keeps the text as
                        // typed.
                        address.code = postalCode.trim();
                        addressState.postValue(address);
                    }
                } else if (address != null) {
                    address.code = null;
                    addressState.postValue(address);
                }

                notifyPropertyChanged(3);
            }
        }

        public final void setCity(String city) {
            if (!Objects.equals(city, this.city)) {
                this.city = city;

                updateCityValid();

                final var address = addressState.getValue();

                if (SearchUtils.isNotEmpty(city)) {
                    if (address != null) {
                        // Stored in category, the field isAddressValid reads as the city.
                        address.category = city.trim().trim();
                        addressState.postValue(address);
                    }
                } else if (address != null) {
                    address.category = null;
                    addressState.postValue(address);
                }

                notifyPropertyChanged(41);
            }
        }

        public final void setFirstName(String firstName) {
            if (!Objects.equals(firstName, this.firstName)) {
                this.firstName = firstName;

                updateFirstNameValid();

                final var address = addressState.getValue();

                if (SearchUtils.isNotEmpty(firstName)) {
                    if (address != null) {
                        // Stored in name, the field isAddressValid reads as the first name.
                        address.name = firstName.trim();
                        addressState.postValue(address);
                    }
                } else if (address != null) {
                    address.name = null;
                    addressState.postValue(address);
                }
                notifyPropertyChanged(24);
            }
        }

        public final void setLastName(String lastName) {
            if (!Objects.equals(lastName, this.lastName)) {
                this.lastName = lastName;

                updateLastNameValid();

                final var address = addressState.getValue();

                if (SearchUtils.isNotEmpty(lastName)) {
                    if (address != null) {
                        // The last name is kept in the record's type field and is not part of
                        // isAddressValid.
                        address.type = lastName.trim();
                        addressState.postValue(address);
                    }
                } else if (address != null) {
                    address.type = null;
                    addressState.postValue(address);
                }

                notifyPropertyChanged(8);
            }
        }

        public final void setCompany(String company) {
            if (!Objects.equals(company, this.company)) {
                this.company = company;
                // Company has no validity flag; it is only copied into status.
                final var address = addressState.getValue();

                if (SearchUtils.isNotEmpty(company)) {
                    if (address != null) {
                        address.status = company.trim();
                        addressState.postValue(address);
                    }
                } else {
                    if (address != null) {
                        address.status = null;
                        addressState.postValue(address);
                    }
                }

                notifyPropertyChanged(31);
            }
        }

        public final void setAddressLine2(String line2) {
            if (!Objects.equals(line2, addressLine2)) {
                this.addressLine2 = line2;

                final var address = addressState.getValue();

                if (SearchUtils.isNotEmpty(line2)) {
                    if (address != null) {
                        // The second address line goes into label, with no validity check.
                        address.label = line2.trim();
                        addressState.postValue(address);
                    }
                } else {
                    if (address != null) {
                        address.label = null;
                        addressState.postValue(address);
                    }
                }

                notifyPropertyChanged(4);
            }
        }

        public final void setPhone(String phone) {
            if (!Objects.equals(phone, this.phone)) {
                this.phone = phone;

                // The phone's flag is recomputed first; whether a phone is needed at all depends
                // on canSubmit.
                updateSubmitEnabled();

                final var address = addressState.getValue();

                if (address != null) {
                    if (SearchUtils.isNotEmpty(phone)) {
                        // note is the field isAddressValid checks when canSubmit is false.
                        address.note = phone.trim();
                    } else {
                        address.note = null;
                    }
                    addressState.postValue(address);
                }

                notifyPropertyChanged(36);
            }
        }

        public final void setVatNumber(String vatNumber) {
            if (!Objects.equals(vatNumber, this.vatNumber)) {
                this.vatNumber = vatNumber;

                // reference is changed in place without a repost; it plays no part in
                // isAddressValid, so combinedValid needs no recompute for it.
                final var address = addressState.getValue();

                if (address != null) {
                    // A value that is only the country's dial code is not stored
                    if (SearchUtils.isEmpty(vatNumber) || (address.parentId != null && vatNumber
                                                                                         .trim()
                                                                                         .equals(countryManager.dialCodeFromId(
                                                                                           address.parentId)))) {
                        address.reference = null;
                    } else {
                        address.reference = vatNumber;
                    }
                }

                notifyPropertyChanged(26);
            }
        }

        /** Focus-loss checks of the address fields (the merged focus listeners name them so). */
        public final void validateName() {
            updateFirstNameValid();
        }

        public final void validateAddressDetails() {
            updateLastNameValid();
        }

        public final void validateAddress() {
            updateSubmitEnabled();
        }

        public final void validateCity() {
            updateCityValid();
        }

        public final void validatePostalCode() {
            updatePostalCodeValid();
        }

        public final void updateLastNameValid() {
            cityValid.postValue(SearchUtils.isNotEmpty(lastName));
        }

        public final void updateFirstNameValid() {
            firstNameValid.postValue(SearchUtils.isNotEmpty(firstName));
        }

        public final void updatePostalCodeValid() {
            postalCodeValid.postValue(SearchUtils.isNotEmpty(postalCode));
        }

        public final void updateCityValid() {
            stateValid.postValue(SearchUtils.isNotEmpty(city));
        }

        public final void updateSubmitEnabled() {
            // Example: the editable shipping form with saving false gives true even with an empty
            // phone; with saving true, or on the billing form, the phone must be non-empty.
            submitEnabled.postValue(canSubmit() || SearchUtils.isNotEmpty(phone));
        }
    }
}
