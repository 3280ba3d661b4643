package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import java.util.function.Function;

import java.util.HashMap;

/**
 * Adds 15% of the given amount to a value and rounds the sum up past the next
 * multiple of 3 (amount below 20) or 5.
 */
public final class RoundingFunction implements Function {

    public final Float amount;

    public RoundingFunction(Float amount) {
        this.amount = amount;
    }

    @Override
    public final Object apply(Object input) {
        Float amount = this.amount;
        Float value = (Float) input;
        HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
        float result;
        double sum;
        double step;
        Float rounded;
        if (amount < 20.0F) {
            // With amount 10 and value 40 the sum is 41.5, floor(41.5 / 3 + 1) = 14, giving 42.
            sum = value + amount * 0.15;
            step = 3.0;
            // Adding 1 before flooring always moves past the sum, so an exact multiple such as 42
            // rises to 45.
            rounded = (float) Math.floor(sum / 3.0 + 1.0) * (float) step;
        } else {
            sum = value + amount * 0.15;
            step = 5.0;
            // With amount 100 and value 80 the sum is 95, floor(95 / 5 + 1) = 20, giving 100.
            rounded = (float) Math.floor(sum / 5.0 + 1.0) * (float) step;
        }

        result = rounded;
        return result;
    }
}
