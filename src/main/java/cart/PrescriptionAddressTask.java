/*
 * A Runnable whose work is chosen by type. With 0, it saves a billing address for a
 * PrescriptionAddressStore; with any other value, it tells a JobInfoSchedulerService that a job is
 * finished. store and payload are untyped and must hold the classes the chosen branch casts them
 * to.
 */
package cart;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.model.EntityRecord;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class PrescriptionAddressTask implements java.lang.Runnable {
    public final Object store;
    public final Object payload;
    public final int type;

    public PrescriptionAddressTask(final Object store, final Object payload, final int type) {
        this.type = type;
        this.store = store;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final PrescriptionAddressStore store = (PrescriptionAddressStore) this.store;
                final EntityRecord payload = (EntityRecord) this.payload;
                // The current choice is read before the upsert, so persistAddressChoice compares
                // the new address with the previous one, not with itself.
                final EntityRecord existingBillingAddress = store.getBillingAddress2();
                // The phone is cleaned before the write, so the saved row never keeps a phone that
                // is only a dial code.
                store.clearInvalidPhone(payload);
                store.addressDao.insertOrReplace(payload);
                store.persistAddressChoice(existingBillingAddress, payload, "product_prescription_billing_address_id");
            }
            break;

            default: // 1
            {
                final JobService store = (JobInfoSchedulerService) this.store;
                final JobParameters payload = (JobParameters) this.payload;
                // false tells the job scheduler the job needs no rescheduling.
                store.jobFinished(payload, false);
            }
            break;
        }
    }
}
