package rxsupport;

import androidx.lifecycle.MutableLiveData;

import app.event.Event;

/**
 * Hands an error of a reactive chain to the screen: posted as a one-shot event, so it is shown
 * once even when the observer is attached again.
 */
public final class ErrorPoster {

    private ErrorPoster() {
    }

    public static void postError(Throwable error, MutableLiveData<Event<Throwable>> errors) {
        errors.postValue(new Event<>(error));
    }
}
