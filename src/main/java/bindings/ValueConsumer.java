package bindings;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes each emitted value; kind picks what happens to it (4: posted into the target live data,
 * e.g. the water intake screen's unit of measurement).
 */
public final class ValueConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ValueConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 4:
                ((MutableLiveData<Object>) target).postValue(value);
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
