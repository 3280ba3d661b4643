// Stands in for com.stripe.android.view.PaymentFlowActivity (stripe payments-core 20.2.0): the shipping flow, with the shipping-validation result body (j; an R8-shrunk private lambda in the library) that app.callbacks2.StateChangeObserver calls: the shipping methods are kept, an error is shown.
package com.stripe.android.view;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.model.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

public final class PaymentFlowActivity extends AppCompatActivity {

    /** The shipping methods offered for the validated address. */
    public final MutableLiveData<List<ShippingMethod>> shippingMethods = new MutableLiveData<>(new ArrayList<>());

    /** The shipping information was validated (a kotlin.Result: the shipping methods) or not (its error). */
    @SuppressWarnings("unchecked")
    public static void j(PaymentFlowActivity activity, Object validated) {
        Object result = resultValue(validated);
        if (result instanceof List) {
            activity.shippingMethods.setValue(new ArrayList<>((List<ShippingMethod>) result));
        } else if (result instanceof Throwable) {
            String message = ((Throwable) result).getMessage();
            Toast.makeText(activity, message == null ? result.toString() : message, Toast.LENGTH_LONG).show();
        }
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
