/*
 * Pulls one value out of its input, with kind fixed at construction. The shared entryExtractor
 * (kind 0) returns a chart Entry's a() result, and cartItemExtractor (any other kind) returns a
 * product cart item's product id. The andThen and compose overrides delegate to the interface
 * defaults in both branches, so chaining works as for any Function.
 */
package app.callbacks2;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.github.mikephil.charting.data.Entry;

import java.util.function.Function;

/**
 * A simple {@link Function} that extracts a value from an object.
 */
public final class ValueExtractor implements Function {

    public static final ValueExtractor entryExtractor = new ValueExtractor(0);
    public static final ValueExtractor cartItemExtractor = new ValueExtractor(1);

    public final int kind;

    public ValueExtractor(int kind) {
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
            default: {
                result = Function.super.andThen(next);
                break;
            }
        }

        return result;
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        switch (kind) {
            case 0: {
                // The input must be a chart Entry: other types throw ClassCastException and null
                // throws NullPointerException.
                result = ((Entry) input).a();
                break;
            }
            default: {
                result = ((ProductCartItem) input).getProductId();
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
            default: {
                result = Function.super.compose(before);
                break;
            }
        }

        return result;
    }
}
