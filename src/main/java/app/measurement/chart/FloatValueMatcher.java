/*
 * Predicate over chart Highlight objects that is true when the highlight's x equals the stored
 * value exactly, by float equality; every input must be a Highlight.
 */
package app.measurement.chart;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.function.Predicate;

public final class FloatValueMatcher implements Predicate {
    public final Float value;

    public FloatValueMatcher(Float value) {
        this.value = value;
    }

    @Override
    public final boolean test(Object object) {
        return ((Highlight) object).getX() == value.floatValue();
    }
}
