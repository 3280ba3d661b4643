/*
 * A contract for the prescription checkout addresses: billing and shipping read and written as Rx
 * types, plus the flag for using shipping as billing.
 */
package cart;

import app.model.EntityRecord;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface PrescriptionCartStore {
    Single<Boolean> isUseShippingAsBilling();
    
    Completable setUseShippingAsBilling(boolean use);
    
    Completable setBillingAddress(EntityRecord billingAddress);

    Single<EntityRecord> getBillingAddress();

    Completable setShippingAddress(EntityRecord shippingAddress);

    Single<EntityRecord> getShippingAddress();
}
