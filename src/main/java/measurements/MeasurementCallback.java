package measurements;

import androidx.core.util.Pair;

import co.torravel.nutrium.enums.MeasurementType;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands the measurements read for a type on together with that type, as a pair (type,
 * measurements).
 */
public final class MeasurementCallback implements Function<Object, Object> {
    public final MeasurementTypeRepository repository;
    public final MeasurementType type;
    public final int kind;

    public MeasurementCallback(MeasurementTypeRepository repository, MeasurementType type, int kind) {
        this.repository = repository;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object apply(Object measurements) {
        return new Pair<>(type, measurements);
    }
}
