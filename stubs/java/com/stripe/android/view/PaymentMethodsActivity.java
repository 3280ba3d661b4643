// Stands in for com.stripe.android.view.PaymentMethodsActivity (stripe payments-core 20.2.0): the customer's payment methods screen, with the message (j), fetch-result (k) and progress (l) bodies (R8-shrunk private lambdas in the library) that the app's dispatchers call, and onAddPaymentMethodResult$payments_core_release (auth.DispatchCallback). No customer session is rebuilt: the list holds only what is handed to it.
package com.stripe.android.view;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodsActivity extends AppCompatActivity {

    /** The customer's payment methods. */
    public final MutableLiveData<List<PaymentMethod>> paymentMethods = new MutableLiveData<>(new ArrayList<>());

    /** Whether the list is being fetched. */
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    /** A payment method was added: the screen closes with it selected; a failed or cancelled add leaves it open. */
    public final void onAddPaymentMethodResult$payments_core_release(AddPaymentMethodActivityStarter.Result result) {
        if (result instanceof AddPaymentMethodActivityStarter.Result.Success) {
            PaymentMethod paymentMethod = ((AddPaymentMethodActivityStarter.Result.Success) result).getPaymentMethod();
            List<PaymentMethod> list = new ArrayList<>(paymentMethods.getValue());
            list.add(paymentMethod);
            paymentMethods.setValue(list);
            setResult(RESULT_OK, new Intent().putExtras(new PaymentMethodsActivityStarter.Result(paymentMethod, false).toBundle()));
            finish();
        }
    }

    /** A message for the user (a payment method was added or removed). */
    public static void j(PaymentMethodsActivity activity, String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The customer's payment methods were fetched (a kotlin.Result: the list) or failed (its error, shown). */
    @SuppressWarnings("unchecked")
    public static void k(PaymentMethodsActivity activity, Object fetched) {
        Object result = resultValue(fetched);
        if (result instanceof List) {
            activity.paymentMethods.setValue(new ArrayList<>((List<PaymentMethod>) result));
        } else if (result instanceof Throwable) {
            j(activity, ((Throwable) result).getMessage());
        }
        activity.progress.setValue(false);
    }

    /** The progress indicator follows the fetch. */
    public static void l(PaymentMethodsActivity activity, Boolean isLoading) {
        activity.progress.setValue(Boolean.TRUE.equals(isLoading));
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
