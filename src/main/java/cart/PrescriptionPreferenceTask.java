/*
 * A Runnable whose work is chosen by type. With 0, it stores the use-shipping-as-billing flag in a
 * PrescriptionAddressStore's preferences; with any other value, it enables or disables a
 * ToggleState. target is untyped and is cast to match the type.
 */
package cart;

import preferences.PreferencesStore;

import toggle.ToggleState;

public final class PrescriptionPreferenceTask implements java.lang.Runnable {

    public final Object target;
    public final boolean value;
    public final int type;

    public PrescriptionPreferenceTask(final Object target, final boolean value, final int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final PrescriptionAddressStore target = (PrescriptionAddressStore) this.target;
                final boolean value = this.value;
                final PreferencesStore.Editor editor = target.preferenceStore.edit();
                // The same key that isUseShippingAsBilling reads, with true as its default.
                editor.putBoolean("product_prescription_use_shipping_address_as_billing", value);
                editor.apply();
            }
            break;

            default: //1
            {
                final ToggleState target = (ToggleState) this.target;
                final boolean value = this.value;
                final Object marker = ToggleState.LOCK;
                target.setEnabled(value);
            }
            break;
        }
    }
}
