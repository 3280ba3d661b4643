package errors;

import androidx.lifecycle.MutableLiveData;

import app.callback.NumericHelper;

/**
 * Hands an error to a view model's error LiveData as a one-shot Event.
 */
public final class ErrorPublisher {
    private ErrorPublisher() {
    }

    public static void publish(Throwable error, MutableLiveData errorLiveData) {
        NumericHelper.postError(error, errorLiveData);
    }
}
