// Stands in for com.stripe.android.view.AddPaymentMethodFpxView (stripe payments-core 20.2.0): the FPX bank picker, with the bank-status body (a; an R8-shrunk private lambda in the library) that app.galrotra.DispatchingObserver calls.
package com.stripe.android.view;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.stripe.android.model.BankStatuses;

public final class AddPaymentMethodFpxView extends FrameLayout {

    /** Which banks are online (null until fetched). */
    public BankStatuses bankStatuses;

    public AddPaymentMethodFpxView(FragmentActivity activity) {
        super(activity);
    }

    /** The banks' statuses arrived: the list shows which are offline. */
    public static void a(AddPaymentMethodFpxView view, BankStatuses statuses) {
        view.bankStatuses = statuses;
        view.invalidate();
    }
}
