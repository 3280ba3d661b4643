/*
 * A Function whose job is chosen by selector. With 0, it maps a TorleVel to its product. With any
 * other value, it maps a TorleVelGroup to a stream of its orders, a shape suited to flatMap.
 */
package cart;

import co.torravel.nutrium.torlevel.TorleVel;


import java.util.function.Function;

import app.torlevel.TorleVelGroup;

public final class FunctionSelector implements Function {

    public static final FunctionSelector BRAND_ORDER_SELECTOR = new FunctionSelector(0);
    public static final FunctionSelector BRAND_ORDER_ITEMS_SELECTOR = new FunctionSelector(1);

    public final int selector;

    public FunctionSelector(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(final Object o) {
        switch (selector) {
            case 0:
                return ((TorleVel) o).getProduct();
            default: //1
                return ((TorleVelGroup) o).getOrders().stream();
        }
    }
}
