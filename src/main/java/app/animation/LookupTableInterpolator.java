package app.animation;

import android.view.animation.Interpolator;

import app.callback.NumericHelper;

/**
 * Maps input in [0, 1] onto an evenly spaced table; values[0] is at input 0 and the last entry at
 * input 1, so the table needs at least two entries.
 */
public abstract class LookupTableInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        // With five values step is 0.25, so input 0.6 falls at position 2 with weight 0.4.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or beyond the ends return exactly 1 or 0 without reading the table.
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
        // we read position + 1 in the return statement
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

        // Calculate values to account for small offsets as the lookup table has discrete values
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        // Interpolate between the table values
        return NumericHelper.interpolate(values[position + 1], values[position], weight, values[position]);
    }

}
