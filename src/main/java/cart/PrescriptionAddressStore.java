/*
 * Keeps the billing and shipping addresses chosen for product prescriptions. The rows live in the
 * address table, and their ids sit under two preference keys, with -1 meaning none chosen. Reads
 * run on io threads and emit an empty EntityRecord instead of nothing; they drop an address whose
 * country no longer matches and clear a phone that holds only the dial code. Writes run on the
 * single scheduler through task runnables that clean the phone, upsert the row and then record its
 * id. A boolean preference says whether shipping doubles as billing.
 */
package cart;

import app.country.CountryLookup;
import app.dao2.DaoSession;
import app.di3.DeferredValueTask;
import app.model.EntityRecord;


import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.country.manager.error.CountryIdException;

import countrycheck.CountryChecker;

import preferences.PreferencesStore;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class PrescriptionAddressStore implements PrescriptionCartStore {

    /**
     * The country lookup consulted by isCountryValid and clearInvalidPhone.
     */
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
        // -1 is the sentinel for no stored choice, and in that case null is returned without
        // touching the DAO.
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
        // A null from DeferredValueTask mode 2 makes the Maybe empty, so the default empty
        // EntityRecord is emitted instead.
        return Maybe.fromCallable(new DeferredValueTask(this, 2))
                .map(address -> validAddress((EntityRecord) address))
                .defaultIfEmpty(new EntityRecord())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<EntityRecord> getShippingAddress() {
        // load gives null when no shipping id is stored, which Maybe.fromCallable turns into
        // empty, so subscribers still get one value: a new empty EntityRecord.
        return Maybe.fromCallable(this::load)
                .map(this::validAddress)
                .defaultIfEmpty(new EntityRecord())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable setBillingAddress(final EntityRecord billingAddress) {
        // The single scheduler runs these address writes one after another in submission order.
        return Completable.fromRunnable(new PrescriptionAddressTask(this, billingAddress, 0))
                .subscribeOn(Schedulers.single());
    }

    @Override
    public final Completable setShippingAddress(final EntityRecord shippingAddress) {
        return Completable.fromRunnable(new ShippingAddressTask(this, shippingAddress))
                .subscribeOn(Schedulers.single());
    }

    public final boolean isCountryValid(final EntityRecord location) {
        // A null country id counts as invalid without asking the lookup.
        return location.parentId != null && CountryChecker.hasCountryMatch(preferences, location.parentId);
    }

    /**
     * Clears a phone that equals the country's dial code once trimmed; for example, " +1 " matches
     * "+1". If the lookup throws CountryIdException, the phone is kept.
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

    public final void persistAddressChoice(final EntityRecord existingAddress, final EntityRecord newAddress, final String keyName) {
        // The new choice is recorded only if nothing is stored or the new address was created
        // later than the stored one, and only if its country is valid; otherwise the old id stays.
        // createdAt must be set on the new address, and on the stored one when there is one.
        if ((existingAddress == null || newAddress.createdAt.after(existingAddress.createdAt)) && isCountryValid(newAddress)) {
            long addressId = ((entity.BaseEntity) newAddress).id;
            final PreferencesStore.Editor editor = preferenceStore.edit();
            // An address that carries a remote id is stored as a separate local copy
            if (newAddress.id != null) {
                // The copy's row id from insert is what the preference key will point to.
                addressId = addressDao.insert(new EntityRecord(newAddress));
            }
            editor.putLong(keyName, addressId);
            editor.apply();
        }
    }

    @Override
    public final Single<Boolean> isUseShippingAsBilling() {
        // Reads true when the flag was never stored.
        return Single.fromCallable(() -> preferenceStore.getBoolean("product_prescription_use_shipping_address_as_billing", Boolean.TRUE));
    }

    @Override
    public final Completable setUseShippingAsBilling(final boolean useShippingAsBilling) {
        // No scheduler is given, so the write runs on the subscribing thread.
        return Completable.fromRunnable(new PrescriptionPreferenceTask(this, useShippingAsBilling, 0));
    }


    /** The stored shipping address (null when none was chosen yet). */
    public final EntityRecord load() {
        return getShippingAddress2();
    }

    /**
     * A stored address as the form shows it: one whose country is no longer known is dropped
     * (an empty address instead), and a phone that is only the dial code is cleared.
     */
    public final EntityRecord validAddress(final EntityRecord address) {
        if (!isCountryValid(address)) {
            return new EntityRecord();
        }
        clearInvalidPhone(address);
        return address;
    }
}
