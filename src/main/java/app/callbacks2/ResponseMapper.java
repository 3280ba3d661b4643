/*
 * Maps inputs in one of three ways chosen by kind. The shared instances cover kinds 0, 1 and 2,
 * and any other kind acts like kind 2. The andThen and compose overrides delegate to the interface
 * defaults in every branch.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.util.restclient.response.RestElement;

import waterintakegoal.WaterIntakeGoal;

import java.util.function.Function;

import java.util.HashMap;

/**
 * Function with three behaviours selected by {@code kind}: computing a lower chart bound,
 * reading a value from a product cart item, or reading a {@code WaterIntakeGoal} from a
 * rest element.
 */
public final class ResponseMapper implements Function {

    public static final ResponseMapper roundingMapper = new ResponseMapper(0);
    /**
     * Shared instance reading the product currency code of a cart item.
     */
    public static final ResponseMapper cartItemMapper = new ResponseMapper(1);
    public static final ResponseMapper modelMapper = new ResponseMapper(2);

    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function next) {
        Function result;
        switch (kind) {
            case 0: {
                result = Function.super.andThen(next);
                break;
            }
            case 1: {
                result = Function.super.andThen(next);
                break;
            }
            default: {
                result = Function.super.andThen(next);
                break;
            }
        }

        return result;
    }

    @Override
    public final Object apply(Object input) {
        double floor;
        Object result;
        switch (kind) {
            case 0: {
                // A null input throws NullPointerException at the comparison below.
                Float value = (Float) input;
                HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
                double step;
                // Takes 85% of the value and rounds it down to a multiple of 3 (below 20, then one
                // step lower) or of 5. The result is never below 0.
                if (value < 20.0F) {
                    floor = value - value * 0.15;
                    step = 3.0;
                    // Example: 10 gives 8.5, and 8.5 / 3 - 1 = 1.83 floors to 1, so the bound is
                    // 3. For 2, the result -0.43 floors to -1, and the max below turns -3 into 0.
                    floor = Math.floor(floor / 3.0 - 1.0);
                } else {
                    floor = value - value * 0.15;
                    step = 5.0;
                    // Example: 40 gives 34, and 34 / 5 = 6.8 floors to 6, so the bound is 30.
                    floor = Math.floor(floor / 5.0);
                }

                result = Math.max(0.0F, (float) (floor * step));
                break;
            }
            case 1: {
                // Reads the currency code of the product; a missing product would fail here.
                result = ((ProductCartItem) input).getProduct().currencyCode;
                break;
            }
            default: {
                // Reads the element's model as a WaterIntakeGoal.
                result = (WaterIntakeGoal) ((RestElement) input).getModel(WaterIntakeGoal.class);
                break;
            }
        }

        return result;
    }

    @Override
    public final Function compose(Function before) {
        Function result;
        switch (kind) {
            case 0: {
                result = Function.super.compose(before);
                break;
            }
            case 1: {
                result = Function.super.compose(before);
                break;
            }
            default: {
                result = Function.super.compose(before);
                break;
            }
        }

        return result;
    }
}
