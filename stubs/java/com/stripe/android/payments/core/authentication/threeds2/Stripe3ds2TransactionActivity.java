// Stands in for com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity (stripe payments-core 20.2.0): the 3DS2 step. No 3DS2 challenge can run here (payments are not rebuilt), so it answers a cancelled flow result as soon as it starts; access$finishWithResult is the accessor app.callback.SwitchCallback calls (in the library it is synthetic).
package com.stripe.android.payments.core.authentication.threeds2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.stripe.android.payments.PaymentFlowResult;

public final class Stripe3ds2TransactionActivity extends AppCompatActivity {

    /** StripeIntentResult.Outcome.CANCELED */
    private static final int OUTCOME_CANCELED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        access$finishWithResult(this, new PaymentFlowResult.Unvalidated(null, OUTCOME_CANCELED, null, false, null, null, null));
    }

    /** Finishes with the flow result. */
    public static void access$finishWithResult(Stripe3ds2TransactionActivity activity, PaymentFlowResult.Unvalidated result) {
        // the same extra PaymentFlowResult.Unvalidated.toBundle() writes (that method is synthetic, not callable from Java)
        activity.setResult(RESULT_OK, new Intent().putExtra("extra_args", result));
        activity.finish();
    }
}
