/*
 * A consumer that posts each value to its MutableLiveData, with the cast chosen by kind. Kind 0
 * expects a Float, kind 2 passes the value unchanged, and every other kind, kind 1 included,
 * expects a UnitOfMeasurement.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.functions.Consumer;

public final class ValuePoster implements Consumer {
    public final int kind;
    public final MutableLiveData liveData;

    public ValuePoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(final Object t) {
        switch (kind) {
            case 0:
                // A null value passes the cast and is posted as null, and a non-Float value throws
                // ClassCastException.
                liveData.postValue((Float) t);
                return;
            case 2:
                // Posted as it comes, whatever its type (a DateRange for the chart's range).
                liveData.postValue(t);
                return;
            default:
                liveData.postValue((UnitOfMeasurement) t);
                return;
        }
    }
}
