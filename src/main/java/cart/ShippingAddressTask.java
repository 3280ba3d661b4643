/*
 * A Runnable that saves a shipping address for a PrescriptionAddressStore in the same steps
 * PrescriptionAddressTask mode 0 uses for billing.
 */
package cart;

import app.model.EntityRecord;

public final class ShippingAddressTask implements java.lang.Runnable {
    public final PrescriptionAddressStore store;
    public final EntityRecord address;

    public ShippingAddressTask(final PrescriptionAddressStore store, final EntityRecord address) {
        this.store = store;
        this.address = address;
    }

    @Override
    public final void run() {
        final PrescriptionAddressStore store = this.store;
        final EntityRecord payload = this.address;
        // Read before the upsert, so the comparison is against the previously chosen address.
        final EntityRecord existingShippingAddress = store.getShippingAddress2();
        store.clearInvalidPhone(payload);
        store.addressDao.insertOrReplace(payload);
        store.persistAddressChoice(existingShippingAddress, payload, "product_prescription_shipping_address_id");
    }
}
