/*
 * A consumer that posts each received value to its MutableLiveData. Kind 0 casts the value to
 * Measurement and any other kind casts it to Boolean, so a value of the wrong type throws
 * ClassCastException, while null is posted as is.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;
import measurement.Measurement;

public final class LiveDataPoster implements Consumer {

    public final int kind;
    public final MutableLiveData liveData;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(final Object t) {
        switch (kind) {
            case 0:
                liveData.postValue((Measurement) t);
                return;
            default:
                liveData.postValue((Boolean) t);
                return;
        }
    }
}
