// Stands in for com.stripe.android.paymentsheet.BasePaymentMethodsListFragment (stripe paymentsheet 20.2.0): the saved-payment-methods page, with the add-new click body (m; a private lambda in the library) that app.dashboard.WaterIntakeClickRouter calls.
package com.stripe.android.paymentsheet;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BasePaymentMethodsListFragment extends Fragment {

    /** Whether the selected item can be clicked again. */
    public final boolean canClickSelectedItem;

    public BasePaymentMethodsListFragment(boolean canClickSelectedItem) {
        this.canClickSelectedItem = canClickSelectedItem;
    }

    /** Shows the page that adds a new payment method. */
    public abstract void transitionToAddPaymentMethod();

    /** The "add payment method" item was clicked. */
    public static void m(BasePaymentMethodsListFragment fragment, View view) {
        fragment.transitionToAddPaymentMethod();
    }
}
