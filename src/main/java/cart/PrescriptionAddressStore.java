package cart;

import app.country.CountryLookup;
import app.dao2.DaoSession;
import app.di3.DeferredValueTask;
import app.dispatch2.ModalCallable;
import app.velvelin.ReminderCallable;
import app.model.EntityRecord;
import app.navigation.RouteDispatcher;

import auth.ActionDispatcher;

import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.country.manager.error.CountryIdException;

import countrycheck.CountryChecker;

import preferences.PreferencesStore;

import io.reactivex.rxjava3.schedulers.Schedulers;
import utility.SourceAdapter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Keeps the chosen addresses as ids in preferences, with the records stored through the address
 * DAO.
 */
public final class PrescriptionAddressStore implements PrescriptionCartStore {

    public final CountryLookup preferences;
    public final AddressDao addressDao;
    public final PreferencesStore preferenceStore;

    public PrescriptionAddressStore(
            final CountryLookup preferences,
            final DaoSession daoSession,
            final PreferencesStore preferenceStore
    ) {
        this.preferences = preferences;
        this.addressDao = daoSession.addressDao;
        this.preferenceStore = preferenceStore;
    }

    public final EntityRecord getShippingAddress2() {
        // -1 means no choice has been made and gives null.
        final long addressId = preferenceStore.getLong("product_prescription_shipping_address_id", -1L);
        if (addressId != -1L) {
            return (EntityRecord) addressDao.load(addressId);
        }
        return null;
    }

    public final EntityRecord getBillingAddress2() {
        final long addressId = preferenceStore.getLong("product_prescription_billing_address_id", -1L);
        if (addressId != -1L) {
            return (EntityRecord) addressDao.load(addressId);
        }
        return null;
    }

    @Override
    public final Single<EntityRecord> getBillingAddress() {
        // When no stored address is found, an empty EntityRecord is returned rather than an error.
        return ((Single) SourceAdapter.toSingleSource(
                new en.r_2<>(new en.m_2<>(new DeferredValueTask(this, 2)), new RouteDispatcher(this, 7))
                        .j(new EntityRecord())
                        .x()
        ))
                .p(Schedulers.c);
    }

    @Override
    public final Single<EntityRecord> getShippingAddress() {
        return ((Single) SourceAdapter.toSingleSource(
                new en.r_2<>(new en.m_2<>(new ModalCallable(this, 1)), new ActionDispatcher(this, 10))
                        .j(new EntityRecord())
                        .x()
        ))
                .p(Schedulers.c);
    }

    @Override
    public final Completable setBillingAddress(final EntityRecord billingAddress) {
        return ((Completable) SourceAdapter.toCompletableSource(
                new cn.i_2(new PrescriptionAddressTask(this, billingAddress, 0))))
                .p(Schedulers.a);
    }

    @Override
    public final Completable setShippingAddress(final EntityRecord shippingAddress) {
        return ((Completable) SourceAdapter.toCompletableSource(
                new cn.i_2(new ShippingAddressTask(this, shippingAddress))))
                .p(Schedulers.a);
    }

    /**
     * The address needs a country id that the lookup can match.
     */
    public final boolean isCountryValid(final EntityRecord location) {
        return location.parentId != null && CountryChecker.hasCountryMatch(preferences, location.parentId);
    }

    /**
     * A phone equal to the country dial code, ignoring whitespace, counts as empty. An unknown
     * country leaves the phone as it is.
     */
    public final void clearInvalidPhone(final EntityRecord location) {
        if ((location.reference != null) && (location.parentId != null)) {
            try {
                if (location.reference.trim()
                        .equals(preferences.dialCodeFromId(location.parentId))) {
                    location.reference = null;
                }
            } catch (final CountryIdException ignored) {
            }
        }
    }

    /**
     * Replaces the choice only when the new address is newer, or when nothing was chosen before,
     * and its country is valid.
     */
    public final void persistAddressChoice(final EntityRecord existingAddress, final EntityRecord newAddress, final String keyName) {
        if ((existingAddress == null || newAddress.createdAt.after(existingAddress.createdAt)) && isCountryValid(newAddress)) {
            long addressId = newAddress.id;
            final PreferencesStore.Editor editor = preferenceStore.edit();
            // An address that carries a remote id is stored as a separate local copy
            if (newAddress.remoteId != null) {
                // The copy's new local id is stored instead of the id of the original.
                addressId = addressDao.L(new EntityRecord(newAddress));
            }
            editor.putLong(keyName, addressId);
            editor.apply();
        }
    }

    @Override
    public final Single<Boolean> isUseShippingAsBilling() {
        return Single.i(new ReminderCallable(this, 2));
    }

    @Override
    public final Completable setUseShippingAsBilling(final boolean useShippingAsBilling) {
        return Completable.i(new PrescriptionPreferenceTask(this, useShippingAsBilling, 0));
    }

}
