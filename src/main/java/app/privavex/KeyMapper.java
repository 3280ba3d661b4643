/*
 * A Function whose behaviour is chosen by the kind fixed at construction: kind 0 turns a String
 * into a prefixed key, and any other kind turns a Measurement into the local date of its date
 * field. andThen and compose use Function's default composition for every kind.
 */
package app.privavex;

import co.torravel.nutrium.enums.MeasurementType;

import java.util.function.Function;

import java.util.List;
import java.util.Locale;

import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;
import utility.DateTimeUtils;

public final class KeyMapper implements Function {

    public static final KeyMapper keyMapper = new KeyMapper(0);
    public static final KeyMapper uuidMapper = new KeyMapper(1);
    /** The column mapper of the diary sync query (kind 0). */
    public static final KeyMapper INSTANCE = keyMapper;

    public final int kind;

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    public KeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: {
                // Each kind needs its own argument type, a String for kind 0 and a Measurement
                // otherwise; any other argument fails the cast with a ClassCastException.
                String s = (String) t;
                // Prefixes the string with "fd.", so "42" becomes "fd.42". Locale.ROOT keeps the
                // result independent of the device locale.
                return String.format(Locale.ROOT, "fd.%s", new Object[]{s});
            }
            default: {
                Measurement measurement = (Measurement) t;
                final List<MeasurementType> SUPPORTED_TYPES = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                // Only the measurement's date is used; the other fields do not affect the result.
                return DateTimeUtils.toLocalDate(measurement.date);
            }
        }
    }
}
