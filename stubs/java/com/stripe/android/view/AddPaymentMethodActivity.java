// Stands in for com.stripe.android.view.AddPaymentMethodActivity (stripe payments-core 20.2.0): adding a payment method, with the created (i) and attached-to-customer (j) result bodies (R8-shrunk private lambdas in the library) that observers.ChangeObserver and app.callbacks.LiveDataObserver call. A payment method closes the screen with it; an error is shown and the screen stays.
package com.stripe.android.view;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.model.PaymentMethod;

public final class AddPaymentMethodActivity extends AppCompatActivity {

    /** Whether the payment method is being created or attached. */
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    private void onPaymentMethodResult(Object answer) {
        Object result = resultValue(answer);
        progress.setValue(false);
        if (result instanceof PaymentMethod) {
            setResult(RESULT_OK, new Intent().putExtras(new AddPaymentMethodActivityStarter.Result.Success((PaymentMethod) result).toBundle()));
            finish();
        } else if (result instanceof Throwable) {
            String message = ((Throwable) result).getMessage();
            Toast.makeText(this, message == null ? result.toString() : message, Toast.LENGTH_LONG).show();
        }
    }

    /** The payment method was created (a kotlin.Result: the PaymentMethod) or not (its error). */
    public static void i(AddPaymentMethodActivity activity, Object result) {
        activity.onPaymentMethodResult(result);
    }

    /** The payment method was attached to the customer (a kotlin.Result: the PaymentMethod) or not (its error). */
    public static void j(AddPaymentMethodActivity activity, Object result) {
        activity.onPaymentMethodResult(result);
    }

    /** The value a dispatcher hands on: a boxed kotlin.Result becomes its value, a failure its Throwable. */
    private static Object resultValue(Object result) {
        Object value = result;
        if (value instanceof kotlin.Result) {
            try {
                value = kotlin.Result.class.getMethod("unbox-impl").invoke(value);
            } catch (ReflectiveOperationException e) {
                return e;
            }
        }
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : value;
    }
}
